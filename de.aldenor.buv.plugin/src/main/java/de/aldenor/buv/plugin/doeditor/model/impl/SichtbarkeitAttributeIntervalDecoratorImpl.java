package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.IntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeIntervalDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> Ein implementierter Decorator, welcher die Sichtbarkeit des Objektes von einem passenden Attributwert einer bestimmten Attributgruppe
 * abhängig macht.
 * <p/>
 * <!-- end-user-doc --><p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#isSichtbar <em>Sichtbar</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#getStart <em>Start</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#getEnd <em>End</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#getAttributGruppe
 *       <em>Attribut Gruppe</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#getAspekt <em>Aspekt</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeIntervalDecoratorImpl#getAttributPfad <em>Attribut Pfad</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SichtbarkeitAttributeIntervalDecoratorImpl extends EObjectImpl implements SichtbarkeitAttributeIntervalDecorator {

	/**
	 * The default value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SICHTBAR_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSichtbar() <em>Sichtbar</em>}' attribute.
	 * <!-- begin-user-doc --> Ob das Objekt angezeigt wird oder nicht. <!-- end-user-doc -->
	 * @see #isSichtbar()
	 * @generated
	 * @ordered
	 */
	protected boolean sichtbar = SICHTBAR_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> Der Wert, den die Sichtbarkeit annimmt, sollte für das Attribut der gewählten Attributgruppe kein passender Attributwert gefunden werden konnte
	 * oder das Attribut nicht existiert, oder keinen Wert hat. <!-- end-user-doc -->
	 * @see #sichtbar
	 * @generated NOT
	 */
	protected Boolean defaultValue = true;

	/**
	 * The default value of the '{@link #getStart() <em>Start</em>}' attribute. <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected static final double START_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getStart() <em>Start</em>}' attribute.
	 * <!-- begin-user-doc --> Untere Grenze des Intervalls. <!-- end-user-doc -->
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected double start = START_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd() <em>End</em>}' attribute. <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected static final double END_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getEnd() <em>End</em>}' attribute.
	 * <!-- begin-user-doc --> Obere Grenze des Intervalls. <!-- end-user-doc -->
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected double end = END_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute. <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected static final AttributeGroup ATTRIBUT_GRUPPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute. <!-- begin-user-doc --> Die Attributgruppe der Decorator in Abhängigkeit
	 * steht. <!-- end-user-doc -->
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected AttributeGroup attributGruppe = ATTRIBUT_GRUPPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute. <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected static final Aspect ASPEKT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute. <!-- begin-user-doc --> Der Aspekt, für den die Sichtbarkeit des Objektes stehen
	 * wird. <!-- end-user-doc -->
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected Aspect aspekt = ASPEKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute. <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected static final String ATTRIBUT_PFAD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute. <!-- begin-user-doc --> Der Pfad des zu betrachtenen Attributwerts. <!--
	 * end-user-doc -->
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected String attributPfad = ATTRIBUT_PFAD_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SichtbarkeitAttributeIntervalDecoratorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__SICHTBAR, oldSichtbar, sichtbar));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START, oldStart, start));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END, oldEnd, end));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeGroup getAttributGruppe() {
		return attributGruppe;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributGruppe(final AttributeGroup newAttributGruppe) {
		final AttributeGroup oldAttributGruppe = attributGruppe;
		attributGruppe = newAttributGruppe;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE, oldAttributGruppe, attributGruppe));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Aspect getAspekt() {
		return aspekt;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAspekt(final Aspect newAspekt) {
		final Aspect oldAspekt = aspekt;
		aspekt = newAspekt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT, oldAspekt, aspekt));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getAttributPfad() {
		return attributPfad;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributPfad(final String newAttributPfad) {
		final String oldAttributPfad = attributPfad;
		attributPfad = newAttributPfad;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD, oldAttributPfad,
					attributPfad));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__SICHTBAR:
				return isSichtbar();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START:
				return getStart();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END:
				return getEnd();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
				return getAttributGruppe();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
				return getAspekt();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
				return getAttributPfad();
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__SICHTBAR:
				setSichtbar((Boolean) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START:
				setStart((Double) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END:
				setEnd((Double) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
				setAttributGruppe((AttributeGroup) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
				setAspekt((Aspect) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
				setAttributPfad((String) newValue);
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__SICHTBAR:
				setSichtbar(SICHTBAR_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START:
				setStart(START_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END:
				setEnd(END_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
				setAttributGruppe(ATTRIBUT_GRUPPE_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
				setAspekt(ASPEKT_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
				setAttributPfad(ATTRIBUT_PFAD_EDEFAULT);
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__SICHTBAR:
				return sichtbar != SICHTBAR_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START:
				return start != START_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END:
				return end != END_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
				return ATTRIBUT_GRUPPE_EDEFAULT == null ? attributGruppe != null : !ATTRIBUT_GRUPPE_EDEFAULT.equals(attributGruppe);
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
				return ASPEKT_EDEFAULT == null ? aspekt != null : !ASPEKT_EDEFAULT.equals(aspekt);
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
				return ATTRIBUT_PFAD_EDEFAULT == null ? attributPfad != null : !ATTRIBUT_PFAD_EDEFAULT.equals(attributPfad);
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
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START:
					return DoeditorPackage.INTERVAL_DECORATOR__START;
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END:
					return DoeditorPackage.INTERVAL_DECORATOR__END;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeDecorator.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE;
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT;
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeIntervalDecorator.class) {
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
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__START;
				case DoeditorPackage.INTERVAL_DECORATOR__END:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__END;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeDecorator.class) {
			switch (baseFeatureID) {
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE;
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT;
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeIntervalDecorator.class) {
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
		result.append(", attributGruppe: ");
		result.append(attributGruppe);
		result.append(", aspekt: ");
		result.append(aspekt);
		result.append(", attributPfad: ");
		result.append(attributPfad);
		result.append(')');
		return result.toString();
	}

}
