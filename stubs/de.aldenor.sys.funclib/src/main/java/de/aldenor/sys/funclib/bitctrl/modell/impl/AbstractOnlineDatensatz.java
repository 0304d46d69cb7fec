/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell.impl;

import java.util.function.Supplier;

import de.aldenor.sys.funclib.bitctrl.modell.Datensatz;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/** Online data of one attribute group (Od* classes). */
public abstract class AbstractOnlineDatensatz<T extends AbstractDatum> extends Datensatz<T> implements OnlineDatensatz<T> {

	protected AbstractOnlineDatensatz(final SystemObjekt objekt, final String atgPid, final Supplier<T> erzeuger) {
		super(objekt, atgPid, erzeuger);
	}
}
