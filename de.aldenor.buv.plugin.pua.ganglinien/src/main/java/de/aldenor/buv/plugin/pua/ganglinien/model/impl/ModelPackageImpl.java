/*
 * Builds and registers the Ecore metamodel for the chart model: six classes, three enums and
 * sixteen data types, each with typed features, opposites and multiplicities. init() first obtains
 * an existing registered instance or makes a new one. It then forces the dependency packages to
 * load. Next, createPackageContents makes empty metaobjects with fixed IDs, and
 * initializePackageContents gives them names, types, bounds and flags. Finally init freezes the
 * package and puts it in the global registry under its namespace URI. Every feature getter reads
 * its feature by list position, so those positions must keep matching the order in which
 * createPackageContents appends features.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.impl;

import com.bitctrl.util.TwoDimensionalMap;

import de.aldenor.buv.plugin.pua.ganglinien.MatrixGrid;
import de.aldenor.buv.plugin.pua.ganglinien.data.AggregationsTyp;
import de.aldenor.buv.plugin.pua.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.AxisSide;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineThickness;
import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.PUAGanglinien;
import de.aldenor.buv.plugin.pua.ganglinien.model.Protokoll;
import de.aldenor.buv.plugin.pua.ganglinien.model.Root;
import de.aldenor.buv.plugin.pua.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;
import de.aldenor.pua.prot.client.dataobject.Column;
import de.aldenor.pua.prot.client.dataobject.ProtocolAdministrationData;
import de.aldenor.pua.prot.client.dataobject.ProtocolAggregationData;
import de.aldenor.pua.prot.client.dataobject.ProtocolNoChanges;
import de.aldenor.pua.prot.client.dataobject.ProtocolResultData;
import de.aldenor.pua.prot.util.ProcessingParameter;
import de.aldenor.pua.prot.util.ResultValue;

import java.util.NavigableMap;
import java.util.NavigableSet;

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
 * An implementation of the model <b>Package</b>.
 */
public class ModelPackageImpl extends EPackageImpl implements ModelPackage {
	/**
	 * Metaobject for the Root class. It is null until createPackageContents runs; every field
	 * below follows the same rule.
	 */
	private EClass rootEClass = null;

	/**
	 * Metaobject for Protokoll. Its four features are created at positions 0 to 3 and read back by
	 * those positions.
	 */
	private EClass protokollEClass = null;

	/**
	 * Metaobject for PUAGanglinien, which has seventeen features at positions 0 to 16.
	 */
	private EClass puaGanglinienEClass = null;

	/**
	 * Metaobject for LineProperties, with nine features at positions 0 to 8.
	 */
	private EClass linePropertiesEClass = null;

	/**
	 * Metaobject for AxisProperties, with eight features at positions 0 to 7, plus one operation.
	 */
	private EClass axisPropertiesEClass = null;

	/**
	 * Metaobject for MergedProperties, with five features at positions 0 to 4.
	 */
	private EClass mergedPropertiesEClass = null;

	/**
	 * Enum metaobject whose literals are NONE, LINE and BAR, in that order.
	 */
	private EEnum seriesTypeEEnum = null;

	private EEnum lineThicknessEEnum = null;

	private EEnum axisSideEEnum = null;

	/**
	 * Data type wrapping ProcessingParameter; it is marked not serializable, and the feature using
	 * it is transient.
	 */
	private EDataType processingParameterEDataType = null;

	private EDataType protocolAdministrationDataEDataType = null;

	private EDataType protocolAggregationDataEDataType = null;

	private EDataType protocolNoChangesEDataType = null;

	private EDataType protocolResultDataEDataType = null;

	/**
	 * Data type for TwoDimensionalMap, given type parameters R, C and D during initialization.
	 */
	private EDataType twoDimensionalMapEDataType = null;

	private EDataType matrixGridEDataType = null;

	private EDataType columnEDataType = null;

	/**
	 * Object variant of the SeriesType enum, so that line attributes can hold it without an enum
	 * default.
	 */
	private EDataType seriesTypeObjectEDataType = null;

	/**
	 * Object variant of the LineThickness enum; the spelling of the name is used as it stands by
	 * its getter and annotation.
	 */
	private EDataType lineThinknessObjectEDataType = null;

	private EDataType rgbEDataType = null;

	private EDataType axisSideObjectEDataType = null;

	private EDataType resultValueEDataType = null;

	/**
	 * Data type for NavigableSet with one type parameter K.
	 */
	private EDataType navigableSetEDataType = null;

	/**
	 * Data type for NavigableMap with type parameters K and V; LineProperties.values binds them to
	 * Long and Double.
	 */
	private EDataType navigableMapEDataType = null;

	private EDataType aggregationsTypEDataType = null;

