/*
 * Builds the SWT panel of a partial-configuration assistant: a navigator tree with a three-way
 * edit-mode radio group on the left, and a tabbed data editor with a row of operation buttons on
 * the right. Buttons, radio buttons, the navigator context menu and drag-and-drop all lead to the
 * aktion* methods. Each asks the finite state machine whether the transition is allowed and calls
 * the view's hierarchy manager to create, copy, move, check, apply or delete hierarchy objects. It
 * then refreshes the navigator and re-enables actions and buttons for the new state and selection.
 * Check, apply and delete run their checks in Eclipse Jobs that share the jobStatus field, and
 * their results are handled back on the UI thread. Copy and move first remember the source
 * elements in kopierteHoNes and kopierModus, and a later insert consumes them.
 */
package de.aldenor.buv.plugin.tkabasis;

import de.aldenor.buv.plugin.konfigass.KonfigAssListDialog;
import de.aldenor.buv.plugin.konfigass.MeldungenSpeicher;
import de.aldenor.buv.plugin.konfigass.datenModellUpdateListener.DatenModellUpdateListener;
import de.aldenor.buv.plugin.tkabasis.aktionen.ActionRegistry;
import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory;
import de.aldenor.buv.plugin.tkabasis.aktionen.AktionFactory.TKABasisAktion;
import de.aldenor.buv.plugin.tkabasis.aktionen.MyAction;
import de.aldenor.buv.plugin.tkabasis.assistenten.InfoKonfigAenderungAssistent;
import de.aldenor.buv.plugin.tkabasis.assistenten.InfoKonfigAenderungModell;
import de.aldenor.buv.plugin.tkabasis.assistenten.InfoSystemObjektAssistent;
import de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis.DatenidentifikationGtmOffline;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.DatenBereichEditorKapsel;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.DatenBereichSOKapsel;
import de.aldenor.buv.plugin.tkabasis.datenbereich.editor.TabbedDatenBereichEditorComposite;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HOMitStatus;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieManager;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchieObjektTyp;
import de.aldenor.buv.plugin.tkabasis.hierarchie.KBHierarchie;
import de.aldenor.buv.plugin.tkabasis.hierarchie.SystemObjektDaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.TypInfo;
import de.aldenor.buv.plugin.tkabasis.navigator.NavigatorComposite;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.AbstractNavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.HONavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.INavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.KBNavigatorElement;
import de.aldenor.buv.plugin.tkabasis.navigator.navigatorModell.NavigatorElement;
import de.aldenor.buv.plugin.tkabasis.pruefungen.IPruefungen;
import de.aldenor.buv.plugin.tkabasis.pruefungen.LoeschenChecker;
import de.aldenor.buv.plugin.tkabasis.pruefungen.PruefungenTools;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnMitKB;
import de.aldenor.buv.plugin.tkabasis.regeln.BildungsRegelnTools;
import de.aldenor.buv.plugin.tkabasis.regeln.IBildungsRegeln;
import de.aldenor.buv.plugin.tkabasis.tkaUpdateManagement.TKAUpdate;
import de.aldenor.buv.plugin.tkabasis.zustaende.EndlicherAutomat;
import de.aldenor.buv.plugin.tkabasis.zustaende.Zustand;
import de.aldenor.buv.plugin.tkabasis.zustaende.ZustandsFactory;
import de.aldenor.buv.plugin.tkabasis.zustaende.ZustandsFactory.Bearbeitungsmodus;
import de.aldenor.dav.daf.communication.dataRepresentation.AttributeBaseValueDataFactory;
import de.aldenor.dav.daf.communication.dataRepresentation.AttributeHelper;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.IJobChangeEvent;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.JobChangeAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.progress.UIJob;

/**
 * Kompositdefinition für den Teilkonfigurationsassistenten
 */
public class TKABasisComposite extends Composite {
	/** Configuration objekt data model */
	private ConfigDataModel compositeDataModel;

	/** Second id for multiple views */
	private String compositeSecondViewId = "";

	/**
	 * "Neu" button; aktiviereButtons copies the enabled state of the NEU action onto it, so it
	 * follows the state machine and the current selection.
	 */
	private Button buttonNeu;

	/**
	 * "Neu (u.O.)" button; its enabled state mirrors the NEUUO action, which
	 * deaktiviereAktionenbzglSelektion switches off when the selection allows no subordinate
	 * types.
	 */
	private Button buttonNeuUO;

	/**
	 * Deep-copy button; it runs aktionKopieren directly instead of remembering the selection for a
	 * later insert, and mirrors the KOPIEREN action.
	 */
	private Button buttonKopieren;

	private Button buttonDefault;

	/**
	 * "Prüfen" button; it starts aktionPruefenJob, which runs the check in a background Job.
	 */
	private Button buttonPruefen;

	/**
	 * "Übernehmen" button; it starts disabled, and aktiviereButtons can only switch it off, never
	 * on. It is also handed to the editor composite in erzeugeEditor, and aktionNeu,
	 * aktionKopieren and aktionEinfuegen give it focus when it is enabled after they succeed.
	 */
	private Button buttonUebernehmen;

	/**
	 * "Löschen" button; it opens the confirmation list in aktionLoeschenJob before the deletion
	 * check job runs.
	 */
	private Button buttonLoeschen;

	/** Map zur Verwaltung der Actions */
	private ActionRegistry actionRegistry;

	/**
	 * Radio buttons for the three edit modes: index 0 Darstellung, 1 Bearbeitung, 2 Neuanlage.
	 * setRadioButton uses the same index into BMFARBEN, so the order of the two arrays must match.
	 */
	private Button[] radioButton;
	/** Farben des Bearbeitungsmodus der RadioButtons */
	private static final Color[] BMFARBEN = { new Color(null, 173, 255, 47), new Color(null, 250, 218, 94),
			new Color(null, 228, 113, 122) };

	/** Zustandsmaschine */
	private EndlicherAutomat zustandsmaschine;

	/** Modus der aktuellen Kopieraktion */
	private KopierModus kopierModus = KopierModus.KEIN;

	/** Gibt an welche Navigatorelemente kopiert werden sollen */
	private final List<HONavigatorElement> kopierteHoNes = new ArrayList<HONavigatorElement>();

	/**
	 * Invisible root of the navigator tree, created in setConfigDataModel;
	 * ausgabeWarnungBeiAenderung searches below it to re-select the object being edited, so it is
	 * null until a data model has been set.
	 */
	private INavigatorElement rootNavigatorElement;

	/**
	 * Action of the most recent accepted transition; doZustandsUebergang sets it only when the
	 * state machine actually changes state, and getAktionDesLetztenUebergangs exposes it.
	 */
	private AktionFactory.TKABasisAktion aktionDesLetztenUebergangs;

	/** Gibt an, ob der Editor bei einer Selektion aktualisiert wird */
	private boolean aktualisiereEditor = true;
	/** Status des Jobs Prüfen oder Übernehmen */
	private MultiStatus jobStatus;

	/**
	 * Cleared around programmatic selections (new, copied, moved or deleted objects) so that
	 * aktionSelektieren neither asks about discarding changes nor fires the SELEKTIEREN
	 * transition; each such block sets it back to true right afterwards.
	 */
	private boolean ausgabeWarnungAenderung = true;

	/** Navigatorelement des zuletzt neu angelegten bzw. kopierten Hierarchieobjekts */
	private INavigatorElement neuesHONavigatorElement;

	/**
	 * Konstruktor
	 * 
	 * @param parent
	 * @param style
	 * @param secondViewId
	 */
	TKABasisComposite(Composite parent, int style, String secondViewId) {
		super(parent, style);
		// Stored before initialize because the title label, the navigator composite and the editor
		// all receive this id while being built.
		compositeSecondViewId = secondViewId;

		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		// Initial size only; the GridData with grab flags set below lets the parent layout stretch
		// the composite afterwards.
		this.setSize(new Point(770, 561));
		this.setLayoutData(gridData);
		// Builds all child widgets, the state machine and the actions, in an order that initialize
		// relies on.
		initialize();
	}

	/**
	 * Initialisierung Composite.
	 */
	private void initialize() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		GridLayout mainLayout = new GridLayout();
		mainLayout.makeColumnsEqualWidth = false;
		mainLayout.numColumns = 1;
		Composite mainComposite = new Composite(this, SWT.NONE);
		mainComposite.setLayout(mainLayout);
		mainComposite.setLayoutData(gridData);
		// Widgets must exist first: createActions registers the actions that
		// versorgeKontextMenuNavigator and versorgeDNDAktionen fetch by id from
		// navigatorComposite, and the final mode initialisation touches the radio buttons, the
		// editor and the operation buttons.
		createSashComposite(mainComposite);

