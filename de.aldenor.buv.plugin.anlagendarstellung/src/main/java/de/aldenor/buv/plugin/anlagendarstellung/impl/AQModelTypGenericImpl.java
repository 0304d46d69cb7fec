/*
 * EMF model object extending DoModelImpl with a size, an AQ name, an int context and a list of
 * displays. Setters replace the value and notify listeners with old and new value. The reflective
 * methods dispatch by feature ID to those getters and setters and defer any other ID to
 * DoModelImpl. Size is also exposed as feature 0 of the Sized interface.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;
import de.aldenor.buv.plugin.anlagendarstellung.AQModelTypGeneric;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Modell-Implementierung von {@link AQModelTypGeneric}.
 */
public class AQModelTypGenericImpl extends DoModelImpl implements AQModelTypGeneric {

	protected static final Dimension SIZE_EDEFAULT = null;

	protected Dimension size = SIZE_EDEFAULT;
	protected static final String AQ_NAME_EDEFAULT = "";

	/**
	 * Default is the empty string, so eIsSet reports a null name as set and "" as unset.
	 */
	protected String aQName = AQ_NAME_EDEFAULT;
	protected static final int KONTEXT_EDEFAULT = 0;

	protected int kontext = KONTEXT_EDEFAULT;
	/**
	 * The list defaults to null rather than an empty list, so getAnzeigen returns null until a
	 * list is assigned.
	 */
	protected static final EList<?> ANZEIGEN_EDEFAULT = null;

	protected EList<?> anzeigen = ANZEIGEN_EDEFAULT;

	protected AQModelTypGenericImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.AQ_MODEL_TYP_GENERIC;
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(final Dimension newSize) {
		final Dimension oldSize = size;
		size = newSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE, oldSize, size));
		}
	}

	public String getAQName() {
		return aQName;
	}

	public void setAQName(final String newAQName) {
		final String oldAQName = aQName;
		aQName = newAQName;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__AQ_NAME, oldAQName, aQName));
		}
	}

	public int getKontext() {
		return kontext;
	}

	public void setKontext(final int newKontext) {
		final int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__KONTEXT, oldKontext, kontext));
		}
	}

	public EList<?> getAnzeigen() {
		return anzeigen;
	}

	/**
	 * The whole list reference is replaced and one SET notification is sent; later changes made
	 * inside the list produce no notification from this setter.
	 */
	public void setAnzeigen(final EList<?> newAnzeigen) {
		final EList<?> oldAnzeigen = anzeigen;
		anzeigen = newAnzeigen;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__ANZEIGEN, oldAnzeigen, anzeigen));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE:
				return getSize();
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__AQ_NAME:
				return getAQName();
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__KONTEXT:
				return getKontext();
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__ANZEIGEN:
				return getAnzeigen();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE:
				setSize((Dimension) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__AQ_NAME:
				setAQName((String) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__KONTEXT:
				// Unboxing cast: a null or non-Integer value fails with an exception instead of
				// being stored.
				setKontext((Integer) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__ANZEIGEN:
				// A value that is not an EList fails with a ClassCastException; null passes the
				// cast and is stored.
				setAnzeigen((EList<?>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__AQ_NAME:
				setAQName(AQ_NAME_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__KONTEXT:
				setKontext(KONTEXT_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__ANZEIGEN:
				// Resetting anzeigen sets it back to null, not to an empty list.
				setAnzeigen(ANZEIGEN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__AQ_NAME:
				return AQ_NAME_EDEFAULT == null ? aQName != null : !AQ_NAME_EDEFAULT.equals(aQName);
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__KONTEXT:
				// kontext is a primitive, so only a nonzero value counts as set.
				return kontext != KONTEXT_EDEFAULT;
			case AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__ANZEIGEN:
				// The default is null, so any list, even an empty one, counts as set.
				return ANZEIGEN_EDEFAULT == null ? anzeigen != null : !ANZEIGEN_EDEFAULT.equals(anzeigen);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Sized.class) {
			// Only size belongs to Sized, where it has ID 0; any other feature of this class maps
			// to -1.
			return derivedFeatureID == AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE ? 0 : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Sized.class) {
			// Reverse direction: Sized ID 0 maps back to AQ_MODEL_TYP_GENERIC__SIZE, and anything
			// else maps to -1.
			return baseFeatureID == 0 ? AnlagendarstellungPackage.AQ_MODEL_TYP_GENERIC__SIZE : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
