/*
 * Lists nine legend entries, each with a label and an icon path, all grouped under the heading
 * "Programm-Status". The first six constants use the prg1 icon set, and the three BLIND constants
 * use prg2.
 */
package de.aldenor.buv.plugin.anlagendarstellung.legende;

public enum LegendeDefinitionAnzeigeQuerschnittProgramm {

	AUTOMATIK_BETRIEB("Automatikbetrieb", "icons/legende/prg1_a_15x15.png"), HAND_BETRIEB(
			"Handbetrieb", "icons/legende/prg1_h_15x15.png"), SONDER_PROGRAMM(
			"Sonderprogramm", "icons/legende/prg1_s_15x15.png"), VOR_ORT_BETRIEB(
			"Vor-Ort-Betrieb", "icons/legende/prg1_v_15x15.png"), AUTARK_BETRIEB(
			"Autark-Betrieb", "icons/legende/prg1_x_15x15.png"), TUNNEL_BETRIEB(
			"Tunnel-Betrieb", "icons/legende/prg1_y_15x15.png"),

			/**
			 * Declaration order sets ordinal() and values() order, so inserting or moving a
			 * constant changes any code that relies on either.
			 */
			BLIND_AUTOMATIK_BETRIEB("Blindbetrieb-Automatik",
					"icons/legende/prg2_a_15x15.png"),

			BLIND_HAND_BETRIEB("Blindbetrieb-Hand",
					"icons/legende/prg2_h_15x15.png"),

			BLIND_SONDER_PROGRAMM("Blindbetrieb-Sonderprogramm",
					"icons/legende/prg2_s_15x15.png");

	private String name;

	private String path;

	private LegendeDefinitionAnzeigeQuerschnittProgramm(final String name,
			String path) {
		this.name = name;
		this.path = path;
	}

	public String getName() {
		return this.name;
	}

	public String getPfad() {
		return this.path;
	}

	public static final String BEZEICHNUNG = "Programm-Status";

	public String getBezeichnnung() {
		return BEZEICHNUNG;
	}
}
