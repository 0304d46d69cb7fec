/*
 * A display-model variant that adds no fields or behavior of its own; it only reports
 * ANZEIGE_MODEL_TYP_AS as its EClass and inherits all attributes and reflective access.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAs;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ As</b></em>'.
 */
public class AnzeigeModelTypAsImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypAs {
	protected AnzeigeModelTypAsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_AS;
	}

}
