/*
 * Builds an SWT panel that shows one parameter record as a three-column table of label, editor
 * widget and unit, and fills those widgets from received data. Construction first builds the
 * nested composites and the TableViewer. It then creates one TableModel per parameter row, which
 * also fills the shared combo, text and spinner arrays. Only after that does updateData copy
 * values in, and this order matters because updateData indexes those arrays. A cell label provider
 * attaches each row's prebuilt composites to the table cells through TableEditors, and the content
 * provider refreshes the viewer whenever a row model notifies its observers. Callers push new data
 * through update and read the widgets back through the index-based getters.
 */
package de.aldenor.buv.plugin.ursacheneinheit.externetrigger;

import de.aldenor.buv.plugin.ursacheneinheit.SpinnerAddOns;
import de.aldenor.buv.plugin.ursacheneinheit.erweiterterstaualgorithmus.TableModel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;

/**
 * Each widget array is indexed like its matching name array, so position i of _comboPar edits the
 * attribute named _parItemCombo[i], and the same holds for the text and spinner arrays.
 */
public class CompositeParameterAlgorithmusAlternative extends Composite
{
	/**
	 * Debug-Flag
	 */
	private static final boolean _isDebug = false;

	/**
	 * Each name serves twice: as the row label in the first column and as the attribute name read
	 * from the Data record in updateData.
	 */
	private static final String[] _parItemSpin = { "WertebereichVon", "WertebereichBis" };
	private static String[]       _parItemCombo =
		{ "Objekt", "Attributgruppe", "Aspekt" };

	private static String[] _parItemText = { "AttributPfad" };

	/**
	 * Spezielle Einheiten
	 */
	private enum Einheit
	{
		/**
		 * Only unit kind present; rows built with it get an empty unit label.
		 */
		KEIN
	}

	/**
	 * Datensatz des Parameterobjektes
	 */
	private ResultData _result;

	/**
	 * Datenteil des Parameterobjektes
	 */
	private Data _data;

	/**
	 * Die Widgets
	 */
	private Composite    _composite;
	private Group        _groupParameter;
	private Composite    _compositeTabelle = null;
	private Composite    _composite3 = null;
	private TableViewer  _tvParameter;
	/**
	 * Filled in createModel and null until then, so updateData and the getters rely on initialize
	 * having run first.
	 */
	private Spinner[]   _spinnerPar;
	private Combo[]      _comboPar;
	private Text[]       _textPar;

	/**
	 * Replaced by the constructor's lists; their entries become the combo items in list order.
	 */
	private java.util.List<String> _listeMoeglicheObjekte     = new ArrayList<String>();
	private java.util.List<String> _listeMoeglicheAttributGruppen    = new ArrayList<String>();
	private java.util.List<String> _listeMoeglicheAspekte = new ArrayList<String>();

	/**
	 * Konstruktor
	 *
	 * @param parent Eltern-Widget
	 * @param style  Style
	 * @param result Empfangene Parameterdaten
	 * @param data   Empfangene parametrische Daten
	 * @param listeMoeglicheObjekte  Liste der auswaehlbaren Objekte
	 * @param listeMoeglicheAttributGruppen  Liste der auswaehlbaren Attributgruppen
	 * @param listeMoeglicheAspekte  Liste der auswaehlbaren Aspekte
	 */
	CompositeParameterAlgorithmusAlternative(final Composite parent, final int style, final ResultData result,
											 final Data data, final  java.util.List<String> listeMoeglicheObjekte,
											 final java.util.List<String> listeMoeglicheAttributGruppen,
											 final  java.util.List<String> listeMoeglicheAspekte)
	{
		super(parent, style);
		_result = result;
		_data = data;
		_listeMoeglicheObjekte = listeMoeglicheObjekte;
		_listeMoeglicheAspekte = listeMoeglicheAspekte;
		_listeMoeglicheAttributGruppen = listeMoeglicheAttributGruppen;
		// Must come after the fields are set, because initialize reads the lists for the combo
		// items and the data for the first fill.
		initialize();
	}

