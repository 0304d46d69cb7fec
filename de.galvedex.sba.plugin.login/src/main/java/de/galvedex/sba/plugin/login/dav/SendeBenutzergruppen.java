package de.galvedex.sba.plugin.login.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataNotSubscribedException;
import de.aldenor.dav.daf.main.OneSubscriptionPerSendData;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SendSubscriptionNotConfirmed;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.sba.plugin.login.benutzerGruppen.BenutzerGruppe;
import de.galvedex.sba.plugin.login.benutzerGruppen.Funktion;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

/**
 * Sendet die Conf-Daten für dieses Modul an den zuständigen Datenverteiler
 * 
 */
public class SendeBenutzergruppen implements ClientSenderInterface
{
	/**
	 * Zeigt alle An/Abmeldungen an
	 */
	private boolean _debugAnmelde = true;
	
	/**
	 * debug Verbose
	 */
	private boolean _debug = true;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection;

	/**
	 * Attributgruppe
	 */
	private String _atg = "atg.bkBenutzerGruppen";

	/**
	 * Aspekt
	 */
	private String _asp = "asp.parameterVorgabe";
	
	/**
	 * Rolle: Sender
	 */
	private SenderRole _role = SenderRole.sender();
	
	/**
	 * PID des Berechtigungsobjektes
	 */
	private String _pidBerechtigung;
	
	/**
	 * Stati für Bereitschaft des Empfängers
	 */
    private boolean _empfaengerBereit = false;

	/**
	 * Standardkonstruktor
	 */
	public SendeBenutzergruppen()
	{		
		// The connection is fetched once here for the lookup below; sendeParameter fetches it
		// again on every call, so later calls use whatever the shared instance holds then.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Das Berechtigungsobjekt bestimmen
		if (_connection != null)
		{
			List<SystemObject> elemente = _connection.getDataModel().getType(
					"typ.bkBerechtigung").getElements();
			// With no object of this type, _pidBerechtigung stays null and every later subscribe or
			// unsubscribe call throws IllegalArgumentException.
			if (elemente.size() > 0)
			{
				// Only the first element is used; any further objects of the type are ignored.
				_pidBerechtigung = elemente.get(0).getPid();
			}
		}
	}
	
	/**
	 * Meldet die Attributgruppe zum Senden an
	 */
	private void anmeldenAufDaten()
	{
		anmeldeSendeDaV(_pidBerechtigung,_atg,_asp,_role);			
	}

	/**
     * Meldet die angegebene Attributgruppe und Aspekt zum Senden am Datenverteiler an. 
     * @param objPid Das Objekt des Senders
	 * @param atgPid PID der Attributgruppe
	 * @param aspPid PID des Aspekts 
     * @param role Die Senderolle 
     * @return Die verwendete Datenbeschreibung
     */
    public DataDescription anmeldeSendeDaV(final String objPid,final String atgPid, final String aspPid, final SenderRole role)
	{
    	// The role check tests the field _role, not the parameter, so a null role argument passes
    	// here and fails later at role.toString().
    	if (objPid == null || atgPid == null || aspPid == null || _role == null)
    		throw new IllegalArgumentException();
    	
    	AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		
		if (_debugAnmelde)
			System.out.println("Anmelden am DaV (Senden): " + objPid + " " + atgPid + "  " + aspPid + " " + role.toString());

		SystemObject sysObj = _connection.getDataModel().getObject(objPid);
		try
		{
			// A duplicate subscription raises OneSubscriptionPerSendData, which is only printed;
			// the same description is still returned.
			_connection.subscribeSender(this, sysObj, dd,role);
		}
		catch (OneSubscriptionPerSendData e)
		{
			e.printStackTrace();
		}
		return dd;
	}

	/**
	 * Meldet die angegebene Antragsanmeldung von dem Datenverteiler ab
	 * @param objPid Das Objekt des Senders
	 * @param atgPid  PID der Attributgruppe
	 * @param aspPid PID des Aspekts 
	 */
    public void abmeldeSendeDaV(final String objPid, final String atgPid, final String aspPid)
	{
       	if (objPid == null || atgPid == null || aspPid == null)
    		throw new IllegalArgumentException();

       		    
       	AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		
		if (_debugAnmelde)
			System.out.println("Abmelden am DaV (Senden): " + objPid + " " + atgPid + "  " + aspPid);

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		_connection.unsubscribeSender(this, obj, dd);			
	}

