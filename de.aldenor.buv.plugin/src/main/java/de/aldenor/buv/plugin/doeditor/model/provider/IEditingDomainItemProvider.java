/*
 * Only forwards the adapter factory to DoeditorItemProvider. In that class, the imported EMF
 * interface with this same simple name shadows this class.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.IEditingDomain}.
 */
public class IEditingDomainItemProvider extends DoeditorItemProvider {
	public IEditingDomainItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
