/*
 * Shows one detached, fixed-size view per TSF section that asks whether the section is free and
 * can be switched, and sends the operator's answer back. Static helpers open, find and close the
 * view by the section's Pid, which serves as the secondary id. After opening, setData fills the
 * labels from an M_TSFWeiterSchalten. Schalten and Abbrechen send an answer and close the view
 * when sending succeeds, and Wiedervorlage files the request and closes the view. A repeating
 * timer plays a sound until it is switched off or the view is disposed. The part reports itself
 * dirty and cancels every close prompt, so the user cannot close it; schliesseViewWeiterschalten
 * lifts that before hiding it.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFParaAblaufTSF;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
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
 * Die Anfrage des Weiterschaltens eines TSF-Abschnitts als View (je Abschnitt eine, Secondary-Id = Pid des
 * Abschnitts): ist der Abschnitt frei, wird mit "Schalten" weitergeschaltet. Der Benutzer kann die View nicht
 * selbst schließen.
 */
public class ViewWeiterschalten extends ViewPart implements ISaveablePart2 {

	/** Id der View */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewWeiterschalten";

	/**
	 * Size in pixels given to a newly opened view when zeigeViewWeiterschalten detaches it into
	 * its own window.
	 */
	private static final int BREITE = 600;

	private static final int HOEHE = 350;

	/**
	 * The request shown; null until setData is called, and the Schalten, Abbrechen and
	 * Wiedervorlage buttons do nothing while it is null.
	 */
	private M_TSFWeiterSchalten _data = null;

	private Label _lAbschnitt;

	private Label _lInfoTxt;

	private Text _tKommentar;

	private Button _bTonAusschalten;

	/**
	 * Repeating sound timer; non-null exactly while the sound is on, which the toggle button and
	 * schalteTonAus rely on.
	 */
	private Timer _sndTimer;

	/**
	 * Set only by schliesseViewWeiterschalten; while false, isDirty returns true, so a close leads
	 * to promptToSaveOnClose, which cancels it.
	 */
	private boolean _schliessenErlaubt = false;

