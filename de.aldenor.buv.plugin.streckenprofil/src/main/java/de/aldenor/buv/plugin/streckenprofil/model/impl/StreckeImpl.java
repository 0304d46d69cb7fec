/*
 * EMF model object for a Strecke, which wraps a Strasse as its model object and carries a
 * direction, a running offset and a length. It can itself sit in an ActivateableContainer while
 * holding its own StreckenEintrag children. The parent link and the child list are the two ends of
 * bidirectional containment: setActivateableContainer, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature keep both sides in step, batching changes in a
 * NotificationChain. Activation state is read from internalState but written through
 * Activateables.dispatchSetActive. The reflective eGet, eSet, eUnset and eIsSet and the two
 * feature ID mapping methods translate between this class's IDs and those of the interfaces it
 * implements.
 */
package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.internal.RahmenwerkService;
import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.StreckenZugEintragContainerLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.WegeAdapter;
import de.aldenor.buv.plugin.streckenprofil.util.Activateables;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Strasse;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Strecke</b></em>'.
 * <p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getState <em>State</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getInternalState <em>Internal State</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getActivateableContainer <em>Activateable Container</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getActivateables <em>Activateables</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getWegBisher <em>Weg Bisher</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getLaenge <em>Laenge</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckeImpl#getRichtung <em>Richtung</em>}</li>
 * </ul>
 *
 */
public class StreckeImpl extends SystemObjektContainerImpl<Strasse> implements Strecke {
	/**
	 * The default value of the '{@link #getState() <em>State</em>}' attribute.
	 * @see #getState()
	 */
	protected static final ActivationState STATE_EDEFAULT = ActivationState.INACTIVE;

	/**
	 * The default value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * @see #getInternalState()
	 */
	protected static final ActivationState INTERNAL_STATE_EDEFAULT = ActivationState.INACTIVE;

