package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import org.jdom.Element;

/**
 * Element "item": ein Eintrag, dessen Id die Id der registrierten Aktion ist.
 */
public class XmlElementItem extends XmlElementBasis {

	/**
	 * This class has no constructor that takes an id; set the id through generiereElement,
	 * generiereAusElement or on the returned element.
	 */
	public XmlElementItem() {
		super("item");
	}

	/**
	 * Returns the live element, not a copy.
	 */
	public Element getElementItem() {
		return _element;
	}
}
