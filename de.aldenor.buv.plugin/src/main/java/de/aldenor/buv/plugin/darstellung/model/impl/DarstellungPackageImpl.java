/*
 * Builds the Ecore metamodel of the Darstellung package at runtime and registers it under its
 * namespace URI. init returns an already registered instance; otherwise it registers a new one,
 * fills it with erzeugeInhalt and freezes it. erzeugeInhalt creates the classes and the
 * AnzeigeVerfahren enum, links their supertypes and initialises each class. It then adds the
 * features through the helpers attribut and referenz, which number each feature by its position in
 * its class. The getters hand out the built metaobjects; getAnsicht_Darstellung relies on the
 * darstellung reference being the first feature of Ansicht.
 */
package de.aldenor.buv.plugin.darstellung.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;

import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.AnzeigeVerfahren;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.DarstellungFactory;
import de.aldenor.buv.plugin.darstellung.model.DarstellungPackage;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Netz;

/**
 * Baut und registriert das Paket {@link DarstellungPackage}.
 */
public class DarstellungPackageImpl extends EPackageImpl implements DarstellungPackage {
	/**
	 * Set once in erzeugeInhalt and null before that call.
	 */
	private EClass ansicht, darstellung, ebene, stilisierteDarstellung, darstellungsSpalte;
	private EEnum anzeigeVerfahren;

	private DarstellungPackageImpl() {
		super(eNS_URI, DarstellungFactory.eINSTANCE);
	}

