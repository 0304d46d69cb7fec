package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;

/**
 * Implementierung von {@link AnzeigeQuerschnitt}: ein Anzeigequerschnitt auf einem Streckenabschnitt; eine eigene Länge hat er nicht.
 */
public class AnzeigeQuerschnittImpl extends StreckenprofilObjektImpl<de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt, Object>
		implements AnzeigeQuerschnitt {

	/**
	 * Only activation state is tracked. Unlike sections and measuring cross-sections, no path or
	 * length adapter is attached.
	 */
	protected AnzeigeQuerschnittImpl() {
		super(Literals.ANZEIGE_QUERSCHNITT);
		new ActivateableStateAdapter(this);
	}
}
