/*
 * Binds the behaviour of StoerfallIndikatorDoModelImpl to the
 * MESS_QUERSCHNITT_STOERFALL_INDIKATOR_DO_MODEL metaclass. It adds no attributes, only a protected
 * constructor and the eStaticClass override that reflective lookups resolve against.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.netz.model.MessQuerschnittStoerfallIndikatorDoModel;
import de.aldenor.buv.plugin.netz.model.NetzPackage;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object
 * '<em><b>Mess Querschnitt Stoerfall Indikator Do Model</b></em>'.
 */
public class MessQuerschnittStoerfallIndikatorDoModelImpl extends StoerfallIndikatorDoModelImpl implements
	MessQuerschnittStoerfallIndikatorDoModel {
	protected MessQuerschnittStoerfallIndikatorDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.MESS_QUERSCHNITT_STOERFALL_INDIKATOR_DO_MODEL;
	}

} // MessQuerschnittStoerfallIndikatorDoModelImpl
