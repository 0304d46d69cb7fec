/*
 * Extends FahrStreifenModelAbstract with one read-write int attribute, Staerke.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

public interface AnschlussStelleModel
		extends
		FahrStreifenModelAbstract
{

	int getStaerke();

	void setStaerke(final int newStaerke);

}
