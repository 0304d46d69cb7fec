/*
 * Opens the pop-up of a TMC traffic message on a plain shell, against a DavStandIn reached through
 * a real client connection. A parameter set with a description is sent before the pop-up opens.
 * The test then runs its own SWT event loop until a text field shows that description, or until a
 * deadline passes. Connection setup and teardown happen once for the class.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter.PdTmcVerkehrsMeldung;

/**
 * Das Pop-up einer TMC-Verkehrsmeldung auf einer Shell: es zeigt Name und Pid der Meldung und, sobald der
 * Parameter der Meldung vom Stand-in eintrifft, deren Beschreibung.
 */
public class TmcMeldungsPopUpTest {
	private static DavStandIn server;
	private static ClientDavConnection verbindung;
	private static DefaultObjektFactory factory;

	@BeforeClass
	public static void verbinde() throws Exception {
		// Port 0 is passed, and the port actually used is read back through getPort for the
		// connection argument.
		server = DavStandIn.start(0);
		verbindung = new ClientDavConnection(
				new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + server.getPort() }));
		verbindung.connect();
		verbindung.login("Tester", "geheim");
		// The factory needs the connected and logged-in connection before it can create objects in
		// the test.
		factory = new DefaultObjektFactory();
		factory.setDav(verbindung);
	}

	@AfterClass
	public static void trenne() {
		verbindung.disconnect(false, "");
		server.stop();
	}

	/**
	 * Walks depth first and adds the control itself before all of its descendants, so the pop-up
	 * shell is part of the list.
	 */
	private static void sammle(final Control c, final List<Control> alle) {
		alle.add(c);
		if (c instanceof Composite) {
			for (final Control k : ((Composite) c).getChildren()) {
				sammle(k, alle);
			}
		}
	}

	@Test
	public void zeigtDieBeschreibungDerMeldung() throws Exception {
		// The pid given here must reappear in the info label checked at the end.
		final TmcVerkehrsMeldung meldung = factory.createDynamischesObjekt(TmcVerkehrsMeldung.class,
				"Stau A8 Aldenor-Nord", "tmc.test.1");
		final PdTmcVerkehrsMeldung parameter = meldung.getPdTmcVerkehrsMeldung();
		// The parameter is registered as sender before the data set is sent.
		parameter.anmeldenSender();
		final PdTmcVerkehrsMeldung.Daten daten = parameter.createDatum();
		daten.setBeschreibung("Stau zwischen Aldenor-Nord und Aldenor-Mitte");
		parameter.sendeDatum(daten);

		final Shell shell = new Shell(Display.getDefault());
		// Die Farben der Pop-ups setzt sonst das Thema der Workbench.
		JFaceResources.getColorRegistry().put(JFacePreferences.INFORMATION_BACKGROUND_COLOR, new RGB(255, 255, 225));
		JFaceResources.getColorRegistry().put(JFacePreferences.INFORMATION_FOREGROUND_COLOR, new RGB(0, 0, 0));
		final TmcMeldungsPopUp popUp = new TmcMeldungsPopUp(shell, meldung, null);
		// Not blocking lets the test drive the event loop itself, so that asynchronously arriving
		// data is processed.
		popUp.setBlockOnOpen(false);
		popUp.open();
		final List<Control> alle = new ArrayList<Control>();
		Text text = null;
		// Waits at most five seconds for the description to show up.
		final long ende = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < ende) {
			// Controls are scanned only when no event is pending, so queued updates reach the
			// widgets first, with a 20 ms pause between scans.
			if (!Display.getDefault().readAndDispatch()) {
				alle.clear();
				sammle(popUp.getShell(), alle);
				// If there are several Text controls, the last one in tree order is the one that
				// is checked.
				for (final Control c : alle) {
					if (c instanceof Text) {
						text = (Text) c;
					}
				}
				if (text != null && text.getText().startsWith("Stau")) {
					break;
				}
				Thread.sleep(20);
			}
		}
		assertEquals("Stau zwischen Aldenor-Nord und Aldenor-Mitte", text.getText());
		boolean info = false;
		// Uses the control list from the last scan; the expected text is two spaces, then "Info:
		// ", then the pid of the message.
		for (final Control c : alle) {
			info |= c instanceof Label && ((Label) c).getText().equals("  Info: tmc.test.1");
		}
		assertTrue(info);
		popUp.close();
		shell.dispose();
	}
}
