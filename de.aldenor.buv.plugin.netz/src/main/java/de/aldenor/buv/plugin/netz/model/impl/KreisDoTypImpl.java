/*
 * Holds two RGB colour attributes, Vordergrundfarbe and Hintergrundfarbe, on top of
 * ConfiguratedDoTypImpl. Each attribute has a default parsed from a string through the Eclipse EMF
 * factory, a cached value and a flag that records whether it was set explicitly. The typed setters
 * and unsetters update the value and the flag together, then notify any attached listeners. The
 * reflective eGet, eSet, eUnset and eIsSet route feature IDs 9 and 10 to those accessors and pass
 * every other ID to the superclass. Two mapping methods translate between these IDs and the ID 0
 * that each decorator interface uses for its single colour feature.
 */
package de.aldenor.buv.plugin.netz.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipseFactory;
import com.bitctrl.lib.eclipse.emf.eclipse.model.EclipsePackage;

import de.aldenor.buv.plugin.dobj.decorator.model.HintergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.VordergrundfarbeDecorator;
import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;
import de.aldenor.buv.plugin.netz.model.KreisDoTyp;
import de.aldenor.buv.plugin.netz.model.NetzPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.swt.graphics.RGB;

/**
 * An implementation of the model object '<em><b>Kreis Do Typ</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.netz.model.impl.KreisDoTypImpl#getVordergrundfarbe
 * <em>Vordergrundfarbe</em>}</li>
 * <li>
 * {@link de.aldenor.buv.plugin.netz.model.impl.KreisDoTypImpl#getHintergrundfarbe <em>Hintergrundfarbe</em>
 * }</li>
 * </ul>
 * </p>
 */
public class KreisDoTypImpl extends ConfiguratedDoTypImpl implements KreisDoTyp {
	/**
	 * The default value of the '{@link #getVordergrundfarbe() <em>Vordergrundfarbe</em>}' attribute.
	 * @see #getVordergrundfarbe()
	 */
	protected static final RGB VORDERGRUNDFARBE_EDEFAULT = (RGB)EclipseFactory.eINSTANCE.createFromString(EclipsePackage.eINSTANCE.getRGB(), "255,255,255");

	/**
	 * The cached value of the '{@link #getVordergrundfarbe() <em>Vordergrundfarbe</em>}' attribute.
	 * @see #getVordergrundfarbe()
	 */
	protected RGB vordergrundfarbe = VORDERGRUNDFARBE_EDEFAULT;

	/**
	 * This is true if the Vordergrundfarbe attribute has been set.
	 */
	protected boolean vordergrundfarbeESet;

	/**
	 * The default value of the '{@link #getHintergrundfarbe() <em>Hintergrundfarbe</em>}' attribute.
	 * @see #getHintergrundfarbe()
	 */
	protected static final RGB HINTERGRUNDFARBE_EDEFAULT = (RGB)EclipseFactory.eINSTANCE.createFromString(EclipsePackage.eINSTANCE.getRGB(), "248,188,110");

	/**
	 * The cached value of the '{@link #getHintergrundfarbe() <em>Hintergrundfarbe</em>}' attribute.
	 * @see #getHintergrundfarbe()
	 */
	protected RGB hintergrundfarbe = HINTERGRUNDFARBE_EDEFAULT;

	/**
	 * This is true if the Hintergrundfarbe attribute has been set.
	 */
	protected boolean hintergrundfarbeESet;

