package de.aldenor.buv.plugin.doeditor.model;

/**
 * Eine drehbare Form.
 *
 * @model interface="true" abstract="true"
 */
public interface RotatableForm extends VisibleForm {
	/**
	 * Stored as a double, while the Drehwinkel decorators define their angles as float.
	 */
	double getAngle();

	void setAngle(double value);
}
