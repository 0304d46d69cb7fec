package de.aldenor.buv.plugin.engstvw;

import de.aldenor.buv.rw.basislib.ort.FilterAsbOrtsangabe;
import de.aldenor.buv.rw.basislib.ort.FilterBetriebskilometer;
import de.aldenor.buv.rw.basislib.ort.FilterKnoten;
import de.aldenor.buv.rw.basislib.ort.FilterStrassenSegmentOffset;
import de.aldenor.buv.rw.basislib.ort.OrtsangabeEnumeratorAuswahl;

/**
 * Hält den aktuellen Datensatz für eine Engstelle
 * 
 *
 */
public class Engstelle implements Cloneable {

	/**
	 * Kind of bottleneck: a roadworks site (Baustelle) or an accident (Unfall).
	 */
	public enum EnumEngstellenTypen {
		Baustelle,

		Unfall;
	}

	/**
	 * Planning state of a roadworks site, from draft to cancelled.
	 */
	public enum EnumStatusBaustelle {
		entworfen,

		geplant,

		gültig,

		storniert;
	}

	/** public Identifikation in Datenverteiler */
	private String _pid = null;

	/** öffentlicher Name einer Engstelle */
	private String _name = null;
	
	/** Baustelle oder Unfall */
	private EnumEngstellenTypen _gewaehlterEngstellenTyp = null;

	/** Status einer Baustelle */
	private EnumStatusBaustelle _gewaehlterStatusBaustelle = null;

	/** Restkapazität der vorhandenen Fahrstreifen */
	private long _restkapazitaet = 0;

	/** Geschätzte zeitliche Gültigkeit der Engstelle */
	private long _zeitlicheGueltigkeitVon = 0;
	/**
	 * End of the validity period, in the same unit as _zeitlicheGueltigkeitVon.
	 */
	private long _zeitlicheGueltigkeitBis = 0;

	/** Art der Lage der Engstelle nach AVE-Definition */
	private OrtsangabeEnumeratorAuswahl _lageVonEngstellenAnfangOrtsangabeTyp = null;

	/** Daten für die beginnende Engstelle nach AVE */
	private FilterAsbOrtsangabe _vonDatenAsbOrtsangabe = null;
	/**
	 * Alternative forms for the start location; _lageVonEngstellenAnfangOrtsangabeTyp says which
	 * of them applies.
	 */
	private FilterBetriebskilometer _vonDatenBetriebskilometer = null;
	private FilterKnoten _vonDatenKnotenOffset = null;
	private FilterStrassenSegmentOffset _vonDatenStrassenSegmentOffset = null;

	/** Art der Lage der Engstelle nach AVE-Definition */
	private OrtsangabeEnumeratorAuswahl _lageBisEngstellenEndeOrtsangabeTyp = null;

	/** Daten für die endende Engstelle nach AVE */
	private FilterAsbOrtsangabe _bisDatenAsbOrtsangabe = null;
	/**
	 * Alternative forms for the end location; _lageBisEngstellenEndeOrtsangabeTyp says which of
	 * them applies.
	 */
	private FilterBetriebskilometer _bisDatenBetriebskilometer = null;
	private FilterKnoten _bisDatenKnotenOffset = null;
	private FilterStrassenSegmentOffset _bisDatenStrassenSegmentOffset = null;


	
	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Engstelle clone() {
		// Builds a new record instead of calling super.clone(), so only the fields listed below
		// are carried over.
		Engstelle datensatz = new Engstelle();

		// The name gets a prefix so that the copy can be told apart in lists: "A1" becomes "Kopie
		// von A1".
		datensatz._name = new StringBuilder("Kopie von ").append(_name)
				.toString();
		// Enum values are constants, so the copy and the original can share them.
		datensatz._gewaehlterEngstellenTyp = _gewaehlterEngstellenTyp;
		datensatz._gewaehlterStatusBaustelle = _gewaehlterStatusBaustelle;
		// Capacity and validity times are primitive longs and are copied by value.
		datensatz._restkapazitaet = _restkapazitaet;
		datensatz._zeitlicheGueltigkeitVon = _zeitlicheGueltigkeitVon;
		datensatz._zeitlicheGueltigkeitBis = _zeitlicheGueltigkeitBis;

		// The start location type is copied together with its four data fields, so type and data
		// stay consistent.
		datensatz._lageVonEngstellenAnfangOrtsangabeTyp = _lageVonEngstellenAnfangOrtsangabeTyp;

		// The location filter objects are assigned by reference; the copy and the original share
		// the same instances, so changing one of them affects both records.
		datensatz._vonDatenAsbOrtsangabe = _vonDatenAsbOrtsangabe;
		datensatz._vonDatenBetriebskilometer = _vonDatenBetriebskilometer;
		datensatz._vonDatenKnotenOffset = _vonDatenKnotenOffset;
		datensatz._vonDatenStrassenSegmentOffset = _vonDatenStrassenSegmentOffset;

		// The end location type is copied together with its four data fields.
		datensatz._lageBisEngstellenEndeOrtsangabeTyp = _lageBisEngstellenEndeOrtsangabeTyp;

		datensatz._bisDatenAsbOrtsangabe = _bisDatenAsbOrtsangabe;
		datensatz._bisDatenBetriebskilometer = _bisDatenBetriebskilometer;
		datensatz._bisDatenKnotenOffset = _bisDatenKnotenOffset;
		datensatz._bisDatenStrassenSegmentOffset = _bisDatenStrassenSegmentOffset;

		// The PID is not copied and stays null in the copy until setPid is called.
		return datensatz;
	}

