/*
 * A one-page JFace wizard that shows an object's name and lets the user edit its short info and
 * description, both held in a shared model. addPages adds the page, whose createControl lays out a
 * two-column grid and calls the overridable erzeugeFelder; subclasses extend that method to add
 * more fields. performFinish copies the field texts back into the model, so the model changes only
 * when the wizard finishes.
 */
package de.aldenor.buv.plugin.tkabasis.assistenten;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;

/**
 * Assistent für Kurzinfo und Beschreibung (atg.info) eines Systemobjekts.
 */
public class InfoSystemObjektAssistent extends Wizard implements INewWizard {

	/** die Eingaben */
	protected final InfoKonfigAenderungModell model;

	/** Eingabefeld Kurzinfo */
	protected Text textInfo;

	/** Eingabefeld Beschreibung */
	protected Text textBeschreibung;

	/**
	 * @param model die Eingaben, vorbelegt mit den vorhandenen Werten
	 */
	public InfoSystemObjektAssistent(final InfoKonfigAenderungModell model) {
		this.model = model;
		setWindowTitle("Info Systemobjekt");
	}

	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection) {
		// keine Auswahl benötigt
	}

	@Override
	public void addPages() {
		// The page title uses the PID as it stands in the model when the pages are added.
		addPage(new WizardPage("info", "Informationen zu " + model.getPid(), null) {
			@Override
			public void createControl(final Composite parent) {
				final Composite c = new Composite(parent, SWT.NONE);
				c.setLayout(new GridLayout(2, false));
				erzeugeFelder(c);
				setControl(c);
			}
		});
	}

	/**
	 * Erzeugt die Eingabefelder der Seite.
	 *
	 * @param c das Composite der Seite
	 */
	protected void erzeugeFelder(final Composite c) {
		new Label(c, SWT.NONE).setText("Name:");
		new Label(c, SWT.NONE).setText(model.getName() == null ? "" : model.getName());
		textInfo = feld(c, "Kurzinfo:", model.getInfo(), SWT.BORDER);
		textBeschreibung = feld(c, "Beschreibung:", model.getBeschreibung(), SWT.BORDER | SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
	}

	/**
	 * @return ein Eingabefeld mit Beschriftung
	 */
	protected static Text feld(final Composite c, final String label, final String wert, final int stil) {
		new Label(c, SWT.NONE).setText(label);
		final Text text = new Text(c, stil);
		text.setText(wert == null ? "" : wert);
		// Only multi-line fields take extra vertical space; 60 pixels is their preferred height,
		// while single-line fields keep the default height.
		final GridData gd = new GridData(SWT.FILL, SWT.FILL, true, (stil & SWT.MULTI) != 0);
		gd.widthHint = 350;
		gd.heightHint = (stil & SWT.MULTI) != 0 ? 60 : SWT.DEFAULT;
		text.setLayoutData(gd);
		return text;
	}

	@Override
	public boolean performFinish() {
		// textInfo and textBeschreibung are assigned only when the page control is created, so
		// finishing relies on the page having been built.
		model.setInfo(textInfo.getText());
		model.setBeschreibung(textBeschreibung.getText());
		return true;
	}
}
