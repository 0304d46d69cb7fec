package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;

/**
 * Eine Situation, die die Straße verengt (Baustelle oder Unfall).
 */
public class EngstellenWrapper extends SituationsWrapper {

	public EngstellenWrapper(final Situation situation) {
		super(situation);
	}
}
