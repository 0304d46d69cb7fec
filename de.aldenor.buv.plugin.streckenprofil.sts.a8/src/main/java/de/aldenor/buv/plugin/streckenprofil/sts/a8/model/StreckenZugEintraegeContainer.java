/*
 * A route-train entry that is itself an activatable container of entries of type T.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.emf.common.util.EList;

public interface StreckenZugEintraegeContainer<T extends StreckenZugEintrag>
		extends ActivateableContainer<T>, StreckenZugEintrag
{
	EList<T> getStreckenZugEintraege();
}
