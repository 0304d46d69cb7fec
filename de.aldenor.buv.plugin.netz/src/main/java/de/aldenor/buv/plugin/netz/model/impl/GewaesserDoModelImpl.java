/*
 * Adds nothing to DoModelImpl except reporting GEWAESSER_DO_MODEL as its static EClass. EMF uses
 * that EClass for reflective feature lookup. The constructor is protected, so code outside the
 * package creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.GewaesserDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Gewaesser Do Model</b></em>'.
 */
public class GewaesserDoModelImpl extends DoModelImpl implements GewaesserDoModel {
	protected GewaesserDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.GEWAESSER_DO_MODEL;
	}

} // GewaesserDoModelImpl
