package de.aldenor.buv.plugin.mq.ganglinien.model;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Verwaltet alle editierbaren ChartProperties in diesem Container.
 *
 */
public interface PersistedChartProperties extends EObject
{
	/**
	 * The only feature of this class; a chart links back to this container through
	 * getPersistedContainer().
	 */
	EList<ChartProperties> getChartProperties();
}
