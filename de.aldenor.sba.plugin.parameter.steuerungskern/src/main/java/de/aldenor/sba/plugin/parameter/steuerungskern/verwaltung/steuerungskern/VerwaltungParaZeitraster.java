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
 * Verwaltung der Parametrierungen für Zeitraster und Offset <br>
 *
 * Diese Klasse implementiert das Singleton-Pattern.
 *
 */
public class VerwaltungParaZeitraster {

	/**
	 * Statische Instanz dieser Klasse für das Singleton-Pattern
	 */
	private static VerwaltungParaZeitraster _instance = null;

	/**
	 * Pid der hier verwendeten Attributgruppe
	 */
	private String _pidAtg = "atg.sswSbaZeitRaster"; //$NON-NLS-1$

	/**
	 * Liste der asp Parameter für Zeitraster und Offset
	 */
	private List<ParaZeitraster> _parameter = new ArrayList<ParaZeitraster>();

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
	private VerwaltungParaZeitraster(){
		super();
		m_pcs = new PropertyChangeSupport(this);

		// Declared final so the anonymous listener can use it.
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only events named after this attribute group's pid trigger evaluation; other
				// groups share the same communication object.
				if(evt.getPropertyName().equals(_pidAtg)){
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData != null){
						auswerteAttributgruppe(resultData);
					}
				}
			}
		});

		// Picks up data received before the listener existed, otherwise parameters stay empty
		// until the next change.
		ResultData resultData =  kom.getData(_pidAtg);
		if(resultData != null){
			auswerteAttributgruppe(resultData);
		}

	}
	/**
	 * Diese Methode liefert die statische Instanz dieser Klasse,
	 * die im Singleton-Pattern verwendet wird.
	 *
	 * @return Statische <code>VerwaltungParaZeitraster</code>-Instanz
	 */
	public static VerwaltungParaZeitraster getInstance(){
		// Double-checked creation so that concurrent first calls construct only one instance.
		if (VerwaltungParaZeitraster._instance == null){
			synchronized (VerwaltungParaZeitraster.class) {
				if (VerwaltungParaZeitraster._instance == null){
					VerwaltungParaZeitraster._instance = new VerwaltungParaZeitraster();
				}					
			}
		}
		return VerwaltungParaZeitraster._instance;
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
	 * gibt den kompletten Parameter der Instanz zurück, sonst einen neuen mit Zeitraster und Offset 0
	 */
	public ParaZeitraster getParameter(String instanz){
		
		synchronized (_parameter) {
			for(ParaZeitraster para : _parameter){
				if(para.getInstanzen().contains(instanz)){
					return para;
				}
			}
		}
		// The fallback is not stored in the list, so changes to it have no effect until passed to
		// setZeitraster.
		return new ParaZeitraster(instanz, 0L, 0L);
	}

	/**
	 * Setzt Zeitraster und Offset für eine Instanz
	 */
	public void setZeitraster(String instanz, ParaZeitraster paraZeitraster) {

		// Stays true only if no entry with the same grid and offset exists.
		boolean neuAnlegen = true;
		synchronized (_parameter) {
			for(ParaZeitraster para : _parameter){
				if(para.getInstanzen().contains(instanz)){
					// An entry matches only when both grid and offset are equal; otherwise the
					// instance leaves it so it is held by at most one entry.
					if(para.getZeitraster() == paraZeitraster.getZeitraster() && para.getOffset() == paraZeitraster.getOffset()){
						neuAnlegen = false;
					}
					else{
						para.getInstanzen().remove(instanz);
					}
				}
				// Shares an existing entry with identical grid and offset, e.g. two instances with
				// 60 s and offset 5 end up in one entry.
				if(para.getZeitraster() == paraZeitraster.getZeitraster() && para.getOffset() == paraZeitraster.getOffset()){
					if(!para.getInstanzen().contains(instanz)){
						para.getInstanzen().add(instanz);
					}
					neuAnlegen = false;
				}
			}

			if(neuAnlegen){
				_parameter.add(new ParaZeitraster(instanz, paraZeitraster.getZeitraster(), paraZeitraster.getOffset()));
			}

			// Empty entries are collected first and removed afterwards to avoid modifying the list
			// during iteration.
			List<ParaZeitraster> leer = new ArrayList<ParaZeitraster>();
			for(ParaZeitraster para : _parameter){
				if(para.getInstanzen().size() == 0){
					leer.add(para);
				}
			}

			for(ParaZeitraster para : leer){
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

			// The list is rebuilt entirely from the received data; without data it stays empty.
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

						Data.TimeValue wert = zuordnung.getItem("ZeitRaster").asTimeValue(); //$NON-NLS-1$
						long zeitraster = wert.getMillis();
						// Stored in whole seconds; integer division drops the remainder, so 1500
						// ms becomes 1 s.
						zeitraster = zeitraster/1000;

						long offset = zuordnung.getItem("Offset").asUnscaledValue().longValue(); //$NON-NLS-1$
						// Negative offsets are stored as 0.
						if(offset<0){
							offset = 0;
						}
						_parameter.add(new ParaZeitraster(instanzen,zeitraster,offset));
					}
				}
			}
		}
		// Notification happens after the lock is released.
		this.benachrichtigeListener();
	}

	/**
	 * Liefert eine Liste der Instanzen, für die Zeitraster konfiguriert sind
	 */
	public List<String> getInstanzen(){
		List<String> l = new ArrayList<String>();
		synchronized (_parameter) {
			for(ParaZeitraster para : _parameter){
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
		synchronized (_parameter) {
		zuordnungen.setLength(_parameter.size());

		for(int i=0; i<_parameter.size(); i++) {
			Data zuordnung = zuordnungen.getItem(i);

			ParaZeitraster para = _parameter.get(i);

			Data.Array funktionen = zuordnung.getArray("Funktionen"); //$NON-NLS-1$
			funktionen.setLength(para.getInstanzen().size());

			for(int j=0; j<para.getInstanzen().size(); j++) {
				funktionen.getTextValue(j).setText(para.getInstanzen().get(j));
			}

			// Converts seconds back to milliseconds, e.g. 60 becomes 60000; sub-second parts
			// dropped on reading are not restored.
			zuordnung.getTimeValue("ZeitRaster").setMillis(para.getZeitraster()*1000L); //$NON-NLS-1$
			zuordnung.getUnscaledValue("Offset").set(para.getOffset()); //$NON-NLS-1$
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
			for(ParaZeitraster para : _parameter){
				if(para.getInstanzen().contains(instanz)){
				 para.getInstanzen().remove(instanz);
				}
			}

			List<ParaZeitraster> leer = new ArrayList<ParaZeitraster>();
			for(ParaZeitraster para : _parameter){
				if(para.getInstanzen().size() == 0){
					leer.add(para);
				}
			}

			for(ParaZeitraster para : leer){
				// Deletes entries left without instances after the removal above.
				_parameter.remove(para);
			}
		}
	}
}
