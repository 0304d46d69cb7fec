/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

import de.aldenor.dav.daf.main.Data;
import de.aldenor.sys.funclib.bitctrl.modell.att.Zeitstempel;

/** One dataset of an attribute group. */
public interface Datum {

	/** @return whether the dataset holds data */
	boolean dContainsDaten();

	/** @return time of the dataset */
	Zeitstempel dGetZeitstempel();

	void dSetZeitstempel(Zeitstempel zeit);

	/** @return the dataset object (Kd, Od or Pd) this dataset belongs to */
	Datensatz<?> dGetDatensatz();

	/** Writes the values of the dataset into the given data of the same attribute group. */
	void bean2Atl(Data data, ObjektFactory factory);
}
