package de.aldenor.buv.dobj.tmcSymbole;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/**
 * Gemeinsame Festlegungen fuer die Auswertung von TMC-Verkehrsmeldungen.
 */
public final class TmcConverter {
	/** Der Aspekt, unter dem die Parameter einer TMC-Verkehrsmeldung gelesen werden. */
	public static final Aspekt ASP = AbstractParameterDatensatz.Aspekte.ParameterSoll;

	/**
	 * Holds constants only and is never instantiated.
	 */
	private TmcConverter() {
	}
}
