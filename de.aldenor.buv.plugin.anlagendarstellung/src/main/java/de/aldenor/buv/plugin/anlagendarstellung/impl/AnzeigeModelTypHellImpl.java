/*
 * A display-model variant that declares nothing new; its eStaticClass returns
 * ANZEIGE_MODEL_TYP_HELL, and all attribute storage and change notifications come from the
 * abstract base class.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypHell;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ Hell</b></em>'.
 */
public class AnzeigeModelTypHellImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypHell {
	protected AnzeigeModelTypHellImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_HELL;
	}

} //AnzeigeModelTypHellImpl
