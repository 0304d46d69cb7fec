package de.aldenor.buv.rw.basislib.menu.generatoren;

/**
 * Wird benachrichtigt, wenn die Menü- oder die Symbolleiste neu erzeugt wurde.
 */
public interface IMenueLadeListener {

	/**
	 * Called on the thread that ran the generator, after the bar has been updated.
	 */
	void menueLeisteGeladen();

	void symbolLeisteGeladen();
}
