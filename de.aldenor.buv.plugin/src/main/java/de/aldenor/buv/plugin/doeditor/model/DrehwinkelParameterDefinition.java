package de.aldenor.buv.plugin.doeditor.model;

/**
 * Der Drehwinkel (am Anfang und Ende eines Intervalls).
 *
 * @model interface="true" abstract="true"
 */
public interface DrehwinkelParameterDefinition extends ParameterDefinition {
	float getStartWinkel();

	void setStartWinkel(float value);

	/**
	 * Unlike the primitive start angle, the end angle is a Float and may be null.
	 */
	Float getEndWinkel();

	void setEndWinkel(Float value);
}
