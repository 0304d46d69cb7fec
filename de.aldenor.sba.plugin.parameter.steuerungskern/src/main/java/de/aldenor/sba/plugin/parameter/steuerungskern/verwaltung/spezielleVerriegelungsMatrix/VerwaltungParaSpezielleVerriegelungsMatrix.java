package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class VerwaltungParaSpezielleVerriegelungsMatrix {

	/**
	 * einziges Exemplar dieser Klasse.
	 */
	private static volatile VerwaltungParaSpezielleVerriegelungsMatrix _instance = null;

    /**
     * Should be used for debugging
     */
    private boolean _debug = false;
	
	/**
	 * Parameter-Attributgruppe.
	 */
	private String _pidAtg = "atg.sswSbaSpezielleVerriegelungsMatrix";
	
	/**
	 * Schaltgrund der allgemeinen Anlage-Schaltung.
	 */
	private Aspect m_schaltgrundAllgemein;

	/**
	 * Parameter für jeden Anzeigequerschnitt.
	 */
	private HashMap<SystemObject, ListeMitRegeln> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, ListeMitRegeln>();

	/**
	 * PropertyChange Support für die Benachrichtigung von Listenern das sich Parameterwerte geändert haben.
	 */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	
	/**
	 * Mutex für die Auswertung der Parameter.
	 */
	private Object m_mutex = new Object();
	
	/**
	 * SBA Spezifisches Steuerungsobjekt.
	 */
	private String _pidSBA;
	
	/***
	 * Default-Wert für den Schaltgrund.
	 */
	private String _pidDefaultAspekt = "asp.sswSbaVerriegelung";
	
	/**
	 * Singleton. Lädt die Parameter und registriert die Attributsgruppe auf Updates. 
	 */
	private VerwaltungParaSpezielleVerriegelungsMatrix() {
		_pidSBA = Konfig.getInstance().getPidSBA();
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		
		// Registered before the initial read below, so an update arriving in between is still
		// evaluated.
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			@SuppressWarnings("synthetic-access")
			public void propertyChange(PropertyChangeEvent evt) {
				if(evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
		  			if(resultData != null){
		  				auswerteAttributgruppe(resultData);
		  				benachrichtigeListener();
		  			}
				}
			}
		});
			
			// Evaluates data already available at construction. Unlike the listener above, this
			// path does not notify this class's listeners.
			ResultData resultData = kom.getData(_pidAtg);
  			if(resultData != null){
  				auswerteAttributgruppe(resultData);
  			}
	}


    /**
	 * Singleton Zugriff.
	 * 
	 * @return einziges Exemplar dieser Klasse
	 */
	public static VerwaltungParaSpezielleVerriegelungsMatrix getInstance() {
		// Only the first call builds the instance, which registers with the data distributor and
		// loads the current parameters.
		if(null == _instance) {
			synchronized (VerwaltungParaSpezielleVerriegelungsMatrix.class) {
				if(null == _instance)
					_instance = new VerwaltungParaSpezielleVerriegelungsMatrix();
			}
		}
		return _instance;
	}
	
	/**
	 * Erfragt den Schaltgrund der allgemeinen Anlage-Schaltung.
	 * 
	 * @return der Schaltgrund oder <code>null</code> wenn er nicht bekannt ist
	 */
	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**
	 * Setzt den Schaltgrund der allgemeinen Anlage-Schaltung.
	 * 
	 * @param schaltgrund neuer Schaltgrund
	 */
	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}


	/**
	 * Fügt einen neuen Paramenteränderungslistener an.
	 * 
	 * @param pcl der Listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Entfernt den Listener von dieser Verwaltung.
	 * 
	 * @param pcl der Listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Teilt allen Listenern mit, dass sich die Parameter geändert haben.
	 */
	@SuppressWarnings("boxing")
	private void benachrichtigeListener() {
		m_pcs.firePropertyChange("Aktualisierung", null, null);
        if (_debug)
            System.out.println(this.toString());
	}
	
	/**
	 * Nimmt eine Aktualisierung der Parameter entgegen.
	 * 
	 * @param results zugeh&ouml;rige DaV-Daten
	 */
	public void auswerteAttributgruppen(ResultData[] results) {
		int anzahl = results.length;

		for(int i = 0; i < anzahl; i++) {
			ResultData dat = results[i];
			if(dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
				// Listeners are notified once per matching result.
				benachrichtigeListener(); // Jetzt sind alle Parameterttributgruppen empfang worden
			}
		}
	}
	
	/**
	 * Erzeugt in Abhängigkeit von der übergeben Attributgruppe Objekte des Typs
	 * RegelSpezielleVerriegelungsMatrix und speichert diese in einem HashMap.
	 * Als Schlüssel dient der zugehörige Anzeigequerschnitt.
	 * Fehlt der Schaltgrund in den Daten, wird er auf den Default-Wert gesetzt.
	 * 
	 * @param dat
	 */
	private void auswerteAttributgruppe(ResultData dat) {
		synchronized (m_mutex) {
			// Without data, both the rules and the switching reason are cleared. The reason is
			// then set to the default at the end.
			if(!dat.hasData()) {  
				m_schaltgrundAllgemein = null;
				m_parameterProAnzeigeQuerschnitt.clear();
			}
			else {
				Data data = dat.getData();
				
				// Must precede auswerteAttributgruppeAnlage, which passes this value to
				// ListeMitRegeln as the general switching reason.
				m_schaltgrundAllgemein = (Aspect)data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
				
				auswerteAttributgruppeAnlage(data);
			}
			// Only a missing switching reason is replaced here by the default aspect.
			if (m_schaltgrundAllgemein == null) {
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
			}
			
		}
	}
	
	/**
	 * Exemplar von ListeMitRegeln wird erzeugt. Aus diesem kann die Liste vom Typ LisRegelSpezielleVerriegelungsMatrix comnfort ausgelesen werden.
	 * Die Daten werden je nach Anzeigequerschnitt in einem Hashmap abgelegt. Jede Regel wird dem
	 * Anzeigequerschnitt der ersten Verriegelung zugeordnet, für die ein Anzeigequerschnitt bekannt ist.
	 * 
	 * @param data
	 */
	private void auswerteAttributgruppeAnlage(Data data) {
		ListeMitRegeln tmp = new ListeMitRegeln();
		tmp.auswerteAttributgruppe(data, getSchaltgrundAllgemein());
		
		// The map is rebuilt from scratch on each evaluation, so cross-sections missing from the
		// new data lose their rules.
		m_parameterProAnzeigeQuerschnitt.clear();
		
		@SuppressWarnings("hiding")
		Vector<RegelSpezielleVerriegelungsMatrix> p = tmp.getParameter(); 
		for(RegelSpezielleVerriegelungsMatrix rsvm : p) {
			List<Verriegelung> verriegelungen = rsvm.getVerriegelungen();
			for(Verriegelung v:verriegelungen) {
				SystemObject anzeige = v.getAnzeige();
				SystemObject aq = Konfig.getInstance().getAnzeigeQuerschnittZuAnzeige(anzeige);
				if(null == aq) {
					continue;
				}
				// The rule list for a cross-section is created on its first rule.
				if(!m_parameterProAnzeigeQuerschnitt.containsKey(aq)) {
					m_parameterProAnzeigeQuerschnitt.put(aq, new ListeMitRegeln());
				}
				m_parameterProAnzeigeQuerschnitt.get(aq).addRegel(rsvm);
				// Each rule is stored under the display cross-section of its first locking whose
				// display has one. Later lockings are ignored. A rule whose displays all lack a
				// cross-section is dropped. Example: lockings on display A (no cross-section) and
				// display B (cross-section X) put the rule under X only.
				break;
			}
		}
	}
	
	
	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		String s = "";
		s += "Spezielle Verriegelungsmatrix\n";
		s += "=============================\n";
		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterProAnzeigeQuerschnitt.toString();
		return s;
	}
	
    /**
     * Creates a new DaV data object
     *
     * @return the new DaV data object, or <code>null</code> if there is no connection
     */
    public Data erzeugeAttributgruppe() {
        final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

        // Without a data distributor connection no data object is built, so getData also returns
        // null.
        if (connection == null) {
            return null;
        }

		String pidAtg =  _pidAtg;

        final AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);

        final Data data = connection.createData(atg);
        
        data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);
        return data;
    }

	/**
	 * @param array
	 */
	private void erzeugeAnlageRegeln(Array array) {
		erzeugeRegeln(array, m_parameterProAnzeigeQuerschnitt);
	}

	/**
	 * @param array
	 * @param parameter 
	 */
	@SuppressWarnings("boxing")
	private void erzeugeRegeln(Array array, HashMap<SystemObject, ListeMitRegeln> parameter) {
		// First pass sums the rule count so the array is sized once. Example: cross-sections with
		// 2 and 3 rules give length 5, and index runs 0 to 4.
		int anzahl = 0;
		Collection<ListeMitRegeln> werte = parameter.values();
		for(ListeMitRegeln lmr:werte) {
			anzahl += lmr.getParameter().size();
		}
		
		array.setLength(anzahl);
		int index = 0;
		// Rules are written in the iteration order of the HashMap values, not in the order they
		// were received.
		for(ListeMitRegeln lmr:werte) {
			final Vector<RegelSpezielleVerriegelungsMatrix> rsvm = lmr.getParameter();

			for(int i = 0; i < rsvm.size(); i++) {
				Data aktuell = array.getItem(index++);
					RegelSpezielleVerriegelungsMatrix rvm = rsvm.get(i);
					aktuell.getReferenceValue("SchaltgrundRegel").setSystemObject(rvm.getSchaltgrundRegel());
					List<Verriegelung> verriegelungen = rvm.getVerriegelungen();
					Array av = aktuell.getArray("Verriegelungen");
					// The locking array is sized to the rule's lockings. Each entry gets its
					// display and the sign content under "Zeichenfolge".
					av.setLength(verriegelungen.size());
					for(int j = 0;j < verriegelungen.size();j++) {
						Data d = av.getItem(j);
						Verriegelung v = verriegelungen.get(j);
						d.getReferenceValue("Anzeige").setSystemObject(v.getAnzeige());
						v.getWvzInhalt().erzeugeAttributgruppe(d.getItem("Zeichenfolge"));
					}
				}
			}
	}
	
	/**
	 * Fügt die angegebene Parameter als Parameter für den übergebene Anzeigequerschnitt hinzu.
	 * @param anzeigeQuerschnitt zugehöriger Anzeigequerschnitt
	 * @param parameter neue Parameter für diesen Anzeigequerschnitt
	 */
	public void addParameter(SystemObject anzeigeQuerschnitt, ListeMitRegeln parameter) {
		synchronized(m_parameterProAnzeigeQuerschnitt) {
			// Replaces any earlier rule list for this cross-section.
			m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, parameter);
		}
	}

	/**
	 * Gibt die aktuelle Version als DaV Datenobjekt zur&uuml;ck.
	 * 
	 * @return Datenobjekt der aktuellen Version
	 */
	public Data getData() {
		return erzeugeAttributgruppe();
	}

	
	/**
	 * 
	 * Erfragt die zugehörige Parameter für einen Anzeigequerschnitt. 
	 * @param anzeigeQuerschnitt. Zugehöriger Anzeigequerschnitt.
	 * @return Parameter für den gesuchten Anzeigequerschnitt. Falls dieser nicht vorhanden ist, wird ein null pointer zurückgegeben.
	 */
	ListeMitRegeln getParameter(SystemObject anzeigeQuerschnitt) {
		// Returns null for a cross-section that has no rules.
		if(m_parameterProAnzeigeQuerschnitt.containsKey(anzeigeQuerschnitt)) {
			return m_parameterProAnzeigeQuerschnitt.get(anzeigeQuerschnitt);
		} else {
			return null;
		}
	}

	/**
	 * Liste mit Parameter ("Regelsatz") für jeden Anzeigequerschnitt.
	 * 
	 * @return Liste mit Parameter ("Regelsatz") für jeden Anzeigequerschnitt.
	 */
	public HashMap<SystemObject, ListeMitRegeln> getParameterProAnzeigeQuerschnitt() {
		// The internal map itself is returned, so changes by the caller affect this instance.
		return m_parameterProAnzeigeQuerschnitt;
	}
	
	
}
