/*
 * Holds the six attribute values of LinienstaerkeZoomDecorator in werte, indexed by feature ID,
 * with gesetzt recording which were set explicitly. Typed accessors and the reflective eGet, eSet,
 * eUnset and eIsSet share these two arrays and write through setze or eUnset, so both paths send
 * the same notifications; IDs outside 0 to 5 go to EObjectImpl.
 */
package de.aldenor.buv.plugin.dobj.decorator.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

import de.aldenor.buv.plugin.dobj.decorator.model.DobjDecoratorPackage;
import de.aldenor.buv.plugin.dobj.decorator.model.LinienstaerkeZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;

/**
 * Implementierung von {@link LinienstaerkeZoomDecorator}: die Linienstaerke und ihre Grenzen je Zoomstufe.
 */
public class LinienstaerkeZoomDecoratorImpl extends EObjectImpl implements LinienstaerkeZoomDecorator {
	/** Die Vorgabewerte der Merkmale 0 bis 5, wie im Paket festgelegt. */
	protected static final Object[] EDEFAULT = { 1, Zoomverhalten.STATISCHES_ZOOMVERHALTEN, 1, 10, 0, 100 };

	/** Die Werte der Merkmale 0 bis 5. */
	protected final Object[] werte = EDEFAULT.clone();

	/** Welche der Merkmale gesetzt sind. */
	protected final boolean[] gesetzt = new boolean[EDEFAULT.length];

	protected LinienstaerkeZoomDecoratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjDecoratorPackage.Literals.LINIENSTAERKE_ZOOM_DECORATOR;
	}

	/**
	 * Reads the old value and flag before overwriting, so the SET notification carries the
	 * previous value and marks a set-state change only on the first set. Example: on a fresh
	 * object setLinienstaerke(4) reports old 1, new 4 with a set-state change; then
	 * setLinienstaerke(6) reports old 4, new 6 without one.
	 */
	private void setze(final int featureID, final Object wert) {
		final Object alt = werte[featureID];
		final boolean altGesetzt = gesetzt[featureID];
		werte[featureID] = wert;
		// Marked set even when the value equals the default, so isSet tells whether a setter ran.
		gesetzt[featureID] = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, featureID, alt, wert, !altGesetzt));
		}
	}

	@Override
	public int getLinienstaerke() {
		return (Integer) werte[0];
	}

	@Override
	public void setLinienstaerke(final int value) {
		setze(0, value);
	}

	@Override
	public void unsetLinienstaerke() {
		// Delegates to eUnset, which restores 1, clears the flag and notifies.
		eUnset(0);
	}

	@Override
	public boolean isSetLinienstaerke() {
		return gesetzt[0];
	}

	@Override
	public Zoomverhalten getLinienstaerkeZoomverhalten() {
		return (Zoomverhalten) werte[1];
	}

	@Override
	public void setLinienstaerkeZoomverhalten(final Zoomverhalten value) {
		// Null stores the default STATISCHES_ZOOMVERHALTEN but still marks feature 1 as set, so
		// the getter never sees null from this path.
		setze(1, value == null ? EDEFAULT[1] : value);
	}

	@Override
	public int getLinienstaerkeMinimum() {
		return (Integer) werte[2];
	}

	@Override
	public void setLinienstaerkeMinimum(final int value) {
		setze(2, value);
	}

	@Override
	public boolean isSetLinienstaerkeMinimum() {
		return gesetzt[2];
	}

	@Override
	public int getLinienstaerkeMaximum() {
		return (Integer) werte[3];
	}

	@Override
	public void setLinienstaerkeMaximum(final int value) {
		setze(3, value);
	}

	@Override
	public boolean isSetLinienstaerkeMaximum() {
		return gesetzt[3];
	}

	@Override
	public int getLinienstaerkeMinimaleZoomstufe() {
		return (Integer) werte[4];
	}

	@Override
	public void setLinienstaerkeMinimaleZoomstufe(final int value) {
		setze(4, value);
	}

	@Override
	public boolean isSetLinienstaerkeMinimaleZoomstufe() {
		return gesetzt[4];
	}

	@Override
	public int getLinienstaerkeMaximaleZoomstufe() {
		return (Integer) werte[5];
	}

	@Override
	public void setLinienstaerkeMaximaleZoomstufe(final int value) {
		setze(5, value);
	}

	@Override
	public boolean isSetLinienstaerkeMaximaleZoomstufe() {
		return gesetzt[5];
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// resolve and coreType are ignored for IDs 0 to 5.
		return featureID >= 0 && featureID < werte.length ? werte[featureID] : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID >= 0 && featureID < werte.length) {
			// Stores newValue unchanged, so unlike the typed setter a null for feature 1 is kept
			// as null.
			setze(featureID, newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID >= 0 && featureID < werte.length) {
			final Object alt = werte[featureID];
			final boolean altGesetzt = gesetzt[featureID];
			// The UNSET notification marks a set-state change only if the feature was set before.
			werte[featureID] = EDEFAULT[featureID];
			gesetzt[featureID] = false;
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.UNSET, featureID, alt, EDEFAULT[featureID], altGesetzt));
			}
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A feature set to its default still reports true, since only the flag counts.
		return featureID >= 0 && featureID < werte.length ? gesetzt[featureID] : super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return eIsProxy() ? super.toString() : super.toString() + " (linienstaerke: " + werte[0] + ")";
	}
}
