/*
 * Only forwards the adapter factory to DoeditorItemProvider, whose reflective labels, children and
 * properties apply here without any change.
 */
package de.aldenor.buv.plugin.doeditor.model.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * Der Item-Provider fuer {@link de.aldenor.buv.plugin.doeditor.model.RechteckForm}.
 */
public class RechteckFormItemProvider extends DoeditorItemProvider {
	public RechteckFormItemProvider(final AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
