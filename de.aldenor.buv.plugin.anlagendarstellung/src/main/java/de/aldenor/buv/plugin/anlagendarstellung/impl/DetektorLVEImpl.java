/*
 * Concrete detector model of the LVE type. All of its size, label, flag and update state comes
 * from DetektorModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorLVE;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Detektor LVE</b></em>'.
 */
public class DetektorLVEImpl extends DetektorModelTypAbstractImpl implements DetektorLVE {
	protected DetektorLVEImpl() {
		super();
	}

	/**
	 * Returns the DETEKTOR_LVE metaclass, which EMF reflection uses to tell this type apart from
	 * other detectors.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.DETEKTOR_LVE;
	}

} // DetektorLVEImpl
