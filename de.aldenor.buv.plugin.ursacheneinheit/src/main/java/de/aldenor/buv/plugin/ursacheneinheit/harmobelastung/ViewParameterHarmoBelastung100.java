package de.aldenor.buv.plugin.ursacheneinheit.harmobelastung;

/**
 * View zur Parametrierung der Harmonisierung/Belastung (100).
 */
public class ViewParameterHarmoBelastung100 extends ViewParameterHarmoBelastung {

	/** Die ID dieser View. */
	public static final String ID = "de.aldenor.buv.plugin.ursacheneinheit.parameter.typ.sswSbaUeHarmoBelastung100";

}
