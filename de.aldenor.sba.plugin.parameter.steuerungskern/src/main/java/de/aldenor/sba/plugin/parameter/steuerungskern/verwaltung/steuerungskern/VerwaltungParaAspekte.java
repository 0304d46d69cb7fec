/*
 * Keeps one shared instance holding the parameter groups of attribute group
 * atg.sswSbaZuBearbeitendeAspekte, each ParaAspekte pairing instance names with aspects kept as
 * PID strings: an input list, one output aspect and an optional diagnosis aspect. Received data is
 * turned into these groups by auswerteAttributgruppe, which replaces the list and then notifies
 * listeners. setParameter and remove move instance names between groups, and erzeugeAttributgruppe
 * resolves the PIDs back to system objects to build a publishable Data object. The list _parameter
 * is the shared state, and the methods that read or change it lock on it.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * 
 * Verwaltung der Attributgruppe <code>sswSbaZuBearbeitendeAspekte</code>
 *
 */
public class VerwaltungParaAspekte {
	
	/** Instanz-Variable */
	private static VerwaltungParaAspekte _instance = null;
	
	/** Attributgruppe */
	private String _pidAtg = "atg.sswSbaZuBearbeitendeAspekte";
	
	/** Liste der Parameter */
	private List<ParaAspekte> _parameter = new ArrayList<ParaAspekte>();
	
