package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

/**
 * View für die Harmonisierte Geschwindigkeitsdifferenz 120 km/h
 *
 *
 */
public class ViewParameterHarmoGeschwDiff120 extends ViewParameterHarmoGeschwDiff
{

	/**
	 * View ID built from the shared parameter type prefix plus the 120 km/h suffix; it must stay
	 * distinct from the 80 km/h variant.
	 */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ" //$NON-NLS-1$
			+ ".sswSbaUeHarmoGeschwDiff120";

}
