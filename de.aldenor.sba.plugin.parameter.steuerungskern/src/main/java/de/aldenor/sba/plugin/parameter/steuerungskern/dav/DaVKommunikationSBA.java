package de.aldenor.sba.plugin.parameter.steuerungskern.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Kommunikationsklasse zum Verbindungsobjekt mit Notifikation ueber PropertyChange
 * 
 */
public class DaVKommunikationSBA implements ClientReceiverInterface, Runnable{

	/**
	 * Verbindungsobjekt
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Debug aktiv (Anmeldung)
	 */
	private boolean _debugAnmelde = false;

	/**
	 * Debug Ausgaben aktiv
	 */
	private boolean _debugAusgaben = false;

	  /**
	   * Von update entgegen genommene Daten fuer die Verarbeitung ablegen
	   */
	  private Vector<ResultData> m_resultInput = new Vector<ResultData>();
	  
	/**
	 * Map mit allen Daten (Zugriff ueber die Pid der Attributgruppe)
	 */
	private HashMap<String, ResultData> _empfangeneDaten = new HashMap<String, ResultData>();

	/**
	 * Pid des SBA Objektes
	 */
	public static String _pidSBA;
	
	
	private static DaVKommunikationSBA _instanz = null;

	/**
	 * The first call builds the instance, which registers a connection listener and starts the
	 * processing thread.
	 */
	public static DaVKommunikationSBA getInstanz(){
		if (_instanz == null){
			synchronized (DaVKommunikationSBA.class) {
				if (_instanz == null){
					_instanz = new DaVKommunikationSBA();
				}
			}
		}
		return _instanz;
	}

	private PropertyChangeSupport m_pcs = new PropertyChangeSupport(this);
	  private int m_counter = 0;
	  
	/**
	 * Erzeugt die Kommunikation und startet den Verarbeitungsthread
	 */
	private DaVKommunikationSBA() {
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		_pidSBA = Konfig.getInstance().getPidSBA();
		
		// Keeps _connection current. It is null between teardown and reconnect, and the methods
		// below dereference it, so they need a live connection.
		IDaVVerbindungZuhoerer zuhoerer = new IDaVVerbindungZuhoerer(){

			public void verbindungAbgebaut(DaVVerbindungEreignis e) {
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e) {
				_connection = e.getDaVVerbindung();
			}
			
		};
		
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(zuhoerer);
	    Thread thread = new Thread(this);
	    thread.setName(this.getClass().getName());
	    thread.start();
	}

	/**
	 * @param obj Objekt Pid
	 * @param atgPid Attributgruppe Pid
	 * @param aspPid Aspekt Pid
	 * @param role Rolle der Anmeldung
	 * @return Zu den Parametern passende Daten, <code>null</code> ohne Verbindung
	 */
	public ResultData addDatenArt(String obj, String atgPid, String aspPid, ReceiverRole role){
		// After teardown the listener has set the connection to null; nothing can be read or
		// subscribed then.
		if (_connection == null) return null;

		// Daten bereits direkt abrufen
		ResultData result = leseDatenDirektVonDaV(obj,atgPid,aspPid);
		// The directly read value is cached under the attribute group pid before subscribing, so
		// getData can return it at once. The key ignores object and aspect, so two subscriptions
		// with the same attribute group overwrite each other.
		synchronized (_empfangeneDaten) {
			if (result != null){
				_empfangeneDaten.put(atgPid, result);
			}
		}

		// Daten anmelden
		anmeldeStringsLeseDaV(obj, atgPid, aspPid, role);

		return result;
	}

	
	/**
	 * @param pcl
	 * 		PropertyChangeListener, zum benachrichtigen über neue empfangene Daten
	 */
	public void addPropertyChangeListener(PropertyChangeListener pcl) {
		m_pcs.addPropertyChangeListener(pcl);
	}
	
