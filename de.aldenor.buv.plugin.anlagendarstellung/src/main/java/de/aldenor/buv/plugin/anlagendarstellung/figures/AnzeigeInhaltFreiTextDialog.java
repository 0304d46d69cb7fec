/*
 * Edits the free text of a display capsule in a dialog: the text is stored as character pids,
 * together with font pid, alignment and an inactive flag. oeffne stores the capsule, loads the
 * display's fonts when a data connection and a display object are present, and waits for the
 * dialog to close. createDialogArea turns the stored pids back into text through each character's
 * name. okPressed maps each typed character to the pid of a same-named character in the selected
 * font and writes all fields only when every character maps. On OK the same capsule instance comes
 * back, changed in place; on cancel the result is null and the capsule is untouched.
 */
package de.aldenor.buv.plugin.anlagendarstellung.figures;

import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.DynamischerWechselText;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog fuer den freien Text einer Anzeige: Text, Zeichensatz und Ausrichtung. Die Zeichen des
 * Textes sind die Zeichen (Menge "Zeichen", atg.zeichen "Zeichenname") des gewaehlten Zeichensatzes.
 */
public class AnzeigeInhaltFreiTextDialog extends Dialog {

	/** Die bearbeitete Kapsel */
	private VisuAnzeigeKapsel _kapsel;

	/** Die Zeichensaetze der Anzeige */
	private SystemObject[] _fonts = new SystemObject[0];

	/**
	 * Combo entries are added in _fonts order, so the selection index in okPressed indexes _fonts
	 * directly.
	 */
	private Text _text;

	private Combo _comboFont;

	private Combo _comboAusrichtung;

	private Button _buttonInaktiv;

	public AnzeigeInhaltFreiTextDialog(final Shell parentShell) {
		super(parentShell);
	}

	/**
	 * Oeffnet den Dialog mit dem Inhalt der Kapsel fuer die Anzeige.
	 * 
	 * @return die geaenderte Kapsel oder <code>null</code>, wenn der Dialog abgebrochen wurde
	 */
	public VisuAnzeigeKapsel oeffne(final VisuAnzeigeKapsel kapsel, final SystemObject anzeige) {
		_kapsel = kapsel;
		final ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
		// Without a connection or a display object, _fonts stays empty and okPressed reports that
		// no font exists.
		if (connection != null && anzeige != null) {
			_fonts = DaVHelper.holeFontsUeberAnzeige(connection, anzeige);
		}
		return (open() == OK) ? _kapsel : null;
	}

	@Override
	protected void configureShell(final Shell shell) {
		super.configureShell(shell);
		shell.setText("Freier Text");
	}

	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayout(new GridLayout(2, false));
		new Label(composite, SWT.NONE).setText("Text:");
		_text = new Text(composite, SWT.BORDER);
		_text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		final StringBuilder text = new StringBuilder();
		// A capsule without character pids starts with empty text.
		for (final String pid : _kapsel.getPidsZeichen() == null ? new String[0] : _kapsel.getPidsZeichen()) {
			// Pids are resolved through the data model of the first font. Pids that do not resolve
			// are skipped without notice.
			final SystemObject zeichen = _fonts.length == 0 ? null : _fonts[0].getDataModel().getObject(pid);
			if (zeichen != null) {
				text.append(zeichenName(zeichen));
			}
		}
		_text.setText(text.toString());
		new Label(composite, SWT.NONE).setText("Zeichensatz:");
		_comboFont = new Combo(composite, SWT.READ_ONLY);
		for (int i = 0; i < _fonts.length; i++) {
			_comboFont.add(_fonts[i].getNameOrPidOrId());
			// A matching pid overrides the default choice of entry 0. For example, with fonts A
			// and B and the capsule on B, i=0 selects A and i=1 then selects B. A null font pid
			// never matches, so A stays selected.
			if (_fonts[i].getPid().equals(_kapsel.getSchriftart()) || i == 0) {
				_comboFont.select(i);
			}
		}
		new Label(composite, SWT.NONE).setText("Ausrichtung:");
		_comboAusrichtung = new Combo(composite, SWT.READ_ONLY);
		for (final DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung a : DynamischerWechselText.EnumDynamischerWechseltextTextAusrichtung
				.values()) {
			_comboAusrichtung.add(a.toString());
		}
		// The entries are the enum's toString values. A null alignment is passed as an empty
		// string.
		_comboAusrichtung.setText(_kapsel.getAusrichtung() == null ? "" : _kapsel.getAusrichtung());
		_buttonInaktiv = new Button(composite, SWT.CHECK);
		_buttonInaktiv.setText("inaktiv");
		_buttonInaktiv.setSelection(_kapsel.isInaktiv());
		return composite;
	}

	/**
	 * Uebernimmt die Eingaben in die Kapsel; ein Zeichen, das der Zeichensatz nicht hat, wird
	 * gemeldet und der Dialog bleibt offen.
	 */
	@Override
	protected void okPressed() {
		// No selection is possible only when the font list is empty.
		if (_comboFont.getSelectionIndex() < 0) {
			MessageDialog.openError(getShell(), "Freier Text", "Die Anzeige hat keinen Zeichensatz.");
			return;
		}
		final SystemObject font = _fonts[_comboFont.getSelectionIndex()];
		// Only configuration objects have a "Zeichen" set. Without one, any non-empty text fails,
		// while empty text succeeds with no pids.
		final ObjectSet menge = (font instanceof ConfigurationObject) ? ((ConfigurationObject) font).getObjectSet("Zeichen")
				: null;
		final List<String> pids = new ArrayList<String>();
		for (final char c : _text.getText().toCharArray()) {
			String pid = null;
			// The loop does not stop at a match, so when several characters share a name the last
			// one found wins.
			for (final SystemObject zeichen : menge == null ? new ArrayList<SystemObject>() : menge.getElements()) {
				// The whole character name is compared with one typed character, so names longer
				// than one character never match.
				if (zeichenName(zeichen).equals(String.valueOf(c))) {
					pid = zeichen.getPid();
				}
			}
			// The first unknown character aborts the method before any capsule field is written,
			// and the dialog stays open.
			if (pid == null) {
				MessageDialog.openError(getShell(), "Freier Text", "Der Zeichensatz " + font.getNameOrPidOrId()
						+ " hat kein Zeichen '" + c + "'.");
				return;
			}
			pids.add(pid);
		}
		_kapsel.setPidsZeichen(pids.toArray(new String[pids.size()]));
		_kapsel.setSchriftart(font.getPid());
		_kapsel.setAusrichtung(_comboAusrichtung.getText());
		_kapsel.setInaktiv(_buttonInaktiv.getSelection());
		// Sets the OK return code and closes the dialog only after all fields are written.
		super.okPressed();
	}

	private static String zeichenName(final SystemObject zeichen) {
		// Characters without atg.zeichen configuration data get an empty name, which never equals
		// a typed character.
		final Data cd = zeichen.getConfigurationData(zeichen.getDataModel().getAttributeGroup("atg.zeichen"));
		return (cd == null) ? "" : cd.getItem("Zeichenname").asTextValue().getText();
	}
}
