/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.editors;

import org.eclipse.jface.action.IAction;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.actions.ActionFactory;
import org.eclipse.ui.forms.editor.FormEditor;

import com.bitctrl.lib.eclipse.help.DefaultHelpContext;

/**
 * A form page that is told when it becomes the active page of its editor and when it stops being
 * it, and that can install global action handlers (copy, print ...) while it is active.
 */
public abstract class ActivateableFormPage extends FormPageWithBorders {

	public ActivateableFormPage(final FormEditor editor, final String id, final String title) {
		super(editor, id, title);
	}

	/** Called when the page becomes the active page. */
	public abstract void activate();

	/** Called when another page becomes active. */
	public abstract void deactivate();

	@Override
	public void setActive(final boolean active) {
		final boolean was = isActive();
		super.setActive(active);
		if (active && !was) {
			activate();
		} else if (!active && was) {
			deactivate();
		}
	}

	/** Makes action the handler of the global action while the page is active. */
	protected void setupAction(final ActionFactory global, final IAction action) {
		final IActionBars bars = getEditorSite().getActionBars();
		bars.setGlobalActionHandler(global.getId(), action);
		bars.updateActionBars();
	}

	/** Removes this page's handler of the global action. */
	protected void disableAction(final ActionFactory global) {
		setupAction(global, null);
	}

	/** Gives control the help context of this page's class with suffix. */
	protected void registerHelpContext(final Control control, final String suffix) {
		DefaultHelpContext.registerDefaultHelpContext(control, getClass(), suffix);
	}
}
