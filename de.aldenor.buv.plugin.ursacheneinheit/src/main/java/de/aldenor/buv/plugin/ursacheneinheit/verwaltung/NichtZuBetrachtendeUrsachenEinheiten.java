package de.aldenor.buv.plugin.ursacheneinheit.verwaltung;

/**
 * Type PIDs of cause units that isVerwenden treats as not to be used.
 */
public class NichtZuBetrachtendeUrsachenEinheiten {

  /** Liste mit PIDs der nicht zu betrachtenden Ursachen-Einheiten */
  private static String[] _pidUrsachenEinheiten = { "typ.sswSbaUeSonderUndHandprogramme",
      "typ.sswSbaUeSonderprogramm" };

  /**
   * Liefert die Liste mit PIDs der nicht zu betrachtenden Ursachen-Einheiten.
   *
   * @return the pidUrsachenEinheiten
   */
  public static String[] getPidUrsachenEinheiten() {
    // Returns the live array; changing its elements changes the exclusion for all callers.
    return _pidUrsachenEinheiten;
  }

  /**
   * Setzt die Liste mit PIDs der nicht zu betrachtenden Ursachen-Einheiten.
   *
   * @param pidUrsachenEinheiten
   *          the pidUrsachenEinheiten to set
   */
  public static void setPidUrsachenEinheiten(String[] pidUrsachenEinheiten) {
    // Replaces the whole exclusion list for every later check.
    NichtZuBetrachtendeUrsachenEinheiten._pidUrsachenEinheiten = pidUrsachenEinheiten;
  }

}
