/*
 * Builds the Ecore metamodel of the Streckenprofil model at run time as one shared EPackage whose
 * classes, enums and data types are created in code and placed in the global EPackage.Registry.
 * init() is the entry point: it obtains or constructs this package and its Systemobjekte and
 * Eclipse subpackages, runs createPackageContents on all three so every metaobject exists, then
 * runs initializePackageContents on all three to set types, supertypes, generics, bounds, defaults
 * and operations, and finally freezes and registers this package. The private fields hold the
 * created metaobjects, and the getters hand out them or their features by list position. The two
 * phase methods each act only on their first call per instance.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.KilometrierungJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessquerschnittNameFormatSpecifier;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Named;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StoerfallIndikatorContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypAnzeigen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.impl.EclipsePackageImpl;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl.SystemobjektePackageImpl;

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

/**
 * An implementation of the model <b>Package</b>.
 */
public class StreckenprofilPackageImpl extends EPackageImpl implements StreckenprofilPackage {
	/**
	 * Metaclass objects set by createPackageContents and completed by initializePackageContents;
	 * each stays null until the first phase has run, so every matching getter returns null on an
	 * instance that has not been through init().
	 */
	private EClass streckenprofilEditorModelEClass = null;

	private EClass namedEClass = null;

	private EClass activateableEClass = null;

	private EClass activateableContainerEClass = null;

	private EClass streckenZugEClass = null;

	private EClass streckenZugEintragEClass = null;

	private EClass streckenZugEintraegeContainerEClass = null;

	private EClass streckenEintraegeContainerEClass = null;

	private EClass alternativeStreckenAbschnitteContainerEClass = null;

	private EClass streckeEClass = null;

	private EClass systemObjektContainerEClass = null;

	private EClass stoerfallIndikatorContainerEClass = null;

	private EClass streckenEintragEClass = null;

	private EClass streckenKnotenEClass = null;

	private EClass streckenAbschnittEClass = null;

	private EClass alternativeStreckenAbschnitteEClass = null;

	private EClass realerStreckenAbschnittEClass = null;

	private EClass aeussererStreckenAbschnittEClass = null;

	private EClass innererStreckenAbschnittEClass = null;

	private EClass messQuerschnittEClass = null;

	private EClass streckenTeilAbschnittEClass = null;

	private EClass anzeigeQuerschnittEClass = null;

	private EClass linienEigenschaftenEClass = null;

	private EClass diagrammEigenschaftenEClass = null;

	private EClass achsenBeschreibungEClass = null;

	private EClass kilometrierungJavaNumberFormatSpecifierEClass = null;

	private EClass messquerschnittNameFormatSpecifierEClass = null;

	private EClass anzeigeEigenschaftenEClass = null;

	/**
	 * Enum metaobjects; they receive classifier IDs 28 to 35, continuing the single sequence used
	 * by the 28 classes, and get their literals only in initializePackageContents.
	 */
	private EEnum activationStateEEnum = null;

	private EEnum seriesTypeEEnum = null;

	private EEnum linienDickeEEnum = null;

	private EEnum typDatenQuellenEEnum = null;

	private EEnum typVerkehrsDatenEEnum = null;

	private EEnum typPrognoseTypEEnum = null;

	private EEnum typAnzeigenEEnum = null;

	private EEnum typObjektBezeichnungEEnum = null;

	/**
	 * Data types that wrap the existing Java classes RGB from SWT and java.util.Date; they take
	 * the last classifier IDs, 36 and 37, after all classes and enums.
	 */
	private EDataType rgbEDataType = null;

	private EDataType dateEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private StreckenprofilPackageImpl() {
		// The namespace URI passed here is the same string init() looks up and
		// initializePackageContents sets through setNsURI; if the three diverged, init() would no
		// longer find this instance in the registry on a later call.
		super("http://www.bitctrl.de/aldenor/buv/streckenprofil/model", StreckenprofilFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the same class loader: after the first init() has
	 * got past the flag, each further call skips construction and only reads the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this
	 * model, and for any others upon which it depends.  Simple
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
	 * already been initialized.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static StreckenprofilPackage init() {
		// A later call returns whatever the registry holds under the namespace URI, not a cached
		// field, so it depends on the registry entry written at the end of the first call or,
		// during a call still in progress, on the registration the constructor's Javadoc
		// describes.
		if(isInited)
			return (StreckenprofilPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");

		// Obtain or create and register package
		StreckenprofilPackageImpl theStreckenprofilPackage = (StreckenprofilPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/streckenprofil/model") instanceof StreckenprofilPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/streckenprofil/model") : new StreckenprofilPackageImpl());

		// Set before any dependency is touched, so if the initialization of a dependent package
		// calls back into init() it returns early through the check above instead of starting a
		// second construction of this package.
		isInited = true;

		// Initialize simple dependencies
		AttributePackage.eINSTANCE.eClass();
		// Touching each BIRT package singleton, together with the AttributePackage call just
		// above, forces that package to load and register itself; initializePackageContents later
		// fetches AttributePackage from the registry by its URI, so it has to be present before
		// that phase starts.
		ComponentPackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		SystemobjektePackageImpl theSystemobjektePackage = (SystemobjektePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte") instanceof SystemobjektePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte") : SystemobjektePackage.eINSTANCE);
		// Same pattern as the Systemobjekte lookup above: a registered instance of the
		// implementation class is reused, otherwise the EclipsePackage singleton is taken; the
		// cast to the Impl type is what lets init() call the two phase methods on it below.
		EclipsePackageImpl theEclipsePackage = (EclipsePackageImpl)(EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse") instanceof EclipsePackageImpl ? EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse") : EclipsePackage.eINSTANCE);

		// Create package meta-data objects
		theStreckenprofilPackage.createPackageContents();
		// All three packages create their metaobjects before any is initialized, because this
		// package's second phase reads classifiers of the other two, for example
		// DaVStrassenSegment for the bound of AlternativeStreckenAbschnitteContainer's T and Job
		// for the type of wegeCalculator.
		theSystemobjektePackage.createPackageContents();
		theEclipsePackage.createPackageContents();

		// Initialize created meta-data
		theStreckenprofilPackage.initializePackageContents();
		// This package's initializePackageContents also adds the other two packages as its
		// subpackages, so after these three calls they form one package tree under this package.
		theSystemobjektePackage.initializePackageContents();
		theEclipsePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theStreckenprofilPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/streckenprofil/model", theStreckenprofilPackage);
		// The object returned here is the one just put into the registry, so the first call and
		// every later call, which reads the registry, hand out the same package object unless the
		// registry entry is replaced.
		return theStreckenprofilPackage;
	}

	@Override
	public EClass getStreckenprofilEditorModel() {
		// Returns the class object itself; the features of this class are reached through the
		// getters that follow, which read its own feature list.
		return streckenprofilEditorModelEClass;
	}

