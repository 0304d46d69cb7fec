/*
 * Shows received operating messages as rows of a sixteen-column SWT table driven by a JFace
 * TableViewer, and refills it whenever the DaV communication reports a new message. Filters in the
 * shared FilterSpeicher are read from an XML file when the view is built, edited through a dialog
 * and written back. When the "Filter aktiv" checkbox is on, fuelleDialogBetriebsmeldungsListe
 * keeps only messages whose fields match every regular expression of the filter named in the
 * combo. Clicking a column header reorders the existing rows by that column, switching direction
 * on each click. The viewer and the saved column order are static, so a view opened later reuses
 * the order saved when the previous one was closed with its Schließen button.
 */
package de.aldenor.buv.plugin.bmvew;

import de.aldenor.buv.rw.basislib.tabellen.ElementFilter;
import de.aldenor.buv.rw.basislib.tabellen.ElementRegEx;
import de.aldenor.buv.rw.basislib.tabellen.XmlFilterVerwaltung;
import de.aldenor.sys.funclib.debug.Debug;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Anzeige von empfangenen Betriebsmeldungen. Ein Fall-Adapter und
 * ein Zuhörer-Adapter stellen Drag&Drop für diese Sicht bereit.
 * 
 */
public class MeldungsanzeigeSicht extends ViewPart implements
		IBetriebsmeldungListener {
	/**
	 * Logger
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Identifikationsnummer dieser Sicht
	 */
	public static final String ID = "de.aldenor.buv.plugin.bmvew.MeldungsanzeigeSicht";

	/**
	 * Speichert die eingehenden Meldungen und steuert den Zugriff auf diese
	 * verlässlich
	 */
	private MeldungenSpeicher _meldungenSpeicher = MeldungenSpeicher
			.getInstanz();

	/**
	 * Verwaltet alle Filter rund um eine Meldung
	 */
	private FilterSpeicher _filterSpeicher = FilterSpeicher.getInstanz();

	/**
	 * Mirrors the "Filter aktiv" checkbox. Only its selection listener sets it and only
	 * fuelleDialogBetriebsmeldungsListe reads it, so ticking the box does not change the table
	 * until OK is pressed or a new message arrives.
	 */
	private boolean _filterAktiv = false;

	/**
	 * Static, so it is shared by every instance of this view. Each call to erzeugeTabelle replaces
	 * it with the viewer of the newest instance, and all fills, sorts and column-order calls act
	 * on that one.
	 */
	private static TableViewer _tvBetriebsMeldungen = null;

	/**
	 * Column order recorded by spaltenSortierungSpeichern when the view is closed through its
	 * Schließen button. Because the field is static it outlives the instance, and
	 * createPartControl applies it to the next table. It stays null until the first save, in which
	 * case nothing is restored.
	 */
	private static int [] _tvSpaltenSortierung = null;

	/**
	 * Root composite. Its one-column grid stacks the filter bar, the table and the button row in
	 * the order they are created.
	 */
	private Composite top = null;
	private Composite compositeTop = null;
	private Composite composite = null;
	private Composite compositeBottom = null;
	private Button checkBox = null;
	private Combo combo = null;
	private Button buttonVerwalten = null;
	private Button buttonOk = null;
	private Button buttonSchliessen = null;
	private Button buttonHilfe = null;
	private Composite parent = null;

	/**
	 * Verwaltung der Schnittstelle zum DaV
	 */
	private DaVKommunikation _daVKommunikation = DaVKommunikation.getInstanz();

	/**
	 * Fall-Adapter für Drag&Drop der Meldungsanzeige
	 */
	private MeldungsanzeigeFallAdapter _meldungsAnzeigeFallAdapter;

	/**
	 * Zuhörer-Adapter für Drag&Drop der Meldungsanzeige
	 */
	private ZugZuhoererMeldung _zugZuhoererMeldung;

	/**
	 * Konstruktor der Klasse MeldungsanzeigeSicht
	 */
	public MeldungsanzeigeSicht() {
	}

	/**
	 * Erzeugt alle nötigen Oberflächenelemente dieser Sicht
	 */
	public void createPartControl(Composite parent) {

		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;
		top = new Composite(parent, SWT.NONE);
		// The three parts must be created in this order because the one-column grid places its
		// children in creation order. The layout may be set on top afterwards because SWT lays out
		// children only when a layout pass runs.
		createCompositeTop();
		top.setLayout(gridLayout);
		createCompositeTable();
		createCompositeBottom();

		// The table must exist before the listener is registered, because each callback refills
		// _tvBetriebsMeldungen. Messages that arrive after this line reach the table through
		// betriebsmeldungEingang.
		_daVKommunikation.hinzufuegenBetriebsmeldungsListener(this);
		// First fill. On a new instance _filterAktiv is still false, so every stored message is
		// shown.
		fuelleDialogBetriebsmeldungsListe();

		// Restores the order saved by an earlier instance. SWT expects an array holding each
		// column index exactly once, with one entry per column, so the sixteen columns built in
		// erzeugeTabelle must match what was saved.
		if (_tvSpaltenSortierung != null) {
			spaltenSortierungLaden();
		}

		// Turns each stored ElementFilter into a Filter. Each ElementRegEx is routed by its
		// Bezeichnung to the FilterElement of the same title: an entry named "Status" with
		// expression "^OK" sets the regular expression of filter.getStatus() to "^OK". Names
		// matching none of the fourteen branches are only logged.
		try {
			XmlFilterVerwaltung xmvLesen = new XmlFilterVerwaltung();
	
			// Fixed path. Only IllegalArgumentException is caught below, and the log text treats
			// it as a missing file. The view then works without loaded filters.
			xmvLesen.einlesenXmlAusDatei("c:/filter.xml");
			LinkedList<ElementFilter> efs = xmvLesen.getElementFilter();
		
			// When getElementFilter returns null, no filter is added.
			if (efs != null) {
				LinkedList<ElementRegEx> regs;
				for (ElementFilter ef : efs) {			
					Filter filter = new Filter();
					filter.setName(ef.getBezeichnung());
					regs = ef.getRegex();
					
					// These keys must equal the titles that aktionFilterVerwalten writes through
					// getFilterElementTitel and that fuelleDialogBetriebsmeldungsListe maps to
					// message fields. Renaming a title in only one place loses that field's
					// expression on the next load.
					for (ElementRegEx reg : regs) {
						if (reg.getBezeichnung().equals("ApplikationsID")){
							filter.getApplikationsID().setRegulaererAusdruck(reg.getRegEx());	
						} else if (reg.getBezeichnung().equals("LaufendeNummer")){
							filter.getLaufendeNummer().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("ApplikationsTyp")){						
							filter.getApplikationsTyp().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("ApplikationsKennung")){							
							filter.getApplikationsKennung().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("ID")){							
							filter.getID().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("MeldungsTyp")){							
							filter.getMeldungsTyp().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("MeldungsTypZusatz")){							
							filter.getMeldungsTypZusatz().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("MeldungsKlasse")){							
							filter.getMeldungsKlasse().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("Referenz [..]")){							
							filter.getReferenz().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("Status")){							
							filter.getStatus().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("Urlasser.BenutzerReferenz")){							
							filter.getUrlasserBenutzerReferenz().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("Urlasser.Ursache")){							
							filter.getUrlasserUrsache().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("Urlasser.Veranlasser")){							
							filter.getUrlasserVeranlasser().setRegulaererAusdruck(reg.getRegEx());							
						}else if (reg.getBezeichnung().equals("MeldungsText")){							
							filter.getMeldungsText().setRegulaererAusdruck(reg.getRegEx());							
						}else{
							_debug.fine("Fehler: " + reg.getBezeichnung());							
						}			
					}
					// Adds the filter to the shared singleton store. The combo was filled from
					// that store in createCompositeTop before this loop ran, so filters loaded
					// here appear in the combo only after its mouse-down listener rebuilds the
					// list.
					_filterSpeicher.filterHinzufuegen(filter);
				}
			}
		} catch (IllegalArgumentException e) {			
			_debug.fine("Datei existiert nicht");			
		}
	}

	/**
	 * Keine Aktion beim Fokussieren dieser Sicht.
	 * 
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
	}

	/**
	 * Hilfsmethode um die Oberfläche zu generieren
	 * 
	 */
	private void generiereGui() {
	}

	/**
	 * Erzeugt den Dialog zur Filterverwaltung.
	 * 
	 * Nachbereitung: Speichert den Filterstatus in ein Xml-Datei.
	 * 
	 */
	private void aktionFilterVerwalten() {
		// Opens the filter dialog on the active shell with the current store and takes back the
		// store it returns. Every filter in that store is then serialised, so the file always
		// holds the complete set rather than only the changes.
		FilterVerwaltungsdialog filterVerwaltungsdialog = new FilterVerwaltungsdialog(
				PlatformUI.getWorkbench().getDisplay().getActiveShell());
		FilterSpeicher fsNeu = filterVerwaltungsdialog.oeffne(_filterSpeicher);
		XmlFilterVerwaltung xmvSchreiben = new XmlFilterVerwaltung();
		
		List<Filter> filterListe = fsNeu.getFilterListe();
		// Running id for the ElementFilters: 0 for the first filter, 1 for the second and so on.
		// The ids are reassigned in list order on every save.
		int cnt = 0;
		FilterElement fe;
		
		// Each filter becomes one ElementFilter with fourteen ElementRegEx entries in a fixed
		// field order. Each entry takes the next free id from its ElementFilter and uses the
		// element title as Bezeichnung, which is what createPartControl matches on when it reads
		// the file back.
		for (Filter filter : filterListe) {		
			ElementFilter ef = new ElementFilter(cnt++, filter.getName());
			ef.setBezeichnung(filter.getName());
			
			fe = filter.getApplikationsID();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe= filter.getLaufendeNummer();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getApplikationsTyp();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getApplikationsKennung();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getID();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getMeldungsTyp();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getMeldungsTypZusatz();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getMeldungsKlasse();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe = filter.getReferenz();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe = filter.getStatus();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe = filter.getUrlasserBenutzerReferenz();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe = filter.getUrlasserUrsache();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));

			fe = filter.getUrlasserVeranlasser();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));
			
			fe = filter.getMeldungsText();
			ef.addRegEx(new ElementRegEx(ef.bestimmeNaechsteFreieIdRegEx(), fe.getFilterElementTitel(), fe.getRegulaererAusdruck()));			
			// The ElementFilter is added only after all fourteen entries are attached.
			xmvSchreiben.addElementFilter(ef);
			
		}
	
		// Formats the whole collected filter set as a single XML string, which the next call
		// writes to a fixed path.
		String xmlString = xmvSchreiben.ausgabeXmlFormatiert();		
		
		xmvSchreiben.schreibeString("C:/filter.xml",xmlString, true);

	}

	/**
	 * Öffnet die Hilfe
	 * 
	 */
	private void aktionHilfe() {
		// Context id handed to the workbench help system, which shows the help contributed under
		// that id.
		String contextId = "de.aldenor.buv.plugin.bmvew.betriebsmeldungsverwaltung";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	/**
	 * Schließt diese Sicht mit Nachbereitung: Speichert die Sortierreihenfolge
	 * der Tabellenspalten.
	 * 
	 */
	private void aktionSchliessen() {
		_debug.fine("Schliessen");
		// The order is captured before hideView, while the table still exists. Closing the view
		// any other way does not pass through here, so the static order is then left as it was.
		spaltenSortierungSpeichern();
		getViewSite().getPage().hideView(this);
	}

	/**
	 * Filtert die Einträge anhand des selektierten Filters und stellt diese in der Tabelle dar.
	 */
	private void aktionOk() {
		_debug.fine("Ok");
		// Refilling is how a changed checkbox state or combo choice takes effect, since their
		// listeners only record the new state.
		fuelleDialogBetriebsmeldungsListe(); 
	}

	/**
	 * Logik und Darstellung: Nimmt alle Betriebsmeldungen und deren Felder
	 * auseinander, untersucht auf Filterregeln und stellt Übereinstimmungen in
	 * der Tabelle dar
	 */
	private void fuelleDialogBetriebsmeldungsListe() {

		// Filtering path: for each message the filter whose name equals the combo text is looked
		// up. Each of its elements tests one message field against its expression, and the message
		// is kept only if every element matches. Example: a filter whose MeldungsKlasse element is
		// "Fehler" keeps a message with class "Fehlermeldung", and rejects one with class "Info".
		if (_filterAktiv) {
			// soll gefiltert werden
			List<Meldung> tmpListe = new ArrayList<Meldung>();
			List<Meldung> meldungListe = _meldungenSpeicher
					.getBetriebsmeldungen();
			for (Meldung meldung : meldungListe) {
				// The lookup is by exact name, and the break keeps the first filter if several
				// share a name. List and combo text are read again for each message, but they do
				// not change within one pass, so every message meets the same filter.
				List<Filter> filterListe = _filterSpeicher.getFilterListe();
				String filterName = combo.getText();
				Filter filter = null;
				int i = 0;
				
				for(i = 0; i< filterListe.size();i++){				
					if (filterListe.get(i).getName().equals(filterName)) {
						filter = filterListe.get(i);
						break; //Filter wurde gefunden
					}
				}
				
				// When no filter has that name, for example because no name has been chosen in the
				// combo yet, each message is kept, so the table shows everything.
				if(filter == null){
					_debug.fine("Filter ist null!");
					tmpListe.add(meldung);
					continue;
				}
				
				List<FilterElement> filterElementListe = filter.getFilterElemente();
				// One slot per filter element. Every slot is assigned inside the loop, so none is
				// still null when it is unboxed in the check below.
				Boolean[] found = new Boolean[filterElementListe.size()];
				
				for(i = 0; i< filterElementListe.size();i++){
					FilterElement filterElement = filterElementListe.get(i);
					String regEx = filterElement.getRegulaererAusdruck();
					String input = null;
					// Maps the element title to the message field it tests. These are the same
					// fourteen titles used when loading and saving the XML. For a title matching
					// no branch, input stays null.
					if (filterElement.getFilterElementTitel().equals("ApplikationsID")) {
						input = meldung.getApplikationsID();
					} else if (filterElement.getFilterElementTitel().equals(
							"LaufendeNummer")) {
						input = meldung.getLaufendeNummer();
					} else if (filterElement.getFilterElementTitel().equals(
							"ApplikationsTyp")) {
						input = meldung.getApplikationsTyp();
					} else if (filterElement.getFilterElementTitel().equals(
							"ApplikationsKennung")) {
						input = meldung.getApplikationsKennung();
					} else if (filterElement.getFilterElementTitel()
							.equals("ID")) {
						input = meldung.getID();
					} else if (filterElement.getFilterElementTitel().equals(
							"MeldungsTyp")) {
						input = meldung.getMeldungsTyp();
					} else if (filterElement.getFilterElementTitel().equals(
							"MeldungsTypZusatz")) {
						input = meldung.getMeldungsTypZusatz();
					} else if (filterElement.getFilterElementTitel().equals(
							"MeldungsKlasse")) {
						input = meldung.getMeldungsKlasse();
					} else if (filterElement.getFilterElementTitel().equals(
							"Referenz [..]")) {
						input = meldung.getReferenz();
					} else if (filterElement.getFilterElementTitel().equals(
							"Status")) {
						input = meldung.getStatus();
					} else if (filterElement.getFilterElementTitel().equals(
							"Urlasser.BenutzerReferenz")) {
						input = meldung.getUrlasserBenutzerReferenz();
					} else if (filterElement.getFilterElementTitel().equals(
							"Urlasser.Ursache")) {
						input = meldung.getUrlasserUrsache();
					} else if (filterElement.getFilterElementTitel().equals(
							"Urlasser.Veranlasser")) {
						input = meldung.getUrlasserVeranlasser();
					} else if (filterElement.getFilterElementTitel().equals(
							"MeldungsText")) {
						input = meldung.getMeldungsText();
					} else {
						_debug.fine("Fehler Feldbezeichner: "
								+ filterElement.getFilterElementTitel());
					}
				
					// Start each element as matched. Only a non-empty field whose value the
					// expression fails to find can turn it false.
					found[i] = true;
					
					// The expression is compiled again for every message and element. A
					// syntactically invalid expression makes Pattern.compile throw
					// PatternSyntaxException out of the whole fill.
					Pattern p = Pattern.compile(regEx);
					
					// An empty field counts as a match whatever the expression is. A message with
					// no MeldungsText therefore always passes a MeldungsText element, even one
					// such as "^X$".
					if (input.length() > 0) {
						Matcher matcher = p.matcher(input);
						// find() succeeds on a match anywhere in the value, so "Fehler" matches
						// "Betriebsfehler"? No, case matters, but it matches "Fehlerfall". Anchor
						// with ^ and $ to require the whole value.
						found[i] = matcher.find() ? true : false;					
					}else{
						found[i] = true;						
					}						
				}
				
				//alle darauf testen ob true 
				boolean ok = true;								
				// Logical AND over all elements: the first false rejects the message. A filter
				// with no elements leaves found empty, so the message is kept.
				for(Boolean b : found){
					if(b == false){
						ok = false;
						break;
					}
				}
							
				if(ok){
					tmpListe.add(meldung);
				}				
			}

			// Sets a fresh list as input. The content provider turns it into an array, and the
			// rows appear in the same order as the store's messages.
			_tvBetriebsMeldungen.setInput(tmpListe);
		} else {
			//hole dir eine Liste der Meldungen
			List<Meldung> list = _meldungenSpeicher.getBetriebsmeldungen();
			
			//setze diese Liste in den ContentProvider
			_tvBetriebsMeldungen.setInput(list);
		}
	}

	/**
	 * Holt sich die Spaltenreihenfolge der Tabelle und merkt sich diese zum
	 * verzögerten Speichern
	 */
	private void spaltenSortierungSpeichern() {
		// Builds a log string. For example, the order {2, 0, 1} gives "([2] [0] [1] )".
		String ordnung="(";
		_tvSpaltenSortierung = _tvBetriebsMeldungen.getTable().getColumnOrder();
		
		for(int i = 0; i< _tvSpaltenSortierung.length; i++){
			ordnung += "[" + _tvSpaltenSortierung[i] + "] ";
		}
		ordnung += ")";
		_debug.fine("Spaltensortierung: " + ordnung);
		// Reads the order again into the static field, where the next instance's createPartControl
		// will find it.
		_tvSpaltenSortierung = _tvBetriebsMeldungen.getTable().getColumnOrder();
	}

	/**
	 * Lädt die Spaltenreihenfolge der Tabelle, die dann sofort umgesetzt wird
	 */
	private void spaltenSortierungLaden() {
		// Only valid after erzeugeTabelle has built the table. createPartControl calls it only
		// when an order has been saved.
		_tvBetriebsMeldungen.getTable().setColumnOrder(_tvSpaltenSortierung);
	}

	private void kopiereSelektierteZeilen() {
	}

	/**
	 * This method initializes compositeTop
	 */
	private void createCompositeTop() {
		// Filter bar on a three-column grid: checkbox, then the combo (which alone grabs spare
		// width), then the button that opens the filter dialog.
		GridData gridDataCombo = new GridData();
		gridDataCombo.horizontalAlignment = GridData.FILL;
		gridDataCombo.grabExcessHorizontalSpace = true;
		gridDataCombo.verticalAlignment = GridData.CENTER;
		GridLayout gridLayoutTop = new GridLayout();
		gridLayoutTop.numColumns = 3;
		GridData gridDataTop = new GridData();
		gridDataTop.grabExcessHorizontalSpace = true;
		gridDataTop.verticalAlignment = GridData.CENTER;
		gridDataTop.horizontalAlignment = GridData.FILL;
		compositeTop = new Composite(top, SWT.NONE);
		compositeTop.setLayoutData(gridDataTop);
		compositeTop.setLayout(gridLayoutTop);
		// The checkbox only switches _filterAktiv. The table changes on the next refill.
		checkBox = new Button(compositeTop, SWT.CHECK);
		checkBox.setText("Filter aktiv");
		checkBox.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc)
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				
				super.widgetSelected(e);
				// Stores the state and logs the chosen filter name. Nothing is refiltered here.
				_filterAktiv = checkBox.getSelection();
				if(_filterAktiv){
					_debug.fine("checked: " + combo.getText());
				}else {
					_debug.fine("unchecked: " + combo.getText());
				}
			}
		});
		// Read-only combo, so only names from the list can be chosen. Before a choice is made the
		// lookup in fuelleDialogBetriebsmeldungsListe finds no filter, and each message is shown.
		combo = new Combo(compositeTop, SWT.READ_ONLY);
		combo.setLayoutData(gridDataCombo);

		// First fill, in the store's order and not sorted. Names added to the store later show up
		// only after the next mouse-down rebuild.
		for (Filter f : _filterSpeicher.getFilterListe()) {
			combo.add(f.getName());
		}
		
		combo.addMouseListener(new MouseAdapter() {
			/*
			 * (non-Javadoc)
			 * @see org.eclipse.swt.events.MouseAdapter#mouseDown(org.eclipse.swt.events.MouseEvent)
			 */
			@Override
			public void mouseDown(MouseEvent e) {//alphabetische Sortierung der Filter-Namen
				super.mouseDown(e);
				// Each mouse-down rebuilds the list from the current store, so filters added or
				// removed in the dialog appear without reopening the view.
				combo.removeAll();
				List<Filter> liste = _filterSpeicher.getFilterListe();
				String [] strings = new String[liste.size()];
				for(int i = 0; i< strings.length;i++){
					strings[i] = liste.get(i).getName();
				}
				
				// Natural String order, which is case-sensitive: "beta", "Alpha" and "Zeta" sort
				// to "Alpha", "Zeta", "beta".
				Arrays.sort(strings);
				for(int i = 0; i< strings.length;i++){
					combo.add(strings[i]);
				}
			}
		});
		
		// Only passes the event on. The chosen name is read later from combo.getText() when the
		// table is refilled.
		combo.addSelectionListener(new SelectionAdapter() {
			/* (non-Javadoc) Wird aufgerufen beim Auswaehlen eines ComboBox-Eintrags
			 * @see org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse.swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				super.widgetSelected(e);
			}
		});
		// Opens the filter dialog. The dialog also rewrites the XML file each time it closes.
		buttonVerwalten = new Button(compositeTop, SWT.NONE);
		buttonVerwalten.setText("Filter Verwalten");
		buttonVerwalten.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionFilterVerwalten();
			}
		});

	}

	/**
	 * This method initializes compositeTable
	 */
	private void createCompositeTable() {
		// The table area grabs spare space in both directions. FillLayout then stretches the table
		// over the whole composite.
		GridData gridDataTable = new GridData();
		gridDataTable.grabExcessHorizontalSpace = true;
		gridDataTable.verticalAlignment = GridData.FILL;
		gridDataTable.grabExcessVerticalSpace = true;
		gridDataTable.horizontalAlignment = GridData.FILL;
		composite = new Composite(top, SWT.NONE);
		composite.setLayout(new FillLayout());
		composite.setLayoutData(gridDataTable);

		// Needs composite to be assigned first, because it becomes the parent of the TableViewer.
		erzeugeTabelle();
	}

	/**
	 * This method initializes compositeBottom
	 */
	private void createCompositeBottom() {
		// Button row kept on one line (wrap off) and aligned to the right edge (END). With pack
		// off, RowLayout gives all three buttons the size of the largest.
		RowLayout rowLayoutBottom = new RowLayout();
		rowLayoutBottom.pack = false;
		rowLayoutBottom.justify = false;
		rowLayoutBottom.fill = false;
		rowLayoutBottom.wrap = false;
		GridData gridDataBottom = new GridData();
		gridDataBottom.grabExcessHorizontalSpace = false;
		gridDataBottom.verticalAlignment = GridData.CENTER;
		gridDataBottom.horizontalAlignment = GridData.END;
		compositeBottom = new Composite(top, SWT.NONE);
		compositeBottom.setLayoutData(gridDataBottom);
		compositeBottom.setLayout(rowLayoutBottom);
		// OK reruns the fill with the current checkbox and combo state.
		buttonOk = new Button(compositeBottom, SWT.NONE);
		buttonOk.setText("OK");
		buttonOk.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionOk();
			}
		});
		buttonSchliessen = new Button(compositeBottom, SWT.NONE);
		buttonSchliessen.setText("Schließen");
		buttonSchliessen.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionSchliessen();
			}
		});
		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addSelectionListener(new SelectionAdapter() {
			/*
			 * (non-Javadoc)
			 * @see
			 * org.eclipse.swt.events.SelectionAdapter#widgetSelected(org.eclipse
			 * .swt.events.SelectionEvent)
			 */
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionHilfe();
			}
		});
	}

	/**
	 * Erzeugt den Inhaltsversorger einer Tabelle
	 * 
	 */
	private class TabelleInhaltsVersorger implements IStructuredContentProvider {
		/******************************************************************************************
		 * Initialisiert den Zustand des Inhaltsversorgers
		 * 
		 * @param viewer
		 *            Liste der ihn betreffenden Anschauungen
		 * @param oldInput
		 *            Alte Eingabedaten
		 * @param newInput
		 *            Neue Eingabedaten
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput,
				final Object newInput) {
		}

		/******************************************************************************************
		 * Unnötig hier, weil keine Ressourcen zu bereinigen sind
		 */
		public void dispose() {

		}

		/******************************************************************************************
		 * Liefert die Elemente, welche der Inhaltsversorger enthält
		 * 
		 * @param arg0
		 *            Primäre Elemente der Eingabe
		 * 
		 * @return Die Elemente, als ein Array
		 */
		public Object[] getElements(final Object arg0) {
			// The input must be a List, as every setInput in this view passes one. The list order
			// becomes the row order.
			return ((List<?>) arg0).toArray();
		}
	}

	/**
	 * Erzeugt den Darstellungsversorger einer Tabelle
	 * 
	 */
	private class TabelleDarstellungsVersorger implements ITableLabelProvider {
		/******************************************************************************************
		 * Erfragt das dem Objekt und der Spalte entsprechende Bild
		 * 
		 * @param element
		 *            Element, dessen Bild gesucht ist
		 * @param columnIndex
		 *            Spaltenindex für den Informationsteil
		 * 
		 * @return Bild des Objektes
		 */
		public Image getColumnImage(final Object element, final int columnIndex) {

			// No column shows an icon.
			return null;
		}

		/******************************************************************************************
		 * Erfragt die dem Objekt und der Spalte entsprechende Zeichenkette
		 * 
		 * @param object
		 *            Objekt, dessen Zeichenkette gesucht ist
		 * @param columnIndex
		 *            Spaltenindex für den Informationsteil
		 * 
		 * @return Textuelle Darstellung des Objektes
		 */
		public String getColumnText(final Object object, final int columnIndex) {
			// Maps the column creation index to a Meldung field, in the order the columns are
			// created in erzeugeTabelle. The index does not change when a user drags columns, so
			// the mapping holds under any visual order.
			String returnString = null;
			switch (columnIndex) {
			case 0:
				returnString = ((Meldung) object).getPid();
				break;
			case 1:
				returnString = ((Meldung) object).getZeitStempel();
				break;
			case 2:
				returnString = ((Meldung) object).getApplikationsID();
				break;
			case 3:
				returnString = ((Meldung) object).getLaufendeNummer();
				break;
			case 4:
				returnString = ((Meldung) object).getApplikationsTyp();
				break;
			case 5:
				returnString = ((Meldung) object).getApplikationsKennung();
				break;
			case 6:
				returnString = ((Meldung) object).getID();
				break;
			case 7:
				returnString = ((Meldung) object).getMeldungsTyp();
				break;
			case 8:
				returnString = ((Meldung) object).getMeldungsTypZusatz();
				break;
			case 9:
				returnString = ((Meldung) object).getMeldungsKlasse();
				break;
			case 10:
				returnString = ((Meldung) object).getReferenz();
				break;
			case 11:
				returnString = ((Meldung) object).getStatus();
				break;
			case 12:
				returnString = ((Meldung) object).getUrlasserBenutzerReferenz();
				break;
			case 13:
				returnString = ((Meldung) object).getUrlasserUrsache();
				break;
			case 14:
				returnString = ((Meldung) object).getUrlasserVeranlasser();
				break;
			case 15:
				returnString = ((Meldung) object).getMeldungsText();
				break;
			// Any index beyond the sixteen columns gets an empty cell.
			default:
				returnString = "";
				break;
			}
			return returnString;
		}

		/******************************************************************************************
		 * Unnötig hier, weil es keine Ereignisse gibt
		 */
		public void addListener(final ILabelProviderListener listener) {

		}

		/******************************************************************************************
		 * Unnötig hier, weil keine Ressourcen zu bereinigen sind
		 */
		public void dispose() {

		}

		/******************************************************************************************
		 * Unnötig hier, weil es keine Ereignisse gibt
		 */
		public boolean isLabelProperty(final Object element,
				final String property) {

			// Returning false means no property change forces a relabel. The rows change only
			// through setInput.
			return false;
		}

		/******************************************************************************************
		 * Unnötig hier, weil es keine Ereignisse gibt
		 */
		public void removeListener(final ILabelProviderListener listener) {

		}

	}

	/**
	 * Erzeugt die Tabelle. Alle spezifischen Formulareinträge werden in
	 * getColumnText() vorgenommen. 
	 * 
	 */
	private void erzeugeTabelle() {
		// Erzeuge die Tabelle
		_tvBetriebsMeldungen = new TableViewer(composite, SWT.MULTI
				| SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
		// Erzeuge die Spalten
		TableColumn columnObjekt = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
		// Each column gets a header, a width of 100 pixels and is movable. Moving columns changes
		// the order that spaltenSortierungSpeichern records.
		columnObjekt.setText("Objekt:");
		columnObjekt.setWidth(100);
		columnObjekt.setMoveable(true);
		// Header click sorts by this column. colPos is the creation index, and the texts below are
		// read by creation index, so the sort follows the right column after columns are moved.
		// sortFlag belongs to this listener alone: the first click gives true (ascending), the
		// next false (descending), and so on.
		columnObjekt.addListener(SWT.Selection, new Listener() {
			private int colPos = 0;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				// Toggled before sorting, so the first click on this header sorts ascending.
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				// Only the row colPos of this array is filled below. The other rows stay null and
				// sortTable never reads them.
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					// Each comparator holds a full copy of the row's texts and the row's index at
					// click time, which sortTable needs to move both text and data.
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				// Reorders the widget items in place. A later refill by setInput brings the
				// store's order back.
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnZeitstempel = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
		columnZeitstempel.setText("Zeitstempel:");
		columnZeitstempel.setWidth(100);
		columnZeitstempel.setMoveable(true);
		columnZeitstempel.addListener(SWT.Selection, new Listener() {
			private int colPos = 1;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}

					// Timestamp column sorts by the parsed time, not by text, so dates in
					// different months order correctly.
					comparables[colPos][i] = new TimeComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnApplikationsID = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT | SWT.MULTI | SWT.READ_ONLY);
		columnApplikationsID.setText("ApplikationsID:");
		columnApplikationsID.setWidth(100);
		columnApplikationsID.setMoveable(true);
		columnApplikationsID.addListener(SWT.Selection, new Listener() {
			private int colPos = 2;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					// ApplikationsID sorts numerically: "9" comes before "10", which a text sort
					// would reverse.
					comparables[colPos][i] = new NumberComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnLaufendeNummer = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnLaufendeNummer.setText("LaufendeNummer:");
		columnLaufendeNummer.setWidth(100);
		columnLaufendeNummer.setMoveable(true);
		columnLaufendeNummer.addListener(SWT.Selection, new Listener() {
			private int colPos = 3;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					// LaufendeNummer also sorts numerically.
					comparables[colPos][i] = new NumberComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnApplikationsTyp = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnApplikationsTyp.setText("ApplikationsTyp:");
		columnApplikationsTyp.setWidth(100);
		columnApplikationsTyp.setMoveable(true);
		columnApplikationsTyp.addListener(SWT.Selection, new Listener() {
			private int colPos = 4;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					// The remaining columns sort with StringComparator, by case-sensitive text
					// order.
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnApplikationsKennung = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnApplikationsKennung.setText("ApplikationsKennung:");
		columnApplikationsKennung.setWidth(100);
		columnApplikationsKennung.setMoveable(true);
		columnApplikationsKennung.addListener(SWT.Selection, new Listener() {
			private int colPos = 5;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnID = new TableColumn(_tvBetriebsMeldungen.getTable(),
				SWT.LEFT);
		columnID.setText("ID:");
		columnID.setWidth(100);
		columnID.setMoveable(true);
		columnID.addListener(SWT.Selection, new Listener() {
			private int colPos = 6;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnMeldungsTyp = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnMeldungsTyp.setText("MeldungsTyp:");
		columnMeldungsTyp.setWidth(100);
		columnMeldungsTyp.setMoveable(true);
		columnMeldungsTyp.addListener(SWT.Selection, new Listener() {
			private int colPos = 7;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnMeldungsTypZusatz = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnMeldungsTypZusatz.setText("MeldungsTypZusatz:");
		columnMeldungsTypZusatz.setWidth(100);
		columnMeldungsTypZusatz.setMoveable(true);
		columnMeldungsTypZusatz.addListener(SWT.Selection, new Listener() {
			private int colPos = 8;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnMeldungsKlasse = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnMeldungsKlasse.setText("MeldungsKlasse:");
		columnMeldungsKlasse.setWidth(100);
		columnMeldungsKlasse.setMoveable(true);
		columnMeldungsKlasse.addListener(SWT.Selection, new Listener() {
			private int colPos = 9;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnReferenz = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT);
		columnReferenz.setText("Referenz[]:");
		columnReferenz.setWidth(100);
		columnReferenz.setMoveable(true);
		columnReferenz.addListener(SWT.Selection, new Listener() {
			private int colPos = 10;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnStatus = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT);
		columnStatus.setText("Status:");
		columnStatus.setWidth(100);
		columnStatus.setMoveable(true);
		columnStatus.addListener(SWT.Selection, new Listener() {
			private int colPos = 11;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnBenutzerReferenz = new TableColumn(
				_tvBetriebsMeldungen.getTable(), SWT.LEFT);
		columnBenutzerReferenz.setText("BenutzerReferenz:");
		columnBenutzerReferenz.setWidth(100);
		columnBenutzerReferenz.setMoveable(true);
		columnBenutzerReferenz.addListener(SWT.Selection, new Listener() {
			private int colPos = 12;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnUrsache = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT);
		columnUrsache.setText("Ursache:");
		columnUrsache.setWidth(100);
		columnUrsache.setMoveable(true);
		columnUrsache.addListener(SWT.Selection, new Listener() {
			private int colPos = 13;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnVeranlasser = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT);
		columnVeranlasser.setText("Veranlasser:");
		columnVeranlasser.setWidth(100);
		columnVeranlasser.setMoveable(true);
		columnVeranlasser.addListener(SWT.Selection, new Listener() {
			private int colPos = 14;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		TableColumn columnMeldungsText = new TableColumn(_tvBetriebsMeldungen
				.getTable(), SWT.LEFT);
		columnMeldungsText.setText("MeldungsText:");
		columnMeldungsText.setWidth(100);
		columnMeldungsText.setMoveable(true);
		columnMeldungsText.addListener(SWT.Selection, new Listener() {
			private int colPos = 15;
			private boolean sortFlag = false;

			public void handleEvent(Event event) {
				sortFlag = !sortFlag;
				Table table = _tvBetriebsMeldungen.getTable();
				BaseComapator[][] comparables = new BaseComapator[table
						.getColumnCount()][table.getItemCount()];

				for (int i = 0; i < table.getItemCount(); i++) {
					TableItem item = table.getItem(i);
					String[] strings = new String[table.getColumnCount()];
					String text = "";

					for (int j = 0; j < table.getColumnCount(); j++) {
						text = item.getText(j);
						strings[j] = text;
					}
					comparables[colPos][i] = new StringComparator(strings, i,
							colPos);
				}
				sortTable(table, table.getItems(), colPos, comparables, sortFlag);
			}
		});

		// Aktiviere den Header und lege die Linien fest
		_tvBetriebsMeldungen.getTable().setHeaderVisible(true);
		// Content and label providers are set here, before createPartControl calls setInput for
		// the first fill.
		_tvBetriebsMeldungen.getTable().setLinesVisible(true);
		_tvBetriebsMeldungen.setContentProvider(new TabelleInhaltsVersorger());
		_tvBetriebsMeldungen.setLabelProvider(new TabelleDarstellungsVersorger());

		// DragAndDrop
		int ops = DND.DROP_COPY | DND.DROP_MOVE;
		// Drop support for text transfers, allowing copy or move. The adapter receives the viewer
		// and the store's list of messages.
		_meldungsAnzeigeFallAdapter = new MeldungsanzeigeFallAdapter(
				_tvBetriebsMeldungen, _meldungenSpeicher
						.getBetriebsmeldungen());
		Transfer[] dropTransfers = new Transfer[] { TextTransfer.getInstance() };

		_tvBetriebsMeldungen.addDropSupport(ops, dropTransfers,
				_meldungsAnzeigeFallAdapter);

		// Drag source for the same transfer type and operations, also given the viewer and the
		// store's message list.
		_zugZuhoererMeldung = new ZugZuhoererMeldung(_tvBetriebsMeldungen, _meldungenSpeicher.getBetriebsmeldungen());
		
		Transfer[] dragTransfers = new Transfer[] { TextTransfer.getInstance() };
		_tvBetriebsMeldungen.addDragSupport(ops, dragTransfers, _zugZuhoererMeldung);
		
		// Logs the first selected message only, even when several rows are selected, since the
		// table allows multi-selection.
		_tvBetriebsMeldungen.addSelectionChangedListener(new ISelectionChangedListener(){
			public void selectionChanged(SelectionChangedEvent event) {
				IStructuredSelection selection = (IStructuredSelection)event.getSelection();
				Object firstElement = selection.getFirstElement();
				if(firstElement instanceof Meldung){
					Meldung meldung = (Meldung)firstElement;
					_debug.fine(meldung.getPid() + " : "+ meldung.getZeitStempel() + " : " + meldung.getApplikationsID());
				}				
			}
		});	
		// Exposes the viewer's selection to the workbench, so other parts can follow the selected
		// messages.
		getSite().setSelectionProvider(_tvBetriebsMeldungen);
		
	}

	/**
	 * Tritt ein, wenn eine neue Meldung vorliegt
	 */
	public void betriebsmeldungEingang(BetriebsmeldungEreignis e) {
		// Every incoming message refills the whole table with the current filter state. Any header
		// sort is lost, because rows come back in store order.
		fuelleDialogBetriebsmeldungsListe();
	}

	/**
	 * Sorts the comparators of one column and rewrites the items in place. Example for
	 * ApplikationsID texts "10", "9", "100" ascending: the sorted old rows are 1, 0, 2, so item 0
	 * gets the texts of old row 1 ("9") and the data of daten[1].
	 */
	protected final void sortTable(Table table, TableItem[] tableItems, int colPos,
			BaseComapator[][] comparables, boolean sortFlag) {

		// Every comparator must carry the same direction before sorting, otherwise compareTo would
		// mix ascending and descending results.
		for (int i = 0; i < comparables[colPos].length; i++) {
			comparables[colPos][i]._sortFlag = sortFlag;
		}
		// Arrays.sort on objects is stable, so rows with equal keys keep their current relative
		// order.
		Arrays.sort(comparables[colPos]);
		String[] textBuffer = null;
		textBuffer = new String[comparables.length];
		// Data is captured from every item before any item is overwritten. Otherwise daten[rowNum]
		// could already hold another row's data.
		Object[] daten = new Object[tableItems.length];
		for (int i = 0; i < tableItems.length; i++) {
			daten[i] = tableItems[i].getData();
		}

		// Item i takes the texts and data of the row sorted into place i, and _oldRowNum finds
		// that row's original data.
		for (int i = 0; i < comparables[colPos].length; i++) {
			int rowNum = comparables[colPos][i]._oldRowNum;
			TableItem tableItem = tableItems[i];
			tableItem.setText(comparables[colPos][i]._textBuffer);
			tableItem.setData(daten[rowNum]);
		}
	}

	/**
	 * Base of the column comparators. It holds one row's texts, its row index at click time and
	 * the sort column. sortTable sets _sortFlag before sorting: true for ascending, false for
	 * descending.
	 */
	class BaseComapator implements Comparable {
		String[] _textBuffer;

		int _oldRowNum;

		int _colPos;

		boolean _sortFlag;

		public BaseComapator(String[] textBuffer, int oldRowNum, int colPos) {
			_textBuffer = textBuffer;
			_oldRowNum = oldRowNum;
			_colPos = colPos;
		}

		/**
		 * Treats every pair as equal. Only the subclasses order anything.
		 */
		public int compareTo(Object o) {
			return 0;
		}
	}

	class StringComparator extends BaseComapator implements Comparable {

		public StringComparator(String[] textBuffer, int rowNum, int colPos) {

			super(textBuffer, rowNum, colPos);
		}

		/**
		 * Case-sensitive lexicographic order of the column text, negated when descending. The cast
		 * assumes all comparators in the array are StringComparator, which each header listener
		 * ensures by creating only one kind.
		 */
		public final int compareTo(Object arg0) {
			int ret = _textBuffer[_colPos]
					.compareTo(((StringComparator) arg0)._textBuffer[_colPos]);
			return (_sortFlag) ? ret : ret * -1;
		}
	}

	class NumberComparator extends BaseComapator implements Comparable {

		long _longValue;

		public NumberComparator(String[] textBuffer, int rowNum, int colPos) {

			super(textBuffer, rowNum, colPos);
			try {
				// When the text is not a valid long, for example an empty cell, the stack trace is
				// printed and _longValue stays 0. Such rows sort as the number 0.
				_longValue = Long.parseLong(textBuffer[colPos]);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public final int compareTo(Object o) {
			long _longValToCompare = ((NumberComparator) o)._longValue;
			// Three-way comparison instead of subtraction, so very large or very small values
			// cannot overflow the int result. The result is multiplied by -1 to sort descending.
			int ret = _longValue < _longValToCompare ? -1
					: _longValue == _longValToCompare ? 0 : 1;
			return (_sortFlag) ? ret : ret * -1;
		}
	}

	class TimeComparator extends BaseComapator implements Comparable {

		long _longValue;

		public TimeComparator(String[] textBuffer, int rowNum, int colPos) {

			super(textBuffer, rowNum, colPos);
			try {
				// Parses texts such as "05.03.2011 14:07:09,123" into milliseconds. Text that does
				// not fit the pattern leaves _longValue at 0, so such rows sort before all real
				// times in ascending order.
				SimpleDateFormat sdf = new SimpleDateFormat(
						"dd.MM.yyyy HH:mm:ss,SSS");
				Date d = sdf.parse(textBuffer[colPos]);
				_longValue = d.getTime();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public final int compareTo(Object o) {

			long _longValToCompare = ((TimeComparator) o)._longValue;
			int ret = _longValue < _longValToCompare ? -1
					: _longValue == _longValToCompare ? 0 : 1;
			return (_sortFlag) ? ret : ret * -1;
		}
	}

	/**
	 * Aufräumarbeit wenn die Sicht geschlossen wird.
	 */
	@Override
	public void dispose() {
		// Unregisters before the widgets are disposed, so no incoming message tries to refill a
		// disposed table.
		_daVKommunikation.entferneBetriebsmeldungsListener(this);
		super.dispose();
	}
}
