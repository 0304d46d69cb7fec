/*
 * Connects the network-wide settings stores to the data distributor. On construction it reads the
 * general store and, when a user is logged in, that user's store, parses the XML into the manager
 * and subscribes to later changes. speichere sends a store's XML as a parameter and records it in
 * gesendet. update uses that record to tell its own echo from foreign changes and to skip older
 * states until the echo arrives. packeString and entpackeString compress each setting's text for
 * the XML body.
 */
package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungLocation;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungOwnerType;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.buv.rw.basislib.urlasser.UrlasserInfo;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.ClientSenderInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;

/**
 * Schnittstelle der netzweiten Einstellungen zum Datenverteiler: jeder netzweite Speicher ist der
 * Parameter {@value #ATG} (Attribut {@value #ATT_DATEN}) am Konfigurationsverantwortlichen (allgemein)
 * oder am Benutzerobjekt; gesendet wird unter {@value #ASP_VORGABE}, gelesen unter {@value #ASP_SOLL}.
 */
public class DavConnector implements ClientSenderInterface, ClientReceiverInterface {

	static final String ATG = "atg.rahmenwerkEinstellungen";

	static final String ATT_DATEN = "Einstellungen";

	static final String ASP_VORGABE = "asp.parameterVorgabe";

	static final String ASP_SOLL = "asp.parameterSoll";

	private static final Debug LOGGER = Debug.getLogger();

	private final EinstellungenSpeichermanager manager;

	private final ClientDavInterface verbindung;

	/**
	 * Objects already subscribed as receiver. Whether the add succeeds decides if lade subscribes,
	 * so loading the same store again subscribes only once.
	 */
	private final Set<SystemObject> angemeldet = new HashSet<SystemObject>();

	/** je Objekt der zuletzt gesendete Inhalt, dessen Rückmeldung noch aussteht */
	private final Map<SystemObject, String> gesendet = new HashMap<SystemObject, String>();

