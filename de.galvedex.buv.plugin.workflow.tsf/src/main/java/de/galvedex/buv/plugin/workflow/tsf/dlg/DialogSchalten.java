/*
 * Shows a dialog for one section, given as a SystemObject or its pid, where the user sees the
 * section's current switching state and sends a new command or a cancel command. oeffne stores the
 * section and mode flag, builds the widgets through initGui, registers with the section-command
 * model, places the shell and then runs an event loop until the shell is disposed. Model
 * notifications reach propertyChange, which filters them by section and aspect and hands matching
 * commands to setZustand. setZustand then updates, on the UI thread, the state text, its colour,
 * the commands offered and the button states. The buttons send an M_TSFAbschnittBefehl through
 * sendeAbschnittBefehl, and disposing the shell unregisters the dialog from the model and from its
 * manager.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.ImageGetter;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFAbschnittBefehl.WrapperListenerBenachrichtigung;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnittBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.WrapperULDInfo;

import java.awt.Toolkit;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.LinkedList;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * SWT dialog that also listens for property changes; each instance serves one section, set on each
 * call of oeffne.
 */
public class DialogSchalten extends Dialog implements PropertyChangeListener{

	/**
	 * Standartbreite des Fensters
	 */
	private static final int DEF_WIDTH = 600;
	/**
	 * Standardhöhe des Fensters
	 */
	private static final int DEF_HEIGHT = 350;

	/**
	 * Bild Kamera Links
	 */
	private static Image _kameraImageLinks;
	/**
	 * Bild Kamera Rechts
	 */
	private static Image _kameraImageRechts;


	/**
	 * Dialog Shell
	 */
	private Shell _shell;
	/**
	 * Verwalter des Dialogs für Mehrfachöffnen
	 */
	private DialogSchaltenGuiManager _dialogSchaltenGuiManager = null;
	/**
	 * Abschnitt
	 */
	private SystemObject _soAbschnitt = null;

	/**
	 * Containter Abschnitt
	 */
	private Composite _compAbschnitt;
	/**
	 * Composite Titel
	 */
	private Composite _compTitel;
	/**
	 * Composite mit den Buttons
	 */
	private Composite _compCtrl;
	/**
	 * Composite Inhalt
	 */
	private Composite _compContent;
	/**
	 * Text Aktueller Zustand
	 */
	private Text _tAktZustand;
	/**
	 * Moegliche Zustaende aus denen ausgewählt werden kann
	 */
	private ComboViewer _cvMoegZustaende;
	/**
	 * Button für Zustand schalten
	 */
	private Button _bSchalten;
	/**
	 *  nur Abbrechen/Schnellsperren möglich wenn true
	 */
	private boolean _nurAbrechenMoeglich = false;

	/**
	 * Button für Abbrechen
	 */
	private Button _bAbbrechen;
	/**
	 * Label Abschnitt
	 */
	private Label _lAbschnitt;
	/**
	 * Composite mit dem Text für dieses Fenster
	 */
	private Composite _compInfoTxt;
	/**
	 * Label für den Infotext
	 */
	private Label _lInfoTxt;
	
	/**
	 * Konstruktor mit Referenz auf die Parent Shell und einem DialogSchaltenGuiManager
	 * 
	 * @param parent
	 *            - Parent Shell
	 * @param dialogSchaltenGuiManager
	 *            - DialogSchaltenGuiManager
	 */
	public DialogSchalten(final Shell parent, final DialogSchaltenGuiManager dialogSchaltenGuiManager) {
		super(parent);
		// The manager is used only in dispose, to deregister this dialog by the section pid; with
		// a null manager dispose does nothing.
		_dialogSchaltenGuiManager = dialogSchaltenGuiManager;
	}

