/*
 * Model object that adds two features to FahrStreifenModelAbstractImpl: a draw2d point list and an
 * untyped background object. Each typed setter stores the value and, when adapters are listening,
 * sends a SET notification that carries the old and the new value. The reflective eGet, eSet,
 * eUnset and eIsSet switch on the feature ID and route the two local features to those accessors.
 * They pass every other ID to the superclass, so inherited features keep working through the same
 * entry points.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.FreeFormFahrStreifenModel;
import org.eclipse.draw2d.geometry.PointList;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Modell-Implementierung von {@link FreeFormFahrStreifenModel}.
 */
public class FreeFormFahrStreifenModelImpl extends FahrStreifenModelAbstractImpl implements FreeFormFahrStreifenModel {

	/**
	 * Both defaults are null, so a new instance holds no points and no background, and eIsSet
	 * reports both as unset.
	 */
	protected static final PointList PUNKTE_EDEFAULT = null;

	protected PointList punkte = PUNKTE_EDEFAULT;
	protected static final Object BACKGROUND_EDEFAULT = null;

	protected Object background = BACKGROUND_EDEFAULT;

	protected FreeFormFahrStreifenModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.FREE_FORM_FAHR_STREIFEN_MODEL;
	}

	public PointList getPunkte() {
		return punkte;
	}

	/**
	 * The point list is stored by reference, not copied. The setter makes no old/new comparison,
	 * so setting the same list again still notifies.
	 */
	public void setPunkte(final PointList newPunkte) {
		final PointList oldPunkte = punkte;
		punkte = newPunkte;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE, oldPunkte, punkte));
		}
	}

	public Object getBackground() {
		return background;
	}

	public void setBackground(final Object newBackground) {
		final Object oldBackground = background;
		background = newBackground;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND, oldBackground, background));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE:
				return getPunkte();
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND:
				return getBackground();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE:
				// A value that is not a PointList throws ClassCastException here, while null
				// passes the cast and clears the points.
				setPunkte((PointList) newValue);
				return;
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND:
				setBackground(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE:
				// Unsetting goes through the setter, so listeners receive an ordinary SET
				// notification with the old list and null.
				setPunkte(PUNKTE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND:
				setBackground(BACKGROUND_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__PUNKTE:
				// With a null default this reduces to punkte != null, so even an empty PointList
				// counts as set.
				return PUNKTE_EDEFAULT == null ? punkte != null : !PUNKTE_EDEFAULT.equals(punkte);
			case AnlagendarstellungPackage.FREE_FORM_FAHR_STREIFEN_MODEL__BACKGROUND:
				return BACKGROUND_EDEFAULT == null ? background != null : !BACKGROUND_EDEFAULT.equals(background);
		}
		return super.eIsSet(featureID);
	}
}
