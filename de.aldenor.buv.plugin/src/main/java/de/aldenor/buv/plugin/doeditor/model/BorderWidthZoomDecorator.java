package de.aldenor.buv.plugin.doeditor.model;

/**
 * BorderWidthZoomDecorator
 *
 * @model
 */
public interface BorderWidthZoomDecorator extends BorderWidthParameterDefinition, ZoomDecorator {
}
