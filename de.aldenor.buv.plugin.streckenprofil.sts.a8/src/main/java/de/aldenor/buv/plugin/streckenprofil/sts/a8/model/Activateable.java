package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

/**
 * Named model element with an activation state. It knows the container it belongs to, and setting
 * its state also affects its children.
 */
public interface Activateable extends Named {
	/**
	 * retrieves the parent container
	 */
	public ActivateableContainer<?> getActivateableContainer();
		
	/**
	 * assigns the parent container
	 */
	public void setActivateableContainer(
		ActivateableContainer<?> activateableContainer);
	
	/**
	 * retrieves the activation state of this object
	 */
	public ActivationState getState();
	
	/**
	 * assigns the activation state of this and all child objects
	 */	
	public void setState(ActivationState state);
	
	/**
	 * retrieves the internal activation state
	 */	
	public ActivationState getInternalState();

	/**
	 * assigns the internal activation state
	 */	
	public void setInternalState(ActivationState internalState);
}
