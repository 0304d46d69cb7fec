/*
 * Describes one rule: a switching reason given as an Aspect, plus a list of Verriegelung entries
 * that each pair a display object with a WVZInhalt. It is filled from one item of a Data record or
 * through the setters. Lookups by display pid tell whether a display is covered by the rule.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.ArrayList;
import java.util.List;

public class RegelSpezielleVerriegelungsMatrix {
	private Aspect m_schaltgrundRegel;
	private List<Verriegelung> m_verriegelungen = new ArrayList<Verriegelung>();

	public RegelSpezielleVerriegelungsMatrix() {
	}

	public RegelSpezielleVerriegelungsMatrix(List<Verriegelung> verriegelungen,
			Aspect schaltgrund) {
		m_verriegelungen = verriegelungen;
		m_schaltgrundRegel = schaltgrund;
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		m_schaltgrundRegel = (Aspect) data.getReferenceValue("SchaltgrundRegel")
				.getSystemObject();
		// A rule item without its own reference falls back to the aspect passed by the caller.
		if (m_schaltgrundRegel == null)
			m_schaltgrundRegel = schaltgrundAllgemein;
		Data.Array array = data.getArray("Verriegelungen");
		int anzahl = array.getLength();
		synchronized (this.m_verriegelungen) {
			this.m_verriegelungen.clear();
			for (int x = 0; x < anzahl; x++) {
				Data item = array.getItem(x);
				Verriegelung v = new Verriegelung();
				v.auswerteAttributgruppe(item);
				this.m_verriegelungen.add(v);
			}
		}
	}

	public Aspect getSchaltgrundRegel() {
		return this.m_schaltgrundRegel;
	}

	public void setSchaltgrundRegel(Aspect schaltgrundRegel) {
		this.m_schaltgrundRegel = schaltgrundRegel;
	}

	public List<Verriegelung> getVerriegelungen() {
		// Returns a copy taken under the list's lock, so changes to it do not reach the rule.
		List<Verriegelung> liste = new ArrayList<Verriegelung>();
		synchronized (this.m_verriegelungen) {
			for (Verriegelung v : this.m_verriegelungen) {
				liste.add(v);
			}
		}
		return liste;
	}

	public void setVerriegelungen(List<Verriegelung> verriegelungen) {
		synchronized (this.m_verriegelungen) {
			// Copies the entries into the existing list instead of replacing it, so the object
			// used as the lock stays the same.
			this.m_verriegelungen.clear();
			for (Verriegelung v : verriegelungen) {
				this.m_verriegelungen.add(v);
			}
		}
	}

	@Override
	public String toString() {
		String s = "";
		s += "Verriegelungen\n";
		for (Verriegelung v : m_verriegelungen) {
			s += "-" + v.toString() + "\n";
		}
		return s;
	}

	public WVZInhalt getVerriegelung(String pidAnzeige) {
		// Returns the content of the first entry whose display pid matches. Entries without a
		// display are skipped, and null means no match.
		for (Verriegelung v : this.m_verriegelungen) {
			if (v.getAnzeige() != null)
				if (v.getAnzeige().getPid().equals(pidAnzeige))
					return v.getWvzInhalt();
		}
		return null;
	}

	public boolean isAnzeigeVersorgt(SystemObject anzeige) {
		if (this.getVerriegelung(anzeige.getPid()) != null) {
			return true;
		}
		return false;
	}

}
