/*
 * Reads and writes parameter data over a data distributor connection. Receiving has two routes: a
 * direct getData read that falls back to a new Data of the attribute group, and a subscription
 * route. In the subscription route a helper thread waits on _syncEmpfangThread until update()
 * reports a delivery, then wakes the caller blocked on _syncEmpfangBeendet. Sending subscribes as
 * sender, waits up to 15 seconds for dataRequest to report START_SENDING, sends one ResultData and
 * unsubscribes. Both routes store the pids, system object and data description in shared fields,
 * so update() and the unsubscribe calls act on whatever the latest call set.
 */
package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.DataNotSubscribedException;
import de.aldenor.dav.daf.main.OneSubscriptionPerSendData;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SendSubscriptionNotConfirmed;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

/**
 * Datenverteiler Kommunikation fuer den Parametereditor. Emfangen und Senden von Daten.
 */
public class DaVKommunikation implements ClientReceiverInterface, ClientSenderInterface {
	private static final boolean		_debug					= true;

	/**
	 * Datenverteier Verbindung
	 */
	private ClientDavConnection			_connection				= null;

	/**
	 * Empfangsthread laeuft?
	 */
	private boolean						_laufeEmpfangsThread	= false;

	/**
	 * Synchronisation fuer den Empfangsthread
	 */
	private Object						_syncEmpfangThread		= new Object();

	/**
	 * Wurde der Empfang bereits gemeldet? Wird unter _syncEmpfangThread gelesen und gesetzt.
	 */
	private boolean						_empfangGemeldet		= false;

	/**
	 * Synchronisation fuer das Ende der Datenanforderung.
	 */
	private Object						_syncEmpfangBeendet		= new Object();

	/**
	 * Pid des Systemobjekts das empfangen werden soll.
	 */
	private String						_pidSystemObjekt		= null;

	/**
	 * Pid der Attributegruppe die empfangen werden soll.
	 */
	private String						_pidAtg					= null;

	/**
	 * Pid des Aspekts der empfangen werden soll.
	 */
	private String						_pidAsp					= null;

	/**
	 * Simulatinsvariante die empfangen werden soll
	 */
	private short						_simVar					= 0;

	/**
	 * Systemobjekt das Empfangen werden soll.
	 */
	private SystemObject				_systemObject			= null;

	/**
	 * Datenbeschreibung der empfangen werden soll.
	 */
	private DataDescription				_dataDescription		= null;

	/**
	 * Daten die empfangen wurden.
	 */
	private Data						_dataEmpfang			= null;

	/**
	 * Synchronisation fuer den Sendevorgang.
	 */
	private Object						_sendeSteuerung			= new Object();

	/**
	 * Timeout für das Senden in ms.
	 */
	private static final long			_sendeSteuerungTimeOut	= 15000;

	/**
	 * Result of the direct getData route; only empfangeDaten(kapsel) writes it.
	 */
	private Data						data;

	public DaVKommunikation(ClientDavConnection connection) {
		_connection = connection;
	}

	/*
	 * =============================================================================================== Empfang
	 * der Daten =============================================================================================== 
	 */

	/**
	 * Parameter empfangen!
	 */
	protected Data empfangeDaten(ParameterEditorKapsel kapsel) {
		
		// Overwrites the shared pid fields, replacing values left by any earlier receive or send
		// call.
		_pidSystemObjekt = kapsel.getPidSystemObjekt();
		_pidAtg = kapsel.getPidAtg();
		_pidAsp = kapsel.getPidAspEmpfang();
		_simVar = kapsel.getSimulationsVariante();
		
		DataModel dataModel = _connection.getDataModel();
		_systemObject = dataModel.getObject(_pidSystemObjekt);
		AttributeGroup _atg = dataModel.getAttributeGroup(_pidAtg);
		Aspect _asp = dataModel.getAspect(_pidAsp);

		_dataDescription = new DataDescription(_atg, _asp, _simVar);

		// Reads the data set in one call, without going through update() or the helper thread.
		ResultData resultData = _connection.getData(_systemObject, _dataDescription, 300);

		data = resultData.getData();
		// When the result carries no data set, a new Data for the attribute group is returned
		// instead, so this route does not hand back null from this step.
		if (data == null) {
			// Dann halt ohne Parameter...
			this.data = _connection.createData(_atg);
		}
		return data;
	}

