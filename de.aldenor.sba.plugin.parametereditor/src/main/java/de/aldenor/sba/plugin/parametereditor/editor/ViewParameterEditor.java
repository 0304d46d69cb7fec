package de.aldenor.sba.plugin.parametereditor.editor;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavConnection;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.sba.plugin.parametereditor.Activator;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.Iterator;
import java.util.LinkedList;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;
import org.eclipse.ui.progress.IProgressConstants;

/**
 * View um in vom Benutzer ausgew&auml;hlten Daten zu bearbeiten
 */
public class ViewParameterEditor extends ViewPart {

	/**
	 * ID des Views
	 */
	public static final String ID = "de.aldenor.sba.plugin.parametereditor.editor.ViewParameterEditor";

	/**
	 * Root composite of the view; the parameter editor and the control button row are stacked in
	 * its single-column grid.
	 */
	private Composite _top = null;

	/**
	 * komposite mit dem eigentlichen Parametereditor
	 */
	private CompositeTabbedParameterEditor _editor = null;

	/**
	 * komposite mit Kontrollbuttons
	 */
	private Composite _compositeKontrolle = null;

	/**
	 * Button um &Auml;nderungen in Online-Daten zu &uuml;bernehmen
	 */
	private Button _buttonUebernehmen = null;

	/**
	 * Button um &Auml;nderungen in Online-Daten zu &uuml;bernehmen und den View
	 * anschlie&szlig;end zu sschlie&szlig;en.
	 */
	private Button _buttonUebernehmenSchliessen = null;

	/**
	 * Button um &Auml;nderungen zu verwerfen und den View zu schlie&szlig;en
	 */
	private Button _buttonAbbrechen = null;

	/**
	 * Wird nur beim wiederherstellen von Daten ben&ouml;tigt (Fensterlayout nach
	 * Neustart)
	 */
	private IMemento _memento = null;

	/**
	 * Liste mit IDs aller Objekte die in diesem Editor bearbeitet werden sollen
	 */
	private LinkedList<String> _kapselIDs = new LinkedList<String>();

	/**
	 * 'true' wenn der Editor gef&uuml;llt wurde
	 */
	private boolean _wurdeSchonGefuellt = false;

	/**
	 * 'true' wenn alles editiert werden kann
	 */
	private boolean _editable = true;

	/**
	 * 'true' wenn das letzte Senden zum DAV fehlgeschlagen ist
	 */
	private boolean _sendenFehlgeschlagen = false;

	@Override
	public void createPartControl(Composite parent) {

		// One column, so the editor sits above the button row in creation order.
		GridLayout gd = new GridLayout();
		gd.numColumns = 1;

		_top = new Composite(parent, SWT.NONE);
		createComposite();

		// WICHTIG: nach erzeugung der Composites ein Layout setzen
		_top.setLayout(gd);

		// Created after the editor so the button row lands below it in the grid.
		createCompositeKontrolle();

		// Must run last: it may start a job that fills _editor, which needs the composites to
		// exist.
		restoreState();
	}

	@Override
	public void setFocus() {
	}

	private void createComposite() {

		// ----------------------------------------------------------------
		// Layout and Layoutdata composite
		GridData gd = new GridData();
		// 4 is the value of SWT.FILL, so the editor fills the whole cell both ways.
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		// ----------------------------------------------------------------

		_editor = new CompositeTabbedParameterEditor(_top, SWT.NONE,
				DaVVerbindung.getInstanz().getDaVVerbindung());

		_editor.setLayoutData(gd);
	}

