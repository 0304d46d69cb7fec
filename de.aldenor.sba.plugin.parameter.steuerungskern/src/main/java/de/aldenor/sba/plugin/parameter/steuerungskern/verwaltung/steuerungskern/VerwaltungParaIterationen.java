package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

/**
 * Verwaltungsklasse für
 * {@link ParaIterationen}
 *
 */
public class VerwaltungParaIterationen {

	/**
	 * Statische Instanz dieser Klasse für das Singleton-Pattern
	 */
	private static VerwaltungParaIterationen _instance = null;

	/**
	 * Pid der hier verwendeten Attributgruppe
	 */
	private String _pidAtg = "atg.sswSbaIterationen"; //$NON-NLS-1$

	/**
	 * Liste der asp Parameter für Iterationen
	 */
	private List<ParaIterationen> _parameter = new ArrayList<ParaIterationen>();

	/**
	 * Eine Hilfsklasse, die das Observer/Observable Pattern implementiert
	 */
	private PropertyChangeSupport m_pcs;

	/**
	 * SBA-Pid aus der Konfiguration
	 */
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * Standardkonstruktor
	 */
	private VerwaltungParaIterationen(){
		super();
		m_pcs = new PropertyChangeSupport(this);

		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// Subscribes to the parameter aspect as receiver so changes for this attribute group reach
		// the listener below.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// The communication object fires for every subscribed attribute group; only events
				// named after this group's pid are evaluated here.
				if(evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData != null){
						auswerteAttributgruppe(resultData);
					}
				}
			}
		});

		// Evaluates data already received before the listener was attached; without this the list
		// stays empty until the next change arrives.
		ResultData resultData =  kom.getData(_pidAtg);
		if(resultData != null){
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * Diese Methode liefert die statische Instanz dieser Klasse,
	 * die im Singleton-Pattern verwendet wird.
	 *
	 * @return Statische <code>VerwaltungParaIterationen</code>-Instanz
	 */
	public static VerwaltungParaIterationen getInstance(){
		// Double-checked creation: the unsynchronized check avoids locking once the instance
		// exists, the inner check prevents a second construction by a racing thread.
		if (VerwaltungParaIterationen._instance == null){
			synchronized (VerwaltungParaIterationen.class) {
				if (VerwaltungParaIterationen._instance == null){
					VerwaltungParaIterationen._instance = new VerwaltungParaIterationen();
				}					
			}
		}
		return VerwaltungParaIterationen._instance;
	}

	/**
	 * Meldet einen Listener an, der bei Aktualisierungen der Parameter
	 * informiert wird
	 *
	 * @param pcl PropertyChangeListener
	 */
	public void addPropertyChangeListener(final PropertyChangeListener pcl){
		this.m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Deregistriert einen zuvor registrierten Listener
	 *
	 * @param pcl PropertyChangeListener
	 */
	public void removePropertyChangeListener(final PropertyChangeListener pcl){
		this.m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Benachrichtigt alle Listener dieser Klasse
	 */
	private void benachrichtigeListener() {
		this.m_pcs.firePropertyChange("Aktualisierung", null, null); //$NON-NLS-1$
	}

	/**
	 * gibt die Anzahl der Iterationen für eine Instanz zurück, 0 wenn keine gesetzt ist
	 */
	public long getAnzahlIterationen(String instanz){
		synchronized (_parameter) {
			for(ParaIterationen para : _parameter){
				if(para.getInstanzen().contains(instanz)){
					return para.getAnzIterationen();
				}
			}
		}
		return 0L;
	}

	/**
	 * Setzt die Anzahl der Iterationen für eine Instanz
	 */
	public void setAnzIterationen(String instanz, long anzIterationen) {
		// Stays true only if no entry with the requested count exists; then a new entry is
		// created.
		boolean neuAnlegen = true;

		synchronized (_parameter) {
			for(ParaIterationen para : _parameter){
				// An instance belongs to at most one entry: it is removed from an entry with a
				// different count before being added to the one with the matching count.
				if(para.getInstanzen().contains(instanz)){
					if(para.getAnzIterationen() == anzIterationen){
						neuAnlegen = false;
					}
					else{
						para.getInstanzen().remove(instanz);
					}
				}
				// Reuses any entry with the same count, e.g. setting "A" to 3 when "B" already has
				// 3 yields one entry holding both.
				if(para.getAnzIterationen() == anzIterationen){
					if(!para.getInstanzen().contains(instanz)){
						para.getInstanzen().add(instanz);
					}
					neuAnlegen = false;
				}
			}

			if(neuAnlegen){
				_parameter.add(new ParaIterationen(instanz, anzIterationen));
			}


			// Entries emptied by moving their last instance are removed in a second pass, because
			// removing inside the for-each loop would throw a ConcurrentModificationException.
			List<ParaIterationen> leer = new ArrayList<ParaIterationen>();
			for(ParaIterationen para : _parameter){
				if(para.getInstanzen().size() == 0){
					leer.add(para);
				}
			}

			for(ParaIterationen para : leer){
				_parameter.remove(para);
			}
		}
	}

	/**
	 * Interpretiert die übergebenen Attributgruppen, wenn die enthaltenen Attributgruppe vom Typ _pidAtg ist
	 */
	public void auswerteAttributgruppen(ResultData[] results){
		int anzahl = results.length;
		for(int i = 0;i<anzahl;i++){
			ResultData dat = results[i];
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)){
				auswerteAttributgruppe(dat);
			}
		}
	}

	/**
	 * interpetiert die übergebene Attributgruppe
	 */
	public void auswerteAttributgruppe(ResultData data) {
		synchronized (_parameter) {

			// Replaces rather than merges: an empty or missing data set leaves no parameters at
			// all.
			_parameter.clear();
			if(data.hasData()){
				Data.Array zuordnungen = data.getData().getArray("Zuordnungen"); //$NON-NLS-1$
				if(zuordnungen != null && zuordnungen.getLength() > 0) {
					
					for(int j=0; j<zuordnungen.getLength(); j++) {
						Data zuordnung = zuordnungen.getItem(j);
						
						Vector<String> instanzen = new Vector<String>();
						Data.Array funktionen = zuordnung.getArray("Funktionen"); //$NON-NLS-1$
						for(int x=0; x<funktionen.getLength(); x++) {
							instanzen.add(funktionen.getItem(x).asTextValue().getText());
						}
						
						// Iterations are read unscaled, so the stored value is the raw integer of
						// the attribute.
						long anzIterationen = zuordnung.getUnscaledValue("Iterationen").longValue(); //$NON-NLS-1$
						
						_parameter.add(new ParaIterationen(instanzen,anzIterationen));
					}
				}
			}
		}
		// Listeners are notified outside the lock so their callbacks cannot block other threads
		// holding it.
		benachrichtigeListener();
	}

	/**
	 * Liefert eine Liste der Instanzen, für die Iterationen konfiguriert sind
	 */
	public List<String> getInstanzen(){
		List<String> l = new ArrayList<String>();
		synchronized (_parameter) {
			for(ParaIterationen para : _parameter){
				for(String s : para.getInstanzen()){
					if(!l.contains(s)){
						l.add(s);
					}
				}

			}
		}
		return l;
	}

	/**
	 * erzeugt ein Data Paket aus den Parametern
	 * 
	 * @return das Data Paket oder <code>null</code> ohne Datenverteilerverbindung
	 */
	public Data erzeugeAttributgruppe() {

		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if(connection == null){
			return null;
		}
		
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);
		
		Data.Array zuordnungen = data.getArray("Zuordnungen"); //$NON-NLS-1$
		// The array length equals the entry count; with no entries the attribute group contains an
		// empty assignment list.
		synchronized (_parameter) {
		zuordnungen.setLength(_parameter.size());
		
		for(int i=0; i<_parameter.size(); i++) {
			Data zuordnung = zuordnungen.getItem(i);
			
			ParaIterationen para = _parameter.get(i);
			
			Data.Array funktionen = zuordnung.getArray("Funktionen"); //$NON-NLS-1$
			funktionen.setLength(para.getInstanzen().size());
			
			for(int j=0; j<para.getInstanzen().size(); j++) {
				funktionen.getTextValue(j).setText(para.getInstanzen().get(j));
			}
			
			zuordnung.getUnscaledValue("Iterationen").set(para.getAnzIterationen()); //$NON-NLS-1$
		}
		}
		return data;
	}

	/**
	 * Inhalt der Attributgruppe</br>
	 * 
	 * delegiert an erzeugeAttributgruppe
	 */
	public Data getData() {
		return this.erzeugeAttributgruppe();
	}

	/**
	 * entfernt eine Instanz, löscht gegebenfalls auch das Parameterobjekt
	 */
	public void remove(String instanz) {
		synchronized (_parameter) {
			for(ParaIterationen para : _parameter){
				if(para.getInstanzen().contains(instanz)){
					para.getInstanzen().remove(instanz);
				}
			}		

			List<ParaIterationen> leer = new ArrayList<ParaIterationen>();
			for(ParaIterationen para : _parameter){
				if(para.getInstanzen().size() == 0){
					leer.add(para);
				}
			}

			for(ParaIterationen para : leer){
				// Removal happens after iteration for the same reason as in setAnzIterationen.
				_parameter.remove(para);
			}
		}
	}
}
