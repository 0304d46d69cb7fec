/*
 * Holds the ordered rules of one display type, with every read and write synchronized on the
 * internal vector. The list is filled either from a "Regeln" array in configuration data, one rule
 * per element, or by addRegel and setParameter.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Parameter aller Regeln.
 * 
 * 
 */

public class ListeMitRegeln {
	/**
	 * Die Parameter-Daten fuer die Steuerung.
	 */
	private Vector<RegelAusfallGleichesZeichen> m_parameter = new Vector<RegelAusfallGleichesZeichen>();

	/**
	 * Standardkonstruktor.
	 */
	public ListeMitRegeln() {
		// nicht notwendig
	}

	/**
	 * The copy is taken under the lock, so callers can iterate or change the returned vector
	 * without touching the internal one; the rule objects themselves are shared, not copied.
	 */
	public Vector<RegelAusfallGleichesZeichen> getParameter() {
		Vector<RegelAusfallGleichesZeichen> v = new Vector<RegelAusfallGleichesZeichen>();
		synchronized (m_parameter) {
			for (RegelAusfallGleichesZeichen r : m_parameter) {
				v.add(r);
			}
			return v;
		}
	}

	/**
	 * Es folgt die Auswertung der Attributgruppe "Regeln".<br>
	 * Beispiel fuer den Parameter in der Konfiguration:<br>
	 * <br>
	 * Regeln<br>
	 * . [2] RegelnAusfallGleichesZeichen<br>
	 * . . SchaltgrundRegel=Bestimmung_DS100_konforme_WVZMOD_Parameter<br>
	 * . . Anzeigeinhalt<br>
	 * . . . Zeichen=HP0<br>
	 * . . . Richtung=DIR_1<br>
	 * . . AngeforderterAnzeigeInhalt<br>
	 * . . . Zeichen=HP1<br>
	 * . . . Richtung=DIR_1<br>
	 * . Regeln.1<br>
	 * . . SchaltgrundRegel=Bestimmung_Weiterbetrieb_WVZMOD_Parameter<br>
	 * . . Anzeigeinhalt<br>
	 * . . . Zeichen=HP1<br>
	 * . . . Richtung=DIR_1<br>
	 * . . AngeforderterAnzeigeInhalt<br>
	 * . . . Zeichen=HP0<br>
	 * . . . Richtung=DIR_1<br>
	 * <br>
	 * 
	 * @param data
	 *            Attributgruppe
	 * @param schaltgrundAllgemein
	 *            allgemeinen Schaltgrund
	 */
	public void auswerteAttributgruppe(Data data,
			Aspect schaltgrundAllgemein) {
		Data.Array array = data.getArray("Regeln");
		int anzahl = array.getLength();
		synchronized (m_parameter) {
			// The list is cleared and rebuilt, so the result replaces the old rules: an array of 2
			// elements yields exactly 2 rules, and an empty array leaves no rules.
			// schaltgrundAllgemein is passed to every rule, which falls back to it when its own
			// SchaltgrundRegel reference is null.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				RegelAusfallGleichesZeichen r = new RegelAusfallGleichesZeichen();
				r.auswerteAttributgruppe(array.getItem(x),
						schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}

	public void addRegel(WVZInhalt x, WVZInhalt y,
			boolean pruefeAndereZeichen, Aspect schaltgrund) {
		synchronized (m_parameter) {
			// Appends a new rule at the end, with x as the displayed content and y as the
			// requested content.
			RegelAusfallGleichesZeichen r = new RegelAusfallGleichesZeichen();
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(x);
			r.setAngeforderterAnzeigenInhalt(y);
			r.setPruefeAndereZeichen(pruefeAndereZeichen);
			m_parameter.add(r);
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			for (RegelAusfallGleichesZeichen r : m_parameter) {
				s += r.toString() + "\n";
			}

			return s;
		}
	}

	public void setParameter(Vector<RegelAusfallGleichesZeichen> parameter) {
		synchronized (m_parameter) {
			// Replaces the contents with the caller's rules in the caller's order; the caller's
			// vector itself is not kept, only its elements.
			m_parameter.clear();
			for (RegelAusfallGleichesZeichen r : parameter) {
				m_parameter.add(r);
			}
		}
	}

}
