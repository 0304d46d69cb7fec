/*
 * Edits the "special interlock" rules for a display cross-section as an SWT table with one row per
 * rule. The constructor copies the given ListeMitRegeln and resolves the cross-section type from
 * its pid; only TYP1 gets columns, rows and rule handling. Each row is a TableModel of five widget
 * composites: delete checkbox, switching-reason combo, left A image, B/C images and right A image.
 * MyCellLabelProvider docks these composites into the table cells with a TableEditor. The widgets
 * are the working state: add, delete and getParameter first rebuild the rule list from them, then
 * call updateData. updateData resizes the rows to the rule count and refills every row.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.AnzeigeQuerschnittTyp1;
import de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen.BestimmeAnzeigeQuerschnittTypen;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.WVZInhalt;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementFigure;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeElementTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltAuswahlDialog;
import de.aldenor.sba.plugin.parameter.steuerungskern.dialog.AnzeigeInhaltTyp;
import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.tools.Tools;

import java.util.ArrayList;
import java.util.List;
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
 * GUI Komponente für den Eingabedialog der "speziellen Verriegelungen"
 */
public class CompositeParameterSpezielleVerriegelungsMatrix extends Composite {

	private Composite _composite;
	/**
	 * Shared content object "beliebig". aktionRegelHinzufuegenTyp1 assigns this one instance to
	 * all four displays of every newly added rule.
	 */
	WVZInhalt _beliebig = new WVZInhalt(AnzeigeInhaltTyp.BELIEBIG.getType());
	private Composite _compositeTabelle;
	private Group _groupRegeln;
	private TableViewer _tvAnzeige;
	/**
	 * Working rule list. It is a separate ListeMitRegeln built by erzeugeKopie, so the add and
	 * delete actions replace rules in this object rather than in the list passed to the
	 * constructor.
	 */
	private ListeMitRegeln _aktuelleParameter;
	private Composite _compositeButtons;
	private Button _buttonHinzufuegen;
	private Button _buttonLoeschen;
	/**
	 * One entry per table row. After updateData, entry j shows rule j of _aktuelleParameter; rows
	 * are reused by position and their contents are rewritten.
	 */
	private TableModel[] _tableModel;
	/**
	 * Element types used to build image paths; type A serves both the left and the right A
	 * display.
	 */
	private AnzeigeElementTyp _anzeigeTypA;
	private AnzeigeElementTyp _anzeigeTypB;
	private AnzeigeElementTyp _anzeigeTypC;
	private AnzeigeElementTyp[] _anzeigeTypen;
	private String _pidAnzeigeQuerschnitt;
	private AnzeigeQuerschnittTyp _anzeigeQuerschnittTyp;
	/**
	 * Set only for TYP1. It supplies the four display objects whose pids key the Verriegelung
	 * entries of each rule.
	 */
	private AnzeigeQuerschnittTyp1 _aqTyp1;
	private SystemObject _systemObject;
	private Button _buttonAlleLoeschen;

