/*
 * Sends one parameter data record for the object named by the configured SBA pid to the data
 * distributor, registering as sender only for the length of each send. sendeParameter registers,
 * then waits for the dataRequest callback to flag a ready receiver. It then sends, retrying once
 * after re-registering, shows an SWT error dialog on failure and unregisters. The ready flag is
 * shared between the sending thread and the connection's callback.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.dav;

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
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.util.Date;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;

public class SendeParameterTrichterung implements ClientSenderInterface
{
	/**
	 * Switches console output for each sender registration and unregistration.
	 */
	private boolean _debugAnmelde = true;

	/**
	 * Switches console output after each successful send attempt.
	 */
	private boolean _debug = true;

	private ClientDavInterface _connection;

	private String _atg = "atg.sswSbaTrichterung";

	private String _asp = "asp.parameterVorgabe";

	private SenderRole _role = SenderRole.sender();

	/**
	 * Read once from Konfig in the constructor; every registration, send and unregistration
	 * targets this object.
	 */
	private String _pidSBA = null;

	/**
	 * Written by dataRequest and polled by sendeParameter's wait loop.
	 */
	private boolean _empfaengerBereit = false;

	public SendeParameterTrichterung()
	{
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		_pidSBA = Konfig.getInstance().getPidSBA();
	}

	
    private void anmeldenAufDaten()
    {
        anmeldeSendeDaV(_pidSBA,_atg,_asp,_role);
    }

	/**
	 * Resolves the attribute group and aspect into a DataDescription, then subscribes this
	 * instance as sender for the object. An OneSubscriptionPerSendData is only printed, so the
	 * description is returned even when registration was refused.
	 */
	public DataDescription anmeldeSendeDaV(
										   String objPid,
										   String atgPid,
										   String aspPid,
										   SenderRole role)
	{
		if(objPid == null || atgPid == null || aspPid == null || _role == null)
		{
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
																			atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);

		DataDescription dd = new DataDescription(atg, asp);

		if(_debugAnmelde)
		{

			System.out.println("Anmelden am DaV (Senden): " + 
								objPid + " " +  
								atgPid + "  " + 
								aspPid + " " + 
								role.toString());
		}

		SystemObject sysObj = _connection.getDataModel().getObject(objPid);
		try
		{
			_connection.subscribeSender(this, sysObj, dd, role);
		}
		catch(OneSubscriptionPerSendData e1)
		{
			e1.printStackTrace();
		}
		return dd;
	}

	/**
	 * Rebuilds the same description from the pids and removes this instance's sender subscription
	 * for it.
	 */
	public void abmeldeSendeDaV(
								String objPid,
								String atgPid,
								String aspPid)
	{
		if(objPid == null || atgPid == null || aspPid == null)
		{
			throw new IllegalArgumentException();
		}

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
																			atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);

		DataDescription dd = new DataDescription(atg, asp);

		if(_debugAnmelde)
		{
			System.out.println("Abmelden am DaV (Senden): " + 
								objPid + " " +  
								atgPid + "  " + 
								aspPid);
		}

		SystemObject obj = _connection.getDataModel().getObject(objPid);
		_connection.unsubscribeSender(this, obj, dd);
	}

	public synchronized void sendeParameter(Data data)
	{
		// The connection is fetched again on every call rather than reusing the constructor's one;
		// if it is null, nothing is registered or sent.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		if( _connection == null ) 
		{
			System.err.println(this.getClass()+" Keine Verbindung zum DaV");
			return;
		}
		
		// Cleared before registering, so only a request that arrives after this registration
		// counts.
		_empfaengerBereit = false;
		anmeldeSendeDaV(_pidSBA, _atg, _asp, _role);

		// Wait up to five seconds for a receiver to request the data
		if(!_empfaengerBereit)
		{
			// Polls once per second, at most five times, and stops as soon as the flag is set; an
			// interrupt is ignored and polling goes on. dataRequest is not synchronized, so it can
			// set the flag while this synchronized method waits.
			for(int i = 0; i < 5 && !_empfaengerBereit; i++)
			{
				try
				{
					Thread.sleep(1000);
				}
				catch(InterruptedException e)
				{
				}
			}
		}

		if(!_empfaengerBereit)
		{
			System.err.println(this.getClass()+" Keine Empfänger für Datensatz vorhanden !");
			generiereMeldungFehler("Parameter Windrichtung", 
					   "Daten konnten nicht an den Steuerrechner übertragen werden,"+"\n"+
						"da kein Empfänger für die Attributgruppe am DaV angemeldet ist !" +"\n"+
						 "Bitte kontaktieren sie ihren Systemadministrator.");
			// Unregisters so the next call starts again from a fresh registration.
			abmeldeSendeDaV(_pidSBA, _atg, _asp);
			return;
		}

		SystemObject sysObj = _connection.getDataModel().getObject(_pidSBA);

		if(data != null)
		{
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup(_atg);
			Aspect asp = _connection.getDataModel().getAspect(_asp);
			DataDescription dd = new DataDescription(atg, asp);

			// Stamped with the current time in milliseconds.
			ResultData dr = new ResultData(sysObj, dd, new Date().getTime(), data);
			boolean uebertragen = true;
			try
			{
				_connection.sendData(dr);
				if(_debug)System.out.println("Daten gesendet 1. Versuch");
				uebertragen = true;
			}
			catch(DataNotSubscribedException e)
			{
				// A DataNotSubscribedException leads to exactly one re-registration and resend;
				// any exception from that retry, or a SendSubscriptionNotConfirmed on the first
				// try, marks the transfer as failed.
				anmeldeSendeDaV(_pidSBA, _atg, _asp, _role);
				try
				{
					_connection.sendData(dr);
					if(_debug)System.out.println("Daten gesendet 2. Versuch");
					uebertragen = true;
				}
				catch(DataNotSubscribedException e2)
				{
					e2.printStackTrace();
					uebertragen = false;
				}
				catch(SendSubscriptionNotConfirmed e2)
				{
					e2.printStackTrace();
					uebertragen = false;
				}
			}
			catch(SendSubscriptionNotConfirmed e1)
			{
				e1.printStackTrace();
				uebertragen = false;
			}
			if(!uebertragen) generiereMeldungFehler("Sende Parameter Windrichtung: ", 
					   					"Daten konnten nicht an den Steuerrechner übertragen werden" + "\n" );
			
			// Runs after every send attempt, whether it succeeded or not.
			abmeldeSendeDaV(_pidSBA, _atg, _asp);
		}
	}

	public void dataRequest(
							SystemObject object,
							DataDescription dataDescription,
							byte state)
	{
		// State 1 means the receiver asks to stop sending
		if(state == 1)
		{
			_empfaengerBereit = false;
		}
		else
		{
			// Any state other than 1 counts as a receiver being ready.
			_empfaengerBereit = true;
		}
	}

	public boolean isRequestSupported(
										SystemObject object,
										DataDescription dataDescription)
	{
		// Returning true means the connection calls dataRequest, which the wait in sendeParameter
		// depends on.
		return true;
	}

	public void dispose()
	{
		// Uses the same pid triple as sendeParameter.
		abmeldeSendeDaV(_pidSBA, _atg, _asp);
	}

	private void generiereMeldungFehler(String titel, String meldung)
	{
		// Any exception while building or opening the dialog is swallowed, so showing the message
		// never ends the send path with an error.
		try
		{ 
            MessageBox mb = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(),
                                                 SWT.ICON_ERROR | SWT.OK) ;
            mb.setText( titel ) ;
            mb.setMessage( meldung ) ;
            mb.open() ;
		}
		catch(Exception e)
		{
		}
	}
}
