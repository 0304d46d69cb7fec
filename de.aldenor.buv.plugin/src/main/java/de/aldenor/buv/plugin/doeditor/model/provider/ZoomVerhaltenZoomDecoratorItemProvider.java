/*
 * Adds no behaviour of its own. The constructor only passes the adapter factory up, so all item
 * behaviour comes from DoeditorItemProvider.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenZoomDecorator}.
 */
public class ZoomVerhaltenZoomDecoratorItemProvider extends DoeditorItemProvider {
	public ZoomVerhaltenZoomDecoratorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
