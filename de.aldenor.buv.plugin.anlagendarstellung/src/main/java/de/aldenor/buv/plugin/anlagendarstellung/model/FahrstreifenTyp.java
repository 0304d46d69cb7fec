/*
 * Four fixed lane positions, each carrying a short code that both getType and toString return.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

/**
 * Lage eines Fahrstreifens, an dem ein Picker sitzt (wie att.fahrStreifenLage).
 */
public class FahrstreifenTyp {

	public static FahrstreifenTyp UEBERHOLFAHRSTREIFEN_1 = new FahrstreifenTyp("1ÜL");
	public static FahrstreifenTyp HAUPTFAHRSTREIFEN = new FahrstreifenTyp("HFS");
	public static FahrstreifenTyp UEBERHOLFAHRSTREIFEN_R1 = new FahrstreifenTyp("1ÜF");
	public static FahrstreifenTyp UEBERHOLFAHRSTREIFEN_R2 = new FahrstreifenTyp("2ÜF");

	private final String type;

	/**
	 * Private, so the only instances are the four static constants; lanes can be compared by
	 * reference.
	 */
	private FahrstreifenTyp(final String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	@Override
	public String toString() {
		return type;
	}
}
