/*
 * Only forwards the adapter factory to DoeditorItemProvider, whose reflective labels, children and
 * properties apply here without any change.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.ExternalDoForm}.
 */
public class ExternalDoFormItemProvider extends DoeditorItemProvider {
	public ExternalDoFormItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
