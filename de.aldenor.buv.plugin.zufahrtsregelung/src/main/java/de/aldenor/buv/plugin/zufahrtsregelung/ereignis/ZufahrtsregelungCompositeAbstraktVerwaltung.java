package de.aldenor.buv.plugin.zufahrtsregelung.ereignis;

import de.aldenor.buv.plugin.zufahrtsregelung.DaVKommunikation;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.SashForm;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Abstrakte Basisklasse für Komponenten zum Verwalten von 'Ereignissen' innerhalb eines Typs des Parameters eines Parametersatzes der
 * Überwachungskonfiguration für Ereignisse der Verkehrsmodellierung.
 */
public abstract class ZufahrtsregelungCompositeAbstraktVerwaltung extends Composite
{

	/**
	 * Die eigentlichen Nutzdaten.
	 */
	private Data[] _model = new Data[0];
	/**
	 * ATG-PIDs.
	 */
	private String[] _atgPids = new String[0];

	/**
	 * Verhindert, dass Änderungen in den Controls aktualisiert werden.
	 */
	private boolean _disableSelection = false;

	private Button _buttonNeu;
	private Button _buttonLoeschen;
	private Button _buttonAufwaerts;
	private Button _buttonAbwaerts;
	private Button _buttonKopieren;

	private TableViewer _tableViewer;

	private SpinnerColumnEditingSupport _prioEditinghSupport;

	/**
	 * Subclasses fill this composite with the editing controls for the selected row.
	 */
	private Composite _rightComposite;


	/**
	 * Standardkonstruktor.
	 * 
	 * @param parent
	 *            Parent-Composite
	 * @param style
	 *            Style-Bits
	 */
	public ZufahrtsregelungCompositeAbstraktVerwaltung(final Composite parent, final int style)
	{
		super(parent, style);

		final GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;

		this.setLayout(new GridLayout());
		this.setLayoutData(gd);

		this.createControls();
		// The buttons exist only after createControls, so this call must come second.
		this.enableDisableButtons();
	}


	/**
	 * Erzeugt die Inhalte des Composite.
	 */
	private void createControls()
	{
		final SashForm sashForm = new SashForm(this, SWT.HORIZONTAL);
		final GridData gd = new GridData();
		gd.horizontalAlignment = SWT.FILL;
		gd.verticalAlignment = SWT.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		sashForm.setLayoutData(gd);

		this.createLeftComposite(sashForm);
		this.createRightComposite(sashForm);
	}


	/**
	 * Erzeugt den linken Teil des Composites zum Verwalten.
	 * 
	 * @param parent
	 *            parent
	 */
	private void createLeftComposite(final Composite parent)
	{
		final Composite composite = new Composite(parent, SWT.NONE);
		composite.setLayout(new GridLayout(2, false));

		this.createTable(composite);
		this.createButtons(composite);
	}


	/**
	 * Erzeugt den Rahmen für die rechte Seite des Composite. Diese ist durch Unterklassen individuell zu füllen.
	 * 
	 * @param parent
	 *            Parent-Composite
	 */
	private void createRightComposite(final Composite parent)
	{

		// Die obere Reihe, die rechts neben der Tabelle angeordnet ist.
		this._rightComposite = new Composite(parent, SWT.BORDER);
		// Zero margins and spacing let the subclass content fill the bordered frame completely.
		final GridLayout layout = new GridLayout(1, false);
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 0;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		this._rightComposite.setLayout(layout);
	}


	/**
	 * Gibt das Intro-Composite auf dem die Parameter zu bearbeiten sind.
	 * 
	 * @return intro-Composite
	 */
	public Composite getRightComposite()
	{
		return this._rightComposite;
	}