	/** Erzeugt, initialisiert und registriert das Paket (einmalig). */
	public static DarstellungPackage init() {
		final Object registriert = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registriert instanceof DarstellungPackage) {
			return (DarstellungPackage) registriert;
		}
		final DarstellungPackageImpl p = new DarstellungPackageImpl();
		// Registration comes before content creation. A lookup of this URI during creation, for
		// example from another package reached through eINSTANCE, then finds this instance instead
		// of building a second one.
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		p.erzeugeInhalt();
		p.freeze();
		return p;
	}

	private void erzeugeInhalt() {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// Reading these eINSTANCE fields initialises the other packages if needed, before their
		// classes are used here as supertypes and feature types.
		final EclipsePackage eclipse = EclipsePackage.eINSTANCE;
		final DobjPackage dobj = DobjPackage.eINSTANCE;
		ansicht = createEClass(ANSICHT);
		darstellung = createEClass(DARSTELLUNG);
		ebene = createEClass(EBENE);
		stilisierteDarstellung = createEClass(STILISIERTE_DARSTELLUNG);
		darstellungsSpalte = createEClass(DARSTELLUNGS_SPALTE);
		anzeigeVerfahren = createEEnum(ANZEIGE_VERFAHREN);
		final EDataType netz = createEDataType(6);
		initEDataType(netz, Netz.class, "Netz", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEEnum(anzeigeVerfahren, AnzeigeVerfahren.class, "AnzeigeVerfahren");
		// Adds one literal per constant, in the order values() returns them.
		for (final AnzeigeVerfahren v : AnzeigeVerfahren.values()) {
			addEEnumLiteral(anzeigeVerfahren, v);
		}
		// Darstellung gets two supertypes, Named and Sized. StilisierteDarstellung takes
		// Darstellung as its supertype and so inherits all of its features.
		ansicht.getESuperTypes().add(eclipse.getNamed());
		darstellung.getESuperTypes().add(eclipse.getNamed());
		darstellung.getESuperTypes().add(GefPackage.eINSTANCE.getSized());
		ebene.getESuperTypes().add(eclipse.getNamed());
		stilisierteDarstellung.getESuperTypes().add(darstellung);
		darstellungsSpalte.getESuperTypes().add(eclipse.getNamed());
		// initEClass sets each class's instance class, which attribut and referenz read as the
		// container class, so these calls must stay ahead of the features.
		initEClass(ansicht, Ansicht.class, "Ansicht", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(darstellung, Darstellung.class, "Darstellung", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(ebene, Ebene.class, "Ebene", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(stilisierteDarstellung, StilisierteDarstellung.class, "StilisierteDarstellung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEClass(darstellungsSpalte, DarstellungsSpalte.class, "DarstellungsSpalte", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Features get their IDs in call order within each class. On Darstellung, doTypen is 0,
		// ebenen 1, netz 2 and so on, so moving a call changes the IDs that the implementation
		// classes switch on.
		referenz(ansicht, "darstellung", darstellung, 1, true);
		referenz(darstellung, "doTypen", dobj.getDoTyp(), -1, true);
		referenz(darstellung, "ebenen", ebene, -1, true);
		// The helper always declares attributes non-transient. netz is marked transient
		// afterwards, so it is left out when the model is saved.
		attribut(darstellung, "netz", netz, null, 1, false).setTransient(true);
		attribut(darstellung, "zoomSkalierung", ecorePackage.getEDouble(), "1.0", 1, false);
		// Zoom levels form a multi-valued list of Double objects that may hold the same value
		// twice.
		attribut(darstellung, "zoomStufen", ecorePackage.getEDoubleObject(), null, -1, false).setUnique(false);
		referenz(darstellung, "properties", eclipse.getTupel(), -1, true);
		// Defaults are given as literals in the text form of the attribute type. The three line
		// attributes are unsettable, so a value equal to the default still differs from never
		// having been set.
		attribut(darstellung, "verbindungslinieFarbe", eclipse.getRGB(), "192,192,192", 1, true);
		attribut(darstellung, "verbindungslinieStaerke", ecorePackage.getEInt(), "1", 1, true);
		attribut(darstellung, "verbindungslinieStil", DobjDecoratorPackage.eINSTANCE.getLinienStyle(), "Durchgezogen", 1, true);
		attribut(darstellung, "stoerfallverfahren", ecorePackage.getEString(), "unbekannt", 1, false);
		attribut(darstellung, "anzeigeVerfahren", anzeigeVerfahren, "Verfahren I", 1, false);
		attribut(darstellung, "id", ecorePackage.getEString(), null, 1, false);
		attribut(darstellung, "zoomSuchfunktion", ecorePackage.getEInt(), "100", 1, false);
		attribut(darstellung, "legendeAktivieren", ecorePackage.getEBoolean(), "true", 1, false);
		referenz(ebene, "doObjekte", dobj.getDoModel(), -1, true);
		referenz(stilisierteDarstellung, "spalten", darstellungsSpalte, -1, true);
		attribut(stilisierteDarstellung, "spaltenBorder", ecorePackage.getEBoolean(), "false", 1, false);
		// The only non-containment reference: columns point at display objects without owning
		// them, and proxy resolution is enabled.
		referenz(darstellungsSpalte, "doObjekte", dobj.getDoModel(), -1, false);
		createResource(eNS_URI);
	}

	/**
	 * Appends an attribute to c with lower bound 0 and the given upper bound, where -1 means
	 * unbounded. The feature's ID is the number of features c had before, and the feature is read
	 * back as the last list entry, so nothing may change that list between the two steps. Every
	 * attribute made here is unique, ordered, changeable, not derived and not an ID.
	 */
	private EAttribute attribut(final EClass c, final String name, final EClassifier typ, final String vorgabe,
			final int obergrenze, final boolean unsettable) {
		createEAttribute(c, c.getEStructuralFeatures().size());
		final EAttribute a = (EAttribute) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1);
		initEAttribute(a, typ, name, vorgabe, 0, obergrenze, c.getInstanceClass(), !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, unsettable, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		return a;
	}

	/**
	 * Appends a reference the same way attribut does. enthalten selects containment;
	 * non-containment references resolve proxies instead. No opposite is set, so none of these
	 * references is bidirectional in the metamodel.
	 */
	private void referenz(final EClass c, final String name, final EClass typ, final int obergrenze,
			final boolean enthalten) {
		createEReference(c, c.getEStructuralFeatures().size());
		final EReference r = (EReference) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1);
		initEReference(r, typ, null, name, null, 0, obergrenze, c.getInstanceClass(), !IS_TRANSIENT, !IS_VOLATILE,
				IS_CHANGEABLE, enthalten, !enthalten, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	@Override
	public EClass getAnsicht() {
		return ansicht;
	}

	@Override
	public EReference getAnsicht_Darstellung() {
		// Position 0, because darstellung is the first and only feature that erzeugeInhalt adds to
		// Ansicht.
		return (EReference) ansicht.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getDarstellung() {
		return darstellung;
	}

	@Override
	public EClass getEbene() {
		return ebene;
	}

	@Override
	public EClass getStilisierteDarstellung() {
		return stilisierteDarstellung;
	}

	@Override
	public EClass getDarstellungsSpalte() {
		return darstellungsSpalte;
	}

	@Override
	public EEnum getAnzeigeVerfahren() {
		return anzeigeVerfahren;
	}

	@Override
	public DarstellungFactory getDarstellungFactory() {
		// The factory given to the constructor, cast to its typed interface.
		return (DarstellungFactory) getEFactoryInstance();
	}
}
