package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.impl.EclipsePackageImpl;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl.StreckenprofilPackageImpl;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjekteFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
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
public class SystemobjektePackageImpl
		extends EPackageImpl
		implements SystemobjektePackage {
	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the
	 * package package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory
	 * method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private SystemobjektePackageImpl() {
		super("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte", SystemobjekteFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> This field/method will be replaced during code
	 * generation. <!-- end-user-doc -->
	 * 
	 * @category Static
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and
	 * for any others upon which it depends. Simple dependencies are satisfied by
	 * calling this method on all dependent packages before doing anything else.
	 * This method drives initialization for interdependent packages directly, in
	 * parallel with this package, itself. <p>Of this package and its interdependencies,
	 * all packages which have not yet been registered by their URI values are first
	 * created and registered. The packages are then initialized in two steps: meta-model
	 * objects for all of the packages are created before any are initialized, since
	 * one package's meta-model objects may refer to those of another. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage#eNS_URI
	 * @generated
	 */
	public static SystemobjektePackage init() {
		if (isInited)
			return (SystemobjektePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");

		// Obtain or create and register package
		SystemobjektePackageImpl theSystemobjektePackage = (SystemobjektePackageImpl)(EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte") instanceof SystemobjektePackageImpl
				? EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte")
						: new SystemobjektePackageImpl());

				isInited = true;

				// Initialize simple dependencies
				AttributePackage.eINSTANCE.eClass();
				ComponentPackage.eINSTANCE.eClass();
				DataPackage.eINSTANCE.eClass();
				LayoutPackage.eINSTANCE.eClass();

				// Obtain or create and register interdependencies
				StreckenprofilPackageImpl theStreckenprofilPackage = (StreckenprofilPackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model") instanceof StreckenprofilPackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model")
								: StreckenprofilPackage.eINSTANCE);
				EclipsePackageImpl theEclipsePackage = (EclipsePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse") instanceof EclipsePackageImpl
						? EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse")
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
				EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte", theSystemobjektePackage);
				return theSystemobjektePackage;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVStrasseEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVStoerfallIndikatorEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVStrassenKnotenEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVStrassenSegmentEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVAeusseresStrassenSegmentEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVInneresStrassenSegmentEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVMessQuerschnittAllgemeinEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVAttTmcRichtungEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVSystemObjektEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType davStrassenTeilSegmentEDataType = null;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	private EDataType daVAnzeigeQuerschnittEDataType = null;

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse <em>Da VStrasse</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VStrasse</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse"
	 * @generated
	 */
	@Override
	public EDataType getDaVStrasse() {
		return daVStrasseEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator <em>Da VStoerfall Indikator</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VStoerfall Indikator</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator"
	 * @generated
	 */
	@Override
	public EDataType getDaVStoerfallIndikator() {
		return daVStoerfallIndikatorEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten <em>Da VStrassen Knoten</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VStrassen Knoten</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten"
	 * @generated
	 */
	@Override
	public EDataType getDaVStrassenKnoten() {
		return daVStrassenKnotenEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment <em>Da VStrassen Segment</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VStrassen Segment</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment"
	 * @generated
	 */
	@Override
	public EDataType getDaVStrassenSegment() {
		return daVStrassenSegmentEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment <em>Da VAeusseres Strassen Segment</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VAeusseres Strassen Segment</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment"
	 * @generated
	 */
	@Override
	public EDataType getDaVAeusseresStrassenSegment() {
		return daVAeusseresStrassenSegmentEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment <em>Da VInneres Strassen Segment</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VInneres Strassen Segment</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment"
	 * @generated
	 */
	@Override
	public EDataType getDaVInneresStrassenSegment() {
		return daVInneresStrassenSegmentEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein <em>Da VMess Querschnitt Allgemein</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VMess Querschnitt Allgemein</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein"
	 * @generated
	 */
	@Override
	public EDataType getDaVMessQuerschnittAllgemein() {
		return daVMessQuerschnittAllgemeinEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung <em>Da VAtt Tmc Richtung</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VAtt Tmc Richtung</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung"
	 * @generated
	 */
	@Override
	public EDataType getDaVAttTmcRichtung() {
		return daVAttTmcRichtungEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt <em>Da VSystem Objekt</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VSystem Objekt</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt"
	 * @generated
	 */
	@Override
	public EDataType getDaVSystemObjekt() {
		return daVSystemObjektEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment <em>Davstrassen Teil Segment</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Davstrassen Teil Segment</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment"
	 * @generated
	 */
	@Override
	public EDataType getDavStrassenTeilSegment() {
		return davStrassenTeilSegmentEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt <em>Da VAnzeige Querschnitt</em>}'.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @return the meta object for data type '<em>Da VAnzeige Querschnitt</em>'.
	 * @see de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt
	 * @model instanceClass="de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt"
	 * @generated
	 */
	@Override
	public EDataType getDaVAnzeigeQuerschnitt() {
		return daVAnzeigeQuerschnittEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	@Override
	public SystemobjekteFactory getSystemobjekteFactory() {
		return (SystemobjekteFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> This field/method will be replaced during code
	 * generation. <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to
	 * have no affect on any invocation but its first. <!-- begin-user-doc
	 * --> <!-- end-user-doc -->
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
	}

	/**
	 * <!-- begin-user-doc --> This field/method will be replaced during code
	 * generation. <!-- end-user-doc -->
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This
	 * method is guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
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
		initEDataType(daVStrasseEDataType, Strasse.class, "DaVStrasse", true, false);
		initEDataType(daVStoerfallIndikatorEDataType, StoerfallIndikator.class, "DaVStoerfallIndikator", true, false);
		initEDataType(daVStrassenKnotenEDataType, StrassenKnoten.class, "DaVStrassenKnoten", true, false);
		initEDataType(daVStrassenSegmentEDataType, StrassenSegment.class, "DaVStrassenSegment", true, false);
		initEDataType(daVAeusseresStrassenSegmentEDataType, AeusseresStrassenSegment.class, "DaVAeusseresStrassenSegment", true, false);
		initEDataType(daVInneresStrassenSegmentEDataType, InneresStrassenSegment.class, "DaVInneresStrassenSegment", true, false);
		initEDataType(daVMessQuerschnittAllgemeinEDataType, MessQuerschnittAllgemein.class, "DaVMessQuerschnittAllgemein", true, false);
		initEDataType(daVAttTmcRichtungEDataType, AttTmcRichtung.class, "DaVAttTmcRichtung", true, false);
		initEDataType(daVSystemObjektEDataType, SystemObjekt.class, "DaVSystemObjekt", true, false);
		initEDataType(davStrassenTeilSegmentEDataType, StrassenTeilSegment.class, "DavStrassenTeilSegment", true, false);
		initEDataType(daVAnzeigeQuerschnittEDataType, AnzeigeQuerschnitt.class, "DaVAnzeigeQuerschnitt", true, false);
	}

} //SystemobjektePackageImpl
