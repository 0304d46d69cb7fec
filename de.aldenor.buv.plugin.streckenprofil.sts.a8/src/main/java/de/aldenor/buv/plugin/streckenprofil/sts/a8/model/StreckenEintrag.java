/*
 * A route-train entry that keeps a back-reference to the container holding it.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

public interface StreckenEintrag extends StreckenZugEintrag
{
	StreckenEintraegeContainer<?> getStreckenEintraegeContainer();

	void setStreckenEintraegeContainer(StreckenEintraegeContainer<?> value);
}
