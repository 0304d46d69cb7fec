/* Stand-in for the de.aldenor.pua library (stubs/): outside code that no registry serves. */
package de.aldenor.pua.prot.data;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import de.aldenor.dav.daf.main.Data;

/** A value of a protocol: a dataset (or part of one) of the Datenverteiler. */
public interface ProtocolData extends Data {

	/** Whether the value holds data. */
	default boolean hasValue() {
		return isDefined();
	}

	/** The protocol value of a dataset. */
	static ProtocolData of(Data daten) {
		return of(daten, true, null);
	}

	/** The protocol value of a whole dataset, named after its attribute group (the name that callers compare). */
	static ProtocolData of(Data daten, String name) {
		return of(daten, true, name);
	}

	/** A protocol value without data (the object had none at that time): a dataset of its attribute group, unset. */
	static ProtocolData none(Data daten, String name) {
		return of(daten, false, name);
	}

	private static ProtocolData of(Data daten, boolean wert, String name) {
		return (ProtocolData)Proxy.newProxyInstance(ProtocolData.class.getClassLoader(), new Class<?>[] {ProtocolData.class}, (p, m, a) -> {
			if(!wert && m.getName().equals("hasValue")) return false;
			if(name != null && m.getName().equals("getName")) return name;
			if(m.isDefault()) return InvocationHandler.invokeDefault(p, m, a);
			try {
				return m.invoke(daten, a);
			}
			catch(InvocationTargetException e) {
				throw e.getCause();
			}
		});
	}
}
