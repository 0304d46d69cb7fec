/*
 * Passes the adapter factory to DoeditorItemProvider and adds nothing else, so adapted objects get
 * all its reflective labels, children and properties unchanged.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.ZoomVerhaltenAttributeIntervalDecorator}.
 */
public class ZoomVerhaltenAttributeIntervalDecoratorItemProvider extends DoeditorItemProvider {
	public ZoomVerhaltenAttributeIntervalDecoratorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
