package de.aldenor.buv.plugin.netz.rdssymbole.util;

/**
 * Enum aller RDS_Codes welche für das Setzen der Symbole relevant sind.
 */
public enum RdsCode {

    /**
     * Staumeldung.
     */
    STAU(1),

    /**
     * Sperrungsmeldung.
     */
    SPERRUNG(2),

    /**
     * Achtungsmeldung.
     */
    ACHTUNG(3),

    /**
     * RDS-Meldung.
     */
    RDSMELDUNG(4),

    /**
     * Aufhebungsmeldung.
     */
    AUFHEBUNG(5),

    /**
     * Default von statischen Meldungen.
     */
    DEFAULT(6);

    private Integer code;

    /**
     * Konstruktor für einen RDS-Code zur Behandlung von Meldungen.
     *
     * @param code für spätere Behandlung.
     */
    private RdsCode(final int code) {
        this.code = code;
    }

    /**
     * This searches the constants in order. Any number without a match, such as 0 or 7, yields
     * DEFAULT, as does 6 itself.
     */
    public static final RdsCode getCode(final int code) {
        RdsCode result = DEFAULT;

        for (final RdsCode lookup : RdsCode.values()) {
            // The stored Integer is unboxed here, so the values compare numerically.
            if (lookup.code == code) {
                result = lookup;
                break;
            }
        }

        return result;
    }

}
