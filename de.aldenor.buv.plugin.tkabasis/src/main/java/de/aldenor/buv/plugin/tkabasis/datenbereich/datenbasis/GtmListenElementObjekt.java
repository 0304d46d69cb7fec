/*
 * Wraps a configuration system object for a list and builds its display text from the pid, name
 * and id once, when the wrapper is created. toString returns that text.
 */
package de.aldenor.buv.plugin.tkabasis.datenbereich.datenbasis;

import de.aldenor.dav.daf.main.config.SystemObject;

public class GtmListenElementObjekt {

	private String name;
	private SystemObject systemObjekt;

	public GtmListenElementObjekt(SystemObject sysObj) {
		setSystemObject(sysObj);
	}

	public String getName() {
		return this.name;
	}
	
	private void setName(String name) {
		this.name = name;
	}
	
	public SystemObject getSystemObjekt() {
		return this.systemObjekt;
	}

	/**
	 * A null object leaves both fields null, so getName and toString return null. Otherwise each
	 * part is added only if present: pid "p", name "n" and id 5 give "p (n) [5]"; an object with
	 * only id 5 gives "[5]".
	 */
	private void setSystemObject(SystemObject systemObject) {
		if(systemObject != null) {
			this.systemObjekt = systemObject;
			String tempName = "";
			if(systemObject.getPid() != null && systemObject.getPid().length() > 0) {
				tempName += systemObject.getPid() + " ";
			}
			if(systemObject.getName() != null && systemObject.getName().length() > 0) {
				tempName += "(" + systemObject.getName() + ") ";
			}
			// Ids of zero or below are left out of the text.
			if(systemObject.getId() > 0) {
				tempName += "[" + String.valueOf(systemObject.getId()) + "]";
			}
			this.setName(tempName);
		}
	}
	
	@Override
	public String toString() {
		return this.getName();
	}

}
