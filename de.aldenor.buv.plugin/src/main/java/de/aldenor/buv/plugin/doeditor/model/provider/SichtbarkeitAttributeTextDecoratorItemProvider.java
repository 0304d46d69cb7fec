/*
 * Passes the adapter factory to DoeditorItemProvider and adds nothing else, so adapted objects get
 * its reflective labels, children and properties unchanged.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator}.
 */
public class SichtbarkeitAttributeTextDecoratorItemProvider extends DoeditorItemProvider {
	public SichtbarkeitAttributeTextDecoratorItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
