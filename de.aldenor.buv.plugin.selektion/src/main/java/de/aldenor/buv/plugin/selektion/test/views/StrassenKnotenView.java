package de.aldenor.buv.plugin.selektion.test.views;

import de.aldenor.buv.rw.bitctrl.eclipse.MultipleSelection;
import de.aldenor.buv.rw.bitctrl.eclipse.views.SystemObjectAuswahlView;

/**
 * View zur Anzeige und Selektion von Str&auml;&szlig;enknoten
 * 
 */
public class StrassenKnotenView extends SystemObjectAuswahlView {

	/**
	 * die ID der View
	 */
	public static final String ID = "de.aldenor.buv.plugin.selektion.test.view.strassenknoten"; //$NON-NLS-1$
	
	/**
	 * Standardkonstruktor
	 */
	public StrassenKnotenView() {
		super(MultipleSelection.Multi, "typ.stra\u00dfenKnoten"); //$NON-NLS-1$
	}
	
}
