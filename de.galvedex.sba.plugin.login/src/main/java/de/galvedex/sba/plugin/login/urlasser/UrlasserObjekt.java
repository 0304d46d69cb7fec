package de.galvedex.sba.plugin.login.urlasser;

import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;

/**
 * Eigene Verbindung zum DaV als Urlasser (Benutzer und Passwort aus dem Urlasserdialog bzw. einer
 * {@link UrlasserInfo}) zum Adresse/Port des Rahmenwerks. Die Datensätze werden unter dieser Verbindung
 * versendet; enthält ihre Attributgruppe ein Attribut "Urlasser", so werden dort der Urlasser, die Ursache
 * und der Veranlasser eingetragen.
 */
public class UrlasserObjekt implements ClientSenderInterface {

	/**
	 * Each call site below logs the class name, the method and the exception message; the stack
	 * trace is not passed on.
	 */
	private static final Debug _debug = Debug.getLogger();

	private UrlasserInfo _info;

	/**
	 * Verbindung als Urlasser, <code>null</code> solange keine besteht
	 */
	private ClientDavInterface _verbindung;

	/**
	 * Takes over the dialog's inputs as they are at this moment; later edits in the dialog need
	 * reInit.
	 */
	public UrlasserObjekt(UrlasserDialog dialog) {
		reInit(dialog);
	}

	public UrlasserObjekt(UrlasserInfo info) {
		_info = info;
	}

	/**
	 * Übernimmt die aktuellen Eingaben des Dialogs; eine bestehende Urlasserverbindung wird getrennt.
	 */
	public void reInit(UrlasserDialog dialog) {
		// Disconnects first because baueDaVVerbindungAuf returns early while a connection exists,
		// so the new user would otherwise not be logged in.
		trenne();
		_info = new UrlasserInfo(dialog.getBenutzer(), dialog.getPasswort(), dialog.getUrsache(), dialog.getVeranlasser());
	}

	/**
	 * Baut die Verbindung als Urlasser auf (Adresse und Port der DaV-Verbindung des Rahmenwerks).
	 *
	 * @return <code>true</code>, wenn die Verbindung besteht und der Urlasser angemeldet ist
	 */
	public boolean baueDaVVerbindungAuf() {
		// A connection that already exists is reused as it is, even if _info has changed since it
		// was built.
		if(_verbindung != null) {
			return true;
		}
		DaVVerbindung rahmenwerk = DaVVerbindung.getInstanz();
		// Declared outside the try so that the catch can close a connection that was opened but
		// whose login failed.
		ClientDavConnection verbindung = null;
		try {
			verbindung = new ClientDavConnection();
			verbindung.getClientDavParameters().setDavCommunicationAddress(rahmenwerk.getDaVIp());
			verbindung.getClientDavParameters().setDavCommunicationSubAddress(rahmenwerk.getDaVPort());
			verbindung.connect();
			verbindung.login(_info.getBenutzer(), _info.getPasswort());
		}
		catch(Exception e) {
			_debug.error(getClass().getName() + "::baueDaVVerbindungAuf => Keine Verbindung als Urlasser " + _info.getBenutzer() + ": " + e.getMessage());
			if(verbindung != null) {
				verbindung.disconnect(false, null);
			}
			return false;
		}
		// Set only after a successful login; on any failure _verbindung stays null and sendeDaten
		// returns every record as not sent.
		_verbindung = verbindung;
		return true;
	}

