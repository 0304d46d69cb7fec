/*
 * Offers three buttons, each opening a parameter choice for one scope: plant-wide parameters
 * through OpenVersorgungsViews with the SBA pid, display cross sections through
 * OpenViewAuswahlAnzeigeQuerschnitte, and displays through OpenViewAuswahlAnzeigen. The workbench
 * calls init first, which stores the secondary view id, and then createPartControl, which reads
 * the SBA pid from Konfig and builds the buttons. Every open call passes that secondary id on.
 * personalisiereView enables or disables the three scope buttons by a bitmask. A bottom row holds
 * a cancel button, which hides this view, and a help button.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

public class ViewAuswahlParameter
		extends ViewPart {
	/**
	 * Diese View als ID für extension "org.eclipse.ui.views"
	 */
	public static String							ID					= "de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemien.ViewAuswahlParameter";

	/**
	 * Protokollfunktionalität ...
	 */
	private Debug									_debug				= Debug.getLogger();

	/**
	 * Parent
	 */
	private Composite								_parent;

	/**
	 * CompositeTop
	 */
	private Composite								compositeTop;

	/**
	 * CompositeBottom
	 */
	private Composite								compositeBottom;

	/**
	 * Button Abbrechen
	 */
	private Button									buttonAbbrechen;

	/**
	 * Button Hilfe
	 */
	private Button									buttonHilfe;

	/**
	 * Die Pid des SBA-Systems. wird spezifisch fuer Parameter auf Anlagenebene benoetigt
	 */
	private String									_pidSBA				= null;
	
	/**
	 * ID der Sekundaenview: ist eine Kombination aus MenuePunktId und
	 * AwendungsgebietsId: SBA_ViewParameterAuswahl
	 */
	private String									_secondViewId;

	/**
	 * Der Anlageparameter
	 */
	private Button									_buttonAnlage;

	/**
	 * Der Anzeige Querschnitt Parameter
	 */
	private Button									_buttonAnzeigeQuerschnitt;

	/**
	 * Der Anzeigen Parameter
	 */
	private Button									_buttonAnzeige;
	
	
	/**
	 * Constructor
	 */
	public ViewAuswahlParameter() {
		// Leer
	}

	public void createPartControl(Composite parent) {
		_parent = parent;
		
		// The pid is read once, when the controls are built. A later change in Konfig reaches the
		// Anlage button only when the view is created anew.
		_pidSBA = Konfig.getInstance().getPidSBA();

		// Set Help
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl");

		// Layout for Parent
		_parent.setLayout(new GridLayout());

		// Set Part Name for this view ...
		setPartName("Parameter " + _secondViewId);

		createCompositeTop(_parent);
		createCompositeBottom(_parent);
	}


	/**
	 * Die Methode ist in play, eine Composite oder ein virtuelles Objekt hier
	 * zu setzen, das den Focus erhaelt
	 */
	@Override
	public void setFocus() {
		if (_parent != null) _parent.setFocus();
	}

	private void createCompositeTop(Composite parent) {
		GridData gridData;
		gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		compositeTop = new Composite(parent, SWT.NONE);
		compositeTop.setLayout(new GridLayout());
		compositeTop.setLayoutData(gridData);

		// This single GridData instance is set on all three scope buttons, so a change to it
		// affects each of them.
		GridData gdButton = new GridData();
		gdButton.horizontalAlignment = GridData.CENTER;
		gdButton.grabExcessHorizontalSpace = true;
		gdButton.minimumWidth = 300;
		
		_buttonAnlage = new Button(compositeTop, SWT.NORMAL);
		_buttonAnlage.setText("Anlagen spezifische Parameter");
		_buttonAnlage.setLayoutData(gdButton);
		// Only widgetSelected carries the action. A button click fires it, and
		// widgetDefaultSelected is left empty.
		_buttonAnlage.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionParameterAnlage();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}});

		_buttonAnzeigeQuerschnitt = new Button(compositeTop, SWT.NORMAL);
		_buttonAnzeigeQuerschnitt.setText("Anzeigequerschnitt spezifische Parameter");
		_buttonAnzeigeQuerschnitt.setLayoutData(gdButton);
		_buttonAnzeigeQuerschnitt.addSelectionListener(new SelectionListener(){
			
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionParameterAnzeigeQuerschnitt();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}});
		
		_buttonAnzeige = new Button(compositeTop, SWT.NORMAL);
		_buttonAnzeige.setText("Anzeigen spezifische Parameter");
		_buttonAnzeige.setLayoutData(gdButton);
		_buttonAnzeige.addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionParameterAnzeige();
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
				
			}});

	}


	private void aktionParameterAnlage() {

		// Passes the SBA pid as the object string. ViewAuswahlAnzeigen passes a ";"-joined pid
		// list at this point instead.
		OpenVersorgungsViews.openView(_secondViewId, _pidSBA);

	}

	private void aktionParameterAnzeigeQuerschnitt() {
		
		// Opens the cross-section selection under the same secondary id, so the view opened from
		// there keeps the same menu and application context.
		OpenViewAuswahlAnzeigeQuerschnitte.openView(_secondViewId);
		
	}

	private void aktionParameterAnzeige() {
		
		// Opens ViewAuswahlAnzeigen under the same secondary id, and that view forwards it to its
		// own open and supplied-state calls.
		OpenViewAuswahlAnzeigen.openView(_secondViewId);
		
	}

	private void createCompositeBottom(Composite parent) {
		RowLayout rowLayout;
		rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridData3;
		gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		compositeBottom = new Composite(parent, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		// The action runs on mouse press, before the button is released. A keyboard activation of
		// the button sends no mouse event and does not run it.
		buttonAbbrechen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Abbrechen-Aktion ausfuehren
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Hilfe...
				aktionHilfe();
			}
		});

	}

	/**
	 * Abbrechen-Aktion: schliesst diese View
	 */
	protected void aktionAbbrechen() {
		// close my secondary view
		try {
			// If there is no active window or page, the chain throws. The catch swallows this and
			// any other exception from hiding, so the click then has no effect.
			PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().hideView(ViewAuswahlParameter.this);
		} catch (Exception e) {
			// Fehler beim Schliessen werden ignoriert
		}
	}

	/**
	 * Hilfe-Aktion
	 */
	protected void aktionHilfe() {
		String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.auswahl";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Stored here because createPartControl runs after init and needs the id for the part name
		// and for all three open calls.
		_secondViewId = site.getSecondaryId();
		super.init(site, memento);
	}


	/**
	 * @param auswahl Bitmaske der freigegebenen Schaltflaechen (1: Anlage,
	 *            2: Anzeigequerschnitt, 4: Anzeige)
	 */
	public void personalisiereView(int auswahl) {
		// Each button tests one bit. For example, auswahl 5 (binary 101) enables Anlage and
		// Anzeige and disables Anzeigequerschnitt, and bits above 4 are ignored. The buttons are
		// created in createPartControl, so this must be called after it.
		_buttonAnlage.setEnabled((auswahl & 1) == 1);
		_buttonAnzeigeQuerschnitt.setEnabled((auswahl & 2) == 2);
		_buttonAnzeige.setEnabled((auswahl & 4) == 4);
	}
}
