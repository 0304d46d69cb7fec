/*
 * Carries the MenuSymbolLeisteDaten to be edited into the editor and names the editor after the
 * data's bar kind.
 */
package de.aldenor.buv.rw.basislib.menu.editoren;

import de.aldenor.buv.rw.rw.menu.xml.datenstruktur.MenuSymbolLeisteDaten;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IPersistableElement;

/**
 * Eingabe des {@link EditorMenuSymbolLeiste}: die zu bearbeitenden Menü- bzw. Symbolleistendaten.
 */
public class EditorMenuSymbolLeisterInput implements IEditorInput {

	private final MenuSymbolLeisteDaten _msld;

	public EditorMenuSymbolLeisterInput(MenuSymbolLeisteDaten msld) {
		_msld = msld;
	}

	public MenuSymbolLeisteDaten getMSLD() {
		return _msld;
	}

	public boolean exists() {
		// Not backed by a stored resource; with no persistable element either, the workbench
		// cannot restore this input later.
		return false;
	}

	public ImageDescriptor getImageDescriptor() {
		return null;
	}

	public String getName() {
		// Depends on the bar kind set on the data before the editor opens; getToolTipText reuses
		// this name.
		return _msld.getLeistenArt() == MenuSymbolLeisteDaten.enumLeistenArt.symbol ? "Symbolleisten Editor" : "Menüleisten Editor";
	}

	public IPersistableElement getPersistable() {
		return null;
	}

	public String getToolTipText() {
		return getName();
	}

	public <T> T getAdapter(Class<T> adapter) {
		return null;
	}
}
