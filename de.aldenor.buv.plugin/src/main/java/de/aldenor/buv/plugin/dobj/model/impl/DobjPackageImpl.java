package de.aldenor.buv.plugin.dobj.model.impl;

import com.bitctrl.lib.eclipse.emf.dav.model.DavPackage;
import com.bitctrl.lib.eclipse.emf.davbitctrl.model.DavbitctrlPackage;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;
import com.bitctrl.lib.eclipse.emf.gef.model.GefPackage;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.model.BitCtrlDoModel;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import de.aldenor.buv.plugin.dobj.model.DoBild;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.DoText;
import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjFactory;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.Verbindungslinie;
import de.aldenor.buv.plugin.dobj.model.ZoomStufe;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Package</b>. <!--
 * end-user-doc -->
 * @generated
 */
public class DobjPackageImpl extends EPackageImpl implements DobjPackage {
	/**
	 * @generated
	 */
	private EClass doModelEClass = null;

	/**
	 * @generated
	 */
	private EClass doTypEClass = null;

	/**
	 * @generated
	 */
	private EClass configuratedDoTypEClass = null;

	/**
	 * @generated
	 */
	private EClass bitCtrlDoModelEClass = null;

	/**
	 * @generated
	 */
	private EClass doKompositumEClass = null;

	/**
	 * @generated
	 */
	private EClass doKomponenteEClass = null;

	/**
	 * @generated
	 */
	private EClass zoomStufeEClass = null;

	/**
	 * @generated
	 */
	private EClass doBildEClass = null;

	/**
	 * @generated
	 */
	private EClass doTextEClass = null;

