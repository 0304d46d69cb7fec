/*
 * JFace list viewer that owns a DataspecificationList and shows its elements. The list object
 * itself, not a copy, is handed out to the view and its actions. Entries added through add appear
 * at once, while changes made directly on the list show only after the next refresh.
 */
package de.aldenor.buv.plugin.ars.export.views;

import de.aldenor.ars.export.Dataspecification;
import de.aldenor.ars.export.DataspecificationList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Liste der Datenspezifikationen, die exportiert werden.
 */
public final class DataspecificationListViewer extends ListViewer {

	private final DataspecificationList liste = new DataspecificationList();

	public DataspecificationListViewer(final Composite parent) {
		super(parent, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		setContentProvider(new IStructuredContentProvider() {
			@Override
			public Object[] getElements(final Object inputElement) {
				final List<Object> result = new ArrayList<Object>();
				for (int i = 0, n = liste.getSize(); i < n; i++) {
					result.add(liste.getElementAt(i));
				}
				return result.toArray();
			}
		});
		setInput(liste);
	}

	/**
	 * @return die angezeigte Liste der Datenspezifikationen
	 */
	public DataspecificationList getDataspecificationList() {
		return liste;
	}

	/**
	 * Hängt Datenspezifikationen an die Liste an.
	 */
	public void add(final Collection<Dataspecification> specs) {
		for (final Dataspecification spec : specs) {
			liste.add(spec);
		}
		// One refresh after the loop redraws once, and it also runs for an empty collection.
		refresh();
	}
}
