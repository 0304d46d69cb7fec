/*
 * Represents one entry of this type inside an activatable container as an EMF object. It wraps a
 * MessQuerschnittAllgemein through the superclass's modellObjekt, carries an activation state, and
 * holds a position (wegBisher) and a length (laenge) as StreckenZugEintrag features. getState
 * reads internalState, but setState goes through Activateables.dispatchSetActive instead of
 * writing the field directly. The link to the container runs both ways: setActivateableContainer,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature update this object's container
 * pointer and the container's side together, always addressing the container's feature 4 of
 * ActivateableContainer. eBaseStructuralFeatureID and eDerivedStructuralFeatureID translate
 * feature IDs between this class and the Activateable and StreckenZugEintrag interfaces.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.WegeAdapter;
import de.aldenor.buv.plugin.streckenprofil.util.Activateables;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Messquerschnitt</b></em>'.
 * <!-- end-user-doc -->
 */
public class MessQuerschnittImpl
		extends StoerfallIndikatorContainerImpl<MessQuerschnittAllgemein>
		implements MessQuerschnitt {
	
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 * @ordered
	 */
	protected static final ActivationState STATE_EDEFAULT = ActivationState.INACTIVE;

	/**
	 * The default value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * @see #getInternalState()
	 * @ordered
	 */
	protected static final ActivationState INTERNAL_STATE_EDEFAULT = ActivationState.INACTIVE;

	/**
	 * The cached value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * @see #getInternalState()
	 * @ordered
	 */
	protected ActivationState internalState = INTERNAL_STATE_EDEFAULT;

	/**
	 * The default value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * @see #getWegBisher()
	 * @ordered
	 */
	protected static final double WEG_BISHER_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * @see #getWegBisher()
	 * @ordered
	 */
	protected double wegBisher = WEG_BISHER_EDEFAULT;

	/**
	 * The default value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * @see #getLaenge()
	 * @ordered
	 */
	protected static final Double LAENGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * @see #getLaenge()
	 * @ordered
	 */
	protected Double laenge = LAENGE_EDEFAULT;

	/**
	 * The two adapters are created only after super() has run, so they receive a fully built
	 * object. Nothing here keeps the adapter instances, so whatever ties them to this object
	 * happens in their own constructors.
	 */
	protected MessQuerschnittImpl() {
		super();

		new ActivateableStateAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.MESS_QUERSCHNITT;
	}

	/**
	 * There is no separate field for state; it is exactly the stored internalState.
	 */
	@Override
	public ActivationState getState() {
		return getInternalState();
	}

	/**
	 * Does not write internalState itself. Whether and when getState changes after this call
	 * depends on Activateables.dispatchSetActive.
	 */
	@Override
	public void setState(final ActivationState newValue) {
		Activateables.dispatchSetActive(this, newValue);
	}

	@Override
	public ActivationState getInternalState() {
		return internalState;
	}

	@Override
	public void setInternalState(final ActivationState newInternalState) {
		final ActivationState oldInternalState = internalState;
		// Null is stored as INACTIVE, so getInternalState and getState never return null.
		internalState = newInternalState == null ? INTERNAL_STATE_EDEFAULT : newInternalState;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE,
					oldInternalState, internalState));
	}

	@Override
	public ActivateableContainer<?> getActivateableContainer() {
		// Returns null both when the object has no container and when it is held by its container
		// through some other containment feature.
		if (eContainerFeatureID() != StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER) return null;
		return (ActivateableContainer<?>) eInternalContainer();
	}

	/**
	 * Changes only this object's container pointer and adds the resulting notification to msgs.
	 * Updating the container's side is left to the caller.
	 */
	public NotificationChain basicSetActivateableContainer(final ActivateableContainer<?> newActivateableContainer,
			NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newActivateableContainer,
				StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER, msgs);
		return msgs;
	}

	@Override
	public void setActivateableContainer(final ActivateableContainer<?> newActivateableContainer) {
		// Relinking happens when the new container is a different object, or when it is the same
		// object but holds this one through another feature. Otherwise only a notification whose
		// old and new values are the same is sent.
		if (newActivateableContainer != eInternalContainer() || (eContainerFeatureID() != StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER
				&& newActivateableContainer != null)) {
			// Refuses to put this object inside one of its own descendants, because that would
			// create a containment cycle.
			if (EcoreUtil.isAncestor(this, newActivateableContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); //$NON-NLS-1$
			NotificationChain msgs = null;
			// The order matters: detach from the old container, add to the new container's feature
			// 4, then set this object's pointer. All notifications are gathered in msgs and sent
			// together at the end, so listeners never see a half-updated link.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newActivateableContainer != null)
				msgs = ((InternalEObject) newActivateableContainer).eInverseAdd(this, 4, ActivateableContainer.class, msgs);
			msgs = basicSetActivateableContainer(newActivateableContainer, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER, newActivateableContainer, newActivateableContainer));
	}

	@Override
	public double getWegBisher() {
		return wegBisher;
	}

	@Override
	public void setWegBisher(final double newWegBisher) {
		final double oldWegBisher = wegBisher;
		wegBisher = newWegBisher;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER,
					oldWegBisher, wegBisher));
	}

	@Override
	public Double getLaenge() {
		return laenge;
	}

	@Override
	public void setLaenge(final Double newLaenge) {
		final Double oldLaenge = laenge;
		laenge = newLaenge;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE,
					oldLaenge, laenge));
	}

	/**
	 * Reads the wrapped model object kept by the superclass; there is no field of its own for it.
	 */
	@Override
	public MessQuerschnittAllgemein getMessQuerschnitt() {
		return getModellObjekt();
	}

	@Override
	public void setMessQuerschnitt(final MessQuerschnittAllgemein messQuerschnitt) {
		setModellObjekt(messQuerschnitt);
	}

	/**
	 * The stored laenge field is neither read nor updated by this method.
	 */
	@Override
	public Double computeLaenge() {
		// a length is not computed for a Messquerschnitt
		return null;
	}

	/**
	 * The cast assumes the container is a RealerStreckenAbschnitt. Any other ActivateableContainer
	 * holding this object through this feature throws ClassCastException here.
	 */
	@Override
	public RealerStreckenAbschnitt<?> getStreckenAbschnitt() {
		return (RealerStreckenAbschnitt<?>) getActivateableContainer();
	}

	/**
	 * Goes through the full two-way relink in setActivateableContainer, so the section also gains
	 * this object on its own side.
	 */
	@Override
	public void setStreckenAbschnitt(final RealerStreckenAbschnitt<?> abschnitt) {
		setActivateableContainer(abschnitt);
	}

	/**
	 * Called from the container's side when it adds this object. The object leaves any current
	 * container first, so it is never held by two containers.
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetActivateableContainer((ActivateableContainer<?>) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * The container has already removed this object on its own side, so only this object's pointer
	 * is cleared.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				return basicSetActivateableContainer(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				// Asks the current container to drop this object from its feature 4. This keeps
				// both ends consistent when the object leaves.
				return eInternalContainer().eInverseRemove(this, 4, ActivateableContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * wegBisher is autoboxed to Double; laenge may come back as null.
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__STATE:
				return getState();
			case StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE:
				return getInternalState();
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				return getActivateableContainer();
			case StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER:
				return getWegBisher();
			case StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE:
				return getLaenge();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Casting newValue to Double and unboxing it for setWegBisher throws NullPointerException when
	 * the value is null. STATE goes through setState and so through the dispatch, not a direct
	 * field write.
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__STATE:
				setState((ActivationState) newValue);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE:
				setInternalState((ActivationState) newValue);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				setActivateableContainer((ActivateableContainer<?>) newValue);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER:
				setWegBisher((Double) newValue);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE:
				setLaenge((Double) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__STATE:
				// Resetting STATE also goes through Activateables.dispatchSetActive, with INACTIVE
				// as the requested value.
				setState(STATE_EDEFAULT);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE:
				setInternalState(INTERNAL_STATE_EDEFAULT);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				setActivateableContainer((ActivateableContainer<?>) null);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER:
				setWegBisher(WEG_BISHER_EDEFAULT);
				return;
			case StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE:
				setLaenge(LAENGE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.MESS_QUERSCHNITT__STATE:
				// Because getState returns internalState, this gives the same answer as the
				// INTERNAL_STATE case.
				return getState() != STATE_EDEFAULT;
			case StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE:
				return internalState != INTERNAL_STATE_EDEFAULT;
			case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
				return getActivateableContainer() != null;
			case StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER:
				return wegBisher != WEG_BISHER_EDEFAULT;
			case StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE:
				// LAENGE_EDEFAULT is null, so this reduces to laenge != null.
				return LAENGE_EDEFAULT == null ? laenge != null : !LAENGE_EDEFAULT.equals(laenge);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Maps this class's feature IDs to the matching IDs in the given interface. For example,
	 * MESS_QUERSCHNITT__LAENGE becomes STRECKEN_ZUG_EINTRAG__LAENGE. Features that are not part of
	 * that interface give -1, and other base classes are passed to the superclass.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (derivedFeatureID) {
				case StreckenprofilPackage.MESS_QUERSCHNITT__STATE:
					return StreckenprofilPackage.ACTIVATEABLE__STATE;
				case StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE:
					return StreckenprofilPackage.ACTIVATEABLE__INTERNAL_STATE;
				case StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER:
					return StreckenprofilPackage.ACTIVATEABLE__ACTIVATEABLE_CONTAINER;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (derivedFeatureID) {
				case StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER:
					return StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__WEG_BISHER;
				case StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE:
					return StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__LAENGE;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Reverse of eBaseStructuralFeatureID: turns an interface feature ID back into this class's
	 * ID, giving -1 for IDs the interface does not have here.
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (baseFeatureID) {
				case StreckenprofilPackage.ACTIVATEABLE__STATE:
					return StreckenprofilPackage.MESS_QUERSCHNITT__STATE;
				case StreckenprofilPackage.ACTIVATEABLE__INTERNAL_STATE:
					return StreckenprofilPackage.MESS_QUERSCHNITT__INTERNAL_STATE;
				case StreckenprofilPackage.ACTIVATEABLE__ACTIVATEABLE_CONTAINER:
					return StreckenprofilPackage.MESS_QUERSCHNITT__ACTIVATEABLE_CONTAINER;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (baseFeatureID) {
				case StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__WEG_BISHER:
					return StreckenprofilPackage.MESS_QUERSCHNITT__WEG_BISHER;
				case StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__LAENGE:
					return StreckenprofilPackage.MESS_QUERSCHNITT__LAENGE;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		final StringBuilder result = new StringBuilder(super.toString());
		// state is not printed, because it is the same value as internalState.
		result.append(" (internalState: "); //$NON-NLS-1$
		result.append(internalState);
		result.append(", wegBisher: "); //$NON-NLS-1$
		result.append(wegBisher);
		result.append(", laenge: "); //$NON-NLS-1$
		result.append(laenge);
		result.append(')');
		return result.toString();
	}

} //MessQuerschnittImpl
