/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.eclipse.model;

import org.eclipse.emf.common.util.Enumerator;

/** VerticalAlignment of a text in its box. */
public enum VerticalAlignment implements Enumerator {
	TOP, CENTER, BOTTOM;

	@Override
	public int getValue() {
		return ordinal();
	}

	@Override
	public String getName() {
		return name();
	}

	@Override
	public String getLiteral() {
		return name();
	}
}
