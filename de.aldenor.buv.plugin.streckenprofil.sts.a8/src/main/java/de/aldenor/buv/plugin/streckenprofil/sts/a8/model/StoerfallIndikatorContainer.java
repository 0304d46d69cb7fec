/*
 * Narrows the system-object container so that its model object must be a StoerfallIndikator.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StoerfallIndikator;

public interface StoerfallIndikatorContainer<T extends StoerfallIndikator>
		extends SystemObjektContainer<T>
{
	// keine zusätzlichen Methoden
}
