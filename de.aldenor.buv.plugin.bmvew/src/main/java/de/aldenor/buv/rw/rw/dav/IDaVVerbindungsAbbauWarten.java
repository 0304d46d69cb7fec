package de.aldenor.buv.rw.rw.dav;

/**
 * Programmteil, der vor dem Abbau der DaV-Verbindung gefragt wird, ob die Verbindung jetzt getrennt werden darf.
 */
public interface IDaVVerbindungsAbbauWarten {

	/**
	 * @return <code>true</code>, wenn die Verbindung ohne Datenverlust getrennt werden darf
	 */
	boolean DaVVerbindungsAbbauOk();
}
