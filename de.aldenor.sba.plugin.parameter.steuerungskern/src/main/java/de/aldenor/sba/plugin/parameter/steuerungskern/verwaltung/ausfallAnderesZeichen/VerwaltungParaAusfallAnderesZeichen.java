package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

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

/**
 * Hält die Konfigurationsparameter für die Funktion Ausfall Anderes Zeichen der Steuerung
 */
public class VerwaltungParaAusfallAnderesZeichen {

	/** Instanz für Singleton-Funktionalität */
	private static VerwaltungParaAusfallAnderesZeichen _instance;

	/** Gibt bei Änderungen den Inhalt auf der Konsole aus */
	private boolean _debug = false;

	/** Pid der Attributgruppe */
	private String _pidAtg = "atg.sswSbaAusfallAnderesZeichen"; //$NON-NLS-1$

	/** Aspekt des Schaltgrunds Allgemein */
	private Aspect m_schaltgrundAllgemein;

	/** Hält die hinterlegen Parameter für die gesamte Anlage */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();

	/** Hält die hinterlegten Parameter pro Anzeigequerschnitt */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	/** Hält die hinterlegten Parameter pro Anzeige */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	/** Listener, der über Änderungen informiert wird */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/** Mutex für die gehaltenen Daten */
	private Object m_mutex = new Object();

	/** Kodierte Darstellung des führenden Anzeigetyps */
	private String m_anlage;

	/** Pid Standard-Aspekt, wenn keine Parameter gesetzt wurden */
	private String _pidDefaultAspekt = "asp.sswSbaAusfallAnderesZeichen"; //$NON-NLS-1$

	/** Pid SBA */
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**
	 * Konstruktor
	 */
	private VerwaltungParaAusfallAnderesZeichen() {
		//Voreingestellter Aspekt ist der Standard-Aspekt, wenn keine Parameter gesetzt worden sind
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);

