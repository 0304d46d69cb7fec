/*
 * Holds the state of an image shape as an EMF object: a location, a visibility flag, a list of
 * owned decorators, an angle, a zoom behaviour and an image reference. The owning EditorDoTyp is
 * not a field but the EMF container, so changing it goes through the container machinery rather
 * than a plain assignment. Each setter stores the value and then sends a SET notification with the
 * old and new values, but only if listeners are attached. The reflective eGet, eSet, eUnset and
 * eIsSet switches route feature IDs to these accessors. The inverse add and remove methods keep
 * both ends of the container link consistent.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;

import de.aldenor.buv.plugin.doeditor.model.BildForm;
import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.Bild;

import java.util.Collection;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.draw2d.geometry.Point;
import org.eclipse.draw2d.geometry.Rectangle;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/*
 * Feature-IDs: 1 location, 2 editorDoTyp, 3 visible, 4 decorators, 5 angle,
 * 6 zoomVerhalten, 7 bild. Gegenseite im EditorDoTyp: 7.
 */
public class BildFormImpl extends NamedImpl implements BildForm {

    /**
     * Used by eUnset and eIsSet; because it is null, location counts as set whenever any point is
     * stored.
     */
    protected static final Point LOCATION_EDEFAULT = null;

    protected Point location = LOCATION_EDEFAULT;

    protected static final boolean VISIBLE_EDEFAULT = true;

    protected boolean visible = VISIBLE_EDEFAULT;

    /**
     * Created lazily by getDecorators; eIsSet treats a null list the same as an empty one.
     */
    protected EList<Decorator> decorators;

    protected static final double ANGLE_EDEFAULT = 0.0;

    protected double angle = ANGLE_EDEFAULT;

    /**
     * DYNAMISCH is both the initial value and the value that a null passed to setZoomVerhalten
     * falls back to.
     */
    protected static final ZoomVerhalten ZOOM_VERHALTEN_EDEFAULT = ZoomVerhalten.DYNAMISCH;

    protected ZoomVerhalten zoomVerhalten = ZOOM_VERHALTEN_EDEFAULT;

    protected static final Bild BILD_EDEFAULT = null;

    protected Bild bild = BILD_EDEFAULT;

