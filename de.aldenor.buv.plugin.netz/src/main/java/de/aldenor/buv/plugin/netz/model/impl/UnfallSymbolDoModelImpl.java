/*
 * EMF model class for the accident symbol display object, on the plain display model base; it adds
 * nothing but its EClass literal.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Unfall Symbol Do Model</b></em>'.
 */
public class UnfallSymbolDoModelImpl extends DoModelImpl implements UnfallSymbolDoModel {
	protected UnfallSymbolDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.UNFALL_SYMBOL_DO_MODEL;
	}

} // UnfallSymbolDoModelImpl
