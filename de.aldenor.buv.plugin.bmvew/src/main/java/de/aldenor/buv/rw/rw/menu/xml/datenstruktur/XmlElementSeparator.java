/*
 * Wraps a JDOM "separator" element. The two-argument constructor sets the id and name attributes
 * only when they are non-null.
 */
package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

import org.jdom.Element;

/**
 * Element "separator": eine Trennlinie.
 */
public class XmlElementSeparator extends XmlElementBasis {

	public XmlElementSeparator() {
		super("separator");
	}

	public XmlElementSeparator(String id, String name) {
		super("separator", id, name);
	}

	public Element getElementSeparator() {
		return _element;
	}
}
