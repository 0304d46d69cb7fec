/*
 * Keeps one shared receiver that subscribes to every object of type typ.sswSbaTsfAbschnitt under
 * atg.sswSbaTsfAbschnittBefehl with aspect asp.sswSbaTsfVorgabeZustand, and builds answer records
 * for forwarding commands. The first getInstance call builds the instance, finds a connection and
 * subscribes at once; dispose cancels that subscription. sendeWeiterschaltenAntwort turns a
 * command model into one ResultData, shows it in a UrlasserDialog and returns the dialog's error
 * text. Incoming data and sender requests are ignored.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.ui.PlatformUI;

public class DaVKomTSFWeiterSchaltenAntwort implements ClientReceiverInterface,
	ClientSenderInterface
{
	/**
	 * Hält die Instanz der Klasse. Für die Realisierung als
	 * Singleton und deren Garantie.
	 */
	private static DaVKomTSFWeiterSchaltenAntwort	_instance								= null;
	
	/**
	 * Die Verbindung zum Datenverteiler
	 */
	private ClientDavInterface							_connection								= null;
	
	/**
	 * Di Datenbeschreibungen für die Leseanmeldung.
	 */
	private DataDescription								_ddLeseAnmeldung						= null;
	
	/**
	 * Die Liste der Systemobjekte für die Leseanmeldung.
	 */
	private LinkedList<SystemObject>						_lSoLeseAnmeldung						= new LinkedList<SystemObject>();
	
	/**
	 * The connection is left null here, so initKommunikation takes it from DaVVerbindung.
	 */
	private DaVKomTSFWeiterSchaltenAntwort()
	{
		initKommunikation();
	}
	
	/**
	 * A null con is allowed; initKommunikation then falls back to DaVVerbindung as in the other
	 * constructor.
	 */
	private DaVKomTSFWeiterSchaltenAntwort(ClientDavInterface con)
	{
		_connection = con;
		initKommunikation();
	}
	
	/**
	 * Double-checked locking makes only one thread build the instance; whichever getInstance
	 * overload runs first decides the connection.
	 */
	public static DaVKomTSFWeiterSchaltenAntwort getInstance()
	{
		if (_instance == null)
		{
			synchronized (DaVKomTSFWeiterSchaltenAntwort.class)
			{
				if (_instance == null)
				{
					_instance = new DaVKomTSFWeiterSchaltenAntwort();
				}
			}
		}
		return _instance;
	}
	
	/**
	 * Once an instance exists, con is ignored and the existing instance is returned with its
	 * original connection.
	 */
	public static DaVKomTSFWeiterSchaltenAntwort getInstance(
		ClientDavInterface con)
	{
		if (_instance == null)
		{
			synchronized (DaVKomTSFWeiterSchaltenAntwort.class)
			{
				if (_instance == null)
				{
					_instance = new DaVKomTSFWeiterSchaltenAntwort(con);
				}
			}
		}
		return _instance;
	}
	
	private void initKommunikation()
	{
		if (_connection == null)
		{
			_connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		}
		// Without a connection no subscription is made, so _ddLeseAnmeldung stays null and dispose
		// has nothing to undo.
		if (_connection != null)
		{
			anmeldenEmpfang();
		}
		else
		{
			System.err.println("Es ist keine Kommunikation möglich, dar keine Verbindung zum DaV existent ist.");
		}
	}
	
	private void anmeldenEmpfang()
	{
		// A non-null description marks an earlier subscription, which keeps the receiver from
		// being registered twice.
		if (_ddLeseAnmeldung == null)
		{
			DataModel dataModel = _connection.getDataModel();
			// TODO Objekttyp
			SystemObjectType sot = dataModel
				.getType("typ.sswSbaTsfAbschnitt");
			if (sot != null)
			{
				List<SystemObject> lSOTs = sot.getObjects();
				// With zero objects nothing is subscribed, since an empty receiver registration
				// has no target.
				if (lSOTs.size() > 0)
				{
					// TODO ATG + ASP
					AttributeGroup atg = dataModel
						.getAttributeGroup("atg.sswSbaTsfAbschnittBefehl");
					Aspect asp = dataModel
						.getAspect("asp.sswSbaTsfVorgabeZustand");
					if ((atg != null) && (asp != null))
					{
						DataDescription dd = new DataDescription(atg, asp);
						// Description and objects are stored first so abmeldenEmpfang later
						// unsubscribes exactly this set.
						_ddLeseAnmeldung = dd;
						_lSoLeseAnmeldung.addAll(lSOTs);
						_connection.subscribeReceiver(this, lSOTs, dd,
							ReceiveOptions.normal(), ReceiverRole.receiver());
					}
					else
					{
						System.err
							.println("ATG und ASP konnten nicht bestimmt werden.");
					}
				}
				else
				{
					// TODO Notifikation hier notwendig?
					System.err
						.println("Es muss mindestens ein Objekt vom Typ "
							+ "typ.sswSbaTsfAbschnitt"
							+ " existieren. Dies ist z.Zt. nicht der Fall!");
				}
			}
			else
			{
				// TODO Notifikation hier noch notwendig?
				System.err
					.println("Es konnten z.Zt. keine Objekte vom Typ "
						+ "typ.sswSbaTsfAbschnitt"
						+ " bestimmt werden. Es ist keine Empfangsanmeldung möglich.");
			}
		}
		else
		{
			// TODO Notifikation hier notwendig?
			System.err
				.println("Es wurde bereits eine Leseanmeldung durchgeführt.");
		}
	}
	
	private void abmeldenEmpfang()
	{
		// Does nothing unless a subscription was made; with no connection or no objects the call
		// is skipped.
		if (_connection != null && _ddLeseAnmeldung != null
			&& _lSoLeseAnmeldung.size() > 0)
		{
			_connection.unsubscribeReceiver(this, _lSoLeseAnmeldung,
				_ddLeseAnmeldung);
			// Clearing both fields restores the unsubscribed state, so a second dispose does
			// nothing.
			_lSoLeseAnmeldung.clear();
			_ddLeseAnmeldung = null;
		}
	}
	
	
	/**
	 * Received data is not evaluated; the subscription only registers this client as a receiver.
	 */
	@Override
	public void update(ResultData[] results)
	{
	// tut nichts
	}
	
	public void dispose()
	{
		abmeldenEmpfang();
	}
	
	
	/**
	 * Returns null when befehl, its system object or its Befehl is null; otherwise returns the
	 * dialog's error text, marked when the dialog was cancelled.
	 */
	public String sendeWeiterschaltenAntwort(M_TSFWeiterSchaltenAntwort befehl)
	{
		String fehlerInfo = null;
		if (befehl != null)
		{
			if (befehl.getSo() != null)
			{
				// TODO: Übernehmen die Daten über die Shell

				UrlasserDialog uld = new UrlasserDialog(PlatformUI
					.getWorkbench().getActiveWorkbenchWindow().getShell());
				DataModel dataModel = _connection.getDataModel();
				AttributeGroup atg = dataModel
					.getAttributeGroup("atg.sswSbaTsfWeiterSchaltenAntwort");
				Aspect asp = dataModel
					.getAspect("asp.vorgabe");
				// The record is built under atg.sswSbaTsfWeiterSchaltenAntwort with aspect
				// asp.vorgabe, not the subscribed description.
				Data data = _connection.createData(atg);
				// Werte setzen
				// Befehl
				if (befehl.getBefehl() != null)
				{
					// The command goes in as its raw unscaled value from getWert; Kennung falls
					// back to a fixed text when null.
					data.getUnscaledValue("Befehl")
						.set(befehl.getBefehl().getWert());
					if (befehl.getKennung() != null)
					{
						// Kennung
						data.getTextValue(
							"Kennung")
							.setText(befehl.getKennung());
					}
					else
					{
						// Kennung
						data.getTextValue(
							"Kennung")
							.setText("Keine Kennung eingestellt.");
					}
					// ID
					data.getTextValue("ID")
						.setText(befehl.getId());
					DataDescription desc = new DataDescription(atg, asp);
					// The record is stamped with the current wall-clock time in milliseconds.
					ResultData rd = new ResultData(befehl.getSo(), desc,
						System.currentTimeMillis(), data);
					LinkedList<ResultData> lRd = new LinkedList<ResultData>();
					lRd.add(rd);
					UrlasserDialog.UrlasserDialogInfo uldInfo = null;
					// The dialog gets a list holding exactly one record, this command.
					uldInfo = uld.anzeigen(lRd);
					fehlerInfo = uldInfo.getFehlerInfo();
					if (!uldInfo.getEingabeOk())
					{
						// Cancel marking: null error text becomes "(BUTTON ABBRECHEN WURDE
						// GEDRÜCKT.)", while "x" becomes "x (BUTTON ABBRECHEN WURDE GEDRÜCKT.)".
						if (fehlerInfo == null)
						{
							fehlerInfo = "(BUTTON ABBRECHEN WURDE GEDRÜCKT.)";
						}
						else
						{
							fehlerInfo += " (BUTTON ABBRECHEN WURDE GEDRÜCKT.)";
						}
					}
				}
				else
				{
					// TODO dies noch als Notifikation oder nicht?!
					System.err
						.println("Im Befehl ist keine Aktion gesetzt. Kein Versenden der Daten möglich.");
				}

			}
			else
			{
				// TODO dies noch als Notifikation oder nicht?!
				System.err
					.println("Der Befehl verfügt über kein Systemobjekt vom Typ "
						+ "typ.sswSbaTsfAbschnitt" + "!");
			}
		}
		return fehlerInfo;
	}
	
	
	/**
	 * Sender requests are ignored; isRequestSupported returns false for them.
	 */
	@Override
	public void dataRequest(SystemObject object,
		DataDescription dataDescription, byte state)
	{
	// tut nichts
	
	}
	
	
	@Override
	public boolean isRequestSupported(SystemObject object,
		DataDescription dataDescription)
	{
		return false;
	}
	
}
