package de.aldenor.buv.plugin.sim.items;

import org.eclipse.swt.graphics.Image;

/**
 * Einheitliche Schnittstelle für Items zur Anzeige in einem Tree.
 */

public interface ISimulationsDatenItem {

	/**
	 * Prüft ob dieses Element gelöscht werden darf oder nicht.
	 */
	boolean canBeDeleted();

	/**
	 * Prüft ob dieses Element Kinder haben darf.
	 */
	boolean canHaveChildren();

	/**
	 * Prüft ob dieses Element Kinder hat.
	 */
	boolean hasChildren();

	/**
	 * Entfernt ein Element aus der Kindermenge.
	 */
	void removeChild(ISimulationsDatenItem item);

	/**
	 * Ermittelt alle Kinder dieses Items.
	 *
	 * @return Ein (leeres) Array mit allen Kindern. Das Array darf nie null sein.
	 */
	ISimulationsDatenItem[] getChildren();

	/**
	 * Ermittelt das Bild, welches zum Item angezeigt werden soll.
	 *
	 * @return Das Bild
	 */
	Image getImage();

	/**
	 * Ermittelt die Beschriftung des Items.
	 */
	String getName();

	/**
	 * Ermittelt das übergeordnete Element des aktuellen Items.
	 *
	 * @return Das übergeordnete Element oder <code>null</code>, wenn das Item
	 * ein Rootelement in einem Tree ist.
	 */
	ISimulationsDatenItem getParent();

}
