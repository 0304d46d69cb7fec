/*
 * Chart composite for the legend. At construction it switches off drawing of node and MQ names on
 * its canvas, and for each `Modell` it supplies a `StreckenprofilLegendeChartBuilder`. Everything
 * else comes from `AbstractStreckenProfilComposite`.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.AbstractStreckenprofilBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilLegendeChartBuilder;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite für die Legende im Editor
 */
public class StreckenprofilLegendeComposite extends AbstractStreckenProfilComposite {

	/**
	 * Standardkonstruktor
	 *
	 * @param parent das Composite
	 * @param style der Style-Schlüssel
	 */
	public StreckenprofilLegendeComposite(final Composite parent, final int style) {
		super(parent, style);
		// Runs after the base constructor, so the canvas it reaches already exists.
		getChartCanvas().setZeichneKnotenUndMQNamen(false);
	}

	@Override
	public AbstractStreckenprofilBuilder createStreckenprofilBuilder(final Modell modell) {
		// A new builder per call, bound to the given `Modell`.
		return new StreckenprofilLegendeChartBuilder(modell);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setStreckenEditorModell(final Modell modell) {
		// Only passes the `Modell` on to the base class.
		super.setStreckenEditorModell(modell);
	}


}
