/*
 * Only forwards the adapter factory to DoeditorItemProvider, whose reflective labels, children and
 * properties apply here unchanged.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.DoForm}.
 */
public class DoFormItemProvider extends DoeditorItemProvider {
	public DoFormItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
