package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '<em><b>Attribute Text Decorator</b></em>'. <!--
 * end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.AttributeTextDecoratorImpl#getText <em>Text</em>}</li>
 * </ul>
 * 
 * @generated
 */
public class AttributeTextDecoratorImpl
extends DecoratorImpl
implements AttributeTextDecorator {
	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected String text = TEXT_EDEFAULT;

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

	protected AttributeTextDecoratorImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.ATTRIBUTE_TEXT_DECORATOR;
	}

	@Override
	public String getText() {
		return text;
	}

	@Override
	public void setText(final String newText) {
		final String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__TEXT, oldText, text));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE, oldAttributGruppe, attributGruppe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT, oldAspekt, aspekt));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD, oldAttributPfad, attributPfad));
		}
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__TEXT:
			return getText();
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
			return getAttributGruppe();
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
			return getAspekt();
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
			return getAttributPfad();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__TEXT:
			setText((String)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe((AttributeGroup)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
			setAspekt((Aspect)newValue);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__TEXT:
			setText(TEXT_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
			setAttributGruppe(ATTRIBUT_GRUPPE_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
			setAspekt(ASPEKT_EDEFAULT);
			return;
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
			setAttributPfad(ATTRIBUT_PFAD_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__TEXT:
			return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
			return ATTRIBUT_GRUPPE_EDEFAULT == null ? attributGruppe != null : !ATTRIBUT_GRUPPE_EDEFAULT
			.equals(attributGruppe);
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
			return ASPEKT_EDEFAULT == null ? aspekt != null : !ASPEKT_EDEFAULT.equals(aspekt);
		case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
			return ATTRIBUT_PFAD_EDEFAULT == null ? attributPfad != null : !ATTRIBUT_PFAD_EDEFAULT
			.equals(attributPfad);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps the own feature IDs 1 to 3 onto the features of {@link AttributeDecorator}.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if(baseClass == AttributeDecorator.class) {
			switch (derivedFeatureID) {
			case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
				return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE;
			case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
				return DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT;
			case DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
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
				return DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE;
			case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
				return DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ASPEKT;
			case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
				return DoeditorPackage.ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD;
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
		result.append(" (text: ");
		result.append(text);
		result.append(", attributGruppe: ");
		result.append(attributGruppe);
		result.append(", aspekt: ");
		result.append(aspekt);
		result.append(", attributPfad: ");
		result.append(attributPfad);
		result.append(')');
		return result.toString();
	}

} // AttributeTextDecoratorImpl
