package de.aldenor.buv.plugin.doeditor.model;

/**
 * DrehwinkelZoomDecorator
 *
 * @model
 */
public interface DrehwinkelZoomDecorator extends DrehwinkelParameterDefinition, ZoomDecorator {
}
