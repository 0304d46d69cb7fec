/*
 * Gives an untyped observable map a typed face whose values are ChartProperties, without checking
 * the entries.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * Typisierte Sicht auf eine beobachtbare Abbildung, deren Werte ChartProperties-Objekte sind.
 */
public class ChartPropertiesOM<FromType> {

	public final IObservableMap o;

	public ChartPropertiesOM(final Class<? extends FromType> fromType, final IObservableMap map) {
		this.o = map;
	}

	@SuppressWarnings("unchecked")
	public Map<FromType, ChartProperties> getMap() {
		// Returns the wrapped map itself through an unchecked cast, so a change made through
		// either view is a change to the same map.
		return o;
	}

	@SuppressWarnings("unchecked")
	public List<ChartProperties> getValueList() {
		// Copies the current values into a new list, so later map changes do not show in it.
		return new ArrayList<ChartProperties>(o.values());
	}
}
