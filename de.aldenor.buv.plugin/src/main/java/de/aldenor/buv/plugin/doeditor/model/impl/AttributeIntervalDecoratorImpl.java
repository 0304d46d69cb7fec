package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeIntervalDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Attribute Interval Decorator</b></em>
 * '. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeIntervalDecoratorImpl#getStart <em>Start</em>}
 * </li>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeIntervalDecoratorImpl#getEnd <em>End</em>}</li>
 * </ul>
 * 
 * @generated
 */
public abstract class AttributeIntervalDecoratorImpl
extends DecoratorImpl
implements AttributeIntervalDecorator {
	/**
	 * The default value of the '{@link #getStart() <em>Start</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected static final double START_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getStart() <em>Start</em>}' attribute. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @see #getStart()
	 * @generated
	 * @ordered
	 */
	protected double start = START_EDEFAULT;

	/**
	 * The default value of the '{@link #getEnd() <em>End</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected static final double END_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getEnd() <em>End</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getEnd()
	 * @generated
	 * @ordered
	 */
	protected double end = END_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected static final AttributeGroup ATTRIBUT_GRUPPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected AttributeGroup attributGruppe = ATTRIBUT_GRUPPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected static final Aspect ASPEKT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected Aspect aspekt = ASPEKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected static final String ATTRIBUT_PFAD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected String attributPfad = ATTRIBUT_PFAD_EDEFAULT;

	protected AttributeIntervalDecoratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.ATTRIBUTE_INTERVAL_DECORATOR;
	}

	@Override
	public double getStart() {
		return start;
	}

	@Override
	public void setStart(final double newStart) {
		final double oldStart = start;
		start = newStart;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__START, oldStart, start));
		}
	}

	@Override
	public double getEnd() {
		return end;
	}

	@Override
	public void setEnd(final double newEnd) {
		final double oldEnd = end;
		end = newEnd;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__END, oldEnd, end));
		}
	}

	@Override
	public AttributeGroup getAttributGruppe() {
		return attributGruppe;
	}

	@Override
	public void setAttributGruppe(final AttributeGroup newAttributGruppe) {
		final AttributeGroup oldAttributGruppe = attributGruppe;
		attributGruppe = newAttributGruppe;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE, oldAttributGruppe, attributGruppe));
		}
	}

	@Override
	public Aspect getAspekt() {
		return aspekt;
	}

	@Override
	public void setAspekt(final Aspect newAspekt) {
		final Aspect oldAspekt = aspekt;
		aspekt = newAspekt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT, oldAspekt, aspekt));
		}
	}

	@Override
	public String getAttributPfad() {
		return attributPfad;
	}

	@Override
	public void setAttributPfad(final String newAttributPfad) {
		final String oldAttributPfad = attributPfad;
		attributPfad = newAttributPfad;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD, oldAttributPfad, attributPfad));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__START:
			return getStart();
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__END:
			return getEnd();
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
			return getAttributGruppe();
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
			return getAspekt();
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
			return getAttributPfad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__START:
			setStart((Double)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__END:
			setEnd((Double)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe((AttributeGroup)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
			setAspekt((Aspect)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__START:
			setStart(START_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__END:
			setEnd(END_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe(ATTRIBUT_GRUPPE_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
			setAspekt(ASPEKT_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad(ATTRIBUT_PFAD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__START:
			return start != START_EDEFAULT;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__END:
			return end != END_EDEFAULT;
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
			return ATTRIBUT_GRUPPE_EDEFAULT == null ? attributGruppe != null : !ATTRIBUT_GRUPPE_EDEFAULT
			.equals(attributGruppe);
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
			return ASPEKT_EDEFAULT == null ? aspekt != null : !ASPEKT_EDEFAULT.equals(aspekt);
		case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
			return ATTRIBUT_PFAD_EDEFAULT == null ? attributPfad != null : !ATTRIBUT_PFAD_EDEFAULT
			.equals(attributPfad);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the own feature IDs 2 to 4 onto the features of {@link AttributeDecorator}.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if(baseClass == AttributeDecorator.class) {
			switch (derivedFeatureID) {
			case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE:
				return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE;
			case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT:
				return DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT;
			case DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD:
				return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if(baseClass == AttributeDecorator.class) {
			switch (baseFeatureID) {
			case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
				return DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_GRUPPE;
			case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
				return DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ASPEKT;
			case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
				return DoeditorPackage.ATTRIBUTE_INTERVAL_DECORATOR__ATTRIBUT_PFAD;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (start: ");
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

} // AttributeIntervalDecoratorImpl
