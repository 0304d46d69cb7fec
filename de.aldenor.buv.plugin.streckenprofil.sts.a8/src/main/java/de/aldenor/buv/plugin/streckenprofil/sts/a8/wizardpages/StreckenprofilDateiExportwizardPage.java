/*
 * Export page with a combo of profile names and a target-file field. Given a profile in the
 * constructor, the combo lists only that one; otherwise it lists the models of every
 * EinstellungsArt in enum order. The chosen profile and the typed path are mirrored into fields
 * that the wizard reads through the getters.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.wizardpages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.StreckenprofilEinstellungen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler.EinstellungsArt;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Seite des Exports: wählt das Streckenprofil (falls keines vorgegeben ist) und die Zieldatei.
 */
public class StreckenprofilDateiExportwizardPage extends WizardPage {

	/**
	 * Holds the preset profile, then the first combo entry, then whatever the user selects; it
	 * stays null only if no profile exists at all.
	 */
	private StreckenprofilEditorModel streckenprofil;

	/**
	 * Parallel to the combo: entry i of the combo shows profile i, which the selection listener
	 * relies on.
	 */
	private final List<StreckenprofilEditorModel> profile = new ArrayList<StreckenprofilEditorModel>();

	private Text zielText;

	/**
	 * Null until the target field is first modified.
	 */
	private String destination;

	public StreckenprofilDateiExportwizardPage() {
		super("streckenprofilExport");
		setTitle("Streckenprofil exportieren");
		setDescription("Wählen Sie das Streckenprofil und die Datei, in die es exportiert wird.");
	}

	public StreckenprofilDateiExportwizardPage(final StreckenprofilEditorModel streckenprofil) {
		// Calls this() so the page also gets its name, title and description.
		this();
		this.streckenprofil = streckenprofil;
	}

	@Override
	public void createControl(final Composite parent) {
		final Composite container = new Composite(parent, SWT.NONE);
		container.setLayout(new GridLayout(3, false));

		new Label(container, SWT.NONE).setText("Streckenprofil:");
		final Combo profilCombo = new Combo(container, SWT.READ_ONLY);
		// Spans two columns so the combo fills the rest of the three-column row.
		profilCombo.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 2, 1));
		if(streckenprofil != null) {
			profile.add(streckenprofil);
		} else {
			// Without a preset, collects the saved models of every kind, in the order of
			// EinstellungsArt.values().
			for(final EinstellungsArt art : EinstellungsArt.values()) {
				profile.addAll(StreckenprofilEinstellungen.getInstance().getAlleModellEinstellungen(art));
			}
		}
		for(final StreckenprofilEditorModel model : profile) {
			// Uses the same label rule as the navigator, with "[Unbenannt]" for a model without a
			// StreckenZug.
			profilCombo.add(model.getStreckenZug() != null ? model.getStreckenZug().getName() : "[Unbenannt]");
		}
		// Preselects the first entry so getStreckenprofil returns a profile without any user
		// action; with a preset profile, that profile is the only and selected entry.
		if(!profile.isEmpty()) {
			profilCombo.select(0);
			streckenprofil = profile.get(0);
		}
		profilCombo.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The combo is read-only, so the selection index is always a position in profile.
				streckenprofil = profile.get(profilCombo.getSelectionIndex());
			}
		});

		new Label(container, SWT.NONE).setText("Zieldatei:");
		zielText = new Text(container, SWT.BORDER);
		zielText.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		zielText.addModifyListener(e -> destination = zielText.getText());
		final Button durchsuchen = new Button(container, SWT.PUSH);
		durchsuchen.setText("Durchsuchen...");
		durchsuchen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// SAVE style, because the chosen file is a target to be written.
				final FileDialog dialog = new FileDialog(getShell(), SWT.SAVE);
				dialog.setFilterExtensions(new String[] {"*." + Activator.FILE_EXTENSION });
				final String datei = dialog.open();
				if(datei != null) {
					zielText.setText(datei);
				}
			}
		});
		setControl(container);
	}

	/**
	 * @return das zu exportierende Streckenprofil
	 */
	public StreckenprofilEditorModel getStreckenprofil() {
		return streckenprofil;
	}

	/**
	 * @return der Name der Zieldatei
	 */
	public String getDestination() {
		return destination;
	}
}
