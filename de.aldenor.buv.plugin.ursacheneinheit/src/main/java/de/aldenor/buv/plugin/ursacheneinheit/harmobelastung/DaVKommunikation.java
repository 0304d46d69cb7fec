package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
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
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

/**
 * Die Klasse DaVKommunikation holt die Verbindung zum DaV Server vom Datenverteiler und
 * verwaltet die Anmeldungen, Abmeldungen zum bzw. vom DaV
 */
public class DaVKommunikation implements ClientReceiverInterface
{
	/**
	 * Logger for connection problems.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Die DaV-Verbindung
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Eine Singleton-Instanz dieser Klasse
	 */
	private static DaVKommunikation _instanz = null;

	/**
	 * Erzeugt eine neues <code>DaVKommunikation</code>-Objekt, falls diese Klasse noch
	 * nicht instanzliert wurde
	 *
	 * @return ein <code>DaVKommunikation</code> -Objekt
	 */
	public static DaVKommunikation getInstanz()
	{
		// Created lazily on the first call. All later calls share this instance and its
		// connection.
		if(_instanz == null)
		{
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	/**
	 * Standartkonstruktor
	 */
	private DaVKommunikation()
	{
		// The current connection is read here. If it is null, the problem is only logged, and every
		// method that uses _connection then fails until a connection is built up or
		// setzeDaVVerbindung supplies one.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer()
		{

			public void verbindungAbgebaut(final DaVVerbindungEreignis e)
			{
				_connection = null;
			}

			public void verbindungAufgebaut(final DaVVerbindungEreignis e)
			{
				_connection = e.getDaVVerbindung();
			}

		});

		if(_connection == null)
		{
			_debug.error("Plugin Automatikprogramme/Harmonisierung : " + "Connection ist null!");
		}
	}

	/**
	 * Setzt die DaV-Connection
	 *
	 * @param connnection
	 *            die Datenverteier Verbindung
	 */
	public void setzeDaVVerbindung(final ClientDavInterface connnection)
	{
		// Replaces the connection used by all later subscriptions and reads.
		_connection = connnection;
	}

	/**
	 * Holt die DaV-Connection
	 */
	public ClientDavInterface holeDaVVerbindung()
	{
		return _connection;
	}

	/**
	 * Meldet sich vom DaV ab
	 *
	 * @param objId
	 *            das Systemobjekt
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	@SuppressWarnings("unused")
	private void abmeldeLeseDaV(final Long objId, final String atgPid, final String aspPid)
	{
		if((objId == null) || (atgPid == null) || (aspPid == null))
		{
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, obj, dd);
	}

	/**
	 * Meldet sich vom DaV ab
	 *
	 * @param objs
	 *            die Systemobject
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void abmeldeLeseDaV(final List objs, final String atgPid, final String aspPid)
	{
		// Unsubscribes with the same attribute group and aspect as the subscription, so both must
		// be given by the same pids.
		if((objs == null) || (atgPid == null) || (aspPid == null))
		{
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.unsubscribeReceiver(this, objs, dd);
	}

	/**
	 * Meldet sich fuer Leseverkehr im DaV an
	 *
	 * @param objPid
	 *            das Systemobjekt
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void anmeldeLeseDaV(final String objPid, final String atgPid, final String aspPid,
				final ReceiverRole role)
	{
		// All four arguments are required. The object, attribute group and aspect are resolved by
		// pid on the current connection.
		if((objPid == null) || (atgPid == null) || (aspPid == null) || role == null)
		{
			throw new IllegalArgumentException();
		}
		SystemObject obj = _connection.getDataModel().getObject(objPid);
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Meldet sich fuer Leseverkehr im DaV an
	 *
	 * @param objs
	 *            die Systemobjects
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 */
	private void anmeldeLeseDaV(final List objs, final String atgPid, final String aspPid,
				final ReceiverRole role)
	{
		if((objs == null) || (atgPid == null) || (aspPid == null) || role == null)
		{
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Meldet sich fuer Leseverkehr im DaV an
	 *
	 * @param objs
	 *            die Systemobjects als Strings
	 * @param atgPid
	 *            Attributgruppe
	 * @param aspPid
	 *            Aspekt
	 * @param role
	 *            Rolle
	 */
	@SuppressWarnings("unused")
	private void anmeldeStringsLeseDaV(final List<String> objs, final String atgPid,
				final String aspPid, final ReceiverRole role)
	{
		if((objs == null) || (atgPid == null) || (aspPid == null) || role == null)
		{
			throw new IllegalArgumentException();
		}
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		DataDescription dd = new DataDescription(atg, asp);
		List<SystemObject> sos = new ArrayList<SystemObject>();

		// Pids that resolve to no object are dropped, so the subscription covers only the objects
		// found.
		for(String s : objs)
		{
			SystemObject so = _connection.getDataModel().getObject(s);
			if(so != null)
				sos.add(so);
		}
		_connection.subscribeReceiver(this, sos, dd, ReceiveOptions.normal(), role);
	}

	/**
	 * Notify der Listener für die aktuellen Daten Resultate - Input Daten -
	 * Parameter
	 *
	 * @param resultDatas
	 *            neue Resultdaten
	 */
	public void update(final ResultData[] resultDatas)
	{
		// Resultate weiterleiten - an die Listener LeseDaV
		for(int i = 0; i < resultDatas.length; i++)
		{
			final ResultData result = resultDatas[i];
			Display.getDefault().asyncExec(new Runnable()
			{
				public void run()
				{
					if(result != null)
					{
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}
					else
					{
						// DaV LeseVerkehr Listener bekommen nichts
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			});
		}
	}

	/**
	 * Bestimmt aus dem Konfigurationsverantwortlichen den default Bereich
	 *
	 * @param connection
	 *            Connection
	 * @return der Defaultkonfigbereich
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection)
	{
		ConfigurationArea configurationArea = null;
		ConfigurationAuthority auth = connection.getDataModel().getConfigurationAuthority();
		AttributeGroup atgEigenschaftetypes = connection.getDataModel().getAttributeGroup(
					"atg.konfigurationsVerantwortlicherEigenschaften");

		final Data data = auth.getConfigurationData(atgEigenschaftetypes);
		if(data != null)
		{
			Data.TextArray array = data.getTextArray("defaultBereich");
			if(array.getLength() == 1)
			{
				configurationArea = (ConfigurationArea) connection.getDataModel().getObject(
							array.getText(0));
			}
		}
		return configurationArea;
	}

	/**
	 * Prueft ob ein Objekt mit dieser Pid exisitert
	 *
	 * @param objPid
	 *            das Systemobject
	 * @return wahr falls vorhanden ansonsten falsch
	 */
	public boolean isObjektVorhanden(final String objPid)
	{
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if(object != null)
			return true;
		return false;
	}

	/**
	 * Meldet sich als Empfaenger im DaV an
	 *
	 * @param objPid
	 *            die Pid des Objektes zum Anmelden
	 * @param atgPid
	 *            die Pid der AttributGruppe zum Anmelden
	 * @param aspPid
	 *            der Pid des Aspektes zum Anmelden
	 */
	public void anmeldeDaten(final String objPid, final String atgPid, final String aspPid)
	{
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Meldet sich als Empfaenger im DaV an
	 *
	 * @param objs
	 *            die Objekte zum Anmelden
	 * @param atgPid
	 *            die Pid der AttributGruppe zum Anmelden
	 * @param aspPid
	 *            der Pid des Aspektes zum Anmelden
	 */
	public void anmeldeDaten(final List objs, final String atgPid, final String aspPid)
	{
		anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
	}

	/**
	 * Liest Daten direkt vom DaV
	 *
	 * @param objPid
	 *            die Pid des Objektes
	 * @param atgPid
	 *            die Pid der AttributGruppe
	 * @param aspPid
	 *            der Pid des Aspektes
	 * @return die gelesenen Daten oder null im Fehlerfall
	 */
	public ResultData leseDatenDirektVonDaV(final String objPid, final String atgPid,
				final String aspPid)
	{
		final ClientDavInterface verb = _connection;
		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);
		final DataDescription dd = new DataDescription(atg, asp);
		final SystemObject obj = verb.getDataModel().getObject(objPid);
		ResultData data;
		try
		{
			// Waits at most 10000 ms (10 s) for the data. Any exception is printed and ends in a
			// null return.
			data = verb.getData(obj, dd, (long) 10000);
			final ResultData[] results = { data };
			if(results.length != 1)
			{
				return null;
			}
			return results[0];
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}
}
