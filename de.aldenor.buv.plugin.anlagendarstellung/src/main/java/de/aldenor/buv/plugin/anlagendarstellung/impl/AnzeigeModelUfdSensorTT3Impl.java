/*
 * Concrete display-model subtype with no fields or behaviour of its own; all state and logic come
 * from AnzeigeModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorTT3;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorTT3}.
 */
public class AnzeigeModelUfdSensorTT3Impl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorTT3 {

	protected AnzeigeModelUfdSensorTT3Impl() {
		super();
	}

	/**
	 * Lets EMF reflection and serialization tell this subtype apart from its siblings.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_TT3;
	}
}
