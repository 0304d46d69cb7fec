/*
 * Abstract lane display model that contains a list of DetektorLVE children and carries a size, a
 * name, an integer context and two untyped update values. Each setter stores the value and, if
 * listeners are attached, sends a SET notification with old and new value. The reflective methods
 * map this class's feature IDs to those accessors and fall back to DoModelMitVerbLinieImpl for the
 * target references. The two ID-mapping methods translate between this class's feature IDs and
 * those of the DoKompositum and Sized interfaces, so code written against those interfaces reaches
 * komponenten and size.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import com.bitctrl.lib.eclipse.emf.gef.model.Sized;
import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.DetektorLVE;
import de.aldenor.buv.plugin.anlagendarstellung.FahrStreifenModelAbstract;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;
import java.util.Collection;
import org.eclipse.draw2d.geometry.Dimension;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Modell-Implementierung von {@link FahrStreifenModelAbstract}.
 */
public abstract class FahrStreifenModelAbstractImpl extends DoModelMitVerbLinieImpl implements FahrStreifenModelAbstract {

	/**
	 * A null default means size starts unset and eIsSet reports it set as soon as any non-null
	 * Dimension is stored.
	 */
	protected static final Dimension SIZE_EDEFAULT = null;

	protected Dimension size = SIZE_EDEFAULT;
	/**
	 * Default name; eUnset restores it and eIsSet compares against it with equals, so storing null
	 * also counts as set.
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;
	/**
	 * Default context; eIsSet treats 0 as unset, so setKontext(0) after setKontext(3) makes the
	 * feature unset again.
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	protected int kontext = KONTEXT_EDEFAULT;
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	/**
	 * Opaque value that this class only stores, returns and announces; nothing here interprets it.
	 */
	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;
	/**
	 * Contained children, created lazily by getKomponenten; null here means the list was never
	 * accessed.
	 */
	protected EList<DetektorLVE> komponenten;

	protected FahrStreifenModelAbstractImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.FAHR_STREIFEN_MODEL_ABSTRACT;
	}

	public EList<DetektorLVE> getKomponenten() {
		if (komponenten == null) {
			// Containment list: adding a child makes this object its container and detaches it
			// from any previous container.
			komponenten = new EObjectContainmentEList<DetektorLVE>(DoKomponente.class, this, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN);
		}
		return komponenten;
	}

	/**
	 * Called by EMF when a contained child leaves this list from the other end, such as being
	 * moved into another container; basicRemove drops it without re-triggering the inverse update.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		if (featureID == AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN) {
			return ((InternalEList<?>) getKomponenten()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Dimension getSize() {
		return size;
	}

	public void setSize(final Dimension newSize) {
		final Dimension oldSize = size;
		size = newSize;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE, oldSize, size));
		}
	}

	public String getBezeichnung() {
		return bezeichnung;
	}

	public void setBezeichnung(final String newBezeichnung) {
		final String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG, oldBezeichnung, bezeichnung));
		}
	}

	public int getKontext() {
		return kontext;
	}

	public void setKontext(final int newKontext) {
		final int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT, oldKontext, kontext));
		}
	}

	public Object getDataUpdate() {
		return dataUpdate;
	}

	/**
	 * The value is not compared with the old one, so storing the same object again still notifies
	 * attached listeners.
	 */
	public void setDataUpdate(final Object newDataUpdate) {
		final Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE, oldDataUpdate, dataUpdate));
		}
	}

	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	public void setDarstellungUpdate(final Object newDarstellungUpdate) {
		final Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE, oldDarstellungUpdate, darstellungUpdate));
		}
	}

	/**
	 * The resolve and coreType flags are ignored for these features; kontext is returned boxed as
	 * an Integer.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN:
				return getKomponenten();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE:
				return getSize();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG:
				return getBezeichnung();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT:
				return getKontext();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE:
				return getDataUpdate();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE:
				return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN:
				// Clears then adds all, so the list afterwards holds exactly the given children in
				// the given order.
				getKomponenten().clear();
				getKomponenten().addAll((Collection<? extends DetektorLVE>) newValue);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE:
				setSize((Dimension) newValue);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG:
				setBezeichnung((String) newValue);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT:
				// Unboxing the Integer means a null value throws NullPointerException; eUnset is
				// the path that resets to the default.
				setKontext((Integer) newValue);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE:
				setDataUpdate(newValue);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Resets each feature to its default through the setters, so listeners receive a SET
	 * notification rather than an UNSET one.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN:
				getKomponenten().clear();
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG:
				setBezeichnung(BEZEICHNUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT:
				setKontext(KONTEXT_EDEFAULT);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE:
				setDataUpdate(DATA_UPDATE_EDEFAULT);
				return;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE:
				setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN:
				// Reads the field directly so the check never creates the list; an empty list
				// counts as unset.
				return komponenten != null && !komponenten.isEmpty();
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE:
				// With a null default this reduces to a null check: any stored Dimension, even a
				// zero-sized one, counts as set.
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__BEZEICHNUNG:
				return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KONTEXT:
				return kontext != KONTEXT_EDEFAULT;
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DATA_UPDATE:
				return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null : !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
			case AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__DARSTELLUNG_UPDATE:
				return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps an ID of this class to the feature's ID within DoKompositum or Sized; for example,
	 * KOMPONENTEN asked for DoKompositum gives 1 and SIZE asked for Sized gives 0, while any other
	 * pairing with those interfaces gives -1.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			return derivedFeatureID == AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN ? 1 : -1;
		}
		if (baseClass == Sized.class) {
			return derivedFeatureID == AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE ? 0 : -1;
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID: DoKompositum ID 1 maps back to KOMPONENTEN and Sized ID
	 * 0 to SIZE, any other ID for those interfaces to -1, and other classes go to the superclass.
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			return baseFeatureID == 1 ? AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__KOMPONENTEN : -1;
		}
		if (baseClass == Sized.class) {
			return baseFeatureID == 0 ? AnlagendarstellungPackage.FAHR_STREIFEN_MODEL_ABSTRACT__SIZE : -1;
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}
}
