/*
 * EMF model class for the history display object, typed to TmcVerkehrsMeldung through its base
 * model; it holds no fields and only links its instances to the TMC_MELDUNG_VERLAUF_DO_MODEL class
 * literal.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.BitCtrlDoModelImpl;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcverkehrsmeldung.objekte.TmcVerkehrsMeldung;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Tmc Meldung Verlauf Do Model</b></em>'.
 */
public class TmcMeldungVerlaufDoModelImpl extends BitCtrlDoModelImpl<TmcVerkehrsMeldung> implements TmcMeldungVerlaufDoModel {
	protected TmcMeldungVerlaufDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.TMC_MELDUNG_VERLAUF_DO_MODEL;
	}

} // TmcMeldungVerlaufDoModelImpl
