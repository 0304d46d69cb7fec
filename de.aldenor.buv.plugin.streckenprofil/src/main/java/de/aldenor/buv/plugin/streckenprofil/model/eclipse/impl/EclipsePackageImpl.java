/*
 * Builds and registers the EMF metamodel package that declares a generic Comparable interface
 * class and a Job data type. init runs once. It reuses a package already in the registry or
 * constructs a new one, and loads the BIRT chart packages. It then creates the contents of this
 * package and two sibling packages before initializing any of them, and finally freezes the
 * package and registers it under its namespace URI. Creating every classifier first means that
 * initialization can refer to classifiers of any of the three packages.
 */
package de.aldenor.buv.plugin.streckenprofil.model.eclipse.impl;

import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipseFactory;
import de.aldenor.buv.plugin.streckenprofil.model.eclipse.EclipsePackage;
import de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenprofilPackageImpl;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.SystemobjektePackage;
import de.aldenor.buv.plugin.streckenprofil.model.systemobjekte.impl.SystemobjektePackageImpl;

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
	/**
	 * Stays null until createPackageContents runs, so callers should obtain the package through
	 * init.
	 */
	private EClass comparableEClass = null;
	private EDataType jobEDataType = null;
	/**
	 * Private, so init is the only place that constructs an instance.
	 */
	private EclipsePackageImpl() {
		super(eNS_URI, EclipseFactory.eINSTANCE);
	}
	/**
	 * Static guard. It is set before the sibling packages are touched, so a nested init call
	 * returns early instead of building a second instance.
	 */
	private static boolean isInited = false;
	public static EclipsePackage init() {
		if (isInited) return (EclipsePackage)EPackage.Registry.INSTANCE.getEPackage(EclipsePackage.eNS_URI);
		Object registeredEclipsePackage = EPackage.Registry.INSTANCE.get(eNS_URI);
		// Reuses an instance that is already registered under this URI; otherwise a fresh one is
		// created.
		EclipsePackageImpl theEclipsePackage = registeredEclipsePackage instanceof EclipsePackageImpl ? (EclipsePackageImpl)registeredEclipsePackage : new EclipsePackageImpl();
		isInited = true;
		// Reading eINSTANCE loads each BIRT chart package before this package's contents are
		// built.
		AttributePackage.eINSTANCE.eClass();
		ComponentPackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();
		// Each sibling package is taken from the registry when an implementation instance is
		// there; otherwise its eINSTANCE is used.
		Object registeredPackage = EPackage.Registry.INSTANCE.getEPackage(StreckenprofilPackage.eNS_URI);
		StreckenprofilPackageImpl theStreckenprofilPackage = (StreckenprofilPackageImpl)(registeredPackage instanceof StreckenprofilPackageImpl ? registeredPackage : StreckenprofilPackage.eINSTANCE);
		registeredPackage = EPackage.Registry.INSTANCE.getEPackage(SystemobjektePackage.eNS_URI);
		SystemobjektePackageImpl theSystemobjektePackage = (SystemobjektePackageImpl)(registeredPackage instanceof SystemobjektePackageImpl ? registeredPackage : SystemobjektePackage.eINSTANCE);
		// Every package creates its classifiers before any package initializes, because
		// initialization wires references across packages.
		theEclipsePackage.createPackageContents();
		theStreckenprofilPackage.createPackageContents();
		theSystemobjektePackage.createPackageContents();
		theEclipsePackage.initializePackageContents();
		theStreckenprofilPackage.initializePackageContents();
		theSystemobjektePackage.initializePackageContents();
		theEclipsePackage.freeze();
  
		// The package is registered only after it has been frozen, so lookups by URI see the
		// finished package.
		EPackage.Registry.INSTANCE.put(EclipsePackage.eNS_URI, theEclipsePackage);
		return theEclipsePackage;
	}
	public EClass getComparable() {
		return comparableEClass;
	}
	public EDataType getJob() {
		return jobEDataType;
	}
	public EclipseFactory getEclipseFactory() {
		return (EclipseFactory)getEFactoryInstance();
	}
	private boolean isCreated = false;
	/**
	 * The guard makes a second call a no-op.
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;
		comparableEClass = createEClass(COMPARABLE);
		jobEDataType = createEDataType(JOB);
	}
	private boolean isInitialized = false;
	/**
	 * Requires createPackageContents to have run first, because it configures the classifier
	 * objects created there. Like creation, it runs only once.
	 */
	public void initializePackageContents() {
		if (isInitialized) return;
		isInitialized = true;
		setName(eNAME);
		setNsPrefix(eNS_PREFIX);
		setNsURI(eNS_URI);
		// T has to exist before compareTo is added, because the parameter o is typed by it.
		ETypeParameter comparableEClass_T = addETypeParameter(comparableEClass, "T");
		initEClass(comparableEClass, Comparable.class, "Comparable", IS_ABSTRACT, IS_INTERFACE, !IS_GENERATED_INSTANCE_CLASS);
		// compareTo returns an EInt and has multiplicity 0..1.
		EOperation op = addEOperation(comparableEClass, ecorePackage.getEInt(), "compareTo", 0, 1, IS_UNIQUE, IS_ORDERED);
		EGenericType g1 = createEGenericType(comparableEClass_T);
		addEParameter(op, g1, "o", 0, 1, IS_UNIQUE, IS_ORDERED);
		// Maps the data type to the Eclipse jobs API Job class and marks it serializable.
		initEDataType(jobEDataType, Job.class, "Job", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
	}
} // EclipsePackageImpl
