package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.EclipseFactory;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl.StreckenprofilPackageImpl;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.SystemobjektePackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.systemobjekte.impl.SystemobjektePackageImpl;

import org.eclipse.birt.chart.model.attribute.AttributePackage;
import org.eclipse.birt.chart.model.component.ComponentPackage;
import org.eclipse.birt.chart.model.data.DataPackage;
import org.eclipse.birt.chart.model.layout.LayoutPackage;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EGenericType;
import org.eclipse.emf.ecore.EOperation;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.ETypeParameter;
import org.eclipse.emf.ecore.impl.EPackageImpl;

public class EclipsePackageImpl extends EPackageImpl implements EclipsePackage {
	private EClass comparableEClass = null;

	private EDataType jobEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b>, registered with
	 * {@link org.eclipse.emf.ecore.EPackage.Registry EPackage.Registry} by the package
	 * package URI value.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see de.aldenor.buv.plugin.streckenprofil.sts.a8.model.eclipse.EclipsePackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private EclipsePackageImpl() {
		super(eNS_URI, EclipseFactory.eINSTANCE);
	}

	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model, and for any others upon which it depends.
	 *
	 * <p>This method is used to initialize {@link EclipsePackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static EclipsePackage init() {
		if (isInited) return (EclipsePackage)EPackage.Registry.INSTANCE.getEPackage(EclipsePackage.eNS_URI);

		// Obtain or create and register package
		EclipsePackageImpl theEclipsePackage = (EclipsePackageImpl)(EPackage.Registry.INSTANCE.get(eNS_URI) instanceof EclipsePackageImpl ? EPackage.Registry.INSTANCE.get(eNS_URI) : new EclipsePackageImpl());

		isInited = true;

		// Initialize simple dependencies
		AttributePackage.eINSTANCE.eClass();
		ComponentPackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();

		// Obtain or create and register interdependencies
		StreckenprofilPackageImpl theStreckenprofilPackage = (StreckenprofilPackageImpl)(EPackage.Registry.INSTANCE.getEPackage(StreckenprofilPackage.eNS_URI) instanceof StreckenprofilPackageImpl ? EPackage.Registry.INSTANCE.getEPackage(StreckenprofilPackage.eNS_URI) : StreckenprofilPackage.eINSTANCE);
		SystemobjektePackageImpl theSystemobjektePackage = (SystemobjektePackageImpl)(EPackage.Registry.INSTANCE.getEPackage(SystemobjektePackage.eNS_URI) instanceof SystemobjektePackageImpl ? EPackage.Registry.INSTANCE.getEPackage(SystemobjektePackage.eNS_URI) : SystemobjektePackage.eINSTANCE);

		// Create package meta-data objects
		theEclipsePackage.createPackageContents();
		theStreckenprofilPackage.createPackageContents();
		theSystemobjektePackage.createPackageContents();

		// Initialize created meta-data
		theEclipsePackage.initializePackageContents();
		theStreckenprofilPackage.initializePackageContents();
		theSystemobjektePackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theEclipsePackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put(EclipsePackage.eNS_URI, theEclipsePackage);
		return theEclipsePackage;
	}


	@Override
	public EClass getComparable() {
		return comparableEClass;
	}

	@Override
	public EDataType getJob() {
		return jobEDataType;
	}

	@Override
	public EclipseFactory getEclipseFactory() {
		return (EclipseFactory)getEFactoryInstance();
	}

	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		comparableEClass = createEClass(COMPARABLE);

		// Create data types
		jobEDataType = createEDataType(JOB);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);

		// Create type parameters
		ETypeParameter comparableEClass_T = addETypeParameter(comparableEClass, "T");

		// Initialize classes and features; add operations and parameters
		initEClass(comparableEClass, Comparable.class, "Comparable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);

		EOperation op = addEOperation(comparableEClass, ecorePackage.getEInt(), "compareTo", 0, 1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(comparableEClass_T);
		addEParameter(op, g1, "o", 0, 1, IS_UNIQUE, IS_ORDERED);

		// Initialize data types
		initEDataType(jobEDataType, Job.class, "Job", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}

} //EclipsePackageImpl
