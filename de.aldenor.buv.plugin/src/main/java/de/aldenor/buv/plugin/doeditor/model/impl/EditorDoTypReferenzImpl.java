/*
 * Represents a display object type that is backed by a SystemObjekt. The object is held in its own
 * field rather than in DoeditorObjektImpl, and it is announced to EMF through EMF notifications.
 * The first time a SystemObjekt is assigned, it also supplies the type's id and name. eGet, eSet
 * and eIsSet route the systemObjekt feature to this class and every other feature to DoTypImpl.
 * createModel produces editor models that point back to this type.
 */
package de.aldenor.buv.plugin.doeditor.model.impl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.gef.GraphicalEditPart;

import de.aldenor.buv.plugin.dobj.model.DoModel;
import de.aldenor.buv.plugin.dobj.model.impl.DoTypImpl;
import de.aldenor.buv.plugin.doeditor.model.DoeditorFactory;
import de.aldenor.buv.plugin.doeditor.model.DoeditorPackage;
import de.aldenor.buv.plugin.doeditor.model.EditorDoModel;
import de.aldenor.buv.plugin.doeditor.model.EditorDoTypReferenz;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

/**
 * Implementierung von {@link EditorDoTypReferenz}: ein Darstellungsobjekttyp, dessen Formen als
 * Darstellungsobjekttyp (Systemobjekt, Merkmal 7) im Datenverteiler liegen.
 */
public class EditorDoTypReferenzImpl extends DoTypImpl implements EditorDoTypReferenz {
	/**
	 * Held as a plain field, so reflective access only works through the overrides of eGet, eSet
	 * and eIsSet below.
	 */
	protected SystemObjekt systemObjekt;

	protected EditorDoTypReferenzImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DoeditorPackage.Literals.EDITOR_DO_TYP_REFERENZ;
	}

	@Override
	public SystemObjekt getSystemObjekt() {
		return systemObjekt;
	}

	@Override
	public void setSystemObjekt(final SystemObjekt newSystemObjekt) {
		// The previous value is kept so that the notification can carry both the old and the new
		// object.
		final SystemObjekt old = systemObjekt;
		systemObjekt = newSystemObjekt;
		// Observers are told about the change before the id and name are derived, and only when an
		// adapter is listening.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, DoeditorPackage.EDITOR_DO_TYP_REFERENZ__SYSTEM_OBJEKT, old, systemObjekt));
		}
		// The id and name are copied only while the id is null. For example, setting A on a fresh
		// object takes A's pid and name. A later set with B keeps A's id and name, and setting
		// null leaves them untouched.
		if (systemObjekt != null && getId() == null) {
			setId(systemObjekt.getPid());
			setName(systemObjekt.getName());
		}
	}

	/** Erzeugt ein Darstellungsobjekt dieses Typs. */
	@Override
	public DoModel createModel() {
		// Each call creates a new EditorDoModel, and its doTyp is this reference.
		final EditorDoModel model = DoeditorFactory.eINSTANCE.createEditorDoModel();
		model.setDoTyp(this);
		return model;
	}

	/** Die Edit-Parts liefert der Editor selbst (seine Edit-Part-Fabrik). */
	@Override
	public GraphicalEditPart createController() {
		return null;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Only the systemObjekt feature ID is answered here. Every other ID goes to DoTypImpl.
		return featureID == DoeditorPackage.EDITOR_DO_TYP_REFERENZ__SYSTEM_OBJEKT ? getSystemObjekt() : super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		if (featureID == DoeditorPackage.EDITOR_DO_TYP_REFERENZ__SYSTEM_OBJEKT) {
			// Goes through setSystemObjekt so that reflective sets also notify and derive the id.
			// A value that is not a SystemObjekt throws ClassCastException.
			setSystemObjekt((SystemObjekt) newValue);
		} else {
			super.eSet(featureID, newValue);
		}
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// The feature counts as set exactly when the field is non-null.
		return featureID == DoeditorPackage.EDITOR_DO_TYP_REFERENZ__SYSTEM_OBJEKT ? systemObjekt != null : super.eIsSet(featureID);
	}
}
