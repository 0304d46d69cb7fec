package de.aldenor.buv.plugin.doeditor.model;

/**
 * Die Randbreite (am Anfang und Ende eines Intervalls).
 *
 * @model interface="true" abstract="true"
 */
public interface BorderWidthParameterDefinition extends ParameterDefinition {
	/**
	 * Nothing here requires any relation between the start and end width.
	 */
	int getStartWidth();

	void setStartWidth(int value);

	int getEndWidth();

	void setEndWidth(int value);
}
