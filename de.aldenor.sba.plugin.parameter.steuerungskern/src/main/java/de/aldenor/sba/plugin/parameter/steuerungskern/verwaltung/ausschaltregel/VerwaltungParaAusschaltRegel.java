package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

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

/**************************************************************************
 * Führt die Auswertung der Parameter für die Bestimmung, welche Anzeigen im Ersatzmodus und welche
 * im SPRC-Modus laufen sollen, durch.
 */
public class VerwaltungParaAusschaltRegel {

	// Hilfsattribut, zu Debugzwecken. Gibt eine Ausgabe auf die Konsole aus,
	// sobald sich die Parameter ändern.
	private boolean _debug = false;

	// PID der Attributgruppe
	private String _pidAtg = "atg.sswSbaAusschaltRegel";

	private static VerwaltungParaAusschaltRegel _instance = null;

	// Allgemeiner Schaltgrund (Aspekt)
	private Aspect m_schaltgrundAllgemein;

	// Hält die stationären Parameter für die Tabelle Anlage
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();

	// Hält die stationären Parameter für die Tabelle Anzeigequerschnitt
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	// Hält die stationären Parameter für die Tabelle Anzeige
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	// PropertyChangeSupport für das versenden von Änderungsbenachrichtigungen.
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	// Objekt zur Synchronisation des Zugriffs auf die Parameter.
	private Object m_mutex = new Object();

	private String _pidDefaultAspekt = "asp.sswSbaAusschaltregel";

	// SBA ID
	private String _pidSBA = Konfig.getInstance().getPidSBA();

