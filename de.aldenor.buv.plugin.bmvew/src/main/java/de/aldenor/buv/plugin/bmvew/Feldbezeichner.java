package de.aldenor.buv.plugin.bmvew;

/**
 * Beschreibt die String-Konstanten, welche die Feldbezeichner beinhalten.
 */
public class Feldbezeichner {

	/** ApplikationsID. */
	public final static String ApplikationsID = "ApplikationsID";
	
	/** LaufendeNummer. */
	public final static String LaufendeNummer = "LaufendeNummer";
	
	/** ApplikationsTyp. */
	public final static String ApplikationsTyp = "ApplikationsTyp";
	
	/** ApplikationsKennung. */
	public final static String ApplikationsKennung = "ApplikationsKennung";
	
	/** ID. */
	public final static String ID = "ID";
	
	/** MeldungsTyp. */
	public final static String MeldungsTyp = "MeldungsTyp";

	/** MeldungsTypZusatz. */
	public final static String MeldungsTypZusatz = "MeldungsTypZusatz";
	
	/** MeldungsKlasse. */
	public final static String MeldungsKlasse = "MeldungsKlasse";
	
	/** Referenz. */
	public final static String Referenz = "Referenz [..]";
	
	/** Status. */
	public final static String Status = "Status";
	
	/** UrlasserBenutzerReferenz. */
	public final static String UrlasserBenutzerReferenz = "Urlasser.BenutzerReferenz";
	
	/** UrlasserUrsache. */
	public final static String UrlasserUrsache = "Urlasser.Ursache";
	
	/** UrlasserVeranlasser. */
	public final static String UrlasserVeranlasser = "Urlasser.Veranlasser";

	/** Meldungstext. */
	public final static String MeldungsText = "MeldungsText";

}
