/*
 * Shows the diagnostic state of one access-control plant (ZRA), whose pid is the view's secondary
 * id, in an Eclipse view. init looks up the plant, subscribes to its diagnosis data, follows each
 * inflow to its signal system and DeZr to subscribe to that DeZr's signal plan, and registers the
 * view with the shared update listener. createPartControl reads the pid back from the memento,
 * then builds a scrollable stack of groups whose value labels start as "---". Each update event
 * passes through daVDataUpdate to verarbeiteDavDaten, which decides whether the event belongs to
 * this view's plant and writes either diagnosis values or signal-plan text into the labels.
 * saveState stores the pid under "pidZRA" for the next session, and dispose or the cancel button
 * unregister the listener.
 */
package de.aldenor.buv.plugin.zufahrtsregelung;

import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.anlagendarstellung.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataState;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.debug.Debug;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.IViewSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * ViewPart Klasse für die Zufahrtsregelung
 */
public class ZufahrtsregelungZustandView extends ViewPart implements IDaVDataUpdateListener {
	
	public static String ID = "de.aldenor.buv.zufahrtsregelung.zufahrtsregelungZustandView";
	
	/**
	 * Logger; the only message written goes out when the help button is pressed.
	 */
	private Debug _debug = Debug.getLogger();

	/**
	 * Fetched once in init from DaVKommunikation. When it is null, init neither renames the view
	 * nor subscribes to anything, but the listener is still registered.
	 */
	private ClientDavInterface _connection = null;

	/**
	 * Das Haupt-Composite ("Eltern") dieser View, von welchem alle anderen Composites
	 * (direkt oder indirekt) abstammen
	 */
	private Composite _parent;

	/**
	 * Content of the scrolled composite and parent of every top-level group and of the button row.
	 * It stays null until createPartControl runs, which is why setFocus checks it.
	 */
	private Composite _composite;

	/**
	 * Right-aligned row holding the two buttons. It is created last, so in the one-column grid it
	 * sits below all groups.
	 */
	private Composite compositeBottom = null;

	private Button buttonAbbrechen = null;

	private Button buttonHilfe = null;

	/**
	 * Die Pid der Zufahrtsregelungsanlage, für welche die View geöffnet wurde
	 * (sekundäre ID der View)
	 */
	private String _secondViewId = null;

	/** Memento zum Speichern und Wiederherstellen des Zustands dieser View */
	private IMemento _memento = null;

	/**
	 * Ist dieses Flag gesetzt, so werden eingehende Daten nicht verarbeitet. Hierdurch kann man einen 
	 * Aktualisierungsstop in der View realisieren.
	 */
	private boolean _sperreFürNeueDaten = false;

	/**
	 * Despite its name, this holds the group titled "ZRA Befehl", which contains the caption
	 * label10 and the value label labelzraBefehl.
	 */
	private Group groupAlinea = null;

	/**
	 * Group titled "LSA Rückmeldung". It is the only group fed from signal-plan events, through
	 * label01 and label03.
	 */
	private Group groupLSA = null;

	/**
	 * One-column container for the five inflow subgroups. Its title starts as "Zufluss" and is
	 * replaced with "Zufluss " plus the inflow name whenever diagnosis data arrives.
	 */
	private Group groupZufluesse;

	/**
	 * Group titled "ALINEA"; its value labels label41, label43, label45 and label47 show
	 * Umlaufzeit, Stufe, Rotschaltzeit and Fahrzeuganzahl from ErgebnisZuflussALINEA.
	 */
	private Group groupAlinea2;

	/**
	 * Holds the group titled "PrognoseFR", filled from the ErgebnisZuflussPrognoseFR record.
	 */
	private Group groupFS2;

	/**
	 * One-column container inside groupZufluesse for the two command subgroups groupBefehl and
	 * groupErgebnis.
	 */
	private Group groupGesamt;

	/**
	 * Group titled "Berechneter Befehl", filled from ErgebnisGesamt.BerechneterBefehl.
	 */
	private Group groupBefehl;

	/**
	 * Group titled "Geschalteter Befehl", filled from ErgebnisGesamt.GeschalteterBefehl.
	 */
	private Group groupErgebnis;

	/**
	 * Group titled "Deaktiviert", holding caption label001 and value label002.
	 */
	private Group groupAktiviert;

	/**
	 * Caption "ZRABefehl:" next to labelzraBefehl.
	 */
	private Label label10 = null;

	private Label label00 = null;

	/**
	 * Value label that shows the Signalplan text of the signal-plan data under the caption
	 * "Rotschaltzeit:".
	 */
	private Label label01 = null;

	private Label label02 = null;

	/**
	 * Value label under "Fahrzeuganzahl:" in the signal-plan group. It receives a constant text,
	 * not a value read from the data.
	 */
	private Label label03 = null;

	private Label label40;

	private Label label41;

	/**
	 * label50 through label592 (declared in scattered order) are caption/value pairs of the
	 * PrognoseFR group; the value labels are label51, label53, label55, label57, label59 and
	 * label592.
	 */
	private Label label50;

	private Label label51;

	private Label label52;

	private Label label53;

	private Group groupFR2;

	/**
	 * label60 through label692 are caption/value pairs of the group titled "PrognoseFSr"; the
	 * value labels are label61, label63, label65, label67, label69 and label692, filled from
	 * ErgebnisZuflussPrognoseFSr.
	 */
	private Label label60;

	private Label label61;

	private Label label62;

	private Label label63;

	/**
	 * label401 to label451 (odd value labels label411, label431, label451) belong to "Berechneter
	 * Befehl"; label701 to label751 (value labels label711, label731, label751) belong to
	 * "Geschalteter Befehl".
	 */
	private Label label401;

	private Label label411;

	private Label label421;

	private Label label431;

	private Label label701;

	private Label label711;

	private Label label721;

	private Label label731;

	/**
	 * Shows the ZRABefehl text of the diagnosis data, or the no-source/no-data text.
	 */
	private Label labelzraBefehl;

	private Label label42;

	private Label label43;

	private Label label44;

	private Label label45;

	/**
	 * Caption "ZuflussDeaktiviert:"; label002 beside it shows that flag's text for the first
	 * inflow.
	 */
	private Label label001;

	private Label label002;

	private Label label46;

	private Label label47;

	private Label label64;

	private Label label65;

	private Label label66;

	private Label label67;

	private Label label68;

	private Label label69;

	private Label label691;

	private Label label692;

	private Label label54;

	private Label label55;

	private Label label56;

	private Label label57;

	private Label label58;

	private Label label59;

	private Label label591;

	private Label label592;

	private Label label741;

	private Label label751;

	private Label label441;

	private Label label451;

