/*
 * Root EMF object of the profile editor, tying the route train to display, line and chart settings
 * and to a background Job.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface StreckenprofilEditorModel extends EObject
{
	StreckenZug getStreckenZug();

	void setStreckenZug(StreckenZug value);

	Job getWegeCalculator();

	void setWegeCalculator(Job value);

	AnzeigeEigenschaften getAnzeigeEigenschaften();

	void setAnzeigeEigenschaften(AnzeigeEigenschaften value);

	/**
	 * Line settings come as a live list with no setter, so callers change them in place.
	 */
	EList<LinienEigenschaften> getLineProperties();

	DiagrammEigenschaften getChartProperties();

	void setChartProperties(DiagrammEigenschaften value);
}
