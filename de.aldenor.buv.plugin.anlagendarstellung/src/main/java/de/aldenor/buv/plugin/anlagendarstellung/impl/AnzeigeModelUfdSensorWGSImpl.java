/*
 * Concrete display-model subtype with no fields or behaviour of its own; all state and logic come
 * from AnzeigeModelTypAbstractImpl.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorWGS;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorWGS}.
 */
public class AnzeigeModelUfdSensorWGSImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorWGS {

	protected AnzeigeModelUfdSensorWGSImpl() {
		super();
	}

	/**
	 * Lets EMF reflection and serialization tell this subtype apart from its siblings.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_WGS;
	}
}
