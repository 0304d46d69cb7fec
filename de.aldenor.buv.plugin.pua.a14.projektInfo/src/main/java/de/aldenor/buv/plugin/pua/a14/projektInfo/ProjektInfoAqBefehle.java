/*
 * Holds the fixed lookup data for one output table: four column headings, a map from each display
 * PID to the position of its column among those headings, and a map from picture-content keys to
 * short cell texts. All three are instance fields filled by initializer blocks of anonymous
 * subclasses, so every instance owns its own mutable collections. Subclasses rely on this: their
 * constructors run after these initializers and insert, append or rename headings, and may
 * override the index lookup to match. Unknown PIDs yield -1 and unknown picture contents yield
 * null.
 */
package de.aldenor.buv.plugin.pua.a14.projektInfo;

import de.aldenor.buv.plugin.pua.basis.expose.IProjektInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Projektinformationen für die AQ-Befehle der A14
 */
public class ProjektInfoAqBefehle
implements IProjektInfo  {

	/** die extrahierten Spaltenbezeichnungen für die Ausgabetabelle */
	protected List<String> _ausgabeTabelleSpalten = new ArrayList<String>() {
		{
			// The order here defines the column positions 0 to 3 that the values in the index map
			// point at, so reordering or removing a heading without changing those values would
			// send elements to the wrong column; for example anzeige2 maps to 0, which is "A-Typ
			// (1ÜFS)".
			add("A-Typ (1ÜFS)");
			add("B-Typ (1ÜFS/HFS)");
			add("C-Typ (1ÜFS/HFS)");
			add("A-Typ (HFS)");
		}
	};

	/** die Indizes der Ausgabetabellen-Spalten für die PIDs der einzelnen Elemente */
	protected Map<String, Integer> _spaltenIndexRelativ = new HashMap<String, Integer>() {
		{
			// Every one of the twenty groups maps its four keys the same way: anzeige1 to 3,
			// anzeige2 to 0, anzeige3 to 1 and anzeige4 to 2, so anzeige1 always lands in the last
			// column "A-Typ (HFS)". A key not listed here gets no column at all, and since put
			// replaces an existing entry, a duplicated key would keep only its later value.
			put("anzeige.A14.180.60.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.180.60.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.180.60.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.180.60.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.180.60.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.180.60.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.180.60.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.180.60.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.182.17.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.182.17.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.182.17.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.182.17.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.182.41.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.182.41.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.182.41.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.182.41.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.183.75.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.183.75.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.183.75.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.183.75.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.184.30.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.184.30.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.184.30.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.184.30.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.185.20.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.185.20.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.185.20.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.185.20.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.186.03.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.186.03.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.186.03.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.186.03.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.186.80.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.186.80.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.186.80.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.186.80.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.187.85.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.187.85.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.187.85.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.187.85.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.188.67.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.188.67.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.188.67.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.188.67.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.189.32.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.189.32.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.189.32.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.189.32.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.190.56.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.190.56.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.190.56.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.190.56.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.191.76.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.191.76.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.191.76.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.191.76.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.192.20.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.192.20.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.192.20.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.192.20.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.192.32.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.192.32.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.192.32.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.192.32.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.193.47.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.193.47.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.193.47.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.193.47.MD.HFB.N.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.194.00.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.194.00.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.194.00.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.194.00.DD.HFB.S.anzeige4", Integer.valueOf(2));

			put("anzeige.A14.194.95.MD.HFB.N.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.194.95.MD.HFB.N.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.194.95.MD.HFB.N.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.194.95.MD.HFB.N.anzeige4", Integer.valueOf(2));

			// A group added after this one should keep the same 3, 0, 1, 2 pattern so that its
			// four keys fill every column once.
			put("anzeige.A14.195.65.DD.HFB.S.anzeige1", Integer.valueOf(3));
			put("anzeige.A14.195.65.DD.HFB.S.anzeige2", Integer.valueOf(0));
			put("anzeige.A14.195.65.DD.HFB.S.anzeige3", Integer.valueOf(1));
			put("anzeige.A14.195.65.DD.HFB.S.anzeige4", Integer.valueOf(2));

		}
	};

	/** die Bildinhalte und ihre Bezeichnungen */
	protected Map<String, String> _bildInhalt = new HashMap<String, String>() {
		{
			// Keys must match exactly, including umlauts as in "TLS-AS.Glätte", since the lookup
			// does no normalization. Several keys share a text, for example "TLS-AS.Glätte" and
			// "TLS.Glaettegefahr" both give "Glätte", so a cell text cannot always be mapped back
			// to a single key.
			put("Beibehalten", "Beibehalten");
			put("Beliebig", "Beliebig");
			put("DontCare", "don't care");
			put("Dunkel", "Aus");
			put("TLS.500Meter", "500 m");
			put("TLS.1000Meter", "1000 m");
			put("TLS.1500Meter", "1500 m");
			put("TLS.2000Meter", "2000 m");
			put("TLS.2500Meter", "2500 m");
			put("TLS.7Komma5Tonnen", "7,5 t");
			put("TLS-AS.Glätte", "Glätte");
			put("TLS-AS.Ölspur", "Ölspur");
			put("TLS.Auf500Meter", "Auf 500 m");
			put("TLS.Auf1000Meter", "Auf 1000 m");
			put("TLS.Auf1500Meter", "Auf 1500 m");
			put("TLS.Auf2000Meter", "Auf 2000 m");
			put("TLS.Auf2500Meter", "Auf 2500 m");
			put("TLS.Baustelle", "Baustelle");
			put("TLS.EndeAllerStreckenverbote", "Ende alles");
			put("TLS.EndeUeberholverbotAllgemein", "Ende ÜV");
			put("TLS.EndeUeberholverbotLkw", "Ende ÜV Lkw");
			put("TLS.EndeZulaessigeHoechst100", "Ende 100 km/h");
			put("TLS.EndeZulaessigeHoechst120", "Ende 120 km/h");
			put("TLS.EndeZulaessigeHoechst40", "Ende 40 km/h");
			put("TLS.EndeZulaessigeHoechst50", "Ende 50 km/h");
			put("TLS.EndeZulaessigeHoechst60", "Ende 60 km/h");
			put("TLS.EndeZulaessigeHoechst80", "Ende 80 km/h");
			put("TLS.EndeZulaessigeHoechst130", "Ende 130 km/h");
			put("TLS.FahrstreifenGesperrt", "Gesperrt");
			put("TLS.FahrstreifenHalten", "Halten");
			put("TLS.FahrstreifenWechselnNachLinks", "Links");
			put("TLS.FahrstreifenWechselnNachRechts", "Rechts");
			put("TLS.Gefahrenstelle", "Gefahr");
			put("TLS.GelbesBlinklicht", "Blinken");
			put("TLS.Glaettegefahr", "Glätte");
			put("TLS.Naesse", "Nässe");
			put("TLS.Nebel", "Nebel");
			put("TLS.Schleudergefahr", "Schleuder");
			put("TLS.Sicht", "Sicht");
			put("TLS.Smog", "Smog");
			put("TLS.Stau", "Stau");
			put("TLS.Staugefahr", "Staugefahr");
			put("TLS.UeberholverbotAllgemein", "ÜV");
			put("TLS.UeberholverbotLkw", "ÜV Lkw");
			put("TLS.Unfall", "Unfall");
			put("TLS.ZulaessigeHoechst100", "100 km/h");
			put("TLS.ZulaessigeHoechst120", "120 km/h");
			put("TLS.ZulaessigeHoechst40", "40 km/h");
			put("TLS.ZulaessigeHoechst50", "50 km/h");
			put("TLS.ZulaessigeHoechst60", "60 km/h");
			put("TLS.ZulaessigeHoechst80", "80 km/h");
			put("TLS.ZulaessigeHoechst130", "130 km/h");
		}
	};

	/**
	 * Konstruktor
	 */
	public ProjektInfoAqBefehle() {
	}

	/**
	 * Counts the headings at call time rather than returning a fixed four, so it follows the
	 * subclass constructors: 4 here, 7 after the three headings the Handschaltung subclass
	 * appends, and 5 or 6 with the leading columns of the Rueckmeldung variants.
	 */
	@Override
	public int getAnzahlAttribute() {
		return _ausgabeTabelleSpalten.size();
	}

	@Override
	public List<String> getAusgabeTabelleSpalten() {
		// Hands out a read-only view of the live list, so callers cannot add or remove headings,
		// yet the view still shows any change made to the field afterwards.
		return Collections.unmodifiableList(_ausgabeTabelleSpalten);
	}

	@Override
	public int getSpaltenIndexRelativ(final String pid) {
		// A missing entry, including a null PID since HashMap accepts null keys, returns -1, so
		// callers must check for -1 before using the value as a column position. Example:
		// "anzeige.A14.186.03.DD.HFB.S.anzeige3" gives 1.
		Integer result = _spaltenIndexRelativ.get(pid);
		return (result != null ? result.intValue() : -1);
	}

	@Override
	public String getBildInhalt(final String bildInhalt) {
		// Returns null for a key that is not in the map and makes no fallback to the key itself,
		// so callers need their own handling for unlisted contents.
		return _bildInhalt.get(bildInhalt);
	}

}
