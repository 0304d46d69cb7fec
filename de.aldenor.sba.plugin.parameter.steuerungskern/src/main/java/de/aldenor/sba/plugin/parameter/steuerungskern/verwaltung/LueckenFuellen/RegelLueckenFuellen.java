package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung.ArbeitsRichtungVN;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.List;

/**
 * repräsentiert eine Regel zum Füllen von Lücken einer Anzeige.
 */
public class RegelLueckenFuellen {
	/**
	 * Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet.
	 */
	private Aspect m_schaltgrundRegel;
	/**
	 * Richtung in die blockiert/Freigegeben werden soll.
	 */
	private ArbeitsRichtungVN m_richtung;
	/**
	 * Hier wird angegeben, welcher Inhalt der eigentlichen Anzeige vorhanden sein muss.
	 */
	private WVZInhalt m_anzeigenInhalt;
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung der Vorgänger-nachfolger für alle Fahrstreifen vorhanden sein muss.
	 */
	private List<WVZInhalt> m_anzeigenInhaltVorgaengerNachfolger;
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen vorhanden sein muss.
	 */
	private List<WVZInhalt> m_anzeigenInhaltVorVorgaengerNachNachfolger;
	/**
	 * Inhalt der Anzeige die angefordert werden soll (idR blocken), wenn Inhalt A, X, XYZ und UWV vorhanden ist.
	 */
	private WVZInhalt m_angeforderterAnzeigenInhalt;
	
	/**
	 * erzeugt eine neue Regel
	 */
	public RegelLueckenFuellen(){
		// The default rule leaves the Schaltgrund null. It creates empty lists and empty contents
		// so that auswerteAttributgruppe can fill all of them in place without null checks.
		m_richtung=ArbeitsRichtungVN.VORGAENGER;
		m_anzeigenInhalt=new WVZInhalt();
		m_anzeigenInhaltVorgaengerNachfolger=new ArrayList<WVZInhalt>();
		m_anzeigenInhaltVorVorgaengerNachNachfolger=new ArrayList<WVZInhalt>();
		m_angeforderterAnzeigenInhalt=new WVZInhalt();
	}
	/**
	 * erzeugt eine neue Regel mit allen Parametern
	 * @param schaltgrundRegel Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet
	 * @param richtung Richtung in die blockiert/Freigegeben werden soll
	 * @param anzeigenInhalt Hier wird angegeben welcher Anzeigeninhalt der eigentlichen Anzeige vorhanden sein muss
	 * @param anzeigenInhaltVorgaengerNachfolger Hier wird angegeben was in der Anzeige in Richtung der Vorgänger-nachfolger für alle Fahrstreifen vorhanden sein muss
	 * @param anzeigenInhaltVorVorgaengerNachNachfolger Hier wird angegeben was in der Anzeige in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen vorhanden sein muss
	 * @param angeforderterAnzeigenInhalt Inhalt der Anzeige die angefordert werden soll (idR blocken), wenn Inhalt A, X, XYZ und UWV vorhanden ist
	 */
	public RegelLueckenFuellen(Aspect schaltgrundRegel, ArbeitsRichtungVN richtung, WVZInhalt anzeigenInhalt, List<WVZInhalt> anzeigenInhaltVorgaengerNachfolger, List<WVZInhalt> anzeigenInhaltVorVorgaengerNachNachfolger, WVZInhalt angeforderterAnzeigenInhalt) {
		// The given objects are stored as they are, not copied. auswerteAttributgruppe later
		// clears and refills these lists and overwrites both contents in place, so a caller
		// holding them sees those changes. All four must therefore be non-null, and the lists
		// modifiable, before it is called.
		m_schaltgrundRegel=schaltgrundRegel;
		m_richtung=richtung;
		m_anzeigenInhalt=anzeigenInhalt;
		m_anzeigenInhaltVorgaengerNachfolger=anzeigenInhaltVorgaengerNachfolger;
		m_anzeigenInhaltVorVorgaengerNachNachfolger=anzeigenInhaltVorVorgaengerNachNachfolger;
		m_angeforderterAnzeigenInhalt=angeforderterAnzeigenInhalt;
	}
	
