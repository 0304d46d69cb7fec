/*
 * Static Eclipse workbench helpers: one finds an open view by view id plus secondary id across all
 * windows and pages, the other logs a message with a given severity and optional exception to this
 * plug-in's log.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.Activator;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Status;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

@SuppressWarnings("nls")

public class ViewTools
{

	public static IViewReference searchViewReference(String viewId, String sndId)
	{
		IViewReference foundRef = null;

		// Null for either id, or no match, yields null; views lacking a secondary id never match.
		if ((viewId == null) || (sndId == null))
		{
			return foundRef;
		}

		for (IWorkbenchWindow window : PlatformUI.getWorkbench().getWorkbenchWindows())
		{
			for (IWorkbenchPage page : window.getPages())
			{
				for (IViewReference ref : page.getViewReferences())
				{
					String pruefeViewId = ref.getId();
					String pruefeSecId = ref.getSecondaryId();

					if ((pruefeViewId.equals(viewId)) && (pruefeSecId != null) && (pruefeSecId.equals(sndId)))
					{
						foundRef = ref;
						break;
					}

					if (foundRef != null)
					{
						break;
					}
				}

				// Each loop level breaks once found, so the first match in window, page, view
				// order wins.
				if (foundRef != null)
				{
					break;
				}
			}

			if (foundRef != null)
			{
				break;
			}
		}

		return foundRef;
	}

	public static void log(String msg, int serverity, Throwable t)
	{
		ILog log = Activator.getDefault().getLog();
		if (t == null)
		{
			log.log(new Status(serverity, "de.galvedex.buv.plugin.workflow.tsf", msg));
		}
		else
		{
			log.log(new Status(serverity, "de.galvedex.buv.plugin.workflow.tsf", msg, t));
		}
	}
}
