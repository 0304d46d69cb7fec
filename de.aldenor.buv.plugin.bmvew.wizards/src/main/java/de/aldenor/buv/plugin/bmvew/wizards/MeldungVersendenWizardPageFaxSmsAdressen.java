/*
 * Wizard page collecting receiver phone numbers for a fax or SMS dispatch. Each entry in the
 * anonymous address list is checked against a phone-number pattern, and every list change
 * recomputes completeness. The page counts as complete whenever the dispatch-type page selects
 * e-mail, so it never blocks that path.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import java.util.Collection;

import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * Seite des Assistenten "Meldung versenden": die Rufnummern der Empfänger eines Fax oder einer
 * SMS.
 */
public class MeldungVersendenWizardPageFaxSmsAdressen extends WizardPage {

	/** Der interne Name der Seite. */
	public static final String NAME = MeldungVersendenWizardPageFaxSmsAdressen.class.getName();

	private AbstraktAdressListe empfaenger;

	/**
	 * Konstruktor.
	 * 
	 * @param meldung die zu versendende Meldung
	 */
	public MeldungVersendenWizardPageFaxSmsAdressen(final Meldung meldung) {
		super(NAME);
		setTitle("Fax-/SMS-Empfänger");
		setDescription("Rufnummern der Empfänger");
	}

	public void createControl(final Composite parent) {
		final Composite panel = new Composite(parent, SWT.NONE);
		GridLayoutFactory.fillDefaults().margins(5, 5).applyTo(panel);
		empfaenger = new AbstraktAdressListe(panel, "Empfänger") {
			@Override
			protected String checkAdresse(final String adresse) {
				// Allows an optional leading plus followed only by digits, spaces, slashes and
				// hyphens. For example "+12 345/678-9" passes, while "030 abc" and an empty entry
				// fail.
				return adresse.trim().matches("\\+?[0-9 /-]+") ? null : "Keine gültige Rufnummer";
			}

			@Override
			protected void checkPage() {
				// Completeness is recomputed from isPageComplete, so the dispatch-type rule below
				// also applies to list changes.
				setPageComplete(isPageComplete());
			}
		};
		setControl(panel);
	}

	/**
	 * Vollständig ist die Seite, wenn per E-Mail versendet wird oder es einen Empfänger gibt.
	 */
	@Override
	public boolean isPageComplete() {
		final MeldungVersendenWizardPageVersandArt versandArtPage = (MeldungVersendenWizardPageVersandArt) getWizard()
				.getPage(MeldungVersendenWizardPageVersandArt.NAME);
		if (versandArtPage != null && versandArtPage.getVersandArt() == MeldungVersendenAktion.VersandArt.EMAIL) {
			return true;
		}
		// The null test covers calls before createControl.
		return empfaenger != null && !empfaenger.getAdressen().isEmpty();
	}

	@Override
	public IWizardPage getNextPage() {
		// The message page follows directly.
		return getWizard().getPage(MeldungVersendenWizardPageNachricht.NAME);
	}

	public Collection<? extends String> getEmpfaenger() {
		return empfaenger.getAdressen();
	}
}
