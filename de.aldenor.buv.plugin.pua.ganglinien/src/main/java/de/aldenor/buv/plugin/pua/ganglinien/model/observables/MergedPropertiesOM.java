/*
 * Holds an observable map from objects of type FromType to MergedProperties values and exposes it
 * as a typed map and as a list of its values.
 */
package de.aldenor.buv.plugin.pua.ganglinien.model.observables;

import de.aldenor.buv.plugin.pua.ganglinien.model.MergedProperties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

public class MergedPropertiesOM<FromType> {
	public final IObservableMap o;
	
	public MergedPropertiesOM(Class<? extends FromType> keyType, IObservableMap observableMap) {
		this.o = observableMap;
	}
	
	@SuppressWarnings("unchecked")
	public Map<FromType, MergedProperties> getMap() {
		return o;
	}
	
	@SuppressWarnings("unchecked")
	public List<MergedProperties> getValueList() {
		// Returns the map's values collection itself when it is a List, otherwise a copy of it.
		Collection values = o.values();
		if (values instanceof List) {
			return (List<MergedProperties>) values;
		}
		// This copy is a snapshot taken at call time; later changes to the map do not reach it.
		return new ArrayList<MergedProperties>(values);
	}
	
}
