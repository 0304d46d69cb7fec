/*
 * Keeps priority rules: a default priority, the m_parameterAnlage rule set, and one rule set per
 * display cross-section and per display, keyed by system object. The singleton subscribes to
 * atg.sswSbaPriorisierung with aspect asp.parameterSoll as receiver. It parses each received
 * result into these fields and tells its own listeners through an "Aktualisierung" event.
 * erzeugeAttributgruppe walks the same fields to build a new Data object, leaving out keys whose
 * pid the data model cannot resolve. setParameter and the addRegel methods change the fields
 * directly between parses.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Map;

public class VerwaltungParaPriorisierung {

	/**
	 * Created on the first getInstance call, so the subscription is made only once.
	 */
	private static VerwaltungParaPriorisierung _instance;
	/**
	 * Set to 0 when a result carries no data; written back unscaled into "Defaultpriorität".
	 */
	private int m_defaultPrioritaet = 0;
	/**
	 * Rule set that getParameter returns for the pid held in _pidSBA; setParameter replaces the
	 * whole object for that pid.
	 */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
	
	/**
	 * Rebuilt from scratch on each parse; setParameter and addRegelAnzeige add entries between
	 * parses.
	 */
	private HashMap<SystemObject,RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject,RegelnProAnzeigeTyp>();
	private HashMap<SystemObject,RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject,RegelnProAnzeigeTyp>();
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	private String m_anlage;
	/**
	 * Lock for toString, auswerteAttributgruppe and addRegelAllgemein; the two map parsers also
	 * lock the map they rebuild.
	 */
	private Object m_mutex = new Object();
	
	/**
	 * Read from Konfig once in the constructor; getParameter and setParameter compare pids against
	 * it.
	 */
	private String _pidSBA;

	/**
	 * Serves as the subscription key, the key for kom.getData, and the property name that the
	 * listener filters on.
	 */
	private String _pidAtg = "atg.sswSbaPriorisierung";
	/**
	 * Erzeugt eine Instanz der Klasse und meldet diese sich auf die Attributgruppe
	 * 	sswSbaPriorisierung
	 * an
	 */
	private VerwaltungParaPriorisierung(){
		
		// Subscribe, register the listener, then read: data already present is parsed by the read
		// below, and later updates go through the listener.
		_pidSBA = Konfig.getInstance().getPidSBA();
		
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		// This path re-reads the latest data from the connection and then notifies this class's
		// own listeners.
		kom.addPropertyChangeListener(new PropertyChangeListener() {	
			public void propertyChange(PropertyChangeEvent evt) {
				// The communication object is shared, so events for other attribute groups are
				// ignored here.
				if (evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null){
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});
		
		// The initial parse fires no event, because no listener can be registered while the
		// constructor runs.
		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null){
			auswerteAttributgruppe(resultData);
		}
	}
	
	/**
	 * The lock is taken only while the instance is still null, so a second thread waiting on it
	 * finds the instance built and does not construct another.
	 */
	public static VerwaltungParaPriorisierung getInstance(){
		if (_instance == null){
			synchronized (VerwaltungParaPriorisierung.class) {
				if (_instance == null){
					_instance = new VerwaltungParaPriorisierung();
				}
			}
		}
		return _instance;
	}

	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}
	
	private void benachrichtigeListener(){
		// PropertyChangeSupport suppresses an event only when old and new values are equal and
		// non-null, so with both null every call reaches the listeners.
		m_pcs.firePropertyChange("Aktualisierung", null,null);
	}
	
	public String toString(){
		String s = "";
		synchronized (m_mutex) {
			s += "Defaultpriorität: " + m_defaultPrioritaet + "\n";
			s += m_parameterAnlage.toString() + "\n";
			s += m_parameterProAnzeigeQuerschnitt.toString() + "\n";
			s += m_parameterProAnzeige.toString() + "\n";
		}
		return s;
	}
	
	/**
	 * Only results for atg.sswSbaPriorisierung are parsed, each followed by its own event. With
	 * two matching results, listeners hear twice and the second result's state remains.
	 */
	public void auswerteAttributgruppen(ResultData[] results){
		int anzahl = results.length;
		for (int i = 0; i < anzahl; i++){
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid().equals("atg.sswSbaPriorisierung")){
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}
	
	public void auswerteAttributgruppe(ResultData dat){
		synchronized (m_mutex) {
			// A result without data resets everything to an empty set of rules with default
			// priority 0.
			if (!dat.hasData()){
				m_defaultPrioritaet = 0;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			}
			else{
				Data data = dat.getData();
				// Read as a scaled value and truncated to int.
				m_defaultPrioritaet = data.getItem("Defaultpriorität").asScaledValue().intValue();
				Data.Array a = data.getArray("AnlageRegeln");
				// The installation rules are parsed in place into the existing object, while both
				// maps are replaced entry by entry below.
				auswerteAttributgruppeAnlage(a);
				a = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(a);
				a = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(a);
			}
		}
	}
	
	private void auswerteAttributgruppeAnlage(Data.Array array){
		m_parameterAnlage.auswerteAttributgruppe(array);
	}
	
	private void auswerteAttributgruppeQuerschnitt(Data.Array array){
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeigeQuerschnitt){
			// Clearing first drops objects that no longer appear in the data. If an object appears
			// twice in the array, the later entry overwrites the earlier one.
			m_parameterProAnzeigeQuerschnitt.clear();
			for (int x=0; x<anzahl; x++){
				// Pro Anzeigequerschnitt Parameter übernehmen
				Data d1 = array.getItem(x);
				SystemObject anzeigeQuerschnitt = d1.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				// Array mit den Parameter für diesen Anzeigequerschnitt
				Data.Array a = d1.getArray("Parameter");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a);
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
			
		}
	}
	
	private void auswerteAttributgruppeAnzeige(Data.Array array){
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige){
			// Same rebuild as for cross-sections: clear, then one new rule set per array item, and
			// the last entry wins for a repeated display.
			m_parameterProAnzeige.clear();
			for (int x=0; x<anzahl; x++){
				// Pro Anzeige Parameter übernehmen
				Data d1 = array.getItem(x);
				SystemObject anzeige = d1.getReferenceValue("Anzeige").getSystemObject();
				// Array mit den Parameter für diese Anzeige
				Data.Array a = d1.getArray("Parameter");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a);
				m_parameterProAnzeige.put(anzeige, regeln);
			}
			
		}
	}
	
	/**
	 * Adds a rule to the list that m_parameterAnlage returns for the given display type.
	 */
	public void addRegelAllgemein(SystemObject wvzTyp, WVZInhalt inhalt, int prio, Aspect schaltgrund){
		synchronized (m_mutex) {
			ListeMitRegeln parameter = m_parameterAnlage.getParameter(wvzTyp);
			parameter.addRegel(inhalt, prio, schaltgrund);
		}
	}

	public void addRegelAnzeige(SystemObject anzeige, WVZInhalt inhalt, int prio, Aspect schaltgrund){
		// The display type comes from Konfig via the display's pid, so each display's rules are
		// grouped under its type.
		SystemObject wvzTyp = Konfig.getInstance().getWzgTypVonAnzeige(anzeige.getPid());
		
		// Creates an empty rule set on the first rule for a display.
		if (!m_parameterProAnzeige.containsKey(anzeige)){
			RegelnProAnzeigeTyp rpat = new RegelnProAnzeigeTyp();
			m_parameterProAnzeige.put(anzeige, rpat);
		}
		
		RegelnProAnzeigeTyp rpat = m_parameterProAnzeige.get(anzeige);
		ListeMitRegeln parameter = rpat.getParameter(wvzTyp);
		parameter.addRegel(inhalt, prio, schaltgrund);
	}
	
	public String getAnlage() {
		return m_anlage;
	}

	public void setAnlage(String anlage) {
		m_anlage = anlage;
	}
	
	
