/*
 * Implementation class for OrtslageDoTyp objects, built on ConfiguratedDoTypImpl, with nothing
 * added except its EClass link.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.OrtslageDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ortslage Do Typ</b></em>'.
 */
public class OrtslageDoTypImpl extends ConfiguratedDoTypImpl implements OrtslageDoTyp {
	protected OrtslageDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.ORTSLAGE_DO_TYP;
	}

} // OrtslageDoTypImpl
