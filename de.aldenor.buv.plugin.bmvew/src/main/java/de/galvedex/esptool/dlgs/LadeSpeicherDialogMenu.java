/*
 * Builds a modal SWT dialog with a subject radio group and a location radio group, and turns the
 * chosen pair into a SpeicherInfo. oeffne runs its own event loop until one of the two push
 * buttons disposes the shell, then returns _ergebnis, which only the OK listener replaces.
 */
package de.galvedex.esptool.dlgs;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Wahl, welcher Einstellungsspeicher geladen oder wohin gespeichert wird: Subjekt
 * (allgemein, angemeldeter Benutzer, Benutzer auswählen) und Ort (lokal, netzweit).
 */
public class LadeSpeicherDialogMenu extends Dialog {

	/**
	 * Zweck des Dialogs.
	 */
	public enum EnumDialogSpeichernLaden {
		laden, speichern;
	}

	/**
	 * Stays at null subject and null location unless OK is pressed, so cancelling or closing the
	 * window returns both as null.
	 */
	private SpeicherInfo _ergebnis = new SpeicherInfo(null, null);

	public LadeSpeicherDialogMenu(final Shell parent) {
		super(parent);
	}

	/**
	 * Öffnet den Dialog und blockiert, bis er geschlossen wird.
	 * 
	 * @param zweck Laden oder Speichern
	 * @return die Auswahl; Subjekt und Ort <code>null</code> nach Abbrechen
	 */
	public SpeicherInfo oeffne(final EnumDialogSpeichernLaden zweck) {
		final Shell shell = new Shell(getParent(), SWT.TITLE | SWT.CLOSE | SWT.APPLICATION_MODAL);
		shell.setText(zweck == EnumDialogSpeichernLaden.laden ? "Einstellungen laden" : "Einstellungen speichern");
		shell.setLayout(new GridLayout(2, true));
		final Group gruppeSubjekt = gruppe(shell, "Für");
		// The button order must match the declaration order of EnumSubjekt, because the OK
		// listener maps the index of the selected button straight onto EnumSubjekt.values().
		final Button[] subjekte = { radio(gruppeSubjekt, "allgemein"), radio(gruppeSubjekt, "angemeldeten Benutzer"),
				radio(gruppeSubjekt, "Benutzer auswählen...") };
		final Group gruppeOrt = gruppe(shell, "Ort");
		final Button lokal = radio(gruppeOrt, "lokal");
		// Only the "lokal" button is kept; "netzweit" counts as selected whenever "lokal" is not.
		radio(gruppeOrt, "netzweit");
		// Preselecting one button per group ensures the search loop in the OK listener always
		// finds a selected subject and never runs past the array.
		subjekte[0].setSelection(true);
		lokal.setSelection(true);
		final Button ok = new Button(shell, SWT.PUSH);
		ok.setText(zweck == EnumDialogSpeichernLaden.laden ? "Laden" : "Speichern");
		ok.addListener(SWT.Selection, e -> {
			int s = 0;
			while (!subjekte[s].getSelection()) {
				s++;
			}
			final EnumSubjekt subjekt = EnumSubjekt.values()[s];
			final boolean allgemein = subjekt == EnumSubjekt.allgemein;
			// Subject and location pick one of four places, e.g. benutzerAngemeldet with
			// "netzweit" gives benutzerNetzweit; benutzerAuswahl maps the same way as
			// benutzerAngemeldet.
			final EnumSpeicherOrt ort = lokal.getSelection()
					? (allgemein ? EnumSpeicherOrt.allgemeinLokal : EnumSpeicherOrt.benutzerLokal)
					: (allgemein ? EnumSpeicherOrt.allgemeinNetzweit : EnumSpeicherOrt.benutzerNetzweit);
			_ergebnis = new SpeicherInfo(subjekt, ort);
			shell.dispose();
		});
		final Button abbrechen = new Button(shell, SWT.PUSH);
		abbrechen.setText("Abbrechen");
		abbrechen.addListener(SWT.Selection, e -> shell.dispose());
		shell.pack();
		shell.open();
		final Display display = getParent().getDisplay();
		// Blocks the caller while still dispatching UI events, until a listener disposes the
		// shell.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}
		return _ergebnis;
	}

	private static Group gruppe(final Shell shell, final String text) {
		final Group g = new Group(shell, SWT.NONE);
		g.setText(text);
		g.setLayout(new GridLayout(1, false));
		g.setLayoutData(new GridData(GridData.FILL_BOTH));
		return g;
	}

	private static Button radio(final Group g, final String text) {
		final Button b = new Button(g, SWT.RADIO);
		b.setText(text);
		return b;
	}
}
