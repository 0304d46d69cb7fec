package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Decorator, der in einem Intervall von Werten greift.
 *
 * @model interface="true" abstract="true"
 */
public interface IntervalDecorator extends Decorator {
	/**
	 * Bounds of the value range; these accessors do not require start to be at most end.
	 */
	double getStart();

	void setStart(double value);

	double getEnd();

	void setEnd(double value);
}
