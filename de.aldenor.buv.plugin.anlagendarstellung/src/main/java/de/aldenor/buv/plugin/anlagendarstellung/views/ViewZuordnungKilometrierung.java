/*
 * Provides an Eclipse workbench view that edits an ordered list of KilometrierungZuordnung
 * entries, each pairing a y value ("Y von") with a BKM value ("BKM von"), in a two-column table
 * with a column of buttons beside it. The list is filled by deserializing the string stored on a
 * PickerVertical or PickerParent model passed to one of the setCommandStackAndModel methods, which
 * also hand over the command stack used for saving. Button actions and cell edits change
 * _listeZuordnungen first and then update the TableViewer from it, so the list is what the table
 * shows. Saving fills each entry's end values from its successor, serializes the list and writes
 * the string to the model through a SetCommand on the stack, then hides the view; import and
 * export move the text form through .txt files.
 */
package de.aldenor.buv.plugin.anlagendarstellung.views;

import com.bitctrl.lib.eclipse.emf.gef.commands.SetCommand;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.PickerParent;
import de.aldenor.buv.plugin.anlagendarstellung.PickerVertical;
import de.aldenor.buv.plugin.anlagendarstellung.model.KilometrierungZuordnung;
import de.aldenor.buv.plugin.dobj.model.DoModel;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.LinkedList;

import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.commands.CommandStack;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.EditingSupport;
import org.eclipse.jface.viewers.ICellEditorValidator;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.FileDialog;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.part.ViewPart;

/**
 * Holds no data until setCommandStackAndModel or setCommandStackAndModel2 is called; until then
 * _commandStack and _model are null, so validateButtons keeps Save disabled and actionSave writes
 * nothing.
 */
public class ViewZuordnungKilometrierung extends ViewPart {
	/** ID */
	public static final String ID = "de.aldenor.buv.plugin.anlagendarstellung.views"
			+ ".ViewZuordnungKilometrierung";
	/** DecimalFormat */
	private static DecimalFormat _decimalFormat = null;

	/** Framework-Widgets */
	private Composite _top = null;
	private Composite _compLinks = null;
	private Composite _compRechts = null;

	/** Liste Zuordnungen y-Achse <=> km-Achse */
	private LinkedList<KilometrierungZuordnung> _listeZuordnungen =
			new LinkedList<KilometrierungZuordnung>();

	/** TableViewer */
	private TableViewer _tv = null;

	/** Buttons */
	private Button _bRemove = null;
	private Button _bMoveUp = null;
	private Button _bMoveDown = null;
	private Button _bSave = null;

	/** Commandstack und Modell, in dem die Daten gespeichert werden sollen */
	private CommandStack _commandStack = null;
	/**
	 * Typed as DoModel so it can hold either picker kind; actionSave and actionExport tell
	 * PickerParent and PickerVertical apart with instanceof.
	 */
	private DoModel _model = null;

	/** Spalteneigenschaften für die TableView */
	public static final String COL_Y_VON = "Y von";
	public static final String COL_KM_VON = "BKM von";
	/**
	 * The order here matches the table column order, and the same strings serve as header text and
	 * as the property names the Modifier compares against, so changing a constant changes both.
	 */
	private static final String[] PROPS_COL = { COL_Y_VON, COL_KM_VON };


	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#createPartControl(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	public void createPartControl(final Composite parent) {
		_top = new Composite(parent, SWT.NONE);
		// Two grid columns: the table composite on the left, the button composite on the right.
		_top.setLayout(new GridLayout(2, false));

		// GridData setzen und Composites erzeugen
		GridData gdLinks = new GridData();
		gdLinks.grabExcessHorizontalSpace = true;
		gdLinks.grabExcessVerticalSpace = true;
		gdLinks.horizontalAlignment = SWT.FILL;
		gdLinks.verticalAlignment = SWT.FILL;
		// The left side takes all extra space in both directions, so the table grows with the
		// view.
		getCompLinks(_top).setLayoutData(gdLinks);

		GridData gdRechts = new GridData();
		gdRechts.grabExcessHorizontalSpace = false;
		gdRechts.grabExcessVerticalSpace = false;
		gdRechts.horizontalAlignment = SWT.BEGINNING;
		gdRechts.verticalAlignment = SWT.BEGINNING;
		// The button column keeps its preferred size and sits at the top-left of its cell.
		getCompRechts(_top).setLayoutData(gdRechts);