	/**
	 * Sendet die Datensätze.
	 * 
	 * @param benutzerGruppen Enthält die
	 *            Beschreibung der Gruppen
	 * @param info Enthält Informationen über die Änderung 
	 */
	public synchronized void sendeParameter(final List<BenutzerGruppe> benutzerGruppen,final  UrlasserDialog.UrlasserDialogInfo info)
	{
		// Re-read on each send so a connection established after construction is picked up.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		
		if (_connection == null)
		{
			System.err.println(this.getClass() + " Keine Verbindung zum DaV");
			return;
		}
		
		if (_pidBerechtigung == null)
		{
			List<SystemObject> elemente = _connection.getDataModel().getType(
					"typ.bkBerechtigung").getElements();
			if (elemente.size() > 0)
			{
				_pidBerechtigung = elemente.get(0).getPid();
			}
		}
		
		// Anmelden/Überprüfen der Empfängerbereitschaft
		_empfaengerBereit = false;
		anmeldeSendeDaV(_pidBerechtigung,_atg,_asp,_role);
		// _empfaengerBereit is set asynchronously by dataRequest once the subscription is
		// answered, so the flag may still be false right after subscribing.
		if (!_empfaengerBereit)
		{
			// Kurz warten 
			for (int i = 0; i < 5 && !_empfaengerBereit;i++)
			{
				// Polls at most five times at one second each, so a send can block the caller for
				// about five seconds; an interrupt only shortens one pause.
				try
				{
					Thread.sleep(1000);
				}
				catch (InterruptedException e)
				{
					// Keine Aktion NOETIG
				}
			}
		}
		
		// Without a receiver the subscription is released again before returning, so each call
		// leaves no sender registration behind.
		if (!_empfaengerBereit)
		{
			System.err.println(this.getClass() + " Keine Empfänger für Datensatz vorhanden !");
			generiereMeldungFehler("Benutzergruppen", "Daten konnten nicht an den Steuerrechner übertragen werden,\n"
													 +"da kein Empfänger für die Attributgruppe am DaV angemeldet ist !\n"
													 +"Bitte kontaktieren sie ihren Systemadministrator.");
			abmeldeSendeDaV(_pidBerechtigung,_atg,_asp);
			return;
		}
		
		SystemObject sysObj = _connection.getDataModel().getObject(_pidBerechtigung);
		// erstelleAttributGruppe never returns null in the code shown; the check still skips
		// sending and unsubscribing if it did.
		Data data = erstelleAttributGruppe (benutzerGruppen, info);
		
		if (data != null)
		{
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_atg);
			Aspect asp = _connection.getDataModel().getAspect(_asp);
			DataDescription dd = new DataDescription(atg, asp);
			
			// SendeDaten
			ResultData dr = new ResultData(sysObj, dd, new Date().getTime(), data);
			boolean uebertragen = true;
			try
			{				
				_connection.sendData(dr);
				if (_debug)
					System.out.println("Daten gesendet 1. Versuch");
				// A successful first attempt keeps uebertragen true; only the exception branches
				// change it.
				uebertragen = true;
			}
			catch (DataNotSubscribedException e)
			{
				// Wiederholtes Anmelden notwendig
				anmeldeSendeDaV(_pidBerechtigung,_atg,_asp,_role);
				try
				{
					// Nachmaliger Versuch
					_connection.sendData(dr);
					if (_debug)
						System.out.println("Daten gesendet 2. Versuch");
					uebertragen = true;
				}
				catch (DataNotSubscribedException e1)
				{
					e1.printStackTrace();
					uebertragen = false;
				}
				catch (SendSubscriptionNotConfirmed e1)
				{
					e1.printStackTrace();
					uebertragen = false;
				}
			}
			catch (SendSubscriptionNotConfirmed e)
			{
				e.printStackTrace();
				uebertragen = false;
			}
			
			if (!uebertragen)
			{
				// Anzeigen einer Meldung an den Anwender über evtl. nicht gesendete Daten
				generiereMeldungFehler("Sende Manuelle Schaltungen: ",
				"Daten konnten nicht an den Steuerrechner übertragen werden\n");
				
			}
			// Unsubscribed after every send, successful or not, so the sender is only registered
			// during sendeParameter.
			abmeldeSendeDaV(_pidBerechtigung,_atg,_asp);
		}
	}

	/**
	 * Erzeugt aus den Übergabeparametern die zu versendenden Daten
	 * @param benutzerGruppen Liste der Benutzergruppen
	 * @param info Die Informationen über die Änderung
	 * @return Die Zu sendenden Daten
	 */
	private Data erstelleAttributGruppe(final List<BenutzerGruppe> benutzerGruppen,final  UrlasserDialog.UrlasserDialogInfo info)
	{
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_atg);
		_connection.getLocalApplicationObject().getId();
		Data d = _connection.createData(atg);
		Data.Array gruppen = d.getArray("Benutzergruppen");
		// The array lengths are set before filling; an empty group list yields an empty
		// Benutzergruppen array, not an error.
		int anzahl = benutzerGruppen.size();
		gruppen.setLength(anzahl);
		for (int i = 0; i < anzahl; i++)
		{
			Data aktuell = gruppen.getItem(i);
			BenutzerGruppe grp = benutzerGruppen.get(i);
			
			// Name
			aktuell.getTextValue("Name").setText(grp.getName());
			
			// Funktionen			
			Data.Array funktionen = aktuell.getArray("Funktionen");
			int anzahlFkt = grp.getFunktionen().size();
			funktionen.setLength(anzahlFkt);
			for (int j = 0; j < anzahlFkt;j++)
			{
				Data d1 = funktionen.getItem(j);
				Funktion f = grp.getFunktionen().get(j);
				
				// A function PID unknown to the data model gives a null object that is written as
				// the reference unchanged.
				SystemObject so = _connection.getDataModel().getObject(f.getPid());
				d1.getReferenceValue("Funktion").setSystemObject(so);
				
				// Ausnahmen
				Data.Array ausnahmen = d1.getArray("Ausnahmen");
				ausnahmen.setLength(f.getAusnahmen().size());
				for (int k = 0; k < f.getAusnahmen().size();k++)
				{
					Data d2 = ausnahmen.getItem(k);
					SystemObject so1 = f.getAusnahmen().get(k);
					d2.getReferenceValue("Ausnahmen").setSystemObject(so1);
				}								
			}
			
			// Benutzer
			List<SystemObject> bekannteUser = new ArrayList<SystemObject>();
			// Users not found by name are dropped, so the Benutzer array can be shorter than the
			// group's user list.
			for (String user:grp.getBenutzer())
			{
				SystemObject so = ToolsDaV.getBenutzer(_connection, user);
				if (so != null)
				{
					bekannteUser.add(so);
				}
			}

			Data.Array benutzer = aktuell.getArray("Benutzer");
			int anzahlBenutzer = bekannteUser.size();
			benutzer.setLength(anzahlBenutzer);
			for (int j = 0; j < anzahlBenutzer;j++)
			{
				Data b = benutzer.getItem(j);
				b.getReferenceValue("Benutzer").setSystemObject(bekannteUser.get(j));
			}									
		}
		// Fills the Urlasser item last; it throws if the attribute group has no Urlasser item.
		ToolsDaV.erzeugeUrlasser(_connection,d, info);	

		return d;
	}

	
    /**
     *  {@inheritDoc}
     */
    public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state)
    {						
        // Any state other than STOP_SENDING, including other refusal states, counts as receiver
        // ready.
        if(state == ClientSenderInterface.STOP_SENDING) 
        {
        	_empfaengerBereit = false;
        }
        else
        {
            _empfaengerBereit = true;
        }	        
    }
    /**
     * Dies ist nur eine Dummy-Routine um dem Interface gerecht zu werden.
     */
    public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription)
    {        
        return true;
    }

	/**
	 * Gibt alle benötigte Resourcen frei
	 */
	public void dispose()
	{
		abmeldeSendeDaV(_pidBerechtigung,_atg,_asp);
	}
	
    /**
     * Generiert Dialog mit übergebener Informationsmeldung bei Fehlern
     * 
     * @param titel
     *            Titel der Infomeldung
     * @param meldung
     *            Nachricht, welches per Mbox dem Benutzer angezeigt werden soll
     */
    private void generiereMeldungFehler(final String titel, final String meldung)
    {
        // Assumes it runs on the UI thread with an active shell; the box is modal and blocks until
        // confirmed.
        MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.NONE | SWT.ICON_ERROR | SWT.OK);
        mb.setText(titel);
        mb.setMessage(meldung);
        mb.open();
    }

}
