/*
 * Preference page that lists every object of type "typ.umfeldDatenMessStelle" from the data-model
 * connection as a checkable table row. The user can reorder the rows and enable or disable each
 * one. For each row, an int is stored under the key "de.aldenor.buv.plugin.anlagendarstellung:"
 * plus the station name: 0 when unchecked, otherwise the row's 1-based position. init must run
 * first so the store field is set; createContents then fills the map _mapMsSensor, creates rows
 * sorted by name and rearranges them from the store. Apply and OK write the table back and ask an
 * open UmfeldDatenTabelleView to rebuild its table.
 */
package de.aldenor.buv.plugin.anlagendarstellung.preferences;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.dav.DaVKommunikationDobj;
import de.aldenor.buv.plugin.anlagendarstellung.views.UmfeldDatenTabelleView;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;

import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.PreferencePage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IViewReference;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchPreferencePage;
import org.eclipse.ui.PlatformUI;

/**
 * Präferenzen bezüglich der Aktivierung und Deaktivierung bestimmter Messtellen in der Umfelddatentabelle.
 */
public class MessStellenPreference extends PreferencePage implements IWorkbenchPreferencePage {

  /** Bezeichner zur Präferenzseite. */
  public static String ID = "de.aldenor.buv.plugin.anlagendarstellung.pageMessstellen";

  /** Debugausgaben der Klasse. */
  protected static final boolean m_debug = false;

  /** Label für Auswahlkategorien. */
  private Label m_lbKategorien;

  /** Tabelle. */
  private Table m_tableKategorien;

  /** Selektiertes Element. */
  private TableItem m_selKategorie;

  /** Button "nach oben". */
  private Button m_btnUp;

  /** Button "nach unten". */
  private Button m_btnDown;

  /** Der Präferenzstore. */
  private IPreferenceStore m_preferenceStore;

  /**
   * Map mit den Messstellen und deren Sensoren aus der Konfiguration
   */
  private TreeMap<String, List<SystemObject>> _mapMsSensor;

  /** Konstruktor. */
  public MessStellenPreference() {
  }

  /**
   * Konstruktor.
   *
   * @param title
   *     Titel
   */
  public MessStellenPreference(final String title) {
    super(title);
  }

  /**
   * Konstruktor.
   *
   * @param title
   *     Titel
   * @param image
   *     Bild
   */
  public MessStellenPreference(final String title, final ImageDescriptor image) {
    super(title, image);
  }

  /**
   * Erzeugt den Inhalt der Präferenzseite.
   *
   * @param parent
   *     - Vater
   *
   * @return Komponente
   */
  protected Control createContents(final Composite parent) {

    // Umfelddatentabelle liest die Messstellen direkt aus der Konfiguration aus
    // von dort müssen die Sensoren der Messstellen beschafft werden

    final Composite top = new Composite(parent, SWT.NONE);
    // Kontext für Hilfe setzen
    PlatformUI.getWorkbench().getHelpSystem().setHelp(top, "de.aldenor.buv.plugin.anlagendarstellung.messStellen");

    // per Datenbasis alle Umfelddatenmessstellen suchen
    // für diese mit allen Sensornamen suchen (für mögliche Untersuchungen)

    ClientDavInterface connection = DaVKommunikationDobj.getInstanz().holeDaVVerbindung();
    // The station type is looked up by its pid string on the connection taken from the
    // DaVKommunikationDobj singleton; the loop below reads the elements of this type.
    SystemObjectType typeufdms = connection.getDataModel().getType("typ.umfeldDatenMessStelle");

    // in Map Name zu Sensoren
    _mapMsSensor = new TreeMap<String, List<SystemObject>>();

    // Maps each station name to the elements of its non-mutable set "UmfeldDatenSensoren"; put
    // replaces earlier entries, so stations with the same name end up as a single row, and the
    // TreeMap keeps names sorted.
    List<SystemObject> ufdmss = typeufdms.getElements();
    for (SystemObject so : ufdmss) {
      ConfigurationObject co = (ConfigurationObject) so;
      NonMutableSet set = co.getNonMutableSet("UmfeldDatenSensoren");
      List<SystemObject> sensors = set.getElements();
      _mapMsSensor.put(so.getName(), sensors);
    }

    Label lbinfo = new Label(top, SWT.NONE);
    String textInfo = "Diese Umfelddateneinstellungen ermöglichen die Aktivierung und "
                      + "Deaktivierung bestimmter Messtellen in der Umfelddatentabelle.\n";
    lbinfo.setText(textInfo);

    m_lbKategorien = new Label(top, SWT.NONE);
    m_lbKategorien.setText("Umfelddatenobjekte:");

    // Tabelle
    Composite comp = new Composite(top, SWT.FILL);
    // Two columns: the table on the left and the arrow buttons on the right; the lower button
    // block, as third child, wraps into the left cell of a second row.
    final GridLayout gridLayout = new GridLayout(2, false);
    comp.setLayout(gridLayout);
    erzeugeTabelle(comp);
    erzeugeButtonRechts(comp);

    erzeugeButtonUnten(comp);
    // init Daten
    setzeDaten();

    // Einstellungen laden
    ladeEinstellungen();

    final GridLayout glTop = new GridLayout(1, false);
    top.setLayout(glTop);
    final GridData gdTree = new GridData();
    gdTree.grabExcessHorizontalSpace = true;
    gdTree.horizontalAlignment = SWT.FILL;
    gdTree.grabExcessVerticalSpace = true;
    gdTree.verticalAlignment = SWT.FILL;
    top.setLayoutData(gdTree);
    return null;

  }

