package de.aldenor.buv.plugin.anlagendarstellung;

import org.eclipse.draw2d.geometry.PointList;

/**
* Interface FreeFormFahrStreifen
* @generated
*/
public interface FreeFormFahrStreifenModel extends FahrStreifenModelAbstract {
	/**
	 * @generated
	 */
	PointList getPunkte();

	/**
	 * @generated
	 */
	void setPunkte(PointList value);

	/**
	 * @generated
	 */
	Object getBackground();

	/**
	 * @generated
	 */
	void setBackground(Object value);

}
