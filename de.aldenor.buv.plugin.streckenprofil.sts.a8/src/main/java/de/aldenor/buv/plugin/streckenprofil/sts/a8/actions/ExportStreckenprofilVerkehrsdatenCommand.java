/*
 * Calls streckenprofilDatenExportieren on the active page of the active StreckenprofilEditor when
 * that page is a StreckenprofilEditorStreckenProfil2; for any other part or page the command does
 * nothing.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.actions;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages.StreckenprofilEditorStreckenProfil2;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.forms.editor.IFormPage;
import org.eclipse.ui.handlers.HandlerUtil;

/**
 * Befehl, der die Streckenprofildaten der aktiven Seite des
 * Streckenprofil-Editors exportiert.
 */
public class ExportStreckenprofilVerkehrsdatenCommand extends AbstractHandler {

	@Override
	public Object execute(final ExecutionEvent event) throws ExecutionException {
		// The active part is taken from the execution event, so the handler acts on whichever part
		// is active when the command runs.
		final IWorkbenchPart activePart = HandlerUtil.getActivePart(event);
		if (activePart instanceof StreckenprofilEditor) {
			final StreckenprofilEditor editor = (StreckenprofilEditor) activePart;
			IFormPage activePage = editor.getActivePageInstance();
			if (activePage instanceof StreckenprofilEditorStreckenProfil2) {
				((StreckenprofilEditorStreckenProfil2) activePage).streckenprofilDatenExportieren();
			}
		}
		// Returns null in every case, so no result is reported back to the caller.
		return null;
	}

}
