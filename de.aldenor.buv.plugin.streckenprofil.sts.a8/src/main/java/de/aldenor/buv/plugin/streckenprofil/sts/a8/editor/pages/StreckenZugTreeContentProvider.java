/*
 * Feeds a JFace tree viewer from a route chain: the chain's sections form the top level, and each
 * container lists its activatable entries below it. Each level is read fresh from the model on
 * every call, and nothing is cached.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;

import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * Inhalt des Baums eines Streckenzugs: seine Strecken, darunter die enthaltenen Einträge (Knoten,
 * Abschnitte, Alternativen, Messquerschnitte).
 */
public class StreckenZugTreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		// Any input that is not a route chain, null included, gives an empty tree instead of an
		// error.
		return inputElement instanceof StreckenZug ? ((StreckenZug) inputElement).getStrecken().toArray() : new Object[0];
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		return parentElement instanceof ActivateableContainer<?> ? ((ActivateableContainer<?>) parentElement).getActivateables().toArray()
				: new Object[0];
	}

	@Override
	public Object getParent(final Object element) {
		// Elements that are not activatable report no parent, so the viewer treats them as roots
		// when it reveals or expands an element.
		return element instanceof Activateable ? ((Activateable) element).getActivateableContainer() : null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		// Checked apart from getChildren so that the expand arrow appears only on containers that
		// really hold entries.
		return element instanceof ActivateableContainer<?> && !((ActivateableContainer<?>) element).getActivateables().isEmpty();
	}

	@Override
	public void dispose() {
	}

	@Override
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
	}
}
