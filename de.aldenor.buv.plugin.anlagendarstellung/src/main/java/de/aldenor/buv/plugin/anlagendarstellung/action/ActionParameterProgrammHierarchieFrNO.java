/*
 * Workbench action that finds the objects of type typ.sswSbaStreckenBeeinflussungsAnlageRichtung
 * whose configured Fahrtrichtung is "NO" and opens the ProgrammHierarchieViewParameter view for
 * the first of them, with its Pid as secondary ID. init must run before run, since it stores the
 * window and the data-model connection. run filters the objects through
 * bestimmeObjekteFuerFahrtrichtung and passes the Pid to oeffneViewMitSecondId, which creates the
 * view, detaches it into its own 600 by 700 shell and shows it.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.ProgrammHierarchieViewParameter;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

public class ActionParameterProgrammHierarchieFrNO implements
		IWorkbenchWindowActionDelegate {
	
	/**
	 * Public, non-final view identifier; run opens ProgrammHierarchieViewParameter.ID instead of
	 * this value.
	 */
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.programmHierarchieViewParameterNo";
	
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
			// The connection is fetched once; while it is null, every run finds no objects and
			// opens nothing.
			_connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
	}
	
	/**
	 * Returns the matches in the order the type lists its elements; the list is empty when there
	 * is no connection or the type is not found.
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
					// The requested direction must match the item's text exactly and
					// case-sensitively, so "no" would not match "NO".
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
		
		// The loop breaks after its first pass, so only the first match opens a view: for objects
		// with directions "NO", "SW", "NO", only the first one is shown, and an empty list opens
		// nothing.
		LinkedList<SystemObject> list = bestimmeObjekteFuerFahrtrichtung("NO");
		for(Iterator iterator = list.iterator(); iterator.hasNext();){
			SystemObject systemObject = (SystemObject) iterator.next();
			String secondId = systemObject.getPid();
			oeffneViewMitSecondId(ProgrammHierarchieViewParameter.ID, systemObject.getPid());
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
	 * Programmhierarchiebild des Objektes (Systemobjekt: sswSbaStreckenBeeinflussungsAnlageRichtung) mit
	 * der Pid <code>secondId</code>. Zudem wird das Fenster wird von der
	 * View gelöst.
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
			System.out.println(viewID + " : " + secondId);
			// VIEW_CREATE creates the view for this pair of view ID and secondary ID without
			// activating it, so its reference can be found and detached next.
			page.showView(viewID, secondId, IWorkbenchPage.VIEW_CREATE);
			final IViewReference ref = page.findViewReference(viewID, secondId);
			// The part is detached through the workbench window's model service.
			final EModelService modelService = page.getWorkbenchWindow().getService(EModelService.class);
			if (modelService != null) {
				if (ref != null) {
					// Detaches the part into a separate window at 100,100 with size 600 by 700;
					// the shell is then set to that same size.
					modelService.detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 700);
					final IWorkbenchPart wbPart = ref.getPart(false);
					final Shell shell = wbPart.getSite().getShell();
					shell.setSize(600, 700);
					// Passing true restores the view, creating its contents if they are not there
					// yet.
					ref.getView(true);
				}
			} else {
				System.out.println("Perspective ist null!");
			}
		} catch (PartInitException e) {
			e.printStackTrace();
		}
	}
}
