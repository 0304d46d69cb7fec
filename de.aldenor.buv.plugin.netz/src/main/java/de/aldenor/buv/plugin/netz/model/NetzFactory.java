/*
 * Declares one create method for each model object of this package, mostly in pairs of a Typ and
 * its matching Model. Callers reach the factory through eINSTANCE and can return to the package
 * description through getNetzPackage.
 */
package de.aldenor.buv.plugin.netz.model;

import org.eclipse.emf.ecore.EFactory;

import de.aldenor.buv.plugin.netz.model.impl.NetzFactoryImpl;

/**
 * Die Fabrik des Pakets {@link NetzPackage}.
 */
public interface NetzFactory extends EFactory {
	/**
	 * Set once, when the interface is first initialized, to whatever NetzFactoryImpl.init()
	 * returns.
	 */
	NetzFactory eINSTANCE = NetzFactoryImpl.init();

	MessQuerschnittDoTyp createMessQuerschnittDoTyp();

	MessQuerschnittDoModel createMessQuerschnittDoModel();

	StrassenSegmentDoTyp createStrassenSegmentDoTyp();

	StrassenSegmentDoModel createStrassenSegmentDoModel();

	KreisDoTyp createKreisDoTyp();

	KreisDoModel createKreisDoModel();

	OrtslageDoTyp createOrtslageDoTyp();

	OrtslageDoModel createOrtslageDoModel();

	OrtsnameDoTyp createOrtsnameDoTyp();

	OrtsnameDoModel createOrtsnameDoModel();

	StrassenKnotenDoTyp createStrassenKnotenDoTyp();

	StrassenKnotenDoModel createStrassenKnotenDoModel();

	/**
	 * This is the only create method for StoerfallIndikatorDoModel; there is none for
	 * StoerfallIndikatorDoTyp, whose model annotation marks it abstract. Its concrete Typ and
	 * Model subtypes each have their own create methods below.
	 */
	StoerfallIndikatorDoModel createStoerfallIndikatorDoModel();

	StrassenSegmentStoerfallIndikatorDoTyp createStrassenSegmentStoerfallIndikatorDoTyp();

	StrassenSegmentStoerfallIndikatorDoModel createStrassenSegmentStoerfallIndikatorDoModel();

	StrassenTeilSegmentStoerfallIndikatorDoTyp createStrassenTeilSegmentStoerfallIndikatorDoTyp();

	StrassenTeilSegmentStoerfallIndikatorDoModel createStrassenTeilSegmentStoerfallIndikatorDoModel();

	MessQuerschnittStoerfallIndikatorDoTyp createMessQuerschnittStoerfallIndikatorDoTyp();

	MessQuerschnittStoerfallIndikatorDoModel createMessQuerschnittStoerfallIndikatorDoModel();

	FahrStreifenStoerfallIndikatorDoTyp createFahrStreifenStoerfallIndikatorDoTyp();

	FahrStreifenStoerfallIndikatorDoModel createFahrStreifenStoerfallIndikatorDoModel();

	UmfeldDatenMessStelleDoTyp createUmfeldDatenMessStelleDoTyp();

	UmfeldDatenMessStelleDoModel createUmfeldDatenMessStelleDoModel();

	AnzeigeQuerschnittDoTyp createAnzeigeQuerschnittDoTyp();

	AnzeigeQuerschnittDoModel createAnzeigeQuerschnittDoModel();

	GewaesserDoTyp createGewaesserDoTyp();

	GewaesserDoModel createGewaesserDoModel();

	BaustelleSymbolDoTyp createBaustelleSymbolDoTyp();

	BaustelleSymbolDoModel createBaustelleSymbolDoModel();

	BaustelleVerlaufDoTyp createBaustelleVerlaufDoTyp();

	BaustelleVerlaufDoModel createBaustelleVerlaufDoModel();

	StauSymbolDoTyp createStauSymbolDoTyp();

	StauSymbolDoModel createStauSymbolDoModel();

	StauVerlaufDoTyp createStauVerlaufDoTyp();

	StauVerlaufDoModel createStauVerlaufDoModel();

	UnfallSymbolDoTyp createUnfallSymbolDoTyp();

	UnfallSymbolDoModel createUnfallSymbolDoModel();

	RdsMeldungSymbolDoTyp createRdsMeldungSymbolDoTyp();

	RdsMeldungSymbolDoModel createRdsMeldungSymbolDoModel();

	RdsMeldungVerlaufDoTyp createRdsMeldungVerlaufDoTyp();

	RdsMeldungVerlaufDoModel createRdsMeldungVerlaufDoModel();

	/**
	 * The NBA Han pair extends the plain MessQuerschnitt interfaces, so every object made here can
	 * also be used as a MessQuerschnittDoTyp or MessQuerschnittDoModel.
	 */
	MessQuerschnittNBAHanDoTyp createMessQuerschnittNBAHanDoTyp();

	MessQuerschnittNBAHanDoModel createMessQuerschnittNBAHanDoModel();

	TmcMeldungSymbolDoTyp createTmcMeldungSymbolDoTyp();

	TmcMeldungSymbolDoModel createTmcMeldungSymbolDoModel();

	TmcMeldungVerlaufDoTyp createTmcMeldungVerlaufDoTyp();

	TmcMeldungVerlaufDoModel createTmcMeldungVerlaufDoModel();

	/**
	 * Returns the package whose EClasses the created objects report.
	 */
	NetzPackage getNetzPackage();
}
