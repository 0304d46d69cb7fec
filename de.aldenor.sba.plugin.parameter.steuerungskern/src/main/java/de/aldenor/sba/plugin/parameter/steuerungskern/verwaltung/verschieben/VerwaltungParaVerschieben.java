/*
 * Holds the shifting parameters as one shared model in three layers: rules for the whole
 * installation, rules per display cross-section and rules per display, each layer a
 * RegelnProAnzeigeTyp. The constructor registers the attribute group with the communication
 * object, parses any record already there and parses again on each later change event, notifying
 * its own listeners afterwards. Received records flow through auswerteAttributgruppe into the
 * three layers. The reverse path, erzeugeAttributgruppe, first prunes empty entries and then
 * writes all layers into a new record of the same attribute group. setParameter and getParameter
 * pick a layer by object pid, and the installation pid selects the installation layer.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung.ArbeitsRichtungVN;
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
import java.util.Map.Entry;
import java.util.Vector;

/**
 * Verwaltung der Parameter des Verschiebens
 */
public class VerwaltungParaVerschieben {
	
	/**
	 * Lazily created single instance, built by getInstance.
	 */
	private static VerwaltungParaVerschieben _instance = null;

	/**
	 * When true, each notification also prints the whole model through toString.
	 */
	private boolean _debug = false;

	/**
	 * Attribute group pid, used both for receiving (aspect asp.parameterSoll) and for building
	 * records in erzeugeAttributgruppe.
	 */
	private String _pidAtg = "atg.sswSbaVerschieben";
	// allgemeiner Schaltgrund der Anlage
	private Aspect m_schaltgrundAllgemein;
	// Datenmodell:
	// der beinhaltet alle Parameter für alle Anzeigetypen
	private RegelnProAnzeigeTyp m_parameterAnlage =
		new RegelnProAnzeigeTyp();
	// Dies enthält für jeden Anzeigequerschnitt seine spezifischen Parameter
	private HashMap < SystemObject, RegelnProAnzeigeTyp >
		m_parameterProAnzeigeQuerschnitt =
			new HashMap < SystemObject, RegelnProAnzeigeTyp >();
	// Dies enthält für jede Anzeige ihre spezifischen Parameter
	private HashMap < SystemObject, RegelnProAnzeigeTyp >
		m_parameterProAnzeige =
			new HashMap < SystemObject, RegelnProAnzeigeTyp >();
	/**
	 * Listeners get one event named "Aktualisierung" carrying no old or new value, so they must
	 * read the getters themselves.
	 */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/**
	 * Serializes whole-record parsing; the per-map locks inside the parsers are separate locks.
	 */
	private Object m_mutex = new Object();
	
	private String m_anlage;
	
	/**
	 * Aspect pid used as the general switching reason whenever no record supplies one.
	 */
	private String _pidDefaultAspekt = "asp.sswSbaVerschieben";

