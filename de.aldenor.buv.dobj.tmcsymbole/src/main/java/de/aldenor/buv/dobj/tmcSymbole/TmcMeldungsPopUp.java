/*
 * Shows a popup for one TMC message with its wrapped text, optional info, description and model
 * lines, update and expiry times, and a status line. After the dialog area is built, the popup
 * subscribes to the message's data set. Each update then rewrites the labels asynchronously on the
 * display thread and repacks the shell. Closing the popup removes the subscription, so
 * registration and removal are tied to the popup's lifetime.
 */
package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.netz.ui.DObjPopUp;
import de.aldenor.buv.plugin.netz.ui.PopUpSizingHelper;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.parameter.PdTmcVerkehrsMeldung;

import java.util.Date;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Popup für TMC-Verkehrsdaten
 */
final class TmcMeldungsPopUp extends DObjPopUp< TmcVerkehrsMeldung > implements DatensatzUpdateListener {

	/**
	 * Field initializers run after the superclass constructor, so this relies on that constructor
	 * having stored the system object.
	 */
	private final PdTmcVerkehrsMeldung tmcDatensatz =
		getSystemObjekt().getPdTmcVerkehrsMeldung();

	/**
	 * Read-only multi-line text with wrapping that holds the message text, broken into lines by
	 * part.
	 */
	private Text meldungsTextLabel;

	/** Zeit der letzten Aktualisierung */
	private Label aktualisierungsZeit;

	/**
	 * Label for the expiry time, taken from the first end time of the administrative data.
	 */
	private Label ablaufZeit;

	/** Status */
	private Label datenStatusLabel;

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 *            das Elternelement des Popups
	 * @param systemObjekt
	 *            Das TMC-Systemobjekt dieses Popups.
	 * @param doModel
	 *            DobjektModel mit dem Dobjekt
	 */
	TmcMeldungsPopUp(
		final Shell parent,
		final TmcVerkehrsMeldung systemObjekt,
		final DoModel doModel) {
		super(parent, systemObjekt, doModel);
	}

	/**
	 * Builds a one-column grid at least 400 pixels wide. The info, description and model lines
	 * appear only when their text is present.
	 */
	@Override
	protected Control createDialogArea(final Composite parent) {
		final Composite composite = (Composite)super.createDialogArea(parent);
		composite.setLayout(new GridLayout(1, true));
		composite.setLayoutData(GridDataFactory.fillDefaults().minSize(400, 2)
								.grab(true, true).create());

		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
		meldungsTextLabel = new Text(composite,SWT.MULTI | SWT.WRAP);
		meldungsTextLabel.setEditable(false);
		meldungsTextLabel.setLayoutData(gd);
		
		/* Information */
		String infoText = getInfoText();
		if (infoText != null){
			infoTextLabel = new Label(composite, SWT.NONE);
			infoTextLabel.setLayoutData(GridDataFactory.swtDefaults().align(
					SWT.FILL, SWT.CENTER).create());
			infoTextLabel.setText("  Info: " + infoText);
		}
		
		/* Beschreibungstext */
		String beschreibungText = getBeschreibungsText();
		if (beschreibungText != null){
			beschreibungsTextLabel = new Label(composite, SWT.NONE);
			beschreibungsTextLabel.setLayoutData(GridDataFactory.swtDefaults().align(
					SWT.FILL, SWT.CENTER).create());
			beschreibungsTextLabel.setText("  Beschreibung: " + beschreibungText);
		}
		
		/* Model Name */
		if (doModel != null && doModel.getName() != null && doModel.getName().length()>0){
			doModelNameLabel = new Label(composite, SWT.NONE);
			doModelNameLabel.setLayoutData(GridDataFactory.swtDefaults().align(
					SWT.FILL, SWT.CENTER).create());
			doModelNameLabel.setText("  Model: " + doModel.getName());
		}
				
		
		aktualisierungsZeit = new Label(composite, SWT.NONE);
		aktualisierungsZeit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		ablaufZeit = new Label(composite, SWT.NONE);
		ablaufZeit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		datenStatusLabel = new Label(composite, SWT.NONE);
		datenStatusLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	
		
		// Subscribing comes last because updates write into the labels created above.
		datenSatzListenerAnmelden();
		
		return composite;
	}

	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		// The data is taken here on the listener thread, and the widgets are changed later in the
		// runnable.
		final PdTmcVerkehrsMeldung.Daten daten = (PdTmcVerkehrsMeldung.Daten) event.getDatum();

