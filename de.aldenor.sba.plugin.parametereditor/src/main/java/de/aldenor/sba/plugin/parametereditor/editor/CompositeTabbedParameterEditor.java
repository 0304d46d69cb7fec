package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;

import java.util.LinkedList;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.TreeEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.swt.widgets.TreeItem;

/**
 * Parametereditor mit einem Reiter je Kapsel: er zeigt die empfangenen Daten als Baum aus Attributen und Werten; ein
 * Doppelklick auf einen Wert bearbeitet ihn in einer Kopie der Daten, die dann als zu sendende Daten der Kapsel gilt.
 */
public class CompositeTabbedParameterEditor extends Composite {

	/**
	 * Reiter der Kapseln
	 */
	private final CTabFolder _reiter;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private final ClientDavInterface _verbindung;

	/**
	 * Bearbeitete Kapseln in der Reihenfolge der Reiter
	 */
	private final LinkedList<ParameterEditorKapsel> _kapseln = new LinkedList<ParameterEditorKapsel>();

	/**
	 * ob die Werte geändert werden dürfen
	 */
	private boolean _editable = true;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param verbindung
	 *            Verbindung zum Datenverteiler
	 */
	public CompositeTabbedParameterEditor(Composite parent, int style, ClientDavInterface verbindung) {
		super(parent, style);
		_verbindung = verbindung;
		setLayout(new FillLayout());
		_reiter = new CTabFolder(this, SWT.BORDER);
	}

	/**
	 * Erzeugt den Reiter einer Kapsel mit ihren aktuellen Daten.
	 * 
	 * @param kapsel
	 */
	public void erzeugeEditor(final ParameterEditorKapsel kapsel) {
		// The connection must really be a ClientDavConnection, otherwise this cast fails.
		Data empfangen = new DaVKommunikation((ClientDavConnection) _verbindung).empfangeDaten(kapsel);
		// Edits go into a modifiable copy; this same copy later becomes the data to send.
		final Data daten = empfangen.createModifiableCopy();
		CTabItem item = new CTabItem(_reiter, SWT.NONE);
		item.setText(kapsel.getPidSystemObjekt() + " " + kapsel.getPidAtg());
		// The tree must be a child of the tab folder so setControl can show it in the tab.
		final Tree baum = new Tree(_reiter, SWT.FULL_SELECTION | SWT.BORDER);
		baum.setHeaderVisible(true);
		String[] titel = { "Attribut", "Wert" };
		for (String t : titel) {
			TreeColumn spalte = new TreeColumn(baum, SWT.NONE);
			spalte.setText(t);
			spalte.setWidth(250);
		}
		fuelle(baum, null, daten);
		final TreeEditor editor = new TreeEditor(baum);
		editor.grabHorizontal = true;
		baum.addListener(SWT.MouseDoubleClick, event -> {
			TreeItem zeile = baum.getItem(new org.eclipse.swt.graphics.Point(event.x, event.y));
			// _editable is read at click time, so setEditable also affects tabs that are already
			// open. Only plain leaf values are edited; list and array rows and clicks beside a row
			// are ignored.
			if (!_editable || zeile == null || !(zeile.getData() instanceof Data) || !((Data) zeile.getData()).isPlain()) {
				return;
			}
			final Data wert = (Data) zeile.getData();
			final Text text = new Text(baum, SWT.NONE);
			text.setText(zeile.getText(1));
			// Enter commits the edit. If setText throws, the capsule is not marked for sending.
			text.addListener(SWT.DefaultSelection, e -> {
				try {
					wert.asTextValue().setText(text.getText());
					// The whole copy, not just this value, becomes the send data; after the first
					// valid edit the capsule counts as one to save.
					kapsel.setDataSenden(daten);
				}
				catch (RuntimeException ex) {
					// ein ungültiger Wert lässt den alten stehen
				}
				// The row shows the value actually stored, so after an invalid entry it shows the
				// old text again.
				zeile.setText(1, wert.asTextValue().getText());
				text.dispose();
			});
			// Leaving the field throws the entry away without committing it.
			text.addListener(SWT.FocusOut, e -> text.dispose());
			editor.setEditor(text, zeile, 1);
			text.setFocus();
		});
		item.setControl(baum);
		// Capsules are kept in tab order; the new tab becomes the selected one.
		_kapseln.add(kapsel);
		_reiter.setSelection(item);
	}

	/**
	 * Trägt die Attribute einer Liste oder eines Feldes als Zeilen in den Baum ein.
	 */
	private void fuelle(Tree baum, TreeItem eltern, Data daten) {
		// Lists and arrays get child rows recursively; every row is expanded.
		for (Data kind : daten) {
			TreeItem zeile = eltern == null ? new TreeItem(baum, SWT.NONE) : new TreeItem(eltern, SWT.NONE);
			zeile.setText(0, kind.getName());
			zeile.setData(kind);
			if (kind.isPlain()) {
				zeile.setText(1, kind.asTextValue().getText());
			}
			else {
				fuelle(baum, zeile, kind);
			}
			zeile.setExpanded(true);
		}
	}

	/**
	 * @return die Kapseln, deren Daten geändert wurden
	 */
	public LinkedList<ParameterEditorKapsel> getKapselnZumSichern() {
		// Returns a new list; capsules without a valid edit are left out.
		LinkedList<ParameterEditorKapsel> l = new LinkedList<ParameterEditorKapsel>();
		for (ParameterEditorKapsel kapsel : _kapseln) {
			if (kapsel.getDataSenden() != null) {
				l.add(kapsel);
			}
		}
		return l;
	}

	public void setEditable(boolean editable) {
		_editable = editable;
	}

	/**
	 * @return Index des gewählten Reiters
	 */
	public int getSelectedTab() {
		return _reiter.getSelectionIndex();
	}

	/**
	 * Wählt einen Reiter aus.
	 * 
	 * @param index
	 */
	public void setSelektedTab(int index) {
		// An index out of range, including -1, is ignored.
		if (index >= 0 && index < _reiter.getItemCount()) {
			_reiter.setSelection(index);
		}
	}
}
