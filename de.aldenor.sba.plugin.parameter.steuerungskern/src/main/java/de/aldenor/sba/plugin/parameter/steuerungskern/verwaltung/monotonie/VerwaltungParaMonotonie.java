package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie;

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
 * Verwaltet die Monotonie-Parameter der SBA (Attributgruppe atg.sswSbaMonotonie).
 */
public class VerwaltungParaMonotonie
	{
		/** Instanz dieser Klasse */
		private static VerwaltungParaMonotonie _instance;
		
		/**  Für die Konsolenausgaben.
		 *   default = false. 
		 */
		private boolean _debug = false;
		
		/**
		 * PID der zugehörigen Atg.
		 */
		private String _pidAtg = "atg.sswSbaMonotonie";
				
		/**
		 * Schaltgrund für alle Regeln der SBA.
		 */
		private Aspect m_schaltgrundAllgemein;
		
		/**
		 * Regeln der SBA für eine Anlage zusammengefasst.
		 * Im Moment wird unterschieden zwischen den Regeln der Anlage, den Regeln pro
		 * Anzeigequerschnitt zusammengefasst und den Regeln pro Anzeigetyp.
		 */
		private RegelnProAnzeigeTyp m_parameterAnlage = new RegelnProAnzeigeTyp();
		
		/**
		 * Regeln pro Anzeigequerschnitt, indiziert über den Anzeigequerschnitt.
		 */
		private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeigeQuerschnitt =
		  new HashMap<SystemObject, RegelnProAnzeigeTyp>();

		/**
		 * Regeln pro Anzeige, indiziert über Anzeige.
		 */
		private HashMap<SystemObject, RegelnProAnzeigeTyp> m_parameterProAnzeige =
		  new HashMap<SystemObject, RegelnProAnzeigeTyp>();

		/**
		 * Event-Listener, der über Änderungen in der Attributgruppe 'atg.sswSbaMonotonie'
		 * benachrichtigt.
		 */
		private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);

		/**
		 * Wenn mehrere Threads Änderungen im gleichen Objekt vornehmen wollen, muss dies synchronisiert
		 * werden.
		 */
		private Object m_mutex = new Object();

		/**
		 * Pid der aktuellen Anlage.
		 */
		private String m_anlage;		

		private String _pidDefaultAspekt = "asp.sswSbaMonotonie";
		
		/**
		 * Read when the instance is built, so the configuration must be available before the first
		 * getInstance call.
		 */
		private String _pidSBA = Konfig.getInstance().getPidSBA();
		
		public static VerwaltungParaMonotonie getInstance()
			{	
		    // Creates the single instance lazily. The second null check inside the class lock
		    // stops two threads that both saw null from each constructing one.
		    if (_instance == null)
		    	{
		        synchronized (VerwaltungParaMonotonie.class)
		        	{
		            if (_instance == null)
		            	{
		                _instance = new VerwaltungParaMonotonie();
		              }
		        	}
		      }
		    return _instance;
			}
		
		
		/**
		 * Privater Konstruktor.
		 */
		private VerwaltungParaMonotonie()
			{				
				// Standard-Aspekt als allgemeinen Schaltgrund laden
				m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
				DaVKommunikationSBA kom = DaVKommunikationSBA.getInstanz();
				kom.addDatenArt(_pidSBA, _pidAtg, "asp.parameterSoll", ReceiverRole.receiver());
				kom.addPropertyChangeListener(new PropertyChangeListener()
					{
						@Override
						public void propertyChange(final PropertyChangeEvent evt)
							{
								// The listener is called for every data kind of the connection, so
								// only events for this attribute group are evaluated.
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
				// Reads data that may have arrived before the listener was registered. Unlike
				// the listener, this path does not notify this class's listeners.
				ResultData resultData = kom.getData(_pidAtg);
				if (resultData != null)
					{
						auswerteAttributgruppe(resultData);
					}
			}		

		/**
		 * Getter für den Schaltgrund zu allgemeinen Regeln.
		 * @return Der Dav-Schaltgrund für die allgemeinen Regeln.
		 */
		public Aspect getSchaltgrundAllgemein()
			{
				return m_schaltgrundAllgemein;
			}
		
		/**
		 * Setter für den Schaltgrund zu allgemeinen Regeln.
		 * @param schaltgrund Schaltgrund für allgemeine Regeln.
		 */
		public void setSchaltgrundAllgemein(Aspect schaltgrund)
			{
				m_schaltgrundAllgemein = schaltgrund;
			}

		/**
		 * Registriert Listener, die über Änderungen an der Attributgruppe 'atg.sswSbaMonotonie'
		 * benachrichtigt werden wollen.
		 * @param pcl Listener, der registriert werden soll.
		 */
		public void addPropertyChangeListener(PropertyChangeListener pcl)
			{
				m_pcs.addPropertyChangeListener(pcl);
			}
		
		/**
		 * Entfernt einen Listener, der über Änderungen an der Attributgruppe 'atg.sswSbaMonotonie'
		 * benachrichtigt wurde.
		 * @param pcl Listener, der entfernt werden soll.
		 */
		public void removePropertyChangeListener(PropertyChangeListener pcl)
			{
				m_pcs.removePropertyChangeListener(pcl);
			}

		/**
		 * Benachrichtigt alle Listener über eine Aktualisierung und gibt den Inhalt
		 * auf der Konsole aus, falls <code>_debug</code> gesetzt ist.
		 */
		private void benachrichtigeListener()
			{
				// With old and new value both null, PropertyChangeSupport always fires, so
				// listeners hear about every update.
				m_pcs.firePropertyChange("Aktualisierung", null, null);
				if (_debug)
					{
						System.out.println(toString());
					}
			}

		/**
		 * Wertet alle Daten der Attributgruppe atg.sswSbaMonotonie aus und
		 * benachrichtigt danach die Listener.
		 * @param results Ergebnisdaten vom Datenverteiler.
		 */
		public void auswerteAttributgruppen(final ResultData[] results)
			{
				int anzahl = results.length;
				for (int i = 0; i < anzahl; ++i)
					{
						ResultData dat = results[i];
						// Results of other attribute groups are skipped. Listeners are notified
						// once per matching result, so two matching results notify twice.
						if (dat.getDataDescription().getAttributeGroup().getPid().equals(_pidAtg))
							{
								auswerteAttributgruppe(dat);
								benachrichtigeListener();
							}
					}
			}

		/**
		 * Wertet ein Resultdata der Attributgruppe atg.sswSbaMonotonie aus.
		 * @param dat Daten die aus dem Resultdata ausgewertet werden sollen.
		 */
		public void auswerteAttributgruppe(final ResultData dat)
			{
				synchronized (m_mutex)
					{
						// An empty result clears every rule level and the general switching
						// reason.
						if (dat.hasData() == false)
							{
								// Resultdata beinhaltet keine Daten
								m_schaltgrundAllgemein = null;
								m_parameterAnlage.clear();
								m_parameterProAnzeigeQuerschnitt.clear();
								m_parameterProAnzeige.clear();
							}
						else
							{
								Data data = dat.getData();
								// Must be assigned before the arrays are evaluated, because each
								// rule list is passed the current value.
								m_schaltgrundAllgemein =
								  (Aspect)data.getReferenceValue("SchaltgrundAllgemein").getSystemObject();
								Data.Array array = data.getArray("AnlageRegeln");
								auswerteAttributgruppeAnlage(array);
								array = data.getArray("AnzeigeQuerschnitt");
								auswerteAttributgruppeQuerschnitt(array);
								array = data.getArray("Anzeige");
								auswerteAttributgruppeAnzeige(array);											
							}					
					}	
				// If no general switching reason is set after the evaluation, for example with no
				// data, it falls back to the default aspect.
				if (m_schaltgrundAllgemein == null)
					{
						m_schaltgrundAllgemein = Konfig.getInstance().getAspekt(_pidDefaultAspekt);
					}
			}

		/**
		 * Wertet die Anlagenregeln aus und speichert Sie lokal.
		 * @param array Einträge zu den Anzeigetyp/Richtungsregeln für die Anlage.
		 */
		private void auswerteAttributgruppeAnlage(final Data.Array array)
			{
				m_parameterAnlage.auswerteAttributgruppe(array, m_schaltgrundAllgemein);
			}
		
		/**
		 * Wertet alle Anzeigequerschnitte und deren Parameter aus und speichert sie lokal
		 * in einer HashMap mit dem Anzeigequerschnitt als Index.
		 * @param array Array mit Anzeigequerschnitten und jeweiligen Parametern.
		 */
		private void auswerteAttributgruppeQuerschnitt(final Data.Array array)
			{			
				int anzahl = array.getLength();
				synchronized (m_parameterProAnzeigeQuerschnitt)
					{						
						// The map is rebuilt from scratch. If the data lists a cross-section
						// twice, put keeps only the last entry.
						m_parameterProAnzeigeQuerschnitt.clear();
						for (int x = 0; x < anzahl; ++x)
							{
								Data item = array.getItem(x);
								SystemObject anzeigeQuerschnitt =
								  item.getReferenceValue("AnzeigeQuerschnitt").getSystemObject();
								Data.Array regelnArray = item.getArray("AnzeigeQuerschnittRegeln");
								RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
								regeln.auswerteAttributgruppe(regelnArray, m_schaltgrundAllgemein);
								m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, regeln);							
							}					
					}
			}
		
		/**
		 * Wertet alle Anzeigen und deren Parameter aus und speichert sie lokal in einer HashMap
		 * mit der Anzeige als Index.
		 * @param array Array mit Anzeigen und jeweiligen Parametern.
		 */
		private void auswerteAttributgruppeAnzeige(final Data.Array array)
			{
				int anzahl = array.getLength();
				synchronized (m_parameterProAnzeige)
					{						
						// Same rebuild rule as for cross-sections: a display listed twice keeps
						// its last entry.
						m_parameterProAnzeige.clear();
						for (int x = 0; x < anzahl; ++x)
							{
								Data item = array.getItem(x);
								SystemObject anzeige = item.getReferenceValue("Anzeige").getSystemObject();
								Data.Array regelnArray = item.getArray("AnzeigeRegeln");
								RegelnProAnzeigeTyp regeln = new RegelnProAnzeigeTyp();
								regeln.auswerteAttributgruppe(regelnArray, m_schaltgrundAllgemein);
								m_parameterProAnzeige.put(anzeige, regeln);							
							}					
					}
			}
		
		/**
		 * Fügt eine Regel für die Parameter der Anlage hinzu. 
		 * @param anzeigeTyp Anzeigetyp für den gelten soll.
		 * @param x Anzeigeinhalt.
		 * @param y Anzeigeinhalt des Vorgängers/Nachfolgers.
		 * @param z Angeforderter Anzeigeinhalt.
		 * @param richtung Arbeitsrichtung (Vorgänger/Nachfolger).
		 * @param schaltgrund Schaltgrund als Aspekt.
		 */
		public void addRegelAllgemein(final SystemObject anzeigeTyp, final 
									  WVZInhalt x, final WVZInhalt y, final WVZInhalt z, 
									  final Richtung.ArbeitsRichtungVN richtung, final Aspect schaltgrund)
			{				
				ListeMitRegeln regeln = m_parameterAnlage.getParameter(anzeigeTyp);
				regeln.addRegel(x, y, z, richtung, schaltgrund);					
			}
		
		/**
		 * Fügt eine Regel für den AnzeigeQuerschnitt hinzu.
		 * @param anzeigeQuerschnitt AnzeigeQuerschnitt für den gelten soll
		 * @param anzeigeTyp Anzeigetyp für den gelten soll.
		 * @param x Anzeigeinhalt.
		 * @param y Anzeigeinhalt des Vorgängers/Nachfolgers.
		 * @param z Angeforderter Anzeigeinhalt.
		 * @param richtung Arbeitsrichtung (Vorgänger/Nachfolger).
		 * @param schaltgrund Schaltgrund als Aspekt.
		 */
		public void addRegelAnzeigeQuerschnitt(final SystemObject anzeigeQuerschnitt, 
						final SystemObject anzeigeTyp, final WVZInhalt x, final WVZInhalt y, final WVZInhalt z, 
											 final Richtung.ArbeitsRichtungVN richtung, final Aspect schaltgrund)
			{				
				// Creates an empty rule set on first use, so a rule can be added for a
				// cross-section without data.
				if (!m_parameterProAnzeigeQuerschnitt.containsKey(anzeigeQuerschnitt))
					{
						RegelnProAnzeigeTyp rpat = new RegelnProAnzeigeTyp();
						m_parameterProAnzeigeQuerschnitt.put(anzeigeQuerschnitt, rpat);							
					}				
				RegelnProAnzeigeTyp rpat = m_parameterProAnzeigeQuerschnitt.get(anzeigeQuerschnitt); 
				if (rpat != null)
					{
						ListeMitRegeln regeln = rpat.getParameter(anzeigeTyp);
						regeln.addRegel(x, y, z, richtung, schaltgrund);						
					}																
			}
		
		/**
		 * Hilfsfunktion. Gibt Inhalt der Klasse aus.
		 * @return Klasseninhalt.
		 */
		@Override
		public String toString()
			{				
				String s = "";
				s += "Parameter Monotonie\n";
				s += "===================\n";
				s += "Parameter Anlage:\n";
				s += "=================\n";
				s += m_parameterAnlage.toString();
				s += "Parameter pro Anzeigequerschnitt:\n";
				s += "=================================\n";				
				Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it =								
				  m_parameterProAnzeigeQuerschnitt.entrySet().iterator();
				while (it.hasNext())
					{							
						Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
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
						Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
						SystemObject anzeige = entry.getKey();
						RegelnProAnzeigeTyp regeln = entry.getValue();
						s += Tools.getObjektName(anzeige) + "\n";
						s += regeln.toString();						
					}
				return s;
			}
		
		/**
		 * Erzeugt aus den Parametern eine Data in der Attributgruppe
		 * atg.sswSbaMonotonie.
		 * @return Erzeugtes Data in der Attributgruppe atg.sswSbaMonotonie, null falls die Verbindung
		 * noch nicht aufgebaut war.
		 */
		public Data erzeugeAttributgruppe()
			{
				ClientDavInterface connection =								  
				DaVVerbindung.getInstanz().getDaVVerbindung();
				// Without a connection nothing is built and the cleanup below does not run either.
				if (connection == null)
					{
						return null;
					}
				// Runs before building so cross-sections and displays without rules are not
				// written. It removes them from the live maps, not from a copy. Plant rules are
				// not cleaned here.
				bereinigeParameter(); 				
				String pidAtg = _pidAtg;
				AttributeGroup atg =
				  connection.getDataModel().getAttributeGroup(pidAtg);
				Data data = connection.createData(atg);
				data.getReferenceValue("SchaltgrundAllgemein").setSystemObject
				(getSchaltgrundAllgemein());
				Data.Array anlageRegeln = data.getArray("AnlageRegeln");
				erzeugeAnlageRegeln(anlageRegeln);
				Data.Array anzeigeQuerschnitt = data.getArray("AnzeigeQuerschnitt");
				erzeugeAnzeigeQuerschnittRegeln(anzeigeQuerschnitt);
				Data.Array anzeige = data.getArray("Anzeige");
				erzeugeAnzeigeRegeln(anzeige);
				return data;		
			}
		
		/**
		 * Löscht alle Einträge aus Listen, die eine Anzahl von Null haben.
		 */
		private void bereinigeParameter()
			{				
				bereinigeRegelProAnzeigeTyp(getParameterProAnzeigeQuerschnitt());
				bereinigeRegelProAnzeigeTyp(getParameterProAnzeige());				
			}
		
		/**
		 * Löscht Einträge mit 0 Regeln in der Klasse RegelnProAnzeigeTyp.
		 * @param regelnProAnzeigeTyp Liste von RegelnProAnzeigeTyp (Querschnitt/Anzeige).
		 */
		private void bereinigeRegelProAnzeigeTyp(final  HashMap<SystemObject, 
							           RegelnProAnzeigeTyp> regelnProAnzeigeTyp)
			{					
				List<SystemObject> zuLoeschen = new ArrayList<SystemObject>();
				Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it = 
				  regelnProAnzeigeTyp.entrySet().iterator();				
				while (it.hasNext())
					{
						Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
						SystemObject anzeigeQuerschnitt = 
						  entry.getKey();
						RegelnProAnzeigeTyp regeln = entry.getValue();
						regeln.bereinigeParameter();
						// Each entry is cleaned first, so an entry whose lists all became empty is
						// removed too.
						if (regeln.getParameter().size() == 0)
							{
								zuLoeschen.add(anzeigeQuerschnitt);
							}					
					}
				// Keys are removed only after the loop, because removing them from the map during
				// the entrySet iteration would throw ConcurrentModificationException.
				for (SystemObject so : zuLoeschen)
					{
						regelnProAnzeigeTyp.remove(so);
					}
			}				
		
		/**
		 * Erzeugt das Array mit den Anlagenregeln.
		 * @param array Array das mit den Anlagenregeln gefüllt werden soll.
		 */
		private void erzeugeAnlageRegeln(final Data.Array array)
			{				
				RegelnProAnzeigeTyp rpat = getParameterAnlage();
				erzeugeRegeln(array, rpat);				
			}
		
		/**
		 * Erzeugt das Array mit den Anzeigequerschnittregeln.
		 * @param array Array das mit den Anzeigequerschnittregeln gefüllt werden soll.
		 */
		private void erzeugeAnzeigeQuerschnittRegeln(final Data.Array array)
			{				
				HashMap<SystemObject, RegelnProAnzeigeTyp> paraAq = 
					getParameterProAnzeigeQuerschnitt();				
				int anzahlAQ = paraAq.size();				
				// The length is set to the map size before filling, and i follows the iteration
				// order. For 3 cross-sections, items 0 to 2 are filled in the map's unspecified
				// order.
				array.setLength(anzahlAQ);				
				int i = 0;
		    Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it =
		      paraAq.entrySet().iterator();
		    while (it.hasNext())
		    	{
		        Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
		        SystemObject anzeigeQuerschnitt = entry.getKey();
		        RegelnProAnzeigeTyp rpat = entry.getValue();
		        Data dataAQ = array.getItem(i++);
		        dataAQ.getReferenceValue("AnzeigeQuerschnitt").
						setSystemObject(anzeigeQuerschnitt);
		        Data.Array arrayRegeln = dataAQ.getArray("AnzeigeQuerschnittRegeln");
						erzeugeRegeln(arrayRegeln, rpat);
		      }				
			}

		/**
		 * Erzeugt das Array mit den Anzeigeregeln.
		 * @param array Array das mit den Anzeigeregeln gefüllt werden soll.
		 */
		private void erzeugeAnzeigeRegeln(final Data.Array array)
		{				
			HashMap<SystemObject, RegelnProAnzeigeTyp> paraAnzeige = 
				getParameterProAnzeige();				
			int anzahlAnzeigen = paraAnzeige.size();				
			// Same scheme as for cross-sections: one item per display, in map iteration order.
			array.setLength(anzahlAnzeigen);				
			int i = 0;
	    Iterator<Map.Entry<SystemObject, RegelnProAnzeigeTyp>> it =
	      paraAnzeige.entrySet().iterator();
	    while (it.hasNext())
	    	{
	        Map.Entry<SystemObject, RegelnProAnzeigeTyp> entry = it.next();
	        SystemObject anzeige = entry.getKey();
	        RegelnProAnzeigeTyp rpat = entry.getValue();
	        Data dataAQ = array.getItem(i++);
	        dataAQ.getReferenceValue("Anzeige").
					setSystemObject(anzeige);
	        Data.Array arrayRegeln = dataAQ.getArray("AnzeigeRegeln");
					erzeugeRegeln(arrayRegeln, rpat);
	      }				
		}		
		
		/**
		 * Erzeugt das Array mit den Anzeigetyp/Richtungsregeln.
		 * @param array Array das gefüllt werden soll.
		 * @param rpat Regeln.
		 */
		private void erzeugeRegeln(final Data.Array array, final 
															 RegelnProAnzeigeTyp rpat)
			{				
				HashMap<SystemObject, ListeMitRegeln> p = rpat.getParameter(); 			
				int anzahl = p.size();				
				// One item per display type, then one nested item per rule in the order of the
				// rule vector.
				array.setLength(anzahl);				
				int i = 0;
				Iterator<Map.Entry<SystemObject, ListeMitRegeln>> it =
				p.entrySet().iterator();
				while (it.hasNext())
					{
						Map.Entry<SystemObject, ListeMitRegeln> entry = it.next();
						SystemObject anzeigeTyp = entry.getKey();
						ListeMitRegeln regeln = entry.getValue();
						Data aktuell = array.getItem(i++);
						aktuell.getReferenceValue("AnzeigeTyp").setSystemObject(anzeigeTyp);
						Data.Array r = aktuell.getArray("Regeln");
						Vector<RegelMonotonie> parameter = regeln.getParameter();
						r.setLength(parameter.size());
						for(int j = 0; j < parameter.size(); j++)
							{
								Data d = r.getItem(j);
								RegelMonotonie rv = parameter.get(j);
								d.getReferenceValue("SchaltgrundRegel").setSystemObject(rv.getSchaltgrundRegel());
								// The direction is written as its coding, unscaled.
								d.getUnscaledValue("VorgängerNachfolger").set(rv.getRichtung()
																															.getKodierung());
								WVZInhalt x = rv.getAnzeigenInhalt();
								x.erzeugeAttributgruppe(d.getItem("Anzeigeinhalt"));
								WVZInhalt y = rv.getAnzeigenInhaltVorgaengerNachfolger();
								y.erzeugeAttributgruppe(d.getItem("AnzeigeinhaltVorgängerNachfolger"));
								WVZInhalt z = rv.getAngeforderterAnzeigenInhalt();
								z.erzeugeAttributgruppe(d.getItem("AngeforderterAnzeigeInhalt"));
							}											
					}							
			}
		
		/**
		 * Getter für die globalen Parameter.
		 * @return Globale Parameter.
		 */
		public RegelnProAnzeigeTyp getParameterAnlage()
			{				
				return m_parameterAnlage;
			}
		
		/**
		 * Getter für die Parameter für einen Anzeigequerschnitt.
		 * @return Parameter für Anzeigequerschnitt.
		 */
		public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeigeQuerschnitt()
			{				
				return m_parameterProAnzeigeQuerschnitt;
			}

		/**
		 * Getter für die Parameter für eine Anzeige.
		 * @return Parameter für einer Anzeige.
		 */
		public HashMap<SystemObject, RegelnProAnzeigeTyp> getParameterProAnzeige()
		{				
			return m_parameterProAnzeige;
		}

		/**
		 * Getter für die lokalen Parameter.
		 * @param pid Pid nach der gesucht wird.
		 * @return Regeln für übergebene Pid, falls nicht vorhanden wird ein leeres neues Objekt
		 * 				 geliefert.
		 */
		public RegelnProAnzeigeTyp getParameter(String pid)
			{
				
				// The SBA pid gives the plant rules. Cross-sections are searched before displays,
				// and the first key with an equal pid wins.
				if(pid.equals(_pidSBA))
					{
						return getParameterAnlage();
					}
				Iterator i = m_parameterProAnzeigeQuerschnitt.keySet().iterator();
				while(i.hasNext())
					{
						SystemObject so = (SystemObject) i.next();
						if(pid.equals(so.getPid()))
							{	
								return m_parameterProAnzeigeQuerschnitt.get(so);
							}
					}
				Iterator iteratorAnzeige = m_parameterProAnzeige.keySet().iterator();
				while(iteratorAnzeige.hasNext())
					{
						SystemObject anzeigeSo = (SystemObject) iteratorAnzeige.next();
						if(pid.equals(anzeigeSo.getPid()))
							{	
								return m_parameterProAnzeige.get(anzeigeSo);
							}
					}
				// The new object is not stored in any map, so rules added to it are lost unless it
				// is handed to setParameter.
				return new RegelnProAnzeigeTyp(); // f. keine Regeln (Leere Liste)				
			}

		/**
		 * Getter für die Parameter als Data für eine DaV-Parameterdatenbeschreibung.
		 * @return Parameter als DaV-Parameterdatenbeschreibung, null falls nicht aufgebaut.
		 */
		public Data getData()
			{
			  return erzeugeAttributgruppe();
		  }		
		
		public void setParameter(String pid, RegelnProAnzeigeTyp regeln)
			{
				ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
				// Plant rules are replaced even without a connection. Any other pid needs a
				// connection and an object of type typ.anzeigeQuerschnitt or typ.anzeige;
				// otherwise nothing is stored.
				if(pid.equals(_pidSBA))
				{
					m_parameterAnlage = regeln;
				}
				else
					{
						if(connection != null)
						{
							SystemObject so = connection.getDataModel().getObject(pid);
							if(so != null)
								{
									if(so.getType().getPid().equals("typ.anzeigeQuerschnitt"))
										{
											m_parameterProAnzeigeQuerschnitt.put(so, regeln);
										}
									if(so.getType().getPid().equals("typ.anzeige"))
										{
											m_parameterProAnzeige.put(so, regeln);
										}
								}
						}
					}
				// Listeners are notified in every case, including when nothing was stored.
				benachrichtigeListener();
			}

	} /** VerwaltungParaMonotonie */
