/*
 * Implementation class for StoerfallIndikatorDoModel objects and the base of the StrassenSegment
 * and StrassenTeilSegment Stoerfall model classes shown. Its EClass is not abstract; only the Typ
 * counterpart is.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StoerfallIndikatorDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stoerfall Indikator Do Model</b></em>'.
 */
public class StoerfallIndikatorDoModelImpl extends DoModelImpl implements StoerfallIndikatorDoModel {
	protected StoerfallIndikatorDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Subclasses override this, so each instance reports its own class.
		return NetzPackage.Literals.STOERFALL_INDIKATOR_DO_MODEL;
	}

} // StoerfallIndikatorDoModelImpl
