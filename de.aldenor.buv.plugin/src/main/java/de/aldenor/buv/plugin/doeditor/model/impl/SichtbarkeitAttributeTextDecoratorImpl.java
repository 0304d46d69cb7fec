package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.doeditor.model.AttributeDecorator;
import de.aldenor.buv.plugin.doeditor.model.AttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.SichtbarkeitAttributeTextDecorator;
import de.aldenor.buv.plugin.doeditor.model.TextDecorator;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.dav.daf.main.config.AttributeGroup;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc --> Ein implementierter Decorator, welcher die Sichtbarkeit des Objektes von einem bestimmten Textattributwert abhängig macht.
 * <p/>
 * <!-- end-user-doc --><p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeTextDecoratorImpl#isSichtbar <em>Sichtbar</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeTextDecoratorImpl#getText <em>Text</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeTextDecoratorImpl#getAttributGruppe <em>Attribut Gruppe</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeTextDecoratorImpl#getAspekt <em>Aspekt</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.doeditor.model.impl.SichtbarkeitAttributeTextDecoratorImpl#getAttributPfad <em>Attribut Pfad</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class SichtbarkeitAttributeTextDecoratorImpl extends EObjectImpl implements SichtbarkeitAttributeTextDecorator {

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
	 * <!-- begin-user-doc --> Standardwert der Sichtbarkeit. <!-- end-user-doc -->
	 * @see #sichtbar
	 * @generated NOT
	 */
	protected Boolean defaultValue = true;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc --> Das Objekt wird angezeigt, wenn das Attribut denselben Textattributwert besitzt, wie der hier eingetragene Text. <!--
	 * end-user-doc -->
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected String text = TEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute.
	 * <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected static final AttributeGroup ATTRIBUT_GRUPPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAttributGruppe() <em>Attribut Gruppe</em>}' attribute. <!-- begin-user-doc --> Hier wird die Attributgruppe eingetragen,
	 * die das Objekt in Abhängigkeit stellt. <!-- end-user-doc -->
	 * @see #getAttributGruppe()
	 * @generated
	 * @ordered
	 */
	protected AttributeGroup attributGruppe = ATTRIBUT_GRUPPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute.
	 * <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected static final Aspect ASPEKT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAspekt() <em>Aspekt</em>}' attribute.
	 * <!-- begin-user-doc --> Der Aspekt, für den die Sichtbarkeit des Objektes steht. <!-- end-user-doc -->
	 * @see #getAspekt()
	 * @generated
	 * @ordered
	 */
	protected Aspect aspekt = ASPEKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute.
	 * <!-- begin-user-doc --> Standard - Wert <!-- end-user-doc -->
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected static final String ATTRIBUT_PFAD_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getAttributPfad() <em>Attribut Pfad</em>}' attribute. <!-- begin-user-doc --> Hier ist der Pfad des zu betrachtenden
	 * Attributs eingetragen <!-- end-user-doc -->
	 * @see #getAttributPfad()
	 * @generated
	 * @ordered
	 */
	protected String attributPfad = ATTRIBUT_PFAD_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected SichtbarkeitAttributeTextDecoratorImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR;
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__SICHTBAR, oldSichtbar, sichtbar));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getText() {
		return text;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void setText(final String newText) {
		final String oldText = text;
		text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT, oldText, text));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE, oldAttributGruppe,
					attributGruppe));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT, oldAspekt, aspekt));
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
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD, oldAttributPfad, attributPfad));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__SICHTBAR:
				return isSichtbar();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT:
				return getText();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
				return getAttributGruppe();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
				return getAspekt();
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__SICHTBAR:
				setSichtbar((Boolean) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT:
				setText((String) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
				setAttributGruppe((AttributeGroup) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
				setAspekt((Aspect) newValue);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__SICHTBAR:
				setSichtbar(SICHTBAR_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT:
				setText(TEXT_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
				setAttributGruppe(ATTRIBUT_GRUPPE_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
				setAspekt(ASPEKT_EDEFAULT);
				return;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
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
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__SICHTBAR:
				return sichtbar != SICHTBAR_EDEFAULT;
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT:
				return TEXT_EDEFAULT == null ? text != null : !TEXT_EDEFAULT.equals(text);
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
				return ATTRIBUT_GRUPPE_EDEFAULT == null ? attributGruppe != null : !ATTRIBUT_GRUPPE_EDEFAULT.equals(attributGruppe);
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
				return ASPEKT_EDEFAULT == null ? aspekt != null : !ASPEKT_EDEFAULT.equals(aspekt);
			case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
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
		if (baseClass == TextDecorator.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT:
					return DoeditorPackage.TEXT_DECORATOR__TEXT;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeDecorator.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE;
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT;
				case DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD:
					return DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeTextDecorator.class) {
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
		if (baseClass == TextDecorator.class) {
			switch (baseFeatureID) {
				case DoeditorPackage.TEXT_DECORATOR__TEXT:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__TEXT;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeDecorator.class) {
			switch (baseFeatureID) {
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_GRUPPE:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_GRUPPE;
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ASPEKT:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ASPEKT;
				case DoeditorPackage.ATTRIBUTE_DECORATOR__ATTRIBUT_PFAD:
					return DoeditorPackage.SICHTBARKEIT_ATTRIBUTE_TEXT_DECORATOR__ATTRIBUT_PFAD;
				default:
					return -1;
			}
		}
		if (baseClass == AttributeTextDecorator.class) {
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
		result.append(", text: ");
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

} // SichtbarkeitAttributeTextDecoratorImpl
