/*
 * Per-object wrapper that holds the latest program-activation record, possibly none yet, and
 * exposes its fields for display. Each field getter returns null while no record is attached, so
 * callers need not check the record themselves. Entries order by the object's name, PID or ID
 * text.
 */
package de.aldenor.sba.plugin.zlt.dav;

import de.aldenor.dav.daf.main.config.SystemObject;

import java.util.Date;

public class ZltGrouped implements Comparable<ZltGrouped> {

	private SystemObject _so;
	private ZltProgrammaktivierung _programmaktivierung;

	public ZltGrouped(final SystemObject so) {
		this._so = so;
	}

	/**
	 * @return the so
	 */
	public SystemObject getSo() {
		return this._so;
	}

	/**
	 * @param so
	 *            the so to set
	 */
	public void setSo(final SystemObject so) {
		this._so = so;
	}

	/**
	 * @return the programmaktivierung
	 */
	public ZltProgrammaktivierung getProgrammaktivierung() {
		return this._programmaktivierung;
	}

	/**
	 * @param programmaktivierung
	 *            the programmaktivierung to set
	 */
	public void setProgrammaktivierung(final ZltProgrammaktivierung programmaktivierung) {
		this._programmaktivierung = programmaktivierung;
	}

	/*
	 * program nummer
	 */
	public Long getProgrammnummer() {
		Long re = null;
		if (this.getProgrammaktivierung() != null) {
			re = this.getProgrammaktivierung().getProgrammNummer();
		}
		return re;
	}

	/*
	 * status
	 */
	public String getStatus() {
		String re = null;
		if (this.getProgrammaktivierung() != null) {
			re = this.getProgrammaktivierung().getStatus();
		}
		return re;
	}

	public String getKuerzel() {
		String re = null;
		if (this.getProgrammaktivierung() != null) {
			re = this.getProgrammaktivierung().getKuerzel();
		}
		return re;
	}

	public Date getZeitstempel() {
		Date ts = null;
		if (this.getProgrammaktivierung() != null) {
			ts = this.getProgrammaktivierung().getZeitstempel();
		}
		return ts;
	}

	@Override
	public String toString() {
		return "ZltGrouped [getKuerzel()=" + this.getKuerzel() + ", getProgrammnummer()=" + this.getProgrammnummer() + ", getSo()=" + this.getSo() + ", getStatus()=" + this.getStatus() + ", getZeitstempel()=" + this.getZeitstempel() + "]";
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see java.lang.Comparable#compareTo(java.lang.Object)
	 */
	@Override
	public int compareTo(final ZltGrouped o) {
		int re = 0;
		if (o != null) {
			if (this.getSo() != null && o.getSo() != null) {
				// Plain string order of getNameOrPidOrId, so an object shown as "A1" sorts before
				// one shown as "B1".
				re = this.getSo().getNameOrPidOrId().compareTo(o.getSo().getNameOrPidOrId());
			}
			else if (this.getSo() != null) {
				// An entry with an object sorts after one without; two entries without objects
				// compare equal.
				re = 1;
			}
			else if (o.getSo() != null) {
				re = -1;
			}
		}
		else {
			// A null argument sorts before this entry.
			re = 1;
		}
		return re;
	}

}
