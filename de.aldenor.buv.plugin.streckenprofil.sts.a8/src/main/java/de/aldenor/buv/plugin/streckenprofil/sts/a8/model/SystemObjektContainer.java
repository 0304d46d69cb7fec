/*
 * Wraps one SystemObjekt of type T as a named model element; subtypes narrow T to their own object
 * kind.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

public interface SystemObjektContainer<T extends SystemObjekt>
		extends Named
{
	T getModellObjekt();

	void setModellObjekt(T value);

	@Override
	String getName();

	@Override
	void setName(String value);
}
