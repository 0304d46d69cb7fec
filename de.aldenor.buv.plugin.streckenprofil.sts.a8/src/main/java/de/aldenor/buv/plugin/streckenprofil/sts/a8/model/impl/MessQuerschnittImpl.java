/*
 * Represents a measurement cross-section in the route-profile model. The base class keeps the
 * system object it stands for in its shared model-object feature. The route section it belongs to
 * is simply the activateable container it sits in.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.WegeAdapter;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

/**
 * Implementierung von {@link MessQuerschnitt}: ein Messquerschnitt auf einem Streckenabschnitt.
 */
public class MessQuerschnittImpl extends StreckenprofilObjektImpl<MessQuerschnittAllgemein, Object> implements MessQuerschnitt {

	/**
	 * The base constructor binds the object to its EClass before the two adapters are built. The
	 * adapters are handed this object and are not stored in fields here.
	 */
	protected MessQuerschnittImpl() {
		super(Literals.MESS_QUERSCHNITT);
		new ActivateableStateAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	public MessQuerschnittAllgemein getMessQuerschnitt() {
		return getModellObjekt();
	}

	@Override
	public void setMessQuerschnitt(final MessQuerschnittAllgemein value) {
		setModellObjekt(value);
	}

	@Override
	public RealerStreckenAbschnitt<?> getStreckenAbschnitt() {
		// The cast throws ClassCastException if the container was set through the inherited setter
		// to something that is not a RealerStreckenAbschnitt.
		return (RealerStreckenAbschnitt<?>) getActivateableContainer();
	}

	@Override
	public void setStreckenAbschnitt(final RealerStreckenAbschnitt<?> streckenAbschnitt) {
		setActivateableContainer(streckenAbschnitt);
	}
}
