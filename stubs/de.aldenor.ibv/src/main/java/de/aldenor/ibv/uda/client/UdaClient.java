/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/** Client of the UDA: one module per valid object of the module type in the Datenverteiler. */
public class UdaClient {
	private final List<ClientModul> _module = new ArrayList<>();
	private final List<UdaConnectionListener> _hoerer = new CopyOnWriteArrayList<>();

	public UdaClient(ClientDavInterface dav, String modulTypPid) {
		SystemObjectType typ = dav.getDataModel().getType(modulTypPid);
		if(typ != null) for(SystemObject o : typ.getObjects()) _module.add(new ClientModul(o));
	}

	public List<ClientModul> getModule() {
		return List.copyOf(_module);
	}

	public void addConnectionListener(UdaConnectionListener l) {
		_hoerer.add(l);
	}

	public void removeConnectionListener(UdaConnectionListener l) {
		_hoerer.remove(l);
	}
}
