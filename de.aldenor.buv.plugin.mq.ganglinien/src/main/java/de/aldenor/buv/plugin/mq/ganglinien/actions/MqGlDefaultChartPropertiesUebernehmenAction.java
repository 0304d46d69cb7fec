/*
 * When run, resets the line appearance of the shared chart properties to the plugin's default
 * chart properties. The name and each line's settings are copied onto the existing line objects by
 * series type. Unlike the load action, it leaves the manual axes list as it is.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.internal.DefaultChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.ChartPropertiesOO;

import java.util.Map;

import org.eclipse.jface.action.Action;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class MqGlDefaultChartPropertiesUebernehmenAction extends Action {
	private final ChartPropertiesOO chartProperties;

	public MqGlDefaultChartPropertiesUebernehmenAction(ChartPropertiesOO chartProperties) {
		setToolTipText("\u00dcbernahme der Standard Chart Eigenschaften");
		setImageDescriptor(AbstractUIPlugin.imageDescriptorFromPlugin(
				"de.aldenor.buv.plugin.mq.ganglinien", "/icons/EinstellungenUebernehmen.gif"));

		this.chartProperties = chartProperties;
	}

	@Override
	public void run() {
		ChartProperties cp = DefaultChartProperties.getInstance()
				.getDefaultChartProperties();
		chartProperties.setName(cp.getName());
		final Map<SeriesType, LineProperties> lineMap = chartProperties.getLineMapValue();
		for (LineProperties newLP : cp.getLines()) {
			// Every default line needs a matching series type in the map, or oldLP is null and the
			// following setter throws a NullPointerException. Lines absent from the defaults keep
			// their current settings.
			LineProperties oldLP = lineMap.get(newLP.getSeriesType());
			oldLP.setLineStyle(newLP.getLineStyle());
			oldLP.setMarkerType(newLP.getMarkerType());
			oldLP.setRgb(newLP.getRgb());
			oldLP.setThickness(newLP.getThickness());
			oldLP.setVisible(newLP.isVisible());
		}
	}
}
