/*
 * Holds the settings of one special program as a mutable record. It stores identifiers and names,
 * the chosen action, state and direction, two kilometre ranges, manual-switching flags, closures,
 * switching images, and time-window selections by hour, weekday and month, together with event and
 * calendar objects. Callers fill the record through the setter pairs and read it back through the
 * getters, and no method checks one field against another. The copy constructor, clone and kopie
 * each produce a new instance whose fields refer to the same objects and arrays as the source. Two
 * static helpers turn display-content values into German label text.
 */
package de.aldenor.buv.plugin.ursacheneinheit.einzelmassnahmen;

import de.aldenor.buv.plugin.anlagendarstellung.model.AnzeigeInhaltTyp;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Schaltbild;
import de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm.Sperrung;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Arrays;

/**
 * Cloneable is declared, but clone builds the copy itself through the no-arg constructor rather
 * than calling Object.clone.
 */
public class SonderProgramm implements Cloneable {

	/**
	 * Undefiniert stands for "no choice" in the selection, while the action field itself starts as
	 * null until a setter runs.
	 */
	public enum EnumSonderProgrammAktion {
		Bilden, Ändern, Löschen, Parametrieren, undefiniert
	}

	/**
	 * Arrays are rendered element by element with Arrays.toString, so unset Boolean slots print as
	 * "null" and a null array prints as "null". Each contained Sperrung, Schaltbild or
	 * SystemObject appears through its own toString.
	 */
	@Override
	public String toString() {
		return "SonderProgramm [_auswahlBisKm=" + _auswahlBisKm + ", _auswahlVonKm=" + _auswahlVonKm +
			", _betriebsArt=" + Arrays.toString(_betriebsArt) + ", _bezeichnung=" + _bezeichnung +
			", _datenZeit=" + _datenZeit + ", _ereignisse=" + Arrays.toString(_ereignisse) +
			", _gewaehlteSonderProgrammAktion=" + _gewaehlteSonderProgrammAktion +
			", _gewaehlteSonderProgrammRichtung=" + _gewaehlteSonderProgrammRichtung +
			", _gewaehlterSonderProgrammZustand=" + _gewaehlterSonderProgrammZustand +
			", _handSchaltung=" + _handSchaltung + ", _monatsAuswahlBereiche=" + _monatsAuswahlBereiche +
			", _monatsAuswahlMonate=" + Arrays.toString(_monatsAuswahlMonate) + ", _pid=" + _pid +
			", _prioritaetHandschaltung=" + _prioritaetHandschaltung + ", _querLaengsabgleich=" +
			_querLaengsabgleich + ", _schaltOptionen=" + Arrays.toString(_schaltOptionen) + ", _schaltbilder=" +
			Arrays.toString(_schaltbilder) + ", _sperrungen=" + Arrays.toString(_sperrungen) + ", _spurSperrung=" +
			_spurSperrung + ", _stundenAuswahlBereiche=" + _stundenAuswahlBereiche +
			", _stundenAuswahlStunden=" + Arrays.toString(_stundenAuswahlStunden) +
			", _systemKalenderEintraege=" + Arrays.toString(_systemKalenderEintraege) + ", _typBezeichnung=" +
			_typBezeichnung + ", _wochenTagAuswahlBereiche=" + _wochenTagAuswahlBereiche +
			", _wochenTagAuswahlTage=" + Arrays.toString(_wochenTagAuswahlTage) + ", _zeitBereichBis=" +
			Arrays.toString(_zeitBereichBis) + ", _zeitBereichVon=" + Arrays.toString(_zeitBereichVon) +
			", _zusatzPruefung=" + Arrays.toString(_zusatzPruefung) + "]";
	}

	/**
	 * Die gültigen SonderProgramm-Richtungen.
	 */
	public enum EnumSonderProgrammRichtung {
		/**
		 * Only two directions exist; an unset direction is a null field, not an extra constant.
		 */
		NO, SW
	}

	/**
	 * Mögliche Zustände eines SonderProgramm Sets.
	 */
	public enum EnumSonderProgrammZustand {
		/**
		 * The trailing numbers match each constant's ordinal(). Inserting or reordering constants
		 * shifts those ordinals for any code that relies on them.
		 */
		Aktiv, // 0
		SIM, // 1
		Fehler, // 2
		Pause, // 3
		Wartend, // 4
		abgelaufen, // 5
		abgebrochen, // 6
		inaktiv, // 7
		/**
		 * Has ordinal 8 and marks that no state has been selected.
		 */
		undefiniert /* keine Auswahl */
	}

