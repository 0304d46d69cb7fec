package de.aldenor.buv.rw.basislib.legende;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Ein Eintrag einer Baumlegende mit Text, Symbol und Unterbausteinen.
 */
public interface ILegendeBaustein {

	String getText();

	Image getIcon();

	/**
	 * An empty list makes the entry a leaf without children.
	 */
	List<ILegendeBaustein> getBausteine();
}
