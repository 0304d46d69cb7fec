/*
 * Keeps one shared instance holding the parameter groups of attribute group
 * atg.sswSbaZuErmittelndeAnzeigen, each ParaAnzeigen pairing instance names with two lists of
 * system objects. Received data enters through auswerteAttributgruppe, which rebuilds the whole
 * list and then notifies listeners. setParameter and remove regroup instance names, and
 * erzeugeAttributgruppe turns the list back into a Data object for publishing. The list _parameter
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
 * Verwaltung der Attributgruppe <code>sswSbaZuErmittelndeAnzeigen</code>
 *
 */
public class VerwaltungParaAnzeigen {
	
	/** Instanz-Variable */
	private static VerwaltungParaAnzeigen _instance = null;
	
	/** Attributgruppe */
	private String _pidAtg = "atg.sswSbaZuErmittelndeAnzeigen";
	
	/** Liste der Parameter */
	private List<ParaAnzeigen> _parameter = new ArrayList<ParaAnzeigen>();
	
	private final PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	
	/** PID der SBA-Instanz */
	private String _pidSBA = Konfig.getInstance().getPidSBA();
	
	
	/**
	 * Konstruktor
	 * (privat, damit nur eine Instanz per <code>getInstance()</code> angelegt werden kann)
	 */
	private VerwaltungParaAnzeigen() {
		//Auf PropertyChanged warten um die Attributgruppen auswerten zu können.
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// Field initializers run before this body, so _pidSBA is already set when the group is
		// registered under asp.parameterSoll in the receiver role.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// kom fires events for other attribute groups too; only events named after this
				// group's PID cause a re-read, and a missing current result is ignored.
				if (evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData!=null){
						auswerteAttributgruppe(resultData);
					}
				}					
			}						
		});
		
		// Evaluates data kom already holds at construction time, so the list is filled even if no
		// later change event arrives.
		ResultData resultData = kom.getData(_pidAtg);
		if(resultData!=null){
			auswerteAttributgruppe(resultData);
		}
	}

	
	/**
	 * Liefert die Instanz der Verwaltung
	 * @return Instanz der Verwaltung
	 */
	public static VerwaltungParaAnzeigen getInstance(){
		// The outer check skips the lock once the instance exists; the inner one, under the lock,
		// stops two threads that both saw null from each building one.
		if (_instance == null) {
			synchronized (VerwaltungParaAnzeigen.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaAnzeigen();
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
		// PropertyChangeSupport does not suppress an event whose old and new values are both null,
		// so every call reaches all listeners.
		m_pcs.firePropertyChange("Aktualisierung", null, null);
    }

	
	/**
	 * Liefert die Parameter für eine Instanz
	 * @param instanz Instanz
	 * @return Parameter für die Instanz
	 */
	public ParaAnzeigen getParameter(String instanz){
		// Returns the first group listing instanz; otherwise a new ParaAnzeigen for that name
		// alone, which is not added to _parameter.
		synchronized (_parameter) {
			for(ParaAnzeigen para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					return para;
				}
			}
			return new ParaAnzeigen(instanz, null, null);
		}		
	}

	
	
	/**
	 * Setzt die Parameter für eine Instanz
	 * @param instanz Instanz
	 * @param paraAnzeigen Parameter für eine Instanz
	 */
	public void setParameter(String instanz, ParaAnzeigen paraAnzeigen){
		// Example: instanz A is in group G1 whose values differ from paraAnzeigen, and G2 has
		// matching values; G1 loses A, G2 gains A, neuAnlegen becomes false, and G1 is dropped
		// below if A was its last name. With no matching group, a new group holding only A is
		// created.
		boolean neuAnlegen = true; 
		synchronized (_parameter) {
			for(ParaAnzeigen para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					if(para.isWerteIdentisch(paraAnzeigen)){
						neuAnlegen = false;	
					}else {
						para.getInstanzen().remove(instanz);
					}					
				}
				// Checked for every group, so instanz joins each group with matching values, but
				// never twice the same one.
				if(para.isWerteIdentisch(paraAnzeigen)){
					if(!para.getInstanzen().contains(instanz)){
						para.getInstanzen().add(instanz);
					}
					neuAnlegen = false;
				}
			}
			
			if(neuAnlegen){
				_parameter.add(new ParaAnzeigen(instanz, paraAnzeigen.getErmittelndUndVersenden(), paraAnzeigen.getNurErmitteln()));
			}
			
			// Empty groups are collected first and removed afterwards, because removing from
			// _parameter inside its for-each loop would throw ConcurrentModificationException.
			List<ParaAnzeigen> leer = new ArrayList<ParaAnzeigen>();
			for(ParaAnzeigen para:_parameter){
				if(para.getInstanzen().size()==0){
					leer.add(para);
				}
			}
			for(ParaAnzeigen para:leer){
				_parameter.remove(para);
			}
		}
	}
	
	
	/**
	 * Wertet die übergebenen Daten aus
	 * @param results Ergebnisdaten
	 */
	public void auswerteAttributgruppen(ResultData[] results){
		// Each matching result replaces the whole list, so when several match, only the last one's
		// content remains.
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
			// Clearing first means a result without data, or with an empty Zuordnungen array,
			// leaves no groups at all.
			_parameter.clear();
			if(data.hasData()){
				Data.Array zuordnungen = data.getData().getArray("Zuordnungen");
				if(zuordnungen!=null && zuordnungen.getLength() > 0){
					for(int j = 0; j < zuordnungen.getLength(); j++){
						Data zuordnung = zuordnungen.getItem(j);
						Vector<String> instanzen = new Vector<String>();
						Vector<SystemObject> v1 = new Vector<SystemObject>();
						Vector<SystemObject> v2 = new Vector<SystemObject>();
						Data.Array funktionen = zuordnung.getArray("Funktionen");
						for(int x = 0; x < funktionen.getLength(); x++){
							instanzen.add(funktionen.getItem(x).asTextValue().getText());
						}
						// Null references are skipped; duplicates are kept here, whereas
						// NurErmitteln below adds an object only if v2 does not hold it yet.
						Data.ReferenceArray ermittelUndVersenden = zuordnung.getReferenceArray("ErmittelnUndVersenden");			
						if(ermittelUndVersenden != null && ermittelUndVersenden.getLength() > 0){
							for(int i = 0; i < ermittelUndVersenden.getLength(); i++){
								Data.ReferenceValue rv = ermittelUndVersenden.getReferenceValue(i);
								if(rv != null){
									v1.add(rv.getSystemObject());
								}
							}						
						}	
						Data.ReferenceArray nurErmitteln = zuordnung.getReferenceArray("NurErmitteln");
						if(nurErmitteln != null && nurErmitteln.getLength() > 0){
							for(int i = 0; i < nurErmitteln.getLength(); i++){
								Data.ReferenceValue rv = nurErmitteln.getReferenceValue(i);
								if(rv == null){
									continue;
								}
								if(!v2.contains(rv.getSystemObject())){
									v2.add(rv.getSystemObject());
								}						
							}						
						}
						_parameter.add(new ParaAnzeigen(instanzen, v1, v2));
					}
				}
			}
		}
		// Runs outside the lock and also after the list was merely emptied.
		benachrichtigeListener();
	}
	
	
	/**
	 * Liefert alle Instanzen, die konfiguriert wurden
	 * @return Liste aller Instanzen, die konfiguriert wurden
	 */
	public List<String> getInstanzen(){
		// Instance names across all groups, without duplicates, in order of first appearance;
		// groups [A,B] and [B,C] give [A,B,C].
		List<String> l = new ArrayList<String>();
		synchronized (_parameter) {
			for(ParaAnzeigen para:_parameter){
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
		if(connection == null) return null;
		
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel()
				.getAttributeGroup(pidAtg);
		
		Data data = connection.createData(atg);
		Data.Array a = data.getArray("Zuordnungen");
		// Lengths are set before filling; entry i of Zuordnungen mirrors entry i of _parameter,
		// and each inner array mirrors its list in order.
		a.setLength(_parameter.size());
		for(int i = 0; i < _parameter.size(); i++){
			Data d = a.getItem(i);
			ParaAnzeigen p = _parameter.get(i);
			Data.Array f = d.getArray("Funktionen");
			f.setLength(p.getInstanzen().size());
			
			for(int j = 0; j < p.getInstanzen().size(); j++){
				f.getTextValue(j).setText(p.getInstanzen().get(j));
			}
			
			Data.ReferenceArray ermittelnUndVersenden = d.getReferenceArray("ErmittelnUndVersenden");
			ermittelnUndVersenden.setLength(p.getErmittelndUndVersenden().size());
			
			for(int x = 0; x < p.getErmittelndUndVersenden().size(); x++){
				ermittelnUndVersenden.getReferenceValue(x).setSystemObject(p.getErmittelndUndVersenden().get(x));
			}

			Data.ReferenceArray nurErmitteln = d.getReferenceArray("NurErmitteln");
			nurErmitteln.setLength(p.getNurErmitteln().size());
			
			for(int x = 0; x < p.getNurErmitteln().size(); x++){
				nurErmitteln.getReferenceValue(x).setSystemObject(p.getNurErmitteln().get(x));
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
		// Removes instanz from every group holding it, then drops groups left without names using
		// the same two-step removal as setParameter.
		synchronized (_parameter) {
			for(ParaAnzeigen para:_parameter){
				if(para.getInstanzen().contains(instanz)){
					para.getInstanzen().remove(instanz);
				}
			}		
			
			List<ParaAnzeigen> leer = new ArrayList<ParaAnzeigen>();
			for(ParaAnzeigen para:_parameter){
				if(para.getInstanzen().size()==0){
					leer.add(para);
				}
			}
			for(ParaAnzeigen para:leer){
				_parameter.remove(para);
			}
		}
	}
	
	
}