		// Reception is registered before the listener is added. The data for this attribute group
		// is then read once more after the listener is in place, so a record already held at
		// construction time is not missed.
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver()); //$NON-NLS-1$

		//Listener für empfangene Daten
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			@Override
			public void propertyChange(PropertyChangeEvent evt) {
				// Only events named by the attribute group pid are handled. This path parses the
				// record and then calls benachrichtigeListener, so listeners of this class are
				// notified of it.
				if (evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});

		// Picks up a record that was already received before this instance existed. Without this
		// read, the parameters would stay empty until the next change is sent.
		ResultData resultData = kom.getData(_pidAtg);
		if (resultData != null) {
			auswerteAttributgruppe(resultData);
		}
	}

	/**
	 * @return Liefert eine Singleton-Instanz des Objekts
	 */
	public static VerwaltungParaAusfallAnderesZeichen getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaAusfallAnderesZeichen.class) {
				// Abfrage noetig, da in Synchronized-Anweisung
				if (_instance == null) {
					_instance = new VerwaltungParaAusfallAnderesZeichen();
				}
			}
		}

		return _instance;
	}

	/**
	 * Liefert den Schaltgrund allgemein der SBA-Steuerung zurück
	 * @return den Schaltgrund allgemein
	 */
	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**
	 * Setzt den Schaltgrund Allgemein der SBA-Steuerung
	 * @param schaltgrund der Aspekt des Schaltgrunds
	 */
	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}

	/**
	 * Fügt einen Listener hinzu, der über Änderungen informiert wird
	 * @param pcl der hinzuzufügende Listener
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Entfernt einen Listener
	 * @param pcl der zu entfernende Listener
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Teilt den Listenern mit, dass der Inhalt sich geändert hat 
	 */
	private void benachrichtigeListener() {
		// Old and new values are both null, and PropertyChangeSupport still fires in that case.
		// Listeners receive only the event name "Aktualisierung" and have to re-read the state
		// themselves.
		m_pcs.firePropertyChange("Aktualisierung", null, null); //$NON-NLS-1$
		if (_debug) {
			System.out.println(toString());
		}
	}

	/**
	 * @param results DAV-Objekt mit Attributgruppen-Daten
	 */
	public void auswerteAttributgruppen(ResultData[] results) {
		int anzahl = results.length;
		for (int i = 0; i < anzahl; i++) {
			ResultData dat = results[i];
			// Records of other attribute groups are skipped. Listeners are notified once per
			// matching record, so two matching records give two notifications.
			if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}

	/**
	 * Übernimmt die Attributgruppendaten in die Struktur, die die lokalen Objekte enthält
	 * @param dat empfangener Datensatz
	 */
	private void auswerteAttributgruppe(ResultData dat) {
		synchronized (m_mutex) {
			// A record without data empties all three rule sets. The general switching reason is
			// then set to the default aspect below.
			if (!dat.hasData()) {
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {
				Data data = dat.getData();
				
				// This must run before the three arrays are parsed. The received aspect is passed
				// to every rule set as its general switching reason through
				// getSchaltgrundAllgemein(), and it is kept afterwards.
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein").getSystemObject(); //$NON-NLS-1$

				Data.Array array = data.getArray("AnlageRegeln"); //$NON-NLS-1$
				auswerteAttributgruppeAnlage(array);

				array = data.getArray("AnzeigeQuerschnitt"); //$NON-NLS-1$
				auswerteAttributgruppeQuerschnitt(array);

				array = data.getArray("Anzeige"); //$NON-NLS-1$
				auswerteAttributgruppeAnzeige(array);
			}
			
			//Fehlt der Schaltgrund allgemein, wird er auf den Standard-Aspekt gesetzt
			if (m_schaltgrundAllgemein == null) {
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
			}
		}
	}

	/**
	 * Übernimmt die Daten des Arrays für die Parameter der Anlage
	 * @param array Array mit den Anlageregeln
	 */
	private void auswerteAttributgruppeAnlage(Data.Array array) {
		// The rule set for the whole installation is filled in place, not replaced, so references
		// held by callers stay valid.
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	/**
	 * Übernimmt die Daten des Arrays für die Parameter pro Anzeigequerschnitt
	 * @param array Array mit den Regeln pro Anzeigequerschnitt
	 */
	private void auswerteAttributgruppeQuerschnitt(Data.Array array) {
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeigeQuerschnitt) {
			// Replaces the whole per-cross-section table on each record. If the same cross-section
			// appears twice in the array, the later entry wins through put.
			m_parameterProAnzeigeQuerschnitt.clear();

			for (int x = 0; x < anzahl; x++) {
				Data dataItem = array.getItem(x);
				SystemObject anzeigeQuerschnitt = dataItem.getReferenceValue("AnzeigeQuerschnitt").getSystemObject(); //$NON-NLS-1$

				Data.Array regelArray = dataItem.getArray("AnzeigeQuerschnittRegeln"); //$NON-NLS-1$
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

				//Parameter installieren
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());

				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}

	/**
	 * Übernimmt die Daten des Arrays für die Parameter pro Anzeige
	 * @param array Array mit den Regeln pro Anzeige
	 */
	private void auswerteAttributgruppeAnzeige(Data.Array array) {
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeige) {
			// Same replacement rule as for cross-sections: the table is cleared, then refilled,
			// and a duplicate display keeps its last entry.
			m_parameterProAnzeige.clear();
			for (int x = 0; x < anzahl; x++) {
				Data dataItem = array.getItem(x);
				SystemObject anzeige = dataItem.getReferenceValue("Anzeige").getSystemObject(); //$NON-NLS-1$

				Data.Array regelArray = dataItem.getArray("AnzeigeRegeln"); //$NON-NLS-1$
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();

				//Parameter installieren
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());

				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}
	
	/**
	 * Fügt eine Regel für den Parameter allgemein = gesamte Anlage hinzu
	 * @param wvzTyp WVZ-Typ für den dieser Parameter gilt
	 * @param richtung Richtung für die der Parameter gilt (vor- oder nachlaufend)
	 * @param anzeigeInhalt Anzeigeinhalt der Anzeige, für die Anderes Zeichen gelten soll
	 * @param angeforderterAnzeigeInhalt der angeforderte Anzeigeinhalt
	 * @param auswahlAnzeige Art der Auswahl der Anzeige
	 * @param pruefeAndereZeichen ob andere Anzeigen geprüft werden
	 * @param anzeigeTypZusaetzlich der Anzeigetyp der zusaetzlichen Anzeige
	 * @param auswahlAnzeigeQuerschnitt Art der Auswahl des Anzeigequerschnitts
	 * @param angeforderterAnzeigenInhaltZusaetzlich angeforderte Anzeigeinhalte der zusätzlichen Anzeige
	 * @param anzeigeTypVerschiebung Anzeigetyp für die Verschiebung
	 * @param angeforderterAnzeigenInhaltVerschiebung angeforderte Anzeigeinhalte für die Verschiebung
	 * @param ebene Ebene der Regel
	 * @param schaltgrund Schaltgrund der Regel
	 */
	public void addRegelAllgemein(
			SystemObject wvzTyp,
			Richtung.ArbeitsRichtungVN richtung,
			WVZInhalt anzeigeInhalt,
			WVZInhalt angeforderterAnzeigeInhalt,
			SelektionAnzeige auswahlAnzeige,
			boolean pruefeAndereZeichen,
			SystemObject anzeigeTypZusaetzlich,
			SelektionAnzeigeQuerschnitt auswahlAnzeigeQuerschnitt,
			Vector<WVZInhalt> angeforderterAnzeigenInhaltZusaetzlich,
			SystemObject anzeigeTypVerschiebung,
			Vector<WVZInhalt> angeforderterAnzeigenInhaltVerschiebung,
			int ebene,
			Aspect schaltgrund) {
		//Parameter für die Anlage übergreifend
		ListeMitRegeln regeln = m_parameterAnlage.getParameter(wvzTyp);
		// The rule is added only to the installation-wide rule set, and listeners are not
		// notified.
		regeln.addRegel(richtung, anzeigeInhalt, angeforderterAnzeigeInhalt, auswahlAnzeige, pruefeAndereZeichen, anzeigeTypZusaetzlich, auswahlAnzeigeQuerschnitt, angeforderterAnzeigenInhaltZusaetzlich, anzeigeTypVerschiebung, angeforderterAnzeigenInhaltVerschiebung, ebene, schaltgrund);
	}
	
	/**
	 * @return die Parameter als String
	 */
	@Override
	public String toString() {
		String s = "ParaAusfallAnderesZeichen:\n"; //$NON-NLS-1$
		s += "Parameter Ausfall Anderes Zeichen\n"; //$NON-NLS-1$
		s += "=================================\n"; //$NON-NLS-1$

		// The same lock as auswerteAttributgruppe is used, so the output never mixes an old and a
		// new record.
		synchronized (m_mutex) {
			s += "Parameter Anlage:\n"; //$NON-NLS-1$
			s += "=================\n"; //$NON-NLS-1$
			s += m_parameterAnlage.toString();

			s += "Parameter pro Anzeigequerschnitt:\n"; //$NON-NLS-1$
			s += "=================================\n"; //$NON-NLS-1$
			Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
				SystemObject anzeigeQuerschnitt = entry.getKey();
				RegelnProAnzeigeTyp regeln = entry.getValue();
				s += Tools.getObjektName(anzeigeQuerschnitt) + "\n"; //$NON-NLS-1$
				s += regeln.toString();
			}

			s += "Parameter pro Anzeige:\n"; //$NON-NLS-1$
			s += "======================\n"; //$NON-NLS-1$
			it = m_parameterProAnzeige.entrySet().iterator();
			while(it.hasNext()) {
				Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
				SystemObject anzeige = entry.getKey();
				RegelnProAnzeigeTyp regeln = entry.getValue();
				s += Tools.getObjektName(anzeige) + "\n"; //$NON-NLS-1$
				s += regeln.toString();
			}

			return s;
		}
	}

	/**
	 * Erzeugt die Attributgruppendaten für später streaming an den Verteiler
	 * @return DAV-Objekt mit den Attributgruppendaten, oder null ohne Verbindung
	 */
	public Data erzeugeAttributgruppe() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null) {
			return null;
		}

		//Ungültige Parameter löschen
		bereinigeParameter();			

		String pidAtg = _pidAtg;

		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);

		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein()); //$NON-NLS-1$

		Data.Array anlageRegeln = data.getArray("AnlageRegeln"); //$NON-NLS-1$
		erzeugeAnlageRegeln(anlageRegeln);

		Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt"); //$NON-NLS-1$
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		Data.Array anzeige = data.getArray("Anzeige"); //$NON-NLS-1$
		erzeugeAnzeigeRegeln(anzeige);
		
		return data;
	}

	/**
	 * Füllt das Array für die Anlageregeln der Attributgruppe
	 * @param array Array für die Anlageregeln
	 */
	private void erzeugeAnlageRegeln(Data.Array array) {
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	/**
	 * Füllt das Array für die Regeln pro Anzeigequerschnitt der Attributgruppe
	 * @param array Array für die Regeln pro Anzeigequerschnitt
	 */
	private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// The length must be set before getItem. Items are filled in the map's iteration order,
		// with i counting the entries, so the order in the record follows the HashMap.
		array.setLength(anzahlAQ);

		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt); //$NON-NLS-1$
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln"); //$NON-NLS-1$
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}

	/**
	 * Füllt das Array für die Regeln pro Anzeige der Attributgruppe
	 * @param array Array für die Regeln pro Anzeige
	 */
	private void erzeugeAnzeigeRegeln(Data.Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
		int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);

		int i = 0;
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige); //$NON-NLS-1$
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln"); //$NON-NLS-1$
			erzeugeRegeln(arrayRegeln, rpat);
		}
	}
	
	/**
	 * Füllt das Array für die Regeln
	 * @param array Array für die Regeln
	 * @param rpat die Regeln
	 */
	private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat) {
		HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();
		int anzahl = p.size();
		// There is one item per display type, each with a nested rule array sized from its vector.
		// For example, two display types with 3 and 1 rules give an outer length of 2 and inner
		// lengths of 3 and 1.
		array.setLength(anzahl);

		int i = 0;
		Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it = p.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
			SystemObject anzeigeTyp = entry.getKey();
			ListeMitRegeln regeln = entry.getValue();

			Data aktuell = array.getItem(i++);
			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp); //$NON-NLS-1$
			Data.Array regelnArray = aktuell.getArray("Regeln"); //$NON-NLS-1$
			Vector<RegelAusfallAnderesZeichen> parameter = regeln.getParameter();
			regelnArray.setLength(parameter.size());

			for (int j = 0; j < parameter.size(); j++) {
				Data dataRegel = regelnArray.getItem(j);
				RegelAusfallAnderesZeichen regel = parameter.get(j);

				dataRegel.getReferenceValue("SchaltgrundRegel").setSystemObject(regel.getSchaltgrundRegel()); //$NON-NLS-1$
				dataRegel.getUnscaledValue("VorgängerNachfolger").set(regel.getRichtung().getKodierung()); //$NON-NLS-1$
				// The flag is sent as the text "Ja" or "Nein", not as a number.
				dataRegel.getTextValue("PruefeAndereAnzeigen").setText(regel.isPruefeAndereZeichen() ? "Ja" : "Nein"); //$NON-NLS-1$ //$NON-NLS-2$

				SelektionAnzeige auswahlAnzeige = regel.getAuswahlAnzeige();
				dataRegel.getUnscaledValue("AuswahlAnzeige").set(auswahlAnzeige.getKodierung()); //$NON-NLS-1$

				dataRegel.getReferenceValue("AnzeigeTypZusätzlich").setSystemObject(regel.getAnzeigeTypZusaetzlich()); //$NON-NLS-1$

				SelektionAnzeigeQuerschnitt auswahlAnzeigeQuerschnitt = regel.getAuswahlAnzeigeQuerschnitt();
				dataRegel.getUnscaledValue("AuswahlAnzeigeQuerschnitt").set(auswahlAnzeigeQuerschnitt.getKodierung()); //$NON-NLS-1$

				dataRegel.getReferenceValue("AnzeigeTypVerschiebung").setSystemObject(regel.getAnzeigeTypVerschiebung()); //$NON-NLS-1$

				dataRegel.getUnscaledValue("Ebene").set(regel.getEbene()); //$NON-NLS-1$

				//Anzeigeninhalt
				WVZInhalt inhalt = regel.getAnzeigenInhalt();
				inhalt.erzeugeAttributgruppe(dataRegel.getItem("Anzeigeinhalt")); //$NON-NLS-1$
				
				//Angeforderter Anzeigeninhalt
				WVZInhalt inhaltAngefordert = regel.getAngeforderterAnzeigenInhalt();
				inhaltAngefordert.erzeugeAttributgruppe(dataRegel.getItem("AngeforderterAnzeigeInhalt")); //$NON-NLS-1$

				//Angeforderter Anzeigeninhalt zusätzlich
				Vector<WVZInhalt> inhaltZusaetzlich = regel.getAngeforderterAnzeigenInhaltZusaetzlich();
				Data.Array zusaetzlichArray = dataRegel.getArray("AngeforderterAnzeigeInhaltZusätzlich"); //$NON-NLS-1$
				// Each nested array is sized before filling. An empty vector yields an array of
				// length 0.
				zusaetzlichArray.setLength(inhaltZusaetzlich.size());
				for (int k = 0; k < inhaltZusaetzlich.size(); k++) {
					inhaltZusaetzlich.get(k).erzeugeAttributgruppe(zusaetzlichArray.getItem(k));
				}

				//Verschiebung
				Vector<WVZInhalt> inhaltVerschiebung = regel.getAngeforderterAnzeigenInhaltVerschiebung();
				Data.Array verschiebungArray = dataRegel.getArray("AngeforderterAnzeigeInhaltVerschiebung"); //$NON-NLS-1$
				// The same sizing rule applies to the shift contents.
				verschiebungArray.setLength(inhaltVerschiebung.size());
				for (int k = 0; k < inhaltVerschiebung.size(); k++) {
					inhaltVerschiebung.get(k).erzeugeAttributgruppe(verschiebungArray.getItem(k));
				}
			}
		}
	}

	/**
	 * @return Liefert die Anlagenparameter
	 */
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	/**
	 * @return Liefert die Anzeigequerschnittsparameter
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		return m_parameterProAnzeigeQuerschnitt;
	}

	/**
	 * @return Liefert die Anzeigeparameter
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

	/**
	 * Löscht ungültige Parameter, damit nicht übertragen wird
	 */
	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());		
	}

	/**
	 * Löscht ungültige Regel-Anzeigetyp-Zuordnungen
	 * @param regelnProAnzeigeTyp Parameter, die bereinigt werden sollen
	 */
	private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
		// Keys are only collected during iteration and removed afterwards. Removing from the
		// HashMap inside the entrySet loop would throw ConcurrentModificationException.
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();

		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
		while(it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			regeln.bereinigeParameter();

			//Leere Regeln markieren
			if (regeln.getParameter().size() == 0) {
				zuLoeschen.add(anzeigeQuerschnitt);
			}
		}

		//Leere Regeln löschen
		for (SystemObject so : zuLoeschen) {
			regelnProAnzeigeTyp.remove(so);
		}
	}

	/**
	 * @return Liefert die Parameter als fertiges DAV-Datenobjekt
	 */
	public Data getData() {
		// A new record is built on each call, which includes the cleaning step and its changes to
		// the maps. Returns null when there is no connection.
		return erzeugeAttributgruppe();
	}

	/**
	 * Liefert für ein Element attributierende Parameter
	 * @param pid Pid des Systemobjekts
	 * @return die Parameter des Elements, oder ein neues leeres Objekt
	 */
	public RegelnProAnzeigeTyp getParameter(String pid) {
		//Anlagenparameter?
		if (pid.equals(_pidSBA)) {
			return m_parameterAnlage;

		} else {
			//Querschnittsparameter?
			for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet()) {
				// This is a linear search by pid. Cross-sections are searched before displays.
				if (pid.equals(so.getPid())) {
					return m_parameterProAnzeigeQuerschnitt.get(so);
				}
			}

			//Anzeigenparameter?
			for (SystemObject so : m_parameterProAnzeige.keySet()) {
				if (pid.equals(so.getPid())) {
					return m_parameterProAnzeige.get(so);
				}
			}

			//Standard: neues Objekt
			return new RegelnProAnzeigeTyp();
		}
	}

	/**
	 * Setzt die Parameter für ein Objekt
	 * @param pid Pid des Systemobjekts, das attributiert wird
	 * @param regeln Parametersammlung für das Systemobjekt
	 */
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		//Anlagenparameter?
		if (pid.equals(_pidSBA)) {
			// The installation-wide set is replaced even without a connection, so references
			// obtained earlier from getParameterAnlage no longer reflect it.
			m_parameterAnlage = regeln;

			//Querschnitt oder Anzeige
		} else if(connection != null) {
			// Without a connection, or for a pid that resolves to no object, the call stores
			// nothing but still notifies listeners below.
			SystemObject so = connection.getDataModel().getObject(pid);
			if (so != null) {
				// Only the exact type pids "typ.anzeigeQuerschnitt" and "typ.anzeige" are
				// accepted. Objects of any other type are ignored.
				if (so.getType().getPid().equals("typ.anzeigeQuerschnitt")) { //$NON-NLS-1$
					m_parameterProAnzeigeQuerschnitt.put(so, regeln);
				}

				if (so.getType().getPid().equals("typ.anzeige")) { //$NON-NLS-1$
					m_parameterProAnzeige.put(so, regeln);
				}
			}
		}
		benachrichtigeListener();
	}
}
