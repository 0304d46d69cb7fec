/*
 * Shows the event calendar entries in an Eclipse view as a two-column JFace table, with Neu,
 * Bearbeiten, Kopieren and Loeschen buttons on the right and Schliessen and Hilfe below. The
 * DaVKommunikation singleton supplies the entry list, and the view registers itself so that each
 * calendar event refills the table. Selecting a row stores the entry in _eintrag, the state that
 * all action methods share. When the command-line parameter -berechtigungsKonzept is "true", four
 * UI functions are registered, and a permission listener enables or disables the matching buttons,
 * which are looked up through _oberflaechenElemente. Clicking a column header sorts rows by
 * rewriting item texts and data in place.
 */
package de.aldenor.buv.plugin.ereigniskal;

import de.aldenor.buv.rw.basislib.berechtigung.IOberflaechenBerechtigungZuhoerer;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigungEreignis;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenFunktion;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.KmdParameter;
import de.aldenor.buv.rw.rw.kommandozeilenparameter.Kommandozeilenparameter;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Verwaltungssicht fuer die Eintraege des EreignisKalenders
 */
public class VerwaltungsSicht extends ViewPart implements IEreignisKalenderListener
{

	/**
	 * Debug-Logger
	 */
	private Debug _debug = Debug.getLogger(); 

	/**
	 * Objekt, das die Kommunikation mit dem DaV realisiert
	 */
	private DaVKommunikation _daVKommunikation = null;

	/**
	 * Tabelle (eigentlich tatsaechlich ein TableViewer, um Beans in der Tabelle besser darstellen zu koennen 
	 * ohne das der View dabei zu komplex wird) in der die Eintraege des EreignisKalenders angezeigt und verwaltet werden.
	 */
	private static TableViewer _tvSystemKalender = null;

	/**
	 * Sortierung der Spalten der Tabelle 
	 */
	private static int[] _tvSpaltenSortierung = null;
	
	/**
	 * Eintrag, welcher ueber die Tabelle ausgewaehlt wurde 
	 */
	private Eintrag _eintrag = null;

	/**
	 * Eine Liste von EreignisKalenderEintraegen, also alles, was der View anzeigen soll.
	 * Listet alle Eintraege im System auf
	 */
	private List<Eintrag> _ereignisKalenderDatensaetze = null;

	/**
	 * SWT-Element: zentrales Composite-Element
	 */
	private Composite composite = null;

	/**
	 * SWT-Element: Composite-Element fuer alles oberhalb des Bottom-Aubereichs 
	 */
	private Composite compositeTop = null;

	/**
	 * SWT-Element: Composite-Element fuer den Button-Bereich am unteren Rand des Masken-Fensters 
	 */
	private Composite compositeBottom = null;

	/**
	 * SWT-Element: Button zum Schliessen dieser View 
	 */
	private Button buttonSchliessen = null;
	
	/**
	 * SWT-Element: Button fuer den Aufruf des Hilfesystems fuer diesen View 
	 */
	private Button buttonHilfe = null;

	
	/**
	 * SWT-Element: Composite fuer den Bereich rechts in der View, wo die Buttons angeordnet sind 
	 */
	private Composite compositeRight = null;

	/**
	 * SWT-Element: Composite fuer den Bereich links in der View, wo die Tabelle angeordnet ist 
	 */
	private Composite compositeTable = null;

	
	/**
	 * The four action buttons on the right side; erzeugeOberflaechenBerechtigung puts them into
	 * _oberflaechenElemente under their function names, so that permission events can enable or
	 * disable them.
	 */
	private Button buttonLoeschen = null;

	private Button buttonKopieren = null;

	private Button buttonBearbeiten = null;

	private Button buttonNeu = null;

	/**
	 * Zuhoerer fuer Benutzer-Berechtigungsereignisse und Aenderungen an der Konfiguration
	 */
	private IOberflaechenBerechtigungZuhoerer _berechtigungsZuhoerer = null;

	/**
	 * Tabelle fuer alle Oberflaechenelemente und deren Identifikations-Text
	 */
	private Map<String, Object> _oberflaechenElemente = new HashMap<String, Object>();
	
	/**
	 * Set by the instance initializer below from the Kommandozeilenparameter singleton;
	 * createPartControl, the selection listener and dispose each read the -berechtigungsKonzept
	 * value from it.
	 */
	private Kommandozeilenparameter _kommandoZeilenParameter = null;
	{
		// An instance initializer runs before the constructor body, so this field is already set
		// when the workbench later calls createPartControl.
		_kommandoZeilenParameter = Kommandozeilenparameter.getInstanz();
	}
	
	
	/**
	 * All widget and listener setup happens in createPartControl, which the workbench calls after
	 * construction.
	 */
	public VerwaltungsSicht()
	{
	}
	