	private void createCompositeKontrolle() {

		// ----------------------------------------------------------------
		// Layoutdata und Layout fuer das Kontrollcomposite
		GridData gdata = new GridData();
		// 3 is SWT.END and 2 is SWT.CENTER: the button row sits right-aligned and vertically
		// centred.
		gdata.horizontalAlignment = GridData.END;
		gdata.verticalAlignment = GridData.CENTER;

		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives all buttons the same size.
		rowLayout.pack = false;
		// ----------------------------------------------------------------

		_compositeKontrolle = new Composite(_top, SWT.NONE);
		_compositeKontrolle.setLayout(rowLayout);
		_compositeKontrolle.setLayoutData(gdata);

		_buttonUebernehmen = new Button(_compositeKontrolle, SWT.NONE);
		_buttonUebernehmen.setText("Übernehmen");
		_buttonUebernehmen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				aktionOk();
			}
		});

		_buttonUebernehmenSchliessen = new Button(_compositeKontrolle, SWT.NONE);
		_buttonUebernehmenSchliessen.setText("Übernehmen + Schließen");
		_buttonUebernehmenSchliessen
				.addSelectionListener(new SelectionAdapter() {
					@Override
					public void widgetSelected(SelectionEvent event) {
						aktionOkSchliessen();
					}
				});

		_buttonAbbrechen = new Button(_compositeKontrolle, SWT.NONE);
		_buttonAbbrechen.setText("Abbrechen");

		_buttonAbbrechen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				aktionAbbrechen();
			}
		});
	}

	/**
	 * Sendet alles (Online) zum DAV
	 */
	private void aktionOk() {

		// Does nothing if createPartControl has not yet built the editor.
		if (_editor != null) {

			allesInEinemRutschMitUrlasser();

		}
	}

	/**
	 * Sendet alles (Online) zum DAV
	 */
	private void allesInEinemRutschMitUrlasser() {
		_sendenFehlgeschlagen = false;

		if (_editor != null) {
			LinkedList<ParameterEditorKapsel> linkedList = _editor
					.getKapselnZumSichern();

			LinkedList<ResultData> rsds = new LinkedList<ResultData>();

			// Aus den zu sichernden Kapseln werden ResultData erzeugt
			DaVKommunikation dav = null;
			// Kapseln for which erzeugeResultData returns null are left out, so only changed data
			// reaches the dialog.
			for (Iterator<ParameterEditorKapsel> itrsds = linkedList.iterator(); itrsds
					.hasNext();) {

				dav = new DaVKommunikation(
						(ClientDavConnection) DaVVerbindung.getInstanz()
								.getDaVVerbindung());
				ResultData resultData = dav.erzeugeResultData(itrsds
						.next());
				if (resultData != null) {
					rsds.add(resultData);
				}
			}

			// Stays null when nothing was changed, and then no dialog is shown.
			UrlasserDialog.UrlasserDialogInfo resultUrlasser = null;

			// Bei keinem Resultdata ist nichts geaendert worden..
			if (rsds.size() > 0) {
				UrlasserDialog uld = new UrlasserDialog(
						PlatformUI.getWorkbench().getDisplay()
								.getActiveShell());
				resultUrlasser = uld.anzeigen(rsds);

				// Gab es ein Problem?!
				if ((resultUrlasser.getFehlerInfo() != null)
						&& (resultUrlasser.getFehlerInfo().length() > 0)) {
					String msg = "Die Daten konnten nicht versandt werden. Grund: "
							+ resultUrlasser.getFehlerInfo();
					MessageBox mb = new MessageBox(getSite().getShell(), SWT.ICON_WARNING | SWT.OK);
					mb.setText("Daten nicht versendet!");
					mb.setMessage(msg);
					mb.open();
					// After a failure the method ends here; aktionOkSchliessen then keeps the view
					// open.
					_sendenFehlgeschlagen = true;
					return;
				}

			}
		}

	}

	/**
	 * Uebernembe alles (Online) und schliesst den View
	 */
	private void aktionOkSchliessen() {
		// Closing follows only if sending did not fail.
		_sendenFehlgeschlagen = false;
		aktionOk();
		if (!_sendenFehlgeschlagen) {
			aktionAbbrechen();
		}
	}

	/**
	 * Schliesst den View
	 */
	private void aktionAbbrechen() {
		IWorkbenchWindow wnd = PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow();
		// Assumes an active workbench window and page; with none, this throws
		// NullPointerException.
		IWorkbenchPage prt = wnd.getActivePage();
		prt.hideView(this);
	}

	@Override
	public void dispose() {
		super.dispose();
	}

	/**
	 * Bearbeite eine Liste von Kapseln
	 * 
	 * @param kapselListe
	 */
	public void bearbeiteKapseln(LinkedList<ParameterEditorKapsel> kapselListe) {

		// Fills only once; later calls after a successful fill are ignored.
		if (!_wurdeSchonGefuellt) {

			if (_editor != null) {
				for (Iterator<ParameterEditorKapsel> it = kapselListe
						.iterator(); it.hasNext();) {
					ParameterEditorKapsel kapsel = it.next();
					// The ID is stored before the null check, so a null kapsel throws here rather
					// than being skipped.
					_kapselIDs.add(kapsel.getId());

					if (kapsel != null) {
						// The editable flag is set before every editor build, so all tabs get the
						// same mode.
						_editor.setEditable(_editable);
						_editor.erzeugeEditor(kapsel);
					}
				}
			}

			// Sobald Kapseln uebernommen wurden, wird der Editor nicht
			// erneut gefuellt
			if (_kapselIDs.size() > 0) {
				// Stays false for an empty list, so a later call can still fill the editor.
				_wurdeSchonGefuellt = true;
			}
		}

	}

	/**
	 * Bearbeite eine Liste von Kapseln. Es wird im nebenhinein ein Job erzeugt,
	 * der im Hintergrund die Kapseln einfuellt.
	 * 
	 * @param kapselListe
	 */
	public void bearbeiteKapselnJob(final LinkedList<ParameterEditorKapsel> kapselListe) {

		// Title lists the system object pids separated by ", ", e.g. "Parametereditor: a, b" for
		// two Kapseln.
		String titleText = "Parametereditor: ";
		for (Iterator<ParameterEditorKapsel> itKapseln = kapselListe
				.iterator(); itKapseln.hasNext();) {
			ParameterEditorKapsel kapsel = itKapseln.next();
			String pidSystemObjekt = kapsel.getPidSystemObjekt();
			titleText += pidSystemObjekt;
			if (itKapseln.hasNext()) {
				titleText += ", ";
			}
		}

		// The title is set even when the editor is not filled afterwards.
		setPartName(titleText);

		/**
		 * Ticks fuer den Job
		 */
		final int ticks = kapselListe.size();
		final LinkedList<ParameterEditorKapsel> liste = kapselListe;

		// An empty list or an already filled editor schedules no job.
		if ((kapselListe.size() > 0) && (!_wurdeSchonGefuellt)) {

			// ---------------------------------------------------
			// Job definieren
			// ---------------------------------------------------
			Job myJob = new Job("Parameter einlesen") {

				@Override
				protected IStatus run(IProgressMonitor monitor) {

					// Icon fuer den Editor
					setProperty(IProgressConstants.ICON_PROPERTY,
							Activator
									.getImageDescriptor("icons/sonstiges/text_editor_16x16.png"));

					monitor.beginTask("Lese Parameter ein...", ticks);

					try {

						if (_editor != null) {
							for (Iterator<ParameterEditorKapsel> it = liste
									.iterator(); it.hasNext();) {

								// Cancelling stops between Kapseln; editors already built stay,
								// and _wurdeSchonGefuellt may already be true.
								if (monitor.isCanceled()) {
									return Status.CANCEL_STATUS;
								}

								final ParameterEditorKapsel kapsel = it.next();
								// Runs on the job thread while saveState reads _kapselIDs on the
								// UI thread; nothing synchronizes the two.
								_kapselIDs.add(kapsel.getId());

								// Das Bauen der Editoren geht nur im SWT-Thread
								if (kapsel != null) {
									Runnable run = new Runnable() {
										@Override
										public void run() {
											_editor.setEditable(_editable);
											_editor.erzeugeEditor(kapsel);
										}
									};

									// syncExec blocks the job until the editor is built, so
									// Kapseln are added in list order.
									PlatformUI.getWorkbench().getDisplay()
											.syncExec(run);
								}

								// Sobald Kapseln uebernommen wurden, wird der
								// Editor nicht erneut gefuellt
								if ((_wurdeSchonGefuellt == false)
										&& (_kapselIDs.size() > 0)) {
									_wurdeSchonGefuellt = true;
								}

								monitor.worked(1);
							}
						}
					} finally {
						// done() is called on every exit, including the cancel return.
						monitor.done();
					}

					return Status.OK_STATUS;
				}
			};

			// Schon beim Einplanen gilt der Editor als gefuellt, sonst fuellt ein zweiter Aufruf (nach restoreState) doppelt
			_wurdeSchonGefuellt = true;
			myJob.schedule();

		}

	}

	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Kept for restoreState, which can only run once createPartControl has built the editor.
		_memento = memento;
		init(site);
	}

	@Override
	public void saveState(IMemento memento) {

		// IDs are joined with ';', e.g. ["a","b"] gives "a;b"; an ID containing ';' would be split
		// apart on restore.
		String idsKombiniert = "";
		for (Iterator<String> iterator = _kapselIDs.iterator(); iterator
				.hasNext();) {
			String id = iterator.next();
			idsKombiniert += id + ";";
		}

		if (idsKombiniert.length() > 0) {
			// Letzte ';' abschneiden...
			idsKombiniert = idsKombiniert.substring(0,
					idsKombiniert.length() - 1);
			// With no IDs the key is not written, and restoreState then reads null.
			memento.putString("ids", idsKombiniert);
		}

		if (_editor != null) {
			memento.putInteger("selectedTab", _editor.getSelectedTab());
		}

		if (_editable) {
			memento.putString("editable", "true");
		} else {
			memento.putString("editable", "false");
		}
	}

	/**
	 * Wird beim Wiederherstellen des Editors aufgerufen
	 */
	private void restoreState() {

		if (_memento != null) {

			String editable = _memento.getString("editable");

			// A missing "editable" key gives null, which the Boolean constructor reads as false,
			// so restored views without the key are read-only.
			_editable = new Boolean(editable);

			LinkedList<ParameterEditorKapsel> kapselListe = new LinkedList<ParameterEditorKapsel>();
			String idsKombiniert = _memento.getString("ids");

			if (idsKombiniert != null && idsKombiniert.length() > 0) {
				// Empty parts between ';' are dropped by split only at the end; an inner empty
				// part is passed to baueKapselAusId as "".
				String[] split = idsKombiniert.split(";");

				for (String id : split) {
					ParameterEditorKapsel kapsel = ParameterEditorKapsel
							.baueKapselAusId(id);
					kapselListe.add(kapsel);
				}
			}

			if (kapselListe.size() > 0) {
				// The job fills the editor asynchronously, so the tab selection below may come
				// before the tabs exist.
				bearbeiteKapselnJob(kapselListe);
			}

			if (_editor != null) {
				Integer idxSelectedTab = _memento.getInteger("selectedTab");
				if (idxSelectedTab != null) {
					_editor.setSelektedTab(idxSelectedTab);
				}
			}

		}

	}

	/**
	 * Setzt das editable-Flag;
	 * 
	 * @param editable
	 */
	protected void setEditable(boolean editable) {
		_editable = editable;
	}

	/**
	 * @return Alles Editable?
	 */
	protected boolean isEditable() {
		return _editable;
	}

}
