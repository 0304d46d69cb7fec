/*
 * Extends DoModel with an owned list of child DoModels, a scale factor and a rotation angle. Each
 * of the two values is paired with an explicit set flag that is kept apart from the value itself.
 * Setting a value raises its flag, and unsetting restores the default and lowers the flag. Both
 * operations send notifications that also report whether the set state changed. The mapping
 * methods translate feature IDs to and from DoKompositum, SkalierungDecorator and
 * DrehungDecorator, so reflective access through any of those types reaches these fields.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import de.aldenor.buv.plugin.dobj.decorator.model.DrehungDecorator;
import de.aldenor.buv.plugin.dobj.decorator.model.SkalierungDecorator;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.impl.DoModelImpl;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/*
 * Feature-IDs: 9 komponenten, 10 skalierungsfaktor, 11 drehwinkel.
 */
public class EditorDoModelImpl extends DoModelImpl implements EditorDoModel {

    protected EList<DoModel> komponenten;

    protected static final double SKALIERUNGSFAKTOR_EDEFAULT = 1.0;

    protected double skalierungsfaktor = SKALIERUNGSFAKTOR_EDEFAULT;

    /**
     * Kept apart from the value, so a scale factor explicitly set to 1.0 still counts as set even
     * though it equals the default.
     */
    protected boolean skalierungsfaktorESet;

    protected static final float DREHWINKEL_EDEFAULT = 0.0F;

    protected float drehwinkel = DREHWINKEL_EDEFAULT;

    /**
     * Set flag for drehwinkel, with the same meaning as skalierungsfaktorESet.
     */
    protected boolean drehwinkelESet;

