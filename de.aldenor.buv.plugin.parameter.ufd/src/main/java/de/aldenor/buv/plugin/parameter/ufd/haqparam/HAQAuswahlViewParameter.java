package de.aldenor.buv.plugin.parameter.ufd.haqparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractAuswahlViewParameter;

import org.eclipse.swt.graphics.Point;

/**
 * View, in der SBA-HAQs ausgewählt werden können und für diese Ansichten in entsprechenden Ansichten (Objekt der
 * Klasse {@link #getViewId()}) geöffnet werden.
 */
public class HAQAuswahlViewParameter extends AbstractAuswahlViewParameter {

	/** Die ID der Ansicht */
	public static String ID = "de.aldenor.buv.plugin.parameter.ufd.haqparamAuswahlView";

	/**
	 * Standardkonstruktor
	 */
	public HAQAuswahlViewParameter() {
		// Keine Aktion
	}

	@Override
	protected String getDescription() {
		return "Auswahl AnzeigequerschnittSBA:";
	}

	@Override
	protected String getHelpId() {
		return "de.aldenor.buv.plugin.parameter.ufd.parameterHAQAuswahl";
	}

	@Override
	protected String getObjectType() {
		// Only objects of this type are offered for selection.
		return "typ.sswSbaAnzeigeQuerschnitt";
	}

	@Override
	public String getViewId() {
		// Selected objects are opened in the view registered under HAQViewParameter.ID.
		return HAQViewParameter.ID;
	}

	@Override
	public Point getViewSize() {
		// Initial size in pixels of the view opened for a selection.
		return new Point(770, 680);
	}
}
