/*
 * Opens one shared connection to the data distributor on first use and registers a property-change
 * listener on the model of the DaVKomTSFAbschnittBefehl singleton; main only builds a Test. The
 * connection is cached in a static field, so every later getDaVConnection call returns the same
 * instance, and TestTFSWorkflow and TestTFSWeiterSchalten pass it to their own singletons'
 * getInstance.
 */
package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.daf.main.CommunicationError;
import de.aldenor.dav.daf.main.ConnectionException;
import de.aldenor.dav.daf.main.InconsistentLoginException;
import de.aldenor.dav.daf.main.MissingParameterException;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public class Test {
	/** Die Verbindung zum Datenverteiler */
	private static ClientDavConnection _con 		= null;

	public Test()
	{
		// Only the Abschnitt-Befehl setup runs on construction; the other two Test methods are not
		// called from here.
		TestTFSAbschnittBefehl();
	}

	
	public void TestTFSWorkflow(){
       DaVKomTSFWorkflow.getInstance(getDaVConnection());
	}
	
	
	public void TestTFSAbschnittBefehl(){
      DaVKomTSFAbschnittBefehl daVKomTSFAbschnittBefehl = DaVKomTSFAbschnittBefehl.getInstance(getDaVConnection());
		
		PropertyChangeListener pcl = new PropertyChangeListener(){
			public void propertyChange(PropertyChangeEvent evt){
				
				// PROP_INIT carries an array of WrapperListenerBenachrichtigung, PROP_ADDED a
				// single one as new value and PROP_REMOVED a single one as old value; each branch
				// checks null and the type before casting, so a payload of another type is skipped
				// without a ClassCastException.
				if(evt.getPropertyName().equals("PROP_INIT")){
					if(evt.getNewValue()!=null){
						if(evt.getNewValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung[]){
							GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung[] array = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung[])evt.getNewValue();

							for(GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung benachrichtigungs :array){
								if(benachrichtigungs.getPidAsp().equals("asp.sswSbaTsfZustand")){
								}
							}
						}
					}					
				}
				else if (evt.getPropertyName().equals("PROP_ADDED")){
			    	if (evt.getNewValue() != null)
			    		if(evt.getNewValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung){
			    			GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung) evt.getNewValue();
							if(wrapperListenerBenachrichtigung.getAbschnittBefehl()!=null){
							}
			    		}	
				}
				else if(evt.getPropertyName().equals("PROP_REMOVED")){
			    	if (evt.getOldValue() != null)
			    		if(evt.getOldValue() instanceof GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung){
			    			GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung wrapperListenerBenachrichtigungEntfernt = (GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung) evt.getOldValue();
							if(wrapperListenerBenachrichtigungEntfernt.getAbschnittBefehl()!=null){
							}
			    		}     
				}
				
			}//ende propety change event
		}; //ende des PropertListeners
		
		// The listener is attached to the model of the same singleton obtained at the start of
		// this method.
		daVKomTSFAbschnittBefehl.getModel().addListener(pcl);
	}
	
	
	public void TestTFSWeiterSchalten(){
       DaVKomTSFWeiterSchalten.getInstance(getDaVConnection());
	}
	

	/**
	 * Liefert diese Verbindung zum Datenverteiler
	 */
	protected static ClientDavConnection getDaVConnection() {
		// die Verbindung
		if (_con == null) {
			// der Host
			String host = System.getProperty("dav.host", "203.0.113.10");

			// der Port
			int port = Integer.getInteger("dav.port", 8083);
			
			// der Benutzer
			String user = "Tester";

			// das Passwort
			String password = System.getProperty("dav.passwort", "<PASSWORD>");
			// Host, port and password come from the system properties dav.host, dav.port and
			// dav.passwort with built-in defaults; the user name is fixed.
			try {
				// die Verbindung erzeugen
				_con = new ClientDavConnection();

				// die Parameter zulesen
				ClientDavParameters par = _con.getClientDavParameters();

				// den Host setzen
				par.setDavCommunicationAddress(host);

				// den Port setzen
				par.setDavCommunicationSubAddress(port);

				// den Pfad zur Konfiguration setzen
				par.setConfigurationPath("C:/temp/");

				try {
					// login runs only after connect has returned; every failure is printed and not
					// rethrown, so _con is already non-null and a later call will not try to
					// connect again.
					_con.connect();
					
					try {
						_con.login(user, password);
						 System.out.println("=>Verbindung aufgebaut, Benutzer angemeldet.");
					} catch (InconsistentLoginException e) {
						e.printStackTrace();
					}
				} catch (CommunicationError e) {
					e.printStackTrace();
				} catch (ConnectionException e) {
					e.printStackTrace();
				}
			} catch (MissingParameterException e) {
				e.printStackTrace();
			}
		}// verbindung

		return _con;
	}
	
	
	public static void main(String[] args) {
		new Test();
	}

}
