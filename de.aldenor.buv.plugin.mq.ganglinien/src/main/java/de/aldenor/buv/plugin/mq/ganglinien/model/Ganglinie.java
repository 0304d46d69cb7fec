/*
 * Pairs one MqGanglinie with its BIRT Chart and links back to the Ereignis whose Ganglinien list
 * holds it.
 */
package de.aldenor.buv.plugin.mq.ganglinien.model;

import de.aldenor.iav.gllib.gllib.domain.MqGanglinie;

import org.eclipse.birt.chart.model.Chart;
import org.eclipse.emf.ecore.EObject;

/**
 * Hält eine {@link MqGanglinie} und die zugehörige Diagramm-Konfiguration
 *
 */
public interface Ganglinie extends EObject
{
	Ereignis getEreignis();
	void setEreignis(Ereignis value);
	MqGanglinie getGanglinie();
	void setGanglinie(MqGanglinie value);
	Chart getChart();
	void setChart(Chart value);
}
