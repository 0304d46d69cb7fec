/*
 * Describes one chart configuration: its name, the line and axis lists, and maps from AxisType and
 * SeriesType to their settings. It carries two back-links, one to an MQGanglinienCharts container
 * and one to a PersistedChartProperties container.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Eigenschaften eines Chart
 *
 */
public interface ChartProperties extends EObject
{
	MQGanglinienCharts getMQContainer();
	void setMQContainer(MQGanglinienCharts value);
	PersistedChartProperties getPersistedContainer();
	void setPersistedContainer(PersistedChartProperties value);
	String getName();
	void setName(String value);
	EList<LineProperties> getLines();
	/**
	 * ModelPackage declares this map as an EAttribute, not a reference, so it is one value that is
	 * replaced through setAxisMap.
	 */
	Map<AxisType, AxisProperties> getAxisMap();
	void setAxisMap(Map<AxisType, AxisProperties> value);
	EList<AxisProperties> getAutoAxes();
	EList<AxisProperties> getManualAxes();
	EList<AxisType> getAutoAxesTypes();
	Map<SeriesType, LineProperties> getLineMap();
	void setLineMap(Map<SeriesType, LineProperties> value);
}
