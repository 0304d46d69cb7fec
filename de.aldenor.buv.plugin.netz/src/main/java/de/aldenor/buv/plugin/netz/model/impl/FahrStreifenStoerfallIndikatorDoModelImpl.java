package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.FahrStreifenStoerfallIndikatorDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Fahr Streifen Stoerfall Indikator Do Model</b></em>'.
 */
public class FahrStreifenStoerfallIndikatorDoModelImpl extends StoerfallIndikatorDoModelImpl implements FahrStreifenStoerfallIndikatorDoModel {
	protected FahrStreifenStoerfallIndikatorDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The package gives this EClass StoerfallIndikatorDoModel as supertype, matching the
		// superclass here. It must name this class's own literal.
		return NetzPackage.Literals.FAHR_STREIFEN_STOERFALL_INDIKATOR_DO_MODEL;
	}

} // FahrStreifenStoerfallIndikatorDoModelImpl
