/*
 * Wizard page that shows and collects script data: name, description, state, user and reason. A
 * SkriptDaten built from the optional script supplies the initial values. getSkriptDaten writes
 * the entered name, description and chosen state back into that same object and returns it, while
 * user and reason are read on their own through getBenutzer and getGrund. All getters read the
 * widgets, so they work only after createControl has run.
 */
package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.client.ClientSkript;
import de.aldenor.ibv.uda.uda.data.SkriptZustand;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Erzeugt die Eingabeseite zum Bearbeiten der Skriptdaten.
 *
 */
public class SkriptDataPage extends WizardPage {

	private Text nameField;
	private Text descField;
	private Text userField;
	private ComboViewer zustandsSelector;
	/**
	 * One instance for the page's whole life; each getSkriptDaten call overwrites its fields with
	 * the current input.
	 */
	private final SkriptDaten skriptDaten;
	private Text reasonField;
	
	/**
	 * Erzeugt eine neue Instanz dieser Klasse.
	 * 
	 * @param skript eine optionales Skript, das bearbeitet werden soll.
	 */
	protected SkriptDataPage(ClientSkript skript) {
		super("Skriptdaten");
		setTitle("Skriptinformationen");
		setMessage("Geben Sie hier die Informationen zur Definition des Skripts an");
		// The skript may be null, as in CreateSkriptWizard; SkriptDaten then starts from its own
		// defaults.
		skriptDaten = new SkriptDaten(skript);
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		// The page builds its own two-column composite and registers it as its control in
		// setControl below.
		parent = new Composite(parent, SWT.NONE);
		GridLayout pageLayout = new GridLayout();
		pageLayout.numColumns = 2;
		parent.setLayout(pageLayout);
		parent.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Label label;
		
		label = new Label(parent, SWT.NONE);
		label.setText("Skriptname: ");
		nameField = new Text(parent, SWT.BORDER);
		nameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		nameField.setText(skriptDaten.getName());

		label = new Label(parent, SWT.NONE);
		label.setText("Beschreibung: ");
		descField = new Text(parent, SWT.BORDER);
		descField.setLayoutData(new GridData(GridData.FILL_BOTH));
		descField.setText(skriptDaten.getBeschreibung());

		label = new Label(parent, SWT.NONE);
		label.setText("Zustand: ");
		zustandsSelector = new ComboViewer(parent, SWT.NONE);
		zustandsSelector.setContentProvider(new UdaSkriptZustandsProvider());
		zustandsSelector.setInput(this);
		zustandsSelector.getCombo().setLayoutData(new GridData(GridData.FILL_BOTH));
		// The preselected state comes from the script data, so editing an existing script shows
		// its current state.
		zustandsSelector.setSelection(new StructuredSelection(
				skriptDaten.getZustand()));

		label = new Label(parent, SWT.NONE);
		label.setText("Benutzer: ");
		userField = new Text(parent, SWT.BORDER);
		userField.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The user defaults to the login name from the JVM property user.name, not to anything
		// stored in the script.
		userField.setText(System.getProperty("user.name"));

		label = new Label(parent, SWT.NONE);
		label.setText("Grund: ");
		reasonField = new Text(parent, SWT.BORDER);
		// The reason field starts empty on every page.
		reasonField.setLayoutData(new GridData(GridData.FILL_BOTH));

		setControl(parent);
	}

	/**
	 * Liefert den benutzernamen, über den die Änderungen an den Skriptdaten
	 * erfolgen sollen.
	 * 
	 * @return den Namen eines Benutzers
	 */
	public String getBenutzer() {
		return userField.getText();
	}
	
	/**
	 * Liefert den Grund für den Wechsel der Skriptdaten.
	 * 
	 * @return den eingegebenen Grund
	 */
	public String getGrund() {
		return reasonField.getText();
	}
	
	/**
	 * Liefert die Datensammlung für ein Skript.
	 * 
	 * @return die Datensammlung für ein Skript
	 */
	public SkriptDaten getSkriptDaten() {
		// Name and description are copied from the fields on every call, so the returned object
		// holds the latest input.
		skriptDaten.setSkriptName(nameField.getText());
		skriptDaten.setSkriptBeschreibung(descField.getText());
		// Only the first selected element is used; with nothing selected the state becomes null.
		skriptDaten.setZustand((SkriptZustand) ((IStructuredSelection) zustandsSelector
				.getSelection()).getFirstElement());
		return skriptDaten;
	}
}
