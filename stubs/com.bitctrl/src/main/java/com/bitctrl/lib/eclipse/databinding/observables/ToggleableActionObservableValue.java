/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.databinding.observables;

import org.eclipse.core.databinding.observable.Diffs;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.value.AbstractObservableValue;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.IPropertyChangeListener;

/** The checked state of a check box action as observable Boolean value. */
public class ToggleableActionObservableValue extends AbstractObservableValue<Boolean> {
	private final IAction action;
	private final IPropertyChangeListener listener;

	public ToggleableActionObservableValue(final IAction action) {
		this(Realm.getDefault(), action);
	}

	public ToggleableActionObservableValue(final Realm realm, final IAction action) {
		super(realm);
		this.action = action;
		listener = e -> {
			if (IAction.CHECKED.equals(e.getProperty())) {
				getRealm().exec(() -> fireValueChange(Diffs.createValueDiff((Boolean) e.getOldValue(), (Boolean) e.getNewValue())));
			}
		};
		action.addPropertyChangeListener(listener);
	}

	@Override
	protected Boolean doGetValue() {
		return action.isChecked();
	}

	@Override
	protected void doSetValue(final Boolean value) {
		if (value != null && value != action.isChecked()) {
			action.setChecked(value);
			action.run();
		}
	}

	@Override
	public Object getValueType() {
		return Boolean.class;
	}

	@Override
	public synchronized void dispose() {
		action.removePropertyChangeListener(listener);
		super.dispose();
	}
}