	/**
	 * Öffnet dieses Fenster.
	 *
	 * @param pidAbschnitt pid des Abschnittes für den sich interessiert wird.
	 * @param nurAbbrechenMoeglich bei ANtrieb wird nur Abbrechen allowed
	 * @return null
	 */
	public Object oeffne(final String pidAbschnitt, boolean nurAbbrechenMoeglich) {
		// Stays null when there is no connection or the pid is unknown; the other overload also
		// always returns null, so the result carries no information.
		Object re = null;

		// Without a connection the dialog is not opened at all and the call returns at once.
		ClientDavInterface daVVerbindung = DaVVerbindung.getInstanz().getDaVVerbindung();

		if (daVVerbindung != null) {
			DataModel dataModel = daVVerbindung.getDataModel();

			// getObject yields null for a pid the data model does not know, so nothing is shown in
			// that case.
			SystemObject so = dataModel.getObject(pidAbschnitt);
			if (so != null) {
				re = oeffne(so, nurAbbrechenMoeglich);
			}
		}

		return re;
	}

	/**
	 * Öffnet dieses Fenster.
	 * 
	 * @param so
	 *            - SystemObject
	 * @param nurAbbrechenMoeglich bei ANtrieb wird nur Abbrechen allowed
	 * @return null
	 */
	public Object oeffne(final SystemObject so, boolean nurAbbrechenMoeglich) {
		// Set before initGui and validate, because validateButtonSchalten reads this flag when it
		// decides whether Schalten may be enabled.
		this._nurAbrechenMoeglich = nurAbbrechenMoeglich;
		// Must be set before initGui, since the section label text is read from it while the
		// widgets are created.
		this._soAbschnitt = so;
		_shell = ShellOnTop.getShell(getParent(), SWT.TITLE|SWT.BORDER);
				
		// Every way the shell closes (Schließen, a successful send, or the window itself) goes
		// through this listener, so the deregistration in dispose runs once per closing.
		_shell.addDisposeListener(new DisposeListener() {
			@Override
			public void widgetDisposed(DisposeEvent e) {
				dispose();
			}
		});

		initGui(_shell);
		// Registered only after the widgets exist, because notifications lead to setZustand, which
		// writes to _bAbbrechen, _tAktZustand and the combo.
		DaVKomTSFAbschnittBefehl.getInstance().getModel().addListener(this);
		// No combo entry is selected yet, so this leaves Schalten disabled.
		validate();

		Toolkit test = Toolkit.getDefaultToolkit();
		double width = test.getScreenSize().width;
		double height = test.getScreenSize().height;		
		// Centers the window on the screen: for a 1920x1080 screen x = 960 - 300 = 660 and y = 540
		// - 175 = 365.
		int x = (int) (width / 2);
		int y = (int) (height / 2);

		x = x - DEF_WIDTH/2;
		y = y - DEF_HEIGHT/2;

		_shell.setBounds(x, y, DEF_WIDTH, DEF_HEIGHT);

		// A location stored under this class name and the section pid takes precedence over the
		// centered position.
		if (so != null && so.getPid() != null) {
			Point location = StaticDialogLocation.getInstance().getDlgLoc(getClass().getName(), so.getPid());
			if (location != null) {
				_shell.setLocation(location);
			}
		}

		_shell.open();
		// The warning appears after the shell is open, on top of it, and only needs to be
		// acknowledged with OK.
		if (isNurAbbrechenMoeglich()) {
			MessageBox mb = new MessageBox(_shell, SWT.ICON_WARNING | SWT.OK);
			mb.setText("Z.Zt. nur Abbrechen/Schnellsperrung möglich");
			StringBuffer sbMsg = new StringBuffer();
			sbMsg.append("Der Abschnitt ");
			if (getSoAbschnitt() != null) {
				sbMsg.append(getSoAbschnitt().getNameOrPidOrId());
			}
			sbMsg.append("\n");
			sbMsg.append("befindet sich z.Zt. in einer aktiven Schaltung.\n");
			sbMsg.append("Solange stehen nur die Optionen \"Abbrechen\" und\n");
			sbMsg.append("\"Schnellsperrung\" zur Verfüfung!");
			mb.setMessage(sbMsg.toString());
			mb.open();
		}
		final Display display = getParent().getDisplay();
		// Blocks the caller by dispatching events until the shell is disposed, which makes the
		// dialog modal from the caller's point of view.
		while (!_shell.isDisposed()) {
			if (!display.readAndDispatch()) {
				display.sleep();
			}
		}

		return null;
	}

