/*
 * SWT dialog that defines, edits or copies an Ursachen Einheit entry from a name field and a
 * read-only combo of object types. The combo lists the leaf subtypes of
 * "typ.sswSbaUrsachenEinheit", sorted by name, minus the excluded pids. Each oeffne variant first
 * sets the mode fields (_bearbeiten, _kopieren, _nameTyp), then builds the widgets, then runs its
 * own event loop until the shell is disposed, and returns _eintragUrsachenEinheit. The mode fields
 * must be set before createComboObjTyp runs, because it reads them. aktionOk validates the input,
 * builds a fresh entry and, for new or copied entries, checks that the pid is free, asks for
 * confirmation via UrlasserDialog, creates the entry and copies its parameters; aktionAbbrechen
 * clears the result.
 */
package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.buv.plugin.ursacheneinheit.projektspezifischeEinstellungen.ProjektSpezifischeEinstellungen;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;
import de.galvedex.sba.plugin.login.urlasser.UrlasserDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * Dialog, mit dem Ursachen Einheit definiert werden können.
 */
public class UrsachenEinheitDefinitionsdialog extends Dialog {
	/**
	 * Debug Logger.
	 */
	private Debug _debug = Debug.getLogger();
	
	/**
	 * Neue Ursachen Einheit.
	 */
	private EintragUrsachenEinheit _eintragUrsachenEinheit = null;
	
	/**
	 * Shell des Dialogs.
	 */
	private Shell shell = null;
	
	/**
	 * Composite des Dialogs.
	 */
	private Composite _composite = null;
	
	/**
	 * Textfeld für den Namen der Ursachen Einheit.
	 */
	private Text _textName = null;
	
	/**
	 * Combo Box, in der der Objekt Typ ausgewählt werden kann.
	 */
	private Combo _comboObjTyp= null;
	
	/**
	 * Combo Viewer, der zum Befüllen der Combo Box benutzt wird.
	 */
	private ComboViewer _comboObjTypViewer;
	
	/**
	 * Composite der Schaltflächen.
	 */
	private Composite _compositeBottom = null;
	
	/**
	 * OK - Button.
	 */
	private Button buttonOk = null;
	
	/**
	 * Abbrechen - Button.
	 */
	private Button buttonAbbrechen = null;
	
	/**
	 * Hilfe - Button.
	 */
	private Button buttonHilfe = null;
	
	/**
	 * Verbindung zum DaV
	 */
	private DaVKommunikation _daVKommunikation = DaVKommunikation.getInstanz();
	
	/**
	 * Boolean, ob Daten bearbeitet werden.
	 */
	private Boolean _bearbeiten = null;
	
	/**
	 * When true, the object-type combo is disabled, the pid is derived anew from the name, and
	 * after creation the parameters of _original are copied into the new entry.
	 */
	private Boolean _kopieren = false;
	
	/**
	 * Name der neuen Ursachen Einheit.
	 */
	private String _name = null;
	
	/**
	 * Objekt Typ, der für die Ursachen Einheit ausgewählt wurde.
	 */
	private SystemObjectType _sotSelected = null;
	
	/**
	 * Einschränkender Name des Types bei der Definoition des Types
	 */
	private String _nameTyp = null;
	
	/**
	 * Original der UrsachenEinheit, wird für das Kopieren der Parameter benötigt
	 */
	private EintragUrsachenEinheit _original;
	
	/**
	 * Standard Konstruktor.
	 * 
	 * @param parent Parent Shell
	 */
	public UrsachenEinheitDefinitionsdialog(Shell parent) {
		super(parent);
	}

	/**
	 * Öffnet den Dialog.
	 * 
	 * @return Instanz der neuen Ursachen Einheit, bzw. <i>null</i> wenn der Dialog abgebrochen wurde
	 */
	public EintragUrsachenEinheit oeffne() {
		_bearbeiten = false;
		Shell parent = getParent();
		
		// Unlike the edit variant, this shell is created without the parent shell and without
		// style flags, so it is not modal to the parent.
		shell = new Shell();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "de.aldenor.buv.plugin.ursacheneinheit.definitionUrsachenEinheit");
		shell.setText("Definition Automatikprogramm");
		shell.setLayout(new GridLayout ());
		// createComposite must run before createComboObjTyp, because the combo's label and field
		// are added to _composite and form its second row.
		createComposite();
		createComboObjTyp();
		createCompositeBottom();
		shell.setSize(new Point(495, 150));
		shell.open();
		
