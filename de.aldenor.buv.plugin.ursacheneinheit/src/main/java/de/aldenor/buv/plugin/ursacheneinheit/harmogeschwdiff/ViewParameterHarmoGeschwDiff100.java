/*
 * A view subtype that reuses the full editor and adds only its own view ID.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmogeschwdiff;

public class ViewParameterHarmoGeschwDiff100 extends ViewParameterHarmoGeschwDiff
{
	public final static String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeHarmoGeschwDiff100";
}
