/*
 * Starts a DavStandIn data server once for the class, logs a user in, opens the data connection
 * and creates the cache service, then builds the wizard pages against a message loaded from that
 * server. One test checks that the message page is prefilled and that the e-mail page stays
 * incomplete without receivers. The other test checks the e-mail pattern directly. Teardown
 * disposes the shell and closes the connection before stopping the server.
 */
package de.aldenor.buv.plugin.bmvew.wizards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.aldenor.buv.plugin.bmvew.internal.RahmenwerkService;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewbetriebglobal.objekte.Meldung;

import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Die Seiten des Assistenten "Meldung versenden" (Nachricht und E-Mail-Empfänger) mit einer
 * Meldung des Stand-ins und die Prüfung der Adressen. Läuft unter X (Xvfb).
 */
public class MeldungVersendenWizardTest {

	private static DavStandIn standIn;

	private static Shell shell;

	@BeforeClass
	public static void starte() throws Exception {
		standIn = DavStandIn.start(0);
		// The login uses the port the started server reports, so the connection below reaches this
		// server.
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Tester", "geheim", "127.0.0.1", standIn.getPort());
		assertTrue(DaVVerbindung.getInstanz().holeBenutzerDaVVerbindung());
		assertTrue(DaVVerbindung.getInstanz().baueVerbindungMitDaVAuf());
		// The cache service needs the connection opened by the two previous calls, which is why it
		// is created only after both succeed.
		CacheService.erzeuge(DaVVerbindung.getInstanz().getDaVVerbindung(), null);
		shell = new Shell(Display.getDefault());
	}

	@AfterClass
	public static void beende() {
		shell.dispose();
		DaVVerbindung.getInstanz().trenneDaVVerbindung();
		standIn.stop();
	}

	@Test
	public void seitenZeigenMeldungstextUndVerlangenEmpfaenger() {
		final Meldung meldung = (Meldung) RahmenwerkService.getService().getObjektFactory().getModellobjekt("meldung.2");
		final MeldungVersendenWizard wizard = new MeldungVersendenWizard(meldung);
		final MeldungVersendenWizardPageNachricht nachricht = new MeldungVersendenWizardPageNachricht(meldung);
		nachricht.setWizard(wizard);
		nachricht.createControl(shell);
		// The expected text mirrors the page's prefill rule: the message's texts joined by
		// newlines, with the trailing newline trimmed.
		assertEquals("Glätte zwischen Aldenor-Nord und Aldenor-Süd\nStreudienst informiert", nachricht.getText());

		final MeldungVersendenWizardPageEmailAdressen email = new MeldungVersendenWizardPageEmailAdressen(meldung);
		email.setWizard(wizard);
		email.createControl(shell);
		// With no receiver entered, the page is incomplete from the start.
		assertFalse(email.isPageComplete());
		((Text) ((org.eclipse.swt.widgets.Composite) email.getControl()).getChildren()[4]).setText("leitstelle@aldenor.test");
		// The sender field is reached by its position among the panel's children, so adding or
		// reordering widgets before it in createControl breaks this test. The assertion confirms
		// that the position really hits the sender field.
		assertEquals("leitstelle@aldenor.test", email.getAbsender());
		// Even with a valid sender, the empty receiver list keeps the page incomplete.
		assertFalse("ohne Empfänger unvollständig", email.isPageComplete());
	}

	@Test
	public void adressenWerdenGeprueft() {
		// The three cases cover a valid address, a missing @ and whitespace in the local part.
		assertNull(MeldungVersendenWizardPageEmailAdressen.pruefeEmail("a.b@aldenor.test"));
		assertNotNull(MeldungVersendenWizardPageEmailAdressen.pruefeEmail("aldenor.test"));
		assertNotNull(MeldungVersendenWizardPageEmailAdressen.pruefeEmail("a b@aldenor.test"));
	}
}
