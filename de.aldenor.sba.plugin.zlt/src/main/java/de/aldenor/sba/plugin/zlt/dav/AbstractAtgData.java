/*
 * Base for data records tied to one system object: subclasses fill themselves from a received
 * result through initFromResult. Equality and hash code here depend only on the system object, and
 * subclasses extend them with their own fields.
 */
package de.aldenor.sba.plugin.zlt.dav;

import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.SystemObject;

public abstract class AbstractAtgData {
	private SystemObject _so;

	public abstract void initFromResult(final ResultData result);

	public AbstractAtgData(final SystemObject so) {
		super();
		setSo(so);
	}

	public AbstractAtgData() {

	}

	/**
	 * @return the so
	 */
	public SystemObject getSo() {
		return _so;
	}

	/**
	 * @param so
	 *            the so to set
	 */
	public void setSo(final SystemObject so) {
		_so = so;
	}

	@Override
	public String toString() {
		return "AbstractAtgData [_so=" + _so + "]";
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((_so == null) ? 0 : _so.hashCode());
		return result;
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class comparison, so a base record never equals a subclass record that has the
		// same object.
		if (getClass() != obj.getClass()) {
			return false;
		}
		final AbstractAtgData other = (AbstractAtgData)obj;
		if (_so == null) {
			if (other._so != null) {
				return false;
			}
		}
		else if (!_so.equals(other._so)) {
			return false;
		}
		return true;
	}

}
