/*
 * Describes one route along a Strasse in a given direction. It holds an ordered list of route
 * entries and links back to the route train that contains it. It is also Comparable, so routes can
 * be sorted.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

public interface Strecke extends SystemObjektContainer<Strasse>,
		StreckenEintraegeContainer<StreckenEintrag>,
		StreckenZugEintrag, Comparable<Strecke>
{
	AttTmcRichtung getRichtung();

	void setRichtung(AttTmcRichtung value);

	Strasse getStrasse();

	void setStrasse(Strasse value);

	@Override
	Double computeLaenge();

	StreckenZug getStreckenZug();

	@Override
	String getName();

	int compareTo(Strecke other);

	@Override
	boolean equals(final Object other);

	@Override
	int hashCode();
}
