/*
 * Models one road in one direction as a container of route entries. The road is the base model
 * object, the direction is a plain reflective feature, and the length is the sum of the entry
 * lengths. The name, ordering and equality are derived from road, direction and state. Routes that
 * sit in a container sort before free ones.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.StreckenZugEintragContainerLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

/**
 * Implementierung von {@link Strecke}: eine Straße in einer Richtung mit ihren Streckenabschnitten.
 */
public class StreckeImpl extends StreckenprofilObjektImpl<Strasse, StreckenEintrag> implements Strecke {

	/**
	 * The adapters are built only after the base constructor has set the EClass. None of them is
	 * kept in a field.
	 */
	protected StreckeImpl() {
		super(Literals.STRECKE);
		new ActivateableStateAdapter(this);
		new StreckenZugEintragContainerLaengeAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	public AttTmcRichtung getRichtung() {
		return wert(Literals.STRECKE__RICHTUNG);
	}

	@Override
	public void setRichtung(final AttTmcRichtung value) {
		eSet(Literals.STRECKE__RICHTUNG, value);
	}

	@Override
	public Strasse getStrasse() {
		return getModellObjekt();
	}

	@Override
	public void setStrasse(final Strasse value) {
		setModellObjekt(value);
	}

	@Override
	public Double computeLaenge() {
		// Entries with a null length are skipped rather than counted, so an empty route still
		// returns 0.0 and never null. For example, entry lengths 1.5, null and 2.0 give 3.5.
		double laenge = 0;
		for(final StreckenEintrag eintrag : getStreckenEintraege()) {
			if(eintrag.getLaenge() != null) {
				laenge += eintrag.getLaenge();
			}
		}
		return laenge;
	}

	@Override
	public StreckenZug getStreckenZug() {
		// The cast throws ClassCastException if the container is not a StreckenZug.
		return (StreckenZug) getActivateableContainer();
	}

	@Override
	public String getName() {
		// Without a road, the placeholder is returned even when a direction is set.
		if(getStrasse() == null) {
			return "[Undefiniert]";
		}
		// The direction is appended through its toString in parentheses after the road name.
		// Without a direction, the bare road name is returned.
		return getRichtung() != null ? getStrasse().getName() + " (" + getRichtung() + ")" : getStrasse().getName();
	}

	@Override
	public int compareTo(final Strecke other) {
		// These flags tell whether each route has a container. A route with a container orders
		// before one without, and routes on the same side are ordered by name.
		final boolean top1 = getActivateableContainer() != null;
		final boolean top2 = other.getActivateableContainer() != null;
		if(top1 == top2) {
			return getName().compareTo(other.getName());
		}
		return top1 ? -1 : 1;
	}

	@Override
	public boolean equals(final Object other) {
		if(this == other) {
			return true;
		}
		// getClass is compared rather than using instanceof, so an instance of a subclass is never
		// equal to a plain StreckeImpl.
		if(other == null || getClass() != other.getClass()) {
			return false;
		}
		final StreckeImpl strecke = (StreckeImpl) other;
		// Equality rests on road, direction and internal state, not on identity or the contained
		// entries. Because the state can change, equality and hash can change with it while the
		// object sits in a hash-based collection.
		return java.util.Objects.equals(getStrasse(), strecke.getStrasse())
				&& java.util.Objects.equals(getRichtung(), strecke.getRichtung())
				&& getInternalState() == strecke.getInternalState();
	}

	@Override
	public int hashCode() {
		// Uses the same three values as equals, so equal routes share a hash.
		return java.util.Objects.hash(getStrasse(), getRichtung(), getInternalState());
	}
}
