/*
 * Directed link between two pickers whose anchor offsets and bend points are kept as named
 * properties rather than fields.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import java.util.List;

public class PickerLinkElement extends PropertyAwareObject implements LinkElement {
	
	
	private Picker source;
	
	private Picker target;

	
	/**
	 * Registers the new link in the source's source list and the target's target list, so both
	 * pickers must be non-null.
	 */
	public PickerLinkElement(Picker source, Picker target) {	
		this.source=source;
		this.target=target;
		this.source.addSourceConnections(this);
		this.target.addTargetConnections(this);
	}


	public String getSourceAnchorOffset() {
		return (String) getProperty("SOURCE_ANCHOR_OFFSET");
	}
	
    public void setSourceAnchorOffset(String sourceAnchorOffset) {
    	setProperty("SOURCE_ANCHOR_OFFSET", sourceAnchorOffset);
	}

	public String getTargetAnchorOffset() {
		return (String) getProperty("TARGET_ANCHOR_OFFSET");
	}
	
	public void setTargetAnchorOffset(String targetAnchorOffset) {
		setProperty("TARGET_ANCHOR_OFFSET", targetAnchorOffset);
	}
	
    public void setBendPoints(List bendpoints) {
    	setProperty("BENDPOINTS", bendpoints);
		
	}

	/**
	 * Returns null until setBendPoints has been called.
	 */
	public List getBendPoints() {
		return (List) getProperty("BENDPOINTS");
	}

	public Picker getSource() {
		return source;
	}
	
	public Picker getTarget() {
		return target;
	}

	/**
	 * Replaces only the reference; neither picker's connection list is updated.
	 */
	public void setTarget(Picker target) {
		this.target = target;
	}

	public void setSource(Picker source) {
		this.source = source;
	}

	

}
