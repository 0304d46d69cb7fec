/*
 * Modal SWT dialog that lists every configuration area of the DaV in a table and preselects those
 * whose PID is passed in. open builds the shell and then blocks in its own event loop until the
 * shell is disposed. OK copies the SystemObjects of the selected rows into _auswahl and closes the
 * shell. Abbrechen closes without touching the result, and open then returns whatever _auswahl
 * holds.
 */
package de.aldenor.sba.plugin.dynobj.configurationAreas.dialogs;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.dynobj.configurationAreas.ConfigurationAreas;

import java.util.LinkedList;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Dialog zur Auswahl eines oder mehrerer Konfigurationsbereiche des DaV.
 */
public class DialogConfigurationAreaChooser extends Dialog {

	/** Verbindung zum DaV */
	private final ClientDavInterface _connection;

	/** Ergebnis der Auswahl, <code>null</code> bei Abbruch */
	private LinkedList<SystemObject> _auswahl;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 *            Eltern-Shell
	 * @param connection
	 *            Verbindung zum DaV
	 */
	public DialogConfigurationAreaChooser(Shell parent, ClientDavInterface connection) {
		// RESIZE lets the user enlarge the window; the table, which fills the grid, grows along
		// with it.
		super(parent, SWT.DIALOG_TRIM | SWT.APPLICATION_MODAL | SWT.RESIZE);
		_connection = connection;
		setText("Konfigurationsbereich wählen");
	}

	/**
	 * Öffnet den Dialog.
	 * 
	 * @param pids
	 *            PIDs der vorausgewählten Bereiche oder <code>null</code>
	 * @param einfachAuswahl
	 *            <code>true</code>: nur ein Bereich wählbar
	 * @return die gewählten Bereiche, <code>null</code> bei Abbruch
	 */
	public LinkedList<SystemObject> open(List<String> pids, boolean einfachAuswahl) {
		final Shell shell = new Shell(getParent(), getStyle());
		shell.setText(getText());
		// The grid has two equal columns: the table spans both, and the two buttons share the row
		// below it.
		shell.setLayout(new GridLayout(2, true));

		final Table table = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION
				| (einfachAuswahl ? SWT.SINGLE : SWT.MULTI));
		table.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true, 2, 1));
		for (SystemObject bereich : new ConfigurationAreas(_connection).getKonfigurationsBereiche()) {
			TableItem item = new TableItem(table, SWT.NONE);
			// The row text is the PID followed by the name in brackets, for example "kb.x (Bereich
			// X)".
			item.setText(bereich.getPid() + " (" + bereich.getName() + ")");
			// Each row carries its SystemObject, so the OK handler can return the objects without
			// looking them up again.
			item.setData(bereich);
			// A null list means no preselection; matching compares the exact PID strings.
			if (pids != null && pids.contains(bereich.getPid())) {
				// The item was just appended, so indexOf gives its row index.
				table.select(table.indexOf(item));
			}
		}

		Button ok = new Button(shell, SWT.PUSH);
		ok.setText("OK");
		ok.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		ok.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				// Each click on OK builds a new list, in the order that table.getSelection()
				// returns the rows.
				_auswahl = new LinkedList<SystemObject>();
				for (TableItem item : table.getSelection()) {
					_auswahl.add((SystemObject) item.getData());
				}
				// Closing disposes the shell, and that ends the loop below.
				shell.close();
			}
		});
		Button abbrechen = new Button(shell, SWT.PUSH);
		abbrechen.setText("Abbrechen");
		abbrechen.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		abbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				shell.close();
			}
		});
		// Pressing Enter in the dialog triggers OK.
		shell.setDefaultButton(ok);

		shell.setSize(400, 300);
		shell.open();
		Display display = getParent().getDisplay();
		// Events for the whole display are dispatched here; open returns only after the shell has
		// been disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _auswahl;
	}
}
