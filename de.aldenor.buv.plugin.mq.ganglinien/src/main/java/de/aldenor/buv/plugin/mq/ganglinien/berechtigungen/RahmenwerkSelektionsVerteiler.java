package de.aldenor.buv.plugin.mq.ganglinien.berechtigungen;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.ISelectionListener;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * Verteilt die Selektion des Rahmenwerks (aktives Fenster) und Änderungen der Berechtigungen an die angemeldeten
 * Aktionen des Plug-ins.
 */
public final class RahmenwerkSelektionsVerteiler {

	/**
	 * The copy-on-write list lets actions register or deregister, for example in dispose, while a
	 * notification loop iterates, without ConcurrentModificationException.
	 */
	private static final List<PluginAktion> AKTIONEN = new CopyOnWriteArrayList<PluginAktion>();

	private static final ISelectionListener ZUHOERER = new ISelectionListener() {
		@Override
		public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
			for(final PluginAktion aktion : AKTIONEN) {
				// The action is passed as its own IAction; PluginAktion ignores both arguments and
				// only re-evaluates enablement.
				aktion.selectionChanged(aktion, selection);
			}
		}
	};

	private static IWorkbenchWindow fenster;

	private RahmenwerkSelektionsVerteiler() {
	}

	/**
	 * Meldet eine Aktion an; sie erhält die aktuelle und jede weitere Selektion des aktiven Fensters.
	 *
	 * @param aktion die Aktion
	 */
	public static synchronized void addRahmenwerkAktion(final PluginAktion aktion) {
		AKTIONEN.add(aktion);
		// The listener is attached only once, to the first active window found. If no window is
		// active yet, the next registration tries again; later windows are never added.
		if(fenster == null && PlatformUI.isWorkbenchRunning() && PlatformUI.getWorkbench().getActiveWorkbenchWindow() != null) {
			fenster = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
			fenster.getSelectionService().addSelectionListener(ZUHOERER);
		}
		// A new action receives the current selection immediately, so its enablement is correct
		// before the next selection change.
		if(fenster != null && fenster.getSelectionService().getSelection() != null) {
			aktion.selectionChanged(aktion, fenster.getSelectionService().getSelection());
		}
	}

	/**
	 * @param aktion die abzumeldende Aktion
	 */
	public static void removeRahmenwerkAktion(final PluginAktion aktion) {
		// This is not synchronized and relies on the copy-on-write list instead of the class lock.
		AKTIONEN.remove(aktion);
	}

	/**
	 * Lässt alle angemeldeten Aktionen ihren Zustand nach einer Änderung der Berechtigungen neu bestimmen.
	 */
	public static void berechtigungsAenderung() {
		for(final PluginAktion aktion : AKTIONEN) {
			aktion.berechtigungsAenderung();
		}
	}
}