  /**
   * Erzeugt die Tabelle.
   *
   * @param parent
   *     Vaterkomponente
   */
  private void erzeugeTabelle(final Composite parent) {
    // The table requests about 500 by 300 pixels and takes extra space in both directions.
    GridData data = new GridData(SWT.NONE, SWT.FILL, true, true);
    data.heightHint = 300;
    data.widthHint = 500;

    // Tabelle
    m_tableKategorien = new Table(parent, SWT.CHECK | SWT.BORDER);
    m_tableKategorien.setLayoutData(data);
    // On each selection, remembers the row and enables the arrows by position: the first row
    // disables "up", the last disables "down", and a table with one row disables both.
    m_tableKategorien.addListener(SWT.Selection, new Listener() {
      public void handleEvent(final Event event) {
        final TableItem item = (TableItem) event.item;
        m_selKategorie = item;
        TableItem[] tia = m_tableKategorien.getItems();
        if (tia[0].equals(m_selKategorie)) {
          m_btnUp.setEnabled(false);
        }
        else {
          m_btnUp.setEnabled(true);
        }
        if (tia[tia.length - 1].equals(m_selKategorie)) {
          m_btnDown.setEnabled(false);
        }
        else {
          m_btnDown.setEnabled(true);
        }
      }
    });
  }

