/*
 * Implementation class for OrtsnameDoModel objects. It inherits everything from DoModelImpl and
 * only names its EClass.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.OrtsnameDoModel;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Ortsname Do Model</b></em>'.
 */
public class OrtsnameDoModelImpl extends DoModelImpl implements OrtsnameDoModel {
	protected OrtsnameDoModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.ORTSNAME_DO_MODEL;
	}

} // OrtsnameDoModelImpl
