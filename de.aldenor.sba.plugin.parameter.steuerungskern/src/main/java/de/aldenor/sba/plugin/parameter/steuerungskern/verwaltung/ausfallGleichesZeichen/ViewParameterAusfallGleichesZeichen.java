package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Konfiguration der Regeln für den Ausfall von gleichen Signalbildern
 */
public class ViewParameterAusfallGleichesZeichen extends ViewPart {
	public static final String ID = "de.aldenor.sba.plugin.parameter.steuerungskern.view.ViewParameterAusfallGleichesZeichen"; //$NON-NLS-1$

	/**
	 * Logger für Ausgaben
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Tab-Folder mit einem Tab pro Objekt
	 */
	private CTabFolder _tabFolder = null;

	/**
	 * Composite für den Inhalt des ViewParts
	 */
	private Composite _composite = null;

	/**
	 * Composite für die Anzeige der Buttons
	 */
	private Composite _compositeBottom;

	/**
	 * Button übernehmen der Einstellungen des selektierten Tabs auf alle anderen Tabs
	 */
	private Button buttonAlle;

	/**
	 * Button Ok (speichern und schließen)
	 */
	private Button buttonOk;

	/**
	 * Button Übernehmen
	 */
	private Button buttonUebernehemen;

	/**
	 * Button Abbrechen
	 */
	private Button buttonAbbrechen;

	/**
	 * Button Hilfe
	 */
	private Button buttonHilfe;

	/**
	 * Speicher für die Properties der View
	 */
	private IMemento _memento = null;

	/**
	 * Secondary-ID der View, enthält die PIDs der Objekte (durch ';' getrennt)
	 */
	private String _secondViewId;

	/**
	 * Verbindung zum Datenverteiler
	 */
	private ClientDavInterface _connection;

	/**
	 * Liste mit den Objekten
	 */
	private List<SystemObject> _objekte = new ArrayList<>();

	/**
	 * Listener für Änderungen am Regelsatz
	 */
	private PropertyChangeListener m_listener;

	@Override
	public void createPartControl( final Composite parent ) {
		/* ========== composite für gesamtes Zeuch ============= */
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		final GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		_composite = new Composite( parent, SWT.NONE );
		_composite.setLayout( gridLayout );
		_composite.setLayoutData( gridData );

		/* ========== Id für Hilfe setzen ========= */
		PlatformUI.getWorkbench().getHelpSystem().setHelp( _composite, "de.aldenor.sba.plugin.parameter.steuerungskern.parameter" ); //$NON-NLS-1$

		/* ========== Verbindung zum Datenverteiler ============= */
		_connection = DaVVerbindung.getInstanz().getDaVVerbindung();

		/* ========== composite für die Tabs ============= */
		createCompositeTab();

		/* ========== composite für die Buttons ============= */
		createCompositeButtons();

		/* ========== Wiederherstellen von Daten ============= */
		restoreState();

		/* ========== PIDs für weitere Objekte bestimmen ============= */
		_objekte.clear();

		// A secondary ID such as "a;b" yields one tab per PID; without ';' the whole ID is taken
		// as one PID. Without a connection no object is added and no tab is created.
		if( _secondViewId != null && _secondViewId.contains( ";" ) ) { //$NON-NLS-1$
			final String[] split = _secondViewId.split( ";" ); //$NON-NLS-1$
			for( final String viewId : split ) {
				if( _connection != null ) {
					// A PID that does not resolve to an object is skipped.
					final SystemObject so = _connection.getDataModel().getObject( viewId );
					if( so != null ) {
						_objekte.add( so );
					}
				}
			}
		}
		else {

			if( _connection != null && _secondViewId != null ) {
				final SystemObject so = _connection.getDataModel().getObject( _secondViewId );
				if( so != null ) {
					_objekte.add( so );
				}
			}
		}

		/* ========== Tabs pro Objekt erzeugen ============= */
		erzeugeTabItems( _objekte );

		/* ========= Daten bestimmen ==== */
		verarbeiteDaten();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.part.ViewPart#setFocus()
	 */
	@Override
	public void setFocus() {
		if( _composite != null ) {
			_composite.setFocus();
		}
	}

	/**
	 * Tab-Folder für die Objekte anlegen
	 */
	private void createCompositeTab() {

		final GridData gridDataTab = new GridData();
		gridDataTab.horizontalAlignment = SWT.FILL;
		gridDataTab.grabExcessHorizontalSpace = true;
		gridDataTab.grabExcessVerticalSpace = true;
		gridDataTab.verticalAlignment = SWT.FILL;

		_tabFolder = new CTabFolder( _composite, SWT.NONE );
		_tabFolder.setLayout( new GridLayout() );
		_tabFolder.setLayoutData( gridDataTab );

		_tabFolder.addSelectionListener( new SelectionListener() {
			@Override
			public void widgetSelected( final SelectionEvent e ) {
				final CTabFolder folder = (CTabFolder)e.getSource();
				final CTabItem itemSel = folder.getSelection();

				// The tab's control is always the Composite made in erzeugeTabItems; its first
				// child is the CompositeAnzeigeTypen once verarbeiteDaten has run.
				final Composite cSel = (Composite)itemSel.getControl();

				// A tab whose input mask has not been built yet has no children and is skipped.
				if( (cSel.getChildren() != null) && (cSel.getChildren().length > 0) ) {

					final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen)cSel.getChildren()[0];
					compParSel.aktualisiereAlleFolder();
				}
			}

			@Override
			public void widgetDefaultSelected( final SelectionEvent e ) {
				// tue nichts
			}
		} );

	}

