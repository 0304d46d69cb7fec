package de.aldenor.sba.plugin.actions.parameter;

import java.util.LinkedList;

import org.eclipse.jface.action.Action;

/**
 * Interface für eine Parameterfähige Action, die im SBA verwendet werden kann.<br>
 * <br><br><b>WICHTIG!!!</b><br>Wer dieses Interface zu verwenden gedenkt hat darauf zu achten, dass 
 * die hier beschrieben Punkten eingehalten werden.<br> Derzeit ist jedoch nicht gesichert ob diese
 * alle überprüft werden können bzw. es automatisiert möglich ist es sicher zu stellen.
 *
 */
public interface IParameterAction {
	
	/**
	 * Liefert die ID der Action
	 * @return Die ID der Action
	 */
	public String getParameterActionId();
		
	/**
	 * Liefert eine Liste mit den für die Action notwendigen Parameter Ids bzw. Parametern (als String)<br>
	 * @return Die Liste mit den Parameter Ids bzw. Parametern (als String)<br>
	 * <b>WICHTIG:</b><br>
	 * Handelt es sich nicht um einen verwendeten Parameter wie z.B. bei der Verwendung von 
	 * \"preDefinedParamerIds\" 
	 * z.B. {@link DefaultParameterIds#pidSystemObjects}, {@link DefaultParameterIds#pidAtg},
	 * {@link DefaultParameterIds#pidAsp} darf der Liste nicht aufgenommen werden!
	 */
	public LinkedList<String> getParameterIds();
		
	/**
	 * Liefert eine Liste mit den für die Action notwendigen Parameter als Objekt
	 * @return Die Liste mit den für die Action notwendigen Parameter als Objekt
	 */
	public LinkedList<IParameter> getParameters();
		
	/**
	 * Setzt eine List mit den für die Action notwendigen Parameter als Objekt
	 * @param parameters eine List mit den für die Action notwendigen Parameter als Objekt
	 */
	public void setParameters(LinkedList<IParameter> parameters);
	
	/**
	 * Löscht alle Parameter der Action
	 */
	public void clearParameters();
		
	/**
	 * Liefert ein Object des Typs {@link Action} welches von z.B. einem PopupMenu aus verwendet werden kann.
	 * @return Object des Typs {@link Action} für die Verwendung z.B. mit einem PopupMenu
	 */
	public Action getParameterAction();
	
	/**
	 * Führt die ParameterAction aus.<br>
	 * Anstatt des Aufrufs der Methode {@link IParameterAction#getParameterAction() }.run();
	 * kann als aber diese Methode zum Einsatz kommen.
	 * @param parameters Liste mit den Parametern für die Ausführung
	 * @return <i>true</i>-> Die Ausführung wurde ohne Probleme durchlaufen<br>
	 * <i>false</i>-> Es gab ein Problem oder es wurde direkt im Plugin abgebrochen
	 */
	public boolean runParameterAction(LinkedList<IParameter> parameters);
}
