/*
 * Composite for the right y-axis; it differs from `AbstractStreckenProfilComposite` only in the
 * builder it creates, a `StreckenprofilYAxisRightChartBuilder` for the given `Modell`.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.AbstractStreckenprofilBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilYAxisRightChartBuilder;

import org.eclipse.swt.widgets.Composite;

/**
 * Composite für die YAchse rechts
 */

public class StreckenprofilYAxisRightChartComposite extends AbstractStreckenProfilComposite {

	/**
	 * Standardkonstruktor
	 * @param parent das Composite
	 * @param style der Style-Schlüssel
	 */
	public StreckenprofilYAxisRightChartComposite(final Composite parent, final int style) {
		super(parent, style);

	}


	@Override
	public AbstractStreckenprofilBuilder createStreckenprofilBuilder(final Modell modell) {
		// Each call creates a fresh builder for the `Modell` passed in.
		return new StreckenprofilYAxisRightChartBuilder(modell);
	}


}