  /**
   * Erzeugt den rechten Button-Teil.
   *
   * @param parent
   *     Vaterkomponente
   */
  private void erzeugeButtonRechts(final Composite parent) {

    Composite compRechts = new Composite(parent, SWT.NONE);
    final RowLayout rowLayout = new RowLayout(SWT.VERTICAL);
    rowLayout.pack = false;
    compRechts.setLayout(rowLayout);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
    data.verticalAlignment = SWT.BEGINNING;
    compRechts.setLayoutData(data);

    // Button (hoch)
    m_btnUp = new Button(compRechts, SWT.ARROW | SWT.UP);
    m_btnUp.setEnabled(false);
    m_btnUp.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent event) {
        // Moves the selected station up by swapping the contents (text, check state, data key) of
        // its row with the row above instead of moving items. Selection and m_selKategorie follow
        // it, so repeated clicks keep moving the same station; for example rows A, B, C with B
        // selected become B, A, C with row 0 selected.
        if (m_selKategorie != null) {
          TableItem[] tia = m_tableKategorien.getItems();

          for (int i = 0; i < tia.length; i++) {
            if (tia[i].equals(m_selKategorie)) {
              if (i != 0) {
                String selText = m_selKategorie.getText();
                boolean selCheck = m_selKategorie.getChecked();
                Object selData = m_selKategorie.getData();

                tia[i].setText(tia[i - 1].getText());
                tia[i].setChecked(tia[i - 1].getChecked());
                tia[i].setData(tia[i - 1].getData());

                tia[i - 1].setText(selText);
                tia[i - 1].setChecked(selCheck);
                tia[i - 1].setData(selData);

                m_tableKategorien.setSelection(i - 1);
                m_selKategorie = tia[i - 1];
                return;
              }
            }
          }
        }
      }
    });

    // Button (runter)
    m_btnDown = new Button(compRechts, SWT.ARROW | SWT.DOWN);
    m_btnDown.setEnabled(false);
    m_btnDown.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent event) {
        // Mirror of the "up" handler: swaps the selected row's contents with the row below and
        // moves selection and m_selKategorie down; the last row is left unchanged.
        if (m_selKategorie != null) {
          TableItem[] tia = m_tableKategorien.getItems();

          for (int i = 0; i < tia.length; i++) {
            if (tia[i].equals(m_selKategorie)) {
              if (i != tia.length - 1) {
                String selText = m_selKategorie.getText();
                boolean selCheck = m_selKategorie.getChecked();
                Object selData = m_selKategorie.getData();

                tia[i].setText(tia[i + 1].getText());
                tia[i].setChecked(tia[i + 1].getChecked());
                tia[i].setData(tia[i + 1].getData());

                tia[i + 1].setText(selText);
                tia[i + 1].setChecked(selCheck);
                tia[i + 1].setData(selData);

                m_tableKategorien.setSelection(i + 1);
                m_selKategorie = tia[i + 1];
                return;
              }
            }
          }
        }
      }
    });
  }

  /**
   * Erzeugt den unteren Button-Block für alle Elemente.
   *
   * @param parent
   *     Vaterelement
   */
  private void erzeugeButtonUnten(final Composite parent) {
    Composite compUnten = new Composite(parent, SWT.NONE);
    final RowLayout rowLayout = new RowLayout();
    rowLayout.pack = false;
    compUnten.setLayout(rowLayout);
    GridData data = new GridData(SWT.FILL, SWT.FILL, true, true);
    data.verticalAlignment = SWT.BEGINNING;
    compUnten.setLayoutData(data);

    // Only sets the check marks in the table; nothing reaches the preference store until Apply or
    // OK.
    Button btnAktivAll = new Button(compUnten, SWT.PUSH);
    btnAktivAll.setText("Alle aktivieren");

    btnAktivAll.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent event) {
        TableItem[] tia = m_tableKategorien.getItems();
        for (int i = 0; i < tia.length; i++) {
          tia[i].setChecked(true);
        }
      }
    });

    Button btnDeaktivAll = new Button(compUnten, SWT.PUSH);
    btnDeaktivAll.setText(" Alle deaktivieren ");

    btnDeaktivAll.addSelectionListener(new SelectionAdapter() {
      @Override
      public void widgetSelected(final SelectionEvent event) {
        TableItem[] tia = m_tableKategorien.getItems();
        for (int i = 0; i < tia.length; i++) {
          tia[i].setChecked(false);
        }
      }
    });
  }

  /** Setzt die Daten in die Tabelle. */
  private void setzeDaten() {

    // Rows are created in alphabetical order of station name, unchecked. The data string is the
    // preference key later read by ladeEinstellungen and written by sichernEinstellungen.
    TreeSet<String> treeSet = new TreeSet<String>(_mapMsSensor.keySet());
    Iterator<String> iterator = treeSet.iterator();
    while (iterator.hasNext()) {
      String key = iterator.next();

      TableItem item = new TableItem(m_tableKategorien, SWT.NONE);
      item.setText(key);
      item.setChecked(false);
      item.setData("de.aldenor.buv.plugin.anlagendarstellung:" + key);
    }
  }

  /** Lädt die Einstellungen in die Tabelle. */
  private void ladeEinstellungen() {
    // Relies on init having set the store before createContents runs.
    assert m_preferenceStore != null;

    TableItem[] tia = m_tableKategorien.getItems();

    TreeMap<Integer, String> sortList = new TreeMap<Integer, String>();
    LinkedList<String> deaktivList = new LinkedList<String>();

    // A stored value p greater than 0 means "checked, at row p-1"; 0, which JFace also returns for
    // keys never stored, means unchecked. Example: rows A, B, C stored as 0, 2, 1 give sortList
    // {0: C, 1: B} and deaktivList [A].
    for (int i = 0; i < tia.length; i++) {
      int position = m_preferenceStore.getInt(tia[i].getData().toString());
      if (position != 0) {
        sortList.put(position - 1, tia[i].getText());
      }
      else {
        deaktivList.add(tia[i].getText());
      }
    }

    // Rewrites the rows in place: first the checked names in ascending stored position, then the
    // unchecked ones. Because index counts independently of the stored numbers, gaps such as
    // positions 1 and 5 still fill rows 0 and 1. With the example above the table becomes C, B
    // (checked), A (unchecked).
    int index = 0;
    for (Map.Entry<Integer, String> me : sortList.entrySet()) {
      String titel = me.getValue();
      tia[index].setText(titel);
      tia[index].setChecked(true);
      String s = null;
      // Rebuilds the data key from the matching map key; if the name is not in the map, the row
      // keeps the data key it already had.
      for (Map.Entry<String, List<SystemObject>> me2 : _mapMsSensor.entrySet()) {
        String key = me2.getKey();
        if (key.equals(titel)) {
          s = key;
          break;
        }
      }
      if (s != null) {
        tia[index].setData("de.aldenor.buv.plugin.anlagendarstellung:" + s);
      }
      index++;
    }

    // Unchecked rows follow in the order they had in the table when this ran: alphabetical after
    // setzeDaten, or the current user order when called from performDefaults.
    for (String titel : deaktivList) {
      tia[index].setText(titel);
      tia[index].setChecked(false);
      String s = null;
      for (Map.Entry<String, List<SystemObject>> me2 : _mapMsSensor.entrySet()) {
        String key = me2.getKey();
        if (key.equals(titel)) {
          s = key;
          break;
        }
      }
      if (s != null) {
        tia[index].setData("de.aldenor.buv.plugin.anlagendarstellung:" + s);
      }
      index++;
    }
  }

  /** Sichert die Einstellungen aus der Tabelle. */
  private void sichernEinstellungen() {
    // Writes i+1 for checked rows and 0 for unchecked ones, so the next ladeEinstellungen
    // reproduces this order of the checked rows; the relative order of unchecked rows is not
    // stored.
    TableItem[] tia = m_tableKategorien.getItems();
    for (int i = 0; i < tia.length; i++) {
      if (tia[i].getChecked()) {
        m_preferenceStore.setValue(tia[i].getData().toString(), i + 1);
      }
      else {
        m_preferenceStore.setValue(tia[i].getData().toString(), 0);
      }
    }

    // findViewReference yields null when the table view is not open, and then nothing is
    // refreshed. Any exception from the refresh is printed and ignored; the values already written
    // stay in the store.
    IWorkbench w = Activator.getDefault().getWorkbench();

    try {
      final IWorkbenchPage activePage = w.getActiveWorkbenchWindow().getActivePage();
      IViewReference viewRef = activePage.findViewReference(UmfeldDatenTabelleView.ID);
      if (viewRef != null) {
        IViewPart view = viewRef.getView(false);
        ((UmfeldDatenTabelleView) view).erzeugeInhaltTabelle();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // **************************
  // Interface
  // **************************

  /** {@inheritDoc} */
  protected void performApply() {
    // Apply writes the table into the preference store and refreshes the open view.
    sichernEinstellungen();
  }

  /** {@inheritDoc} */
  @Override
  public boolean performOk() {
    // Saves through performApply before the base class finishes OK handling.
    performApply();
    return super.performOk();
  }
  
  @Override
  public void performHelp() {
      
	  // Uses the same help context that createContents attaches to the page.
	  String helpContextId ="de.aldenor.buv.plugin.anlagendarstellung.messStellen";
      PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpContextId);
  }   


  /** {@inheritDoc} */
  public void init(final IWorkbench workbench) {
    // Keeps the plugin's store in a field for load and save and also registers it as the page's
    // store; this must happen before createContents.
    m_preferenceStore = Activator.getDefault().getPreferenceStore();
    setPreferenceStore(m_preferenceStore);
  }

  /** {@inheritDoc} */
  @Override
  protected void performDefaults() {
    // Reloads the saved positions into the table, discarding unsaved edits, instead of resetting
    // to registered default values.
    ladeEinstellungen();
    super.performDefaults();
  }
}
