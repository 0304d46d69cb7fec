package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;

/**
* Interface AnzeigenQuerschnitt
* @generated
*/
public interface AnzeigeQuerschnittModelNetzTypAbstract extends DoKompositum<AnzeigeModelTypAbstract>, DoModel {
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
