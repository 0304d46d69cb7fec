package de.aldenor.buv.plugin.selektion;

import org.eclipse.ui.ISelectionListener;

/**
 * Empfänger der Selektionen, die der {@link SelektionsTransfer} zwischen den Teilen der Workbench weiterreicht. Der
 * Empfänger bestimmt, welche Selektionen er beobachtet.
 */
public interface SelektionsListener extends ISelectionListener {

	/**
	 * @return ob die aktuelle Selektion der Workbench weitergereicht wird
	 */
	boolean aktuelleSelektionBeobachten();

	/**
	 * @return ob die vorige Selektion weitergereicht wird, wenn eine neue kommt
	 */
	boolean vorigeSelektionBeobachten();

	/**
	 * @param namen die Namen definierter Selektionen
	 * @return ob die Selektionen dieser Namen weitergereicht werden
	 */
	boolean definierteSelektionenBeobachten(String... namen);
}
