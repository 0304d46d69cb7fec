/*
 * Holds the ordered rules of one general interlock matrix list in a Vector, and every read and
 * change locks that Vector. auswerteAttributgruppe replaces the contents with rules parsed from
 * the "Regeln" array of a data record. The addRegel overloads append single rules, and
 * getParameter hands out a snapshot for iteration.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * Container für die Regeln der Allgemeinen Verriegelungsmatrix
 */
public class ListeMitRegeln {
	private Vector<RegelAllgemeineVerriegelungsMatrix> m_parameter;

	public ListeMitRegeln() {
		m_parameter = new Vector<RegelAllgemeineVerriegelungsMatrix>();
	}

	public Vector<RegelAllgemeineVerriegelungsMatrix> getParameter() {
		// A new Vector holding the same rule objects, so callers can iterate without the lock
		// while the rules themselves stay shared.
		Vector<RegelAllgemeineVerriegelungsMatrix> kopie = new Vector<RegelAllgemeineVerriegelungsMatrix>();
		synchronized (m_parameter) {
			for (RegelAllgemeineVerriegelungsMatrix r : m_parameter) {
				kopie.add(r);
			}
			return kopie;
		}
	}

	public void setParameter(Vector<RegelAllgemeineVerriegelungsMatrix> parameter) {
		synchronized (m_parameter) {
			// The given Vector itself becomes the store, so later changes made through the
			// caller's reference show up here.
			m_parameter = parameter;
		}
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		Data.Array regeln = data.getArray("Regeln");
		int anzahl = regeln.getLength();
		synchronized (m_parameter) {
			// Earlier rules are dropped first; an array of 3 items leaves exactly 3 rules, in
			// array order.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				RegelAllgemeineVerriegelungsMatrix r = new RegelAllgemeineVerriegelungsMatrix();
				// Each rule reads its own array item and falls back to schaltgrundAllgemein when
				// the item names no switching reason.
				r.auswerteAttributgruppe(regeln.getItem(x), schaltgrundAllgemein);
				m_parameter.add(r);
			}
		}
	}

	/**
	 * Fügt eine Regel hinzu
	 * 
	 * @param xyz Zeichenfolge
	 * @param richtung Richtung
	 * @param schaltgrund Schaltgrund
	 */
	public void addRegel(Vector<WVZInhalt> xyz, Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund) {
		synchronized (m_parameter) {
			RegelAllgemeineVerriegelungsMatrix r = new RegelAllgemeineVerriegelungsMatrix();
			r.setSchaltgrundRegel(schaltgrund);
			r.setZuPrüfendeZeichenFolge(xyz);
			r.setRichtung(richtung);
			m_parameter.add(r);
		}
	}

	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			for (RegelAllgemeineVerriegelungsMatrix r : m_parameter) {
				s += r.toString() + "\n";
			}
			return s;
		}
	}

	/**
	 * Fügt eine Regel hinzu
	 * 
	 * @param regel Regel
	 */
	public void addRegel(RegelAllgemeineVerriegelungsMatrix regel) {
		synchronized (m_parameter) {
			m_parameter.add(regel);
		}
	}

}
