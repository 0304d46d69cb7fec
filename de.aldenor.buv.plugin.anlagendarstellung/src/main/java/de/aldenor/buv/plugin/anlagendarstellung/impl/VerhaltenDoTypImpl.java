package de.aldenor.buv.plugin.anlagendarstellung.impl;

import de.aldenor.buv.plugin.anlagendarstellung.AnlagendarstellungPackage;
import de.aldenor.buv.plugin.anlagendarstellung.VerhaltenDoTyp;
import de.aldenor.buv.plugin.dobj.model.impl.ConfiguratedDoTypImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc --> An implementation of the model object '
 * <em><b>Verhalten Do Typ</b></em>'. <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdIstZustand <em>Kontext Menue Id Ist Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdSollZustand <em>Kontext Menue Id Soll Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdHandSchaltung <em>Kontext Menue Id Hand Schaltung</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdSimulation <em>Kontext Menue Id Simulation</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdTrichter <em>Kontext Menue Id Trichter</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getKontextMenueIdParameter <em>Kontext Menue Id Parameter</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdIstZustand <em>Doppel Klick Id Ist Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdSollZustand <em>Doppel Klick Id Soll Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdHandSchaltung <em>Doppel Klick Id Hand Schaltung</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdSimulation <em>Doppel Klick Id Simulation</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdTrichter <em>Doppel Klick Id Trichter</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getDoppelKlickIdParameter <em>Doppel Klick Id Parameter</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdIstZustand <em>Tool Tip Id Ist Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdSollZustand <em>Tool Tip Id Soll Zustand</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdHandSchaltung <em>Tool Tip Id Hand Schaltung</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdSimulation <em>Tool Tip Id Simulation</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdTrichter <em>Tool Tip Id Trichter</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.anlagendarstellung.impl.VerhaltenDoTypImpl#getToolTipIdParameter <em>Tool Tip Id Parameter</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class VerhaltenDoTypImpl extends ConfiguratedDoTypImpl implements VerhaltenDoTyp {
	/**
	 * The default value of the '{@link #getKontextMenueIdIstZustand() <em>Kontext Menue Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_IST_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdIstZustand() <em>Kontext Menue Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdIstZustand = KONTEXT_MENUE_ID_IST_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontextMenueIdSollZustand() <em>Kontext Menue Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_SOLL_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdSollZustand() <em>Kontext Menue Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdSollZustand = KONTEXT_MENUE_ID_SOLL_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontextMenueIdHandSchaltung() <em>Kontext Menue Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_HAND_SCHALTUNG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdHandSchaltung() <em>Kontext Menue Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdHandSchaltung = KONTEXT_MENUE_ID_HAND_SCHALTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontextMenueIdSimulation() <em>Kontext Menue Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_SIMULATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdSimulation() <em>Kontext Menue Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdSimulation = KONTEXT_MENUE_ID_SIMULATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontextMenueIdTrichter() <em>Kontext Menue Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_TRICHTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdTrichter() <em>Kontext Menue Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdTrichter = KONTEXT_MENUE_ID_TRICHTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getKontextMenueIdParameter() <em>Kontext Menue Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdParameter()
	 * @generated
	 * @ordered
	 */
	protected static final String KONTEXT_MENUE_ID_PARAMETER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getKontextMenueIdParameter() <em>Kontext Menue Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getKontextMenueIdParameter()
	 * @generated
	 * @ordered
	 */
	protected String kontextMenueIdParameter = KONTEXT_MENUE_ID_PARAMETER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdIstZustand() <em>Doppel Klick Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_IST_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdIstZustand() <em>Doppel Klick Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdIstZustand = DOPPEL_KLICK_ID_IST_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdSollZustand() <em>Doppel Klick Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_SOLL_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdSollZustand() <em>Doppel Klick Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdSollZustand = DOPPEL_KLICK_ID_SOLL_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdHandSchaltung() <em>Doppel Klick Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_HAND_SCHALTUNG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdHandSchaltung() <em>Doppel Klick Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdHandSchaltung = DOPPEL_KLICK_ID_HAND_SCHALTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdSimulation() <em>Doppel Klick Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_SIMULATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdSimulation() <em>Doppel Klick Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdSimulation = DOPPEL_KLICK_ID_SIMULATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdTrichter() <em>Doppel Klick Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_TRICHTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdTrichter() <em>Doppel Klick Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdTrichter = DOPPEL_KLICK_ID_TRICHTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getDoppelKlickIdParameter() <em>Doppel Klick Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdParameter()
	 * @generated
	 * @ordered
	 */
	protected static final String DOPPEL_KLICK_ID_PARAMETER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDoppelKlickIdParameter() <em>Doppel Klick Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getDoppelKlickIdParameter()
	 * @generated
	 * @ordered
	 */
	protected String doppelKlickIdParameter = DOPPEL_KLICK_ID_PARAMETER_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdIstZustand() <em>Tool Tip Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_IST_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdIstZustand() <em>Tool Tip Id Ist Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdIstZustand()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdIstZustand = TOOL_TIP_ID_IST_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdSollZustand() <em>Tool Tip Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_SOLL_ZUSTAND_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdSollZustand() <em>Tool Tip Id Soll Zustand</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdSollZustand()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdSollZustand = TOOL_TIP_ID_SOLL_ZUSTAND_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdHandSchaltung() <em>Tool Tip Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_HAND_SCHALTUNG_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdHandSchaltung() <em>Tool Tip Id Hand Schaltung</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdHandSchaltung()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdHandSchaltung = TOOL_TIP_ID_HAND_SCHALTUNG_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdSimulation() <em>Tool Tip Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_SIMULATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdSimulation() <em>Tool Tip Id Simulation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdSimulation()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdSimulation = TOOL_TIP_ID_SIMULATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdTrichter() <em>Tool Tip Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_TRICHTER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdTrichter() <em>Tool Tip Id Trichter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdTrichter()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdTrichter = TOOL_TIP_ID_TRICHTER_EDEFAULT;

	/**
	 * The default value of the '{@link #getToolTipIdParameter() <em>Tool Tip Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdParameter()
	 * @generated
	 * @ordered
	 */
	protected static final String TOOL_TIP_ID_PARAMETER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getToolTipIdParameter() <em>Tool Tip Id Parameter</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 *
	 * @see #getToolTipIdParameter()
	 * @generated
	 * @ordered
	 */
	protected String toolTipIdParameter = TOOL_TIP_ID_PARAMETER_EDEFAULT;

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	protected VerhaltenDoTypImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return AnlagendarstellungPackage.Literals.VERHALTEN_DO_TYP;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdIstZustand() {
		return this.kontextMenueIdIstZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdIstZustand(final String newKontextMenueIdIstZustand) {
		final String oldKontextMenueIdIstZustand = this.kontextMenueIdIstZustand;
		this.kontextMenueIdIstZustand = newKontextMenueIdIstZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND, oldKontextMenueIdIstZustand,
					this.kontextMenueIdIstZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdSollZustand() {
		return this.kontextMenueIdSollZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdSollZustand(final String newKontextMenueIdSollZustand) {
		final String oldKontextMenueIdSollZustand = this.kontextMenueIdSollZustand;
		this.kontextMenueIdSollZustand = newKontextMenueIdSollZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND, oldKontextMenueIdSollZustand,
					this.kontextMenueIdSollZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdHandSchaltung() {
		return this.kontextMenueIdHandSchaltung;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdHandSchaltung(final String newKontextMenueIdHandSchaltung) {
		final String oldKontextMenueIdHandSchaltung = this.kontextMenueIdHandSchaltung;
		this.kontextMenueIdHandSchaltung = newKontextMenueIdHandSchaltung;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG, oldKontextMenueIdHandSchaltung,
					this.kontextMenueIdHandSchaltung));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdSimulation() {
		return this.kontextMenueIdSimulation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdSimulation(final String newKontextMenueIdSimulation) {
		final String oldKontextMenueIdSimulation = this.kontextMenueIdSimulation;
		this.kontextMenueIdSimulation = newKontextMenueIdSimulation;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION, oldKontextMenueIdSimulation,
					this.kontextMenueIdSimulation));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdTrichter() {
		return this.kontextMenueIdTrichter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdTrichter(final String newKontextMenueIdTrichter) {
		final String oldKontextMenueIdTrichter = this.kontextMenueIdTrichter;
		this.kontextMenueIdTrichter = newKontextMenueIdTrichter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER, oldKontextMenueIdTrichter,
					this.kontextMenueIdTrichter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getKontextMenueIdParameter() {
		return this.kontextMenueIdParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setKontextMenueIdParameter(final String newKontextMenueIdParameter) {
		final String oldKontextMenueIdParameter = this.kontextMenueIdParameter;
		this.kontextMenueIdParameter = newKontextMenueIdParameter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER, oldKontextMenueIdParameter,
					this.kontextMenueIdParameter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdIstZustand() {
		return this.doppelKlickIdIstZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdIstZustand(final String newDoppelKlickIdIstZustand) {
		final String oldDoppelKlickIdIstZustand = this.doppelKlickIdIstZustand;
		this.doppelKlickIdIstZustand = newDoppelKlickIdIstZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND, oldDoppelKlickIdIstZustand,
					this.doppelKlickIdIstZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdSollZustand() {
		return this.doppelKlickIdSollZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdSollZustand(final String newDoppelKlickIdSollZustand) {
		final String oldDoppelKlickIdSollZustand = this.doppelKlickIdSollZustand;
		this.doppelKlickIdSollZustand = newDoppelKlickIdSollZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND, oldDoppelKlickIdSollZustand,
					this.doppelKlickIdSollZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdHandSchaltung() {
		return this.doppelKlickIdHandSchaltung;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdHandSchaltung(final String newDoppelKlickIdHandSchaltung) {
		final String oldDoppelKlickIdHandSchaltung = this.doppelKlickIdHandSchaltung;
		this.doppelKlickIdHandSchaltung = newDoppelKlickIdHandSchaltung;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG, oldDoppelKlickIdHandSchaltung,
					this.doppelKlickIdHandSchaltung));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdSimulation() {
		return this.doppelKlickIdSimulation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdSimulation(final String newDoppelKlickIdSimulation) {
		final String oldDoppelKlickIdSimulation = this.doppelKlickIdSimulation;
		this.doppelKlickIdSimulation = newDoppelKlickIdSimulation;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION, oldDoppelKlickIdSimulation,
					this.doppelKlickIdSimulation));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdTrichter() {
		return this.doppelKlickIdTrichter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdTrichter(final String newDoppelKlickIdTrichter) {
		final String oldDoppelKlickIdTrichter = this.doppelKlickIdTrichter;
		this.doppelKlickIdTrichter = newDoppelKlickIdTrichter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER, oldDoppelKlickIdTrichter,
					this.doppelKlickIdTrichter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getDoppelKlickIdParameter() {
		return this.doppelKlickIdParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setDoppelKlickIdParameter(final String newDoppelKlickIdParameter) {
		final String oldDoppelKlickIdParameter = this.doppelKlickIdParameter;
		this.doppelKlickIdParameter = newDoppelKlickIdParameter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER, oldDoppelKlickIdParameter,
					this.doppelKlickIdParameter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdIstZustand() {
		return this.toolTipIdIstZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdIstZustand(final String newToolTipIdIstZustand) {
		final String oldToolTipIdIstZustand = this.toolTipIdIstZustand;
		this.toolTipIdIstZustand = newToolTipIdIstZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND,
							oldToolTipIdIstZustand, this.toolTipIdIstZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdSollZustand() {
		return this.toolTipIdSollZustand;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdSollZustand(final String newToolTipIdSollZustand) {
		final String oldToolTipIdSollZustand = this.toolTipIdSollZustand;
		this.toolTipIdSollZustand = newToolTipIdSollZustand;
		if (this.eNotificationRequired()) {
			this.eNotify(
					new ENotificationImpl(this, Notification.SET, AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND,
							oldToolTipIdSollZustand, this.toolTipIdSollZustand));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdHandSchaltung() {
		return this.toolTipIdHandSchaltung;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdHandSchaltung(final String newToolTipIdHandSchaltung) {
		final String oldToolTipIdHandSchaltung = this.toolTipIdHandSchaltung;
		this.toolTipIdHandSchaltung = newToolTipIdHandSchaltung;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG, oldToolTipIdHandSchaltung,
					this.toolTipIdHandSchaltung));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdSimulation() {
		return this.toolTipIdSimulation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdSimulation(final String newToolTipIdSimulation) {
		final String oldToolTipIdSimulation = this.toolTipIdSimulation;
		this.toolTipIdSimulation = newToolTipIdSimulation;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION, oldToolTipIdSimulation,
					this.toolTipIdSimulation));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdTrichter() {
		return this.toolTipIdTrichter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdTrichter(final String newToolTipIdTrichter) {
		final String oldToolTipIdTrichter = this.toolTipIdTrichter;
		this.toolTipIdTrichter = newToolTipIdTrichter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER, oldToolTipIdTrichter,
					this.toolTipIdTrichter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String getToolTipIdParameter() {
		return this.toolTipIdParameter;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void setToolTipIdParameter(final String newToolTipIdParameter) {
		final String oldToolTipIdParameter = this.toolTipIdParameter;
		this.toolTipIdParameter = newToolTipIdParameter;
		if (this.eNotificationRequired()) {
			this.eNotify(new ENotificationImpl(this, Notification.SET,
					AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER, oldToolTipIdParameter,
					this.toolTipIdParameter));
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		switch (featureID) {
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND:
				return this.getKontextMenueIdIstZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND:
				return this.getKontextMenueIdSollZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG:
				return this.getKontextMenueIdHandSchaltung();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION:
				return this.getKontextMenueIdSimulation();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER:
				return this.getKontextMenueIdTrichter();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER:
				return this.getKontextMenueIdParameter();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND:
				return this.getDoppelKlickIdIstZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND:
				return this.getDoppelKlickIdSollZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG:
				return this.getDoppelKlickIdHandSchaltung();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION:
				return this.getDoppelKlickIdSimulation();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER:
				return this.getDoppelKlickIdTrichter();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER:
				return this.getDoppelKlickIdParameter();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND:
				return this.getToolTipIdIstZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND:
				return this.getToolTipIdSollZustand();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG:
				return this.getToolTipIdHandSchaltung();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION:
				return this.getToolTipIdSimulation();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER:
				return this.getToolTipIdTrichter();
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER:
				return this.getToolTipIdParameter();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eSet(final int featureID, final Object newValue) {
		switch (featureID) {
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND:
				this.setKontextMenueIdIstZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND:
				this.setKontextMenueIdSollZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG:
				this.setKontextMenueIdHandSchaltung((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION:
				this.setKontextMenueIdSimulation((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER:
				this.setKontextMenueIdTrichter((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER:
				this.setKontextMenueIdParameter((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND:
				this.setDoppelKlickIdIstZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND:
				this.setDoppelKlickIdSollZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG:
				this.setDoppelKlickIdHandSchaltung((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION:
				this.setDoppelKlickIdSimulation((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER:
				this.setDoppelKlickIdTrichter((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER:
				this.setDoppelKlickIdParameter((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND:
				this.setToolTipIdIstZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND:
				this.setToolTipIdSollZustand((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG:
				this.setToolTipIdHandSchaltung((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION:
				this.setToolTipIdSimulation((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER:
				this.setToolTipIdTrichter((String) newValue);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER:
				this.setToolTipIdParameter((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public void eUnset(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND:
				this.setKontextMenueIdIstZustand(KONTEXT_MENUE_ID_IST_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND:
				this.setKontextMenueIdSollZustand(KONTEXT_MENUE_ID_SOLL_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG:
				this.setKontextMenueIdHandSchaltung(KONTEXT_MENUE_ID_HAND_SCHALTUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION:
				this.setKontextMenueIdSimulation(KONTEXT_MENUE_ID_SIMULATION_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER:
				this.setKontextMenueIdTrichter(KONTEXT_MENUE_ID_TRICHTER_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER:
				this.setKontextMenueIdParameter(KONTEXT_MENUE_ID_PARAMETER_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND:
				this.setDoppelKlickIdIstZustand(DOPPEL_KLICK_ID_IST_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND:
				this.setDoppelKlickIdSollZustand(DOPPEL_KLICK_ID_SOLL_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG:
				this.setDoppelKlickIdHandSchaltung(DOPPEL_KLICK_ID_HAND_SCHALTUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION:
				this.setDoppelKlickIdSimulation(DOPPEL_KLICK_ID_SIMULATION_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER:
				this.setDoppelKlickIdTrichter(DOPPEL_KLICK_ID_TRICHTER_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER:
				this.setDoppelKlickIdParameter(DOPPEL_KLICK_ID_PARAMETER_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND:
				this.setToolTipIdIstZustand(TOOL_TIP_ID_IST_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND:
				this.setToolTipIdSollZustand(TOOL_TIP_ID_SOLL_ZUSTAND_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG:
				this.setToolTipIdHandSchaltung(TOOL_TIP_ID_HAND_SCHALTUNG_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION:
				this.setToolTipIdSimulation(TOOL_TIP_ID_SIMULATION_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER:
				this.setToolTipIdTrichter(TOOL_TIP_ID_TRICHTER_EDEFAULT);
				return;
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER:
				this.setToolTipIdParameter(TOOL_TIP_ID_PARAMETER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public boolean eIsSet(final int featureID) {
		switch (featureID) {
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_IST_ZUSTAND:
				return KONTEXT_MENUE_ID_IST_ZUSTAND_EDEFAULT == null ? this.kontextMenueIdIstZustand != null
						: !KONTEXT_MENUE_ID_IST_ZUSTAND_EDEFAULT.equals(this.kontextMenueIdIstZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SOLL_ZUSTAND:
				return KONTEXT_MENUE_ID_SOLL_ZUSTAND_EDEFAULT == null ? this.kontextMenueIdSollZustand != null
						: !KONTEXT_MENUE_ID_SOLL_ZUSTAND_EDEFAULT.equals(this.kontextMenueIdSollZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_HAND_SCHALTUNG:
				return KONTEXT_MENUE_ID_HAND_SCHALTUNG_EDEFAULT == null ? this.kontextMenueIdHandSchaltung != null
						: !KONTEXT_MENUE_ID_HAND_SCHALTUNG_EDEFAULT.equals(this.kontextMenueIdHandSchaltung);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_SIMULATION:
				return KONTEXT_MENUE_ID_SIMULATION_EDEFAULT == null ? this.kontextMenueIdSimulation != null
						: !KONTEXT_MENUE_ID_SIMULATION_EDEFAULT.equals(this.kontextMenueIdSimulation);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_TRICHTER:
				return KONTEXT_MENUE_ID_TRICHTER_EDEFAULT == null ? this.kontextMenueIdTrichter != null
						: !KONTEXT_MENUE_ID_TRICHTER_EDEFAULT.equals(this.kontextMenueIdTrichter);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__KONTEXT_MENUE_ID_PARAMETER:
				return KONTEXT_MENUE_ID_PARAMETER_EDEFAULT == null ? this.kontextMenueIdParameter != null
						: !KONTEXT_MENUE_ID_PARAMETER_EDEFAULT.equals(this.kontextMenueIdParameter);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_IST_ZUSTAND:
				return DOPPEL_KLICK_ID_IST_ZUSTAND_EDEFAULT == null ? this.doppelKlickIdIstZustand != null
						: !DOPPEL_KLICK_ID_IST_ZUSTAND_EDEFAULT.equals(this.doppelKlickIdIstZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SOLL_ZUSTAND:
				return DOPPEL_KLICK_ID_SOLL_ZUSTAND_EDEFAULT == null ? this.doppelKlickIdSollZustand != null
						: !DOPPEL_KLICK_ID_SOLL_ZUSTAND_EDEFAULT.equals(this.doppelKlickIdSollZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_HAND_SCHALTUNG:
				return DOPPEL_KLICK_ID_HAND_SCHALTUNG_EDEFAULT == null ? this.doppelKlickIdHandSchaltung != null
						: !DOPPEL_KLICK_ID_HAND_SCHALTUNG_EDEFAULT.equals(this.doppelKlickIdHandSchaltung);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_SIMULATION:
				return DOPPEL_KLICK_ID_SIMULATION_EDEFAULT == null ? this.doppelKlickIdSimulation != null
						: !DOPPEL_KLICK_ID_SIMULATION_EDEFAULT.equals(this.doppelKlickIdSimulation);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_TRICHTER:
				return DOPPEL_KLICK_ID_TRICHTER_EDEFAULT == null ? this.doppelKlickIdTrichter != null
						: !DOPPEL_KLICK_ID_TRICHTER_EDEFAULT.equals(this.doppelKlickIdTrichter);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__DOPPEL_KLICK_ID_PARAMETER:
				return DOPPEL_KLICK_ID_PARAMETER_EDEFAULT == null ? this.doppelKlickIdParameter != null
						: !DOPPEL_KLICK_ID_PARAMETER_EDEFAULT.equals(this.doppelKlickIdParameter);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_IST_ZUSTAND:
				return TOOL_TIP_ID_IST_ZUSTAND_EDEFAULT == null ? this.toolTipIdIstZustand != null
						: !TOOL_TIP_ID_IST_ZUSTAND_EDEFAULT.equals(this.toolTipIdIstZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SOLL_ZUSTAND:
				return TOOL_TIP_ID_SOLL_ZUSTAND_EDEFAULT == null ? this.toolTipIdSollZustand != null
						: !TOOL_TIP_ID_SOLL_ZUSTAND_EDEFAULT.equals(this.toolTipIdSollZustand);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_HAND_SCHALTUNG:
				return TOOL_TIP_ID_HAND_SCHALTUNG_EDEFAULT == null ? this.toolTipIdHandSchaltung != null
						: !TOOL_TIP_ID_HAND_SCHALTUNG_EDEFAULT.equals(this.toolTipIdHandSchaltung);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_SIMULATION:
				return TOOL_TIP_ID_SIMULATION_EDEFAULT == null ? this.toolTipIdSimulation != null
						: !TOOL_TIP_ID_SIMULATION_EDEFAULT.equals(this.toolTipIdSimulation);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_TRICHTER:
				return TOOL_TIP_ID_TRICHTER_EDEFAULT == null ? this.toolTipIdTrichter != null
						: !TOOL_TIP_ID_TRICHTER_EDEFAULT.equals(this.toolTipIdTrichter);
			case AnlagendarstellungPackage.VERHALTEN_DO_TYP__TOOL_TIP_ID_PARAMETER:
				return TOOL_TIP_ID_PARAMETER_EDEFAULT == null ? this.toolTipIdParameter != null
						: !TOOL_TIP_ID_PARAMETER_EDEFAULT.equals(this.toolTipIdParameter);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 *
	 * @generated
	 */
	@Override
	public String toString() {
		if (this.eIsProxy()) {
			return super.toString();
		}

		final StringBuffer result = new StringBuffer(super.toString());
		result.append(" (KontextMenueIdIstZustand: ");
		result.append(this.kontextMenueIdIstZustand);
		result.append(", KontextMenueIdSollZustand: ");
		result.append(this.kontextMenueIdSollZustand);
		result.append(", KontextMenueIdHandSchaltung: ");
		result.append(this.kontextMenueIdHandSchaltung);
		result.append(", KontextMenueIdSimulation: ");
		result.append(this.kontextMenueIdSimulation);
		result.append(", KontextMenueIdTrichter: ");
		result.append(this.kontextMenueIdTrichter);
		result.append(", KontextMenueIdParameter: ");
		result.append(this.kontextMenueIdParameter);
		result.append(", DoppelKlickIdIstZustand: ");
		result.append(this.doppelKlickIdIstZustand);
		result.append(", DoppelKlickIdSollZustand: ");
		result.append(this.doppelKlickIdSollZustand);
		result.append(", DoppelKlickIdHandSchaltung: ");
		result.append(this.doppelKlickIdHandSchaltung);
		result.append(", DoppelKlickIdSimulation: ");
		result.append(this.doppelKlickIdSimulation);
		result.append(", DoppelKlickIdTrichter: ");
		result.append(this.doppelKlickIdTrichter);
		result.append(", DoppelKlickIdParameter: ");
		result.append(this.doppelKlickIdParameter);
		result.append(", ToolTipIdIstZustand: ");
		result.append(this.toolTipIdIstZustand);
		result.append(", ToolTipIdSollZustand: ");
		result.append(this.toolTipIdSollZustand);
		result.append(", ToolTipIdHandSchaltung: ");
		result.append(this.toolTipIdHandSchaltung);
		result.append(", ToolTipIdSimulation: ");
		result.append(this.toolTipIdSimulation);
		result.append(", ToolTipIdTrichter: ");
		result.append(this.toolTipIdTrichter);
		result.append(", ToolTipIdParameter: ");
		result.append(this.toolTipIdParameter);
		result.append(')');
		return result.toString();
	}

} // VerhaltenDoTypImpl
