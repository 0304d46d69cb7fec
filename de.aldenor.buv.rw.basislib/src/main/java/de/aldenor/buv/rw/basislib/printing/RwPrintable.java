package de.aldenor.buv.rw.basislib.printing;

import net.sf.paperclips.PagePrint;

/**
 * Eine Sicht oder ein Editor, den das Rahmenwerk drucken kann: er liefert seinen Druckauftrag und dessen Titel.
 */
public interface RwPrintable {

	/**
	 * @return die zu druckenden Seiten oder <code>null</code>, wenn gerade nichts zu drucken ist
	 */
	PagePrint getDruckAuftrag();

	/**
	 * @return der Titel des Druckauftrags
	 */
	String getTitel();
}
