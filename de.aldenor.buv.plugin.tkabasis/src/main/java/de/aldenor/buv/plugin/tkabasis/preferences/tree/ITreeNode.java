package de.aldenor.buv.plugin.tkabasis.preferences.tree;

import java.util.List;

/**
 * Ein Knoten des Baums der optionalen Attributgruppen in den Einstellungen.
 */
public interface ITreeNode {

	/** @return der angezeigte Text */
	String getName();

	/** @return die untergeordneten Knoten */
	List<Object> getChildren();

	/** @return true, wenn der Knoten untergeordnete Knoten hat */
	boolean hasChildren();
}
