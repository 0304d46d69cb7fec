/*
 * Holds the gap-filling parameters of one SBA as an in-memory model and converts it both ways to
 * records of the attribute group named by _pidAtg. Records from DaVKommunikationSBA are parsed
 * into a plant-wide rule set and into per-object rule sets for display cross-sections and for
 * displays, each a RegelnProAnzeigeTyp; registered listeners then receive an "Aktualisierung"
 * event. In the other direction, erzeugeAttributgruppe first drops per-object entries left without
 * rules and then writes all three parts into a freshly created record. Callers read and edit the
 * model through getParameter, setParameter and addRegelAllgemein on the single instance that
 * getInstance creates lazily.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen;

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

public class VerwaltungParaLueckenFuellen {

	/**
	 * When true, every listener notification also prints the whole model through toString to
	 * standard output.
	 */
	private boolean _debug = false;

	private static VerwaltungParaLueckenFuellen _instance;

	/**
	 * This pid is used to subscribe, to filter incoming events and result arrays, and to look up
	 * the attribute group when creating outgoing records.
	 */
	private String _pidAtg = "atg.sswSbaLückenFüllen";

	/**
	 * The general switching reason is handed as the default into each rule set while parsing and
	 * is written back as SchaltgrundAllgemein. After every evaluation it falls back to the aspect
	 * configured under _pidDefaultAspekt if the record left it null.
	 */
	private Aspect m_schaltgrundAllgemein;

	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();

	/**
	 * Rule sets keyed by display cross-section object; the map is cleared and rebuilt on every
	 * record that carries data.
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/**
	 * Held for the whole evaluation of one record, so that the switching reason and the three rule
	 * collections are replaced as one step.
	 */
	private Object m_mutex = new Object();

	private String m_anlage;

	private String _pidDefaultAspekt = "asp.sswSbaLückenFüllen";

	private String _pidSBA;

	/**
	 * Runs once, through getInstance. It subscribes as receiver to "asp.parameterSoll" on the SBA
	 * object and then evaluates any record already present; that first evaluation notifies nobody,
	 * since no listener can be registered on the new support object yet.
	 */
	private VerwaltungParaLueckenFuellen() {
		_pidSBA = Konfig.getInstance().getPidSBA();

		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);

		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();

		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());

		// Reacts only to events named after the attribute group pid and then fetches the latest
		// record from the communication object. This class's own listeners are notified after it.
		kom.addPropertyChangeListener(new PropertyChangeListener() {

			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});

		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) {
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * The first call does the subscription and the initial evaluation inside the constructor;
	 * later calls return the stored instance.
	 */
	public static VerwaltungParaLueckenFuellen getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaLueckenFuellen.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaLueckenFuellen();
				}
			}
		}
		return _instance;
	}

	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}

	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	private void benachrichtigeListener() {
		// Old and new value are both null; PropertyChangeSupport fires whenever either value is
		// null, so every call reaches every listener.
		m_pcs.firePropertyChange("Aktualisierung", null, null);

		if (_debug) {
			System.out.println(toString());
		}
	}

	/**
	 * Evaluates and notifies once for each result whose attribute group pid matches; all other
	 * results are skipped. Two matching results give two evaluations and two events, and the later
	 * record determines the final state.
	 */
	public void auswerteAttributgruppen(ResultData[] results) {

		int anzahl = results.length;

		for (int i = 0; i < anzahl; i++) {
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}

	private void auswerteAttributgruppe(ResultData dat) {
		synchronized (m_mutex) {
			// A record without data empties every collection and nulls the reason; the configured
			// default reason is restored at the end of this block.
			if (dat.hasData() == false) {
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				Data data = dat.getData();

				// Gültiger Schaltgrund
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();

				// Parameter Anlage

				Data.Array a = data.getArray("AnlageRegeln");

				// The reason is read before the arrays because each parser receives
				// getSchaltgrundAllgemein() as its default. If the reference is empty, the parsers
				// receive null, and the default aspect is applied only afterwards.
				auswerteAttributgruppeAnlage(a);

				// Parameter Anzeige Querschnitt

				a = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(a);

				// Parameter Anzeige

				a = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(a);
			}

			// After either branch the field is non-null whenever the configuration supplies the
			// default aspect.
			if (m_schaltgrundAllgemein == null) {
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
			}
		}
	}

	/**
	 * Auswerten Parameter Anlage
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeAnlage(Data.Array array) {
		// Unlike the two maps, the plant rule set object is reused and refilled rather than
		// replaced.
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	/**
	 * Auswerten der Parameter Anzeige Querschnitt
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeigeQuerschnitt) {
			// Clearing first means objects missing from the new record lose their rules. If the
			// array names the same cross-section twice, put keeps the later entry.
			m_parameterProAnzeigeQuerschnitt.clear();

			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeigeQuerschnitt = d1.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				Data.Array a = d1.getArray("AnzeigeQuerschnittRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}

	}

	/**
	 * Auswerten Parameter Anzeige
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeAnzeige(Data.Array array) {
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeige) {
			// Same clearing and duplicate handling as for cross-sections, keyed by display object.
			m_parameterProAnzeige.clear();

			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeige = d1.getReferenceValue("Anzeige").getSystemObject();
				Data.Array a = d1.getArray("AnzeigeRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}

	/**
	 * Adds one rule to the plant-wide list for wvzTyp. The change stays in memory only, and no
	 * listener is notified.
	 */
	public void addRegelAllgemein(SystemObject wvzTyp, WVZInhalt x, List<WVZInhalt> xyz, List<WVZInhalt> uvw, WVZInhalt a,
			Richtung.ArbeitsRichtungVN richtung, Aspect schaltgrund) {
		ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
		regeln.addRegel(x, xyz, uvw, a, richtung, schaltgrund);
	}

	@Override
	public String toString() {
		// Builds the text printed in debug mode: the plant rules, then each cross-section and each
		// display by object name followed by its rules.
		String s = "";

		s += "Prameter Lücken Füllen\n";
		s += "======================\n";
		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterAnlage.toString();
		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}
		s += "Parameter pro Anzeige:\n";
		s += "======================\n";

		it = m_parameterProAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeige) + "\n";
			s += regeln.toString();
		}
		return s;
	}

	/**
	 * Returns null when there is no data distributor connection. Otherwise it first changes the
	 * model by removing empty per-object entries; this must happen before any array length is set,
	 * because the lengths are taken from the map sizes. The record is only built here, not sent.
	 */
	public Data erzeugeAttributgruppe() {
		// Attributgruppe clientsseitig erzeugen

		final DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		ClientDavInterface connection = verbindung.getDaVVerbindung();

		if (connection == null) {
			return null;
		}

		// Zu Löschende Parameter bereinigen
		bereinigeParameter();

		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);

		// A fresh record: every array below gets its length set explicitly before items are
		// written.
		Data data = connection.createData(atg);

		// Schaltgrund
		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		// Parameter Anlage
		Data.Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);

		// Parameter Anzeige Querschnitt
		Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		// Parameter Anzeige
		Data.Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);

		return data;
	}

	/**
	 * Only the two per-object maps are cleaned; the plant rule set keeps its entry even when
	 * empty.
	 */
	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}

	/**
	 * Keys are collected first and removed after the loop, because removing from the HashMap while
	 * iterating its entry set would throw ConcurrentModificationException. For example, two
	 * cross-sections where one has no display types left after its own cleanup leave a map with
	 * one entry.
	 */
	private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();

		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();

		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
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

	/**
	 * Erzeugen der Parameter Allgemein
	 * 
	 * @param array
	 */
	private void erzeugeAnlageRegeln(Data.Array array) {
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	/**
	 * Erzeugen der Parameter Anzeigequerschnitt
	 * 
	 * @param array
	 */
	private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array) {

		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// The array length equals the map size, so indices 0 to size-1 from i++ fill it exactly;
		// the element order follows HashMap iteration and has no defined order.
		array.setLength(anzahlAQ);

		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while (it.hasNext()) {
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
	 * Erzeugen der Parameter Anzeige
	 * 
	 * @param array
	 */
	private void erzeugeAnzeigeRegeln(Data.Array array) {

		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();

		int anzahlAnzeigen = paraAnzeige.size();
		// Same sizing rule as for cross-sections: one array element per display object.
		array.setLength(anzahlAnzeigen);

		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while (it.hasNext()) {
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
	 * Erzeugen von Regeln für einen Regelnprototyp
	 * 
	 * @param array
	 * @param rpat
	 */
	private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat) {

		// Writes one element per display type, each holding that type's full rule list.
		HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();
		int anzahl = p.size();
		array.setLength(anzahl);

		int i = 0;
		Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = p.entrySet().iterator();
		while (it.hasNext()) {

			Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
			SystemObject anzeigeTyp = entry.getKey();
			ListeMitRegeln regeln = entry.getValue();

			Data aktuell = array.getItem(i++);

			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);

			Data.Array r = aktuell.getArray("Regeln");
			Vector<RegelLueckenFuellen> parameter = regeln.getParameter();

			// The rule array is sized to the rule vector, so item j exists for every rule.
			r.setLength(parameter.size());

			for (int j = 0; j < parameter.size(); j++) {

				Data d = r.getItem(j);

				RegelLueckenFuellen rv = parameter.get(j);

				d.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());

				// The direction is stored as its unscaled coded value from getKodierung.
				d.getUnscaledValue("VorgängerNachfolger").set(rv.getRichtung().getKodierung());

				WVZInhalt x = rv.getAnzeigenInhalt();

				// Each WVZInhalt writes its own content into the given sub-item.
				x.erzeugeAttributgruppe(d.getItem("Anzeigeinhalt"));

				List<WVZInhalt> xyz = rv.getAnzeigenInhaltVorgaengerNachfolger();

				int anzahlVorgaengerNachfolger = xyz.size();
				Data.Array aVN = d.getArray("AnzeigeinhaltVorgängerNachfolger");
				// The length is set first so that item k exists; an empty list yields an empty
				// array.
				aVN.setLength(anzahlVorgaengerNachfolger);

				for (int k = 0; k < anzahlVorgaengerNachfolger; k++) {
					xyz.get(k).erzeugeAttributgruppe(aVN.getItem(k));
				}

				List<WVZInhalt> uvw = rv.getAnzeigenInhaltVorVorgaengerNachNachfolger();
				int anzahlVorVorgaengerNachNachfolger = uvw.size();

				Data.Array aVVNN = d.getArray("AnzeigeinhaltVorVorgängerNachNachfolger");
				aVVNN.setLength(anzahlVorVorgaengerNachNachfolger);

				for (int k = 0; k < anzahlVorVorgaengerNachNachfolger; k++) {
					uvw.get(k).erzeugeAttributgruppe(aVVNN.getItem(k));
				}

				WVZInhalt a = rv.getAngeforderterAnzeigenInhalt();
				a.erzeugeAttributgruppe(d.getItem("AngeforderterAnzeigeInhalt"));
			}
		}

	}

	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		return m_parameterProAnzeigeQuerschnitt;
	}

	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

	/**
	 * Setzen der Parameter für eine Anzeige/Anzeigequerschnitt
	 * 
	 * @param pid
	 * @param regeln
	 */
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		final DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		ClientDavInterface connection = verbindung.getDaVVerbindung();

		// The SBA pid replaces the plant rule set object. Other pids are resolved to system
		// objects and filed by type pid, either "typ.anzeigeQuerschnitt" or "typ.anzeige". Unknown
		// pids, other types or a missing connection leave the model unchanged, yet listeners are
		// notified in every case.
		if (pid.equals(_pidSBA)) {
			m_parameterAnlage = regeln;
		} else if (connection != null) {
			SystemObject so = connection.getDataModel().getObject(pid);
			if (so != null) {
				if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) {
					m_parameterProAnzeigeQuerschnitt.put(so, regeln);
				}
				if (so.getType().getPid().equals("typ.anzeige")) {
					m_parameterProAnzeige.put(so, regeln);
				}
			}
		}

		benachrichtigeListener();
	}

	/**
	 * Erzeugen der Attributgruppe
	 * 
	 * @return
	 */
	public Data getData() {
		// Has the same cleanup side effect as erzeugeAttributgruppe and also returns null without
		// a connection.
		return erzeugeAttributgruppe();
	}

	/**
	 * Auslesen der Parameter für ein SystemObjekt (z.B. Anzeige, Anzeigequerschnitt)
	 * 
	 * @param pid
	 * @return
	 */
	public RegelnProAnzeigeTyp getParameter(String pid) {
		// The SBA pid gives the plant set. Otherwise both maps are searched linearly by object
		// pid, cross-sections first, so a pid present in both returns the cross-section entry.
		if (pid.equals(_pidSBA)) {
			return getParameterAnlage();
		}

		for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
			if (pid.equals(so.getPid())) {
				return m_parameterProAnzeigeQuerschnitt.get(so);
			}
		}

		for (SystemObject so : m_parameterProAnzeige.keySet()) {
			if (pid.equals(so.getPid())) {
				return m_parameterProAnzeige.get(so);
			}
		}
		// The new empty set is not stored; changes to it take effect only after it is passed to
		// setParameter.
		return new RegelnProAnzeigeTyp();
	}
}
