package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import java.util.Iterator;

import org.jdom.Attribute;
import org.jdom.Element;

/**
 * Gemeinsame Grundlage der Elemente einer Menü- oder Symbolleisten-Struktur (menu, submenu, item, separator).
 */
abstract class XmlElementBasis {

	/** Das XML-Element. */
	protected Element _element;

	/**
	 * Creates the element with the given tag name and no attributes or children.
	 */
	protected XmlElementBasis(String name) {
		_element = new Element(name);
	}

	/**
	 * A null id or display name leaves that attribute out rather than writing an empty one.
	 */
	protected XmlElementBasis(String name, String id, String anzeigeName) {
		this(name);
		if(id != null) {
			_element.setAttribute("id", id);
		}
		if(anzeigeName != null) {
			_element.setAttribute("name", anzeigeName);
		}
	}

	/**
	 * Übernimmt das übergebene Element selbst (ohne Kopie).
	 */
	public void generiereElement(Element element) {
		// The object and the caller now share one element, so later changes here show up in the
		// caller's tree and the other way round.
		_element = element;
	}

	/**
	 * Erzeugt ein neues Element gleichen Namens mit den Attributen des übergebenen, ohne dessen Kinder.
	 */
	public void generiereAusElement(Element element) {
		// Only the local name is used, so the new element has no namespace.
		_element = new Element(element.getName());
		// Attributes are copied by name and value only; an attribute namespace is not carried
		// over. Children and text are dropped.
		for(Iterator<?> it = element.getAttributes().iterator(); it.hasNext();) {
			Attribute attribut = (Attribute) it.next();
			_element.setAttribute(attribut.getName(), attribut.getValue());
		}
	}

	/**
	 * Tag name followed by the attributes in element order, e.g. `item id="a" name="B"`. Values
	 * are not escaped.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(_element.getName());
		for(Iterator<?> it = _element.getAttributes().iterator(); it.hasNext();) {
			Attribute attribut = (Attribute) it.next();
			sb.append(' ').append(attribut.getName()).append("=\"").append(attribut.getValue()).append('"');
		}
		return sb.toString();
	}
}
