package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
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
import java.util.Map.Entry;
import java.util.Vector;

/**
 * Diese Klasse ist für die Verwaltung der Parameter zuständig
 */

public class VerwaltungParaAufhebung
{
	/**
	 * Ist dies Instanz
	 */
	private static VerwaltungParaAufhebung _instance;

	/**
	 * Ist Debug an oder aus
	 */
	private boolean _debug = false;

	/**
	 * Welche Attributgruppe benutzt werden soll
	 */
	private String _pidAtg = "atg.sswSbaAufhebung";

	/**
	 * Welcher Aspekt in der Tabelle Allgemein benutzt wird
	 */
	private Aspect m_schaltgrundAllgemein; // allgemein-Spalte

	/**
	 * Regeln für Anlage - also alles was in der Tabelle sichtbar ist
	 */
	private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();

	/**
	 * Regeln, pro Anzeigequerschnitt-Typ, steht in der Tabelle "sichtbar"
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	/**
	 * Regeln, pro Anzeige-Typ, steht in der Tabelle "sichtbar"
	 */
	private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige = new HashMap<SystemObject, RegelnProAnzeigeTyp>();

	/**
	 * für die PropertyChangeListener
	 */
	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

	/**
	 * für die Synchronisation
	 */
	private Object m_mutex = new Object();

	/**
	 * zugehörige Anlage
	 */
	private String m_anlage;
	
	/**
	 * Standard-Pid für Defaultwert
	 */
	private String _pidDefaultAspekt = "asp.sswSbaAufhebung";
	
	/**
	 * PID für abzufragende Werte
	 */
	private String _pidSBA = Konfig
			.getInstance().getPidSBA();

	/**
	 * Konstruktor fuer die Parameterhaltung.
	 */
	private VerwaltungParaAufhebung()
	{
		// The default aspect is set before any data arrives so getSchaltgrundAllgemein is usable
		// even with no parameters received.
		m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
		// Verbindung für Datenanfragen
		final DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
		// benötigte Daten beantragen
		kom.addDatenArt(_pidSBA, _pidAtg,
				"asp.parameterSoll", ReceiverRole.receiver());
		// The listener is registered before the cached data is read below, so an update arriving
		// in between is not lost.
		kom.addPropertyChangeListener(new PropertyChangeListener()
		{

			public void propertyChange(PropertyChangeEvent evt)
			{
				// bei Datenaktualisierung Daten holen und auswerten
				if (evt.getPropertyName().equals(_pidAtg))
				{

					ResultData resultData = kom.getData(_pidAtg);
					if (resultData != null)
					{
						auswerteAttributgruppe(resultData);
						benachrichtigeListener();
					}

				}
			}
		});
		
		// Auswertung Attributgruppe, wenn bereits Daten vorhanden sind
		ResultData resultData = kom.getData(_pidAtg);
		// Data may already be cached from an earlier subscription; without this the lists stay
		// empty until the next change.
		if (resultData != null)
			auswerteAttributgruppe(resultData);
	}

	/**
	 * Liefert die Instanz der Parameterhaltung zurueck. Hat die Parameterverwaltung noch nicht Daten vom Datenverteier erhalten, ist in den
	 * Listen leer. Es sollte daher ein PropertyChangeListener auf die Instanz Parameterhaltung eingerichtet werden.
	 */
	public static VerwaltungParaAufhebung getInstance()
	{

		// Double-checked lazy creation; the constructor subscribes to the data, so it must run
		// only once.
		if (_instance == null)
		{
			synchronized (VerwaltungParaAufhebung.class)
			{
				if (_instance == null)
				{
					_instance = new VerwaltungParaAufhebung();
				}
			}
		}
		return _instance;
	}

	/**
	 * Liefert den aktuellen Auswahlaspekt fuer Schaltgrund zurueck.
	 */
	public Aspect getSchaltgrundAllgemein()
	{
		return m_schaltgrundAllgemein;
	}

	/**
	 * Stellt den aktuellen Auswahlaspekt fuer Schaltgrund ein.
	 * 
	 * @param schaltgrund
	 *            Aktueller Auswahlaspekt der Schaltgruende
	 */
	public void setSchaltgrundAllgemein(Aspect schaltgrund)
	{
		m_schaltgrundAllgemein = schaltgrund;
	}

