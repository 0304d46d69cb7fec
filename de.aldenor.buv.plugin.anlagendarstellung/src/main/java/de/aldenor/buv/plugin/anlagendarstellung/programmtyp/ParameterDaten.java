/*
 * Holds one parameter entry: a display content (WVZInhalt), a display type and a blink rate. These
 * are set either through the three-argument constructor and setters, or by auswerteAttributgruppe,
 * which fills only the content. toString joins content and display type and leaves out the blink
 * rate.
 */
package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

public class ParameterDaten {

	private WVZInhalt m_wvzInhalt = null;
	private String _anzeigeTyp;
	private String _blinkTakt;

	public ParameterDaten() {
		super();
	}

	public ParameterDaten(String anzeigeTyp, WVZInhalt inhalt, String blinktakt) {
		super();
		_anzeigeTyp = anzeigeTyp;
		this.m_wvzInhalt = inhalt;
		_blinkTakt = blinktakt;

	}

	/**
	 * @param data
	 *            eintrag.
	 */
	public void auswerteAttributgruppe(Data data) {
		final SystemObject so = data.getReferenceValue("AnzeigeInhalt").getSystemObject(); //$NON-NLS-1$
		// Only the pid of the referenced "AnzeigeInhalt" object is kept; display type and blink
		// rate keep their earlier values.
		m_wvzInhalt = new WVZInhalt(so.getPid());
	}

	public WVZInhalt getWvzInhalt() {
		return m_wvzInhalt;
	}

	public void setWvzInhalt(WVZInhalt wvzInhalt) {
		this.m_wvzInhalt = wvzInhalt;
	}

	public String getAnzeigeTyp() {
		return _anzeigeTyp;
	}

	public void setAnzeigeTyp(String anzeigeTyp) {
		_anzeigeTyp = anzeigeTyp;
	}

	public String getBlinkTakt() {
		return _blinkTakt;
	}

	public void setBlinkTakt(String blinkTakt) {
		_blinkTakt = blinkTakt;
	}

	/**
	 * Liefere eine Stringdarstellung.
	 * 
	 * @return string.
	 */
	@Override
	public String toString() {
		String s = "";
		if (getWvzInhalt() != null) {
			s += getWvzInhalt().toString();
		}
		// A null content or display type is simply left out, so an entry with neither yields just
		// "\n".
		if (getAnzeigeTyp() != null) {
			s += getAnzeigeTyp().toString();
		}
		s += "\n";
		return s;
	}

}
