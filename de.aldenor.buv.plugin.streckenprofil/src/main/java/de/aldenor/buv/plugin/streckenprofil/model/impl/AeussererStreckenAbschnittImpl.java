package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ModellObjektLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.WegeAdapter;
import de.aldenor.buv.plugin.streckenprofil.util.Activateables;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdStrassenSegment;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.AeusseresStrassenSegment;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc
 * -->
 * An implementation of the model object '<em><b>Ausserer Strecken Abschnitt</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * </p>
 *
 * @generated
 */
public class AeussererStreckenAbschnittImpl extends StoerfallIndikatorContainerImpl<AeusseresStrassenSegment> implements
		AeussererStreckenAbschnitt {
	/**
	 * The EDEFAULT value of the '{@link #getState() <em>State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getState()
	 * @generated
	 * @ordered
	 */
	protected static final ActivationState STATE_EDEFAULT = ActivationState.INACTIVE;
	/**
	 * The EDEFAULT value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInternalState()
	 * @generated
	 * @ordered
	 */
	protected static final ActivationState INTERNAL_STATE_EDEFAULT = ActivationState.INACTIVE;
	/**
	 * The cached value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getInternalState()
	 * @generated
	 * @ordered
	 */
	protected ActivationState internalState = INTERNAL_STATE_EDEFAULT;
	/**
	 * The EDEFAULT value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getWegBisher()
	 * @generated
	 * @ordered
	 */
	protected static final double WEG_BISHER_EDEFAULT = 0.0;
	/**
	 * The cached value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getWegBisher()
	 * @generated
	 * @ordered
	 */
	protected double wegBisher = WEG_BISHER_EDEFAULT;
	/**
	 * The EDEFAULT value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getLaenge()
	 * @generated
	 * @ordered
	 */
	protected static final Double LAENGE_EDEFAULT = null;
	/**
	 * The cached value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getLaenge()
	 * @generated
	 * @ordered
	 */
	protected Double laenge = LAENGE_EDEFAULT;
	/**
	 * The cached value of the '{@link #getNachKnoten() <em>Nach Knoten</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getNachKnoten()
	 * @generated
	 * @ordered
	 */
	protected StreckenKnoten nachKnoten;
	/**
	 * The cached value of the '{@link #getVonKnoten() <em>Von Knoten</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getVonKnoten()
	 * @generated
	 * @ordered
	 */
	protected StreckenKnoten vonKnoten;
	/**
	 * The cached value of the '{@link #getStreckenTeilAbschnitt() <em>Strecken Teil Abschnitt</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getStreckenTeilAbschnitt()
	 * @generated
	 * @ordered
	 */
	protected EList<StreckenTeilAbschnitt>	streckenTeilAbschnitt;

	/**
	 * The cached value of the '{@link #getAnzeigeQuerschnitt() <em>Anzeige Querschnitt</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getAnzeigeQuerschnitt()
	 * @generated
	 * @ordered
	 */
	protected EList<AnzeigeQuerschnitt>	anzeigeQuerschnitt;
	/**
	 * The cached value of the '{@link #getActivateables() <em>Activateables</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getActivateables()
	 * @generated
	 * @ordered
	 */
	protected EList<MessQuerschnitt>	activateables;

	protected AeussererStreckenAbschnittImpl() {
		super();

		// the adapters attach themselves to this object
		new ActivateableStateAdapter(this);
		new ModellObjektLaengeAdapter(this);
		new WegeAdapter(this);
	}

	@Override
	protected EClass eStaticClass() {
		return StreckenprofilPackage.Literals.AEUSSERER_STRECKEN_ABSCHNITT;
	}

	public ActivationState getState() {
		return getInternalState();
	}

	public void setState(final ActivationState newValue) {
		Activateables.dispatchSetActive(this, newValue);
	}

	public ActivationState getInternalState() {
		return internalState;
	}

	public void setInternalState(final ActivationState newInternalState) {
		final ActivationState oldInternalState = internalState;
		internalState = newInternalState == null ? INTERNAL_STATE_EDEFAULT : newInternalState;
		if (eNotificationRequired()) {
			eNotify(
					new ENotificationImpl(this, Notification.SET, 3, oldInternalState, internalState));
		}
	}

	public ActivateableContainer<?> getActivateableContainer() {
		if (eContainerFeatureID() != 4) { return null; }
		return (ActivateableContainer<?>) eInternalContainer();
	}

	public NotificationChain basicSetActivateableContainer(final ActivateableContainer<?> newActivateableContainer, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject) newActivateableContainer, 4, msgs);
		return msgs;
	}

	public void setActivateableContainer(final ActivateableContainer<?> newActivateableContainer) {
		if (newActivateableContainer != eInternalContainer()
				|| eContainerFeatureID() != 4 && newActivateableContainer != null) {
			if (EcoreUtil.isAncestor(this, newActivateableContainer)) { throw new IllegalArgumentException("Recursive containment not allowed for " + toString()); }
			NotificationChain msgs = null;
			if (eInternalContainer() != null) {
				msgs = eBasicRemoveFromContainer(msgs);
			}
			if (newActivateableContainer != null) {
				msgs = ((InternalEObject) newActivateableContainer).eInverseAdd(this, 4, ActivateableContainer.class, msgs);
			}
			msgs = basicSetActivateableContainer(newActivateableContainer, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newActivateableContainer, newActivateableContainer));
		}
	}

	public double getWegBisher() {
		return wegBisher;
	}

	public void setWegBisher(final double newWegBisher) {
		final double oldWegBisher = wegBisher;
		wegBisher = newWegBisher;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldWegBisher, wegBisher));
		}
	}

	public Double getLaenge() {
		return laenge;
	}

	public void setLaenge(final Double newLaenge) {
		final Double oldLaenge = laenge;
		laenge = newLaenge;
		if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldLaenge, laenge));
		}
	}

	public StreckenKnoten getNachKnoten() {
		if (nachKnoten != null && nachKnoten.eIsProxy()) {
			final InternalEObject oldNachKnoten = (InternalEObject) nachKnoten;
			nachKnoten = (StreckenKnoten) eResolveProxy(oldNachKnoten);
			if (nachKnoten != oldNachKnoten) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 7, oldNachKnoten, nachKnoten));
				}
			}
		}
		return nachKnoten;
	}

	public StreckenKnoten basicGetNachKnoten() {
		return nachKnoten;
	}

	public NotificationChain basicSetNachKnoten(final StreckenKnoten newNachKnoten, NotificationChain msgs) {
		final StreckenKnoten oldNachKnoten = nachKnoten;
		nachKnoten = newNachKnoten;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7,
					oldNachKnoten, newNachKnoten);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setNachKnoten(final StreckenKnoten newNachKnoten) {
		if (newNachKnoten != nachKnoten) {
			NotificationChain msgs = null;
			if (nachKnoten != null) {
				msgs = ((InternalEObject) nachKnoten).eInverseRemove(this,
						10, StreckenKnoten.class, msgs);
			}
			if (newNachKnoten != null) {
				msgs = ((InternalEObject) newNachKnoten).eInverseAdd(this,
						10, StreckenKnoten.class, msgs);
			}
			msgs = basicSetNachKnoten(newNachKnoten, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newNachKnoten, newNachKnoten));
		}
	}

	public StreckenKnoten getVonKnoten() {
		if (vonKnoten != null && vonKnoten.eIsProxy()) {
			final InternalEObject oldVonKnoten = (InternalEObject) vonKnoten;
			vonKnoten = (StreckenKnoten) eResolveProxy(oldVonKnoten);
			if (vonKnoten != oldVonKnoten) {
				if (eNotificationRequired()) {
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldVonKnoten, vonKnoten));
				}
			}
		}
		return vonKnoten;
	}

	public StreckenKnoten basicGetVonKnoten() {
		return vonKnoten;
	}

	public NotificationChain basicSetVonKnoten(final StreckenKnoten newVonKnoten, NotificationChain msgs) {
		final StreckenKnoten oldVonKnoten = vonKnoten;
		vonKnoten = newVonKnoten;
		if (eNotificationRequired()) {
			final ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 8,
					oldVonKnoten, newVonKnoten);
			if (msgs == null) {
				msgs = notification;
			} else {
				msgs.add(notification);
			}
		}
		return msgs;
	}

	public void setVonKnoten(final StreckenKnoten newVonKnoten) {
		if (newVonKnoten != vonKnoten) {
			NotificationChain msgs = null;
			if (vonKnoten != null) {
				msgs = ((InternalEObject) vonKnoten).eInverseRemove(this,
						11, StreckenKnoten.class, msgs);
			}
			if (newVonKnoten != null) {
				msgs = ((InternalEObject) newVonKnoten).eInverseAdd(this,
						11, StreckenKnoten.class, msgs);
			}
			msgs = basicSetVonKnoten(newVonKnoten, msgs);
			if (msgs != null) {
				msgs.dispatch();
			}
		} else if (eNotificationRequired()) {
			eNotify(new ENotificationImpl(this, Notification.SET, 8, newVonKnoten, newVonKnoten));
		}
	}

	public EList<StreckenTeilAbschnitt> getStreckenTeilAbschnitt() {
		if (streckenTeilAbschnitt == null) {
			streckenTeilAbschnitt = new EObjectContainmentEList<StreckenTeilAbschnitt>(StreckenTeilAbschnitt.class, this,
					9);
		}
		return streckenTeilAbschnitt;
	}

	public EList<AnzeigeQuerschnitt> getAnzeigeQuerschnitt() {
		if (anzeigeQuerschnitt == null) {
			anzeigeQuerschnitt = new EObjectContainmentEList<AnzeigeQuerschnitt>(AnzeigeQuerschnitt.class, this,
					10);
		}
		return anzeigeQuerschnitt;
	}

	public EList<MessQuerschnitt> getActivateables() {
		if (activateables == null) {
			activateables = new EObjectContainmentWithInverseEList<MessQuerschnitt>(MessQuerschnitt.class, this,
					11, 3) {
				private static final long serialVersionUID = 1L;

				@Override
				public Class<?> getInverseFeatureClass() {
					return Activateable.class;
				}
			};
		}
		return activateables;
	}

	public AeusseresStrassenSegment getStrassenSegment() {
		return getModellObjekt();
	}

	public void setStrassenSegment(final AeusseresStrassenSegment newStrassenSegment) {
		setModellObjekt(newStrassenSegment);
	}

	public Double computeLaenge() {
		return ((KdStrassenSegment.Daten) getModellObjekt().getKdStrassenSegment().getDatum()).getLaenge().getValue();
	}

	public EList<MessQuerschnitt> getMessQuerschnitte() {
		return getActivateables();
	}

	public RealerStreckenAbschnitt<AeusseresStrassenSegment> getAktiverStreckenAbschnitt() {
		return this;
	}

	public StreckenEintraegeContainer<?> getStreckenEintraegeContainer() {
		return (StreckenEintraegeContainer<?>) getActivateableContainer();
	}

	public void setStreckenEintraegeContainer(final StreckenEintraegeContainer<?> container) {
		setActivateableContainer(container);
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(final InternalEObject otherEnd, final int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				if (eInternalContainer() != null) {
					msgs = eBasicRemoveFromContainer(msgs);
				}
				return basicSetActivateableContainer((ActivateableContainer<?>) otherEnd, msgs);
			case 7:
				if (nachKnoten != null) {
					msgs = ((InternalEObject) nachKnoten).eInverseRemove(this,
							10, StreckenKnoten.class, msgs);
				}
				return basicSetNachKnoten((StreckenKnoten) otherEnd, msgs);
			case 8:
				if (vonKnoten != null) {
					msgs = ((InternalEObject) vonKnoten).eInverseRemove(this,
							11, StreckenKnoten.class, msgs);
				}
				return basicSetVonKnoten((StreckenKnoten) otherEnd, msgs);
			case 11:
				return ((InternalEList<InternalEObject>) (InternalEList<?>) getActivateables()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(final InternalEObject otherEnd, final int featureID, final NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetActivateableContainer(null, msgs);
			case 7:
				return basicSetNachKnoten(null, msgs);
			case 8:
				return basicSetVonKnoten(null, msgs);
			case 9:
				return ((InternalEList<?>) getStreckenTeilAbschnitt()).basicRemove(otherEnd, msgs);
			case 10:
				return ((InternalEList<?>) getAnzeigeQuerschnitt()).basicRemove(otherEnd, msgs);
			case 11:
				return ((InternalEList<?>) getActivateables()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(final NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case 4:
				return eInternalContainer().eInverseRemove(this, 4, ActivateableContainer.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case 2:
				return getState();
			case 3:
				return getInternalState();
			case 4:
				return getActivateableContainer();
			case 5:
				return getWegBisher();
			case 6:
				return getLaenge();
			case 7:
				if (resolve) {
					return getNachKnoten();
				}
				return basicGetNachKnoten();
			case 8:
				if (resolve) {
					return getVonKnoten();
				}
				return basicGetVonKnoten();
			case 9:
				return getStreckenTeilAbschnitt();
			case 10:
				return getAnzeigeQuerschnitt();
			case 11:
				return getActivateables();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case 2:
				setState((ActivationState) newValue);
				return;
			case 3:
				setInternalState((ActivationState) newValue);
				return;
			case 4:
				setActivateableContainer((ActivateableContainer<?>) newValue);
				return;
			case 5:
				setWegBisher((Double) newValue);
				return;
			case 6:
				setLaenge((Double) newValue);
				return;
			case 7:
				setNachKnoten((StreckenKnoten) newValue);
				return;
			case 8:
				setVonKnoten((StreckenKnoten) newValue);
				return;
			case 9:
				getStreckenTeilAbschnitt().clear();
				getStreckenTeilAbschnitt().addAll((Collection<? extends StreckenTeilAbschnitt>) newValue);
				return;
			case 10:
				getAnzeigeQuerschnitt().clear();
				getAnzeigeQuerschnitt().addAll((Collection<? extends AnzeigeQuerschnitt>) newValue);
				return;
			case 11:
				getActivateables().clear();
				getActivateables().addAll((Collection<? extends MessQuerschnitt>) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case 2:
				setState(STATE_EDEFAULT);
				return;
			case 3:
				setInternalState(INTERNAL_STATE_EDEFAULT);
				return;
			case 4:
				setActivateableContainer((ActivateableContainer<?>) null);
				return;
			case 5:
				setWegBisher(WEG_BISHER_EDEFAULT);
				return;
			case 6:
				setLaenge(LAENGE_EDEFAULT);
				return;
			case 7:
				setNachKnoten((StreckenKnoten) null);
				return;
			case 8:
				setVonKnoten((StreckenKnoten) null);
				return;
			case 9:
				getStreckenTeilAbschnitt().clear();
				return;
			case 10:
				getAnzeigeQuerschnitt().clear();
				return;
			case 11:
				getActivateables().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case 2:
				return getState() != STATE_EDEFAULT;
			case 3:
				return internalState != INTERNAL_STATE_EDEFAULT;
			case 4:
				return getActivateableContainer() != null;
			case 5:
				return wegBisher != WEG_BISHER_EDEFAULT;
			case 6:
				return LAENGE_EDEFAULT == null ? laenge != null : !LAENGE_EDEFAULT.equals(laenge);
			case 7:
				return nachKnoten != null;
			case 8:
				return vonKnoten != null;
			case 9:
				return streckenTeilAbschnitt != null && !streckenTeilAbschnitt.isEmpty();
			case 10:
				return anzeigeQuerschnitt != null && !anzeigeQuerschnitt.isEmpty();
			case 11:
				return activateables != null && !activateables.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (derivedFeatureID) {
				case 2:
					return 1;
				case 3:
					return 2;
				case 4:
					return 3;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (derivedFeatureID) {
				case 5:
					return 4;
				case 6:
					return 5;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenEintrag.class) {
			switch (derivedFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == StreckenAbschnitt.class) {
			switch (derivedFeatureID) {
				case 7:
					return 6;
				case 8:
					return 7;
				case 9:
					return 8;
				case 10:
					return 9;
				default:
					return -1;
			}
		}
		if (baseClass == ActivateableContainer.class) {
			switch (derivedFeatureID) {
				case 11:
					return 4;
				default:
					return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		if (baseClass == Activateable.class) {
			switch (baseFeatureID) {
				case 1:
					return 2;
				case 2:
					return 3;
				case 3:
					return 4;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenZugEintrag.class) {
			switch (baseFeatureID) {
				case 4:
					return 5;
				case 5:
					return 6;
				default:
					return -1;
			}
		}
		if (baseClass == StreckenEintrag.class) {
			switch (baseFeatureID) {
				default:
					return -1;
			}
		}
		if (baseClass == StreckenAbschnitt.class) {
			switch (baseFeatureID) {
				case 6:
					return 7;
				case 7:
					return 8;
				case 8:
					return 9;
				case 9:
					return 10;
				default:
					return -1;
			}
		}
		if (baseClass == ActivateableContainer.class) {
			switch (baseFeatureID) {
				case 4:
					return 11;
				default:
					return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) { return super.toString(); }

		final StringBuilder result = new StringBuilder(super.toString());
		result.append(" (internalState: "); //$NON-NLS-1$
		result.append(internalState);
		result.append(", wegBisher: "); //$NON-NLS-1$
		result.append(wegBisher);
		result.append(", laenge: "); //$NON-NLS-1$
		result.append(laenge);
		result.append(')');
		return result.toString();
	}

} //AeussererStreckenAbschnittImpl
