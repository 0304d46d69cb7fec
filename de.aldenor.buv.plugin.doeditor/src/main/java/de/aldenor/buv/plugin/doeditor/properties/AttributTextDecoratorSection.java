/*
 * Shows the attribute text decorators of a visible form in a six-column table and lets the user
 * add, edit, duplicate and remove them through buttons and a context menu. aktualisiereDaten fills
 * the table from the form's decorator list. createUI builds the table and buttons, and
 * installListeners wires up clicks and selection changes. Each button stores its Action in its
 * data slot, so updateButtons and the click listeners read the same action back. The add, edit and
 * duplicate actions open TextDekoriererDialog, which builds a new decorator from its fields when
 * OK is pressed. Changes reach the model only as AddCommand and RemoveCommand objects executed on
 * the section's command stack.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.AddCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.RemoveCommand;

import de.aldenor.buv.plugin.doeditor.editors.DecoratorMatrix;
import de.aldenor.buv.plugin.doeditor.editors.DecoratorMatrix.ParameterDecoratorDescriptor;
import de.aldenor.buv.plugin.doeditor.internal.properties.AttributDialog;
import de.aldenor.buv.plugin.doeditor.internal.properties.LineAttributesDialog;
import de.aldenor.buv.plugin.doeditor.internal.properties.ZoomVerhaltenDialog;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.ParameterDefinition;
import de.aldenor.buv.plugin.doeditor.model.VisibleForm;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.util.DecoratorUtil;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.Collection;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.layout.GridLayoutFactory;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.ViewerComparator;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.LineAttributes;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ColorDialog;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.FontDialog;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

/**
 * Die Eigenschaftenseite für die Attribut-Text-Dekorierer eines Grafikobjektes.
 * 
 */
