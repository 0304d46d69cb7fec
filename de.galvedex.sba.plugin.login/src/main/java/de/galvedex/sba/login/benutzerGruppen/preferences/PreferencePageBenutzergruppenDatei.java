/*
 * Preference page whose three field editors are bound to the keys defined in
 * PreferenceInitializerBenutzergruppen. Values saved here are what that class's static getters
 * return. GRID layout puts each label and its editor in one row.
 */
package de.galvedex.sba.login.benutzerGruppen.preferences;

import de.galvedex.sba.plugin.login.Activator;

import org.eclipse.jface.preference.FieldEditorPreferencePage;
import org.eclipse.jface.preference.PathEditor;
import org.eclipse.jface.preference.StringFieldEditor;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

public class PreferencePageBenutzergruppenDatei extends FieldEditorPreferencePage implements IWorkbenchPreferencePage
{

	/**
	 * Create the preference page.
	 */
	public PreferencePageBenutzergruppenDatei()
	{
		super(GRID);
		// This must be the Activator's store, the one the initializer and getters use; otherwise
		// edits would never reach them.
		setPreferenceStore(Activator.getDefault().getPreferenceStore());
		setDescription("Hier werden die Pfadeinstellungen zum Sichern der Datei der Benutzergruppenfunktionen vorgenommen.");
	}

	/**
	 * Initialize the preference page.
	 */
	public void init(IWorkbench workbench)
	{
		// Nichts zu initialisieren
	}

	/**
	 * Create contents of the preference page.
	 */
	@Override
	protected void createFieldEditors()
	{
		this.addField(new StringFieldEditor(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_FILE_NAME, "Name Benutzergruppenfunktionsdatei:", this.getFieldEditorParent()));
		this.addField(new StringFieldEditor(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_PATH_REMOTE, "Pfad auf FTP-Server (ohne Dateiname!):", this.getFieldEditorParent()));
		// A list editor; the getter uses only its first entry as the local directory.
		this.addField(new PathEditor(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_PATH_LOCAL, "Pfad lokal (ohne Dateiname!):", "Bitte einen Pfad ausw\u00e4hlen", this.getFieldEditorParent()));
	}

}
