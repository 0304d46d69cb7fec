/*
 * Builds a collapsible form section whose tree lists the data specifications of one archive
 * parameter set. The user can create, duplicate, remove and reorder specifications and fill their
 * lists. The parameter set arrives through parameterVeraendert and is kept in
 * aktuellerParameterSatz. The buttons, context-menu actions, cell editor, drop target and key
 * listener all change the lists reached through it. Each change ends with the same steps: refresh
 * the tree, keep expanded nodes open, mark the editor input dirty and notify the editor. While no
 * parameter set is loaded, the tree shows an empty array and the actions and buttons are disabled
 * or return early.
 */
package de.aldenor.buv.plugin.ars.editor.parameter;

import de.aldenor.buv.plugin.ars.editor.EditorVerschiebung;
import de.aldenor.buv.plugin.ars.internal.CSVTransfer;
import de.aldenor.buv.plugin.ars.internal.RahmenwerkService;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.metamodellglobal.objekte.Attributgruppe;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute.AtlDatenSpezifikationArchiv;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute.AtlParameterSatzArchiv;
import de.aldenor.sys.funclib.bitctrl.modell.systemmodellglobal.attribute.AttSimulationsVariante;

import java.util.LinkedHashSet;
import java.util.Set;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.IMenuListener;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.util.LocalSelectionTransfer;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetAdapter;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Item;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.forms.widgets.TableWrapData;

/**
 * Klasse um die DatenIdentifikationen eines Parametersatzes zu erzeugen und zu pflegen
 */
class DatenIdentifikationsSektion implements ArchivParameterDatensatzListener {

	/**
	 * Baut das Kontextmen&uuml; der Datenspezifikationen beim &Ouml;ffnen passend zur aktuellen Auswahl neu auf.
	 */
	private final class IMenuListenerImplementation implements IMenuListener {
		/**
		 * Menu manager that this listener fills; it is the same manager that fires the callback,
		 * so items go into the menu that is about to open.
		 */
		private final MenuManager menuManager;

		private IMenuListenerImplementation(final MenuManager menuManager) {
			this.menuManager = menuManager;
		}

		@Override
		public void menuAboutToShow(final IMenuManager manager) {
			// The selection is read anew on each opening, so the items built below refer to what
			// is selected at that moment; setRemoveAllWhenShown in the constructor clears the
			// previous items first.
			final IStructuredSelection selected = (IStructuredSelection)datenSpezifikationen.getSelection();
			menuManager.add(new SpezifikationAnlegenAktion());
			// Duplicate, remove and the four move items need exactly one target, so they appear
			// only for a single selection; with two or more selected nodes only create and
			// remove-selected are offered.
			if(selected.size() == 1) {
				final Object selObj = selected.getFirstElement();
				menuManager.add(new SpezifikationDuplizierenAktion(selObj));
				menuManager.add(new SpezifikationEntfernenAktion(selObj));
				menuManager.add(new Separator());
				menuManager.add(new SpezifikationVerschiebenAktion(selObj, EditorVerschiebung.MOVE_TOP));
				menuManager.add(new SpezifikationVerschiebenAktion(selObj, EditorVerschiebung.MOVE_UP));
				menuManager.add(new SpezifikationVerschiebenAktion(selObj, EditorVerschiebung.MOVE_DOWN));
				menuManager.add(new SpezifikationVerschiebenAktion(selObj, EditorVerschiebung.MOVE_BOTTOM));
			}
			menuManager.add(new Separator());
			// Added for every selection, including an empty one; its own isEnabled switches it off
			// when nothing is selected.
			menuManager.add(new SpezifikationsElementeEntfernenAktion(selected));
		}
	}

	/**
	 * Aktion um im Kontextmen&uuml; eine neue Datenspezifikation zum aktuellen Parameterdatensatz hinzuzuf&uuml;gen.
	 */
	private class SpezifikationAnlegenAktion extends Action {
		/**
		 * Konstruktor f&uuml;r eine Aktion zum Hinzuf&uuml;gen einer neuen {@link AtlDatenSpezifikationArchiv}.
		 */
		SpezifikationAnlegenAktion() {
			super("Spezifikation anlegen");
		}

