/*
 * A real route section whose segment type is fixed to the inner road segment.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment;

public interface InnererStreckenAbschnitt extends RealerStreckenAbschnitt<InneresStrassenSegment> {

}
