/*
 * Passes the adapter factory to DoeditorItemProvider and adds nothing, so adapted objects get its
 * reflective labels, children and properties.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator}.
 */
public class AttributeIntervalDecoratorItemProvider extends DoeditorItemProvider {
	public AttributeIntervalDecoratorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