	/**
	 * This is a callback that will allow us
	 * to create the viewer and initialize it.
	 */
	public void createPartControl(Composite parent)
	{
		// The root composite uses a single-column GridLayout: compositeTop takes the first row and
		// compositeBottom the row below it.
		composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout());
		// Order matters: compositeTop must exist before the table and button column are placed
		// into it, and the buttons must exist before erzeugeOberflaechenBerechtigung maps them,
		// otherwise the map would hold null and permission events could not switch them.
		createCompositeTop();
		createCompositeTable();
		createCompositeRight();
		createCompositeBot();
		
		// Registering as listener makes ereignisKalenderEingang refill the table on each calendar
		// event; dispose removes this registration again.
		_daVKommunikation = DaVKommunikation.getInstanz();
		_daVKommunikation.hinzufuegenEreignisKalenderListener(this);
		// Pruefe ob ueberhaupt eine Oberflaechen-Berechtigung ueber eine Kommandozeile angefordert und angemeldet wurde
		KmdParameter kp = _kommandoZeilenParameter.getKommandoZeilenParameter("-berechtigungsKonzept"); //$NON-NLS-N$

		// Only the exact, case-sensitive value true switches the permission concept on; with any
		// other value no permission listener is registered here and the buttons keep their default
		// enabled state.
		if ( kp.getWert().equals("true") ) //$NON-NLS-N$
		{

			erzeugeOberflaechenBerechtigung();
		}

		// Anmelden der Systemobjekte am Verwaltung
		_daVKommunikation.anmeldenNeu();
		
