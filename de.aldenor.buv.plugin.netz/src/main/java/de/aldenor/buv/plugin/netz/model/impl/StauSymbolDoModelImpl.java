/*
 * Implementation class for StauSymbolDoModel objects. Everything comes from DoModelImpl, and only
 * the EClass link is added.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StauSymbolDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stau Symbol Do Model</b></em>'.
 */
public class StauSymbolDoModelImpl extends DoModelImpl implements StauSymbolDoModel {
	protected StauSymbolDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STAU_SYMBOL_DO_MODEL;
	}

} // StauSymbolDoModelImpl
