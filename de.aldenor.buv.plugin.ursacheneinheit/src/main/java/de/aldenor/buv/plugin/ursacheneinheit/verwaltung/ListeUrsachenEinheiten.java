package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

import java.util.EventObject;
import java.util.List;

/**
 * Liste mit den Ursachen-Einheiten zur Übertragung an die angemeldeten
 * Interessenten.
 */
public class ListeUrsachenEinheiten extends EventObject {

  private static final long serialVersionUID = 1365256169927819794L;

  private List<EintragUrsachenEinheit> _eintraege = null;

  /**
   * Basiskonstruktor mit Angabe einer Liste.
   *
   * @param quelle
   *          Quelle;
   * @param eintraege
   *          Ursachen-Einheiten;
   */
  public ListeUrsachenEinheiten(Object quelle, List<EintragUrsachenEinheit> eintraege) {
    // EventObject refuses a null source, so a source must always be given.
    super(quelle);

    // The list is stored as passed, so later changes by the caller show here.
    _eintraege = eintraege;
  }

  /**
   * Liefert den Wert des <code>_eintraege</code> Attributs.
   *
   * @return Wert des <code>_eintraege</code> Attributs.
   */
  public List<EintragUrsachenEinheit> getUrsachenEinheitenEintraege() {
    return _eintraege;
  }

}
