package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.KilometrierungJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.model.Named;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.model.StoerfallIndikatorContainer;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer;
import de.aldenor.buv.plugin.streckenprofil.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.impl.EclipsePackageImpl;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.SystemobjektePackage;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.impl.SystemobjektePackageImpl;

import java.util.Date;

import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.data.DataPackage;
import org.eclipse.birt.chart.model.layout.LayoutPackage;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.swt.graphics.RGB;

public class StreckenprofilPackageImpl extends EPackageImpl implements StreckenprofilPackage {
	/**
	 * The metadata object for the '{@link StreckenprofilEditorModel StreckenprofilEditorModel}' class.
	 */
	private EClass streckenprofilEditorModelEClass = null;

	/**
	 * The metadata object for the '{@link Named Named}' class.
	 * 
	 * 
	 */
	private EClass namedEClass = null;

	/**
	 * The metadata object for the '{@link Activateable Activateable}' class.
	 * 
	 * 
	 */
	private EClass activateableEClass = null;

	/**
	 * The metadata object for the
	 * '{@link ActivateableContainer ActivateableContainer}' class.
	 * 
	 * 
	 */
	private EClass activateableContainerEClass = null;

	/**
	 * The metadata object for the '{@link StreckenZug StreckenZug}' class.
	 * 
	 * 
	 */
	private EClass streckenZugEClass = null;

	/**
	 * The metadata object for the '{@link StreckenZugEintrag StreckenZugEintrag}' class.
	 * 
	 * 
	 */
	private EClass streckenZugEintragEClass = null;

	/**
	 * The metadata object for the
	 * '{@link StreckenZugEintraegeContainer StreckenZugEintraegeContainer}' interface.
	 * 
	 * 
	 */
	private EClass streckenZugEintraegeContainerEClass = null;

	/**
	 * The metadata object for the
	 * '{@link StreckenEintraegeContainer StreckenEintraegeContainer}' interface.
	 * 
	 * 
	 */
	private EClass streckenEintraegeContainerEClass = null;

	/**
	 * The metadata object for the
	 * '{@link AlternativeStreckenAbschnitteContainer AlternativeStreckenAbschnitteContainer}' interface.
	 * 
	 * 
	 */
	private EClass alternativeStreckenAbschnitteContainerEClass = null;

	/**
	 * The metadata object for the '{@link Strecke Strecke}' class.
	 * 
	 * 
	 */
	private EClass streckeEClass = null;

	/**
	 * The metadata object for the
	 * '{@link SystemObjektContainer SystemObjektContainer}' class.
	 * 
	 * 
	 */
	private EClass systemObjektContainerEClass = null;

	/**
	 * The metadata object for the
	 * '{@link StoerfallIndikatorContainer StoerfallIndikatorContainer}' class.
	 * 
	 * 
	 */
	private EClass stoerfallIndikatorContainerEClass = null;

	/**
	 * The metadata object for the '{@link StreckenEintrag StreckenEintrag}' class.
	 * 
	 * 
	 */
	private EClass streckenEintragEClass = null;

	/**
	 * The metadata object for the '{@link StreckenKnoten StreckenKnoten}' class.
	 * 
	 * 
	 */
	private EClass streckenKnotenEClass = null;

	/**
	 * The metadata object for the '{@link StreckenAbschnitt StreckenAbschnitt}' class.
	 * 
	 * 
	 */
	private EClass streckenAbschnittEClass = null;

	/**
	 * The metadata object for the '{@link AlternativeStreckenAbschnitte AlternativeStreckenAbschnitte}' class.
	 * 
	 * 
	 */
	private EClass alternativeStreckenAbschnitteEClass = null;

	/**
	 * The metadata object for the '{@link RealerStreckenAbschnitt RealerStreckenAbschnitt}' class.
	 * 
	 * 
	 */
	private EClass realerStreckenAbschnittEClass = null;

	/**
	 * The metadata object for the '{@link AeussererStreckenAbschnitt AeussererStreckenAbschnitt}' class.
	 * 
	 * 
	 */
	private EClass aeussererStreckenAbschnittEClass = null;

	/**
	 * The metadata object for the '{@link InnererStreckenAbschnitt InnererStreckenAbschnitt}' class.
	 * 
	 * 
	 */
	private EClass innererStreckenAbschnittEClass = null;

	/**
	 * The metadata object for the '{@link MessQuerschnitt MessQuerschnitt}' class.
	 * 
	 * 
	 */
	private EClass messQuerschnittEClass = null;

	/**
	 * The metadata object for the '{@link StreckenTeilAbschnitt StreckenTeilAbschnitt}' class.
	 * 
	 * 
	 */
	private EClass streckenTeilAbschnittEClass = null;

	/**
	 * The metadata object for the '{@link AnzeigeQuerschnitt AnzeigeQuerschnitt}' class.
	 * 
	 * 
	 */
	private EClass anzeigeQuerschnittEClass = null;

	/**
	 * The metadata object for the '{@link LinienEigenschaften LinienEigenschaften}' class.
	 * 
	 * 
	 */
	private EClass linienEigenschaftenEClass = null;

	/**
	 * The metadata object for the '{@link DiagrammEigenschaften DiagrammEigenschaften}' class.
	 * 
	 * 
	 */
	private EClass diagrammEigenschaftenEClass = null;

	/**
	 * The metadata object for the '{@link AchsenBeschreibung AchsenBeschreibung}' class.
	 * 
	 * 
	 */
	private EClass achsenBeschreibungEClass = null;

	/**
	 * The metadata object for the '{@link KilometrierungJavaNumberFormatSpecifier KilometrierungJavaNumberFormatSpecifier}' class.
	 * 
	 * 
	 */
	private EClass kilometrierungJavaNumberFormatSpecifierEClass = null;

	/**
	 * The metadata object for the '{@link MessquerschnittNameFormatSpecifier MessquerschnittNameFormatSpecifier}' class.
	 * 
	 * 
	 */
	private EClass messquerschnittNameFormatSpecifierEClass = null;

	/**
	 * The metadata object for the '{@link ActivationState ActivationState}' enum.
	 * 
	 * 
	 */
	private EEnum activationStateEEnum = null;

	/**
	 * The metadata object for the '{@link SeriesType SeriesType}' enum.
	 * 
	 * 
	 */
	private EEnum seriesTypeEEnum = null;

	/**
	 * The metadata object for the '{@link LinienDicke LinienDicke}' enum.
	 * 
	 * 
	 */
	private EEnum linienDickeEEnum = null;

	/**
	 * The metadata object for the '{@link TypDatenQuellen TypDatenQuellen}' enum.
	 * 
	 * 
	 */
	private EEnum typDatenQuellenEEnum = null;

	/**
	 * The metadata object for the '{@link TypVerkehrsDaten TypVerkehrsDaten}' enum.
	 * 
	 * 
	 */
	private EEnum typVerkehrsDatenEEnum = null;

	/**
	 * The metadata object for the '{@link TypPrognoseTyp TypPrognoseTyp}' enum.
	 * 
	 * 
	 */
	private EEnum typPrognoseTypEEnum = null;

	/**
	 * The metadata object for the '{@link org.eclipse.swt.graphics.RGB RGB}' data type.
	 * 
	 * 
	 */
	private EDataType rgbEDataType = null;

