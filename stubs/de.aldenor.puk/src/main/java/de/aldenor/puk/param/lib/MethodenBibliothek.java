/* Stand-in for the de.aldenor.puk library (stubs/): outside code that no registry serves. */
package de.aldenor.puk.param.lib;

import java.util.Map;
import java.util.WeakHashMap;

import de.aldenor.dav.daf.main.ClientDavInterface;

/** Entry to the parameter library: one ParameterManager per connection. */
public final class MethodenBibliothek {
	private static final Map<ClientDavInterface, ParameterManager> MANAGER = new WeakHashMap<>();

	private MethodenBibliothek() {
	}

	public static synchronized ParameterManager getParameterManager(ClientDavInterface dav) {
		return MANAGER.computeIfAbsent(dav, ParameterManager::new);
	}
}
