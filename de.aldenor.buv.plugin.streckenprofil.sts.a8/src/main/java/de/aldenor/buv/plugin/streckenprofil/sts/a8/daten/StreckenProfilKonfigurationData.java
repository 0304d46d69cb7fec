package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;
import java.util.Objects;

/**
 * Konfiguration eines Streckenprofils.
 */
public class StreckenProfilKonfigurationData implements IStreckenProfilDaten, Cloneable {

	/**
	 * Per-type display settings for the Bildzeichen rows; the order of the constants is the index
	 * order used by get(int) and, through that, by a boolean flag array of the same order.
	 */
	public enum BezeichnungBildzeichenTypen {

		/**
		 * StreckenProfilBildzeichen: Typ WZG_A_STATISCH.
		 */
		WZG_A_STATISCH(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.WZG_A_STATISCH, true, true, false, true,
				BildTyp.BILD, false)),

		/**
		 * StreckenProfilBildzeichen: Typ WZG_A_STATISCH_UV.
		 */
		WZG_A_STATISCH_UV(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.WZG_A_STATISCH_UV, true, true, false,
				true, BildTyp.BILD, false)),

		/**
		 * StreckenProfilBildzeichen: Typ WZG_A.
		 */
		WZG_A(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.WZG_A, true, true, false, false, BildTyp.BILD, true)),

		/**
		 * StreckenProfilBildzeichen: Typ WZG_B.
		 */
		WZG_B(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.WZG_B, true, true, false, false, BildTyp.BILD, true)),

		/**
		 * StreckenProfilBildzeichen: Typ WZG_C.
		 */
		WZG_C(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.WZG_C, true, true, false, false, BildTyp.BILD, true)),

		/**
		 * StreckenProfilBildzeichen: Typ UFD_SICHTWEITE.
		 */
		UFD_SICHTWEITE(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.UFD_SICHTWEITE, true, false, false, false,
				BildTyp.BILD, true)),

		/**
		 * StreckenProfilBildzeichen: Typ UFD_NIEDERSCHLAG.
		 */
		UFD_NIEDERSCHLAG(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.UFD_NIEDERSCHLAG, true, false, false, false,
				BildTyp.BILD, true)),

		/**
		 * StreckenProfilBildzeichen: Typ STANDORT_QUERSCHNITT.
		 */
		STANDORT_QUERSCHNITT(new BildzeichenTypKonfiguration(StreckenProfilElementTyp.STANDORT_QUERSCHNITT, false, true, true,
				true, BildTyp.TEXT, false));

		/**
		 * Bildzeichen Typ Konfiguration.
		 */
		public final BildzeichenTypKonfiguration _bildzeichenTypKonfiguration;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param bildzeichenTypKonfiguration
		 *            die Bildzeichen Typ Konfiguration
		 */
		private BezeichnungBildzeichenTypen(final BildzeichenTypKonfiguration bildzeichenTypKonfiguration) {
			_bildzeichenTypKonfiguration = bildzeichenTypKonfiguration;
		}

		@Override
		public String toString() {
			// The label comes from the element type's own string, so renaming a constant here does
			// not change what is shown.
			return _bildzeichenTypKonfiguration.getElementTyp().getType();
		}

		/**
		 * Liefert die Anzahl der Bildzeichen Typen zurueck.
		 * 
		 * @return die Anzahl
		 */
		public static int numberOfEntities() {
			return values().length;
		}

		/**
		 * Liefert den Bildzeichen Typen an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt den Bildzeichen Typen zurueck
		 */
		public static BezeichnungBildzeichenTypen get(final int number) {
			// The index must be within 0 to numberOfEntities()-1, or values() throws
			// ArrayIndexOutOfBoundsException.
			return values()[number];
		}

		/**
		 * Liefert die Bildzeichen Typ Konfiguration zurueck.
		 * 
		 * @return die Bildzeichen Typ Konfiguration
		 */
		public BildzeichenTypKonfiguration getBildzeichenTypKonfiguration() {
			return _bildzeichenTypKonfiguration;
		}
	}

	/**
	 * The order of the constants is their index in get(int); inserting one in the middle shifts
	 * every later index.
	 */
	public enum BezeichnungFahrtRichtung {

		/**
		 * Fahrtrichtung NO.
		 */
		NO("NO"),

		/**
		 * Fahrtrichtung SW.
		 */
		SW("SW"),

		/**
		 * Fahrtrichtung Magdeburg.
		 */
		MD("Magdeburg"),

		/**
		 * Fahrtrichtung Dresden.
		 */
		DD("Dresden");

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 */
		private BezeichnungFahrtRichtung(final String string) {
			_string = string;
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert die Fahrtrichtung an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt die Fahrtrichtung zurueck
		 */
		public static Object get(final int number) {
			// The return type is Object, so callers must cast it to BezeichnungFahrtRichtung
			// themselves.
			return values()[number];
		}
	}

	/**
	 * Every constant shares the same symbol "V", unit "km/h", gap value 65535 and common legend;
	 * only the display string differs.
	 */
	public enum BezeichnungGeschwindigkeitBeschraenkung {

		/**
		 * GesChwindigkeitBeschraenkung HFS.
		 */
		GSB_HFS("GSB_HFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 1.
		 */
		GSB_UEFS1("GSB_1ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 2.
		 */
		GSB_UEFS2("GSB_2ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 3.
		 */
		GSB_UEFS3("GSB_3ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 4.
		 */
		GSB_UEFS4("GSB_4ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 5.
		 */
		GSB_UEFS5("GSB_5ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung UEFS 6.
		 */
		GSB_UEFS6("GSB_6ÜFS"),

		/**
		 * GesChwindigkeitBeschraenkung StNDS.
		 */
		GSB_STNDS("STDNS"),

		/**
		 * GesChwindigkeitBeschraenkung Statisch.
		 */
		GSB_STATISCH("GSB_STATISCH");

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Formelzeichen.
		 */
		public final String _formelzeichen;

		/**
		 * Einheitenzeichen.
		 */
		public final String _einheitenzeichen;

		/**
		 * DatenluekenWert.
		 */
		public final Double _datenlueckenWert;

		/**
		 * Gemeinsame Legende.
		 */
		public final Boolean _gemeinsameLegende;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 */
		private BezeichnungGeschwindigkeitBeschraenkung(final String string) {
			_string = string;
			_formelzeichen = "V";
			_einheitenzeichen = "km/h";
			// 65535 is the marker value for a data gap and is the same for every speed
			// restriction.
			_datenlueckenWert = new Double(65535);
			_gemeinsameLegende = new Boolean(true);
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert die Geschwindigkeitsbeschraenkungart an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt die Geschwindigkeitsbeschraenkungsart zurueck
		 */
		public static BezeichnungGeschwindigkeitBeschraenkung get(final int number) {
			// The index follows the declaration order, so it lines up with a boolean array of the
			// same order; an out-of-range index throws.
			return values()[number];
		}

		/**
		 * Liefert den String zu dem Enum zurueck.
		 * 
		 * @return der String zum Enum
		 */
		public static String getBezeichnungGeschwindigkeitBeschraenkungEnum() {
			// This is a fixed group key for the whole enum, separate from the per-constant
			// strings.
			return "GSB";
		}
	}

	/**
	 * BezeichnungPrognoseTypen.
	 */
	public enum BezeichnungPrognoseTypen {

		/**
		 * PrognoseTyp Flink Geglättet.
		 */
		FLINK_GEGLAETTET("FlinkGeglaettet"),

		/**
		 * PrognoseTyp Normal Geglättet.
		 */
		NORMAL_GEGLAETTET("NormalGeglaettet"),

		/**
		 * PrognoseTyp Traege Geglättet.
		 */
		TRAEGE_GEGLAETTET("TraegeGeglaettet"),

		/**
		 * PrognoseTyp Flink Extra/Interpolation.
		 */
		FLINK_EXTRA_POLATION("FlinkExtraPolation"),

		/**
		 * PrognoseTyp Normal Extra/Interpolation.
		 */
		NORMAL_EXTRA_POLATION("NormalExtraPolation"),

		/**
		 * PrognoseTyp Traege Extra/Interpolation.
		 */
		TRAEGE_EXTRA_POLATION("TraegeExtraPolation"),

		/**
		 * PrognoseTyp Analyse.
		 */
		ANALYSE("Analyse");

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 */
		private BezeichnungPrognoseTypen(final String string) {
			// The string is the display name returned by toString().
			_string = string;
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert die Prognosetypart an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt die Prognosetypart zurueck
		 */
		public static Object get(final int number) {
			// The return type is Object; callers need to cast it, and an out-of-range index
			// throws.
			return values()[number];
		}

	}

	/**
	 * BezeichnungUmfeldDatenMessWerte.
	 */
	public enum BezeichnungUmfeldDatenMessWerte {

		/**
		 * UmfeldDatenMesswert FBT.
		 */
		FBT("FahrBahnOberFlächenTemperatur", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert GT.
		 */
		GT("GefrierTemperatur", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert HK.
		 */
		HK("Helligkeit", "Ev", "Lx", new Double(65535), new Long(1), new Long(5), new Long(0)),

		/**
		 * UmfeldDatenMesswert LT.
		 */
		LT("LuftTemperatur", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert NI.
		 */
		NI("NiederschlagsIntensität", "R", "mm/h", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert RLF.
		 */
		RLF("RelativeLuftFeuchte", "rF", "%", new Double(65535), new Long(2), new Long(3), new Long(0)),

		/**
		 * UmfeldDatenMesswert RS.
		 */
		RS("RestSalz", "L", "%", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * UmfeldDatenMesswert SW.
		 */
		SW("SichtWeite", "s", "m", new Double(65535), new Long(2), new Long(4), new Long(0)),

		/**
		 * UmfeldDatenMesswert TPT.
		 */
		TPT("TaupunktTemperatur", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert TT1.
		 */
		TT1("TemperaturInTiefe1", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert TT3.
		 */
		TT3("TemperaturInTiefe3", "t", "°C", new Double(65535), new Long(1), new Long(3), new Long(1)),

		/**
		 * UmfeldDatenMesswert WFD.
		 */
		WFD("WasserFilmDicke", "h", "mm", new Double(65535), new Long(1), new Long(2), new Long(2));

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Formelzeichen.
		 */
		public final String _formelzeichen;

		/**
		 * Einheitenzeichen.
		 */
		public final String _einheitenzeichen;

		/**
		 * DatenluekenWert.
		 */
		public final Double _datenlueckenWert;

		/**
		 * Minimal Wert Ganzzahllaenge.
		 */
		public final Long _minimalWertGanzzahlLaenge;

		/**
		 * Maximal Wert Ganzzahllaenge.
		 */
		public final Long _maximalWertGanzzahllaenge;

		/**
		 * Anzahl Nachkommastellen.
		 */
		public final Long _anzahlNachkommastellen;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 * @param formelzeichen
		 *            Formelzeichen.
		 * @param einheitenzeichen
		 *            Einheitenzeichen.
		 * @param datenlueckenWert
		 *            DatenluekenWert.
		 * @param minimalWertGanzzahlLaenge
		 *            Minimal Wert Ganzzahllaenge.
		 * @param maximalWertGanzzahllaenge
		 *            Maximal Wert Ganzzahllaenge.
		 * @param anzahlNachkommastellen
		 *            Anzahl Nachkommastellen.
		 */
		private BezeichnungUmfeldDatenMessWerte(final String string, final String formelzeichen,
				final String einheitenzeichen, final Double datenlueckenWert, final Long minimalWertGanzzahlLaenge,
				final Long maximalWertGanzzahllaenge, final Long anzahlNachkommastellen) {
			// The min/max Ganzzahl lengths and the Nachkommastellen describe the number format;
			// for example WFD with max 2 and 2 decimals fits a value like "12.34".
			_string = string;
			_formelzeichen = formelzeichen;
			_einheitenzeichen = einheitenzeichen;
			_datenlueckenWert = datenlueckenWert;
			_minimalWertGanzzahlLaenge = minimalWertGanzzahlLaenge;
			_maximalWertGanzzahllaenge = maximalWertGanzzahllaenge;
			_anzahlNachkommastellen = anzahlNachkommastellen;
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert die UmfeldDatenMesswertart an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt die UmfeldDatenMesswertart zurueck
		 */
		public static BezeichnungUmfeldDatenMessWerte get(final int number) {
			// The index follows the declaration order, which must match the order of the
			// umfeldDatenMesswerte flags.
			return values()[number];
		}
	}

	/**
	 * BezeichnungVerkehrsDatenQuellen.
	 */
	public enum BezeichnungVerkehrsDatenQuellen {

		/**
		 * VerkehrsDatenQuelle MQ.
		 */
		MQ("MQ"),

		/**
		 * VerkehrsDatenQuelle HFS.
		 */
		HFS("HFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 1.
		 */
		UEFS1("1ÜFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 2.
		 */
		UEFS2("2ÜFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 3.
		 */
		UEFS3("3ÜFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 4.
		 */
		UEFS4("4ÜFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 5.
		 */
		UEFS5("5ÜFS"),

		/**
		 * VerkehrsDatenQuelle UEFS 6.
		 */
		UEFS6("6ÜFS");

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 */
		private BezeichnungVerkehrsDatenQuellen(final String string) {
			_string = string;
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert die VerkehrsDatenQuelle an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt die VerkehrsDatenQuelle zurueck
		 */
		public static Object get(final int number) {
			// The return type is Object; the index order must match the order of the
			// verkehrsdatenQuellen flags.
			return values()[number];
		}
	}

	/**
	 * BezeichnungVerkehrsDatenTypen.
	 */
	public enum BezeichnungVerkehrsDatenTypen {

		/**
		 * VerkehrsTyp QKFZ.
		 */
		QKFZ("QKfz", "Q", "Fz/h", new Double(65535), new Long(1), new Long(8), new Long(0)),

		/**
		 * VerkehrsTyp QPKW.
		 */
		QPKW("QPkw", "Q", "Fz/h", new Double(65535), new Long(1), new Long(8), new Long(0)),

		/**
		 * VerkehrsTyp QLKW.
		 */
		QLKW("QLkw", "Q", "Fz/h", new Double(65535), new Long(1), new Long(8), new Long(0)),

		/**
		 * VerkehrsTyp VKFZ.
		 */
		VKFZ("VKfz", "V", "km/h", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp VPKW.
		 */
		VPKW("VPkw", "V", "km/h", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp VLKW.
		 */
		VLKW("VLkw", "V", "km/h", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp ALKW.
		 */
		ALKW("ALkw", "A", "%", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp KKFZ.
		 */
		KKFZ("KKfz", "K", "Fz/km", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp KPKW.
		 */
		KPKW("KPkw", "K", "Fz/km", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp KLKW.
		 */
		KLKW("KLkw", "K", "Fz/km", new Double(65535), new Long(1), new Long(3), new Long(0)),

		/**
		 * VerkehrsTyp KB.
		 */
		KB("KB", "KB", "PkwE/km", new Double(65535), new Long(1), new Long(8), new Long(0)),

		/**
		 * VerkehrsTyp QB.
		 */
		QB("QB", "QB", "PkwE/h", new Double(65535), new Long(1), new Long(8), new Long(0));

		/**
		 * String.
		 */
		public final String _string;

		/**
		 * Formelzeichen.
		 */
		public final String _formelzeichen;

		/**
		 * Einheitenzeichen.
		 */
		public final String _einheitenzeichen;

		/**
		 * DatenluekenWert.
		 */
		public final Double _datenlueckenWert;

		/**
		 * Minimal Wert Ganzzahllaenge.
		 */
		public final Long _minimalWertGanzzahlLaenge;

		/**
		 * Maximal Wert Ganzzahllaenge.
		 */
		public final Long _maximalWertGanzzahllaenge;

		/**
		 * Anzahl Nachkommastellen.
		 */
		public final Long _anzahlNachkommastellen;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param string
		 *            der String zum Enum.
		 * @param formelzeichen
		 *            Formelzeichen.
		 * @param einheitenzeichen
		 *            Einheitenzeichen.
		 * @param datenlueckenWert
		 *            DatenluekenWert.
		 * @param minimalWertGanzzahlLaenge
		 *            Minimal Wert Ganzzahllaenge.
		 * @param maximalWertGanzzahllaenge
		 *            Maximal Wert Ganzzahllaenge.
		 * @param anzahlNachkommastellen
		 *            Anzahl Nachkommastellen.
		 */
		private BezeichnungVerkehrsDatenTypen(final String string, final String formelzeichen,
				final String einheitenzeichen, final Double datenlueckenWert, final Long minimalWertGanzzahlLaenge,
				final Long maximalWertGanzzahllaenge, final Long anzahlNachkommastellen) {
			// Every type uses 65535 as its gap value; the Q and B types allow up to 8 integer
			// digits, the others 3.
			_string = string;
			_formelzeichen = formelzeichen;
			_einheitenzeichen = einheitenzeichen;
			_datenlueckenWert = datenlueckenWert;
			_minimalWertGanzzahlLaenge = minimalWertGanzzahlLaenge;
			_maximalWertGanzzahllaenge = maximalWertGanzzahllaenge;
			_anzahlNachkommastellen = anzahlNachkommastellen;
		}

		@Override
		public String toString() {
			return _string;
		}

		/**
		 * Liefert den VerkehrsTyp an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt der VerkehrsTyp zurueck
		 */
		public static BezeichnungVerkehrsDatenTypen get(final int number) {
			// The index follows the declaration order, which must match the order of the
			// verkehrsdatenTypen flags; an out-of-range index throws.
			return values()[number];
		}
	}

	/**
	 * The string is returned by toString(); STANDORT_QUERSCHNITT is the only Bildzeichen type that
	 * uses TEXT.
	 */
	public enum BildTyp {

		/**
		 * Bildtyp.
		 */
		BILD("bild"),

		/**
		 * Bildtyp.
		 */
		TEXT("text");

		/**
		 * Bildtyp.
		 */
		public final String _typ;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param typ
		 *            der BildTyp in String.
		 */
		private BildTyp(final String typ) {
			_typ = typ;
		}

		@Override
		public String toString() {
			return _typ;
		}

		/**
		 * Liefert die Anzahl Bildzeichen Typen zurueck.
		 * 
		 * @return die Anzahl
		 */
		public static int numberOfEntities() {
			return values().length;
		}

		/**
		 * Liefert den BillTyp an der uebergebenen Stelle zurueck.
		 * 
		 * @param number
		 *            die uebergebene Stelle
		 * @return gibt den Bildzeichen Typen zurueck
		 */
		public static BildTyp get(final int number) {
			return values()[number];
		}
	}

	/**
	 * Holds the text together with its styling; the Font is built once in the constructor, so the
	 * stored fontsize is kept only for toString().
	 */
	public static class TextKonfiguration {

		/**
		 * Der Text.
		 */
		private String _text = null;

		/**
		 * Die Farbe des Textes.
		 */
		private Color _color = null;

		/**
		 * Die Schriftart.
		 */
		private Font _font = null;

		/**
		 * Der Fontname.
		 */
		private String _fontname = null;

		/**
		 * Der Fontstyle.
		 */
		private int _fontstyle = 0;

		/**
		 * Die Fontsize.
		 */
		private double _fontsize = Double.NaN;

		/**
		 * Die Rotation.
		 */
		private double _rotation = Double.NaN;

		/**
		 * Der Tooltip.
		 */
		private String[] _tooltip = null;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param text
		 *            der Text
		 * @param color
		 *            die Farbe
		 * @param fontname
		 *            der Fontname
		 * @param fontstyle
		 *            der Fontstyle
		 * @param fontsize
		 *            die Fontsize
		 * @param rotation
		 *            die Rotation
		 * @param tooltip
		 *            der Tooltip
		 */
		public TextKonfiguration(String text, Color color, String fontname, int fontstyle, double fontsize,
				double rotation, String[] tooltip) {
			super();

			this._text = text;
			this._color = color;
			// The Font takes an integer size, so the double size is rounded, for example 10.5
			// becomes 11; the unrounded value is kept in _fontsize.
			this._font = new Font(fontname, fontstyle, (int)Math.round(fontsize));
			this._fontname = fontname;
			this._fontstyle = fontstyle;
			this._fontsize = fontsize;
			this._rotation = rotation;
			this._tooltip = tooltip;
		}

		/**
		 * Liefert den Text zurueck.
		 * 
		 * @return der Text
		 */
		public String getText() {
			return _text;
		}

		/**
		 * Liefert die Farbe zurueck.
		 * 
		 * @return die Farbe
		 */
		public Color getColor() {
			return _color;
		}

		/**
		 * Liefert die Schriftart zurueck.
		 * 
		 * @return die Schriftart
		 */
		public Font getFont() {
			return _font;
		}

		/**
		 * Liefert die Rotation zurueck.
		 * 
		 * @return die Rotation
		 */
		public double getRotation() {
			return _rotation;
		}

		/**
		 * Liefert den Tooltip zurueck.
		 * 
		 * @return der Tooltip
		 */
		public String[] getTooltip() {
			return _tooltip;
		}

		@Override
		public String toString() {

			StringBuilder sb = new StringBuilder();

			// Fields are joined with "::" and the color is written as its packed RGB int; the
			// tooltip is not part of the output.
			sb.append(_text).append("::").append((_color != null) ? _color.getRGB() : "null").append("::").append(_fontname)
					.append("::").append(_fontstyle).append("::").append(_fontsize).append("::").append(_rotation);

			return sb.toString();
		}
	}

	/**
	 * Immutable layout flags for one Bildzeichen type; only the enum table above creates them.
	 */
	public static class BildzeichenTypKonfiguration {

		/**
		 * ElementTyp.
		 */
		private StreckenProfilElementTyp _elementTyp = null;

		/**
		 * ObenAnorndnen.
		 */
		private boolean _obenAnordnen = true;

		/**
		 * InhalteUeberlappen.
		 */
		private boolean _inhalteUeberlappen = false;

		/**
		 * DynamischeHoehe.
		 */
		private boolean _dynamischeHoehe = false;

		/**
		 * AusdehnungAuswerten.
		 */
		private boolean _ausdehnungAuswerten = false;

		/**
		 * BildTyp.
		 */
		private BildTyp _bildTyp = null;

		/**
		 * ZeitstempelAktualisierer.
		 */
		private boolean _zeitstempelAktualisierer = true;

		/**
		 * Standardkonstruktor.
		 * 
		 * @param elementTyp
		 *            ElementTyp
		 * @param obenAnordnen
		 *            ObenAnordnen
		 * @param inhalteUeberlappen
		 *            InhalteUeberlappen
		 * @param dynamischeHoehe
		 *            DynamischeHoehe
		 * @param ausdehungAuswerten
		 *            AusdehungAuswerten
		 * @param bildTyp
		 *            BildTyp
		 * @param zeitstempelAktualisierer
		 *            ZeitstempelAktualisierer
		 */
		public BildzeichenTypKonfiguration(StreckenProfilElementTyp elementTyp, boolean obenAnordnen,
				boolean inhalteUeberlappen, boolean dynamischeHoehe, boolean ausdehungAuswerten, BildTyp bildTyp,
				boolean zeitstempelAktualisierer) {
			super();

			this._elementTyp = elementTyp;
			this._obenAnordnen = obenAnordnen;
			this._inhalteUeberlappen = inhalteUeberlappen;
			this._dynamischeHoehe = dynamischeHoehe;
			this._ausdehnungAuswerten = ausdehungAuswerten;
			this._bildTyp = bildTyp;
			this._zeitstempelAktualisierer = zeitstempelAktualisierer;
		}

		/**
		 * Liefert ElementTyp zurueck.
		 * 
		 * @return ElementTyp
		 */
		public StreckenProfilElementTyp getElementTyp() {
			return _elementTyp;
		}

		/**
		 * Liefert ObenAnordnen zurueck.
		 * 
		 * @return ObenAnordnen
		 */
		public boolean isObenAnordnen() {
			return _obenAnordnen;
		}

		/**
		 * Liefert InhalteUeberlappen zurueck.
		 * 
		 * @return InhalteUeberlappen
		 */
		public boolean isInhalteUeberlappen() {
			return _inhalteUeberlappen;
		}

		/**
		 * Liefert DynamischeHoehe zurueck.
		 * 
		 * @return DynamischeHoehe
		 */
		public boolean isDynamischeHoehe() {
			return _dynamischeHoehe;
		}

		/**
		 * Liefert AusdehnungAuswerten zurueck.
		 * 
		 * @return AusdehnungAuswerten
		 */
		public boolean isAusdehnungAuswerten() {
			return _ausdehnungAuswerten;
		}

		/**
		 * Liefert BildTyp zurueck.
		 * 
		 * @return BildTyp
		 */
		public BildTyp getBildTyp() {
			return _bildTyp;
		}

		/**
		 * Liefert ZeitstempelAktualisierer zurueck.
		 * 
		 * @return ZeitstempelAktualisierer
		 */
		public boolean isZeitstempelAktualisierer() {
			return _zeitstempelAktualisierer;
		}
	}

	/**
	 * serialVersionUID.
	 */
	private static final long serialVersionUID = -6713427173153117154L;

	/**
	 * Bezeichnung.
	 */
	private String bezeichnung;

	/**
	 * StartKm.
	 */
	private long startKm;

	/**
	 * EndeKm.
	 */
	private long endeKm;

	/**
	 * VerkehrsdatenQuellen.
	 */
	private boolean[] verkehrsdatenQuellen;

	/**
	 * VerkehrsdatenTypen.
	 */
	private boolean[] verkehrsdatenTypen;

	/**
	 * BildzeichenTypen.
	 */
	private boolean[] bildzeichenTypen;

	/**
	 * UmfeldDatenMesswerte.
	 */
	private boolean[] umfeldDatenMesswerte;

	/**
	 * GeschwindigkeitBeschraenkung.
	 */
	private boolean[] geschwindigkeitBeschraenkung;

	/**
	 * PrognoseTypen.
	 */
	private BezeichnungPrognoseTypen prognoseTypen;

	/**
	 * Editor.
	 */
	private String editor;

	/**
	 * Standardkonstruktor.
	 * 
	 * @param bezeichnung
	 *            Bezeichnung
	 * @param editor
	 *            Editor
	 * @param einBetriebskilometer
	 *            StartKm
	 * @param ausBetriebskilometer
	 *            EndeKm
	 * @param verkehrsdatenQuellen
	 *            VerkehrsdatenQuellen
	 * @param verkehrsdatenTypen
	 *            VerkehrsdatenTypen
	 * @param bildzeichenTypen
	 *            BildzeichenTypen
	 * @param umfeldDatenMesswerte
	 *            UmfeldDatenMesswerte
	 * @param geschwindigkeitBeschraenkung
	 *            GeschwindigkeitBeschraenkung
	 */
	public StreckenProfilKonfigurationData(String bezeichnung, String editor, long einBetriebskilometer,
			long ausBetriebskilometer, boolean[] verkehrsdatenQuellen, boolean[] verkehrsdatenTypen,
			boolean[] bildzeichenTypen, boolean[] umfeldDatenMesswerte, boolean[] geschwindigkeitBeschraenkung) {
		// The arrays are stored as given, without copying, so the caller and this object share
		// them.
		super();
		this.bezeichnung = bezeichnung;
		this.editor = editor;
		this.startKm = einBetriebskilometer;
		this.endeKm = ausBetriebskilometer;
		this.verkehrsdatenQuellen = verkehrsdatenQuellen;
		this.verkehrsdatenTypen = verkehrsdatenTypen;
		this.bildzeichenTypen = bildzeichenTypen;
		this.umfeldDatenMesswerte = umfeldDatenMesswerte;
		this.geschwindigkeitBeschraenkung = geschwindigkeitBeschraenkung;
		// The prognosis type is not a constructor argument and always starts as ANALYSE.
		this.prognoseTypen = BezeichnungPrognoseTypen.ANALYSE;
	}

	@Override
	public boolean equals(final Object object) {
		if (object == null) {
			return false;
		}

		if (!(object instanceof StreckenProfilKonfigurationData)) {
			return false;
		} else {
			StreckenProfilKonfigurationData other = (StreckenProfilKonfigurationData)object;

			// Throws NullPointerException when bezeichnung is null; prognoseTypen is not compared
			// at all.
			if (!(bezeichnung.equals(other.bezeichnung)) || !(startKm == other.startKm) || !(endeKm == other.endeKm)
					|| !(Objects.equals(editor, other.editor))) {
				return false;
			}

			// Arrays.equals compares the length and the elements, and treats two null arrays as
			// equal.
			if (!(Arrays.equals(verkehrsdatenQuellen, other.verkehrsdatenQuellen))) {
				return false;
			}
			if (!(Arrays.equals(verkehrsdatenTypen, other.verkehrsdatenTypen))) {
				return false;
			}
			if (!(Arrays.equals(bildzeichenTypen, other.bildzeichenTypen))) {
				return false;
			}
			if (!(Arrays.equals(geschwindigkeitBeschraenkung, other.geschwindigkeitBeschraenkung))) {
				return false;
			}
			if (!(Arrays.equals(umfeldDatenMesswerte, other.umfeldDatenMesswerte))) {
				return false;
			}
		}

		return true;
	}

	/**
	 * Throws NullPointerException when any of the flag arrays is null.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();

		sb.append("StreckenprofilKonfiguration: " + bezeichnung + "\n");
		sb.append("Editor: " + editor + "\n");
		sb.append("Betriebskilometer: " + startKm + " bis " + endeKm + "\n");

		sb.append("VerkehrsdatenQuellen:\t");
		for (boolean s : verkehrsdatenQuellen) {
			sb.append(" " + s);
		}
		sb.append("\n");

		sb.append("VerkehrsdatenTypen:\t");
		for (boolean s : verkehrsdatenTypen) {
			sb.append(" " + s);
		}
		sb.append("\n");

		sb.append("BildzeichenTypen:\t");
		for (boolean s : bildzeichenTypen) {
			sb.append(" " + s);
		}
		sb.append("\n");

		sb.append("UmfeldDatenMesswerte:\t");
		for (boolean s : umfeldDatenMesswerte) {
			sb.append(" " + s);
		}
		sb.append("\n");

		sb.append("GeschwindigkeitsBeschraenkung:\t");
		for (boolean s : geschwindigkeitBeschraenkung) {
			sb.append(" " + s);
		}

		return sb.toString();
	}

	/**
	 * The fixed type code 1 identifies this data kind through IStreckenProfilDaten.
	 */
	@Override
	public int getType() {
		return 1;
	}

	/**
	 * Liefert Bezeichnung zurueck.
	 * 
	 * @return Bezeichnung
	 */
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * Liefert Editor zurueck.
	 * 
	 * @return Editor
	 */
	public String getEditor() {
		return editor;
	}

	/**
	 * Liefert StartKm zurueck.
	 * 
	 * @return StartKm
	 */
	public long getStartKm() {
		return startKm;
	}

	/**
	 * Liefert EndeKm zurueck.
	 * 
	 * @return EndeKm
	 */
	public long getEndeKm() {
		return endeKm;
	}

	/**
	 * Liefert VerkehrsdatenQuellen zurueck.
	 * 
	 * @return VerkehrsdatenQuellen
	 */
	public boolean[] getVerkehrsdatenQuellen() {
		// Returns the internal array, so writing to it changes this object.
		return verkehrsdatenQuellen;
	}

	/**
	 * Liefert VerkehrsdatenTypen zurueck.
	 * 
	 * @return VerkehrsdatenTypen
	 */
	public boolean[] getVerkehrsdatenTypen() {
		return verkehrsdatenTypen;
	}

	/**
	 * Liefert BildzeichenTypen zurueck.
	 * 
	 * @return BildzeichenTypen
	 */
	public boolean[] getBildzeichenTypen() {
		return bildzeichenTypen;
	}

	/**
	 * Liefert UmfeldDatenMesswerte zurueck.
	 * 
	 * @return UmfeldDatenMesswerte
	 */
	public boolean[] getUmfeldDatenMesswerte() {
		return umfeldDatenMesswerte;
	}

	/**
	 * Liefert GeschwindigkeitBeschraenkung zurueck.
	 * 
	 * @return GeschwindigkeitBeschraenkung
	 */
	public boolean[] getGeschwindigkeitBeschraenkung() {
		return geschwindigkeitBeschraenkung;
	}

	@Override
	public Object clone() {
		// The arrays are copied so the clone does not share them, but prognoseTypen is reset to
		// ANALYSE by the constructor instead of being copied.
		return new StreckenProfilKonfigurationData(bezeichnung, editor, startKm, endeKm,
				verkehrsdatenQuellen.clone(), verkehrsdatenTypen.clone(),
				bildzeichenTypen.clone(), umfeldDatenMesswerte.clone(),
				geschwindigkeitBeschraenkung.clone());
	}

	/**
	 * Liefert die PrognoseTypen zurueck.
	 * 
	 * @return die PrognoseTypen
	 */
	public BezeichnungPrognoseTypen getPrognoseTypen() {
		return prognoseTypen;
	}

	/**
	 * Setzt die PrognoseTypen.
	 * 
	 * @param prognoseTypen
	 *            die PrognoseTypen
	 */
	public void setPrognoseTypen(BezeichnungPrognoseTypen prognoseTypen) {
		this.prognoseTypen = prognoseTypen;
	}
}
