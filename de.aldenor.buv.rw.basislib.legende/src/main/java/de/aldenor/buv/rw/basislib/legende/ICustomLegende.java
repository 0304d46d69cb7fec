package de.aldenor.buv.rw.basislib.legende;

import org.eclipse.swt.widgets.Composite;

/**
 * Legende, die ihren Inhalt selbst zeichnet.
 */
public interface ICustomLegende extends ILegende {

	/**
	 * Fills the given parent with the legend's own content.
	 */
	void createControl(Composite parent);
}
