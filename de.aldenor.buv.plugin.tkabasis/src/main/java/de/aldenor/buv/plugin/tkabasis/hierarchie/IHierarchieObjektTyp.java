package de.aldenor.buv.plugin.tkabasis.hierarchie;

import java.util.List;

/**
 * Ein Hierarchieobjekttyp: die Typen der Systemobjekte eines Hierarchieobjekts mit ihren
 * Attributgruppen und Mengen.
 */
public interface IHierarchieObjektTyp {

	/**
	 * @return Name im Navigationsbaum
	 */
	String getName();

	/**
	 * @return die Typ-PIDs, der erste ist der Typ des Hauptobjekts
	 */
	List<String> getTypen();

	/**
	 * @param typ Typ-PID
	 * @return die Information zum Typ oder {@code null}
	 */
	TypInfo getTypInfo(String typ);

	/**
	 * @return true, wenn das Systemobjekt bereits vorhanden ist und nicht neu angelegt wird
	 */
	boolean isSystemObjektVorhanden();

	/**
	 * @return true, wenn das Systemobjekt nicht geändert werden darf
	 */
	boolean isSystemObjektNichtAenderbar();
}
