/*
 * Shows one section's switching request as a detached dialog-style view of fixed size, in which
 * the view's secondary ID is the section PID. The static zeigeViewWeiterschalten opens or
 * reactivates the view, and the caller then passes the request to setData, which fills the section
 * label and the comment box. The Schalten button sends an answer through the
 * DaVKomTSFWeiterSchaltenAntwort singleton, and on success the view closes. While the view is
 * open, a Timer replays a sound file at the interval set in the preferences. Closing is blocked
 * through ISaveablePart2: isDirty stays true until setSchliessenErlaubt(true), and every close
 * path sets it first. When the workbench shuts down, preShutdown moves the part back into a part
 * stack and closes it.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFParaAblaufTSF;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIManager_TSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchalten;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFWeiterSchaltenAntwort;
import de.galvedex.buv.plugin.workflow.tsf.dav.WiedervorlageTSFWeiterschalten;
import de.galvedex.buv.plugin.workflow.tsf.snd.AePlayWave;

import java.util.Timer;
import java.util.TimerTask;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.ISaveablePart2;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchListener;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import java.util.List;

import org.eclipse.e4.ui.model.application.ui.basic.MPart;
import org.eclipse.e4.ui.model.application.ui.basic.MPartStack;
import org.eclipse.e4.ui.model.application.ui.basic.MWindow;
import org.eclipse.e4.ui.workbench.modeling.EModelService;
import org.eclipse.ui.part.ViewPart;

/**
 * Diese View zeigt dem Anwender den Dialog an, ueber den er die Schnellschaltung beauftragen kann.
 */
public class ViewSchnellsperrung extends ViewPart implements ISaveablePart2, IWorkbenchListener
{

	/**
	 * Eindeutiger Identitaets-String der Klasse
	 */
	public static final String ID = "de.galvedex.buv.plugin.workflow.tsf.dlg.ViewSchnellsperrung";

	/**
	 * Breite des Dialogs
	 */
	private static final int BREITE = 650;
	
	/**
	 * Hoehe des Dialogs
	 */
	private static final int HOEHE = 375;
	
	/**
	 * Das Attribut speichert, ob das Schliessen der View durch den Workflow-Benutzer erlaubt wurde.
	 */
	private boolean _schliessenErlaubt = false;
	
	/** 
	 * Speicherbereich fuer das Daten-Objekt, welches die View beschreibt und anzeigt. 
	 */ 
	private M_TSFWeiterSchalten _data = null;
	
	/**
	 * Container widgets created lazily by the getComposite* methods; the null check there makes
	 * each later call return the same instance.
	 */
	private Composite _compAbschnitt;
	private Composite _compInfoTxt;
	private Group     _groupKommentar;
	
	/**
	 * Section label; setData replaces its placeholder text only when it is already non-null.
	 */
	private Label _lAbschnitt;
	/**
	 * Question label; setData writes it without a null check, so createPartControl must have run
	 * before setData.
	 */
	private Label _lInfoTxt;
	
	/**
	 * Text, welche dem Infotext voranstehend angezeigt wird.
	 */
	private static final String TEXT_1 = "Soll der Ende-Zustand für den\n";
	
	/**
	 * Text, welcher dem Infotext angehaengt wird.
	 */
	private static final String TEXT_2 = "\nAbschnitt geschaltet werden?";
	
	/**
	 * Read-only comment box, filled by setData with the request's comment or "-".
	 */
	private Text _tKommentar;
	
	/**
	 * Eindeutige Kennung des Aufrufs
	 */
	private String _kennung = null;
	
	private GUIManager_TSFWeiterschalten _guitsfWeiterschaltenManager = null;
	
	/**
	 * Singleton-Instanz eines Bildes
	 */
	private static Image _achtungImg;

	/**
	 * Singleton-Instanz eines Bildes
	 */
	private static Image _kameraImageLinks;
	
	/**
	 * Singleton-Instanz eines Bildes
	 */
	private static Image _kameraImageRechts;

	/** Timer fuer das wiederholte Abspielen der Sound-Datei */
	private Timer _sndTimer;
	
	/** Button zum Ausschalten des Tons */
	private Button _bTonAusschalten;

	/**
	 * Kept so that setFocus can forward focus; it is null until createPartControl has run.
	 */
	private Composite _parent;


