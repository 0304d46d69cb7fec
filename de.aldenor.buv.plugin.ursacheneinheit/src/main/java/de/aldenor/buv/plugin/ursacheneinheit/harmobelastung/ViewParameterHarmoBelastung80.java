/*
 * Subclass of ViewParameterHarmoBelastung that adds only a fully qualified parameter type
 * identifier.
 */
package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

public class ViewParameterHarmoBelastung80 extends ViewParameterHarmoBelastung {

	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeHarmoBelastung80";

}
