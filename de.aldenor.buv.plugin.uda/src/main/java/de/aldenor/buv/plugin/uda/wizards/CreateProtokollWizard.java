package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.verwaltung.protokoll.Protokoll;

import java.util.List;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard zum Anlegen oder Bearbeiten einer Protokolldefinition in einer Liste von Protokollen.
 */
public class CreateProtokollWizard extends Wizard {

	private final List<Protokoll> protokolle;
	private final Protokoll protokoll;
	private ProtokollDataPage dataPage;

	/**
	 * Erzeugt einen neuen Wizard.
	 * 
	 * @param protokolle
	 *            die Liste, in die das Protokoll eingetragen wird
	 * @param protokoll
	 *            das zu bearbeitende Protokoll oder <code>null</code> für ein neues
	 */
	public CreateProtokollWizard(final List<Protokoll> protokolle, final Protokoll protokoll) {
		this.protokolle = protokolle;
		this.protokoll = protokoll;
	}

	@Override
	public void addPages() {
		dataPage = new ProtokollDataPage(protokoll);
		addPage(dataPage);
	}

	/**
	 * Ersetzt das bearbeitete Protokoll in der Liste durch das eingegebene oder hängt es an.
	 */
	@Override
	public boolean performFinish() {
		final Protokoll neu = dataPage.getProtokoll();
		// Returning false keeps the wizard open and leaves the list untouched.
		if (neu == null) {
			return false;
		}
		// For a new protocol (protokoll null) this searches for a null element; in a list without
		// nulls that gives -1 and the entry is appended. An edited protocol keeps its position.
		final int index = protokolle.indexOf(protokoll);
		if (index >= 0) {
			protokolle.set(index, neu);
		} else {
			protokolle.add(neu);
		}
		return true;
	}
}
