package de.aldenor.buv.plugin.anlagendarstellung;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

/**
* Interface Detektor
* @generated
*/
public interface DetektorModelTypAbstract extends DoModelMitVerbLinie, Sized {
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
	boolean isGerunded();

	/**
	 * @generated
	 */
	void setGerunded(boolean value);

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
