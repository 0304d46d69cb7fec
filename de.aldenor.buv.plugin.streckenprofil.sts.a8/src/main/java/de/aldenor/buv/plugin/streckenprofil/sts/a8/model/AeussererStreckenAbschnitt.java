/*
 * A real route section whose segment type is fixed to the outer road segment.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;

public interface AeussererStreckenAbschnitt extends RealerStreckenAbschnitt<AeusseresStrassenSegment> {

}