	/**
	 * Erzeugt die Tabelle links im Composite.
	 * 
	 * @param parent
	 *            Parent-Composite
	 */
	private void createTable(final Composite parent)
	{
		this._tableViewer = new TableViewer(parent, SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);

		this._tableViewer.setContentProvider(new DataArrayContentProvider());

		final TableViewerColumn column1 = new TableViewerColumn(this._tableViewer, SWT.NONE);
		column1.setLabelProvider(new ColumnLabelProvider()
		{
			@Override
			public String getText(final Object element)
			{
				if (element instanceof Data)
				{
					// A row whose Ereignistyp reference is unset shows an empty name.
					final SystemObject so = ((Data) element).getReferenceValue("Ereignistyp").getSystemObject();
					if (so != null)
					{
						return so.getName();
					}
				}
				return "";
			}
		});
		column1.getColumn().setText("Ereignistyp");
		column1.getColumn().setMoveable(true);
		column1.getColumn().setResizable(true);
		column1.getColumn().setWidth(180);

		final TableViewerColumn column2 = new TableViewerColumn(this._tableViewer, SWT.NONE);
		column2.setLabelProvider(new ColumnLabelProvider()
		{
			@Override
			public String getText(final Object element)
			{
				if (element instanceof Data)
				{
					return String.valueOf(((Data) element).getUnscaledValue("Priorität").intValue());
				}
				return "";
			}
		});

		column2.getColumn().setText("Priorität");
		column2.getColumn().setMoveable(true);
		column2.getColumn().setResizable(true);
		column2.getColumn().setWidth(55);
		// The field is kept so that update can set the allowed range after every new input.
		this._prioEditinghSupport = new PrioEditingSupport(this._tableViewer);
		column2.setEditingSupport(this._prioEditinghSupport);

		this._tableViewer.getTable().setLinesVisible(true);
		this._tableViewer.getTable().setHeaderVisible(true);

		final GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.verticalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		this._tableViewer.getTable().setLayoutData(gridData);

		this._tableViewer.addSelectionChangedListener(new ISelectionChangedListener()
		{
			@Override
			public void selectionChanged(final SelectionChangedEvent event)
			{
				// The order matters: the controls are first written into the row that was selected
				// until now, then the newly selected row is shown.
				if (!ZufahrtsregelungCompositeAbstraktVerwaltung.this._disableSelection)
				{
					// Inhalt des alten Eintrags lesen und abspeichern
					ZufahrtsregelungCompositeAbstraktVerwaltung.this.updateDataFromControls();
					// Neuen Eintrag anzeigen
					ZufahrtsregelungCompositeAbstraktVerwaltung.this.tableSelectionChanged();
				}
			}
		});
	}


	/**
	 * Gib aktuellen TableViewer.
	 * 
	 * @return die Tabelle
	 */
	public TableViewer getTableViewer()
	{
		return this._tableViewer;
	}


	/**
	 * Wird aufgerufen, wenn die Tabellenselektion geändert wird.
	 */
	private void tableSelectionChanged()
	{
		this.updateDataComposite();
		this.enableDisableButtons();
	}


	/**
	 * Aktualisiert die Controls rechts von der Tabellen
	 */
	protected abstract void updateDataComposite();


	/**
	 * Überträgt die Daten aus den Controls in die Daten.
	 */
	protected abstract void updateDataFromControls();


	/**
	 * Setzt ggf. <code>disabled</code> in den Buttons unterhalb der Tabelle.
	 */
	private void enableDisableButtons()
	{
		// Runs from the constructor as well. At that point there is no input, so all buttons start
		// disabled.
		final Table table = this._tableViewer.getTable();
		final int index = table.getSelectionIndex();
		final int count = table.getItemCount();

		this._buttonNeu.setEnabled(this._tableViewer.getInput() != null);
		this._buttonLoeschen.setEnabled(index >= 0);
		this._buttonAufwaerts.setEnabled(index > 0);
		// Moving down requires a row below the selection. Example: with 3 rows, only index 0 and 1
		// qualify.
		this._buttonAbwaerts.setEnabled(index >= 0 && index < count - 1);
		this._buttonKopieren.setEnabled(index >= 0);
	}


