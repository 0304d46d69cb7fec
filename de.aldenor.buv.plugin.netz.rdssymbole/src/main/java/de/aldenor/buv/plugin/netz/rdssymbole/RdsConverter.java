package de.aldenor.buv.plugin.netz.rdssymbole;

import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractParameterDatensatz;

/**
 * Bezug der RDS-Symbole auf die Daten der RDS-Meldungen.
 */
public final class RdsConverter {

	/** Der Aspekt der dargestellten Daten einer RDS-Meldung: ihr Parameter (Soll). */
	public static final Aspekt ASP = AbstractParameterDatensatz.Aspekte.ParameterSoll;

	/**
	 * Never instantiated; the class only holds the aspect that subscribing and reading code must
	 * share.
	 */
	private RdsConverter() {
	}
}