    protected BildFormImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Ties this object to the BILD_FORM metaclass; the feature IDs in the reflective switches
        // below are relative to it.
        return DoeditorPackage.Literals.BILD_FORM;
    }

    @Override
    public Point getLocation() {
        return location;
    }

    /**
     * The point is stored as given, not copied, so a caller who later mutates the same Point
     * object changes this location without any notification.
     */
    @Override
    public void setLocation(Point newLocation) {
        Point oldLocation = location;
        location = newLocation;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__LOCATION, oldLocation, location));
        }
    }

    @Override
    public EditorDoTyp getEditorDoTyp() {
        // Derived from the container: it is returned only when this object is held through the
        // editorDoTyp feature, and null is returned if this object is contained through any other
        // feature.
        if (eContainerFeatureID() != DoeditorPackage.BILD_FORM__EDITOR_DO_TYP) {
            return null;
        }
        return (EditorDoTyp) eInternalContainer();
    }

    /**
     * Sets only this side's container pointer and appends a notification to msgs; the other end is
     * not touched, so callers must do the matching inverse call themselves, as setEditorDoTyp and
     * eInverseAdd do.
     */
    public NotificationChain basicSetEditorDoTyp(EditorDoTyp newEditorDoTyp, NotificationChain msgs) {
        msgs = eBasicSetContainer((InternalEObject) newEditorDoTyp, DoeditorPackage.BILD_FORM__EDITOR_DO_TYP, msgs);
        return msgs;
    }

    @Override
    public void setEditorDoTyp(EditorDoTyp newEditorDoTyp) {
        // A real move is needed when the target differs from the current container, or when it is
        // the same object but currently holds this one through a different feature.
        if (newEditorDoTyp != eInternalContainer()
                || (eContainerFeatureID() != DoeditorPackage.BILD_FORM__EDITOR_DO_TYP && newEditorDoTyp != null)) {
            // Refuses to place this object inside one of its own descendants, which would create a
            // containment cycle.
            if (EcoreUtil.isAncestor(this, newEditorDoTyp)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // Detaches from the old container first; its removal notification is collected in the
            // same chain.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newEditorDoTyp != null) {
                // Lets the new container record this object on its side before this side's pointer
                // is set.
                msgs = ((InternalEObject) newEditorDoTyp).eInverseAdd(this, 7, EditorDoTyp.class,
                                                                      msgs);
            }
            msgs = basicSetEditorDoTyp(newEditorDoTyp, msgs);
            // Dispatches all collected notifications together, once both ends are consistent.
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__EDITOR_DO_TYP,
                                          newEditorDoTyp, newEditorDoTyp));
        }
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    @Override
    public void setVisible(boolean newVisible) {
        boolean oldVisible = visible;
        visible = newVisible;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__VISIBLE, oldVisible, visible));
        }
    }

    @Override
    public EList<Decorator> getDecorators() {
        if (decorators == null) {
            // This is a containment list owned by this object, so adding a decorator makes this
            // object its container and takes it out of any previous container.
            decorators = new EObjectContainmentEList<>(Decorator.class, this, DoeditorPackage.BILD_FORM__DECORATORS);
        }
        return decorators;
    }

    @Override
    public double getAngle() {
        return angle;
    }

    @Override
    public void setAngle(double newAngle) {
        double oldAngle = angle;
        angle = newAngle;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__ANGLE, oldAngle, angle));
        }
    }

    @Override
    public ZoomVerhalten getZoomVerhalten() {
        return zoomVerhalten;
    }

    @Override
    public void setZoomVerhalten(ZoomVerhalten newZoomVerhalten) {
        ZoomVerhalten oldZoomVerhalten = zoomVerhalten;
        // A null argument is replaced by DYNAMISCH, so the field never holds null.
        zoomVerhalten = newZoomVerhalten == null ? ZOOM_VERHALTEN_EDEFAULT : newZoomVerhalten;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN, oldZoomVerhalten,
                                          zoomVerhalten));
        }
    }

    /**
     * The size is fixed rather than taken from the image; for example, a location of (10,20) gives
     * the rectangle x=10, y=20, width=50, height=50.
     */
    public Rectangle getBounds() {
        return new Rectangle(getLocation(), new Dimension(50, 50));
    }

    /**
     * Only the location is kept; the width and height of newBounds are discarded, so getBounds
     * afterwards reports 50 by 50 again.
     */
    public void setBounds(Rectangle newBounds) {
        setLocation(newBounds.getLocation());
    }

    @Override
    public Bild getBild() {
        return bild;
    }

    @Override
    public void setBild(Bild newBild) {
        Bild oldBild = bild;
        bild = newBild;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.BILD_FORM__BILD, oldBild, bild));
        }
    }

    /**
     * Called when a new EditorDoTyp adds this object on its side. This side leaves any previous
     * container and then sets its pointer, without calling back into the new container, which has
     * already recorded it.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            return basicSetEditorDoTyp((EditorDoTyp) otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    /**
     * Clears the container pointer, or takes a decorator out of the list, without triggering
     * further inverse calls on the other end.
     */
    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            return basicSetEditorDoTyp(null, msgs);
        case DoeditorPackage.BILD_FORM__DECORATORS:
            return ((InternalEList<?>) getDecorators()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    /**
     * Invoked when this object leaves its container, so that the EditorDoTyp can remove it from
     * its own feature.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            return eInternalContainer().eInverseRemove(this, 7, EditorDoTyp.class, msgs);
        default:
            return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    /**
     * Primitive values are returned boxed; resolve and coreType are only passed on for features
     * handled by the superclass.
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__LOCATION:
            return getLocation();
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            return getEditorDoTyp();
        case DoeditorPackage.BILD_FORM__VISIBLE:
            return isVisible();
        case DoeditorPackage.BILD_FORM__DECORATORS:
            return getDecorators();
        case DoeditorPackage.BILD_FORM__ANGLE:
            return getAngle();
        case DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN:
            return getZoomVerhalten();
        case DoeditorPackage.BILD_FORM__BILD:
            return getBild();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    /**
     * Decorators are replaced wholesale by clear and addAll, so any given decorator held elsewhere
     * moves here. For visible and angle, newValue must be a non-null Boolean or Double, because it
     * is unboxed.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__LOCATION:
            setLocation((Point) newValue);
            return;
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            setEditorDoTyp((EditorDoTyp) newValue);
            return;
        case DoeditorPackage.BILD_FORM__VISIBLE:
            setVisible(((Boolean) newValue).booleanValue());
            return;
        case DoeditorPackage.BILD_FORM__DECORATORS:
            getDecorators().clear();
            getDecorators().addAll((Collection<? extends Decorator>) newValue);
            return;
        case DoeditorPackage.BILD_FORM__ANGLE:
            setAngle((Double) newValue);
            return;
        case DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN:
            setZoomVerhalten((ZoomVerhalten) newValue);
            return;
        case DoeditorPackage.BILD_FORM__BILD:
            setBild((Bild) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    /**
     * Restores defaults through the setters, so listeners are notified; unsetting editorDoTyp
     * detaches this object from its container.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__LOCATION:
            setLocation(LOCATION_EDEFAULT);
            return;
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            setEditorDoTyp(null);
            return;
        case DoeditorPackage.BILD_FORM__VISIBLE:
            setVisible(VISIBLE_EDEFAULT);
            return;
        case DoeditorPackage.BILD_FORM__DECORATORS:
            getDecorators().clear();
            return;
        case DoeditorPackage.BILD_FORM__ANGLE:
            setAngle(ANGLE_EDEFAULT);
            return;
        case DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN:
            setZoomVerhalten(ZOOM_VERHALTEN_EDEFAULT);
            return;
        case DoeditorPackage.BILD_FORM__BILD:
            setBild(BILD_EDEFAULT);
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    /**
     * A feature counts as set when its field differs from its default. For location and bild,
     * whose defaults are null, this means non-null. The angle is compared exactly with 0.0, and
     * zoom behaviour only with DYNAMISCH.
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case DoeditorPackage.BILD_FORM__LOCATION:
            return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
        case DoeditorPackage.BILD_FORM__EDITOR_DO_TYP:
            return getEditorDoTyp() != null;
        case DoeditorPackage.BILD_FORM__VISIBLE:
            return visible != VISIBLE_EDEFAULT;
        case DoeditorPackage.BILD_FORM__DECORATORS:
            return decorators != null && !decorators.isEmpty();
        case DoeditorPackage.BILD_FORM__ANGLE:
            return angle != ANGLE_EDEFAULT;
        case DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN:
            return zoomVerhalten != ZOOM_VERHALTEN_EDEFAULT;
        case DoeditorPackage.BILD_FORM__BILD:
            return BILD_EDEFAULT == null ? bild != null : !BILD_EDEFAULT.equals(bild);
        default:
            return super.eIsSet(featureID);
        }
    }

    /**
     * Maps this class's feature IDs to their IDs in Located, where location is 0, and in
     * ZoomableForm. It returns -1 for any feature that the given base type lacks.
     */
    @Override
    public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
        if (baseClass == Located.class) {
            switch (derivedFeatureID) {
            case DoeditorPackage.BILD_FORM__LOCATION:
                return 0;
            default:
                return -1;
            }
        }
        if (baseClass == ZoomableForm.class) {
            switch (derivedFeatureID) {
            case DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN:
                return DoeditorPackage.ZOOMABLE_FORM__ZOOM_VERHALTEN;
            default:
                return -1;
            }
        }
        return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
    }

    /**
     * The reverse of eBaseStructuralFeatureID, turning a Located or ZoomableForm feature ID back
     * into this class's ID, or -1 if there is none.
     */
    @Override
    public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
        if (baseClass == Located.class) {
            switch (baseFeatureID) {
            case 0:
                return DoeditorPackage.BILD_FORM__LOCATION;
            default:
                return -1;
            }
        }
        if (baseClass == ZoomableForm.class) {
            switch (baseFeatureID) {
            case DoeditorPackage.ZOOMABLE_FORM__ZOOM_VERHALTEN:
                return DoeditorPackage.BILD_FORM__ZOOM_VERHALTEN;
            default:
                return -1;
            }
        }
        return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
    }

    /**
     * A proxy shows only the superclass text; decorators and the container are not included in the
     * output.
     */
    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (location: ");
        result.append(location);
        result.append(", visible: ");
        result.append(visible);
        result.append(", angle: ");
        result.append(angle);
        result.append(", zoomVerhalten: ");
        result.append(zoomVerhalten);
        result.append(", bild: ");
        result.append(bild);
        result.append(')');
        return result.toString();
    }

}
