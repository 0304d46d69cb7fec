/*
 * Models a road junction that holds alternative inner route sections, one of which is active. The
 * inner sections are the base activateables list, the road node is the base model object, and the
 * from- and to-sections are plain reflective features. The length is taken from the active
 * section. Choosing a section works by setting that section's state, not by writing a field of the
 * junction.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ASACAktiverSAAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.AktiverStreckenAbschnittLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.AktiverStreckenAbschnittNameAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;

import org.eclipse.emf.common.util.EList;

/**
 * Implementierung von {@link StreckenKnoten}: ein Straßenknoten mit seinen alternativen inneren
 * Streckenabschnitten.
 */
public class StreckenKnotenImpl extends StreckenprofilObjektImpl<StrassenKnoten, InnererStreckenAbschnitt>
		implements StreckenKnoten {

	/**
	 * Five adapters are attached to this object in turn. None of them is kept in a field.
	 */
	protected StreckenKnotenImpl() {
		super(Literals.STRECKEN_KNOTEN);
		new ActivateableStateAdapter(this);
		new AktiverStreckenAbschnittNameAdapter(this);
		new AktiverStreckenAbschnittLaengeAdapter(this);
		new WegeAdapter(this);
		new ASACAktiverSAAdapter(this);
	}

	@Override
	public StreckenAbschnitt getVonStrecke() {
		return wert(Literals.STRECKEN_KNOTEN__VON_STRECKE);
	}

	@Override
	public void setVonStrecke(final StreckenAbschnitt value) {
		eSet(Literals.STRECKEN_KNOTEN__VON_STRECKE, value);
	}

	@Override
	public StreckenAbschnitt getNachStrecke() {
		return wert(Literals.STRECKEN_KNOTEN__NACH_STRECKE);
	}

	@Override
	public void setNachStrecke(final StreckenAbschnitt value) {
		eSet(Literals.STRECKEN_KNOTEN__NACH_STRECKE, value);
	}

	@Override
	public StrassenKnoten getStrassenKnoten() {
		return getModellObjekt();
	}

	@Override
	public void setStrassenKnoten(final StrassenKnoten value) {
		setModellObjekt(value);
	}

	@Override
	public EList<InnererStreckenAbschnitt> getInnereStreckenAbschnitte() {
		// Returns the same live list as getActivateables, so adding a section here adds it to the
		// container's children.
		return getStreckenEintraege();
	}

	@Override
	public InnererStreckenAbschnitt getAktiverStreckenAbschnitt() {
		// Reads the stored internal feature directly. eGet on the derived active-section feature
		// reaches the same value through aktiverAbschnitt.
		return getInternalAktiverStreckenAbschnitt();
	}

	@Override
	public void setAktiverStreckenAbschnitt(final InnererStreckenAbschnitt value) {
		// aktiviere only sets the given section's state to ACTIVE and does not write the internal
		// feature itself. Passing null does nothing, so it cannot clear the active section.
		aktiviere(value);
	}

	@Override
	public Double computeLaenge() {
		// Returns null when no section is active or the active one has no length. Unlike the sums
		// in route and route train, there is no fallback to 0.
		final StreckenAbschnitt abschnitt = getAktiverStreckenAbschnitt();
		return abschnitt != null ? abschnitt.getLaenge() : null;
	}
}
