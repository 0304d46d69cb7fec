/*
 * Tests the dialog on a real SWT shell by queuing a Runnable with Display.asyncExec before calling
 * anzeigen(), so the Runnable runs only once the dialog spins the event loop. The Runnable uses
 * sammle to gather every widget of the parent's child shells. It finds buttons by their label and
 * text fields by type, records field contents into a list shared with the test, then fires
 * MouseDown on "Abbrechen" so anzeigen() returns. Assertions run only after the parent shell is
 * disposed.
 */
package de.galvedex.sba.plugin.login.urlasser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import de.aldenor.buv.rw.rw.dav.BenutzerAngemeldet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.junit.Test;

/**
 * Der Urlasserdialog auf einer Shell (läuft unter X/Xvfb).
 */
public class UrlasserDialogTest {

	/**
	 * Depth-first walk that adds each control before its children, so list order follows the
	 * widget tree; controls that are not Composites are leaves.
	 */
	private static void sammle(Control control, List<Control> alle) {
		alle.add(control);
		if (control instanceof Composite) {
			for (Control kind : ((Composite) control).getChildren()) {
				sammle(kind, alle);
			}
		}
	}

	@Test
	public void rechtsklickAufOkMeldetNiemandenAn() {
		final Display display = Display.getDefault();
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Admin", "admin", "127.0.0.1", 8083);
		final Shell eltern = new Shell(display);
		final List<String> eingaben = new ArrayList<String>();
		display.asyncExec(new Runnable() {
			public void run() {
				List<Control> alle = new ArrayList<Control>();
				for (Shell shell : eltern.getShells()) {
					sammle(shell, alle);
				}
				Button ok = null;
				Button abbrechen = null;
				for (Control control : alle) {
					if (control instanceof Button && "OK".equals(((Button) control).getText())) {
						ok = (Button) control;
					} else if (control instanceof Button && "Abbrechen".equals(((Button) control).getText())) {
						abbrechen = (Button) control;
					}
				}
				Event rechtsklick = new Event();
				// SWT numbers the right mouse button as 3; this MouseDown on OK must neither
				// confirm the dialog nor put a value into the password field.
				rechtsklick.button = 3;
				ok.notifyListeners(SWT.MouseDown, rechtsklick);
				for (Control control : alle) {
					if (control instanceof Text && (control.getStyle() & SWT.PASSWORD) != 0) {
						eingaben.add(((Text) control).getText());
					}
				}
				// A default Event has button 0, which is enough for the cancel listener to close
				// the dialog.
				abbrechen.notifyListeners(SWT.MouseDown, new Event());
			}
		});
		UrlasserDialog.UrlasserDialogInfo info = new UrlasserDialog(eltern).anzeigen();
		eltern.dispose();

		assertFalse(info.getEingabeOk());
		// Exactly one password-style Text is expected, and it must still be empty.
		assertEquals(1, eingaben.size());
		assertEquals("", eingaben.get(0));
	}

	/**
	 * Die Vorbelegung von Benutzer, Passwort und Ursache steht im offenen Dialog; nach Abbrechen kehrt der Aufruf
	 * zurück.
	 */
	@Test
	public void vorbelegteWerteStehenImDialog() {
		final Display display = Display.getDefault();
		BenutzerAngemeldet.getInstanz().setAngemeldeterBenutzer("Admin", "admin", "127.0.0.1", 8083);
		final Shell eltern = new Shell(display);
		final List<String> eingaben = new ArrayList<String>();
		display.asyncExec(new Runnable() {
			public void run() {
				// The nested asyncExec defers the inspection to a later pass of the event loop
				// than the outer Runnable.
				display.asyncExec(new Runnable() {
					public void run() {
						List<Control> alle = new ArrayList<Control>();
						for (Shell shell : eltern.getShells()) {
							sammle(shell, alle);
						}
						for (Control control : alle) {
							if (control instanceof Text) {
								eingaben.add(((Text) control).getText());
							}
						}
						for (Control control : alle) {
							if (control instanceof Button && "Abbrechen".equals(((Button) control).getText())) {
								control.notifyListeners(SWT.MouseDown, new Event());
								// Only the first cancel button is clicked.
								break;
							}
						}
					}
				});
			}
		});
		UrlasserDialog.UrlasserDialogInfo info = new UrlasserDialog(eltern).anzeigen(null, "Tester", "geheim", "Stau",
				"Leitstelle");
		eltern.dispose();

		assertFalse(info.getEingabeOk());
		// The list follows widget order, so the three presets must appear in this order;
		// "Leitstelle" is not among the Text values.
		assertEquals(Arrays.asList("Tester", "geheim", "Stau"), eingaben);
	}
}
