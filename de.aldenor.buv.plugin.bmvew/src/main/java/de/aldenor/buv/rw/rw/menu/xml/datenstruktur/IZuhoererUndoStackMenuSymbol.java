package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

/**
 * Zuhörer des {@link UndoStackMenuSymbol}: erfährt nach jeder Änderung des Stapels, ob Rückgängigmachen bzw.
 * Wiederholen möglich ist.
 */
public interface IZuhoererUndoStackMenuSymbol {

	/**
	 * Both methods are called after every stack change and on registration, even when the value is
	 * unchanged.
	 */
	void rueckgaengigmachenMoeglich(boolean moeglich);

	void wiederholenMoeglich(boolean moeglich);
}
