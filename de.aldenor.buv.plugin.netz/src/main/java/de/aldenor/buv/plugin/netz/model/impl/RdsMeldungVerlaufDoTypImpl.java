/*
 * Implementation class for RdsMeldungVerlaufDoTyp objects, taking all behaviour from
 * ConfiguratedDoTypImpl.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.RdsMeldungVerlaufDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Rds Meldung Verlauf Do Typ</b></em>'.
 */
public class RdsMeldungVerlaufDoTypImpl extends ConfiguratedDoTypImpl implements RdsMeldungVerlaufDoTyp {
	protected RdsMeldungVerlaufDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// EMF returns this as the object's class unless an instance-specific class was set.
		return NetzPackage.Literals.RDS_MELDUNG_VERLAUF_DO_TYP;
	}

} // RdsMeldungVerlaufDoTypImpl