	private final PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	
	/** PID der SBA-Instanz */
	private String _pidSBA = Konfig.getInstance().getPidSBA();
	
	
	/**
	 * Konstruktor
	 * (privat, damit nur eine Instanz per <code>getInstance()</code> angelegt werden kann)
	 */
	private VerwaltungParaAspekte() {
		//Auf PropertyChanged warten um die Attributgruppen auswerten zu können.
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// _pidSBA comes from a field initializer, which has run before this body; the group is
		// received under asp.parameterSoll.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Only change events named after this group's PID trigger a re-read; a null
				// current result leaves the list as it is.
				if (evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData!=null){
						auswerteAttributgruppe(resultData);
					}
				}					
			}						
		});
		
		// Picks up data kom already holds, so the list is filled before any later change event.
		ResultData resultData = kom.getData(_pidAtg);
		if(resultData!=null){
			auswerteAttributgruppe(resultData);
		}
	}

	
	/**
	 * Liefert die Instanz der Verwaltung
	 * @return Instanz der Verwaltung
	 */
	public static VerwaltungParaAspekte getInstance(){
		// Two checks around the lock: the outer avoids locking once built, the inner ensures only
		// one thread constructs the instance.
		if (_instance == null) {
			synchronized (VerwaltungParaAspekte.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaAspekte();
				}
			}
		}
		return _instance;
	}
	
	
	/**
	 * Registriert einen PropertyChangeListener am EventSupport
	 * @param pcl PropertyChangeListener
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
    	m_pcs.addPropertyChangeListener(pcl);
    }

	
	/**
	 * Deregistriert einen PropertyChangeListener vom EventSupport
	 * @param pcl PropertyChangeListener
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
    	m_pcs.removePropertyChangeListener(pcl);
    }
	
	/**
	 * PropertyChange benachrichtigen 
	 */
	private void benachrichtigeListener() {
		// Both values null are never treated as equal by PropertyChangeSupport, so each call
		// notifies every listener.
		m_pcs.firePropertyChange("Aktualisierung", null, null);
    }

	
	/**
	 * Liefert die Parameter für eine Instanz
	 * @param instanz Instanz
	 * @return Parameter für die Instanz
	 */
	public ParaAspekte getParameter(String instanz){
		synchronized (_parameter) {
			for(ParaAspekte para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					return para;
				}
			}
			// Fallback when no group lists instanz; the returned object is not stored in
			// _parameter.
			return new ParaAspekte(instanz, null, null, null);
		}		
	}
	/**
	 * Setzt die Parameter für eine Instanz
	 * @param instanz Instanz
	 * @param paraAspekte Parameter für eine Instanz
	 */
	public void setParameter(String instanz, ParaAspekte paraAspekte){
		// Example: B sits in G1, G2 matches paraAspekte; B leaves G1 and joins G2. If no group
		// matches, B is put into a new group built from the three aspect values of paraAspekte.
		boolean neuAnlegen = true; 
		synchronized (_parameter) {
			for(ParaAspekte para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					if(para.isWerteIdentisch(paraAspekte)){
						neuAnlegen = false;	
					}else {
						para.getInstanzen().remove(instanz);
					}					
				}
				// Evaluated for every group, so B ends up in each matching group, never twice in
				// one.
				if(para.isWerteIdentisch(paraAspekte)){
					if(!para.getInstanzen().contains(instanz)){
						para.getInstanzen().add(instanz);
					}
					neuAnlegen = false;
				}
			}
			
			if(neuAnlegen){
				_parameter.add(new ParaAspekte(instanz, paraAspekte.getAspekteEingang(), paraAspekte.getAspektAusgang(), paraAspekte.getAspektDiagnosedaten()));
			}
			
			// Removal happens after the loop, since changing _parameter during its for-each
			// iteration throws ConcurrentModificationException.
			List<ParaAspekte> leer = new ArrayList<ParaAspekte>();
			for(ParaAspekte para:_parameter){
				if(para.getInstanzen().size()==0){
					leer.add(para);
				}
			}
			for(ParaAspekte para:leer){
				_parameter.remove(para);
			}
		}
	}
	
	
	/**
	 * Wertet die übergebenen Daten aus
	 * @param results Ergebnisdaten
	 */
	public void auswerteAttributgruppen(ResultData[] results){
		// Every matching result rebuilds the full list, so with several matches the last one wins.
		int anzahl = results.length;
		for(int i = 0; i < anzahl; i++){
			ResultData dat = results[i];
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)){
				auswerteAttributgruppe(dat);
			}
		}
	}
	
	/**
	 * Wertet die übergebenen Daten aus
	 * @param data Nutzdaten
	 */
	public void auswerteAttributgruppe(ResultData data){
		
		synchronized (_parameter) {
			// The list is emptied first; without data or with no Zuordnungen the result is no
			// groups.
			_parameter.clear();
			if(data.hasData()){
				Data.Array zuordnungen = data.getData().getArray("Zuordnungen");
				if(zuordnungen!=null && zuordnungen.getLength() > 0){
					for(int j = 0; j < zuordnungen.getLength(); j++){
						Data zuordnung = zuordnungen.getItem(j);
						Vector<String> instanzen = new Vector<String>();
						Vector<String> eingang = new Vector<String>();
						Data.Array funktionen = zuordnung.getArray("Funktionen");
						for(int x = 0; x < funktionen.getLength(); x++){
							instanzen.add(funktionen.getItem(x).asTextValue().getText());
						}

						// Input aspects are stored by PID in received order, skipping null
						// references.
						Data.ReferenceArray aspekte = zuordnung.getReferenceArray("AspekteEingang");			
						if(aspekte!=null && aspekte.getLength() > 0){
							for(int i = 0; i < aspekte.getLength(); i++){
								Data.ReferenceValue rv = aspekte.getReferenceValue(i);
								if(rv == null){
									continue;
								}
								SystemObject aspekt = rv.getSystemObject();
								eingang.add(aspekt.getPid());						
							}
						}
						// The output aspect is taken as its PID; the diagnosis aspect may be unset
						// and is then stored as null.
						String ausgang = zuordnung.getReferenceValue("AspektAusgang").getSystemObject().getPid();
						SystemObject so = zuordnung.getReferenceValue("AspektDiagnosedaten").getSystemObject();
						String diagnose;
						if(so == null){
							diagnose = null;
						}else {
							diagnose = so.getPid();
						}					
						
						_parameter.add(new ParaAspekte(instanzen, eingang, ausgang, diagnose));
					}
				}
			}
		}
		// Listeners are told after the lock is released, including when the list was only cleared.
		benachrichtigeListener();
	}
	
	
	/**
	 * Liefert alle Instanzen, die konfiguriert wurden
	 * @return Liste aller Instanzen, die konfiguriert wurden
	 */
	public List<String> getInstanzen(){
		// Names from all groups, first appearance wins; [A,B] and [B,C] give [A,B,C].
		List<String> l = new ArrayList<String>();
		synchronized (_parameter) {
			for(ParaAspekte para:_parameter){
				for(String s:para.getInstanzen()){
					if(!l.contains(s)){
						l.add(s);
					}
				}
			}
			return l;
		}
	}
	
	
	/**
	 * Erzeugt die Attributgruppe aus der konfigurierten Parametern
	 * @return Nutzdatenobjekt zum Publizieren
	 */
	public Data erzeugeAttributgruppe(){
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// No connection means no data model to resolve PIDs or create Data, so null is returned.
		if(connection == null) return null;
		
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel()
				.getAttributeGroup(pidAtg);
		
		Data data = connection.createData(atg);
		Data.Array a = data.getArray("Zuordnungen");
		// Item i of Zuordnungen is filled from group i, each array sized before its items are set.
		a.setLength(_parameter.size());
		for(int i = 0; i < _parameter.size(); i++){
			Data d = a.getItem(i);
			ParaAspekte p = _parameter.get(i);
			Data.Array f = d.getArray("Funktionen");
			f.setLength(p.getInstanzen().size());
			
			for(int j = 0; j < p.getInstanzen().size(); j++){
				f.getTextValue(j).setText(p.getInstanzen().get(j));
			}
			
			Data.ReferenceArray eingang = d.getReferenceArray("AspekteEingang");
			eingang.setLength(p.getAspekteEingang().size());
			
			for(int x = 0; x < p.getAspekteEingang().size(); x++){
				// PIDs are turned back into system objects through the data model, reversing the
				// conversion done on reception.
				SystemObject so = connection.getDataModel().getObject(p.getAspekteEingang().get(x));
				eingang.getReferenceValue(x).setSystemObject(so);
			}
			SystemObject so;
			so = connection.getDataModel().getObject(p.getAspektAusgang());
			d.getReferenceValue("AspektAusgang").setSystemObject(so);
			// A null diagnosis PID becomes an empty reference rather than a lookup.
			if(p.getAspektDiagnosedaten()==null){
				d.getReferenceValue("AspektDiagnosedaten").setSystemObject(null);
			}else {
				so = connection.getDataModel().getObject(p.getAspektDiagnosedaten());
				d.getReferenceValue("AspektDiagnosedaten").setSystemObject(so);
			}

			
		}
		
		return data;
	}
	
	/**
	 * Liefert Nutzdatenobjekt zum Publizieren
	 * @return Nutzdatenobjekt zum Publizieren
	 */
	public Data getData(){
		return erzeugeAttributgruppe();
	}
	
	
	/**
	 * Entfernt die Konfiguration für eine Instanz
	 * @param instanz Instanz
	 */
	public void remove(String instanz){
		// Drops instanz from all groups, then removes groups left empty in a second pass.
		synchronized (_parameter) {
			for(ParaAspekte para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					para.getInstanzen().remove(instanz);
				}
			}		
			
			List<ParaAspekte> leer = new ArrayList<ParaAspekte>();
			for(ParaAspekte para:_parameter){
				if(para.getInstanzen().size()==0){
					leer.add(para);
				}
			}
			for(ParaAspekte para:leer){
				_parameter.remove(para);
			}
		}
	}
	
	
}