		// The list is fetched once, after anmeldenNeu; later refreshes reuse this same reference
		// rather than fetching again.
		_ereignisKalenderDatensaetze = _daVKommunikation.getEreignisKalenderEintraege();
		fuelleEreignisKalenderEintraege();
	}

	/**
	 * Empty body: the view does not move focus to the table or a button.
	 */
	public void setFocus()
	{
	}

	/**
	 * Opens the definition dialog for a new entry; whatever oeffne returns replaces _eintrag, so a
	 * following Bearbeiten or Kopieren acts on it until the table selection changes.
	 */
	private void aktionNeu()
	{
		EreignisKalenderDefinitionsdialog ereignisDefinitionsdialog
			= new EreignisKalenderDefinitionsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		
		_eintrag = ereignisDefinitionsdialog.oeffne();
	}

	private void aktionBearbeiten()
	{
		// Without a selected entry only an information box appears; aktionKopieren and
		// aktionLoeschen use the same guard and message.
		if(_eintrag != null)
		{
			EreignisKalenderDefinitionsdialog ereignisDefinitionsdialog
				= new EreignisKalenderDefinitionsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			
			// Passes false, while aktionKopieren passes true with a clone; the dialog result
			// becomes the new _eintrag.
			_eintrag = ereignisDefinitionsdialog.oeffne(_eintrag, false);
		}
		else
		{
	        MessageBox mbFehler = new MessageBox(new Shell(Display.getCurrent()),  SWT.ICON_INFORMATION | SWT.OK);
	        mbFehler.setText("Fehler"); //$NON-NLS-N$
	        mbFehler.setMessage("Es muss ein Eintrag selektiert werden!"); //$NON-NLS-N$
	        mbFehler.open();
		}
		
	}

	private void aktionKopieren()
	{
		if(_eintrag != null)
		{
			EreignisKalenderDefinitionsdialog ereignisDefinitionsdialog
			= new EreignisKalenderDefinitionsdialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
		
			// The dialog receives the object returned by clone() instead of the selected entry
			// itself, together with the flag true.
			Eintrag clone = _eintrag.clone();
			_eintrag = ereignisDefinitionsdialog.oeffne(clone, true);			
		}
		else
		{
	        MessageBox mbFehler = new MessageBox(new Shell(Display.getCurrent()),  SWT.ICON_INFORMATION | SWT.OK);
	        mbFehler.setText("Fehler"); //$NON-NLS-N$
	        mbFehler.setMessage("Es muss ein Eintrag selektiert werden!"); //$NON-NLS-N$
	        mbFehler.open();

		}
	}

	private void aktionLoeschen()
	{
		if(_eintrag != null)
		{
	        MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), 
	        		SWT.ICON_INFORMATION | SWT.OK | SWT.CANCEL);

			mb.setText("EreignisKalender Eintrag l\u00f6schen"); //$NON-NLS-N$
			mb.setMessage("Wollen Sie den EreignisKalenderEintrag: " + _eintrag.getName() + " wirklich l\u00f6schen?");
			// Deletion only happens on OK; Cancel leaves the entry and _eintrag untouched.
			if (mb.open() == SWT.OK){
				// The entry is deleted by its pid; clearing _eintrag afterwards makes the action
				// buttons report a missing selection until another row is chosen.
				_daVKommunikation.loescheEreignisKalenderEintrag(_eintrag.getPid());
				_eintrag = null;
			}			
		}
		else
		{
	        MessageBox mbFehler = new MessageBox(new Shell(Display.getCurrent()),  SWT.ICON_INFORMATION | SWT.OK);
	        mbFehler.setText("Fehler"); //$NON-NLS-N$
	        mbFehler.setMessage("Es muss ein Eintrag selektiert werden!"); //$NON-NLS-N$
	        mbFehler.open();

		}
	}
	
	private void aktionSchliessen()
	{
		// Hides this view on its own workbench page.
		getViewSite().getPage().hideView(this);
	}
	
	private void aktionHilfe()
	{
		// The help context id is fixed; it is logged at fine level and handed to the workbench
		// help system.
		String contextId = "de.aldenor.buv.plugin.ereigniskal.ereigniskalender";           //$NON-NLS-N$
		_debug.fine("ContextID: " + contextId);    //$NON-NLS-N$
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	private void createCompositeTop()
	{
		GridData gridDataUnused = null;		
		{
			gridDataUnused = new GridData();
			gridDataUnused.horizontalAlignment = GridData.FILL;
			gridDataUnused.grabExcessHorizontalSpace = true;
			gridDataUnused.grabExcessVerticalSpace = true;
			gridDataUnused.verticalAlignment = GridData.FILL;
		}

		// Two columns: the table composite fills the first and the vertical button column the
		// second, because createCompositeTable runs before createCompositeRight.
		GridLayout gridLayout = new GridLayout();
		{
			gridLayout.numColumns = 2;
		}
		
		GridData gridDataTop = null;
		{	
			// Fills and grabs space in both directions, so the top area takes all height left over
			// by the bottom button row.
			gridDataTop = new GridData();
			gridDataTop.horizontalAlignment = GridData.FILL;
			gridDataTop.grabExcessHorizontalSpace = true;
			gridDataTop.grabExcessVerticalSpace = true;
			gridDataTop.verticalAlignment = GridData.FILL;
		}
		
		compositeTop = new Composite(composite, SWT.NONE);
		compositeTop.setLayoutData(gridDataTop);
		compositeTop.setLayout(gridLayout);
		
	}

	private void createCompositeTable()
	{		
		/* Konfigurationsdaten fuer compositeTable */
		GridData gridDataTable = null;		
		{	
			// The table composite grabs the extra horizontal and vertical space of compositeTop,
			// so resizing the view enlarges the table, while the button column only grows in
			// height.
			gridDataTable = new GridData();
			gridDataTable.grabExcessHorizontalSpace = true;
			gridDataTable.verticalAlignment = GridData.FILL;
			gridDataTable.grabExcessVerticalSpace = true;
			gridDataTable.horizontalAlignment = GridData.FILL;
		}
		
		compositeTable = new Composite(compositeTop, SWT.NONE);
		// FillLayout lets the single Table created by erzeugeTabelle fill this composite
		// completely.
		compositeTable.setLayout(new FillLayout());
		compositeTable.setLayoutData(gridDataTable);		
		
		erzeugeTabelle();
	}
		
	private void createCompositeBot()
	{
		RowLayout rowLayout = null;		
		{
			rowLayout = new RowLayout();
			// With pack false all buttons in the row get the size of the largest one; fill and
			// wrap off keep them on one line at that size.
			rowLayout.pack = false;
			rowLayout.fill = false;
			rowLayout.wrap = false;
		}
	
		GridData gridDataBottom = null;
		{
			gridDataBottom = new GridData();
			// END alignment without grabbing space places the Schliessen and Hilfe row at the
			// right edge below the table.
			gridDataBottom.horizontalAlignment = GridData.END;
			gridDataBottom.verticalAlignment = GridData.CENTER;
		}
		
		compositeBottom = new Composite(composite, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayout);
		
		buttonSchliessen = new Button(compositeBottom, SWT.NONE);
		{
			buttonSchliessen.setText("Schlie\u00dfen"); //$NON-NLS-N$
			buttonSchliessen.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						aktionSchliessen();
					}
				});
		}
		
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		{
			buttonHilfe.setText("Hilfe"); //$NON-NLS-N$
			buttonHilfe.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						aktionHilfe();
					}
				});
	}	
	}

	private void createCompositeRight()
	{
		RowLayout rowLayoutRight = null;		
		{
			rowLayoutRight = new RowLayout();
			// A vertical row layout without packing stacks the four buttons in one column with
			// equal sizes.
			rowLayoutRight.type = SWT.VERTICAL;
			rowLayoutRight.wrap = false;
			rowLayoutRight.pack = false;
		}

		GridData gridDataRight = null;
		{
			gridDataRight = new GridData();
			// Centered horizontally and stretched to full height beside the table.
			gridDataRight.horizontalAlignment = GridData.CENTER;
			gridDataRight.grabExcessVerticalSpace = true;
			gridDataRight.verticalAlignment = GridData.FILL;
		}

		compositeRight = new Composite(compositeTop, SWT.NONE);
		compositeRight.setLayoutData(gridDataRight);
		compositeRight.setLayout(rowLayoutRight);

		// The creation order here fixes the order in the column: Neu, Bearbeiten, Kopieren,
		// Loeschen.
		buttonNeu = new Button(compositeRight, SWT.NONE);	
		{
			buttonNeu.setText("Neu"); //$NON-NLS-N$
			buttonNeu.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						aktionNeu();
					}
				});
		}
		
		buttonBearbeiten = new Button(compositeRight, SWT.NONE);
		{
			buttonBearbeiten.setText("Bearbeiten..."); //$NON-NLS-N$
			buttonBearbeiten.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						aktionBearbeiten();
					}
				});
	}

		buttonKopieren = new Button(compositeRight, SWT.NONE);
		{
			buttonKopieren.setText("Kopieren..."); //$NON-NLS-N$
			buttonKopieren.addSelectionListener(new SelectionAdapter()
				{
					public void widgetSelected(SelectionEvent e)
					{
						aktionKopieren();
					}
				});
	}		
		
		buttonLoeschen = new Button(compositeRight, SWT.NONE);
		{
			buttonLoeschen.setText("L\u00f6schen"); //$NON-NLS-N$
			buttonLoeschen.addSelectionListener(new SelectionAdapter()
			{
				public void widgetSelected(SelectionEvent e)
				{
					aktionLoeschen();
				}
			});		
	}
	}

	private void erzeugeTabelle()
	{
		// Stored in the static field, so the header listeners and fuelleEreignisKalenderEintraege
		// reach the table through it; being static, one reference is shared by all instances of
		// this view. FULL_SELECTION highlights whole rows.
		_tvSystemKalender = new TableViewer(compositeTable, 
				SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);

        // Erzeuge die Kopfzeile 
        TableColumn colName = new TableColumn(_tvSystemKalender.getTable(), 16394);
    	// Column 0 shows the entry name supplied by TabelleDarstellungsVersorger.
    	colName.setText("Name"); //$NON-NLS-N$
        colName.setWidth(150);
        colName.setMoveable(true);
        // Each header click toggles this listener's own sortFlag and sorts by column 0; the flag
        // belongs to this listener alone, so the two columns alternate their direction
        // independently.
        colName.addListener(SWT.Selection, new Listener() 
        {  
        	// Column index this listener sorts by, fixed to the Name column.
        	private int colPos = 0;                  
        	private boolean sortFlag = false;                                                 
        	public void handleEvent(Event event)                                         
        	{

        		//Eine neue Spalte wird selektiert           
        		//-> m\u00fcssen die neuen Sortiermethoden des Tables bekannt sein!       

        		sortFlag = !sortFlag;
        		// The texts are read from the SWT items as currently displayed, so sorting works
        		// on strings, not on the Eintrag objects.
        		Table table = _tvSystemKalender.getTable();                  
        		// Only row colPos of this two-dimensional array is filled, and sortTable reads
        		// only that row; the other rows stay null.
        		BaseComapator comparables[][] = 
        			new BaseComapator[table.getColumnCount()][table.getItemCount()];   
        		// For every item a snapshot of all its column texts is stored together with its
        		// current row index i, which sortTable later uses to move the data along.
        		for (int i = 0; i < table.getItemCount(); i++) 
        		{                                                                        
        			TableItem item = table.getItem(i);                                     
        			String strings[] = new String[table.getColumnCount()];                 
        			for (int j = 0; j < table.getColumnCount(); j++) {                     
        				String text = item.getText(j);                                       
        				strings[j] = text;                                                   
        			}                                                                      
        			
        			// StringComparator compares with String.compareTo, i.e. by UTF-16 code units,
        			// so uppercase sorts before lowercase: Zeta comes before alpha because 'Z' is
        			// 90 and 'a' is 97.
        			comparables[colPos][i] = VerwaltungsSicht.this.new StringComparator(strings, i, colPos);                     
        		}                                                                        
        		// sortFlag starts false, so the first click sets it to true and sorts ascending,
        		// the second sorts descending, and so on.
        		sortTable(table, table.getItems(), colPos, comparables, sortFlag); 
        	}                                                                            
        }); 

        // Column 1 shows the time specification; its listener works like the one above, with
        // colPos 1.
        TableColumn colZeit = new TableColumn(_tvSystemKalender.getTable(), 16394);
    	colZeit.setText("Zeitspezifikation"); //$NON-NLS-N$
        colZeit.setWidth(200);
        colZeit.setMoveable(true);
        colZeit.addListener(SWT.Selection, new Listener() 
        {  
        	private int colPos = 1;                  
        	private boolean sortFlag = false;                                                 
        	public void handleEvent(Event event)                                         
        	{

        		//Eine neue Spalte wird selektiert           
        		//-> m\u00fcssen die neuen Sortiermethoden des Tables bekannt sein!       

        		sortFlag = !sortFlag;
        		Table table = _tvSystemKalender.getTable();                  
        		BaseComapator comparables[][] = 
        			new BaseComapator[table.getColumnCount()][table.getItemCount()];   
        		for (int i = 0; i < table.getItemCount(); i++) 
        		{                                                                        
        			TableItem item = table.getItem(i);                                     
        			String strings[] = new String[table.getColumnCount()];                 
        			for (int j = 0; j < table.getColumnCount(); j++) 
            		{                     
        				String text = item.getText(j);                                       
        				strings[j] = text;                                                   
        			}                                                                      
        			comparables[colPos][i] = VerwaltungsSicht.this.new StringComparator(strings, i, colPos);                     
        		}                                                                        
        		// The time text is compared as a plain string, character by character, starting
        		// with the day digits.
        		sortTable(table, table.getItems(), colPos, comparables, sortFlag); 
        	}        
        	}); 

        // Visible headers are needed for the header clicks that trigger sorting.
        _tvSystemKalender.getTable().setHeaderVisible(true);
        _tvSystemKalender.getTable().setLinesVisible(true);
        // The content provider turns the List given to setInput into the row array; the label
        // provider turns each Eintrag into the two column texts.
        _tvSystemKalender.setContentProvider(new TabelleInhaltsVersorger());
        _tvSystemKalender.setLabelProvider(new TabelleDarstellungsVersorger());
        _tvSystemKalender.addSelectionChangedListener(new ISelectionChangedListener() {
			
			public void selectionChanged(SelectionChangedEvent event) 
			{
				// getFirstElement is null for an empty selection, so instanceof fails and _eintrag
				// is cleared; the action buttons then do not act on a row that is no longer
				// selected.
				IStructuredSelection selection = (IStructuredSelection) event.getSelection();
				Object firstElement = selection.getFirstElement();
				if(firstElement instanceof Eintrag)
				{
					_eintrag = (Eintrag) firstElement;
					// Pruefe ob ueberhaupt eine Oberflaechen-Berechtigung ueber eine Kommandozeile angefordert und angemeldet wurde
					KmdParameter kp = _kommandoZeilenParameter.getKommandoZeilenParameter("-berechtigungsKonzept"); //$NON-NLS-N$

					// With the permission concept on, the selected entry is looked up by its pid
					// in the data model of the DaV connection, and the button functions are
					// rechecked for exactly that one object.
					if ( kp.getWert().equals("true") ) //$NON-NLS-N$
					{
						ArrayList<SystemObject> liste = new ArrayList<SystemObject>();
						liste.add(_daVKommunikation.holeDaVVerbindung().getDataModel().getObject(_eintrag.getPid()));
						pruefeBerechtigung(liste);
					}
				}
				else
				{
					_eintrag = null;
				}
			}

		});
	}
	

	/**
	 * The viewer input must be a java.util.List; its elements become the rows in list order, and
	 * any other input type fails with a ClassCastException.
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			return ((java.util.List)inputElement).toArray();
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**
	 * A label provider without images: column 0 gives the name, column 1 a text chosen by the kind
	 * of time specification, and any other column the empty string.
	 */
	private class TabelleDarstellungsVersorger implements ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object object, int columnIndex)
		{
			String returnString = null;

			switch(columnIndex)
			{
				case 0:
				{
					returnString = ((Eintrag)object).getName();
					break;
				}
				case 1:
				{
					Eintrag eintrag = (Eintrag)object;
					// A time range shows start and end, each formatted as dd.MM.yyyy HH:mm in the
					// default time zone and joined by one space, giving a text of 16 + 1 + 16 = 33
					// characters.
					if(eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Zeitbereichsangabe))
					{
						SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm");
						
						Date date = new Date();
						// The start and end values are used as milliseconds, as Date.setTime
						// expects; one Date object is reused for both.
						date.setTime(eintrag.getAnfangsZeitpunkt());
						String anfang = sdf.format(date);
						date.setTime(eintrag.getEndZeitpunkt());
						String ende = sdf.format(date);
						returnString = anfang + " " + ende;
					}
					else if(eintrag.getArtDerZeitspezifikation().equals(Eintrag._artDerZeitspezifikation.Systemkalendereintrag))
					{
						// A calendar-entry specification without a linked system calendar entry
						// shows a placeholder text instead of failing on null.
						if(eintrag.getSystemKalenderEintrag() == null)
						{
							returnString = "<keine Zeitspezifikation vorhanden>";
						}
						else
						{
							returnString = eintrag.getSystemKalenderEintrag().getName();
						}
							
						
					}
					else
					{
						// Any other kind of time specification leaves the cell empty.
						returnString = "";
					}	
					break;
				}
				default:
				{
					returnString = "";
					break;
				}
			}
			
			return returnString;
		}

		public void addListener(ILabelProviderListener listener)
		{
		}

		public void dispose()
		{
		}

		public boolean isLabelProperty(Object element, String property)
		{
			return false;
		}

		public void removeListener(ILabelProviderListener listener)
		{
		}
	
	}

	/**
	 * Sorts the comparators of column colPos and rewrites item texts and data in place; the
	 * TableItem objects themselves stay where they are. comparables[colPos] must hold one
	 * comparator per item, built from the items' current texts.
	 */
	protected final void sortTable(Table table, TableItem[] tableItems,
			int colPos, BaseComapator[][] comparables, boolean sortOrder) 
	{  
		// The direction is copied into every comparator before sorting, because compareTo reads it
		// from the receiving object.
		for (int i = 0; i < comparables[colPos].length; i++) 
		{
			comparables[colPos][i]._sortFlag = sortOrder;
		}	
		// Arrays.sort on objects is stable, so rows with equal texts keep their previous relative
		// order.
		java.util.Arrays.sort(comparables[colPos]);                                              
		// jetzt die Texte der table umsetzen                                   
		@SuppressWarnings("unused")                                             
		String[] textBuffer = null;                                             
		textBuffer = new String[comparables.length];                            
		// The data references are captured before the loop overwrites them, so daten[rowNum] still
		// yields the Eintrag of the original row.
		Object[] daten = new Object[tableItems.length];
		for (int i = 0; i < tableItems.length; i++)
		{
			daten[i] = tableItems[i].getData();
		}
		// Position i takes the texts and data of the row recorded in the i-th sorted comparator;
		// e.g. names C, A, B in rows 0 to 2 sort ascending to comparators for rows 1, 2, 0, so
		// item 0 receives A with row 1's Eintrag.
		for (int i = 0; i < comparables[colPos].length; i++) 
		{                               
			// alten Text der Row merken                                        
			int rowNum = comparables[colPos][i]._oldRowNum;                      
			String[] tmp = comparables[colPos][i]._textBuffer;                   
			// The item texts and data are rewritten together. The TableItem objects stay at their positions.
			tableItems[rowNum].setText(comparables[colPos][rowNum]._textBuffer); 
			tableItems[i].setText(tmp);                                 
			tableItems[i].setData(daten[rowNum]);
		}                                                                       
	} 
	
	/**                                                                    
	 * Basisklasse der Vergleicher fuer die Sortierung der Tabellenspalten
	 */                                                                    
	class BaseComapator implements Comparable                              
	{                                                                      
		String[] _textBuffer;                                                
		int _oldRowNum;  
		int _colPos;
		boolean _sortFlag;
		
		public BaseComapator(String[] textBuffer, int oldRowNum, int colPos)                              
		{                                                                    
			_textBuffer = textBuffer;                                          
			_oldRowNum = oldRowNum;       
			_colPos = colPos;
		}                                                                    

		public int compareTo(Object o)	
		{
			return 0;
		}
	}                                  
	
	/**
	 * Orders by the text in column _colPos; _sortFlag true keeps the natural order, and false
	 * negates it.
	 */
	class StringComparator extends BaseComapator implements Comparable                                                     
	{                                                                      
		public StringComparator(String[] textBuffer, int rowNum, int colPos) 
		{
			super(textBuffer, rowNum, colPos);
		}

		public final int compareTo(Object arg0)                
		{
			int ret = _textBuffer[_colPos].compareTo(((StringComparator)arg0)._textBuffer[_colPos]);
			// Example: comparing B with A gives a positive value; with _sortFlag false it turns
			// negative, so B is placed first.
			return _sortFlag ? ret : ret * -1;                 	
		}                                                                      
	}                                                                      


	/**
	 * Compares the column text as a long, parsed once in the constructor.
	 */
	class NumberComparator extends BaseComapator implements Comparable                                                     
	{                                                                      
		long _longValue;
		
		public NumberComparator(String[] textBuffer, int rowNum, int colPos) 
		{
			super(textBuffer, rowNum, colPos);
			// A text that is not a valid long, such as 12a or an empty cell, prints the stack
			// trace and keeps _longValue at 0, so such rows sort like the number 0.
			try 
			{
				_longValue = Long.parseLong(textBuffer[colPos]);
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}                                                                    

		public final int compareTo(Object o)                
		{                                                                    
			long _longValToCompare = ((NumberComparator)o)._longValue;                
			// A three-way comparison instead of subtraction, so values far apart such as
			// Long.MIN_VALUE and 1 cannot overflow the int result.
			int ret = _longValue < _longValToCompare ? -1 : _longValue == _longValToCompare ? 0 : 1;
			return _sortFlag ? ret : ret * -1;  
		}                                                                    
	}      
	
	
	/**
	 * Works like NumberComparator, but the long is the millisecond time parsed with the pattern
	 * dd.MM.yyyy HH:mm:ss,SSS.
	 */
	class TimeComparator extends BaseComapator implements Comparable                                                     
	{                                                                      
		long _longValue;
		
		public TimeComparator(String[] textBuffer, int rowNum, int colPos) 
		{
			super(textBuffer, rowNum, colPos);
			// Text that does not match the pattern prints the stack trace and leaves _longValue at
			// 0, so it sorts as the epoch start.
			try 
			{
				SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss,SSS");
				Date d = sdf.parse(textBuffer[colPos]);
				_longValue = d.getTime();
			} 
			catch (Exception e) 
			{
				e.printStackTrace();
			}
		}                                                                    

		public final int compareTo(Object o)                
		{                                                                    
			long _longValToCompare = ((TimeComparator)o)._longValue;                
			int ret = _longValue < _longValToCompare ? -1 : _longValue == _longValToCompare ? 0 : 1;
			return _sortFlag ? ret : ret * -1;  
		}                                                                    
	}      	

	
	/**
	 * Callback from DaVKommunikation; it re-applies the list held in _ereignisKalenderDatensaetze,
	 * so the table shows whatever that list contains at that moment.
	 */
	public void ereignisKalenderEingang(EreignisKalenderEreignis e)
	{
		fuelleEreignisKalenderEintraege();
	}
	
	
	private void fuelleEreignisKalenderEintraege() 
	{
		// setInput makes the viewer rebuild its rows from the content provider, so an order made
		// through the column headers is not reapplied.
		_tvSystemKalender.setInput(_ereignisKalenderDatensaetze);
	}

	/**
	 * Methode eines Zuhoerers, welcher die Oberflaechenbenutzer-Berechtigungen 
	 * extern schalten kann 
	 */
	private void erzeugeOberflaechenBerechtigung() 
	{

		// An anonymous listener: freigabe enables and sperrung disables the buttons whose function
		// names appear in the event's released or blocked function lists; names not found in
		// _oberflaechenElemente and non-Button values are skipped. The system object lists are
		// only logged.
		_berechtigungsZuhoerer = new IOberflaechenBerechtigungZuhoerer() 
		{
			/**
			 * Methode fuer die Bearbeitung der OberflaechenBenutzerberechtigungen 
			 * Schaltet die Schaltflaechen der freigegebenen Funktionen frei  
			 */
			public void freigabe(OberflaechenBerechtigungEreignis e) {
				_debug.fine("Info Freigabe erhalten: " +  e.hatFreigabe()); //$NON-NLS-N$
				List <SystemObject> freigabeObjekte = e.getSystemObjekteFreigabe();
				List <SystemObject> sperrObjekte = e.getSystemObjekteSperrung();
				for (SystemObject so : freigabeObjekte) {
					_debug.fine("Objekte Freigabe: " + so); //$NON-NLS-N$
				} //for

				for (SystemObject so : sperrObjekte) {
					_debug.fine("Objekte Sperrung: " + so); //$NON-NLS-N$
				} //for

				List <OberflaechenFunktion> freigabeFunktionen = e.getOberflaechenFunktionFreigabe();
				List <OberflaechenFunktion> sperrFunktionen = e.getOberflaechenFunktionSperrung();
				for (OberflaechenFunktion of : freigabeFunktionen) {
					_debug.fine("Funktion Freigabe: " + of.getFunktionsName()); //$NON-NLS-N$
					if(_oberflaechenElemente.containsKey(of.getFunktionsName()))
					{
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						if(object instanceof Button)
						{
							Button button = (Button) object;
							button.setEnabled(true);
						}
					}
				} //for

				for (OberflaechenFunktion of : sperrFunktionen) {
					_debug.fine("Funktion Sperrung: " + of.getFunktionsName()); //$NON-NLS-N$
				} //for
			} //freigabe

			/**
			 * Methode fuer die Bearbeitung der 
			 * OberflaechenBenutzerberechtigungen 
			 * Sperrt die Schaltflaechen der gesperrten Funktionen  
			 */
			public void sperrung(OberflaechenBerechtigungEreignis e) 
			{
				_debug.fine("Info Sperrung erhalten: " +  e.hatFreigabe()); //$NON-NLS-N$
				List <SystemObject> freigabeObjekte = e.getSystemObjekteFreigabe();
				List <SystemObject> sperrObjekte = e.getSystemObjekteSperrung();
				for (SystemObject so : freigabeObjekte) {
					_debug.fine("Objekte Freigabe: " + so); //$NON-NLS-N$
				} //for

				for (SystemObject so : sperrObjekte) {
					_debug.fine("Objekte Sperrung: " + so); //$NON-NLS-N$
				} //for

				List <OberflaechenFunktion> freigabeFunktionen = e.getOberflaechenFunktionFreigabe();
				List <OberflaechenFunktion> sperrFunktionen = e.getOberflaechenFunktionSperrung();
				for (OberflaechenFunktion of : freigabeFunktionen) 
				{
					_debug.fine("Funktion Freigabe: " + of.getFunktionsName()); //$NON-NLS-N$
				} //for

				for (OberflaechenFunktion of : sperrFunktionen) 
				{
					_debug.fine("Funktion Sperrung: " + of.getFunktionsName()); //$NON-NLS-N$
					if(_oberflaechenElemente.containsKey(of.getFunktionsName()))
					{
						Object object = _oberflaechenElemente.get(of.getFunktionsName());
						if(object instanceof Button)
						{
							Button button = (Button) object;
							button.setEnabled(false);
						}
					}
					
				} //for
			} //sperrung
		}; //anonyme Klasse

		// Zuhoerer fuer Oberflaechenbenutzer-Berechtigung starten
		de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz().hinzufuegenOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);

		// Erzeugte Funktion
		OberflaechenFunktion funktion1 = new OberflaechenFunktion("de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht.schaltflaeche.neu",  //$NON-NLS-N$
											  _berechtigungsZuhoerer, "de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht", "anlegen"); //$NON-NLS-N$  //$NON-NLS-N$
		// Each function ties a unique name to this listener, plus the view's class name and an
		// action word; these names are the keys under which the buttons are stored below.
		OberflaechenFunktion funktion2 = new OberflaechenFunktion("de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht.schaltflaeche.bearbeiten",  //$NON-NLS-N$
											  _berechtigungsZuhoerer, "de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht", "bearbeiten"); //$NON-NLS-N$  //$NON-NLS-N$
		OberflaechenFunktion funktion3 = new OberflaechenFunktion("de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht.schaltflaeche.kopieren",  //$NON-NLS-N$
											  _berechtigungsZuhoerer, "de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht", "kopieren"); //$NON-NLS-N$  //$NON-NLS-N$
		OberflaechenFunktion funktion4 = new OberflaechenFunktion("de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht.schaltflaeche.loeschen",  //$NON-NLS-N$
											  _berechtigungsZuhoerer, "de.aldenor.buv.plugin.ereigniskal.VerwaltungsSicht", "loeschen"); //$NON-NLS-N$  //$NON-NLS-N$
		// Registrierung aller Oberflaechenfunktionen, die gestartet werden
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion1);
		// All four functions are registered with the OberflaechenBerechtigung singleton.
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion2);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion3);
		OberflaechenBerechtigung.getInstanz().hinzufuegenOberflaechenFunktion(funktion4);


		// Maps function names to buttons: pruefeBerechtigung iterates these keys and the listener
		// looks buttons up here, so a new guarded button needs its own function, a registration
		// and an entry here.
		_oberflaechenElemente.put(funktion1.getFunktionsName(), buttonNeu);
		_oberflaechenElemente.put(funktion2.getFunktionsName(), buttonBearbeiten);
		_oberflaechenElemente.put(funktion3.getFunktionsName(), buttonKopieren);
		_oberflaechenElemente.put(funktion4.getFunktionsName(), buttonLoeschen);
	}

	@Override
	public void dispose()
	{
		// Unregisters what createPartControl registered: the calendar listener always, and the
		// permission listener only under the same flag check, so both registrations stay paired.
		_daVKommunikation.entferneEreignisKalenderListener(this);
		KmdParameter kp = _kommandoZeilenParameter.getKommandoZeilenParameter("-berechtigungsKonzept"); //$NON-NLS-N$


		if ( kp.getWert().equals("true") ) //$NON-NLS-N$
		{
			de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation.getInstanz().entferneOberflaechenBenutzerZuhoerer(_berechtigungsZuhoerer);
		}
		super.dispose();
	}
	
	/**
	 * Interner Methodenaufruf, um Oberflaechenberechtigungen fuer diesen View zu 
	 * freizuschalten oder zu sperren. 
	 * Dies wird verwendet, wenn ein Objekt im Verwaltungsfenster ausgewaehlt wird.
	 */
	private void pruefeBerechtigung(List<SystemObject> liste)
	{
		// Requests a permission check for each registered function name against the given objects;
		// this method changes no widget itself, as button states only change in the freigabe and
		// sperrung callbacks.
		for(Map.Entry<String, Object> me : _oberflaechenElemente.entrySet())
		{
			OberflaechenBerechtigung.getInstanz().pruefeBerechtigungElement(liste, me.getKey());
		}
	}
}
