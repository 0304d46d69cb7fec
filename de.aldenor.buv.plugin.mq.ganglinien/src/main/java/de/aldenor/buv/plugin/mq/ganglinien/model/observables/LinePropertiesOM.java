/*
 * Gives typed access to an observable map whose values are LineProperties, keyed by objects of the
 * type parameter.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

@SuppressWarnings("all")
public class LinePropertiesOM<FromType> {

	/**
	 * getMap returns this map directly, so reads see its live contents, while getValueList takes a
	 * snapshot.
	 */
	public final IObservableMap o;

	@SuppressWarnings("unchecked")
	public LinePropertiesOM(
			Class<? extends FromType> clazz,
			IObservableMap observableMap) {
		this.o = observableMap;
	}

	public Map<FromType, LineProperties> getMap() {
		return o;
	}

	public List<LineProperties> getValueList()  {
		// Copies the map's current values into a new List, whatever collection values() returns.
		return new ArrayList<LineProperties>(o.values());
	}

}
