/*
 * Builds the objects and enum values of the netz model on request. init hands out the factory,
 * preferring one already in the global EMF package registry. create maps a class's classifier ID
 * to one of 47 typed create methods, each of which constructs its Impl object. createFromString
 * and convertToString map the IDs of two enum data types to a matching parse or print method. The
 * only state read here is the package that EFactoryImpl holds for this instance, used by
 * getNetzPackage. Callers may go through the generic ID-based methods or call the typed methods
 * directly; both paths reach the same constructors.
 */
package de.aldenor.buv.plugin.netz.model.impl;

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
import de.aldenor.buv.plugin.netz.model.NetzFactory;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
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
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoTyp;
import de.aldenor.buv.plugin.netz.model.StrassenTyp;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoTyp;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoModel;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoTyp;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoModel;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessStelleDoTyp;
import de.aldenor.buv.plugin.netz.model.UmfeldDatenMessstelleImageTyp;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoModel;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoTyp;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * An implementation of the model <b>Factory</b>.
 */
public class NetzFactoryImpl extends EFactoryImpl implements NetzFactory {
    /**
     * Returns the factory registered for the package namespace, or creates the
     * default factory implementation.
     */
    public static NetzFactory init() {
        // Only the registry lookup and the cast sit inside the try. The fallback construction
        // below runs outside it, so a failure there would reach the caller.
        try {
            // A factory already registered under the namespace URI wins over a new one, so
            // everything using the global registry shares it. The string must match the package's
            // namespace URI exactly, or this lookup never finds anything.
            final NetzFactory theNetzFactory = (NetzFactory) EPackage.Registry.INSTANCE
                    .getEFactory("http://de.aldenor.buv.plugin.netz/2.0");
            // Null means no factory is registered under that URI yet.
            if (theNetzFactory != null) {
                // Any object that passes the NetzFactory cast is returned as it is, even if it is
                // another implementation of the interface rather than this class.
                return theNetzFactory;
            }
        }
        catch (final Exception exception) {
            // Any failure of the lookup is only logged, including a ClassCastException when the
            // factory registered under this URI is not a NetzFactory. The method then still
            // returns a working factory, so callers never see the exception.
            EcorePlugin.INSTANCE.log(exception);
        }
        // Reached when nothing is registered or the lookup failed. The new factory is not put into
        // the registry here, so each such call yields a separate instance.
        return new NetzFactoryImpl();
    }

    /**
     * Creates an instance of the factory.
     */
    public NetzFactoryImpl() {
        // init prefers a factory already in the registry; calling this constructor directly always
        // makes a separate one.
        super();
    }

