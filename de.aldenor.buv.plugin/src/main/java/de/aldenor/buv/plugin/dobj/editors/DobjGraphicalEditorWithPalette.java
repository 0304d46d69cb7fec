package de.aldenor.buv.plugin.dobj.editors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.gef.palette.PaletteRoot;

/**
 * Ein grafischer Editor fuer Darstellungsobjekte mit Palette, aus der neue Elemente gezogen werden.
 *
 * @param <M> der Typ des Modells
 */
public abstract class DobjGraphicalEditorWithPalette<M extends EObject> extends DobjGraphicalEditor<M> {

	protected DobjGraphicalEditorWithPalette(final Class<M> modelClass) {
		super(modelClass);
	}

	/**
	 * Redeclared abstract so that every subclass must supply a palette. A non-null root makes the
	 * editor build the flyout palette.
	 */
	@Override
	protected abstract PaletteRoot getPaletteRoot();
}
