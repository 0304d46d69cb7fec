/*
 * Opens an RdsMeldungsPopUp for a message from a DavStandIn and checks that its text field shows
 * the received street and message text and that a label names the message's pid. The popup fills
 * its content only as data arrives, so the test pumps the display event loop until the text
 * appears or a bounded wait runs out. The connection and the factory's link to it are undone in
 * finally.
 */
package de.aldenor.buv.plugin.netz.rdssymbole;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ClientDavParameters;
import de.aldenor.dav.standin.DavStandIn;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;

import org.eclipse.jface.preference.JFacePreferences;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Die Kurzinfo eines RDS-Symbols zeigt Text und Straße der RDS-Meldung, wie sie der DaV-Stand-in empfangen liefert.
 */
public class RdsMeldungsPopUpTest {

	/**
	 * Searches depth-first and returns the first control of the wanted type whose text contains
	 * text; a null text matches any control of that type.
	 */
	private static <T extends Control> T finde(Control c, Class<T> typ, String text) {
		// With a non-null text, a control that is not a Label is read as a Text, so the search is
		// only meant for these two types.
		if (typ.isInstance(c) && (text == null || (c instanceof Label ? ((Label) c).getText() : ((Text) c).getText()).contains(text))) {
			return typ.cast(c);
		}
		if (c instanceof org.eclipse.swt.widgets.Composite) {
			for (Control k : ((org.eclipse.swt.widgets.Composite) c).getChildren()) {
				T t = finde(k, typ, text);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	@Test
	public void kurzinfoZeigtDieEmpfangeneMeldung() throws Exception {
		Display display = Display.getDefault();
		// die Farben der Kurzinfos setzt sonst das Thema der Workbench
		for (String farbe : new String[] { JFacePreferences.INFORMATION_BACKGROUND_COLOR, JFacePreferences.INFORMATION_FOREGROUND_COLOR }) {
			// Both colours get the same value; what matters is that they are set, not how they
			// look.
			JFaceResources.getColorRegistry().put(farbe, new RGB(255, 255, 225));
		}
		DavStandIn standIn = DavStandIn.start(0);
		ClientDavConnection dav = new ClientDavConnection(new ClientDavParameters(new String[] { "-datenverteiler=127.0.0.1:" + standIn.getPort() }));
		try {
			dav.connect();
			dav.login("Tester", "geheim");
			DefaultObjektFactory.getInstanz().setDav(dav);
			RdsMeldung meldung = (RdsMeldung) DefaultObjektFactory.getInstanz().getModellobjekt("rds.a8.1");
			RdsMeldungsPopUp popup = new RdsMeldungsPopUp(new Shell(display), meldung, null);
			popup.open();
			Text text = null;
			// At most 100 rounds of event dispatch and a 20 ms sleep, about 2 s; the loop stops
			// early once the text contains "Stau".
			for (int i = 0; i < 100 && (text == null || !text.getText().contains("Stau")); i++) {
				while (display.readAndDispatch()) {
					// Ereignisse abarbeiten
				}
				text = finde(popup.getShell(), Text.class, null);
				Thread.sleep(20);
			}
			// The expected text is the street, a line break, then the message text.
			assertEquals("A8\nStau 3 km", text.getText());
			// A label containing the pid shows that the popup names the message.
			assertTrue(finde(popup.getShell(), Label.class, "rds.a8.1") != null);
			popup.close();
		} finally {
			// Cleanup order is factory, connection, then server, so nothing still points at a
			// stopped server.
			DefaultObjektFactory.getInstanz().setDav(null);
			dav.disconnect(false, "");
			standIn.stop();
		}
	}
}
