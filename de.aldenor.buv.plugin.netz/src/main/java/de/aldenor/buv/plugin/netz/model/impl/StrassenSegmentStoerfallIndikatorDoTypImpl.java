/*
 * Implementation class for StrassenSegmentStoerfallIndikatorDoTyp objects. Although its EClass has
 * StoerfallIndikatorDoTyp as supertype, the Java class extends ConfiguratedDoTypImpl directly.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentStoerfallIndikatorDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Segment Stoerfall Indikator Do Typ</b></em>'.
 */
public class StrassenSegmentStoerfallIndikatorDoTypImpl extends ConfiguratedDoTypImpl implements StrassenSegmentStoerfallIndikatorDoTyp {
	protected StrassenSegmentStoerfallIndikatorDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STRASSEN_SEGMENT_STOERFALL_INDIKATOR_DO_TYP;
	}

} // StrassenSegmentStoerfallIndikatorDoTypImpl
