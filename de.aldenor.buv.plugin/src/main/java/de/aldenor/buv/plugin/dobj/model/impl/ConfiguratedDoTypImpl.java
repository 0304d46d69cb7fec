/*
 * Display object type whose model and controller classes come from an element of
 * DarstellungExtensionPoint. createModel and createController reach that element only through
 * getConfigurationElement, which can find it again from the id. The two own features use ids 7 and
 * 8 in the reflective methods, right after DoTyp's seven.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.dobj.internal.DObjPlugin;
import de.aldenor.buv.plugin.dobj.internal.DarstellungExtensionPoint;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;

/**
 * Implementierung von {@link ConfiguratedDoTyp}: Modell und Controller kommen aus dem Element des
 * Erweiterungspunkts {@link DarstellungExtensionPoint#EXTENSION_POINT_ID}.
 */
public class ConfiguratedDoTypImpl extends DoTypImpl implements ConfiguratedDoTyp {
	protected static final boolean NUR_MASSSTAEBLICHE_DARSTELLUNG_EDEFAULT = false;

	protected IConfigurationElement configurationElement;
	protected boolean nurMassstaeblicheDarstellung = NUR_MASSSTAEBLICHE_DARSTELLUNG_EDEFAULT;

	protected ConfiguratedDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.CONFIGURATED_DO_TYP;
	}

	@Override
	public IConfigurationElement getConfigurationElement() {
		// nach dem Laden (das Element wird nicht gespeichert) ueber die Id wiederfinden
		if (configurationElement == null && getId() != null && Platform.isRunning()) {
			// The registry lookup runs only while the platform is running; otherwise the element
			// stays null. A found element is kept in the field.
			configurationElement = DarstellungExtensionPoint.getConfigurationElement(getId());
		}
		return configurationElement;
	}

	/** Setzt das Element und uebernimmt daraus Id, Name und Beschreibung, wo sie noch fehlen. */
	@Override
	public void setConfigurationElement(final IConfigurationElement newConfigurationElement) {
		final IConfigurationElement old = configurationElement;
		configurationElement = newConfigurationElement;
		melde(7, old, configurationElement);
		if (configurationElement != null) {
			// Only missing values are filled in, so a type that already has an id, name and
			// description keeps them.
			if (getId() == null) {
				setId(configurationElement.getAttribute(DarstellungExtensionPoint.ATT_ID));
			}
			if (getName() == null) {
				setName(configurationElement.getAttribute(DarstellungExtensionPoint.ATT_NAME));
			}
			if (getDescription() == null) {
				setDescription(configurationElement.getAttribute(DarstellungExtensionPoint.ATT_DESCRIPTION));
			}
		}
	}

	@Override
	public boolean isNurMassstaeblicheDarstellung() {
		return nurMassstaeblicheDarstellung;
	}

	@Override
	public void setNurMassstaeblicheDarstellung(final boolean newNurMassstaeblicheDarstellung) {
		final boolean old = nurMassstaeblicheDarstellung;
		nurMassstaeblicheDarstellung = newNurMassstaeblicheDarstellung;
		melde(8, old, nurMassstaeblicheDarstellung);
	}

	/** Erzeugt ein Objekt der EMF-Klasse, die das Element unter "package" (nsURI) und "model" nennt. */
	@Override
	public DoModel createModel() {
		final IConfigurationElement configurationElement = getConfigurationElement();
		// The package attribute is an nsURI looked up in the global EPackage registry, and the
		// model attribute names an EClass in that package. An EClass whose instances are not
		// DoModel fails the cast.
		final EPackage p = EPackage.Registry.INSTANCE
				.getEPackage(configurationElement.getAttribute(DarstellungExtensionPoint.ATT_PACKAGE));
		final EClass c = (EClass) p.getEClassifier(configurationElement.getAttribute(DarstellungExtensionPoint.ATT_MODEL));
		final DoModel model = (DoModel) EcoreUtil.create(c);
		// The back reference to this type is what DoEditPartFactory later uses to ask this type
		// for a controller.
		model.setDoTyp(this);
		return model;
	}

	/** Erzeugt den Edit-Part der Klasse, die das Element unter "controller" nennt. */
	@Override
	public GraphicalEditPart createController() {
		try {
			// createExecutableExtension instantiates the class named in the controller attribute.
			// On failure, the status is logged and null is returned, which DoEditPartFactory
			// passes on as no edit part.
			return (GraphicalEditPart) getConfigurationElement()
					.createExecutableExtension(DarstellungExtensionPoint.ATT_CONTROLLER);
		} catch (final CoreException ex) {
			DObjPlugin.getDefault().getLog().log(ex.getStatus());
			return null;
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 7:
			return getConfigurationElement();
		case 8:
			return isNurMassstaeblicheDarstellung();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 7:
			setConfigurationElement((IConfigurationElement) newValue);
			return;
		case 8:
			setNurMassstaeblicheDarstellung((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 7:
			setConfigurationElement(null);
			return;
		case 8:
			// Unsetting restores the default false, so eIsSet reports set only for true.
			setNurMassstaeblicheDarstellung(NUR_MASSSTAEBLICHE_DARSTELLUNG_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 7:
			// The field is read directly rather than through the getter, so an element not yet
			// looked up again counts as unset.
			return configurationElement != null;
		case 8:
			return nurMassstaeblicheDarstellung != NUR_MASSSTAEBLICHE_DARSTELLUNG_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}
}
