/*
 * EMF @model interface extending DoModel directly, with Bezeichnung, Kontext, Object-typed
 * DataUpdate and DarstellungUpdate, and a Sensoren list that has no containment="true", so EMF
 * models it as plain references rather than owned children.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.DoModel;

import org.eclipse.emf.common.util.EList;

/**
 * @model
 * 
 */
@SuppressWarnings("unused")
public interface UfdMessStelleModel extends DoModel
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
	 * @model
	 * @return
	 */
	public EList<?> getSensoren();

	public void setSensoren(EList<?> n);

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
