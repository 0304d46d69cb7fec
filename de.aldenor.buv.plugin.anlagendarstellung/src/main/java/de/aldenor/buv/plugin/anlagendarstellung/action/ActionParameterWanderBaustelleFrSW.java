/*
 * Opens the WanderbaustelleViewParameter view for the first configured object whose Fahrtrichtung
 * is "SW", reusing the lookup, detaching and centring of ActionParameterWanderBaustelleFrNO.
 */
package de.aldenor.buv.plugin.anlagendarstellung.action;

import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.WanderbaustelleViewParameter;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.jface.action.IAction;

public class ActionParameterWanderBaustelleFrSW extends ActionParameterWanderBaustelleFrNO {
	
	public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.views.wanderBaustelleViewParameterSw";
	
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
			oeffneViewMitSecondId(WanderbaustelleViewParameter.ID, systemObject.getPid());
			// The break ends the loop after the first object, so at most one view opens.
			break;
		}
	}
}