	CompositeParameterSpezielleVerriegelungsMatrix(final Composite parent, final int style, final ListeMitRegeln aktuell,
	                                               final String pidAnzeigeQuerschnitt) {
		super(parent, style);
		// The editor works on a copy, so a null argument yields an empty rule list instead of a
		// failure.
		_aktuelleParameter = erzeugeKopie(aktuell);
		_pidAnzeigeQuerschnitt = pidAnzeigeQuerschnitt;
		_anzeigeTypA = AnzeigeElementTyp.WZG_A;
		_anzeigeTypB = AnzeigeElementTyp.WZG_B;
		_anzeigeTypC = AnzeigeElementTyp.WZG_C;
		// The cross-section type decides every later branch; for any type other than TYP1, _aqTyp1
		// stays null and no rows are ever built.
		_anzeigeQuerschnittTyp = BestimmeAnzeigeQuerschnittTypen.getInstance().getTyp(pidAnzeigeQuerschnitt);

		_systemObject = Konfig.getInstance().getAnzeigeQuerschnittByPid(pidAnzeigeQuerschnitt);
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			_aqTyp1 = new AnzeigeQuerschnittTyp1(_systemObject);
			_anzeigeTypen = new AnzeigeElementTyp[4];
			_anzeigeTypen[0] = AnzeigeElementTyp.WZG_A;
			_anzeigeTypen[1] = AnzeigeElementTyp.WZG_B;
			_anzeigeTypen[2] = AnzeigeElementTyp.WZG_C;
			_anzeigeTypen[3] = AnzeigeElementTyp.WZG_A;
		}
		// Runs last because widget creation reads _anzeigeQuerschnittTyp, _aqTyp1 and
		// _aktuelleParameter.
		initialize();
	}

	/**
	 * Kopiert die übergebenen Parameter.
	 * @param aktuell Liste mit Regeln
	 * @return kopie von aktuell
	 */
	private ListeMitRegeln erzeugeKopie(final ListeMitRegeln aktuell) {
		// umkopieren
		final ListeMitRegeln kopie = new ListeMitRegeln();
		// For null input the empty list is returned, so the editor starts without rules.
		if (aktuell != null) {
			final Vector<RegelSpezielleVerriegelungsMatrix> parameter = aktuell.getParameter();
			for (final RegelSpezielleVerriegelungsMatrix regel : parameter) {
				// Builds a new rule from each source rule's interlocks and switching reason; the
				// source vector itself is not shared with the copy.
				kopie.addRegel(regel.getVerriegelungen(), regel.getSchaltgrundRegel());
			}
			return kopie;
		}
		return kopie;
	}

	/**
	 * Methode prüft und setzt die erstellten Elemente
	 * anschließend wird der Bereich mit den aktuellen Daten geupdatet
	 */
	private void initialize() {
		GridData gridDataHaupt = new GridData();
		gridDataHaupt.horizontalAlignment = GridData.FILL;
		gridDataHaupt.grabExcessHorizontalSpace = true;
		gridDataHaupt.grabExcessVerticalSpace = true;
		gridDataHaupt.heightHint = SWT.DEFAULT;
		gridDataHaupt.widthHint = SWT.DEFAULT;
		gridDataHaupt.horizontalIndent = 0;
		gridDataHaupt.verticalAlignment = GridData.FILL;

		setLayout(new GridLayout(1, false));
		setLayoutData(gridDataHaupt);

		_composite = new Composite(this, SWT.NONE);
		_composite.setLayout(new GridLayout(1, false));
		_composite.setLayoutData(gridDataHaupt);

		final ArrayList<List<Verriegelung>> daten = new ArrayList<List<Verriegelung>>();
		// Creates the group and the TableViewer; this must run first because the next line reads
		// _tvAnzeige.
		erzeugeGruppeRegeln();
		final Table table = _tvAnzeige.getTable();
		// Creates one empty row per rule; images and combo values are only filled in by
		// updateData.
		_tableModel = createModel1(table);
		if (_tableModel != null) {
			_tvAnzeige.setInput(_tableModel);
		}
		// Buttons must exist before updateData, which enables or disables the delete-all and
		// delete-selected buttons.
		createButtons();
		updateData(_aktuelleParameter);
	}

	/**
	 * Erzeugt aus Parameterliste die GUI
	 */
	private void updateData(final ListeMitRegeln parameter) {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			updateDataTyp1(parameter);
		}
		// der Button zum Löschen aller Regel wird aktiviert, sofern mindestens eine Regel existiert
		_buttonAlleLoeschen.setEnabled(!(parameter.getParameter().size() == 0));
		// After a rebuild every delete flag is reset to "false", so this normally disables the
		// delete-selected button.
		pruefeObLoeschenAngewaehlt();
	}

	/**
	 * Erzeugt aus Parameterliste die GUI
	 */
	private void updateDataTyp1(final ListeMitRegeln parameter) {
		final int anzahlParameter = parameter.getParameter().size();
		// Resizes _tableModel first, so _tableModel[j] exists for every rule index in the loop.
		erzeugeTabellenModell(anzahlParameter);
		for (int j = 0; j < anzahlParameter; j++) {
			final TableModel tm = _tableModel[j];
			final RegelSpezielleVerriegelungsMatrix aktuell = parameter.getParameter().get(j);
			// Row contents are reused by position, so a stale tick from a deleted rule must not
			// carry over to the rule now shown here.
			tm.setSelectedLoeschen("false");
			// A rule without switching reason shows an empty combo text instead of failing on
			// getName().
			if (aktuell.getSchaltgrundRegel() == null) {
				tm.setSelectedSchaltgrund("");
			} else {
				tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
			}
			// Each image label is found by child position: left and right A have one label, B/C
			// holds B at index 0 and C at index 1.
			final Label imALinks = (Label) tm.getALinks().getChildren()[0];
			// The rule's interlock is looked up by the display's pid; if no content comes back,
			// setzeBildInhalte leaves the label as it was.
			final WVZInhalt aLinks = aktuell.getVerriegelung(_aqTyp1.getAnzeigeALinks().getPid());
			setzeBildInhalte(imALinks, aLinks, _anzeigeTypA);

			final Label imB = (Label) tm.getBc().getChildren()[0];
			final WVZInhalt b = aktuell.getVerriegelung(_aqTyp1.getAnzeigeB().getPid());
			setzeBildInhalte(imB, b, _anzeigeTypB);

			final Label imC = (Label) tm.getBc().getChildren()[1];
			final WVZInhalt c = aktuell.getVerriegelung(_aqTyp1.getAnzeigeC().getPid());
			setzeBildInhalte(imC, c, _anzeigeTypC);

			// The right A display uses the A element type, like the left one.
			final Label imARechts = (Label) tm.getARechts().getChildren()[0];
			final WVZInhalt aRechts = aktuell.getVerriegelung(_aqTyp1.getAnzeigeARechts().getPid());
			setzeBildInhalte(imARechts, aRechts, _anzeigeTypA);
		}
	}

	/**
	 * prüft die Anzahl der Einträge im aktuellen TableModel und korrigiert das Model bei Bedarf
	 * @param anzahlParameter
	 */
	private void erzeugeTabellenModell(final int anzahlParameter) {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			erzeugeTabellenModellTyp1(anzahlParameter);
		}
	}

	/**
	 * prüft die Anzahl der Einträge im aktuellen TableModel und korrigiert das Model bei Bedarf
	 * @param anzahlParameter
	 */
	private void erzeugeTabellenModellTyp1(final int anzahlParameter) {
		// Equal length means the rows are kept and no new viewer input is set.
		if (_tableModel.length != anzahlParameter) {
			// Growing, e.g. from 3 to 5 rules: rows 0 to 2 are kept as they are and rows 3 and 4
			// are newly created.
			if (_tableModel.length < anzahlParameter) {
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
			} else if (_tableModel.length > anzahlParameter) {
				// Shrinking, e.g. from 5 to 2 rules: rows 4, 3 and 2 lose their five composites
				// and rows 0 and 1 are kept.
				for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
					_tableModel[i].getARechts().dispose();
					_tableModel[i].getBc().dispose();
					_tableModel[i].getALinks().dispose();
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
			// A new input makes TableContentProvider re-register as observer and re-runs the label
			// providers, which dock the composites into the new rows.
			_tvAnzeige.setInput(_tableModel);
			_tvAnzeige.getTable().layout(true);
		}
	}

	/**
	 * erzeugt die Gruppe für die Auflistung aller Regeln an der Spitze der GUI
	 */
	private void erzeugeGruppeRegeln() {
		final FillLayout fillLayoutGruppe = new FillLayout();
		fillLayoutGruppe.marginHeight = 5;
		fillLayoutGruppe.marginWidth = 5;
		fillLayoutGruppe.type = SWT.HORIZONTAL;
		final GridData gridDataGruppe = new GridData();
		gridDataGruppe.horizontalAlignment = GridData.FILL;
		gridDataGruppe.grabExcessHorizontalSpace = true;
		gridDataGruppe.grabExcessVerticalSpace = true;
		gridDataGruppe.verticalAlignment = GridData.FILL;

		// The group's FillLayout gives the whole group area to the table.
		_groupRegeln = new Group(_composite, SWT.NONE);
		_groupRegeln.setText("Regeln"); //$NON-NLS-1$
		_groupRegeln.setLayout(fillLayoutGruppe);
		_groupRegeln.setLayoutData(gridDataGruppe);

		erzeugeTabelle();
	}

	/**
	 * Methode erzeugt die Buttons zum Hinzufügen und Löschen von Reglen
	 * sowie den Button zum Löschen aller Regel. Danach werden die Actions hinzugefügt.
	 */
	private void createButtons() {
		final RowLayout rowLayout = new RowLayout();
		rowLayout.pack = false;
		final GridData gridDataButtons = new GridData();
		gridDataButtons.horizontalAlignment = GridData.END;
		gridDataButtons.grabExcessHorizontalSpace = true;
		gridDataButtons.verticalAlignment = GridData.CENTER;

		_compositeButtons = new Composite(_composite, SWT.NONE);
		_compositeButtons.setLayoutData(gridDataButtons);
		_compositeButtons.setLayout(rowLayout);

		_buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
		_buttonHinzufuegen.setText("Regel hinzufügen");
		// The action is bound to the mouse press itself, not to a selection event, in the same way
		// as the delete-selected button below.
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
		// Stays disabled until a row's delete checkbox is ticked (see pruefeObLoeschenAngewaehlt).
		_buttonLoeschen.setEnabled(false);

		_buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
		_buttonAlleLoeschen.setText("Alle Regeln loeschen");
		_buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(final SelectionEvent e) {
				aktionAlleRegelLoeschen();
			}
		});
	}

	/** Alle vorhandenen Regeln werden gelöscht und der Button
	 * zum Löschen aller Regeln im Anschluss deaktiviert.
	 */
	protected void aktionAlleRegelLoeschen() {
		final Vector<RegelSpezielleVerriegelungsMatrix> regeln = new Vector<RegelSpezielleVerriegelungsMatrix>();
		// Setting an empty vector makes updateData dispose all rows and disable both delete
		// buttons.
		_aktuelleParameter.setParameter(regeln);
		updateData(_aktuelleParameter);

	}

	/**
	 * Hilfsmethode prüft ob irgendeine Regel zum Löschen ausgewählt wurde
	 */
	private void pruefeObLoeschenAngewaehlt() {
		boolean angewaehlt = false;
		// All rows are checked; one ticked row is enough. With no rows the button is disabled.
		for (final TableModel tm : _tableModel) {
			if (tm.getSelectedLoeschen().equals("true")) {
				angewaehlt = true;
			}
		}
		_buttonLoeschen.setEnabled(angewaehlt);
	}

	/**
	 * lescht gewählte Regel
	 */
	private void aktionRegelLoeschen() {
		// Rules are re-read from the widgets, so edits not yet stored in _aktuelleParameter
		// survive the deletion.
		final Vector<RegelSpezielleVerriegelungsMatrix> regeln = leseAktuelleEinstellungen().getParameter();
		final Vector<RegelSpezielleVerriegelungsMatrix> loeschen = new Vector<RegelSpezielleVerriegelungsMatrix>();
		for (int i = 0; i < _tableModel.length; i++) {
			// Any flag value other than "false" marks the row for deletion; row index i matches
			// rule index i.
			if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
				loeschen.add(regeln.get(i));
			}
		}
		// Rules are collected first and removed afterwards, so the indices stay valid. Example:
		// ticks on rows 1 and 3 of 4 leave rules 0 and 2.
		for (final RegelSpezielleVerriegelungsMatrix r : loeschen) {
			regeln.remove(r);
		}
		_aktuelleParameter.setParameter(regeln);
		// Rebuilds the rows: the table shrinks to the remaining rule count and all ticks are
		// cleared.
		updateData(_aktuelleParameter);
	}

	/**
	 * Methode bestimmt den Anzeigetyp
	 * und fügt anschließend die neue Regel hinzu
	 */
	private void aktionRegelHinzufuegen() {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			aktionRegelHinzufuegenTyp1();
		}
	}

	/**
	 * Methode fügt Regel hinzu und aktualisiert anschließend.
	 * Die neue Regel erhält den allgemeinen Schaltgrund und für alle Anzeigen den Inhalt "beliebig".
	 */
	private void aktionRegelHinzufuegenTyp1() {
		// Syncs the widget state into the working list first, so edits in existing rows are not
		// lost when updateData refills them.
		final Vector<RegelSpezielleVerriegelungsMatrix> regeln = leseAktuelleEinstellungen().getParameter();
		_aktuelleParameter.setParameter(regeln);
		// A new rule always starts with the general switching reason from the rule management.
		final Aspect schaltgrund = VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().getSchaltgrundAllgemein();
		final List<Verriegelung> v = new ArrayList<Verriegelung>();
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			// The four interlocks follow the same fixed order as in leseAktuelleEinstellungenTyp1:
			// left A, B, C, right A.
			v.add(new Verriegelung(_aqTyp1.getAnzeigeALinks(), _beliebig));
			v.add(new Verriegelung(_aqTyp1.getAnzeigeB(), _beliebig));
			v.add(new Verriegelung(_aqTyp1.getAnzeigeC(), _beliebig));
			v.add(new Verriegelung(_aqTyp1.getAnzeigeARechts(), _beliebig));
		}
		_aktuelleParameter.addRegel(v, schaltgrund);

		// updateData grows the table by one row and fills it from the new rule.
		updateData(_aktuelleParameter);

	}

	/**
	 * setzt das entsprechende Bild
	 * @param label
	 * @param inhalt
	 * @param anzeigeTyp
	 */
	private void setzeBildInhalte(
			final Label label, final WVZInhalt inhalt, final AnzeigeElementTyp anzeigeTyp) {
		// If the content or its display content is null, the label keeps its previous image and
		// data.
		if (inhalt != null) {
			if (inhalt.getAnzeigenInhalt() != null) {
				final String tWert = inhalt.getAnzeigenInhalt().getPid();
				// The label data holds the content pid; the TableModel getters presumably read
				// this back.
				label.setData(tWert);

				final AnzeigeInhaltTyp aitypInhalt = AnzeigeInhaltTyp.getTyp(tWert);
				final String pfad = AnzeigeElementFigure.createImagePath(anzeigeTyp, aitypInhalt);
				final Image bild = AnzeigeElementFigure.getImage(pfad);

				label.setImage(bild);
				// Re-packs the cell composite so that it adapts to the new image size.
				label.getParent().pack(true);
			}
		}
	}

	/**
	 * erzeugt die Tabelle
	 */
	private void erzeugeTabelle() {
		// Other cross-section types get a bare viewer with no columns and therefore no visible
		// rule rows.
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			erzeugeTabelleTyp1();
		} else {
			_tvAnzeige = new TableViewer(_groupRegeln, SWT.H_SCROLL | SWT.V_SCROLL);
			_tvAnzeige.setContentProvider(new TableContentProvider());
		}
	}

	/**
	 * erzeugt die Tabelle
	 */
	private void erzeugeTabelleTyp1() {
		final FillLayout fillLayoutTabelle = new FillLayout();
		fillLayoutTabelle.type = SWT.VERTICAL;

		_compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
		_compositeTabelle.setLayout(fillLayoutTabelle);
		// HIDE_SELECTION keeps the row highlight from covering the docked widgets.
		_tvAnzeige = new TableViewer(_compositeTabelle, SWT.HIDE_SELECTION | SWT.H_SCROLL | SWT.V_SCROLL);
		_tvAnzeige.setContentProvider(new TableContentProvider());
		// Column order 0 to 4 must match the switch in MyCellLabelProvider: delete, switching
		// reason, left A, B/C, right A.
		final TableViewerColumn columnLoeschen = new TableViewerColumn(_tvAnzeige, SWT.NULL);
		columnLoeschen.getColumn().setWidth(70);
		columnLoeschen.getColumn().setText("Löschen");
		columnLoeschen.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn columnSchaltgrund = new TableViewerColumn(_tvAnzeige, SWT.NULL);
		columnSchaltgrund.getColumn().setWidth(150);
		columnSchaltgrund.getColumn().setText("Schaltgrund");
		columnSchaltgrund.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn columnUefs = new TableViewerColumn(_tvAnzeige, SWT.NULL);
		columnUefs.getColumn().setWidth(80);
		columnUefs.getColumn().setText("ÜFS");
		columnUefs.setLabelProvider(new MyCellLabelProvider());

		// The column without a header holds the combined B and C composite.
		final TableViewerColumn columnLeer = new TableViewerColumn(_tvAnzeige, SWT.NULL);
		columnLeer.getColumn().setWidth(80);
		columnLeer.getColumn().setText("");
		columnLeer.setLabelProvider(new MyCellLabelProvider());

		final TableViewerColumn columnHfs = new TableViewerColumn(_tvAnzeige, SWT.NULL);
		columnHfs.getColumn().setWidth(80);
		columnHfs.getColumn().setText("HFS");
		columnHfs.setLabelProvider(new MyCellLabelProvider());

		final Listener listener = new Listener() {
			public void handleEvent(final Event event) {
				switch (event.type) {
				// A fixed row height of 70 pixels leaves room for the image labels, which have no
				// height of their own in a table row.
				case SWT.MeasureItem:
					event.height = 70;
					break;
				default:
					break;
				}
			}
		};
		_tvAnzeige.getTable().addListener(SWT.MeasureItem, listener);
		_tvAnzeige.getTable().setLinesVisible(true);
		_tvAnzeige.getTable().setHeaderVisible(true);

	}

	/**
	 * Klasse ist ein Wrapper für einen Tabel-Provider
	 */
	private class TableContentProvider implements IStructuredContentProvider, Observer {

		private TableViewer tableViewer;

		/**
		 * Returns the TableModel array itself as the row elements; any other input yields null.
		 */
		public Object[] getElements(final Object inputElement) {
			Object[] result = null;
			if (inputElement instanceof TableModel[]) {
				result = (TableModel[]) inputElement;
			}
			return result;
		}

		public void dispose() {

		}

		public void inputChanged(final Viewer viewer, final Object oldInput, final Object newInput) {
			// The viewer is kept so update() can refresh it later.
			tableViewer = (TableViewer) viewer;
			// Observer registration moves from the old rows to the new ones, so only the rows
			// currently shown trigger refreshes.
			if (oldInput != null) {
				final TableModel[] tms = (TableModel[]) oldInput;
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
			if (tableViewer != null) {
				tableViewer.refresh();
			}
		}

	}

	// Definition aller Tabellenelemente
	/**
	 * Erzeugt das Model, welches das ML-Array für den Input
	 * des Tableviewers verwaltet
	 */
	private TableModel[] createModel1(final Table table) {
		// Row count equals the rule count for TYP1, otherwise 0; e.g. 3 rules give 3 empty rows.
		final int tabLength = (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) ? getAnzahlParameter() : 0;
		int elIndex = 0;
		final TableModel[] elements = new TableModel[tabLength];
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
	 * erzeugt für die Veriegelungsmatrix nach Bedarf einzelne Zeilen in der Tabelle der Regeln
	 * @param table
	 * @return
	 */
	private TableModel erzeugeZeileInTabelle(final Table table) {
		// Other cross-section types yield null, so no row can be built for them.
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			return erzeugeZeileInTabelleTyp1(table);
		}
		return null;
	}

	/**
	 * Erzeugt für die Veriegelungsmatrix nach Bedarf einzelne Zeilen in der Tabelle der Regeln
	 * @param table
	 * @return
	 */
	private TableModel erzeugeZeileInTabelleTyp1(final Table table) {
		final GridData gdLoeschen = new GridData();
		gdLoeschen.horizontalAlignment = GridData.CENTER;
		gdLoeschen.verticalAlignment = GridData.CENTER;
		gdLoeschen.grabExcessHorizontalSpace = true;
		gdLoeschen.grabExcessVerticalSpace = true;

		final GridData gdCompSchaltgrund = new GridData();
		gdCompSchaltgrund.horizontalAlignment = GridData.CENTER;
		gdCompSchaltgrund.verticalAlignment = GridData.CENTER;
		gdCompSchaltgrund.grabExcessHorizontalSpace = true;
		gdCompSchaltgrund.grabExcessVerticalSpace = true;

		final GridData gdCompReserve = new GridData();
		gdCompReserve.horizontalAlignment = GridData.CENTER;
		gdCompReserve.verticalAlignment = GridData.CENTER;
		gdCompReserve.grabExcessHorizontalSpace = true;
		gdCompReserve.grabExcessVerticalSpace = true;

		final GridData gdCompALinks = new GridData();
		gdCompALinks.horizontalAlignment = GridData.CENTER;
		gdCompALinks.verticalAlignment = GridData.CENTER;
		gdCompALinks.grabExcessHorizontalSpace = true;
		gdCompALinks.grabExcessVerticalSpace = true;

		final GridData gdCompBc = new GridData();
		gdCompBc.horizontalAlignment = GridData.CENTER;
		gdCompBc.verticalAlignment = GridData.CENTER;
		gdCompBc.grabExcessHorizontalSpace = true;
		gdCompBc.grabExcessVerticalSpace = true;

		final GridData gdCompARechts = new GridData();
		gdCompARechts.horizontalAlignment = GridData.CENTER;
		gdCompARechts.verticalAlignment = GridData.CENTER;
		gdCompARechts.grabExcessHorizontalSpace = true;
		gdCompARechts.grabExcessVerticalSpace = true;

		final GridData gdTableItem = new GridData();
		gdTableItem.horizontalAlignment = GridData.FILL;
		gdTableItem.grabExcessHorizontalSpace = true;
		gdTableItem.verticalAlignment = GridData.CENTER;

		// All five composites are children of the Table itself; MyCellLabelProvider later places
		// them over the cells with a TableEditor.
		final Composite compLoeschen = new Composite(table, SWT.NONE);
		compLoeschen.setBackground(table.getBackground());
		compLoeschen.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compLoeschen.setLayoutData(gdCompSchaltgrund);
		compLoeschen.setLayout(new GridLayout());
		final Button b = new Button(compLoeschen, SWT.CHECK);
		// Ticking or unticking only updates the enabled state of the delete-selected button; no
		// rule is removed until that button is pressed.
		b.addSelectionListener(new SelectionListener() {

			public void widgetSelected(final SelectionEvent e) {
				pruefeObLoeschenAngewaehlt();
			}

			public void widgetDefaultSelected(final SelectionEvent e) {
			}
		});

		final Composite compSchaltgrund = new Composite(table, SWT.NONE);
		compSchaltgrund.setBackground(table.getBackground());
		compSchaltgrund.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compSchaltgrund.setLayoutData(gdCompSchaltgrund);
		compSchaltgrund.setLayout(new GridLayout());
		// Created with SWT.BORDER but without SWT.READ_ONLY, so the text field is editable. The
		// name is turned back into an Aspect via Tools.getAspekt when rules are read.
		final Combo combo1 = new Combo(compSchaltgrund, SWT.BORDER);
		combo1.setLayoutData(gdTableItem);
		final Vector<SystemObject> aspekte = Tools.getAspekte();
		final String[] namen = new String[aspekte.size()];
		for (int i = 0; i < aspekte.size(); i++) {
			namen[i] = aspekte.get(i).getName();
		}
		combo1.setItems(namen);
		// Preselects the first aspect; SWT ignores select(0) if the list is empty.
		combo1.select(0);

		final Composite compALinks = new Composite(table, SWT.NONE);
		compALinks.setBackground(table.getBackground());
		compALinks.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compALinks.setLayoutData(gdCompALinks);
		compALinks.setLayout(new GridLayout(1, false));

		final GridData gdALinks = new GridData();
		gdALinks.horizontalAlignment = GridData.CENTER;
		gdALinks.verticalAlignment = GridData.END;
		gdALinks.grabExcessHorizontalSpace = true;
		gdALinks.grabExcessVerticalSpace = true;

		// Clicking the image opens the content selection dialog for type A. A chosen content
		// replaces the label's data and image.
		final Label lbImageALinks = new Label(compALinks, SWT.CENTER);
		lbImageALinks.setLayoutData(gdALinks);
		lbImageALinks.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(
						PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypA);
				// A null result leaves the label unchanged; updateDataTyp1 also treats it this way
				// (see setzeBildInhalte).
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					// Here the label data is the content type string, whereas setzeBildInhalte
					// stores the content pid.
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTypA, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}
		});

		final Composite compBc = new Composite(table, SWT.NONE);
		compBc.setBackground(table.getBackground());
		compBc.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compBc.setLayoutData(gdCompBc);
		compBc.setLayout(new GridLayout(1, false));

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

		// Created first inside compBc, so updateDataTyp1 finds B at child index 0; it is the only
		// image label with a border.
		final Label lbImageB = new Label(compBc, SWT.CENTER | SWT.BORDER);
		lbImageB.setLayoutData(gdB);
		lbImageB.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(
						PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypB);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTypB, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}
		});

		// Second child of compBc, read as index 1 in updateDataTyp1.
		final Label lbImageC = new Label(compBc, SWT.CENTER);
		lbImageC.setLayoutData(gdC);
		lbImageC.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(
						PlatformUI.getWorkbench().getDisplay().getActiveShell());
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypC);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTypC, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}
		});

		final Composite compARechts = new Composite(table, SWT.NONE);
		compARechts.setBackground(table.getBackground());
		compARechts.setBackgroundMode(SWT.INHERIT_DEFAULT);
		compARechts.setLayoutData(gdCompARechts);
		compARechts.setLayout(new GridLayout(1, false));

		final GridData gdARechts = new GridData();
		gdARechts.horizontalAlignment = GridData.CENTER;
		gdARechts.verticalAlignment = GridData.END;
		gdARechts.grabExcessHorizontalSpace = true;
		gdARechts.grabExcessVerticalSpace = true;

		final Label lbImageARechts = new Label(compARechts, SWT.CENTER);
		lbImageARechts.setLayoutData(gdARechts);
		lbImageARechts.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseDown(final MouseEvent e) {
				final AnzeigeInhaltAuswahlDialog dialog = new AnzeigeInhaltAuswahlDialog(
						PlatformUI.getWorkbench().getDisplay().getActiveShell());
				// The right A display offers and draws contents with element type A.
				final AnzeigeInhaltTyp inhalt = dialog.oeffneMitBeliebig(_anzeigeTypA);
				if (inhalt != null) {
					final Label im = (Label) e.getSource();
					im.setData(inhalt.getType());

					final String path = AnzeigeElementFigure.createImagePath(_anzeigeTypA, inhalt);
					final Image image = AnzeigeElementFigure.getImage(path);

					im.setImage(image);
				}
			}
		});

		// Argument order defines the TableModel getters used in MyCellLabelProvider and in
		// updateDataTyp1.
		return new TableModel(compLoeschen, compSchaltgrund, compALinks, compBc, compARechts);
	}

	/**
	 * Hilfsmethode zur Bestimmung der Anzahl der Parameter der Veriegelungsmatrix
	 * @return int
	 */
	public int getAnzahlParameter() {
		// Counts the rules in the working list, not the table rows; the two differ until
		// updateData has run.
		return _aktuelleParameter.getParameter().size();
	}

	/**
	 * Hilsebene für den Zugriff auf den Tableviewer
	 * @return TableViewer
	 */
	public TableViewer getTvAnzeige() {
		return _tvAnzeige;
	}

	/**
	 * Klasse ist ein Wrapper für einen Zellen-Provider
	 */
	private class MyCellLabelProvider extends CellLabelProvider {
		@Override
		public void update(final ViewerCell cell) {
			// The row's TableModel comes from the item data set by the viewer; the column index
			// picks which composite belongs in this cell.
			final TableItem item = (TableItem) cell.getItem();
			final int cnt = cell.getColumnIndex();
			final TableModel model = (TableModel) item.getData();

			Composite comp = null;
			switch (cnt) {
			case 0:
				comp = model.getLoeschen();
				break;
			case 1:
				comp = model.getSchaltgrund();
				break;
			case 2:
				comp = model.getALinks();
				break;
			case 3:
				comp = model.getBc();
				break;
			case 4:
				comp = model.getARechts();
				break;
			default:
				break;
			}

			// A new TableEditor is created on every update; grabHorizontal stretches the composite
			// to the column width.
			final TableEditor editor = new TableEditor(item.getParent());
			editor.grabHorizontal = true;
			editor.setEditor(comp, item, cnt);
		}
	}

	/**
	 * liest alle aktuellen Regeln aus und gibt diese als ListeMitRegeln zurück
	 * @return
	 */
	public ListeMitRegeln getParameter() {
		// Removes ticked rules first, so rows marked for deletion are never returned even if the
		// delete button was not pressed. Example: three rows with row 2 ticked return two rules.
		aktionRegelLoeschen();
		return leseAktuelleEinstellungen();
	}

	/**
	 * Methode ermittelt die aktuellen Einstellungen
	 * wobei der Anzeigetyp und die Anzahl der Regeln berücksichtigt wird.
	 * @return
	 */
	private ListeMitRegeln leseAktuelleEinstellungen() {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			return leseAktuelleEinstellungenTyp1();
		}
		return null;
	}

	/**
	 * Methode ermittelt die aktuellen Einstellungen
	 * wobei der Anzeigetyp und die Anzahl der Regeln berücksichtigt wird.
	 * @return
	 */
	private ListeMitRegeln leseAktuelleEinstellungenTyp1() {
		// Builds a fresh rule list from the widgets only; _aktuelleParameter is neither read nor
		// changed here.
		final ListeMitRegeln regeln = new ListeMitRegeln();
		WVZInhalt aLinks;
		WVZInhalt b;
		WVZInhalt c;
		WVZInhalt aRechts;
		for (int j = 0; j < _tableModel.length; j++) {
			final TableModel tm = _tableModel[j];
			final String nameSchaltgrund = tm.getSelectedSchaltgrund();
			// The switching reason is resolved from the combo's name.
			final Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);
			aLinks = new WVZInhalt(tm.getSelectedALinks());
			b = new WVZInhalt(tm.getSelectedB());
			c = new WVZInhalt(tm.getSelectedC());
			aRechts = new WVZInhalt(tm.getSelectedARechts());

			final List<Verriegelung> v = new ArrayList<Verriegelung>();
			if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
				// Each rule gets four interlocks keyed by display object, in the order left A, B,
				// C, right A.
				v.add(new Verriegelung(_aqTyp1.getAnzeigeALinks(), aLinks));
				v.add(new Verriegelung(_aqTyp1.getAnzeigeB(), b));
				v.add(new Verriegelung(_aqTyp1.getAnzeigeC(), c));
				v.add(new Verriegelung(_aqTyp1.getAnzeigeARechts(), aRechts));
			}
			regeln.addRegel(v, schaltgrund);

		}
		return regeln;
	}

	/**
	 * Methode ermittelt die aktuellen Regeln
	 * wobei der Anzeigetyp und Regelnanzahl berücksichtigt werden,
	 * aus diesen Informationen wird im Anschluss ein Vektor erzeugt,
	 * welcher die aktuellen Einstellungen widerspiegelt.
	 * @param tvAnzeige
	 */
	public void setTvAnzeige(final TableViewer tvAnzeige) {
		if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
			setTvAnzeigeTyp1(tvAnzeige);
		}
	}

	/**
	 * Methode ermittelt die aktuellen Regeln
	 * wobei der Anzeigetyp und Regelnanzahl berücksichtigt werden,
	 * aus diesen Informationen wird im Anschluss ein Vektor erzeugt,
	 * welcher die aktuellen Einstellungen widerspiegelt.
	 * @param tvAnzeige
	 */
	public void setTvAnzeigeTyp1(final TableViewer tvAnzeige) {
		// Reads the rows from the given viewer, not from _tvAnzeige; its input must be a
		// TableModel array, otherwise the cast fails.
		final TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
		final Vector<RegelSpezielleVerriegelungsMatrix> v = new Vector<RegelSpezielleVerriegelungsMatrix>();
		// Same per-row conversion as in leseAktuelleEinstellungenTyp1, but each rule is built
		// directly as a RegelSpezielleVerriegelungsMatrix.
		for (int i = 0; i < modelSet.length; i++) {
			final String nameSchaltgrund = modelSet[i].getSelectedSchaltgrund();
			final Aspect a = Tools.getAspekt(nameSchaltgrund);
			final WVZInhalt aLinks = new WVZInhalt(modelSet[i].getSelectedALinks());
			final WVZInhalt b = new WVZInhalt(modelSet[i].getSelectedB());
			final WVZInhalt c = new WVZInhalt(modelSet[i].getSelectedC());
			final WVZInhalt aRechts = new WVZInhalt(modelSet[i].getSelectedARechts());

			final List<Verriegelung> inhalte = new ArrayList<Verriegelung>();
			if (_anzeigeQuerschnittTyp == AnzeigeQuerschnittTyp.TYP1) {
				inhalte.add(new Verriegelung(_aqTyp1.getAnzeigeALinks(), aLinks));
				inhalte.add(new Verriegelung(_aqTyp1.getAnzeigeB(), b));
				inhalte.add(new Verriegelung(_aqTyp1.getAnzeigeC(), c));
				inhalte.add(new Verriegelung(_aqTyp1.getAnzeigeARechts(), aRechts));
			}
			v.add(new RegelSpezielleVerriegelungsMatrix(inhalte, a));

		}
		// The read rules replace the working list, and updateData then refills the rows from them.
		_aktuelleParameter.setParameter(v);
		updateData(_aktuelleParameter);
	}

	/**
	 * HIlfsmethode, welche den TableViewer "tvParameter" aktualisiert
	 * @pre TableViewer tvParameter wurde bereits gesetzt
	 */
	public void aktualisiereFolder() {
		final TableViewer tvParameter = _tvAnzeige;
		// A refresh re-runs MyCellLabelProvider for every cell and docks the row composites again.
		tvParameter.refresh();
	}
}
