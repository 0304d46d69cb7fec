/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/** One dataset of an attribute group. */
public interface Datum {

	/** @return whether the dataset holds data */
	boolean dContainsDaten();

	/** @return time of the dataset */
	Zeitstempel dGetZeitstempel();

	void dSetZeitstempel(Zeitstempel zeit);
}