	/**
	 * The metadata object for the '{@link java.util.Date Date}' data type.
	 * 
	 * 
	 */
	private EDataType dateEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package namespace URI.
	 * <p>Note: the correct way to create the package
	 * is via the static factory method {@link #init init()}, which also performs initialization of the
	 * package, or returns the registered package, if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private StreckenprofilPackageImpl() {
		super("http://www.bitctrl.de/aldenor/buv/streckenprofil/model", StreckenprofilFactory.eINSTANCE);
	}

	/**
	 * <b>true</b> if {@link #init()} has already been called; <b>false</b> otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
	 * dependencies are satisfied by calling this method on all
	 * dependent packages before doing anything else.  This method drives
	 * initialization for interdependent packages directly, in parallel
	 * with this package itself.
	 * <p>The packages are initialized in two steps:
	 * meta-model objects for all of the packages are created before any
	 * are initialized, since one package's meta-model objects may refer to
	 * those of another.
	 * <p>If this method has already been called, the registered package is returned.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static StreckenprofilPackage init() {
		if (isInited) {
			return (StreckenprofilPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
		}

		// Get or create the package
		//
		Object registeredStreckenprofilPackage = EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
		StreckenprofilPackageImpl theStreckenprofilPackage = registeredStreckenprofilPackage instanceof StreckenprofilPackageImpl
																																										? (StreckenprofilPackageImpl)registeredStreckenprofilPackage
																																										: new StreckenprofilPackageImpl();

		isInited = true;

		// Initialize simple dependencies
		//
		AttributePackage.eINSTANCE.eClass();
		ComponentPackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		//
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");
		SystemobjektePackageImpl theSystemobjektePackage = (SystemobjektePackageImpl)(registeredPackage instanceof SystemobjektePackageImpl
																																																								 ? registeredPackage
																																																								 : SystemobjektePackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse");
		EclipsePackageImpl theEclipsePackage = (EclipsePackageImpl)(registeredPackage instanceof EclipsePackageImpl
																																														? registeredPackage
																																														: EclipsePackage.eINSTANCE);

		// Create package meta-data objects
		//
		theStreckenprofilPackage.createPackageContents();
		theSystemobjektePackage.createPackageContents();
		theEclipsePackage.createPackageContents();

		// Initialize created meta-data
		//
		theStreckenprofilPackage.initializePackageContents();
		theSystemobjektePackage.initializePackageContents();
		theEclipsePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		//
		theStreckenprofilPackage.freeze();

		// Update the registry and return the package
		//
		EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/streckenprofil/model", theStreckenprofilPackage);
		return theStreckenprofilPackage;
	}

	/**
	 * Returns the meta object for class '{@link StreckenprofilEditorModel StreckenprofilEditorModel}'.
	 * @see StreckenprofilEditorModel
	 */
	@Override
	public EClass getStreckenprofilEditorModel() {
		return streckenprofilEditorModelEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link StreckenprofilEditorModel#getStreckenZug <em>StreckenZug</em>}'.
	 * @see StreckenprofilEditorModel#getStreckenZug()
	 */
	@Override
	public EReference getStreckenprofilEditorModel_StreckenZug() {
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link StreckenprofilEditorModel#getWegeCalculator <em>WegeCalculator</em>}'.
	 * @see StreckenprofilEditorModel#getWegeCalculator()
	 * @see #getStreckenprofilEditorModel()
	 * @generated
	 */
	@Override
	public EAttribute getStreckenprofilEditorModel_WegeCalculator() {
		return (EAttribute)streckenprofilEditorModelEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link StreckenprofilEditorModel#getLineProperties <em>LineProperties</em>}'.
	 * @see StreckenprofilEditorModel#getLineProperties()
	 * @see #getStreckenprofilEditorModel()
	 * @generated
	 */
	@Override
	public EReference getStreckenprofilEditorModel_LineProperties() {
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link StreckenprofilEditorModel#getChartProperties <em>ChartProperties</em>}'.
	 * @see StreckenprofilEditorModel#getChartProperties()
	 * @see #getStreckenprofilEditorModel()
	 * @generated
	 */
	@Override
	public EReference getStreckenprofilEditorModel_ChartProperties() {
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link Named Named}'.
	 * @see Named
	 */
	@Override
	public EClass getNamed() {
		return namedEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link Named#getName <em>Name</em>}'.
	 * @see Named#getName()
	 * @see #getNamed()
	 * @generated
	 */
	@Override
	public EAttribute getNamed_Name() {
		return (EAttribute)namedEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link Activateable Activateable}'.
	 * @see Activateable
	 */
	@Override
	public EClass getActivateable() {
		return activateableEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link Activateable#getState <em>State</em>}'.
	 * @see Activateable#getState()
	 * @see #getActivateable()
	 */
	@Override
	public EAttribute getActivateable_State() {
		return (EAttribute)activateableEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link Activateable#getInternalState <em>InternalState</em>}'.
	 * @see Activateable#getInternalState()
	 * @see #getActivateable()
	 * @generated
	 */
	@Override
	public EAttribute getActivateable_InternalState() {
		return (EAttribute)activateableEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the container reference '{@link Activateable#getActivateableContainer <em>ActivateableContainer</em>}'.
	 * @see Activateable#getActivateableContainer()
	 * @see #getActivateable()
	 * @generated
	 */
	@Override
	public EReference getActivateable_ActivateableContainer() {
		return (EReference)activateableEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for class '{@link ActivateableContainer ActivateableContainer}'.
	 * @see ActivateableContainer
	 */
	@Override
	public EClass getActivateableContainer() {
		return activateableContainerEClass;
	}

	/**
	 * Returns the meta object for the containment reference '{@link ActivateableContainer#getActivateables <em>Activateables</em>}'.
	 * @see ActivateableContainer#getActivateables()
	 * @see #getActivateableContainer()
	 */
	@Override
	public EReference getActivateableContainer_Activateables() {
		return (EReference)activateableContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link StreckenZug StreckenZug}'.
	 * @see StreckenZug
	 */
	@Override
	public EClass getStreckenZug() {
		return streckenZugEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link StreckenZug#getStreckenzugName <em>StreckenzugName</em>}'.
	 * @see StreckenZug#getStreckenzugName()
	 * @see #getStreckenZug()
	 * @generated
	 */
	@Override
	public EAttribute getStreckenZug_StreckenzugName() {
		return (EAttribute)streckenZugEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link StreckenZugEintrag StreckenZugEintrag}'.
	 * @see StreckenZugEintrag
	 */
	@Override
	public EClass getStreckenZugEintrag() {
		return streckenZugEintragEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link StreckenZugEintrag#getWegBisher <em>WegBisher</em>}'.
	 * @see StreckenZugEintrag#getWegBisher()
	 * @see #getStreckenZugEintrag()
	 * @generated
	 */
	@Override
	public EAttribute getStreckenZugEintrag_WegBisher() {
		return (EAttribute)streckenZugEintragEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link StreckenZugEintrag#getLaenge <em>Laenge</em>}'.
	 * @see StreckenZugEintrag#getLaenge()
	 * @see #getStreckenZugEintrag()
	 * @generated
	 */
	@Override
	public EAttribute getStreckenZugEintrag_Laenge() {
		return (EAttribute)streckenZugEintragEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link StreckenZugEintraegeContainer StreckenZugEintraegeContainer}'.
	 * @see StreckenZugEintraegeContainer
	 */
	@Override
	public EClass getStreckenZugEintraegeContainer() {
		return streckenZugEintraegeContainerEClass;
	}

	/**
	 * Returns the meta object for class '{@link StreckenEintraegeContainer StreckenEintraegeContainer}'.
	 * @see StreckenEintraegeContainer
	 */
	@Override
	public EClass getStreckenEintraegeContainer() {
		return streckenEintraegeContainerEClass;
	}

	/**
	 * Returns the meta object for class '{@link AlternativeStreckenAbschnitteContainer AlternativeStreckenAbschnitteContainer}'.
	 * @see AlternativeStreckenAbschnitteContainer
	 */
	@Override
	public EClass getAlternativeStreckenAbschnitteContainer() {
		return alternativeStreckenAbschnitteContainerEClass;
	}

	/**
	 * Returns the meta object for the reference '<em>InternalAktiverStreckenAbschnitt</em>'.
	 * @see #getAlternativeStreckenAbschnitteContainer()
	 * @generated
	 */
	@Override
	public EReference getAlternativeStreckenAbschnitteContainer_InternalAktiverStreckenAbschnitt() {
		return (EReference)alternativeStreckenAbschnitteContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link AlternativeStreckenAbschnitteContainer#getAktiverStreckenAbschnitt <em>AktiverStreckenAbschnitt</em>}'.
	 * @see AlternativeStreckenAbschnitteContainer#getAktiverStreckenAbschnitt()
	 * @see #getAlternativeStreckenAbschnitteContainer()
	 * @generated
	 */
	@Override
	public EAttribute getAlternativeStreckenAbschnitteContainer_AktiverStreckenAbschnitt() {
		return (EAttribute)alternativeStreckenAbschnitteContainerEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link Strecke Strecke}'.
	 * @see Strecke
	 */
	@Override
	public EClass getStrecke() {
		return streckeEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link Strecke#getRichtung <em>Richtung</em>}'.
	 * @see Strecke#getRichtung()
	 * @see #getStrecke()
	 * @generated
	 */
	@Override
	public EAttribute getStrecke_Richtung() {
		return (EAttribute)streckeEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link SystemObjektContainer SystemObjektContainer}'.
	 * @see SystemObjektContainer
	 */
	@Override
	public EClass getSystemObjektContainer() {
		return systemObjektContainerEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link SystemObjektContainer#getModellObjekt <em>ModellObjekt</em>}'.
	 * @see SystemObjektContainer#getModellObjekt()
	 * @see #getSystemObjektContainer()
	 * @generated
	 */
	@Override
	public EAttribute getSystemObjektContainer_ModellObjekt() {
		return (EAttribute)systemObjektContainerEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for class '{@link StoerfallIndikatorContainer StoerfallIndikatorContainer}'.
	 * @see StoerfallIndikatorContainer
	 */
	@Override
	public EClass getStoerfallIndikatorContainer() {
		return stoerfallIndikatorContainerEClass;
	}

	/**
	 * Returns the meta object for class '{@link StreckenEintrag StreckenEintrag}'.
	 * @see StreckenEintrag
	 */
	@Override
	public EClass getStreckenEintrag() {
		return streckenEintragEClass;
	}

	/**
	 * Returns the meta object for class '{@link StreckenKnoten StreckenKnoten}'.
	 * @see StreckenKnoten
	 */
	@Override
	public EClass getStreckenKnoten() {
		return streckenKnotenEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link StreckenKnoten#getVonStrecke <em>VonStrecke</em>}'.
	 * @see StreckenKnoten#getVonStrecke()
	 * @see #getStreckenKnoten()
	 * @generated
	 */
	@Override
	public EReference getStreckenKnoten_VonStrecke() {
		return (EReference)streckenKnotenEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link StreckenKnoten#getNachStrecke <em>NachStrecke</em>}'.
	 * @see StreckenKnoten#getNachStrecke()
	 * @see #getStreckenKnoten()
	 * @generated
	 */
	@Override
	public EReference getStreckenKnoten_NachStrecke() {
		return (EReference)streckenKnotenEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for class '{@link StreckenAbschnitt StreckenAbschnitt}'.
	 * @see StreckenAbschnitt
	 */
	@Override
	public EClass getStreckenAbschnitt() {
		return streckenAbschnittEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link StreckenAbschnitt#getNachKnoten <em>NachKnoten</em>}'.
	 * @see StreckenAbschnitt#getNachKnoten()
	 * @see #getStreckenAbschnitt()
	 * @generated
	 */
	@Override
	public EReference getStreckenAbschnitt_NachKnoten() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the reference '{@link StreckenAbschnitt#getVonKnoten <em>VonKnoten</em>}'.
	 * @see StreckenAbschnitt#getVonKnoten()
	 * @see #getStreckenAbschnitt()
	 * @generated
	 */
	@Override
	public EReference getStreckenAbschnitt_VonKnoten() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link StreckenAbschnitt#getStreckenTeilAbschnitt <em>StreckenTeilAbschnitt</em>}'.
	 * @see StreckenAbschnitt#getStreckenTeilAbschnitt()
	 * @see #getStreckenAbschnitt()
	 * @generated
	 */
	@Override
	public EReference getStreckenAbschnitt_StreckenTeilAbschnitt() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference list '{@link StreckenAbschnitt#getAnzeigeQuerschnitt <em>AnzeigeQuerschnitt</em>}'.
	 * @see StreckenAbschnitt#getAnzeigeQuerschnitt()
	 * @see #getStreckenAbschnitt()
	 * @generated
	 */
	@Override
	public EReference getStreckenAbschnitt_AnzeigeQuerschnitt() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for class '{@link AlternativeStreckenAbschnitte AlternativeStreckenAbschnitte}'.
	 * @see AlternativeStreckenAbschnitte
	 */
	@Override
	public EClass getAlternativeStreckenAbschnitte() {
		return alternativeStreckenAbschnitteEClass;
	}

	/**
	 * Returns the meta object for class '{@link RealerStreckenAbschnitt RealerStreckenAbschnitt}'.
	 * @see RealerStreckenAbschnitt
	 */
	@Override
	public EClass getRealerStreckenAbschnitt() {
		return realerStreckenAbschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link AeussererStreckenAbschnitt AeussererStreckenAbschnitt}'.
	 * @see AeussererStreckenAbschnitt
	 */
	@Override
	public EClass getAeussererStreckenAbschnitt() {
		return aeussererStreckenAbschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link InnererStreckenAbschnitt InnererStreckenAbschnitt}'.
	 * @see InnererStreckenAbschnitt
	 */
	@Override
	public EClass getInnererStreckenAbschnitt() {
		return innererStreckenAbschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link MessQuerschnitt MessQuerschnitt}'.
	 * @see MessQuerschnitt
	 */
	@Override
	public EClass getMessQuerschnitt() {
		return messQuerschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link StreckenTeilAbschnitt StreckenTeilAbschnitt}'.
	 * @see StreckenTeilAbschnitt
	 */
	@Override
	public EClass getStreckenTeilAbschnitt() {
		return streckenTeilAbschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link AnzeigeQuerschnitt AnzeigeQuerschnitt}'.
	 * @see AnzeigeQuerschnitt
	 */
	@Override
	public EClass getAnzeigeQuerschnitt() {
		return anzeigeQuerschnittEClass;
	}

	/**
	 * Returns the meta object for class '{@link LinienEigenschaften LinienEigenschaften}'.
	 * @see LinienEigenschaften
	 */
	@Override
	public EClass getLinienEigenschaften() {
		return linienEigenschaftenEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getLineStyle <em>LineStyle</em>}'.
	 * @see LinienEigenschaften#getLineStyle()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_LineStyle() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getLineThickness <em>LineThickness</em>}'.
	 * @see LinienEigenschaften#getLineThickness()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_LineThickness() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getTypDatenQuelle <em>TypDatenQuelle</em>}'.
	 * @see LinienEigenschaften#getTypDatenQuelle()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_TypDatenQuelle() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getTypVerkehrsDaten <em>TypVerkehrsDaten</em>}'.
	 * @see LinienEigenschaften#getTypVerkehrsDaten()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_TypVerkehrsDaten() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getSeriesType <em>SeriesType</em>}'.
	 * @see LinienEigenschaften#getSeriesType()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_SeriesType() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getRgb <em>Rgb</em>}'.
	 * @see LinienEigenschaften#getRgb()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_Rgb() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getVisible <em>Visible</em>}'.
	 * @see LinienEigenschaften#getVisible()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_Visible() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getKnotenArt <em>KnotenArt</em>}'.
	 * @see LinienEigenschaften#getKnotenArt()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_KnotenArt() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link LinienEigenschaften#getKnotenFarbe <em>KnotenFarbe</em>}'.
	 * @see LinienEigenschaften#getKnotenFarbe()
	 * @see #getLinienEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getLinienEigenschaften_KnotenFarbe() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for class '{@link DiagrammEigenschaften DiagrammEigenschaften}'.
	 * @see DiagrammEigenschaften
	 * 
	 */
	@Override
	public EClass getDiagrammEigenschaften() {
		return diagrammEigenschaftenEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#getTypPrognoseTyp <em>TypPrognoseTyp</em>}'.
	 * @see DiagrammEigenschaften#getTypPrognoseTyp()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_TypPrognoseTyp() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getXAxisType <em>XAxisType</em>}'.
	 * @see DiagrammEigenschaften#getXAxisType()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_XAxisType() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisTypAnzahl <em>YAxisTypAnzahl</em>}'.
	 * @see DiagrammEigenschaften#getYAxisTypAnzahl()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisTypAnzahl() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisTypeGeschwindigkeit <em>YAxisTypeGeschwindigkeit</em>}'.
	 * @see DiagrammEigenschaften#getYAxisTypeGeschwindigkeit()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisTypeGeschwindigkeit() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisBemessungsverkehrsstaerke <em>YAxisBemessungsverkehrsstaerke</em>}'.
	 * @see DiagrammEigenschaften#getYAxisBemessungsverkehrsstaerke()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisBemessungsverkehrsstaerke() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisBemessungsverkehrsdichte <em>YAxisBemessungsverkehrsdichte</em>}'.
	 * @see DiagrammEigenschaften#getYAxisBemessungsverkehrsdichte()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisBemessungsverkehrsdichte() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisFahrezeugdichte <em>YAxisFahrezeugdichte</em>}'.
	 * @see DiagrammEigenschaften#getYAxisFahrezeugdichte()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisFahrezeugdichte() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for the containment reference '{@link DiagrammEigenschaften#getYAxisLKWAnteil <em>YAxisLKWAnteil</em>}'.
	 * @see DiagrammEigenschaften#getYAxisLKWAnteil()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EReference getDiagrammEigenschaften_YAxisLKWAnteil() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#isGeschwindigkeitsLimitLinie <em>GeschwindigkeitsLimitLinie</em>}'.
	 * @see DiagrammEigenschaften#isGeschwindigkeitsLimitLinie()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_GeschwindigkeitsLimitLinie() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#isGeschwindigkeitsLimitIcons <em>GeschwindigkeitsLimitIcons</em>}'.
	 * @see DiagrammEigenschaften#isGeschwindigkeitsLimitIcons()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_GeschwindigkeitsLimitIcons() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#isAnzeigeQuerschnitteIcons <em>AnzeigeQuerschnitteIcons</em>}'.
	 * @see DiagrammEigenschaften#isAnzeigeQuerschnitteIcons()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_AnzeigeQuerschnitteIcons() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(10);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#getHistorieStartZeitpunkt <em>HistorieStartZeitpunkt</em>}'.
	 * @see DiagrammEigenschaften#getHistorieStartZeitpunkt()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_HistorieStartZeitpunkt() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(11);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#getHistorieEndZeitpunkt <em>HistorieEndZeitpunkt</em>}'.
	 * @see DiagrammEigenschaften#getHistorieEndZeitpunkt()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_HistorieEndZeitpunkt() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(12);
	}

	/**
	 * Returns the meta object for the attribute '{@link DiagrammEigenschaften#getSkalierungXAchse <em>SkalierungXAchse</em>}'.
	 * @see DiagrammEigenschaften#getSkalierungXAchse()
	 * @see #getDiagrammEigenschaften()
	 * @generated
	 */
	@Override
	public EAttribute getDiagrammEigenschaften_SkalierungXAchse() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(13);
	}

	/**
	 * Returns the meta object for class '{@link AchsenBeschreibung AchsenBeschreibung}'.
	 * @see AchsenBeschreibung
	 * 
	 */
	@Override
	public EClass getAchsenBeschreibung() {
		return achsenBeschreibungEClass;
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getAchsenTyp <em>AchsenTyp</em>}'.
	 * @see AchsenBeschreibung#getAchsenTyp()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_AchsenTyp() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getMinimum <em>Minimum</em>}'.
	 * @see AchsenBeschreibung#getMinimum()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_Minimum() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getMaximum <em>Maximum</em>}'.
	 * @see AchsenBeschreibung#getMaximum()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_Maximum() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getAutomatischerWerteBereich <em>AutomatischerWerteBereich</em>}'.
	 * @see AchsenBeschreibung#getAutomatischerWerteBereich()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_AutomatischerWerteBereich() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getAchsenposition <em>Achsenposition</em>}'.
	 * @see AchsenBeschreibung#getAchsenposition()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_Achsenposition() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#isHilfslinien <em>Hilfslinien</em>}'.
	 * @see AchsenBeschreibung#isHilfslinien()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_Hilfslinien() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * Returns the meta object for the attribute '{@link AchsenBeschreibung#getSchritte <em>Schritte</em>}'.
	 * @see AchsenBeschreibung#getSchritte()
	 * @see #getAchsenBeschreibung()
	 * @generated
	 */
	@Override
	public EAttribute getAchsenBeschreibung_Schritte() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * Returns the meta object for class '{@link KilometrierungJavaNumberFormatSpecifier KilometrierungJavaNumberFormatSpecifier}'.
	 * @see KilometrierungJavaNumberFormatSpecifier
	 */
	@Override
	public EClass getKilometrierungJavaNumberFormatSpecifier() {
		return kilometrierungJavaNumberFormatSpecifierEClass;
	}

	/**
	 * Returns the meta object for class '{@link MessquerschnittNameFormatSpecifier MessquerschnittNameFormatSpecifier}'.
	 * @see MessquerschnittNameFormatSpecifier
	 */
	@Override
	public EClass getMessquerschnittNameFormatSpecifier() {
		return messquerschnittNameFormatSpecifierEClass;
	}

	/**
	 * Returns the meta object for the reference '{@link MessquerschnittNameFormatSpecifier#getStreckenprofil <em>Streckenprofil</em>}'.
	 * @see MessquerschnittNameFormatSpecifier#getStreckenprofil()
	 * @see #getMessquerschnittNameFormatSpecifier()
	 * @generated
	 */
	@Override
	public EReference getMessquerschnittNameFormatSpecifier_Streckenprofil() {
		return (EReference)messquerschnittNameFormatSpecifierEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * Returns the meta object for enum '{@link ActivationState ActivationState}'.
	 * @see ActivationState
	 */
	@Override
	public EEnum getActivationState() {
		return activationStateEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link SeriesType SeriesType}'.
	 * @see SeriesType
	 * @generated
	 */
	@Override
	public EEnum getSeriesType() {
		return seriesTypeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link LinienDicke LinienDicke}'.
	 * @see LinienDicke
	 * @generated
	 */
	@Override
	public EEnum getLinienDicke() {
		return linienDickeEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link TypDatenQuellen TypDatenQuellen}'.
	 * @see TypDatenQuellen
	 */
	@Override
	public EEnum getTypDatenQuellen() {
		return typDatenQuellenEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link TypVerkehrsDaten TypVerkehrsDaten}'.
	 * @see TypVerkehrsDaten
	 */
	@Override
	public EEnum getTypVerkehrsDaten() {
		return typVerkehrsDatenEEnum;
	}

	/**
	 * Returns the meta object for enum '{@link TypPrognoseTyp TypPrognoseTyp}'.
	 * @see TypPrognoseTyp
	 */
	@Override
	public EEnum getTypPrognoseTyp() {
		return typPrognoseTypEEnum;
	}

	/**
	 * Returns the meta object for data type '{@link org.eclipse.swt.graphics.RGB RGB}'.
	 * @see org.eclipse.swt.graphics.RGB
	 * @model javaClass="org.eclipse.swt.graphics.RGB"
	 */
	@Override
	public EDataType getRGB() {
		return rgbEDataType;
	}

	/**
	 * Returns the meta object for data type '{@link java.util.Date Date}'.
	 * @see java.util.Date
	 * @model javaClass="java.util.Date"
	 */
	@Override
	public EDataType getDate() {
		return dateEDataType;
	}

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public StreckenprofilFactory getStreckenprofilFactory() {
		return (StreckenprofilFactory)getEFactoryInstance();
	}

	/**
	 * <b>true</b> if this package have been created; <b>false</b>
	 * otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void createPackageContents() {
		if (isCreated) {
			return;
		}
		isCreated = true;

		// Create classes and their features
		//
		streckenprofilEditorModelEClass = this.createEClass(0);
		this.createEReference(streckenprofilEditorModelEClass, 0);
		this.createEReference(streckenprofilEditorModelEClass, 1);
		this.createEReference(streckenprofilEditorModelEClass, 2);
		this.createEAttribute(streckenprofilEditorModelEClass, 3);

		namedEClass = this.createEClass(1);
		this.createEAttribute(namedEClass, 0);

		activateableEClass = this.createEClass(2);
		this.createEAttribute(activateableEClass, 1);
		this.createEAttribute(activateableEClass, 2);
		this.createEReference(activateableEClass, 3);

		activateableContainerEClass = this.createEClass(3);
		this.createEReference(activateableContainerEClass, 4);

		streckenZugEClass = this.createEClass(4);
		this.createEAttribute(streckenZugEClass, 8);

		streckenZugEintragEClass = this.createEClass(5);
		this.createEAttribute(streckenZugEintragEClass, 4);
		this.createEAttribute(streckenZugEintragEClass, 5);

		streckenZugEintraegeContainerEClass = this.createEClass(6);

		streckenEintraegeContainerEClass = this.createEClass(7);

		alternativeStreckenAbschnitteContainerEClass = this.createEClass(8);
		this.createEReference(alternativeStreckenAbschnitteContainerEClass, 7);
		this.createEAttribute(alternativeStreckenAbschnitteContainerEClass, 8);

		streckeEClass = this.createEClass(9);
		this.createEAttribute(streckeEClass, 8);

		systemObjektContainerEClass = this.createEClass(10);
		this.createEAttribute(systemObjektContainerEClass, 1);

		stoerfallIndikatorContainerEClass = this.createEClass(11);

		streckenEintragEClass = this.createEClass(12);

		streckenKnotenEClass = this.createEClass(13);
		this.createEReference(streckenKnotenEClass, 10);
		this.createEReference(streckenKnotenEClass, 11);

		streckenAbschnittEClass = this.createEClass(14);
		this.createEReference(streckenAbschnittEClass, 6);
		this.createEReference(streckenAbschnittEClass, 7);
		this.createEReference(streckenAbschnittEClass, 8);
		this.createEReference(streckenAbschnittEClass, 9);

		alternativeStreckenAbschnitteEClass = this.createEClass(15);

		realerStreckenAbschnittEClass = this.createEClass(16);

		aeussererStreckenAbschnittEClass = this.createEClass(17);

		innererStreckenAbschnittEClass = this.createEClass(18);

		messQuerschnittEClass = this.createEClass(19);

		streckenTeilAbschnittEClass = this.createEClass(20);

		anzeigeQuerschnittEClass = this.createEClass(21);

		linienEigenschaftenEClass = this.createEClass(22);
		this.createEAttribute(linienEigenschaftenEClass, 0);
		this.createEAttribute(linienEigenschaftenEClass, 1);
		this.createEAttribute(linienEigenschaftenEClass, 2);
		this.createEAttribute(linienEigenschaftenEClass, 3);
		this.createEAttribute(linienEigenschaftenEClass, 4);
		this.createEAttribute(linienEigenschaftenEClass, 5);
		this.createEAttribute(linienEigenschaftenEClass, 6);
		this.createEAttribute(linienEigenschaftenEClass, 7);
		this.createEAttribute(linienEigenschaftenEClass, 8);

		diagrammEigenschaftenEClass = this.createEClass(23);
		this.createEAttribute(diagrammEigenschaftenEClass, 0);
		this.createEReference(diagrammEigenschaftenEClass, 1);
		this.createEReference(diagrammEigenschaftenEClass, 2);
		this.createEReference(diagrammEigenschaftenEClass, 3);
		this.createEReference(diagrammEigenschaftenEClass, 4);
		this.createEReference(diagrammEigenschaftenEClass, 5);
		this.createEReference(diagrammEigenschaftenEClass, 6);
		this.createEReference(diagrammEigenschaftenEClass, 7);
		this.createEAttribute(diagrammEigenschaftenEClass, 8);
		this.createEAttribute(diagrammEigenschaftenEClass, 9);
		this.createEAttribute(diagrammEigenschaftenEClass, 10);
		this.createEAttribute(diagrammEigenschaftenEClass, 11);
		this.createEAttribute(diagrammEigenschaftenEClass, 12);
		this.createEAttribute(diagrammEigenschaftenEClass, 13);

		achsenBeschreibungEClass = this.createEClass(24);
		this.createEAttribute(achsenBeschreibungEClass, 0);
		this.createEAttribute(achsenBeschreibungEClass, 1);
		this.createEAttribute(achsenBeschreibungEClass, 2);
		this.createEAttribute(achsenBeschreibungEClass, 3);
		this.createEAttribute(achsenBeschreibungEClass, 4);
		this.createEAttribute(achsenBeschreibungEClass, 5);
		this.createEAttribute(achsenBeschreibungEClass, 6);

		kilometrierungJavaNumberFormatSpecifierEClass = this.createEClass(25);

		messquerschnittNameFormatSpecifierEClass = this.createEClass(26);
		this.createEReference(messquerschnittNameFormatSpecifierEClass, 2);

		// Create enums
		//
		activationStateEEnum = this.createEEnum(27);
		seriesTypeEEnum = this.createEEnum(28);
		linienDickeEEnum = this.createEEnum(29);
		typDatenQuellenEEnum = this.createEEnum(30);
		typVerkehrsDatenEEnum = this.createEEnum(31);
		typPrognoseTypEEnum = this.createEEnum(32);

		// Create data types
		//
		rgbEDataType = this.createEDataType(33);
		dateEDataType = this.createEDataType(34);
	}

	/**
	 * <b>true</b> if the package package have been initialized; <b>false</b>
	 * otherwise.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void initializePackageContents() {
		if (isInitialized) {
			return;
		}
		isInitialized = true;

		// Initialize package
		//
		this.setName("streckenprofil");
		this.setNsPrefix("de.aldenor.buv.plugin.streckenprofil");
		this.setNsURI("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");

		// Obtain other dependent packages
		//
		SystemobjektePackage theSystemobjektePackage = (SystemobjektePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");
		EclipsePackage theEclipsePackage = (EclipsePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse");
		AttributePackage theAttributePackage = (AttributePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.birt.eclipse.org/ChartModelAttribute");

		// Add subpackages
		//
		this.getESubpackages().add(theSystemobjektePackage);
		this.getESubpackages().add(theEclipsePackage);

		// Create type parameters
		//
		final ETypeParameter activateableContainerEClass_T = this.addETypeParameter(activateableContainerEClass, "T");
		final ETypeParameter streckenZugEintraegeContainerEClass_T = this.addETypeParameter(streckenZugEintraegeContainerEClass, "T");
		final ETypeParameter streckenEintraegeContainerEClass_T = this.addETypeParameter(streckenEintraegeContainerEClass, "T");
		final ETypeParameter alternativeStreckenAbschnitteContainerEClass_T = this.addETypeParameter(alternativeStreckenAbschnitteContainerEClass, "T");
		final ETypeParameter systemObjektContainerEClass_T = this.addETypeParameter(systemObjektContainerEClass, "T");
		final ETypeParameter stoerfallIndikatorContainerEClass_T = this.addETypeParameter(stoerfallIndikatorContainerEClass, "T");
		final ETypeParameter realerStreckenAbschnittEClass_T = this.addETypeParameter(realerStreckenAbschnittEClass, "T");

		// Set bounds for type parameters
		EGenericType g1;
		g1 = this.createEGenericType(this.getActivateable());
		activateableContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		streckenZugEintraegeContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(this.getStreckenEintrag());
		streckenEintraegeContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		EGenericType g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		EGenericType g3 = this.createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		g2.setEUpperBound(g3);
		alternativeStreckenAbschnitteContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(theSystemobjektePackage.getDaVSystemObjekt());
		systemObjektContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(theSystemobjektePackage.getDaVStoerfallIndikator());
		stoerfallIndikatorContainerEClass_T.getEBounds().add(g1);
		g1 = this.createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		realerStreckenAbschnittEClass_T.getEBounds().add(g1);

		// Add supertypes to classes
		//
		streckenprofilEditorModelEClass.getESuperTypes().add(ecorePackage.getEObject());
		namedEClass.getESuperTypes().add(ecorePackage.getEObject());
		activateableEClass.getESuperTypes().add(this.getNamed());
		activateableContainerEClass.getESuperTypes().add(this.getActivateable());
		g1 = this.createEGenericType(this.getStreckenZugEintraegeContainer());
		g2 = this.createEGenericType(this.getStrecke());
		g1.getETypeArguments().add(g2);
		streckenZugEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(theEclipsePackage.getComparable());
		g2 = this.createEGenericType(this.getActivateable());
		g1.getETypeArguments().add(g2);
		streckenZugEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getSystemObjektContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVGesamtStrasse());
		g1.getETypeArguments().add(g2);
		streckenZugEClass.getEGenericSuperTypes().add(g1);
		streckenZugEintragEClass.getESuperTypes().add(this.getActivateable());
		g1 = this.createEGenericType(this.getActivateableContainer());
		g2 = this.createEGenericType(streckenZugEintraegeContainerEClass_T);
		g1.getETypeArguments().add(g2);
		streckenZugEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		streckenZugEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintraegeContainer());
		g2 = this.createEGenericType(streckenEintraegeContainerEClass_T);
		g1.getETypeArguments().add(g2);
		streckenEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenEintraegeContainer());
		g2 = this.createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		g1.getETypeArguments().add(g2);
		alternativeStreckenAbschnitteContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenEintrag());
		alternativeStreckenAbschnitteContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getSystemObjektContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVStrasse());
		g1.getETypeArguments().add(g2);
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenEintraegeContainer());
		g2 = this.createEGenericType(this.getStreckenEintrag());
		g1.getETypeArguments().add(g2);
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(theEclipsePackage.getComparable());
		g2 = this.createEGenericType(this.getStrecke());
		g1.getETypeArguments().add(g2);
		streckeEClass.getEGenericSuperTypes().add(g1);
		systemObjektContainerEClass.getESuperTypes().add(this.getNamed());
		g1 = this.createEGenericType(this.getSystemObjektContainer());
		g2 = this.createEGenericType(stoerfallIndikatorContainerEClass_T);
		g1.getETypeArguments().add(g2);
		stoerfallIndikatorContainerEClass.getEGenericSuperTypes().add(g1);
		streckenEintragEClass.getESuperTypes().add(this.getStreckenZugEintrag());
		g1 = this.createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVStrassenKnoten());
		g1.getETypeArguments().add(g2);
		streckenKnotenEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getAlternativeStreckenAbschnitteContainer());
		g2 = this.createEGenericType(this.getInnererStreckenAbschnitt());
		g1.getETypeArguments().add(g2);
		streckenKnotenEClass.getEGenericSuperTypes().add(g1);
		streckenAbschnittEClass.getESuperTypes().add(this.getStreckenEintrag());
		g1 = this.createEGenericType(this.getAlternativeStreckenAbschnitteContainer());
		g2 = this.createEGenericType(this.getAeussererStreckenAbschnitt());
		g1.getETypeArguments().add(g2);
		alternativeStreckenAbschnitteEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenAbschnitt());
		alternativeStreckenAbschnitteEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = this.createEGenericType(realerStreckenAbschnittEClass_T);
		g1.getETypeArguments().add(g2);
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenAbschnitt());
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getActivateableContainer());
		g2 = this.createEGenericType(this.getMessQuerschnitt());
		g1.getETypeArguments().add(g2);
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVAeusseresStrassenSegment());
		g1.getETypeArguments().add(g2);
		aeussererStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVInneresStrassenSegment());
		g1.getETypeArguments().add(g2);
		innererStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVMessQuerschnittAllgemein());
		g1.getETypeArguments().add(g2);
		messQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		messQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		streckenTeilAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getSystemObjektContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDavStrassenTeilSegment());
		g1.getETypeArguments().add(g2);
		streckenTeilAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getSystemObjektContainer());
		g2 = this.createEGenericType(theSystemobjektePackage.getDaVAnzeigeQuerschnitt());
		g1.getETypeArguments().add(g2);
		anzeigeQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = this.createEGenericType(this.getStreckenZugEintrag());
		anzeigeQuerschnittEClass.getEGenericSuperTypes().add(g1);
		kilometrierungJavaNumberFormatSpecifierEClass.getESuperTypes().add(theAttributePackage.getJavaNumberFormatSpecifier());
		messquerschnittNameFormatSpecifierEClass.getESuperTypes().add(theAttributePackage.getJavaNumberFormatSpecifier());

		// Initialize classes and features; add operations and parameters
		//
		initEClass(streckenprofilEditorModelEClass, StreckenprofilEditorModel.class, "StreckenprofilEditorModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStreckenprofilEditorModel_StreckenZug(), this.getStreckenZug(), null, "streckenZug", null, 0, 1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenprofilEditorModel_LineProperties(), this.getLinienEigenschaften(), null, "lineProperties", null, 0, -1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenprofilEditorModel_ChartProperties(), this.getDiagrammEigenschaften(), null, "chartProperties", null, 0, 1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenprofilEditorModel_WegeCalculator(), theEclipsePackage.getJob(), "wegeCalculator", null, 1, 1, StreckenprofilEditorModel.class, IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedEClass, Named.class, "Named", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getNamed_Name(), ecorePackage.getEString(), "name", null, 1, 1, Named.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE,
									 IS_DERIVED, IS_ORDERED);

		initEClass(activateableEClass, Activateable.class, "Activateable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivateable_State(), this.getActivationState(), "state", "Inactive", 1, 1, Activateable.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
									 !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getActivateable_InternalState(), this.getActivationState(), "internalState", "Inactive", 1, 1, Activateable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = this.createEGenericType(this.getActivateableContainer());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		initEReference(getActivateable_ActivateableContainer(), g1, this.getActivateableContainer_Activateables(), "activateableContainer", null, 0, 1, Activateable.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activateableContainerEClass, ActivateableContainer.class, "ActivateableContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = this.createEGenericType(activateableContainerEClass_T);
		initEReference(getActivateableContainer_Activateables(), g1, this.getActivateable_ActivateableContainer(), "activateables", null, 0, -1, ActivateableContainer.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(streckenZugEClass, StreckenZug.class, "StreckenZug", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStreckenZug_StreckenzugName(), ecorePackage.getEString(), "streckenzugName", null, 0, 1, StreckenZug.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(streckenZugEClass, this.getStrecke(), "getStrecken", 1, -1, IS_UNIQUE, IS_ORDERED);
		addEOperation(streckenZugEClass, ecorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		EOperation op = addEOperation(streckenZugEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "neuerName", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenZugEClass, ecorePackage.getEInt(), "compareTo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getActivateable(), "o", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenZugEintragEClass, StreckenZugEintrag.class, "StreckenZugEintrag", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStreckenZugEintrag_WegBisher(), ecorePackage.getEDouble(), "wegBisher", null, 0, 1, StreckenZugEintrag.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getStreckenZugEintrag_Laenge(), ecorePackage.getEDoubleObject(), "laenge", null, 0, 1, StreckenZugEintrag.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		addEOperation(streckenZugEintragEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(streckenZugEintragEClass, this.getActivationState(), "getState", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenZugEintragEClass, null, "setState", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getActivationState(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenZugEintraegeContainerEClass, StreckenZugEintraegeContainer.class, "StreckenZugEintraegeContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(streckenZugEintraegeContainerEClass, null, "getStreckenZugEintraege", 2, -1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(streckenZugEintraegeContainerEClass_T);
		initEOperation(op, g1);

		initEClass(streckenEintraegeContainerEClass, StreckenEintraegeContainer.class, "StreckenEintraegeContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(streckenEintraegeContainerEClass, null, "getStreckenEintraege", 2, -1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(streckenEintraegeContainerEClass_T);
		initEOperation(op, g1);

		initEClass(alternativeStreckenAbschnitteContainerEClass, AlternativeStreckenAbschnitteContainer.class, "AlternativeStreckenAbschnitteContainer", IS_ABSTRACT, IS_INTERFACE,
									 IS_GENERATED_INSTANCE_CLASS);
		g1 = this.createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		initEReference(getAlternativeStreckenAbschnitteContainer_InternalAktiverStreckenAbschnitt(), g1, null, "internalAktiverStreckenAbschnitt", null, 0, 1,
									 AlternativeStreckenAbschnitteContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED,
									 IS_ORDERED);
		g1 = this.createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		initEAttribute(getAlternativeStreckenAbschnitteContainer_AktiverStreckenAbschnitt(), g1, "aktiverStreckenAbschnitt", null, 0, 1, AlternativeStreckenAbschnitteContainer.class, IS_TRANSIENT,
									 IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		addEOperation(alternativeStreckenAbschnitteContainerEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckeEClass, Strecke.class, "Strecke", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStrecke_Richtung(), theSystemobjektePackage.getDaVAttTmcRichtung(), "richtung", null, 1, 1, Strecke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(streckeEClass, theSystemobjektePackage.getDaVStrasse(), "getStrasse", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, null, "setStrasse", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theSystemobjektePackage.getDaVStrasse(), "strasse", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(streckeEClass, this.getStreckenZug(), "getStreckenZug", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(streckeEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, ecorePackage.getEInt(), "compareTo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getStrecke(), "o", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, ecorePackage.getEBoolean(), "equals", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEJavaObject(), "obj", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, ecorePackage.getEInt(), "hashCode", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(systemObjektContainerEClass, SystemObjektContainer.class, "SystemObjektContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = this.createEGenericType(systemObjektContainerEClass_T);
		initEAttribute(getSystemObjektContainer_ModellObjekt(), g1, "modellObjekt", null, 1, 1, SystemObjektContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(systemObjektContainerEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(systemObjektContainerEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "neuerName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(stoerfallIndikatorContainerEClass, StoerfallIndikatorContainer.class, "StoerfallIndikatorContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(streckenEintragEClass, StreckenEintrag.class, "StreckenEintrag", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(streckenEintragEClass, null, "getStreckenEintraegeContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getStreckenEintraegeContainer());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = addEOperation(streckenEintragEClass, null, "setStreckenEintraegeContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getStreckenEintraegeContainer());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "container", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenKnotenEClass, StreckenKnoten.class, "StreckenKnoten", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStreckenKnoten_VonStrecke(), this.getStreckenAbschnitt(), this.getStreckenAbschnitt_NachKnoten(), "vonStrecke", null, 0, 1, StreckenKnoten.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenKnoten_NachStrecke(), this.getStreckenAbschnitt(), this.getStreckenAbschnitt_VonKnoten(), "nachStrecke", null, 0, 1, StreckenKnoten.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		addEOperation(streckenKnotenEClass, theSystemobjektePackage.getDaVStrassenKnoten(), "getStrassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenKnotenEClass, null, "setStrassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theSystemobjektePackage.getDaVStrassenKnoten(), "strassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckenKnotenEClass, this.getInnererStreckenAbschnitt(), "getInnereStreckenAbschnitte", 0, -1, IS_UNIQUE, IS_ORDERED);
		addEOperation(streckenKnotenEClass, this.getInnererStreckenAbschnitt(), "getAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenKnotenEClass, null, "setAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInnererStreckenAbschnitt(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenAbschnittEClass, StreckenAbschnitt.class, "StreckenAbschnitt", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStreckenAbschnitt_NachKnoten(), this.getStreckenKnoten(), this.getStreckenKnoten_VonStrecke(), "nachKnoten", null, 0, 1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenAbschnitt_VonKnoten(), this.getStreckenKnoten(), this.getStreckenKnoten_NachStrecke(), "vonKnoten", null, 0, 1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenAbschnitt_StreckenTeilAbschnitt(), this.getStreckenTeilAbschnitt(), null, "streckenTeilAbschnitt", null, 0, -1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenAbschnitt_AnzeigeQuerschnitt(), this.getAnzeigeQuerschnitt(), null, "anzeigeQuerschnitt", null, 0, -1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(streckenAbschnittEClass, null, "getAktiverStreckenAbschnitt", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		g3 = this.createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		g2.setEUpperBound(g3);
		initEOperation(op, g1);

		initEClass(alternativeStreckenAbschnitteEClass, AlternativeStreckenAbschnitte.class, "AlternativeStreckenAbschnitte", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(alternativeStreckenAbschnitteEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(alternativeStreckenAbschnitteEClass, this.getAeussererStreckenAbschnitt(), "getAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(alternativeStreckenAbschnitteEClass, null, "setAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getAeussererStreckenAbschnitt(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(realerStreckenAbschnittEClass, RealerStreckenAbschnitt.class, "RealerStreckenAbschnitt", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(realerStreckenAbschnittEClass, null, "getStrassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(realerStreckenAbschnittEClass_T);
		initEOperation(op, g1);

		op = addEOperation(realerStreckenAbschnittEClass, null, "setStrassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(realerStreckenAbschnittEClass_T);
		addEParameter(op, g1, "strassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(realerStreckenAbschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEOperation(realerStreckenAbschnittEClass, this.getMessQuerschnitt(), "getMessQuerschnitte", 0, -1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(realerStreckenAbschnittEClass, null, "getAktiverStreckenAbschnitt", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType(realerStreckenAbschnittEClass_T);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(aeussererStreckenAbschnittEClass, AeussererStreckenAbschnitt.class, "AeussererStreckenAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(innererStreckenAbschnittEClass, InnererStreckenAbschnitt.class, "InnererStreckenAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messQuerschnittEClass, MessQuerschnitt.class, "MessQuerschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(messQuerschnittEClass, theSystemobjektePackage.getDaVMessQuerschnittAllgemein(), "getMessQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messQuerschnittEClass, null, "setMessQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theSystemobjektePackage.getDaVMessQuerschnittAllgemein(), "messQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(messQuerschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);
		op = addEOperation(messQuerschnittEClass, null, "getStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = addEOperation(messQuerschnittEClass, null, "setStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = this.createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = this.createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "abschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenTeilAbschnittEClass, StreckenTeilAbschnitt.class, "StreckenTeilAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(streckenTeilAbschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(anzeigeQuerschnittEClass, AnzeigeQuerschnitt.class, "AnzeigeQuerschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(anzeigeQuerschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(linienEigenschaftenEClass, LinienEigenschaften.class, "LinienEigenschaften", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLinienEigenschaften_LineStyle(), theAttributePackage.getLineStyle(), "lineStyle", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_LineThickness(), this.getLinienDicke(), "lineThickness", "Normal", 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_TypDatenQuelle(), this.getTypDatenQuellen(), "typDatenQuelle", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_TypVerkehrsDaten(), this.getTypVerkehrsDaten(), "typVerkehrsDaten", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_SeriesType(), this.getSeriesType(), "seriesType", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_Rgb(), this.getRGB(), "rgb", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
									 !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_KnotenArt(), theAttributePackage.getMarkerType(), "knotenArt", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_KnotenFarbe(), this.getRGB(), "knotenFarbe", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagrammEigenschaftenEClass, DiagrammEigenschaften.class, "DiagrammEigenschaften", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getDiagrammEigenschaften_TypPrognoseTyp(), this.getTypPrognoseTyp(), "typPrognoseTyp", "Analyse", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_XAxisType(), this.getAchsenBeschreibung(), null, "XAxisType", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisTypAnzahl(), this.getAchsenBeschreibung(), null, "YAxisTypAnzahl", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisTypeGeschwindigkeit(), this.getAchsenBeschreibung(), null, "YAxisTypeGeschwindigkeit", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT,
									 !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisBemessungsverkehrsstaerke(), this.getAchsenBeschreibung(), null, "YAxisBemessungsverkehrsstaerke", null, 0, 1, DiagrammEigenschaften.class,
									 !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisBemessungsverkehrsdichte(), this.getAchsenBeschreibung(), null, "YAxisBemessungsverkehrsdichte", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT,
									 !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisFahrezeugdichte(), this.getAchsenBeschreibung(), null, "YAxisFahrezeugdichte", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisLKWAnteil(), this.getAchsenBeschreibung(), null, "yAxisLKWAnteil", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_GeschwindigkeitsLimitLinie(), ecorePackage.getEBoolean(), "GeschwindigkeitsLimitLinie", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_GeschwindigkeitsLimitIcons(), ecorePackage.getEBoolean(), "GeschwindigkeitsLimitIcons", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_AnzeigeQuerschnitteIcons(), ecorePackage.getEBoolean(), "AnzeigeQuerschnitteIcons", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_HistorieStartZeitpunkt(), this.getDate(), "historieStartZeitpunkt", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_HistorieEndZeitpunkt(), this.getDate(), "historieEndZeitpunkt", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_SkalierungXAchse(), ecorePackage.getEFloat(), "skalierungXAchse", "700", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(achsenBeschreibungEClass, AchsenBeschreibung.class, "AchsenBeschreibung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAchsenBeschreibung_AchsenTyp(), theAttributePackage.getAxisType(), "achsenTyp", "Linear", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Minimum(), ecorePackage.getEDouble(), "Minimum", "0", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
									 !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Maximum(), ecorePackage.getEDouble(), "Maximum", "100", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
									 !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_AutomatischerWerteBereich(), ecorePackage.getEBoolean(), "AutomatischerWerteBereich", "true", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE,
									 IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Achsenposition(), theAttributePackage.getPosition(), "achsenposition", "Left", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Hilfslinien(), ecorePackage.getEBoolean(), "hilfslinien", "false", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE,
									 !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Schritte(), ecorePackage.getEInt(), "schritte", "0", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE,
									 !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(kilometrierungJavaNumberFormatSpecifierEClass, KilometrierungJavaNumberFormatSpecifier.class, "KilometrierungJavaNumberFormatSpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messquerschnittNameFormatSpecifierEClass, MessquerschnittNameFormatSpecifier.class, "MessquerschnittNameFormatSpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getMessquerschnittNameFormatSpecifier_Streckenprofil(), this.getStreckenprofilEditorModel(), null, "streckenprofil", null, 0, 1, MessquerschnittNameFormatSpecifier.class, !IS_TRANSIENT,
									 !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		//
		initEEnum(activationStateEEnum, ActivationState.class, "ActivationState");
		addEEnumLiteral(activationStateEEnum, ActivationState.INACTIVE);
		addEEnumLiteral(activationStateEEnum, ActivationState.SEMI_ACTIVE);
		addEEnumLiteral(activationStateEEnum, ActivationState.ACTIVE);

		initEEnum(seriesTypeEEnum, SeriesType.class, "SeriesType");
		addEEnumLiteral(seriesTypeEEnum, SeriesType.LINE);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.BAR);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.BAR_STACKED);

		initEEnum(linienDickeEEnum, LinienDicke.class, "LinienDicke");
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THIN);
		addEEnumLiteral(linienDickeEEnum, LinienDicke.NORMAL);
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THICK);
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THICKER);

		initEEnum(typDatenQuellenEEnum, TypDatenQuellen.class, "TypDatenQuellen");
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.MQ);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.HFS);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS1);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS2);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS3);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS4);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS5);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS6);

		initEEnum(typVerkehrsDatenEEnum, TypVerkehrsDaten.class, "TypVerkehrsDaten");
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.QKFZ);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.QPKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.QLKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.VKFZ);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.VPKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.VLKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.ALKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.KKFZ);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.KLKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.KPKW);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.QB);
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.KB);

		initEEnum(typPrognoseTypEEnum, TypPrognoseTyp.class, "TypPrognoseTyp");
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.FLINK_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.NORMAL_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.TRAEGE_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.FLINK_EXTRA_POLATION);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.NORMAL_EXTRA_POLATION);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.TRAEGE_EXTRA_POLATION);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.ANALYSE);

		// Initialize data types
		//
		initEDataType(rgbEDataType, RGB.class, "RGB", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(dateEDataType, Date.class, "Date", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		//
		this.createResource("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
	}
}
