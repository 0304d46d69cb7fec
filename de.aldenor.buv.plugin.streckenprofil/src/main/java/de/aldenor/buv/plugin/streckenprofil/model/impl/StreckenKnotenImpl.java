package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ASACAktiverSAAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.ActivateableStateAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.AktiverStreckenAbschnittLaengeAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.AktiverStreckenAbschnittNameAdapter;
import de.aldenor.buv.plugin.streckenprofil.model.adapter.WegeAdapter;
import de.aldenor.buv.plugin.streckenprofil.util.Activateables;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenKnoten;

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
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Knoten</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getState <em>State</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getInternalState <em>Internal State</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getActivateableContainer <em>Activateable Container</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getActivateables <em>Activateables</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getWegBisher <em>Weg Bisher</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getLaenge <em>Laenge</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getInternalAktiverStreckenAbschnitt <em>Internal Aktiver Strecken Abschnitt</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getAktiverStreckenAbschnitt <em>Aktiver Strecken Abschnitt</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getVonStrecke <em>Von Strecke</em>}</li>
 * <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.StreckenKnotenImpl#getNachStrecke <em>Nach Strecke</em>}</li>
 * </ul>
 *
 */
public class StreckenKnotenImpl extends StoerfallIndikatorContainerImpl<StrassenKnoten> implements StreckenKnoten {
  /**
   * The default value of the '{@link #getState() <em>State</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getState()
   * @generated
   * @ordered
   */
  protected static final ActivationState STATE_EDEFAULT = ActivationState.INACTIVE;

  /**
   * The default value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInternalState()
   * @generated
   * @ordered
   */
  protected static final ActivationState INTERNAL_STATE_EDEFAULT = ActivationState.INACTIVE;

  /**
   * The cached value of the '{@link #getInternalState() <em>Internal State</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInternalState()
   * @generated
   * @ordered
   */
  protected ActivationState internalState = INTERNAL_STATE_EDEFAULT;

  /**
   * The cached value of the '{@link #getActivateables() <em>Activateables</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getActivateables()
   * @generated
   * @ordered
   */
  protected EList<InnererStreckenAbschnitt> activateables;

  /**
   * The default value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWegBisher()
   * @generated NOT
   * @ordered
   */
  protected static final double WEG_BISHER_EDEFAULT = 0.0D;

  /**
   * The cached value of the '{@link #getWegBisher() <em>Weg Bisher</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getWegBisher()
   * @generated
   * @ordered
   */
  protected double wegBisher = WEG_BISHER_EDEFAULT;

  /**
   * The default value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLaenge()
   * @generated NOT
   * @ordered
   */
  protected static final Double LAENGE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getLaenge() <em>Laenge</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getLaenge()
   * @generated
   * @ordered
   */
  protected Double laenge = LAENGE_EDEFAULT;

  /**
   * The cached value of the '{@link #getInternalAktiverStreckenAbschnitt() <em>Internal Aktiver Strecken Abschnitt</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getInternalAktiverStreckenAbschnitt()
   * @generated
   * @ordered
   */
  protected InnererStreckenAbschnitt internalAktiverStreckenAbschnitt;

  /**
   * The cached value of the '{@link #getVonStrecke() <em>Von Strecke</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getVonStrecke()
   * @generated
   * @ordered
   */
  protected StreckenAbschnitt vonStrecke;

  /**
   * The cached value of the '{@link #getNachStrecke() <em>Nach Strecke</em>}' reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getNachStrecke()
   * @generated
   * @ordered
   */
  protected StreckenAbschnitt nachStrecke;

