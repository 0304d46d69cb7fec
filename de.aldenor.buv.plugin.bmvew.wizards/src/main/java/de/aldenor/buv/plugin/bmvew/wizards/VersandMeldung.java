/*
 * Sends one notification order to an external-message module and, on success, hands itself to the
 * managed-messages view for monitoring. versenden picks the email, fax or SMS method according to
 * versandArt. Each of these methods casts versandDaten to that type's order data, registers as
 * sender for the Auftrag aspect and then sends the data. A registration or send failure is logged
 * and shown in an error dialog, and in that case the view is not informed.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import de.aldenor.buv.plugin.bmvew.actions.MeldungVersendenAktion;
import de.aldenor.buv.plugin.bmvew.views.VerwalteteMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.AnmeldeException;
import de.aldenor.sys.funclib.bitctrl.modell.DatensendeException;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute.AtlMeldungsID;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.objekte.VersandModulExterneMeldungen;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdEmailVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdFaxVersandAuftrag;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.onlinedaten.OdSmsVersandAuftrag;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.ui.PlatformUI;

/**
 * Dient dem Versand einer Meldung und der Übergabe des Versandauftrags zur Überwachung an die Sicht der
 * verwalteten Meldungen.
 */
public class VersandMeldung {

    /**
     * Die Versandart der Meldung.
     */
    private final MeldungVersendenAktion.VersandArt versandArt;

    /**
     * Die Versand-Daten.
     */
    private final Object versandDaten;

    /**
     * Das Versand-Modul.
     */
    private final VersandModulExterneMeldungen versandModul;

    /** Ein Debug-Logger. */
    private final Debug debug = Debug.getLogger();

    /**
     * Standardkonstruktor.
     * 
     * @param versandModul
     *            das Versandmodul
     * @param versandArt
     *            die Art der Versendung
     * @param versandDaten
     *            die Daten
     * @param meldungsID
     *            die Meldungs-ID (wird nicht benutzt)
     */
    public VersandMeldung(final VersandModulExterneMeldungen versandModul,
	    final MeldungVersendenAktion.VersandArt versandArt, final Object versandDaten, final AtlMeldungsID meldungsID) {

	this.versandArt = versandArt;
	// versandDaten must be the Daten class matching versandArt (OdEmailVersandAuftrag.Daten for
	// EMAIL, and likewise for FAX and SMS), because the send methods cast it without a check.
	this.versandDaten = versandDaten;
	this.versandModul = versandModul;
    }

    /**
     * Versendet die Meldung.
     */
    public void versenden() {
	// ok stays false if the type matches no case, so nothing is handed to the view.
	boolean ok = false;

	switch (this.versandArt) {
	case EMAIL:
	    ok = versendeEmail(this.versandDaten);
	    break;
	case FAX:
	    ok = versendeFax(this.versandDaten);
	    break;
	case SMS:
	    ok = versendeSMS(this.versandDaten);
	    break;
	}

	// Only successfully sent orders are registered; if the view is not open in the active page,
	// findView returns null and the order goes unmonitored.
	if (ok) {
	    final VerwalteteMeldungen view =
		    (VerwalteteMeldungen) PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			    .getActivePage().findView(VerwalteteMeldungen.VIEW_ID);
	    if (view != null) {
		view.auftragUeberwachen(this);
	    }
	}
    }

    /**
     * Liefert das Sendemodul dieser Meldung.
     * 
     * @return das Sendemodul
     */
    public VersandModulExterneMeldungen getVersandModul() {
	return this.versandModul;
    }

    /**
     * Logs the exception with its stack trace, then opens a modal error dialog on the active
     * window's shell showing the same localized message.
     */
    private void fehlerMeldung(Exception ex) {
	this.debug.error(ex.getLocalizedMessage(), ex);

	MessageDialog.openError(
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "FEHLER",
		ex.getLocalizedMessage());
    }

    private boolean versendeEmail(final Object auftrag) {
	final OdEmailVersandAuftrag.Daten versandAuftrag = (OdEmailVersandAuftrag.Daten) auftrag;

	final OdEmailVersandAuftrag odEmailVersand = this.versandModul.getOdEmailVersandAuftrag();

	try {
	    // Registering as sender for the Auftrag aspect must precede sendeDatum; if either step
	    // throws, the error is reported and the method returns false.
	    odEmailVersand.anmeldenSender(OdEmailVersandAuftrag.Aspekte.Auftrag);
	    odEmailVersand.sendeDatum(OdEmailVersandAuftrag.Aspekte.Auftrag, versandAuftrag);

	    return true;
	} catch (AnmeldeException | DatensendeException ex) {
	    fehlerMeldung(ex);
	}
	return false;
    }

    private boolean versendeSMS(final Object auftrag) {
	final OdSmsVersandAuftrag.Daten versandAuftrag = (OdSmsVersandAuftrag.Daten) auftrag;

	// Same register-then-send sequence as versendeEmail, using the SMS order attribute group of
	// the module.
	final OdSmsVersandAuftrag odSmsVersand = this.versandModul.getOdSmsVersandAuftrag();
	try {
	    odSmsVersand.anmeldenSender(OdSmsVersandAuftrag.Aspekte.Auftrag);
	    odSmsVersand.sendeDatum(OdSmsVersandAuftrag.Aspekte.Auftrag, versandAuftrag);

	    return true;
	} catch (AnmeldeException | DatensendeException ex) {
	    fehlerMeldung(ex);
	}
	return false;
    }

    private boolean versendeFax(final Object auftrag) {
	final OdFaxVersandAuftrag.Daten versandAuftrag = (OdFaxVersandAuftrag.Daten) auftrag;

	// Same register-then-send sequence as versendeEmail, using the fax order attribute group of
	// the module.
	final OdFaxVersandAuftrag odFaxVersand = this.versandModul.getOdFaxVersandAuftrag();
	try {
	    odFaxVersand.anmeldenSender(OdFaxVersandAuftrag.Aspekte.Auftrag);
	    odFaxVersand.sendeDatum(OdFaxVersandAuftrag.Aspekte.Auftrag, versandAuftrag);

	    return true;
	} catch (AnmeldeException | DatensendeException ex) {
	    fehlerMeldung(ex);
	}
	return false;
    }
}
