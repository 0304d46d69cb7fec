/*
 * Implementation class for StrassenKnotenDoTyp objects. It is based on ConfiguratedDoTypImpl and
 * only links instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StrassenKnotenDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Strassen Knoten Do Typ</b></em>'.
 */
public class StrassenKnotenDoTypImpl extends ConfiguratedDoTypImpl implements StrassenKnotenDoTyp {
	protected StrassenKnotenDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STRASSEN_KNOTEN_DO_TYP;
	}

} // StrassenKnotenDoTypImpl
