/*
 * Provides one shared, lazily created registry that maps action keys to fixed protocol
 * definitions, each holding a script, aspect, object type and title. The private constructor fills
 * a HashMap once with sixteen hard-coded entries. getInstanz creates the instance on its first
 * call and returns the same object afterwards. getProtokollDefinition then answers lookups by
 * action key, giving null for keys that were never registered.
 */
package de.aldenor.buv.plugin.pua.basis.protokolle;

import java.util.HashMap;

/**
 * Verwaltung der vorbereiteten Protokolle, als Singleton umgesetzt.
 * 
 */
public class VorbereiteteProtokolle {

  /** Instanz der Klasse. */
  private static VorbereiteteProtokolle _instanz = null;

  /**
   * benötigt für die Verwaltung der verschiedenen Protokollaktionen.
   */
  private HashMap<String, VorbereiteteProtokolleDefinition> _protokolle;

  /**
   * Konstruktor.
   */
  private VorbereiteteProtokolle() {
    _protokolle = new HashMap<String, VorbereiteteProtokolleDefinition>();

    // Both locals are reused for every entry; skript is only reassigned where a new script group
    // starts, so entries without their own assignment inherit the script set just before them.
    String aktion = null;
    String skript = null;
    
    // The same aktion string is used as map key and as the definition's action, so a looked-up
    // definition's getAktion always equals the key it was found under.
    aktion = "PUA_BETRIEBSMELDUNGEN";
    skript = "pua.skript.nw.atgBetriebsMeldung1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.information",
        "typ.informationsKanal",
        "Betriebsmeldungen"));

    
    aktion = "PUA_DE_FEHLER_GLOBAL";
    skript = "pua.skript.nw.atgTlsGloDeFehler1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.tlsAntwort",
        "typ.de",
        "De-Fehler global"));

    aktion = "PUA_DE_FEHLER_ERGAENZENDE_MELDUNG";
    skript = "pua.skript.nw.atgTlsLveErgaenzendeDeFehlerMeldung1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.tlsAntwort",
        "typ.de",
        "De-Fehler ergaenzende Meldung"));

    aktion = "PUA_DE_ERGAENZENDE_MELDUNG_VERSION_0_BIS_4";
    skript = "pua.skript.nw.atgTlsLveErgebnisMeldungVersion0Bis4";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.tlsAntwort",
        "typ.de",
        "De-Fehler ergaenzende Meldung"));

    // This script is shared by this analysis entry and the five aggregation entries that follow;
    // those six differ only in aspect and title.
    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_ANALYSE";
    skript = "pua.skript.nw.atgVerkehrsDatenKurzZeitMqWerte1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.analyse",
        "typ.messQuerschnitt",
        "Verkehrsdaten: Analysewerte"));

    // No skript assignment here, so this entry still carries the script set for the analysis entry
    // above.
    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_1_MINUTE";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.agregation1Minute",
        "typ.messQuerschnitt",
        "Verkehrsdaten: 1 Minuten Werte"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_5_MINUTEN";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.agregation5Minuten",
        "typ.messQuerschnitt",
        "Verkehrsdaten: 5 Minuten Werte"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_15_MINUTEN";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.agregation15Minuten",
        "typ.messQuerschnitt",
        "Verkehrsdaten: 15 Minuten Werte"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_30_MINUTEN";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.agregation30Minuten",
        "typ.messQuerschnitt",
        "Verkehrsdaten: 30 Minuten Werte"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_MQ_60_MINUTEN";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.agregation60Minuten",
        "typ.messQuerschnitt",
        "Verkehrsdaten: 60 Minuten Werte"));
    

    // New script for the smoothed prognosis group; the flink and träge entries below reuse it and
    // differ only in aspect and title.
    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_GEGLAETTET_MQ_NORMAL";
    skript = "pua.skript.nw.atgVerkehrsDatenKurzZeitGeglaettetMqWerte1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseNormal",
        "typ.messQuerschnitt",
        "Prognosedaten (geglättet): normal"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_GEGLAETTET_MQ_FLINK";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseFlink",
        "typ.messQuerschnitt",
        "Prognosedaten (geglättet): flink"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_GEGLAETTET_MQ_TRAEGE";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseTräge",
        "typ.messQuerschnitt",
        "Prognosedaten (geglättet): träge"));

    // New script for the extrapolation group; the next two entries again reuse it, mirroring the
    // normal, flink and träge aspects of the smoothed group.
    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_EXTRA_POLATION_MQ_NORMAL";
    skript = "pua.skript.nw.atgVerkehrsDatenKurzZeitTrendExtraPolationMqWerte1";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseNormal",
        "typ.messQuerschnitt",
        "Prognosedaten (prognostiziert): normal"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_EXTRA_POLATION_MQ_FLINK";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseFlink",
        "typ.messQuerschnitt",
        "Prognosedaten (prognostiziert): flink"));

    aktion = "PUA_VERKEHRSDATEN_KURZZEIT_EXTRA_POLATION_MQ_TRAEGE";
    _protokolle.put(
      aktion,
      new VorbereiteteProtokolleDefinition(
        aktion,
        skript,
        "asp.prognoseTräge",
        "typ.messQuerschnitt",
        "Prognosedaten (prognostiziert): träge"));
  }

  /**
   * Liefert die Instanz dieser Klasse und falls nicht vorhanden, wird diese erzeugt.
   * 
   * @return das Objekt
   */
  public static VorbereiteteProtokolle getInstanz() {

    // The unsynchronised first check lets every call after creation return without taking the
    // lock.
    if(_instanz == null) {

      synchronized(VorbereiteteProtokolle.class) {

        // Checked again inside the lock so that two threads that both passed the outer check do
        // not each build an instance; the second one finds it already set.
        if(_instanz == null) {

          _instanz = new VorbereiteteProtokolle();
        }
      }
    }

    return _instanz;
  }

  /**
   * Liefert die Definition des vorbereiteten Protokolls zur Aktion.
   * 
   * @param aktion
   *          die Aktion
   * @return die Definition des vorbereiteten Protokolls zur Aktion oder <code>null</code>, wenn keine gefunden wurde
   */
  public VorbereiteteProtokolleDefinition getProtokollDefinition(String aktion) {

    // Unknown keys, including null, fail this check and fall through to null; since no null
    // definitions are stored, a non-null result always means the key was registered.
    if(_protokolle.containsKey(aktion)) {

      return _protokolle.get(aktion);
    }

    return null;
  }

}
