/*
 * Implementation class for OrtsnameDoTyp objects, built on ConfiguratedDoTypImpl; it only binds
 * instances to their EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.OrtsnameDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ortsname Do Typ</b></em>'.
 */
public class OrtsnameDoTypImpl extends ConfiguratedDoTypImpl implements OrtsnameDoTyp {
	protected OrtsnameDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.ORTSNAME_DO_TYP;
	}

} // OrtsnameDoTypImpl
