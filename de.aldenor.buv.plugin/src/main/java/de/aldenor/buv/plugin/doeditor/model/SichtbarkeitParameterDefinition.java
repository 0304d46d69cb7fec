package de.aldenor.buv.plugin.doeditor.model;

/**
 * Die Sichtbarkeit.
 *
 * @model interface="true" abstract="true"
 */
public interface SichtbarkeitParameterDefinition extends ParameterDefinition {
	/**
	 * A plain boolean, so this definition always carries a definite visibility.
	 */
	boolean isSichtbar();

	void setSichtbar(boolean value);
}
