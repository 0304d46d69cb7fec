/*
 * Holds the "necessary switching" parameters as three parts: one rule for the whole installation
 * (addressed by the pid `_pidSBA`), one rule per display cross-section object and one rule per
 * display object. It also holds a general switching reason that serves as the default for every
 * rule. A single shared instance registers with `DaVKommunikationSBA` as a receiver of the
 * attribute group with aspect `asp.parameterSoll`. Each received data set replaces the whole
 * state, and its own listeners are then notified with an "Aktualisierung" event. In the other
 * direction, `erzeugeAttributgruppe` builds a fresh `Data` from the current state, and
 * `setParameter`/`getParameter` read or change single rules by pid.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.dav.DaVKommunikationSBA;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Klasse fuer die Verwaltung der notwendigen Schaltungen Parameter.
 * 
 */
public class VerwaltungParaNotwendigeSchaltung {

	/**
	 * Created lazily by `getInstance`, and from then on shared by all callers.
	 */
	private static VerwaltungParaNotwendigeSchaltung _instance;

	/**
	 * When true, each notification also prints the whole state through `toString`.
	 */
	private boolean _debug = false;

	private String _pidAtg = "atg.sswSbaNotwendigeSchaltung";

	/**
	 * Default reason handed to each rule while parsing and written back as SchaltgrundAllgemein
	 * when building `Data`. Whenever parsing leaves it null, it is reset to the aspect from
	 * `_pidDefaultAspekt`.
	 */
	private Aspect m_schaltgrundAllgemein;

	/**
	 * This object is updated in place by parsing, but `setParameter` with the installation pid
	 * replaces it outright.
	 */
	private RegelNotwendigeSchaltung m_parameterAnlage = new RegelNotwendigeSchaltung();

	/**
	 * Rebuilt completely on each received data set and changed entry by entry through
	 * `setParameter`. Writers lock on the map itself.
	 */
	private HashMap<SystemObject, RegelNotwendigeSchaltung> m_parameterProAnzeigeQuerschnitt = new HashMap<>();

	/**
	 * Same lifecycle and locking as the cross-section map, but keyed by display objects.
	 */
	private HashMap<SystemObject, RegelNotwendigeSchaltung> m_parameterProAnzeige = new HashMap<>();

	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/**
	 * Serialises complete parsing passes. The maps are locked separately with their own monitors.
	 */
	private Object m_mutex = new Object();

	private String m_anlage;
	
	private String _pidDefaultAspekt = "asp.sswSbaNotwendigeSchaltung";

	/**
	 * Read once from `Konfig` when the instance is built.
	 */
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * Order matters here: the default reason is set first, then the data kind is registered before
	 * the listener is added. Finally, any data already held by the communication object is parsed,
	 * so the state is filled before the next change arrives. This first parse notifies nobody,
	 * since no listener can be registered before the instance exists.
	 */
	private VerwaltungParaNotwendigeSchaltung() {
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only events named after the attribute group pid are handled. If no data is
				// present yet, the state stays unchanged and nobody is notified.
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
		if (resultData != null) auswerteAttributgruppe(resultData);
	}

