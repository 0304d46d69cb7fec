/*
 * Applies a loaded chart configuration to the shared observable chart properties without replacing
 * them. The name is set, and each loaded line's style values are copied onto the line already held
 * for the same series type. The manual axes list is replaced as a whole.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.LineProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.SeriesType;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.ChartPropertiesOO;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellLoadAction;

import java.util.Map;

public class GanglinienLoadAction extends
		EMFModellLoadAction<ChartProperties> {
	private final ChartPropertiesOO chartProperties;
	
	public GanglinienLoadAction(ChartPropertiesOO chartProperties) {
		super(ChartProperties.class);
		this.chartProperties = chartProperties;
	}

	@Override
	protected void doLoad(final ChartProperties object) {
		ChartProperties cp = object;
		chartProperties.setName(cp.getName());
		Map<SeriesType, LineProperties> lineMap = chartProperties.getLineMapValue();
		for (LineProperties newLP : cp.getLines()) {
			// Lines are matched by series type and updated in place, so holders of the existing
			// LineProperties objects keep the same instances. The map must hold every series type
			// in the loaded lines; otherwise oldLP is null and the next setter throws a
			// NullPointerException.
			LineProperties oldLP = lineMap.get(newLP.getSeriesType());
			oldLP.setLineStyle(newLP.getLineStyle());
			oldLP.setMarkerType(newLP.getMarkerType());
			oldLP.setRgb(newLP.getRgb());
			oldLP.setThickness(newLP.getThickness());
			oldLP.setVisible(newLP.isVisible());
		}

		// Unlike lines, axes are not merged: clearing first means the list ends up with exactly
		// the loaded axes and none of the previous ones.
		chartProperties.getManualAxesList().clear();
		chartProperties.getManualAxesList().addAll(cp.getManualAxes());
	}
}
