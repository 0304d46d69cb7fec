/*
 * Catalogue of display content types held as fixed instances in two registries: plain contents,
 * looked up by the last segment of a content PID, and image contents (the _BI constants), looked
 * up by their exact text. Each constant's constructor puts it into one registry, and the two
 * static lookup methods scan those registries in declaration order, returning the first match or
 * null. Image lookups given a timestamp return a fresh, unregistered copy carrying that time.
 * Equality and hashing use only the type text.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Typen der Anzeigeinhalte eines Anzeigeelements: Inhalte (Typ = letzter Teil der PID des WVZ-Inhalts)
 * und Bildinhalte (Endung _BI, Typ = Text des Attributs "Bildinhalt" der atg.wvzInhalt).
 */
public class AnzeigeInhaltTyp {

	/** Alle Inhalte (ohne Bildinhalte), vor den Konstanten deklariert. */
	private static List<AnzeigeInhaltTyp> typen = new ArrayList<AnzeigeInhaltTyp>();

	/** Alle Bildinhalte, vor den Konstanten deklariert. */
	private static List<AnzeigeInhaltTyp> bildInhalte = new ArrayList<AnzeigeInhaltTyp>();

	/**
	 * Plain contents start here. Static initializers run in textual order, so typen and
	 * bildInhalte must already be initialized above this line. A constant declared before them
	 * would meet a null list in its constructor and fail class initialization. Each of these
	 * constants is added to typen and reached only through setTyp, which compares normalized text,
	 * so BELIEBIG matches a PID ending in "beliebig", "Beliebig" or "BELIEBIG".
	 */
	public static AnzeigeInhaltTyp BELIEBIG = new AnzeigeInhaltTyp("beliebig", false);
	public static AnzeigeInhaltTyp BELIEBIG_TEXT = new AnzeigeInhaltTyp("beliebigText", false);
	public static AnzeigeInhaltTyp DUNKEL = new AnzeigeInhaltTyp("dunkel", false);
	public static AnzeigeInhaltTyp DUNKEL_TEXT = new AnzeigeInhaltTyp("dunkelText", false);
	public static AnzeigeInhaltTyp FREITEXT = new AnzeigeInhaltTyp("freitext", false);
	public static AnzeigeInhaltTyp GESTOERT = new AnzeigeInhaltTyp("gestoert", false);
	public static AnzeigeInhaltTyp GESTOERT_TEXT = new AnzeigeInhaltTyp("gestoertText", false);
	public static AnzeigeInhaltTyp INAKTIV = new AnzeigeInhaltTyp("inaktiv", false);
	public static AnzeigeInhaltTyp INAKTIV_TEXT = new AnzeigeInhaltTyp("inaktivText", false);
	/**
	 * The LSA, program and prTls texts, together with "ok" and "teilstoerung", exist only among
	 * plain contents. setBildInhalt therefore returns null for them.
	 */
	public static AnzeigeInhaltTyp LSA_A81_GELB = new AnzeigeInhaltTyp("lsaA81Gelb", false);
	public static AnzeigeInhaltTyp LSA_A81_ROT = new AnzeigeInhaltTyp("lsaA81Rot", false);
	public static AnzeigeInhaltTyp LSA_A81_UNBEKANNT = new AnzeigeInhaltTyp("lsaA81Unbekannt", false);
	public static AnzeigeInhaltTyp OK = new AnzeigeInhaltTyp("ok", false);
	public static AnzeigeInhaltTyp PROGRAMM_AUTARK_BETRIEB = new AnzeigeInhaltTyp("programmAutarkBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_AUTOMATIK = new AnzeigeInhaltTyp("programmAutomatik", false);
	public static AnzeigeInhaltTyp PROGRAMM_AUTOMATIK_BLIND = new AnzeigeInhaltTyp("programmAutomatikBlind", false);
	public static AnzeigeInhaltTyp PROGRAMM_BLIND_BETRIEB = new AnzeigeInhaltTyp("programmBlindBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_DEAKTIVIERT = new AnzeigeInhaltTyp("programmDeaktiviert", false);
	public static AnzeigeInhaltTyp PROGRAMM_DEAKTIVIERT_BLIND = new AnzeigeInhaltTyp("programmDeaktiviertBlind", false);
	public static AnzeigeInhaltTyp PROGRAMM_DEAKTIVIERT_NEIN = new AnzeigeInhaltTyp("programmDeaktiviertNein", false);
	public static AnzeigeInhaltTyp PROGRAMM_HAND_BETRIEB = new AnzeigeInhaltTyp("programmHandBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_NORMAL_BETRIEB = new AnzeigeInhaltTyp("programmNormalBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_NOT_BETRIEB = new AnzeigeInhaltTyp("programmNotBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_TEST_BETRIEB = new AnzeigeInhaltTyp("programmTestBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_UNDEFINIERT = new AnzeigeInhaltTyp("programmUndefiniert", false);
	public static AnzeigeInhaltTyp PROGRAMM_VORORT_BETRIEB = new AnzeigeInhaltTyp("programmVorortBetrieb", false);
	public static AnzeigeInhaltTyp PROGRAMM_ZEITSTEUERUNG = new AnzeigeInhaltTyp("programmZeitsteuerung", false);
	public static AnzeigeInhaltTyp PR_TLS_BLOCKABFERTIGUNG_LKW = new AnzeigeInhaltTyp("prTlsBlockabfertigungLkw", false);
	public static AnzeigeInhaltTyp PR_TLS_BLOCKABFERTIGUNG_LKW_STOP = new AnzeigeInhaltTyp("prTlsBlockabfertigungLkwStop", false);
	public static AnzeigeInhaltTyp PR_TLS_NEUTRAL = new AnzeigeInhaltTyp("prTlsNeutral", false);
	public static AnzeigeInhaltTyp PR_TLS_PRISMA_SEITE_1 = new AnzeigeInhaltTyp("prTlsPrismaSeite1", false);
	public static AnzeigeInhaltTyp PR_TLS_PRISMA_SEITE_2 = new AnzeigeInhaltTyp("prTlsPrismaSeite2", false);
	public static AnzeigeInhaltTyp PR_TLS_PRISMA_SEITE_3 = new AnzeigeInhaltTyp("prTlsPrismaSeite3", false);
	public static AnzeigeInhaltTyp PR_TLS_PRISMA_SEITE_4 = new AnzeigeInhaltTyp("prTlsPrismaSeite4", false);
	public static AnzeigeInhaltTyp PR_TLS_SEITENSTREIFEN_BEFAHREN = new AnzeigeInhaltTyp("prTlsSeitenstreifenBefahren", false);
	public static AnzeigeInhaltTyp PR_TLS_SEITENSTREIFEN_NICHT_BEFAHREN = new AnzeigeInhaltTyp("prTlsSeitenstreifenNichtBefahren", false);
	public static AnzeigeInhaltTyp PR_TLS_SEITENSTREIFEN_RAEUMEN = new AnzeigeInhaltTyp("prTlsSeitenstreifenRaeumen", false);
	public static AnzeigeInhaltTyp PR_TLS_UNBEKLEBT = new AnzeigeInhaltTyp("prTlsUnbeklebt", false);
	public static AnzeigeInhaltTyp TEILSTOERUNG = new AnzeigeInhaltTyp("teilstoerung", false);
	public static AnzeigeInhaltTyp TLS_1000M = new AnzeigeInhaltTyp("tls1000Meter", false);
	public static AnzeigeInhaltTyp TLS_1500M = new AnzeigeInhaltTyp("tls1500Meter", false);
	public static AnzeigeInhaltTyp TLS_1_KILOMETER = new AnzeigeInhaltTyp("tls1Kilometer", false);
	public static AnzeigeInhaltTyp TLS_1_KOMMA_5_KILOMETER = new AnzeigeInhaltTyp("tls1Komma5Kilometer", false);
	public static AnzeigeInhaltTyp TLS_2000M = new AnzeigeInhaltTyp("tls2000Meter", false);
	public static AnzeigeInhaltTyp TLS_2500M = new AnzeigeInhaltTyp("tls2500Meter", false);
	public static AnzeigeInhaltTyp TLS_2_KILOMETER = new AnzeigeInhaltTyp("tls2Kilometer", false);
	public static AnzeigeInhaltTyp TLS_2_KOMMA_5_KILOMETER = new AnzeigeInhaltTyp("tls2Komma5Kilometer", false);
	public static AnzeigeInhaltTyp TLS_3000M = new AnzeigeInhaltTyp("tls3000Meter", false);
	public static AnzeigeInhaltTyp TLS_3_KILOMETER = new AnzeigeInhaltTyp("tls3Kilometer", false);
	public static AnzeigeInhaltTyp TLS_500M = new AnzeigeInhaltTyp("tls500Meter", false);
	public static AnzeigeInhaltTyp TLS_7KOMMA5TONNEN = new AnzeigeInhaltTyp("tls7komma5tonnen", false);
	public static AnzeigeInhaltTyp TLS_AS_GLAETTE = new AnzeigeInhaltTyp("tlsAsGlaette", false);
	public static AnzeigeInhaltTyp TLS_AS_OELSPUR = new AnzeigeInhaltTyp("tlsAsOelspur", false);
	public static AnzeigeInhaltTyp TLS_AUF_1000M = new AnzeigeInhaltTyp("tlsAuf1000Meter", false);
	public static AnzeigeInhaltTyp TLS_AUF_1500M = new AnzeigeInhaltTyp("tlsAuf1500Meter", false);
	public static AnzeigeInhaltTyp TLS_AUF_2000M = new AnzeigeInhaltTyp("tlsAuf2000Meter", false);
	public static AnzeigeInhaltTyp TLS_AUF_2500M = new AnzeigeInhaltTyp("tlsAuf2500Meter", false);
	public static AnzeigeInhaltTyp TLS_AUF_3000M = new AnzeigeInhaltTyp("tlsAuf3000Meter", false);
	public static AnzeigeInhaltTyp TLS_AUF_500M = new AnzeigeInhaltTyp("tlsAuf500Meter", false);
	public static AnzeigeInhaltTyp TLS_BAUSTELLE = new AnzeigeInhaltTyp("tlsBaustelle", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ALLER_STRECKENVERBOTE = new AnzeigeInhaltTyp("tlsEndeAllerStreckenverbote", false);
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN = new AnzeigeInhaltTyp("tlsEndeUeberholverbotAllgemein", false);
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_LKW = new AnzeigeInhaltTyp("tlsEndeUeberholverbotLkw", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_100 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst100", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_120 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst120", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_130 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst130", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_40 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst40", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_50 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst50", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_60 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst60", false);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_80 = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst80", false);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_GESPERRT = new AnzeigeInhaltTyp("tlsFahrstreifenGesperrt", false);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_HALTEN = new AnzeigeInhaltTyp("tlsFahrstreifenHalten", false);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS = new AnzeigeInhaltTyp("tlsFahrstreifenWechselnNachLinks", false);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS = new AnzeigeInhaltTyp("tlsFahrstreifenWechselnNachRechts", false);
	public static AnzeigeInhaltTyp TLS_GEFAHRENSTELLE = new AnzeigeInhaltTyp("tlsGefahrenstelle", false);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT = new AnzeigeInhaltTyp("tlsGelbesBlinklicht", false);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT_ASYNCHRON = new AnzeigeInhaltTyp("tlsGelbesBlinklichtAsynchron", false);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT_SYNCHRON = new AnzeigeInhaltTyp("tlsGelbesBlinklichtSynchron", false);
	public static AnzeigeInhaltTyp TLS_GLAETTEGEFAHR = new AnzeigeInhaltTyp("tlsGlaettegefahr", false);
	public static AnzeigeInhaltTyp TLS_KONTROLLE = new AnzeigeInhaltTyp("tlsKontrolle", false);
	public static AnzeigeInhaltTyp TLS_NAESSE = new AnzeigeInhaltTyp("tlsNaesse", false);
	public static AnzeigeInhaltTyp TLS_NEBEL = new AnzeigeInhaltTyp("tlsNebel", false);
	public static AnzeigeInhaltTyp TLS_NUR_LKW_UND_KRAFT_OMNIBUS = new AnzeigeInhaltTyp("tlsNurLkwUndKraftOmnibus", false);
	public static AnzeigeInhaltTyp TLS_OELSPUR = new AnzeigeInhaltTyp("tlsOelspur", false);
	public static AnzeigeInhaltTyp TLS_SCHLEUDERGEFAHR = new AnzeigeInhaltTyp("tlsSchleudergefahr", false);
	public static AnzeigeInhaltTyp TLS_SICHT = new AnzeigeInhaltTyp("tlsSicht", false);
	public static AnzeigeInhaltTyp TLS_SMOG = new AnzeigeInhaltTyp("tlsSmog", false);
	public static AnzeigeInhaltTyp TLS_STAU = new AnzeigeInhaltTyp("tlsStau", false);
	public static AnzeigeInhaltTyp TLS_STAU_GEFAHR = new AnzeigeInhaltTyp("tlsStauGefahr", false);
	public static AnzeigeInhaltTyp TLS_TIERE = new AnzeigeInhaltTyp("tlsTiere", false);
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_ALLGEMEIN = new AnzeigeInhaltTyp("tlsUeberholverbotAllgemein", false);
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_LKW = new AnzeigeInhaltTyp("tlsUeberholverbotLkw", false);
	public static AnzeigeInhaltTyp TLS_UNFALL = new AnzeigeInhaltTyp("tlsUnfall", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_100 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst100", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_120 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst120", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_130 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst130", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_40 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst40", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_50 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst50", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_60 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst60", false);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_80 = new AnzeigeInhaltTyp("tlsZulaessigeHoechst80", false);
	public static AnzeigeInhaltTyp UNDEFINIERT = new AnzeigeInhaltTyp("undefiniert", false);
	public static AnzeigeInhaltTyp UNDEFINIERT_TEXT = new AnzeigeInhaltTyp("undefiniertText", false);

	/**
	 * Image contents start here. Each is added to bildInhalte and found only through
	 * setBildInhalt, by exact, case-sensitive text. Many share their text with a plain content, as
	 * "beliebig" does with BELIEBIG. Because equals compares only that text,
	 * BELIEBIG_BI.equals(BELIEBIG) is true, although the two sit in different registries and are
	 * different objects.
	 */
	public static AnzeigeInhaltTyp BEIBEHALTEN_BI = new AnzeigeInhaltTyp("beibehalten", true);
	public static AnzeigeInhaltTyp BELIEBIG_BI = new AnzeigeInhaltTyp("beliebig", true);
	public static AnzeigeInhaltTyp BELIEBIG_BI_TEXT = new AnzeigeInhaltTyp("beliebigText", true);
	/**
	 * "beibehalten", "dontCare", "dunkelHp" and "dunkelHpText" appear only in this image registry,
	 * so setTyp can never return a type with any of these texts.
	 */
	public static AnzeigeInhaltTyp DONT_CARE_BI = new AnzeigeInhaltTyp("dontCare", true);
	public static AnzeigeInhaltTyp DUNKEL_BI = new AnzeigeInhaltTyp("dunkel", true);
	public static AnzeigeInhaltTyp DUNKEL_BI_TEXT = new AnzeigeInhaltTyp("dunkelText", true);
	public static AnzeigeInhaltTyp DUNKEL_HP_BI = new AnzeigeInhaltTyp("dunkelHp", true);
	public static AnzeigeInhaltTyp DUNKEL_HP_BI_TEXT = new AnzeigeInhaltTyp("dunkelHpText", true);
	public static AnzeigeInhaltTyp FREITEXT_BI = new AnzeigeInhaltTyp("freitext", true);
	public static AnzeigeInhaltTyp GESTOERT_BI = new AnzeigeInhaltTyp("gestoert", true);
	public static AnzeigeInhaltTyp GESTOERT_BI_TEXT = new AnzeigeInhaltTyp("gestoertText", true);
	public static AnzeigeInhaltTyp INAKTIV_BI = new AnzeigeInhaltTyp("inaktiv", true);
	public static AnzeigeInhaltTyp INAKTIV_BI_TEXT = new AnzeigeInhaltTyp("inaktivText", true);
	public static AnzeigeInhaltTyp TLS_1000M_BI = new AnzeigeInhaltTyp("tls1000Meter", true);
	public static AnzeigeInhaltTyp TLS_1500M_BI = new AnzeigeInhaltTyp("tls1500Meter", true);
	public static AnzeigeInhaltTyp TLS_1_KILOMETER_BI = new AnzeigeInhaltTyp("tls1Kilometer", true);
	public static AnzeigeInhaltTyp TLS_1_KOMMA_5_KILOMETER_BI = new AnzeigeInhaltTyp("tls1Komma5Kilometer", true);
	public static AnzeigeInhaltTyp TLS_2000M_BI = new AnzeigeInhaltTyp("tls2000Meter", true);
	public static AnzeigeInhaltTyp TLS_2500M_BI = new AnzeigeInhaltTyp("tls2500Meter", true);
	public static AnzeigeInhaltTyp TLS_2_KILOMETER_BI = new AnzeigeInhaltTyp("tls2Kilometer", true);
	public static AnzeigeInhaltTyp TLS_2_KOMMA_5_KILOMETER_BI = new AnzeigeInhaltTyp("tls2Komma5Kilometer", true);
	public static AnzeigeInhaltTyp TLS_3000M_BI = new AnzeigeInhaltTyp("tls3000Meter", true);
	public static AnzeigeInhaltTyp TLS_3_KILOMETER_BI = new AnzeigeInhaltTyp("tls3Kilometer", true);
	public static AnzeigeInhaltTyp TLS_500M_BI = new AnzeigeInhaltTyp("tls500Meter", true);
	public static AnzeigeInhaltTyp TLS_7KOMMA5TONNEN_BI = new AnzeigeInhaltTyp("tls7komma5tonnen", true);
	public static AnzeigeInhaltTyp TLS_AS_GLAETTE_BI = new AnzeigeInhaltTyp("tlsAsGlaette", true);
	public static AnzeigeInhaltTyp TLS_AS_OELSPUR_BI = new AnzeigeInhaltTyp("tlsAsOelspur", true);
	public static AnzeigeInhaltTyp TLS_AUF_1000M_BI = new AnzeigeInhaltTyp("tlsAuf1000Meter", true);
	public static AnzeigeInhaltTyp TLS_AUF_1500M_BI = new AnzeigeInhaltTyp("tlsAuf1500Meter", true);
	public static AnzeigeInhaltTyp TLS_AUF_2000M_BI = new AnzeigeInhaltTyp("tlsAuf2000Meter", true);
	public static AnzeigeInhaltTyp TLS_AUF_2500M_BI = new AnzeigeInhaltTyp("tlsAuf2500Meter", true);
	public static AnzeigeInhaltTyp TLS_AUF_3000M_BI = new AnzeigeInhaltTyp("tlsAuf3000Meter", true);
	public static AnzeigeInhaltTyp TLS_AUF_500M_BI = new AnzeigeInhaltTyp("tlsAuf500Meter", true);
	public static AnzeigeInhaltTyp TLS_BAUSTELLE_BI = new AnzeigeInhaltTyp("tlsBaustelle", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ALLER_STRECKENVERBOTE_BI = new AnzeigeInhaltTyp("tlsEndeAllerStreckenverbote", true);
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN_BI = new AnzeigeInhaltTyp("tlsEndeUeberholverbotAllgemein", true);
	public static AnzeigeInhaltTyp TLS_ENDE_UEBERHOLVERBOT_LKW_BI = new AnzeigeInhaltTyp("tlsEndeUeberholverbotLkw", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_100_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst100", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_120_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst120", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_130_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst130", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_40_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst40", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_50_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst50", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_60_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst60", true);
	public static AnzeigeInhaltTyp TLS_ENDE_ZULAESSIGE_HOECHST_80_BI = new AnzeigeInhaltTyp("tlsEndeZulaessigeHoechst80", true);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_GESPERRT_BI = new AnzeigeInhaltTyp("tlsFahrstreifenGesperrt", true);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_HALTEN_BI = new AnzeigeInhaltTyp("tlsFahrstreifenHalten", true);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_LINKS_BI = new AnzeigeInhaltTyp("tlsFahrstreifenWechselnNachLinks", true);
	public static AnzeigeInhaltTyp TLS_FAHRSTREIFEN_WECHSELN_NACH_RECHTS_BI = new AnzeigeInhaltTyp("tlsFahrstreifenWechselnNachRechts", true);
	public static AnzeigeInhaltTyp TLS_GEFAHRENSTELLE_BI = new AnzeigeInhaltTyp("tlsGefahrenstelle", true);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT_ASYNCHRON_BI = new AnzeigeInhaltTyp("tlsGelbesBlinklichtAsynchron", true);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT_BI = new AnzeigeInhaltTyp("tlsGelbesBlinklicht", true);
	public static AnzeigeInhaltTyp TLS_GELBES_BLINKLICHT_SYNCHRON_BI = new AnzeigeInhaltTyp("tlsGelbesBlinklichtSynchron", true);
	public static AnzeigeInhaltTyp TLS_GLAETTEGEFAHR_BI = new AnzeigeInhaltTyp("tlsGlaettegefahr", true);
	public static AnzeigeInhaltTyp TLS_KONTROLLE_BI = new AnzeigeInhaltTyp("tlsKontrolle", true);
	public static AnzeigeInhaltTyp TLS_NAESSE_BI = new AnzeigeInhaltTyp("tlsNaesse", true);
	public static AnzeigeInhaltTyp TLS_NEBEL_BI = new AnzeigeInhaltTyp("tlsNebel", true);
	public static AnzeigeInhaltTyp TLS_NUR_LKW_UND_KRAFT_OMNIBUS_BI = new AnzeigeInhaltTyp("tlsNurLkwUndKraftOmnibus", true);
	public static AnzeigeInhaltTyp TLS_OELSPUR_BI = new AnzeigeInhaltTyp("tlsOelspur", true);
	public static AnzeigeInhaltTyp TLS_SCHLEUDERGEFAHR_BI = new AnzeigeInhaltTyp("tlsSchleudergefahr", true);
	public static AnzeigeInhaltTyp TLS_SICHT_BI = new AnzeigeInhaltTyp("tlsSicht", true);
	public static AnzeigeInhaltTyp TLS_SMOG_BI = new AnzeigeInhaltTyp("tlsSmog", true);
	public static AnzeigeInhaltTyp TLS_STAU_BI = new AnzeigeInhaltTyp("tlsStau", true);
	public static AnzeigeInhaltTyp TLS_STAU_GEFAHR_BI = new AnzeigeInhaltTyp("tlsStauGefahr", true);
	public static AnzeigeInhaltTyp TLS_TIERE_BI = new AnzeigeInhaltTyp("tlsTiere", true);
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_ALLGEMEIN_BI = new AnzeigeInhaltTyp("tlsUeberholverbotAllgemein", true);
	public static AnzeigeInhaltTyp TLS_UEBERHOLVERBOT_LKW_BI = new AnzeigeInhaltTyp("tlsUeberholverbotLkw", true);
	public static AnzeigeInhaltTyp TLS_UNFALL_BI = new AnzeigeInhaltTyp("tlsUnfall", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_100_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst100", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_120_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst120", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_130_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst130", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_40_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst40", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_50_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst50", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_60_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst60", true);
	public static AnzeigeInhaltTyp TLS_ZULAESSIGE_HOECHST_80_BI = new AnzeigeInhaltTyp("tlsZulaessigeHoechst80", true);
	public static AnzeigeInhaltTyp UNDEFINIERT_BI = new AnzeigeInhaltTyp("undefiniert", true);
	public static AnzeigeInhaltTyp UNDEFINIERT_BI_TEXT = new AnzeigeInhaltTyp("undefiniertText", true);

	/** Der Typ: PID des Inhalts bzw. Text des Bildinhalts. */
	private final String _typ;

	/** Zeitstempel der Daten, aus denen ein Bildinhalt bestimmt wurde, sonst null. */
	private Long _zeit;

	/**
	 * Registering constructor. It puts the new instance into exactly one list, chosen by
	 * bildInhalt, and leaves _zeit null. It is called only from the constant declarations above,
	 * so their order is the scan order of both lookups, and getZeit returns null for every
	 * constant.
	 */
	private AnzeigeInhaltTyp(final String typ, final boolean bildInhalt) {
		_typ = typ;
		if (bildInhalt) {
			bildInhalte.add(this);
		}
		else {
			typen.add(this);
		}
	}

	/**
	 * Returns the text as declared, unnormalized, for example "tlsStau". For plain contents this
	 * is the form setTyp normalizes; for image contents it is the exact string setBildInhalt
	 * compares.
	 */
	public String getType() {
		return _typ;
	}

	/** Zeitstempel, mit dem der Bildinhalt gesetzt wurde (oder null). */
	public Long getZeit() {
		// Non-null only on copies made by setBildInhalt with a timestamp. Registered constants are
		// built by the other constructor and keep null.
		return _zeit;
	}

	/**
	 * Liefert den Inhalt zur PID des WVZ-Inhalts (z.B. "wvzInhalt.uz.a14.tlsStau") oder null, wenn
	 * es keinen gibt. Verglichen wird der letzte Teil der PID ohne Gross-/Kleinschreibung und "-".
	 */
	public static AnzeigeInhaltTyp setTyp(final String s) {
		// The segment after the last dot is taken. With no dot, lastIndexOf gives -1 and
		// substring(0) keeps the whole string, so a bare "tlsStau" also works. For example,
		// "wvzInhalt.uz.a14.tls-Stau" yields "tls-Stau", which normalizes to "tlsstau". A null s
		// throws NullPointerException here.
		final String gesucht = normiere(s.substring(s.lastIndexOf('.') + 1));
		// Only typen is scanned, so image-only texts never match. Each candidate is normalized
		// afresh on every call, and the first hit in declaration order is returned; continuing the
		// example, TLS_STAU normalizes to "tlsstau" and is returned.
		for (final AnzeigeInhaltTyp typ : typen) {
			if (normiere(typ._typ).equals(gesucht)) {
				return typ;
			}
		}
		// Also reached for an empty segment, as from "" or a PID ending in a dot, since no
		// declared text normalizes to an empty string.
		return null;
	}

	/**
	 * Removes every hyphen, then lowercases using the default locale. For example, "lsaA81-Gelb"
	 * and "LSAA81GELB" both become "lsaa81gelb". setTyp applies it to both sides of the
	 * comparison, so case and hyphens never decide a match.
	 */
	private static String normiere(final String s) {
		return s.replace("-", "").toLowerCase();
	}

	/**
	 * Liefert den Bildinhalt zum Text des Bildinhalts oder null. Mit Zeitstempel wird eine Kopie
	 * geliefert, die ihn traegt, so dass ein erneut empfangener gleicher Inhalt als neue Aenderung gilt.
	 */
	public static AnzeigeInhaltTyp setBildInhalt(final String bildInhalt, final Long zeit) {
		// Linear scan of bildInhalte in declaration order, with an exact, case-sensitive
		// comparison and no normalization, unlike setTyp. A null bildInhalt matches nothing,
		// because typ._typ.equals(null) is false, so null is returned; "TlsStau" finds nothing
		// either, while "tlsStau" finds TLS_STAU_BI.
		for (final AnzeigeInhaltTyp typ : bildInhalte) {
			if (typ._typ.equals(bildInhalt)) {
				// Without a timestamp the registered constant itself is returned, so the result
				// can be compared by identity with the _BI constants.
				if (zeit == null) {
					return typ;
				}
				// With a timestamp a new instance is built by the private two-argument
				// constructor, which does not register it, so repeated calls never grow
				// bildInhalte. Each call gives a different object that still equals the constant.
				// For example, setBildInhalt("tlsStau", 1000L) returns an object whose getZeit is
				// 1000 and which equals TLS_STAU_BI and TLS_STAU alike.
				return new AnzeigeInhaltTyp(typ._typ, zeit);
			}
		}
		// Also returned for texts that exist only as plain contents, such as "ok" or
		// "teilstoerung", and for any unknown text.
		return null;
	}

	/**
	 * Copy constructor for timed image contents. It sets only the text and the time and, unlike
	 * the registering constructor, touches neither typen nor bildInhalte.
	 */
	private AnzeigeInhaltTyp(final String typ, final Long zeit) {
		_typ = typ;
		_zeit = zeit;
	}

	@Override
	public boolean equals(final Object obj) {
		// Only _typ is compared, so _zeit and registry membership are ignored. Two timed copies
		// with different times are equal, and a plain and an image content with the same text are
		// equal. A null obj fails instanceof and yields false, and _typ is non-null for every
		// instance made here because each constructor call passes a literal or an existing _typ.
		return (obj instanceof AnzeigeInhaltTyp) && ((AnzeigeInhaltTyp) obj)._typ.equals(_typ);
	}

	@Override
	public int hashCode() {
		// Built from _typ alone, matching equals. Equal instances, including timed copies and
		// their constants, therefore collapse into one entry when used in a HashSet or as HashMap
		// keys.
		return _typ.hashCode();
	}

	@Override
	public String toString() {
		// Returns the bare text, so BELIEBIG and BELIEBIG_BI print identically, and the output
		// shows neither the registry nor a timestamp.
		return _typ;
	}
}
