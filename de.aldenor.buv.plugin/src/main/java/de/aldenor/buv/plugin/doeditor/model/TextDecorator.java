package de.aldenor.buv.plugin.doeditor.model;

/**
 * Ein Decorator, der bei einem Text greift.
 *
 * @model interface="true" abstract="true"
 */
public interface TextDecorator extends Decorator {
	/**
	 * Text decorators use this text in place of the start and end of IntervalDecorator.
	 */
	String getText();

	void setText(String value);
}
