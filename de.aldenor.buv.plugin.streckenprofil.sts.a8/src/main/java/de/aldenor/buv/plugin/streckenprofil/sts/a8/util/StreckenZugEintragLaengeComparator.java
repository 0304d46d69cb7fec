/*
 * Orders route-profile entries by ascending getLaenge using Double.compare, which sorts NaN after
 * every number.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.util;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;

import java.util.Comparator;

public class StreckenZugEintragLaengeComparator implements Comparator<StreckenZugEintrag> {
	public int compare(StreckenZugEintrag o1, StreckenZugEintrag o2) {
		return Double.compare(o1.getLaenge(), o2.getLaenge());
	}
}
