package de.galvedex.sba.plugin.login.benutzerGruppen;

/**
 * Pids of the authorization functions. Many public names are aliases of a few protected base pids,
 * so changing a base string changes the check for every alias assigned from it.
 */
public class Berechtigungen
{
	/** Modul: Schalten Anzeigequerschnitt*/
	protected final static String schaltenAQ = "nw.sba.uz.koeln.berechtigung1.funktion2.schaltenAnzeigequerschnitt";
	/** Funktion: Parametrieren*/
	public final static String parametrieren = "nw.sba.uz.koeln.berechtigung1.funktion3.parametrieren";
	/** Funktion: Parametrieren Operator*/
	protected final static String parametrierenOP = "nw.sba.uz.koeln.berechtigung1.funktion4.parametrierenOperator";

	/** Funktion: Schalten Handprogramm*/
	protected final static String schaltenHP = "nw.sba.uz.koeln.berechtigung1.funktion5.schaltenHandprogramm";
	/** Funktion: Schalten Sonderprogramm*/
	protected final static String schaltenSP = "nw.sba.uz.koeln.berechtigung1.funktion6.schaltenSonderprogramm";
	/** Funktion: Ursachen / Eintritsg Einheiten verwalten: Ursachen / Einheiten / Parameter*/
	protected final static String verwaltenUE = "nw.sba.uz.koeln.berechtigung1.funktion7.verwaltenUrsachenEinheiten";
	/** Funktion: Ursachen / Eintritsg Einheiten löschen: Ursachen / Einheiten / Parameter*/
	protected final static String loeschenUE = "nw.sba.uz.koeln.berechtigung1.funktion8.loeschenUrsachenEinheiten";
	/** Funktion: Schalten Knotenbeeinflussung*/
	protected final static String schaltenKB = "nw.sba.uz.koeln.berechtigung1.funktion9.schaltenKnotenBeeinflussung";

	/** Modul: Schalten Anzeigequerschnitt*/
	protected final static String schaltenZR = "nw.sba.uz.koeln.berechtigung1.funktion2.schaltenAnzeigequerschnitt";


	/** Funktion: Benutzergruppen*/
	public static String benutzerGruppen = "nw.sba.uz.koeln.berechtigung1.funktion1.benutzergruppen";
	/** Funktion: Parametrieren*/
	public final static String parameterHarmonisierung = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterLkwUeberholverbot = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterNaesseGeschwindigkeit = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterNaesseLkw = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterNaesseStufe = parametrieren;
	/** Funktion: Parametrieren Operator*/
	public final static String parameterSbaUrsachenEinheit = parametrierenOP;
	/** Funktion: Parametrieren*/
	public final static String parameterSichtKlasseStufe = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterStauBelegung = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterStauGeschwindigkeit = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterStauStoerfall = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterUnruheImVerkehr = parametrieren;

	/** Funktion: Ursachen / Eintritsg Einheiten verwalten: Ursachen / Einheiten / Parameter*/
	public final static String verwaltenUrsachenEinheiten = verwaltenUE;
	/** Funktion: Ursachen / Eintritsg Einheiten löschen: Ursachen / Einheiten / Parameter*/
	public final static String loeschenUrsachenEinheiten = loeschenUE;


	/** Funktion: Parametrieren*/
	public final static String parameterKnotenBeeinflussungDialog = parametrieren;
	/** Funktion: Schalten Knotenbeeinflussung*/
	public final static String schaltenKnotenBeeinflussung = schaltenKB;
	/** Funktion: Parametrieren*/
	public final static String parameterKnotenBeeinflussung = parametrieren;

	/** Funktion: Parametrieren*/
	public final static String parameterKnotenBeeinflussungZufluss = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterVeriegelungsMatrix = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterZufahrtsregelungMqLockerung = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterZufahrtsregelungMqLockerungMFB = parametrieren;
	/** Modul: Schalten Anzeigequerschnitt*/
	public final static String schaltenBetriebsartZRA = schaltenAQ;
	/** Funktion: Parametrieren*/
	public final static String parameterZufahrtsregelung = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterZufahrtsregelungZufluss = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterZufahrtsregelungView = parametrieren;

	/** Funktion: Schalten Handprogramm*/
	public final static String schaltenHandSchaltung = schaltenHP;
	/** Funktion: Schalten Sonderprogramm*/
	public final static String schaltenSonderProgramm = schaltenSP;

	/** Funktion: Schalten Anzeigequerschnitt*/
	public final static String schaltenBetriebsArt = schaltenZR;
	/** Funktion: Schalten Anzeigequerschnitt*/
	public final static String schaltenHelligkeitsStufe = schaltenZR;

	/** Funktion: Parametrieren*/
	public final static String parameterHelligkeitSteuerung = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterPrio = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterQLAbgleich = parametrieren;
	/** Funktion: Parametrieren*/
	public final static String parameterEditor = parametrieren;


	/** Funktion: Schalten */
	public final static String schalten = "nw.sba.uz.koeln.berechtigung1.funktion10.schalten";
	/** Funktion: Freigeben */
	public final static String freigeben = "nw.sba.uz.koeln.berechtigung1.funktion11.freigeben";
	/** Funktion: Schnell Sperren */
	public final static String schnellSperren = "nw.sba.uz.koeln.berechtigung1.funktion12.schnellsprerren";
	/** Funktion: Sperren */
	public final static String sperren = "nw.sba.uz.koeln.berechtigung1.funktion13.sperren";
}