	/**
	 * Every scalar field starts as null, so its getter returns null until the matching setter
	 * runs. Callers must check before unboxing the Double, Boolean or Long values.
	 */
	private String _pid = null;
	private String _bezeichnung = null;
	private String _typBezeichnung = null;
	private EnumSonderProgrammAktion _gewaehlteSonderProgrammAktion = null;
	private EnumSonderProgrammZustand _gewaehlterSonderProgrammZustand = null;
	private EnumSonderProgrammRichtung _gewaehlteSonderProgrammRichtung = null;
	private Double _auswahlVonKm = null;
	private Double _auswahlBisKm = null;
	/**
	 * A second kilometre range kept beside _auswahlVonKm/_auswahlBisKm. It is carried over by the
	 * copy constructor and clone.
	 */
	private Double _auswahlVonKm2 = null;
	private Double _auswahlBisKm2 = null;
	private Boolean _handSchaltung = null;
	private Sperrung _sperrungen[] = null;
	private String _prioritaetHandschaltung = null;
	private Boolean _querLaengsabgleich = null;
	/**
	 * These arrays are allocated with fixed lengths, but every element starts as null, not false.
	 * Their setters replace the whole array and accept any length or null, so the lengths shown
	 * here hold only until a setter is called.
	 */
	private Boolean[] _zusatzPruefung = new Boolean[3];
	private Boolean[] _schaltOptionen = new Boolean[2];
	private Boolean[] _betriebsArt = new Boolean[2];// Allgemein oder Ersatzbetrieb
	private Object[] _zeitBereichVon = new Object[3];// eine Liste mit zeitKombo, nullFeld und zeitFeld
	private Object[] _zeitBereichBis = new Object[3];// eine Liste mit zeitKombo, nullFeld und zeitFeld
	/**
	 * The Bereiche text is stored apart from the matching Boolean array, and nothing in this class
	 * keeps the two in step.
	 */
	private String _stundenAuswahlBereiche = null;
	/**
	 * With the initial arrays, valid indices are 0 to 23 here, 0 to 6 for _wochenTagAuswahlTage
	 * and 0 to 11 for _monatsAuswahlMonate. Index 24 on this array throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private Boolean[] _stundenAuswahlStunden = new Boolean[24];
	private String _wochenTagAuswahlBereiche = null;
	private Boolean[] _wochenTagAuswahlTage = new Boolean[7];
	private String _monatsAuswahlBereiche = null;
	private Boolean[] _monatsAuswahlMonate = new Boolean[12];
	private Schaltbild[] _schaltbilder = null;

	/**
	 * Held as a boxed Long with no unit or range check in this class.
	 */
	private Long _datenZeit = null;
	private SystemObject[] _ereignisse = null;
	private SystemObject[] _systemKalenderEintraege = null;

	/**
	 * Has no initializer, which for a field also means null. Both isSpurSperrung and
	 * getSpurSperrung read it.
	 */
	private Boolean _spurSperrung;

	/**
	 * @return Schaltbilder
	 */
	public Schaltbild[] getSchaltbilder() {
		return _schaltbilder;
	}

	/**
	 * Stores the given array reference itself, so later edits by the caller to that array show up
	 * in this record.
	 */
	public void setSchaltbilder(Schaltbild[] schaltbilder) {
		this._schaltbilder = schaltbilder;
	}

	/**
	 * Leaves every field at its initial value. Scalars and the unsized arrays stay null, while the
	 * sized Boolean and Object arrays are fresh arrays filled with null.
	 */
	public SonderProgramm() {
	}

