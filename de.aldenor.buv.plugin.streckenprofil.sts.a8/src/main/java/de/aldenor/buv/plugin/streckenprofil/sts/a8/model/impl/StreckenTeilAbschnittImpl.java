/*
 * Represents a road part-segment as a leaf of the model. The base class holds its system object
 * and state, and computeLaenge keeps the base default of null.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter.ActivateableStateAdapter;

/**
 * Implementierung von {@link StreckenTeilAbschnitt}: ein Teilsegment eines Streckenabschnitts; eine eigene Länge hat er nicht.
 */
public class StreckenTeilAbschnittImpl extends StreckenprofilObjektImpl<de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenTeilSegment, Object>
		implements StreckenTeilAbschnitt {

	protected StreckenTeilAbschnittImpl() {
		super(Literals.STRECKEN_TEIL_ABSCHNITT);
		new ActivateableStateAdapter(this);
	}
}
