/*
 * Orders the elements of the RDS message view. Two message wrappers are compared by the field of
 * the current sort column, using the same indices 0 to 11 as the label provider, and the result is
 * reversed when the direction is ABSTEIGEND. Two group nodes of the same type are compared by
 * their value, or by a fixed rank for Aspekt, and always ascending. setSpalte gives header-click
 * behaviour: choosing the same column again toggles the direction, and choosing another column
 * resets it to ascending. The constructor accepts stored values that may be null or out of range
 * and falls back to column 0 ascending.
 */
package de.aldenor.buv.plugin.rdseditor.views;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsQuelle;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsStatus;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.attribute.AttRdsZustand;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.parameter.PdRdsMeldung;
import de.aldenor.sys.funclib.bitctrl.modell.util.rdstmc.RdsMeldungWrapper;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerComparator;

/**
 * Klasse zum Sortieren der RdsMeldungen in der Eclipse-TreeView
 */
public class RdsMeldungenTableSorter extends ViewerComparator {

	/**
	 * The constructor keeps this within 0 to MAX_SPALTEN_INDEX, but setSpalte takes any index. An
	 * index matching no case leaves wert at 0, so all wrappers compare as equal.
	 */
	private int aktuellerSpaltenIndex = 0;
	private static final int MAX_SPALTEN_INDEX = 11;

	/**
	 * The values 0 and 1 let setSpalte toggle the direction with 1 minus the current value.
	 */
	public static final int AUFSTEIGEND = 0;
	public static final int ABSTEIGEND = 1;

	private int aktuelleRichtung = AUFSTEIGEND;	// Richtung der Sortierung. 0 - aufsteigend, 1 - absteigend

	
	public RdsMeldungenTableSorter(Integer spaltenIndex, Integer richtung) {		
		if (spaltenIndex != null){
			aktuellerSpaltenIndex = spaltenIndex;
		}
		// A stored index such as -1 or 12 falls back to column 0.
		if (aktuellerSpaltenIndex < 0 || aktuellerSpaltenIndex > MAX_SPALTEN_INDEX){
			aktuellerSpaltenIndex = 0;
		}
		
		if (richtung != null){
			aktuelleRichtung = richtung;	
		}

		//		nur 0 und 1 zulässig
		if (aktuelleRichtung != AUFSTEIGEND && aktuelleRichtung != ABSTEIGEND){
			aktuelleRichtung = AUFSTEIGEND;
		}
	}

	/**
	 * Setzt die Spalte nach der sortiert werden soll
	 * @param spaltenIndex
	 * 			der Index der Spalte
	 */
	public void setSpalte(int spaltenIndex){
		// Example: selecting column 4 again while it sorts ABSTEIGEND (1) gives 1 - 1 = 0, which
		// is ascending.
		if (spaltenIndex == aktuellerSpaltenIndex){
			/* Spalte ist bereits sortiert: nur Richtung drehen */
			aktuelleRichtung = 1 - aktuelleRichtung;
		}else{
			/* Andere Spalte: neu sortieren, aufsteigend */
			aktuellerSpaltenIndex = spaltenIndex;
			aktuelleRichtung = AUFSTEIGEND;
		}
		
	}

	/**
	 * Liefert die aktuelle Spalte nach der sortiert wird
	 * @return aktuelle Spalte
	 */
	public int getSpalte() {
		return aktuellerSpaltenIndex;
	}

	/**
	 * Liefert die Richtung der Sortierung
	 * @return 0 - aufsteigend, 1 - absteigend
	 */
	public int getRichtung() {
		return aktuelleRichtung;
	}


