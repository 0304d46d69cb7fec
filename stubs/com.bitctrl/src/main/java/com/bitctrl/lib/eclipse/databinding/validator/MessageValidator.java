/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.databinding.validator;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.IMessageManager;

/**
 * Runs validators in turn and shows the first finding at the control in a form's message manager
 * under key; when all pass, the message is removed. Returns the finding (or OK).
 */
public class MessageValidator implements IValidator<Object> {
	private final Object key;
	private final IMessageManager messages;
	private final Control control;
	private final IValidator<Object>[] validators;

	public MessageValidator(final Object key, final IMessageManager messages, final Control control, final IValidator<Object>[] validators) {
		this.key = key;
		this.messages = messages;
		this.control = control;
		this.validators = validators;
	}

	@Override
	public IStatus validate(final Object value) {
		for (final IValidator<Object> v : validators) {
			final IStatus s = v.validate(value);
			if (!s.isOK()) {
				final int type = s.getSeverity() == IStatus.ERROR ? IMessageProvider.ERROR
						: s.getSeverity() == IStatus.WARNING ? IMessageProvider.WARNING : IMessageProvider.INFORMATION;
				messages.addMessage(key, s.getMessage(), null, type, control);
				return s;
			}
		}
		messages.removeMessage(key, control);
		return Status.OK_STATUS;
	}
}
