/*
 * Base for workbench window actions that open a view in its own window. run() shows the view named
 * by getViewId(), finds its reference, and uses EModelService to detach the view's model part into
 * a floating window at 100,100 with the size from getViewSize(). It then sets that window's shell
 * to the same size. Subclasses supply only the view ID and size; the other delegate callbacks do
 * nothing.
 */
package de.aldenor.buv.plugin.parameter.ufd.common;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

/**
 * Basisklasse fuer Aktionen, die eine View in einem abgelösten Fenster öffnen.
 */
public abstract class AbstractDetachedViewDelegate implements IWorkbenchWindowActionDelegate,
        IViewInfo
{

    @Override
    public void run(IAction action)
    {
        IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        IWorkbenchPage page = dw.getActivePage();

        try
        {
            String viewId = getViewId();
            // No secondary ID is given here, so repeated runs reuse the single instance of the
            // view.
            page.showView(viewId);

            IViewReference ref = page.findViewReference(viewId);
            page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, getViewSize().x, getViewSize().y);
            IWorkbenchPart wbPart = ref.getPart(false);

            // Aktuelles Shell holen um die Groesse zu setzen.
            Shell shell = wbPart.getSite().getShell();

            shell.setSize(getViewSize());
        }
        catch(PartInitException e)
        {
            // On failure the trace is printed and nothing is detached or resized.
            e.printStackTrace();
        }
    }

    @Override
    public void selectionChanged(IAction action, ISelection selection)
    {
        // nichts zu tun
    }

    @Override
    public void dispose()
    {
        // nichts zu tun
    }

    @Override
    public void init(IWorkbenchWindow window)
    {
        // nichts zu tun
    }

    @Override
    public abstract String getViewId();
    
    @Override
    public abstract Point getViewSize();

}
