package de.aldenor.buv.rw.basislib.einstellungen;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Ein Satz benannter Textparameter (etwa die Menüstruktur "xmlStrukturMenuleiste"), den der
 * {@link EinstellungenWaehler} als eine Einstellung ablegt.
 */
public class EinstellungenSpeicher {

	/**
	 * Insertion order is kept, so the XML lists parameters in the order they were added or read.
	 */
	private final Map<String, String> parameter = new LinkedHashMap<String, String>();

	/** @return der Wert oder {@code null} */
	public synchronized String getParameter(String p_key) {
		return parameter.get(p_key);
	}

	/** @return {@code false}, wenn der Parameter nicht existiert (dann bleibt alles unverändert) */
	public synchronized boolean editiereParameter(String p_key, String p_wert) {
		if(!parameter.containsKey(p_key)) {
			return false;
		}
		parameter.put(p_key, p_wert);
		return true;
	}

	/** @return {@code false}, wenn der Parameter schon existiert (dann bleibt er unverändert) */
	public synchronized boolean hinzufuegenParameter(String p_key, String p_wert) {
		if(parameter.containsKey(p_key)) {
			return false;
		}
		parameter.put(p_key, p_wert);
		return true;
	}

	/** @return {@code true}, wenn der Parameter existierte */
	public synchronized boolean loescheParameter(String p_key) {
		return parameter.remove(p_key) != null;
	}

	/** @return eine Kopie aller Parameter (Schlüssel, Wert) */
	public synchronized HashMap<String, String> getAlleParameter() {
		// The copy is a HashMap and does not keep the parameter order.
		return new HashMap<String, String>(parameter);
	}

	/** @return die Parameter als eingerücktes XML */
	public synchronized String ausgabeXmlFormatiert() {
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element wurzel = doc.createElement("einstellungen");
			doc.appendChild(wurzel);
			for (Map.Entry<String, String> e : parameter.entrySet()) {
				Element p = doc.createElement("parameter");
				p.setAttribute("name", e.getKey());
				p.setTextContent(e.getValue());
				wurzel.appendChild(p);
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			StringWriter w = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		}
		catch (Exception e) {
			// Wrapped unchecked, so callers need no checked exception for XML setup failures.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @param p_eingerueckt eingerückt (wie {@link #ausgabeXmlFormatiert()}) oder ohne Leerraum zwischen den Elementen
	 * @return die Parameter als XML
	 */
	public synchronized String ausgabeXmlFormatiert(boolean p_eingerueckt) {
		String xml = ausgabeXmlFormatiert();
		return p_eingerueckt ? xml : xml.replaceAll(">\\s+<", "><");
	}

	/**
	 * ersetzt die Parameter durch die des XML-Textes (Form von {@link #ausgabeXmlFormatiert()})
	 * @return {@code false}, wenn der Text nicht lesbar ist (dann bleibt alles unverändert)
	 */
	public synchronized boolean einlesenXmlAusString(String p_xml) {
		try {
			DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
			// Any input with a DOCTYPE is rejected, and the method returns false.
			f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
			Document doc = f.newDocumentBuilder().parse(new InputSource(new StringReader(p_xml)));
			// Finds "parameter" elements at any depth, and the root element's name is not checked.
			NodeList nl = doc.getDocumentElement().getElementsByTagName("parameter");
			// Built apart from the current map, so a parse failure leaves the parameters
			// unchanged. If a name repeats, the last occurrence wins.
			Map<String, String> neu = new LinkedHashMap<String, String>();
			for (int i = 0; i < nl.getLength(); i++) {
				Element p = (Element) nl.item(i);
				neu.put(p.getAttribute("name"), p.getTextContent());
			}
			parameter.clear();
			parameter.putAll(neu);
			return true;
		}
		catch (Exception e) {
			return false;
		}
	}
}
