package de.aldenor.buv.rw.basislib.berechtigung;

/**
 * Erfährt das Ergebnis einer Prüfung der {@link OberflaechenBerechtigung}.
 */
public interface IOberflaechenBerechtigungZuhoerer {

	/** die geprüfte Funktion ist für alle geprüften Objekte freigegeben */
	void freigabe(OberflaechenBerechtigungEreignis e);

	/** die geprüfte Funktion ist für mindestens eines der geprüften Objekte gesperrt */
	void sperrung(OberflaechenBerechtigungEreignis e);
}