	/**
	 * Copies each field by reference from the given instance, and a null argument throws
	 * NullPointerException at the first read. The arrays are shared, not duplicated. For example,
	 * writing getStundenAuswahlStunden()[5] = true on the copy also changes the source, whereas
	 * calling setStundenAuswahlStunden with a new array separates the two.
	 */
	public SonderProgramm(SonderProgramm sonderProgrammDatensatz) {
		this._pid = sonderProgrammDatensatz._pid;
		this._bezeichnung = sonderProgrammDatensatz._bezeichnung;
		this._typBezeichnung = sonderProgrammDatensatz._typBezeichnung;
		this._gewaehlteSonderProgrammAktion = sonderProgrammDatensatz._gewaehlteSonderProgrammAktion;
		this._gewaehlterSonderProgrammZustand = sonderProgrammDatensatz._gewaehlterSonderProgrammZustand;
		this._gewaehlteSonderProgrammRichtung = sonderProgrammDatensatz._gewaehlteSonderProgrammRichtung;
		this._auswahlVonKm = sonderProgrammDatensatz._auswahlVonKm;
		this._auswahlBisKm = sonderProgrammDatensatz._auswahlBisKm;
		this._auswahlVonKm2 = sonderProgrammDatensatz._auswahlVonKm2;
		this._auswahlBisKm2 = sonderProgrammDatensatz._auswahlBisKm2;
		this._handSchaltung = sonderProgrammDatensatz._handSchaltung;
		this._sperrungen = sonderProgrammDatensatz._sperrungen;
		this._prioritaetHandschaltung = sonderProgrammDatensatz._prioritaetHandschaltung;
		this._querLaengsabgleich = sonderProgrammDatensatz._querLaengsabgleich;
		this._zusatzPruefung = sonderProgrammDatensatz._zusatzPruefung;
		this._schaltOptionen = sonderProgrammDatensatz._schaltOptionen;
		this._betriebsArt = sonderProgrammDatensatz._betriebsArt;
		this._zeitBereichVon = sonderProgrammDatensatz._zeitBereichVon;
		this._zeitBereichBis = sonderProgrammDatensatz._zeitBereichBis;
		this._stundenAuswahlBereiche = sonderProgrammDatensatz._stundenAuswahlBereiche;
		this._stundenAuswahlStunden = sonderProgrammDatensatz._stundenAuswahlStunden;
		this._wochenTagAuswahlBereiche = sonderProgrammDatensatz._wochenTagAuswahlBereiche;
		this._wochenTagAuswahlTage = sonderProgrammDatensatz._wochenTagAuswahlTage;
		this._monatsAuswahlBereiche = sonderProgrammDatensatz._monatsAuswahlBereiche;
		this._monatsAuswahlMonate = sonderProgrammDatensatz._monatsAuswahlMonate;
		this._schaltbilder = sonderProgrammDatensatz._schaltbilder;
		this._schaltbilder = sonderProgrammDatensatz._schaltbilder;
		this._datenZeit = sonderProgrammDatensatz._datenZeit;
		this._ereignisse = sonderProgrammDatensatz._ereignisse;
		this._systemKalenderEintraege = sonderProgrammDatensatz._systemKalenderEintraege;
		this._spurSperrung = sonderProgrammDatensatz._spurSperrung;
	}

