package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

/**
 * Interface um eine Rückmeldung und die Daten der Ursachen-Einheiten zu
 * bekommen.
 */
public interface IUrsachenEinheitListener {

  /**
   * Aufruf wenn Daten für Ursachen-Einheiten empfangen wurden.
   *
   * @param daten
   *          Daten der Ursachen-Einheiten
   */
  public void ursachenEinheitenEingang(ListeUrsachenEinheiten daten);

}
