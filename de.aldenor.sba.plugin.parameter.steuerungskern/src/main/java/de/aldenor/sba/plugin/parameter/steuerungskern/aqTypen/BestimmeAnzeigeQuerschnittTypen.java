package de.aldenor.sba.plugin.parameter.steuerungskern.aqTypen;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Singleton whose constructor runs bestimmeTypen exactly once.
 */
public class BestimmeAnzeigeQuerschnittTypen {

  /**
   * Singleton Instanz
   */
  private static BestimmeAnzeigeQuerschnittTypen _instance;

  /**
   * Privater Konstruktor
   */
  private BestimmeAnzeigeQuerschnittTypen() {
    bestimmeTypen();
  }

  /**
   * Methode, um die einzige Instanz des Singletons zurückzugeben
   *
   * @return einzige Instanz
   */
  public static BestimmeAnzeigeQuerschnittTypen getInstance() {
    // The instance is created lazily on first call. The inner check stops a second instance when
    // two threads arrive together.
    if (BestimmeAnzeigeQuerschnittTypen._instance == null) {
      synchronized (BestimmeAnzeigeQuerschnittTypen.class) {
        if (BestimmeAnzeigeQuerschnittTypen._instance == null) {
          BestimmeAnzeigeQuerschnittTypen._instance = new BestimmeAnzeigeQuerschnittTypen();
        }
      }
    }
    return BestimmeAnzeigeQuerschnittTypen._instance;
  }

  /**
   * Methode, um zu bestimmen, welche Anzeige-querschnitte welchem Typ entsprechen
   */
  private void bestimmeTypen() {

  }

  /**
   * Methode, um anhand einer AQ-Pid den Typ des AQ zu bekommen
   *
   * @param pidAnzeigeQuerschnitt Pid des AQ
   */
  public AnzeigeQuerschnittTyp getTyp(String pidAnzeigeQuerschnitt) {
    // Derzeit per default immer Typ 1
    return AnzeigeQuerschnittTyp.TYP1;
  }

  /**
   * Returns TYP1 whatever is passed, including null.
   */
  public AnzeigeQuerschnittTyp getTyp(SystemObject anzeigeQuerschnitt) {
    // Derzeit per default immer Typ 1
    return AnzeigeQuerschnittTyp.TYP1;
  }

}
