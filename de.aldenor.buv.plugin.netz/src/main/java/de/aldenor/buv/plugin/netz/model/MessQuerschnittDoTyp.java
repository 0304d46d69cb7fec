/*
 * Declares the type side of a measuring cross-section display object, combining ConfiguratedDoTyp
 * with line-spacing zoom, data-status, foreground-colour and selectability decorators and adding
 * three RGB colours, one for each data state.
 */
package de.aldenor.buv.plugin.netz.model;

import de.aldenor.buv.plugin.dobj.decorator.model.DatenstatusDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.model.ConfiguratedDoTyp;
import org.eclipse.swt.graphics.RGB;

/**
 * A representation of the model object '<em><b>Mess Querschnitt Do Typ</b></em>'.
 *
 * @see de.aldenor.buv.plugin.netz.model.NetzPackage
 * @model
 */
public interface MessQuerschnittDoTyp extends ConfiguratedDoTyp, LinienabstandZoomDecorator, DatenstatusDecorator, VordergrundfarbeDecorator, SelektierbarDecorator {
	/**
	 * The implementation's defaults are 192,192,192 for no source, 255,255,255 for no data and
	 * 0,192,0 for useful data.
	 */
	RGB getKeineQuelleFarbe();

	void setKeineQuelleFarbe(RGB value);

	RGB getKeineDatenFarbe();

	void setKeineDatenFarbe(RGB value);

	RGB getNutzdatenFarbe();

	void setNutzdatenFarbe(RGB value);
}
