/*
 * Group of outer route sections of which one is active; the group's name and length are those of
 * the active member. The constructor attaches the adapters for activation state, the active
 * section's name and length, WegeAdapter and ASACAktiverSAAdapter. Setting the active section goes
 * through aktiviere, and reading it goes through getInternalAktiverStreckenAbschnitt, so the base
 * class handles both.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitte;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ASACAktiverSAAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.AktiverStreckenAbschnittLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.AktiverStreckenAbschnittNameAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link AlternativeStreckenAbschnitte}: äußere Streckenabschnitte, von denen
 * einer aktiv ist.
 */
public class AlternativeStreckenAbschnitteImpl extends StreckenprofilObjektImpl<SystemObjekt, AeussererStreckenAbschnitt>
		implements AlternativeStreckenAbschnitte {

	protected AlternativeStreckenAbschnitteImpl() {
		super(Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE);
		new ActivateableStateAdapter(this);
		new AktiverStreckenAbschnittNameAdapter(this);
		new AktiverStreckenAbschnittLaengeAdapter(this);
		new WegeAdapter(this);
		new ASACAktiverSAAdapter(this);
	}

	@Override
	public String getName() {
		final AeussererStreckenAbschnitt aktiv = getAktiverStreckenAbschnitt();
		// Without an active member the group has no name.
		return aktiv != null ? aktiv.getName() : null;
	}

	@Override
	public AeussererStreckenAbschnitt getAktiverStreckenAbschnitt() {
		return getInternalAktiverStreckenAbschnitt();
	}

	@Override
	public void setAktiverStreckenAbschnitt(final AeussererStreckenAbschnitt value) {
		aktiviere(value);
	}

	@Override
	public Double computeLaenge() {
		final AeussererStreckenAbschnitt aktiv = getAktiverStreckenAbschnitt();
		// The group's length is the active member's length, not a sum over all members; it is null
		// while no member is active.
		return aktiv != null ? aktiv.getLaenge() : null;
	}
}
