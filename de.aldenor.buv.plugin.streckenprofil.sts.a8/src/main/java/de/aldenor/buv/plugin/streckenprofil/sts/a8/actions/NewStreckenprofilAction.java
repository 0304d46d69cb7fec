/*
 * Opens a new Streckenprofil editor with an empty input. The page to open it in comes from
 * whichever init variant the workbench calls, the view one or the window one. Because of this, the
 * same class can be contributed to a view and to a window, and run depends on one of them having
 * been called first.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditorInput;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

/**
 * Öffnet einen neuen Editor für ein leeres Streckenprofil.
 * 
 */
public class NewStreckenprofilAction implements IViewActionDelegate,
		IWorkbenchWindowActionDelegate {

	/**
	 * Set by either init method and cleared in dispose; run opens the editor on it.
	 */
	private IWorkbenchPage page;

	@Override
	public void dispose() {
		page = null;
	}

	@Override
	public void run(final IAction action) {
		try {
			// A freshly created StreckenprofilEditorInput carries no model, which gives the empty
			// profile; if the editor cannot be created, the stack trace is printed and nothing
			// else happens.
			page.openEditor(new StreckenprofilEditorInput(), StreckenprofilEditor.EDITOR_ID);
		} catch (final PartInitException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void selectionChanged(final IAction action, final ISelection selection) {

	}

	@Override
	public void init(final IViewPart view) {
		page = view.getViewSite().getPage();
	}

	@Override
	public void init(final IWorkbenchWindow window) {
		page = window.getActivePage();
	}
}
