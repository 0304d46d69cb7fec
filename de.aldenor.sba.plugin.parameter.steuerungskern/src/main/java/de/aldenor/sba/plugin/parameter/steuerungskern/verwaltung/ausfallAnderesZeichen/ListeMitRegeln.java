/*
 * Holds an ordered list of RegelAusfallAnderesZeichen rules. The list is filled either by parsing
 * the "Regeln" array of a data set or by adding rules one at a time, and it is read back as a
 * copy. Every access goes through a lock on the list object itself, so reads, replacements and
 * additions from different threads don't interleave. The field is never reassigned in this class,
 * which keeps that lock on the same object.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

public class ListeMitRegeln {

	private Vector<RegelAusfallAnderesZeichen> m_parameter = new Vector<RegelAusfallAnderesZeichen>();

	/**
	 * Returns a new Vector holding the same rule objects, so callers can add or remove entries
	 * without changing this list. Changes made to a rule itself are still shared.
	 */
	public Vector<RegelAusfallAnderesZeichen> getParameter() {
		Vector<RegelAusfallAnderesZeichen> v = new Vector<RegelAusfallAnderesZeichen>();
		synchronized(m_parameter){
			for (RegelAusfallAnderesZeichen r : m_parameter) {
				v.add(r);
			}
			return v;
		}		
	}

	/**
	 * Replaces all rules: the list is cleared and each array item becomes one rule, parsed with
	 * the given aspect. An empty array leaves the list empty.
	 */
	public void auswerteAttributgruppe(final Data data,
			final Aspect schaltgrundAllgemein) {
		final Data.Array regelArray = data.getArray("Regeln");
		final int anzahl = regelArray.getLength();
		synchronized(m_parameter){
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				final RegelAusfallAnderesZeichen r = new RegelAusfallAnderesZeichen();
				r.auswerteAttributgruppe(regelArray.getItem(x),
						schaltgrundAllgemein);
				m_parameter.add(r);
			}			
		}		
	}

	/**
	 * Builds one rule from the given values and appends it; duplicates are kept, since the list
	 * performs no checks.
	 */
	public void addRegel(final Richtung.ArbeitsRichtungVN richtung,
			final WVZInhalt anzeigeInhalt,
			final WVZInhalt angeforderterAnzeigenInhalt,
			final SelektionAnzeige auswahlAnzeige,
			boolean pruefeAndereZeichen,
			final SystemObject anzeigeTypZusaetzlich,
			final SelektionAnzeigeQuerschnitt auswahlAnzeigeQuerschnitt,
			final Vector<WVZInhalt> angeforderterAnzeigenInhaltZusaetzlich,
			final SystemObject anzeigeTypVerschiebung,
			final Vector<WVZInhalt> angeforderterAnzeigenInhaltVerschiebung,
			final int ebene, final Aspect schaltgrund) {
		
		synchronized(m_parameter){
			final RegelAusfallAnderesZeichen r = new RegelAusfallAnderesZeichen();
			r.setRichtung(richtung);
			r.setSchaltgrundRegel(schaltgrund);
			r.setAnzeigenInhalt(anzeigeInhalt);
			r.setAngeforderterAnzeigenInhalt(angeforderterAnzeigenInhalt);
			r.setAuswahlAnzeige(auswahlAnzeige);
			r.setAnzeigeTypZusaetzlich(anzeigeTypZusaetzlich);
			r.setAuswahlAnzeigeQuerschnitt(auswahlAnzeigeQuerschnitt);
			r
					.setAngeforderterAnzeigenInhaltZusaetzlich(angeforderterAnzeigenInhaltZusaetzlich);
			r.setAnzeigeTypVerschiebung(anzeigeTypVerschiebung);
			r.setEbene(ebene);
			r
					.setAngeforderterAnzeigenInhaltVerschiebung(angeforderterAnzeigenInhaltVerschiebung);
			r.setPruefeAndereZeichen(pruefeAndereZeichen);
			m_parameter.add(r);
		}		
	}


	@Override
	public String toString() {
		String s = "";
		synchronized(m_parameter){
			s += "Regeln:\n";
			for (RegelAusfallAnderesZeichen r : m_parameter) {
				s += r.toString() + "\n";
			}
			return s;
		}
	}

	/**
	 * Copies the elements of the given vector in order, so later changes to the caller's vector
	 * don't affect this list.
	 */
	public void setParameter(final Vector<RegelAusfallAnderesZeichen> parameter) {
		synchronized(m_parameter){
			m_parameter.clear();
			for (RegelAusfallAnderesZeichen r : parameter) {
				m_parameter.add(r);
			}	
		}
	}

	public void addRegel(final RegelAusfallAnderesZeichen regel) {
		synchronized(m_parameter){
			m_parameter.add(regel);		
		}
	}
}
