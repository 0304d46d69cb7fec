/*
 * Binds a section entry to one road segment of type T and holds its activatable measuring
 * cross-sections.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import org.eclipse.emf.common.util.EList;

public interface RealerStreckenAbschnitt<T extends StrassenSegment>
		extends StoerfallIndikatorContainer<T>, StreckenAbschnitt, ActivateableContainer<MessQuerschnitt>
{

	T getStrassenSegment();

	void setStrassenSegment(T value);

	@Override
	Double computeLaenge();

	EList<MessQuerschnitt> getMessQuerschnitte();

	/**
	 * Narrows the inherited return type so callers keep the segment type T without a cast.
	 */
	@Override
	RealerStreckenAbschnitt<T> getAktiverStreckenAbschnitt();
}
