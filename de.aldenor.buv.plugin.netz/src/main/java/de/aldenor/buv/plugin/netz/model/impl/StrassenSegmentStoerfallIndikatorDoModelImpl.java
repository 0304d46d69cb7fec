/*
 * Implementation class for StrassenSegmentStoerfallIndikatorDoModel objects. It extends
 * StoerfallIndikatorDoModelImpl, matching the StoerfallIndikatorDoModel supertype that
 * NetzPackageImpl assigns to this class.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Segment Stoerfall Indikator Do Model</b></em>'.
 */
public class StrassenSegmentStoerfallIndikatorDoModelImpl extends StoerfallIndikatorDoModelImpl implements StrassenSegmentStoerfallIndikatorDoModel {
	protected StrassenSegmentStoerfallIndikatorDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Overrides the parent's class so instances report this subclass.
		return NetzPackage.Literals.STRASSEN_SEGMENT_STOERFALL_INDIKATOR_DO_MODEL;
	}

} // StrassenSegmentStoerfallIndikatorDoModelImpl
