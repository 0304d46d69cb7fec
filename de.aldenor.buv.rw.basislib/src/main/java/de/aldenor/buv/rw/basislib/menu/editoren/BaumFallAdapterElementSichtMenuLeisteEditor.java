/*
 * Handles drops onto the editor's menu tree and edits the MenuSymbolLeisteDaten it was given. A
 * dropped registered action or element becomes a new item element, and a text payload moves the
 * element currently selected in the tree. performDrop dispatches to fuegeEin for new items and to
 * verschiebe for moves. Each places the element at the end of a target menu, or at the target's
 * position in its parent menu. After a successful change the viewer is refreshed and fully
 * expanded. setMenuSymbolLeistedaten replaces the data the adapter edits.
 */
package de.aldenor.buv.rw.basislib.menu.editoren;

import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorAktion;
import de.aldenor.buv.rw.rw.menu.deskriptoren.DeskriptorElement;
import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerDropAdapter;
import org.eclipse.swt.dnd.TransferData;
import org.jdom.Element;

/**
 * Nimmt im Menübaum abgelegte Elemente auf: eine registrierte Aktion bzw. ein registriertes Element wird als neues
 * "item" eingefügt, ein im Baum gezogenes Element (Text) wird verschoben. Auf einem "menu" abgelegt kommt es an dessen
 * Ende, auf einem anderen Element an dessen Stelle im Elternmenü.
 */
public class BaumFallAdapterElementSichtMenuLeisteEditor extends ViewerDropAdapter {

	private MenuSymbolLeisteDaten _msld;

	public BaumFallAdapterElementSichtMenuLeisteEditor(TreeViewer viewer, MenuSymbolLeisteDaten msld) {
		super(viewer);
		_msld = msld;
	}

	public void setMenuSymbolLeistedaten(MenuSymbolLeisteDaten msld) {
		_msld = msld;
	}

	@Override
	public boolean validateDrop(Object target, int operation, TransferData transferType) {
		// Any JDOM element in the tree accepts a drop; performDrop decides whether the drop
		// changes anything.
		return target instanceof Element;
	}

	@Override
	public boolean performDrop(Object data) {
		Element ziel = (Element) getCurrentTarget();
		if(ziel == null) {
			return false;
		}
		String id = null;
		String name = null;
		if(data instanceof DeskriptorAktion) {
			DeskriptorAktion aktion = (DeskriptorAktion) data;
			id = aktion.getAktionID();
			name = aktion.getAktion().getText();
		}
		else if(data instanceof DeskriptorElement) {
			id = ((DeskriptorElement) data).getAktionID();
			name = ((DeskriptorElement) data).getText();
		}
		boolean erfolg;
		if(id != null) {
			Element item = new Element("item");
			item.setAttribute("id", id);
			// Ampersands are removed from the name, so "&Datei" becomes "Datei". Without a name,
			// the id is used as the name.
			item.setAttribute("name", name != null ? name.replace("&", "") : id);
			erfolg = fuegeEin(item, ziel);
		}
		else if(data instanceof String) {
			// A String payload only signals a move; the element to move is taken from the tree
			// selection, not parsed from the text.
			erfolg = verschiebe(ziel);
		}
		else {
			erfolg = false;
		}
		// Refresh and expansion run only after a change, so rejected drops leave the tree view as
		// it was.
		if(erfolg) {
			getViewer().refresh();
			((TreeViewer) getViewer()).expandAll();
		}
		return erfolg;
	}

	private boolean fuegeEin(Element item, Element ziel) {
		if(ziel.getName().equals("menu")) {
			// The undo state is pushed only on a branch that then changes the data, so a rejected
			// drop adds no undo entry.
			_msld.pushAktuellerZustandUndoStack();
			_msld.setzeElementBei(ziel, item, ziel.getChildren().size());
		}
		else if(ziel.getParentElement() != null && ziel.getParentElement().getName().equals("menu")) {
			_msld.pushAktuellerZustandUndoStack();
			// The new item goes to the index that the target element has in its parent menu.
			_msld.setzeElementBei(ziel.getParentElement(), item, _msld.bestimmeElementPositionInElternElement(ziel));
		}
		else {
			return false;
		}
		_msld.setSchmutzig(true);
		return true;
	}

	/** verschiebt das im Baum gezogene (selektierte) Element */
	private boolean verschiebe(Element ziel) {
		Object erstes = ((IStructuredSelection) getViewer().getSelection()).getFirstElement();
		// Rejected cases: a selection that is not an element, a drop onto the dragged element
		// itself, or a target for which istXmlElementKindVon reports a relation to the dragged
		// element.
		if(!(erstes instanceof Element) || erstes == ziel || _msld.istXmlElementKindVon(ziel, (Element) erstes)) {
			return false;
		}
		Element quelle = (Element) erstes;
		boolean zielMenu = ziel.getName().equals("menu");
		// A target that is not a menu must sit directly in a menu, because that parent menu
		// receives the moved element.
		if(!zielMenu && (ziel.getParentElement() == null || !ziel.getParentElement().getName().equals("menu"))) {
			return false;
		}
		switch(quelle.getName()) {
		case "item":
			if(zielMenu) {
				_msld.verschiebeItem(quelle, ziel);
			}
			else {
				_msld.verschiebeItem(quelle, ziel.getParentElement(), _msld.bestimmeElementPositionInElternElement(ziel));
			}
			return true;
		case "submenu":
			if(zielMenu) {
				_msld.verschiebeSubMenu(quelle, ziel);
			}
			else {
				_msld.verschiebeSubMenu(quelle, ziel.getParentElement(), _msld.bestimmeElementPositionInElternElement(ziel));
			}
			return true;
		// Separators use their own data methods. For an element target, the target itself is
		// passed, not its parent and position.
		case "separator":
			if(zielMenu) {
				_msld.hinzufuegenSeparatorAnMenu(quelle, ziel);
			}
			else {
				_msld.hinzufuegenSeparatorInMenu(quelle, ziel);
			}
			return true;
		default:
			return false;
		}
	}
}
