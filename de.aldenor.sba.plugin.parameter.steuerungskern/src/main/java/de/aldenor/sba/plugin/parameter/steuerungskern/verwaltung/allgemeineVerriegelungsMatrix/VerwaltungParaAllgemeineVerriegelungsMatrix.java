package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/**
 * Verwaltungsklasse für den Parameter AllgemeineVerriegelungsMatrix
 * 
 */
public class VerwaltungParaAllgemeineVerriegelungsMatrix{
	
	/**
	 * Singleton-Instanz
	 */
	private static VerwaltungParaAllgemeineVerriegelungsMatrix _instance = null;
	
	/**
	 * Wenn true, dann werden ausführliche Debug-Informationen 
	 * ausgegeben.
	 */
	private boolean _debug = false;	
	
	/**
	 * PID der Attributgruppe des Parameters.
	 */
	private String _pidAtg = "atg.sswSbaAllgemeineVerriegelungsMatrix";
	
	/**
	 * Standardschaltgrund
	 */
	private Aspect m_schaltgrundAllgemein;
	
	/**
	 * Parameter für die Anlage
	 */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
	
	/**
	 * Parameter pro Anzeigequerschnitt
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();
	
	/**
	 * Parameter pro Anzeige
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();
	
	/**
	 * Observerpattern
	 */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);		
	/**
	 * Held while a received record is evaluated. Getters and setters do not take it.
	 */
	private Object m_mutex = new Object();
	
	private String m_anlage;
	
	/**
	 * PID der SBA.
	 */
	private String _pidSBA;
	
	/**
	 * The aspect used as the default switching reason, both at construction and after each
	 * received record.
	 */
	private String _pidDefaultAspekt = "asp.sswSbaVerriegelung";
	
	/**
	 * Default Konstruktor. Privat, da Singleton-Entwurfsmuster.
	 */
	private VerwaltungParaAllgemeineVerriegelungsMatrix(){	
		// Configuration is read here, so Konfig must be available before the first call to
		// getInstance.
		_pidSBA = Konfig.getInstance().getPidSBA();
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		
		// Parameter anmelden
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// The listener is registered before the first read below. Data arriving after registration
		// is caught by the listener, and data already present is caught by the direct read.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole .receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only events named after this attribute group's PID are handled.
				if(evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData != null){
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});
		ResultData resultData = kom.getData(_pidAtg);
		if(resultData != null){
			auswerteAttributgruppe(resultData);
		}
	}
	
	/**
	 * Gibt die Singleton-Instanz der Klasse zurück.
	 * 
	 * @return die Singleton-Instanz
	 */
	public static VerwaltungParaAllgemeineVerriegelungsMatrix getInstance(){
		// The constructor registers with the data distributor, so only one instance may ever be
		// created. A second instance would register a second time.
		if(_instance == null){
			synchronized(VerwaltungParaAllgemeineVerriegelungsMatrix.class){
				if(_instance == null){
					_instance = new VerwaltungParaAllgemeineVerriegelungsMatrix();
				}
			}
		}
		return _instance;
	}

	/**
	 * @return the m_schaltgrundAllgemein
	 */
	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**
	 * @param schaltgrund the m_schaltgrundAllgemein to set
	 */
	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}
	
	/**
	 * Hinzufuegen eines Observers
	 * @param pcl PropertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		m_pcs.addPropertyChangeListener(pcl);
	}
	
	/**
	 * Entfernen eines Observers
	 * @param pcl PropertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		m_pcs.removePropertyChangeListener(pcl);
	}
	
	/**
	 * Benachrichtigt die angemeldeten Listener über eine Aktualisierung.
	 */
	private void benachrichtigeListener(){
		// Old and new values are both null, so PropertyChangeSupport never suppresses this event
		// as unchanged. Every call reaches all listeners.
		m_pcs.firePropertyChange("Aktualisierung", null, null);
		if(_debug){
			System.out.println(toString());
		}
	}
	
	/**
	 * Auswerten der Ergebnisdatensätze. Es wird über die Datensätze iteriert und
	 * die Datensätze der Attributgruppe des Parameters werden ausgewertet.
	 * 
	 * @param results
	 */
	public void auswerteAttributgruppen(ResultData[] results){
		int anzahl = results.length;
		for(int i=0; i<anzahl; ++i){
			ResultData dat = results[i];
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)){
				auswerteAttributgruppe(dat);
				// Listeners are notified once per matching record. Three matching records
				// therefore cause three notifications.
				benachrichtigeListener();
			}
		}
	}
	
	/**
	 * Auswerten der Attributgruppe
	 * @param dat
	 */
	private void auswerteAttributgruppe(ResultData dat){
		synchronized(m_mutex){	
			// A record without data empties all three rule levels, so readers then see no rules at
			// all.
			if(!dat.hasData()){
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			}else{
				Data data = dat.getData();
				
				// Auswerten des Schaltgrundes
				m_schaltgrundAllgemein = (Aspect)data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
				
				// Allgemeine Verriegelung der gesamten Anlage
				Data.Array array = data.getArray("AnlageRegeln");
				// Must run after the switching reason has been read, because that reason is passed
				// on to each rule set that is built.
				auswerteAttributgruppeAnlage(array);
				
				// Allgemeine Verriegelung pro Anzeigequerschnitt
				array = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(array);
				
				// Allgemeine Verriegelung pro Anzeige
				array = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(array);
			}
		}
		
		// Runs after every evaluation, outside the lock. If no switching reason is set, for
		// example after an empty record, the field falls back to the configured default aspect.
		// A value read from the record is kept.
		if(m_schaltgrundAllgemein == null){
			m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		}
	}
	
	/**
	 * Auswerten der Attributgruppe "AnlageRegeln"
	 * @param array
	 */
	private void auswerteAttributgruppeAnlage(Data.Array array){
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}
	
	/**
	 * Auswerten der Attributgruppe "AnzeigeQuerschnitt"
	 * @param array
	 */
	private void auswerteAttributgruppeQuerschnitt(Data.Array array){
		int anzahl = array.getLength();
		synchronized(m_parameterProAnzeigeQuerschnitt){
			// The map is cleared and then refilled, so display cross-sections missing from the new
			// record lose their rules. If a reference appears twice, the later entry wins.
			m_parameterProAnzeigeQuerschnitt.clear();
			for(int x=0; x<anzahl; ++x){
				Data datenEintrag = array.getItem(x);
				SystemObject anzeigeQuerschnitt = datenEintrag.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				Data.Array a = datenEintrag.getArray("AnzeigeQuerschnittRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}
	
	/**
	 * Auswerten der Attributgruppe "Anzeige"
	 * @param array
	 */
	private void auswerteAttributgruppeAnzeige(Data.Array array){
		int anzahl = array.getLength();
		synchronized(m_parameterProAnzeige){
			// Same replace-all rule as for cross-sections: entries not present in the record are
			// dropped.
			m_parameterProAnzeige.clear();
			for(int x=0; x<anzahl; ++x){
				Data datenEintrag = array.getItem(x);
				SystemObject anzeige = datenEintrag.getReferenceValue("Anzeige").getSystemObject();
				Data.Array a = datenEintrag.getArray("AnzeigeRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}
	
	public void addRegelAllgemein(SystemObject wvzTyp, Vector<WVZInhalt> xyz, Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund){
		// Adds the rule to the plant-wide rules only. Listeners are not notified.
		ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);		
		regeln.addRegel(xyz,richtung, schaltgrund);
	}
	
	/**
	 * Gibt Attribute zum Debuggen zurück
	 */
	public String toString()
	{
		String s = "";
		s += "Parameter Allgemeine Verriegelungsmatrix\n";
		s += "========================================\n";
		
		// Parameter der Anlage
		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterAnlage.toString();
		
		// Parameter pro Anzeigequerschnitt
		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();			
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();			
			s += Tools.getObjektName(anzeigeQuerschnitt)+ "\n";
			s += regeln.toString();			
		}
		
		// Parameter pro Anzeige
		s += "Parameter pro Anzeige:\n";
		s += "======================\n";
		it = m_parameterProAnzeige.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();			
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();			
			s += Tools.getObjektName(anzeige)+ "\n";
			s += regeln.toString();			
		}
		return s;
	}

	/**
	 * @return the m_parameterAnlage
	 */
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	/**
	 * @param parameterAnlage the m_parameterAnlage to set
	 */
	public void setParameterAnlage(RegelnProAnzeigeTyp parameterAnlage) {
		// Replaces the plant rules without notifying listeners.
		m_parameterAnlage = parameterAnlage;
	}

	/**
	 * @return the m_parameterProAnzeigeQuerschnitt
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		// Returns the map held by this object. Changes made by the caller go into the next record
		// that is written.
		return m_parameterProAnzeigeQuerschnitt;
	}

	/**
	 * @param parameterProAnzeigeQuerschnitt the m_parameterProAnzeigeQuerschnitt to set
	 */
	public void setParameterProAnzeigeQuerschnitt(HashMap<SystemObject, RegelnProAnzeigeTyp> parameterProAnzeigeQuerschnitt) {
		m_parameterProAnzeigeQuerschnitt = parameterProAnzeigeQuerschnitt;
	}

	/**
	 * @return the m_parameterProAnzeige
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		// Returns the map held by this object. Changes made by the caller go into the next record
		// that is written.
		return m_parameterProAnzeige;
	}

	/**
	 * @param parameterProAnzeige the m_parameterProAnzeige to set
	 */
	public void setParameterProAnzeige(HashMap<SystemObject, RegelnProAnzeigeTyp> parameterProAnzeige) {
		m_parameterProAnzeige = parameterProAnzeige;
	}
	
	/**
	 * Setzt die Regeln des Parameters für die Anlage, den Anzeigequerschnitt oder
	 * die Anzeige mit der übergebenen PID.
	 * 
	 * @param pid
	 * @param regeln
	 */
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln){
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The SBA PID is matched without a connection. Any other PID needs a connection. An
		// unknown object, or one of another type, changes nothing, but listeners are still
		// notified.
		if(pid.equals(_pidSBA)){
			m_parameterAnlage = regeln;
		}else if(connection != null){
			SystemObject so = connection.getDataModel().getObject(pid);
			if(so != null){
				if(so.getType().getPid().equals("typ.anzeigeQuerschnitt")){
					m_parameterProAnzeigeQuerschnitt.put(so, regeln);
				}
				if(so.getType().getPid().equals("typ.anzeige")){
					m_parameterProAnzeige.put(so, regeln);
				}				
			}
		}
		
		benachrichtigeListener();
	}
	
	/**
	 * Liefert ein neues Datensatzobjekt, um die Attributgruppe damit zu aktualisieren.
	 * @return der Datensatz oder null, falls keine Verbindung besteht
	 */
	public Data getData(){
		// Same result as erzeugeAttributgruppe, including the cleaning of empty entries. Returns
		// null without a connection.
		return erzeugeAttributgruppe();
	}
	
	/**
	 * Erzeugt ein neues Datensatzobjekt, um die Attributgruppe damit zu aktualisieren.
	 * 
	 * 
	 * @return der Datensatz oder null, falls keine Verbindung besteht
	 */
	public Data erzeugeAttributgruppe(){
		
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		if(connection == null){
			return null;
		}
		
		// Bereinige die zu speichernde Parameterdatenstruktur (entferne leere Einträge)
		bereinigeParameter();				
		
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);				
		Data data = connection.createData(atg);
		
		// Standardschaltgrund setzen
		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());
				
		// Parameter der Anlage
		Data.Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);
		
		// Parameter pro Anzeigequerschnitt
		Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);
		
		// Parameter pro Anzeige
		Data.Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);
		
		return data;
	}
	
	/**
	 * Bereinigt die Parameterdatenstruktur, d.h. leere Einträge in den Baum werden 
	 * entfernt.
	 */
	private void bereinigeParameter(){
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}
	
	/**
	 * Bereinigt die Regel pro Anzeigetyp (bzw. für alle Anzeigen, falls der 
	 * Baum dafür genutzt wird).
	 * 
	 * @param regelnProAnzeigeTyp
	 */
	private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp){
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			regeln.bereinigeParameter();
			// Keys are collected first and removed after the loop, because removing from the map
			// while iterating would throw ConcurrentModificationException.
			if(regeln.getParameter().size() == 0){
				zuLoeschen.add(anzeigeQuerschnitt);
			}
		}
		// Lösche die leeren Einträge
		for(SystemObject so : zuLoeschen){
			regelnProAnzeigeTyp.remove(so);
		}
	}
	
	/**
	 * Erzeugt die Regeln für die gesamte Anlage
	 * @param array
	 */
	private void erzeugeAnlageRegeln(Data.Array array){
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}
	
	/**
	 * Erzeugt die Regeln pro Anzeigequerschnitt
	 * @param array
	 */
	private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array){
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// Array positions follow the map's iteration order, so the order of entries in the written
		// record is not fixed.
		array.setLength(anzahlAQ);
		int i=0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();			
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}
	
	/**
	 * Erzeugt die Regeln pro Anzeige
	 * @param array
	 */
	private void erzeugeAnzeigeRegeln(Data.Array array){
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
		int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);
		int i=0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();			
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}
	
	/**
	 * Schreibt die Regeln in das übergebene Array.
	 * @param array
	 * @param rpat
	 */
	private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat){
		HashMap<SystemObject, ListeMitRegeln> paramProAnzeigeTyp = rpat.getParameter();
		int anzahl = paramProAnzeigeTyp.size();
		array.setLength(anzahl);
		int i=0;
		Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = paramProAnzeigeTyp.entrySet().iterator();
		while(it.hasNext()){
			Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
			SystemObject anzeigeTyp = entry.getKey();
			ListeMitRegeln regeln = entry.getValue();
			Data aktuell = array.getItem(i++);
			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);
			Data.Array regelArray = aktuell.getArray("Regeln");
			Vector<RegelAllgemeineVerriegelungsMatrix> parameter = regeln.getParameter();
			// Each nested array is sized before its items are fetched, because getItem only
			// reaches indices below the set length.
			regelArray.setLength(parameter.size());
			for(int j=0; j<parameter.size(); ++j){
				Data regelData = regelArray.getItem(j);
				RegelAllgemeineVerriegelungsMatrix regel = parameter.get(j);				
				regelData.getReferenceValue("SchaltgrundRegel").setSystemObject(regel.getSchaltgrundRegel());
				// The direction is written as its coding value, not as an object reference.
				regelData.getUnscaledValue("Vorg\u00e4ngerNachfolger").set(regel.getRichtung().getKodierung());
				
				Vector<WVZInhalt> inhalte = regel.getZuPruefendeZeichenFolge();
				Data.Array zeichenArray = regelData.getArray("Zeichenfolge");
				zeichenArray.setLength(inhalte.size());
				for(int k=0; k<inhalte.size(); ++k){
					WVZInhalt x = inhalte.get(k);
					x.erzeugeAttributgruppe(zeichenArray.getItem(k));
				}
			}			
		}
	}
	
	/**
	 * Gibt die Regeln, die der Anlage, dem Querschnitt oder der Anzeige entsprechen können,
	 * falls das entsprechende Objekt existiert. Ansonsten eine leere Regelstruktur. 
	 * 
	 * @param pid
	 * @return die gefundenen Regeln oder eine leere Regelstruktur
	 */
	public RegelnProAnzeigeTyp getParameter(String pid){
		if(pid.equals(_pidSBA)){
			return getParameterAnlage();
		}else{
			// The search is linear over the keys. Cross-sections are searched before displays, so
			// a PID found in both maps returns the cross-section rules.
			for(Iterator iteratorQuerschnitt=m_parameterProAnzeigeQuerschnitt.keySet().iterator(); iteratorQuerschnitt.hasNext();){
				SystemObject anzeigeQuerschnitt = (SystemObject)iteratorQuerschnitt.next();
				if(pid.equals(anzeigeQuerschnitt.getPid())){
					return m_parameterProAnzeigeQuerschnitt.get(anzeigeQuerschnitt);
				}
			}
			for(Iterator iteratorAnzeige=m_parameterProAnzeige.keySet().iterator(); iteratorAnzeige.hasNext();){
				SystemObject anzeige = (SystemObject)iteratorAnzeige.next();
				if(pid.equals(anzeige.getPid())){
					return m_parameterProAnzeige.get(anzeige);
				}
			}
			// The empty structure returned here is not stored. Changes to it are only kept if it
			// is passed to setParameter afterwards.
			return new RegelnProAnzeigeTyp();
		}		
	}
}
