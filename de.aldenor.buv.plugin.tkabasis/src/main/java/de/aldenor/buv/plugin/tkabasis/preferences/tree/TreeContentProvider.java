/*
 * Feeds a JFace tree viewer from ITreeNode objects: the input's children are the top-level
 * elements, and any element that is not an ITreeNode makes the casts throw.
 */
package de.aldenor.buv.plugin.tkabasis.preferences.tree;

import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * Inhaltsversorger des Baums der optionalen Attributgruppen.
 */
public class TreeContentProvider implements ITreeContentProvider {

	@Override
	public Object[] getElements(final Object inputElement) {
		return getChildren(inputElement);
	}

	@Override
	public Object[] getChildren(final Object parentElement) {
		return ((ITreeNode) parentElement).getChildren().toArray();
	}

	@Override
	public Object getParent(final Object element) {
		// Nodes keep no parent link, so none is reported.
		return null;
	}

	@Override
	public boolean hasChildren(final Object element) {
		return ((ITreeNode) element).hasChildren();
	}
}