	/**
	 * Parameter empfangen!
	 */
	protected Data empfangeDaten(String pidSystemObject, String pidAtg, String pidAsp, short simVar) {
		// Reset first, so a failed subscription or an update with no matching data set returns
		// null.
		_dataEmpfang = null;
		if (_connection != null) {
			_pidSystemObjekt = pidSystemObject;
			_pidAtg = pidAtg;
			_pidAsp = pidAsp;
			_simVar = simVar;
			// The lock is held while the thread starts and the subscription is placed; the helper
			// thread needs this same lock to notify, so its notify cannot happen before wait()
			// below releases the lock.
			synchronized (_syncEmpfangBeendet) {
				try {
					// startThread only starts a thread while _laufeEmpfangsThread is false; the
					// thread clears the flag itself after one notification.
					Empfaenger e = new Empfaenger();
					e.startThread();
					// Only waits when the subscription was placed; otherwise the method returns
					// null at once.
					if (anmeldenEmpfang()) {
						// No timeout: returns only after the helper thread notifies, which follows
						// a call to update().
						_syncEmpfangBeendet.wait();
					}
				}
				catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
		}
		return _dataEmpfang;
	}

	/**
	 * Empfangsanmeldung fuer die Daten ausfuehren.
	 * 
	 * @return true, wenn die Anmeldung ausgefuehrt wurde
	 */
	private boolean anmeldenEmpfang() {
		// A null connection or an unknown object, attribute group or aspect each yields false
		// without subscribing.
		boolean erfolgreich = true;
		if (_connection != null) {

			DataModel dataModel = _connection.getDataModel();

			_systemObject = dataModel.getObject(_pidSystemObjekt);
			AttributeGroup _atg = dataModel.getAttributeGroup(_pidAtg);
			Aspect _asp = dataModel.getAspect(_pidAsp);

			if (_systemObject != null) {
				if (_atg != null) {
					if (_asp != null) {
						_dataDescription = new DataDescription(_atg, _asp, _simVar);

						ReceiveOptions receiveOptions = ReceiveOptions.normal();
						ReceiverRole role = ReceiverRole.receiver();

						// With this instance as receiver, the connection hands incoming data sets
						// to update().
						_connection.subscribeReceiver(this, _systemObject, _dataDescription, receiveOptions, role);
					}
					else {
						erfolgreich = false;
					}
				}
				else {
					erfolgreich = false;
				}
			}
			else {
				erfolgreich = false;
			}
		}
		else {
			erfolgreich = false;
		}
		return erfolgreich;
	}

	private void abmeldenEmpfang() {
		// Guards against unsubscribing before any description exists.
		if (_connection != null && _systemObject != null && _dataDescription != null) {
			_connection.unsubscribeReceiver(this, _systemObject, _dataDescription);
		}
	}

	/**
	 * Hier koennen empfangene Daten erscheinen!
	 */
	@Override
	public void update(ResultData[] results) {
		// Takes the first result that has data and whose attribute group, aspect and simulation
		// variant match _dataDescription; the system object is not compared.
		for (ResultData resultData : results) {
			if (resultData.hasData()) {
				DataDescription dataDescription = resultData.getDataDescription();
				// Hauptsache diese und keine andere daten!
				if (dataDescription.getAttributeGroup().equals(_dataDescription.getAttributeGroup()) && dataDescription.getAspect().equals(_dataDescription.getAspect())
						&& dataDescription.getSimulationVariant() == _dataDescription.getSimulationVariant()) {
					_dataEmpfang = resultData.getData();
					break;
				}
			}
		}

		// The flag is set under the lock so the helper thread's guard loop sees it even if it has
		// not started waiting yet; this runs whether or not a match was found, so the caller
		// always wakes.
		synchronized (_syncEmpfangThread) {
			_empfangGemeldet = true;
			_syncEmpfangThread.notify();
		}
		
		// Unsubscribes after the first delivery, so each request yields one update.
		abmeldenEmpfang();
	}

	/**
	 * Thread zum Empfangs von Daten.
	 */
	private class Empfaenger implements Runnable {

		public Empfaenger() {
		}

		/**
		 * Thread starten wenn er noch nicht laeuft!
		 */
		public void startThread() {
			if (!_laufeEmpfangsThread) {
				// Set before start so the run loop enters at least once.
				_laufeEmpfangsThread = true;
				Thread empfangsThread = new Thread(this);
				empfangsThread.setName("Empfangs Thread");
				empfangsThread.start();
			}
		}

		/**
		 * Thread stoppen wenn er laeuft!
		 */
		public void stopThread() {
			if (_laufeEmpfangsThread) {
				_laufeEmpfangsThread = false;
			}
		}

		/**
		 * Wartet auf empfangene Daten und meldet das Ende der Datenanforderung.
		 */
		@Override
		public void run() {
			// After one notification stopThread clears the flag, so the loop ends after a single
			// pass.
			while (_laufeEmpfangsThread) {
				synchronized (_syncEmpfangThread) {
					try {
						// The guard loop covers an update that arrives before wait() is reached
						// and spurious wakeups.
						while (!_empfangGemeldet) {
							_syncEmpfangThread.wait();
						}
						// Cleared so the next request waits for its own update.
						_empfangGemeldet = false;
						// Benachrichtigt das Daten da sind oder das der
						// Empfangsthread gestoppt werden soll...
						synchronized (_syncEmpfangBeendet) {
							// Lock order here is _syncEmpfangThread, then _syncEmpfangBeendet.
							_syncEmpfangBeendet.notify();
						}
						stopThread();
					}
					catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/*
	 * =============================================================================================== Senden der
	 * Daten ===============================================================================================
	 */

	/**
	 * Daten in Kapsel senden!
	 * 
	 * @param kapsel
	 * @return true, wenn die Daten gesendet wurden
	 */
	protected boolean sendeDaten(ParameterEditorKapsel kapsel) {
		boolean erfolgreich = false;
		// Returns false without contacting the connection when the kapsel or its send data is
		// null.
		if (kapsel != null && _connection != null && kapsel.getDataSenden() != null) {
			erfolgreich = sendeDaten(kapsel.getPidSystemObjekt(), kapsel.getPidAtg(), kapsel.getPidAspSenden(), kapsel.getSimulationsVariante(), kapsel.getDataSenden());
		}
		return erfolgreich;
	}

	/**
	 * ResultData aus den Sendedaten der Kapsel erzeugen.
	 * 
	 * @param parameterEditorKapsel
	 * @return ResultData oder null, wenn keine Sendedaten vorhanden sind
	 */
	protected ResultData erzeugeResultData(ParameterEditorKapsel parameterEditorKapsel) {
		ResultData rsd = null;
		
		// Builds the record only; nothing is subscribed or sent, and the time stamp is the current
		// time in milliseconds.
		if (_connection != null && parameterEditorKapsel.getDataSenden() != null) {
			DataModel dataModel = _connection.getDataModel();
			SystemObject systemObject = dataModel.getObject(parameterEditorKapsel.getPidSystemObjekt());
			AttributeGroup atg = dataModel.getAttributeGroup(parameterEditorKapsel.getPidAtg());
			Aspect asp = dataModel.getAspect(parameterEditorKapsel.getPidAspSenden());
			DataDescription dataDescription = new DataDescription(atg, asp, parameterEditorKapsel.getSimulationsVariante());

			rsd = new ResultData(systemObject, dataDescription, new Date().getTime(), parameterEditorKapsel.getDataSenden());
		}
		
		return rsd;
	}
	
	/**
	 * Parameter senden!
	 */
	protected boolean sendeDaten(String pidSystemObjekt, String pidAtg, String pidAsp, short simVar, Data data) {

		boolean erfolgreich = false;

		if (_connection != null) {

			// Overwrites the same shared fields the receive route uses, including _systemObject
			// and _dataDescription read by the unsubscribe calls.
			_pidSystemObjekt = pidSystemObjekt;
			_pidAtg = pidAtg;
			_pidAsp = pidAsp;
			_simVar = simVar;

			DataModel dataModel = _connection.getDataModel();
			_systemObject = dataModel.getObject(_pidSystemObjekt);
			AttributeGroup atg = dataModel.getAttributeGroup(_pidAtg);
			Aspect asp = dataModel.getAspect(_pidAsp);
			_dataDescription = new DataDescription(atg, asp, _simVar);

			ResultData rsd = new ResultData(_systemObject, _dataDescription, new Date().getTime(), data);

			// Subscribing inside the lock means dataRequest, which needs the same lock, cannot
			// notify before wait() below releases it.
			synchronized (_sendeSteuerung) {
				anmeldenSenden();
				try {
					// Waits at most 15000 ms; sending proceeds whether woken by START_SENDING or
					// by the timeout, in which case sendData may throw
					// SendSubscriptionNotConfirmed.
					_sendeSteuerung.wait(_sendeSteuerungTimeOut);
					
					try {
						_connection.sendData(rsd);
						// True only when sendData returned without an exception.
						erfolgreich = true;
					}
					catch (DataNotSubscribedException e) {
						String msg = "Parametereditor: Daten konnten nicht gesendet werden. Es wurde keine Anmeldung zum Senden durchgeführt.";
						System.err.println(msg + "\n\t" + e.toString());
					}
					catch (SendSubscriptionNotConfirmed e) {
						String msg = "Parametereditor: Daten konnten nicht gesendet werden. Die Anmeldung zum Senden wurde nicht bestätigt.";
						System.err.println(msg + "\n\t" + e.toString());
					}
				}
				catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			// Unsubscribes after every attempt, successful or not, outside the lock.
			abmeldenSenden();
		}

		return erfolgreich;
	}

	/**
	 * Daten zum senden anmelden...
	 */
	private void anmeldenSenden() {
		SenderRole senderRole = SenderRole.sender();
		try {
			// On OneSubscriptionPerSendData the message is printed and the caller still goes on to
			// wait and send.
			_connection.subscribeSender(this, _systemObject, _dataDescription, senderRole);
		}
		catch (OneSubscriptionPerSendData e) {
			String msg = "Parametereditor: Keine Anmeldung zum Senden möglich.";
			System.err.println(msg + "\n\t" + e.toString());
		}
	}

	/**
	 * Daten zum senden abmelden...
	 */
	private void abmeldenSenden() {
		_connection.unsubscribeSender(this, _systemObject, _dataDescription);
	}

	@Override
	public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
		// Only START_SENDING wakes the waiting sender; every other state is ignored.
		if (state == ClientSenderInterface.START_SENDING) {
			synchronized (_sendeSteuerung) {
				_sendeSteuerung.notify();
			}
		}
	}

	@Override
	public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
		// Returns true for every object and description, so the connection reports send control
		// through dataRequest.
		return true;
	}
}
