/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import de.aldenor.dav.daf.main.config.SystemObject;

/** A UDA module (its object in the Datenverteiler) with the scripts made on it. */
public class ClientModul {
	private final SystemObject _objekt;
	private final List<ClientSkript> _skripte = new CopyOnWriteArrayList<>();
	private final List<ModulListener> _hoerer = new CopyOnWriteArrayList<>();
	private final List<SkriptLaufListener> _laufHoerer = new CopyOnWriteArrayList<>();

	public ClientModul(SystemObject objekt) {
		_objekt = objekt;
	}

	public SystemObject getDavObjekt() {
		return _objekt;
	}

	public List<ClientSkript> getSkripte() {
		return List.copyOf(_skripte);
	}

	/** Makes a script of that name for the user; a name already used on this module is refused. */
	public ClientSkript erzeugeSkript(String name, String benutzer) throws ClientException {
		for(ClientSkript s : _skripte) {
			if(s.getName().equals(name)) throw new ClientException("Das Skript " + name + " gibt es schon");
		}
		ClientSkript s = new ClientSkript(_objekt, name, benutzer);
		_skripte.add(s);
		for(ModulListener l : _hoerer) l.skriptAngelegt(this, s);
		return s;
	}

	public void addClientListener(ModulListener l) {
		_hoerer.add(l);
	}

	public void removeClientListener(ModulListener l) {
		_hoerer.remove(l);
	}

	public void addLaufListener(SkriptLaufListener l) {
		_laufHoerer.add(l);
	}

	public void removeLaufListener(SkriptLaufListener l) {
		_laufHoerer.remove(l);
	}
}
