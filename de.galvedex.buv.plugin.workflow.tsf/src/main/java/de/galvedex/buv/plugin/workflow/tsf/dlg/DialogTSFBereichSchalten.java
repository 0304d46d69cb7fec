/*
 * A dialog for switching all sections of one area at once, built with SWT and JFace.
 * oeffne(String) looks up the area's sections through DaVKomTSFAbschnitte and refuses with a
 * warning box if any section already has a control in progress; otherwise it, like
 * oeffne(SystemObject), hands the model to oeffne(M_TSFAbschnitte). That method stores the model,
 * creates a TSFBereichSchalten helper, builds the widgets, centres the shell and runs an event
 * loop until the shell is disposed. The user picks one of the switchable commands offered by the
 * helper and presses Schalten, which starts it through doStartProgramm and closes the dialog.
 * Every way of closing ends in dispose(), which releases the helper only while no job of it is
 * running.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.Activator;
import de.galvedex.buv.plugin.workflow.tsf.DefsFonts;
import de.galvedex.buv.plugin.workflow.tsf.ImageGetter;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFAbschnitte;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFAbschnitte;

import java.awt.Toolkit;
import java.util.Vector;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class DialogTSFBereichSchalten extends Dialog
{
	/**
	 * Fixed dialog size; oeffne(M_TSFAbschnitte) uses it both for setBounds and for centring the
	 * shell on the AWT screen size.
	 */
	private static final int DEF_WIDTH = 600;
	private static final int DEF_HEIGHT = 450;

	/**
	 * Static, so the image is created once on first use by getImageLinks and shared by every later
	 * instance of the dialog.
	 */
	private static Image imageLinks = null;

	private static Image _imageRechts = null;

	/**
	 * Main window of the dialog; disposing it ends the event loop in oeffne(M_TSFAbschnitte) and
	 * fires the listener that calls dispose().
	 */
	private Shell _shell = null;

	/**
	 * Model of the area being switched, set in oeffne(M_TSFAbschnitte) before initGui, because the
	 * widget builders read it through getTsfAbschnitte.
	 */
	private M_TSFAbschnitte _tsfAbschnitte = null;
	private Composite _compAbschnitt = null;
	private Composite _compTitel = null;
	private Group _grpAbschnitte = null;
	private TableViewer _tv = null;
	private Composite _compCtrl = null;
	private Button _bSchalten = null;
	private Composite _compAuswahl = null;
	private Text _tZustand = null;
	private ComboViewer _cvMoeglicheZustaende;

	/**
	 * Helper created anew for each opening; it supplies the current program, the switchable
	 * commands and starts the chosen one.
	 */
	private TSFBereichSchalten _tsfBereichSchalten = null;

	private Label _lAbschnitt = null;
	private Composite _compInfoTxt = null;
	private Label _lInfoTxt = null;

	public DialogTSFBereichSchalten(Shell parent)
	{
		super(parent);
	}

	/**
	 * Every path returns null: either a section is busy and only the warning is shown, or the call
	 * is passed on to oeffne(M_TSFAbschnitte), which itself returns null after the dialog closes.
	 */
	public Object oeffne(String pidTsf)
	{
		Object re = null;

		if(pidTsf != null)
		{
			final M_TSFAbschnitte tsfAbschnitte = DaVKomTSFAbschnitte.getInstance().getMTSFabschnitte(pidTsf);

			// Collects each section whose pid Defs reports as having a control in progress; a
			// single such section is enough to block switching the whole area.
			final Vector<SystemObject> aktiveAbschnitte = new Vector<SystemObject>();
			for(final SystemObject so : tsfAbschnitte.getAbschnitte())
			{
				if(Defs.pruefeObSteuerungFuerAbschnittInBearbeitung(so.getPid()))
				{
					aktiveAbschnitte.add(so);
				}
			}

			// Example: if two of five sections are active, the message lists those two names one
			// per line with a leading dash, and the dialog itself is never built.
			if(aktiveAbschnitte.size() > 0)
			{
				// A separate shell serves only as parent of the warning box; its dispose listener
				// routes to dispose() just like the main shell's.
				final Shell shell = ShellOnTop.getShell(getParent(), SWT.TITLE | SWT.BORDER);
				shell.addDisposeListener(new DisposeListener()
				{

					@Override
					public void widgetDisposed(final DisposeEvent e)
					{
						dispose();
					}
				});

				final MessageBox mb = new MessageBox(shell, SWT.ICON_WARNING | SWT.OK);
				mb.setText("Bereich schalten");
				final StringBuffer sbMsg = new StringBuffer();
				sbMsg.append("Folgende Abschnitte des Bereichs befinden sich zur Zeit\n");
				sbMsg.append("in einer aktiven Schaltung:\n\n");

				for(final SystemObject so : aktiveAbschnitte)
				{
					sbMsg.append("-" + so.getNameOrPidOrId() + "\n");
				}
				sbMsg.append("\nEine Schaltung des Bereichs ist daher im Moment nicht möglich !");

				mb.setMessage(sbMsg.toString());
				mb.open();
				return re;
			}
			else
			{
				re = oeffne(tsfAbschnitte);
			}
		}

		return re;
	}

	/**
	 * Unlike the pid variant, this entry point does not check for sections with an active control
	 * before opening.
	 */
	public Object oeffne(SystemObject soTsf)
	{
		Object re = null;

		if(soTsf != null)
		{
			final M_TSFAbschnitte tsfAbschnitte = DaVKomTSFAbschnitte.getInstance().getMTSFabschnitte(soTsf);
			re = oeffne(tsfAbschnitte);
		}

		return re;
	}

	/**
	 * Blocks the calling thread until the shell is disposed, dispatching UI events meanwhile; a
	 * null model returns at once without showing anything.
	 */
	public Object oeffne(M_TSFAbschnitte tsfAbschnitte)
	{
		if(tsfAbschnitte != null)
		{
			// Both fields must be set before initGui, since getCompositeAbschnitt, getGrpAbs and
			// getCompAuswahl read them through the getters.
			_tsfAbschnitte = tsfAbschnitte;
			_tsfBereichSchalten = new TSFBereichSchalten(_tsfAbschnitte);

			_shell = ShellOnTop.getShell(getParent(), SWT.TITLE | SWT.BORDER);
			_shell.addDisposeListener(new DisposeListener()
			{

				@Override
				public void widgetDisposed(final DisposeEvent e)
				{
					dispose();
				}
			});
			initGui(_shell);

			// Centring example: on a 1920x1080 screen, x = 960 - 300 = 660 and y = 540 - 225 =
			// 315.
			final Toolkit test = Toolkit.getDefaultToolkit();
			final int x = test.getScreenSize().width / 2 - (DEF_WIDTH / 2);
			final int y = test.getScreenSize().height / 2 - (DEF_HEIGHT / 2);
			_shell.setBounds(x, y, DEF_WIDTH, DEF_HEIGHT);

			_shell.open();

			// Standard SWT loop: sleeps when no event is pending and stops once the shell is
			// disposed by a button or by dispose().
			final Display display = getParent().getDisplay();
			while(!_shell.isDisposed())
			{
				if(!display.readAndDispatch())
				{
					display.sleep();
				}
			}
			return null;
		}

		return null;
	}

	/**
	 * The builder calls create the children in this order, which is also their row order in the
	 * one-column grid; the second calls below only fetch the same instances, because each builder
	 * creates its widgets only while its field is still null.
	 */
	private void initGui(Shell parent)
	{
		parent.setText("Temporäre Seitenstreifenfreigabe Bereich schalten");

		PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, "de.galvedex.buv.plugin.workflow.tsf.tsfBereichSchalten");

		getCompositeAbschnitt(parent);
		getCompositeInfotext(parent);
		getGrpAbs(parent);
		getCompAuswahl(parent);
		getCompCtrl(parent);

		// One column, so each of the five composites occupies its own row.
		parent.setLayout(new GridLayout(1, false));

		final GridData gdLAbs = new GridData();
		gdLAbs.horizontalSpan = 1;
		gdLAbs.grabExcessHorizontalSpace = true;
		gdLAbs.horizontalAlignment = GridData.FILL;
		getCompositeAbschnitt(parent).setLayoutData(gdLAbs);

		final GridData gdCompInfoText = new GridData();
		gdCompInfoText.grabExcessHorizontalSpace = true;
		gdCompInfoText.grabExcessVerticalSpace = true;
		gdCompInfoText.horizontalAlignment = GridData.FILL;
		gdCompInfoText.verticalAlignment = GridData.FILL;
		getCompositeInfotext(parent).setLayoutData(gdCompInfoText);

		final GridData gdGrpAbs = new GridData();
		gdGrpAbs.grabExcessHorizontalSpace = true;
		gdGrpAbs.horizontalAlignment = GridData.FILL;
		gdGrpAbs.minimumHeight = 100;
		getGrpAbs(parent).setLayoutData(gdGrpAbs);

		final GridData gdCompAuswahl = new GridData();
		gdCompAuswahl.grabExcessHorizontalSpace = true;
		gdCompAuswahl.grabExcessVerticalSpace = true;
		gdCompAuswahl.horizontalAlignment = GridData.FILL;
		gdCompAuswahl.verticalAlignment = GridData.FILL;
		getCompAuswahl(parent).setLayoutData(gdCompAuswahl);

		final GridData gdCompCtrl = new GridData();
		gdCompCtrl.grabExcessHorizontalSpace = true;
		gdCompCtrl.horizontalAlignment = GridData.CENTER;
		getCompCtrl(parent).setLayoutData(gdCompCtrl);
	}

	/**
	 * Builds the header row once; the initial "Bereich: " text is always replaced, either by the
	 * area's name, pid or id, or by a fallback text when the model has no system object.
	 */
	private Composite getCompositeAbschnitt(Composite parent)
	{
		if(_compAbschnitt == null)
		{
			_compAbschnitt = new Composite(parent, SWT.BORDER);
			_lAbschnitt = new Label(_compAbschnitt, SWT.NONE);
			_lAbschnitt.setFont(DefsFonts.FONT_ARIAL_12_PKT_BOLD);
			_lAbschnitt.setText("Bereich: ");
			_compAbschnitt.setLayout(new GridLayout(1, false));

			final GridData gdLAbschnitt = new GridData();
			gdLAbschnitt.grabExcessHorizontalSpace = true;
			gdLAbschnitt.horizontalAlignment = GridData.CENTER;
			_lAbschnitt.setLayoutData(gdLAbschnitt);

			// Relies on the model being set; oeffne(M_TSFAbschnitte) guarantees this before
			// initGui runs.
			final SystemObject soBereich = getTsfAbschnitte().getSo();
			if(soBereich != null)
			{
				_lAbschnitt.setText(soBereich.getNameOrPidOrId());
			}
			else
			{
				_lAbschnitt.setText("Bereich: KEIN BEREICH GESETZT");
			}
		}

		return _compAbschnitt;
	}

	/**
	 * Three-column row: left image, centred multi-line text, right image; the images grab excess
	 * space so that the text stays in the middle.
	 */
	private Composite getCompositeInfotext(Composite parent)
	{
		if(_compInfoTxt == null)
		{
			_compInfoTxt = new Composite(parent, SWT.BORDER);

			final Label lFrag1 = new Label(_compInfoTxt, SWT.NONE);
			lFrag1.setImage(getImageLinks());
			_lInfoTxt = new Label(_compInfoTxt, SWT.CENTER);
			_lInfoTxt.setFont(DefsFonts.FONT_ARIAL_18_PKT_BOLD);
			_lInfoTxt.setText("Temporäre\nSeitenstreifenfreigabe\nschalten");
			final Label lFrag2 = new Label(_compInfoTxt, SWT.NONE);
			lFrag2.setImage(getImageRechts());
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
	 * Alternative title row with an icon on each side; if no model is set yet, the label is left
	 * without text.
	 */
	private Composite getCompTitel(Composite parent)
	{
		if(_compTitel == null)
		{
			_compTitel = new Composite(parent, SWT.BORDER);
			final Label l1 = new Label(_compTitel, SWT.NONE);
			l1.setImage(ImageGetter.getImage("icons/system-shutdown_64x64.png"));
			final Label lBereich = new Label(_compTitel, SWT.NONE);
			lBereich.setFont(DefsFonts.FONT_ARIAL_14_PKT_BOLD);

			if(getTsfAbschnitte() != null)
			{
				final SystemObject soBereich = getTsfAbschnitte().getSo();
				if(soBereich != null)
				{
					lBereich.setText("Bereich: " + soBereich.getNameOrPidOrId());
				}
				else
				{
					lBereich.setText("Bereich: KEIN BEREICH GESETZT");
				}
			}

			final Label l2 = new Label(_compTitel, SWT.NONE);
			l2.setImage(ImageGetter.getImage("icons/system-shutdown_64x64.png"));

			_compTitel.setLayout(new GridLayout(3, false));

			final GridData gdLBereich = new GridData();
			gdLBereich.grabExcessHorizontalSpace = true;
			gdLBereich.horizontalAlignment = GridData.CENTER;
			lBereich.setLayoutData(gdLBereich);
		}

		return _compTitel;
	}

	/**
	 * Returns null when no group exists yet and parent is null; otherwise it creates a
	 * single-selection table of the area's sections, filled by CP from the model given as input.
	 */
	private Group getGrpAbs(Composite parent)
	{
		if(_grpAbschnitte == null)
		{
			if(parent != null)
			{
				_grpAbschnitte = new Group(parent, SWT.NONE);
				_grpAbschnitte.setText("Abschnitte");

				final Table table = new Table(_grpAbschnitte, SWT.SINGLE | SWT.FULL_SELECTION | SWT.V_SCROLL
						| SWT.H_SCROLL);
				table.setHeaderVisible(true);
				table.setLinesVisible(true);

				_tv = new TableViewer(table);
				_tv.setContentProvider(new CP());
				_tv.setLabelProvider(new LP());
				_tv.setInput(getTsfAbschnitte());

				final TableColumn tcAbschnitt = new TableColumn(_tv.getTable(), SWT.LEFT);
				tcAbschnitt.setText("Abschnitt");
				tcAbschnitt.setWidth(300);

				_grpAbschnitte.setLayout(new FillLayout());
			}
		}

		return _grpAbschnitte;
	}

	/**
	 * Builds the state row: a read-only text with the current program and a combo of the commands
	 * that can be switched to from it, laid out as label and field pairs in two columns.
	 */
	private Composite getCompAuswahl(Composite parent)
	{
		if(_compAuswahl == null)
		{
			_compAuswahl = new Composite(parent, SWT.BORDER);

			final Label lZustand = new Label(_compAuswahl, SWT.NONE);
			lZustand.setText("Zustand: ");

			_tZustand = new Text(_compAuswahl, SWT.BORDER);
			_tZustand.setEditable(false);

			final Label lMoeglicheZustaende = new Label(_compAuswahl, SWT.NONE);
			lMoeglicheZustaende.setText("Mögliche Zustände: ");

			final Combo comboMoeglicheZustaende = new Combo(_compAuswahl, SWT.NONE);
			_cvMoeglicheZustaende = new ComboViewer(comboMoeglicheZustaende);
			_cvMoeglicheZustaende.setContentProvider(new ComboMoeglicheZustaendeCP());
			// Enables the Schalten button when the user picks a command; this uses _bSchalten, so
			// getCompCtrl must already have run before the first user selection, which initGui
			// ensures.
			comboMoeglicheZustaende.addSelectionListener(new SelectionListener()
			{

				@Override
				public void widgetSelected(SelectionEvent e)
				{
					final ISelection selection = _cvMoeglicheZustaende.getSelection();
					if(selection instanceof StructuredSelection)
					{
						final StructuredSelection ss = (StructuredSelection)selection;
						final Object firstElement = ss.getFirstElement();
						if(firstElement != null)
						{
							if(firstElement instanceof E_TSFBefehl)
							{
								final E_TSFBefehl befehl = (E_TSFBefehl)firstElement;
								if(befehl != null)
								{
									_bSchalten.setEnabled(true);
								}
							}
						}
					}
				}

				@Override
				public void widgetDefaultSelected(SelectionEvent e)
				{
				}
			});

			final TSFBereichSchalten tsfBereichSchalten = getTsfBereichSchalten();
			if(tsfBereichSchalten != null)
			{
				// The program currently switched in the area, as an E_TSFBefehl name, or null when
				// no program has been switched yet.
				final String aktProgrammLetzerAbschnitt = tsfBereichSchalten.bestimmeAktProgrammBereich();
				if(aktProgrammLetzerAbschnitt != null)
				{

					final Color rot = new Color(_tZustand.getDisplay(), 255, 0, 0);
					final Color gruen = new Color(_tZustand.getDisplay(), 0, 128, 0);
					_tZustand.setText(aktProgrammLetzerAbschnitt);
					// Colour rule: Freigabe and FreigabeArgoscan show green, Sperrung shows red,
					// and any other name keeps the default foreground.
					if(aktProgrammLetzerAbschnitt.equals(E_TSFBefehl.Freigabe.name()) || aktProgrammLetzerAbschnitt.equals(E_TSFBefehl.FreigabeArgoscan.name()))
					{
						_tZustand.setForeground(gruen);
					}
					if(aktProgrammLetzerAbschnitt.equals(E_TSFBefehl.Sperrung.name()))
					{
						_tZustand.setForeground(rot);
					}
				}
				else
				{
					// The missing program is only logged at INFO level and shown as "-", and the
					// combo is still filled from the helper below.
					this.logge(
							"Das aktuell geschaltete Programm lässt sich für den Dialog Bereich Schalten nicht bestimmen, da noch kein Programm geschaltet wurde.",
							IStatus.INFO);
					_tZustand.setText("-");
				}

				// The commands offered depend on the current program, which is passed as is,
				// including null; the first one is preselected so that Schalten has a target
				// without any user choice.
				final E_TSFBefehl[] moeglicheSchaltbareProgramme = tsfBereichSchalten
						.bestimmeSchaltbareProgramme(aktProgrammLetzerAbschnitt);
				_cvMoeglicheZustaende.setInput(moeglicheSchaltbareProgramme);
				if(moeglicheSchaltbareProgramme.length > 0)
				{
					_cvMoeglicheZustaende.setSelection(new StructuredSelection(moeglicheSchaltbareProgramme[0]));
				}
			}

			_compAuswahl.setLayout(new GridLayout(2, false));

			final GridData gdTZustand = new GridData();
			gdTZustand.grabExcessHorizontalSpace = true;
			gdTZustand.horizontalAlignment = GridData.FILL;
			_tZustand.setLayoutData(gdTZustand);

			final GridData gdCZustand = new GridData();
			gdCZustand.grabExcessHorizontalSpace = true;
			gdCZustand.horizontalAlignment = GridData.FILL;
			comboMoeglicheZustaende.setLayoutData(gdCZustand);
		}

		return _compAuswahl;
	}

	/**
	 * Writes msg to the plugin's Eclipse log, using serv as the IStatus severity.
	 */
	private void logge(String msg, int serv)
	{
		final ILog log = Activator.getDefault().getLog();
		log.log(new Status(serv, "de.galvedex.buv.plugin.workflow.tsf", msg));
	}

	/**
	 * Button row: Schalten starts the selected command, Schließen closes without switching.
	 */
	private Composite getCompCtrl(Composite parent)
	{
		if(_compCtrl == null)
		{
			_compCtrl = new Composite(parent, SWT.NONE);
			_bSchalten = new Button(_compCtrl, SWT.PUSH);
			_bSchalten.setText("Schalten");
			_bSchalten.addSelectionListener(new SelectionAdapter()
			{

				@Override
				public void widgetSelected(SelectionEvent e)
				{
					aktionSchalten();
				}
			});

			final Button bSchliessen = new Button(_compCtrl, SWT.PUSH);
			bSchliessen.setText("Schließen");
			bSchliessen.addSelectionListener(new SelectionAdapter()
			{

				@Override
				public void widgetSelected(SelectionEvent e)
				{
					final TSFBereichSchalten tsfBereichSchalten = getTsfBereichSchalten();
					// The helper is released only when no job of it is still running, so a switch
					// in progress is not cut off by closing the window.
					if(tsfBereichSchalten != null && !tsfBereichSchalten.istJobAktiv())
					{
						tsfBereichSchalten.dispose();
					}

					if(_shell != null)
					{
						// Disposing the shell also fires its dispose listener, so dispose() runs
						// afterwards; its second shell.dispose() has no effect, since SWT ignores
						// dispose on an already disposed widget.
						_shell.dispose();
					}
				}
			});
			_compCtrl.setLayout(new RowLayout());
		}

		return _compCtrl;
	}

	/**
	 * Starts the selected command through the helper if one is selected, then closes the dialog in
	 * every case, even when nothing was started.
	 */
	private void aktionSchalten()
	{
		final TSFBereichSchalten tsfBereichSchalten = getTsfBereichSchalten();
		if(tsfBereichSchalten != null)
		{
			final ISelection selection = _cvMoeglicheZustaende.getSelection();
			if(selection instanceof StructuredSelection)
			{
				final StructuredSelection ss = (StructuredSelection)selection;
				final Object firstElement = ss.getFirstElement();
				if(firstElement != null)
				{
					if(firstElement instanceof E_TSFBefehl)
					{
						final E_TSFBefehl befehl = (E_TSFBefehl)firstElement;
						tsfBereichSchalten.doStartProgramm(befehl);
					}
				}
			}
		}

		// Closing leads through the shell's dispose listener to dispose(), which leaves the helper
		// alone while the started job is still active.
		closeDialog();
	}

	public M_TSFAbschnitte getTsfAbschnitte()
	{
		return _tsfAbschnitte;
	}

	public TSFBereichSchalten getTsfBereichSchalten()
	{
		return _tsfBereichSchalten;
	}

	/**
	 * Called from both dispose listeners, so it runs on every closing path; the helper is released
	 * only when no job is active and Activator._starteAlsJob is set, and the shell is then
	 * disposed.
	 */
	public void dispose()
	{
		final TSFBereichSchalten tsfBereichSchalten = getTsfBereichSchalten();
		if(tsfBereichSchalten != null && !tsfBereichSchalten.istJobAktiv() && Activator._starteAlsJob)
		{
			tsfBereichSchalten.dispose();
		}

		closeDialog();
	}

	public void closeDialog()
	{
		if(_shell != null)
		{
			_shell.dispose();
		}
	}

	/**
	 * Content provider for the sections table: an M_TSFAbschnitte input yields its array of
	 * sections, and any other input yields null.
	 */
	private class CP implements IStructuredContentProvider
	{

		@Override
		public Object[] getElements(Object inputElement)
		{
			Object[] re = (Object[])null;

			if(inputElement != null)
			{
				if(inputElement instanceof M_TSFAbschnitte)
				{
					final M_TSFAbschnitte tsfAbschnitte = (M_TSFAbschnitte)inputElement;
					if(tsfAbschnitte != null)
					{
						final SystemObject[] soAbs = tsfAbschnitte.getAbschnitte();
						re = soAbs;
					}
				}
			}

			return re;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Label provider for the single "Abschnitt" column: a SystemObject shows its name, pid or id,
	 * and any other element or a null text shows "-".
	 */
	private class LP implements ITableLabelProvider
	{

		@Override
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex)
		{
			String re = null;

			if(element != null)
			{
				if(element instanceof SystemObject)
				{
					final SystemObject so = (SystemObject)element;
					re = so.getNameOrPidOrId();
				}

			}

			if(re == null)
			{
				re = "-";
			}

			return re;
		}

		@Override
		public void addListener(ILabelProviderListener listener)
		{
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		@Override
		public void removeListener(ILabelProviderListener listener)
		{
		}
	}

	/**
	 * Content provider for the combo: it accepts either a ready E_TSFBefehl array, as set by
	 * getCompAuswahl, or the helper itself, in which case it asks the helper's no-argument
	 * bestimmeSchaltbareProgramme.
	 */
	private class ComboMoeglicheZustaendeCP implements IStructuredContentProvider
	{

		/**
		 * No label provider is set on this combo viewer, so JFace's default label text, the
		 * element's toString(), is what the user sees.
		 */
		@Override
		public Object[] getElements(Object inputElement)
		{
			Object[] re = (Object[])null;

			if(inputElement != null)
			{
				if(inputElement instanceof E_TSFBefehl[])
				{
					re = (E_TSFBefehl[])inputElement;
				}
				else if(inputElement instanceof TSFBereichSchalten)
				{
					final TSFBereichSchalten tsfBereichSchalten = (TSFBereichSchalten)inputElement;
					re = tsfBereichSchalten.bestimmeSchaltbareProgramme();
				}
			}

			return re;
		}

		@Override
		public void dispose()
		{
		}

		@Override
		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * Creates the image from the plugin's descriptor on first use and caches it in the static
	 * field; getImageRechts works the same way for the right image.
	 */
	private static Image getImageLinks()
	{
		if(imageLinks == null)
		{
			imageLinks = Activator.getImageDescriptor("icons/tsf_links.png").createImage();
		}

		return imageLinks;
	}

	private static Image getImageRechts()
	{
		if(_imageRechts == null)
		{
			_imageRechts = Activator.getImageDescriptor("icons/tsf_rechts.png").createImage();
		}

		return _imageRechts;
	}
}
