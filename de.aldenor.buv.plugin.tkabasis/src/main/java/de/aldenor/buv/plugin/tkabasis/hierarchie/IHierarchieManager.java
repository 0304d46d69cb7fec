package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.Collection;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;

/**
 * Der Hierarchiemanager eines Teilkonfigurationsassistenten: baut die Hierarchie auf und führt
 * die Operationen auf den Hierarchieobjekten aus.
 */
public interface IHierarchieManager {

	/**
	 * @return die Hierarchie
	 */
	IHierarchie getHierarchie();

	/**
	 * @param hierarchie die Hierarchie, auf der der Manager arbeitet
	 */
	void setHierarchie(IHierarchie hierarchie);

	/**
	 * Bestimmt die Hierarchieobjekte unter einem Objekt und fügt sie der Hierarchie hinzu.
	 *
	 * @param objekt Konfigurationsbereich oder Hierarchieobjekt
	 */
	void bestimmeUntergeordneteHOs(Object objekt);

	/**
	 * @param objekt Konfigurationsbereich oder Hierarchieobjekt
	 * @return die Hierarchieobjekttypen, die unter dem Objekt angelegt werden können
	 */
	IHierarchieObjektTyp[] getUntergeordneteHOTs(Object objekt);

	/**
	 * Erzeugt ein neues Hierarchieobjekt.
	 *
	 * @param kb Konfigurationsbereich der neuen Objekte
	 * @param vater übergeordnetes Objekt
	 * @param pid PIDs der neuen Systemobjekte
	 * @param hot Hierarchieobjekttyp
	 * @param pruefePid true, wenn die PIDs geprüft werden sollen
	 * @return das neue Hierarchieobjekt mit dem Status
	 */
	HOMitStatus erzeugeNeuesHO(ConfigurationArea kb, Object vater, String[] pid, IHierarchieObjektTyp hot, boolean pruefePid);

	/**
	 * Übernimmt die bearbeiteten Daten in die Systemobjekte.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param daten die bearbeiteten Daten
	 * @return der Status
	 */
	MultiStatus uebernehmeDaten(HierarchieObjekt ho, HODaten daten);

	/**
	 * Kopiert ein Hierarchieobjekt.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param kb Konfigurationsbereich der Kopie
	 * @param neuerVater übergeordnetes Objekt der Kopie
	 * @param neuePid PIDs der Kopie oder {@code null}
	 * @param rekursiv true, wenn der Teilbaum mitkopiert wird
	 * @param isWurzel true für die Wurzel der Kopie
	 * @return die Kopie mit dem Status
	 */
	HOMitStatus kopiereHO(HierarchieObjekt ho, ConfigurationArea kb, Object neuerVater, String[] neuePid, boolean rekursiv,
			boolean isWurzel);

	/**
	 * Verschiebt ein Hierarchieobjekt.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param neuerVater das neue übergeordnete Objekt
	 * @return das verschobene Hierarchieobjekt mit dem Status
	 */
	HOMitStatus verschiebeHO(HierarchieObjekt ho, Object neuerVater);

	/**
	 * Prüft die bearbeiteten Daten eines Hierarchieobjekts.
	 *
	 * @param ho das Hierarchieobjekt
	 * @param daten die bearbeiteten Daten
	 * @return der Status
	 */
	IStatus pruefeDaten(HierarchieObjekt ho, HODaten daten);

	/**
	 * @param objekt übergeordnetes Objekt
	 * @param hot Hierarchieobjekttyp
	 * @return true, wenn unter dem Objekt kein Hierarchieobjekt des Typs angelegt werden darf
	 */
	boolean pruefeNeuanlageVerboten(Object objekt, IHierarchieObjektTyp hot);

	/**
	 * Löscht ein Hierarchieobjekt.
	 *
	 * @param ho das Hierarchieobjekt
	 * @return der Status
	 */
	MultiStatus loescheHO(HierarchieObjekt ho);

	/**
	 * @param hot Hierarchieobjekttyp
	 * @return die Typen, deren offene Referenzen auf zu löschende Objekte das Löschen verbieten,
	 *         oder {@code null}
	 */
	Collection<SystemObjectType> loeschenOffeneReferenzenVerboten(IHierarchieObjektTyp hot);

	/**
	 * @return true, wenn die zu löschenden Objekte selbst bei der Prüfung offener Referenzen
	 *         berücksichtigt werden
	 */
	boolean verwendeZuLoeschendeObjekteZurPruefungOffeneReferenzen();

	/**
	 * @param ho das Hierarchieobjekt
	 * @return true, wenn das Hierarchieobjekt nicht kopiert werden darf
	 */
	boolean kopierenNichtErlaubt(HierarchieObjekt ho);
}
