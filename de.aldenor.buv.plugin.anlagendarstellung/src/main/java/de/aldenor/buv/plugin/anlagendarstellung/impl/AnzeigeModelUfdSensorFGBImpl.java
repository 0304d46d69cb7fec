/*
 * Identifies its instances to EMF as ANZEIGE_MODEL_UFD_SENSOR_FGB; state, getters, setters and
 * reflective access all come unchanged from AnzeigeModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFGB;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorFGB}.
 */
public class AnzeigeModelUfdSensorFGBImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorFGB {

	protected AnzeigeModelUfdSensorFGBImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_FGB;
	}
}
