/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.emf.viewers;

import org.eclipse.jface.viewers.LabelProvider;

import com.bitctrl.lib.eclipse.emf.util.EmfUtil;

/** Labels model objects by {@link EmfUtil#getText(Object)}. */
public class EmfLabelProvider extends LabelProvider {
	@Override
	public String getText(final Object element) {
		return EmfUtil.getText(element);
	}
}
