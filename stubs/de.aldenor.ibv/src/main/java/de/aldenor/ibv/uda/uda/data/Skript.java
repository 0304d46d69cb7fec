/* Stand-in for the de.aldenor.ibv library (stubs/): outside code that no registry serves. */
package de.aldenor.ibv.uda.uda.data;

import de.aldenor.dav.daf.main.config.SystemObject;

/** A script of the UDA: name and state; its object in the Datenverteiler is the subclass's. */
public abstract class Skript {
	private String _name;
	private SkriptZustand _zustand = SkriptZustand.NEU;
	private String _beschreibung = "";

	protected Skript(String name) {
		_name = name;
	}

	public abstract SystemObject getDavObjekt();

	public String getName() {
		return _name;
	}

	public String getBeschreibung() {
		return _beschreibung;
	}

	public SkriptZustand getZustand() {
		return _zustand;
	}

	public void setSkriptName(String name) {
		_name = name;
	}

	public void setSkriptBeschreibung(String beschreibung) {
		_beschreibung = beschreibung;
	}

	public void setZustand(SkriptZustand zustand) {
		_zustand = zustand;
	}

	/** Takes over name, description and state of another script (null: nothing). */
	public void kopiereDaten(Skript skript) {
		if(skript == null) return;
		_name = skript.getName();
		_zustand = skript.getZustand();
		_beschreibung = skript.getBeschreibung();
	}
}
