/*
 * Drives LadeSpeicherDialogMenu without a user by queuing clicks that run once the dialog's event
 * loop spins, and checks the returned SpeicherInfo; a second test round-trips an
 * EinstellungenSpeicher through its unindented XML.
 */
package de.galvedex.esptool.dlgs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.junit.Test;

/**
 * Die Wahl von Subjekt und Ort im Dialog der Sicht der Einstellungsspeicher (ViewOverview) und die
 * XML-Form des Speichers, die sie lädt und sichert. Läuft unter X (Xvfb).
 */
public class LadeSpeicherDialogMenuTest {

	/** klickt im zuletzt geöffneten Dialog die Knöpfe mit den Texten, nacheinander */
	private static void klicke(final Shell parent, final String... texte) {
		// asyncExec defers the clicks until oeffne dispatches events, after its shell exists, so
		// klicke must be called before oeffne.
		Display.getDefault().asyncExec(() -> {
			final Shell[] shells = parent.getShells();
			// The dialog opened last is the newest child shell of the parent, hence the last
			// element.
			final Shell dialog = shells[shells.length - 1];
			for (final String text : texte) {
				final Button b = finde(dialog, text);
				if ((b.getStyle() & SWT.RADIO) != 0) {
					// Selecting a radio programmatically does not deselect its siblings, so each
					// button in the group is set explicitly; this relies on the group holding only
					// buttons.
					for (final Control c : b.getParent().getChildren()) {
						((Button) c).setSelection(c == b);
					}
				}
				// Runs the OK or Abbrechen listener; the dialog registers none on its radios.
				b.notifyListeners(SWT.Selection, new org.eclipse.swt.widgets.Event());
			}
		});
	}

	/**
	 * Depth-first search through nested composites; returns null if no button has the text.
	 */
	private static Button finde(final Composite c, final String text) {
		for (final Control k : c.getChildren()) {
			if (k instanceof Button && text.equals(((Button) k).getText())) {
				return (Button) k;
			}
			if (k instanceof Composite) {
				final Button b = finde((Composite) k, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void auswahlErgibtSubjektUndOrt() {
		final Shell shell = new Shell(Display.getDefault());
		klicke(shell, "angemeldeten Benutzer", "netzweit", "Speichern");
		SpeicherInfo info = new LadeSpeicherDialogMenu(shell).oeffne(LadeSpeicherDialogMenu.EnumDialogSpeichernLaden.speichern);
		assertEquals(EnumSubjekt.benutzerAngemeldet, info.getSubjekt());
		assertEquals(EnumSpeicherOrt.benutzerNetzweit, info.getSpeicherOrt());

		// With only "Laden" clicked the preselected allgemein and lokal apply, giving
		// allgemeinLokal.
		klicke(shell, "Laden");
		info = new LadeSpeicherDialogMenu(shell).oeffne(LadeSpeicherDialogMenu.EnumDialogSpeichernLaden.laden);
		assertEquals(EnumSpeicherOrt.allgemeinLokal, info.getSpeicherOrt());

		klicke(shell, "Abbrechen");
		// Abbrechen disposes the shell without touching the result, so the subject stays null.
		info = new LadeSpeicherDialogMenu(shell).oeffne(LadeSpeicherDialogMenu.EnumDialogSpeichernLaden.laden);
		assertNull(info.getSubjekt());
		shell.dispose();
	}

	@Test
	public void speicherUeberstehtXmlOhneEinrueckung() {
		final EinstellungenSpeicher esp = new EinstellungenSpeicher();
		esp.hinzufuegenParameter("farbe.stau", "rot");
		esp.hinzufuegenParameter("zoom", "3");
		final String xml = esp.ausgabeXmlFormatiert(false);
		// Fails if whitespace lies between a closing and the next opening angle bracket, that is,
		// if the output was indented.
		assertFalse(xml.matches("(?s).*>\\s+<.*"));
		final EinstellungenSpeicher gelesen = new EinstellungenSpeicher();
		gelesen.einlesenXmlAusString(xml);
		assertEquals(esp.getAlleParameter(), gelesen.getAlleParameter());
	}
}
