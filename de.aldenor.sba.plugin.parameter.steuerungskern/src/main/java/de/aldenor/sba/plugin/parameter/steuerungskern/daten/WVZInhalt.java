package de.aldenor.sba.plugin.parameter.steuerungskern.daten;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.SpezialWVZInhalte;

import java.util.Vector;

/**
 * Holds one content setting: display content reference, blink flag and rate, graphic list, static
 * change text and dynamic change text. It is read from and written to Data records whose attribute
 * names must match the ones used below.
 */
public class WVZInhalt{

	/**
	 * Anzeigeninhalt
	 */
	private SystemObject _anzeigenInhalt;

	/**
	 * Blinken aktiv
	 */
	private boolean _blinken = false;

	/**
	 * Blinktakt in sec, falls _blinken = true
	 */
	private float _blinkTakt = 0.0f;

	/**
	 * Grafikdarstellungen
	 */
	private Vector<SystemObject> _grafikDarstellungen = new Vector<SystemObject>();

	/**
	 * statischer Wechseltext
	 */
	private SystemObject _wechselText;

	/**
	 * Dynamischer Wechseltext
	 */
	private DynamischerWechselText _dynamischerWechselText = new DynamischerWechselText();

	/**
	 * Set by setAnzeigenInhalt, setPid or the connection constructor. When null, getPid falls back
	 * to the display content's pid.
	 */
	private String _pid; 

	/**
	 * @return Anzeigeninhalt
	 */
	public SystemObject getAnzeigenInhalt() {
		return _anzeigenInhalt;
	}

	/**
	 * @param anzeigenInhalt Anzeigeninhalt
	 */
	public void setAnzeigenInhalt(SystemObject anzeigenInhalt) {
		this._anzeigenInhalt = anzeigenInhalt;
		// A null content leaves the previous pid in place.
		if (anzeigenInhalt != null) _pid = anzeigenInhalt.getPid();
	}
	
	/**
	 * @return ist das Blinken aktiviert
	 */
	public boolean isBlinken() {
		return _blinken;
	}

	/**
	 * @param blinken Blinken aktivieren
	 */
	public void setBlinken(boolean blinken) {
		this._blinken = blinken;
	}

	/**
	 * @return Blinktakt in sec
	 */
	public float getBlinkTakt() {
		return _blinkTakt;
	}

	/**
	 * @param blinkTakt	Blinktakt in sec
	 */
	public void setBlinkTakt(float blinkTakt) {
		this._blinkTakt = blinkTakt;
	}

	/**
	 * @return Kopie der Grafikdarstellungen
	 */
	public Vector<SystemObject> getGrafikDarstellungen() {
		// The copy is built under the lock so callers can iterate without holding it.
		Vector<SystemObject> v = new Vector<SystemObject>();
		synchronized (_grafikDarstellungen) {
			for (SystemObject o : _grafikDarstellungen ){
				v.add(o);
			}
			return v;
		}
	}

	/**
	 * @param grafikDarstellungen Grafikdarstellungen
	 */
	public void setGrafikDarstellungen(Vector<SystemObject> grafikDarstellungen) {
		synchronized (_grafikDarstellungen) {
			// Stores the caller's vector itself. The lock is held on the old vector, not the new
			// one.
			this._grafikDarstellungen = grafikDarstellungen;	
		}
	}

	/**
	 * @return Wechseltext
	 */
	public SystemObject getWechselText() {
		return _wechselText;
	}

	/**
	 * @param wechseltext Wechseltext
	 */
	public void setWechselText(SystemObject wechseltext) {
		this._wechselText = wechseltext;
	}
	
	/**
	 * @return Dynamischer Wechseltext
	 */
	public DynamischerWechselText getDynamischerWechselText() {
		return _dynamischerWechselText;
	}

	/**
	 * @param dynamischerWechselText Dynamischer Wechseltext
	 */
	public void setDynamischerWechselText(DynamischerWechselText dynamischerWechselText) {
		this._dynamischerWechselText = dynamischerWechselText;
	}

	/**
	 * @param data Data, von dem die Daten ausgelesen werden sollen
	 */
	public void auswerteAttributgruppe(Data data) {
		setAnzeigenInhalt(data.getReferenceValue("AnzeigeInhalt").getSystemObject());
		// Any text other than "Ja" (case-insensitive) means not blinking.
		setBlinken(data.getItem("Blinken").asTextValue().getText().equalsIgnoreCase("Ja"));
		_blinkTakt = data.getItem("Blinktakt").asUnscaledValue().floatValue();

		synchronized (_grafikDarstellungen) {
		// The list is cleared and refilled in place, so copies handed out earlier by
		// getGrafikDarstellungen are unaffected.
		_grafikDarstellungen.clear();
		Data.ReferenceArray grafik = data.getReferenceArray("GrafikDarstellungen");
		int anzahl = grafik.getLength();
		for (int x = 0; x < anzahl; x++) {
			SystemObject o = grafik.getSystemObject(x);
				_grafikDarstellungen.add(o);
			}
		}

		_wechselText = data.getReferenceValue("Wechseltext").getSystemObject();
		
		
		
		Data dynWechselText = data.getItem("DynamischerWechseltext");
		// A new object is filled, so a copy from getCopy keeps the previous one.
		_dynamischerWechselText = new DynamischerWechselText();
		_dynamischerWechselText.auswerteAttributGruppe(dynWechselText);
	}
	
