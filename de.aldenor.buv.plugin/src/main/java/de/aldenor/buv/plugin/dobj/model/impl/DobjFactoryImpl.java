/*
 * Creates instances of the concrete classes of the display object package. init prefers the
 * factory registered in the EMF package registry under the package namespace URI. create maps an
 * EClass to the matching create method by its classifier ID, and each create method returns a new,
 * unattached object.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoText;
import de.aldenor.buv.plugin.dobj.model.DobjFactory;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.Verbindungslinie;
import de.aldenor.buv.plugin.dobj.model.ZoomStufe;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Die Fabrik des Pakets {@link DobjPackage}.
 */
public class DobjFactoryImpl extends EFactoryImpl implements DobjFactory {
	/** Liefert die registrierte Fabrik oder eine neue. */
	public static DobjFactory init() {
		// If the registry holds no factory for the URI, or one that does not implement
		// DobjFactory, a new factory is built, which this method does not register.
		final Object f = EPackage.Registry.INSTANCE.getEFactory(DobjPackage.eNS_URI);
		return f instanceof DobjFactory ? (DobjFactory) f : new DobjFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		// Only the seven classifiers listed here can be instantiated; any other leads to an
		// IllegalArgumentException naming the class.
		switch (eClass.getClassifierID()) {
		case DobjPackage.DO_MODEL:
			return createDoModel();
		case DobjPackage.CONFIGURATED_DO_TYP:
			return createConfiguratedDoTyp();
		case DobjPackage.BIT_CTRL_DO_MODEL:
			return createBitCtrlDoModel();
		case DobjPackage.DO_KOMPONENTE:
			return createDoKomponente();
		case DobjPackage.ZOOM_STUFE:
			return createZoomStufe();
		case DobjPackage.DO_TEXT:
			return createDoText();
		case DobjPackage.VERBINDUNGSLINIE:
			return createVerbindungslinie();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public DoModel createDoModel() {
		return new DoModelImpl();
	}

	@Override
	public ConfiguratedDoTyp createConfiguratedDoTyp() {
		return new ConfiguratedDoTypImpl();
	}

	@Override
	public <T extends SystemObjekt> BitCtrlDoModel<T> createBitCtrlDoModel() {
		// The type argument is checked only at compile time; the same implementation class serves
		// every T.
		return new BitCtrlDoModelImpl<T>();
	}

	@Override
	public DoKomponente createDoKomponente() {
		return new DoKomponenteImpl();
	}

	@Override
	public ZoomStufe createZoomStufe() {
		return new ZoomStufeImpl();
	}

	@Override
	public DoText createDoText() {
		return new DoTextImpl();
	}

	@Override
	public Verbindungslinie createVerbindungslinie() {
		return new VerbindungslinieImpl();
	}

	@Override
	public DobjPackage getDobjPackage() {
		return (DobjPackage) getEPackage();
	}
}
