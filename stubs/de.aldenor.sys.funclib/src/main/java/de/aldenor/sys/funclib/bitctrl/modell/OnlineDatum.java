/* Stand-in for the function libraries de.aldenor.sys.funclib (stubs/): outside code that no registry serves. */
package de.aldenor.sys.funclib.bitctrl.modell;

/** Online or parameter dataset with its data state. */
public interface OnlineDatum extends Datum {

	/** The state of the data as the DaV delivers it. */
	enum Status {
		DATEN, KEINE_DATEN, KEINE_QUELLE, KEINE_RECHTE, POTENTIELLE_DATENLUECKE, UNDEFINIERT;
	}

	Status dGetDatenStatus();
}
