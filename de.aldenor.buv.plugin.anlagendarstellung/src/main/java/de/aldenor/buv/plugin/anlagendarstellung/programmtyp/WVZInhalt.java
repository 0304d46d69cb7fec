package de.aldenor.buv.plugin.anlagendarstellung.programmtyp;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Vector;

/**
 * Beschreibt den Inhalt eines Wechselverkehrszeichens
 */
public class WVZInhalt {

	/**
	 * das Anzeigenobjekt das angezeigt werden soll
	 */
	private SystemObject m_anzeigenInhalt;
	
	/**
	 * gibt an ob das Anzeigenobjekt blinkt
	 */
	private boolean m_blinken = false;
	
	/**
	 * Blinktakt des Anzeigenobjektes
	 */
	private float m_blinkTakt = 0.0f;
	
	/**
	 * die Grafikdarstellunge, die gezeigt werden sollen
	 */
	private Vector<SystemObject> m_grafikDarstellungen = new Vector<SystemObject>();
	
	/**
	 * der definierte Wechseltext für das WVZ
	 */
	private SystemObject m_wechselText;
	
	/**
	 * Der dynamische Wechseltext
	 */
	private DynamischerWechselText m_dynamischerWechselText = new DynamischerWechselText();
	
	private String m_pid;
	

	/**
	 * Standardkonstruktor
	 */
	public WVZInhalt() {
		
	}
	
	/**
	 * Konstruktor
	 * 
	 * @param connection Verbindung zum Datenverteiler
	 * @param pid Konfigurationsobjekt für den Anzeigeninhalt
	 */
	public WVZInhalt(ClientDavConnection connection, String pid) {
		
		m_pid = pid;
		
		if (connection != null) {
			DataModel dataModel = connection.getDataModel();
			
			// The cast throws if the pid names an object that is not a configuration object.
			ConfigurationObject co = (ConfigurationObject)dataModel.getObject(pid);
			
			// An unknown pid is only reported. The content stays null while the pid is kept.
			if (co == null) {
				System.err.println("Kein Konfigurationsobjekt für Pid " + pid + " gefunden !");
			}
			
			m_anzeigenInhalt = co;
		}	
	}
	
	/**
	 * Konstruktor
	 * @param so das Systemobjekt das angezeigt werden soll
	 */
	public WVZInhalt(SystemObject so) {
		// The pid is taken from so in any case, but so becomes the content only while a data
		// distributor connection exists.
		m_pid = so.getPid();
		
        final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		if (connection != null) {
			m_anzeigenInhalt = so;
		}
		
	}
	
	public WVZInhalt(String pid) {
		
		// A null pid leaves every field at its default.
		if (pid == null) {
			return;
		}
	    // This needs a live connection. The pid is not stored here, so getPid falls back to the
	    // content's pid.
	    final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

	    DataModel dataModel = connection.getDataModel();
		
		ConfigurationObject co = (ConfigurationObject)dataModel.getObject(pid);
		
		m_anzeigenInhalt = co;
		
	}
	
