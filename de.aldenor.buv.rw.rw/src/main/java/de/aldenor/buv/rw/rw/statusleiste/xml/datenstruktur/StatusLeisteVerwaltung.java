package de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur;

import de.aldenor.buv.rw.rw.statusleiste.StatusLeisteZugriff;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.eclipse.core.runtime.ILog;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Verwaltet die Struktur der Statusleiste: ein Element "statusleiste" mit je einem Kind "element" (Attribute "id" und
 * "bezeichnung") pro angezeigtem Statusleistenelement, in der Reihenfolge der Anzeige. Jede Änderung wird vorher auf
 * dem {@link UndoStackStatusLeiste} abgelegt.
 */
public class StatusLeisteVerwaltung {

	private static final StatusLeisteVerwaltung INSTANZ = new StatusLeisteVerwaltung();

	/**
	 * Reading, undo and redo replace this whole tree. An Element obtained earlier from getWurzel()
	 * is then no longer the current structure.
	 */
	private Element _wurzel = new Element("statusleiste");

	private final UndoStackStatusLeiste _undoStack = new UndoStackStatusLeiste();

	private StatusLeisteVerwaltung() {
	}

	public static StatusLeisteVerwaltung getInstanz() {
		return INSTANZ;
	}

	public synchronized Element getWurzel() {
		return _wurzel;
	}

	public UndoStackStatusLeiste getUndoStack() {
		return _undoStack;
	}

	/**
	 * Nimmt jedes angemeldete Statusleistenelement, das in der Struktur fehlt, an deren Ende auf.
	 */
	public synchronized void aktualisieren() {
		// Only ids missing from the structure are appended. Existing entries keep their position
		// and label, and entries whose id is no longer registered remain.
		for(Map.Entry<String, String> e : StatusLeisteZugriff.getInstanz().getBezeichnungen().entrySet()) {
			if(suche(e.getKey()) == null) {
				Element element = new Element("element");
				element.setAttribute("id", e.getKey());
				// A null label falls back to the id, so the attribute is never null.
				element.setAttribute("bezeichnung", e.getValue() != null ? e.getValue() : e.getKey());
				_wurzel.addContent(element);
			}
		}
	}

	private Element suche(String id) {
		// Linear search over the direct "element" children only.
		for(Object kind : _wurzel.getChildren("element")) {
			if(id.equals(((Element) kind).getAttributeValue("id"))) {
				return (Element) kind;
			}
		}
		return null;
	}

	/** @return die Struktur als XML-Text */
	public synchronized String schreibeSortierungInXmlString() {
		// A clone is serialized because new Document(...) attaches its root element. _wurzel
		// itself must stay without a parent so it can be swapped later.
		return new XMLOutputter(Format.getPrettyFormat()).outputString(new Document((Element) _wurzel.clone()));
	}

	/**
	 * Schreibt die Struktur in eine Datei.
	 *
	 * @return <code>false</code>, wenn die Datei existiert und nicht überschrieben werden soll oder nicht schreibbar ist
	 */
	public boolean schreibeSortierungInXmlDatei(String dateiPfad, boolean ueberschreiben) {
		File datei = new File(dateiPfad);
		// An existing file is left untouched unless ueberschreiben is set. Otherwise Files.write
		// truncates and replaces it.
		if(datei.exists() && !ueberschreiben) {
			return false;
		}
		try {
			Files.write(datei.toPath(), schreibeSortierungInXmlString().getBytes(StandardCharsets.UTF_8));
			return true;
		}
		catch(IOException e) {
			// IO errors are logged and turned into false; no exception reaches the caller.
			ILog.of(getClass()).error("Die Statusleiste kann nicht in " + dateiPfad + " geschrieben werden.", e);
			return false;
		}
	}

	/**
	 * Ersetzt die Struktur durch die im XML-Text; ein leerer oder unlesbarer Text ändert nichts.
	 *
	 * @return <code>true</code>, wenn die Struktur ersetzt wurde
	 */
	public synchronized boolean leseSortierungAusXmlString(String xml) {
		// Parsing happens before the undo snapshot, so rejected input leaves the undo and redo
		// stacks unchanged.
		Element wurzel = parse(xml);
		if(wurzel == null) {
			return false;
		}
		// The current tree is snapshotted before the swap. merke also clears the redo history.
		_undoStack.merke(schreibeSortierungInXmlString());
		_wurzel = wurzel;
		return true;
	}

	public boolean leseSortierungAusXmlDatei(String dateiPfad) {
		try {
			return leseSortierungAusXmlString(new String(Files.readAllBytes(new File(dateiPfad).toPath()), StandardCharsets.UTF_8));
		}
		catch(IOException e) {
			ILog.of(getClass()).error("Die Statusleiste kann nicht aus " + dateiPfad + " gelesen werden.", e);
			return false;
		}
	}

	private static Element parse(String xml) {
		if(xml == null || xml.isBlank()) {
			return null;
		}
		try {
			Element wurzel = new SAXBuilder().build(new StringReader(xml)).getRootElement();
			// A document with a different root element is rejected without a log entry.
			if(!wurzel.getName().equals("statusleiste")) {
				return null;
			}
			// The root is detached from its parsed Document so it can become the parentless
			// _wurzel.
			wurzel.detach();
			return wurzel;
		}
		catch(JDOMException | IOException e) {
			ILog.of(StatusLeisteVerwaltung.class).warn("Ungültige Statusleistenstruktur: " + e.getMessage());
			return null;
		}
	}

	/** entfernt ein Element der Struktur */
	public synchronized void loescheXmlElement(Element element) {
		// Only direct children of the current root are removed. Anything else is ignored and
		// records no undo step.
		if(element != null && element.getParentElement() == _wurzel) {
			_undoStack.merke(schreibeSortierungInXmlString());
			element.detach();
		}
	}

	/** verschiebt ein Element der Struktur an die Stelle <code>position</code> (0 = vorn) */
	public synchronized void verschiebeXmlElement(Element element, int position) {
		if(element == null || element.getParentElement() != _wurzel) {
			return;
		}
		_undoStack.merke(schreibeSortierungInXmlString());
		// The element is detached first, so anzahl counts the remaining children. The position is
		// then clamped: with 3 remaining, position 10 appends at the end and -1 inserts in front.
		element.detach();
		int anzahl = _wurzel.getChildren().size();
		int ziel = Math.max(0, Math.min(position, anzahl));
		if(ziel == anzahl) {
			_wurzel.addContent(element);
		}
		else {
			// The element index is converted to a content index, since the root's content can also
			// hold text and other non-element nodes.
			_wurzel.addContent(_wurzel.indexOf((Element) _wurzel.getChildren().get(ziel)), element);
		}
	}

	/** @return <code>true</code>, wenn eine Änderung rückgängig gemacht wurde */
	public synchronized boolean aktionUndo() {
		// The current state is passed in so it can go onto the redo stack. An empty undo stack
		// yields null, which parse returns unchanged.
		Element vorher = parse(_undoStack.rueckgaengig(schreibeSortierungInXmlString()));
		if(vorher == null) {
			return false;
		}
		_wurzel = vorher;
		return true;
	}

	/** @return <code>true</code>, wenn eine rückgängig gemachte Änderung wiederholt wurde */
	public synchronized boolean aktionRedo() {
		Element nachher = parse(_undoStack.wiederhole(schreibeSortierungInXmlString()));
		if(nachher == null) {
			return false;
		}
		_wurzel = nachher;
		return true;
	}
}
