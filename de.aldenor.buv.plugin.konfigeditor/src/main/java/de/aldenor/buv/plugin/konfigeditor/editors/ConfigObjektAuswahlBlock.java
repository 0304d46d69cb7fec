/*
 * Shows the objects of one configuration area as a sorted, filterable tree, and shows a details
 * page for whichever object is selected. A KonfigurationsBereichsProvider fills the tree, with
 * kbHandler as input. The block registers itself as a listener on that handler and deregisters
 * when the tree control is disposed. Tree selections are forwarded to the managed form, whose page
 * provider maps the selected element's class to one of seven reusable details pages. A context
 * menu, rebuilt on every opening, offers create actions for root categories and remove, restore,
 * move, duplicate and new-version actions for objects. createMasterPart must run before any
 * listener callback or action, because they all use objektAnsicht, form and spart.
 */
package de.aldenor.buv.plugin.konfigeditor.editors;

import de.aldenor.buv.plugin.konfigeditor.KonfigEditor;
import de.aldenor.buv.plugin.konfigeditor.KonfigEditorTools;
import de.aldenor.buv.plugin.konfigeditor.daten.InitialeMengenDefinition;
import de.aldenor.buv.plugin.konfigeditor.daten.InitialerDatenSatz;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEditorInput;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsEvent;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsHandler;
import de.aldenor.buv.plugin.konfigeditor.daten.KonfigurationsBereichsListener;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.AspektErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.AttributTypErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.AttributgruppeErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.AttributlisteErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.DynamischesObjektErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.KonfigurationsObjektErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.MengendefinitionErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.aktionen.TypObjektErzeugenAktion;
import de.aldenor.buv.plugin.konfigeditor.editors.daten.KonfigurationsObjektAnlegenInfo;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.AttributeGroupUsage;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.ConfigurationChangeException;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.ConfigurationObjectType;
import de.aldenor.dav.daf.main.config.DynamicObjectType;
import de.aldenor.dav.daf.main.config.NonMutableCollection;
import de.aldenor.dav.daf.main.config.ObjectSet;
import de.aldenor.dav.daf.main.config.ObjectSetUse;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.puk.config.configFile.datamodel.ConfigAspect;
import de.aldenor.puk.config.configFile.datamodel.ConfigAttributeGroup;
import de.aldenor.puk.config.configFile.datamodel.ConfigAttributeListDefinition;
import de.aldenor.puk.config.configFile.datamodel.ConfigAttributeType;
import de.aldenor.puk.config.configFile.datamodel.ConfigConfigurationObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigObjectSetType;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObject;
import de.aldenor.puk.config.configFile.datamodel.ConfigSystemObjectType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.viewers.IBaseLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.DetailsPart;
import org.eclipse.ui.forms.IDetailsPage;
import org.eclipse.ui.forms.IDetailsPageProvider;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.MasterDetailsBlock;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

