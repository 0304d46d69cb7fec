/*
 * Builds and runs a parameter editor for one single-measure object: a sash with an alternatives
 * tree and a generation form on the left and a GEF display diagram on the right. The constructor
 * gets the DaV connection, builds the widgets, reads the object's alternatives into the tree with
 * a blocking read, and then subscribes to the reply attribute group. Selecting a tree entry resets
 * the diagram's displays and applies that alternative's display records through SetCommands on the
 * viewer's command stack. OK turns the form into a SonderProgramm and sends one request per
 * expanded direction section, keeping its timestamp. A reply matching that timestamp is drawn and
 * appended to the selected alternative's records.
 */
package de.aldenor.buv.plugin.ursacheneinheit.einzelmassnahmen;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVSender;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaAnsichtProvider;
import de.aldenor.buv.plugin.anlagendarstellung.figures.fonts.VisuAnzeigeKapsel;
import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Sperrung;
import de.aldenor.buv.plugin.anlagendarstellung.util.DaVHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DataHelper;
import de.aldenor.buv.plugin.anlagendarstellung.util.DoModelHelper;
import de.aldenor.buv.plugin.anlagendarstellung.views.SbaScalableRootEditPart;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm.ListLabelProvider;
import de.aldenor.buv.plugin.anlagendarstellung.views.ZustandsDarstellungSonderProgramm.SswSbaProgrammTyp;
import de.aldenor.buv.plugin.darstellung.editparts.AnsichtEditPart;
import de.aldenor.buv.plugin.darstellung.editparts.DarstellungEditPartFactory;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.plugin.darstellung.model.Darstellung;
import de.aldenor.buv.plugin.darstellung.model.DarstellungsSpalte;
import de.aldenor.buv.plugin.darstellung.model.Ebene;
import de.aldenor.buv.plugin.darstellung.model.StilisierteDarstellung;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateEvent;
import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.DaVDataUpdateListener;
import de.aldenor.buv.plugin.ursacheneinheit.daVDataUpdateListener.IDaVDataUpdateListener;
import de.aldenor.buv.plugin.ursacheneinheit.verwaltung.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.SenderRole;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Formatter;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.SortedMap;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditDomain;
import org.eclipse.gef.GraphicalViewer;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.gef.editparts.ScalableRootEditPart;
import org.eclipse.gef.ui.actions.ActionRegistry;
import org.eclipse.gef.ui.parts.ScrollingGraphicalViewer;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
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
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.swt.widgets.Widget;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.events.IExpansionListener;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Erzeugt die View zum Parametrizieren der Komponente Einzelmassnahmen
 * 
 * 
 */
