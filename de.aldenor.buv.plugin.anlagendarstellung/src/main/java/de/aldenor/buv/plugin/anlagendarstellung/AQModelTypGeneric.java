/*
 * Model contract for a sized DoModel that carries an AQName string, an int Kontext and an untyped
 * EList of Anzeigen, each readable and settable.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.model.DoModel;

import org.eclipse.emf.common.util.EList;

public interface AQModelTypGeneric
		extends
		DoModel,
		Sized
{

	public String getAQName();

	public void setAQName(final String value);

	public int getKontext();

	public void setKontext(final int value);

	public EList<?> getAnzeigen();

	public void setAnzeigen(final EList<?> value);
}