	/**
	 * Fills a fresh instance field by field in the same way as the copy constructor, so both
	 * produce the same field contents with shared arrays. A field added to the class has to be
	 * added here and in the copy constructor, and also in toString if it should appear there.
	 */
	@Override
	protected Object clone() throws CloneNotSupportedException {
		SonderProgramm sonderProgrammDatensatz = new SonderProgramm();

		sonderProgrammDatensatz._pid = this._pid;
		sonderProgrammDatensatz._bezeichnung = this._bezeichnung;
		sonderProgrammDatensatz._typBezeichnung = this._typBezeichnung;
		sonderProgrammDatensatz._gewaehlteSonderProgrammAktion = this._gewaehlteSonderProgrammAktion;
		sonderProgrammDatensatz._gewaehlterSonderProgrammZustand = this._gewaehlterSonderProgrammZustand;
		sonderProgrammDatensatz._gewaehlteSonderProgrammRichtung = this._gewaehlteSonderProgrammRichtung;
		sonderProgrammDatensatz._auswahlVonKm = this._auswahlVonKm;
		sonderProgrammDatensatz._auswahlBisKm = this._auswahlBisKm;
		sonderProgrammDatensatz._auswahlVonKm2 = this._auswahlVonKm2;
		sonderProgrammDatensatz._auswahlBisKm2 = this._auswahlBisKm2;
		sonderProgrammDatensatz._handSchaltung = this._handSchaltung;
		sonderProgrammDatensatz._sperrungen = this._sperrungen;
		sonderProgrammDatensatz._prioritaetHandschaltung = this._prioritaetHandschaltung;
		sonderProgrammDatensatz._querLaengsabgleich = this._querLaengsabgleich;
		sonderProgrammDatensatz._zusatzPruefung = this._zusatzPruefung;
		sonderProgrammDatensatz._schaltOptionen = this._schaltOptionen;
		sonderProgrammDatensatz._betriebsArt = this._betriebsArt;
		sonderProgrammDatensatz._zeitBereichVon = this._zeitBereichVon;
		sonderProgrammDatensatz._zeitBereichBis = this._zeitBereichBis;
		sonderProgrammDatensatz._stundenAuswahlBereiche = this._stundenAuswahlBereiche;
		sonderProgrammDatensatz._stundenAuswahlStunden = this._stundenAuswahlStunden;
		sonderProgrammDatensatz._wochenTagAuswahlBereiche = this._wochenTagAuswahlBereiche;
		sonderProgrammDatensatz._wochenTagAuswahlTage = this._wochenTagAuswahlTage;
		sonderProgrammDatensatz._monatsAuswahlBereiche = this._monatsAuswahlBereiche;
		sonderProgrammDatensatz._monatsAuswahlMonate = this._monatsAuswahlMonate;
		sonderProgrammDatensatz._schaltbilder = this._schaltbilder;
		sonderProgrammDatensatz._schaltbilder = this._schaltbilder;
		sonderProgrammDatensatz._datenZeit = this._datenZeit;
		sonderProgrammDatensatz._ereignisse = this._ereignisse;
		sonderProgrammDatensatz._systemKalenderEintraege = this._systemKalenderEintraege;
		sonderProgrammDatensatz._spurSperrung = this._spurSperrung;

		// Returned as Object to match the overridden signature; kopie performs the cast.
		return sonderProgrammDatensatz;
	}

	/**
	 * Calls clone and casts the result. If CloneNotSupportedException arises, it prints the stack
	 * trace and returns null, so callers of kopie should allow for a null result.
	 */
	public SonderProgramm kopie() {
		try {
			return (SonderProgramm) clone();
		} catch(CloneNotSupportedException e) {
			e.printStackTrace();
			return null;
		}
	}

	public String getBezeichnung() {
		return _bezeichnung;
	}

	public void setBezeichnung(String name) {
		this._bezeichnung = name;
	}

	/**
	 * Reads and writes the same field as getGewaehlteSonderProgrammAktion and
	 * setGewaehlteSonderProgrammAktion, so a value set through one pair is returned by the other.
	 */
	public EnumSonderProgrammAktion getGewaehlterEngstellenTyp() {
		return _gewaehlteSonderProgrammAktion;
	}

	public void setGewaehlterEngstellenTyp(EnumSonderProgrammAktion engstellenTyp) {
		this._gewaehlteSonderProgrammAktion = engstellenTyp;
	}

	public String getTypBezeichnung() {
		return _typBezeichnung;
	}

	public void setTypBezeichnung(String typBezeichnung) {
		this._typBezeichnung = typBezeichnung;
	}

	public EnumSonderProgrammAktion getGewaehlteSonderProgrammAktion() {
		return _gewaehlteSonderProgrammAktion;
	}

	public void setGewaehlteSonderProgrammAktion(EnumSonderProgrammAktion gewaehlteSonderProgrammAktion) {
		this._gewaehlteSonderProgrammAktion = gewaehlteSonderProgrammAktion;
	}

	public EnumSonderProgrammZustand getGewaehlterSonderProgrammZustand() {
		return _gewaehlterSonderProgrammZustand;
	}

	public void setGewaehlterSonderProgrammZustand(EnumSonderProgrammZustand gewaehlterSonderProgrammZustand) {
		this._gewaehlterSonderProgrammZustand = gewaehlterSonderProgrammZustand;
	}

	public EnumSonderProgrammRichtung getGewaehlteSonderProgrammRichtung() {
		return _gewaehlteSonderProgrammRichtung;
	}

