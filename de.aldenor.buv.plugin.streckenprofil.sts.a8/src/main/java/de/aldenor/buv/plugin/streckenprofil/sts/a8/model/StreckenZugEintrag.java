package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

public interface StreckenZugEintrag extends Activateable
{

	/**
	 * Primitive double, so unlike the boxed Double lengths it can never be null; it defaults to
	 * 0.0.
	 */
	double getWegBisher();

	void setWegBisher(double value);

	/**
	 * Liefert die (vorgegebene) Länge eines Streckenabschnitts.
	 * 
	 * @return Die (vorgegebene) Länge eines Streckenabschnitts
	 */
	Double getLaenge();

	/**
	 * Setzt die Länge eines Streckenabschnitts.
	 * 
	 * @param value
	 *            Die vorgegebene Länge des Streckenabschnitts
	 */
	void setLaenge(Double value);

	/**
	 * Berechnet die Länge eines Streckenabschnitts und liefert sie.
	 * 
	 * @return Die berechnete Länge des Streckenabschnitts
	 */
	Double computeLaenge();

	@Override
	ActivationState getState();

	@Override
	void setState(ActivationState value);

}
