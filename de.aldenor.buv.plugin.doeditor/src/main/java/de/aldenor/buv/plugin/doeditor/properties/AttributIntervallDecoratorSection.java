/*
 * Shows, in a table, the decorators of the edited VisibleForm that are AttributeIntervalDecorator
 * instances, and lets the user add, edit, duplicate and remove them. Each such decorator couples a
 * numeric attribute interval (attribute group, aspect, attribute path, start and end) to a target
 * property value and an optional end value. aktualisiereDaten filters the form's decorator list
 * into a TableViewer. The buttons and the context menu run Action subclasses that open
 * IntervallDekoriererDialog and apply its result through AddCommand and RemoveCommand on the
 * command stack. The dialog builds a fresh decorator in okPressed rather than changing its
 * template, so an edit is a remove of the old decorator followed by an add of the new one.
 * createUI must run before installListeners, because the listeners are attached to the buttons and
 * the viewer that createUI creates.
 */
package de.aldenor.buv.plugin.doeditor.properties;

import com.bitctrl.lib.eclipse.emf.gef.commands.AddCommand;
import com.bitctrl.lib.eclipse.emf.gef.commands.RemoveCommand;

import de.aldenor.buv.plugin.doeditor.DoEditorUiPlugin;
import de.aldenor.buv.plugin.doeditor.editors.DecoratorMatrix;
import de.aldenor.buv.plugin.doeditor.editors.DecoratorMatrix.ParameterDecoratorDescriptor;
import de.aldenor.buv.plugin.doeditor.internal.properties.AttributDialog;
import de.aldenor.buv.plugin.doeditor.internal.properties.LineAttributesDialog;
import de.aldenor.buv.plugin.doeditor.internal.properties.ZoomVerhaltenDialog;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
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
import org.eclipse.jface.window.Window;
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
 * Tabellarische Aufstellung der im Editor vorhandenen Intervall-Attributdekorierer.
 */