	DavConnector(EinstellungenSpeichermanager p_manager, Rahmenwerk p_rahmenwerk) {
		manager = p_manager;
		verbindung = p_rahmenwerk.getDavVerbindung();
		lade(SpeicherKey.allgemeinNetzweit());
		if(p_rahmenwerk.getBenutzer() != null) {
			lade(new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, p_rahmenwerk.getBenutzer().getPid()));
		}
	}

	/** @return das Objekt, an dem der Speicher liegt, oder {@code null} */
	private SystemObject objekt(SpeicherKey p_key) {
		// The system owner's store lives at the local configuration authority; every other owner
		// type is looked up by the key's pid, and lade and speichere treat a null result as a
		// missing store.
		if(p_key.getOwnerType() == EinstellungOwnerType.SYSTEM) {
			return verbindung.getLocalConfigurationAuthority();
		}
		return verbindung.getDataModel().getObject(p_key.getPid());
	}

	private DataDescription dd(String p_asp) {
		AttributeGroup atg = verbindung.getDataModel().getAttributeGroup(ATG);
		// Without the attribute group in the data model there is no network store, and callers
		// report the key as missing.
		if(atg == null) {
			return null;
		}
		return new DataDescription(atg, verbindung.getDataModel().getAspect(p_asp));
	}

	/**
	 * liest den aktuellen Inhalt eines netzweiten Speichers in den Manager und meldet sich auf seine
	 * Änderungen an
	 */
	synchronized void lade(SpeicherKey p_key) {
		SystemObject obj = objekt(p_key);
		DataDescription soll = dd(ASP_SOLL);
		if(obj == null || soll == null) {
			LOGGER.warning("Kein netzweiter Einstellungsspeicher für " + p_key);
			return;
		}
		// The current value is read once before subscribing so the manager has content at once; a
		// null or data-less result leaves the manager unchanged.
		ResultData rd = verbindung.getData(obj, soll, 0);
		if(rd != null && rd.hasData()) {
			parse(rd.getData().getTextValue(ATT_DATEN).getText(), p_key);
		}
		// The subscription is made even when no current value was found, so a store filled later
		// still reaches the manager through update.
		if(angemeldet.add(obj)) {
			verbindung.subscribeReceiver(this, obj, soll, ReceiveOptions.normal(), ReceiverRole.receiver());
		}
	}

	/** übernimmt die XML-Daten über den Manager (der die Listener benachrichtigt) */
	private void parse(String p_xml, SpeicherKey p_key) {
		// Null or empty text is not parsed, so the settings already in the manager stay as they
		// are.
		if(p_xml == null || p_xml.isEmpty()) {
			return;
		}
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			// External general and parameter entities are switched off, so the parser does not
			// load outside resources named in the received text.
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.newSAXParser().parse(new InputSource(new StringReader(p_xml)), new EinstellungenXmlHandler(manager, p_key));
		}
		catch (Exception e) {
			LOGGER.error("Netzweite Einstellungen nicht lesbar: " + e.getLocalizedMessage());
		}
	}

	/** sendet den Inhalt eines netzweiten Speichers als Parameter */
	synchronized void speichere(SpeicherKey p_key, String p_xml, UrlasserInfo p_info) throws EinstellungsSpeicherException {
		SystemObject obj = objekt(p_key);
		DataDescription vorgabe = dd(ASP_VORGABE);
		if(obj == null || vorgabe == null) {
			throw new EinstellungsSpeicherException("Kein netzweiter Einstellungsspeicher für " + p_key);
		}
		try {
			Data data = verbindung.createData(vorgabe.getAttributeGroup());
			data.getTextValue(ATT_DATEN).setText(p_xml);
			if(p_info != null) {
				// Cause and initiator texts are set to empty strings when the info lacks them,
				// never left null.
				data.getTextValue("Ursache").setText(p_info.getUrsache() == null ? "" : p_info.getUrsache());
				data.getTextValue("Veranlasser").setText(p_info.getVeranlasser() == null ? "" : p_info.getVeranlasser());
			}
			// The sender is subscribed only for this one send and unsubscribed in the finally
			// block, whether or not sending succeeded.
			verbindung.subscribeSender(this, obj, vorgabe, SenderRole.sender());
			try {
				synchronized (gesendet) {
					// The entry is recorded before sending, so an echo that reaches update right
					// after sendData already finds it.
					gesendet.put(obj, p_xml);
				}
				verbindung.sendData(new ResultData(obj, vorgabe, System.currentTimeMillis(), data));
			}
			catch (Exception e) {
				synchronized (gesendet) {
					// On failure the entry is removed again; otherwise update would treat every
					// later change to this object as an older state and ignore it.
					gesendet.remove(obj);
				}
				throw e;
			}
			finally {
				verbindung.unsubscribeSender(this, obj, vorgabe);
			}
		}
		catch (Exception e) {
			// Every failure, including the one rethrown above, reaches the caller as an
			// EinstellungsSpeicherException.
			throw new EinstellungsSpeicherException("Einstellungen konnten nicht gesendet werden: " + e.getLocalizedMessage(), e);
		}
	}

	/**
	 * übernimmt geänderte Parameter; solange die Rückmeldung des zuletzt gesendeten Inhalts aussteht,
	 * sind empfangene Inhalte ältere Stände und überschreiben die neueren Einstellungen nicht
	 */
	@Override
	public void update(ResultData[] results) {
		for (ResultData rd : results) {
			if(rd.hasData()) {
				SystemObject obj = rd.getObject();
				String xml = rd.getData().getTextValue(ATT_DATEN).getText();
				// The store key is derived from the sending object: the configuration authority
				// maps to the general network store, and any other object maps to the user store
				// with its pid.
				SpeicherKey key = obj.equals(verbindung.getLocalConfigurationAuthority())
						? SpeicherKey.allgemeinNetzweit()
						: new SpeicherKey(EinstellungOwnerType.BENUTZER, EinstellungLocation.NETZWERKWEIT, obj.getPid());
				// unter dem Sperrobjekt des Speicherns, damit keine Änderung zwischen Prüfung und Übernahme liegt
				synchronized (manager.saveMutex) {
					String eigen;
					synchronized (gesendet) {
						// Example: after sending A, receiving an older B finds entry A, so nothing
						// is parsed and A stays pending. Receiving A removes the entry and parses
						// nothing, because the manager already holds A. A later C arrives with no
						// entry and is parsed.
						eigen = gesendet.get(obj);
						if(xml.equals(eigen)) {
							gesendet.remove(obj);
						}
					}
					if(eigen == null) {
						parse(xml, key);
					}
				}
			}
		}
	}

	@Override
	public void dataRequest(SystemObject object, DataDescription dataDescription, byte state) {
	}

	@Override
	public boolean isRequestSupported(SystemObject object, DataDescription dataDescription) {
		return false;
	}

	/** packt einen Text (Deflate, Base64) für die Ablage */
	static String packeString(String p_text) {
		Deflater deflater = new Deflater();
		deflater.setInput(p_text.getBytes(StandardCharsets.UTF_8));
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		// Deflates in 4096-byte chunks until finish has marked all input consumed; Base64 then
		// turns the bytes into text that can stand inside the XML element.
		while(!deflater.finished()) {
			out.write(buf, 0, deflater.deflate(buf));
		}
		deflater.end();
		return Base64.getEncoder().encodeToString(out.toByteArray());
	}

	/** entpackt einen mit {@link #packeString} gepackten Text; leerer Text bleibt leer */
	static String entpackeString(String p_gepackt) {
		// Surrounding whitespace is trimmed first, and blank input returns an empty string without
		// decoding.
		String s = p_gepackt.trim();
		if(s.isEmpty()) {
			return s;
		}
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(Base64.getDecoder().decode(s));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while(!inflater.finished()) {
				int n = inflater.inflate(buf);
				// A zero-byte result while more input or a dictionary is needed means the data
				// ends early; stopping here avoids an endless loop and returns what was inflated
				// so far.
				if(n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buf, 0, n);
			}
			return new String(out.toByteArray(), StandardCharsets.UTF_8);
		}
		catch (DataFormatException | IllegalArgumentException e) {
			// Both invalid Base64 and corrupt deflate data reach the caller as
			// IllegalArgumentException, with the original cause kept.
			throw new IllegalArgumentException("Einstellungsdaten nicht lesbar", e);
		}
		finally {
			// end frees the inflater's native resources on every path, including the early break
			// and exceptions.
			inflater.end();
		}
	}
}
