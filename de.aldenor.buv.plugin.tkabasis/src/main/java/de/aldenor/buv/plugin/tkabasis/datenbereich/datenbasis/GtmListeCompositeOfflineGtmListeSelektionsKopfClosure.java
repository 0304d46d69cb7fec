package de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis;

import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;

/**
 * Der Adapter fuehrt bei einer Auswahl das Runnable des Listenkopfes aus.
 */
class GtmListeCompositeOfflineGtmListeSelektionsKopfClosure extends SelectionAdapter {

	/**
	 * Der Listenkopf.
	 */
	final GtmListeCompositeOffline.GtmListeSelektionsKopf kopf;

	/**
	 * Erzeugt den Adapter fuer den angegebenen Listenkopf.
	 *
	 * @param kopf der Listenkopf, dessen Runnable ausgefuehrt wird
	 */
	GtmListeCompositeOfflineGtmListeSelektionsKopfClosure(GtmListeCompositeOffline.GtmListeSelektionsKopf kopf) {
		this.kopf = kopf;
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// A missing action is skipped, so a selection on a header without an action does nothing.
		if (kopf.buttonRun != null) {
			kopf.buttonRun.run();
		}
	}
}
