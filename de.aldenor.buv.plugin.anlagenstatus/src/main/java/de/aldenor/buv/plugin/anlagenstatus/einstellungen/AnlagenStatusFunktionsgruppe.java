package de.aldenor.buv.plugin.anlagenstatus.einstellungen;

import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.De;
import de.aldenor.sys.funclib.bitctrl.modell.tmkextlsglobal.objekte.DeSys;

/**
 * Die TLS-Funktionsgruppen eines DE, in der Reihenfolge, in der die DE eines Kanals sortiert
 * werden.
 */
public enum AnlagenStatusFunktionsgruppe {

	/** FG 1: Verkehrsdaten */
	FG1(1),

	/** FG 3: Umfelddaten */
	FG3(3),

	/** FG 4: Wechselverkehrszeichen */
	FG4(4),

	/** FG 6: Verkehrsrechner */
	FG6(6),

	/** FG 254: Systemteil */
	SYS(254),

	/** keine bekannte Funktionsgruppe */
	UNBEKANNT(-1);

	private final int nummer;

	AnlagenStatusFunktionsgruppe(final int nummer) {
		this.nummer = nummer;
	}

	/**
	 * @return die Nummer der Funktionsgruppe
	 */
	public int getNummer() {
		return nummer;
	}

	/**
	 * Bestimmt die Funktionsgruppe eines DE: ein Sys-DE gehört zur FG 254, sonst gilt die Nummer
	 * hinter "fg" in der Pid des Typs (z.B. typ.deFg1).
	 *
	 * @param de das DE
	 * @return die Funktionsgruppe
	 */
	public static AnlagenStatusFunktionsgruppe bestimmeFG(final De de) {
		// A Sys DE never has its type Pid searched.
		if (de instanceof DeSys) {
			return SYS;
		}
		// Lowercasing turns "typ.deFg1" into "typ.defg1", so "fg" matches either case.
		final String pid = de.getSystemObject().getType().getPid().toLowerCase();
		// Only the text after the last "fg" counts, and it must equal the number exactly. For
		// example "typ.defg1" gives FG1 and "typ.defg254" gives SYS. "typ.defg12" gives UNBEKANNT.
		final int pos = pid.lastIndexOf("fg");
		if (pos >= 0) {
			for (final AnlagenStatusFunktionsgruppe fg : values()) {
				if (pid.substring(pos + 2).equals(String.valueOf(fg.nummer))) {
					return fg;
				}
			}
		}
		return UNBEKANNT;
	}
}
