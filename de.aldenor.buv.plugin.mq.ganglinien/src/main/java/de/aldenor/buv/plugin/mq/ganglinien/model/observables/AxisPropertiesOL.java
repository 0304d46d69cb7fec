/*
 * Wraps an observable list of AxisProperties so callers can add elements and get a per-element
 * observable wrapper back. It also lets callers observe each axis feature across all elements as a
 * map keyed by element. The list is adapted once into an observable set. That single set feeds
 * both the set of AxisPropertiesOO wrappers and every per-feature map, so all of them follow the
 * same membership. Each helper is built on first request and cached in its field, so repeat calls
 * return the same observable and attached listeners stay valid.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.AxisProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelFactory;
import de.aldenor.buv.plugin.mq.ganglinien.model.ModelPackage;

import java.util.List;
import java.util.Set;

import net.randomice.emf.observables.runtime.IObservableListObject;
import net.randomice.emf.observables.runtime.ObservableSetRootObjects;

import org.eclipse.core.databinding.observable.list.IObservableList;
import org.eclipse.core.databinding.observable.map.IObservableMap;
import org.eclipse.core.databinding.observable.set.IObservableSet;
import org.eclipse.core.databinding.observable.set.ListToSetAdapter;
import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;

public class AxisPropertiesOL implements  IObservableListObject<AxisProperties>
{

	// === direct access to list ===
	public final IObservableList o;

	public AxisPropertiesOL(IObservableList list)
	{
		@SuppressWarnings("unchecked")
		final Object elemType = list.getElementType();
		Object valueType = elemType;
		// An EReference element type is replaced by its target's instance class. Only a null type,
		// AxisProperties.class, or a reference whose target class is AxisProperties passes; any
		// other type fails the Eclipse assertion before the field is set.
		if (valueType instanceof EReference)
		{
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		Assert.isTrue(valueType == null || AxisProperties.class.equals(valueType));
		this.o = list;
	}

	public List<AxisProperties> getList()
	{
		return o;
	}

	public AxisPropertiesOO add(AxisProperties object)
	{
		// Access to observableObjects needs to be triggered first, so that objects are automatically tracked
		getObservableObjects();

		o.add(object);
		// The wrapper set was created before the add and sees the new element through the adapted
		// set, so the wrapper can be looked up right after the add.
		return observableObjects.get(object);
	}

	public AxisPropertiesOO addNew()
	{
		return add(ModelFactory.eINSTANCE.createAxisProperties());
	}

	public boolean isEmpty()
	{
		return o.isEmpty();
	}

	// === support for converting observable list into an observable set ===
	private IObservableSet listToSetAdapter = null;

	public IObservableSet getObservableSet()
	{
		if (listToSetAdapter == null)
		{
			// The adapter presents the list as a set, so an element held twice in the list appears
			// once here. observeMap needs a set of keys, which is why every feature map below is
			// built on this one adapter.
			listToSetAdapter = new ListToSetAdapter<>(o);
		}
		return listToSetAdapter;
	}

	// === support for retrieving observable objects for contained elements ===
	private ObservableSetRootObjects<AxisProperties, AxisPropertiesOO> observableObjects = null;

	public Set<AxisPropertiesOO> getObservableObjects()
	{
		if (observableObjects == null)
		{
			// Built on the shared set; CREATOR is the factory used to make each element's
			// AxisPropertiesOO.
			observableObjects = new ObservableSetRootObjects<>(getObservableSet(), AxisPropertiesOO.class, AxisPropertiesOO.CREATOR);
		}
		return observableObjects;
	}

	// === support for maps ===
	public IObservableMap getMapFeature(EStructuralFeature feature)
	{
		// Features are compared by equality against the package literals in turn. For
		// chartProperties the map inside its ChartPropertiesOM wrapper is returned; the other
		// features return their maps directly. Any other feature, including null, throws
		// UnsupportedOperationException.
		if (ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES.equals(feature))
		{
			return getChartProperties().o;
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE.equals(feature))
		{
			return getAxisType();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MIN.equals(feature))
		{
			return getMin();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__MAX.equals(feature))
		{
			return getMax();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS.equals(feature))
		{
			return isShowSteps();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__STEP.equals(feature))
		{
			return getStep();
		}
		if (ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE.equals(feature))
		{
			return isLeftSide();
		}

		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	// --- chartProperties ---
	private ChartPropertiesOM<AxisProperties> chartProperties = null;

	public ChartPropertiesOM<AxisProperties> getChartProperties()
	{
		if (chartProperties == null)
		{
			// The map pairs each AxisProperties in the set with its chartProperties value. Its o
			// field is what getMapFeature returns.
			chartProperties = new ChartPropertiesOM<>(AxisProperties.class, org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(),
					ModelPackage.Literals.AXIS_PROPERTIES__CHART_PROPERTIES));
		}
		return chartProperties;
	}

	// --- axisType ---
	private IObservableMap axisType = null;

	public IObservableMap getAxisType()
	{
		if (axisType == null)
		{
			// Each feature map is keyed by the shared set's elements and yields that element's
			// value for one feature. min, max, showSteps, step and leftSide below follow the same
			// lazy, cached pattern.
			axisType = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__AXIS_TYPE);
		}
		return axisType;
	}

	// --- min ---
	private IObservableMap min = null;

	public IObservableMap getMin()
	{
		if (min == null)
		{
			min = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__MIN);
		}
		return min;
	}

	// --- max ---
	private IObservableMap max = null;

	public IObservableMap getMax()
	{
		if (max == null)
		{
			max = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__MAX);
		}
		return max;
	}

	// --- showSteps ---
	private IObservableMap showSteps = null;

	public IObservableMap isShowSteps()
	{
		if (showSteps == null)
		{
			showSteps = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__SHOW_STEPS);
		}
		return showSteps;
	}

	// --- step ---
	private IObservableMap step = null;

	public IObservableMap getStep()
	{
		if (step == null)
		{
			step = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__STEP);
		}
		return step;
	}

	// --- leftSide ---
	private IObservableMap leftSide = null;

	public IObservableMap isLeftSide()
	{
		if (leftSide == null)
		{
			leftSide = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.AXIS_PROPERTIES__LEFT_SIDE);
		}
		return leftSide;
	}
}
