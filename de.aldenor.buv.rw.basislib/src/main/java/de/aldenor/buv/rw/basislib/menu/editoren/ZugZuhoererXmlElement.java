package de.aldenor.buv.rw.basislib.menu.editoren;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.dnd.TextTransfer;
import org.jdom.Element;

/**
 * Zieht ein Element des Menübaums: gezogen werden darf jedes Element außer dem Hauptmenü; übertragen wird sein Name
 * und seine Id als Text, das Ziel nimmt das selektierte Element (siehe {@link BaumFallAdapterElementSichtMenuLeisteEditor}).
 */
public class ZugZuhoererXmlElement extends DragSourceAdapter {

	private final TreeViewer _viewer;

	public ZugZuhoererXmlElement(TreeViewer viewer) {
		_viewer = viewer;
	}

	/** @return das gezogene Element oder <code>null</code> */
	Element gezogenesElement() {
		// Only the first element of a multiple selection is dragged.
		Object erstes = ((IStructuredSelection) _viewer.getSelection()).getFirstElement();
		return erstes instanceof Element ? (Element) erstes : null;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		Element element = gezogenesElement();
		// Dragging needs at least a parent and a grandparent, so the root and its direct child,
		// the main menu, cannot be dragged.
		event.doit = element != null && element.getParentElement() != null && element.getParentElement().getParentElement() != null;
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		Element element = gezogenesElement();
		if(element != null && TextTransfer.getInstance().isSupportedType(event.dataType)) {
			// Sent as "name:id", e.g. "item:x". A missing id gives "separator:null". The drop side
			// only checks for a String and moves the selected element instead.
			event.data = element.getName() + ":" + element.getAttributeValue("id");
		}
	}
}