		/**
		 * Enabled as soon as a parameter set is loaded; the Anlegen button calls run directly,
		 * which repeats the same null check.
		 */
		@Override
		public boolean isEnabled() {
			if ((aktuellerParameterSatz != null)) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if ((aktuellerParameterSatz != null)) {
				final AtlDatenSpezifikationArchiv datenSpezifikation = new AtlDatenSpezifikationArchiv();
				// A new specification starts with simulation variant 0, the lower end of the 0 to
				// 99 range that the cell editor accepts.
				datenSpezifikation.setSimulationsVariante(new AttSimulationsVariante((short)0));
				aktuellerParameterSatz.getDatenSpezifikation().add(datenSpezifikation);
				datenSpezifikationen.refresh();
				// The input is flagged dirty before the editor is notified, the closing step that
				// every change in this class repeats.
				editor.getEditorInput().setDirty(true);
				editor.editorDirtyStateChanged();
			}
		}
	}

	/**
	 * Aktion um im Kontextmen&uuml; eine Datenspezifikation des aktuellen Parameterdatensatzes zu duplizieren.
	 */
	private class SpezifikationDuplizierenAktion extends Action {
		/**
		 * Specification to copy; it stays null when the selected node is not a specification
		 * itself, for example a list or list entry, which keeps the action disabled.
		 */
		private AtlDatenSpezifikationArchiv spezifikationVorlage;

		/**
		 * Konstruktor f&uuml;r eine Aktion zum Duplizieren einer {@link AtlDatenSpezifikationArchiv}.
		 *
		 * @param selObj
		 * 		Die zu duplizierende Spezifikation
		 */
		SpezifikationDuplizierenAktion(final Object selObj) {
			super("Spezifikation duplizieren");
			if(selObj instanceof AtlDatenSpezifikationArchiv) {
				this.spezifikationVorlage = (AtlDatenSpezifikationArchiv)selObj;
			}
		}

		@Override
		public boolean isEnabled() {
			if ((aktuellerParameterSatz != null) && (spezifikationVorlage != null)) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if ((aktuellerParameterSatz != null)) {
				// The copy is appended at the end, so in the tree it gets the highest position
				// number.
				aktuellerParameterSatz.getDatenSpezifikation().add(spezifikationVorlage.clone());
				datenSpezifikationen.refresh();
				editor.getEditorInput().setDirty(true);
				editor.editorDirtyStateChanged();
			}
		}
	}

	/**
	 * Aktion um im Kontextmen&uuml; eine Datenspezifikation aus dem aktuellen Parameterdatensatz zu entfernen.
	 */
	private class SpezifikationEntfernenAktion extends Action {
		/**
		 * Specification that owns the selected node; it is resolved from any of four node kinds,
		 * so choosing this action on a child node removes the whole specification.
		 */
		private AtlDatenSpezifikationArchiv spezifikation;

		/**
		 * Konstruktor f&uuml;r eine Aktion zum entfernen einer Spezifikation.
		 *
		 * @param selObj
		 * 		Objekt
		 */
		SpezifikationEntfernenAktion(final Object selObj) {
			super("Spezifikation entfernen");
			if (selObj instanceof final AtlDatenSpezifikationArchiv datenSpezifikation) {
				spezifikation = datenSpezifikation;
			}
			else if (selObj instanceof DatenSpezifikationsProvider.DatenSpezifikationsListe) {
				spezifikation =
					((DatenSpezifikationsProvider.DatenSpezifikationsListe) selObj).getSpezifikation();
			}
			else if (selObj instanceof DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) {
				spezifikation =
					((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) selObj).getListe()
						.getSpezifikation();
			}
			else if (selObj instanceof DatenSpezifikationsProvider.SimulationsVariantenEintrag) {
				spezifikation =
					((DatenSpezifikationsProvider.SimulationsVariantenEintrag) selObj).getSpezifikation();
			}
		}

