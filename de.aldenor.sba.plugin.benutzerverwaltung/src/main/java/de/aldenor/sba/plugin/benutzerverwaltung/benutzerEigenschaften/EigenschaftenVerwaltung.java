/*
 * Fetches a user's properties from the data-distribution connection. It subscribes as receiver for
 * attribute group atg.benutzerEigenschaften under aspect asp.eigenschaften, and waits until the
 * first update arrives or a timeout ends the wait, then unsubscribes. getDaten drives this
 * sequence. update runs as the connection's callback and wakes getDaten through the _syncEmpfang
 * monitor and the _empfangen flag, after printing the received result.
 */
package de.aldenor.sba.plugin.benutzerverwaltung.benutzerEigenschaften;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

public class EigenschaftenVerwaltung implements ClientReceiverInterface{
  private static final String ATG_BENUTZER_PARAMETER = "atg.benutzerEigenschaften";
  private static final String ASP_PARAMETER_SOLL = "asp.eigenschaften";
  
  private ClientDavInterface _connection = null;    
  private DataModel _dataModel = null;
  private DataDescription _dataDescriptionEmpfang = null;
  private SystemObject _soBenutzer = null;
  private Object _syncEmpfang = new Object();
  /**
   * Guarded by _syncEmpfang. It records that update has run, so a notify sent before getDaten
   * starts waiting is not lost.
   */
  private boolean _empfangen = false;
  
  
  public EigenschaftenVerwaltung(ClientDavInterface connection) {
    super();
    _connection = connection;
    _dataModel = _connection.getDataModel();
  }

  
  /**
   * Methode zum Initialen Holen der Daten.
   * @param benutzer
   */
  public void getDaten(SystemObject benutzer){
    _soBenutzer = benutzer;
    synchronized (_syncEmpfang) {
      _empfangen = false;
    }
    this.anmeldenEmpfang();    
    // The lock is taken only after subscribing. If update arrives before the wait starts, the
    // flag records it and the wait is skipped.
    synchronized (_syncEmpfang) {
      try {
        if (!_empfangen) {
          _syncEmpfang.wait(20000);
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      finally {
        this.abmeldenEmpfang();
      }
    }
  }
  
  
  private void anmeldenEmpfang(){
    AttributeGroup atgEmpfang = _dataModel.getAttributeGroup(ATG_BENUTZER_PARAMETER);
    Aspect aspEmpfang = _dataModel.getAspect(ASP_PARAMETER_SOLL);
    _dataDescriptionEmpfang = new DataDescription(atgEmpfang, aspEmpfang);
    System.out.println("Anmelden: "+_dataDescriptionEmpfang);
    ReceiveOptions receiveOptions = ReceiveOptions.normal();
    ReceiverRole receiverRole = ReceiverRole.receiver();
    _connection.subscribeReceiver(this, _soBenutzer, _dataDescriptionEmpfang, receiveOptions, receiverRole);
  }
  
  
  private void abmeldenEmpfang(){
    System.out.println("Abmelden: "+_dataDescriptionEmpfang);
    _connection.unsubscribeReceiver(this, _soBenutzer, _dataDescriptionEmpfang);
  }
  
  
  public void update(ResultData[] results) {
    System.out.println("UPDATE: "+results);
    // An empty array is ignored and does not wake getDaten. Only the first element is inspected,
    // and a result without data still ends the wait.
    if (results.length > 0){
      ResultData result = results[0];
      if (result.hasData()){
        System.out.println("RESULT==>"+result);
      } else {
        System.out.println("NO RESULT==>"+result);
      }
      synchronized (_syncEmpfang) {
        _empfangen = true;
        _syncEmpfang.notifyAll();
      }      
    }
  }
}
