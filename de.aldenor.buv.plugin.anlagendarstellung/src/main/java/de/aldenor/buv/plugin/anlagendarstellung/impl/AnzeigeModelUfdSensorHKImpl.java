/*
 * Display model that reuses AnzeigeModelTypAbstractImpl completely and reports
 * ANZEIGE_MODEL_UFD_SENSOR_HK as its EClass; the protected constructor allows creation only from
 * this package or subclasses.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorHK;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorHK}.
 */
public class AnzeigeModelUfdSensorHKImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorHK {

	protected AnzeigeModelUfdSensorHKImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_HK;
	}
}