	/**
	 * Creates an instance of the model <b>Package</b> for the package
	 * namespace URI.
	 * <p>Note: the correct way to create the package is via the static
	 * factory method {@link #init init()}, which also performs
	 * initialization of the package, or returns the registered package,
	 * if one already exists.
	 * @see org.eclipse.emf.ecore.EPackage.Registry
	 * @see #init()
	 */
	private ModelPackageImpl() {
		// The same namespace URI is also used as the registry key in init() and set again in
		// initializePackageContents. All of these uses must agree, or lookups return a different
		// or missing package.
		super("http://www.bitctrl.de/aldenor/buv/pua/model", ModelFactory.eINSTANCE);
	}

	/**
	 * Static, so it is shared by every caller in the class loader. Once set, init() only looks the
	 * package up in the registry.
	 */
	private static boolean isInited = false;

	/**
	 * Creates, registers, and initializes the <b>Package</b> for this model.
	 * @see #createPackageContents()
	 * @see #initializePackageContents()
	 */
	public static ModelPackage init() {
		// Repeat call: answers with whatever the registry holds for the URI, instead of building
		// the metamodel again.
		if (isInited) return (ModelPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/pua/model");

		// Obtain or create package
		ModelPackageImpl theModelPackage = (ModelPackageImpl)(EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/pua/model") instanceof ModelPackageImpl ? EPackage.Registry.INSTANCE.get("http://www.bitctrl.de/aldenor/buv/pua/model") : new ModelPackageImpl());

		// The flag is set before the dependency packages are touched. A call back into init()
		// during their loading therefore goes to the registry lookup and does not start a second
		// construction.
		isInited = true;

		// Initialize simple dependencies
		AttributePackage.eINSTANCE.eClass();
		// Reading eINSTANCE and calling eClass() on each of the five dependency packages makes
		// them load and register. initializePackageContents later fetches the TwoDimMap and BIRT
		// attribute packages from the registry by URI.
		ComponentPackage.eINSTANCE.eClass();
		DataPackage.eINSTANCE.eClass();
		LayoutPackage.eINSTANCE.eClass();
		TwoDimMapPackage.eINSTANCE.eClass();

		// Create package meta-data objects
		theModelPackage.createPackageContents();

		// Initialize created meta-data
		theModelPackage.initializePackageContents();

		// Mark meta-data to indicate it can't be changed
		theModelPackage.freeze();

		// Update the registry and return the package
		EPackage.Registry.INSTANCE.put("http://www.bitctrl.de/aldenor/buv/pua/model", theModelPackage);
		// The returned package is frozen, and the registry now maps the URI to it, so the guard at
		// the top returns this same object afterwards.
		return theModelPackage;
	}

	@Override
	public EClass getRoot() {
		// Returns the Root metaobject; it is null if called before createPackageContents.
		return rootEClass;
	}

	@Override
	public EReference getRoot_Protokoll() {
		// Position 0 matches createEReference(rootEClass, 0). It is the containment of the single
		// Protokoll.
		return (EReference)rootEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getRoot_PuaGanglinien() {
		// Position 1 is the optional containment of the PUAGanglinien object.
		return (EReference)rootEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EClass getProtokoll() {
		return protokollEClass;
	}

	@Override
	public EReference getProtokoll_Root() {
		// Position 0 of Protokoll is its back reference to the owning Root.
		return (EReference)protokollEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getProtokoll_ProcessingParameter() {
		// Positions 1 to 3 of Protokoll are its three transient attributes, created in that order.
		return (EAttribute)protokollEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getProtokoll_AdministrationData() {
		return (EAttribute)protokollEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getProtokoll_AggregationData() {
		return (EAttribute)protokollEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EClass getPUAGanglinien() {
		return puaGanglinienEClass;
	}

	@Override
	public EReference getPUAGanglinien_Root() {
		// Position 0 of PUAGanglinien is the back reference to Root, the opposite of Root's
		// position 1.
		return (EReference)puaGanglinienEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getPUAGanglinien_Name() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getPUAGanglinien_Matrix() {
		// Position 2 is the contained matrix reference. It sits between the attributes at 1 and 3,
		// so reordering creation would change which getter sees which feature.
		return (EReference)puaGanglinienEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getPUAGanglinien_MatrixGrid() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getPUAGanglinien_PrecisionMap() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EReference getPUAGanglinien_MergedProperties() {
		// Positions 5, 6 and 7 are the three references mergedProperties, axes and currentAxis.
		return (EReference)puaGanglinienEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getPUAGanglinien_Axes() {
		return (EReference)puaGanglinienEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getPUAGanglinien_CurrentAxis() {
		return (EReference)puaGanglinienEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EAttribute getPUAGanglinien_ZoomXFrom() {
		// Positions 8 to 16 are all attributes. Each getter's index must equal its
		// createEAttribute call in createPackageContents.
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EAttribute getPUAGanglinien_ZoomXTo() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(9);
	}

	@Override
	public EAttribute getPUAGanglinien_XAxisStep() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(10);
	}

	@Override
	public EAttribute getPUAGanglinien_AutoUpdateDiagram() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(11);
	}

	@Override
	public EAttribute getPUAGanglinien_ShowDataTable() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(12);
	}

	@Override
	public EAttribute getPUAGanglinien_BackgroundColor() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(13);
	}

	@Override
	public EAttribute getPUAGanglinien_HelperLineColor() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(14);
	}

	@Override
	public EAttribute getPUAGanglinien_Title() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(15);
	}

	@Override
	public EAttribute getPUAGanglinien_ShowHelperLines() {
		return (EAttribute)puaGanglinienEClass.getEStructuralFeatures().get(16);
	}

	@Override
	public EClass getLineProperties() {
		return linePropertiesEClass;
	}

	@Override
	public EAttribute getLineProperties_SeriesType() {
		// LineProperties positions 0 to 5 are attributes, 6 is the axis reference, 7 the values
		// attribute and 8 the defaults reference; the casts rely on that mix.
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getLineProperties_LineStyle() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getLineProperties_LineThickness() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getLineProperties_LineRGB() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getLineProperties_MarkerType() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getLineProperties_FillRGB() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getLineProperties_Axis() {
		return (EReference)linePropertiesEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EAttribute getLineProperties_Values() {
		return (EAttribute)linePropertiesEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EReference getLineProperties_Defaults() {
		return (EReference)linePropertiesEClass.getEStructuralFeatures().get(8);
	}

	@Override
	public EClass getAxisProperties() {
		return axisPropertiesEClass;
	}

	@Override
	public EAttribute getAxisProperties_Title() {
		// Title is at position 1, not 0. Position 0 holds axisSide, because
		// initializePackageContents fills position 0 through getAxisProperties_AxisSide with the
		// "axisSide" attribute.
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EAttribute getAxisProperties_AxisSide() {
		// Position 0 is the axisSide attribute even though its getter appears after the title
		// getter here.
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EAttribute getAxisProperties_Min() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EAttribute getAxisProperties_Max() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getAxisProperties_VisibleGrid() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EAttribute getAxisProperties_Step() {
		return (EAttribute)axisPropertiesEClass.getEStructuralFeatures().get(5);
	}

	@Override
	public EReference getAxisProperties_ReferencedLines() {
		// Position 6 is referencedLines, the many-valued opposite of LineProperties.axis.
		return (EReference)axisPropertiesEClass.getEStructuralFeatures().get(6);
	}

	@Override
	public EReference getAxisProperties_Defaults() {
		return (EReference)axisPropertiesEClass.getEStructuralFeatures().get(7);
	}

	@Override
	public EClass getMergedProperties() {
		return mergedPropertiesEClass;
	}

	@Override
	public EReference getMergedProperties_PuaGanglinien() {
		// Position 0 of MergedProperties is the opposite of PUAGanglinien.mergedProperties.
		return (EReference)mergedPropertiesEClass.getEStructuralFeatures().get(0);
	}

	@Override
	public EReference getMergedProperties_Selected() {
		return (EReference)mergedPropertiesEClass.getEStructuralFeatures().get(1);
	}

	@Override
	public EReference getMergedProperties_Merged() {
		return (EReference)mergedPropertiesEClass.getEStructuralFeatures().get(2);
	}

	@Override
	public EReference getMergedProperties_UnknownMultiFeatures() {
		return (EReference)mergedPropertiesEClass.getEStructuralFeatures().get(3);
	}

	@Override
	public EAttribute getMergedProperties_Updating() {
		// Position 4 is the only attribute of MergedProperties; positions 0 to 3 are references.
		return (EAttribute)mergedPropertiesEClass.getEStructuralFeatures().get(4);
	}

	@Override
	public EDataType getAggregationsTyp() {
		return aggregationsTypEDataType;
	}

	@Override
	public EEnum getSeriesType() {
		return seriesTypeEEnum;
	}

	@Override
	public EEnum getLineThickness() {
		return lineThicknessEEnum;
	}

	@Override
	public EEnum getAxisSide() {
		return axisSideEEnum;
	}

	@Override
	public EDataType getProcessingParameter() {
		return processingParameterEDataType;
	}

	@Override
	public EDataType getProtocolAdministrationData() {
		return protocolAdministrationDataEDataType;
	}

	@Override
	public EDataType getProtocolAggregationData() {
		return protocolAggregationDataEDataType;
	}

	@Override
	public EDataType getProtocolNoChanges() {
		return protocolNoChangesEDataType;
	}

	@Override
	public EDataType getProtocolResultData() {
		return protocolResultDataEDataType;
	}

	@Override
	public EDataType getTwoDimensionalMap() {
		return twoDimensionalMapEDataType;
	}

	@Override
	public EDataType getMatrixGrid() {
		return matrixGridEDataType;
	}

	@Override
	public EDataType getColumn() {
		return columnEDataType;
	}

	@Override
	public EDataType getSeriesTypeObject() {
		return seriesTypeObjectEDataType;
	}

	@Override
	public EDataType getLineThinknessObject() {
		return lineThinknessObjectEDataType;
	}

	@Override
	public EDataType getRGB() {
		return rgbEDataType;
	}

	@Override
	public EDataType getAxisSideObject() {
		return axisSideObjectEDataType;
	}

	@Override
	public EDataType getResultValue() {
		return resultValueEDataType;
	}

	@Override
	public EDataType getNavigableSet() {
		return navigableSetEDataType;
	}

	@Override
	public EDataType getNavigableMap() {
		return navigableMapEDataType;
	}

	@Override
	public ModelFactory getModelFactory() {
		// Casts the factory handed to the superclass constructor, which is ModelFactory.eINSTANCE.
		return (ModelFactory)getEFactoryInstance();
	}

	/**
	 * Instance guard for createPackageContents, separate from the static isInited flag.
	 */
	private boolean isCreated = false;

	/**
	 * Creates the meta-model objects for the package.  This method is
	 * guarded to have no affect on any invocation but its first.
	 */
	public void createPackageContents() {
		// A second call returns at once, so the metaobjects are never duplicated and the positions
		// stay stable.
		if (isCreated) return;
		isCreated = true;

		// Create classes and their features
		rootEClass = createEClass(0);
		// Each create call appends one feature to the class with the given feature ID. The IDs run
		// 0, 1, 2 in the same order the getters read by position.
		createEReference(rootEClass, 0);
		createEReference(rootEClass, 1);

		// Classifier IDs run through one sequence across classes (0 to 5), enums (6 to 8) and data
		// types (9 to 24).
		protokollEClass = createEClass(1);
		createEReference(protokollEClass, 0);
		createEAttribute(protokollEClass, 1);
		createEAttribute(protokollEClass, 2);
		createEAttribute(protokollEClass, 3);

		puaGanglinienEClass = createEClass(2);
		// Position 0 is a reference, 1 an attribute, 2 a reference, 3 and 4 attributes, 5 to 7
		// references and 8 to 16 attributes. The kind chosen here must match the cast in each
		// getter.
		createEReference(puaGanglinienEClass, 0);
		createEAttribute(puaGanglinienEClass, 1);
		createEReference(puaGanglinienEClass, 2);
		createEAttribute(puaGanglinienEClass, 3);
		createEAttribute(puaGanglinienEClass, 4);
		createEReference(puaGanglinienEClass, 5);
		createEReference(puaGanglinienEClass, 6);
		createEReference(puaGanglinienEClass, 7);
		createEAttribute(puaGanglinienEClass, 8);
		createEAttribute(puaGanglinienEClass, 9);
		createEAttribute(puaGanglinienEClass, 10);
		createEAttribute(puaGanglinienEClass, 11);
		createEAttribute(puaGanglinienEClass, 12);
		createEAttribute(puaGanglinienEClass, 13);
		createEAttribute(puaGanglinienEClass, 14);
		createEAttribute(puaGanglinienEClass, 15);
		createEAttribute(puaGanglinienEClass, 16);

		linePropertiesEClass = createEClass(3);
		// Positions 0 to 5 are attributes, 6 a reference, 7 an attribute and 8 a reference.
		createEAttribute(linePropertiesEClass, 0);
		createEAttribute(linePropertiesEClass, 1);
		createEAttribute(linePropertiesEClass, 2);
		createEAttribute(linePropertiesEClass, 3);
		createEAttribute(linePropertiesEClass, 4);
		createEAttribute(linePropertiesEClass, 5);
		createEReference(linePropertiesEClass, 6);
		createEAttribute(linePropertiesEClass, 7);
		createEReference(linePropertiesEClass, 8);

		axisPropertiesEClass = createEClass(4);
		// Six attributes at 0 to 5, followed by two references at 6 and 7.
		createEAttribute(axisPropertiesEClass, 0);
		createEAttribute(axisPropertiesEClass, 1);
		createEAttribute(axisPropertiesEClass, 2);
		createEAttribute(axisPropertiesEClass, 3);
		createEAttribute(axisPropertiesEClass, 4);
		createEAttribute(axisPropertiesEClass, 5);
		createEReference(axisPropertiesEClass, 6);
		createEReference(axisPropertiesEClass, 7);

		mergedPropertiesEClass = createEClass(5);
		// Four references at 0 to 3, then the updating attribute at 4.
		createEReference(mergedPropertiesEClass, 0);
		createEReference(mergedPropertiesEClass, 1);
		createEReference(mergedPropertiesEClass, 2);
		createEReference(mergedPropertiesEClass, 3);
		createEAttribute(mergedPropertiesEClass, 4);

		// Create enums
		seriesTypeEEnum = createEEnum(6);
		// Enums take classifier IDs 6, 7 and 8, right after the six classes.
		lineThicknessEEnum = createEEnum(7);
		axisSideEEnum = createEEnum(8);

		// Create data types
		processingParameterEDataType = createEDataType(9);
		// Data types take classifier IDs 9 through 24, in the order of the fields.
		protocolAdministrationDataEDataType = createEDataType(10);
		protocolAggregationDataEDataType = createEDataType(11);
		protocolNoChangesEDataType = createEDataType(12);
		protocolResultDataEDataType = createEDataType(13);
		twoDimensionalMapEDataType = createEDataType(14);
		matrixGridEDataType = createEDataType(15);
		columnEDataType = createEDataType(16);
		seriesTypeObjectEDataType = createEDataType(17);
		lineThinknessObjectEDataType = createEDataType(18);
		rgbEDataType = createEDataType(19);
		axisSideObjectEDataType = createEDataType(20);
		resultValueEDataType = createEDataType(21);
		navigableSetEDataType = createEDataType(22);
		navigableMapEDataType = createEDataType(23);
		aggregationsTypEDataType = createEDataType(24);
	}

	private boolean isInitialized = false;

	/**
	 * Complete the initialization of the package and its meta-model.  This
	 * method is guarded to have no affect on any invocation but its first.
	 */
	public void initializePackageContents() {
		// A second call returns at once, so features are not given types, opposites or literals
		// twice.
		if (isInitialized) return;
		isInitialized = true;

		// Initialize package
		setName("model");
		// The prefix and URI set here identify the package when instances are saved and loaded.
		setNsPrefix("de.aldenor.buv.plugin.pua.ganglinien.model");
		setNsURI("http://www.bitctrl.de/aldenor/buv/pua/model");

		// Obtain other dependent packages
		TwoDimMapPackage theTwoDimMapPackage = (TwoDimMapPackage)EPackage.Registry.INSTANCE.getEPackage("http://www.bitctrl.de/aldenor/buv/pua/twoDimMap");
		// Both lookups depend on init() having already loaded these packages through their
		// eINSTANCE calls.
		AttributePackage theAttributePackage = (AttributePackage)EPackage.Registry.INSTANCE.getEPackage("http://www.birt.eclipse.org/ChartModelAttribute");

		// Adding type parameters to classes
		addETypeParameter(twoDimensionalMapEDataType, "R");
		// TwoDimensionalMap gets three type parameters, R, C and D; MatrixGrid gets the same three
		// below. The matrix and matrixGrid features bind them to AggregationsTyp, Column and
		// LineProperties.
		addETypeParameter(twoDimensionalMapEDataType, "C");
		addETypeParameter(twoDimensionalMapEDataType, "D");
		addETypeParameter(matrixGridEDataType, "R");
		addETypeParameter(matrixGridEDataType, "C");
		addETypeParameter(matrixGridEDataType, "D");

		// NavigableSet takes one type parameter K.
		addETypeParameter(navigableSetEDataType, "K");

		addETypeParameter(navigableMapEDataType, "K");
		// NavigableMap takes K and V, which LineProperties.values later binds to Long and Double.
		addETypeParameter(navigableMapEDataType, "V");

		// Initialize classes and features; add operations and parameters
		initEClass(rootEClass, Root.class, "Root", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Exactly one Protokoll is contained by each Root (bounds 1..1, composite). Its opposite
		// is Protokoll.root, so setting either side updates the other.
		initEReference(getRoot_Protokoll(), this.getProtokoll(), this.getProtokoll_Root(), "protokoll", null, 1, 1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// At most one PUAGanglinien is contained (bounds 0..1), with PUAGanglinien.root as its
		// opposite.
		initEReference(getRoot_PuaGanglinien(), this.getPUAGanglinien(), this.getPUAGanglinien_Root(), "puaGanglinien", null, 0, 1, Root.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(protokollEClass, Protokoll.class, "Protokoll", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// The container side of Root.protokoll is not composite, so a Protokoll does not own its
		// Root.
		initEReference(getProtokoll_Root(), this.getRoot(), this.getRoot_Protokoll(), "root", null, 0, 1, Protokoll.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required but transient, so the value is never written when the model is saved. Its data
		// type is also marked not serializable.
		initEAttribute(getProtokoll_ProcessingParameter(), this.getProcessingParameter(), "processingParameter", null, 1, 1, Protokoll.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getProtokoll_AdministrationData(), this.getProtocolAdministrationData(), "administrationData", null, 1, 1, Protokoll.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Optional (0..1) transient aggregation data. It uses the same flags as the two required
		// attributes above.
		initEAttribute(getProtokoll_AggregationData(), this.getProtocolAggregationData(), "aggregationData", null, 0, 1, Protokoll.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(puaGanglinienEClass, PUAGanglinien.class, "PUAGanglinien", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Back reference to Root, the opposite of Root.puaGanglinien.
		initEReference(getPUAGanglinien_Root(), this.getRoot(), this.getRoot_PuaGanglinien(), "root", null, 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Name defaults to the empty string, not null, and is saved with the model.
		initEAttribute(getPUAGanglinien_Name(), ecorePackage.getEString(), "name", "", 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The matrix type is built as TwoDimensionalEMFMap<AggregationsTyp, Column,
		// LineProperties>. g1 holds the outer type, and g2 is reused for each argument, which is
		// added in order.
		EGenericType g1 = createEGenericType(theTwoDimMapPackage.getTwoDimensionalEMFMap());
		EGenericType g2 = createEGenericType(this.getAggregationsTyp());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getColumn());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getLineProperties());
		g1.getETypeArguments().add(g2);
		// Contained, persisted and without an opposite, so each matrix belongs to exactly one
		// PUAGanglinien.
		initEReference(getPUAGanglinien_Matrix(), g1, null, "matrix", null, 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// g1 and g2 are reassigned to build MatrixGrid<AggregationsTyp, Column, LineProperties>,
		// with the same arguments in the same order as the matrix.
		g1 = createEGenericType(this.getMatrixGrid());
		g2 = createEGenericType(this.getAggregationsTyp());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getColumn());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(this.getLineProperties());
		g1.getETypeArguments().add(g2);
		// Transient: the grid is held in memory only. Its data type is marked not serializable.
		initEAttribute(getPUAGanglinien_MatrixGrid(), g1, "matrixGrid", null, 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Builds EMap<Column, Double> for precisionMap, with Column first and Double second.
		g1 = createEGenericType(ecorePackage.getEMap());
		g2 = createEGenericType(this.getColumn());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		initEAttribute(getPUAGanglinien_PrecisionMap(), g1, "precisionMap", null, 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Exactly one contained MergedProperties, transient, with MergedProperties.puaGanglinien
		// as its opposite.
		initEReference(getPUAGanglinien_MergedProperties(), this.getMergedProperties(), this.getMergedProperties_PuaGanglinien(), "mergedProperties", null, 1, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// At least one axis is required; an upper bound of -1 means unbounded. The axes are
		// contained and saved.
		initEReference(getPUAGanglinien_Axes(), this.getAxisProperties(), null, "axes", null, 1, -1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// The current axis is only pointed at, not owned, and is transient. It resolves proxies,
		// unlike the containment references.
		initEReference(getPUAGanglinien_CurrentAxis(), this.getAxisProperties(), null, "currentAxis", null, 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Both zoom bounds are transient dates, so a reloaded model starts without a zoom range.
		initEAttribute(getPUAGanglinien_ZoomXFrom(), ecorePackage.getEDate(), "zoomXFrom", null, 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPUAGanglinien_ZoomXTo(), ecorePackage.getEDate(), "zoomXTo", null, 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Step of the x axis as a Long object; unlike the zoom bounds, it is saved.
		initEAttribute(getPUAGanglinien_XAxisStep(), ecorePackage.getELongObject(), "xAxisStep", null, 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to true and is transient. A reloaded model returns to true unless the value is
		// set again.
		initEAttribute(getPUAGanglinien_AutoUpdateDiagram(), ecorePackage.getEBoolean(), "autoUpdateDiagram", "true", 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Defaults to false and is transient as well.
		initEAttribute(getPUAGanglinien_ShowDataTable(), ecorePackage.getEBoolean(), "showDataTable", "false", 0, 1, PUAGanglinien.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Colors use the RGB data type, which is marked serializable, so both colors are saved.
		initEAttribute(getPUAGanglinien_BackgroundColor(), this.getRGB(), "backgroundColor", null, 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getPUAGanglinien_HelperLineColor(), this.getRGB(), "helperLineColor", null, 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required title (1..1) with no default value.
		initEAttribute(getPUAGanglinien_Title(), ecorePackage.getEString(), "title", null, 1, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Saved, unlike autoUpdateDiagram, and defaults to true.
		initEAttribute(getPUAGanglinien_ShowHelperLines(), ecorePackage.getEBoolean(), "showHelperLines", "true", 0, 1, PUAGanglinien.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(linePropertiesEClass, LineProperties.class, "LineProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Typed by the SeriesTypeObject data type rather than the SeriesType enum, and given no
		// default, so an unset value stays null.
		initEAttribute(getLineProperties_SeriesType(), this.getSeriesTypeObject(), "seriesType", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Line style and marker type use object types from the BIRT attribute package fetched at
		// the start of this method.
		initEAttribute(getLineProperties_LineStyle(), theAttributePackage.getLineStyleObject(), "lineStyle", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_LineThickness(), this.getLineThinknessObject(), "lineThickness", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_LineRGB(), this.getRGB(), "lineRGB", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_MarkerType(), theAttributePackage.getMarkerTypeObject(), "markerType", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getLineProperties_FillRGB(), this.getRGB(), "fillRGB", null, 0, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Each line needs exactly one axis. Its opposite is AxisProperties.referencedLines, so
		// assigning an axis also adds the line to that axis's list.
		initEReference(getLineProperties_Axis(), this.getAxisProperties(), this.getAxisProperties_ReferencedLines(), "axis", null, 1, 1, LineProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Builds NavigableMap<Long, Double> for the values of a line.
		g1 = createEGenericType(this.getNavigableMap());
		g2 = createEGenericType(ecorePackage.getELongObject());
		g1.getETypeArguments().add(g2);
		g2 = createEGenericType(ecorePackage.getEDoubleObject());
		g1.getETypeArguments().add(g2);
		// Transient: the values of a line are not saved with the model.
		initEAttribute(getLineProperties_Values(), g1, "values", null, 0, 1, LineProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// A contained, transient LineProperties of the same class, with no opposite.
		initEReference(getLineProperties_Defaults(), this.getLineProperties(), null, "defaults", null, 0, 1, LineProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		initEClass(axisPropertiesEClass, AxisProperties.class, "AxisProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Optional side of the axis, typed by the AxisSideObject data type.
		initEAttribute(getAxisProperties_AxisSide(), this.getAxisSideObject(), "axisSide", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Title(), ecorePackage.getEString(), "title", null, 1, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Min, max and step are Integer objects, so each can be left null; visibleGrid is
		// required.
		initEAttribute(getAxisProperties_Min(), ecorePackage.getEIntegerObject(), "min", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Max(), ecorePackage.getEIntegerObject(), "max", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_VisibleGrid(), ecorePackage.getEBooleanObject(), "visibleGrid", null, 1, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		initEAttribute(getAxisProperties_Step(), ecorePackage.getEIntegerObject(), "step", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Many-valued opposite of LineProperties.axis. It is not composite, so lines stay
		// contained elsewhere.
		initEReference(getAxisProperties_ReferencedLines(), this.getLineProperties(), this.getLineProperties_Axis(), "referencedLines", null, 0, -1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Contained defaults for an axis. Unlike LineProperties.defaults, it is saved.
		initEReference(getAxisProperties_Defaults(), this.getAxisProperties(), null, "defaults", null, 0, 1, AxisProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Declares an operation updateMinMax with no return type, bounds 0..1 and one int
		// parameter named value.
		EOperation op = addEOperation(axisPropertiesEClass, null, "updateMinMax", 0, 1, IS_UNIQUE, IS_ORDERED);
		addEParameter(op, ecorePackage.getEInt(), "value", 0, 1, IS_UNIQUE, IS_ORDERED);

		initEClass(mergedPropertiesEClass, MergedProperties.class, "MergedProperties", !IS_ABSTRACT, !IS_INTERFACE, IS_GENERATED_INSTANCE_CLASS);
		// Required opposite of PUAGanglinien.mergedProperties; it is transient like its
		// counterpart.
		initEReference(getMergedProperties_PuaGanglinien(), this.getPUAGanglinien(), this.getPUAGanglinien_MergedProperties(), "puaGanglinien", null, 1, 1, MergedProperties.class, IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Any number of lines referenced without being owned.
		initEReference(getMergedProperties_Selected(), this.getLineProperties(), null, "selected", null, 0, -1, MergedProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Exactly one contained LineProperties, persisted.
		initEReference(getMergedProperties_Merged(), this.getLineProperties(), null, "merged", null, 1, 1, MergedProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, IS_COMPOSITE, !IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Points at Ecore structural-feature metaobjects, not at model objects.
		initEReference(getMergedProperties_UnknownMultiFeatures(), ecorePackage.getEStructuralFeature(), null, "unknownMultiFeatures", null, 0, -1, MergedProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_COMPOSITE, IS_RESOLVE_PROXIES, !IS_UNSETTABLE, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);
		// Required boolean that defaults to false.
		initEAttribute(getMergedProperties_Updating(), ecorePackage.getEBoolean(), "updating", "false", 1, 1, MergedProperties.class, !IS_TRANSIENT, !IS_VOLATILE, IS_CHANGEABLE, !IS_UNSETTABLE, !IS_ID, IS_UNIQUE, !IS_DERIVED, IS_ORDERED);

		// Initialize enums and add enum literals
		initEEnum(seriesTypeEEnum, SeriesType.class, "SeriesType");
		// Literal order here sets each literal's position in the enum: NONE, LINE, BAR.
		addEEnumLiteral(seriesTypeEEnum, SeriesType.NONE);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.LINE);
		addEEnumLiteral(seriesTypeEEnum, SeriesType.BAR);

		initEEnum(lineThicknessEEnum, LineThickness.class, "LineThickness");
		// Four thickness literals, in the order THIN, NORMAL, THICK, THICKER.
		addEEnumLiteral(lineThicknessEEnum, LineThickness.THIN);
		addEEnumLiteral(lineThicknessEEnum, LineThickness.NORMAL);
		addEEnumLiteral(lineThicknessEEnum, LineThickness.THICK);
		addEEnumLiteral(lineThicknessEEnum, LineThickness.THICKER);

		initEEnum(axisSideEEnum, AxisSide.class, "AxisSide");
		addEEnumLiteral(axisSideEEnum, AxisSide.LEFT);
		addEEnumLiteral(axisSideEEnum, AxisSide.RIGHT);

		// Initialize data types
		initEDataType(processingParameterEDataType, ProcessingParameter.class, "ProcessingParameter", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(protocolAdministrationDataEDataType, ProtocolAdministrationData.class, "ProtocolAdministrationData", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(protocolAggregationDataEDataType, ProtocolAggregationData.class, "ProtocolAggregationData", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(protocolNoChangesEDataType, ProtocolNoChanges.class, "ProtocolNoChanges", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(protocolResultDataEDataType, ProtocolResultData.class, "ProtocolResultData", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// TwoDimensionalMap is marked serializable, while MatrixGrid below is not.
		initEDataType(twoDimensionalMapEDataType, TwoDimensionalMap.class, "TwoDimensionalMap", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(matrixGridEDataType, MatrixGrid.class, "MatrixGrid", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(columnEDataType, Column.class, "Column", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// SeriesType.class is reused as the instance class of its Object variant. The same is done
		// for LineThickness and AxisSide below.
		initEDataType(seriesTypeObjectEDataType, SeriesType.class, "SeriesTypeObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(lineThinknessObjectEDataType, LineThickness.class, "LineThinknessObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(rgbEDataType, RGB.class, "RGB", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(axisSideObjectEDataType, AxisSide.class, "AxisSideObject", IS_SERIALIZABLE, IS_GENERATED_INSTANCE_CLASS);
		initEDataType(resultValueEDataType, ResultValue.class, "ResultValue", !IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(navigableSetEDataType, NavigableSet.class, "NavigableSet", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		initEDataType(navigableMapEDataType, NavigableMap.class, "NavigableMap", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);
		// Last data type. After it, the package is placed in a resource under its namespace URI
		// and receives its annotations.
		initEDataType(aggregationsTypEDataType, AggregationsTyp.class, "AggregationsTyp", IS_SERIALIZABLE, !IS_GENERATED_INSTANCE_CLASS);

		// Create resource
		createResource("http://www.bitctrl.de/aldenor/buv/pua/model");

		// Create annotations
		// http:///org/eclipse/emf/ecore/util/ExtendedMetaData
		createExtendedMetaDataAnnotations();
	}

	/**
	 * Initializes the annotations for <b>http:///org/eclipse/emf/ecore/util/ExtendedMetaData</b>.
	 */
	protected void createExtendedMetaDataAnnotations() {
		// Annotation source key used for all three entries below.
		String source = "http:///org/eclipse/emf/ecore/util/ExtendedMetaData";	
		// The array alternates keys and values. It names the data type "SeriesType:Object" and
		// gives the SeriesType enum as its base type, tying the object variant to its enum.
		addAnnotation
		  (seriesTypeObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "SeriesType:Object",
			 "baseType", "SeriesType"
		   });	
		// Same pairing for the thickness object type, whose base type is the LineThickness enum.
		addAnnotation
		  (lineThinknessObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "LineThickness:Object",
			 "baseType", "LineThickness"
		   });	
		// Same pairing for AxisSideObject, whose base type is AxisSide.
		addAnnotation
		  (axisSideObjectEDataType, 
		   source, 
		   new String[] {
			 "name", "AxisSide:Object",
			 "baseType", "AxisSide"
		   });
	}

} //ModelPackageImpl
