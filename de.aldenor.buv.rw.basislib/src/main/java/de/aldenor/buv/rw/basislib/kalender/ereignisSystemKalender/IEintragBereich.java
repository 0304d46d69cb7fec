package de.aldenor.buv.rw.basislib.kalender.ereignisSystemKalender;

/**
 * Zeitbereich eines Kalendereintrags (Ereignis oder Systemkalendereintrag).
 */
public interface IEintragBereich {

	/**
	 * @return Beginn in ms seit 1970
	 */
	Long getVon();

	/**
	 * @return Ende in ms seit 1970
	 */
	Long getBis();
}
