package de.aldenor.buv.plugin.mq.ganglinien.actions;

import com.bitctrl.lib.eclipse.editors.BaseEditorInput;

/**
 * Editor-Input für Ganglinien. Hält das anzuzeigende Objekt bereit.
 */
public class GanglinienEditorInput extends BaseEditorInput {

	/**
	 * Initialisiert den NULL-Input.
	 */
	public GanglinienEditorInput() {
		super();
	}

	/**
	 * Erzeugt einen neuen Input zu einem Objekt oder <code>null</code> für
	 * einen NULL-Input.
	 * 
	 * @param system neues Input oder <code>null</code>
	 */
	public GanglinienEditorInput(Object system) {
		super(system);
	}

	/**
	 * Erzeugt einen neuen Input zu einem Objekt oder <code>null</code> für
	 * einen NULL-Input.
	 * 
	 * @param system
	 *            neues Objekt oder <code>null</code>.
	 * @param exists
	 *            gibt an, ob die Eingabe existiert
	 */
	public GanglinienEditorInput(Object system, boolean exists) {
		super(system, exists);
	}

	/**
	 * Liefert immer <code>false</code>, sodass keine zwei Eingaben als gleich
	 * gelten.
	 */
	@Override
	public boolean equals(Object obj) {
		// Always false, so the workbench never reuses an open editor for an equal input. Each open
		// creates a new editor, even for the same object.
		return false; // jede Eingabe erhält einen eigenen Editor
	}
}
