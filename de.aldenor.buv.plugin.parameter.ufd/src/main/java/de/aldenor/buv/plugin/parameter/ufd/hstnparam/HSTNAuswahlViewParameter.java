/*
 * Configures the shared selection view for objects of type "typ.sswSbaUmfeldDatenMessStelle" with
 * its prompt, help ID and an 860 by 470 size.
 */
package de.aldenor.buv.plugin.parameter.ufd.hstnparam;

import de.aldenor.buv.plugin.parameter.ufd.common.AbstractAuswahlViewParameter;

import org.eclipse.swt.graphics.Point;

public class HSTNAuswahlViewParameter extends AbstractAuswahlViewParameter {

	public static String ID = "de.aldenor.buv.plugin.parameter.ufd.hstnparamAuswahlView";

	@Override
	protected String getDescription() {
		return "Auswahl UmfeldDatenMessStelle:";
	}

	@Override
	protected String getHelpId() {
		return "de.aldenor.buv.plugin.parameter.ufd.parameterHSTNAuswahl";
	}

	@Override
	protected String getObjectType() {
		return "typ.sswSbaUmfeldDatenMessStelle";
	}

	@Override
	public String getViewId() {
		// This is the same string as HSTNViewParameter.ID, which ties this selection to that
		// parameter view.
		return "de.aldenor.buv.plugin.parameter.ufd.hstnparamView";
	}

	@Override
	public Point getViewSize() {
		return new Point(860, 470);
	}
}
