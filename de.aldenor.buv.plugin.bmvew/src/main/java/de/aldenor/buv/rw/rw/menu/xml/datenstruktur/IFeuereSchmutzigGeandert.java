package de.aldenor.buv.rw.rw.menu.xml.datenstruktur;

/**
 * Wird benachrichtigt, wenn sich die Eigenschaft "schmutzig" (ungespeicherte Änderungen) der Menüdaten ändert.
 */
public interface IFeuereSchmutzigGeandert {

	/**
	 * The new dirty state is not passed; implementers have to query it themselves.
	 */
	void feuereSchmutzigGeandert();
}
