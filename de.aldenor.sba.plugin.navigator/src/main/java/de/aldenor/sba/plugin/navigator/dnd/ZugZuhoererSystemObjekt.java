package de.aldenor.sba.plugin.navigator.dnd;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;

import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

/**
 * Quelle eines Ziehens aus dem Navigatorbaum: zieht die Systemobjekte der gewählten Elemente, als Text ihre Pids,
 * durch Semikolon getrennt.
 */
public class ZugZuhoererSystemObjekt extends DragSourceAdapter {

	/**
	 * der Baum
	 */
	private final TreeViewer _viewer;

	/**
	 * die zuletzt gezogenen Systemobjekte
	 */
	private final List<SystemObject> _liste;

	/**
	 * @param viewer
	 *            der Baum
	 * @param liste
	 *            Liste, in der die gezogenen Systemobjekte abgelegt werden
	 */
	public ZugZuhoererSystemObjekt(TreeViewer viewer, List<SystemObject> liste) {
		_viewer = viewer;
		_liste = liste;
	}

	@Override
	public void dragStart(DragSourceEvent event) {
		// A drag is refused when nothing is selected.
		event.doit = !_viewer.getSelection().isEmpty();
	}

	@Override
	public void dragSetData(DragSourceEvent event) {
		// The shared list is refilled on every data request, so it holds only the objects of the
		// latest drag.
		_liste.clear();
		StringBuilder pids = new StringBuilder();
		for (Object element : ((IStructuredSelection) _viewer.getSelection()).toList()) {
			// Entries that are not NavigatorElements are skipped.
			if (element instanceof NavigatorElement) {
				for (SystemObject so : ((NavigatorElement) element).getObjekte()) {
					_liste.add(so);
					// Separators go only between pids, e.g. "a;b;c". An object reachable from two
					// selected elements appears twice.
					pids.append(pids.length() == 0 ? "" : ";").append(so.getPid());
				}
			}
		}
		// Empty string if no selected element yields a system object.
		event.data = pids.toString();
	}
}