	/**
	 * Pid of the installation object; getParameter and setParameter compare against it to select
	 * the installation layer.
	 */
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * The default aspect is set first, so the field holds a value before any record arrives. The
	 * data kind is registered before the listener and the initial read, so a record already cached
	 * is parsed here. That initial parse fires no notification, since no caller can have
	 * registered a listener yet.
	 */
	private VerwaltungParaVerschieben() {
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener(){

			public void propertyChange(PropertyChangeEvent evt) {
				// Changes of other data kinds on the same communication object reach this listener
				// too and are filtered out by property name.
				if (evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}});
		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) {
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * Double-checked locking: only the first call runs the constructor, with its registration and
	 * initial read, inside the class lock.
	 */
	public static VerwaltungParaVerschieben getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaVerschieben.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaVerschieben();
				}
			}
		}
		return _instance;
	}

	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**
	 * A value set here lasts only until the next parsed record overwrites it.
	 */
	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Die Listeners werden über eine Datenaktualisierung informiert.
	 */
	private void benachrichtigeListener() {
		// PropertyChangeSupport suppresses an event only when old and new values are equal and
		// non-null, so two nulls always reach the listeners.
		m_pcs.firePropertyChange("Aktualisierung", null, null);
		if (_debug) {
			System.out.println(toString());
		}
	}

	/**
	 * Wertet die empfangenen Datensätze der Attributgruppe aus.
	 * 
	 * @param results :
	 *            die Daten
	 */
	public void auswerteAttributgruppen(final ResultData[] results) {
		// Records of other attribute groups are skipped. Each matching record is parsed and
		// notified on its own, so two matching records in one batch give two events, and the later
		// one wins.
		int anzahl = results.length;
		for (int i = 0; i < anzahl; i++) {
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid().equals(
					_pidAtg)) {
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}

	/**
	 * Ist ein neues Set von Parametern angekommen, dann werden diese
	 * extrahiert.
	 * 
	 * @param dat
	 *            die empfangenen Parameterdaten
	 */
	private void auswerteAttributgruppe(ResultData dat) {
		synchronized (m_mutex) {
			// A record without data empties all three layers; the default aspect is restored after
			// the lock.
			if (!dat.hasData()) {
				// alles loeschen
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				Data data = dat.getData();
				// The reference is expected to point at an aspect, otherwise the cast fails.
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue(
						"SchaltgrundAllgemein").getSystemObject();
				Data.Array array = data.getArray("AnlageRegeln");
				// The layers are parsed in order installation, cross-section, display, each
				// getting the current general switching reason as its fallback.
				auswerteAttributgruppeAnlage(array);

				array = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(array);

				array = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(array);
			}
		}
		// The value read from the record is passed to the rule parsers above through
		// getSchaltgrundAllgemein(); a record without one leaves the field at the configured
		// default aspect.
		if (m_schaltgrundAllgemein == null) {
			m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		}
	}

	/**
	 * Parses into the existing installation object instead of a new one, so references obtained
	 * earlier from getParameterAnlage stay attached to current data.
	 */
	private void auswerteAttributgruppeAnlage(Array array) {
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	/**
	 * Die Parameter pro Anzeigequerschnitt werden extrahiert
	 * 
	 * @param array
	 *            die Parameter aller Anzeigequerschnitte
	 */
	private void auswerteAttributgruppeQuerschnitt(Array array) {
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeigeQuerschnitt) {
			// The map is rebuilt from scratch. If items 0 and 1 both refer to the same
			// cross-section, the put for item 1 replaces item 0's rules and only one entry
			// remains.
			m_parameterProAnzeigeQuerschnitt.clear();
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeigeQuerschnitt = d1.getReferenceValue(
						"AnzeigeQuerschnitt").getSystemObject();
				Array arrayRegeln = d1.getArray("AnzeigeQuerschnittRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(arrayRegeln, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt,
						regeln);
			}
		}
	}
	
	/**
	 * Same rebuild as for cross-sections, keyed by display; a duplicate display reference keeps
	 * only the last item's rules.
	 */
	private void auswerteAttributgruppeAnzeige(Array array) {
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige) {
			m_parameterProAnzeige.clear();
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeige = d1.getReferenceValue(
						"Anzeige").getSystemObject();
				Array arrayRegeln = d1.getArray("AnzeigeRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(arrayRegeln, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige,
						regeln);
			}
		}
	}

	public void addRegelAllgemein(SystemObject wvzTyp,
								  ArbeitsRichtungVN richtung,
								  List < Aspect > schaltgruende,
								  int ebene,
								  SystemObject anzeigeTyp,
								  boolean abhaengigeAnzeigenVerschieben,
								  WVZInhalt anzeigenInhalt,
								  Aspect schaltgrund) { 
		
		// Adds to the installation layer only, under the given sign type, and fires no
		// notification.
		ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
		regeln.addRegel(richtung, schaltgruende,
				ebene, anzeigeTyp, abhaengigeAnzeigenVerschieben, anzeigenInhalt, schaltgrund);
	}

	/**
	 * Prints installation rules first, then each cross-section and each display by object name;
	 * entry order follows the HashMaps and is unspecified.
	 */
	public String toString() {
		String s = "";
		s += "Parameter Verschieben\n";
		s += "=====================\n";
		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterAnlage.toString();
		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		Iterator < Entry < SystemObject, RegelnProAnzeigeTyp > > it =
			m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, RegelnProAnzeigeTyp > entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();

			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}
		s += "Parameter pro Anzeige:\n";
		s += "======================\n";
		it = m_parameterProAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, RegelnProAnzeigeTyp > entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();

			s += Tools.getObjektName(anzeige) + "\n";
			s += regeln.toString();
		}
		return s;
	}

	/**
	 * @return Returns the parameterAnlage.
	 */
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	/**
	 * @return Returns the parameterProAnzeigeQuerschnitt.
	 */
	public HashMap < SystemObject, RegelnProAnzeigeTyp > getParameterProAnzeigeQuerschnitt() {
		// Returns the live map, not a copy; caller changes show up in the next
		// erzeugeAttributgruppe and are pruned there when empty.
		return m_parameterProAnzeigeQuerschnitt;
	}

	public HashMap < SystemObject, RegelnProAnzeigeTyp > getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

	/**
	 * Returns null when no connection exists. Otherwise pruning runs first and changes the model
	 * itself, so the array lengths set later already match the pruned map sizes.
	 */
	public Data erzeugeAttributgruppe() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null) {
			return null;
		}
		bereinigeParameter();
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);

		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);

		Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);

		return data;
	}

	/**
	 * Only the cross-section and display layers are pruned; the installation layer is written as
	 * it is.
	 */
	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}

	private void bereinigeRegelProAnzeigeTyp(
			HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
		// Keys are collected first and removed after the loop, because calling remove on the map
		// while iterating its entry set throws ConcurrentModificationException. Example: of three
		// entries, one has no display types left after cleaning, so two entries remain and the
		// array gets length 2.
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
		Iterator < Entry < SystemObject, RegelnProAnzeigeTyp > > it = 
			regelnProAnzeigeTyp.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, RegelnProAnzeigeTyp > entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			regeln.bereinigeParameter();
			if (regeln.getParameter().size() == 0) {
				zuLoeschen.add(anzeigeQuerschnitt);
			}
		}
		for (SystemObject so : zuLoeschen) {
			regelnProAnzeigeTyp.remove(so);
		}
	}

	private void erzeugeAnlageRegeln(Array array) {
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	/**
	 * @param array
	 *            das zu füllende Feld der Anzeigequerschnitte
	 */
	private void erzeugeAnzeigeQuerschnittRegeln(Array array) {
		HashMap < SystemObject, RegelnProAnzeigeTyp > paraAq =
			getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// The length is set before filling so that items 0 to size-1 exist; i advances once per
		// entry in iteration order.
		array.setLength(anzahlAQ);
		int i = 0;
		Iterator < Entry < SystemObject, RegelnProAnzeigeTyp > > it =
			paraAq.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, RegelnProAnzeigeTyp > entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(
					anzeigeQuerschnitt);
			Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}

	/**
	 * @param array
	 *            das zu füllende Feld der Anzeigen
	 */
	private void erzeugeAnzeigeRegeln(Array array) {
		HashMap < SystemObject, RegelnProAnzeigeTyp > paraAnzeige =
			getParameterProAnzeige();
		int anzahlAnzeigen = paraAnzeige.size();
		// Same filling scheme as for cross-sections, one item per display.
		array.setLength(anzahlAnzeigen);
		int i = 0;
		Iterator < Entry < SystemObject, RegelnProAnzeigeTyp > > it =
			paraAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, RegelnProAnzeigeTyp > entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}


	/**
	 * @param array
	 *            das zu füllende Feld der Regeln
	 * @param rpat
	 *            die Regeln pro Anzeigetyp
	 */
	private void erzeugeRegeln(Array array,
			RegelnProAnzeigeTyp rpat) {
		// Writes three nested levels: one item per display type, inside it one item per rule, and
		// inside each rule the list of switching reasons plus the display content item filled by
		// WVZInhalt.
		HashMap < SystemObject, ListeMitRegeln > p = rpat.getParameter();
		int anzahl = p.size();
		array.setLength(anzahl);
		int i = 0;
		Iterator < Entry < SystemObject, ListeMitRegeln > > it = p.entrySet().iterator();
		while (it.hasNext()) {
			Entry < SystemObject, ListeMitRegeln > entry = it.next();
			SystemObject anzeigeTyp = entry.getKey();
			ListeMitRegeln regeln = entry.getValue();
			
			Data aktuell = array.getItem(i++);
			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(
					anzeigeTyp);
			Array r = aktuell.getArray("Regeln");
			Vector < RegelVerschieben > parameter = regeln.getParameter();
			r.setLength(parameter.size());
			for (int j = 0; j < parameter.size(); j++) {
				Data d = r.getItem(j);
				RegelVerschieben rv = parameter.get(j);
				d.getReferenceValue("SchaltgrundRegel").setSystemObject(
						rv.getSchaltgrundRegel());
				// The direction is stored as its raw coding, not as a scaled value.
				d.getUnscaledValue("Vorg\u00e4ngerNachfolger")
						.set(rv.getRichtung().getKodierung());
				Array schaltgrund = d.getArray("Schaltgrund");
				List < Aspect > schaltgruende = rv.getSchaltgruende();
				schaltgrund.setLength(schaltgruende.size());
				for (int k = 0; k < schaltgruende.size(); k++) {
					schaltgrund.getReferenceValue(k).setSystemObject(
							schaltgruende.get(k));
				}
				d.getUnscaledValue("Ebene").set(rv.getEbene());
				d.getReferenceValue("AnzeigeTyp").setSystemObject(
						rv.getAnzeigeTyp());
				// The flag is stored as the text "Ja" or "Nein", not as a number.
				d.getTextValue("Abh\u00e4ngigeAnzeigenVerschieben").setText(
						rv.isAbhaengigeAnzeigenVerschieben() ? "Ja" : "Nein");
				Data inhalt = d.getItem("Anzeigeinhalt");
				rv.getAnzeigenInhalt().erzeugeAttributgruppe(inhalt);
			}
		}
	}

	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// The installation pid replaces the whole installation object, detaching references
		// obtained earlier from getParameterAnlage.
		if (pid.equals(_pidSBA)) {
			m_parameterAnlage = regeln;
		} else {
			if (connection != null) {
				SystemObject so = connection.getDataModel().getObject(pid);
				if (so != null) {
					// The object type decides the map. Objects of other types, unknown pids or a
					// missing connection change nothing, yet listeners are still notified below.
					if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) {
						m_parameterProAnzeigeQuerschnitt.put(so, regeln);
					}
					if (so.getType().getPid().equals("typ.anzeige")) {
						m_parameterProAnzeige.put(so, regeln);
					}
				}
			}
		}
		benachrichtigeListener();
	}

	public Data getData() {
		return erzeugeAttributgruppe();
	}
	
	/**
	 * The lookup order is installation, then cross-sections, then displays. Since the maps are
	 * keyed by objects, pids are compared by a linear scan.
	 */
	public RegelnProAnzeigeTyp getParameter(String pid) {
		if (pid.equals(_pidSBA)) {
			return getParameterAnlage();
		}
		Iterator iterQuerschnitt = m_parameterProAnzeigeQuerschnitt.keySet().iterator();
		while (iterQuerschnitt.hasNext()) {
			SystemObject soQuerschnitt = (SystemObject) iterQuerschnitt.next();
			if (pid.equals(soQuerschnitt.getPid())) {
				return m_parameterProAnzeigeQuerschnitt.get(soQuerschnitt);
			}
		}
		Iterator iterAnzeige = m_parameterProAnzeige.keySet().iterator();
		while (iterAnzeige.hasNext()) {
			SystemObject soAnzeige = (SystemObject) iterAnzeige.next();
			if (pid.equals(soAnzeige.getPid())) {
				return m_parameterProAnzeige.get(soAnzeige);
			}
		}
		// es sind für das Objekt keine Parameter verfügbar
		return new RegelnProAnzeigeTyp();
	}
}
