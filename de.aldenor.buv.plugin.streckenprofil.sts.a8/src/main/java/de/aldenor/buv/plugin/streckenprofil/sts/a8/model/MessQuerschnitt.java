/*
 * A route-train entry for a measuring cross-section that also acts as a
 * StoerfallIndikatorContainer. It carries its cross-section object and the real route section it
 * lies on, and it computes its length.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

public interface MessQuerschnitt extends StoerfallIndikatorContainer<MessQuerschnittAllgemein>, StreckenZugEintrag {

	public MessQuerschnittAllgemein getMessQuerschnitt();

	public void setMessQuerschnitt(MessQuerschnittAllgemein value);

	public Double computeLaenge();

	public RealerStreckenAbschnitt<?> getStreckenAbschnitt();

	public void setStreckenAbschnitt(RealerStreckenAbschnitt<?> streckenAbschnitt);

}
