/*
 * Adds nothing to DoModelImpl except reporting ANZEIGE_QUERSCHNITT_DO_MODEL as its static EClass.
 * EMF uses that EClass for reflective feature lookup. The constructor is protected, so code
 * outside the package creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.AnzeigeQuerschnittDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Anzeige Querschnitt Do Model</b></em>'.
 */
public class AnzeigeQuerschnittDoModelImpl extends DoModelImpl implements AnzeigeQuerschnittDoModel {
	protected AnzeigeQuerschnittDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.ANZEIGE_QUERSCHNITT_DO_MODEL;
	}

} // AnzeigeQuerschnittDoModelImpl
