/*
 * Holds an Engstelle record for a definition dialog: oeffne(Engstelle) stores the record and
 * returns false, and oeffne() returns the record stored last, or null before any was stored.
 */
package de.aldenor.buv.plugin.engstvw;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public class DefinitionsdialogAlt extends Dialog {

	private Engstelle _engstelleDatensatz = null;

	public DefinitionsdialogAlt(Shell parent) {
		super(parent);

	}

	public Engstelle oeffne() {
		return _engstelleDatensatz;
	}

	public boolean oeffne(Engstelle datensatz) {
		_engstelleDatensatz = datensatz;

		return false;
	}

	private void generiereGui() {

	}

	private void actionOk() {

	}

	private void aktionAbbrechen() {

	}

	private void aktionHilfe() {

	}

}
