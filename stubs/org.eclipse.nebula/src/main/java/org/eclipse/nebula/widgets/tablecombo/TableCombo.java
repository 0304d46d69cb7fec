/* Stand-in for Eclipse Nebula (org.eclipse.nebula.*, stubs/): Maven Central does not serve it. */
package org.eclipse.nebula.widgets.tablecombo;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;

/**
 * Auswahlfeld, dessen Liste eine Tabelle (Text und Bild je Eintrag) in einem aufklappenden Fenster ist; das Feld zeigt
 * Text und Bild des gewaehlten Eintrags.
 */
public class TableCombo extends Composite {
	private final CLabel feld;
	private final Button pfeil;
	private final Shell liste;
	private final Table table;

	public TableCombo(Composite parent, int style) {
		// Only SWT.BORDER of the style is kept, and the field is a plain label that cannot be
		// typed into, whereas Nebula's TableCombo shows the selection in a text field that is
		// editable unless SWT.READ_ONLY is set.
		super(parent, style & SWT.BORDER);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = layout.marginHeight = layout.horizontalSpacing = 0;
		setLayout(layout);
		feld = new CLabel(this, SWT.NONE);
		feld.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		pfeil = new Button(this, SWT.ARROW | SWT.DOWN);
		liste = new Shell(getShell(), SWT.NO_TRIM | SWT.ON_TOP);
		liste.setLayout(new FillLayout());
		table = new Table(liste, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER);
		pfeil.addListener(SWT.Selection, e -> aufklappen(!liste.isVisible()));
		feld.addListener(SWT.MouseDown, e -> aufklappen(!liste.isVisible()));
		table.addListener(SWT.Selection, e -> zeigeAuswahl());
		table.addListener(SWT.MouseUp, e -> aufklappen(false));
		table.addListener(SWT.DefaultSelection, e -> aufklappen(false));
		liste.addListener(SWT.Deactivate, e -> liste.setVisible(false));
		addListener(SWT.Dispose, e -> liste.dispose());
	}

	public Table getTable() {
		return table;
	}

	/** Uebernimmt Text und Bild des gewaehlten Tabelleneintrags ins Feld. */
	public void zeigeAuswahl() {
		TableItem[] s = table.getSelection();
		feld.setText(s.length == 0 ? "" : s[0].getText());
		feld.setImage(s.length == 0 ? null : s[0].getImage());
		layout();
	}

	private void aufklappen(boolean auf) {
		if (auf && isEnabled()) {
			Point p = toDisplay(0, getSize().y), t = table.computeSize(SWT.DEFAULT, SWT.DEFAULT);
			liste.setBounds(p.x, p.y, Math.max(getSize().x, t.x), Math.min(t.y, 300));
			liste.setVisible(true);
			table.setFocus();
		} else
			liste.setVisible(false);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		feld.setEnabled(enabled);
		pfeil.setEnabled(enabled);
	}
}
