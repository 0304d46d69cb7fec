package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;

/**
 * Die Klasse M_TSFMQDiagnoseParameter bildet die verschiedenen Parameter zur
 * Diagnose der Messquerschnitte ab
 * 
 */
public class M_TSFMQDiagnoseParameter {

	/** Qb-Einschaltschwellwert */
	private Long _qbEin = null;

	/** V-Einschaltschwellwert */
	private Integer _vKfzEin = null;

	/** Anzahl Messzyklen Einschalten */
	private Long _anzahlMessZyklenEin = null;

	/** Anzahl Messzyklen Ausschalten */
	private Long _anzahlMessZyklenAus = null;

	/**
	 * Konstruktor
	 * 
	 * @param data
	 *            Datenpaket Parameter ({@code null} wird ignoriert)
	 */
	public M_TSFMQDiagnoseParameter(Data data) {
		// Null data leaves all four thresholds null, so callers must check before unboxing them.
		if (data != null) {
			// Qb-Einschaltschwellwert auslesen und speichern
			setQbEin(data.getUnscaledValue("QBEin").longValue());

			// V-Einschaltschwert auslesen und speichern
			setvKfzEin(data.getUnscaledValue("VKfzEin").intValue());

			// Anzahl Messzyklen Einschalten auslesen und speichern
			setAnzahlMessZyklenEin(data.getUnscaledValue("AnzahlMessZyklenEin")
					.longValue());

			// Anzahl Messzyklen Ausschalten auslesen und speichern
			setAnzahlMessZyklenAus(data.getUnscaledValue("AnzahlMessZyklenAus")
					.longValue());
		}

	}

	/**
	 * Getter-Methode fuer den Qb-Einschaltschwellwert
	 * 
	 * @return der Qb-Einschaltschwellwert
	 */
	public Long getQbEin() {
		return _qbEin;
	}

	/**
	 * Setter-Methode fuer den Qb-Einschaltschwellwert
	 * 
	 * @param qbEin
	 *            der Qb-Einschaltschwellwert
	 */
	public void setQbEin(Long qbEin) {
		_qbEin = qbEin;
	}

	/**
	 * Getter-Methode fuer den V-Einschaltschwellwert
	 * 
	 * @return der V-Einschaltschwellwert
	 */
	public Integer getvKfzEin() {
		return _vKfzEin;
	}

	/**
	 * Setter-Methode fuer den V-Einschaltschwellwert
	 * 
	 * @param vKfzEin
	 *            der V-Einschaltschwellwert
	 */
	public void setvKfzEin(Integer vKfzEin) {
		_vKfzEin = vKfzEin;
	}

	/**
	 * Getter-Methode fuer die Anzahl Messzyklen Einschalten
	 * 
	 * @return die Anzahl Messzyklen Einschalten
	 */
	public Long getAnzahlMessZyklenEin() {
		return _anzahlMessZyklenEin;
	}

	/**
	 * Setter-Methode fuer die Anzahl Messzyklen Einschalten
	 * 
	 * @param anzahlMessZyklenEin
	 *            die Anzahl Messzyklen Einschalten
	 */
	public void setAnzahlMessZyklenEin(Long anzahlMessZyklenEin) {
		_anzahlMessZyklenEin = anzahlMessZyklenEin;
	}

	/**
	 * Getter-Methode fuer die Anzahl Messzyklen Ausschalten
	 * 
	 * @return die Anzahl Messzyklen Ausschalten
	 */
	public Long getAnzahlMessZyklenAus() {
		return _anzahlMessZyklenAus;
	}

	/**
	 * Setter-Methode fuer die Anzahl Messzyklen Ausschalten
	 * 
	 * @param anzahlMessZyklenAus
	 *            die Anzahl Messzyklen Ausschalten
	 */
	public void setAnzahlMessZyklenAus(Long anzahlMessZyklenAus) {
		_anzahlMessZyklenAus = anzahlMessZyklenAus;
	}
}
