/*
 * Top-level model object for one measurement cross-section and forecast day. It holds the Ereignis
 * list, one ChartProperties for the charts, and two boolean display flags.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import java.util.Date;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Verwaltet eine Menge von Diagrammen für einen gegebenen Tag und Messquerschnitt
 *
 */
public interface MQGanglinienCharts extends EObject
{
	String getMessquerschnitt();

	void setMessquerschnitt(String value);

	Date getPrognoseTag();

	void setPrognoseTag(Date value);

	EList<Ereignis> getEreignisse();

	ChartProperties getChartProperties();

	void setChartProperties(ChartProperties value);

	boolean isUpdateChartOnServerChange();

	void setUpdateChartOnServerChange(boolean value);

	boolean isShowDataTable();

	void setShowDataTable(boolean value);

}
