/*
 * Passes the SystemObjects selected in the ObjektauswahlView to the given view as the new input of
 * its content viewer, and ignores selections from other parts.
 */
package de.aldenor.buv.plugin.param.views;

import de.aldenor.buv.plugin.selektion.SelektionsListener;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPart;

/**
 * Reicht die Auswahl der Ansicht "Objektauswahl" als Input an eine Ansicht weiter.
 */
public class ParamPluginSelektionsListener implements SelektionsListener {

	private final AbstractParamPluginView view;

	/**
	 * @param view Ansicht, die die Auswahl als Input erhaelt
	 */
	public ParamPluginSelektionsListener(final AbstractParamPluginView view) {
		this.view = view;
	}

	/**
	 * {@inheritDoc}
	 */
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
		// Returns when the view has no content viewer yet or its control is already disposed, so
		// setInput is only called on a live control.
		if (!(part instanceof ObjektauswahlView) || !(selection instanceof IStructuredSelection)
				|| view.getContentViewer() == null || view.getContentViewer().getControl().isDisposed()) {
			return;
		}
		final List<SystemObject> objekte = new ArrayList<>();
		// Other selected elements, such as types, are dropped; an empty list is still set as
		// input.
		for (final Object o : ((IStructuredSelection) selection).toList()) {
			if (o instanceof SystemObject) {
				objekte.add((SystemObject) o);
			}
		}
		view.getContentViewer().setInput(objekte);
	}

	/**
	 * Only the current selection is observed, not the previous one or named selections.
	 */
	public boolean aktuelleSelektionBeobachten() {
		return true;
	}

	public boolean vorigeSelektionBeobachten() {
		return false;
	}

	public boolean definierteSelektionenBeobachten(final String... namen) {
		return false;
	}
}