	/**
	 * Erzeuge Tabitems für die Parametrierung
	 * 
	 * @param list
	 *            Liste mit den Objekten
	 */
	public void erzeugeTabItems( final List<SystemObject> list ) {
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = SWT.FILL;

		for( final SystemObject so : list ) {
			final CTabItem tabItem = new CTabItem( _tabFolder, SWT.NONE );
			tabItem.setText( so.getName() );
			// The PID is stored under the object's name as key; speichernDerParameterInDaV and
			// verarbeiteDaten read it back with the tab text, so tab text and key must stay equal.
			tabItem.setData( so.getName(), so.getPid() );

			final Composite c1 = new Composite( _tabFolder, SWT.NONE );
			c1.setLayout( new GridLayout() );
			c1.setLayoutData( gridData );

			tabItem.setControl( c1 );
		}

		// Selecting index 0 requires at least one tab; with an empty list there is no item to
		// select.
		_tabFolder.setSelection( 0 );
	}

	/**
	 * Gruppe mit den Buttons anlegen
	 */
	private void createCompositeButtons() {
		/* Layout zum Packen der Buttons */
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		final GridData gridDataBottom = new GridData();
		gridDataBottom.horizontalAlignment = SWT.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = SWT.CENTER;

		// ********************** Composite mit den Buttons ***** /
		_compositeBottom = new Composite( _composite, SWT.NONE );
		_compositeBottom.setLayoutData( gridDataBottom );
		_compositeBottom.setLayout( rowLayout );

		// ************************ Button Alle (Einstellungen des selektierten Tabs auf alle anderen übertragen) **********
		buttonAlle = new Button( _compositeBottom, SWT.NONE );
		buttonAlle.setText( "Alle setzen" ); //$NON-NLS-1$
		buttonAlle.setToolTipText( "Einstellungen bei allen ausgew\u00e4hlten gleichartigen AQs setzen" ); //$NON-NLS-1$
		buttonAlle.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown( final MouseEvent e ) {
				super.mouseDown( e );
				aktionAlle();
			}
		} );

		// ********************** Button OK **************************
		buttonOk = new Button( _compositeBottom, SWT.NONE );
		buttonOk.setText( "Ok" ); //$NON-NLS-1$
		buttonOk.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown( final MouseEvent e ) {
				super.mouseDown( e );
				aktionSchalten();
			}
		} );

		// ********************** Button Übernehmen **************************
		buttonUebernehemen = new Button( _compositeBottom, SWT.NONE );
		buttonUebernehemen.setText( "\u00dcbernehmen" ); //$NON-NLS-1$
		buttonUebernehemen.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown( final MouseEvent e ) {
				super.mouseDown( e );
				aktionUebernehmen();
			}
		} );

		// ******************* Button Abbrechen *********************************
		buttonAbbrechen = new Button( _compositeBottom, SWT.NONE );
		buttonAbbrechen.setText( "Abbrechen" ); //$NON-NLS-1$
		buttonAbbrechen.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown( final MouseEvent e ) {
				super.mouseDown( e );
				schliessen();
			}
		} );

		// ******************* Button Hilfe *********************************
		buttonHilfe = new Button( _compositeBottom, SWT.NONE );
		buttonHilfe.setText( "Hilfe" ); //$NON-NLS-1$
		buttonHilfe.addMouseListener( new MouseAdapter() {
			@Override
			public void mouseDown( final MouseEvent e ) {
				super.mouseDown( e );
				aktionHilfe();
			}
		} );
	}

	/**
	 * Hilfe fuer die View
	 */
	protected void aktionHilfe() {
		final String contextId = "de.aldenor.sba.plugin.parameter.steuerungskern.parameter"; //$NON-NLS-1$
		_debug.fine( "ContextID: " + contextId ); //$NON-NLS-1$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp( contextId );
	}

	/**
	 * Regeln für den selektierten Typ werden auf alle anderen Tabs übertragen
	 */
	protected void aktionAlle() {
		final CTabItem itemSel = _tabFolder.getSelection();

		Composite compSel = null;
		if( itemSel == null ) {
			// Without a selection the first tab serves as source, which requires at least one tab.
			compSel = (Composite)_tabFolder.getItems()[0].getControl();
		}
		else {
			compSel = (Composite)itemSel.getControl();
		}

		// getChildren never gives null here, so an empty composite reaches the index below.
		if( compSel.getChildren() != null ) {
			final CompositeAnzeigeTypen compParSel = (CompositeAnzeigeTypen)compSel.getChildren()[0];

			// Finde die TableViewer mit den Daten des Tabs
			final HashMap<String, TableViewer> modelle = compParSel.getTableViewer();

			// Trage die Einstellungen in die anderen Folder ein
			for( final CTabItem item : _tabFolder.getItems() ) {
				// The source tab itself is skipped; all other tabs get the same TableViewer map
				// from the source.
				if( !item.equals( itemSel ) ) {
					final Composite c = (Composite)item.getControl();

					final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen)c.getChildren()[0];
					compPar.setTableViewer( modelle );
				}
			}
		}
		else {
			System.out.println( "Kein selektierter Tab!!!" ); //$NON-NLS-1$
		}

	}

	/**
	 * Parameter (alle Tabs) am Datenverteiler anmelden, falls ok View schliessen
	 */
	protected void aktionSchalten() {
		// The view is closed only after a confirmed send; on failure it stays open so the input is
		// not lost.
		if( speichernDerParameterInDaV() ) {
			schliessen();
		}
		else {
			final MessageBox mb = new MessageBox( new Shell( Display.getCurrent() ), SWT.ICON_INFORMATION | SWT.OK );
			mb.setText( "Fehler Urlasser" ); //$NON-NLS-1$
			mb.setMessage( "Objekt konnte nicht parametriert werden: " ); //$NON-NLS-1$
			mb.open();
		}
	}

	/**
	 * Parameter am Datenverteiler anmelden
	 */
	protected void aktionUebernehmen() {
		if( !speichernDerParameterInDaV() ) {
			final MessageBox mb = new MessageBox( new Shell( Display.getCurrent() ), SWT.ICON_INFORMATION | SWT.OK );
			mb.setText( "Fehler Urlasser" ); //$NON-NLS-1$
			mb.setMessage( "Objekt konnte nicht parametriert werden: " ); //$NON-NLS-1$
			mb.open();
		}
	}

	@Override
	public void init( final IViewSite site, final IMemento memento ) throws PartInitException {
		_memento = memento;

		_secondViewId = site.getSecondaryId();
		super.init( site, memento );
	}

	private void restoreState() {
		if( _memento == null ) {
			return;
		}


		// The memento value replaces the secondary ID from init, so a restored view reopens with
		// the PIDs it saved, not the ones the site passed in.
		final String pid = _memento.getString( "pidMemento" ); //$NON-NLS-1$
		if( pid != null ) {
			_secondViewId = pid;
		}
	}

	@Override
	public void saveState( final IMemento memento ) {
		memento.putString( "pidMemento", _secondViewId ); //$NON-NLS-1$

		super.saveState( memento );
	}

	/**
	 * Schreibe die Parameter aller Tabs in die Verwaltung
	 * und sende sie über den Urlasser-Dialog an den Datenverteiler.
	 * 
	 * @return true, falls alles ohne Probleme angemeldet werden konnte
	 * 
	 */
	private Boolean speichernDerParameterInDaV() {
		// Stays false when the manager yields no data, so OK and Übernehmen then show the error
		// box.
		Boolean schliessenOk = false;

		// Every tab's rules are entered in the shared manager first; only afterwards is a single
		// data set built from all of them.
		for( final CTabItem item : _tabFolder.getItems() ) {
			final Composite c = (Composite)item.getControl();
			final CompositeAnzeigeTypen compPar = (CompositeAnzeigeTypen)c.getChildren()[0];

			final String pid = (String)item.getData( item.getText() );

			final RegelnProAnzeigeTyp regeln = compPar.getParameter();

			// Eintragen in Verwaltung
			VerwaltungParaAusfallGleichesZeichen.getInstance().setParameter( pid, regeln );
		}

		final Data data = VerwaltungParaAusfallGleichesZeichen.getInstance().getData();

		if( data != null ) {

			// All rules go out as one parameter record for the SBA object from Konfig, not one per
			// tab object.
			final SystemObject sysObj = _connection.getDataModel().getObject( Konfig.getInstance().getPidSBA() );
			final AttributeGroup atg = _connection.getDataModel().getAttributeGroup( "atg.sswSbaAusfallGleichesZeichen" ); //$NON-NLS-1$
			final Aspect asp = _connection.getDataModel().getAspect( "asp.parameterVorgabe" ); //$NON-NLS-1$
			final DataDescription dd = new DataDescription( atg, asp );
			// The current system time becomes the record's data time.
			final ResultData result = new ResultData( sysObj, dd, new Date().getTime(), data );

			final List<ResultData> list = new ArrayList<>();
			list.add( result );

			final UrlasserDialog urlasserDialog = new UrlasserDialog( Display.getCurrent().getActiveShell() );
			// The result depends on the user confirming in the Urlasser dialog; a cancel counts as
			// failure and keeps the view open.
			schliessenOk = urlasserDialog.anzeigen( list ).getEingabeOk();

		}

		return schliessenOk;
	}

	@Override
	public void dispose() {
		super.dispose();

		// The listener is removed from the singleton manager so it does not stay registered after
		// the view is gone.
		VerwaltungParaAusfallGleichesZeichen.getInstance().removePropertyChangeListener( m_listener );
	}

	/**
	 * Schliesst die View auf ihrer Seite; die Buttons 'Abbrechen' und 'Ok' nutzen dies
	 */
	private void schliessen() {
		final IWorkbenchPage page = getSite().getPage();
		if( page != null ) {
			page.hideView( this );
		}
	}


	/**
	 * Bestimme die Inhalte der Folder Tab-Folder für die Anzeigetypen
	 */
	private void verarbeiteDaten() {

		for( final SystemObject so : _objekte ) {
			verarbeiteDaten( so );
		}

		// Lese die Typen ein, prüfe ob alle Objekte die Gleichen haben

		// Enable Button "Alle" nur bei mehreren Tabs, deren Objekte identische Anzeigetypen haben
		if( _tabFolder.getItemCount() > 1 ) {

			// The first object's display types become the reference; every further object is
			// compared with it.
			Vector<SystemObject> vgl = null;
			boolean identisch = true;
			for( final SystemObject so : _objekte ) {
				final Vector<SystemObject> typen = Tools.bestimmeAnzeigeTypen( so.getPid() );


				if( vgl == null ) {
					vgl = typen;
					continue;
				}

				// Size and membership are both checked, so a list that is only a subset, or has
				// extra types, turns the button off.
				if( typen.size() != vgl.size() ) {
					identisch = false;
				}

				for( final SystemObject typ : typen ) {
					if( !vgl.contains( typ ) ) {
						identisch = false;
					}
				}

			}

			// "Alle setzen" copies whole tables between tabs, so it is allowed only when all
			// objects have the same display types.
			buttonAlle.setEnabled( identisch );
		}
		else {
			// With one tab or none there is nothing to copy to.
			buttonAlle.setEnabled( false );
		}
	}

	/**
	 * Bestimme die Inhalte des Folders Tab-Folder fuer die Anzeigetypen fuer das uebergebene Objekt
	 * 
	 * @param so
	 *            Objekt
	 */
	private void verarbeiteDaten( final SystemObject so ) {
		CTabItem item = null;

		// The tab for the object is found by its PID stored in the item data.
		for( final CTabItem ti : _tabFolder.getItems() ) {
			final String pid = (String)ti.getData( ti.getText() );
			if( Objects.equals( pid, so.getPid() ) ) {
				item = ti;
				break;
			}
		}

		if( item != null ) {

			final RegelnProAnzeigeTyp aktuell = VerwaltungParaAusfallGleichesZeichen.getInstance().getParameter(so.getPid());

			final Composite c = (Composite)item.getControl();

			// pruefe ob bereits eine Eingabemaske vorhanden ist
			final Control[] children = c.getChildren();

			// Eingabemaske anlegen, falls noch keine vorhanden
			if( children.length == 0 ) {
				final CompositeAnzeigeTypen compPar = new CompositeAnzeigeTypen( c, SWT.NONE, aktuell, so.getPid() );
				// Layout is redone on the new mask and its tab because the control was added after
				// the tab was first laid out.
				compPar.layout( true );
				c.layout( true );
			}

		}
	}

}
