/*
 * Lists the grouping modes of the RDS tree, each carrying the display label that toString returns.
 */
package de.aldenor.buv.plugin.rdseditor.views;

/**
 * Aufzählung der verschiedenen Gruppierungs-Einstellungen des Baumviews 
 */
public enum RdsMeldungenViewGruppierung {

	ASPEKT("Meldungsgruppen"),
	ZUSTAND("Zustand"),
	STATUS("Status"),
	QUELLE("Quelle"),
	KEINE("keine Gruppierung");
	
	private final String name;
	
	private RdsMeldungenViewGruppierung(String name) {
		this.name = name;
	}

	/**
	 * Maps an ordinal back to its constant in declaration order, so 1 gives ZUSTAND and 4 gives
	 * KEINE. Any other number gives null.
	 */
	public static RdsMeldungenViewGruppierung getValue(int ordi){
		if (ordi == ASPEKT.ordinal()){
			return ASPEKT;
			
		}else if (ordi == STATUS.ordinal()){
			return STATUS;
			
		}else if (ordi == ZUSTAND.ordinal()){
			return ZUSTAND;

		}else if (ordi == QUELLE.ordinal()){
			return QUELLE;
			
		}else if (ordi == KEINE.ordinal()){
			return KEINE;
			
		}else {
			return null;
		}
	}
	
	@Override
	public String toString() {		
		// Returns the display label, so name() is needed to get the constant's identifier.
		return name;
	}

}