	@Override
	public EReference getStreckenprofilEditorModel_StreckenZug() {
		// The index is the position in this class's own feature list, fixed by the creation order
		// in createPackageContents: reference streckenZug 0, lineProperties 1, chartProperties 2,
		// attribute wegeCalculator 3, reference anzeigeEigenschaften 4.
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStreckenprofilEditorModel_WegeCalculator() {
		// wegeCalculator is at index 3 because it was the fourth feature created, after three
		// references; the getters in this class are not written in list order, so reordering the
		// creation calls would make these casts fail or hand out the wrong feature.
		return (EAttribute)streckenprofilEditorModelEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getStreckenprofilEditorModel_AnzeigeEigenschaften() {
		// Index 4, the last of the five features created for StreckenprofilEditorModel.
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getStreckenprofilEditorModel_LineProperties() {
		// Index 1, second created, even though this getter appears after the attribute getter in
		// source order.
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getStreckenprofilEditorModel_ChartProperties() {
		// Index 2, the third reference created for StreckenprofilEditorModel.
		return (EReference)streckenprofilEditorModelEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getNamed() {
		return namedEClass;
	}

	@Override
	public EAttribute getNamed_Name() {
		// Named declares only this one feature, so its position is 0; its feature ID is 0 as well,
		// because Named's only supertype, EObject, contributes no features.
		return (EAttribute)namedEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getActivateable() {
		return activateableEClass;
	}

	@Override
	public EAttribute getActivateable_State() {
		// Activateable's own list is state, internalState and activateableContainer at positions 0
		// to 2, while their feature IDs are 1 to 3 because the inherited name holds ID 0; the
		// getters must use the position, not the ID.
		return (EAttribute)activateableEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getActivateable_InternalState() {
		return (EAttribute)activateableEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getActivateable_ActivateableContainer() {
		// The back pointer from an element to its container; initializePackageContents pairs it
		// with ActivateableContainer's activateables as opposite ends of one relation.
		return (EReference)activateableEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EClass getActivateableContainer() {
		return activateableContainerEClass;
	}

	@Override
	public EReference getActivateableContainer_Activateables() {
		// The only own feature of ActivateableContainer, so position 0, although its feature ID is
		// 4 after name, state, internalState and activateableContainer inherited through
		// Activateable.
		return (EReference)activateableContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStreckenZug() {
		return streckenZugEClass;
	}

	@Override
	public EAttribute getStreckenZug_StreckenzugName() {
		// Position 0 in StreckenZug's own list, though its feature ID is 7: name 0, state 1,
		// internalState 2, activateableContainer 3, activateables 4, wegBisher 5 and laenge 6 are
		// inherited first through StreckenZugEintraegeContainer and StreckenZugEintrag.
		return (EAttribute)streckenZugEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStreckenZugEintrag() {
		return streckenZugEintragEClass;
	}

	@Override
	public EAttribute getStreckenZugEintrag_WegBisher() {
		// wegBisher and laenge are positions 0 and 1 here but feature IDs 4 and 5, after name and
		// the three Activateable features.
		return (EAttribute)streckenZugEintragEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getStreckenZugEintrag_Laenge() {
		return (EAttribute)streckenZugEintragEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getStreckenZugEintraegeContainer() {
		// Has no own features, so only the class getter exists; its content is the type parameter
		// T and the getStreckenZugEintraege operation set up in the second phase.
		return streckenZugEintraegeContainerEClass;
	}

	@Override
	public EClass getStreckenEintraegeContainer() {
		return streckenEintraegeContainerEClass;
	}

	@Override
	public EClass getAlternativeStreckenAbschnitteContainer() {
		return alternativeStreckenAbschnitteContainerEClass;
	}

	@Override
	public EReference getAlternativeStreckenAbschnitteContainer_InternalAktiverStreckenAbschnitt() {
		// internalAktiverStreckenAbschnitt is position 0 and feature ID 7; the derived attribute
		// aktiverStreckenAbschnitt follows at position 1 with ID 8.
		return (EReference)alternativeStreckenAbschnitteContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAlternativeStreckenAbschnitteContainer_AktiverStreckenAbschnitt() {
		return (EAttribute)alternativeStreckenAbschnitteContainerEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getStrecke() {
		return streckeEClass;
	}

	@Override
	public EAttribute getStrecke_Richtung() {
		// richtung is Strecke's only own feature; its ID 8 follows name and modellObjekt from
		// SystemObjektContainer and six more features reached through StreckenEintraegeContainer,
		// because the supertypes are added in that order.
		return (EAttribute)streckeEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getSystemObjektContainer() {
		return systemObjektContainerEClass;
	}

	@Override
	public EAttribute getSystemObjektContainer_ModellObjekt() {
		// modellObjekt is position 0 but feature ID 1, since Named supplies name at ID 0.
		return (EAttribute)systemObjektContainerEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getStoerfallIndikatorContainer() {
		// StoerfallIndikatorContainer, like StreckenEintrag below, owns no features and only adds
		// type structure, so no feature getters exist for it.
		return stoerfallIndikatorContainerEClass;
	}

	@Override
	public EClass getStreckenEintrag() {
		return streckenEintragEClass;
	}

	@Override
	public EClass getStreckenKnoten() {
		return streckenKnotenEClass;
	}

	@Override
	public EReference getStreckenKnoten_VonStrecke() {
		// vonStrecke and nachStrecke sit at positions 0 and 1 but carry feature IDs 10 and 11,
		// after the two SystemObjektContainer features and the eight reached through
		// AlternativeStreckenAbschnitteContainer.
		return (EReference)streckenKnotenEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getStreckenKnoten_NachStrecke() {
		return (EReference)streckenKnotenEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getStreckenAbschnitt() {
		return streckenAbschnittEClass;
	}

	@Override
	public EReference getStreckenAbschnitt_NachKnoten() {
		// The own list order is nachKnoten, vonKnoten, streckenTeilAbschnitt, anzeigeQuerschnitt,
		// so nachKnoten comes first at 0; swapping these two indices would hand out the opposite
		// end of the section.
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getStreckenAbschnitt_VonKnoten() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getStreckenAbschnitt_StreckenTeilAbschnitt() {
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getStreckenAbschnitt_AnzeigeQuerschnitt() {
		// Position 3 and feature ID 9, the last of StreckenAbschnitt's four own references.
		return (EReference)streckenAbschnittEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getAlternativeStreckenAbschnitte() {
		// AlternativeStreckenAbschnitte through AnzeigeQuerschnitt declare no structural features
		// of their own, so only their class getters exist; what they add is supertypes, generic
		// arguments and operations.
		return alternativeStreckenAbschnitteEClass;
	}

	@Override
	public EClass getRealerStreckenAbschnitt() {
		return realerStreckenAbschnittEClass;
	}

	@Override
	public EClass getAeussererStreckenAbschnitt() {
		return aeussererStreckenAbschnittEClass;
	}

	@Override
	public EClass getInnererStreckenAbschnitt() {
		return innererStreckenAbschnittEClass;
	}

	@Override
	public EClass getMessQuerschnitt() {
		return messQuerschnittEClass;
	}

	@Override
	public EClass getStreckenTeilAbschnitt() {
		return streckenTeilAbschnittEClass;
	}

	@Override
	public EClass getAnzeigeQuerschnitt() {
		return anzeigeQuerschnittEClass;
	}

	@Override
	public EClass getLinienEigenschaften() {
		return linienEigenschaftenEClass;
	}

	@Override
	public EAttribute getLinienEigenschaften_LineStyle() {
		// LinienEigenschaften has no supertype, so positions and feature IDs coincide, 0 to 8, in
		// the order lineStyle, lineThickness, typDatenQuelle, typVerkehrsDaten, seriesType, rgb,
		// visible, knotenArt, knotenFarbe.
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLinienEigenschaften_LineThickness() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLinienEigenschaften_TypDatenQuelle() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLinienEigenschaften_TypVerkehrsDaten() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLinienEigenschaften_SeriesType() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLinienEigenschaften_Rgb() {
		// rgb and knotenFarbe at index 8 share the RGB data type of this package.
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getLinienEigenschaften_Visible() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLinienEigenschaften_KnotenArt() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getLinienEigenschaften_KnotenFarbe() {
		return (EAttribute)linienEigenschaftenEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getDiagrammEigenschaften() {
		return diagrammEigenschaftenEClass;
	}

	@Override
	public EAttribute getDiagrammEigenschaften_TypPrognoseTyp() {
		// DiagrammEigenschaften has no supertype either; index 0 is the TypPrognoseTyp attribute,
		// indices 1 to 7 are the seven AchsenBeschreibung references and 8 to 15 are attributes
		// again.
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getDiagrammEigenschaften_XAxisType() {
		// Each of the seven axis getters returns a containment reference to its own
		// AchsenBeschreibung object.
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisTypAnzahl() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisTypeGeschwindigkeit() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisBemessungsverkehrsstaerke() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisBemessungsverkehrsdichte() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisFahrezeugdichte() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getDiagrammEigenschaften_YAxisLKWAnteil() {
		return (EReference)diagrammEigenschaftenEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_GeschwindigkeitsLimitLinieStat() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_GeschwindigkeitsLimitIcons() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_AnzeigeQuerschnitteIcons() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_HistorieStartZeitpunkt() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_HistorieEndZeitpunkt() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_SkalierungXAchse() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_TypObjektBezeichnung() {
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getDiagrammEigenschaften_GeschwindigkeitsLimitLinieDyn() {
		// Index 15, after skalierungXAchse and typObjektBezeichnung, because this was the last
		// feature created, even though the related Stat flag sits at index 8.
		return (EAttribute)diagrammEigenschaftenEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EClass getAchsenBeschreibung() {
		return achsenBeschreibungEClass;
	}

	@Override
	public EAttribute getAchsenBeschreibung_AchsenTyp() {
		// AchsenBeschreibung has no supertype: achsenTyp, Minimum, Maximum,
		// AutomatischerWerteBereich, achsenposition, hilfslinien and schritte sit at 0 to 6, equal
		// to their feature IDs.
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAchsenBeschreibung_Minimum() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAchsenBeschreibung_Maximum() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAchsenBeschreibung_AutomatischerWerteBereich() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAchsenBeschreibung_Achsenposition() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAchsenBeschreibung_Hilfslinien() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EAttribute getAchsenBeschreibung_Schritte() {
		return (EAttribute)achsenBeschreibungEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EClass getKilometrierungJavaNumberFormatSpecifier() {
		return kilometrierungJavaNumberFormatSpecifierEClass;
	}

	@Override
	public EClass getMessquerschnittNameFormatSpecifier() {
		return messquerschnittNameFormatSpecifierEClass;
	}

	@Override
	public EReference getMessquerschnittNameFormatSpecifier_Streckenprofil() {
		// MessquerschnittNameFormatSpecifier has one own feature, so position 0, while its feature
		// ID 2 comes after the features inherited from its BIRT supertype.
		return (EReference)messquerschnittNameFormatSpecifierEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EClass getAnzeigeEigenschaften() {
		return anzeigeEigenschaftenEClass;
	}

	@Override
	public EAttribute getAnzeigeEigenschaften_AnzeigeType() {
		// The only own feature of AnzeigeEigenschaften, a many-valued enum attribute.
		return (EAttribute)anzeigeEigenschaftenEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EEnum getActivationState() {
		// Enum getters hand out the EEnum objects whose literals are added in the second phase;
		// the imported Java enum classes supply those literals.
		return activationStateEEnum;
	}

	@Override
	public EEnum getSeriesType() {
		return seriesTypeEEnum;
	}

	@Override
	public EEnum getLinienDicke() {
		return linienDickeEEnum;
	}

	@Override
	public EEnum getTypDatenQuellen() {
		return typDatenQuellenEEnum;
	}

	@Override
	public EEnum getTypVerkehrsDaten() {
		return typVerkehrsDatenEEnum;
	}

	@Override
	public EEnum getTypPrognoseTyp() {
		return typPrognoseTypEEnum;
	}

	@Override
	public EEnum getTypAnzeigen() {
		return typAnzeigenEEnum;
	}

	@Override
	public EEnum getTypObjektBezeichnung() {
		return typObjektBezeichnungEEnum;
	}

	@Override
	public EDataType getRGB() {
		// RGB and Date are external Java types, so the model represents them as EDataTypes rather
		// than EClasses.
		return rgbEDataType;
	}

	@Override
	public EDataType getDate() {
		return dateEDataType;
	}

	@Override
	public StreckenprofilFactory getStreckenprofilFactory() {
		// Casts the factory instance given to the constructor back to the model's own factory
		// interface.
		return (StreckenprofilFactory)getEFactoryInstance();
	}

	/**
	 * Per instance, unlike isInited; it makes createPackageContents a no-op after its first call,
	 * whether that call came from this package's init() or from elsewhere.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		if(isCreated) return;
		// Set before any metaobject is created, so a nested call during creation also returns at
		// once.
		isCreated = true;

		// Create classes and their features
		streckenprofilEditorModelEClass = createEClass(0);
		// createEClass(n) assigns classifier ID n and appends the class to this package's
		// classifiers; createEReference and createEAttribute(owner, n) assign feature ID n and
		// append to the owner's own feature list, which the getters index by position. This mixed
		// order, three references, one attribute, one reference, is why wegeCalculator sits at
		// index 3.
		createEReference(streckenprofilEditorModelEClass, 0);
		createEReference(streckenprofilEditorModelEClass, 1);
		createEReference(streckenprofilEditorModelEClass, 2);
		createEAttribute(streckenprofilEditorModelEClass, 3);
		createEReference(streckenprofilEditorModelEClass, 4);

		// Feature IDs count a class's full feature set including inherited ones, so they do not
		// continue from the previous class; Named's name is 0.
		namedEClass = createEClass(1);
		createEAttribute(namedEClass, 0);

		activateableEClass = createEClass(2);
		// Activateable's IDs begin at 1 because its supertype Named, attached in the second phase,
		// already holds ID 0.
		createEAttribute(activateableEClass, 1);
		createEAttribute(activateableEClass, 2);
		createEReference(activateableEClass, 3);

		activateableContainerEClass = createEClass(3);
		// ID 4: name, state, internalState and activateableContainer are inherited through
		// Activateable.
		createEReference(activateableContainerEClass, 4);

		streckenZugEClass = createEClass(4);
		// ID 7 comes from StreckenZug's supertype chain, which contributes seven features ahead of
		// it.
		createEAttribute(streckenZugEClass, 7);

		streckenZugEintragEClass = createEClass(5);
		// IDs 4 and 5 follow the four features StreckenZugEintrag inherits through Activateable
		// and Named.
		createEAttribute(streckenZugEintragEClass, 4);
		createEAttribute(streckenZugEintragEClass, 5);

		// StreckenZugEintraegeContainer and StreckenEintraegeContainer get classifier IDs but no
		// features; their content is a type parameter and an operation added in the second phase.
		streckenZugEintraegeContainerEClass = createEClass(6);

		streckenEintraegeContainerEClass = createEClass(7);

		alternativeStreckenAbschnitteContainerEClass = createEClass(8);
		// IDs 7 and 8 continue after the seven features inherited through
		// StreckenEintraegeContainer: name 0, state 1, internalState 2, activateableContainer 3,
		// activateables 4, wegBisher 5, laenge 6.
		createEReference(alternativeStreckenAbschnitteContainerEClass, 7);
		createEAttribute(alternativeStreckenAbschnitteContainerEClass, 8);

		streckeEClass = createEClass(9);
		// ID 8 because SystemObjektContainer is Strecke's first supertype and places name at 0 and
		// modellObjekt at 1; the Activateable, ActivateableContainer and StreckenZugEintrag
		// features then occupy 2 to 7.
		createEAttribute(streckeEClass, 8);

		systemObjektContainerEClass = createEClass(10);
		// modellObjekt takes ID 1, after Named's name.
		createEAttribute(systemObjektContainerEClass, 1);

		stoerfallIndikatorContainerEClass = createEClass(11);

		streckenEintragEClass = createEClass(12);

		streckenKnotenEClass = createEClass(13);
		// IDs 10 and 11, because the supertypes provide ten features: name and modellObjekt
		// through StoerfallIndikatorContainer, then state through aktiverStreckenAbschnitt at 2 to
		// 9 through AlternativeStreckenAbschnitteContainer.
		createEReference(streckenKnotenEClass, 10);
		createEReference(streckenKnotenEClass, 11);

		streckenAbschnittEClass = createEClass(14);
		// IDs 6 to 9 follow name, the three Activateable features, wegBisher and laenge, all
		// reached through StreckenEintrag.
		createEReference(streckenAbschnittEClass, 6);
		createEReference(streckenAbschnittEClass, 7);
		createEReference(streckenAbschnittEClass, 8);
		createEReference(streckenAbschnittEClass, 9);

		// These six classes own no features; they differ from their supertypes only by generic
		// arguments and operations.
		alternativeStreckenAbschnitteEClass = createEClass(15);

		realerStreckenAbschnittEClass = createEClass(16);

		aeussererStreckenAbschnittEClass = createEClass(17);

		innererStreckenAbschnittEClass = createEClass(18);

		messQuerschnittEClass = createEClass(19);

		streckenTeilAbschnittEClass = createEClass(20);

		anzeigeQuerschnittEClass = createEClass(21);

		linienEigenschaftenEClass = createEClass(22);
		// No supertype, so IDs 0 to 8 equal the list positions the getters use.
		createEAttribute(linienEigenschaftenEClass, 0);
		createEAttribute(linienEigenschaftenEClass, 1);
		createEAttribute(linienEigenschaftenEClass, 2);
		createEAttribute(linienEigenschaftenEClass, 3);
		createEAttribute(linienEigenschaftenEClass, 4);
		createEAttribute(linienEigenschaftenEClass, 5);
		createEAttribute(linienEigenschaftenEClass, 6);
		createEAttribute(linienEigenschaftenEClass, 7);
		createEAttribute(linienEigenschaftenEClass, 8);

		diagrammEigenschaftenEClass = createEClass(23);
		// The order here is attribute 0, references 1 to 7, attributes 8 to 15, matching the
		// getter indices exactly.
		createEAttribute(diagrammEigenschaftenEClass, 0);
		createEReference(diagrammEigenschaftenEClass, 1);
		createEReference(diagrammEigenschaftenEClass, 2);
		createEReference(diagrammEigenschaftenEClass, 3);
		createEReference(diagrammEigenschaftenEClass, 4);
		createEReference(diagrammEigenschaftenEClass, 5);
		createEReference(diagrammEigenschaftenEClass, 6);
		createEReference(diagrammEigenschaftenEClass, 7);
		createEAttribute(diagrammEigenschaftenEClass, 8);
		createEAttribute(diagrammEigenschaftenEClass, 9);
		createEAttribute(diagrammEigenschaftenEClass, 10);
		createEAttribute(diagrammEigenschaftenEClass, 11);
		createEAttribute(diagrammEigenschaftenEClass, 12);
		createEAttribute(diagrammEigenschaftenEClass, 13);
		createEAttribute(diagrammEigenschaftenEClass, 14);
		createEAttribute(diagrammEigenschaftenEClass, 15);

		achsenBeschreibungEClass = createEClass(24);
		// IDs 0 to 6 for the seven axis settings; AchsenBeschreibung has no supertype.
		createEAttribute(achsenBeschreibungEClass, 0);
		createEAttribute(achsenBeschreibungEClass, 1);
		createEAttribute(achsenBeschreibungEClass, 2);
		createEAttribute(achsenBeschreibungEClass, 3);
		createEAttribute(achsenBeschreibungEClass, 4);
		createEAttribute(achsenBeschreibungEClass, 5);
		createEAttribute(achsenBeschreibungEClass, 6);

		kilometrierungJavaNumberFormatSpecifierEClass = createEClass(25);

		messquerschnittNameFormatSpecifierEClass = createEClass(26);
		// ID 2 continues after the features of the BIRT supertype JavaNumberFormatSpecifier.
		createEReference(messquerschnittNameFormatSpecifierEClass, 2);

		anzeigeEigenschaftenEClass = createEClass(27);
		createEAttribute(anzeigeEigenschaftenEClass, 0);

		// Create enums
		activationStateEEnum = createEEnum(28);
		// Enum classifier IDs continue the class numbering without a gap, 28 to 35.
		seriesTypeEEnum = createEEnum(29);
		linienDickeEEnum = createEEnum(30);
		typDatenQuellenEEnum = createEEnum(31);
		typVerkehrsDatenEEnum = createEEnum(32);
		typPrognoseTypEEnum = createEEnum(33);
		typAnzeigenEEnum = createEEnum(34);
		typObjektBezeichnungEEnum = createEEnum(35);

		// Create data types
		rgbEDataType = createEDataType(36);
		// The last classifier ID is 37, so the package holds 38 classifiers: 28 classes, 8 enums
		// and 2 data types.
		dateEDataType = createEDataType(37);
	}

	/**
	 * Per instance guard for the second phase, separate from isCreated so the two phases can run
	 * at different times as init() requires.
	 */
	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		if(isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("streckenprofil");
		// Name, prefix and namespace URI identify this package when models are serialized; the URI
		// must equal the one used in init() and the constructor.
		setNsPrefix("de.aldenor.buv.plugin.streckenprofil");
		setNsURI("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");

		// Obtain other dependent packages
		SystemobjektePackage theSystemobjektePackage = (SystemobjektePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/systemobjekte");
		// These lookups rely on init() having already loaded and registered both subpackages and
		// BIRT's AttributePackage before this phase runs.
		EclipsePackage theEclipsePackage = (EclipsePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/streckenprofil/model/eclipse");
		// AttributePackage supplies the BIRT types used below: JavaNumberFormatSpecifier as a
		// supertype and LineStyle, MarkerType, AxisType and Position as attribute types.
		AttributePackage theAttributePackage = (AttributePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.birt.eclipse.org/ChartModelAttribute");

		// Add subpackages
		getESubpackages().add(theSystemobjektePackage);
		// After these two additions this package is the parent of the Systemobjekte and Eclipse
		// packages in the package tree.
		getESubpackages().add(theEclipsePackage);

		// Create type parameters
		ETypeParameter activateableContainerEClass_T = addETypeParameter(activateableContainerEClass, "T");
		// Type parameters are created before any bounds or supertypes, because several supertype
		// arguments, such as the one StreckenZugEintraegeContainer passes to
		// ActivateableContainer, refer to them.
		ETypeParameter streckenZugEintraegeContainerEClass_T = addETypeParameter(streckenZugEintraegeContainerEClass, "T");
		ETypeParameter streckenEintraegeContainerEClass_T = addETypeParameter(streckenEintraegeContainerEClass, "T");
		ETypeParameter alternativeStreckenAbschnitteContainerEClass_T = addETypeParameter(alternativeStreckenAbschnitteContainerEClass, "T");
		ETypeParameter systemObjektContainerEClass_T = addETypeParameter(systemObjektContainerEClass, "T");
		ETypeParameter stoerfallIndikatorContainerEClass_T = addETypeParameter(stoerfallIndikatorContainerEClass, "T");
		ETypeParameter realerStreckenAbschnittEClass_T = addETypeParameter(realerStreckenAbschnittEClass, "T");
		// g1, g2 and g3 are scratch variables reused by every statement group; each group builds
		// fresh generic types, and an earlier one is not touched again once added.
		EGenericType g1;
		EGenericType g2;
		EGenericType g3;

		// Set bounds of type parameters
		g1 = createEGenericType(this.getActivateable());
		// Bound T extends Activateable, so every ActivateableContainer holds only Activateable
		// elements.
		activateableContainerEClass_T.getEBounds().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		streckenZugEintraegeContainerEClass_T.getEBounds().add(g1);
		g1 = createEGenericType(this.getStreckenEintrag());
		streckenEintraegeContainerEClass_T.getEBounds().add(g1);
		// This bound reads T extends RealerStreckenAbschnitt<? extends DaVStrassenSegment>: g2 is
		// a wildcard and g3 becomes its upper bound.
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		g2.setEUpperBound(g3);
		alternativeStreckenAbschnitteContainerEClass_T.getEBounds().add(g1);
		g1 = createEGenericType(theSystemobjektePackage.getDaVSystemObjekt());
		systemObjektContainerEClass_T.getEBounds().add(g1);
		g1 = createEGenericType(theSystemobjektePackage.getDaVStoerfallIndikator());
		stoerfallIndikatorContainerEClass_T.getEBounds().add(g1);
		g1 = createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		// T extends DaVStrassenSegment for RealerStreckenAbschnitt; AeussererStreckenAbschnitt and
		// InnererStreckenAbschnitt pass DaVAeusseresStrassenSegment and DaVInneresStrassenSegment
		// as the argument for this T further down.
		realerStreckenAbschnittEClass_T.getEBounds().add(g1);

		// Add supertypes to classes
		streckenprofilEditorModelEClass.getESuperTypes().add(ecorePackage.getEObject());
		// StreckenprofilEditorModel and Named are rooted directly in EObject, while
		// LinienEigenschaften, DiagrammEigenschaften, AchsenBeschreibung and AnzeigeEigenschaften
		// receive no supertype at all in this method.
		namedEClass.getESuperTypes().add(ecorePackage.getEObject());
		activateableEClass.getESuperTypes().add(this.getNamed());
		activateableContainerEClass.getESuperTypes().add(this.getActivateable());
		g1 = createEGenericType(this.getStreckenZugEintraegeContainer());
		g2 = createEGenericType(this.getStrecke());
		g1.getETypeArguments().add(g2);
		// StreckenZug is StreckenZugEintraegeContainer<Strecke>; tracing T through
		// ActivateableContainer<T>, the activateables list of a StreckenZug is typed Strecke.
		streckenZugEClass.getEGenericSuperTypes().add(g1);
		streckenZugEintragEClass.getESuperTypes().add(this.getActivateable());
		g1 = createEGenericType(this.getActivateableContainer());
		g2 = createEGenericType(streckenZugEintraegeContainerEClass_T);
		g1.getETypeArguments().add(g2);
		streckenZugEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		// Two supertypes in order, ActivateableContainer<T> first, then StreckenZugEintrag; this
		// order decides which inherited features get the lower feature IDs, which the ID
		// arithmetic in createPackageContents depends on.
		streckenZugEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintraegeContainer());
		g2 = createEGenericType(streckenEintraegeContainerEClass_T);
		g1.getETypeArguments().add(g2);
		streckenEintraegeContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenEintraegeContainer());
		g2 = createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		g1.getETypeArguments().add(g2);
		// AlternativeStreckenAbschnitteContainer passes its own T down to
		// StreckenEintraegeContainer, so its activateables list holds the alternative sections
		// themselves.
		alternativeStreckenAbschnitteContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenEintrag());
		alternativeStreckenAbschnitteContainerEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getSystemObjektContainer());
		g2 = createEGenericType(theSystemobjektePackage.getDaVStrasse());
		g1.getETypeArguments().add(g2);
		// Strecke gets four supertypes in this order: SystemObjektContainer<DaVStrasse>,
		// StreckenEintraegeContainer<StreckenEintrag>, StreckenZugEintrag and Comparable<Strecke>
		// from the Eclipse subpackage; the first is why name and modellObjekt hold IDs 0 and 1 for
		// Strecke.
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenEintraegeContainer());
		g2 = createEGenericType(this.getStreckenEintrag());
		g1.getETypeArguments().add(g2);
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		streckeEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(theEclipsePackage.getComparable());
		g2 = createEGenericType(this.getStrecke());
		g1.getETypeArguments().add(g2);
		// Comparable<Strecke> pairs with the compareTo operation that takes a Strecke, declared on
		// Strecke further down.
		streckeEClass.getEGenericSuperTypes().add(g1);
		systemObjektContainerEClass.getESuperTypes().add(this.getNamed());
		g1 = createEGenericType(this.getSystemObjektContainer());
		g2 = createEGenericType(stoerfallIndikatorContainerEClass_T);
		g1.getETypeArguments().add(g2);
		// StoerfallIndikatorContainer forwards its T to SystemObjektContainer, so its modellObjekt
		// is bounded by DaVStoerfallIndikator.
		stoerfallIndikatorContainerEClass.getEGenericSuperTypes().add(g1);
		streckenEintragEClass.getESuperTypes().add(this.getStreckenZugEintrag());
		g1 = createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = createEGenericType(theSystemobjektePackage.getDaVStrassenKnoten());
		g1.getETypeArguments().add(g2);
		streckenKnotenEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getAlternativeStreckenAbschnitteContainer());
		g2 = createEGenericType(this.getInnererStreckenAbschnitt());
		g1.getETypeArguments().add(g2);
		// StreckenKnoten combines StoerfallIndikatorContainer<DaVStrassenKnoten> with
		// AlternativeStreckenAbschnitteContainer<InnererStreckenAbschnitt>, so its modellObjekt is
		// a DaVStrassenKnoten and its alternatives are InnererStreckenAbschnitt objects.
		streckenKnotenEClass.getEGenericSuperTypes().add(g1);
		streckenAbschnittEClass.getESuperTypes().add(this.getStreckenEintrag());
		g1 = createEGenericType(this.getAlternativeStreckenAbschnitteContainer());
		g2 = createEGenericType(this.getAeussererStreckenAbschnitt());
		g1.getETypeArguments().add(g2);
		alternativeStreckenAbschnitteEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenAbschnitt());
		// AlternativeStreckenAbschnitte is the same kind of container but over
		// AeussererStreckenAbschnitt, and is itself a StreckenAbschnitt, so a group of
		// alternatives can stand wherever a single section can.
		alternativeStreckenAbschnitteEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = createEGenericType(realerStreckenAbschnittEClass_T);
		g1.getETypeArguments().add(g2);
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenAbschnitt());
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getActivateableContainer());
		g2 = createEGenericType(this.getMessQuerschnitt());
		g1.getETypeArguments().add(g2);
		// RealerStreckenAbschnitt has three supertypes: StoerfallIndikatorContainer<T> carries its
		// segment type, StreckenAbschnitt places it among the sections, and
		// ActivateableContainer<MessQuerschnitt> types its activateables as MessQuerschnitt.
		realerStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType(theSystemobjektePackage.getDaVAeusseresStrassenSegment());
		g1.getETypeArguments().add(g2);
		aeussererStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType(theSystemobjektePackage.getDaVInneresStrassenSegment());
		g1.getETypeArguments().add(g2);
		// Aeusserer and Innerer bind T to DaVAeusseresStrassenSegment and
		// DaVInneresStrassenSegment respectively; in this metamodel that binding is the only
		// difference between the two classes.
		innererStreckenAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStoerfallIndikatorContainer());
		g2 = createEGenericType(theSystemobjektePackage.getDaVMessQuerschnittAllgemein());
		g1.getETypeArguments().add(g2);
		messQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		// MessQuerschnitt lists StoerfallIndikatorContainer<DaVMessQuerschnittAllgemein> first, so
		// name and modellObjekt take its lowest feature IDs.
		messQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		streckenTeilAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getSystemObjektContainer());
		g2 = createEGenericType(theSystemobjektePackage.getDavStrassenTeilSegment());
		g1.getETypeArguments().add(g2);
		// Here StreckenZugEintrag is listed first, unlike MessQuerschnitt, so
		// StreckenTeilAbschnitt's inherited IDs start with name and the Activateable chain rather
		// than with modellObjekt.
		streckenTeilAbschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getSystemObjektContainer());
		g2 = createEGenericType(theSystemobjektePackage.getDaVAnzeigeQuerschnitt());
		g1.getETypeArguments().add(g2);
		anzeigeQuerschnittEClass.getEGenericSuperTypes().add(g1);
		g1 = createEGenericType(this.getStreckenZugEintrag());
		// AnzeigeQuerschnitt lists SystemObjektContainer<DaVAnzeigeQuerschnitt> first and
		// StreckenZugEintrag second.
		anzeigeQuerschnittEClass.getEGenericSuperTypes().add(g1);
		kilometrierungJavaNumberFormatSpecifierEClass.getESuperTypes().add(theAttributePackage.getJavaNumberFormatSpecifier());
		// Both format specifiers extend the BIRT JavaNumberFormatSpecifier class from
		// AttributePackage.
		messquerschnittNameFormatSpecifierEClass.getESuperTypes().add(theAttributePackage.getJavaNumberFormatSpecifier());

		// Initialize classes and features; add operations and parameters
		initEClass(streckenprofilEditorModelEClass, StreckenprofilEditorModel.class, "StreckenprofilEditorModel", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// streckenZug is a single-valued containment that does not resolve proxies, so the editor
		// model owns its StreckenZug and a save writes it nested inside the model.
		initEReference(getStreckenprofilEditorModel_StreckenZug(), this.getStreckenZug(), null, "streckenZug", null, 0, 1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// lineProperties is the editor model's many-valued containment, upper bound -1, holding
		// any number of LinienEigenschaften.
		initEReference(getStreckenprofilEditorModel_LineProperties(), this.getLinienEigenschaften(), null, "lineProperties", null, 0, -1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenprofilEditorModel_ChartProperties(), this.getDiagrammEigenschaften(), null, "chartProperties", null, 0, 1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// wegeCalculator is transient, so it is never saved, yet its lower bound is 1; its type is
		// the Job data type of the Eclipse subpackage.
		initEAttribute(getStreckenprofilEditorModel_WegeCalculator(), theEclipsePackage.getJob(), "wegeCalculator", null, 1, 1, StreckenprofilEditorModel.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenprofilEditorModel_AnzeigeEigenschaften(), this.getAnzeigeEigenschaften(), null, "anzeigeEigenschaften", null, 0, 1, StreckenprofilEditorModel.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(namedEClass, Named.class, "Named", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// name is transient, volatile and derived: the model keeps no stored value and saves
		// nothing for it, so its value comes wholly from the implementation class.
		initEAttribute(getNamed_Name(), ecorePackage.getEString(), "name", null, 1, 1, Named.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		initEClass(activateableEClass, Activateable.class, "Activateable", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getActivateable_State(), this.getActivationState(), "state", "", 1, 1, Activateable.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// state is transient, volatile and derived, while internalState, with the same
		// ActivationState type, is an ordinary stored and saved attribute.
		initEAttribute(getActivateable_InternalState(), this.getActivationState(), "internalState", "", 1, 1, Activateable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(this.getActivateableContainer());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// Typed ActivateableContainer<?> with activateables as its opposite; it is not a
		// containment because the containment is on the other end, so adding an element to a
		// container's activateables sets this back pointer.
		initEReference(getActivateable_ActivateableContainer(), g1, this.getActivateableContainer_Activateables(), "activateableContainer", null, 0, 1, Activateable.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(activateableContainerEClass, ActivateableContainer.class, "ActivateableContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(activateableContainerEClass_T);
		// A containment typed by T: for a StreckenZug, T resolves to Strecke through
		// StreckenZugEintraegeContainer<Strecke>, and for a RealerStreckenAbschnitt to
		// MessQuerschnitt.
		initEReference(getActivateableContainer_Activateables(), g1, this.getActivateable_ActivateableContainer(), "activateables", null, 0, -1, ActivateableContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(streckenZugEClass, StreckenZug.class, "StreckenZug", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStreckenZug_StreckenzugName(), ecorePackage.getEString(), "streckenzugName", null, 0, 1, StreckenZug.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// getStrecken is declared with bounds 1..-1, so a StreckenZug reports at least one
		// Strecke.
		addEOperation(streckenZugEClass, this.getStrecke(), "getStrecken", 1, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckenZugEClass, ecorePackage.getEString(), "getName", 0, 1, IS_UNIQUE, IS_ORDERED);

		// A null return type marks setName as an operation without a result; its single parameter
		// is neuerName.
		EOperation op = addEOperation(streckenZugEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "neuerName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenZugEintragEClass, StreckenZugEintrag.class, "StreckenZugEintrag", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getStreckenZugEintrag_WegBisher(), ecorePackage.getEDouble(), "wegBisher", null, 0, 1, StreckenZugEintrag.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		// wegBisher uses the primitive EDouble, laenge the object type EDoubleObject, so only
		// laenge can be null; both are transient and derived and are never saved.
		initEAttribute(getStreckenZugEintrag_Laenge(), ecorePackage.getEDoubleObject(), "laenge", null, 0, 1, StreckenZugEintrag.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		// computeLaenge is declared here and declared again on six subclasses below:
		// AlternativeStreckenAbschnitteContainer, Strecke, RealerStreckenAbschnitt,
		// MessQuerschnitt, StreckenTeilAbschnitt and AnzeigeQuerschnitt.
		addEOperation(streckenZugEintragEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckenZugEintragEClass, this.getActivationState(), "getState", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenZugEintragEClass, null, "setState", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getActivationState(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenZugEintraegeContainerEClass, StreckenZugEintraegeContainer.class, "StreckenZugEintraegeContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Declared with a null type and typed afterwards by initEOperation with the generic T; the
		// bounds 2..-1 declare that at least two entries are returned.
		op = addEOperation(streckenZugEintraegeContainerEClass, null, "getStreckenZugEintraege", 2, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(streckenZugEintraegeContainerEClass_T);
		initEOperation(op, g1);

		initEClass(streckenEintraegeContainerEClass, StreckenEintraegeContainer.class, "StreckenEintraegeContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(streckenEintraegeContainerEClass, null, "getStreckenEintraege", 2, -1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(streckenEintraegeContainerEClass_T);
		initEOperation(op, g1);

		initEClass(alternativeStreckenAbschnitteContainerEClass, AlternativeStreckenAbschnitteContainer.class, "AlternativeStreckenAbschnitteContainer", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		// internalAktiverStreckenAbschnitt is a stored, non-containment reference that resolves
		// proxies, so it points at a section owned elsewhere.
		initEReference(getAlternativeStreckenAbschnitteContainer_InternalAktiverStreckenAbschnitt(), g1, null, "internalAktiverStreckenAbschnitt", null, 0, 1, AlternativeStreckenAbschnitteContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		g1 = createEGenericType(alternativeStreckenAbschnitteContainerEClass_T);
		// aktiverStreckenAbschnitt has the same type T but is a transient, volatile, derived
		// attribute, so nothing is stored or saved for it.
		initEAttribute(getAlternativeStreckenAbschnitteContainer_AktiverStreckenAbschnitt(), g1, "aktiverStreckenAbschnitt", null, 0, 1, AlternativeStreckenAbschnitteContainer.class, IS_TRANSIENT, IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, IS_DERIVED, IS_ORDERED);

		addEOperation(alternativeStreckenAbschnitteContainerEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckeEClass, Strecke.class, "Strecke", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// richtung is a required single value, lower bound 1, of the DaVAttTmcRichtung type from
		// the Systemobjekte subpackage.
		initEAttribute(getStrecke_Richtung(), theSystemobjektePackage.getDaVAttTmcRichtung(), "richtung", null, 1, 1, Strecke.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(streckeEClass, theSystemobjektePackage.getDaVStrasse(), "getStrasse", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, null, "setStrasse", 1, 1, IS_UNIQUE, IS_ORDERED);
		// getStrasse and setStrasse work with DaVStrasse, the same type Strecke passes as the
		// argument of its SystemObjektContainer supertype.
		addEParameter(op, theSystemobjektePackage.getDaVStrasse(), "strasse", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, this.getStreckenZug(), "getStreckenZug", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, ecorePackage.getEInt(), "compareTo", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getStrecke(), "o", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckeEClass, ecorePackage.getEBoolean(), "equals", 1, 1, IS_UNIQUE, IS_ORDERED);
		// equals takes any Java object, while compareTo takes only a Strecke; hashCode follows as
		// a separate operation.
		addEParameter(op, ecorePackage.getEJavaObject(), "obj", 0, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckeEClass, ecorePackage.getEInt(), "hashCode", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Abstract but not an interface: no instance of SystemObjektContainer itself can be
		// created, yet it maps to a class that subclasses can extend.
		initEClass(systemObjektContainerEClass, SystemObjektContainer.class, "SystemObjektContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		g1 = createEGenericType(systemObjektContainerEClass_T);
		// modellObjekt is typed by T, required with lower bound 1, and stored and saved with the
		// model.
		initEAttribute(getSystemObjektContainer_ModellObjekt(), g1, "modellObjekt", null, 1, 1, SystemObjektContainer.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(systemObjektContainerEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(systemObjektContainerEClass, null, "setName", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEString(), "neuerName", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(stoerfallIndikatorContainerEClass, StoerfallIndikatorContainer.class, "StoerfallIndikatorContainer", IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(streckenEintragEClass, StreckenEintrag.class, "StreckenEintrag", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(streckenEintragEClass, null, "getStreckenEintraegeContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getStreckenEintraegeContainer());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// getStreckenEintraegeContainer returns StreckenEintraegeContainer<?>; the wildcard lets
		// any concrete container type be returned.
		initEOperation(op, g1);

		op = addEOperation(streckenEintragEClass, null, "setStreckenEintraegeContainer", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getStreckenEintraegeContainer());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		addEParameter(op, g1, "container", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenKnotenEClass, StreckenKnoten.class, "StreckenKnoten", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStreckenKnoten_VonStrecke(), this.getStreckenAbschnitt(), this.getStreckenAbschnitt_NachKnoten(), "vonStrecke", null, 0, 1, StreckenKnoten.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Two bidirectional pairs: vonStrecke with StreckenAbschnitt's nachKnoten and nachStrecke
		// with vonKnoten; for example, setting a knot's vonStrecke to section a also makes a's
		// nachKnoten that knot.
		initEReference(getStreckenKnoten_NachStrecke(), this.getStreckenAbschnitt(), this.getStreckenAbschnitt_VonKnoten(), "nachStrecke", null, 0, 1, StreckenKnoten.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		addEOperation(streckenKnotenEClass, theSystemobjektePackage.getDaVStrassenKnoten(), "getStrassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenKnotenEClass, null, "setStrassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, theSystemobjektePackage.getDaVStrassenKnoten(), "strassenKnoten", 1, 1, IS_UNIQUE, IS_ORDERED);

		// getInnereStreckenAbschnitte may return an empty list, bounds 0..-1, whereas
		// getAktiverStreckenAbschnitt below requires exactly one.
		addEOperation(streckenKnotenEClass, this.getInnererStreckenAbschnitt(), "getInnereStreckenAbschnitte", 0, -1, IS_UNIQUE, IS_ORDERED);

		addEOperation(streckenKnotenEClass, this.getInnererStreckenAbschnitt(), "getAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(streckenKnotenEClass, null, "setAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, this.getInnererStreckenAbschnitt(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenAbschnittEClass, StreckenAbschnitt.class, "StreckenAbschnitt", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getStreckenAbschnitt_NachKnoten(), this.getStreckenKnoten(), this.getStreckenKnoten_VonStrecke(), "nachKnoten", null, 0, 1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The opposite end of StreckenKnoten's nachStrecke; neither pair is a containment, and
		// both resolve proxies.
		initEReference(getStreckenAbschnitt_VonKnoten(), this.getStreckenKnoten(), this.getStreckenKnoten_NachStrecke(), "vonKnoten", null, 0, 1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getStreckenAbschnitt_StreckenTeilAbschnitt(), this.getStreckenTeilAbschnitt(), null, "streckenTeilAbschnitt", null, 0, -1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// streckenTeilAbschnitt and anzeigeQuerschnitt are many-valued containments, so a
		// StreckenAbschnitt owns its StreckenTeilAbschnitt and AnzeigeQuerschnitt objects.
		initEReference(getStreckenAbschnitt_AnzeigeQuerschnitt(), this.getAnzeigeQuerschnitt(), null, "anzeigeQuerschnitt", null, 0, -1, StreckenAbschnitt.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(streckenAbschnittEClass, null, "getAktiverStreckenAbschnitt", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		g3 = createEGenericType(theSystemobjektePackage.getDaVStrassenSegment());
		g2.setEUpperBound(g3);
		// Returns RealerStreckenAbschnitt<? extends DaVStrassenSegment>; RealerStreckenAbschnitt
		// narrows this to RealerStreckenAbschnitt<T>, AlternativeStreckenAbschnitte to
		// AeussererStreckenAbschnitt and StreckenKnoten to InnererStreckenAbschnitt.
		initEOperation(op, g1);

		initEClass(alternativeStreckenAbschnitteEClass, AlternativeStreckenAbschnitte.class, "AlternativeStreckenAbschnitte", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(alternativeStreckenAbschnitteEClass, ecorePackage.getEString(), "getName", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(alternativeStreckenAbschnitteEClass, this.getAeussererStreckenAbschnitt(), "getAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(alternativeStreckenAbschnitteEClass, null, "setAktiverStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		// The parameter of setAktiverStreckenAbschnitt is AeussererStreckenAbschnitt, matching the
		// T this class binds in its container supertype.
		addEParameter(op, this.getAeussererStreckenAbschnitt(), "newValue", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(realerStreckenAbschnittEClass, RealerStreckenAbschnitt.class, "RealerStreckenAbschnitt", IS_ABSTRACT, IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		op = addEOperation(realerStreckenAbschnittEClass, null, "getStrassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(realerStreckenAbschnittEClass_T);
		// getStrassenSegment returns T, so its result type follows the segment type bound by
		// Aeusserer or Innerer.
		initEOperation(op, g1);

		op = addEOperation(realerStreckenAbschnittEClass, null, "setStrassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(realerStreckenAbschnittEClass_T);
		addEParameter(op, g1, "strassenSegment", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(realerStreckenAbschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		// getMessQuerschnitte may return an empty list and returns MessQuerschnitt, the same type
		// as this class's activateables.
		addEOperation(realerStreckenAbschnittEClass, this.getMessQuerschnitt(), "getMessQuerschnitte", 0, -1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(realerStreckenAbschnittEClass, null, "getAktiverStreckenAbschnitt", 0, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType(realerStreckenAbschnittEClass_T);
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		initEClass(aeussererStreckenAbschnittEClass, AeussererStreckenAbschnitt.class, "AeussererStreckenAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Aeusserer and Innerer add no features or operations; everything they offer comes from
		// RealerStreckenAbschnitt with T bound.
		initEClass(innererStreckenAbschnittEClass, InnererStreckenAbschnitt.class, "InnererStreckenAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messQuerschnittEClass, MessQuerschnitt.class, "MessQuerschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		addEOperation(messQuerschnittEClass, theSystemobjektePackage.getDaVMessQuerschnittAllgemein(), "getMessQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messQuerschnittEClass, null, "setMessQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		// setMessQuerschnitt takes the DaVMessQuerschnittAllgemein system object that is this
		// class's modellObjekt type argument.
		addEParameter(op, theSystemobjektePackage.getDaVMessQuerschnittAllgemein(), "messQuerschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		addEOperation(messQuerschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		op = addEOperation(messQuerschnittEClass, null, "getStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		initEOperation(op, g1);

		op = addEOperation(messQuerschnittEClass, null, "setStreckenAbschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);
		g1 = createEGenericType(this.getRealerStreckenAbschnitt());
		g2 = createEGenericType();
		g1.getETypeArguments().add(g2);
		// getStreckenAbschnitt and setStreckenAbschnitt use RealerStreckenAbschnitt<?>, so a
		// MessQuerschnitt can belong to a section of either segment type.
		addEParameter(op, g1, "abschnitt", 1, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(streckenTeilAbschnittEClass, StreckenTeilAbschnitt.class, "StreckenTeilAbschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		addEOperation(streckenTeilAbschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(anzeigeQuerschnittEClass, AnzeigeQuerschnitt.class, "AnzeigeQuerschnitt", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// StreckenTeilAbschnitt and AnzeigeQuerschnitt add only computeLaenge, with no further
		// features.
		addEOperation(anzeigeQuerschnittEClass, ecorePackage.getEDoubleObject(), "computeLaenge", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(linienEigenschaftenEClass, LinienEigenschaften.class, "LinienEigenschaften", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getLinienEigenschaften_LineStyle(), theAttributePackage.getLineStyle(), "lineStyle", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_LineThickness(), this.getLinienDicke(), "lineThickness", "", 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_TypDatenQuelle(), this.getTypDatenQuellen(), "typDatenQuelle", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_TypVerkehrsDaten(), this.getTypVerkehrsDaten(), "typVerkehrsDaten", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_SeriesType(), this.getSeriesType(), "seriesType", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_Rgb(), this.getRGB(), "rgb", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// visible defaults to true, so a new LinienEigenschaften is shown until the flag is
		// cleared.
		initEAttribute(getLinienEigenschaften_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLinienEigenschaften_KnotenArt(), theAttributePackage.getMarkerType(), "knotenArt", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// knotenArt uses BIRT's MarkerType enum and knotenFarbe this package's RGB data type.
		initEAttribute(getLinienEigenschaften_KnotenFarbe(), this.getRGB(), "knotenFarbe", null, 0, 1, LinienEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(diagrammEigenschaftenEClass, DiagrammEigenschaften.class, "DiagrammEigenschaften", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The default is given as the string Analyse, which EMF converts through the
		// TypPrognoseTyp enum when the default value is read.
		initEAttribute(getDiagrammEigenschaften_TypPrognoseTyp(), this.getTypPrognoseTyp(), "typPrognoseTyp", "Analyse", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_XAxisType(), this.getAchsenBeschreibung(), null, "XAxisType", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisTypAnzahl(), this.getAchsenBeschreibung(), null, "YAxisTypAnzahl", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisTypeGeschwindigkeit(), this.getAchsenBeschreibung(), null, "YAxisTypeGeschwindigkeit", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisBemessungsverkehrsstaerke(), this.getAchsenBeschreibung(), null, "YAxisBemessungsverkehrsstaerke", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisBemessungsverkehrsdichte(), this.getAchsenBeschreibung(), null, "YAxisBemessungsverkehrsdichte", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getDiagrammEigenschaften_YAxisFahrezeugdichte(), this.getAchsenBeschreibung(), null, "YAxisFahrezeugdichte", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The seventh axis reference; like the other six it is a single-valued containment of
		// AchsenBeschreibung that does not resolve proxies.
		initEReference(getDiagrammEigenschaften_YAxisLKWAnteil(), this.getAchsenBeschreibung(), null, "yAxisLKWAnteil", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_GeschwindigkeitsLimitLinieStat(), ecorePackage.getEBoolean(), "GeschwindigkeitsLimitLinieStat", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The boolean display flags in this class all default to false, so a new
		// DiagrammEigenschaften shows none of these lines or icons.
		initEAttribute(getDiagrammEigenschaften_GeschwindigkeitsLimitIcons(), ecorePackage.getEBoolean(), "GeschwindigkeitsLimitIcons", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_AnzeigeQuerschnitteIcons(), ecorePackage.getEBoolean(), "AnzeigeQuerschnitteIcons", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_HistorieStartZeitpunkt(), this.getDate(), "historieStartZeitpunkt", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_HistorieEndZeitpunkt(), this.getDate(), "historieEndZeitpunkt", null, 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// skalierungXAchse is an EFloat with default 700, used when no value has been set.
		initEAttribute(getDiagrammEigenschaften_SkalierungXAchse(), ecorePackage.getEFloat(), "skalierungXAchse", "700", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_TypObjektBezeichnung(), this.getTypObjektBezeichnung(), "typObjektBezeichnung", "Analyse", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, !IS_ORDERED);
		initEAttribute(getDiagrammEigenschaften_GeschwindigkeitsLimitLinieDyn(), ecorePackage.getEBoolean(), "GeschwindigkeitsLimitLinieDyn", "false", 0, 1, DiagrammEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(achsenBeschreibungEClass, AchsenBeschreibung.class, "AchsenBeschreibung", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getAchsenBeschreibung_AchsenTyp(), theAttributePackage.getAxisType(), "achsenTyp", "AxisType.LINEAR_LITERAL", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Minimum(), ecorePackage.getEDouble(), "Minimum", "0", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Maximum(), ecorePackage.getEDouble(), "Maximum", "100", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_AutomatischerWerteBereich(), ecorePackage.getEBoolean(), "AutomatischerWerteBereich", "true", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Achsenposition(), theAttributePackage.getPosition(), "achsenposition", "Left", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAchsenBeschreibung_Hilfslinien(), ecorePackage.getEBoolean(), "hilfslinien", "false", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Worked defaults: a new AchsenBeschreibung has Minimum 0, Maximum 100,
		// AutomatischerWerteBereich true, achsenposition Left, hilfslinien false and schritte 0.
		initEAttribute(getAchsenBeschreibung_Schritte(), ecorePackage.getEInt(), "schritte", "0", 0, 1, AchsenBeschreibung.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(kilometrierungJavaNumberFormatSpecifierEClass, KilometrierungJavaNumberFormatSpecifier.class, "KilometrierungJavaNumberFormatSpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		initEClass(messquerschnittNameFormatSpecifierEClass, MessquerschnittNameFormatSpecifier.class, "MessquerschnittNameFormatSpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// streckenprofil is a non-containment reference to an editor model that resolves proxies
		// and has no opposite, so setting it does not change the editor model.
		initEReference(getMessquerschnittNameFormatSpecifier_Streckenprofil(), this.getStreckenprofilEditorModel(), null, "streckenprofil", null, 0, 1, MessquerschnittNameFormatSpecifier.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(anzeigeEigenschaftenEClass, AnzeigeEigenschaften.class, "AnzeigeEigenschaften", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// A unique many-valued enum attribute, so each TypAnzeigen literal appears at most once in
		// the list.
		initEAttribute(getAnzeigeEigenschaften_AnzeigeType(), this.getTypAnzeigen(), "anzeigeType", null, 0, -1, AnzeigeEigenschaften.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(activationStateEEnum, ActivationState.class, "ActivationState");
		addEEnumLiteral(activationStateEEnum, ActivationState.INACTIVE);
		addEEnumLiteral(activationStateEEnum, ActivationState.SEMI_ACTIVE);
		// Literals are added in this order, which gives each its position in the EEnum's literal
		// list; their names and values come from the ActivationState Java enum.
		addEEnumLiteral(activationStateEEnum, ActivationState.ACTIVE);

		initEEnum(seriesTypeEEnum, SeriesType.class, "SeriesType");
		addEEnumLiteral(seriesTypeEEnum, SeriesType.LINE);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.BAR);
		// SeriesType has three literals: LINE, BAR and BAR_STACKED.
		addEEnumLiteral(seriesTypeEEnum, SeriesType.BAR_STACKED);

		initEEnum(linienDickeEEnum, LinienDicke.class, "LinienDicke");
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THIN);
		addEEnumLiteral(linienDickeEEnum, LinienDicke.NORMAL);
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THICK);
		// LinienDicke has four literals ordered THIN, NORMAL, THICK and THICKER.
		addEEnumLiteral(linienDickeEEnum, LinienDicke.THICKER);

		initEEnum(typDatenQuellenEEnum, TypDatenQuellen.class, "TypDatenQuellen");
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.MQ);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.HFS);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS1);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS2);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS3);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS4);
		addEEnumLiteral(typDatenQuellenEEnum, TypDatenQuellen.UEFS5);
		// TypDatenQuellen has eight literals: MQ, HFS and UEFS1 to UEFS6.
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
		// TypVerkehrsDaten has twelve literals, added in the order given by these calls.
		addEEnumLiteral(typVerkehrsDatenEEnum, TypVerkehrsDaten.KB);

		initEEnum(typPrognoseTypEEnum, TypPrognoseTyp.class, "TypPrognoseTyp");
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.FLINK_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.NORMAL_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.TRAEGE_GEGLAETTET);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.FLINK_EXTRA_POLATION);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.NORMAL_EXTRA_POLATION);
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.TRAEGE_EXTRA_POLATION);
		// ANALYSE is the seventh and last literal of TypPrognoseTyp.
		addEEnumLiteral(typPrognoseTypEEnum, TypPrognoseTyp.ANALYSE);

		initEEnum(typAnzeigenEEnum, TypAnzeigen.class, "TypAnzeigen");
		addEEnumLiteral(typAnzeigenEEnum, TypAnzeigen.TYP_A);
		addEEnumLiteral(typAnzeigenEEnum, TypAnzeigen.TYP_B);
		// TypAnzeigen has three literals, TYP_A to TYP_C, used by the anzeigeType list.
		addEEnumLiteral(typAnzeigenEEnum, TypAnzeigen.TYP_C);

		initEEnum(typObjektBezeichnungEEnum, TypObjektBezeichnung.class, "TypObjektBezeichnung");
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.NAME);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.KEINE);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX0);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX1);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX2);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX3);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX4);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX5);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX6);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX7);
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX8);
		// TypObjektBezeichnung has twelve literals: NAME, KEINE and INDEX0 to INDEX9.
		addEEnumLiteral(typObjektBezeichnungEEnum, TypObjektBezeichnung.INDEX9);

		// Initialize data types
		initEDataType(rgbEDataType, RGB.class, "RGB", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Both data types are marked serializable, so values such as rgb, knotenFarbe and the two
		// Historie timestamps can be written as text when a model is saved;
		// !IS_GENERATED_INSTANCE_CLASS records that RGB and Date are existing classes.
		initEDataType(dateEDataType, Date.class, "Date", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.bitctrl.de/aldenor/buv/streckenprofil/model");
	}

} //StreckenprofilPackageImpl