	/**
	 * @param pid
	 *            the pid to set
	 */
	public void setPid(String pid) {
		// The PID identifies the record in the data distributor.
		_pid = pid;
	}

	/**
	 * @return the pid
	 */
	public String getPid() {
		return _pid;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return _name;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		// clone builds its name from this value.
		_name = name;
	}

	/**
	 * @return the gewaehlterEngstellenTyp
	 */
	public EnumEngstellenTypen getGewaehlterEngstellenTyp() {
		return _gewaehlterEngstellenTyp;
	}

	/**
	 * @param gewaehlterEngstellenTyp
	 *            the gewaehlterEngstellenTyp to set
	 */
	public void setGewaehlterEngstellenTyp(
			EnumEngstellenTypen gewaehlterEngstellenTyp) {
		_gewaehlterEngstellenTyp = gewaehlterEngstellenTyp;
	}

	/**
	 * @return the gewaehlterStatusBaustelle
	 */
	public EnumStatusBaustelle getGewaehlterStatusBaustelle() {
		return _gewaehlterStatusBaustelle;
	}

	/**
	 * @param gewaehlterStatusBaustelle
	 *            the gewaehlterStatusBaustelle to set
	 */
	public void setGewaehlterStatusBaustelle(
			EnumStatusBaustelle gewaehlterStatusBaustelle) {
		_gewaehlterStatusBaustelle = gewaehlterStatusBaustelle;
	}

	/**
	 * @return the restkapazitaet
	 */
	public long getRestkapazitaet() {
		return _restkapazitaet;
	}

	/**
	 * @param restkapazitaet
	 *            the restkapazitaet to set
	 */
	public void setRestkapazitaet(long restkapazitaet) {
		// Any long is accepted, including negative values and zero.
		_restkapazitaet = restkapazitaet;
	}

	/**
	 * @return the zeitlicheGueltigkeitVon
	 */
	public long getZeitlicheGueltigkeitVon() {
		return _zeitlicheGueltigkeitVon;
	}

	/**
	 * @param zeitlicheGueltigkeitVon
	 *            the zeitlicheGueltigkeitVon to set
	 */
	public void setZeitlicheGueltigkeitVon(long zeitlicheGueltigkeitVon) {
		// Not checked against _zeitlicheGueltigkeitBis, so a start after the end is accepted.
		_zeitlicheGueltigkeitVon = zeitlicheGueltigkeitVon;
	}

	/**
	 * @return the zeitlicheGueltigkeitBis
	 */
	public long getZeitlicheGueltigkeitBis() {
		return _zeitlicheGueltigkeitBis;
	}

	/**
	 * @param zeitlicheGueltigkeitBis
	 *            the zeitlicheGueltigkeitBis to set
	 */
	public void setZeitlicheGueltigkeitBis(long zeitlicheGueltigkeitBis) {
		// Not checked against _zeitlicheGueltigkeitVon.
		_zeitlicheGueltigkeitBis = zeitlicheGueltigkeitBis;
	}

	/**
	 * @return the lageVonEngstellenAnfangOrtsangabeTyp
	 */
	public OrtsangabeEnumeratorAuswahl getLageVonEngstellenAnfangOrtsangabeTyp() {
		return _lageVonEngstellenAnfangOrtsangabeTyp;
	}

	/**
	 * @param lageVonEngstellenAnfangOrtsangabeTyp
	 *            the lageVonEngstellenAnfangOrtsangabeTyp to set
	 */
	public void setLageVonEngstellenAnfangOrtsangabeTyp(
			OrtsangabeEnumeratorAuswahl lageVonEngstellenAnfangOrtsangabeTyp) {
		// Setting the type does not clear the data fields of the other location forms.
		_lageVonEngstellenAnfangOrtsangabeTyp = lageVonEngstellenAnfangOrtsangabeTyp;
	}

	/**
	 * @return the vonDatenOrtsangabe
	 */
	public FilterAsbOrtsangabe getVonDatenOrtsangabe() {
		return _vonDatenAsbOrtsangabe;
	}