	@Override
	public void createPartControl(final Composite parent) {
		final Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		_lAbschnitt = new Label(top, SWT.NONE);
		_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
		_lAbschnitt.setText("Abschnitt: ");
		_lInfoTxt = new Label(top, SWT.CENTER);
		_lInfoTxt.setFont(DefsFonts.FONT_ARIAL_18_PKT_BOLD);
		_lInfoTxt.setText("Ist der Abschnitt frei und\nkann geschalten werden?");
		_lInfoTxt.setLayoutData(new GridData(SWT.CENTER, SWT.CENTER, true, true));
		new Label(top, SWT.NONE).setText("Kommentar:");
		_tKommentar = new Text(top, SWT.MULTI | SWT.WRAP | SWT.BORDER);
		_tKommentar.setEditable(false);
		_tKommentar.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, false));
		final Composite ctrl = new Composite(top, SWT.NONE);
		ctrl.setLayout(new RowLayout(SWT.HORIZONTAL));
		// Schalten closes the view through sendeAntwort; Abbrechen reports the abort only when
		// sending succeeded, so _data is known to be non-null there.
		knopf(ctrl, "&Schalten", () -> sendeAntwort(E_TSFWeiterSchaltenAntwort.Schalten));
		knopf(ctrl, "&Abbrechen", () -> {
			if(sendeAntwort(E_TSFWeiterSchaltenAntwort.Abbrechen)) {
				InfoWeiterschaltenAbgebrochen.getInstance().benachrichtigeUeberAbgebrochenesWeiterschnalten(_data.getSo().getPid());
			}
		});
		knopf(ctrl, "&Wiedervorlage", () -> {
			if(_data != null) {
				new WiedervorlageTSFWeiterschalten(_data);
				schliesseViewWeiterschalten(getViewSite().getSecondaryId());
			}
		});
		// Toggle: with a running timer it stops the sound; otherwise it restarts it, and the label
		// changes only if startSoundTimer really created a timer, which needs the sound preference
		// to be active.
		_bTonAusschalten = knopf(ctrl, "&Ton ausschalten", () -> {
			if(_sndTimer != null) {
				schalteTonAus();
				_bTonAusschalten.setText("&Ton einschalten");
			}
			else if(startSoundTimer() != null) {
				_bTonAusschalten.setText("&Ton ausschalten");
			}
		});
		// The button is usable only when sound is enabled in the preferences, and the sound starts
		// as soon as the view is built.
		_bTonAusschalten.setEnabled(PreferenceInit.isSndWeiterschaltenAktiv());
		startSoundTimer();
	}

	private static Button knopf(final Composite parent, final String text, final Runnable aktion) {
		final Button b = new Button(parent, SWT.PUSH);
		b.setText(text);
		b.addListener(SWT.Selection, e -> aktion.run());
		return b;
	}

	/**
	 * Zeigt die Anfrage an.
	 *
	 * @param data das Weiterschalten (Abschnitt, Ziel-Programm, Stufe, Kommentar)
	 */
	public void setData(final M_TSFWeiterSchalten data) {
		_data = data;
		if(_data == null) {
			return;
		}
		// The part title names the target program; the section label keeps its initial text if the
		// request has no system object.
		setPartName("Abschnitt frei? Ziel-Programm=" + data.getProgramm());
		if(_data.getSo() != null) {
			_lAbschnitt.setText("Abschnitt " + _data.getSo().getNameOrPidOrId());
		}
		final int anzStufen = DaVKomTSFParaAblaufTSF.getInstance().bestimmeAnzahlStufen(data.getSo(), data.getProgramm());
		// Stages are counted from zero in the request but shown from one: stage 0 of a program
		// with 3 stages reads "Stufe 1 von 3".
		_lInfoTxt.setText("Ist der Abschnitt\n(Stufe " + (data.getStufe() + 1) + " von " + anzStufen + ")\nfrei und kann\ngeschalten werden?");
		_tKommentar.setText(_data.getKommentar() != null ? _data.getKommentar() : "-");
		// Relayout, because the new texts can be longer than the initial ones.
		_lAbschnitt.getParent().layout(true);
	}

	/**
	 * @return die angezeigte Anfrage
	 */
	public M_TSFWeiterSchalten getData() {
		return _data;
	}

	/**
	 * Builds an answer carrying the request's object and identifier. A non-null result from
	 * sendeWeiterschaltenAntwort counts as failure, which leaves the view open and returns false;
	 * otherwise the section's view is closed.
	 */
	private boolean sendeAntwort(final E_TSFWeiterSchaltenAntwort befehl) {
		if(_data == null) {
			return false;
		}
		final SystemObject so = _data.getSo();
		final M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
		antwort.setBefehl(befehl);
		antwort.setKennung(_data.getKennung());
		if(DaVKomTSFWeiterSchaltenAntwort.getInstance().sendeWeiterschaltenAntwort(antwort) != null) {
			return false;
		}
		schliesseViewWeiterschalten(so.getPid());
		return true;
	}

	/**
	 * Starts a timer only if sound is enabled and none runs. It plays the file at once and then
	 * every configured number of seconds, e.g. 10 gives a period of 10000 ms, each play on its own
	 * thread. Returns the current timer, or null if none runs.
	 */
	private Timer startSoundTimer() {
		if(PreferenceInit.isSndWeiterschaltenAktiv() && _sndTimer == null) {
			final String pathSnd = PreferenceInit.getPathSndWeiterschalten();
			_sndTimer = new Timer("WF Weiterschalten Timer");
			_sndTimer.schedule(new TimerTask() {
				@Override
				public void run() {
					new AePlayWave(pathSnd).start();
				}
			}, 0, PreferenceInit.getDelaySndWeiterschalten() * 1000L);
		}
		return _sndTimer;
	}

	private void schalteTonAus() {
		if(_sndTimer != null) {
			_sndTimer.cancel();
			_sndTimer = null;
		}
	}

	@Override
	public void dispose() {
		// Stops the timer first; otherwise it would keep playing after the view is gone.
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
	public static ViewWeiterschalten zeigeViewWeiterschalten(final String pidAbschnitt) {
		if(pidAbschnitt == null) {
			return null;
		}
		final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		// Checked before showView, which creates a missing view, so that only a newly created view
		// is detached and positioned.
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
			final Point ort = StaticDialogLocation.getInstance().getDlgLoc(ViewWeiterschalten.class.getName(), pidAbschnitt);
			// Detaches the part into its own window at the location stored for this section, or at
			// 0,0 if none is stored, with size BREITE by HOEHE.
			view.getSite().getService(EModelService.class).detach(view.getSite().getService(MPart.class),
			        ort != null ? ort.x : 0, ort != null ? ort.y : 0, BREITE, HOEHE);
		}
		return view instanceof ViewWeiterschalten ? (ViewWeiterschalten)view : null;
	}

	/**
	 * @param pidAbschnitt Pid des Abschnitts
	 * @return ob zum Abschnitt eine View existiert
	 */
	public static boolean existiertViewWeiterschalten(final String pidAbschnitt) {
		// A null Pid counts as no view.
		return pidAbschnitt != null
		        && PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().findViewReference(ID, pidAbschnitt) != null;
	}

	/**
	 * Schließt die View des Abschnitts, falls es sie gibt.
	 *
	 * @param pidAbschnitt Pid des Abschnitts
	 * @return immer true
	 */
	public static boolean schliesseViewWeiterschalten(final String pidAbschnitt) {
		if(existiertViewWeiterschalten(pidAbschnitt)) {
			final IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
			final IViewReference ref = page.findViewReference(ID, pidAbschnitt);
			// getView(false) does not restore a view that is not yet instantiated; in that case
			// only hideView is called.
			final IViewPart view = ref.getView(false);
			// Allowing the close and firing PROP_DIRTY before hideView lets the workbench see a
			// clean part, so promptToSaveOnClose does not cancel this close.
			if(view instanceof ViewWeiterschalten) {
				((ViewWeiterschalten)view)._schliessenErlaubt = true;
				((ViewWeiterschalten)view).firePropertyChange(PROP_DIRTY);
			}
			page.hideView(ref);
		}
		return true;
	}

	/**
	 * Cancelling here stops every close of a dirty view, which is how the user is kept from
	 * closing it.
	 */
	public int promptToSaveOnClose() {
		return CANCEL;
	}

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
	 * Returning true makes the workbench consult isDirty and the prompt on every close.
	 */
	public boolean isSaveOnCloseNeeded() {
		return true;
	}
}
