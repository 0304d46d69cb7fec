/*
 * SWT dialog whose oeffne returns null without opening any window; the constructor only passes the
 * parent shell to Dialog.
 */
package de.aldenor.buv.plugin.ereigniskal;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public class DefinitionsdialogVerkehrlicheGueltigkeit
extends Dialog {

	// Attribute
	private EintragVerkehrlicheGueltigkeit _datensatzVerkehrlicheGueltigkeit = null;

	/**
	 * Standardkonstruktor
	 */
	public DefinitionsdialogVerkehrlicheGueltigkeit(final Shell parent) {
		super(parent);
	}

	/**
	 * @return immer null
	 */
	public EintragVerkehrlicheGueltigkeit oeffne() {
		return null;
    }

	private void generiereGui() {

	}

	private void aktionOk() {

	}

	private void aktionAbbrechen() {

	}
}
