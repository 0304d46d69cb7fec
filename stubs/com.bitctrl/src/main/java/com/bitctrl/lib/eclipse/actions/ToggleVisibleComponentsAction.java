/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.actions;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * A check box action that switches controls of a form: the controls before a null entry are shown
 * while the action is unchecked, those after it while it is checked.
 */
public class ToggleVisibleComponentsAction extends Action {
	private final ScrolledForm form;
	private final Control[] controls;

	public ToggleVisibleComponentsAction(final ScrolledForm form, final Control[] controls) {
		this((ImageDescriptor) null, null, form, controls);
	}

	public ToggleVisibleComponentsAction(final String text, final ScrolledForm form, final Control[] controls) {
		this(null, text, form, controls);
	}

	public ToggleVisibleComponentsAction(final ImageDescriptor image, final String text, final ScrolledForm form, final Control[] controls) {
		super(text, AS_CHECK_BOX);
		setImageDescriptor(image);
		setToolTipText(text);
		this.form = form;
		this.controls = controls;
		apply();
	}

	@Override
	public void run() {
		apply();
	}

	@Override
	public void setChecked(final boolean checked) {
		super.setChecked(checked);
		if (controls != null) {
			apply();
		}
	}

	private void apply() {
		boolean second = false;
		for (final Control c : controls) {
			if (c == null) {
				second = true;
			} else if (!c.isDisposed()) {
				final boolean visible = second == isChecked();
				c.setVisible(visible);
				if (c.getLayoutData() instanceof GridData) {
					((GridData) c.getLayoutData()).exclude = !visible;
				}
			}
		}
		if (!form.isDisposed()) {
			form.getBody().layout(true, true);
			form.reflow(true);
		}
	}
}
