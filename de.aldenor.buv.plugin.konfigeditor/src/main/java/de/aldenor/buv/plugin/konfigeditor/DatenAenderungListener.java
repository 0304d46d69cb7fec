package de.aldenor.buv.plugin.konfigeditor;

import java.util.EventObject;

/**
 * Wird über die Änderung eines Wertes in einem Attributeditor benachrichtigt.
 */
public interface DatenAenderungListener {

	/**
	 * @param event
	 *            das Ereignis, Quelle ist der Editor
	 */
	void datenGeandert(EventObject event);
}
