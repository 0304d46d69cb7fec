/*
 * Gives the save action the current chart name and a renamed copy of the shared chart properties
 * to persist. saveHook writes the chosen name back onto the shared properties.
 */
package de.aldenor.buv.plugin.mq.ganglinien.actions;

import de.aldenor.buv.plugin.mq.ganglinien.model.ChartProperties;
import de.aldenor.buv.plugin.mq.ganglinien.model.observables.ChartPropertiesOO;
import de.aldenor.buv.rw.bitctrl.eclipse.modell.emf.EMFModellSaveAction;

import org.eclipse.emf.ecore.util.EcoreUtil;

public class GanglinienSaveAction extends EMFModellSaveAction<ChartProperties> {
	private final ChartPropertiesOO chartProperties;

	public GanglinienSaveAction(ChartPropertiesOO chartProperties) {
		super(ChartProperties.class);
		this.chartProperties = chartProperties;
	}

	protected String getCurrentName() {
		return chartProperties.getNameValue();
	}

	@Override
	protected ChartProperties getObject(String newName) {
		// The deep copy is renamed rather than the live object, so the shared properties keep
		// their old name until saveHook sets the new one.
		ChartProperties cp = EcoreUtil.copy(chartProperties.getValue());
		cp.setName(newName);
		return cp;
	}

	protected void saveHook(String newName) {
		chartProperties.setName(newName);
	}
}