	public String toString(){
		String s = "";
		// Details are printed only without a display content. Otherwise only its name is printed.
		if (getAnzeigenInhalt() == null){
			s += "Anzeigeninhalt: null\n";
			s += "Blinken:        " + isBlinken() + "\n";
			s += "Blinktakt:      " + getBlinkTakt() + "\n";
			s += "Grafikdarstellung:\n";
			for (SystemObject o : getGrafikDarstellungen()){
				s+="-" + o.getPid() + "\n";
			}
			s+="Wechseltext:    " + getWechselText() + "\n";
			s+=_dynamischerWechselText.toString();
		}else{
			s += "Anzeigeninhalt: " + getAnzeigenInhalt().getName() + "\n";
		}
		
		return s;
	}

	/**
	 * @param vgl
	 * 			WVZ-Inhalt, mit dem auf Gleichheit geprueft werden soll
	 * @return <code>true</code>, wenn beide Objekte die gleichen Inhalte laut Konfigurationsdaten haben
	 */
	public boolean isInhaltlichGleich(WVZInhalt vgl) {
		// When both display contents are null, only the first populated kind is compared, in the
		// order graphics, static text, dynamic text. Later kinds are ignored, and if all are empty
		// the two count as equal. All comparisons are by object reference, not by pid.
		if (vgl == null) return false;

		// ###Anfang: Anzeigeninharlt
		if ((getAnzeigenInhalt() == null)
				&& (vgl.getAnzeigenInhalt() == null)){
			// Anzeigeninhalt ist Null, da koennen dahinter noch andere Inhalte stehen.
			// Verglichen wird nur die erste Inhaltsart, die bei einem der Objekte belegt ist.

			// ###Anfang: Grafikdarstellungen
			if ((getGrafikDarstellungen().size() > 0)
					|| (vgl.getGrafikDarstellungen().size() > 0)){

				// ###Anfang: Grafikdarstellung ungleichheit
				Vector<SystemObject> gd1 = getGrafikDarstellungen();
				Vector<SystemObject> gd2 = vgl.getGrafikDarstellungen();
				if (gd1.size() != gd2.size()) return false;
				for (int i = 0; i < gd1.size(); i++){
					// Element-wise reference comparison, so the order of the graphics matters.
					if (gd1.get(i) != gd2.get(i)) return false;
				}
				// ###Ende: Grafikdarstellung ungleichheit

			}
			// ###Ende: Grafikdarstellungen

			// ###Anfang: Wechseltext
			else if ((getWechselText() != null)
					|| (vgl.getWechselText() != null)){

				// ###Anfang: Wechseltext ungleichheit
				if (getWechselText() != vgl.getWechselText()) return false;
				// ###Ende: Wechseltext ungleichheit

			}
			// ###Ende: Wechseltext

			// ###Anfang: Dynamischer Wechseltext
			else if ((getDynamischerWechselText().getTextDefinition().size() > 0)
					|| (vgl.getDynamischerWechselText().getTextDefinition().size() > 0)){
				// ###Anfang: Wechseltext ungleichheit
				DynamischerWechselText wt1 = getDynamischerWechselText();
				DynamischerWechselText wt2 = vgl.getDynamischerWechselText();
				if (wt1.isInhaltlichGleich(wt2) == false) return false;
				// ###Ende: Wechseltext ungleichheit
			}
			// ###Ende: Dynamischer Wechseltext

		}else{

			// Reached when at least one side has a display content. Null against non-null
			// therefore gives false.
			if (getAnzeigenInhalt() != vgl.getAnzeigenInhalt()) return false;

		}
		// ###Ende: Anzeigeninharlt

		// Alle Tests wurden ohne ungleich beendet, somit muss der Inhalt gleich sein.
		return true;
	}

	/**
	 * @return ist der Inhalt beliebig
	 */
	public boolean isBeliebig(){
		return isInhaltlichGleich(SpezialWVZInhalte._beliebig);
	}

	/**
	 * @return ist der Inhalt beibehalten
	 */
	public boolean isBeibehalten(){
		return isInhaltlichGleich(SpezialWVZInhalte._beibehalten);
	}

	public String getPid() {
		// Requires either a pid or a display content. With both null this throws
		// NullPointerException.
		if (_pid == null) return getAnzeigenInhalt().getPid();
		return _pid;
	}

	public void setPid(String pid) {
		_pid = pid;
	}

	public WVZInhalt(){
		// leere Bedienungseinstellungen erstellen
	}


