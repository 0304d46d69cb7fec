/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.operatingMessage;

import java.util.List;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

/**
 * Sends operating messages (atg.betriebsMeldung, asp.information) to the DaV, on the first
 * information channel (typ.informationsKanal) of the configuration, as its source.
 */
public final class MessageSender implements ClientSenderInterface {

	private static final MessageSender INSTANCE = new MessageSender();
	private static final Debug _debug = Debug.getLogger();

	private ClientDavInterface _connection;
	private String _applicationName = "";
	private String _applicationLabel = "";
	private SystemObject _channel;
	private DataDescription _dd;
	private long _nummer;

	private MessageSender() {
	}

	public static MessageSender getInstance() {
		return INSTANCE;
	}

	/**
	 * Binds the sender to a connection.
	 *
	 * @param connection the DaV connection
	 * @param applicationName name of the application (ApplikationsTyp)
	 * @param applicationLabel label of the application (ApplikationsKennung)
	 */
	public synchronized void init(final ClientDavInterface connection, final String applicationName,
			final String applicationLabel) {
		if (connection == _connection && _channel != null) {
			_applicationName = applicationName == null ? "" : applicationName;
			setApplicationLabel(applicationLabel);
			return;
		}
		if (_connection != null && _channel != null) {
			try {
				_connection.unsubscribeSender(this, _channel, _dd);
			} catch (final RuntimeException e) {
				_debug.fine("Abmelden des Betriebsmeldungssenders fehlgeschlagen", e);
			}
		}
		_connection = connection;
		_applicationName = applicationName == null ? "" : applicationName;
		setApplicationLabel(applicationLabel);
		_channel = null;
		final SystemObjectType type = connection.getDataModel().getType("typ.informationsKanal");
		final AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.betriebsMeldung");
		final List<SystemObject> kanaele = type == null ? List.of() : type.getElements();
		if (kanaele.isEmpty() || atg == null) {
			_debug.warning("Kein Informationskanal für Betriebsmeldungen konfiguriert");
			return;
		}
		_dd = new DataDescription(atg, connection.getDataModel().getAspect("asp.information"));
		try {
			connection.subscribeSender(this, kanaele.get(0), _dd, SenderRole.source());
			_channel = kanaele.get(0);
		} catch (final Exception e) {
			_debug.warning("Anmeldung als Sender von Betriebsmeldungen fehlgeschlagen", e);
		}
	}

	public synchronized void setApplicationLabel(final String label) {
		_applicationLabel = label == null ? "" : label;
	}

	/**
	 * Sends an operating message.
	 *
	 * @return whether the message was handed to the DaV
	 */
	public synchronized boolean sendMessage(final String id, final MessageType type, final String typeAddOn,
			final MessageGrade grade, final SystemObject referenceObject, final MessageState state,
			final MessageCauser causer, final String message) {
		final String text = grade + " " + type + ": " + message;
		if (grade == MessageGrade.ERROR || grade == MessageGrade.FATAL) {
			_debug.error("Betriebsmeldung " + text);
		} else {
			_debug.info("Betriebsmeldung " + text);
		}
		if (_channel == null) {
			return false;
		}
		final Data data = _connection.createData(_dd.getAttributeGroup());
		final SystemObject app = _connection.getLocalApplicationObject();
		data.getItem("ApplikationsID").asTextValue().setText(app == null ? "" : Long.toString(app.getId()));
		data.getItem("LaufendeNummer").asTextValue().setText(Long.toString(++_nummer));
		data.getItem("ApplikationsTyp").asTextValue().setText(_applicationName);
		data.getItem("ApplikationsKennung").asTextValue().setText(_applicationLabel);
		data.getItem("ID").asTextValue().setText(id == null ? "" : id);
		data.getItem("MeldungsTyp").asTextValue().setText(type.toString());
		data.getItem("MeldungsTypZusatz").asTextValue().setText(typeAddOn == null ? "" : typeAddOn);
		data.getItem("MeldungsKlasse").asTextValue().setText(grade.toString());
		final Data.Array ref = data.getItem("Referenz").asArray();
		ref.setLength(referenceObject == null ? 0 : 1);
		if (referenceObject != null) {
			ref.getItem(0).asReferenceValue().setSystemObject(referenceObject);
		}
		data.getItem("Status").asTextValue().setText(state.toString());
		final Data urlasser = data.getItem("Urlasser");
		final SystemObject user = causer == null ? null : causer.getUser();
		urlasser.getItem("BenutzerReferenz").asTextValue().setText(user == null ? "" : user.getPid());
		urlasser.getItem("Ursache").asTextValue().setText(causer == null ? "" : causer.getCause());
		urlasser.getItem("Veranlasser").asTextValue().setText(causer == null ? "" : causer.getCauser());
		data.getItem("MeldungsText").asTextValue().setText(message == null ? "" : message);
		try {
			_connection.sendData(new ResultData(_channel, _dd, System.currentTimeMillis(), data));
			return true;
		} catch (final Exception e) {
			_debug.warning("Betriebsmeldung konnte nicht gesendet werden", e);
			return false;
		}
	}

	@Override
	public void dataRequest(final SystemObject object, final DataDescription dataDescription, final byte state) {
		// Als Quelle wird unabhängig von Sendesteuerung gesendet.
	}

	@Override
	public boolean isRequestSupported(final SystemObject object, final DataDescription dataDescription) {
		return false;
	}
}
