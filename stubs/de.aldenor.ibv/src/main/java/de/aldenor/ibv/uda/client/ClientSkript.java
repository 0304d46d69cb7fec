/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.client;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.ibv.uda.uda.data.Skript;

/** A script as a UDA module holds it, with the user who made it. */
public class ClientSkript extends Skript {
	private final SystemObject _modul;
	private final String _benutzer;

	ClientSkript(SystemObject modul, String name, String benutzer) {
		super(name);
		_modul = modul;
		_benutzer = benutzer;
	}

	public SystemObject getDavObjekt() {
		return _modul;
	}

	public String getBenutzer() {
		return _benutzer;
	}
}
