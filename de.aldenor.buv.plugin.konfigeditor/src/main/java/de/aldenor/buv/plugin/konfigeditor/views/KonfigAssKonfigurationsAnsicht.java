/*
 * Shows the configuration areas of the connector's current model in a sorted, filterable table and
 * offers actions to check consistency, find an object by PID, open areas in editors and compare
 * two versions of one area. createPartControl registers the view as a listener on the connector.
 * Every konfigurationGesetzt call reruns aktualisiereAnsicht, which refreshes the path label,
 * replaces the table input and subscribes kbHandlerListener to the handler of each shown area.
 * Handler events only post an asynchronous table refresh. The context menu is rebuilt from the
 * current selection each time it opens, while the check and search actions are shared instances
 * that also sit in the toolbar.
 */
package de.aldenor.buv.plugin.konfigeditor.views;

import de.aldenor.buv.plugin.konfigeditor.KonfigAssListener;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.daten.KbVersion;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsAdapter;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEvent;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.editors.GeheZuSystemObjektAktion;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.management.ConfigAreaAndVersion;
import de.aldenor.dav.daf.main.config.management.consistenycheck.ConsistencyCheckResultInterface;
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationArea;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.BaseLabelProvider;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableColorProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.ViewPart;

/**
 * Ansicht für den Zugriff auf den Konfigurationsassistenten.
 */
public class KonfigAssKonfigurationsAnsicht extends ViewPart implements KonfigAssListener {

	/**
	 * Single-column label provider: the text is the element's toString, an icon marks areas with
	 * new objects, and the foreground colour shows whether an area belongs to the model's
	 * configuration authority.
	 */
	private static class KbListLabelProvider extends BaseLabelProvider implements ITableColorProvider, ITableLabelProvider {

		@Override
		public Color getBackground(final Object element, final int columnIndex) {
			// Returning null keeps the table's default background.
			return null;
		}

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			Image result = null;
			// Only an area with at least one new object gets the change icon; any other element,
			// including non-area ones, gets no image.
			if(element instanceof ConfigurationArea && ((ConfigurationArea)element).getNewObjects().size() > 0) {
				result = KonfigEditor.getDefault().getImage("icons/kb_mit_aenderungen.png");
			}
			return result;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			// The filter in createPartControl calls this with column 0, so filtering matches
			// exactly the text the user sees.
			return element.toString();
		}

