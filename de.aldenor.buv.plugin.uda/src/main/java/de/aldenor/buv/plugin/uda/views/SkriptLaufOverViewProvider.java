/*
 * Acts as both content and label provider for the script overview table. Given a UdaClient, it
 * flattens the scripts of all its modules into rows. It fills four text columns per row and shows
 * no images.
 */
package de.aldenor.buv.plugin.uda.views;

import de.aldenor.ibv.uda.client.ClientModul;
import de.aldenor.ibv.uda.client.ClientSkript;
import de.aldenor.ibv.uda.client.UdaClient;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;

/**
 * Liefert zu einem {@link UdaClient} je Skript eines seiner Module eine Zeile der Übersicht.
 */
public class SkriptLaufOverViewProvider extends LabelProvider implements
		IStructuredContentProvider, ITableLabelProvider {

	/**
	 * The order here must match the indices 0 to 3 in getColumnText.
	 */
	private static final String[] SPALTEN = { "Modul", "Skript", "Zustand", "Benutzer" };

	/**
	 * @return die Namen der Spalten der Übersicht
	 */
	public String[] getColumnNames() {
		return SPALTEN;
	}

	/**
	 * Rows follow module order and then script order. For example, module A with two scripts and
	 * module B with one give three rows: A1, A2, B1. Any input that is not a UdaClient gives an
	 * empty table.
	 */
	public Object[] getElements(final Object inputElement) {
		final List<ClientSkript> skripte = new ArrayList<ClientSkript>();
		if (inputElement instanceof UdaClient) {
			for (final ClientModul modul : ((UdaClient) inputElement).getModule()) {
				skripte.addAll(modul.getSkripte());
			}
		}
		return skripte.toArray();
	}

	/**
	 * Nothing is cached from the input, so a change of input needs no work here.
	 */
	public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		// die Elemente werden bei jedem Aktualisieren neu bestimmt
	}

	public Image getColumnImage(final Object element, final int columnIndex) {
		return null;
	}

	public String getColumnText(final Object element, final int columnIndex) {
		// The cast relies on the elements coming from getElements.
		final ClientSkript skript = (ClientSkript) element;
		switch (columnIndex) {
		case 0:
			// The module column shows the name of the script's own DAV object.
			return skript.getDavObjekt().getName();
		case 1:
			return skript.getName();
		case 2:
			// String.valueOf turns a null state into the text "null" instead of throwing.
			return String.valueOf(skript.getZustand());
		case 3:
			return skript.getBenutzer();
		default:
			// Any column index beyond the four known columns shows as empty.
			return "";
		}
	}
}
