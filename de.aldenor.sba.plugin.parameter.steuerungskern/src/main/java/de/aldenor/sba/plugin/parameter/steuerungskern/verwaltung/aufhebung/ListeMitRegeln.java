package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Liste mit allen vorhandenen Regeln
 * 
 */
public class ListeMitRegeln {
	/**
	 * Liste mit allen Regeln
	 */
	private Vector<RegelAufhebungNeu> m_parameter = new Vector<RegelAufhebungNeu>();

	/**
	 * GET-Methode um alle Regeln wieder zu liefern
	 * 
	 * @return Vector mit allen Regeln
	 */
	public Vector<RegelAufhebungNeu> getParameter() {
		// Returns a copy, so callers can iterate or modify it without holding the lock or
		// affecting the stored list.
		Vector<RegelAufhebungNeu> v = new Vector<RegelAufhebungNeu>();
		synchronized (m_parameter) {
			for (RegelAufhebungNeu r : m_parameter) {
				v.add(r);
			}
			return v;
		}
	}

	public void setParameter(final Vector<RegelAufhebungNeu> parameter) {
		synchronized (m_parameter) {
			// This replaces the list that serves as the lock object, so threads already waiting on
			// the old list then lock a different object than later callers. The passed list is
			// stored as it is, without being copied.
			this.m_parameter = parameter;
		}
	}

	/**
	 * Erzeuge Liste aller Regeln aus den übergebenen Daten
	 * 
	 * @param data
	 *            Daten der Regeln
	 * @param schaltgrundAllgemein
	 *            Schaltgrund
	 */
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein) {
		Data.Array regeln = data.getArray("Regeln");
		int anzahl = regeln.getLength();
		synchronized (m_parameter) {
			// Existing rules are dropped, so the list reflects only the given data record.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				RegelAufhebung r = new RegelAufhebung();
				r.auswerteAttributgruppe(regeln.getItem(x), schaltgrundAllgemein);
				// One stored rule is added per content to be checked, so a record with three
				// contents yields three entries.
				m_parameter.addAll(umwandleParameter(r));
			}

		}
	}

	/**
	 * Zerlegt eine Regel in je eine Regel pro zu prüfendem WVZ-Inhalt
	 * 
	 * @param regel
	 *            Regel mit mehreren zu prüfenden Inhalten
	 * @return Liste der einzelnen Regeln
	 */
	public Vector<RegelAufhebungNeu> umwandleParameter(final RegelAufhebung regel) {
		// Each result shares the same requested-content object and the same reason and times; a
		// rule with no contents to check yields an empty list.
		Vector<RegelAufhebungNeu> v = new Vector<RegelAufhebungNeu>();
		Vector<WVZInhalt> zuPruefend = regel.getZuPruefendeInhalte();
		WVZInhalt angefordert = regel.getAngefordeterInhalt();
		Aspect schaltgrund = regel.getSchaltgrundRegel();
		long t1 = regel.getT1();
		long t2 = regel.getT2();
		for (WVZInhalt inhalt : zuPruefend) {
			v.add(new RegelAufhebungNeu(schaltgrund, inhalt, angefordert, t1, t2));
		}
		return v;
	}

	/**
	 * Erzeugt aus den vorhandenen Informationen eine Regel und fügt diese der Liste hinzu
	 * 
	 * @param zuPruefenderInhalt
	 *            WVZ-Inhalt
	 * @param angefordeterInhalt
	 *            WVZ-Inhalt
	 * @param t1
	 *            Startzeitpunkt
	 * @param t2
	 *            Endzeitpunkt
	 * @param schaltgrund
	 *            Schaltgrund
	 */
	public void addRegel(final WVZInhalt zuPruefenderInhalt, final WVZInhalt angefordeterInhalt, final long t1, final long t2,
			final Aspect schaltgrund) {
		synchronized (m_parameter) {
			RegelAufhebungNeu r = new RegelAufhebungNeu();
			r.setAnzeigenInhalt(zuPruefenderInhalt);
			r.setAngefordeterInhalt(angefordeterInhalt);
			r.setT1(t1);
			r.setT2(t2);
			r.setSchaltgrundRegel(schaltgrund);

			m_parameter.add(r);
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";

			for (RegelAufhebungNeu r : m_parameter) {
				s += r.toString() + "\n";

			}

			return s;
		}
	}
}