	/**
	 * Konstruktor
	 * @param connection Verbindung zum Datenverteiler
	 * @param pid Pid des Anzeigeninhalts
	 */
	public WVZInhalt(ClientDavConnection connection, String pid) {
		_pid = pid;
		// Without a connection only the pid is kept and the display content stays null.
		if (connection == null) return;
		DataModel dataModel = connection.getDataModel();
		// The cast fails with ClassCastException if the pid names an object that is not a
		// ConfigurationObject.
		ConfigurationObject co = (ConfigurationObject)dataModel.getObject(pid);
		_anzeigenInhalt = co;
	}

	/**
	 * Konstruktor, nutzt die bestehende Verbindung zum Datenverteiler
	 * @param pid Pid des Anzeigeninhalts
	 */
	public WVZInhalt(String pid) {
		// This constructor does not store the pid, so getPid depends on the resolved display
		// content.
		if (pid == null) return;
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		DataModel dataModel = connection.getDataModel();
		ConfigurationObject co = (ConfigurationObject)dataModel.getObject(pid);
		_anzeigenInhalt = co;
	}

	/**
	 * @param connection Verbindung zum Datenmodell
	 * @param data Data, die den Datensatz aufnehmen soll
	 */
	public void erzeugeAttributgruppe(ClientDavConnection connection, Data data) {

		// ###Anfang: Anzeigeninhalt

		SystemObject inhalt = getAnzeigenInhalt();

		// ###Anfang: Anzeigeninhalt nicht Null
		if (inhalt != null){

			DataModel dataModel = connection.getDataModel();
			// The pid is resolved again through the given connection. If it is not found there,
			// data is left untouched.
			ConfigurationObject co = (ConfigurationObject)dataModel.getObject(inhalt.getPid());

			// ###Anfang: Konfigurationsobjekt ist korrekt
			if (co != null){
				data.getReferenceValue("AnzeigeInhalt").setSystemObject(co);

				if (isBlinken()){
					data.getTextValue("Blinken").setText("Ja");
				}else{
					data.getTextValue("Blinken").setText("Nein");
				}

				data.getUnscaledValue("Blinktakt").set(getBlinkTakt());

				Data.Array grafikDarstellung = data.getArray("GrafikDarstellungen");
				// Graphics, static text and dynamic text are always written empty. The local
				// graphic list is not transferred.
				grafikDarstellung.setLength(0);

				data.getReferenceValue("Wechseltext").setSystemObject(null);

				Data dynamischerWechseltext = data.getItem("DynamischerWechseltext");
				dynamischerWechseltext.getReferenceValue("Font").setSystemObject(null);
				dynamischerWechseltext.getUnscaledValue("TextAusrichtung").set(-1);
				Data.Array textDefinition = dynamischerWechseltext.getArray("Textdefinition");
				textDefinition.setLength(0);

			}
			// ###Ende: Konfigurationsobjekt ist korrekt

		}
		// ###Ende: Anzeigeninhalt nicht Null

		// ###Ende: Anzeigeninhalt

	}

	/**
	 * @param data Data, die den Datensatz aufnehmen soll
	 */
	public void erzeugeAttributgruppe(Data data) {

		// ###Anfang: Anzeigeninhalt

		data.getReferenceValue("AnzeigeInhalt").setSystemObject(getAnzeigenInhalt());

		// Unlike the overload with a connection, this one writes every field even when the display
		// content is null.
		if (isBlinken()){
			data.getTextValue("Blinken").setText("Ja");
		}else{
			data.getTextValue("Blinken").setText("Nein");
		}

		data.getUnscaledValue("Blinktakt").set(getBlinkTakt());

		Data.Array grafikDarstellung = data.getArray("GrafikDarstellungen");
		grafikDarstellung.setLength(0);

		data.getReferenceValue("Wechseltext").setSystemObject(null);

		Data dynamischerWechseltext = data.getItem("DynamischerWechseltext");
		dynamischerWechseltext.getReferenceValue("Font").setSystemObject(null);
		dynamischerWechseltext.getUnscaledValue("TextAusrichtung").set(-1);
		Data.Array textDefinition = dynamischerWechseltext.getArray("Textdefinition");
		textDefinition.setLength(0);
	}

	public WVZInhalt getCopy() {
		WVZInhalt copy = new WVZInhalt();
		copy.setAnzeigenInhalt(getAnzeigenInhalt());
		copy.setPid(_pid);
		copy.setBlinken(isBlinken());
		copy.setBlinkTakt(getBlinkTakt());
		// Receives a fresh copy of the list. The dynamic change text two lines below is shared with
		// the original, which replaces it rather than changing it when it reads a new record.
		copy.setGrafikDarstellungen(getGrafikDarstellungen());
		copy.setWechselText(getWechselText());
		copy.setDynamischerWechselText(getDynamischerWechselText());

		return copy;
	}
	
	public boolean isDunkel(){
		// A null display content is never dark, whatever _dunkel holds.
		if (getAnzeigenInhalt() != null) return isInhaltlichGleich(SpezialWVZInhalte._dunkel);
		return false;
	}

}
