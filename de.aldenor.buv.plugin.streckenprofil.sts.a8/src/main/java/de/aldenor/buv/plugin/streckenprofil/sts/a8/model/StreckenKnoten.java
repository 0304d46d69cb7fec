/*
 * Joins an incoming and an outgoing section at one StrassenKnoten. It offers inner sections as
 * alternatives, and one of them can be set as the active one.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;

import org.eclipse.emf.common.util.EList;

/**
 * Repräsentiert einen Punkt, an dem zwei Streckenabschnitte zusammenkommen
 */
public interface StreckenKnoten
		extends StoerfallIndikatorContainer<StrassenKnoten>,
		AlternativeStreckenAbschnitteContainer<InnererStreckenAbschnitt>
{

	StreckenAbschnitt getVonStrecke();

	void setVonStrecke(StreckenAbschnitt value);

	StreckenAbschnitt getNachStrecke();

	void setNachStrecke(StreckenAbschnitt value);

	StrassenKnoten getStrassenKnoten();

	void setStrassenKnoten(StrassenKnoten value);

	/**
	 * Lists the candidate inner sections through this node; the setter below selects which one is
	 * active.
	 */
	EList<InnererStreckenAbschnitt> getInnereStreckenAbschnitte();

	InnererStreckenAbschnitt getAktiverStreckenAbschnitt();

	void setAktiverStreckenAbschnitt(InnererStreckenAbschnitt value);
}
