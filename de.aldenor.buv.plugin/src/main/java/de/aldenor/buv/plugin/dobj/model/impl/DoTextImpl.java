package de.aldenor.buv.plugin.dobj.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EFont;

import de.aldenor.buv.plugin.dobj.decorator.model.SelektierbarDecorator;
import de.aldenor.buv.plugin.dobj.model.DoText;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object ' <em><b>Do
 * Text</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>
 * {@link de.aldenor.buv.plugin.dobj.model.impl.DoTextImpl#isSelektierbar <em>
 * Selektierbar</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoTextImpl#getText <em>Text
 * </em>}</li>
 * <li>{@link de.aldenor.buv.plugin.dobj.model.impl.DoTextImpl#getFont <em>Font
 * </em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.dobj.model.impl.DoTextImpl#isZoomVerhaltenFix <em>
 * Zoom Verhalten Fix</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DoTextImpl extends DoModelImpl implements DoText {
	/**
	 * The default value of the '{@link #isSelektierbar() <em>Selektierbar</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSelektierbar()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SELEKTIERBAR_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSelektierbar() <em>Selektierbar</em>}'
	 * attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isSelektierbar()
	 * @generated
	 * @ordered
	 */
	protected boolean selektierbar = SELEKTIERBAR_EDEFAULT;

	/**
	 * The default value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected static final String TEXT_EDEFAULT = "Text"; //$NON-NLS-1$

	/**
	 * The cached value of the '{@link #getText() <em>Text</em>}' attribute.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getText()
	 * @generated
	 * @ordered
	 */
	protected String text = TEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getFont() <em>Font</em>}' reference. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #getFont()
	 * @generated
	 * @ordered
	 */
	protected EFont font;

	/**
	 * The default value of the '{@link #isZoomVerhaltenFix() <em>Zoom Verhalten
	 * Fix</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isZoomVerhaltenFix()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ZOOM_VERHALTEN_FIX_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isZoomVerhaltenFix() <em>Zoom Verhalten
	 * Fix</em>}' attribute. <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @see #isZoomVerhaltenFix()
	 * @generated
	 * @ordered
	 */
	protected boolean zoomVerhaltenFix = ZOOM_VERHALTEN_FIX_EDEFAULT;

	protected DoTextImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.DO_TEXT;
	}

	public boolean isSelektierbar() {
		return this.selektierbar;
	}

	public void setSelektierbar(final boolean newSelektierbar) {
		final boolean oldSelektierbar = this.selektierbar;
		this.selektierbar = newSelektierbar;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldSelektierbar,
					this.selektierbar));
		}
	}

	public String getText() {
		return this.text;
	}

	public void setText(final String newText) {
		final String oldText = this.text;
		this.text = newText;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldText, this.text));
		}
	}

	public EFont getFont() {
		return this.font;
	}

	public NotificationChain basicSetFont(final EFont newFont, NotificationChain msgs) {
		final EFont oldFont = this.font;
		this.font = newFont;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
					11, oldFont, newFont);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setFont(final EFont newFont) {
		if (newFont != this.font) {
			NotificationChain msgs = null;
			if (this.font != null) {
				msgs = ((InternalEObject) this.font).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			}
			if (newFont != null) {
				msgs = ((InternalEObject) newFont).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 11, null, msgs);
			}
			msgs = basicSetFont(newFont, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 11, newFont, newFont));
		}
	}

	public boolean isZoomVerhaltenFix() {
		return this.zoomVerhaltenFix;
	}

	public void setZoomVerhaltenFix(final boolean newZoomVerhaltenFix) {
		final boolean oldZoomVerhaltenFix = this.zoomVerhaltenFix;
		this.zoomVerhaltenFix = newZoomVerhaltenFix;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 12,
					oldZoomVerhaltenFix, this.zoomVerhaltenFix));
		}
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		switch (featureID) {
		case 11:
			return basicSetFont(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// feature IDs: 9 selektierbar, 10 text, 11 font, 12 zoomVerhaltenFix
		switch (featureID) {
		case 9:
			return isSelektierbar();
		case 10:
			return getText();
		case 11:
			return getFont();
		case 12:
			return isZoomVerhaltenFix();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 9:
			setSelektierbar(((Boolean) newValue).booleanValue());
			return;
		case 10:
			setText((String) newValue);
			return;
		case 11:
			setFont((EFont) newValue);
			return;
		case 12:
			setZoomVerhaltenFix(((Boolean) newValue).booleanValue());
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
		case 9:
			setSelektierbar(SELEKTIERBAR_EDEFAULT);
			return;
		case 10:
			setText(TEXT_EDEFAULT);
			return;
		case 11:
			setFont((EFont) null);
			return;
		case 12:
			setZoomVerhaltenFix(ZOOM_VERHALTEN_FIX_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
		case 9:
			return this.selektierbar != SELEKTIERBAR_EDEFAULT;
		case 10:
			return TEXT_EDEFAULT == null ? this.text != null : !TEXT_EDEFAULT.equals(this.text);
		case 11:
			return this.font != null;
		case 12:
			return this.zoomVerhaltenFix != ZOOM_VERHALTEN_FIX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == SelektierbarDecorator.class) {
			switch (derivedFeatureID) {
			case 9:
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == SelektierbarDecorator.class) {
			switch (baseFeatureID) {
			case 0:
				return 9;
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

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (selektierbar: "); //$NON-NLS-1$
		result.append(this.selektierbar);
		result.append(", text: "); //$NON-NLS-1$
		result.append(this.text);
		result.append(", ZoomVerhaltenFix: "); //$NON-NLS-1$
		result.append(this.zoomVerhaltenFix);
		result.append(')');
		return result.toString();
	}

} // DoTextImpl
