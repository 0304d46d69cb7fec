/*
 * Shows the ViewParameterAusschaltRegel view in the active workbench page, creating it if needed,
 * and activates it when the part is of that class. It then detaches the part into its own window
 * through EModelService and sets that window's shell size. The result is the view, or null when it
 * could not be obtained.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

/**
 * Diese Klasse dient dazu, den View für die Parameter der Ausschaltregeln zu öffnen.
 */
public class OpenViewParameterAusschaltRegel
{
   private static final String _viewID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusschaltRegel";

   public static ViewParameterAusschaltRegel openView()
   {
      // A null secondary id addresses the view instance that has no secondary id.
      return openView(null);
   }

   public static ViewParameterAusschaltRegel openView(String secId)
   {
      ViewParameterAusschaltRegel re = null;
      IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
      IWorkbenchPage page = window.getActivePage();
      
      try
      {         
         // VIEW_CREATE creates the view without activating it; activation happens below, and only
         // when the part has the expected class.
         page.showView(_viewID,secId,IWorkbenchPage.VIEW_CREATE);
         
         IViewReference ref = page.findViewReference(_viewID,secId);
         IViewPart view = ref.getView(true);
         
         if (view instanceof ViewParameterAusschaltRegel)
         {
            re = (ViewParameterAusschaltRegel) view;
            
            window.getActivePage().activate(re);
         }
         
         // The detach places the part at 100,100 with a size of 700 by 700; the setSize below then
         // makes the final shell size 800 by 700.
         page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
         
         IWorkbenchPart wbPart = ref.getPart(false);
         Shell shell = wbPart.getSite().getShell();
         shell.setSize(800,700);
      }
      catch (PartInitException e)
      {
         String message = "Die ViewAusgabefenster (ID: " + _viewID + ", SecId: " + secId + ") konnte nicht geöffnet werden!.";
      }

      // re is set only after the instanceof check, so it stays null if showView fails or the part
      // has another class.
      return re;
   }

}
