package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.MatrixGrid;
import de.aldenor.buv.plugin.pua.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.PUAGanglinien;
import de.aldenor.buv.plugin.pua.ganglinien.model.Root;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimensionalEMFMap;
import de.aldenor.pua.prot.client.dataobject.Column;
import de.aldenor.pua.prot.util.ProcessingInformation;

import java.util.Date;
import java.util.Map;

import net.randomice.emf.observables.runtime.IObservableAbstractListObject;
import net.randomice.emf.observables.runtime.IObservableObject;

import org.eclipse.core.databinding.observable.Observables;
import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.value.IObservableValue;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.swt.graphics.RGB;

/**
 * PUAGanglinien Observable Object
 */
public class PUAGanglinienOO implements IObservableObject<PUAGanglinien> {
	/**
	 * Creator type for PUAGanglinienOO.
	 */
	public static final IObservableObject.Creator<PUAGanglinien, PUAGanglinienOO> CREATOR =
			new IObservableObject.Creator<PUAGanglinien, PUAGanglinienOO>() {
				@Override
				public PUAGanglinienOO createRoot(final PUAGanglinien object) {
					// The root wraps the instance in a constant observable, so this object stays
					// bound to that one PUAGanglinien for its lifetime. Every feature observable
					// created later uses the realm of this constant value.
					return new PUAGanglinienOO(
							Observables.constantObservableValue(object, PUAGanglinien.class));
				}

				@Override
				public PUAGanglinienOO createRoot() {
					// Builds a fresh model instance through the model factory and wraps it exactly
					// as the overload above does.
					return createRoot(ModelFactory.eINSTANCE.createPUAGanglinien());
				}
			};

	/**
	 * Possibly readonly instance of the {@code PUAGanglinien} class.
	 */
	public final IObservableValue o;

	public static PUAGanglinienOO createRoot(final PUAGanglinien object) {
		return CREATOR.createRoot(object);
	}

	public static PUAGanglinienOO createRoot() {
		return CREATOR.createRoot();
	}

	public EClass eClass() {
		return eClassStatic();
	}

	public static EClass eClassStatic() {
		return ModelPackage.Literals.PUA_GANGLINIEN;
	}

	/**
	 * Returns the possibly readonly instance of the {@code PUAGanglinien} class.
	 */
	public final IObservableValue getObservable() {
		return o;
	}

	/**
	 * Creates a constant or updatable observable value wrapping the given PUAGanglinien instance.
	 * 
	 * @param observableValue
	 *            a possibly readonly instance of the {@code PUAGanglinien} class
	 */
	public PUAGanglinienOO(final IObservableValue observableValue) {
		// Detail observables report the EMF feature as their value type rather than a class. An
		// EReference is therefore reduced to its target's instance class before the check.
		Object type = observableValue.getValueType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		// A null type, from an untyped observable, is accepted. Any other type must be exactly
		// PUAGanglinien, since equals on the class object rejects subtypes.
		Assert.isTrue(type == null || PUAGanglinien.class.equals(type));
		o = observableValue;
	}

	@Override
	public PUAGanglinien getValue() {
		return (PUAGanglinien) o.getValue();
	}

	@Override
	public void setValue(final PUAGanglinien value) {
		o.setValue(value);
	}

