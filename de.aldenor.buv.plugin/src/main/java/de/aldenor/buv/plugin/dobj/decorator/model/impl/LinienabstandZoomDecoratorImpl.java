/*
 * Holds the six attribute values of LinienabstandZoomDecorator in werte, indexed by feature ID,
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
import de.aldenor.buv.plugin.dobj.decorator.model.LinienabstandZoomDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.Zoomverhalten;

/**
 * Implementierung von {@link LinienabstandZoomDecorator}: den Linienabstand und seine Grenzen je Zoomstufe.
 */
public class LinienabstandZoomDecoratorImpl extends EObjectImpl implements LinienabstandZoomDecorator {
	/** Die Vorgabewerte der Merkmale 0 bis 5, wie im Paket festgelegt. */
	protected static final Object[] EDEFAULT = { 3, Zoomverhalten.STATISCHES_ZOOMVERHALTEN, 1, 10, 0, 100 };

	/** Die Werte der Merkmale 0 bis 5. */
	protected final Object[] werte = EDEFAULT.clone();

	/** Welche der Merkmale gesetzt sind. */
	protected final boolean[] gesetzt = new boolean[EDEFAULT.length];

	protected LinienabstandZoomDecoratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjDecoratorPackage.Literals.LINIENABSTAND_ZOOM_DECORATOR;
	}

	/**
	 * Reads the old value and flag before overwriting, so the SET notification carries the
	 * previous value and marks a set-state change only on the first set. Example: on a fresh
	 * object setLinienabstand(5) reports old 3, new 5 with a set-state change; then
	 * setLinienabstand(7) reports old 5, new 7 without one.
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
	public int getLinienabstand() {
		return (Integer) werte[0];
	}

	@Override
	public void setLinienabstand(final int value) {
		setze(0, value);
	}

	@Override
	public void unsetLinienabstand() {
		// Delegates to eUnset, which restores 3, clears the flag and notifies.
		eUnset(0);
	}

	@Override
	public boolean isSetLinienabstand() {
		return gesetzt[0];
	}

	@Override
	public Zoomverhalten getLinienabstandZoomverhalten() {
		return (Zoomverhalten) werte[1];
	}

	@Override
	public void setLinienabstandZoomverhalten(final Zoomverhalten value) {
		// Null stores the default STATISCHES_ZOOMVERHALTEN but still marks feature 1 as set, so
		// the getter never sees null from this path.
		setze(1, value == null ? EDEFAULT[1] : value);
	}

	@Override
	public int getLinienabstandMinimum() {
		return (Integer) werte[2];
	}

	@Override
	public void setLinienabstandMinimum(final int value) {
		setze(2, value);
	}

	@Override
	public boolean isSetLinienabstandMinimum() {
		return gesetzt[2];
	}

	@Override
	public int getLinienabstandMaximum() {
		return (Integer) werte[3];
	}

	@Override
	public void setLinienabstandMaximum(final int value) {
		setze(3, value);
	}

	@Override
	public boolean isSetLinienabstandMaximum() {
		return gesetzt[3];
	}

	@Override
	public int getLinienabstandMinimaleZoomstufe() {
		return (Integer) werte[4];
	}

	@Override
	public void setLinienabstandMinimaleZoomstufe(final int value) {
		setze(4, value);
	}

	@Override
	public boolean isSetLinienabstandMinimaleZoomstufe() {
		return gesetzt[4];
	}

	@Override
	public int getLinienabstandMaximaleZoomstufe() {
		return (Integer) werte[5];
	}

	@Override
	public void setLinienabstandMaximaleZoomstufe(final int value) {
		setze(5, value);
	}

	@Override
	public boolean isSetLinienabstandMaximaleZoomstufe() {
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
		return eIsProxy() ? super.toString() : super.toString() + " (linienabstand: " + werte[0] + ")";
	}
}
