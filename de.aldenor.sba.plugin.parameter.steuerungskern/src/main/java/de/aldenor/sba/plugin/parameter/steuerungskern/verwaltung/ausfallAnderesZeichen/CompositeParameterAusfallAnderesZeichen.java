/*
 * An SWT panel for editing a working copy of "Ausfall anderes Zeichen" rules as a table. Each rule
 * becomes one row of eleven widget composites held in a TableModel, and a JFace TableViewer places
 * those composites over its cells through TableEditors. Data flows in one loop: updateData pushes
 * the rules into the row widgets, and leseAktuelleEinstellungen reads the widgets back into new
 * rule objects. Every button action first reads the widgets, then changes the rule list, then
 * calls updateData, which resizes the rows to match the list. getParameter hands the edited list
 * to the caller.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen;

import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.daten.Richtung;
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
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class CompositeParameterAusfallAnderesZeichen extends Composite {

    /**
     * Text of the "Regelteil anwenden" combo for a rule that checks other signs; updateData writes
     * it and bildeRegelAusTabellenModell compares against it to derive the boolean.
     */
    private final String _anwenden = "anwenden";

    /**
     * Text of the same combo for a rule that does not check other signs; any selection other than
     * _anwenden reads back as false.
     */
    private final String _nichtAnwenden = "nicht anwenden";

    /**
     * Number of image labels in each "Inhalte A" and "Inhalte B" cell, and the number of DONT_CARE
     * entries a newly added rule receives for each list.
     */
    private final int _anzBilder = 3;

    /**
     * Shared "dark" content used for both X and Y of each rule added through the add button; every
     * such rule refers to this same instance.
     */
    WVZInhalt _dunkel = new WVZInhalt(AnzeigeInhaltTyp.DUNKEL.getType());

    /**
     * Shared DONT_CARE content used to fill new rules and to reset content labels when a display
     * type combo changes.
     */
    WVZInhalt _dontCare = new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType());

    private Composite _composite;

    private Composite _compositeTabelle;

    private Group _groupRegeln;

    private TableViewer _tvAnzeige;

    /**
     * Working rule list edited by this panel; it is replaced or rebuilt by every action and is the
     * source for updateData.
     */
    private ListeMitRegeln _aktuelleParameter;

    private Composite _compositeButtons;

    private Button _buttonHinzufuegen;

    private Button _buttonLoeschen;

    /**
     * Row models of the table; row i always shows rule i of _aktuelleParameter, and the array is
     * resized by erzeugeTabellenModell.
     */
    private TableModel[] _tableModel;

    /**
     * Display type of the panel itself, resolved from the pid passed to the constructor; it drives
     * the X and Y images and the default A/B types of new rules.
     */
    private AnzeigeElementTyp _anzeigeTyp;

    private Button _buttonAlleLoeschen;

    CompositeParameterAusfallAnderesZeichen(Composite parent, int style, ListeMitRegeln aktuell,
                                                   String pidAnzeigeTyp) {
        super(parent, style);
        // Kopie bearbeiten, ohne Veraenderung am original
        _aktuelleParameter = erzeugeKopie(aktuell);
        // The type must be resolved before initialize, because the rows built there and the images
        // set in updateData both read _anzeigeTyp.
        _anzeigeTyp = AnzeigeElementTyp.getTyp(pidAnzeigeTyp);
        initialize();
    }

    /**
     * Builds a new ListeMitRegeln that gets one addRegel call per source rule, passing that rule's
     * twelve values in constructor order, so adding or removing rules later does not change the
     * caller's list.
     */
    private ListeMitRegeln erzeugeKopie(ListeMitRegeln aktuell) {
        ListeMitRegeln kopie = new ListeMitRegeln();
        Vector<RegelAusfallAnderesZeichen> parameter = aktuell.getParameter();
        for (RegelAusfallAnderesZeichen regel : parameter) {
            List<WVZInhalt> inhaltZ = new ArrayList<WVZInhalt>();
            for (WVZInhalt inhalt : regel.getAngeforderterAnzeigenInhaltZusaetzlich()) {
                inhaltZ.add(inhalt);
            }
            List<WVZInhalt> inhaltV = new ArrayList<WVZInhalt>();
            for (WVZInhalt inhalt : regel.getAngeforderterAnzeigenInhaltVerschiebung()) {
                inhaltV.add(inhalt);
            }
            kopie.addRegel(regel.getRichtung(), regel.getAnzeigenInhalt(), regel.getAngeforderterAnzeigenInhalt(),
                regel.getAuswahlAnzeige(), regel.isPruefeAndereZeichen(), regel.getAnzeigeTypZusaetzlich(),
                regel.getAuswahlAnzeigeQuerschnitt(), regel.getAngeforderterAnzeigenInhaltZusaetzlich(),
                regel.getAnzeigeTypVerschiebung(), regel.getAngeforderterAnzeigenInhaltVerschiebung(),
                regel.getEbene(), regel.getSchaltgrundRegel());
        }
        return kopie;
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        // The same GridData object is set on this panel and on _composite, so both fill and grab
        // space in both directions.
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
        List<RegelAusfallAnderesZeichen> regelListe = new ArrayList<RegelAusfallAnderesZeichen>();

        // Creates _tvAnzeige; this has to run before the next line, which reads its table to build
        // the row widgets.
        erzeugeGruppeRegeln();

        Table table = _tvAnzeige.getTable();
        // One row of widgets is built per rule in the working copy; with no rules the array is
        // empty and the table shows nothing.
        _tableModel = createModel1(table);
        if (_tableModel != null) {
            _tvAnzeige.setInput(_tableModel);
        }
        // Buttons are created before updateData because updateData enables or disables
        // _buttonAlleLoeschen and _buttonLoeschen.
        createButtons();
        updateData(_aktuelleParameter);
    }

    private void erzeugeKommentar() {
        // Fixed help text explaining the rule semantics; X, Y, Z, A, B and i in it correspond to
        // the table column headers built in erzeugeTabelle.
        String kommentar = "Ausfall anderes Zeichen:\n" + "\n"
            + "Wenn an einer Anzeige der Anzeigeinhalt = \"X\" ist\n"
            + "und Inhalt \"X\" an dieser Anzeige nicht darstellbar ist\n"
            + "und Inhalt \"X\" an keiner anderen Anzeige dieses AQ dargestellt wird (dieser Regelteil ist abschaltbar)\n"
            + "dann \"Y\" anfordern (entweder an keiner Anzeige, an dieser Anzeige oder an allen Anzeigen des gleichen Typs)\n"
            + "und an allen Anzeigen vom Typ \"A\" (wahlweise an diesem AQ oder in Längsvorgänger/Längsnachfoglerrichtung)\n"
            + "das erste Zeichen aus der Reihe \"X\", \"Y\", \"Z\" anzeigen, welches dort darstellbar ist.\n"
            + "Bleibt der zweite Zweig undefiniert oder liefert es kein Ergebnis, so wird nur \"Y\" geschaltet\n"
            + "\n"
            + "Wird im zweiten Zweig kein Ergebnis ermittelt wird versucht an allen Vorgängern/Nachfolgern vom WZG-Typ \"B\"\n"
            + "in Längsrichtung bis zur Ebene \"i\" den ersten Inhalt aus der Reihe \"X\", \"Y\", \"Z\" anzufordern, welcher\n"
            + "dort darstellbar ist und eine höhere Priorität als der dort aktuelle anliegende Anzeigeninhalt hat (Verschiebung).\n"
            + "\n";
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        Group groupKommentar = new Group(_composite, SWT.NONE);
        groupKommentar.setLayout(new FillLayout());
        groupKommentar.setLayoutData(gridData);
        Label text = new Label(groupKommentar, SWT.NONE);
        text.setText(kommentar);
    }

    /**
     * Brings the table in line with the rule list: first the row count is matched, then every
     * row's widgets are set from rule j, including the image labels of X, Y and the A/B content
     * lists.
     */
    private void updateData(ListeMitRegeln parameter) {
        int anzahlParameter = parameter.getParameter().size();
        erzeugeTabellenModell(anzahlParameter);
        RegelAusfallAnderesZeichen aktuell;
        for (int j = 0; j < anzahlParameter; j++) {
            TableModel tm = _tableModel[j];
            aktuell = parameter.getParameter().get(j);

            // Each refresh clears the delete tick of every row, so pruefeObLoeschenAngewaehlt at
            // the end always finds nothing ticked and disables the delete button.
            tm.setSelectedLoeschen("false");

            // A rule without a switch reason shows an empty string in the Schaltgrund combo
            // instead of a name.
            if (aktuell.getSchaltgrundRegel() == null) {
                tm.setSelectedSchaltgrund("");
            } else {
                tm.setSelectedSchaltgrund(aktuell.getSchaltgrundRegel().getName());
            }

            tm.setSelectedRichtung(aktuell.getRichtung().getName());

            // The X composite holds a single image label, which is why child 0 is taken; the same
            // holds for Y below.
            Label imX = (Label) tm.getX().getChildren()[0];
            WVZInhalt x = aktuell.getAnzeigenInhalt();
            setzeBildInhalte(imX, x, _anzeigeTyp);

            tm.setSelectedRegelTeilAnwenden(aktuell.isPruefeAndereZeichen() ? _anwenden : _nichtAnwenden);

            Label imY = (Label) tm.getY().getChildren()[0];
            WVZInhalt y = aktuell.getAngeforderterAnzeigenInhalt();
            setzeBildInhalte(imY, y, _anzeigeTyp);

            tm.setSelectedSelektionAnzeige(aktuell.getAuswahlAnzeige().getBezeichnung());

            tm.setSelectedWZGTypZusaetzlich(aktuell.getAnzeigeTypZusaetzlich().getName());

            tm.setSelectedSelektionAQ(aktuell.getAuswahlAnzeigeQuerschnitt().getBezeichnung());
            Control[] childrenZ = tm.getInhaltZusaetzlich().getChildren();
            Label[] imZ = new Label[childrenZ.length];
            for (int i = 0; i < childrenZ.length; i++) {
                imZ[i] = (Label) childrenZ[i];
            }
            List<WVZInhalt> z = aktuell.getAngeforderterAnzeigenInhaltZusaetzlich();
            // Images of the A contents are drawn for the rule's own A display type, not the panel
            // type, since A may name a different sign group.
            AnzeigeElementTyp anzeigeTypZ = AnzeigeElementTyp.getTyp(aktuell.getAnzeigeTypZusaetzlich().getPid());
            for (int i = 0; i < z.size(); i++) {
                setzeBildInhalte(imZ[i], z.get(i), anzeigeTypZ);
            }
            // Labels beyond the rule's content list are filled with DONT_CARE; for example a list
            // of 2 entries sets labels 0 and 1 from it and label 2 to DONT_CARE.
            for (int i = z.size(); i < _anzBilder; i++) {
                setzeBildInhalte(imZ[i], new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType()), anzeigeTypZ);
            }

            tm.setSelectedWZGTypVerschieben(aktuell.getAnzeigeTypVerschiebung().getName());

            // The level is passed to the row as its decimal string.
            tm.setSelectedEbene("" + aktuell.getEbene());

            Control[] childrenV = tm.getInhaltVerschiebung().getChildren();
            Label[] imV = new Label[childrenV.length];
            for (int i = 0; i < childrenV.length; i++) {
                imV[i] = (Label) childrenV[i];
            }
            List<WVZInhalt> v = aktuell.getAngeforderterAnzeigenInhaltVerschiebung();
            AnzeigeElementTyp anzeigeTypV = AnzeigeElementTyp.getTyp(aktuell.getAnzeigeTypVerschiebung().getPid());
            for (int i = 0; i < v.size(); i++) {
                setzeBildInhalte(imV[i], v.get(i), anzeigeTypV);
            }
            // Same padding as for the A contents: every B label from v.size() up to _anzBilder
            // shows DONT_CARE.
            for (int i = v.size(); i < _anzBilder; i++) {
                setzeBildInhalte(imV[i], new WVZInhalt(AnzeigeInhaltTyp.DONT_CARE.getType()), anzeigeTypV);
            }
        }
        // "Delete all" is only offered while at least one rule exists.
        _buttonAlleLoeschen.setEnabled(anzahlParameter != 0);
        pruefeObLoeschenAngewaehlt();
        return;
    }

    /**
     * Resizes _tableModel to anzahlParameter rows while keeping the widgets of the rows that stay;
     * nothing happens when the count already matches.
     */
    private void erzeugeTabellenModell(int anzahlParameter) {
        if (_tableModel.length != anzahlParameter) {
            if (_tableModel.length < anzahlParameter) {
                // anzahlParameter groesser als vorhanden => Tabelle erweitern
                Vector<TableModel> v = new Vector<TableModel>();
                for (int i = 0; i < _tableModel.length; i++) {
                    v.add(_tableModel[i]);
                }
                // Growing appends freshly built rows after the existing ones, e.g. from 2 to 4
                // rows, rows 0 and 1 are kept and rows 2 and 3 are new.
                for (int i = _tableModel.length; i < anzahlParameter; i++) {
                    v.add(erzeugeZeileInTabelle(_tvAnzeige.getTable()));
                }
                _tableModel = new TableModel[anzahlParameter];
                for (int i = 0; i < v.size(); i++) {
                    _tableModel[i] = v.get(i);
                }
            } else if (_tableModel.length > anzahlParameter) {
                // anzahlParameter kleiner als vorhanden => Tabelle verkleinern
                for (int i = _tableModel.length - 1; i > anzahlParameter - 1; i--) {
                    _tableModel[i].getInhaltVerschiebung().dispose();
                    _tableModel[i].getAuswahlVerschieben().dispose();
                    _tableModel[i].getInhaltZusaetzlich().dispose();
                    _tableModel[i].getAuswahlZusaetzlich().dispose();
                    _tableModel[i].getSelektionAnzeige().dispose();
                    _tableModel[i].getY().dispose();
                    _tableModel[i].getRegelteilAnwenden().dispose();
                    _tableModel[i].getX().dispose();
                    _tableModel[i].getRichtung().dispose();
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
            // Setting the new array as input makes the content provider observe the new rows and
            // the viewer rebuild its items; the layout call repositions the embedded widgets.
            _tvAnzeige.setInput(_tableModel);
            _tvAnzeige.getTable().layout(true);
        }
    }

    /**
     * This method initializes group
     * 
     */
    private void erzeugeGruppeRegeln() {
        // The group gives the table 5 pixels of margin on each side and lets it take all spare
        // space in the panel.
        FillLayout fillLayout = new FillLayout();
        fillLayout.marginHeight = 5;
        fillLayout.marginWidth = 5;
        fillLayout.type = SWT.HORIZONTAL;
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.FILL;
        gridData.grabExcessHorizontalSpace = true;
        gridData.grabExcessVerticalSpace = true;
        gridData.verticalAlignment = GridData.FILL;
        _groupRegeln = new Group(_composite, SWT.NONE);
        _groupRegeln.setText("Regeln");
        _groupRegeln.setLayout(fillLayout);
        _groupRegeln.setLayoutData(gridData);

        erzeugeTabelle();
    }

    private void createButtons() {
        RowLayout rowLayout = new RowLayout();
        // With pack off, RowLayout gives the three buttons equal sizes.
        rowLayout.pack = false;
        GridData gridData = new GridData();
        gridData.horizontalAlignment = GridData.END;
        gridData.grabExcessHorizontalSpace = true;
        gridData.verticalAlignment = GridData.CENTER;
        _compositeButtons = new Composite(_composite, SWT.NONE);
        _compositeButtons.setLayoutData(gridData);
        _compositeButtons.setLayout(rowLayout);
        _buttonHinzufuegen = new Button(_compositeButtons, SWT.NONE);
        _buttonHinzufuegen.setText("Regel hinzufügen");
        // Adding and deleting react on mouse down, while "delete all" reacts on selection.
        _buttonHinzufuegen.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);

                aktionRegelHinzufuegen();
            }

        });
        _buttonLoeschen = new Button(_compositeButtons, SWT.NONE);
        _buttonLoeschen.setText("Selektierte Regeln loeschen");
        _buttonLoeschen.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                super.mouseDown(e);

                aktionRegelLoeschen();
            }

        });
        // Stays disabled until a row's delete checkbox is ticked; pruefeObLoeschenAngewaehlt
        // switches it.
        _buttonLoeschen.setEnabled(false);

        _buttonAlleLoeschen = new Button(_compositeButtons, SWT.NONE);
        _buttonAlleLoeschen.setText("Alle Regeln loeschen");
        _buttonAlleLoeschen.addSelectionListener(new SelectionAdapter() {

            @Override
            public void widgetSelected(SelectionEvent e) {

                aktionAlleRegelLoeschen();
            }

        });
    }

    /**
     * Replaces the rule list with an empty one and rebuilds, which disposes the widgets of every
     * row.
     */
    protected void aktionAlleRegelLoeschen() {
        Vector<RegelAusfallAnderesZeichen> regeln = new Vector<RegelAusfallAnderesZeichen>();
        _aktuelleParameter.setParameter(regeln);
        updateData(_aktuelleParameter);
    }

    /**
     * Resets to the default, which here is an empty rule list, handled the same way as deleting
     * all rules.
     */
    protected void aktionDefault() {
        Vector<RegelAusfallAnderesZeichen> regeln = new Vector<RegelAusfallAnderesZeichen>();
        _aktuelleParameter.setParameter(regeln);
        updateData(_aktuelleParameter);
    }

    /**
     * Enables the delete button if at least one row reports "true" for its delete checkbox; called
     * from each checkbox's listener and after each updateData.
     */
    private void pruefeObLoeschenAngewaehlt() {
        boolean angewaehlt = false;
        for (TableModel tm : _tableModel) {
            if (tm.getSelectedLoeschen().equals("true")) {
                angewaehlt = true;
            }
        }
        _buttonLoeschen.setEnabled(angewaehlt);
    }

    /**
     * Reads the current widget state into rules first, so edits in rows that stay are kept; rule i
     * matches row i because leseAktuelleEinstellungen walks the rows in order.
     */
    private void aktionRegelLoeschen() {
        Vector<RegelAusfallAnderesZeichen> regeln =
            leseAktuelleEinstellungen().getParameter();
        Vector<RegelAusfallAnderesZeichen> loeschen = new Vector<RegelAusfallAnderesZeichen>();
        for (int i = 0; i < _tableModel.length; i++) {
            // Any value other than "false" counts as ticked.
            if (!_tableModel[i].getSelectedLoeschen().equals("false")) {
                loeschen.add(regeln.get(i));
            }
        }
        // Rules are collected before removal, so removing one does not shift the indices used to
        // pick the others.
        for (RegelAusfallAnderesZeichen r : loeschen) {
            regeln.remove(r);
        }
        _aktuelleParameter.setParameter(regeln);
        updateData(_aktuelleParameter);
    }

    private void aktionRegelHinzufuegen() {
        // Reads the widgets first so that unsaved edits of existing rows survive the rebuild done
        // by updateData.
        Vector<RegelAusfallAnderesZeichen> regeln = leseAktuelleEinstellungen().getParameter();
        _aktuelleParameter.setParameter(regeln);
        Aspect a = VerwaltungParaAusfallAnderesZeichen.getInstance().getSchaltgrundAllgemein();
        Vector<WVZInhalt> z = new Vector<WVZInhalt>();
        for (int i = 0; i < _anzBilder; i++) {
            z.add(_dontCare);
        }
        Vector<WVZInhalt> v = new Vector<WVZInhalt>();
        for (int i = 0; i < _anzBilder; i++) {
            v.add(_dontCare);
        }

        // The configuration object of the panel's own display type serves as both the A and the B
        // sign group of the new rule.
        SystemObject wzgTyp = Konfig.getInstance().getWZGTypByPid(_anzeigeTyp.getType());

        // Default rule: follower direction, dark X and Y, current display only, no check of other
        // signs, no cross-section selection, three DONT_CARE entries per list, level 1 and the
        // general switch reason.
        _aktuelleParameter.addRegel(Richtung.ArbeitsRichtungVN.NACHFOLGER, _dunkel, _dunkel,
            SelektionAnzeige.AKTUELLE, false, wzgTyp, SelektionAnzeigeQuerschnitt.KEINE, z, wzgTyp, v, 1, a);
        updateData(_aktuelleParameter);
    }

    /**
     * Sets the label's image for content inhalt drawn for display type anzeigeTyp and stores the
     * content's pid as the label data; a null content or a content without a configuration object
     * leaves the label as it was.
     */
    private void setzeBildInhalte(Label label, WVZInhalt inhalt, AnzeigeElementTyp anzeigeTyp) {
        if (inhalt == null) {
            return;
        }
        if (inhalt.getAnzeigenInhalt() == null) {
            return;
        }
        String tWertX = inhalt.getAnzeigenInhalt().getPid();
        label.setData(tWertX);
        AnzeigeInhaltTyp aitypX = AnzeigeInhaltTyp.getTyp(tWertX);
        // The image path depends on both the display type and the content, so the same content can
        // look different in A, B and X/Y cells.
        String pathX = AnzeigeElementFigure.createImagePath(anzeigeTyp, aitypX);
        Image imageX = AnzeigeElementFigure.getImage(pathX);
        label.setImage(imageX);
    }

    private void erzeugeTabelle() {
        FillLayout fillLayout = new FillLayout();
        fillLayout.type = SWT.VERTICAL;
        _compositeTabelle = new Composite(_groupRegeln, SWT.NONE);
        _compositeTabelle.setLayout(fillLayout);
        // HIDE_SELECTION keeps row selection from being drawn, since the cells are covered by
        // embedded widgets.
        _tvAnzeige = new TableViewer(_compositeTabelle, SWT.H_SCROLL | SWT.V_SCROLL | SWT.HIDE_SELECTION);
        _tvAnzeige.setContentProvider(new TableContentProvider());

        // Columns 0 to 10 are created in the order that MyCellLabelProvider maps to the TableModel
        // composites; reordering them here requires the same change there.
        TableViewerColumn column0 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column0.getColumn().setWidth(60);
        column0.getColumn().setText("Löschen");
        column0.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column1 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column1.getColumn().setWidth(200);
        column1.getColumn().setText("Schaltgrund");
        column1.setLabelProvider(new MyCellLabelProvider());
        TableViewerColumn column2 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column2.getColumn().setWidth(100);
        column2.getColumn().setText("Richtung");
        column2.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column3 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column3.getColumn().setWidth(50);
        column3.getColumn().setText("X");
        column3.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column4 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column4.getColumn().setWidth(130);
        column4.getColumn().setText("Regelteil anwenden");
        column4.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column5 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column5.getColumn().setWidth(50);
        column5.getColumn().setText("Y");
        column5.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column6 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column6.getColumn().setWidth(120);
        column6.getColumn().setText("Auswahl Anzeige");
        column6.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column7 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column7.getColumn().setWidth(150);
        column7.getColumn().setText("Auswahl A");
        column7.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column8 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column8.getColumn().setWidth(135);
        column8.getColumn().setText("Inhalte A");
        column8.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column9 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column9.getColumn().setWidth(150);
        column9.getColumn().setText("Auswahl B");
        column9.setLabelProvider(new MyCellLabelProvider());

        TableViewerColumn column10 = new TableViewerColumn(_tvAnzeige, SWT.NONE);
        column10.getColumn().setWidth(135);
        column10.getColumn().setText("Inhalte B");
        column10.setLabelProvider(new MyCellLabelProvider());

        // Every row is given a height of 60 pixels so the image labels and the stacked combos of
        // columns 7 and 9 fit into a cell.
        Listener listener = new Listener() {

            public void handleEvent(Event event) {
                switch (event.type) {
                    case SWT.MeasureItem: {
                        event.height = 60;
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
     * Feeds the TableModel array to the viewer and refreshes the viewer whenever one of the
     * observed row models notifies a change.
     */
    private class TableContentProvider implements IStructuredContentProvider, Observer {

        private TableViewer tableViewer;

        /**
         * Only a TableModel array is accepted as input; it is returned as is, and any other input
         * yields null.
         */
        public Object[] getElements(Object inputElement) {
            Object[] re = null;
            if (inputElement instanceof TableModel[]) {
                re = (TableModel[]) inputElement;
            }
            return re;
        }

        public void dispose() {
            // Nothing to do
        }

        public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
            tableViewer = (TableViewer) viewer;
            if (oldInput != null) {
                TableModel[] tms = (TableModel[]) newInput;
                if (tms != null) {
                    for (TableModel tm : tms) {
                        tm.deleteObserver(this);
                    }
                }
            }
            // Each row of the new input gets this provider as observer, so a change in a row model
            // triggers update and thus a refresh.
            if (newInput != null) {
                TableModel[] tms = (TableModel[]) newInput;
                if (tms != null) {
                    for (TableModel tm : tms) {
                        tm.addObserver(this);
                    }
                }
            }
        }

        @Override
        public void update(Observable arg0, Object arg1) {
            if (tableViewer != null) {
                tableViewer.refresh();
            }
        }

    }

    /**
     * Builds one row per rule of the working copy, returning an empty array when there are no
     * rules.
     */
    private TableModel[] createModel1(Table table) {
        int tabLength = getAnzahlParameter();
        int elIndex = 0;
        TableModel[] elements = new TableModel[tabLength];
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
     * Builds the eleven composites of one table row as children of the table, in column order, and
     * wires their listeners; the widgets start with default selections and are filled later by
     * updateData.
     */
    private TableModel erzeugeZeileInTabelle(Table table) {
        GridData gd0 = new GridData();
        gd0.horizontalAlignment = GridData.CENTER;
        gd0.verticalAlignment = GridData.CENTER;
        gd0.grabExcessHorizontalSpace = true;
        gd0.grabExcessVerticalSpace = true;

        GridData gd1 = new GridData();
        gd1.horizontalAlignment = GridData.CENTER;
        gd1.verticalAlignment = GridData.CENTER;
        gd1.grabExcessHorizontalSpace = true;
        gd1.grabExcessVerticalSpace = true;

        GridData gd2 = new GridData();
        gd2.horizontalAlignment = GridData.CENTER;
        gd2.verticalAlignment = GridData.CENTER;
        gd2.grabExcessHorizontalSpace = true;
        gd2.grabExcessVerticalSpace = true;

        GridData gd3 = new GridData();
        gd3.horizontalAlignment = GridData.CENTER;
        gd3.verticalAlignment = GridData.CENTER;
        gd3.grabExcessHorizontalSpace = true;
        gd3.grabExcessVerticalSpace = true;

        GridData gd4 = new GridData();
        gd4.horizontalAlignment = GridData.CENTER;
        gd4.verticalAlignment = GridData.CENTER;
        gd4.grabExcessHorizontalSpace = true;
        gd4.grabExcessVerticalSpace = true;

        GridData gd5 = new GridData();
        gd5.horizontalAlignment = GridData.CENTER;
        gd5.verticalAlignment = GridData.CENTER;
        gd5.grabExcessHorizontalSpace = true;
        gd5.grabExcessVerticalSpace = true;

        GridData gd6 = new GridData();
        gd6.horizontalAlignment = GridData.CENTER;
        gd6.verticalAlignment = GridData.CENTER;
        gd6.grabExcessHorizontalSpace = true;
        gd6.grabExcessVerticalSpace = true;

        GridData gd7 = new GridData();
        gd7.horizontalAlignment = GridData.CENTER;
        gd7.verticalAlignment = GridData.CENTER;
        gd7.grabExcessHorizontalSpace = true;
        gd7.grabExcessVerticalSpace = true;

        GridData gd8 = new GridData();
        gd8.horizontalAlignment = GridData.CENTER;
        gd8.verticalAlignment = GridData.CENTER;
        gd8.grabExcessHorizontalSpace = true;
        gd8.grabExcessVerticalSpace = true;

        GridData gd9 = new GridData();
        gd9.horizontalAlignment = GridData.CENTER;
        gd9.verticalAlignment = GridData.CENTER;
        gd9.grabExcessHorizontalSpace = true;
        gd9.grabExcessVerticalSpace = true;

        GridData gd10 = new GridData();
        gd10.horizontalAlignment = GridData.CENTER;
        gd10.verticalAlignment = GridData.CENTER;
        gd10.grabExcessHorizontalSpace = true;
        gd10.grabExcessVerticalSpace = true;

        GridData gdTableItem = new GridData();
        gdTableItem.horizontalAlignment = GridData.FILL;
        gdTableItem.grabExcessHorizontalSpace = true;
        gdTableItem.verticalAlignment = GridData.CENTER;

        Composite comp0 = new Composite(table, SWT.NONE);
        // Each cell composite takes the table's background and passes it to its children, so
        // embedded widgets blend into the row.
        comp0.setBackground(table.getBackground());
        comp0.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp0.setLayoutData(gd0);
        comp0.setLayout(new GridLayout());
        // Ticking or unticking this checkbox re-evaluates whether the delete button is enabled.
        final Button b = new Button(comp0, SWT.CHECK);

        b.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
                pruefeObLoeschenAngewaehlt();
            }

            public void widgetDefaultSelected(SelectionEvent e) {
            }
        });

        Composite comp1 = new Composite(table, SWT.NONE);
        comp1.setBackground(table.getBackground());
        comp1.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp1.setLayoutData(gd1);
        comp1.setLayout(new GridLayout());
        final Combo combo1 = new Combo(comp1, SWT.BORDER);
        combo1.setLayoutData(gdTableItem);
        // Switch reasons are offered by the names of the aspects returned by Tools.getAspekte;
        // bildeRegelAusTabellenModell maps the selected name back through Tools.getAspekt.
        Vector<SystemObject> aspekte = Tools.getAspekte();
        String[] sa = new String[aspekte.size()];
        for (int i = 0; i < aspekte.size(); i++) {
            sa[i] = aspekte.get(i).getName();
        }
        combo1.setItems(sa);
        combo1.select(0);

        Composite comp2 = new Composite(table, SWT.NONE);
        comp2.setBackground(table.getBackground());
        comp2.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp2.setLayoutData(gd2);
        comp2.setLayout(new GridLayout());
        final Combo combo2 = new Combo(comp2, SWT.BORDER);
        combo2.setLayoutData(gdTableItem);
        // Directions are listed by their names in enum order; ArbeitsRichtungVN.getRichtung maps
        // the selected name back.
        Richtung.ArbeitsRichtungVN[] arvn = Richtung.ArbeitsRichtungVN.values();
        String[] r = new String[arvn.length];
        for (int i = 0; i < arvn.length; i++) {
            r[i] = arvn[i].getName();
        }
        combo2.setItems(r);
        combo2.select(0);

        Composite comp3 = new Composite(table, SWT.NONE);
        comp3.setBackground(table.getBackground());
        comp3.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp3.setLayoutData(gd3);
        comp3.setLayout(new FillLayout());
        Label lbImageX = new Label(comp3, SWT.CENTER);
        // X is chosen from the panel's own display type, and the dialog is opened without the
        // DONT_CARE option.
        lbImageX.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                waehleBildInhaltAus(e, false, _anzeigeTyp);
            }
        });

        Composite comp4 = new Composite(table, SWT.NONE);
        comp4.setBackground(table.getBackground());
        comp4.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp4.setLayoutData(gd4);
        comp4.setLayout(new GridLayout());
        final Combo combo4 = new Combo(comp4, SWT.BORDER);
        combo4.setLayoutData(gdTableItem);
        String[] sa4 = { _anwenden, _nichtAnwenden, };
        combo4.setItems(sa4);
        combo4.select(0);

        Composite comp5 = new Composite(table, SWT.NONE);
        comp5.setBackground(table.getBackground());
        comp5.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp5.setLayoutData(gd5);
        comp5.setLayout(new FillLayout());
        Label lbImageY = new Label(comp5, SWT.CENTER);

        // Y is chosen like X, from the panel's own display type without DONT_CARE.
        lbImageY.addMouseListener(new MouseAdapter() {

            @Override
            public void mouseDown(MouseEvent e) {
                waehleBildInhaltAus(e, false, _anzeigeTyp);
            }
        });

        Composite comp6 = new Composite(table, SWT.NONE);
        comp6.setBackground(table.getBackground());
        comp6.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp6.setLayoutData(gd6);
        comp6.setLayout(new GridLayout());
        final Combo combo6 = new Combo(comp6, SWT.BORDER);
        combo6.setLayoutData(gdTableItem);
        // Display selection options in the order none, current, all; SelektionAnzeige.getSelektion
        // maps the chosen text back.
        String[] sa6 = { SelektionAnzeige.KEINE.getBezeichnung(), SelektionAnzeige.AKTUELLE.getBezeichnung(),
            SelektionAnzeige.ALLE.getBezeichnung(), };
        combo6.setItems(sa6);
        combo6.select(0);

        Composite comp7 = new Composite(table, SWT.NONE);
        comp7.setBackground(table.getBackground());
        comp7.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp7.setLayoutData(gd7);
        comp7.setLayout(new GridLayout());
        final Combo combo7_1 = new Combo(comp7, SWT.BORDER);
        combo7_1.setLayoutData(gdTableItem);

        // The A type combo lists the display types that Tools.bestimmeAnzeigeTypen returns for the
        // configured SBA pid; the chosen name is mapped back with getWZGTypByName.
        Vector<SystemObject> anzeigeTypen = Tools.bestimmeAnzeigeTypen(Konfig.getInstance().getPidSBA());
        String[] sa7_1 = new String[anzeigeTypen.size()];
        for (int i = 0; i < anzeigeTypen.size(); i++) {
            sa7_1[i] = anzeigeTypen.get(i).getName();
        }
        combo7_1.setItems(sa7_1);
        combo7_1.select(0);

        final Combo combo7_2 = new Combo(comp7, SWT.BORDER);
        combo7_2.setLayoutData(gdTableItem);
        // Cross-section selection for A in the order none, current, longitudinal.
        String[] sa7_2 = { SelektionAnzeigeQuerschnitt.KEINE.getBezeichnung(),
            SelektionAnzeigeQuerschnitt.AKTUELL.getBezeichnung(),
            SelektionAnzeigeQuerschnitt.LAENGSRICHTUNG.getBezeichnung(), };
        combo7_2.setItems(sa7_2);
        combo7_2.select(0);

        final Composite comp8 = new Composite(table, SWT.NONE);
        comp8.setBackground(table.getBackground());
        comp8.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp8.setLayoutData(gd4);
        comp8.setLayout(new FillLayout());

        // Three independent image labels form the A content list; each opens a chooser for the
        // type currently selected in the A type combo.
        for (int indexZ = 0; indexZ < _anzBilder; indexZ++) {
            Label lbImageZ = new Label(comp8, SWT.CENTER);
            lbImageZ.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseDown(MouseEvent e) {
                    // FIXME: Wird hier denn der WZGTyp bestimmt oder wird ein
                    // Dialog benötigt
                    AnzeigeInhaltAuswahlDialog dialog =
                        new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());

                    AnzeigeElementTyp wzgTyp = bestimmeWZGTyp(combo7_1);

                    waehleBildInhaltAus(e, true, wzgTyp);
                }
            });
        }
        // Changing the A type resets all three A content labels to DONT_CARE drawn for the new
        // type, so no label keeps a content chosen for the previous type.
        combo7_1.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
                if (comp8 != null) {
                    AnzeigeElementTyp wzgTyp = bestimmeWZGTyp(combo7_1);

                    Control[] children = comp8.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        Label l = (Label) children[i];
                        setzeBildInhalte(l, _dontCare, wzgTyp);
                    }
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // Needed by Interface
            }
        });

        Composite comp9 = new Composite(table, SWT.NONE);
        comp9.setBackground(table.getBackground());
        comp9.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp9.setLayoutData(gd7);
        comp9.setLayout(new GridLayout());
        final Combo combo9 = new Combo(comp9, SWT.BORDER);
        combo9.setLayoutData(gdTableItem);

        // The B type combo always offers exactly three types, looked up by the pids of WZG_A,
        // WZG_B and WZG_C.
        String[] sa9 = new String[3];
        sa9[0] = Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_A.getType()).getName();
        sa9[1] = Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_B.getType()).getName();
        sa9[2] = Konfig.getInstance().getWZGTypByPid(AnzeigeElementTyp.WZG_C.getType()).getName();
        combo9.setItems(sa9);
        combo9.select(0);
        // The spinner holds the longitudinal level, limited to whole numbers from 0 to 100.
        final Spinner spinner = new Spinner(comp9, SWT.BORDER);
        spinner.setMinimum(0);
        spinner.setMaximum(100);
        spinner.setDigits(0);
        String toolTip =
            "Ebene in Längsrichtung. Zulässig von  " + spinner.getMinimum() + " bis " + spinner.getMaximum();
        spinner.setToolTipText(toolTip);
        spinner.setLayoutData(gdTableItem);

        final Composite comp10 = new Composite(table, SWT.NONE);
        comp10.setBackground(table.getBackground());
        comp10.setBackgroundMode(SWT.INHERIT_DEFAULT);
        comp10.setLayoutData(gd4);
        comp10.setLayout(new FillLayout());
        // B contents work like the A contents, but their chooser uses the type selected in the B
        // type combo.
        for (int indexV = 0; indexV < _anzBilder; indexV++) {
            Label lbImageV = new Label(comp10, SWT.CENTER);
            lbImageV.addMouseListener(new MouseAdapter() {

                @Override
                public void mouseDown(MouseEvent e) {
                    AnzeigeElementTyp wzgTyp = bestimmeWZGTyp(combo9);

                    waehleBildInhaltAus(e, true, wzgTyp);
                }
            });
        }
        // Changing the B type resets the three B content labels to DONT_CARE for the new type,
        // mirroring the A type combo.
        combo9.addSelectionListener(new SelectionListener() {

            public void widgetSelected(SelectionEvent e) {
                if (comp10 != null) {
                    AnzeigeElementTyp wzgTyp = bestimmeWZGTyp(combo9);

                    Control[] children = comp10.getChildren();
                    for (int i = 0; i < children.length; i++) {
                        Label l = (Label) children[i];
                        setzeBildInhalte(l, _dontCare, wzgTyp);
                    }
                }
            }

            public void widgetDefaultSelected(SelectionEvent e) {
                // Needed by Interface
            }
        });

        // The composites are passed in column order; the TableModel getters used by
        // MyCellLabelProvider return them by column.
        return new TableModel(comp0, comp1, comp2, comp3, comp4, comp5, comp6, comp7, comp8, comp9, comp10);
    }

    /**
     * Falls back to the name of the panel's own display type when the combo has no
     * selection. In that case getItem throws, and the exception is swallowed on purpose.
     */
    private AnzeigeElementTyp bestimmeWZGTyp(final Combo combo) {
        String nameWZGTyp = Konfig.getInstance().getWZGTypByPid(_anzeigeTyp.getType()).getName();
        try {
            nameWZGTyp = combo.getItem(combo.getSelectionIndex());
        } catch (Exception e) {
            // Kann vorkommen
        }

        // The selected display name is looked up as a configuration object, and its pid is turned
        // into the type used for images and for the chooser dialog.
        SystemObject so = Konfig.getInstance().getWZGTypByName(nameWZGTyp);

        return AnzeigeElementTyp.getTyp(so.getPid());
    }

    /**
     * Opens the content chooser for anzeigeTyp and writes the result into the label that fired the
     * mouse event, so one handler serves every image label; a null result leaves the label
     * unchanged.
     */
    private void waehleBildInhaltAus(MouseEvent e, boolean mitDontCare, AnzeigeElementTyp anzeigeTyp) {
        AnzeigeInhaltAuswahlDialog dialog =
            new AnzeigeInhaltAuswahlDialog(PlatformUI.getWorkbench().getDisplay().getActiveShell());

        AnzeigeInhaltTyp inhalt = null;
        // Only the A/B content labels pass true and so can choose DONT_CARE; X and Y are opened
        // without it.
        if (mitDontCare) {
            inhalt = dialog.oeffneMitDontCare(anzeigeTyp);
        } else {
            inhalt = dialog.oeffne(anzeigeTyp);
        }

        if (inhalt != null) {
            Label im = (Label) e.getSource();
            // The label data carries the chosen content identifier next to the image, in the same
            // slot that setzeBildInhalte fills.
            im.setData(inhalt.getType());
            String path = AnzeigeElementFigure.createImagePath(anzeigeTyp, inhalt);
            Image image = AnzeigeElementFigure.getImage(path);
            im.setImage(image);
        }
    }

    public int getAnzahlParameter() {
        return _aktuelleParameter.getParameter().size();
    }

    public TableViewer getTvAnzeige() {
        return _tvAnzeige;
    }

    /**
     * Places a row's composite for the given column over the cell by attaching a new TableEditor
     * on each cell update; the column index selects which of the eleven composites is used.
     */
    private class MyCellLabelProvider extends CellLabelProvider {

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
                    comp = model.getX();
                    break;
                case 4:
                    comp = model.getRegelteilAnwenden();
                    break;
                case 5:
                    comp = model.getY();
                    break;
                case 6:
                    comp = model.getSelektionAnzeige();
                    break;
                case 7:
                    comp = model.getAuswahlZusaetzlich();
                    break;
                case 8:
                    comp = model.getInhaltZusaetzlich();
                    break;
                case 9:
                    comp = model.getAuswahlVerschieben();
                    break;
                case 10:
                    comp = model.getInhaltVerschiebung();
                    break;
            }

            // grabHorizontal stretches the embedded composite to the full column width.
            TableEditor editor = new TableEditor(item.getParent());

            editor.grabHorizontal = true;

            editor.setEditor(comp, item, cnt);

        }
    }

    /**
     * Drops all rows whose delete checkbox is ticked and rebuilds the table before reading the
     * widgets, so calling this also changes what the panel shows.
     */
    public ListeMitRegeln getParameter() {
        aktionRegelLoeschen();
        return leseAktuelleEinstellungen();
    }

    /**
     * Builds a new rule list from the widgets, one rule per row in row order; _aktuelleParameter
     * is not changed here.
     */
    private ListeMitRegeln leseAktuelleEinstellungen() {
        ListeMitRegeln regeln = new ListeMitRegeln();
        for (int j = 0; j < _tableModel.length; j++) {
            TableModel tm = _tableModel[j];
            RegelAusfallAnderesZeichen regel = bildeRegelAusTabellenModell(tm);
            regeln.addRegel(regel);
        }
        return regeln;
    }

    /**
     * Rebuilds the working rules from the row models of the given viewer's input and refreshes
     * this panel's table from them.
     */
    public void setTvAnzeige(TableViewer tvAnzeige) {
        TableModel[] modelSet = (TableModel[]) tvAnzeige.getInput();
        Vector<RegelAusfallAnderesZeichen> v = new Vector<RegelAusfallAnderesZeichen>();
        for (int i = 0; i < modelSet.length; i++) {
            RegelAusfallAnderesZeichen regel = bildeRegelAusTabellenModell(modelSet[i]);
            v.add(regel);
        }
        _aktuelleParameter.setParameter(v);
        updateData(_aktuelleParameter);
    }

    /**
     * Turns one row's widget values back into a rule: names shown in the combos are mapped to
     * aspect, direction, selection enums and configuration objects, and the image labels give X, Y
     * and the content lists.
     */
    private RegelAusfallAnderesZeichen bildeRegelAusTabellenModell(TableModel tm) {

        String nameSchaltgrund = tm.getSelectedSchaltgrund();
        Aspect schaltgrund = Tools.getAspekt(nameSchaltgrund);

        String nameRichtung = tm.getSelectedRichtung();
        Richtung.ArbeitsRichtungVN richtung = Richtung.ArbeitsRichtungVN.getRichtung(nameRichtung);

        WVZInhalt x = new WVZInhalt(tm.getSelectedX());

        boolean anwenden = tm.getSelectedRegelTeilAnwenden().equals(_anwenden);

        WVZInhalt y = new WVZInhalt(tm.getSelectedY());

        String bezeichnung = tm.getSelectedSelektionAnzeige();
        SelektionAnzeige selektionAnzeige = SelektionAnzeige.getSelektion(bezeichnung);

        bezeichnung = tm.getSelectedWZGTypZusaetzlich();
        SystemObject wzgTypA = Konfig.getInstance().getWZGTypByName(bezeichnung);

        bezeichnung = tm.getSelectedSelektionAQ();
        SelektionAnzeigeQuerschnitt selektionAnzeigeQuerschnitt =
            SelektionAnzeigeQuerschnitt.getSelektion(bezeichnung);

        // A contents skip DONT_CARE and repeated values while keeping order; e.g. labels showing
        // P, DONT_CARE, P give the single entry P, and updateData later pads the other two labels
        // with DONT_CARE again.
        List<String> tmp = new ArrayList<String>();
        for (String s : tm.getSelectedInhaltZusaetlich()) {
            if (!s.equals(AnzeigeInhaltTyp.DONT_CARE.getType()) && !tmp.contains(s)) {
                tmp.add(s);
            }
        }
        Vector<WVZInhalt> inhalteA = new Vector<WVZInhalt>();
        for (String s : tmp) {
            inhalteA.add(new WVZInhalt(s));
        }

        bezeichnung = tm.getSelectedWZGTypVerschieben();
        SystemObject wzgTypB = Konfig.getInstance().getWZGTypByName(bezeichnung);

        // The level comes from the row's spinner value.
        int ebene = tm.getSelectetEbene();

        // The same temporary list is reused for the B contents, so it is cleared first to drop the
        // A values.
        tmp.clear();
        for (String s : tm.getSelectedInhaltVerschieben()) {
            if (!s.equals(AnzeigeInhaltTyp.DONT_CARE.getType()) && !tmp.contains(s)) {
                tmp.add(s);
            }
        }
        Vector<WVZInhalt> inhalteB = new Vector<WVZInhalt>();
        for (String s : tmp) {
            inhalteB.add(new WVZInhalt(s));
        }

        // The arguments follow the order of the RegelAusfallAnderesZeichen constructor, the same
        // order used in addRegel calls elsewhere here.
        return new RegelAusfallAnderesZeichen(richtung, x, y, selektionAnzeige, anwenden, wzgTypA,
            selektionAnzeigeQuerschnitt, inhalteA, wzgTypB, inhalteB, ebene, schaltgrund);
    }
}
