/*
 * Builds an SWT panel for editing a list of rules (ListeMitRegeln), where each rule holds a
 * Schaltgrund aspect, a working direction and four display contents. The user can add rules, tick
 * rows and delete them, or clear the whole list. The panel works on its own copy of the rules.
 * updateData pushes that copy into one TableModel per row, and MyCellLabelProvider places each
 * row's six composites into the table cells through TableEditors. leseAktuelleEinstellungen reads
 * the widgets back into a fresh list. Each button action replaces _aktuelleParameter and then
 * calls updateData, so the list and the rows are rebuilt together; table creation, row updates and
 * reading back only happen for AnzeigeQuerschnittTyp.TYP1.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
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
 * erzeugt das Composite fuer die Parametervorgabe der allgemeinen Verriegelungsmatrix
 */
public class CompositeParameterAllgemeineVerriegelungsMatrix extends Composite {

	private Composite _composite;
	private Composite _compositeTabelle;
	private Group _groupRegeln;
	private TableViewer _tvAnzeige;
	/**
	 * Working copy of the rules. Every action replaces its vector and then re-renders it, so it is
	 * the source that updateData draws from.
	 */
	private ListeMitRegeln _aktuelleParameter;
	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;
	/**
	 * One entry per table row, in the same order as the rules in _aktuelleParameter. Index i of
	 * this array and index i of the rule vector describe the same rule.
	 */
	private TableModel[] _tableModel;
	/**
	 * Element types used to build image paths and to open the content dialog. Type A serves both
	 * the left and the right outer position of a row.
	 */
	private AnzeigeElementTyp _anzeigeTypA;
	private AnzeigeElementTyp _anzeigeTypB;
	private AnzeigeElementTyp _anzeigeTypC;
	private AnzeigeElementTyp[] _anzeigeTypen;
	private Button _buttonAlleLoeschen;
	/**
	 * Selects which branch the dispatching methods take. Only TYP1 builds the table, fills rows or
	 * reads them back.
	 */
	private AnzeigeQuerschnittTyp _anzeigeQuerschnittTyp;

	CompositeParameterAllgemeineVerriegelungsMatrix(final Composite parent, final int style, final ListeMitRegeln aktuell, final AnzeigeQuerschnittTyp typ) {
		super(parent, style);
		// A new list is built from the passed rules, so setParameter calls on _aktuelleParameter
		// replace the copy's vector and not the caller's.
		_aktuelleParameter = erzeugeKopie(aktuell);

		_anzeigeQuerschnittTyp = typ;
		_anzeigeTypA = AnzeigeElementTyp.WZG_A;
		_anzeigeTypB = AnzeigeElementTyp.WZG_B;
		_anzeigeTypC = AnzeigeElementTyp.WZG_C;
		if (typ == AnzeigeQuerschnittTyp.TYP1) {
			_anzeigeTypen = new AnzeigeElementTyp[4];
			_anzeigeTypen[0] = AnzeigeElementTyp.WZG_A;
			_anzeigeTypen[1] = AnzeigeElementTyp.WZG_B;
			_anzeigeTypen[2] = AnzeigeElementTyp.WZG_C;
			_anzeigeTypen[3] = AnzeigeElementTyp.WZG_A;
		}
		// initialize runs last because it needs _aktuelleParameter for the row count and
		// _anzeigeQuerschnittTyp to choose the table layout.
		initialize();
	}

	/**
	 * erzeugt eine Kopie von aktuell
	 * 
	 * @param aktuell
	 * @return
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {
		// Each rule is re-added through addRegel with its contents, direction and Schaltgrund. An
		// empty source therefore yields an empty list.
		final ListeMitRegeln kopie = new ListeMitRegeln();
		final Vector<RegelAllgemeineVerriegelungsMatrix> parameter = aktuell.getParameter();
		for (final RegelAllgemeineVerriegelungsMatrix regel : parameter) {
			kopie.addRegel(regel.getZuPruefendeZeichenFolge(), regel.getRichtung(), regel.getSchaltgrundRegel());
		}
		return kopie;
	}

	/**
	 * This method initializes this
	 * 
	 */
	private void initialize() {
		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;
		gridData1.grabExcessHorizontalSpace = true;
		gridData1.grabExcessVerticalSpace = true;
		gridData1.heightHint = SWT.DEFAULT;
		gridData1.widthHint = SWT.DEFAULT;
		gridData1.horizontalIndent = 0;
		gridData1.verticalAlignment = GridData.FILL;
		this.setLayout(new GridLayout(1, false));
		this.setLayoutData(gridData1);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridData1);

