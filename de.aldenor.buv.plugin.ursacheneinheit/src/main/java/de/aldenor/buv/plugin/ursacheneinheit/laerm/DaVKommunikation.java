/*
 * Keeps one shared DaV connection for the plugin and makes this one receiver object subscribe to,
 * unsubscribe from and read data for object, attribute group and aspect combinations. Every
 * incoming ResultData is handed to the SWT UI thread and passed on to the DaVDataUpdateListener
 * singleton. The connection field is the shared state: the listener registered in the constructor
 * and setzeDaVVerbindung both replace it. The subscribe, read and lookup methods use it without a
 * null check, so they need a live connection.
 */
package de.aldenor.buv.plugin.ursacheneinheit.laerm;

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
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Display;

public class DaVKommunikation implements ClientReceiverInterface
{

	/**
	 * Logger; the shown code uses it only for the missing-connection error in the constructor.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Current connection, or null after a disconnect event; every method except
	 * bestimmeDefaultBereich reads it.
	 */
	private ClientDavInterface _connection = null;

	private static DaVKommunikation _instanz = null;

	/**
	 * Lazy singleton: the first call builds the instance and registers the connection listener,
	 * and every later call returns that same object.
	 */
	public static DaVKommunikation getInstanz()
	{
		if(_instanz == null)
		{
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation()
	{
		// Takes the connection that exists at construction time; if there is none, only an error
		// is logged and _connection stays null until a connection is built up or
		// setzeDaVVerbindung supplies one.
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		// Keeps _connection in step with connect and disconnect events; only the field is
		// replaced, and no subscription is made again on the new connection.
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(new IDaVVerbindungZuhoerer()
		{
			public void verbindungAbgebaut(DaVVerbindungEreignis e)
			{
				_connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e)
			{
				_connection = e.getDaVVerbindung();
			}
		});

		if(_connection == null)
		{
			_debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");
		}
	}

	/**
	 * Sets the connection directly; the next connect or disconnect event overwrites it again.
	 */
	public void setzeDaVVerbindung(ClientDavInterface connnection)
	{
		_connection = connnection;
	}

	public ClientDavInterface holeDaVVerbindung()
	{
		return _connection;
	}


	/**
	 * Resolves the object by its numeric id and the attribute group and aspect by pid, then
	 * removes this receiver for that combination; any null argument throws
	 * IllegalArgumentException before the connection is touched.
	 */
	private void abmeldeLeseDaV(Long objId, String atgPid, String aspPid)
	{
        if((objId != null) && (atgPid != null) &&(aspPid != null))
        {
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue());
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);

		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, obj, dd);
        }
        else 
        {
            throw new IllegalArgumentException();
        }
	}

	/**
	 * The list is handed to unsubscribeReceiver unchanged, so it must already hold the subscribed
	 * objects.
	 */
	private void abmeldeLeseDaV(List objs, String atgPid, String aspPid)
	{
        if((objs != null) && (atgPid != null) &&(aspPid != null))
        {        
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);

		DataDescription dd = new DataDescription(atg, asp);

		_connection.unsubscribeReceiver(this, objs, dd);
        }
        else 
        {
            throw new IllegalArgumentException();
        }

	}
	
	/**
	 * Subscribes this instance with normal receive options and the given role, so data for the
	 * object arrives through update; null arguments throw IllegalArgumentException.
	 */
	private void anmeldeLeseDaV(String objPid, String atgPid, String aspPid, ReceiverRole role)
    {
        if((objPid != null) && (atgPid != null) &&(aspPid != null) && (role != null))
        {      
    	    SystemObject obj = _connection.getDataModel().getObject(objPid);
    		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
    		Aspect asp = _connection.getDataModel().getAspect(aspPid);

    		DataDescription dd = new DataDescription(atg, asp);

    		_connection.subscribeReceiver(this, obj, dd, ReceiveOptions.normal(), role);
        }
        else 
        {
            throw new IllegalArgumentException();
        }
    }
	
	private void anmeldeLeseDaV(List objs, String atgPid, String aspPid, ReceiverRole role)
	{
        if((objs != null) && (atgPid != null) &&(aspPid != null) && (role != null))
        {      
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
    		Aspect asp = _connection.getDataModel().getAspect(aspPid);

    		DataDescription dd = new DataDescription(atg, asp);

    		_connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), role);
        }
        else 
        {
            throw new IllegalArgumentException();
        }

	}
    
    /**
     * Resolves each pid and silently drops any that do not resolve; for example, with
     * ["a","b","c"] and "b" unknown, the subscription covers two objects, and an empty list is
     * still passed on.
     */
    private void anmeldeStringsLeseDaV(List<String> objs, String atgPid, String aspPid,
            ReceiverRole role)
    {
        if ((objs != null) && (atgPid != null) && (aspPid != null) && (role != null))
        {
            AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
            Aspect asp = _connection.getDataModel().getAspect(aspPid);

            DataDescription dd = new DataDescription(atg, asp);

            List<SystemObject> sos = new ArrayList<SystemObject>();
            
            for (String s : objs)
            {
                SystemObject so = _connection.getDataModel().getObject(s);
                if (so != null)
                {
                    sos.add(so);
                }
            }
            
            _connection.subscribeReceiver(this, sos, dd,
                    ReceiveOptions.normal(), role);
        }
        else
        {
            throw new IllegalArgumentException();
        }
    }

	/**
	 * Each entry becomes its own asyncExec task, so the listener runs on the UI thread in array
	 * order after this method has returned; a null entry is only reported on stderr.
	 */
	public void update(ResultData[] results)
	{
		for(int i = 0; i < results.length; i++)
		{
			ResultData result = results[i];
			Display.getDefault().asyncExec(new Runnable()
            {
                @Override
                public void run()
                {
                    if(result != null)
                    {
                        DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
                    }
                    else{
                        System.err.println("DAVKommunikation:update: Ein Result ist leer!");
                    }
                }
            });
		}
	}

	/**
	 * Uses the passed connection, not the field. It returns the area only when the authority's
	 * configuration data exists and "defaultBereich" holds exactly one text; with no data, an
	 * empty array or two or more entries, it returns null.
	 */
	public ConfigurationArea bestimmeDefaultBereich(final ClientDavInterface connection)
	{
		final Data data = connection.getDataModel().getConfigurationAuthority().getConfigurationData(
				connection.getDataModel().getAttributeGroup("atg.konfigurationsVerantwortlicherEigenschaften"));
		if(data != null)
		{
			final Data.TextArray array = data.getTextArray("defaultBereich");
			if(array.getLength() == 1)
			{
				return (ConfigurationArea)connection.getDataModel().getObject(array.getText(0));
			}
		}
		return null;
	}

	/**
	 * True only if the pid resolves to an object in the current data model.
	 */
	public boolean isObjektVorhanden(String objPid)
	{
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if(object != null)
		{
			return true;
		}
		return false;
	}


	/**
	 * Subscribes as a plain receiver; the data then arrives through update.
	 */
	public void anmeldeDaten(String objPid, String atgPid, String aspPid)
	{
		anmeldeLeseDaV(objPid, atgPid, aspPid, ReceiverRole.receiver());
	}
	
	public void anmeldeDaten(List objs, String atgPid, String aspPid)
    {
        anmeldeLeseDaV(objs, atgPid, aspPid, ReceiverRole.receiver());
    }

	/**
	 * One-shot read without a subscription: getData is called with 10000 as its third argument,
	 * any exception is printed, and null is returned in that case.
	 */
	public ResultData leseDatenDirektVonDaV(String objPid, String atgPid, String aspPid)
	{

		ClientDavInterface verb = _connection;

		final AttributeGroup atg = verb.getDataModel().getAttributeGroup(atgPid);
		final Aspect asp = verb.getDataModel().getAspect(aspPid);

		final DataDescription dd = new DataDescription(atg, asp);

		final SystemObject obj = verb.getDataModel().getObject(objPid);

		ResultData[] results = new ResultData[1];

		try
		{
			ResultData data = verb.getData(obj, dd, 10000);
			results[0] = data;
			if(results.length != 1)
			{
				return null;
			}
			return results[0];
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return null;
		}
	}

}
