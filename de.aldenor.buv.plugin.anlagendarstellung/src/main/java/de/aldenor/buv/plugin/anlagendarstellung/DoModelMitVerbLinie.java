package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.buv.plugin.dobj.model.DoModel;

import org.eclipse.emf.common.util.EList;

/**
* Interface DoModelMitVerbLinie
* @generated
*/
public interface DoModelMitVerbLinie extends DoModel {
	/**
	 * @generated
	 */
	EList<DoModelMitVerbLinie> getTargetOf();

	/**
	 * @generated
	 */
	DoModelMitVerbLinie getTarget();

	/**
	 * @generated
	 */
	void setTarget(DoModelMitVerbLinie value);

}
