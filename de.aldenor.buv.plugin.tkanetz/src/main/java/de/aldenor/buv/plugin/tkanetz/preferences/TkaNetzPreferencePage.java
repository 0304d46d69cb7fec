/*
 * Edits the plugin's preference store through three text fields: the class names for
 * Bildungsregeln and Prüfungen, and the default for managing dynamic sets. createContents builds
 * the widgets and fills them with the current stored values. performDefaults fills them with the
 * store's default values instead. Apply and OK write the field contents back under the same keys,
 * plus a fixed value for "selectedPruefungBeimLoeschen". The text fields stay null until
 * createContents runs, which is why the load and save helpers check them first.
 */
package de.aldenor.buv.plugin.tkanetz.preferences;

import de.aldenor.buv.plugin.tkanetz.TkaNetzActivator;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPreferencePage;

/**
 * Klasse zum Editieren der Workbench-Preferences. In diesem Fall sind dies die
 * Klassennamen fuer Bildungsregeln und Pruefungen sowie die Vorbelegung der
 * Verwaltung dynamischer Mengen.
 * 
 */
public class TkaNetzPreferencePage extends PreferencePage implements
		IWorkbenchPreferencePage {
	
	/**
	 * Public identifier string for this page; nothing in this class reads it.
	 */
	public static final String ID = "de.aldenor.buv.plugin.tkanetz.preferencePage";

	/**
	 * Holds the Bildungsregeln class name shown for key "klasseBildungsregeln"; null before
	 * createContents.
	 */
	private Text textBR = null;

	/**
	 * Holds the Prüfungen class name shown for key "klassePruefungen"; null before createContents.
	 */
	private Text textP = null;
	
	/**
	 * Holds the value shown for key "vorbelegungVerwaltung"; null before createContents.
	 */
	private Text textVerwDM=null;

	public TkaNetzPreferencePage() {
		super();
		// Only this constructor binds the plugin's store and sets the description; the two title
		// constructors pass straight to the superclass.
		setPreferenceStore(TkaNetzActivator.getDefault().getPreferenceStore());
		String msg = "";
		msg = msg	+ "Mit Hilfe dieser Seite k\u00f6nnen Einstellungen bzgl. des Plugins\n";
		msg = msg+ "Teilkonfigurationsassistent Netz Netzbestandteile vorgenommen werden\n";
		setDescription(msg);
	}

	public TkaNetzPreferencePage(String title) {
		super(title);
	}

	public TkaNetzPreferencePage(String title, ImageDescriptor image) {
		super(title, image);
	}

	protected Control createContents(Composite parent) {

		// The top composite uses a one-column grid, so the three groups stack vertically and
		// stretch to the page width.
		Composite top = new Composite(parent, SWT.NONE);
		Group grpBR = new Group(top, SWT.NONE);
		grpBR.setText("Klassen-Instanz für Bildungsregeln");
		Label labelBR = new Label(grpBR, SWT.NONE);
		labelBR.setText("Klassenname:");
		textBR = new Text(grpBR, SWT.BORDER);
		Group grpP = new Group(top, SWT.NONE);
		grpP.setText("Klassen-Instanz für Prüfungen");
		Label labelP = new Label(grpP, SWT.NONE);
		labelP.setText("Klassenname:");
		textP = new Text(grpP, SWT.BORDER);
	
		Group grpVerwDM = new Group(top, SWT.NONE);
		grpVerwDM.setText("Verwaltung dyn. Mengen");
		Label labelVerwDM = new Label(grpVerwDM, SWT.NONE);
		labelVerwDM.setText("Vorbelegung:");
		textVerwDM = new Text(grpVerwDM, SWT.BORDER);
		
		GridData gdTop = new GridData();
		gdTop.grabExcessHorizontalSpace = true;
		gdTop.horizontalAlignment = GridData.FILL;
		top.setLayoutData(gdTop);
		GridLayout glTop = new GridLayout(1, false);
		top.setLayout(glTop);

		GridData gdGrpBR = new GridData();
		gdGrpBR.grabExcessHorizontalSpace = true;
		gdGrpBR.horizontalAlignment = GridData.FILL;
		grpBR.setLayoutData(gdGrpBR);
		// Four columns are declared, but each group holds only a label and a text field, so both
		// sit in one row. The text field takes the spare width.
		GridLayout glGrpBR = new GridLayout(4, false);
		grpBR.setLayout(glGrpBR);
		GridData gdTextBR = new GridData();
		gdTextBR.grabExcessHorizontalSpace = true;
		gdTextBR.horizontalAlignment = GridData.FILL;
		textBR.setLayoutData(gdTextBR);

		GridData gdGrpP = new GridData();
		gdGrpP.grabExcessHorizontalSpace = true;
		gdGrpP.horizontalAlignment = GridData.FILL;
		grpP.setLayoutData(gdGrpP);
		GridLayout glGrpP = new GridLayout(4, false);
		grpP.setLayout(glGrpP);
		GridData gdTextP = new GridData();
		gdTextP.grabExcessHorizontalSpace = true;
		gdTextP.horizontalAlignment = GridData.FILL;
		textP.setLayoutData(gdTextP);
		
		// The third group takes the same layout data and layout objects as the Prüfungen group, so
		// it gets the same four-column grid and horizontal fill.
		grpVerwDM.setLayoutData(gdGrpP);
		grpVerwDM.setLayout(glGrpP);
		GridData gdTextVerwDM = new GridData();
		gdTextVerwDM.grabExcessHorizontalSpace = true;
		gdTextVerwDM.horizontalAlignment = GridData.FILL;
		textVerwDM.setLayoutData(gdTextVerwDM);

		// Loading last means the widgets exist, so each field shows the stored value as soon as
		// the page opens.
		actionLoadFromPreferenceStore();
		return null;
	}

	/**
	 * Erfragt die Standardwerte im Workbench Preference Store und zeigt diese
	 * in den Textfeldern an.
	 * 
	 */
	private void actionLoadDefaultsFromPreferenceStore() {
		IPreferenceStore preferences = TkaNetzActivator.getDefault()
				.getPreferenceStore();
		// getDefaultString returns only the registered default, ignoring any user value. For
		// "vorbelegungVerwaltung" that default is the empty string set by the initializer.
		String klassenNameBR = preferences
				.getDefaultString("klasseBildungsregeln");
		if (textBR != null)
			textBR.setText(klassenNameBR);
		String klassenNameP = preferences
				.getDefaultString("klassePruefungen");
		if (textP != null)
			textP.setText(klassenNameP);
		String defaulttextVerwDM = preferences
		.getDefaultString("vorbelegungVerwaltung");
		if (textVerwDM != null)
			textVerwDM.setText(defaulttextVerwDM);
	}

	/**
	 * Erfragt die aktuellen Werte im Workbench Preference Store und zeigt
	 * diese in den Textfeldern an.
	 * 
	 */
	private void actionLoadFromPreferenceStore() {
		IPreferenceStore preferences = TkaNetzActivator.getDefault()
				.getPreferenceStore();
		// getString returns the user value if one was stored, otherwise the registered default.
		String klassenNameBR = preferences
				.getString("klasseBildungsregeln");
		if (textBR != null)
			textBR.setText(klassenNameBR);
		String klassenNameP = preferences
				.getString("klassePruefungen");
		if (textP != null)
			textP.setText(klassenNameP);
		
		String defaultTextVerwDM=preferences
		.getString("vorbelegungVerwaltung");
		
		if (defaultTextVerwDM != null)
			textVerwDM.setText(defaultTextVerwDM);
	}

	/**
	 * Speichert die angezeigten Werte im Workbench Preference Store.
	 * 
	 */
	private void actionSaveToPreferenceStore() {
		// Nothing is written unless all three fields exist. Saving before createContents therefore
		// leaves the store unchanged.
		boolean allValuesAvailable = true;
		String klassenNameBR = "";
		String klassenNameP = "";
		String defaultTextVerwDM= "";
		// Pruefung beim Loeschen wird stets deaktiviert gespeichert
		Boolean selectedPL = false;
		if ((textBR != null) && ((textP != null)&& (textVerwDM != null))) {
			klassenNameBR = textBR.getText();
			klassenNameP = textP.getText();
			defaultTextVerwDM=textVerwDM.getText();
		} else {
			allValuesAvailable = false;
		}
		if (allValuesAvailable) {
			IPreferenceStore preferences = TkaNetzActivator.getDefault()
					.getPreferenceStore();
			// setValue on the JFace store records the value; a value equal to the default is
			// treated as not set.
			preferences.setValue("klasseBildungsregeln",
					klassenNameBR);
			preferences.setValue("klassePruefungen",
					klassenNameP);
			preferences.setValue("selectedPruefungBeimLoeschen",
					selectedPL);
			preferences.setValue("vorbelegungVerwaltung", defaultTextVerwDM);
		}
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.preference.PreferencePage#performApply()
	 */
	protected void performApply() {
		actionSaveToPreferenceStore();
	} // performApply

	@Override
	protected void performDefaults() {
		// The fields are filled from the defaults before the superclass runs. The store itself
		// changes only on a later Apply or OK.
		actionLoadDefaultsFromPreferenceStore();
		super.performDefaults();
	} // performDefaults

	@Override
	public boolean performOk() {
		// OK goes through performApply, so OK and Apply save the same values before the superclass
		// result is returned.
		performApply();
		return super.performOk();
	} // performOk

	/**
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IWorkbenchPreferencePage#init(org.eclipse.ui.IWorkbench)
	 */
	public void init(IWorkbench workbench) {
	}

	/**
	 * Overridden with an empty body, so requesting help on this page does nothing.
	 */
	public void performHelp() {
	}

}
