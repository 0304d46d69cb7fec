/*
 * Stores one rule of the general interlock matrix: a switching reason, a direction towards
 * predecessor or successor, and the sequence of sign contents to check. A rule is built from parts
 * through the constructor and setters, or filled from one data record by auswerteAttributgruppe,
 * which parses each sequence item into a WVZInhalt.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Container für eine einzelne Regel der Allgemeinen Verriegelungsmatrix
 */
public class RegelAllgemeineVerriegelungsMatrix {
	private Aspect m_schaltgrundRegel;
	/**
	 * A rule created with the empty constructor points to the predecessor until set otherwise.
	 */
	private Richtung.ArbeitsRichtungVN m_richtung = Richtung.ArbeitsRichtungVN.VORGAENGER;
	private Vector<WVZInhalt> m_zuPrüfendeZeichenFolge = new Vector<WVZInhalt>();

	public RegelAllgemeineVerriegelungsMatrix() {

	}

	public RegelAllgemeineVerriegelungsMatrix(Aspect schaltgrundRegel, Richtung.ArbeitsRichtungVN richtung, Vector<WVZInhalt> inhalte) {
		m_schaltgrundRegel = schaltgrundRegel;
		m_richtung = richtung;
		m_zuPrüfendeZeichenFolge = inhalte;
	}

	/**
	 * Testet, ob die Regel sich auf den Vorgänger bezieht.
	 * 
	 * @return <code>true</code>: Richtung ist Vorgänger <code>false</code>: Richtung ist kein Vorgänger.
	 */
	public boolean isRichtungVorgaenger() {
		if (m_richtung == Richtung.ArbeitsRichtungVN.VORGAENGER) {
			return true;
		}
		else {
			return false;
		}
	}

	public void setRichtung(Richtung.ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		m_schaltgrundRegel = (Aspect)data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		// An empty reference falls back to the switching reason passed in for the whole matrix.
		if (m_schaltgrundRegel == null) {
			m_schaltgrundRegel = schaltgrundAllgemein;
		}

		String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();

		// Only the exact text "Vorgänger" selects the predecessor; any other text, such as
		// "Nachfolger", gives NACHFOLGER.
		if (vorgaengerNachfolger.equals("Vorgänger")) {
			setRichtung(Richtung.ArbeitsRichtungVN.VORGAENGER);
		}
		else {
			setRichtung(Richtung.ArbeitsRichtungVN.NACHFOLGER);
		}
		// This clears the stored Vector in place, so a Vector handed to the constructor or setter
		// is emptied and refilled too.
		m_zuPrüfendeZeichenFolge.clear();

		Data.Array zeichenfolge = data.getArray("Zeichenfolge");
		int anzahl = zeichenfolge.getLength();
		for (int x = 0; x < anzahl; x++) {
			WVZInhalt wi = new WVZInhalt();
			wi.auswerteAttributgruppe(zeichenfolge.getItem(x));
			m_zuPrüfendeZeichenFolge.add(wi);
		}
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		m_schaltgrundRegel = schaltgrundRegel;
	}

	public String toString() {
		String s = "";
		s += "Richtung: " + m_richtung + "\n";
		s += "Zu prüfende Zeichen:\n";

		for (WVZInhalt wi : m_zuPrüfendeZeichenFolge) {
			// Each entry gets a "-" prefix but no line break here, and the switching reason is not
			// printed.
			s += "-" + wi.toString();
		}
		return s;
	}

	/**
	 * @return Returns the Richtung.
	 */
	public Richtung.ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}

	/**
	 * @return Returns the ZuPruefendeZeichenFolge.
	 */
	public Vector<WVZInhalt> getZuPruefendeZeichenFolge() {
		// The stored Vector itself, not a copy; changes to it change the rule.
		return m_zuPrüfendeZeichenFolge;
	}

	/**
	 * @param zuPrüfendeZeichenFolge
	 *            The ZuPruefendeZeichenFolge to set.
	 */
	public void setZuPrüfendeZeichenFolge(Vector<WVZInhalt> zuPrüfendeZeichenFolge) {
		m_zuPrüfendeZeichenFolge = zuPrüfendeZeichenFolge;
	}
}