		@Override
		public boolean isEnabled() {
			if ((aktuellerParameterSatz != null) && (spezifikation != null)) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if ((aktuellerParameterSatz != null)) {
				// List.remove(Object) drops the first element equal to the resolved specification;
				// the tree refresh afterwards removes its node and renumbers the labels of the
				// rest.
				aktuellerParameterSatz.getDatenSpezifikation().remove(spezifikation);
				datenSpezifikationen.refresh();
				editor.getEditorInput().setDirty(true);
				editor.editorDirtyStateChanged();
			}
		}
	}

	/**
	 * Removes every selected node it understands: top-level specifications leave the parameter
	 * set, and list entries leave the objects, attribute group or aspect list of their owning
	 * specification. Selected list headers and simulation variant nodes are skipped. Both the
	 * context menu and the Entfernen button use this action.
	 */
	private class SpezifikationsElementeEntfernenAktion extends Action {
		private final IStructuredSelection selektion;

		SpezifikationsElementeEntfernenAktion(final IStructuredSelection selektion) {
			super("Ausgewählte Elemente entfernen");
			this.selektion = selektion;
		}

		@Override
		public boolean isEnabled() {
			// A null or empty selection keeps the action disabled; the button calls run without
			// this check, and an empty selection then removes nothing but still refreshes.
			if ((aktuellerParameterSatz != null) && (selektion != null) && !selektion.isEmpty()) {
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			if ((aktuellerParameterSatz != null)) {
				// If a specification and one of its own entries are both selected, the entry is
				// still removed from that specification's list, even though the specification
				// itself leaves the parameter set.
				for (final Object objekt : selektion.toList()) {
					if (objekt instanceof final AtlDatenSpezifikationArchiv datenSatz) {
						aktuellerParameterSatz.getDatenSpezifikation().remove(datenSatz);
					}
					else if (objekt instanceof DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) {
						final AtlDatenSpezifikationArchiv spezifikation =
							((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getListe().getSpezifikation();
						// The type of the entry's parent list selects which of the specification's
						// three lists holds the entry's object.
						switch (((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getListe().getTyp()) {
							case OBJEKTE:
								spezifikation.getObjekt().remove(
									((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
								break;
							case ATTRIBUTGRUPPEN:
								spezifikation.getAttributGruppe().remove(
									((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
								break;
							case ASPEKTE:
								spezifikation.getAspekt().remove(
									((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
								break;
						}
					}
				}
				// Expanded nodes are captured before the refresh and set again afterwards, so the
				// branches the user had open stay open after the rebuild.
				final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
				datenSpezifikationen.refresh();
				datenSpezifikationen.setExpandedElements(expandedElements);
				editor.getEditorInput().setDirty(true);
				editor.editorDirtyStateChanged();
			}
		}
	}

	/**
	 * Aktion um im Kontextmen&uuml; eine Datenspezifikation innerhalb des aktuellen Parameterdatensatzes zu verschieben.
	 */
	private class SpezifikationVerschiebenAktion extends Action {
		/**
		 * Direction fixed at construction; it also chooses the menu text below.
		 */
		private final EditorVerschiebung richtung;
		/**
		 * Owning specification of the selected node, resolved the same way as for removal; it is
		 * reset to null for any direction other than the four handled ones, which disables the
		 * action.
		 */
		private AtlDatenSpezifikationArchiv spezifikation;

		/**
		 * Konstruktor f&uuml;r eine Aktion zum Verschieben einer Spezifikation.
		 *
		 * @param selObj
		 * 		Objekt
		 * @param richtung
		 * 		Die Ziel-Richtung
		 */
		SpezifikationVerschiebenAktion(
			final Object selObj, final EditorVerschiebung richtung) {
			if (selObj instanceof final AtlDatenSpezifikationArchiv datenSpezifikation) {
				spezifikation = datenSpezifikation;
			}
			else if (selObj instanceof DatenSpezifikationsProvider.DatenSpezifikationsListe) {
				spezifikation =
					((DatenSpezifikationsProvider.DatenSpezifikationsListe) selObj).getSpezifikation();
			}
			else if (selObj instanceof DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) {
				spezifikation =
					((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) selObj).getListe()
						.getSpezifikation();
			}
			else if (selObj instanceof DatenSpezifikationsProvider.SimulationsVariantenEintrag) {
				spezifikation =
					((DatenSpezifikationsProvider.SimulationsVariantenEintrag) selObj).getSpezifikation();
			}
			this.richtung = richtung;
			// The implicit super() gives the action no text, so the label is set here from the
			// direction.
			switch (richtung) {
				case MOVE_TOP:
					setText("Ganz nach oben verschieben");
					break;
				case MOVE_UP:
					setText("Nach oben verschieben");
					break;
				case MOVE_DOWN:
					setText("Nach unten verschieben");
					break;
				case MOVE_BOTTOM:
					setText("Ganz nach unten verschieben");
					break;
				default:
					spezifikation = null;
			}
		}

		/**
		 * Top and up require that the specification is not first; down and bottom require that it
		 * is not last. For a list of three with the specification at index 2, top and up are
		 * enabled, while down and bottom are disabled because 2 < 2 is false.
		 */
		@Override
		public boolean isEnabled() {
			boolean result = ((aktuellerParameterSatz != null) && (spezifikation != null));
			if (result) {
				final int index = aktuellerParameterSatz.getDatenSpezifikation().indexOf(spezifikation);
				switch (richtung) {
					case MOVE_TOP:
					case MOVE_UP:
						result = (index > 0);
						break;
					case MOVE_DOWN:
					case MOVE_BOTTOM:
						result = index < (aktuellerParameterSatz.getDatenSpezifikation().size() - 1);
						break;
					default:
						result = false;
				}
			}
			return result;
		}

		@Override
		public void run() {
			if ((aktuellerParameterSatz != null) && (spezifikation != null)) {
				// The target position is derived from the current index; if it equals the current
				// index, nothing is changed, refreshed or marked dirty.
				final int index = aktuellerParameterSatz.getDatenSpezifikation().indexOf(spezifikation);
				int neuerIndex = index;
				switch (richtung) {
					case MOVE_TOP:
						neuerIndex = 0;
						break;
					case MOVE_UP:
						if (index > 0) {
							neuerIndex = index - 1;
						}
						break;
					case MOVE_DOWN:
						if (index < (aktuellerParameterSatz.getDatenSpezifikation().size() - 1)) {
							neuerIndex = index + 1;
						}
						break;
					case MOVE_BOTTOM:
						// The last index is taken before removal, and after one element is removed
						// it equals the new size, so the add below appends. Example: [A,B,C]
						// moving A to bottom gives neuerIndex 2, remove(0) leaves [B,C], and
						// add(2,A) yields [B,C,A].
						neuerIndex = aktuellerParameterSatz.getDatenSpezifikation().size() - 1;
						break;
					default:
						neuerIndex = index;
				}
				if (neuerIndex != index) {
					// Removing first and inserting afterwards shifts the elements between the two
					// positions by one place. Example: [A,B,C] moving C to top: remove(2) leaves
					// [A,B], and add(0,C) gives [C,A,B].
					aktuellerParameterSatz.getDatenSpezifikation().remove(index);
					aktuellerParameterSatz.getDatenSpezifikation().add(neuerIndex, spezifikation);
					final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
					datenSpezifikationen.refresh();
					datenSpezifikationen.setExpandedElements(expandedElements);
					editor.getEditorInput().setDirty(true);
					editor.editorDirtyStateChanged();
				}
			}
		}
	}

	/**
	 * Parameter set being edited, or null when none is loaded; parameterVeraendert replaces it,
	 * and the actions check it before they touch the data.
	 */
	private AtlParameterSatzArchiv aktuellerParameterSatz;
	/** Baum zum Anzeigen einer Liste von {@link AtlDatenSpezifikationArchiv}en. */
	private final TreeViewer datenSpezifikationen;
	/**
	 * Editor whose input receives the dirty flag after each change.
	 */
	private final ArchivParametrierungEditor editor;
	/**
	 * Enabled only while a parameter set is loaded, as set by parameterVeraendert.
	 */
	private final Button anlegenButton;
	/**
	 * Enabled by parameterVeraendert and by the tree's selection listener whenever something is
	 * selected.
	 */
	private final Button entfernenButton;

	/**
	 * Konstruktor um die Section auf einem Formular mit den Boxen zum erzeugen und manipulieren der DatenIdentifikationen
	 * zu erzeugen.
	 *
	 * @param form
	 * 		Formular
	 * @param toolkit
	 * 		{@link FormToolkit}
	 * @param editor
	 * 		 Editor zur Darstellung des ArchivParametersatzes
	 */
	DatenIdentifikationsSektion(final ScrolledForm form, final FormToolkit toolkit, final ArchivParametrierungEditor editor) {
		this.editor = editor;

		// Section opened from the start and collapsible by a twistie; its layout data lets it span
		// two rows and grow vertically in the form's table-wrap layout.
		final Section section = toolkit.createSection(form.getBody(),
			Section.TITLE_BAR | Section.DESCRIPTION | Section.EXPANDED | Section.TWISTIE);
		final TableWrapData tabData = new TableWrapData(TableWrapData.CENTER);
		tabData.colspan = 1;
		tabData.rowspan = 2;
		tabData.grabVertical = true;
		section.setLayoutData(tabData);
		section.addExpansionListener(new ExpansionAdapter() {
			@Override
			public void expansionStateChanged(final ExpansionEvent event) {
				// Reflowing makes the surrounding form recompute its layout whenever the section
				// opens or closes.
				form.reflow(true);
			}
		});
		section.setText("Datenidentifikationen");
		section.setDescription("die zu archivierenden Datenidentifikationen");

		final Composite sectionClient = toolkit.createComposite(section);
		sectionClient.setLayout(new GridLayout(1, false));

		// Button row with two columns, holding Anlegen and Entfernen side by side.
		final GridData buttonData = new GridData(GridData.FILL_BOTH);
		final Composite buttonPanel = toolkit.createComposite(sectionClient);
		buttonPanel.setLayoutData(buttonData);
		buttonPanel.setLayout(new GridLayout(2, false));

		anlegenButton = toolkit.createButton(buttonPanel, "Anlegen", SWT.PUSH);
		anlegenButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		entfernenButton = toolkit.createButton(buttonPanel, "Entfernen", SWT.PUSH);
		entfernenButton.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		datenSpezifikationen = new TreeViewer(sectionClient);
		final GridData tableData = new GridData(GridData.FILL_BOTH);
		// Size hints in pixels give the tree a preferred size of 300 by 500.
		tableData.heightHint = 500;
		tableData.widthHint = 300;
		datenSpezifikationen.getTree().setLayoutData(tableData);

		datenSpezifikationen.setContentProvider(new DatenSpezifikationsProvider());
		datenSpezifikationen.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(final Object element) {
				String result = null;
				// Specifications are labelled by their one-based position in the parameter set, so
				// the one at index 2 reads "3. Spezifikation"; the numbers shift after any move or
				// removal. All other nodes use the default LabelProvider text, which comes from
				// toString.
				if (aktuellerParameterSatz != null && element instanceof AtlDatenSpezifikationArchiv) {
					result = aktuellerParameterSatz.getDatenSpezifikation().indexOf(element) + 1 + ". Spezifikation";
				} else {
					result = super.getText(element);
				}
				return result;
			}
		});

		// One text cell editor bound to the single column property; the modifier below never looks
		// at the property name.
		datenSpezifikationen.setCellEditors(new CellEditor[] { new TextCellEditor(datenSpezifikationen.getTree()) });
		datenSpezifikationen.setColumnProperties(new String[] { "col1" });

		datenSpezifikationen.setCellModifier(new ICellModifier() {
			@Override
			public boolean canModify(final Object element, final String property) {
				// Only simulation variant nodes can be edited in place; all other nodes stay
				// read-only.
				return element instanceof DatenSpezifikationsProvider.SimulationsVariantenEintrag;
			}

			@Override
			public Object getValue(final Object element, final String property) {
				String result = "";
				if (element instanceof DatenSpezifikationsProvider.SimulationsVariantenEintrag) {
					// The stored short is shown as its decimal text, so a variant of 7 opens the
					// editor with "7".
					result = Integer.toString(((DatenSpezifikationsProvider.SimulationsVariantenEintrag) element).getWert().intValue());
				}
				return result;
			}

			@Override
			public void modify(final Object element, final String property, final Object value) {
				// JFace passes the tree item here rather than the model element, so the node is
				// taken from the item's data.
				final Object itemData = ((Item) element).getData();
				if (itemData instanceof DatenSpezifikationsProvider.SimulationsVariantenEintrag) {
					try {
						// Short.valueOf parses decimal text. Input such as "abc" or "40000" throws
						// NumberFormatException and shows the second error dialog. A value that
						// parses but lies outside 0 to 99, for example 100 or -1, shows the first
						// dialog and leaves the variant unchanged.
						final short wert = Short.valueOf((String) value);
						if ((wert >= 0) && (wert <= 99)) {
							((DatenSpezifikationsProvider.SimulationsVariantenEintrag) itemData).getSpezifikation()
																								.setSimulationsVariante(
																									new AttSimulationsVariante(wert));
							final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
							datenSpezifikationen.refresh();
							datenSpezifikationen.setExpandedElements(expandedElements);
							editor.getEditorInput().setDirty(true);
							editor.editorDirtyStateChanged();
						} else {
							MessageDialog.openError(
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "FEHLER",
								"Ungültigee Wert für für die Simulationsvariante\nZulässig ist der Bereich 0...99");
						}
					} catch (final NumberFormatException e) {
						MessageDialog.openError(
							PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell(), "FEHLER",
							"Ungültige Eingabe für die Simulationsvariante\n" + e.getLocalizedMessage());
					}
				}
			}
		});

		// Accepts only link drops of a selection held by LocalSelectionTransfer, that is, a
		// selection dragged from within this application.
		datenSpezifikationen.addDropSupport(
			DND.DROP_LINK, new Transfer[] { LocalSelectionTransfer.getTransfer() }, new DropTargetAdapter() {

				@Override
				public void dragOver(final DropTargetEvent event) {
					// The drop is refused by default. It is allowed only over a list node whose
					// type matches at least one dragged element: system objects onto an objects
					// list, attribute groups onto an attribute group list, aspects onto an aspect
					// list.
					event.detail = DND.DROP_NONE;
					final ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
					if (selection instanceof final IStructuredSelection structuredSelection && !selection.isEmpty()) {
						final Object item = event.item;
						if (item instanceof final TreeItem treeItem) {
							final Object data = treeItem.getData();
							if (data instanceof final DatenSpezifikationsProvider.DatenSpezifikationsListe liste) {
								boolean geaendert = false;
								switch(liste.getTyp()) {
									case OBJEKTE:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof SystemObjekt) {
												geaendert = true;
											}
										}
										break;
									case ATTRIBUTGRUPPEN:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof Attributgruppe) {
												geaendert = true;
											}
										}
										break;
									case ASPEKTE:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof Aspekt) {
												geaendert = true;
											}
										}
										break;
									default:
										break;
								}
								if(geaendert) {
									event.detail = DND.DROP_LINK;
								}
							}
						}
					}
				}

				@Override
				public void drop(final DropTargetEvent event) {
					// Repeats the checks of dragOver and adds only the matching elements, so a
					// mixed selection dropped onto an objects list contributes only its system
					// objects.
					final ISelection selection = LocalSelectionTransfer.getTransfer().getSelection();
					if (selection instanceof final IStructuredSelection structuredSelection && !selection.isEmpty()) {
						final Object item = event.item;
						if (item instanceof final TreeItem treeItem) {
							final Object data = treeItem.getData();
							if (data instanceof final DatenSpezifikationsProvider.DatenSpezifikationsListe liste) {
								boolean geaendert = false;
								switch(liste.getTyp()) {
									case OBJEKTE:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof SystemObjekt) {
												liste.getSpezifikation().getObjekt().add((SystemObjekt)selObj);
												geaendert = true;
											}
										}
										break;
									case ATTRIBUTGRUPPEN:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof Attributgruppe) {
												liste.getSpezifikation().getAttributGruppe().add((Attributgruppe)selObj);
												geaendert = true;
											}
										}
										break;
									case ASPEKTE:
										for(final Object selObj : structuredSelection.toList()) {
											if(selObj instanceof Aspekt) {
												liste.getSpezifikation().getAspekt().add((Aspekt)selObj);
												geaendert = true;
											}
										}
										break;
									default:
										break;
								}
								// Only a drop that added at least one element refreshes the tree
								// and marks the editor dirty.
								if(geaendert) {
									final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
									datenSpezifikationen.refresh();
									datenSpezifikationen.setExpandedElements(expandedElements);
									editor.getEditorInput().setDirty(true);
									editor.editorDirtyStateChanged();
								}
							}
						}
					}
				}
			});

		datenSpezifikationen.getTree().addKeyListener(new KeyAdapter() {
			@Override
			public void keyReleased(final KeyEvent e) {
				// Delete removes the selection in the same way as
				// SpezifikationsElementeEntfernenAktion, including skipping list headers and
				// simulation variant nodes, but without that action's empty-selection check.
				if (e.keyCode == SWT.DEL) { // Entf
					if (aktuellerParameterSatz != null) {
						for (final Object objekt : ((IStructuredSelection) datenSpezifikationen.getSelection()).toList()) {
							if (objekt instanceof final AtlDatenSpezifikationArchiv datenSatz) {
								aktuellerParameterSatz.getDatenSpezifikation().remove(datenSatz);
							}
							else if (objekt instanceof DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) {
								final AtlDatenSpezifikationArchiv spezifikation =
									((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getListe().getSpezifikation();
								switch (((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getListe()
									.getTyp()) {
									case OBJEKTE:
										spezifikation.getObjekt().remove(
											((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
										break;
									case ATTRIBUTGRUPPEN:
										spezifikation.getAttributGruppe().remove(
											((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
										break;
									case ASPEKTE:
										spezifikation.getAspekt().remove(
											((DatenSpezifikationsProvider.DatenSpezifikationsListenEintrag) objekt).getObjekt());
										break;
								}
							}
						}
						final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
						datenSpezifikationen.refresh();
						datenSpezifikationen.setExpandedElements(expandedElements);
						editor.getEditorInput().setDirty(true);
						editor.editorDirtyStateChanged();
					}
				}
				else if ((e.stateMask & SWT.CTRL) != 0) {
					if (Character.valueOf((char) e.keyCode).equals('v')) {
						handleCtrlVKey(editor);
					}
				}
			}
		});

		// Entfernen follows only whether anything is selected; whether a parameter set is loaded
		// is left to the action's run.
		datenSpezifikationen.addSelectionChangedListener(event ->
			entfernenButton.setEnabled(!datenSpezifikationen.getSelection().isEmpty()));

		final MenuManager menuManager = new MenuManager();
		// The menu is emptied before every opening, so the listener rebuilds it for the current
		// selection instead of piling new items onto old ones.
		menuManager.setRemoveAllWhenShown(true);
		menuManager.addMenuListener(new IMenuListenerImplementation(menuManager));

		datenSpezifikationen.getTree().setMenu(menuManager.createContextMenu(datenSpezifikationen.getTree()));

		anlegenButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				new SpezifikationAnlegenAktion().run();
			}
		});
		entfernenButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				new SpezifikationsElementeEntfernenAktion((IStructuredSelection) datenSpezifikationen.getSelection()).run();
			}
		});

		section.setClient(sectionClient);
		// The section starts with no parameter set: empty tree input and both buttons disabled
		// until the editor reports one.
		parameterVeraendert(null);
	}

	/**
	 * Called when the editor switches to another parameter set, or with null to clear the section.
	 * The tree input becomes the list returned by getDatenSpezifikation, and the remove button
	 * reflects whatever selection remains after the new input.
	 */
	@Override
	public void parameterVeraendert(final AtlParameterSatzArchiv parameter) {
		aktuellerParameterSatz = parameter;
		if (parameter == null) {
			datenSpezifikationen.setInput(new AtlDatenSpezifikationArchiv[0]);
			anlegenButton.setEnabled(false);
			entfernenButton.setEnabled(false);
		}
		else {
			datenSpezifikationen.setInput(parameter.getDatenSpezifikation());
			anlegenButton.setEnabled(true);
			entfernenButton.setEnabled(!datenSpezifikationen.getSelection().isEmpty());
		}
	}

	/**
	 * Pastes system objects from CSV clipboard content into the objects list of the selected
	 * specification. Each cell is looked up through the object factory, and cells without a
	 * matching object are skipped. The LinkedHashSet drops repeated objects while keeping
	 * clipboard order. Objects are added only when the first selected node is an objects list, but
	 * the tree is refreshed and the editor marked dirty in either case.
	 */
	private void handleCtrlVKey(final ArchivParametrierungEditor editor) {
		// The clipboard holds native resources and is released in the finally block, even when a
		// lookup throws.
		final Clipboard clipboard = new Clipboard(datenSpezifikationen.getControl().getDisplay());
		try {
			final ObjektFactory objektFactory = RahmenwerkService.getService().getObjektFactory();
			// The CSV transfer yields rows of cell strings; null means the clipboard holds no
			// content of that type, and then no objects are collected.
			final String[][] contents = (String[][]) clipboard.getContents(CSVTransfer.getInstance());
			final Set<SystemObjekt> objekte = new LinkedHashSet<>();

			if (contents != null) {
				for (final String[] content : contents) {
					for (final String value : content) {
						final SystemObjekt modellobjekt = objektFactory.getModellobjekt(value);
						if (modellobjekt != null) {
							objekte.add(modellobjekt);
						}
					}
				}
			}
			final IStructuredSelection selection = (IStructuredSelection) datenSpezifikationen.getSelection();
			final Object firstElement = selection.getFirstElement();

			if (firstElement instanceof DatenSpezifikationsProvider.DatenSpezifikationsListe) {
				final AtlDatenSpezifikationArchiv spezifikation =
					((DatenSpezifikationsProvider.DatenSpezifikationsListe)firstElement).getSpezifikation();
				// Objects are added only under an objects list; a selected attribute group or
				// aspect list receives nothing, since the pasted values are resolved as system
				// objects.
				if (((DatenSpezifikationsProvider.DatenSpezifikationsListe) firstElement).getTyp().equals(DatenSpezifikationsProvider.DatenSpezifikationTyp.OBJEKTE)) {
					spezifikation.getObjekt().addAll(objekte);
				}
			}

			final Object[] expandedElements = datenSpezifikationen.getExpandedElements();
			datenSpezifikationen.refresh();
			datenSpezifikationen.setExpandedElements(expandedElements);
			editor.getEditorInput().setDirty(true);
			editor.editorDirtyStateChanged();

		} finally {
			clipboard.dispose();
		}
	}
}
