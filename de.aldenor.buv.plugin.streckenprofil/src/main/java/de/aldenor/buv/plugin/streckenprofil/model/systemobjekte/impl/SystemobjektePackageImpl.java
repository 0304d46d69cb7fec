package de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.impl;

import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.impl.EclipsePackageImpl;
import de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenprofilPackageImpl;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.SystemobjekteFactory;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.SystemobjektePackage;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment;

import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.data.DataPackage;
import org.eclipse.birt.chart.model.layout.LayoutPackage;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class SystemobjektePackageImpl extends EPackageImpl implements SystemobjektePackage {
    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVStrasseEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVStoerfallIndikatorEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVStrassenKnotenEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVStrassenSegmentEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVAeusseresStrassenSegmentEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVInneresStrassenSegmentEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVMessQuerschnittAllgemeinEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVAttTmcRichtungEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVSystemObjektEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType davStrassenTeilSegmentEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVAnzeigeQuerschnittEDataType = null;

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    private EDataType daVGesamtStrasseEDataType = null;

    /**
     * Creates an instance of the model <b>Package</b>, registered with
     * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
     * package URI value.
     * <p>Note: the correct way to create the package is via the static
     * factory method {@link #init init()}, which also performs
     * initialization of the package, or returns the registered package,
     * if one already exists. <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @see org.eclipse.emf.ecore.EPackage.Registry
     * @see #init()
     * @generated
     */
    private SystemobjektePackageImpl() {
        super("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte", SystemobjekteFactory.eINSTANCE);
    }

    /**
     * <!-- begin-user-doc --> A flag indicating if the package has been
     * initialized. <!-- end-user-doc -->
     * @generated
     */
    private static boolean isInited = false;

    /**
     * Creates, registers, and initializes the <b>Package</b> for this model,
     * and for any others upon which it depends.  Simple
     * dependencies are satisfied by calling this method on all
     * dependent packages before doing anything else.  This method drives
     * initialization for interdependent packages directly, in parallel
     * with this package, itself.
     * <p>Of this package and its interdependencies, all packages which
     * have not yet been registered by their URI values are first created
     * and registered.  The packages are then initialized in two steps:
     * meta-model objects for all of the packages are created before any
     * are initialized, since one package's meta-model objects may refer to
     * those of another.
     * <p>Invocation of this method will not affect any packages that have
     * already been initialized. <!-- begin-user-doc --> <!-- end-user-doc
     * -->
     *
     * @return Die initialisierte Systemobjekte-Modell-Instanz.
     * @see #createPackageContents()
     * @see #initializePackageContents()
     * @generated
     */
    public static SystemobjektePackage init() {
        if (isInited)
            return (SystemobjektePackage) EPackage.Registry.INSTANCE.getEPackage(
                    "http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");

        // Obtain or create and register package
        Object registeredSystemobjektePackage = EPackage.Registry.INSTANCE.get(
                "http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");
        SystemobjektePackageImpl theSystemobjektePackage =
                registeredSystemobjektePackage instanceof SystemobjektePackageImpl
                        ? (SystemobjektePackageImpl) registeredSystemobjektePackage
                        : new SystemobjektePackageImpl();

        isInited = true;

        // Initialize simple dependencies
        AttributePackage.eINSTANCE.eClass();
        ComponentPackage.eINSTANCE.eClass();
        DataPackage.eINSTANCE.eClass();
        LayoutPackage.eINSTANCE.eClass();

        // Obtain or create and register interdependencies
        Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(
                "http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
        StreckenprofilPackageImpl theStreckenprofilPackage =
                (StreckenprofilPackageImpl) (registeredPackage instanceof StreckenprofilPackageImpl
                        ? registeredPackage
                        : StreckenprofilPackage.eINSTANCE);
        registeredPackage = EPackage.Registry.INSTANCE.getEPackage(
                "http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse");
        EclipsePackageImpl theEclipsePackage =
                (EclipsePackageImpl) (registeredPackage instanceof EclipsePackageImpl
                        ? registeredPackage
                        : EclipsePackage.eINSTANCE);

        // Create package meta-data objects
        theSystemobjektePackage.createPackageContents();
        theStreckenprofilPackage.createPackageContents();
        theEclipsePackage.createPackageContents();

        // Initialize created meta-data
        theSystemobjektePackage.initializePackageContents();
        theStreckenprofilPackage.initializePackageContents();
        theEclipsePackage.initializePackageContents();

        // Mark meta-data to indicate it can't be changed
        theSystemobjektePackage.freeze();

        // Update the registry and return the package
        EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte",
                theSystemobjektePackage);
        return theSystemobjektePackage;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVStrasse() {
        return daVStrasseEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVStoerfallIndikator() {
        return daVStoerfallIndikatorEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVStrassenKnoten() {
        return daVStrassenKnotenEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVStrassenSegment() {
        return daVStrassenSegmentEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVAeusseresStrassenSegment() {
        return daVAeusseresStrassenSegmentEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVInneresStrassenSegment() {
        return daVInneresStrassenSegmentEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVMessQuerschnittAllgemein() {
        return daVMessQuerschnittAllgemeinEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVAttTmcRichtung() {
        return daVAttTmcRichtungEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVSystemObjekt() {
        return daVSystemObjektEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDavStrassenTeilSegment() {
        return davStrassenTeilSegmentEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVAnzeigeQuerschnitt() {
        return daVAnzeigeQuerschnittEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public EDataType getDaVGesamtStrasse() {
        return daVGesamtStrasseEDataType;
    }

    /**
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    @Override
    public SystemobjekteFactory getSystemobjekteFactory() {
        return (SystemobjekteFactory) getEFactoryInstance();
    }

    /**
     * <!-- begin-user-doc --> A flag indicating if the package contents have
     * been created. <!-- end-user-doc -->
     * @generated
     */
    private boolean isCreated = false;

    /**
     * Creates the meta-model objects for the package.  This method is
     * guarded to have no affect on any invocation but its first. <!--
     * begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void createPackageContents() {
        if (isCreated)
            return;
        isCreated = true;

        // Create data types
        daVStrasseEDataType = createEDataType(0);
        daVStoerfallIndikatorEDataType = createEDataType(1);
        daVStrassenKnotenEDataType = createEDataType(2);
        daVStrassenSegmentEDataType = createEDataType(3);
        daVAeusseresStrassenSegmentEDataType = createEDataType(4);
        daVInneresStrassenSegmentEDataType = createEDataType(5);
        daVMessQuerschnittAllgemeinEDataType = createEDataType(6);
        daVAttTmcRichtungEDataType = createEDataType(7);
        daVSystemObjektEDataType = createEDataType(8);
        davStrassenTeilSegmentEDataType = createEDataType(9);
        daVAnzeigeQuerschnittEDataType = createEDataType(10);
        daVGesamtStrasseEDataType = createEDataType(11);
    }

    /**
     * <!-- begin-user-doc --> A flag indicating if the package contents have
     * been initialized. <!-- end-user-doc -->
     * @generated
     */
    private boolean isInitialized = false;

    /**
     * Complete the initialization of the package and its meta-model.  This
     * method is guarded to have no affect on any invocation but its first.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     *
     * @generated
     */
    public void initializePackageContents() {
        if (isInitialized)
            return;
        isInitialized = true;

        // Initialize package
        setName("systemobjekte");
        setNsPrefix("de.aldenor.buv.plugin.streckenprofil.model.systemobjekte");
        setNsURI("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");

        // Initialize data types
        initEDataType(
                daVStrasseEDataType, Strasse.class, "DaVStrasse", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(
                daVStoerfallIndikatorEDataType, StoerfallIndikator.class, "DaVStoerfallIndikator", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(
                daVStrassenKnotenEDataType,
                StrassenKnoten.class,
                "DaVStrassenKnoten", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVStrassenSegmentEDataType,
                StrassenSegment.class,
                "DaVStrassenSegment", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVAeusseresStrassenSegmentEDataType,
                AeusseresStrassenSegment.class,
                "DaVAeusseresStrassenSegment", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVInneresStrassenSegmentEDataType,
                InneresStrassenSegment.class,
                "DaVInneresStrassenSegment", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVMessQuerschnittAllgemeinEDataType,
                MessQuerschnittAllgemein.class,
                "DaVMessQuerschnittAllgemein", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVAttTmcRichtungEDataType,
                AttTmcRichtung.class,
                "DaVAttTmcRichtung", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(daVSystemObjektEDataType, SystemObjekt.class, "DaVSystemObjekt", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
        initEDataType(
                davStrassenTeilSegmentEDataType,
                StrassenTeilSegment.class,
                "DavStrassenTeilSegment", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVAnzeigeQuerschnittEDataType,
                AnzeigeQuerschnitt.class,
                "DaVAnzeigeQuerschnitt", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
        initEDataType(
                daVGesamtStrasseEDataType,
                GesamtStrasse.class,
                "DaVGesamtStrasse", //$NON-NLS-1$
                IS_SERIALIZABLE,
                !IS_GENERATED_INSTANCE_CLASS);
    }

} // SystemobjektePackageImpl
