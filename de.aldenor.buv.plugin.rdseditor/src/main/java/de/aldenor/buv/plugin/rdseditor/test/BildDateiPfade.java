package de.aldenor.buv.plugin.rdseditor.test;

/**
 * Pfade der Bild-Dateien der Anwendung.
 */
public final class BildDateiPfade {

	/**
	 * Private so that this holder of path constants cannot be instantiated.
	 */
	private BildDateiPfade(){
		/** Private Konstruktor */
	}		
	//TODO: Bilddateien anpassen

	public static final String RDS_MELDUNGS_GENERATOR = "icons/rdsMeldung_generieren.gif"; //$NON-NLS-1$
	
	public static final String SAMPLE = "icons/sample.gif"; //$NON-NLS-1$
	
	
}
