/*
 * Refreshes the Streckenprofil navigator view that owns this action, by calling its refreshView.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.views.StreckenprofilNavigator;

import org.eclipse.core.runtime.Assert;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * Aktualisiert den View <code>StreckenprofilNavigator</code>
 * 
 */
public class StreckenprofilNavigatorAktualisierenAction implements
		IViewActionDelegate {

	private StreckenprofilNavigator navigator;

	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see
	 * org.eclipse.ui.IViewActionDelegate#init(org.eclipse.ui.IViewPart)
	 */
	@Override
	public void init(final IViewPart view) {
		// Assert.isTrue throws when the action is attached to any other view, so the cast below
		// never fails.
		Assert.isTrue(view instanceof StreckenprofilNavigator,
				"Der View kann nicht aktualisiert werden.");

		navigator = (StreckenprofilNavigator) view;
	}

	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	@Override
	public void run(final IAction action) {
		// Delegates entirely to the view; the action passes no arguments to it.
		navigator.refreshView();
	}

	/*
	 * (Kein Javadoc notwendig)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action
	 * .IAction, org.eclipse.jface.viewers.ISelection)
	 */
	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {
		// uninteressant...
	}
}
