package de.aldenor.sba.plugin.actions.parameter;

/**
 * Basis Interface für einen Parameter wie z.B. Einer {@link IParameterAction}
 * 
 */
public interface IParameter {
	/**
	 * Liefert die ID des Parameters
	 * @return Die ID des Parameters
	 */
	String getId();
	
	/**
	 * Liefert den Wert des Parameters
	 * @return Den Wert des Parameters
	 */
	Object getValue();
	
	/**
	 * Setzt den Wert des Parameters
	 * @param value Der Wert des Parameters.
	 * Ein Objekt! Es liegt beim Verwender eine Auswertung vorzunehmen.
	 */
	void setValue(Object value);
	
	/**
	 * Liefert Informationen zum Parameter
	 * @return Informationen zum Parameter
	 */
	String getParameterInfo();
	
}
