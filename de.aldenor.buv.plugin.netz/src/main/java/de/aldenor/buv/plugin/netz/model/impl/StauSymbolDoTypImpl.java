/*
 * Implementation class for StauSymbolDoTyp objects, based on ConfiguratedDoTypImpl, adding only
 * the EClass link.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StauSymbolDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stau Symbol Do Typ</b></em>'.
 */
public class StauSymbolDoTypImpl extends ConfiguratedDoTypImpl implements StauSymbolDoTyp {
	protected StauSymbolDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STAU_SYMBOL_DO_TYP;
	}

} // StauSymbolDoTypImpl
