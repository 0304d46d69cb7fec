/*
 * Prints perspective activation and deactivation on the active workbench window to standard output
 * as a diagnostic aid. Constructing an instance registers it at once, and the three logging
 * callbacks format the perspective through getInfos; the other listener callbacks do nothing.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import org.eclipse.ui.IPerspectiveDescriptor;
import org.eclipse.ui.IPerspectiveListener4;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPartReference;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class TestPerspectiveListener implements IPerspectiveListener4
{
    public TestPerspectiveListener()
    {
        // Must run on the UI thread with a window open, otherwise the active window is null and
        // the registration call throws NullPointerException.
        IWorkbenchWindow activeWorkbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        activeWorkbenchWindow.addPerspectiveListener(this);
        System.out.println("=> TestPerspectiveListener wurde am Workbenchwindow registriert.");
    }

    /**
     * Yields an empty string for a null descriptor, so callers then print only a tab; label Debug
     * with id x.debug gives "-> Perspective Label=Debug, ID=x.debug".
     */
    public static String getInfos(IPerspectiveDescriptor perspective)
    {
        StringBuffer sb = new StringBuffer();
        if(perspective != null)
        {
            sb.append("-> Perspective Label=");
            sb.append(perspective.getLabel());
            sb.append(", ID=");
            sb.append(perspective.getId());
        }
        return sb.toString();
    }

    public void perspectiveActivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
    {
        System.out.println("=> perspectiveActivated");
        System.out.println("\t" + getInfos(perspective));
    }

    /**
     * Both changed overloads, along with opened, closed and saved-as, are ignored.
     */
    @Override
    public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, String changeId)
    {

    }

    @Override
    public void perspectivePreDeactivate(IWorkbenchPage page, IPerspectiveDescriptor perspective)
    {
        System.out.println("=> perspectivePreDeactivate");
        System.out.println("\t" + getInfos(perspective));
    }

    @Override
    public void perspectiveClosed(IWorkbenchPage page, IPerspectiveDescriptor perspective)
    {

    }

    @Override
    public void perspectiveDeactivated(IWorkbenchPage page, IPerspectiveDescriptor perspective)
    {

        System.out.println("=> perspectiveDeactivated");
        System.out.println("\t" + getInfos(perspective));
    }

    @Override
    public void perspectiveOpened(IWorkbenchPage page, IPerspectiveDescriptor perspective)
    {

    }

    @Override
    public void perspectiveSavedAs(IWorkbenchPage page, IPerspectiveDescriptor oldPerspective,
            IPerspectiveDescriptor newPerspective)
    {

    }

    @Override
    public void perspectiveChanged(IWorkbenchPage page, IPerspectiveDescriptor perspective, IWorkbenchPartReference partRef, String changeId)
    {

    }
}
