/*
 * EMF model object that adds a size, a label text, a kilometrierung text, an int context, a
 * background and a display-update object to the features of DoModelMitVerbLinieImpl. Each setter
 * stores the value and then fires a SET notification with old and new value when
 * eNotificationRequired reports listeners. The reflective eGet, eSet, eUnset and eIsSet switch on
 * the feature ID and hand every other ID to the superclass. The two structural-ID methods map size
 * to feature 0 of the Sized interface.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;
import de.aldenor.buv.plugin.anlagendarstellung.AQModelBezeichnung;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Modell-Implementierung von {@link AQModelBezeichnung}.
 */
public class AQModelBezeichnungImpl extends DoModelMitVerbLinieImpl implements AQModelBezeichnung {

	/**
	 * Null default, so a fresh object has no size and eIsSet reports size as unset until a
	 * Dimension is assigned.
	 */
	protected static final Dimension SIZE_EDEFAULT = null;

	protected Dimension size = SIZE_EDEFAULT;
	/**
	 * The empty string is the default, not null: eIsSet compares with equals, so a label set to
	 * null counts as set while "" counts as unset.
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;
	protected static final String KILOMETRIERUNG_EDEFAULT = "";

	protected String kilometrierung = KILOMETRIERUNG_EDEFAULT;
	protected static final int KONTEXT_EDEFAULT = 0;

	/**
	 * Stored as a primitive int with default 0, so setting it to 0 makes eIsSet report it as unset
	 * again.
	 */
	protected int kontext = KONTEXT_EDEFAULT;
	protected static final Object BACKGROUND_EDEFAULT = null;

	protected Object background = BACKGROUND_EDEFAULT;
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	/**
	 * Protected, so only subclasses and classes of this package can create instances.
	 */
	protected AQModelBezeichnungImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Ties instances to the AQ_MODEL_BEZEICHNUNG EClass, against which EMF resolves the
		// feature IDs used below.
		return AnlagendarstellungPackage.Literals.AQ_MODEL_BEZEICHNUNG;
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(final Dimension newSize) {
		final Dimension oldSize = size;
		size = newSize;
		// The notification is sent even when the new size equals the old one; no equality check is
		// made before firing.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE, oldSize, size));
		}
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(final String newBezeichnung) {
		final String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG, oldBezeichnung, bezeichnung));
		}
	}

	public String getKilometrierung() {
		return kilometrierung;
	}

	public void setKilometrierung(final String newKilometrierung) {
		final String oldKilometrierung = kilometrierung;
		kilometrierung = newKilometrierung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG, oldKilometrierung, kilometrierung));
		}
	}

	public int getKontext() {
		return kontext;
	}

	public void setKontext(final int newKontext) {
		final int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KONTEXT, oldKontext, kontext));
		}
	}

	public Object getBackground() {
		return background;
	}

	public void setBackground(final Object newBackground) {
		final Object oldBackground = background;
		background = newBackground;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BACKGROUND, oldBackground, background));
		}
	}

	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	public void setDarstellungUpdate(final Object newDarstellungUpdate) {
		final Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE, oldDarstellungUpdate, darstellungUpdate));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE:
				return getSize();
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG:
				return getBezeichnung();
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG:
				return getKilometrierung();
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KONTEXT:
				// The int is autoboxed to an Integer for the reflective caller.
				return getKontext();
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BACKGROUND:
				return getBackground();
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE:
				return getDarstellungUpdate();
		}
		// Feature IDs not handled here belong to inherited features and are answered by the
		// superclass.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE:
				setSize((Dimension) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG:
				setBezeichnung((String) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG:
				setKilometrierung((String) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KONTEXT:
				// The cast unboxes the value, so a null passed for kontext throws a
				// NullPointerException and a value of another type throws a ClassCastException.
				setKontext((Integer) newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BACKGROUND:
				// Background and display update are typed Object, so any value is accepted here
				// without a cast.
				setBackground(newValue);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE:
				// Unset goes through the setters, so listeners receive a SET notification back to
				// the default value.
				setSize(SIZE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG:
				setBezeichnung(BEZEICHNUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG:
				setKilometrierung(KILOMETRIERUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KONTEXT:
				setKontext(KONTEXT_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BACKGROUND:
				setBackground(BACKGROUND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE:
				// SIZE_EDEFAULT is null, so this reduces to size != null.
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BEZEICHNUNG:
				return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KILOMETRIERUNG:
				return KILOMETRIERUNG_EDEFAULT == null ? kilometrierung != null : !KILOMETRIERUNG_EDEFAULT.equals(kilometrierung);
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__KONTEXT:
				return kontext != KONTEXT_EDEFAULT;
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__BACKGROUND:
				return BACKGROUND_EDEFAULT == null ? background != null : !BACKGROUND_EDEFAULT.equals(background);
			case AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__DARSTELLUNG_UPDATE:
				return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Sized.class) {
			// For the Sized view only size exists: its derived ID maps to 0, and any other ID of
			// this class returns -1, meaning not part of Sized.
			return derivedFeatureID == AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE ? 0 : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Sized.class) {
			// Inverse of the mapping above: Sized feature 0 becomes AQ_MODEL_BEZEICHNUNG__SIZE,
			// and any other base ID gives -1.
			return baseFeatureID == 0 ? AnlagendarstellungPackage.AQ_MODEL_BEZEICHNUNG__SIZE : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
