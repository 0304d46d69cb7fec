package de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener;

import de.aldenor.dav.daf.main.ResultData;

import java.util.EventObject;

/**
 * Setz das Event für die Benachrichtigung aller Listener bei neuen Daten der
 * Datenverteilers
 */
public class DaVDataUpdateEvent extends EventObject {
	/**
	 * The event carries the data result to every registered listener; the source is the notifying
	 * DaVDataUpdateListener.
	 */
	private static final long serialVersionUID = 1365256169927819792L;

	/** Hält das Result der Daten für den Datenverteiler */
	private ResultData _result;

	public DaVDataUpdateEvent(Object quelle, ResultData result) {
		super(quelle);
		_result = result;
	}

	/**
	 * Liefert das Result aus den letzten Daten des Datenverteilers
	 * 
	 * @return das Result
	 */
	public ResultData getResult() {
		return _result;
	}
}
