/*
 * Holds one cell of a two-dimensional map: a single value of type D kept as an EMF containment
 * reference, so a non-null value gets this entry as its container. setValue detaches the old value
 * and attaches the new one through the inverse calls. basicSetValue then stores the value and
 * queues a SET notification, and all pending notifications go out together in one dispatch. The
 * reflective eGet, eSet, eUnset and eIsSet methods route the VALUE feature ID to these same
 * accessors.
 */
package de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.impl;

import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.RowEntry;
import de.aldenor.buv.plugin.pua.ganglinien.twoDimMap.TwoDimMapPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

@SuppressWarnings({"rawtypes", "unchecked", "hiding"})
public class RowEntryImpl<D> extends EObjectImpl implements RowEntry<D> {

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' reference.
     *
     * @see #getValue()
     */
    protected D value;

    protected RowEntryImpl() {}

    @Override
    protected EClass eStaticClass() {
        return TwoDimMapPackage.Literals.ROW_ENTRY;
    }

    @Override
    public D getValue() {
        return value;
    }

    // Stores the value without touching the inverse side. When listeners are attached it adds a
    // SET notification to msgs, creating the chain if msgs is null, and the caller must dispatch
    // the returned chain.
    public NotificationChain basicSetValue(D newValue, NotificationChain msgs) {
        D oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    TwoDimMapPackage.ROW_ENTRY__VALUE, oldValue, newValue);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setValue(D newValue) {
        // This is a reference comparison: setting the same instance skips the inverse calls and
        // only sends a touch notification whose old and new values are equal.
        if (newValue != value) {
            NotificationChain msgs = null;
            // Any non-null value must be an EObject, because it is cast to InternalEObject to
            // detach it from, or attach it to, this container.
            if (value != null)
                msgs = ((InternalEObject) value).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - TwoDimMapPackage.ROW_ENTRY__VALUE, null, msgs);
            if (newValue != null)
                msgs = ((InternalEObject) newValue).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - TwoDimMapPackage.ROW_ENTRY__VALUE, null, msgs);
            msgs = basicSetValue(newValue, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, TwoDimMapPackage.ROW_ENTRY__VALUE,
                    newValue, newValue));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID,
            NotificationChain msgs) {
        switch (featureID) {
        // Called when the contained value is moved into another container; only the field is
        // cleared, because the value has already left.
        case TwoDimMapPackage.ROW_ENTRY__VALUE:
            return basicSetValue(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case TwoDimMapPackage.ROW_ENTRY__VALUE:
            return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case TwoDimMapPackage.ROW_ENTRY__VALUE:
            setValue((D) newValue);
            return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.ROW_ENTRY__VALUE:
            setValue((D) null);
            return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case TwoDimMapPackage.ROW_ENTRY__VALUE:
            return value != null;
        }
        return super.eIsSet(featureID);
    }

} // RowEntryImpl