	@Override
	public IObservableValue getValueFeature(final EStructuralFeature feature) {
		// Maps a single-valued model feature to its cached observable. For references held in an
		// *OO wrapper, the wrapper's inner observable o is returned. Any feature not listed here
		// throws UnsupportedOperationException.
		if (ModelPackage.Literals.PUA_GANGLINIEN__ROOT.equals(feature)) {
			return getRoot().o;
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__NAME.equals(feature)) {
			return getName();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__MATRIX.equals(feature)) {
			return getMatrix();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__MATRIX_GRID.equals(feature)) {
			return getMatrixGrid();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__PRECISION_MAP.equals(feature)) {
			return getPrecisionMap();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__MERGED_PROPERTIES.equals(feature)) {
			return getMergedProperties().o;
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__CURRENT_AXIS.equals(feature)) {
			return getCurrentAxis().o;
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XFROM.equals(feature)) {
			return getZoomXFrom();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XTO.equals(feature)) {
			return getZoomXTo();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__AUTO_UPDATE_DIAGRAM.equals(feature)) {
			return isAutoUpdateDiagram();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__BACKGROUND_COLOR.equals(feature)) {
			return getBackgroundColor();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__HELPER_LINE_COLOR.equals(feature)) {
			return getHelperLineColor();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__TITLE.equals(feature)) {
			return getTitle();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");

	}

	public IObservableList getListFeature(final EStructuralFeature feature) {
		// AXES is the only many-valued feature handled here. The list wrapper's inner observable
		// is returned, and every other feature throws.
		if (ModelPackage.Literals.PUA_GANGLINIEN__AXES.equals(feature)) {
			return getAxes().o;
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");

	}

	public IObservableObject<?> getValueObject(final EReference feature) {
		// Returns the typed wrapper only for the three single-valued references. Attributes and
		// all other features throw.
		if (ModelPackage.Literals.PUA_GANGLINIEN__ROOT.equals(feature)) {
			return getRoot();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__MERGED_PROPERTIES.equals(feature)) {
			return getMergedProperties();
		} else if (ModelPackage.Literals.PUA_GANGLINIEN__CURRENT_AXIS.equals(feature)) {
			return getCurrentAxis();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");

	}

	public IObservableAbstractListObject<?> getListObject(final EReference feature) {
		// AXES is the only list reference with a typed wrapper here; anything else throws.
		if (ModelPackage.Literals.PUA_GANGLINIEN__AXES.equals(feature)) {
			return getAxes();
		}
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");

	}

	/**
	 * Each feature observable below is created on first access and then reused. Repeated getter
	 * calls hand out the same instance, so listeners registered on it keep working. The lazy
	 * creation is not synchronised.
	 */
	private RootOO root = null;

	/**
	 * @return observable value
	 */
	public RootOO getRoot() {
		if (root == null) {
			// observeDetailValue follows o: when o switches to another PUAGanglinien, this
			// observable reports that instance's ROOT feature instead.
			root = new RootOO(EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__ROOT));
		}
		return root;
	}

	/**
	 * @return value of the observable value
	 */
	public Root getRootValue() {
		return getRoot().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public RootOO setRoot(Root value) {
		// Calling the getter first guarantees the cached field is set before it is returned.
		getRoot().setValue(value);
		return root;
	}

	private IObservableValue name = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getName() {
		if (name == null) {
			name = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__NAME);
		}
		return name;
	}

	/**
	 * @return value of the observable value
	 */
	public String getNameValue() {
		return (String) getName().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setName(String value) {
		getName().setValue(value);
		return name;
	}

	private IObservableValue matrix = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getMatrix() {
		if (matrix == null) {
			matrix = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__MATRIX);
		}
		return matrix;
	}

	/**
	 * @return value of the observable value
	 */
	public TwoDimensionalEMFMap<ProcessingInformation.ApplyAggregation, Column, LineProperties> getMatrixValue() {
		// Generic type arguments are erased, so this cast checks only that the value is a
		// TwoDimensionalEMFMap, not its key or value types.
		return (TwoDimensionalEMFMap<ProcessingInformation.ApplyAggregation, Column, LineProperties>) getMatrix().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setMatrix(
			TwoDimensionalEMFMap<ProcessingInformation.ApplyAggregation, Column, LineProperties> value) {
		getMatrix().setValue(value);
		return matrix;
	}

	private IObservableValue matrixGrid = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getMatrixGrid() {
		if (matrixGrid == null) {
			matrixGrid = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__MATRIX_GRID);
		}
		return matrixGrid;
	}

	/**
	 * @return value of the observable value
	 */
	public MatrixGrid<ProcessingInformation.ApplyAggregation, Column, LineProperties> getMatrixGridValue() {
		// As with the matrix, only the raw MatrixGrid type is checked at runtime.
		return (MatrixGrid<ProcessingInformation.ApplyAggregation, Column, LineProperties>) getMatrixGrid().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setMatrixGrid(
			MatrixGrid<ProcessingInformation.ApplyAggregation, Column, LineProperties> value) {
		getMatrixGrid().setValue(value);
		return matrixGrid;
	}

	private IObservableValue precisionMap = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getPrecisionMap() {
		if (precisionMap == null) {
			precisionMap = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__PRECISION_MAP);
		}
		return precisionMap;
	}

	/**
	 * @return value of the observable value
	 */
	public Map<Column, Double> getPrecisionMapValue() {
		// Only the raw Map type is checked; the Column keys and Double values are not verified by
		// the cast.
		return (Map<Column, Double>) getPrecisionMap().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setPrecisionMap(Map<Column, Double> value) {
		getPrecisionMap().setValue(value);
		return precisionMap;
	}

	private MergedPropertiesOO mergedProperties = null;

	/**
	 * @return observable value
	 */
	public MergedPropertiesOO getMergedProperties() {
		if (mergedProperties == null) {
			mergedProperties = new MergedPropertiesOO(EMFObservables.observeDetailValue(o.getRealm(),
					o, ModelPackage.Literals.PUA_GANGLINIEN__MERGED_PROPERTIES));
		}
		return mergedProperties;
	}

	/**
	 * @return value of the observable value
	 */
	public MergedProperties getMergedPropertiesValue() {
		return getMergedProperties().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public MergedPropertiesOO setMergedProperties(MergedProperties value) {
		getMergedProperties().setValue(value);
		return mergedProperties;
	}

	private AxisPropertiesOL axes = null;

	/**
	 * @return observable list
	 */
	public AxisPropertiesOL getAxes() {
		if (axes == null) {
			// The detail list follows o, so it shows the AXES list of whichever instance o
			// currently holds.
			axes = new AxisPropertiesOL(EMFObservables.observeDetailList(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__AXES));
		}
		return axes;
	}

	/**
	 * @return value of the observable list
	 */
	public EList<AxisProperties> getAxesList() {
		// Initialize, if necessary
		getAxes().o.isEmpty();
		// The isEmpty call above only forces the detail list to be created. The returned EList is
		// the model's own live list, read straight from the current instance. It needs o to hold
		// an instance, because a null getValue() ends in a NullPointerException.
		return getValue().getAxes();
	}

	/**
	 * Set the value of the observable list.
	 * 
	 * @param list
	 */
	public AxisPropertiesOL setAxes(EList<AxisProperties> list) {
		// Writes the feature directly on the model instance rather than through the observable
		// list, and needs o to hold an instance. The returned wrapper is the cached one, which is
		// still null if getAxes() has never been called.
		getValue().eSet(ModelPackage.Literals.PUA_GANGLINIEN__AXES, list);
		return axes;
	}

	private AxisPropertiesOO currentAxis = null;

	/**
	 * @return observable value
	 */
	public AxisPropertiesOO getCurrentAxis() {
		if (currentAxis == null) {
			// The wrapper receives a detail observable, so its value tracks the CURRENT_AXIS of
			// whatever instance o holds.
			currentAxis = new AxisPropertiesOO(EMFObservables.observeDetailValue(o.getRealm(),
					o, ModelPackage.Literals.PUA_GANGLINIEN__CURRENT_AXIS));
		}
		return currentAxis;
	}

	/**
	 * @return value of the observable value
	 */
	public AxisProperties getCurrentAxisValue() {
		return getCurrentAxis().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public AxisPropertiesOO setCurrentAxis(AxisProperties value) {
		getCurrentAxis().setValue(value);
		return currentAxis;
	}

	private IObservableValue zoomXFrom = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getZoomXFrom() {
		if (zoomXFrom == null) {
			zoomXFrom = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XFROM);
		}
		return zoomXFrom;
	}

	/**
	 * @return value of the observable value
	 */
	public Date getZoomXFromValue() {
		return (Date) getZoomXFrom().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setZoomXFrom(Date value) {
		getZoomXFrom().setValue(value);
		return zoomXFrom;
	}

	private IObservableValue zoomXTo = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getZoomXTo() {
		if (zoomXTo == null) {
			zoomXTo = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XTO);
		}
		return zoomXTo;
	}

	/**
	 * @return value of the observable value
	 */
	public Date getZoomXToValue() {
		return (Date) getZoomXTo().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setZoomXTo(Date value) {
		getZoomXTo().setValue(value);
		return zoomXTo;
	}

	private IObservableValue autoUpdateDiagram = null;

	/**
	 * @return observable value
	 */
	public IObservableValue isAutoUpdateDiagram() {
		if (autoUpdateDiagram == null) {
			autoUpdateDiagram = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__AUTO_UPDATE_DIAGRAM);
		}
		return autoUpdateDiagram;
	}

	/**
	 * @return value of the observable value
	 */
	public boolean isAutoUpdateDiagramValue() {
		// The Boolean is unboxed, so a null value, for example while o holds no instance, throws
		// NullPointerException.
		return (Boolean) isAutoUpdateDiagram().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setAutoUpdateDiagram(boolean value) {
		// The primitive is autoboxed to Boolean before it reaches the observable.
		isAutoUpdateDiagram().setValue(value);
		return autoUpdateDiagram;
	}

	private IObservableValue showDataTable = null;

	/**
	 * @return observable value
	 */
	public IObservableValue isShowDataTable() {
		if (showDataTable == null) {
			showDataTable = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__SHOW_DATA_TABLE);
		}
		return showDataTable;
	}

	/**
	 * @return value of the observable value
	 */
	public boolean isShowDataTableValue() {
		// Same unboxing as above: a null observed value throws NullPointerException.
		return (Boolean) isShowDataTable().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setShowDataTable(boolean value) {
		isShowDataTable().setValue(value);
		return showDataTable;
	}

	private IObservableValue backgroundColor = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getBackgroundColor() {
		if (backgroundColor == null) {
			backgroundColor = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__BACKGROUND_COLOR);
		}
		return backgroundColor;
	}

	/**
	 * @return value of the observable value
	 */
	public RGB getBackgroundColorValue() {
		return (RGB) getBackgroundColor().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setBackgroundColor(RGB value) {
		getBackgroundColor().setValue(value);
		return backgroundColor;
	}

	private IObservableValue helperLineColor = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getHelperLineColor() {
		if (helperLineColor == null) {
			helperLineColor = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__HELPER_LINE_COLOR);
		}
		return helperLineColor;
	}

	/**
	 * @return value of the observable value
	 */
	public RGB getHelperLineColorValue() {
		return (RGB) getHelperLineColor().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setHelperLineColor(RGB value) {
		getHelperLineColor().setValue(value);
		return helperLineColor;
	}

	private IObservableValue title = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getTitle() {
		if (title == null) {
			title = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__TITLE);
		}
		return title;
	}

	/**
	 * @return value of the observable value
	 */
	public String getTitleValue() {
		return (String) getTitle().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setTitle(String value) {
		getTitle().setValue(value);
		return title;
	}

	private IObservableValue showHelperLines = null;

	/**
	 * @return observable value
	 */
	public IObservableValue isShowHelperLines() {
		if (showHelperLines == null) {
			showHelperLines = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__SHOW_HELPER_LINES);
		}
		return showHelperLines;
	}

	/**
	 * @return value of the observable value
	 */
	public boolean isShowHelperLinesValue() {
		// Same unboxing as above: a null observed value throws NullPointerException.
		return (Boolean) isShowHelperLines().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setShowHelperLines(boolean value) {
		isShowHelperLines().setValue(value);
		return showHelperLines;
	}

	private IObservableValue xAxisStep = null;

	/**
	 * @return observable value
	 */
	public IObservableValue getXAxisStep() {
		if (xAxisStep == null) {
			xAxisStep = EMFObservables.observeDetailValue(o.getRealm(), o,
					ModelPackage.Literals.PUA_GANGLINIEN__XAXIS_STEP);
		}
		return xAxisStep;
	}

	/**
	 * @return value of the observable value
	 */
	public Long getXAxisStepValue() {
		// Unlike the boolean getters, the Long is returned boxed, so a null value passes through
		// to the caller.
		return (Long) getXAxisStep().getValue();
	}

	/**
	 * Set the value of the observable value.
	 * 
	 * @param value
	 */
	public IObservableValue setXAxisSteps(Long value) {
		getXAxisStep().setValue(value);
		return xAxisStep;
	}
}
