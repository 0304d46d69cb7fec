/*
 * Wraps an Unfall by handing it to the EngstellenWrapper constructor and adds no members of its
 * own.
 */
package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall;

/**
 * Ein Unfall mit seinen Situationseigenschaften.
 */
public class UnfallWrapper extends EngstellenWrapper {

	public UnfallWrapper(final Unfall unfall) {
		super(unfall);
	}
}
