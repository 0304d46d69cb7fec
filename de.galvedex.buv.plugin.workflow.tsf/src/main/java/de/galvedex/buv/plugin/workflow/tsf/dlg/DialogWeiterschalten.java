/*
 * Shows an always-on-top confirmation dialog for a pending step-switch request, asking the
 * operator whether the section is free, and sends the chosen command back through
 * DaVKomTSFWeiterSchaltenAntwort. The oeffne method builds the widgets, fills them from the
 * request via setData, places the shell, starts the repeating alert sound and then blocks in an
 * event loop until the shell is disposed. The shared dispose method deregisters the dialog from
 * its GUIManager_TSFWeiterschalten, stops the sound timer and closes the shell. The request data,
 * its Kennung and the sound timer are the state that the button handlers and dispose share.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFParaAblaufTSF;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFWeiterschaltenZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIManager_TSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.awt.Toolkit;
import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class DialogWeiterschalten extends Dialog {

    private Shell _shell;
    /**
     * Fixed shell height in pixels; oeffne uses it together with DEF_WIDTH both to set the size
     * and to centre the shell on the screen.
     */
    private static final int DEF_HEIGHT = 350;
    /**
     * The request this dialog answers; it stays null until setData runs, and every answer action
     * does nothing while it is null.
     */
    private M_TSFWeiterSchalten _data = null;
    private Composite _compAbschnitt;
    private Composite _compInfoTxt;
    private Group _groupKommentar;
    private Label _lAbschnitt;
    private Label _lInfoTxt;
    private static final String TEXT_1 = "Ist der Abschnitt\n";
    private static final String TEXT_2 = "\nfrei und kann\ngeschalten werden?";
    private Text _tKommentar;
    /**
     * Copied from the request in setData and put on every answer so that the receiver can match
     * the answer to its request.
     */
    private String _kennung = null;
    private GUIManager_TSFWeiterschalten _guitsfWeiterschaltenManager = null;
    private static Image _achtungImg;
    private static Image _kameraImageLinks;
    private static Image _kameraImageRechts;
    /**
     * Non-null exactly while the alert sound repeats; startSoundTimer and schalteTonAus use null
     * as the "sound off" state, and the toggle button reads it to choose its action.
     */
    private Timer _sndTimer;

    private Button _bTonAusschalten;

    private static final int DEF_WIDTH = 600;

    public DialogWeiterschalten(Shell parent, GUIManager_TSFWeiterschalten guitsfWeiterschaltenManager) {
        super(parent);
        _guitsfWeiterschaltenManager = guitsfWeiterschaltenManager;
    }

    public GUIManager_TSFWeiterschalten getGuitsfWeiterschaltenManager() {
        return _guitsfWeiterschaltenManager;
    }

    /**
     * Blocks the caller until the shell is disposed, by any button or by outside code, and always
     * returns null. The widgets must exist before setData runs, because setData writes into the
     * shell title and into the labels.
     */
    public Object oeffne(M_TSFWeiterSchalten data) {

        _shell = ShellOnTop.getShell(getParent(), SWT.BORDER | SWT.TITLE);
        // Disposing the shell by any route runs dispose, so deregistration from the manager and
        // stopping the sound also happen when the shell is closed from outside.
        _shell.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                dispose();
            }
        });

        initGui(_shell);

        setData(data);

        Toolkit test = Toolkit.getDefaultToolkit();
        // Centres the dialog on the primary screen; for a 1920x1080 screen this gives x = 960 -
        // 300 = 660 and y = 540 - 175 = 365.
        int x = (test.getScreenSize().width / 2) - (DEF_WIDTH / 2);
        int y = (test.getScreenSize().height / 2) - (DEF_HEIGHT / 2);

        _shell.setBounds(x, y, DEF_WIDTH, DEF_HEIGHT);

        // A position stored per dialog class and system-object pid overrides the centred position,
        // so a dialog for the same section reopens where it was last placed.
        if (data != null && data.getSo() != null && data.getSo().getPid() != null) {
            Point location = StaticDialogLocation.getInstance().getDlgLoc(getClass().getName(), data.getSo().getPid());
            if (location != null) {
                _shell.setLocation(location);
            }
        }

        _shell.open();

        // The sound starts only after the shell is visible, and startSoundTimer does nothing when
        // the sound preference is off.
        startSoundTimer();

        Display display = getParent().getDisplay();
        // Standard SWT event loop; it keeps dispatching until one of the answer actions,
        // Wiedervorlage or an outside dispose closes the shell.
        while (!_shell.isDisposed()) {
            if (!display.readAndDispatch()) {
                display.sleep();
            }
        }
        return null;
    }

    /**
     * With null data nothing on screen changes; otherwise it appends the target program to the
     * current title, so each call adds the suffix again.
     */
    public void setData(M_TSFWeiterSchalten data) {
        _data = data;
        if (_data != null) {
            _kennung = _data.getKennung();
            _shell.setText(_shell.getText() + " Ziel-Programm=" + data.getProgramm());

            if (_data.getSo() != null && _lAbschnitt != null) {
                _lAbschnitt.setText("Abschnitt " + _data.getSo().getNameOrPidOrId());
            }

            // For example a request with getStufe() = 0 for a program with 4 stages shows "(Stufe
            // 1 von 4)".
            long aktStufe = data.getStufe() + 1; // um eins erhoehen, da bei 0 normalerweise mit der ersten Stufe
                                                 // begonnen wird

            int anzStufen = DaVKomTSFParaAblaufTSF.getInstance().bestimmeAnzahlStufen(data.getSo(), data.getProgramm());

            String text = TEXT_1 + "(Stufe " + aktStufe + " von " + anzStufen + ")" + TEXT_2;

            _lInfoTxt.setText(text);

            // A missing comment is shown as "-" so that the read-only comment box is never left
            // empty.
            if (_data.getKommentar() != null) {
                _tKommentar.setText(_data.getKommentar());
            } else {
                _tKommentar.setText("-");
            }

        }
    }

    public M_TSFWeiterSchalten getData() {
        return _data;
    }

    public String getKennung() {
        return _kennung;
    }

    /**
     * Lays out the content area, which takes all extra space, above a centred button row that
     * keeps its natural height.
     */
    private void initGui(Shell parent) {
        parent.setText("Abschnitt frei?");
        parent.setLayout(new FillLayout());

        Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new GridLayout(1, false));
        Composite compositeContent = getCompositeContent(top);
        Composite compositeCtrl = getCompositeCtrl(top);

        GridData gdCompContent = new GridData();
        gdCompContent.grabExcessHorizontalSpace = true;
        gdCompContent.grabExcessVerticalSpace = true;
        gdCompContent.verticalAlignment = SWT.FILL;
        gdCompContent.horizontalAlignment = SWT.FILL;
        compositeContent.setLayoutData(gdCompContent);

        GridData gdCompCtrl = new GridData();
        gdCompCtrl.grabExcessHorizontalSpace = true;
        gdCompCtrl.grabExcessVerticalSpace = false;
        gdCompCtrl.horizontalAlignment = GridData.CENTER;
        compositeCtrl.setLayoutData(gdCompCtrl);
    }

    /**
     * The section, info and comment getters are called once to create their widgets in this order
     * and again to attach layout data; their lazy null checks make the second call return the same
     * composite instead of creating another one.
     */
    private Composite getCompositeContent(Composite parent) {
        Composite compContent = new Composite(parent, SWT.BORDER);

        getCompositeAbschnitt(compContent);
        getCompositeInfotext(compContent);
        getCompositeKommentar(compContent);

        compContent.setLayout(new GridLayout(1, false));

        GridData gdLAbs = new GridData();
        gdLAbs.horizontalSpan = 1;
        gdLAbs.grabExcessHorizontalSpace = true;
        gdLAbs.horizontalAlignment = SWT.FILL;
        getCompositeAbschnitt(compContent).setLayoutData(gdLAbs);

        GridData gdCompInfoText = new GridData();
        gdCompInfoText.grabExcessHorizontalSpace = true;
        gdCompInfoText.grabExcessVerticalSpace = true;
        gdCompInfoText.horizontalAlignment = SWT.FILL;
        gdCompInfoText.verticalAlignment = SWT.FILL;
        getCompositeInfotext(compContent).setLayoutData(gdCompInfoText);

        GridData gdTKommentar = new GridData();
        gdTKommentar.grabExcessHorizontalSpace = true;
        gdTKommentar.horizontalAlignment = SWT.FILL;
        gdTKommentar.heightHint = 50;
        gdTKommentar.verticalAlignment = SWT.FILL;
        getCompositeKommentar(compContent).setLayoutData(gdTKommentar);

        return compContent;
    }

    /**
     * Creates the bold section label once; setData later replaces its placeholder text with the
     * section name or pid.
     */
    private Composite getCompositeAbschnitt(Composite parent) {
        if (_compAbschnitt == null) {
            _compAbschnitt = new Composite(parent, SWT.BORDER);
            _lAbschnitt = new Label(_compAbschnitt, SWT.NONE);
            _lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
            _lAbschnitt.setText("Abschnitt: ");

            _compAbschnitt.setLayout(new GridLayout(1, false));

            GridData gdLAbschnitt = new GridData();
            gdLAbschnitt.grabExcessHorizontalSpace = true;
            gdLAbschnitt.horizontalAlignment = GridData.CENTER;
            _lAbschnitt.setLayoutData(gdLAbschnitt);

        }
        return _compAbschnitt;

    }

    /**
     * Three-column row with the question text between two camera images; only the text label keeps
     * the vertical size of its content, while the images grab the extra space and stay centred.
     */
    private Composite getCompositeInfotext(Composite parent) {
        if (_compInfoTxt == null) {
            _compInfoTxt = new Composite(parent, SWT.BORDER);

            Label lFrag1 = new Label(_compInfoTxt, SWT.NONE);
            lFrag1.setImage(getKameraImageRechts());

            _lInfoTxt = new Label(_compInfoTxt, SWT.CENTER);
            _lInfoTxt.setFont(DefsFonts.FONT_ARIAL_18_PKT_BOLD);
            _lInfoTxt.setText("Ist der Abschnitt frei und\nkann geschalten werden?");

            Label lFrag2 = new Label(_compInfoTxt, SWT.NONE);
            lFrag2.setImage(getKameraImageLinks());

            _compInfoTxt.setLayout(new GridLayout(3, false));

            GridData gdLFrag1 = new GridData();
            gdLFrag1.grabExcessHorizontalSpace = true;
            gdLFrag1.grabExcessVerticalSpace = true;
            gdLFrag1.horizontalAlignment = GridData.CENTER;
            gdLFrag1.verticalAlignment = GridData.CENTER;
            lFrag1.setLayoutData(gdLFrag1);

            GridData gdLInfoTxt = new GridData();
            gdLInfoTxt.grabExcessHorizontalSpace = true;
            gdLInfoTxt.horizontalAlignment = GridData.CENTER;
            _lInfoTxt.setLayoutData(gdLInfoTxt);

            GridData gdLFrag2 = new GridData();
            gdLFrag2.grabExcessHorizontalSpace = true;
            gdLFrag2.grabExcessVerticalSpace = true;
            gdLFrag2.horizontalAlignment = GridData.CENTER;
            gdLFrag2.verticalAlignment = GridData.CENTER;
            lFrag2.setLayoutData(gdLFrag2);
        }
        return _compInfoTxt;
    }

    private static Image getAchtungImage() {
        if (_achtungImg == null) {
            _achtungImg = Activator.getImageDescriptor("icons/fragezeichen_96x96.png").createImage(); //$NON-NLS-1$
        }
        return _achtungImg;
    }

    /**
     * The images are static and created on first use, so all instances of the dialog share one
     * instance per image.
     */
    private static Image getKameraImageLinks() {
        if (_kameraImageLinks == null) {
            _kameraImageLinks = Activator.getImageDescriptor("icons/Camera_links_96x96.png").createImage(); //$NON-NLS-1$
        }
        return _kameraImageLinks;

    }

    private static Image getKameraImageRechts() {
        if (_kameraImageRechts == null) {
            _kameraImageRechts = Activator.getImageDescriptor("icons/Camera_rechts_96x96.png").createImage(); //$NON-NLS-1$
        }
        return _kameraImageRechts;

    }

    /**
     * Creates the comment group once; the text is multi-line, wrapping and read-only, and
     * FillLayout lets it fill the group, whose height hint is 50 pixels.
     */
    private Composite getCompositeKommentar(Composite parent) {
        if (_groupKommentar == null) {
            _groupKommentar = new Group(parent, SWT.NONE);
            _groupKommentar.setText("Kommentar:");

            _tKommentar = new Text(_groupKommentar, SWT.MULTI | SWT.WRAP | SWT.H_SCROLL | SWT.V_SCROLL);
            _tKommentar.setEditable(false);
            _groupKommentar.setLayout(new FillLayout());
        }
        return _groupKommentar;

    }

    /**
     * Builds the horizontal button row; the Schalten and Abbrechen buttons send answers,
     * Wiedervorlage defers the request and the last button toggles the sound.
     */
    private Composite getCompositeCtrl(Composite parent) {
        Composite compCtrl = new Composite(parent, SWT.NONE);

        Button bSchalten = new Button(compCtrl, SWT.PUSH);
        bSchalten.setText("&Schalten");
        bSchalten.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                aktionSchalten();
            }
        });

        Button bAbbrechen = new Button(compCtrl, SWT.PUSH);
        bAbbrechen.setText("&Abbrechen");
        bAbbrechen.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                aktionAbbrechen();

            }
        });

        Button bHilfe = new Button(compCtrl, SWT.PUSH);
        bHilfe.setText("&Hilfe");
        bHilfe.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // TODO noch Integration in Hilfe fertigstellen:
                System.out.println("Hilfe-Integration muss noch implementiert werden...");
            }
        });

        // Hands the request to WiedervorlageTSFWeiterschalten and closes the dialog without
        // sending any answer; with no data the button does nothing.
        Button bWiedervorlage = new Button(compCtrl, SWT.PUSH);
        bWiedervorlage.setText("&Wiedervorlage");
        bWiedervorlage.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                if (_data != null) {
                    new WiedervorlageTSFWeiterschalten(_data);
                    // Eigenen Dialog beenden:
                    dispose();

                }
            }
        });

        // Kept as a field because its own handler changes its label to match the sound state.
        _bTonAusschalten = new Button(compCtrl, SWT.PUSH);
        _bTonAusschalten.setText("&Ton ausschalten");
        _bTonAusschalten.addSelectionListener(new SelectionAdapter() {
            @Override
            public void widgetSelected(SelectionEvent e) {
                // A running timer is stopped; otherwise a restart is tried, and the label changes
                // only if startSoundTimer actually created a timer, which it refuses to do when
                // the preference is off.
                if (_sndTimer != null) {
                    schalteTonAus();
                    _bTonAusschalten.setText("&Ton einschalten");
                } else {
                    startSoundTimer();
                    if (_sndTimer != null) {
                        _bTonAusschalten.setText("&Ton ausschalten");
                    }
                }

            }
        });

        // Falls nicht auf aktiv geschaltet, disablen:
        _bTonAusschalten.setEnabled(PreferenceInit.isSndWeiterschaltenAktiv());

        compCtrl.setLayout(new RowLayout(SWT.HORIZONTAL));

        return compCtrl;
    }

    /**
     * Sends a Schalten answer for the request's system object; only a null result from the send
     * call closes the dialog, and any other result leaves it open so the operator can try again.
     */
    private void aktionSchalten() {
        if (getData() != null) {
            SystemObject so = getData().getSo();
            M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);

            antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Schalten);
            // _kennung is taken over from the request data in setData, so the answer carries the
            // Kennung of the request it belongs to.
            antwort.setKennung(getKennung());
            String senden = DaVKomTSFWeiterSchaltenAntwort.getInstance().sendeWeiterschaltenAntwort(antwort);
            if (senden == null) {
                dispose();
            }
        }
    }

    @SuppressWarnings("unused")
    private void aktionNichtSchalten() {
        if (getData() != null) {
            SystemObject so = getData().getSo();
            M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
            antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Nicht_schalten);
            antwort.setKennung(getKennung());
            String senden = DaVKomTSFWeiterSchaltenAntwort.getInstance().sendeWeiterschaltenAntwort(antwort);
            if (senden == null) {
                dispose();
            }
        }
    }

    /**
     * Sends an Abbrechen answer; only when the send result is null does it also announce the
     * cancelled switch for the section's pid and then close the dialog.
     */
    private void aktionAbbrechen() {
        if (getData() != null) {
            SystemObject so = getData().getSo();
            M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
            antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Abbrechen);
            antwort.setKennung(getKennung());
            String senden = DaVKomTSFWeiterSchaltenAntwort.getInstance().sendeWeiterschaltenAntwort(antwort);
            if (senden == null) {
                // Event ueber abgebrochenes Weiterschalten versenden:
                InfoWeiterschaltenAbgebrochen.getInstance().benachrichtigeUeberAbgebrochenesWeiterschnalten(
                        so.getPid());

                // Dialog schliessen:
                dispose();
            }
        }

    }

    /**
     * Shared close path for every button and for the shell's dispose listener; a null manager, as
     * in main, is skipped.
     */
    public void dispose() {
        if (getGuitsfWeiterschaltenManager() != null) {
            getGuitsfWeiterschaltenManager().removeDialog(this);
        }
        schalteTonAus();
        // The shell may already be disposed when this runs from the dispose listener, and the
        // check avoids disposing it again.
        if (!_shell.isDisposed()) {
            _shell.dispose();
        }
    }

    /**
     * Starts at most one timer: the null check keeps repeated calls from starting a second one.
     * Returns the current timer, which stays null when the preference is off.
     */
    private Timer startSoundTimer() {
        if (PreferenceInit.isSndWeiterschaltenAktiv() && _sndTimer == null) {
            final int delaySndWf = PreferenceInit.getDelaySndWeiterschalten();
            final String pathSndWf = PreferenceInit.getPathSndWeiterschalten();
            TimerTask sndTask = new TimerTask() {
                @Override
                public void run() {
                    // Each tick starts a new AePlayWave, so playback runs on its own thread and
                    // the timer thread is not held up by a long sound.
                    new AePlayWave(pathSndWf).start();
                }
            };
            _sndTimer = new Timer("WF Weiterschalten Timer");
            // The first playback runs immediately and then repeats every configured number of
            // seconds; a delay of 5 gives a period of 5000 ms, and the long multiplication keeps
            // large values from overflowing int.
            _sndTimer.schedule(sndTask, 0, delaySndWf * 1000L);
        }
        return _sndTimer;
    }

    /**
     * Cancels the timer and resets the field to null, so the toggle button and startSoundTimer see
     * the sound as off; it does nothing if the timer is already stopped.
     */
    private void schalteTonAus() {
        if (_sndTimer != null) {
            _sndTimer.cancel();
            _sndTimer = null;
        }
    }

    /**
     * Opens the dialog with a sample request, a fresh parent shell and no manager; dispose skips
     * deregistration because the manager is null.
     */
    public static void main(String[] args) {

        M_TSFWeiterSchalten w = new M_TSFWeiterSchalten();
        w.setZustand(E_TSFWeiterschaltenZustand.OEFFNEN);
        w.setKommentar("Hier der Test-Kommentar");
        w.setClientId("456");
        w.setKennung("123");

        new DialogWeiterschalten(new Shell(), null).oeffne(w);
    }

}
