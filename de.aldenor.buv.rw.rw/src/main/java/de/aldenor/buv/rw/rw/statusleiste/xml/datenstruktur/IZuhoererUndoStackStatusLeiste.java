package de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur;

/**
 * Zuhörer des {@link UndoStackStatusLeiste}: erfährt nach jeder Änderung, ob Rückgängigmachen bzw. Wiederholen
 * möglich ist.
 */
public interface IZuhoererUndoStackStatusLeiste {

	/**
	 * Called once on registration with the current state, and again after every change, undo and
	 * redo.
	 */
	void rueckgaengigmachenMoeglich(boolean moeglich);

	void wiederholenMoeglich(boolean moeglich);
}
