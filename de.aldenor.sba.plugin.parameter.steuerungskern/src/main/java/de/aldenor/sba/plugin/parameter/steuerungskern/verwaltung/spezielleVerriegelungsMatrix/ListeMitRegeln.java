/*
 * Keeps an ordered list of RegelSpezielleVerriegelungsMatrix rules, filled either from the
 * "AnlageRegeln" array of a Data record or by adding rules one at a time. Reads and writes hold
 * the list's monitor, and getParameter hands out a new Vector so callers can iterate it without
 * holding that lock.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;

import java.util.List;
import java.util.Vector;

public class ListeMitRegeln {

	private Vector<RegelSpezielleVerriegelungsMatrix> m_parameter = new Vector<RegelSpezielleVerriegelungsMatrix>();

	public Vector<RegelSpezielleVerriegelungsMatrix> getParameter() {
		// Copies the entries under the lock, so callers can change or iterate the returned Vector
		// without touching the stored list; the rule objects themselves are shared.
		Vector<RegelSpezielleVerriegelungsMatrix> v = new Vector<RegelSpezielleVerriegelungsMatrix>();
		synchronized (this.m_parameter) {
			for(RegelSpezielleVerriegelungsMatrix r:this.m_parameter){
				v.add(r);
				
			}
		}
		return v;
	}

	public void setParameter(Vector<RegelSpezielleVerriegelungsMatrix> parameter) {
		synchronized (m_parameter) {
			m_parameter = parameter;
		}
	}

	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		Data.Array regeln = data.getArray("AnlageRegeln");
		int anzahl = regeln.getLength();
		synchronized (m_parameter) {
			// Clearing first makes each call replace the earlier rules, and an empty array leaves
			// an empty list. Every rule gets the same fallback aspect, which it uses when its item
			// has no SchaltgrundRegel of its own.
			m_parameter.clear();
			for (int x = 0; x < anzahl; x++) {
				RegelSpezielleVerriegelungsMatrix r = new RegelSpezielleVerriegelungsMatrix();
				r.auswerteAttributgruppe(regeln.getItem(x),
						schaltgrundAllgemein);
				this.m_parameter.add(r);

			}
		}
	}

	public void addRegel(List<Verriegelung> verriegelungen, Aspect schaltgrund) {
		synchronized (this.m_parameter) {
			RegelSpezielleVerriegelungsMatrix r = new RegelSpezielleVerriegelungsMatrix();
			r.setSchaltgrundRegel(schaltgrund);
			r.setVerriegelungen(verriegelungen);
			this.m_parameter.add(r);
		}
	} 

	@Override
	public String toString() {
		String s = "";
		synchronized (m_parameter) {
			s += "Regeln:\n";
			// Numbering starts at 1, so two rules print as "Regel: 1" and "Regel: 2", each
			// followed by the rule's own text.
			int i = 1;
			for(RegelSpezielleVerriegelungsMatrix r:m_parameter){
				s += "Regel: " + i++ +"\n";
				s += r.toString() +"\n";
			}
		}
		return s;
	}

	public void addRegel(RegelSpezielleVerriegelungsMatrix rsvm) {
		synchronized (m_parameter) {
			this.m_parameter.add(rsvm);			
		}
	}

}
