package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

import java.util.Vector;

/**
 * 
 * Eine Treppenfunktion ist eine Ansammlung von Stufen. <br>
 * Jede Stufe ist für einen zu definierenden Bereich gültig. 
 * <br>
 * Eine Treppenfunktion wird über ihre Bezeichnung identifiziert.<br>
 *
 */
public class TreppenFunktion
{
	
	private String m_bezeichnung;
	/**
	 * All access is synchronized on this vector. getStufen hands out the vector itself, so callers
	 * iterating over it must lock it too. setStufen replaces the object that is locked.
	 */
	private Vector<Stufe> m_stufen = new Vector<Stufe>();
	
	/**
	 * 
	 * Erzeugt die Instanz einer {@link TreppenFunktion}.
	 * 
	 * @param bezeichnung Bezeichnung der {@link TreppenFunktion}.
	 */
	public TreppenFunktion(final String bezeichnung)
	{
		m_bezeichnung = bezeichnung;
	}
	
	public TreppenFunktion() {
		
	}
	/**
	 * Gibt die Bezeichnung der Treppenfunktion zurück.
	 * @return Bezeichnung der Treppenfunktion.
	 */
	public String getBezeichnung() {
		return m_bezeichnung;
	}

	
	/**
	 * Setzt die Bezeichnung der Treppenfunktion.
	 * @param bezeichnung Bezeichnung der Treppenfunktion.
	 */
	public void setBezeichnung(String bezeichnung) {
		this.m_bezeichnung = bezeichnung;
	}

	
	/**
	 * Gibt die Stufen der Treppenfunktion zurück.
	 * @return Stufen der Treppenfunktion.
	 */
	public Vector<Stufe> getStufen() {
		return m_stufen;
	}

	
	/**
	 * Setzt die Stufen der Treppenfunktion.
	 * @param stufen Stufen der Treppenfunktion.
	 */
	public void setStufen(Vector<Stufe> stufen) {
		this.m_stufen = stufen;
	}
	
	public void auswerteAttributgruppe(Data data) {
		synchronized (m_stufen) {
			m_bezeichnung = data.getTextValue("Bezeichnung").getText();
			
			Data.Array stufenArray = data.getArray("Stufen");
			int anzahl = stufenArray.getLength();
			
			// Old steps are dropped first. An empty array gives a function with no steps.
			m_stufen.clear();
			
			for(int x=0; x<anzahl; x++) {
				Data aktDaten = stufenArray.getItem(x);
				Stufe stufe = new Stufe();
				m_stufen.add(stufe);
				stufe.auswerteAttributgruppe(aktDaten);
			}
		}
		
	}

	@Override
	public String toString() {
		String s = "";
		s += "Bezeichnung: " + getBezeichnung() + "\n";
		s += "Stufen:\n";
		int x=1;
		for( Stufe st : getStufen()) {
			s += "Stufe " + x + ": " + st.toString();
			x++;
		}
		return s;
	}
	
	
	/**
	 * Gibt Den {@link WVZInhalt} für eine spezielle Entfernungsangabe zurück.
	 * @param entfernung Entfernungsangabe, für die der {@link WVZInhalt} ermittelt werden soll.
	 * @return WVZInhalt für die übergebene Entfernung, bzw. <code>null</code>, wenn keine Angaben für diese Entfernung vorliegen.
	 */
	public WVZInhalt getDarstellungsObjekt(final long entfernung)
	{
		synchronized (m_stufen) {
			for( Stufe st : m_stufen ) {
				// The first matching step in list order wins. With touching ranges such as 0–500
				// and 500–1000, distance 500 matches both and the earlier step is returned.
				if(st.getVon() <= entfernung && st.getBis() >= entfernung) {
					return st.getWvzInhalt();
				}
			}
		}
		return null;
	}

	public Stufe getStufe(SystemObject wvzInhalt) {
		synchronized (m_stufen) {
			for( Stufe st : m_stufen ) {
				if(st.getWvzInhalt().getAnzeigenInhalt() == wvzInhalt) {
					return st;
				}
			}
		}
		return null;
	}

	/**
	 * New steps go to the end of the list, so where ranges overlap they lose to existing steps in
	 * getDarstellungsObjekt.
	 */
	public void addStufe( long von, long bis, WVZInhalt wvzInhalt) {
		Stufe stufe = new Stufe();
		stufe.setVon(von);
		stufe.setBis(bis);
		stufe.setWvzInhalt(wvzInhalt);
		synchronized (m_stufen) {
			m_stufen.add(stufe);
		}
		
	}
	
	
}