	/**
	 * prüft, ob die Regel in Richtung der Vorgänger arbeitet
	 * @return true, wenn die Richtung VORGAENGER ist
	 */
	public boolean isRichtungVorgaenger() {
		// Any other direction, null included, counts as not VORGAENGER.
		if(m_richtung==ArbeitsRichtungVN.VORGAENGER){
			return true;
		}
		return false;
	}
	/**
	 * setzt die Richtung in die blockiert/Freigegeben werden soll
	 * @param richtung Richtung in die blockiert/Freigegeben werden soll
	 */
	public void setRichtung(ArbeitsRichtungVN richtung) {
		m_richtung = richtung;
	}
	
	/**
	 * Hier wird angegeben, welcher Inhalt der eigentlichen Anzeige vorhanden sein muss
	 * @return Inhalt der eigentlichen Anzeige
	 */
	public WVZInhalt getAnzeigenInhalt() {
		return m_anzeigenInhalt;
	}
	/**
	 * Hier wird angegeben, welcher Inhalt der eigentlichen Anzeige vorhanden sein muss
	 * @param anzeigenInhalt Inhalt der eigentlichen Anzeige
	 */
	public void setAnzeigenInhalt(WVZInhalt anzeigenInhalt) {
		m_anzeigenInhalt = anzeigenInhalt;
	}
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung der Vorgänger-nachfolger für alle Fahrstreifen vorhanden sein muss
	 * @return Inhalt der Anzeigen in Richtung der Vorgänger-nachfolger für alle Fahrstreifen
	 */
	public List<WVZInhalt> getAnzeigenInhaltVorgaengerNachfolger() {
		return m_anzeigenInhaltVorgaengerNachfolger;
	}
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung der Vorgänger-nachfolger für alle Fahrstreifen vorhanden sein muss
	 * @param anzeigenInhaltVorgaengerNachfolger Inhalt der Anzeigen in Richtung der Vorgänger-nachfolger für alle Fahrstreifen
	 */
	public void setAnzeigenInhaltVorgaengerNachfolger(List<WVZInhalt> anzeigenInhaltVorgaengerNachfolger) {
		m_anzeigenInhaltVorgaengerNachfolger = anzeigenInhaltVorgaengerNachfolger;
	}
	/**
	 * Inhalt der Anzeige die angefordert werden soll (idR blocken), wenn Inhalt A, X, XYZ und UWV vorhanden ist.
	 * @return Inhalt der Anzeige die angefordert werden soll (idR blocken)
	 */
	public WVZInhalt getAngeforderterAnzeigenInhalt() {
		return m_angeforderterAnzeigenInhalt;
	}
	/**
	 * Inhalt der Anzeige die angefordert werden soll (idR blocken), wenn Inhalt A, X, XYZ und UWV vorhanden ist.
	 * @param angeforderterAnzeigenInhalt Inhalt der Anzeige die angefordert werden soll (idR blocken)
	 */
	public void setAngeforderterAnzeigenInhalt(WVZInhalt angeforderterAnzeigenInhalt) {
		m_angeforderterAnzeigenInhalt = angeforderterAnzeigenInhalt;
	}
	/**
	 * ließt alle parameter aus der attributgruppe aus
	 * @param data	attributgruppe mit den parametern
	 * @param schaltgrundAllgemein allgemeiner Schaltgrund für das setzen von Anzeigen, wird nur verwendet wenn dieser in der Regel nicht gesetzt ist
	 */
	public void auswerteAttributgruppe(Data data, Aspect schaltgrundAllgemein) {
		// The referenced object is cast to Aspect, so the parameter may only reference an Aspect.
		// When the reference yields null, the general Schaltgrund is used instead, so the rule
		// stays without one only if that is null as well.
		m_schaltgrundRegel=(Aspect)data.getReferenceValue("SchaltgrundRegel").getSystemObject();
		if(m_schaltgrundRegel==null) {
            m_schaltgrundRegel=schaltgrundAllgemein;
        }
		// Only the exact text "Vorgänger" selects VORGAENGER. Every other text, including a
		// different spelling or case, selects NACHFOLGER.
		String vorgaengerNachfolger = data.getItem("VorgängerNachfolger").asTextValue().getText();
		if(vorgaengerNachfolger.equals("Vorgänger")){
			setRichtung(ArbeitsRichtungVN.VORGAENGER);
		}else{
			setRichtung(ArbeitsRichtungVN.NACHFOLGER);
		}
		// The content is read into the existing object rather than a new one, so references
		// obtained earlier through getAnzeigenInhalt see the new values.
		Data anzeigenInhalt=data.getItem("Anzeigeinhalt");
		m_anzeigenInhalt.auswerteAttributgruppe(anzeigenInhalt);
		// Clearing first makes a repeated read replace the list instead of appending to it.
		// Entries keep the order of the array, and an empty array leaves the list empty.
		m_anzeigenInhaltVorgaengerNachfolger.clear();
		Data.Array vn=data.getArray("AnzeigeinhaltVorgängerNachfolger");
		int anzahl=vn.getLength();
		for(int x=0;x<anzahl;x++){
			Data d=vn.getItem(x);
			WVZInhalt inhalt=new WVZInhalt();
			inhalt.auswerteAttributgruppe(d);
			m_anzeigenInhaltVorgaengerNachfolger.add(inhalt);
		}
		// Same rule for the second array: it is cleared, then refilled in array order.
		m_anzeigenInhaltVorVorgaengerNachNachfolger.clear();
		vn=data.getArray("AnzeigeinhaltVorVorgängerNachNachfolger");
		anzahl=vn.getLength();
		for(int x=0;x<anzahl;x++){
			Data d=vn.getItem(x);
			WVZInhalt inhalt=new WVZInhalt();
			inhalt.auswerteAttributgruppe(d);
			m_anzeigenInhaltVorVorgaengerNachNachfolger.add(inhalt);
		}
		// Like the main content, the requested content is overwritten in place, not replaced.
		Data angeforderterInhalt=data.getItem("AngeforderterAnzeigeInhalt");
		m_angeforderterAnzeigenInhalt.auswerteAttributgruppe(angeforderterInhalt);
	}
	/**
	 * Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet.
	 * @return Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet
	 */
	public Aspect getSchaltgrundRegel() {
		return m_schaltgrundRegel;
	}
	/**
	 * Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet.
	 * @param schaltgrund Schaltgrund für den Eintragwird dieser gesetzt so wird dieser auch als Schaltgrund für die/den neu eingetragenen/en Anzeige/n verwendet
	 */
	public void setSchaltgrundRegel(Aspect schaltgrund) {
		m_schaltgrundRegel = schaltgrund;
	}
	/**
	 * erzeugt einen Lesbaren String aus den parametern
	 */
	@Override
	public String toString() {
		// The labels match the class comments: X is the content of the display itself, XYZ and UVW
		// are the two neighbour lists, and A is the requested content. The Schaltgrund is not
		// printed.
		String s="";
		s+="Richtung: " + m_richtung + "\n";
		s+="X = " + Tools.getWVZInhalt(m_anzeigenInhalt) + "\n";
		s+="XYZ = \n";
		for(WVZInhalt inhalt:m_anzeigenInhaltVorgaengerNachfolger){
			s+="-" + Tools.getWVZInhalt(inhalt) + "\n";
		}
		s+="UVW = \n";
		for(WVZInhalt inhalt:m_anzeigenInhaltVorVorgaengerNachNachfolger){
			s+="-" + Tools.getWVZInhalt(inhalt) + "\n";
		}
		s+="A = " + Tools.getWVZInhalt(m_angeforderterAnzeigenInhalt) + "\n";
		return s;
	}
	/**
	 * gibt die Richtung zurück, in die blockiert/Freigegeben werden soll
	 * @return Richtung in die blockiert/Freigegeben werden soll
	 */
	public ArbeitsRichtungVN getRichtung() {
		return m_richtung;
	}
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen vorhanden sein muss.
	 * @return Inhalt der Anzeigen in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen
	 */
	public List<WVZInhalt>  getAnzeigenInhaltVorVorgaengerNachNachfolger() {
		return m_anzeigenInhaltVorVorgaengerNachNachfolger;
	}
	/**
	 * Hier wird angegeben was in der Anzeige in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen vorhanden sein muss.
	 * @param anzeigenInhaltVorVorgaengerNachNachfolger Inhalt der Anzeigen in Richtung des Vorgängers des Vorgängers und des Nachfolgers des Nachfolgers für alle Fahrstreifen
	 */
	public void setAnzeigenInhaltVorVorgaengerNachNachfolger(List<WVZInhalt>  anzeigenInhaltVorVorgaengerNachNachfolger) {
		this.m_anzeigenInhaltVorVorgaengerNachNachfolger = anzeigenInhaltVorVorgaengerNachNachfolger;
	}
}
