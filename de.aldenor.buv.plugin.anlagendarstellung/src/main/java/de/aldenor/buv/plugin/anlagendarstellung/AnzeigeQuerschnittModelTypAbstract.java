package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.DoKompositum;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelTypAbstract extends DoModelMitVerbLinie, DoKompositum<AnzeigeModelTypAbstract> {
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
	int getFahrtrichtung();

	/**
	 * @generated
	 */
	void setFahrtrichtung(int value);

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