	/**
	 * @param pcl
	 * 		PropertyChangeListener, zum benachrichtigen über neue empfangene Daten
	 */
	public void removePropertyChangeListener(
			PropertyChangeListener pcl) {
		m_pcs.removePropertyChangeListener(pcl);
	}
	
	/**
	 * @param kennung die Kennung, die den empfangenen Daten zugeordnet werden kann.<br>
	 * 			schaut der Obeserver, ob er betroffen ist, kann er die Daten anahnd der Kennung anfragen.
	 */
	private void benachrichtigeListener(String kennung){
		// Old and new values are both null, and PropertyChangeSupport fires in that case.
		// Listeners receive only the attribute group pid and must fetch the data through getData.
		m_pcs.firePropertyChange(kennung, null, null);
	}

	/**
	 * Meldet Daten an, die die SBA spaeter verarbeiten kann.
	 *
	 * @param obj
	 * 				Das Objekt PIDString auf das sich die Datenanmeldung bezieht.
	 * @param atgPid
	 * 				Die AttributgruppenPid zur Datenanmeldung
	 * @param aspPid
	 * 				Die Aspekt-Pid zur Datenanmeldung
	 * @param role
	 * 				Sende, Empfangs, Sende/Empfangs Anmeldung
	 */
	private void anmeldeStringsLeseDaV(String obj, String atgPid, String aspPid, ReceiverRole role){
		if (obj == null || atgPid == null || aspPid == null || role == null) throw new IllegalArgumentException();

		final AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = _connection.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);

		// Objekte holen
		List<SystemObject> sos = new ArrayList<SystemObject>();

		SystemObject so = _connection.getDataModel().getObject(
				obj);

		// Objekt bekannt?
		if (so != null) {
			if (_debugAnmelde) System.out.println("Anmelde DaV: " + so.getPid()+" "+atgPid+" "+aspPid);
			sos.add(so);
		}else{
			// An unknown object still leads to subscribeReceiver, with an empty object list.
			System.out.println(obj+" : nicht in der Konfiguration vorhanden");
		}