	/**
	 * Die Methode init(...) wird immer direkt nach dem Konstruktor aufgerufen.
	 * Ist eine sekundäre ID gesetzt, so handelt es sich um eine View für eine bestimmte
	 * Zufahrtsregelungsanlage; die View meldet sich dann auf deren Daten an.
	 * Außerdem wird der DatenUpdateListener aktiviert
	 */
	@Override
	public void init(IViewSite site, IMemento memento) throws PartInitException {
		// Kept only so that createPartControl can read the pid back from it via restoreState; the
		// subscriptions below use the secondary id from the site.
		_memento = memento;
		// A view opened without a secondary id gets null here, which skips the whole
		// plant-specific block below and keeps the default title.
		_secondViewId = site.getSecondaryId();
		// The connection may be null. The listener registration that follows happens anyway, while
		// everything that needs the data model sits behind the null check below.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();

		//	Listener für DAV-Verbindung aktivieren
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);

		/*
		 * Wenn eine Verbindung zum D-AV besteht und die Sekundäre ID nicht null ist
		 * dann handelt es sich um eine View für eine bestimmte
		 * Zufahrtsregelungsanlage. Der Titel der View muss an den Namen der ZRA angepasst werden
		 */
		if (_connection != null && _secondViewId != null) {
			// Looks up the plant by its pid in the data model, so the title becomes "ZRA "
			// followed by the plant's name; a plant named "X" yields "ZRA X".
			SystemObject so = _connection.getDataModel().getObject(_secondViewId);
			setPartName(new StringBuilder().append("ZRA ").append(so.getName()).toString());

			/*
			 * Anmeldung auf Diagnosedaten für die bestimmte ZRA
			 */
			DaVKommunikation.getInstanz()
					.anmeldeDatenZRA(_secondViewId, "atg.zraDiagnoseDaten", "asp.zraDiagnoseBefehle");

			//	Alle Zuflüsse der ZRA ermitteln
			AttributeGroup atg = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");
			// Configuration attribute group of the signal system; it yields the DeZr reference in
			// the loop below, while "atg.zraZufluss" yields the signal-system reference of each
			// inflow.
			AttributeGroup atg2 = _connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage");
			// The plant object must be a configuration object; otherwise this cast throws a
			// ClassCastException and init fails.
			ConfigurationObject co = (ConfigurationObject)so;
			// A null set means the plant has no inflows configured. In that case only the
			// diagnosis subscription above is made, and the LSA group never receives data.
			NonMutableSet set = co.getNonMutableSet("Zuflüsse");
			if (set != null) {
				List<SystemObject> zfs = set.getElements();

				//	Über alle Zuflüsse der ZRA iterieren
				for (SystemObject zf : zfs) {
					// Follows the chain inflow, then signal system ("LichtSignalAnlage"), then
					// DeZr. verarbeiteDavDaten walks this same chain in reverse to map an incoming
					// signal plan back to its plant.
					ConfigurationObject cozf = (ConfigurationObject)zf;
					Data data = cozf.getConfigurationData(atg);
					SystemObject lsa = data.getItem("LichtSignalAnlage").asReferenceValue().getSystemObject();
					ConfigurationObject coLsa = (ConfigurationObject)lsa;
					Data data2 = coLsa.getConfigurationData(atg2);
					// The DeZr reference of the signal system may be unset, which is why the
					// subscription is guarded by the null check.
					SystemObject deZr = data2.getItem("DeZr").asReferenceValue().getSystemObject();

					//	Anmeldung an Signalplan der DeZr, an welcher der Zufluss hängt
					if (deZr != null) {
						// Signal-plan events for this DeZr arrive later with attribute group
						// "atg.tlsZrSignalplan" and are routed to the LSA branch of
						// verarbeiteDavDaten.
						DaVKommunikation.getInstanz()
								.anmeldeDatenZRA(deZr.getPid(), "atg.tlsZrSignalplan", "asp.tlsZustand");
					}
				}
			}
		}
		// Base initialisation runs last; nothing above depends on it, because the code uses the
		// site and memento parameters directly.
		super.init(site, memento);
	}

	/**
	 * Hilfsmethode, die eine neu geöffnete View um die Informationen  
	 * aus dem Memento "aufstockt". 
	 * 
	 * --> In diesem Fall wird nur die ID der Anlage wieder hergestellt, fuer welche 
	 * 	 die View geöffnet wurde
	 */
	private void restoreState() {
		// Without a memento, for example on a first opening, the secondary id set in init stays in
		// force.
		if (_memento == null) {
			return;
		}
		// The key must match the one saveState writes. When a memento exists, its value replaces
		// the id taken from the site in init.
		_secondViewId = _memento.getString("pidZRA");
	}

	/**
	 * Die Methode wird beim Aktivieren des Workbench-Speichern-Befehls ausgeführt.
	 * Unter anderem wird dabei der Zustand der View gespeichert, um beim erneuten
	 * Öffnen von Eclipse die View mit ihrem vorherigen Zustand wieder zu öffnen.
	 * 
	 * WICHTIG: Nicht direkt aufrufbar, nur über diverse Eclipse-Methoden
	 */
	@Override
	public void saveState(IMemento memento) {
		// Written under the key that restoreState reads, so a view restored after a restart is
		// filtered to the same plant.
		memento.putString("pidZRA", _secondViewId);
		super.saveState(memento);
	}

	/**
	 * Erzeugt die Hilfe, die Gruppen und die Buttonleiste
	 */
	public void createPartControl(Composite parent) {
		// The help context registered here is the same id that aktionHilfe opens explicitly.
		_parent = parent;

		//	Hilfe integrieren
		PlatformUI.getWorkbench().getHelpSystem().setHelp(_parent, "de.aldenor.buv.plugin.zufahrtsregelung.zustand");
		// Scrollbars appear once the stacked groups need more room than the view offers; expanding
		// both ways lets the content fill the view when it is larger.
		ScrolledComposite sc = new ScrolledComposite(_parent, SWT.H_SCROLL | SWT.V_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessVerticalSpace = true;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		// A single column stacks the top-level groups vertically in the order the builders below
		// are called.
		GridLayout gridLayout = new GridLayout();
		gridLayout.numColumns = 1;

		// Must exist before the group builders run, since each of them uses _composite as its
		// parent.
		_composite = new Composite(sc, SWT.NONE);
		_composite.setLayout(gridLayout);
		_composite.setLayoutData(gridData);
		
		// Speicherzustand der View wiederherstellen
		restoreState();
		
		//Hauptgruppe LSA Rückmeldung
		createGroupLSA();
		
		//Hauptgruppe ZRA Befehl
		createGroupZraBefehl();
		
		//Hauptgruppe Zuflüsse
		createGroupZufluesse();

		// Button Leiste (Abbrechen und Hilfe)
		createCompositeBottom();

		// Set only after every child exists: the minimum size is the composite's preferred size,
		// and computing it earlier would measure an empty composite and give no scrollbars.
		sc.setContent(_composite);
		sc.setMinSize(_composite.computeSize(SWT.DEFAULT, SWT.DEFAULT));

		sc.layout();
	}

	/**
	 * Übernimmt den Fokus, wenn die View "angefasst" wird (= angeklickt wird)
	 */
	public void setFocus() {
		// Before createPartControl has run there is no widget to focus, so the request is ignored.
		if (_composite != null) {
			_composite.setFocus();
		}
	}

	/**
	 * Meldet den DaVDataUpdateListener ab, wenn die View geschlossen wird
	 */
	@Override
	public void dispose() {
		// Stops the shared listener from calling this view once its widgets are being disposed.
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
		super.dispose();
	}
	
	/**	Die Methode wird aufgerufen beim klicken auf den Button *Abbrechen* 
	 *  Macht die View unsichtbar
	 */
	private void aktionAbbrechen(){
		//	Die View wird versteckt
		PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
						.hideView(this);
		// DaVDataUpdateListener wieder deaktivieren
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
	}
	
	/**	 Die Methode wird aufgerufen beim klicken auf den Button *Hilfe* 
	 */
	private void aktionHilfe(){
		//	Kontext Hilfe
		String contextId = "de.aldenor.buv.plugin.zufahrtsregelung.zustand";
		// Logs the help context id at fine level before showing it.
		_debug.fine(new StringBuilder().append("ContextID: ").append(contextId).toString());
		// Opens the same context id that createPartControl attached to the parent composite.
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(contextId);
	}

	private void createCompositeBottom() {
		GridData gridData3;
		RowLayout rowLayout = new RowLayout();
		// With pack off, RowLayout gives every button the size of the largest one, so "Abbrechen"
		// and "Hilfe" have equal sizes.
		rowLayout.pack = false;
		gridData3 = new GridData();
		// END alignment together with grabbing the spare width pushes the button row to the right
		// edge.
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;
		compositeBottom = new Composite(_composite, SWT.NONE);
		compositeBottom.setLayoutData(gridData3);
		compositeBottom.setLayout(rowLayout);

		buttonAbbrechen = new Button(compositeBottom, SWT.NONE);
		buttonAbbrechen.setText("Abbrechen");
		// Only a mouse listener is attached, so the action runs on any mouse button press, not
		// through keyboard selection.
		buttonAbbrechen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Hides the view and unregisters it from the update listener.
				aktionAbbrechen();
			}
		});

		buttonHilfe = new Button(compositeBottom, SWT.NONE);
		buttonHilfe.setText("Hilfe");
		buttonHilfe.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(MouseEvent e) {
				super.mouseDown(e);
				// Opens the context help for this view.
				aktionHilfe();
			}
		});
	}

	/**
	 * Hauptgruppe für LSA
	 */
	private void createGroupLSA() {
		// Fill plus grab in both directions gives the group a share of the extra width and height.
		GridData gridData2;
		gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;
		gridData2.horizontalAlignment = GridData.FILL;

		GridLayout gridLayout1 = new GridLayout();
		// Two columns put each caption on the left and its value label on the right; only the
		// value labels grab spare width.
		gridLayout1.numColumns = 2;
		gridLayout1.marginWidth = 5;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.marginHeight = 5;

		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.FILL;
		gridDataLabel.grabExcessHorizontalSpace = true;

		groupLSA = new Group(_composite, SWT.NONE);
		groupLSA.setText("LSA Rückmeldung");
		groupLSA.setLayoutData(gridData2);
		groupLSA.setLayout(gridLayout1);

		// Captions are fixed text; the value labels start as "---" until the first signal-plan
		// event overwrites them.
		label00 = new Label(groupLSA, SWT.NONE);
		label00.setText("Rotschaltzeit:");
		label01 = new Label(groupLSA, SWT.NONE);
		label01.setLayoutData(gridDataLabel);
		label01.setText("---");

		label02 = new Label(groupLSA, SWT.NONE);
		label02.setText("Fahrzeuganzahl:");
		label03 = new Label(groupLSA, SWT.NONE);
		label03.setLayoutData(gridDataLabel);
		label03.setText("---");
	}
	
	/**
	 * Hauptgruppe für ZRA Befehl
	 */
	private void createGroupZraBefehl() {
		GridData gridData2;
		gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;
		gridData2.horizontalAlignment = GridData.FILL;

		GridLayout gridLayout1 = new GridLayout();
		gridLayout1.numColumns = 2;
		gridLayout1.marginWidth = 5;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.marginHeight = 5;

		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.FILL;
		gridDataLabel.grabExcessHorizontalSpace = true;

		// Uses the field groupAlinea even though the title is "ZRA Befehl"; the ALINEA subgroup is
		// groupAlinea2.
		groupAlinea = new Group(_composite, SWT.NONE);
		groupAlinea.setText("ZRA Befehl");
		groupAlinea.setLayoutData(gridData2);
		groupAlinea.setLayout(gridLayout1);

		label10 = new Label(groupAlinea, SWT.NONE);
		label10.setText("ZRABefehl:");
		// Only value label of this group; diagnosis events write ZRABefehl or a status text into
		// it.
		labelzraBefehl = new Label(groupAlinea, SWT.NONE);
		labelzraBefehl.setLayoutData(gridDataLabel);
		labelzraBefehl.setText("---");
	}

	/**
	 * Hauptgruppe für Zuflüsse
	 */
	private void createGroupZufluesse() {
		GridData gridData2;
		gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.heightHint = SWT.DEFAULT;
		gridData2.widthHint = SWT.DEFAULT;
		gridData2.horizontalIndent = 0;
		gridData2.verticalAlignment = GridData.FILL;
		gridData2.horizontalAlignment = GridData.FILL;

		GridLayout gridLayout1 = new GridLayout();
		// One column, so the five subgroups created below stack vertically in call order:
		// Deaktiviert, ALINEA, PrognoseFSr, PrognoseFR, Ergebnis Gesamt.
		gridLayout1.numColumns = 1;
		gridLayout1.marginWidth = 5;
		gridLayout1.verticalSpacing = 5;
		gridLayout1.makeColumnsEqualWidth = false;
		gridLayout1.horizontalSpacing = 5;
		gridLayout1.marginHeight = 5;

		GridData gridDataLabel = new GridData();
		gridDataLabel.horizontalAlignment = GridData.FILL;
		gridDataLabel.grabExcessHorizontalSpace = true;

		// Assigned before the subgroup builders are called, because each of them uses
		// groupZufluesse as its parent.
		groupZufluesse = new Group(_composite, SWT.NONE);
		groupZufluesse.setText("Zufluss");
		groupZufluesse.setLayoutData(gridData2);
		groupZufluesse.setLayout(gridLayout1);

		//Gruppe Deaktiviert
		createGroupDeaktiviert();

		//Gruppe ALINEA und Diagnosedaten
		createGroupAlinea();

		//Gruppe PrognoseFS und Diagnosedaten
		createGroupPrognoseFS();

		//Gruppe PrognoseFR und Diagnosedaten
		createGroupPrognoseFR();

		//Gruppe Ergebnis Gesamt und Diagnosedaten
		createGroupErgebnisGesamt();
	}

	/**
	 * Hauptgruppe für Ergebnis Gesamt
	 */
	private void createGroupErgebnisGesamt() {
		GridData gridData3;
		GridLayout gridLayout2;
		gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.heightHint = SWT.DEFAULT;
		gridData3.widthHint = SWT.DEFAULT;
		gridData3.horizontalIndent = 0;
		gridData3.verticalAlignment = GridData.FILL;
		gridData3.horizontalAlignment = GridData.FILL;

		gridLayout2 = new GridLayout();
		// One column stacks "Berechneter Befehl" above "Geschalteter Befehl".
		gridLayout2.numColumns = 1;
		gridLayout2.marginWidth = 5;
		gridLayout2.verticalSpacing = 5;
		gridLayout2.makeColumnsEqualWidth = false;
		gridLayout2.horizontalSpacing = 5;
		gridLayout2.marginHeight = 5;

		// Must be assigned before the two command builders below, which attach their groups to
		// groupGesamt.
		groupGesamt = new Group(groupZufluesse, SWT.NONE);
		groupGesamt.setText("Ergebnis Gesamt");
		groupGesamt.setLayoutData(gridData3);
		groupGesamt.setLayout(gridLayout2);

		//Berechneter Befehl
		createGroupBerechneterBefehl();

		//Geschalteter Befehl
		createGroupGeschalteterBefehl();
	}

	/**
	 * Unter Gruppe von PrognoseFS
	 */
	private void createGroupPrognoseFS() {
		GridData gridData32;
		GridLayout gridLayout31;
		gridData32 = new GridData();
		gridData32.horizontalAlignment = GridData.FILL;
		gridData32.grabExcessHorizontalSpace = true;
		gridData32.grabExcessVerticalSpace = true;
		gridData32.heightHint = SWT.DEFAULT;
		gridData32.widthHint = SWT.DEFAULT;
		gridData32.horizontalIndent = 0;
		gridData32.verticalAlignment = GridData.FILL;
		gridData32.horizontalAlignment = GridData.FILL;

		gridLayout31 = new GridLayout();
		gridLayout31.numColumns = 2;
		gridLayout31.marginWidth = 5;
		gridLayout31.verticalSpacing = 5;
		gridLayout31.makeColumnsEqualWidth = false;
		gridLayout31.horizontalSpacing = 5;
		gridLayout31.marginHeight = 5;

		GridData gridDataLabel3 = new GridData();
		gridDataLabel3.horizontalAlignment = GridData.FILL;
		gridDataLabel3.grabExcessHorizontalSpace = true;

		// The field groupFR2 holds the group titled "PrognoseFSr"; its labels are filled from
		// ErgebnisZuflussPrognoseFSr.
		groupFR2 = new Group(groupZufluesse, SWT.NONE);
		groupFR2.setText("PrognoseFSr");
		groupFR2.setLayoutData(gridData32);
		groupFR2.setLayout(gridLayout31);

		// Six caption/value rows: QB, k, Stufe QB, Stufe k, Rotschaltzeit, Fahrzeuganzahl; QB and
		// k later get the units PkwE/h and PkwE/km appended.
		label60 = new Label(groupFR2, SWT.NONE);
		label60.setText("QB:");
		label61 = new Label(groupFR2, SWT.NONE);
		label61.setLayoutData(gridDataLabel3);
		label61.setText("---");

		label62 = new Label(groupFR2, SWT.NONE);
		label62.setText("k:");
		label63 = new Label(groupFR2, SWT.NONE);
		label63.setLayoutData(gridDataLabel3);
		label63.setText("---");

		label64 = new Label(groupFR2, SWT.NONE);
		label64.setText("Stufe QB:");
		label65 = new Label(groupFR2, SWT.NONE);
		label65.setLayoutData(gridDataLabel3);
		label65.setText("---");

		label66 = new Label(groupFR2, SWT.NONE);
		label66.setText("Stufe k:");
		label67 = new Label(groupFR2, SWT.NONE);
		label67.setLayoutData(gridDataLabel3);
		label67.setText("---");

		label68 = new Label(groupFR2, SWT.NONE);
		label68.setText("Rotschaltzeit:");
		label69 = new Label(groupFR2, SWT.NONE);
		label69.setLayoutData(gridDataLabel3);
		label69.setText("---");

		label691 = new Label(groupFR2, SWT.NONE);
		label691.setText("Fahrzeuganzahl:");
		label692 = new Label(groupFR2, SWT.NONE);
		label692.setLayoutData(gridDataLabel3);
		label692.setText("---");
	}

	/**
	 * Hilfsgruppe von PrognoseFR
	 */
	private void createGroupPrognoseFR() {
		GridData gridData31;
		GridLayout gridLayout32;
		gridData31 = new GridData();
		gridData31.horizontalAlignment = GridData.FILL;
		gridData31.grabExcessHorizontalSpace = true;
		gridData31.grabExcessVerticalSpace = true;
		gridData31.heightHint = SWT.DEFAULT;
		gridData31.widthHint = SWT.DEFAULT;
		gridData31.horizontalIndent = 0;
		gridData31.verticalAlignment = GridData.FILL;
		gridData31.horizontalAlignment = GridData.FILL;

		gridLayout32 = new GridLayout();
		gridLayout32.numColumns = 2;
		gridLayout32.marginWidth = 5;
		gridLayout32.verticalSpacing = 5;
		gridLayout32.makeColumnsEqualWidth = false;
		gridLayout32.horizontalSpacing = 5;
		gridLayout32.marginHeight = 5;

		GridData gridDataLabel2 = new GridData();
		gridDataLabel2.horizontalAlignment = GridData.FILL;
		gridDataLabel2.grabExcessHorizontalSpace = true;

		// The field groupFS2 holds the group titled "PrognoseFR"; its labels are filled from
		// ErgebnisZuflussPrognoseFR.
		groupFS2 = new Group(groupZufluesse, SWT.NONE);
		groupFS2.setText("PrognoseFR");
		groupFS2.setLayoutData(gridData31);
		groupFS2.setLayout(gridLayout32);

		// Same six rows as the PrognoseFSr group, with value labels label51 to label592.
		label50 = new Label(groupFS2, SWT.NONE);
		label50.setText("QB:");
		label51 = new Label(groupFS2, SWT.NONE);
		label51.setLayoutData(gridDataLabel2);
		label51.setText("---");

		label52 = new Label(groupFS2, SWT.NONE);
		label52.setText("k:");
		label53 = new Label(groupFS2, SWT.NONE);
		label53.setLayoutData(gridDataLabel2);
		label53.setText("---");

		label54 = new Label(groupFS2, SWT.NONE);
		label54.setText("Stufe QB:");
		label55 = new Label(groupFS2, SWT.NONE);
		label55.setLayoutData(gridDataLabel2);
		label55.setText("---");

		label56 = new Label(groupFS2, SWT.NONE);
		label56.setText("Stufe k:");
		label57 = new Label(groupFS2, SWT.NONE);
		label57.setLayoutData(gridDataLabel2);
		label57.setText("---");

		label58 = new Label(groupFS2, SWT.NONE);
		label58.setText("Rotschaltzeit:");
		label59 = new Label(groupFS2, SWT.NONE);
		label59.setLayoutData(gridDataLabel2);
		label59.setText("---");

		label591 = new Label(groupFS2, SWT.NONE);
		label591.setText("Fahrzeuganzahl:");
		label592 = new Label(groupFS2, SWT.NONE);
		label592.setLayoutData(gridDataLabel2);
		label592.setText("---");
	}

	/**
	 * Unter-Gruppe Berechneter Befehl für Ergebnis GESAMT
	 */
	private void createGroupBerechneterBefehl() {
		GridData gridData211;
		GridLayout gridLayout111;
		gridData211 = new GridData();
		gridData211.horizontalAlignment = GridData.FILL;
		gridData211.grabExcessHorizontalSpace = true;
		gridData211.grabExcessVerticalSpace = true;
		gridData211.heightHint = SWT.DEFAULT;
		gridData211.widthHint = SWT.DEFAULT;
		gridData211.horizontalIndent = 0;
		gridData211.verticalAlignment = GridData.FILL;
		gridData211.horizontalAlignment = GridData.FILL;

		gridLayout111 = new GridLayout();
		gridLayout111.numColumns = 2;
		gridLayout111.marginWidth = 5;
		gridLayout111.verticalSpacing = 5;
		gridLayout111.makeColumnsEqualWidth = false;
		gridLayout111.horizontalSpacing = 5;
		gridLayout111.marginHeight = 5;

		GridData gridDataLabel11 = new GridData();
		gridDataLabel11.horizontalAlignment = GridData.FILL;
		gridDataLabel11.grabExcessHorizontalSpace = true;

		// Nested in groupGesamt, not in groupZufluesse.
		groupBefehl = new Group(groupGesamt, SWT.NONE);
		groupBefehl.setText("Berechneter Befehl");
		groupBefehl.setLayoutData(gridData211);
		groupBefehl.setLayout(gridLayout111);

		// Rows for Berechnungsverfahren, Rotschaltzeit and Fahrzeuganzahl; only the last two get
		// unit suffixes when filled.
		label401 = new Label(groupBefehl, SWT.NONE);
		label401.setText("Berechnungsverfahren:");
		label411 = new Label(groupBefehl, SWT.NONE);
		label411.setLayoutData(gridDataLabel11);
		label411.setText("---");

		label421 = new Label(groupBefehl, SWT.NONE);
		label421.setText("Rotschaltzeit:");
		label431 = new Label(groupBefehl, SWT.NONE);
		label431.setLayoutData(gridDataLabel11);
		label431.setText("---");

		label441 = new Label(groupBefehl, SWT.NONE);
		label441.setText("Fahrzeuganzahl:");
		label451 = new Label(groupBefehl, SWT.NONE);
		label451.setLayoutData(gridDataLabel11);
		label451.setText("---");
	}

	/**
	 * Unter Gruppe von Geschalteter Befehl
	 */
	private void createGroupGeschalteterBefehl() {
		GridData gridData411;
		GridLayout gridLayout421;
		gridData411 = new GridData();
		gridData411.horizontalAlignment = GridData.FILL;
		gridData411.grabExcessHorizontalSpace = true;
		gridData411.grabExcessVerticalSpace = true;
		gridData411.heightHint = SWT.DEFAULT;
		gridData411.widthHint = SWT.DEFAULT;
		gridData411.horizontalIndent = 0;
		gridData411.verticalAlignment = GridData.FILL;
		gridData411.horizontalAlignment = GridData.FILL;

		gridLayout421 = new GridLayout();
		gridLayout421.numColumns = 2;
		gridLayout421.marginWidth = 5;
		gridLayout421.verticalSpacing = 5;
		gridLayout421.makeColumnsEqualWidth = false;
		gridLayout421.horizontalSpacing = 5;
		gridLayout421.marginHeight = 5;

		GridData gridDataLabel41 = new GridData();
		gridDataLabel41.horizontalAlignment = GridData.FILL;
		gridDataLabel41.grabExcessHorizontalSpace = true;

		groupErgebnis = new Group(groupGesamt, SWT.NONE);
		groupErgebnis.setText("Geschalteter Befehl");
		groupErgebnis.setLayoutData(gridData411);
		groupErgebnis.setLayout(gridLayout421);

		// Rows for HandschaltungLZA, Rotschaltzeit and Fahrzeuganzahl of the command actually
		// switched.
		label701 = new Label(groupErgebnis, SWT.NONE);
		label701.setText("HandschaltungLZA:");
		label711 = new Label(groupErgebnis, SWT.NONE);
		label711.setLayoutData(gridDataLabel41);
		label711.setText("---");

		label721 = new Label(groupErgebnis, SWT.NONE);
		label721.setText("Rotschaltzeit:");
		label731 = new Label(groupErgebnis, SWT.NONE);
		label731.setLayoutData(gridDataLabel41);
		label731.setText("---");
		
		label741 = new Label(groupErgebnis, SWT.NONE);
		label741.setText("Fahrzeuganzahl:");
		label751 = new Label(groupErgebnis, SWT.NONE);
		label751.setLayoutData(gridDataLabel41);
		label751.setText("---");
	}

	/**
	 * Unter Gruppe von ALINEA
	 */
	private void createGroupAlinea() {
		GridData gridData21;
		GridLayout gridLayout11;
		gridData21 = new GridData();
		gridData21.horizontalAlignment = GridData.FILL;
		gridData21.grabExcessHorizontalSpace = true;
		gridData21.grabExcessVerticalSpace = true;
		gridData21.heightHint = SWT.DEFAULT;
		gridData21.widthHint = SWT.DEFAULT;
		gridData21.horizontalIndent = 0;
		gridData21.verticalAlignment = GridData.FILL;
		gridData21.horizontalAlignment = GridData.FILL;

		gridLayout11 = new GridLayout();
		gridLayout11.numColumns = 2;
		gridLayout11.marginWidth = 5;
		gridLayout11.verticalSpacing = 5;
		gridLayout11.makeColumnsEqualWidth = false;
		gridLayout11.horizontalSpacing = 5;
		gridLayout11.marginHeight = 5;

		GridData gridDataLabel1 = new GridData();
		gridDataLabel1.horizontalAlignment = GridData.FILL;
		gridDataLabel1.grabExcessHorizontalSpace = true;

		groupAlinea2 = new Group(groupZufluesse, SWT.NONE);
		groupAlinea2.setText("ALINEA");
		groupAlinea2.setLayoutData(gridData21);
		groupAlinea2.setLayout(gridLayout11);

		// Rows for Umlaufzeit, Stufe, Rotschaltzeit and Fahrzeuganzahl of the ALINEA result.
		label40 = new Label(groupAlinea2, SWT.NONE);
		label40.setText("Umlaufzeit:");
		label41 = new Label(groupAlinea2, SWT.NONE);
		label41.setLayoutData(gridDataLabel1);
		label41.setText("---");

		label42 = new Label(groupAlinea2, SWT.NONE);
		label42.setText("Stufe:");
		label43 = new Label(groupAlinea2, SWT.NONE);
		label43.setLayoutData(gridDataLabel1);
		label43.setText("---");

		label44 = new Label(groupAlinea2, SWT.NONE);
		label44.setText("Rotschaltzeit:");
		label45 = new Label(groupAlinea2, SWT.NONE);
		label45.setLayoutData(gridDataLabel1);
		label45.setText("---");
		
		label46 = new Label(groupAlinea2, SWT.NONE);
		label46.setText("Fahrzeuganzahl:");
		label47 = new Label(groupAlinea2, SWT.NONE);
		label47.setLayoutData(gridDataLabel1);
		label47.setText("---");
	}

	/**
	 * Unter Gruppe von Deaktiviert
	 */
	private void createGroupDeaktiviert() {
		GridData gridData20;
		GridLayout gridLayout10;
		gridData20 = new GridData();
		gridData20.horizontalAlignment = GridData.FILL;
		gridData20.grabExcessHorizontalSpace = true;
		gridData20.grabExcessVerticalSpace = true;
		gridData20.heightHint = SWT.DEFAULT;
		gridData20.widthHint = SWT.DEFAULT;
		gridData20.horizontalIndent = 0;
		gridData20.verticalAlignment = GridData.FILL;
		gridData20.horizontalAlignment = GridData.FILL;

		gridLayout10 = new GridLayout();
		gridLayout10.numColumns = 2;
		gridLayout10.marginWidth = 5;
		gridLayout10.verticalSpacing = 5;
		gridLayout10.makeColumnsEqualWidth = false;
		gridLayout10.horizontalSpacing = 5;
		gridLayout10.marginHeight = 5;

		GridData gridDataLabel10 = new GridData();
		gridDataLabel10.horizontalAlignment = GridData.FILL;
		gridDataLabel10.grabExcessHorizontalSpace = true;

		groupAktiviert = new Group(groupZufluesse, SWT.NONE);
		groupAktiviert.setText("Deaktiviert");
		// Unlike its sibling groups, this group takes the label-style layout data, which fills
		// horizontally but does not grab vertical space, so it stays at its natural height.
		groupAktiviert.setLayoutData(gridDataLabel10);
		groupAktiviert.setLayout(gridLayout10);

		label001 = new Label(groupAktiviert, SWT.NONE);
		label001.setText("ZuflussDeaktiviert:");
		label002 = new Label(groupAktiviert, SWT.NONE);
		label002.setLayoutData(gridDataLabel10);
		label002.setText("---");
	}

	/**
	 * Wird aufgerufen, wenn neue Daten vom D-AV eintreffen
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {

		// Null events, and any event arriving while _sperreFürNeueDaten is set, are dropped, not
		// queued; the labels keep their last values until a later event is processed.
		if (e != null && !_sperreFürNeueDaten) {
			verarbeiteDavDaten(e);
		}
	}

	/**
	 * Erhaltene Daten werden verarbeitet, sobald sie vom D-AV eintreffen.
	 * Hierbei wird zunächst eine Fallunterscheidung getroffen, ob es sich um
	 * Diagnosedaten der ZRA oder um den Signalplan einer LSA handelt.
	 */
	private void verarbeiteDavDaten(DaVDataUpdateEvent e) {
		// The result carries the object, attribute group, data state and data that decide what
		// gets updated.
		ResultData result = e.getResult();

		// Both stay null for diagnosis events; they are set only by the reverse lookup for
		// signal-plan events.
		String sDeZr = null;
		String sZra = null;

		// A signal plan is published for a DeZr, not for the plant, so the plant is found by
		// walking backwards: DeZr to signal system to the plant inflow that references that signal
		// system.
		if (result.getDataDescription().getAttributeGroup().getPid().equals("atg.tlsZrSignalplan")) {
			SystemObjectType type1 = _connection.getDataModel().getType("typ.zraLichtSignalAnlage");
			SystemObjectType type2 = _connection.getDataModel().getType("typ.zuflussRegelungsAnlage");
			AttributeGroup atg1 = _connection.getDataModel().getAttributeGroup("atg.zraLichtSignalAnlage");
			AttributeGroup atg2 = _connection.getDataModel().getAttributeGroup("atg.zraZufluss");

			// Scans every signal system in the data model, not only those of this view's plant.
			List<SystemObject> lsas = type1.getElements();

			for (SystemObject lsa : lsas) {
				Data data1 = lsa.getConfigurationData(atg1);
				// Reads the DeZr reference from each signal system's configuration data.
				SystemObject deZr = data1.getItem("DeZr").asReferenceValue().getSystemObject();

				// An unset DeZr reference is null, and equals(null) is false, so signal systems
				// without a DeZr never match.
				if (result.getObject().equals(deZr)) {
					List<SystemObject> zras = type2.getElements();

					// Then scans every plant and its "Zuflüsse" set; plants without the set are
					// skipped.
					for (SystemObject zra : zras) {
						ConfigurationObject co = (ConfigurationObject)zra;
						NonMutableSet set = co.getNonMutableSet("Zuflüsse");

						if (set != null) {
							List<SystemObject> zfs = set.getElements();

							for (SystemObject zf : zfs) {
								Data data = zf.getConfigurationData(atg2);
								// Reads the signal-system reference of each inflow.
								SystemObject so = data.getItem("LichtSignalAnlage").asReferenceValue().getSystemObject();

								// No loop breaks on a match, so the last matching plant in
								// iteration order decides. Example: if the event object is DeZr D,
								// signal system L references D, and plant Z has an inflow pointing
								// to L, then sZra holds Z's pid and sDeZr holds D's pid.
								if (so.equals(lsa)) {
									sZra = zra.getPid();
									sDeZr = deZr.getPid();
								}
							}
						}

					}
				}
			}
		}

		// Accepts diagnosis events for this plant's own pid, or signal-plan events whose resolved
		// plant is this view's plant. Because sDeZr always comes from the event's own object, the
		// second case reduces to sZra equal to _secondViewId. Events for any other object leave
		// the view unchanged.
		if (result.getObject().getPid().equals(_secondViewId) || (sZra != null && sDeZr != null
				&& result.getObject().getPid().equals(sDeZr) && sZra.equals(_secondViewId))) {	
			// Looks up the two known attribute groups so that the event's group can be compared to
			// them by pid.
			AttributeGroup atg1 = _connection.getDataModel().getAttributeGroup("atg.zraDiagnoseDaten");
			AttributeGroup atg2 = _connection.getDataModel().getAttributeGroup("atg.tlsZrSignalplan");
			Data data = result.getData();			
			// pid1 is the group of the incoming event; matching pid2 selects the diagnosis branch
			// and matching pid3 selects the LSA branch.
			String pid1 = result.getDataDescription().getAttributeGroup().getPid();
			String pid2 = atg1.getPid();
			String pid3 = atg2.getPid();
		
			//ZRA Diagnosedaten
			if (pid1.equals(pid2)) {
				// Without a source or without data, every value label of the diagnosis area shows
				// "keine Quelle" or "keine Daten". Any other state falls through to the else
				// branch, which updates only when the result carries data.
				if (result.getDataState().equals(DataState.NO_SOURCE) || result.getDataState().equals(DataState.NO_DATA)) {
					String text = "";

					if (result.getDataState().equals(DataState.NO_SOURCE)) {
						text = "keine Quelle";
					} else if (result.getDataState().equals(DataState.NO_DATA)) {
						text = "keine Daten";
					}

					// Each write checks isDisposed because SWT throws on setText for a disposed
					// widget, which can happen when an event arrives while the view is closing.
					// The inflow group's title is not reset here.
					if (!labelzraBefehl.isDisposed()) {
						labelzraBefehl.setText(text);
					}
					
					if (!label002.isDisposed()) {
						label002.setText(text);
					}
					
					if (!label41.isDisposed()) {
						label41.setText(text);
					}

					if (!label43.isDisposed()) {
						label43.setText(text);
					}

					if (!label45.isDisposed()) {
						label45.setText(text);
					}
					
					if (!label47.isDisposed()) {
						label47.setText(text);
					}

					if (!label61.isDisposed()) {
						label61.setText(text);
					}
					
					if (!label63.isDisposed()) {
						label63.setText(text);
					}
					
					if (!label65.isDisposed()) {
						label65.setText(text);
					}
					
					if (!label67.isDisposed()) {
						label67.setText(text);
					}
					
					if (!label69.isDisposed()) {
						label69.setText(text);
					}
					
					if (!label692.isDisposed()) {
						label692.setText(text);
					}

					// These six labels belong to the group titled "PrognoseFR" (groupFS2).
					if (!label51.isDisposed()) {
						label51.setText(text);
					}
					
					if (!label53.isDisposed()) {
						label53.setText(text);
					}
					
					if (!label55.isDisposed()) {
						label55.setText(text);
					}
					
					if (!label57.isDisposed()) {
						label57.setText(text);
					}

					if (!label59.isDisposed()) {
						label59.setText(text);
					}
					
					if (!label592.isDisposed()) {
						label592.setText(text);
					}
					
					// These last labels cover the two command groups inside "Ergebnis Gesamt".
					if (!label411.isDisposed()) {
						label411.setText(text);
					}

					if (!label431.isDisposed()) {
						label431.setText(text);
					}
					
					if (!label451.isDisposed()) {
						label451.setText(text);
					}
					
					if (!label711.isDisposed()) {
						label711.setText(text);
					}
					
					if (!label731.isDisposed()) {
						label731.setText(text);
					}
					
					if (!label751.isDisposed()) {
						label751.setText(text);
					}

				} else {

					// A result without data changes nothing in the view.
					if (data != null) {
						//ZRABefehl
						String text1 = data.getItem("ZRABefehl").asTextValue().getText();

						if (!labelzraBefehl.isDisposed()) {
							labelzraBefehl.setText(text1);
						}

						//Nur der erste Zufluss der ZRA wird angezeigt
						Data.Array array = data.getItem("ErgebnisZuflüsse").asArray();
						// Only element 0 of ErgebnisZuflüsse is read, so any further inflows of
						// the plant never appear in the view.
						Data item0 = array.getItem(0);
						//Titel der Hauptgruppe (Name des Zuflusses)
						String text2 = item0.getItem("Name").asTextValue().getText();

						if (!groupZufluesse.isDisposed()) {
							// For an inflow named "A", the group title becomes "Zufluss A".
							groupZufluesse.setText(new StringBuilder().append("Zufluss ").append(text2).toString());
						}
						
						// Unterebene 1. Deaktiviert 
						// ZuflussDeaktiviert
						String text3 = item0.getItem("ZuflussDeaktiviert").asTextValue().getText();
						
						if (!label002.isDisposed()) {
							label002.setText(text3);
						}
						
						//	Unterebene 2. ALINEA und Diagnosedaten
						// Unterebene 2.1 ALINEA
						
						//ALINEA-Umlaufzeit
						String text4 = item0.getItem("ErgebnisZuflussALINEA").getItem("Umlaufzeit").asTextValue().getText();
						//ALINEA-Stufe
						String text5 = item0.getItem("ErgebnisZuflussALINEA").getItem("Stufe").asTextValue().getText();
						//ALINEA-Rotschaltzeit
						String text6 = item0.getItem("ErgebnisZuflussALINEA").getItem("Rotschaltzeit").asTextValue().getText();
						//ALINEA-Fahrzeuganzahl
						String text7 = item0.getItem("ErgebnisZuflussALINEA").getItem("Fahrzeuganzahl").asTextValue().getText();
						
						// Units are appended as text, so a Rotschaltzeit of "12" is shown as "12
						// Sekunden". Umlaufzeit and Stufe stay as delivered.
						text6 = text6 + " " + "Sekunden";
						text7 = text7 + " " + "Fahrzeuge";
						
						if (!label41.isDisposed()) {
							label41.setText(text4);
						}

						if (!label43.isDisposed()) {
							label43.setText(text5);
						}

						if (!label45.isDisposed()) {
							label45.setText(text6);
						}
						
						if (!label47.isDisposed()) {
							label47.setText(text7);
						}
						 
						// Unterebene 2.2. Diagnosedaten von PrognoseFS
						//QB von PrognoseFS
						String text8 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("QB").asTextValue().getText();
						//k von PrognoseFS
						String text9 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("k").asTextValue().getText();
						//StufeQB von PrognoseFS
						String text10 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("StufeQB").asTextValue().getText();
						//StufeK von PrognoseFS
						String text11 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("StufeK").asTextValue().getText();
						//Rotschaltzeit von PrognoseFS
						String text12 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("Rotschaltzeit").asTextValue().getText();
						//Fahrzeuganzahl von PrognoseFS
						String text13 = item0.getItem("ErgebnisZuflussPrognoseFSr").getItem("Fahrzeuganzahl").asTextValue().getText();
						
						
						// QB "850" becomes "850 PkwE/h" and k "20" becomes "20 PkwE/km"; the two
						// Stufe values get no unit.
						text8 = text8 + " " + "PkwE/h";
						text9 = text9 + " " + "PkwE/km";
						text12 = text12 + " " + "Sekunden";
						text13 = text13 + " " + "Fahrzeuge";
						
						// PrognoseFSr values go to the labels of groupFR2.
						if (!label61.isDisposed()) {
							label61.setText(text8);
						}
						
						if (!label63.isDisposed()) {
							label63.setText(text9);
						}
						
						if (!label65.isDisposed()) {
							label65.setText(text10);
						}
						
						if (!label67.isDisposed()) {
							label67.setText(text11);
						}
						
						if (!label69.isDisposed()) {
							label69.setText(text12);
						}
						
						if (!label692.isDisposed()) {
							label692.setText(text13);
						}
						
						// Unterebene 2.3. Diagnosedaten von PrognoseFR
						//QB von PrognoseFR
						String text14 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("QB").asTextValue().getText();
						//k von PrognoseFR
						String text15 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("k").asTextValue().getText();
						//StufeQB von PrognoseFR
						String text16 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("StufeQB").asTextValue().getText();
						//StufeK von PrognoseFR
						String text17 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("StufeK").asTextValue().getText();
						//Rotschaltzeit von PrognoseFR
						String text18 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("Rotschaltzeit").asTextValue().getText();
						//Fahrzeuganzahl von PrognoseFR
						String text19 = item0.getItem("ErgebnisZuflussPrognoseFR").getItem("Fahrzeuganzahl").asTextValue().getText();
						
						
						// Same unit handling for the PrognoseFR record.
						text14 = text14 + " " + "PkwE/h";
						text15 = text15 + " " + "PkwE/km";
						text18 = text18 + " " + "Sekunden";
						text19 = text19 + " " + "Fahrzeuge";
						
						// PrognoseFR values go to the labels of groupFS2.
						if (!label51.isDisposed()) {
							label51.setText(text14);
						}
						
						if (!label53.isDisposed()) {
							label53.setText(text15);
						}
						
						if (!label55.isDisposed()) {
							label55.setText(text16);
						}
						
						if (!label57.isDisposed()) {
							label57.setText(text17);
						}

						if (!label59.isDisposed()) {
							label59.setText(text18);
						}
						
						if (!label592.isDisposed()) {
							label592.setText(text19);
						}
						
						
						// Unterebene 2.4. Ergebnis Gesamt
						// Unterebene 2.4.1 Berechneter Befehl
						//Berechnungsverfahren des berechneten Befehls
						
						String text20 = item0.getItem("ErgebnisGesamt").getItem("BerechneterBefehl").getItem("Berechnungsverfahren").asTextValue().getText();
						//Rotschaltzeit des berechneten Befehls
						String text21 = item0.getItem("ErgebnisGesamt").getItem("BerechneterBefehl").getItem("Rotschaltzeit").asTextValue().getText();
						//Fahrzeuganzahl des berechneten Befehls
						String text22 = item0.getItem("ErgebnisGesamt").getItem("BerechneterBefehl").getItem("Fahrzeuganzahl").asTextValue().getText();

						
						// Berechnungsverfahren is shown unchanged; only time and count get units.
						text21 = text21 + " " + "Sekunden";
						text22 = text22 + " " + "Fahrzeuge";					
						
						if (!label411.isDisposed()) {
							label411.setText(text20);
						}
						
						if (!label431.isDisposed()) {
							label431.setText(text21);
						}
						
						if (!label451.isDisposed()) {
							label451.setText(text22);
						}
						
						// Unterebene 2.4.2. Geschalteter Befehl
						//HandschaltungLZA von den geschalteten Befehlen
						String text23 = item0.getItem("ErgebnisGesamt").getItem("GeschalteterBefehl").getItem("HandschaltungLZA").asTextValue().getText();
						//Rotschaltzeit von den geschalteten Befehlen
						String text24 = item0.getItem("ErgebnisGesamt").getItem("GeschalteterBefehl").getItem("Rotschaltzeit").asTextValue().getText();		
						//Fahrzeuganzahl von den geschalteten Befehlen
						String text25 = item0.getItem("ErgebnisGesamt").getItem("GeschalteterBefehl").getItem("Fahrzeuganzahl").asTextValue().getText();
												
						// HandschaltungLZA is shown unchanged; only time and count get units.
						text24 = text24 + " " + "Sekunden";
						text25 = text25 + " " + "Fahrzeuge";					
						
						if (!label711.isDisposed()) {
							label711.setText(text23);
						}
						
						if (!label731.isDisposed()) {
							label731.setText(text24);
						}
						
						if (!label751.isDisposed()) {
							label751.setText(text25);
						}
						
					}
				}
			}				
			
			// LSA Rückmeldungen
			else if (pid1.equals(pid3)) {
				// The same status texts as in the diagnosis branch, applied only to the two LSA
				// value labels.
				if (result.getDataState().equals(DataState.NO_SOURCE) || result.getDataState().equals(DataState.NO_DATA)) {
					String text = "";
					
					if (result.getDataState().equals(DataState.NO_SOURCE)) {
						text = "keine Quelle";
					} else if (result.getDataState().equals(DataState.NO_DATA)) {
						text = "keine Daten";
					}

					if (!label01.isDisposed()) {
						label01.setText(text);
					}

					if (!label03.isDisposed()) {
						label03.setText(text);
					}
				} else {

					// Signal-plan data with content replaces both LSA labels; a result without
					// data leaves them as they were.
					if (data != null) {
						//Rotschaltzeit
						String text1 = data.getItem("Signalplan").asTextValue().getText();

						// The whole Signalplan item is shown as text under the "Rotschaltzeit:"
						// caption.
						if (!label01.isDisposed()) {
							label01.setText(text1);
						}

						//Fahrzeuganzahl
						if (!label03.isDisposed()) {
							// Always the constant "1", regardless of the content of the signal
							// plan.
							label03.setText("1");
						}
					}
				}
			}
		}
	}
}
