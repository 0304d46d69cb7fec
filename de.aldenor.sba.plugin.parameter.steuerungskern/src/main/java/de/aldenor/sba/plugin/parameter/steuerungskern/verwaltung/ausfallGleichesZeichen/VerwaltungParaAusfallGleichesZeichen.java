/*
 * Keeps, as a lazily created singleton, the parameter set of one attribute group: a general
 * switch-reason aspect, rules for the Anlage level, and rules per display cross-section and per
 * display, each held as a RegelnProAnzeigeTyp. The constructor registers the attribute group with
 * the DaV communication object and listens for its data; each received record is parsed into the
 * three sets under a mutex and then announced to property listeners as "Aktualisierung".
 * setParameter replaces one set and also notifies. erzeugeAttributgruppe goes the other way: it
 * drops empty per-object sets and writes the rest into a new Data record with the same array
 * layout the parser reads.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.Data.Array;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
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

public class VerwaltungParaAusfallGleichesZeichen {
	private static VerwaltungParaAusfallGleichesZeichen _instance;
	private boolean _debug = false;
	/**
	 * Serves both as the registration key and as the property name the DaV listener filters on.
	 */
	private String _pidAtg = "atg.sswSbaAusfallGleichesZeichen";
	private Aspect m_schaltgrundAllgemein;
	/**
	 * Parsing refills this object in place; only setParameter replaces it.
	 */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
	/**
	 * Keyed by the display cross-section object named in each record entry.
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	//Mutex zum Schutz des Parameterdatensatzes
	private Object m_mutex = new Object();

	private String m_anlage;

	private String _pidDefaultAspekt = "asp.sswSbaAusfallGleichesZeichen";
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * No listener can be registered yet while the instance is still being built, so the initial
	 * read below parses any cached record without notifying.
	 */
	private VerwaltungParaAusfallGleichesZeichen() {
		// Default aspect until a record supplies its own SchaltgrundAllgemein.
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(final PropertyChangeEvent evt) {
				// Events for other attribute groups are ignored.
				if (evt.getPropertyName().equals(_pidAtg)) {
					final ResultData resultData = kom.getData(_pidAtg);
					// A null result means nothing has been received yet; then neither parsing nor
					// notification happens.
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});
		final ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) {
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * Creates the single instance on first use, with the class lock held around construction.
	 */
	public static VerwaltungParaAusfallGleichesZeichen getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaAusfallGleichesZeichen.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaAusfallGleichesZeichen();
				}
			}
		}
		return _instance;
	}

	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	public void setSchaltgrundAllgemein(final Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}

	public void addPropertyChangeListener(final PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	public void removePropertyChangeListener(final PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	private void benachrichtigeListener() {
		// Both values are null, and PropertyChangeSupport still fires in that case, since it
		// suppresses only equal non-null values.
		m_pcs.firePropertyChange("Aktualisierung", null, null);
		if (_debug) {
			System.out.println(this.toString());
		}
	}

	private void auswerteAttributgruppe(final ResultData dat) {
		// Parameterdatensatz unter dem Mutex auswerten
		synchronized (m_mutex) {
			// Initialparameter zur Aufnahme bereinigen, falls kein Parameter existiert
			if (!dat.hasData()) {
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				final Data data = dat.getData();
				// Read before the rule arrays, because each parse below is given
				// getSchaltgrundAllgemein().
				m_schaltgrundAllgemein = (Aspect)data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
				Data.Array regelArray = data.getArray("AnlageRegeln");
				auswerteAttributgruppeAnlage(regelArray);
				regelArray = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(regelArray);
				regelArray = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(regelArray);
			}
		} //Ende Mutex
		// Default-Parameter einlesen
		if (m_schaltgrundAllgemein == null) {
			m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		}
	}

	/**
	 * Parses into the existing Anlage object, while the two map parsers below build a new object
	 * per entry.
	 */
	private void auswerteAttributgruppeAnlage(Data.Array array) {
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
		// The map is cleared and rebuilt completely; if the array names the same cross-section
		// twice, the later entry wins through HashMap.put.
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeigeQuerschnitt) {
			m_parameterProAnzeigeQuerschnitt.clear();
			for (int x = 0; x < anzahl; x++) {
				final Data eintrag = array.getItem(x);
				SystemObject anzeigeQuerschnitt = eintrag.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				Data.Array regelArray =  eintrag.getArray("AnzeigeQuerschnittRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}

	private void auswerteAttributgruppeAnzeige(Data.Array array) {
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige) {
			m_parameterProAnzeige.clear();
			for (int x = 0; x < anzahl; x++) {
				final Data eintrag = array.getItem(x);
				SystemObject anzeige = eintrag.getReferenceValue("Anzeige").getSystemObject();
				Data.Array regelArray =  eintrag.getArray("AnzeigeRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}

	/**
	 * Changes only the Anlage-level rules and notifies no listener.
	 */
	public void addRegelAllgemein(SystemObject wvzTyp, WVZInhalt x, WVZInhalt y, boolean pruefeAndereZeichen, Aspect schaltgrund) {
		ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
		regeln.addRegel(x, y, pruefeAndereZeichen, schaltgrund);
	}

	@Override
	public String toString() {
		String s = "";
		s += "Parameter Ausfall Gleiches Zeichen" + "\n";
		s += "==================================" + "\n";

		s += "Parameter Anlage:" + "\n";
		s += "=================" + "\n";
		s += m_parameterAnlage.toString();

		s += "Parameter pro Anzeigequerschnitt:" + "\n";
		s += "=================================" + "\n";
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}

		s += "Parameter pro Anzeige:" + "\n";
		s += "======================" + "\n";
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
	 * Returns null without a DaV connection. bereinigeParameter edits the held maps before
	 * writing, so this call and getData remove empty per-object entries from the live state.
	 */
	public Data erzeugeAttributgruppe() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null) {
			return null;
		}
		//Nicht benötigte (leere) Parameter werden entfernt
		bereinigeParameter();
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);
		//SchaltgrundAllgemein
		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		// Each helper sets the array length to its number of entries before filling the items.
		Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);

		Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);

		return data;
	}

	private void erzeugeAnlageRegeln(Array array) {
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}	

	private void erzeugeAnzeigeQuerschnittRegeln(Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// Items are filled in HashMap iteration order, so the order of entries in the record
		// follows the map, not the order of insertion.
		array.setLength(anzahlAQ);
		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();

			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
			Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}	

	private void erzeugeAnzeigeRegeln(Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
		int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);
		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();

			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}	

	/**
	 * Writes one item per display type with its rule list; for example two display types with 3
	 * and 1 rules give an array of length 2 whose Regeln arrays have lengths 3 and 1.
	 */
	private void erzeugeRegeln(Array array, RegelnProAnzeigeTyp rpat) {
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
			Array r = aktuell.getArray("Regeln");

			Vector<RegelAusfallGleichesZeichen> parameter = regeln.getParameter();
			r.setLength(parameter.size());
			for (int j = 0; j < parameter.size(); j++) {
				Data d = r.getItem(j);
				RegelAusfallGleichesZeichen rv = parameter.get(j);
				d.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());
				// The flag is stored as the text "Ja" or "Nein".
				d.getTextValue("PruefeAndereZeichen").setText((rv.isPruefeAndereZeichen() ? "Ja" : "Nein"));
				WVZInhalt inhalt = rv.getAnzeigenInhalt();
				// Each WVZInhalt fills its own sub-item of the rule.
				inhalt.erzeugeAttributgruppe(d.getItem("Anzeigeinhalt"));
				WVZInhalt inhaltAngefordert = rv.getAngeforderterAnzeigenInhalt();
				inhaltAngefordert.erzeugeAttributgruppe(d.getItem("AngeforderterAnzeigeInhalt"));
			}
		}
	}

	/**
	 * These getters return the held objects themselves, so callers' changes go straight into the
	 * state and are not guarded by the mutex.
	 */
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		return m_parameterProAnzeigeQuerschnitt;
	}

	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}

	/**
	 * Empty keys are collected first and removed after the loop, because calling remove on the map
	 * during this iteration would throw ConcurrentModificationException; non-empty entries are
	 * still cleaned in place.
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
		//Lösche nun die leeren Regeln
		for (SystemObject so : zuLoeschen) {
			regelnProAnzeigeTyp.remove(so);
		}
	}

	public Data getData() {
		return erzeugeAttributgruppe();
	}

	/**
	 * Checks the Anlage pid first, then scans cross-section keys, then display keys, comparing
	 * pids. An unknown pid returns a fresh empty RegelnProAnzeigeTyp that no map holds, so edits
	 * to it are lost unless passed to setParameter.
	 */
	public RegelnProAnzeigeTyp getParameter(String pid) {
		//Anlage
		if (pid.equals(_pidSBA)) {
			return m_parameterAnlage;
		}

		//Anzeigequerschnitt
		for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
			if (pid.equals(so.getPid())) {
				return m_parameterProAnzeigeQuerschnitt.get(so);
			}
		}

		//Anzeige
		for (SystemObject so : m_parameterProAnzeige.keySet()) {
			if (pid.equals(so.getPid())) {
				return m_parameterProAnzeige.get(so);
			}
		}

		return new RegelnProAnzeigeTyp();
	}

	/**
	 * The Anlage pid is stored even without a connection; any other pid needs a connection and an
	 * object of type typ.anzeigeQuerschnitt or typ.anzeige, otherwise nothing is stored. Listeners
	 * are notified in every case.
	 */
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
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
}
