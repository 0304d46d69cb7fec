/*
 * EMF model class for a display object whose base model is typed to TmcVerkehrsMeldung; it adds no
 * state of its own and only binds its instances to their generated EClass literal.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.TmcMeldungSymbolDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Tmc Meldung Symbol Do Model</b></em>'.
 */
public class TmcMeldungSymbolDoModelImpl extends BitCtrlDoModelImpl<TmcVerkehrsMeldung> implements TmcMeldungSymbolDoModel {
	protected TmcMeldungSymbolDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// eClass() and reflective feature lookups resolve against this literal.
		return NetzPackage.Literals.TMC_MELDUNG_SYMBOL_DO_MODEL;
	}

} // TmcMeldungSymbolDoModelImpl
