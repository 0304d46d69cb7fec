package de.aldenor.buv.plugin.konfigeditor.views;

import de.aldenor.dav.daf.main.config.management.consistenycheck.ConsistencyCheckResultInterface;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.List;
import org.eclipse.ui.part.ViewPart;

/**
 * Zeigt das Ergebnis der Konsistenzprüfung der Konfiguration, eine Zeile je Meldung.
 */
public class PruefErgebnisAnsicht extends ViewPart {

	/** Die ID der Ansicht. */
	public static final String VIEW_ID = PruefErgebnisAnsicht.class.getName();

	private List liste;

	@Override
	public void createPartControl(final Composite parent) {
		liste = new List(parent, SWT.V_SCROLL | SWT.H_SCROLL);
	}

	/**
	 * @param ergebnis
	 *            das Ergebnis der Prüfung
	 */
	public void setErgebnis(final ConsistencyCheckResultInterface ergebnis) {
		// One list item per line of the result's text form. A trailing newline adds no empty item,
		// since split drops trailing empty strings.
		liste.setItems(ergebnis.toString().split("\n"));
	}

	@Override
	public void setFocus() {
		liste.setFocus();
	}
}
