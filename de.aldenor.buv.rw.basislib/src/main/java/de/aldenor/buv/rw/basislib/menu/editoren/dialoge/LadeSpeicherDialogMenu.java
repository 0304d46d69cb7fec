/*
 * Modal dialog whose radio-button groups choose the bar kind, the storage place and the user.
 * oeffne sets the purpose and the preset, then opens the dialog, which builds its controls from
 * the current field values. Radio listeners write each choice back into the fields. Only when the
 * dialog ends with OK are the three choices returned as a SpeicherInfo. The user group is enabled
 * only for the per-user storage places.
 */
package de.aldenor.buv.rw.basislib.menu.editoren.dialoge;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * Dialog zur Wahl von Leistenart, Ablageort und Benutzer beim Laden oder Speichern einer Menü- bzw. Symbolleiste.
 */
public class LadeSpeicherDialogMenu extends Dialog {

	/** Zweck des Dialogs */
	public enum EnumDialogSpeichernLaden {
		speichern, laden
	}

	/**
	 * These fields serve both as the preselection when the buttons are built and as the result. A
	 * later oeffne call on the same instance starts from the previous choices.
	 */
	private EnumDialogSpeichernLaden _zweck = EnumDialogSpeichernLaden.laden;

	private EnumLeistenArt _leistenArt = EnumLeistenArt.menuLeiste;

	private EnumSpeicherOrt _speicherOrt = EnumSpeicherOrt.benutzerNetzweit;

	private EnumSubjekt _subjekt = EnumSubjekt.benutzerAngemeldet;

	private Button[] _subjektKnoepfe;

	public LadeSpeicherDialogMenu(Shell shell) {
		super(shell);
	}

	/**
	 * Öffnet den Dialog.
	 *
	 * @param zweck
	 *            Laden oder Speichern
	 * @param vorgabe
	 *            vorgewählte Leistenart
	 * @return die Wahl oder <code>null</code> bei Abbruch
	 */
	public SpeicherInfo oeffne(EnumDialogSpeichernLaden zweck, EnumLeistenArt vorgabe) {
		_zweck = zweck;
		// A null preset keeps the current bar kind, which is menuLeiste on first use.
		if(vorgabe != null) {
			_leistenArt = vorgabe;
		}
		// Any way of closing other than OK, such as Cancel, yields null.
		if(open() != OK) {
			return null;
		}
		return new SpeicherInfo(_leistenArt, _speicherOrt, _subjekt);
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// _zweck must be set before open(), because the shell title is read from it while the
		// shell is created.
		shell.setText(_zweck == EnumDialogSpeichernLaden.speichern ? "Speichern der Leiste" : "Laden der Leiste");
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		Composite bereich = (Composite) super.createDialogArea(parent);
		Group art = gruppe(bereich, "Leiste");
		for(EnumLeistenArt a : EnumLeistenArt.values()) {
			knopf(art, a == EnumLeistenArt.menuLeiste ? "Menüleiste" : "Symbolleiste", a == _leistenArt, () -> _leistenArt = a);
		}
		Group ort = gruppe(bereich, "Ablageort");
		// Labels are looked up by ordinal, so their order must match the declaration order of
		// EnumSpeicherOrt, and every constant needs a label here.
		String[] texte = {"Benutzer, lokal", "Benutzer, netzweit (DaV)", "Allgemein, lokal", "Allgemein, netzweit (DaV)"};
		for(EnumSpeicherOrt o : EnumSpeicherOrt.values()) {
			knopf(ort, texte[o.ordinal()], o == _speicherOrt, () -> {
				_speicherOrt = o;
				aktualisiereSubjekt();
			});
		}
		Group subjekt = gruppe(bereich, "Benutzer");
		_subjektKnoepfe = new Button[] {
				knopf(subjekt, "Angemeldeter Benutzer", _subjekt == EnumSubjekt.benutzerAngemeldet, () -> _subjekt = EnumSubjekt.benutzerAngemeldet),
				knopf(subjekt, "Benutzer auswählen", _subjekt == EnumSubjekt.benutzerAuswahl, () -> _subjekt = EnumSubjekt.benutzerAuswahl)};
		// Sets the initial enabled state once all buttons exist. With the default benutzerNetzweit
		// both user buttons are enabled; with allgemeinLokal both are disabled.
		aktualisiereSubjekt();
		return bereich;
	}

	/** Die Benutzerwahl gilt nur für die Ablageorte eines Benutzers. */
	private void aktualisiereSubjekt() {
		// A disabled user choice keeps its last value and still goes into the SpeicherInfo.
		boolean benutzer = _speicherOrt == EnumSpeicherOrt.benutzerLokal || _speicherOrt == EnumSpeicherOrt.benutzerNetzweit;
		for(Button b : _subjektKnoepfe) {
			b.setEnabled(benutzer);
		}
	}

	private static Group gruppe(Composite parent, String text) {
		Group g = new Group(parent, SWT.NONE);
		g.setText(text);
		g.setLayout(new GridLayout());
		return g;
	}

	private static Button knopf(Composite parent, String text, boolean gewaehlt, Runnable beiWahl) {
		Button b = new Button(parent, SWT.RADIO);
		b.setText(text);
		b.setSelection(gewaehlt);
		b.addListener(SWT.Selection, e -> {
			// SWT sends Selection events both to the radio button being deselected and to the one
			// being selected, so only the now-selected button applies its choice.
			if(b.getSelection()) {
				beiWahl.run();
			}
		});
		return b;
	}
}
