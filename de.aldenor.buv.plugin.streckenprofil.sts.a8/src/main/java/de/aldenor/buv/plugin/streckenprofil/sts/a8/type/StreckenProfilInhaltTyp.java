package de.aldenor.buv.plugin.streckenprofil.sts.a8.type;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Klasse zur Kapselung des Typs eines Elements innerhalb einer Strecke
 *
 * EVENTUELL HIER NOCH EINKAPSELN VON STATISCHEN VZ UND POLIZEI FÜR SRA
 */
public class StreckenProfilInhaltTyp implements Cloneable, Comparable<StreckenProfilInhaltTyp>{

    /**
     * Liste der vorhandenen Typen als Strings
     */
    private static java.util.List typen = new ArrayList();

    /**
     * Returns the sort key used by compareTo. The key has no meaning beyond ordering within one
     * element type.
     */
    public int getValue() {
        return value;
    }

    /**
     * Konstante für einen binären Inhalt DUNKEL (ohne Wert)
     */
    public static StreckenProfilInhaltTyp BI_DUNKEL = new StreckenProfilInhaltTyp("Dunkel", 20);

    /**
     * Konstante für einen binären Inhalt BELIEBIG (ohne Wert)
     */
    public static StreckenProfilInhaltTyp BI_BELIEBIG = new StreckenProfilInhaltTyp("Beliebig");

    /**
     * Konstante für einen binären Inhalt GESTOERT (ohne Wert)
     */
    public static StreckenProfilInhaltTyp BI_GESTOERT = new StreckenProfilInhaltTyp("Gestört");

    /**
     * Konstante für einen binären Inhalt INAKTIV (ohne Wert)
     */
    public static StreckenProfilInhaltTyp BI_INAKTIV = new StreckenProfilInhaltTyp("Inaktiv");

    /**
     * Konstante für einen binären Inhalt UNDEFINIERT (ohne Wert)
     */
    public static StreckenProfilInhaltTyp BI_UNDEFINIERT = new StreckenProfilInhaltTyp("Undefiniert");

    /**
     * Konstante für einen binären Inhalt FAHRSTREIFENGESPERRT
     */
    public static StreckenProfilInhaltTyp BI_TLS_FAHRSTREIFEN_GESPERRT = new StreckenProfilInhaltTyp("TLS.FahrstreifenGesperrt", 8);

    /**
     * Konstante für einen binären Inhalt FAHRSTREIFENGESPERRT markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_FAHRSTREIFEN_GESPERRT_MARKIERT = new StreckenProfilInhaltTyp("TLS.FahrstreifenGesperrt / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt FAHRSTREIFEN_WECHSELN_NACH_LINKS
     */
    public static StreckenProfilInhaltTyp BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS = new StreckenProfilInhaltTyp("TLS.FahrstreifenWechselnNachLinks", 9);

    /**
     * Konstante für einen binären Inhalt FAHRSTREIFEN_WECHSELN_NACH_RECHTS
     */
    public static StreckenProfilInhaltTyp BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS = new StreckenProfilInhaltTyp("TLS.FahrstreifenWechselnNachRechts", 9);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_10
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_10 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst10");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_20
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_20 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst20");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_30
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_30 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst30");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_40
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_40 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst40", 1);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_40_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst40 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_50
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_50 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst50", 2);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_50_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst50 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_60
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_60 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst60", 3);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_60_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst60 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_70
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_70 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst70");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_80
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_80 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst80", 4);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_80_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst80 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_100
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_100 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst100", 5);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_100_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst100 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_120
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_120 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst120", 6);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_120_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst120 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_130
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_130 = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst130", 7);

