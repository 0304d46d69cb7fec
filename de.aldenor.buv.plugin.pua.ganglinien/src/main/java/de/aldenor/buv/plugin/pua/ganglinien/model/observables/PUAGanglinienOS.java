/*
 * Wraps an observable set of PUAGanglinien objects and gives, for each supported model feature, an
 * observable map from every element of the set to that element's value of the feature. Each map is
 * built by EMFObservables.observeMap over the shared set o. It is created on the first call to its
 * getter and then cached in a field, so later calls return the same map instance. The reference
 * features root, merged properties and current axis are returned inside typed wrappers that hold
 * the raw map in their o field. getMapFeature picks the getter that matches a feature literal.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.ModelPackage;
import de.aldenor.buv.plugin.pua.ganglinien.model.PUAGanglinien;

import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * PUAGanglinien Observable Set
 */
public class PUAGanglinienOS {

	/**
	 * Observable set containing the EMF instances.
	 */
	public final IObservableSet o;

	/**
	 * Creates an updatable observable set for the given EMF instances.
	 * 
	 * @param observableSet
	 *            an observable set of EMF instances of the {@code PUAGanglinien} class.
	 */
	public PUAGanglinienOS(final IObservableSet observableSet) {
		// When the set observes a reference feature, its element type is the EReference itself.
		// The target type's instance class is therefore compared instead.
		Object type = observableSet.getElementType();
		if (type instanceof EReference) {
			type = ((EReference) type).getEType().getInstanceClass();
		}
		// A null element type passes, so untyped sets are accepted. Any other type must be exactly
		// PUAGanglinien, or Assert throws at construction.
		Assert.isTrue(type == null || PUAGanglinien.class.equals(type));
		o = observableSet;
	}

	/**
	 * Matches the feature by equals against each literal in turn. The matching getter creates its
	 * map on first use. For the three reference features, the wrapper's raw map is returned, not
	 * the wrapper itself.
	 */
	public IObservableMap getMapFeature(final EStructuralFeature feature) {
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
		// A feature that none of the branches above matches fails here. The method never returns
		// null.
		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	/**
	 * Built lazily by getRoot and kept for the life of this object.
	 */
	private RootOM<PUAGanglinien> root = null;

	public RootOM<PUAGanglinien> getRoot() {
		if (root == null) {
			// The typed wrapper gets the element class together with the map that observeMap
			// builds for the root reference.
			root = new RootOM<PUAGanglinien>(PUAGanglinien.class,
					EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__ROOT));
		}
		return root;
	}

	private IObservableMap name = null;

	public IObservableMap getName() {
		if (name == null) {
			// observeMap keys the map by the elements of o. Entries therefore follow additions to
			// and removals from the set.
			name = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__NAME);
		}
		return name;
	}

	private IObservableMap matrix = null;

	public IObservableMap getMatrix() {
		if (matrix == null) {
			// Same lazy pattern as name. The map's values are whatever the matrix feature holds on
			// each element.
			matrix = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__MATRIX);
		}
		return matrix;
	}

	private IObservableMap matrixGrid = null;

	public IObservableMap getMatrixGrid() {
		if (matrixGrid == null) {
			matrixGrid = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__MATRIX_GRID);
		}
		return matrixGrid;
	}

	private IObservableMap precisionMap = null;

	public IObservableMap getPrecisionMap() {
		if (precisionMap == null) {
			precisionMap = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__PRECISION_MAP);
		}
		return precisionMap;
	}

	private MergedPropertiesOM<PUAGanglinien> mergedProperties = null;

	public MergedPropertiesOM<PUAGanglinien> getMergedProperties() {
		if (mergedProperties == null) {
			// Like root, this reference feature is wrapped so that callers get a typed map object
			// instead of a bare IObservableMap.
			mergedProperties = new MergedPropertiesOM<PUAGanglinien>(PUAGanglinien.class,
					EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__MERGED_PROPERTIES));
		}
		return mergedProperties;
	}

	private AxisPropertiesOM<PUAGanglinien> currentAxis = null;

	public AxisPropertiesOM<PUAGanglinien> getCurrentAxis() {
		if (currentAxis == null) {
			// The current axis is also wrapped, with PUAGanglinien.class as its element class.
			currentAxis = new AxisPropertiesOM<PUAGanglinien>(PUAGanglinien.class,
					EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__CURRENT_AXIS));
		}
		return currentAxis;
	}

	private IObservableMap zoomXFrom = null;

	public IObservableMap getZoomXFrom() {
		if (zoomXFrom == null) {
			zoomXFrom = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XFROM);
		}
		return zoomXFrom;
	}

	private IObservableMap zoomXTo = null;

	public IObservableMap getZoomXTo() {
		if (zoomXTo == null) {
			zoomXTo = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__ZOOM_XTO);
		}
		return zoomXTo;
	}

	private IObservableMap autoUpdateDiagram = null;

	public IObservableMap isAutoUpdateDiagram() {
		if (autoUpdateDiagram == null) {
			// The map's values are the per-element flags of the auto-update-diagram feature.
			autoUpdateDiagram = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__AUTO_UPDATE_DIAGRAM);
		}
		return autoUpdateDiagram;
	}

	private IObservableMap backgroundColor = null;

	public IObservableMap getBackgroundColor() {
		if (backgroundColor == null) {
			backgroundColor = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__BACKGROUND_COLOR);
		}
		return backgroundColor;
	}

	private IObservableMap helperLineColor = null;

	public IObservableMap getHelperLineColor() {
		if (helperLineColor == null) {
			helperLineColor = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__HELPER_LINE_COLOR);
		}
		return helperLineColor;
	}

	private IObservableMap title = null;

	public IObservableMap getTitle() {
		if (title == null) {
			// The last cached map. A second call returns this same instance instead of observing
			// the set again.
			title = EMFObservables.observeMap(o, ModelPackage.Literals.PUA_GANGLINIEN__TITLE);
		}
		return title;
	}
}