public class AttributIntervallDecoratorSection
		extends AbstractDoEditorSection<VisibleForm> {
	/**
	 * Holds only the AttributeIntervalDecorator entries of the form. aktualisiereDaten rebuilds
	 * its input as an array, and its selection decides which actions are enabled and which
	 * decorators edit, duplicate and remove work on.
	 */
	private TableViewer decorators;

	/**
	 * Each of the three buttons carries its Action as widget data. updateButtons and the listeners
	 * in installListeners cast that data back to Action, so setData must happen in createUI before
	 * either of them runs.
	 */
	private Button addButton;

	private Button editButton;

	private Button removeButton;

	/**
	 * Fügt dem Editor einen neuen Decorator hinzu.
	 *
	 */
	private class AddDekoriererAction extends Action {
		AddDekoriererAction() {
			super("Dekorierer hinzufügen"); //$NON-NLS-1$
		}

		@Override
		public void run() {
			// Passing null as the template makes the dialog start empty, with the start and end
			// fields both showing 0.0.
			IntervallDekoriererDialog dialog = new IntervallDekoriererDialog(
					getPart().getSite().getShell(), null);
			if (dialog.open() == Window.OK) {
				AttributeIntervalDecorator dekorierer = dialog.getDekorierer();
				// isAktiv() comes from the base section and gates the change. The decorator is
				// added through the editor's command stack instead of being put into the model
				// list directly.
				if (dekorierer != null && isAktiv()) {
					AddCommand cmd = new AddCommand(getElement(),
							DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
							dekorierer);
					getCommandStack().execute(cmd);
				}
			}
		}
	}

	/**
	 * Löscht einen bestehenden Dekorierer.
	 *
	 */
	private class RemoveDekoriererAction extends Action {
		RemoveDekoriererAction() {
			super("Dekorierer entfernen"); //$NON-NLS-1$
		}

		@Override
		public boolean isEnabled() {
			// Enabled only while the table has a selection; with an empty table or no selected row
			// the remove button stays disabled.
			return super.isEnabled()
					&& !decorators.getSelection().isEmpty();
		}

		@Override
		public void run() {
			Object[] zuLoeschen = ((IStructuredSelection) decorators
					.getSelection()).toArray();
			// Because of the short-circuit, the confirmation dialog only appears when at least one
			// row is selected, and cancelling it deletes nothing.
			if (zuLoeschen.length > 0 && MessageDialog.openConfirm(getPart()
					.getSite().getShell(), "Dekorierer löschen",
					"Sollen die ausgewählten Dekorierer wirklich gelöscht werden?")) { //$NON-NLS-1$ //$NON-NLS-2$
				// Each selected decorator gets its own RemoveCommand, executed one after the
				// other; selected objects that are not AttributeIntervalDecorator are skipped.
				for (Object candidate : zuLoeschen) {
					if (candidate instanceof AttributeIntervalDecorator) {
						RemoveCommand removeCmd = new RemoveCommand(
								getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
								candidate);
						getCommandStack().execute(removeCmd);
					}
				}
			}
		}
	}

	/**
	 * Bearbeitet einen Dekorierer mit Hilfe des IntervalDekoriererDialogs.
	 *
	 */
	private class EditDekoriererAction extends Action {
		EditDekoriererAction() {
			super("Dekorierer bearbeiten"); //$NON-NLS-1$
		}

		@Override
		public boolean isEnabled() {
			// Requires exactly one selected row. With two rows selected, getFirstElement would
			// pick just one of them, so editing is disabled in that case.
			return super.isEnabled()
					&& ((IStructuredSelection) decorators.getSelection()).size() == 1;
		}

		@Override
		public void run() {
			// The selection can be empty when run is called directly, in which case
			// getFirstElement returns null; the null check makes the action do nothing then.
			AttributeIntervalDecorator vorlage = (AttributeIntervalDecorator) ((IStructuredSelection) decorators
					.getSelection()).getFirstElement();
			if (vorlage != null) {
				IntervallDekoriererDialog dialog = new IntervallDekoriererDialog(
						getPart().getSite().getShell(), vorlage);
				if (dialog.open() == Window.OK) {
					AttributeIntervalDecorator dekorierer = dialog
							.getDekorierer();
					if (dekorierer != null) {
						// The dialog returns a newly built decorator instead of the changed
						// template, so the template is removed in one command and the new
						// decorator added in a second. Both commands use the same
						// VISIBLE_FORM__DECORATORS feature of the form.
						RemoveCommand removeCmd = new RemoveCommand(
								getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
								vorlage);
						getCommandStack().execute(removeCmd);
						AddCommand cmd = new AddCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
								dekorierer);
						getCommandStack().execute(cmd);
					}
				}
			}
		}
	}

	/**
	 * Erzeugt einen neuen Dekorierer, indem ein Klon des ausgewählten Dekorierers verändert wird.
	 *
	 */
	private class DuplicateDekoriererAction extends Action {
		DuplicateDekoriererAction() {
			super("Dekorierer duplizieren"); //$NON-NLS-1$
		}

		@Override
		public boolean isEnabled() {
			return super.isEnabled()
					&& ((IStructuredSelection) decorators.getSelection()).size() == 1;
		}

		@Override
		public void run() {
			AttributeIntervalDecorator vorlage = (AttributeIntervalDecorator) ((IStructuredSelection) decorators
					.getSelection()).getFirstElement();
			if (vorlage != null) {
				IntervallDekoriererDialog dialog = new IntervallDekoriererDialog(
						getPart().getSite().getShell(), vorlage);
				if (dialog.open() == Window.OK) {
					AttributeIntervalDecorator dekorierer = dialog
							.getDekorierer();
					if (dekorierer != null) {
						// Unlike editing, the template stays in the form; only the decorator built
						// from the dialog's values is added, so afterwards the form holds both.
						AddCommand cmd = new AddCommand(getElement(),
								DoeditorPackage.Literals.VISIBLE_FORM__DECORATORS,
								dekorierer);
						getCommandStack().execute(cmd);
					}
				}
			}
		}
	}

	/**
	 * Label Provider für die Tabelle mit den Dekoratoren.
	 *
	 */
	private static class AttributeIntervallDecoratorLabelProvider
			extends LabelProvider
			implements ITableLabelProvider {
		AttributeIntervallDecoratorLabelProvider() {
			super();
		}

		@Override
		public Image getColumnImage(Object element, int columnIndex) {
			// No column has an image; every cell is text only.
			return null;
		}

		@Override
		public String getColumnText(Object element, int columnIndex) {
			// The column indices must match the column order created in createUI: 0 group, 1
			// aspect, 2 path, 3 start, 4 end, 5 property, 6 target value, 7 target end value. Any
			// other index shows "???".
			String result = null;
			if (element instanceof AttributeIntervalDecorator) {
				AttributeIntervalDecorator deco = (AttributeIntervalDecorator) element;
				switch (columnIndex) {
					case 0:
						// Attributgruppe
						if (deco.getAttributGruppe() != null) {
							result = deco.getAttributGruppe().toString();
						}
						break;
					case 1:
						// Aspekt
						if (deco.getAspekt() != null) {
							result = deco.getAspekt().toString();
						}
						break;
					case 2:
						// Attributpfad
						result = deco.getAttributPfad();
						break;
					case 3:
						// Start
						result = Double.toString(deco.getStart());
						break;
					case 4:
						// Ende
						result = Double.toString(deco.getEnd());
						break;
					case 5:
						// Eigenschaft
						ParameterDecoratorDescriptor descriptor = ParameterDecoratorDescriptor
								.getDescriptor((ParameterDefinition) element);
						if (descriptor != null) {
							result = descriptor.toString();
						}
						break;
					case 6:
						// Zielwert
						result = DecoratorUtil
								.getDecoratorStartWertAlsString((ParameterDefinition) deco);
						break;
					case 7:
						// Zielwert Ende
						result = DecoratorUtil
								.getDecoratorEndWertAlsString((ParameterDefinition) deco);
						break;
					default:
						// in diesem Fall nicht darstellbar!
						result = "???";
				}
			}
			// A null result becomes an empty cell. This happens for non-decorator elements, and
			// for a missing group, aspect, path or descriptor.
			if (result == null) {
				result = ""; //$NON-NLS-1$
			}
			return result;
		}
	}

	/**
	 * Dialog zum Konfigurieren der Intervalldekoration für Attribute.
	 *
	 */
	private class IntervallDekoriererDialog
			extends TitleAreaDialog {
		/**
		 * The group, aspect and property combos are ComboViewers over arrays, sorted by
		 * ViewerComparator.
		 */
		private ComboViewer atgAuswahl;

		private ComboViewer aspAuswahl;

		private Text attributText;

		private Text anfangswertText;

		private Text endwertText;

		private Button endwertButton;

		private ComboViewer eigenschaftenAuswahl;

		private Text zielwertText;

		private Button zielwertButton;

		private Text zielwertEndeText;

		private Button zielwertEndeButton;

		private Button zielWertEndeLoeschenButton;

		/**
		 * Holds the target value. Its runtime type (RGB, FontData, LineAttributes, ZoomVerhalten,
		 * String, Number or Boolean) decides which editor the target button opens. It is reset to
		 * the property's default whenever a property is selected.
		 */
		private Object parameter;

		/**
		 * Optional end target value, edited with the same kind of editor as parameter. null means
		 * no end value is assigned; it is cleared whenever the property changes or the delete
		 * button is pressed.
		 */
		private Object endeParameter;

		/**
		 * Template decorator, null when adding. The dialog only reads it to prefill its fields.
		 */
		private final AttributeIntervalDecorator vorlage;

		/**
		 * Result of the dialog, set only in okPressed when a property is selected; it stays null
		 * when the dialog is cancelled.
		 */
		private AttributeIntervalDecorator dekorierer;

		IntervallDekoriererDialog(Shell shell, AttributeIntervalDecorator vorlage) {
			super(shell);
			if (vorlage != null) {
				this.vorlage = vorlage;
			}
			else {
				this.vorlage = null;
			}

		}

		@Override
		protected Control createDialogArea(Composite parent) {
			setTitle("Kopplung von Zahlenattributen");
			setMessage("Beschreiben Sie die gewünschte Zahlenwertkopplung!");
			// Uses a three-column grid. Label and combo rows span all three columns, while each
			// text-with-button row puts the text in the first column and the button or buttons in
			// the rest.
			Composite panel = new Composite(parent, SWT.NONE);
			GridLayoutFactory.fillDefaults().margins(10, 10).spacing(5, 5)
					.numColumns(3).applyTo(panel);
			GridDataFactory.fillDefaults().grab(true, true).applyTo(panel);

			Label label = new Label(panel, SWT.NONE);
			label.setText("Attributgruppe:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			Combo combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(combo);
			atgAuswahl = new ComboViewer(combo);
			atgAuswahl.setContentProvider(new ArrayContentProvider());
			atgAuswahl.setComparator(new ViewerComparator());
			SystemObjectType soType = getElement()
					.getEditorDoTyp().getSystemObjectType();
			// Without a SystemObjectType for the editor's DO type, the attribute group combo gets
			// no input and stays empty.
			if (soType != null) {
				atgAuswahl.setInput(soType.getAttributeGroups().toArray());
			}

			label = new Label(panel, SWT.NONE);
			label.setText("Aspekt:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(combo);
			// The aspect combo has no input until an attribute group is selected; the group
			// listener registered near the end of this method fills it.
			aspAuswahl = new ComboViewer(combo);
			aspAuswahl.setComparator(new ViewerComparator());
			aspAuswahl.setContentProvider(new ArrayContentProvider());

			label = new Label(panel, SWT.NONE);
			label.setText("Attribut:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			attributText = new Text(panel, SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(1, 1)
					.applyTo(attributText);
			Button attributButton = new Button(panel, SWT.PUSH);
			attributButton.setText("...");
			GridDataFactory.fillDefaults().span(2, 1).applyTo(attributButton);
			attributButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The attribute dialog needs a group, so the button does nothing while no
					// group is selected. On OK, the chosen path replaces the attribute text.
					if (!atgAuswahl.getSelection().isEmpty()) {
						AttributeGroup atg = (AttributeGroup) ((IStructuredSelection) atgAuswahl
								.getSelection()).getFirstElement();
						AttributDialog dialog = new AttributDialog(getShell(),
								atg);
						if (dialog.open() == Window.OK) {
							attributText.setText(dialog.getAttributPfad());
						}
						super.widgetSelected(e);
					}
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Anfangswert:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			anfangswertText = new Text(panel, SWT.BORDER);
			// The field is read-only, so its value only comes from Double.toString or from the
			// input dialog, whose validator accepts only text that Double.valueOf can parse. That
			// keeps okPressed able to parse it.
			anfangswertText.setEditable(false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(
					anfangswertText);
			Button anfangswertButton = new Button(panel, SWT.PUSH);
			anfangswertButton.setText("...");
			GridDataFactory.fillDefaults().span(2, 1).applyTo(anfangswertButton);
			anfangswertButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// The current text is parsed to prefill the dialog. An empty or unparsable
					// text falls back to 0, so the dialog then shows "0.0".
					double wert;
					try {
						wert = Double.parseDouble(anfangswertText.getText());
					}
					catch (NumberFormatException ex) {
						wert = 0;
					}
					InputDialog dialog = new InputDialog(getShell(),
							"Anfangswert",
							"Geben Sie den Anfangswert ein!",
							Double.toString(wert), new IInputValidator() {
								// Returning null marks the input as valid; any other string is
								// shown as an error message and keeps OK disabled.
								public String isValid(String newText) {
									try {
										Double.valueOf(newText);
									}
									catch (NumberFormatException ex) {
										return "Eingabe kann nicht als Zahl interpretiert werden!";
									}
									return null;
								}
							});
					if (dialog.open() == Window.OK) {
						anfangswertText.setText(dialog.getValue());
					}
					super.widgetSelected(e);
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Endwert:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			endwertText = new Text(panel, SWT.BORDER);
			endwertText.setEditable(false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(
					endwertText);
			endwertButton = new Button(panel, SWT.PUSH);
			endwertButton.setText("...");
			GridDataFactory.fillDefaults().span(2, 1).applyTo(endwertButton);
			endwertButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Works like the start value: a text of "12.5" prefills "12.5", and an empty
					// text prefills "0.0".
					double wert;
					try {
						wert = Double.parseDouble(endwertText.getText());
					}
					catch (NumberFormatException ex) {
						wert = 0;
					}
					InputDialog dialog = new InputDialog(getShell(), "Endwert",
							"Geben Sie den Endwert ein!", Double.toString(wert),
							new IInputValidator() {
								public String isValid(String newText) {
									try {
										Double.valueOf(newText);
									}
									catch (NumberFormatException ex) {
										return "Eingabe kann nicht als Zahl interpretiert werden!";
									}
									return null;
								}
							});
					if (dialog.open() == Window.OK) {
						endwertText.setText(dialog.getValue());
					}
					super.widgetSelected(e);
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Eigenschaft:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			combo = new Combo(panel, SWT.DROP_DOWN | SWT.BORDER);
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(combo);
			eigenschaftenAuswahl = new ComboViewer(combo);
			eigenschaftenAuswahl.setContentProvider(new ArrayContentProvider());
			eigenschaftenAuswahl.setComparator(new ViewerComparator());
			// The offered properties are taken from DecoratorMatrix for the edited form element.
			eigenschaftenAuswahl
					.setInput(DecoratorMatrix
							.eigenschaftenFuerEditPart(
									getElement()).toArray());
			eigenschaftenAuswahl.addSelectionChangedListener(
					new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							ParameterDecoratorDescriptor eigenschaft = (ParameterDecoratorDescriptor) ((IStructuredSelection) eigenschaftenAuswahl
									.getSelection()).getFirstElement();
							// Choosing a property resets the target value to the property's
							// default and discards any end value. The end value buttons are
							// enabled only when the property permits a range (isBereichZulaessig).
							// The listener uses fields created further down; it only fires after
							// createDialogArea has built them.
							if (eigenschaft != null) {
								parameter = eigenschaft.getDefaultValue();
								zielwertText
										.setText(DecoratorUtil
												.valueString(parameter));
								endeParameter = null;
								zielwertEndeText.setText("");
								zielwertEndeButton.setEnabled(eigenschaft
										.isBereichZulaessig());
								zielWertEndeLoeschenButton.setEnabled(eigenschaft
										.isBereichZulaessig());
							}
						}
					});

			label = new Label(panel, SWT.NONE);
			label.setText("Zielwert:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			zielwertText = new Text(panel, SWT.BORDER);
			zielwertText.setEditable(false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(
					zielwertText);
			zielwertButton = new Button(panel, SWT.PUSH);
			zielwertButton.setText("...");
			GridDataFactory.fillDefaults().span(2, 1).applyTo(zielwertButton);
			zielwertButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Dispatches on the runtime type of parameter. Each branch stores the new
					// value back into parameter and refreshes the text through
					// DecoratorUtil.valueString. Cancelling any of the dialogs leaves the value
					// unchanged, since ColorDialog and FontDialog return null and the other
					// dialogs do not return OK.
					if (parameter instanceof RGB) {
						ColorDialog dialog = new ColorDialog(getShell());
						dialog.setRGB((RGB) parameter);
						RGB newRGB = dialog.open();
						if (newRGB != null) {
							parameter = newRGB;
							zielwertText.setText(DecoratorUtil
									.valueString(parameter));
						}
					}
					else if (parameter instanceof FontData) {
						FontDialog dialog = new FontDialog(getShell());
						dialog.setFontList(new FontData[] {
							(FontData) parameter });
						FontData newFontData = dialog.open();
						if (newFontData != null) {
							parameter = newFontData;
							zielwertText.setText(DecoratorUtil
									.valueString(parameter));
						}
					}
					else if (parameter instanceof LineAttributes) {
						LineAttributesDialog dialog = new LineAttributesDialog(
								getShell());
						dialog.setLineAttributes((LineAttributes) parameter);
						if (dialog.open() == Window.OK) {
							LineAttributes newAttributes = dialog
									.getLineAttributes();
							if (newAttributes != null) {
								parameter = newAttributes;
								zielwertText.setText(DecoratorUtil
										.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof ZoomVerhalten) {
						ZoomVerhaltenDialog dialog = new ZoomVerhaltenDialog(
								getShell());
						dialog.setZoomVerhalten((ZoomVerhalten) parameter);
						if (dialog.open() == Window.OK) {
							ZoomVerhalten newZoomVerhalten = dialog
									.getZoomVerhalten();
							if (newZoomVerhalten != null) {
								parameter = newZoomVerhalten;
								zielwertText.setText(DecoratorUtil
										.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof String) {
						InputDialog dialog = new InputDialog(getShell(),
								"Textwert eingeben",
								"Geben Sie den gewünschten Text an!",
								(String) parameter, null);
						if (dialog.open() == Window.OK) {
							String newText = dialog.getValue();
							if (newText != null) {
								parameter = newText;
								zielwertText.setText(DecoratorUtil
										.valueString(parameter));
							}
						}
					}
					else if (parameter instanceof Number) {
						InputDialog dialog = new InputDialog(getShell(),
								"Zahlenwert eingeben",
								"Geben Sie den gewünschten Wert ein!",
								DecoratorUtil.valueString(parameter),
								new IInputValidator() {
									public String isValid(String newText) {
										try {
											Double.valueOf(newText);
										}
										catch (NumberFormatException ex) {
											return "Der eingegebene Wert kann nicht als Zahl interpretiert werden";
										}
										return null;
									}
								});
						if (dialog.open() == Window.OK) {
							// The validator has already accepted the text, so valueOf succeeds.
							// The value becomes a Double even when the default was another Number;
							// for example, an Integer 3 edited to "4" becomes 4.0.
							parameter = Double.valueOf(dialog.getValue());
							zielwertText.setText(DecoratorUtil
									.valueString(parameter));
						}
					}
					else if (parameter instanceof Boolean) {
						// Boolean values are toggled without a dialog, so each click flips true to
						// false and back.
						parameter = !((Boolean) parameter).booleanValue();
						zielwertText.setText(DecoratorUtil
								.valueString(parameter));
					}
				}
			});

			label = new Label(panel, SWT.NONE);
			label.setText("Zielwert-Ende:");
			GridDataFactory.fillDefaults().grab(true, false).span(3, 1)
					.applyTo(label);
			zielwertEndeText = new Text(panel, SWT.BORDER);
			zielwertEndeText.setEditable(false);
			GridDataFactory.fillDefaults().grab(true, false).applyTo(
					zielwertEndeText);
			zielwertEndeButton = new Button(panel, SWT.PUSH);
			zielwertEndeButton.setText("...");
			GridDataFactory.fillDefaults().applyTo(zielwertEndeButton);
			zielwertEndeButton.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(SelectionEvent e) {
					// Dispatches on the type of parameter, not endeParameter, so the end value is
					// always edited as the same kind as the start value. Because endeParameter may
					// be null, each dialog is only preset when an end value already exists.
					if (parameter instanceof RGB) {
						ColorDialog dialog = new ColorDialog(getShell());
						if (endeParameter != null) {
							dialog.setRGB((RGB) endeParameter);
						}
						RGB newRGB = dialog.open();
						if (newRGB != null) {
							endeParameter = newRGB;
							zielwertEndeText.setText(DecoratorUtil
									.valueString(endeParameter));
						}
					}
					else if (parameter instanceof FontData) {
						FontDialog dialog = new FontDialog(getShell());
						if (endeParameter != null) {
							dialog.setFontList(new FontData[] {
								(FontData) endeParameter });
						}
						FontData newFontData = dialog.open();
						if (newFontData != null) {
							endeParameter = newFontData;
							zielwertEndeText.setText(DecoratorUtil
									.valueString(endeParameter));
						}
					}
					else if (parameter instanceof LineAttributes) {
						LineAttributesDialog dialog = new LineAttributesDialog(
								getShell());
						if (endeParameter != null) {
							dialog.setLineAttributes((LineAttributes) endeParameter);
						}
						if (dialog.open() == Window.OK) {
							LineAttributes newAttributes = dialog
									.getLineAttributes();
							if (newAttributes != null) {
								endeParameter = newAttributes;
								zielwertEndeText.setText(endeParameter
										.toString());
							}
						}
					}
					else if (parameter instanceof ZoomVerhalten) {
						ZoomVerhaltenDialog dialog = new ZoomVerhaltenDialog(
								getShell());
						if (endeParameter != null) {
							dialog.setZoomVerhalten((ZoomVerhalten) endeParameter);
						}
						if (dialog.open() == Window.OK) {
							ZoomVerhalten newZoomVerhalten = dialog
									.getZoomVerhalten();
							if (newZoomVerhalten != null) {
								endeParameter = newZoomVerhalten;
								zielwertEndeText.setText(endeParameter
										.toString());
							}
						}
					}
					else if (parameter instanceof String) {
						InputDialog dialog = new InputDialog(getShell(),
								"Textwert eingeben",
								"Geben Sie den gewünschten Text an!",
								endeParameter == null ? "" //$NON-NLS-1$
										: (String) endeParameter, null);
						if (dialog.open() == Window.OK) {
							String newText = dialog.getValue();
							if (newText != null) {
								endeParameter = newText;
								zielwertEndeText.setText(endeParameter
										.toString());
							}
						}
					}
					else if (parameter instanceof Number) {
						InputDialog dialog = new InputDialog(getShell(),
								"Zahlenwert eingeben",
								"Geben Sie den gewünschten Wert ein!",
								endeParameter == null ? "0.0" //$NON-NLS-1$
										: endeParameter.toString(),
								new IInputValidator() {
									public String isValid(String newText) {
										try {
											Double.valueOf(newText);
										}
										catch (NumberFormatException ex) {
											return "Der eingegebene Wert kann nicht als Zahl interpretiert werden";
										}
										return null;
									}
								});
						if (dialog.open() == Window.OK) {
							endeParameter = Double.valueOf(dialog.getValue());
							zielwertEndeText.setText(DecoratorUtil
									.valueString(endeParameter));
						}
					}
					else if (parameter instanceof Boolean) {
						// The first click on a Boolean property sets TRUE, and later clicks toggle
						// it: null, then TRUE, then FALSE, then TRUE.
						if (endeParameter == null) {
							endeParameter = Boolean.TRUE;
						}
						else {
							endeParameter = !((Boolean) endeParameter)
									.booleanValue();
						}
						zielwertEndeText.setText(DecoratorUtil
								.valueString(endeParameter));
					}
				}
			});

			zielWertEndeLoeschenButton = new Button(panel, SWT.PUSH);
			zielWertEndeLoeschenButton
					.setImage(DoEditorUiPlugin.getDefault().getImage(
							"IMG_TOOL_DELETE"));
			zielWertEndeLoeschenButton.addSelectionListener(
					new SelectionAdapter() {
						@Override
						public void widgetSelected(SelectionEvent e) {
							// Clears the end value. The text then shows "<nicht zugewiesen>" only
							// when the selected property permits a range; otherwise it is empty.
							endeParameter = null;
							// noch feststellen, ob für die aktuelle Eigenschaft
							// ein Endwert erlaubt ist
							ParameterDecoratorDescriptor eigenschaft = (ParameterDecoratorDescriptor) ((IStructuredSelection) eigenschaftenAuswahl
									.getSelection()).getFirstElement();
							if (eigenschaft != null && eigenschaft
									.isBereichZulaessig()) {
								zielwertEndeText.setText("<nicht zugewiesen>");
							}
							else {
								zielwertEndeText.setText("");
							}
						}
					});

			atgAuswahl.addSelectionChangedListener(
					new ISelectionChangedListener() {
						public void selectionChanged(SelectionChangedEvent event) {
							// hier muss die Auswahl des Combo Viewers für den
							// Aspekt neu gesetzt werden. Das ist dann nicht
							// mehr gültig und muss mit neuem Input-Set neu
							// gesetzt werden!
							ISelection auswahl = aspAuswahl.getSelection();
							AttributeGroup atg = (AttributeGroup) ((IStructuredSelection) atgAuswahl
									.getSelection()).getFirstElement();
							if (atg == null) {
								aspAuswahl.setInput(new Aspect[0]);
							}
							else {
								aspAuswahl.setInput(atg.getAspects().toArray());
							}
							aspAuswahl.setSelection(auswahl);
							attributText.setText(""); //$NON-NLS-1$
						}
					});
			// Runs after every listener is registered, so the setSelection calls inside it fire
			// those listeners.
			initialisiereDaten();
			return panel;
		}

		public AttributeIntervalDecorator getDekorierer() {
			return dekorierer;
		}

		private void initialisiereDaten() {
			// Order matters here. Selecting the group fires the group listener, which resets the
			// aspect input and clears the attribute text, so the aspect and path are set
			// afterwards. Selecting the property likewise fires the property listener, which
			// resets parameter and endeParameter, so the stored start and end values are applied
			// after it.
			if (vorlage != null) {
				if (vorlage.getAttributGruppe() != null) {
					atgAuswahl.setSelection(new StructuredSelection(vorlage
							.getAttributGruppe()));
					// The aspect input is set from the collection itself; ArrayContentProvider
					// accepts collections as well as arrays.
					aspAuswahl.setInput(vorlage.getAttributGruppe()
							.getAspects());
				}
				if (vorlage.getAspekt() != null) {
					aspAuswahl.setSelection(new StructuredSelection(vorlage
							.getAspekt()));
				}
				if (vorlage.getAttributPfad() != null) {
					attributText.setText(vorlage.getAttributPfad());
				}
				ParameterDecoratorDescriptor eigenschaft = ParameterDecoratorDescriptor
						.getDescriptor((ParameterDefinition) vorlage);
				if (eigenschaft != null) {
					eigenschaftenAuswahl.setSelection(new StructuredSelection(
							eigenschaft));
					// The property default is only a fallback; a non-null stored start value below
					// replaces it.
					parameter = eigenschaft.getDefaultValue();
				}
				anfangswertText.setText(Double.toString(vorlage.getStart()));
				endwertText.setText(Double.toString(vorlage.getEnd()));
				Object startWert = DecoratorUtil
						.getDecoratorStartWert((ParameterDefinition) vorlage);
				if (startWert != null) {
					parameter = startWert;
				}
				zielwertText.setText(DecoratorUtil.valueString(parameter));
				Object endWert = DecoratorUtil
						.getDecoratorEndWert((ParameterDefinition) vorlage);
				// Without a stored end value, the text depends on whether the property permits a
				// range at all.
				if (endWert == null) {
					if (eigenschaft != null && eigenschaft
							.isBereichZulaessig()) {
						zielwertEndeText.setText("<nicht zugewiesen>");
					}
					else {
						zielwertEndeText.setText(""); //$NON-NLS-1$
					}
				}
				else {
					endeParameter = endWert;
					zielwertEndeText
							.setText(DecoratorUtil.valueString(endeParameter));
				}
			}
			else {
				// A new decorator starts with both interval bounds shown as "0.0".
				anfangswertText.setText(Double.toString(0));
				endwertText.setText(Double.toString(0));
			}
		}

		@Override
		protected void okPressed() {
			// Without a selected property, OK does nothing: super.okPressed is not called, the
			// dialog stays open and dekorierer stays null.
			ParameterDecoratorDescriptor eigenschaft = (ParameterDecoratorDescriptor) ((StructuredSelection) eigenschaftenAuswahl
					.getSelection()).getFirstElement();
			if (eigenschaft != null) {
				// Each OK builds a brand-new decorator from the descriptor and fills it from the
				// widgets; the template is never modified.
				dekorierer = (AttributeIntervalDecorator) eigenschaft
						.createDecoratorForClass(AttributeIntervalDecorator.class);
				dekorierer
						.setAttributGruppe((AttributeGroup) ((IStructuredSelection) atgAuswahl
								.getSelection()).getFirstElement());
				dekorierer.setAspekt((Aspect) ((IStructuredSelection) aspAuswahl
						.getSelection()).getFirstElement());
				dekorierer.setAttributPfad(attributText.getText());
				String text = endwertText.getText();
				if (text != null && !text.trim().isEmpty()) {
					dekorierer.setStart(Double.valueOf(anfangswertText
							.getText()));
				}
				text = endwertText.getText();
				// The end is only set when the text is not blank; otherwise the value from
				// createDecoratorForClass stays.
				if (text != null && !text.trim().isEmpty()) {
					dekorierer.setEnd(Double.valueOf(text));
				}
				// Falls back to the property default so the start target value is never null.
				// endeParameter may stay null, which means no end value is assigned.
				if (parameter == null) {
					parameter = eigenschaft.getDefaultValue();
				}
				DecoratorUtil.setStartWert((ParameterDefinition) dekorierer,
						parameter);
				DecoratorUtil.setEndWert((ParameterDefinition) dekorierer,
						endeParameter);
				// super.okPressed closes the dialog with Window.OK, which the actions check before
				// reading getDekorierer.
				super.okPressed();
			}
		}
	}

	@Override
	protected void aktualisiereDaten() {
		// Rebuilds the table input from the form's decorator list, keeping only interval
		// decorators; for example, a form with three decorators of which one is an
		// AttributeIntervalDecorator shows one row.
		Collection<AttributeIntervalDecorator> liste = new ArrayList<AttributeIntervalDecorator>();
		for (Decorator decorator : getElement()
				.getDecorators()) {
			if (decorator instanceof AttributeIntervalDecorator) {
				liste.add((AttributeIntervalDecorator) decorator);
			}
		}
		decorators.setInput(liste.toArray());
	}

	@Override
	public void createUI(Composite panel) {
		final Composite sectionPanel = getWidgetFactory().createComposite(panel,
				SWT.NONE);
		FormData data = new FormData();
		// Attaching all four sides at 0 and 100 percent stretches the section across its parent,
		// and the height of 200 sets its preferred height.
		data.left = new FormAttachment(0);
		data.right = new FormAttachment(100);
		data.top = new FormAttachment(0);
		data.bottom = new FormAttachment(100);
		data.height = 200;
		sectionPanel.setLayoutData(data);
		GridLayoutFactory.fillDefaults().numColumns(2).applyTo(sectionPanel);

		Composite tablePanel = getWidgetFactory().createComposite(sectionPanel,
				SWT.NONE);
		GridLayoutFactory.swtDefaults().equalWidth(true)
				.applyTo(tablePanel);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(tablePanel);

		Table table = getWidgetFactory().createTable(tablePanel, SWT.BORDER
				| SWT.FULL_SELECTION | SWT.MULTI);
		GridDataFactory.fillDefaults().grab(true, true).applyTo(table);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableLayout tabLayout = new TableLayout();
		table.setLayout(tabLayout);
		// The column order must match the indices in the label provider. The weights 2, 2, 2, 1,
		// 1, 1, 1, 1 sum to 11, so each of the first three columns gets 2/11 of the table width.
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
		col.setText("Anfang");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Ende");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Eigenschaft");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Zielwert");
		tabLayout.addColumnData(new ColumnWeightData(1));
		col = new TableColumn(table, SWT.NONE);
		col.setText("Zielwert-Ende");
		tabLayout.addColumnData(new ColumnWeightData(1));

		// ArrayContentProvider matches the array that aktualisiereDaten sets as input.
		decorators = new TableViewer(table);
		decorators.setContentProvider(new ArrayContentProvider());
		decorators
				.setLabelProvider(new AttributeIntervallDecoratorLabelProvider());

		Composite buttonsPanel = getWidgetFactory().createComposite(
				sectionPanel, SWT.NONE);
		GridLayoutFactory.swtDefaults().equalWidth(true)
				.applyTo(buttonsPanel);
		GridDataFactory.fillDefaults().grab(false, true).applyTo(buttonsPanel);

		addButton = getWidgetFactory().createButton(buttonsPanel,
				"Hinzufügen", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false)
				.applyTo(addButton);
		// The Action is stored as widget data so that updateButtons and the selection listeners
		// can reach it. Duplicating has no button and is only offered in the context menu.
		addButton.setData(new AddDekoriererAction());

		editButton = getWidgetFactory().createButton(buttonsPanel,
				"Bearbeiten", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false)
				.applyTo(editButton);
		editButton.setData(new EditDekoriererAction());

		removeButton = getWidgetFactory().createButton(buttonsPanel,
				"Entfernen", SWT.PUSH);
		GridDataFactory.fillDefaults().grab(true, false)
				.applyTo(removeButton);
		removeButton.setData(new RemoveDekoriererAction());

		createDecoratorsContextMenue();

		// Nothing is selected yet, so edit (size 0 instead of 1) and remove start disabled, while
		// add follows its Action's own enabled state.
		updateButtons();
	}

	private void updateButtons() {
		addButton.setEnabled(((Action) addButton.getData()).isEnabled());
		removeButton.setEnabled(((Action) removeButton.getData()).isEnabled());
		editButton.setEnabled(((Action) editButton.getData()).isEnabled());
	}

	private void createDecoratorsContextMenue() {
		// The menu gets its own action instances, separate from those held by the buttons,
		// including the duplicate action.
		MenuManager menuMgr = new MenuManager();
		menuMgr.add(new AddDekoriererAction());
		menuMgr.add(new EditDekoriererAction());
		menuMgr.add(new DuplicateDekoriererAction());
		menuMgr.add(new RemoveDekoriererAction());
		decorators.getControl().setMenu(
				menuMgr.createContextMenu(decorators.getControl()));
	}

	@Override
	protected void installListeners() {
		// Each button only runs the Action stored in its data, so the button and the matching menu
		// entry behave the same way.
		addButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				((Action) addButton.getData()).run();
			}
		});
		editButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				((Action) editButton.getData()).run();
			}
		});
		removeButton.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent e) {
				((Action) removeButton.getData()).run();
			}
		});
		decorators.addSelectionChangedListener(new ISelectionChangedListener() {
			public void selectionChanged(SelectionChangedEvent event) {
				// Every change of the table selection recomputes the button states, for example
				// enabling edit exactly when one row is selected.
				updateButtons();
			}
		});
	}
}
