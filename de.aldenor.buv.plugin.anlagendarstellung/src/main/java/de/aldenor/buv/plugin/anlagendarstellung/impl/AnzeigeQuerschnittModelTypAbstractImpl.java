/*
 * Holds the state shared by the cross-section display types: a lazily created containment list of
 * child display models, a label, two int codes and two untyped update slots. Each setter stores
 * the new value first and then sends a SET notification with the old and new values, but only when
 * EMF says notification is required. The reflective eGet, eSet, eUnset and eIsSet switch on this
 * class's feature IDs and hand every other ID to DoModelMitVerbLinieImpl. Through the feature-ID
 * mapping methods, the child list also serves as the Komponenten feature of the DoKompositum
 * interface.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeQuerschnittModelTypAbstract;
import de.aldenor.buv.plugin.dobj.model.DoKomponente;
import de.aldenor.buv.plugin.dobj.model.DoKompositum;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '
 * <em><b>Anzeige Querschnitt Model Typ Abstract</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getKomponenten
 * <em>Komponenten</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getBezeichnung
 * <em>Bezeichnung</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getKontext
 * <em>Kontext</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getFahrtrichtung
 * <em>Fahrtrichtung</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getDataUpdate
 * <em>Data Update</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.AnzeigeQuerschnittModelTypAbstractImpl#getDarstellungUpdate
 * <em>Darstellung Update</em>}</li>
 * </ul>
 */
