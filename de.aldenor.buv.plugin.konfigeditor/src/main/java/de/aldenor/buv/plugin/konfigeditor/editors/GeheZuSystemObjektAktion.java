/*
 * Menu action that jumps to a system object. It is enabled only when the selection holds exactly
 * one element and that element is a SystemObject. run opens the configuration-area editor for the
 * object's area in the active workbench page and then makes the object the current one there.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEditorInput;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Aktion zum Springen zu einem Systemobjekt in seinem Konfigurationsbereich.
 */
public class GeheZuSystemObjektAktion extends Action
{
	private SystemObject objekt;

	/**
	 * Erzeugt eine neue Instanz.
	 *
	 * @param selection
	 * 		Die Selection, auf die sich die Aktion bezieht.
	 */
	public GeheZuSystemObjektAktion(final IStructuredSelection selection)
	{
		super("Gehe zu ...");
		// Multiple selections and elements that are not SystemObjects leave objekt null, which
		// disables the action and makes run do nothing.
		if(selection.toArray().length == 1)
		{
			final Object element = selection.getFirstElement();
			if(element instanceof SystemObject)
			{
				objekt = (SystemObject)element;
			}
		}
	}

	@Override
	public boolean isEnabled()
	{
		if(objekt != null)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	@Override
	public void run()
	{
		if(objekt != null)
		{
			final IWorkbenchPage activePage = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			try
			{
				// The result is cast to KonfigurationsBereichEditor because it is opened under
				// that editor's ID; setzeAktuellesObjekt follows openEditor so the editor's pages
				// already exist.
				final KonfigurationsBereichEditor editor = (KonfigurationsBereichEditor)activePage.openEditor(
						new KonfigurationsBereichsEditorInput(objekt.getConfigurationArea()),
						KonfigurationsBereichEditor.EDITOR_ID);
				editor.setzeAktuellesObjekt(objekt);
			}
			catch(PartInitException e)
			{
				// If the editor cannot be opened, the error is shown and the jump is dropped.
				KonfigEditor.zeigeFehler(e);
			}
		}
	}
}