//	########################################################################
//	Zum Senden der Daten
	
	/**
	 * Erzeugt zur Erstellung und zum Senden
	 * 	des Data-Objekts
	 * 	mit dem Parametern
	 */
	public Data erzeugeAttributgruppe(){
		// Without a connection nothing is built and null is returned, which getData passes on.
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null){
			return null;
		}
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(_pidAtg);
		Data data = connection.createData(atg);
		data.getUnscaledValue("Defaultpriorität").set(m_defaultPrioritaet);
		// Parameter für Anlagen
		Data.Array a1 = data.getArray("AnlageRegeln");
		speichereParaAnlage(connection,a1);
		// Parameter für Anzeigequerschnitte
		Data.Array a2 = data.getArray("AnzeigeQuerschnitt");
		speichereParaAnzeigeQuerschnitt(connection, a2);
		// Parameter für Anzeigen
		Data.Array a3 = data.getArray("Anzeige");
		speichereParaAnzeige(connection, a3);
		return data;
	}
	
	/**
	 * Speichert die Parameter für die Anlagen
	 * @param connection Verbindung zum Datenverteiler
	 * @param array Array zum speichern
	 */
	private void speichereParaAnlage(ClientDavInterface connection, Data.Array array) {
		speichereParaProAnzeigeTyp(connection, array, m_parameterAnlage);
	}
	
	private void speichereParaAnzeigeQuerschnitt(ClientDavInterface connection, Data.Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = m_parameterProAnzeigeQuerschnitt; 
		int anzahlAQ = paraAq.size();
		// The array length equals the map size, and items are filled in HashMap iteration order,
		// so item order is not fixed.
		array.setLength(anzahlAQ);
		int i=0;
		for(Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry : paraAq.entrySet()){
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			Data dataAQ = array.getItem(i++);
			// Each item gets its cross-section reference and then its nested rule array.
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
			Data.Array arrayRegeln = dataAQ.getArray("Parameter");
			speichereParaProAnzeigeTyp(connection, arrayRegeln,rpat);
		}
	}
	
	private void speichereParaAnzeige(ClientDavInterface connection, Data.Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = m_parameterProAnzeige;
		int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);
		int i=0;
		for(Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry : paraAnzeige.entrySet()){
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			// Filled the same way as the cross-section array, using the "Anzeige" reference.
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			Data.Array arrayRegeln = dataAQ.getArray("Parameter");
			speichereParaProAnzeigeTyp(connection, arrayRegeln,rpat);
		}
	}
	
	private void speichereParaProAnzeigeTyp(ClientDavInterface connection, Data.Array array, RegelnProAnzeigeTyp regelnProAnzeigeTyp) {
		HashMap<SystemObject,ListeMitRegeln> para = regelnProAnzeigeTyp.getParameter();
		// First pass counts the display types whose pid the data model resolves, so the array
		// length matches what the second pass writes. Example: three types with one unresolved
		// gives length 2, filled at indices 0 and 1.
		int anzahl = 0;
		for(Map.Entry<SystemObject, ListeMitRegeln> entry : para.entrySet()){
			SystemObject wzgTyp = entry.getKey();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(wzgTyp.getPid());
			if (co != null){
				anzahl++;
			}
		}
		array.setLength(anzahl);
		int index = 0;
		for(Map.Entry<SystemObject, ListeMitRegeln> entry : para.entrySet()){
			SystemObject wzgTyp = entry.getKey();
			ListeMitRegeln listeMitregeln = entry.getValue();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(wzgTyp.getPid());
			if (co == null){
				continue;
			}
			Data data = array.getItem(index++);
			// Prints the pid of each display type written to standard output.
			System.out.println("VerwaltungParaPriorisierung.speichereParaProAnzeigeTyp() " + co.getPid());
			data.getReferenceValue("AnzeigeTyp").setSystemObject(co);
			Data.Array prioritaeten = data.getArray("Prioritäten");
			speichereParaListeMitregeln(connection, listeMitregeln, prioritaeten);
		}
	}
	
	private void speichereParaListeMitregeln(ClientDavInterface connection, ListeMitRegeln listeMitregeln, Data.Array array) {
		HashMap<WVZInhalt,RegelPriorisierung> regeln = listeMitregeln.getRegeln();
		// Same two passes over the content keys: count the resolvable pids, size the array, then
		// fill only those.
		int anzahl = 0;
		for(Map.Entry<WVZInhalt, RegelPriorisierung> entry : regeln.entrySet()){
			WVZInhalt inhalt = entry.getKey();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(inhalt.getPid());
			if (co != null){
				anzahl++;
			}
		}
		array.setLength(anzahl);
		int index = 0;
		for(Map.Entry<WVZInhalt, RegelPriorisierung> entry : regeln.entrySet()){
			WVZInhalt inhalt = entry.getKey();
			RegelPriorisierung regelPriorisierung = entry.getValue();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(inhalt.getPid());
			if (co == null){
				continue;
			}
			Data data = array.getItem(index++);
			Data d1 = data.getItem("Zeichenfolge");
			// This cast throws ClassCastException unless the connection is a ClientDavConnection.
			inhalt.erzeugeAttributgruppe((ClientDavConnection)connection,d1);
			Data d2 = data.getItem("Prioritäten");
			speichereParaRegelPriorisierung(connection, regelPriorisierung,d2);
		}
	}
	
	private void speichereParaRegelPriorisierung(ClientDavInterface connection, RegelPriorisierung regelPriorisierung, Data data) {
		// Writes the rule's base priority, then one "Schaltgründe" item per aspect whose pid
		// resolves, holding that aspect's own priority.
		data.getUnscaledValue("Priorität").set(regelPriorisierung.getPrioritaet());
		HashMap<Aspect,Integer> prioritaeten = regelPriorisierung.getPrioritaetAspekte();
		int anzahl = 0;
		for(Map.Entry<Aspect, Integer> entry : prioritaeten.entrySet()){
			Aspect aspekt = entry.getKey();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(aspekt.getPid());
			if (co != null){
				anzahl++;
			}
		}
		// The array length comes from the count above, so items for unresolved aspects are never
		// left empty.
		Data.Array array = data.getArray("Schaltgründe");
		array.setLength(anzahl);
		int index = 0;
		for(Map.Entry<Aspect, Integer> entry : prioritaeten.entrySet()){
			Aspect aspekt = entry.getKey();
			Integer prio = entry.getValue();
			DataModel dataModel = connection.getDataModel();
			ConfigurationObject co = (ConfigurationObject) dataModel.getObject(aspekt.getPid());
			if (co == null){
				continue;
			}
			Data data1 = array.getItem(index++);
			data1.getReferenceValue("Schaltgrund").setSystemObject(co);
			data1.getUnscaledValue("Priorität").set(prio.intValue());
		}
	}

	public Data getData(){
		return erzeugeAttributgruppe();
	}
	
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	/**
	 * Lookup order is the pid in _pidSBA, then cross-sections, then displays, each matched by a
	 * linear scan on pid. An unknown pid gets a new empty set that is stored nowhere, so changes
	 * to it last only if it is passed to setParameter.
	 */
	public RegelnProAnzeigeTyp getParameter(String pid) {
		if (pid.equals(_pidSBA)){
			return getParameterAnlage();
		}
		for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()){
			if (pid.equals(so.getPid())){
				return m_parameterProAnzeigeQuerschnitt.get(so);
			}
		}
		for (SystemObject so : m_parameterProAnzeige.keySet()){
			if (pid.equals(so.getPid())){
				return m_parameterProAnzeige.get(so);
			}
		}
		return new RegelnProAnzeigeTyp();
	}

	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// For the pid in _pidSBA the object itself becomes the installation rules.
		if (pid.equals(_pidSBA)){
			m_parameterAnlage = regeln;
		}
		else{
			if (connection != null){
				// Any other pid is resolved through the data model and filed by its type pid. With
				// no connection, an unresolved pid, or any other type, nothing is stored, but
				// listeners are still notified.
				SystemObject so = connection.getDataModel().getObject(pid);
				if (so != null){
					if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")){
						m_parameterProAnzeigeQuerschnitt.put(so, regeln);
					}
					if (so.getType().getPid().equals("typ.anzeige")){
						m_parameterProAnzeige.put(so, regeln);
					}
				}
			}
		}
		benachrichtigeListener();
	}

	/**
	 * Returns the live map, the same object that the parsers clear and refill.
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		return m_parameterProAnzeigeQuerschnitt;
	}

	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}
	
	
}
