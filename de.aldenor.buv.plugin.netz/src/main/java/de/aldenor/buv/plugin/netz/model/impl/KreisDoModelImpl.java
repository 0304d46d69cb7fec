/*
 * Adds nothing to DoModelImpl except reporting KREIS_DO_MODEL as its static EClass. EMF uses that
 * EClass for reflective feature lookup. The constructor is protected, so code outside the package
 * creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.KreisDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Kreis Do Model</b></em>'.
 */
public class KreisDoModelImpl extends DoModelImpl implements KreisDoModel {
	protected KreisDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.KREIS_DO_MODEL;
	}

} // KreisDoModelImpl
