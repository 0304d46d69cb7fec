package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;

/**
 * Die Klasse M_TSFMQDiagnoseWerte bildet die verschiedenen Daten-Werte zur
 * Diagnose der Messquerschnitte ab
 * 
 */
public class M_TSFMQDiagnoseWerte {

	/** Qb-Wert */
	private Long _qb = null;

	/** V-Wert */
	private Integer _v = null;

	/** Anzahl Messzyklen Einschalten */
	private Long _anzahlMessZyklenEin = null;

	/** Anzahl Messzyklen Ausschalten */
	private Long _anzahlMessZyklenAus = null;

	/**
	 * Konstruktor
	 * 
	 * @param data
	 *            Datenpaket Werte ({@code null} wird ignoriert)
	 */
	public M_TSFMQDiagnoseWerte(Data data) {
		// Null data leaves all four values null, so unboxing them in callers would throw.
		if (data != null) {
			// Qb-Wert auslesen und speichern
			long lQB = data.getUnscaledValue("QB").longValue();
			setQb(lQB);

			// V-Wert auslesen und speichern
			int iV = data.getUnscaledValue("V").intValue();
			setV(iV);

			// Anzahl Messzyklen Einschalten auslesen und speichern
			long iAnzahlMessZyklenEin = data.getUnscaledValue(
					"AnzahlMessZyklenEin").longValue();
			setAnzahlMessZyklenEin(iAnzahlMessZyklenEin);

			// Anzahl Messzyklen Ausschalten auslesen und speichern
			long iAnzahlMessZyklenAus = data.getUnscaledValue(
					"AnzahlMessZyklenAus").longValue();
			setAnzahlMessZyklenAus(iAnzahlMessZyklenAus);
		}

	}

	/**
	 * Getter-Methode fuer den Qb-Wert
	 * 
	 * @return der Qb-Wert
	 */
	public Long getQb() {
		return _qb;
	}

	/**
	 * Setter-Methode fuer den Qb-Wert
	 * 
	 * @param qb
	 *            der Qb-Wert
	 */
	public void setQb(Long qb) {
		_qb = qb;
	}

	/**
	 * Getter-Methode fuer den V-Wert
	 * 
	 * @return der V-Wert
	 */
	public Integer getV() {
		return _v;
	}

	/**
	 * Setter-Methode fuer den V-Wert
	 * 
	 * @param v
	 *            der V-Wert
	 */
	public void setV(Integer v) {
		_v = v;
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
