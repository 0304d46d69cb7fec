package de.aldenor.sba.plugin.zlt.dav;

import java.util.Comparator;

public class CompAbstractAtgData implements Comparator<AbstractAtgData> {

	/**
	 * Vergleicht die Systemobjekte; 0, wenn eines der Objekte oder Systemobjekte fehlt.
	 */
	@Override
	public int compare(final AbstractAtgData o1, final AbstractAtgData o2) {
		int re = 0;
		// A missing entry or system object counts as equal to everything, so the ordering is not
		// strictly consistent once nulls are present.
		if (o1 != null && o2 != null && o1.getSo() != null && o2.getSo() != null) {
			re = o1.getSo().compareTo(o2.getSo());
		}
		return re;
	}

}
