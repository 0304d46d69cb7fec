package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.views.AbstractParamPluginView;

/**
 * ContentProvider der Ansicht zum Kopieren mehrerer Parameter auf einmal.
 */
public class MehrereParameterKopierenContentProvider extends ParameterKopierenContentProvider {

	/**
	 * @param view Ansicht, fuer die der Provider arbeitet
	 */
	public MehrereParameterKopierenContentProvider(final AbstractParamPluginView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String bestimmeKurzinfo(final int elementAnzahl) {
		// Counts the parameters read again, not the input. For example, 3 sources and 12 targets
		// give "3 Parameter, 12 mögliche Ziele".
		return getQuellen().length + " Parameter, " + elementAnzahl + " mögliche Ziele";
	}
}
