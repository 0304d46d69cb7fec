/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.databinding.validator;

import org.eclipse.core.databinding.validation.IValidator;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IMessageProvider;

/** Requires a text that is not empty (blank counts as empty); else reports the message with the set severity. */
public class StringValidator implements IValidator<Object> {
	private final String message;
	private int severity = IStatus.ERROR;

	public StringValidator(final String message) {
		this.message = message;
	}

	/** Sets the severity as {@link IMessageProvider} constant (INFORMATION, WARNING, ERROR). */
	public StringValidator setSeverity(final int messageProviderSeverity) {
		severity = messageProviderSeverity == IMessageProvider.ERROR ? IStatus.ERROR
				: messageProviderSeverity == IMessageProvider.WARNING ? IStatus.WARNING : IStatus.INFO;
		return this;
	}

	@Override
	public IStatus validate(final Object value) {
		return value == null || value.toString().trim().isEmpty() ? new Status(severity, getClass().getName(), message) : Status.OK_STATUS;
	}
}
