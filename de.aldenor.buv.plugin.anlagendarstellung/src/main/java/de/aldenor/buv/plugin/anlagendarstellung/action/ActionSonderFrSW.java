/*
 * Opens the ZustandsDarstellungSonderProgramm view with secondary ID "SW" on the active page of
 * the window given to init. init must come before run, because run reads the stored window. A
 * PartInitException from showing the view is printed and not passed on.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;

public class ActionSonderFrSW implements IWorkbenchWindowActionDelegate {

    public static String ID = "de.aldenor.buv.plugin.zustandsdarstellung.zustandsdarstellungActionSonderFrSued";

    private IWorkbenchWindow _workbenchWindow;

    /**
     * {@inheritDoc}
     */
    @Override
    public void dispose() {
        // nix zu tun
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void init(final IWorkbenchWindow window) {
        _workbenchWindow = window;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void run(final IAction action) {
        try {
            starteViewWithSecondaryId(_workbenchWindow.getActivePage());
        } catch (final PartInitException e) {
            e.printStackTrace();
        }
    }

    private void starteViewWithSecondaryId(final IWorkbenchPage page) throws PartInitException {
        // The secondary ID "SW" keeps this instance apart from the "NO" instance that
        // ActionSonderFrNO opens. VIEW_ACTIVATE shows and activates the view, and reuses an "SW"
        // instance that is already open.
        page.showView(ZustandsDarstellungSonderProgramm.ID, "SW", IWorkbenchPage.VIEW_ACTIVATE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void selectionChanged(final IAction action, final ISelection selection) {
        // nix zu tun
    }

}
