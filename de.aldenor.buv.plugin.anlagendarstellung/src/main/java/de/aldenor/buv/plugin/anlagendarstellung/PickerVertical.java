package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.swt.graphics.RGB;

/**
* Interface PickerVertical
* @generated
*/
public interface PickerVertical extends DoModelMitVerbLinie, Picker {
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
	double getVonKm();

	/**
	 * @generated
	 */
	void setVonKm(double value);

	/**
	 * @generated
	 */
	double getBisKm();

	/**
	 * @generated
	 */
	void setBisKm(double value);

	/**
	 * @generated
	 */
	boolean isSichtbar();

	/**
	 * @generated
	 */
	void setSichtbar(boolean value);

	/**
	 * @generated
	 */
	RGB getFarbe();

	/**
	 * Farbe, in der der Picker dargestellt werden soll.
	 * @generated
	 */
	void setFarbe(RGB value);

	/**
	 * @generated
	 */
	Object getDarstellungUpdate();

	/**
	 * @generated
	 */
	void setDarstellungUpdate(Object value);

	/**
	 * Gibt an, ob dieser Eintrag versetzt ist.
	 * @generated
	 */
	boolean isVersetzt();

	/**
	 * @generated
	 */
	void setVersetzt(boolean value);

	/**
	 * Gibt an, ob dieser Eintrag verschoben wurde.
	 * @generated
	 */
	boolean isVerschoben();

	/**
	 * @generated
	 */
	void setVerschoben(boolean value);

	/**
	 * @generated
	 */
	boolean isVerschiebbar();

	/**
	 * @generated
	 */
	void setVerschiebbar(boolean value);

}
