/*
 * Implementation class for StrassenTeilSegmentStoerfallIndikatorDoTyp objects. It extends
 * ConfiguratedDoTypImpl directly, while its EClass also gets StoerfallIndikatorDoTyp as supertype
 * in NetzPackageImpl.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenTeilSegmentStoerfallIndikatorDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Teil Segment Stoerfall Indikator Do Typ</b></em>'.
 */
public class StrassenTeilSegmentStoerfallIndikatorDoTypImpl extends ConfiguratedDoTypImpl implements StrassenTeilSegmentStoerfallIndikatorDoTyp {
	protected StrassenTeilSegmentStoerfallIndikatorDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF reports this as the object's class unless an instance-specific class was set.
		return NetzPackage.Literals.STRASSEN_TEIL_SEGMENT_STOERFALL_INDIKATOR_DO_TYP;
	}

} // StrassenTeilSegmentStoerfallIndikatorDoTypImpl
