/*
 * Adapts a tree of ISimulationsDatenItem objects to a JFace tree viewer, serving as both its
 * content provider and its label provider. The viewer asks getElements for the top level, which
 * comes from a list of root items managed through addRootelement and removeRootElement. It then
 * walks down and up the tree by delegating getChildren, getParent and hasChildren to each item,
 * and takes labels and images from the item itself. Objects of any other type get an empty child
 * array, no parent, no children, and null text and image.
 */
package de.aldenor.buv.plugin.sim.items;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Abstrakte gemeinsame Implementation für die TreeProvider zum Anzeigen von Simulations-Items
 * {@link ISimulationsDatenItem}.
 */
public abstract class AbstractSimPluginTreeProvider implements ITreeContentProvider, ILabelProvider {

	/**
	 * Root items in insertion order; addRootelement keeps out items equal to one already present,
	 * and subclasses reach the live list through getRootElements.
	 */
	private final List<ISimulationsDatenItem> rootElements;

	/**
	 * Standardkonstruktor.
	 */
	public AbstractSimPluginTreeProvider() {
		rootElements = new ArrayList<ISimulationsDatenItem>();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getChildren(java.lang.Object)
	 */
	@Override
	public Object[] getChildren(final Object parentElement) {
		if (parentElement instanceof ISimulationsDatenItem) {
			return ((ISimulationsDatenItem)parentElement).getChildren();
		}
		else return new Object[0];
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#getParent(java.lang.Object)
	 */
	@Override
	public Object getParent(final Object element) {
		if (element instanceof ISimulationsDatenItem) {
			return ((ISimulationsDatenItem)element).getParent();
		}
		else return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITreeContentProvider#hasChildren(java.lang.Object)
	 */
	@Override
	public boolean hasChildren(final Object element) {
		if (element instanceof ISimulationsDatenItem) {
			return ((ISimulationsDatenItem)element).hasChildren();
		}
		else return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
	 */
	@Override
	public Object[] getElements(final Object inputElement) {
		// The viewer input is ignored; toArray builds a new array of the current roots, so later
		// list changes do not alter an array already handed out.
		return rootElements.toArray();
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
	 */
	@Override
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(final Object element) {
		if (element instanceof ISimulationsDatenItem) {
			return ((ISimulationsDatenItem)element).getImage();
		}
		else return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ILabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(final Object element) {
		if (element instanceof ISimulationsDatenItem) {
			return ((ISimulationsDatenItem)element).getName();
		}
		else return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void addListener(final ILabelProviderListener listener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	@Override
	public boolean isLabelProperty(final Object element, final String property) {
		// False tells the viewer that no property change requires a label to be refreshed.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	@Override
	public void removeListener(final ILabelProviderListener listener) {
	}

	/**
	 * Fügt ein weiteres root-Element hinzu.
	 *
	 * @param e Das hinzuzufügende Element.
	 */
	public void addRootelement(final ISimulationsDatenItem e) {
		// contains compares with equals, so for item classes that compare their wrapped
		// configuration object, a second instance wrapping the same object is not added.
		if (!rootElements.contains(e)) rootElements.add(e);
	}

	/**
	 * Entfernt ein root-Elements vom Tree.
	 *
	 * @param e Das zu entfernende Element.
	 */
	public void removeRootElement(final ISimulationsDatenItem e) {
		// Removes the first element equal to e; nothing happens if none matches.
		rootElements.remove(e);
	}

	/**
	 * Hands out the list itself, not a copy, so changes made by subclasses show up in getElements.
	 */
	protected final List<ISimulationsDatenItem> getRootElements() { return rootElements; }

}
