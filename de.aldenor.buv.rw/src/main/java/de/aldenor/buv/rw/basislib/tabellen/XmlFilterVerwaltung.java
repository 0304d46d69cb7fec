/*
 * Collects ElementFilter objects in one list and converts them to and from a filterliste XML
 * document with the JDK DOM parser and transformer. Reading a file appends its filters to those
 * already held. Writing builds a fresh document from the whole list, and schreibeString stores any
 * given text as UTF-8 in a file.
 */
package de.aldenor.buv.rw.basislib.tabellen;

import de.aldenor.sys.funclib.debug.Debug;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedList;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Liest und schreibt Tabellenfilter ({@link ElementFilter} mit ihren {@link ElementRegEx}) als XML-Datei:
 * <pre>
 * &lt;filterliste&gt;
 *   &lt;filter id="0" bezeichnung="Name"&gt;
 *     &lt;regex id="0" bezeichnung="Spalte"&gt;Ausdruck&lt;/regex&gt; ...
 * </pre>
 */
public class XmlFilterVerwaltung {

	private static final Debug DEBUG = Debug.getLogger();

	/**
	 * Filters are kept in the order they were added or read. The getter returns this list itself,
	 * so changes made through it change what gets written.
	 */
	private final LinkedList<ElementFilter> _filter = new LinkedList<ElementFilter>();

	public void addElementFilter(final ElementFilter filter) {
		_filter.add(filter);
	}

	/**
	 * @return die gelesenen bzw. hinzugefügten Filter
	 */
	public LinkedList<ElementFilter> getElementFilter() {
		return _filter;
	}

	/**
	 * Liest die Filter der Datei und fügt sie den vorhandenen hinzu.
	 *
	 * @throws IllegalArgumentException wenn die Datei fehlt oder kein lesbares Filter-XML enthält
	 */
	public void einlesenXmlAusDatei(final String datei) {
		final File f = new File(datei);
		// A missing path and a directory are both rejected before any parsing.
		if (!f.isFile()) {
			throw new IllegalArgumentException("Die Datei " + datei + " existiert nicht.");
		}
		final Document doc;
		try {
			doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f);
		} catch (final Exception e) {
			throw new IllegalArgumentException("Die Datei " + datei + " ist nicht lesbar: " + e.getMessage(), e);
		}
		// getElementsByTagName matches filter elements at any depth below the root, in document
		// order. The regex lookup below likewise finds every regex descendant of that filter.
		final NodeList filterKnoten = doc.getDocumentElement().getElementsByTagName("filter");
		for (int i = 0; i < filterKnoten.getLength(); i++) {
			final Element fe = (Element) filterKnoten.item(i);
			// An absent id attribute reads as an empty string, which zahl turns into 0.
			final ElementFilter filter = new ElementFilter(zahl(fe.getAttribute("id")), fe.getAttribute("bezeichnung"));
			final NodeList regexKnoten = fe.getElementsByTagName("regex");
			for (int j = 0; j < regexKnoten.getLength(); j++) {
				final Element re = (Element) regexKnoten.item(j);
				// getTextContent returns the unescaped text, so a regex holding ampersands, angle
				// brackets or quotes comes back as it was written.
				filter.addRegEx(new ElementRegEx(zahl(re.getAttribute("id")), re.getAttribute("bezeichnung"), re
						.getTextContent()));
			}
			_filter.add(filter);
		}
	}

	/**
	 * Any text that is not a plain int, including an empty or out-of-range number, yields 0
	 * instead of an exception.
	 */
	private static int zahl(final String text) {
		try {
			return Integer.parseInt(text);
		} catch (final NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * @return die Filter als eingerücktes XML
	 */
	public String ausgabeXmlFormatiert() {
		try {
			final Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			final Element wurzel = doc.createElement("filterliste");
			doc.appendChild(wurzel);
			for (final ElementFilter filter : _filter) {
				final Element fe = doc.createElement("filter");
				fe.setAttribute("id", String.valueOf(filter.getId()));
				// A null label is written as an empty attribute. A null regex never arrives here,
				// because ElementRegEx already stores it as an empty string.
				fe.setAttribute("bezeichnung", filter.getBezeichnung() == null ? "" : filter.getBezeichnung());
				for (final ElementRegEx regEx : filter.getRegex()) {
					final Element re = doc.createElement("regex");
					re.setAttribute("id", String.valueOf(regEx.getId()));
					re.setAttribute("bezeichnung", regEx.getBezeichnung() == null ? "" : regEx.getBezeichnung());
					// setTextContent stores raw text, and the transformer escapes markup
					// characters when it writes the output.
					re.setTextContent(regEx.getRegEx());
					fe.appendChild(re);
				}
				wurzel.appendChild(fe);
			}
			final Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			// INDENT only switches indentation on, and this processor-specific property sets it to
			// two spaces per level.
			t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			final StringWriter w = new StringWriter();
			t.transform(new DOMSource(doc), new StreamResult(w));
			return w.toString();
		} catch (final Exception e) {
			throw new IllegalStateException("Die Filter lassen sich nicht als XML ausgeben", e);
		}
	}

	/**
	 * Schreibt den Text (UTF-8) in die Datei. Ein Fehler wird protokolliert.
	 *
	 * @param ueberschreiben ob eine vorhandene Datei ersetzt werden darf
	 * @return ob geschrieben wurde
	 */
	public boolean schreibeString(final String datei, final String inhalt, final boolean ueberschreiben) {
		final File f = new File(datei);
		// An existing file is kept unless ueberschreiben is true. In that case a warning is logged
		// and false is returned without touching the file.
		if (f.exists() && !ueberschreiben) {
			DEBUG.warning("Die Datei " + datei + " existiert bereits und wird nicht überschrieben.");
			return false;
		}
		try {
			Files.write(f.toPath(), inhalt.getBytes(StandardCharsets.UTF_8));
			return true;
		} catch (final IOException e) {
			DEBUG.error("Die Datei " + datei + " lässt sich nicht schreiben: " + e);
			return false;
		}
	}
}
