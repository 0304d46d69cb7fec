package de.aldenor.buv.plugin.tkabasis.datenbereich.editor;

import org.eclipse.swt.widgets.Composite;

/**
 * Platzhalter eines (noch) nicht erzeugten Editorelements an einer Position im Editor.
 */
public class VirtuellesElement {

	/** das Composite, in dem das Element stünde */
	private final Composite parent;

	/** die y-Position des Elements */
	private final int y;

	/**
	 * @param parent das Composite, in dem das Element stünde
	 * @param y die y-Position des Elements
	 */
	public VirtuellesElement(final Composite parent, final int y) {
		// Only records where an element would sit; no widget is created here, so parent and y are
		// just kept for later use.
		this.parent = parent;
		this.y = y;
	}

	public Composite getParent() {
		return parent;
	}

	public int getY() {
		return y;
	}
}