class ConfigObjektAuswahlBlock extends MasterDetailsBlock implements
		KonfigurationsBereichsListener {

	/**
	 * Handler of the edited configuration area. The tree input, the listener registration and
	 * every action work through this one instance.
	 */
	private final KonfigurationsBereichsHandler kbHandler;

	private FormToolkit toolkit;

	private IManagedForm form;

	private SectionPart spart;
	
	private TreeViewer objektAnsicht;
	
	private KonfigurationsBereichsProvider kbProvider;
	
	private SystemObjektVersionsLabelProvider labelProvider;

	/**
	 * Created once so the toolbar action can add and remove the same instance. It is added at
	 * startup, while aktuelleFilter starts unattached.
	 */
	private HistorieFilter historieFilter;

	private AktuelleFilter aktuelleFilter;

	ConfigObjektAuswahlBlock(KonfigurationsBereichEditor editor) {
		// The editor input must be a KonfigurationsBereichsEditorInput; any other input fails here
		// with a ClassCastException.
		kbHandler = ((KonfigurationsBereichsEditorInput) editor
				.getEditorInput()).getKbHandler();
	}

	private void createKontextMenu() {
		MenuManager menuManager = new MenuManager();
		// The menu is emptied before each showing and refilled by the listener for the current
		// selection; without this, entries from earlier openings would pile up.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(m -> {
			// An empty selection gives null here. No instanceof test then matches, and the generic
			// actions below get a null object and stay disabled.
			Object selected = ((IStructuredSelection) objektAnsicht.getSelection())
					.getFirstElement();

			// Root category nodes get exactly one create action, matching their category;
			// WurzelTyp values not listed add nothing.
			if (selected instanceof KonfigurationsBereichsProvider.WurzelTyp) {
				switch ((KonfigurationsBereichsProvider.WurzelTyp) selected) {
				case ASPEKT_DEFINITION:
					menuManager.add(new AspektErzeugenAktion(kbHandler));
					break;
				case ATTRIBUT_DEFINITION:
					menuManager.add(new AttributTypErzeugenAktion(kbHandler));
					break;
				case ATTRIBUTLISTEN_DEFINITION:
					menuManager.add(new AttributlisteErzeugenAktion(kbHandler));
					break;
				case MENGEN_DEFINITION:
					menuManager
							.add(new MengendefinitionErzeugenAktion(kbHandler));
					break;
				case ATTRIBUTGRUPPEN_DEFINITION:
					menuManager.add(new AttributgruppeErzeugenAktion(
							kbHandler));
					break;
				case TYP_DEFINITION:
					menuManager.add(new TypObjektErzeugenAktion(kbHandler));
					break;
				case KONFIGURATIONSOBJEKT_DEFINITION:
					menuManager.add(new KonfigurationsObjektErzeugenAktion(
							kbHandler));
					break;
				case DYNAMISCHESOBJEKT_DEFINITION:
					menuManager.add(new DynamischesObjektErzeugenAktion(
							kbHandler));
					break;
				default:
					break;
				}
			}
			// Only ConfigConfigurationObject elements offer duplication and a new version, because
			// both actions take that type.
			if (selected instanceof ConfigConfigurationObject) {
				menuManager.add(new ObjektDuplizierenAktion(
						(ConfigConfigurationObject) selected));
				menuManager.add(new NeueObjektVersionAnlegenAktion(
						(ConfigConfigurationObject) selected));
			}
			// These actions are added for every selection and decide applicability in isEnabled.
			// For a root node or another unsuitable element they appear greyed out.
			menuManager.add(new ObjektEnfernenAktion(selected));
			menuManager.add(new ObjektWiederherstellenAktion(selected));
			menuManager.add(new ObjektVerschiebenAktion(selected));
			menuManager.add(new Separator("additions"));
		});
		objektAnsicht.getControl().setMenu(menuManager.createContextMenu(objektAnsicht.getControl()));
	}

	@Override
	protected void createMasterPart(final IManagedForm managedForm,
			Composite parent) {
		// Keeps form and toolkit in fields, since registerPages and the selection forwarding read
		// them later.
		form = managedForm;
		toolkit = managedForm.getToolkit();
		Section section = toolkit.createSection(parent, Section.DESCRIPTION
				| Section.TITLE_BAR);
		section.setText("Konfigurationsbereich");
		section.setDescription("Objekte des Konfigurationsbereichs");
		section.marginWidth = 10;
		section.marginHeight = 5;
		Composite client = toolkit.createComposite(section, SWT.WRAP);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		layout.marginWidth = 2;
		layout.marginHeight = 2;
		client.setLayout(layout);
		toolkit.createLabel(client, "Filter:");
		Text filterFeld = toolkit.createText(client, "");
		GridDataFactory.fillDefaults().grab(true, false).applyTo(filterFeld);
		// Each edit of the filter text refreshes the whole tree, which runs NameFilter again on
		// every element.
		filterFeld.addModifyListener(e -> objektAnsicht.refresh());
		Tree tree = toolkit.createTree(client, SWT.NULL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		// The small size hints keep the tree from demanding a large preferred size, while
		// FILL_BOTH still lets it take up the available space.
		gd.heightHint = 20;
		gd.widthHint = 100;
		tree.setLayoutData(gd);
		toolkit.paintBordersFor(client);
		section.setClient(client);
		spart = new SectionPart(section);
		form.addPart(spart);
		objektAnsicht = new TreeViewer(tree);
		// Passing spart as the source lets the form's details part pick a page for the new
		// selection.
		objektAnsicht.addSelectionChangedListener(event -> form.fireSelectionChanged(spart, event.getSelection()));
		kbProvider = new KonfigurationsBereichsProvider();
		objektAnsicht.setContentProvider(kbProvider);
		historieFilter = new HistorieFilter();
		aktuelleFilter = new AktuelleFilter();
		objektAnsicht.addFilter(new NameFilter(filterFeld));
		objektAnsicht.addFilter(historieFilter);
		// Two SystemObjects are ordered by comparing their getPidName results. Every other pair,
		// such as root nodes, falls back to the default label-based ordering.
		objektAnsicht.setComparator(new ViewerComparator() {
			@Override
			public int compare(Viewer viewer, Object obj1, Object obj2) {
				if (obj1 instanceof SystemObject
						&& obj2 instanceof SystemObject) {
					return KonfigEditorTools.getPidName(obj1).compareTo(
							KonfigEditorTools.getPidName(obj2));
				}
				return super.compare(viewer, obj1, obj2);
			}
		});
		labelProvider = new SystemObjektVersionsLabelProvider();
		objektAnsicht.setLabelProvider(labelProvider);
		// The provider derives the root categories and their children from the handler.
		objektAnsicht.setInput(kbHandler);
		kbHandler.addKonfigurationsBereichsListener(this);
		// Deregistering on dispose stops the handler from calling back into a block whose widgets
		// are gone.
		objektAnsicht.getControl().addDisposeListener(e -> kbHandler.removeKonfigurationsBereichsListener(ConfigObjektAuswahlBlock.this));
		createSectionToolbar(section);
		createKontextMenu();
	}

	private void createSectionToolbar(Section sektion) {
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		ToolBar toolbar = toolBarManager.createControl(sektion);
		final Cursor handCursor = new Cursor(Display.getCurrent(), SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(e -> {
			// The guard avoids disposing the cursor twice.
			if (!handCursor.isDisposed()) {
				handCursor.dispose();
			}
		});

		toolBarManager.add(new HistorischeObjekteAusblendenAktion());
		toolBarManager.add(new AktuelleObjekteAusblendenAktion());
		toolBarManager.add(new VersionsNummerAusblendenAktion());
		// Forces tool items to be created for the three added actions before the toolbar is shown.
		toolBarManager.update(true);
		
		// Places the toolbar in the section's title bar instead of its client area.
		sektion.setTextClient(toolbar);
	}

	/**
	 * No form-level toolbar actions; the section toolbar built in createSectionToolbar holds the
	 * filter toggles.
	 */
	@Override
	protected void createToolBarActions(IManagedForm managedForm) {
	}

	@Override
	public void neuesObjektAngelegt(KonfigurationsBereichsEvent event) {
		// The cache is reset immediately, so the later refresh reads children anew. The null check
		// covers calls made before createMasterPart has created the provider.
		if (kbProvider != null) {
			kbProvider.resetCache();
		}
		// Refresh is posted to the UI thread because the event may arrive on another thread. The
		// disposal check is needed because the runnable runs later, possibly after the editor has
		// closed.
		Display.getDefault().asyncExec(() -> {
			if (objektAnsicht != null
					&& !objektAnsicht.getControl().isDisposed()) {
				objektAnsicht.refresh();
			}
		});
	}

	/**
	 * Set membership changes need no tree update here.
	 */
	@Override
	public void objektAusMenge(KonfigurationsBereichsEvent event) {
	}

	@Override
	public void objektDatenAktualisiert(KonfigurationsBereichsEvent event) {
		// Re-firing a selection for the changed object makes the details part reload it. This runs
		// synchronously on the calling thread and needs form and spart to be set.
		form.fireSelectionChanged(spart, new StructuredSelection(event.getObjekt()));
	}

	@Override
	public void objektEntfernt(KonfigurationsBereichsEvent event) {
		if (kbProvider != null) {
			kbProvider.resetCache();
		}
		Display.getDefault().asyncExec(() -> {
			if (objektAnsicht != null
					&& !objektAnsicht.getControl().isDisposed()) {
				objektAnsicht.refresh();
			}
		});
	}

	@Override
	public void objektInMenge(KonfigurationsBereichsEvent event) {
	}

	@Override
	public void objektUmbenannt(KonfigurationsBereichsEvent event) {
		// A rename only changes the label, so only that element is refreshed and the cache is
		// kept.
		objektAnsicht.refresh(event.getObjekt());
	}

	@Override
	protected void registerPages(DetailsPart part) {
		// getPageKey turns an element into a Class key and getPage turns that key into a page, so
		// all objects of one key share a single page instance.
		part.setPageProvider(new IDetailsPageProvider() {

			private final AttributTypDetailsSeite attributTypDetailsSeite;

			private final AspektDetailsSeite aspektDetailsSeite;

			private final MengenDetailsSeite mengenDetailsSeite;

			private final AttributListeDetailsSeite attributListeDetailsSeite;

			private final AttributGroupDetailsSeite attributGroupDetailsSeite;

			private final TypDetailsSeite typDetailsSeite;

			private final ObjektDetailsSeite objektDetailsSeite;

			{
				attributTypDetailsSeite = new AttributTypDetailsSeite(toolkit);
				aspektDetailsSeite = new AspektDetailsSeite(toolkit);
				mengenDetailsSeite = new MengenDetailsSeite(toolkit);
				attributListeDetailsSeite = new AttributListeDetailsSeite(
						toolkit);
				attributGroupDetailsSeite = new AttributGroupDetailsSeite(
						toolkit);
				typDetailsSeite = new TypDetailsSeite(toolkit);
				objektDetailsSeite = new ObjektDetailsSeite(toolkit);
			}

			@Override
			public IDetailsPage getPage(Object key) {
				IDetailsPage result = null;
				// The isAssignableFrom tests run in this order and the first match wins. A class
				// that matches several tests gets the earlier page, so reordering changes which
				// page opens.
				if (key instanceof Class) {
					if (ConfigAspect.class.isAssignableFrom((Class<?>) key)) {
						result = aspektDetailsSeite;
					} else if (ConfigObjectSetType.class
							.isAssignableFrom((Class<?>) key)) {
						result = mengenDetailsSeite;
					} else if (ConfigAttributeListDefinition.class
							.isAssignableFrom((Class<?>) key)) {
						result = attributListeDetailsSeite;
					} else if (ConfigAttributeType.class
							.isAssignableFrom((Class<?>) key)) {
						result = attributTypDetailsSeite;
					} else if (ConfigAttributeGroup.class
							.isAssignableFrom((Class<?>) key)) {
						result = attributGroupDetailsSeite;
					} else if (ConfigSystemObjectType.class
							.isAssignableFrom((Class<?>) key)) {
						result = typDetailsSeite;
					} else if (ConfigSystemObject.class
							.isAssignableFrom((Class<?>) key)) {
						result = objektDetailsSeite;
					} else if (!KonfigurationsBereichsProvider.WurzelTyp.class
							.isAssignableFrom((Class<?>) key)) {
						MessageDialog.openWarning(PlatformUI.getWorkbench()
								.getActiveWorkbenchWindow().getShell(),
								"WARNUNG", "Der Schlüssel \"" + key
										+ "\" kann nicht zugeordnet werden!");
					}
				}
				return result;
			}

			@Override
			public Object getPageKey(Object object) {
				// WurzelTyp.class is the fallback key, so root nodes and unrecognised elements get
				// no page without a warning. For example, a ConfigAspect selection gives key
				// ConfigAspect.class and then aspektDetailsSeite. The object must not be null,
				// since getClass is called on it.
				Object key = KonfigurationsBereichsProvider.WurzelTyp.class;
				if (ConfigAspect.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigAspect.class;
				} else if (ConfigObjectSetType.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigObjectSetType.class;
				} else if (ConfigAttributeListDefinition.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigAttributeListDefinition.class;
				} else if (ConfigAttributeType.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigAttributeType.class;
				} else if (ConfigAttributeGroup.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigAttributeGroup.class;
				} else if (ConfigSystemObjectType.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigSystemObjectType.class;
				} else if (ConfigSystemObject.class
						.isAssignableFrom(object.getClass())) {
					key = ConfigSystemObject.class;
				}
				return key;
			}
		});
		// Auswahl und Details im Verhältnis 1:2 aufteilen
		sashForm.setWeights(new int[] { 1, 2 });
	}

	/**
	 * expandAll first creates tree items for every level, so the object can be found and selected
	 * wherever it sits. The selection is then handed to the details part.
	 */
	public void setzeAktuellesObjekt(SystemObject objekt) {
		objektAnsicht.expandAll();
		objektAnsicht.setSelection(new StructuredSelection((Object) objekt));
		form.fireSelectionChanged(spart, objektAnsicht.getSelection());
	}

	private final class ObjektWiederherstellenAktion extends Action {

		/**
		 * Stays null unless the element is a ConfigurationObject, which keeps the action disabled.
		 */
		private ConfigurationObject objekt;

		private ObjektWiederherstellenAktion(Object objekt) {
			super("Objekt wiederherstellen");
			if (objekt instanceof ConfigurationObject) {
				this.objekt = (ConfigurationObject) objekt;
				setText(objekt.toString() + " wiederherstellen");
			}
		}

		@Override
		public boolean isEnabled() {
			// Enabled only in an editable area, and only for an object marked invalid from exactly
			// the area's modifiable version. The object searcher must also find no object under
			// the same pid, so restoring does not bring back a pid that another found object
			// already uses.
			if (objekt != null
					&& kbHandler.istEditierbar()
					&& objekt.getNotValidSince() == kbHandler
							.getKonfigurationsBereich().getModifiableVersion()
					&& KonfigEditor
							.getDefault()
							.getKonfigAssConnector()
							.getObjectSucher()
							.getObject(objekt.getPid()) == null) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if (objekt != null) {
				try {
					// The object is revalidated first. If that throws, the usage loop and the
					// refresh are skipped and the error is shown.
					objekt.revalidate();
					if (objekt instanceof AttributeGroup) {
						// For attribute groups, each ConfigurationObject in the set
						// AttributgruppenVerwendungen is revalidated as well. A failure is
						// reported per element and the loop moves on to the next one.
						for (SystemObject element : objekt
								.getObjectSet("AttributgruppenVerwendungen")
								.getElements()) {
							if (element instanceof ConfigurationObject) {
								try {
									((ConfigurationObject) element)
											.revalidate();
								} catch (ConfigurationChangeException e) {
									KonfigEditor.fehlerMeldung(
											"Wiederherstellung von " + element
													+ " fehlgeschlagen!", e);
								}
							}
						}
					}
					objektAnsicht.refresh();
				} catch (ConfigurationChangeException e) {
					KonfigEditor.zeigeFehler(e);
				}
			}
		}
	}

	private final class ObjektVerschiebenAktion extends Action {

		private ConfigurationObject objekt;

		/**
		 * Target areas are all writable areas of the handler minus the current one, collected once
		 * at construction. An empty list keeps the action disabled.
		 */
		private final Collection<ConfigurationArea> bereiche = new ArrayList<>();

		private ObjektVerschiebenAktion(Object objekt) {
			super("Objekt verschieben");
			if (objekt instanceof ConfigurationObject) {
				this.objekt = (ConfigurationObject) objekt;
				setText(objekt.toString() + " verschieben");
				bereiche.addAll(kbHandler.getSchreibbareKonfigurationsbereiche());
				bereiche.remove(kbHandler.getKonfigurationsBereich());
			}
		}

		@Override
		public boolean isEnabled() {
			if (!bereiche.isEmpty() && objekt != null
					&& kbHandler.istEditierbar()
					&& objekt.getNotValidSince() == 0) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			boolean ausfuehren = true;
			// Moving a type that still has instances needs an extra confirmation; cancelling ends
			// the action.
			if (objekt instanceof SystemObjectType) {
				if (kbHandler.getAllElements(
						(SystemObjectType) objekt).size() > 0) {
					ausfuehren = MessageDialog
							.openConfirm(
									PlatformUI.getWorkbench()
											.getActiveWorkbenchWindow()
											.getShell(),
									"Objekt verschieben",
									"Das Objekt hat Instanzen, soll es wirklich verschoben werden?");
				}
			}
			if (ausfuehren) {
				ObjektAuswahlDialog dialog = new ObjektAuswahlDialog(
						PlatformUI.getWorkbench().getActiveWorkbenchWindow()
								.getShell(), bereiche, true,
						"Objekt verschieben",
						"Wählen Sie den Konfigurationsbereich aus, in den das Objekt verschoben werden soll!");
				if (dialog.open() == Window.OK) {
					// A move is done by capturing the object's pid, name, type, data and sets,
					// then recreating it elsewhere. This loop collects the configuration data of
					// every configurating usage of every attribute group of the type, and skips
					// usages without data.
					KonfigurationsObjektAnlegenInfo info = new KonfigurationsObjektAnlegenInfo(
							objekt.getType(), objekt.getPid(),
							objekt.getName());
					for (AttributeGroup atg : kbHandler
							.getAttributgruppen(objekt.getType())) {
						for (AttributeGroupUsage verwendung : kbHandler
								.getAttributGruppenVerwendungen(atg)) {
							if (verwendung.isConfigurating()) {
								Data daten = objekt
										.getConfigurationData(verwendung);
								if (daten != null) {
									info.addInitialeDaten(new InitialerDatenSatz(
											verwendung, daten));
								}
							}
						}
					}
					for (ObjectSetUse mengenVerwendung : kbHandler
							.getMengenVerwendungen(objekt.getType())) {
						ObjectSet menge = objekt
								.getObjectSet(mengenVerwendung.getObjectSetName());
						if (menge != null) {
							InitialeMengenDefinition definition = new InitialeMengenDefinition(
									mengenVerwendung);
							// Sets that are NonMutableCollection contribute their elements in the
							// modifiable version; other sets contribute getElements. Every set
							// found by name is recorded under that name.
							for (SystemObject mengenElement : menge instanceof NonMutableCollection
									? ((NonMutableCollection) menge).getElementsInModifiableVersion()
									: menge.getElements()) {
								definition.addObjekt(mengenElement);
							}
							info.addInitialeMenge(
									mengenVerwendung.getObjectSetName(),
									definition);
						}
					}
					// The cast relies on the dialog having offered only the areas in bereiche.
					KonfigurationsBereichsHandler zielKb = KonfigurationsBereichsHandler
							.getHandler((ConfigurationArea) dialog
									.getObjektAuswahl());
					try {
						// The object is removed from this area first. Its type then decides
						// whether the target handler creates a configuration object or a dynamic
						// object from the captured info.
						kbHandler.entferneObjekt(objekt);
						if (objekt.getType() instanceof ConfigurationObjectType) {
							zielKb.erzeugeKonfigurationsObjekt(info);
						} else if (objekt.getType() instanceof DynamicObjectType) {
							zielKb.erzeugeDynamischesObjekt(info);
						}
					} catch (ConfigurationChangeException e) {
						KonfigEditor.zeigeFehler(e);
					}
				}
			}
		}
	}

	private final class ObjektEnfernenAktion extends Action {

		/**
		 * Accepts any ConfigSystemObject, a wider type than the other object actions.
		 */
		private ConfigSystemObject objekt;

		private ObjektEnfernenAktion(Object objekt) {
			super("Objekt entfernen");
			if (objekt instanceof ConfigSystemObject) {
				this.objekt = (ConfigSystemObject) objekt;
				setText(objekt.toString() + " entfernen");
			}
		}

		@Override
		public boolean isEnabled() {
			// Valid objects qualify, and so do objects listed as new in the area, which are not
			// valid yet. ConfigurationObjects must additionally not be marked invalid already.
			boolean result = false;
			if (objekt != null
					&& kbHandler.istEditierbar()
					&& (objekt.isValid() || kbHandler
							.getKonfigurationsBereich().getNewObjects()
							.contains(objekt))) {
				result = true;
			}
			if (result && objekt instanceof ConfigurationObject) {
				result = ((ConfigurationObject) objekt).getNotValidSince() == 0;
			}
			return result;
		}

		@Override
		public void run() {
			if (objekt != null) {
				boolean entfernen = true;
				try {
					// The first confirmation is asked only for ConfigurationObjects not yet marked
					// invalid; other objects go straight to the following checks.
					if (objekt instanceof ConfigurationObject
							&& ((ConfigurationObject) objekt).getNotValidSince() == 0) {
						entfernen = MessageDialog
								.openConfirm(
										PlatformUI.getWorkbench()
												.getActiveWorkbenchWindow()
												.getShell(),
										"Objekt entfernen",
										"Soll das Objekt \"" + objekt
												+ "\" tatsächlich entfernt werden?");
					}
					if (entfernen) {
						// A type with instances needs a second confirmation before removal
						// continues.
						if (objekt instanceof SystemObjectType) {
							if (kbHandler.getAllElements(
									(SystemObjectType) objekt).size() > 0) {
								entfernen = MessageDialog
										.openConfirm(
												PlatformUI
														.getWorkbench()
														.getActiveWorkbenchWindow()
														.getShell(),
												"Objekt entfernen",
												"Das Objekt hat Instanzen, soll es wirklich entfernt werden?");
							}
						}
						if (entfernen) {
							Collection<ObjectSet> editableSets = new ArrayList<>();
							// Every NonMutableCollection set of the handler that holds the object
							// in its modifiable version is examined. One such set in a
							// non-editable area aborts the removal with a message; sets in
							// editable areas are collected.
							for (ObjectSet set : kbHandler.getMengen()) {
								if (set instanceof NonMutableCollection
										&& ((NonMutableCollection) set)
												.getElementsInModifiableVersion()
												.contains(objekt)) {
									if (KonfigurationsBereichsHandler.getHandler(
											set.getConfigurationArea()).istEditierbar()) {
										editableSets.add(set);
									} else {
										entfernen = false;
										MessageDialog
												.openInformation(
														PlatformUI
																.getWorkbench()
																.getActiveWorkbenchWindow()
																.getShell(),
														"Objekt entfernen",
														"Das Objekt kann nicht gelöscht werden, da es in einer nicht editierbaren Menge verwendet wird!");
										break;
									}
								}
							}
							// For example, membership in three editable sets asks whether to
							// remove it from 3 sets. After consent, it is taken out of each set
							// first and then removed itself.
							if (entfernen && editableSets.size() > 0) {
								entfernen = MessageDialog
										.openConfirm(
												PlatformUI
														.getWorkbench()
														.getActiveWorkbenchWindow()
														.getShell(),
												"Objekt entfernen",
												"Das Objekt wird in "
														+ editableSets.size()
														+ " Mengen verwendet.\n"
														+ "Soll es aus diesen entfernt und tatsächlich gelöscht werden?");
							}
							if (entfernen) {
								for (ObjectSet set : editableSets) {
									kbHandler
											.mengenObjektEntfernen(
													set,
													objekt);
								}
								kbHandler.entferneObjekt(objekt);
								objektAnsicht.refresh();
							}
						}
					}
				} catch (ConfigurationChangeException | RuntimeException e) {
					KonfigEditor.zeigeFehler(e);
				}
			}
		}
	}

	private final class ObjektDuplizierenAktion extends Action {

		private final ConfigConfigurationObject objekt;

		/**
		 * The caller passes only objects that passed an instanceof check, so objekt is non-null
		 * here.
		 */
		private ObjektDuplizierenAktion(ConfigConfigurationObject objekt) {
			this.objekt = objekt;
			setText(objekt.toString() + " duplizieren");
		}

		@Override
		public boolean isEnabled() {
			boolean result = false;
			if (objekt != null
					&& kbHandler.istEditierbar()
					&& (objekt.isValid() || kbHandler
							.getKonfigurationsBereich().getNewObjects()
							.contains(objekt))) {
				result = true;
			}
			return result;
		}

		@Override
		public void run() {
			if (objekt != null) {
				try {
					InputDialog dialog = new InputDialog(PlatformUI
							.getWorkbench().getActiveWorkbenchWindow()
							.getShell(), "Objekt duplizieren",
							"Geben Sie eine neue PID für das Objekt "
									+ objekt.toString() + " an!", "",
							newText -> {
								if (newText != null
										&& !newText.trim().isEmpty()) {
									if (KonfigEditor
											.getDefault()
											.getKonfigAssConnector()
											.getObjectSucher()
											.getObject(newText) == null) {
										return null;
									}
									return "Es existiert bereits ein Objekt mit der angegebenen PID!";
								}
								return "die angegebene PID darf nicht leer sein";
							});
					if (dialog.open() == Window.OK) {
						// The map pairs the old pid with the trimmed new one. For example, input "
						// abc " duplicates the object under pid abc.
						Map<String, String> map = new HashMap<>();
						map.put(objekt.getPid(), dialog.getValue().trim());
						kbHandler.dupliziereObjekt(objekt,
								map);
						objektAnsicht.refresh();
					}
				} catch (ConfigurationChangeException | RuntimeException e) {
					KonfigEditor.zeigeFehler(e);
				}
			}
		}
	}

	private final class NeueObjektVersionAnlegenAktion extends Action {

		private ConfigConfigurationObject objekt;

		private NeueObjektVersionAnlegenAktion(ConfigConfigurationObject objekt) {
			super(objekt.toString() + " mit neuer Version anlegen");
			// The object is kept only if it became valid at or before the active version and is
			// not marked invalid. Otherwise objekt stays null and the action is disabled, though
			// its text still names the object.
			if (objekt.getValidSince() <= objekt.getConfigurationArea()
					.getActiveVersion() && objekt.getNotValidSince() == 0) {
				this.objekt = objekt;
			}
		}

		@Override
		public boolean isEnabled() {
			boolean result = false;
			if (objekt != null && kbHandler.istEditierbar() && objekt.isValid()) {
				result = true;
			}
			return result;
		}

		@Override
		public void run() {
			if (objekt != null) {
				try {
					// Removes the object and then duplicates it with null instead of a pid map, so
					// the duplicate keeps the object's own pid.
					kbHandler
							.entferneObjekt(
									objekt);
					kbHandler
							.dupliziereObjekt(
									objekt, null);
					objektAnsicht.refresh();
				} catch (ConfigurationChangeException | RuntimeException e) {
					KonfigEditor.zeigeFehler(e);
				}
			}
		}
	}

	private class NameFilter extends ViewerFilter {
		
		private final Text filterFeld;

		NameFilter(Text filterFeld) {
			this.filterFeld = filterFeld;
		}
		
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean result = true;
			// Only SystemObjects are filtered; root nodes always stay visible.
			if (element instanceof SystemObject) {
				// Matching is case-insensitive and looks for a substring of the label the tree
				// shows; an empty filter keeps everything. For example, a filter of " Typ "
				// becomes typ and matches a label containing TYP.
				String filterText = filterFeld.getText().trim().toLowerCase();
				if (filterText.length() > 0
						&& !labelProvider.getText(element).toLowerCase()
								.contains(filterText)) {
					result = false;
				}
			}
			return result;
		}

	}
	
	private class HistorischeObjekteAusblendenAktion extends Action {

		HistorischeObjekteAusblendenAktion() {
			super("Historische Objekte ausblenden", AS_CHECK_BOX);
			setImageDescriptor(KonfigEditor.getDefault().getImageDescriptor("icons/filter_historisch.png"));
			// Starts checked to match historieFilter, which createMasterPart attaches at startup.
			setChecked(true);
		}

		@Override
		public void run() {
			// Check-box actions toggle their checked state before run, so isChecked gives the new
			// state.
			if (isChecked()) {
				objektAnsicht.addFilter(historieFilter);
			} else {
				objektAnsicht.removeFilter(historieFilter);
			}
		}
	}

	private static class HistorieFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean result = true;
			if (element instanceof ConfigurationObject) {
				// Hides any ConfigurationObject with a positive notValidSince; 0 means no end
				// version is set and the object stays visible.
				result = ((ConfigurationObject) element).getNotValidSince() <= 0;
			}
			return result;
		}

	}

	private class AktuelleObjekteAusblendenAktion extends Action {

		AktuelleObjekteAusblendenAktion() {
			super("Aktuelle Objekte ausblenden", AS_CHECK_BOX);
			setImageDescriptor(KonfigEditor.getDefault().getImageDescriptor("icons/filter_aktuell.png"));
		}

		@Override
		public void run() {
			if (isChecked()) {
				objektAnsicht.addFilter(aktuelleFilter);
			} else {
				objektAnsicht.removeFilter(aktuelleFilter);
			}
		}
	}

	private static class AktuelleFilter extends ViewerFilter {

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element) {
			boolean result = true;
			if (element instanceof ConfigurationObject) {
				// Hides currently valid ConfigurationObjects. With both filters active, only
				// invalid objects whose notValidSince is at most 0 remain, such as new objects not
				// yet valid.
				result = !((ConfigurationObject) element).isValid();
			}
			return result;
		}

	}

	private class VersionsNummerAusblendenAktion extends Action {

		VersionsNummerAusblendenAktion() {
			super("Versionsnummer ausblenden", AS_CHECK_BOX);
			setImageDescriptor(KonfigEditor.getDefault().getImageDescriptor("icons/filter_version.png"));
		}

		@Override
		public void run() {
			IBaseLabelProvider provider = objektAnsicht.getLabelProvider();
			// Checked means hide the version, so the label provider gets the negated state.
			// Refreshing with label updates redraws every item, and the name filter then matches
			// the shorter labels.
			if (provider instanceof SystemObjektVersionsLabelProvider) {
				((SystemObjektVersionsLabelProvider) provider).setZeigeVersion(
						!isChecked());
				objektAnsicht.refresh(true);
			}
		}
	}

}