	/**
	 * Konstruktor
	 */
	public ViewSchnellsperrung()
	{

	}
	
	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	/* (non-Javadoc)
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	public void createPartControl(final Composite parent)
	{
		// Stored before any widget is built, so setFocus works as soon as the control exists.
		_parent = parent;
		
		//
		//  Zugriff auf das System der Online-Hilfe
		//
		final org.eclipse.ui.help.IWorkbenchHelpSystem helpSystem = PlatformUI.getWorkbench().getHelpSystem();

        // The same help context ID is opened by aktionHilfe, so F1 and the Hilfe button show the
        // same page.
        helpSystem.setHelp(parent, "de.galvedex.buv.plugin.workflow.tsf.workflowschnellsperren");

        // FillLayout makes the single child that initGui builds take up the whole view area.
        final Composite top = new Composite(parent, SWT.NONE);
        top.setLayout(new FillLayout());
        initGui(top);
        
		//
		//  Start des Timers, welcher in regelmaessigen Abstaenden die zugeteilte
		//  Sounddatei abspielt.
		//
		startSoundTimer();
		
		//
		//  Added this as a Workbench Listener so we can be aware of shutdown of
		//  the Workbench.
		//
		PlatformUI.getWorkbench().addWorkbenchListener( this );
		
	}
	
	/**
	 * Callback, der die View dazu veranlasst, den Focus zu setzen.
	 */
	@Override
	public void setFocus()
	{
		// The workbench may ask for focus before createPartControl, so a null parent is skipped.
		if (_parent != null)
		{
			_parent.setFocus();
		}

	}
	
	/**
	 * Requires createPartControl to have run, because _lInfoTxt and _tKommentar are dereferenced
	 * without a check; a null argument clears _data but leaves the previous _kennung and all
	 * widget texts unchanged.
	 */
	public void setData(M_TSFWeiterSchalten data)
	{
		_data = data;
		
		if (_data != null)
		{
			// The request ID is copied here so that the answer built in aktionSchalten can be
			// matched to this request.
			_kennung = _data.getKennung();
		
			// Example: a program value of "P7" gives the tab title " Ziel-Programm=P7", with a
			// leading space.
			final String partName = " Ziel-Programm=" + data.getProgramm();
			setPartName(partName);
			
			if (_data.getSo() != null)
			{
				if (_lAbschnitt != null)
				{
					_lAbschnitt.setText(_data.getSo().getNameOrPidOrId());
					// The real name usually differs in width from the underscore placeholder, so
					// the parent re-lays out to resize the label.
					_lAbschnitt.getParent().layout(true);
				}
			}
			
			data.getStufe();

			DaVKomTSFParaAblaufTSF.getInstance().bestimmeAnzahlStufen(data.getSo(), data.getProgramm());
			
			// The constants join into three lines with an empty middle line, which matches the
			// three-line placeholder that sized the label.
			_lInfoTxt.setText(TEXT_1 + TEXT_2);

			//
			//  Kommentar anzeigen
			//
			if (_data.getKommentar() != null)
			{
				_tKommentar.setText(_data.getKommentar());
			}
			else
			{
				// A dash is shown instead of an empty box when the request carries no comment.
				_tKommentar.setText("-");
			}
				
		}		
		
	}

	public M_TSFWeiterSchalten getData()
	{
		return _data;
	}

	/**
	 * Null until setData has received a non-null request.
	 */
	public String getKennung()
	{
		return _kennung;
	}

	// Layout
	
	/**
	 * Erzeugen und Initialisieren der GUI.
	 */
	private void initGui(final Composite parent)
	{
		// The one-column grid stacks the content area above the button row; the order of the two
		// calls below sets that vertical order.
		final Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout(1, false));
		
		final Composite compositeContent = getCompositeContent(top);
		final Composite compositeCtrl = getCompositeCtrl(top);

		//
		//  Content-Bereich
		//
		final GridData gdCompContent = new GridData();
		// Content grabs the extra space in both directions, while the control row (below) grabs
		// none vertically and stays at its preferred height.
		gdCompContent.grabExcessHorizontalSpace = true;
		gdCompContent.grabExcessVerticalSpace = true;
		gdCompContent.verticalAlignment = SWT.FILL;
		gdCompContent.horizontalAlignment = SWT.FILL;
		compositeContent.setLayoutData(gdCompContent);
		
