/*
 * Shows a popup for one RDS message object that fills itself from that message's parameter record.
 * createDialogArea builds a read-only wrapping text field, optional info, description and model
 * rows, and three status labels, then registers the popup as update listener for the record. Each
 * update callback reads the current record and hands the rendering to the SWT UI thread. There the
 * labels are reset to their placeholders and then filled with timestamps and the composed message
 * text, or with the data status in red. close deregisters the listener before the dialog closes.
 */
package de.aldenor.buv.plugin.netz.rdssymbole;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.netz.ui.DObjPopUp;
import de.aldenor.buv.plugin.netz.ui.PopUpSizingHelper;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AtlRdsNachrichtenDaten;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsNachrichtenKlasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.RdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;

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
 * PopUp-Dialog, der Meldungstext, Zeitangaben und Datenstatus einer RDS-Meldung darstellt.
 */
final class RdsMeldungsPopUp extends DObjPopUp<RdsMeldung> implements DatensatzUpdateListener {

    /**
     * Der Parameterdatensatz der RDS-Meldung.
     */
    private final PdRdsMeldung rdsDatensatz = getSystemObjekt().getPdRdsMeldung();

    /**
     * Textfeld für den Meldungstext.
     */
    private Text meldungsTextLabel;

    /**
     * Label für die Aktualisierungszeitangabe.
     */
    private Label aktualisierungsZeit;

    /**
     * Label für die Ablaufzeitangabe.
     */
    private Label ablaufZeit;

    /**
     * Label für die Angabe des Datenstatus.
     */
    private Label datenStatusLabel;

    /**
     * Primärer Ctor.
     *
     * @param parent die übergeordnete Shell
     * @param rdsMeldung das primäre Datenmodellobjekt
     * @param doModel das Datenmodell
     */
    RdsMeldungsPopUp(final Shell parent, final RdsMeldung rdsMeldung, final DoModel doModel) {
        // The initializer of rdsDatensatz runs only after this super call returns, so it relies on
        // the superclass having stored the system object by then.
        super(parent, rdsMeldung, doModel);
    }

    @Override
    protected Control createDialogArea(final Composite parent) {
        // The superclass builds the base composite, and its layout is replaced with one
        // equal-width column, so each widget below gets its own row in creation order.
        final Composite composite = (Composite)super.createDialogArea(parent);
        composite.setLayout(new GridLayout(1, true));
        // Asks for at least 400 pixels of width and 2 of height, and lets the area grab spare
        // space in both directions.
        composite.setLayoutData(GridDataFactory.fillDefaults().minSize(400, 2).grab(true, true).create());

        // The message field and the three status labels each get their own horizontal-fill
        // GridData, so they all stretch across the full width.
        final GridData gd = new GridData(GridData.FILL_HORIZONTAL);

        // The multi-line wrapping field starts empty and gets its text only in
        // datensatzAktualisiert; setEditable(false) keeps the user from changing it.
        meldungsTextLabel = new Text(composite, SWT.MULTI | SWT.WRAP);
        meldungsTextLabel.setEditable(false);
        meldungsTextLabel.setLayoutData(gd);

        // The info and description rows are created only when the inherited getters return
        // non-null; otherwise their inherited label fields are not assigned here.
        final String infoText = getInfoText();
        if (infoText != null) {
            infoTextLabel = new Label(composite, SWT.NONE);
            infoTextLabel.setLayoutData(GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).create());
            infoTextLabel.setText("  Info: " + infoText);
        }

