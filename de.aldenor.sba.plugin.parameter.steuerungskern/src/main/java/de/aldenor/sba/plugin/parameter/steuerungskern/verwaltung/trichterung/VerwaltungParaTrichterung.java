/*
 * Holds the Trichterung parameters in memory: a general switching reason, rules for the whole
 * installation, and rule sets per display cross-section and per display. Records received through
 * DaVKommunikationSBA are parsed by auswerteAttributgruppe into these structures, and
 * erzeugeAttributgruppe builds a Data record from them again for sending. Each change sets a
 * pending flag that a background thread picks up to call the registered PropertyChangeListeners,
 * so listeners run on that thread and not on the caller's. The single instance comes from
 * getInstance, and its constructor subscribes to the data and starts the thread.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung;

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
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.SendeParameterTrichterung;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;
import java.util.Vector;

public class VerwaltungParaTrichterung implements Runnable {

	private boolean _debug = false;
	private Aspect m_schaltgrundAllgemein;
	/**
	 * Installation-wide rules, used for the object whose pid is _pidSBA; setParameter replaces
	 * this object instead of filling it.
	 */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
	/**
	 * Rules keyed by display cross-section object; the map is cleared and refilled on every
	 * received record.
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();
	private Vector<PropertyChangeListener> _angemeldeteListener = new Vector<PropertyChangeListener>();
	/**
	 * The worker thread waits on _merker until _aenderungAnstehend is set; several changes flagged
	 * before the thread wakes up lead to only one event.
	 */
	private Object _merker = new Object();
	private boolean _aenderungAnstehend = false;
	/**
	 * Serialises the parsing of received records, so two arrivals do not interleave while the
	 * three structures are rebuilt.
	 */
	private Object m_mutex = new Object();
	@SuppressWarnings("unused")
	private String m_anlage;
	private String _pidAtg = "atg.sswSbaTrichterung";
	private String _pidDefaultAspekt = "asp.sswSbaTrichterung";
	private String _pidSBA = Konfig.getInstance().getPidSBA();
	private static VerwaltungParaTrichterung _instance = null;

	private VerwaltungParaTrichterung() {
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();

		// Anmelden bei DAV
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		// The listener ignores events for other attribute groups, fetches the latest record
		// itself, and skips the parse while no record is there.
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(final PropertyChangeEvent evt) {
				if (evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
					}
				}
			}
		});
		// A record that was already present before the listener was added raises no event, so it
		// is parsed here directly.
		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) {
			auswerteAttributgruppe(resultData);
		}

		// Thread für Listener etc. erzeugen
		Thread t = new Thread(this);
		// The thread starts last, after the first parse, and never leaves the loop in run.
		t.setName(this.getClass().getName());
		t.start();
	}

	public static VerwaltungParaTrichterung getInstance() {
		// The check is repeated inside the class lock, so two threads calling at the same time
		// create only one instance.
		if (_instance == null) {
			synchronized (VerwaltungParaTrichterung.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaTrichterung();
				}
			}
		}
		return _instance;
	}

	/**
	 * @return the m_schaltgrundAllgemein
	 */
	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**
	 * @param schaltgrund the m_schaltgrundAllgemein to set
	 */
	public void setSchaltgrundAllgemein(final Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}

	/**
	 * @param dat the received data to evaluate
	 */
	public void auswerteAttributgruppe(final ResultData dat) {
		synchronized (m_mutex) {
			// A record without data clears all rules; the general reason is restored from
			// configuration after the lock is released.
			if (!dat.hasData()) {
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				final Data data = dat.getData();
				// The general reason is read before the arrays because each of the three parses
				// hands it on to RegelnProAnzeigeTyp.auswerteAttributgruppe.
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
				Data.Array array = data.getArray("AnlageRegeln");
				auswerteAttributgruppeAnlage(array);
				array = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(array);
				array = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(array);
			}
		}
		// This runs after the lock is released. It falls back to the configured default aspect
		// only when no general switching reason was read from the data.
		if (m_schaltgrundAllgemein == null) {
			m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		}
		// Listeners are flagged after every received record, whether or not it held data.
		benachrichtigeListener();
	}

	private void auswerteAttributgruppeAnlage(final Data.Array array) {
		m_parameterAnlage.auswerteAttributgruppe(array, m_schaltgrundAllgemein);
	}

	private void auswerteAttributgruppeQuerschnitt(final Data.Array array) {
		final int anzahl = array.getLength();
		// The map is cleared and refilled under its own lock; an object that appears twice in the
		// array keeps only its last rule set.
		synchronized (m_parameterProAnzeigeQuerschnitt) {
			m_parameterProAnzeigeQuerschnitt.clear();
			for (int x = 0; x < anzahl; x++) {
				final Data datenQuerschnitt = array.getItem(x);
				final SystemObject anzeigeQuerschnitt = datenQuerschnitt.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
				final Data.Array arrayRegeln = datenQuerschnitt.getArray("AnzeigeQuerschnittRegeln");
				final RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(arrayRegeln, m_schaltgrundAllgemein);
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}

	private void auswerteAttributgruppeAnzeige(final Data.Array array) {
		final int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige) {
			m_parameterProAnzeige.clear();
			for (int x = 0; x < anzahl; x++) {
				final Data datenAnzeige = array.getItem(x);
				final SystemObject anzeige = datenAnzeige.getReferenceValue("Anzeige").getSystemObject();
				final Data.Array arrayRegeln = datenAnzeige.getArray("AnzeigeRegeln");
				final RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(arrayRegeln, m_schaltgrundAllgemein);
				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}

	public void addRegelAllgemein(final SystemObject wvzTyp, final WVZInhalt x, final WVZInhalt y, final WVZInhalt z,
			final Richtung.ArbeitsRichtungVN richtung, final Aspect schaltgrund) {
		// Changes only the installation-wide rules and notifies no listener.
		final ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
		regeln.addRegel(x, y, z, richtung, schaltgrund);
	}

	@Override
	public String toString() {
		// Lists the installation rules, then the cross-section rules and then the display rules,
		// each entry headed by its object's name in HashMap iteration order.
		String s = "";
		s += "Parameter Trichterung:\n";
		s += "======================\n";

		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterAnlage.toString();

		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
		while (it.hasNext()) {
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}

		s += "Parameter pro Anzeige:\n";
		s += "======================\n";
		it = m_parameterProAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeige) + "\n";
			s += regeln.toString();
		}

		return s;
	}

	/**
	 * Returns null when no data distributor connection exists; otherwise the three arrays are
	 * filled in the same order in which auswerteAttributgruppe reads them.
	 */
	public Data erzeugeAttributgruppe() {
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		if (connection == null) {
			return null;
		}

		// This prunes the held maps themselves, not only the output, so cross-sections and
		// displays left without rules disappear from memory as well.
		bereinigeParameter();

		final String pidAtg = _pidAtg;
		final AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		final Data data = connection.createData(atg);

		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		final Data.Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);

		final Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		final Data.Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);

		return data;
	}

	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}

	private void bereinigeRegelProAnzeigeTyp(final HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
		List<SystemObject> zuLoeschen = new ArrayList<>();
		// Keys are collected and removed after the loop, because removing from a HashMap while
		// iterating its entry set outside the iterator throws ConcurrentModificationException.
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
		while (it.hasNext()) {
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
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

	private void erzeugeAnlageRegeln(final Data.Array array) {
		final RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	private void erzeugeAnzeigeQuerschnittRegeln(final Data.Array array) {
		final HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		final int anzahlAQ = paraAq.size();
		// The length is set before filling so that each map entry has a slot; the order of the
		// items follows the HashMap, which is unspecified.
		array.setLength(anzahlAQ);

		int i = 0;
		final Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while (it.hasNext()) {
			final Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			final SystemObject anzeigeQuerschnitt = entry.getKey();
			final RegelnProAnzeigeTyp rpat = entry.getValue();
			final Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
			final Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}

	private void erzeugeAnzeigeRegeln(final Data.Array array) {
		final HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
		final int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);

		int i = 0;
		final Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			final Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			final SystemObject anzeige = entry.getKey();
			final RegelnProAnzeigeTyp rpat = entry.getValue();
			final Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			final Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}

	/**
	 * Writes one item per sign type and, inside it, one item per rule. For example, a map with two
	 * sign types, the first holding three rules, yields an array of length 2 whose first item has
	 * a Regeln array of length 3.
	 */
	private void erzeugeRegeln(final Data.Array array, final RegelnProAnzeigeTyp rpat) {
		final HashMap<SystemObject, ListeMitRegeln> parameterMap = rpat.getParameter();
		final int anzahl = parameterMap.size();
		array.setLength(anzahl);

		int i = 0;
		final Iterator<Entry<SystemObject, ListeMitRegeln>> it = parameterMap.entrySet().iterator();
		while (it.hasNext()) {
			final Entry<SystemObject, ListeMitRegeln> entry = it.next();
			final SystemObject anzeigeTyp = entry.getKey();
			final ListeMitRegeln regeln = entry.getValue();

			final Data aktuell = array.getItem(i++);
			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);

			final Data.Array regelArray = aktuell.getArray("Regeln");
			final Vector<RegelTrichterung> parameter = regeln.getParameter();
			regelArray.setLength(parameter.size());
			for (int j = 0; j < parameter.size(); j++) {
				final Data regelData = regelArray.getItem(j);
				final RegelTrichterung rv = parameter.get(j);
				regelData.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());
				// The direction is stored as its numeric code, written unscaled.
				regelData.getUnscaledValue("VorgängerNachfolger").set(rv.getRichtung().getKodierung());

				final WVZInhalt x = rv.getAnzeigenInhalt();
				// Each of the three display contents writes itself into its own sub-item of the
				// rule.
				x.erzeugeAttributgruppe(regelData.getItem("Anzeigeinhalt"));

				final WVZInhalt y = rv.getAnzeigenInhaltVorgaengerNachfolger();
				y.erzeugeAttributgruppe(regelData.getItem("AnzeigeinhaltVorgängerNachfolger"));

				final WVZInhalt z = rv.getAngeforderterAnzeigenInhalt();
				z.erzeugeAttributgruppe(regelData.getItem("AngeforderterAnzeigeInhalt"));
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

	public Data getData() {
		// Builds a new record on each call, which also prunes empty entries, and returns null when
		// there is no connection.
		return erzeugeAttributgruppe();
	}

	public void speichereParameterInDaV() {
		final SendeParameterTrichterung sende = new SendeParameterTrichterung();
		// Without a connection, getData returns null and that null is passed to sendeParameter.
		sende.sendeParameter(getData());
	}

	@Override
	public void run() {
		// Waits until a change is flagged and clears the flag under the lock, then calls the
		// listeners outside the _merker lock so that new changes can be flagged in the meantime;
		// if the wait is interrupted, the trace is printed and the listeners are called anyway.
		while (true) {
			try {
				synchronized (_merker) {
					while (!_aenderungAnstehend) {
						_merker.wait();
					}
					_aenderungAnstehend = false;
				}
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			firePropertyChange();
		}
	}

	private void firePropertyChange() {
		// The event carries the class object as its source and no old or new value, so listeners
		// learn only that something changed.
		final PropertyChangeEvent event = new PropertyChangeEvent(this.getClass(), "ParameterTrichterung", null, null);
		if (event != null) {
			// Listener benachrichtigen
			synchronized (_angemeldeteListener) {
				// Listeners run on the worker thread while the list is locked, so adding or
				// removing a listener waits until all of them have been called.
				final Iterator<PropertyChangeListener> it = _angemeldeteListener.iterator();
				while (it.hasNext()) {
					final PropertyChangeListener l = it.next();
					l.propertyChange(event);
				}
			}
		}
	}

	public void addPropertyChangeListener(final PropertyChangeListener listener) {
		synchronized (_angemeldeteListener) {
			_angemeldeteListener.add(listener);
		}
		// Registering flags a change, so the new listener and every other registered one receive
		// an event shortly afterwards.
		benachrichtigeListener();
	}

	public void removePropertyChangeListener(final PropertyChangeListener listener) {
		synchronized (_angemeldeteListener) {
			if (_angemeldeteListener.contains(listener)) {
				_angemeldeteListener.remove(listener);
			}
		}
	}

	private void benachrichtigeListener() {
		// Thread wecken, damit er Listener benachrichtigt
		synchronized (_merker) {
			_aenderungAnstehend = true;
			// notify wakes the single worker thread; if it is busy firing events, the flag stays
			// set and it goes round the loop once more.
			_merker.notify();
		}
	}

	public RegelnProAnzeigeTyp getParameter(final String objekt) {
		// Looks up by pid: the installation pid first, then cross-sections, then displays. When
		// nothing matches, a new empty RegelnProAnzeigeTyp is returned without being stored, so
		// changes to it are kept only if it is passed to setParameter.
		if (objekt.equals(_pidSBA)) {
			return getParameterAnlage();
		} else {
			for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
				if (objekt.equals(so.getPid())) {
					return m_parameterProAnzeigeQuerschnitt.get(so);
				}
			}

			for (SystemObject soAnzeige : m_parameterProAnzeige.keySet()) {
				if (objekt.equals(soAnzeige.getPid())) {
					return m_parameterProAnzeige.get(soAnzeige);
				}
			}
		}

		return new RegelnProAnzeigeTyp();
	}

	public void setParameter(final String objekt, final RegelnProAnzeigeTyp regeln) {
		final ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		if (objekt.equals(_pidSBA)) {
			m_parameterAnlage = regeln;
		} else if (connection != null) {
			SystemObject so = connection.getDataModel().getObject(objekt);
			if (so != null) {
				// Zuordnung anhand der PID des Objekttyps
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