		new ArrayList<>();

		// Must run before the table is read, because erzeugeGruppeRegeln creates _tvAnzeige inside
		// the group.
		this.erzeugeGruppeRegeln();
		
			final Table table;
			table = _tvAnzeige.getTable();
			// Creates one row of widgets per current rule. The array has length 0 when the copied
			// list is empty.
			_tableModel = createModel1(table);
		
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		
		// The buttons must exist before updateData, which enables or disables them.
		createButtons();
		
		// Fills the freshly created rows with the rule values and images and sets the initial
		// button states.
		updateData(_aktuelleParameter);
	}

	/**
	 * Adds a group with a fixed multi-line label to _composite, below whatever was created there
	 * before. The label describes the rule pattern: if the content is X and the neighbour in cross
	 * direction is Y, request Z for that neighbour.
	 */
	private void erzeugeKommentar() {
		final String kommentar = "Querabgleichsregel Monotonie:\n\nWenn Anzeigeinhalt = X\n" + //$NON-NLS-1$
				"und Inhalt des Vorgänger/Nachfolgers in Querrichtung = Y\n" + //$NON-NLS-1$
				"dann für diesen Vorgänger/Nachfolger in Querrichtung Z anfordern.\n\n"; //$NON-NLS-1$

		final GridData gridData1 = new GridData();
		gridData1.horizontalAlignment = GridData.FILL;

		final Group groupKommentar = new Group(_composite, SWT.NONE);
		groupKommentar.setLayout(new FillLayout());
		groupKommentar.setLayoutData(gridData1);
		final Label text = new Label(groupKommentar, SWT.NONE);
		text.setText(kommentar);
	}

	/**
	 * aktualisiert die Daten in der Tabelle
	 * 
	 * @param parameter
	 */
	private void updateData(final ListeMitRegeln parameter) {
		// Only TYP1 rows are refreshed. The button states below are set for every type.
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			updateDataTyp1(parameter);
		}
		// Example: after all rules are cleared, the size is 0 and the clear-all button is greyed
		// out.
		_buttonAlleLoeschen.setEnabled(parameter.getParameter().size() != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * aktualisiert die Daten in der Tabelle
	 * 
	 * @param parameter
	 */
	private void updateDataTyp1(final ListeMitRegeln parameter) {
		// The model array is resized to this count first, so the loop can index _tableModel[j] for
		// every rule.
		final int anzahlParameter = parameter.getParameter().size();
		erzeugeTabellenModell(anzahlParameter);

		RegelAllgemeineVerriegelungsMatrix aktuell;
		for (int j = 0; j < anzahlParameter; j++) {
			final TableModel tm = _tableModel[j];
			aktuell = parameter.getParameter().get(j);

			// Rows are reused across updates, so the delete tick state is reset for every row
			// after a rebuild.
			tm.setSelectedLoeschen("false"); //$NON-NLS-1$

			// A missing Schaltgrund is shown as an empty selection rather than failing on getName.
			if (aktuell.getSchaltgrundRegel() == null) {
				tm.setSelectedSchaltgrund(""); //$NON-NLS-1$
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			tm.setSelectedRichtung(aktuell.getRichtung().getName());

			// The four contents map by index: 0 is the left A label, 1 and 2 are the two labels
			// stacked in the Bc composite, and 3 is the right A label. Each rule must therefore
			// carry at least four entries.
			Label imALinks = (Label) tm.getALinks().getChildren()[0];
			WVZInhalt aLinks = aktuell.getZuPruefendeZeichenFolge().get(0);
			setzeBildInhalte(imALinks, aLinks, _anzeigeTypA);

			Label imB = (Label) tm.getBc().getChildren()[0];
			WVZInhalt b = aktuell.getZuPruefendeZeichenFolge().get(1);
			setzeBildInhalte(imB, b, _anzeigeTypB);
			Label imC = (Label) tm.getBc().getChildren()[1];
			WVZInhalt c = aktuell.getZuPruefendeZeichenFolge().get(2);
			setzeBildInhalte(imC, c, _anzeigeTypC);
			Label imARechts = (Label) tm.getARechts().getChildren()[0];
			WVZInhalt aRechts = aktuell.getZuPruefendeZeichenFolge().get(3);
			setzeBildInhalte(imARechts, aRechts, _anzeigeTypA);
		}
		_buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * erzeugt die Tabellenmodelle fuer die Parametertabelle fuer die uebergebene Anzahl an Parametern
	 * 
	 * @param anzahlParameter
	 *            Anzahl der Parameter in der Tabelle
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			erzeugeTabellenModellTyp1(anzahlParameter);
		}
	}

	/**
	 * erzeugt die Tabellenmodelle fuer die Parametertabelle fuer die uebergebene Anzahl an Parametern
	 * 
	 * @param anzahlParameter
	 *            Anzahl der Parameter in der Tabelle
	 */
	private void erzeugeTabellenModellTyp1(final int anzahlParameter) {
		// Existing rows are kept, so only the difference is created or disposed. When the length
		// already matches, the input is not reset at all.
		if (_tableModel.length != anzahlParameter) {
			if (_tableModel.length < anzahlParameter) {
				// Growing example: with 2 rows and 4 rules, rows 0 and 1 are kept and two new rows
				// are appended at indexes 2 and 3.
				final Vector<TableModel> v = new Vector<TableModel>();
				for (int i = 0; i < _tableModel.length; i++) {
					v.add(_tableModel[i]);
				}
				for (int i = _tableModel.length; i < anzahlParameter; i++) {
					v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
				}
				_tableModel = new TableModel[anzahlParameter];
				for (int i = 0; i < v.size(); i++) {
					_tableModel[i] = v.get(i);
				}
			} else {
				if (_tableModel.length > anzahlParameter) {
					// Shrinking example: with 5 rows and 3 rules, the loop disposes the six cell
					// composites of rows 4 and 3, and rows 0 to 2 survive.
					for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
						_tableModel[i].getARechts().dispose();
						_tableModel[i].getBc().dispose();
						_tableModel[i].getALinks().dispose();
						_tableModel[i].getRichtung().dispose();
						_tableModel[i].getSchaltgrund().dispose();
						_tableModel[i].getLoeschen().dispose();
					}
					final Vector<TableModel> v = new Vector<TableModel>();
					for (int i = 0; i < anzahlParameter; i++) {
						v.add(_tableModel[i]);
					}
					_tableModel = new TableModel[anzahlParameter];
					for (int i = 0; i < v.size(); i++) {
						_tableModel[i] = v.get(i);
					}
				}
			}
			// Resetting the input makes the content provider re-register as observer. It also lets
			// the label providers attach the row composites to the new table items.
			_tvAnzeige.setInput(_tableModel);

			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * erzeugt GroupBox mit Name Regeln
	 */
	private void erzeugeGruppeRegeln() {
		final FillLayout fillLayout1 = new FillLayout();
		fillLayout1.marginHeight = 5;
		fillLayout1.marginWidth = 5;
		fillLayout1.type = SWT.HORIZONTAL;
		final GridData gridData2 = new GridData();
		gridData2.horizontalAlignment = GridData.FILL;
		gridData2.grabExcessHorizontalSpace = true;
		gridData2.grabExcessVerticalSpace = true;
		gridData2.verticalAlignment = GridData.FILL;

		_groupRegeln = new Group(_composite, SWT.NONE);
		// The group uses a horizontal FillLayout with a 5-pixel margin, so the table composite
		// inside fills it.
		_groupRegeln.setText("Regeln"); //$NON-NLS-1$
		_groupRegeln.setLayout(fillLayout1);
		_groupRegeln.setLayoutData(gridData2);
		erzeugeTabelle();
	}

	private void createButtons() {
		final RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout();
		rowLayout.pack = false;
		final GridData gridData3 = new GridData();
		gridData3.horizontalAlignment = GridData.END;
		gridData3.grabExcessHorizontalSpace = true;
		gridData3.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridData3);
		_compositeButtons.setLayout(rowLayout);

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen"); //$NON-NLS-1$
		// Add and delete react on mouseDown, while clear-all reacts on widget selection.
		_buttonHinzufuegen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelHinzufuegen();
			}
		});

		_buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonLoeschen.setText("Selektierte Regeln loeschen"); //$NON-NLS-1$
		_buttonLoeschen.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				super.mouseDown(e);
				aktionRegelLoeschen();
			}
		});
		// Starts disabled; pruefeObLoeschenAngewaehlt enables it once a row is ticked.
		_buttonLoeschen.setEnabled(false);

		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen"); //$NON-NLS-1$
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
		});
	}

	/**
	 * Replaces the rules with an empty vector. updateData then shrinks the table to zero rows and
	 * disables both delete buttons.
	 */
	protected void aktionAlleRegelLoeschen() {
		final Vector<RegelAllgemeineVerriegelungsMatrix> regeln = new Vector<RegelAllgemeineVerriegelungsMatrix>();
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);
	}

	/**
	 * Sorgt dafuer, dass der Button zum Loeschen bei der Tabelle als enabled markiert ist, wenn mindestens eine Spalte mit einer
	 * Checkbox angewaehlt wurde
	 * 
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		// For an empty table the loop does nothing and the button stays disabled.
		for (final TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * loescht alle Regeln, die in der Spalte "Loeschen" die Checkbox selektiert haben
	 * 
	 */
	private void aktionRegelLoeschen() {
		// Rules are read from the widgets rather than from _aktuelleParameter, so unsaved edits in
		// the other rows survive the deletion.
		final Vector<RegelAllgemeineVerriegelungsMatrix> regeln = leseAktuelleEinstellungen().getParameter();
		final Vector<RegelAllgemeineVerriegelungsMatrix> loeschen = new Vector<RegelAllgemeineVerriegelungsMatrix>();

		// Rule i was built from row i by leseAktuelleEinstellungenTyp1, so the tick of row i
		// selects rule i.
		for (int i = 0; i < _tableModel.length; i++) {
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) { //$NON-NLS-1$
				loeschen.add(regeln.get(i));
			}
		}

		// Deletion happens in a second pass so that removing entries does not shift the indexes
		// still being matched against the rows.
		for (final RegelAllgemeineVerriegelungsMatrix r : loeschen) {
			regeln.remove(r);
		}

		_aktuelleParameter.setParameter(regeln);
		// Rebuilds the rows and clears all ticks, because updateDataTyp1 resets the delete
		// selection.
		updateData(_aktuelleParameter);
	}

	/**
	 * fuegt eine neue Regelmit den Defaultwerten fuer den Aufbau in der Tabelle hinzu
	 */
	private void aktionRegelHinzufuegen() {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			aktionRegelHinzufuegenTyp1();
		}
	}

	/**
	 * fuegt eine neue Regelmit den Defaultwerten fuer den Aufbau in der Tabelle hinzu
	 */
	private void aktionRegelHinzufuegenTyp1() {
		// Current widget values are written into the list first, because updateDataTyp1 rewrites
		// every row from the list afterwards.
		final Vector<RegelAllgemeineVerriegelungsMatrix> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);
		final WVZInhalt beliebig = new WVZInhalt(AnzeigeInhaltTyp.BELIEBIG.getType());
		final Aspect a = VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getSchaltgrundAllgemein();
		// The same BELIEBIG content object is used for all four positions of the new rule.
		final WVZInhalt[] inhalte = { beliebig, beliebig, beliebig, beliebig };
		final Vector<WVZInhalt> v = new Vector<WVZInhalt>();

		for (final WVZInhalt element : inhalte) {
			v.add(element);
		}
		// A new rule always starts with direction NACHFOLGER and the general Schaltgrund from the
		// management singleton.
		_aktuelleParameter.addRegel(v, Richtung.ArbeitsRichtungVN.NACHFOLGER, a);
		updateData(_aktuelleParameter);
	}

	/**
	 * setzt das Bild, dass den richtigen Inhalt hat, anhand des Anzeigeinhaltes, fuer Inhalte, die ein Bild als Grundlage haben Wenn
	 * anzeigenInhalt null ist, dann wird kein Bild gesetzt (label zeigt dann leeren Inhalt an)
	 * 
	 * @param label
	 *            Label, das mit dem Inhalt versehen wird
	 * @param inhalt
	 *            Anzeigeinhalt, dessen Bezeichnung angezeigt werden soll
	 * @param anzeigeTyp
	 */
	private void setzeBildInhalte(final Label label, final WVZInhalt inhalt, final AnzeigeElementTyp anzeigeTyp) {
		// With a null content, or a content without display content, the label keeps whatever
		// image it showed before. This matters because rows are reused.
		if (inhalt != null && inhalt.getAnzeigenInhalt() != null) {
			final String tWertX = inhalt.getAnzeigenInhalt().getPid();
			// The pid is stored as the label's data alongside the image.
			label.setData(tWertX);
			final AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);

			final String pathX = AnzeigeElementFigure.createImagePath(anzeigeTyp, aitypX);
			final Image imageX = AnzeigeElementFigure.getImage(pathX);
			label.setImage(imageX);
			// The parent is re-laid out so that its size follows the new image.
			label.getParent().pack(true);
		}
	}

	/**
	 * erzeugt die Tabelle, in welcher die Regeln eingetragen werden.
	 */
	private void erzeugeTabelle() {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			erzeugeTabelleTyp1();
		}
	}

	/**
	 * erzeugt die Tabelle, in welcher die Regeln eingetragen werden.
	 */
	private void erzeugeTabelleTyp1() {
		FillLayout fillLayout1;

		fillLayout1 = new FillLayout();
		fillLayout1.type = SWT.VERTICAL;

		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayout1);

		// The table is placed in its own composite with a vertical FillLayout so that it fills the
		// Regeln group.
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(new TableContentProvider());
		

		// The order of these six columns must match the column indexes in MyCellLabelProvider:
		// delete, Schaltgrund, direction, left A, B/C, right A.
		TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column0.getColumn().setWidth(70);
		column0.getColumn().setText("Löschen"); //$NON-NLS-1$
		column0.setLabelProvider(new MyCellLabelProvider());

		TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column1.getColumn().setWidth(150);
		column1.getColumn().setText("Schaltgrund"); //$NON-NLS-1$
		column1.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column2.getColumn().setWidth(150);
		column2.getColumn().setText("Richtung"); //$NON-NLS-1$
		column2.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column3.getColumn().setWidth(80);
		column3.getColumn().setText("ÜFS"); //$NON-NLS-1$
		column3.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column4.getColumn().setWidth(80);
		column4.getColumn().setText(""); //$NON-NLS-1$
		column4.setLabelProvider(new MyCellLabelProvider());
		
		TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
		column5.getColumn().setWidth(80);
		column5.getColumn().setText("HFS"); //$NON-NLS-1$
		column5.setLabelProvider(new MyCellLabelProvider());

		// feste Zeilenhoehe, damit die Bilder in die Zellen passen
		Listener listener = new Listener() {
			@Override
			public void handleEvent(final Event event) {
				switch (event.type) {
				case SWT.MeasureItem: {
					event.height = 70;
					break;
				}
				default: {
					break;
				}
				}
			}

		};
		// Only MeasureItem events are registered, so the default branch is never taken from this
		// registration.
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);

		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);
	}

	/**
	 * Supplies the TableModel array as the row elements and refreshes the whole viewer when any
	 * model notifies its observers.
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {
		private TableViewer tableViewer;

		public Object[] getElements(Object inputElement) {
			Object[] re = null;
			// Any input other than a TableModel array yields null elements.
			if (inputElement instanceof TableModel[]) {
				re = (TableModel[]) inputElement;
			}
			return re;
		}

		public void dispose() {
		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {

			this.tableViewer = (TableViewer) viewer;
			// Removal and re-adding both operate on the new array. Each of its models ends up with
			// this provider registered once; the models of the old input are not touched here.
			if (oldInput != null) {
				final TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.deleteObserver(this);
					}
				}
			}
			if (newInput != null) {
				final TableModel[] tms = (TableModel[]) newInput;
				if (tms != null) {
					for (final TableModel tm : tms) {
						tm.addObserver(this);
					}
				}
			}
		}

		@Override
		public void update(final Observable observable, final Object arg) {
			// Before the first inputChanged no viewer is known, and notifications are ignored.
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}
	}

	private TableModel[] createModel1(final Table table) {
		final int tabLength = getAnzahlParameter();
		final TableModel[] elements = new TableModel[tabLength];
		int elIndex = 0;

		// With no rules, an empty array is returned without creating any widgets.
		if (elements.length == 0) {
			return elements;
		}
		for (int x = 0; x < getAnzahlParameter(); x++) {
			elements[elIndex] = erzeugeZeileInTabelle(table);

			elIndex++;
		}

		return elements;
	}

	/**
	 * erzeugt die Zeile fuer die Tabelle gemaess des aktuellen Anzeigetyps
	 * 
	 * @param table
	 *            Tabelle
	 * @return neue Zeile fuer Tabelle
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {
		// For other types no row is created and null is returned.
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			return erzeugeZeileInTabelleTyp1(table);
		}
		return null;
	}

	/**
	 * erzeugt die Zeile fuer die Tabelle fuer Anzeiger von Typ 1
	 * 
	 * @param table
	 *            Tabelle
	 * @return neue Zeile fuer Tabelle
	 */
	private TableModel erzeugeZeileInTabelleTyp1(final Table table) {
		final GridData gd0 = new GridData();
		gd0.horizontalAlignment = GridData.CENTER;
		gd0.verticalAlignment = GridData.CENTER;
		gd0.grabExcessHorizontalSpace = true;
		gd0.grabExcessVerticalSpace = true;

		final GridData gd1 = new GridData();
		gd1.horizontalAlignment = GridData.CENTER;
		gd1.verticalAlignment = GridData.CENTER;
		gd1.grabExcessHorizontalSpace = true;
		gd1.grabExcessVerticalSpace = true;

		final GridData gd2 = new GridData();
		gd2.horizontalAlignment = GridData.CENTER;
		gd2.verticalAlignment = GridData.CENTER;
		gd2.grabExcessHorizontalSpace = true;
		gd2.grabExcessVerticalSpace = true;

		final GridData gd3 = new GridData();
		gd3.horizontalAlignment = GridData.CENTER;
		gd3.verticalAlignment = GridData.CENTER;
		gd3.grabExcessHorizontalSpace = true;
		gd3.grabExcessVerticalSpace = true;

		final GridData gd4 = new GridData();
		gd4.horizontalAlignment = GridData.CENTER;
		gd4.verticalAlignment = GridData.CENTER;
		gd4.grabExcessHorizontalSpace = true;
		gd4.grabExcessVerticalSpace = true;

		final GridData gd5 = new GridData();
		gd5.horizontalAlignment = GridData.CENTER;
		gd5.verticalAlignment = GridData.CENTER;
		gd5.grabExcessHorizontalSpace = true;
		gd5.grabExcessVerticalSpace = true;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		final Composite comp0;
		final Composite comp1;

		final Composite comp2;
		final Composite comp3;

		final Composite comp4;
		final Composite comp5;


		// Each cell composite is a child of the Table itself, which SWT requires for controls that
		// a TableEditor places over a cell.
		comp0 = new Composite(table, SWT.NONE);
		comp0.setBackground(table.getBackground());
		comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp0.setLayoutData(gd1);
		comp0.setLayout(new GridLayout());
		final Button b = new Button(comp0, SWT.CHECK);
		// Ticking or unticking the checkbox recomputes whether the delete button is enabled.
		b.addSelectionListener(new SelectionListener() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			@Override
			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		comp1 = new Composite(table, SWT.NONE);
		comp1.setBackground(table.getBackground());
		comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp1.setLayoutData(gd1);
		comp1.setLayout(new GridLayout());
		final Combo combo1 = new Combo(comp1, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);

		//Alle Schaltgruende dem Parameter hinzufuegen
		final Vector<SystemObject> aspekte = Tools.getAspekte();
		final String[] sa = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			sa[i] = aspekte.get(i).getName();
		}
		combo1.setItems(sa);

		// Selects the first aspect by default; with no aspects the combo stays without a
		// selection.
		combo1.select(0);

		comp2 = new Composite(table, SWT.NONE);
		comp2.setBackground(table.getBackground());
		comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp2.setLayoutData(gd2);
		comp2.setLayout(new GridLayout());
		final Combo combo2 = new Combo(comp2, SWT.BORDER);
		combo2.setLayoutData(gdTableItem);
		// Directions are listed by name in enum order. The first value is preselected, and the
		// name is later resolved through getRichtung.
		final Richtung.ArbeitsRichtungVN[] arvn = Richtung.ArbeitsRichtungVN.values();
		final String[] r = new String[arvn.length];

		for (int i = 0; i < arvn.length; i++) {
			r[i] = arvn[i].getName();
		}
		combo2.setItems(r);
		combo2.select(0);

		comp3 = new Composite(table, SWT.NONE);
		comp3.setBackground(table.getBackground());
		comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp3.setLayoutData(gd3);
		comp3.setLayout(new GridLayout(1, false));
		final GridData gdALinks = new GridData();
		gdALinks.horizontalAlignment = GridData.CENTER;
		gdALinks.verticalAlignment = GridData.END;
		gdALinks.grabExcessHorizontalSpace = true;
		gdALinks.grabExcessVerticalSpace = true;
		final Label lbImageALinks = new Label(comp3, SWT.CENTER);
		lbImageALinks.setLayoutData(gdALinks);
		lbImageALinks.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				// Clicking the image opens the content dialog on the active shell. A null result,
				// such as a cancelled dialog, leaves the label unchanged.
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypA);
				if (inhalt != null) {

					final Label im = (Label) e.getSource();
					// Stores the chosen type as the label's data and shows the matching image for
					// element type A.
					im.setData(inhalt.getType());

					String path;
					Image image;

					path = AnzeigeElementFigure.createImagePath(_anzeigeTypA, inhalt);
					image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		comp4 = new Composite(table, SWT.NONE);
		comp4.setBackground(table.getBackground());
		comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp4.setLayoutData(gd4);
		// Single-column grid, so label B sits above label C. updateDataTyp1 relies on this order
		// through getChildren()[0] and [1].
		comp4.setLayout(new GridLayout(1, false));
		final GridData gdB = new GridData();
		gdB.horizontalAlignment = GridData.CENTER;
		gdB.verticalAlignment = GridData.END;
		gdB.grabExcessHorizontalSpace = true;
		gdB.grabExcessVerticalSpace = true;
		final GridData gdC = new GridData();
		gdC.horizontalAlignment = GridData.CENTER;
		gdC.verticalAlignment = GridData.END;
		gdC.grabExcessHorizontalSpace = true;
		gdC.grabExcessVerticalSpace = true;
		// Only the B label is drawn with a border.
		final Label lbImageB = new Label(comp4, SWT.CENTER | SWT.BORDER);
		lbImageB.setLayoutData(gdB);

		lbImageB.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypB);
				if (inhalt != null) {

					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path;
					Image image;

					path = AnzeigeElementFigure.createImagePath(_anzeigeTypB, inhalt);
					image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		final Label lbImageC = new Label(comp4, SWT.CENTER);
		lbImageC.setLayoutData(gdC);
		lbImageC.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypC);
				if (inhalt != null) {

					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path;
					Image image;

					path = AnzeigeElementFigure.createImagePath(_anzeigeTypC, inhalt);
					image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		comp5 = new Composite(table, SWT.NONE);
		comp5.setBackground(table.getBackground());
		comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
		comp5.setLayoutData(gd5);
		comp5.setLayout(new GridLayout(1, false));
		final GridData gdARechts = new GridData();
		gdARechts.horizontalAlignment = GridData.CENTER;
		gdARechts.verticalAlignment = GridData.END;
		gdARechts.grabExcessHorizontalSpace = true;
		gdARechts.grabExcessVerticalSpace = true;
		final Label lbImageARechts = new Label(comp5, SWT.CENTER);
		lbImageARechts.setLayoutData(gdARechts);
		// The right position uses element type A for both the dialog and the image path, the same
		// as the left position.
		lbImageARechts.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypA);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					String path;
					Image image;

					path = AnzeigeElementFigure.createImagePath(_anzeigeTypA, inhalt);
					image = AnzeigeElementFigure.getImage(path);
					im.setImage(image);
				}
			}
		});

		// The composites are passed in column order 0 to 5, matching the cases in
		// MyCellLabelProvider.
		return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5);
	}

	/**
	 * Counts the rules in the working list, not the table rows. The two can differ until
	 * updateData has run.
	 */
	public int getAnzahlParameter() {
		return _aktuelleParameter.getParameter().size();
	}

	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Places the row's composite for the cell's column over that cell. The TableModel is taken
	 * from the TableItem's data.
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(ViewerCell cell) {
			TableItem item = (TableItem) cell.getItem();
			int cnt = cell.getColumnIndex();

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
				comp = model.getRichtung();
				break;
			case 3:
				comp = model.getALinks();
				break;
			case 4:
				comp = model.getBc();
				break;
			case 5:
				comp = model.getARechts();
				break;
			default:
				break;
			}

			// Each cell update creates a new TableEditor. grabHorizontal stretches the composite
			// to the column width.
			TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;

			editor.setEditor(comp, item, cnt);

		}
	}



	/**
	 * @return Parameter der Tabelle in Parameter umgewandelt
	 */
	public ListeMitRegeln getParameter() {
		// Ticked rows are removed first, which also writes the current widget state into
		// _aktuelleParameter. The returned list therefore excludes every ticked rule.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * liest die aktuellen Einstellungen in der Tabelle gemaess des Tabellentyps aus
	 * 
	 * @return Einstellungen der Parameteranzeige
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			return leseAktuelleEinstellungenTyp1();
		}
		// For other types there is nothing to read and null is returned.
		return null;
	}

	/**
	 * liest die aktuellen Einstellungen in der Tabelle fuer einen Anzeiger vom Typ 1 aus
	 * 
	 * @return Einstellungen der Parameteranzeige
	 */
	private ListeMitRegeln leseAktuelleEinstellungenTyp1() {

		final ListeMitRegeln regeln = new ListeMitRegeln();
		// One rule per row, in row order, which keeps index i aligned with _tableModel[i].
		for (int j = 0; j < _tableModel.length; j++) {
			final TableModel tm = _tableModel[j];

			final RegelAllgemeineVerriegelungsMatrix regel = bildeRegelAusTabellenModellTyp1(tm);

			regeln.addRegel(regel);
		}
		return regeln;
	}

	/**
	 * bildet aus dem Tabellenmodell eine Regel
	 * 
	 * @param tm
	 *            Tabellenmodell, das in eine Regel umgewandelt wird
	 * @return aus dem Tabellenmodell gebildete Regel
	 */
	private RegelAllgemeineVerriegelungsMatrix bildeRegelAusTabellenModellTyp1(final TableModel tm) {
		final String nameSchaltgrund = tm.getSelectedSchaltgrund();
		// Names are resolved back to objects: the aspect through Tools.getAspekt and the direction
		// through ArbeitsRichtungVN.getRichtung.
		final Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

		final String nameRichtung = tm.getSelectedRichtung();
		final Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);

		final WVZInhalt aLinks = new WVZInhalt(tm.getSelectedALinks());
		final WVZInhalt b = new WVZInhalt(tm.getSelectedB());
		final WVZInhalt c = new WVZInhalt(tm.getSelectedC());
		final WVZInhalt aRechts = new WVZInhalt(tm.getSelectedARechts());

		// Contents are added in the order left A, B, C, right A, which is the same index order
		// updateDataTyp1 reads them in.
		final Vector<WVZInhalt> wvzInhalte = new Vector<WVZInhalt>();
		wvzInhalte.add(aLinks);
		wvzInhalte.add(b);
		wvzInhalte.add(c);
		wvzInhalte.add(aRechts);

		// The constructor takes Schaltgrund, direction, contents, which differs from the argument
		// order of addRegel.
		return new RegelAllgemeineVerriegelungsMatrix(schaltgrund, richtung, wvzInhalte);
	}

	/**
	 * uebernimmt die Regeln aus den Tabellenmodellen des uebergebenen TableViewers
	 * 
	 * @param tvAnzeige
	 *            TableViewer, dessen Input ausgewertet wird
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			setTvAnzeigeTyp1(tvAnzeige);
		}
	}

	/**
	 * uebernimmt die Regeln aus den Tabellenmodellen des uebergebenen TableViewers fuer einen Anzeiger vom Typ 1
	 * 
	 * @param tvAnzeige
	 *            TableViewer, dessen Input ausgewertet wird
	 */
	public void setTvAnzeigeTyp1(final TableViewer tvAnzeige) {
		// The viewer's input must be a TableModel array, otherwise the cast throws.
		final TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		final Vector<RegelAllgemeineVerriegelungsMatrix> v = new Vector<RegelAllgemeineVerriegelungsMatrix>();

		for (int i = 0; i < modelSet.length; i++) {
			v.add(bildeRegelAusTabellenModellTyp1(modelSet[i]));
		}
		// Replaces the working list with the rules built from those rows and re-renders the table.
		_aktuelleParameter.setParameter(v);
		updateData(_aktuelleParameter);
	}

	public void aktualisiereFolder() {
		final TableViewer tvParameter = _tvAnzeige;
		// Refreshing re-runs the label providers, which re-attach each row's composites to its
		// cells.
		tvParameter.refresh();
	}
}
