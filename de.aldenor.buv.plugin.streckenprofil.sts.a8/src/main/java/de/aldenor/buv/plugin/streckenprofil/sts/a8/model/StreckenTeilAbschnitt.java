/*
 * A route-train entry that wraps one StrassenTeilSegment and declares its own length computation.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment;

public interface StreckenTeilAbschnitt
		extends StreckenZugEintrag, SystemObjektContainer<StrassenTeilSegment>
{
	@Override
	Double computeLaenge();
}
