/*
 * Models a section entry bounded by a start node and an end node. It is split into sub-sections
 * and display cross-sections, and one real section is reported as active.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import org.eclipse.emf.common.util.EList;

public interface StreckenAbschnitt extends StreckenEintrag
{
	StreckenKnoten getNachKnoten();

	void setNachKnoten(StreckenKnoten value);

	StreckenKnoten getVonKnoten();

	void setVonKnoten(StreckenKnoten value);

	EList<StreckenTeilAbschnitt> getStreckenTeilAbschnitt();

	EList<AnzeigeQuerschnitt> getAnzeigeQuerschnitt();

	RealerStreckenAbschnitt<? extends StrassenSegment> getAktiverStreckenAbschnitt();
}
