package de.aldenor.buv.plugin.doeditor.model;

import org.eclipse.draw2d.geometry.PointList;

/**
 * Eine Form aus Linien durch Punkte.
 *
 * @model interface="true" abstract="true"
 */
public interface LinienForm extends PunktForm {
	/**
	 * Points are a draw2d PointList, so coordinates are integers.
	 */
	PointList getPoints();

	void setPoints(PointList value);
}
