/*
 * Pairs one display SystemObject with the WVZInhalt shown on it. It is filled either by the
 * constructor and setters or from a Data item that carries an "Anzeige" reference and a
 * "Zeichenfolge" sub-item. toString renders both through Tools as "name - content".
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

public class Verriegelung {
	private SystemObject m_anzeige;
	private WVZInhalt m_wvzInhalt = new WVZInhalt();

	public Verriegelung() {
	}

	public Verriegelung(SystemObject anzeige, WVZInhalt inhalt) {
		m_anzeige = anzeige;
		m_wvzInhalt = inhalt;
	}

	public SystemObject getAnzeige() {
		return this.m_anzeige;
	}

	public void setAnzeige(SystemObject anzeige) {
		this.m_anzeige = anzeige;
	}

	public WVZInhalt getWvzInhalt() {
		return this.m_wvzInhalt;
	}

	public void setWvzInhalt(WVZInhalt wvzInhalt) {
		this.m_wvzInhalt = wvzInhalt;
	}

	public void auswerteAttributgruppe(Data data) {
		m_anzeige = data.getReferenceValue("Anzeige").getSystemObject();
		// A new WVZInhalt is created on each call, so a content object handed out earlier by
		// getWvzInhalt is not overwritten.
		m_wvzInhalt = new WVZInhalt();
		Data zeichenfolge = data.getItem("Zeichenfolge");
		m_wvzInhalt.auswerteAttributgruppe(zeichenfolge);
	}
	@Override
	public String toString()
	{
		String s = "";
		s += Tools.getObjektName(m_anzeige)+ " - " +  Tools.getWVZInhalt(m_wvzInhalt);
		return s;
	}
}
