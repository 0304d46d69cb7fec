package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Text.
 *
 * @model interface="true" abstract="true"
 */
public interface StringParameterDefinition extends ParameterDefinition {
	/**
	 * One text value, not a start and end pair.
	 */
	String getWert();

	void setWert(String value);
}
