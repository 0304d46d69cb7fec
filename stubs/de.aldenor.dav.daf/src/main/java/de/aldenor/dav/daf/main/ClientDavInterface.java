/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main;

import java.util.Collection;

import de.aldenor.dav.daf.main.archive.ArchiveRequestManager;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ClientApplication;
import de.aldenor.dav.daf.main.config.ConfigurationAuthority;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;

/** A connection of an application to the Datenverteiler. */
public interface ClientDavInterface {
	ClientDavParameters getClientDavParameters();

	void connect() throws CommunicationError, ConnectionException;

	void login(String userName, String password) throws InconsistentLoginException, CommunicationError;

	void disconnect(boolean error, String message);

	void setCloseHandler(ApplicationCloseActionHandler closer);

	void addConnectionListener(DavConnectionListener listener);

	boolean checkLoggedUserNameAndPassword(String userName, String password);

	DataModel getDataModel();

	ClientApplication getLocalApplicationObject();

	SystemObject getLocalUser();

	ConfigurationAuthority getLocalConfigurationAuthority();

	long getTime();

	Data createData(AttributeGroup atg);

	void subscribeReceiver(ClientReceiverInterface receiver, SystemObject object, DataDescription dataDescription, ReceiveOptions options, ReceiverRole role);

	void subscribeReceiver(ClientReceiverInterface receiver, Collection<? extends SystemObject> objects, DataDescription dataDescription, ReceiveOptions options, ReceiverRole role);

	void unsubscribeReceiver(ClientReceiverInterface receiver, SystemObject object, DataDescription dataDescription);

	void unsubscribeReceiver(ClientReceiverInterface receiver, Collection<? extends SystemObject> objects, DataDescription dataDescription);

	void subscribeSender(ClientSenderInterface sender, SystemObject object, DataDescription dataDescription, SenderRole role) throws OneSubscriptionPerSendData;

	void unsubscribeSender(ClientSenderInterface sender, SystemObject object, DataDescription dataDescription);

	void sendData(ResultData result) throws DataNotSubscribedException, SendSubscriptionNotConfirmed;

	ResultData getData(SystemObject object, DataDescription dataDescription, long unsubscriptionTime);

	ArchiveRequestManager getArchive();

	ArchiveRequestManager getArchive(SystemObject archiveSystem);
}
