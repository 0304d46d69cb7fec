package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;

public class Defs {

	/**
	 * SimpleDateFormat is not thread-safe, so sharing this one instance across threads can garble
	 * formatted or parsed dates.
	 */
	public static final SimpleDateFormat SDF = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");

	public static final String PID_BER1_ABS1 = "bw.uz.A8.sba_stgt.tsf.abschnitt1.W";
	public static final String PID_BER1_ABS2 = "bw.uz.A8.sba_stgt.tsf.abschnitt2.O";

	public static final boolean AUF_GENAUE_ID_ACHTEN = true;

	protected static final String TYP_TEMP_SEITENSTREIFEN_FREIGABE = "typ.sswSbaUeSeitenstreifenFreigabe";
	protected static final String ATG_TSF_WORKFLOW = "atg.sswSbaTsfWorkflow";
	public static final String ASP_TSF_ZUSTAND = "asp.sswSbaTsfZustand";
	public static final String ASP_ANALYSE = "asp.analyse";
	public static final String TYP_TSF_ABSCHNITT = "typ.sswSbaTsfAbschnitt";
	public static final String ATG_TSF_ABSCHNITT_BEFEHL = "atg.sswSbaTsfAbschnittBefehl";
	protected static final String ASP_PARAMETER_SOLL = "asp.parameterSoll";
	public static final String ASP_TSF_VORGABE = "asp.sswSbaTsfVorgabe";
	protected static final String ASP_VORGABE = "asp.vorgabe";
	protected static final String ASP_TSF_VORGABE_ZUSTAND = "asp.sswSbaTsfVorgabeZustand";
	protected static final String ASP_EIGENSCHAFTEN = "asp.eigenschaften";
	protected static final String ATG_TSF_WEITER_SCHALTEN = "atg.sswSbaTsfWeiterSchalten";
	protected static final String ATG_TSF_WEITER_SCHALTEN_ANTWORT = "atg.sswSbaTsfWeiterSchaltenAntwort";
	protected static final String ATG_TSF_ZUSTAND_STEUERUNG = "atg.sswSbaTsfZustandSteuerung";
	protected static final String ATG_TSF_URSACHENEINHEIT_INPUT_ANALYSE = "atg.sswSbaTsfUeInputAnalyse";
	protected static final String ATG_TSF_PARA_ABLAUF_TSF = "atg.sswSbaTsfParaAblaufTSF";
	protected static final String ATG_TFS_ABSCHNITTE = "atg.sswSbaTsfAbschnitte"; //$NON-NLS-1$
	protected static final String ATG_TSF_ABSCHNITT_DIAGNOSE_DATEN = "atg.sswSbaTsfAbschnittDiagnoseDaten"; //$NON-NLS-1$
	public static final String ATG_TSF_ZUSTAND_ARGOSCAN = "atg.sswSbaTsfZustandArgoscan";

	/** Falls TRUE werden die Berechtigungen nicht abgefragt */
	public static final boolean BERECHTIGUNGEN_IGNORIEREN = true;

	/**
	 * Returns the application name of the data distributor connection if one exists, otherwise the
	 * local host address, and never returns null.
	 */
	public static String getClientId() {
		String re = null;
		if (DaVVerbindung.getInstanz().getDaVVerbindung() != null) {
			re = DaVVerbindung.getInstanz().getDaVVerbindung()
					.getClientDavParameters().getApplicationName();
		} else { // falls keine Verbindung vorhanden
			// Only reached when no connection is open, so the identifier changes form depending on
			// connection state.
			try {
				re = InetAddress.getLocalHost().getHostAddress();
			} catch (UnknownHostException e) {
				e.printStackTrace();
			}
		}

		// Covers both a failed address lookup and a null application name from the connection.
		if (re == null) {
			re = "IP NICHT BESTIMMBAR";
		}
		return re;
	}

	/**
	 * Prueft ob die Steuerung fuer den Abschnitt in Bearbeitung ist
	 *
	 * @param tsfWorkflowAbschnitt
	 * @return TRUE falls in Bearbeitung, sonst FALSE
	 */
	public static boolean pruefeObSteuerungFuerAbschnittInBearbeitung(M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt) {
		// Returns false for a null workflow section or one without a section object, without
		// querying the control model.
		boolean inBearbeitung = false;
		if (tsfWorkflowAbschnitt != null && tsfWorkflowAbschnitt.getAbschnitt() != null) {
			String pidAbs = tsfWorkflowAbschnitt.getAbschnitt().getPid();
			inBearbeitung = pruefeObSteuerungFuerAbschnittInBearbeitung(pidAbs);
		}
		return inBearbeitung;
	}

