/*
 * Holds the settings of one chart axis as an EMF object. These are its BIRT axis type and
 * position, a minimum and a maximum, a flag for an automatic value range, a flag for grid lines
 * and a step count.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.emf.ecore.EObject;

public interface AchsenBeschreibung extends EObject {
	//FIXME kommentieren

	public AxisType getAchsenTyp();

	public void setAchsenTyp(AxisType value);

	public double getMinimum();

	public void setMinimum(double value);

	public double getMaximum();

	public void setMaximum(double value);

	public boolean isAutomatischerWerteBereich();

	public void setAutomatischerWerteBereich(boolean value);

	public Position getAchsenposition();

	public void setAchsenposition(Position value);

	public boolean isHilfslinien();

	public void setHilfslinien(boolean value);

	public int getSchritte();

	public void setSchritte(int schritte);

}