		getShell().getDisplay().asyncExec(new Runnable() {

			public void run() {
				// The popup may have closed before the runnable runs, so a missing or disposed
				// shell ends the update.
				if (getShell() == null || getShell().isDisposed()) {
					return;
				}

				// Every field is first reset to its placeholder, so values from an earlier update
				// never remain when the new data lacks them.
				meldungsTextLabel.setText("<leerer Meldungstext>");

				aktualisierungsZeit.setText("Aktualisierungszeit: " + " nicht ermittelbar"); //$NON-NLS-1$ //$NON-NLS-2$
				ablaufZeit.setText("Ablaufzeit: " + " nicht ermittelbar"); //$NON-NLS-1$ //$NON-NLS-2$
				datenStatusLabel.setText(""); //$NON-NLS-1$
				setInfoText(event.getDatum().dGetDatenStatus().toString());

				// Only real data fills the time and text fields; any other status is shown in red
				// in the status line.
				if (event.getDatum().dGetDatenStatus() == OnlineDatum.Status.DATEN) {
					{
						// Only the first time in each list is used. An empty list or a time of 0
						// keeps the placeholder text.
						long zeit = 0;
						if (daten.getTMCDaten().getVerwaltungsInformationen()
								.getAktualisierungsZeit().size() > 0) {
							zeit = daten.getTMCDaten().getVerwaltungsInformationen()
									.getAktualisierungsZeit().get(0).getTime();
						}
						if (zeit > 0) {
							aktualisierungsZeit
									.setText("Aktualisierungszeit: " + " " + FORMAT_DATUM_ZEIT.format(new Date(zeit))); //$NON-NLS-1$ //$NON-NLS-2$
						}
						zeit = 0;
						if (daten.getTMCDaten().getVerwaltungsInformationen()
								.getEndeZeit().size() > 0) {
							zeit = daten.getTMCDaten().getVerwaltungsInformationen()
									.getEndeZeit().get(0).getTime();
						}
						if (zeit > 0) {
							ablaufZeit
									.setText("Ablaufzeit: " + " " + FORMAT_DATUM_ZEIT.format(new Date(zeit))); //$NON-NLS-1$ //$NON-NLS-2$
						}
					}

					{
						String meldungsText = daten.getBeschreibung();
						String meldungUndInfo = ""; //$NON-NLS-1$

						if (meldungsText != null && meldungsText.length() > 0) {
							meldungUndInfo += meldungsText;
						}
						
						

						meldungsTextLabel.setText(part(meldungUndInfo, 70));
					}
				} else {
					datenStatusLabel.setText(daten.dGetDatenStatus().toString());
					datenStatusLabel.setForeground(ColorConstants.red);
				}
				
				// The labels are resized and the shell packed because new text can change their
				// size; constrainShellSize then limits the result.
				PopUpSizingHelper.resize(aktualisierungsZeit);
				PopUpSizingHelper.resize(ablaufZeit);
				PopUpSizingHelper.resize(datenStatusLabel);
				
				getShell().pack();
				constrainShellSize();
			}
		});
	}

	/**
	 * Splits on single spaces and counts word lengths only, not spaces. A break comes after the
	 * word that pushes the count past maxLineLen. For example, "aa bbb c" with a limit of 4 gives
	 * "aa bbb\nc". An empty string yields an empty result.
	 */
	private static String part(String longText, int maxLineLen) {
		StringBuffer result = new StringBuffer();

		if (longText != null) {
			String[] words = longText.split(" ");

			int currentLineLen = 0;
			for (int i=0; i<words.length-1; i++) {
				result.append(words[i]);

				currentLineLen += words[i].length();
				if (currentLineLen>maxLineLen) {
					result.append('\n');
					currentLineLen=0;
				} else {
					result.append(' ');
				}
			}
  
			result.append(words[words.length-1]); // Letztes Wort wird immer angefügt

		}

		return result.toString();

	}
	
	private void datenSatzListenerAbmelden() {
		tmcDatensatz.removeUpdateListener(TmcConverter.ASP, this);
	}

	private void datenSatzListenerAnmelden() {
		tmcDatensatz.addUpdateListener(TmcConverter.ASP, this);
	}

	/**
	 * The listener is removed before the dialog closes, so no update is queued for a closed popup.
	 */
	@Override
	public boolean close() {
		datenSatzListenerAbmelden();
		return super.close();
	}

}
