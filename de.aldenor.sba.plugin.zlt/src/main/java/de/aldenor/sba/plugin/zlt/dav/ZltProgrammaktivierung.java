/*
 * Program-activation record for one system object, built from or refreshed by a received result.
 * initFromResult takes object and time from the result and reads status text, program number and
 * short name from the data, or clears those three when the result has no data, so one instance can
 * follow its object over time. Equality and hash code include all four fields on top of the
 * object, so the hash changes whenever a new result alters the record.
 */
package de.aldenor.sba.plugin.zlt.dav;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

public class ZltProgrammaktivierung extends AbstractAtgData {

	private Date _zeitstempel;
	private String _status;
	private Long _programmNummer;
	private String _kuerzel;

	/**
	 * Leaves all fields null; initFromResult or the setters fill them.
	 */
	public ZltProgrammaktivierung() {
	}

	/**
	 * A null result leaves every field null, including the object.
	 */
	public ZltProgrammaktivierung(final ResultData result) {
		this.initFromResult(result);
	}

	public ZltProgrammaktivierung(final SystemObject so) {
		super(so);
	}

	/**
	 * @param so
	 * @param zeitstempel
	 * @param status
	 * @param programmNummer
	 * @param kuerzel
	 */
	public ZltProgrammaktivierung(final SystemObject so, final Date zeitstempel, final String status, final Long programmNummer, final String kuerzel) {
		super(so);
		this._zeitstempel = zeitstempel;
		this._status = status;
		this._programmNummer = programmNummer;
		this._kuerzel = kuerzel;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see de.aldenor.sba.plugin.zlt.dav.AbstractAtgData#initFromResult(de.
	 * aldenor.dav.daf.main.ResultData)
	 */
	@Override
	public void initFromResult(final ResultData result) {
		// A null result changes nothing, so earlier values are kept.
		if (result != null) {
			this.setSo(result.getObject());
			// The timestamp is taken even when the result carries no data, so an empty result
			// still records its time.
			this.setZeitstempel(new Date(result.getDataTime()));
			if (result.hasData()) {
				final Data data = result.getData();
				// Status is read through its scaled value as text, the program number as the raw
				// unscaled value and the short name as plain text.
				final String status = data.getScaledValue("Status").getText();
				this.setStatus(status);
				// Boxed to Long by setProgrammNummer; only the no-data branch sets it to null.
				final long programmNr = data.getUnscaledValue("Programm-Nr").longValue();
				this.setProgrammNummer(programmNr);
				final String kuerzel = data.getTextValue("Kürzel").getText();
				this.setKuerzel(kuerzel);
			}
			else {
				// No data: the three payload fields are cleared while object and timestamp stay
				// set from the result.
				this.setStatus(null);
				this.setProgrammNummer(null);
				this.setKuerzel(null);
			}
		}

	}

	/**
	 * @return the zeitstempel
	 */
	public Date getZeitstempel() {
		return this._zeitstempel;
	}

	/**
	 * @param zeitstempel
	 *            the zeitstempel to set
	 */
	public void setZeitstempel(final Date zeitstempel) {
		this._zeitstempel = zeitstempel;
	}

	/**
	 * @return the status
	 */
	public String getStatus() {
		return this._status;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(final String status) {
		this._status = status;
	}

	/**
	 * @return the programmNummer
	 */
	public Long getProgrammNummer() {
		return this._programmNummer;
	}

	/**
	 * @param programmNummer
	 *            the programmNummer to set
	 */
	public void setProgrammNummer(final Long programmNummer) {
		this._programmNummer = programmNummer;
	}

	/**
	 * @return the kuerzel
	 */
	public String getKuerzel() {
		return this._kuerzel;
	}

	/**
	 * @param kuerzel
	 *            the kuerzel to set
	 */
	public void setKuerzel(final String kuerzel) {
		this._kuerzel = kuerzel;
	}

	@Override
	public String toString() {
		return "ZltProgrammaktivierung [_kuerzel=" + this._kuerzel + ", _programmNummer=" + this._programmNummer + ", _status=" + this._status + ", _zeitstempel=" + this._zeitstempel + ", toString()=" + super.toString() + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from the base hash of the object and folds in each field with factor 31; with all
		// four fields null the result is 31^4 times the base hash.
		int result = super.hashCode();
		result = prime * result + ((this._kuerzel == null) ? 0 : this._kuerzel.hashCode());
		result = prime * result + ((this._programmNummer == null) ? 0 : this._programmNummer.hashCode());
		result = prime * result + ((this._status == null) ? 0 : this._status.hashCode());
		result = prime * result + ((this._zeitstempel == null) ? 0 : this._zeitstempel.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		// The base equals already rejects null and objects of another class or system object, so
		// obj is non-null past this point.
		if (!super.equals(obj)) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		final ZltProgrammaktivierung other = (ZltProgrammaktivierung)obj;
		if (this._kuerzel == null) {
			if (other._kuerzel != null) {
				return false;
			}
		}
		else if (!this._kuerzel.equals(other._kuerzel)) {
			return false;
		}
		if (this._programmNummer == null) {
			if (other._programmNummer != null) {
				return false;
			}
		}
		else if (!this._programmNummer.equals(other._programmNummer)) {
			return false;
		}
		if (this._status == null) {
			if (other._status != null) {
				return false;
			}
		}
		else if (!this._status.equals(other._status)) {
			return false;
		}
		if (this._zeitstempel == null) {
			if (other._zeitstempel != null) {
				return false;
			}
		}
		else if (!this._zeitstempel.equals(other._zeitstempel)) {
			return false;
		}
		return true;
	}

}
