/*
 * EMF @model interface extending DoModelMitVerbLinie, with Bezeichnung and Kilometrierung strings,
 * an int Kontext, Object-typed DataUpdate and DarstellungUpdate, and a Children containment list,
 * in which EMF lets each child have only one container.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 *
 */
@SuppressWarnings("unused")
public interface StreckenStationModel extends DoModelMitVerbLinie
{
	/**
	 * @model
	 * @return
	 */
	public String getBezeichnung();

	public void setBezeichnung(final String n);

	/**
	 * @model
	 * @return
	 */
	public String getKilometrierung();

	public void setKilometrierung(final String n);

	/**
	 * @model
	 * @return
	 */
	public int getKontext();

	public void setKontext(final int n);

	/**
	 * @model containment="true"
	 * @return
	 */
	public EList<?> getChildren();

	public void setChildren(EList<?> n);

	/**
	 * @model
	 */
	public Object getDataUpdate();

	public void setDataUpdate(final Object o);

	/**
	 * @model
	 */
	public Object getDarstellungUpdate();

	public void setDarstellungUpdate(final Object o);

}
