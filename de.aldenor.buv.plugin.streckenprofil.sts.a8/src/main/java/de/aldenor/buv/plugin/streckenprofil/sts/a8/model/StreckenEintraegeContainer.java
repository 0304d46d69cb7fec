/*
 * Adds a second entry list whose elements are typed to StreckenEintrag.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.common.util.EList;

public interface StreckenEintraegeContainer<T extends StreckenEintrag> extends StreckenZugEintraegeContainer<T>
{
	EList<T> getStreckenEintraege();
}
