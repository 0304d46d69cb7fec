/*
 * Concrete subclass of AnzeigeModelTypAbstractImpl with no own fields; eStaticClass returns
 * ANZEIGE_MODEL_UFD_SENSOR_FBZ, which is the only difference from its sibling display models.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFBZ;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorFBZ}.
 */
public class AnzeigeModelUfdSensorFBZImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorFBZ {

	protected AnzeigeModelUfdSensorFBZImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_FBZ;
	}
}
