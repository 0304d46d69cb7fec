package de.aldenor.buv.plugin.anlagenstatus.internal;

/**
 * Der Status eines Knotens der Anlagenstatus-Anzeige.
 */
public enum AnlagenStatusKnotenStatus {

	/** alles in Ordnung */
	OK("OK"),

	/** ein Teil der untergeordneten Geräte ist gestört */
	TEILGESTOERT("teilgestört"),

	/** gestört */
	GESTOERT("gestört"),

	/** der Status ist nicht bekannt */
	UNBEKANNT("unbekannt");

	/**
	 * The display text differs from the constant name; TEILGESTOERT shows "teilgestört".
	 */
	private final String name;

	AnlagenStatusKnotenStatus(final String name) {
		this.name = name;
	}

	/**
	 * @return der Name des Status für die Anzeige
	 */
	public String getName() {
		return name;
	}
}
