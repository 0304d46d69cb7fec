/*
 * Model contract for a labelled element joining DoModelMitVerbLinie with Sized, carrying
 * Bezeichnung and Kilometrierung strings, an int Kontext, and untyped Background and
 * DarstellungUpdate values.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

public interface AQModelBezeichnung
		extends
		DoModelMitVerbLinie,
		Sized
{

	public String getBezeichnung();

	public void setBezeichnung(final String value);

	public String getKilometrierung();

	public void setKilometrierung(final String value);

	public int getKontext();

	public void setKontext(final int value);

	public Object getBackground();

	public void setBackground(final Object value);

	public Object getDarstellungUpdate();

	public void setDarstellungUpdate(final Object value);
}