	/**
	 * Double-checked creation. The first call also triggers the registration with the data
	 * distribution done in the constructor.
	 */
	public static VerwaltungParaNotwendigeSchaltung getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaNotwendigeSchaltung.class) {
				if (_instance == null) {
					_instance = new VerwaltungParaNotwendigeSchaltung();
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
	
	/**
	 * Addiere PropertyChangeListener.
	 * 
	 * @param pcl
	 *            PropertyChangeListener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Entferne PropertyChangeListener.
	 * 
	 * @param pcl
	 *            PropertyChangeListener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Old and new values are both null, and `PropertyChangeSupport` suppresses an event only when
	 * both are equal non-null values. So this call reaches the listeners every time.
	 */
	private void benachrichtigeListener() {
		m_pcs.firePropertyChange("Aktualisierung", null, null); //$NON-NLS-1$
		if (_debug) {
			System.out.println(toString());
		}
	}

	/**
	 * Filters a batch by attribute group pid. Listeners are notified once per matching entry, so a
	 * batch with two matching results gives two notifications, and the later result determines the
	 * final state.
	 */
	public void auswerteAttributgruppen(ResultData[] results) {
		int anzahl = results.length;
		for (int i = 0; i < anzahl; ++i) {
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}
	
	
	private void auswerteAttributgruppe(ResultData dat){
		synchronized (m_mutex) {
			// A result without data disables the installation rule and empties both maps. The
			// general reason is nulled here and reset to the default by the check below.
			if (!dat.hasData()) {
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.setRegelAnwenden(false);
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				Data data = dat.getData();
				// Read before any rule is parsed, because each rule receives
				// `getSchaltgrundAllgemein()` as its default reason.
				m_schaltgrundAllgemein = (Aspect)data.getReferenceValue(
						"SchaltgrundAllgemein").getSystemObject(); //$NON-NLS-1$

				Data anlageRegeln = data.getItem("AnlageRegeln"); //$NON-NLS-1$
				auswerteAttributgruppeAnlage(anlageRegeln);

				Data.Array arrayData = data.getArray("AnzeigeQuerschnitt"); //$NON-NLS-1$
				auswerteAttributgruppeQuerschnitt(arrayData);

				arrayData = data.getArray("Anzeige"); //$NON-NLS-1$
				auswerteAttributgruppeAnzeige(arrayData);
			}
			// Covers both the no-data branch and a received reference that points to no object.
			if (m_schaltgrundAllgemein == null) {
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
			}
		}
	}
	
	
	/**
	 * Reuses the existing installation rule object instead of creating a new one.
	 */
	private void auswerteAttributgruppeAnlage(Data data) {
		m_parameterAnlage.auswerteAttributgruppe(data, getSchaltgrundAllgemein());
	}

	/**
	 * The map is cleared and refilled with new rule objects. If the array names the same
	 * cross-section twice, the later item overwrites the earlier one.
	 */
	private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeigeQuerschnitt) {
			m_parameterProAnzeigeQuerschnitt.clear();
			for (int x = 0; x < anzahl; x++) {
				Data item = array.getItem(x);
				SystemObject anzeigeQuerschnitt = item.getReferenceValue("AnzeigeQuerschnitt").getSystemObject(); //$NON-NLS-1$
				Data regelData = item.getItem("AnzeigeQuerschnittRegeln"); //$NON-NLS-1$
				RegelNotwendigeSchaltung regel = new RegelNotwendigeSchaltung();
				regel.auswerteAttributgruppe(regelData, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regel);
			}
		}
	}

	/**
	 * Same procedure as for cross-sections, with the item fields Anzeige and AnzeigeRegeln.
	 */
	private void auswerteAttributgruppeAnzeige(Data.Array array) {
		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige) {
			m_parameterProAnzeige.clear();
			for (int x = 0; x < anzahl; x++) {
				Data item = array.getItem(x);
				SystemObject anzeige = item.getReferenceValue("Anzeige").getSystemObject(); //$NON-NLS-1$
				Data regelData = item.getItem("AnzeigeRegeln"); //$NON-NLS-1$
				RegelNotwendigeSchaltung regel = new RegelNotwendigeSchaltung();
				regel.auswerteAttributgruppe(regelData, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige, regel);
			}
		}
	}
	
	/**
	 * Only the applies flag of the installation rule is set here.
	 */
	public void addRegelAllgemein(boolean regelAnwenden,
			Aspect schaltgrund) {
		m_parameterAnlage.setRegelAnwenden(regelAnwenden);
	}

	@Override
	public String toString() {
		String s = ""; //$NON-NLS-1$
		s += "Parameter Notwendige Schaltung\n"; //$NON-NLS-1$
		s += "==============================\n"; //$NON-NLS-1$
		s += "Parameter Anlage:\n"; //$NON-NLS-1$
		s += "=================\n"; //$NON-NLS-1$
		s += m_parameterAnlage.toString();
		s += "Parameter pro Anzeigequerschnitt:\n"; //$NON-NLS-1$
		s += "=================================\n"; //$NON-NLS-1$

		Iterator<Map.Entry<SystemObject, RegelNotwendigeSchaltung>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelNotwendigeSchaltung> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelNotwendigeSchaltung regel = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n"; //$NON-NLS-1$
			s += regel.toString();
		}

		s += "Parameter pro Anzeige:\n"; //$NON-NLS-1$
		s += "======================\n"; //$NON-NLS-1$
		it = m_parameterProAnzeige.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelNotwendigeSchaltung> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelNotwendigeSchaltung regel = entry.getValue();
			s += Tools.getObjektName(anzeige) + "\n"; //$NON-NLS-1$
			s += regel.toString();
		}
		return s;
	}

	/**
	 * Mirror of `auswerteAttributgruppe`: builds a new `Data` of the same attribute group from the
	 * current state on every call. Returns null while no data distribution connection exists.
	 */
	public Data erzeugeAttributgruppe() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null) return null;
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(
				pidAtg);
		Data data = connection.createData(atg);

		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(
				getSchaltgrundAllgemein());

		Data anlageRegeln = data.getItem("AnlageRegeln"); //$NON-NLS-1$
		erzeugeAnlageRegeln(anlageRegeln);

		Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt"); //$NON-NLS-1$
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		Data.Array anzeige = data.getArray("Anzeige"); //$NON-NLS-1$
		erzeugeAnzeigeRegeln(anzeige);
		
		return data;
	}

	private void erzeugeAnlageRegeln(Data data) {
		RegelNotwendigeSchaltung rpat = m_parameterAnlage;
		erzeugeRegeln(data, rpat);
	}

	private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array) {
		HashMap<SystemObject, RegelNotwendigeSchaltung> paraAq = m_parameterProAnzeigeQuerschnitt;
		synchronized (paraAq) {
			int anzahlAQ = paraAq.size();
			// The array length is set to the map size before filling, so index `i` runs from 0 to
			// size-1. Item order follows `HashMap` iteration and can differ between calls.
			array.setLength(anzahlAQ);
			int i = 0;
			Iterator<Map.Entry<SystemObject, RegelNotwendigeSchaltung>> it = paraAq.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, RegelNotwendigeSchaltung> entry = it.next();
				SystemObject anzeigeQuerschnitt = entry.getKey();
				RegelNotwendigeSchaltung rns = entry.getValue();
				Data dataAQ = array.getItem(i++);
				dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(
						anzeigeQuerschnitt);
				Data arrayRegeln = dataAQ.getItem("AnzeigeQuerschnittRegeln"); //$NON-NLS-1$
				erzeugeRegeln(arrayRegeln, rns);
			}
		}
	}

	/**
	 * Same procedure as for cross-sections, writing the Anzeige reference and AnzeigeRegeln for
	 * each entry.
	 */
	private void erzeugeAnzeigeRegeln(Data.Array array) {
		HashMap<SystemObject, RegelNotwendigeSchaltung> paraAnzeige = m_parameterProAnzeige;
		synchronized (paraAnzeige) {
			int anzahlAnzeigen = paraAnzeige.size();
			array.setLength(anzahlAnzeigen);
			int i = 0;
			Iterator<Map.Entry<SystemObject, RegelNotwendigeSchaltung>> it = paraAnzeige.entrySet().iterator();
			while (it.hasNext()) {
				Map.Entry<SystemObject, RegelNotwendigeSchaltung> entry = it.next();
				SystemObject anzeige = entry.getKey();
				RegelNotwendigeSchaltung rns = entry.getValue();
				Data dataAnzeige = array.getItem(i++);
				dataAnzeige.getReferenceValue("Anzeige").setSystemObject(
						anzeige);
				Data arrayRegeln = dataAnzeige.getItem("AnzeigeRegeln"); //$NON-NLS-1$
				erzeugeRegeln(arrayRegeln, rns);
			}
		}
	}

	/**
	 * The applies flag is encoded as text, e.g. true becomes "Ja" and false becomes "Nein".
	 */
	private void erzeugeRegeln(Data data, RegelNotwendigeSchaltung rns) {
		data.getReferenceValue("SchaltgrundRegel").setSystemObject(rns.getSchaltgrundRegel()); //$NON-NLS-1$
		data.getTextValue("RegelAnwenden").setText( //$NON-NLS-1$
				(rns.isRegelAnwenden() ? "Ja" : "Nein")); //$NON-NLS-1$ //$NON-NLS-2$
	}
	
	/**
	 * The installation pid replaces the installation rule even without a connection. Any other pid
	 * is resolved through the data model, and its type pid selects the map; null rules remove the
	 * entry. Listeners are notified in every case, including unknown pids or a missing connection.
	 */
	public void setParameter(String pid, RegelNotwendigeSchaltung regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (pid.equals(_pidSBA)) {
			m_parameterAnlage = regeln;
		} else {
			if (connection != null) {
				SystemObject so = connection.getDataModel().getObject(pid);
				if (so != null) {
					if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) { //$NON-NLS-1$
						synchronized (m_parameterProAnzeigeQuerschnitt) {
							if (regeln == null) { 
								m_parameterProAnzeigeQuerschnitt.remove(so);
							} else {
								m_parameterProAnzeigeQuerschnitt.put(so, regeln);
							}
						}
					}
					// The type checks are independent, so an object is filed under whichever of
					// the two type pids it carries.
					if (so.getType().getPid().equals("typ.anzeige")) { //$NON-NLS-1$
						synchronized (m_parameterProAnzeige) {
							if (regeln == null) { 
								m_parameterProAnzeige.remove(so);
							} else {
								m_parameterProAnzeige.put(so, regeln);
							}
						}
					}
				}
			}
		}
		benachrichtigeListener();
	}

	/**
	 * 
	 * @return Data des Verwaltungsobjektes. (erzeugt eine neue Data, bei jedem
	 *         Aufruf)
	 */
	public Data getData() {
		return erzeugeAttributgruppe();
	}

	/**
	 * Checks the installation pid first, then searches the cross-section keys and then the display
	 * keys linearly by pid. Returns null if nothing matches.
	 */
	public RegelNotwendigeSchaltung getParameter(String pid) {
		if (pid.equals(_pidSBA)) {
			return m_parameterAnlage;
		}
		for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
			if (pid.equals(so.getPid()))
				return m_parameterProAnzeigeQuerschnitt.get(so);
		}
		for (SystemObject so : m_parameterProAnzeige.keySet()) {
			if (pid.equals(so.getPid()))
				return m_parameterProAnzeige.get(so);
		}
		return null;
	}
	
	/**
	 * Returns the field itself, so changes made by the caller act directly on this state.
	 */
	public HashMap<SystemObject, RegelNotwendigeSchaltung> getParameterProAnzeigeQuerschnitt() {
		return m_parameterProAnzeigeQuerschnitt;
	}
	
	public HashMap<SystemObject, RegelNotwendigeSchaltung> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

}
