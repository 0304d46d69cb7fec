package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Tmc Meldung Symbol Do Typ</b></em>'.
 */
public class TmcMeldungSymbolDoTypImpl extends ConfiguratedDoTypImpl implements TmcMeldungSymbolDoTyp {
	/**
	 * The constructor is protected, so instances come from NetzFactory or EcoreUtil.create.
	 */
	protected TmcMeldungSymbolDoTypImpl() {
		super();
	}

	/**
	 * This literal decides which features EMF reads, writes and serializes for this type.
	 */
	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.TMC_MELDUNG_SYMBOL_DO_TYP;
	}

} // TmcMeldungSymbolDoTypImpl
