/*
 * Holds the state shared by detector display models: an optional draw2d Dimension size, a label, a
 * boolean flag, an int code and two untyped update slots. Each setter writes its field and then,
 * only when eNotificationRequired is true, sends an EMF SET notification with the old and new
 * values. The reflective eGet, eSet, eUnset and eIsSet switches cover these six features and pass
 * any other ID to DoModelMitVerbLinieImpl. The two feature-ID mapping methods also expose the size
 * as feature 0 of the Sized interface.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorModelTypAbstract;

import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '
 * <em><b>Detektor Model Typ Abstract</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#getSize
 * <em>Size</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#getBezeichnung
 * <em>Bezeichnung</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#isGerunded
 * <em>Gerunded</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#getKontext
 * <em>Kontext</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#getDataUpdate
 * <em>Data Update</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.DetektorModelTypAbstractImpl#getDarstellungUpdate
 * <em>Darstellung Update</em>}</li>
 * </ul>
 */
public abstract class DetektorModelTypAbstractImpl extends
		DoModelMitVerbLinieImpl implements DetektorModelTypAbstract {
	/**
	 * The default value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * 
	 * @see #getSize()
	 */
	protected static final Dimension SIZE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSize() <em>Size</em>}' attribute.
	 * 
	 * @see #getSize()
	 */
	protected Dimension size = SIZE_EDEFAULT;

	/**
	 * The default value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}'
	 * attribute.
	 * 
	 * @see #getBezeichnung()
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}'
	 * attribute.
	 * 
	 * @see #getBezeichnung()
	 */
	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #isGerunded() <em>Gerunded</em>}'
	 * attribute.
	 * 
	 * @see #isGerunded()
	 */
	protected static final boolean GERUNDED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGerunded() <em>Gerunded</em>}'
	 * attribute.
	 * 
	 * @see #isGerunded()
	 */
	protected boolean gerunded = GERUNDED_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontext() <em>Kontext</em>}'
	 * attribute.
	 * 
	 * @see #getKontext()
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKontext() <em>Kontext</em>}'
	 * attribute.
	 * 
	 * @see #getKontext()
	 */
	protected int kontext = KONTEXT_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataUpdate() <em>Data Update</em>}'
	 * attribute.
	 * 
	 * @see #getDataUpdate()
	 */
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataUpdate() <em>Data Update</em>}'
	 * attribute.
	 * 
	 * @see #getDataUpdate()
	 */
	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDarstellungUpdate()
	 * <em>Darstellung Update</em>}' attribute.
	 * 
	 * @see #getDarstellungUpdate()
	 */
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDarstellungUpdate()
	 * <em>Darstellung Update</em>}' attribute.
	 * 
	 * @see #getDarstellungUpdate()
	 */
	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	protected DetektorModelTypAbstractImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.DETEKTOR_MODEL_TYP_ABSTRACT;
	}

	/**
	 * Returns the stored Dimension reference itself, so changing that object in place alters this
	 * model's size without any notification.
	 */
	@Override
	public Dimension getSize() {
		return size;
	}

	/**
	 * Stores the given reference unchanged. Null restores the default, which eIsSet reports as
	 * unset. Like the other setters, it notifies even when the old and new values are equal.
	 */
	@Override
	public void setSize(Dimension newSize) {
		Dimension oldSize = size;
		size = newSize;
		// When no adapter is listening, only the field changes; it has already been updated before
		// this check either way.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE,
					oldSize, size));
	}

	@Override
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * Null is accepted, and eIsSet counts it as set because the default is a non-null string.
	 */
	@Override
	public void setBezeichnung(String newBezeichnung) {
		String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG,
					oldBezeichnung, bezeichnung));
	}

	@Override
	public boolean isGerunded() {
		return gerunded;
	}

	/**
	 * For example, a change from false to true sends a SET with old value false and new value
	 * true.
	 */
	@Override
	public void setGerunded(boolean newGerunded) {
		boolean oldGerunded = gerunded;
		gerunded = newGerunded;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED,
					oldGerunded, gerunded));
	}

	@Override
	public int getKontext() {
		return kontext;
	}

	/**
	 * Any int is accepted; no range is enforced here.
	 */
	@Override
	public void setKontext(int newKontext) {
		int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT,
					oldKontext, kontext));
	}

	@Override
	public Object getDataUpdate() {
		return dataUpdate;
	}

	/**
	 * The two update slots are independent Object fields, and each setter notifies under its own
	 * feature ID.
	 */
	@Override
	public void setDataUpdate(Object newDataUpdate) {
		Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE,
					oldDataUpdate, dataUpdate));
	}

	@Override
	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	@Override
	public void setDarstellungUpdate(Object newDarstellungUpdate) {
		Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE,
					oldDarstellungUpdate, darstellungUpdate));
	}

	/**
	 * Reads the fields through their getters and boxes the boolean and int values; resolve and
	 * coreType only matter to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE:
			return getSize();
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			return getBezeichnung();
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED:
			return isGerunded();
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT:
			return getKontext();
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			return getDataUpdate();
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casts each value to its feature's type. Gerunded and Kontext need a non-null Boolean and
	 * Integer, because null fails on unboxing with a NullPointerException and a wrong type fails
	 * with a ClassCastException. Size must be a Dimension or null.
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE:
			setSize((Dimension) newValue);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung((String) newValue);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED:
			setGerunded((Boolean) newValue);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext((Integer) newValue);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			setDataUpdate(newValue);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets go through the setters, so each one sends a notification just as a normal set does.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE:
			setSize(SIZE_EDEFAULT);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung(BEZEICHNUNG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED:
			setGerunded(GERUNDED_EDEFAULT);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext(KONTEXT_EDEFAULT);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			setDataUpdate(DATA_UPDATE_EDEFAULT);
			return;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Compares the fields with their defaults and has no side effects. For example, size stays
	 * unset until a non-null Dimension is stored, Gerunded true or Kontext 5 counts as set, and
	 * false or 0 does not.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE:
			return SIZE_EDEFAULT == null ? size != null
					: !SIZE_EDEFAULT.equals(size);
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			// The default is non-null, so any other value, including null, counts as set.
			return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null
					: !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__GERUNDED:
			return gerunded != GERUNDED_EDEFAULT;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__KONTEXT:
			return kontext != KONTEXT_EDEFAULT;
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null
					: !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
		case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null
					: !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only Size has a counterpart in Sized, where it is feature 0. Other features of this class
	 * yield -1 for Sized, and all other base classes are left to the superclass.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == Sized.class) {
			switch (derivedFeatureID) {
			case AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE:
				// feature ID of Size in Sized
				return 0;
			default:
				return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Must stay the mirror image of eBaseStructuralFeatureID: feature 0 of Sized maps to
	 * DETEKTOR_MODEL_TYP_ABSTRACT__SIZE, and any other Sized ID maps to -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == Sized.class) {
			switch (baseFeatureID) {
			case 0: // feature ID of Size in Sized
				return AnlagendarstellungPackage.DETEKTOR_MODEL_TYP_ABSTRACT__SIZE;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the superclass text. Otherwise all six attributes follow in declaration
	 * order, with null values printed as null.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (size: ");
		result.append(size);
		result.append(", Bezeichnung: ");
		result.append(bezeichnung);
		result.append(", Gerunded: ");
		result.append(gerunded);
		result.append(", Kontext: ");
		result.append(kontext);
		result.append(", DataUpdate: ");
		result.append(dataUpdate);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(')');
		return result.toString();
	}

} // DetektorModelTypAbstractImpl
