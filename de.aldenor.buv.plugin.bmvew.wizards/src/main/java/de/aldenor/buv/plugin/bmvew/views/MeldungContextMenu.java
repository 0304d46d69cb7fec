/*
 * Builds the view's pop-up menu anew each time it opens, from the view's current selection. When
 * the first selected element is a Meldung, it offers editing and sending; a separator for further
 * contributions is added in every case, even on an empty selection.
 */
package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion;
import de.aldenor.buv.plugin.bmvew.handler.MeldungBearbeitenHandler;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IWorkbenchActionConstants;

/**
 * Kontextmenü der Sicht der verwalteten Meldungen: Bearbeiten und Versenden der selektierten
 * Meldung.
 */
public class MeldungContextMenu extends MenuManager {

	/**
	 * Konstruktor.
	 * 
	 * @param view die Sicht
	 */
	public MeldungContextMenu(final VerwalteteMeldungen view) {
		super("#PopupMenu");
		setRemoveAllWhenShown(true);
		addMenuListener(manager -> {
			final IStructuredSelection sel = (IStructuredSelection) view.getViewer().getSelection();
			final Object first = sel.getFirstElement();
			if (first instanceof Meldung) {
				manager.add(new Action("Meldung bearbeiten...") {
					@Override
					public void run() {
						// Editing receives the whole selection captured when the menu opened,
						// while the sending action below receives only the first element.
						new MeldungBearbeitenHandler().oeffneEditoren(sel.toList());
					}
				});
				manager.add(new MeldungVersendenAktion((Meldung) first));
			}
			manager.add(new Separator(IWorkbenchActionConstants.MB_ADDITIONS));
		});
	}
}
