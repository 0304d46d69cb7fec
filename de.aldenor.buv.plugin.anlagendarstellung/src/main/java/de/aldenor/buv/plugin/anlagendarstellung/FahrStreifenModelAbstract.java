package de.aldenor.buv.plugin.anlagendarstellung;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.dobj.model.DoKompositum;

/**
* Interface FahrStreifen
* @generated
*/
public interface FahrStreifenModelAbstract extends DoModelMitVerbLinie, DoKompositum<DetektorLVE>, Sized {
	/**
	 * @generated
	 */
	String getBezeichnung();

	/**
	 * @generated
	 */
	void setBezeichnung(String value);

	/**
	 * @generated
	 */
	int getKontext();

	/**
	 * @generated
	 */
	void setKontext(int value);

	/**
	 * @generated
	 */
	Object getDataUpdate();

	/**
	 * @generated
	 */
	void setDataUpdate(Object value);

	/**
	 * @generated
	 */
	Object getDarstellungUpdate();

	/**
	 * @generated
	 */
	void setDarstellungUpdate(Object value);

}
