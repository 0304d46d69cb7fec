/*
 * Labels each node with its name and any other object with String.valueOf, so null shows as
 * "null".
 */
package de.aldenor.buv.plugin.tkabasis.preferences.tree;

import org.eclipse.jface.viewers.LabelProvider;

/**
 * Darstellungsversorger des Baums der optionalen Attributgruppen.
 */
public class TreeLabelProvider extends LabelProvider {

	@Override
	public String getText(final Object element) {
		return element instanceof ITreeNode ? ((ITreeNode) element).getName() : String.valueOf(element);
	}
}
