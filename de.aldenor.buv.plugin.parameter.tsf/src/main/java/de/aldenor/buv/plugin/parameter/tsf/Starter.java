package de.aldenor.buv.plugin.parameter.tsf;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Starter-Objekt des Plugins.
 */
public class Starter
	implements IStartup
{
	/** Debug-Logger des Plugins */
	private Debug _debug;

	/**
	 * Standard-Konstruktor.
	 */
	public Starter()
	{
		super();
		_debug = Debug.getLogger();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.ui.IStartup#earlyStartup()
	 */
	public void earlyStartup()
	{
	}


	/**
	 * Startet eine Sicht.
	 *
	 * @param   activePage   Active page des zugehörigen workbenchWindows. Die
	 *                       Sicht wird immer im zugehörigen WorkbenchWindow
	 *                       gestartet
	 * @param   viewID       ID der zu startenden Sicht
	 * @throws   PartInitException   falls die Sicht nicht geöffnet werden kann
	 */
	private void starteViewParameter(final IWorkbenchPage activePage, final String viewID)
	throws PartInitException
	{
		// Wir öffnen die übergebene View
		activePage.showView(viewID);
		// showView has already opened the view, so this lookup finds its reference.
		final IViewReference viewRef = activePage.findViewReference(viewID);

		// Jetzt lösen wir die View als eigenes Fenster ab
		activePage.getWorkbenchWindow().getService(EModelService.class).detach(viewRef.getPart(false).getSite().getService(MPart.class), 100, 100, 600, 300);

		// Danach stellen wir das Fenster noch auf die Standardgroesse
		final IWorkbenchPart viewPart = viewRef.getPart(false);
		final Shell shell = viewPart.getSite().getShell();
		// The detached window gets a fixed size of 600 by 300 pixels.
		shell.setSize(600, 300);
	}
}
