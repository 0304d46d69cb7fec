package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

/**
 * View für die Harmonisierte Geschwindigkeitsdifferenz 80 km/h
 *
 *
 */
public class ViewParameterHarmoGeschwDiff80 extends ViewParameterHarmoGeschwDiff
{

	/**
	 * Same prefix as the 120 km/h view, so only the suffix tells the two view IDs apart.
	 */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ" //$NON-NLS-1$
			+ ".sswSbaUeHarmoGeschwDiff80";

}
