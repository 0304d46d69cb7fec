/*
 * Single-page file picker for the import. The path can be typed or chosen with a file dialog, and
 * every change of the text field is copied into filesource, which the wizard reads through
 * getFilesource. The page itself does not check whether the file exists.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.wizardpages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Seite des Imports: wählt die Datei, aus der ein Streckenprofil gelesen wird.
 */
public class StreckenprofilDateImportWizardPage extends WizardPage {

	private Text quellText;

	/**
	 * Null until the text field is first modified; after that it mirrors the field, and becomes an
	 * empty string if the field is cleared.
	 */
	private String filesource;

	public StreckenprofilDateImportWizardPage() {
		super("streckenprofilImport");
		setTitle("Streckenprofil importieren");
		setDescription("Wählen Sie die Datei, aus der das Streckenprofil gelesen wird.");
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		// Three columns: label, stretching text field, and button.
		container.setLayout(new GridLayout(3, false));
		new Label(container, SWT.NONE).setText("Quelldatei:");
		quellText = new Text(container, SWT.BORDER);
		quellText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		// setText from the dialog also fires this listener, so a chosen file reaches filesource
		// the same way typing does.
		quellText.addModifyListener(e -> filesource = quellText.getText());
		final Button durchsuchen = new Button(container, SWT.PUSH);
		durchsuchen.setText("Durchsuchen...");
		durchsuchen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
				// The dialog only filters by the plugin's file extension; any name can still be
				// typed.
				dialog.setFilterExtensions(new String[] {"*." + Activator.FILE_EXTENSION });
				final String datei = dialog.open();
				// open returns null on cancel, and the field then keeps its previous text.
				if(datei != null) {
					quellText.setText(datei);
				}
			}
		});
		setControl(container);
	}

	/**
	 * @return der Name der Quelldatei
	 */
	public String getFilesource() {
		return filesource;
	}
}