	public void setGewaehlteSonderProgrammRichtung(EnumSonderProgrammRichtung gewaehlteSonderProgrammRichtung) {
		this._gewaehlteSonderProgrammRichtung = gewaehlteSonderProgrammRichtung;
	}

	/**
	 * Maps a speed-limit display content to label text by testing it against the listed constants
	 * with equals, in the order written. For TLS_ZULAESSIGE_HOECHST_80, the UNDEFINIERT, 120 and
	 * 100 tests fail and the fourth returns "80 km/h". Any value not listed yields null, and a
	 * null argument throws NullPointerException at the first equals call.
	 */
	public static String umsetzungGeschwindigkeitsbeschränkung(AnzeigeInhaltTyp inhalt) {
		// Stays null when no branch matches, and that null is what the caller receives.
		String returnString = null;

		if(inhalt.equals(AnzeigeInhaltTyp.UNDEFINIERT)) {
			returnString = "undefiniert";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_120)) {
			returnString = "120 km/h";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_100)) {
			returnString = "100 km/h";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_80)) {
			returnString = "80 km/h";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_60)) {
			returnString = "60 km/h";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_ZULAESSIGE_HOECHST_40)) {
			returnString = "40 km/h";
		}

		return returnString;
	}

	/**
	 * Follows the same scheme for overtaking bans. UNDEFINIERT gives "undefiniert", and each of
	 * the two ban constants gives its own label. Every other content gives null, and a null
	 * argument throws NullPointerException.
	 */
	public static String umsetzungUeberholverbot(AnzeigeInhaltTyp inhalt) {
		String returnString = null;

		if(inhalt.equals(AnzeigeInhaltTyp.UNDEFINIERT)) {
			returnString = "undefiniert";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_ALLGEMEIN)) {
			returnString = "allgemeines Überholverbot";
		} else if(inhalt.equals(AnzeigeInhaltTyp.TLS_UEBERHOLVERBOT_LKW)) {
			returnString = "Lkw-Überholverbot";
		}

		return returnString;
	}

	/**
	 * Array getters return the stored array itself, not a copy, so a caller writing into it
	 * changes this record and every copy that shares the array.
	 */
	public Boolean[] getSchaltOptionen() {
		return _schaltOptionen;
	}

	public void setSchaltOptionen(Boolean[] schaltOptionen) {
		this._schaltOptionen = schaltOptionen;
	}

	public Boolean[] getBetriebsArt() {
		return _betriebsArt;
	}

	public void setBetriebsArt(Boolean[] betriebsArt) {
		this._betriebsArt = betriebsArt;
	}

	/**
	 * The elements are typed as Object, so readers must cast each slot to the type that was stored
	 * there. No check here enforces the three-slot layout.
	 */
	public Object[] getZeitBereichVon() {
		return _zeitBereichVon;
	}

	public void setZeitBereichVon(Object[] zeitBereichVon) {
		this._zeitBereichVon = zeitBereichVon;
	}

	public Object[] getZeitBereichBis() {
		return _zeitBereichBis;
	}

	public void setZeitBereichBis(Object[] zeitBereichBis) {
		this._zeitBereichBis = zeitBereichBis;
	}

	/**
	 * Returned exactly as set; the text is neither parsed nor validated in this class.
	 */
	public String getStundenAuswahlBereiche() {
		return _stundenAuswahlBereiche;
	}

	public void setStundenAuswahlBereiche(String stundenAuswahlBereiche) {
		this._stundenAuswahlBereiche = stundenAuswahlBereiche;
	}

	public Boolean[] getStundenAuswahlStunden() {
		return _stundenAuswahlStunden;
	}

	public void setStundenAuswahlStunden(Boolean[] stundenAuswahlStunden) {
		this._stundenAuswahlStunden = stundenAuswahlStunden;
	}

	public String getWochenTagAuswahlBereiche() {
		return _wochenTagAuswahlBereiche;
	}

	public void setWochenTagAuswahlBereiche(String wochenTagAuswahlBereiche) {
		this._wochenTagAuswahlBereiche = wochenTagAuswahlBereiche;
	}

	public Boolean[] getWochenTagAuswahlTage() {
		return _wochenTagAuswahlTage;
	}

	public void setWochenTagAuswahlTage(Boolean[] wochenTagAuswahlTage) {
		this._wochenTagAuswahlTage = wochenTagAuswahlTage;
	}

	public String getMonatsAuswahlBereiche() {
		return _monatsAuswahlBereiche;
	}

	public void setMonatsAuswahlBereiche(String monatsAuswahlBereiche) {
		this._monatsAuswahlBereiche = monatsAuswahlBereiche;
	}

	public Boolean[] getMonatsAuswahlMonate() {
		return _monatsAuswahlMonate;
	}

	public void setMonatsAuswahlMonate(Boolean[] monatsAuswahlMonate) {
		this._monatsAuswahlMonate = monatsAuswahlMonate;
	}

	/**
	 * May return null. No method here requires a from value to be below its to value or relates
	 * this range to the second one.
	 */
	public Double getAuswahlVonKm() {
		return _auswahlVonKm;
	}

	public void setAuswahlVonKm(Double auswahlVonKm) {
		this._auswahlVonKm = auswahlVonKm;
	}

	public Double getAuswahlBisKm() {
		return _auswahlBisKm;
	}

	public void setAuswahlBisKm(Double auswahlBisKm) {
		this._auswahlBisKm = auswahlBisKm;
	}

	public Double getAuswahlVonKm2() {
		return _auswahlVonKm2;
	}

	public void setAuswahlVonKm2(Double auswahlVonKm) {
		this._auswahlVonKm2 = auswahlVonKm;
	}

	public Double getAuswahlBisKm2() {
		return _auswahlBisKm2;
	}

	public void setAuswahlBisKm2(Double auswahlBisKm) {
		this._auswahlBisKm2 = auswahlBisKm;
	}

	public Long getDatenZeit() {
		return _datenZeit;
	}

	public void setDatenZeit(Long datenZeit) {
		this._datenZeit = datenZeit;
	}

	public Boolean getQuerLaengsabgleich() {
		return _querLaengsabgleich;
	}

	public void setQuerLaengsabgleich(Boolean querLaengsabgleich) {
		this._querLaengsabgleich = querLaengsabgleich;
	}

	public Boolean[] getZusatzPruefung() {
		return _zusatzPruefung;
	}

	public void setZusatzPruefung(Boolean[] zusatzPruefung) {
		this._zusatzPruefung = zusatzPruefung;
	}

	public Boolean getHandSchaltung() {
		return _handSchaltung;
	}

	public void setHandSchaltung(Boolean handSchaltung) {
		this._handSchaltung = handSchaltung;
	}

	/**
	 * Kept as free text; this class applies no range or format check.
	 */
	public String getPrioritaetHandschaltung() {
		return _prioritaetHandschaltung;
	}

	public void setPrioritaetHandschaltung(String prioritaetHandschaltung) {
		this._prioritaetHandschaltung = prioritaetHandschaltung;
	}

	/**
	 * Returns the boxed value, which may be null, so using it directly in a condition can throw
	 * NullPointerException on unboxing.
	 */
	public Boolean isSpurSperrung() {
		return _spurSperrung;
	}

	public void setSpurSperrung(Boolean spurSperrung) {
		this._spurSperrung = spurSperrung;
	}

	public String getPid() {
		return _pid;
	}

	public void setPid(String pid) {
		this._pid = pid;
	}

	public Sperrung[] getSperrungen() {
		return _sperrungen;
	}

	public void setSperrungen(Sperrung[] sperrungen) {
		this._sperrungen = sperrungen;
	}

	/**
	 * Reads the same field and gives the same result as isSpurSperrung.
	 */
	public Boolean getSpurSperrung() {
		return _spurSperrung;
	}

	/**
	 * Returns the stored array reference, which stays null until setEreignisse is called.
	 */
	public SystemObject[] getEreignisse() {
		return _ereignisse;
	}

	public void setEreignisse(SystemObject[] ereignisse) {
		this._ereignisse = ereignisse;
	}

	/**
	 * As with the events, the array reference is shared with copies made by kopie or the copy
	 * constructor.
	 */
	public SystemObject[] getSystemKalenderEintraege() {
		return _systemKalenderEintraege;
	}

	public void setSystemKalenderEintraege(SystemObject[] systemKalenderEintraege) {
		this._systemKalenderEintraege = systemKalenderEintraege;
	}

}
