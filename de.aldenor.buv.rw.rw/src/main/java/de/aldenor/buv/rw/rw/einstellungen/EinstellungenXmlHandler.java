package de.aldenor.buv.rw.rw.einstellungen;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX-Handler zum Parsen der Einstellungen aus den Preferences
 * 
 */
class EinstellungenXmlHandler extends DefaultHandler {	
	/**
	 * aktuell zu lesende Id
	 */
	private String currentId;

	/**
	 * aktuell zu lesende Daten
	 */
	private final StringBuilder currentData = new StringBuilder();

	/**
	 * aktuell zu lesende TeilDaten
	 */
	private final StringBuilder teilData = new StringBuilder();

	/** true innerhalb eines teilParameter-Elements */
	private boolean inTeil;

	/**
	 * der speichermanger
	 */
	private final EinstellungenSpeichermanager speichermanager;

	/**
	 * der Speicherschlüssel
	 */
	private final SpeicherKey speicherKey;
	
	/**
	 * erzeugt einen neuen Handler
	 * @param p_speichermanager der Einstellungs-Speichermanager
	 * @param p_speicherKey der Schlüssel des Speichers, in den die Einstellungen übernommen werden
	 */
	public EinstellungenXmlHandler(EinstellungenSpeichermanager p_speichermanager, SpeicherKey p_speicherKey) {
		speichermanager = p_speichermanager;
		speicherKey = p_speicherKey;
	}
	/**
	 * start element
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// Each parameter element starts with an empty buffer, and its id attribute names the
		// setting.
		if("parameter".equals(qName)) { //$NON-NLS-1$
			currentData.setLength(0);
			currentId = attributes.getValue("id"); //$NON-NLS-1$
		}
		else if("teilParameter".equals(qName)) { //$NON-NLS-1$
			teilData.setLength(0);
			inTeil = true;
		}
	}

	/**
	 * ende eines Elementes
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
	throws SAXException {
		if("parameter".equals(qName)) { //$NON-NLS-1$
			saveData();
			currentId = null;
			currentData.setLength(0);
		}
		else if("teilParameter".equals(qName)) {		 //$NON-NLS-1$
			// Each teilParameter is unpacked on its own and appended; saveData then unpacks the
			// joined data once more as a whole.
			currentData.append(DavConnector.entpackeString(teilData.toString())); 
			teilData.setLength(0);
			inTeil = false;
		}
	}

	/**
	 * speichert die daten
	 */
	private void saveData() { 
		// Parameters with no collected text are skipped, so an empty element neither creates nor
		// clears a setting.
		if(currentData.length() > 0) {
			// The address takes owner, pid and location from the target key, so the entry lands in
			// that store.
			EinstellungsAdresse adresse = new EinstellungsAdresse(null, currentId, speicherKey.getOwnerType(), speicherKey.getPid(), speicherKey.getLocation());
			speichermanager.setEinstellung(adresse, DavConnector.entpackeString(currentData.toString()));
		}
	}

	/**
	 * zeichen
	 * @inheritDoc
	 */
	@Override
	public void characters(char[] ch, int start, int length)
	throws SAXException {
		String strValue = new String(ch, start, length);
		// The parser may deliver text in several chunks, and each chunk is appended (inside a
		// teilParameter to that part).
		(inTeil ? teilData : currentData).append(strValue);
	}
}