	/**
	 * Liefert true wenn bei Antrieb nur Abbrechen allowed wird
	 */
	private boolean isNurAbbrechenMoeglich() {
		return _nurAbrechenMoeglich;
	}
	
	/**
	 * Erzeugt das Layout.
	 *
	 * @param parent - Shell parent.
	 */
	public void initGui(final Shell parent) {
		parent.setText("Temporäre Seitenstreifenfreigabe schalten");
		
		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "de.galvedex.buv.plugin.workflow.tsf.tsfAbschnittSchalten");

		// Creation order fixes the row order in the one-column grid; the later get calls return
		// the cached composites, so the layout data below reach the same instances.
		getCompositeAbschnitt(parent);
		getCompositeInfotext(parent);
		getCompContent(parent);
		getCompCtrl(parent);

		parent.setLayout(new GridLayout(1, false));

		GridData gdLAbs = new GridData();
		gdLAbs.horizontalSpan = 1;
		gdLAbs.grabExcessHorizontalSpace = true;
		gdLAbs.horizontalAlignment = SWT.FILL;
		getCompositeAbschnitt(parent).setLayoutData(gdLAbs);

		GridData gdCompInfoText = new GridData();
		gdCompInfoText.grabExcessHorizontalSpace = true;
		gdCompInfoText.grabExcessVerticalSpace = true;
		gdCompInfoText.horizontalAlignment = SWT.FILL;
		gdCompInfoText.verticalAlignment = SWT.FILL;
		// Info text and content both grab vertical space, so extra window height is shared between
		// them.
		getCompositeInfotext(parent).setLayoutData(gdCompInfoText);
		
		GridData gdCompContent = new GridData();
		gdCompContent.grabExcessHorizontalSpace = true;
		gdCompContent.grabExcessVerticalSpace = true;
		gdCompContent.horizontalAlignment = SWT.FILL;
		gdCompContent.verticalAlignment = SWT.FILL;
		getCompContent(parent).setLayoutData(gdCompContent);

