/*
 * Builds the Ecore metadata for the netz package at runtime from a table of Java interfaces, then
 * registers and freezes it. init returns an already registered package if one exists. Otherwise it
 * registers a new instance, fills it through erzeugeInhalt and freezes it. erzeugeInhalt creates
 * one EClass per table slot and the two enums, then initializes each class and wires its
 * supertypes, adds decorator supertypes and three colour attributes, and fills the enum literals.
 * The getters read the filled klassen array and enum fields, so they are meaningful only after
 * init has finished.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.netz.model.AnzeigeQuerschnittDoModel;
import de.aldenor.buv.plugin.netz.model.AnzeigeQuerschnittDoTyp;
import de.aldenor.buv.plugin.netz.model.BaustelleSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.BaustelleSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.BaustelleVerlaufDoModel;
import de.aldenor.buv.plugin.netz.model.BaustelleVerlaufDoTyp;
import de.aldenor.buv.plugin.netz.model.FahrStreifenStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.FahrStreifenStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.GewaesserDoModel;
import de.aldenor.buv.plugin.netz.model.GewaesserDoTyp;
import de.aldenor.buv.plugin.netz.model.KreisDoModel;
import de.aldenor.buv.plugin.netz.model.KreisDoTyp;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittDoModel;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittDoTyp;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittNBAHanDoModel;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittNBAHanDoTyp;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.MessQuerschnittStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.OrtslageDoModel;
import de.aldenor.buv.plugin.netz.model.OrtslageDoTyp;
import de.aldenor.buv.plugin.netz.model.OrtsnameDoModel;
import de.aldenor.buv.plugin.netz.model.OrtsnameDoTyp;
import de.aldenor.buv.plugin.netz.model.RdsMeldungSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.RdsMeldungSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.RdsMeldungVerlaufDoModel;
import de.aldenor.buv.plugin.netz.model.RdsMeldungVerlaufDoTyp;
import de.aldenor.buv.plugin.netz.model.StauSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.StauSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.StauVerlaufDoModel;
import de.aldenor.buv.plugin.netz.model.StauVerlaufDoTyp;
import de.aldenor.buv.plugin.netz.model.StoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.StoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoModel;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoTyp;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoModel;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoTyp;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.NetzFactory;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenTyp;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessstelleImageTyp;

/**
 * Baut und registriert das Paket {@link NetzPackage}.
 */
public class NetzPackageImpl extends EPackageImpl implements NetzPackage {
	/** Die Schnittstellen der Klassen 0 bis 55; <code>null</code> bei den abstrakten Klassen ohne eigene Schnittstelle. */
	private static final Class<?>[] TYPEN = {
				MessQuerschnittDoTyp.class, MessQuerschnittDoModel.class, StrassenSegmentDoTyp.class,
				StrassenSegmentDoModel.class, KreisDoTyp.class, KreisDoModel.class,
				OrtslageDoTyp.class, OrtslageDoModel.class, null,
				OrtsnameDoTyp.class, OrtsnameDoModel.class, StrassenKnotenDoTyp.class,
				StrassenKnotenDoModel.class, StoerfallIndikatorDoTyp.class, StoerfallIndikatorDoModel.class,
				StrassenSegmentStoerfallIndikatorDoTyp.class, StrassenSegmentStoerfallIndikatorDoModel.class, StrassenTeilSegmentStoerfallIndikatorDoTyp.class,
				StrassenTeilSegmentStoerfallIndikatorDoModel.class, MessQuerschnittStoerfallIndikatorDoTyp.class, MessQuerschnittStoerfallIndikatorDoModel.class,
				FahrStreifenStoerfallIndikatorDoTyp.class, FahrStreifenStoerfallIndikatorDoModel.class, UmfeldDatenMessStelleDoTyp.class,
				UmfeldDatenMessStelleDoModel.class, AnzeigeQuerschnittDoTyp.class, AnzeigeQuerschnittDoModel.class,
				GewaesserDoTyp.class, GewaesserDoModel.class, null,
				null, null, null,
				BaustelleSymbolDoTyp.class, BaustelleSymbolDoModel.class, BaustelleVerlaufDoTyp.class,
				BaustelleVerlaufDoModel.class, null, StauSymbolDoTyp.class,
				StauSymbolDoModel.class, StauVerlaufDoTyp.class, StauVerlaufDoModel.class,
				UnfallSymbolDoTyp.class, UnfallSymbolDoModel.class, null,
				RdsMeldungSymbolDoTyp.class, RdsMeldungSymbolDoModel.class, RdsMeldungVerlaufDoTyp.class,
				RdsMeldungVerlaufDoModel.class, MessQuerschnittNBAHanDoTyp.class, MessQuerschnittNBAHanDoModel.class,
				null, TmcMeldungSymbolDoTyp.class, TmcMeldungSymbolDoModel.class,
				TmcMeldungVerlaufDoTyp.class, TmcMeldungVerlaufDoModel.class };

