/*
 * Event listener type with one callback that passes no data.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import java.util.EventListener;

public interface FunktionsBerechtigungsListener extends EventListener {
	/**
	 * Implementers must look up the current state themselves, because no event object is passed.
	 */
	public void berechtigungsAenderung();
}
