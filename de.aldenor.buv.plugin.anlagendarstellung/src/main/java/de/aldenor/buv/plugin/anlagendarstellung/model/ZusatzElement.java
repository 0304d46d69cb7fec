/*
 * Holds an id, a type and a value for an additional display object, with its layout rectangle kept
 * as the "CONSTRAINT" property.
 */
package de.aldenor.buv.plugin.anlagendarstellung.model;

import de.aldenor.buv.plugin.anlagendarstellung.status.Status;
import de.aldenor.buv.plugin.anlagendarstellung.status.StatusEakSmUzVrz;

import org.eclipse.draw2d.geometry.Rectangle;

/**
 * Diese Klasse stellt die Vorhaltung von Informationen zu weiteren Objekten zur Verfuegung
 */
public class ZusatzElement extends PropertyAwareObject
 {
	  
	private String _id;
	private ZusatzElementTyp _typ;
	private ZusatzElementTyp _wert;
	
	// dynamischer Status
	private Status _status;
	
	/**
	 * Leaves id, type, value and status null, unlike the public constructor.
	 */
	protected ZusatzElement() {}
	
	/**
	 * Type and value are both ZusatzElementTyp; each new element gets its own fresh
	 * StatusEakSmUzVrz as status.
	 */
	public ZusatzElement(final String id, final ZusatzElementTyp typ, final ZusatzElementTyp wert) {
		super();
		
		_id = id;
		_typ = typ;
		_wert = wert;
		_status = new StatusEakSmUzVrz();
	};
	

	  /**
	   * Returns null until setConstraint has stored a rectangle; the key is upper case, unlike
	   * Picker's.
	   */
	  public Rectangle getConstraint() {
		  Rectangle constraint = (Rectangle)getProperty("CONSTRAINT");
		    return constraint;
		  }

		  public void setConstraint(Rectangle rect) {
				setProperty("CONSTRAINT", rect);
		  }
	
	public String getId() {
		return _id;
	}

	public void setId(String id) {
		this._id = id;
	}

	public ZusatzElementTyp getTyp() {
		return _typ;
	}

	public void setTyp(ZusatzElementTyp typ) {
		this._typ = typ;
	}

	public ZusatzElementTyp getWert() {
		return _wert;
	}

	public void setWert(ZusatzElementTyp wert) {
		this._wert = wert;
	}
	
}
