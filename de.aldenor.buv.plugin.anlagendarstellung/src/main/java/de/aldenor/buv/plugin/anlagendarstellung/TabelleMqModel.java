/*
 * EMF @model interface extending DoModelMitVerbLinie with the members of StreckenStationModel
 * except Kilometrierung: Bezeichnung, Kontext, a Children containment list, and Object-typed
 * DataUpdate and DarstellungUpdate.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 *
 */
@SuppressWarnings("unused")
public interface TabelleMqModel extends DoModelMitVerbLinie
{

	/**
	 * @model
	 * @return
	 */
	public String getBezeichnung();

	public void setBezeichnung(String n);

	/**
	 * @model
	 * @return
	 */
	public int getKontext();

	public void setKontext(int n);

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

	public void setDataUpdate(Object o);

	/**
	 * @model
	 */
	public Object getDarstellungUpdate();

	public void setDarstellungUpdate(Object o);
}
