/*
 * Serves as the SWT drag source for a table of Meldung rows and records what is being dragged in
 * the SpeicherTransfer singleton. dragStart allows a drag only when rows are selected. dragSetData
 * stores the first selected row's list index and Meldung there and puts a text holding its PID
 * into the event. dragFinished refreshes the table after a move, and a drop target can read the
 * old position and Meldung back from the singleton.
 */
package de.aldenor.buv.plugin.bmvew;

import de.aldenor.sys.funclib.debug.Debug;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSourceAdapter;
import org.eclipse.swt.dnd.DragSourceEvent;

public class ZugZuhoererMeldung extends DragSourceAdapter {

	private Debug _debug = Debug.getLogger();

	private TableViewer _tableViewer;

	private List<Meldung> _listeDaten = null;

	private SpeicherTransfer _speicherTransfer = null;

	public ZugZuhoererMeldung(TableViewer tabelle, List<Meldung> listeDaten) {

		this._tableViewer = tabelle;

		this._listeDaten = listeDaten;
	}

	/**
	 * @see DragSourceAdapter#dragStart(DragSourceEvent)
	 */
	public void dragStart(DragSourceEvent event) {
		_debug.fine(this.getClass().getName() + "::dragStart => Start");

		// An empty selection sets doit to false, which cancels the drag in SWT.
		event.doit = !_tableViewer.getSelection().isEmpty();
	}

	/**
	 * @see DragSourceListener#dragFinished(DragSourceEvent)
	 */
	public void dragFinished(DragSourceEvent event) {
		if (event.doit == false) {

			return;
		}

		// Refresh only after a move; other drop details leave the viewer as it is.
		if (event.detail == DND.DROP_MOVE) {

			_tableViewer.refresh();
		}
		_debug.fine(this.getClass().getName() + " => dragFinished");
	}

	/**
	 * @see DragSourceAdapter#dragSetData(DragSourceEvent)
	 */
	public void dragSetData(DragSourceEvent event) {

		IStructuredSelection selection = (IStructuredSelection) _tableViewer
				.getSelection();

		Object selectedObject = selection.getFirstElement();

		_speicherTransfer = SpeicherTransfer.getInstanz();

		// The position is stored before the type check, so it changes even when the selected
		// object is not a Meldung.
		_speicherTransfer.setAltePosition(positionObjektInListe(selectedObject,
				_listeDaten));

		if (selectedObject instanceof Meldung) {

			Meldung meldung = (Meldung) selectedObject;

			_speicherTransfer.setMeldung(meldung);

			String daten = new StringBuilder("[PID]").append(meldung.getPid())
					.toString();

			event.data = daten;
		}

	}

	/**
	 * Counts through the list and stops at the first element equal to the object, returning its
	 * zero-based index; an empty list yields -1.
	 */
	private int positionObjektInListe(Object objekt, List<Meldung> liste) {

		int i = -1;

		for (Iterator<Meldung> it = liste.iterator(); it.hasNext();) {
			i++;

			Meldung obj = it.next();

			if (obj.equals(objekt)) {

				break;
			}
		}
		return i;
	}

}
