/*
 * Dialog on an SWT Shell for managing Engstelle records. The constructor only passes the parent
 * on, and oeffne only stores the instance from DaVKommunikation.getInstanz() in a field.
 */
package de.aldenor.buv.plugin.engstvw;

import java.util.List;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public class Verwaltungsdialog extends Dialog {

	private DaVKommunikation _daVKommunikation = null;

	private List<Engstelle> _listeEngstellen = null;

	public Verwaltungsdialog(Shell parent) {
		super(parent);

	}

	public void oeffne() {

		_daVKommunikation = DaVKommunikation.getInstanz();

	}

	private void generiereGui() {

	}

	private void aktionNeu() {

	}

	private void aktionBearbeiten() {

	}

	private void aktionKopieren() {

	}

	private void aktionLoeschen() {

	}

	private void aktionSchliessen() {

	}

	private void aktionHilfe() {

	}

}
