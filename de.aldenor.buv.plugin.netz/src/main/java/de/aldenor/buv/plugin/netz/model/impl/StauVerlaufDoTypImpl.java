/*
 * Implementation class for StauVerlaufDoTyp objects, based on ConfiguratedDoTypImpl, adding only
 * the EClass link.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.StauVerlaufDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Stau Verlauf Do Typ</b></em>'.
 */
public class StauVerlaufDoTypImpl extends ConfiguratedDoTypImpl implements StauVerlaufDoTyp {
	protected StauVerlaufDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Returned as the object's class when none is set on the instance.
		return NetzPackage.Literals.STAU_VERLAUF_DO_TYP;
	}

} // StauVerlaufDoTypImpl
