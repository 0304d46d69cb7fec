/*
 * Reports FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_TYP as its static EClass and otherwise inherits
 * every behaviour from ConfiguratedDoTypImpl directly. Its interface extends
 * StoerfallIndikatorDoTyp. The constructor is protected, so code outside the package creates
 * instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.FahrStreifenStoerfallIndikatorDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fahr Streifen Stoerfall Indikator Do Typ</b></em>'.
 */
public class FahrStreifenStoerfallIndikatorDoTypImpl extends ConfiguratedDoTypImpl implements FahrStreifenStoerfallIndikatorDoTyp {
	protected FahrStreifenStoerfallIndikatorDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_TYP;
	}

} // FahrStreifenStoerfallIndikatorDoTypImpl
