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
		return (ProtocolData)Proxy.newProxyInstance(ProtocolData.class.getClassLoader(), new Class<?>[] {ProtocolData.class}, (p, m, a) -> {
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
