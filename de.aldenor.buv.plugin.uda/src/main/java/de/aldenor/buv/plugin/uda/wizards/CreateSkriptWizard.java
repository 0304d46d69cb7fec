/*
 * Wizard with a single SkriptDataPage that, on finish, creates a script in the given module from
 * the entered name and user.
 */
package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.client.ClientException;
import de.aldenor.ibv.uda.client.ClientModul;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.PlatformUI;

/**
 * Wizard zur Erzeugung neuer Skript.
 * 
 *
 */
public class CreateSkriptWizard extends Wizard {

	private SkriptDataPage dataPage;
	private final ClientModul modul;

	/**
	 * Erzeugt einen neuen Wizard.
	 * 
	 */
	public CreateSkriptWizard(ClientModul modul) {
		this.modul = modul;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void addPages() {
		super.addPages();
		// null means the page starts from empty script data, not from an existing script.
		dataPage = new SkriptDataPage(null);
		addPage(dataPage);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean performFinish() {
		boolean result = false;
		
		SkriptDaten daten = dataPage.getSkriptDaten();
		// With an empty name nothing is created and performFinish returns false, so the wizard
		// stays open.
		if(!daten.getName().isEmpty()) {
			try {
				modul.erzeugeSkript(daten.getName(), dataPage.getBenutzer());
				result = true;
			} catch (ClientException e) {
				// The client error is shown and result stays false, so the user can correct the
				// input and try again.
				MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), 
						"FEHLER", e.getMessage());
			}
		}
		
		return result;
	}

}