public abstract class AnzeigeQuerschnittModelTypAbstractImpl extends
		DoModelMitVerbLinieImpl implements AnzeigeQuerschnittModelTypAbstract {
	/**
	 * The cached value of the '{@link #getKomponenten() <em>Komponenten</em>}'
	 * containment reference list.
	 *
	 * @see #getKomponenten()
	 */
	protected EList<AnzeigeModelTypAbstract> komponenten;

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
	 * The default value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}'
	 * attribute.
	 *
	 * @see #getFahrtrichtung()
	 */
	protected static final int FAHRTRICHTUNG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}'
	 * attribute.
	 *
	 * @see #getFahrtrichtung()
	 */
	protected int fahrtrichtung = FAHRTRICHTUNG_EDEFAULT;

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

	protected AnzeigeQuerschnittModelTypAbstractImpl() {
		super();
	}

	/**
	 * Subclasses override this with their own literal, so this value only names the abstract
	 * metaclass.
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT;
	}

	/**
	 * The list is created on the first call, so an object with no children has no list. Because it
	 * is a containment list owned by this object under the KOMPONENTEN ID, adding a child makes
	 * this object its container. When a child later moves to another container, its removal here
	 * comes in through eInverseRemove.
	 */
	@Override
	public EList<AnzeigeModelTypAbstract> getKomponenten() {
		if (komponenten == null) {
			komponenten = new EObjectContainmentEList<AnzeigeModelTypAbstract>(
					DoKomponente.class,
					this,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN);
		}
		return komponenten;
	}

	@Override
	public String getBezeichnung() {
		return bezeichnung;
	}

	/**
	 * The field is written before the notification is built, so listeners that call getBezeichnung
	 * see the new value. There is no equality check, so setting the same string again still
	 * notifies. Null is accepted, and eIsSet then reports the feature as set.
	 */
	@Override
	public void setBezeichnung(String newBezeichnung) {
		String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG,
					oldBezeichnung, bezeichnung));
	}

	@Override
	public int getKontext() {
		return kontext;
	}

	/**
	 * Same store-then-notify order. For example, a change from 0 to 3 sends a SET with old value 0
	 * and new value 3, and setting 3 again sends 3 to 3.
	 */
	@Override
	public void setKontext(int newKontext) {
		int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT,
					oldKontext, kontext));
	}

	@Override
	public int getFahrtrichtung() {
		return fahrtrichtung;
	}

	/**
	 * As with setKontext, any int is accepted without a range check.
	 */
	@Override
	public void setFahrtrichtung(int newFahrtrichtung) {
		int oldFahrtrichtung = fahrtrichtung;
		fahrtrichtung = newFahrtrichtung;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG,
					oldFahrtrichtung, fahrtrichtung));
	}

	@Override
	public Object getDataUpdate() {
		return dataUpdate;
	}

	/**
	 * Accepts any object. Passing null restores the default, which eIsSet treats as unset.
	 */
	@Override
	public void setDataUpdate(Object newDataUpdate) {
		Object oldDataUpdate = dataUpdate;
		dataUpdate = newDataUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE,
					oldDataUpdate, dataUpdate));
	}

	@Override
	public Object getDarstellungUpdate() {
		return darstellungUpdate;
	}

	/**
	 * Independent of the data update slot; each slot notifies under its own feature ID.
	 */
	@Override
	public void setDarstellungUpdate(Object newDarstellungUpdate) {
		Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE,
					oldDarstellungUpdate, darstellungUpdate));
	}

	/**
	 * EMF calls this when a contained child is detached from the other side, for example when it
	 * is added to another container. basicRemove takes the child out of Komponenten without
	 * calling back to the child, and msgs collects the resulting notifications for the caller to
	 * dispatch.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
			return ((InternalEList<?>) getKomponenten()).basicRemove(otherEnd,
					msgs);
		}
		// IDs that this class does not own belong to the superclass's references.
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Calling getKomponenten here creates the list as a side effect, which eIsSet avoids. Int
	 * values come back boxed as Integer, and resolve and coreType only matter to the superclass.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
			return getKomponenten();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			return getBezeichnung();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT:
			return getKontext();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			return getFahrtrichtung();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			return getDataUpdate();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return getDarstellungUpdate();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * The child list is replaced by clearing it and adding the new elements, so removed children
	 * lose this object as container and added ones gain it. Kontext and Fahrtrichtung need a
	 * non-null Integer: null fails on unboxing with a NullPointerException, and any other type
	 * fails the cast. The collection cast does not check element types at runtime.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
			getKomponenten().clear();
			getKomponenten().addAll(
					(Collection<? extends AnzeigeModelTypAbstract>) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung((String) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			setFahrtrichtung((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			setDataUpdate(newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Each feature is reset through its setter, so an unset notifies like a normal set. The child
	 * list is cleared but kept as the same instance.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
			getKomponenten().clear();
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung(BEZEICHNUNG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext(KONTEXT_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			setFahrtrichtung(FAHRTRICHTUNG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			setDataUpdate(DATA_UPDATE_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reads the fields directly, so asking about Komponenten never creates the list; a null list
	 * and an empty list both count as unset.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
			return komponenten != null && !komponenten.isEmpty();
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			// The default string is non-null, so the equals branch runs: any other value, null
			// included, counts as set.
			return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null
					: !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KONTEXT:
			// A plain comparison with 0, so setting Kontext to 0 on purpose still reads as unset.
			return kontext != KONTEXT_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			return fahrtrichtung != FAHRTRICHTUNG_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			// With a null default this reduces to a null check, so any non-null object counts as
			// set.
			return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null
					: !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
		case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null
					: !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Converts this class's feature ID into the ID the same feature has in DoKompositum, so code
	 * written against that interface reaches Komponenten. Any other feature of this class has no
	 * counterpart there and yields -1.
	 */
	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			switch (derivedFeatureID) {
			case AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN:
				// feature ID of Komponenten in DoKompositum
				return 1;
			default:
				return -1;
			}
		}
		// Other base classes and interfaces are mapped by the superclass.
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * The inverse of eBaseStructuralFeatureID, and the two must be changed together. Feature 1 of
	 * DoKompositum maps back to the KOMPONENTEN ID; any other ID yields -1.
	 */
	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
		if (baseClass == DoKompositum.class) {
			switch (baseFeatureID) {
			case 1: // feature ID of Komponenten in DoKompositum
				return AnlagendarstellungPackage.ANZEIGE_QUERSCHNITT_MODEL_TYP_ABSTRACT__KOMPONENTEN;
			default:
				return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy, which is an unresolved placeholder, gets only the superclass text. Otherwise the
	 * five attributes follow in declaration order, null prints as null, and the child list is left
	 * out.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Bezeichnung: ");
		result.append(bezeichnung);
		result.append(", Kontext: ");
		result.append(kontext);
		result.append(", Fahrtrichtung: ");
		result.append(fahrtrichtung);
		result.append(", DataUpdate: ");
		result.append(dataUpdate);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(')');
		return result.toString();
	}

} // AnzeigeQuerschnittModelTypAbstractImpl
