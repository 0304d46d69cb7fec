package de.aldenor.buv.plugin.baueditor.sts.dialogs;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.objekte.Ereignis;
import de.aldenor.sys.funclib.bitctrl.modell.tmereigniskalenderglobal.parameter.PdEreignisParameter;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Baustelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Situation;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Unfall;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

/**
 * Confirmation dialog for deleting a Baustelle or Unfall. It also asks whether the linked Ereignis
 * should be deleted, and warns when that Ereignis has already begun.
 */
public class BestaetigeLoeschungDialog extends Dialog {

	/**
	 * Situation des in diesem Editor zu bearbeitenden Objektes
	 */
	private final Situation situation;

	/**
	 * Funktion die es ermöglicht (bei gesetzter Kontrollbox) auch das Ereigniss
	 * aus dem Ereigniskalender zu löschen
	 */
	private Button loescheEreignisButton;

	/**
	 * Icon für die Warnmeldung, wenn ein Ereigniss in der Vergangenheit gelöscht
	 * werden soll
	 */
	private final Image warningImage = PlatformUI.getWorkbench().getSharedImages()
			.getImage(ISharedImages.IMG_OBJS_WARN_TSK);

	/**
	 * Mit true werden mit einem Icon Hinweise angezeigt, dass ein Ereignis in der
	 * Vergangenheit gelöscht werden soll
	 */
	private boolean warneVorLoeschung;

	/**
	 * The user's choice. It is only set when OK is pressed, so it stays false after Cancel or
	 * closing the window.
	 */
	private boolean loescheEreignis;

	/**
	 * Standardkonstruktor
	 * 
	 * @param shell Die Shell, unter der dieses Fenster angezeigt wird.
	 */
	public BestaetigeLoeschungDialog(final Shell shell, final Situation situation, final Ereignis originalEreignis) {
		// Everything the dialog needs is worked out here, because createDialogArea runs later and
		// reads warneVorLoeschung.
		super(shell);
		this.situation = situation;
		loescheEreignis = false;
		// Nachsehen, ob ein Ereignis evtl. in der Vergangenheit gelöscht werden soll
		final Zeitstempel zeitstempel = ((PdEreignisParameter.Daten) originalEreignis.getPdEreignisParameter()
				.getDatum()).getBeginnZeitlicheGueltigkeit();
		// With no start time there is never a warning. The checkbox is then preselected.
		warneVorLoeschung = false;
		if (zeitstempel != null) {
			// The warning applies as soon as the start of validity is earlier than the current
			// time, even by a millisecond.
			warneVorLoeschung = zeitstempel.getTime() < System.currentTimeMillis();
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell
	 * )
	 */
	@Override
	protected void configureShell(final Shell newShell) {

		super.configureShell(newShell);
		// Any other Situation type keeps the default title set by super.configureShell.
		if (situation instanceof Baustelle) {
			newShell.setText("Baustelle löschen");
		} else if (situation instanceof Unfall) {
			newShell.setText("Unfall löschen");
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets
	 * .Composite)
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite) super.createDialogArea(parent);
		// Two columns: the question icon on the left and the text on the right. Rows below span
		// both columns.
		GridLayoutFactory.fillDefaults().numColumns(2).equalWidth(false).extendedMargins(10, 15, 10, 10).spacing(5, 5)
				.applyTo(composite);

		final Label logo = new Label(composite, SWT.NONE);
		logo.setImage(parent.getDisplay().getSystemImage(SWT.ICON_QUESTION));
		GridDataFactory.fillDefaults().align(SWT.BEGINNING, SWT.BEGINNING).applyTo(logo);

		// Fragetext
		final Composite text = new Composite(composite, SWT.NONE);
		GridLayoutFactory.fillDefaults().numColumns(8).equalWidth(false).applyTo(text);
		GridDataFactory.fillDefaults().indent(8, 0).applyTo(text);
		final Label messageText = new Label(text, SWT.NONE);
		messageText.setText("Soll die ausgewählte Engstelle tatsächlich gelöscht werden?\t\t");
		GridDataFactory.fillDefaults().span(8, 1).applyTo(messageText);
		final Label empty = new Label(text, SWT.NONE);
		empty.setText("");
		GridDataFactory.fillDefaults().grab(true, false);

		// Dazugehoeriges Ereignis mitloeschen ja/nein Kontrollbox (Als Standard ist die
		// Anzeige in der Zukunft (warneVorloeschung == false und somit der default
		// Haken entfernen) beim löschen voreingestellt
		loescheEreignisButton = new Button(composite, SWT.CHECK);
		loescheEreignisButton.setText("Lösche dazugehöriges Ereignis");
		// Ereignisse that begin in the future are deleted along with it by default. Ereignisse
		// that have already begun must be selected deliberately.
		loescheEreignisButton.setSelection(!warneVorLoeschung);
		GridDataFactory.fillDefaults().span(2, 1).indent(60, 0).applyTo(loescheEreignisButton);

		// The red warning row is only built when the start lies in the past.
		if (warneVorLoeschung) {
			final Composite warnText = new Composite(composite, SWT.NONE);
			GridLayoutFactory.fillDefaults().spacing(0, 0).applyTo(warnText);
			GridDataFactory.fillDefaults().span(2, 1).indent(20, 0).grab(true, false).applyTo(warnText);
			final CLabel warningLabel = new CLabel(warnText, SWT.NONE);
			warningLabel.setImage(warningImage);
			warningLabel.setForeground(ColorConstants.red);
			warningLabel.setText("Das Löschen eines Ereignisses in der Vergangenheit\nkann zu Inkonsistenzen führen.");
		}

		return composite;
	}

	public boolean loescheEreignis() {
		return loescheEreignis;
	}

	@Override
	protected void okPressed() {
		// The selection is read here rather than in loescheEreignis(), because the widgets are
		// disposed once the dialog closes.
		loescheEreignis = loescheEreignisButton.getSelection();
		super.okPressed();
	}
}
