/*
 * Gives each traffic-message kind a number; getCode maps a number back, e.g. 3 to ACHTUNG and any
 * unknown 9 to DEFAULT.
 */
package de.aldenor.buv.dobj.tmcSymbole.util;

public enum RdsCode {
	STAU(1),
	SPERRUNG(2),
	ACHTUNG(3),
	RDSMELDUNG(4),
	AUFHEBUNG(5),
	DEFAULT(6);

	private Integer code;
	
	private RdsCode(int code) {
		this.code = code;
	}
	
	public static final RdsCode getCode(int code) {
		RdsCode result = RdsCode.DEFAULT;
		for(RdsCode lookup : RdsCode.values()) {
			if (lookup.code == code) {
				result = lookup;
				break;
			}
		}
		return result;
	}
}
