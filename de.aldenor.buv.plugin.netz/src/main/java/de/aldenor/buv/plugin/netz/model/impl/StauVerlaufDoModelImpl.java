/*
 * Implementation class for StauVerlaufDoModel objects. It inherits from DoModelImpl and adds only
 * the EClass link.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StauVerlaufDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stau Verlauf Do Model</b></em>'.
 */
public class StauVerlaufDoModelImpl extends DoModelImpl implements StauVerlaufDoModel {
	protected StauVerlaufDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STAU_VERLAUF_DO_MODEL;
	}

} // StauVerlaufDoModelImpl
