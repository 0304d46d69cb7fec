/*
 * Holds the ordered move rules for one display type. They are filled either from a data record
 * through auswerteAttributgruppe, or rule by rule through addRegel, and getParameter hands them
 * out as a new vector. Each method synchronizes on the list object that m_parameter currently
 * refers to.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.List;
import java.util.Vector;

/**
 * Verwaltet die Regeln, wie Anzeigen beim Aus- und Einblenden der Anzeigen
 * verschoben werden.
 */
public class ListeMitRegeln{

	private Vector<RegelVerschieben> m_parameter = new Vector<RegelVerschieben>();

	public Vector<RegelVerschieben> getParameter() {
		// The new Vector holds the same rule objects, so a caller can add or remove entries
		// without affecting this list, but changes to a rule itself show up here.
		Vector<RegelVerschieben> v = new Vector<RegelVerschieben>();
		synchronized (m_parameter) {
			for (RegelVerschieben r : m_parameter) {
				v.add(r);
			}
			return v;
		}
	}

	public void setParameter(final Vector<RegelVerschieben> parameter) {
		synchronized (m_parameter) {
			// The given vector is stored as it is, not copied, so later changes made by the caller
			// show up here.
			m_parameter = parameter;
		}
	}

	public void auswerteAttributgruppe(final Data data, final Aspect schaltgrundAllgemein) {
		Data.Array regelArray = data.getArray("Regeln");
		int anzahl = regelArray.getLength();
		synchronized (m_parameter) {
			// Replaces rather than appends: a "Regeln" array of length 0 leaves the list empty.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				RegelVerschieben r = new RegelVerschieben();
				// Each rule falls back to schaltgrundAllgemein when its own reason reference is
				// empty.
				r.auswerteAttributgruppe(regelArray.getItem(x), schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}

	public void addRegel(final Richtung.ArbeitsRichtungVN richtung, final List<Aspect> schaltgruende,
			final int ebene, final SystemObject anzeigeTyp,
			final boolean abhaengigeAnzeigenVerschieben, final WVZInhalt anzeigenInhalt, final Aspect schaltgrund) {
		synchronized (m_parameter) {
			RegelVerschieben r = new RegelVerschieben();
			r.setRichtung(richtung);
			r.setSchaltgruende(schaltgruende);
			r.setEbene(ebene);
			r.setAnzeigeTyp(anzeigeTyp);
			r.setAbhaengigeAnzeigenVerschieben(abhaengigeAnzeigenVerschieben);
			r.setAnzeigenInhalt(anzeigenInhalt);
			r.setSchaltgrundRegel(schaltgrund);
			m_parameter.add(r);
		}
	}

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:" + "\n";
			for (RegelVerschieben r : m_parameter) {
				s += r.toString() + "\n";
			}
			return s;
		}
	}
}
