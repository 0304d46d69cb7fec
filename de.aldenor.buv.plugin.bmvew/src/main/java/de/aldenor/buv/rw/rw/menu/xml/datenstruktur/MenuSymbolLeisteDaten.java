package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import de.aldenor.sys.funclib.debug.Debug;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.jdom.Attribute;
import org.jdom.DocType;
import org.jdom.Document;
import org.jdom.Element;
import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Klasse, die ein effektives Datenmodell für Menüleisten und Symbolleisten darstellt und grundlegende Funktionen zum
 * Manipulieren der Struktur zur Verfügung stellt.
 * <p>
 * Die Klasse nimmt eine Datenhaltung auf XML-Basis vor. Die Daten können selbst als XML-Dokument gespeichert über die
 * entsprechende getter-Methode abgerufen oder in eine Text-Datei gespeichert werden. auch das Einlesen von Daten aus
 * einer XML-Datei oder aus einem String (der in GUI-Komponenten eingetragen wurde) ist möglich.
 * <p>
 * Darüber hinaus ist die Klasse in der Lage unterschiedliche Arten von Menüleisten und Symbolleisten darzustellen, da
 * beide Arten nahezu über gemeinsame Daten und Attribute verfügen. Über GetterMethoden kann dann auch entschieden
 * werden, um welchen Typ es sich handelt. Bei der Ausgabe wird je nach Typ im Kopf, als Dokumenttyp eine entspechende
 * SystemID für eine DTD-Datei eingesetzt.
 * <p>
 * Des Weiteren werden Fähigkeiten für eine Nutzung mit einer GUI hinzugefügt. Manipuliert sich die Datenstruktur über
 * die entspechenden Methoden, wird das Flag "IstSchmutzig" gesetzt und ein entsprechendes Ereignis wird einem
 * registrierten Dependant mittgeteilt.
 * <p>
 * Ferner besitzt die Klasse einen UndoStack auf MenuSymbolDaten-Basis, der vor der Manipulation an Inhalten der
 * XML_Struktur über ein Objekt geladen und gespeichert wird.
 */
public class MenuSymbolLeisteDaten implements Cloneable
{
	/**
	 * Definierte unterschiedliche Arten, die es zulassen, unterschiedliche Menüleisten (enumLeistenArt.menue) und
	 * Symbolleisten (enumLeistenArt.symbol) darzustellen
	 */
	public enum enumLeistenArt
	{
		menue, symbol
	};

	private Debug _debug = Debug.getLogger();

	/**
	 * Gibt an zu Beginn einer Ausgabe des Dokuments ein DocType gesetzt wird.
	 */
	private boolean _setzeDocType = false;

	/**
	 * Dokument, in dem die Daten gespeichert werden.
	 */
	private Document _doc = null;

	/**
	 * Name der Menüleiste, wenn es um ein Menüdatenstruktur handelt
	 */
	private String _menuBarRootElementName = "menuleiste";

	/**
	 * Name eines Symbolleisten-Erintrags
	 */
	private String _toolBarItemElementName = "item";

	/**
	 * Name eines Attributs, das neben dem Element "item" der XML-Struktur mindestens vorhanden sein muss. Anhand dieser
	 * ID findet später die Zuweisung zum Bild und zur Action in einer Menüleiste statt.
	 */
	private String _toolBarItemAttributId = "id";

	/**
	 * Wurzel-Element der XML-Struktur
	 */
	private Element _elementWurzel = null;

	/**
	 * Standardname des Element Item
	 */
	private String _elementItemName = "item";

	/**
	 * Standardname des Attributs ID für das Element Item (in Verbindung mit einer ID der Aktion und des Bild-Icons)
	 */
	private String _elementItemAttrId = "id";

	/**
	 * Standardname des Element separator
	 */
	private String _elementSeparatorName = "separator";

	/**
	 * Standardname des Attributs ID des Elements separator
	 */
	private String _elementSeparatorId = "id";

	/**
	 * Standardname des Elements menu
	 */
	private String _elementMenuName = "menu";

	/**
	 * Standardname des Attributs ID für das Element Menu
	 */
	private String _elementMenuAttrId = "id";

	/**
	 * Standardname des Elements submenu
	 */
	private String _elementSubMenuName = "submenu";

	/**
	 * Standardname des Attributs ID für das Element submenu
	 */
	private String _elementSubMenuAttrId = "id";

	/**
	 * Liste von Zuhörern des Objekts, die bei Änderungen an der Datenstruktur angemeldet werden können.
	 */
	private List<IZuhoererMenuSymbolLeisteDatenAenderung> _zuhoerer =
			new LinkedList<IZuhoererMenuSymbolLeisteDatenAenderung>();

	/**
	 * Dirty-Flag, das bestimmt, ob der Dependant informiert werden soll, falls sich die Datenstruktur verändert
	 */
	private boolean _schmutzig = false;

	/**
	 * Refenz auf ein Objekt, das benachrichtigt werden soll, falls sich die IstSchmutzig-Eigenschaft ändert.
	 */
	private IFeuereSchmutzigGeandert _feuereSchmutzigGeandert = null;

	/**
	 * Undo-Stack für das Menü
	 */
	private UndoStackMenuSymbol _undoStack = null;

	/**
	 * Gibt an, um was für eine Leiste es sich handelt:
	 * <p>
	 * enumLeistenArt.menue für eine Menüleiste
	 * <p>
	 * enumLeistenArt.symbol für eine Symbolleiste
	 */
	private enumLeistenArt _enumArtDerLeiste = enumLeistenArt.menue;

	/**
	 * Konstruktor der Klasse
	 */
	public MenuSymbolLeisteDaten()
	{
		_undoStack = new UndoStackMenuSymbol();

		erzeugeBasisDoc();
	}

	/**
	 * Setzt den aktuellen Undo-Stack auf einen neuen Stack
	 *
	 * @param undoStack
	 */
	public void setUndoStack(UndoStackMenuSymbol undoStack)
	{
		_undoStack = undoStack;
	}

	/**
	 * Liefert den aktuellen Undo-Stack der Daten zurück
	 *
	 * @return
	 */
	public UndoStackMenuSymbol getUndoStack()
	{
		return _undoStack;
	}

	/**
	 * Persitiert den aktuellen Zustand des Objekts (bis auf den UndoStack selbst ... ) auf dem UndoStack
	 */
	public void pushAktuellerZustandUndoStack()
	{
		if (_undoStack != null)
		{
			// Every snapshot goes through clone(), which serialises the whole tree and notifies
			// the listeners. Call this before the tree is modified so that undo returns to the
			// state before the change.
			_undoStack.push(clone());
		}
	}

	/**
	 * Setzt sie Leistenart
	 *
	 * @see #getLeistenArt
	 */
	public void setzeLeistenArt(enumLeistenArt leistenArt)
	{
		_enumArtDerLeiste = leistenArt;
	}

	/**
	 * Liefert die aktuell eingestellte LeistenArt
	 *
	 * @return
	 *
	 * @see #setzeLeistenArt
	 */
	public enumLeistenArt getLeistenArt()
	{
		return _enumArtDerLeiste;
	}

