package de.aldenor.buv.plugin.ursacheneinheit;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IStartup;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PartInitException;

/**
 * Startklasse des Plugins, die nach der Initialisierung der Workbench aufgerufen wird.
 */
public class Starter implements IStartup {

	/**
	 * Debug Klasse
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Wird nach der Initialisierung der Workbench aufgerufen.
	 * 
	 */
	public void earlyStartup() {
		// Leere Implementierung
	}

	/**
	 * Startet Parameterlist View (Alle Parameter, die geaendert werden sollen).
	 * 
	 * @param page
	 * @param id
	 * @throws PartInitException
	 */
	private void starteViewParameter(final IWorkbenchPage page, final String id)
			throws PartInitException {
		page.showView(id);
		// Looked up after showView, which has created the view, so the reference exists.
		IViewReference ref = page.findViewReference(id);
		page.getWorkbenchWindow().getService(EModelService.class).detach(ref.getPart(false).getSite().getService(MPart.class), 100, 100, 700, 700);
		IWorkbenchPart viewPart = ref.getPart(false);
		Shell shell = viewPart.getSite().getShell();
		// Gives the detached view's own shell a fixed 600 x 300 size.
		shell.setSize(600, 300);
	}
}
