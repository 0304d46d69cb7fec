package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.Observable;
import java.util.Observer;
import java.util.Vector;

import org.eclipse.jface.viewers.CellLabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerCell;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

/**
 * Composite für die Eingabe von Parametern "Ausfall gleiches Zeichen".
 */
public class CompositeParameterAusfallGleichesZeichen extends Composite {
	/**
	 * Text für den Wert "true" der Spalte "Regelteil anwenden".
	 */
	private final String _anwenden = "Regelteil anwenden";

	/**
	 * Text für den Wert "false" der Spalte "Regelteil anwenden".
	 */
	private final String _nichtAnwenden = "Regelteil nicht anwenden";

	/**
	 * Composite für die Anzeige von Regeln.
	 */
	private Composite _composite;

	/**
	 * Composite für die Tabelle zur Anzeige der Regeln.
	 */
	private Composite _compositeTabelle;

	/**
	 * Gruppe zur Anzeige von Regeln.
	 */
	private Group _groupRegeln;

	/**
	 * Tabellenviewer, der die Tabelle mit den Parametern enthält.
	 */
	private TableViewer _tvAnzeige;

	/**
	 * Parameter des Regelwerkes.
	 */
	private ListeMitRegeln _aktuelleParameter;

	// Composites für die Buttons.
	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;

	/**
	 * Hält die Instanzen der Implementierung des MVC pattern für die Tabelle.
	 */
	private TableModel[] _tableModel;

	/**
	 * Typ der Anzeige für die Auswahl der Anzeigeinhalte in der Tabelle. Die Auswahl richtet sich nach dem ausgewählten Typ der Anzeige.
	 */
	private AnzeigeElementTyp _anzeigeTyp;

	/**
	 * Button, um alle Einträge der Tabelle zu löschen.
	 */
	private Button _buttonAlleLoeschen;

	/**
	 * Konstruktor.<br>
	 * Der Anzeigetyp wird als String (Pid) übergeben und in einen Wert der enum AnzeigeElementTyp umgesetzt.
	 *
	 * @param parent
	 *            Composite, dem das erzeugte Composite untergeordnet ist.
	 * @param style
	 *            Stilangabe für dieses Composite.
	 * @param aktuell
	 *            Aktuell vorhandene Regeln.
	 * @param pidAnzeigeTyp
	 *            Gibt an, welcher Anzeigetyp dieser Parameter untergeordnet ist.
	 */
	CompositeParameterAusfallGleichesZeichen(final Composite parent, final int style,
			final ListeMitRegeln aktuell, final String pidAnzeigeTyp) {
		super(parent, style);
		// Works on a new list so that adding, deleting and rebuilding rules in this dialog never
		// changes the list passed in. The rule contents handed to addRegel are the same objects as
		// in the original, not copies.
		_aktuelleParameter = erzeugeKopie(aktuell);

		// Must be set before initialize(): setzeBildInhalte and the X/Y selection dialogs build
		// their image paths from this display type.
		_anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
		initialize();
	}

	/**
	 * @param aktuell
	 *            Aktuell vorhandene Regeln.
	 * @return Kopie der aktuellen Anzeigeparameter.
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {
		ListeMitRegeln kopie = new ListeMitRegeln();
		Vector<RegelAusfallGleichesZeichen> parameter = aktuell.getParameter();

		for (RegelAusfallGleichesZeichen regel : parameter) {
			kopie.addRegel(regel.getAnzeigenInhalt(), regel.getAngeforderterAnzeigenInhalt(),
					regel.isPruefeAndereZeichen(), regel.getSchaltgrundRegel());
		}
		return kopie;
	}

	/**
	 * This method initializes this.
	 */
	private void initialize() {
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		gridData.heightHint = SWT.DEFAULT;
		gridData.widthHint = SWT.DEFAULT;
		gridData.horizontalIndent = 0;
		gridData.verticalAlignment = GridData.FILL;

		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData);

		erzeugeKommentar();

		ArrayList<AnzeigeInhaltTyp> tWerte = new ArrayList<AnzeigeInhaltTyp>();

		erzeugeGruppeRegeln();