	/**
	 * Erzeugt die Buttons im linken Teil des Composites zum Verwalten.
	 * 
	 * @param parent
	 *            parent
	 */
	private void createButtons(final Composite parent)
	{
		final Composite composite = new Composite(parent, SWT.NONE);
		final RowLayout layout = new RowLayout(SWT.VERTICAL);
		layout.pack = false;
		composite.setLayout(layout);
		final GridData gd = new GridData();
		gd.horizontalAlignment = GridData.CENTER;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = SWT.BEGINNING;
		composite.setLayoutData(gd);

		this._buttonNeu = new Button(composite, SWT.PUSH);
		this._buttonNeu.setText("Neu");
		this._buttonNeu.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				ZufahrtsregelungCompositeAbstraktVerwaltung.this.actionNeu();
			}
		});

		this._buttonLoeschen = new Button(composite, SWT.PUSH);
		this._buttonLoeschen.setText("Löschen");
		this._buttonLoeschen.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				ZufahrtsregelungCompositeAbstraktVerwaltung.this.actionLoeschen();
			}
		});

		this._buttonAufwaerts = new Button(composite, SWT.PUSH);
		this._buttonAufwaerts.setText("Nach oben");
		this._buttonAufwaerts.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				ZufahrtsregelungCompositeAbstraktVerwaltung.this.actionAufwaerts();
			}
		});

		this._buttonAbwaerts = new Button(composite, SWT.PUSH);
		this._buttonAbwaerts.setText("Nach unten");
		this._buttonAbwaerts.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				ZufahrtsregelungCompositeAbstraktVerwaltung.this.actionAbwaerts();
			}
		});

		this._buttonKopieren = new Button(composite, SWT.PUSH);
		this._buttonKopieren.setText("Kopieren");
		this._buttonKopieren.addSelectionListener(new SelectionAdapter()
		{
			@Override
			public void widgetSelected(final SelectionEvent e)
			{
				ZufahrtsregelungCompositeAbstraktVerwaltung.this.actionKopieren();
			}
		});
	}


	/**
	 * Erzeugt einen neuen Eintrag im Model.
	 */
	private void actionNeu()
	{
		if (this._tableViewer.getInput() != null)
		{
			final List<SystemObject> contents = new ArrayList<SystemObject>();
			final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null)
			{
				// Only valid Ereignistypen not yet in the table are offered, so each Ereignistyp
				// can be added only once through this dialog.
				for (final SystemObject ereignisTyp : connection.getDataModel().getType("typ.ereignisTyp").getElements())
				{
					if (ereignisTyp.isValid() && !this.tableContainsEreignisTyp(ereignisTyp))
					{
						contents.add(ereignisTyp);
					}
				}
			}

			final ElementListSelectionDialog dialog =
					new ElementListSelectionDialog(this.getDisplay().getActiveShell(), new LabelProvider()
					{
						@Override
						public String getText(final Object element)
						{
							if (element instanceof SystemObject)
							{
								return ((SystemObject) element).getName();
							}
							return null;
						}
					});
			dialog.setTitle("Ereignistyp auswählen");
			dialog.setMessage("Bitte einen Ereignistyp wählen, der hinzugefügt werden soll");
			dialog.setMultipleSelection(false);
			dialog.setElements(contents.toArray());
			if (dialog.open() == Window.OK)
			{
				final Object result = dialog.getFirstResult();
				if (result instanceof SystemObject)
				{
					// Inhalt des alten Eintrags lesen und abspeichern
					this.updateDataFromControls();

					// New rows get this priority. It is the maximum allowed by the priority
					// editor.
					final int defaultPrioritaet = 60000;
					for (int i = 0; i < this._model.length; ++i)
					{

						if (this._model[i] != null)
						{
							final Data.Array array = this._model[i].getArray("Parameter");
							final int length = array.getLength();
							array.setLength(length + 1);
							final Data item = array.getItem(length);
							this.setDefault(this._atgPids[i], item, (SystemObject) result, defaultPrioritaet);
						}
					}

					// Same save, suppress and restore pattern as in update. The arrays were
					// already changed, so controls must not be written back during refresh.
					final boolean disableSelection = this._disableSelection;
					this._disableSelection = true;
					// New rows are appended, so the last table row is the new one.
					this._tableViewer.refresh();
					final Table table = this._tableViewer.getTable();
					table.select(table.getItemCount() - 1);
					table.showSelection();
					this._disableSelection = disableSelection;
					this.tableSelectionChanged();
				}
			}
		}
	}


	/**
	 * Löscht den selektierten Eintrag aus der Tabelle.
	 */
	private void actionLoeschen()
	{
		final Table table = this._tableViewer.getTable();
		final int index = table.getSelectionIndex();
		if (index >= 0)
		{
			// Inhalt des alten Eintrags lesen und abspeichern
			this.updateDataFromControls();

			for (int i = 0; i < this._model.length; ++i)
			{
				if (this._model[i] != null)
				{
					final Data.Array array = this._model[i].getArray("Parameter");
					final int length = array.getLength();
					// index comes from the table, which shows an aligned entry, so length is at
					// least 1 here. Example: with 4 rows and index 1, backup holds rows 0, 2 and
					// 3.
					final Data[] backup = new Data[length - 1];
					// Den Eintrag mit dem angegebenen Index auslassen
					int lauf = 0;
					for (int j = 0; j < length; ++j)
					{
						if (j != index)
						{
							backup[lauf] = array.getItem(j);
							++lauf;
						}
					}
					// Die Daten auf die Array-Elemente übertragen
					array.setLength(backup.length);
					// Surviving rows are copied back in order, so every row after index moves up
					// by one.
					for (int j = 0; j < backup.length; ++j)
					{
						this.setData(this._atgPids[i], array.getItem(j), backup[j]);
					}
				}
			}

			final boolean disableSelection = this._disableSelection;
			this._disableSelection = true;
			this._tableViewer.refresh();
			// When the last row was deleted, the row above it is selected. Otherwise the row that
			// moved into index is selected.
			if (index < table.getItemCount())
			{
				table.setSelection(index);
			}
			else
			{
				table.setSelection(index - 1);
			}
			table.showSelection();
			this._disableSelection = disableSelection;
			this.tableSelectionChanged();
		}
	}


	/**
	 * Bewegt den selektierten Eintrag in der Tabelle eine Position nach oben.
	 */
	private void actionAufwaerts()
	{
		final Table table = this._tableViewer.getTable();
		final int index = table.getSelectionIndex();
		if (index > 0)
		{
			// Inhalt des alten Eintrags lesen und abspeichern
			this.updateDataFromControls();

			for (int i = 0; i < this._model.length; ++i)
			{
				if (this._model[i] != null)
				{
					// Zwischen-Objekt anlegen
					final Data data = this.createData(this._atgPids[i]);

					// Data items live in arrays. The swap uses a row of a fresh one-element array
					// of the same ATG as the temporary. No temporary exists without a DaV
					// connection, and then this entry is not swapped.
					if (data != null)
					{
						// Zwischen-Objekt mit einem Eintrag-Array anlegen
						final Data.Array array = data.getArray("Parameter");
						// Length 1 provides exactly one item to act as the buffer.
						array.setLength(1);
						final Data buffer = array.getItem(0);

						// Nutzdaten sind in einem Array
						final Data.Array parameter = this._model[i].getArray("Parameter");

						// Eintrag mit dem angegebenen Index in das Zwischen-Objekt übertragen
						this.setData(this._atgPids[i], buffer, parameter.getItem(index));

						// Den Eintrag mit dem angegebenen Index mit dem darüber befindlichen tauschen
						this.setData(this._atgPids[i], parameter.getItem(index), parameter.getItem(index - 1));

						// Und den darüber mit dem Zwischen-Objekt
						this.setData(this._atgPids[i], parameter.getItem(index - 1), buffer);
					}
				}
			}

			final boolean disableSelection = this._disableSelection;
			this._disableSelection = true;
			this._tableViewer.refresh();
			table.select(index - 1);
			table.showSelection();
			this._disableSelection = disableSelection;
			this.tableSelectionChanged();
		}
	}


	/**
	 * Bewegt den selektierten Eintrag in der Tabelle eine Position nach unten.
	 */
	private void actionAbwaerts()
	{
		final Table table = this._tableViewer.getTable();
		final int index = table.getSelectionIndex();
		final int count = table.getItemCount();
		// "Nach unten" is only enabled with a selection, so index is at least 0 here.
		if (count > 1 && index < count - 1)
		{
			// Inhalt des alten Eintrags lesen und abspeichern
			this.updateDataFromControls();

			for (int i = 0; i < this._model.length; ++i)
			{
				if (this._model[i] != null)
				{
					// Zwischen-Objekt anlegen
					final Data data = this.createData(this._atgPids[i]);

					if (data != null)
					{
						// Zwischen-Objekt mit einem Eintrag-Array anlegen
						final Data.Array array = data.getArray("Parameter");
						array.setLength(1);
						final Data buffer = array.getItem(0);

						// Nutzdaten sind in einem Array
						final Data.Array parameter = this._model[i].getArray("Parameter");

						// Eintrag mit dem angegebenen Index in das Zwischen-Objekt übertragen
						this.setData(this._atgPids[i], buffer, parameter.getItem(index));

						// Den Eintrag mit dem angegebenen Index mit dem darunter befindlichen tauschen
						this.setData(this._atgPids[i], parameter.getItem(index), parameter.getItem(index + 1));

						// Und den darunter mit dem Zwischen-Objekt
						this.setData(this._atgPids[i], parameter.getItem(index + 1), buffer);
					}
				}
			}

			final boolean disableSelection = this._disableSelection;
			this._disableSelection = true;
			this._tableViewer.refresh();
			table.select(index + 1);
			table.showSelection();
			this._disableSelection = disableSelection;
			this.tableSelectionChanged();
		}
	}


	/**
	 * Prüft, ob die Tabelle bereits einen Eintrag für einen bestimmten Ereignistyp enthält. Nur ein Eintrag für einen Ereignistyp ist
	 * erlaubt.
	 * 
	 * @param ereignisTyp
	 *            ein Ereignistyp
	 * @return <code>true</code>, falls die Tabelle bereits einen Eintrag für eben diesen Ereignistyp besitzt, sonst <code>false</code>
	 */
	private boolean tableContainsEreignisTyp(final SystemObject ereignisTyp)
	{
		// Only the table input, the first model entry, is searched. Row alignment makes this stand
		// for all entries.
		final Object input = this._tableViewer.getInput();
		if (input instanceof Data)
		{
			final Data.Array array = ((Data) input).getArray("Parameter");
			for (int i = 0; i < array.getLength(); ++i)
			{
				final Data item = array.getItem(i);
				// SystemObjects are compared by identity, not with equals.
				if (item.getReferenceValue("Ereignistyp").getSystemObject() == ereignisTyp)
				{
					return true;
				}
			}
			return false;
		}
		return false;
	}


	/**
	 * Erzeugt einen neuen Eintrag im Model als Kopie des selektierten Eintrags.
	 */
	private void actionKopieren()
	{
		final Table table = this._tableViewer.getTable();
		final int index = table.getSelectionIndex();
		if (index >= 0)
		{
			final List<SystemObject> contents = new ArrayList<SystemObject>();
			final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
			if (connection != null)
			{
				for (final SystemObject ereignisTyp : connection.getDataModel().getType("typ.ereignisTyp").getElements())
				{
					if (ereignisTyp.isValid() && !this.tableContainsEreignisTyp(ereignisTyp))
					{
						contents.add(ereignisTyp);
					}
				}
			}

			final ElementListSelectionDialog dialog =
					new ElementListSelectionDialog(this.getDisplay().getActiveShell(), new LabelProvider()
					{
						@Override
						public String getText(final Object element)
						{
							if (element instanceof SystemObject)
							{
								return ((SystemObject) element).getName();
							}
							return null;
						}
					});
			dialog.setTitle("Ereignistyp auswählen");
			dialog.setMessage("Bitte einen Ereignistyp wählen, auf den die aktuellen Werte kopiert werden sollen");
			dialog.setMultipleSelection(false);
			dialog.setElements(contents.toArray());
			if (dialog.open() == Window.OK)
			{
				final Object result = dialog.getFirstResult();
				if (result instanceof SystemObject)
				{
					// Inhalt des alten Eintrags lesen und abspeichern
					this.updateDataFromControls();

					for (int i = 0; i < this._model.length; ++i)
					{
						if (this._model[i] != null)
						{
							final Data.Array array = this._model[i].getArray("Parameter");
							final int length = array.getLength();
							array.setLength(length + 1);
							final Data item = array.getItem(length);
							// The copy source is the selected row of the same model entry. Its
							// priority and other values are taken over; only the Ereignistyp is
							// replaced in the next step.
							this.setData(this._atgPids[i], item, array.getItem(index));
							item.getReferenceValue("Ereignistyp").setSystemObject((SystemObject) result);
						}
					}

					final boolean disableSelection = this._disableSelection;
					this._disableSelection = true;
					this._tableViewer.refresh();
					table.select(table.getItemCount() - 1);
					table.showSelection();
					this._disableSelection = disableSelection;
					this.tableSelectionChanged();
				}
			}
		}
	}


	/**
	 * Erzeugt anhand der ATG-PID ein leeres Data-Objekt.
	 * 
	 * @param atgPid
	 *            eine ATG-PID
	 * @return ein Data-Objekt
	 */
	protected Data createData(final String atgPid)
	{
		// Returns null when no DaV connection exists. Callers skip that entry.
		Data result = null;
		final ClientDavInterface connection = DaVKommunikation.getInstanz().holeDaVVerbindung();
		if (connection != null)
		{
			final AttributeGroup atg = connection.getDataModel().getAttributeGroup(atgPid);
			result = connection.createData(atg);
		}
		return result;
	}


	/**
	 * Überträgt den Inhalt eines Data-Objekts auf ein anderes.
	 * 
	 * @param atgPid
	 *            eine ATG-PID
	 * @param target
	 *            Ziel-Daten
	 * @param source
	 *            Quell-Daten
	 */
	protected abstract void setData(String atgPid, Data target, Data source);


	/**
	 * Füllt ein Data-Objekt mit Default-Werten.
	 * 
	 * @param atgPid
	 *            eine ATG-PID
	 * @param target
	 *            Ziel-Daten
	 * @param ereignisTyp
	 *            der Ereignistyp, mit dem die Daten bestückt werden sollen
	 * @param prioritaet
	 *            der Wert für die Priorität
	 */
	protected abstract void setDefault(String atgPid, Data target, SystemObject ereignisTyp, int prioritaet);


	/**
	 * Aktualisiert die AktiverParametersatz-Parameter aus einer Menge von Ergebnisse.
	 * 
	 * @param results
	 *            Ergebnisse
	 */
	public void update(final ResultData[] results)
	{
		// = Pass 1: Die ATG-PIDs temporär in einem Array ablegen.
		this._atgPids = new String[results.length];
		// One map per result, parallel to _atgPids. A null result gets a null map and is never
		// used as a map below, because passes 2 and 3 skip null results.
		final Map<String, Data>[] dataMaps = new Map[results.length];
		for (int i = 0; i < results.length; ++i)
		{
			final ResultData result = results[i];
			if (result != null)
			{
				this._atgPids[i] = result.getDataDescription().getAttributeGroup().getPid();
				dataMaps[i] = new LinkedHashMap<String, Data>();
			}
			else
			{
				this._atgPids[i] = null;
				dataMaps[i] = null;
			}
		}

		// = Pass 2: Alle vorhandenen Ereignistypen und Prioritäten in einer Map zusammenfassen.
		final Map<String, Data> masterMap = new LinkedHashMap<String, Data>();
		for (int index = 0; index < results.length; ++index)
		{
			final ResultData result = results[index];
			if (result != null && result.hasData())
			{
				final Data data = result.getData();

				final Data.Array array = data.getArray("Parameter");
				for (int lauf = 0; lauf < array.getLength(); lauf++)
				{
					final Data item = array.getItem(lauf);
					final SystemObject ref = item.getReferenceValue("Ereignistyp").getSystemObject();
					final int val = item.getUnscaledValue("Priorität").intValue();
					// Rows are keyed by Ereignistyp PID plus priority. The same Ereignistyp with
					// two different priorities therefore gives two rows. An identical pair inside
					// one result collapses to one row, and its last item wins.
					final String key = ref.getPid() + "-" + val;
					// The LinkedHashMap keeps first-seen order, results taken in index order. This
					// order becomes the row order of every model entry. Example: result 0 holds
					// A-10, B-20 and result 1 holds B-20, C-5, so the rows are A-10, B-20, C-5.
					masterMap.put(key, item);
					// dataMaps[index] is non-null here because result is non-null.
					dataMaps[index].put(key, item);
				}
			}
		}

		// = Pass 3: Für jeden PID ein Data-Objekt erzeugen ...
		// ... und das Model mit den Werten füllen
		this._model = new Data[results.length];
		// If no entry could be created, input stays null. The table is then empty and "Neu" is
		// disabled.
		Data input = null;
		for (int i = 0; i < results.length; ++i)
		{
			if (results[i] != null)
			{
				final Data data = this.createData(this._atgPids[i]);
				if (data != null)
				{
					final Data.Array array = data.getArray("Parameter");
					// Every model entry gets the same number of rows in the same key order. The
					// actions below rely on this: row j of each _model[i] stands for the same
					// entry, so they change all entries at the same index.
					array.setLength(masterMap.size());
					int index = 0;
					Data src;
					for (final String key : masterMap.keySet())
					{
						final Data item = array.getItem(index);
						// A result without data has an empty map, so all of its rows become
						// defaults.
						src = dataMaps[i].get(key);
						if (src != null)
						{
							this.setData(this._atgPids[i], item, src);
						}
						else
						{
							// This result lacks the key, so the row is filled with defaults that
							// carry the key's Ereignistyp and priority. In the example, model[0]
							// gets a default row for C-5 and model[1] one for A-10.
							src = masterMap.get(key);
							final SystemObject ereignisTyp = src.getReferenceValue("Ereignistyp").getSystemObject();
							final int prioritaet = src.getUnscaledValue("Priorität").intValue();
							this.setDefault(this._atgPids[i], item, ereignisTyp, prioritaet);
						}

						++index;
					}

					this._model[i] = data;
					// The table shows only the first model entry that was created. Its rows match
					// all others by index.
					if (input == null)
					{
						input = data;
					}
				}
			}
			else
			{
				this._model[i] = null;
			}
		}

		// The previous flag is restored rather than set to false. This keeps an outer suppression
		// intact.
		final boolean disableSelection = this._disableSelection;
		this._disableSelection = true;
		// Selection events from setInput and select are suppressed. Otherwise
		// updateDataFromControls would write the old controls into a row of the new data.
		// tableSelectionChanged then runs once explicitly.
		this._tableViewer.setInput(input);
		// The upper bound equals the default priority used by actionNeu.
		this._prioEditinghSupport.setMinMax(0, 60000);
		final Table table = this._tableViewer.getTable();
		if (table.getItemCount() > 0)
		{
			table.select(0);
		}
		this._disableSelection = disableSelection;
		this.tableSelectionChanged();
	}


	/**
	 * Gibt das Modell.
	 * 
	 * @return Die Daten.
	 */
	public Data[] getModel()
	{
		// Returns the field itself, not a copy. Null entries stand for null results.
		return this._model;
	}


	/**
	 * Stellt Elemente für Tabelle zur Verfügung.
	 */
	private static class DataArrayContentProvider implements IStructuredContentProvider
	{

		@Override
		public Object[] getElements(final Object inputElement)
		{
			// Any non-Data input, including null, gives an empty table.
			if (inputElement instanceof Data)
			{
				final Data.Array array = ((Data) inputElement).getArray("Parameter");
				final Object[] result = new Object[array.getLength()];
				for (int i = 0; i < result.length; ++i)
				{
					result[i] = array.getItem(i);
				}
				return result;
			}
			return new Object[0];
		}


		@Override
		public void dispose()
		{
			// Nichts ...
		}


		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput)
		{
			// Nichts ...
		}
	}


	/**
	 * Behandelt das Editieren der Prioritätsspalte.
	 */
	private class PrioEditingSupport extends SpinnerColumnEditingSupport
	{

		/**
		 * Standardkonstruktor.
		 * 
		 * @param tableViewer
		 *            der Tabellen-Viewer
		 */
		public PrioEditingSupport(final TableViewer tableViewer)
		{
			super(tableViewer);
		}


		@Override
		protected Object getValue(final Object element)
		{
			if (element instanceof Data)
			{
				return ((Data) element).getUnscaledValue("Priorität").intValue();
			}
			return null;
		}


		@Override
		protected void setValue(final Object element, final Object value)
		{
			if (element instanceof Data)
			{
				// Input that is not a number is ignored and the old priority stays. The shown row
				// and the rows at the same index of the other model entries are changed.
				try
				{
					final int prioritaet = Integer.parseInt(value.toString());
					((Data) element).getUnscaledValue("Priorität").set(prioritaet);
					final Data[] model = ZufahrtsregelungCompositeAbstraktVerwaltung.this._model;
					final Table table = ZufahrtsregelungCompositeAbstraktVerwaltung.this._tableViewer.getTable();
					for (int row = 0; row < table.getItemCount(); ++row)
					{
						if (table.getItem(row).getData() == element)
						{
							for (final Data data : model)
							{
								if (data != null)
								{
									data.getArray("Parameter").getItem(row).getUnscaledValue("Priorität").set(prioritaet);
								}
							}
						}
					}
					this.getViewer().update(element, null);
				}
				catch (final NumberFormatException e)
				{
					// Ignorieren
				}
			}
		}

	}
}
