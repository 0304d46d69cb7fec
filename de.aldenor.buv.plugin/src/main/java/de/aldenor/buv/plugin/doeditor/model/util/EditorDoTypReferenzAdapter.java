package de.aldenor.buv.plugin.doeditor.model.util;

import org.eclipse.emf.common.notify.impl.AdapterImpl;

import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;

/**
 * Der Adapter, den {@link DoeditorAdapterFactory} fuer eine {@link EditorDoTypReferenz} liefert.
 */
public class EditorDoTypReferenzAdapter extends AdapterImpl {

	@Override
	public boolean isAdapterForType(final Object type) {
		// Identity test: only the exact class EditorDoTypReferenz matches, not subtypes or other
		// type keys.
		return type == EditorDoTypReferenz.class;
	}
}
