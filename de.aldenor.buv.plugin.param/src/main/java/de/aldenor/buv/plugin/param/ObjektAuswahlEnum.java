package de.aldenor.buv.plugin.param;

/**
 * Art des für eine Parametrierung ausgewählten Objekts: ein Typ oder eine Instanz, die die Attributgruppe selbst
 * besitzt (echt) oder sie nur über die Parameterhierarchie erreicht (virtuell).
 */
public enum ObjektAuswahlEnum {

	/** Typ, der die Attributgruppe selbst besitzt. */
	TYP_ECHT,

	/** Typ, der die Attributgruppe über die Hierarchie erreicht. */
	TYP_VIRTUELL,

	/** Instanz, deren Typ die Attributgruppe besitzt. */
	INSTANZ_ECHT,

	/** Instanz, deren Typ die Attributgruppe über die Hierarchie erreicht. */
	INSTANZ_VIRTUELL;
}
