package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Attribute Decorator</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeDecoratorImpl#getAttributGruppe <em>Attribut
 * Gruppe</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeDecoratorImpl#getAspekt <em>Aspekt</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeDecoratorImpl#getAttributPfad <em>Attribut
 * Pfad</em>}</li>
 * </ul>
 * 
 * @generated
 */
public abstract class AttributeDecoratorImpl
extends DecoratorImpl
implements AttributeDecorator {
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

	protected AttributeDecoratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.ATTRIBUTE_DECORATOR;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE, oldAttributGruppe, attributGruppe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT, oldAspekt, aspekt));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD, oldAttributPfad, attributPfad));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
			return getAttributGruppe();
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
			return getAspekt();
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
			return getAttributPfad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe((AttributeGroup)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
			setAspekt((Aspect)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe(ATTRIBUT_GRUPPE_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
			setAspekt(ASPEKT_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad(ATTRIBUT_PFAD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
			return ATTRIBUT_GRUPPE_EDEFAULT == null ? attributGruppe != null : !ATTRIBUT_GRUPPE_EDEFAULT
			.equals(attributGruppe);
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
			return ASPEKT_EDEFAULT == null ? aspekt != null : !ASPEKT_EDEFAULT.equals(aspekt);
		case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
			return ATTRIBUT_PFAD_EDEFAULT == null ? attributPfad != null : !ATTRIBUT_PFAD_EDEFAULT
			.equals(attributPfad);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (attributGruppe: ");
		result.append(attributGruppe);
		result.append(", aspekt: ");
		result.append(aspekt);
		result.append(", attributPfad: ");
		result.append(attributPfad);
		result.append(')');
		return result.toString();
	}

} // AttributeDecoratorImpl