	/**************************************************************************
	 * Constructor - meldet sich auf die Attributgruppe der Ausschaltregel an
	 ***************************************************************************/
	private VerwaltungParaAusschaltRegel() {
		// schaltgrundAllgemein voreinstellen
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		// Kommunikation mit dem DAV aufbauen
		DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// This registers as receiver of the target parameters of the SBA object. The first
		// getInstance call triggers it.
		kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
		// Listener hinzufügen, um auf atg änderungen zu reagieren
		kom.addPropertyChangeListener(new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent evt) {
				// Only changes of this attribute group are evaluated. Listeners of this class are
				// informed after the evaluation.
				if (evt.getPropertyName().equals(_pidAtg)) {
					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null) {
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}
				}
			}
		});

		// Aktuelle Daten abholen
		ResultData resultData = kom.getData(_pidAtg);

		// If no data has arrived yet, all tables stay empty until the first change.
		if (resultData != null) {
			// Daten lesen und Parameter auswerten
			auswerteAttributgruppe(resultData);
		}

	}

	/**************************************************************************
	 * Singleton Pattern
	 * 
	 * @return VerwaltungParaAusschaltRegel
	 **************************************************************************/
	public static VerwaltungParaAusschaltRegel getInstance() {
		if (_instance == null) {
			synchronized (VerwaltungParaAusschaltRegel.class) {
				if (_instance == null) {
					// The object is constructed once, and the constructor already talks to the DaV
					// and may evaluate data.
					_instance = new VerwaltungParaAusschaltRegel();
				}
			}
		}
		return _instance;
	}

	/**************************************************************************
	 * Liefert den allgemeinen Schaltgrund
	 * 
	 **************************************************************************/
	public Aspect getSchaltgrundAllgemein() {
		return m_schaltgrundAllgemein;
	}

	/**************************************************************************
	 * Setzt den allgemeinen Schaltgrund
	 * 
	 **************************************************************************/
	public void setSchaltgrundAllgemein(Aspect schaltgrund) {
		m_schaltgrundAllgemein = schaltgrund;
	}

	/**************************************************************************
	 * Add a PropertyChangeListener.
	 * 
	 * @param pcl
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**************************************************************************
	 * Remove a PropertyChangeListener.
	 * 
	 * @param pcl
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**************************************************************************
	 * Benachrichtigt alle PropertyChangeListener.
	 **************************************************************************/
	private void benachrichtigeListener() {
		// Old and new value are both null, so PropertyChangeSupport always fires. With equal
		// non-null values it would not.
		m_pcs.firePropertyChange("Aktualisierung", null, null);

		if (_debug) {
			System.out.println(toString());
		}
	}

	/**************************************************************************
	 * Auswertung von Attributgruppen
	 * 
	 * @param results
	 *            results
	 **************************************************************************/
	public void auswerteAttributgruppen(ResultData[] results) {
		int anzahl = results.length;
		for (int i = 0; i < anzahl; i++) {
			ResultData dat = results[i];
			if (dat.getDataDescription().getAttributeGroup().getPid()
					.equals(_pidAtg)) {
				auswerteAttributgruppe(dat);
				// Listeners are informed once per matching result, and results of other attribute
				// groups are skipped. An empty array does nothing.
				benachrichtigeListener();
			}
		}
	}

	/**************************************************************************
	 * Auswertung einer einzelnen Attributgruppe
	 * 
	 * @param dat -
	 *            Attributgruppe
	 **************************************************************************/
	private void auswerteAttributgruppe(ResultData dat) {
		// Zugriff auf die Parameter während der Datenauswertung synchronisieren
		synchronized (m_mutex) {
			// Wenn die Attributgruppe leer ist, dann Parameter zurücksetzen
			if (!dat.hasData()) {
				// Empty data leaves no rules at all. The Anlage object is emptied in place rather
				// than replaced.
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			} else {

				// Bezugsdaten auslesen
				Data data = dat.getData();

				// Allgemeinen Schaltgrund auslesen
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue("SchaltgrundAllgemein")
						.getSystemObject();

				// //////
				// Regeln und Summe für die Anlage
				// //////

				Data.Array a = data.getArray("AnlageRegeln");
				// SchaltgrundAllgemein must be read before the three tables, since each table is
				// evaluated with getSchaltgrundAllgemein().
				auswerteAttributgruppeAnlage(a);

				// //////
				// Regeln pro Anzeigequerschnitt
				// //////

				a = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(a);

				// //////
				// Regeln pro Anzeige
				// //////

				a = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(a);
			}
		}
		// Fehlt der allgemeine Schaltgrund, auf den Standardaspekt zurücksetzen
		if (m_schaltgrundAllgemein == null) {
			m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		}
	}

	/**************************************************************************
	 * Auslesen der Tabelle "Anlage" (AtgParametrierung - ParaRegelAnzeige)
	 * 
	 * @param array -
	 *            Array von Daten
	 **************************************************************************/
	private void auswerteAttributgruppeAnlage(Array array) {
		// Daten auslesen
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	/**************************************************************************
	 * Auslesen der Tabelle "Über Alle Anzeigequerschnitte"
	 * (AtgParametrierung-anzeigeQueschnitt)
	 * 
	 * @param array -
	 *            Array von Daten
	 **************************************************************************/
	private void auswerteAttributgruppeQuerschnitt(Array array) {

		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeigeQuerschnitt) {
			// Each evaluation rebuilds the map from scratch. If a Querschnitt appears twice in the
			// array, the later entry replaces the earlier one.
			m_parameterProAnzeigeQuerschnitt.clear();
			// Alle Anzeige-Querschnitte durchlaufen
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeigeQuerschnitt = d1.getReferenceValue("AnzeigeQuerschnitt")
						.getSystemObject();

				// Daten auslesen
				Array a = d1.getArray("AnzeigeQuerschnittRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}

	/**************************************************************************
	 * Auslesen der Tabelle "Über Alle Anzeigen"
	 * 
	 * @param array -
	 *            Array von Daten
	 **************************************************************************/
	private void auswerteAttributgruppeAnzeige(Array array) {

		int anzahl = array.getLength();
		synchronized (m_parameterProAnzeige) {
			// The map is rebuilt from scratch, and a duplicate Anzeige keeps the later entry.
			m_parameterProAnzeige.clear();
			// Alle Anzeigen durchlaufen
			for (int x = 0; x < anzahl; x++) {
				Data d1 = array.getItem(x);
				SystemObject anzeige = d1.getReferenceValue("Anzeige").getSystemObject();

				// Daten auslesen
				Array a = d1.getArray("AnzeigeRegeln");
				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(a, getSchaltgrundAllgemein());
				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}

	/**************************************************************************
	 * Stringausgabe
	 * 
	 **************************************************************************/
	public String toString() {
		String s = "";
		s += "Parameter Ausschaltregel\n";
		s += "========================\n";
		s += "Parameter Anlage:\n";
		s += "=================\n";

		s += m_parameterAnlage.toString();

		// Anzeigequerschnitte Durchlaufen um deren Parameter aus zu lesen
		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		// Entries come in HashMap order, so their order can change between calls.
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt
				.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}

		// Anzeigen Durchlaufen um deren Parameter aus zu lesen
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

	/**************************************************************************
	 * Parameter setzen. Als Parameter wird eine PID angegeben, die eine Anzeige oder ein
	 * Anzeigequerschnitt sein kann. Entspricht die PID der SBA, so ist die Anlage gemeint.
	 * 
	 * @param pid -
	 *            id der ausgewählten Anzeige
	 * @param regeln -
	 *            neue Parameter
	 **************************************************************************/
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln) {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// The SBA PID addresses the Anlage table. Its object is replaced by the passed one, not
		// copied.
		if (pid.equals(_pidSBA)) {
			m_parameterAnlage = regeln;
		} else {
			// Without a connection, with an unknown PID or with an object of another type, nothing
			// is stored. Listeners are still informed below.
			if (connection != null) {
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
		}
		benachrichtigeListener();

	}

	/**************************************************************************
	 * Parameter holen
	 * 
	 * @param pid -
	 *            id der ausgewählten Anzeige
	 * @return regeln - Parameter
	 **************************************************************************/
	public RegelnProAnzeigeTyp getParameter(String pid) {
		if (pid.equals(_pidSBA)) {
			return m_parameterAnlage;
		} else {

			// This is a linear search by PID. Querschnitte are checked before Anzeigen.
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

			// Unknown PIDs get a new empty object that is not stored. Changes to it only take
			// effect after setParameter.
			return new RegelnProAnzeigeTyp();
		}
	}

	/**************************************************************************
	 * Erzeugt eine neue Attributgruppe der Attributgruppe, die dieser Parameter verwaltet. mit
	 * Bezugsobjekt des Typs.
	 ***************************************************************************/
	public Data erzeugeAttributgruppe() {

		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if (connection == null) {
			// Callers must handle null when there is no DaV connection.
			return null;
		}

		// This changes the stored maps. Querschnitte and Anzeigen whose rules are empty after
		// cleanup are removed for good, not only left out of the data. The Anlage rules are
		// written without this cleanup.
		bereinigeParameter();

		// Erzeugen einer Instanz der gewünschten Attributgruppe
		String pidAtg = _pidAtg;
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);

		// Allgemeinen Schaltgrund setzen
		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(getSchaltgrundAllgemein());

		// //////
		// Regeln und Summe für die Anlage
		// //////

		Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);

		// //////
		// Regeln pro Anzeigequerschnitt
		// //////

		Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);

		// //////
		// Regeln pro Anzeige
		// //////

		Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);

		return data;
	}

	/**************************************************************************
	 * Bereinigung durchführen
	 */
	private void bereinigeParameter() {
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());

	}

	/**************************************************************************
	 * Laufe über jeden AnzeigeQuerschnitt/Anzeige. Wenn keine Regeln drin sind (die Regelliste
	 * leer), dann lösche das gesamte Objekt
	 * 
	 * @param regelnProAnzeigeTyp
	 */
	private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp) {
		// Laufe über jeden AnzeigeQuerschnitt/Anzeige. Wenn keine Regeln drin sind
		// (die Regelliste leer), dann lösche das Gesamte Objekt
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
		Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet()
				.iterator();
		while (it.hasNext()) {
			Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			// Every entry is cleaned, including those that are kept.
			regeln.bereinigeParameter();
			if (regeln.getParameter().size() == 0) {
				// nur Löschen vormerken, um ConcurrentModificationException zu
				// vermeiden
				zuLoeschen.add(anzeigeQuerschnitt);
			}
		}
		for (SystemObject so : zuLoeschen) {
			regelnProAnzeigeTyp.remove(so);
		}
	}

	/**************************************************************************
	 * Parameter in Array schreiben
	 * 
	 * @param array -
	 *            Parameter
	 **************************************************************************/

	private void erzeugeAnlageRegeln(Array array) {
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	/**************************************************************************
	 * Regeln pro AnzeigeQuerschnitt
	 * 
	 * @param array -
	 *            Parameter im Array
	 **************************************************************************/
	private void erzeugeAnzeigeQuerschnittRegeln(Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();

		// Iterieren um die Schachtelung der Daten zu entfernen
		int anzahlAQ = paraAq.size();
		// The length is set to the map size before filling, so each index is written once: with 3
		// Querschnitte, items 0, 1 and 2 are filled. The order follows HashMap iteration and is
		// not stable.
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

	/**************************************************************************
	 *Regeln pro Anzeige
	 * 
	 * @param array -
	 *            Parameter im Array
	 **************************************************************************/
	private void erzeugeAnzeigeRegeln(Array array) {
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();

		// Iterieren um die Schachtelung der Daten zu entfernen
		int anzahlAnzeigen = paraAnzeige.size();
		// This follows the same scheme as the Querschnitte: one item per map entry, in HashMap
		// order.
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

	/**************************************************************************
	 *Einzelne Regeln
	 * 
	 * @param array -
	 *            Parameter im Array
	 * @param rpat -
	 *            RegelnProAnzeigeTyp
	 **************************************************************************/
	private void erzeugeRegeln(Array array, RegelnProAnzeigeTyp rpat) {
		HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();

		// Iterieren um die Schachtelung der Daten zu entfernen
		int anzahl = p.size();
		// There is one array item per Anzeigetyp key of the passed rules.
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

			// Parameter in das DAV-Format wandeln
			Vector<RegelAusschaltRegelNeu> parameterNeu = regeln.getParameter();
			// The rules are grouped by displayed content before writing. Each written rule carries
			// one content, one Schaltgrund and a list of FüllRegeln.
			Vector<RegelAusschaltRegel> parameter = wandleParameter(parameterNeu);
			// Iteratoren um die Schachtelung der Daten zu entfernen
			r.setLength(parameter.size());
			for (int j = 0; j < parameter.size(); j++) {
				Data d = r.getItem(j);
				RegelAusschaltRegel rv = parameter.get(j);
				d.getReferenceValue("SchaltgrundRegel").setSystemObject(
						rv.getSchaltgrundRegel());

				// Anzeigeninhalt
				WVZInhalt x = rv.getAnzeigenInhalt();
				x.erzeugeAttributgruppe(d.getItem("Anzeigeinhalt"));

				Array fuellRegeln = d.getArray("FüllRegeln");

				fuellRegeln.setLength(rv.getFuellRegeln().size());
				for (int k = 0; k < rv.getFuellRegeln().size(); k++) {
					Data fr = fuellRegeln.getItem(k);
					FuellRegel aktuelleFuellRegel = rv.getFuellRegeln().get(k);

					fr.getReferenceValue("AnzeigeTyp").setSystemObject(
							aktuelleFuellRegel.getAnzeigeTyp());

					// Anzeigeninhalt
					WVZInhalt y = aktuelleFuellRegel.getAngeforderterInhalt();
					y.erzeugeAttributgruppe(fr.getItem("AngeforderterAnzeigeInhalt"));

					// The priority is written unscaled, as the raw integer.
					fr.getUnscaledValue("Priorität").set(aktuelleFuellRegel.getPrioritaet());

				}
			}

		}
	}

	/**************************************************************************
	 * Wandelt Parameter in Form von RegelAusschaltRegelNeu in die Vektor-Form RegelAusschaltRegel
	 * um.
	 * 
	 * @param parameterNeu -
	 *            Parameter in Form von RegelAusschaltRegelNeu
	 * @return Parameter in Form von RegelAusschaltRegel
	 **************************************************************************/
	private Vector<RegelAusschaltRegel> wandleParameter(Vector<RegelAusschaltRegelNeu> parameterNeu) {
		Vector<RegelAusschaltRegel> v = new Vector<RegelAusschaltRegel>();

		for (RegelAusschaltRegelNeu neu : parameterNeu) {

			WVZInhalt x = neu.getAnzeigenInhalt();

			RegelAusschaltRegel regel = null;
			// Entries whose content is equal by isInhaltlichGleich share one RegelAusschaltRegel.
			// The loop has no break, so the last match wins.
			for (RegelAusschaltRegel rar : v) {
				if (rar.getAnzeigenInhalt().isInhaltlichGleich(x)) {
					regel = rar;
				}
			}
			// The first entry of a group sets content and Schaltgrund, and the Schaltgrund of
			// later entries in that group is ignored. Example: contents A, B, A give two rules, A
			// with two Füllregeln and B with one, in order of first appearance.
			if (regel == null) {
				regel = new RegelAusschaltRegel();
				v.add(regel);
				regel.setAnzeigenInhalt(x);
				regel.setSchaltgrundRegel(neu.getSchaltgrundRegel());
			}
			// Daten in RegelAusschaltRegel ablegen
			regel.addregel(neu.getAnzeigeTyp(), neu.getAngeforderterInhalt(), neu
					.getPrioritaet());
		}
		return v;
	}

	/**************************************************************************
	 * Hole Parameter für die Anlage
	 * 
	 * @return RegelnProAnzeigeTyp
	 **************************************************************************/
	public RegelnProAnzeigeTyp getParameterAnlage() {
		return m_parameterAnlage;
	}

	/**************************************************************************
	 * Erzeugt eine neue Attributgruppe der Attributgruppe, die dieser Parameter verwaltet. mit
	 * Bezugsobjekt der System.
	 **************************************************************************/
	public Data getData() {
		// Every call also runs the cleanup, so it changes the stored parameters.
		return erzeugeAttributgruppe();
	}

	/**************************************************************************
	 * Getter für "parameterProAnzeigeQuerschnitt"
	 * 
	 * @return parameterProAnzeigeQuerschnitt
	 * **************************************************************************/
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt() {
		// The live map is returned. Changes made by callers bypass m_mutex and the listeners.
		return m_parameterProAnzeigeQuerschnitt;
	}

	/**************************************************************************
	 * Getter für "parameterProAnzeige"
	 * 
	 * @return parameterProAnzeige
	 **************************************************************************/
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige() {
		return m_parameterProAnzeige;
	}

}
