/*
 * Holds one removal rule as read from an entry of "Regeln": the switching reason, start and end
 * time, the list of contents to check and the requested content. auswerteAttributgruppe fills all
 * of these from one Data item. ListeMitRegeln then splits the rule into one RegelAufhebungNeu per
 * content to check.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.Vector;

/**
 * Regel zur Aufhebung inklusive dem angeforderten WVZ-Inhalt und der Liste an WVZ-Inhalten, zu denen
 * die Regel gilt
 * 
 */
public class RegelAufhebung {
	/**
	 * Liste mit allen zu prüfenden WVZ Inhalten
	 */
	private Vector<WVZInhalt> m_zuPruefendeInhalte = new Vector<WVZInhalt>();

	/**
	 * Angeforderter WVZ-Inhalt
	 */
	private WVZInhalt m_angefordeterInhalt = new WVZInhalt();

	/**
	 * T1 in Millisekunden
	 */
	private long m_t1;

	/**
	 * T2 in Millisekunden
	 */
	private long m_t2;

	/**
	 * Schaltgrund der Regel; ist keiner gesetzt, wird der allgemeine Schaltgrund übernommen
	 */
	private Aspect m_schaltgrundRegel;

	/**
	 * Konstruktor
	 */
	public RegelAufhebung() {
	}

	/**
	 * Auswertung der übergebenen AG
	 * 
	 * @param data
	 *            Daten mit allen Informationen
	 * @param schaltgrundAllgemein
	 *            Schaltgrund
	 */
	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein) {
		// A rule without its own reason falls back to the general one passed in, so the field
		// stays null only if both are null.
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		if (m_schaltgrundRegel == null) {
			m_schaltgrundRegel = schaltgrundAllgemein;
		}
		m_t1 = 0;
		// Values of zero or below become 0, and positive ones are scaled by 1000 into the
		// millisecond unit of the field; for example, AnfordernAb 30 gives 30000 and -5 gives 0.
		if (data.getUnscaledValue("AnfordernAb").longValue() > 0) {
			m_t1 = data.getUnscaledValue("AnfordernAb").longValue();
		}
		m_t1 = m_t1 * 1000;
		m_t2 = 0;
		if (data.getUnscaledValue("AnfordernBis").longValue() > 0) {
			m_t2 = data.getUnscaledValue("AnfordernBis").longValue();
		}
		m_t2 = m_t2 * 1000;

		Data.Array anzeigeInhalte = data.getArray("AnzeigeInhalt");

		// Cleared first so that evaluating the same object again replaces the contents instead of
		// appending to them.
		m_zuPruefendeInhalte.clear();
		int anzahl = anzeigeInhalte.getLength();

		for (int x = 0; x < anzahl; x++) {
			Data d1 = anzeigeInhalte.getItem(x);

			WVZInhalt inhalt = new WVZInhalt();
			inhalt.auswerteAttributgruppe(d1);
			m_zuPruefendeInhalte.add(inhalt);
		}

		Data anzeigenInhalt = data.getItem("Aufhebung");
		// The requested content is filled in place on the existing WVZInhalt rather than replaced
		// by a new object.
		m_angefordeterInhalt.auswerteAttributgruppe(anzeigenInhalt);
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		this.m_schaltgrundRegel = schaltgrundRegel;
	}

	@Override
	public String toString() {
		String s = "";
		s += "Zu prüfende Bildinhalte:\n";
		for (WVZInhalt wi : m_zuPruefendeInhalte) {
			s += "- " + Tools.getWVZInhalt(wi) + "\n";
		}
		s += "A = " + Tools.getWVZInhalt(m_angefordeterInhalt) + "\n";
		s += "Von: " + getT1() + " Sekunden \n";
		s += "Bis: " + getT2() + " Sekunden \n";
		return s;
	}

	/**
	 * Returns the internal vector itself, so changes by the caller, like
	 * addZuPruefenderAnzeigenInhalt, act on this rule's own list.
	 */
	public Vector<WVZInhalt> getZuPruefendeInhalte() {
		return m_zuPruefendeInhalte;
	}

	public void setZuPruefendeInhalte(Vector<WVZInhalt> zuPruefendeInhalte) {
		this.m_zuPruefendeInhalte = zuPruefendeInhalte;
	}

	public WVZInhalt getAngefordeterInhalt() {
		return m_angefordeterInhalt;
	}

	public void setAngefordeterInhalt(WVZInhalt angefordeterInhalt) {
		this.m_angefordeterInhalt = angefordeterInhalt;
	}

	public long getT1() {
		return m_t1;
	}

	public void setT1(long t1) {
		this.m_t1 = t1;
	}

	public long getT2() {
		return m_t2;
	}

	public void setT2(long t2) {
		this.m_t2 = t2;
	}
	
	public void addZuPruefenderAnzeigenInhalt(final WVZInhalt inhalt) {
		m_zuPruefendeInhalte.add(inhalt);
	}
}
