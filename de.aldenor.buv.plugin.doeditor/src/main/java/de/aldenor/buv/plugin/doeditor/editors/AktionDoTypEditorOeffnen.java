/*
 * Lets the user pick one of the type objects that the framework factory finds under the type's
 * PID, then opens it in the editor. Init must run before run, because run takes the shell and the
 * active page from the stored window.
 */
package de.aldenor.buv.plugin.doeditor.editors;

import de.aldenor.buv.plugin.doeditor.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.tmdarstellungsobjekteglobal.objekte.DarstellungsObjektTyp;

import org.eclipse.core.runtime.ILog;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Öffnet einen ausgewählten Darstellungsobjekttyp des Datenverteilers im {@link DoTypEditor}.
 */
public class AktionDoTypEditorOeffnen implements IWorkbenchWindowActionDelegate {

	private IWorkbenchWindow fenster;

	public void init(final IWorkbenchWindow window) {
		fenster = window;
	}

	public void run(final IAction action) {
		final ElementListSelectionDialog dialog = new ElementListSelectionDialog(fenster.getShell(), new LabelProvider());
		dialog.setTitle("Darstellungsobjekttyp öffnen");
		dialog.setMessage("Darstellungsobjekttyp auswählen:");
		// All objects of the type are loaded again each time the action runs, and the plain label
		// provider shows each one by its toString.
		dialog.setElements(RahmenwerkService.getService().getObjektFactory()
				.bestimmeModellobjekte(DarstellungsObjektTyp.PID).toArray());
		if (dialog.open() == Window.OK) {
			// Reached only when the dialog is confirmed; cancelling opens nothing.
			oeffne(fenster.getActivePage(), (DarstellungsObjektTyp) dialog.getFirstResult());
		}
	}

	/** Öffnet den Typ im Darstellungsobjekt-Editor der Seite. */
	static void oeffne(final IWorkbenchPage seite, final DarstellungsObjektTyp typ) {
		try {
			// Inputs compare equal by PID, so the workbench brings an already open editor for the
			// same PID to the front instead of opening a second one.
			seite.openEditor(new DarstellungsobjektTypEditorInput(typ), DoTypEditor.EDITOR_ID);
		} catch (final PartInitException e) {
			// A failure to open is logged and not passed on, so the caller gets no sign of it.
			ILog.of(AktionDoTypEditorOeffnen.class).error("Der Darstellungsobjekt-Editor kann nicht geöffnet werden.", e);
		}
	}

	public void selectionChanged(final IAction action, final ISelection selection) {
	}

	public void dispose() {
	}
}
