/*
 * Wraps a Stau by handing it to the SituationsWrapper constructor and adds no members of its own.
 */
package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Stau;

/**
 * Ein Stau mit seinen Situationseigenschaften.
 */
public class StauWrapper extends SituationsWrapper {

	public StauWrapper(final Stau stau) {
		super(stau);
	}
}
