package de.aldenor.buv.plugin.doeditor.model;

/**
 * FontDataZoomDecorator
 *
 * @model
 */
public interface FontDataZoomDecorator extends FontDataParameterDefinition, ZoomDecorator {
}
