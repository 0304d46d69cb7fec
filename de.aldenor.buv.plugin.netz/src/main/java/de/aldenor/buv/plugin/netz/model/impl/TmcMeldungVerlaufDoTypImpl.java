/*
 * EMF display-object type built on the configurable type base; it declares no features of its own
 * and reports TMC_MELDUNG_VERLAUF_DO_TYP as its class.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.TmcMeldungVerlaufDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Tmc Meldung Verlauf Do Typ</b></em>'.
 */
public class TmcMeldungVerlaufDoTypImpl extends ConfiguratedDoTypImpl implements TmcMeldungVerlaufDoTyp {
	protected TmcMeldungVerlaufDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.TMC_MELDUNG_VERLAUF_DO_TYP;
	}

} // TmcMeldungVerlaufDoTypImpl