	/**
	 * Indexed by classifier ID, parallel to TYPEN: slot i holds the EClass created with ID i.
	 * Every TYPEN position must therefore match the ID constant that NetzPackage declares for that
	 * interface, because the code reads slots through those constants.
	 */
	private final EClass[] klassen = new EClass[TYPEN.length];
	/**
	 * Both stay null until erzeugeInhalt runs.
	 */
	private EEnum umfeldDatenMessstelleImageTyp, strassenTyp;

	/**
	 * Private, so instances come only from init; the package is bound to the factory singleton
	 * returned by getNetzFactory.
	 */
	private NetzPackageImpl() {
		super(eNS_URI, NetzFactory.eINSTANCE);
	}

	/** Erzeugt, initialisiert und registriert das Paket (einmalig). */
	public static NetzPackage init() {
		// A second call finds the registered instance and returns it, so the content is built once
		// per registry.
		final Object registriert = EPackage.Registry.INSTANCE.get(eNS_URI);
		if (registriert instanceof NetzPackage) {
			return (NetzPackage) registriert;
		}
		// Reads the two dependency packages before building, because erzeugeInhalt takes
		// supertypes and decorators from them.
		final DobjPackage dobj = DobjPackage.eINSTANCE;
		final DobjDecoratorPackage decorator = DobjDecoratorPackage.eINSTANCE;
		final NetzPackageImpl p = new NetzPackageImpl();
		// Registers before the content is built, so a nested call to init made during construction
		// returns this instance instead of building a second one.
		EPackage.Registry.INSTANCE.put(eNS_URI, p);
		p.erzeugeInhalt(dobj, decorator);
		// Runs only after all classes, attributes and enums exist.
		p.freeze();
		return p;
	}

