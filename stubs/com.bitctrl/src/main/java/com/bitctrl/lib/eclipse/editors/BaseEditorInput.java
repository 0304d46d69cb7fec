/* Stand-in for the BitCtrl Eclipse library com.bitctrl.lib.eclipse (stubs/): outside code that no registry serves. */
package com.bitctrl.lib.eclipse.editors;

import java.util.Objects;

import org.eclipse.core.runtime.PlatformObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/** An editor input around one object: its name is the object's text, and it adapts to the object's type. */
public class BaseEditorInput extends PlatformObject implements IEditorInput {
	private final Object object;
	private final boolean exists;

	public BaseEditorInput() {
		this(null);
	}

	public BaseEditorInput(final Object object) {
		this(object, true);
	}

	public BaseEditorInput(final Object object, final boolean exists) {
		this.object = object;
		this.exists = exists;
	}

	public Object getObject() {
		return object;
	}

	@Override
	public boolean exists() {
		return exists;
	}

	@Override
	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	@Override
	public String getName() {
		return object == null ? "" : object.toString();
	}

	@Override
	public IPersistableElement getPersistable() {
		return null;
	}

	@Override
	public String getToolTipText() {
		return getName();
	}

	@Override
	public <T> T getAdapter(final Class<T> adapter) {
		return adapter.isInstance(object) ? adapter.cast(object) : super.getAdapter(adapter);
	}

	@Override
	public boolean equals(final Object obj) {
		return obj != null && obj.getClass() == getClass() && Objects.equals(((BaseEditorInput) obj).object, object);
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(object);
	}
}
