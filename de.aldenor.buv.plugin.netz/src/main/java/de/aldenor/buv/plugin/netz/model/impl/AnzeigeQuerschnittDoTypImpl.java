/*
 * Adds nothing to ConfiguratedDoTypImpl except reporting ANZEIGE_QUERSCHNITT_DO_TYP as its static
 * EClass. EMF uses that EClass for reflective feature lookup. The constructor is protected, so
 * code outside the package creates instances through NetzFactory.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.NetzPackage;
import de.aldenor.buv.plugin.netz.model.AnzeigeQuerschnittDoTyp;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '<em><b>Anzeige Querschnitt Do Typ</b></em>'.
 */
public class AnzeigeQuerschnittDoTypImpl extends ConfiguratedDoTypImpl implements AnzeigeQuerschnittDoTyp {
	protected AnzeigeQuerschnittDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return NetzPackage.Literals.ANZEIGE_QUERSCHNITT_DO_TYP;
	}

} // AnzeigeQuerschnittDoTypImpl
