/*
 * A mutable record for one special program of the line control system, filled and read through
 * plain getters and setters. Every field starts as null, except the three Boolean arrays, which
 * start with fixed lengths of 3, 2 and 2 and all elements null. Setters store the given value or
 * array reference unchecked. Array getters hand out the stored array itself, so a caller's change
 * to its elements changes this record.
 */
package de.aldenor.buv.plugin.anlagendarstellung.sonderprogramm;

import de.aldenor.dav.daf.main.config.SystemObject;

/**
 * Datensatz eines Sonderprogramms der Streckenbeeinflussungsanlage, wie er in der
 * atg.sswSbaSonderprogramm steht. Nicht gesetzte Werte sind null.
 */
public class SonderProgramm {

	/** Aktionen, die mit einem Sonderprogramm angefordert werden */
	public enum EnumSonderProgrammAktion {
		/**
		 * Undefiniert is a real value that can be selected; a null action field is a separate
		 * state meaning that nothing has been set.
		 */
		Bilden, Ändern, Löschen, Parametrieren, undefiniert
	}

	/** Fahrtrichtungen der Sonderprogramme */
	public enum EnumSonderProgrammRichtung {
		/**
		 * These are the two direction values; the field below stays null until a direction is set.
		 */
		NO, SW
	}

	private String _pid = null;

	private String _bezeichnung = null;

	private String _typBezeichnung = null;

	/**
	 * Null means no action has been chosen yet, which differs from the value undefiniert.
	 */
	private EnumSonderProgrammAktion _gewaehlteSonderProgrammAktion = null;

	private EnumSonderProgrammRichtung _gewaehlteSonderProgrammRichtung = null;

	/**
	 * Start of the selected kilometre range; null when unset. Nothing here forces it to lie below
	 * the end value.
	 */
	private Double _auswahlVonKm = null;

	/**
	 * End of the selected kilometre range; null when unset. A range may be given in either order.
	 */
	private Double _auswahlBisKm = null;

	private Boolean _handSchaltung = null;

	/**
	 * Kept as free text, so no range or format of the priority is checked here.
	 */
	private String _prioritaetHandschaltung = null;

	private Boolean _querLaengsabgleich = null;

	/**
	 * Three slots exist from the start, each null until set. setZusatzPruefung may replace the
	 * array with one of any length, so readers must not assume three.
	 */
	private Boolean[] _zusatzPruefung = new Boolean[3];

	/**
	 * Two slots exist from the start, each null. The setter may swap in an array of another
	 * length.
	 */
	private Boolean[] _schaltOptionen = new Boolean[2];

	/**
	 * Two slots exist from the start, each null. The setter replaces the whole array reference.
	 */
	private Boolean[] _betriebsArt = new Boolean[2];

	/**
	 * Null, not an empty array, until sperrungen are set, so readers must check for null before
	 * iterating.
	 */
	private Sperrung[] _sperrungen = null;

	/**
	 * Null until set, like the lane closures, so a missing list and an empty list stay different.
	 */
	private Schaltbild[] _schaltbilder = null;

	private Boolean _spurSperrung = null;

	/**
	 * Null until set. The value is stored as given, with no conversion.
	 */
	private Long _datenZeit = null;

	/**
	 * Null until set. Holds references to system objects without resolving or checking them.
	 */
	private SystemObject[] _ereignisse = null;

	/**
	 * Null until set, with the same handling as the events array.
	 */
	private SystemObject[] _systemKalenderEintraege = null;

	public String getPid() {
		return _pid;
	}

	public void setPid(final String pid) {
		_pid = pid;
	}

	public String getBezeichnung() {
		return _bezeichnung;
	}

	public void setBezeichnung(final String bezeichnung) {
		_bezeichnung = bezeichnung;
	}

	public String getTypBezeichnung() {
		return _typBezeichnung;
	}

