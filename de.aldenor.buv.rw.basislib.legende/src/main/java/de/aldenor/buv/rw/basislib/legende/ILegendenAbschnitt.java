package de.aldenor.buv.rw.basislib.legende;

import org.eclipse.swt.widgets.Composite;

/**
 * Ein Abschnitt, den ein Editor oder eine Sicht zur Gesamtlegende beiträgt.
 */
public interface ILegendenAbschnitt {

	/**
	 * @return die Überschrift des Abschnitts
	 */
	String getTitel();

	/**
	 * @return die Kennung des Abschnitts
	 */
	String getId();

	/**
	 * Erzeugt den Inhalt des Abschnitts auf der Fläche.
	 */
	void erzeugeAbschnittsInhalt(Composite flaeche);
}
