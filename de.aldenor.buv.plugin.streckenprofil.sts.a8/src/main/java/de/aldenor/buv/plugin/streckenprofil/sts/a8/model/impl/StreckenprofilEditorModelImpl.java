/*
 * Holds the editor's root state: the route train, a background job, the display and chart
 * properties and a list of line properties. Each of these is stored as a reflective feature of the
 * dynamic object. Unlike the other model classes, no adapters are attached. Unless a model object
 * is set, the inherited name is null.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link StreckenprofilEditorModel}.
 */
public class StreckenprofilEditorModelImpl extends StreckenprofilObjektImpl<SystemObjekt, Object> implements StreckenprofilEditorModel {

	protected StreckenprofilEditorModelImpl() {
		super(Literals.STRECKENPROFIL_EDITOR_MODEL);
	}

	@Override
	public StreckenZug getStreckenZug() {
		// wert casts without a check, so a stored value of the wrong type fails only at the
		// caller's assignment.
		return wert(Literals.STRECKENPROFIL_EDITOR_MODEL__STRECKEN_ZUG);
	}

	@Override
	public void setStreckenZug(final StreckenZug value) {
		eSet(Literals.STRECKENPROFIL_EDITOR_MODEL__STRECKEN_ZUG, value);
	}

	@Override
	public Job getWegeCalculator() {
		// The job is only stored and returned here; this class neither schedules nor cancels it.
		return wert(Literals.STRECKENPROFIL_EDITOR_MODEL__WEGE_CALCULATOR);
	}

	@Override
	public void setWegeCalculator(final Job value) {
		eSet(Literals.STRECKENPROFIL_EDITOR_MODEL__WEGE_CALCULATOR, value);
	}

	@Override
	public AnzeigeEigenschaften getAnzeigeEigenschaften() {
		return wert(Literals.STRECKENPROFIL_EDITOR_MODEL__ANZEIGE_EIGENSCHAFTEN);
	}

	@Override
	public void setAnzeigeEigenschaften(final AnzeigeEigenschaften value) {
		eSet(Literals.STRECKENPROFIL_EDITOR_MODEL__ANZEIGE_EIGENSCHAFTEN, value);
	}

	@Override
	public EList<LinienEigenschaften> getLineProperties() {
		// There is no setter; callers change the returned live list in place.
		return wert(Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES);
	}

	@Override
	public DiagrammEigenschaften getChartProperties() {
		return wert(Literals.STRECKENPROFIL_EDITOR_MODEL__CHART_PROPERTIES);
	}

	@Override
	public void setChartProperties(final DiagrammEigenschaften value) {
		eSet(Literals.STRECKENPROFIL_EDITOR_MODEL__CHART_PROPERTIES, value);
	}

}

