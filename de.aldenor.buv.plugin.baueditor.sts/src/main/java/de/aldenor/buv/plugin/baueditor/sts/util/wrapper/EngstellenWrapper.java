package de.aldenor.buv.plugin.baueditor.sts.util.wrapper;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;

/**
 * Eine Situation, die die Straße verengt (Baustelle oder Unfall).
 */
public class EngstellenWrapper extends SituationsWrapper {

	/** die Restkapazität in Fz/h */
	private Integer restKapazitaet = 0;

	public EngstellenWrapper(final Situation situation) {
		super(situation);
	}

	public Integer getRestKapazitaet() {
		return restKapazitaet;
	}

	/**
	 * Fires a restKapazitaet event. Only BaustellenWrapper reads and writes it, in its own
	 * attribute group.
	 */
	public void setRestKapazitaet(final Integer restKapazitaet) {
		aendere("restKapazitaet", this.restKapazitaet, this.restKapazitaet = restKapazitaet);
	}
}
