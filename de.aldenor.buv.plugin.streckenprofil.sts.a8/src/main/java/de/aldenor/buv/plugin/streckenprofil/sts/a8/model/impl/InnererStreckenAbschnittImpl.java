/*
 * Inner route section backed by one InneresStrassenSegment, which the base class holds as its
 * model object, with its MessQuerschnitte as the activateable children. It is built like
 * AeussererStreckenAbschnittImpl. The constructor attaches ActivateableStateAdapter,
 * ModellObjektLaengeAdapter and WegeAdapter. computeLaenge reads the length from the segment's
 * KdStrassenSegment datum.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ModellObjektLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.InneresStrassenSegment;

import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link InnererStreckenAbschnitt}: ein Straßensegment mit seinen Messquerschnitten.
 */
public class InnererStreckenAbschnittImpl extends StreckenprofilObjektImpl<InneresStrassenSegment, MessQuerschnitt>
		implements InnererStreckenAbschnitt {

	protected InnererStreckenAbschnittImpl() {
		super(Literals.INNERER_STRECKEN_ABSCHNITT);
		new ActivateableStateAdapter(this);
		new ModellObjektLaengeAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	public InneresStrassenSegment getStrassenSegment() {
		return getModellObjekt();
	}

	@Override
	public void setStrassenSegment(final InneresStrassenSegment value) {
		setModellObjekt(value);
	}

	@Override
	public Double computeLaenge() {
		// If no segment is set yet there is no length, so the result is null, not zero.
		if(getModellObjekt() == null) {
			return null;
		}
		final KdStrassenSegment.Daten daten = getModellObjekt().getKdStrassenSegment().getDatum();
		// Also null while the segment's configuration datum is unavailable.
		return daten != null ? daten.getLaenge().getValue() : null;
	}

	@Override
	public EList<MessQuerschnitt> getMessQuerschnitte() {
		return getActivateables();
	}

	@Override
	public RealerStreckenAbschnitt<InneresStrassenSegment> getAktiverStreckenAbschnitt() {
		// An inner section is always its own active real section.
		return this;
	}
}
