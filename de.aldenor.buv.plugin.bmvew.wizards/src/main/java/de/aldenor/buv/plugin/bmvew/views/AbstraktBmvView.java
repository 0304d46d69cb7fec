package de.aldenor.buv.plugin.bmvew.views;

import de.aldenor.buv.plugin.bmvew.PluginBetriebmeldungen;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.part.ViewPart;

/**
 * Basis der Sichten der Betriebsmeldungsverwaltung: Online-/Offline-Anzeige und die in den
 * Voreinstellungen gespeicherte Tabellendefinition (Breite und Reihenfolge der Spalten).
 */
public abstract class AbstraktBmvView extends ViewPart {

	/** die Tabellendefinition aus den Voreinstellungen oder <code>null</code> */
	private TableDefinition tableDefinition;

	/**
	 * @return der Baum der Sicht
	 */
	public abstract ColumnViewer getViewer();

	/**
	 * @return der Name, unter dem die Einstellungen der Sicht gespeichert werden
	 */
	public abstract String getEinstellungenName();

	/**
	 * Aktualisiert die Anzeige.
	 */
	public abstract void refreshView();

	/**
	 * Wird aufgerufen, wenn die Verbindung zum Datenverteiler hergestellt oder getrennt wurde.
	 * 
	 * @param online besteht die Verbindung?
	 */
	public abstract void switchOnline(boolean online);

	/**
	 * Zeigt in der Sicht an, ob sie online ist.
	 * 
	 * @param online besteht die Verbindung?
	 */
	protected void anzeigenOnline(final boolean online) {
		// Online clears the header hint; offline shows it in the view's content description.
		setContentDescription(online ? "" : "Offline: keine Verbindung zum Datenverteiler");
	}

	public TableDefinition getTableDefinition() {
		return tableDefinition;
	}

	public void setTableDefinition(final TableDefinition tableDefinition) {
		this.tableDefinition = tableDefinition;
	}

	private String prefKey() {
		// A view whose getEinstellungenName() is "meldungen" stores its columns under
		// "meldungen.spalten".
		return getEinstellungenName() + ".spalten";
	}

	/**
	 * Liest die Tabellendefinition aus den Voreinstellungen.
	 */
	protected void loadPreferences() {
		final IPreferenceStore prefs = PluginBetriebmeldungen.getDefault().getPreferenceStore();
		// lies returns null for a missing or unreadable entry, so tableDefinition can be null
		// after loading.
		tableDefinition = TableDefinition.lies(prefs.getString(prefKey()));
	}

	/**
	 * Speichert Breite und Reihenfolge der Spalten in den Voreinstellungen.
	 */
	protected void savePreferences() {
		// Only a live Tree can be read; otherwise the last loaded or set definition is saved
		// unchanged.
		if (getViewer() != null && getViewer().getControl() instanceof Tree && !getViewer().getControl().isDisposed()) {
			tableDefinition = TableDefinition.von((Tree) getViewer().getControl());
		}
		// With no definition an empty string is stored; on the next load it splits into one part,
		// so lies returns null.
		PluginBetriebmeldungen.getDefault().getPreferenceStore().setValue(prefKey(),
				tableDefinition == null ? "" : tableDefinition.toString());
	}

	/**
	 * Breite und Reihenfolge der Spalten eines Baums.
	 */
	public static class TableDefinition {

		private final int[] breiten;

		private final int[] reihenfolge;

		TableDefinition(final int[] breiten, final int[] reihenfolge) {
			this.breiten = breiten;
			this.reihenfolge = reihenfolge;
		}

		/**
		 * @param tree ein Baum
		 * @return die Definition seiner Spalten
		 */
		static TableDefinition von(final Tree tree) {
			final TreeColumn[] spalten = tree.getColumns();
			final int[] breiten = new int[spalten.length];
			for (int i = 0; i < spalten.length; i++) {
				breiten[i] = spalten[i].getWidth();
			}
			// getColumnOrder lists the creation indices in display order and is stored as it is.
			return new TableDefinition(breiten, tree.getColumnOrder());
		}

		/**
		 * @param text die gespeicherte Form "b1,b2,..;r1,r2,.."
		 * @return die Definition oder <code>null</code>, wenn der Text keine ist
		 */
		static TableDefinition lies(final String text) {
			// For example, "300,100;1,0" gives widths [300,100] and order [1,0]. Anything that
			// does not split into exactly two parts gives null, and so does a trailing ";".
			final String[] teile = text == null ? new String[0] : text.split(";");
			if (teile.length != 2) {
				return null;
			}
			try {
				return new TableDefinition(zahlen(teile[0]), zahlen(teile[1]));
			} catch (final NumberFormatException e) {
				return null;
			}
		}

		private static int[] zahlen(final String text) {
			// An empty part splits into one empty entry, which parseInt rejects.
			final String[] t = text.split(",");
			final int[] z = new int[t.length];
			for (int i = 0; i < t.length; i++) {
				z[i] = Integer.parseInt(t[i].trim());
			}
			return z;
		}

		/**
		 * @return passen Breiten und Reihenfolge zusammen?
		 */
		public boolean isValid() {
			// Both arrays must be non-empty and have one entry per column.
			return breiten.length > 0 && breiten.length == reihenfolge.length;
		}

		/**
		 * Übernimmt Breiten und Reihenfolge in den Baum, wenn die Anzahl der Spalten passt.
		 * 
		 * @param viewer der Baum
		 */
		public void formatTable(final ColumnViewer viewer) {
			// The viewer's control must be a Tree, or this cast fails.
			final Tree tree = (Tree) viewer.getControl();
			final TreeColumn[] spalten = tree.getColumns();
			// A definition saved for a different number of columns leaves the tree unchanged.
			if (spalten.length != breiten.length) {
				return;
			}
			for (int i = 0; i < spalten.length; i++) {
				spalten[i].setWidth(breiten[i]);
			}
			// SWT accepts only a permutation of 0..n-1 of the same length as the columns.
			tree.setColumnOrder(reihenfolge);
		}

		@Override
		public String toString() {
			// This produces the form lies reads, e.g. widths [300,100] and order [1,0] give
			// "300,100;1,0".
			final StringBuilder sb = new StringBuilder();
			for (int i = 0; i < breiten.length; i++) {
				sb.append(i == 0 ? "" : ",").append(breiten[i]);
			}
			sb.append(';');
			for (int i = 0; i < reihenfolge.length; i++) {
				sb.append(i == 0 ? "" : ",").append(reihenfolge[i]);
			}
			return sb.toString();
		}
	}
}
