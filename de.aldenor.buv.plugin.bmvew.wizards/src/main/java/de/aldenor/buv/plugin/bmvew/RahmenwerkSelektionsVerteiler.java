package de.aldenor.buv.plugin.bmvew;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * Verteilt die Selektionen der Sichten des Plug-ins an die angemeldeten Zuhörer.
 */
public final class RahmenwerkSelektionsVerteiler {

	/**
	 * CopyOnWriteArrayList lets listeners be added while a selection is being distributed. Each
	 * distribution iterates a snapshot.
	 */
	private static final List<ISelectionChangedListener> ZUHOERER = new CopyOnWriteArrayList<ISelectionChangedListener>();

	private static ISelection selektion = StructuredSelection.EMPTY;

	private RahmenwerkSelektionsVerteiler() {
	}

	/**
	 * Meldet einen Selektionsanbieter an: jede seiner Selektionen wird an die Zuhörer verteilt.
	 * 
	 * @param provider der Anbieter
	 */
	public static void addSelectionProvider(final ISelectionProvider provider) {
		// Listeners are never removed, and registering the same provider twice delivers each of
		// its events twice.
		provider.addSelectionChangedListener(event -> {
			// The selection is stored before the listeners run, so getSelection inside a listener
			// already returns the new one.
			selektion = event.getSelection();
			for (final ISelectionChangedListener l : ZUHOERER) {
				l.selectionChanged(event);
			}
		});
	}

	/**
	 * @param listener ein Zuhörer, der die verteilten Selektionen erhält
	 */
	public static void addSelectionChangedListener(final ISelectionChangedListener listener) {
		ZUHOERER.add(listener);
	}

	/**
	 * @return die zuletzt verteilte Selektion
	 */
	public static ISelection getSelection() {
		return selektion;
	}
}
