/*
 * Gives typed access to an observable map whose values are PersistedChartProperties, keyed by
 * FromType.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.PersistedChartProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

public class PersistedChartPropertiesOM<FromType> {
	
	public final IObservableMap o;
	
	public PersistedChartPropertiesOM(final Class<? extends FromType> fromTypeClass, final IObservableMap observableMap) {
		
		// OK, done
		o = observableMap;
	}
	
	public Map<FromType, PersistedChartProperties> getMap() {
		return o;
	}
	
	public List<PersistedChartProperties> getValueList() {
		// Copies the current values, so later map changes do not show in the returned list.
		return new ArrayList<PersistedChartProperties>(o.values());
	}

}
