/*
 * Holds the attribute state shared by a family of display-model EMF objects: a text label, a set
 * of int settings, two strings with non-empty defaults, two lists and two untyped update values.
 * Typed setters overwrite the cached field and then, only when eNotificationRequired() is true,
 * send a SET notification that carries the old and new value to attached adapters. The reflective
 * methods eGet, eSet, eUnset and eIsSet map this package's feature IDs onto the same accessors and
 * pass any other ID to DoModelMitVerbLinieImpl. As a result, generic reflective callers and typed
 * callers see and change the same state and trigger the same notifications. The subclasses shown
 * here add no state and differ only in the EClass that eStaticClass returns.
 */
package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.AnzeigeModelTypAbstract;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Anzeige Model Typ Abstract</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 * <li>{@link AnzeigeModelTypAbstractImpl#getBezeichnung
 * <em>Bezeichnung</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getKontext <em>Kontext</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getInhalte1 <em>Inhalte1</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getInhalte2 <em>Inhalte2</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getDataUpdate <em>Data Update</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getDarstellungUpdate <em>Darstellung Update</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getFahrtrichtung <em>Fahrtrichtung</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getPrioritaet <em>Prioritaet</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getBlinken <em>Blinken</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getBlinktakt <em>Blinktakt</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getNotwendig <em>Notwendig</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getAbsolutNotwendig <em>Absolut Notwendig</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getVerschiebungVorgaenger <em>Verschiebung Vorgaenger</em>}</li>
 * <li>{@link AnzeigeModelTypAbstractImpl#getVerschiebungNachfolger <em>Verschiebung Nachfolger</em>}</li>
 * </ul>
 */
public abstract class AnzeigeModelTypAbstractImpl extends DoModelMitVerbLinieImpl implements AnzeigeModelTypAbstract {
	/**
	 * The default value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 *
	 * @see #getBezeichnung()
	 */
	protected static final String BEZEICHNUNG_EDEFAULT = "";

	/**
	 * The cached value of the '{@link #getBezeichnung() <em>Bezeichnung</em>}' attribute.
	 *
	 * @see #getBezeichnung()
	 */
	protected String bezeichnung = BEZEICHNUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 *
	 * @see #getKontext()
	 */
	protected static final int KONTEXT_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getKontext() <em>Kontext</em>}' attribute.
	 *
	 * @see #getKontext()
	 */
	protected int kontext = KONTEXT_EDEFAULT;

	/**
	 * The cached value of the '{@link #getInhalte1() <em>Inhalte1</em>}' attribute list.
	 *
	 * @see #getInhalte1()
	 */
	protected EList<?> inhalte1;

	/**
	 * The cached value of the '{@link #getInhalte2() <em>Inhalte2</em>}' attribute list.
	 *
	 * @see #getInhalte2()
	 */
	protected EList<?> inhalte2;

	/**
	 * The default value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 *
	 * @see #getDataUpdate()
	 */
	protected static final Object DATA_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataUpdate() <em>Data Update</em>}' attribute.
	 *
	 * @see #getDataUpdate()
	 */
	protected Object dataUpdate = DATA_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 *
	 * @see #getDarstellungUpdate()
	 */
	protected static final Object DARSTELLUNG_UPDATE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDarstellungUpdate() <em>Darstellung Update</em>}' attribute.
	 *
	 * @see #getDarstellungUpdate()
	 */
	protected Object darstellungUpdate = DARSTELLUNG_UPDATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 *
	 * @see #getFahrtrichtung()
	 */
	protected static final int FAHRTRICHTUNG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getFahrtrichtung() <em>Fahrtrichtung</em>}' attribute.
	 *
	 * @see #getFahrtrichtung()
	 */
	protected int fahrtrichtung = FAHRTRICHTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getPrioritaet() <em>Prioritaet</em>}' attribute.
	 *
	 * @see #getPrioritaet()
	 */
	protected static final String PRIORITAET_EDEFAULT = "undefiniert";

	/**
	 * The cached value of the '{@link #getPrioritaet() <em>Prioritaet</em>}' attribute.
	 *
	 * @see #getPrioritaet()
	 */
	protected String prioritaet = PRIORITAET_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlinken() <em>Blinken</em>}' attribute.
	 *
	 * @see #getBlinken()
	 */
	protected static final int BLINKEN_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getBlinken() <em>Blinken</em>}' attribute.
	 *
	 * @see #getBlinken()
	 */
	protected int blinken = BLINKEN_EDEFAULT;

	/**
	 * The default value of the '{@link #getBlinktakt() <em>Blinktakt</em>}' attribute.
	 *
	 * @see #getBlinktakt()
	 */
	protected static final String BLINKTAKT_EDEFAULT = "Undefiniert";

	/**
	 * The cached value of the '{@link #getBlinktakt() <em>Blinktakt</em>}' attribute.
	 *
	 * @see #getBlinktakt()
	 */
	protected String blinktakt = BLINKTAKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getNotwendig() <em>Notwendig</em>}' attribute.
	 *
	 * @see #getNotwendig()
	 */
	protected static final int NOTWENDIG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getNotwendig() <em>Notwendig</em>}' attribute.
	 *
	 * @see #getNotwendig()
	 */
	protected int notwendig = NOTWENDIG_EDEFAULT;

	/**
	 * The default value of the '{@link #getAbsolutNotwendig() <em>Absolut Notwendig</em>}' attribute.
	 *
	 * @see #getAbsolutNotwendig()
	 */
	protected static final int ABSOLUT_NOTWENDIG_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getAbsolutNotwendig() <em>Absolut Notwendig</em>}' attribute.
	 *
	 * @see #getAbsolutNotwendig()
	 */
	protected int absolutNotwendig = ABSOLUT_NOTWENDIG_EDEFAULT;

	/**
	 * The default value of the '{@link #getVerschiebungVorgaenger() <em>Verschiebung Vorgaenger</em>}' attribute.
	 *
	 * @see #getVerschiebungVorgaenger()
	 */
	protected static final int VERSCHIEBUNG_VORGAENGER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVerschiebungVorgaenger() <em>Verschiebung Vorgaenger</em>}' attribute.
	 *
	 * @see #getVerschiebungVorgaenger()
	 */
	protected int verschiebungVorgaenger = VERSCHIEBUNG_VORGAENGER_EDEFAULT;

	/**
	 * The default value of the '{@link #getVerschiebungNachfolger() <em>Verschiebung Nachfolger</em>}' attribute.
	 *
	 * @see #getVerschiebungNachfolger()
	 */
	protected static final int VERSCHIEBUNG_NACHFOLGER_EDEFAULT = 0;

	/**
	 * The cached value of the '{@link #getVerschiebungNachfolger() <em>Verschiebung Nachfolger</em>}' attribute.
	 *
	 * @see #getVerschiebungNachfolger()
	 */
	protected int verschiebungNachfolger = VERSCHIEBUNG_NACHFOLGER_EDEFAULT;

	/**
	 * Protected, so only subclasses or code in this package can create instances. Field
	 * initializers run after super() returns, so once construction ends every attribute holds its
	 * EDEFAULT value and both lists are null.
	 */
	protected AnzeigeModelTypAbstractImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Supplies the EClass that the EMF base reports from eClass(). Each subclass overrides
		// this with its own literal, while the feature IDs handled below remain the
		// ANZEIGE_MODEL_TYP_ABSTRACT ones.
		return AnlagendarstellungPackage.Literals.ANZEIGE_MODEL_TYP_ABSTRACT;
	}

	@Override
	public String getBezeichnung() {
		// Returns the cached reference as it is. This can be null if null was set, because the
		// setter performs no check.
		return bezeichnung;
	}

	@Override
	public void setBezeichnung(final String newBezeichnung) {
		// The old value is captured before the field is overwritten so the notification can report
		// both values. There is no equality check, so setting the same value again still sends a
		// notification.
		final String oldBezeichnung = bezeichnung;
		bezeichnung = newBezeichnung;
		// eNotificationRequired is false when no adapters are attached or delivery is turned off,
		// so the notification object is only built when someone can receive it.
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG, oldBezeichnung, bezeichnung));
		}
	}

	@Override
	public int getKontext() {
		// Returns the primitive value; eGet boxes it into an Integer for reflective callers.
		return kontext;
	}

	@Override
	public void setKontext(final int newKontext) {
		// Any int is accepted without a range check, and the notification carries both ints as old
		// and new values.
		final int oldKontext = kontext;
		kontext = newKontext;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT, oldKontext, kontext));
		}
	}

	@Override
	public EList<?> getInhalte1() {
		// Returns the held list reference itself, not a copy; it is null until a list is set.
		return inhalte1;
	}

	@Override
	public void setInhalte1(final EList<?> newInhalte1) {
		// Replaces the whole list reference. The notification reports the old and new list
		// objects, not changes to individual elements.
		final EList<?> oldInhalte1 = inhalte1;
		inhalte1 = newInhalte1;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1, oldInhalte1, inhalte1));
		}
	}

	@Override
	public EList<?> getInhalte2() {
		// Same as getInhalte1: returns the stored reference, which is null until set or after
		// eUnset.
		return inhalte2;
	}

	@Override
	public void setInhalte2(final EList<?> newInhalte2) {
		// Swaps the second list reference; the previous list object is reported as the old value
		// and is not otherwise touched.
		final EList<?> oldInhalte2 = inhalte2;
		inhalte2 = newInhalte2;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2, oldInhalte2, inhalte2));
		}
	}

	@Override
	public Object getDataUpdate() {
		// Typed as Object, so callers must know what kind of value was stored.
		return dataUpdate;
	}

	@Override
	public void setDataUpdate(final Object newDataUpdate) {
		final Object oldDataUpdate = dataUpdate;
		// Any object, including null, is accepted. eSet passes its argument here without a cast.
		dataUpdate = newDataUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE, oldDataUpdate, dataUpdate));
		}
	}

	@Override
	public Object getDarstellungUpdate() {
		// Returns whatever object was last stored, or null by default.
		return darstellungUpdate;
	}

	@Override
	public void setDarstellungUpdate(final Object newDarstellungUpdate) {
		// Same pattern as setDataUpdate: any object is accepted, and the old and new references go
		// into the notification.
		final Object oldDarstellungUpdate = darstellungUpdate;
		darstellungUpdate = newDarstellungUpdate;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE, oldDarstellungUpdate,
					darstellungUpdate));
		}
	}

	@Override
	public int getFahrtrichtung() {
		// Returns the stored int, which is 0 until set.
		return fahrtrichtung;
	}

	@Override
	public void setFahrtrichtung(final int newFahrtrichtung) {
		final int oldFahrtrichtung = fahrtrichtung;
		// No validation, so negative or large values are stored unchanged.
		fahrtrichtung = newFahrtrichtung;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG, oldFahrtrichtung,
					fahrtrichtung));
		}
	}

	@Override
	public String getPrioritaet() {
		// Starts as "undefiniert" rather than null, so an untouched object never returns null
		// here.
		return prioritaet;
	}

	@Override
	public void setPrioritaet(final String newPrioritaet) {
		// null is accepted. Afterwards eIsSet reports the feature as set, because
		// "undefiniert".equals(null) is false.
		final String oldPrioritaet = prioritaet;
		prioritaet = newPrioritaet;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET, oldPrioritaet, prioritaet));
		}
	}

	@Override
	public int getBlinken() {
		// Returns the stored int, which is 0 until set.
		return blinken;
	}

	@Override
	public void setBlinken(final int newBlinken) {
		final int oldBlinken = blinken;
		// Plain int store followed by an optional notification; no value is rejected.
		blinken = newBlinken;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN, oldBlinken, blinken));
		}
	}

	@Override
	public String getBlinktakt() {
		// The default is "Undefiniert" with a capital U, which differs from the Prioritaet
		// default.
		return blinktakt;
	}

	@Override
	public void setBlinktakt(final String newBlinktakt) {
		// Comparisons with the default are case-sensitive. For example,
		// setBlinktakt("undefiniert") leaves eIsSet true for this feature, while the same call on
		// Prioritaet makes it false.
		final String oldBlinktakt = blinktakt;
		blinktakt = newBlinktakt;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT, oldBlinktakt, blinktakt));
		}
	}

	@Override
	public int getNotwendig() {
		// Returns the stored int, which is 0 until set.
		return notwendig;
	}

	@Override
	public void setNotwendig(final int newNotwendig) {
		// Same store-then-notify sequence as the other int setters.
		final int oldNotwendig = notwendig;
		notwendig = newNotwendig;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG, oldNotwendig, notwendig));
		}
	}

	@Override
	public int getAbsolutNotwendig() {
		// Returns the stored int, which is 0 until set.
		return absolutNotwendig;
	}

	@Override
	public void setAbsolutNotwendig(final int newAbsolutNotwendig) {
		// Stored independently of Notwendig; no rule here ties the two values together.
		final int oldAbsolutNotwendig = absolutNotwendig;
		absolutNotwendig = newAbsolutNotwendig;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG, oldAbsolutNotwendig,
					absolutNotwendig));
		}
	}

	@Override
	public int getVerschiebungVorgaenger() {
		// Returns the stored int, which is 0 until set.
		return verschiebungVorgaenger;
	}

	@Override
	public void setVerschiebungVorgaenger(final int newVerschiebungVorgaenger) {
		// Accepts any int, including negative values, without checks.
		final int oldVerschiebungVorgaenger = verschiebungVorgaenger;
		verschiebungVorgaenger = newVerschiebungVorgaenger;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER,
					oldVerschiebungVorgaenger, verschiebungVorgaenger));
		}
	}

	@Override
	public int getVerschiebungNachfolger() {
		// Returns the stored int, which is 0 until set.
		return verschiebungNachfolger;
	}

	@Override
	public void setVerschiebungNachfolger(final int newVerschiebungNachfolger) {
		// Same pattern as setVerschiebungVorgaenger, with its own feature ID in the notification.
		final int oldVerschiebungNachfolger = verschiebungNachfolger;
		verschiebungNachfolger = newVerschiebungNachfolger;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER,
					oldVerschiebungNachfolger, verschiebungNachfolger));
		}
	}

	// Feature IDs 9 to 22 are this class's attributes; all others are handled by the superclass.
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// For this class's features, resolve and coreType are ignored; int attributes come back
		// boxed as Integer. All other IDs reach the superclass with the flags unchanged.
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			return getBezeichnung();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT:
			return getKontext();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1:
			return getInhalte1();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2:
			return getInhalte2();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			return getDataUpdate();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return getDarstellungUpdate();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			return getFahrtrichtung();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET:
			return getPrioritaet();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN:
			return getBlinken();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT:
			return getBlinktakt();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG:
			return getNotwendig();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG:
			return getAbsolutNotwendig();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER:
			return getVerschiebungVorgaenger();
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER:
			return getVerschiebungNachfolger();
		}
		// Reached only when no case above matched, so IDs belonging to DoModelMitVerbLinieImpl are
		// answered there.
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		// Each case casts and delegates to the typed setter, so reflective sets notify just like
		// direct calls. For int features, a null newValue throws NullPointerException on unboxing,
		// and a value of the wrong type throws ClassCastException. Each case returns so the
		// superclass is not also called.
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung((String) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1:
			// The list is cast and stored by reference; its element type is not checked.
			setInhalte1((EList<?>) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2:
			setInhalte2((EList<?>) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			// No cast is needed because the field is typed as Object.
			setDataUpdate(newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			setFahrtrichtung((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET:
			setPrioritaet((String) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN:
			setBlinken((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT:
			setBlinktakt((String) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG:
			setNotwendig((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG:
			setAbsolutNotwendig((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER:
			setVerschiebungVorgaenger((Integer) newValue);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER:
			setVerschiebungNachfolger((Integer) newValue);
			return;
		}
		// Only IDs that are unknown to this class reach the superclass.
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		// Resetting goes through the setters, so an unset sends a SET notification carrying the
		// old value and the default, rather than an UNSET notification.
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			setBezeichnung(BEZEICHNUNG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT:
			setKontext(KONTEXT_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1:
			// Both lists return to null instead of an empty list, which makes eIsSet report them
			// as not set.
			setInhalte1((EList<?>) null);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2:
			setInhalte2((EList<?>) null);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			setDataUpdate(DATA_UPDATE_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			setDarstellungUpdate(DARSTELLUNG_UPDATE_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			setFahrtrichtung(FAHRTRICHTUNG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET:
			setPrioritaet(PRIORITAET_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN:
			setBlinken(BLINKEN_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT:
			setBlinktakt(BLINKTAKT_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG:
			setNotwendig(NOTWENDIG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG:
			setAbsolutNotwendig(ABSOLUT_NOTWENDIG_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER:
			setVerschiebungVorgaenger(VERSCHIEBUNG_VORGAENGER_EDEFAULT);
			return;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER:
			setVerschiebungNachfolger(VERSCHIEBUNG_NACHFOLGER_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		// A feature counts as set when its value differs from the default: ints are compared with
		// !=, strings with equals, Object values with equals against a null default, and lists by
		// being non-null.
		switch (featureID) {
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BEZEICHNUNG:
			return BEZEICHNUNG_EDEFAULT == null ? bezeichnung != null : !BEZEICHNUNG_EDEFAULT.equals(bezeichnung);
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__KONTEXT:
			return kontext != KONTEXT_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE1:
			// An empty list still counts as set; only null counts as unset.
			return inhalte1 != null;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__INHALTE2:
			return inhalte2 != null;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DATA_UPDATE:
			// With a null default, any non-null object, whatever its contents, counts as set.
			return DATA_UPDATE_EDEFAULT == null ? dataUpdate != null : !DATA_UPDATE_EDEFAULT.equals(dataUpdate);
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__DARSTELLUNG_UPDATE:
			return DARSTELLUNG_UPDATE_EDEFAULT == null ? darstellungUpdate != null : !DARSTELLUNG_UPDATE_EDEFAULT.equals(darstellungUpdate);
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__FAHRTRICHTUNG:
			return fahrtrichtung != FAHRTRICHTUNG_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__PRIORITAET:
			// Worked example: setPrioritaet("hoch") makes this true; eUnset restores "undefiniert"
			// and makes it false; setPrioritaet(new String("undefiniert")) also gives false
			// because equals compares content.
			return PRIORITAET_EDEFAULT == null ? prioritaet != null : !PRIORITAET_EDEFAULT.equals(prioritaet);
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKEN:
			return blinken != BLINKEN_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__BLINKTAKT:
			// Case matters here: "Undefiniert" gives false, while "undefiniert" or null give true.
			return BLINKTAKT_EDEFAULT == null ? blinktakt != null : !BLINKTAKT_EDEFAULT.equals(blinktakt);
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__NOTWENDIG:
			// 0 is the default, so explicitly setting 0 makes the feature indistinguishable from
			// never having been set.
			return notwendig != NOTWENDIG_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__ABSOLUT_NOTWENDIG:
			return absolutNotwendig != ABSOLUT_NOTWENDIG_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_VORGAENGER:
			return verschiebungVorgaenger != VERSCHIEBUNG_VORGAENGER_EDEFAULT;
		case AnlagendarstellungPackage.ANZEIGE_MODEL_TYP_ABSTRACT__VERSCHIEBUNG_NACHFOLGER:
			return verschiebungNachfolger != VERSCHIEBUNG_NACHFOLGER_EDEFAULT;
		}
		// Features not listed above are decided by the superclass.
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy, only the superclass text is returned and no attribute values
		// are shown.
		if (eIsProxy()) {
			return super.toString();
		}

		// Produces the superclass text followed by, for example, " (Bezeichnung: X, Kontext: 3,
		// Inhalte1: null, ..., VerschiebungNachfolger: 0)". Null fields print as "null", and lists
		// use their own toString.
		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (Bezeichnung: ");
		result.append(bezeichnung);
		result.append(", Kontext: ");
		result.append(kontext);
		result.append(", Inhalte1: ");
		result.append(inhalte1);
		result.append(", Inhalte2: ");
		result.append(inhalte2);
		result.append(", DataUpdate: ");
		result.append(dataUpdate);
		result.append(", DarstellungUpdate: ");
		result.append(darstellungUpdate);
		result.append(", Fahrtrichtung: ");
		result.append(fahrtrichtung);
		result.append(", Prioritaet: ");
		result.append(prioritaet);
		result.append(", Blinken: ");
		result.append(blinken);
		result.append(", Blinktakt: ");
		result.append(blinktakt);
		result.append(", Notwendig: ");
		result.append(notwendig);
		result.append(", AbsolutNotwendig: ");
		result.append(absolutNotwendig);
		result.append(", VerschiebungVorgaenger: ");
		result.append(verschiebungVorgaenger);
		result.append(", VerschiebungNachfolger: ");
		result.append(verschiebungNachfolger);
		result.append(')');
		return result.toString();
	}

} //AnzeigeModelTypAbstractImpl
