/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.attribute;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zahl;

/** Numeric value of the attribute type. */
public class AttTlsSysKnotenNummer extends Zahl<Long> {

	private static final long serialVersionUID = 1L;

	public AttTlsSysKnotenNummer(final long wert) {
		super(wert);
	}

	public AttTlsSysKnotenNummer(final Number wert) {
		super(wert.longValue());
	}

	public static AttTlsSysKnotenNummer valueOf(final Number wert) {
		return new AttTlsSysKnotenNummer(wert);
	}
}
