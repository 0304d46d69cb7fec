/*
 * SWT dialog whose oeffne returns null without opening any window; the constructor only hands the
 * parent shell on to Dialog.
 */
package de.aldenor.buv.plugin.ereigniskal;

import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Shell;

public class DefinitionsdialogRaeumlicheGueltigkeit 
extends Dialog {	

	// Attribute
	private EintragRaeumlicheGueltigkeit ereigniskalenderDatensatzRaeumlicheGueltigkeit = null;

	/**
	 * Standardkonstruktor
	 */
	public DefinitionsdialogRaeumlicheGueltigkeit(final Shell parent) {
		super(parent);
	}
	
	/**
	 * @return immer null
	 */
	public EintragRaeumlicheGueltigkeit oeffne() {
		return null;
    }

	private void generiereGui() {
		
	}
	
	private void aktionOk() {
		
	}
	
	private void aktionAbbrechen() {
		
	}
}
