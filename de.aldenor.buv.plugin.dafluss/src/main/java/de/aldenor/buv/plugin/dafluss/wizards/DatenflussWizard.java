package de.aldenor.buv.plugin.dafluss.wizards;

import de.aldenor.buv.plugin.dafluss.modell.DatenflussMatrix;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard zur Definition der Zeilen und Spalten einer Datenflussmatrix; die Seiten bearbeiten Kopien, erst
 * "Fertigstellen" übernimmt sie in die Matrix.
 */
public class DatenflussWizard extends Wizard {

	private final DatenflussMatrix matrix;

	private ZeilenSeite zeilenSeite;

	private SpaltenSeite spaltenSeite;

	/**
	 * @param matrix
	 *            die zu bearbeitende Matrix
	 */
	public DatenflussWizard(final DatenflussMatrix matrix) {
		this.matrix = matrix;
		setWindowTitle("Datenflussmatrix");
	}

	@Override
	public void addPages() {
		// Both pages get the matrix itself; what they edit is only taken over in performFinish.
		zeilenSeite = new ZeilenSeite(matrix);
		spaltenSeite = new SpaltenSeite(matrix);
		addPage(zeilenSeite);
		addPage(spaltenSeite);
	}

	@Override
	public boolean performFinish() {
		// Only reached on finish; when the dialog is cancelled the matrix keeps its old rows and
		// columns. Returning true lets the dialog close.
		matrix.setZeilen(zeilenSeite.getZeilen());
		matrix.setSpalten(spaltenSeite.getSpalten());
		return true;
	}
}
