/*
 * Runs a four-page wizard that sends a message by email, fax or SMS. The pages appear in this
 * order: send type, email recipients, fax/SMS recipients and message text, and each page receives
 * the same Meldung. On finish, the wizard first checks the status of the send module chosen on the
 * first page. If that check passes, it builds a send order of the chosen type from the page
 * values, generates a message ID, wraps both in a VersandMeldung and calls versenden. The send
 * type and module are read from the first page every time they are needed.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion;
import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute.AtlMeldungsID;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdEmailVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdFaxVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdSmsVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdVersandStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.ui.INewWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.PlatformUI;

public class MeldungVersendenWizard extends Wizard implements INewWizard
{

	/**
	 * The first page supplies both the send type and the send module; all sending code reads them
	 * from here.
	 */
	private MeldungVersendenWizardPageVersandArt versandArtPage;

	private final Meldung meldung;

	private MeldungVersendenWizardPageNachricht pageNachricht;

	private MeldungVersendenWizardPageEmailAdressen pageEmpfaengerEmail;

	private MeldungVersendenWizardPageFaxSmsAdressen pageEmpfaengerFaxSms;

	/**
	 * Constructor for MeldungVersendenWizard.
	 */
	public MeldungVersendenWizard(final Meldung meldung)
	{
		super();
		this.meldung = meldung;
		setWindowTitle("Meldung versenden");
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.jface.wizard.Wizard#addPages()
	 */
	@Override
	public void addPages()
	{
		// The order of the addPage calls sets the order in which the pages are shown.
		this.versandArtPage = new MeldungVersendenWizardPageVersandArt(this.meldung);
		addPage(this.versandArtPage);
		this.pageEmpfaengerEmail = new MeldungVersendenWizardPageEmailAdressen(this.meldung);
		addPage(this.pageEmpfaengerEmail);
		this.pageEmpfaengerFaxSms = new MeldungVersendenWizardPageFaxSmsAdressen(this.meldung);
		addPage(this.pageEmpfaengerFaxSms);
		this.pageNachricht = new MeldungVersendenWizardPageNachricht(this.meldung);
		addPage(this.pageNachricht);
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.ui.IWorkbenchWizard#init(org.eclipse.ui.IWorkbench,org.eclipse.jface.viewers.IStructuredSelection)
	 */
	@Override
	public void init(final IWorkbench workbench, final IStructuredSelection selection)
	{
		// nichts zu tun
	}

	/**
	 * Reads the data status of the module's AuftragsStatus aspect. DATEN and KEINE_DATEN both
	 * count as ready, and any other status returns false.
	 */
	public boolean isVersandModulOK()
	{
		final VersandModulExterneMeldungen versandModul = getVersandModul();
		final OnlineDatum.Status datenStatus = ((OdVersandStatus.Daten)versandModul.getOdVersandStatus()
				.getDatum(OdVersandStatus.Aspekte.AuftragsStatus)).dGetDatenStatus();

		if (datenStatus != OnlineDatum.Status.DATEN && datenStatus != OnlineDatum.Status.KEINE_DATEN)
		{
			return false;
		}
		return true;
	}

	@Override
	public boolean performFinish()
	{
		// Returning false keeps the wizard open after the error dialog, so the user can try again.
		if (!isVersandModulOK())
		{
			MessageDialog.openError(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "FEHLER",
					"Das Versandmodul '" + getVersandModul().getName() + "' ist nicht bereit!");
			return false;
		}
		// versendeMeldung always returns true, so the wizard closes once the message has been
		// handed on.
		return versendeMeldung();
	}

	private boolean versendeMeldung()
	{
		VersandMeldung vmeldung = null;
		// If the type matches none of the three cases, vmeldung stays null and nothing is sent,
		// yet finish still succeeds.
		switch (this.versandArtPage.getVersandArt())
		{
			case EMAIL:
				vmeldung = versendeEmail();
				break;
			case FAX:
				vmeldung = versendeFax();
				break;
			case SMS:
				vmeldung = versendeSMS();
				break;
		}
		if (vmeldung != null)
		{
			vmeldung.versenden();
		}

		return true;
	}

	private VersandMeldung versendeEmail()
	{
		// createDatum makes a new email order, which is then filled from the email page and the
		// text page.
		final OdEmailVersandAuftrag.Daten odEmailVersandAuftrag = getVersandModul().getOdEmailVersandAuftrag().createDatum();
		// Empfänger
		odEmailVersandAuftrag.setEmpfaenger(this.pageEmpfaengerEmail.getEmpfanger());
		// CC Empfänger
		odEmailVersandAuftrag.getCCEmpfaenger().addAll(this.pageEmpfaengerEmail.getCCEmpfaenger());
		// BCC Empfänger
		odEmailVersandAuftrag.getBCCEmpfaenger().addAll(this.pageEmpfaengerEmail.getBCCEmpfaenger());
		// Absender Adresse
		odEmailVersandAuftrag.setAbsender(this.pageEmpfaengerEmail.getAbsender());
		// Betreff
		odEmailVersandAuftrag.setBetreff(this.pageEmpfaengerEmail.getBetreff());
		// MeldungsID erzeugen
		final AtlMeldungsID meldungsId = RahmenwerkService.getService().erzeugeMeldungsId();
		// The same ID object is set on the order and passed to VersandMeldung, so both refer to
		// one message.
		odEmailVersandAuftrag.setMeldungsID(meldungsId);

		// Text
		odEmailVersandAuftrag.setText(this.pageNachricht.getText());
		return new VersandMeldung(getVersandModul(), MeldungVersendenAktion.VersandArt.EMAIL, odEmailVersandAuftrag,
				meldungsId);
	}

	private VersandMeldung versendeFax()
	{
		// Fax and SMS orders are built the same way: recipients from the shared fax/SMS page and
		// the text from the message page.
		final OdFaxVersandAuftrag.Daten odFaxVersandAuftrag = getVersandModul().getOdFaxVersandAuftrag().createDatum();
		// MeldungsID erzeugen
		final AtlMeldungsID meldungsId = RahmenwerkService.getService().erzeugeMeldungsId();
		// Empfänger
		odFaxVersandAuftrag.getEmpfaenger().addAll(this.pageEmpfaengerFaxSms.getEmpfaenger());
		// MeldungsID
		odFaxVersandAuftrag.setMeldungsID(meldungsId);
		// Text
		odFaxVersandAuftrag.setText(this.pageNachricht.getText());
		return new VersandMeldung(getVersandModul(), MeldungVersendenAktion.VersandArt.FAX, odFaxVersandAuftrag,
				meldungsId);
	}

	private VersandMeldung versendeSMS()
	{
		// Apart from the order type and the VersandArt constant, this matches versendeFax.
		final OdSmsVersandAuftrag.Daten odSmsVersandAuftrag = getVersandModul().getOdSmsVersandAuftrag().createDatum();
		// MeldungsID erzeugen
		final AtlMeldungsID meldungsId = RahmenwerkService.getService().erzeugeMeldungsId();
		// Empfänger
		odSmsVersandAuftrag.getEmpfaenger().addAll(this.pageEmpfaengerFaxSms.getEmpfaenger());
		// MeldungsID
		odSmsVersandAuftrag.setMeldungsID(meldungsId);
		// Text
		odSmsVersandAuftrag.setText(this.pageNachricht.getText());
		return new VersandMeldung(getVersandModul(), MeldungVersendenAktion.VersandArt.SMS, odSmsVersandAuftrag,
				meldungsId);
	}

	/**
	 * Returns null when the first page's selection is not a VersandModulExterneMeldungen,
	 * including when it is null, since instanceof is false for null.
	 */
	public VersandModulExterneMeldungen getVersandModul()
	{
		final SystemObjekt s = this.versandArtPage.getVersandModul();
		if (s instanceof VersandModulExterneMeldungen)
		{
			return (VersandModulExterneMeldungen)s;
		}
		else
		{
			return null;
		}
	}

}
