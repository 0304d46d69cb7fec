package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Die Klasse M_TSFMQDiagnoseDaten wird zur Abbildung eines Messquerschnitts aus
 * der Konfiguration und der zugehoerigen Online-Daten verwendet
 * 
 */
public class M_TSFMQDiagnoseDaten {

	/** Messquerschnift Systemobjekt */
	private SystemObject _messQuerschnitt = null;

	/** Empfehlung */
	private E_TSFDiagnoseZustand _empfehlung = null;

	/** Parameter */
	private M_TSFMQDiagnoseParameter _parameter = null;

	/** Werte */
	private M_TSFMQDiagnoseWerte _werte = null;

	/**
	 * Konstruktor
	 * 
	 * @param data
	 *            Datenpaket ({@code null} wird ignoriert)
	 */
	public M_TSFMQDiagnoseDaten(Data data) {
		// With null data every field stays null, and the getters return null rather than defaults.
		if (data != null) {
			// MesQuerschnitt-Systemobjekt auslesen und speichern
			SystemObject soMQ = data.getReferenceValue("MessQuerschnitt")
					.getSystemObject();
			// This lookup assumes the attribute "MessQuerschnitt" exists in the data; an absent
			// item is not caught here.
			setMessQuerschnitt(soMQ);

			// Empfehlung auslesen und speichern
			int iEmpfehlung = data.getUnscaledValue("Empfehlung")
					.intValue();
			// The raw unscaled number is mapped to the enum; what getBefehl returns for an unknown
			// number depends on E_TSFDiagnoseZustand.
			E_TSFDiagnoseZustand empfehlung = E_TSFDiagnoseZustand
					.getBefehl(iEmpfehlung);
			setEmpfehlung(empfehlung);

			// Parameter-Datenpaket einlesen und auslesen und speichern
			Data dataParameter = data.getItem("Parameter");
			// Parameter and Werte are parsed by their own classes, which also tolerate a null item
			// by leaving their fields null.
			M_TSFMQDiagnoseParameter parameter = new M_TSFMQDiagnoseParameter(
					dataParameter);
			setParameter(parameter);

			// Werte-Datenpaket einlesen und auslesen und speichern
			Data dataWerte = data.getItem("Werte");
			M_TSFMQDiagnoseWerte werte = new M_TSFMQDiagnoseWerte(dataWerte);
			setWerte(werte);
		}
	}

	/**
	 * Getter-Methode fuer das Messquerschnitt-Systemobjekt
	 * 
	 * @return das Messquerschnitt-Systemobjekt
	 */
	public SystemObject getMessQuerschnitt() {
		return _messQuerschnitt;
	}

	/**
	 * Setter-Methode fuer das Messquerschnitt-Systemobjekt
	 * 
	 * @param messQuerschnitt
	 *            das Messquerschnitt-Systemobjekt
	 */
	public void setMessQuerschnitt(SystemObject messQuerschnitt) {
		_messQuerschnitt = messQuerschnitt;
	}

	/**
	 * Getter-Methode fuer das Empfehlungs-Attribut
	 * 
	 * @return die Empfehlung
	 */
	public E_TSFDiagnoseZustand getEmpfehlung() {
		return _empfehlung;
	}

	/**
	 * Setter-Methode fuer das Empfehlungs-Attribut
	 * 
	 * @param empfehlung
	 *            die Empfehlung
	 */
	public void setEmpfehlung(E_TSFDiagnoseZustand empfehlung) {
		_empfehlung = empfehlung;
	}

	/**
	 * Getter-Methode fuer das Parameter-Attribut
	 * 
	 * @return der Parameter
	 */
	public M_TSFMQDiagnoseParameter getParameter() {
		return _parameter;
	}

	/**
	 * Setter-Methode fuer das Parameter-Attribut
	 * 
	 * @param parameter
	 *            der Parameter
	 */
	public void setParameter(M_TSFMQDiagnoseParameter parameter) {
		_parameter = parameter;
	}

	/**
	 * Getter-Methode fuer das Werte-Attribut
	 * 
	 * @return der Werte
	 */
	public M_TSFMQDiagnoseWerte getWerte() {
		return _werte;
	}

	/**
	 * Setter-Methode fuer das Werte-Attribut
	 * 
	 * @param werte
	 *            der Werte
	 */
	public void setWerte(M_TSFMQDiagnoseWerte werte) {
		_werte = werte;
	}
}
