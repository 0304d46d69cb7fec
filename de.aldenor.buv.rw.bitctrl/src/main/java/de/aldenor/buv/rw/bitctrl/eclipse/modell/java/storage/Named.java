/*
 * Serializable holder that pairs a name with any stored Java object and the time it was last
 * changed; its setters accept every value, null included, without checks.
 */
package de.aldenor.buv.rw.bitctrl.eclipse.modell.java.storage;

import java.io.Serializable;
import java.util.Date;

/**
 * Hülle eines als Java-Objekt abgelegten Modells: Name, Objekt und Zeit der letzten Änderung.
 */
public class Named implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private Object object;

	/**
	 * Starts at the creation time of the holder, so a new holder has a timestamp before any setter
	 * runs.
	 */
	private Date lastModification = new Date();

	public String getName() {
		return name;
	}

	public void setName(final String name) {
		this.name = name;
	}

	public Object getObject() {
		return object;
	}

	public void setObject(final Object object) {
		this.object = object;
	}

	public Date getLastModification() {
		return lastModification;
	}

	public void setLastModification(final Date lastModification) {
		this.lastModification = lastModification;
	}
}
