package de.aldenor.buv.plugin.tkabasis.pruefungen;

import de.aldenor.buv.plugin.tkabasis.hierarchie.AtgInfo;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HODaten;
import de.aldenor.buv.plugin.tkabasis.hierarchie.HierarchieObjekt;
import de.aldenor.buv.plugin.tkabasis.hierarchie.IHierarchie;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.core.runtime.IStatus;

/**
 * Die Prüfungen eines Teilkonfigurationsassistenten.
 */
public interface IPruefungen {

	/**
	 * @param hierarchie die Hierarchie, auf der geprüft wird
	 */
	void setHierarchie(IHierarchie hierarchie);

	/**
	 * Prüft ein Hierarchieobjekt mit seinen bearbeiteten Daten als Ganzes.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param daten die bearbeiteten Daten
	 * @return der Status der Prüfung
	 */
	IStatus pruefeHierarchieObjekt(HierarchieObjekt ho, HODaten daten);

	/**
	 * Prüft die Daten einer Attributgruppe eines Systemobjekts.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param so das Systemobjekt
	 * @param atgInfo die Information zur Attributgruppe
	 * @param daten die Daten
	 * @return der Status der Prüfung
	 */
	IStatus pruefeDaten(HierarchieObjekt ho, SystemObject so, AtgInfo atgInfo, Data daten);
}
