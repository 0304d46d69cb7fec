/*
 * Content provider for the protocol type combo; it ignores its input and returns the
 * ProtokollTyp.getElemente entries as an array.
 */
package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.verwaltung.protokoll.ProtokollTyp;

import org.eclipse.jface.viewers.ArrayContentProvider;

/**
 * Erzeugt die verfügbaren Elemente für die Protokolltypauswahl.
 * 
 *
 */
public class ProtokollTypProvider extends ArrayContentProvider {
	public Object[] getElements(Object inputElement) {
		return ProtokollTyp.getElemente().toArray();
	}
}