	/**
	 * Only subclasses and classes in this package can create instances; each new instance starts
	 * with both colours at their defaults and both set flags false.
	 */
	protected KreisDoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// The reflective methods below resolve feature IDs 9 and 10 against this class, so these
		// numbers must stay consistent across eGet, eSet, eUnset, eIsSet and the notifications.
		return NetzPackage.Literals.KREIS_DO_TYP;
	}

	@Override
	public RGB getVordergrundfarbe() {
		// Returns the stored RGB instance itself, not a copy, and returns the default constant
		// while the attribute is unset.
		return vordergrundfarbe;
	}

	@Override
	public void setVordergrundfarbe(final RGB newVordergrundfarbe) {
		// The old value and the old flag are captured before they are overwritten, so the
		// notification can report both; a null colour is stored as given and still counts as set.
		final RGB oldVordergrundfarbe = vordergrundfarbe;
		vordergrundfarbe = newVordergrundfarbe;
		final boolean oldVordergrundfarbeESet = vordergrundfarbeESet;
		vordergrundfarbeESet = true;
		// The notification is built only when listeners exist. The last argument is true only when
		// this call moved the attribute from unset to set, for example on the first set after
		// construction or after unsetVordergrundfarbe.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
				9, oldVordergrundfarbe, vordergrundfarbe,
				!oldVordergrundfarbeESet));
		}
	}

	@Override
	public void unsetVordergrundfarbe() {
		// Unsetting writes the shared default constant back and clears the flag, so
		// isSetVordergrundfarbe becomes false while getVordergrundfarbe still returns a colour.
		final RGB oldVordergrundfarbe = vordergrundfarbe;
		final boolean oldVordergrundfarbeESet = vordergrundfarbeESet;
		vordergrundfarbe = VORDERGRUNDFARBE_EDEFAULT;
		vordergrundfarbeESet = false;
		// The last argument is true only if the attribute was set before this call; unsetting an
		// attribute that is already unset still notifies, with that argument false.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
				9, oldVordergrundfarbe, VORDERGRUNDFARBE_EDEFAULT,
				oldVordergrundfarbeESet));
		}
	}

	@Override
	public boolean isSetVordergrundfarbe() {
		// Reports the flag, not a comparison with the default, so explicitly setting the default
		// colour still yields true.
		return vordergrundfarbeESet;
	}

	@Override
	public RGB getHintergrundfarbe() {
		return hintergrundfarbe;
	}

	@Override
	public void setHintergrundfarbe(final RGB newHintergrundfarbe) {
		// Follows the same steps as setVordergrundfarbe, but for feature ID 10.
		final RGB oldHintergrundfarbe = hintergrundfarbe;
		hintergrundfarbe = newHintergrundfarbe;
		final boolean oldHintergrundfarbeESet = hintergrundfarbeESet;
		hintergrundfarbeESet = true;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET,
				10, oldHintergrundfarbe, hintergrundfarbe,
				!oldHintergrundfarbeESet));
		}
	}

	@Override
	public void unsetHintergrundfarbe() {
		// Follows the same steps as unsetVordergrundfarbe, with the background default.
		final RGB oldHintergrundfarbe = hintergrundfarbe;
		final boolean oldHintergrundfarbeESet = hintergrundfarbeESet;
		hintergrundfarbe = HINTERGRUNDFARBE_EDEFAULT;
		hintergrundfarbeESet = false;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.UNSET,
				10, oldHintergrundfarbe, HINTERGRUNDFARBE_EDEFAULT,
				oldHintergrundfarbeESet));
		}
	}

	@Override
	public boolean isSetHintergrundfarbe() {
		return hintergrundfarbeESet;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 9:
				return getVordergrundfarbe();
			case 10:
				return getHintergrundfarbe();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		// newValue must be an RGB or null; any other type fails the cast with a
		// ClassCastException.
		switch (featureID) {
			case 9:
				setVordergrundfarbe((RGB)newValue);
				return;
			case 10:
				setHintergrundfarbe((RGB)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Delegates to the typed unsetters, so a reflective unset sends the same UNSET
		// notification as a direct call.
		switch (featureID) {
			case 9:
				unsetVordergrundfarbe();
				return;
			case 10:
				unsetHintergrundfarbe();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 9:
				return isSetVordergrundfarbe();
			case 10:
				return isSetHintergrundfarbe();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Maps this class's feature ID to the ID inside the named decorator. For
		// VordergrundfarbeDecorator, 9 becomes 0 and 10 becomes -1, which means that decorator has
		// no such feature.
		if (baseClass == VordergrundfarbeDecorator.class) {
			switch (derivedFeatureID) {
				case 9:
					return 0;
				default:
					return -1;
			}
		}
		if (baseClass == HintergrundfarbeDecorator.class) {
			switch (derivedFeatureID) {
				case 10:
					return 0;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Inverse of eBaseStructuralFeatureID: base ID 0 of HintergrundfarbeDecorator becomes 10,
		// and any other base ID gives -1. All other classes are handled by the superclass.
		if (baseClass == VordergrundfarbeDecorator.class) {
			switch (baseFeatureID) {
				case 0:
					return 9;
				default:
					return -1;
			}
		}
		if (baseClass == HintergrundfarbeDecorator.class) {
			switch (baseFeatureID) {
				case 0:
					return 10;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		// A proxy prints only the superclass form, without the colours.
		if (eIsProxy()) {
			return super.toString();
		}

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (vordergrundfarbe: ");
		// Prints <unset> whenever the flag is false, even though the field then holds the default;
		// a fresh instance, for example, shows both colours as <unset>.
		if (vordergrundfarbeESet) {
			result.append(vordergrundfarbe);
		}
		else {
			result.append("<unset>");
		}
		result.append(", hintergrundfarbe: ");
		if (hintergrundfarbeESet) {
			result.append(hintergrundfarbe);
		}
		else {
			result.append("<unset>");
		}
		result.append(')');
		return result.toString();
	}

} // KreisDoTypImpl
