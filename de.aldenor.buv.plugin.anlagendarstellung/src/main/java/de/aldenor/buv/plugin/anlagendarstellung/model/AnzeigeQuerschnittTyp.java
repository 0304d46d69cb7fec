package de.aldenor.buv.plugin.anlagendarstellung.model;

/**
 * Typen der Anzeigequerschnitte (Wechselverkehrszeichen-Querschnitte) der Strecken A2, A8, A14
 * und B27, wie sie die Edit-Parts der Anzeigequerschnitte zeichnen.
 */
public enum AnzeigeQuerschnittTyp {

	/**
	 * getName returns the display text such as "A2 Typ 1", while the built-in name() returns the
	 * constant such as "WVZ_A2_Typ1". Type numbers are not contiguous, so ordinals do not
	 * correspond to the numbers.
	 */
	WVZ_A2_Typ1("A2 Typ 1"), WVZ_A2_Typ2("A2 Typ 2"), WVZ_A2_Typ3("A2 Typ 3"), WVZ_A2_Typ4("A2 Typ 4"), WVZ_A2_Typ5(
			"A2 Typ 5"), WVZ_A8_Typ1("A8 Typ 1"), WVZ_A8_Typ3("A8 Typ 3"), WVZ_A8_Typ9("A8 Typ 9"), WVZ_A8_Typ17(
			"A8 Typ 17"), WVZ_A8_Typ17B("A8 Typ 17B"), WVZ_A8_Typ21("A8 Typ 21"), WVZ_A14_Typ1("A14 Typ 1"), WVZ_B27_Typ1("B27 Typ 1"), WVZ_B27_Typ2(
			"B27 Typ 2"), WVZ_B27_Typ7("B27 Typ 7"), WVZ_B27_Typ8("B27 Typ 8");

	private final String name;

	private AnzeigeQuerschnittTyp(final String name) {
		this.name = name;
	}

	public String getName() {
		return this.name;
	}
}