	/**
	 * Works in two passes. The first creates every EClass so the second can set supertypes that
	 * point to any slot, whichever index is higher.
	 */
	private void erzeugeInhalt(final DobjPackage dobj, final DobjDecoratorPackage decorator) {
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		for (int i = 0; i < TYPEN.length; i++) {
			klassen[i] = createEClass(i);
		}
		// The enums are created after all classes, so their IDs follow the class IDs.
		umfeldDatenMessstelleImageTyp = createEEnum(UMFELD_DATEN_MESSSTELLE_IMAGE_TYP);
		strassenTyp = createEEnum(STRASSEN_TYP);
		for (int i = 0; i < TYPEN.length; i++) {
			final EClass c = klassen[i];
			// Empty slots become abstract interface placeholders named "Reserviert" plus the
			// index, for example "Reserviert8", so the IDs of the classes after them stay fixed.
			if (TYPEN[i] == null) {
				initEClass(c, null, "Reserviert" + i, IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
				continue;
			}
			// The name suffix chooses the supertype family. StauSymbolDoTyp ends in "DoTyp" and
			// gets ConfiguratedDoTyp; StauSymbolDoModel does not and gets DoModel.
			final boolean typ = TYPEN[i].getSimpleName().endsWith("DoTyp");
			// Among the real classes, only the slot STOERFALL_INDIKATOR_DO_TYP is made abstract.
			initEClass(c, TYPEN[i], TYPEN[i].getSimpleName(), i == STOERFALL_INDIKATOR_DO_TYP, !IS_INTERFACE,
					IS_GENERATED_INSTANCE_CLASS);
			// The NBA-Han classes extend the plain MessQuerschnitt classes, so the Typ class also
			// receives that class's decorators and colour attributes. The Model class inherits
			// BitCtrlDoModel indirectly.
			if (i == MESS_QUERSCHNITT_NBA_HAN_DO_TYP) {
				c.getESuperTypes().add(klassen[MESS_QUERSCHNITT_DO_TYP]);
				c.getESuperTypes().add(decorator.getZoomVerhaltenFixDecorator());
			} else if (i == MESS_QUERSCHNITT_NBA_HAN_DO_MODEL) {
				c.getESuperTypes().add(klassen[MESS_QUERSCHNITT_DO_MODEL]);
			} else if (i > STOERFALL_INDIKATOR_DO_MODEL && i <= FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_MODEL) {
				// The range depends on the slot order. The eight slots after
				// StoerfallIndikatorDoModel, up to FahrStreifenStoerfallIndikatorDoModel, get the
				// base Stoerfall class of their own suffix, and a class inserted there would
				// inherit it too.
				c.getESuperTypes().add(klassen[typ ? STOERFALL_INDIKATOR_DO_TYP : STOERFALL_INDIKATOR_DO_MODEL]);
			} else if (i == MESS_QUERSCHNITT_DO_MODEL || i == RDS_MELDUNG_SYMBOL_DO_MODEL || i == RDS_MELDUNG_VERLAUF_DO_MODEL
					|| i == TMC_MELDUNG_SYMBOL_DO_MODEL || i == TMC_MELDUNG_VERLAUF_DO_MODEL) {
				// These model classes use BitCtrlDoModel instead of DoModel.
				c.getESuperTypes().add(dobj.getBitCtrlDoModel());
			} else {
				// StoerfallIndikatorDoTyp itself and the MessQuerschnitt Typ class also land here.
				c.getESuperTypes().add(typ ? dobj.getConfiguratedDoTyp() : dobj.getDoModel());
			}
		}
		// The decorators are added after the loop, so the supertype set in the loop stays first in
		// the list.
		final EClass mq = klassen[MESS_QUERSCHNITT_DO_TYP];
		mq.getESuperTypes().add(decorator.getLinienabstandZoomDecorator());
		mq.getESuperTypes().add(decorator.getDecorator(DobjDecoratorPackage.DATENSTATUS_DECORATOR));
		mq.getESuperTypes().add(decorator.getVordergrundfarbeDecorator());
		mq.getESuperTypes().add(decorator.getSelektierbarDecorator());
		// The getters read features 0, 1 and 2 of this class, so these three calls must stay first
		// and in this order.
		farbe(mq, "keineQuelleFarbe", "192,192,192");
		farbe(mq, "keineDatenFarbe", "255,255,255");
		farbe(mq, "nutzdatenFarbe", "0,192,0");
		// The MessQuerschnitt model class keeps BitCtrlDoModel as its first supertype, and the
		// decorators follow it.
		klassen[MESS_QUERSCHNITT_DO_MODEL].getESuperTypes().add(decorator.getSkalierungDecorator());
		klassen[MESS_QUERSCHNITT_DO_MODEL].getESuperTypes().add(decorator.getDrehungDecorator());
		klassen[KREIS_DO_TYP].getESuperTypes().add(decorator.getVordergrundfarbeDecorator());
		klassen[KREIS_DO_TYP].getESuperTypes().add(decorator.getHintergrundfarbeDecorator());
		// Literals are added in the declaration order of the Java enum's values().
		initEEnum(umfeldDatenMessstelleImageTyp, UmfeldDatenMessstelleImageTyp.class, "UmfeldDatenMessstelleImageTyp");
		for (final UmfeldDatenMessstelleImageTyp t : UmfeldDatenMessstelleImageTyp.values()) {
			addEEnumLiteral(umfeldDatenMessstelleImageTyp, t);
		}
		initEEnum(strassenTyp, StrassenTyp.class, "StrassenTyp");
		for (final StrassenTyp t : StrassenTyp.values()) {
			addEEnumLiteral(strassenTyp, t);
		}
		// Attaches the package to a resource under its namespace URI.
		createResource(eNS_URI);
	}

	/**
	 * Appends one optional RGB attribute (0..1, unsettable, changeable) with the given name and
	 * default literal to class c.
	 */
	private void farbe(final EClass c, final String name, final String vorgabe) {
		// Uses the current feature count as the new feature's ID; for example, the first call on
		// an empty class gets ID 0.
		createEAttribute(c, c.getEStructuralFeatures().size());
		// Fetches the attribute just appended, which is the last entry in the list.
		final EAttribute a = (EAttribute) c.getEStructuralFeatures().get(c.getEStructuralFeatures().size() - 1);
		// The container class is c's own instance interface, set earlier in the loop by
		// initEClass.
		initEAttribute(a, EclipsePackage.eINSTANCE.getRGB(), name, vorgabe, 0, 1, c.getInstanceClass(), !IS_TRANSIENT,
				!IS_VOLATILE, IS_CHANGEABLE, IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
	}

	@Override
	public EClass getNetzKlasse(final int classifierID) {
		// An ID outside 0 to TYPEN.length-1 throws ArrayIndexOutOfBoundsException; a placeholder
		// slot returns its Reserviert class.
		return klassen[classifierID];
	}

	@Override
	public EAttribute getMessQuerschnittDoTyp_KeineQuelleFarbe() {
		// Index 0 is the first attribute that farbe added, keineQuelleFarbe.
		return (EAttribute) klassen[MESS_QUERSCHNITT_DO_TYP].getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getMessQuerschnittDoTyp_KeineDatenFarbe() {
		return (EAttribute) klassen[MESS_QUERSCHNITT_DO_TYP].getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getMessQuerschnittDoTyp_NutzdatenFarbe() {
		return (EAttribute) klassen[MESS_QUERSCHNITT_DO_TYP].getEStructuralFeatures().get(2);
	}

	@Override
	public EEnum getUmfeldDatenMessstelleImageTyp() {
		return umfeldDatenMessstelleImageTyp;
	}

	@Override
	public EEnum getStrassenTyp() {
		return strassenTyp;
	}

	@Override
	public NetzFactory getNetzFactory() {
		// The cast holds because the constructor passed NetzFactory.eINSTANCE.
		return (NetzFactory) getEFactoryInstance();
	}
}