    /**
     * Konstante für einen binären Inhalt ZULAESSIGE_HOECHST_130_MARKIERT
     */
    public static StreckenProfilInhaltTyp BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT = new StreckenProfilInhaltTyp("TLS.ZulaessigeHoechst130 / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_10
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_10 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst10");

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_20
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_20 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst20");

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_30
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_30 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst30");

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_40
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_40 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst40", 10);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_50
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_50 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst50", 11);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_60
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_60 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst60", 12);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_70
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_70 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst70");

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_80
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_80 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst80", 13);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_100
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_100 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst100", 14);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_120
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_120 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst120", 15);

    /**
     * Konstante für einen binären Inhalt ENDE_ZULAESSIGE_HOECHST_130
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ZULAESSIGE_HOECHST_130 = new StreckenProfilInhaltTyp("TLS.EndeZulaessigeHoechst130", 16);

    /**
     * Konstante für einen binären Inhalt FAHRSTREIFEN_HALTEN
     */
    public static StreckenProfilInhaltTyp BI_TLS_FAHRSTREIFEN_HALTEN = new StreckenProfilInhaltTyp("TLS.FahrstreifenHalten");

    /**
     * Konstante für einen binären Inhalt GEFAHRENSTELLE
     */
    public static StreckenProfilInhaltTyp BI_TLS_GEFAHRENSTELLE = new StreckenProfilInhaltTyp("TLS.Gefahrenstelle", 3);

    /**
     * Konstante für einen binären Inhalt GEFAHRENSTELLE markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_GEFAHRENSTELLE_MARKIERT = new StreckenProfilInhaltTyp("TLS.Gefahrenstelle / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt STAU
     */
    public static StreckenProfilInhaltTyp BI_TLS_STAU = new StreckenProfilInhaltTyp("TLS.Stau", 2);

    /**
     * Konstante für einen binären Inhalt STAU markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_STAU_MARKIERT = new StreckenProfilInhaltTyp("TLS.Stau / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt GLAETTEGEFAHR
     */
    public static StreckenProfilInhaltTyp BI_TLS_GLAETTEGEFAHR = new StreckenProfilInhaltTyp("TLS.Glaettegefahr", 1);

    /**
     * Konstante für einen binären Inhalt GLAETTEGEFAHR markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_GLAETTEGEFAHR_MARKIERT = new StreckenProfilInhaltTyp("TLS.Glaettegefahr / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt SCHLEUDERGEFAHR
     */
    public static StreckenProfilInhaltTyp BI_TLS_SCHLEUDERGEFAHR = new StreckenProfilInhaltTyp("TLS.Schleudergefahr", 7);

    /**
     * Konstante für einen binären Inhalt SCHLEUDERGEFAHR markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_SCHLEUDERGEFAHR_MARKIERT = new StreckenProfilInhaltTyp("TLS.Schleudergefahr / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_ALLGEMEIN
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_ALLGEMEIN = new StreckenProfilInhaltTyp("TLS.UeberholverbotAllgemein", 4);

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_ALLGEMEIN markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT = new StreckenProfilInhaltTyp("TLS.UeberholverbotAllgemein / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_LKW
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_LKW = new StreckenProfilInhaltTyp("TLS.UeberholverbotLkw", 5);

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_LKW markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_LKW_MARKIERT = new StreckenProfilInhaltTyp("TLS.UeberholverbotLkw / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_NAESSE
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_NAESSE = new StreckenProfilInhaltTyp("TLS.UeberholverbotNaesse");

    /**
     * Konstante für einen binären Inhalt UEBERHOLVERBOT_NAESSE markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_UEBERHOLVERBOT_NAESSE_MARKIERT = new StreckenProfilInhaltTyp("TLS.UeberholverbotNaesse / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt BAUSTELLE
     */
    public static StreckenProfilInhaltTyp BI_TLS_BAUSTELLE = new StreckenProfilInhaltTyp("TLS.Baustelle", 6);

    /**
     * Konstante für einen binären Inhalt BAUSTELLE markiert
     */
    public static StreckenProfilInhaltTyp BI_TLS_BAUSTELLE_MARKIERT = new StreckenProfilInhaltTyp("TLS.Baustelle / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ENDE_ALLER_STRECKENVERBOTE
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ALLER_STRECKENVERBOTE = new StreckenProfilInhaltTyp("TLS.EndeAllerStreckenverbote", 8);

    /**
     * Konstante für einen binären Inhalt ENDE_ALLER_STRECKENVERBOTE markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_ALLER_STRECKENVERBOTE_MARKIERT = new StreckenProfilInhaltTyp("TLS.EndeAllerStreckenverbote / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ENDE_UEBERHOLVERBOT_ALLGEMEIN
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN = new StreckenProfilInhaltTyp("TLS.EndeUeberholverbotAllgemein", 9);

    /**
     * Konstante für einen binären Inhalt ENDE_UEBERHOLVERBOT_ALLGEMEIN markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT = new StreckenProfilInhaltTyp("TLS.EndeUeberholverbotAllgemein / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt ENDE_UEBERHOLVERBOT_LKW
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_UEBERHOLVERBOT_LKW = new StreckenProfilInhaltTyp("TLS.EndeUeberholverbotLkw", 10);

    /**
     * Konstante für einen binären Inhalt ENDE_UEBERHOLVERBOT_LKW markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_ENDE_UEBERHOLVERBOT_LKW_MARKIERT = new StreckenProfilInhaltTyp("TLS.EndeUeberholverbotLkw / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_500M = new StreckenProfilInhaltTyp("TLS.500Meter", 14);

    /**
     * Konstante für einen binären Inhalt 500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 1000M
     */
    public static StreckenProfilInhaltTyp BI_TLS_1000M = new StreckenProfilInhaltTyp("TLS.1000Meter", 15);

    /**
     * Konstante für einen binären Inhalt 1000M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_1000M_MARKIERT = new StreckenProfilInhaltTyp("TLS.1000Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 1500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_1500M = new StreckenProfilInhaltTyp("TLS.1500Meter", 17);

    /**
     * Konstante für einen binären Inhalt 1500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_1500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.1500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 2000M
     */
    public static StreckenProfilInhaltTyp BI_TLS_2000M = new StreckenProfilInhaltTyp("TLS.2000Meter", 19);

    /**
     * Konstante für einen binären Inhalt 2000M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_2000M_MARKIERT = new StreckenProfilInhaltTyp("TLS.2000Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 2500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_2500M = new StreckenProfilInhaltTyp("TLS.2500Meter", 21);

    /**
     * Konstante für einen binären Inhalt 2500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_2500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.2500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt AUF_500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_500M = new StreckenProfilInhaltTyp("TLS.Auf500Meter", 13);

    /**
     * Konstante für einen binären Inhalt AUF_500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.Auf500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt AUF_1000M
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_1000M = new StreckenProfilInhaltTyp("TLS.Auf1000Meter", 12);

    /**
     * Konstante für einen binären Inhalt AUF_1000M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_1000M_MARKIERT = new StreckenProfilInhaltTyp("TLS.Auf1000Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt AUF_1500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_1500M = new StreckenProfilInhaltTyp("TLS.Auf1500Meter", 11);

    /**
     * Konstante für einen binären Inhalt AUF_1500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_1500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.Auf1500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt AUF_2000M
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_2000M = new StreckenProfilInhaltTyp("TLS.Auf2000Meter", 10);

    /**
     * Konstante für einen binären Inhalt AUF_2000M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_2000M_MARKIERT = new StreckenProfilInhaltTyp("TLS.Auf2000Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt AUF_2500M
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_2500M = new StreckenProfilInhaltTyp("TLS.Auf2500Meter", 9);

    /**
     * Konstante für einen binären Inhalt AUF_2500M markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AUF_2500M_MARKIERT = new StreckenProfilInhaltTyp("TLS.Auf2500Meter / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt NEBEL
     */
    public static StreckenProfilInhaltTyp BI_TLS_NEBEL = new StreckenProfilInhaltTyp("TLS.Nebel");

    /**
     * Konstante für einen binären Inhalt NEBEL markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_NEBEL_MARKIERT = new StreckenProfilInhaltTyp("TLS.Nebel / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt NAESSE
     */
    public static StreckenProfilInhaltTyp BI_TLS_NAESSE = new StreckenProfilInhaltTyp("TLS.Naesse");

    /**
     * Konstante für einen binären Inhalt NAESSE markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_NAESSE_MARKIERT = new StreckenProfilInhaltTyp("TLS.Naesse / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt UNFALL
     */
    public static StreckenProfilInhaltTyp BI_TLS_UNFALL = new StreckenProfilInhaltTyp("TLS.Unfall", 1);

    /**
     * Konstante für einen binären Inhalt UNFALL markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_UNFALL_MARKIERT = new StreckenProfilInhaltTyp("TLS.Unfall / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt SMOG
     */
    public static StreckenProfilInhaltTyp BI_TLS_SMOG = new StreckenProfilInhaltTyp("TLS.Smog");

    /**
     * Konstante für einen binären Inhalt SMOG markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_SMOG_MARKIERT = new StreckenProfilInhaltTyp("TLS.Smog / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt TLS_AS_GLAETTE
     */
    public static StreckenProfilInhaltTyp BI_TLS_AS_GLAETTE = new StreckenProfilInhaltTyp("TLS-AS.Glätte");

    /**
     * Konstante für einen binären Inhalt TLS_AS_GLAETTE markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AS_GLAETTE_MARKIERT = new StreckenProfilInhaltTyp("TLS-AS.Glätte / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt TLS_AS_OELSPUR
     */
    public static StreckenProfilInhaltTyp BI_TLS_AS_OELSPUR = new StreckenProfilInhaltTyp("TLS-AS.Ölspur", 2);

    /**
     * Konstante für einen binären Inhalt TLS_AS_OELSPUR markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_AS_OELSPUR_MARKIERT = new StreckenProfilInhaltTyp("TLS-AS.Ölspur / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt 7KOMMA5TONNEN
     */
    public static StreckenProfilInhaltTyp BI_TLS_7KOMMA5TONNEN = new StreckenProfilInhaltTyp("TLS.7Komma5Tonnen", 8);

    /**
     * Konstante für einen binären Inhalt 7KOMMA5TONNEN markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_7KOMMA5TONNEN_MARKIERT = new StreckenProfilInhaltTyp("TLS.7Komma5Tonnen / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt STAU_GEFAHR
     */
    public static StreckenProfilInhaltTyp BI_TLS_STAU_GEFAHR = new StreckenProfilInhaltTyp("TLS.Staugefahr", 6);

    /**
     * Konstante für einen binären Inhalt STAU_GEFAHR markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_STAU_GEFAHR_MARKIERT = new StreckenProfilInhaltTyp("TLS.Staugefahr / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt SICHT
     */
    public static StreckenProfilInhaltTyp BI_TLS_SICHT = new StreckenProfilInhaltTyp("TLS.Sicht", 7);

    /**
     * Konstante für einen binären Inhalt SICHT markiert / andere Inhalte
     */
    public static StreckenProfilInhaltTyp BI_TLS_SICHT_MARKIERT = new StreckenProfilInhaltTyp("TLS.Sicht / andere Inhalte");

    /**
     * Konstante für einen binären Inhalt Gelbes Blinklicht
     */
    public static StreckenProfilInhaltTyp BI_TLS_GELBES_BLINKLICHT = new StreckenProfilInhaltTyp("TLS.GelbesBlinklicht");

    /**
     * Konstante für einen binären Inhalt GESTOERT für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_GESTOERT = new StreckenProfilInhaltTyp("UFD.Gestört");

    /**
     * Konstante für einen binären Inhalt INAKTIV für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_INAKTIV = new StreckenProfilInhaltTyp("UFD.Inaktiv");

    /**
     * Konstante für einen binären Inhalt UNDEFINIERT für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_UNDEFINIERT = new StreckenProfilInhaltTyp("Undefiniert");

    /**
     * Konstante für einen binären Inhalt Schnee/Schneematsch für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_SCHNEE = new StreckenProfilInhaltTyp("OFSchnee/Schneematsch");

    /**
     * Konstante für einen binären Inhalt Oberfläche nass 3 für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_NASS_3 = new StreckenProfilInhaltTyp("OFnass3");

    /**
     * Konstante für einen binären Inhalt Oberfläche nass für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_NASS_2 = new StreckenProfilInhaltTyp("OFnass");

    /**
     * Konstante für einen binären Inhalt Oberfläche feucht für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_NASS_1 = new StreckenProfilInhaltTyp("OFfeucht");

    /**
     * Konstante für einen binären Inhalt Oberfläche trocken für UFDs
     */
    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_TROCKEN = new StreckenProfilInhaltTyp("OFtrocken");

    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_GESTOERT = new StreckenProfilInhaltTyp("OFGestört");

    public static StreckenProfilInhaltTyp UFD_OBERFLAECHE_UNDEFINIERT = new StreckenProfilInhaltTyp("OFUndefiniert");

    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NASS_5 = new StreckenProfilInhaltTyp("NSnass5");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NASS_4 = new StreckenProfilInhaltTyp("NSnass4");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NASS_3 = new StreckenProfilInhaltTyp("NSnass3");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NASS_2 = new StreckenProfilInhaltTyp("NSnass2");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NASS_1 = new StreckenProfilInhaltTyp("NSnass1");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_TROCKEN = new StreckenProfilInhaltTyp("NStrocken");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_GESTOERT = new StreckenProfilInhaltTyp("NSGestört");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_NICHT_ERMITTELBAR = new StreckenProfilInhaltTyp("NSNichtErmittelbar");
    public static StreckenProfilInhaltTyp UFD_NIEDERSCHLAG_UNDEFINIERT = new StreckenProfilInhaltTyp("NSUndefiniert");

    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_6 = new StreckenProfilInhaltTyp("SWStufe6");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_5 = new StreckenProfilInhaltTyp("SWStufe5");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_4 = new StreckenProfilInhaltTyp("SWStufe4");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_3 = new StreckenProfilInhaltTyp("SWStufe3");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_2 = new StreckenProfilInhaltTyp("SWStufe2");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_STUFE_1 = new StreckenProfilInhaltTyp("SWStufe1");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_GESTOERT = new StreckenProfilInhaltTyp("SWgestört");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_NICHT_ERMITTELBAR = new StreckenProfilInhaltTyp("SWNichtErmittelbar");
    public static StreckenProfilInhaltTyp UFD_SICHTWEITE_UNDEFINIERT = new StreckenProfilInhaltTyp("SWUndefiniert");


    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_10 = new StreckenProfilInhaltTyp("HKStufe10");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_9 = new StreckenProfilInhaltTyp("HKStufe9");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_8 = new StreckenProfilInhaltTyp("HKStufe8");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_7 = new StreckenProfilInhaltTyp("HKStufe7");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_6 = new StreckenProfilInhaltTyp("HKStufe6");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_5 = new StreckenProfilInhaltTyp("HKStufe5");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_4 = new StreckenProfilInhaltTyp("HKStufe4");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_3 = new StreckenProfilInhaltTyp("HKStufe3");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_2 = new StreckenProfilInhaltTyp("HKStufe2");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_STUFE_1 = new StreckenProfilInhaltTyp("HKStufe1");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_GESTOERT = new StreckenProfilInhaltTyp("HKgestört");
    public static StreckenProfilInhaltTyp UFD_HELLIGKEIT_UNDEFINIERT = new StreckenProfilInhaltTyp("HKUndefiniert");



    /**
     * Der String-Typ des StreckenProfilInhaltTyp
     */
    private String typ;

    /**
     * Held as Integer but only ever set from an int, so getValue can unbox it without meeting
     * null.
     */
    private Integer value;

    /**
     * Basis Konstruktor
     *
     * @param type Der String-Typ des StreckenProfilInhaltTyp
     */

    private StreckenProfilInhaltTyp(String type) {
        // The default 1000 is greater than every explicit value in this class. Types without a
        // value therefore always sort after those that have one.
        this(type, 1000);
    }

    /**
     * Every instance, including clones and copies made later, registers its type string in the
     * static list typen. That list is declared above all constants, so it already exists when
     * their initialisers run. If its declaration moved below the constants, static initialisation
     * would fail on the first constant. A string is only added when it is not yet in the list:
     * "Undefiniert" is registered by both BI_UNDEFINIERT and UFD_UNDEFINIERT but held once, and
     * createNewInstance adds no further copy.
     */
    private StreckenProfilInhaltTyp(String type, int value) {
        this.typ = type;

        this.value = value;

        String typeToAdd = this.getType();
        // einfügen
        if (!typen.contains(typeToAdd)) {
            typen.add(typeToAdd);
        }
    }

    /**
     * Den Typ erfragen
     *
     * @return den Typ des StreckenProfilInhaltTyp
     */
    public String getType() {
        // Returns the registered name. It is non-null for all constants and for anything that
        // getType(String) creates.
        return typ;
    }

    /**
     * Feststellen, ob angebener Typ vorhanden ist
     *
     * @param type Der zu ueberpruefende Typ
     * @return true, wenn Typ ok, sonst false
     */
    public static boolean hasType(String type) {
        // The comparison is exact and case-sensitive string equality on the registered names. A
        // null argument returns false.
        return typen.contains(type);
    }

    /**
     * Erfragen der Liste der vorhandenen Typen
     *
     * @return Einen String mit Typnamen, die mit ", " getrennt sind
     */
    public static String getTypes() {
        // Joins the entries in insertion order. For example, ["Dunkel",
        // "Beliebig"] gives "Dunkel, Beliebig".
        StringBuffer typeBuffer = new StringBuffer();
        Iterator iter = typen.iterator();
        String element;
        while (iter.hasNext()) {
            element = (String) iter.next();
            typeBuffer.append(element).append(", ");
        }
        // Only trims when at least one entry was appended, so that an empty list yields "" instead
        // of failing on a negative index.
        if (typen.size() >= 1) {
            // das letzte Komma-Leerzeichen-Paar wegnehmen
            typeBuffer.delete(typeBuffer.length() - 2, typeBuffer.length());
        }
        return typeBuffer.toString();
    }

    /**
     * Den StreckenProfilInhaltTyp erfragen, der zum Type passt
     *
     * @param type Der Typname
     * @return den zum Typnamen passenden StreckenProfilInhaltTyp-Typ oder <code>null</code>, wenn kein passender Typ vorhanden ist
     */
    public static StreckenProfilInhaltTyp getType(String type) {
        // The result stays null when the string is not in typen, which includes a null argument,
        // because contains(null) finds nothing. Callers must check for null before use. Each match
        // returns a new object rather than the constant itself, so the caller may hold or change
        // it without touching the shared constant. Its type string is already in typen, so the
        // list does not grow.
        StreckenProfilInhaltTyp re = null;
        // gibts den Typ?
        if (StreckenProfilInhaltTyp.typen.contains(type)) {
            // Vorhanden? Dann erzeugen
            if (type.equals(StreckenProfilInhaltTyp.BI_DUNKEL.getType())) {
                re = BI_DUNKEL.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT.getType())) {
                re = BI_TLS_FAHRSTREIFEN_GESPERRT.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS.getType())) {
                re = BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS.getType()))
            {
                re = BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_130.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_120.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_100.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_80.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_70.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_70.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_60.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_50.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_40.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_30.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_30.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_20.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_20.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_10.getType()))
            {
                re = BI_TLS_ZULAESSIGE_HOECHST_10.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE.getType()))
            {
                re = BI_TLS_GEFAHRENSTELLE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_STAU.getType()))
            {
                re = BI_TLS_STAU.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR.getType()))
            {
                re = BI_TLS_GLAETTEGEFAHR.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR.getType()))
            {
                re = BI_TLS_SCHLEUDERGEFAHR.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN.getType()))
            {
                re = BI_TLS_UEBERHOLVERBOT_ALLGEMEIN.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW.getType()))
            {
                re = BI_TLS_UEBERHOLVERBOT_LKW.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE.getType()))
            {
                re = BI_TLS_UEBERHOLVERBOT_NAESSE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE.getType()))
            {
                re = BI_TLS_BAUSTELLE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE.getType()))
            {
                re = BI_TLS_ENDE_ALLER_STRECKENVERBOTE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN.getType()))
            {
                re = BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW.getType()))
            {
                re = BI_TLS_ENDE_UEBERHOLVERBOT_LKW.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_500M.getType()))
            {
                re = BI_TLS_500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_1000M.getType()))
            {
                re = BI_TLS_1000M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_1500M.getType()))
            {
                re = BI_TLS_1500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_2000M.getType()))
            {
                re = BI_TLS_2000M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_2500M.getType()))
            {
                re = BI_TLS_2500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_500M.getType()))
            {
                re = BI_TLS_AUF_500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1000M.getType()))
            {
                re = BI_TLS_AUF_1000M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1500M.getType()))
            {
                re = BI_TLS_AUF_1500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2000M.getType()))
            {
                re = BI_TLS_AUF_2000M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2500M.getType()))
            {
                re = BI_TLS_AUF_2500M.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_NEBEL.getType()))
            {
                re = BI_TLS_NEBEL.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_NEBEL.getType()))
            {
                re = BI_TLS_NEBEL.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_NEBEL.getType()))
            {
                re = BI_TLS_NEBEL.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_NAESSE.getType()))
            {
                re = BI_TLS_NAESSE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_UNFALL.getType()))
            {
                re = BI_TLS_UNFALL.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_SMOG.getType()))
            {
                re = BI_TLS_SMOG.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE.getType()))
            {
                re = BI_TLS_AS_GLAETTE.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR.getType()))
            {
                re = BI_TLS_AS_OELSPUR.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN.getType()))
            {
                re = BI_TLS_7KOMMA5TONNEN.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR.getType()))
            {
                re = BI_TLS_STAU_GEFAHR.createNewInstance();
            }
            else if (type.equals(StreckenProfilInhaltTyp.BI_TLS_SICHT.getType()))
            {
                re = BI_TLS_SICHT.createNewInstance();
            }
            // nicht vorhanden? Der erzeuge einen neuen Typ
            else {
                // A type string that is registered but has no branch above gets a fresh instance
                // with the default value 1000, whatever value its constant was built with. For
                // example, "TLS.EndeZulaessigeHoechst40" is registered with 10 but comes back here
                // with 1000. All the "/ andere Inhalte" variants and BI_BELIEBIG also land here.
                // Sorting such a result therefore puts it after every type that has an explicit
                // value.
                re = new StreckenProfilInhaltTyp(type);
            }
        }
        return re;
    }

    /**
     * Erzeuge eine Liste von StreckenProfilInhaltTypen, die in den ElementTyp schmeissbar sind.
     *
     * @param elementTyp Elementtyp, aus dem Inhalte erzeugt werden sollen.
     * @return eine List denkbarer und gültiger StreckenProfilInhaltTypen, die in den ElementTyp reinpassen
     */
    public static List<StreckenProfilInhaltTyp> getInhalteAusElementTyp(StreckenProfilElementTyp elementTyp) {
        // The list holds the shared constants themselves, not copies. The order of insertion is
        // the order in which callers present the choices. An element type that matches no branch
        // gives an empty list. A null elementTyp fails on the first equals call.
        List<StreckenProfilInhaltTyp> list = new ArrayList<StreckenProfilInhaltTyp>();
        // The level constants are added from the highest level down, followed by the disturbed and
        // undefined entries.
        if (elementTyp.equals(StreckenProfilElementTyp.UFD_HELLIGKEIT)) {
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_10);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_9);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_8);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_7);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_6);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_5);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_4);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_3);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_2);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_STUFE_1);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_GESTOERT);
            list.add(StreckenProfilInhaltTyp.UFD_HELLIGKEIT_UNDEFINIERT);
        }
        else if (elementTyp.equals(StreckenProfilElementTyp.UFD_SICHTWEITE)) {
            // The undefined entry is listed, but SWNichtErmittelbar is not offered here.
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_6);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_5);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_4);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_3);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_2);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_STUFE_1);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_GESTOERT);
            list.add(StreckenProfilInhaltTyp.UFD_SICHTWEITE_UNDEFINIERT);
        }
        else if (elementTyp.equals(StreckenProfilElementTyp.UFD_NIEDERSCHLAG)) {
            // NStrocken and NSNichtErmittelbar are registered but not offered for this element
            // type.
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_NASS_5);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_NASS_4);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_NASS_3);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_NASS_2);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_NASS_1);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_GESTOERT);
            list.add(StreckenProfilInhaltTyp.UFD_NIEDERSCHLAG_UNDEFINIERT);
        }
        else if (elementTyp.equals(StreckenProfilElementTyp.UFD_OBERFLAECHE)) {
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_SCHNEE);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_NASS_3);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_NASS_2);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_NASS_1);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_TROCKEN);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_GESTOERT);
            list.add(StreckenProfilInhaltTyp.UFD_OBERFLAECHE_UNDEFINIERT);
        }
        else if (elementTyp.equals(StreckenProfilElementTyp.WZG_A_STATISCH)) {
            // The static element type offers only the plain speed limits and their end signs,
            // without the "/ andere Inhalte" variants.
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_10);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_20);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_30);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_70);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_10);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_20);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_30);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_40);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_50);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_60);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_70);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_80);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_100);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_120);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_130);
            // The end sign for 130 is added a second time here, so it appears twice in the
            // returned list.
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_130);
            list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE);

        }
        else if (elementTyp.equals(StreckenProfilElementTyp.WZG_A_STATISCH_UV)) {
            // The static overtaking element offers these three bans and no end signs.
            list.add(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN);
            list.add(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE);
            list.add(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW);
        }
        else if (elementTyp.equals(StreckenProfilElementTyp.WZG_A) ||
                elementTyp.equals(StreckenProfilElementTyp.WZG_B) ||
                elementTyp.equals(StreckenProfilElementTyp.WZG_C) ||
                elementTyp.equals(StreckenProfilElementTyp.WZG_BLINKER_B)) {
            // DUNKEL and GESTOERT come first for all four element types, before the content
            // specific to each type.
            list.add(StreckenProfilInhaltTyp.BI_DUNKEL);
            list.add(StreckenProfilInhaltTyp.BI_GESTOERT);
            // Sortieren nach DUNKEL, GESTÖRT, Typ WZG, dann Wertemäßig
            if (elementTyp.equals(StreckenProfilElementTyp.WZG_A)) {
                list.add(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS);
                list.add(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS);

                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_10);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_20);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_30);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40);
                // Each "/ andere Inhalte" variant directly follows its plain speed limit. Limits
                // 10, 20, 30 and 70 have no such variant.
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_70);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT);

                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_10);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_20);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_30);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_40);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_50);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_60);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_70);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_80);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_100);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_120);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ZULAESSIGE_HOECHST_130);

                // FAHRSTREIFEN_HALTEN is placed after the end signs and has the default value
                // 1000.
                list.add(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_HALTEN);
            }
            else if (elementTyp.equals(StreckenProfilElementTyp.WZG_B)) {
                // Only the base contents are offered here; the "/ andere Inhalte" variants of
                // these types are never added.
                list.add(StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE);
                list.add(StreckenProfilInhaltTyp.BI_TLS_STAU);
                list.add(StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR);
                list.add(StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR);
                list.add(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN);
                list.add(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW);
                list.add(StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN);
                list.add(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW);
            }
            else if (elementTyp.equals(StreckenProfilElementTyp.WZG_C)) {
                // Distance signs come before the "Auf" signs. This list order differs from the
                // numeric values, which run from 9 for Auf2500 up to 21 for 2500Meter.
                list.add(StreckenProfilInhaltTyp.BI_TLS_500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_1000M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_1500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_2000M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_2500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AUF_500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AUF_1000M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AUF_1500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AUF_2000M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AUF_2500M);
                list.add(StreckenProfilInhaltTyp.BI_TLS_NEBEL);
                list.add(StreckenProfilInhaltTyp.BI_TLS_NAESSE);
                list.add(StreckenProfilInhaltTyp.BI_TLS_UNFALL);
                list.add(StreckenProfilInhaltTyp.BI_TLS_SMOG);

                // The TLS-AS contents are appended after the TLS ones. Glätte has no explicit
                // value and therefore sorts last.
                list.add(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE);
                list.add(StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR);
                list.add(StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN);
                list.add(StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR);
                list.add(StreckenProfilInhaltTyp.BI_TLS_SICHT);
            }
            else if (elementTyp.equals(StreckenProfilElementTyp.WZG_BLINKER_B)) {
                // The blinker element offers only this one content, apart from DUNKEL and
                // GESTOERT.
                list.add(StreckenProfilInhaltTyp.BI_TLS_GELBES_BLINKLICHT);
            }
        }
        // todo Polizei und statische VZ für Darstellung implementieren

        return list;
    }

    /**
     * Zwei StreckenProfilInhaltTypen sind gleich, wenn ihr Type mit String.equals() pruefbar gleich ist.
     *
     * @param obj Das andere Objekt
     * @return true, wenn beide auf gleich sind, sonst false
     */
    public boolean equals(Object obj) {
        // Equality depends on the type string alone and ignores the value. A copy built by
        // getType(String) with value 1000 is therefore equal to the constant that carries the real
        // value. A null argument or an object of another class gives false.
        if (obj instanceof StreckenProfilInhaltTyp) {
            StreckenProfilInhaltTyp that = (StreckenProfilInhaltTyp) obj;
            if (this.getType().equals(that.getType())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Passend zu equals: der Hashwert haengt nur vom Type ab.
     */
    public int hashCode() {
        return getType().hashCode();
    }

    /**
     * Orders by the numeric value only, ascending. The difference cannot overflow: the values in
     * use range from 1 to 21, plus the default 1000. Different types can share a value; both
     * FAHRSTREIFEN_WECHSELN constants use 9, and 1 is used by ZULAESSIGE_HOECHST_40, GLAETTEGEFAHR
     * and UNFALL. Such types compare as 0 even though equals reports them as different, so a
     * sorted set or map would keep only one of them.
     */
    public int compareTo(StreckenProfilInhaltTyp o) {
        int otherValue = o.getValue();
        int ownValue = this.getValue();
        return ownValue-otherValue;
    }

    /**
     * Diese Funktion sorgt fuer die korrekte Clone-Funktionalitaet
     */
    public StreckenProfilInhaltTyp clone() throws CloneNotSupportedException {
        // Builds the copy through the private constructor instead of Object.clone, so the copy is
        // also registered in typen. The declared CloneNotSupportedException is never thrown by
        // this body.
        StreckenProfilInhaltTyp clone = new StreckenProfilInhaltTyp(getType(),getValue());
        return clone;
    }

    /**
     * Erzeugt eine neue Instanz (anderes Objekt als this aber mit gleichem Inhalt)
     * @return eine neue Instanz
     */
    public StreckenProfilInhaltTyp createNewInstance() {
        // Same effect as clone, but without a checked exception, which is why getType(String) uses
        // this method. The copy keeps both the type string and the value of this object.
        StreckenProfilInhaltTyp instance = new StreckenProfilInhaltTyp(getType(),getValue());
        return instance;
    }
}