		Table table = _tvAnzeige.getTable();
		// Creates one row for each rule copied in the constructor. updateData later fills these
		// rows without having to grow the table.
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}

		createButtons();

		// Has to run after createButtons(). updateData enables and disables _buttonAlleLoeschen
		// and _buttonLoeschen, so calling it earlier would hit fields that are still null.
		updateData(_aktuelleParameter);
	}

	/**
	 * Fügt einen Beschreibungstext ein.
	 */
	private void erzeugeKommentar() {
		// Text of the rule shown above the table. X and Y correspond to the X and Y columns.
		String kommentar = "Ausfallbehandlung: Ausfall gleiches Zeichen:\n\n"
				+ "Wenn Anzeigeinhalt = \"X\"\n" + "und Inhalt \"X\" an dieser Anzeige nicht darstellbar\n"
				+ "und Inhalt \"X\" an keiner anderen Anzeige dieses AQ dargestellt wird (dieser Regelteil muss jeweils abschaltbar sein)\n"
				+ "dann Zeichen \"Y\" anfordern.\n\n";
		GridData gridData = new GridData();
		gridData.horizontalAlignment = GridData.FILL;
		Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData);

		Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * Initialisiert die SWT Widgets.
	 *
	 * @param parameter
	 *            Enhält in der Liste die Daten für die Anzeige der Tabelleninhalte.
	 */
	private void updateData(final ListeMitRegeln parameter) {
		int anzahlParameter = parameter.getParameter().size();
		erzeugeTabellenModell(anzahlParameter);

		// Die Composites der Zeilen liegen jetzt vor.
		for (int j = 0; j < anzahlParameter; j++) {
			TableModel tm = _tableModel[j];
			RegelAusfallGleichesZeichen aktuell = parameter.getParameter().get(j);

			// - Items
			// Loeschen:false immer, da dadurch nichts gelöscht wird.
			tm.setSelectedLoeschen("false");

			// Schaltgrund
			if (aktuell.getSchaltgrundRegel() == null) {
				// A rule without a Schaltgrund shows an empty combo text.
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}

			// X
			Label imX = (Label) tm.getX().getChildren()[0];
			WVZInhalt x = aktuell.getAnzeigenInhalt();
			setzeBildInhalte(imX, x);

			// Y
			Label imY = (Label) tm.getY().getChildren()[0];
			WVZInhalt y = aktuell.getAngeforderterAnzeigenInhalt();
			setzeBildInhalte(imY, y);

			// Anwenden
			if (aktuell.isPruefeAndereZeichen()) {
				tm.setSelectedAnwenden(_anwenden);
			} else {
				tm.setSelectedAnwenden(_nichtAnwenden);
			}
		}

		// Button aktivieren
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0 ? true : false);

		// After all marks are reset this always disables the delete button. With no rows the loop
		// finds nothing and the button is disabled too.
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Erzeugt das Modell für die Tabelle.
	 *
	 * @param anzahlParameter
	 *            Anzahl der Zeilen, die das Modell haben soll.
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		// Keeps exactly one row model per rule, with row i showing rule i. Rows that already exist
		// are reused, not rebuilt. If the count is unchanged, the viewer input is not reset.
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				Vector<TableModel> v = new Vector<TableModel>();

				for (int i = 0; i < _tableModel.length; i++) {
					v.add(_tableModel[i]);
				}
				// erweitern um die Anzahl der Zeilen in anzahlParameter
				for (int i = _tableModel.length; i < anzahlParameter; i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			} else if (_tableModel.length > anzahlParameter) {

				// entfernt die überzähligen Einträge
				for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
					_tableModel[i].getAnwenden().dispose();
					_tableModel[i].getY().dispose();
					_tableModel[i].getX().dispose();
					_tableModel[i].getSchaltgrund().dispose();
					_tableModel[i].getLoeschen().dispose();
				}

				Vector<TableModel> v = new Vector<TableModel>();

				for (int i = 0; i < anzahlParameter; i++) {
					v.add(_tableModel[i]);
				}

				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			}
			// Setting a new input array makes the content provider detach its observer from the
			// old rows and attach it to the new ones.
			_tvAnzeige.setInput(_tableModel);
			// Lays out the table again so the added or removed cell composites are positioned.
			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * Erzeugt die Gruppe mit der Tabelle der Regeln.
	 */
	private void erzeugeGruppeRegeln() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.marginHeight = 5;
		fillLayout.marginWidth = 5;
		fillLayout.type = SWT.HORIZONTAL;

		GridData gridDataGruppe = new GridData();
		gridDataGruppe.horizontalAlignment = GridData.FILL;
		gridDataGruppe.grabExcessHorizontalSpace = true;
		gridDataGruppe.grabExcessVerticalSpace = true;
		gridDataGruppe.verticalAlignment = GridData.FILL;

		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln");
		_groupRegeln.setLayout(fillLayout);
		_groupRegeln.setLayoutData(gridDataGruppe);

		erzeugeTabelle();
	}

	/**
	 * This method initializes compositeButtons.
	 */
	private void createButtons() {

		RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;

		GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);

		_compositeButtons.setLayoutData(gridDataButtons);
		_compositeButtons.setLayout(rowLayout);

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");
		// Reacts to a mouse press only, so activating the button from the keyboard triggers no
		// action here.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelHinzufuegen();
			}

		});

		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen");
		_buttonLoeschen.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();
			}

		});
		// Button inaktiv machen.
		_buttonLoeschen.setEnabled(false);

		// Button: alle löschen
		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
		});
	}

	/**
	 * Löscht alle Einträge in der Oberfläche.
	 */
	protected void aktionAlleRegelLoeschen() {
		// An empty rule list makes updateData dispose every row widget and disable both delete
		// buttons.
		Vector<RegelAusfallGleichesZeichen> regeln = new Vector<RegelAusfallGleichesZeichen>();

		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Wenn eine oder mehr Regeln in der Tabelle selektiert sind, wird der Button "Löschen" aktiviert. Wenn keine selektiert ist, wird der Button
	 * deaktiviert.
	 */
	private void pruefeObLoeschenAngewaehlt() {
		// prüfen, ob was zum Löschen selektiert ist
		// Button "Löschen" evtl. aktivieren
		boolean angewaehlt = false;

		for (TableModel tm : _tableModel) {
			// The delete button is enabled as soon as at least one row is marked "true".
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * löscht alle selektierten Regeln
	 */
	private void aktionRegelLoeschen() {
		// Regeln aus der Oberfläche lesen
		Vector<RegelAusfallGleichesZeichen> regeln = leseAktuelleEinstellungen().getParameter();
		// selektierte Regeln ermitteln
		Vector<RegelAusfallGleichesZeichen> loeschen = new Vector<RegelAusfallGleichesZeichen>();
		// Relies on row i of the table matching rule i, which holds because
		// leseAktuelleEinstellungen builds one rule per row in row order. Any value other than
		// "false" counts as marked.
		for (int i = 0; i < _tableModel.length; i++) {
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}
		// löschen
		for (RegelAusfallGleichesZeichen r : loeschen) {
			regeln.remove(r);
		}
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Fügt eine Regel hinzu.
	 */
	private void aktionRegelHinzufuegen() {
		// Takes over the unsaved edits from the table before appending. Otherwise updateData would
		// reset every row to the last stored rules.
		Vector<RegelAusfallGleichesZeichen> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);

		// Regel hinzufügen.
		WVZInhalt dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());
		Aspect schaltgrundAllgemein = VerwaltungParaAusfallGleichesZeichen.getInstance().getSchaltgrundAllgemein();
		// A new rule starts with X and Y both dark, the rule part applied, and the general
		// Schaltgrund.
		_aktuelleParameter.addRegel(dunkel, dunkel, true, schaltgrundAllgemein);
		updateData(_aktuelleParameter);
	}

	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt) {
		// With no content the label keeps its previous image and data. This matters when a reused
		// row receives a different rule.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null) {
			// X
			String tWertX = inhalt.getAnzeigenInhalt().getPid();
			// The pid is kept as label data next to the image.
			label.setData(tWertX);
			AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
			String pathX = AnzeigeElementFigure.createImagePath(_anzeigeTyp, aitypX);
			Image imageX = AnzeigeElementFigure.getImage(pathX);
			label.setImage(imageX);
		}
	}

	/**
	 * This method initializes tableViewer.
	 */
	private void erzeugeTabelle() {
		FillLayout fillLayout = new FillLayout();
		fillLayout.type = SWT.VERTICAL;

		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout);

		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
		_tvAnzeige.setContentProvider(new TableContentProvider());

		// - - - - - - - - - COLUMN 0 - löschen - - - - - - - - - - - -
		TableViewerColumn columnLoeschen = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnLoeschen.getColumn().setWidth(70);
		columnLoeschen.getColumn().setText("Löschen");
		MyCellLabelProvider cellLabelProvider = new MyCellLabelProvider();
		columnLoeschen.setLabelProvider(cellLabelProvider);

		// - - - - - - - - - COLUMN 1 - Schaltgrund - - - - - - - - - -
		TableViewerColumn columnSchaltgrund = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnSchaltgrund.getColumn().setWidth(200);
		columnSchaltgrund.getColumn().setText("Schaltgrund");
		MyCellLabelProvider cellLabelProviderSchaltgrund = new MyCellLabelProvider();
		columnSchaltgrund.setLabelProvider(cellLabelProviderSchaltgrund);

		// - - - - - - - - - COLUMN 2 - X - - - - - - - - - - - - -
		TableViewerColumn columnX = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnX.getColumn().setWidth(80);
		columnX.getColumn().setText("X");
		columnX.setLabelProvider(new MyCellLabelProvider());

		// - - - - - - - - - COLUMN 3 - Y - - - - - - - - - - - - -
		TableViewerColumn columnY = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnY.getColumn().setWidth(80);
		columnY.getColumn().setText("Y");
		columnY.setLabelProvider(new MyCellLabelProvider());

		// - - - - - - - - - COLUMN 4 - Regelteil anwenden - - - - - - - - - -
		TableViewerColumn columnAnwenden = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		columnAnwenden.getColumn().setWidth(200);
		columnAnwenden.getColumn().setText("Regelteil anwenden");
		columnAnwenden.setLabelProvider(new MyCellLabelProvider());
		Listener listener = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					// Every row is 40 pixels high so the embedded composites, combos and images
					// fit into the cells.
					event.height = 40;
					break;
				}
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);

		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);

	}

	/**
	 * Implementierung des MVC pattern für die Tabelle
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		@Override
		public Object[] getElements(final Object inputElement) {
			Object[] re = null;
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;

		}

		@Override
		public void dispose() {
		}

		@Override
		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The viewer is kept so that any row model that reports a change triggers a full
			// refresh.
			this.tableViewer = (TableViewer) viewer;
			if (oldInput != null) {
				TableModel[] tms = (TableModel[]) oldInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}

		}

		/**
		 * Anlass für diese Methode ist das Observer-Pattern. Es wird automatisch aufgerufen, wenn eine Observable-Klasse - das sind die
		 * <code>TableModel</code>-Objekte - ihre <code>setChanged</code>-Methode aufruft.
		 */
		@Override
		public void update(final Observable arg0, final Object arg1) {
			// Ignores notifications that arrive before the first inputChanged.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	private TableModel[] createModel1(final Table table) {
		// Row count comes from the copied rule list, which must therefore already be set.
		int tabLength = getAnzahlParameter();
		int elIndex = 0;
		TableModel[] elements = new TableModel[tabLength];
		// With no rules an empty array is returned. _tableModel is therefore never null, and loops
		// over it simply do nothing.
		if (elements.length == 0) {
			return elements;
		}

		for (int x = 0; x < this.getAnzahlParameter(); x++) {
			elements[elIndex] = erzeugeZeileInTabelle(table);

			elIndex++;
		}

		return elements;
	}

	private TableModel erzeugeZeileInTabelle(final Table table) {

		// -- Gridaten für Formatierung erzeugen

		GridData gdLoeschen = new GridData();
		gdLoeschen.horizontalAlignment = GridData.CENTER;
		gdLoeschen.verticalAlignment = GridData.CENTER;
		gdLoeschen.grabExcessHorizontalSpace = true;
		gdLoeschen.grabExcessVerticalSpace = true;

		GridData gdStandard = new GridData();
		gdStandard.horizontalAlignment = GridData.CENTER;
		gdStandard.verticalAlignment = GridData.CENTER;
		gdStandard.grabExcessHorizontalSpace = true;
		gdStandard.grabExcessVerticalSpace = true;

		GridData gdX = new GridData();
		gdX.horizontalAlignment = GridData.CENTER;
		gdX.verticalAlignment = GridData.CENTER;
		gdX.grabExcessHorizontalSpace = true;
		gdX.grabExcessVerticalSpace = true;

		GridData gdY = new GridData();
		gdY.horizontalAlignment = GridData.CENTER;
		gdY.verticalAlignment = GridData.CENTER;
		gdY.grabExcessHorizontalSpace = true;
		gdY.grabExcessVerticalSpace = true;

		GridData gdAnwenden = new GridData();
		gdAnwenden.horizontalAlignment = GridData.CENTER;
		gdAnwenden.verticalAlignment = GridData.CENTER;
		gdAnwenden.grabExcessHorizontalSpace = true;
		gdAnwenden.grabExcessVerticalSpace = true;

		GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		// Each cell widget is a child of the table itself. A TableEditor places it over its cell
		// in MyCellLabelProvider, and the inherited table background lets it blend into the row.
		Composite compLoeschen = new Composite(table, SWT.NONE);
		compLoeschen.setBackground(table.getBackground());
		compLoeschen.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compLoeschen.setLayoutData(gdStandard);
		compLoeschen.setLayout(new GridLayout());

		final Button b = new Button(compLoeschen, SWT.CHECK);
		b.addSelectionListener(new SelectionListener() {

			@Override
			public void widgetSelected(final SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		// -- Schaltgrund

		Composite compSchaltgrund = new Composite(table, SWT.NONE);
		compSchaltgrund.setBackground(table.getBackground());
		compSchaltgrund.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compSchaltgrund.setLayoutData(gdStandard);
		compSchaltgrund.setLayout(new GridLayout());

		// Without SWT.READ_ONLY the combo also accepts typed text, so the name read back for the
		// Schaltgrund need not be one of the listed aspects.
		Combo comboSchaltgrund = new Combo(compSchaltgrund, SWT.BORDER);
		comboSchaltgrund.setLayoutData(gdTableItem);
		Vector<SystemObject> aspekte = Tools.getAspekte();
		String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
		comboSchaltgrund.setItems(sa);
		// Defaults to the first aspect. If Tools.getAspekte returns nothing, select(0) is ignored
		// by SWT and the combo stays empty.
		comboSchaltgrund.select(0);

		// - X -> in der Spalte direkt ein Bild ohne Widget "Combo"
		Composite compX = new Composite(table, SWT.NONE);
		compX.setBackground(table.getBackground());
		compX.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compX.setLayoutData(gdStandard);
		compX.setLayout(new FillLayout());

		Label lbImageX = new Label(compX, SWT.CENTER);
		lbImageX.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());

				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				// A null result from the dialog leaves the label unchanged. Otherwise the chosen
				// type is stored as label data together with its image.
				if (inhalt != null) {
					Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}

		});

		Composite compY = new Composite(table, SWT.NONE);
		compY.setBackground(table.getBackground());
		compY.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compY.setLayoutData(gdStandard);
		compY.setLayout(new FillLayout());

		Label lbImageY = new Label(compY, SWT.CENTER);
		lbImageY.addMouseListener(new MouseAdapter() {

			@Override
			public void mouseDown(final MouseEvent e) {
				AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench()
						.getDisplay().getActiveShell());

				// Same handling as for X: a null result leaves the label as it is.
				AnzeigeInhaltTyp inhalt = dialog.oeffne(_anzeigeTyp);
				if (inhalt != null) {
					Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path = AnzeigeElementFigure.createImagePath(_anzeigeTyp, inhalt);
					Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}

		});

		// Regelteil anwenden
		Composite compAnwenden = new Composite(table, SWT.NONE);
		compAnwenden.setBackground(table.getBackground());
		compAnwenden.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compAnwenden.setLayoutData(gdAnwenden);
		compAnwenden.setLayout(new GridLayout());

		Combo comboAnwenden = new Combo(compAnwenden, SWT.BORDER);
		comboAnwenden.setLayoutData(gdTableItem);
		String[] saAnwenden = new String[2];
		saAnwenden[0] = _anwenden;
		saAnwenden[1] = _nichtAnwenden;
		comboAnwenden.setItems(saAnwenden);
		// Index 0 is _anwenden, so new rows default to applying the rule part.
		comboAnwenden.select(0);

		return new TableModel(compLoeschen, compSchaltgrund, compX, compY, compAnwenden);
	}

	// Zugriffsmethoden =======================================================

	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();

	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Für einen tabellarischen Viewer bestimmt diese Klasse, was für eine Art einer Zelle geliefert wird. Zelltyp ist die {@link TableEditor
	 * Zellbearbeitung} einer Zelle gemeint.<br>
	 * Das Bearbeiten bedeutet hier das Einsetzen des passenden Composite in das TableItem, wobei das Composite abhängig von der Spalte der
	 * angezeigten Zelle ermittelt wird.
	 *
	 */
	private class MyCellLabelProvider extends CellLabelProvider {

		/**
		 * {@inheritDoc} Die Composites wurden jeweils angelegt, als alle Komponenten einer Zeile gleichzeitig erzeugt wurden.
		 */
		@Override
		public void update(final ViewerCell cell) {

			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();

			// The row model is the element supplied by TableContentProvider. For a column index
			// outside 0 to 4, comp stays null.
			TableModel model = (TableModel) item.getData();
			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getSchaltgrund();
				break;
			case 2:
				comp = model.getX();
				break;
			case 3:
				comp = model.getY();
				break;
			case 4:
				comp = model.getAnwenden();
				break;
			}

			TableEditor editor = new TableEditor(item.getParent());
			// The composite fills the whole cell width.
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
		}
	}

	/**
	 * Liefert eine Liste von Regeln, die in den Tabelleneinträgen der Tabelle enthalten sind. Zuvor werden die zum Löschen selektierten Regeln
	 * entfernt.
	 *
	 * @return Liste mit den Regeln.
	 */
	public ListeMitRegeln getParameter() {
		// selektierte Regeln entfernen
		aktionRegelLoeschen();

		ListeMitRegeln param = leseAktuelleEinstellungen();

		return param;
	}

	/**
	 * Liest die Einstellungen aus der Oberfläche aus und legt sie in einem Objekt vor.
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		ListeMitRegeln regeln = new ListeMitRegeln();

		// Regeln eintragen
		for (int j = 0; j < _tableModel.length; j++) {
			TableModel tm = _tableModel[j];

			// Schaltgrund
			String nameSchaltgrund = tm.getSelectedSchaltgrund();
			Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

			// X
			WVZInhalt x = new WVZInhalt(tm.getSelectedX());
			// Y
			WVZInhalt y = new WVZInhalt(tm.getSelectedY());

			// Anwenden
			boolean anwenden = false;
			String tmp = tm.getSelectedAnwenden();
			// Any text other than _anwenden reads as false.
			anwenden = tmp.equals(_anwenden);

			// Regel eintragen.
			regeln.addRegel(x, y, anwenden, schaltgrund);
		}
		return regeln;
	}

	/**
	 * Übernimmt die Parameter, die sich unter einem Tabellenviewer befinden, in die aktuellen Parameter.
	 *
	 * @param tvAnzeige
	 *            Tabellenviewer, dessen Eingabe übernommen wird.
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {

		// Parameter in ein Vector stellen
		// diese entsprechen Regeln

		TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		Vector<RegelAusfallGleichesZeichen> v = new Vector<RegelAusfallGleichesZeichen>();
		for (int i = 0; i < modelSet.length; i++) {

			String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			Aspect a = Tools.getAspekt(nameSchaltgrund);

			WVZInhalt x = new WVZInhalt(modelSet[i].getSelectedX());
			WVZInhalt y = new WVZInhalt(modelSet[i].getSelectedY());
			boolean anwenden = modelSet[i].getSelectedAnwenden().equals(_anwenden);

			v.add(new RegelAusfallGleichesZeichen(a, x, y, anwenden));
		}
		_aktuelleParameter.setParameter(v);

		// Afterwards this widget's own rows are resized and rewritten from the adopted rules.
		updateData(_aktuelleParameter);
	}

}
