/*
 * Inherits every feature of AnzeigeModelTypAbstractImpl and overrides only eStaticClass to report
 * ANZEIGE_MODEL_UFD_SENSOR_FBT, so EMF treats its instances as their own type.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelUfdSensorFBT;

import org.eclipse.emf.ecore.EClass;

/**
 * Modell-Implementierung von {@link AnzeigeModelUfdSensorFBT}.
 */
public class AnzeigeModelUfdSensorFBTImpl extends AnzeigeModelTypAbstractImpl implements AnzeigeModelUfdSensorFBT {

	protected AnzeigeModelUfdSensorFBTImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_UFD_SENSOR_FBT;
	}
}