		//
		//  Controll-Bereich
		//
		final GridData gdCompCtrl = new GridData();
		gdCompCtrl.grabExcessHorizontalSpace = true;
		gdCompCtrl.grabExcessVerticalSpace = false;
		gdCompCtrl.horizontalAlignment = SWT.FILL;
		compositeCtrl.setLayoutData(gdCompCtrl);
		
	}
	
	
	/**
	 * Each getComposite* method is called twice: first to create the child, then again to fetch
	 * the same cached instance and attach its layout data; the cache means the parent passed the
	 * second time is ignored.
	 */
	private Composite getCompositeContent(final Composite parent)
	{
		final Composite compContent = new Composite(parent, SWT.BORDER);

		//
		//  Controls des Content-Layouts
		//
		getCompositeAbschnitt(compContent);
		getCompositeInfotext(compContent);
		getCompositeKommentar(compContent);
		
		//
		//  Layout fuer den Dialog
		//
		compContent.setLayout(new GridLayout(1, false));
		
		// The section strip spans the full width without growing vertically.
		final GridData gdLAbs = new GridData();
		gdLAbs.horizontalSpan = 1;
		gdLAbs.grabExcessHorizontalSpace = true;
		gdLAbs.horizontalAlignment = GridData.FILL;
		getCompositeAbschnitt(compContent).setLayoutData(gdLAbs);

		// The info area takes all remaining height, so the question stays centred when the window
		// is resized.
		final GridData gdCompInfoText = new GridData();
		gdCompInfoText.grabExcessHorizontalSpace = true;
		gdCompInfoText.grabExcessVerticalSpace = true;
		gdCompInfoText.horizontalAlignment = GridData.FILL;
		gdCompInfoText.verticalAlignment = SWT.FILL;
		getCompositeInfotext(compContent).setLayoutData(gdCompInfoText);
		
		final GridData gdTKommentar = new GridData();
		gdTKommentar.grabExcessHorizontalSpace = true;
		gdTKommentar.horizontalAlignment = SWT.FILL;
		// The comment group is kept at about 50 pixels high, and longer text scrolls inside it.
		gdTKommentar.heightHint = 50;
		gdTKommentar.verticalAlignment = SWT.FILL;
		getCompositeKommentar(compContent).setLayoutData(gdTKommentar);
		
		return compContent;
		
	}
	
	private Composite getCompositeAbschnitt(final Composite parent)
	{
		if (_compAbschnitt == null)
		{
			// Created once; all later calls return this composite, whatever parent they pass.
			_compAbschnitt = new Composite(parent, SWT.BORDER);
			
			_lAbschnitt = new Label(_compAbschnitt, SWT.NONE);
			_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
			// The long underscore placeholder gives the label a wide preferred width before
			// setData sets the real section name.
			_lAbschnitt.setText("Abschnitt: _____________________________________________");
			
			_compAbschnitt.setLayout(new GridLayout(1, false));
			
			final GridData gdLAbschnitt = new GridData();
			gdLAbschnitt.grabExcessHorizontalSpace = true;
			gdLAbschnitt.horizontalAlignment = GridData.CENTER;
			_lAbschnitt.setLayoutData(gdLAbschnitt);
			
		}
		
		return _compAbschnitt;
	}
	
	private Composite getCompositeInfotext(final Composite parent)
	{
		if (_compInfoTxt == null)
		{
			
			// Three-column row: the image, the question text, then the image again.
			_compInfoTxt = new Composite(parent, SWT.BORDER);
			
			final Label lFrag1 = new Label(_compInfoTxt, SWT.NONE);
			// Both side labels share the one static image instance.
			lFrag1.setImage(getAchtungImage());

			_lInfoTxt = new Label(_compInfoTxt, SWT.CENTER);
			_lInfoTxt.setFont(DefsFonts.FONT_ARIAL_18_PKT_BOLD);
			_lInfoTxt.setText("Ist der Abschnitt frei und\nkann geschalten werden?");

			final Label lFrag2 = new Label(_compInfoTxt, SWT.NONE);
			lFrag2.setImage(getAchtungImage());
			
			_compInfoTxt.setLayout(new GridLayout(3, false));
			
			final GridData gdLFrag1 = new GridData();
			gdLFrag1.grabExcessHorizontalSpace = true;
			gdLFrag1.grabExcessVerticalSpace = true;
			gdLFrag1.horizontalAlignment = GridData.CENTER;
			gdLFrag1.verticalAlignment = GridData.CENTER;
			lFrag1.setLayoutData(gdLFrag1);
			
			final GridData gdLInfoTxt = new GridData();
			gdLInfoTxt.grabExcessHorizontalSpace = true;
			gdLInfoTxt.horizontalAlignment = GridData.CENTER;
			_lInfoTxt.setLayoutData(gdLInfoTxt);
			// Overwrites the text set a few lines above; three underscore lines reserve room for
			// the three-line question that setData writes later.
			_lInfoTxt.setText("______________________________\n______________________________\n______________________________");

			final GridData gdLFrag2 = new GridData();
			gdLFrag2.grabExcessHorizontalSpace = true;
			gdLFrag2.grabExcessVerticalSpace = true;
			gdLFrag2.horizontalAlignment = GridData.CENTER;
			gdLFrag2.verticalAlignment = GridData.CENTER;
			lFrag2.setLayoutData(gdLFrag2);
			
		}
		
		return _compInfoTxt;
	}
	
	/**
	 * Static, so every instance of this view shares one image, created on first use from the
	 * plugin's icon path.
	 */
	private static Image getAchtungImage()
	{
		if (_achtungImg == null)
		{
			_achtungImg = Activator.getImageDescriptor("icons/fragezeichen_96x96.png").createImage();
		}
		
		return _achtungImg;
	}

	private static Image getKameraImageLinks()
	{
		if (_kameraImageLinks == null)
		{
			_kameraImageLinks = Activator.getImageDescriptor("icons/Camera_links_96x96.png").createImage();
		}
		
		return _kameraImageLinks;
	}

	private static Image getKameraImageRechts()
	{
		if (_kameraImageRechts == null)
		{
			_kameraImageRechts = Activator.getImageDescriptor("icons/Camera_rechts_96x96.png").createImage();
		}
		
		return _kameraImageRechts;
	}

	private Composite getCompositeKommentar(final Composite parent)
	{
		if (_groupKommentar == null)
		{
			// A titled Group holds the text; FillLayout makes the text fill the group.
			_groupKommentar = new Group(parent, SWT.NONE);
			_groupKommentar.setText("Kommentar:");
			
			_tKommentar = new Text(_groupKommentar,  SWT.MULTI    | 
					                                 SWT.WRAP     | 
					                                 SWT.H_SCROLL |
					                                 SWT.V_SCROLL);
			// The comment comes from the request and is only displayed, so the operator cannot
			// edit it.
			_tKommentar.setEditable(false);
		
			_groupKommentar.setLayout(new FillLayout());
		}
		
		return _groupKommentar;
	}
	
	
	private Composite getCompositeCtrl(final Composite parent)
	{
		// The five buttons sit in one row through the five-column grid set at the end of this
		// method.
		final Composite compCtrl = new Composite(parent, SWT.BORDER);
		
		final GridData gridDataButton = new GridData();
		gridDataButton.horizontalAlignment = GridData.CENTER;
		gridDataButton.grabExcessHorizontalSpace = true;
		gridDataButton.grabExcessVerticalSpace = true;
		gridDataButton.verticalAlignment = GridData.CENTER;
		gridDataButton.minimumWidth = 100;
		
		final Button bSchalten = new Button(compCtrl, SWT.PUSH);
		bSchalten.setLayoutData(gridDataButton);
		// The ampersand marks the following letter as the keyboard mnemonic.
		bSchalten.setText("&Schalten");
		bSchalten.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				aktionSchalten();
			}
		});

		final Button bAbbrechen = new Button(compCtrl, SWT.PUSH);
		bAbbrechen.setLayoutData(gridDataButton);
		bAbbrechen.setText("&Abbrechen");
		
		bAbbrechen.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
			}
		});
		
		// Disabled, so this button is shown but cannot trigger anything.
		bAbbrechen.setEnabled(false);
		
		final Button bHilfe = new Button(compCtrl, SWT.PUSH);
		bHilfe.setLayoutData(gridDataButton);
		bHilfe.setText("&Hilfe");
		
		bHilfe.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				aktionHilfe();
			}
		});
		
		final Button bWiedervorlage = new Button(compCtrl, SWT.PUSH);
		bWiedervorlage.setLayoutData(gridDataButton);
		bWiedervorlage.setText("&Wiedervorlage");
		
		bWiedervorlage.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				//
				//  Entsprechende Wiedervorlage anmelden
				//
				if (_data != null)
				{
					// The follow-up object is built from the current request; no answer is sent to
					// the data manager on this path.
					final WiedervorlageTSFWeiterschalten wiedervorlage = new WiedervorlageTSFWeiterschalten(_data);
					// Must come before closing; otherwise isDirty stays true and
					// promptToSaveOnClose vetoes the close.
					setSchliessenErlaubt(true);
					
					// The secondary ID is the section PID under which zeigeViewWeiterschalten
					// opened this view.
					final String viewSecondaryId = getViewSite().getSecondaryId();
					
					schliesseViewWeiterschalten(viewSecondaryId);
				}
				
			}
		});
		
		_bTonAusschalten = new Button(compCtrl, SWT.PUSH);
		_bTonAusschalten.setLayoutData(gridDataButton);
		_bTonAusschalten.setText("&Ton ausschalten");
		_bTonAusschalten.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(final SelectionEvent e)
			{
				// A non-null timer means the sound is playing, so the button toggles; if
				// startSoundTimer creates nothing because sound is disabled, the label stays "Ton
				// einschalten".
				if (_sndTimer != null)
				{
					schalteTonAus();
					_bTonAusschalten.setText("&Ton einschalten");
				}
				else
				{
					startSoundTimer();
					if (_sndTimer != null)
					{
						_bTonAusschalten.setText("&Ton ausschalten");
					}
				}
				
			}
		});
		
		// The preference is read once, when the view is built; if sound is disabled, the toggle
		// button is greyed out.
		final boolean soundEnabled = PreferenceInit.isSndWeiterschaltenAktiv();
		_bTonAusschalten.setEnabled(soundEnabled);

		
		compCtrl.setLayout(new GridLayout(5, false));
		
		return compCtrl;
	}
	
	/**
	 * Sends a Schalten answer carrying the section object and the request ID; the view closes only
	 * when sendeWeiterschaltenAntwort returns null, otherwise it stays open and blocked from
	 * closing.
	 */
	private void aktionSchalten()
	{
		if (getData() != null)
		{
			//
			//  Antwort mit "Schalten" senden und beenden
			//
			final SystemObject so = getData().getSo();

			final M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
			antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Schalten);
			antwort.setKennung(getKennung());

			final DaVKomTSFWeiterSchaltenAntwort davKomAntwort = DaVKomTSFWeiterSchaltenAntwort.getInstance();
			final String fehlermeldung = davKomAntwort.sendeWeiterschaltenAntwort(antwort);

			//
			//  View beenden
			//
			if (fehlermeldung == null)
			{
				setSchliessenErlaubt(true);
				
				final String viewSecondaryId = getViewSite().getSecondaryId();
				
				schliesseViewWeiterschalten(viewSecondaryId);
			}
		}
		
	}
	
	/**
	 * Same flow as aktionSchalten, but with the command Nicht_schalten.
	 */
	private void aktionNichtSchalten()
	{
		if (getData() != null)
		{
			//
			//  Antwort mit "Nicht schalten" senden und beenden
			//
			final SystemObject so = getData().getSo();

			final M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
			antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Nicht_schalten);
			antwort.setKennung(getKennung());

			final DaVKomTSFWeiterSchaltenAntwort davKomAntwort = DaVKomTSFWeiterSchaltenAntwort.getInstance();
			final String fehlermeldung = davKomAntwort.sendeWeiterschaltenAntwort(antwort);

			//
			//  View beenden
			//
			if (fehlermeldung == null)
			{
				setSchliessenErlaubt(true);
				
				final String viewSecondaryId = getViewSite().getSecondaryId();
				
				schliesseViewWeiterschalten(viewSecondaryId);
			}
		}

	}
	
	/**
	 * Same flow as aktionSchalten with the command Abbrechen; after a successful send,
	 * InfoWeiterschaltenAbgebrochen is also notified with the section PID before the view closes.
	 */
	private void aktionAbbrechen()
	{
		if (getData() != null)
		{
			//
			//  Antwort mit "Abbrechen" senden und beenden
			//
			final SystemObject so = getData().getSo();

			final M_TSFWeiterSchaltenAntwort antwort = new M_TSFWeiterSchaltenAntwort(so);
			antwort.setBefehl(E_TSFWeiterSchaltenAntwort.Abbrechen);
			antwort.setKennung(getKennung());

			final DaVKomTSFWeiterSchaltenAntwort davKomAntwort = DaVKomTSFWeiterSchaltenAntwort.getInstance();
			final String fehlermeldung = davKomAntwort.sendeWeiterschaltenAntwort(antwort);

			//
			//  View beenden
			//
			if (fehlermeldung == null)
			{
				// Runs only after a successful send, so no cancel notice goes out for an answer
				// that failed.
				final InfoWeiterschaltenAbgebrochen weiterschaltenAbgebrochen = InfoWeiterschaltenAbgebrochen.getInstance();
				weiterschaltenAbgebrochen.benachrichtigeUeberAbgebrochenesWeiterschnalten(so.getPid());
				
				setSchliessenErlaubt(true);
				
				final String viewSecondaryId = getViewSite().getSecondaryId();
				
				schliesseViewWeiterschalten(viewSecondaryId);
			}
		}

	}
	
	/**
	 * Gibt die View frei, stoppt den Ton und meldet den Workbench-Listener ab.
	 */
	@Override
	public void dispose()
	{
		// Stopping the timer here ends the replay once the view is gone; removing the listener
		// keeps preShutdown from running on a disposed view.
		super.dispose();
		
		schalteTonAus();
		
		//
		//  Deregister for Workbench events
		//
		PlatformUI.getWorkbench().removeWorkbenchListener( this );
	}
	
	
	//====================================================================
	//  Ab hier die Logik zum Abspielen der Sound-Datei
	
	/**
	 * Start des Timers.
	 * @return Das erzeugte Timer-Objekt
	 */
	private Timer startSoundTimer()
	{
		// Creates a timer only when sound is enabled and none is running; otherwise it returns the
		// current timer, or null if there is none, so repeated calls never stack timers.
		final TimerTask sndTask;
		final boolean soundEnabled = PreferenceInit.isSndWeiterschaltenAktiv();
		
		if (soundEnabled &&
			_sndTimer == null)
		{
			// The delay is in seconds: a value of 30 schedules the task at once and then every
			// 30000 ms, while a value of 0 or less makes Timer.schedule throw
			// IllegalArgumentException.
			final int delaySndWf = PreferenceInit.getDelaySndWeiterschalten();
			final String pathSndWf = PreferenceInit.getPathSndWeiterschalten();
			
			sndTask = new TimerTask()
			{
				@Override
				public void run()
				{
					// A new player object is created and started on each tick.
					final AePlayWave audioPlayer = new AePlayWave(pathSndWf);
					audioPlayer.start();
				}
			};
			
			// A Timer created this way runs a non-daemon thread that keeps running until cancel is
			// called in schalteTonAus.
			_sndTimer = new Timer("WF Weiterschalten Timer");
			
			//
			//  Sound sofort und danach im eingestellten Abstand (Sekunden) abspielen
			//
			_sndTimer.schedule(sndTask, 0L, (delaySndWf * 1000L));
		}
		
		return _sndTimer;
	}
	

	
	/**
	 * Stoppen des Timers
	 */
	private void schalteTonAus()
	{
		// Calling this more than once does no harm; setting the field to null lets startSoundTimer
		// and the toggle button create a fresh timer later.
		if (_sndTimer != null)
		{
			_sndTimer.cancel();
			_sndTimer = null;
		}
			
	}
	
	//====================================================================
	//  Ab hier die Logik zum Anzeigen und Verbergen der View
	
	/**
	 * Zeigt die zugehoerige View an und richtet sie am letzten
	 * Standort in fester Groesse wieder ein. 
	 */
	public static ViewSchnellsperrung zeigeViewWeiterschalten(final String pidAbschnitt)
	{
		//
		//  View anzeigen (bzw. an ihren alten Standort setzen).
		//
		ViewSchnellsperrung result = null;
		
		// A null PID returns null. A missing view is created, detached into its own 650x375 window
		// and moved to the location stored for this class and PID. An existing view is only
		// brought to the front. The caller receives the view and must call setData itself.
		if (pidAbschnitt != null)
		{

			final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
			final IWorkbenchPage page = window.getActivePage(); 
			IViewReference ref = page.findViewReference(ID, pidAbschnitt);
			
			if (ref == null)
			{
				try
				{
					// A PartInitException is printed and leaves ref null, so the method then
					// returns null.
					page.showView(ID, pidAbschnitt, IWorkbenchPage.VIEW_ACTIVATE);
					ref = page.findViewReference(ID, pidAbschnitt);			    
				}
				catch (PartInitException e)
				{
					e.printStackTrace();
				}
	
				if (ref != null)
				{
					final IViewPart detached = ref.getView(false);
					// Detaches the part into a separate window at (0,0) with the fixed width and
					// height.
					detached.getSite().getService(EModelService.class).detach(detached.getSite().getService(MPart.class), 0, 0, BREITE, HOEHE);
					
					//
					//  View neuen Inhalt zuordnen
					//
					final IWorkbenchPart wbPart = ref.getPart(false);
	
					IViewPart viewPart = ref.getView(false);
					if (viewPart instanceof ViewSchnellsperrung)
					{
						final ViewSchnellsperrung viewWeiterschalten = (ViewSchnellsperrung)viewPart;
					    result = viewWeiterschalten;
					}

					//
					//  Groesse setzen
					//
					Shell shell = wbPart.getSite().getShell();  
					// Sets the window size again, so the dialog ends up at exactly 650x375.
					shell.setSize(BREITE, HOEHE);
					
					//
					//  Location beim Anzeigen aus Speicher lesen
					//
					if (pidAbschnitt != null)
					{
						// Positions are stored per class name and section PID; if none is stored,
						// the window stays where detach placed it.
						final Point location = StaticDialogLocation.getInstance().getDlgLoc(ViewSchnellsperrung.class.getName(), 
								                                                            pidAbschnitt);
						if (location != null)
						{
							shell.setLocation(location);
						}
					}
				}
			}
			else
			{
				try
				{
					// With an existing reference, showView reactivates that view instead of
					// creating a second one, and its size and position stay unchanged.
					page.showView(ID, pidAbschnitt, IWorkbenchPage.VIEW_ACTIVATE);
					
					//
					//  View neuen Inhalt zuordnen
					//
					IViewPart viewPart = ref.getView(false);
					if (viewPart instanceof ViewSchnellsperrung)
					{
						final ViewSchnellsperrung viewWeiterschalten = (ViewSchnellsperrung)viewPart;
					    result = viewWeiterschalten;
					}

				}
				catch (PartInitException e)
				{
					e.printStackTrace();
				}
				
			}
		}
		
		return result;
	}

    /**
     * True only if the active page holds a reference for this view ID and section PID; a null PID
     * gives false.
     */
    public static boolean existiertViewWeiterschalten(final String pidAbschnitt)
    {
    	//
    	//  Pruefen, ob zur PID des Abschnitts eine View existiert.
    	//
    	boolean result = false;
    	
    	if (pidAbschnitt != null)
    	{
    	
    		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
    		final IWorkbenchPage page = window.getActivePage(); 
    		IViewReference ref = page.findViewReference(ID, pidAbschnitt);
    		
    		if (ref != null)
    		{
    			result = true;
    		}
    			
    	}

    	return result;
    }
	
    /**
     * Schliesst die View zur PID des Abschnitts.
     * @param pidAbschnitt PID des Abschnitts (Secondary-ID der View)
     * @return immer true
     */
	public static boolean schliesseViewWeiterschalten(final String pidAbschnitt)
	{
		//
		//  Die zugehoerige View wird geschlossen.
		//
		boolean viewKonnteGeschlossenWerden = true;
		
		if (pidAbschnitt != null)
		{
		
			if (existiertViewWeiterschalten(pidAbschnitt) == true)
			{
				final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
				final IWorkbenchPage page = window.getActivePage(); 
				final IViewReference ref = page.findViewReference(ID, pidAbschnitt);
	
				final IViewPart view = ref.getView(false);
				if (view instanceof ViewSchnellsperrung)
				{
					final ViewSchnellsperrung viewWeiterschalten = (ViewSchnellsperrung)view;
					
					viewWeiterschalten.setSchliessenErlaubt(true);
				}
				
				// hideView is reached only when the part is instantiated and has a site with a
				// page.
				if (view != null &&
					view.getViewSite() != null &&
					view.getViewSite().getPage() != null)
				{
					view.getViewSite().getPage().hideView(view);	
				}
				
			}
		}
		
		return viewKonnteGeschlossenWerden;
	}
	
	/**
	 * Das Attribut erlaubt das "Schliessen" der View.
	 * @param schliessenErlaubt Flag, das angibt, ob das Schliessen der 
	 *                          View erlaubt ist.
	 */
	public void setSchliessenErlaubt(final boolean schliessenErlaubt)
	{
		_schliessenErlaubt = schliessenErlaubt;
		
		// Tells the workbench to query isDirty again, so the changed close permission takes effect
		// at once.
		firePropertyChange(PROP_DIRTY);
	}
	
	public boolean isSchliessenErlaubt()
	{
		return _schliessenErlaubt;
	}
	

	/**
	 * Durch Ueberschreiben dieser Methode kann festgelegt werden, ob die View geschlossen
	 * werden darf.
	 *  
	 *	YES 0: You want the part to be saved
	 *	NO 1: You do not want the part saved but you want it closed
	 *	CANCEL 2: You want to veto the shutdown
	 */
	public int promptToSaveOnClose()
	{
		// Returning CANCEL vetoes every close request that reaches this prompt. The workbench
		// only prompts while isDirty() is true, so the view can be closed only after
		// setSchliessenErlaubt(true) has cleared the dirty state.
		return CANCEL;
	}
	/**
	 * The dirty state only guards closing, so there is nothing to save.
	 */
	public void doSave(IProgressMonitor monitor) {
		
	}
	public void doSaveAs() {
		
	}
	/**
	 * Dirty exactly as long as closing has not been allowed.
	 */
	public boolean isDirty()
	{
		boolean zurueck = false;
		
		zurueck = !isSchliessenErlaubt();
		
		return zurueck;
	}
	public boolean isSaveAsAllowed() {
		return false;
	}
	/**
	 * True, so the workbench consults isDirty and the close prompt whenever the view is closed.
	 */
	public boolean isSaveOnCloseNeeded() {
		return true;
	}
	public void postShutdown( IWorkbench workbench )
	{
		
	}
	/**
	 * Moves the part from its detached window into the first part stack of the active window, then
	 * closes it. Returning true means this listener never vetoes shutdown.
	 */
	public boolean preShutdown( final IWorkbench workbench,
			                    final boolean forced )
	{
		
		//
		//  Der Secondary-Id der View entnehmen
		//
		final String secondaryId = getViewSite().getSecondaryId(); 
		
		//
		//  Referenz der View suchen
		//
		final IViewReference ref = ViewTools.searchViewReference(ViewSchnellsperrung.ID, secondaryId);
		
		final IWorkbenchWindow window = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
		final IWorkbenchPage page = window.getActivePage(); 

		if (ref != null)
		{
			final EModelService modelService = getSite().getService(EModelService.class);
			// With null ID and null tags, every part stack in the window matches; if there are
			// none, the part is left where it is.
			final List<MPartStack> stacks = modelService.findElements(window.getService(MWindow.class), null, MPartStack.class, null);
			if(!stacks.isEmpty()) {
				modelService.move(getSite().getService(MPart.class), stacks.get(0));
			}
		}
		else
		{
			// If no reference is found, a warning goes to stderr and to the log, and the close
			// below is still attempted.
			final String msg = "ViewWeiterschalten::preShutdown -> Es ist keine View mit ID=" +
					              ViewSchnellsperrung.ID + " und Secondary-ID " + secondaryId + " auffindbar.";
			System.err.println(msg);
			ViewTools.log(msg, IStatus.WARNING, null);
		}
		
		schliesseViewWeiterschalten(secondaryId);

		return true;
	}
	

	/**
	 * Opens the same help context that createPartControl registers for the view.
	 */
	private void aktionHilfe()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp("de.galvedex.buv.plugin.workflow.tsf.workflowschnellsperren");
	}

}
