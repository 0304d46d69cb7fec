/*
 * Holds the plugin's DaV connection, subscribes as receiver to
 * atg.bkBenutzerGruppen/asp.parameterSoll on the first object of type typ.bkBerechtigung, and
 * turns received records into BenutzerGruppe lists for VerwaltungBenutzerGruppen.uebernehmeDaten.
 * The update callback only queues results in m_resultInput; the thread started in the constructor
 * waits in run and lets verarbeiten drain the queue and dispatch by attribute group pid. A
 * listener registered with DaVVerbindung clears the connection when it is lost and subscribes
 * again when a new one is established. Other classes read the connection through
 * holeDaVVerbindung, which returns null while disconnected.
 */
package de.galvedex.sba.plugin.login.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.benutzerGruppen.BenutzerGruppe;
import de.galvedex.sba.plugin.login.benutzerGruppen.Funktion;
import de.galvedex.sba.plugin.login.benutzerGruppen.VerwaltungBenutzerGruppen;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class DaVKommunikation implements ClientReceiverInterface, Runnable {
	/**
	 * Null while disconnected; written by the constructor, the connection listener and
	 * setzeDaVVerbindung.
	 */
	private ClientDavInterface _connection = null;
	/**
	 * While true, every subscription and unsubscription is printed to standard output.
	 */
	private boolean _debugAnmelde = true;
	/**
	 * Filled by update on the delivering thread and drained by the worker thread; its monitor also
	 * serves for wait/notifyAll.
	 */
	private Vector<ResultData> m_resultInput = new Vector<ResultData>();
	/**
	 * Pid of the first typ.bkBerechtigung object; while null, anmeldenAufDaten subscribes to
	 * nothing.
	 */
	private String _pidBerechtigung;
	private static DaVKommunikation _instanz = null;

	/**
	 * The first call constructs the instance, which subscribes and starts the worker thread.
	 */
	public static DaVKommunikation getInstanz() {
		if ( _instanz == null ) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
		// Takes whatever connection DaVVerbindung holds at this moment, possibly null.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		List<SystemObject> elemente = null;
		try {
			// Any failure here, including a missing connection, leaves elemente null. Then
			// _pidBerechtigung stays null until anmeldenAufDaten reads it on a later connection.
			elemente = _connection.getDataModel().getType("typ.bkBerechtigung").getElements();
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
		// Only the first element is used; with no elements the pid stays null.
		if ( elemente != null && elemente.size() > 0 ) {
			_pidBerechtigung = elemente.get( 0 ).getPid();
		}
		IDaVVerbindungZuhoerer zuhoerer = new IDaVVerbindungZuhoerer() {
			public void verbindungAbgebaut( DaVVerbindungEreignis e ) {
				_connection = null;
				try {
					DaVKommunikation.this.setzeStoerungBeiAusfallDaV();
				}
				catch ( Exception ex ) {
					ex.printStackTrace();
				}
			}

			public void verbindungAufgebaut( DaVVerbindungEreignis e ) {
				_connection = e.getDaVVerbindung();
				// The subscription is renewed on the new connection, using the pid read at
				// construction or, if that is missing, read on the new connection.
				DaVKommunikation.this.anmeldenAufDaten();
			}
		};
		// Registered before the first subscription so later connection changes reach this object.
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer( zuhoerer );
		if ( this._connection != null ) {
			this.anmeldenAufDaten();
		}
		// The thread is named after the class so it can be identified in thread dumps.
		Thread thread = new Thread( this );
		thread.setName( this.getClass().getName() );
		thread.start();
	}

	private void anmeldenAufDaten() {
		// The pid is looked up again only while still unknown and a connection exists.
		if ( _pidBerechtigung == null && _connection != null ) {
			try {
				List<SystemObject> elemente = _connection.getDataModel().getType( "typ.bkBerechtigung" ).getElements();
				if ( elemente != null && elemente.size() > 0 ) {
					_pidBerechtigung = elemente.get( 0 ).getPid();
				}
			}
			catch ( Exception e ) {
				e.printStackTrace();
			}
		}
		if ( _pidBerechtigung != null ) {
			this.anmeldeStringsLeseDaV( _pidBerechtigung, "atg.bkBenutzerGruppen", "asp.parameterSoll", ReceiverRole.receiver() );
		}
	}

	/**
	 * Setzen der Verbindung zum DaV
	 * 
	 * @param connection
	 */
	public void setzeDaVVerbindung( ClientDavInterface connection ) {
		this._connection = connection;
	}

	/**
	 * Getter für die DaVVerbindung
	 * 
	 * @return DaVVerbindung
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return this._connection;
	}

	/**
	 * Abmelden auf DUAs (lesend)
	 * 
	 * @param obj
	 *            Pid des Objekts, das abgemeldet werden soll
	 * @param atgPid
	 * @param aspPid
	 */
	@SuppressWarnings("unchecked")
	private void abmeldeStringsLeseDaV( final String obj, final String atgPid, final String aspPid ) {
		// If the pid is not found, unsubscribeReceiver is still called, with an empty list.
		if ( obj == null || atgPid == null || aspPid == null ) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup( atgPid );
		Aspect asp = this._connection.getDataModel().getAspect( aspPid );
		DataDescription dd = new DataDescription( atg, asp );
		List<SystemObject> sos = new ArrayList<SystemObject>();
		SystemObject so = this._connection.getDataModel().getObject( obj );
		if ( so != null ) {
			if ( this._debugAnmelde ) {
				System.out.println( new StringBuilder( "Abmelde DaV: " ).append( so.getPid() ).append( " " ).append( atgPid ).append( " " ).append( aspPid ).toString() );
			}
			sos.add( so );
		}
		this._connection.unsubscribeReceiver( this, sos, dd );
	}

	/**
	 * Abmelden auf DUAs (lesend)
	 * 
	 * @param objs
	 *            Liste der DUAs und DFAs, die abgemeldet werden sollen
	 * @param atgPid
	 * @param aspPid
	 */
	private void abmeldeLeseDaV( final List objs, final String atgPid, final String aspPid ) {
		if ( objs == null || atgPid == null || aspPid == null ) {
			throw new IllegalArgumentException();
		}
		// The raw list is passed to unsubscribeReceiver unchanged.
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup( atgPid );
		Aspect asp = this._connection.getDataModel().getAspect( aspPid );
		DataDescription dd = new DataDescription( atg, asp );
		this._connection.unsubscribeReceiver( this, objs, dd );
	}

	/**
	 * Anmelden auf DUAs (lesend)
	 * 
	 * @param objs
	 *            Liste der DUAs und DFAs, auf die angemeldet werden soll
	 * @param atgPid
	 * @param aspPid
	 */
	@SuppressWarnings("unchecked")
	private void anmeldeStringsLeseDaV( final List<String> objs, final String atgPid, final String aspPid, ReceiverRole role ) {
		// Unknown pids are logged and skipped; subscribeReceiver is called with the objects found,
		// with an empty list if none are.
		if ( objs == null || atgPid == null || aspPid == null || role == null ) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup( atgPid );
		Aspect asp = this._connection.getDataModel().getAspect( aspPid );
		DataDescription dd = new DataDescription( atg, asp );
		List<SystemObject> sos = new ArrayList<SystemObject>();
		for ( String s : objs ) {
			SystemObject so = this._connection.getDataModel().getObject( s );
			if ( so != null ) {
				if ( this._debugAnmelde ) {
					System.out.println( new StringBuilder( "Anmelde DaV: " ).append( so.getPid() ).append( " " ).append( atgPid ).append( " " ).append( aspPid ).toString() );
				}
				sos.add( so );
			}
			else {
				System.out.println( new StringBuilder( String.valueOf( s ) ).append( " : nicht in der Konfiguration vorhanden" ).toString() );
			}
		}
		this._connection.subscribeReceiver( this, sos, dd, ReceiveOptions.normal(), role );
	}

	/**
	 * Anmelden auf DUAs (lesend)
	 * 
	 * @param obj
	 *            Pid des Objekts, auf das angemeldet werden soll
	 * @param atgPid
	 * @param aspPid
	 */
	@SuppressWarnings("unchecked")
	private void anmeldeStringsLeseDaV( final String obj, final String atgPid, final String aspPid, ReceiverRole role ) {
		if ( obj == null || atgPid == null || aspPid == null || role == null ) {
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = this._connection.getDataModel().getAttributeGroup( atgPid );
		Aspect asp = this._connection.getDataModel().getAspect( aspPid );
		DataDescription dd = new DataDescription( atg, asp );
		List<SystemObject> sos = new ArrayList<SystemObject>();
		// An unknown pid is logged and subscribeReceiver is then called with an empty list.
		SystemObject so = this._connection.getDataModel().getObject( obj );
		if ( so != null ) {
			if ( this._debugAnmelde ) {
				System.out.println( new StringBuilder( "Anmelde DaV: " ).append( so.getPid() ).append( " " ).append( atgPid ).append( " " ).append( aspPid ).toString() );
			}
			sos.add( so );
		}
		else {
			System.out.println( new StringBuilder( obj ).append( " : nicht in der Konfiguration vorhanden" ).toString() );
		}
		this._connection.subscribeReceiver( this, sos, dd, ReceiveOptions.normal(), role );
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * de.aldenor.dav.daf.main.ReceiverCallback#update(de.aldenor.dav.daf.main.
	 * ResultData[])
	 */
	public void update( ResultData[] results ) {
		// Resultate in die Eingangsliste übernehmen, verarbeitet werden sie
		// im eigenen Thread
		try {
			// Each result is queued under the lock and wakes the worker; exceptions are printed so
			// the callback returns normally.
			for ( int resultIndex = 0; resultIndex < results.length; resultIndex++ ) {
				final ResultData result = results[resultIndex];
				synchronized ( this.m_resultInput ) {
					this.m_resultInput.add( result );
					this.m_resultInput.notifyAll();
				}
			}
		}
		catch ( Exception e ) {
			e.printStackTrace();
		}
	}

	public void run() {
		boolean flagDaten;
		while ( true ) {
			flagDaten = false;
			synchronized ( this.m_resultInput ) {
				// Waits only on an empty queue. After an InterruptedException flagDaten stays
				// false and the loop checks the queue again.
				if ( this.m_resultInput.size() < 1 ) {
					try {
						this.m_resultInput.wait();
						flagDaten = true;
					}
					catch ( InterruptedException e ) {
					}
				}
				else {
					flagDaten = true;
				}
			}
			if ( flagDaten ) {
				this.verarbeiten();
			}
		}
	}

	/**
	 * Alle empfangenen Daten verarbeiten
	 */
	protected void verarbeiten() {
		// Repeats until the queue is empty: each pass moves all queued results into an array under
		// the lock and processes them outside it, so update is not blocked by processing. E.g. 3
		// queued give one array of 3; results arriving meanwhile are handled in the next pass.
		int anzahl = 0;
		ResultData[] results = null;
		loop: while ( true ) {
			// Eingangsdaten kopieren
			anzahl = 0;
			synchronized ( this.m_resultInput ) {
				anzahl = 0;
				if ( 0 < this.m_resultInput.size() ) {
					anzahl = this.m_resultInput.size();
					results = new ResultData[anzahl];
					for ( int i = 0; i < anzahl; ++i ) {
						// Removing from index 0 each time keeps arrival order.
						results[i] = this.m_resultInput.remove( 0 );
					}
				}
			}
			if ( anzahl == 0 ) {
				break loop;
			}
			// Aktuellen Auftrag bearbeiten
			for ( int i = 0; i < anzahl; i++ ) {
				ResultData result = results[i];
				AttributeGroup atg = result.getDataDescription().getAttributeGroup();
				// Results of any other attribute group are ignored.
				if ( atg.getPid().equals( "atg.bkBenutzerGruppen" ) ) {
					this.auswerteBenutzerGruppen( result );
				}
			}
		}
	}

	private void auswerteBenutzerGruppen( ResultData result ) {
		// A result without data leaves the previously received groups in place.
		if ( result.hasData() ) {
			Data data = result.getData();
			Data.Array definitionen = data.getArray( "Benutzergruppen" );
			int anzahl = definitionen.getLength();
			List<BenutzerGruppe> benutzerGruppen = new ArrayList<BenutzerGruppe>();
			for ( int i = 0; i < anzahl; i++ ) {
				Data aktuell = definitionen.getItem( i );
				String name = aktuell.getTextValue( "Name" ).getText();
				// One group per array entry, in array order.
				BenutzerGruppe grp = new BenutzerGruppe( name );
				benutzerGruppen.add( grp );
				Data.Array funktionen = aktuell.getArray( "Funktionen" );
				int anzahlFunktionen = funktionen.getLength();
				List<Funktion> funktionenListe = new ArrayList<Funktion>();
				for ( int j = 0; j < anzahlFunktionen; j++ ) {
					// Each Funktion is built from the referenced object plus the objects
					// referenced by its Ausnahmen entries.
					SystemObject so = funktionen.getItem( j ).getReferenceValue( "Funktion" ).getSystemObject();
					Funktion f = new Funktion( so );
					Data.Array ausnahmen = funktionen.getItem( j ).getArray( "Ausnahmen" );
					for ( int k = 0; k < ausnahmen.getLength(); k++ ) {
						SystemObject ausnahmeSo = ausnahmen.getItem( k ).getReferenceValue( "Ausnahmen" ).getSystemObject();
						f.addAusnahme( ausnahmeSo );
					}
					funktionenListe.add( f );
				}
				grp.setFunktionen( funktionenListe );
				Data.Array benutzer = aktuell.getArray( "Benutzer" );
				int anzahlBenutzer = benutzer.getLength();
				for ( int j = 0; j < anzahlBenutzer; j++ ) {
					SystemObject so = benutzer.getItem( j ).getReferenceValue( "Benutzer" ).getSystemObject();
					// Entries with a null reference are skipped; only the user object's name is
					// stored, and VerwaltungBenutzerGruppen uses that name as its key.
					if ( benutzer.getItem( j ).getReferenceValue( "Benutzer" ).getSystemObject() != null ) {
						grp.addBenutzer( so.getName() );
						System.out.println( new StringBuilder( "Gruppe " ).append( name ).append( " hat Benutzer " ).append( so.getName() ).toString() );
					}
				}
			}
			// Each received record replaces the whole registry with the groups it contains.
			VerwaltungBenutzerGruppen.getInstance().uebernehmeDaten( benutzerGruppen );
		}
	}

	private void setzeStoerungBeiAusfallDaV() {
	}

}