	/**
	 * Versendet die Datensätze unter der Urlasserverbindung und trennt sie danach.
	 *
	 * @return die Datensätze, die nicht versendet werden konnten (leer, wenn alle versendet wurden)
	 */
	public LinkedList<ResultData> sendeDaten(Collection<ResultData> resultDatas) {
		LinkedList<ResultData> nichtVersendet = new LinkedList<ResultData>();
		// A null collection sends nothing but still closes the connection, as every call of
		// sendeDaten does.
		if(resultDatas == null) {
			trenne();
			return nichtVersendet;
		}
		for(ResultData rd : resultDatas) {
			// Without a connection the record is added to the result without any send attempt.
			if(_verbindung == null) {
				nichtVersendet.add(rd);
				continue;
			}
			SystemObject objekt = rd.getObject();
			DataDescription dd = rd.getDataDescription();
			try {
				// Subscribes for this one record and unsubscribes in the finally block, so a
				// failed send leaves no sender registration. The exception then marks only this
				// record as not sent, and the loop goes on.
				_verbindung.subscribeSender(this, objekt, dd, SenderRole.sender());
				try {
					_verbindung.sendData(new ResultData(objekt, dd, rd.getDataTime(), mitUrlasser(rd)));
				}
				finally {
					_verbindung.unsubscribeSender(this, objekt, dd);
				}
			}
			catch(Exception e) {
				_debug.error(getClass().getName() + "::sendeDaten => " + rd + ": " + e.getMessage());
				nichtVersendet.add(rd);
			}
		}
		// The connection is closed after every call, so the next send needs baueDaVVerbindungAuf
		// again.
		trenne();
		return nichtVersendet;
	}

	/**
	 * Legt über die Urlasserverbindung einen Benutzer an (Auftraggeber ist der Urlasser).
	 *
	 * @return der neue Benutzer oder <code>null</code>, wenn er nicht angelegt werden konnte
	 */
	public SystemObject erzeugeBenutzer(UrlasserBenutzerAnlegen anlegen) {
		// Unlike sendeDaten, this method leaves the connection open.
		if(_verbindung == null) {
			return null;
		}
		try {
			// The Urlasser's own name and password are passed as the credentials of the user who
			// orders the new user.
			_verbindung.getDataModel().getUserAdministration().createNewUser(_info.getBenutzer(), _info.getPasswort(),
					anlegen.getBenutzerName(), anlegen.getBenutzerPid(), anlegen.getPassWort(), anlegen.isAdminRechte(),
					anlegen.getKonfigBereichPid());
		}
		catch(Exception e) {
			_debug.error(getClass().getName() + "::erzeugeBenutzer => " + anlegen.getBenutzerName() + ": " + e.getMessage());
			return null;
		}
		// The new user is found by name among all objects of typ.benutzer. The first object with
		// an equal name is returned.
		List<SystemObject> benutzer = _verbindung.getDataModel().getType("typ.benutzer").getObjects();
		for(SystemObject b : benutzer) {
			if(b.getName().equals(anlegen.getBenutzerName())) {
				return b;
			}
		}
		return null;
	}

	/**
	 * @return die Daten des Datensatzes, bei einem Attribut "Urlasser" als Kopie mit Urlasser, Ursache und Veranlasser
	 */
	private Data mitUrlasser(ResultData rd) {
		Data data = rd.getData();
		// Records without data, or whose attribute group has no attribute "Urlasser", are sent
		// unchanged.
		if(data == null || rd.getDataDescription().getAttributeGroup().getAttribute("Urlasser") == null) {
			return data;
		}
		// Works on a modifiable copy, so the caller's record keeps its original data.
		data = data.createModifiableCopy();
		Data urlasser = data.getItem("Urlasser");
		// The reference points to the user logged in on the Urlasser connection, resolved in the
		// data model of the record's object.
		urlasser.getReferenceValue("BenutzerReferenz").setSystemObject(rd.getObject().getDataModel().getObject(_verbindung.getLocalUser().getId()));
		// A null cause or initiator is written as empty text.
		urlasser.getTextValue("Ursache").setText(_info.getUrsache() == null ? "" : _info.getUrsache());
		urlasser.getTextValue("Veranlasser").setText(_info.getVeranlasser() == null ? "" : _info.getVeranlasser());
		return data;
	}

	private void trenne() {
		if(_verbindung != null) {
			_verbindung.disconnect(false, null);
			_verbindung = null;
		}
	}

	public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
		// gesendet wird nur in sendeDaten
	}

	/**
	 * Requests are never served; data goes out right after subscribing in sendeDaten.
	 */
	public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
		return false;
	}
}
