package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;

/**
 * 
 * Eine Stufe, aus denen sich eine Treppenfunktion zusammensetzt. <br>
 * Eine Stufe wird bestimmt durch
 * <ul>
 * <li> der Entfernung {@link #getVon()} und {@link #getBis()} (in Meter), also von wo bis wo diese Stufe gelten soll (ermöglicht
 * die Erzeugung einer Treppenfunktion)
 * <li> den Inhalt, der an der Wechselverkehrszeichenanlage angezeigt werden soll.
 * </ul>
 * <br>
 * Der Wert {@link #getBis()} sollte größer oder gleich dem Wert {@link #getVon()} sein.<br>
 * 
 *
 */
public class Stufe
{


	/**
	 * Distances are in metres. Both bounds are inclusive, as getDarstellungsObjekt compares with
	 * <= and >=. That bis >= von is not checked anywhere here.
	 */
	private long m_von;
	private long m_bis;
	private WVZInhalt m_wvzInhalt = null;


        /**
         * 
         * Erzeugt eine leere {@link Stufe}.
         * 
         */
        public Stufe()
	{

	}


	/**
	 * 
	 * Erzeugt die Instanz einer {@link Stufe}.
	 * 
	 * @param von untere Entfernung in Metern (also ab).
	 * @param bis obere Entfernung in Metern (also bis).
	 * @param inhalt Inhalt, der angezeigt werden soll, wenn das Auto im angegebenen Entfernungsbereich der Stufe liegt.
	 */
        public Stufe(final long von, final long bis, final WVZInhalt inhalt)
	{
		m_von = von;
		m_bis = bis;
		m_wvzInhalt = inhalt;
	}

	/**
	 * Gibt den Anfang der Entfernungsstufe in Metern zurück.
	 * @return Anfang der Entfernungsstufe.
	 */
	public long getVon() {
		return m_von;
	}


	/**
	 * Setzt die untere Entfernung der Stufe.
	 * @param von untere Entfernung der Stufe [m]
	 */
	public void setVon(long von) {
		this.m_von = von;
	}


	/**
	 * Gibt das Ende der Entfernungsstufe in Metern zurück.
	 * @return Ende der Entfernungsstufe.
	 */
	public long getBis() {
		return m_bis;
	}


	/**
	 * Setzt die obere Entfernung der Stufe.
	 * @param bis obere Entfernung der Stufe [m]
	 */
	public void setBis(long bis) {
		this.m_bis = bis;
	}


	/**
	 * Wertet die übergebene Attributgruppe aus.
	 * @param data Empfangene Daten.
	 */
	public void auswerteAttributgruppe(Data data) {
		// The values are read unscaled, and erzeugeAttributgruppe writes them back the same way,
		// so a round trip keeps the metres unchanged.
		m_von = data.getUnscaledValue("UntereEntfernung").longValue();
		m_bis = data.getUnscaledValue("ObereEntfernung").longValue();

		SystemObject so = data.getReferenceValue("AnzeigeInhalt").getSystemObject();
		m_wvzInhalt = new WVZInhalt(so.getPid());
	}

	@Override
	public String toString() {
		String s = "";
		s += "Von: " + getVon() + "m bis " + getBis() + "m --> ";
		if( getWvzInhalt() != null) {
			s += getWvzInhalt().toString();
		}
		else {
			// With no content, the literal text "null" is appended.
			s += null;
		}

		// Zeilenschaltung
		s += "\n";

		return s;
	}

	/**
	 * Gibt die Mitte der Entfernungsstufe zurueck
	 * @return Mitte der Entfernungsstufe
	 */
	public long getMitteDerStufe(){
		// Subtracting first keeps von + bis from overflowing. Example: von 100, bis 350 gives
		// differenz 250 and mitte 225. Integer division rounds down, so von 100, bis 101 gives
		// 100.
		long differenz=getBis()-getVon();
		long mitte=getVon()+(differenz/2);
		return mitte;
	}



	/**
	 * Gibt das auf der Stufe anzuzeigende Objekt zurück.
	 * @return anzuzeigendes Objekt.
	 */
	public WVZInhalt getWvzInhalt() {
		return m_wvzInhalt;
	}


	/**
	 * Setzt das von der Stufe anzuzeigende Objekt.
	 * @param wvzInhalt anzuzeigendes Objekt
	 */
	public void setWvzInhalt(WVZInhalt wvzInhalt) {
		this.m_wvzInhalt = wvzInhalt;
	}


}
