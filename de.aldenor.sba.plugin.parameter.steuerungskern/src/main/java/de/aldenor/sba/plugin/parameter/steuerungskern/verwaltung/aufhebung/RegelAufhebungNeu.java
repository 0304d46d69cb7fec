/*
 * Stores one rule with exactly one content to check, plus the requested content, the switching
 * reason and the times T1 and T2. When split from a RegelAufhebung, T1 and T2 are in milliseconds.
 * The default constructor leaves the reason null and the times 0 with fresh empty contents. The
 * full constructor keeps the objects it is given.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

/**
 * Kompakte Version zur Speicherung einer Regel mit genau einem zu prüfenden Anzeigeninhalt
 *
 */
public class RegelAufhebungNeu {
	/**
	 * Schaltgrund
	 */
	private Aspect m_schaltgrundRegel;
	
	/**
	 * Anzeigeninhalt
	 */
	private WVZInhalt m_anzeigenInhalt = new WVZInhalt();
	
	/**
	 * Angeforderter Inhalt
	 */
	private WVZInhalt m_angefordeterInhalt = new WVZInhalt();
	
	/**
	 * T1
	 */
	private long m_t1;
	
	/**
	 * T2
	 */
	private long m_t2;

	/**
	 * Standard Konstruktor
	 */
	public RegelAufhebungNeu() {
	}
	
	/**
	 * Stores references as given; entries built from one RegelAufhebung by
	 * ListeMitRegeln.umwandleParameter all share the same requested-content and reason objects.
	 */
	public RegelAufhebungNeu(final Aspect schaltgrund, final WVZInhalt anzeigenInhalt, final WVZInhalt angeforderterInhalt, final long t1, final long t2) {
		this.m_schaltgrundRegel = schaltgrund;
		this.m_anzeigenInhalt = anzeigenInhalt;
		this.m_angefordeterInhalt = angeforderterInhalt;
		this.m_t1 = t1;
		this.m_t2 = t2;
	}

	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		this.m_schaltgrundRegel = schaltgrundRegel;
	}

	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
		this.m_anzeigenInhalt = anzeigenInhalt;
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

	@Override
	public String toString() {
		// Writes "null" for a missing content instead of failing; the switching reason is not part
		// of the text.
		String s = "";
		s += "Anzeigeninhalt: ";
		if (getAnzeigenInhalt() != null) {
			s += getAnzeigenInhalt().toString();
		} else {
			s += "null";
		}
		s += "\n";
		s += "Angefordeter Inhalt: ";
		if (getAngefordeterInhalt() != null) {
			s += getAngefordeterInhalt().toString();
		} else {
			s += "null";
		}
		s += "\n";
		s += "T1: " + getT1() + "\n";
		s += "T2: " + getT2() + "\n";
		return s;
	}
}