	/**
	 * @generated
	 */
	private EClass verbindungslinieEClass = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>
	 * Note: the correct way to create the package is via the static factory method
	 * {@link #init init()}, which also performs initialization of the package, or
	 * returns the registered package, if one already exists. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.aldenor.buv.plugin.dobj.model.DobjPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private DobjPackageImpl() {
		super("http://de.aldenor.buv.plugin.dobj/1.0", DobjFactory.eINSTANCE);
	}

	/**
	 * <!-- begin-user-doc --> Flag, that indicates wehather the registry isInited. <!--
	 * end-user-doc --> <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * @generated
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for all
	 * models referenced by it. If the package was already created, the registered package
	 * is returned.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents() <!-- begin-user-doc --> <!--
	 *      end-user-doc --> <!-- begin-model-doc --> <!--
	 *      end-model-doc -->.
	 * @return the initialized package
	 * @generated
	 */
	public static DobjPackage init() {
		if (isInited) {
			return (DobjPackage)EPackage.Registry.INSTANCE.getEPackage("http://de.aldenor.buv.plugin.dobj/1.0");
		}

		// Obtain or create and register package
		Object registeredDobjPackage = EPackage.Registry.INSTANCE.get("http://de.aldenor.buv.plugin.dobj/1.0");
		DobjPackageImpl theDobjPackage =
				(registeredDobjPackage instanceof DobjPackageImpl ? (DobjPackageImpl)registeredDobjPackage
						: new DobjPackageImpl());

		isInited = true;

		// Initialize simple dependencies
		DavPackage.eINSTANCE.eClass();
		DavbitctrlPackage.eINSTANCE.eClass();
		DobjDecoratorPackage.eINSTANCE.eClass();
		EclipsePackage.eINSTANCE.eClass();
		GefPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theDobjPackage.createPackageContents();

		// Initialize created meta-data
		theDobjPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theDobjPackage.freeze();

		// Register the package
		EPackage.Registry.INSTANCE.put("http://de.aldenor.buv.plugin.dobj/1.0", theDobjPackage);
		return theDobjPackage;
	}

	/**
	 * Retrieves the EClass for the model <b>Do Model</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoModel() {
		return doModelEClass;
	}

	/**
	 * Retrieves the EReference for the feature <b>doTyp</b>.
	 * <p>
	 * @return The EReference for the feature <b> doTyp</b>.
	 * @generated
	 */
	@Override
	public EReference getDoModel_DoTyp() {
		return (EReference)doModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>systemObject</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> systemObject</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoModel_SystemObject() {
		return (EAttribute)doModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the EReference for the feature <b>relativZu</b>.
	 * <p>
	 * @return The EReference for the feature <b> relativZu</b>.
	 * @generated
	 */
	@Override
	public EReference getDoModel_RelativZu() {
		return (EReference)doModelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>absoluteLocation</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> absoluteLocation</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoModel_AbsoluteLocation() {
		return (EAttribute)doModelEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Retrieves the EReference for the feature <b>ausgehendeVerbindungen</b>.
	 * <p>
	 * @return The EReference for the feature <b> ausgehendeVerbindungen</b>.
	 * @generated
	 */
	@Override
	public EReference getDoModel_AusgehendeVerbindungen() {
		return (EReference)doModelEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Retrieves the EReference for the feature <b>eingehendeVerbindungen</b>.
	 * <p>
	 * @return The EReference for the feature <b> eingehendeVerbindungen</b>.
	 * @generated
	 */
	@Override
	public EReference getDoModel_EingehendeVerbindungen() {
		return (EReference)doModelEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Retrieves the EClass for the model <b>Do Typ</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoTyp() {
		return doTypEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>id</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> id</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoTyp_Id() {
		return (EAttribute)doTypEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>description</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> description</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoTyp_Description() {
		return (EAttribute)doTypEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>systemObjectType</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> systemObjectType</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoTyp_SystemObjectType() {
		return (EAttribute)doTypEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>icon</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> icon</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoTyp_Icon() {
		return (EAttribute)doTypEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Retrieves the EReference for the feature <b>zoomStufe</b>.
	 * <p>
	 * @return The EReference for the feature <b> zoomStufe</b>.
	 * @generated
	 */
	@Override
	public EReference getDoTyp_ZoomStufe() {
		return (EReference)doTypEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>suchbar</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> suchbar</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoTyp_Suchbar() {
		return (EAttribute)doTypEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Retrieves the EClass for the model <b>Configurated Do Typ</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getConfiguratedDoTyp() {
		return configuratedDoTypEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>configurationElement</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> configurationElement</b>.
	 * @generated
	 */
	@Override
	public EAttribute getConfiguratedDoTyp_ConfigurationElement() {
		return (EAttribute)configuratedDoTypEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>nurMassstaeblicheDarstellung</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> nurMassstaeblicheDarstellung</b>.
	 * @generated
	 */
	@Override
	public EAttribute getConfiguratedDoTyp_NurMassstaeblicheDarstellung() {
		return (EAttribute)configuratedDoTypEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the EClass for the model <b>Bit Ctrl Do Model</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getBitCtrlDoModel() {
		return bitCtrlDoModelEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>systemObjekt</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> systemObjekt</b>.
	 * @generated
	 */
	@Override
	public EAttribute getBitCtrlDoModel_SystemObjekt() {
		return (EAttribute)bitCtrlDoModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EClass for the model <b>Do Kompositum</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoKompositum() {
		return doKompositumEClass;
	}

	/**
	 * Retrieves the EReference for the feature <b>komponenten</b>.
	 * <p>
	 * @return The EReference for the feature <b> komponenten</b>.
	 * @generated
	 */
	@Override
	public EReference getDoKompositum_Komponenten() {
		return (EReference)doKompositumEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EClass for the model <b>Do Komponente</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoKomponente() {
		return doKomponenteEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>komponentenId</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> komponentenId</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoKomponente_KomponentenId() {
		return (EAttribute)doKomponenteEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EClass for the model <b>Zoom Stufe</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getZoomStufe() {
		return zoomStufeEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>vonLevel</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> vonLevel</b>.
	 * @generated
	 */
	@Override
	public EAttribute getZoomStufe_VonLevel() {
		return (EAttribute)zoomStufeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>bisLevel</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> bisLevel</b>.
	 * @generated
	 */
	@Override
	public EAttribute getZoomStufe_BisLevel() {
		return (EAttribute)zoomStufeEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the EClass for the model <b>Do Bild</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoBild() {
		return doBildEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>bild</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> bild</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoBild_Bild() {
		return (EAttribute)doBildEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EClass for the model <b>Do Text</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getDoText() {
		return doTextEClass;
	}

	/**
	 * Retrieves the EAttribute for the feature <b>text</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> text</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoText_Text() {
		return (EAttribute)doTextEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EReference for the feature <b>font</b>.
	 * <p>
	 * @return The EReference for the feature <b> font</b>.
	 * @generated
	 */
	@Override
	public EReference getDoText_Font() {
		return (EReference)doTextEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the EAttribute for the feature <b>ZoomVerhaltenFix</b>.
	 * <p>
	 * @return The EAttribute for the feature <b> ZoomVerhaltenFix</b>.
	 * @generated
	 */
	@Override
	public EAttribute getDoText_ZoomVerhaltenFix() {
		return (EAttribute)doTextEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Retrieves the EClass for the model <b>Verbindungslinie</b>.
	 * <p>
	 * <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * <p>
	 * <!-- begin-user-doc --> <!-- end-user-doc -->.
	 * @generated
	 */
	@Override
	public EClass getVerbindungslinie() {
		return verbindungslinieEClass;
	}

	/**
	 * Retrieves the EReference for the feature <b>quelle</b>.
	 * <p>
	 * @return The EReference for the feature <b> quelle</b>.
	 * @generated
	 */
	@Override
	public EReference getVerbindungslinie_Quelle() {
		return (EReference)verbindungslinieEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Retrieves the EReference for the feature <b>ziel</b>.
	 * <p>
	 * @return The EReference for the feature <b> ziel</b>.
	 * @generated
	 */
	@Override
	public EReference getVerbindungslinie_Ziel() {
		return (EReference)verbindungslinieEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Retrieves the DobjFactory.
	 * <p>
	 * @return The DobjFactory instance.
	 * @generated
	 */
	@Override
	public DobjFactory getDobjFactory() {
		return (DobjFactory)getEFactoryInstance();
	}

	/**
	 * <!-- begin-user-doc --> Boolean that indicates wehather the contents are created. <!--
	 * end-user-doc --> <!-- begin-model-doc --> <!-- end-model-doc --> .
	 * @generated
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package. This method is guarded to have no
	 * affect on any invocation but its first. <!-- begin-user-doc --> <!--
	 * end-user-doc --> <!-- begin-model-doc --> <!-- end-model-doc -->.
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// create classes and their features
		doModelEClass = createEClass(DO_MODEL);
		createEReference(doModelEClass, 3);
		createEAttribute(doModelEClass, 4);
		createEReference(doModelEClass, 5);
		createEAttribute(doModelEClass, 6);
		createEReference(doModelEClass, 7);
		createEReference(doModelEClass, 8);

		doTypEClass = createEClass(DO_TYP);
		createEAttribute(doTypEClass, 1);
		createEAttribute(doTypEClass, 2);
		createEAttribute(doTypEClass, 3);
		createEAttribute(doTypEClass, 4);
		createEReference(doTypEClass, 5);
		createEAttribute(doTypEClass, 6);

		configuratedDoTypEClass = createEClass(CONFIGURATED_DO_TYP);
		createEAttribute(configuratedDoTypEClass, 7);
		createEAttribute(configuratedDoTypEClass, 8);

		bitCtrlDoModelEClass = createEClass(BIT_CTRL_DO_MODEL);
		createEAttribute(bitCtrlDoModelEClass, 9);

		doKompositumEClass = createEClass(DO_KOMPOSITUM);
		createEReference(doKompositumEClass, 1);

		doKomponenteEClass = createEClass(DO_KOMPONENTE);
		createEAttribute(doKomponenteEClass, 0);

		zoomStufeEClass = createEClass(ZOOM_STUFE);
		createEAttribute(zoomStufeEClass, 0);
		createEAttribute(zoomStufeEClass, 1);

		doBildEClass = createEClass(DO_BILD);
		createEAttribute(doBildEClass, 12);

		doTextEClass = createEClass(DO_TEXT);
		createEAttribute(doTextEClass, 10);
		createEReference(doTextEClass, 11);
		createEAttribute(doTextEClass, 12);

		verbindungslinieEClass = createEClass(VERBINDUNGSLINIE);
		createEReference(verbindungslinieEClass, 0);
		createEReference(verbindungslinieEClass, 1);
	}

	/**
	 * <!-- begin-user-doc --> Flag that indicates wehather the model is initialized. <!--
	 * end-user-doc --> <!-- begin-model-doc --> <!-- end-model-doc --> .
	 * @generated
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model. This method is
	 * guarded to have no affect on any invocation but its first. <!--
	 * begin-user-doc --> <!-- end-user-doc --> <!-- begin-model-doc --> <!--
	 * end-model-doc -->.
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		setName("dobj");
		setNsPrefix("dobj");
		setNsURI("http://de.aldenor.buv.plugin.dobj/1.0");

		// Obtain other dependent packages
		EclipsePackage theEclipsePackage =
				(EclipsePackage)EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse/1.0");
		GefPackage theGefPackage =
				(GefPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse.gef/1.0");
		DavPackage theDavPackage =
				(DavPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse.dav/1.0");
		DavbitctrlPackage theDavbitctrlPackage =
				(DavbitctrlPackage)EPackage.Registry.INSTANCE.getEPackage("http://com.bitctrl.lib.eclipse.davbitctrl/1.0");
		DobjDecoratorPackage theDobjDecoratorPackage =
				(DobjDecoratorPackage)EPackage.Registry.INSTANCE.getEPackage("http://de.aldenor.buv.plugin.dobj.decorator/1.0");

		// Create type parameters
        ETypeParameter bitCtrlDoModelEClass_T = addETypeParameter(bitCtrlDoModelEClass, "T"); //$NON-NLS-1$
        ETypeParameter doKompositumEClass_T = addETypeParameter(doKompositumEClass, "T"); //$NON-NLS-1$

		// Initialize bounds in type parameters
		EGenericType typeParameterExtendedMetaData;
		typeParameterExtendedMetaData = createEGenericType(theDavbitctrlPackage.getSystemObjekt());
		bitCtrlDoModelEClass_T.getEBounds().add(typeParameterExtendedMetaData);

		typeParameterExtendedMetaData = createEGenericType(getDoKomponente());
		doKompositumEClass_T.getEBounds().add(typeParameterExtendedMetaData);

		// Add supertypes to classes
		doModelEClass.getESuperTypes().add(theEclipsePackage.getNamed());
		doModelEClass.getESuperTypes().add(theGefPackage.getLocated());
		doModelEClass.getESuperTypes().add(getDoKomponente());
		doTypEClass.getESuperTypes().add(theEclipsePackage.getNamed());
		configuratedDoTypEClass.getESuperTypes().add(getDoTyp());
		bitCtrlDoModelEClass.getESuperTypes().add(getDoModel());
		doKompositumEClass.getESuperTypes().add(getDoKomponente());
		doBildEClass.getESuperTypes().add(getDoModel());
		doBildEClass.getESuperTypes().add(theGefPackage.getSized());
		doBildEClass.getESuperTypes().add(theGefPackage.getLocated());
		doBildEClass.getESuperTypes().add(theDobjDecoratorPackage.getSelektierbarDecorator());
		doBildEClass.getESuperTypes().add(theDobjDecoratorPackage.getZoomVerhaltenFixDecorator());
		doTextEClass.getESuperTypes().add(getDoModel());
		doTextEClass.getESuperTypes().add(theGefPackage.getLocated());
		doTextEClass.getESuperTypes().add(theDobjDecoratorPackage.getSelektierbarDecorator());

		// Initialize classes and features; add operations and parameters
		initEClass(
				doModelEClass, DoModel.class, "DoModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
						getDoModel_DoTyp(),
						this.getDoTyp(),
						null,
						"doTyp", null, 1, 1, DoModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoModel_SystemObject(),
						theDavPackage.getSystemObject(),
						"systemObject", null, 0, 1, DoModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getDoModel_RelativZu(),
						this.getDoModel(),
						null,
						"relativZu", null, 0, 1, DoModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoModel_AbsoluteLocation(),
						theGefPackage.getPoint(),
						"absoluteLocation", null, 0, 1, DoModel.class, IS_TRANSIENT, IS_VOLATILE, !IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getDoModel_AusgehendeVerbindungen(),
						this.getVerbindungslinie(),
						this.getVerbindungslinie_Quelle(),
						"ausgehendeVerbindungen", null, 0, -1, DoModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getDoModel_EingehendeVerbindungen(),
						this.getVerbindungslinie(),
						this.getVerbindungslinie_Ziel(),
						"eingehendeVerbindungen", null, 0, -1, DoModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				doTypEClass, DoTyp.class, "DoTyp", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
						getDoTyp_Id(),
										ecorePackage.getEString(),
										"id", null, 0, 1, DoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoTyp_Description(),
										ecorePackage.getEString(),
										"description", null, 0, 1, DoTyp.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoTyp_SystemObjectType(),
						theDavPackage.getSystemObjectType(),
						"systemObjectType", null, 0, 1, DoTyp.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoTyp_Icon(),
						theEclipsePackage.getImageDescriptor(),
						"icon", null, 0, 1, DoTyp.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getDoTyp_ZoomStufe(),
						this.getZoomStufe(),
						null,
						"zoomStufe", null, 0, 1, DoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoTyp_Suchbar(),
										ecorePackage.getEBoolean(),
										"suchbar", "true", 0, 1, DoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		addEOperation(
				doTypEClass,
				this.getDoModel(),
				"createModel", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$
		addEOperation(
				doTypEClass,
				theGefPackage.getGraphicalEditPart(),
				"createController", 0, 1, IS_UNIQUE, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				configuratedDoTypEClass,
				ConfiguratedDoTyp.class,
				"ConfiguratedDoTyp", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
							getConfiguratedDoTyp_ConfigurationElement(),
							theEclipsePackage.getIConfigurationElement(),
							"configurationElement", null, 1, 1, ConfiguratedDoTyp.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getConfiguratedDoTyp_NurMassstaeblicheDarstellung(),
										ecorePackage.getEBoolean(),
										"nurMassstaeblicheDarstellung", "false", 0, 1, ConfiguratedDoTyp.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				bitCtrlDoModelEClass, BitCtrlDoModel.class, "BitCtrlDoModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		typeParameterExtendedMetaData = createEGenericType(bitCtrlDoModelEClass_T);
		initEAttribute(
						getBitCtrlDoModel_SystemObjekt(),
										typeParameterExtendedMetaData,
										"systemObjekt", "", 0, 1, BitCtrlDoModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				doKompositumEClass,
				DoKompositum.class,
				"DoKompositum", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		typeParameterExtendedMetaData = createEGenericType(doKompositumEClass_T);
		initEReference(
						getDoKompositum_Komponenten(),
										typeParameterExtendedMetaData,
										null,
										"komponenten", null, 0, -1, DoKompositum.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				doKomponenteEClass,
				DoKomponente.class,
				"DoKomponente", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
						getDoKomponente_KomponentenId(),
										ecorePackage.getELong(),
										"komponentenId", "0", 0, 1, DoKomponente.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				zoomStufeEClass, ZoomStufe.class, "ZoomStufe", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
						getZoomStufe_VonLevel(),
										ecorePackage.getEInt(),
										"vonLevel", null, 0, 1, ZoomStufe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getZoomStufe_BisLevel(),
										ecorePackage.getEInt(),
										"bisLevel", null, 0, 1, ZoomStufe.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				doBildEClass, DoBild.class, "DoBild", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
						getDoBild_Bild(),
						theDavbitctrlPackage.getBild(),
						"bild", null, 0, 1, DoBild.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				doTextEClass, DoText.class, "DoText", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEAttribute(
						getDoText_Text(),
										ecorePackage.getEString(),
										"text", "Text", 0, 1, DoText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getDoText_Font(),
						theEclipsePackage.getEFont(),
						null,
						"font", null, 0, 1, DoText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEAttribute(
						getDoText_ZoomVerhaltenFix(),
										ecorePackage.getEBoolean(),
										"ZoomVerhaltenFix", "true", 0, 1, DoText.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		initEClass(
				verbindungslinieEClass,
				Verbindungslinie.class,
				"Verbindungslinie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS); //$NON-NLS-1$
		initEReference(
						getVerbindungslinie_Quelle(),
						this.getDoModel(),
						this.getDoModel_AusgehendeVerbindungen(),
						"quelle", null, 1, 1, Verbindungslinie.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$
		initEReference(
						getVerbindungslinie_Ziel(),
						this.getDoModel(),
						this.getDoModel_EingehendeVerbindungen(),
						"ziel", null, 1, 1, Verbindungslinie.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED); //$NON-NLS-1$

		// Create resource
		createResource("http://de.aldenor.buv.plugin.dobj/1.0");
	}

}
