/*
 * Base of the display object types that adds six features to the name inherited from NamedImpl:
 * id, description, system object type, icon, zoom level and a searchable flag, numbered 1 to 6.
 * Each setter stores its value and reports the change through melde. The zoom level is contained
 * by the type: setZoomStufe moves it in and out of this container through EMF inverse calls. The
 * reflective methods map IDs 1 to 6 to the accessors and hand every other ID, such as 0 for the
 * name, to the superclass.
 */
package de.aldenor.buv.plugin.dobj.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.jface.resource.ImageDescriptor;

import com.bitctrl.lib.eclipse.emf.eclipse.model.impl.NamedImpl;

import de.aldenor.buv.plugin.dobj.model.DoTyp;
import de.aldenor.buv.plugin.dobj.model.DobjPackage;
import de.aldenor.buv.plugin.dobj.model.ZoomStufe;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Implementierung von {@link DoTyp} (Merkmale 1 bis 6, 0 ist der Name).
 */
public abstract class DoTypImpl extends NamedImpl implements DoTyp {
	/**
	 * suchbar starts as true; eUnset returns it to true and eIsSet reports it as set only while it
	 * is false.
	 */
	protected static final boolean SUCHBAR_EDEFAULT = true;

	protected String id;
	protected String description;
	protected SystemObjectType systemObjectType;
	protected ImageDescriptor icon;
	protected ZoomStufe zoomStufe;
	protected boolean suchbar = SUCHBAR_EDEFAULT;

	protected DoTypImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DobjPackage.Literals.DO_TYP;
	}

	/**
	 * Shared notification helper: the SET notification is built only when some adapter listens, so
	 * setters do no extra work without observers.
	 */
	protected void melde(final int featureID, final Object alt, final Object neu) {
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, featureID, alt, neu));
		}
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public void setId(final String newId) {
		final String old = id;
		id = newId;
		melde(1, old, id);
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void setDescription(final String newDescription) {
		final String old = description;
		description = newDescription;
		melde(2, old, description);
	}

	@Override
	public SystemObjectType getSystemObjectType() {
		return systemObjectType;
	}

	@Override
	public void setSystemObjectType(final SystemObjectType newSystemObjectType) {
		final SystemObjectType old = systemObjectType;
		systemObjectType = newSystemObjectType;
		melde(3, old, systemObjectType);
	}

	@Override
	public ImageDescriptor getIcon() {
		return icon;
	}

	@Override
	public void setIcon(final ImageDescriptor newIcon) {
		final ImageDescriptor old = icon;
		icon = newIcon;
		melde(4, old, icon);
	}

	@Override
	public ZoomStufe getZoomStufe() {
		return zoomStufe;
	}

	@Override
	public void setZoomStufe(final ZoomStufe newZoomStufe) {
		// Assigning the same instance again, including null over null, does nothing and sends no
		// notification.
		if (newZoomStufe != zoomStufe) {
			NotificationChain msgs = null;
			// The offset EOPPOSITE_FEATURE_BASE - 5 marks a containment without opposite: the old
			// ZoomStufe loses this object as its container, the new one gains it and leaves any
			// previous container. Both steps collect their notifications in msgs.
			if (zoomStufe != null) {
				msgs = ((InternalEObject) zoomStufe).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			}
			if (newZoomStufe != null) {
				msgs = ((InternalEObject) newZoomStufe).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			}
			final ZoomStufe old = zoomStufe;
			zoomStufe = newZoomStufe;
			// The container notifications are dispatched before the field's own SET notification
			// from melde.
			if (msgs != null) {
				msgs.dispatch();
			}
			melde(5, old, zoomStufe);
		}
	}

	@Override
	public boolean isSuchbar() {
		return suchbar;
	}

	@Override
	public void setSuchbar(final boolean newSuchbar) {
		final boolean old = suchbar;
		suchbar = newSuchbar;
		melde(6, old, suchbar);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID,
			final NotificationChain msgs) {
		// Reached with feature 5 when the contained ZoomStufe is moved into another container;
		// only the field is cleared, without a notification of its own.
		if (featureID == 5) {
			zoomStufe = null;
			return msgs;
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
		case 1:
			return getId();
		case 2:
			return getDescription();
		case 3:
			return getSystemObjectType();
		case 4:
			return getIcon();
		case 5:
			return getZoomStufe();
		case 6:
			return isSuchbar();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
		case 1:
			setId((String) newValue);
			return;
		case 2:
			setDescription((String) newValue);
			return;
		case 3:
			setSystemObjectType((SystemObjectType) newValue);
			return;
		case 4:
			setIcon((ImageDescriptor) newValue);
			return;
		case 5:
			setZoomStufe((ZoomStufe) newValue);
			return;
		case 6:
			setSuchbar((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		if (featureID == 6) {
			setSuchbar(SUCHBAR_EDEFAULT);
		} else if (featureID >= 1 && featureID <= 5) {
			// Features 1 to 5 are unset by writing null through eSet, so for the zoom level the
			// container is released just as in setZoomStufe.
			eSet(featureID, null);
		} else {
			super.eUnset(featureID);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		if (featureID == 6) {
			return suchbar != SUCHBAR_EDEFAULT;
		}
		return featureID >= 1 && featureID <= 5 ? eGet(featureID, false, false) != null : super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		return eIsProxy() ? super.toString() : super.toString() + " (id: " + id + ")";
	}
}