	/**
	 * Initialisierung der Parameterfelder
	 */
	private void initialize()
	{
		/*
		 * Layout
		 */
		final GridData gridDataOuter = new GridData();
		gridDataOuter.horizontalAlignment = GridData.FILL;
		gridDataOuter.grabExcessHorizontalSpace = true;
		gridDataOuter.grabExcessVerticalSpace = true;
		gridDataOuter.heightHint = SWT.DEFAULT;
		gridDataOuter.widthHint = SWT.DEFAULT;
		gridDataOuter.horizontalIndent = 0;
		gridDataOuter.verticalAlignment = GridData.FILL;
		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataOuter);
		/*
		 * Gruppe
		 */
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		final GridData gridDataComposite = new GridData();
		gridDataComposite.horizontalAlignment = GridData.FILL;
		gridDataComposite.grabExcessHorizontalSpace = true;
		gridDataComposite.grabExcessVerticalSpace = true;
		gridDataComposite.heightHint = SWT.DEFAULT;
		gridDataComposite.widthHint = SWT.DEFAULT;
		gridDataComposite.horizontalIndent = 0;
		gridDataComposite.verticalAlignment = GridData.FILL;
		_composite = new Composite(this, SWT.NONE);
		_composite.setLayoutData(gridDataComposite);
		_composite.setLayout(gridLayout);
		/*
		 * Gruppe mit der Parametertabelle erzeugen
		 */
		createGroupParameter();
		/*
		 * editierbare Tabelle
		 */
		final Table table = _tvParameter.getTable();
		/*
		 * Setze Model
		 */
		final TableModel[] input = createModel(table);
		// setInput calls inputChanged on the content provider, which registers it as observer of
		// each row model.
		_tvParameter.setInput(input);
		/*
		 * Initiale Daten
		 */
		updateData();
	}

	/**
	 * Aktualisieren des Widgets
	 *
	 * @param result Empfangene Parameterdaten
	 * @param data   Empfangene parametrische Daten
	 */
	public void update(final ResultData result, final Data data)
	{
		// Replaces both records and refills the widgets. A null result or one without data leaves
		// the widget values as they were, but the table is still refreshed.
		_result = result;
		_data = data;
		updateData();
	}

	/**
	 * Daten im Parameterarray aktualisieren
	 */
	private void updateData()
	{
		/*
		 * Daten
		 */
		if ((_result != null) && _result.hasData()) {
			// Combo selection goes by display text: the referenced object's name is compared with
			// each item, and with no object the undefined marker from Tools is compared instead.
			// If no item matches, the previous selection stays; if several match, the last one
			// wins.
			for (int i = 0; i < _parItemCombo.length; i++) {
				String selected = de.aldenor.buv.plugin.ursacheneinheit.tools.Tools._undefiniert;

				final SystemObject so = _data.getReferenceValue(_parItemCombo[i]).getSystemObject();
				if (so != null) {
					selected = de.aldenor.buv.plugin.ursacheneinheit.tools.Tools.getName(so);
				}
				final Combo cb = _comboPar[i];
				for (int k = 0; k < cb.getItemCount(); k++) {
					if (selected.equals(cb.getItem(k))) {
						cb.select(k);
					}
				}
			}
			// Text rows take the attribute's text unchanged, one field per name in _parItemText.
			for (int i = 0; i < _parItemText.length; i++) {
				final Text text = _textPar[i];
				final String s = _data.getTextValue(_parItemText[i]).getText();
				text.setText(s);
			}

			/*
			 * Spinner-Daten, Skalierung muss beruecksichtigt werden
			 */
			_result.getDataDescription().getAttributeGroup();
			final Data itemPar = _data;
			for (int j = 0; j < _parItemSpin.length; j++) {
			// Clears the tooltip before the new value is written.
			SpinnerAddOns.setSpinnerTooltip(_spinnerPar[j], null);
			updateSpinner(itemPar, _parItemSpin[j], _spinnerPar[j]);
			}
		}
		// Runs even when no data was received, so the table redraws its embedded editors in every
		// case.
		getTvParameter().refresh();
		layout(true);
	}

	/**
	 * Entsprechenden Spinner updaten
	 *
	 * @param itemPar Datensatz mit den Parametern
	 * @param item    Name des Attributs
	 * @param spin    zu setzender Spinner
	 */
	private void updateSpinner(final Data itemPar, final String item, final Spinner spin)
	{
		// The spinners built in createSpinnerElement never set digits, so with SWT's default of
		// zero they take the integer path unless digits are changed on a spinner obtained through
		// getSpinner.
		if (spin.getDigits() != 0) {
			updateSpinnerFloat(itemPar, item, spin);
		}
		else {
			updateSpinnerInt(itemPar, item, spin);
		}
	}

	/**
	 * Entsprechenden Spinner updaten, falls der Spinner Nachkommastellen hat
	 *
	 * @param itemPar Datensatz mit den Parametern
	 * @param item    Name des Attributs
	 * @param spin    zu setzender Spinner
	 */
	private void updateSpinnerFloat(final Data itemPar, final String item, final Spinner spin)
	{
		final float scaled = itemPar.getScaledValue(item).floatValue();
		final int digits = spin.getDigits();
		// The stored value is turned into the spinner's integer selection by shifting it by the
		// spinner's digits. For example, 12.5 with 2 digits gives 12.5 * 100 = 1250, which the
		// spinner shows as 12.50. Any remaining fraction is rounded.
		final int iWert = Math.round(scaled * (int)Math.pow((double)10.0f, digits));
		// Math.round on a float yields an int, so a product beyond the int range ends at
		// Integer.MAX_VALUE or MIN_VALUE rather than wrapping.
		spin.setSelection(iWert);
	}

	/**
	 * Entsprechenden Spinner updaten, falls INT
	 *
	 * @param itemPar Datensatz mit den Parametern
	 * @param item    Name des Attributs
	 * @param spin    zu setzender Spinner
	 */
	private void updateSpinnerInt(final Data itemPar, final String item, final Spinner spin)
	{
		// Parses the attribute's value text as a decimal integer. For example, "42" gives 42,
		// while "12.5", an empty string or a number outside the int range throws and falls back to
		// 0.
		final String text = itemPar.getItem(item).asTextValue().getValueText();
		int value;
		try {
			value = new Integer(text);
		}
		catch( Exception e )
		{
			value = 0;
		}
		// SWT adjusts a selection outside the spinner's range into that range, so with the 0 to
		// Integer.MAX_VALUE range set for KEIN a negative value shows as 0.
		spin.setSelection(value);
	}

	/**
	 * Die Gruppe Parameter
	 */
	private void createGroupParameter()
	{
		final FillLayout fillLayoutGroup = new FillLayout();
		fillLayoutGroup.type = org.eclipse.swt.SWT.VERTICAL;
		final GridData gridDataGroup = new GridData();
		gridDataGroup.horizontalAlignment = GridData.FILL;
		gridDataGroup.grabExcessHorizontalSpace = true;
		gridDataGroup.grabExcessVerticalSpace = true;
		gridDataGroup.verticalAlignment = GridData.FILL;
		_groupParameter = new Group(_composite, SWT.NONE);
		_groupParameter.setText("Parameter");
		_groupParameter.setLayout(fillLayoutGroup);
		_groupParameter.setLayoutData(gridDataGroup);
		/*
		 * Eine Composite, in das der Tabellen-Composite liegt
		 */
		final GridLayout gridLayout = new GridLayout();
		gridLayout.makeColumnsEqualWidth = false;
		gridLayout.numColumns = 1;
		gridLayout.marginHeight = 5;
		gridLayout.marginWidth = 5;
		// Extra composite that puts a 5 pixel margin between the group border and the table.
		_compositeTabelle = new Composite(_groupParameter, SWT.NONE);
		_compositeTabelle.setLayout(gridLayout);
		/*
		 * Tabelle erzeugen
		 */
		erzeugeTabelle();
	}

	/**
	 * Erzeugt den TableViewer mit seinen Spalten
	 */
	private void erzeugeTabelle()
	{
		final GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.verticalAlignment = GridData.FILL;
		final FillLayout fillLayout = new FillLayout();
		fillLayout.type = org.eclipse.swt.SWT.HORIZONTAL;
		_composite3 = new Composite(_compositeTabelle, SWT.NONE);
		_composite3.setLayout(fillLayout);
		_composite3.setLayoutData(gridData);
		// The viewer owns the table that every row model later uses as parent for its composites.
		_tvParameter = new TableViewer(_composite3, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
		_tvParameter.setContentProvider(new TableContentProvider());

		// All three columns use the same provider type, which picks the row's composite by column
		// index.
		final TableViewerColumn column1 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Attribut");
		column1.setLabelProvider(new MyCellLabelProvider());
		final TableViewerColumn column2 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column2.getColumn().setWidth(250);
		column2.getColumn().setText("Wert");
		column2.setLabelProvider(new MyCellLabelProvider());
		final TableViewerColumn column3 = new TableViewerColumn(_tvParameter, SWT.NONE);
		column3.getColumn().setWidth(100);
		column3.getColumn().setText("Einheit");
		column3.setLabelProvider(new MyCellLabelProvider());
		/*
		 * Ermoeglicht Zeilenhoehe anzupassen
		 */
		_tvParameter.getTable().addListener(SWT.MeasureItem,

					new Listener() {
						public void handleEvent(final Event event)
						{
							// Every row is measured at 29 pixels regardless of its content, so the
							// space given to the embedded editors comes from this value and not
							// from any cell text.
							event.height = 29;
						}
					});
		_tvParameter.getTable().setLinesVisible(true);
		_tvParameter.getTable().setHeaderVisible(true);
	}

	/**
	 * LabelProvider, setzt die Composites des Modells als Editoren in die Zellen
	 */
	private class MyCellLabelProvider extends CellLabelProvider
	{
		@Override
		public void update(final ViewerCell cell)
		{
			final TableItem item = (TableItem)cell.getItem();
			/*
			 * Fuer den inhalt immer den selben editor disposen
			 */
			if (item.getData("EDITOR" + cell.getColumnIndex()) != null) {
				final TableEditor editor = (TableEditor)item.getData("EDITOR" + cell.getColumnIndex());
				editor.dispose();
			}

			final int cnt = cell.getColumnIndex();
			final TableModel model = (TableModel)item.getData();
			Composite comp = null;

			// Column 0 shows the label composite, 1 the editor composite, 2 the unit composite.
			switch (cnt) {
			case 0: {
				comp = model.getBezeichnung();
				break;
			}
			case 1: {
				comp = model.getAttribut();
				break;
			}
			case 2: {
				comp = model.getEinheit();
				break;
			}
			}

			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			// grabHorizontal stretches the composite to the full cell width.
			editor.setEditor(comp, item, cnt);
			item.setData("EDITOR" + cnt, editor);
		}
	}

	/**
	 * ContentProvider
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer
	{
		/**
		 * Set by inputChanged and null until the viewer has received input, so update only
		 * refreshes after that.
		 */
		private TableViewer tableViewer;

		/**
		 * Abfrage nach allen Elementen
		 *
		 * @param inputElement Array of TableModel
		 * @return All elements of the table
		 * @see org.eclipse.jface.viewers.IStructuredContentProvider#getElements(java.lang.Object)
		 */
		public Object[] getElements(final Object inputElement)
		{
			if (CompositeParameterAlgorithmusAlternative._isDebug) { System.out.println("TableContentProvider.getElements() -> start"); }
			if (CompositeParameterAlgorithmusAlternative._isDebug) { System.out.println("TableContentProvider.getElements() -> stop"); }
			// The viewer's input must be a TableModel array; any other input fails this cast.
			return (TableModel[])inputElement;
		}

		/**
		 * Kurz vor Schliessung der Tabelle
		 *
		 * @see org.eclipse.jface.viewers.IContentProvider#dispose()
		 */
		public void dispose()
		{
			if (CompositeParameterAlgorithmusAlternative._isDebug) { System.out.println("TableContentProvider.dispose() -> called"); }
		}

		/**
		 * Bei aenderungen des Inputs
		 *
		 * @see org.eclipse.jface.viewers.IContentProvider#inputChanged(org.eclipse.jface.viewers.Viewer, java.lang.Object, java.lang.Object)
		 */
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			if (CompositeParameterAlgorithmusAlternative._isDebug) {
				System.out.println("TableContentProvider.inputChanged() -> called");
			}
			tableViewer = (TableViewer)viewer;
			// Observer registration follows the input: models of the old array stop notifying this
			// provider and those of the new array start.
			if (oldInput != null) {
				final TableModel[] tms = (TableModel[])oldInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModel[] tms = (TableModel[])newInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		/**
		 * Wird bei Notify der TableModels aus update(java.util.Observable)# gerufen
		 *
		 * @see java.util.Observable#notifyObservers(java.lang.Object)
		 * @see java.util.Observer#update(java.util.Observable, java.lang.Object)
		 */
		@Override
		public void update(final Observable observable, final Object arg)
		{
			if (CompositeParameterAlgorithmusAlternative._isDebug) {
				System.out.println("TableContentProvider.update() -> called");
			}
			// A notify from any row refreshes the whole viewer, which runs the label provider
			// again and reattaches every cell editor.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	/**
	 * Erzeuge Model
	 *
	 * @param table Tabelle
	 * @return Tabellemodell
	 */
	private TableModel[] createModel(final Table table)
	{
		// Six rows in total (3 combos, 1 text, 2 spinners), filled in that order. Rows 0 to 2 are
		// Objekt, Attributgruppe and Aspekt, row 3 is AttributPfad, and rows 4 and 5 are
		// WertebereichVon and WertebereichBis.
		final TableModel[] elements = new TableModel[_parItemSpin.length + _parItemCombo.length + _parItemText.length];
		/*
		 * Combos
		 */
		_comboPar = new Combo[_parItemCombo.length];
		int index = 0;
		elements[index++] = createComboElement(table, 0, _parItemCombo[0], Einheit.KEIN,_listeMoeglicheObjekte);
		elements[index++] = createComboElement(table, 1, _parItemCombo[1], Einheit.KEIN,_listeMoeglicheAttributGruppen);
		elements[index++] = createComboElement(table, 2, _parItemCombo[2], Einheit.KEIN, _listeMoeglicheAspekte);
		// Texte
		_textPar = new Text[_parItemText.length];
		elements[index++] = createTextElement(table, 0, _parItemText[0], Einheit.KEIN);
		/*
		 * Spinners
		 */
		_spinnerPar = new Spinner[_parItemSpin.length];
		elements[index++] = createSpinnerElement(table, 0, _parItemSpin[0], Einheit.KEIN);
		elements[index++] = createSpinnerElement(table, 1, _parItemSpin[1], Einheit.KEIN);
		return elements;
	}

	/**
	 * Erzeuge ComboboxElement
	 *
	 * @param table   Tabelle
	 * @param intCombo Index der Combobox
	 * @param item    Name
	 * @param einheit Einheit
	 * @param anzeigeQuerschnitte Liste der Eintraege der Combobox
	 * @return TableModel
	 */
	private TableModel createComboElement(final Table table, final int intCombo, final String item, final Einheit einheit, final List<String> anzeigeQuerschnitte)
	{
		/*
		 * 1. Spalte
		 */
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		// All three composites have the table as parent, as a TableEditor needs its control to be
		// a child of the table, and they copy its background so the cells look uniform.
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		final Label label = new Label(comp0, SWT.NONE);
		label.setText(item);
		/*
		 * 2. Spalte := Auswahl
		 */

		/*
		 * Composite ist nur, damit die Combobox mittig vernuenftig angeordnet wird ??
		 */
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		/*
		 * Combobox
		 */
		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		/*
		 * Composite mit der Combobox
		 */
		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		_comboPar[intCombo] = new Combo(comp1, SWT.BORDER);
		_comboPar[intCombo].setLayoutData(gdTableItem);
		/*
		 * Comboboxinhalt
		 */
		final String[] t = new String[anzeigeQuerschnitte.size()];
		for (int i = 0; i < anzeigeQuerschnitte.size(); i++) {
			t[i] = anzeigeQuerschnitte.get(i);
		}
		_comboPar[intCombo].setItems(t);
		_comboPar[intCombo].select(0);

		/*
		 * 3. Spalte := Einheit
		 */
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		final Label label2 = new Label(comp2, SWT.NONE);
		// Combo rows carry no unit, so the third column holds an empty label.
		label2.setText("");
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Erzeuge TextElement
	 *
	 * @param table   Tabelle
	 * @param intCombo Index des Textfeldes
	 * @param item    Name
	 * @param einheit Einheit
	 * @return TableModel
	 */
	private TableModel createTextElement(final Table table, final int intCombo, final String item, final Einheit einheit)
	{
		/*
		 * 1. Spalte
		 */
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		final Label label = new Label(comp0, SWT.NONE);
		label.setText(item);
		/*
		 * 2. Spalte := Auswahl
		 */

		/*
		 * Composite ist nur, damit das Textfeld mittig vernuenftig angeordnet wird
		 */
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		/*
		 * Textfeld
		 */
		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		/*
		 * Composite mit dem Textfeld
		 */
		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());

		// The field starts empty; updateData fills it once data with content arrives.
		_textPar[intCombo] = new Text(comp1, SWT.BORDER);
		_textPar[intCombo].setLayoutData(gdTableItem);

		/*
		 * 3. Spalte := Einheit
		 */
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		final Label label2 = new Label(comp2, SWT.NONE);
		label2.setText("");
		return new TableModel(comp0, comp1, comp2);
	}

	/**
	 * Erzeuge SpinnerElement
	 *
	 * @param table   Tabelle
	 * @param intSpinner Index des Spinners
	 * @param item    Name
	 * @param einheit Einheit
	 * @return TableModel
	 */
	private TableModel createSpinnerElement(final Table table, final int intSpinner, final String item, final Einheit einheit)
	{
		/*
		 * 1. Spalte
		 */
		final Composite comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessVerticalSpace = true;
		comp0.setLayoutData(gd0);
		comp0.setLayout(new GridLayout());
		final Label label = new Label(comp0, SWT.NONE);
		label.setText(item);
		/*
		 * 2. Spalte := Auswahl
		 */
		final Composite comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;
		gd1.verticalAlignment = GridData.END;

		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		// Stored at the given index so updateData and getSpinner find it by the position of its
		// name in _parItemSpin.
		_spinnerPar[intSpinner] = new Spinner(comp1, SWT.BORDER);
		final GridData gdSpinner = new GridData();
		gdSpinner.horizontalAlignment = org.eclipse.swt.layout.GridData.FILL;
		gdSpinner.grabExcessHorizontalSpace = true;
		gdSpinner.verticalAlignment = org.eclipse.swt.layout.GridData.CENTER;
		_spinnerPar[intSpinner].setLayoutData(gdSpinner);

		/*
		 * 3. Spalte := Einheit
		 */
		final Composite comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessVerticalSpace = true;
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		final Label label2 = new Label(comp2, SWT.NONE);
		// The unit decides the spinner range; for KEIN the spinner accepts 0 up to
		// Integer.MAX_VALUE.
		switch (einheit) {
		case KEIN: {
			_spinnerPar[intSpinner].setMinimum(0);
			_spinnerPar[intSpinner].setMaximum(Integer.MAX_VALUE);
			label2.setText("");
			break;
		}
		}

		// Starts without a tooltip, matching the reset that updateData does before each fill.
		SpinnerAddOns.setSpinnerTooltip(_spinnerPar[intSpinner], null);
		return new TableModel(comp0, comp1, comp2);
	}

	public TableViewer getTvParameter()
	{
		return _tvParameter;
	}

	/**
	 * Index follows _parItemSpin, so 0 is WertebereichVon and 1 is WertebereichBis; any other
	 * index throws ArrayIndexOutOfBoundsException.
	 */
	public Spinner getSpinner(final int index)
	{
		return _spinnerPar[index];
	}

	/**
	 * Index follows _parItemCombo: 0 Objekt, 1 Attributgruppe, 2 Aspekt.
	 */
	public Combo getComboBox(final int index)
	{
		return _comboPar[index];
	}

	/**
	 * Only index 0 exists, the AttributPfad field.
	 */
	public Text getText(final int index)
	{
		return _textPar[index];
	}

	public String getItemSpinnerName(final int index)
	{
		return _parItemSpin[index];
	}

	public String getItemText(final int index)
	{
		return _parItemText[index];
	}

	public String getItemComboBoxName(final int index)
	{
		return _parItemCombo[index];
	}

	/**
	 * The counts come from the name arrays, so a loop from 0 to count minus 1 covers exactly the
	 * indices the getters accept.
	 */
	public int getAnzahlSpinnerItems()
	{
		return _parItemSpin.length;
	}

	public int getAnzahlComboBoxItems()
	{
		return _parItemCombo.length;
	}

	public int getAnzahlTextItems()
	{
		return _parItemText.length;
	}
}
