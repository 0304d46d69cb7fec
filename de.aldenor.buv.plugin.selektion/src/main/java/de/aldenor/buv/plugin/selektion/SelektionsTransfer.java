package de.aldenor.buv.plugin.selektion;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Reicht die Selektionen der Workbench an die angemeldeten {@link SelektionsListener} weiter: die aktuelle an alle,
 * die sie beobachten, die vorige an alle, die die vorige beobachten.
 */
public final class SelektionsTransfer implements ISelectionListener {

	/**
	 * The single instance is created when the class loads, and every caller shares it. Listeners
	 * stay registered across callers until they are removed.
	 */
	private static final SelektionsTransfer INSTANZ = new SelektionsTransfer();

	/**
	 * A copy-on-write list lets a listener add or remove listeners while a selection is being
	 * passed on, without a ConcurrentModificationException. That dispatch still works on the list
	 * as it was when it began.
	 */
	private final List<SelektionsListener> listener = new CopyOnWriteArrayList<SelektionsListener>();

	private IWorkbenchWindow fenster;

	private IWorkbenchPart vorigerPart;

	private ISelection vorigeSelektion;

	private SelektionsTransfer() {
	}

	/**
	 * @return die Instanz
	 */
	public static SelektionsTransfer getInstanz() {
		return INSTANZ;
	}

	/**
	 * Meldet einen Empfänger an; mit dem ersten beobachtet der Transfer die Selektion des aktiven Fensters.
	 */
	public void addSelektionsListener(final SelektionsListener l) {
		// The transfer registers with the selection service at most once. If no workbench is
		// running or no window is active, fenster stays null and the next add tries again.
		if (fenster == null && PlatformUI.isWorkbenchRunning()) {
			fenster = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			if (fenster != null) {
				fenster.getSelectionService().addSelectionListener(this);
			}
		}
		listener.add(l);
	}

	public void removeSelektionsListener(final SelektionsListener l) {
		listener.remove(l);
	}

	/**
	 * Liefert die unter einem Namen definierte Selektion. Kein Teil dieses Programms definiert benannte Selektionen,
	 * daher gibt es zu keinem Namen eine.
	 * 
	 * @param name
	 *            Name der Selektion
	 * @return die Selektion oder <code>null</code>
	 */
	public IStructuredSelection getDefinierteSelection(final String name) {
		return null;
	}

	@Override
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
		// A listener that watches both gets the current selection first and then the previous one.
		for (final SelektionsListener l : listener) {
			if (l.aktuelleSelektionBeobachten()) {
				l.selectionChanged(part, selection);
			}
			// On the first change there is no previous selection, so listeners that only watch the
			// previous one get nothing.
			if (l.vorigeSelektionBeobachten() && vorigeSelektion != null) {
				l.selectionChanged(vorigerPart, vorigeSelektion);
			}
		}
		// The previous pair is updated only after the loop, so every listener in this round sees
		// the same previous selection.
		vorigerPart = part;
		vorigeSelektion = selection;
	}
}
