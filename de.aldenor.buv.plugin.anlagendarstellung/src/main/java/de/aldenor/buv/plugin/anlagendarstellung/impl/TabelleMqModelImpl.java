/*
 * Model object extending DoModelMitVerbLinieImpl with five features: a label, an int context, a
 * child list and two untyped update slots. Typed setters store the value and, when adapters are
 * listening, send a SET notification with the old and the new value. The reflective eGet, eSet,
 * eUnset and eIsSet switch on the feature ID, forward to those accessors and hand any other ID to
 * the superclass. eUnset restores the declared defaults through the setters, and eIsSet reports a
 * feature as set exactly when it differs from its default.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.TabelleMqModel;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Modell-Implementierung von {@link TabelleMqModel}.
 */
public class TabelleMqModelImpl extends DoModelMitVerbLinieImpl implements TabelleMqModel {

	/**
	 * The label defaults to the empty string rather than null, so a fresh instance reports it as
	 * unset, and eUnset puts "" back.
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;
	/**
	 * The context defaults to 0, and eIsSet treats every other int, negative values included, as
	 * set.
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	protected int kontext = KONTEXT_EDEFAULT;
	/**
	 * The child list, like both update slots below, defaults to null, so none of them exists until
	 * a caller supplies one.
	 */
	protected static final EList<?> CHILDREN_EDEFAULT = null;

	protected EList<?> children = CHILDREN_EDEFAULT;
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	protected TabelleMqModelImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.TABELLE_MQ_MODEL;
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * The setter makes no equality check. Setting the same label again still sends a SET
	 * notification whenever adapters are attached, with old and new value possibly identical.
	 */
	public void setBezeichnung(final String newBezeichnung) {
		final String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.TABELLE_MQ_MODEL__BEZEICHNUNG, oldBezeichnung, bezeichnung));
		}
	}

	public int getKontext() {
		return kontext;
	}

	public void setKontext(final int newKontext) {
		final int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.TABELLE_MQ_MODEL__KONTEXT, oldKontext, kontext));
		}
	}

	public EList<?> getChildren() {
		return children;
	}

	/**
	 * The list is stored by reference and replaced as a whole. Later changes inside the list raise
	 * no notification from this setter.
	 */
	public void setChildren(final EList<?> newChildren) {
		final EList<?> oldChildren = children;
		children = newChildren;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.TABELLE_MQ_MODEL__CHILDREN, oldChildren, children));
		}
	}

	public Object getDataUpdate() {
		return dataUpdate;
	}

	public void setDataUpdate(final Object newDataUpdate) {
		final Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.TABELLE_MQ_MODEL__DATA_UPDATE, oldDataUpdate, dataUpdate));
		}
	}

	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	public void setDarstellungUpdate(final Object newDarstellungUpdate) {
		final Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE, oldDarstellungUpdate, darstellungUpdate));
		}
	}

	/**
	 * IDs of this class are answered straight from the fields, and any other ID goes to the
	 * superclass. resolve and coreType play no part for these features, and kontext comes back
	 * autoboxed as an Integer.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__BEZEICHNUNG:
				return getBezeichnung();
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__KONTEXT:
				return getKontext();
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__CHILDREN:
				return getChildren();
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DATA_UPDATE:
				return getDataUpdate();
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE:
				return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Values are cast to the feature type, so a wrong type throws ClassCastException. For KONTEXT
	 * a null value throws NullPointerException when the Integer is unboxed for setKontext. The two
	 * update slots accept any object without a cast.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__BEZEICHNUNG:
				setBezeichnung((String) newValue);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__KONTEXT:
				setKontext((Integer) newValue);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__CHILDREN:
				setChildren((EList<?>) newValue);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DATA_UPDATE:
				setDataUpdate(newValue);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting uses the setters, so it notifies like a normal set. For example, unsetting
	 * BEZEICHNUNG after "A1" sends SET with old "A1" and new "", after which eIsSet returns false.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__BEZEICHNUNG:
				setBezeichnung(BEZEICHNUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__KONTEXT:
				setKontext(KONTEXT_EDEFAULT);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__CHILDREN:
				setChildren(CHILDREN_EDEFAULT);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DATA_UPDATE:
				setDataUpdate(DATA_UPDATE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__BEZEICHNUNG:
				// Because the default is "", this evaluates !"".equals(bezeichnung). "A1" gives
				// true and "" gives false. null also gives true, since "".equals(null) is false.
				return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__KONTEXT:
				return kontext != KONTEXT_EDEFAULT;
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__CHILDREN:
				// For the null defaults this is just a non-null test, so an empty list already
				// counts as set.
				return CHILDREN_EDEFAULT == null ? children != null : !CHILDREN_EDEFAULT.equals(children);
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DATA_UPDATE:
				return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null : !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
			case AnlagendarstellungPackage.TABELLE_MQ_MODEL__DARSTELLUNG_UPDATE:
				return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}
}