  /**
   * <!-- begin-user-doc -->
   * Erzeugt ein neues {@code StreckenKnoten}-Objekt.
   * <!-- end-user-doc -->
   * @generated NOT
   */
  protected StreckenKnotenImpl() {
    super();

    // Die Adapter melden sich im Konstruktor selbst an diesem Objekt an.
    new ActivateableStateAdapter(this);

    new AktiverStreckenAbschnittNameAdapter(this);
    new AktiverStreckenAbschnittLaengeAdapter(this);
    new WegeAdapter(this);
    new ASACAktiverSAAdapter(this);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return StreckenprofilPackage.Literals.STRECKEN_KNOTEN;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public ActivationState getState() {
    return this.getInternalState();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setState(final ActivationState newValue) {
    Activateables.dispatchSetActive(this, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ActivationState getInternalState() {
    return internalState;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setInternalState(final ActivationState newInternalState) {
    ActivationState oldInternalState = internalState;
    internalState = newInternalState == null ? INTERNAL_STATE_EDEFAULT : newInternalState;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldInternalState, internalState));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public ActivateableContainer<?> getActivateableContainer() {
    if (eContainerFeatureID() != 4) return null;
    return (ActivateableContainer<?>)eInternalContainer();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetActivateableContainer(ActivateableContainer<?> newActivateableContainer, NotificationChain msgs) {
    msgs = eBasicSetContainer((InternalEObject)newActivateableContainer, 4, msgs);
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setActivateableContainer(ActivateableContainer<?> newActivateableContainer) {
    if (newActivateableContainer != eInternalContainer() || (eContainerFeatureID() != 4 && newActivateableContainer != null)) {
      if (EcoreUtil.isAncestor(this, newActivateableContainer))
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      if (newActivateableContainer != null)
        msgs = ((InternalEObject)newActivateableContainer).eInverseAdd(this, 4, ActivateableContainer.class, msgs);
      msgs = basicSetActivateableContainer(newActivateableContainer, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 4, newActivateableContainer, newActivateableContainer));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public EList<InnererStreckenAbschnitt> getActivateables() {
    if (activateables == null) {
      activateables = new EObjectContainmentWithInverseEList<InnererStreckenAbschnitt>(InnererStreckenAbschnitt.class, this, 5, 3) {
        private static final long serialVersionUID = 1L;

				@Override
				public Class<?> getInverseFeatureClass() {
          return Activateable.class;
        }
      };
    }
    return activateables;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public double getWegBisher() {
    return wegBisher;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setWegBisher(double newWegBisher) {
    double oldWegBisher = wegBisher;
    wegBisher = newWegBisher;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldWegBisher, wegBisher));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Double getLaenge() {
    return laenge;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setLaenge(final Double newLaenge) {
    Double oldLaenge = laenge;
    laenge = newLaenge;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 7, oldLaenge, laenge));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public InnererStreckenAbschnitt getInternalAktiverStreckenAbschnitt() {
    if (internalAktiverStreckenAbschnitt != null && internalAktiverStreckenAbschnitt.eIsProxy()) {
      InternalEObject oldInternalAktiverStreckenAbschnitt = (InternalEObject)internalAktiverStreckenAbschnitt;
      internalAktiverStreckenAbschnitt = (InnererStreckenAbschnitt)eResolveProxy(oldInternalAktiverStreckenAbschnitt);
      if (internalAktiverStreckenAbschnitt != oldInternalAktiverStreckenAbschnitt) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 8, oldInternalAktiverStreckenAbschnitt, internalAktiverStreckenAbschnitt));
      }
    }
    return internalAktiverStreckenAbschnitt;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public InnererStreckenAbschnitt basicGetInternalAktiverStreckenAbschnitt() {
    return internalAktiverStreckenAbschnitt;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setInternalAktiverStreckenAbschnitt(InnererStreckenAbschnitt newInternalAktiverStreckenAbschnitt) {
    InnererStreckenAbschnitt oldInternalAktiverStreckenAbschnitt = internalAktiverStreckenAbschnitt;
    internalAktiverStreckenAbschnitt = newInternalAktiverStreckenAbschnitt;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 8, oldInternalAktiverStreckenAbschnitt, internalAktiverStreckenAbschnitt));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public InnererStreckenAbschnitt getAktiverStreckenAbschnitt() {
    return this.getInternalAktiverStreckenAbschnitt();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setAktiverStreckenAbschnitt(final InnererStreckenAbschnitt newValue) {
    if (newValue != null) {
      newValue.setState(ActivationState.ACTIVE);
    }
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public StreckenAbschnitt getVonStrecke() {
    if (vonStrecke != null && vonStrecke.eIsProxy()) {
      InternalEObject oldVonStrecke = (InternalEObject)vonStrecke;
      vonStrecke = (StreckenAbschnitt)eResolveProxy(oldVonStrecke);
      if (vonStrecke != oldVonStrecke) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 10, oldVonStrecke, vonStrecke));
      }
    }
    return vonStrecke;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public StreckenAbschnitt basicGetVonStrecke() {
    return vonStrecke;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetVonStrecke(StreckenAbschnitt newVonStrecke, NotificationChain msgs) {
    StreckenAbschnitt oldVonStrecke = vonStrecke;
    vonStrecke = newVonStrecke;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 10, oldVonStrecke, newVonStrecke);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setVonStrecke(StreckenAbschnitt newVonStrecke) {
    if (newVonStrecke != vonStrecke) {
      NotificationChain msgs = null;
      if (vonStrecke != null)
        msgs = ((InternalEObject)vonStrecke).eInverseRemove(this, 6, StreckenAbschnitt.class, msgs);
      if (newVonStrecke != null)
        msgs = ((InternalEObject)newVonStrecke).eInverseAdd(this, 6, StreckenAbschnitt.class, msgs);
      msgs = basicSetVonStrecke(newVonStrecke, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 10, newVonStrecke, newVonStrecke));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public StreckenAbschnitt getNachStrecke() {
    if (nachStrecke != null && nachStrecke.eIsProxy()) {
      InternalEObject oldNachStrecke = (InternalEObject)nachStrecke;
      nachStrecke = (StreckenAbschnitt)eResolveProxy(oldNachStrecke);
      if (nachStrecke != oldNachStrecke) {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, 11, oldNachStrecke, nachStrecke));
      }
    }
    return nachStrecke;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public StreckenAbschnitt basicGetNachStrecke() {
    return nachStrecke;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public NotificationChain basicSetNachStrecke(StreckenAbschnitt newNachStrecke, NotificationChain msgs) {
    StreckenAbschnitt oldNachStrecke = nachStrecke;
    nachStrecke = newNachStrecke;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 11, oldNachStrecke, newNachStrecke);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setNachStrecke(StreckenAbschnitt newNachStrecke) {
    if (newNachStrecke != nachStrecke) {
      NotificationChain msgs = null;
      if (nachStrecke != null)
        msgs = ((InternalEObject)nachStrecke).eInverseRemove(this, 7, StreckenAbschnitt.class, msgs);
      if (newNachStrecke != null)
        msgs = ((InternalEObject)newNachStrecke).eInverseAdd(this, 7, StreckenAbschnitt.class, msgs);
      msgs = basicSetNachStrecke(newNachStrecke, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 11, newNachStrecke, newNachStrecke));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public StrassenKnoten getStrassenKnoten() {
    return this.getModellObjekt();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setStrassenKnoten(final StrassenKnoten strassenKnoten) {
    this.setModellObjekt(strassenKnoten);
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public EList<InnererStreckenAbschnitt> getInnereStreckenAbschnitte() {
    return this.getStreckenEintraege();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public Double computeLaenge() {
    final StreckenAbschnitt abschnitt = this.getAktiverStreckenAbschnitt();

    return (abschnitt != null) ? abschnitt.getLaenge() : null;
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public StreckenEintraegeContainer<?> getStreckenEintraegeContainer() {
    return (StreckenEintraegeContainer<?>) this.getActivateableContainer();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public void setStreckenEintraegeContainer(StreckenEintraegeContainer<?> container) {
    this.setActivateableContainer(container);
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public EList<InnererStreckenAbschnitt> getStreckenEintraege() {
    return this.getActivateables();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated NOT
   */
  @Override
  public EList<InnererStreckenAbschnitt> getStreckenZugEintraege() {
    return this.getActivateables();
	}

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 4:
        if (eInternalContainer() != null)
          msgs = eBasicRemoveFromContainer(msgs);
        return basicSetActivateableContainer((ActivateableContainer<?>)otherEnd, msgs);
      case 5:
        return ((InternalEList<InternalEObject>)(InternalEList<?>)getActivateables()).basicAdd(otherEnd, msgs);
      case 10:
        if (vonStrecke != null)
          msgs = ((InternalEObject)vonStrecke).eInverseRemove(this, 6, StreckenAbschnitt.class, msgs);
        return basicSetVonStrecke((StreckenAbschnitt)otherEnd, msgs);
      case 11:
        if (nachStrecke != null)
          msgs = ((InternalEObject)nachStrecke).eInverseRemove(this, 7, StreckenAbschnitt.class, msgs);
        return basicSetNachStrecke((StreckenAbschnitt)otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
    switch (featureID) {
      case 4:
        return basicSetActivateableContainer(null, msgs);
      case 5:
        return ((InternalEList<?>)getActivateables()).basicRemove(otherEnd, msgs);
      case 10:
        return basicSetVonStrecke(null, msgs);
      case 11:
        return basicSetNachStrecke(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
    switch (eContainerFeatureID()) {
      case 4:
        return eInternalContainer().eInverseRemove(this, 4, ActivateableContainer.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType) {
    switch (featureID) {
      case 2:
        return getState();
      case 3:
        return getInternalState();
      case 4:
        return getActivateableContainer();
      case 5:
        return getActivateables();
      case 6:
        return getWegBisher();
      case 7:
        return getLaenge();
      case 8:
        if (resolve) return getInternalAktiverStreckenAbschnitt();
        return basicGetInternalAktiverStreckenAbschnitt();
      case 9:
        return getAktiverStreckenAbschnitt();
      case 10:
        if (resolve) return getVonStrecke();
        return basicGetVonStrecke();
      case 11:
        if (resolve) return getNachStrecke();
        return basicGetNachStrecke();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue) {
    switch (featureID) {
      case 2:
        setState((ActivationState)newValue);
        return;
      case 3:
        setInternalState((ActivationState)newValue);
        return;
      case 4:
        setActivateableContainer((ActivateableContainer<?>)newValue);
        return;
      case 5:
        getActivateables().clear();
        getActivateables().addAll((Collection<? extends InnererStreckenAbschnitt>)newValue);
        return;
      case 6:
        setWegBisher((Double)newValue);
        return;
      case 7:
        setLaenge((Double)newValue);
        return;
      case 8:
        setInternalAktiverStreckenAbschnitt((InnererStreckenAbschnitt)newValue);
        return;
      case 9:
        setAktiverStreckenAbschnitt((InnererStreckenAbschnitt)newValue);
        return;
      case 10:
        setVonStrecke((StreckenAbschnitt)newValue);
        return;
      case 11:
        setNachStrecke((StreckenAbschnitt)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void eUnset(int featureID) {
    switch (featureID) {
      case 2:
        setState(STATE_EDEFAULT);
        return;
      case 3:
        setInternalState(INTERNAL_STATE_EDEFAULT);
        return;
      case 4:
        setActivateableContainer((ActivateableContainer<?>)null);
        return;
      case 5:
        getActivateables().clear();
        return;
      case 6:
        setWegBisher(WEG_BISHER_EDEFAULT);
        return;
      case 7:
        setLaenge(LAENGE_EDEFAULT);
        return;
      case 8:
        setInternalAktiverStreckenAbschnitt((InnererStreckenAbschnitt)null);
        return;
      case 9:
        setAktiverStreckenAbschnitt((InnererStreckenAbschnitt)null);
        return;
      case 10:
        setVonStrecke((StreckenAbschnitt)null);
        return;
      case 11:
        setNachStrecke((StreckenAbschnitt)null);
        return;
    }
    super.eUnset(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public boolean eIsSet(int featureID) {
    switch (featureID) {
      case 2:
        return getState() != STATE_EDEFAULT;
      case 3:
        return internalState != INTERNAL_STATE_EDEFAULT;
      case 4:
        return getActivateableContainer() != null;
      case 5:
        return activateables != null && !activateables.isEmpty();
      case 6:
        return wegBisher != WEG_BISHER_EDEFAULT;
      case 7:
        return LAENGE_EDEFAULT == null ? laenge != null : !LAENGE_EDEFAULT.equals(laenge);
      case 8:
        return internalAktiverStreckenAbschnitt != null;
      case 9:
        return getAktiverStreckenAbschnitt() != null;
      case 10:
        return vonStrecke != null;
      case 11:
        return nachStrecke != null;
    }
    return super.eIsSet(featureID);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eBaseStructuralFeatureID(int derivedFeatureID, Class<?> baseClass) {
    if (baseClass == Activateable.class) {
      switch (derivedFeatureID) {
        case 2: return 1;
        case 3: return 2;
        case 4: return 3;
        default: return -1;
      }
    }
    if (baseClass == ActivateableContainer.class) {
      switch (derivedFeatureID) {
        case 5: return 4;
        default: return -1;
      }
    }
    if (baseClass == StreckenZugEintrag.class) {
      switch (derivedFeatureID) {
        case 6: return 4;
        case 7: return 5;
        default: return -1;
      }
    }
    if (baseClass == StreckenZugEintraegeContainer.class) {
      switch (derivedFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == StreckenEintraegeContainer.class) {
      switch (derivedFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == StreckenEintrag.class) {
      switch (derivedFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == AlternativeStreckenAbschnitteContainer.class) {
      switch (derivedFeatureID) {
        case 8: return 7;
        case 9: return 8;
        default: return -1;
      }
    }
    return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public int eDerivedStructuralFeatureID(int baseFeatureID, Class<?> baseClass) {
    if (baseClass == Activateable.class) {
      switch (baseFeatureID) {
        case 1: return 2;
        case 2: return 3;
        case 3: return 4;
        default: return -1;
      }
    }
    if (baseClass == ActivateableContainer.class) {
      switch (baseFeatureID) {
        case 4: return 5;
        default: return -1;
      }
    }
    if (baseClass == StreckenZugEintrag.class) {
      switch (baseFeatureID) {
        case 4: return 6;
        case 5: return 7;
        default: return -1;
      }
    }
    if (baseClass == StreckenZugEintraegeContainer.class) {
      switch (baseFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == StreckenEintraegeContainer.class) {
      switch (baseFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == StreckenEintrag.class) {
      switch (baseFeatureID) {
        default: return -1;
      }
    }
    if (baseClass == AlternativeStreckenAbschnitteContainer.class) {
      switch (baseFeatureID) {
        case 7: return 8;
        case 8: return 9;
        default: return -1;
      }
    }
    return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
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
    result.append(')');
    return result.toString();
  }

} //StreckenKnotenImpl