	/**
	 * Fuegt einen PropertyChangeListener an die Parameterhaltung an.
	 * 
	 * @param pcl
	 *            angemeldeter PropertyChangeListener.
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl)
	{
		m_pcs.addPropertyChangeListener(pcl);
	}

	/**
	 * Entfernt einen PropertyChangeListener von der Parameterhaltung.
	 * 
	 * @param pcl
	 *            abzumeldender PropertyChangeListener.
	 */
	public void removePropertyChangeListener(PropertyChangeListener pcl)
	{
		m_pcs.removePropertyChangeListener(pcl);
	}

	/**
	 * Benachrichtigt alle angemeldeten PropertyChangeListener durch Ausloesung eines neuen Aktualisierungsereignis.
	 */
	private void benachrichtigeListener()
	{
		m_pcs.firePropertyChange("Aktualisierung", null, null);
		// nur zu Testzwecken die Parameter auf der Konsole anzeigen.
		if (_debug)
			System.out.println(toString());
	}

	/**
	 * Hält je Spalte den gewünschten Zustand fest.
	 * 
	 * @param results
	 *            Ergebnisdaten
	 */
	public void auswerteAttributgruppen(ResultData[] results)
	{
		int anzahl = results.length;
		for (int i = 0; i < anzahl; i++)
		{
			ResultData dat = results[i];
			// Results for other attribute groups are skipped; listeners are notified once per
			// matching result.
			if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg))
			{
				auswerteAttributgruppe(dat);
				benachrichtigeListener();
			}
		}
	}

	/**
	 * Hält die Informationen zum Attribut (Name) fest.
	 * 
	 * @param dat
	 *            Ergebnisdaten zu dieser Attributgruppe
	 */
	private void auswerteAttributgruppe(ResultData dat)
	{
		synchronized (m_mutex)
		{

			// A result without data means the parameters are gone, so all rule sets are emptied
			// instead of kept stale.
			if (!dat.hasData())
			{
				m_schaltgrundAllgemein = null;
				m_parameterAnlage.clear();
				m_parameterProAnzeigeQuerschnitt.clear();
				m_parameterProAnzeige.clear();
			}
			else
			{

				Data data = dat.getData();

				// The received aspect is used for the rule parsing below and then kept.
				m_schaltgrundAllgemein = (Aspect) data.getReferenceValue(
						"SchaltgrundAllgemein").getSystemObject();

				Data.Array regelArray = data.getArray("AnlageRegeln");
				auswerteAttributgruppeAnlage(regelArray);

				regelArray = data.getArray("AnzeigeQuerschnitt");
				auswerteAttributgruppeQuerschnitt(regelArray);

				regelArray = data.getArray("Anzeige");
				auswerteAttributgruppeAnzeige(regelArray);
			}
			
			// Fehlt der Schaltgrund, auf den Standardaspekt setzen
			if (m_schaltgrundAllgemein == null)
			{
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
			}
		}
	}

	/**
	 * Wertet die Aufhebungsregeln der Anlage aus
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeAnlage(Data.Array array)
	{
		m_parameterAnlage.auswerteAttributgruppe(array, getSchaltgrundAllgemein());
	}

	/**
	 * Macht - Aufhebungsregel für bestimmten Anzeigequerschnitt
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeQuerschnitt(Data.Array array)
	{
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeigeQuerschnitt)
		{
			// The map is rebuilt from scratch; querschnitte missing from the new data are dropped.
			// A duplicate reference keeps the last entry.
			m_parameterProAnzeigeQuerschnitt.clear();

			for (int x = 0; x < anzahl; x++)
			{
				Data item = array.getItem(x);
				SystemObject anzeigeQuerschnitt = item.getReferenceValue("AnzeigeQuerschnitt")
						.getSystemObject();
				Data.Array regelArray = item.getArray("AnzeigeQuerschnittRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());

				m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);
			}
		}
	}

	/**
	 * Macht - Aufhebungsregel für bestimmten Anzeigetyp
	 * 
	 * @param array
	 */
	private void auswerteAttributgruppeAnzeige(Data.Array array)
	{
		int anzahl = array.getLength();

		synchronized (m_parameterProAnzeige)
		{
			// Same replacement rule as for the querschnitte: cleared first, last duplicate wins.
			m_parameterProAnzeige.clear();

			for (int x = 0; x < anzahl; x++)
			{

				Data item = array.getItem(x);
				SystemObject anzeige = item.getReferenceValue("Anzeige").getSystemObject();
				Data.Array regelArray = item.getArray("AnzeigeRegeln");

				RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
				regeln.auswerteAttributgruppe(regelArray, getSchaltgrundAllgemein());

				m_parameterProAnzeige.put(anzeige, regeln);
			}
		}
	}

	/**
	 * wandelt für Console-Ausgabe in String um
	 * 
	 * @return
	 */
	public String toString()
	{
		String s = "";
		s += "Parameter Aufhebung\n";
		s += "===================\n";

		s += "Parameter Anlage:\n";
		s += "=================\n";
		s += m_parameterAnlage.toString();

		s += "Parameter pro Anzeigequerschnitt:\n";
		s += "=================================\n";
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = m_parameterProAnzeigeQuerschnitt.entrySet()
				.iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeigeQuerschnitt) + "\n";
			s += regeln.toString();
		}

		s += "Parameter pro Anzeige:\n";
		s += "======================\n";
		it = m_parameterProAnzeige.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			s += Tools.getObjektName(anzeige) + "\n";
			s += regeln.toString();
		}

		return s;
	}

	/**
	 * Setzt Parameter für bestimmte Anzeige
	 * @param pid - PID des Objekts
	 * @param regeln
	 */
	public void setParameter(String pid, RegelnProAnzeigeTyp regeln)
	{
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		// The system PID selects the plant-wide rules; all other PIDs are resolved through the
		// data model.
		if (pid.equals(_pidSBA))
		{
			m_parameterAnlage = regeln;
		}else
		{
			if (connection != null)
			{
				// Typ bestimmen anhand von PID
				SystemObject so = connection.getDataModel().getObject(pid);
				if (so != null)
				{
					// Objects of any other type are silently ignored, but listeners are still
					// notified.
					if (so.getType().getPid().equals("typ.anzeigeQuerschnitt"))
					{
						m_parameterProAnzeigeQuerschnitt.put(so, regeln);
					}
					if (so.getType().getPid().equals("typ.anzeige"))
					{
						m_parameterProAnzeige.put(so, regeln);
					}
				}
			}
		}

		benachrichtigeListener();
	}

	/**
	 * Liefert Parameter für bestimmte Anzeige
	 * @param pid - PID des Objekts
	 */
	public RegelnProAnzeigeTyp getParameter(String pid)
	{
		// Lookup is a linear scan by PID over both maps; querschnitte are searched before
		// anzeigen.
		if (pid.equals(_pidSBA)){
			return m_parameterAnlage;
		}else
		{
			for (SystemObject so : m_parameterProAnzeigeQuerschnitt.keySet())
			{
				if (pid.equals(so.getPid()))
					return m_parameterProAnzeigeQuerschnitt.get(so);
			}
			for (SystemObject so : m_parameterProAnzeige.keySet())
			{
				if (pid.equals(so.getPid()))
					return m_parameterProAnzeige.get(so);
			}
		}

		// An unknown PID yields a fresh empty rule set that is not stored, so changes to it are
		// lost unless passed to setParameter.
		return new RegelnProAnzeigeTyp();
	}
	
	/**
	 * Erzeugt die komplette AG der Aufhebungen
	 * 
	 * @return Data
	 */
	public Data erzeugeAttributgruppe()
	{
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Without a connection no data can be created; callers get null.
		if (connection == null)
			return null;

		// Removing empty entries first keeps each map's size equal to the number of array items
		// written below.
		bereinigeParameter();
		
		String pidAtg = _pidAtg; 
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
		Data data = connection.createData(atg);

		// Aspekt allgemein setzen
		data.getReferenceValue("SchaltgrundAllgemein").setSystemObject(
				getSchaltgrundAllgemein());

		// AnlageRegeln bilden
		Data.Array anlageRegeln = data.getArray("AnlageRegeln");
		erzeugeAnlageRegeln(anlageRegeln);
		// AnzeigeQuerschnitt bilden
		Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
		erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);
		// Anzeige bilden
		Data.Array anzeige = data.getArray("Anzeige");
		erzeugeAnzeigeRegeln(anzeige);
		return data;
	}

	/**
	 * Entfernt alle leere Einträge
	 */
	private void bereinigeParameter()
	{
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
		bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());
	}

	/**
	 * Entfernt alle leere Einträge von Anzeigequerschnitt/Anzeigetyp
	 * 
	 * @param regelnProAnzeigeTyp
	 */
	private void bereinigeRegelProAnzeigeTyp(HashMap<SystemObject, RegelnProAnzeigeTyp> regelnProAnzeigeTyp)
	{
		List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = regelnProAnzeigeTyp.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp regeln = entry.getValue();
			regeln.bereinigeParameter();

			if (regeln.getParameter().size() == 0)
				zuLoeschen.add(anzeigeQuerschnitt);
		}

		// ungenützte Objekte in Parameter löschen
		for (SystemObject so : zuLoeschen)
		{
			regelnProAnzeigeTyp.remove(so);
		}
	}

	/**
	 * Erzeugt Regeln für die Anlage
	 * 
	 * @param array
	 */
	private void erzeugeAnlageRegeln(Data.Array array)
	{
		// Anlagenregeln
		RegelnProAnzeigeTyp rpat = getParameterAnlage();
		erzeugeRegeln(array, rpat);
	}

	/**
	 * Erzeugt Regeln für die Anzeigequerschnitt
	 * 
	 * @param array
	 */
	private void erzeugeAnzeigeQuerschnittRegeln(Data.Array array)
	{
		// pro Anzeigequerschnitt
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = getParameterProAnzeigeQuerschnitt();
		int anzahlAQ = paraAq.size();
		// The array length must be set before getItem; items are filled in map iteration order.
		array.setLength(anzahlAQ);

		int i = 0;
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAq.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeigeQuerschnitt = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			// pro Anzeigetyp
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("AnzeigeQuerschnitt").setSystemObject(anzeigeQuerschnitt);
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");

			erzeugeRegeln(arrayRegeln, rpat);
		}

	}

	/**
	 * Erzeugt Regeln für die Anzeige
	 * 
	 * @param array
	 */
	private void erzeugeAnzeigeRegeln(Data.Array array)
	{
		// pro Anzeigetyp
		HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = getParameterProAnzeige();
		int anzahlAnzeigen = paraAnzeige.size();
		array.setLength(anzahlAnzeigen);

		int i = 0;
		Iterator<Entry<SystemObject, RegelnProAnzeigeTyp>> it = paraAnzeige.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
			SystemObject anzeige = entry.getKey();
			RegelnProAnzeigeTyp rpat = entry.getValue();
			// pro Anzeigetyp
			Data dataAQ = array.getItem(i++);
			dataAQ.getReferenceValue("Anzeige").setSystemObject(anzeige);
			Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");

			erzeugeRegeln(arrayRegeln, rpat);
		}

	}

	/**
	 * Erzeugt Regeln für jeweils bestimmte Anzeiger
	 * 
	 * @param array
	 * @param rpat
	 */
	private void erzeugeRegeln(Data.Array array, RegelnProAnzeigeTyp rpat)
	{
		HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter();
		int anzahl = p.size();
		// One item per anzeige type; each item's rule list is grouped by wandleParameter first.
		array.setLength(anzahl);

		int i = 0;
		Iterator<Entry<SystemObject, ListeMitRegeln>> it = p.entrySet().iterator();
		while (it.hasNext())
		{
			Entry<SystemObject, ListeMitRegeln> entry = it.next();
			SystemObject anzeigeTyp = entry.getKey();
			ListeMitRegeln regeln = entry.getValue();

			Data aktuell = array.getItem(i++);
			aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);

			Data.Array regelArray = aktuell.getArray("Regeln");

			// Parameter wandeln in Listen-Format
			Vector<RegelAufhebungNeu> parameterNeu = regeln.getParameter();
			Vector<RegelAufhebung> parameter = wandleParameter(parameterNeu);

			regelArray.setLength(parameter.size());
			for (int j = 0; j < parameter.size(); j++)
			{
				Data regelData = regelArray.getItem(j);
				RegelAufhebung regelAufhebung = parameter.get(j);

				regelData.getReferenceValue("SchaltgrundRegel").setSystemObject(
						regelAufhebung.getSchaltgrundRegel());

				Vector<WVZInhalt> zuPruefendeInhalte = regelAufhebung.getZuPruefendeInhalte();
				Data.Array inhalte = regelData.getArray("AnzeigeInhalt");
				inhalte.setLength(zuPruefendeInhalte.size());
				for (int k = 0; k < zuPruefendeInhalte.size(); k++)
				{
					WVZInhalt inhalt = zuPruefendeInhalte.get(k);
					Data anzeigeInhalt = inhalte.getItem(k);

					inhalt.erzeugeAttributgruppe(anzeigeInhalt);
				}

				WVZInhalt angefordert = regelAufhebung.getAngefordeterInhalt();
				angefordert.erzeugeAttributgruppe(regelData.getItem("Aufhebung"));

				// Times are held in milliseconds and written in seconds, truncated: 90500 ms
				// becomes 90.
				regelData.getUnscaledValue("AnfordernAb").set(regelAufhebung.getT1() / 1000L);
				regelData.getUnscaledValue("AnfordernBis").set(regelAufhebung.getT2() / 1000L);
			}

		}

	}

	/**
	 * Parameter wandeln vom Einzelregel-Format in das Listen-Format
	 * 
	 * @param parameterNeu
	 * @return
	 */
	private Vector<RegelAufhebung> wandleParameter(Vector<RegelAufhebungNeu> parameterNeu)
	{
		Vector<RegelAufhebung> v = new Vector<RegelAufhebung>();
		for (RegelAufhebungNeu neu : parameterNeu)
		{
			Aspect schaltgrundRegel = neu.getSchaltgrundRegel();
			WVZInhalt x = neu.getAnzeigenInhalt();
			WVZInhalt a = neu.getAngefordeterInhalt();
			long t1 = neu.getT1();
			long t2 = neu.getT2();

			RegelAufhebung regel = null;
			// bestimme Regel, an die man Zuweisung dranhängen soll
			for (RegelAufhebung ra : v)
			{
				// Rules merge when requested content, both times and aspect match; the aspect is
				// compared by identity. If several match, the last one is used.
				if (ra.getAngefordeterInhalt().isInhaltlichGleich(a) && ra.getT1() == t1
						&& ra.getT2() == t2 && ra.getSchaltgrundRegel() == schaltgrundRegel)
				{
					regel = ra;
				}
			}
			if (regel == null)
			{
				regel = new RegelAufhebung();
				v.add(regel);
			}
			// Each single rule contributes its displayed content to the merged rule's check list,
			// so three rules differing only in x give one rule with three contents.
			regel.addZuPruefenderAnzeigenInhalt(x);
			regel.setAngefordeterInhalt(a);
			regel.setT1(t1);
			regel.setT2(t2);
			regel.setSchaltgrundRegel(schaltgrundRegel);
		}
		return v;
	}

	/**
	 * Get Regel für Anlage
	 * @return rpat
	 */
	public RegelnProAnzeigeTyp getParameterAnlage()
	{
		return m_parameterAnlage;
	}

	/**
	 * Get Data
	 * @return data
	 */
	public Data getData()
	{
		return erzeugeAttributgruppe();
	}

	/**
	 * Get Regel für Parameter aus Instanz
	 * 
	 * @return parameterAnzeigeQ
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt()
	{
		return m_parameterProAnzeigeQuerschnitt;
	}

	/**
	 * Get Parameter aus Instanz
	 * 
	 * @return parameterAnzeige
	 */
	public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige()
	{
		return m_parameterProAnzeige;
	}
}
