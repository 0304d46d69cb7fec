/*
 * Wraps an observable list of ChartProperties for data binding. Callers can add elements and get a
 * wrapper back, and can observe each chart feature across all elements as a map keyed by element.
 * The list is adapted once into an observable set. That set is the key set for every feature map
 * and the source of the ChartPropertiesOO wrappers. All helpers are built on first call and
 * cached, and add must create the wrapper set before it changes the list.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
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

public class ChartPropertiesOL implements  IObservableListObject<ChartProperties>
{

	// === direct access to list ===
	public final IObservableList o;

	public ChartPropertiesOL(IObservableList list)
	{
		@SuppressWarnings("unchecked")
		final Object elemType = list.getElementType();
		Object valueType = elemType;
		if (valueType instanceof EReference)
		{
			valueType = ((EReference)valueType).getEType().getInstanceClass();
		}
		// Only a null element type or ChartProperties, given directly or as an EReference target's
		// instance class, passes; any other type fails the assertion.
		Assert.isTrue(valueType == null || ChartProperties.class.equals(valueType));
		this.o = list;
	}

	public List<ChartProperties> getList()
	{
		return o;
	}

	public ChartPropertiesOO add(ChartProperties object)
	{
		// Access to observableObjects needs to be triggered first, so that objects are automatically tracked
		getObservableObjects();

		o.add(object);
		// The wrapper set created just above sees the element through the adapted set, so the
		// lookup can run right after the add.
		return observableObjects.get(object);
	}

	public ChartPropertiesOO addNew()
	{
		return add(ModelFactory.eINSTANCE.createChartProperties());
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
			// Because it is a set, the adapter shows an element only once even if the list holds
			// it twice. Every feature map below depends on this single adapter.
			listToSetAdapter = new ListToSetAdapter<>(o);
		}
		return listToSetAdapter;
	}

	// === support for retrieving observable objects for contained elements ===
	private ObservableSetRootObjects<ChartProperties, ChartPropertiesOO> observableObjects = null;

	public Set<ChartPropertiesOO> getObservableObjects()
	{
		if (observableObjects == null)
		{
			observableObjects = new ObservableSetRootObjects<>(getObservableSet(), ChartPropertiesOO.class, ChartPropertiesOO.CREATOR);
		}
		return observableObjects;
	}

	// === support for maps ===
	public IObservableMap getMapFeature(EStructuralFeature feature)
	{
		// The two container features return the inner map of their OM wrappers, while name,
		// axisMap and lineMap return plain maps. Any other feature, including null, throws
		// UnsupportedOperationException.
		if (ModelPackage.Literals.CHART_PROPERTIES__MQ_CONTAINER.equals(feature))
		{
			return getMQContainer().o;
		}
		if (ModelPackage.Literals.CHART_PROPERTIES__PERSISTED_CONTAINER.equals(feature))
		{
			return getPersistedContainer().o;
		}
		if (ModelPackage.Literals.CHART_PROPERTIES__NAME.equals(feature))
		{
			return getName();
		}
		if (ModelPackage.Literals.CHART_PROPERTIES__AXIS_MAP.equals(feature))
		{
			return getAxisMap();
		}
		if (ModelPackage.Literals.CHART_PROPERTIES__LINE_MAP.equals(feature))
		{
			return getLineMap();
		}

		throw new UnsupportedOperationException("Feature " + feature + " not supported!");
	}

	// --- MQContainer ---
	private MQGanglinienChartsOM<ChartProperties> MQContainer = null;

	public MQGanglinienChartsOM<ChartProperties> getMQContainer()
	{
		if (MQContainer == null)
		{
			// Keyed by each ChartProperties in the set, this map holds that element's MQContainer
			// value. getMapFeature returns the map stored in the wrapper's o field.
			MQContainer = new MQGanglinienChartsOM<>(ChartProperties.class, org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(),
					ModelPackage.Literals.CHART_PROPERTIES__MQ_CONTAINER));
		}
		return MQContainer;
	}

	// --- PersistedContainer ---
	private PersistedChartPropertiesOM<ChartProperties> PersistedContainer = null;

	public PersistedChartPropertiesOM<ChartProperties> getPersistedContainer()
	{
		if (PersistedContainer == null)
		{
			// PersistedContainer uses the same scheme; its field and getter keep the capitalised
			// feature name.
			PersistedContainer = new PersistedChartPropertiesOM<>(ChartProperties.class, org.eclipse.emf.databinding.EMFObservables.observeMap(
					getObservableSet(), ModelPackage.Literals.CHART_PROPERTIES__PERSISTED_CONTAINER));
		}
		return PersistedContainer;
	}

	// --- name ---
	private IObservableMap name = null;

	public IObservableMap getName()
	{
		if (name == null)
		{
			name = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.CHART_PROPERTIES__NAME);
		}
		return name;
	}

	// --- axisMap ---
	private IObservableMap axisMap = null;

	public IObservableMap getAxisMap()
	{
		if (axisMap == null)
		{
			// Each element's axisMap feature value, whatever its type, is a single entry of this
			// map, and lineMap below works the same way.
			axisMap = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.CHART_PROPERTIES__AXIS_MAP);
		}
		return axisMap;
	}

	// --- lineMap ---
	private IObservableMap lineMap = null;

	public IObservableMap getLineMap()
	{
		if (lineMap == null)
		{
			lineMap = org.eclipse.emf.databinding.EMFObservables.observeMap(getObservableSet(), ModelPackage.Literals.CHART_PROPERTIES__LINE_MAP);
		}
		return lineMap;
	}
}