		GridData gdCompCtrl = new GridData();
		gdCompCtrl.grabExcessHorizontalSpace = true;
		gdCompCtrl.horizontalAlignment = GridData.CENTER;
		getCompCtrl(parent).setLayoutData(gdCompCtrl);
	}

	/**
	 * Composite InfoText.
	 * @param parent - COmposite parent
	 * @return Composite InfiText
	 */
	private Composite getCompositeInfotext(final Composite parent) {
		// Lazy creation: the parent is used only on the first call, and later calls return the
		// existing composite unchanged.
		if (_compInfoTxt == null) {
			_compInfoTxt = new Composite(parent, SWT.BORDER);
			
			Label lFrag1 = new Label(_compInfoTxt, SWT.NONE);
			// The images are held in static fields, so all dialog instances share them.
			lFrag1.setImage(getImageLinks());
			
			_lInfoTxt = new Label(_compInfoTxt, SWT.CENTER);
			_lInfoTxt.setFont(DefsFonts.FONT_ARIAL_18_PKT_BOLD);
			_lInfoTxt.setText("Temporäre\nSeitenstreifenfreigabe\nschalten");			
			
			Label lFrag2 = new Label(_compInfoTxt, SWT.NONE);
			lFrag2.setImage(getImageRechts());
			
			// Three columns: left image, centered text, right image.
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
	
	/**
	 * Composite Abschnitt.
	 * @param parent - COmposite parent
	 * @return Composite Abschnitt
	 */
	private Composite getCompositeAbschnitt(final Composite parent) {
		// Built once. The label initially reads "Abschnitt: -" and is immediately overwritten with
		// either the section name or a notice that no section is set.
		if (_compAbschnitt == null) {
			_compAbschnitt = new Composite(parent, SWT.BORDER);
			_lAbschnitt = new Label(_compAbschnitt, SWT.NONE);
			_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
			_lAbschnitt.setText("Abschnitt: -");
			
			_compAbschnitt.setLayout(new GridLayout(1, false));
			
			GridData gdLAbschnitt = new GridData();
			gdLAbschnitt.grabExcessHorizontalSpace = true;
			gdLAbschnitt.horizontalAlignment = GridData.CENTER;
			_lAbschnitt.setLayoutData(gdLAbschnitt);
			
			if (getSoAbschnitt() != null) {
				// Unlike the title composite, this shows the bare name, pid or id, without the
				// "Abschnitt: " prefix.
				_lAbschnitt.setText(getSoAbschnitt().getNameOrPidOrId());
			}else {
				_lAbschnitt.setText("Abschnitt: KEIN ABSCHNITT GESETZT!");
			}
		}
		return _compAbschnitt;
	}
	
	/**
	 * Liefert den Abschnitt
	 * @return the soAbschnitt
	 */
	public SystemObject getSoAbschnitt() {
		return _soAbschnitt;
	}

	
	
	/**
	 * Titel erzeugen.
	 * @param parent Composite parent
	 * @return Composite Default.
	 */
	public Composite getCompTitel(final Composite parent) {
		// Builds a three-column title with the same icon on both sides of the section text; it is
		// built only once.
		if (_compTitel == null) {
			_compTitel = new Composite(parent, SWT.BORDER);
			Label l1 = new Label(_compTitel, SWT.NONE);
			l1.setImage(ImageGetter.getImage("icons/system-shutdown_64x64.png"));

			Label lAbschnitt = new Label(_compTitel, SWT.NONE);
			lAbschnitt.setFont(DefsFonts.FONT_ARIAL_14_PKT_BOLD);
			if (getSoAbschnitt() != null) {
				lAbschnitt.setText("Abschnitt: " + getSoAbschnitt().getNameOrPidOrId());
			}else {
				lAbschnitt.setText("Abschnitt: KEIN ABSCHNITT GESETZT!");
			}
			
			Label l2 = new Label(_compTitel, SWT.NONE);
			l2.setImage(ImageGetter.getImage("icons/system-shutdown_64x64.png"));

			_compTitel.setLayout(new GridLayout(3, false));
			GridData gdLAbschnitt = new GridData();
			gdLAbschnitt.grabExcessHorizontalSpace = true;
			gdLAbschnitt.horizontalAlignment = GridData.CENTER;
			lAbschnitt.setLayoutData(gdLAbschnitt);
			
		}
		return _compTitel;
	}

	/**
	 * Inhalt.
	 * 
	 * @param parent
	 *            - CoMPOSITE parent;
	 * @return Composite Inhalt
	 */
	public Composite getCompContent(final Composite parent) {
		// Two-column grid pairing each caption label with its widget: current state text, then
		// desired-state combo.
		if (_compContent == null) {
			_compContent = new Composite(parent, SWT.BORDER);

			Label lAktZustand = new Label(_compContent, SWT.NONE);
			lAktZustand.setText("Aktueller Zustand: ");

			// Read-only display, written only by setZustand; it keeps "Nicht Verfügbar" until the
			// first matching notification arrives.
			_tAktZustand = new Text(_compContent, SWT.BORDER);
			_tAktZustand.setEditable(false);
			_tAktZustand.setText("Nicht Verfügbar");

			Label lMoegZustaende = new Label(_compContent, SWT.NONE);
			lMoegZustaende.setText("Gewünschter Zustand: ");

			_cvMoegZustaende = new ComboViewer(_compContent, SWT.NONE);
			// Each selection change re-evaluates whether Schalten may be enabled.
			_cvMoegZustaende.addSelectionChangedListener(new ISelectionChangedListener() {
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					validateButtonSchalten();
				}
			});
			_cvMoegZustaende.setContentProvider(new CP());
			// Offered until the first state notification arrives; setZustand then replaces the
			// input with a list that depends on the current action.
			E_TSFBefehl[] initialeBefehle = { 
					E_TSFBefehl.Freigabe,
					E_TSFBefehl.FreigabeArgoscan,
					E_TSFBefehl.Sperrung,
					E_TSFBefehl.Schnellsperrung
			};
			_cvMoegZustaende.setInput(initialeBefehle);
			
			_compContent.setLayout(new GridLayout(2, false));

			GridData gdTAktZustand = new GridData();
			gdTAktZustand.grabExcessHorizontalSpace = true;
			gdTAktZustand.horizontalAlignment = SWT.FILL;
			_tAktZustand.setLayoutData(gdTAktZustand);

			GridData gdComboMoegZustaende = new GridData();
			gdComboMoegZustaende.grabExcessHorizontalSpace = true;
			gdComboMoegZustaende.horizontalAlignment = SWT.FILL;
			_cvMoegZustaende.getCombo().setLayoutData(gdComboMoegZustaende);

		}

		return _compContent;
	}

	/**
	 * Buttons.
	 * 
	 * @param parent
	 *            - Parent
	 * @return Compisite mit den Buttons
	 */
	public Composite getCompCtrl(final Composite parent) {
		if (_compCtrl == null) {
			// Three push buttons in a row: Schalten sends the selected command, TSF Abbrechen
			// sends a cancel command, and Schließen only disposes the shell.
			_compCtrl = new Composite(parent, SWT.NONE);
			
			_bSchalten = new Button(_compCtrl, SWT.PUSH);
			_bSchalten.setText("Schalten");
			_bSchalten.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					aktionSchalten();
				}
			});

			_bAbbrechen = new Button(_compCtrl, SWT.PUSH);
			_bAbbrechen.setText("TSF Abbrechen");
			_bAbbrechen.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					aktionAbbrechen();
				}
			});
		
			
			Button bSchliessen = new Button(_compCtrl, SWT.PUSH);
			bSchliessen.setText("Schließen");
			bSchliessen.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Disposing the shell ends the event loop in oeffne and triggers the dispose
					// listener.
					if (_shell != null) {
						_shell.dispose();
					}
				}
			});
			_compCtrl.setLayout(new RowLayout());
		}
		return _compCtrl;
	}

	/**
	 * Removes the dialog from the manager by section pid and unregisters it from the model; both
	 * steps run only when a manager was given.
	 */
	public void dispose() {
		if (_dialogSchaltenGuiManager != null) {
			if (getSoAbschnitt() != null) {
				_dialogSchaltenGuiManager.removeDialogSchalten(getSoAbschnitt().getPid());
			}
			DaVKomTSFAbschnittBefehl.getInstance().getModel().removeListener(this);
		}
	}

	/**
	 * Content provider for the combo that accepts only E_TSFBefehl arrays; for any other input it
	 * returns null.
	 */
	public class CP implements IStructuredContentProvider {
		
		@Override
		public Object[] getElements(final Object inputElement) {
			Object[] re = (Object[]) null;

			if (inputElement instanceof E_TSFBefehl[]) {
				re = (E_TSFBefehl[]) inputElement;
			}
			return re;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
		}
	}

	/**
	 * Validiert die Buttons.
	 */
	private void validate() {
		// Single entry point for button validation; only the Schalten button is checked here.
		validateButtonSchalten();
	}

	/**
	 * Aktiviert den Schalten-Button nur, wenn ein Zustand ausgewählt ist.
	 */
	private void validateButtonSchalten() {
		// _bSchalten is null until getCompCtrl has run, because the combo's listener can fire
		// before the buttons exist.
		if (_bSchalten != null) {

			// First pass: Schalten is enabled exactly when the combo has a non-empty selection.
			ISelection selection = _cvMoegZustaende.getSelection();

			if (selection instanceof StructuredSelection) {
				StructuredSelection ss = (StructuredSelection) selection;
				if (!ss.isEmpty()) {
					_bSchalten.setEnabled(true);
				} else {
					_bSchalten.setEnabled(false);
				}
			}
		}
		// Second pass, only in cancel-only mode: Schalten is disabled unless the first selected
		// element is Schnellsperrung. For example, with Sperrung selected it becomes disabled;
		// with Schnellsperrung it keeps the result of the first pass.
		if (_bSchalten != null && isNurAbbrechenMoeglich()
				&& !(_cvMoegZustaende.getSelection() instanceof StructuredSelection
						&& ((StructuredSelection) _cvMoegZustaende.getSelection()).getFirstElement() == E_TSFBefehl.Schnellsperrung)) {
			_bSchalten.setEnabled(false);
		}
	}

	/**
	 * Sendet den ausgewählten Befehl für den Abschnitt und schließt den Dialog.
	 */
	private void aktionSchalten() {
		// Does nothing without a section or a selection.
		if (getSoAbschnitt() != null && 
			_cvMoegZustaende != null &&
			!_cvMoegZustaende.getSelection().isEmpty() &&
			_cvMoegZustaende.getSelection() instanceof StructuredSelection) {
			
			StructuredSelection ss = (StructuredSelection) _cvMoegZustaende.getSelection();
			final Object firstElement = ss.getFirstElement();
			
			if (firstElement != null && firstElement instanceof E_TSFBefehl) {
				E_TSFBefehl aktion = (E_TSFBefehl) firstElement;
				// The command carries the client id, the section, the chosen action and the
				// program state Geschaltet.
				final M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(
						Defs.getClientId(),
						getSoAbschnitt(), 
						aktion , 
						E_TSFProgrammZustand.Geschaltet);
				// A null error text in the returned wrapper counts as success.
				WrapperULDInfo wrapperULDInfoFehlerInfo = DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);
				
				String fehlerInfo = wrapperULDInfoFehlerInfo.getFehlerInfo();
				// On success the dialog closes at once.
				if (fehlerInfo == null && _shell != null && !_shell.isDisposed()) {
					_shell.dispose();
				}else {
					// On failure the error is written to stderr and, if the shell is still open,
					// shown in a modal error box.
					System.err.println("=> FEHLERINFO SCHALTEN: " + fehlerInfo);
					if (fehlerInfo != null && _shell != null && !_shell.isDisposed()) {
						MessageBox mbFehler = new MessageBox(_shell, SWT.ICON_ERROR | SWT.OK);
						mbFehler.setText("Schalten fehlgeschlagen");
						mbFehler.setMessage(fehlerInfo);
						mbFehler.open();
					}
				}
				// Once the error box is dismissed the dialog closes here as well, so every path
				// through a send ends with the shell disposed.
				if (!_shell.isDisposed()) {
					_shell.dispose();
				}
			}
		}
	}

	/**
	 * Sendet den Abbrechen-Befehl für den Abschnitt.
	 */
	private void aktionAbbrechen() {
		// Sends Abbrechen for the section; on failure the error only goes to stderr and the dialog
		// stays open.
		if (getSoAbschnitt() != null) {
			final M_TSFAbschnittBefehl befehl = new M_TSFAbschnittBefehl(
					Defs.getClientId(), 
					getSoAbschnitt(), 
					E_TSFBefehl.Abbrechen,
					E_TSFProgrammZustand.Geschaltet);
			
			WrapperULDInfo wrapperULDInfo = DaVKomTSFAbschnittBefehl.getInstance().sendeAbschnittBefehl(befehl);
			
			String fehlerInfo = wrapperULDInfo.getFehlerInfo();			
			if (fehlerInfo == null && _shell != null && !_shell.isDisposed()) {
				_shell.dispose();
			}else {
				System.err.println("=> FEHLERINFO ABBRECHEN: " + fehlerInfo);		
			}
		}
	}
	
	/**
	 * Setzt den Zustand.
	 * 
	 * @param absBefehl
	 *            abschnittBefehl
	 */
	public void setZustand(final M_TSFAbschnittBefehl absBefehl) {

		// The update is posted with asyncExec on the workbench display, so every widget access
		// runs on the UI thread whichever thread calls setZustand; the method returns before the
		// update is applied.
		Runnable run = new Runnable() {
			@Override
			public void run() {
				try {
					if (absBefehl != null) {
						// The steering state of the section, looked up by pid, supplies the target
						// program that controls the cancel button.
						GUIModelTSFSteuerung.ZustandSammlung zustandSteuerungSammlung = DaVKomTSFSteuerung.getInstance().getModelZustand().getZustandSteuerungSammlung(_soAbschnitt.getPid());
						E_TSFBefehl zielProgramm = zustandSteuerungSammlung.getZielProgramm();
						
						// Cancelling is disabled while the target program is Sperrung or
						// Schnellsperrung, and enabled for any other target.
						if (zielProgramm.equals(E_TSFBefehl.Sperrung) || zielProgramm.equals(E_TSFBefehl.Schnellsperrung)) {
							_bAbbrechen.setEnabled(false);
						} else{
							_bAbbrechen.setEnabled(true);	
						}
						
						// While the section's steering is being processed, only Schnellsperrung is
						// offered and cancel-only mode is switched on; no entry is preselected, so
						// Schalten stays disabled until the user picks one.
						if (Defs.pruefeObSteuerungFuerAbschnittInBearbeitung(_soAbschnitt.getPid())) {
							_tAktZustand.setText("in Bearbeitung");
							
							E_TSFBefehl[] aBefeheleAuswehlbar = { E_TSFBefehl.Schnellsperrung };
							_cvMoegZustaende.setInput(aBefeheleAuswehlbar);
							_nurAbrechenMoeglich = true;
							validateButtonSchalten();

						} else {
							// Shows the action of the received command as the current state.
							_tAktZustand.setText(absBefehl.getAktion().toString());
							
							// New Color objects are created on every update that reaches this
							// branch.
							final Color rot = new Color(_tAktZustand.getDisplay(), 255, 0, 0);
							final Color gruen = new Color(_tAktZustand.getDisplay(), 0, 128, 0);

							LinkedList<E_TSFBefehl> liste = new LinkedList<E_TSFBefehl>();

							// After Freigabe or FreigabeArgoscan the text turns green and only
							// lockdown commands remain; after Sperrung or Schnellsperrung it turns
							// red and only Freigabe remains; any other action offers Freigabe,
							// Sperrung and Schnellsperrung without recoloring.
							if (absBefehl.getAktion() == E_TSFBefehl.Freigabe || absBefehl.getAktion() == E_TSFBefehl.FreigabeArgoscan) {
								_tAktZustand.setForeground(gruen);
								liste.add(E_TSFBefehl.Sperrung);
								liste.add(E_TSFBefehl.Schnellsperrung);

							} else if (absBefehl.getAktion() == E_TSFBefehl.Sperrung || absBefehl.getAktion() == E_TSFBefehl.Schnellsperrung) {
								_tAktZustand.setForeground(rot);
								liste.add(E_TSFBefehl.Freigabe);

							} else {
								liste.add(E_TSFBefehl.Freigabe);
								liste.add(E_TSFBefehl.Sperrung);
								liste.add(E_TSFBefehl.Schnellsperrung);

							}

							E_TSFBefehl[] aBefeheleAuswehlbar = liste.toArray(new E_TSFBefehl[liste.size()]);

							_cvMoegZustaende.setInput(aBefeheleAuswehlbar);

							// The first offered command is preselected; the validation further
							// down then enables Schalten unless cancel-only mode forbids it.
							if (aBefeheleAuswehlbar.length > 0) {
								_cvMoegZustaende.setSelection(new StructuredSelection(aBefeheleAuswehlbar[0]));
							}

							// Second processing check after the list was built. If processing is
							// now active, only Schnellsperrung is offered, and the list is empty
							// when the current action already is Schnellsperrung; an empty combo
							// leaves Schalten disabled.
							if (Defs.pruefeObSteuerungFuerAbschnittInBearbeitung(_soAbschnitt.getPid())) {
								liste.clear();
								if (absBefehl != null && absBefehl.getAktion() != null && absBefehl.getAktion() != E_TSFBefehl.Schnellsperrung) {
									liste.add(E_TSFBefehl.Schnellsperrung);
								}
								aBefeheleAuswehlbar = liste.toArray(new E_TSFBefehl[liste.size()]);

								_cvMoegZustaende.setInput(aBefeheleAuswehlbar);
								_nurAbrechenMoeglich = true;
								validateButtonSchalten();

							} else {
								// Outside processing, cancel-only mode is cleared, so the
								// preselected first entry enables Schalten.
								_nurAbrechenMoeglich = false;
								validateButtonSchalten();
							}
						}
					} else {
						// A null command, as passed for a removal, resets the state text to "-"
						// and leaves the combo and the buttons unchanged.
						_tAktZustand.setText("-");
					}
				} catch (SWTException swte) {
					swte.printStackTrace();
				}
			}
		};
		PlatformUI.getWorkbench().getDisplay().asyncExec(run);
	}
	
	@Override
	public void propertyChange(PropertyChangeEvent evt) {
		// PROP_INIT carries an array of notifications. Each one whose section is this dialog's
		// section (compared by identity) and whose aspect pid matches triggers its own queued
		// update, so among several matches the last one applied is what the dialog shows.
		if (evt.getPropertyName().equals("PROP_INIT")){
			if (evt.getNewValue() != null && evt.getNewValue() instanceof WrapperListenerBenachrichtigung[]){

				WrapperListenerBenachrichtigung[] array = (WrapperListenerBenachrichtigung[]) evt.getNewValue();
				for (WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung : array) {
					if (wrapperListenerBenachrichtigung.getAbschnittBefehl().getSo() == getSoAbschnitt()) {
						if(wrapperListenerBenachrichtigung.getPidAsp().equals("asp.sswSbaTsfZustand")) {
							setZustand(wrapperListenerBenachrichtigung.getAbschnittBefehl());
						}
					}
				}
			}		
		}else if (evt.getPropertyName().equals("PROP_ADDED")) {
			// PROP_ADDED carries a single notification in the new value; the section and aspect
			// checks are the same as for PROP_INIT.
			if (evt.getNewValue() != null && evt.getNewValue() instanceof WrapperListenerBenachrichtigung){
				WrapperListenerBenachrichtigung wrapperListenerBenachrichtigung = (WrapperListenerBenachrichtigung) evt.getNewValue();
				if (wrapperListenerBenachrichtigung.getAbschnittBefehl().getSo() == getSoAbschnitt() && wrapperListenerBenachrichtigung.getAbschnittBefehl() != null) {
					if(wrapperListenerBenachrichtigung.getPidAsp().equals("asp.sswSbaTsfZustand")) {
						setZustand(wrapperListenerBenachrichtigung.getAbschnittBefehl());
					}
				}
			}
		}else if (evt.getPropertyName().equals("PROP_REMOVED")) {
			// PROP_REMOVED carries the removed notification in the old value; a match clears the
			// displayed state through setZustand(null).
			if (evt.getOldValue() != null && evt.getOldValue() instanceof WrapperListenerBenachrichtigung){
				WrapperListenerBenachrichtigung wrapperListenerBenachrichtigungEntfernt = (WrapperListenerBenachrichtigung) evt.getOldValue();
				if (wrapperListenerBenachrichtigungEntfernt.getAbschnittBefehl().getSo() == getSoAbschnitt() && wrapperListenerBenachrichtigungEntfernt.getAbschnittBefehl() != null) {
					if(wrapperListenerBenachrichtigungEntfernt.getPidAsp().equals("asp.sswSbaTsfZustand")) {
						setZustand(null);
					}
				}
			}
		}
	}
	
	/**Liefert das Bild.
	 * @return Bild
	 */
	private static Image getImageLinks(){
		// Created on first use and then cached in a static field for all later dialogs.
		if (_kameraImageLinks == null) {
			_kameraImageLinks = Activator.getImageDescriptor("icons/tsf_links.png").createImage();
		}
		return _kameraImageLinks;
	}
	
	/**Liefert das Bild.
	 * @return Bild
	 */
	private static Image getImageRechts(){
		// Same lazy, shared caching as the left image.
		if (_kameraImageRechts == null) {
			_kameraImageRechts = Activator.getImageDescriptor("icons/tsf_rechts.png").createImage();
		}
		return _kameraImageRechts;
	}
}
