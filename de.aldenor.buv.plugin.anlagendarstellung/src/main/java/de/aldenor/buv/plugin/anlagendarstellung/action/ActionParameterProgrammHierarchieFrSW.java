/*
 * Opens the ProgrammHierarchieViewParameter view for the first configured object whose
 * Fahrtrichtung is "SW"; lookup and view opening are inherited from
 * ActionParameterWanderBaustelleFrNO, so the detached window is also centred over the workbench
 * window.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.ProgrammHierarchieViewParameter;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.jface.action.IAction;

public class ActionParameterProgrammHierarchieFrSW extends ActionParameterWanderBaustelleFrNO {
	
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.programmHierarchieViewParameterSw";
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {
		LinkedList<SystemObject> list = bestimmeObjekteFuerFahrtrichtung("SW");
		for(Iterator iterator = list.iterator(); iterator.hasNext();){
			SystemObject systemObject = (SystemObject) iterator.next();
			String secondId = systemObject.getPid();
			oeffneViewMitSecondId(ProgrammHierarchieViewParameter.ID, systemObject.getPid());
			// Only the first match opens a view; without a match none opens.
			break;
		}
	}
}
