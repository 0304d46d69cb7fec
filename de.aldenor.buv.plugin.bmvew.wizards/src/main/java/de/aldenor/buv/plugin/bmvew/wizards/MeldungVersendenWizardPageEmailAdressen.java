/*
 * Wizard page collecting the receivers, CC and BCC receivers, sender and subject of an e-mail.
 * createControl must run before the getters, because they read the widgets it creates. Validation
 * runs through checkPage, triggered by edits to the sender field and by the receiver lists.
 * isPageComplete also asks the dispatch-type page, so this page never blocks the wizard when
 * another dispatch type is chosen.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import java.util.Collection;

import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * Seite des Assistenten "Meldung versenden": Empfänger, CC- und BCC-Empfänger, Absender und
 * Betreff einer E-Mail.
 */
public class MeldungVersendenWizardPageEmailAdressen extends WizardPage {

	/** Der interne Name der Seite. */
	public static final String NAME = MeldungVersendenWizardPageEmailAdressen.class.getName();

	private AbstraktAdressListe empfaenger;

	private AbstraktAdressListe ccEmpfaenger;

	private AbstraktAdressListe bccEmpfaenger;

	private Text absender;

	private Text betreff;

	/**
	 * Konstruktor.
	 * 
	 * @param meldung die zu versendende Meldung
	 */
	public MeldungVersendenWizardPageEmailAdressen(final Meldung meldung) {
		super(NAME);
		setTitle("E-Mail-Empfänger");
		setDescription("Empfänger, Absender und Betreff der E-Mail");
	}

	public void createControl(final Composite parent) {
		final Composite panel = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().margins(5, 5).applyTo(panel);
		empfaenger = new EmailListe(panel, "Empfänger");
		ccEmpfaenger = new EmailListe(panel, "CC-Empfänger");
		bccEmpfaenger = new EmailListe(panel, "BCC-Empfänger");
		new Label(panel, SWT.NONE).setText("Absender:");
		absender = new Text(panel, SWT.BORDER);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(absender);
		// Only the sender field and the receiver lists re-check the page. Edits to the subject do
		// not affect completeness.
		absender.addModifyListener(e -> checkPage());
		new Label(panel, SWT.NONE).setText("Betreff:");
		betreff = new Text(panel, SWT.BORDER);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(betreff);
		setControl(panel);
	}

	/**
	 * Die Seite ist vollständig, wenn es mindestens einen Empfänger und einen gültigen Absender gibt.
	 */
	private void checkPage() {
		String fehler = null;
		// The receiver check comes first, so a page with no receiver and a bad sender shows only
		// the receiver message.
		if (empfaenger.getAdressen().isEmpty()) {
			fehler = "Es muss mindestens ein Empfänger angegeben werden";
		} else if (pruefeEmail(absender.getText().trim()) != null) {
			fehler = "Es muss ein gültiger Absender angegeben werden";
		}
		setErrorMessage(fehler);
		setPageComplete(fehler == null);
	}

	/**
	 * Vollständig ist die Seite, wenn nicht per E-Mail versendet wird oder die Angaben stimmen.
	 */
	@Override
	public boolean isPageComplete() {
		final MeldungVersendenWizardPageVersandArt versandArtPage = (MeldungVersendenWizardPageVersandArt) getWizard()
				.getPage(MeldungVersendenWizardPageVersandArt.NAME);
		// Without a dispatch-type page in the wizard, the e-mail checks always apply.
		if (versandArtPage != null && versandArtPage.getVersandArt() != MeldungVersendenAktion.VersandArt.EMAIL) {
			return true;
		}
		// The null test covers calls before createControl. super.isPageComplete holds the last
		// result set by checkPage, which is the WizardPage default of true until the first check,
		// so on a fresh page the empty receiver list decides.
		return empfaenger != null && super.isPageComplete() && !empfaenger.getAdressen().isEmpty()
				&& pruefeEmail(getAbsender()) == null;
	}

	/**
	 * @param adresse eine E-Mail-Adresse
	 * @return die Fehlermeldung oder <code>null</code>, wenn die Adresse gültig ist
	 */
	static String pruefeEmail(final String adresse) {
		return adresse.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? null : "Keine gültige E-Mail-Adresse";
	}

	@Override
	public IWizardPage getNextPage() {
		// The message page follows directly, whatever the dispatch type.
		return getWizard().getPage(MeldungVersendenWizardPageNachricht.NAME);
	}

	public Collection<String> getEmpfanger() {
		return (Collection<String>) empfaenger.getAdressen();
	}

	public Collection<? extends String> getCCEmpfaenger() {
		return ccEmpfaenger.getAdressen();
	}

	public Collection<? extends String> getBCCEmpfaenger() {
		return bccEmpfaenger.getAdressen();
	}

	public String getAbsender() {
		return absender.getText().trim();
	}

	public String getBetreff() {
		return betreff.getText();
	}

	/** Liste von E-Mail-Adressen. */
	private class EmailListe extends AbstraktAdressListe {

		EmailListe(final Composite parent, final String name) {
			super(parent, name);
		}

		@Override
		protected String checkAdresse(final String adresse) {
			// Surrounding blanks are stripped before validation, matching getAbsender's trimming
			// of the sender.
			return pruefeEmail(adresse.trim());
		}

		@Override
		protected void checkPage() {
			// Changes to any of the three lists re-run the whole page check, not just that list's.
			MeldungVersendenWizardPageEmailAdressen.this.checkPage();
		}
	}
}
