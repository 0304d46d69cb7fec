package de.aldenor.buv.plugin.streckenprofil.sts.a8.daten;

/**
 * Dient zur beschreibung einer Liste von ToolTips für einen Wert innerhalb eines Elements innerhalb einer Kategorie
 * im Streckenprofil
 * 
 */
public interface IStreckenProfilToolTipDecoration {

	/**
	 * Liefert eine Liste von Optionen für die Anzeige des ToolTips
	 * zurück
	 * 
	 * @return Array mit Optionen oder null
	 */
	public String[] getToolTipText();
	
}
