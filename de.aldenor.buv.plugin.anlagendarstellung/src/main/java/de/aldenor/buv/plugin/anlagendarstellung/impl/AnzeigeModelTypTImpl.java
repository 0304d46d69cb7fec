/*
 * A display-model variant with no fields of its own; it returns ANZEIGE_MODEL_TYP_T from
 * eStaticClass and inherits every attribute, setter and notification from the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypT;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ T</b></em>'.
 */
public class AnzeigeModelTypTImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypT {
	protected AnzeigeModelTypTImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_T;
	}

} //AnzeigeModelTypTImpl
