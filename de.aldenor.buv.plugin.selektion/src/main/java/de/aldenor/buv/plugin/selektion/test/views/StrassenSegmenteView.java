package de.aldenor.buv.plugin.selektion.test.views;

import de.aldenor.buv.rw.bitctrl.eclipse.MultipleSelection;
import de.aldenor.buv.rw.bitctrl.eclipse.views.SystemObjectAuswahlView;

/**
 * View zur Selektion eines &auml;u&szlig;eren Str&auml;&szlig;enSegmentes
 * 
 */
public class StrassenSegmenteView extends SystemObjectAuswahlView {
	
	/**
	 * die ID der View
	 */
	public static final String ID = "de.aldenor.buv.plugin.selektion.test.view.strassensegmente"; //$NON-NLS-1$
	
	/**
	 * Standardkonstruktor
	 */
	public StrassenSegmenteView() {
		// Multi allows several segments at once, though the class comment says one; only objects
		// of the outer road segment type are listed, with umlaut and sharp s escaped in the PID.
		super(MultipleSelection.Multi, "typ.\u00e4u\u00dferesStra\u00dfenSegment"); //$NON-NLS-1$
	}
	
}
