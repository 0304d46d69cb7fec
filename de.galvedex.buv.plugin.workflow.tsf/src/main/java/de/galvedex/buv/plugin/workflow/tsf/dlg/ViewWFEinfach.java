/*
 * Shows one switching recommendation of the workflow, in one view instance per section whose
 * secondary id is the section pid. zeigeViewWFEinfach opens or activates the view and detaches a
 * newly opened one as a 600 by 420 window; setData then fills in section, action and cause. When a
 * recommendation is set, Schalten, Ablehnen and Wiedervorlage close the view; the first two send a
 * command through DaVKomTSFAbschnittBefehl beforehand. The user cannot close the view, because it
 * reports itself dirty until closing is allowed and promptToSaveOnClose answers CANCEL. While the
 * preference is on, a timer repeats a sound.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.ImageGetter;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWorkflowAbschnitt;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWorkflowAbschnitt;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Die Schaltempfehlung des Workflows für einen TSF-Abschnitt als View (je Abschnitt eine, Secondary-Id = Pid des
 * Abschnitts): "Schalten" sendet das empfohlene Programm, "Ablehnen" die Schnellfreigabe. Der Benutzer kann die View
 * nicht selbst schließen.
 */
public class ViewWFEinfach extends ViewPart implements ISaveablePart2 {

	/** Id der View */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWFEinfach";

	/**
	 * Help context shown by the Hilfe button.
	 */
	private static final String HELP_ID = "de.galvedex.buv.plugin.workflow.tsf.dialogworkflowabfrage";

	/**
	 * Width and height, in pixels, of the detached window of a newly opened view.
	 */
	private static final int BREITE = 600;

	private static final int HOEHE = 420;

	/**
	 * The recommendation shown; until setData stores one, the buttons that act on it do nothing.
	 */
	private M_TSFWorkflowAbschnitt _tsfWorkflowAbschnitt;

	private Label _lAbschnitt;

	private Text _tAktion;

	private Text _tUrsache;

	private Button _bSchalten;

	private Button _buttonAblehnen;

	private Button _buttonTonAusschalten;

	/**
	 * The running sound timer, or null when the sound is off; its null state drives the toggle of
	 * the Ton button.
	 */
	private Timer _sndTimer;

	/**
	 * isDirty returns the negation of this flag, so the view counts as unsaved and cannot be
	 * closed by the user until the flag is set.
	 */
	private boolean _schliessenErlaubt = false;

