/*
 * Holds the data distributor connection for this plugin and acts as the receiver for its data
 * subscriptions. The public anmeldeDaten methods subscribe objects in the plain receiver role with
 * this instance as receiver. Incoming ResultData arrive in update and are each handed to the SWT
 * display thread, which forwards them to the DaVDataUpdateListener singleton. A connection
 * listener registered in the constructor sets _connection on build-up and clears it on tear-down,
 * so every call that uses _connection depends on a connection being up at that moment. It also
 * offers lookups of the default configuration area and of whether an object Pid exists.
 */
package de.aldenor.buv.plugin.ursacheneinheit.sbaueparam;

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
  private Debug _debug = Debug.getLogger();

  // Connection zum Datenverteiler
  private ClientDavInterface _connection = null;
  
  // Fuer SingleTon
  private static DaVKommunikation _instanz = null;
  
  /**
   * The lazy creation is not synchronized, so calls are expected from a single thread. Two
   * concurrent first calls could each create an instance and register a listener.
   */
  public static DaVKommunikation getInstanz()
  {
	 if(_instanz==null)
	 {
		 _instanz = new DaVKommunikation();
	 }
	 
	 return _instanz;
  }
  
  private DaVKommunikation()
  {
	  // Takes the connection that exists at creation time. A null here is only logged, and later
	  // calls would then throw NullPointerException until a connection is built up.
	  this._connection = DaVVerbindung.getInstanz().getDaVVerbindung();
	  
	  // The listener keeps _connection in step with the build-up and tear-down of the connection.
	  IDaVVerbindungZuhoerer connectionListener = new 	IDaVVerbindungZuhoerer(){
			public void verbindungAbgebaut(DaVVerbindungEreignis e){
				DaVKommunikation.this._connection = null;
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis e){
				DaVKommunikation.this._connection = e.getDaVVerbindung();
			}
		};
	  DaVVerbindung.getInstanz().hinzufuegenZuhoerer(connectionListener);
		
	  
		 if(_connection==null)
		 {
			 _debug.error("Plugin Automatikprogramme/Harmonisierung : Connection ist null!");		
		 }
  }
  
  /**
   * Overwrites the connection directly. The next build-up or tear-down event replaces it again.
   */
  public void setzeDaVVerbindung(ClientDavInterface connnection)
  {
	  this._connection=connnection;
  }
  
  public ClientDavInterface holeDaVVerbindung()
  {
	  return _connection;
  }
 
  private void abmeldeLeseDaV(final Long objId,String atgPid,String aspPid)
  {
	
  	// All three arguments must be non-null, otherwise IllegalArgumentException is thrown before
  	// the connection is touched. The object is looked up by its numeric id.
  	if(objId!=null && atgPid!=null && aspPid!=null)
  	{
		SystemObject obj = _connection.getDataModel().getObject(objId.longValue()); 
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		
		DataDescription dd = new DataDescription(atg,asp);

	    _connection.unsubscribeReceiver(this,obj,dd);  	
  	}
  	else
  	{
  		throw new IllegalArgumentException();
  	}
  	
  }
  
  private void abmeldeLeseDaV(final List objs,String atgPid,String aspPid)
  {
	
  	if(objs!=null && atgPid!=null && aspPid!=null)
  	{
		// Unsubscribes every object in the list with one call for the same attribute group and
		// aspect.
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		
		DataDescription dd = new DataDescription(atg,asp);
	    
		_connection.unsubscribeReceiver(this,objs,dd);
  	}
  	else
  	{
  		throw new IllegalArgumentException();
  	}
  	
  }
  
  
  private void anmeldeLeseDaV(final String objPid,String atgPid,String aspPid,ReceiverRole role)
  {
  	// Object, attribute group and aspect are resolved by Pid. A Pid unknown to the data model is
  	// not checked here and reaches subscribeReceiver as null.
  	if(objPid!=null && atgPid!=null && aspPid!=null && role!=null)
  	{
		SystemObject obj = _connection.getDataModel().getObject(objPid); 
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		
		//Wenn ein Objekt angemeldet werden soll
		DataDescription dd = new DataDescription(atg,asp);

	    _connection.subscribeReceiver(this,obj,dd,ReceiveOptions.normal(),role);  	
  	}
  	else
  	{
  		throw new IllegalArgumentException();
  	}
  	
  }
  
  private void anmeldeLeseDaV(final List objs,String atgPid,String aspPid,ReceiverRole role)
  {
	
  	if(objs!=null && atgPid!=null && aspPid!=null && role!=null)
  	{
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		
		DataDescription dd = new DataDescription(atg,asp);
	    
		// ReceiveOptions.normal() together with the given role applies to every object in the
		// list.
		_connection.subscribeReceiver(this,objs,dd,ReceiveOptions.normal(),role);
  	}
  	else
  	{
  		throw new IllegalArgumentException();
  	}
  	
  }
  
  private void anmeldeStringsLeseDaV(final List<String> objs,String atgPid,String aspPid,ReceiverRole role)
  {
	
  	if(objs!=null && atgPid!=null && aspPid!=null && role!=null)
  	{
		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(atgPid);
		Aspect asp = _connection.getDataModel().getAspect(aspPid);
		
		DataDescription dd = new DataDescription(atg,asp);
	    
		
		List<SystemObject> sos = new ArrayList<SystemObject>();
		
		// Pids that resolve to no object are skipped silently. If none resolve, an empty list is
		// subscribed.
		for(String s :objs)
		{			
			SystemObject so = _connection.getDataModel().getObject(s);
			
			if(so!=null)
			{
				sos.add(so);
			}			
		}
		
		_connection.subscribeReceiver(this,sos,dd,ReceiveOptions.normal(),role);
  	}
  	else
  	{
  		throw new IllegalArgumentException();
  	}
  	
  }
  
  /* (non-Javadoc)
   * Notification of new process image .
   * @see de.aldenor.dav.daf.main.ClientReceiverInterface#update(de.aldenor.dav.daf.main.ResultData[])
   */    
  public void update(final ResultData[] results)
  {
	  // A null array fails here with NullPointerException. Null entries inside it are only
	  // reported later on the display thread.
	  for(int i=0;i<results.length;i++)
	  {
		  // Copying the element into a final local gives each Runnable its own result.
		  final ResultData result = results[i];
		  // asyncExec returns at once, so the data distributor thread is not blocked. Listener
		  // notification always runs on the SWT UI thread.
		  Display.getDefault().asyncExec(new Runnable() {
				public void run() {
					if(result != null){
						DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
					}else{
						System.err.println("DAVKommunikation:update: Ein Result ist leer!");
					}
				}
			}
		  );
	  }
      
  }
  
  /**
	 *	Es wird der Konfigurationsbereich ermittelt, dessen Objekte im täglichen Datenverteier Betrieb vorzuziehen sind. 
	 *	
	 *	@param connection
	 *			Verbindung zum Datenverteiler
	 * 	
	 * 	@return Gibt den Konfigurationsbereiches zurück, dessen Objekte im täglichen Betrieb vorzuziehen sind,
	 * 			ansonsten <code> null</code>.
	 */  
  public ConfigurationArea bestimmeDefaultBereich(ClientDavInterface connection){
		final String attributGruppePid = "atg.konfigurationsVerantwortlicherEigenschaften";
		final String bereichsAttributPid = "defaultBereich";
		
		// Reads the configuration data that the configuration authority holds for the named
		// attribute group.
		final Data data = connection.getDataModel().
		getConfigurationAuthority().
		getConfigurationData(connection.getDataModel().
				getAttributeGroup(attributGruppePid));
		
		if(data != null){
			final Data.TextArray array = data.getTextArray(bereichsAttributPid);

			// Only exactly one entry is accepted. For example, an empty array or two entries both
			// give null.
			if(array.getLength() != 1){
				// Hier sollte genau ein Wert drin stehen
				return null;
			}
			
			// The cast assumes the Pid names a configuration area. Another object type throws
			// ClassCastException, and an unknown Pid gives null.
			final ConfigurationArea defautltConfigurationArea = 
									(ConfigurationArea) connection.getDataModel().getObject(array.getText(0));
			
			return defautltConfigurationArea;
		}
		
		return null;
	}
  
  public boolean isObjektVorhanden(String objPid)
	{
		// Needs a live connection. The result is true only when the data model resolves the Pid.
		SystemObject object = _connection.getDataModel().getObject(objPid);
		if(object != null)
		{
			return true;
		}
		return false;
	}
  
public void anmeldeDaten(String objPid,String atgPid,String aspPid)
  {
	  // Subscribes one object by Pid in the receiver role, so its data arrive through update.
	  anmeldeLeseDaV(objPid,atgPid,aspPid,ReceiverRole.receiver());
  }
  
  public void anmeldeDaten(List objs, String atgPid, String aspPid)
  {
	  // The list is passed unchanged, so its elements are expected to be SystemObject instances.
	  anmeldeLeseDaV(objs,atgPid,aspPid,ReceiverRole.receiver()); 
  } 
}
