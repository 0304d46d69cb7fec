/*
 * Implementation class for StrassenSegmentDoModel objects. It takes everything from DoModelImpl
 * and only links instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenSegmentDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Segment Do Model</b></em>'.
 */
public class StrassenSegmentDoModelImpl extends DoModelImpl implements StrassenSegmentDoModel {
	protected StrassenSegmentDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STRASSEN_SEGMENT_DO_MODEL;
	}

} // StrassenSegmentDoModelImpl
