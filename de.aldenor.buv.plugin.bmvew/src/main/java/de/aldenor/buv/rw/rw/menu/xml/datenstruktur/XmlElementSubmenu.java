package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import org.jdom.Element;

/**
 * Element "submenu": ein benanntes Untermenü; in der Menüleiste ist ein Untermenü des Hauptmenüs ein Menü der Leiste.
 */
public class XmlElementSubmenu extends XmlElementBasis {

	public XmlElementSubmenu() {
		super("submenu");
	}

	/**
	 * A null id or name leaves that attribute out.
	 */
	public XmlElementSubmenu(String id, String name) {
		super("submenu", id, name);
	}

	/**
	 * Returns the live element, not a copy.
	 */
	public Element getElementSubmenu() {
		return _element;
	}
}
