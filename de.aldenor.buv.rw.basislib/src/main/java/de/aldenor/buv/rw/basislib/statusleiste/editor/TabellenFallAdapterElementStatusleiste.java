/*
 * Drop handler for the status-line table. It finds the dragged element by its id among the
 * children of the management's root, derives a target index from the element under the cursor and
 * the drop location, and asks the management to move the element there. It then refreshes the
 * viewer.
 */
package de.aldenor.buv.rw.basislib.statusleiste.editor;

import de.aldenor.buv.rw.rw.statusleiste.xml.datenstruktur.StatusLeisteVerwaltung;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.jdom.Element;

/**
 * Verschiebt ein in der Statusleistentabelle gezogenes Element (Id als Text) an die Stelle des Elements, auf dem es
 * abgelegt wird (davor bzw. danach je nach Lage), oder ans Ende.
 */
public class TabellenFallAdapterElementStatusleiste extends ViewerDropAdapter {

	public TabellenFallAdapterElementStatusleiste(TableViewer viewer) {
		super(viewer);
	}

	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Every drop is allowed here; performDrop does the rejecting.
		return true;
	}

	@Override
	public boolean performDrop(Object data) {
		if(!(data instanceof String)) {
			return false;
		}
		StatusLeisteVerwaltung verwaltung = StatusLeisteVerwaltung.getInstanz();
		Element wurzel = verwaltung.getWurzel();
		Element quelle = null;
		// The loop does not stop at a match, so if several children share the id, the last one is
		// used.
		for(Object kind : wurzel.getChildren()) {
			if(data.equals(((Element) kind).getAttributeValue("id"))) {
				quelle = (Element) kind;
			}
		}
		if(quelle == null || quelle == getCurrentTarget()) {
			return false;
		}
		// With no element under the cursor, the source goes to the end.
		int position = wurzel.getChildren().size();
		if(getCurrentTarget() instanceof Element) {
			Element ziel = (Element) getCurrentTarget();
			position = wurzel.getChildren().indexOf(ziel);
			if(getCurrentLocation() == LOCATION_AFTER) {
				position++;
			}
			// The index is lowered by one when the source sits before it, so that it counts the
			// list without the source. Example: for A, B, C, D with A dropped after C, the index
			// goes from 2 to 3 and then back to 2, which in B, C, D is the slot after C.
			if(wurzel.getChildren().indexOf(quelle) < position) {
				position--;
			}
		}
		verwaltung.verschiebeXmlElement(quelle, position);
		getViewer().refresh();
		return true;
	}
}