	@Override
	public void createPartControl(final Composite parent) {
		final Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, true));
		_lAbschnitt = new Label(top, SWT.NONE);
		_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
		_lAbschnitt.setText("Abschnitt: ");
		final Composite kopf = new Composite(top, SWT.NONE);
		kopf.setLayout(new GridLayout(3, false));
		new Label(kopf, SWT.NONE).setImage(ImageGetter.getImage("icons/achtung.png"));
		final Label vorschlag = new Label(kopf, SWT.NONE);
		vorschlag.setFont(DefsFonts.FONT_ARIAL_16_PKT_BOLD);
		vorschlag.setText("\nAufgrund geänderter Indikatoren\nwerden vom Steuermodell\nfolgende Schaltungen empfohlen:\n\n");
		new Label(kopf, SWT.NONE).setImage(ImageGetter.getImage("icons/achtung.png"));
		final Composite inhalt = new Composite(top, SWT.BORDER);
		inhalt.setLayout(new GridLayout(2, false));
		new Label(inhalt, SWT.NONE).setText("Aktion: ");
		_tAktion = new Text(inhalt, SWT.BORDER);
		_tAktion.setEditable(false);
		new Label(inhalt, SWT.NONE).setText("Ursache: ");
		_tUrsache = new Text(inhalt, SWT.BORDER);
		_tUrsache.setEditable(false);
		final Composite ctrl = new Composite(top, SWT.NONE);
		ctrl.setLayout(new RowLayout(SWT.HORIZONTAL));
		// Toggles the sound. A running timer is cancelled and the label then offers switching on.
		// Otherwise a timer is started, and the label is reset only if startSoundTimer returns
		// one, which it does not when the preference is off.
		_buttonTonAusschalten = knopf(ctrl, "&Ton ausschalten", () -> {
			if(_sndTimer != null) {
				schalteTonAus();
				_buttonTonAusschalten.setText("&Ton einschalten");
			}
			else if(startSoundTimer() != null) {
				_buttonTonAusschalten.setText("&Ton ausschalten");
			}
		});
		// The preference at creation time decides once whether this button can be used.
		_buttonTonAusschalten.setEnabled(PreferenceInit.isSndWfAktiv());
		// A recommendation without an action sends nothing, because sendeBefehl returns on a null
		// action.
		_bSchalten = knopf(ctrl, "&Schalten", () -> sendeBefehl(_tsfWorkflowAbschnitt == null ? null : _tsfWorkflowAbschnitt.getAktion()));
		knopf(ctrl, "&Wiedervorlage", () -> {
			if(_tsfWorkflowAbschnitt != null) {
				new WiedervorlageTSFWorkflowAbschnitt(_tsfWorkflowAbschnitt, null);
				schliesseViewMitErlaubnis();
			}
		});
		// Rejecting sends Schnellfreigabe instead of the recommended action.
		_buttonAblehnen = knopf(ctrl, "&Ablehnen", () -> sendeBefehl(E_TSFBefehl.Schnellfreigabe));
		knopf(ctrl, "&Hilfe", () -> PlatformUI.getWorkbench().getHelpSystem().displayHelp(HELP_ID));
		// The sound starts as soon as the controls exist, if the preference allows it.
		startSoundTimer();
	}

	/**
	 * Creates a push button whose selection runs the given action, so each button's behaviour can
	 * be written as a lambda.
	 */
	private static Button knopf(final Composite parent, final String text, final Runnable aktion) {
		final Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.addListener(SWT.Selection, e -> aktion.run());
		return b;
	}

	/**
	 * Zeigt die Empfehlung an.
	 *
	 * @param tsfWorkflowAbschnitt Abschnitt, empfohlene Aktion und Ursache
	 */
	public void setData(final M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt) {
		_tsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
		// A null recommendation is stored but leaves the shown texts as they were.
		if(tsfWorkflowAbschnitt == null) {
			return;
		}
		if(tsfWorkflowAbschnitt.getAbschnitt() != null) {
			_lAbschnitt.setText("Abschnitt " + tsfWorkflowAbschnitt.getAbschnitt().getNameOrPidOrId());
			// The layout is redone so the longer label text gets room beyond the width it had at
			// creation.
			_lAbschnitt.getParent().layout(true);
		}
		// A missing action or cause shows "-".
		_tAktion.setText(tsfWorkflowAbschnitt.getAktion() != null ? tsfWorkflowAbschnitt.getAktion().toString() : "-");
		_tUrsache.setText(tsfWorkflowAbschnitt.getUrsache() != null ? tsfWorkflowAbschnitt.getUrsache().toString() : "-");
		_tAktion.getParent().layout(true);
	}

	/**
	 * @return die angezeigte Empfehlung
	 */
	public M_TSFWorkflowAbschnitt getData() {
		return _tsfWorkflowAbschnitt;
	}

	private void sendeBefehl(final E_TSFBefehl aktion) {
		if(_tsfWorkflowAbschnitt == null || aktion == null) {
			return;
		}
		// The command carries this client's id, the section of the recommendation and the state
		// Undefiniert.
		final M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(Defs.getClientId(), _tsfWorkflowAbschnitt.getAbschnitt(), aktion,
		        E_TSFProgrammZustand.Undefiniert);
		DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);
		// Both sending buttons are disabled before the view hides.
		_bSchalten.setEnabled(false);
		_buttonAblehnen.setEnabled(false);
		schliesseViewMitErlaubnis();
	}

	/**
	 * Erlaubt das Schließen und schließt die View.
	 */
	public void schliesseViewMitErlaubnis() {
		// The order matters. Setting the flag first makes isDirty false, and the property event
		// lets the workbench read that. Only then does hideView close the view without
		// promptToSaveOnClose stopping it.
		_schliessenErlaubt = true;
		firePropertyChange(PROP_DIRTY);
		getSite().getPage().hideView(this);
	}

	private Timer startSoundTimer() {
		// Starts a timer only once: while a timer runs or the preference is off, the existing
		// timer or null is returned.
		if(PreferenceInit.isSndWfAktiv() && _sndTimer == null) {
			final String pathSnd = PreferenceInit.getPathSndWf();
			_sndTimer = new Timer("WF Timer");
			// The first sound plays at once, then every getDelaySndWf seconds; for example, 5
			// gives a 5000 ms period. Timer rejects a period below 1 ms, so the delay must be at
			// least one second. Each tick starts a new AePlayWave for the path read when the timer
			// started.
			_sndTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					new AePlayWave(pathSnd).start();
				}
			}, 0L, PreferenceInit.getDelaySndWf() * 1000L);
		}
		return _sndTimer;
	}

	private void schalteTonAus() {
		if(_sndTimer != null) {
			// Cancelling stops further ticks, and resetting the field to null lets startSoundTimer
			// create a new timer later.
			_sndTimer.cancel();
			_sndTimer = null;
		}
	}

	@Override
	public void dispose() {
		// The sound timer is stopped when the view goes away.
		schalteTonAus();
		super.dispose();
	}

	@Override
	public void setFocus() {
		_lAbschnitt.getParent().setFocus();
	}

	/**
	 * Zeigt die View des Abschnitts an; eine neue wird als eigenes Fenster fester Größe an der gespeicherten Stelle
	 * geöffnet.
	 *
	 * @param pidAbschnitt Pid des Abschnitts
	 * @return die View oder <code>null</code>
	 */
	public static ViewWFEinfach zeigeViewWFEinfach(final String pidAbschnitt) {
		if(pidAbschnitt == null) {
			return null;
		}
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// This is checked before showView, which creates the reference, to know whether this call
		// opened the view.
		final boolean neu = page.findViewReference(ID, pidAbschnitt) == null;
		IViewPart view;
		try {
			view = page.showView(ID, pidAbschnitt, IWorkbenchPage.VIEW_ACTIVATE);
		}
		catch(PartInitException e) {
			e.printStackTrace();
			return null;
		}
		if(neu) {
			// The position saved for this class and section; without one, the window goes to 0,0.
			final Point ort = StaticDialogLocation.getInstance().getDlgLoc(ViewWFEinfach.class.getName(), pidAbschnitt);
			view.getSite().getService(EModelService.class).detach(view.getSite().getService(MPart.class),
			        ort != null ? ort.x : 0, ort != null ? ort.y : 0, BREITE, HOEHE);
		}
		// Returns null also when the shown part is not of this class.
		return view instanceof ViewWFEinfach ? (ViewWFEinfach)view : null;
	}

	/**
	 * Schließt die View des Abschnitts, falls es sie gibt.
	 *
	 * @param pidAbschnitt Pid des Abschnitts
	 */
	public static void schliesseViewWFEinfach(final String pidAbschnitt) {
		if(pidAbschnitt == null) {
			return;
		}
		final IViewReference ref = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findViewReference(ID, pidAbschnitt);
		// An existing view is closed through schliesseViewMitErlaubnis, so its dirty state is
		// cleared before it hides.
		if(ref != null && ref.getView(false) instanceof ViewWFEinfach) {
			((ViewWFEinfach)ref.getView(false)).schliesseViewMitErlaubnis();
		}
	}

	/**
	 * Answering CANCEL stops the close while the view is dirty, and the user is never offered
	 * saving.
	 */
	public int promptToSaveOnClose() {
		return CANCEL;
	}

	/**
	 * There is nothing to save; the dirty state only serves to block closing.
	 */
	public void doSave(final IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public boolean isDirty() {
		return !_schliessenErlaubt;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}

	/**
	 * Makes the workbench consult isDirty and promptToSaveOnClose when the view is closed.
	 */
	public boolean isSaveOnCloseNeeded() {
		return true;
	}
}