public class AttributTextDecoratorSection
		extends AbstractDoEditorSection<VisibleForm> {
	/**
	 * Die Liste der Dekoratoren.
	 */
	private TableViewer decorators;

	/**
	 * Schaltfläche zum hinzufügen eines Dekorierers.
	 */
	private Button addButton;

	/**
	 * Schaltfläche zum Entfernen eines Dekorierers.
	 */
	private Button removeButton;

	/**
	 * Schaltfläche zum Editieren eines Dekorierers.
	 */
	private Button editButton;

	/**
	 * Aktion für dei Darstellung des Text-Dekorierer-Dialoges.
	 */
	private class AddDekoriererAction
			extends Action {
		/**
		 * Standardkonstruktor.
		 */
		AddDekoriererAction() {
			super("Dekorierer hinzufügen");
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// Passing null as the template opens an empty dialog, so the user describes a new
			// decorator from scratch.
			TextDekoriererDialog dialog = new TextDekoriererDialog(getPart().getSite().getShell(), null);
			if (dialog.open() == Dialog.OK) {
				AttributeTextDecorator dekorierer = dialog.getDekorierer();
				// The decorator is added only when the dialog produced one and isAktiv() returns
				// true; otherwise the dialog result is dropped without touching the model.
				if (dekorierer != null && isAktiv()) {
					// The new decorator is appended to the form's decorators feature through a
					// command, not by changing the list directly, so the change goes through the
					// command stack.
					AddCommand cmd = new AddCommand(getElement(), DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
							dekorierer);
					getCommandStack().execute(cmd);
				}
			}
		}
	}

	/**
	 * Aktion zum Entfernen mindestens eines Dekorierers.
	 */
	private class RemoveDekoriererAction
			extends Action {
		/**
		 * Standardkonstruktor.
		 */
		RemoveDekoriererAction() {
			super("Dekorierer entfernen");
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {
			// On top of the base enablement, the action is enabled only while the table has at
			// least one selected row; updateButtons reads this to grey out the remove button.
			if (super.isEnabled() && !decorators.getSelection().isEmpty()) {
				return true;
			}
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// All selected rows are taken at once, so one confirmation covers a multi-row
			// selection; the table is created with SWT.MULTI.
			Object[] zuLoeschen = ((IStructuredSelection)decorators.getSelection()).toArray();
			// The length check comes first, so an empty selection never shows the confirmation
			// dialog; cancelling the confirmation leaves the model untouched.
			if (zuLoeschen.length > 0 && MessageDialog.openConfirm(getPart().getSite().getShell(),
					"Dekorierer löschen", "Sollen die ausgewählten Dekorierer wirklich gelöscht werden?")) {
				// One RemoveCommand is executed per selected decorator, so selecting three rows
				// gives three commands on the stack; elements of any other type are skipped.
				for (Object candidate : zuLoeschen) {
					if (candidate instanceof AttributeTextDecorator) {
						RemoveCommand removeCmd = new RemoveCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS, candidate);
						getCommandStack().execute(removeCmd);
					}
				}
			}
		}
	}

	/**
	 * Aktion zum ändern der Parameter eines Dekorierers.
	 */
	private class EditDekoriererAction
			extends Action {
		/**
		 * Standardkonstruktor.
		 */
		EditDekoriererAction() {
			super("Dekorierer bearbeiten");
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {
			// Editing needs exactly one selected row; with zero rows, or with two or more, both
			// the action and the edit button are disabled.
			if (super.isEnabled() && ((IStructuredSelection)decorators.getSelection()).size() == 1) {
				return true;
			}
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			// The first element is cast directly; isEnabled requires exactly one selected row for
			// the button and the menu entry.
			AttributeTextDecorator vorlage = (AttributeTextDecorator)((IStructuredSelection)decorators
					.getSelection()).getFirstElement();
			if (vorlage != null) {
				// The selected decorator serves as the template, so the dialog opens with its
				// group, aspect, path, condition, property and target value filled in.
				TextDekoriererDialog dialog = new TextDekoriererDialog(getPart().getSite().getShell(), vorlage);
				if (dialog.open() == Dialog.OK) {
					AttributeTextDecorator dekorierer = dialog.getDekorierer();
					// The dialog always creates a new decorator object, so editing replaces the
					// template: the old entry is removed first and the new one is added, as two
					// separate commands.
					if (dekorierer != null) {
						RemoveCommand removeCmd = new RemoveCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS, vorlage);
						getCommandStack().execute(removeCmd);
						AddCommand cmd = new AddCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS, dekorierer);
						getCommandStack().execute(cmd);
					}
				}
			}
		}
	}

	/**
	 * Aktion zum Duplizieren eines Dekorierers und gleichzeitigem Setzen der neuen
	 * Parameter.
	 */
	private class DuplicateDekoriererAction
			extends Action {
		/**
		 * Standardkonstruktor.
		 */
		DuplicateDekoriererAction() {
			super("Dekorierer duplizieren");
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public boolean isEnabled() {
			// Same single-selection rule as editing, since the selected decorator is needed as the
			// template.
			if (super.isEnabled() && ((IStructuredSelection)decorators.getSelection()).size() == 1) {
				return true;
			}
			return false;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
			AttributeTextDecorator vorlage = (AttributeTextDecorator)((IStructuredSelection)decorators
					.getSelection()).getFirstElement();
			if (vorlage != null) {
				// The dialog is prefilled from the selected decorator as in editing, but the
				// template itself stays in the form.
				TextDekoriererDialog dialog = new TextDekoriererDialog(getPart().getSite().getShell(), vorlage);
				if (dialog.open() == Dialog.OK) {
					AttributeTextDecorator dekorierer = dialog.getDekorierer();
					// Only the new decorator is added and no RemoveCommand runs, so the form ends
					// up with both the original and the copy; this action is offered only in the
					// context menu.
					if (dekorierer != null) {
						AddCommand cmd = new AddCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS, dekorierer);
						getCommandStack().execute(cmd);
					}
				}
			}
		}
	}

	/**
	 * Bestimmt die Anzeige der Inhalte des Dekorator-Primärtable.
	 */
	private static class AttributeTextDecoratorLabelProvider
			extends LabelProvider
			implements ITableLabelProvider {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// The table shows text only, no icons.
			return null;
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		public String getColumnText(Object element, int columnIndex) {
			String result = null;

			if (element instanceof AttributeTextDecorator) {
				AttributeTextDecorator deco = (AttributeTextDecorator)element;

				// Column indices follow the header order built in createUI: group, aspect,
				// attribute path, value (the decorator's text), property, target value.
				switch (columnIndex) {
				case 0:
					// Group and aspect are optional on a decorator; a missing one leaves its cell
					// empty.
					if (deco.getAttributGruppe() != null) {
						result = deco.getAttributGruppe().toString();
					}
					break;
				case 1:
					if (deco.getAspekt() != null) {
						result = deco.getAspekt().toString();
					}
					break;
				case 2:
					result = deco.getAttributPfad();
					break;
				case 3:
					result = deco.getText();
					break;
				case 4:
					// The property column shows the descriptor that matches this decorator's
					// parameter definition; if no descriptor matches, the cell stays empty.
					ParameterDecoratorDescriptor descriptor = ParameterDecoratorDescriptor
							.getDescriptor((ParameterDefinition)element);
					if (descriptor != null) {
						result = descriptor.toString();
					}
					break;
				case 5:
					// DecoratorUtil formats the start value, so the cell shows the same text the
					// dialog shows in its target value field.
					result = DecoratorUtil.getDecoratorStartWertAlsString((ParameterDefinition)element);
					break;
				default:
					// Any index beyond the six columns shows this marker instead of a value.
					result = "???";
					break;
				}
			}
			// Any null from above, including elements that are not decorators, becomes an empty
			// string, so no cell reads "null".
			if (result == null) {
				result = "";
			}

			return result;
		}
	}

	/**
	 * Der Bearbeitungsdialog für Textdekorierer.
	 */
	private class TextDekoriererDialog
			extends TitleAreaDialog {
		/**
		 * Auswahlbox für die Attributgruppen.
		 */
		private ComboViewer atgAuswahl;

		/**
		 * Auswahlbox für die Aspekte.
		 */
		private ComboViewer aspAuswahl;

		/**
		 * Textbox für den Attributpfad.
		 */
		private Text attributText;

		/**
		 * Textbox für die Bedingung.
		 */
		private Text bedingungsText;

		/**
		 * Auswahlbox für die Eigenschaft die beeinflusst wird.
		 */
		private ComboViewer eigenschaftenAuswahl;

		/**
		 * Beliebiger Parameter, den der Editor dem ausgewählten Dekorierertyp anpasst.
		 */
		private Object parameter;

		/**
		 * Textbox für den zu setzenden Zielwert.
		 */
		private Text zielwertText;

		/**
		 * Schaltfläche zur Darstellung des Parameter-Dialoges.
		 */
		private Button zielwertButton;

		/**
		 * Die optionale Vorlage für den Dialog.
		 */
		private final AttributeTextDecorator vorlage;

		/**
		 * Das Ergebnis des Dialoges.
		 */
		private AttributeTextDecorator dekorierer;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param shell
		 *            die Shell des Dialoges.
		 * @param vorlage
		 *            eine optionale Vorlage.
		 */
		TextDekoriererDialog(final Shell shell, final AttributeTextDecorator vorlage) {
			super(shell);
			// Both branches assign the final field, which Java requires exactly once; a null
			// template means the dialog builds a new decorator from empty fields.
			if (vorlage != null) {
				this.vorlage = vorlage;
			}
			else {
				this.vorlage = null;
			}

		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected Control createDialogArea(final Composite parent) {
			// The widgets are built top to bottom, then filled from the template, and only after
			// that is the group listener registered.
			setTitle("Kopplung von Textattributen");
			setMessage("Beschreiben Sie die gewünschte Textkopplung!");

			Composite panel = new Composite(parent, SWT.NONE);
			// The grid has two columns: most rows span both, while the attribute and target value
			// rows put a text field next to a "..." button.
			GridLayoutFactory.fillDefaults().margins(10, 10).spacing(5, 5).numColumns(2).applyTo(panel);
			GridDataFactory.fillDefaults().grab(true, true).applyTo(panel);
			Label label = new Label(panel, SWT.NONE);
			label.setText("Attributgruppe:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			Combo combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(combo);
			atgAuswahl = new ComboViewer(combo);
			atgAuswahl.setComparator(new ViewerComparator());
			atgAuswahl.setContentProvider(new ArrayContentProvider());

			// Attribute groups come from the system object type of the form's editor type; without
			// a type the group combo stays empty.
			SystemObjectType soType = getElement().getEditorDoTyp().getSystemObjectType();
			if (soType != null) {
				atgAuswahl.setInput(soType.getAttributeGroups().toArray());
			}

			label = new Label(panel, SWT.NONE);
			label.setText("Aspekt:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(combo);
			// The aspect list starts empty and depends on the chosen group; it is filled by
			// initialisiereDaten and by the group listener registered at the end.
			aspAuswahl = new ComboViewer(combo);
			aspAuswahl.setComparator(new ViewerComparator());
			aspAuswahl.setContentProvider(new ArrayContentProvider());

			label = new Label(panel, SWT.NONE);
			label.setText("Attribut:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			attributText = new Text(panel, SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(1, 1).applyTo(attributText);

			Button attributButton = new Button(panel, SWT.PUSH);
			attributButton.setText("...");
			GridDataFactory.fillDefaults().span(1, 1).applyTo(attributButton);
			attributButton.addSelectionListener(new SelectionAdapter() {
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void widgetSelected(final SelectionEvent e) {
					// Without a selected group the button does nothing, since the attribute picker
					// needs a group to browse.
					if (!atgAuswahl.getSelection().isEmpty()) {
						AttributeGroup atg = (AttributeGroup)((IStructuredSelection)atgAuswahl.getSelection())
								.getFirstElement();
						AttributDialog dialog = new AttributDialog(getShell(), atg);
						if (dialog.open() == Dialog.OK) {
							// A confirmed path overwrites the typed text; cancelling keeps it.
							attributText.setText(dialog.getAttributPfad());
						}
						super.widgetSelected(e);
					}
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Bedingung:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			bedingungsText = new Text(panel, SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(bedingungsText);

			label = new Label(panel, SWT.NONE);
			label.setText("Eigenschaft:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(combo);
			eigenschaftenAuswahl = new ComboViewer(combo);
			eigenschaftenAuswahl.setContentProvider(new ArrayContentProvider());
			eigenschaftenAuswahl.setComparator(new ViewerComparator());
			eigenschaftenAuswahl.setInput(DecoratorMatrix.eigenschaftenFuerEditPart(getElement())
					.toArray());
			// Choosing a property resets the target value to that property's default and shows it
			// in the read-only field, discarding any value edited before. The listener uses
			// zielwertText, created further down, which already exists when selections occur
			// because initialisiereDaten runs after it is built.
			eigenschaftenAuswahl.addSelectionChangedListener(new ISelectionChangedListener() {
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					ParameterDecoratorDescriptor eigenschaft = (ParameterDecoratorDescriptor)((IStructuredSelection)eigenschaftenAuswahl
							.getSelection()).getFirstElement();
					if (eigenschaft != null) {
						parameter = eigenschaft.getDefaultValue();
						zielwertText.setText(DecoratorUtil.valueString(parameter));
					}
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Zielwert:");
			GridDataFactory.fillDefaults().grab(true, false).span(2, 1).applyTo(label);
			zielwertText = new Text(panel, SWT.BORDER);
			// The target value is read-only text; it changes only through the "..." button or a
			// change of property.
			zielwertText.setEditable(false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(zielwertText);

			zielwertButton = new Button(panel, SWT.PUSH);
			zielwertButton.setText("...");
			GridDataFactory.fillDefaults().applyTo(zielwertButton);
			// The runtime type of the current value decides which editor opens: colour, font, line
			// attributes, zoom behaviour, text, number or boolean. With a null value or any other
			// type, nothing happens.
			zielwertButton.addSelectionListener(new SelectionAdapter() {
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void widgetSelected(final SelectionEvent e) {
					if (parameter instanceof RGB) {
						// Dialog für den Wert des Parameters darstellen
						ColorDialog dialog = new ColorDialog(getShell());
						dialog.setRGB((RGB)parameter);
						// ColorDialog returns null when cancelled, so the previous colour stays.
						RGB newRGB = dialog.open();
						if (newRGB != null) {
							parameter = newRGB;
							zielwertText.setText(DecoratorUtil.valueString(parameter));
						}
					}
					else if (parameter instanceof FontData) {
						// Dialog für den Wert des Parameters darstellen
						FontDialog dialog = new FontDialog(getShell());
						dialog.setFontList(new FontData[] { (FontData)parameter });
						// FontDialog returns null on cancel; only a chosen FontData replaces the
						// value.
						FontData newFontData = dialog.open();
						if (newFontData != null) {
							parameter = newFontData;
							zielwertText.setText(DecoratorUtil.valueString(parameter));
						}
					}
					else if (parameter instanceof LineAttributes) {
						// Dialog für den Wert des Parameters darstellen
						LineAttributesDialog dialog = new LineAttributesDialog(getShell());
						dialog.setLineAttributes((LineAttributes)parameter);
						if (dialog.open() == Dialog.OK) {
							LineAttributes newAttributes = dialog.getLineAttributes();
							if (newAttributes != null) {
								parameter = newAttributes;
								zielwertText.setText(DecoratorUtil.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof ZoomVerhalten) {
						// Dialog für den Wert des Parameters darstellen
						ZoomVerhaltenDialog dialog = new ZoomVerhaltenDialog(getShell());
						dialog.setZoomVerhalten((ZoomVerhalten)parameter);
						if (dialog.open() == Dialog.OK) {
							ZoomVerhalten newZoomVerhalten = dialog.getZoomVerhalten();
							if (newZoomVerhalten != null) {
								parameter = newZoomVerhalten;
								zielwertText.setText(DecoratorUtil.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof String) {
						// Dialog für den Wert des Parameters darstellen
						InputDialog dialog = new InputDialog(getShell(), "Textwert eingeben",
								"Geben Sie den gewünschten Text an!", (String)parameter, null);
						// The text dialog has no validator, so any text, including an empty one,
						// is accepted.
						if (dialog.open() == Dialog.OK) {
							String newText = dialog.getValue();
							if (newText != null) {
								parameter = newText;
								zielwertText.setText(DecoratorUtil.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof Number) {
						// Dialog für den Wert des Parameters darstellen
						InputDialog dialog = new InputDialog(getShell(), "Zahlenwert eingeben",
								"Geben Sie den gewünschten Wert ein!", DecoratorUtil.valueString(parameter),
								new IInputValidator() {
									// The validator returns null for valid input and an error
									// message otherwise, which keeps OK disabled; anything
									// Double.valueOf parses, such as "2.5" or "1e3", is accepted.
									public String isValid(final String newText) {
										try {
											Double.valueOf(newText);
											return null;
										}
										catch (NumberFormatException ex) {
											return "Der eingegebene Wert kann nicht als Zahl interpretiert werden";
										}
									}
								});
						if (dialog.open() == Dialog.OK) {
							// The value always becomes a Double, whatever Number type it held
							// before; a default of Integer 3 edited to "4" is stored as 4.0.
							parameter = Double.valueOf(dialog.getValue());
							zielwertText.setText(DecoratorUtil.valueString(parameter));
						}
					}
					else if (parameter instanceof Boolean) {
						// Booleans need no dialog: each click flips the value, so true becomes
						// false and a second click restores true.
						parameter = !((Boolean)parameter);
						zielwertText.setText(DecoratorUtil.valueString(parameter));
					}
				}
			});

			// This runs after all widgets exist but before the group listener is added, so
			// selecting the template's group here does not trigger the aspect refresh;
			// initialisiereDaten fills the aspect list itself.
			initialisiereDaten();

			atgAuswahl.addSelectionChangedListener(new ISelectionChangedListener() {
				/**
				 * {@inheritDoc}
				 */
				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					// The current aspect selection is saved before the input is replaced and
					// reapplied afterwards, so an aspect that the new group also offers stays
					// selected.
					ISelection auswahl = aspAuswahl.getSelection();
					AttributeGroup atg = (AttributeGroup)((IStructuredSelection)atgAuswahl.getSelection())
							.getFirstElement();
					// Without a group, the aspect list is emptied.
					if (atg == null) {
						aspAuswahl.setInput(new Aspect[] {});
					}
					else {
						aspAuswahl.setInput(atg.getAspects().toArray());
					}
					aspAuswahl.setSelection(auswahl);
				}
			});

			return panel;
		}

		/**
		 * Liefert den erzeugten Dekorierer zurück.
		 * 
		 * @return den erzeugten Dekorierer, oder null wenn der Dialog abgebrochen wurde.
		 */
		public AttributeTextDecorator getDekorierer() {
			// Only okPressed assigns this, and only when a property is chosen, so callers check
			// for null.
			return dekorierer;
		}

		/**
		 * Initialisiert die angezeigten Daten aus der Vorlage.
		 */
		private void initialisiereDaten() {
			// Without a template nothing is prefilled, and the target value stays empty until a
			// property is chosen.
			if (vorlage != null) {
				if (vorlage.getAttributGruppe() != null) {
					atgAuswahl.setSelection(new StructuredSelection(vorlage.getAttributGruppe()));
					// The aspect list is filled directly because the group listener is not
					// registered yet at this point.
					aspAuswahl.setInput(vorlage.getAttributGruppe().getAspects());
				}
				if (vorlage.getAspekt() != null) {
					aspAuswahl.setSelection(new StructuredSelection(vorlage.getAspekt()));
				}

				ParameterDecoratorDescriptor eigenschaft = ParameterDecoratorDescriptor
						.getDescriptor((ParameterDefinition)vorlage);
				if (eigenschaft != null) {
					// Selecting the descriptor also fires the property listener registered
					// earlier, which sets the default value; the next line sets the same default
					// explicitly.
					eigenschaftenAuswahl.setSelection(new StructuredSelection(eigenschaft));
					this.parameter = eigenschaft.getDefaultValue();
				}

				if (vorlage.getAttributPfad() != null) {
					attributText.setText(vorlage.getAttributPfad());
				}

				if (vorlage.getText() != null) {
					bedingungsText.setText(vorlage.getText());
				}

				// The template's stored start value then overrides the default, so an edited
				// decorator reopens with its own target value; only a null start value leaves the
				// default in place.
				Object zielWert = DecoratorUtil.getDecoratorStartWert((ParameterDefinition)vorlage);
				if (zielWert != null) {
					this.parameter = zielWert;
				}
				// The field is written once, after both sources have been applied, so it shows the
				// final value.
				zielwertText.setText(DecoratorUtil.valueString(parameter));
			}
		}

		/**
		 * {@inheritDoc}
		 */
		@Override
		protected void okPressed() {
			// Without a selected property, the method returns without calling super.okPressed, so
			// the dialog stays open and no decorator is created.
			ParameterDecoratorDescriptor eigenschaft = (ParameterDecoratorDescriptor)((StructuredSelection)eigenschaftenAuswahl
					.getSelection()).getFirstElement();
			if (eigenschaft != null) {
				// The descriptor creates the concrete decorator instance, and the dialog fields
				// are then copied onto it; the template is not changed here.
				this.dekorierer = (AttributeTextDecorator)eigenschaft
						.createDecoratorForClass(AttributeTextDecorator.class);

				// Group and aspect are null when nothing is selected; path and condition are taken
				// as typed, possibly empty.
				dekorierer.setAttributGruppe((AttributeGroup)((IStructuredSelection)atgAuswahl.getSelection())
						.getFirstElement());
				dekorierer.setAspekt((Aspect)((IStructuredSelection)aspAuswahl.getSelection()).getFirstElement());
				dekorierer.setAttributPfad(attributText.getText());
				dekorierer.setText(bedingungsText.getText());
				// If parameter is still null at this point, the property's default is stored.
				if (parameter == null) {
					parameter = eigenschaft.getDefaultValue();
				}
				DecoratorUtil.setStartWert((ParameterDefinition)dekorierer, parameter);

				// The dialog closes with OK only after the decorator is complete, so callers see a
				// filled decorator.
				super.okPressed();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void aktualisiereDaten() {
		// Only attribute text decorators are listed; other decorator types on the same form are
		// skipped, and a fresh array is built on each refresh.
		Collection<AttributeTextDecorator> liste = new ArrayList<AttributeTextDecorator>();
		for (Decorator decorator : getElement().getDecorators()) {
			if (decorator instanceof AttributeTextDecorator) {
				liste.add((AttributeTextDecorator)decorator);
			}
		}
		decorators.setInput(liste.toArray());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void createUI(final Composite panel) {
		// The FormData attaches the panel to all four sides of the parent and asks for a height of
		// 200 pixels.
		Composite sectionPanel = getWidgetFactory().createComposite(panel, SWT.NONE);
		FormData data = new FormData();
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(0);
		data.bottom = new FormAttachment(100);
		data.height = 200;
		sectionPanel.setLayoutData(data);
		// There are two columns: the table on the left takes the spare space, and the button
		// column sits on the right.
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(sectionPanel);

		Composite tablePanel = getWidgetFactory().createComposite(sectionPanel, SWT.NONE);
		GridLayoutFactory.swtDefaults().equalWidth(true).applyTo(tablePanel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePanel);

		// SWT.MULTI allows selecting several rows, which the remove action deletes together;
		// FULL_SELECTION highlights whole rows.
		Table table = getWidgetFactory().createTable(tablePanel, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(table);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		TableLayout tabLayout = new TableLayout();
		table.setLayout(tabLayout);

		// The weights 2, 2, 2, 1, 1, 1 share the width in ninths: group, aspect and attribute get
		// two ninths each, and the last three get one ninth each. The columns must stay in the
		// order the label provider's switch uses.
		TableColumn col = new TableColumn(table, SWT.NONE);
		col.setText("Attributgruppe");
		tabLayout.addColumnData(new ColumnWeightData(2));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Aspekt");
		tabLayout.addColumnData(new ColumnWeightData(2));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Attribut");
		tabLayout.addColumnData(new ColumnWeightData(2));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Wert");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Eigenschaft");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Zielwert");
		tabLayout.addColumnData(new ColumnWeightData(1));

		// The viewer takes arrays of decorators as input, matching what aktualisiereDaten passes.
		decorators = new TableViewer(table);
		decorators.setContentProvider(new ArrayContentProvider());
		decorators.setLabelProvider(new AttributeTextDecoratorLabelProvider());

		Composite buttonsPanel = getWidgetFactory().createComposite(sectionPanel, SWT.NONE);
		GridLayoutFactory.swtDefaults().equalWidth(true).applyTo(buttonsPanel);
		GridDataFactory.fillDefaults().grab(false, true).applyTo(buttonsPanel);

		addButton = getWidgetFactory().createButton(buttonsPanel, "Hinzufügen", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(addButton);
		// The action is kept in the button's data slot; updateButtons and the click listener in
		// installListeners cast it back to Action, so each button must carry one.
		addButton.setData(new AddDekoriererAction());

		editButton = getWidgetFactory().createButton(buttonsPanel, "Bearbeiten", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(editButton);
		editButton.setData(new EditDekoriererAction());

		removeButton = getWidgetFactory().createButton(buttonsPanel, "Entfernen", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false).applyTo(removeButton);
		removeButton.setData(new RemoveDekoriererAction());

		// The context menu gets its own action instances, plus the duplicate action, which has no
		// button.
		createDecoratorsContextMenue();
		// This runs once with no selection yet, so edit and remove start disabled; afterwards the
		// table's selection listener keeps them current.
		updateButtons();
	}

	/**
	 * Aktualisiert den Aktivierungsstatus der Schaltflächen.
	 */
	private void updateButtons() {
		// Each button mirrors its action's isEnabled, which checks the current table selection.
		addButton.setEnabled(((Action)addButton.getData()).isEnabled());
		removeButton.setEnabled(((Action)removeButton.getData()).isEnabled());
		editButton.setEnabled(((Action)editButton.getData()).isEnabled());
	}

	/**
	 * Erzeugt das Kontextmenü der Liste ausgewählter Dekoratoren.
	 */
	private void createDecoratorsContextMenue() {
		MenuManager menuMgr = new MenuManager();
		menuMgr.add(new AddDekoriererAction());
		menuMgr.add(new EditDekoriererAction());
		menuMgr.add(new DuplicateDekoriererAction());
		menuMgr.add(new RemoveDekoriererAction());
		// The menu is bound to the table control, so right-clicking a row offers add, edit,
		// duplicate and remove.
		decorators.getControl().setMenu(menuMgr.createContextMenu(decorators.getControl()));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void installListeners() {
		// A click runs the stored action, and the action decides what to do with the current
		// selection.
		addButton.addSelectionListener(new SelectionAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				((Action)addButton.getData()).run();
			}
		});
		editButton.addSelectionListener(new SelectionAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				((Action)editButton.getData()).run();
			}
		});
		removeButton.addSelectionListener(new SelectionAdapter() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void widgetSelected(final SelectionEvent e) {
				((Action)removeButton.getData()).run();
			}
		});
		// Every selection change recomputes the button states, so edit is enabled only for a
		// single row and remove for one or more rows.
		decorators.addSelectionChangedListener(new ISelectionChangedListener() {
			/**
			 * {@inheritDoc}
			 */
			@Override
			public void selectionChanged(final SelectionChangedEvent event) {
				updateButtons();
			}
		});
	}

}
