package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.DoKompositum;

import org.eclipse.swt.graphics.RGB;

/**
* Interface PickerParent
* @generated
*/
public interface PickerParent extends DoModelMitVerbLinie, DoKompositum<PickerVertical> {
	/**
	 * @generated
	 */
	int getHoehe();

	/**
	 * @generated
	 */
	void setHoehe(int value);

	/**
	 * @generated
	 */
	int getBreite();

	/**
	 * @generated
	 */
	void setBreite(int value);

	/**
	 * @generated
	 */
	int getDistanz();

	/**
	 * @generated
	 */
	void setDistanz(int value);

	/**
	 * @generated
	 */
	int getYPosPickerTop();

	/**
	 * @generated
	 */
	void setYPosPickerTop(int value);

	/**
	 * @generated
	 */
	String getKilometrierungZuordnung();

	/**
	 * @generated
	 */
	void setKilometrierungZuordnung(String value);

	/**
	 * @generated
	 */
	boolean isTicksAnzeigen();

	/**
	 * @generated
	 */
	void setTicksAnzeigen(boolean value);

	/**
	 * @generated
	 */
	int getFahrtrichtung();

	/**
	 * @generated
	 */
	void setFahrtrichtung(int value);

	/**
	 * Objekttyp, für den der Picker anzuzeigen ist.
	 * @generated
	 */
	String getObjektTyp();

	/**
	 * @generated
	 */
	void setObjektTyp(String value);

	/**
	 * @generated
	 */
	RGB getFarbeVordergrund();

	/**
	 * @generated
	 */
	void setFarbeVordergrund(RGB value);

	/**
	 * @generated
	 */
	RGB getFarbeHintergrund();

	/**
	 * @generated
	 */
	void setFarbeHintergrund(RGB value);

	/**
	 * @generated
	 */
	int getTransparenz();

	/**
	 * @generated
	 */
	void setTransparenz(int value);

}
