/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import java.util.EventObject;
import java.util.List;

/** Objects added to and removed from a dynamic set. */
public class MengenEvent extends EventObject {

	private static final long serialVersionUID = 1L;
	private final List<SystemObjekt> _hinzugefuegt;
	private final List<SystemObjekt> _entfernt;

	public MengenEvent(final Object menge, final List<SystemObjekt> hinzugefuegt, final List<SystemObjekt> entfernt) {
		super(menge);
		_hinzugefuegt = hinzugefuegt;
		_entfernt = entfernt;
	}

	public List<SystemObjekt> getHinzugefuegt() { return _hinzugefuegt; }

	public List<SystemObjekt> getEntfernt() { return _entfernt; }
}
