/*
 * Creates the instances of the Darstellung model classes and converts the AnzeigeVerfahren enum to
 * and from text. init prefers a factory already registered under the package's namespace URI and
 * falls back to a new one. create maps a class's classifier ID to one of the typed create methods,
 * and each of these returns a new implementation object.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.AnzeigeVerfahren;
import de.aldenor.buv.plugin.darstellung.model.DarstellungFactory;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;

/**
 * Die Fabrik des Pakets {@link DarstellungPackage}.
 */
public class DarstellungFactoryImpl extends EFactoryImpl implements DarstellungFactory {
	/** Liefert die registrierte Fabrik oder eine neue. */
	public static DarstellungFactory init() {
		// A registered object that is not a DarstellungFactory is ignored, and a new factory is
		// returned without being registered.
		final Object f = EPackage.Registry.INSTANCE.getEFactory(DarstellungPackage.eNS_URI);
		return f instanceof DarstellungFactory ? (DarstellungFactory) f : new DarstellungFactoryImpl();
	}

	@Override
	public EObject create(final EClass eClass) {
		// Darstellung is declared abstract in the package, so it has no case here and ends in the
		// exception like any unknown class.
		switch (eClass.getClassifierID()) {
		case DarstellungPackage.ANSICHT:
			return createAnsicht();
		case DarstellungPackage.EBENE:
			return createEbene();
		case DarstellungPackage.STILISIERTE_DARSTELLUNG:
			return createStilisierteDarstellung();
		case DarstellungPackage.DARSTELLUNGS_SPALTE:
			return createDarstellungsSpalte();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	@Override
	public Object createFromString(final EDataType eDataType, final String initialValue) {
		if (eDataType.getClassifierID() == DarstellungPackage.ANZEIGE_VERFAHREN) {
			// Text that names no enumerator yields null here, and that null is turned into an
			// exception rather than returned.
			final AnzeigeVerfahren result = AnzeigeVerfahren.get(initialValue);
			if (result == null) {
				throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
			}
			return result;
		}
		return super.createFromString(eDataType, initialValue);
	}

	@Override
	public String convertToString(final EDataType eDataType, final Object instanceValue) {
		if (eDataType.getClassifierID() == DarstellungPackage.ANZEIGE_VERFAHREN) {
			// A null value stays null; any other value is written via its toString.
			return instanceValue == null ? null : instanceValue.toString();
		}
		return super.convertToString(eDataType, instanceValue);
	}

	@Override
	public Ansicht createAnsicht() {
		return new AnsichtImpl();
	}

	@Override
	public Ebene createEbene() {
		return new EbeneImpl();
	}

	@Override
	public StilisierteDarstellung createStilisierteDarstellung() {
		return new StilisierteDarstellungImpl();
	}

	@Override
	public DarstellungsSpalte createDarstellungsSpalte() {
		return new DarstellungsSpalteImpl();
	}

	@Override
	public DarstellungPackage getDarstellungPackage() {
		return (DarstellungPackage) getEPackage();
	}
}