	/**
	 * Setzt die Menü- bzw. Symbolleiste auf die standard-Struktur zurück bei derdie Wurzel required ist, und diese
	 * wiederum ein dauerhaftes Kind oder ein Kind in Form des automatisch generierten Hauptmenüs enthält. Hier ggf. mit
	 * "hauptmenue.1" oder "hauptsymbolleiste.1" bezeichnet.
	 *
	 * @param sicher
	 *
	 * @throws IllegalArgumentException
	 *             , falls der Paramater sicher mit false Übergeben wurde.
	 */
	public void zuruecksetzenMenuStruktur(boolean sicher) throws IllegalArgumentException
	{
		// Passing true is a deliberate confirmation. With false the structure is never reset and
		// an exception is thrown instead.
		if (sicher)
		{
			// The root is replaced and _doc is cleared, so the next output is built around the new
			// root. The state is marked dirty because the caller now holds an unsaved empty structure.
			erzeugeBasisDoc();
			_doc = null;
			setSchmutzig(true);
		}
		else
		{
			throw new IllegalArgumentException(
					"Die Struktur des Menüs konnte nicht zurückgesetzt werden, da der Parameter \"sicher\" mit false gesetzt wurde.");
		}
	}

	/**
	 * Generiert das Basis-Dokument: das heisst, es wird je nach _enumArtDerLeiste das Wurzel-Element erzeugt:
	 * enumLeistenArt.menue entspricht einem Element "menuleiste", bei enumLeistenArt.symbol entspricht es einem
	 * Element "symbolleiste".
	 * <p>
	 * Es wird ferner zwingend ein Hauptmenü darunter generiert, das ist ein Kindelement "menu" mit der Id
	 * "hauptmenue.1" bei Menüleisten bzw. "hauptsymbolleiste.1" bei Symbolleisten.
	 *
	 * @see enumLeistenArt
	 */
	private void erzeugeBasisDoc()
	{
		// The root name follows _enumArtDerLeiste at the time of the call, so setzeLeistenArt must
		// come before a reset. The constructor always builds a menu bar.
		if (_enumArtDerLeiste == enumLeistenArt.menue)
		{
			_elementWurzel = new Element(_menuBarRootElementName);
			// Hauptmenu erzeugen
			XmlElementMenu hauptmenue = new XmlElementMenu("hauptmenue.1");
			// The main menu is created with its fixed ID and always exists, which sucheMenu and
			// sucheSubMenu rely on.
			_elementWurzel.addContent(hauptmenue.getElementMenu());
		}
		else
		{
			_elementWurzel = new Element("symbolleiste");
			// Hauptmenu erzeugen
			XmlElementMenu hauptsymbolleiste = new XmlElementMenu("hauptsymbolleiste.1");
			_elementWurzel.addContent(hauptsymbolleiste.getElementMenu());
		}
	}

