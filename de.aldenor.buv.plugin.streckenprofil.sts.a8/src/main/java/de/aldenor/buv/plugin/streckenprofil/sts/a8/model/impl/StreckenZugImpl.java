/*
 * Represents the ordered sequence of routes in a profile, kept as the base activateables list. Its
 * name is stored in its own feature instead of coming from a system object. The total length is
 * the sum of the route lengths.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.StreckenZugEintragContainerLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.StreckenzugNameAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link StreckenZug}: die Folge der Strecken eines Streckenprofils.
 */
public class StreckenZugImpl extends StreckenprofilObjektImpl<SystemObjekt, Strecke> implements StreckenZug {

	protected StreckenZugImpl() {
		super(Literals.STRECKEN_ZUG);
		new ActivateableStateAdapter(this);
		new StreckenzugNameAdapter(this);
		new StreckenZugEintragContainerLaengeAdapter(this);
	}

	@Override
	public String getStreckenzugName() {
		return wert(Literals.STRECKEN_ZUG__STRECKENZUG_NAME);
	}

	@Override
	public void setStreckenzugName(final String value) {
		eSet(Literals.STRECKEN_ZUG__STRECKENZUG_NAME, value);
	}

	@Override
	public EList<Strecke> getStrecken() {
		return getActivateables();
	}

	@Override
	public String getName() {
		// Overrides the base getter, which would read the name from the system object.
		return getStreckenzugName();
	}

	@Override
	public void setName(final String name) {
		// Overrides the base no-op setter, so a name written here is actually stored.
		setStreckenzugName(name);
	}

	@Override
	public Double computeLaenge() {
		double laenge = 0;
		// Routes with a null length are skipped, so an empty train yields 0.0. For example,
		// lengths 10.0, null and 4.5 give 14.5.
		for(final Strecke strecke : getStrecken()) {
			if(strecke.getLaenge() != null) {
				laenge += strecke.getLaenge();
			}
		}
		return laenge;
	}
}
