/*
 * Adds nothing to DoModelImpl except reporting BAUSTELLE_VERLAUF_DO_MODEL as its static EClass.
 * EMF uses that EClass for reflective feature lookup. The constructor is protected, so code
 * outside the package creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.BaustelleVerlaufDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Baustelle Verlauf Do Model</b></em>'.
 */
public class BaustelleVerlaufDoModelImpl extends DoModelImpl implements BaustelleVerlaufDoModel {
	protected BaustelleVerlaufDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.BAUSTELLE_VERLAUF_DO_MODEL;
	}

} // BaustelleVerlaufDoModelImpl
