package de.aldenor.buv.plugin.tkabasis.hierarchie;

/**
 * Informationen über ein Attribut einer Attributgruppe eines Hierarchieobjekttyps.
 */
public interface IAttributInfo {

	/**
	 * @return der Name des Attributs
	 */
	String getName();

	/**
	 * @return true, wenn für das Attribut ein Wert angegeben werden muss
	 */
	boolean isPflichtFeld();

	/**
	 * @return true, wenn das Attribut ein Feld ist
	 */
	boolean isArray();

	/**
	 * @return wie das Attribut im Editor bearbeitet werden darf
	 */
	AttributInfo.Edit getEdit();
}
