/*
 * Adds nothing to ConfiguratedDoTypImpl except reporting BAUSTELLE_VERLAUF_DO_TYP as its static
 * EClass. EMF uses that EClass for reflective feature lookup. The constructor is protected, so
 * code outside the package creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.BaustelleVerlaufDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Baustelle Verlauf Do Typ</b></em>'.
 */
public class BaustelleVerlaufDoTypImpl extends ConfiguratedDoTypImpl implements BaustelleVerlaufDoTyp {
	protected BaustelleVerlaufDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.BAUSTELLE_VERLAUF_DO_TYP;
	}

} // BaustelleVerlaufDoTypImpl