		_connection.subscribeReceiver(this,
				sos,
				dd,
				ReceiveOptions.normal(), 
				role);
	}


	  /* (non-Javadoc)
	   * @see de.aldenor.dav.daf.main.ClientReceiverInterface#update(de.aldenor.dav.daf.main.ResultData[])
	   */
	  public void update(ResultData[] results){

	    try{
	      
	      int resultIndex = 0;
	      // Each result is queued singly under the lock, counted, and the consumer woken.
	      while(resultIndex < results.length){
	        
	        ResultData result = results[resultIndex];

	        // ### Anfang Ergebnisse eintragen
	        synchronized (m_resultInput)	{
	          m_resultInput.add(result);
	          m_counter++;
	          m_resultInput.notifyAll();
	          resultIndex++;
	        }
	        // ### Ende Ergebnisse eintragen
	        
	      } // while Ergebnisse vorhanden
	      
	      
	    
	    }catch(Exception e){
	    	e.printStackTrace();
	    }

	  }
	  
	  /* (non-Javadoc)
	   * @see java.lang.Runnable#run()
	   */
	  public void run(){

	    // Daten verarbeiten
	    while (true){

	      boolean flagDaten = false;

	      // ### Anfang - Ergebnisse eintragen
	      
	      int tmp = 0;

	      // ### Anfang synchronisiert
	      
	      synchronized (m_resultInput)	{

	        // The consumer waits only when the counter is zero, so a notifyAll sent while it was
	        // busy is not lost. Example: three results arrive during processing, so m_counter is
	        // 3, there is no wait, and the counter drops back to 0.
	        if(m_resultInput.size() < 1){
	          try	{
	            if(m_counter==0){
	              m_resultInput.wait();
	            }
	            tmp = m_counter;
	            flagDaten = true;
	          }
	          catch (InterruptedException e)	{
	          }
	          // On interrupt tmp stays 0, so the counter is kept and flagDaten stays false for the
	          // next pass.
	          m_counter = m_counter - tmp;  // eingegangene Daten werden nun verarbeitet -> Merker zurücksetzen
	        }else{
	          flagDaten = true;
	        }
	      } // if synchronisiert 
	      
	      // ### Ende synchronisiert


	      if (flagDaten)	{
	        verarbeiten();
	      }
	    }

	  }

	  
	  /**
	   * verarbeitet alle Ergebnisse, die sich im ResultVectror befinden
	   */
	  protected void verarbeiten(){
	    ResultData[] results =null;
	    // Repeats until the queue is empty. Each batch is taken under the lock and processed
	    // outside it, so update is not blocked while listeners run.
	    while (true){
	      int anzahl = 0;
	      // ### synchronized m_resultInput
	      synchronized (m_resultInput)	{		        
	        if(m_resultInput.size()>0){
	          anzahl = m_resultInput.size();
	          results = new ResultData[anzahl];
	          for (int i=0; i<anzahl;i++){
	            // Removing from index 0 keeps arrival order.
	            results[i] = m_resultInput.remove(0);
	          }
	        }
	      } // ende synchronized m_resultInput

	      if(anzahl == 0){
	        return;
	      }
	      
	      // Verarbeitung der Ergebnisse
	      for (int i=0; i<anzahl;i++){
	    	ResultData result = results[i];

	        verteileDaten(result);

	      }

	      
	    } // while true
	  } // verarbeiten 
	  
	/** 
	 * Legt die Daten unter der Pid ihrer Attributgruppe ab und benachrichtigt die Listener
	 */
	private void verteileDaten(ResultData result){
		// Verteilen der Daten
		AttributeGroup atg = result.getDataDescription().getAttributeGroup();

		synchronized (_empfangeneDaten) {
			// Only the latest result per attribute group is kept. Listeners are notified on the
			// processing thread.
			_empfangeneDaten.put(atg.getPid(), result);
		}
		
		benachrichtigeListener(atg.getPid());
	}

	/**
	 * Liefert die aktuellen Daten zu einem entsprechenden Schluessel
	 * 
	 * @param kennung
	 *            Pid der Attributgruppe
	 * @return Daten zum Schluessel oder null, wenn keine Daten vorhanden sind
	 */
	public ResultData getData(String kennung){
		synchronized (_empfangeneDaten) {
			if (_empfangeneDaten.containsKey(kennung)){
				return _empfangeneDaten.get(kennung);
			}
			// Daten noch nicht vorhanden/nicht bekannt
			return null;
		}
	}


	/**
	 * Methode zur Holung eines Datenpaketes ueber get
	 * 
	 * @param objPid Objekt-ID des Objekt von dem die Daten erfragt werden sollen
	 * @param atgPid Attributgruppe-ID des Objekt von dem die Daten erfragt werden sollen
	 * @param aspPid Aspekt-ID des Objekt von dem die Daten erfragt werden sollen
	 * @return	Data-Objekt mit den im Datenverteiler gesuchten Daten oder null
	 * 			bei Problemen
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid){
		ClientDavInterface verb = _connection;

		// Holen der Attributgruppe aus dem Modell
		AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);

		// Holen des Aspektes
		Aspect asp = verb.getDataModel().getAspect(aspPid);

		DataDescription dd = new DataDescription(atg,asp);
		SystemObject obj = verb.getDataModel().getObject(objPid);

		//Daten holen
		try{
		  // Blocks for up to 5000 ms.
		  ResultData data = verb.getData(obj, dd, (long)5000);

			//Daten in ein ResultData packen um sie dann zurueckliefern zu koennen
			ResultData[] results = {data};

			//Wenn man nicht genau ein Ergebnis liefert ist etwas schief gelaufen

			if (results.length != 1) return null;
			else return results[0]; 

		}catch(Exception e){
		  // Any exception is printed and null is returned.
		  e.printStackTrace();
		}

		return null; 
	}


}