	@Override
	public int compare(Viewer viewer, Object o1, Object o2) {

		if (o1 instanceof RdsMeldungWrapper && o2 instanceof RdsMeldungWrapper){
			RdsMeldungWrapper w1 = (RdsMeldungWrapper) o1;
			RdsMeldungWrapper w2 = (RdsMeldungWrapper) o2;

			int wert = 0;

			switch(aktuellerSpaltenIndex){
			case 0: 		// RDS-Text

				wert = w1.getMeldungsText().compareTo(w2.getMeldungsText());
				break;


			case 1:			// Strassen

				wert = w1.getStrassenText().compareTo(w2.getStrassenText());
				break;


			case 2: 		// primäre Lokation

				wert = w1.getPrimaereLokationText().compareTo(w2.getPrimaereLokationText());
				break;


			case 3: 		// sekundäre Lokation

				wert = w1.getSekundaereLokationText().compareTo(w2.getSekundaereLokationText());
				break;


			case 4: 		// RDS-Meldung Aktivierungszeit

				// Dates compare chronologically, so earlier activation times come first when
				// ascending.
				wert = w1.getAktivierungsZeit().compareTo(w2.getAktivierungsZeit());
				break;


			case 5: 		// RDS-Meldung Ablaufzeit

				wert = w1.getAblaufZeit().compareTo(w2.getAblaufZeit());
				break;


			case 6: 		// RDS-Meldung Zustand
				wert = w1.getZustand().compareTo((Zahl) w2.getZustand());

				break;


			case 7: 		// RDS-Meldung Status
				wert = w1.getStatus().getValue().compareTo(w2.getStatus().getValue());
				break;


			case 8: 		// RDS-Meldung Versionsnummer
				// Integer.compare orders the version numbers without the overflow that subtraction
				// could cause.
				wert = Integer.compare(w1.getVersionsNummer(), w2.getVersionsNummer());
				break;


			case 9: 		// RDS-Meldung Quelle
				wert = w1.getQuelle().getValue().compareTo(w2.getQuelle().getValue());
				break;

			case 10: 		// Meldung Aspekt

				wert = (w1.getAspekt().getName().compareTo(w2.getAspekt().getName()));
				break;


			case 11: 		// RDS-Meldung Pid
				wert = w1.getRdsMeldung().getPid().compareTo(w2.getRdsMeldung().getPid());
				break;

			}

			// Only wrapper comparisons honour the direction; the group-node branches below always
			// sort ascending.
			if (aktuelleRichtung == ABSTEIGEND){
				wert = -wert;
			}

			return wert;
		}else if (o1 instanceof AttRdsZustand && o2 instanceof AttRdsZustand){

			AttRdsZustand w1 = (AttRdsZustand) o1;
			AttRdsZustand w2 = (AttRdsZustand) o2;

			return w1.getValue().compareTo(w2.getValue());
		}else if (o1 instanceof AttRdsStatus && o2 instanceof AttRdsStatus){

			AttRdsStatus w1 = (AttRdsStatus) o1;
			AttRdsStatus w2 = (AttRdsStatus) o2;

			return w1.getValue().compareTo(w2.getValue());
		}else if (o1 instanceof AttRdsQuelle && o2 instanceof AttRdsQuelle){

			AttRdsQuelle w1 = (AttRdsQuelle) o1;
			AttRdsQuelle w2 = (AttRdsQuelle) o2;

			return w1.getValue().compareTo(w2.getValue());
		}else if (o1 instanceof Aspekt && o2 instanceof Aspekt) {
			// Aspekt nodes are ordered by the rank from getValueForAspekt rather than by name.
			return getValueForAspekt((Aspekt)o1).compareTo(getValueForAspekt((Aspekt)o2));
			
		}else{
			// For mixed or other types, ViewerComparator orders by the label text of the viewer's
			// label provider.
			return super.compare(viewer, o1, o2);	// TreeViewer
		}

	}
	
	
	/**
	 * The aspects are compared by identity with their constants and ranked Generiert 1, Senden 2,
	 * Versendet 3 and Empfangen 4. This is the order in which the content provider lists them. Any
	 * other aspect gets 0 and sorts first.
	 */
	private Byte getValueForAspekt(Aspekt aspekt) {
		if (aspekt == PdRdsMeldung.Aspekte.RdsGeneriert) {
			return (byte) 1;
		} else if (aspekt == PdRdsMeldung.Aspekte.RdsSenden) {
			return (byte) 2;
		} else if (aspekt == PdRdsMeldung.Aspekte.RdsVersendet) {
			return (byte) 3;
		} else if (aspekt == PdRdsMeldung.Aspekte.RdsEmpfangen) {
			return (byte) 4;
		}
		return (byte) 0;
	}
}