	public void setTypBezeichnung(final String typBezeichnung) {
		_typBezeichnung = typBezeichnung;
	}

	public EnumSonderProgrammAktion getGewaehlteSonderProgrammAktion() {
		return _gewaehlteSonderProgrammAktion;
	}

	public void setGewaehlteSonderProgrammAktion(final EnumSonderProgrammAktion gewaehlteSonderProgrammAktion) {
		_gewaehlteSonderProgrammAktion = gewaehlteSonderProgrammAktion;
	}

	public EnumSonderProgrammRichtung getGewaehlteSonderProgrammRichtung() {
		return _gewaehlteSonderProgrammRichtung;
	}

	public void setGewaehlteSonderProgrammRichtung(final EnumSonderProgrammRichtung gewaehlteSonderProgrammRichtung) {
		_gewaehlteSonderProgrammRichtung = gewaehlteSonderProgrammRichtung;
	}

	public Double getAuswahlVonKm() {
		return _auswahlVonKm;
	}

	public void setAuswahlVonKm(final Double auswahlVonKm) {
		_auswahlVonKm = auswahlVonKm;
	}

	public Double getAuswahlBisKm() {
		return _auswahlBisKm;
	}

	public void setAuswahlBisKm(final Double auswahlBisKm) {
		_auswahlBisKm = auswahlBisKm;
	}

	public Boolean getHandSchaltung() {
		return _handSchaltung;
	}

	public void setHandSchaltung(final Boolean handSchaltung) {
		_handSchaltung = handSchaltung;
	}

	public String getPrioritaetHandschaltung() {
		return _prioritaetHandschaltung;
	}

	public void setPrioritaetHandschaltung(final String prioritaetHandschaltung) {
		_prioritaetHandschaltung = prioritaetHandschaltung;
	}

	public Boolean getQuerLaengsabgleich() {
		return _querLaengsabgleich;
	}

	public void setQuerLaengsabgleich(final Boolean querLaengsabgleich) {
		_querLaengsabgleich = querLaengsabgleich;
	}

	public Boolean[] getZusatzPruefung() {
		return _zusatzPruefung;
	}

	public void setZusatzPruefung(final Boolean[] zusatzPruefung) {
		_zusatzPruefung = zusatzPruefung;
	}

	public Boolean[] getSchaltOptionen() {
		return _schaltOptionen;
	}

	public void setSchaltOptionen(final Boolean[] schaltOptionen) {
		_schaltOptionen = schaltOptionen;
	}

	public Boolean[] getBetriebsArt() {
		return _betriebsArt;
	}

	public void setBetriebsArt(final Boolean[] betriebsArt) {
		_betriebsArt = betriebsArt;
	}

	public Sperrung[] getSperrungen() {
		return _sperrungen;
	}

	public void setSperrungen(final Sperrung[] sperrungen) {
		_sperrungen = sperrungen;
	}

	public Schaltbild[] getSchaltbilder() {
		return _schaltbilder;
	}

	public void setSchaltbilder(final Schaltbild[] schaltbilder) {
		_schaltbilder = schaltbilder;
	}

	public Boolean getSpurSperrung() {
		return _spurSperrung;
	}

	public void setSpurSperrung(final Boolean spurSperrung) {
		_spurSperrung = spurSperrung;
	}

	public Long getDatenZeit() {
		return _datenZeit;
	}

	public void setDatenZeit(final Long datenZeit) {
		_datenZeit = datenZeit;
	}

	public SystemObject[] getEreignisse() {
		return _ereignisse;
	}

	public void setEreignisse(final SystemObject[] ereignisse) {
		_ereignisse = ereignisse;
	}

	public SystemObject[] getSystemKalenderEintraege() {
		return _systemKalenderEintraege;
	}

	public void setSystemKalenderEintraege(final SystemObject[] systemKalenderEintraege) {
		_systemKalenderEintraege = systemKalenderEintraege;
	}
}
