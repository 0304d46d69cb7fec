package de.aldenor.buv.plugin.konfigass;

import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Darstellungskomponente der KonfigAss-View für die Auswahl der Konfiguration,
 * auf der die zugeordneten Teilkonfigurationsassistenten arbeiten.
 */
public class KonfigAssDarstellungKonfiguration extends Composite {

	/** Pfad der Konfigurationsdatei */
	private final Text textPfad;

	/** Anzeige des Zustands der Konfiguration */
	private final Label labelZustand;

	/** die geladene Konfiguration */
	private ConfigDataModel config;

	/** Pfad der geladenen Konfiguration */
	private String dateiPfad = "";

	/** PluginIds der dieser View zugeordneten TKA */
	private final List<String> zugeordnetePluginIds = new ArrayList<>();

	/**
	 * Erzeugt die Komponente.
	 *
	 * @param parent
	 *            Elternelement
	 * @param style
	 *            SWT Style
	 */
	public KonfigAssDarstellungKonfiguration(final Composite parent, final int style) {
		super(parent, style);
		setLayout(new GridLayout(1, false));
		setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		Group group = new Group(this, SWT.NONE);
		group.setText("Konfiguration");
		// Four columns: label, path text, choose button, load button. The status label spans all
		// four on its own row.
		group.setLayout(new GridLayout(4, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		new Label(group, SWT.NONE).setText("Konfigurationsdatei:");
		textPfad = new Text(group, SWT.BORDER);
		textPfad.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false));
		Button auswaehlen = new Button(group, SWT.PUSH);
		auswaehlen.setText("Auswählen...");
		auswaehlen.addListener(SWT.Selection, e -> {
			FileDialog dialog = new FileDialog(getShell(), SWT.OPEN);
			// null when the dialog is cancelled. A chosen file only fills the text field; nothing
			// loads until "Laden" is pressed.
			String datei = dialog.open();
			if(datei != null) {
				textPfad.setText(datei);
			}
		});
		Button laden = new Button(group, SWT.PUSH);
		laden.setText("Laden");
		// Trimmed, so a path of only blanks counts as empty.
		laden.addListener(SWT.Selection, e -> ladeKonfiguration(textPfad.getText().trim()));
		labelZustand = new Label(group, SWT.NONE);
		labelZustand.setText("Keine Konfiguration geladen");
		labelZustand.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, false, 4, 1));
	}

	/**
	 * Lädt die Konfiguration aus der Datei und übergibt sie den zugeordneten TKA.
	 *
	 * @param pfad
	 *            Pfad der Konfigurationsdatei
	 * @return true, wenn die Konfiguration geladen wurde
	 */
	public boolean ladeKonfiguration(final String pfad) {
		// pfad must not be null. An empty path shows an error and keeps the previous
		// configuration.
		if(pfad.isEmpty()) {
			MessageDialog.openError(getShell(), "Konfiguration", "Bitte eine Konfigurationsdatei angeben.");
			return false;
		}
		try {
			// config is replaced only if the constructor returns. On failure the previous config
			// and dateiPfad stay.
			config = new ConfigDataModel(new File(pfad));
		}
		catch(IOException | RuntimeException e) {
			MessageDialog.openError(getShell(), "Konfiguration",
					"Die Konfiguration <" + pfad + "> kann nicht geladen werden: " + e.getLocalizedMessage());
			return false;
		}
		dateiPfad = pfad;
		// Writes the trimmed path back into the text field.
		textPfad.setText(pfad);
		labelZustand.setText("Geladen: " + pfad + " (" + config.getAllConfigurationAreas().size() + " Konfigurationsbereiche)");
		// Assistants are found among the siblings in the same parent. Only those whose plugin id
		// is assigned to this view receive the model; with no matching sibling, the load still
		// succeeds.
		for(Control c : getParent().getChildren()) {
			if(c instanceof KonfigAssDarstellungAssistenten) {
				for(IKonfigAssDatenModell kadm : ((KonfigAssDarstellungAssistenten) c).holeAngemeldeteAssistenten()) {
					if(zugeordnetePluginIds.contains(kadm.holePluginId())) {
						kadm.setzeKonfigDatenModell(config, dateiPfad);
					}
				}
			}
		}
		return true;
	}

	/**
	 * @return die geladene Konfiguration oder <code>null</code>
	 */
	public ConfigDataModel getConfig() {
		return config;
	}

	/**
	 * @return Pfad der geladenen Konfiguration
	 */
	public String getDateiPfad() {
		return dateiPfad;
	}

	/**
	 * @return PluginIds der dieser View zugeordneten TKA
	 */
	public List<String> getZugeordnetePluginIds() {
		// Returns the live list, so callers fill it to assign assistants. An id added after a load
		// takes effect at the next load.
		return zugeordnetePluginIds;
	}
}
