/*
 * Only eStaticClass is overridden, answering ANZEIGE_MODEL_UFD_SENSOR_GT, while every feature and
 * notification comes from AnzeigeModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorGT;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorGT}.
 */
public class AnzeigeModelUfdSensorGTImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorGT {

	protected AnzeigeModelUfdSensorGTImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_GT;
	}
}
