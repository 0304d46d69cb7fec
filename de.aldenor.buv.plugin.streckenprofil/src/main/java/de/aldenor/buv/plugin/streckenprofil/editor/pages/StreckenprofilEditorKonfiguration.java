/*
 * Builds the configuration page of the route-profile form editor. On it the user picks a road or
 * road train, a direction, start and end nodes, the data source and traffic data type pairs that
 * become chart lines, and a historical time range, and also controls an offline simulation. The
 * constructor registers the page as a listener on the selection transfer and, for "state", on four
 * network caches. The road, direction and node widgets are filled by initialisieren, either right
 * away in createFormContent or later from propertyChange once every cache reports itself
 * initialised. Choices are written directly into the shared Modell and its EMF chart properties,
 * which drive the dirty flag. Simulation buttons schedule jobs for the editor's current
 * simulation, and setSimulationsZustand maps simulation states back onto the enabled state of
 * those buttons.
 */
package de.aldenor.buv.plugin.streckenprofil.editor.pages;

import com.bitctrl.lib.eclipse.editors.FormPageWithBorders;

import de.aldenor.buv.plugin.selektion.SelektionsListener;
import de.aldenor.buv.plugin.selektion.SelektionsTransfer;
import de.aldenor.buv.plugin.streckenprofil.Activator;
import de.aldenor.buv.plugin.streckenprofil.Modell;
import de.aldenor.buv.plugin.streckenprofil.StreckenprofilTreeCheckStateProvider;
import de.aldenor.buv.plugin.streckenprofil.StreckenprofilUtil;
import de.aldenor.buv.plugin.streckenprofil.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.editor.dialog.StartStoppBlockAuswahlDialog;
import de.aldenor.buv.plugin.streckenprofil.editor.simulation.SimulationBeendenUndVernichtenJob;
import de.aldenor.buv.plugin.streckenprofil.editor.simulation.SimulationErzeugenUndStartenJob;
import de.aldenor.buv.plugin.streckenprofil.editor.simulation.SimulationFortsetzenJob;
import de.aldenor.buv.plugin.streckenprofil.editor.simulation.SimulationsPausierenJob;
import de.aldenor.buv.plugin.streckenprofil.internal.RahmenwerkService;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilFactory;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.SystemObjektContainer;
import de.aldenor.buv.plugin.streckenprofil.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.model.TypPrognoseTyp;
import de.aldenor.buv.plugin.streckenprofil.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.util.SystemObjektContainerElementComparer;
import de.aldenor.buv.rw.basislib.kalender.IEintragBereich;
import de.aldenor.buv.rw.basislib.kalender.KalenderBereichDialog;
import de.aldenor.buv.rw.bitctrl.BitCtrlSharedImage;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.bitctrl.eclipse.databinding.RichtungTextComputedValue;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.att.Feld;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdGesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.GesamtStrasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlStartInfo;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AttSimulationsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.MqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnittCache;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.core.databinding.DataBindingContext;
import org.eclipse.core.databinding.observable.Realm;
import org.eclipse.core.databinding.observable.list.WritableList;
import org.eclipse.core.databinding.observable.set.ComputedSet;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.databinding.EMFObservables;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.databinding.viewers.ObservableListContentProvider;
import org.eclipse.jface.databinding.viewers.typed.ViewerProperties;
import org.eclipse.jface.dialogs.IMessageProvider;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.layout.TreeColumnLayout;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.window.Window;
import org.eclipse.nebula.widgets.cdatetime.CDateTime;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Scale;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.TreeColumn;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.ColumnLayout;
import org.eclipse.ui.forms.widgets.ColumnLayoutData;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;

/**
 * Seite zur Konfiguration eines neuen Streckenprofil
 */
