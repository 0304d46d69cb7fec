/*
 * A display-model variant whose only override returns ANZEIGE_MODEL_TYP_PRG as the EClass; fields,
 * defaults, notifications and reflective feature handling are inherited from the abstract base.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypPrg;

import org.eclipse.emf.ecore.EClass;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Model Typ Prg</b></em>'.
 */
public class AnzeigeModelTypPrgImpl extends
		AnzeigeModelTypAbstractImpl implements AnzeigeModelTypPrg {
	protected AnzeigeModelTypPrgImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_PRG;
	}

} //AnzeigeModelTypPrgImpl
