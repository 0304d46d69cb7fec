/*
 * A singleton, created on the first getInstance call, that passes one kind of notification to
 * registered PropertyChangeListeners. benachrichtigeUeberAbgebrochenesWeiterschnalten wraps the
 * given section pid in a new AbgebrochenesWeiterschaltenAbschnitt and fires
 * PROP_SCHALTEN_ABSCHNITT_ABGEBROCHEN with it as the new value. The inner class only holds that
 * pid and puts it into its toString text.
 */
package de.galvedex.buv.plugin.workflow.tsf.dlg;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * SINGLETON
 */
public class InfoWeiterschaltenAbgebrochen {

  private static InfoWeiterschaltenAbgebrochen _instance = null;
  private PropertyChangeSupport _pcs = new PropertyChangeSupport(this);

  public final static String PROP_SCHALTEN_ABSCHNITT_ABGEBROCHEN = "SCHALTEN_ABSCHNITT_ABGEBROCHEN";

  private InfoWeiterschaltenAbgebrochen() {

  }

  public static InfoWeiterschaltenAbgebrochen getInstance() {
    if (_instance == null) {
      synchronized (InfoWeiterschaltenAbgebrochen.class) {
        if (_instance == null) {
          _instance = new InfoWeiterschaltenAbgebrochen();
        }
      }
    }
    return _instance;
  }

  public void addListener(PropertyChangeListener pcl) {
    _pcs.addPropertyChangeListener(pcl);
  }

  public void removeListener(PropertyChangeListener pcl) {
    _pcs.removePropertyChangeListener(pcl);
  }

  public void benachrichtigeUeberAbgebrochenesWeiterschnalten(String pidAbschnitt) {
    AbgebrochenesWeiterschaltenAbschnitt aAbs = new AbgebrochenesWeiterschaltenAbschnitt(pidAbschnitt);
    // The old value is null and the new value is a fresh object, so PropertyChangeSupport delivers
    // the event every time, even for a repeated pid.
    _pcs.firePropertyChange(PROP_SCHALTEN_ABSCHNITT_ABGEBROCHEN, (Object)null, aAbs);
  }

  public class AbgebrochenesWeiterschaltenAbschnitt {
    private String _pidAbschnitt = null;

    public AbgebrochenesWeiterschaltenAbschnitt(String pidAbschnitt) {
      _pidAbschnitt = pidAbschnitt;
    }

    public String getPidAbschnitt() {
      return _pidAbschnitt;
    }

    @Override
    public String toString() {
      StringBuffer sb = new StringBuffer();
      sb.append("Weiterschalten Abgebrochen für Abschnitt ");
      sb.append(getPidAbschnitt());
      return sb.toString();
    }
  }

}