    /**
     * Builds an empty instance of the requested class, picked only by its classifier ID. The
     * class's package is never checked, so a class from another package with a matching ID yields
     * an object of this package's type.
     */
    @Override
    public EObject create(final EClass eClass) {
        // classifier IDs of the package's classes
        switch (eClass.getClassifierID()) {
            // Each case hands off to the typed create method and returns its result unchanged.
            // Every branch returns or throws, so no case falls through. A new class in the package
            // needs both a case here and a create method, or create rejects it. Example: an EClass
            // whose getClassifierID() equals NetzPackage.KREIS_DO_TYP reaches createKreisDoTyp,
            // which returns a new KreisDoTypImpl typed as KreisDoTyp.
            case NetzPackage.MESS_QUERSCHNITT_DO_TYP:
                return createMessQuerschnittDoTyp();
            case NetzPackage.MESS_QUERSCHNITT_DO_MODEL:
                return createMessQuerschnittDoModel();
            case NetzPackage.STRASSEN_SEGMENT_DO_TYP:
                return createStrassenSegmentDoTyp();
            case NetzPackage.STRASSEN_SEGMENT_DO_MODEL:
                return createStrassenSegmentDoModel();
            case NetzPackage.KREIS_DO_TYP:
                return createKreisDoTyp();
            case NetzPackage.KREIS_DO_MODEL:
                return createKreisDoModel();
            case NetzPackage.ORTSLAGE_DO_TYP:
                return createOrtslageDoTyp();
            case NetzPackage.ORTSLAGE_DO_MODEL:
                return createOrtslageDoModel();
            case NetzPackage.ORTSNAME_DO_TYP:
                return createOrtsnameDoTyp();
            case NetzPackage.ORTSNAME_DO_MODEL:
                return createOrtsnameDoModel();
            case NetzPackage.STRASSEN_KNOTEN_DO_TYP:
                return createStrassenKnotenDoTyp();
            case NetzPackage.STRASSEN_KNOTEN_DO_MODEL:
                return createStrassenKnotenDoModel();
            // The Stoerfall indicator group has a plain Model entry with no Typ partner. The other
            // entries in this switch come as a Typ and a Model pair.
            case NetzPackage.STOERFALL_INDIKATOR_DO_MODEL:
                return createStoerfallIndikatorDoModel();
            case NetzPackage.STRASSEN_SEGMENT_STOERFALL_INDIKATOR_DO_TYP:
                return createStrassenSegmentStoerfallIndikatorDoTyp();
            case NetzPackage.STRASSEN_SEGMENT_STOERFALL_INDIKATOR_DO_MODEL:
                return createStrassenSegmentStoerfallIndikatorDoModel();
            case NetzPackage.STRASSEN_TEIL_SEGMENT_STOERFALL_INDIKATOR_DO_TYP:
                return createStrassenTeilSegmentStoerfallIndikatorDoTyp();
            case NetzPackage.STRASSEN_TEIL_SEGMENT_STOERFALL_INDIKATOR_DO_MODEL:
                return createStrassenTeilSegmentStoerfallIndikatorDoModel();
            case NetzPackage.MESS_QUERSCHNITT_STOERFALL_INDIKATOR_DO_TYP:
                return createMessQuerschnittStoerfallIndikatorDoTyp();
            case NetzPackage.MESS_QUERSCHNITT_STOERFALL_INDIKATOR_DO_MODEL:
                return createMessQuerschnittStoerfallIndikatorDoModel();
            case NetzPackage.FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_TYP:
                return createFahrStreifenStoerfallIndikatorDoTyp();
            case NetzPackage.FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_MODEL:
                return createFahrStreifenStoerfallIndikatorDoModel();
            case NetzPackage.UMFELD_DATEN_MESS_STELLE_DO_TYP:
                return createUmfeldDatenMessStelleDoTyp();
            case NetzPackage.UMFELD_DATEN_MESS_STELLE_DO_MODEL:
                return createUmfeldDatenMessStelleDoModel();
            case NetzPackage.ANZEIGE_QUERSCHNITT_DO_TYP:
                return createAnzeigeQuerschnittDoTyp();
            case NetzPackage.ANZEIGE_QUERSCHNITT_DO_MODEL:
                return createAnzeigeQuerschnittDoModel();
            case NetzPackage.GEWAESSER_DO_TYP:
                return createGewaesserDoTyp();
            case NetzPackage.GEWAESSER_DO_MODEL:
                return createGewaesserDoModel();
            case NetzPackage.BAUSTELLE_SYMBOL_DO_TYP:
                return createBaustelleSymbolDoTyp();
            case NetzPackage.BAUSTELLE_SYMBOL_DO_MODEL:
                return createBaustelleSymbolDoModel();
            case NetzPackage.BAUSTELLE_VERLAUF_DO_TYP:
                return createBaustelleVerlaufDoTyp();
            case NetzPackage.BAUSTELLE_VERLAUF_DO_MODEL:
                return createBaustelleVerlaufDoModel();
            case NetzPackage.STAU_SYMBOL_DO_TYP:
                return createStauSymbolDoTyp();
            case NetzPackage.STAU_SYMBOL_DO_MODEL:
                return createStauSymbolDoModel();
            case NetzPackage.STAU_VERLAUF_DO_TYP:
                return createStauVerlaufDoTyp();
            case NetzPackage.STAU_VERLAUF_DO_MODEL:
                return createStauVerlaufDoModel();
            case NetzPackage.UNFALL_SYMBOL_DO_TYP:
                return createUnfallSymbolDoTyp();
            case NetzPackage.UNFALL_SYMBOL_DO_MODEL:
                return createUnfallSymbolDoModel();
            case NetzPackage.RDS_MELDUNG_SYMBOL_DO_TYP:
                return createRdsMeldungSymbolDoTyp();
            case NetzPackage.RDS_MELDUNG_SYMBOL_DO_MODEL:
                return createRdsMeldungSymbolDoModel();
            case NetzPackage.RDS_MELDUNG_VERLAUF_DO_TYP:
                return createRdsMeldungVerlaufDoTyp();
            case NetzPackage.RDS_MELDUNG_VERLAUF_DO_MODEL:
                return createRdsMeldungVerlaufDoModel();
            case NetzPackage.MESS_QUERSCHNITT_NBA_HAN_DO_TYP:
                return createMessQuerschnittNBAHanDoTyp();
            case NetzPackage.MESS_QUERSCHNITT_NBA_HAN_DO_MODEL:
                return createMessQuerschnittNBAHanDoModel();
            case NetzPackage.TMC_MELDUNG_SYMBOL_DO_TYP:
                return createTmcMeldungSymbolDoTyp();
            case NetzPackage.TMC_MELDUNG_SYMBOL_DO_MODEL:
                return createTmcMeldungSymbolDoModel();
            case NetzPackage.TMC_MELDUNG_VERLAUF_DO_TYP:
                return createTmcMeldungVerlaufDoTyp();
            case NetzPackage.TMC_MELDUNG_VERLAUF_DO_MODEL:
                return createTmcMeldungVerlaufDoModel();
            // Reached for the skipped IDs 8, 13, 29 to 32, 37, 44 and 51, and for any ID outside 0
            // to 55. The message names the class, not the ID, so a mismatch between package and
            // switch shows up only as "not a valid classifier".
            default:
                // eClass.getName() is read only on this path. A null eClass fails earlier, at
                // getClassifierID, with a NullPointerException instead of this
                // IllegalArgumentException.
                throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Parses text into one of this package's two enum data types; as in create, only the
     * classifier ID decides which.
     */
    @Override
    public Object createFromString(final EDataType eDataType, final String initialValue) {
        // This switch and the one in convertToString must list the same data type IDs. A data type
        // added to only one of them can be written but not read back, or the other way round.
        switch (eDataType.getClassifierID()) {
            case NetzPackage.UMFELD_DATEN_MESSSTELLE_IMAGE_TYP:
                return createUmfeldDatenMessstelleImageTypFromString(eDataType, initialValue);
            // Example: a data type with the STRASSEN_TYP ID and a text t go to
            // createStrassenTypFromString, which either returns StrassenTyp.get(t) or throws if
            // that is null.
            case NetzPackage.STRASSEN_TYP:
                return createStrassenTypFromString(eDataType, initialValue);
            default:
                // Any other ID is rejected, including a class ID; there is no fallback to the
                // inherited conversion.
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * Inverse of createFromString for the same two data types, with the same rejection of any
     * other ID.
     */
    @Override
    public String convertToString(final EDataType eDataType, final Object instanceValue) {
        // The value is not checked against the data type before dispatch. The chosen convert
        // method receives whatever object the caller passed.
        switch (eDataType.getClassifierID()) {
            case NetzPackage.UMFELD_DATEN_MESSSTELLE_IMAGE_TYP:
                return convertUmfeldDatenMessstelleImageTypToString(eDataType, instanceValue);
            case NetzPackage.STRASSEN_TYP:
                return convertStrassenTypToString(eDataType, instanceValue);
            // A null eDataType fails at getClassifierID with a NullPointerException before this
            // branch can be reached.
            default:
                throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
        }
    }

    /**
     * The return type is the interface, while the object built is the Impl class. Code that relies
     * on Impl-only members has to cast.
     */
    @Override
    public FahrStreifenStoerfallIndikatorDoTyp createFahrStreifenStoerfallIndikatorDoTyp() {
        // Every create method builds a new object on each call; nothing is cached, so two calls
        // never return the same instance.
        FahrStreifenStoerfallIndikatorDoTypImpl fahrStreifenStoerfallIndikatorDoTyp = new FahrStreifenStoerfallIndikatorDoTypImpl();
        // The object is returned with only the state its own constructor sets. It belongs to no
        // resource or container until a caller adds it to one.
        return fahrStreifenStoerfallIndikatorDoTyp;
    }

    @Override
    public FahrStreifenStoerfallIndikatorDoModel createFahrStreifenStoerfallIndikatorDoModel() {
        FahrStreifenStoerfallIndikatorDoModelImpl fahrStreifenStoerfallIndikatorDoModel = new FahrStreifenStoerfallIndikatorDoModelImpl();
        return fahrStreifenStoerfallIndikatorDoModel;
    }

    /**
     * UmfeldDatenMessStelle objects are built here. The similarly named enum
     * UmfeldDatenMessstelleImageTyp is not a class and is handled by the string methods further
     * down.
     */
    @Override
    public UmfeldDatenMessStelleDoTyp createUmfeldDatenMessStelleDoTyp() {
        UmfeldDatenMessStelleDoTypImpl umfeldDatenMessStelleDoTyp = new UmfeldDatenMessStelleDoTypImpl();
        return umfeldDatenMessStelleDoTyp;
    }

    @Override
    public UmfeldDatenMessStelleDoModel createUmfeldDatenMessStelleDoModel() {
        UmfeldDatenMessStelleDoModelImpl umfeldDatenMessStelleDoModel = new UmfeldDatenMessStelleDoModelImpl();
        return umfeldDatenMessStelleDoModel;
    }

    @Override
    public AnzeigeQuerschnittDoTyp createAnzeigeQuerschnittDoTyp() {
        AnzeigeQuerschnittDoTypImpl anzeigeQuerschnittDoTyp = new AnzeigeQuerschnittDoTypImpl();
        return anzeigeQuerschnittDoTyp;
    }

    @Override
    public AnzeigeQuerschnittDoModel createAnzeigeQuerschnittDoModel() {
        AnzeigeQuerschnittDoModelImpl anzeigeQuerschnittDoModel = new AnzeigeQuerschnittDoModelImpl();
        return anzeigeQuerschnittDoModel;
    }

    @Override
    public GewaesserDoTyp createGewaesserDoTyp() {
        GewaesserDoTypImpl gewaesserDoTyp = new GewaesserDoTypImpl();
        return gewaesserDoTyp;
    }

    @Override
    public GewaesserDoModel createGewaesserDoModel() {
        GewaesserDoModelImpl gewaesserDoModel = new GewaesserDoModelImpl();
        return gewaesserDoModel;
    }

    /**
     * From here to createTmcMeldungVerlaufDoModel the methods follow one pattern: one Typ and one
     * Model per kind (Baustelle, Stau, Unfall, Rds and Tmc Meldung), each reached through its own
     * case in create.
     */
    @Override
    public BaustelleSymbolDoTyp createBaustelleSymbolDoTyp() {
        BaustelleSymbolDoTypImpl baustelleSymbolDoTyp = new BaustelleSymbolDoTypImpl();
        return baustelleSymbolDoTyp;
    }

    @Override
    public BaustelleSymbolDoModel createBaustelleSymbolDoModel() {
        BaustelleSymbolDoModelImpl baustelleSymbolDoModel = new BaustelleSymbolDoModelImpl();
        return baustelleSymbolDoModel;
    }

    @Override
    public BaustelleVerlaufDoTyp createBaustelleVerlaufDoTyp() {
        BaustelleVerlaufDoTypImpl baustelleVerlaufDoTyp = new BaustelleVerlaufDoTypImpl();
        return baustelleVerlaufDoTyp;
    }

    @Override
    public BaustelleVerlaufDoModel createBaustelleVerlaufDoModel() {
        BaustelleVerlaufDoModelImpl baustelleVerlaufDoModel = new BaustelleVerlaufDoModelImpl();
        return baustelleVerlaufDoModel;
    }

    @Override
    public StauSymbolDoTyp createStauSymbolDoTyp() {
        StauSymbolDoTypImpl stauSymbolDoTyp = new StauSymbolDoTypImpl();
        return stauSymbolDoTyp;
    }

    @Override
    public StauSymbolDoModel createStauSymbolDoModel() {
        StauSymbolDoModelImpl stauSymbolDoModel = new StauSymbolDoModelImpl();
        return stauSymbolDoModel;
    }

    @Override
    public StauVerlaufDoTyp createStauVerlaufDoTyp() {
        StauVerlaufDoTypImpl stauVerlaufDoTyp = new StauVerlaufDoTypImpl();
        return stauVerlaufDoTyp;
    }

    @Override
    public StauVerlaufDoModel createStauVerlaufDoModel() {
        StauVerlaufDoModelImpl stauVerlaufDoModel = new StauVerlaufDoModelImpl();
        return stauVerlaufDoModel;
    }

    /**
     * The Unfall kind has only Symbol classes and no Verlauf pair, unlike Baustelle, Stau,
     * RdsMeldung and TmcMeldung. The switch in create reflects this.
     */
    @Override
    public UnfallSymbolDoTyp createUnfallSymbolDoTyp() {
        UnfallSymbolDoTypImpl unfallSymbolDoTyp = new UnfallSymbolDoTypImpl();
        return unfallSymbolDoTyp;
    }

    @Override
    public UnfallSymbolDoModel createUnfallSymbolDoModel() {
        UnfallSymbolDoModelImpl unfallSymbolDoModel = new UnfallSymbolDoModelImpl();
        return unfallSymbolDoModel;
    }

    @Override
    public RdsMeldungSymbolDoTyp createRdsMeldungSymbolDoTyp() {
        RdsMeldungSymbolDoTypImpl rdsMeldungSymbolDoTyp = new RdsMeldungSymbolDoTypImpl();
        return rdsMeldungSymbolDoTyp;
    }

    @Override
    public RdsMeldungSymbolDoModel createRdsMeldungSymbolDoModel() {
        RdsMeldungSymbolDoModelImpl rdsMeldungSymbolDoModel = new RdsMeldungSymbolDoModelImpl();
        return rdsMeldungSymbolDoModel;
    }

    @Override
    public RdsMeldungVerlaufDoTyp createRdsMeldungVerlaufDoTyp() {
        RdsMeldungVerlaufDoTypImpl rdsMeldungVerlaufDoTyp = new RdsMeldungVerlaufDoTypImpl();
        return rdsMeldungVerlaufDoTyp;
    }

    @Override
    public RdsMeldungVerlaufDoModel createRdsMeldungVerlaufDoModel() {
        RdsMeldungVerlaufDoModelImpl rdsMeldungVerlaufDoModel = new RdsMeldungVerlaufDoModelImpl();
        return rdsMeldungVerlaufDoModel;
    }

    /**
     * The NBAHan Typ and Model are separate from MessQuerschnittDoTyp and MessQuerschnittDoModel.
     * Each has its own classifier ID and Impl class, so one cannot stand in for the other when
     * creating by ID.
     */
    @Override
    public MessQuerschnittNBAHanDoTyp createMessQuerschnittNBAHanDoTyp() {
        MessQuerschnittNBAHanDoTypImpl messQuerschnittNBAHanDoTyp = new MessQuerschnittNBAHanDoTypImpl();
        return messQuerschnittNBAHanDoTyp;
    }

    @Override
    public MessQuerschnittNBAHanDoModel createMessQuerschnittNBAHanDoModel() {
        MessQuerschnittNBAHanDoModelImpl messQuerschnittNBAHanDoModel = new MessQuerschnittNBAHanDoModelImpl();
        return messQuerschnittNBAHanDoModel;
    }

    @Override
    public TmcMeldungSymbolDoTyp createTmcMeldungSymbolDoTyp() {
        TmcMeldungSymbolDoTypImpl tmcMeldungSymbolDoTyp = new TmcMeldungSymbolDoTypImpl();
        return tmcMeldungSymbolDoTyp;
    }

    @Override
    public TmcMeldungSymbolDoModel createTmcMeldungSymbolDoModel() {
        TmcMeldungSymbolDoModelImpl tmcMeldungSymbolDoModel = new TmcMeldungSymbolDoModelImpl();
        return tmcMeldungSymbolDoModel;
    }

    @Override
    public TmcMeldungVerlaufDoTyp createTmcMeldungVerlaufDoTyp() {
        TmcMeldungVerlaufDoTypImpl tmcMeldungVerlaufDoTyp = new TmcMeldungVerlaufDoTypImpl();
        return tmcMeldungVerlaufDoTyp;
    }

    @Override
    public TmcMeldungVerlaufDoModel createTmcMeldungVerlaufDoModel() {
        TmcMeldungVerlaufDoModelImpl tmcMeldungVerlaufDoModel = new TmcMeldungVerlaufDoModelImpl();
        return tmcMeldungVerlaufDoModel;
    }

    /**
     * This method is public, so it can be called directly as well as through createFromString.
     * eDataType only feeds the name in the error message, while the lookup depends on initialValue
     * alone.
     */
    public UmfeldDatenMessstelleImageTyp createUmfeldDatenMessstelleImageTypFromString(final EDataType eDataType, final String initialValue) {
        // get returns null for text that matches no literal; that null is turned into an exception
        // here, so callers never receive a null enumerator from a non-matching string.
        final UmfeldDatenMessstelleImageTyp result = UmfeldDatenMessstelleImageTyp.get(initialValue);
        // Example: for a text t that matches no literal, the message reads "The value 't' is not a
        // valid enumerator of 'N'", where N is eDataType.getName().
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        // A non-null result is the enumerator instance that get returns for the text. The caller
        // receives that object as it is.
        return result;
    }

    /**
     * No check is made that instanceValue is an UmfeldDatenMessstelleImageTyp. Any non-null object
     * reaching this method is written with its own toString.
     */
    public String convertUmfeldDatenMessstelleImageTypToString(final EDataType eDataType, final Object instanceValue) {
        // A null value is written as null rather than as text. Otherwise the enumerator's toString
        // is written, and reading it back goes through get in the matching FromString method, so
        // toString must give a text that get accepts.
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * StrassenTyp.get is the only lookup used. Text that matches no literal never falls back to
     * another kind of lookup before the exception.
     */
    public StrassenTyp createStrassenTypFromString(final EDataType eDataType, final String initialValue) {
        // Same rule as for UmfeldDatenMessstelleImageTyp: unknown text throws, and the message
        // names both the text and the data type.
        final StrassenTyp result = StrassenTyp.get(initialValue);
        // A null initialValue is passed to StrassenTyp.get as it is. What happens then depends on
        // get: the method throws here if get returns null.
        if (result == null) {
            throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
        }
        return result;
    }

    /**
     * Like the other convert method, this one performs no type check. The output is only
     * guaranteed to read back through createStrassenTypFromString when instanceValue is a
     * StrassenTyp.
     */
    public String convertStrassenTypToString(final EDataType eDataType, final Object instanceValue) {
        // Same as for UmfeldDatenMessstelleImageTyp: null stays null, anything else is written
        // through toString.
        return instanceValue == null ? null : instanceValue.toString();
    }

    /**
     * These create methods come after the enum conversions in the file, unlike their place at the
     * top of the switch. Dispatch goes only through the case labels, so their position in the file
     * has no effect.
     */
    @Override
    public MessQuerschnittDoTyp createMessQuerschnittDoTyp() {
        MessQuerschnittDoTypImpl messQuerschnittDoTyp = new MessQuerschnittDoTypImpl();
        return messQuerschnittDoTyp;
    }

    @Override
    public MessQuerschnittDoModel createMessQuerschnittDoModel() {
        MessQuerschnittDoModelImpl messQuerschnittDoModel = new MessQuerschnittDoModelImpl();
        return messQuerschnittDoModel;
    }

    /**
     * createStrassenSegmentDoTyp and the StrassenSegmentStoerfallIndikator methods below build
     * unrelated Impl classes. Choosing the wrong one yields an object of a different interface
     * type.
     */
    @Override
    public StrassenSegmentDoTyp createStrassenSegmentDoTyp() {
        StrassenSegmentDoTypImpl strassenSegmentDoTyp = new StrassenSegmentDoTypImpl();
        return strassenSegmentDoTyp;
    }

    @Override
    public StrassenSegmentDoModel createStrassenSegmentDoModel() {
        StrassenSegmentDoModelImpl strassenSegmentDoModel = new StrassenSegmentDoModelImpl();
        return strassenSegmentDoModel;
    }

    /**
     * The Kreis, Ortslage, Ortsname and StrassenKnoten methods repeat the Typ and Model pattern.
     * Each returns a new Impl object through its interface.
     */
    @Override
    public KreisDoTyp createKreisDoTyp() {
        KreisDoTypImpl kreisDoTyp = new KreisDoTypImpl();
        return kreisDoTyp;
    }

    @Override
    public KreisDoModel createKreisDoModel() {
        KreisDoModelImpl kreisDoModel = new KreisDoModelImpl();
        return kreisDoModel;
    }

    @Override
    public OrtslageDoTyp createOrtslageDoTyp() {
        OrtslageDoTypImpl ortslageDoTyp = new OrtslageDoTypImpl();
        return ortslageDoTyp;
    }

    @Override
    public OrtslageDoModel createOrtslageDoModel() {
        OrtslageDoModelImpl ortslageDoModel = new OrtslageDoModelImpl();
        return ortslageDoModel;
    }

    @Override
    public OrtsnameDoTyp createOrtsnameDoTyp() {
        OrtsnameDoTypImpl ortsnameDoTyp = new OrtsnameDoTypImpl();
        return ortsnameDoTyp;
    }

    @Override
    public OrtsnameDoModel createOrtsnameDoModel() {
        OrtsnameDoModelImpl ortsnameDoModel = new OrtsnameDoModelImpl();
        return ortsnameDoModel;
    }

    @Override
    public StrassenKnotenDoTyp createStrassenKnotenDoTyp() {
        StrassenKnotenDoTypImpl strassenKnotenDoTyp = new StrassenKnotenDoTypImpl();
        return strassenKnotenDoTyp;
    }

    @Override
    public StrassenKnotenDoModel createStrassenKnotenDoModel() {
        StrassenKnotenDoModelImpl strassenKnotenDoModel = new StrassenKnotenDoModelImpl();
        return strassenKnotenDoModel;
    }

    /**
     * This is the method reached from the STOERFALL_INDIKATOR_DO_MODEL case. No create method for
     * a plain Stoerfall indicator Typ appears in this class.
     */
    @Override
    public StoerfallIndikatorDoModel createStoerfallIndikatorDoModel() {
        StoerfallIndikatorDoModelImpl stoerfallIndikatorDoModel = new StoerfallIndikatorDoModelImpl();
        return stoerfallIndikatorDoModel;
    }

    @Override
    public StrassenSegmentStoerfallIndikatorDoTyp createStrassenSegmentStoerfallIndikatorDoTyp() {
        StrassenSegmentStoerfallIndikatorDoTypImpl strassenSegmentStoerfallIndikatorDoTyp = new StrassenSegmentStoerfallIndikatorDoTypImpl();
        return strassenSegmentStoerfallIndikatorDoTyp;
    }

    @Override
    public StrassenSegmentStoerfallIndikatorDoModel createStrassenSegmentStoerfallIndikatorDoModel() {
        StrassenSegmentStoerfallIndikatorDoModelImpl strassenSegmentStoerfallIndikatorDoModel = new StrassenSegmentStoerfallIndikatorDoModelImpl();
        return strassenSegmentStoerfallIndikatorDoModel;
    }

    /**
     * The TeilSegment variants are separate from the Segment variants above. Each has its own
     * classifier ID in create.
     */
    @Override
    public StrassenTeilSegmentStoerfallIndikatorDoTyp createStrassenTeilSegmentStoerfallIndikatorDoTyp() {
        StrassenTeilSegmentStoerfallIndikatorDoTypImpl strassenTeilSegmentStoerfallIndikatorDoTyp = new StrassenTeilSegmentStoerfallIndikatorDoTypImpl();
        return strassenTeilSegmentStoerfallIndikatorDoTyp;
    }

    @Override
    public StrassenTeilSegmentStoerfallIndikatorDoModel createStrassenTeilSegmentStoerfallIndikatorDoModel() {
        StrassenTeilSegmentStoerfallIndikatorDoModelImpl strassenTeilSegmentStoerfallIndikatorDoModel = new StrassenTeilSegmentStoerfallIndikatorDoModelImpl();
        return strassenTeilSegmentStoerfallIndikatorDoModel;
    }

    @Override
    public MessQuerschnittStoerfallIndikatorDoTyp createMessQuerschnittStoerfallIndikatorDoTyp() {
        MessQuerschnittStoerfallIndikatorDoTypImpl messQuerschnittStoerfallIndikatorDoTyp = new MessQuerschnittStoerfallIndikatorDoTypImpl();
        return messQuerschnittStoerfallIndikatorDoTyp;
    }

    @Override
    public MessQuerschnittStoerfallIndikatorDoModel createMessQuerschnittStoerfallIndikatorDoModel() {
        MessQuerschnittStoerfallIndikatorDoModelImpl messQuerschnittStoerfallIndikatorDoModel = new MessQuerschnittStoerfallIndikatorDoModelImpl();
        return messQuerschnittStoerfallIndikatorDoModel;
    }

    /**
     * This is the typed form of getEPackage, for callers that need NetzPackage-specific members
     * without casting themselves.
     */
    @Override
    public NetzPackage getNetzPackage() {
        // The cast holds only while the package assigned to this factory is a NetzPackage;
        // getEPackage returns whatever package this instance was given.
        return (NetzPackage) getEPackage();
    }

    /**
     * Marked deprecated, so callers get a compiler warning. getNetzPackage on a factory instance
     * is the non-static way to reach a package, and it depends on the instance instead of the
     * singleton.
     */
    @Deprecated
    public static NetzPackage getPackage() {
        // Static shortcut to the package singleton; unlike getNetzPackage it does not depend on
        // which package this factory instance was assigned to.
        return NetzPackage.eINSTANCE;
    }

} // NetzFactoryImpl