    protected EditorDoModelImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return DoeditorPackage.Literals.EDITOR_DO_MODEL;
    }

    @Override
    public EList<DoModel> getKomponenten() {
        if (komponenten == null) {
            // This is a containment list owned by this object, so adding a DoModel makes this
            // object its container and takes it out of any previous one.
            komponenten = new EObjectContainmentEList<>(DoModel.class, this, DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN);
        }
        return komponenten;
    }

    @Override
    public double getSkalierungsfaktor() {
        return skalierungsfaktor;
    }

    /**
     * The last notification argument is true only when this call raises the flag. Starting unset,
     * setSkalierungsfaktor(2.0) notifies old 1.0, new 2.0 with true; a following
     * setSkalierungsfaktor(3.0) notifies with false.
     */
    @Override
    public void setSkalierungsfaktor(double newSkalierungsfaktor) {
        double oldSkalierungsfaktor = skalierungsfaktor;
        skalierungsfaktor = newSkalierungsfaktor;
        boolean oldSkalierungsfaktorESet = skalierungsfaktorESet;
        skalierungsfaktorESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR,
                                          oldSkalierungsfaktor, skalierungsfaktor, !oldSkalierungsfaktorESet));
        }
    }

    /**
     * Sends UNSET whenever listeners exist, even if the value was already unset; the last argument
     * is then false, since the set state did not change.
     */
    @Override
    public void unsetSkalierungsfaktor() {
        double oldSkalierungsfaktor = skalierungsfaktor;
        boolean oldSkalierungsfaktorESet = skalierungsfaktorESet;
        skalierungsfaktor = SKALIERUNGSFAKTOR_EDEFAULT;
        skalierungsfaktorESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR,
                                          oldSkalierungsfaktor, SKALIERUNGSFAKTOR_EDEFAULT, oldSkalierungsfaktorESet));
        }
    }

    /**
     * Reports the flag, not a comparison of the value with the default.
     */
    @Override
    public boolean isSetSkalierungsfaktor() {
        return skalierungsfaktorESet;
    }

    @Override
    public float getDrehwinkel() {
        return drehwinkel;
    }

    /**
     * Follows the same pattern as setSkalierungsfaktor: the value is stored, the flag is raised,
     * and the notification reports whether this call changed the set state.
     */
    @Override
    public void setDrehwinkel(float newDrehwinkel) {
        float oldDrehwinkel = drehwinkel;
        drehwinkel = newDrehwinkel;
        boolean oldDrehwinkelESet = drehwinkelESet;
        drehwinkelESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL, oldDrehwinkel,
                                          drehwinkel, !oldDrehwinkelESet));
        }
    }

    /**
     * Restores 0.0F, lowers the flag, and reports a set-state change only if the flag was raised
     * before.
     */
    @Override
    public void unsetDrehwinkel() {
        float oldDrehwinkel = drehwinkel;
        boolean oldDrehwinkelESet = drehwinkelESet;
        drehwinkel = DREHWINKEL_EDEFAULT;
        drehwinkelESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL, oldDrehwinkel,
                                          DREHWINKEL_EDEFAULT, oldDrehwinkelESet));
        }
    }

    @Override
    public boolean isSetDrehwinkel() {
        return drehwinkelESet;
    }

    /**
     * A departing component is taken out of the list without further inverse calls on its side.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
            return ((InternalEList<?>) getKomponenten()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
            return getKomponenten();
        case DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR:
            return getSkalierungsfaktor();
        case DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL:
            return getDrehwinkel();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    /**
     * Components are replaced by clear and addAll. The scale factor must arrive as a Double and
     * the angle as a Float; a Double passed for the angle fails the cast.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
            getKomponenten().clear();
            getKomponenten().addAll((Collection<? extends DoModel>) newValue);
            return;
        case DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR:
            setSkalierungsfaktor(((Double) newValue).doubleValue());
            return;
        case DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL:
            setDrehwinkel(((Float) newValue).floatValue());
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    /**
     * Delegates to the unset methods, so the set flags are lowered as well as the values reset.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
            getKomponenten().clear();
            return;
        case DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR:
            unsetSkalierungsfaktor();
            return;
        case DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL:
            unsetDrehwinkel();
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    /**
     * The two values are judged by their flags, so an explicit default still counts as set;
     * components count as set only if the list exists and is non-empty.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
            return komponenten != null && !komponenten.isEmpty();
        case DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR:
            return isSetSkalierungsfaktor();
        case DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL:
            return isSetDrehwinkel();
        default:
            return super.eIsSet(featureID);
        }
    }

    /**
     * In DoKompositum, komponenten has ID 1; in both decorator types, the scale factor and the
     * angle each have ID 0. It returns -1 for any feature that the given base type lacks.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == DoKompositum.class) {
            switch (derivedFeatureID) {
            case DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN:
                return 1;
            default:
                return -1;
            }
        }
        if (baseClass == SkalierungDecorator.class) {
            switch (derivedFeatureID) {
            case DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR:
                return 0;
            default:
                return -1;
            }
        }
        if (baseClass == DrehungDecorator.class) {
            switch (derivedFeatureID) {
            case DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL:
                return 0;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * The reverse of eBaseStructuralFeatureID, turning a base type's feature ID back into this
     * class's ID, or -1 if there is none.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == DoKompositum.class) {
            switch (baseFeatureID) {
            case 1:
                return DoeditorPackage.EDITOR_DO_MODEL__KOMPONENTEN;
            default:
                return -1;
            }
        }
        if (baseClass == SkalierungDecorator.class) {
            switch (baseFeatureID) {
            case 0:
                return DoeditorPackage.EDITOR_DO_MODEL__SKALIERUNGSFAKTOR;
            default:
                return -1;
            }
        }
        if (baseClass == DrehungDecorator.class) {
            switch (baseFeatureID) {
            case 0:
                return DoeditorPackage.EDITOR_DO_MODEL__DREHWINKEL;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * Prints <unset> instead of the default for any value whose flag is down; the components are
     * not listed.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (skalierungsfaktor: ");
        if (skalierungsfaktorESet) {
            result.append(skalierungsfaktor);
        } else {
            result.append("<unset>");
        }
        result.append(", drehwinkel: ");
        if (drehwinkelESet) {
            result.append(drehwinkel);
        } else {
            result.append("<unset>");
        }
        result.append(')');
        return result.toString();
    }

}
