/*
 * Checkbox tree of object types, attribute groups, aspects and instances from which data
 * specifications are picked. It passes itself as input, so the content provider returns the type
 * nodes at the root. The checked elements are gathered into a set, and each type node turns the
 * checked instances beneath it into specifications. A context menu offers adding the picks to the
 * destination viewer and clearing the checks.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.ui.dialogs.ContainerCheckedTreeViewer;

public final class RessourceViewer
extends ContainerCheckedTreeViewer {

	private final DataspecificationListViewer destinationViewer;

	public RessourceViewer(final Composite parent,
			final DataspecificationListViewer destinationViewer) {
		super(parent, SWT.BORDER);
		this.destinationViewer = destinationViewer;

		setContentProvider(new RessourceContentProvider());
		setComparator(new ViewerComparator());
		createContextMenu();
		// Must come after the content provider is set; passing the viewer itself makes the
		// provider return the type nodes.
		setInput(this);
	}

	void clearSelection() {
		setCheckedElements(new Object[] {});
	}

	private void createContextMenu() {
		final MenuManager menuMgr = new MenuManager();
		menuMgr.add(new AddDataspecAction(destinationViewer, this));
		menuMgr.add(new ClearSelectionAction(this));
		final Menu menu = menuMgr.createContextMenu(getControl());
		getControl().setMenu(menu);
	}

	public Collection<Dataspecification> getSelectedDataSpecifications() {
		// The set only serves the membership tests made by the aspect nodes.
		final Set<Object> selection = new LinkedHashSet<Object>(Arrays.asList(getCheckedElements()));
		final Collection<Dataspecification> result = new ArrayList<Dataspecification>();
		for (final Object element : ((ITreeContentProvider) getContentProvider())
				.getChildren(this)) {
			if (element instanceof ResNodeType) {
				final ResNodeType typNode = (ResNodeType) element;
				for (final Dataspecification spec : typNode.getSelectedDataSpecifications(selection)) {
					result.add(spec);
				}
			}
		}
		return result;
	}

	public void updateRessources() {
		((RessourceContentProvider) getContentProvider()).updateRessources(this);
	}
}
