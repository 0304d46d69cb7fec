/*
 * Fifteen string constants name parameter areas, and three static methods dispatch on them. One
 * method opens a parameter view; the other two ask whether parameters are held for a given
 * SystemObject in that area. Each method runs its own chain of equals tests against the constants
 * declared here, so callers must pass one of them exactly. Opening forwards the pidObjekte text to
 * the static openView of the matching OpenViewParameter class. The two queries take the object
 * from the matching VerwaltungPara class's getInstance and test its per-anzeigeQuerschnitt or
 * per-anzeige map for the given key. The class itself keeps no state between calls.
 */
package de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen.OpenViewParameterLueckenFuellen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.LueckenFuellen.VerwaltungParaLueckenFuellen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung.OpenViewParameterAbsolutNotwendigeSchaltung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.absolutNotwendigeSchaltung.VerwaltungParaAbsolutNotwendigeSchaltung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix.OpenViewParameterAllgemeineVerriegelungsMatrix;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.allgemeineVerriegelungsMatrix.VerwaltungParaAllgemeineVerriegelungsMatrix;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung.OpenViewParameterAufhebung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.aufhebung.VerwaltungParaAufhebung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen.OpenViewParameterAusfallAnderesZeichen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallAnderesZeichen.VerwaltungParaAusfallAnderesZeichen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen.OpenViewParameterAusfallGleichesZeichen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausfallGleichesZeichen.VerwaltungParaAusfallGleichesZeichen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel.OpenViewParameterAusschaltRegel;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.ausschaltregel.VerwaltungParaAusschaltRegel;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie.OpenViewParameterMonotonie;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.monotonie.VerwaltungParaMonotonie;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung.OpenViewParameterNotwendigeSchaltung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.notwendigeSchaltung.VerwaltungParaNotwendigeSchaltung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio.OpenViewParameterPriorisierung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.prio.VerwaltungParaPriorisierung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix.OpenViewParameterSpezielleVerriegelungsMatrix;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.spezielleVerriegelungsMatrix.VerwaltungParaSpezielleVerriegelungsMatrix;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung.OpenViewParameterTrichterung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.trichterung.VerwaltungParaTrichterung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung.OpenViewParameterVerdopplung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verdopplung.VerwaltungParaVerdopplung;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben.OpenViewParameterVerschieben;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.verschieben.VerwaltungParaVerschieben;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen.OpenViewParameterZusammenfassen;
import de.aldenor.sba.plugin.parameter.steuerungskern.verwaltung.zusammenfassen.VerwaltungParaZusammenfassen;

/**
 * The constants below are the only values kennung is compared against, and matching uses
 * String.equals, so case, spaces and umlauts must agree exactly; for example "trichterung" in
 * lower case matches no branch.
 */