        final String beschreibungText = getBeschreibungsText();
        if (beschreibungText != null) {
            beschreibungsTextLabel = new Label(composite, SWT.NONE);
            beschreibungsTextLabel.setLayoutData(GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER)
                                                                .create());
            beschreibungsTextLabel.setText("  Beschreibung: " + beschreibungText);
        }

        // A row for the model appears only for a model with a non-empty name, so a null model or a
        // null or empty name adds nothing.
        if (doModel != null && doModel.getName() != null && doModel.getName().length() > 0) {
            doModelNameLabel = new Label(composite, SWT.NONE);
            doModelNameLabel.setLayoutData(GridDataFactory.swtDefaults().align(SWT.FILL, SWT.CENTER).create());
            doModelNameLabel.setText("  Model: " + doModel.getName());
        }

        aktualisierungsZeit = new Label(composite, SWT.NONE);
        aktualisierungsZeit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        ablaufZeit = new Label(composite, SWT.NONE);
        ablaufZeit.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        datenStatusLabel = new Label(composite, SWT.NONE);
        datenStatusLabel.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

        // Registration comes last, so every widget field the callback writes to is already
        // assigned.
        datenSatzListenerAnmelden();

        return composite;
    }

    @Override
    public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
        // The record is read on the notifying thread and captured, together with event, by the
        // Runnable that asyncExec later runs on the UI thread, since SWT widgets may only be
        // touched there.
        final PdRdsMeldung.Daten daten = rdsDatensatz.getDatum();
        getShell().getDisplay().asyncExec(new Runnable() {
            @Override
            public void run() {
                // The popup may have been closed before the Runnable runs, and returning here
                // keeps it from writing to disposed widgets.
                if ((getShell() == null) || getShell().isDisposed()) {
                    return;
                }

                // Each update first restores the placeholders and clears the status label, so
                // values from an earlier update never remain when the new data lacks them.
                meldungsTextLabel.setText("<leerer Meldungstext>");
                aktualisierungsZeit.setText("Aktualisierungszeit:  nicht ermittelbar");
                ablaufZeit.setText("Ablaufzeit:  nicht ermittelbar");
                datenStatusLabel.setText("");

                // The inherited info text shows the event's data status on every update, whatever
                // that status is.
                setInfoText(event.getDatum().dGetDatenStatus().toString());

                if (event.getDatum().dGetDatenStatus() == OnlineDatum.Status.DATEN) {
                    // Zeitstempel anzeigen:
                    long zeit = 0;
                    // A missing update time leaves zeit at 0, and only a positive time replaces
                    // the placeholder, so null or non-positive timestamps keep "nicht
                    // ermittelbar".
                    if (daten.getVersion().getVerwaltungsInformationen().getAktualisierungsZeit() != null) {
                        zeit = daten.getVersion().getVerwaltungsInformationen().getAktualisierungsZeit().getTime();
                    }

                    if (zeit > 0) {
                        aktualisierungsZeit.setText("Aktualisierungszeit:  "
                                                    + FORMAT_DATUM_ZEIT.format(new Date(zeit)));
                    }

                    // zeit is reset so that the expiry check cannot reuse the update time when the
                    // expiry time is null.
                    zeit = 0;
                    if (daten.getVersion().getVerwaltungsInformationen().getAblaufZeit() != null) {
                        zeit = daten.getVersion().getVerwaltungsInformationen().getAblaufZeit().getTime();
                    }

                    if (zeit > 0) {
                        ablaufZeit.setText("Ablaufzeit:  " + FORMAT_DATUM_ZEIT.format(new Date(zeit)));
                    }

                    // RDS-Meldung
                    final String strNummerText = getNachrichtenText(AttRdsNachrichtenKlasse.ZUSTAND_0_STRASSENNUMMER,
                                                                          daten);
                    // Each lookup yields the text of the first entry of that message class, or
                    // null when the record has none.
                    final String infoText = getNachrichtenText(AttRdsNachrichtenKlasse.ZUSTAND_2_INHALT,
                                                                       daten);
                    final String strSegmentText = getNachrichtenText(AttRdsNachrichtenKlasse.ZUSTAND_1_SEGMENT,
                                                                           daten);
                    // Street number and segment are joined by one space, e.g. number "A7" and
                    // segment "X" give "A7 X"; either one alone is used unchanged, and neither
                    // leaves meldungsText null.
                    String meldungsText = null;
                    if (strNummerText != null) {
                        meldungsText = strNummerText;
                    }
                    if (strSegmentText != null) {
                        if (meldungsText != null) {
                            meldungsText = meldungsText + " " + strSegmentText;
                        } else {
                            meldungsText = strSegmentText;
                        }
                    }

                    // The content text goes on its own line below the road text; the newline is
                    // added only when text precedes it, so content alone starts without a blank
                    // line.
                    String meldungUndInfo = "";

                    if ((meldungsText != null) && (meldungsText.length() > 0)) {
                        meldungUndInfo = meldungUndInfo + meldungsText;
                    }
                    if ((infoText != null) && (infoText.length() > 0)) {
                        if (meldungUndInfo.length() > 0) {
                            meldungUndInfo = meldungUndInfo + "\n";
                        }
                        meldungUndInfo = meldungUndInfo + infoText;
                    }

                    // part re-wraps the combined text at about 70 characters per line; if all
                    // three pieces were missing, the empty result replaces the placeholder text.
                    meldungsTextLabel.setText(part(meldungUndInfo, 70));
                } else {
                    // Any status other than DATEN keeps the time placeholders and shows, in red,
                    // the status of the record read before the async call.
                    datenStatusLabel.setText(daten.dGetDatenStatus().toString());
                    datenStatusLabel.setForeground(ColorConstants.red);
                }

                // Once texts have changed, the labels are resized by the helper, the shell is
                // packed to its new preferred size, and constrainShellSize is applied last.
                PopUpSizingHelper.resize(aktualisierungsZeit);
                PopUpSizingHelper.resize(ablaufZeit);
                PopUpSizingHelper.resize(datenStatusLabel);

                getShell().pack();
                constrainShellSize();
            }
        });
    }

    /**
     * Soll den übergebenen String in einen fließenden Umbruch teilen.
     *
     * @param longText
     *            Der lange String.
     * @param maxLineLen
     *            Die Zeilenlänge.
     * @return Der kurze String als formatiertere Darstellung des Eingabe-Strings.
     */
    private static final String part(final String longText, final int maxLineLen) {
        String result = "";

        if (longText != null) {
            // Only word lengths count toward currentLineLen, not the spaces between words, and a
            // newline follows the word that pushes the count above maxLineLen.
            final String[] words = longText.split(" ");
            int currentLineLen = 0;
            for (int i = 0; i < (words.length - 1); i++) {
                result += words[i];
                currentLineLen += words[i].length();
                // Example with maxLineLen 5 and "abc def ghi": "abc" gives 3 and a space, "def"
                // raises it to 6 > 5 so a newline follows and the count resets, giving "abc
                // def\nghi".
                if (currentLineLen > maxLineLen) {
                    result += "\n";
                    currentLineLen = 0;
                } else {
                    result += " ";
                }
            }
            // The last word is appended outside the loop, so no separator follows it; a null input
            // skips all of this and returns the empty string.
            result += words[words.length - 1];
        }

        return result;
    }

    private String getNachrichtenText(final AttRdsNachrichtenKlasse klasse,
                                              final PdRdsMeldung.Daten datum) {
        String result = null;

        if (datum != null) {
            final Feld<AtlRdsNachrichtenDaten> nachrichtenDaten =
                    datum.getVersion().getVerkehrsInformationen().getNachrichten().getNachrichtenDaten();

            // Entries are matched by identity with ==; later entries of the same class are
            // ignored, and a null datum or no match returns null.
            for (final AtlRdsNachrichtenDaten eintrag : nachrichtenDaten) {
                if (klasse == eintrag.getNachrichtenKlasse()) {
                    result = eintrag.getNachrichtenText();
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Soll den Daten-Listener abmelden.
     */
    private void datenSatzListenerAbmelden() {
        // Uses the same aspect RdsConverter.ASP as datenSatzListenerAnmelden, so this removal
        // matches the earlier registration.
        rdsDatensatz.removeUpdateListener(RdsConverter.ASP, this);
    }

    /**
     * Soll den Daten-Listener anmelden.
     */
    private void datenSatzListenerAnmelden() {
        rdsDatensatz.addUpdateListener(RdsConverter.ASP, this);
    }

    @Override
    public boolean close() {
        // Deregistering before super.close() ends the callbacks while the widgets still exist; the
        // disposed check in the callback covers Runnables that are already queued.
        datenSatzListenerAbmelden();
        return super.close();
    }
}