public class StreckenprofilEditorKonfiguration extends FormPageWithBorders implements
		PropertyChangeListener, SelektionsListener {

	/** Text für eine positive Richtung */
	private static final String RICHTUNG_POSITIV_TEXT = "positiv (Fahrtrichtung)";

	/** Text für eine negativ Richtung */
	private static final String RICHTUNG_NEGATIV_TEXT = "negativ (Gegenrichtung)";

	/** Flag für "dirty" */
	private boolean dirty;

	/** Cache für Messquerschnitte */
	private final MqCache mqCache;

	/** Datenbindungskontext für alle Bindings dieser Seite */
	private final DataBindingContext dbc;

	/** Cache für Straßennetz */
	private final NetzCache netzCache;

	/** Cache für erweiterten Zugriff auf Straßennetz */
	private final NetzCacheExtended netzCacheExt;

	/** Model */
	private final Modell model;

	/** Cache der Straßenabschnitte */
	private final StreckenAbschnittCache streckenCache;

	/** Baum für die Anzeige des Streckenzuges. */
	private CheckboxTreeViewer nodesTable;

	/**
	 * ComboViewer für Auswahl des Strassenabschnittes <b>oder</b> des
	 * Strassenzuges
	 */
	private ComboViewer strasseComboViewer;

	/** Radiobutton für Richtung "positiv" */
	private Button positiveRichtungButton;

	/** Radiobutton für Richtung "negativ" */
	private Button negativeRichtungButton;

	/** ComboViewer für den Start-Knoten */
	private ComboViewer startKnotenComboViewer;

	/** ComboViewer für den End-Knoten */
	private ComboViewer endKnotenComboViewer;

	/**
	 * Start-or-continue button of the simulation control. setSimulationsZustand enables and
	 * disables it, and the start handler uses its shell as parent for the settings and error
	 * dialogs.
	 */
	private ButtonMitFunktionsBerechtigung startSimu;

	/**
	 * Pause button. It starts disabled and is enabled only by setSimulationsZustand, in the start
	 * and pause states.
	 */
	private ButtonMitFunktionsBerechtigung pauseSimu;

	/**
	 * End button. It starts disabled and is enabled by setSimulationsZustand in the start and
	 * pause states. Its handler ends and destroys the editor's current simulation.
	 */
	private ButtonMitFunktionsBerechtigung endSimu;

	/** Schieberegler zur Einstellung der Simulationsgeschwindigkeit */
	private Scale simulationsGeschwindigkeit;

	/**
	 * Fixe Liste der wählbaren Simulationsgeschwindigkeiten
	 */
	private final double[] simulationsGeschwidigkeiten = new double[] { 0.0, // Standzeit
			0.125, 0.25, 0.5, 1.0, 2.0, 4.0, 8.0, 16.0, 30.0, 60.0, 600.0 };

	/** Action zur Übernahme einer Selektion */
	private Action uebernahmeStreckenprofilSelektionAction;

	/**
	 * Standardkonstruktor
	 *
	 * @param editor
	 *            Editor
	 * @param model
	 *            Model
	 */
	public StreckenprofilEditorKonfiguration(final FormEditor editor, final Modell model) {
		// The page id is the fully qualified class name and the tab title is "Konfiguration"; the
		// form editor identifies the page by this id.
		super(editor, StreckenprofilEditorKonfiguration.class.getName(), "Konfiguration");

		// The model is shared with the editor and the check state provider of the route tree, and
		// every widget on this page writes straight into it.
		this.model = model;

		// Paired with the removal in dispose. Of the selection kinds offered, only the defined
		// selection "SELECTION:STRECKEN_ZUG" is reported as observed, see
		// definierteSelektionenBeobachten.
		SelektionsTransfer.getInstanz().addSelektionsListener(this);

		// All four caches are requested for the same default network PID, so road lists, node
		// lists and successor lists below describe one road network.
		final CacheService cacheService = RahmenwerkService.getService().getCacheService();
		mqCache = cacheService.getMqCache(cacheService.getDefaultNetzPid());
		netzCache = cacheService.getNetzCache(cacheService.getDefaultNetzPid());
		netzCacheExt = cacheService.getNetzCacheExtended(cacheService.getDefaultNetzPid());
		streckenCache = cacheService.getStreckenAbschnittCache(cacheService.getDefaultNetzPid());
		// The "state" listeners let propertyChange notice when a cache finishes initialising, so a
		// page opened early is unlocked and filled later. dispose removes these listeners again.
		mqCache.addPropertyChangeListener("state", this);
		netzCache.addPropertyChangeListener("state", this);
		netzCacheExt.addPropertyChangeListener("state", this);
		streckenCache.addPropertyChangeListener("state", this);

		// Holds the value binding of the aspect combo and the two set bindings of the check tables
		// created in erzeugeLinienAuswahlSection.
		dbc = new DataBindingContext();

		// falls an der Konfiguration gedreht wird, soll der "Save-Button"
		// enabled werden.
		model.getEMFModell().getChartProperties().eAdapters().add(new EContentAdapter() {
			// Adapter on the chart properties. As an EContentAdapter it also receives changes of
			// objects contained in them.
			@Override
			public void notifyChanged(final Notification notification) {
				// The super call lets EContentAdapter attach itself to newly added contained
				// objects, so later edits deep inside the chart properties still arrive here.
				super.notifyChanged(notification);
				// Any change marks the page dirty, including changes made by this page's own
				// bindings and listeners. The adapter can fire before the form exists, which
				// setDirty guards against.
				setDirty(true);
			}
		});

	}

	@Override
	protected void createFormContent(final IManagedForm managedForm) {
		// The base page builds its own form structure first; all sections below are added to the
		// form body it provides.
		super.createFormContent(managedForm);

		final ScrolledForm form = managedForm.getForm();
		form.setText(getTitle());

		final FormToolkit toolkit = managedForm.getToolkit();
		final Composite formBody = form.getForm().getBody();

		// The help context id is the plugin id plus the simple class name,
		// "de.aldenor.buv.plugin.streckenprofil.StreckenprofilEditorKonfiguration", so the help
		// system must register that exact id.
		PlatformUI.getWorkbench().getHelpSystem().setHelp(getManagedForm().getForm(),
				"de.aldenor.buv.plugin.streckenprofil."
						+ StreckenprofilEditorKonfiguration.class.getSimpleName());

		// Two columns filled in creation order. The location section takes the top left, the data
		// selection section spans two rows on the right, the time section sits below the location
		// section, and the route tree spans both columns at the bottom. Reordering the four calls
		// below rearranges this grid.
		formBody.setLayout(new GridLayout(2, false));

		// Must run before erzeugeLageBinding and initialisieren, because those use the combo and
		// button fields created here.
		erzeugeLageSection(toolkit, formBody);

		// Also creates the bindings to the chart properties and line properties, so the model must
		// already hold them.
		erzeugeLinienAuswahlSection(toolkit, formBody);

		// Creates the simulation buttons and the speed scale, which setSimulationsZustand and the
		// start handler later read.
		erzeugeZeitmaschinenSection(toolkit, formBody);

		// Section für die Auswahl des Strassen(zuges)
		createStreckenzugSection(formBody, toolkit);

		// den Kram einmal Binden
		erzeugeLageBinding();

		// Initialisierung

		// Netz- und Datenverteierbindungs-Schnick schnack
		if (!RahmenwerkService.getService().getObjektFactory().isVerbunden()) {
			// es besteht keine Verbindung, dann sollte dies auch angezeigt
			// werden
			form.setMessage("Datenverteilerverbindung noch nicht initialisiert !", IMessageProvider.ERROR);
			// Without a data distributor connection the page stays disabled with an error message.
			// propertyChange checks only the cache states, so it can still enable the form later.
			form.setEnabled(false);
		}
		else if (mqCache.isInitialisiert() && netzCache.isInitialisiert() &&
				netzCacheExt.isInitialisiert() && streckenCache.isInitialisiert()) {
			// Lage-Section initial belegen
			initialisieren();
		}
		else {
			// Form sperren und meldung ausgeben
			form.setMessage("Bitte warten, das Streckennetz wird initialisiert ....",
					IMessageProvider.INFORMATION);
			// Disabled and busy until propertyChange sees all four caches initialised; it then
			// clears the message and calls initialisieren on the UI thread.
			form.setEnabled(false);
			// Shows the busy indicator in the form heading while the network caches are still
			// loading.
			form.setBusy(true);
		}

		// Recomputes the layout of the form and all its children, so the sections added above
		// receive their final sizes.
		form.layout(true, true);

		// Makes the form heading look like a decorated title area, which also shows the messages
		// set above.
		toolkit.decorateFormHeading(form.getForm());

		// The toolbar of the form heading carries the action that takes over a route selection.
		final IToolBarManager toolBarManager = form.getToolBarManager();

		// Takes the route defined under "SELECTION:STRECKEN_ZUG" from the selection transfer and
		// rebuilds the model from its road segments.
		uebernahmeStreckenprofilSelektionAction = new Action("Strecken-Selektion übernehmen",
				Activator.getDefault().getImageRegistry().getDescriptor("/icons/selektionstranfer.gif")) {

			@Override
			public void run() {
				// The selection is looked up by its name at run time. null means nothing is
				// defined, and then the action does nothing.
				final IStructuredSelection s = SelektionsTransfer.getInstanz()
						.getDefinierteSelection("SELECTION:STRECKEN_ZUG");
				if (s != null) {
					// The model is cleared first, so the transferred selection replaces the
					// current route instead of extending it.
					model.removeAlleStrecken();
					for (final Iterator<?> it = s.iterator(); it.hasNext();) {
						final Object o = it.next();
						// Elements are accepted in three forms: a StrassenSegment model object, a
						// SystemObject of type "typ.straßenSegment" converted through the object
						// factory, or any object that the platform adapter manager can adapt to
						// such a SystemObject. Anything else is skipped.
						if (o instanceof StrassenSegment) {
							model.addSegment((StrassenSegment) o);
						}
						else if (o instanceof SystemObject && ((SystemObject) o).isOfType("typ.straßenSegment")) {
							model.addSegment((StrassenSegment) RahmenwerkService.getService().getObjektFactory()
									.getModellobjekt((SystemObject) o));
						}
						else {
							// This fallback covers selections from other views whose elements only
							// wrap a system object.
							final Object obj = Platform.getAdapterManager().getAdapter(o, SystemObject.class);
							if (obj instanceof SystemObject && ((SystemObject) obj).isOfType("typ.straßenSegment")) {
								model.addSegment((StrassenSegment) RahmenwerkService.getService().getObjektFactory()
										.getModellobjekt((SystemObject) obj));
							}
						}
					}

					// If no element was accepted the model stays empty and the combos keep their
					// previous content.
					if (model.getErsteStrecke() == null) {
						return;
					}
					// From here on the same steps as in initialisieren sync the combos and radio
					// buttons with the rebuilt model, so both places must change together.
					strasseComboViewer.setSelection(new StructuredSelection(model.getErsteStrecke()));
					// The start combo lists every node of the first route, and the end combo lists
					// only the nodes after the model's first node.
					startKnotenComboViewer.setInput(ermittleAlleKnoten(model.getErsteStrecke()));
					startKnotenComboViewer.setSelection(new StructuredSelection(model.getErsterStreckenKnoten()));
					endKnotenComboViewer.setInput(ermittleRestlicheKnoten(model.getErsteStrecke(),
							model.getErsterStreckenKnoten()));
					endKnotenComboViewer.setSelection(new StructuredSelection(model.getLetzterStreckenKnoten()));
					positiveRichtungButton.setText(RichtungTextComputedValue.getRichtungText(netzCache,
							model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1_POSITIV));
					negativeRichtungButton.setText(RichtungTextComputedValue.getRichtungText(netzCache,
							model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1N_NEGATIV));
					// Button.setSelection fires no SWT selection event, so these calls update the
					// radio buttons without running the direction adapters that would clear the
					// model again.
					if (AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung())) {
						positiveRichtungButton.setSelection(true);
						negativeRichtungButton.setSelection(false);
					}
					else {
						positiveRichtungButton.setSelection(false);
						negativeRichtungButton.setSelection(true);
					}
				}
			}
		};
		// The tooltip repeats the action text, because the toolbar shows only the icon.
		uebernahmeStreckenprofilSelektionAction.setToolTipText("Strecken-Selektion übernehmen");
		toolBarManager.add(uebernahmeStreckenprofilSelektionAction);
		// Forces the toolbar to rebuild so that the newly added action appears.
		toolBarManager.update(true);

	}

	@Override
	public void setFocus() {
		// Focus goes to the scrolled form as a whole rather than to any single widget.
		getManagedForm().getForm().setFocus();
	}

	/**
	 * Erzeugt die Section zur Bestimmung des Zeitraumes und der
	 * Simulationssteuerung
	 *
	 * @param toolkit
	 *            das Toolkit zur Erzeugung von Sectionen und Widgets
	 * @param formBody
	 *            der Composite der Seite
	 */
	private void erzeugeZeitmaschinenSection(final FormToolkit toolkit, final Composite formBody) {

		// The section title is set literally below.
		final String title = "Historische Daten - Zeitraum";

		// Section erzeugen
		final Section section = toolkit.createSection(formBody, ExpandableComposite.EXPANDED | Section.TITLE_BAR);
		// Section for the historical time range, plus the simulation controls that replay it.
		section.setText("Historische Daten - Zeitraum");

		final Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		// Two columns, so each date row is label plus field, and each calendar button spans both
		// columns on its own row.
		client.setLayout(new GridLayout(2, false));

		final Label vonLabel = new Label(client, SWT.NONE);
		vonLabel.setText("von:");
		GridData gd = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		vonLabel.setLayoutData(gd);

		// The date field starts with the model's historical start time, and every user change is
		// written back at once.
		final CDateTime vonDatumZeit = new CDateTime(client, 757071874);
		vonDatumZeit.setSelection(model.getChartProperties().getHistorieStartZeitpunkt());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(vonDatumZeit);
		vonDatumZeit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// Writing to the chart properties also triggers their content adapter, so the page
				// is marked dirty twice; the explicit call keeps this handler correct even without
				// that adapter.
				model.getChartProperties().setHistorieStartZeitpunkt(vonDatumZeit.getSelection());
				setDirty(true);
			}
		});

		// The button imports a start time from a calendar entry. It spans both grid columns and so
		// sits on its own row.
		final Button button = toolkit.createButton(client, "", SWT.PUSH);
		button.setToolTipText("Übernimm den Zeitbereich eines Kalendereintrags");
		button.setImage(BitCtrlSharedImage.ZEITBEREICH_UEBERNEHMEN_GIF.getImage());
		GridDataFactory.swtDefaults().span(new Point(2, 1)).applyTo(button);
		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final KalenderBereichDialog dialog = new KalenderBereichDialog(getSite().getShell());
				// Only the first selected calendar range counts. Its start value is taken as
				// milliseconds for the Date, and cancelling or choosing nothing leaves the time
				// unchanged.
				if (dialog.open() == Window.OK) {
					final List<IEintragBereich> bereiche = dialog.getSelektierteBereiche();
					if (bereiche != null && !bereiche.isEmpty()) {
						final IEintragBereich ersterBereich = bereiche.get(0);
						// The widget and the model are both updated, because setting the selection
						// programmatically does not run the widget's own selection listener.
						final Date newDate = new Date(ersterBereich.getVon());
						vonDatumZeit.setSelection(newDate);
						model.getChartProperties().setHistorieStartZeitpunkt(newDate);
						setDirty(true);
					}
				}
			}
		});

		final Label bisLabel = new Label(client, SWT.NONE);
		bisLabel.setText("bis:");
		gd = new GridData(SWT.CENTER, SWT.CENTER, false, false);
		bisLabel.setLayoutData(gd);

		final CDateTime bisDatumZeit = new CDateTime(client, 757071874);
		// The end date field mirrors the start field and is bound the same way to the historical
		// end time.
		bisDatumZeit.setSelection(model.getChartProperties().getHistorieEndZeitpunkt());
		GridDataFactory.fillDefaults().grab(true, false).applyTo(bisDatumZeit);
		bisDatumZeit.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				model.getChartProperties().setHistorieEndZeitpunkt(bisDatumZeit.getSelection());
				setDirty(true);
			}
		});

		final Button buttonBis = toolkit.createButton(client, "", SWT.PUSH);
		buttonBis.setToolTipText("Übernimm den Zeitbereich eines Kalendereintrags");
		buttonBis.setImage(BitCtrlSharedImage.ZEITBEREICH_UEBERNEHMEN_GIF.getImage());
		GridDataFactory.swtDefaults().span(new Point(2, 1)).applyTo(buttonBis);
		buttonBis.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				final KalenderBereichDialog dialog = new KalenderBereichDialog(getSite().getShell());
				if (dialog.open() == Window.OK) {
					final List<IEintragBereich> bereiche = dialog.getSelektierteBereiche();
					if (bereiche != null && !bereiche.isEmpty()) {
						final IEintragBereich ersterBereich = bereiche.get(0);
						// For the end time, the end value of the first selected range is used.
						final Date newDate = new Date(ersterBereich.getBis());
						bisDatumZeit.setSelection(newDate);
						model.getChartProperties().setHistorieEndZeitpunkt(newDate);
						setDirty(true);
					}
				}
			}
		});

		// Großer Composite für die Simulations-Steuerung
		final Composite buttonComposite = new Composite(client, SWT.NONE);
		// Spans both client columns, so the simulation control sits below both date rows.
		buttonComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 2, 1));
		// Four equal columns hold start, pause, end and settings. The speed group below spans all
		// four.
		buttonComposite.setLayout(new GridLayout(4, true));

		// Schalter zur Steuerung der Simulationen
		startSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		startSimu.setToolTipText("Simulation starten");
		startSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		final Image imgStart = Activator.getDefault().getImageRegistry().get("/icons/icon_sim_start.gif");
		startSimu.setImage(imgStart);

		// Selection Listener für Start
		startSimu.addSelectionListener(new SimulationStarteSelectionAdapter());

		// Pause Button
		pauseSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		pauseSimu.setToolTipText("Simulation pausieren");
		pauseSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		pauseSimu.setImage(Activator.getDefault().getImageRegistry().get("/icons/icon_sim_pause.gif"));
		// Pause and end start disabled; only setSimulationsZustand enables them once a simulation
		// reports a state.
		pauseSimu.setEnabled(false);
		pauseSimu.addSelectionListener(new SimulationPauseSelectionAdapter());

		// Ende Button
		endSimu = new ButtonMitFunktionsBerechtigung(buttonComposite, SWT.PUSH);
		endSimu.setToolTipText("Simulation beenden");
		endSimu.setImage(Activator.getDefault().getImageRegistry().get("/icons/icon_sim_stop.gif"));
		endSimu.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));
		endSimu.setEnabled(false);
		endSimu.addSelectionListener(new SimulationEndeSelectionAdapter());

		final Button einstellungen = new Button(buttonComposite, SWT.PUSH);
		einstellungen.setText("Einstellungen");
		einstellungen.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false));

		einstellungen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				// The dialog result is not read here; the start handler reads the start info again
				// from the Activator after the user has configured it.
				final StartStoppBlockAuswahlDialog d = new StartStoppBlockAuswahlDialog(einstellungen.getShell());
				d.open();
			}

		});

		// Twelve speeds, so the group gets twelve grid columns and the label under column i
		// belongs to scale position i.
		final int nColumns = simulationsGeschwidigkeiten.length;
		final Group simGeschwGroup = new Group(buttonComposite, SWT.NONE);
		simGeschwGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 4, 1));
		simGeschwGroup.setLayout(new GridLayout(nColumns, false));
		simGeschwGroup.setText("Simulationsgeschwindigkeit:");

		simulationsGeschwindigkeit = new Scale(simGeschwGroup, SWT.HORIZONTAL);
		simulationsGeschwindigkeit.setMinimum(0);
		// Scale positions 0 to 11 are indexes into simulationsGeschwidigkeiten; the start handler
		// reads the factor with getSelection as index.
		simulationsGeschwindigkeit.setMaximum(nColumns - 1);
		simulationsGeschwindigkeit.setIncrement(1);
		simulationsGeschwindigkeit.setPageIncrement(2);
		// The default position 1 selects a speed of 0.125.
		simulationsGeschwindigkeit.setSelection(1);
		for (final double d : simulationsGeschwidigkeiten) {
			// Each speed is also stored as widget data under its string form, for example the key
			// "0.125". The handlers in this class read the array directly instead.
			simulationsGeschwindigkeit.setData(String.valueOf(d), d);
		}
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		// The scale fills the whole first row of the group, and the next twelve labels form the
		// second row.
		gd.horizontalSpan = nColumns;
		simulationsGeschwindigkeit.setLayoutData(gd);

		for (int loop = 0; loop < nColumns; loop++) {
			final Label label = new Label(simGeschwGroup, SWT.NONE);
			gd = new GridData(SWT.FILL, SWT.FILL, true, false);
			gd.horizontalSpan = 1;
			gd.horizontalAlignment = SWT.CENTER;
			label.setLayoutData(gd);

			// Labels appear under even positions 0, 2, 4, 6, 8 and 10, that is 0, 0.25, 1, 4, 16
			// and 60. Position 11 shows "MAX" for 600, and the other odd positions stay blank to
			// leave room.
			if (loop % 2 == 0 || loop == 0) {
				// Extracts the tenths digit to pick a format. For 0.25, (int) 2.5 is 2, plus 10 is
				// 12, and 12 % 10 is 2, so "%.2f" gives 0.25. For 4.0, 40 plus 10 is 50, which
				// gives 0, so "%.0f" gives 4. String.format uses the default locale, so the
				// decimal separator can be a comma.
				int zehntel = (((int) (simulationsGeschwidigkeiten[loop] * 10.0)) + 10) % 10;
				String formatString = "%.2f";
				if (zehntel == 0) {
					formatString = "%.0f";
				}
				label.setText(String.format(formatString, simulationsGeschwidigkeiten[loop]));
			}
			else if (loop == nColumns - 1) {
				label.setText("MAX");
				// Right alignment places "MAX" under the right end of the scale.
				gd.horizontalAlignment = SWT.RIGHT;
				label.setLayoutData(gd);
			}
			else {
				label.setText("");
			}
		}

	}

	/**
	 * Erzeuden der Section mit den verfügbaren Linen der ausgewählten Strecke
	 *
	 * @param toolkit
	 *            das Toolkit zur Erzeugung von Sectionen und Widgets
	 * @param formBody
	 *            der Composite der Seite
	 */
	private void erzeugeLinienAuswahlSection(final FormToolkit toolkit, final Composite formBody) {

		final String title = "Auswahl - Verkehrsdaten";

		final Section section = toolkit.createSection(formBody,
				ExpandableComposite.EXPANDED | Section.TITLE_BAR);

		// Spans one column and two rows, so it stands to the right of both the location and the
		// time section.
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, false, false, 1, 2));
		section.setText("Auswahl - Verkehrsdaten");

		final Composite client = toolkit.createComposite(section, SWT.NONE);
		toolkit.paintBordersFor(client);
		section.setClient(client);

		// Two columns: data source and traffic data type side by side, with the aspect combo below
		// them in the first column.
		client.setLayout(new GridLayout(2, false));

		// Layout zur Anzeige einer Tabelle
		final ColumnLayout tableLayout = new ColumnLayout();
		// Forces one column. The same layout instance is then set on all three part composites.
		tableLayout.maxNumColumns = 1;
		tableLayout.minNumColumns = 1;

		final Composite zusammenstellungComposite = newPartAndClient(client, toolkit,
				"Verkehrsdatenquelle", new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1),
				false);

		zusammenstellungComposite.setLayout(tableLayout);

		final Composite verkehrsDatenComposite = newPartAndClient(client, toolkit,
				"Verkehrsdatentyp", new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1), false);

		verkehrsDatenComposite.setLayout(tableLayout);

		final Table datenQuelleTable = new Table(zusammenstellungComposite, SWT.CHECK);
		datenQuelleTable.setLayoutData(new ColumnLayoutData());

		final TableColumn datenQuelleTableColumn = new TableColumn(datenQuelleTable, SWT.NONE);
		// The viewer has no label provider set, so the JFace default shows each enum value through
		// toString.
		final CheckboxTableViewer datenQuellenTableViewer = new CheckboxTableViewer(datenQuelleTable);
		final ObservableListContentProvider datenQuelleProvider = new ObservableListContentProvider();
		datenQuellenTableViewer.setContentProvider(datenQuelleProvider);
		// The table lists every TypDatenQuellen value through an observable list, which the
		// checked-elements binding below needs.
		datenQuellenTableViewer.setInput(
				new WritableList(Arrays.asList(TypDatenQuellen.values()), TypDatenQuellen.class));

		// Packs the single column to the width of its content, because the table has no column
		// layout of its own.
		datenQuelleTableColumn.pack();

		final Table verkehrsDatenTable = new Table(verkehrsDatenComposite, SWT.CHECK);

		verkehrsDatenTable.setLayoutData(new ColumnLayoutData());

		final TableColumn verkehrsDatenTableColumn = new TableColumn(verkehrsDatenTable, SWT.NONE);
		final CheckboxTableViewer verkehrsDatenTableViewer = new CheckboxTableViewer(
				verkehrsDatenTable);
		final ObservableListContentProvider verkehrsDatenProvider = new ObservableListContentProvider();
		verkehrsDatenTableViewer.setContentProvider(verkehrsDatenProvider);
		// Lists every TypVerkehrsDaten value, built the same way as the data source table.
		verkehrsDatenTableViewer.setInput(
				new WritableList(Arrays.asList(TypVerkehrsDaten.values()), TypVerkehrsDaten.class));

		verkehrsDatenTableColumn.pack();

		final Composite prognoseTypComposite = newPartAndClient(client, toolkit,
				"Streckenprofil Aspekt", new GridData(SWT.FILL, SWT.FILL, false, false, 1, 1),
				false);

		prognoseTypComposite.setLayout(tableLayout);

		final ComboViewer prognoseTypenCombo = new ComboViewer(prognoseTypComposite, SWT.READ_ONLY);
		prognoseTypenCombo.getControl().setLayoutData(new ColumnLayoutData());
		final ObservableListContentProvider prognoseTypenProvider = new ObservableListContentProvider();

		prognoseTypenCombo.setContentProvider(prognoseTypenProvider);
		prognoseTypenCombo.setLabelProvider(new PrognoseTypLabelProvider());
		// The read-only combo offers every TypPrognoseTyp value.
		prognoseTypenCombo.setInput(
				new WritableList(Arrays.asList(TypPrognoseTyp.values()), TypPrognoseTyp.class));

		// The preselection is set before binding. The binding below also copies the model value
		// into the combo when it is created.
		prognoseTypenCombo.setSelection(
				new StructuredSelection(model.getChartProperties().getTypPrognoseTyp()));

		// Two-way binding between the combo selection and the TYP_PROGNOSE_TYP feature of the
		// chart properties. A user change reaches the model and, through the content adapter,
		// marks the page dirty.
		dbc.bindValue(ViewerProperties.singleSelection().observe(prognoseTypenCombo),
				EMFObservables.observeValue(model.getChartProperties(),
						StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP));

		// Line properties form the product of checked sources and checked types. With types X and
		// Y already checked, checking source A adds the lines (A, X) and (A, Y). With no type
		// checked, nothing is added.
		datenQuellenTableViewer.addCheckStateListener(event -> {
			if (event.getElement() instanceof TypDatenQuellen) {
				final TypDatenQuellen datenquelle = (TypDatenQuellen) event.getElement();
				if (event.getChecked()) {

					for (final Object obj : verkehrsDatenTableViewer.getCheckedElements()) {
						if (obj instanceof TypVerkehrsDaten) {
							final LinienEigenschaften lpNeu = StreckenprofilFactory.eINSTANCE
									.createLinienEigenschaften();
							// Each new line draws the next color from StreckenprofilUtil and uses
							// it for both the line and its nodes, so lines from one click still
							// get different colors.
							final RGB farbe = StreckenprofilUtil.getNaechsteFarbe();
							lpNeu.setTypDatenQuelle(datenquelle);
							lpNeu.setRgb(farbe);
							lpNeu.setKnotenFarbe(farbe);
							lpNeu.setTypVerkehrsDaten((TypVerkehrsDaten) obj);
							model.getLineProperties().add(lpNeu);
							setDirty(true);
						}
					}

				}
				else {
					// Unchecking a source removes every line of that source, whatever its traffic
					// type.
					final Collection<LinienEigenschaften> lpEntfernen = new ArrayList<>();
					for (final LinienEigenschaften lpAlt : model.getLineProperties()) {
						if (datenquelle.equals(lpAlt.getTypDatenQuelle())) {
							lpEntfernen.add(lpAlt);
						}
						// The flag is set for each examined line, so unchecking with no lines
						// present leaves it unchanged.
						setDirty(true);
					}
					// Removal happens after the loop, because removing inside the for-each loop
					// over the same list would break the iteration.
					model.getLineProperties().removeAll(lpEntfernen);
				}
			}
		});
		// The check marks shown come from the model: a source counts as checked when at least one
		// line uses it. Null lines and lines without a source are ignored.
		dbc.bindSet(ViewerProperties.checkedElements(TypDatenQuellen.class)
				.observe(datenQuellenTableViewer), new ComputedSet<TypDatenQuellen>() {
			@Override
			protected Set<TypDatenQuellen> calculate() {
				final Set<TypDatenQuellen> result = new HashSet<>();
				for (final LinienEigenschaften lp :
					model.getLineProperties()) {
					if (lp != null && lp.getTypDatenQuelle() != null) {
						result.add(lp.getTypDatenQuelle());
					}
				}
				return result;
			}
		});

		// Mirror of the data source listener. Checking type X with sources A and B checked adds
		// (A, X) and (B, X), and unchecking X removes every line of type X.
		verkehrsDatenTableViewer.addCheckStateListener(event -> {
			if (event.getElement() instanceof TypVerkehrsDaten) {
				final TypVerkehrsDaten verkehrsDaten = (TypVerkehrsDaten) event.getElement();
				if (event.getChecked()) {

					for (final Object obj : datenQuellenTableViewer.getCheckedElements()) {
						if (obj instanceof TypDatenQuellen) {
							final LinienEigenschaften lpNeu = StreckenprofilFactory.eINSTANCE
									.createLinienEigenschaften();
							final RGB farbe = StreckenprofilUtil.getNaechsteFarbe();
							lpNeu.setRgb(farbe);
							lpNeu.setKnotenFarbe(farbe);
							lpNeu.setTypVerkehrsDaten(verkehrsDaten);
							lpNeu.setTypDatenQuelle((TypDatenQuellen) obj);
							model.getLineProperties().add(lpNeu);
							setDirty(true);
						}
					}

				}
				else {
					final Collection<LinienEigenschaften> lpEntfernen = new ArrayList<>();
					for (final LinienEigenschaften lpAlt : model.getLineProperties()) {
						if (verkehrsDaten.equals(lpAlt.getTypVerkehrsDaten())) {
							lpEntfernen.add(lpAlt);
						}
						setDirty(true);
					}
					model.getLineProperties().removeAll(lpEntfernen);
				}
			}
		});
		// Check marks for traffic types are derived from the line properties in the same way as
		// for data sources.
		dbc.bindSet(ViewerProperties.checkedElements(TypVerkehrsDaten.class)
				.observe(verkehrsDatenTableViewer), new ComputedSet<TypVerkehrsDaten>() {
			@Override
			protected Set<TypVerkehrsDaten> calculate() {
				final Set<TypVerkehrsDaten> result = new HashSet<>();
				for (final LinienEigenschaften lp :
					model.getLineProperties()) {
					if (lp != null && lp.getTypVerkehrsDaten() != null) {
						result.add(lp.getTypVerkehrsDaten());
					}
				}
				return result;
			}
		});

	}

	/**
	 * Erzeugt die Lage-Section des Streckenprofils.
	 *
	 * @param toolkit
	 *            das Toolkit zur Erzeugung von Sectionen und Widgets
	 * @param page
	 *            die Seite, auf der die Section dargestellt werden soll.
	 * @return die erzeugte Section
	 */
	protected Section erzeugeLageSection(final FormToolkit toolkit, final Composite page) {

		// The DESCRIPTION style reserves a description area, but no description text is set on
		// this section.
		final Section section = toolkit.createSection(page,
				Section.DESCRIPTION | ExpandableComposite.EXPANDED | Section.TITLE_BAR);
		GridDataFactory.fillDefaults().applyTo(section);
		section.setText("Streckenprofil - Lage");

		final Composite composite = toolkit.createComposite(section);
		section.setClient(composite);
		// Five columns: each label takes one, and its control spans the other four.
		GridLayoutFactory.fillDefaults().numColumns(5).equalWidth(false).spacing(10, 10)
				.applyTo(composite);

		toolkit.createLabel(composite, "Straße:");

		// The combo holds both single routes and road trains. Its input is null, so the combo
		// stays empty, until all caches are ready; initialisieren then sets the input again.
		strasseComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		strasseComboViewer.setContentProvider(new ArrayContentProvider());
		strasseComboViewer.getCombo().setVisibleItemCount(7);
		strasseComboViewer.setLabelProvider(new StrasseComboViewerLabelProvider());
		// Orders entries through the extended network cache, see StrasseViewerComparator.
		strasseComboViewer.setComparator(new StrasseViewerComparator());
		// The combo elements are new objects from ermittleAlleStrecken, while selections come from
		// the model, so matching selection to elements goes through this comparer rather than
		// through object identity.
		strasseComboViewer.setComparer(new SystemObjektContainerElementComparer());
		strasseComboViewer.setInput(ermittleAlleStrecken());
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(strasseComboViewer.getCombo());

		// The label spans two rows, so it stands beside both radio buttons.
		GridDataFactory.swtDefaults().span(1, 2)
				.applyTo(toolkit.createLabel(composite, "Richtung:"));

		// The default text is replaced by a "from ... to ..." direction text as soon as a road is
		// chosen.
		positiveRichtungButton = toolkit.createButton(composite, RICHTUNG_POSITIV_TEXT, SWT.RADIO);
		GridDataFactory.fillDefaults().span(4, 1).indent(5, 0).align(SWT.FILL, SWT.FILL)
				.applyTo(positiveRichtungButton);

		negativeRichtungButton = toolkit.createButton(composite, RICHTUNG_NEGATIV_TEXT, SWT.RADIO);

		GridDataFactory.fillDefaults().indent(5, 0).align(SWT.FILL, SWT.FILL).span(4, 1)
				.applyTo(negativeRichtungButton);

		toolkit.createLabel(composite, "von:");
		// Lists the nodes of the chosen road in its current direction. Its selection defines the
		// model's first node.
		startKnotenComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		startKnotenComboViewer.setComparer(new SystemObjektContainerElementComparer());
		startKnotenComboViewer.getCombo().setVisibleItemCount(7);
		startKnotenComboViewer.setLabelProvider(new StreckenKnotenLabelProvider());
		startKnotenComboViewer.setContentProvider(new ArrayContentProvider());

		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(startKnotenComboViewer.getCombo());

		toolkit.createLabel(composite, "bis:");
		// Lists only nodes after the chosen start node. Its selection defines the model's last
		// node.
		endKnotenComboViewer = new ComboViewer(composite, SWT.READ_ONLY);
		endKnotenComboViewer.setComparer(new SystemObjektContainerElementComparer());
		endKnotenComboViewer.getCombo().setVisibleItemCount(7);
		endKnotenComboViewer.setLabelProvider(new StreckenKnotenLabelProvider());
		endKnotenComboViewer.setContentProvider(new ArrayContentProvider());
		GridDataFactory.fillDefaults().align(SWT.FILL, SWT.FILL).span(4, 1).grab(true, false)
				.applyTo(endKnotenComboViewer.getCombo());

		return section;
	}

	/** Einmal die ganzen Elemente binden */
	private void erzeugeLageBinding() {
		// The listeners are attached only after all widgets exist. Because initialisieren runs
		// later, its setSelection calls on the combos also reach the listeners registered here;
		// those compare with the model and leave it unchanged when nothing differs.
		positiveRichtungButton.addSelectionListener(new PositiveRichtungSelectionAdapter());
		negativeRichtungButton.addSelectionListener(new NegativeRichtungSelectionAdapter());
		strasseComboViewer.addSelectionChangedListener(new StrasseSelectionChangedListener());
		startKnotenComboViewer
				.addSelectionChangedListener(new StartKnotenSelectionChangedListener());
		endKnotenComboViewer.addSelectionChangedListener(new EndKnotenSelectionChangedListener());
	}

	/**
	 * Erzeugt die Section des Streckenzuges mit optionalen Knoten
	 *
	 * @param formBody
	 *            der Composite der Seite
	 * @param toolkit
	 *            das Toolkit zur Erzeugung von Sectionen und Widgets
	 */
	private void createStreckenzugSection(final Composite formBody, final FormToolkit toolkit) {
		final Section sectionStreckenZug = toolkit.createSection(formBody,
				ExpandableComposite.EXPANDED | Section.TITLE_BAR);

		// The section spans both columns of the form and grabs the extra space, with a height hint
		// of 200 pixels.
		GridDataFactory.fillDefaults().grab(true, true).hint(1, 200).span(2, 1)
				.applyTo(sectionStreckenZug);

		sectionStreckenZug.setText("Streckenzug");

		final Composite streckeClient = toolkit.createComposite(sectionStreckenZug, SWT.NONE);
		toolkit.paintBordersFor(streckeClient);
		sectionStreckenZug.setClient(streckeClient);
		streckeClient.setLayout(new GridLayout());

		final Composite treeComp = toolkit.createComposite(streckeClient);
		treeComp.setLayoutData(
				GridDataFactory.fillDefaults().grab(true, true).minSize(400, 200).create());
		// VIRTUAL lets the tree create items only as they become visible. MULTI and CHECK allow
		// several rows to be selected and checked.
		nodesTable = new CheckboxTreeViewer(toolkit.createTree(treeComp,
				SWT.MULTI | SWT.CHECK | SWT.BORDER | SWT.FULL_SELECTION | SWT.VIRTUAL));
		// TreeColumnLayout must be the layout of the tree's parent composite. The weights 75, 25
		// and 25 split the width in about 60, 20 and 20 percent.
		final TreeColumnLayout layout = new TreeColumnLayout();
		treeComp.setLayout(layout);

		nodesTable.getTree().setHeaderVisible(true);

		final TreeColumn strecke = new TreeColumn(nodesTable.getTree(), SWT.CHECK);
		strecke.setText("Strecke");
		layout.setColumnData(strecke, new ColumnWeightData(75, true));

		final TreeColumn streckenkilometer = new TreeColumn(nodesTable.getTree(), SWT.RIGHT);
		streckenkilometer.setText("Streckenkilometer");
		layout.setColumnData(streckenkilometer, new ColumnWeightData(25, true));

		final TreeColumn laenge = new TreeColumn(nodesTable.getTree(), SWT.RIGHT);
		laenge.setText("Länge");
		layout.setColumnData(laenge, new ColumnWeightData(25, true));

		nodesTable.setContentProvider(new StreckenZugTreeContentProvider());
		nodesTable.setLabelProvider(new StreckenZugTreeLabelProvider());
		// The top two tree levels are expanded whenever the input is set.
		nodesTable.setAutoExpandLevel(2);
		// Sorts route entries by their distance so far in ascending order, so an entry at 1.2
		// comes before one at 3.5. For any other pair of elements it returns 0 and keeps the
		// content provider's order.
		nodesTable.setComparator(new ViewerComparator() {
			@Override
			public int compare(final Viewer viewer, final Object e1, final Object e2) {
				if (e1 instanceof StreckenZugEintrag &&
						e2 instanceof StreckenZugEintrag) {
					return Double.compare(
							((StreckenZugEintrag) e1).getWegBisher(),
							((StreckenZugEintrag) e2).getWegBisher());
				}
				return 0;
			}
		});

		// Before the caches are ready the tree stays empty; initialisieren sets the same input
		// later. The route cache is not part of this check.
		if (mqCache.isInitialisiert() && netzCache.isInitialisiert() &&
				netzCacheExt.isInitialisiert()) {
			nodesTable.setInput(model.getStreckenZug());
		}

		// The adapter stays on the EMF model, which outlives the page's widgets; hence the check
		// for a disposed tree before touching it.
		model.getEMFModell().eAdapters().add(new EContentAdapter() {

			@Override
			public void notifyChanged(final Notification notification) {
				super.notifyChanged(notification);
				// Reacts only to changes of the activateables feature with a non-null new value
				// while the model holds a route, and then expands every route node.
				if (StreckenprofilPackage.Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES
						.equals(notification.getFeature()) &&
						nodesTable != null && !nodesTable.getControl().isDisposed()) {
					final Object neuerWert = notification.getNewValue();
					if (neuerWert != null && model.getErsteStrecke() != null) {
						for (final Strecke s : model.getStrecken()) {
							nodesTable.setExpandedState(s, true);
						}
					}
				}
			}
		});
		nodesTable.setCheckStateProvider(new StreckenprofilTreeCheckStateProvider(nodesTable, model));
		// Makes the tree selection the site's selection, so other workbench parts can follow the
		// selected route entries.
		getSite().setSelectionProvider(nodesTable);

		createSectionToolbar(sectionStreckenZug);
	}

	/**
	 * Erzeugt die Toolbar dieser Section.
	 *
	 * @param sektion
	 *            die Section, die die Toolbar erhält
	 */
	private void createSectionToolbar(final Section sektion) {
		final ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		final ToolBar toolbar = toolBarManager.createControl(sektion);
		// An SWT cursor is a system resource that must be disposed explicitly. The dispose
		// listener frees it together with the toolbar.
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		toolbar.addDisposeListener(e -> {
			if (!handCursor.isDisposed()) {
				handCursor.dispose();
			}
		});

		// The icon is resolved through a platform plugin URL rather than through the image
		// registry used for the other icons.
		toolBarManager.add(new Action("Alles Aufklappen",
				Activator.getDefault().getImageDescriptor(
						"platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/expandall.gif")) {
			@Override
			public void run() {
				super.run();
				if (nodesTable != null) {
					nodesTable.expandAll();
				}
			}
		});

		toolBarManager.update(true);
		// The toolbar goes into the section's title area, to the right of the section text.
		sektion.setTextClient(toolbar);
	}

	/**
	 * Liefert alle verfügbaren Strecken.
	 *
	 * @return Menge der Streckenzüge und Strecken bzw. <code>null</code>,
	 *         solange die Caches nicht initialisiert sind
	 */
	private Set<EObject> ermittleAlleStrecken() {
		// Returns null until both network caches are ready; ArrayContentProvider shows an empty
		// combo for null input.
		if (netzCache.isInitialisiert() && netzCacheExt.isInitialisiert()) {
			final Set<EObject> result = new HashSet<>();
			// Creates one road train per complete road. Its entries are the Strecken of the
			// positive direction followed by those of the negative direction, and each entry's
			// direction is overwritten after createStrecken has set its default.
			for (final GesamtStrasse g : netzCache.getGesamtStrassen()) {
				final StreckenZug zug = StreckenprofilFactory.eINSTANCE.createStreckenZug();
				zug.setModellObjekt(g);
				zug.setStreckenzugName(g.getName());
				final Collection<Strecke> positiveStrecken = createStrecken(
						netzCache.getStrassen(g, AttTmcRichtung.ZUSTAND_1_POSITIV));
				positiveStrecken.stream().forEach(s -> s.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV));
				zug.getStreckenZugEintraege().addAll(positiveStrecken);
				final Collection<Strecke> negativeStrecken = createStrecken(
						netzCache.getStrassen(g, AttTmcRichtung.ZUSTAND_1N_NEGATIV));
				negativeStrecken.stream().forEach(s -> s.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV));
				zug.getStreckenZugEintraege().addAll(negativeStrecken);
				result.add(zug);
			}

			// A single Strecke is also added for every street, so the combo mixes road trains and
			// single routes. The set's order does not matter, because the combo's comparator sorts
			// it.
			result.addAll(createStrecken(netzCache.getStrassen()));

			return result;
		}
		return null;

	}

	/**
	 * Liefert alle Knotenpunkte einer Strecke.
	 *
	 * @param s
	 *            die Strecke
	 * @return eine Liste mit allen Knotenpunkten bzw. <code>null</code>
	 */
	private List<StreckenKnoten> ermittleAlleKnoten(final Strecke s) {
		// Returns null for a null route or while the extended cache is not initialised; callers
		// that stream the result need a non-null list.
		if (s != null && netzCacheExt.isInitialisiert()) {
			Strasse strasse = s.getModellObjekt();
			final AttTmcRichtung richtung = s.getRichtung();
			if (strasse == null) {
				strasse = s.getModellObjekt();
			}

			final List<StreckenKnoten> result = new ArrayList<>();

			// Collects the outer road segments in all three direction states of the street.
			final List<AeusseresStrassenSegment> aeussereStrassenSegmente = netzCacheExt
					.getAeussereStrassenSegmente(strasse, AttTmcRichtung.ZUSTAND_0_OHNE_RICHTUNG);
			aeussereStrassenSegmente.addAll(
					netzCacheExt.getAeussereStrassenSegmente(strasse, AttTmcRichtung.ZUSTAND_1_POSITIV));
			aeussereStrassenSegmente.addAll(
					netzCacheExt.getAeussereStrassenSegmente(strasse, AttTmcRichtung.ZUSTAND_1N_NEGATIV));

			netzCache.getStrassenSegmente(strasse);

			// The result holds the street's nodes in the route's direction, each wrapped in a new
			// StreckenKnoten, in the order the extended cache returns them.
			for (final StrassenKnoten kn :
				netzCacheExt.getStrassenKnoten(strasse, richtung)) {
				final StreckenKnoten knoten = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
				knoten.setStrassenKnoten(kn);
				result.add(knoten);
			}

			return result;
		}
		return null;
	}

	/**
	 * Liefert alle Knoten zu einem Streckenzug.
	 *
	 * @param zug
	 *            der Strassen-Zug
	 * @return alle Strassen-Knoten
	 */
	private List<StreckenKnoten> ermittleAlleKnoten(final StreckenZug zug) {
		// Concatenates the node lists of all routes of the train in the order of getStrecken.
		return zug.getStrecken().stream().flatMap(s -> ermittleAlleKnoten(s).stream())
				.collect(Collectors.toList());
	}

	/**
	 * Liefert alle Knotenpunkt, die ab dem übergebenen Knotenpunkt liegen
	 *
	 * @param strecke
	 *            Strecke
	 * @param knoten
	 *            optionaler Start-Knoten. Ist dieser <code>null</code>,
	 *            wird <code>null</code> geliefert
	 * @return List der Knotenpunkte ab knoten
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private List<StreckenKnoten> ermittleRestlicheKnoten(final Strecke strecke,
			final StreckenKnoten knoten) {
		// Stays null if the route or the start node is null. With a node given, the result is a
		// list, possibly empty.
		List<StreckenKnoten> result = null;
		if (strecke != null) {
			Strasse strasse = strecke.getModellObjekt();
			final AttTmcRichtung richtung = strecke.getRichtung();
			if (strasse == null) {
				// A route without a street object falls back to the street of the model's first
				// route.
				strasse = model.getErsteStrecke().getModellObjekt();
			}
			if (knoten != null) {
				result = new ArrayList<>();

				// The raw cast treats the cache's successor list as StrassenKnoten; any other
				// element type would only fail inside the loop. Successors are looked up in the
				// route's direction from the start node's street node.
				for (final StrassenKnoten kn : (List<StrassenKnoten>) (List) streckenCache
						.getNachfolgerStrassenKnoten(strasse, richtung, knoten.getModellObjekt())) {
					final StreckenKnoten neuerKnoten = StreckenprofilFactory.eINSTANCE.createStreckenKnoten();
					neuerKnoten.setStrassenKnoten(kn);
					result.add(neuerKnoten);
				}

				return result;
			}
		}
		return result;
	}

	/**
	 * Liefert alle restlichen Knoten fuer einen Streckenzug
	 *
	 * @param zug
	 *            der Streckenzug
	 * @param knoten
	 *            der Start-Knoten
	 * @param attTmcRichtung
	 *            die Richtung der zu berücksichtigenden Strecken
	 * @return die restlichen Knoten bzw. <code>null</code>, wenn kein Zug
	 *         übergeben wurde
	 */
	private List<StreckenKnoten> ermittleRestlicheKnoten(final StreckenZug zug,
			final StreckenKnoten knoten, final AttTmcRichtung attTmcRichtung) {
		List<StreckenKnoten> result = null;
		if (zug != null) {
			// Only routes of the given direction contribute, and their successor lists are
			// concatenated. For routes that do not contain the node, the outcome depends on what
			// the route cache returns for a node outside the street.
			result = zug.getStrecken().stream()
					.filter(s -> attTmcRichtung.equals(s.getRichtung()))
					.flatMap(s -> ermittleRestlicheKnoten(s, knoten).stream()).collect(Collectors.toList());
		}
		return result;
	}

	/**
	 * Liefert Strassen als Objekte des Modells
	 *
	 * @param strassen
	 *            Strassen, keine Straßenzüge etc
	 * @return Menge von Strassen Objekten aus dem Modell
	 */
	protected Collection<Strecke> createStrecken(final Collection<Strasse> strassen) {
		// Returns null while the extended cache is not initialised; the caller in this class
		// checks that before.
		if (!netzCacheExt.isInitialisiert()) {
			return null;
		}
		final List<Strecke> ret = new ArrayList<>();
		for (final Strasse strasse : strassen) {
			final Strecke strecke = StreckenprofilFactory.eINSTANCE.createStrecke();
			strecke.setStrasse(strasse);
			// A route defaults to the positive direction if the street defines it, and otherwise
			// to the negative one.
			if (netzCacheExt.istRichtungDefiniert(strasse, AttTmcRichtung.ZUSTAND_1_POSITIV)) {
				strecke.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
			}
			else {
				strecke.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV);
			}
			ret.add(strecke);
		}
		return ret;
	}

	@Override
	public void propertyChange(final PropertyChangeEvent arg0) {
		// Acts only on "state" events, once all four caches are initialised and the form still
		// exists. Several such events can each trigger a run of initialisieren, which only resets
		// inputs and selections and so tolerates repetition.
		if ("state".equals(arg0.getPropertyName()) && netzCacheExt.isInitialisiert() &&
				streckenCache.isInitialisiert() && netzCache.isInitialisiert()
				&& mqCache.isInitialisiert() && getManagedForm() != null
				&& getManagedForm().getForm() != null
				&& !getManagedForm().getForm().isDisposed()) {

			// Cache events can arrive outside the UI thread, so the form is unlocked and filled
			// through asyncExec on its display.
			getManagedForm().getForm().getDisplay().asyncExec(() -> {
				getManagedForm().getForm().setEnabled(true);
				getManagedForm().getForm().setBusy(false);
				getManagedForm().getForm().setMessage(null, IMessageProvider.NONE);
				initialisieren();
			});
		}
	}

	/** Initialisierung */
	private void initialisieren() {
		// The tree can be null if a cache event arrives before createFormContent has built it.
		if (nodesTable != null) {
			nodesTable.setInput(model.getStreckenZug());
		}

		// The road list is rebuilt from the now initialised caches, so it holds fresh objects.
		strasseComboViewer.setInput(ermittleAlleStrecken());

		// Only a model that already holds a route restores road, node and direction selections; a
		// new profile leaves the combos unselected.
		if (model.getErsteStrecke() != null) {
			// This selection also notifies StrasseSelectionChangedListener; for a single route it
			// finds the same street in the model and does not clear it.
			strasseComboViewer.setSelection(new StructuredSelection(model.getErsteStrecke()));
			startKnotenComboViewer.setInput(ermittleAlleKnoten(model.getErsteStrecke()));
			startKnotenComboViewer.setSelection(new StructuredSelection(model.getErsterStreckenKnoten()));
			endKnotenComboViewer.setInput(ermittleRestlicheKnoten(model.getErsteStrecke(),
					model.getErsterStreckenKnoten()));
			endKnotenComboViewer.setSelection(new StructuredSelection(model.getLetzterStreckenKnoten()));
			positiveRichtungButton.setText(RichtungTextComputedValue.getRichtungText(netzCache,
					model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1_POSITIV));
			negativeRichtungButton.setText(RichtungTextComputedValue.getRichtungText(netzCache,
					model.getErsteStrecke().getStrasse(), AttTmcRichtung.ZUSTAND_1N_NEGATIV));
			if (AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung())) {
				positiveRichtungButton.setSelection(true);
				negativeRichtungButton.setSelection(false);
			}
			else {
				positiveRichtungButton.setSelection(false);
				negativeRichtungButton.setSelection(true);
			}
		}
	}

	@Override
	public void dispose() {
		// Undoes the registrations made in the constructor, so neither the selection transfer nor
		// the caches keep calling a disposed page.
		SelektionsTransfer.getInstanz().removeSelektionsListener(this);
		mqCache.removePropertyChangeListener(this);
		netzCache.removePropertyChangeListener(this);
		netzCacheExt.removePropertyChangeListener(this);
		streckenCache.removePropertyChangeListener(this);
		super.dispose();
	}

	/**
	 * Liefert das aktuelle Model.
	 *
	 * @return das Model
	 */
	public final Modell getModel() {
		return model;
	}

	@Override
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * Setzt den Dirty flag der Seite.
	 *
	 * @param newDirtyFlag
	 *            der neue Zustand
	 */
	protected void setDirty(final boolean newDirtyFlag) {
		// Fires PROP_DIRTY right away, so the editor can update its save state. The managed form
		// is told later on the UI thread; getManagedForm is null before the form content exists,
		// for example when the constructor's adapter fires early.
		this.dirty = newDirtyFlag;
		firePropertyChange(IEditorPart.PROP_DIRTY);
		if (getManagedForm() != null) {
			getManagedForm().getForm().getDisplay()
					.asyncExec(() -> getManagedForm().dirtyStateChanged());
		}
	}

	@Override
	public void doSave(final IProgressMonitor monitor) {
		// The flag is cleared only after the base page has saved.
		super.doSave(monitor);
		setDirty(false);
	}

	/**
	 * Maps a simulation state onto the simulation buttons and the speed scale. New and pre-start
	 * disable all; start enables end and pause; stop and deleted enable start and speed; pause
	 * enables all; single step enables only speed. Unlisted states change nothing.
	 */
	public void setSimulationsZustand(final AttSimulationsZustand neuerZustand) {
		// The guard checks only the start and end buttons. The update runs later on the UI thread,
		// because the state can be reported from another thread.
		if (startSimu != null && !startSimu.isDisposed() && endSimu != null && !endSimu.isDisposed()) {
			startSimu.getDisplay().asyncExec(() -> {
				if (AttSimulationsZustand.ZUSTAND_0_NEU.equals(neuerZustand)) {
					startSimu.setEnabled(false);
					endSimu.setEnabled(false);
					pauseSimu.setEnabled(false);
					simulationsGeschwindigkeit.setEnabled(false);
				}
				else if (AttSimulationsZustand.ZUSTAND_1_VORSTART.equals(neuerZustand)) {
					startSimu.setEnabled(false);
					endSimu.setEnabled(false);
					pauseSimu.setEnabled(false);
					simulationsGeschwindigkeit.setEnabled(false);
				}
				else if (AttSimulationsZustand.ZUSTAND_2_START.equals(neuerZustand)) {
					startSimu.setEnabled(false);
					endSimu.setEnabled(true);
					pauseSimu.setEnabled(true);
					simulationsGeschwindigkeit.setEnabled(false);
				}
				else if (AttSimulationsZustand.ZUSTAND_3_STOP.equals(neuerZustand)) {
					startSimu.setEnabled(true);
					endSimu.setEnabled(false);
					pauseSimu.setEnabled(false);
					simulationsGeschwindigkeit.setEnabled(true);

					// On stop, the editor's current simulation, if any, is also ended and
					// destroyed by a background job.
					final OfflineSimulation sim = ((StreckenprofilEditor) getEditor())
							.getAktuelleSimulation();
					if (sim != null) {
						final SimulationBeendenUndVernichtenJob job = new SimulationBeendenUndVernichtenJob(sim);
						job.schedule();
					}
				}
				else if (AttSimulationsZustand.ZUSTAND_4_GELOESCHT.equals(neuerZustand)) {
					startSimu.setEnabled(true);
					endSimu.setEnabled(false);
					pauseSimu.setEnabled(false);
					simulationsGeschwindigkeit.setEnabled(true);
				}
				else if (AttSimulationsZustand.ZUSTAND_5_PAUSE.equals(neuerZustand)) {
					startSimu.setEnabled(true);
					endSimu.setEnabled(true);
					pauseSimu.setEnabled(true);
					simulationsGeschwindigkeit.setEnabled(true);
				}
				else if (AttSimulationsZustand.ZUSTAND_6_EINZELSCHRITT.equals(neuerZustand)) {
					startSimu.setEnabled(false);
					endSimu.setEnabled(false);
					pauseSimu.setEnabled(false);
					simulationsGeschwindigkeit.setEnabled(true);
				}
			});
		}
	}

	@Override
	public boolean aktuelleSelektionBeobachten() {
		// The workbench's current selection is not followed; only the named route selection
		// matters.
		return false;
	}

	@Override
	public boolean definierteSelektionenBeobachten(final String... namen) {
		// Returns true as soon as any given name is "SELECTION:STRECKEN_ZUG"; an empty argument
		// list gives false.
		for (final String name : namen) {
			if ("SELECTION:STRECKEN_ZUG".equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean vorigeSelektionBeobachten() {
		return false;
	}

	@Override
	public void selectionChanged(final IWorkbenchPart part, final ISelection selection) {
		// die aktuelle Selektion wird nicht beobachtet
	}

	/**
	 * Selection Adapter für den Richtungsbutton
	 */
	private final class PositiveRichtungSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Radio buttons report both deselection and selection, so getSelection keeps only the
			// button that became selected. The handler acts only when there is no route yet or the
			// direction really changes.
			final Button b = (Button) e.getSource();
			if (b.getSelection() && (model.getErsteStrecke() == null ||
					!AttTmcRichtung.ZUSTAND_1_POSITIV.equals(model.getErsteStrecke().getRichtung()))) {
				// The model is cleared and both node combos are emptied with a zero-length array
				// before the route is rebuilt in the new direction.
				model.removeAlleStrecken();

				startKnotenComboViewer.setInput(new Array[0]);
				endKnotenComboViewer.setInput(new Array[0]);

				final Object strassenObj = ((StructuredSelection) strasseComboViewer.getSelection())
						.getFirstElement();
				// For a single route the model starts with its first node. The start combo lists
				// all nodes and the end combo lists the successors of the first node; neither
				// combo gets a selection here.
				if (strassenObj instanceof Strecke) {
					final Strecke s = (Strecke) strassenObj;
					s.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
					final List<StreckenKnoten> knoten = ermittleAlleKnoten(s);

					if (!knoten.isEmpty()) {
						model.addStreckenKnoten(s, knoten.iterator().next());

						startKnotenComboViewer.setInput(knoten);
						endKnotenComboViewer.setInput(ermittleRestlicheKnoten(s, knoten.iterator().next()));
						setDirty(true);
					}
				}
				else if (strassenObj instanceof StreckenZug) {
					final StreckenZug zug = (StreckenZug) strassenObj;
					// For a road train every route switches direction. The first node goes to the
					// first route, and the end combo lists all nodes but the first: nodes A, B, C
					// give start A, B, C and end B, C.
					zug.getStrecken().stream()
							.forEach(s -> s.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV));
					final List<StreckenKnoten> knoten = ermittleAlleKnoten(zug);
					if (!knoten.isEmpty()) {
						final StreckenKnoten ersterKnoten = knoten.iterator().next();
						model.addStreckenKnoten(zug.getStrecken().iterator().next(),
								ersterKnoten);
						startKnotenComboViewer.setInput(knoten);
						endKnotenComboViewer.setInput(knoten.subList(1, knoten.size()));
						setDirty(true);
					}
				}
			}

		}
	}

	/**
	 * Selection Adapter für den Richtungsbutton
	 */
	private final class NegativeRichtungSelectionAdapter extends SelectionAdapter {

		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Mirror of the positive adapter for the negative direction, with the same clearing
			// and rebuilding steps.
			final Button b = (Button) e.getSource();
			if (b.getSelection() && (model.getErsteStrecke() == null ||
					!AttTmcRichtung.ZUSTAND_1N_NEGATIV.equals(model.getErsteStrecke().getRichtung()))) {
				model.removeAlleStrecken();

				startKnotenComboViewer.setInput(new Array[0]);
				endKnotenComboViewer.setInput(new Array[0]);

				final Object strassenObj = ((StructuredSelection) strasseComboViewer.getSelection())
						.getFirstElement();
				if (strassenObj instanceof Strecke) {
					final Strecke s = (Strecke) strassenObj;
					s.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV);
					final List<StreckenKnoten> knoten = ermittleAlleKnoten(s);

					if (!knoten.isEmpty()) {
						model.addStreckenKnoten(s, knoten.iterator().next());

						startKnotenComboViewer.setInput(knoten);
						endKnotenComboViewer.setInput(ermittleRestlicheKnoten(s, knoten.iterator().next()));
						setDirty(true);
					}
				}
				else if (strassenObj instanceof StreckenZug) {
					final StreckenZug zug = (StreckenZug) strassenObj;
					zug.getStrecken().stream()
							.forEach(s -> s.setRichtung(AttTmcRichtung.ZUSTAND_1N_NEGATIV));
					final List<StreckenKnoten> knoten = ermittleAlleKnoten(zug);
					if (!knoten.isEmpty()) {
						final StreckenKnoten ersterKnoten = knoten.iterator().next();
						model.addStreckenKnoten(zug.getStrecken().iterator().next(),
								ersterKnoten);
						startKnotenComboViewer.setInput(knoten);
						endKnotenComboViewer.setInput(knoten.subList(1, knoten.size()));
						setDirty(true);
					}
				}
			}

		}
	}

	/**
	 * Selection Adapter für den Strassen ComboViewer, falls dort eine Straße
	 * <b>oder</b> ein Straßenzug selektiert wird
	 */
	private final class StrasseSelectionChangedListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			final ISelection s = event.getSelection();
			if (s instanceof StructuredSelection) {
				// Only the first element of the selection is used; it is either a single route or
				// a road train.
				final Object firstObj = ((StructuredSelection) s).getFirstElement();
				if (firstObj instanceof Strecke) {
					neueStreckeSelektiert((Strecke) firstObj);
				}
				else if (firstObj instanceof StreckenZug) {
					neuerStreckenZugSelektiert((StreckenZug) firstObj);
				}
			}
		}

		private void neuerStreckenZugSelektiert(final StreckenZug streckenZug) {
			// Acts only when there is no route yet or a different train is chosen. The model is
			// cleared, and the node list is built from all routes of the train.
			if (model.getErsteStrecke() == null ||
					!streckenZug.equals(model.getStreckenZug())) {
				model.removeAlleStrecken();
				final List<StreckenKnoten> knoten = streckenZug.getStrecken().stream()
						.flatMap(s -> ermittleAlleKnoten(s).stream()).collect(Collectors.toList());

				// With fewer than two nodes no section can be formed: the start combo keeps the
				// nodes, the end combo is emptied, both directions show "-", and a warning
				// appears.
				if (knoten.size() < 2) {
					startKnotenComboViewer.setInput(knoten);
					endKnotenComboViewer.setInput(null);
					positiveRichtungButton.setText("-");
					negativeRichtungButton.setText("-");
					getManagedForm().getForm().setMessage(
							"Die gewählte Strasse enthält weniger als 2 Strassenknoten in der gewählten Fahrtrichtung. Deshalb kann keine Strecke gebildet werden.",
							IMessageProvider.WARNING);
				}
				else {
					getManagedForm().getForm().setMessage(null, IMessageProvider.NONE);
					// The end choices are all nodes after the first. For nodes A, B, C the start
					// combo preselects A and the end combo preselects B.
					final List<StreckenKnoten> restlicheKnoten = knoten.subList(1, knoten.size());
					startKnotenComboViewer.setInput(knoten);
					endKnotenComboViewer.setInput(restlicheKnoten);
					// These setSelection calls notify the start and end node listeners, which
					// write the chosen nodes into the model that was just cleared.
					startKnotenComboViewer
							.setSelection(new StructuredSelection(knoten.iterator().next()));
					endKnotenComboViewer.setSelection(
							new StructuredSelection(restlicheKnoten.iterator().next()));

					// A null text, meaning the road has no streets in that direction, is shown as
					// "-".
					final String positiveRichtungText = getRichtungText(netzCache, streckenZug,
							AttTmcRichtung.ZUSTAND_1_POSITIV);
					positiveRichtungButton
							.setText(positiveRichtungText != null ? positiveRichtungText : "-");
					final String negativeRichtungText = getRichtungText(netzCache, streckenZug,
							AttTmcRichtung.ZUSTAND_1N_NEGATIV);
					negativeRichtungButton
							.setText(negativeRichtungText != null ? negativeRichtungText : "-");

					setDirty(true);
				}
			}

		}

		/**
		 * The text is built from the configuration of the whole road. FR1 holds the streets for
		 * the positive direction and FR2 those for the negative one. The text runs from the first
		 * street's origin to the last street's destination; for a list of three streets, that is
		 * "von <origin of street 1> nach <destination of street 3>". If the list for the
		 * direction is empty, null is returned.
		 */
		public String getRichtungText(final NetzCache netzCache, final StreckenZug zug,
				final AttTmcRichtung richtung) {
			final GesamtStrasse gesamtStrasse = zug.getModellObjekt();
			final KdGesamtStrasse.Daten datum = (KdGesamtStrasse.Daten) gesamtStrasse.getKdGesamtStrasse()
					.getDatum();
			Feld<Strasse> strassen = datum.getStrasseFR1();
			// Any direction other than negative, including the undirected state, reads the FR1
			// list.
			if (AttTmcRichtung.ZUSTAND_1N_NEGATIV.equals(richtung)) {
				strassen = datum.getStrasseFR2();
			}
			if (strassen.size() == 0) {
				return null;
			}
			final String vonFernZiel = strassen.get(0).getKdStrasseFernZiele().getDatum()
					.getVonFernZiel();
			final String nachFernZiel = strassen.get(strassen.size() - 1).getKdStrasseFernZiele().getDatum()
					.getNachFernZiel();
			return new StringBuffer("von ").append(vonFernZiel).append(" nach ").append(nachFernZiel)
					.toString();
		}

		private void neueStreckeSelektiert(final Strecke strecke) {
			// Acts when there is no route yet or a different street is chosen; re-selecting the
			// same street keeps the current nodes. A newly chosen street starts in the positive
			// direction.
			if (model.getErsteStrecke() == null ||
					!strecke.getModellObjekt().equals(model.getErsteStrecke().getModellObjekt())) {
				model.removeAlleStrecken();
				strecke.setRichtung(AttTmcRichtung.ZUSTAND_1_POSITIV);
				final List<StreckenKnoten> knoten = ermittleAlleKnoten(strecke);

				if (knoten.size() < 2) {
					startKnotenComboViewer.setInput(knoten);
					endKnotenComboViewer.setInput(null);
					getManagedForm().getForm().setMessage(
							"Die gewählte Strasse enthält weniger als 2 Strassenknoten in der gewählten Fahrtrichtung. Deshalb kann keine Strecke gebildet werden.",
							IMessageProvider.WARNING);
				}
				else {
					getManagedForm().getForm().setMessage(null, IMessageProvider.NONE);
					// The end combo lists the successors of the first node. Start preselects the
					// first node and end preselects the first successor, and these selections
					// reach the node listeners, which fill the model.
					final List<StreckenKnoten> restlicheKnoten = ermittleRestlicheKnoten(strecke,
							knoten.iterator().next());
					startKnotenComboViewer.setInput(knoten);
					endKnotenComboViewer.setInput(restlicheKnoten);
					startKnotenComboViewer
							.setSelection(new StructuredSelection(knoten.iterator().next()));
					endKnotenComboViewer.setSelection(
							new StructuredSelection(restlicheKnoten.iterator().next()));
					positiveRichtungButton
							.setText(RichtungTextComputedValue.getRichtungText(netzCache,
									strecke.getStrasse(), AttTmcRichtung.ZUSTAND_1_POSITIV));
					negativeRichtungButton
							.setText(RichtungTextComputedValue.getRichtungText(netzCache,
									strecke.getStrasse(), AttTmcRichtung.ZUSTAND_1N_NEGATIV));
					setDirty(true);
				}
			}

		}

	}

	/**
	 * Selection Adapter für den EndKnoten ComboViewer
	 */
	private final class EndKnotenSelectionChangedListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			// Deferred through the default data-binding realm, so the handler reads the road and
			// start combos only after the current event has finished, for example after
			// neuerStreckenZugSelektiert has also set the start node.
			Realm.getDefault().asyncExec(() -> {
				final ISelection isel = event.getSelection();
				if (isel instanceof StructuredSelection) {
					final Object firstObj = ((StructuredSelection) isel).getFirstElement();
					if (firstObj instanceof StreckenKnoten) {
						final StreckenKnoten knoten = (StreckenKnoten) firstObj;
						// Acts only if the end node's street node differs from the model's last
						// node.
						if (model.getLetzterStreckenKnoten() == null ||
								!knoten.getModellObjekt()
										.equals(model.getLetzterStreckenKnoten().getModellObjekt())) {
							final Object objStrasse = ((StructuredSelection) strasseComboViewer.getSelection())
									.getFirstElement();
							final Object objStartKnoten = ((StructuredSelection) startKnotenComboViewer
									.getSelection()).getFirstElement();
							if (objStrasse instanceof Strecke &&
									objStartKnoten instanceof StreckenKnoten) {
								final Strecke strecke = (Strecke) objStrasse;
								final StreckenKnoten startKnoten = (StreckenKnoten) objStartKnoten;
								// The route is rebuilt in order: clear it, add the start node,
								// then add the end node.
								model.removeAlleStrecken();
								model.addFirstStreckenKnoten(startKnoten, strecke);
								model.addStreckenKnoten(strecke, knoten);
								setDirty(true);
							}
							else if (objStrasse instanceof StreckenZug &&
									objStartKnoten instanceof StreckenKnoten) {
								final StreckenZug zug = (StreckenZug) objStrasse;
								final StreckenKnoten startKnoten = (StreckenKnoten) objStartKnoten;
								// The route of a road train is its first route whose node list
								// contains the end node's street node. That single route is used
								// for both the start and the end node.
								final Strecke strecke = zug.getStrecken().stream()
										.filter(s -> ermittleAlleKnoten(s).stream()
												.map(SystemObjektContainer::getModellObjekt)
												.collect(Collectors.toList()).contains(knoten.getModellObjekt()))
										.findFirst().orElse(null);

								model.removeAlleStrecken();
								model.addFirstStreckenKnoten(startKnoten, strecke);
								model.addStreckenKnoten(strecke, knoten);
								setDirty(true);
							}

						}
					}
				}
			});
		}
	}

	/**
	 * Selection Adapter für den StartKnoten ComboViewer
	 */
	private final class StartKnotenSelectionChangedListener implements ISelectionChangedListener {

		@Override
		public void selectionChanged(final SelectionChangedEvent event) {
			final ISelection isel = event.getSelection();
			if (isel instanceof StructuredSelection) {
				final Object firstObj = ((StructuredSelection) isel).getFirstElement();
				if (firstObj instanceof StreckenKnoten) {
					final StreckenKnoten knoten = (StreckenKnoten) firstObj;
					// Acts only if the node's street node differs from the model's first node, so
					// the selections made by initialisieren leave the model unchanged.
					if (model.getErsterStreckenKnoten() == null ||
							!knoten.getModellObjekt()
									.equals(model.getErsterStreckenKnoten().getModellObjekt())) {
						final Object obj = ((StructuredSelection) strasseComboViewer.getSelection())
								.getFirstElement();
						if (obj instanceof Strecke) {
							final Strecke strecke = (Strecke) obj;
							// For a single route the model restarts at the new node, and the end
							// combo is reduced to the successors of that node.
							model.removeAlleStrecken();
							model.addStreckenKnoten(strecke, knoten);
							endKnotenComboViewer.setInput(ermittleRestlicheKnoten(strecke, knoten));
							setDirty(true);
						}
						else if (obj instanceof StreckenZug) {
							final StreckenZug zug = (StreckenZug) obj;
							model.removeAlleStrecken();
							// For a road train the route containing the node is looked up first.
							// The end combo then gets the successors of that node from every route
							// of the same direction.
							final Strecke strecke = zug.getStrecken().stream()
									.filter(s -> ermittleAlleKnoten(s).stream()
											.map(SystemObjektContainer::getModellObjekt)
											.collect(Collectors.toList()).contains(knoten.getModellObjekt()))
									.findFirst().orElse(null);
							model.addStreckenKnoten(strecke, knoten);
							endKnotenComboViewer.setInput(
									ermittleRestlicheKnoten(zug, knoten, strecke.getRichtung()));
							setDirty(true);
						}
					}
				}
			}
		}
	}

	/**
	 * ViewerComparator für Strecken und Streckenzüge, der die Reihenfolge über
	 * den erweiterten Netz-Cache bestimmt.
	 */
	private final class StrasseViewerComparator extends ViewerComparator {
		@Override
		public int compare(final Viewer viewer, final Object e1, final Object e2) {
			Strecke s1 = null;
			Strecke s2 = null;
			if (e1 instanceof StreckenZug) {
				// A road train is compared through its first entry, which is cast to Strecke.
				s1 = (Strecke) ((StreckenZug) e1).getStreckenZugEintraege().iterator().next();
			}
			else if (e1 instanceof Strecke) {
				s1 = (Strecke) e1;
			}

			if (e2 instanceof StreckenZug) {
				s2 = (Strecke) ((StreckenZug) e2).getStreckenZugEintraege().iterator().next();
			}
			else if (e2 instanceof Strecke) {
				s2 = (Strecke) e2;
			}

			// Both sides resolved to routes, so the order comes from the extended network cache's
			// street comparison. The cache is fetched again from the service on every comparison.
			if (s1 instanceof Strecke && s2 instanceof Strecke) {
				final CacheService cacheService = RahmenwerkService.getService().getCacheService();
				final NetzCacheExtended extendedNetzCache = cacheService
						.getNetzCacheExtended(cacheService.getDefaultNetzPid());
				return extendedNetzCache.compareStrassen(s1.getModellObjekt(), s2.getModellObjekt());
			}

			// Pairs that cannot be resolved, such as a train without entries, fall back to the
			// default ViewerComparator.
			return super.compare(viewer, e1, e2);
		}
	}

	/**
	 * Label-Provider für die Anzeige von Strecken bzw. Streckenzügen
	 */
	private final class StrasseComboViewerLabelProvider extends LabelProvider {
		@Override
		public String getText(final Object element) {
			if (element instanceof Strecke) {
				return ((Strecke) element).getName();
			}
			else if (element instanceof StreckenZug) {
				return ((StreckenZug) element).getName();
			}
			// Any other element falls back to LabelProvider's default text.
			return super.getText(element);
		}
	}

	/**
	 * Einfacher Label-Provider für Streckenknoten.
	 */
	private final class StreckenKnotenLabelProvider extends LabelProvider {
		@Override
		public String getText(final Object element) {
			if (element instanceof StreckenKnoten) {
				return ((StreckenKnoten) element).getName();
			}
			return super.getText(element);
		}
	}

	/** Selection-Adapter für den Pause-Button */
	private final class SimulationPauseSelectionAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			// The current simulation is passed to the job as the editor returns it.
			final OfflineSimulation sim = ((StreckenprofilEditor) getEditor())
					.getAktuelleSimulation();

			final SimulationsPausierenJob j = new SimulationsPausierenJob(sim);
			// setUser marks the job as user-initiated, so the job framework shows its progress to
			// the user.
			j.setUser(true);
			j.schedule();
		}
	}

	/** Selektions-Adapter für den Ende/Stopp-Button */
	private final class SimulationEndeSelectionAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			final OfflineSimulation sim = ((StreckenprofilEditor) getEditor())
					.getAktuelleSimulation();

			// Ends and destroys the current simulation in a background job marked as
			// user-initiated.
			final SimulationBeendenUndVernichtenJob j = new SimulationBeendenUndVernichtenJob(sim);
			j.setUser(true);
			j.schedule();
		}
	}

	/** Selection-Adapter für den Start-Button */
	private final class SimulationStarteSelectionAdapter extends SelectionAdapter {
		@Override
		public void widgetSelected(final SelectionEvent e) {
			// Schon eine Simulation vorhanden ?
			final OfflineSimulation sim = ((StreckenprofilEditor) getEditor())
					.getAktuelleSimulation();
			// Without a current simulation a new one is created; otherwise the existing one is
			// continued at the speed now set on the scale.
			if (sim == null) {
				// Starte eine neue Simulation
				AtlStartInfo startInfo = Activator.getDefault().ermittleSimulationStartInfo();
				// A new simulation needs start info with a computer and a start script. If either
				// is missing, the settings dialog opens once, and the start is abandoned if the
				// data is still incomplete afterwards.
				if (startInfo == null || startInfo.getRechner() == null ||
						startInfo.getStartskript() == null) {
					// Die muss noch konfiguriert werden, ansonsten macht es
					// keinen
					// Sinn
					final StartStoppBlockAuswahlDialog d = new StartStoppBlockAuswahlDialog(
							startSimu.getShell());
					d.open();
					startInfo = Activator.getDefault().ermittleSimulationStartInfo();
					if (startInfo == null || startInfo.getRechner() == null ||
							startInfo.getStartskript() == null) {
						return;
					}
				}

				// Erst einmal den Zeitraum prüfen
				final Date ende = model.getChartProperties().getHistorieEndZeitpunkt();
				final Date start = model.getChartProperties().getHistorieStartZeitpunkt();
				// The start time must lie strictly before the end time; equal times or a missing
				// value lead to the error dialog.
				if (start != null && ende != null && start.before(ende)) {
					final SimulationErzeugenUndStartenJob j = new SimulationErzeugenUndStartenJob(
							(StreckenprofilEditor) getEditor(),
							model);
					// The speed factor is the array entry at the scale position: position 4 gives
					// 1.0 and position 11 gives 600.
					j.setSimulationsGeschwindigkeit(
							simulationsGeschwidigkeiten[simulationsGeschwindigkeit.getSelection()]);
					j.setUser(true);
					j.schedule();
				}
				else {
					MessageDialog.openError(startSimu.getShell(),
							"Fehlerhafte Eingabe der Zeitspanne",
							"Der Endzeitpunkt für die Abfrage eines historischen Zeitraumes muss nach dem jeweiligen Startzeitpunkt liegen.");
				}
			}
			else {
				// Continuing also passes the currently selected speed, so changing the scale while
				// paused takes effect.
				final SimulationFortsetzenJob job = new SimulationFortsetzenJob(sim);
				job.setSimulationsGeschwindigkeit(
						simulationsGeschwidigkeiten[simulationsGeschwindigkeit.getSelection()]);
				job.setUser(true);
				job.schedule();
			}
		}
	}
}
