/*
 * Implementation class for StrassenSegmentDoTyp objects. It is based on ConfiguratedDoTypImpl and
 * only links instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Segment Do Typ</b></em>'.
 */
public class StrassenSegmentDoTypImpl extends ConfiguratedDoTypImpl implements StrassenSegmentDoTyp {
	protected StrassenSegmentDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STRASSEN_SEGMENT_DO_TYP;
	}

} // StrassenSegmentDoTypImpl
