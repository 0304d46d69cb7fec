/*
 * Workbench action that finds the objects of type typ.sswSbaStreckenBeeinflussungsAnlageRichtung
 * whose configured Fahrtrichtung is "NO" and opens the WanderbaustelleViewParameter view for the
 * first of them, with its Pid as secondary ID. init must run first to store the window and the
 * data-model connection. run filters through bestimmeObjekteFuerFahrtrichtung and passes the Pid
 * to oeffneViewMitSecondId, which creates, detaches, sizes and centres the view's window. The
 * shown subclasses reuse both helpers and override only run.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.WanderbaustelleViewParameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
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
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

public class ActionParameterWanderBaustelleFrNO implements
		IWorkbenchWindowActionDelegate {
	
	/**
	 * Public, non-final view identifier; run opens WanderbaustelleViewParameter.ID instead of this
	 * value.
	 */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.wanderBaustelleViewParameterNo";
	
	private IWorkbenchWindow _workbenchWindow;
	
	private ClientDavInterface _connection;
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchWindowActionDelegate#dispose()
	 */
	public void dispose() {
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IWorkbenchWindowActionDelegate#init(org.eclipse.ui.IWorkbenchWindow
	 * )
	 */
	public void init(IWorkbenchWindow window) {
		
			_workbenchWindow = window;
			_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
	}
	
	/**
	 * Returns the matches in element order of the type; the list is empty when the connection is
	 * null or the type is not found.
	 */
	protected LinkedList<SystemObject> bestimmeObjekteFuerFahrtrichtung(String fahrtrichtung){
		LinkedList<SystemObject> re = new LinkedList<SystemObject>();
		if(_connection != null){
			SystemObjectType type = _connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlageRichtung");
			if(type != null){
				List<SystemObject> elements =  type.getElements();
				for(SystemObject so : elements){
					AttributeGroup atg = so.getDataModel().getAttributeGroup("atg.sswSbaStreckenBeeinflussungsAnlageRichtung");
					Data cd = so.getConfigurationData(atg);
					// Reads the Fahrtrichtung text from each object's configuration data under
					// atg.sswSbaStreckenBeeinflussungsAnlageRichtung; equals then requires an
					// exact, case-sensitive match.
					String fr = cd.getItem("Fahrtrichtung").asTextValue().getValueText();
					if(fr.equals(fahrtrichtung)){
						re.add(so);
					}
				}
			} else {
				return re;
			}
		}
		
		return re;
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		
		LinkedList<SystemObject> list = bestimmeObjekteFuerFahrtrichtung("NO");
		for(Iterator iterator = list.iterator(); iterator.hasNext();){
			SystemObject systemObject = (SystemObject) iterator.next();
			String secondId = systemObject.getPid();
			oeffneViewMitSecondId(WanderbaustelleViewParameter.ID, systemObject.getPid());
			// The break leaves the loop after the first object, so at most one view opens and an
			// empty list opens none.
			break;
		}
		
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#selectionChanged(org.eclipse.jface.action.IAction,
	 *      org.eclipse.jface.viewers.ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
	}

	/**
	 * Öffnet die View mit der ID <code>viewID</code>. Hierbei wird das
	 * Bild des Objektes (Systemobjekt: sswSbaStreckenBeeinflussungsAnlageRichtung) mit
	 * der Pid <code>secondId</code> angezeigt. Zudem wird das Fenster von der
	 * View gelöst und zentriert.
	 * 
	 * @param viewID
	 *            ein String, die ID einer View.
	 * @param secondId
	 *            ein String, eine Pid des Objektes, welches angezeigt werden
	 *            soll
	 */
	protected void oeffneViewMitSecondId(String viewID, String secondId) {
		IWorkbenchPage page = _workbenchWindow.getActivePage();
		try {
			// VIEW_CREATE creates the view for this view ID and secondary ID without activating
			// it, so its reference can be looked up and detached next.
			page.showView(viewID, secondId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(viewID, secondId);
			// The part is detached through the workbench window's model service.
			final EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
			if (modelService != null) {
				if (ref != null) {
					// Detaches the part into a separate window at 100,100 sized 600 by 700; the
					// shell is then set to that size again.
					modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
					final IWorkbenchPart wbPart = ref.getPart(false);
					final Shell shell = wbPart.getSite().getShell();
					shell.setSize(600, 700);
					// hier wird die View erzeugt
					ref.getView(true);
					if(_workbenchWindow != null){
						Point sizeWB = _workbenchWindow.getShell().getSize();
						Point sizeSH = shell.getSize();
						// The shell is centred over the workbench window: the size difference is
						// halved as a double, truncated to int and offset by the window's
						// location; for a 1600 by 1000 window at 0,0 and the 600 by 700 shell, x
						// is 500 and y is 150. A shell larger than the window gets a position left
						// of or above it.
						int x = (int)(((double)sizeWB.x - (double)sizeSH.x)/2d) + _workbenchWindow.getShell().getLocation().x;
						int y = (int)(((double)sizeWB.y - (double)sizeSH.y)/2d) + _workbenchWindow.getShell().getLocation().y;
						shell.setLocation(x, y);
					} else {
						// The exception is only attached to a warning in the plugin log, not
						// thrown, so the view stays open without centring.
						IllegalArgumentException iae = new IllegalArgumentException("Zentrieren des Fensters nicht möglich, der Action muss ein WorkbenchWindow übergeben werden!");
						Activator.getDefault().getLog().log(new Status(IStatus.WARNING, "de.aldenor.buv.plugin.anlagendarstellung",
								"Zentrieren des Fensters nicht möglich, der Action muss ein WorkbenchWindow übergeben werden!", iae));
					}
				}
			} else {
				System.out.println("Perspective ist null!");
			}
		} catch (PartInitException e) {
			// A PartInitException from showView is only printed; nothing is detached or centred.
			e.printStackTrace();
		}
	}
}
