/*
 * Description of one diagram axis, backed by the EClass ACHSEN_BESCHREIBUNG. Each property has its
 * own structural feature. Getters pass the Literals constant to wert, and setters pass the same
 * constant to eSet. The properties are the axis type and position, a minimum and a maximum, a flag
 * for an automatic value range, auxiliary lines and a step count.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import org.eclipse.birt.chart.model.attribute.AxisType;
import org.eclipse.birt.chart.model.attribute.Position;
import org.eclipse.emf.ecore.EObject;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link AchsenBeschreibung}.
 */
public class AchsenBeschreibungImpl extends StreckenprofilObjektImpl<SystemObjekt, Object> implements AchsenBeschreibung {

	protected AchsenBeschreibungImpl() {
		// The first type argument of the base class is the model-object type and the second is the
		// element type of the activateable children, as getModellObjekt and getActivateables in
		// the section classes show. Here both are left general.
		super(Literals.ACHSEN_BESCHREIBUNG);
	}

	@Override
	public AxisType getAchsenTyp() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__ACHSEN_TYP);
	}

	@Override
	public void setAchsenTyp(final AxisType value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__ACHSEN_TYP, value);
	}

	@Override
	public double getMinimum() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__MINIMUM);
	}

	@Override
	public void setMinimum(final double value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__MINIMUM, value);
	}

	@Override
	public double getMaximum() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__MAXIMUM);
	}

	@Override
	public void setMaximum(final double value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__MAXIMUM, value);
	}

	@Override
	public boolean isAutomatischerWerteBereich() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH);
	}

	@Override
	public void setAutomatischerWerteBereich(final boolean value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__AUTOMATISCHER_WERTE_BEREICH, value);
	}

	@Override
	public Position getAchsenposition() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__ACHSENPOSITION);
	}

	@Override
	public void setAchsenposition(final Position value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__ACHSENPOSITION, value);
	}

	@Override
	public boolean isHilfslinien() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__HILFSLINIEN);
	}

	@Override
	public void setHilfslinien(final boolean value) {
		eSet(Literals.ACHSEN_BESCHREIBUNG__HILFSLINIEN, value);
	}

	@Override
	public int getSchritte() {
		return wert(Literals.ACHSEN_BESCHREIBUNG__SCHRITTE);
	}

	@Override
	public void setSchritte(final int value) {
		// The int is boxed to Integer for eSet.
		eSet(Literals.ACHSEN_BESCHREIBUNG__SCHRITTE, value);
	}

}

