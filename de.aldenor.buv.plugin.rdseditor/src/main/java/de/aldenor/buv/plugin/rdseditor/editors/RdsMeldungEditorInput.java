/*
 * Carries one RDS message wrapper plus a read-only or editable flag into the editor. The two
 * handlers create it with false or true, and the workbench compares inputs through equals to
 * decide whether an editor is already open.
 */
package de.aldenor.buv.plugin.rdseditor.editors;

import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Eingabe des {@link RdsMeldungEditor}: eine RDS-Meldung und ob sie bearbeitet werden darf.
 */
public class RdsMeldungEditorInput implements IEditorInput {

	private final RdsMeldungWrapper wrapper;

	private final boolean bearbeitbar;

	/**
	 * @param wrapper
	 *            die Meldung
	 * @param bearbeitbar
	 *            ob ihr Zustand geändert werden darf
	 */
	public RdsMeldungEditorInput(final RdsMeldungWrapper wrapper, final boolean bearbeitbar) {
		this.wrapper = wrapper;
		this.bearbeitbar = bearbeitbar;
	}

	public RdsMeldungWrapper getWrapper() {
		return wrapper;
	}

	public boolean isBearbeitbar() {
		return bearbeitbar;
	}

	/**
	 * Returning false keeps this input out of the workbench's list of recently opened editors.
	 */
	public boolean exists() {
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	/**
	 * A wrapper without an RDS message yields the fixed label for a new message.
	 */
	public String getName() {
		return wrapper.getRdsMeldung() != null ? wrapper.getRdsMeldung().getName() : "Neue RDS-Meldung";
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return wrapper.toString();
	}

	public <T> T getAdapter(final Class<T> adapter) {
		return null;
	}

	@Override
	public boolean equals(final Object obj) {
		// Inputs match only when both wrap equal, non-null messages and share the flag. A wrapper
		// without a message therefore never equals any input, not even itself, so each opening
		// gets its own editor.
		return obj instanceof RdsMeldungEditorInput && ((RdsMeldungEditorInput) obj).wrapper.getRdsMeldung() != null
				&& ((RdsMeldungEditorInput) obj).wrapper.getRdsMeldung().equals(wrapper.getRdsMeldung())
				&& ((RdsMeldungEditorInput) obj).bearbeitbar == bearbeitbar;
	}

	@Override
	public int hashCode() {
		// Falls back to the wrapper's identity hash when there is no message, which fits the
		// equals case above.
		return wrapper.getRdsMeldung() != null ? wrapper.getRdsMeldung().hashCode() : System.identityHashCode(wrapper);
	}
}
