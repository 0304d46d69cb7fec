/*
 * Implementation class for StrassenKnotenDoModel objects. It takes everything from DoModelImpl and
 * only links instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Knoten Do Model</b></em>'.
 */
public class StrassenKnotenDoModelImpl extends DoModelImpl implements StrassenKnotenDoModel {
	protected StrassenKnotenDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STRASSEN_KNOTEN_DO_MODEL;
	}

} // StrassenKnotenDoModelImpl
