/*
 * Gives an untyped observable map a typed face whose values are MQGanglinienCharts objects,
 * without checking the entries.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.MQGanglinienCharts;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * Typisierte Sicht auf eine beobachtbare Abbildung, deren Werte MQGanglinienCharts-Objekte sind.
 */
public class MQGanglinienChartsOM<FromType> {

	public final IObservableMap o;

	public MQGanglinienChartsOM(final Class<? extends FromType> fromType, final IObservableMap map) {
		this.o = map;
	}

	@SuppressWarnings("unchecked")
	public Map<FromType, MQGanglinienCharts> getMap() {
		// Returns the wrapped map itself through an unchecked cast, so changes through either view
		// affect the same map.
		return o;
	}

	@SuppressWarnings("unchecked")
	public List<MQGanglinienCharts> getValueList() {
		// Copies the current values into a new list, so later map changes do not show in it.
		return new ArrayList<MQGanglinienCharts>(o.values());
	}
}
