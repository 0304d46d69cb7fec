package de.aldenor.sba.plugin.actions.parameter.verwaltung;

import de.aldenor.sba.plugin.actions.parameter.IParameterAction;

import java.util.LinkedList;

/**
 * Element für {@link ParameterActionRegistry}
 * 
 *
 */
public class ParameterActionRegistryElement {
	
	/**
	 * Die ParameterAction
	 */
	private IParameterAction _parameterAction = null;
	
	/**
	 * Die User IDs für die Action
	 */
	private LinkedList<String> _userIds = null;
	
	/**
	 * Gibt das Werk a das sich hinter der ID "Contributor" versteckt:<br>
	 * contributor: org.eclipse.core.runtime.bundle("de.aldenor-sba.plugin.actions")
	 */
	private String _contributor = null;
	
	/**
	 * Standard Konstruktor
	 * @param parameterAction Das IparameterAction
	 * @param userIds Die User IDs für die Action
	 * @param contributor Das Plugin bzw. Bundle von dem die ParameterAction kommt
	 */
	public ParameterActionRegistryElement(final IParameterAction parameterAction, final LinkedList<String> userIds, final String contributor){
		// The lists are kept by reference. Later changes to the userIds list passed in show up in
		// this element.
		_parameterAction = parameterAction;
		_userIds = userIds;
		_contributor = contributor;
	}
	
	/**
	 * Default Konstruktor<br>
	 * Für manuelles füllen der parameter
	 */
	public ParameterActionRegistryElement(){
		
	}

	/**
	 * Setzt die Action als {@link IParameterAction}
	 * @param parameterAction Die Action
	 */
	protected void setParameterAction(final IParameterAction parameterAction) {
		// The setters are protected. An element made with the empty constructor keeps null fields
		// until they run, so callers of the getters must handle null.
		_parameterAction = parameterAction;
	}

	/**
	 * Setzt User Ids für die View
	 * @param userIds User Ids für die View
	 */
	protected void setUserIds(final LinkedList<String> userIds) {
		_userIds = userIds;
	}
	
	/**
	 * Setzt das Werk a das sich hinter der ID "Contributor" versteckt:<br>
	 * contributor: org.eclipse.core.runtime.bundle("de.aldenor-sba.plugin.actions")
	 * @param contributor Das Plugin bzw. Bundle von dem die Action kommt
	 */
	protected void setContributor(final String contributor){
		_contributor = contributor;
	}
	
	/**
	 * Liefert die Action als {@link IParameterAction}
	 * @return Die Action
	 */
	public IParameterAction getParameterAction() {
		return _parameterAction;
	}
	
	/**
	 * Liefert die User Ids für die View
	 * @return Die User Ids für die View
	 */
	public LinkedList<String> getUserIds() {
		// The stored list itself is returned, not a copy.
		return _userIds;
	}

	/**
	 * Gibt das Werk a das sich hinter der ID "Contributor" versteckt:<br>
	 * contributor: org.eclipse.core.runtime.bundle("de.aldenor-sba.plugin.actions")
	 * @return Das Plugin bzw. Bundle von dem die Action kommt
	 */
	public String getContributor(){
		// This holds the contributor name from the extension registry. ParameterActionRegistry
		// compares it with equals to reject repeated registrations.
		return _contributor;
	}

}