	/**
	 * The cached value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * @see #getInternalState()
	 */
	protected ActivationState internalState = INTERNAL_STATE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getActivateables() <em>Activateables</em>}' containment reference list.
	 * @see #getActivateables()
	 */
	protected EList<StreckenEintrag> activateables;

	/**
	 * The default value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * @see #getWegBisher()
	 */
	protected static final double WEG_BISHER_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * @see #getWegBisher()
	 */
	protected double wegBisher = WEG_BISHER_EDEFAULT;

	/**
	 * The default value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * @see #getLaenge()
	 */
	protected static final Double LAENGE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * @see #getLaenge()
	 */
	protected Double laenge = LAENGE_EDEFAULT;

	/**
	 * The default value of the '{@link #getRichtung() <em>Richtung</em>}' attribute.
	 * @see #getRichtung()
	 */
	protected static final AttTmcRichtung RICHTUNG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getRichtung() <em>Richtung</em>}' attribute.
	 * @see #getRichtung()
	 */
	protected AttTmcRichtung richtung = RICHTUNG_EDEFAULT;

	/**
	 * Each adapter is built with this object and the reference is discarded, so any link between
	 * adapter and object must be made inside the adapter constructors. They run after super() and
	 * after the field initialisers, so they see the default values.
	 */
	protected StreckeImpl() {
		super();

		new ActivateableStateAdapter(this);
		new StreckenZugEintragContainerLaengeAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.STRECKE;
	}

	/**
	 * Forwards unchanged; setStrasse reaches the model object through here.
	 */
	@Override
	public void setModellObjekt(final Strasse newModellObjekt) {
		super.setModellObjekt(newModellObjekt);
	}

	/**
	 * There is no separate state field: the public state is the internal one, so eIsSet for STATE
	 * and INTERNAL_STATE agree.
	 */
	@Override
	public ActivationState getState() {
		return getInternalState();
	}

	/**
	 * Does not assign internalState directly; the change goes through
	 * Activateables.dispatchSetActive, and getState shows the new value only after internalState
	 * itself has been changed.
	 */
	@Override
	public void setState(final ActivationState newValue) {
		Activateables.dispatchSetActive(this, newValue);
	}

	@Override
	public ActivationState getInternalState() {
		return internalState;
	}

	/**
	 * A null argument is stored as INACTIVE, so internalState holds no null after a call; the SET
	 * notification carries the stored value, not the argument.
	 */
	@Override
	public void setInternalState(final ActivationState newInternalState) {
		ActivationState oldInternalState = internalState;
		internalState = newInternalState == null ? INTERNAL_STATE_EDEFAULT : newInternalState;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.STRECKE__INTERNAL_STATE, oldInternalState, internalState));
		}
	}

	/**
	 * Returns the container only when this object is held through the ACTIVATEABLE_CONTAINER
	 * feature; a container holding it through any other feature, or no container at all, gives
	 * null.
	 */
	public ActivateableContainer<?> getActivateableContainer() {
		if (eContainerFeatureID() != StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER) return null;
		return (ActivateableContainer<?>)eInternalContainer();
	}

	/**
	 * Only records the new container and queues its notification; it does not touch the
	 * container's list, so callers handle the other end themselves, as setActivateableContainer
	 * and eInverseAdd do.
	 */
	public NotificationChain basicSetActivateableContainer(final ActivateableContainer<?> newActivateableContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newActivateableContainer, StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER, msgs);
		return msgs;
	}

	public void setActivateableContainer(final ActivateableContainer<?> newActivateableContainer) {
		// The full update runs if the container changes, or if the same container holds this
		// object through another feature. Otherwise, for example when the current parent is set
		// again, only a notification with identical old and new value is sent.
		if (newActivateableContainer != eInternalContainer() || (eContainerFeatureID() != StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER && newActivateableContainer != null)) {
			// Making one of this object's own descendants its container would form a cycle, so
			// that is rejected before any state changes.
			if (EcoreUtil.isAncestor(this, newActivateableContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old parent first removes this object from that parent's list, then the
			// new parent adds it to its activateables list, and only then is the container field
			// set; the collected notifications are dispatched together at the end.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newActivateableContainer != null)
				msgs = ((InternalEObject)newActivateableContainer).eInverseAdd(this, StreckenprofilPackage.ACTIVATEABLE_CONTAINER__ACTIVATEABLES, ActivateableContainer.class, msgs);
			msgs = basicSetActivateableContainer(newActivateableContainer, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER, newActivateableContainer, newActivateableContainer));
	}

	public EList<StreckenEintrag> getActivateables() {
		if (activateables == null) {
			// Created lazily on first access. Adding an entry also sets that entry's container
			// through the ACTIVATEABLE__CONTAINER feature, and removing it clears that link.
			activateables = new EObjectContainmentWithInverseEList<StreckenEintrag>(StreckenEintrag.class, this, StreckenprofilPackage.STRECKE__ACTIVATEABLES, StreckenprofilPackage.ACTIVATEABLE__CONTAINER) {
				private static final long serialVersionUID = 1L;

				// The inverse feature ID belongs to Activateable, so the list names that class for
				// EMF to translate the ID against the right interface instead of StreckenEintrag.
				@Override
				public Class<?> getInverseFeatureClass() {
					return Activateable.class;
				}
			};
		}
		return activateables;
	}

	public double getWegBisher() {
		return wegBisher;
	}

	public void setWegBisher(final double newWegBisher) {
		double oldWegBisher = wegBisher;
		wegBisher = newWegBisher;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.STRECKE__WEG_BISHER, oldWegBisher, wegBisher));
	}

	public Double getLaenge() {
		return laenge;
	}

	/**
	 * Null is a legal value and also the default; eIsSet treats any non-null length as set.
	 */
	public void setLaenge(final Double newLaenge) {
		Double oldLaenge = laenge;
		laenge = newLaenge;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.STRECKE__LAENGE, oldLaenge, laenge));
	}

	public AttTmcRichtung getRichtung() {
		return richtung;
	}

	public void setRichtung(final AttTmcRichtung newRichtung) {
		AttTmcRichtung oldRichtung = richtung;
		richtung = newRichtung;
		if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, StreckenprofilPackage.STRECKE__RICHTUNG, oldRichtung, richtung));
	}

	@Override
	public Strasse getStrasse() {
		return getModellObjekt();
	}

	@Override
	public void setStrasse(final Strasse newStrasse) {
		setModellObjekt(newStrasse);
	}

	/**
	 * Sums the lengths of all child entries and skips null lengths. With no entries, or only null
	 * lengths, the result is 0.0, never null. Example: entries of 120.5, null and 79.5 give 200.0.
	 * The local variable shadows the laenge field, which this method neither reads nor writes.
	 */
	@Override
	public Double computeLaenge() {
		double laenge = 0D;
		for (final StreckenEintrag streckenEintrag : getStreckenEintraege()) {
			final Double l = streckenEintrag.getLaenge();
			if (l != null) {
				laenge += l;
			}
		}

		return laenge;
	}

	/**
	 * Null when there is no container; a container that is not a StreckenZug makes the cast throw
	 * ClassCastException.
	 */
	@Override
	public StreckenZug getStreckenZug() {
		return (StreckenZug)getActivateableContainer();
	}

	/**
	 * Looks up the name for the pair of street and direction in the network cache of the default
	 * network id; without a Strasse it returns the fixed placeholder instead.
	 */
	@Override
	public String getName() {
		final CacheService cacheService = RahmenwerkService.getService().getCacheService();

		return getStrasse() != null ? cacheService.getNetzCache(cacheService.getDefaultNetzPid()).getStrassenName(getStrasse(), getRichtung()) : "[Undefiniert]";
	}

	/**
	 * Strecken with a container sort before those without; otherwise they are
	 * ordered by name.
	 */
	@Override
	public int compareTo(final Strecke o) {
		// The XOR is true when both or neither have a container. Example: this in a container and
		// o without one gives true ^ true = false, so this sorts first with -1; both in containers
		// gives true ^ false = true, so the names decide.
		final boolean top1 = getActivateableContainer() != null;
		final boolean top2 = o.getActivateableContainer() != null;
		if (top1 ^ !top2) {
			return getName().compareTo(o.getName());
		} else {
			if (top1) {
				return -1;
			} else {
				return 1;
			}
		}
	}

	/**
	 * Equality rests on the Strasse, the direction and the internal state only. The offset,
	 * length, container and child entries are ignored, so two instances on the same street and
	 * direction with the same state are equal.
	 */
	@Override
	public boolean equals(final Object obj) {
		if (this == obj) return true;
		if (obj == null) return false;
		if (getClass() != obj.getClass()) return false;
		StreckeImpl other = (StreckeImpl)obj;
		if (modellObjekt == null) {
			if (other.modellObjekt != null) return false;
		} else if (!modellObjekt.equals(other.modellObjekt)) return false;
		if (richtung == null) {
			if (other.richtung != null) return false;
		} else if (!richtung.equals(other.richtung)) return false;
		if (internalState == null) {
			if (other.internalState != null) return false;
		} else if (!internalState.equals(other.internalState)) return false;
		return true;
	}

	/**
	 * Mixes the same three fields that equals compares, so equal objects get equal hashes; a
	 * change to any of them, including the activation state, changes the hash.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((modellObjekt == null) ? 0 : modellObjekt.hashCode());
		result = prime * result + ((richtung == null) ? 0 : richtung.hashCode());
		result = prime * result + ((internalState == null) ? 0 : internalState.hashCode());
		return result;
	}

	/**
	 * Both entry views return the same activateables list, so a change through one shows in the
	 * other.
	 */
	@Override
	public EList<StreckenEintrag> getStreckenEintraege() {
		return getActivateables();
	}

	@Override
	public EList<StreckenEintrag> getStreckenZugEintraege() {
		return getActivateables();
	}

	/**
	 * Called from the other end of a bidirectional reference. For the container feature, this
	 * object first leaves any current container, so it is never held by two parents. For the child
	 * list, basicAdd inserts without calling back into the child, whose side is already being
	 * updated.
	 */
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				if (eInternalContainer() != null) msgs = eBasicRemoveFromContainer(msgs);
				return basicSetActivateableContainer((ActivateableContainer<?>)otherEnd, msgs);
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getActivateables()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd: clears the container link or drops the child from the list without
	 * notifying the other end again.
	 */
	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				return basicSetActivateableContainer(null, msgs);
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				return ((InternalEList<?>)getActivateables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * When held through the activateable container feature, asks the parent to drop this object
	 * from its activateables list; other container features go to the superclass.
	 */
	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				return eInternalContainer().eInverseRemove(this, StreckenprofilPackage.ACTIVATEABLE_CONTAINER__ACTIVATEABLES, ActivateableContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__STATE:
				return getState();
			case StreckenprofilPackage.STRECKE__INTERNAL_STATE:
				return getInternalState();
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				return getActivateableContainer();
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				return getActivateables();
			case StreckenprofilPackage.STRECKE__WEG_BISHER:
				return getWegBisher();
			case StreckenprofilPackage.STRECKE__LAENGE:
				return getLaenge();
			case StreckenprofilPackage.STRECKE__RICHTUNG:
				return getRichtung();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * For ACTIVATEABLES the list is replaced by clearing it and then filling it from the given
	 * collection, so the argument must be a collection of StreckenEintrag. WEG_BISHER is unboxed
	 * from a Double.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__STATE:
				setState((ActivationState)newValue);
				return;
			case StreckenprofilPackage.STRECKE__INTERNAL_STATE:
				setInternalState((ActivationState)newValue);
				return;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				setActivateableContainer((ActivateableContainer<?>)newValue);
				return;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				getActivateables().clear();
				getActivateables().addAll((Collection<? extends StreckenEintrag>)newValue);
				return;
			case StreckenprofilPackage.STRECKE__WEG_BISHER:
				setWegBisher((Double)newValue);
				return;
			case StreckenprofilPackage.STRECKE__LAENGE:
				setLaenge((Double)newValue);
				return;
			case StreckenprofilPackage.STRECKE__RICHTUNG:
				setRichtung((AttTmcRichtung)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Unsetting STATE goes through setState and so through the dispatcher, not straight to the
	 * field.
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__STATE:
				setState(STATE_EDEFAULT);
				return;
			case StreckenprofilPackage.STRECKE__INTERNAL_STATE:
				setInternalState(INTERNAL_STATE_EDEFAULT);
				return;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				setActivateableContainer((ActivateableContainer<?>)null);
				return;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				getActivateables().clear();
				return;
			case StreckenprofilPackage.STRECKE__WEG_BISHER:
				setWegBisher(WEG_BISHER_EDEFAULT);
				return;
			case StreckenprofilPackage.STRECKE__LAENGE:
				setLaenge(LAENGE_EDEFAULT);
				return;
			case StreckenprofilPackage.STRECKE__RICHTUNG:
				setRichtung(RICHTUNG_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * LAENGE and RICHTUNG default to null, so they count as set whenever they are non-null.
	 * ACTIVATEABLES counts as set only if the list exists and has elements, and this check does
	 * not create the list.
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case StreckenprofilPackage.STRECKE__STATE:
				return getState() != STATE_EDEFAULT;
			case StreckenprofilPackage.STRECKE__INTERNAL_STATE:
				return internalState != INTERNAL_STATE_EDEFAULT;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
				return getActivateableContainer() != null;
			case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
				return activateables != null && !activateables.isEmpty();
			case StreckenprofilPackage.STRECKE__WEG_BISHER:
				return wegBisher != WEG_BISHER_EDEFAULT;
			case StreckenprofilPackage.STRECKE__LAENGE:
				return LAENGE_EDEFAULT == null ? laenge != null : !LAENGE_EDEFAULT.equals(laenge);
			case StreckenprofilPackage.STRECKE__RICHTUNG:
				return RICHTUNG_EDEFAULT == null ? richtung != null : !RICHTUNG_EDEFAULT.equals(richtung);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Translates this class's feature IDs into those of each implemented interface; -1 means that
	 * interface has no matching feature. StreckenZugEintraegeContainer, StreckenEintraegeContainer
	 * and Comparable contribute none here, so every ID maps to -1 for them. Example:
	 * STRECKE__LAENGE asked against StreckenZugEintrag gives STRECKEN_ZUG_EINTRAG__LAENGE.
	 */
	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (derivedFeatureID) {
				case StreckenprofilPackage.STRECKE__STATE:
					return StreckenprofilPackage.ACTIVATEABLE__STATE;
				case StreckenprofilPackage.STRECKE__INTERNAL_STATE:
					return StreckenprofilPackage.ACTIVATEABLE__INTERNAL_STATE;
				case StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER:
					return StreckenprofilPackage.ACTIVATEABLE__CONTAINER;
				default:
					return -1;
			}
		}
		if (baseClass == ActivateableContainer.class) {
			switch (derivedFeatureID) {
				case StreckenprofilPackage.STRECKE__ACTIVATEABLES:
					return StreckenprofilPackage.ACTIVATEABLE_CONTAINER__ACTIVATEABLES;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (derivedFeatureID) {
				case StreckenprofilPackage.STRECKE__WEG_BISHER:
					return StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__WEG_BISHER;
				case StreckenprofilPackage.STRECKE__LAENGE:
					return StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__LAENGE;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintraegeContainer.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == StreckenEintraegeContainer.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == Comparable.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	/**
	 * Inverse of eBaseStructuralFeatureID, turning an interface feature ID back into this class's
	 * ID; the two mappings must stay in agreement.
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (baseFeatureID) {
				case StreckenprofilPackage.ACTIVATEABLE__STATE:
					return StreckenprofilPackage.STRECKE__STATE;
				case StreckenprofilPackage.ACTIVATEABLE__INTERNAL_STATE:
					return StreckenprofilPackage.STRECKE__INTERNAL_STATE;
				case StreckenprofilPackage.ACTIVATEABLE__CONTAINER:
					return StreckenprofilPackage.STRECKE__ACTIVATEABLE_CONTAINER;
				default:
					return -1;
			}
		}
		if (baseClass == ActivateableContainer.class) {
			switch (baseFeatureID) {
				case StreckenprofilPackage.ACTIVATEABLE_CONTAINER__ACTIVATEABLES:
					return StreckenprofilPackage.STRECKE__ACTIVATEABLES;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (baseFeatureID) {
				case StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__WEG_BISHER:
					return StreckenprofilPackage.STRECKE__WEG_BISHER;
				case StreckenprofilPackage.STRECKEN_ZUG_EINTRAG__LAENGE:
					return StreckenprofilPackage.STRECKE__LAENGE;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintraegeContainer.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == StreckenEintraegeContainer.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == Comparable.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	/**
	 * A proxy prints only the superclass form; otherwise internalState, wegBisher, laenge and
	 * richtung are appended in parentheses.
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (internalState: ");
		result.append(internalState);
		result.append(", wegBisher: ");
		result.append(wegBisher);
		result.append(", laenge: ");
		result.append(laenge);
		result.append(", richtung: ");
		result.append(richtung);
		result.append(')');
		return result.toString();
	}
} //StreckeImpl
