package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.ArrayList;
import java.util.List;

/**
 * Data record of one cause unit: pid, name, object type and three lists of system object entries.
 * Any of these may be null; clone keeps null lists null.
 */
public class EintragUrsachenEinheit implements Cloneable {

  private String _pid = null;

  private String _name = null;

  private SystemObjectType _objTyp = null;

  private List<EintragSystemObjekt> _lEintragDefaultSchaltgruende = null;

  private List<EintragSystemObjekt> _lEintragSchaltgruende = null;

  private List<EintragSystemObjekt> _lEintragStrategien = null;

  /*
   * (non-Javadoc)
   *
   * @see java.lang.Object#clone()
   */
  @SuppressWarnings("unchecked")
  @Override
  public EintragUrsachenEinheit clone() {

    // The copy leaves the pid unset, so it stays null until the caller assigns one.
    EintragUrsachenEinheit ursachenEinheitDatensatz = new EintragUrsachenEinheit();

    // A name "A" becomes "Kopie von A"; a null name gives "Kopie von null".
    String neuerName = "Kopie von " + _name;
    ursachenEinheitDatensatz.setName(neuerName);

    // The object type is shared with the original, not duplicated.
    SystemObjectType objTyp = _objTyp;
    ursachenEinheitDatensatz.setObjTyp(objTyp);

    if (_lEintragDefaultSchaltgruende != null) {
      // Each list is a new ArrayList holding the same entry objects, so adding to or removing from
      // the copy leaves the original alone, but changes to a shared entry show in both.
      List<EintragSystemObjekt> listeDefault = new ArrayList<EintragSystemObjekt>();
      listeDefault.addAll(_lEintragDefaultSchaltgruende);
      ursachenEinheitDatensatz.setListeEintragDefaultSchaltgruende(listeDefault);
    }

    if (_lEintragSchaltgruende != null) {
      List<EintragSystemObjekt> listeSchaltgruende = new ArrayList<EintragSystemObjekt>();
      listeSchaltgruende.addAll(_lEintragSchaltgruende);
      ursachenEinheitDatensatz.setListeEintragSchaltgruende(listeSchaltgruende);
    }

    if (_lEintragStrategien != null) {
      List<EintragSystemObjekt> listeStrategien = new ArrayList<EintragSystemObjekt>();
      listeStrategien.addAll(_lEintragStrategien);
      ursachenEinheitDatensatz.setListeEintragStrategien(listeStrategien);
    }

    return ursachenEinheitDatensatz;
  }

  /**
   * Liefert den Wert des <code>_name</code> Attributs.
   *
   * @return Wert des <code>_name</code> Attributs.
   */
  public String getName() {
    return _name;
  }

  /**
   * Setzt den <code>_name</code> Attribut.
   *
   * @param name
   *          Wert, der dem Attribut <code>_name</code> zugewiesen wird.
   */
  public void setName(String name) {
    _name = name;
  }

  /**
   * Liefert den Wert des <code>_pid</code> Attributs.
   *
   * @return Wert des <code>_pid</code> Attributs.
   */
  public String getPid() {
    return _pid;
  }

  /**
   * Setzt den <code>_pid</code> Attribut.
   *
   * @param pid
   *          Wert, der dem Attribut <code>_pid</code> zugewiesen wird.
   */
  public void setPid(String pid) {
    _pid = pid;
  }

  /**
   * Liefert die PID des Objekttyps <code>_objTyp</code>.
   *
   * @return PID des Objekttyps.
   */
  public String getPidObjTyp() {
    // Requires an object type to be set; it is dereferenced directly.
    return _objTyp.getPid();
  }

  /**
   * Liefert den Wert des <code>_objTyp</code> Attributs.
   *
   * @return Wert des <code>_objTyp</code> Attributs.
   */
  public SystemObjectType getObjTyp() {
    return _objTyp;
  }

  /**
   * Setzt den <code>_objTyp</code> Attribut.
   *
   * @param objTyp
   *          Wert, der dem Attribut <code>_objTyp</code> zugewiesen wird.
   */
  public void setObjTyp(SystemObjectType objTyp) {
    _objTyp = objTyp;
  }

  /**
   * Liefert den Wert des <code>_lEintragDefaultSchaltgruende</code> Attributs.
   *
   * @return Wert des <code>_lEintragDefaultSchaltgruende</code> Attributs.
   */
  public List<EintragSystemObjekt> getListeEintragDefaultSchaltgruende() {
    return _lEintragDefaultSchaltgruende;
  }

  /**
   * Setzt den <code>_lEintragDefaultSchaltgruende</code> Attribut.
   *
   * @param eintragSystemObjekte
   *          Wert, der dem Attribut <code>_lEintragDefaultSchaltgruende</code>
   *          zugewiesen wird.
   */
  public void setListeEintragDefaultSchaltgruende(List<EintragSystemObjekt> eintragSystemObjekte) {
    _lEintragDefaultSchaltgruende = eintragSystemObjekte;
  }

  /**
   * Liefert den Wert des <code>_lEintragSchaltgruende</code> Attributs.
   *
   * @return Wert des <code>_lEintragSchaltgruende</code> Attributs.
   */
  public List<EintragSystemObjekt> getListeEintragSchaltgruende() {
    return _lEintragSchaltgruende;
  }

  /**
   * Setzt den <code>_lEintragSchaltgruende</code> Attribut.
   *
   * @param eintragSystemObjekte
   *          Wert, der dem Attribut <code>_lEintragSchaltgruende</code>
   *          zugewiesen wird.
   */
  public void setListeEintragSchaltgruende(List<EintragSystemObjekt> eintragSystemObjekte) {
    _lEintragSchaltgruende = eintragSystemObjekte;
  }

  /**
   * Liefert den Wert des <code>_lEintragStrategien</code> Attributs.
   *
   * @return Wert des <code>_lEintragStrategien</code> Attributs.
   */
  public List<EintragSystemObjekt> getListeEintragStrategien() {
    return _lEintragStrategien;
  }

  /**
   * Setzt den <code>_lEintragStrategien</code> Attribut.
   *
   * @param eintragSystemObjekte
   *          Wert, der dem Attribut <code>_lEintragStrategien</code> zugewiesen
   *          wird.
   */
  public void setListeEintragStrategien(List<EintragSystemObjekt> eintragSystemObjekte) {
    _lEintragStrategien = eintragSystemObjekte;
  }

  /**
   * Überprüft, ob die Ursachen-Einheit betrachtet werden soll oder ob sie in der
   * Liste der nicht zu betrachtenden Ursachen-Einheiten steht.
   *
   * @return true, soll die Ursachen-Einheit betrachtet werden
   */
  public boolean isVerwenden() {

    // The check uses the PID of the object type, not the unit's own pid. A match with any listed
    // type PID excludes the unit.
    String[] pidUrsachenEinheiten = NichtZuBetrachtendeUrsachenEinheiten.getPidUrsachenEinheiten();

    boolean verwenden = true;

    // A null type PID counts as "use".
    if (this.getPidObjTyp() != null) {

      for (String pid : pidUrsachenEinheiten) {

        if (pid.equals(this.getPidObjTyp())) {

          verwenden = false;
        }

      }

      return verwenden;

    }

    return verwenden;
  }

}
