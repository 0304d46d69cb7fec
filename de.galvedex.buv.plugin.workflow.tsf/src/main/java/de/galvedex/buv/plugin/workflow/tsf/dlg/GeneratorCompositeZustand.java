/*
 * Shows the state history of one system object in an SWT panel with three read-only text fields
 * and a table of state entries. getComp builds the panel once and then registers it with the model
 * from DaVKomTSFSteuerung, both for that object's events and for collection resets; dispose
 * removes both registrations. INIT and ADD events pass a state collection to setData, which stores
 * it and refreshes fields and table later on the UI thread. The table rows come from the
 * collection through the content provider CP. The label provider LP chooses each cell's text by
 * the row's concrete state type.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.DataModel;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.dav.DaVKomTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.Defs;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFBefehl;
import de.galvedex.buv.plugin.workflow.tsf.dav.E_TSFProgrammZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.GUIModelTSFSteuerung;
import de.galvedex.buv.plugin.workflow.tsf.dav.IListenerZustandsSammlungReset;
import de.galvedex.buv.plugin.workflow.tsf.dav.I_TSFZustand;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFZustandArgoscan;
import de.galvedex.buv.plugin.workflow.tsf.dav.M_TSFZustandSteuerung;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class GeneratorCompositeZustand implements PropertyChangeListener, IListenerZustandsSammlungReset {

  /** Index fuer Zeitstempel-Anzeige. */
  private final static int IDX_COL_ZEITSTEMPEL = 0;
  /** Index fuer TSF-Programm-Anzeige. */
  private final static int IDX_COL_PRG = 1;
  /** Index fuer TSF-Stufe-Anzeige. */
  private final static int IDX_COL_STUFE = 2;
  /** Index fuer TSF-Zustand-Anzeige. */
  private final static int IDX_COL_ZUSTAND = 3;
  /** Index fuer Makro/Ereignis-Anzeige (nur Argoscan). */
  private final static int IDX_COL_MAKRO_EREIGNIS = 4;

  /** Spaltentitel der Tabelle. */
  private final static String COL_NAMES[] = 
    { "Zeitstempel", "Programm", "Stufe", "Zustand", "Makro/Ereignis", };
  
  /**
   * Object whose states are shown and the key under which listenerAnmelden registers with the
   * model; it stays null when the pid constructor cannot resolve it.
   */
  private SystemObject _so = null;
  /**
   * Built once in getComp; once it is non-null, the widgets exist and the listeners have been
   * registered.
   */
  private Composite _composite;
  private Text _tAbschnitt;
  private Text _tZielPrg;
  private Text _tPrgZust;
  /**
   * Set in createTable; while it is non-null, createTable returns the existing table instead of
   * building a second one.
   */
  private TableViewer _tv;
  /**
   * Only stored and returned here, for callers that place the panel in a tab.
   */
  private CTabItem _tabItem = null;

  /** Haelt die Referenz auf die aktuelle Sammlung der Tabellen-Daten. */
  private GUIModelTSFSteuerung.ZustandSammlung _data = null;
  
  /**
   * Resolves pid through the shared DaV connection's data model; with a null pid, no connection or
   * no matching object, _so stays null.
   */
  public GeneratorCompositeZustand(String pid) {
    if (pid != null) {
      ClientDavInterface con = DaVVerbindung.getInstanz().getDaVVerbindung();
      if (con != null) {
        DataModel dataModel = con.getDataModel();
        SystemObject so = dataModel.getObject(pid);
        if (so != null) {
          setSO(so);
        }
      }
    }
  }
  
  public GeneratorCompositeZustand(SystemObject so) {
    setSO(so);
  }
  
  private void setSO(SystemObject so) {
    _so = so;
  }
  
  /**
   * Builds the panel on the first call only; later calls return the same composite and ignore
   * parent.
   */
  public Composite getComp(Composite parent) {
    if (_composite == null) {
      _composite = new Composite(parent, SWT.BORDER);
      
      Label lAbschnitt = new Label(_composite, SWT.NONE);
      lAbschnitt.setText("Abschnitt: ");
      _tAbschnitt = new Text(_composite, SWT.BORDER);
      _tAbschnitt.setEditable(false);
      
      Label lZielPrg = new Label(_composite, SWT.NONE);
      lZielPrg.setText("Ziel-Programm: ");
      _tZielPrg = new Text(_composite, SWT.BORDER);
      _tZielPrg.setEditable(false);
      
      Label lPrgZust = new Label(_composite, SWT.NONE);
      lPrgZust.setText("Programm Zustand: ");
      _tPrgZust = new Text(_composite, SWT.BORDER);
      _tPrgZust.setEditable(false);
      
      // Created here so that the table follows the three label/text pairs in the grid; the second
      // createTable call below returns this same table.
      createTable(_composite);
      
      // Children fill the grid in creation order, so two columns put each label beside its text
      // field, one pair per row.
      _composite.setLayout(new GridLayout(2, false));
      
      GridData gdTAbschnitt = new GridData();
      gdTAbschnitt.grabExcessHorizontalSpace = true;
      gdTAbschnitt.horizontalAlignment = SWT.FILL;
      _tAbschnitt.setLayoutData(gdTAbschnitt);
      
      GridData gdTZielPrg = new GridData();
      gdTZielPrg.grabExcessHorizontalSpace = true;
      gdTZielPrg.horizontalAlignment = SWT.FILL;
      _tZielPrg.setLayoutData(gdTZielPrg);
      
      GridData gdPrgZust = new GridData();
      gdPrgZust.grabExcessHorizontalSpace = true;
      gdPrgZust.horizontalAlignment = SWT.FILL;
      _tPrgZust.setLayoutData(gdPrgZust);
      
      GridData gdTable = new GridData();
      gdTable.grabExcessHorizontalSpace = true;
      gdTable.grabExcessVerticalSpace = true;
      gdTable.horizontalAlignment = SWT.FILL;
      gdTable.verticalAlignment = SWT.FILL;
      // Spanning both columns gives the table a full row under the three pairs, and the grab flags
      // let it take the leftover space.
      gdTable.horizontalSpan = 2;
      // _tv is already set, so this call returns the table created above and only attaches the
      // layout data.
      createTable(_composite).setLayoutData(gdTable);
      
      // Registered last, after all widgets exist, because incoming events lead to setData, whose
      // UI update writes into these widgets.
      listenerAnmelden();
    }
    return _composite;
  }
  
  public SystemObject getSO(){
    return _so;
  }
  
  /**
   * Registers for the events of _so and for collection resets; listenerAbmelden, called from
   * dispose, undoes both with the same key.
   */
  private void listenerAnmelden() {
	  GUIModelTSFSteuerung modelVorgabe = DaVKomTSFSteuerung.getInstance().getModelVorgabe();
	  modelVorgabe.addListener(getSO(), this);
	  modelVorgabe.addListenerZustandsSammlungReset(this);
  }
  
  private void listenerAbmelden() {
    GUIModelTSFSteuerung modelVorgabe = DaVKomTSFSteuerung.getInstance().getModelVorgabe();
    modelVorgabe.removeListener(getSO(), this);
    modelVorgabe.removeListenerZustandsSammlungReset(this);
  }
  
  /**
   * On the first call this builds the table, five columns and both providers. Column order must
   * match the IDX_COL_ constants that LP switches on, so the fourth column (index 3) shows the
   * state.
   */
  private Table createTable(Composite parent) {
    if (_tv == null) {
      Table table = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
      table.setHeaderVisible(true);
      table.setLinesVisible(true);
      _tv = new TableViewer(table);
      
      TableColumn tcZeitstempel = new TableColumn(_tv.getTable(), SWT.LEFT);
      tcZeitstempel.setText(COL_NAMES[0]);
      tcZeitstempel.setWidth(160);
      
      TableColumn tcPrg = new TableColumn(_tv.getTable(), SWT.LEFT);
      tcPrg.setText(COL_NAMES[1]);
      tcPrg.setWidth(160);
      
      TableColumn tcStufe = new TableColumn(_tv.getTable(), SWT.LEFT);
      tcStufe.setText(COL_NAMES[2]);
      tcStufe.setWidth(50);
      
      TableColumn tcZustand = new TableColumn(_tv.getTable(), SWT.LEFT);
      tcZustand.setText(COL_NAMES[3]);
      tcZustand.setWidth(350);
      
      TableColumn tcMakroEreignis = new TableColumn(_tv.getTable(), SWT.LEFT);
      tcMakroEreignis.setText(COL_NAMES[4]);
      tcMakroEreignis.setWidth(100);
      
      _tv.setContentProvider(new CP());
      _tv.setLabelProvider(new LP());
    }
    return _tv.getTable();
  }

  /**
   * Stores the collection at once on the calling thread but defers the widget update through
   * asyncExec, because SWT widgets may only be touched on the display thread. The runnable uses
   * widgets from getComp, so getComp must have run before it executes.
   */
  public void setData(final GUIModelTSFSteuerung.ZustandSammlung data) {

    _data = data;
    
    Runnable run = new Runnable() {
      
      @Override
      public void run() {
        
        // The run method uses the captured data for both the branch and its contents, so a later
        // setData cannot change which branch is taken before the UI thread gets to it.
        if (data != null) {
          SystemObject soAbs = data.getSoTfsAbschnitt();
          if (soAbs != null) {
            // A missing section object shows as "-", whereas a null collection clears the field to
            // an empty string further down.
            _tAbschnitt.setText(soAbs.getNameOrPidOrId());
          }
          else {
            _tAbschnitt.setText("-");
          }
          
          E_TSFBefehl zielProgramm = data.getZielProgramm();
          if (zielProgramm != null) {
            _tZielPrg.setText(zielProgramm.toString());
          }
          else {
            _tZielPrg.setText("-");
          }
          
          E_TSFProgrammZustand prgZust = data.getProgrammZustand();
          if (prgZust != null) {
            _tPrgZust.setText(prgZust.toString());
          }
          else {
            _tPrgZust.setText("-");
          }
          
          // Setting the input makes the viewer fetch the rows from CP again, so the table is
          // rebuilt from this collection.
          _tv.setInput(data);
          
          // Standardmaessig die letzte Zeile anwaehlen und somit anzeigen
          Table table = _tv.getTable();
          // The guard skips empty collections; with 5 rows, index 4 is selected and showSelection
          // scrolls it into view.
          if (table.getItemCount() > 0) {
            table.select(table.getItemCount() - 1);
            table.showSelection();
          }
        }
        // ohne Daten die Anzeige leeren
        else {
          _tAbschnitt.setText("");
          _tZielPrg.setText("");
          _tPrgZust.setText("");
          // Clearing the input leaves the table without rows.
          _tv.setInput(null);
        }
      }
    }; // run()
    PlatformUI.getWorkbench().getDisplay().asyncExec(run);
  }
  
  /**
   * Unregisters both model listeners added in getComp; the widgets themselves are not disposed
   * here.
   */
  public void dispose() {
    listenerAbmelden();
  }
  
  /**
   * Rows are the collection's getZustaendeSteuerung array as returned; any other input, null
   * included, yields null.
   */
  private class CP implements IStructuredContentProvider {

    public Object[] getElements(Object inputElement) {
      Object[] re = (Object[])null;
      if (inputElement instanceof GUIModelTSFSteuerung.ZustandSammlung) {
        GUIModelTSFSteuerung.ZustandSammlung sammlung = (GUIModelTSFSteuerung.ZustandSammlung)inputElement;
        I_TSFZustand[] aZustaendeSteuerung = sammlung.getZustaendeSteuerung();
        re = aZustaendeSteuerung;
      }
      
      return re;
    }

    public void dispose() {
      
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }
    
  }
  
  /**
   * The timestamp column is filled for every I_TSFZustand and the other columns by concrete type;
   * a cell no case covers stays null, such as the Makro/Ereignis column of an
   * M_TSFZustandSteuerung.
   */
  private class LP implements ITableLabelProvider {

    public Image getColumnImage(Object element, int columnIndex) {
      return null;
    }
    
    public String getColumnText(Object element, int columnIndex) {
      
      String re = null;
      if (element != null) {
        // zunaechst die Spalte Zeitstempel anpassen
        if ((element instanceof I_TSFZustand) == true) {
          I_TSFZustand zustand = (I_TSFZustand)element;
          switch (columnIndex) {
            case IDX_COL_ZEITSTEMPEL:
              if (zustand.getTimestamp() != null) {
                re = Defs.SDF.format(zustand.getTimestamp());
              }
              else {
                re = "-";
              }
              break;
          }
        }
        
        // M_TSFZustandSteuerung
        if ((element instanceof M_TSFZustandSteuerung) == true) {
          M_TSFZustandSteuerung zustandStrg = (M_TSFZustandSteuerung)element;
          switch (columnIndex) {
            case IDX_COL_PRG:
              // Unlike the state column, a missing program leaves this cell null instead of "-".
              if (zustandStrg.getProgramm() != null) {
                re = zustandStrg.getProgramm().toString();
              }
              break;
              
            case IDX_COL_STUFE:
              // Concatenation with the empty string turns the stage into text, so stage 3 gives
              // "3".
              re = "" + zustandStrg.getStufe();
              break;
              
            case IDX_COL_ZUSTAND:
              if (zustandStrg.getZustand() != null) {
                re = zustandStrg.getZustand().toString();
              }
              else {
                re = "-";
              }
              break;
          }
        }
        
        // M_TSFZustandArgoscan
        if ((element instanceof M_TSFZustandArgoscan) == true) {
          M_TSFZustandArgoscan zustandArgoscan = (M_TSFZustandArgoscan)element;
          switch (columnIndex) {
            case IDX_COL_PRG:
              // fest in diesem Fall: 
              re = "Argoscan";
              break;
              
            case IDX_COL_STUFE:
              // ist fuer Argoscan nicht relevant
              re = "";
              break;
              
            case IDX_COL_ZUSTAND:
              if (zustandArgoscan.getZustand() != null) {
                re = zustandArgoscan.getZustand().toString();
              }
              else {
                re = "-";
              }
              break;
              
            case IDX_COL_MAKRO_EREIGNIS:
              re = zustandArgoscan.getMakroEreignis().toString();
              break;
          }
        }
      }
      
      return re;
    }

    public void addListener(ILabelProviderListener listener) {
      
    }

    public void dispose() {
      
    }

    /**
     * Returning false means property-based updates never relabel a row; texts are renewed only
     * when the input is set again.
     */
    public boolean isLabelProperty(Object element, String property) {
      return false;
    }

    public void removeListener(ILabelProviderListener listener) {
      
    }
    
  }
  
  /**
   * Only "INIT" and "ADD", each with a single collection, reach setData; every
   * other event is ignored.
   */
  @Override
  public void propertyChange(PropertyChangeEvent evt) {
    if (evt != null) {
      // INIT- und ADD-Events des Models uebernehmen die Zustands-Sammlung in die Anzeige
      if (evt.getPropertyName().equals("INIT")
          && evt.getNewValue() instanceof GUIModelTSFSteuerung.ZustandSammlung) {
        GUIModelTSFSteuerung.ZustandSammlung aSammlung = (GUIModelTSFSteuerung.ZustandSammlung)evt.getNewValue();
        setData(aSammlung);
      }
      else if (evt.getPropertyName().equals("ADD")
            && evt.getNewValue() instanceof GUIModelTSFSteuerung.ZustandSammlung) {
        GUIModelTSFSteuerung.ZustandSammlung aSammlung = (GUIModelTSFSteuerung.ZustandSammlung)evt.getNewValue();
        setData(aSammlung);
      }
    }
  }

  public CTabItem getTabItem() {
    return _tabItem;
  }

  public void setTabItem(CTabItem tabItem) {
    _tabItem = tabItem;
  }

  @Override
  public void resetListe(SystemObject soTfsAbschnitt) {
    if (soTfsAbschnitt != null) {
      getSO();
    }
  }
  
}// class GeneratorCompositeZustand

// EOF
