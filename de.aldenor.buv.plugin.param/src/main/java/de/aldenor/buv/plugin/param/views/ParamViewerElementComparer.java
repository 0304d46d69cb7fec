package de.aldenor.buv.plugin.param.views;

import de.aldenor.puk.param.lib.Parameter;

import org.eclipse.jface.viewers.IElementComparer;

/**
 * Vergleicht die Elemente der Viewer: Parameter nach dem, was sie benennen (Objekt, Typ, Attributgruppe,
 * Simulationsvariante), unabhaengig von ihren Daten, alle anderen Elemente mit equals.
 */
public class ParamViewerElementComparer implements IElementComparer {

	/**
	 * {@inheritDoc}
	 */
	public boolean equals(final Object a, final Object b) {
		// Two parameters match when their info matches, even if their data differ. A parameter
		// read again with new data therefore still stands for the same element.
		if (a instanceof Parameter && b instanceof Parameter) {
			return ((Parameter) a).getInfo().equals(((Parameter) b).getInfo());
		}
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * {@inheritDoc}
	 */
	public int hashCode(final Object element) {
		if (element instanceof Parameter) {
			// Hashes by the info as well, so that elements which are equal above get equal hashes.
			return ((Parameter) element).getInfo().hashCode();
		}
		return element == null ? 0 : element.hashCode();
	}
}
