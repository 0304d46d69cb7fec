/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.viewer;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Adapters;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;

/** Helpers for viewers and their selections. */
public final class ViewerTools {
	private ViewerTools() {
	}

	/**
	 * The elements of a structured selection as type (adapting where needed), or null if the
	 * selection is not structured or holds an element that is no type.
	 */
	public static <T> List<T> getTypedSelection(final ISelection selection, final Class<T> type) {
		if (!(selection instanceof IStructuredSelection)) {
			return null;
		}
		final List<T> result = new ArrayList<>();
		for (final Object o : ((IStructuredSelection) selection).toList()) {
			final T t = Adapters.adapt(o, type);
			if (t == null) {
				return null;
			}
			result.add(t);
		}
		return result;
	}
}