		// Runs only after both composites exist, because it reads _tv and the button fields; at
		// this point no row is selected, so Remove and the move buttons start disabled.
		validateButtons();
	}

	/**
	 * Erzeugen des Composites links mit dem {@link TableViewer} für die Zuordnungen
	 * BKM => Abstand y-Achse
	 *
	 * @param parent - Parent-Composite
	 * @return das Composite auf der linken Seite
	 */
	private Composite getCompLinks(final Composite parent) {
		// Created lazily; later calls return the same composite and table.
		if(_compLinks == null) {
			_compLinks = new Composite(parent, SWT.BORDER);
			_compLinks.setLayout(new FillLayout());
			_tv = new TableViewer(_compLinks,
						SWT.FULL_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
			_tv.getTable().setLinesVisible(true);
			_tv.getTable().setHeaderVisible(true);
			/**
			 * Spalten hinzufügen
			 */
			final int columnWidth = 70;
			final TableViewerColumn yVon = new TableViewerColumn(_tv, SWT.NONE);
			yVon.getColumn().setWidth(columnWidth);
			yVon.getColumn().setText(COL_Y_VON);
			final TableViewerColumn kmVon = new TableViewerColumn(_tv, SWT.NONE);
			kmVon.getColumn().setWidth(columnWidth);
			kmVon.getColumn().setText(COL_KM_VON);
			// Column properties map each column index to the property string the cell modifier
			// receives.
			_tv.setColumnProperties(PROPS_COL);
			// The content provider turns the LinkedList input into the row array; the label
			// provider formats each cell.
			_tv.setContentProvider(new CP());
			_tv.setLabelProvider(new LP());

			// Cell edits are routed through the Modifier, which parses the typed text and writes
			// it into the entry.
			_tv.setCellModifier(new Modifier(_tv));
			final TextCellEditor textCellEditor = new TextCellEditor(_tv.getTable());
			// Accepts any string that Double.parseDouble takes after commas become dots, e.g.
			// "1,25" is checked as "1.25"; returning null means valid, and non-string values pass
			// with only a console print.
			textCellEditor.setValidator(new ICellEditorValidator() {

				@Override
				public String isValid(final Object value) {
					String re = null;
					if(value instanceof String) {
						try {
							Double.parseDouble(((String)value).replaceAll(",", "."));
						}
						catch(final NumberFormatException e) {
							re = "Nur Double ist erlaubt!";
						}
					}
					else {
						System.out.println("VALUE=>" + value);
						if(value != null) {
							System.out.println("\tValue Class=" + value.getClass().getName());
						}
					}
					return re;
				}
			});

			// Cell editors are chosen by column index, so the first entry serves "Y von" and the
			// second "BKM von".
			final CellEditor[] editors = new CellEditor[] {
						new DoubleNumberCellEditor(_tv.getTable()),
						new DoubleNumberCellEditor(_tv.getTable()),
						new IntegerNumberCellEditor(_tv.getTable()),
						new IntegerNumberCellEditor(_tv.getTable())
			};
			_tv.setCellEditors(editors);

			/**
			 * Die Events des TableViewer behandeln
			 */
			_tv.addSelectionChangedListener(new ISelectionChangedListener() {

				@Override
				public void selectionChanged(final SelectionChangedEvent event) {
					// Each selection change re-evaluates which buttons are enabled.
					validateButtons();
				}
			});
		}
		return _compLinks;
	}

	/**
	 * Erzeugen des Composites rechts mit den Buttons
	 *
	 * @param parent - Parent-Composite
	 * @return das Composite auf der rechten Seite
	 */
	private Composite getCompRechts(final Composite parent) {
		// Created lazily; the buttons appear top to bottom in creation order through the vertical
		// RowLayout set at the end.
		if(_compRechts == null) {
			_compRechts = new Composite(parent, SWT.NONE);

			final Button bAdd = new Button(_compRechts, SWT.PUSH);
			// The ampersand marks the mnemonic letter; the escape is a German umlaut.
			bAdd.setText("&Hinzuf\u00fcgen");
			bAdd.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionAdd();
				}

			});

			_bRemove = new Button(_compRechts, SWT.PUSH);
			_bRemove.setText("&Entfernen");
			_bRemove.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionRemove();
				}

			});
			// Starts disabled; validateButtons enables it once a row is selected, the same for
			// both move buttons.
			_bRemove.setEnabled(false);

			_bMoveUp = new Button(_compRechts, SWT.PUSH);
			_bMoveUp.setText("Nach &Oben verschieben");
			_bMoveUp.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionMoveUp();
				}
			});
			_bMoveUp.setEnabled(false);

			_bMoveDown = new Button(_compRechts, SWT.PUSH);
			_bMoveDown.setText("Nach &Unten verschieben");
			_bMoveDown.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionMoveDown();
				}
			});
			_bMoveDown.setEnabled(false);

			_bSave = new Button(_compRechts, SWT.PUSH);
			_bSave.setText("&\u00dcbernehmen");
			_bSave.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionSave();
				}
			});

			final Button bAbbrechen = new Button(_compRechts, SWT.PUSH);
			bAbbrechen.setText("&Abbrechen");
			bAbbrechen.addSelectionListener(new SelectionAdapter() {

				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionCancel();
				}
			});

			/**
			 * Import-Button
			 */
			final Button bImport = new Button(_compRechts, SWT.PUSH);
			bImport.setText("&Import");
			bImport.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionImport();
				}
			});
			/**
			 * Export-Button
			 */
			final Button bExport = new Button(_compRechts, SWT.PUSH);
			bExport.setText("&Export");
			bExport.addSelectionListener(new SelectionAdapter() {
				@Override
				public void widgetSelected(final SelectionEvent e) {
					actionExport();
				}
			});

			final RowLayout rl = new RowLayout(SWT.VERTICAL);
			// With pack false the RowLayout gives every button the same size, so the column looks
			// even.
			rl.pack = false;
			_compRechts.setLayout(rl);
		}
		return _compRechts;
	}

	/**
	 * Import einer Koordinatenliste, die in Textform (auch File mit Zeilenumbruch) exportiert wurde.
	 * Die Import Methode erlaubt somit einen Import von mehreren Daten einer Anlage auf einmal.
	 */
	protected void actionImport() {
		final FileDialog fsd = new FileDialog(_top.getShell(), SWT.OPEN);
		fsd.setFilterExtensions(new String[] { "*.txt" });
		fsd.setText("Select File to import");
		// open returns null when the dialog is cancelled, in which case nothing happens.
		final String str = fsd.open();
		System.out.println("Import: " + str);
		if(str != null) {
			try {
				final BufferedReader br = new BufferedReader(new FileReader(str));
				try {
					// readLine strips line terminators and nothing is appended in their place, so
					// the deserializer receives the whole file as one string.
					final StringBuilder sb = new StringBuilder();
					String line = br.readLine();
					while(line != null){
						sb.append(line);
						line = br.readLine();
					}
					final String everything = sb.toString();
					final LinkedList<KilometrierungZuordnung> liste =
							KilometrierungZuordnung.deserFromMultipleString(everything);
					// A null result leaves list and table as they were; otherwise the list is
					// replaced rather than merged and becomes the table's new input.
					if(liste != null) {
						this._listeZuordnungen = liste;
						this._tv.setInput(_listeZuordnungen);
					}
				}
				finally {
					// Closed in finally so the reader is released even when deserializing throws.
					br.close();
				}
			}
			catch(final FileNotFoundException e) {
				e.printStackTrace();
			}
			catch(final IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Export einer Koordinatenliste, die in Textform als File mit Zeilenumbruch erzeugt wird.
	 * Die Export Methode erlaubt somit einen Export von mehreren Daten einer Anlage auf einmal.
	 * Als Dateityp muss die Endung .txt verwendet werden.
	 */
	protected void actionExport() {
		// Save dialog restricted to .txt files; a null result means the user cancelled.
		final FileDialog fsd = new FileDialog(_top.getShell(), SWT.SAVE);
		fsd.setFilterExtensions(new String[] { "*.txt" });
		final String str = fsd.open();
		File file = null;
		if(str != null) {
			FileOutputStream stream = null;
			PrintStream out = null;
			try {
				file = new File(str);
				try {
					// createNewFile returns false for an existing file, and in that case nothing
					// is written.
					if(file.createNewFile()) {
						stream = new FileOutputStream(file);
						out = new PrintStream(stream);
						// The model's stored string is exported, not the current table list, so
						// edits that were not saved are not in the file. The model may be a
						// PickerParent or a PickerVertical.
						if(_model instanceof PickerParent) {
							out.print(((PickerParent)_model).getKilometrierungZuordnung());
						}
						else if(_model instanceof PickerVertical) {
							out.print(((PickerVertical)_model).getKilometrierungZuordnung());
						}
					}
				} catch (final Exception e) {
					e.printStackTrace();
				}
			}
			catch(final Exception e) {
			}
			finally {
				// Both streams are closed in finally whether or not writing succeeded; errors
				// while closing are ignored.
				try {
					if(stream != null) {
						stream.close();
					}
					if(out != null) {
						out.close();
					}
				}
				catch(final Exception ee){}
			}
		}
	}

	/**
	 * Action zum Hinzufügen eines neuen Elements
	 */
	private void actionAdd() {
		// A new entry starts with all four values at zero and is appended at the end.
		final KilometrierungZuordnung neu = new KilometrierungZuordnung(
									Double.valueOf(0), Double.valueOf(0), 0, 0);
		_listeZuordnungen.add(neu);
		// Adding to the viewer appends one row without resetting the input, so the current
		// selection stays.
		_tv.add(neu);
	}

	/**
	 * Action zum Entfernen des selektierten Elements
	 */
	private void actionRemove() {
		// Only the first selected element is used; with nothing selected the method does nothing.
		final ISelection selection = _tv.getSelection();
		if(selection != null && selection instanceof StructuredSelection) {
			final StructuredSelection ss = (StructuredSelection) selection;
			final Object firstElement = ss.getFirstElement();
			if(firstElement != null && firstElement instanceof KilometrierungZuordnung) {
				final KilometrierungZuordnung removeZuordnung = (KilometrierungZuordnung) firstElement;
				// Removing from both list and viewer keeps the table in step with the list;
				// LinkedList.remove drops the first equal entry.
				_listeZuordnungen.remove(removeZuordnung);
				_tv.remove(removeZuordnung);
			}
		}
	}

	/**
	 * Action um das Element eins nach oben zu verschieben.
	 */
	private void actionMoveUp() {
		final ISelection selection = _tv.getSelection();
		if(selection != null && selection instanceof StructuredSelection) {
			final StructuredSelection ss = (StructuredSelection) selection;
			final Object firstElement = ss.getFirstElement();
			if(firstElement != null && firstElement instanceof KilometrierungZuordnung) {
				final KilometrierungZuordnung moveUpZuordnung = (KilometrierungZuordnung) firstElement;
				// idx 0 (already first) or -1 (not in the list) skips the move. Example: [A,B,C]
				// with C selected gives idx 2, removal leaves [A,B], insertion at 1 yields
				// [A,C,B].
				final int idx = _listeZuordnungen.indexOf(moveUpZuordnung);
				if(idx > 0) {
					_listeZuordnungen.remove(moveUpZuordnung);
					_listeZuordnungen.add(idx-1, moveUpZuordnung);
					_tv.setInput(_listeZuordnungen);
					// The moved element is reselected and revealed, so the button can be pressed
					// repeatedly.
					_tv.setSelection(new StructuredSelection(moveUpZuordnung), true);
				}
			}
		}
	}

	/**
	 * Action um das Element eins nach unten zu verschieben.
	 */
	private void actionMoveDown() {
		final ISelection selection = _tv.getSelection();
		if(selection != null && selection instanceof StructuredSelection) {
			final StructuredSelection ss = (StructuredSelection) selection;
			final Object firstElement = ss.getFirstElement();
			if(firstElement != null && firstElement instanceof KilometrierungZuordnung) {
				final KilometrierungZuordnung element = (KilometrierungZuordnung) firstElement;
				final int idx = _listeZuordnungen.indexOf(element);
				// The last element has no successor and is left in place.
				if((idx + 1) < _listeZuordnungen.size()) {
					final KilometrierungZuordnung after = _listeZuordnungen.get(idx +1);
					_listeZuordnungen.remove(element);
					// The successor's new index plus one is where the element goes. Example:
					// [A,B,C] moving A finds B, removal gives [B,C], B is at 0, so A is inserted
					// at 1 giving [B,A,C]; moving B finds C, removal gives [A,C], index 2 is not
					// below size 2, so B is appended giving [A,C,B].
					final int indexNew = _listeZuordnungen.indexOf(after) + 1;
					if(indexNew < _listeZuordnungen.size()) {
						_listeZuordnungen.add(indexNew, element);
					}
					else {
						_listeZuordnungen.add(element);
					}
					_tv.setInput(_listeZuordnungen);
				}
			}
		}
	}

	/**
	 * Methode, die durch die Liste der anzuzeigenden Koordinaten iteriert und das End-Element des
	 * aktuellen Eintrags auf das STart-Element des Nachfolgers setzt
	 */
	private void processListEndActElementSetToBeginNxtElement() {
		// With fewer than two entries nothing is changed. Example: entries with yVon 0, 100, 250
		// get yBis 100 and 250; the last entry keeps its own end values, and a successor whose
		// start value is null leaves the current end value untouched.
		if(_listeZuordnungen != null && _listeZuordnungen.size() > 1) {
			for(int i=0; i<_listeZuordnungen.size(); i++) {
				final KilometrierungZuordnung akt = _listeZuordnungen.get(i);
				if(i+1 < _listeZuordnungen.size()) {
					final KilometrierungZuordnung nxt = _listeZuordnungen.get(i+1);
					if(nxt.getyVon() != null) {
						akt.setYBis(nxt.getyVon().intValue());
					}
					if(nxt.getKmVon() != null) {
						akt.setKmBis(nxt.getKmVon().doubleValue());
					}
				}
			}

		}
	}

	/**
	 * Action zum Übernehmen (Speichern) der Daten
	 */
	private void actionSave() {
		if((_commandStack != null) && (_model != null)) {
			// End values are filled in before serializing so the stored string carries them.
			processListEndActElementSetToBeginNxtElement();
			final String serKmZu =
						KilometrierungZuordnung.serToString(_listeZuordnungen);
			// A null serialization result only prints an error and leaves the model unchanged.
			if(serKmZu != null) {
				// Defaults to the PickerVertical feature and switches to the PickerParent feature
				// when the model is one.
				EStructuralFeature feature =
						AnlagendarstellungPackage.Literals.PICKER_VERTICAL__KILOMETRIERUNG_ZUORDNUNG;
				if(_model instanceof PickerParent) {
					feature = AnlagendarstellungPackage.Literals.PICKER_PARENT__KILOMETRIERUNG_ZUORDNUNG;
				}
				System.out.println("ViewZuordnungKilometrierung.actionSave(): " + _model.getClass().getSimpleName() +
						" -> " + feature.getName());
				final SetCommand cmd = new SetCommand(_model, feature, serKmZu);
				// Executing on the GEF CommandStack rather than setting the value directly records
				// the change on the stack.
				_commandStack.execute(cmd);
				System.out.println("Serialisierte Daten ins Modell geschriebwen: " + serKmZu);
			}
			else {
				System.err.println("Die Daten konnten nicht serialisiert werden!");
			}
		}
		else {
			System.err.println("CommandStack oder Modell ist null!");
		}
		// The view is closed after every save attempt, including when nothing was written.
		actionCancel();
	}

	/**
	 * Action um den View zu schließen/verbergen
	 */
	private void actionCancel() {
		// The view is hidden on its page and then disposed.
		this.getViewSite().getPage().hideView(this);
		this.dispose();
	}

	/**
	 * EnabledState für die Buttons setzen
	 */
	private void validateButtons() {
		// A selection that is not a StructuredSelection leaves the three row buttons as they were.
		final ISelection selection = _tv.getSelection();
		if(selection instanceof StructuredSelection) {
			final StructuredSelection ss = (StructuredSelection) selection;
			if(! ss.isEmpty()) {
				_bRemove.setEnabled(true);
				_bMoveUp.setEnabled(true);
				_bMoveDown.setEnabled(true);
			}
			else {
				_bRemove.setEnabled(false);
				_bMoveUp.setEnabled(false);
				_bMoveDown.setEnabled(false);
			}
		}
		// Save is enabled only while both a command stack and a model are set.
		if((_commandStack == null) || (_model == null)) {
			_bSave.setEnabled(false);
		}
		else {
			_bSave.setEnabled(true);
		}
	}

	/**
	 * @see org.eclipse.ui.part.WorkbenchPart#setFocus()
	 */
	@Override
	public void setFocus() {
		_top.setFocus();
	}

	/**
	 * Content-Provider zum Füllen und Pflegen des TableViewers
	 */
	private class CP implements IStructuredContentProvider {

		@Override
		public Object[] getElements(final Object inputElement) {
			// Only the first element's type is checked before the whole list is cast; an empty
			// list, another input type or another element type yields null.
			if((inputElement != null) && (inputElement instanceof LinkedList<?>)
					&& !((LinkedList<?>)inputElement).isEmpty()) {
				final Object ele = ((LinkedList<?>)inputElement).getFirst();
				if(ele instanceof KilometrierungZuordnung) {
					final LinkedList<KilometrierungZuordnung> liste =
							((LinkedList<KilometrierungZuordnung>)inputElement);
					return liste.toArray(new KilometrierungZuordnung[liste.size()]);
				}
			}
			return null;
		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer,
				final Object oldInput, final Object newInput) {
		}

	}

	/**
	 * Labelprovider für den TableViewer
	 */
	private class LP implements ITableLabelProvider {

		@Override
		public Image getColumnImage(final Object element, final int columnIndex) {
			return null;
		}

		@Override
		public String getColumnText(final Object element, final int columnIndex) {
			// Column 0 shows yVon as a plain integer and column 1 shows kmVon through
			// getDecimalFormat, e.g. 12.5 becomes "12,500"; null values, other columns and other
			// element types give an empty string.
			String re = "";
			if((element != null) && (element instanceof KilometrierungZuordnung)) {
				final KilometrierungZuordnung zu = (KilometrierungZuordnung) element;
				switch(columnIndex) {
					case 0:
						final Integer getyVon = zu.getyVon();
						if(getyVon != null) {
							re = getyVon.toString();
						}
						break;
					case 1:
						final Double kmVon = zu.getKmVon();
						if(kmVon != null) {
							re = getDecimalFormat().format(kmVon);
						}
						break;
					default:
						break;
				}
			}
			return re;
		}

		@Override
		public void addListener(final ILabelProviderListener listener) {
		}

		@Override
		public void dispose() {
		}

		@Override
		public boolean isLabelProperty(final Object element, final String property) {
			// Returning false means no property change triggers a label update; the table is
			// refreshed by resetting its input in aktTableViewer instead.
			return false;
		}

		@Override
		public void removeListener(final ILabelProviderListener listener) {
		}

	}

	/**
	 * Versuch für ein EditSupport am TableViewer.
	 */
	private class EditKm extends EditingSupport {

		private TableViewer _viewer = null;
		private CellEditor _editor = null;
		private int _column = -1;

		/**
		 * Keeps the viewer and the column index; the TextCellEditor is created without a parent
		 * control.
		 */
		public EditKm(final TableViewer viewer, final int column) {
			super(viewer);
			this._viewer = viewer;
			this._editor = new TextCellEditor();
			_column = column;
		}

		@Override
		protected boolean canEdit(final Object element) {
			if(element != null) {
				System.out.println("ViewZurodnungKilometrierung.Edit.canEdit() ELEMENT=>" + element.getClass().getName());
			}
			// Every element is reported editable; the class name is printed when the element is
			// not null.
			return true;
		}

		@Override
		protected CellEditor getCellEditor(final Object element) {
			return _editor;
		}

		@Override
		protected Object getValue(final Object element) {
			Object re = null;
			if((element != null) && (element instanceof KilometrierungZuordnung)) {
				final KilometrierungZuordnung zu = (KilometrierungZuordnung) element;
				if(_column >= 0) {
					switch(_column) {
						case 0:
							re = zu.getKmVon().toString();
							break;
						case 1:
							re = zu.getKmBis().toString();
							break;
						default:
							break;
					}
				}
			}
			return re;
		}

		@Override
		protected void setValue(final Object element, final Object value) {
			System.out.println("ViewZurodnungKilometrierung.Edit.setValue()");
			if(element != null) {
				System.out.println("\tElement=>" + element.getClass().getName());
			}
			if(value != null) {
				System.out.println("\tValue=>" + value.getClass().getName());
			}
		}

	}

	/**
	 * Cell Modifier
	 */
	private class Modifier implements ICellModifier {

		private Viewer _viewer = null;

		public Modifier(final Viewer viewer) {
			this._viewer = viewer;
		}

		/**
		 * Both "Y von" and "BKM von" are editable for any KilometrierungZuordnung; anything else,
		 * including a null property, is not.
		 */
		@Override
		public boolean canModify(final Object element, final String property) {
			System.out.println("...canModify() PROP=" +  property + " ELEMENT=" + element);
			boolean canModify = false;
			if((element != null) && (element instanceof KilometrierungZuordnung) && (property != null)) {
				final KilometrierungZuordnung zuordnung = (KilometrierungZuordnung) element;
				if(property.equals(COL_KM_VON)) {
					canModify = true;
				}
				else if(property.equals(COL_Y_VON)) {
					canModify = true;
				}
			}
			System.out.println("\t-> " + canModify);
			return canModify;
		}

		@Override
		public Object getValue(final Object element, final String property) {
			Object re = null;
			if((element != null) && (element instanceof KilometrierungZuordnung) && (property != null)) {
				final KilometrierungZuordnung zu = (KilometrierungZuordnung) element;
				if(property.equals(COL_KM_VON)) {
					re = zu.getKmVon().toString();
				}
				else if(property.equals(COL_Y_VON)) {
					re = zu.getyVon().toString();
				}
			}
			return re;
		}

		@Override
		public void modify(final Object element, final String property, final Object value) {
			System.out.println("=>> Modify Prop=" + property + " Value=" + value + " Element=" + element);
			// Nur TableItems mit einer KilometrierungZuordnung als Daten werden bearbeitet
			if((element != null) && (element instanceof TableItem)) {
				final TableItem ti = (TableItem) element;
				final Object data = ti.getData();
				if((data != null) && (data instanceof KilometrierungZuordnung) ) {
					final KilometrierungZuordnung zu = (KilometrierungZuordnung) data;
					if((property != null) && (value != null)) {
						System.out.println("Value TYPE =>" + value.getClass().getName());
						if(value instanceof String) {
							final String strVal = (String) value;
							try {
								if(property.equals(COL_KM_VON)) {
									// Commas become dots before parsing, so "12,5" is stored as
									// 12.5.
									final double kmVon = Double.parseDouble(strVal.replaceAll(",", "."));
									zu.setKmVon(kmVon);
								}
								else if(property.equals(COL_Y_VON)) {
									// Y von is parsed as a plain int, e.g. "150" is stored as 150.
									final int yVon = Integer.parseInt(strVal);
									zu.setYVon(yVon);
								}
								// The table is refreshed only after a successful parse; on
								// NumberFormatException the entry keeps its old value and the
								// stack trace is printed.
								aktTableViewer();
							}
							catch(final NumberFormatException nfe) {
								nfe.printStackTrace();
							}
						}
					}
				}
			}
		}



	}

	public static DecimalFormat getDecimalFormat() {
		// Created once on first use and shared by all callers; it takes the default locale's
		// symbols but forces a comma as decimal separator. The pattern gives at least one integer
		// digit, exactly three fraction digits and no grouping, e.g. 0.5 becomes "0,500".
		if(_decimalFormat == null) {
			final DecimalFormatSymbols dfs = DecimalFormatSymbols.getInstance();
			dfs.setDecimalSeparator(',');
			_decimalFormat = new DecimalFormat("0.000", dfs);

		}
		return _decimalFormat;
	}

	/**
	 * Innere Klasse zum Editieren von Double-Inhalten mit Validator und Filter
	 * bzw. keyListener, der nur Ziffern und Komma zulässt
	 */
	private class DoubleNumberCellEditor extends TextCellEditor {
		/**
		 * Installs the same validator in every constructor, so the editor rejects non-numbers
		 * whichever constructor builds it.
		 */
		public DoubleNumberCellEditor() {
			installValidator();
		}

		public DoubleNumberCellEditor(final Composite parent, final int style) {
			super(parent, style);
			installValidator();
		}

		public DoubleNumberCellEditor(final Composite parent) {
			super(parent);
			installValidator();
		}

		private void installValidator() {
			// Commas become dots before Double.parseDouble, so "3,75" is valid while an empty
			// string or "abc" returns the error text; non-string values pass.
			this.setValidator(new ICellEditorValidator() {
				@Override
				public String isValid(final Object value) {
					String re = null;
					if(value instanceof String) {
						try {
							Double.parseDouble(((String)value).replaceAll(",", "."));
						}
						catch(final NumberFormatException e) {
							re = "Nur Double ist erlaubt!";
						}
					}
					else {
						System.out.println("VALUE=>" + value);
						if(value != null) {
							System.out.println("\tValue Class=" + value.getClass().getName());
						}
					}
					return re;
				}
			});
		}

		@Override
		protected Control createControl(final Composite parent) {
			final Control ctrl = super.createControl(parent);
			if(ctrl != null && ctrl instanceof Text) {
				final Text txt = (Text)ctrl;
				// The Verify event carries the text about to be inserted, whether typed or pasted;
				// if any character is not a digit or a comma the whole insertion is cancelled.
				// Deletions carry empty text, so the loop never runs and they pass. A minus sign
				// or a dot is rejected, so "12.5" cannot be entered while "12,5" can.
				txt.addListener(SWT.Verify, new Listener() {
					@Override
					public void handleEvent(final Event e) {
						final String string = e.text;
						final char[] chars = new char[string.length()];
						string.getChars(0, chars.length, chars, 0);
						for(int i=0; i<chars.length; i++) {
							if (('0' > chars[i] || chars[i] > '9') && chars[i] != ',') {
								e.doit = false;
								return;
							}
						}
					}

				});
			}
			return ctrl;
		}
	}

	/**
	 * Innere Klasse zum Editieren von Integer-Inhalten mit Validator und Filter
	 * bzw. keyListener, der nur Ziffern zulässt
	 */
	private class IntegerNumberCellEditor extends TextCellEditor {
		/**
		 * Every constructor installs the integer validator.
		 */
		public IntegerNumberCellEditor() {
			installValidator();
		}

		public IntegerNumberCellEditor(final Composite parent, final int style) {
			super(parent, style);
			installValidator();
		}

		public IntegerNumberCellEditor(final Composite parent) {
			super(parent);
			installValidator();
		}

		private void installValidator() {
			// Integer.parseInt decides validity, so "42" passes while "", "4,2" or a value beyond
			// the int range returns the error text; non-string values pass.
			this.setValidator(new ICellEditorValidator() {
				@Override
				public String isValid(final Object value) {
					String re = null;
					if(value instanceof String) {
						try {
							Integer.parseInt((String)value);
						}
						catch(final NumberFormatException e) {
							re = "Nur Integer ist erlaubt!";
						}
					}
					else {
						System.out.println("VALUE=>" + value);
						if(value != null) {
							System.out.println("\tValue Class=" + value.getClass().getName());
						}
					}
					return re;
				}
			});
		}

		@Override
		protected Control createControl(final Composite parent) {
			final Control ctrl = super.createControl(parent);
			if(ctrl != null && ctrl instanceof Text) {
				final Text txt = (Text)ctrl;
				// Only digits may be inserted; any other character in the inserted text cancels
				// the whole insertion, so negative numbers cannot be typed.
				txt.addListener(SWT.Verify, new Listener() {
					@Override
					public void handleEvent(final Event e) {
						final String string = e.text;
						final char[] chars = new char[string.length()];
						string.getChars(0, chars.length, chars, 0);
						for(int i=0; i<chars.length; i++) {
							if ('0' > chars[i] || chars[i] > '9') {
								e.doit = false;
								return;
							}
						}
					}

				});
			}
			return ctrl;
		}
	}

	/**
	 * Inhalt des TabelViewer mittels der anzuzeigenden Liste der {@link KilometrierungZuordnung}
	 * aktualisieren.
	 */
	private void aktTableViewer() {
		// Does nothing until the viewer exists. The first selected element is remembered before
		// setInput rebuilds the rows and is selected again afterwards, which works because the
		// list keeps the same entry objects.
		if(_tv != null && _listeZuordnungen != null) {
			Object selElement = null;
			if(_tv.getSelection() != null && _tv.getSelection() instanceof StructuredSelection) {
				final StructuredSelection ss = (StructuredSelection)_tv.getSelection();
				selElement = ss.getFirstElement();
			}
			_tv.setInput(_listeZuordnungen);
			if(selElement != null) {
				final StructuredSelection ss = new StructuredSelection(selElement);
				_tv.setSelection(ss);
			}
		}
	}

	/**
	 * Methode zur Übergabe des Command-Stack und des Modells, für das die Koordinaten-Daten
	 * zur Bearbeitung bereitgestellt werden sollen.
	 *
	 * @param commandStack
	 * @param model
	 */
	public void setCommandStackAndModel(final CommandStack commandStack, final PickerVertical model) {
		// The same LinkedList instance is cleared and refilled rather than replaced.
		// aktTableViewer runs only when deserialization yields a list, and validateButtons then
		// enables Save because stack and model are now set.
		this._commandStack = commandStack;
		this._model = model;
		this._listeZuordnungen.clear();
		final String strKilometrierungZuordnung = model.getKilometrierungZuordnung();
		if(strKilometrierungZuordnung != null) {
			final LinkedList<KilometrierungZuordnung> liste =
					KilometrierungZuordnung.deserFromMultipleString(strKilometrierungZuordnung);
			if(liste != null) {
				_listeZuordnungen.addAll(liste);
				aktTableViewer();
			}
		}
		validateButtons();
	}

	/**
	 * Methode zur Übergabe des Command-Stack und des Modells, für das die Koordinaten-Daten
	 * zur Bearbeitung bereitgestellt werden sollen.
	 *
	 * @param commandStack
	 * @param model
	 */
	public void setCommandStackAndModel2(final CommandStack commandStack, final PickerParent model) {
		// Same steps as setCommandStackAndModel for a PickerParent, with a console print of the
		// model's class name.
		this._commandStack = commandStack;
		this._model = model;
		System.out.println("ViewZuordnungKilometrierung.setCommandStackAndModel2()" + _model.getClass().getSimpleName());
		this._listeZuordnungen.clear();
		final String strKilometrierungZuordnung = model.getKilometrierungZuordnung();
		if(strKilometrierungZuordnung != null) {
			final LinkedList<KilometrierungZuordnung> liste =
					KilometrierungZuordnung.deserFromMultipleString(strKilometrierungZuordnung);
			if(liste != null) {
				_listeZuordnungen.addAll(liste);
				aktTableViewer();
			}
		}
		validateButtons();
	}

}
