/*
 * Only forwards the adapter factory to DoeditorItemProvider, so its reflective labels, children,
 * properties and change notifications apply unchanged here.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.ColorZoomDecorator}.
 */
public class ColorZoomDecoratorItemProvider extends DoeditorItemProvider {
	public ColorZoomDecoratorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
