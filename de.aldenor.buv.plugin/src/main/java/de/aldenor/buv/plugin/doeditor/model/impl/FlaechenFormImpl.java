/*
 * Implements the model object for an area-shaped editor form, holding location, size, angle,
 * visibility, zoom behaviour, positioning, fill flag and background pattern. It also holds three
 * single-valued references (foreground colour, background colour, line attributes), a list of
 * decorators owned by the form, and a link to its containing EditorDoTyp. The typed setters store
 * a value and send an EMF SET notification whenever notification is required. The reflective eGet,
 * eSet, eUnset and eIsSet methods dispatch by feature ID to those accessors. The reference setters
 * collect their notifications in one NotificationChain that is dispatched once at the end, and
 * bounds are never stored but derived from location and size.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import com.bitctrl.lib.eclipse.emf.eclipse.model.EColor;
import com.bitctrl.lib.eclipse.emf.eclipse.model.ELineAttributes;
import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;
import com.bitctrl.lib.eclipse.emf.gef.model.Located;
import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.doeditor.model.Decorator;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTyp;
import de.aldenor.buv.plugin.doeditor.model.FlaechenForm;
import de.aldenor.buv.plugin.doeditor.model.Positionierung;
import de.aldenor.buv.plugin.doeditor.model.ZoomVerhalten;
import de.aldenor.buv.plugin.doeditor.model.ZoomableForm;
import de.aldenor.sys.funclib.bitctrl.modell.bitctrlallgemein.objekte.PortableBitMap;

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

/**
 * Abstract base for area forms. Concrete subclasses inherit all feature storage and the reflective
 * dispatch, and anything this class does not handle is passed on to NamedImpl through the super
 * calls.
 */
