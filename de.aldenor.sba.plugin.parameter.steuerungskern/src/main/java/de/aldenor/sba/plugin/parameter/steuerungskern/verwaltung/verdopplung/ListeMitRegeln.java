package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Beinhaltet die Regeln einer Attributgruppe
 */
public class ListeMitRegeln {
	/** Beinhaltet alle Parameter aus der Attgrguppe */
	private List<RegelVerdopplung> m_parameter;

	/**
	 * Standardkonstruktor
	 */
	public ListeMitRegeln() {
		super();
		m_parameter = new ArrayList<RegelVerdopplung>();
	}

	/**
	 * Setter für die Parameter einer Attributgruppe
	 * 
	 * @param eintrag
	 * @param schaltgrundAllgemein
	 */
	public void auswerteAttributgruppe(Data eintrag, Aspect schaltgrundAllgemein) {
		// Each array element of "Regeln" becomes one RegelVerdopplung; an empty array leaves the
		// list empty.
		Data.Array data = eintrag.getArray("Regeln");

		int anzahl = data.getLength();
		synchronized (m_parameter) {

			// Clearing and refilling under the same lock means readers never see a half-filled
			// list.
			m_parameter.clear();

			for (int x = 0; x < anzahl; x++) {
				RegelVerdopplung r = new RegelVerdopplung();
				r.auswerteAttributgruppe(data.getItem(x), schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}

	/**
	 * Getter für m_parameter
	 * 
	 * @return aktuelle parameter
	 */
	public Vector<RegelVerdopplung> getParameter() {
		// Returns a copy, so callers may change the Vector without touching this list; the rules
		// themselves are shared.
		Vector<RegelVerdopplung> v = new Vector<RegelVerdopplung>();
		synchronized (m_parameter) {

			for (RegelVerdopplung r : m_parameter) {
				v.add(r);
			}
		}

		return v;
	}

	/**
	 * Neue Regel hinzufügen
	 * 
	 * @param x
	 *            anzuzeigendes Pärchen
	 * @param richtung
	 *            Richtung für Parameter
	 * @param schaltgrund
	 *            Schaltgrundgekoppelte Anzeige
	 */
	public void addRegel(WVZInhalt x, Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund) {
		synchronized (m_parameter) {
			RegelVerdopplung r = new RegelVerdopplung();
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(x);
			r.setRichtung(richtung);

			m_parameter.add(r);
		}
	}

	@Override
	public String toString() {
		String s = "";

		synchronized (m_parameter) {
			s += "Regeln:\n";
			for (RegelVerdopplung r : m_parameter) {
				s += r.toString() + "\n";
			}
		}

		return s;
	}

	/**
	 * @param parameter the m_parameter to set
	 */
	public void setParameter(Vector<RegelVerdopplung> parameter) {

		// The lock is on the list object, which stays the same instance, so clearing and refilling
		// is atomic for other callers.
		synchronized (m_parameter) {
			m_parameter.clear();
			for (RegelVerdopplung r : parameter) {
				m_parameter.add(r);
			}
		}

	}

}
