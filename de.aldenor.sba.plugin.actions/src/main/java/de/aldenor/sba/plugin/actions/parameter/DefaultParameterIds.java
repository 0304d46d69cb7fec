package de.aldenor.sba.plugin.actions.parameter;

/**
 * The constants are plain string keys compared with equals, so changing a value changes which
 * parameters match it.
 */
public class DefaultParameterIds {
	
	/**
	 * ID Parameter Liste mit System Parameter.<br>
	 * Mögliche List Einträge: {@link #pidAtg}, {@link #pidAsp}
	 */
	public static final String pidSystemObjects = "pidsSystemObjects";
	
	/**
	 * Parameter ID ATG<br>
	 * -> Ausführbar mit SystemInfo
	 */
	public static final String pidAtg = "pidAtg";
	
	/**
	 * Parameter ID Asp (ASP Empfang und ASP Senden)<br>
	 * -> Ausführbar mit A2K Client 
	 */
	public static final String pidAsp = "pidAsp";
	
	/**
	 * Parameter ID Asp Empfang<br>
	 * -> Ausführbar mit A2K Client 
	 */
	public static final String pidAspEmpfang = "pidAspEmpfang";
	
	/**
	 * Parameter ID Asp Senden<br>
	 * -> Ausführbar mit A2K Client 
	 */
	public static final String pidAspSenden = "pidAspSenden";
	
	
	/**
	 * Boolscher wert a("true", "1", "false" oder "0")<br>
	 */
	public static final String editable = "editable";
	
	/**
	 * ID Parameter Liste mit der Variable(n) aus der Simulationsvariablen.<br>
	 */
	public static final String simVar = "simVar";

}