public class OpenVersorgungsViews
{
	// Trichterung
	public static final String _trichterung = "Trichterung";
	// Verdopplung
	public static final String _verdopplung = "Verdopplung";
	// Monotonie
	public static final String _monotonie = "Monotonie";
	// Zusammenfassen
	public static final String _zusammenfassen = "Zusammenfassen";
	// Priorisierung
	public static final String _prio = "Priorisierung";
	// Ausfall gleiches Zeichen
	public static final String _ausfallGleichesZeichen = "Ausfall gleiches Zeichen";
	// Ausfall anderes Zeichen
	public static final String _ausfallAnderesZeichen = "Ausfall anderes Zeichen";
	// Ausschaltregel
	public static final String _ausschaltRegel = "Ausschaltregel";
	// Allgemeine Verriegelungsmatrix
	public static final String _allgemeineVerriegelungsMatrix = "Allgemeine Verriegelungsmatrix";
	// Spezielle Verriegelungsmatrix
	public static final String _spezielleVerriegelungsMatrix = "Spezielle Verriegelungsmatrix";
	// Aufhebung
	public static final String _aufhebung = "Aufhebung";
	// Lücken füllen
	public static final String _lueckenFuellen = "Lücken füllen";
	// Verschieben
	public static final String _verschieben = "Verschieben";
	// notwendige Schaltung
	public static final String _notwendigeSchaltung = "notwendige Schaltung";
	// absolut notwendige Schaltung
	public static final String _absolutNotwendigeSchaltung = "absolut notwendige Schaltung";
	
	
	/**
	 * Opens the parameter view that belongs to kennung. The tests run in declaration order and
	 * stop at the first equal constant, and since all fifteen constants differ, at most one view
	 * is opened per call. For example, kennung "Monotonie" fails the Trichterung and Verdopplung
	 * tests and opens OpenViewParameterMonotonie on the third. A null kennung throws
	 * NullPointerException at the first equals call.
	 */
	public static void openView(String kennung, String pidObjekte)
	{
		// The buffer receives pidObjekte and every branch hands on sb.toString(), so the target
		// view gets a string with the same characters. A null pidObjekte is appended as the four
		// letters null, so the view then receives the text "null" rather than a null reference.
		StringBuffer sb = new StringBuffer();
		sb.append(pidObjekte);
		
		if(kennung.equals(_trichterung)){
			OpenViewParameterTrichterung.openView(sb.toString());
		}
		else if(kennung.equals(_verdopplung)){
			OpenViewParameterVerdopplung.openView(sb.toString());
		}
		else if(kennung.equals(_monotonie)){
			OpenViewParameterMonotonie.openView(sb.toString());
		}
		else if(kennung.equals(_zusammenfassen)){
			OpenViewParameterZusammenfassen.openView(sb.toString());
		}
		else if(kennung.equals(_prio)){
			OpenViewParameterPriorisierung.openView(sb.toString());
		}
		else if(kennung.equals(_ausfallGleichesZeichen)){
			OpenViewParameterAusfallGleichesZeichen.openView(sb.toString());
		}
		else if(kennung.equals(_ausfallAnderesZeichen)){
			OpenViewParameterAusfallAnderesZeichen.openView(sb
					.toString());
		}
		else if(kennung.equals(_ausschaltRegel)){
			OpenViewParameterAusschaltRegel.openView(sb.toString());
		}
		else if(kennung.equals(_allgemeineVerriegelungsMatrix)){
			OpenViewParameterAllgemeineVerriegelungsMatrix.openView(sb.toString());
		} 
		else if(kennung.equals(_spezielleVerriegelungsMatrix)){
			OpenViewParameterSpezielleVerriegelungsMatrix.openView(sb.toString());
		}
		else if(kennung.equals(_aufhebung)){
			OpenViewParameterAufhebung.openView(sb.toString());
		}
		else if(kennung.equals(_lueckenFuellen)){
			OpenViewParameterLueckenFuellen.openView(sb.toString());
		}
		else if(kennung.equals(_verschieben)){
			OpenViewParameterVerschieben.openView(sb.toString());
		}
		else if(kennung.equals(_notwendigeSchaltung)){
			OpenViewParameterNotwendigeSchaltung.openView(sb.toString());
		}
		else if(kennung.equals(_absolutNotwendigeSchaltung)){
			// This is the last alternative and no else follows it, so a kennung equal to none of
			// the constants leaves the chain without opening any view and without reporting an
			// error.
			OpenViewParameterAbsolutNotwendigeSchaltung.openView(sb.toString());
		}
	}
	
	
	/**
	 * Reports whether parameters are held for anzeigeQuerschnitt in the area named by kennung. It
	 * takes the object returned by the matching VerwaltungPara class's getInstance and checks its
	 * getParameterProAnzeigeQuerschnitt map for the key, so the answer reflects whatever that
	 * object holds at the moment of the call. This chain tests all fifteen constants, with
	 * _spezielleVerriegelungsMatrix last; the order does not change the result because the
	 * constants are distinct.
	 */
	public static boolean isParameterFuerAnzeigeQuerschnittVersorgt(String kennung, SystemObject anzeigeQuerschnitt)
	{
		if(kennung.equals(_trichterung)){
			// Only the presence of the key counts, not the value stored under it, and key matching
			// follows the map's own rules for SystemObject keys.
			return VerwaltungParaTrichterung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_verdopplung)){
			return VerwaltungParaVerdopplung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_monotonie)){
			return VerwaltungParaMonotonie.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_zusammenfassen)){
			return VerwaltungParaZusammenfassen.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_prio)){
			return VerwaltungParaPriorisierung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_ausfallGleichesZeichen)){
			return VerwaltungParaAusfallGleichesZeichen.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_ausfallAnderesZeichen)){
			return VerwaltungParaAusfallAnderesZeichen.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		
		}
		else if(kennung.equals(_ausschaltRegel)){
			return VerwaltungParaAusschaltRegel.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_allgemeineVerriegelungsMatrix)){
			return VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_aufhebung)){
			return VerwaltungParaAufhebung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_lueckenFuellen)){
			return VerwaltungParaLueckenFuellen.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_verschieben)){
			return VerwaltungParaVerschieben.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_notwendigeSchaltung)){
			return VerwaltungParaNotwendigeSchaltung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_absolutNotwendigeSchaltung)){
			return VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		else if(kennung.equals(_spezielleVerriegelungsMatrix)){
			return VerwaltungParaSpezielleVerriegelungsMatrix.getInstance().getParameterProAnzeigeQuerschnitt().containsKey(anzeigeQuerschnitt);
		}
		
		// Reached only when kennung equals none of the tested constants, and such an identifier is
		// treated as not supplied rather than as an error. A null kennung never gets here, because
		// the first equals call throws.
		return false;
	}
	
	
	/**
	 * Performs the same kind of lookup as the method above, but against each area's
	 * getParameterProAnzeige map keyed by the anzeige object. A kennung with no branch in this
	 * chain yields false.
	 */
	public static boolean isParameterFuerAnzeigeVersorgt(String kennung, SystemObject anzeige)
	{
		if(kennung.equals(_trichterung)){
			// For kennung "Trichterung" the result is true exactly when the Trichterung instance's
			// per-anzeige map contains anzeige. The per-anzeigeQuerschnitt map is not consulted,
			// so one object can count as supplied in one query and not in the other.
			return VerwaltungParaTrichterung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_verdopplung)){
			return VerwaltungParaVerdopplung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_monotonie)){
			return VerwaltungParaMonotonie.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_zusammenfassen)){
			return VerwaltungParaZusammenfassen.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_prio)){
			return VerwaltungParaPriorisierung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_ausfallGleichesZeichen)){
			return VerwaltungParaAusfallGleichesZeichen.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_ausfallAnderesZeichen)){
			return VerwaltungParaAusfallAnderesZeichen.getInstance().getParameterProAnzeige().containsKey(anzeige);
		
		}
		else if(kennung.equals(_ausschaltRegel)){
			return VerwaltungParaAusschaltRegel.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_allgemeineVerriegelungsMatrix)){
			return VerwaltungParaAllgemeineVerriegelungsMatrix.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_aufhebung)){
			return VerwaltungParaAufhebung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_lueckenFuellen)){
			return VerwaltungParaLueckenFuellen.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_verschieben)){
			return VerwaltungParaVerschieben.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_notwendigeSchaltung)){
			return VerwaltungParaNotwendigeSchaltung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		else if(kennung.equals(_absolutNotwendigeSchaltung)){
			return VerwaltungParaAbsolutNotwendigeSchaltung.getInstance().getParameterProAnzeige().containsKey(anzeige);
		}
		
		// Callers cannot tell an unknown kennung from an anzeige without parameters, since both
		// give false.
		return false;
	}
}
