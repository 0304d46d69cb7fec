/*
 * Holds a date-time format and the PIDs of the type, attribute group and aspect that the data
 * layer uses to subscribe to and filter program-activation data.
 */
package de.aldenor.sba.plugin.zlt;

import java.text.SimpleDateFormat;

public class Defs {

	public static final SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
	/** Systemobject DE Zentrale Logikeinheit */
	public static final String TYP_DE_ZLT_PROGRAMMAKTIVIERUNG = "typ.deZltProgrammaktivierung";

	/** Attributgruppe Zentrale Logikeinheit Progrmmaktivierung */
	public static final String ATG_TLS_ZLT_PROGRAMMAKTIVIERUNG = "atg.tlsZltProgrammaktivierung";
	/** Aspekt Programmzustand */
	public static final String ASP_TLS_ZUSTAND = "asp.tlsZustand";

}
