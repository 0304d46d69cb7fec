package de.aldenor.buv.plugin.tkabasis.hierarchie;

import de.aldenor.buv.plugin.tkabasis.tkaUpdateManagement.TKAUpdate;
import de.aldenor.dav.daf.main.config.ConfigurationArea;
import de.aldenor.puk.config.configFile.datamodel.ConfigDataModel;

import java.util.List;

/**
 * Die Hierarchie eines Teilkonfigurationsassistenten: Konfigurationsbereiche als Wurzeln, darunter
 * die Hierarchieobjekte.
 */
public interface IHierarchie {

	/**
	 * @return das Datenmodell der Hierarchie
	 */
	ConfigDataModel getDataModel();

	/**
	 * @param objekt ein Konfigurationsbereich oder ein Hierarchieobjekt
	 * @return der Konfigurationsbereich, in dem das Objekt liegt, oder {@code null}
	 */
	ConfigurationArea getKonfigurationsBereich(Object objekt);

	/**
	 * @param ho das Hierarchieobjekt
	 * @return das übergeordnete Objekt (Konfigurationsbereich oder Hierarchieobjekt) oder
	 *         {@code null}
	 */
	Object getUebergeordnetesObjekt(HierarchieObjekt ho);

	/**
	 * @param objekt ein Konfigurationsbereich oder ein Hierarchieobjekt
	 * @return die untergeordneten Hierarchieobjekte
	 */
	List<HierarchieObjekt> getUntergeordneteObjekte(Object objekt);

	/**
	 * Hängt ein Hierarchieobjekt unter ein übergeordnetes Objekt.
	 *
	 * @param vater Konfigurationsbereich oder Hierarchieobjekt
	 * @param ho das Hierarchieobjekt
	 */
	void objektHinzufuegen(Object vater, HierarchieObjekt ho);

	/**
	 * Entfernt ein Hierarchieobjekt mit seinem Teilbaum.
	 *
	 * @param vater das übergeordnete Objekt
	 * @param ho das Hierarchieobjekt
	 */
	void objektEntfernen(Object vater, HierarchieObjekt ho);

	/**
	 * Hängt ein Hierarchieobjekt mit seinem Teilbaum unter ein anderes übergeordnetes Objekt.
	 *
	 * @param alterVater das bisherige übergeordnete Objekt
	 * @param neuerVater das neue übergeordnete Objekt
	 * @param ho das Hierarchieobjekt
	 */
	void objektVerschieben(Object alterVater, Object neuerVater, HierarchieObjekt ho);

	/**
	 * @param beobachter erhält die folgenden Änderungen der Hierarchie
	 */
	void beobachterAnmelden(TKAUpdate beobachter);

	/**
	 * @param beobachter der abzumeldende Beobachter
	 */
	void beobachterAbmelden(TKAUpdate beobachter);
}
