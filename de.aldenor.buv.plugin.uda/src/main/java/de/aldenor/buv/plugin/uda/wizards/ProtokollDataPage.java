package de.aldenor.buv.plugin.uda.wizards;

import de.aldenor.ibv.uda.verwaltung.protokoll.DateiProtokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.DavProtokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.KonsoleProtokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.LogProtokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.Protokoll;
import de.aldenor.ibv.uda.verwaltung.protokoll.ProtokollTyp;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Text;

/**
 * Erzeugt die Eingabeseite zum Bearbeiten der Protokolldaten.
 *
 */
public class ProtokollDataPage extends WizardPage {

	private ComboViewer protokollTypSelector;
	private Text nameField;
	private Spinner anzahlField;
	private Spinner groesseField;
	private final Protokoll protokoll;
	
	/**
	 * Erzeugt eine neue Instanz dieser Klasse.
	 * 
	 * @param protokoll eine optionales Protkoll, das bearbeitet werden soll.
	 */
	protected ProtokollDataPage(Protokoll protokoll) {
		super("Protokolldaten");
		setTitle("Protokollinformationen");
		setMessage("Geben Sie hier die Informationen zur Definition des Protokolls an");
		this.protokoll = protokoll;
	}

	/**
	 * {@inheritDoc}
	 */
	public void createControl(Composite parent) {
		parent = new Composite(parent, SWT.NONE);
		parent.setLayout(new GridLayout(2, false));
		Label label;
		
		label = new Label(parent, SWT.NONE);
		label.setText("Protokolltyp: ");
		protokollTypSelector = new ComboViewer(parent, SWT.NONE);
		protokollTypSelector.setContentProvider(new ProtokollTypProvider());
		// The page is passed only as a placeholder input; the provider always lists all protocol
		// types.
		protokollTypSelector.setInput(this);
		protokollTypSelector.getCombo().setLayoutData(new GridData(GridData.FILL_BOTH));
		if(protokoll != null) {
			protokollTypSelector.setSelection(new StructuredSelection(protokoll.getTyp()));
		}
		else {
			// A new protocol starts with the console type.
			protokollTypSelector.setSelection(new StructuredSelection(ProtokollTyp.KONSOLE));
		}

		label = new Label(parent, SWT.NONE);
		label.setText("Name: ");
		nameField = new Text(parent, SWT.BORDER);
		nameField.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		if(protokoll != null) {
			nameField.setText(protokoll.getName());
		}

		label = new Label(parent, SWT.NONE);
		label.setText("Anzahl: ");
		anzahlField = new Spinner(parent, SWT.BORDER);
		anzahlField.setLayoutData(new GridData(GridData.FILL_BOTH));
		// The spinner allows the whole int range that the protocol holds, so a stored value above
		// SWT's default maximum of 100 is shown and saved back unchanged.
		anzahlField.setMaximum(Integer.MAX_VALUE);
		if(protokoll != null) {
			// The long value is cast to int.
			anzahlField.setSelection((int)protokoll.getAnzahl());
		}

		label = new Label(parent, SWT.NONE);
		label.setText("Größe (MB): ");
		groesseField = new Spinner(parent, SWT.BORDER);
		groesseField.setLayoutData(new GridData(GridData.FILL_BOTH));
		groesseField.setMaximum(Integer.MAX_VALUE);
		if(protokoll != null) {
			// Size is entered in MB, with the same int cast and range as the count.
			groesseField.setSelection((int)protokoll.getMaxSize());
		}
		
		setControl(parent);
	}

	/**
	 * Erzeugt ein neues Protokoll entsprechend den gefällten Eingaben.
	 * 
	 * @return ein neues Protokoll
	 */
	public Protokoll getProtokoll() {
		ProtokollTyp typ = (ProtokollTyp) ((IStructuredSelection)protokollTypSelector.getSelection()).getFirstElement();
		Protokoll definition = null;

		if(ProtokollTyp.DATEI.equals(typ)) {
			definition = new DateiProtokoll();
		}
		else if(ProtokollTyp.KONSOLE.equals(typ)) {
			definition = new KonsoleProtokoll();
		}
		else if(ProtokollTyp.DAV.equals(typ)) {
			definition = new DavProtokoll();
		}
		else if(ProtokollTyp.LOGGING.equals(typ)) {
			definition = new LogProtokoll();
		}
		
		// With no selection or an unmatched type the result is null, and no field values are
		// copied.
		if(definition != null) {
			definition.setAnzahl(anzahlField.getSelection());
			definition.setMaxSize(groesseField.getSelection());
			definition.setName(nameField.getText());
		}
		
		return definition;
	}
}
