package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.IFigure;
import org.eclipse.swt.graphics.Color;

/**
 * Eine Figur, die den {@link Datenstatus} ihrer Daten anzeigt.
 */
public interface DatenstatusFigure extends IFigure {
	Datenstatus getDatenstatus();

	void setDatenstatus(Datenstatus datenstatus);

	/**
	 * One colour for each of the three Datenstatus values.
	 */
	void setKeineQuelleFarbe(Color farbe);

	void setKeineDatenFarbe(Color farbe);

	void setNutzdatenFarbe(Color farbe);
}
