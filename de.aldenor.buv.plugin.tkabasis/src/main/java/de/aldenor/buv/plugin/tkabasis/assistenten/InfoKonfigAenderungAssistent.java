package de.aldenor.buv.plugin.tkabasis.assistenten;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

/**
 * Assistent für die Informationen eines Konfigurationsbereichs und den Eintrag seiner
 * Konfigurationsänderung (Autor, Grund, Text).
 */
public class InfoKonfigAenderungAssistent extends InfoSystemObjektAssistent {

	private Text textAutor;

	private Text textGrund;

	private Text textText;

	/**
	 * @param model die Eingaben, vorbelegt mit den vorhandenen Werten
	 */
	public InfoKonfigAenderungAssistent(final InfoKonfigAenderungModell model) {
		super(model);
		setWindowTitle("Info Konfigurationsänderung");
	}

	@Override
	protected void erzeugeFelder(final Composite c) {
		// The superclass fields come first, so name, short info and description appear above
		// author, reason and text in the two-column grid.
		super.erzeugeFelder(c);
		textAutor = feld(c, "Autor:", model.getAutor(), SWT.BORDER);
		textGrund = feld(c, "Grund:", model.getGrund(), SWT.BORDER);
		textText = feld(c, "Text:", model.getText(), SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	@Override
	public boolean performFinish() {
		model.setAutor(textAutor.getText());
		model.setGrund(textGrund.getText());
		model.setText(textText.getText());
		// The time stamp is set only on finish and comes from the clock in ms, never from an
		// input. Cancelling leaves the model unchanged.
		model.setStand(System.currentTimeMillis());
		// The superclass writes short info and description and always returns true.
		return super.performFinish();
	}
}
