package de.aldenor.buv.plugin.pruefrw.zustaende;

import de.aldenor.buv.plugin.pruefrw.zustaende.ZustandVerwaltungSicht.Zustand;
import de.aldenor.buv.rw.rw.zustaende.Zustaende;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog zum Anlegen und Bearbeiten eines Zustands (Name und Wert) in der Zustandsverwaltung
 * des Rahmenwerks.
 */
public class ZustandDefinitionsdialog extends Dialog {

	/** Die Verwaltung der Zust&auml;nde. */
	private final Zustaende _zustaende = Zustaende.getInstanz();

	private Shell shell = null;

	private Text textName = null;

	private Combo comboWert = null;

	/** Name des bearbeiteten Zustands oder <code>null</code> bei einem neuen. */
	private String _nameAlt = null;

	/**
	 * Konstruktor.
	 * 
	 * @param parent Elternfenster
	 */
	public ZustandDefinitionsdialog(final Shell parent) {
		super(parent);
	}

	/**
	 * &Ouml;ffnet den Dialog f&uuml;r einen neuen Zustand und blockiert, bis er geschlossen wird.
	 */
	public void oeffne() {
		oeffne(null);
	}

	/**
	 * &Ouml;ffnet den Dialog f&uuml;r einen vorhandenen Zustand und blockiert, bis er geschlossen wird.
	 * 
	 * @param name Name des Zustands
	 */
	public void oeffne(final String name) {
		_nameAlt = name;
		// APPLICATION_MODAL together with the event loop below makes oeffne block until OK,
		// Abbrechen or the close button disposes the shell.
		shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL);
		shell.setText("Definition Zustand");
		shell.setLayout(new GridLayout(2, false));
		new Label(shell, SWT.NONE).setText("Name:");
		textName = new Text(shell, SWT.BORDER);
		textName.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		new Label(shell, SWT.NONE).setText("Wert:");
		comboWert = new Combo(shell, SWT.READ_ONLY);
		// The combo lists the Zustand constants by name in declaration order, so its text can go
		// straight into Zustand.valueOf in aktionOk.
		for (Zustand zustand : Zustand.values()) {
			comboWert.add(zustand.name());
		}
		// The first constant is preselected and stays selected for a new state, or when the stored
		// value's text matches no constant name.
		comboWert.select(0);
		if (name != null) {
			textName.setText(name);
			Object wert = _zustaende.getZustaende().get(name);
			// indexOf returns -1 for an unknown text, and this check keeps that index from being
			// selected.
			if (wert != null && comboWert.indexOf(wert.toString()) >= 0) {
				comboWert.select(comboWert.indexOf(wert.toString()));
			}
		}
		Button buttonOk = new Button(shell, SWT.NONE);
		buttonOk.setText("OK");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionOk();
			}
		});
		Button buttonAbbrechen = new Button(shell, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				shell.dispose();
			}
		});
		shell.pack();
		shell.open();
		final Display display = getParent().getDisplay();
		// Local event loop that sleeps while no events are pending and ends once the shell is
		// disposed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
	}

	/**
	 * &Uuml;bernimmt den Zustand; ein leerer Name wird gemeldet und der Dialog bleibt offen.
	 */
	private void aktionOk() {
		String name = textName.getText().trim();
		// The name is trimmed first, so a name of only spaces counts as empty and the dialog stays
		// open.
		if (name.length() == 0) {
			MessageBox mb = new MessageBox(shell, SWT.ICON_INFORMATION | SWT.OK);
			mb.setText("Fehler Definition");
			mb.setMessage("Es muss ein Name angegeben werden!");
			mb.open();
			return;
		}
		// On a rename the old entry is removed first, so the state is not kept under both names.
		// An unchanged name just overwrites the value.
		if (_nameAlt != null && !_nameAlt.equals(name)) {
			_zustaende.entferneZustand(_nameAlt);
		}
		// The read-only combo always holds one of the Zustand names, so valueOf finds a constant
		// here.
		_zustaende.setzeZustand(name, Zustand.valueOf(comboWert.getText()));
		shell.dispose();
	}
}
