package de.aldenor.buv.plugin.mq.ganglinien.model.observables;

import de.aldenor.buv.plugin.mq.ganglinien.model.Ganglinie;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.databinding.observable.map.IObservableMap;

/**
 * Typed view over an observable map whose values are Ganglinie; the class argument serves only to
 * fix the key type.
 */
@SuppressWarnings("all")
public class GanglinieOM<FromType> {
	
	public final IObservableMap o;
	
	public GanglinieOM(Class<? extends FromType> clazz, IObservableMap observable) {
		this.o = observable;
	}
	
	public Map<FromType,Ganglinie> getMap() {
		return o;
	}
	
	public List<Ganglinie> getValueList() {
		// The values are returned as a List, copied when the map's view is not one.
		if (o.values() instanceof List) {
			return (List<Ganglinie>) o.values();
		}
		return new ArrayList<Ganglinie>(o.values());
	}
	
}
