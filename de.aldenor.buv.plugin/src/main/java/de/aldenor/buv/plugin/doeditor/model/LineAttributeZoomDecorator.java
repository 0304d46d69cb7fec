package de.aldenor.buv.plugin.doeditor.model;

/**
 * LineAttributeZoomDecorator
 *
 * @model
 */
public interface LineAttributeZoomDecorator extends LineAttributeParameterDefinition, ZoomDecorator {
}