public class EinzelmassnahmenViewParameterComposite extends Composite implements
		IDaVDataUpdateListener {

	/**
	 * DaV connection taken from the DaVKommunikation singleton in the constructor. It is used for
	 * data-model lookups, the blocking read of alternatives and creating empty records, and it is
	 * the connection of the DaVSender that versendeDaten creates.
	 */
	private ClientDavInterface _connection;

	/**
	 * Horizontal sash created on the constructor's parent. Its left pane is _composite12 and its
	 * right pane _composite2, weighted 60 to 140.
	 */
	private SashForm _sf1;

	/**
	 * Tree with the two group nodes "Aktiv" and "Inaktiv". Each child is labelled "Alternative: i"
	 * by position and carries the Data record of that alternative, which the reset, copy, reorder
	 * and reply code read and change.
	 */
	private Tree _tree;

	private Composite _composite1;

	/**
	 * Left sash pane: a two-column grid holding the scrolled tree form and, on the next row, the
	 * generation form spanning both columns.
	 */
	private Composite _composite12;

	/**
	 * Right sash pane whose only content is the bordered host of the graphical viewer.
	 */
	private Composite _composite2;

	private Composite _composite21;

	/**
	 * Vertical row of the five tree buttons, placed in the tree section's second column next to
	 * the tree.
	 */
	private Composite _compositeButton1;

	/**
	 * The five tree buttons are created disabled. updateButtons enables them from the tree
	 * selection, following the same rules updateKontextMenu applies to the actions.
	 */
	private Button _buttonHinzufuegen;

	private Button _buttonLoeschen;

	private Button _buttonHoch;

	private Button _buttonRunter;

	private Button _buttonKopieren;

	/**
	 * GEF viewer showing the "darstellungParameter" view. Every display change made here runs as a
	 * SetCommand on its edit domain's command stack, and setInputTabelleAq reads each direction's
	 * cross-sections from it.
	 */
	private GraphicalViewer graphicalViewer;

	private MenuManager _kontextMenuMgr;

	/**
	 * Holds the five tree actions under the ids "Hinzufuegen", "Loeschen", "Hoch", "Runter" and
	 * "Kopieren". It is filled by erzeugeAktionen before the context menu is built.
	 */
	private ActionRegistry _actionRegistry;

	private Combo _comboProgrammTyp;

	private ComboViewer _comboViewerProgrammTyp;

	/**
	 * Programme types read once from the DaV at construction and used as the combo viewer's input.
	 * ueberpruefeErfassteDaten takes the selected entry's Bezeichnung as the type name.
	 */
	private List<SswSbaProgrammTyp> _listProgrammTypen;

	private Button _buttonOk;

	/**
	 * Reset button for the first direction. pruefeFahrtRichtung enables it, together with its
	 * section, only when the diagram contains a cross-section with Fahrtrichtung 0.
	 */
	private Button _buttonResetFrNo;

	/**
	 * Created as an SWT.CHECK button. Its checked state goes into index 2 of the programme's
	 * additional-check array, which is sent as Zusatzprüfung Aufhebung.
	 */
	private Button _radioButtonAufhebung;

	/**
	 * Check button whose state becomes the programme's QuerLaengsabgleich flag, sent as "Ja" or
	 * "Nein".
	 */
	private Button _radioButtonQuerLaengsabgleich;

	private Text textStartKm;
	private Text textStopKm;
	private Label labelStartKm;
	private Label labelStopKm;

	/**
	 * Object whose alternatives are edited. Its getNameOrPidOrId value becomes the request's
	 * Bezeichnung, and a reply is only applied when its Bezeichnung equals this object's name.
	 */
	private SystemObject _so;

	/**
	 * Decimal text of the timestamp of the last request sent with absteigend false. It is null
	 * until one is sent and is compared with the part after "#" in a reply's absenderZeichen.
	 */
	private String _anfrageZeitstempelFrNo;
	private String _anfrageZeitstempelFrSw;

	private Text textStartKm2;
	private Label labelStartKm2;
	private Text textStopKm2;
	private Label labelStopKm2;
	
	/**
	 * Direction remembered by the start-kilometre actions. ueberpruefeErfassteDaten copies it into
	 * a new programme whose direction is still null.
	 */
	private SonderProgramm.EnumSonderProgrammRichtung _richtung = null;

	/**
	 * Attribute group, read together with _aspekt, of the alternatives loaded in aktualisiereBaum.
	 * aktionHinzufuegen also creates its empty records from it.
	 */
	private static final String _attributgruppe = "atg.sswSbaEinzelMassnahme";

	private static final String _aspekt = "asp.parameterSoll";

	/**
	 * Reply attribute group. anmeldenDaten subscribes to it with _aspekt2, and verarbeiteDaVDaten
	 * ignores every result of another group.
	 */
	private static final String _attributgruppe2 = "atg.sswSbaMaßnahmeVorschlagAntwort";

	private static final String _aspekt2 = "asp.sswSbaAntwort";

	/**
	 * Section of the second direction. Whether it is expanded decides if OK sends a request for
	 * that direction and whether its table must have a selection.
	 */
	private Section _sectionStreckeFrSw;

	private Section _sectionStreckeFrNo;

	private Button _buttonResetFrSw;
	
	private Composite _compositeTree;

	/**
	 * Cross-section table of the first direction. Its input stays null until the section is
	 * expanded for the first time, and the SystemObjects selected in it fill
	 * _listSelectionFahrtrichtungNord.
	 */
	private TableViewer _tvFahrtrichtungNord;

	private TableViewer _tvFahrtrichtungSued;

	/**
	 * Selected cross-sections of the first direction, in selection order and without duplicates.
	 * The first entry gives the start kilometre and the last the end kilometre, and the first also
	 * gives the request's direction.
	 */
	private LinkedList<SystemObject> _listSelectionFahrtrichtungNord = new LinkedList<SystemObject>();

	private LinkedList<SystemObject> _listSelectionFahrtrichtungSued = new LinkedList<SystemObject>();

	/**
	 * Standardkonstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param so
	 */
	public EinzelmassnahmenViewParameterComposite(Composite parent, int style,
			SystemObject so) {
		super(parent, style);
		// The connection is read before building the UI, because the programme-type list and the
		// tree both query it during createInhaltTab.
		_connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		_so = so;
		// The widgets are created on the given parent rather than on this composite, so the sash
		// sits beside this composite in the parent's layout.
		createInhaltTab(parent, so);
		// Subscription comes after the tree is built, so a reply cannot be processed before _tree
		// and the sections exist.
		anmeldenDaten();
	}

	/**
	 * Scans the columns of a stylised diagram for cross-sections and enables each direction's
	 * section and reset button only if at least one cross-section of that direction exists. Any
	 * other diagram type leaves the controls as they are.
	 */
	private void pruefeFahrtRichtung(Darstellung model) {
		if (model instanceof StilisierteDarstellung) {
			StilisierteDarstellung darstellung = (StilisierteDarstellung) model;
			EList<DarstellungsSpalte> spalten = darstellung.getSpalten();
			boolean bFrNord = false;
			boolean bFrSued = false;
			// Example: columns holding cross-sections with Fahrtrichtung 0 and 2 enable both
			// directions, while cross-sections with only 0 disable the second section and its
			// reset button.
			for (DarstellungsSpalte spalte : spalten) {
				EList<DoModel> doObjekte = spalte.getDoObjekte();
				for (DoModel doModel : doObjekte) {
					if (doModel instanceof AnzeigeQuerschnittModelTypAbstract) {
						AnzeigeQuerschnittModelTypAbstract aq = (AnzeigeQuerschnittModelTypAbstract) doModel;
						int fahrtrichtung = aq.getFahrtrichtung();
						// Only Fahrtrichtung 0 counts as "Nord"; any other value, including
						// negative ones, counts as "Sued".
						if (fahrtrichtung == 0) {
							bFrNord = true;
						} else {
							bFrSued = true;
						}
					}
				}
			}
			// The guards cover calls made before createForm and createCompositeCtrl have run. In
			// the constructor, createComposite12 builds these controls before
			// createGraphicalViewer calls this method.
			if (_sectionStreckeFrNo != null && _buttonResetFrNo != null) {
				_sectionStreckeFrNo.setEnabled(bFrNord);
				_buttonResetFrNo.setEnabled(bFrNord);
			}
			if (_sectionStreckeFrSw != null && _buttonResetFrSw != null) {
				_sectionStreckeFrSw.setEnabled(bFrSued);
				_buttonResetFrSw.setEnabled(bFrSued);
			}
			return;
		}
	}

	/**
	 * Registers this composite for DaV updates, then subscribes as receiver to the reply attribute
	 * group on the object whose pid is stored under "streckenBeeinflussungsAnlage". With an empty
	 * preference or an unknown pid, only the listener registration is made.
	 */
	private void anmeldenDaten() {
		DaVDataUpdateListener.getInstanz().addDaVDataUpdateListener(this);
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pidSba = store.getString("streckenBeeinflussungsAnlage");
		if (pidSba != null && pidSba.length() > 0) {
			SystemObject object = _connection.getDataModel().getObject(pidSba);
			if (object != null) {
				DaVKommunikation
						.getInstanz()
						.anmeldeLeseDaV(
								object.getPid(),
								_attributgruppe2,
								_aspekt2,
								ReceiverRole.receiver());
			}
		}
	}

	@Override
	public void dispose() {
		// The listener is unregistered after the widgets are disposed; verarbeiteDaVDaten checks
		// _tree.isDisposed() for updates that arrive late.
		super.dispose();
		DaVDataUpdateListener.getInstanz().removeDaVDataUpdateListener(this);
	}

	/**
	 * Builds the sash on the given composite, fills both panes, blanks all displays and loads the
	 * alternatives of so into the tree.
	 */
	private void createInhaltTab(Composite tabItemComposite, SystemObject so) {

		GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = SWT.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.verticalAlignment = GridData.FILL;

		_sf1 = new SashForm(tabItemComposite, SWT.HORIZONTAL | SWT.BORDER);

		_sf1.setLayoutData(gridData1);

		// The left pane must come first. pruefeFahrtRichtung, called while the diagram is built in
		// createComposite2, enables sections and reset buttons that createComposite12 creates.
		createComposite12();

		createComposite2();

		// Weights 60 and 140 give the left pane 60/200, about 30 percent of the width, and the
		// diagram about 70 percent.
		_sf1.setWeights(new int[] { 60, 140 });

		// All displays start inactive; aktualisiereBaum then shows the first alternative if one
		// exists.
		setzeAlleAnzeigen(AnzeigeInhaltTyp.INAKTIV_BI);

		// Reading the alternatives waits up to the 1500 ms timeout passed to getData, so
		// construction can pause that long.
		aktualisiereBaum(so);
	}

	private void createComposite12() {

		GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.FILL;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.grabExcessVerticalSpace = true;
		gridData3.verticalAlignment = GridData.FILL;

		_composite12 = new Composite(_sf1, SWT.NONE);
		_composite12.setLayout(new GridLayout(2, false));
		_composite12.setLayoutData(gridData3);

		createGroupTree();

		// createGroupTree must run first, because the button column is created inside its
		// _compositeTree.
		createCompositeButton();

		createForm(_composite12);

	}

	/**
	 * Creates a scrolled form with a titled section. Its two-column client holds the tree and,
	 * added later by createCompositeButton, the button column.
	 */
	private void createGroupTree() {

		FormToolkit toolkit = new FormToolkit(_composite12.getDisplay());

		ScrolledForm form = toolkit.createScrolledForm(_composite12);

		form.setLayoutData(new GridData(GridData.FILL_BOTH));

		form.getBody().setLayout(new GridLayout(1, false));

		Section sectionTree = toolkit.createSection(form.getBody(),
				Section.TITLE_BAR | Section.EXPANDED);

		sectionTree.setText("Alternativen für Einzelmassnahmen");

		_compositeTree = toolkit.createComposite(sectionTree, SWT.WRAP);

		_compositeTree.setLayout(new GridLayout(2, false));

		sectionTree.setClient(_compositeTree);

		sectionTree.setLayoutData(new GridData(GridData.FILL_BOTH));

		GridData gd = new GridData();

		gd.horizontalAlignment = GridData.FILL;

		gd.grabExcessHorizontalSpace = true;

		gd.verticalAlignment = GridData.FILL;

		gd.grabExcessVerticalSpace = true;

		_tree = new Tree(_compositeTree, SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL);

		_tree.setHeaderVisible(false);
		_tree.setLinesVisible(false);

		_tree.setLayoutData(gd);

		// Every selection refreshes the buttons and context menu, resets every display and draws
		// the selected alternative. This applies both to a click and to the synthetic event sent
		// by aktionHinzufuegen and aktionKopieren.
		_tree.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				Widget widget = event.item;
				if (widget instanceof TreeItem) {
					
					updateButtons();
					updateKontextMenu();

					TreeItem treeitem = (TreeItem) widget;

					String text = treeitem.getText();
					AnzeigeInhaltTyp inhalt = null;
					// Group nodes hold no Data, so selecting one leaves the diagram blank in
					// INAKTIV_BI. For an alternative, all displays start at BELIEBIG_BI and its
					// records then overwrite the ones they name.
					if (text.equals("Aktiv") || text.equals("Inaktiv")) {
						inhalt = AnzeigeInhaltTyp.INAKTIV_BI;

					} else {
						inhalt = AnzeigeInhaltTyp.BELIEBIG_BI;
					}
					setzeAlleAnzeigen(inhalt);

					Data item = (Data) treeitem.getData();
					System.out.println("Selektion-> Data: " + item);

					aktualisiereDarstellung(item);

				}
			}
		});
	}

	/**
	 * Stacks the generation sections in one column: programme type, the two collapsible direction
	 * sections with their cross-section tables, the action buttons and the collapsed
	 * additional-check section.
	 */
	private void createForm(Composite parent) {

		FormToolkit toolkit = new FormToolkit(parent.getDisplay());

		ScrolledForm form = toolkit.createScrolledForm(parent);

		GridData gd = new GridData(GridData.FILL_BOTH);

		gd.horizontalSpan = 2;

		form.setLayoutData(gd);

		form.getBody().setLayout(new GridLayout());

		Section sectionGenerieren = toolkit.createSection(form.getBody(),
				Section.TITLE_BAR | Section.EXPANDED);

		sectionGenerieren.setText("Generierung Einzelmassnahmen");

		Composite clientGenerieren = toolkit.createComposite(sectionGenerieren,
				SWT.WRAP);

		clientGenerieren.setLayout(new GridLayout());

		sectionGenerieren.setClient(clientGenerieren);

		sectionGenerieren.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		Section sectionProgrammtypNamensauswahl = toolkit.createSection(
				clientGenerieren, Section.TITLE_BAR | Section.EXPANDED);

		sectionProgrammtypNamensauswahl.setText("Programm-Typ");

		Composite clientProgrammtypNamensauswahl = toolkit.createComposite(
				sectionProgrammtypNamensauswahl, SWT.WRAP);

		clientProgrammtypNamensauswahl.setLayout(new GridLayout());

		sectionProgrammtypNamensauswahl.setClient(clientProgrammtypNamensauswahl);

		sectionProgrammtypNamensauswahl.setLayoutData(
				new GridData(GridData.FILL_HORIZONTAL));

		createCompositeProgrammTypName(clientProgrammtypNamensauswahl);

		// Bereich Streckenbereich "Nord Sued" (Tabelle wird beim ersten Aufklappen gefuellt):
		_sectionStreckeFrNo = toolkit.createSection(clientGenerieren,
				Section.TITLE_BAR | Section.COMPACT | Section.TREE_NODE);
		_sectionStreckeFrNo.addExpansionListener(new IExpansionListener() {
			public void expansionStateChanging(ExpansionEvent e) {
				// expansionStateChanging runs before the section opens, so the rows are already
				// there once it becomes visible.
				if (_tvFahrtrichtungNord.getInput() == null) {
					setInputTabelleAq(SonderProgramm.EnumSonderProgrammRichtung.NO,
							_tvFahrtrichtungNord);
				}
			}

			public void expansionStateChanged(ExpansionEvent e) {
			}
		});

		// Created without Section.EXPANDED, the section starts collapsed. Until the user opens it,
		// OK sends nothing for this direction and an empty table is not an error.
		_sectionStreckeFrNo.setText("Streckenbereich Fahrtrichtung von unten nach oben");

		Composite clientStrecke = toolkit.createComposite(_sectionStreckeFrNo,
				SWT.WRAP);

		clientStrecke.setLayout(new GridLayout());

		_sectionStreckeFrNo.setClient(clientStrecke);

		_sectionStreckeFrNo.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createCompositeStreckenbereichNeu(clientStrecke, SonderProgramm.EnumSonderProgrammRichtung.NO);

		// 2. Fahrtrichtung:
		_sectionStreckeFrSw = toolkit.createSection(clientGenerieren,
				Section.TITLE_BAR | Section.COMPACT | Section.TREE_NODE);
		_sectionStreckeFrSw.addExpansionListener(new IExpansionListener() {
			public void expansionStateChanging(ExpansionEvent e) {
				if (_tvFahrtrichtungSued.getInput() == null) {
					setInputTabelleAq(SonderProgramm.EnumSonderProgrammRichtung.SW,
							_tvFahrtrichtungSued);
				}
			}

			public void expansionStateChanged(ExpansionEvent e) {
			}
		});

		_sectionStreckeFrSw.setText("Streckenbereich Fahrtrichtung von oben nach unten");

		Composite clientStrecke2 = toolkit.createComposite(_sectionStreckeFrSw,
				SWT.WRAP);

		clientStrecke2.setLayout(new GridLayout());

		_sectionStreckeFrSw.setClient(clientStrecke2);

		_sectionStreckeFrSw.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createCompositeStreckenbereich2Neu(clientStrecke2, SonderProgramm.EnumSonderProgrammRichtung.SW);

		Section sectionCtrl = toolkit.createSection(clientGenerieren,
				Section.TITLE_BAR | Section.EXPANDED);

		sectionCtrl.setText("Aktionen");

		Composite clientCtrl = toolkit.createComposite(sectionCtrl, SWT.WRAP);

		clientCtrl.setLayout(new GridLayout());

		sectionCtrl.setClient(clientCtrl);

		sectionCtrl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createCompositeCtrl(clientCtrl);

		// This section also starts collapsed, but its check buttons are read on OK whether it is
		// open or not.
		Section sectionZusatzpruefung = toolkit.createSection(clientGenerieren,
				Section.TITLE_BAR | Section.COMPACT | Section.TREE_NODE);

		sectionZusatzpruefung.setText("Zusatzprüfung");

		Composite clientZusatzpruefung = toolkit.createComposite(
				sectionZusatzpruefung, SWT.WRAP);

		clientZusatzpruefung.setLayout(new GridLayout());

		sectionZusatzpruefung.setClient(clientZusatzpruefung);

		sectionZusatzpruefung
				.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		createGroupFilterDefinitionenZusatzpruefung(clientZusatzpruefung);

	}

	/**
	 * Builds a two-column row with a label and a read-only combo, wraps the combo in a ComboViewer
	 * and loads the programme types as its input.
	 */
	private void createCompositeProgrammTypName(Composite parent) {

		GridData gridData21 = new GridData();

		gridData21.horizontalAlignment = GridData.FILL;

		gridData21.grabExcessHorizontalSpace = true;

		gridData21.verticalAlignment = GridData.CENTER;

		GridData gridData11 = new GridData();

		gridData11.horizontalAlignment = GridData.FILL;

		gridData11.grabExcessHorizontalSpace = true;

		gridData11.verticalSpan = 3;

		gridData11.verticalAlignment = GridData.FILL;

		GridData gridData1 = new GridData();

		gridData1.horizontalAlignment = GridData.FILL;

		gridData1.grabExcessHorizontalSpace = true;

		gridData1.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout = new GridLayout();

		gridLayout.numColumns = 2;

		gridLayout.marginHeight = 5;

		gridLayout.marginWidth = 5;

		GridData gridData = new GridData();

		gridData.horizontalAlignment = GridData.FILL;

		gridData.grabExcessHorizontalSpace = true;

		gridData.grabExcessVerticalSpace = true;

		gridData.verticalAlignment = GridData.FILL;

		Composite compPrgName = new Composite(parent, SWT.NONE);

		compPrgName.setLayoutData(gridData);

		compPrgName.setLayout(gridLayout);

		Label labelTyp = new Label(compPrgName, SWT.NONE);

		labelTyp.setText("Programm-Typ");

		// READ_ONLY keeps the user to the listed programme types, so no free text can be entered.
		_comboProgrammTyp = new Combo(compPrgName, SWT.READ_ONLY
				| SWT.BORDER);

		_comboProgrammTyp.setLayoutData(gridData21);

		_comboProgrammTyp.addModifyListener(new ModifyListener() {

			public void modifyText(ModifyEvent e) {
			}
		});

		_comboProgrammTyp.pack();

		_comboViewerProgrammTyp = new ComboViewer(_comboProgrammTyp);

		_comboViewerProgrammTyp
				.addSelectionChangedListener(new ISelectionChangedListener() {

					public void selectionChanged(SelectionChangedEvent event) {
						IStructuredSelection ss = (IStructuredSelection) event
								.getSelection();
						if (ss != null && !ss.isEmpty()) {
							Object fe = ss.getFirstElement();
							if (fe != null) {
								if (fe instanceof String) {
									String s = (String) fe;
								} else if (fe instanceof SswSbaProgrammTyp) {
									SswSbaProgrammTyp programmTyp = (SswSbaProgrammTyp) fe;
									aktionSelektionComboProgrammTyp(programmTyp);
								}
							}
						}
					}
				});

		// Labels come from getBezeichnung. A type without one, or an element of another class,
		// shows an empty string.
		_comboViewerProgrammTyp.setLabelProvider(new ILabelProvider() {

			public Image getImage(Object element) {
				return null;
			}

			public String getText(Object element) {
				String returnString = "";
				if (element instanceof String) {
					returnString = (String) element;
				} else if (element instanceof SswSbaProgrammTyp) {
					SswSbaProgrammTyp programmTyp = (SswSbaProgrammTyp) element;
					if (programmTyp.getBezeichnung() != null) {
						returnString = programmTyp.getBezeichnung();
					}
				}
				return returnString;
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

		// JFace requires the content provider to be set before setInput. The types are read from
		// the DaV once here and not reloaded.
		_comboViewerProgrammTyp.setContentProvider(new ArrayContentProvider());

		_listProgrammTypen = ZustandsDarstellungSonderProgramm
				.bestimmeProgrammTypen(_connection);
		_comboViewerProgrammTyp.setInput(_listProgrammTypen);

	}

	/**
	 * Returns true when a programme type is passed or, for null, when the combo's current
	 * selection is a SswSbaProgrammTyp. It changes no state.
	 */
	private boolean aktionSelektionComboProgrammTyp(SswSbaProgrammTyp programmTyp) {
		boolean erfolgreich = false;
		if (programmTyp == null) {
			if (_comboViewerProgrammTyp != null) {
				ISelection selection = _comboViewerProgrammTyp.getSelection();
				if (selection != null
						&& selection instanceof StructuredSelection) {
					StructuredSelection ss = (StructuredSelection) selection;
					Object firstElement = ss.getFirstElement();
					if (firstElement != null
							&& firstElement instanceof SswSbaProgrammTyp) {
						programmTyp = (SswSbaProgrammTyp) firstElement;
					}
				}
			}
		}
		if (programmTyp != null) {
			erfolgreich = true;
		}
		return erfolgreich;
	}

	private void createCompositeStreckenbereich(Composite parent, 
			final SonderProgramm.EnumSonderProgrammRichtung richtung) {

		GridData gridData11 = new GridData();

		gridData11.verticalAlignment = GridData.CENTER;

		gridData11.horizontalAlignment = GridData.FILL;

		GridData gridData12 = new GridData();

		gridData12.grabExcessHorizontalSpace = true;

		gridData12.verticalAlignment = GridData.CENTER;

		gridData12.horizontalAlignment = GridData.FILL;

		gridData12.horizontalSpan = 3;

		GridData gridData13 = new GridData();

		gridData13.grabExcessHorizontalSpace = true;

		gridData13.verticalAlignment = GridData.CENTER;

		gridData13.horizontalAlignment = GridData.FILL;

		GridData gridData15 = new GridData();

		gridData15.grabExcessHorizontalSpace = true;

		gridData15.horizontalAlignment = GridData.FILL;

		GridData gridData16 = new GridData();

		gridData16.grabExcessHorizontalSpace = true;

		gridData16.horizontalAlignment = GridData.FILL;

		GridData gridData18 = new GridData();

		gridData18.horizontalAlignment = GridData.FILL;

		gridData18.grabExcessHorizontalSpace = true;

		gridData18.grabExcessVerticalSpace = false;

		gridData18.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout13 = new GridLayout();

		gridLayout13.numColumns = 3;

		gridLayout13.makeColumnsEqualWidth = false;

		Composite groupStreckenbereich = new Composite(parent, SWT.NONE);

		groupStreckenbereich.setLayoutData(gridData18);

		groupStreckenbereich.setLayout(gridLayout13);

		Label label21 = new Label(groupStreckenbereich, SWT.NONE);

		label21.setLayoutData(gridData11);

		label21.setText("startKm");

		textStartKm = new Text(groupStreckenbereich, SWT.BORDER | SWT.RIGHT);

		textStartKm.setTextLimit(7);

		textStartKm.setText("000,000");
		
		textStartKm.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent event) {
				switch (event.keyCode) {
				case SWT.CR:
					validiereTextInput(richtung.toString(), 
									textStartKm.getText(), 
									textStopKm.getText());
					break;
				default:
					// do nothing
				}
			}
		});

		final Button btnBereichVon = new Button(groupStreckenbereich, SWT.NONE);

		btnBereichVon.setText("über AQ");

		btnBereichVon.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				aktionStartKm(richtung.toString());

			}
		});

		labelStartKm = new Label(groupStreckenbereich, SWT.NONE);

		labelStartKm.setLayoutData(gridData12);

		labelStartKm.setText("keine Ausw.");

		Label label22 = new Label(groupStreckenbereich, SWT.NONE);

		label22.setLayoutData(gridData11);

		label22.setText("endeKm ");

		textStopKm = new Text(groupStreckenbereich, SWT.BORDER | SWT.RIGHT);


		textStopKm.setTextLimit(7);

		textStopKm.setText("000,000");
		
		textStopKm.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent event) {
				switch (event.keyCode) {
				case SWT.CR:
					validiereTextInput(richtung.toString(), 
									textStartKm.getText(), 
									textStopKm.getText());
					break;
				default:
					// do nothing
				}
			}
		});

		final Button btnBereichBis = new Button(groupStreckenbereich, SWT.NONE);

		btnBereichBis.setText("über AQ");

		btnBereichBis.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				aktionStopKm(richtung.toString());

			}
		});

		labelStopKm = new Label(groupStreckenbereich, SWT.NONE);

		labelStopKm.setLayoutData(gridData12);

		labelStopKm.setText("keine Ausw.");

	}


	/**
	 * Builds the first direction's multi-select cross-section table inside a three-column grid.
	 * Rows are not loaded here but by setInputTabelleAq on the section's first expansion.
	 */
	private void createCompositeStreckenbereichNeu(Composite parent, 
			final SonderProgramm.EnumSonderProgrammRichtung richtung) {

		GridData gridData1 =new GridData();

		gridData1.horizontalAlignment = GridData.FILL;

		gridData1.grabExcessHorizontalSpace = true;

		gridData1.grabExcessVerticalSpace = false;

		gridData1.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout1 =new GridLayout();

		gridLayout1.numColumns = 3;

		gridLayout1.makeColumnsEqualWidth = false;

		Composite compStreckenbereich =new Composite(parent, SWT.NONE);

		compStreckenbereich.setLayoutData(gridData1);

		compStreckenbereich.setLayout(gridLayout1);

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.FILL;
		gd2.grabExcessHorizontalSpace = false;
		// heightHint 120 fixes the table at 120 pixels high so the section stays compact, and
		// longer lists scroll.
		gd2.heightHint = 120;
		gd2.grabExcessVerticalSpace = false;
		
		// SWT.MULTI allows a shift range selection. CTRL-clicks are refused by the mouse listener
		// below.
		_tvFahrtrichtungNord = new TableViewer(compStreckenbereich, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		_tvFahrtrichtungNord.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection sel = event.getSelection();
				if (sel instanceof StructuredSelection) {
					StructuredSelection ss = (StructuredSelection) sel;
					Iterator it = ss.iterator();
					// The selection list is rebuilt in viewer order without duplicates; the first
					// and last entries are the start and end of the range.
					_listSelectionFahrtrichtungNord.clear();

					while (it.hasNext()) {
						Object next = it.next();
						if (next instanceof SystemObject) {
							SystemObject so = (SystemObject) next;
							if (!_listSelectionFahrtrichtungNord.contains(so)) {
								_listSelectionFahrtrichtungNord.add(so);
							}
						}
					}
				}
			}
		});
		_tvFahrtrichtungNord.getTable().addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {
				// CTRL multi-selection is rejected and the previous selection restored, so that
				// first and last entry bound a contiguous range.
				boolean b = (e.stateMask & SWT.CTRL) != 0;
				if (b) {
					MessageBox mb = new MessageBox(getShell(),
							SWT.OK | SWT.ICON_INFORMATION);
					mb.setText("Aq-Auswahl");
					mb.setMessage("Nur Intervall-Selektion (kein CTRL) erlaubt." );
					mb.open();
					_tvFahrtrichtungNord.setSelection(new StructuredSelection(_listSelectionFahrtrichtungNord));
				}
			}
		});
		TableViewerColumn column1 = new TableViewerColumn(_tvFahrtrichtungNord, SWT.NONE);
		column1.getColumn().setWidth(250);
		column1.getColumn().setText("AnzeigeQuerschnitte");
		_tvFahrtrichtungNord.setContentProvider(new ArrayContentProvider());
		_tvFahrtrichtungNord.setLabelProvider(new ListLabelProvider());

		_tvFahrtrichtungNord.getTable().setLayoutData(gd2);

	}

	/**
	 * Builds the second direction's table the same way. Its listeners keep
	 * _listSelectionFahrtrichtungSued as the ordered, duplicate-free selection and refuse
	 * CTRL-clicks with the same message.
	 */
	private void createCompositeStreckenbereich2Neu(Composite parent, 
			final SonderProgramm.EnumSonderProgrammRichtung richtung) {

		GridData gridData1 =new GridData();

		gridData1.horizontalAlignment = GridData.FILL;

		gridData1.grabExcessHorizontalSpace = true;

		gridData1.grabExcessVerticalSpace = false;

		gridData1.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout1 =new GridLayout();

		gridLayout1.numColumns = 3;

		gridLayout1.makeColumnsEqualWidth = false;

		Composite compStreckenbereich =new Composite(parent, SWT.NONE);

		compStreckenbereich.setLayoutData(gridData1);

		compStreckenbereich.setLayout(gridLayout1);

		GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.FILL;
		gd2.grabExcessHorizontalSpace = false;
		gd2.heightHint = 120;
		gd2.grabExcessVerticalSpace = false;
		
		_tvFahrtrichtungSued = new TableViewer(compStreckenbereich, SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER);
		_tvFahrtrichtungSued.addSelectionChangedListener(new ISelectionChangedListener() {
			@Override
			public void selectionChanged(SelectionChangedEvent event) {
				ISelection sel = event.getSelection();
				if (sel instanceof StructuredSelection) {
					StructuredSelection ss = (StructuredSelection) sel;
					Iterator it = ss.iterator();
					_listSelectionFahrtrichtungSued.clear();

					while (it.hasNext()) {
						Object next = it.next();
						if (next instanceof SystemObject) {
							SystemObject so = (SystemObject) next;
							if (!_listSelectionFahrtrichtungSued.contains(so)) {
								_listSelectionFahrtrichtungSued.add(so);
							}
						}
					}
				}
			}
		});
		_tvFahrtrichtungSued.getTable().addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {
				boolean b = (e.stateMask & SWT.CTRL) != 0;
				if (b) {
					MessageBox mb = new MessageBox(getShell(),
							SWT.OK | SWT.ICON_INFORMATION);
					mb.setText("Aq-Auswahl");
					mb.setMessage("Nur Intervall-Selektion (kein CTRL) erlaubt." );
					mb.open();
					_tvFahrtrichtungSued.setSelection(new StructuredSelection(_listSelectionFahrtrichtungSued));
				}
			}
		});
		TableViewerColumn column1 = new TableViewerColumn(_tvFahrtrichtungSued, SWT.NONE);
		column1.getColumn().setWidth(250);
		column1.getColumn().setText("AnzeigeQuerschnitte");
		_tvFahrtrichtungSued.setContentProvider(new ArrayContentProvider());
		_tvFahrtrichtungSued.setLabelProvider(new ListLabelProvider());
		
		_tvFahrtrichtungSued.getTable().setLayoutData(gd2);
		

	}

	/**
	 * Loads the cross-sections of one direction from the graphical viewer into the given table,
	 * ordered by the map's keys.
	 */
	private void setInputTabelleAq(final SonderProgramm.EnumSonderProgrammRichtung richtung,
			TableViewer viewer) {
		// setInputTabelleAq passes !absteigend, while aktionAuswahlAqIntervall passes absteigend
		// unchanged, so the two sort the cross-sections in opposite order.
		boolean absteigend = DaVHelper.ermittleKilometrierungAufsteigendAbsteigend(richtung.toString());
		int iFr = 0;
		// Direction SW maps to Fahrtrichtung 1 and every other direction to 0, matching the split
		// used in pruefeFahrtRichtung.
		if (richtung.equals(SonderProgramm.EnumSonderProgrammRichtung.SW)) {
			iFr = 1;
		}
		// SortedMap.values() iterates in ascending key order, so the table lists the
		// cross-sections in the order the helper keyed them.
		SortedMap<Integer, SystemObject> map = DaVHelper
				.holeAlleAnzeigeQuerschnittModelTypAbstractVonFahrtRichtung(
						getGraphicalViewer(), iFr, !absteigend);
		// Setting the input here makes getInput() non-null, so the expansion listeners fill each
		// table only once, on the first expand.
		viewer.setInput(map.values());
	}

	private void createCompositeStreckenbereich2(Composite parent, 
			final SonderProgramm.EnumSonderProgrammRichtung richtung) {

		GridData gridData11 = new GridData();

		gridData11.verticalAlignment = GridData.CENTER;

		gridData11.horizontalAlignment = GridData.FILL;

		GridData gridData12 = new GridData();

		gridData12.grabExcessHorizontalSpace = true;

		gridData12.verticalAlignment = GridData.CENTER;

		gridData12.horizontalAlignment = GridData.FILL;

		gridData12.horizontalSpan = 3;

		GridData gridData13 = new GridData();

		gridData13.grabExcessHorizontalSpace = true;

		gridData13.verticalAlignment = GridData.CENTER;

		gridData13.horizontalAlignment = GridData.FILL;

		GridData gridData15 = new GridData();

		gridData15.grabExcessHorizontalSpace = true;

		gridData15.horizontalAlignment = GridData.FILL;

		GridData gridData16 = new GridData();

		gridData16.grabExcessHorizontalSpace = true;

		gridData16.horizontalAlignment = GridData.FILL;

		GridData gridData18 = new GridData();

		gridData18.horizontalAlignment = GridData.FILL;

		gridData18.grabExcessHorizontalSpace = true;

		gridData18.grabExcessVerticalSpace = false;

		gridData18.verticalAlignment = GridData.CENTER;

		GridLayout gridLayout13 = new GridLayout();

		gridLayout13.numColumns = 3;

		gridLayout13.makeColumnsEqualWidth = false;

		Composite groupStreckenbereich = new Composite(parent, SWT.NONE);

		groupStreckenbereich.setLayoutData(gridData18);

		groupStreckenbereich.setLayout(gridLayout13);

		Label label21 = new Label(groupStreckenbereich, SWT.NONE);

		label21.setLayoutData(gridData11);

		label21.setText("startKm");

		textStartKm2 = new Text(groupStreckenbereich, SWT.BORDER | SWT.RIGHT);

		textStartKm2.setTextLimit(7);

		textStartKm2.setText("000,000");
		
		textStartKm2.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent event) {
				switch (event.keyCode) {
				case SWT.CR:
					validiereTextInput(richtung.toString(), 
									textStartKm2.getText(), 
									textStopKm2.getText());
					break;
				default:
					// do nothing
				}
			}
		});

		final Button btnBereichVon = new Button(groupStreckenbereich, SWT.NONE);

		btnBereichVon.setText("über AQ");

		btnBereichVon.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				aktionStartKm2(richtung.toString());

			}
		});

		labelStartKm2 = new Label(groupStreckenbereich, SWT.NONE);

		labelStartKm2.setLayoutData(gridData12);

		labelStartKm2.setText("keine Ausw.");

		Label label22 = new Label(groupStreckenbereich, SWT.NONE);

		label22.setLayoutData(gridData11);

		label22.setText("endeKm ");

		textStopKm2 = new Text(groupStreckenbereich, SWT.BORDER | SWT.RIGHT);


		textStopKm2.setTextLimit(7);

		textStopKm2.setText("000,000");
		
		textStopKm2.addKeyListener(new KeyAdapter() {

			@Override
			public void keyPressed(KeyEvent event) {
				switch (event.keyCode) {
				case SWT.CR:
					validiereTextInput(richtung.toString(), 
									textStartKm2.getText(), 
									textStopKm2.getText());
					break;
				default:
					// do nothing
				}
			}
		});

		final Button btnBereichBis = new Button(groupStreckenbereich, SWT.NONE);

		btnBereichBis.setText("über AQ");

		btnBereichBis.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {

				aktionStopKm2(richtung.toString());

			}
		});

		labelStopKm2 = new Label(groupStreckenbereich, SWT.NONE);

		labelStopKm2.setLayoutData(gridData12);

		labelStopKm2.setText("keine Ausw.");

	}

	
	private void aktionAuswahlAqIntervall(String fr) {
		boolean absteigend = DaVHelper.ermittleKilometrierungAufsteigendAbsteigend(fr);
		int iFr = 0;
		if (fr.equals("SW")) {
			iFr = 1;
		}
		SortedMap<Integer, SystemObject> map = DaVHelper
				.holeAlleAnzeigeQuerschnittModelTypAbstractVonFahrtRichtung(
						getGraphicalViewer(), iFr, absteigend);
		ListDialog listDialog = new ListDialog(PlatformUI
				.getWorkbench().getDisplay().getActiveShell()) {
			@Override
			protected int getTableStyle() {
				return SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER;
			}

			@Override
			protected void configureShell(Shell shell) {
				PlatformUI
						.getWorkbench()
						.getHelpSystem()
						.setHelp(
								shell,
								"de.aldenor.buv.plugin.anlagendarstellung.auswahlAnzeigequerschnitt");
				super.configureShell(shell);
			}
		};
		listDialog.setTitle("Auswahl AQ");
		listDialog
				.setMessage("Folgende AQ stehen zur Auswahl:");
		listDialog.setContentProvider(new ArrayContentProvider());

		listDialog.setLabelProvider(new ListLabelProvider());

		listDialog.setInput(map.values());
		
	}

	/**
	 * Lets the user pick a cross-section for the first start field and writes its operating
	 * kilometre there if the resulting pair passes validation.
	 */
	private void aktionStartKm(String fr) {
		// A null choice or a missing connection leaves the fields and _richtung unchanged.
		SystemObject so = DaVHelper.aktionListeAuswahlAq(_connection, fr);
		if (_connection != null && so != null) {
			AttributeGroup atg = _connection.getDataModel()
					.getAttributeGroup("atg.sswSbaBetriebsKilometer");
			Data cd = so.getConfigurationData(atg);
			// The configured operating kilometre is divided by 1000 when positive. For example,
			// 208430 becomes 208.430, formatted as "208,430" or "208.430" depending on the default
			// locale.
			double dv = cd.getItem("Wert").asUnscaledValue().doubleValue();
			// A value of 0 or below is not divided, so 0 is shown as "  0.000" with two leading
			// spaces.
			if (dv > 0) {
				dv /= 1000.;
			}
			// This cross-section is given a fixed kilometre value that replaces the configured
			// one.
			if (so.getPid().equals("sba.aq.A8.6130.HFB.W")) {
				dv = 208.430;
			}
			String s = new Formatter().format("%1$7.3f", dv).toString();
			// Start and end are only written to the fields after the pair passes the
			// kilometre-range check. Only choosing a start kilometre sets the direction.
			if ( validiereTextInput(fr, s, textStopKm.getText()) ) {
				textStartKm.setText(s);
				labelStartKm.setText(so.getName());
				labelStartKm.setToolTipText(so.getName());
				_richtung = SonderProgramm.EnumSonderProgrammRichtung.valueOf(fr);
			}
		}
	}

	private void aktionStartKm2(String fr) {
		SystemObject so = DaVHelper.aktionListeAuswahlAq(_connection, fr);
		if (_connection != null && so != null) {
			AttributeGroup atg = _connection.getDataModel()
					.getAttributeGroup("atg.sswSbaBetriebsKilometer");
			Data cd = so.getConfigurationData(atg);
			double dv = cd.getItem("Wert").asUnscaledValue().doubleValue();
			if (dv > 0) {
				dv /= 1000.;
			}
			if (so.getPid().equals("sba.aq.A8.6130.HFB.W")) {
				dv = 208.430;
			}
			String s = new Formatter().format("%1$7.3f", dv).toString();
			if ( validiereTextInput(fr, s, textStopKm2.getText()) ) {
				textStartKm2.setText(s);
				labelStartKm2.setText(so.getName());
				labelStartKm2.setToolTipText(so.getName());
				_richtung = SonderProgramm.EnumSonderProgrammRichtung.valueOf(fr);
			}
		}
	}

	private void aktionStopKm(String fr) {
		SystemObject so = DaVHelper.aktionListeAuswahlAq(_connection, fr);
		if (_connection != null && so != null) {
			AttributeGroup atg = _connection.getDataModel()
					.getAttributeGroup("atg.sswSbaBetriebsKilometer");
			Data cd = so.getConfigurationData(atg);
			double dv = cd.getItem("Wert").asUnscaledValue().doubleValue();
			if (dv > 0) {
				dv /= 1000.;
			}
			if (so.getPid().equals("sba.aq.A8.6130.HFB.W")) {
				dv = 208.430;
			}
			// Width 7 with three decimals matches the fields' text limit of 7. For example,
			// 208.430 fills all seven characters and 5.2 becomes "  5.200"; the decimal separator
			// follows the default locale.
			String s = new Formatter().format("%1$7.3f", dv).toString();
			// The new end is checked together with the current start text, and a rejected pair
			// leaves both fields as they were.
			if ( validiereTextInput(fr, textStartKm.getText(), s) ) {
				textStopKm.setText(s);
				labelStopKm.setText(so.getName());
				labelStopKm.setToolTipText(so.getName());
			}
		}
	}

	private void aktionStopKm2(String fr) {
		SystemObject so = DaVHelper.aktionListeAuswahlAq(_connection, fr);
		if (_connection != null && so != null) {
			AttributeGroup atg = _connection.getDataModel()
					.getAttributeGroup("atg.sswSbaBetriebsKilometer");
			Data cd = so.getConfigurationData(atg);
			double dv = cd.getItem("Wert").asUnscaledValue().doubleValue();
			if (dv > 0) {
				dv /= 1000.;
			}
			if (so.getPid().equals("sba.aq.A8.6130.HFB.W")) {
				dv = 208.430;
			}
			String s = new Formatter().format("%1$7.3f", dv).toString();
			if ( validiereTextInput(fr, textStartKm2.getText(), s) ) {
				textStopKm2.setText(s);
				labelStopKm2.setText(so.getName());
				labelStopKm2.setToolTipText(so.getName());
			}
		}
	}

	/**
	 * Builds the action column. OK sends requests, and each reset button, after confirmation,
	 * resets one direction's displays and removes their records from the selected alternative.
	 */
	private void createCompositeCtrl(Composite parent) {

		GridData gdButtonReset = new GridData();
		gdButtonReset.horizontalAlignment = GridData.FILL;
		gdButtonReset.verticalAlignment = GridData.CENTER;
		GridData gdButtonReset2 = new GridData();
		gdButtonReset2.horizontalAlignment = GridData.FILL;
		gdButtonReset2.verticalAlignment = GridData.CENTER;
		GridData gdButtonOk = new GridData();
		gdButtonOk.horizontalAlignment = GridData.FILL;
		gdButtonOk.verticalAlignment = GridData.CENTER;

		Composite groupButtonCtrl = new Composite(parent, SWT.NONE);
		groupButtonCtrl.setLayout(new GridLayout(1, true));
		groupButtonCtrl.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		_buttonOk = new Button(groupButtonCtrl, SWT.NONE);
		_buttonOk.setText("OK");

		_buttonOk.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				// ueberpruefeErfassteDaten shows its own error dialogs and returns null for
				// incomplete input, in which case nothing is sent.
				SonderProgramm sonderProgramm = ueberpruefeErfassteDaten();

				if (sonderProgramm != null) {
					// One timestamp is taken per click. It is the suffix of absenderZeichen and is
					// stored per direction so the reply can be recognised.
					long zeitstempel = System.currentTimeMillis();
					boolean versendet = false;
					// Richtung aus dem ersten ausgewaehlten AQ bestimmen:
					if(_sectionStreckeFrNo.isExpanded()) {
						if (_listSelectionFahrtrichtungNord.size() > 0) {
							SystemObject first = _listSelectionFahrtrichtungNord.getFirst();
							SystemObject sbaAq = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, first);
							// The helper's direction text must be the name of an
							// EnumSonderProgrammRichtung constant, since valueOf throws
							// IllegalArgumentException for any other string.
							String s = DaVHelper.holeRichtungVonSbaAq(_connection, sbaAq);
							sonderProgramm
									.setGewaehlteSonderProgrammRichtung(SonderProgramm.EnumSonderProgrammRichtung.valueOf(s));
						}			
						// The same SonderProgramm object is reused for the second request, so a
						// direction set here stays in place unless the second section's selection
						// overrides it.
						versendeDaten(_connection, sonderProgramm, false, false, zeitstempel);
						versendet = true;
					}
					// With neither direction section expanded, validation still passes but this
					// click sends no request.
					if(_sectionStreckeFrSw.isExpanded()) {
						if (_listSelectionFahrtrichtungSued.size() > 0) {
							SystemObject first = _listSelectionFahrtrichtungSued.getFirst();
							SystemObject sbaAq = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, first);
							String s = DaVHelper.holeRichtungVonSbaAq(_connection, sbaAq);
							sonderProgramm
									.setGewaehlteSonderProgrammRichtung(SonderProgramm.EnumSonderProgrammRichtung.valueOf(s));
						}
						// When both direction sections are expanded, the second request gets the
						// timestamp plus one, so the two requests carry distinct absenderZeichen
						// values and each reply can be told apart.
						if (versendet) {
							zeitstempel++;
						}
						// absteigend true makes schreibeDataStreckenAbschnitt send the second
						// kilometre pair, the one filled from the second direction's table.
						versendeDaten(_connection, sonderProgramm, false, true, zeitstempel);
					}
				}

			}
		});

		_buttonOk.setLayoutData(gdButtonOk);

		_buttonResetFrNo = new Button(groupButtonCtrl, SWT.NONE);

		_buttonResetFrNo.setText("Reset FR von u. nach o.");

		_buttonResetFrNo.setLayoutData(gdButtonReset);

		_buttonResetFrNo.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(),
						SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				mb.setText("Reset-Schaltbild");

				mb.setMessage("Soll das Schaltbild zurückgesetzt werden"
						+ "\n (alte Daten gehen somit verloren)?");

				// Yes resets only the first direction. Its displays get BELIEBIG_BI with blinking
				// 0, and with scharf true their records are cut from the selected alternative's
				// Data in the tree.
				if (mb.open() == SWT.YES) {
					setzeAlleAnzeigen(AnzeigeInhaltTyp.BELIEBIG_BI,
									   SonderProgramm.EnumSonderProgrammRichtung.NO, 
									   true);
				}
			}
		});

		_buttonResetFrSw = new Button(groupButtonCtrl, SWT.NONE);

		_buttonResetFrSw.setText("Reset FR von o. nach u.");

		_buttonResetFrSw.setLayoutData(gdButtonReset2);

		_buttonResetFrSw.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				MessageBox mb = new MessageBox(Display.getCurrent().getActiveShell(),
						SWT.ICON_QUESTION | SWT.YES | SWT.NO);
				mb.setText("Reset-Schaltbild");

				mb.setMessage("Soll das Schaltbild zurückgesetzt werden"
						+ "\n (alte Daten gehen somit verloren)?");

				// The second reset acts on the cross-sections whose Fahrtrichtung is above 0,
				// which setzeAlleAnzeigen maps to SW.
				if (mb.open() == SWT.YES) {
					setzeAlleAnzeigen(AnzeigeInhaltTyp.BELIEBIG_BI, 
							SonderProgramm.EnumSonderProgrammRichtung.SW,
							true);
				}
			}
		});

	}

	/**
	 * Versendet die Daten als Massnahmenvorschlag-Anforderung an die SBA
	 * 
	 * @param absteigend
	 *            true = Streckenbereich der zweiten Fahrtrichtung verwenden
	 */
	public boolean versendeDaten(final ClientDavInterface connection,
			final SonderProgramm sonderProgramm, final boolean loeschen, 
			final boolean absteigend, final long zeitstempel){
		
		// Builds a record of the request attribute group, fills it with schreibeData and sends it
		// to the object named by the "streckenBeeinflussungsAnlage" preference. The timestamp is
		// stored only when that object exists, and the result is true in every case.
		AttributeGroup atg = connection.getDataModel().getAttributeGroup(
				"atg.sswSbaMaßnahmeVorschlagAnforderung");
		Aspect asp = connection.getDataModel().getAspect(
				"asp.sswSbaAnforderung");
		Data data = connection.createData(atg);

		schreibeData(connection, sonderProgramm, loeschen, 
				data, zeitstempel, sonderProgramm.getGewaehlteSonderProgrammRichtung(), absteigend);

		// The target is the same preference-named object that anmeldenDaten subscribed to for
		// replies. An empty preference or an unknown pid sends nothing and stores no timestamp.
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pidSba = store.getString("streckenBeeinflussungsAnlage");
		if (pidSba != null && pidSba.length() > 0) {
			SystemObject object = connection.getDataModel().getObject(pidSba);
			if (object != null) {
				// A new DaVSender on _connection is created for every request.
				DaVSender sender = new DaVSender(_connection, SenderRole.sender());
				sender.sende(object, atg, asp, data, (short) 0);
				if (absteigend) {
					// The stored timestamp field is chosen by the absteigend flag, and the OK
					// handler passes true for the second direction's section. The reply check in
					// verarbeiteDaVDaten compares "NO" against _anfrageZeitstempelFrNo, so
					// changing either side alters which replies are accepted.
					_anfrageZeitstempelFrSw = "" + zeitstempel;
				} else {
					_anfrageZeitstempelFrNo = "" + zeitstempel;
				}
			}
		}
		return true;
	}


	/**
	 * Turns the form into a new SonderProgramm: name from _so, type from the combo, direction from
	 * _richtung, kilometre pairs from the first and last selected cross-section of each table, and
	 * the two check buttons. It returns null after one error dialog per failed check.
	 */
	private SonderProgramm ueberpruefeErfassteDaten() {

		boolean bDefinition = false;
		boolean bAktion = false;
		boolean bZustand = true;
		boolean bRichtung = false;

		// A new programme is built on every OK click. Only this composite's fields, such as
		// _richtung and the selection lists, carry state between clicks.
		SonderProgramm sonderProgramm = new SonderProgramm();

		if (_so != null) {
			sonderProgramm.setBezeichnung(_so.getNameOrPidOrId());
		}

		// Programm-Typ:
		ISelection selection = _comboViewerProgrammTyp.getSelection();
		if (selection != null && selection instanceof StructuredSelection) {
			StructuredSelection ss = (StructuredSelection) selection;
			Object element = ss.getFirstElement();
			if (element != null) {
				if (element instanceof String) {
					String s = (String) element;
					if (s != null) {
						sonderProgramm.setTypBezeichnung(s);
						bDefinition = true;
					}
				} else if (element instanceof SswSbaProgrammTyp) {
					SswSbaProgrammTyp programmTyp = (SswSbaProgrammTyp) element;
					String bezeichnung = programmTyp.getBezeichnung();
					if (bezeichnung != null) {
						sonderProgramm.setTypBezeichnung(bezeichnung);
						bDefinition = true;
					}
				}
			}
		}

		// Zustand (hier nicht gesetzt, daher inaktiv):
		if (sonderProgramm.getGewaehlteSonderProgrammAktion() == null) {
			bAktion = false;
		}
		if (sonderProgramm.getGewaehlterSonderProgrammZustand() == null) {
			sonderProgramm
					.setGewaehlterSonderProgrammZustand(SonderProgramm.EnumSonderProgrammZustand.inaktiv);
			bZustand = true;
		}
		
		// Richtung:
		if (sonderProgramm.getGewaehlteSonderProgrammRichtung() == null &&
			_richtung != null) {
			// _richtung is set only by the start-kilometre actions. While it is null, the OK
			// handler sets the direction from the first selected cross-section before sending.
			sonderProgramm.setGewaehlteSonderProgrammRichtung(_richtung);
			bRichtung = true;
		}

		// Streckenbereich von/bis aus der AQ-Auswahl:

		if (_listSelectionFahrtrichtungNord != null && _listSelectionFahrtrichtungNord.size() > 0) {
			// For a range selection in a table ordered by kilometre, first and last are the two
			// ends. A cross-section without a matching SBA cross-section leaves that bound unset.
			SystemObject so1 = _listSelectionFahrtrichtungNord.getFirst();
			SystemObject so2 = _listSelectionFahrtrichtungNord.getLast();
			
			SystemObject soSbaAq1 = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, so1);
			if (soSbaAq1 != null) {
				double d = DaVHelper.holeBetriebKilometerVonSbaAq(_connection, soSbaAq1);
				sonderProgramm.setAuswahlVonKm(d);
			}
			SystemObject soSbaAq2 = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, so2);
			if (soSbaAq2 != null) {
				double d = DaVHelper.holeBetriebKilometerVonSbaAq(_connection, soSbaAq2);
				sonderProgramm.setAuswahlBisKm(d);
			}
		}

		
		// Both tables are read whether or not their sections are expanded. The absteigend flag at
		// send time decides which of the two pairs goes out.
		if (_listSelectionFahrtrichtungSued != null && _listSelectionFahrtrichtungSued.size() > 0) {
			SystemObject so1 = _listSelectionFahrtrichtungSued.getFirst();
			SystemObject so2 = _listSelectionFahrtrichtungSued.getLast();
			
			SystemObject soSbaAq1 = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, so1);
			if (soSbaAq1 != null) {
				double d = DaVHelper.holeBetriebKilometerVonSbaAq(_connection, soSbaAq1);
				sonderProgramm.setAuswahlVonKm2(d);
			}
			SystemObject soSbaAq2 = DaVHelper.holeSystemObjectSswSbaAqVonAq(_connection, so2);
			if (soSbaAq2 != null) {
				double d = DaVHelper.holeBetriebKilometerVonSbaAq(_connection, soSbaAq2);
				sonderProgramm.setAuswahlBisKm2(d);
			}
		}

		// QuerLängsabgleich:
		if (_radioButtonQuerLaengsabgleich != null) {
			sonderProgramm.setQuerLaengsabgleich(_radioButtonQuerLaengsabgleich
					.getSelection());
		}

		// Aufhebung:
		if (_radioButtonAufhebung != null) {
			// Index 2 of the additional-check array is "Aufhebung", matching the order written in
			// schreibeData.
			sonderProgramm.getZusatzPruefung()[2] = _radioButtonAufhebung
					.getSelection();
		}

		// Both checks run, so incomplete input can show two dialogs before null is returned.
		boolean returnValue = true;
		if (!bDefinition) {
			fehlerDialog("Programm ungültig", "Es muss ein Programm ausgewählt werden !");
			returnValue = false;
		}
		// Richtung und Streckenbereich einer aufgeklappten Fahrtrichtung kommen aus ihrer AQ-Auswahl:
		if ((_sectionStreckeFrNo.isExpanded() && _listSelectionFahrtrichtungNord.isEmpty())
				|| (_sectionStreckeFrSw.isExpanded() && _listSelectionFahrtrichtungSued.isEmpty())) {
			fehlerDialog("Streckenbereich ungültig", "Es muss ein Anzeigequerschnitt ausgewählt werden !");
			returnValue = false;
		}
		// The action is always "Parametrieren". The state is forced to inactive, and only a
		// missing programme type or an expanded direction without selected cross-sections rejects
		// the input.
		sonderProgramm.setGewaehlteSonderProgrammAktion(SonderProgramm.EnumSonderProgrammAktion.Parametrieren);
		if (returnValue) {
			return sonderProgramm;
		}

		return null;

	}

	/**
	 * Shows a modal error box on the default display's active shell and returns once it is closed.
	 */
	private void fehlerDialog(String titel, String meldung) {
		MessageBox mb = new MessageBox(Display.getDefault().getActiveShell(),
				SWT.ICON_ERROR | SWT.OK);
		mb.setText(titel);
		mb.setMessage(meldung);
		mb.open();
	}

	/**
	 * Two equal-width columns hold the two check buttons, which toggle independently of each
	 * other.
	 */
	private void createGroupFilterDefinitionenZusatzpruefung(Composite parent) {

		GridData gridDataGroupZusatzpruefung = new GridData();

		gridDataGroupZusatzpruefung.horizontalAlignment = GridData.FILL;
		gridDataGroupZusatzpruefung.grabExcessHorizontalSpace = true;
		gridDataGroupZusatzpruefung.verticalAlignment = GridData.FILL;

		GridLayout gridLayoutGroupZusatzpruefung = new GridLayout(2, true);

		Composite groupFilterDefinitionenZusatzpruefung = new Composite(parent,
				SWT.NONE);

		groupFilterDefinitionenZusatzpruefung
				.setLayout(gridLayoutGroupZusatzpruefung);
		groupFilterDefinitionenZusatzpruefung
				.setLayoutData(gridDataGroupZusatzpruefung);

		_radioButtonQuerLaengsabgleich = new Button(
				groupFilterDefinitionenZusatzpruefung, SWT.CHECK);
		_radioButtonQuerLaengsabgleich.setText("QuerLängsabgleich");

		_radioButtonAufhebung = new Button(
				groupFilterDefinitionenZusatzpruefung, SWT.CHECK);
		_radioButtonAufhebung.setText("Aufhebung");

	}

	/**
	 * Builds the vertical RowLayout column next to the tree. The buttons stay disabled until a
	 * tree selection runs updateButtons.
	 */
	private void createCompositeButton() {

		RowLayout rowLayout = new RowLayout();
		rowLayout.type = SWT.VERTICAL;
		rowLayout.justify = false;
		rowLayout.wrap = true;
		rowLayout.pack = false;
		rowLayout.marginTop = 5;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.BEGINNING;
		gridData.grabExcessHorizontalSpace = true;
		gridData.verticalAlignment = GridData.BEGINNING;

		_compositeButton1 = new Composite(_compositeTree, SWT.NONE);
		_compositeButton1.setLayout(rowLayout);
		_compositeButton1.setLayoutData(gridData);

		_buttonHinzufuegen = new Button(_compositeButton1, SWT.NONE);
		_buttonHinzufuegen.setText("Hinzufügen");
		_buttonHinzufuegen.setEnabled(false);

		// The buttons react to mouse-down rather than to SWT selection events, so the action runs
		// when the mouse button is pressed.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionHinzufuegen();

			}
		});

		_buttonLoeschen = new Button(_compositeButton1, SWT.NONE);
		_buttonLoeschen.setText("Löschen");
		_buttonLoeschen.setEnabled(false);

		_buttonLoeschen.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionLoeschen();

			}
		});

		_buttonHoch = new Button(_compositeButton1, SWT.NONE);
		_buttonHoch.setText("Hoch");
		_buttonHoch.setEnabled(false);

		_buttonHoch.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionHoch();

			}
		});

		_buttonRunter = new Button(_compositeButton1, SWT.NONE);
		_buttonRunter.setText("Runter");
		_buttonRunter.setEnabled(false);

		_buttonRunter.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionRunter();

			}
		});

		_buttonKopieren = new Button(_compositeButton1, SWT.NONE);
		_buttonKopieren.setText("Kopieren");
		_buttonKopieren.setEnabled(false);

		_buttonKopieren.addMouseListener(new MouseAdapter() {

			public void mouseDown(MouseEvent e) {

				super.mouseDown(e);

				aktionKopieren();

			}
		});

	}

	private void createComposite2() {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_composite2 = new Composite(_sf1, SWT.NONE);
		_composite2.setLayout(new GridLayout());
		_composite2.setLayoutData(gridData);

		createGraphicalViewer();

	}

	/**
	 * Creates the GEF viewer in a bordered FillLayout host, loads the "darstellungParameter" view
	 * and limits undo. It then checks which directions the diagram shows and attaches the tree's
	 * context menu and the diagram's double-click handling.
	 */
	private void createGraphicalViewer() {

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		_composite21 = new Composite(_composite2, SWT.BORDER);
		_composite21.setLayout(new FillLayout());
		_composite21.setLayoutData(gridData);

		graphicalViewer = new ScrollingGraphicalViewer();
		graphicalViewer.createControl(_composite21);
		// Each viewer gets its own EditDomain, so its command stack is separate from any other
		// editor's.
		graphicalViewer.setEditDomain(new EditDomain());
		graphicalViewer.setRootEditPart(new SbaScalableRootEditPart());

		graphicalViewer.setEditPartFactory(new DarstellungEditPartFactory());

		graphicalViewer.getControl().setData("kontext", 5);

		Ansicht ansicht = SbaAnsichtProvider.getInstanz().getAnsichtKopie(
				"darstellungParameter");
		if (ansicht != null) {
			graphicalViewer.setContents(ansicht);
		}

		// An undo limit of 1 keeps the many display SetCommands from piling up on the stack.
		getCommandStack().setUndoLimit(1);
		ScalableRootEditPart rootEditPart = (ScalableRootEditPart) graphicalViewer
				.getRootEditPart();

		// Diagram preparation and the direction check only run while DaVKommunikationDobj has a
		// connection; otherwise the sections and reset buttons keep their enabled state.
		if (DaVKommunikationDobj.getInstanz().holeDaVVerbindung() != null) {

			AnsichtEditPart contents = (AnsichtEditPart) graphicalViewer
					.getContents();
			// This assumes the view loaded above is not null and is a stylised diagram; otherwise
			// it throws once a connection exists.
			StilisierteDarstellung darstellung = (StilisierteDarstellung) ansicht
					.getDarstellung();

			darstellung.setSpaltenBorder(true);

			// The model is fetched again through the contents edit part, so pruefeFahrtRichtung
			// inspects the diagram the viewer actually shows.
			contents = (AnsichtEditPart) graphicalViewer.getContents();

			ansicht = contents.getModel();
			darstellung = (StilisierteDarstellung) ansicht.getDarstellung();
			pruefeFahrtRichtung(darstellung);

		}

		// The context menu needs the tree, which already exists, and it registers the actions that
		// updateKontextMenu later looks up.
		erzeugeKontextMenue();

		// A double-click passes the viewer selection and the first selected tree entry's Data to
		// DoModelHelper. Without a tree selection nothing happens, and with a group node selected
		// the Data is null.
		graphicalViewer.getControl().addMouseListener(new MouseAdapter() {

			public void mouseDoubleClick(MouseEvent e) {

				ISelection selection = graphicalViewer.getSelection();
				TreeItem[] tree_selection = _tree.getSelection();
				if (tree_selection != null && tree_selection.length > 0) {
					Data data = (Data) tree_selection[0].getData();
					DoModelHelper.holeDoppelKlickAktionAusViewerSelection(
							selection, data);
				}
			}
		});

	}
	
	/**
	 * Applies the content to every display in every direction and leaves the stored records alone.
	 */
	public void setzeAlleAnzeigen(AnzeigeInhaltTyp inhalt)
	{
		setzeAlleAnzeigen(inhalt, null, false);
	}

	/**
	 * Setzt alle Anzeigen (optional nur einer Fahrtrichtung) auf den
	 * angegebenen Inhalt; mit scharf werden die zugehoerigen
	 * Anzeigendatensaetze aus der selektierten Alternative entfernt.
	 */
	public void setzeAlleAnzeigen(AnzeigeInhaltTyp inhalt, 
			final SonderProgramm.EnumSonderProgrammRichtung richtung,
			boolean scharf)
	{
		// Walks every layer of the stylised diagram. Each chosen cross-section's display
		// components get the content and blinking 0 through SetCommands on the command stack.
		AnsichtEditPart contents = (AnsichtEditPart) graphicalViewer.getContents();
		
		Ansicht ansicht = contents.getModel();
		
		StilisierteDarstellung darstellung = (StilisierteDarstellung) ansicht.getDarstellung();

		EList<Ebene> ebenen = darstellung.getEbenen();
		
		for (Ebene ebene : ebenen) {
			EList<DoModel> dos = ebene.getDoObjekte();
			for (DoModel dom : dos) {
				if (dom instanceof AnzeigeQuerschnittModelTypAbstract) {
					AnzeigeQuerschnittModelTypAbstract model = (AnzeigeQuerschnittModelTypAbstract) dom;
					SonderProgramm.EnumSonderProgrammRichtung tmp = null;
					if (richtung != null) {
						tmp = SonderProgramm.EnumSonderProgrammRichtung.NO;
						// Any Fahrtrichtung above 0 is treated as SW here. Negative values
						// therefore count as NO in this method but as "Sued" in
						// pruefeFahrtRichtung.
						if ( model.getFahrtrichtung() > 0) {
							tmp = SonderProgramm.EnumSonderProgrammRichtung.SW;
						}
					}
					// doit selects every cross-section when no direction is given; otherwise it
					// selects only those whose mapped direction equals it.
					boolean doit = false;
					if (richtung == null) {
						doit = true;
					} else if (tmp != null && tmp.equals(richtung)) {
						doit = true;
					}
					if (doit) {
					EList<AnzeigeModelTypAbstract> komponenten = model.getKomponenten();
					for (AnzeigeModelTypAbstract anzeige : komponenten) {
						EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
						SetCommand cmd = new SetCommand(anzeige, feature, inhalt);
						getCommandStack().execute(cmd);
						EStructuralFeature feature2 = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;
						SetCommand cmd2 = new SetCommand(anzeige, feature2, 0);
						getCommandStack().execute(cmd2);
						SystemObject so = anzeige.getSystemObject();
						// With scharf, the record referencing this display is also removed from
						// the selected alternative's AnzeigenDatensätze. This runs once per
						// display component, so each component removes at most one record.
						if(scharf) {
							List<Data> list = new ArrayList<Data>();
							int loc = -1;
							TreeItem[] tis = _tree.getSelection();
							if (tis != null && tis.length > 0) {
								Data data2 = (Data) tis[0].getData();
								if(data2 != null) {
									Data data = data2.getItem("AnzeigenDatens\u00e4tze");
									Data.Array array = data.asArray();
									// loc stays at -1 when no record references this display, and
									// then no record is removed. With several matches,
									// the last matching index wins.
									for (int i = 0; i < array.getLength(); i++) {
										Data item = array.getItem(i);
										SystemObject anzeige2 = item.getItem(
												"Anzeige").asReferenceValue()
												.getSystemObject();
										if (anzeige2 != null
												&& so != null
												&& anzeige2.equals(so)) {
											loc = i;
										}
										list.add(item);
									}
									if (loc < 0) {
										// continue only moves on to the next display component of
										// the same cross-section and leaves the array untouched.
										continue;
									}
									if (!list.isEmpty() && list.size() - 1 >= loc) {
										list.remove(loc);
									}
									// The array is shrunk by one and the remaining records are
									// copied back in order. Example: 4 records with a match at
									// index 1 become 3, holding old items 0, 2 and 3.
									array.setLength(list.size());
									for (int i = 0; i < array
											.getLength(); i++) {
										Data ziel = array
												.getItem(i);
										Data quelle = list
												.get(i);
										DataHelper
												.kopiereRekursiv(
														quelle,
														ziel);
									}
								}
							}
						}
						}
					}					

				}	
					
			}
		}
	}

	/**
	 * Reads the current record of so for _attributgruppe and _aspekt, rebuilds the tree from a
	 * modifiable copy, and selects and draws the first alternative found.
	 */
	protected void aktualisiereBaum(SystemObject so) {

		AttributeGroup atg = _connection.getDataModel().getAttributeGroup(
				_attributgruppe);
		Aspect asp = _connection.getDataModel().getAspect(_aspekt);

		ResultData result = _connection.getData(so, new DataDescription(atg,
				asp), 1500L);

		// The tree is rebuilt from scratch. Alternatives are labelled "Alternative: i" by array
		// position, and updateButtons relies on that numbering.
		_tree.removeAll();

		// result.hasData() is called before the null check, so a null result throws here before
		// the check can take effect.
		if (result.hasData() && result != null && result.hasData()) {
			// A modifiable copy is needed because the reset and reply code later change the
			// records stored in the tree items in place.
			Data data = result.getData().createModifiableCopy();

			// Aktiv:
			TreeItem itemAktiv = new TreeItem(_tree, SWT.NONE);
			itemAktiv.setText("Aktiv");
			Data.Array array = data.getItem("Aktiv").asArray();

			for (int i = 0; i < array.getLength(); i++) {
				TreeItem subItem = new TreeItem(itemAktiv, SWT.NONE);
				subItem.setText(new String("Alternative: " + i));
				Data item = array.getItem(i);
				subItem.setData(item);
			}

			// The first "Aktiv" alternative takes precedence. An "Inaktiv" alternative is selected
			// only when "Aktiv" has none; otherwise the "Aktiv" node itself is selected and all
			// displays are set inactive.
			boolean selected = false;

			if (itemAktiv.getItems() != null && itemAktiv.getItems().length > 0) {

				setzeAlleAnzeigen(AnzeigeInhaltTyp.BELIEBIG_BI);

				aktualisiereDarstellung((Data)itemAktiv.getItem(0)
						.getData());

				// Tree.select fires no Selection event, so the display is drawn directly above.
				// The buttons stay disabled until the user selects an entry.
				_tree.select(itemAktiv.getItem(0));
				selected = true;
			}

			// Inaktiv:
			TreeItem itemInaktiv = new TreeItem(_tree, SWT.NONE);
			itemInaktiv.setText("Inaktiv");
			array = data.getItem("Inaktiv").asArray();

			for (int i = 0; i < array.getLength(); i++) {
				TreeItem subItem = new TreeItem(itemInaktiv, SWT.NONE);
				subItem.setText(new String("Alternative: " + i));
				Data item = array.getItem(i);
				subItem.setData(item);

			}

			if (itemInaktiv.getItems() != null
					&& itemInaktiv.getItems().length > 0 && !(selected)) {
				
				setzeAlleAnzeigen(AnzeigeInhaltTyp.BELIEBIG_BI);
				aktualisiereDarstellung((Data)itemInaktiv.getItem(0)
						.getData());
				
				_tree.select(itemInaktiv.getItem(0));
				selected = true;
			}
			if (!selected) {
				setzeAlleAnzeigen(AnzeigeInhaltTyp.INAKTIV_BI);
				_tree.select(itemAktiv);
			}

		}
	}

	/**
	 * Sets the tree buttons for the selection. A group node allows only adding; an alternative
	 * allows adding, deleting and copying, with Hoch and Runter off at the ends and both off for a
	 * single child.
	 */
	private void updateButtons() {
		TreeItem[] selection = _tree.getSelection();
		
		if (selection != null && selection.length > 0) {

			TreeItem ti = selection[0];
			String text = ti.getText();
			if(text.equals("Aktiv") || text.equals("Inaktiv")) {
				_buttonHinzufuegen.setEnabled(true);
				_buttonLoeschen.setEnabled(false);
				_buttonHoch.setEnabled(false);
				_buttonRunter.setEnabled(false);
				_buttonKopieren.setEnabled(false);
			} else {
				_buttonHinzufuegen.setEnabled(true);
				_buttonLoeschen.setEnabled(true);
				
				TreeItem parentItem = ti.getParentItem();
				// cntNeu is the last valid index. For example, 3 alternatives give "Alternative:
				// 2" as the last entry, which disables "Runter".
				int cnt = parentItem.getItemCount();
				int cntNeu = cnt;
				if(cnt > 0) {
					cntNeu = cntNeu - 1;
				}
				if(cnt == 1) {
					_buttonHoch.setEnabled(false);
					_buttonRunter.setEnabled(false);
				} else {
					// The first and last entries are recognised by their label text, so this only
					// holds while the labels match positions 0 to cnt-1.
					if(text.equals("Alternative: 0")) {
						_buttonHoch.setEnabled(false);
						_buttonRunter.setEnabled(true);
					} else if(text.equals("Alternative: "+cntNeu)) {
						_buttonHoch.setEnabled(true);
						_buttonRunter.setEnabled(false);
					} else {
						_buttonHoch.setEnabled(true);
						_buttonRunter.setEnabled(true);
					}
				}
				_buttonKopieren.setEnabled(true);
			}
			
		} else {
			_buttonHinzufuegen.setEnabled(false);
			_buttonLoeschen.setEnabled(false);
			_buttonHoch.setEnabled(false);
			_buttonRunter.setEnabled(false);
			_buttonKopieren.setEnabled(false);
		}
		
	}

	/**
	 * Applies the same rules as updateButtons to the registered actions, so a change to one method
	 * needs the same change in the other.
	 */
	private void updateKontextMenu() {
		// The actions are registered by id in erzeugeAktionen, which must run before the first
		// tree selection.
		IAction actionHinzu = _actionRegistry.getAction("Hinzufuegen");
		IAction actionLoesch = _actionRegistry.getAction("Loeschen");
		IAction actionHoch = _actionRegistry.getAction("Hoch");
		IAction actionRunter = _actionRegistry.getAction("Runter");
		IAction actionKopie = _actionRegistry.getAction("Kopieren");
		
		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem ti = selection[0];
			String text = ti.getText();
			if(text.equals("Aktiv") || text.equals("Inaktiv")) {
				actionHinzu.setEnabled(true);
				actionLoesch.setEnabled(false);
				actionHoch.setEnabled(false);
				actionRunter.setEnabled(false);
				actionKopie.setEnabled(false);
			} else {
				actionHinzu.setEnabled(true);
				actionLoesch.setEnabled(true);
				TreeItem parentItem = ti.getParentItem();
				int cnt = parentItem.getItemCount();
				int cntNeu = cnt;
				if(cnt > 0) {
					cntNeu = cntNeu - 1;
				}
				if(cnt == 1) {
					actionHoch.setEnabled(false);
					actionRunter.setEnabled(false);
				} else {
					if(text.equals("Alternative: 0")) {
						actionHoch.setEnabled(false);
						actionRunter.setEnabled(true);
					} else if(text.equals("Alternative: "+cntNeu)) {
						actionHoch.setEnabled(true);
						actionRunter.setEnabled(false);
					} else {
						actionHoch.setEnabled(true);
						actionRunter.setEnabled(true);
					}
				}
				actionKopie.setEnabled(true);
			}
			
		} else {
			actionHinzu.setEnabled(false);
			actionLoesch.setEnabled(false);
			actionHoch.setEnabled(false);
			actionRunter.setEnabled(false);
			actionKopie.setEnabled(false);
		}

	}

	/**
	 * Appends an empty alternative to the selected group, or to the group of the selected
	 * alternative, and then selects it as if it had been clicked.
	 */
	protected void aktionHinzufuegen() {

		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();
			// Daten:
			TreeItem parent = null;
			if(text.equals("Aktiv") || text.equals("Inaktiv")) {
				parent = selectedItem;
			} else {
				parent = selectedItem.getParentItem();
			}
			if(parent != null) {
				// GUI:
				TreeItem subItem = new TreeItem(parent, SWT.NONE);
				// index is the new child's position. For example, with two alternatives the new
				// item is the third and gets "Alternative: 2".
				int index = parent.getItemCount()-1;
				subItem.setText(new String("Alternative: " + index));
				// Without a connection the item gets no Data, and selecting it shows every display
				// at BELIEBIG_BI with nothing drawn over it.
				if (_connection != null) {
					AttributeGroup atg = _connection.getDataModel()
							.getAttributeGroup(_attributgruppe);
					Data data = _connection.createData(atg)
							.createModifiableCopy();
					// The parent node's text, "Aktiv" or "Inaktiv", is used as the attribute name.
					// The new record comes from a fresh, empty dataset of the same attribute
					// group, not from the tree's data.
					Data.Array array = data.getItem(parent.getText()).asArray();
					// Setting the length to the child count makes position index valid. The new
					// record is that last, empty element of a fresh dataset.
					array.setLength(parent.getItemCount()); // setzen der neuen
															// Länge
					Data item = array.getItem(index); // index-Element zum
														// füllen

					subItem.setData(item);
				}
				_tree.setSelection(subItem);
				Event event = new Event();
				event.item = (Widget) subItem;
				// Firing the selection event by hand runs the same refresh path as a user click:
				// buttons, context menu and display.
				_tree.notifyListeners(SWT.Selection, event);
			}
		}

	}

	/**
	 * Removes the selected alternative and relabels the rest by position. The button and action
	 * are disabled for group nodes, whose parent item is null.
	 */
	protected void aktionLoeschen() {

		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem ti = selection[0];

			// The parent is read before dispose, because a disposed TreeItem throws on further
			// access.
			TreeItem parent = ti.getParentItem();
			
			
			
			// Eintrag entfernen und verbleibende neu nummerieren:
			if (ti != null && !ti.isDisposed()) {
				ti.dispose();
			}

			// After deleting an entry, the remaining ones are renumbered so that each label again
			// matches its position.
			TreeItem[] items = parent.getItems();
			// Example: deleting "Alternative: 1" of three leaves two items relabelled 0 and 1,
			// with their Data unchanged.
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				item.setText(new String("Alternative: " + i));
				
			}

		}
	}

	/**
	 * Moves the selected alternative's Data one place up by swapping it with its predecessor's.
	 */
	protected void aktionHoch() {

		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem ti = selection[0];

			TreeItem parent = ti.getParentItem();
			
			TreeItem[] items = parent.getItems();
			
            List<Data> list = new ArrayList<>();

			int index = 0;
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				if (item.equals(ti)) {
					index = i;
				}
				Data dta = (Data)item.getData();
				list.add(dta);
			}
			// Only the attached Data objects are swapped; the item labels stay in place. The
			// caller must ensure the index is at least 1, which the disabled "Hoch" button and
			// action enforce for the first entry.
			Collections.swap(list, index-1, index);
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				item.setData(list.get(i));
			}
			
			// Example: with the selection at index 2, the Data of items 1 and 2 are swapped, and
			// item 1, now holding the moved Data, is selected. The labels stay as they were.
			_tree.select(parent.getItem(index-1));

		}
	}

	/**
	 * Moves the selected alternative's Data one place down, and the selection follows it to
	 * index+1.
	 */
	protected void aktionRunter() {

		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem ti = selection[0];

			TreeItem parent = ti.getParentItem();
			
			TreeItem[] items = parent.getItems();
			
            List<Data> list = new ArrayList<>();

			int index = 0;
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				if (item.equals(ti)) {
					index = i;
				}
				Data dta = (Data)item.getData();
				list.add(dta);
			}
			// This mirrors aktionHoch; the index must be below the last position, which the
			// disabled "Runter" button and action enforce for the last entry.
			Collections.swap(list, index+1, index);
			for (int i = 0; i < items.length; i++) {
				TreeItem item = items[i];
				item.setData(list.get(i));
			}
			
			_tree.select(parent.getItem(index+1));

		}
	}

	/**
	 * Appends a copy of the selected alternative's Data at the end of its group and selects it as
	 * if clicked. For a group node the source is the group itself, which has no Data, so the new
	 * item gets none.
	 */
	protected void aktionKopieren() {
		
		TreeItem[] selection = _tree.getSelection();

		if (selection != null && selection.length > 0) {

			TreeItem selectedItem = selection[0];
			String text = selectedItem.getText();
			// Daten:
			TreeItem parent = null;
			if(text.equals("Aktiv") || text.equals("Inaktiv")) {
				parent = selectedItem;
			} else {
				parent = selectedItem.getParentItem();
			}
			if(parent != null) {
				// GUI:
				TreeItem subItem = new TreeItem(parent, SWT.NONE);
				// index is the new last position. For example, three alternatives plus the copy
				// give "Alternative: 3".
				int index = parent.getItemCount()-1;
				subItem.setText(new String("Alternative: " + index));
				
				// Daten:
				Data data = (Data)selectedItem.getData();
				if(data != null) {
					// The copy holds an independent copy of the source's Data object, so edits
					// to one do not show up in the other.
					subItem.setData(data.createModifiableCopy());
				}
				_tree.setSelection(subItem);
				Event event = new Event();
				event.item = (Widget) subItem;
				_tree.notifyListeners(SWT.Selection, event);
			}
		}

		
	}

	/**
	 * Draws one record's displays. It takes AnzeigenDatensätze from an alternative in the tree or
	 * from a reply, finds each referenced display in the diagram's parameter context and sets its
	 * content.
	 */
	private void aktualisiereDarstellung(Data item) {		
		System.out.println("EinzelmassnahmenViewParameterComposite.aktualisiereDarstellung(): "+item);
		if (item != null) {
			// A record with no AnzeigenDatensätze entries draws nothing and leaves the displays as
			// they were.
			Data.Array array = item.getItem("AnzeigenDatensätze").asArray();
			for (int i = 0; i < array.getLength(); i++) {
				Data item2 = array.getItem(i);
				SystemObject soAnzeige = item2.getItem("Anzeige")
						.asReferenceValue().getSystemObject();
				if (soAnzeige != null) {
					AnzeigeModelTypAbstract doModel = DoModelHelper
							.holeAnzeigeModelTypAbstractVonSystemObject(
									(AnsichtEditPart) graphicalViewer
											.getContents(), soAnzeige,
									DoModelHelper.ENUM_DARSTELLUNG_KONTEXT.PARAMETER);
					// The configured image content of the AnzeigeInhalt reference takes
					// precedence; the dynamic change text is used only when that reference is
					// empty.
					SystemObject soAnzeigeInhalt = item2.getItem("WVZInhalt")
							.getItem("AnzeigeInhalt").asReferenceValue()
							.getSystemObject();
					String blinken = item2.getItem("WVZInhalt")
							.getItem("Blinken").asTextValue().getValueText();
					String blinktakt = item2.getItem("WVZInhalt")
							.getItem("Blinktakt").asTextValue().getValueText();
					Integer bl = 0;
					// Only the text "Ja" turns blinking on as 1, and any other text gives 0.
					// Blinking is set only for configured image content.
					if ( blinken.equals("Ja") ) {
						bl = 1;
					}
					Data item3 = item2.getItem("WVZInhalt").getItem(
							"DynamischerWechseltext");
					if (soAnzeigeInhalt != null) {
						AttributeGroup atg = _connection.getDataModel()
								.getAttributeGroup("atg.wvzInhalt");
						Data cd = soAnzeigeInhalt.getConfigurationData(atg);
						String bi = cd.getItem("Bildinhalt").asTextValue()
								.getText();
						AnzeigeInhaltTyp inhalt = AnzeigeInhaltTyp
								.setBildInhalt(bi, null);						
						// Displays missing from the diagram are skipped without a message.
						if (doModel != null) {
							EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
							SetCommand cmd = new SetCommand(doModel, feature, inhalt);
							getCommandStack().execute(cmd);
							EStructuralFeature feature2 = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN;
							SetCommand cmd2 = new SetCommand(doModel, feature2, bl);
							getCommandStack().execute(cmd2);
						}
					} else if (item3 != null) {
						// The dynamic change text is converted by DaVHelper into a
						// VisuAnzeigeKapsel and set as the display's content, while the blinking
						// value is left as it was.
						VisuAnzeigeKapsel kapsel = DaVHelper
								.holeDynamischerWechselTextAusData(item3);
						if (doModel != null) {
							EStructuralFeature feature = AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE;
							SetCommand cmd = new SetCommand(doModel, feature, kapsel);
							getCommandStack().execute(cmd);
						}
					}
				}
			}
		}
	}

	/**
	 * Assert.isNotNull throws an AssertionFailedException when the edit domain has no command
	 * stack.
	 */
	protected CommandStack getCommandStack() {
		CommandStack stack = graphicalViewer.getEditDomain().getCommandStack();
		Assert.isNotNull(stack, "Command Stack nicht verfügbar.");
		return stack;
	}

	public GraphicalViewer getGraphicalViewer() {
		return graphicalViewer;
	}

	/**
	 * The new viewer becomes the target of setzeAlleAnzeigen, aktualisiereDarstellung,
	 * getCommandStack and setInputTabelleAq.
	 */
	public void setGraphicalViewer(GraphicalViewer graphicalViewer) {
		this.graphicalViewer = graphicalViewer;
	}

	public Tree getTree() {
		return _tree;
	}

	/**
	 * erzeugeAktionen must run before the lookups, which fetch the actions by id.
	 * addtoKontextMenue skips null, so an id missing from the registry leaves that entry out.
	 */
	private void erzeugeKontextMenue() {
		_kontextMenuMgr = new MenuManager("#EinzelmassnahmenMenu");
		erzeugeAktionen();
		addtoKontextMenue((Action) _actionRegistry.getAction("Hinzufuegen"));
		addtoKontextMenue((Action) _actionRegistry.getAction("Loeschen"));
		addtoKontextMenue((Action) _actionRegistry.getAction("Hoch"));
		addtoKontextMenue((Action) _actionRegistry.getAction("Runter"));
		addtoKontextMenue((Action) _actionRegistry.getAction("Kopieren"));
		Menu menu = _kontextMenuMgr
				.createContextMenu(_tree);
		_tree.setMenu(menu);
	}

	public void addtoKontextMenue(Action action) {
		if (action == null) {
			return;
		}
		_kontextMenuMgr.add(action);
		return;
	}

	/**
	 * Registers five actions whose ids are the keys used by erzeugeKontextMenue and
	 * updateKontextMenu. Each run calls the same method as the button of the same name.
	 */
	private void erzeugeAktionen() {

		_actionRegistry = new ActionRegistry();

		Action action1 = new Action() {
			public void run() {
				aktionHinzufuegen();
			}
		};

		action1.setId("Hinzufuegen");

		action1.setText("Hinzufügen");

		action1.setToolTipText("Erstellt eine neue Alternative");

		_actionRegistry.registerAction(action1);

		Action action2 = new Action() {
			public void run() {
				aktionLoeschen();
			}
		};

		action2.setId("Loeschen");

		action2.setText("Löschen");

		action2.setToolTipText("Löscht eine bestehende Alternative");

		_actionRegistry.registerAction(action2);

		Action action3 = new Action() {
			public void run() {
				aktionHoch();
			}
		};

		action3.setId("Hoch");

		action3.setText("Hoch");

		action3.setToolTipText("Verschiebt die Alternative um eine Position nach oben");

		_actionRegistry.registerAction(action3);

		Action action4 = new Action() {
			public void run() {
				aktionRunter();
			}
		};

		action4.setId("Runter");

		action4.setText("Runter");

		action4.setToolTipText("Verschiebt die Alternative um eine Position nach unten");

		_actionRegistry.registerAction(action4);

		Action action5 = new Action() {
			public void run() {
				aktionKopieren();
			}
		};

		action5.setId("Kopieren");

		action5.setText("Kopieren");

		action5.setToolTipText("Kopiert die Alternative und fügt diese am Ende der Alternativen ein");

		_actionRegistry.registerAction(action5);

	}

	/**
	 * Receives updates through the registration made in anmeldenDaten, and drops events without a
	 * result.
	 */
	@Override
	public void daVDataUpdate(DaVDataUpdateEvent e) {
		if (e.getResult() != null) {
			verarbeiteDaVDaten(e.getResult());
		}
	}

	private void verarbeiteDaVDaten(ResultData result) {
		AttributeGroup atg = result.getDataDescription().getAttributeGroup();
		// Only replies of _attributgruppe2 are handled; results of other attribute groups passed
		// to the listener are ignored.
		if (atg.getPid().equals(_attributgruppe2)) {
			if (result.hasData()) {
				Data data = result.getData();
				String bezeichnung = data.getItem("Bezeichnung").asTextValue().getValueText();
				SystemObject absenderId = data.getItem("absenderId").asReferenceValue().getSystemObject();
				// The local application object is compared with absenderId, so replies to requests
				// from other applications are dropped.
				SystemObject app = _connection.getLocalApplicationObject();
				String absenderZeichen = data.getItem("absenderZeichen").asTextValue().getValueText();
				// Replies are matched to requests by absenderZeichen, which schreibeData writes as
				// "<Richtung>#<Zeitstempel>". A reply is only applied when name, sender
				// application, direction and timestamp all match the request sent last.
				if (absenderZeichen != null && absenderZeichen.contains("#")) {
					String[] split = absenderZeichen.split("#");
					if (split != null && split.length > 0) {
						String fr = split[0];
						// split[1] is read without checking that the split produced two parts; a
						// value such as "NO#" splits to a single element and this line throws.
						String zeitstempel = split[1];
						if (_so.getName().equals(bezeichnung)) {
							// Both name and application must match. A reply that passes them still
							// needs a direction and timestamp equal to the stored ones.
							if(app.equals(absenderId)) {
								boolean neueDaten = false;
								if ( fr.equals("NO") &&
										_anfrageZeitstempelFrNo != null &&
										_anfrageZeitstempelFrNo.equals(zeitstempel) ) {
									neueDaten = true;
								} else if ( fr.equals("SW") &&
										_anfrageZeitstempelFrSw != null &&
										_anfrageZeitstempelFrSw.equals(zeitstempel) ) {
									neueDaten = true;
								}
								if (neueDaten) {
									// The reply is drawn first. The merge below only happens when
									// an alternative with Data is selected, so with a group node
									// or no selection the records are shown but not stored.
									aktualisiereDarstellung(data);
									if (_tree != null && ! _tree.isDisposed()) {
										TreeItem[] tis = _tree.getSelection();
										if (tis != null && tis.length > 0 && tis[0].getData() != null) {
											Data data2 = (Data) tis[0].getData();
											Data ziel = data2.getItem("AnzeigenDatensätze");
											Data quelle = data.getItem("AnzeigenDatensätze");
	
											// The reply's display records are appended after the
											// ones already in the selected alternative. Example: 3
											// existing plus 2 received gives length 5, with the
											// new records at indices 3 and 4.
											Data.Array arrayZiel = ziel.asArray();
											Data.Array arrayQuelle = quelle.asArray();
	
											int start = arrayZiel.getLength();
											int len = start + arrayQuelle.getLength();
	
											arrayZiel.setLength(len);
											for (int i = 0; i < arrayQuelle.getLength(); i++) {
												Data itemZiel = arrayZiel.getItem(start+i);
												Data itemQuelle = arrayQuelle.getItem(i);
												DataHelper.kopiereRekursiv(itemQuelle, itemZiel);
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Schreibt die Attributwerte (Sollaussage) wieder raus in das (Sonder)Datensystem
	 * 
	 * @param sonderProgramm
	 *            Datenquelle
	 * @param data
	 *            Datensystem        <= !!
	 * @param loeschen
	 *            setzt die Aktion auf 'Löschen'
	 */
	public static void schreibeData(final ClientDavInterface connection,
			final SonderProgramm sonderProgramm, final boolean loeschen, 
			Data data, 
			final long zeitstempel,
			final SonderProgramm.EnumSonderProgrammRichtung richtung,
			final boolean absteigend) {

		// Absender:
		SystemObject app = connection.getLocalApplicationObject();
		// absenderId is the local application, which verarbeiteDaVDaten compares with the reply's
		// absenderId.
		data.getItem("absenderId").asReferenceValue().setSystemObject(app);
		// Example: direction NO and timestamp 12345 give "NO#12345", which the reply must echo to
		// be accepted.
		data.getItem("absenderZeichen").asTextValue().setText(
				richtung.toString() + "#" + zeitstempel);

		// "Definition"
		data.getItem("Bezeichnung").asTextValue().setText(sonderProgramm.getBezeichnung());

		String typBezeichnung = sonderProgramm.getTypBezeichnung();
		data.getItem("ProgrammTyp").asTextValue().setText(typBezeichnung);

		// Event and calendar references are written only when the programme has them; otherwise
		// those arrays are left as they are in data.
		SystemObject[] ereignisse = sonderProgramm.getEreignisse();
		if (ereignisse != null) {
			Data.ReferenceArray refs1 = data.getItem("Gültigkeit")
					.getItem("Ereignis").asReferenceArray();
			refs1.setLength(ereignisse.length);
			for (int i = 0; i < ereignisse.length; i++) {
				refs1.getReferenceValue(i).setSystemObject(ereignisse[i]);
			}
		}
		SystemObject[] syskals = sonderProgramm.getSystemKalenderEintraege();
		if (syskals != null) {
			Data.ReferenceArray refs2 = data.getItem("Gültigkeit")
					.getItem("SystemKalenderEintrag").asReferenceArray();
			refs2.setLength(syskals.length);
			for (int i = 0; i < syskals.length; i++) {
				refs2.getReferenceValue(i).setSystemObject(syskals[i]);
			}
		}
		// A null direction throws here and in absenderZeichen, so callers must set a direction
		// before sending.
		data.getItem("Fahrtrichtung").asTextValue().setText(sonderProgramm.getGewaehlteSonderProgrammRichtung().toString());
		schreibeDataStreckenAbschnitt(sonderProgramm, data, 0, absteigend);
		// loeschen replaces the programme's action with Löschen. The OK handler passes false, so
		// its action Parametrieren goes out.
		if (!loeschen) {
			data.getItem("Aktion").asTextValue().setText(
					sonderProgramm.getGewaehlteSonderProgrammAktion()
							.toString());

		} else {
			data.getItem("Aktion").asTextValue().setText(
					SonderProgramm.EnumSonderProgrammAktion.Löschen.toString());
		}

		// Handprogamm:
		Boolean handSchaltung = sonderProgramm.getHandSchaltung();
		// Each Boolean flag below is written as "Ja" only when it is TRUE; null and FALSE both
		// give "Nein".
		String handSchaltungText = "Nein";
		if (handSchaltung != null) {
			if (handSchaltung) {
				handSchaltungText = "Ja";
			}
		}
		data.getItem("Handprogramm").getItem("Handprogramm").asTextValue()
				.setText(handSchaltungText);

		// Without a priority the text "undefiniert" is sent.
		String prioritaet = "undefiniert";
		String prioritaetWert = sonderProgramm.getPrioritaetHandschaltung();
		if (prioritaetWert != null) {
			prioritaet = prioritaetWert;
		}
		data.getItem("Handprogramm").getItem("Priorität").asTextValue()
				.setText(prioritaet);

		// QuerLängsabgleich:
		Boolean querLaengsabgleich = sonderProgramm.getQuerLaengsabgleich();
		String querLaengsabgleichText = "Nein";
		if (querLaengsabgleich != null) {
			if (querLaengsabgleich) {
				querLaengsabgleichText = "Ja";
			}
		}
		data.getItem("QuerLängsabgleich").asTextValue().setText(
				querLaengsabgleichText);

		// Zusatzprüfung: Ausfallbehandlung, Verschiebung, Aufhebung
		Boolean zusatzWert = sonderProgramm.getZusatzPruefung()[0];
		// Indices 0, 1 and 2 of the additional-check array feed Ausfallbehandlung, Verschiebung
		// and Aufhebung, and the form fills only index 2.
		String zusatzText = "Nein";
		if (zusatzWert != null) {
			if (zusatzWert) {
				zusatzText = "Ja";
			}
		}
		data.getItem("Zusatzprüfung").getItem("Ausfallbehandlung")
				.asTextValue().setText(zusatzText);
		zusatzWert = sonderProgramm.getZusatzPruefung()[1];
		zusatzText = "Nein";
		if (zusatzWert != null) {
			if (zusatzWert) {
				zusatzText = "Ja";
			}
		}
		data.getItem("Zusatzprüfung").getItem("Verschiebung").asTextValue()
				.setText(zusatzText);
		zusatzWert = sonderProgramm.getZusatzPruefung()[2];
		zusatzText = "Nein";
		if (zusatzWert != null) {
			if (zusatzWert) {
				zusatzText = "Ja";
			}
		}
		data.getItem("Zusatzprüfung").getItem("Aufhebung").asTextValue()
				.setText(zusatzText);

		// Schaltoptionen: Aufhebung, Trichter
		data.getItem("Schaltoptionen").getItem("Aufhebung").asTextValue()
				.setText("Nein");
		// Both switching options, Aufhebung and Trichter, are always sent as "Nein".
		data.getItem("Schaltoptionen").getItem("Trichter").asTextValue()
				.setText("Nein");

		// Betriebsart: Simulation, Schaltung
		Boolean betriebsArtWert = sonderProgramm.getBetriebsArt()[0];
		// Index 0 of the operating-mode array is sent as Simulation and index 1 as Schaltung.
		String betriebsArtText = "Nein";
		if (betriebsArtWert != null) {
			if (betriebsArtWert) {
				betriebsArtText = "Ja";
			}
		}
		data.getItem("Betriebsart").getItem("Simulation").asTextValue()
				.setText(betriebsArtText);
		betriebsArtWert = sonderProgramm.getBetriebsArt()[1];
		betriebsArtText = "Nein";
		if (betriebsArtWert != null) {
			if (betriebsArtWert) {
				betriebsArtText = "Ja";
			}
		}
		data.getItem("Betriebsart").getItem("Schaltung").asTextValue().setText(
				betriebsArtText);

		// Zeitbereich wird leer gesendet:
		Data.Array zeitbereichArray = data.getItem("Zeitbereich").asArray();
		// The time range and display records are always sent empty, whatever the programme holds.
		zeitbereichArray.setLength(0);

		Data.Array anzeigenArray = data.getItem("AnzeigenDatensätze").asArray();
		anzeigenArray.setLength(0);

	}

	/**
	 * Unterprogramm im Rahmen von schreibeData(...) fuer Streckenabschaltung
	 * 
	 * @param sonderProgramm
	 *            Quelle
	 * @param data
	 *            Ziel
	 * @param len
	 *            Anzahl der Fahrstreifensperrungen
	 */
	public static void schreibeDataStreckenAbschnitt(
			final SonderProgramm sonderProgramm, Data data, int len, boolean absteigend) {

		// absteigend picks the second pair, which ueberpruefeErfassteDaten fills from the second
		// direction's table.
		Double vonKm =sonderProgramm.getAuswahlVonKm();
		Double bisKm = sonderProgramm.getAuswahlBisKm();
		if (absteigend) {
			vonKm =sonderProgramm.getAuswahlVonKm2();
			bisKm = sonderProgramm.getAuswahlBisKm2();
		}

		// The kilometre values are truncated to whole units with longValue(). A null value in the
		// chosen pair throws here.
		long startKmWert = vonKm.longValue();
		// Example of the truncation: a start of 208.93 is written as 208 and an end of 209.2 as
		// 209.
		long endeKmWert = bisKm.longValue();

		Data.Array streckenAbschnittArray = data.getItem("Streckenabschnitt")
				.asArray();

		// Exactly one route section is always written. The caller passes len 0, so no lane
		// closures are sent.
		streckenAbschnittArray.setLength(1);

		streckenAbschnittArray.getItem(0).getItem("startKm").asUnscaledValue()
				.set(startKmWert);

		streckenAbschnittArray.getItem(0).getItem("endeKm").asUnscaledValue()
				.set(endeKmWert);

		Data.Array fahrstreifenArray = streckenAbschnittArray.getItem(0)
				.getItem("FahrstreifenSperrung").asArray();

		Boolean spurSperrung = sonderProgramm.isSpurSperrung();
		Sperrung[] sperrungen = sonderProgramm.getSperrungen();

		fahrstreifenArray.setLength(len);

		// sperrungen must hold at least len entries. Each closure gets its own bounds, truncated
		// the same way, and a list of closed lane names.
		for (int i = 0; i < len; i++) {

			Sperrung sperrung = sperrungen[i];

			Double sperrungVonKm = sperrung.getSperrungVonKm();
			long sperrungVonWert = sperrungVonKm.longValue();
			Double sperrungBisKm = sperrung.getSperrungBisKm();
			long sperrungBisWert = sperrungBisKm.longValue();

			fahrstreifenArray.getItem(i).getItem("startKm").asUnscaledValue()
					.set(sperrungVonWert);

			fahrstreifenArray.getItem(i).getItem("endeKm").asUnscaledValue()
					.set(sperrungBisWert);

			Boolean[] sperrungFahrspuren = sperrung.getSperrungFahrspur();

			Data.Array gesperrteArray = fahrstreifenArray.getItem(i).getItem(
					"gesperrteFahrstreifen").asArray();

			// Without lane flags, the closed-lane array is emptied.
			if (sperrungFahrspuren != null && sperrungFahrspuren.length > 0) {

				List<String> list = new ArrayList<String>();

				for (int j = 0; j < sperrungFahrspuren.length; j++) {

					if (sperrungFahrspuren[j] == true) {

						// Lane index 0 maps to the main lane, 1 to 6 to overtaking lanes, and 7 to
						// the hard shoulder; higher indices are ignored.
						switch (j) {
						case 0:
							list.add("HFS");
							break;
						case 1:
						case 2:
						case 3:
						case 4:
						case 5:
						case 6:
							list.add("" + j + "ÜFS");
							break;
						case 7:
							list.add("STNDS");
							break;
						default:
							break;
						}

					}

				}

				// The array gets exactly the collected names. For example, flags set at 0, 2 and 7
				// give three entries: HFS, 2ÜFS and STNDS.
				gesperrteArray.setLength(list.size());

				for (int j = 0; j < list.size(); j++) {
					gesperrteArray.getItem(j).asTextValue().setText(list.get(j));
				}

			} else {
				gesperrteArray.setLength(0);
			}

		}

		if (spurSperrung != null) {
			spurSperrung.booleanValue();
		}

	}
	
	/**
	 * Checks a start and end kilometre text against the range shown for one direction, read from
	 * preferences. The comparison itself is done by DaVHelper.validiereTextInput.
	 */
	public static boolean validiereTextInput(String secId, 
			String s1, 
			String s2) {
		IPreferenceStore store = Activator.getDefault().getPreferenceStore();
		String pref1 = "defKilometerAnfangDarstellungSonderNo";
		String pref2 = "defKilometerEndeDarstellungSonderNo";
		// For SW the preference keys are swapped, so d3 is the end and d4 the start of the shown
		// range. This mirrors the reversed kilometre order in that direction.
		if (secId.equals("SW")) {
			pref2 = "defKilometerAnfangDarstellungSonderSw";
			pref1 = "defKilometerEndeDarstellungSonderSw";
		}
		
		// IPreferenceStore.getDouble returns 0.0 for a key with neither a value nor a default.
		double d3 = store.getDouble(pref1);
		double d4 = store.getDouble(pref2);
		
		return DaVHelper.validiereTextInput(secId, s1, s2, d3, d4);
	}

}
