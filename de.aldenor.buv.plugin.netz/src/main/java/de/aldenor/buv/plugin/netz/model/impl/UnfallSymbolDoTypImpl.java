/*
 * EMF display-object type for the accident symbol on the configurable type base; it only returns
 * its own generated EClass literal.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.UnfallSymbolDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Unfall Symbol Do Typ</b></em>'.
 */
public class UnfallSymbolDoTypImpl extends ConfiguratedDoTypImpl implements UnfallSymbolDoTyp {
	protected UnfallSymbolDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.UNFALL_SYMBOL_DO_TYP;
	}

} // UnfallSymbolDoTypImpl
