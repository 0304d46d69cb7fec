package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.entfernungsangaben;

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
import java.util.HashMap;
import java.util.Vector;

/**
 * 
 * Verwaltung für Entfernungsangaben (Singleton).
 * Meldet sich über {@link DaVKommunikationSBA} auf den DAV-Parameter
 * "Entfernungsangaben" an.
 */
public class VerwaltungParaEntfernungsAngaben {
	/**
	 * Created on the first getInstance call. The constructor registers the data identification and
	 * the listener with DaVKommunikationSBA.
	 */
	private static VerwaltungParaEntfernungsAngaben _instance;

	private String _pidAtg;

	private HashMap<String, TreppenFunktion> m_treppenFunktionen;

	private String _pidSBA;
	/**
	 * erstellt eine neuen Singelton Object
	 */
	private VerwaltungParaEntfernungsAngaben() {
		_pidAtg = "atg.sswSbaEntfernungsAngaben";

		m_treppenFunktionen = new HashMap<String, TreppenFunktion>();

		_pidSBA = Konfig.getInstance().getPidSBA();
		/*
		 * Datenidentifikation bei DaV anmelden
		 */

		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();

		// Registers as receiver for the desired value of the parameter attribute group on the SBA
		// object.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());

		/*
		 * PropertyChange bei DaV anmelden
		 * 
		 * Sobald neue Daten zur Attributgruppe vorliegen, werden sie ausgewertet.
		 */
		kom.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// The listener receives every property change of the communication object. Only
				// changes named after this attribute group trigger an evaluation.
				if(evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if(resultData != null) {
						auswerteAttributgruppe(resultData);
					}
				}
			}

		});

		// Data that was already present when the listener was added is evaluated here, because the
		// listener only reports later changes.
		ResultData resultData = kom.getData(_pidAtg);
		if(resultData != null) {
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * Singleton: die gewünschte Instanz wird zurückgegeben
	 * 
	 * @return gewünschte Instanz
	 */
	public static VerwaltungParaEntfernungsAngaben getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaEntfernungsAngaben.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaEntfernungsAngaben();
				}
			}
		}

		return _instance;
	}

	public void auswerteAttributgruppen(ResultData[] results) {
		int anzahl = results.length;
		for(int i=0; i<anzahl; i++) {
			ResultData dat = results[i];
			// Results for other attribute groups are skipped.
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
			}
		}
	}

	private void auswerteAttributgruppe(ResultData dat) {
		synchronized (m_treppenFunktionen) {
			// The table is cleared even if the record has no data, so a record without data
			// removes all functions.
			m_treppenFunktionen.clear();
			if (dat.hasData()) {
				Data data = dat.getData();
				Data.Array treppenArray = data.getArray("Treppenfunktionen");
				int anzahl = treppenArray.getLength();
				for(int x=0; x<anzahl; x++) {
					TreppenFunktion tf = new TreppenFunktion();
					tf.auswerteAttributgruppe(treppenArray.getItem(x));
					// Functions are keyed by Bezeichnung. With duplicate names, the later function
					// replaces the earlier one.
					m_treppenFunktionen.put(tf.getBezeichnung(), tf);
				}
			}
		}
	}

	@Override
	public String toString() {
		String s = "";
		s += "Treppenfunktionen:\n";
		for(TreppenFunktion tf : getTreppenFunktionen()) {
			s += tf.toString();
		}
		return s;
	}

	/**
	 * Gibt die Treppenfunktion unter der angegebenen Bezeichnung zurück.<br>
	 * Ist keine Treppenfunktion mit der angegebenen Bezeichnung vorhanden, wird <code>null</code> zurückgegeben.
	 * @param bezeichnung Bezeichnung der gesuchten Treppenfunktion.
	 * @return gesuchte Treppenfunktion oder <code>null</code>, wenn keine Treppenfunktion zur Bezeichnung gefunden wurde.
	 */
	public TreppenFunktion getTreppenFunktion(String bezeichnung) {
		synchronized (m_treppenFunktionen) {
			if(m_treppenFunktionen.containsKey(bezeichnung)) {
				return m_treppenFunktionen.get(bezeichnung);
			}
		}
		return null;
	}

   /** Diese Methode gibt einen Vector mit allen verfügbaren Treppenfunktionen zurück.
    * 
    * @return Vector mit allen verfügbaren Treppenfunktionen
    */
    public Vector<TreppenFunktion> getTreppenFunktionen() {
		// The returned vector is a new list in HashMap order, which is unspecified. The
		// TreppenFunktion objects in it are the same ones held in the map.
		Vector<TreppenFunktion> v = new Vector<TreppenFunktion>();
		synchronized (m_treppenFunktionen) {
			for(TreppenFunktion tf : m_treppenFunktionen.values()) {
				v.add(tf);
			}
			return v;
		}
	}

	/**
	 * Replaces the whole table. As when reading, a later duplicate Bezeichnung overwrites an
	 * earlier one.
	 */
	public void setTreppenFunktionen( Vector<TreppenFunktion> treppenFunktionen ) {
		synchronized (m_treppenFunktionen) {
			m_treppenFunktionen.clear();
			for(TreppenFunktion tf : treppenFunktionen) {
				m_treppenFunktionen.put(tf.getBezeichnung(), tf);
			}
		}
	}

	public void addTreppenFunktion(TreppenFunktion treppenFunktion) {
		synchronized (m_treppenFunktionen) {
			// An existing function with the same Bezeichnung is replaced.
			m_treppenFunktionen.put(treppenFunktion.getBezeichnung(), treppenFunktion);
		}
	}

	/**
	 * Entfernt die Treppenfunktion mit der angegebenen Bezeichnung.
	 * Falls keine Treppenfunktion mit der angegebenen Bezeichnung vorhanden ist, bleibt die Tabelle unverändert.
	 * @param bezeichnung Bezeichnung der zu entfernenden Treppenfunktion.
	 */
	public void removeTreppenFunktion(String bezeichnung) {
		synchronized (m_treppenFunktionen) {
			if(m_treppenFunktionen.containsKey(bezeichnung)) {
				m_treppenFunktionen.remove(bezeichnung);
			}
		}
	}
	
    /**
    * Diese Methode liefert ein Data-Objekt mit allen Treppenfunktionen zurück.
    * 
    * @return Data-Objekt mit allen Treppenfunktionen
    */
    public Data getData() {
		return erzeugeAttributgruppe();
	}


    public Data erzeugeAttributgruppe() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Without a connection to the data distributor no record can be built, so null is
		// returned.
		if(connection == null) return null;
		
		String pidAtg = _pidAtg;
		
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);
		
		synchronized (m_treppenFunktionen) {
			Data.Array treppenArray = data.getArray("Treppenfunktionen");
			// getTreppenFunktionen locks the same map again. This works because Java monitors are
			// reentrant for the same thread.
			Vector<TreppenFunktion> treppenFunktionen = getTreppenFunktionen();
			int anzahl = treppenFunktionen.size();
			treppenArray.setLength(anzahl);
			for(int i=0; i<anzahl; i++) {
				Data tfData = treppenArray.getItem(i);
				TreppenFunktion tf = treppenFunktionen.get(i);
				
				tfData.getTextValue("Bezeichnung").setText(tf.getBezeichnung());
				Data.Array stufenArray = tfData.getArray("Stufen");
				int anzahlStufen = tf.getStufen().size();
				stufenArray.setLength(anzahlStufen);
				for(int j=0; j< anzahlStufen; j++) {
					Data stufeData = stufenArray.getItem(j);
					Stufe stufe = tf.getStufen().get(j);
					stufeData.getUnscaledValue("UntereEntfernung").set(stufe.getVon());
					stufeData.getUnscaledValue("ObereEntfernung").set(stufe.getBis());
					// Every step must have a WVZInhalt here, otherwise getAnzeigenInhalt is called
					// on null.
					stufeData.getReferenceValue("AnzeigeInhalt").setSystemObject(stufe.getWvzInhalt().getAnzeigenInhalt());
				}
			}
			return data;
		}
    }
    
}
