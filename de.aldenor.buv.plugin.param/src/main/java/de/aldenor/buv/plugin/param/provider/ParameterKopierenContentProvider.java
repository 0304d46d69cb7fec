package de.aldenor.buv.plugin.param.provider;

import de.aldenor.buv.plugin.param.internal.RahmenwerkService;
import de.aldenor.buv.plugin.param.views.AbstractParamPluginView;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.puk.param.lib.Parameter;
import de.aldenor.puk.param.lib.ParameterClientException;
import de.aldenor.puk.param.lib.ParameterInfo;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * ContentProvider der Ansichten zum Kopieren und Tauschen: Input sind die Quellparameter; sie werden mit ihren
 * aktuellen Daten neu gelesen. Elemente sind die moeglichen Ziele: die Objekte der Typen der Quellobjekte ohne die
 * Quellobjekte selbst.
 */
public class ParameterKopierenContentProvider extends AbstractParamPluginContentProvider {

	/** die zuletzt gelesenen Quellparameter */
	private Parameter[] quellen = new Parameter[0];

	/**
	 * @param view Ansicht, fuer die der Provider arbeitet
	 */
	public ParameterKopierenContentProvider(final AbstractParamPluginView view) {
		super(view);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Object[] bestimmeElemente(final Object neuerInput) throws ParameterClientException {
		// The input must be a Parameter array; any other type throws ClassCastException.
		final Parameter[] input = (Parameter[]) neuerInput;
		final ParameterInfo[] infos = new ParameterInfo[input.length];
		for (int i = 0; i < input.length; i++) {
			infos[i] = input[i].getInfo();
		}
		// The sources are read again, so the copy uses current data rather than the state captured
		// at selection time.
		quellen = RahmenwerkService.getService().getParameterManager().getParameter(infos);
		final Set<SystemObject> ziele = new LinkedHashSet<>();
		for (final Parameter p : quellen) {
			ziele.addAll(p.getObjekt().getType().getObjects());
		}
		// Sources are removed only after all types are collected. Otherwise a later source of the
		// same type would add an earlier source back.
		for (final Parameter p : quellen) {
			ziele.remove(p.getObjekt());
		}
		return ziele.toArray();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String bestimmeKurzinfo(final int elementAnzahl) {
		// Only the first source is named, even when several are copied.
		return quellen.length == 0 ? "Kein Parameter" : "Parameter " + AbstractParamPluginLabelProvider.getObjektText(
				quellen[0].getAtg()) + " von " + AbstractParamPluginLabelProvider.getObjektText(quellen[0].getObjekt())
				+ ", " + elementAnzahl + " mögliche Ziele";
	}

	/**
	 * @return die zuletzt gelesenen Quellparameter mit ihren Daten
	 */
	public Parameter[] getQuellen() {
		return quellen;
	}
}
