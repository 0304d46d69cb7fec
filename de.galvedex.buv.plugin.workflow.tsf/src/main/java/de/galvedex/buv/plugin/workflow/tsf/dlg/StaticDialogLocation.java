package de.galvedex.buv.plugin.workflow.tsf.dlg;

import java.util.HashMap;

import org.eclipse.swt.graphics.Point;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

/**
 * SINGLETON<br/>
 * Diese Klasse soll aktuell statisch fuer bestimmte Dialoge feste Pixel-Positionen innerhalb des Application-Fensters
 * anbieten, damit alle Dialog dieses Typs an festen Positionen erscheinen und nicht die Position vom letzten Standort
 * uebernommen wird. 
 */
public class StaticDialogLocation {
  
  private static StaticDialogLocation _instance = null;
  
  private HashMap<String, HashMap<String, Point>> _map = new HashMap<String, HashMap<String,Point>>();
  
  /**
   * Positions are offsets from the active workbench window at the moment the singleton is first
   * created. They do not follow the window if it moves later. Example: a window at (100, 50) gives
   * the second section's recommendation dialog (110, 550), that is y = 50 + 70 + 430.
   */
  private StaticDialogLocation() {
    // This needs an active workbench window, so the first getInstance() must run while one exists.
    IWorkbenchWindow dw = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
    Point dwLocation = dw.getShell().getLocation();
    
    // zunaechst für Dialoge Swf-Abschnitte Empfehlungs-Hinweis  
    HashMap<String, Point> mapViewWFSchaltEmpfehlung = new HashMap<String, Point>();
    mapViewWFSchaltEmpfehlung.put("bw.uz.A8.sba_stgt.tsf.abschnitt1.W", new Point(dwLocation.x + 10, dwLocation.y + 70));
    mapViewWFSchaltEmpfehlung.put("bw.uz.A8.sba_stgt.tsf.abschnitt2.O", new Point(dwLocation.x + 10, dwLocation.y + (70 + 430)));
    synchronized (_map) {
      _map.put(ViewWFEinfach.class.getName(), mapViewWFSchaltEmpfehlung);
    }
    
    // fuer Swf-Abschnitte Dialog-View (einzeilig) 
    HashMap<String, Point> mapWeiterschaltenView = new HashMap<String, Point>();
    mapWeiterschaltenView.put("bw.uz.A8.sba_stgt.tsf.abschnitt1.W", new Point(dwLocation.x + 10, dwLocation.y + 70));
    mapWeiterschaltenView.put("bw.uz.A8.sba_stgt.tsf.abschnitt2.O", new Point(dwLocation.x + 10, dwLocation.y + (70 + 430)));
    synchronized (_map) {
      _map.put(ViewWeiterschalten.class.getName(), mapWeiterschaltenView);
    }
    
    // fuer Swf-Abschnitte Dialog Schalten
    HashMap<String, Point> mapDlgSchalten = new HashMap<String, Point>();
    mapDlgSchalten.put("bw.uz.A8.sba_stgt.tsf.abschnitt1.W", new Point(dwLocation.x + 10, dwLocation.y + 10));
    mapDlgSchalten.put("bw.uz.A8.sba_stgt.tsf.abschnitt2.O", new Point(dwLocation.x + 10, dwLocation.y + (10 + 360)));
    synchronized (_map) {
      _map.put(DialogSchalten.class.getName(), mapDlgSchalten);
    }
  }
  
  public static StaticDialogLocation getInstance() {
    if (_instance == null) {
      synchronized (StaticDialogLocation.class) {
        if (_instance == null) {
          _instance = new StaticDialogLocation();
        }
      }
    }

    return _instance;
  }
  
  /**
   * Verwendet HashMaps zur Suche nach den Positions-Zuordnungen. In der oberen Layer der HashMaps wird nach dem Dialog Typ (hier verwendet
   * dlgTyp) gesucht. Dann als Key-Hash pro Dialog-Typen-Objekt-Map nach der Dialog-PID (hier verwendet dlgPid).
   * @param dlgTyp Dialog-Typ (Klassenname)
   * @param dlgPid Dialog-PID
   */
  public Point getDlgLoc(String dlgTyp, String dlgPid) {
    Point re = (Point)null;
    
    if (dlgTyp != null && dlgPid != null) {
      synchronized (this._map) {
        HashMap<String, Point> mapForDlgTyp = _map.get(dlgTyp);
        if (mapForDlgTyp != null) {
          re = mapForDlgTyp.get(dlgPid);
        }
      }
    }
    
    return re;
  }
  
}
