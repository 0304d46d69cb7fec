package de.aldenor.buv.plugin.anlagendarstellung.legende;

import java.util.List;

import de.aldenor.buv.rw.basislib.legende.ILegendeBaustein;

/**
 * Legendenbaustein eines Edit-Parts, der seine Bausteine aus Legendendefinitionen (Klassen der
 * Aufzaehlungen in diesem Paket) erzeugt und unter einer Id zusammengefasst wird.
 */
public interface ILegendeBaustein2 extends ILegendeBaustein {

	/**
	 * @return Id des Bausteins, gleiche Ids stehen einmal in der Legende
	 */
	String getId();

	/**
	 * @return Liste der Klassen der Legendendefinitionen
	 */
	@SuppressWarnings("rawtypes")
	List getDefinition();
}
