package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Teil Segment Stoerfall Indikator Do Model</b></em>'.
 */
public class StrassenTeilSegmentStoerfallIndikatorDoModelImpl extends StoerfallIndikatorDoModelImpl implements StrassenTeilSegmentStoerfallIndikatorDoModel {
	protected StrassenTeilSegmentStoerfallIndikatorDoModelImpl() {
		super();
	}

	/**
	 * This override is required. Without it the inherited method would report
	 * STOERFALL_INDIKATOR_DO_MODEL, and XMI would save the wrong class.
	 */
	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.STRASSEN_TEIL_SEGMENT_STOERFALL_INDIKATOR_DO_MODEL;
	}

} // StrassenTeilSegmentStoerfallIndikatorDoModelImpl