		// Erzeugen Zustandsmaschine
		final ZustandsFactory zustaende = new ZustandsFactory();
		// The state machine's current state decides which actions and radio buttons the last step
		// of initialize enables; passing null as the action marks this as a refresh without a
		// transition.
		zustandsmaschine = zustaende.getZustandsmaschine();
		// Erzeugen und versorgen Actions
		createActions();
		// Versorgen Baum-Kontextmenue mit Aktionen
		versorgeKontextMenuNavigator();
		// Versorgen DND mit verfuegbaren Aktionen
		versorgeDNDAktionen();
		// Initialisieren Bearbeitungsmodus
		aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());

	}

	/**
	 * Erzeugt die SashForm, 2 Composite
	 * 
	 * @param parent
	 */
	private void createSashComposite(Composite parent) {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;

		GridData sashData = new GridData();
		sashData.horizontalAlignment = GridData.FILL;
		sashData.grabExcessHorizontalSpace = true;
		sashData.grabExcessVerticalSpace = true;
		sashData.verticalAlignment = GridData.FILL;

		Composite sashComposite = new Composite(parent, SWT.NONE);

		// The SashForm's first child becomes the left pane and the second the right pane, so the
		// creation order below pairs the navigator with weight 100 and the data area with weight
		// 200, about one third and two thirds of the width.
		SashForm sf = new SashForm(sashComposite, SWT.HORIZONTAL | SWT.BORDER);

		createNavigationsBereichComposite(sf);
		createDarstellungsBereichComposite(sf);

		sashComposite.setLayout(new GridLayout(2, false));
		sashComposite.setLayoutData(gridData);

		// 2 Bereiche 100/200
		sf.setWeights(new int[] { 100, 200 });

		sf.setLayout(new GridLayout(1, false));
		sf.setLayoutData(sashData);
	}

	/**
	 * Composite für den Navigator
	 * 
	 * @param parent das Compositeelement für den NavigationsBereich
	 */
	private void createNavigationsBereichComposite(Composite parent) {
		GridLayout navigationLayout = new GridLayout();
		navigationLayout.numColumns = 1;

		Composite navigationComposite = new Composite(parent, SWT.NONE);
		navigationComposite.setLayout(navigationLayout);

		createBearbeitungsModusGroup(navigationComposite);
		// The only place navigatorComposite is created; every later navigator call in this class
		// assumes this has run.
		navigatorComposite = new NavigatorComposite(navigationComposite, SWT.NONE, compositeSecondViewId);

	}

	/**
	 * Erzeugt die Groupbox Bearbeitungsmodus
	 * 
	 * @param parent der Parent um die Bearbeitungsgruppe anzuzeigen
	 */
	private void createBearbeitungsModusGroup(Composite parent) {
		GridLayout groupLayout = new GridLayout();
		groupLayout.numColumns = 1;
		groupLayout.marginWidth = 5;
		groupLayout.horizontalSpacing = 5;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = false;
		groupData.verticalAlignment = GridData.FILL;

		Group modusGroup = new Group(parent, SWT.NONE);
		modusGroup.setLayoutData(groupData);
		modusGroup.setLayout(groupLayout);
		modusGroup.setText("Bearbeitungsmodus");

		createBearbeitungsModusComposite(modusGroup);
	}

	/**
	 * Bearbeitungsmodus definiert durch 3 RadioButtons
	 * 
	 * @param parent das parent-Element
	 */
	private void createBearbeitungsModusComposite(Composite parent) {
		GridLayout modusLayout = new GridLayout();
		modusLayout.numColumns = 3;

		GridData compositeData = new GridData();
		compositeData.horizontalAlignment = GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.grabExcessVerticalSpace = true;
		compositeData.verticalAlignment = GridData.FILL;

		Composite modusComposite = new Composite(parent, SWT.NONE);
		modusComposite.setLayoutData(compositeData);
		modusComposite.setLayout(modusLayout);

		// Each listener checks getSelection because SWT sends a selection event to the radio
		// button that loses the selection as well as to the one that gains it; only the newly
		// chosen mode may trigger its action.
		radioButton = new Button[3];
		radioButton[0] = new Button(modusComposite, SWT.RADIO);
		radioButton[0].setText("Darstellung");
		radioButton[0].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (radioButton[0].getSelection()) {
					aktionDarstellen();
				}
			}
		});

		radioButton[1] = new Button(modusComposite, SWT.RADIO);
		radioButton[1].setText("Bearbeitung");
		radioButton[1].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (radioButton[1].getSelection()) {
					aktionBearbeiten();
				}
			}
		});

		radioButton[2] = new Button(modusComposite, SWT.RADIO);
		radioButton[2].setText("Neuanlage");
		radioButton[2].addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				if (radioButton[2].getSelection()) {
					aktionNeu();
				}
			}
		});
	}

	/**
	 * Composite um den Darstellungsbereich anzuzeigen.
	 * 
	 * @param parent das parent-Element
	 */
	private void createDarstellungsBereichComposite(Composite parent) {
		GridLayout darstellungLayout = new GridLayout();
		darstellungLayout.marginWidth = 5;
		darstellungLayout.horizontalSpacing = 5;

		GridData compositeData = new GridData();
		compositeData.horizontalAlignment = GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.grabExcessVerticalSpace = true;
		compositeData.verticalAlignment = GridData.FILL;

		Composite darstellungComposite = new Composite(parent, SWT.NONE);
		darstellungComposite.setLayout(darstellungLayout);
		darstellungComposite.setLayoutData(compositeData);

		createTitelGroup(darstellungComposite);

		// The data group is created before the operation group so it appears above the buttons,
		// but it is filled only after the buttons exist.
		Group group = createDatenBereichGroup(darstellungComposite);
		createSteuerungsBereichGroup(darstellungComposite);
		// Called last because the editor needs buttonUebernehmen, which
		// createSteuerungsBereichGroup has just created.
		erzeugeEditor(group);
	}

	private Group group4;
	/** Label des Titels */
	private Label titleLabel;

	/**
	 * Gruppe Titel anlegen
	 * 
	 * @param parent das parent-Element
	 */
	private void createTitelGroup(Composite parent) {
		GridLayout titelLayout = new GridLayout();
		titelLayout.marginWidth = 5;

		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessVerticalSpace = false;
		groupData.grabExcessHorizontalSpace = true;
		groupData.heightHint = 28;
		groupData.verticalAlignment = GridData.CENTER;

		group4 = new Group(parent, SWT.NONE);
		group4.setText("Titel");
		group4.setLayoutData(groupData);
		group4.setLayout(titelLayout);

		titleLabel = new Label(group4, SWT.NONE);
		// The quote characters matter: setConfigDataModel cuts the text after the last quote to
		// append or remove the model path, so the text must keep a quote after the view id.
		titleLabel.setText("Teilkonfigurationsassistent ' " + compositeSecondViewId + " '");
	}

	/**
	 * Darstellungsbereich anlegen
	 * 
	 * @param parent parent-Element
	 * @return einen anzulegenden und zu befuellenden Darstellungsbereich
	 */
	private Group createDatenBereichGroup(Composite parent) {
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.grabExcessVerticalSpace = true;
		groupData.verticalAlignment = GridData.FILL;

		Group datenGroup = new Group(parent, SWT.NONE);
		datenGroup.setLayout(new FillLayout());
		datenGroup.setLayoutData(groupData);
		datenGroup.setText("Datenbereich");
		return datenGroup;
	}

	/**
	 * Editor anlegen.
	 * 
	 * @param parent parent-element
	 */
	private void erzeugeEditor(Composite parent) {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.HORIZONTAL;
		Composite editorComposite = new Composite(parent, SWT.NONE);
		editorComposite.setLayout(fillLayout);

		// The editor receives compositeDataModel as it is at construction time, which is still
		// null here; setConfigDataModel or setDataModel passes the real model later.
		// buttonUebernehmen must already exist, which is why createDarstellungsBereichComposite
		// builds the operation buttons before calling this.
		editor = new TabbedDatenBereichEditorComposite(editorComposite, SWT.NONE, compositeDataModel, compositeSecondViewId, true,
				buttonUebernehmen);
	}

	/**
	 * Buttons anlegen
	 * 
	 * @param parent
	 */
	private void createSteuerungsBereichGroup(Composite parent) {
		GridData groupData = new GridData();
		groupData.horizontalAlignment = GridData.FILL;
		groupData.grabExcessHorizontalSpace = true;
		groupData.verticalAlignment = GridData.CENTER;

		GridLayout groupLayout = new GridLayout();
		groupLayout.marginWidth = 5;
		groupLayout.numColumns = 1;

		Group operationenGroup = new Group(parent, SWT.NONE);
		operationenGroup.setText("Operationen");
		operationenGroup.setLayoutData(groupData);
		operationenGroup.setLayout(groupLayout);
		createComposite2(operationenGroup);
	}

	/**
	 * Buttons (mit ScrolledComposite wg. Bildschirmbreite)
	 * 
	 * @param parent
	 */
	private void createComposite2(Composite parent) {
		// RowLayout without wrapping keeps all seven buttons on one line; the surrounding
		// ScrolledComposite supplies a horizontal scrollbar when the view is narrower than that
		// line.
		RowLayout rowLayout = new RowLayout();
		rowLayout.fill = true;
		rowLayout.pack = false;
		rowLayout.wrap = false;
		rowLayout.justify = false;

		GridData compositeData = new GridData();
		compositeData.horizontalAlignment = GridData.FILL;
		compositeData.grabExcessHorizontalSpace = true;
		compositeData.verticalAlignment = GridData.CENTER;

		GridData scrollData = new GridData();
		scrollData.horizontalAlignment = GridData.FILL;
		scrollData.grabExcessHorizontalSpace = true;
		scrollData.grabExcessVerticalSpace = false;
		scrollData.verticalAlignment = GridData.BEGINNING;

		// Only H_SCROLL is requested, so a narrow view scrolls the button row sideways instead of
		// wrapping it.
		ScrolledComposite sc = new ScrolledComposite(parent, SWT.H_SCROLL);
		sc.setLayout(new GridLayout(1, false));
		sc.setLayoutData(scrollData);

		Composite buttonComposite = new Composite(sc, SWT.NONE);
		buttonComposite.setLayoutData(compositeData);
		buttonComposite.setLayout(rowLayout);

		// buttonNeu
		buttonNeu = new Button(buttonComposite, SWT.NONE);
		buttonNeu.setText("Neu");
		buttonNeu.setToolTipText("Anlegen eines neuen Hierarchieobjektes vom gleichen Typ.");

		buttonNeu.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionNeu();
			}
		});

		// buttonNeuUO
		buttonNeuUO = new Button(buttonComposite, SWT.NONE);
		buttonNeuUO.setText("Neu (u.O.)");
		buttonNeuUO.setToolTipText("Anlegen eines neuen untergeordneten Hierarchieobjektes.");
		buttonNeuUO.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionNeuUO();
			}
		});

		// button Kopieren
		buttonKopieren = new Button(buttonComposite, SWT.NONE);
		buttonKopieren.setText("Kopieren mit u. O.");
		buttonKopieren.setToolTipText("Kopieren des Hierarchieobjektes mit allen untergeordneten Objekten.");
		buttonKopieren.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionKopieren();
			}
		});

		// button Default Parameter
		buttonDefault = new Button(buttonComposite, SWT.NONE);
		buttonDefault.setText("Default Parameter");
		buttonDefault.setToolTipText("Default Parameter des Hierarchieobjektes setzen.");
		buttonDefault.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionDefaultParameter();
			}
		});
		// buttonPrüfen
		buttonPruefen = new Button(buttonComposite, SWT.NONE);
		buttonPruefen.setText("Prüfen");
		buttonPruefen.setToolTipText("Prüfen des Hierarchieobjektes.");
		buttonPruefen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionPruefenJob();
			}
		});

		// buttonÜbernehmen
		buttonUebernehmen = new Button(buttonComposite, SWT.NONE);
		buttonUebernehmen.setText("Übernehmen");
		buttonUebernehmen.setToolTipText("Übernehmen des Hierarchieobjektes.");
		buttonUebernehmen.setEnabled(false);
		buttonUebernehmen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionUebernehmenJob();
			}
		});

		// buttonLöschen
		buttonLoeschen = new Button(buttonComposite, SWT.NONE);
		buttonLoeschen.setText("Löschen");
		buttonLoeschen.setToolTipText("Löschen des Hierarchieobjektes.");
		buttonLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				aktionLoeschenJob();
			}
		});

		// The minimum size is the button row's preferred size, so the scrollbar appears as soon as
		// the visible width falls below it.
		sc.setContent(buttonComposite);
		buttonComposite.layout();
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setMinSize(buttonComposite.computeSize(SWT.DEFAULT, SWT.DEFAULT));
		buttonComposite.layout();
	}

	/**
	 * Erzeugen Actions
	 */
	private void createActions() {
		// Each action gets the id of its TKABasisAktion constant; aktiviereAktionen maps that id
		// back to a transition number, so an action whose id has no mapping is never enabled or
		// disabled by the state machine.
		actionRegistry = new ActionRegistry();

		Action actionNeu = new Action() {
			@Override
			public void run() {
				aktionNeu();
			}
		};
		actionNeu.setId(TKABasisAktion.NEU.getAktion().getAktionsID());
		actionNeu.setText("Neu");
		actionNeu.setToolTipText("Anlegen eines neuen Hierarchieobjektes vom gleichen Typ.");
		actionRegistry.registerAction(actionNeu);

		Action actionNeuUO = new Action() {
			@Override
			public void run() {
				aktionNeuUO();
			}
		};
		actionNeuUO.setId(TKABasisAktion.NEUUO.getAktion().getAktionsID());
		actionNeuUO.setText("Neu (untergeordnetes Objekt)");
		actionNeuUO.setToolTipText("Anlegen eines neuen untergeordneten Hierarchieobjektes.");
		actionRegistry.registerAction(actionNeuUO);

		Action actionKopieren = new Action() {
			@Override
			public void run() {
				aktionKopieren();
			}
		};
		actionKopieren.setId(TKABasisAktion.KOPIEREN.getAktion().getAktionsID());
		actionKopieren.setText("Kopieren");
		actionKopieren.setToolTipText("Kopieren des Hierarchieobjektes mit allen untergeordneten Objekten.");

		actionRegistry.registerAction(actionKopieren);

		Action actionKopierenHO = new Action() {
			@Override
			public void run() {
				aktionKopierenHO();
			}
		};
		actionKopierenHO.setId(TKABasisAktion.KOPIERENHO.getAktion().getAktionsID());
		actionKopierenHO.setText("Kopieren (nur Objekt)");
		actionKopierenHO.setToolTipText("Kopieren des Hierarchieobjektes ohne weitere Objekte.");

		actionRegistry.registerAction(actionKopierenHO);

		Action actionKopierenHOmuO = new Action() {
			@Override
			public void run() {
				aktionKopierenHOmuO();
			}
		};
		actionKopierenHOmuO.setId(TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsID());
		actionKopierenHOmuO.setText("Kopieren (mit untergeordneten Objekten)");
		actionKopierenHOmuO.setToolTipText("Kopieren des Hierarchieobjektes mit allen untergeordneten Objekten.");

		actionRegistry.registerAction(actionKopierenHOmuO);

		Action actionVerschieben = new Action() {
			@Override
			public void run() {
				aktionVerschieben();
			}
		};
		actionVerschieben.setId(TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsID());
		actionVerschieben.setText("Verschieben");
		actionVerschieben.setToolTipText("Verschieben des Hierarchieobjektes.");

		actionRegistry.registerAction(actionVerschieben);

		// MyAction carries data set by the drop handler (the navigator element dropped onto); run
		// passes it on and then clears it, so a later menu call gets null and aktionEinfuegen
		// falls back to the current selection.
		Action actionEinfuegen = new MyAction() {
			@Override
			public void run() {
				aktionEinfuegen(getData());
				setData(null);
			}
		};
		actionEinfuegen.setId(TKABasisAktion.EINFUEGEN.getAktion().getAktionsID());
		actionEinfuegen.setText("Einfuegen");
		actionEinfuegen.setToolTipText("Einfuegen des kopierten oder verschobenen Hierarchieobjektes.");

		actionRegistry.registerAction(actionEinfuegen);

		Action actionKonfigAenderungInfo = new Action() {
			@Override
			public void run() {
				aktionKonfigAenderungInfo();
			}
		};
		actionKonfigAenderungInfo.setId(TKABasisAktion.KONFIGAENDERUNGINFO.getAktion().getAktionsID());
		actionKonfigAenderungInfo.setText("Info Konfigurationsänderung");
		actionKonfigAenderungInfo.setToolTipText("Eingabe Informationen zur Änderung des Konfigurationsbereiches.");

		actionRegistry.registerAction(actionKonfigAenderungInfo);

		Action actionSOInfo = new Action() {
			@Override
			public void run() {
				aktionSystemObjektInfo();
			}
		};
		actionSOInfo.setId(TKABasisAktion.SOINFO.getAktion().getAktionsID());
		actionSOInfo.setText("Info SystemObjekt");
		actionSOInfo.setToolTipText("Ändern der Informationen zum Systemobjekt.");

		actionRegistry.registerAction(actionSOInfo);

		Action actionLoeschen = new Action() {
			@Override
			public void run() {
				aktionLoeschenJob();
			}
		};
		actionLoeschen.setId(TKABasisAktion.LOESCHEN.getAktion().getAktionsID());
		actionLoeschen.setText("Löschen");
		actionLoeschen.setToolTipText("Löschen des Hierarchieobjektes.");

		actionRegistry.registerAction(actionLoeschen);

		Action actionSelektieren = new Action() {
			@Override
			public void run() {
				aktionSelektieren();
			}
		};

		actionSelektieren.setId(TKABasisAktion.SELEKTIEREN.getAktion().getAktionsID());
		actionSelektieren.setText("Selektieren");
		actionSelektieren.setToolTipText("Selektieren des Hierarchieobjektes.");

		actionRegistry.registerAction(actionSelektieren);

		Action actionDarstellen = new Action() {
			@Override
			public void run() {
				aktionDarstellen();
			}
		};
		actionDarstellen.setId(TKABasisAktion.DARSTELLEN.getAktion().getAktionsID());
		actionDarstellen.setText("Darstellen");
		actionDarstellen.setToolTipText("Darstellen des Hierarchieobjektes.");

		actionRegistry.registerAction(actionDarstellen);

		Action actionBearbeiten = new Action() {
			@Override
			public void run() {
				aktionBearbeiten();
			}
		};
		actionBearbeiten.setId(TKABasisAktion.BEARBEITEN.getAktion().getAktionsID());
		actionBearbeiten.setText("Bearbeiten");
		actionBearbeiten.setToolTipText("Bearbeiten des Hierarchieobjektes.");

		actionRegistry.registerAction(actionBearbeiten);

		Action actionVorgaenger = new Action() {
			@Override
			public void run() {
				aktionVorgaenger();
			}
		};
		actionVorgaenger.setId(TKABasisAktion.VORGAENGER.getAktion().getAktionsID());
		actionVorgaenger.setText("Vorgänger");
		actionVorgaenger.setToolTipText("Vorgänger des Hierarchieobjektes.");
		// Icons are loaded through the plugin activator; the same image descriptors are shared by
		// any toolbar or menu that shows these navigation actions.
		ImageDescriptor vorgImage = TkaBasisActivator.getImageDescriptor("icons/vorgaenger.png");
		actionVorgaenger.setImageDescriptor(vorgImage);

		actionRegistry.registerAction(actionVorgaenger);

		Action actionNachfolger = new Action() {
			@Override
			public void run() {
				aktionNachfolger();
			}
		};
		actionNachfolger.setId(TKABasisAktion.NACHFOLGER.getAktion().getAktionsID());
		actionNachfolger.setText("Nachfolger");
		actionNachfolger.setToolTipText("Nachfolger des Hierarchieobjektes.");
		ImageDescriptor nacImage = TkaBasisActivator.getImageDescriptor("icons/nachfolger.png");
		actionNachfolger.setImageDescriptor(nacImage);

		actionRegistry.registerAction(actionNachfolger);

		Action actionVorgaengerEbene = new Action() {
			@Override
			public void run() {
				aktionVorgaengerEbene();
			}
		};
		actionVorgaengerEbene.setId(TKABasisAktion.VORGAENGEREBENE.getAktion().getAktionsID());
		actionVorgaengerEbene.setText("Vorgänger Ebene");
		actionVorgaengerEbene.setToolTipText("Vorgänger Ebene des Hierarchieobjektes.");
		ImageDescriptor vorgEbeneImage = TkaBasisActivator.getImageDescriptor("icons/vorgaenger_ebene.png");
		actionVorgaengerEbene.setImageDescriptor(vorgEbeneImage);

		actionRegistry.registerAction(actionVorgaengerEbene);

		Action actionNachfolgerEbene = new Action() {
			@Override
			public void run() {
				aktionNachfolgerEbene();
			}
		};
		actionNachfolgerEbene.setId(TKABasisAktion.NACHFOLGEREBENE.getAktion().getAktionsID());
		actionNachfolgerEbene.setText("Nachfolger Ebene");
		actionNachfolgerEbene.setToolTipText("Nachfolger Ebene des Hierarchieobjektes.");
		ImageDescriptor nachEbeneImage = TkaBasisActivator.getImageDescriptor("icons/nachfolger_ebene.png");
		actionNachfolgerEbene.setImageDescriptor(nachEbeneImage);

		actionRegistry.registerAction(actionNachfolgerEbene);

		Action actionDefault = new Action() {
			@Override
			public void run() {
				aktionDefaultParameter();
			}
		};
		actionDefault.setId(TKABasisAktion.DEFAULT.getAktion().getAktionsID());
		actionDefault.setText("Default Parameter");
		actionDefault.setToolTipText("Default Parameter des Hierarchieobjektes setzen.");

		actionRegistry.registerAction(actionDefault);

		Action actionPruefen = new Action() {
			@Override
			public void run() {
				aktionPruefenJob();
			}
		};
		actionPruefen.setId(TKABasisAktion.PRUEFEN.getAktion().getAktionsID());
		actionPruefen.setText("Prüfen");
		actionPruefen.setToolTipText("Prüfen des Hierarchieobjektes.");

		actionRegistry.registerAction(actionPruefen);

		Action actionUebernehmen = new Action() {
			@Override
			public void run() {
				aktionUebernehmenJob();
			}
		};
		actionUebernehmen.setId(TKABasisAktion.UEBERNEHMEN.getAktion().getAktionsID());
		actionUebernehmen.setText("Übernehmen");
		actionUebernehmen.setToolTipText("Übernehmen des Hierarchieobjektes.");

		actionRegistry.registerAction(actionUebernehmen);
	}

	/**
	 * Versorgen Baum Kontextmenue mit Aktionen
	 */
	private void versorgeKontextMenuNavigator() {
		// Only part of the registry goes into the tree's context menu: the deep copy button
		// action, selection, navigation, default parameter, check and apply actions are left out.
		// Ids are looked up in the registry, so createActions must have run before this.
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.NEU.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.NEUUO.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.KOPIERENHO.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.EINFUEGEN.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.KONFIGAENDERUNGINFO.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.SOINFO.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.LOESCHEN.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.DARSTELLEN.getAktion().getAktionsID()));
		navigatorComposite.addtoKontextMenue(getAction(TKABasisAktion.BEARBEITEN.getAktion().getAktionsID()));
	}

	/**
	 * Versorgt DND mit den zugehörigen Aktionen
	 */
	private void versorgeDNDAktionen() {
		// Each drag mode is bound to the action that remembers the dragged elements with the
		// matching copy mode; the drop is bound to EINFUEGEN, which the cast expects to be the
		// MyAction created in createActions.
		navigatorComposite.setDragAction(NavigatorComposite.DNDModus.COPY,
				getAction(TKABasisAktion.KOPIERENHO.getAktion().getAktionsID()));
		navigatorComposite.setDragAction(NavigatorComposite.DNDModus.COPY_DEEP,
				getAction(TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsID()));
		navigatorComposite.setDragAction(NavigatorComposite.DNDModus.MOVE,
				getAction(TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsID()));
		navigatorComposite.setDropAction((MyAction) getAction(TKABasisAktion.EINFUEGEN.getAktion().getAktionsID()));
	}

	/**
	 * Erstellt neues HierarchieObjekt vom selben Typ wie das selektierte Hierarchieobjekt
	 */
	private void aktionNeu() {
		// Cleared so the editability check below looks only at an element created by this call.
		neuesHONavigatorElement = null;

		// A null text gives the dialog the default title used for mode changes; a cancel leaves
		// the state and the selection as they are.
		int selektion = ausgabeWarnungBeiAenderung(null);
		if (selektion == SWT.CANCEL) {
			return;
		}
		// The NEU transition happens before anything is created; if the creation then fails or is
		// cancelled, the ABBRUCH transition below leads back out of it.
		if (!doZustandsUebergang(TKABasisAktion.NEU)) {
			return;
		}

		// Stays true unless one of the creation paths below reports success, so any unexpected
		// selection ends in ABBRUCH.
		boolean abbruch = true;
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();

		Object firstElement = selection.getFirstElement();
		// The new object gets the type of the selected object and is created under the selected
		// object's parent, which is either another hierarchy object or a configuration area at the
		// top level.
		if (firstElement instanceof HONavigatorElement) {
			HONavigatorElement ne = (HONavigatorElement) firstElement;
			HierarchieObjekt ho = ne.getHierarchieObjekt();
			if (ho != null) {
				Object parentObj = ne.getParent();
				IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
				if (parentObj instanceof HONavigatorElement) {
					HONavigatorElement parentNe = (HONavigatorElement) parentObj;
					HierarchieObjekt vater = parentNe.getHierarchieObjekt();
					if (vater != null) {
						if (anlegenNeuesHO(hot, parentNe, vater)) {
							abbruch = false;
						}
					}

				} else if (parentObj instanceof KBNavigatorElement) {
					KBNavigatorElement kbNe = (KBNavigatorElement) parentObj;
					Object kb = kbNe.getKonfigurationsBereich();
					if (kb != null) {
						if (anlegenNeuesHO(hot, kbNe, kb)) {
							abbruch = false;
						}
					}
				}
			}
		}

		// A newly created element that is not editable is treated like a failure, because staying
		// in Neuanlage mode would offer editing that the object does not allow.
		boolean hoNeAenderbar = true;
		if (neuesHONavigatorElement != null) {
			hoNeAenderbar = neuesHONavigatorElement.isAenderbar();
		}

		// On success the state has already changed through NEU, so only the radio buttons, editor
		// and actions are refreshed; passing null keeps the editor's dirty flag.
		if (abbruch || !hoNeAenderbar) {
			doZustandsUebergang(TKABasisAktion.ABBRUCH);
		} else {
			aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
			if (buttonUebernehmen.isEnabled()) {
				buttonUebernehmen.setFocus();
			}
		}
	}

	/**
	 * Neuanlage HO
	 * 
	 * @param hot
	 * @param parentNe
	 * @param vater
	 * @return true wenn erfolgreiche Neuanlage
	 */
	private boolean anlegenNeuesHO(IHierarchieObjektTyp hot, INavigatorElement parentNe, Object vater) {
		boolean ret = false;

		// The view is looked up by the second view id, so several assistant views can each work on
		// their own model info, rules and hierarchy manager.
		final TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IBildungsRegeln bildungsRegeln = view.getModelInfo().getBildungsRegeln();
		// The collecting status is registered with MeldungenSpeicher before any work starts, and
		// all messages of this creation are merged into it.
		MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Erzeuge neues Hierarchieobjekt vom Typ "
				+ hot, null);
		MeldungenSpeicher.getInstanz().setStatus(status);
		BildungsRegelnMitKB modell = new BildungsRegelnMitKB(bildungsRegeln);

		// Two ways to create: types based on existing system objects let the user pick those
		// objects in a dialog, while other types get generated pids from the rules assistant.
		if (hot.isSystemObjektVorhanden()) {
			List<SystemObjectType> types = new ArrayList<SystemObjectType>();
			// Only the first type of the hierarchy object type is offered in the selection dialog.
			SystemObjectType type = compositeDataModel.getType(hot.getTypen().get(0));
			types.add(type);
			DatenidentifikationGtmOffline dia = new DatenidentifikationGtmOffline(getShell(), null, compositeDataModel);
			List<SystemObject> sos = dia.oeffnen(types);
			// One hierarchy object is created per chosen system object, using that object's pid.
			// ret becomes true if at least one new element is found in the navigator, and every
			// pass stores and shows its own result; an empty choice returns false.
			for (SystemObject so : sos) {
				String[] ss = new String[1];
				ss[0] = so.getPid();

				IHierarchieManager hm = view.getModelInfo().getHierarchieManager();

				HOMitStatus hoMitStatus = hm.erzeugeNeuesHO(modell.getKB(), vater, ss, hot, true);
				status.merge(hoMitStatus.getStatus());
				HierarchieObjekt neu = hoMitStatus.getHO();

				if (neu != null) {
					neuesHONavigatorElement = sucheSelektiereNeuesHONavigatorElement(parentNe, neu);
					if (neuesHONavigatorElement != null) {
						ret = true;
					}
				}
				speichernMeldung(status, true);
				ergebnisAusgabe("Neuanlegen", hoMitStatus.getStatus());
			}
			return ret;
		}
		// The assistant fills in the rules model; 0 means the user confirmed, any other value
		// skips the creation and returns false.
		int nret = BildungsRegelnTools.oeffneAssistent(modell, hot, vater);
		if (nret == 0) {
			String[] ss;
			if (vater instanceof HierarchieObjekt) {
				// With a hierarchy object as parent the rules may derive the pids from it; at the
				// top level (configuration area) the rules get null.
				ss = bildungsRegeln.getPids(hot, (HierarchieObjekt) vater);
			} else {
				ss = bildungsRegeln.getPids(hot, null);
			}

			IHierarchieManager hm = view.getModelInfo().getHierarchieManager();

			HierarchieObjekt neu = null;
			HOMitStatus hoMitStatus = null;
			// The update observer is registered only for the duration of the create call, and the
			// finally block removes it even if the call throws. Its lists of updated, deleted and
			// new objects are then passed to the data model listeners.
			TKAUpdate tkaUpdate = new TKAUpdate();
			hm.getHierarchie().beobachterAnmelden(tkaUpdate);
			try {
				hoMitStatus = hm.erzeugeNeuesHO(modell.getKB(), vater, ss, hot, true);

				status.merge(hoMitStatus.getStatus());
				neu = hoMitStatus.getHO();
			} finally {
				hm.getHierarchie().beobachterAbmelden(tkaUpdate);
			}
			/* INFORMIERE SUCHE ETC. ÜBER BAUM-ÄNDERUNGEN */
			DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this, tkaUpdate.getListeAktualisiert(),
					tkaUpdate.getListeGeloescht(), tkaUpdate.getListeNeu());

			// neu may be null if the hierarchy manager refused the creation; the status still
			// holds the reason and is stored and shown below.
			if (neu != null) {
				neuesHONavigatorElement = sucheSelektiereNeuesHONavigatorElement(parentNe, neu);
				if (neuesHONavigatorElement != null) {
					ret = true;
				}
			}

			speichernMeldung(status, true);
			// hoMitStatus is non-null here because erzeugeNeuesHO returned normally; an exception
			// would already have left the method after the finally block.
			ergebnisAusgabe("Neuanlegen", hoMitStatus.getStatus());
		}

		return ret;
	}

	/**
	 * Suche und selektiere das NeueHierarchieobjektNavigatorElement
	 * 
	 * @param parentNe
	 * @param neu
	 * @return das gefundene Navigatorelement oder null
	 */
	private INavigatorElement sucheSelektiereNeuesHONavigatorElement(INavigatorElement parentNe, HierarchieObjekt neu) {
		// The search runs before the expand and refresh, and the selection runs after them, so the
		// new child is visible in the tree when it is selected.
		INavigatorElement result = navigatorComposite.sucheNavigatorElement(parentNe, neu, false);
		navigatorComposite.expandNavigator(parentNe);
		navigatorComposite.refreshNavigator(parentNe);
		// The flag is off during the selection so the resulting aktionSelektieren neither warns
		// about unsaved data nor fires SELEKTIEREN. If the new element is not found, the parent is
		// selected instead and null is returned.
		ausgabeWarnungAenderung = false;
		if (result != null) {
			navigatorComposite.selektiereItem(result);
		} else {
			navigatorComposite.selektiereItem(parentNe);
		}
		ausgabeWarnungAenderung = true;
		return result;
	}

	/**
	 * Erstellt untergeordnetes HierarchieObjekt zum selektierten Hierarchieobjekt
	 */
	private void aktionNeuUO() {
		// Unlike aktionNeu, the selected element itself becomes the parent: the new object goes
		// below a selected hierarchy object or directly into a selected configuration area.
		neuesHONavigatorElement = null;

		int selektion = ausgabeWarnungBeiAenderung(null);
		if (selektion == SWT.CANCEL) {
			return;
		}
		if (!doZustandsUebergang(TKABasisAktion.NEUUO)) {
			return;
		}

		boolean abbruch = true;
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof HONavigatorElement) {
			HONavigatorElement parentNe = (HONavigatorElement) firstElement;

			HierarchieObjekt ho = parentNe.getHierarchieObjekt();
			if (ho != null) {
				// The type of the new child is chosen by auswahlHOT from the types allowed below
				// this parent.
				if (anlegenNeuesHOzumVater(parentNe, ho)) {
					abbruch = false;
				}
			}
		} else if (firstElement instanceof KBNavigatorElement) {
			KBNavigatorElement parentNe = (KBNavigatorElement) firstElement;
			ConfigurationArea kb = parentNe.getKonfigurationsBereich();
			if (kb != null) {
				if (anlegenNeuesHOzumVater(parentNe, kb)) {
					abbruch = false;
				}
			}
		}

		boolean hoNeAenderbar = true;
		if (neuesHONavigatorElement != null) {
			hoNeAenderbar = neuesHONavigatorElement.isAenderbar();
		}

		if (abbruch || !hoNeAenderbar) {
			doZustandsUebergang(TKABasisAktion.ABBRUCH);
		} else {
			aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
			if (buttonUebernehmen.isEnabled()) {
				buttonUebernehmen.setFocus();
			}
		}
	}

	/**
	 * Neuanlage zum übergeordneten Vaterobjekt
	 * 
	 * @param parentNe
	 * @param vater
	 * @return erfolgreiche Neuanlage
	 */
	private boolean anlegenNeuesHOzumVater(INavigatorElement parentNe, Object vater) {
		// auswahlHOT returns null when no subordinate type may be created or the user cancels the
		// choice, and then nothing is created.
		IHierarchieObjektTyp hot = auswahlHOT(vater);
		if (hot != null) {
			return anlegenNeuesHO(hot, parentNe, vater);
		}
		return false;
	}

	/**
	 * Kopiert das HierarchieObjekt mit allen untergeordneten Objekten
	 */
	private void aktionKopieren() {
		neuesHONavigatorElement = null;

		// Unlike aktionNeu, no transition happens before the copy; KOPIEREN is applied only after
		// a successful copy, and failures lead to ABBRUCH.
		int selektion = ausgabeWarnungBeiAenderung("Kopieren des Hierarchieobjekts");
		if (selektion == SWT.CANCEL) {
			return;
		}

		boolean abbruch = true;
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof HONavigatorElement) {
			HONavigatorElement ne = (HONavigatorElement) firstElement;
			HierarchieObjekt ho = ne.getHierarchieObjekt();
			if (ho != null) {
				Object parentObj = ne.getParent();
				if (parentObj instanceof HONavigatorElement) {
					HONavigatorElement parentNe = (HONavigatorElement) parentObj;
					HierarchieObjekt vater = parentNe.getHierarchieObjekt();
					if (vater != null) {
						// The copy is always deep here and goes to the same parent as the
						// original, so it becomes a sibling.
						if (kopierenHO(ho, parentNe, vater, true)) {
							abbruch = false;
						}
					}

				} else if (parentObj instanceof KBNavigatorElement) {
					KBNavigatorElement parentNe = (KBNavigatorElement) parentObj;
					Object vater = parentNe.getKonfigurationsBereich();
					if (vater != null) {
						if (kopierenHO(ho, parentNe, vater, true)) {
							abbruch = false;
						}
					}
				}
			}
		}

		boolean hoNeAenderbar = true;
		if (neuesHONavigatorElement != null) {
			hoNeAenderbar = neuesHONavigatorElement.isAenderbar();
		}

		if (abbruch || !hoNeAenderbar) {
			doZustandsUebergang(TKABasisAktion.ABBRUCH);
		} else {
			doZustandsUebergang(TKABasisAktion.KOPIEREN);
			if (buttonUebernehmen.isEnabled()) {
				buttonUebernehmen.setFocus();
			}
		}
	}

	/**
	 * Kopiert ein Hierarchieobjekt incl Navigatoranzeige
	 * 
	 * Ggf. werden untergeordnete Objekte kopiert
	 * 
	 * @param src
	 * @param parentNe
	 * @param vater
	 * @param tiefeKopie wenn true werden auch untergeordnete Objekte kopiert
	 * @return erf. Kopie
	 */
	private boolean kopierenHO(HierarchieObjekt src, INavigatorElement parentNe, Object vater, boolean tiefeKopie) {
		boolean ret = false;

		String[] ss = null;
		IHierarchieObjektTyp neuesHot = null;
		final TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IBildungsRegeln bildungsRegeln = view.getModelInfo().getBildungsRegeln();

		// neuesHot starts as the source type and changes only if that type may not be created
		// under the target parent.
		IHierarchieObjektTyp hot = src.getHierarchieObjektTyp();
		neuesHot = hot;
		BildungsRegelnMitKB modell = new BildungsRegelnMitKB(bildungsRegeln);

		if (!hot.isSystemObjektVorhanden()) {
			// HOT wechseln
			IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();

			// If the source type is forbidden under this parent, the user picks one of the allowed
			// subordinate types; cancelling or having none leaves neuesHot null, so ret stays
			// false and nothing is copied.
			if (hierarchieManager.pruefeNeuanlageVerboten(vater, hot)) {
				neuesHot = auswahlHOT(vater);
			}
			if (neuesHot != null) {
				// The assistant gets the source object as a template for the rules model.
				int nret = BildungsRegelnTools.oeffneAssistent(modell, neuesHot, vater, src);
				// The copy goes ahead only when the assistant returns 0. When the parent is a
				// configuration area, the pids come from getPids with a null parent.
				if (nret == 0) {
					if (vater instanceof HierarchieObjekt) {
						ss = bildungsRegeln.getPids(neuesHot, (HierarchieObjekt) vater);
					} else {
						ss = bildungsRegeln.getPids(neuesHot, null);
					}
					ret = true;
				}
			}
		} else {
			// For types based on existing system objects, the copy reuses the pid of the source's
			// first system object instead of generating one.
			ss = new String[1];
			ss[0] = src.getSystemObjekt(0).getPid();
			ret = true;
		}

		if (ret) {
			// Only reached when pids are available; the collecting status is registered with
			// MeldungenSpeicher before copying.
			MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Kopiere Hierarchieobjekt " + src, null);
			MeldungenSpeicher.getInstanz().setStatus(status);

			boolean doppeltePid;
			IStatus result;
			// The copy is repeated while the result reports duplicate pids and the user confirms
			// new pids in the assistant. A cancel in the assistant ends the loop with a CANCEL
			// status, so the loop cannot continue without user input.
			do {
				doppeltePid = false;
				// isWurzel is true, so kopiereHO stores the navigator element of the top-level
				// copy in neuesHONavigatorElement, which is selected right after.
				HOMitStatus hoMitStatus = kopiereHO(src, parentNe, modell.getKB(), vater, ss, tiefeKopie, true);
				HierarchieObjekt neu = hoMitStatus.getHO();
				result = hoMitStatus.getStatus();
				if (neu != null) {
					// When the user picked a different type, the copy is retyped afterwards,
					// because kopiereHO copies with the source's type.
					if (neuesHot != null && neuesHot != hot) {
						neu.setHierarchieObjektTyp(neuesHot);
					}
					navigatorComposite.refreshNavigator(parentNe);
					if (neuesHONavigatorElement != null) {
						ausgabeWarnungAenderung = false;
						navigatorComposite.selektiereItem(neuesHONavigatorElement);
						ausgabeWarnungAenderung = true;
					}
				}
				// Pruefung der Ergebnismeldungen auf doppelte Pids
				if (!hot.isSystemObjektVorhanden()) {
					// Only generated pids can be changed, so the duplicate check is skipped for
					// types based on existing system objects.
					List<String> pidMeldungen = getMeldungenDoppeltePid(result);
					doppeltePid = !pidMeldungen.isEmpty();
					if (doppeltePid) {
						// anzeigen Meldungen
						zeigeMehrzeiligeMeldung("Generierte Pid bereits verwendet", pidMeldungen, result.getSeverity());

						// In the repeat pass the assistant gets an extra true argument compared
						// with the first call; on confirmation the pids are generated again for
						// the same parent.
						if (BildungsRegelnTools.oeffneAssistent(modell, neuesHot, vater, src, true) == 0) {
							if (vater instanceof HierarchieObjekt) {
								ss = bildungsRegeln.getPids(neuesHot, (HierarchieObjekt) vater);
							} else {
								ss = bildungsRegeln.getPids(neuesHot, null);
							}
						} else {
							doppeltePid = false;
							result = new Status(IStatus.CANCEL, "de.aldenor.buv.plugin.tkabasis", "Kopiervorgang vom Benutzer abgebrochen");
						}
					}
				}
			} while (doppeltePid);

			// Only the result of the last attempt is merged, so messages from rejected
			// duplicate-pid attempts appear in the dialog shown inside the loop but not in the
			// stored status.
			status.merge(result);
			speichernMeldung(status, true);

			ergebnisAusgabe("Kopieren", result);
		}
		return ret;
	}

	/**
	 * Zeigt eine Meldung mit mehreren Zeilen an.
	 * 
	 * @param titel Titel der Meldung
	 * @param liste Aufzugebende Texte
	 * @param severity Severity für Icon
	 */
	private void zeigeMehrzeiligeMeldung(final String titel, final List<String> liste, final int severity) {
		// The severity is tested bit by bit with ERROR first. For example, severity 4 (ERROR)
		// gives the error icon, 2 (WARNING) the warning icon, and 0 (OK), 1 (INFO) or 8 (CANCEL)
		// the information icon.
		int style = SWT.OK;
		if ((severity & IStatus.ERROR) != 0) {
			style |= SWT.ICON_ERROR;
		} else if ((severity & IStatus.WARNING) != 0) {
			style |= SWT.ICON_WARNING;
		} else {
			style |= SWT.ICON_INFORMATION;
		}

		// Lines are joined with a newline only between entries, so a list with one entry gives
		// exactly that message; an empty list gives an empty message.
		final StringBuilder meldung = new StringBuilder();
		for (final String text : liste) {
			if (meldung.length() > 0) {
				meldung.append('\n');
			}
			meldung.append(text);
		}

		// The message box is modal on this composite's shell; open blocks until the user presses
		// OK.
		final MessageBox msg = new MessageBox(getShell(), style);
		msg.setText(titel);
		msg.setMessage(meldung.toString());

		msg.open();
	}

	/**
	 * Liefert rekursiv die Meldungen, deren Code auf eine doppelte Pid hinweist
	 * 
	 * @param status Status, in dem die gesuchten Meldungen enthalten sind (und andere)
	 * 
	 * @return Die ermittelten Meldungen
	 */
	private List<String> getMeldungenDoppeltePid(final IStatus status) {
		// A depth-first walk: the status's own message comes before the messages of its children.
		// For example, a parent with code 0 and children with codes 1, 2 and 3 yields the messages
		// of the children with codes 1 and 3. A tree with no such code yields an empty list.
		final List<String> result = new Vector<String>();

		if ((status.getCode() & 1) != 0) {
			result.add(status.getMessage());
		}

		for (final IStatus unterStatus : status.getChildren()) {
			result.addAll(getMeldungenDoppeltePid(unterStatus));
		}

		return result;
	}

	/**
	 * Anbieten der Auswahl HOT
	 * 
	 * @param vater
	 * @return ausgewählter hot
	 */
	private IHierarchieObjektTyp auswahlHOT(Object vater) {
		IHierarchieObjektTyp hot = null;
		final TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();
		// Only subordinate types that may be created under this parent are offered.
		IHierarchieObjektTyp[] temp = hierarchieManager.getUntergeordneteHOTs(vater);

		List<IHierarchieObjektTyp> list = new ArrayList<IHierarchieObjektTyp>();

		for (IHierarchieObjektTyp uhot : temp) {
			if (!hierarchieManager.pruefeNeuanlageVerboten(vater, uhot)) {
				list.add(uhot);
			}
		}
		IHierarchieObjektTyp[] uos = list.toArray(new IHierarchieObjektTyp[list.size()]);

		// No allowed type returns null; exactly one is taken without a dialog; two or more open a
		// selection list, and cancelling it or selecting nothing returns null.
		if (uos != null && uos.length > 0) {
			if (uos.length > 1) {
				// Auswahl anbieten
				KonfigAssListDialog listDialog = new KonfigAssListDialog(getShell());
				// The help context id links the dialog to the help page for creating hierarchy
				// objects.
				listDialog.setTitle("Auswahl untergeordnete Hierarchie");
				listDialog.setMessage("Es muss ein  HOT ausgewählt werden");
				listDialog.setContentProvider(new ArrayContentProvider());
				listDialog.setLabelProvider(new LabelProvider());
				listDialog.setInput(uos);
				listDialog.setHelpContext("de.aldenor.buv.plugin.tkabasis.ho_neu");
				if (listDialog.open() == Window.OK) {
					Object[] result = listDialog.getResult();
					if (result.length > 0) {
						hot = (IHierarchieObjektTyp) result[0];
					}
				}
			} else {
				hot = uos[0];
			}
		}
		return hot;
	}

	/**
	 * Kopiert ein Hierarchieobjekt incl Navigationselement mit Hilfe seines Hierarchieobjektes
	 * 
	 * - untergeordnete Objekte werden bei tiefer Kopie rekursiv mitkopiert
	 * 
	 * @param src
	 * @param parentNe
	 * @param kb
	 *            : Konfigurationsbereich
	 * @param vater
	 * @param pid
	 *            Pids für das neue Hierarchieobjekt
	 * @param tiefeKopie
	 *            wenn true kopiere auch untergeordnete Objekte
	 * @param isWurzel
	 *            true für das oberste kopierte Objekt
	 * @return HierarchieObjekt mit Status
	 */
	private HOMitStatus kopiereHO(HierarchieObjekt src, INavigatorElement parentNe, ConfigurationArea kb, Object vater,
			String[] pid, boolean tiefeKopie, boolean isWurzel) {
		// Each call, including each recursive call for a child, has its own collecting status,
		// which is returned to the caller and added there as a child.
		MultiStatus meldung = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Kopiere untergeordnetes Hierarchieobjekt "
				+ src + " zu " + vater, null);
		TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IHierarchieManager hm = view.getModelInfo().getHierarchieManager();

		HierarchieObjekt neu = null;
		HOMitStatus hoMitStatus = null;
		TKAUpdate tkaUpdate = new TKAUpdate();
		// As in anlegenNeuesHO, the observer covers only the hierarchy manager's copy call and is
		// removed in finally; its change lists go to the data model listeners afterwards.
		hm.getHierarchie().beobachterAnmelden(tkaUpdate);
		try {
			hoMitStatus = hm.kopiereHO(src, kb, vater, pid, false, isWurzel);
			neu = hoMitStatus.getHO();
			meldung.merge(hoMitStatus.getStatus());
		} finally {
			hm.getHierarchie().beobachterAbmelden(tkaUpdate);
		}
		/* INFORMIERE SUCHE ETC. ÜBER BAUM-ÄNDERUNGEN */
		DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this, tkaUpdate.getListeAktualisiert(),
				tkaUpdate.getListeGeloescht(), tkaUpdate.getListeNeu());

		if (neu != null) {
			// The copy's navigator element is searched below the parent element; it becomes the
			// parent element for copying the children.
			INavigatorElement neuEl = navigatorComposite.sucheNavigatorElement(parentNe, neu, false);
			navigatorComposite.expandNavigator(parentNe);
			// Only the top-level call records its element, so recursive calls do not replace the
			// element the caller will select.
			if (isWurzel) {
				neuesHONavigatorElement = neuEl;
			}
			// Children are copied only for a deep copy, only while no error or cancel has been
			// collected, and only if the copy's navigator element was found.
			if (tiefeKopie && !meldung.matches(IStatus.ERROR | IStatus.CANCEL) && neuEl != null) {
				// - untergeordnete Objekte kopieren
				IBildungsRegeln bildungsRegeln = view.getModelInfo().getBildungsRegeln();

				IHierarchie hierarchie = hm.getHierarchie();
				// The loop iterates over a copy of the source's child list taken before any child
				// is copied, so objects added while the loop runs are not visited by it.
				List<HierarchieObjekt> liste = new Vector<HierarchieObjekt>(hierarchie.getUntergeordneteObjekte(src));
				for (HierarchieObjekt kind : liste) {
					// Children that the hierarchy manager marks as not copyable are skipped
					// without any message.
					if (hm.kopierenNichtErlaubt(kind)) {
						continue;
					}
					int ret = 0;
					String[] ss = null;
					IHierarchieObjektTyp hot = kind.getHierarchieObjektTyp();
					BildungsRegelnMitKB modell = new BildungsRegelnMitKB(bildungsRegeln);

					if (!hot.isSystemObjektVorhanden()) {
						// The assistant uses the child as a template and the new copy as parent; a
						// non-zero result marks the child as cancelled by the user.
						ret = BildungsRegelnTools.oeffneAssistent(modell, hot, neu, kind);
						if (ret == 0) {
							ss = bildungsRegeln.getPids(hot, neu);
						}
					} else {
						ss = new String[1];
						ss[0] = kind.getSystemObjekt(0).getPid();
					}

					if (ret == 0) {
						boolean doppeltePid;
						IStatus result;
						do {
							doppeltePid = false;

							// The recursive call passes the new copy as parent and isWurzel false;
							// the deep flag is passed on, so grandchildren are copied too.
							hoMitStatus = kopiereHO(kind, neuEl, modell.getKB(), neu, ss, tiefeKopie, false);

							result = hoMitStatus.getStatus();

							// Pruefung der Ergebnismeldungen auf doppelte Pids
							if (!hot.isSystemObjektVorhanden()) {
								List<String> pidMeldungen = getMeldungenDoppeltePid(result);
								doppeltePid = !pidMeldungen.isEmpty();
								if (doppeltePid) {
									// anzeigen Meldungen
									zeigeMehrzeiligeMeldung("Generierte Pid bereits verwendet", pidMeldungen, result.getSeverity());

									// A repeat for duplicate pids reopens the assistant with the
									// same arguments as the first call for this child; cancelling
									// ends the loop with a CANCEL result.
									if (BildungsRegelnTools.oeffneAssistent(modell, hot, neu, kind) == 0) {

										ss = bildungsRegeln.getPids(hot, neu);
									} else {
										doppeltePid = false;
										result = new Status(IStatus.CANCEL, "de.aldenor.buv.plugin.tkabasis",
												"Kopiervorgang vom Benutzer abgebrochen");
									}
								}
							}
						} while (doppeltePid);
						// add makes each child's result a child of this status, so its severity
						// raises the severity of the whole copy.
						meldung.add(result);
					} else {
						meldung.add(new Status(IStatus.CANCEL, "de.aldenor.buv.plugin.tkabasis", "Kopiervorgang vom Benutzer abgebrochen"));
					}
					// The first error or cancel stops the loop, so the remaining siblings are not
					// copied. For example, with three children where the second is cancelled, the
					// third is not attempted.
					if (meldung.matches(IStatus.ERROR | IStatus.CANCEL)) {
						break;
					}
				}
			}
		}
		// neu may be null if the top-level copy failed; the messages explain why.
		return new HOMitStatus(neu, meldung);
	}

	/**
	 * Merkt die selektierten Hierarchieobjekte zum Kopieren ohne untergeordnete Objekte vor
	 */
	private void aktionKopierenHO() {
		int selektion = ausgabeWarnungBeiAenderung("Kopieren(n.O.) des Hierarchieobjekts");
		if (selektion == SWT.CANCEL) {
			return;
		}

		// Every hierarchy-object element of a multi-selection is remembered; configuration-area
		// elements are ignored. The previous list is cleared first.
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object[] selArray = selection.toArray();
		kopierteHoNes.clear();
		for (Object element : selArray) {
			if (element instanceof HONavigatorElement) {
				HONavigatorElement ne = (HONavigatorElement) element;
				kopierteHoNes.add(ne);
			}
		}
		// The mode changes only when something was remembered. With an empty list, pruefeEinfuegen
		// and aktionEinfuegen refuse any insert whatever mode is left from before.
		if (kopierteHoNes.size() > 0) {
			kopierModus = KopierModus.NORMAL;
		}
	}

	/**
	 * Merkt die selektierten Hierarchieobjekte zum Kopieren mit untergeordneten Objekten vor
	 */
	private void aktionKopierenHOmuO() {
		int selektion = ausgabeWarnungBeiAenderung("Kopieren(m.u.O.) des Hierarchieobjekts");
		if (selektion == SWT.CANCEL) {
			return;
		}

		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object[] selArray = selection.toArray();
		kopierteHoNes.clear();
		for (Object element : selArray) {
			if (element instanceof HONavigatorElement) {
				HONavigatorElement ne = (HONavigatorElement) element;
				kopierteHoNes.add(ne);
			}
		}

		if (kopierteHoNes.size() > 0) {
			// TIEF makes aktionEinfuegen copy each remembered element with all its subordinate
			// objects.
			kopierModus = KopierModus.TIEF;
		}
	}

	/**
	 * Vorbereitung Verschieben HOs Zu verschiebende HONavigatorElements werden vorgemerkt
	 */
	private void aktionVerschieben() {

		int selektion = ausgabeWarnungBeiAenderung("Verschieben des Hierarchieobjekts");
		if (selektion == SWT.CANCEL) {
			return;
		}

		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object[] selArray = selection.toArray();

		kopierteHoNes.clear();
		for (Object element : selArray) {
			if (element instanceof HONavigatorElement) {
				HONavigatorElement ne = (HONavigatorElement) element;
				kopierteHoNes.add(ne);
			}
		}
		if (kopierteHoNes.size() > 0) {
			// VERSCHIEBEN makes aktionEinfuegen move the remembered elements instead of copying
			// them, and pruefeEinfuegen then forbids moving them into their current parent.
			kopierModus = KopierModus.VERSCHIEBEN;
		}
	}

	/**
	 * Einfuegen HOs Bei Modus Kopieren/Verschieben: Abhaengig vom gemerkten Modus wird das selektierte Navigationselement als Vaternavigationselement betrachtet, Modus VERSCHIEBEN: es ist nicht erlaubt
	 * NavigationsElemente unterhalb ihres Vaternavigationselements zu verschieben Modus Kopieren: abhaengig von der "Tiefe" der Kopie werden untergeordnete Objekte ebenfalls mitkopiert.
	 * 
	 * @param selElement das Element, an welchem eingefügt werden soll (null bei Aufruf über das Menü)
	 */
	private void aktionEinfuegen(Object selElement) {
		neuesHONavigatorElement = null;
		INavigatorElement parentNe = null;
		if (selElement == null) {
			// ueber Menue gestartete Einfuegung
			IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
			// When started from the menu, the target is the first selected element.
			// pruefeEinfuegen is not repeated here because deaktiviereAktionenbzglSelektion
			// already disabled the action for targets it rejects.
			parentNe = (AbstractNavigatorElement) selection.getFirstElement();

		} else {
			// ueber DND gestartete Einfuegung
			if (!(selElement instanceof AbstractNavigatorElement)) { // z.B. HierarchieObjekt
				return;
			}
			// A drop bypasses the enabling logic, so the target is checked with pruefeEinfuegen
			// before the insert.
			parentNe = (AbstractNavigatorElement) selElement;

			TKABasisView view = TKABasisView.getView(compositeSecondViewId);
			IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();
			if (!pruefeEinfuegen(parentNe, hierarchieManager)) {
				return;
			}
		}

		int selektion = ausgabeWarnungBeiAenderung("Einfügen des Hierarchieobjekts");
		if (selektion == SWT.CANCEL) {
			return;
		}

		if (kopierteHoNes.size() > 0 && !kopierModus.equals(KopierModus.KEIN)) {
			boolean abbruch = true;

			// The target object is the hierarchy object of a hierarchy element or the
			// configuration area of an area element; with any other target it stays null and no
			// element is inserted.
			Object vater = null;
			if (parentNe instanceof HONavigatorElement) {
				vater = ((HONavigatorElement) parentNe).getHierarchieObjekt();
			} else if (parentNe instanceof KBNavigatorElement) {
				vater = ((KBNavigatorElement) parentNe).getKonfigurationsBereich();
			}

			// Each remembered element is copied or moved on its own; a single success clears
			// abbruch, so a partly successful insert still counts as an insert.
			for (HONavigatorElement kopiertesHoNe : kopierteHoNes) {
				HierarchieObjekt ho = kopiertesHoNe.getHierarchieObjekt();
				if (kopierModus.equals(KopierModus.NORMAL) || kopierModus.equals(KopierModus.TIEF)) {
					if (vater != null) {
						// TIEF means a deep copy, NORMAL copies only the object itself.
						if (kopierenHO(ho, parentNe, vater, kopierModus.equals(KopierModus.TIEF))) {
							abbruch = false;
						}
					}
				} else if (kopierModus.equals(KopierModus.VERSCHIEBEN)) {
					// - verschiebeHO
					if (vater != null) {
						// Moving is attempted only in VERSCHIEBEN mode; in KEIN mode the condition
						// above keeps the loop from running.
						if (verschiebenHO(ho, parentNe, vater)) {
							abbruch = false;
						}
					}
				}
			}

			boolean hoNeAenderbar = true;
			if (neuesHONavigatorElement != null) {
				hoNeAenderbar = neuesHONavigatorElement.isAenderbar();
			}

			// After a failure the remembered elements stay available for another try, unless the
			// new element is not editable, in which case they are dropped too.
			if (abbruch || !hoNeAenderbar) {
				doZustandsUebergang(TKABasisAktion.ABBRUCH);
				if (!hoNeAenderbar) {
					kopierteHoNes.clear();
					kopierModus = KopierModus.KEIN;
				}
			} else {
				// Copy and move lead to different transitions; after either one the remembered
				// elements are cleared, so each copy or move can be inserted once.
				if (kopierModus.equals(KopierModus.NORMAL) || kopierModus.equals(KopierModus.TIEF)) {
					doZustandsUebergang(TKABasisAktion.EINFUEGEN);
				} else if (kopierModus.equals(KopierModus.VERSCHIEBEN)) {
					doZustandsUebergang(TKABasisAktion.EINFUEGENVER);
				}
				kopierteHoNes.clear();
				kopierModus = KopierModus.KEIN;

				if (buttonUebernehmen.isEnabled()) {
					buttonUebernehmen.setFocus();
				}
			}
		}
	}

	/**
	 * Verschiebt ein HO incl. HO Navi-Element
	 * 
	 * @param ho
	 * @param destParentNe
	 * @param neuerVater
	 * @return true wenn erfolgreiche Verschiebung
	 */
	private boolean verschiebenHO(HierarchieObjekt ho, INavigatorElement destParentNe, Object neuerVater) {
		boolean ret = false;

		TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IHierarchieManager hm = view.getModelInfo().getHierarchieManager();
		IHierarchie hierarchie = hm.getHierarchie();

		// Warnung vor Loeschen/Neuanlage beim Wechsel des Konfigurationsbereichs
		ConfigurationArea srcKb = hierarchie.getKonfigurationsBereich(ho);
		ConfigurationArea destKb = hierarchie.getKonfigurationsBereich(neuerVater);

		// Moving an object whose type has no pre-existing system object into another configuration
		// area means deleting and recreating it, so the user must confirm first; cancel returns
		// false before anything changes.
		if (!ho.getHierarchieObjektTyp().isSystemObjektVorhanden() && (srcKb != destKb)) {
			MessageBox msg = new MessageBox(getShell(), SWT.OK | SWT.CANCEL
					| SWT.ICON_QUESTION);
			msg.setText("Verschieben in anderen Konfigurationsbereich");
			msg.setMessage("Das Hierarchieobjekt " + ho
					+ " (mit allen ggf. untergeordneten Objekten) wird aus dem Konfigurationsbereich " + srcKb.getPid() + " gelöscht und"
					+ " in " + destKb.getPid() + " identisch neu erzeugt.\n" + "Soll der Vorgang fortgesetzt werden?");
			int result = msg.open();
			if (result == SWT.CANCEL) {
				return ret;
			}
		}

		// The collecting status is registered with MeldungenSpeicher before the move, as for
		// creating and copying.
		MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Verschiebe Hierarchieobjekt " + ho, null);
		MeldungenSpeicher.getInstanz().setStatus(status);

		HierarchieObjekt neu = null;
		HOMitStatus hoMitStatus = null;
		TKAUpdate tkaUpdate = new TKAUpdate();
		hm.getHierarchie().beobachterAnmelden(tkaUpdate);
		try {
			// The moved object is returned as a new hierarchy object, which is then searched for
			// and selected below the target parent.
			hoMitStatus = hm.verschiebeHO(ho, neuerVater);
			status.merge(hoMitStatus.getStatus());
			neu = hoMitStatus.getHO();
		} finally {
			hm.getHierarchie().beobachterAbmelden(tkaUpdate);
		}
		/* INFORMIERE SUCHE ETC. ÜBER BAUM-ÄNDERUNGEN */
		DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this, tkaUpdate.getListeAktualisiert(),
				tkaUpdate.getListeGeloescht(), tkaUpdate.getListeNeu());

		// Success only needs the returned object; if its navigator element is not found, the
		// target parent is selected instead.
		if (neu != null) {
			neuesHONavigatorElement = sucheSelektiereNeuesHONavigatorElement(destParentNe, neu);
			ret = true;
		}
		speichernMeldung(status, true);
		ergebnisAusgabe("Verschieben", hoMitStatus.getStatus());

		return ret;
	}

	/**
	 * das selektierte Navigationselement wird im Datenbereich angezeigt.
	 */
	private void aktionSelektieren() {
		// The discard warning appears only for selections the user makes (flag set) and only while
		// the editor follows the selection; cancelling keeps the current editor contents.
		if (ausgabeWarnungAenderung) {
			if (aktualisiereEditor) {
				int selektion = ausgabeWarnungBeiAenderung("Wechsel des Hierarchieobjekts");
				if (selektion == SWT.CANCEL) {
					return;
				}
			}
		}
		if (aktualisiereEditor) {
			// The editor is rebuilt for the newly selected element; SELEKTIEREN fires only for
			// user selections, not for the programmatic ones that clear ausgabeWarnungAenderung.
			erzeugeDatenbereich();
			if (ausgabeWarnungAenderung) {
				doZustandsUebergang(TKABasisAktion.SELEKTIEREN);
			}
		}
	}

	/**
	 * Legt fuer das selektierte HO alle Datenbereichseditoren an (je Attributgruppe bzw. dynamischer Menge)
	 * 
	 * @return true, wenn ein Hierarchieobjekt dargestellt wurde
	 */
	private boolean erzeugeDatenbereich() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof HONavigatorElement) {
			HONavigatorElement na = (HONavigatorElement) firstElement;
			HierarchieObjekt ho = na.getHierarchieObjekt();
			if (ho != null) {
				IHierarchieObjektTyp hot = ho.getHierarchieObjektTyp();
				// typIndex counts the hierarchy object's system objects. It picks the flags for
				// the first tab of each system object: (true, true) for the very first tab,
				// (false, true) for the first tab of each later system object and (false, false)
				// for the rest. For example, two system objects with two attribute groups each
				// give (t,t), (f,f), (f,t), (f,f).
				int typIndex = 0;
				for (SystemObject so : ho.getSystemObjekte()) {
					DatenBereichSOKapsel kapselSo = new DatenBereichSOKapsel(so, ho);
					// The type information is looked up by the pid of the system object's type; it
					// lists which attribute groups and dynamic sets get tabs.
					TypInfo ti = hot.getTypInfo(so.getType().getPid());

					String[] atgs = ti.getAtgs().toArray(new String[ti.getAtgs().size()]);
					String[] mengen = ti.getDynMengen().toArray(new String[ti.getDynMengen().size()]);

					// Every tab built here uses the same aspect.
					String asp = "asp.eigenschaften";
					int atgIndex = 0;
					int mengenIndex = 0;
					// Attribute groups take precedence: dynamic sets get tabs only when the type
					// information lists no attribute groups. With neither, one tab with an empty
					// name is created.
					if (atgs.length > 0) {
						for (String sAtg : atgs) {
							AttributeGroup atg = compositeDataModel.getAttributeGroup(sAtg);
							// Ueberlagerungen werden nicht bearbeitet!
							if (atg != null && so.getType().getAttributeGroups().contains(atg)) {
								// Attribute groups that are unknown to the data model or not
								// defined on the object's type get no tab and do not advance
								// atgIndex, so the next accepted group can still open the first
								// tab.
								DatenBereichEditorKapsel kapsel = new DatenBereichEditorKapsel(kapselSo, sAtg, asp);
								if (atgIndex == 0 && typIndex == 0) {
									editor.createTabPage(kapsel, true, true);
								} else if (atgIndex == 0 && typIndex > 0) {
									editor.createTabPage(kapsel, false, true);
								} else {
									editor.createTabPage(kapsel, false, false);
								}
								atgIndex++;
							}
						}
					} else if (mengen.length > 0) {
						// nur mutable Mengen, keine Überlagerungen
						List<String> mengenListe = new Vector<String>();
						// Only mutable sets of the object's type qualify; listed set names outside
						// this list are skipped.
						for (ObjectSetUse use : so.getType().getObjectSetUses()) {
							if (use.getObjectSetType().isMutable()) {
								mengenListe.add(use.getObjectSetName());
							}
						}

						for (final String sMenge : mengen) {
							if (!mengenListe.contains(sMenge)) {
								continue;
							}
							DatenBereichEditorKapsel kapsel = new DatenBereichEditorKapsel(kapselSo, sMenge, asp,
									DatenBereichEditorKapsel.TYP.Menge);
							if (mengenIndex == 0 && typIndex == 0) {
								editor.createTabPage(kapsel, true, true);
							} else if (mengenIndex == 0 && typIndex > 0) {
								editor.createTabPage(kapsel, false, true);
							} else {
								editor.createTabPage(kapsel, false, false);
							}
							mengenIndex++;
						}
					} else {
						// Tab für DBEditor ohne ATGs und ohne Mengen

						DatenBereichEditorKapsel kapsel = new DatenBereichEditorKapsel(kapselSo, "", asp);
						// Without attribute groups or sets, each system object gets exactly one
						// tab, flagged like the first tab of its object.
						if (typIndex == 0) {
							editor.createTabPage(kapsel, true, true);
						} else {
							editor.createTabPage(kapsel, false, true);
						}
					}
					typIndex++;
				}
				// After building, the first tab of the first group is selected.
				editor.setSelektionTab(0, 0);
				return true;
			}

		} else if (firstElement instanceof KBNavigatorElement) {
			// A configuration-area selection clears the editor and returns false, as does any
			// other non-hierarchy selection.
			editor.loescheDarstellungsBereich();
		}
		return false;
	}

	/**
	 * Wechsel in den Darstellungsmodus
	 */
	private void aktionDarstellen() {
		// A null text gives the dialog the mode-change title.
		int selektion = ausgabeWarnungBeiAenderung(null);

		if (selektion == SWT.CANCEL) {
			// The radio button has already switched to Darstellung when this runs, so on cancel it
			// is moved back to Bearbeitung if that is the current mode.
			Zustand momentZustand = zustandsmaschine.getMomentZustand();
			ZustandsFactory.Bearbeitungsmodus momentBM = ZustandsFactory.Bearbeitungsmodus.valueOf(momentZustand.toString());

			if (momentBM == ZustandsFactory.Bearbeitungsmodus.BEARBEITUNG) {
				setRadioButton(1);
			}
			return;
		}
		// While Übernehmen is enabled, the tabs are rebuilt from the selected object before the
		// switch to display mode.
		if (buttonUebernehmen.isEnabled()) {
			erzeugeDatenbereich();
		}
		doZustandsUebergang(TKABasisAktion.DARSTELLEN);
	}

	/**
	 * Bearbeiten
	 */
	private void aktionBearbeiten() {
		// No discard warning here, because switching to edit mode keeps any changes in the editor.
		doZustandsUebergang(TKABasisAktion.BEARBEITEN);
	}

	/**
	 * Dialog DefaultParameter
	 */
	private void aktionDefaultParameter() {

		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		if (firstElement instanceof HONavigatorElement) {
			HONavigatorElement hoNe = (HONavigatorElement) firstElement;
			HierarchieObjekt ho = hoNe.getHierarchieObjekt();
			if (ho != null) {
				// The dialog is editable in every mode except Darstellung.
				DefaultParameter dp = new DefaultParameter();
				Zustand momentZustand = zustandsmaschine.getMomentZustand();
				ZustandsFactory.Bearbeitungsmodus momentBM = ZustandsFactory.Bearbeitungsmodus.valueOf(momentZustand.toString());
				boolean editable = true;
				if (momentBM == ZustandsFactory.Bearbeitungsmodus.DARSTELLUNG) {
					editable = false;
				}
				boolean oeffnenOk = dp.oeffneDialog(ho, compositeDataModel, compositeSecondViewId, editable);
				if (!oeffnenOk) {
					// Status nur Oeffnen des Dialogs ist nicht ok
					MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
							"Öffne DefaultParameter " + firstElement, null);
					// A failed dialog is recorded as an error entry (severity 4, IStatus.ERROR) in
					// the message store without showing a dialog.
					MeldungenSpeicher.getInstanz().setStatus(jobStatus);
					MultiStatus objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
							"Öffnen des Dialoges ist fehlgeschlagen", null);
					status.add(objektStatus);
					speichernMeldung(status, false);
				}
			}
		}
	}

	/**
	 * Pruefen das selektierte HierarchieObjekt Meldungen in MeldungViewKA Meldung mit MessageBox
	 */
	private void aktionPruefenJob() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		HONavigatorElement selHoNe = null;
		// Only a hierarchy-object selection is checked; anything else stores an error entry
		// without showing a dialog.
		if (firstElement instanceof HONavigatorElement) {
			selHoNe = (HONavigatorElement) firstElement;

			TKABasisView view = TKABasisView.getView(compositeSecondViewId);
			IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();
			pruefenHOJob(selHoNe, hierarchieManager);
		} else {
			MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
					"Prüfe Hierarchieobjekt " + firstElement, null);
			MeldungenSpeicher.getInstanz().setStatus(jobStatus);
			MultiStatus objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
					"Auswahl ist kein Hierarchieobjekt", null);
			status.add(objektStatus);
			speichernMeldung(status, false);
		}
	}

	/**
	 * Runs the data check for one hierarchy object in a background Job. The editor data is
	 * collected on the UI thread first, and the outcome is handled back on the UI thread when the
	 * job is done.
	 */
	private void pruefenHOJob(HONavigatorElement selHoNe, IHierarchieManager hm) {

		final HierarchieObjekt hierarchieObjekt = selHoNe.getHierarchieObjekt();
		final IHierarchieManager hierarchieManager = hm;
		// jobStatus is replaced for each job; the listeners below and the job itself read this
		// shared field, so a second job started before the first finishes would replace it.
		jobStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Prüfe Hierarchieobjekt " + hierarchieObjekt, null);
		MeldungenSpeicher.getInstanz().setStatus(jobStatus);
		// Collected here on the UI thread because it reads the editor's widgets; the job only uses
		// the resulting list.
		final List<SystemObjektDaten> sodListe = getSystemObjektDaten();

		final Job job = new Job("TKABasis: Pruefung HO") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				// Five work units: 1 at the start, 1 after the check and 3 in finally, so a normal
				// run reports exactly 5.
				monitor.beginTask("Starte Pruefung...", 5);

				monitor.worked(1);
				try {
					if (hierarchieObjekt != null) {
						// Daten aufbereiten
						final HODaten hod = new HODaten();
						// The i-th editor data block is paired with the i-th system object of the
						// hierarchy object, so the editor's order must match the object's order.
						int index = 0;
						for (SystemObjektDaten sod : sodListe) {
							SystemObject so = hierarchieObjekt.getSystemObjekt(index);
							hod.setSystemObjektDaten(so, sod);
							index++;
						}
						IStatus statusPruefen = hierarchieManager.pruefeDaten(hierarchieObjekt, hod);
						jobStatus.merge(statusPruefen);
					} else {
						jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Kein Hierarchieobjekt vorhanden. "));
					}
					monitor.worked(1);
				} catch (Exception e) {
					jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung Hierarchieobjekt ist fehlgeschlagen. ", e));
					// An exception ends the job with CANCEL_STATUS, which the done listener treats
					// as not OK and reports as an early end.
					return Status.CANCEL_STATUS;
				} finally {
					monitor.worked(3);
					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};
		// Job listeners are not called on the UI thread, so the actions and buttons are disabled
		// through a UIJob while the check runs.
		job.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void running(IJobChangeEvent event) {
				UIJob uiJob = new UIJob("TKABasis: Pruefung HO: aktualisiere GUI running") {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						aktiviereAlleAktionen(false);
						aktiviereButtons();
						return Status.OK_STATUS;
					}
				};
				uiJob.setUser(false);
				uiJob.setSystem(true);
				uiJob.schedule();
			}

			@Override
			public void done(IJobChangeEvent event) {
				if (event.getResult().isOK()) {
					final IStatus finalStatus = jobStatus;
					// syncExec runs the result handling on the UI thread and waits for it, so the
					// messages are stored only after the user has seen the dialogs.
					Display.getDefault().syncExec(() -> {
						ergebnisAusgabe("Prüfen", finalStatus);
						// The dirty flag is read first and written back after the mode change, so
						// unsaved editor contents stay marked after the check.
						boolean dirty = editor.isDirty();
						// Errors and warnings take the PRUEFEN transition; a clean result only
						// shows "Prüfung Ok!" and refreshes the mode without a transition.
						if (finalStatus == null || finalStatus.matches(IStatus.ERROR)) {
							doZustandsUebergang(TKABasisAktion.PRUEFEN);
							if (dirty) {
								editor.setDirty(true);
							}
						} else if (finalStatus.matches(IStatus.WARNING)) {
							doZustandsUebergang(TKABasisAktion.PRUEFEN);
							if (dirty) {
								editor.setDirty(true);
							}
						} else if (finalStatus.isOK()) {
							MessageBox msg = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.ICON_INFORMATION
									| SWT.OK);
							msg.setText("Prüfen des Hierarchieobjekts");
							msg.setMessage("Prüfung Ok!");
							msg.open();
							aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
							if (dirty) {
								editor.setDirty(true);
							}
						} else {
							aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
							if (dirty) {
								editor.setDirty(true);
							}
						}
					});
					// The full check messages are stored with an expected display once the UI
					// handling is finished.
					speichernMeldung(jobStatus, true);
				} else {
					final IStatus finalStatus = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung Hierarchieobjekt vorzeitig beendet. Es sind Ausnahmen aufgetreten. ");
					jobStatus.merge(finalStatus);
					speichernMeldung(jobStatus, false);
					Display.getDefault().syncExec(() -> {
						ergebnisAusgabe("Prüfen", finalStatus);
						aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
					});
				}
			}
		});
		// A user job, so the platform shows its progress to the user, unlike the UIJobs above,
		// which are system jobs.
		job.setSystem(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Sammelt die Daten der im Editor dargestellten Systemobjekte (Attributgruppen, dynamische Mengen und deren Änderungsstatus).
	 */
	private List<SystemObjektDaten> getSystemObjektDaten() {
		// Builds one data block per system object shown in the editor, in the editor's order; the
		// check and apply jobs pair these blocks with the hierarchy object's system objects by
		// index.
		final List<DatenBereichSOKapsel> kapselnSo = editor.getSOKapselnZumSichern();
		final List<SystemObjektDaten> sodListe = new LinkedList<SystemObjektDaten>();

		for (final DatenBereichSOKapsel kapSo : kapselnSo) {
			final SystemObjektDaten sod = new SystemObjektDaten();
			sod.setPid(kapSo.getPidSystemObjekt());
			sod.setName(kapSo.getNameSystemObjekt());
			final List<DatenBereichEditorKapsel> kapseln = kapSo.getKinderListe();
			for (final DatenBereichEditorKapsel kap : kapseln) {

				Data data = kap.getDataSenden();
				// Each tab's data goes into either the attribute-group map or the dynamic-set map
				// by tab type, under the tab's name.
				if (kap.isTypAtg()) {
					sod.setAtgDaten(kap.getName(), data);
				} else {
					sod.setDynMengenDaten(kap.getName(), data);
				}
				// The per-tab dirty flag tells the checks which data the user changed.
				sod.setDatenGeaendert(kap.getName(), editor.isDirty(kap.getId()));
			}
			sodListe.add(sod);
		}
		return sodListe;
	}

	/**
	 * Meldung des Ergebnisses einer Aktion mit MessageBox je nach Severity
	 * 
	 * @param strAktion
	 * @param status
	 */
	private void ergebnisAusgabe(String strAktion, IStatus status) {
		// Severity bits are tested from most to least severe. A status whose severity is OK or
		// CANCEL shows no dialog; the details are meant to be read in the message view.
		if (status.matches(IStatus.ERROR)) {
			MessageBox msg = new MessageBox(getShell(), SWT.ICON_ERROR | SWT.OK);
			msg.setText(strAktion + " des Hierarchieobjekts");
			msg.setMessage(strAktion + " ist fehlgeschagen!" + "\n -> Siehe MeldungenKonfigAss!");
			msg.open();
		} else if (status.matches(IStatus.WARNING)) {
			MessageBox msg = new MessageBox(getShell(), SWT.ICON_WARNING | SWT.OK);
			msg.setText(strAktion + " des Hierarchieobjekts");
			msg.setMessage("Bitte Warnungen in MeldungenKonfigAss beachten!");
			msg.open();
		} else if (status.matches(IStatus.INFO)) {
			MessageBox msg = new MessageBox(getShell(), SWT.ICON_INFORMATION | SWT.OK);
			msg.setText(strAktion + " des Hierarchieobjekts");
			msg.setMessage("Informationen sind in MeldungenKonfigAss vorhanden!");
			msg.open();
		}
	}

	/**
	 * Info ueber Konfiguration ändern
	 */
	private void aktionKonfigAenderungInfo() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		// Walks up from the selection through all hierarchy elements to the configuration area, so
		// the action works on an area or on any object below it.
		Object parent = firstElement;
		while (parent instanceof HONavigatorElement) {
			parent = ((HONavigatorElement) parent).getParent();
		}
		if (parent instanceof KBNavigatorElement) {
			KBNavigatorElement kbne = (KBNavigatorElement) parent;
			ConfigurationArea kb = kbne.getKonfigurationsBereich();
			AttributeGroup atg = compositeDataModel.getAttributeGroup("atg.info");
			// Missing info data leaves both texts empty in the wizard.
			Data data = kb.getConfigurationData(atg);
			String info = "";
			String beschreibung = "";

			if (data != null) {
				info = data.getItem("kurzinfo").asTextValue().getValueText();
				beschreibung = data.getItem("beschreibung").asTextValue().getValueText();
			}
			InfoKonfigAenderungModell model = new InfoKonfigAenderungModell();
			model.setPid(kb.getPid());
			model.setName(kb.getName());
			model.setInfo(info);
			model.setBeschreibung(beschreibung);
			InfoKonfigAenderungAssistent wizard = new InfoKonfigAenderungAssistent(model);
			wizard.init(PlatformUI.getWorkbench(), null);
			WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), wizard);
			dialog.create();
			// Nothing is written unless the wizard ends with OK.
			int ret = dialog.open();

			if (ret == Window.OK) {
				// Data Konfig Veraenderungen
				short version = kb.getActiveVersion();
				// The entry is labelled with the version after the active one, written as text.
				// For example, an active version of 7 records "8".
				version++;
				atg = compositeDataModel.getAttributeGroup("atg.konfigurationsÄnderungen");
				data = kb.getConfigurationData(atg);

				if (data != null) {
					// Existing data is copied into a modifiable copy and gets one new element at
					// the end. For example, a length of 3 becomes 4 and index 3 is filled.
					Data copy = data.createModifiableCopy();
					Data.Array array = copy.getItem("KonfigurationsÄnderung").asArray();
					int len = array.getLength();
					array.setLength(len + 1);
					array.getItem(len).getItem("Stand").asTimeValue().setMillis(model.getStand());
					array.getItem(len).getItem("Autor").asTextValue().setText(model.getAutor());
					array.getItem(len).getItem("Version").asTextValue().setText(Short.toString(version));
					array.getItem(len).getItem("Grund").asTextValue().setText(model.getGrund());
					array.getItem(len).getItem("Text").asTextValue().setText(model.getText());

					data = copy;
				} else {
					// Without existing data, a new data set for the attribute group is created
					// with an array of exactly one entry.
					data = AttributeBaseValueDataFactory.createAdapter(atg, AttributeHelper.getAttributesValues(atg));
					Data.Array array = data.getItem("KonfigurationsÄnderung").asArray();
					array.setLength(1);
					array.getItem(0).getItem("Stand").asTimeValue().setMillis(model.getStand());
					array.getItem(0).getItem("Autor").asTextValue().setText(model.getAutor());
					array.getItem(0).getItem("Version").asTextValue().setText(Short.toString(version));
					array.getItem(0).getItem("Grund").asTextValue().setText(model.getGrund());
					array.getItem(0).getItem("Text").asTextValue().setText(model.getText());
				}
				try {
					// A failed write is only printed to the console; the info attribute group
					// below is still written.
					kb.setConfigurationData(atg, data);
				} catch (ConfigurationChangeException e) {
					e.printStackTrace();
				}

				// Data Info
				atg = compositeDataModel.getAttributeGroup("atg.info");
				// The info data is read again here and written with the texts from the wizard,
				// creating new data if none exists.
				data = kb.getConfigurationData(atg);

				if (data != null) {
					Data copy = data.createModifiableCopy();
					copy.getItem("kurzinfo").asTextValue().setText(model.getInfo());
					copy.getItem("beschreibung").asTextValue().setText(model.getBeschreibung());
					data = copy;
				} else {
					data = AttributeBaseValueDataFactory.createAdapter(atg, AttributeHelper.getAttributesValues(atg));
					data.getItem("kurzinfo").asTextValue().setText(model.getInfo());
					data.getItem("beschreibung").asTextValue().setText(model.getBeschreibung());
				}
				try {
					kb.setConfigurationData(atg, data);
				} catch (ConfigurationChangeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Info ueber SystemObjekt ändern
	 */
	private void aktionSystemObjektInfo() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		Object selektion = firstElement;
		if (selektion instanceof HONavigatorElement) {
			HONavigatorElement hoNe = (HONavigatorElement) selektion;
			// The hierarchy object's first system object is edited, and it is cast to a
			// configuration object to read and write configuration data.
			SystemObject so = hoNe.getHierarchieObjekt().getSystemObjekt(0);
			ConfigurationObject co = (ConfigurationObject) so;
			AttributeGroup atg = compositeDataModel.getAttributeGroup("atg.info");
			Data data = co.getConfigurationData(atg);
			String info = "";
			String beschreibung = "";
			if (data != null) {
				info = data.getItem("kurzinfo").asTextValue().getValueText();
				beschreibung = data.getItem("beschreibung").asTextValue().getValueText();
			}
			InfoKonfigAenderungModell model = new InfoKonfigAenderungModell();
			model.setPid(so.getPid());
			model.setName(so.getName());
			model.setInfo(info);
			model.setBeschreibung(beschreibung);
			InfoSystemObjektAssistent wizard = new InfoSystemObjektAssistent(model);
			wizard.init(PlatformUI.getWorkbench(), null);
			WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell(), wizard);
			dialog.create();
			int ret = dialog.open();

			// As for configuration areas, nothing is written unless the wizard ends with OK, and a
			// write failure is only printed.
			if (ret == Window.OK) {
				// Data soInfo
				atg = compositeDataModel.getAttributeGroup("atg.info");
				data = co.getConfigurationData(atg);

				if (data != null) {
					Data copy = data.createModifiableCopy();
					copy.getItem("kurzinfo").asTextValue().setText(model.getInfo());
					copy.getItem("beschreibung").asTextValue().setText(model.getBeschreibung());
					data = copy;
				} else {
					data = AttributeBaseValueDataFactory.createAdapter(atg, AttributeHelper.getAttributesValues(atg));
					data.getItem("kurzinfo").asTextValue().setText(model.getInfo());
					data.getItem("beschreibung").asTextValue().setText(model.getBeschreibung());
				}

				try {
					co.setConfigurationData(atg, data);
				} catch (ConfigurationChangeException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * das selektierte HierarchieObjekt wird geprüft und anschließend übernommen Meldungen in MeldungViewKA Meldung in messageBox und MeldungViewKA
	 */
	private void aktionUebernehmenJob() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		HONavigatorElement selHoNe = null;
		// Only a hierarchy-object selection is applied; any other selection stores an error entry
		// without a dialog.
		if (firstElement instanceof HONavigatorElement) {
			selHoNe = (HONavigatorElement) firstElement;

			TKABasisView view = TKABasisView.getView(compositeSecondViewId);
			IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();

			pruefenUebernehmenHOJob(selHoNe, hierarchieManager);
		} else {
			MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
					"Prüfe Hierarchieobjekt " + firstElement, null);
			MultiStatus objektStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", 4,
					"Auswahl ist kein Hierarchieobjekt", null);
			status.add(objektStatus);
			speichernMeldung(status, false);
			return;
		}
	}

	/**
	 * Applies the editor data to a hierarchy object in two steps: a synchronous pre-check that may
	 * stop at once, then a background Job running the data check. The job's done handler asks the
	 * user via aktionNachPruefung and, if allowed, applies the data.
	 */
	private boolean pruefenUebernehmenHOJob(HONavigatorElement selHoNe, IHierarchieManager hm) {
		int index = 0;
		final List<SystemObjektDaten> sodListe = getSystemObjektDaten();

		final HierarchieObjekt hierarchieObjekt = selHoNe.getHierarchieObjekt();
		final HODaten hod = new HODaten();

		for (SystemObjektDaten sod : sodListe) {
			// Data blocks beyond the number of system objects are ignored instead of being paired.
			if (hierarchieObjekt.getSystemObjekte().size() > index) {
				SystemObject so = hierarchieObjekt.getSystemObjekt(index);
				hod.setSystemObjektDaten(so, sod);
			}
			index++;
		}
		PruefungenTools pruefTools = new PruefungenTools(hm.getHierarchie().getDataModel());
		// A failed pre-check stops here, before any job starts or jobStatus is replaced.
		if (!pruefTools.pruefeVorUebernehmen(hierarchieObjekt, hod)) {
			return false;
		}

		final HONavigatorElement selektiertesHoNe = selHoNe;
		final IHierarchieManager hierarchieManager = hm;

		jobStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Übernehme Hierarchieobjekt " + hierarchieObjekt, null);
		MeldungenSpeicher.getInstanz().setStatus(jobStatus);

		final Job job = new Job("TKABasis: Pruefung übernehmen HO") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask("Starte Pruefung...", 5);
				monitor.worked(1);
				try {
					if (hierarchieObjekt != null) {
						IStatus statusPruefen = hierarchieManager.pruefeDaten(hierarchieObjekt, hod);
						// add keeps the check result as a child, so aktionNachPruefung can search
						// it for the deepest warning.
						jobStatus.add(statusPruefen);
					} else {
						jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Kein Hierarchieobjekt vorhanden. "));
					}
					monitor.worked(1);
				} catch (Exception e) {
					jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung Hierarchieobjekt ist fehlgeschlagen. ", e));
					return Status.CANCEL_STATUS;
				} finally {
					monitor.worked(3);
					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};
		job.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void running(IJobChangeEvent event) {
				UIJob uiJob = new UIJob("TKABasis: Pruefung übernehmen HO: aktualisiere GUI running") {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						aktiviereAlleAktionen(false);
						aktiviereButtons();
						return Status.OK_STATUS;
					}
				};
				uiJob.setUser(false);
				uiJob.setSystem(true);
				uiJob.schedule();
			}

			@Override
			public void done(IJobChangeEvent event) {
				if (event.getResult().isOK()) {
					final IStatus finalStatus = jobStatus;
					Display.getDefault().syncExec(() -> {
						// aktionNachPruefung works on lists, so the single selected element is
						// wrapped in one.
						List<HONavigatorElement> selektierteHoNes = new ArrayList<HONavigatorElement>();
						selektierteHoNes.add(selektiertesHoNe);
						if (finalStatus != null) {
							// The highest severity of the collected status decides what happens; a
							// null status is treated like INFO.
							aktionNachPruefung(TKABasisAktion.UEBERNEHMEN, finalStatus.getSeverity(), selektierteHoNes, hierarchieManager,
									sodListe);
						} else {
							aktionNachPruefung(TKABasisAktion.UEBERNEHMEN, IStatus.INFO, selektierteHoNes, hierarchieManager, sodListe);
						}
						aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
					});
					speichernMeldung(jobStatus, true);
				} else {
					final IStatus finalStatus = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung beim Übernehmen vorzeitig beendet. Es sind Ausnahmen aufgetreten. ");
					jobStatus.merge(finalStatus);
					speichernMeldung(jobStatus, false);
					Display.getDefault().syncExec(() -> {
						ergebnisAusgabe("Übernehmen", finalStatus);
						aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
					});
				}
			}
		});
		job.setSystem(false);
		job.setUser(true);
		job.schedule();
		return jobStatus.isOK();

	}

	/**
	 * das selektierte HierarchieObjekt wird geloescht (Sicherheitsabfrage) Meldungen in MeldungViewKA Meldung in messageBox und MeldungViewKA
	 */
	private void aktionLoeschenJob() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object[] selArray = selection.toArray();
		List<HONavigatorElement> selHONEs = new ArrayList<HONavigatorElement>();

		StringBuilder selHONamen = new StringBuilder();

		// Only hierarchy elements with an object are collected; their names, separated by a comma
		// and a line break, go into the confirmation text.
		for (Object element : selArray) {
			if (element instanceof HONavigatorElement) {
				HONavigatorElement ne = (HONavigatorElement) element;
				HierarchieObjekt ho = ne.getHierarchieObjekt();
				if (ho != null) {
					if (selHONamen.length() > 0) {
						selHONamen.append(",\n");
					}
					selHONamen.append(ho);
					selHONEs.add(ne);
				}
			}
		}

		if (selHONEs.size() > 0) {
			// Auswahl anbieten
			KonfigAssListDialog listDialog = new KonfigAssListDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
			// The dialog text differs for one or several objects; in both cases the list shows the
			// pids of the concrete system objects that the deletion would remove.
			if (selHONEs.size() == 1) {
				listDialog.setTitle("Löschen eines Hierarchieobjekts");
				listDialog.setMessage("Soll das Hierarchieobjekt " + selHONamen.toString()
						+ "\n- mit allen ggf. vorhandenen untergeordeneten Objekten -\n" + "wirklich gelöscht werden?"
						+ "\n\nKonkret zu löschende Systemobjekte:");

			} else {
				listDialog.setTitle("Löschen von Hierarchieobjekten");
				listDialog.setMessage("Sollen die Hierarchieobjekte\n" + selHONamen
						+ "\n- mit allen ggf. vorhandenen untergeordeneten Objekten -\n" + "wirklich gelöscht werden?"
						+ "\n\nKonkret zu löschende Systemobjekte:");
			}

			listDialog.setContentProvider(new ArrayContentProvider());
			listDialog.setLabelProvider(new LabelProvider());
			listDialog.setHelpContext("de.aldenor.buv.plugin.tkabasis.ho_loeschen");

			TKABasisView view = TKABasisView.getView(compositeSecondViewId);
			IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();

			List<HierarchieObjekt> selHOs = new LinkedList<HierarchieObjekt>();
			for (HONavigatorElement selObj : selHONEs) {
				selHOs.add(selObj.getHierarchieObjekt());
			}

			List<String> pids = new LinkedList<String>();

			// LoeschenChecker determines which concrete system objects the selected hierarchy
			// objects stand for, so the user sees what will actually be deleted.
			for (SystemObject so : new LoeschenChecker(hierarchieManager).bestimmeKonkreteObjekte(selHOs)) {
				pids.add(so.getPid());
			}

			listDialog.setInput(pids);

			// Cancel stops before any check; OK starts the reference check job, which deletes only
			// after its result is handled.
			int result = listDialog.open();
			if (result == Window.CANCEL) {
				return;
			}

			// loeschenHOs messageDialog und Meldungen
			pruefenLoeschenHOsJob(selHONEs, hierarchieManager);
		}
	}

	/**
	 * Loeschen HOs und NavigationsElement
	 * 
	 * @param selHONEs
	 * @param hierarchieManager
	 * @return das Vaterelement des zuletzt geloeschten Elements
	 */
	private INavigatorElement loeschenHOs(List<HONavigatorElement> selHONEs, IHierarchieManager hierarchieManager) {
		INavigatorElement parentNe = null;
		for (HONavigatorElement ne : selHONEs) {
			HierarchieObjekt ho = ne.getHierarchieObjekt();
			IHierarchie hierarchie = hierarchieManager.getHierarchie();
			// Objects without a parent object in the hierarchy are skipped and not deleted.
			if (ho != null && hierarchie.getUebergeordnetesObjekt(ho) != null) {
				MultiStatus status = null;
				TKAUpdate tkaUpdate = new TKAUpdate();
				hierarchieManager.getHierarchie().beobachterAnmelden(tkaUpdate);
				try {
					status = hierarchieManager.loescheHO(ho);
				} finally {
					hierarchieManager.getHierarchie().beobachterAbmelden(tkaUpdate);
				}
				/* INFORMIERE SUCHE ETC. ÜBER BAUM-ÄNDERUNGEN */
				DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this, tkaUpdate.getListeAktualisiert(),
						tkaUpdate.getListeGeloescht(), tkaUpdate.getListeNeu());
				// Messages are stored directly when no job status exists; otherwise they become
				// children of jobStatus, which the done handler stores.
				if (jobStatus == null) {
					speichernMeldung(status, true);
				} else {
					jobStatus.add(status);
				}
				// Each deleted object gets its own result dialog.
				ergebnisAusgabe("Löschen", status);

				// Each successful deletion takes the LOESCHEN transition on its own.
				if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
					doZustandsUebergang(TKABasisAktion.LOESCHEN);
				}
				// The parent of the last deleted object is returned so the caller can select it;
				// if nothing was deleted, null is returned.
				INavigatorElement parent = ne.getParent();
				parentNe = parent;
			}
		}
		return parentNe;
	}

	/**
	 * Checks for open references in a background Job before deleting. The done handler passes the
	 * result to aktionNachPruefung, which deletes through loeschenHOs.
	 */
	private void pruefenLoeschenHOsJob(List<HONavigatorElement> selHoNes, IHierarchieManager hm) {
		final List<HONavigatorElement> selektierteHoNes = selHoNes;
		final IHierarchieManager hierarchieManager = hm;

		jobStatus = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Lösche Hierarchieobjekte", null);
		MeldungenSpeicher.getInstanz().setStatus(jobStatus);

		final Job job = new Job("TKABasis: Pruefung löschen HOs") {
			@Override
			protected IStatus run(IProgressMonitor monitor) {
				monitor.beginTask("Starte Pruefung offene Referenzen...", 5);

				monitor.worked(1);
				try {
					// Only objects whose type has no pre-existing system object are checked for
					// references; if none remain, an OK entry notes that no concrete objects are
					// deleted.
					if (selektierteHoNes.size() > 0) {
						final List<HierarchieObjekt> selHos = new ArrayList<HierarchieObjekt>();
						for (final HONavigatorElement hone : selektierteHoNes) {
							final HierarchieObjekt ho = hone.getHierarchieObjekt();
							if (!ho.getHierarchieObjektTyp().isSystemObjektVorhanden()) {
								selHos.add(ho);
							}
						}

						if (selHos.size() > 0) {
							final LoeschenChecker loeschenChecker = new LoeschenChecker(hierarchieManager);
							final IStatus statusPruefen = loeschenChecker.pruefe(selHos.toArray(new HierarchieObjekt[selHos.size()]));

							jobStatus.add(statusPruefen);
						} else {
							jobStatus.merge(new Status(IStatus.OK, "de.aldenor.buv.plugin.tkabasis",
									"Durch das Löschen werden keine konkreten Objekte gelöscht. "));
						}
						monitor.worked(1);
					} else {
						jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
								"Keine selektierten Hierarchieobjekte vorhanden. "));
					}
				} catch (Exception e) {
					jobStatus.merge(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung offene Referenzen ist fehlgeschlagen. ", e));
					// An exception ends the job with CANCEL_STATUS, which the done handler reports
					// as an early end.
					return Status.CANCEL_STATUS;
				} finally {
					monitor.worked(3);
					monitor.done();
				}
				return Status.OK_STATUS;
			}
		};
		job.addJobChangeListener(new JobChangeAdapter() {
			@Override
			public void running(IJobChangeEvent event) {
				UIJob uiJob = new UIJob("TKABasis: Pruefung löschen HOs: aktualisiere GUI running") {
					@Override
					public IStatus runInUIThread(IProgressMonitor monitor) {
						aktiviereAlleAktionen(false);
						aktiviereButtons();
						return Status.OK_STATUS;
					}
				};
				uiJob.setUser(false);
				uiJob.setSystem(true);
				uiJob.schedule();
			}

			@Override
			public void done(IJobChangeEvent event) {
				if (event.getResult().isOK()) {
					final IStatus finalStatus = jobStatus;
					Display.getDefault().syncExec(() -> {
						// A null status is treated like INFO; the action list and hierarchy
						// manager captured above go to aktionNachPruefung, which deletes if the
						// severity allows.
						if (finalStatus != null) {
							aktionNachPruefung(TKABasisAktion.LOESCHEN, finalStatus.getSeverity(), selektierteHoNes, hierarchieManager,
									null);
						} else {
							aktionNachPruefung(TKABasisAktion.LOESCHEN, IStatus.INFO, selektierteHoNes, hierarchieManager, null);
						}
						aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
					});
					speichernMeldung(jobStatus, true);
				} else {
					final IStatus finalStatus = new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis",
							"Pruefung offene Referenzen vorzeitig beendet. Es sind Ausnahmen aufgetreten. ");
					jobStatus.merge(finalStatus);
					speichernMeldung(jobStatus, true);
					Display.getDefault().syncExec(() -> {
						ergebnisAusgabe("Löschen", finalStatus);
						aktionAendernBearbeitungsmodus(null, zustandsmaschine.getMomentZustand());
					});
				}
			}
		});
		job.setSystem(false);
		job.setUser(true);
		job.schedule();
	}

	/**
	 * Messagebox je nach Severity; bei Warnungen Frage ob loeschen / ueberspeichern trotz gefundener Warnungen
	 * 
	 * @param aktion
	 * @param status
	 * @param selHONEs
	 * @param hm
	 * @param sodListe
	 */
	private void aktionNachPruefung(TKABasisAktion aktion, int status, List<HONavigatorElement> selHONEs, IHierarchieManager hm,
			List<SystemObjektDaten> sodListe) {
		String aktionText = "";
		String aktionMessage = "";

		// Only LOESCHEN and UEBERNEHMEN have texts; other actions leave them empty.
		switch (aktion) {
			case LOESCHEN:
				aktionText = "Löschen";
				aktionMessage = "gelöscht";
				break;
			case UEBERNEHMEN:
				aktionText = "Übernehmen";
				aktionMessage = "übernommen";
				break;
			default:
				break;
		}

		// The switch matches exact severity values: OK proceeds at once, INFO shows a notice first
		// and then proceeds, WARNING asks the user, ERROR only shows the failure. Any other value,
		// for example CANCEL (8), does nothing.
		switch (status) {
			case IStatus.OK:
				aktionPruefungOk(aktion, selHONEs, hm, sodListe);
				break;
			case IStatus.INFO:
				ergebnisAusgabe(aktionText, new Status(status, "de.aldenor.buv.plugin.tkabasis", ""));
				aktionPruefungOk(aktion, selHONEs, hm, sodListe);
				break;
			case IStatus.WARNING:
				if (selHONEs.size() > 0) {
					MessageBox msgPL = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK | SWT.CANCEL
							| SWT.ICON_QUESTION);

					// Descends through jobStatus by taking the first child with warning severity
					// at each level until a child has no children. For example, children [OK,
					// WARNING with child WARNING "x"] give "x". A level without a warning child
					// ends the search with no message.
					IStatus tiefsteMessage = null;
					if (jobStatus != null) {
						IStatus[] children = jobStatus.getChildren();
						boolean gefunden = false;
						while (children.length > 0 && !gefunden) {
							boolean endeErreicht = true;
							for (final IStatus child : children) {
								if (child.matches(IStatus.WARNING)) {
									final IStatus[] childchildren = child.getChildren();
									if (childchildren.length == 0) {
										tiefsteMessage = child;
										gefunden = true;
									} else {
										children = childchildren;
									}
									endeErreicht = false;
									break;
								}
							}
							if (endeErreicht) {
								gefunden = true;
							}
						}
					}
					// With one object the deepest warning is shown; with several, the top-level
					// message of jobStatus is shown.
					if (selHONEs.size() == 1) {
						msgPL.setText(aktionText + " des Hierarchieobjekts");
						String message;
						if (tiefsteMessage == null) {
							message = "null";
						} else {
							message = tiefsteMessage.getMessage();
						}
						msgPL.setMessage("Bitte Warnungen (auch im MeldungenKonfigAss) beachten:\n" + message + "\n\n"
								+ "Soll das Hierarchieobjekt trotz Warnung wirklich " + aktionMessage + " werden?");
					} else {
						msgPL.setText(aktionText + " von Hierarchieobjekten");
						msgPL.setMessage("Bitte Warnungen beachten:\n" + jobStatus.getMessage() + "\n\n"
								+ "Sollen das Hierarchieobjekte trotz Warnung wirklich " + aktionMessage + " werden?");
					}

					int resultPL = msgPL.open();
					// Only OK continues with the deletion or apply; cancel leaves everything
					// unchanged.
					if (resultPL == SWT.OK) {
						aktionPruefungOk(aktion, selHONEs, hm, sodListe);
					}
				}
				break;
			case IStatus.ERROR:
				ergebnisAusgabe(aktionText, new Status(status, "de.aldenor.buv.plugin.tkabasis", ""));
				break;
		}
	}

	private void aktionPruefungOk(TKABasisAktion aktion, List<HONavigatorElement> selHONEs, IHierarchieManager hm,
			List<SystemObjektDaten> sodList) {
		INavigatorElement parentNe = null;
		switch (aktion) {
			case LOESCHEN:
				// After deleting, the whole tree is refreshed and the parent of the last deleted
				// object is selected without the discard warning.
				parentNe = loeschenHOs(selHONEs, hm);
				if (parentNe != null) {
					navigatorComposite.refreshNavigator();
					ausgabeWarnungAenderung = false;
					navigatorComposite.selektiereItem(parentNe);
					ausgabeWarnungAenderung = true;
				}
				break;
			case UEBERNEHMEN:
				// Apply works on the first element only; the apply path always passes a list with
				// one element.
				HONavigatorElement ne = selHONEs.get(0);
				HierarchieObjekt ho = ne.getHierarchieObjekt();
				if (ho != null) {
					HODaten hod = new HODaten();
					int index = 0;
					for (SystemObjektDaten sod : sodList) {
						SystemObject so = ho.getSystemObjekt(index);
						hod.setSystemObjektDaten(so, sod);
						index++;
					}
					// The system objects are copied before uebernehmeDaten, so each index can be
					// compared afterwards. If the object at an index changed, the old one counts
					// as deleted and the new one as created; otherwise it counts as updated.
					List<SystemObject> listeHO = new Vector<SystemObject>();
					listeHO.addAll(ho.getSystemObjekte());
					MultiStatus status = hm.uebernehmeDaten(ho, hod);
					List<SystemObject> listeAktualisiert = new Vector<SystemObject>();
					List<SystemObject> listeGeloescht = new Vector<SystemObject>();
					List<SystemObject> listeNeu = new Vector<SystemObject>();
					for (int i = 0; i < ho.getSystemObjekte().size(); i++) {
						SystemObject alt = listeHO.get(i);
						SystemObject neu = ho.getSystemObjekt(i);
						if (alt != neu) {
							listeGeloescht.add(alt);
							listeNeu.add(neu);
						} else {
							listeAktualisiert.add(alt);
						}
					}
					DatenModellUpdateListener.getInstanz().notifyDatenModellUpdateListener(this, listeAktualisiert, listeGeloescht, listeNeu);
					if (jobStatus == null) {
						speichernMeldung(status, true);
					} else {
						jobStatus.add(status);
					}

					ergebnisAusgabe("Übernehmen", status);

					// Navigatordarstellung aktualisieren
					final Object parent = ne.getParent();
					// The parent is refreshed so the navigator shows the applied data.
					if (parent instanceof INavigatorElement) {
						navigatorComposite.refreshNavigator((INavigatorElement) parent);
					}

					// Only a successful apply takes the UEBERNEHMEN transition and clears the
					// editor's dirty flag, so failed data stays marked as unsaved.
					if (!status.matches(IStatus.ERROR | IStatus.CANCEL)) {
						doZustandsUebergang(TKABasisAktion.UEBERNEHMEN);
						editor.setDirty(false);
					}
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Selektiere Vorgaenger (nur wenn die HOTs identisch sind)
	 */
	private void aktionVorgaenger() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		// The previous element is selected only if it is a hierarchy object with the same type
		// name as the selection.
		INavigatorElement firstElement = (INavigatorElement) selection.getFirstElement();
		if (firstElement instanceof HONavigatorElement) {
			INavigatorElement next = navigatorComposite.getVorgaenger();
			if (next != null) {
				if (pruefenHOT(firstElement, next)) {
					navigatorComposite.selektiereItem(next);
				}
			}
		}

	}

	/**
	 * Selektiere Nachfolger (nur wenn die HOTs identisch sind)
	 */
	private void aktionNachfolger() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		HONavigatorElement selNe = null;
		if (firstElement instanceof HONavigatorElement) {
			selNe = (HONavigatorElement) firstElement;
			Object obj = selNe.getObjekt();
			IHierarchieObjektTyp hot = null;
			if (obj instanceof HierarchieObjekt) {
				hot = ((HierarchieObjekt) obj).getHierarchieObjektTyp();
			}
			INavigatorElement next = navigatorComposite.getNachfolger();
			if (next != null) {
				// The next element is cast to a hierarchy element without a type check and
				// selected only if both type names are equal.
				Object nextObj = ((HONavigatorElement) next).getObjekt();
				IHierarchieObjektTyp nextHot = null;
				if (nextObj instanceof HierarchieObjekt) {
					nextHot = ((HierarchieObjekt) nextObj).getHierarchieObjektTyp();
				}
				if (hot != null && nextHot != null && hot.getName().equals(nextHot.getName())) {
					navigatorComposite.selektiereItem(next);
				}
			}
		}
	}

	/**
	 * Selektiere Vorgaengerebene
	 */
	private void aktionVorgaengerEbene() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		HONavigatorElement selNe = null;
		if (firstElement instanceof HONavigatorElement) {
			selNe = (HONavigatorElement) firstElement;
			final Object parent = selNe.getParent();
			// Selects the parent only when it is a hierarchy object; a configuration-area parent
			// is not selected.
			if (parent instanceof HONavigatorElement) {
				final HONavigatorElement parentHoNe = (HONavigatorElement) parent;
				navigatorComposite.selektiereItem(parentHoNe);
			}
		}
	}

	/**
	 * Selektiere Nachfolgerebene
	 */
	private void aktionNachfolgerEbene() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		HONavigatorElement selNe = null;
		if (firstElement instanceof HONavigatorElement) {
			selNe = (HONavigatorElement) firstElement;
			// The selection is expanded first so that its first child can be shown and selected.
			if (selNe.hasChildren()) {
				navigatorComposite.expandNavigator(selNe);
				final HONavigatorElement startNe = (HONavigatorElement) selNe.getChildren()[0];
				navigatorComposite.selektiereItem(startNe);
			}
		}
	}

	/**
	 * Warnung bei Navigatoraktion bzw. dem Aendern des Modus, wenn der Datenbereich geaendert wurde
	 * 
	 * @param text fuer Beschreibung der Operation
	 * @return SWT.OK oder SWT.CANCEL
	 */
	int ausgabeWarnungBeiAenderung(String text) {
		// With the askDiscardData preference switched off, changes are discarded without asking:
		// dirty is cleared and OK returned.
		if (!TkaBasisActivator.getDefault().getPreferenceStore().getBoolean("askDiscardData")) {
			editor.setDirty(false);
			return SWT.OK;
		}
		// No dialog and OK if the editor has no unsaved changes.
		if (editor.isDirty()) {
			MessageBox msg = new MessageBox(PlatformUI.getWorkbench().getDisplay().getActiveShell(), SWT.OK | SWT.CANCEL
					| SWT.ICON_WARNING);

			if (text == null) {
				msg.setText("Wechsel des Bearbeitungsmodus");
			} else {
				msg.setText(text);
			}
			msg.setMessage("Achtung die Änderungen werden nicht übernommen!");
			int result = msg.open();
			if (result == SWT.CANCEL) {
				// Only callers that pass a text are navigator actions that may already have moved
				// the selection. Their cancel re-selects the object being edited, with the editor
				// update switched off so aktionSelektieren does nothing. Mode changes pass null
				// and need no re-selection.
				if (text != null) {
					// bisher bearbeitetes Hierarchieobjekt wieder im Navigator selektieren
					aktualisiereEditor = false;
					// The object being edited is taken from the editor's selected tab, not from
					// the navigator, because the navigator may already show another object.
					final HierarchieObjekt ho = editor.getSelektierteKapsel().getElternKapsel().getHierarchieObjekt();
					navigatorComposite.sucheSelektiereItem(rootNavigatorElement, ho);
					aktualisiereEditor = true;
				}
				return SWT.CANCEL;
			} else {
				// Confirming the dialog clears the dirty flag, so the changes count as discarded
				// from here on.
				editor.setDirty(false);
			}
		}
		return SWT.OK;
	}

	/**
	 * Meldung im MeldungenSpeicher ablegen
	 * 
	 * @param status
	 * @param ausgabeErwartet
	 */
	private void speichernMeldung(MultiStatus status, boolean ausgabeErwartet) {
		// The time of storage is used as the timestamp; ausgabeErwartet tells the store whether
		// the message is expected to be displayed.
		MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(status, System.currentTimeMillis(), ausgabeErwartet);
	}

	private boolean pruefenZustandsUebergang(TKABasisAktion aktion) {
		return pruefenZustandsUebergang(aktion.getAktion().getAktionsNr());
	}

	/**
	 * Asks the state machine whether the action number is allowed in the current state, without
	 * changing the state.
	 */
	private boolean pruefenZustandsUebergang(final Integer aktionsNr) {
		return zustandsmaschine.pruefeUebergang(aktionsNr);
	}

	/**
	 * Fuehrt Uebergang aus und setzt Aktion.
	 * 
	 * @param aktion die gefuehrt wird.
	 * @return true wenn der Uebergang erfolgen konnte
	 */
	private boolean doZustandsUebergang(TKABasisAktion aktion) {
		// Only allowed transitions change the state; then actions, radio buttons and editor are
		// set for the new state, and the action is remembered.
		if (pruefenZustandsUebergang(aktion)) {
			Zustand zustandNeu = zustandsmaschine.uebergang(aktion.getAktion().getAktionsNr());
			aktionAendernBearbeitungsmodus(aktion, zustandNeu);
			aktionDesLetztenUebergangs = aktion;
			return true;
		}
		return false;
	}

	private void aktionAendernBearbeitungsmodus(TKABasisAktion aktion, Zustand zustandBM) {
		// The state's text must equal a Bearbeitungsmodus constant name, since Enum.valueOf throws
		// IllegalArgumentException for any other name.
		Bearbeitungsmodus bm = Bearbeitungsmodus.valueOf(zustandBM.toString());
		aktionAendernBearbeitungsmodus(aktion, bm);
	}

	private void aktionAendernBearbeitungsmodus(TKABasisAktion aktion, Bearbeitungsmodus bm) {
		// The order matters: the state first enables every allowed action, the mode sets radio
		// buttons and editor, the selection then disables what does not fit, and the buttons
		// finally copy the resulting action states.
		aktiviereAktionen();
		switch (bm) {
			case DARSTELLUNG:
				setRadioButton(0);
				// The editor is made read-only only when it shows tabs.
				if (editor.getTabFolder().getItems().length > 0) {
					editor.setEditable(false);
				}
				break;
			case BEARBEITUNG:
				setRadioButton(1);
				editor.setEditable(true);
				break;
			case NEUANLAGE:
				setRadioButton(2);
				// A null action means a refresh without a transition, so the dirty flag is read
				// before and written back after making the editor editable. After a real
				// transition into Neuanlage the editor starts clean.
				if (aktion == null) {
					boolean dirty = editor.isDirty();
					editor.setEditable(true);
					editor.setDirty(dirty);
				} else {
					editor.setEditable(true);
					editor.setDirty(false);
				}
				break;
			default:
				break;
		}
		deaktiviereAktionenbzglSelektion();
		aktiviereButtons();
	}

	/**
	 * Enable der Buttons im unteren Bereich des Darstellungsbereichs
	 */
	private void aktiviereButtons() {
		// Each button copies the enabled state of its action, so the buttons follow both the state
		// machine and the selection checks.
		boolean enable = actionRegistry.getAction(TKABasisAktion.NEU.getAktion().getAktionsID()).isEnabled();
		buttonNeu.setEnabled(enable);

		enable = actionRegistry.getAction(TKABasisAktion.NEUUO.getAktion().getAktionsID()).isEnabled();
		buttonNeuUO.setEnabled(enable);

		enable = actionRegistry.getAction(TKABasisAktion.KOPIEREN.getAktion().getAktionsID()).isEnabled();
		buttonKopieren.setEnabled(enable);

		enable = actionRegistry.getAction(TKABasisAktion.DEFAULT.getAktion().getAktionsID()).isEnabled();
		buttonDefault.setEnabled(enable);

		enable = actionRegistry.getAction(TKABasisAktion.PRUEFEN.getAktion().getAktionsID()).isEnabled();
		buttonPruefen.setEnabled(enable);

		enable = actionRegistry.getAction(TKABasisAktion.UEBERNEHMEN.getAktion().getAktionsID()).isEnabled();
		// Übernehmen is only switched off here; when to switch it on is left to the editor that
		// also holds this button.
		if (!enable) {
			buttonUebernehmen.setEnabled(false);
		}

		enable = actionRegistry.getAction(TKABasisAktion.LOESCHEN.getAktion().getAktionsID()).isEnabled();
		buttonLoeschen.setEnabled(enable);
	}

	/**
	 * Setzt das RadioButton
	 * 
	 * @param index des RadioButtons
	 */
	private void setRadioButton(int index) {
		// Each radio button is enabled if its transition is allowed, and the current mode's button
		// is then enabled and selected regardless.
		radioButton[0].setEnabled(pruefenZustandsUebergang(TKABasisAktion.DARSTELLEN));
		radioButton[1].setEnabled(pruefenZustandsUebergang(TKABasisAktion.BEARBEITEN));
		radioButton[2].setEnabled(pruefenZustandsUebergang(TKABasisAktion.NEU));

		radioButton[0].setSelection(false);
		radioButton[1].setSelection(false);
		radioButton[2].setSelection(false);
		radioButton[index].setEnabled(true);
		radioButton[index].setSelection(true);
		// The group and all three buttons take the colour at the mode's index, so each mode has
		// its own background.
		Color farbe = BMFARBEN[index];
		radioButton[0].getParent().setBackground(farbe);
		radioButton[0].setBackground(farbe);
		radioButton[1].setBackground(farbe);
		radioButton[2].setBackground(farbe);

	}

	/**
	 * Schaltet KommandoLeiste und Buttons im Darstellungsbereich entsprechend dem Übergangsvektor frei. D.h. zeigt für jeden aktuellen Zustand die möglichen Übergänge an.
	 */
	private void aktiviereAktionen() {
		Iterator<IAction> actions = actionRegistry.getActions();
		while (actions.hasNext()) {
			IAction iAction = actions.next();
			// Actions whose id has no transition number keep their current enabled state.
			Integer aktionNr = TKABasisAktion.getAktionsNr(iAction.getId());
			if (aktionNr != null) {
				iAction.setEnabled(pruefenZustandsUebergang(aktionNr));
			}
		}
	}

	/**
	 * Aktiviert bzw. deaktiviert alle Actions
	 * 
	 * @param enable true oder false
	 */
	private void aktiviereAlleAktionen(boolean enable) {
		// Used while a check job runs to lock every registered action, including those with no
		// transition number.
		Iterator<IAction> actions = actionRegistry.getActions();
		while (actions.hasNext()) {
			IAction iAction = actions.next();
			iAction.setEnabled(enable);
		}
	}

	/**
	 * Schaltet in NavigatorBereich Actions entsprechend dem aktuellen im Navigator selektierten NavigatorElement ein bzw. aus
	 */
	private void deaktiviereAktionenbzglSelektion() {
		IStructuredSelection selection = (IStructuredSelection) navigatorComposite.getNavigatorSelection();
		Object firstElement = selection.getFirstElement();
		// With an empty selection, editing and new-object modes are blocked, every action is
		// disabled and the editor is read-only.
		if (firstElement == null) {
			radioButton[1].setEnabled(false);
			radioButton[2].setEnabled(false);
			aktiviereAlleAktionen(false);
			editor.setEditable(false);
			return;
		}
		INavigatorElement ne = (INavigatorElement) firstElement;
		// Elements that cannot be moved get the same lock, except that default parameters stay
		// available if the hierarchy object has any.
		if (!ne.isVerschiebbar()) {
			radioButton[1].setEnabled(false);
			radioButton[2].setEnabled(false);
			aktiviereAlleAktionen(false);
			editor.setEditable(false);
			if (ne instanceof HONavigatorElement) {
				HierarchieObjekt ho = ((HONavigatorElement) ne).getHierarchieObjekt();
				if (ho != null) {
					if (DefaultParameter.hatDefaultParameter(ho, compositeDataModel)) {
						actionRegistry.getAction(TKABasisAktion.DEFAULT.getAktion().getAktionsID()).setEnabled(true);
					}
				}
			}
			return;
		}
		TKABasisView view = TKABasisView.getView(compositeSecondViewId);
		IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();

		// The subordinate types decide about NEUUO here and again at the end of the method.
		IHierarchieObjektTyp[] uHots = hierarchieManager.getUntergeordneteHOTs(ne.getObjekt());

		boolean systemObjektNichtAenderbar = false;

		if (ne instanceof HONavigatorElement) {
			HierarchieObjekt ho = ((HONavigatorElement) ne).getHierarchieObjekt();
			systemObjektNichtAenderbar = ho.getHierarchieObjektTyp().isSystemObjektNichtAenderbar();
		}
		// NEUUO needs at least one subordinate type and a changeable system object on the selected
		// element.
		if (uHots == null || uHots.length == 0 || systemObjektNichtAenderbar) {
			actionRegistry.getAction(TKABasisAktion.NEUUO.getAktion().getAktionsID()).setEnabled(false);
		}

		// Apply needs at least one editor tab.
		if (editor == null || editor.getTabList().length == 0) {
			actionRegistry.getAction(TKABasisAktion.UEBERNEHMEN.getAktion().getAktionsID()).setEnabled(false);
		}

		// Insert needs remembered elements that pruefeEinfuegen accepts for this target.
		if (!pruefeEinfuegen(ne, hierarchieManager)) {
			actionRegistry.getAction(TKABasisAktion.EINFUEGEN.getAktion().getAktionsID()).setEnabled(false);
		}
		// A configuration area selection allows the change-info action, and new-object mode only
		// if it is already selected; the other object, copy, move and navigation actions are
		// switched off.
		if (ne instanceof KBNavigatorElement) {
			radioButton[1].setEnabled(false);
			if (!radioButton[2].getSelection()) {
				radioButton[2].setEnabled(false);
			}
			actionRegistry.getAction(TKABasisAktion.NEU.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.BEARBEITEN.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.KOPIEREN.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.KOPIERENHO.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.LOESCHEN.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.DEFAULT.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.PRUEFEN.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.KONFIGAENDERUNGINFO.getAktion().getAktionsID()).setEnabled(true);
			actionRegistry.getAction(TKABasisAktion.SOINFO.getAktion().getAktionsID()).setEnabled(false);

			actionRegistry.getAction(TKABasisAktion.VORGAENGER.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.NACHFOLGER.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.VORGAENGEREBENE.getAktion().getAktionsID()).setEnabled(false);
			actionRegistry.getAction(TKABasisAktion.NACHFOLGEREBENE.getAktion().getAktionsID()).setEnabled(false);
		} else {
			actionRegistry.getAction(TKABasisAktion.KONFIGAENDERUNGINFO.getAktion().getAktionsID()).setEnabled(false);

			// Previous and next stay enabled only if the neighbour is a hierarchy object of the
			// same type.
			IAction actionVor = actionRegistry.getAction(TKABasisAktion.VORGAENGER.getAktion().getAktionsID());
			if (actionVor.isEnabled()) {
				boolean hatVorgaenger = pruefenHOT(ne, navigatorComposite.getVorgaenger());
				if (!hatVorgaenger) {
					actionVor.setEnabled(false);
				}
			}
			IAction actionNach = actionRegistry.getAction(TKABasisAktion.NACHFOLGER.getAktion().getAktionsID());
			if (actionNach.isEnabled()) {
				boolean hatNachfolger = pruefenHOT(ne, navigatorComposite.getNachfolger());
				if (!hatNachfolger) {
					actionNach.setEnabled(false);
				}
			}
			// Directly below a configuration area there is no upper hierarchy level to go to.
			if (ne.getParent() instanceof KBNavigatorElement) {
				actionRegistry.getAction(TKABasisAktion.VORGAENGEREBENE.getAktion().getAktionsID()).setEnabled(false);
			}

			if (!ne.hasChildren()) {
				actionRegistry.getAction(TKABasisAktion.NACHFOLGEREBENE.getAktion().getAktionsID()).setEnabled(false);
			}

			// Every element that is not a configuration area is treated as a hierarchy element
			// here.
			HierarchieObjekt ho = ((HONavigatorElement) ne).getHierarchieObjekt();
			if (ho != null) {
				if (!DefaultParameter.hatDefaultParameter(ho, compositeDataModel)) {
					actionRegistry.getAction(TKABasisAktion.DEFAULT.getAktion().getAktionsID()).setEnabled(false);
				}
			}
			// NEU creates a sibling under the parent object, so it is disabled when that type is
			// forbidden there or the parent's system object may not be changed.
			Object ueObj = hierarchieManager.getHierarchie().getUebergeordnetesObjekt(ho);

			boolean ueObjNichtAenderbar = false;
			if (ueObj instanceof HierarchieObjekt) {
				ueObjNichtAenderbar = ((HierarchieObjekt) ueObj).getHierarchieObjektTyp().isSystemObjektNichtAenderbar();
			}

			IHierarchieObjektTyp hot = null;
			if (ho != null) {
				hot = ho.getHierarchieObjektTyp();
			}
			if (hierarchieManager.pruefeNeuanlageVerboten(ueObj, hot) || ueObjNichtAenderbar) {
				actionRegistry.getAction(TKABasisAktion.NEU.getAktion().getAktionsID()).setEnabled(false);
			}

			SystemObject so = null;
			if (ho != null) {
				so = ho.getSystemObjekt(0); // TODO NICHT BEI Mehrfach SO!!
			}
			// Types based on existing system objects cannot be copied or moved.
			if (hot != null && hot.isSystemObjektVorhanden()) {
				actionRegistry.getAction(TKABasisAktion.KOPIEREN.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.KOPIERENHO.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.KOPIERENHOMUO.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.VERSCHIEBEN.getAktion().getAktionsID()).setEnabled(false);
			}

			// A system object that may not be changed blocks new children, checking, editing and
			// inserting, including the edit-mode radio button.
			if ((hot != null && hot.isSystemObjektNichtAenderbar()) || !HierarchieObjekt.isSystemObjektAenderbar(so)) {
				actionRegistry.getAction(TKABasisAktion.NEUUO.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.PRUEFEN.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.BEARBEITEN.getAktion().getAktionsID()).setEnabled(false);
				actionRegistry.getAction(TKABasisAktion.EINFUEGEN.getAktion().getAktionsID()).setEnabled(false);
				radioButton[1].setEnabled(false);
			}
		}

		// NEUUO is disabled when every subordinate type is forbidden here. For example, 2
		// subordinate types that are both forbidden give 2 ≥ 2.
		List<IHierarchieObjektTyp> ausschlussListe = new ArrayList<IHierarchieObjektTyp>();
		if (uHots != null) {
			for (final IHierarchieObjektTyp hot : uHots) {
				if (hierarchieManager.pruefeNeuanlageVerboten(ne.getObjekt(), hot)) {
					ausschlussListe.add(hot);
				}
			}
		}
		if (uHots != null) {
			if (ausschlussListe.size() >= uHots.length) {
				actionRegistry.getAction(TKABasisAktion.NEUUO.getAktion().getAktionsID()).setEnabled(false);
			}
		}
	}

	/**
	 * Prueft das Einfuegen von HO NavigationsElement
	 * 
	 * @param ne
	 * @param hierarchieManager
	 * @return true, wenn das Einfuegen erlaubt ist
	 */
	private boolean pruefeEinfuegen(INavigatorElement ne, IHierarchieManager hierarchieManager) {
		boolean einfuegenErlaubt = false;
		// Nothing to insert without remembered elements or with mode KEIN.
		if (kopierteHoNes.size() == 0 || kopierModus.equals(KopierModus.KEIN)) {
			return false;
		}

		IHierarchie hierarchie = hierarchieManager.getHierarchie();

		// The target must accept subordinate types at all, otherwise no insert is possible.
		IHierarchieObjektTyp[] uHots = hierarchieManager.getUntergeordneteHOTs(ne.getObjekt());
		if (uHots != null && uHots.length != 0) {
			einfuegenErlaubt = true;
		} else {
			// Ziel hat keine untergeordneten hierarchieObjektTypen
			return false;
		}
		for (int i = 0; i < kopierteHoNes.size(); i++) {
			HONavigatorElement kopiertesHoNe = kopierteHoNes.get(i);
			HierarchieObjekt ho = kopiertesHoNe.getHierarchieObjekt();
			// Verschieben in den bisherigen Vater ist nicht erlaubt
			if (kopiertesHoNe.getParent() == ne && kopierModus.equals(KopierModus.VERSCHIEBEN)) {
				einfuegenErlaubt = false;
				break;
			}

			// Each remembered element's type must be one of the target's subordinate types.
			if (!Arrays.asList(uHots).contains(ho.getHierarchieObjektTyp())) {
				einfuegenErlaubt = false;
				break;
			}

			// The first system object is cast to a configuration object; an element without one
			// cannot be inserted.
			final ConfigurationObject ko = (ConfigurationObject) ho.getSystemObjekte().get(0);

			if (ko == null) {
				einfuegenErlaubt = false;
				break;
			}

			// Walks up to the target's configuration area; a target without an area above it
			// refuses the insert.
			Object parent = ne;
			while (parent instanceof HONavigatorElement) {
				parent = ((HONavigatorElement) parent).getParent();
			}

			if (parent instanceof KBNavigatorElement) {
				ConfigurationArea kb = ((KBNavigatorElement) parent).getKonfigurationsBereich();
				// If the element's configuration area is unknown or differs from the target's,
				// copy modes return at once with the current result (true), without checking the
				// remaining elements; move mode goes on to the next element.
				if (hierarchie == null || hierarchie.getKonfigurationsBereich(ho) == null
						|| !hierarchie.getKonfigurationsBereich(ho).equals(kb)) {
					if (!kopierModus.equals(KopierModus.VERSCHIEBEN)) {
						return einfuegenErlaubt;
					}
				}
			} else {
				einfuegenErlaubt = false;
				break;
			}
		}
		return einfuegenErlaubt;
	}

	/**
	 * Prüfen der Gleichheit der HierarchieObjektTypen
	 * 
	 * @param first
	 * @param next
	 * @return true, wenn beide Elemente Hierarchieobjekte gleichen Typs sind
	 */
	private boolean pruefenHOT(INavigatorElement first, INavigatorElement next) {
		// Both elements are cast to hierarchy elements; true only if both hold hierarchy objects
		// whose types have the same name.
		if (first != null && next != null) {
			Object obj = ((HONavigatorElement) first).getObjekt();
			IHierarchieObjektTyp hot = null;
			if (obj instanceof HierarchieObjekt) {
				hot = ((HierarchieObjekt) obj).getHierarchieObjektTyp();
				Object nextObj = ((HONavigatorElement) next).getObjekt();
				IHierarchieObjektTyp nextHot = null;
				if (nextObj instanceof HierarchieObjekt) {
					nextHot = ((HierarchieObjekt) nextObj).getHierarchieObjektTyp();
					if (hot.getName().equals(nextHot.getName())) {
						return true;
					}
					return false;
				}
				return false;
			}
			return false;
		}
		return false;
	}

	/**
	 * Set Konfig Data Model; View.setDataModel()
	 */
	public void setConfigDataModel(ConfigDataModel dataModel, String pfad) {
		compositeDataModel = dataModel;

		// A new model drops any remembered copy or move, since those elements belong to the old
		// tree.
		kopierteHoNes.clear();
		kopierModus = KopierModus.KEIN;

		if (dataModel != null) {
			editor.setDataModel(compositeDataModel);
			if (pfad != null) {
				if (!titleLabel.isDisposed()) {
					String text = titleLabel.getText();
					// The title is cut after its last quote and the path appended, so repeated
					// calls replace the old path. For example, "Teilkonfigurationsassistent ' A '"
					// with path "p" becomes "Teilkonfigurationsassistent ' A ' p".
					if (text.contains("'")) {
						String sub = text.substring(0, text.lastIndexOf("'") + 1);
						sub = sub + " " + pfad;
						titleLabel.setText(sub);
						group4.layout(true);
					}
				}
			}

			if (navigatorComposite != null) {
				final TKABasisView view = TKABasisView.getView(compositeSecondViewId);
				IHierarchieManager hierarchieManager = view.getModelInfo().getHierarchieManager();
				// A new hierarchy is built from every configuration area of the model.
				final KBHierarchie hierarchie = new KBHierarchie(dataModel, hierarchieManager);
				try {
					for (final ConfigurationArea kb : dataModel.getAllConfigurationAreas().values()) {
						hierarchie.kbHinzufuegen(kb);
					}
				} catch (RuntimeException e) {
					// If building the hierarchy throws, the method calls itself with null to reset
					// the title, navigator and editor, then stores an error entry without a dialog
					// and returns.
					setConfigDataModel(null, "");
					MultiStatus status = new MultiStatus("de.aldenor.buv.plugin.tkabasis", IStatus.OK, "Zuweisen des Datenmodells zu TKA-"
							+ compositeSecondViewId, null);
					status.add(new Status(IStatus.ERROR, "de.aldenor.buv.plugin.tkabasis", "Beim Erzeugen der Hierarchie ist eine Ausnahme aufgetreten",e));
					MeldungenSpeicher.getInstanz().hinzufuegenMultimeldung(status,System.currentTimeMillis(), false);
					return;
				}


				// Rules and checks get the same new hierarchy as the navigator, so all of them
				// work on one tree.
				final IBildungsRegeln bildungsRegeln = view.getModelInfo().getBildungsRegeln();

				if (bildungsRegeln != null) {
					bildungsRegeln.setHierarchie(hierarchie);
				}
				final IPruefungen pruefungen = view.getModelInfo().getPruefungen();
				if (pruefungen != null) {
					pruefungen.setHierarchie(hierarchie);
				}

				// A new empty root is built and the tree structure below it is set up before it
				// becomes the navigator input.
				rootNavigatorElement = new NavigatorElement(null, null, null, null);
				navigatorComposite.setHierarchie(hierarchie);
				navigatorComposite.initialisiereBaumStruktur(rootNavigatorElement, null);
				navigatorComposite.setNavigatorInput(rootNavigatorElement);

				Zustand momentZustand = zustandsmaschine.getMomentZustand();
				ZustandsFactory.Bearbeitungsmodus momentBM = ZustandsFactory.Bearbeitungsmodus.valueOf(momentZustand.toString());

				// Outside display mode the SELEKTIEREN transition is taken if the state machine
				// allows it, so the new model starts in the state that follows a selection.
				if (momentBM != ZustandsFactory.Bearbeitungsmodus.DARSTELLUNG) {
					doZustandsUebergang(TKABasisAktion.SELEKTIEREN);
				}
			}
		} else {
			if (pfad != null) {
				if (!titleLabel.isDisposed()) {
					// Without a model the path after the last quote is removed; this code does not
					// check that the title contains a quote.
					String sub = titleLabel.getText().substring(0, titleLabel.getText().lastIndexOf("'") + 1);
					titleLabel.setText(sub);
					group4.layout(true);
				}
			}
			if (navigatorComposite != null) {
				navigatorComposite.setHierarchie(null);
				// An empty root replaces the old tree, and the editor is cleared so no data of the
				// old model remains visible.
				INavigatorElement root = new NavigatorElement(null, null, null, null);
				navigatorComposite.setNavigatorInput(root);

				editor.loescheDarstellungsBereich();

				Zustand momentZustand = zustandsmaschine.getMomentZustand();
				ZustandsFactory.Bearbeitungsmodus momentBM = ZustandsFactory.Bearbeitungsmodus.valueOf(momentZustand.toString());

				if (momentBM != ZustandsFactory.Bearbeitungsmodus.DARSTELLUNG) {
					doZustandsUebergang(TKABasisAktion.SELEKTIEREN);
				}
			} else {
				// Without a navigator the SELEKTIEREN transition is attempted whatever the current
				// mode is.
				doZustandsUebergang(TKABasisAktion.SELEKTIEREN);
			}
		}
	}

	/**
	 * Returns the action registry.
	 * 
	 * @return ActionRegistry
	 */
	public ActionRegistry getActionRegistry() {
		return actionRegistry;
	}

	/**
	 * Returns the action for the specified id.
	 * 
	 * @param id The id of the action to retrieve.
	 * @return Action
	 */
	public Action getAction(String id) {
		// The cast assumes every registered action is an Action, as createActions ensures.
		return (Action) actionRegistry.getAction(id);
	}

	/**
	 * @return the dataModel
	 */
	public ConfigDataModel getDataModel() {
		return compositeDataModel;
	}

	/**
	 * @param dataModel the dataModel to set
	 */
	public void setDataModel(final ConfigDataModel dataModel) {
		// Unlike setConfigDataModel, this only passes the model to the editor; the hierarchy,
		// navigator, title and remembered elements are left as they are.
		compositeDataModel = dataModel;
		editor.setDataModel(compositeDataModel);
	}

	/**
	 * @return the zustandsmaschine
	 */
	public EndlicherAutomat getZustandsmaschine() {
		return zustandsmaschine;
	}

	/**
	 * @param zustandsmaschine the zustandsmaschine to set
	 */
	public void setZustandsmaschine(EndlicherAutomat zustandsmaschine) {
		// Replacing the state machine does not refresh the actions, radio buttons or editor; that
		// happens at the next transition or mode refresh.
		this.zustandsmaschine = zustandsmaschine;
	}

	/**
	 * @return the aktionDesLetztenUebergangs
	 */
	public AktionFactory.TKABasisAktion getAktionDesLetztenUebergangs() {
		return aktionDesLetztenUebergangs;
	}

	/**
	 * Created in createNavigationsBereichComposite during construction; almost every action reads
	 * its selection.
	 */
	private NavigatorComposite navigatorComposite;
	/**
	 * Created in erzeugeEditor during construction; it shows one tab per attribute group or set of
	 * the selected object and tracks unsaved changes.
	 */
	private TabbedDatenBereichEditorComposite editor;

	TabbedDatenBereichEditorComposite getEditor() {
		return editor;
	}

	/**
	 * Mögliche Kopiermodi
	 */
	private enum KopierModus {
		/** Kein Kopieren */
		KEIN,
		/** Normales Kopieren ohne untergeordnete Objekte */
		NORMAL,
		/** Tiefes Kopieren */
		TIEF,
		/**
		 * Verschieben
		 */
		VERSCHIEBEN
	}
}