	/**
	 * Die Methode liefert das Objekt das angezeigt werden soll
	 * @return das Objekt
	 */
	public SystemObject getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}

	/**
	 * Die Methode setzt das Objekt das angezeigtwerden soll
	 * @param anzeigenInhalt das Objekt
	 */
	public void setAnzeigenInhalt(SystemObject anzeigenInhalt) {
		m_anzeigenInhalt = anzeigenInhalt;
		
		if (anzeigenInhalt != null) {
			m_pid = anzeigenInhalt.getPid();
		}
	}

	/**
	 * Die Methode gibt an ob das Anzeigenobjekt blinkt
	 * @return <code>true</code> wenn das Anzeigenobjekt blinkt ansonsten <code>
	 * false</code>
	 */
	public boolean isBlinken() {
		return m_blinken;
	}

	/**
	 * Die Methode setzt an ob das Anzeigenobjekt blinken soll oder nicht
	 * @param blinken <code>true</code> wenn das Obejkt blinken soll ansonsten 
	 * <code>false</code>
	 */
	public void setBlinken(boolean blinken) {
		m_blinken = blinken;
	}

	/**
	 * Die Methode liefert den Blinktakt des Objektes
	 * @return der Blinktakt
	 */
	public float getBlinkTakt() {
		return m_blinkTakt;
	}

	/**
	 * Die Methode setzt den Blinktakt des Anzeigenobjektes
	 * @param blinkTakt der Blinktakt
	 */
	public void setBlinkTakt(float blinkTakt) {
		m_blinkTakt = blinkTakt;
	}

	/**
	 * Die Methode liefert eine Liste mit allen Objekten die Grafikdarstellungen
	 * darstellen sollen.
	 * @return eine Liste mit Systemobjekten
	 */
	public Vector<SystemObject> getGrafikDarstellungen() {
		// Returns a snapshot, so callers can change the result without touching this object's
		// list.
		Vector<SystemObject> v = new Vector<SystemObject>();
		synchronized (m_grafikDarstellungen) {
			for (SystemObject o : m_grafikDarstellungen) {
				v.add(o);
			}
			return v;
		}
		
	}

	/**
	 * Die Methode setzt eine Liste von Grafikdasrstellungen die angezeigt werden sollen
	 * @param grafikDarstellungen eine Liste von Systemobjekten mit Grafikdarstellungen
	 */
	public void setGrafikDarstellungen(Vector<SystemObject> grafikDarstellungen) {
		synchronized (m_grafikDarstellungen) {
			m_grafikDarstellungen = grafikDarstellungen;
		}
		
	}

	/**
	 * Die Methode liefert den definierten Wechseltext für das Anzeigenobjekt
	 * @return den Wechseltext
	 */
	public SystemObject getWechselText() {
		return m_wechselText;
	}

	/**
	 * Die Methode setzt den Wechseltext für das Anzeigenobjekt
	 * @param wechselText der Wechseltext
	 */
	public void setWechselText(SystemObject wechselText) {
		m_wechselText = wechselText;
	}

	/**
	 * Die Methode liefert den für das Anzeigenobjekt definierten Text
	 * @return der dynamische Wechseltext
	 */
	public DynamischerWechselText getDynamischerWechselText() {
		return m_dynamischerWechselText;
	}

	/**
	 * Die Methode setzt den für das Anzeigenobjekt definierten Text
	 * @param dynamischerWechselText der Text
	 */
	public void setDynamischerWechselText(DynamischerWechselText dynamischerWechselText) {
		m_dynamischerWechselText = dynamischerWechselText;
	}

	public void auswerteAttributgruppe(Data data) {
		m_anzeigenInhalt  = data.getReferenceValue("AnzeigeInhalt").getSystemObject();
		// Only "Ja", ignoring case, counts as blinking. Any other text means no blinking.
		setBlinken(data.getItem("Blinken").asTextValue().getText().equalsIgnoreCase("Ja"));
		m_blinkTakt = data.getItem("Blinktakt").asUnscaledValue().floatValue();


		// The list is cleared and refilled under the lock, so getGrafikDarstellungen never copies
		// it half filled.
		synchronized (m_grafikDarstellungen) {
			m_grafikDarstellungen.clear();
			
			Data.ReferenceArray grafik = data.getReferenceArray("GrafikDarstellungen");
			
			int anzahl = grafik.getLength();
			
			for (int x=0;x<anzahl;x++) {
				SystemObject o = grafik.getSystemObject(x);
				m_grafikDarstellungen.add(o);
			}	
		}
		
		m_wechselText = data.getReferenceValue("Wechseltext").getSystemObject();
		
		Data  dynWechselText = data.getItem("DynamischerWechseltext");
		
		m_dynamischerWechselText.auswerteAttributGruppe(dynWechselText);
	}
	
	@Override
	public String toString() {
		String s = "";
		
		// The full dump appears only when there is no content object. Otherwise just its name is
		// shown.
		if (getAnzeigenInhalt() == null) {
			
			s += "Anzeigeninhalt: null\n";
			s += "Blinken:        " + isBlinken() + "\n";
			s += "Blinktakt:      " + getBlinkTakt() + "\n";
			s += "Grafikdarstellung:\n";
			
			for (SystemObject o : getGrafikDarstellungen()) {
				s += "-" + o.getPid() + "\n";
			}
			
			s += "Wechseltext:    " + getWechselText() + "\n";
			s += m_dynamischerWechselText.toString();
			
			return s;
		}
		s += "Anzeigeninhalt: " + getAnzeigenInhalt().getName() + "\n";
		
		return s;
	}
	
	/**
	 * Die Methode prüft ob der Inhalt dieses Wechselverkehrszeichens inhaltlich
	 * dem übergebenen Wechselverkehrszeichen entspricht
	 * @param vgl - Das zu vergleichende Wechselverkehrszeichen
	 * @return <code>true</code> wenn die Inhalte gleich sind ansonsten
	 * <code>false</code>
	 */
	public boolean isInhaltlichGleich(WVZInhalt vgl) {
		
		if (vgl == null) {
			return false;
		}
			
		// Objects are compared by identity throughout, and blinking and blink rate never take
		// part.
		if (this.getAnzeigenInhalt() == null && vgl.getAnzeigenInhalt() == null) {	
			
			// prüfen ob für eine Grafikdarstellungen definiert sind
			if (this.getGrafikDarstellungen().size() <=0 && vgl.getGrafikDarstellungen().size() <=0 ) {
				// With both graphics lists empty and no change text on either side, only the
				// dynamic texts decide.
				if (this.getWechselText() == null && vgl.getWechselText() == null) {
					if (this.getDynamischerWechselText().getTextDefinition().size()<=0 && vgl.getDynamischerWechselText().getTextDefinition().size()<=0) {
						return true;
					}
					DynamischerWechselText wt1 = this.getDynamischerWechselText();
					DynamischerWechselText wt2 = vgl.getDynamischerWechselText();
					if (!wt1.isInhaltlichGleich(wt2)) {
						return false;
					}
					return true;	
				}
				// A change text on either side is compared alone, and the dynamic texts are then
				// ignored.
				if (this.getWechselText() != vgl.getWechselText()) {
					return false;
				}
				return true;
			}
			
			// Non-empty graphics lists must match element by element in order. Change texts and
			// dynamic texts are not compared here.
			Vector<SystemObject> gd1 = this.getGrafikDarstellungen();
			Vector<SystemObject> gd2 = vgl.getGrafikDarstellungen();
			
			if (gd1.size() != gd2.size()) {
				return false;
			}
			
			for (int i=0;i<gd1.size();i++) {
				if (gd1.get(i) != gd2.get(i))
					return false;
			}
			return true;
		} else {
			// When either side has content, the content object alone decides.
			if (this.getAnzeigenInhalt() != vgl.getAnzeigenInhalt()) {
				return false;
			}
			return true;
		}
		
	}

	/**
	 * Die Methode prüft ob sich an diesem Wechselverkehrszeichen Daten beliebig sind
	 * @return <code>true</code> wenn das WVZ beliebig ist ansonsten <code>false</code>
	 */
	public boolean isBeliebig() {
		// Always false in this class.
		return false;
	}
	
	/**
	 * Die Methode prüft ob sich an diesem Wechselverkehrszeichen Daten beibehalten sind
	 * @return <code>true</code> wenn das WVZ beibehalten ist ansonsten <code>false</code>
	 */
	public boolean isBeibehalten() {
		return false;
	}

	public String getPid() {
		// A null pid falls back to the content's pid, so a content object set directly still
		// yields a pid.
		if (m_pid == null && getAnzeigenInhalt() != null) {
			return getAnzeigenInhalt().getPid();
		}
		return m_pid;
	}

	public void setPid(String pid) {
		m_pid = pid;
	}

	/**
	 * Die Methode gibt an ob das Anzeigenobjekt dunkel soll oder nicht
	 * @return <code>true</code> wenn das Obejkt dunkel soll ansonsten 
	 * <code>false</code>
	 */
	public boolean isDunkel() {
		return false;
	}

	public void erzeugeAttributgruppe(final ClientDavConnection connection, final Data data) {
		final SystemObject inhalt = getAnzeigenInhalt();
		// Nothing is written unless content is set and its pid resolves in the data model to a
		// configuration object.
		if(inhalt != null) {
			final DataModel dataModel = connection.getDataModel();
			final ConfigurationObject co = (ConfigurationObject)dataModel.getObject(inhalt.getPid());
			if(co != null) {
				data.getReferenceValue("AnzeigeInhalt").setSystemObject(co);
				if (isBlinken()) {
					// Written as "Ja" or "Nein", the same text that auswerteAttributgruppe reads
					// back as blinking or not.
					data.getTextValue("Blinken").setText("Ja");
				}
				else {
					data.getTextValue("Blinken").setText("Nein");
				}
				data.getUnscaledValue ("Blinktakt").set (getBlinkTakt());
				// Graphics, change text and dynamic text are always written empty, whatever this
				// object holds.
				final Data.Array grafikDarstellung = data.getArray("GrafikDarstellungen");
				grafikDarstellung.setLength(0);
				data.getReferenceValue("Wechseltext").setSystemObject(null);
				final Data dynamischerWechseltext = data.getItem("DynamischerWechseltext");
				dynamischerWechseltext.getReferenceValue("Font").setSystemObject(null);
				dynamischerWechseltext.getUnscaledValue("TextAusrichtung").set(-1);
				final Data.Array textDefinition = dynamischerWechseltext.getArray("Textdefinition");
				textDefinition.setLength(0);
			}
		}
	}
	
	public void erzeugeAttributgruppe(final Data data) {
		// Unlike the overload above, this always writes, even with null content and without
		// looking the object up.
		data.getReferenceValue("AnzeigeInhalt").setSystemObject(getAnzeigenInhalt());
		if (isBlinken()) {
			data.getTextValue("Blinken").setText("Ja");
		}
		else {
			data.getTextValue("Blinken").setText("Nein");
		}
		data.getUnscaledValue ("Blinktakt").set (getBlinkTakt());
		final Data.Array grafikDarstellung = data.getArray("GrafikDarstellungen");
		grafikDarstellung.setLength(0);
		data.getReferenceValue("Wechseltext").setSystemObject(null);
		final Data dynamischerWechseltext = data.getItem("DynamischerWechseltext");
		dynamischerWechseltext.getReferenceValue("Font").setSystemObject(null);
		dynamischerWechseltext.getUnscaledValue("TextAusrichtung").set(-1);
		final Data.Array textDefinition = dynamischerWechseltext.getArray("Textdefinition");
		textDefinition.setLength(0);
	}
	
	
	
	/**
	 * Die Methode liefert eine Kopie dieses Wechselverkehrszeichens
	 * @return eine Kopie
	 */
	public WVZInhalt getCopy() {
		// The graphics list is a fresh snapshot, while content, change text and the dynamic text
		// object are shared with this one.
		final WVZInhalt copy = new WVZInhalt();
		
		copy.setAnzeigenInhalt(getAnzeigenInhalt());
		copy.setBlinken(isBlinken());
		copy.setBlinkTakt(getBlinkTakt());
		copy.setGrafikDarstellungen(getGrafikDarstellungen());
		copy.setWechselText(getWechselText());
		copy.setDynamischerWechselText(getDynamischerWechselText());
				
		return copy;
	}

	
	
}
