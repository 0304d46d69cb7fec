package de.aldenor.buv.plugin.doeditor.model;

/**
 * SichtbarkeitZoomDecorator
 *
 * @model
 */
public interface SichtbarkeitZoomDecorator extends SichtbarkeitParameterDefinition, ZoomDecorator {
}
