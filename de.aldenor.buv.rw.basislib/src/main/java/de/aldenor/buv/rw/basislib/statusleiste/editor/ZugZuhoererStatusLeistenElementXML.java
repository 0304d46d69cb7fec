/*
 * Drag source for the status-line table. A drag starts only when the first selected entry is a
 * JDOM element, and that element's id attribute is then handed over as text.
 */
package de.aldenor.buv.rw.basislib.statusleiste.editor;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.jdom.Element;

/**
 * Zieht ein Element der Statusleistentabelle; übertragen wird seine Id als Text.
 */
public class ZugZuhoererStatusLeistenElementXML extends DragSourceAdapter {

	private final TableViewer _viewer;

	public ZugZuhoererStatusLeistenElementXML(TableViewer viewer) {
		_viewer = viewer;
	}

	/**
	 * Reads the selection anew on each call, so both callbacks see the current first entry. An
	 * empty selection or a non-element entry yields null.
	 */
	private Element gezogen() {
		Object erstes = ((IStructuredSelection) _viewer.getSelection()).getFirstElement();
		return erstes instanceof Element ? (Element) erstes : null;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		event.doit = gezogen() != null;
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		// Data is set only for the text transfer type; for other types event.data is left as it
		// is.
		if(gezogen() != null && TextTransfer.getInstance().isSupportedType(event.dataType)) {
			event.data = gezogen().getAttributeValue("id");
		}
	}
}
