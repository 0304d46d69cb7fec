package de.aldenor.buv.plugin.anlagendarstellung.preferences;

/** Allg. Definitionen zur Anlagendarstellung. */
public class DefsPreference {

  /** Strecken-Beeinflussungs-Anlage. */
  public static final String P_STRECKEN_BEEINFLUSSUNGS_ANLAGE = "streckenBeeinflussungsAnlage";

  /** Darstellungsname der Anlagesansicht für den Ist-Zustand. */
  public static final String P_DARSTELLUNG_ZUSTAND_IST = "darstellungZustandIst";

  /** Menüname des Ist-Zustandes. */
  public static final String P_MENUE_ZUSTAND_IST = "menueZustandIst";

  /** Darstellungsname der Anlagesansicht für den Soll-Zustand. */
  public static final String P_DARSTELLUNG_ZUSTAND_SOLL = "darstellungZustandSoll";

  /** Menüname des Soll-Zustandes. */
  public static final String P_MENUE_ZUSTAND_SOLL = "menueZustandSoll";

  /** Darstellungsname der Anlagesansicht für das Sonderprogramm der Schalteinrichtung. */
  public static final String P_DARSTELLUNG_SONDER_PROGRAMM_NO = "darstellungSonderProgrammNo";

  /** Menüname des Sonderprogramms der Schalteinrichtung. */
  public static final String P_MENUE_SONDER_PROGRAMM_NO = "menueSonderProgrammNo";

  /** Darstellungsname der Anlagesansicht für das Sonderprogramm der Wechselverkehrszeichen. */
  public static final String P_DARSTELLUNG_SONDER_PROGRAMM_SW = "darstellungSonderProgrammSw";

  /** Menüname des Sonderprogramms der Wechselverkehrszeichen. */
  public static final String P_MENUE_SONDER_PROGRAMM_SW = "menueSonderProgrammSw";

  /** Darstellungsname der Anlagesansicht für die Parametrierung. */
  public static final String P_DARSTELLUNG_PARAMETER = "darstellungParameter";

  /**
   * Darstellung eines zusätzlichen Prüfdialogs bei Umstellung des Sonderprogramms über die Kartendarstellung
   */
  public static final String P_USE_ZUSATZ_PRUEFUNG_SONDER_PRG = "useZusatzPruefungSonderPrg";

  /**
   * Kilometer-Bereich des Maßnahmenbereichs, um die Ansicht des Sonderprogramms zu ermöglichen (für Schalteinrichtung)
   */
  public static final String P_KILOMETER_ANFANG_DARSTELLUNG_SONDER_NO = "defKilometerAnfangDarstellungSonderNo";
  /**
   * Key for the end of the Schalteinrichtung kilometer range. It pairs with the start key above,
   * and the initializer stores both as double defaults.
   */
  public static final String P_KILOMETER_ENDE_DARSTELLUNG_SONDER_NO = "defKilometerEndeDarstellungSonderNo";

  /**
   * Kilometer-Bereich des Maßnahmenbereichs, um die Ansicht des Sonderprogramms zu ermöglichen (für Wechselverkehrszeichen)
   */
  public static final String P_KILOMETER_ANFANG_DARSTELLUNG_SONDER_SW = "defKilometerAnfangDarstellungSonderSw";
  /**
   * Key for the end of the Wechselverkehrszeichen kilometer range. It pairs with the start key
   * above, and both are stored as double defaults.
   */
  public static final String P_KILOMETER_ENDE_DARSTELLUNG_SONDER_SW = "defKilometerEndeDarstellungSonderSw";

  /** Mögliche Fahrtrichtungen für Darstellung aus Parametrierungssicht. */
  public static final String P_FR_DARSTELLUNG_PARAMETER_VON_OBEN_NACH_UNTEN = "defFahrtRichtungDarstellungParameterVonObenNachUnten";
  /**
   * Pairs with the top-to-bottom key above. The initializer gives top-to-bottom "SW" and
   * bottom-to-top "NO", the same suffixes the Sonderprogramm keys use.
   */
  public static final String P_FR_DARSTELLUNG_PARAMETER_VON_UNTEN_NACH_OBEN = "defFahrtRichtungDarstellungParameterVonUntenNachOben";

  /** Ursachen- und Einheitenbehandlung in der Parameterdialog */
  public static final String P_USE_SEMI_AUTOMATIC_URSACHEN_EINHEIT = "useSemiAutomaticUrsachenEinheit";

}