public abstract class FlaechenFormImpl extends
		NamedImpl implements
			FlaechenForm {
	/**
	 * Der Standardwert der Position.
	 */
	protected static final Point LOCATION_EDEFAULT = null;

	/**
	 * Die Position der geometrischen Form.
	 *
	 * @see #getLocation()
	 * @see #setLocation(Point)
	 * @ordered
	 */
	protected Point location = LOCATION_EDEFAULT;

	/**
	 * Der Standardwert der Sichtbarkeit.
	 */
	protected static final boolean VISIBLE_EDEFAULT = true;

	/**
	 * Die Sichtbarkeit der Form.
	 *
	 * @see #isVisible()
	 * @see #setVisible(boolean)
	 * @ordered
	 */
	protected boolean visible = VISIBLE_EDEFAULT;

	/**
	 * Die Dekoratoren.
	 *
	 * @see #getDecorators()
	 * @ordered
	 */
	protected EList<Decorator> decorators;

	/**
	 * Der Standardwert des Winkels in Grad der Form.
	 */
	protected static final double ANGLE_EDEFAULT = 0.0;

	/**
	 * Der Winkel in Grad der Form.
	 *
	 * @see #getAngle()
	 * @see #setAngle(double)
	 * @ordered
	 */
	protected double angle = ANGLE_EDEFAULT;

	/**
	 * Der Standardwert des Zoomverhaltens.
	 */
	protected static final ZoomVerhalten ZOOM_VERHALTEN_EDEFAULT = ZoomVerhalten.DYNAMISCH;

	/**
	 * Das Zoomverhalten.
	 *
	 * @see #getZoomVerhalten()
	 * @see #setZoomVerhalten(ZoomVerhalten)
	 * @ordered
	 */
	protected ZoomVerhalten zoomVerhalten = ZOOM_VERHALTEN_EDEFAULT;

	/**
	 * Der Standardwert der Positionierung.
	 */
	protected static final Positionierung POSITIONIERUNG_EDEFAULT = Positionierung.LINKS_OBEN;

	/**
	 * Die Positionierung der Form.
	 *
	 * @see #getPositionierung()
	 * @see #setPositionierung(Positionierung)
	 * @ordered
	 */
	protected Positionierung positionierung = POSITIONIERUNG_EDEFAULT;

	/**
	 * Der Standardwert der Begrenzung der Form.
	 */
	protected static final Rectangle BOUNDS_EDEFAULT = null;

	/**
	 * Die Vordergrundfarbe.
	 *
	 * @see #getForegroundColor()
	 * @ordered
	 */
	protected EColor foregroundColor;

	/**
	 * Die Linienattribute der Linie der Form.
	 *
	 * @see #getLineAttributes()
	 * @ordered
	 */
	protected ELineAttributes lineAttributes;

	/**
	 * Der Standardwert der Grösse der Form.
	 */
	protected static final Dimension SIZE_EDEFAULT = null;

	/**
	 * Die Grösse der Form.
	 *
	 * @see #getSize()
	 * @see #setSize(Dimension)
	 * @ordered
	 */
	protected Dimension size = SIZE_EDEFAULT;

	/**
	 * Der Standardwert des Hintergrundmusters.
	 */
	protected static final PortableBitMap BACKGROUND_PATTERN_EDEFAULT = null;

	/**
	 * Das Geometrieform-Hintergrundmuster.
	 *
	 * @see #getBackgroundPattern()
	 * @see #setBackgroundPattern(PortableBitMap)
	 * @ordered
	 */
	protected PortableBitMap backgroundPattern = BACKGROUND_PATTERN_EDEFAULT;

	/**
	 * Der Standardwert der Füllseigenschaft.
	 */
	protected static final boolean FILLED_EDEFAULT = true;

	/**
	 * Definiert, ob die Form mit der Hintergrundfarbe gefüllt ist.
	 *
	 * @see #isFilled()
	 * @see #setFilled(boolean)
	 * @ordered
	 */
	protected boolean filled = FILLED_EDEFAULT;

	/**
	 * Die Hintergrundfarbe.
	 *
	 * @see #getBackgroundColor()
	 * @ordered
	 */
	protected EColor backgroundColor;

	/**
	 * Konstruktor.
	 */
	protected FlaechenFormImpl() {
		super();
	}

	/**
	 * Setzt die Hintergrundfarbe und hängt die Benachrichtigung an die
	 * übergebene Kette an.
	 */
	public NotificationChain basicSetBackgroundColor(final EColor newBackgroundColor, NotificationChain msgs) {
		// Only the field changes here; attaching and detaching the colour objects is left to
		// setBackgroundColor, which calls this after doing so.
		final EColor oldBackgroundColor = backgroundColor;
		backgroundColor = newBackgroundColor;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR, oldBackgroundColor, newBackgroundColor);
			// A lone ENotificationImpl is itself a NotificationChain, so with no chain yet the new
			// notification becomes the chain that the caller dispatches.
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Setzt den enthaltenden Darstellungsobjekttyp als Container.
	 */
	public NotificationChain basicSetEditorDoTyp(final EditorDoTyp newEditorDoTyp, final NotificationChain msgs) {
		NotificationChain result = msgs;
		// eBasicSetContainer records both the container and the feature ID; getEditorDoTyp later
		// checks that feature ID before returning the container.
		result = eBasicSetContainer((InternalEObject)newEditorDoTyp, DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP, result);
		return result;
	}

	/**
	 * Setzt die Vordergrundfarbe und hängt die Benachrichtigung an die
	 * übergebene Kette an.
	 */
	public NotificationChain basicSetForegroundColor(final EColor newForegroundColor, NotificationChain msgs) {
		// Field-only update, like basicSetBackgroundColor; setForegroundColor and eInverseRemove
		// are its callers.
		final EColor oldForegroundColor = foregroundColor;
		foregroundColor = newForegroundColor;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR, oldForegroundColor, newForegroundColor);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * Setzt die Linienattribute und hängt die Benachrichtigung an die
	 * übergebene Kette an.
	 */
	public NotificationChain basicSetLineAttributes(final ELineAttributes newLineAttributes, NotificationChain msgs) {
		// Field-only update of the line attributes; the notification joins the caller's chain or
		// starts a new one when msgs is null.
		final ELineAttributes oldLineAttributes = lineAttributes;
		lineAttributes = newLineAttributes;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES, oldLineAttributes, newLineAttributes);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		// Translates this class's feature IDs into the numbering of the implemented interfaces.
		// Located and Sized each expose a single feature at index 0, so for example
		// FLAECHEN_FORM__SIZE with Sized yields 0, while any other ID with Sized yields -1.
		if (baseClass == Located.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.FLAECHEN_FORM__LOCATION:
					return 0;
				default:
					return -1;
			}
		}
		if (baseClass == ZoomableForm.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN:
					return DoeditorPackage.ZOOMABLE_FORM__ZOOM_VERHALTEN;
				default:
					return -1;
			}
		}
		if (baseClass == Sized.class) {
			switch (derivedFeatureID) {
				case DoeditorPackage.FLAECHEN_FORM__SIZE:
					return 0;
				default:
					return -1;
			}
		}
		// Classes not handled above, such as those of NamedImpl, are resolved by the superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		// Only the EditorDoTyp container is handled here. The value 7 is passed to the container
		// as the feature ID of its side and must match the value used in setEditorDoTyp, or the
		// container would not find this form when removing it.
		switch (eContainerFeatureID()) {
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				return eInternalContainer().eInverseRemove(this, 7, EditorDoTyp.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// Exact inverse of eBaseStructuralFeatureID; for example Located with index 0 maps back to
		// FLAECHEN_FORM__LOCATION. Keep both methods in step when feature IDs change.
		if (baseClass == Located.class) {
			switch (baseFeatureID) {
				case 0:
					return DoeditorPackage.FLAECHEN_FORM__LOCATION;
				default:
					return -1;
			}
		}
		if (baseClass == ZoomableForm.class) {
			switch (baseFeatureID) {
				case DoeditorPackage.ZOOMABLE_FORM__ZOOM_VERHALTEN:
					return DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN;
				default:
					return -1;
			}
		}
		if (baseClass == Sized.class) {
			switch (baseFeatureID) {
				case 0:
					return DoeditorPackage.FLAECHEN_FORM__SIZE;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Reflective read used by generic EMF tools. resolve and coreType do not change the result
		// for these features, and boolean and double values come back boxed.
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__LOCATION:
				return getLocation();
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				return getEditorDoTyp();
			case DoeditorPackage.FLAECHEN_FORM__VISIBLE:
				return isVisible();
			case DoeditorPackage.FLAECHEN_FORM__DECORATORS:
				return getDecorators();
			case DoeditorPackage.FLAECHEN_FORM__ANGLE:
				return getAngle();
			case DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN:
				return getZoomVerhalten();
			case DoeditorPackage.FLAECHEN_FORM__POSITIONIERUNG:
				return getPositionierung();
			case DoeditorPackage.FLAECHEN_FORM__BOUNDS:
				// Bounds are computed on each read, so this returns a fresh Rectangle or null.
				return getBounds();
			case DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR:
				return getForegroundColor();
			case DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES:
				return getLineAttributes();
			case DoeditorPackage.FLAECHEN_FORM__SIZE:
				return getSize();
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_PATTERN:
				return getBackgroundPattern();
			case DoeditorPackage.FLAECHEN_FORM__FILLED:
				return isFilled();
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR:
				return getBackgroundColor();
			}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				// Called from the EditorDoTyp side when this form is added there. The form is
				// first detached from any current container so that it never has two containers,
				// and only then is the new one recorded.
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetEditorDoTyp((EditorDoTyp)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		// Called when the other end of a reference drops this form. Each case clears only this
		// side, without calling back to the other end, which would loop.
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				return basicSetEditorDoTyp(null, msgs);
			case DoeditorPackage.FLAECHEN_FORM__DECORATORS:
				// basicRemove takes the decorator out of the list without triggering the inverse
				// removal again.
				return ((InternalEList)getDecorators()).basicRemove(otherEnd, msgs);
			case DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR:
				return basicSetForegroundColor(null, msgs);
			case DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES:
				return basicSetLineAttributes(null, msgs);
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR:
				return basicSetBackgroundColor(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__LOCATION:
				// Generated null-safe comparison: with a null default, it reduces to a non-null
				// check.
				return LOCATION_EDEFAULT == null ? location != null : !LOCATION_EDEFAULT.equals(location);
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				// Derived from the container, so the form counts as set only while it sits in an
				// EditorDoTyp through this feature.
				return getEditorDoTyp() != null;
			case DoeditorPackage.FLAECHEN_FORM__VISIBLE:
				return visible != VISIBLE_EDEFAULT;
			case DoeditorPackage.FLAECHEN_FORM__DECORATORS:
				return decorators != null && !decorators.isEmpty();
			case DoeditorPackage.FLAECHEN_FORM__ANGLE:
				// Plain double comparison: -0.0 equals 0.0 and so counts as unset, while NaN
				// differs from every value and counts as set.
				return angle != ANGLE_EDEFAULT;
			case DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN:
				return zoomVerhalten != ZOOM_VERHALTEN_EDEFAULT;
			case DoeditorPackage.FLAECHEN_FORM__POSITIONIERUNG:
				return positionierung != POSITIONIERUNG_EDEFAULT;
			case DoeditorPackage.FLAECHEN_FORM__BOUNDS:
				// Because getBounds is null unless both location and size are present, bounds
				// count as set only when both are non-null.
				return BOUNDS_EDEFAULT == null ? getBounds() != null : !BOUNDS_EDEFAULT.equals(getBounds());
			case DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR:
				return foregroundColor != null;
			case DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES:
				return lineAttributes != null;
			case DoeditorPackage.FLAECHEN_FORM__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_PATTERN:
				return BACKGROUND_PATTERN_EDEFAULT == null ? backgroundPattern != null : !BACKGROUND_PATTERN_EDEFAULT.equals(backgroundPattern);
			case DoeditorPackage.FLAECHEN_FORM__FILLED:
				return filled != FILLED_EDEFAULT;
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR:
				return backgroundColor != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// Reflective write. The casts assume the correct type: a null Boolean or Double for a
		// primitive feature raises NullPointerException, and a wrong type raises
		// ClassCastException.
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__LOCATION:
				setLocation((Point)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				setEditorDoTyp((EditorDoTyp)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__VISIBLE:
				setVisible(((Boolean)newValue).booleanValue());
				return;
			case DoeditorPackage.FLAECHEN_FORM__DECORATORS:
				// Replaces the whole list content: clearing first and then adding the given
				// collection leaves exactly the new decorators.
				getDecorators().clear();
				getDecorators().addAll((Collection< ? extends Decorator>)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__ANGLE:
				setAngle(((Double)newValue).doubleValue());
				return;
			case DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN:
				setZoomVerhalten((ZoomVerhalten)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__POSITIONIERUNG:
				setPositionierung((Positionierung)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__BOUNDS:
				// Goes through setBounds, so a single reflective write becomes two notifications,
				// one for location and one for size.
				setBounds((Rectangle)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR:
				setForegroundColor((EColor)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES:
				setLineAttributes((ELineAttributes)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__SIZE:
				setSize((Dimension)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_PATTERN:
				setBackgroundPattern((PortableBitMap)newValue);
				return;
			case DoeditorPackage.FLAECHEN_FORM__FILLED:
				setFilled(((Boolean)newValue).booleanValue());
				return;
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR:
				setBackgroundColor((EColor)newValue);
				return;
			}
		super.eSet(featureID, newValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected EClass eStaticClass() {
		// Supplies the EClass that the reflective machinery uses to resolve feature IDs for this
		// object.
		return DoeditorPackage.Literals.FLAECHEN_FORM;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void eUnset(final int featureID) {
		// Restores each feature to its default, with nullable references reset to null. This is
		// the counterpart of eIsSet, so afterwards eIsSet returns false for the same ID.
		switch (featureID) {
			case DoeditorPackage.FLAECHEN_FORM__LOCATION:
				setLocation(LOCATION_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP:
				setEditorDoTyp((EditorDoTyp)null);
				return;
			case DoeditorPackage.FLAECHEN_FORM__VISIBLE:
				setVisible(VISIBLE_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__DECORATORS:
				// Clearing removes the decorators from this form; the list object itself is kept.
				getDecorators().clear();
				return;
			case DoeditorPackage.FLAECHEN_FORM__ANGLE:
				setAngle(ANGLE_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN:
				setZoomVerhalten(ZOOM_VERHALTEN_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__POSITIONIERUNG:
				setPositionierung(POSITIONIERUNG_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__BOUNDS:
				// BOUNDS_EDEFAULT is null, so this goes through setBounds(null) and clears both
				// location and size.
				setBounds(BOUNDS_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR:
				setForegroundColor((EColor)null);
				return;
			case DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES:
				setLineAttributes((ELineAttributes)null);
				return;
			case DoeditorPackage.FLAECHEN_FORM__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_PATTERN:
				setBackgroundPattern(BACKGROUND_PATTERN_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__FILLED:
				setFilled(FILLED_EDEFAULT);
				return;
			case DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR:
				setBackgroundColor((EColor)null);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getAngle() {
		return angle;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EColor getBackgroundColor() {
		// Returns the held object itself, so changes made to it are not reported by this form.
		return backgroundColor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public PortableBitMap getBackgroundPattern() {
		return backgroundPattern;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Rectangle getBounds() {
		// ohne Position oder Grösse gibt es keine Begrenzung
		if (getLocation() == null || getSize() == null) {
			// Without either part no rectangle can be formed, so callers must handle null here.
			return null;
		}
		// Example: location (10, 20) and size 30 by 40 yield a rectangle at x 10, y 20 with width
		// 30 and height 40.
		return new Rectangle(getLocation(), getSize());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EList<Decorator> getDecorators() {
		// The list is created on first access with this form as owner, so decorators added to it
		// become children of the form, and removing them goes through eInverseRemove.
		if (decorators == null) {
			decorators = new EObjectContainmentEList<Decorator>(Decorator.class, this, DoeditorPackage.FLAECHEN_FORM__DECORATORS);
		}
		return decorators;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EditorDoTyp getEditorDoTyp() {
		// A form held by a different container feature is not treated as belonging to an
		// EditorDoTyp.
		if (eContainerFeatureID() != DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP) return null;
		return (EditorDoTyp)eInternalContainer();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public EColor getForegroundColor() {
		return foregroundColor;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ELineAttributes getLineAttributes() {
		return lineAttributes;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Point getLocation() {
		return location;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Positionierung getPositionierung() {
		return positionierung;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Dimension getSize() {
		return size;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ZoomVerhalten getZoomVerhalten() {
		return zoomVerhalten;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isFilled() {
		return filled;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isVisible() {
		return visible;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setAngle(final double newAngle) {
		// Notifies even when the value does not change; EMF listeners receive old and new as equal
		// doubles in that case.
		final double oldAngle = angle;
		angle = newAngle;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__ANGLE, oldAngle, angle));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackgroundColor(final EColor newBackgroundColor) {
		// Compares by identity. Passing the colour that is already held sends only a touch
		// notification with equal old and new values.
		if (newBackgroundColor != backgroundColor) {
			NotificationChain msgs = null;
			if (backgroundColor != null) {
				// The old colour is told it no longer belongs to this form. EOPPOSITE_FEATURE_BASE
				// minus the feature ID is how EMF addresses a reference that has no named
				// opposite.
				msgs = ((InternalEObject)backgroundColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR, null, msgs);
			}
			if (newBackgroundColor != null) {
				// Attaching the new colour here, before the field is written, lets its own
				// bookkeeping join the same chain, so listeners get every change in one dispatch.
				msgs = ((InternalEObject)newBackgroundColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR, null, msgs);
			}
			msgs = basicSetBackgroundColor(newBackgroundColor, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__BACKGROUND_COLOR, newBackgroundColor, newBackgroundColor));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBackgroundPattern(final PortableBitMap newBackgroundPattern) {
		// Plain attribute: the value is stored as given, with no attach or detach step, and a SET
		// notification follows.
		final PortableBitMap oldBackgroundPattern = backgroundPattern;
		backgroundPattern = newBackgroundPattern;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__BACKGROUND_PATTERN, oldBackgroundPattern, backgroundPattern));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setBounds(final Rectangle newBounds) {
		// ohne Begrenzung werden Position und Grösse zurückgesetzt
		if (newBounds == null) {
			// Both parts are cleared one after the other, so listeners see two separate
			// notifications, with location going null first.
			setLocation(null);
			setSize(null);
			return;
		}
		// Location is written before size. Example: bounds at (5, 5) with width 10 and height 10
		// set location (5, 5) and then size 10 by 10.
		setLocation(newBounds.getLocation());
		setSize(newBounds.getSize());
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setEditorDoTyp(final EditorDoTyp newEditorDoTyp) {
		// Real work is needed when the target container differs, or when the form sits under
		// another feature and a non-null target is given. Otherwise only a touch notification is
		// sent.
		if (newEditorDoTyp != eInternalContainer() || eContainerFeatureID() != DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP && newEditorDoTyp != null) {
			// Refuses to place the form inside one of its own descendants, which would make the
			// containment tree cyclic.
			if (EcoreUtil.isAncestor(this, newEditorDoTyp))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The form leaves its current container first, so it is never held by two containers
			// at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEditorDoTyp != null)
				msgs = ((InternalEObject)newEditorDoTyp).eInverseAdd(this, 7, EditorDoTyp.class, msgs);
			msgs = basicSetEditorDoTyp(newEditorDoTyp, msgs);
			// All notifications collected from removing, adding and setting are sent together
			// here.
			if (msgs != null) msgs.dispatch();
		} else {
			if (eNotificationRequired())
				eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__EDITOR_DO_TYP, newEditorDoTyp, newEditorDoTyp));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFilled(final boolean newFilled) {
		// Notifies on every call, including when filled already has the new value.
		final boolean oldFilled = filled;
		filled = newFilled;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__FILLED, oldFilled, filled));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setForegroundColor(final EColor newForegroundColor) {
		// Same attach and detach sequence as setBackgroundColor, applied to the foreground colour
		// field.
		if (newForegroundColor != foregroundColor) {
			NotificationChain msgs = null;
			if (foregroundColor != null) {
				msgs = ((InternalEObject)foregroundColor).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR, null, msgs);
			}
			if (newForegroundColor != null) {
				msgs = ((InternalEObject)newForegroundColor).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR, null, msgs);
			}
			msgs = basicSetForegroundColor(newForegroundColor, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__FOREGROUND_COLOR, newForegroundColor, newForegroundColor));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLineAttributes(final ELineAttributes newLineAttributes) {
		// Same sequence for the line attributes: detach the old object, attach the new one, set
		// the field, then dispatch once.
		if (newLineAttributes != lineAttributes) {
			NotificationChain msgs = null;
			if (lineAttributes != null) {
				msgs = ((InternalEObject)lineAttributes).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES, null, msgs);
			}
			if (newLineAttributes != null) {
				msgs = ((InternalEObject)newLineAttributes).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES, null, msgs);
			}
			msgs = basicSetLineAttributes(newLineAttributes, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else {
			if (eNotificationRequired()) {
				eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__LINE_ATTRIBUTES, newLineAttributes, newLineAttributes));
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setLocation(final Point newLocation) {
		// Because getBounds reads this field, every location change also changes the derived
		// bounds, though no separate bounds notification is sent.
		final Point oldLocation = location;
		location = newLocation;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__LOCATION, oldLocation, location));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setPositionierung(final Positionierung newPositionierung) {
		final Positionierung oldPositionierung = positionierung;
		// Null is replaced by LINKS_OBEN, and the notification carries the value actually stored,
		// not the null that was passed.
		positionierung = newPositionierung == null ? POSITIONIERUNG_EDEFAULT : newPositionierung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__POSITIONIERUNG, oldPositionierung, positionierung));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSize(final Dimension newSize) {
		// Stores the given Dimension object itself; like location, a null size makes getBounds
		// return null.
		final Dimension oldSize = size;
		size = newSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__SIZE, oldSize, size));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setVisible(final boolean newVisible) {
		// Notifies on every call, even when visibility stays the same.
		final boolean oldVisible = visible;
		visible = newVisible;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__VISIBLE, oldVisible, visible));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setZoomVerhalten(final ZoomVerhalten newZoomVerhalten) {
		final ZoomVerhalten oldZoomVerhalten = zoomVerhalten;
		// Null falls back to DYNAMISCH, so getZoomVerhalten never returns null after this setter
		// has run.
		zoomVerhalten = newZoomVerhalten == null ? ZOOM_VERHALTEN_EDEFAULT : newZoomVerhalten;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.FLAECHEN_FORM__ZOOM_VERHALTEN, oldZoomVerhalten, zoomVerhalten));
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String toString() {
		// For a proxy only the superclass text is returned, because its attributes have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		// Only plain attributes are listed; the colours, line attributes, decorators and container
		// are left out of the text.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (location: ");
		result.append(location);
		result.append(", visible: ");
		result.append(visible);
		result.append(", angle: ");
		result.append(angle);
		result.append(", zoomVerhalten: ");
		result.append(zoomVerhalten);
		result.append(", positionierung: ");
		result.append(positionierung);
		result.append(", size: ");
		result.append(size);
		result.append(", backgroundPattern: ");
		result.append(backgroundPattern);
		result.append(", filled: ");
		result.append(filled);
		result.append(')');
		return result.toString();
	}

}
