/*
 * Gives an untyped observable map a typed face whose values are Ereignis objects, without checking
 * the entries.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ereignis;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * Typisierte Sicht auf eine beobachtbare Abbildung, deren Werte Ereignis-Objekte sind.
 */
public class EreignisOM<FromType> {

	public final IObservableMap o;

	public EreignisOM(final Class<? extends FromType> fromType, final IObservableMap map) {
		this.o = map;
	}

	@SuppressWarnings("unchecked")
	public Map<FromType, Ereignis> getMap() {
		// Returns the wrapped map itself through an unchecked cast, so both views always agree.
		return o;
	}

	@SuppressWarnings("unchecked")
	public List<Ereignis> getValueList() {
		// Copies the current values into a new list that does not follow later changes.
		return new ArrayList<Ereignis>(o.values());
	}
}