		Display display = parent.getDisplay();
		// Blocks until aktionOk, aktionAbbrechen or the window's close control disposes the shell;
		// the caller then gets whatever _eintragUrsachenEinheit holds at that moment.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) display.sleep();
		}

		return _eintragUrsachenEinheit;
	}
	
	/**
	 * Öffnet den Dialog.
	 * 
	 * @return Instanz der neuen UrsachenEinheit, bzw. <i>null</i> wenn der Dialog abgebrochen wurde
	 */
	public EintragUrsachenEinheit oeffne(EintragUrsachenEinheit eintragUrsachenEinheit, boolean kopieren) {
		_kopieren = kopieren;
		_bearbeiten = true;
		// Both fields start as the passed entry; aktionOk later replaces _eintragUrsachenEinheit
		// with a new object, while _original stays as the source for copying parameters.
		_original = eintragUrsachenEinheit;
		_eintragUrsachenEinheit = eintragUrsachenEinheit;
		Shell parent = getParent();
		
		// Dialogtafel erzeugen mit dem Hauptfenster als Parameter
		shell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.TITLE | SWT.CLOSE | SWT.MIN | SWT.MAX);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "de.aldenor.buv.plugin.ursacheneinheit.definitionUrsachenEinheit");
		shell.setText("Definition UrsachenEinheit Automatikprogramm");
		shell.setLayout(new GridLayout ());
		createComposite();
		createComboObjTyp();
		createCompositeBottom();
		shell.setSize(new Point(495, 150));
		// Text.setText fires the modify listener, so _name is prefilled as well and aktionOk sees
		// the existing name without any typing.
		_textName.setText(_eintragUrsachenEinheit.getName());
		if (_eintragUrsachenEinheit.getObjTyp() != null) {
			// The viewer only shows this selection if the entry's type is among the listed types.
			_comboObjTypViewer.setSelection(new StructuredSelection(_eintragUrsachenEinheit.getObjTyp()));
		}
		

		shell.open();
		
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) display.sleep();
		}

		return _eintragUrsachenEinheit;
	}

	/**
	 * Öffnet den Dialog.
	 * 
	 * @return Instanz der neuen Ursachen Einheit, bzw. <i>null</i> wenn der Dialog abgebrochen wurde
	 */
	public EintragUrsachenEinheit oeffne(String nameTyp) {
		_bearbeiten = false;
		// Restricts the combo to types whose name equals this value exactly; it must be set before
		// createComboObjTyp, which calls holeSystemObjekte.
		_nameTyp = nameTyp;
		Shell parent = getParent();
		
		shell = new Shell();
		PlatformUI.getWorkbench().getHelpSystem().setHelp(shell, "de.aldenor.buv.plugin.ursacheneinheit.definitionUrsachenEinheit");
		shell.setText("Definition Automatikprogramm");
		shell.setLayout(new GridLayout ());
		createComposite();
		createComboObjTyp();
		createCompositeBottom();
		shell.setSize(new Point(495, 150));
		shell.open();
		
		Display display = parent.getDisplay();
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch()) display.sleep();
		}

		return _eintragUrsachenEinheit;
	}

	/**
	 * Ausführen, wenn auf <i>OK</i> gedrückt wurde.
	 */
	private void aktionOk() {
		// The result is built in a local object and is only stored in the field once both the name
		// check and the type check pass.
		EintragUrsachenEinheit eintragUrsachenEinheit = new EintragUrsachenEinheit();		
		if ((_name != null) && (_name.length() > 0)) {
			// Plain editing keeps the existing pid. New and copied entries get the project prefix
			// plus the name with spaces removed: prefix "P" and name "Stau Nord" give "PStauNord";
			// other whitespace is kept.
			if (_bearbeiten && !_kopieren) {
				eintragUrsachenEinheit.setPid(_eintragUrsachenEinheit.getPid());
			}
			else {
				String pidName = _name.substring(0, _name.length()).replaceAll(" ", "");
				String praefix = ProjektSpezifischeEinstellungen.getInstance().getPraefixUrsachenEinheit();
				eintragUrsachenEinheit.setPid(praefix + pidName);
			}
			eintragUrsachenEinheit.setName(_name);
		}
		else {
			// Returns without disposing, so the dialog stays open for correction; which button of
			// the message box is pressed is ignored.
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK | SWT.CANCEL);
			mb.setText("Fehler Definition");
			mb.setMessage("Es muss ein Name angegeben werden!"); 
			mb.open();
			return;			
		}

		// _sotSelected is only set by the combo's modify listener, so it stays null until a type
		// has been chosen there.
		if (_sotSelected != null) {
			eintragUrsachenEinheit.setObjTyp(_sotSelected);
		}
		else {
			MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK | SWT.CANCEL);
			mb.setText("Fehler Definition");
			mb.setMessage("Es muss ein Objekttyp ausgewählt werden!"); 
			mb.open();
			return;
		}		

		// Stored before the existence check; if that check fails, the dialog remains open and
		// still holds this entry.
		_eintragUrsachenEinheit = eintragUrsachenEinheit;

		//Eingaben gültig
		boolean eingabenGueltig = true;
				
		if (eingabenGueltig == true) {
			// In plain edit mode nothing is sent to the DaV here; the dialog just closes and
			// returns the entry.
			if (_bearbeiten == false || _kopieren == true) {
				// The pid must not yet exist; on a duplicate the message is shown and the dialog
				// stays open.
				if (_daVKommunikation.isObjektVorhanden(_eintragUrsachenEinheit.getPid())) {
					MessageBox mb = new MessageBox(new Shell(Display.getCurrent()), SWT.ICON_INFORMATION | SWT.OK);
					mb.setText("Fehler Definition");
					mb.setMessage("EintragUrsachenEinheit schon vorhanden: " + _eintragUrsachenEinheit.getPid());  
					mb.open();
					return;
				}
				else {
					/*
					 * Erzeugen eventuell notwendiger Typen/Konfigurationsbereiche
					 */
					String pidTyp = _eintragUrsachenEinheit.getPidObjTyp();
					ParaVerwaltungDynamischerObjekte paraVerwaltung = ParaVerwaltungDynamischerObjekte.getInstance();
					
					List<ResultData> paraDynObjekte = null;
					// If the type has no configuration area, it is assigned to the default area,
					// and the resulting data is handed to the confirmation dialog; otherwise
					// paraDynObjekte stays null.
					if (paraVerwaltung.isKonfigurationsBereichDefiniert(pidTyp) == false) {
						paraVerwaltung.erzeugeZuordnungZuDefaultBereich(pidTyp);
						paraDynObjekte = paraVerwaltung.getDatenFuerDaV();
					}

					UrlasserDialog urlasserDialog = new UrlasserDialog(shell);
					
					// Creation happens only after confirmation, and it must come before copying,
					// because kopiereParameter looks up the copy by pid in the data model.
					if (urlasserDialog.anzeigen(paraDynObjekte).getEingabeOk()) {
						_daVKommunikation.erzeugeUrsachenEinheitEintrag(_eintragUrsachenEinheit);			
						if (_kopieren == true) {
							UrsachenEinheitenKopieren kopieren = new UrsachenEinheitenKopieren();
							kopieren.kopiereParameter(_original, _eintragUrsachenEinheit);
						}
					}
					else {
						// A non-null paraDynObjekte means the default-area assignment was made
						// above, so only then is it undone.
						if (paraDynObjekte != null) {
							paraVerwaltung.loescheZuordnungZuDefaultBereich(pidTyp);
						}
					}
				}
			}

			// Ending the shell also ends the event loop in oeffne; this is reached after a
			// declined confirmation as well, so the caller still receives the entry.
			shell.dispose();
		}		
	}
	
	/**
	 * Ausführen, wenn auf <i>Abbrechen</i> gedrückt wurde.
	 */
	private void aktionAbbrechen() {
		// null tells the caller that the dialog was cancelled.
		_eintragUrsachenEinheit = null;
		shell.dispose();
	}

	/**
	 * Ausführen, wenn auf <i>Hilfe</i> gedrückt wurde.
	 */
	private void aktionHilfe() {
		String contextId = "de.aldenor.buv.plugin.ursacheneinheit.definitionUrsachenEinheit";
		_debug.fine("ContextID: " + contextId);
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}
	
	/**
	 * Erstellt die Eingabefelder des Dialogs.
	 */
	private void createComposite() {
		GridData gridDataAlignTop = new GridData();
		gridDataAlignTop.horizontalAlignment = GridData.FILL;
		gridDataAlignTop.verticalAlignment = GridData.CENTER;
		GridData gridDataSpanThree = new GridData();
		gridDataSpanThree.horizontalAlignment = GridData.FILL;
		gridDataSpanThree.grabExcessHorizontalSpace = true;
		gridDataSpanThree.verticalSpan = 3;
		gridDataSpanThree.verticalAlignment = GridData.FILL;
		GridData gridDataName = new GridData();
		gridDataName.horizontalAlignment = GridData.FILL;
		gridDataName.grabExcessHorizontalSpace = true;
		gridDataName.verticalAlignment = GridData.CENTER;
		GridLayout gridLayout = new GridLayout ();
		// Two columns give one label and one field per row; the object-type row from
		// createComboObjTyp is added to this same composite.
		gridLayout.numColumns = 2;
		GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.verticalAlignment = GridData.CENTER;
		
		_composite = new org.eclipse.swt.widgets.Composite(shell, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_composite, "de.aldenor.buv.plugin.ursacheneinheit.automatikprogrammDefinition");

		Label labelName = new Label(_composite, SWT.NONE);
		labelName.setText("Name");
		
		_textName = new Text(_composite, SWT.BORDER);
		_textName.setLayoutData(gridDataName);
		// _name mirrors the text on every change, and aktionOk reads _name rather than the widget.
		_textName.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				_name = _textName.getText();
			}
		});
	}

	/**
	 * Erstellt die Schaltflächen des Dialogs.
	 */
	private void createCompositeBottom() {
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one.
		rowLayout.pack = false;
		GridData gridDataBottom = new GridData();
		// END alignment with excess space grabbed pushes the button row to the right edge.
		gridDataBottom.horizontalAlignment = GridData.END;
		gridDataBottom.grabExcessHorizontalSpace = true;
		gridDataBottom.verticalAlignment = GridData.CENTER;
		_compositeBottom = new org.eclipse.swt.widgets.Composite(shell, SWT.NONE);
		_compositeBottom.setLayoutData(gridDataBottom);
		_compositeBottom.setLayout(rowLayout);
		
		buttonOk = new Button(_compositeBottom, SWT.NONE);
		buttonOk.setText("Ok");
		// The actions fire on mouse press, not on selection events.
		buttonOk.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionOk();
			}
		});

		buttonAbbrechen = new Button(_compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionAbbrechen();
			}
		});	

		buttonHilfe = new Button(_compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				aktionHilfe();
			}
		});	
	}
	
	/**
	 * Erstellt die Combo Box für die Auswahl des Objekttyps der Ursachen Einheit.
	 */
	private void createComboObjTyp() {
		Label labelUe = new Label(_composite, SWT.NONE);
		labelUe.setText("Objekttyp");

		GridData gridDataObjTyp = new GridData();
		gridDataObjTyp.horizontalAlignment = GridData.FILL;
		gridDataObjTyp.grabExcessHorizontalSpace = true;
		gridDataObjTyp.verticalAlignment = GridData.CENTER;
		// Combo erzeugen
		_comboObjTyp = new Combo(_composite, SWT.READ_ONLY);
		_comboObjTyp.setLayoutData(gridDataObjTyp);
		// Reads the viewer's selection when the event arrives; a selection that is not a
		// SystemObjectType leaves the previous _sotSelected in place.
		_comboObjTyp.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				IStructuredSelection structuredSelection = (IStructuredSelection)_comboObjTypViewer.getSelection();
				Object obj = structuredSelection.getFirstElement();
				if (obj instanceof SystemObjectType) {
					_sotSelected = (SystemObjectType)obj;
				}
			}
		});
		// In copy mode the type is locked, so the copy keeps the original's type, which
		// kopiereParameter requires (it copies nothing when the type pids differ).
		_comboObjTyp.setEnabled(! _kopieren);

		// The viewer is created after the listener is added; that is fine, because the listener
		// only reads _comboObjTypViewer when an event arrives.
		_comboObjTypViewer = new ComboViewer(_comboObjTyp);
		_comboObjTypViewer.setContentProvider(new ArrayContentProvider());
		_comboObjTypViewer.setLabelProvider(new ILabelProvider() {
			public Image getImage(Object element) {
				return null;
			}

			public String getText(Object element) {
				// The cast assumes that every input element is a SystemObjectType, which
				// holeSystemObjekte ensures.
				return ((SystemObjectType)element).getName();
			}

			public void addListener(ILabelProviderListener listener) {
			}

			public void dispose() {
			}

			public boolean isLabelProperty(Object element, String property) {
				return false;
			}

			public void removeListener(ILabelProviderListener listener) {
			}			
		});

		// Must run after the content and label providers are set, since it calls setInput on the
		// viewer.
		holeSystemObjekte();
	}	
	
	/**
	 * Methode zum bestimmen der benötigten SystemObjekte.
	 */
	private void holeSystemObjekte() {
		// Typ von dem hier alle SystemObjektTypen ausgelesen werden
		ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		// Only the direct subtypes are returned here; bestimmeObjektTypen then reduces them to
		// leaf types.
		List<SystemObjectType> liste = connection.getDataModel().getType("typ.sswSbaUrsachenEinheit").getSubTypes();
		List<SystemObjectType> listeTmp = new ArrayList<SystemObjectType>();
		
		for (SystemObjectType sot: liste) {
			bestimmeObjektTypen(sot, listeTmp);
		}
		
		// Keying by name sorts the entries alphabetically; types with equal names collapse, and
		// the one put last wins.
		Map<String, SystemObjectType> treeMap = new TreeMap<String, SystemObjectType>();
		for (SystemObjectType sot: listeTmp) {
			if (verwende(sot)) {
				treeMap.put(sot.getName(), sot);
			}
		}

		List<SystemObjectType> sortList = new ArrayList<SystemObjectType>();
		
		// With a name restriction, at most one type remains, because the keys are unique; if none
		// matches, the list is empty.
		if (_nameTyp != null) {
			for (SystemObjectType sot: treeMap.values()) {
				if (sot.getName().equals(_nameTyp)) {
					sortList.add(sot);
				}
			}
		}
		else {
			sortList.addAll(treeMap.values());
		}
		
		_comboObjTypViewer.setInput(sortList);
		if (_nameTyp != null) {
			// select(0) picks the only remaining entry and does nothing on an empty combo; the
			// combo is then locked so the restricted type cannot be changed.
			_comboObjTyp.select(0);
			_comboObjTyp.setEnabled(false);
		}
	}
	
	/**
	 * Methode zum Bestimmen der Ursachen Einheit Objekt Typen aus dem DaV Datenmodel.
	 * 
	 * @param sot Wurzel SystemObjekt Typ
	 * @param liste Liste, in die die Objekt Typen ohne Subtypen geladen werden
	 */
	private void bestimmeObjektTypen(SystemObjectType sot, List<SystemObjectType> liste) {
		// Depth-first collection of leaves only: for A with children B (a leaf) and C (children D
		// and E), the result is B, D, E.
		if (sot.getSubTypes().size() != 0) {
			for (SystemObjectType subTyp: sot.getSubTypes()) {
				bestimmeObjektTypen(subTyp, liste);
			}
		}
		else {
			liste.add(sot);
		}
	}
	
	/**
	 * Methode um die Ursachen Einheiten zu bestimmen, die nicht mit verwendet werden.
	 * 
	 * @param sot Ursachen Einheit, die überprüft werden soll
	 * @return <i>false</i>, wenn die Ursachen Einheit nicht betrachtet werden soll
	 */
	private boolean verwende(SystemObjectType sot) {
		// Returns false as soon as any excluded pid equals the type's pid; the loop still scans
		// the whole array.
		String[] pidUrsachenEinheiten = NichtZuBetrachtendeUrsachenEinheiten.getPidUrsachenEinheiten();
		boolean verwenden = true;
		for (String pid: pidUrsachenEinheiten) {
			if (sot.getPid().equals(pid)) {
				verwenden = false;
			}
		}
		return verwenden;
	}
}
