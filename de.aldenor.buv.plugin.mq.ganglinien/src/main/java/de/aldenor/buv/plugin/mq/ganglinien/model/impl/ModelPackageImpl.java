package de.aldenor.buv.plugin.mq.ganglinien.model.impl;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.AxisType;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;
import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.mq.ganglinien.model.MyJavaNumberFormatSpecifier;
import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.mq.ganglinien.parts.GanglinienPage;
import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.EreignisTyp;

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
import org.eclipse.emf.ecore.impl.EPackageImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Package</b>.
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ModelPackageImpl
extends EPackageImpl
implements ModelPackage {
	/**
	 * @generated
	 */
	private EClass mqGanglinienChartsEClass = null;

	/**
	 * @generated
	 */
	private EClass persistedChartPropertiesEClass = null;

	/**
	 * @generated
	 */
	private EClass chartPropertiesEClass = null;

	/**
	 * @generated
	 */
	private EClass linePropertiesEClass = null;

	/**
	 * @generated
	 */
	private EClass axisPropertiesEClass = null;

	/**
	 * @generated
	 */
	private EClass ereignisEClass = null;

	/**
	 * @generated
	 */
	private EClass ganglinieEClass = null;

	/**
	 * @generated
	 */
	private EClass myJavaNumberFormatSpecifierEClass = null;

	/**
	 * @generated
	 */
	private EEnum axisTypeEEnum = null;

	/**
	 * @generated
	 */
	private EEnum seriesTypeEEnum = null;

	/**
	 * @generated
	 */
	private EDataType rgbEDataType = null;

	/**
	 * @generated
	 */
	private EDataType ganglinieMQEDataType = null;

	/**
	 * @generated
	 */
	private EDataType ereignisTypEDataType = null;

	/**
	 * @generated
	 */
	private EDataType ganglinienPageEDataType = null;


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
	 * @see de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage#eNS_URI
	 * @see #init()
	 * @generated
	 */
	private ModelPackageImpl() {
		super("http://www.bitctrl.de/aldenor/buv/mq/ganglinien", ModelFactory.eINSTANCE);
	}

	/**
	 * Whether {@link #init()} has already run.
	 */
	private static boolean isInited = false;

	/**
	 * <p>This method is used to initialize {@link ModelPackage#eINSTANCE} when that field is accessed.
	 * Clients should not invoke it directly. Instead, they should simply access that field to obtain the package.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #eNS_URI
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 * @generated
	 */
	public static ModelPackage init() {
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/mq/ganglinien");
		Object registeredModelPackage = EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/mq/ganglinien");
		ModelPackageImpl theModelPackage = registeredModelPackage instanceof ModelPackageImpl ? (ModelPackageImpl)registeredModelPackage : new ModelPackageImpl();
		isInited = true;
		AttributePackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		ComponentPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();
		org.eclipse.birt.chart.model.ModelPackage.eINSTANCE.eClass();
		theModelPackage.createPackageContents();
		theModelPackage.initializePackageContents();
		theModelPackage.freeze();
		EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/mq/ganglinien", theModelPackage);
		return theModelPackage;
	}

	/**
	 * @generated
	 */
	public EClass getMQGanglinienCharts() {
		return mqGanglinienChartsEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getMQGanglinienCharts_Messquerschnitt() {
		return (EAttribute)mqGanglinienChartsEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getMQGanglinienCharts_PrognoseTag() {
		return (EAttribute)mqGanglinienChartsEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getMQGanglinienCharts_Ereignisse() {
		return (EReference)mqGanglinienChartsEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getMQGanglinienCharts_ChartProperties() {
		return (EReference)mqGanglinienChartsEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getMQGanglinienCharts_UpdateChartOnServerChange() {
		return (EAttribute)mqGanglinienChartsEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getMQGanglinienCharts_ShowDataTable() {
		return (EAttribute)mqGanglinienChartsEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EClass getPersistedChartProperties() {
		return persistedChartPropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EReference getPersistedChartProperties_ChartProperties() {
		return (EReference)persistedChartPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getChartProperties() {
		return chartPropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EReference getChartProperties_MQContainer() {
		return (EReference)chartPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EReference getChartProperties_PersistedContainer() {
		return (EReference)chartPropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getChartProperties_Name() {
		return (EAttribute)chartPropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getChartProperties_Lines() {
		return (EReference)chartPropertiesEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getChartProperties_AxisMap() {
		return (EAttribute)chartPropertiesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EReference getChartProperties_AutoAxes() {
		return (EReference)chartPropertiesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EReference getChartProperties_ManualAxes() {
		return (EReference)chartPropertiesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getChartProperties_AutoAxesTypes() {
		return (EAttribute)chartPropertiesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getChartProperties_LineMap() {
		return (EAttribute)chartPropertiesEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EClass getLineProperties() {
		return linePropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_AxisType() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_SeriesType() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_Visible() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_Rgb() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_MarkerType() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_LineStyle() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_Thickness() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(7);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_Min() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(8);
	}

	/**
	 * @generated
	 */
	public EAttribute getLineProperties_Max() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(9);
	}

	/**
	 * @generated
	 */
	public EReference getLineProperties_ChartProperties() {
		return (EReference)linePropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getAxisProperties() {
		return axisPropertiesEClass;
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_AxisType() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_Min() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_Max() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_ShowSteps() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_Step() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(5);
	}

	/**
	 * @generated
	 */
	public EAttribute getAxisProperties_LeftSide() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(6);
	}

	/**
	 * @generated
	 */
	public EReference getAxisProperties_ChartProperties() {
		return (EReference)axisPropertiesEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EClass getEreignis() {
		return ereignisEClass;
	}

	/**
	 * @generated
	 */
	public EReference getEreignis_AktuelleGanglinie() {
		return (EReference)ereignisEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EReference getEreignis_Ganglinien() {
		return (EReference)ereignisEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getEreignis_ChartProperties() {
		return (EReference)ereignisEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getEreignis_EreignisTyp() {
		return (EAttribute)ereignisEClass.getEStructuralFeatures().get(3);
	}

	/**
	 * @generated
	 */
	public EAttribute getEreignis_GanglinienPage() {
		return (EAttribute)ereignisEClass.getEStructuralFeatures().get(4);
	}

	/**
	 * @generated
	 */
	public EClass getGanglinie() {
		return ganglinieEClass;
	}

	/**
	 * @generated
	 */
	public EReference getGanglinie_Ereignis() {
		return (EReference)ganglinieEClass.getEStructuralFeatures().get(0);
	}

	/**
	 * @generated
	 */
	public EAttribute getGanglinie_Ganglinie() {
		return (EAttribute)ganglinieEClass.getEStructuralFeatures().get(1);
	}

	/**
	 * @generated
	 */
	public EReference getGanglinie_Chart() {
		return (EReference)ganglinieEClass.getEStructuralFeatures().get(2);
	}

	/**
	 * @generated
	 */
	public EClass getMyJavaNumberFormatSpecifier() {
		return myJavaNumberFormatSpecifierEClass;
	}

	/**
	 * @generated
	 */
	public EEnum getAxisType() {
		return axisTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EEnum getSeriesType() {
		return seriesTypeEEnum;
	}

	/**
	 * @generated
	 */
	public EDataType getRGB() {
		return rgbEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getGanglinieMQ() {
		return ganglinieMQEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getEreignisTyp() {
		return ereignisTypEDataType;
	}

	/**
	 * @generated
	 */
	public EDataType getGanglinienPage() {
		return ganglinienPageEDataType;
	}

	/**
	 * @generated
	 */
	public ModelFactory getModelFactory() {
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Whether {@link #createPackageContents()} has already run.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @generated
	 */
	public void createPackageContents() {
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		mqGanglinienChartsEClass = createEClass(MQ_GANGLINIEN_CHARTS);
		createEAttribute(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__MESSQUERSCHNITT);
		createEAttribute(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__PROGNOSE_TAG);
		createEReference(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__EREIGNISSE);
		createEReference(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__CHART_PROPERTIES);
		createEAttribute(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__UPDATE_CHART_ON_SERVER_CHANGE);
		createEAttribute(mqGanglinienChartsEClass, MQ_GANGLINIEN_CHARTS__SHOW_DATA_TABLE);

		persistedChartPropertiesEClass = createEClass(PERSISTED_CHART_PROPERTIES);
		createEReference(persistedChartPropertiesEClass, PERSISTED_CHART_PROPERTIES__CHART_PROPERTIES);

		chartPropertiesEClass = createEClass(CHART_PROPERTIES);
		createEReference(chartPropertiesEClass, CHART_PROPERTIES__MQ_CONTAINER);
		createEReference(chartPropertiesEClass, CHART_PROPERTIES__PERSISTED_CONTAINER);
		createEAttribute(chartPropertiesEClass, CHART_PROPERTIES__NAME);
		createEReference(chartPropertiesEClass, CHART_PROPERTIES__AUTO_AXES);
		createEReference(chartPropertiesEClass, CHART_PROPERTIES__MANUAL_AXES);
		createEAttribute(chartPropertiesEClass, CHART_PROPERTIES__AUTO_AXES_TYPES);
		createEAttribute(chartPropertiesEClass, CHART_PROPERTIES__AXIS_MAP);
		createEReference(chartPropertiesEClass, CHART_PROPERTIES__LINES);
		createEAttribute(chartPropertiesEClass, CHART_PROPERTIES__LINE_MAP);

		linePropertiesEClass = createEClass(LINE_PROPERTIES);
		createEReference(linePropertiesEClass, LINE_PROPERTIES__CHART_PROPERTIES);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__AXIS_TYPE);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__SERIES_TYPE);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__VISIBLE);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__RGB);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__MARKER_TYPE);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__LINE_STYLE);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__THICKNESS);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__MIN);
		createEAttribute(linePropertiesEClass, LINE_PROPERTIES__MAX);

		axisPropertiesEClass = createEClass(AXIS_PROPERTIES);
		createEReference(axisPropertiesEClass, AXIS_PROPERTIES__CHART_PROPERTIES);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__AXIS_TYPE);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__MIN);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__MAX);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__SHOW_STEPS);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__STEP);
		createEAttribute(axisPropertiesEClass, AXIS_PROPERTIES__LEFT_SIDE);

		ereignisEClass = createEClass(EREIGNIS);
		createEReference(ereignisEClass, EREIGNIS__CHART_PROPERTIES);
		createEReference(ereignisEClass, EREIGNIS__GANGLINIEN);
		createEReference(ereignisEClass, EREIGNIS__AKTUELLE_GANGLINIE);
		createEAttribute(ereignisEClass, EREIGNIS__EREIGNIS_TYP);
		createEAttribute(ereignisEClass, EREIGNIS__GANGLINIEN_PAGE);

		ganglinieEClass = createEClass(GANGLINIE);
		createEReference(ganglinieEClass, GANGLINIE__EREIGNIS);
		createEAttribute(ganglinieEClass, GANGLINIE__GANGLINIE);
		createEReference(ganglinieEClass, GANGLINIE__CHART);

		myJavaNumberFormatSpecifierEClass = createEClass(MY_JAVA_NUMBER_FORMAT_SPECIFIER);

		// Create enums
		axisTypeEEnum = createEEnum(AXIS_TYPE);
		seriesTypeEEnum = createEEnum(SERIES_TYPE);

		// Create data types
		rgbEDataType = createEDataType(RGB);
		ganglinieMQEDataType = createEDataType(GANGLINIE_MQ);
		ereignisTypEDataType = createEDataType(EREIGNIS_TYP);
		ganglinienPageEDataType = createEDataType(GANGLINIEN_PAGE);
	}

	/**
	 * Whether {@link #initializePackageContents()} has already run.
	 */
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
		setName("model");
		setNsPrefix("de.aldenor.buv.plugin.mq.ganglinien.model");
		setNsURI("http://www.bitctrl.de/aldenor/buv/mq/ganglinien");

		// Obtain other dependent packages
		AttributePackage theAttributePackage = (AttributePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.birt.eclipse.org/ChartModelAttribute");
		org.eclipse.birt.chart.model.ModelPackage theModelPackage_1 = (org.eclipse.birt.chart.model.ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.birt.eclipse.org/ChartModel");

		// Add supertypes to classes
		myJavaNumberFormatSpecifierEClass.getESuperTypes().add(theAttributePackage.getJavaNumberFormatSpecifier());

		// Initialize classes and features; add operations and parameters
		initEClass(mqGanglinienChartsEClass, MQGanglinienCharts.class, "MQGanglinienCharts", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEAttribute(getMQGanglinienCharts_Messquerschnitt(), ecorePackage.getEString(), "messquerschnitt", null, 0, 1, MQGanglinienCharts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMQGanglinienCharts_PrognoseTag(), ecorePackage.getEDate(), "prognoseTag", null, 0, 1, MQGanglinienCharts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMQGanglinienCharts_Ereignisse(), this.getEreignis(), this.getEreignis_ChartProperties(), "ereignisse", null, 0, -1, MQGanglinienCharts.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getMQGanglinienCharts_ChartProperties(), this.getChartProperties(), this.getChartProperties_MQContainer(), "chartProperties", null, 0, 1, MQGanglinienCharts.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getMQGanglinienCharts_ChartProperties().getEKeys().add(this.getChartProperties_Name());
		initEAttribute(getMQGanglinienCharts_UpdateChartOnServerChange(), ecorePackage.getEBoolean(), "updateChartOnServerChange", "false", 1, 1, MQGanglinienCharts.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getMQGanglinienCharts_ShowDataTable(), ecorePackage.getEBoolean(), "showDataTable", "false", 1, 1, MQGanglinienCharts.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(persistedChartPropertiesEClass, PersistedChartProperties.class, "PersistedChartProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getPersistedChartProperties_ChartProperties(), this.getChartProperties(), this.getChartProperties_PersistedContainer(), "chartProperties", null, 0, -1, PersistedChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getPersistedChartProperties_ChartProperties().getEKeys().add(this.getChartProperties_Name());

		initEClass(chartPropertiesEClass, ChartProperties.class, "ChartProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getChartProperties_MQContainer(), this.getMQGanglinienCharts(), this.getMQGanglinienCharts_ChartProperties(), "MQContainer", null, 0, 1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChartProperties_PersistedContainer(), this.getPersistedChartProperties(), this.getPersistedChartProperties_ChartProperties(), "PersistedContainer", null, 0, 1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getChartProperties_Name(), ecorePackage.getEString(), "name", null, 0, 1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChartProperties_AutoAxes(), this.getAxisProperties(), null, "autoAxes", null, 0, -1, ChartProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getChartProperties_AutoAxes().getEKeys().add(this.getAxisProperties_AxisType());
		initEReference(getChartProperties_ManualAxes(), this.getAxisProperties(), this.getAxisProperties_ChartProperties(), "manualAxes", null, 0, -1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getChartProperties_ManualAxes().getEKeys().add(this.getAxisProperties_AxisType());
		initEAttribute(getChartProperties_AutoAxesTypes(), this.getAxisType(), "autoAxesTypes", null, 0, -1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		EGenericType g1 = createEGenericType(ecorePackage.getEMap());
		EGenericType g2 = createEGenericType(this.getAxisType());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getAxisProperties());
		g1.getETypeArguments().add(g2);
		initEAttribute(getChartProperties_AxisMap(), g1, "axisMap", null, 0, 1, ChartProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getChartProperties_Lines(), this.getLineProperties(), this.getLineProperties_ChartProperties(), "lines", null, 0, -1, ChartProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		getChartProperties_Lines().getEKeys().add(this.getLineProperties_AxisType());
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(this.getSeriesType());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getLineProperties());
		g1.getETypeArguments().add(g2);
		initEAttribute(getChartProperties_LineMap(), g1, "lineMap", null, 0, 1, ChartProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(linePropertiesEClass, LineProperties.class, "LineProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getLineProperties_ChartProperties(), this.getChartProperties(), this.getChartProperties_Lines(), "chartProperties", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_AxisType(), this.getAxisType(), "axisType", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_SeriesType(), this.getSeriesType(), "seriesType", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_Visible(), ecorePackage.getEBoolean(), "visible", "true", 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_Rgb(), this.getRGB(), "rgb", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_MarkerType(), theAttributePackage.getMarkerTypeObject(), "markerType", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_LineStyle(), theAttributePackage.getLineStyle(), "lineStyle", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_Thickness(), ecorePackage.getEInt(), "thickness", "0", 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_Min(), ecorePackage.getEDouble(), "min", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_Max(), ecorePackage.getEDouble(), "max", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		EOperation op = addEOperation(linePropertiesEClass, null, "updateMinMax", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(axisPropertiesEClass, AxisProperties.class, "AxisProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getAxisProperties_ChartProperties(), this.getChartProperties(), this.getChartProperties_ManualAxes(), "chartProperties", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_AxisType(), this.getAxisType(), "axisType", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Min(), ecorePackage.getEDouble(), "min", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Max(), ecorePackage.getEDouble(), "max", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_ShowSteps(), ecorePackage.getEBoolean(), "showSteps", "true", 1, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Step(), ecorePackage.getEDouble(), "step", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_LeftSide(), ecorePackage.getEBoolean(), "leftSide", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		op = addEOperation(axisPropertiesEClass, null, "updateMinMax", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEDouble(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(ereignisEClass, Ereignis.class, "Ereignis", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getEreignis_ChartProperties(), this.getMQGanglinienCharts(), this.getMQGanglinienCharts_Ereignisse(), "chartProperties", null, 0, 1, Ereignis.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEreignis_Ganglinien(), this.getGanglinie(), this.getGanglinie_Ereignis(), "ganglinien", null, 0, -1, Ereignis.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getEreignis_AktuelleGanglinie(), this.getGanglinie(), null, "aktuelleGanglinie", null, 0, 1, Ereignis.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, IS_DERIVED, IS_ORDERED);
		initEAttribute(getEreignis_EreignisTyp(), this.getEreignisTyp(), "ereignisTyp", null, 0, 1, Ereignis.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getEreignis_GanglinienPage(), this.getGanglinienPage(), "ganglinienPage", null, 0, 1, Ereignis.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(ganglinieEClass, Ganglinie.class, "Ganglinie", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		initEReference(getGanglinie_Ereignis(), this.getEreignis(), this.getEreignis_Ganglinien(), "ereignis", null, 0, 1, Ganglinie.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getGanglinie_Ganglinie(), this.getGanglinieMQ(), "ganglinie", null, 0, 1, Ganglinie.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEReference(getGanglinie_Chart(), theModelPackage_1.getChart(), null, "chart", null, 0, 1, Ganglinie.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(myJavaNumberFormatSpecifierEClass, MyJavaNumberFormatSpecifier.class, "MyJavaNumberFormatSpecifier", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);

		// Initialize enums and add enum literals
		initEEnum(axisTypeEEnum, AxisType.class, "AxisType");
		addEEnumLiteral(axisTypeEEnum, AxisType.UNDEF);
		addEEnumLiteral(axisTypeEEnum, AxisType.QFZ_H);
		addEEnumLiteral(axisTypeEEnum, AxisType.VKM_H);

		initEEnum(seriesTypeEEnum, SeriesType.class, "SeriesType");
		addEEnumLiteral(seriesTypeEEnum, SeriesType.UNDEF);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.QB);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.QKFZ);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.QLKW);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.QPKW);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.VKFZ);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.VLKW);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.VPKW);

		// Initialize data types
		initEDataType(rgbEDataType, RGB.class, "RGB", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(ganglinieMQEDataType, MqGanglinie.class, "GanglinieMQ", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(ereignisTypEDataType, EreignisTyp.class, "EreignisTyp", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(ganglinienPageEDataType, GanglinienPage.class, "GanglinienPage", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.bitctrl.de/aldenor/buv/mq/ganglinien");
	}

} //ModelPackageImpl