	/**
	 * Prueft ob die Steuerung fuer den Abschnitt in Bearbeitung ist
	 *
	 * @param pidAbs
	 * @return TRUE falls in Bearbeitung, sonst FALSE
	 */
	public static boolean pruefeObSteuerungFuerAbschnittInBearbeitung(String pidAbs) {
		// Only the program state In_Bearbeitung counts; a missing model, missing state collection
		// or null pid all yield false.
		boolean inBearbeitung = false;
		if (pidAbs != null) {
			// IstSteuerung pruefen
			GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();
			if (modelZustand != null) {
				GUIModelTSFSteuerung.ZustandSammlung sammlungZustand = modelZustand.getZustandSteuerungSammlung(pidAbs);
				if (sammlungZustand != null) {
					if (sammlungZustand.getProgrammZustand() == E_TSFProgrammZustand.In_Bearbeitung) {
						inBearbeitung = true;
					}
				}
			}
		}

		return inBearbeitung;
	}

	/**
	 * Prueft ob ein bestimmtes Program im Abschntt erreicht wurde.
	 *
	 * @param abs
	 */
	public static boolean istBestimmtesProgrammFuerAbschnittErreicht(M_TSFWorkflowAbschnitt abs) {
		// A non-null abs with a null getAbschnitt() yields false, as in the In_Bearbeitung
		// overload which checks for it.
		boolean programmErreicht = false;
		if (abs != null && abs.getAbschnitt() != null) {
			String pidAbs = abs.getAbschnitt().getPid();
			E_TSFBefehl programm = abs.getAktion();
			if (pidAbs != null) {
				programmErreicht = istBestimmtesProgrammFuerAbschnittErreicht(pidAbs, programm);
			}
		}
		return programmErreicht;
	}

	/**
	 * Prueft ob ein bestimmtes Program im Abschntt erreicht wurde.
	 *
	 * @param pidAbs
	 * @param programm
	 */
	public static boolean istBestimmtesProgrammFuerAbschnittErreicht(String pidAbs, E_TSFBefehl programm) {
		// True only when the program state is Geschaltet and the target program equals the given
		// command, so a switched section with another target gives false.
		boolean programmErreicht = false;
		if (pidAbs != null) {
			// IstSteuerung pruefen
			GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();
			// Unlike pruefeObSteuerungFuerAbschnittInBearbeitung, the model is not checked for
			// null before use.
			GUIModelTSFSteuerung.ZustandSammlung zustandSteuerungSammlung = modelZustand.getZustandSteuerungSammlung(pidAbs);
			if (zustandSteuerungSammlung != null) {
				if (zustandSteuerungSammlung.getProgrammZustand() == E_TSFProgrammZustand.Geschaltet
						&& zustandSteuerungSammlung.getZielProgramm() == programm) {
					programmErreicht = true;
				}
			}
		}
		return programmErreicht;
	}

	/**
	 * Prueft ob beim gegebenen Abschntt das uebergebene Programm als Ziel in Bearbeitung ist.
	 *
	 * @param pidAbs
	 * @param programm
	 */
	public static boolean istZielProgrammFuerAbschnittInBearbeitung(String pidAbs, E_TSFBefehl programm) {
		// Same check as istBestimmtesProgrammFuerAbschnittErreicht but for the state
		// In_Bearbeitung; a null model is not guarded here either.
		boolean zielProgrammInBearbeitung = false;
		if (pidAbs != null) {
			GUIModelTSFSteuerung modelZustand = DaVKomTSFSteuerung.getInstance().getModelZustand();
			GUIModelTSFSteuerung.ZustandSammlung zustandSteuerungSammlung = modelZustand.getZustandSteuerungSammlung(pidAbs);
			if (zustandSteuerungSammlung != null) {
				if (zustandSteuerungSammlung.getProgrammZustand() == E_TSFProgrammZustand.In_Bearbeitung
						&& zustandSteuerungSammlung.getZielProgramm() == programm) {
					zielProgrammInBearbeitung = true;
				}
			}
		}

		return zielProgrammInBearbeitung;
	}

}