		@Override
		public Color getForeground(final Object element, final int columnIndex) {
			// Red stays for any element that is not a ConfigurationArea and for areas while the
			// connector has no model.
			Color result = Display.getDefault().getSystemColor(SWT.COLOR_RED);
			if(element instanceof ConfigurationArea) {
				ConfigDataModel modell = KonfigEditor.getDefault().getKonfigAssConnector().getModell();
				if(modell != null) {
					// Black when the area's configuration authority equals the model's, gray for
					// areas of other authorities.
					if(modell.getConfigurationAuthority().equals(((ConfigurationArea)element).getConfigurationAuthority())) {
						result = Display.getDefault().getSystemColor(SWT.COLOR_BLACK);
					}
					else {
						result = Display.getDefault().getSystemColor(SWT.COLOR_GRAY);
					}
				}
			}
			return result;
		}
	}

	/**
	 * Dialog for picking two versions of one area from two combos; after OK the caller reads the
	 * picks through getErsteVersion and getZweiteVersion.
	 */
	private static class KbVergleichDialog extends TitleAreaDialog {

		private final ConfigConfigurationArea konfigurationsBereich;

		private KbVersion ersteVersion;

		private KbVersion zweiteVersion;

		KbVergleichDialog(final Shell shell, final ConfigConfigurationArea konfigurationsBereich) {
			super(shell);
			this.konfigurationsBereich = konfigurationsBereich;
			// Both picks start at the version one above the active one, labelled as not activated;
			// for example, active version 4 gives 5. If the user touches neither combo, both picks
			// are equal and the caller refuses the comparison.
			ersteVersion = new KbVersion((short)(konfigurationsBereich.getActiveVersion() + 1), "Nicht aktivierte Version");
			zweiteVersion = ersteVersion;
		}

		@Override
		protected Control createDialogArea(final Composite parent) {
			setTitle("Versionsvergleich: " + konfigurationsBereich);
			setMessage("Wählen Sie die zu vergleichenden Versionen des KB aus!");

			// Keyed by version number in a TreeMap, so both combos list versions in ascending
			// order and a later put for the same number replaces the earlier entry.
			Map<Short, KbVersion> aenderungsListe = new TreeMap<Short, KbVersion>();

			AttributeGroup atg = konfigurationsBereich.getDataModel().getAttributeGroup("atg.konfigurationsÄnderungen");

			// Recorded versions come from the area's configuration data for the change attribute
			// group. Each array item becomes a KbVersion keyed by its own version. Without data,
			// only the entries added below are listed.
			Data daten = konfigurationsBereich.getConfigurationData(atg);
			if(daten != null) {
				Data.Array aenderungen = daten.getArray("KonfigurationsÄnderung");
				for(int idx = 0; idx < aenderungen.getLength(); idx++) {
					KbVersion kbVersion = new KbVersion(aenderungen.getItem(idx));
					aenderungsListe.put(kbVersion.getVersion(), kbVersion);
				}
			}
			// Added after the recorded changes, so this not-activated entry replaces any recorded
			// entry with the same number.
			aenderungsListe.put(ersteVersion.getVersion(), ersteVersion);

			// Fills gaps from 1 up to the not-activated version with placeholders. Example: active
			// 3 with only version 2 recorded gives 1 placeholder, 2 recorded, 3 placeholder, 4 not
			// activated. Recorded entries above the not-activated number stay in the list.
			for(short version = 1; version < ersteVersion.getVersion(); version++) {
				if(!aenderungsListe.containsKey(version)) {
					aenderungsListe.put(version, new KbVersion(version, "unkommentierte Version"));
				}
			}

			Composite panel = new Composite(parent, SWT.NONE);
			GridLayoutFactory.fillDefaults().margins(10, 10).spacing(5, 5).applyTo(panel);
			GridDataFactory.fillDefaults().grab(true, true).applyTo(panel);

			Label label = new Label(panel, SWT.NONE);
			label.setText("Erste Version:");

			Combo combo = new Combo(panel, 65540);
			combo.setVisibleItemCount(20);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(combo);

			final ComboViewer ersteVersionAuswahl = new ComboViewer(combo);
			ersteVersionAuswahl.setContentProvider(new ArrayContentProvider());
			ersteVersionAuswahl.setInput(aenderungsListe.values().toArray());
			// Only a KbVersion selection overwrites the field, so an empty selection keeps the
			// previous pick; no initial selection is set, so the constructor default holds until
			// the user chooses.
			ersteVersionAuswahl.addSelectionChangedListener(event -> {
				IStructuredSelection selektion = ((IStructuredSelection)ersteVersionAuswahl.getSelection());
				if(!selektion.isEmpty() && selektion.getFirstElement() instanceof KbVersion) {
					ersteVersion = (KbVersion)selektion.getFirstElement();
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Zweite Version:");

			combo = new Combo(panel, 65540);
			combo.setVisibleItemCount(20);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(combo);

			final ComboViewer zweiteVersionAuswahl = new ComboViewer(combo);
			zweiteVersionAuswahl.setContentProvider(new ArrayContentProvider());
			zweiteVersionAuswahl.setInput(aenderungsListe.values().toArray());
			zweiteVersionAuswahl.addSelectionChangedListener(event -> {
				IStructuredSelection selektion = ((IStructuredSelection)zweiteVersionAuswahl.getSelection());
				if(!selektion.isEmpty() && selektion.getFirstElement() instanceof KbVersion) {
					zweiteVersion = (KbVersion)selektion.getFirstElement();
				}
			});

			return panel;
		}

		public KbVersion getErsteVersion() {
			return ersteVersion;
		}

		public KbVersion getZweiteVersion() {
			return zweiteVersion;
		}
	}

	/**
	 * Checks the consistency of each model area that has new objects, against its modifiable
	 * version, and shows the result in PruefErgebnisAnsicht.
	 */
	private static class KonfigurationPruefenAktion extends Action {

		KonfigurationPruefenAktion() {
			super("Konfiguration prüfen", KonfigEditor.getDefault().getImageDescriptor("icons/action_pruefe_konfiguration.png"));
		}

		@Override
		public boolean isEnabled() {
			// Computed on every call from whether the connector has a model; aktualisiereAnsicht
			// also pushes this value through setEnabled.
			if(KonfigEditor.getDefault().getKonfigAssConnector().getModell() != null) return true;
			return false;
		}

		@Override
		public void run() {
			ConfigDataModel modell = KonfigEditor.getDefault().getKonfigAssConnector().getModell();
			if(modell != null) {
				Collection<ConfigAreaAndVersion> zuPruefen = new ArrayList<ConfigAreaAndVersion>();
				for(ConfigurationArea area : modell.getAllConfigurationAreas().values()) {
					// Areas without new objects are left out; if no area has changes, the check
					// runs on an empty collection.
					if(!area.getNewObjects().isEmpty()) {
						zuPruefen.add(new ConfigAreaAndVersion(area, area.getModifiableVersion()));
					}
				}
				try {
					ConsistencyCheckResultInterface checkConsistency = modell.checkConsistency(zuPruefen);
					PruefErgebnisAnsicht view = (PruefErgebnisAnsicht) PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage()
					.showView(PruefErgebnisAnsicht.VIEW_ID);
					// The result is handed over after showView, so the view exists when it
					// receives it.
					view.setErgebnis(checkConsistency);
				}
				catch(PartInitException | IllegalStateException e) {
					// Failures from opening the view, and any IllegalStateException in the block,
					// go to the plugin's error display instead of leaving the action.
					KonfigEditor.zeigeFehler(e);
				}
			}
		}
	}

	/**
	 * Compares two versions of the single selected area; the selection is captured when the
	 * context menu is built.
	 */
	private static class KonfigurationsBereichVergleichenAktion extends Action {

		private ConfigConfigurationArea konfigurationsBereich;

		KonfigurationsBereichVergleichenAktion(final IStructuredSelection selektion) {
			super("Konfigurationsbereichsversionen vergleichen");

			// Stays null unless exactly one element is selected and it is a
			// ConfigConfigurationArea, which keeps the action disabled.
			if(selektion.size() == 1 && selektion.getFirstElement() instanceof ConfigConfigurationArea) {
				konfigurationsBereich = (ConfigConfigurationArea)selektion.getFirstElement();
			}
		}

		@Override
		public boolean isEnabled() {
			if(konfigurationsBereich != null) return true;
			return false;
		}

		@Override
		public void run() {
			KbVergleichDialog dialog = new KbVergleichDialog(
					PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
					konfigurationsBereich);
			if(dialog.open() == Window.OK) {
				try {
					KbVersion version1 = dialog.getErsteVersion();
					KbVersion version2 = dialog.getZweiteVersion();

					// The first version must be strictly lower than the second; equal picks (such
					// as the dialog default, where both are the not-activated version) or a
					// reversed order only show an info message.
					if(version1.getVersion() >= version2.getVersion()) {
						MessageDialog.openInformation(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(),
								"INFO",
						"Es wird kein Vergleich ausgeführt, die erste muss kleiner sein als die zweite Version sein!");
					}
					else {
						// The secondary ID is built from the two version numbers, for example
						// "3-5", so each version pair gets its own view instance, and opening the
						// same pair again activates the view with that ID.
						KbVergleichsAnsicht view = (KbVergleichsAnsicht) PlatformUI
								.getWorkbench()
								.getActiveWorkbenchWindow()
								.getActivePage()
								.showView(KbVergleichsAnsicht.VIEW_ID, version1.getVersion() + "-" + version2.getVersion(), IWorkbenchPage.VIEW_ACTIVATE);
						view.setzeVergleichsDaten(konfigurationsBereich, version1, version2);
					}
				}
				catch(PartInitException e) {
					KonfigEditor.fehlerMeldung(null, e);
				}
			}
		}
	}

	/**
	 * Non-static because run uses getViewSite of the enclosing view for the dialog shell.
	 */
	private class KonfigurationsObjektSuchenAktion extends Action {

		KonfigurationsObjektSuchenAktion() {
			super("Objekt suchen");
		}

		@Override
		public boolean isEnabled() {
			if(KonfigEditor.getDefault().getKonfigAssConnector().getModell() != null) return true;
			return false;
		}

		@Override
		public void run() {
			// Empty initial value and no validator, so any text, including an empty one, can be
			// confirmed.
			InputDialog dialog = new InputDialog(getViewSite().getShell(), "Objekt suchen", "Geben Sie die PID des zu suchenden Objekts an!", "", null);
			if(dialog.open() == Window.OK) {
				ConfigDataModel modell = KonfigEditor.getDefault().getKonfigAssConnector().getModell();
				// The model is read again after the dialog closes; without a model nothing happens
				// and no message appears.
				if(modell != null) {
					// Looked up through the connector's object searcher; a null result is reported
					// together with the entered PID, and a found object is passed as a one-element
					// selection to GeheZuSystemObjektAktion.
					SystemObject object = KonfigEditor.getDefault().getKonfigAssConnector().getObjectSucher().getObject(dialog.getValue());
					if(object == null) {
						KonfigEditor.zeigeFehler("Es konnte kein Objekt mit der PID \"" + dialog.getValue() + "\" ermittelt werden!");
					}
					else {
						new GeheZuSystemObjektAktion(new StructuredSelection(object)).run();
					}
				}
			}
		}
	}

	/** Die ID des Views. */
	public static final String VIEW_ID = KonfigAssKonfigurationsAnsicht.class.getName();

	/** Aktion zum Prüfen der Konfiguration des Konfigurationsassistenten. */
	private final KonfigurationPruefenAktion konfigurationPruefenAktion;

	/** Aktion um ein Objekt im Konfigurationsassistenten zu finden. */
	private final KonfigurationsObjektSuchenAktion konfigurationsObjektSuchenAktion;

	/** Enthält alle Konfigurationsbereiche, die mit dem Konfigurationversorger verfügbar sind. */
	private TableViewer kbViewer;

	/** Zeigt Auswahl an Konfiguration des Konfigurationsassistenten an. */
	private Label konfigPfadText;

	/** Liste von Handlern für die Konfigurationsbereiche. */
	private final Collection<KonfigurationsBereichsHandler> kbHandler = new ArrayList<KonfigurationsBereichsHandler>();

	/** Listener für die Handler der Konfigurationsbereiche. */
	private final KonfigurationsBereichsAdapter kbHandlerListener = new KonfigurationsBereichsAdapter() {
		// Only creation and removal of objects in a watched area are handled; both schedule a
		// refresh, which also recomputes icons and colours from the areas' new objects.
		@Override
		public void neuesObjektAngelegt(final KonfigurationsBereichsEvent event) {
			kbViewerRefresh();
		}

		@Override
		public void objektEntfernt(final KonfigurationsBereichsEvent event) {
			kbViewerRefresh();
		};
	};

	/**
	 * Erzeugt die neue Ansicht.
	 */
	public KonfigAssKonfigurationsAnsicht() {
		// Built in the constructor so they exist before createPartControl adds them to the toolbar
		// and menu, and before aktualisiereAnsicht updates their enabled state.
		konfigurationPruefenAktion = new KonfigurationPruefenAktion();
		konfigurationsObjektSuchenAktion = new KonfigurationsObjektSuchenAktion();
	}

	/**
	 * Ermittelt die anzuzeigenden Datenmodell-Daten.
	 */
	private void aktualisiereAnsicht() {
		// The path label is updated first, then the table. Listeners are removed before the input
		// changes, so no handler of a previous model stays subscribed; without a model the table
		// gets an empty array.
		aktualisierePfadAnzeige();
		ConfigDataModel modell = KonfigEditor.getDefault().getKonfigAssConnector().getModell();

		kbListenerAbmelden();
		if(modell == null) {
			kbViewer.setInput(new ConfigurationArea[0]);
		}
		else {
			Map<String, ConfigurationArea> allConfigurationAreas = modell.getAllConfigurationAreas();
			Collection<ConfigurationArea> kbs = allConfigurationAreas.values();
			kbViewer.setInput(kbs.toArray());
			// Leaves kbHandler with one handler for each shown area.
			kbListenerAnmelden(kbs);
		}

		// setEnabled is fed the action's own computed state so widgets bound to the action see the
		// change after a new model arrives.
		konfigurationPruefenAktion.setEnabled(konfigurationPruefenAktion.isEnabled());
		konfigurationsObjektSuchenAktion.setEnabled(konfigurationsObjektSuchenAktion.isEnabled());
	}

	/**
	 * Aktualisiert die Anzeige des Konfigurationspfades.
	 */
	private void aktualisierePfadAnzeige() {
		String pfad = KonfigEditor.getDefault().getKonfigAssConnector().getPfad();
		// Also called from createPartControl right after the label is created; the null check
		// covers calls before that.
		if(konfigPfadText != null) {
			if(pfad == null) {
				konfigPfadText.setText("<keine Auswahl>");
				konfigPfadText.setToolTipText("Der Pfad zu einer Konfigurationsdatei!");
			}
			else {
				konfigPfadText.setText(pfad);
				konfigPfadText.setToolTipText(pfad);
			}
		}
	}

	/**
	 * Erstellt das Kontextmenü für die Objektliste.
	 */
	private void createKontextmenue() {
		MenuManager menuMgr = new MenuManager();
		// With removeAllWhenShown, the listener refills the menu each time it opens, so the
		// actions always match the current selection.
		menuMgr.setRemoveAllWhenShown(true);
		menuMgr.addMenuListener(manager -> {
			List<ConfigurationArea> kbListe = new ArrayList<ConfigurationArea>();
			for(Object objekt : ((IStructuredSelection)kbViewer.getSelection()).toArray()) {
				if(objekt instanceof ConfigurationArea) {
					kbListe.add((ConfigurationArea)objekt);
				}
			}
			// The editor action is always listed; it disables itself when no area is selected.
			manager.add(new KonfigurationsEditorAktion(kbListe));
			if(kbListe.size() == 1) {
				// The version action is offered only for exactly one area and gets that area's
				// handler.
				manager.add(new KonfigurationsbereichsVersionAktion(KonfigurationsBereichsHandler.getHandler(kbListe.get(0))));
			}
			manager.add(konfigurationPruefenAktion);
			manager.add(konfigurationsObjektSuchenAktion);
			// Receives the raw selection and decides on its own whether it can run.
			manager.add(new KonfigurationsBereichVergleichenAktion((IStructuredSelection)kbViewer.getSelection()));
		});

		kbViewer.getControl().setMenu(menuMgr.createContextMenu(kbViewer.getControl()));
	}

	@Override
	public void createPartControl(Composite parent) {
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayout(new GridLayout(1, false));

		Label label = new Label(panel, SWT.NONE);
		label.setText("Konfiguration:");

		konfigPfadText = new Label(panel, SWT.BORDER);
		konfigPfadText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		aktualisierePfadAnzeige();

		label = new Label(panel, SWT.NONE);
		label.setText("Filter:");
		final Text filterText = new Text(panel, SWT.BORDER);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(filterText);

		// Any edit in the filter field reruns the filter over all rows.
		filterText.addModifyListener(e -> kbViewer.refresh());

		kbViewer = new TableViewer(panel);
		kbViewer.setContentProvider(new ArrayContentProvider());
		kbViewer.setComparator(new ViewerComparator());
		kbViewer.setFilters(new ViewerFilter[] {new ViewerFilter() {
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element) {
				boolean result = true;
				// Case-insensitive substring match on the shown text with the filter trimmed; a
				// blank filter shows every row. Example: filter " KB " matches any area whose text
				// contains "kb".
				String filter = filterText.getText().toLowerCase().trim();
				if(filter.length() > 0) {
					String text = ((KbListLabelProvider)kbViewer.getLabelProvider()).getColumnText(element, 0);
					result = text.toLowerCase().contains(filter);
				}
				return result;
			}
		}});
		kbViewer.setLabelProvider(new KbListLabelProvider());
		// A double click opens an editor for each selected area; non-area elements are ignored by
		// KonfigurationsEditorAktion.
		kbViewer.addDoubleClickListener(event -> new KonfigurationsEditorAktion(((IStructuredSelection)event.getSelection()).toList()).run());

		GridData viewerData = new GridData(GridData.FILL_BOTH);
		viewerData.widthHint = 150;
		kbViewer.getControl().setLayoutData(viewerData);

		// Registered before the first aktualisiereAnsicht; dispose removes this listener and the
		// handler subscriptions again.
		KonfigEditor.getDefault().getKonfigAssConnector().addKonfigAssListener(this);
		// Must follow the creation of kbViewer, because aktualisiereAnsicht sets its input.
		aktualisiereAnsicht();

		createToolbar();

		createKontextmenue();
	}

	/**
	 * Erstellt die Toolbar für die View.
	 */
	private void createToolbar() {
		getViewSite().getActionBars().getToolBarManager().add(konfigurationPruefenAktion);
		getViewSite().getActionBars().getToolBarManager().add(konfigurationsObjektSuchenAktion);
	}

	@Override
	public void dispose() {
		KonfigEditor.getDefault().getKonfigAssConnector().removeKonfigAssListener(this);
		// Drops handler subscriptions so events no longer reach the disposed view.
		kbListenerAbmelden();
		super.dispose();
	}

	private void kbListenerAbmelden() {
		for(KonfigurationsBereichsHandler handler : kbHandler) {
			handler.removeKonfigurationsBereichsListener(kbHandlerListener);
		}
		// Clearing after removal makes a second call do nothing, as when kbListenerAnmelden
		// follows aktualisiereAnsicht's own call.
		kbHandler.clear();
	}

	private void kbListenerAnmelden(Collection<ConfigurationArea> kbs) {
		kbListenerAbmelden();

		for(ConfigurationArea kb : kbs) {
			KonfigurationsBereichsHandler handler = KonfigurationsBereichsHandler.getHandler(kb);
			kbHandler.add(handler);
			handler.addKonfigurationsBereichsListener(kbHandlerListener);
		}
	}

	private void kbViewerRefresh() {
		// The refresh is posted to the display thread whatever thread raised the event; by the
		// time it runs, the view may be disposed, hence the check.
		Display.getDefault().asyncExec(() -> {
			if(kbViewer != null && !kbViewer.getControl().isDisposed()) {
				kbViewer.refresh();
			}
		});
	}

	@Override
	public void konfigurationGesetzt(ConfigDataModel modell, String pfad) {
		// The arguments are ignored; aktualisiereAnsicht reads model and path from the connector
		// again.
		aktualisiereAnsicht();
	}

	@Override
	public void setFocus() {
		// kbViewer is null until createPartControl has run.
		if(kbViewer != null) {
			kbViewer.getControl().setFocus();
		}
	}
}
