package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.IntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitZoomDecorator;
import de.aldenor.buv.plugin.doeditor.model.ZoomDecorator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> Ein implementierter Decorator, welcher die Sichtbarkeit des Objektes vom Zoom - Verhältnis der View abhängig macht. <!-- end-user-doc
 * --><p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitZoomDecoratorImpl#isSichtbar <em>Sichtbar</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitZoomDecoratorImpl#getStart <em>Start</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitZoomDecoratorImpl#getEnd <em>End</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SichtbarkeitZoomDecoratorImpl extends EObjectImpl implements SichtbarkeitZoomDecorator {

	/**
	 * The default value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc --> Standard-Wert <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SICHTBAR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc --> Ob das Objekt angezeigt wird oder nicht <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected boolean sichtbar = SICHTBAR_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> Standardwert der Sichtbarkeit. <!-- end-user-doc -->
	 * @see #sichtbar
	 * @generated NOT
	 */
	protected Boolean defaultValue = true;

	/**
	 * The default value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * <!-- begin-user-doc --> Standard-Wert <!-- end-user-doc -->
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected static final double START_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * <!-- begin-user-doc --> Objekt wird angezeigt, wenn der Skalierungsfaktor größer als der Start - Wert ist <!-- end-user-doc -->
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected double start = START_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd() <em>End</em>}' attribute.
	 * <!-- begin-user-doc --> Standard-Wert <!-- end-user-doc -->
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected static final double END_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getEnd() <em>End</em>}' attribute.
	 * <!-- begin-user-doc --> Objekt wird nicht mehr angezeigt, wenn der Skalierungsfaktor größer als der End - Wert ist <!-- end-user-doc -->
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected double end = END_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SichtbarkeitZoomDecoratorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.SICHTBARKEIT_ZOOM_DECORATOR;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public boolean isSichtbar() {
		return sichtbar;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setSichtbar(final boolean newSichtbar) {
		final boolean oldSichtbar = sichtbar;
		sichtbar = newSichtbar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__SICHTBAR, oldSichtbar, sichtbar));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public double getStart() {
		return start;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setStart(final double newStart) {
		final double oldStart = start;
		start = newStart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START, oldStart, start));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public double getEnd() {
		return end;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setEnd(final double newEnd) {
		final double oldEnd = end;
		end = newEnd;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END, oldEnd, end));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__SICHTBAR:
				return isSichtbar();
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START:
				return getStart();
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END:
				return getEnd();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__SICHTBAR:
				setSichtbar((Boolean) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START:
				setStart((Double) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END:
				setEnd((Double) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__SICHTBAR:
				setSichtbar(SICHTBAR_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START:
				setStart(START_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END:
				setEnd(END_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__SICHTBAR:
				return sichtbar != SICHTBAR_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START:
				return start != START_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END:
				return end != END_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Decorator.class) {
			return -1;
		}
		if (baseClass == IntervalDecorator.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START:
					return DoeditorPackage.INTERVAL_DECORATOR__START;
				case DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END:
					return DoeditorPackage.INTERVAL_DECORATOR__END;
				default:
					return -1;
			}
		}
		if (baseClass == ZoomDecorator.class) {
			return -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Decorator.class) {
			return -1;
		}
		if (baseClass == IntervalDecorator.class) {
			switch (baseFeatureID) {
				case DoeditorPackage.INTERVAL_DECORATOR__START:
					return DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__START;
				case DoeditorPackage.INTERVAL_DECORATOR__END:
					return DoeditorPackage.SICHTBARKEIT_ZOOM_DECORATOR__END;
				default:
					return -1;
			}
		}
		if (baseClass == ZoomDecorator.class) {
			return -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (sichtbar: ");
		result.append(sichtbar);
		result.append(", start: ");
		result.append(start);
		result.append(", end: ");
		result.append(end);
		result.append(')');
		return result.toString();
	}

} // SichtbarkeitZoomDecoratorImpl
