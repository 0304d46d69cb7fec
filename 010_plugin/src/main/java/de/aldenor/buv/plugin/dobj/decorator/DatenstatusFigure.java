package de.aldenor.buv.plugin.dobj.decorator;

import org.eclipse.draw2d.IFigure;

/**
 * Eine Figur, die den {@link Datenstatus} ihrer Daten anzeigt.
 */
public interface DatenstatusFigure extends IFigure {
	Datenstatus getDatenstatus();

	void setDatenstatus(Datenstatus datenstatus);
}
