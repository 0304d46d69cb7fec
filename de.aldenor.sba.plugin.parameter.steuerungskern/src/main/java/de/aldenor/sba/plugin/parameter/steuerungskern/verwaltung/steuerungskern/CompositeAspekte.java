/*
 * Provides an SWT panel that edits one aspect configuration: a set of input aspects, one output
 * aspect and an optional diagnosis aspect. On construction it loads every object of type
 * typ.aspekt from the data-distributor connection into a list sorted by display label, resolves
 * the configured input pids into the assigned list, builds the widgets and then preselects the
 * configured output and diagnosis aspects. Input aspects move between two backing vectors, each
 * shown by a ListViewer, through buttons or double-click. getParameter builds a new configuration
 * from the current widget state and maps combo labels back to aspects by label.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.steuerungskern;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;

import java.util.TreeMap;
import java.util.Vector;

import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.ListViewer;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class CompositeAspekte extends Composite {

	
	/**
	 * String-Konstante, welche angezeigt wird, wenn keine Diagnosedaten verwendet werden sollen 
	 */
	private final String _keineDiagnose = "  - keine Diagnosedaten -";
	
	/**
	 * Liste mit möglichen Aspekten, welche noch nicht den konfigurierten
	 * Eingängen zugeordnet wurden
	 */
	private Vector<Aspect> _moeglicheAspekte = new Vector<Aspect>();

	/**
	 * Liste mit Aspekten, die den konfigurierten Eingängen bereits
	 * zugeordnet wurden
	 */
	private Vector<Aspect> _zugewieseneAspekte = new Vector<Aspect>();
	
	
    /**
     * Raw SWT list behind _lvMoeglicheAspekte; its selection count decides whether the add button
     * is enabled.
     */
    private List _listeMoeglicherAspekte;

    /**
     * Raw SWT list behind _lvZugewieseneAspekte; its selection count decides whether the remove
     * button is enabled.
     */
    private List _listeZugewiesenerAspekte;
	
	/**
	 * Moves the selected possible aspects to the assigned side; it is enabled only while the left
	 * list has a selection and is disabled again after each move.
	 */
	private Button buttonNachRechts;
	/**
	 * Moves the selected assigned aspects back to the possible side; it is enabled only while the
	 * right list has a selection and is disabled again after each move.
	 */
	private Button buttonNachLinks;
	
	/**
	 * Liste der Aspekte, welche nicht in einer Eingangsdatensicht den Eingängen zugeordnet wurden
	 */
	private ListViewer _lvMoeglicheAspekte;
	
	/**
	 * Liste der Aspekte, welche in den Eingangsdatensichten den Eingängen zugeordnet wurden
	 */
	private ListViewer _lvZugewieseneAspekte;
	
	/**
	 * Combo für Auswahl des Ausgangsaspektes
	 */
	private Combo _comboAusgangsAspekt;
	
	/**
	 * Comboviewer für Auswahl des Ausgangsaspektes
	 */
	private ComboViewer _cvAusgangsAspekt;
	
	/**
	 * Sortierte Liste der Aspekte im Verbindungsfall
	 */
	private Vector<Aspect> _aspekte = new Vector<Aspect>();
	
	/**
	 * Combo für Auswahl des Diagnoseaspektes
	 */
	private Combo _comboDiagnoseAspekt;
	
	/**
	 * Comboviewer für Auswahl des Diagnoseaspektes
	 */
	private ComboViewer _cvDiagnoseAspekt;

	/**
	 * Interne Kopie der Aspektkonfiguration
	 */
    private ParaAspekte _parameter;

	
	/**
	 * Erzeugt eine neue Compositekomponete, welche zum Setzen der Aspekte verwendet wird
	 * @param parent Elternelement
	 * @param style SWTStyle
	 * @param parameter Aktuelle Parameter
	 */
	CompositeAspekte(Composite parent, int style, ParameterSteuerungsKern parameter) {
		super(parent, style);		
		// Only the aspect part of the passed parameters is kept.
		_parameter = parameter.getParaAspekte();	
		initialize();		
	}



	private void initialize() {
		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		
		this.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
			
		this.setLayoutData(gridData1);
		
		// Must run before the combos are built, because both combo builders fill their items from
		// _aspekte; without a connection _aspekte stays empty.
		bestimmeAspekte();		
		
		// Übernehmen der Konfigurierten Aspekte
		if(_parameter.getAspekteEingang() != null){
			// Configured input pids replace the assigned vector; pids for which Konfig returns no
			// aspect are skipped.
			_zugewieseneAspekte.clear();
			for(String as : _parameter.getAspekteEingang()){
				Aspect aspekt = Konfig.getInstance().getAspekt(as);
				if(aspekt != null){
					_zugewieseneAspekte.add(aspekt);
				}
			}
		}
			
		// Widgets are created before the vectors are split, because initialisiereAspekte and
		// aktualisiereRueckmeldungen refresh and select on the viewers these calls create.
		createCompositeEingangsAspekte(this);
		createCompositeAusgangsAspekte(this);
		createCompositeDiagnoseAspekte(this);
		
		// Initialisierung der Liste der möglichen und zugewiesenen Aspekte
		initialisiereAspekte();

		// Aktualisiere die Rückmeldungen
		aktualisiereRueckmeldungen();
		

	}

	/**
	 * Rückmelden der internen Konfiguration in die angezeigten Elemente
	 */
	private void aktualisiereRueckmeldungen() {
		// Ausgangsaspekt
		Aspect ausgang = Konfig.getInstance().getAspekt(_parameter.getAspektAusgang());
		String name;
		if(ausgang != null){
			name = getBezeichnung(ausgang);
			// The combo viewers hold label strings, not Aspect objects, so the selection is built
			// from the label produced by getBezeichnung. If no output aspect resolves, the combo
			// keeps the first entry chosen when it was created.
			StructuredSelection ss = new StructuredSelection(name);			
			_cvAusgangsAspekt.setSelection(ss, true);
		}
		// Diagnoseaspekt
		Aspect diagnose = Konfig.getInstance().getAspekt(_parameter.getAspektDiagnosedaten());
		// Without a resolvable diagnosis aspect the sentinel entry is selected, so the diagnosis
		// combo always gets an explicit selection here.
		name = _keineDiagnose;
		if(diagnose != null){
			name = getBezeichnung(diagnose);
		}
		StructuredSelection ss = new StructuredSelection(name);
		_cvDiagnoseAspekt.setSelection(ss, true);
	}



	/**
	 * Liest alle Aspekte aus der Konfiguration aus
	 */
	private void bestimmeAspekte() {
		ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
		// Returning early leaves _aspekte empty; the lists and the output combo then stay empty
		// and the diagnosis combo offers only the sentinel entry.
		if (connection == null) {
			return;
		}
		
		//TreeMap soll die Aspekte sortieren
		TreeMap<String, Aspect> sorter = new TreeMap<>();
		
		// Alle Objekte vom Typ typ.aspekt
		SystemObjectType type = connection.getDataModel().getType("typ.aspekt");
		java.util.List<SystemObject> objekte = type.getElements();
		for(SystemObject so : objekte){
			// Each element of typ.aspekt is cast to Aspect.
			Aspect a = (Aspect) so;
			// Keyed by the label "name (pid)", so values come out ordered by name first; two
			// objects with the same label would keep only the later one.
			sorter.put(getBezeichnung(a), a);			
		}
		
		// Appends in label order; _aspekte is not cleared here and is filled only from initialize.
		for(Aspect a : sorter.values()){
			_aspekte.add(a);
		}

	}
	

	/**
	 * Ordnet dem Vektor der nicht den Eingängen der Darstellungen zugeordneten
	 * Aspekten alle Aspekte zu, welche noch nicht verwendet wurden
	 */
	private void initialisiereAspekte() {
		// Every loaded aspect that is neither already possible nor assigned becomes possible,
		// keeping the two vectors disjoint. Example: with aspects A, B, C loaded and B configured
		// as input, _moeglicheAspekte becomes A, C.
		for(Aspect a : _aspekte){
			if(!_moeglicheAspekte.contains(a) && !_zugewieseneAspekte.contains(a)){
				_moeglicheAspekte.add(a);
			}
		}
		// The viewer reads its vector only on refresh, so changes to the vector appear after this
		// call.
		_lvMoeglicheAspekte.refresh();
				
	}



	/**
	 * Erzeugt die Anzeige der Eingangsaspekte
	 * @param parent Elternelement
	 */
	private void createCompositeEingangsAspekte(Composite parent) {
		FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.VERTICAL;
		GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;		
		gridData2.verticalAlignment = GridData.FILL;
		// The input section stacks its content vertically; inside it a three-column grid holds the
		// possible list, the move buttons and the assigned list.
		Group eingang = new Group(parent, SWT.BORDER);
		eingang.setLayout(fillLayout1);
		eingang.setLayoutData(gridData2);
		eingang.setText("Eingangsaspekte:");
		
		GridData gdZeile0 = new GridData();
		gdZeile0.horizontalAlignment = GridData.FILL;
		gdZeile0.verticalAlignment = GridData.FILL;
		gdZeile0.grabExcessHorizontalSpace = true;
		gdZeile0.grabExcessVerticalSpace = false;
		Group zeile0 = new Group(eingang, SWT.NONE);
		zeile0.setLayout(new org.eclipse.swt.layout.GridLayout(3, false));
		
		GridData gdZeile0Spalte1 = new GridData();
		gdZeile0Spalte1.horizontalAlignment = GridData.FILL;
		gdZeile0Spalte1.verticalAlignment = GridData.FILL;
		gdZeile0Spalte1.grabExcessHorizontalSpace = true;
		gdZeile0Spalte1.grabExcessVerticalSpace = true;
		// Both list columns grab excess space with a minimum width of 200, while the middle button
		// column stays at its preferred width.
		gdZeile0Spalte1.minimumWidth = 200;
		Composite zeile0Spalte1 = new Composite(zeile0, SWT.BORDER);
		zeile0Spalte1.setLayout(new FillLayout());
		zeile0Spalte1.setLayoutData(gdZeile0Spalte1);
		
		GridData gdZeile0Spalte2 = new GridData();
		gdZeile0Spalte2.horizontalAlignment = GridData.CENTER;
		gdZeile0Spalte2.grabExcessHorizontalSpace = false;
		gdZeile0Spalte2.minimumWidth = 80;
		Composite zeile0Spalte2 = new Composite(zeile0, SWT.BORDER);
		zeile0Spalte2.setLayout(new org.eclipse.swt.layout.GridLayout(1, true));
		zeile0Spalte2.setLayoutData(gdZeile0Spalte2);
		
		GridData gdZeile0Spalte3 = new GridData();
		gdZeile0Spalte3.horizontalAlignment = GridData.FILL;
		gdZeile0Spalte3.verticalAlignment = GridData.FILL;
		gdZeile0Spalte3.grabExcessHorizontalSpace = true;
		gdZeile0Spalte3.grabExcessVerticalSpace = true;
		gdZeile0Spalte3.minimumWidth = 200;
		Composite zeile0Spalte3 = new Composite(zeile0, SWT.BORDER);
		zeile0Spalte3.setLayout(new org.eclipse.swt.layout.GridLayout(1, false));
		zeile0Spalte3.setLayoutData(gdZeile0Spalte3);
		
		// Order matters: addZugewieseneAusloeser refreshes _lvMoeglicheAspekte, which
		// addMoeglicheAusloeser creates first; the list listeners touch the buttons only when
		// events fire, after addKopierenButtons has run.
		addMoeglicheAusloeser(zeile0Spalte1);
		addKopierenButtons(zeile0Spalte2);
		addZugewieseneAusloeser(zeile0Spalte3);	
		
	}
	
	/**
	 * Erzeugt die Anzeige der Ausgangsdatenansicht
	 * @param parent Elternelement
	 */
	private void createCompositeAusgangsAspekte(Composite parent) {

		GridData gdZeile0 = new GridData();
		gdZeile0.horizontalAlignment = GridData.FILL;
		gdZeile0.verticalAlignment = GridData.BEGINNING;
		gdZeile0.grabExcessHorizontalSpace = true;
		gdZeile0.grabExcessVerticalSpace = false;		
		Group zeile0 = new Group(parent, SWT.NONE);
		zeile0.setLayout(new org.eclipse.swt.layout.GridLayout(2, false));
		zeile0.setLayoutData(gdZeile0);
		zeile0.setText("Ausgangsaspekt:");
		
		Label l = new Label(zeile0, SWT.NONE);
		l.setText("Ausgangsaspekt:");
		_comboAusgangsAspekt = new Combo(zeile0, SWT.NONE);
		_cvAusgangsAspekt = new ComboViewer(_comboAusgangsAspekt);
		
		// Items are the labels of _aspekte in sorted order, so combo index x matches index x of
		// _aspekte.
		String[] namen = new String[_aspekte.size()];
		for(int x = 0; x < _aspekte.size(); x++){
			namen[x] = getBezeichnung(_aspekte.get(x));
		}
		_cvAusgangsAspekt.add(namen);
		
		
		// The first label is preselected so a selection exists even without configuration; with no
		// aspects loaded nothing is selected.
		if(_comboAusgangsAspekt.getItemCount() > 0){
			_cvAusgangsAspekt.setSelection(new StructuredSelection(_cvAusgangsAspekt.getElementAt(0)), true); 
		}
		
	}
	
	/**
	 * Erzeugt die Anzeige des Diagnoseaspektes
	 * @param parent Elternelement
	 */
	private void createCompositeDiagnoseAspekte(Composite parent) {

		GridData gdZeile0 = new GridData();
		gdZeile0.horizontalAlignment = GridData.FILL;
		gdZeile0.verticalAlignment = GridData.BEGINNING;
		gdZeile0.grabExcessHorizontalSpace = true;
		gdZeile0.grabExcessVerticalSpace = false;		
		Group zeile0 = new Group(parent, SWT.NONE);
		zeile0.setLayout(new org.eclipse.swt.layout.GridLayout(2, false));
		zeile0.setLayoutData(gdZeile0);
		zeile0.setText("Diagnoseaspekt:");
		
		Label l = new Label(zeile0, SWT.NONE);
		l.setText("Diagnoseaspekt:");
		_comboDiagnoseAspekt = new Combo(zeile0, SWT.NONE);
		_cvDiagnoseAspekt = new ComboViewer(_comboDiagnoseAspekt);
		
		// One extra slot: index 0 holds the sentinel for no diagnosis data and aspect x sits at
		// index x + 1.
		String[] namen = new String[_aspekte.size() + 1];
		namen[0] = _keineDiagnose;
		for(int x = 0; x < _aspekte.size(); x++){
			namen[x + 1] = getBezeichnung(_aspekte.get(x));
		}
		_cvDiagnoseAspekt.add(namen);
		
		// The item count is at least one because of the sentinel, so the sentinel is the default
		// selection.
		if(_comboDiagnoseAspekt.getItemCount() > 0){
			_cvDiagnoseAspekt.setSelection(new StructuredSelection(_cvDiagnoseAspekt.getElementAt(0)), true); 
		}
		
	}


	private void addMoeglicheAusloeser(Composite parent) {
		Group group = new Group(parent, SWT.BORDER);
		group.setText("Mögliche Aspekte");
		group.setLayout(new FillLayout(SWT.VERTICAL));
			
		// SWT.MULTI lets several aspects be moved in one action.
		_listeMoeglicherAspekte = new List(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_listeMoeglicherAspekte.addSelectionListener( new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				boolean anwahlMoeglich = true;
				// Enables the add button exactly while at least one entry is selected.
				anwahlMoeglich = (_listeMoeglicherAspekte.getSelectionCount() != 0);
				buttonNachRechts.setEnabled(anwahlMoeglich);
				
			}			
		});
		// Double-click moves the current selection, same as the add button.
		_listeMoeglicherAspekte.addMouseListener( new MouseListener() {

			@Override
			public void mouseDoubleClick(MouseEvent e) {
				actionNachRechts();				
			}

			@Override
			public void mouseDown(MouseEvent e) {
			}

			@Override
			public void mouseUp(MouseEvent e) {
			}			
		});	
		_lvMoeglicheAspekte = new ListViewer(_listeMoeglicherAspekte);
		// The content provider returns the elements of the Vector given as input, so the viewer
		// shows the current contents of _moeglicheAspekte.
		_lvMoeglicheAspekte.setContentProvider(new IStructuredContentProvider() {			
			@Override
			public void dispose() {}			
			@Override
			public Object[] getElements(Object inputElement) {
				Vector v = (Vector) inputElement;
				return v.toArray();
			}			
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}			
		});
		_lvMoeglicheAspekte.setInput(_moeglicheAspekte);	
		_lvMoeglicheAspekte.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return getBezeichnung((Aspect)element);
			}
			
		});
		// Sorting by label keeps the display ordered regardless of the order in which move actions
		// append to the vector.
		_lvMoeglicheAspekte.setSorter(new ViewerSorter(){
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return getBezeichnung((Aspect)e1).compareTo(getBezeichnung((Aspect)e2));
			}			
		});
	}
	
	private void addZugewieseneAusloeser(Composite parent) {
		Group group = new Group(parent, SWT.BORDER);
		group.setText("Zugeordnete Aspekte");
		
		group.setLayout(new FillLayout(SWT.VERTICAL));

		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;		
		group.setLayoutData(gd);

		_listeZugewiesenerAspekte = new List(group, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL);
		_listeZugewiesenerAspekte.addSelectionListener( new SelectionListener() {

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {
			}

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Enables the remove button exactly while at least one entry is selected.
				if(_listeZugewiesenerAspekte.getSelectionCount() != 0) {
					buttonNachLinks.setEnabled(true);
				}else {
					buttonNachLinks.setEnabled(false);
				}
			}			
		});
		
		// Double-click moves the current selection back, same as the remove button.
		_listeZugewiesenerAspekte.addMouseListener( new MouseListener() {
			@Override
			public void mouseDoubleClick(MouseEvent e) {
				actionNachLinks();
			}

			@Override
			public void mouseDown(MouseEvent e) {}

			@Override
			public void mouseUp(MouseEvent e) {}
			
		});		
		
		_lvZugewieseneAspekte =  new ListViewer(_listeZugewiesenerAspekte);
		_lvZugewieseneAspekte.setContentProvider(new IStructuredContentProvider() {
			@Override
			public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {}

			@Override
			public void dispose() {}

			@Override
			public Object[] getElements(Object inputElement) {
				Vector v = (Vector) inputElement;
				return v.toArray();
			}			
		});
		// Input is the live _zugewieseneAspekte vector, which leseAktuelleEinstellungen later
		// reads in vector order, not in the sorted display order.
		_lvZugewieseneAspekte.setInput(_zugewieseneAspekte);	
		_lvZugewieseneAspekte.setLabelProvider(new LabelProvider() {
			@Override
			public Image getImage(Object element) {
				return null;
			}

			@Override
			public String getText(Object element) {
				return getBezeichnung((Aspect)element);
			}
			
		});
		_lvZugewieseneAspekte.setSorter(new ViewerSorter(){
			@Override
			public int compare(Viewer viewer, Object e1, Object e2) {
				return getBezeichnung((Aspect)e1).compareTo(getBezeichnung((Aspect)e2));
			}			
		});		
		
		// Keeps the two vectors disjoint by dropping assigned aspects from the possible ones.
		if(_zugewieseneAspekte != null){			
			for(Aspect inhalt : _zugewieseneAspekte){
				if(_moeglicheAspekte.contains(inhalt)){
					_moeglicheAspekte.remove(inhalt);
				}
			}
		}	
		_lvMoeglicheAspekte.refresh();
		_lvZugewieseneAspekte.refresh();
	}
	
	

	private void addKopierenButtons(Composite parent) {
		Composite composite = new Composite(parent, SWT.NONE);
		buttonNachRechts = new Button(composite, SWT.PUSH);
		buttonNachRechts.setText(" Hinzufügen >>");
		// Both buttons start disabled; the list selection listeners enable them.
		buttonNachRechts.setEnabled(false);		
		buttonNachRechts.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				actionNachRechts();
			}
		});

		buttonNachLinks = new Button(composite, SWT.PUSH);
		buttonNachLinks.setText(" << Entfernen ");
		buttonNachLinks.setEnabled(false);
		buttonNachLinks.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				actionNachLinks();
			}
		});
		RowLayout rlUnten = new RowLayout(SWT.VERTICAL);
        // With pack off, the row layout gives both buttons the same size.
        rlUnten.pack = false;
        composite.setLayout(rlUnten);				
	}
	
	/**
	 * Fügt die gewählten Objekte der Liste der zugewiesenen Aspekte hinzu
	 */
	private void actionNachRechts() {
		// The selection holds Aspect objects, because the viewer's input vector holds Aspect
		// objects rather than labels.
		IStructuredSelection selection = (IStructuredSelection) _lvMoeglicheAspekte.getSelection();
		StructuredSelection ss = (StructuredSelection) selection;
		// With nothing selected the loop does not run and only the refresh and the button reset
		// happen.
		for(int x = 0; x < ss.size(); x++){
			Object obj1 = ss.toArray()[x];
			if(obj1 instanceof Aspect){
				Aspect as = (Aspect) obj1;
				// The contains check prevents duplicates in the assigned vector, whose order
				// becomes the order of the input pids.
				if(!_zugewieseneAspekte.contains(as)){
					_zugewieseneAspekte.add(as);					
				}
				_moeglicheAspekte.remove(as);
			}			
		}
		_lvMoeglicheAspekte.refresh();
		_lvZugewieseneAspekte.refresh();
		// After the refresh the moved entries are gone from the list, so the button stays disabled
		// until a new selection fires the listener.
		buttonNachRechts.setEnabled(false);
	}
	
	/**
	 * Entfernt die gewählten Objekte der Liste der zugewiesenen Aspekte und fügt
	 * sie wieder den nicht zugewiesenen hinzu
	 */
	private void actionNachLinks() {
		IStructuredSelection selection = (IStructuredSelection) _lvZugewieseneAspekte.getSelection();
		StructuredSelection ss = (StructuredSelection) selection;
		for(int x = 0; x < ss.size(); x++){
			Object obj1 = ss.toArray()[x];
			if(obj1 instanceof Aspect){
				Aspect as = (Aspect) obj1;
				// The contains check prevents duplicates in the possible vector.
				if(!_moeglicheAspekte.contains(as)){
					_moeglicheAspekte.add(as);					
				}
				_zugewieseneAspekte.remove(as);				
			}
		}
		_lvMoeglicheAspekte.refresh();
		_lvZugewieseneAspekte.refresh();
		// Disabled for the same reason as the add button after a move.
		buttonNachLinks.setEnabled(false);
	}
	
	
	/**
	 * @return die aktuell in der Anzeige eingestellte Aspektkonfiguration
	 */
	public ParaAspekte getParameter() {		
		// Builds a new object on each call; _parameter is not updated.
		return leseAktuelleEinstellungen(); 
	}
	


	/**
	 * Liest die aktuelle Konfiguration ein
	 * @return Aspektkonfiguration gemäß der Anzeige
	 */
	private ParaAspekte leseAktuelleEinstellungen() {
		// Liste mit Aspekten für Eingangsparameter
		ParaAspekte para = new ParaAspekte();
		// Input pids follow vector order: configured aspects first, then aspects in the order they
		// were added.
		Vector<String> pidsEingang = new Vector<String>();
		for(Aspect as : _zugewieseneAspekte){
			pidsEingang.add(as.getPid());
		}
		para.setAspekteEingang(pidsEingang);
		
		// Auslesen des Ausgangsaspektes
		ISelection selection = _cvAusgangsAspekt .getSelection();
		// The output pid is set only for a single String selection; otherwise setAspektAusgang is
		// not called.
		if(selection instanceof StructuredSelection){
			StructuredSelection ss = (StructuredSelection) selection;
			if(ss.size() == 1){
				Object firstElement = ss.getFirstElement();
				if(firstElement instanceof String){
					String name = (String) firstElement;				
					// The label is mapped back to its aspect by searching _aspekte.
					para.setAspektAusgang(getAspektByBezeichnung(name).getPid());
				}
			}
		}
		
		// Auslesen des Diagnoseaspektes
		selection = _cvDiagnoseAspekt .getSelection();
		if(selection instanceof StructuredSelection){
			StructuredSelection ss = (StructuredSelection) selection;
			if(ss.size() == 1){
				Object firstElement = ss.getFirstElement();
				if(firstElement instanceof String){
					String name = (String) firstElement;		
					// The sentinel label maps to null, meaning no diagnosis aspect.
					if(name.equals(this._keineDiagnose)){
						para.setAspektDiagnosedaten(null);
					}else{
						para.setAspektDiagnosedaten(getAspektByBezeichnung(name).getPid());
					}
				}
			}
		}
		
		return para;
	}



	/**
	 * Liefert einen Aspekt mit gegebener Bezeichnung
	 * @param bezeichnung Bezeichnung
	 * @return Bezeichneter Aspekt oder null ,wenn er nicht existiert
	 */
	private Aspect getAspektByBezeichnung(String bezeichnung) {
		// The sentinel is checked first so it never matches an aspect label.
		if(bezeichnung.equals(this._keineDiagnose)){
			return null;
		}
		// Linear search over the loaded aspects comparing generated labels; the first match wins.
		for(Aspect a : this._aspekte){
			if(getBezeichnung(a).equals(bezeichnung)){
				return a;
			}
		}
		// Null when the label belongs to no loaded aspect.
		return null;
	}

	/**
	 * (Erzeugt eine Bezeichnung für das übergebene SystemObjekt)
	 * @param objekt Objekt, welches verwendet werden soll
	 */
	private String getBezeichnung(SystemObject objekt){
		// Label format is "name (pid)", so name Messwerte with pid asp.x gives "Messwerte
		// (asp.x)"; String.valueOf turns a null name into "null". This label is both the display
		// text and the key used by getAspektByBezeichnung.
		return new StringBuilder(String.valueOf(objekt.getName())).append(" (").append(objekt.getPid()).append(")").toString();
	}


	/**
	 * Derzeit ohne Funktion
	 */
	public void refresh() {

	}

	

	
}