	/**
	 * @param datenAsbOrtsangabe
	 *            the vonDatenOrtsangabe to set
	 */
	public void setVonDatenAsbOrtsangabe(FilterAsbOrtsangabe datenAsbOrtsangabe) {
		_vonDatenAsbOrtsangabe = datenAsbOrtsangabe;
	}

	/**
	 * @return the vonDatenBetriebskilometer
	 */
	public FilterBetriebskilometer getVonDatenBetriebskilometer() {
		return _vonDatenBetriebskilometer;
	}

	/**
	 * @param datenBetriebskilometer
	 *            the vonDatenBetriebskilometer to set
	 */
	public void setVonDatenBetriebskilometer(
			FilterBetriebskilometer datenBetriebskilometer) {
		_vonDatenBetriebskilometer = datenBetriebskilometer;
	}

	/**
	 * @return the vonDatenKnotenOffset
	 */
	public FilterKnoten getVonDatenKnotenOffset() {
		return _vonDatenKnotenOffset;
	}

	/**
	 * @param datenKnotenOffset
	 *            the vonDatenKnotenOffset to set
	 */
	public void setVonDatenKnotenOffset(FilterKnoten datenKnotenOffset) {
		_vonDatenKnotenOffset = datenKnotenOffset;
	}

	/**
	 * @return the vonDatenStrassenSegmentOffset
	 */
	public FilterStrassenSegmentOffset getVonDatenStrassenSegmentOffset() {
		return _vonDatenStrassenSegmentOffset;
	}

	/**
	 * @param datenStrassenSegmentOffset
	 *            the vonDatenStrassenSegmentOffset to set
	 */
	public void setVonDatenStrassenSegmentOffset(
			FilterStrassenSegmentOffset datenStrassenSegmentOffset) {
		_vonDatenStrassenSegmentOffset = datenStrassenSegmentOffset;
	}

	/**
	 * @return the lageBisEngstellenEndeOrtsangabeTyp
	 */
	public OrtsangabeEnumeratorAuswahl getLageBisEngstellenEndeOrtsangabeTyp() {
		return _lageBisEngstellenEndeOrtsangabeTyp;
	}

	/**
	 * @param bisEngstellenEndeOrtsangabeTyp
	 *            the lageBisEngstellenEndeOrtsangabeTyp to set
	 */
	public void setLageBisEngstellenEndeOrtsangabeTyp(
			OrtsangabeEnumeratorAuswahl bisEngstellenEndeOrtsangabeTyp) {
		// Setting the type does not clear the data fields of the other location forms.
		_lageBisEngstellenEndeOrtsangabeTyp = bisEngstellenEndeOrtsangabeTyp;
	}

	/**
	 * @return the bisDatenAsbOrtsangabe
	 */
	public FilterAsbOrtsangabe getBisDatenAsbOrtsangabe() {
		return _bisDatenAsbOrtsangabe;
	}

	/**
	 * @param datenAsbOrtsangabe
	 *            the bisDatenAsbOrtsangabe to set
	 */
	public void setBisDatenAsbOrtsangabe(FilterAsbOrtsangabe datenAsbOrtsangabe) {
		_bisDatenAsbOrtsangabe = datenAsbOrtsangabe;
	}

	/**
	 * @return the bisDatenBetriebskilometer
	 */
	public FilterBetriebskilometer getBisDatenBetriebskilometer() {
		return _bisDatenBetriebskilometer;
	}

	/**
	 * @param datenBetriebskilometer
	 *            the bisDatenBetriebskilometer to set
	 */
	public void setBisDatenBetriebskilometer(
			FilterBetriebskilometer datenBetriebskilometer) {
		_bisDatenBetriebskilometer = datenBetriebskilometer;
	}

	/**
	 * @return the bisDatenKnotenOffset
	 */
	public FilterKnoten getBisDatenKnotenOffset() {
		return _bisDatenKnotenOffset;
	}

	/**
	 * @param datenKnotenOffset
	 *            the bisDatenKnotenOffset to set
	 */
	public void setBisDatenKnotenOffset(FilterKnoten datenKnotenOffset) {
		_bisDatenKnotenOffset = datenKnotenOffset;
	}

	/**
	 * @return the bisDatenStrassenSegmentOffset
	 */
	public FilterStrassenSegmentOffset getBisDatenStrassenSegmentOffset() {
		return _bisDatenStrassenSegmentOffset;
	}

	/**
	 * @param datenStrassenSegmentOffset
	 *            the bisDatenStrassenSegmentOffset to set
	 */
	public void setBisDatenStrassenSegmentOffset(
			FilterStrassenSegmentOffset datenStrassenSegmentOffset) {
		_bisDatenStrassenSegmentOffset = datenStrassenSegmentOffset;
	}

}
