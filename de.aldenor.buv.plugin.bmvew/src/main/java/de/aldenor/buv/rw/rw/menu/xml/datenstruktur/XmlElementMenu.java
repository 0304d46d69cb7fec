package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import org.jdom.Element;

/**
 * Element "menu": nimmt die Einträge einer Leiste oder eines Untermenüs auf.
 */
public class XmlElementMenu extends XmlElementBasis {

	public XmlElementMenu() {
		super("menu");
	}

	/**
	 * Only the id is set; a menu gets no name attribute here.
	 */
	public XmlElementMenu(String id) {
		super("menu", id, null);
	}

	/**
	 * Returns the live element, not a copy.
	 */
	public Element getElementMenu() {
		return _element;
	}
}
