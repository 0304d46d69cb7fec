package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderColorZoomDecorator
 *
 * @model
 */
public interface BorderColorZoomDecorator extends BorderColorParameterDefinition, ZoomDecorator {
}