	/**
	 * Liest Daten in Form einer XML-Datei in die Menü-Struktur ein. Dabei wird die Datei aus dem übergebenen Pfad
	 * eingelesen.
	 *
	 * @param dateiPfad
	 *            Pfad zur Datei, aus der die XML-Stuktur gelesen werden soll
	 *
	 * @throws IllegalArgumentException
	 *             Falls der angegebene Pfad nicht vorhanden ist.
	 */
	public void einlesenXmlAusDatei(String dateiPfad) throws IllegalArgumentException
	{
		SAXBuilder builder = new SAXBuilder();
		// externe Entitäten werden nicht aufgelöst
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		File file = new File(dateiPfad);
		if (file.exists())
		{
			// die Datei existiert
			try
			{
				// No validation is done against the DTD. Only well-formedness is checked.
				builder.setValidation(false);
				_doc = builder.build(file);
				_elementWurzel = _doc.getRootElement();
				// Freshly loaded data counts as saved, so the flag is cleared before the listeners
				// hear about the new tree.
				setSchmutzig(false);
				feuereEreignis();
			}
			catch (JDOMException e)
			{
				// A parse or read error is only printed. The previous document and root stay in
				// place, and no event is fired.
				e.printStackTrace();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// A missing file is reported by an exception, whereas a malformed file is not.
			throw new IllegalArgumentException("Die Datei " + dateiPfad + " existiert nicht!");
		}
	}

	/**
	 * Liest Daten in Form einer XML-Struktur in Form einer übergebenen StringRepresentation einer XML-Struktur in der
	 * MenuSymbolDatenklasse ein.
	 *
	 * @param xmlString
	 */
	public void einlesenXmlAusString(String xmlString)
	{
		SAXBuilder builder = new SAXBuilder();
		builder.setValidation(false);
		// externe Entitäten werden nicht aufgelöst
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		try
		{
			StringReader reader = new StringReader(xmlString);
			// If parsing fails, _doc and the root keep their previous values and only a warning is
			// logged. Callers cannot tell success from failure.
			_doc = builder.build(reader);
			_elementWurzel = _doc.getRootElement();
			setSchmutzig(false);
			feuereEreignis();
		}
		catch (JDOMException jdoome)
		{
			_debug.warning(getClass().getName() + " => " + "JDOMException", jdoome);
		}
		catch (IOException ioe)
		{
			_debug.warning(getClass().getName() + " => " + "IOException", ioe);
		}
	}

	/**
	 * Wandelt die Daten als XML-Struktur - mit passendem DTD-Eintrag im Headerteil des XML-Dokuments in einen String um.
	 * Optional kann der Type oder die Formatierung der Daten noch festgelegt werden.
	 *
	 * @return
	 */
	public String ausgabeXmlFormatiert()
	{
		String returnString = null;
		if (_doc == null)
		{
			// _doc is created lazily around the current root the first time output is requested.
			_doc = new Document(_elementWurzel);
		}

		if (_setzeDocType == true)
		{
			if (_enumArtDerLeiste == enumLeistenArt.menue)
			{
				// The DTD system ID depends on the bar type, and the document is only declared if
				// _setzeDocType is true. It defaults to false.
				DocType doctype = new DocType("elmentMenuLeiste", "-//basislib//DTD Dokument//DE", "menuleiste.dtd");
				_doc.setDocType(doctype);
			}
			else
			{
				DocType doctype =
						new DocType("elmentMenuLeiste", "-//basislib//DTD Dokument//DE", "symbolleiste.dtd");
				_doc.setDocType(doctype);
			}
		}

		Format prettyFormat = Format.getPrettyFormat();
		XMLOutputter out = new XMLOutputter(prettyFormat);

		Format f = out.getFormat();
		// The output declares ISO-8859-1. A writer that stores this string must use the same
		// encoding.
		f.setEncoding("ISO-8859-1");
		out.setFormat(f);

		returnString = out.outputString(_doc);

		// Producing this output is treated as saving, so the dirty flag is cleared and the
		// listeners are notified.
		setSchmutzig(false);
		feuereEreignis();
		return returnString;
	}

	/**
	 * Wandelt die Daten als XML-Struktur - mit passendem DTD-Eintrag im Headerteil des XML-Dokuments in einen String um.
	 * Optional kann der Type oder die Formatierung der Daten noch festgelegt werden. Setzt jedoch nicht das isDirty-Flag
	 * zurück.
	 *
	 * @return
	 */
	public String ausgabeXmlFormatiertNoDirty()
	{
		String returnString = null;
		if (_doc == null)
		{
			_doc = new Document(_elementWurzel);
		}

		if (_setzeDocType == true)
		{
			if (_enumArtDerLeiste == enumLeistenArt.menue)
			{
				DocType doctype = new DocType("elmentMenuLeiste", "-//basislib//DTD Dokument//DE", "menuleiste.dtd");
				_doc.setDocType(doctype);
			}
			else
			{
				DocType doctype =
						new DocType("elmentMenuLeiste", "-//basislib//DTD Dokument//DE", "symbolleiste.dtd");
				_doc.setDocType(doctype);
			}
		}

		Format prettyFormat = Format.getPrettyFormat();
		XMLOutputter out = new XMLOutputter(prettyFormat);

		Format f = out.getFormat();
		f.setEncoding("ISO-8859-1");
		out.setFormat(f);

		returnString = out.outputString(_doc);

		// This variant leaves the dirty flag unchanged but still notifies the listeners, because
		// clone uses it for snapshots.
		feuereEreignis();
		return returnString;
	}

	/**
	 * Schreibt die StringRepräsentation einer XML-Datei in eine eigene Datei, die unter dem Pfad erstellt werden kann
	 *
	 * @param dateiPfad
	 * @param schreibString
	 * @param ueberschreiben
	 *            gibt an, ob eine bereits existierende Datei noch einmal überschrieben werden darf
	 * @return ob geschrieben wurde; wenn nicht, sind die Daten wieder als schmutzig markiert
	 *
	 * @throws IllegalArgumentException
	 *             falls die Datei existiert und nicht überschrieben werden darf
	 */
	public boolean schreibeString(String dateiPfad, String schreibString, boolean ueberschreiben)
			throws IllegalArgumentException
	{
		File file = new File(dateiPfad);
		// There are three cases: an existing file with permission to overwrite is replaced, an
		// existing file without permission raises an exception, and a missing file is created.
		if (file.exists() && (ueberschreiben))
		{
			// die Datei existiert
			try
			{
				PrintWriter pw = new PrintWriter(file, "ISO-8859-1");
				pw.print(schreibString);
				pw.close();
			}
			catch (IOException e)
			{
				// A file that cannot be opened is reported to the caller. The data are not saved,
				// so the dirty flag that ausgabeXmlFormatiert cleared is set again.
				e.printStackTrace();
				setSchmutzig(true);
				return false;
			}
			return true;
		}
		else if (file.exists())
		{
			throw new IllegalArgumentException("Die Datei " + dateiPfad + " existiert und ueberschreiben == flase");
		}
		else
		{
			try
			{
				PrintWriter pw = new PrintWriter(file, "ISO-8859-1");
				pw.print(schreibString);
				pw.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
				setSchmutzig(true);
				return false;
			}
		}
		return true;
	}

	/**
	 * Fügt einen Zuhörer hinzu, der angemeldet wird, um Ereignisse über Änderung der Daten zu erhalten.
	 *
	 * @param zuhoerer
	 */
	public void hinzufuegenZuhoerer(IZuhoererMenuSymbolLeisteDatenAenderung zuhoerer)
	{
		_zuhoerer.add(zuhoerer);
	}

	/**
	 * Entfernt einen Zuhörer von der Liste.
	 *
	 * @param zuhoerer
	 */
	public void entferneZuhoerer(IZuhoererMenuSymbolLeisteDatenAenderung zuhoerer)
	{
		_zuhoerer.remove(zuhoerer);
	}

	/**
	 * Falls relevante Änderungen an der Datenstruktur vorgenommen wurden, werden die Zuhörer über die Änderungen
	 * informiert.
	 *
	 */
	private void feuereEreignis()
	{
		// All listeners receive the same event object, in the order they registered.
		if (_zuhoerer.size() > 0)
		{
			EreignisMenuSymbolLeisteDatenGeandert e = new EreignisMenuSymbolLeisteDatenGeandert("Menübardaten geändert.");
			Iterator<IZuhoererMenuSymbolLeisteDatenAenderung> it = _zuhoerer.iterator();
			while (it.hasNext())
			{
				IZuhoererMenuSymbolLeisteDatenAenderung aenderung = it.next();
				aenderung.ausfuehren(e);
			}
			return;
		}
	}

	/**
	 * Es wird bestimmt, an welcher Postion ein Element in seinem nächst höheren Element steht. Dabei wird die erste
	 * Position mit 0 gezählt. Bei dem Element, das geprüft wird, muss es sich um keine RootElement handeln.
	 *
	 * @param element
	 *            Element, das nicht Wurzelelement sein darf
	 *
	 * @return Position in seinem übergeordneten Element
	 */
	public int bestimmeElementPositionInElternElement(Element element)
	{
		int returnWert = -1;
		// The parent is read before the null check, so a null element, or a root element without a
		// parent, fails here. The result is 0-based and counts element children only; it is -1 if
		// the element is not found.
		Element elternElement = element.getParentElement();
		if (element != null)
		{
			Iterator it = elternElement.getChildren().iterator();
			while (it.hasNext())
			{
				returnWert = returnWert + 1;
				Element item = (Element) it.next();
				// JDOM Element equality is identity, so only this exact node matches.
				if (item.equals(element)) { return returnWert; }
			}
		}
		return returnWert;
	}

	/**
	 * Es wird zurückgegeben, wieviele Kinder einem Element unterhalb angebracht wurden. Dabei wird es nicht berücksichtigt,
	 * ob das Element selbst eine Rootelement ist
	 *
	 * @param element
	 *            XML-Element
	 *
	 * @return Anzahl der Kinder
	 */
	public int bestimmeAnzahlKinderImElement(Element element)
	{
		int returnWert = 0;
		returnWert = element.getChildren().size();
		return returnWert;
	}

	/**
	 * Sucht unter dem Wurzelelement nach einem Element vom Typ "item"
	 *
	 * @param id
	 *            ID des Elements
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	@SuppressWarnings("unused")
	private Element getElement(String id)
	{
		Element returnElement = null;
		Iterator it = _elementWurzel.getChildren(_toolBarItemElementName).iterator();
		while (it.hasNext())
		{
			Element tempElement = (Element) it.next();
			// Every item directly under the root must have the ID attribute, because its value is
			// read without a null check.
			if (tempElement.getAttribute(_toolBarItemAttributId).getValue().equalsIgnoreCase(id))
			{
				returnElement = tempElement;
				break;
			}
		}
		return returnElement;
	}

	/**
	 * Ausgabe des DOMs über den Debug-Logger für den Debugbetrieb
	 */
	public void ausgabe()
	{
		ausgabeParser(0, _elementWurzel);
	}

	/**
	 * Parsed rekursiv die Elemente und gibt deren Data-Objekte über den Debug-Logger aus.
	 *
	 * @param tiefe
	 *            aktuelle Menuetiefe
	 * @param em
	 *            aktuelles ZEhrstufen-Parent-Element
	 */
	public void ausgabeParser(int tiefe, Element em)
	{
		String ausgabeString = "";
		// The name checks are case-insensitive and not exclusive. An element with an unknown name
		// is logged with an empty description.
		if (em.getName().equalsIgnoreCase(_elementItemName))
		{
			XmlElementItem item = new XmlElementItem();
			item.generiereElement(em);
			ausgabeString += item.toString();
		}

		if (em.getName().equalsIgnoreCase(_elementMenuName))
		{
			XmlElementMenu menu = new XmlElementMenu();
			menu.generiereElement(em);
			ausgabeString += menu.toString();
		}

		if (em.getName().equalsIgnoreCase(_elementSubMenuName))
		{
			XmlElementSubmenu submenu = new XmlElementSubmenu();
			submenu.generiereElement(em);
			ausgabeString += submenu.toString();
		}

		if (em.getName().equalsIgnoreCase(_elementSeparatorName))
		{
			XmlElementSeparator separator = new XmlElementSeparator();
			separator.generiereElement(em);
			ausgabeString += separator.toString();
		}
		String ausgabeVorlauf = "";
		for (int i = 0; i < tiefe; ++i)
		{
			ausgabeVorlauf += "-";
		}
		ausgabeVorlauf += "> ";
		_debug.fine(ausgabeVorlauf + ausgabeString);

		Iterator it = em.getChildren().iterator();
		while (it.hasNext())
		{
			Element tempEm = (Element) it.next();
			// The depth sets the prefix length. For example, depth 0 gives "> " and depth 2 gives
			// "--> ".
			++tiefe;
			ausgabeParser(tiefe, tempEm);
			--tiefe;
		}
	}

	/**
	 * Gibt ein XML-Element in rudimentärer Form auf der Kommandozeile aus.
	 *
	 * @param element
	 */
	public static void elementAusgeben(Element element)
	{
		System.out.println("=>Element: \"" + element.getName() + "\"");
		List attributes = element.getAttributes();
		for (Object obj: attributes)
		{
			if (obj instanceof Attribute)
			{
				Attribute att = (Attribute) obj;
				System.out.println("\t-> Attribut " + att.getName() + " = \"" + att.getValue() + "\"");
			}
		}
	}

	/**
	 * Es wird rekursiv ein übergebenes Element bis zur Wurzel nach seinen Eltern-Elementen befragt.
	 *
	 * @param element
	 *            XML-Element
	 *
	 * @return Liste von Eltern-Elementen
	 */
	public static ArrayList<Element> getParentElements(Element element)
	{
		ArrayList<Element> re = new ArrayList<Element>();
		// The list starts with the element itself and then goes up to the root. For an item inside
		// a menu under the root, the result is [item, menu, root].
		re.add(element);
		if (element.getParentElement() != null)
		{
			re.addAll(getParentElements(element.getParentElement()));
		}
		return re;
	}

	/**
	 * Es wird ermittelt ob ein Element noch gelöscht werden darf.
	 *
	 * @param loeschElement
	 *            das zu prüfende Element
	 *
	 * @return
	 */
	public static boolean pruefeObElementLoeschenErlaubt(Element loeschElement)
	{
		boolean loeschen_erlaubt = true;
		// A null argument returns true. loescheElement checks for null separately before calling
		// this.
		if (loeschElement != null)
		{

			if (loeschElement.getParentElement() != null)
			{
				Element parentElement = loeschElement.getParentElement();
				// Direct children of the root are the required main menu or main symbol bar, and
				// they must always remain. The root names are checked literally, independent of
				// the configurable name fields.
				if (parentElement.getName().equals("menuleiste") || parentElement.getName().equals("symbolleiste"))
				{
					loeschen_erlaubt = false;
				}
			}
		}
		return loeschen_erlaubt;
	}

	/**
	 * Löscht ein Element samt seinen Kindelementen aus dem Menü, wenn es nicht null ist und nicht direkt unter dem
	 * RootElement steht.
	 *
	 * @param loeschElement
	 *            Element das gelöscht werden soll
	 */
	public void loescheElement(Element loeschElement)
	{
		if (loeschElement != null)
		{
			if (MenuSymbolLeisteDaten.pruefeObElementLoeschenErlaubt(loeschElement))
			{
				pushAktuellerZustandUndoStack();
				// detach removes the element together with its whole subtree.
				loeschElement.detach();
				setSchmutzig(true);
			}
		}
	}

	/**
	 * Verschiebt ein Item an eine freie Position in ein anderes Menü
	 *
	 * @param quelle
	 *            das ursprüngliche menu
	 * @param ziel
	 *            das Zielmenu
	 * @param position
	 *            Zielposition in der Liste
	 */
	public void verschiebeItem(Element quelle, Element ziel, int position)
	{
		// Only item elements may be moved, and only into a menu or into the symbol bar root. Any
		// other combination is logged and the tree is left unchanged.
		if (quelle.getName().equals("item"))
		{
			if (ziel.getName().equals("menu") || (ziel.getName().equals("symbolleiste")))
			{
				pushAktuellerZustandUndoStack();
				// The item is cloned before it is detached, and only the clone is inserted. The
				// position is interpreted against ziel after quelle has been removed, which
				// matters when both share the same parent.
				Element kopie = (Element) quelle.clone();
				quelle.detach();
				setzeElementBei(ziel, kopie, position);
				setSchmutzig(true);
			}
			else
			{
				_debug.warning(getClass().getName() + "::verschiebeItem \n\t=> "
						+ "Es handelt sich beim Ziel nicht um ein Menü!\n");
			}
		}
		else
		{
			_debug.warning(getClass().getName() + "::verschiebeItem \n\t=> " + "Es handelt sich nicht um ein Item!");
		}
	}

	/**
	 * Verschiebt ein Item an das Ende eines Menus
	 *
	 * @param quelle
	 *            Quell-Element
	 * @param ziel
	 *            Ziel-Element
	 */
	public void verschiebeItem(Element quelle, Element ziel)
	{
		if (quelle.getName().equals("item"))
		{
			if (ziel.getName().equals("menu") || (ziel.getName().equals("symbolleiste")))
			{
				pushAktuellerZustandUndoStack();
				Element kopie = (Element) quelle.clone();
				quelle.detach();
				// Appends the item as the last child of the target, so no position check is
				// needed.
				ziel.addContent(kopie);
				setSchmutzig(true);
			}
			else
			{
				_debug.warning(
						getClass().getName() + "::verschiebeItem \n\t=> "
								+ "Es handelt sich nicht um ein Menü, in dass das Item verschoben werden soll.");
			}
		}
		else
		{
			_debug.warning(getClass().getName() + "::verschiebeItem \n\t=> " + "Es handelt sich nicht um ein Item!");
		}
	}

	/**
	 * Verschiebt ein Menu in ein neues Submenu. Dieses darf nicht ElternElement des Zielelements sein. Das Zielelement
	 * muss unbesetzt sein.
	 *
	 * @param quelle
	 *            das ursprüngliche menu
	 * @param ziel
	 *            das Zielsubmenü
	 */
	public void verschiebeMenu(Element quelle, Element ziel)
	{
		if (quelle.getName().equals("menu"))
		{
			// In a symbol bar an item can also hold a menu, which makes it a valid target there.
			if (ziel.getName().equals("submenu") ||
					(_enumArtDerLeiste == enumLeistenArt.symbol && ziel.getName().equals("item")))
			{
				// The call is made as (ziel, quelle), so it rejects a target that is quelle itself
				// or lies anywhere inside it. Moving a menu into its own subtree would create a
				// cycle.
				if (istXmlElementKindVon(ziel, quelle))
				{
					_debug.warning(getClass().getName() + "::verschiebeMenu"
							+ "\n\t=>Das Zielelement ist Kindelement vom Quellelement. Abbruch. \n");
				}
				else
				{
					// A submenu, or an item in a symbol bar, holds at most one menu, so only an
					// empty target is accepted.
					if (ziel.getChildren().size() > 0)
					{
						if (_enumArtDerLeiste == enumLeistenArt.menue)
						{
							_debug.warning(getClass().getName() + "::verschiebeMenu"
									+ "\n\t=>Im Zielsubmenü sind bereits Elemente vorhanden. Abbruch. \n");
						}
						else
						{
							_debug.warning(getClass().getName() + "::verschiebeMenu"
									+ "\n\t=>Im ZielItem sind bereits Elemente vorhanden. Abbruch. \n");
						}
					}
					else
					{
						pushAktuellerZustandUndoStack();
						Element kopie = (Element) quelle.clone();
						quelle.detach();
						ziel.addContent(kopie);
						setSchmutzig(true);
					}
				}
			}
			else
			{
				_debug.warning(getClass().getName() + "::verschiebeMenu"
						+ "\n\t=>Bei dem Ziel handelt es sich nicht um ein SubMenü. \n");
			}
		}
		else
		{
			_debug.warning(getClass().getName() + "::verschiebeMenu"
					+ "\n\t=>Bei der Quelle handelt es sich nicht um ein Menü. \n");
		}
	}

	/**
	 * Verschiebt ein Submenu innerhalb eines Menüs an eine bestimmte Position. Dabei darf das Ziel kein Kindelement des
	 * Submenüs sein.
	 *
	 * @param quelle
	 *            das zu verschiebende Submenü-Element
	 * @param ziel
	 *            das Menü, in das das Element eingefügt werden soll
	 * @param position
	 *            Postion, bei der das Element eingefügt werden soll
	 */
	public void verschiebeSubMenu(Element quelle, Element ziel, int position)
	{
		if (quelle.getName().equals("submenu"))
		{
			if (ziel.getName().equals("menu"))
			{
				if (istXmlElementKindVon(ziel, quelle))
				{
					_debug.warning(getClass().getName() + "::verschiebeSubMenu "
							+ "\n\t=> Das Ziel ist Kindelement des eigenen Elementes. Vorgang abgebrochen!\n");
				}
				else
				{
					pushAktuellerZustandUndoStack();
					Element kopie = (Element) quelle.clone();
        			quelle.detach();
        			setzeElementBei(ziel,kopie,position);
        			setSchmutzig(true);
				}
			}
			else
			{
				_debug.warning(getClass().getName() + "::verschiebeSubMenu "
						+ "\n\t=> Es handelt sich beim Ziel nicht um ein Menü!\n");
			}
		}
		else
		{
			_debug.warning(getClass().getName() + "::verschiebeSubMenu "
					+ "\n\t=> Es handelt sich nicht um ein Submenü.\n");
		}
	}

	/**
	 *
	 * Verschiebt ein Submenu an das Ende eines Menüs oder in ein ausklappbares Item
	 *
	 * @param quelle
	 *            das zu verschiebende Submenü-Element
	 * @param ziel
	 *            das Ziel, bei dem das Submenü angehängt werden soll
	 */
	public void verschiebeSubMenu(Element quelle, Element ziel)
	{
		if (quelle.getName().equals("submenu"))
		{
			if (ziel.getName().equals("menu"))
			{
				if (istXmlElementKindVon(ziel, quelle))
				{
					_debug.warning(getClass().getName() + "::verschiebeSubMenu "
							+ "\n\t=> Das Ziel ist Kindelement des eigenen Elementes. Vorgang abgebrochen!\n");
				}
				else
				{
					pushAktuellerZustandUndoStack();
					Element kopie = (Element) quelle.clone();
					quelle.detach();
					ziel.addContent(kopie);
					setSchmutzig(true);
				}
			}
			else if (ziel.getName().equals("item"))
			{
				_debug.fine("MENÜ");
				// An item can take a submenu only if its actionRunterKlappen attribute is set and
				// non-empty. This branch takes no undo snapshot before it modifies the tree.
				String ausklappbar = ziel.getAttributeValue("actionRunterKlappen");
				if (ausklappbar == null ||
						ausklappbar.equals(""))
				{
					_debug.warning(getClass().getName() + "::verschiebeSubMenu "
							+ "\n\t=> Das Attribut ausklappbar im Zielelement ist nicht auswertbar. Vorgang abgebrochen!\n");
				}
				else
				// ausklappbar vorhanden, zielelement nutzbar!
				{
					_debug.fine("Mache was zu machen ist.");
					Element kopie = (Element) quelle.clone();
					quelle.detach();
					ziel.addContent(kopie);
					setSchmutzig(true);
				}
			}
			else
			{
				_debug.warning(getClass().getName() + "::verschiebeSubMenu "
						+ "\n\t=> Es handelt sich beim Ziel nicht um ein Menü!\n");
			}
		}
		else
		{
			_debug.warning(getClass().getName() + "::verschiebeSubMenu "
					+ "\n\t=> Es handelt sich nicht um ein Submenü.\n");
		}
	}

	/**
	 * Es wird ermittelt, ob ein xmlElement bezüglich der Elternstruktur innerhalb eines anderen Eltern-XM-Elements steht.
	 * Dabei muss das Kindelement nicht direkte Element innerhalb des andern XML-Element sein. Also es wird durchsucht, ob es
	 * irgendwo Kindelement innerhalb einer Elternstruktur steht.
	 *
	 * @param KindElement
	 * @param potElternElement
	 *            potentielles Elternelement
	 *
	 * @return true bei Übereinstimmung
	 */
	public boolean istXmlElementKindVon(Element KindElement, Element potElternElement)
	{
		boolean istKind = false;
		// The comparison uses identity rather than structural equality, so an equal-looking copy
		// elsewhere in the tree does not match. An element counts as its own child.
		if (KindElement == potElternElement)
		{
			istKind = true;
		}
		else
		{
			if (potElternElement.getChildren().size() > 0)
			{
				Iterator it = potElternElement.getChildren().iterator();
				while (it.hasNext())
				{
					Element neuesPotElternElement = (Element) it.next();
					// The search is depth-first and stops at the first hit.
					istKind = istXmlElementKindVon(KindElement, neuesPotElternElement);
					if (istKind)
					{
						break;
					}
				}
			}
		}
		return istKind;
	}

	/**
	 * Fügt einen Separator hinzu, wenn das Ziel des Menus ein Menu ist.
	 *
	 * @param separator
	 *            Separator, der angehängt wird
	 * @param zielMenu
	 *            Menu, bei dem er angehängt wird
	 *
	 * @throws IllegalArgumentException
	 *             falls Ziel kein Menu-Element
	 *
	 * @see XmlElementSeparator
	 */
	public void hinzufuegenSeparatorInMenuDep(XmlElementSeparator separator, Element zielMenu)
			throws IllegalArgumentException
	{
		try
		{
			// hinzufuegenSeparatorAnMenu pushes a snapshot itself as well. Rethrowing passes a
			// wrong target on to the caller unchanged.
			pushAktuellerZustandUndoStack();
			hinzufuegenSeparatorAnMenu(separator.getElementSeparator(), zielMenu);
			setSchmutzig(true);
		}
		catch (IllegalArgumentException iae)
		{
			throw iae;
		}
	}

	/**
	 * Fügt einen Separator im angegebenen Menu hinzu
	 *
	 * @param separator
	 *            Separator der hinzugefügt werden soll.
	 * @param zielMenu
	 *            Das Menue bei dem der Separator angehängt werden soll.
	 *
	 * @throws IllegalArgumentException
	 */
	public void hinzufuegenSeparatorAnMenu(Element separator, Element zielMenu) throws IllegalArgumentException
	{
		// uebergebenes Element prüfen
		if (zielMenu.getName().equals(_elementMenuName))
		{
			pushAktuellerZustandUndoStack();

			// Detaching first allows a separator that already sits in a menu to be moved here.
			// addContent would reject an element that still has a parent.
			separator.detach();
			zielMenu.addContent(separator);

			setSchmutzig(true);
		}
		else
		{
			throw new IllegalArgumentException("Das angegebene Zielelement ist nicht vom Typ menu.");
		}
	}

	/**
	 * Fügt einen Separator im gleichen Menu vor einem bestimmten Element ein.
	 *
	 * @param separator
	 *            Der Separator, der hinzugefügt werden soll.
	 * @param zielElement
	 *            Wird im gleichen Menü vor diesem Element eingefügt.
	 * @throws IllegalArgumentException
	 */
	public void hinzufuegenSeparatorAnPositionInMenuDep(XmlElementSeparator separator, Element zielElement)
			throws IllegalArgumentException
	{
		pushAktuellerZustandUndoStack();
		hinzufuegenSeparatorInMenu(separator.getElementSeparator(), zielElement);
		setSchmutzig(true);
	}

	/**
	 * Fügt einen Separator an der Stelle eines Elements eines Menu-Baums (auf gleicher Ebene) ein.
	 *
	 * @param separator
	 *            Einzufügendes Separator-Element
	 * @param zielElement
	 *            Das Menüelement, vor dem der Separator eingefügt werden soll.
	 */
	public void hinzufuegenSeparatorInMenu(Element separator, Element zielElement)
	{
		if (zielElement.getName().equals(_elementItemName) || (zielElement.getName().equals(_elementSubMenuName)))
		{
			pushAktuellerZustandUndoStack();
			// separator klonen
			Element clone = (Element) separator.clone();
			// separator detachen
			separator.detach();
			// Position bestimmen
			int position = bestimmeElementPositionInElternElement(zielElement);

			// The separator is inserted into the parent of zielElement, not into zielElement
			// itself.
			setzeElementBei(zielElement.getParentElement(), clone, position);
			setSchmutzig(true);
		}
		else
		{
			throw new IllegalArgumentException(
					"Ein Separator kann nur in die Position eines Elements vom Typ submenu oder item eingefügt werden.");
		}
	}

	/**
	 * Fügt einen Separator innerhalb eines Menus an einer beliebigen Position ein
	 *
	 * @param quellSeparator
	 *            einzufügender Separator
	 * @param zielMenu
	 *            das Zielmenü
	 * @param position
	 *            die Zielposition innerhalb des Menus
	 */
	public void hinzufuegenSeparatorInMenu(Element quellSeparator, Element zielMenu, int position)
	{
		// If the target is not a menu, this overload does nothing and throws no exception, unlike
		// the other separator methods.
		if (zielMenu.getName().equals("menu"))
		{
			pushAktuellerZustandUndoStack();

			Element clone = (Element) quellSeparator.clone();
			quellSeparator.detach();
			setzeElementBei(zielMenu, clone, position);
			setSchmutzig(true);
		}
	}

	/**
	 * Fügt ein Untermenü ans Ende eines anderen Menüs hinzu.
	 *
	 * @param submenu
	 *            das anzuhängende Element
	 * @param zielMenuId
	 *            die zu suchende Id des Elements
	 */
	public void hinzufuegenSubMenu(XmlElementSubmenu submenu, String zielMenuId) throws IllegalArgumentException
	{
		// zuerst prüfen, ob die Id des neuen Submenüs bereits vergeben ist
		String newId = submenu.getElementSubmenu().getAttributeValue(_elementSubMenuAttrId);
		// The search for an existing submenu ID is case-insensitive and starts at the main menu,
		// so IDs must be unique across the whole tree.
		if (sucheSubMenu(newId) == null)
		{
			Element zielMenu = sucheMenu(zielMenuId);
			if (zielMenu != null)
			{
				pushAktuellerZustandUndoStack();

				Element submenuLoeschen = submenu.getElementSubmenu();
				// addContent requires the submenu element to have no parent yet, otherwise JDOM
				// throws an exception.
				zielMenu.addContent(submenuLoeschen);
				setSchmutzig(true);
			}
			else
			{
				throw new IllegalArgumentException("Das Menü mit der Id " + zielMenuId + "existiert nicht!");
			}
		}
		else
		{
			throw new IllegalArgumentException("Es existiert bereits eine SubMenü mit der Id " + newId + "!");
		}
	}

	/**
	 * Fügt ein Untermenü an einer Position eines anderen Menüs hinzu, bei ungültiger Position am Ende.
	 *
	 * @param submenu
	 *            das anzuhängende Element
	 * @param zielMenuId
	 *            die zu suchende Id des Elements
	 * @param zielPosition
	 *            die Zielposition innerhalb der Kindelemente.
	 */
	public void hinzufuegenSubMenu(XmlElementSubmenu submenu, String zielMenuId, int zielPosition)
			throws IllegalArgumentException
	{
		// zuerst prüfen, ob die Id des neuen Submenüs bereits vergeben ist
		String newId = submenu.getElementSubmenu().getAttributeValue(_elementSubMenuAttrId);
		if (sucheSubMenu(newId) == null)
		{
			Element zielMenu = sucheMenu(zielMenuId);
			if (zielMenu != null)
			{
				// The check is true only for a position below the current child count. A position
				// equal to the count, which would be a valid append for setzeElementBei, therefore
				// takes the addContent branch instead. The result is the same: the submenu goes at
				// the end.
				if (pruefePositionInElement(zielMenu, zielPosition))
				{
					pushAktuellerZustandUndoStack();
					setzeElementBei(zielMenu, submenu.getElementSubmenu(), zielPosition);
					setSchmutzig(true);
				}
				else
				{
					pushAktuellerZustandUndoStack();
					zielMenu.addContent(submenu.getElementSubmenu());
					setSchmutzig(true);
				}
			}
			else
			{
				throw new IllegalArgumentException("Das Menü mit der Id " + zielMenuId + "existiert nicht!");
			}
		}
		else
		{
			throw new IllegalArgumentException("Es existiert bereits eine SubMenü mit der Id " + newId + "!");
		}
	}

	/**
	 * Es wird ein Element an eine bestimmte Stelle in einem übergebenen LISTED-ELEMENT gesetzt.
	 *
	 * @param emZiel
	 *            das Element in dem ein anderes Element gesetzt werden soll
	 * @param emEinfuegen
	 *            das Element, das neu eingefügt werden soll
	 * @param position
	 *            Position des Elements innerhalb des Ziels, bei der es eingefügt werden soll.
	 */
	public void setzeElementBei(Element emZiel, Element emEinfuegen, int position)
	{
		// This method takes no undo snapshot: each caller pushes one before it changes the tree, so
		// one user action leaves one entry holding the state before it.
		// Only Element children are collected. Because setContent replaces the whole content list,
		// any text or comment nodes inside emZiel are lost.
		LinkedList<Element> neu = new LinkedList<Element>();
		Iterator it = emZiel.getContent().iterator();
		while (it.hasNext()) {
			Object object = it.next();
			if (object instanceof Element)
			{
				Element element = (Element) object;
				neu.add(element);
			}
		}

		Iterator<Element> itNeu = neu.iterator();
		while (itNeu.hasNext())
		{
			Element element =  itNeu.next();
			// Each child has to be detached before it is handed to setContent, because JDOM
			// refuses content that still has a parent.
			element.detach();
		}
		// The position counts among element children only and must not be negative; a position
		// beyond the child count appends. For example,
		// children [a, b, c] with position 1 become [a, x, b, c], and position 3 appends x.
		neu.add(Math.min(position, neu.size()), emEinfuegen);
		emZiel.setContent(neu);
	}

	/**
	 * Es wird bestimmt, ob die Position kleiner als die Anzahl der Kinder des Elements ist, also ob an dieser Stelle
	 * ein Element eingefügt werden kann.
	 *
	 * @param element
	 *            das zu untersuchende Element
	 * @param position
	 *            Gewünschte Position für das Element, bei deren es eingefügt werden soll
	 *
	 * @return
	 */
	public boolean pruefePositionInElement(Element element, int position)
	{
		boolean returnWert = false;
		int anzahlKinder = element.getChildren().size();
		if (position < anzahlKinder)
		{
			returnWert = true;
		}

		return returnWert;
	}

	/**
	 * Sucht in dem DOM nach einem Element vom Typ "item"
	 *
	 * @param id
	 *            ID des Elements
	 * @param element
	 *            das Element, das geprüft wird
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	private Element sucheItemRekursiv(String id, Element element)
	{
		Element returnElement = null;
		// Only menus and submenus are descended into, so items are found only along menu to
		// submenu to menu paths.
		if (element.getName().equalsIgnoreCase(_elementMenuName))
		{
			Iterator it = element.getChildren().iterator();
			while (it.hasNext() && returnElement == null)
			{
				Element tempElement = (Element) it.next();
				if (tempElement.getName().equalsIgnoreCase(_elementItemName))
				{
					String tempId = tempElement.getAttributeValue(_elementItemAttrId);
					if (tempId.equalsIgnoreCase(id))
					{
						returnElement = tempElement;
						break;
					}
				}
				// The result of the recursion is stored in returnElement, which ends the loop
				// condition as soon as an item is found below.
				if (tempElement.getName().equalsIgnoreCase(_elementSubMenuName))
				{
					returnElement = sucheItemRekursiv(id, tempElement);
				}
			}
		}
		if (element.getName().equalsIgnoreCase(_elementSubMenuName))
		{
			if (element.getChildren().size() > 0)
			{
				// ein Untermenue hat nur max. ein Element
				Element menu = element.getChild(_elementMenuName);
				returnElement = sucheItemRekursiv(id, menu);
			}
		}
		return returnElement;
	}

	/**
	 * Sucht in dem DOM nach einem Element
	 *
	 * @param id
	 *            ID des Elements
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	public Element sucheMenu(String id)
	{
		Element returnElement = null;
		// The main menu is taken to be the first "menu" child of the root, as created by
		// erzeugeBasisDoc.
		Element hauptMenu = _elementWurzel.getChild(_elementMenuName);
		if (hauptMenu.getAttributeValue(_elementMenuAttrId).equalsIgnoreCase(id))
		{
			returnElement = hauptMenu;
		}
		else
		{
			returnElement = sucheMenuRekursiv(id, hauptMenu);
		}
		return returnElement;
	}

	/**
	 * Sucht in dem DOM nach einem SubMenu vom Typ "menu"
	 *
	 * @param id
	 *            ID des Elements
	 * @param element
	 *            Element, unter dem die Suche durchgeführt wird
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	private Element sucheMenuRekursiv(String id, Element element)
	{
		Element returnElement = null;
		if (element.getName().equalsIgnoreCase(_elementMenuName))
		{
			// IDs are compared case-insensitively, so "Datei" and "datei" refer to the same menu.
			if (element.getAttributeValue(_elementMenuAttrId).equalsIgnoreCase(id))
			{
				returnElement = element;

			}
			else
			{
				// From a menu, only submenu children are followed, because items cannot contain
				// menus in this structure.
				List subMenus = element.getChildren(_elementSubMenuName);
				if (subMenus.size() > 0)
				{
					Iterator it = subMenus.iterator();
					while (it.hasNext() && returnElement == null)
					{
						Element subMenu = (Element) it.next();
						returnElement = sucheMenuRekursiv(id, subMenu);
					}
				}
			}
		}
		if (element.getName().equalsIgnoreCase(_elementSubMenuName))
		{
			Iterator it = element.getChildren(_elementMenuName).iterator();
			while (it.hasNext())
			{
				Element elementMenu = (Element) it.next();
				_debug.fine("-Menü: " + elementMenu.getAttributeValue("id"));
				if (elementMenu.getAttributeValue(_elementItemAttrId).equalsIgnoreCase(id))
				{
					returnElement = elementMenu;
					break;
				}
				else
				{
					returnElement = sucheMenuRekursiv(id, elementMenu);
				}
			}
		}
		return returnElement;
	}

	/**
	 * Sucht in dem DOM nach einem zu auskappenden SubMenu via der SubmenuID und gibt das SubMenu zurück
	 *
	 * @param id
	 *            ID des Elements
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	public Element sucheSubMenu(String id)
	{
		Element returnElement = null;
		Element hauptMenu = _elementWurzel.getChild(_elementMenuName);
		returnElement = sucheSubMenuRekursiv(id, hauptMenu);
		return returnElement;
	}

	/**
	 * Sucht in dem DOM nach einem Element vom Typ "submenu"
	 *
	 * @param id
	 *            ID des Elements
	 * @param element
	 *            Element unter dem nach dem Submenu gesucht werden soll.
	 *
	 * @return Element oder falls nicht vorhanden null
	 */
	private Element sucheSubMenuRekursiv(String id, Element element)
	{
		Element returnElement = null;
		if (element.getName().equalsIgnoreCase(_elementSubMenuName))
		{
			if (element.getAttributeValue(_elementSubMenuAttrId).equalsIgnoreCase(id))
			{
				returnElement = element;
			}
			else
			{
				List children = element.getChildren(_elementMenuName);
				Iterator it = children.iterator();
				while (it.hasNext() && returnElement == null)
				{
					Element tempElement = (Element) it.next();
					returnElement = sucheSubMenuRekursiv(id, tempElement);
				}
			}
		}
		if (element.getName().equalsIgnoreCase(_elementMenuName))
		{
			Iterator it = element.getChildren(_elementSubMenuName).iterator();
			while (it.hasNext())
			{
				Element tempElement = (Element) it.next();
				// All submenu children are searched, and a later match replaces an earlier one.
				// With duplicate IDs the last match in document order is returned.
				Element returnCheckElement = sucheSubMenuRekursiv(id, tempElement);
				if (returnCheckElement != null)
				{
					returnElement = returnCheckElement;
				}
			}
		}
		return returnElement;
	}

	/**
	 * Extrahiert ausgehend von einem Element einen Baum bis zur letzten untergeordneten Elementebene und erzeugt ein neues
	 * Baumelement, um diese dann isoliert weiter verwenden zu können.
	 *
	 * @param em
	 *            das Element, das kopiert werden soll
	 *
	 * @return Element, das der gleichen Struktur folgt wie em
	 */
	private Element kopiereElementStrukturRekursiv(Element em)
	{
		// Each node is rebuilt through its wrapper class, so only elements named item, menu,
		// submenu or separator can be copied. The children are appended to the copy recursively.
		Element returnElement = null;
		if (em.getName().equalsIgnoreCase(_elementItemName))
		{
			XmlElementItem tempItem = new XmlElementItem();
			tempItem.generiereAusElement(em);
			returnElement = tempItem.getElementItem();
		}

		if (em.getName().equalsIgnoreCase(_elementMenuName))
		{
			XmlElementMenu tempMenu = new XmlElementMenu();
			tempMenu.generiereAusElement(em);
			returnElement = tempMenu.getElementMenu();
		}

		if (em.getName().equalsIgnoreCase(_elementSubMenuName))
		{
			XmlElementSubmenu submenu = new XmlElementSubmenu();
			submenu.generiereAusElement(em);
			returnElement = submenu.getElementSubmenu();
		}

		if (em.getName().equalsIgnoreCase(_elementSeparatorName))
		{
			XmlElementSeparator separator = new XmlElementSeparator();
			separator.generiereAusElement(em);
			returnElement = separator.getElementSeparator();
		}

		Iterator it = em.getChildren().iterator();
		while (it.hasNext())
		{
			Element tempEm = (Element) it.next();
			Element element = kopiereElementStrukturRekursiv(tempEm);
			// An element with an unknown name leaves returnElement null, and appending children to
			// it would then fail.
			returnElement.addContent(element);

		}
		return returnElement;
	}

	/**
	 * Gibt das Wurzelelement des Menubaums zurück
	 *
	 * @return
	 */
	public Element getWurzel()
	{
		return _elementWurzel;
	}

	/**
	 * Setzt das isSchmutzig-Flag neu und feuert das Ereignis "isSchmutzigGeaendert."
	 *
	 * @param wert
	 *            Wert des Flags
	 */
	public void setSchmutzig(boolean wert)
	{
		this._schmutzig = wert;

		// The receiver is told on every call, even when the value does not change.
		if (_feuereSchmutzigGeandert != null)
		{
			_feuereSchmutzigGeandert.feuereSchmutzigGeandert();
		}
	}

	/**
	 * Setzt das Objekt, dem das Ereignis gefeuert werden soll, bei einer Änderung der isSchmutzig-Eigenschaft
	 *
	 * @param feuereSchmutzigGeandert
	 */
	public void setFeuereSchmutzigGeaendert(IFeuereSchmutzigGeandert feuereSchmutzigGeandert)
	{
		_feuereSchmutzigGeandert = feuereSchmutzigGeandert;
	}

	/**
	 * Gibt TRUE zurück, falls das Menu geändert wurde, ansonsten false
	 *
	 * @return true bei geänderten Daten
	 */
	public boolean istSchmutzig()
	{
		return _schmutzig;
	}

	/**
	 * Wandelt ein Element und seine Attribute einer String-Representations hin
	 *
	 * @param element
	 *            zu untersuchendes Elemet
	 *
	 * @return String-Repräsentation desElements (keine einschließenden Elemente)
	 */
	public String ElementNachString(Element element)
	{
		String returnString = "";
		// The format is name[A(attr,value);...]. For example, an item with id 5 gives
		// item[A(id,5);]. Child elements are left out.
		returnString += element.getName() + "[";
		Iterator it = element.getAttributes().iterator();
		while (it.hasNext())
		{
			Attribute attr = (Attribute) it.next();
			returnString += "A(" + attr.getName() + "," + attr.getValue() + ");";
		}
		returnString += "]";
		return returnString;
	}

	/**
	 * Klont das Objekt inklusiver der enthaltenen Datenstruktur, aber nicht die Zuhörer.
	 *
	 * @return
	 *
	 */
	@Override
	public MenuSymbolLeisteDaten clone()
	{
		// Builds the copy by writing this tree to XML and parsing it into a fresh instance, so the
		// copy shares no Element objects with this one. The copy keeps the dirty flag, the
		// dirty-change receiver and the same undo stack object, but it gets no listeners. The
		// copy also keeps the bar type.
		MenuSymbolLeisteDaten msld = new MenuSymbolLeisteDaten();
		// Uses the variant that leaves this object's dirty flag unchanged, because taking a
		// snapshot is not a save. It still notifies this object's listeners and may create _doc.
		String ausgabeXmlFormatiertNoDirty = ausgabeXmlFormatiertNoDirty();
		msld.einlesenXmlAusString(ausgabeXmlFormatiertNoDirty);
		msld._schmutzig = _schmutzig;
		msld._enumArtDerLeiste = _enumArtDerLeiste;
		if (this._feuereSchmutzigGeandert != null)
		{
			msld._feuereSchmutzigGeandert = this._feuereSchmutzigGeandert;
			msld._feuereSchmutzigGeandert.feuereSchmutzigGeandert();
		}
		msld._undoStack = this._undoStack;
		return msld;
	}

	/**
	 * Liefert eine freie ID für ein bestimmtes Element unter einem bestimmten Pfad.
	 * <p>
	 * Dabei wird unter dem Element in allen Kindelementen mit dem angegebenen Element-Namen nach ganzzahligen Werten des
	 * angegebenen Attributs gesucht und die kleinste nicht vergebene Zahl ab 0 geliefert.
	 *
	 * @param wurzelElement
	 *            Element, unter dem die Kindlemente stehen, die überprüft werden müssen
	 * @param namePruefElement
	 *            Name des Elements nach dem der Binnenbereich des Wurzelelements durchsucht wird
	 * @param nameAttributID
	 *            Name des Attributs, das die ID enthält
	 *
	 * @return freie ID-Int-Zahl bezogen auf das Element, das besucht wurde.
	 */
	public int bestimmeFreieId(Element wurzelElement, String namePruefElement, String nameAttributID)
	{
		// Returns the smallest non-negative integer that is not yet used as an ID. For example,
		// IDs {3, 0, 1} sort to [0, 1, 3] and give 2, IDs [1, 2] give 0, and IDs [0, 1, 2] give 3.
		// If there are no IDs the result is 0.
		int re = 0;
		LinkedList<Integer> ids = browseIds(wurzelElement, namePruefElement, nameAttributID);
		if (ids.size() > 0)
		{
			// Sorting matters because the scan stops at the first gap. On unsorted input it could
			// return a value that is already in use.
			Collections.sort(ids);
			for (int i = 0; i < ids.size(); ++i)
			{
				if (re == ids.get(i))
				{
					++re;
				}
				else
				{
					return re;
				}
			}
			return re;
		}
		else
		{
			// es gibt noch keine Ids
			return re;
		}
	}

	/**
	 * Helfer-Methode der bestimmeFreieId-Methode. Diese sucht rekursiv alle Elemente anhand der Namen und liefert eine
	 * Liste von Zahlen zurück, die jeweils eine ID-Zahl eines Elements darstellen. Es wird rekursiv unter dem Element
	 * alle untergeordneten Elemente nach einem var. Attributwert abgesucht.
	 *
	 * @param element
	 *            das Element, das überprüft wird
	 * @param namePruefElement
	 *            das Element, das innerhalb des Baumes gesucht werden soll
	 * @param nameAttributId
	 *            das Attribut, dass extrahiert werden soll
	 *
	 * @return Liste von ids
	 */
	private LinkedList<Integer> browseIds(Element element, String namePruefElement, String nameAttributId)
	{
		LinkedList<Integer> re = new LinkedList<Integer>();
		// Element names are compared exactly here, unlike the case-insensitive searches.
		if (element.getName().equals(namePruefElement))
		{
			String value = element.getAttributeValue(nameAttributId);
			if (value.length() > 0)
			{
				// es gibt eine Form Zahl == Elementwert
				try
				{
					// Attribute values that are not integers, such as "hauptmenue.1", are skipped
					// here. They never block a number.
					Integer add = Integer.valueOf(value);
					re.add(add);
				}
				catch (NumberFormatException e)
				{
					// nicht relevant
				}
			}
		}
		// Rekursion über die Kindelemente
		if (element.getChildren().size() > 0)
		{
			Iterator it = element.getChildren().iterator();
			while (it.hasNext())
			{
				// es wird durch die Kindelemente gelaufen
				Object child = it.next();
				if (child instanceof Element)
				{
					Element childElement = (Element) child;
					LinkedList<Integer> ids = browseIds(childElement, namePruefElement, nameAttributId);
					re.addAll(ids);
				}
			}
			return re;
		}
		else
		{
			return re;
		}
	}
}
