package de.aldenor.buv.plugin.streckenprofil.model.impl;

import de.aldenor.buv.plugin.streckenprofil.model.AchsenBeschreibung;
import de.aldenor.buv.plugin.streckenprofil.model.DiagrammEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.TypPrognoseTyp;

import java.util.Date;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Diagramm Eigenschaften</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getTypPrognoseTyp <em>Typ Prognose Typ</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getXAxisType <em>XAxis Type</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisTypAnzahl <em>YAxis Typ Anzahl</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisTypeGeschwindigkeit <em>YAxis Type Geschwindigkeit</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisBemessungsverkehrsstaerke <em>YAxis Bemessungsverkehrsstaerke</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisBemessungsverkehrsdichte <em>YAxis Bemessungsverkehrsdichte</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisFahrezeugdichte <em>YAxis Fahrezeugdichte</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getYAxisLKWAnteil <em>YAxis LKW Anteil</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#isGeschwindigkeitsLimitLinie <em>Geschwindigkeits Limit Linie</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#isGeschwindigkeitsLimitIcons <em>Geschwindigkeits Limit Icons</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#isAnzeigeQuerschnitteIcons <em>Anzeige Querschnitte Icons</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getHistorieStartZeitpunkt <em>Historie Start Zeitpunkt</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getHistorieEndZeitpunkt <em>Historie End Zeitpunkt</em>}</li>
 *   <li>{@link de.aldenor.buv.plugin.streckenprofil.model.impl.DiagrammEigenschaftenImpl#getSkalierungXAchse <em>Skalierung XAchse</em>}</li>
 * </ul>
 *
 * @generated
 */
public class DiagrammEigenschaftenImpl extends EObjectImpl implements DiagrammEigenschaften
{
	/**
	 * The default value of the '{@link #getTypPrognoseTyp() <em>Typ Prognose Typ</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypPrognoseTyp()
	 * @generated
	 * @ordered
	 */
	protected static final TypPrognoseTyp TYP_PROGNOSE_TYP_EDEFAULT = TypPrognoseTyp.ANALYSE;

	/**
	 * The cached value of the '{@link #getTypPrognoseTyp() <em>Typ Prognose Typ</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getTypPrognoseTyp()
	 * @generated
	 * @ordered
	 */
	protected TypPrognoseTyp typPrognoseTyp = TYP_PROGNOSE_TYP_EDEFAULT;

	/**
	 * The cached value of the '{@link #getXAxisType() <em>XAxis Type</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXAxisType()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung xAxisType;

	/**
	 * The cached value of the '{@link #getYAxisTypAnzahl() <em>YAxis Typ Anzahl</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisTypAnzahl()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisTypAnzahl;

	/**
	 * The cached value of the '{@link #getYAxisTypeGeschwindigkeit() <em>YAxis Type Geschwindigkeit</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisTypeGeschwindigkeit()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisTypeGeschwindigkeit;

	/**
	 * The cached value of the '{@link #getYAxisBemessungsverkehrsstaerke() <em>YAxis Bemessungsverkehrsstaerke</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisBemessungsverkehrsstaerke()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisBemessungsverkehrsstaerke;

	/**
	 * The cached value of the '{@link #getYAxisBemessungsverkehrsdichte() <em>YAxis Bemessungsverkehrsdichte</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisBemessungsverkehrsdichte()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisBemessungsverkehrsdichte;

	/**
	 * The cached value of the '{@link #getYAxisFahrezeugdichte() <em>YAxis Fahrezeugdichte</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisFahrezeugdichte()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisFahrezeugdichte;

	/**
	 * The cached value of the '{@link #getYAxisLKWAnteil() <em>YAxis LKW Anteil</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getYAxisLKWAnteil()
	 * @generated
	 * @ordered
	 */
	protected AchsenBeschreibung yAxisLKWAnteil;

	/**
	 * The default value of the '{@link #isGeschwindigkeitsLimitLinie() <em>Geschwindigkeits Limit Linie</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGeschwindigkeitsLimitLinie()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GESCHWINDIGKEITS_LIMIT_LINIE_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGeschwindigkeitsLimitLinie() <em>Geschwindigkeits Limit Linie</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGeschwindigkeitsLimitLinie()
	 * @generated
	 * @ordered
	 */
	protected boolean geschwindigkeitsLimitLinie = GESCHWINDIGKEITS_LIMIT_LINIE_EDEFAULT;

	/**
	 * The default value of the '{@link #isGeschwindigkeitsLimitIcons() <em>Geschwindigkeits Limit Icons</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGeschwindigkeitsLimitIcons()
	 * @generated
	 * @ordered
	 */
	protected static final boolean GESCHWINDIGKEITS_LIMIT_ICONS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isGeschwindigkeitsLimitIcons() <em>Geschwindigkeits Limit Icons</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isGeschwindigkeitsLimitIcons()
	 * @generated
	 * @ordered
	 */
	protected boolean geschwindigkeitsLimitIcons = GESCHWINDIGKEITS_LIMIT_ICONS_EDEFAULT;

	/**
	 * The default value of the '{@link #isAnzeigeQuerschnitteIcons() <em>Anzeige Querschnitte Icons</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnzeigeQuerschnitteIcons()
	 * @generated
	 * @ordered
	 */
	protected static final boolean ANZEIGE_QUERSCHNITTE_ICONS_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isAnzeigeQuerschnitteIcons() <em>Anzeige Querschnitte Icons</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isAnzeigeQuerschnitteIcons()
	 * @generated
	 * @ordered
	 */
	protected boolean anzeigeQuerschnitteIcons = ANZEIGE_QUERSCHNITTE_ICONS_EDEFAULT;

	/**
	 * The default value of the '{@link #getHistorieStartZeitpunkt() <em>Historie Start Zeitpunkt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHistorieStartZeitpunkt()
	 * @generated
	 * @ordered
	 */
	protected static final Date HISTORIE_START_ZEITPUNKT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHistorieStartZeitpunkt() <em>Historie Start Zeitpunkt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHistorieStartZeitpunkt()
	 * @generated
	 * @ordered
	 */
	protected Date historieStartZeitpunkt = HISTORIE_START_ZEITPUNKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getHistorieEndZeitpunkt() <em>Historie End Zeitpunkt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHistorieEndZeitpunkt()
	 * @generated
	 * @ordered
	 */
	protected static final Date HISTORIE_END_ZEITPUNKT_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getHistorieEndZeitpunkt() <em>Historie End Zeitpunkt</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getHistorieEndZeitpunkt()
	 * @generated
	 * @ordered
	 */
	protected Date historieEndZeitpunkt = HISTORIE_END_ZEITPUNKT_EDEFAULT;

	/**
	 * The default value of the '{@link #getSkalierungXAchse() <em>Skalierung XAchse</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkalierungXAchse()
	 * @generated
	 * @ordered
	 */
	protected static final float SKALIERUNG_XACHSE_EDEFAULT = 700.0F;

	/**
	 * The cached value of the '{@link #getSkalierungXAchse() <em>Skalierung XAchse</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSkalierungXAchse()
	 * @generated
	 * @ordered
	 */
	protected float skalierungXAchse = SKALIERUNG_XACHSE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DiagrammEigenschaftenImpl()
	{
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass()
	{
		return StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public TypPrognoseTyp getTypPrognoseTyp()
	{
		return typPrognoseTyp;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setTypPrognoseTyp(TypPrognoseTyp newTypPrognoseTyp)
	{
		TypPrognoseTyp oldTypPrognoseTyp = typPrognoseTyp;
		typPrognoseTyp = newTypPrognoseTyp == null ? TYP_PROGNOSE_TYP_EDEFAULT : newTypPrognoseTyp;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldTypPrognoseTyp, typPrognoseTyp));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getXAxisType()
	{
		return xAxisType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetXAxisType(AchsenBeschreibung newXAxisType, NotificationChain msgs)
	{
		AchsenBeschreibung oldXAxisType = xAxisType;
		xAxisType = newXAxisType;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 1, oldXAxisType, newXAxisType);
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
	public void setXAxisType(AchsenBeschreibung newXAxisType)
	{
		if (newXAxisType != xAxisType)
		{
			NotificationChain msgs = null;
			if (xAxisType != null)
				msgs = ((InternalEObject)xAxisType).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			if (newXAxisType != null)
				msgs = ((InternalEObject)newXAxisType).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 1, null, msgs);
			msgs = basicSetXAxisType(newXAxisType, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, newXAxisType, newXAxisType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisTypAnzahl()
	{
		return yAxisTypAnzahl;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisTypAnzahl(AchsenBeschreibung newYAxisTypAnzahl, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisTypAnzahl = yAxisTypAnzahl;
		yAxisTypAnzahl = newYAxisTypAnzahl;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 2, oldYAxisTypAnzahl, newYAxisTypAnzahl);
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
	public void setYAxisTypAnzahl(AchsenBeschreibung newYAxisTypAnzahl)
	{
		if (newYAxisTypAnzahl != yAxisTypAnzahl)
		{
			NotificationChain msgs = null;
			if (yAxisTypAnzahl != null)
				msgs = ((InternalEObject)yAxisTypAnzahl).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			if (newYAxisTypAnzahl != null)
				msgs = ((InternalEObject)newYAxisTypAnzahl).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 2, null, msgs);
			msgs = basicSetYAxisTypAnzahl(newYAxisTypAnzahl, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, newYAxisTypAnzahl, newYAxisTypAnzahl));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisTypeGeschwindigkeit()
	{
		return yAxisTypeGeschwindigkeit;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisTypeGeschwindigkeit(AchsenBeschreibung newYAxisTypeGeschwindigkeit, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisTypeGeschwindigkeit = yAxisTypeGeschwindigkeit;
		yAxisTypeGeschwindigkeit = newYAxisTypeGeschwindigkeit;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldYAxisTypeGeschwindigkeit, newYAxisTypeGeschwindigkeit);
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
	public void setYAxisTypeGeschwindigkeit(AchsenBeschreibung newYAxisTypeGeschwindigkeit)
	{
		if (newYAxisTypeGeschwindigkeit != yAxisTypeGeschwindigkeit)
		{
			NotificationChain msgs = null;
			if (yAxisTypeGeschwindigkeit != null)
				msgs = ((InternalEObject)yAxisTypeGeschwindigkeit).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newYAxisTypeGeschwindigkeit != null)
				msgs = ((InternalEObject)newYAxisTypeGeschwindigkeit).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetYAxisTypeGeschwindigkeit(newYAxisTypeGeschwindigkeit, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newYAxisTypeGeschwindigkeit, newYAxisTypeGeschwindigkeit));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisBemessungsverkehrsstaerke()
	{
		return yAxisBemessungsverkehrsstaerke;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisBemessungsverkehrsstaerke(AchsenBeschreibung newYAxisBemessungsverkehrsstaerke, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisBemessungsverkehrsstaerke = yAxisBemessungsverkehrsstaerke;
		yAxisBemessungsverkehrsstaerke = newYAxisBemessungsverkehrsstaerke;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldYAxisBemessungsverkehrsstaerke, newYAxisBemessungsverkehrsstaerke);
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
	public void setYAxisBemessungsverkehrsstaerke(AchsenBeschreibung newYAxisBemessungsverkehrsstaerke)
	{
		if (newYAxisBemessungsverkehrsstaerke != yAxisBemessungsverkehrsstaerke)
		{
			NotificationChain msgs = null;
			if (yAxisBemessungsverkehrsstaerke != null)
				msgs = ((InternalEObject)yAxisBemessungsverkehrsstaerke).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newYAxisBemessungsverkehrsstaerke != null)
				msgs = ((InternalEObject)newYAxisBemessungsverkehrsstaerke).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetYAxisBemessungsverkehrsstaerke(newYAxisBemessungsverkehrsstaerke, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newYAxisBemessungsverkehrsstaerke, newYAxisBemessungsverkehrsstaerke));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisBemessungsverkehrsdichte()
	{
		return yAxisBemessungsverkehrsdichte;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisBemessungsverkehrsdichte(AchsenBeschreibung newYAxisBemessungsverkehrsdichte, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisBemessungsverkehrsdichte = yAxisBemessungsverkehrsdichte;
		yAxisBemessungsverkehrsdichte = newYAxisBemessungsverkehrsdichte;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldYAxisBemessungsverkehrsdichte, newYAxisBemessungsverkehrsdichte);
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
	public void setYAxisBemessungsverkehrsdichte(AchsenBeschreibung newYAxisBemessungsverkehrsdichte)
	{
		if (newYAxisBemessungsverkehrsdichte != yAxisBemessungsverkehrsdichte)
		{
			NotificationChain msgs = null;
			if (yAxisBemessungsverkehrsdichte != null)
				msgs = ((InternalEObject)yAxisBemessungsverkehrsdichte).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newYAxisBemessungsverkehrsdichte != null)
				msgs = ((InternalEObject)newYAxisBemessungsverkehrsdichte).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetYAxisBemessungsverkehrsdichte(newYAxisBemessungsverkehrsdichte, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newYAxisBemessungsverkehrsdichte, newYAxisBemessungsverkehrsdichte));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisFahrezeugdichte()
	{
		return yAxisFahrezeugdichte;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisFahrezeugdichte(AchsenBeschreibung newYAxisFahrezeugdichte, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisFahrezeugdichte = yAxisFahrezeugdichte;
		yAxisFahrezeugdichte = newYAxisFahrezeugdichte;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 6, oldYAxisFahrezeugdichte, newYAxisFahrezeugdichte);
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
	public void setYAxisFahrezeugdichte(AchsenBeschreibung newYAxisFahrezeugdichte)
	{
		if (newYAxisFahrezeugdichte != yAxisFahrezeugdichte)
		{
			NotificationChain msgs = null;
			if (yAxisFahrezeugdichte != null)
				msgs = ((InternalEObject)yAxisFahrezeugdichte).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			if (newYAxisFahrezeugdichte != null)
				msgs = ((InternalEObject)newYAxisFahrezeugdichte).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 6, null, msgs);
			msgs = basicSetYAxisFahrezeugdichte(newYAxisFahrezeugdichte, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, newYAxisFahrezeugdichte, newYAxisFahrezeugdichte));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public AchsenBeschreibung getYAxisLKWAnteil()
	{
		return yAxisLKWAnteil;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetYAxisLKWAnteil(AchsenBeschreibung newYAxisLKWAnteil, NotificationChain msgs)
	{
		AchsenBeschreibung oldYAxisLKWAnteil = yAxisLKWAnteil;
		yAxisLKWAnteil = newYAxisLKWAnteil;
		if (eNotificationRequired())
		{
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 7, oldYAxisLKWAnteil, newYAxisLKWAnteil);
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
	public void setYAxisLKWAnteil(AchsenBeschreibung newYAxisLKWAnteil)
	{
		if (newYAxisLKWAnteil != yAxisLKWAnteil)
		{
			NotificationChain msgs = null;
			if (yAxisLKWAnteil != null)
				msgs = ((InternalEObject)yAxisLKWAnteil).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			if (newYAxisLKWAnteil != null)
				msgs = ((InternalEObject)newYAxisLKWAnteil).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 7, null, msgs);
			msgs = basicSetYAxisLKWAnteil(newYAxisLKWAnteil, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, newYAxisLKWAnteil, newYAxisLKWAnteil));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isGeschwindigkeitsLimitLinie()
	{
		return geschwindigkeitsLimitLinie;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGeschwindigkeitsLimitLinie(boolean newGeschwindigkeitsLimitLinie)
	{
		boolean oldGeschwindigkeitsLimitLinie = geschwindigkeitsLimitLinie;
		geschwindigkeitsLimitLinie = newGeschwindigkeitsLimitLinie;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldGeschwindigkeitsLimitLinie, geschwindigkeitsLimitLinie));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isGeschwindigkeitsLimitIcons()
	{
		return geschwindigkeitsLimitIcons;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setGeschwindigkeitsLimitIcons(boolean newGeschwindigkeitsLimitIcons)
	{
		boolean oldGeschwindigkeitsLimitIcons = geschwindigkeitsLimitIcons;
		geschwindigkeitsLimitIcons = newGeschwindigkeitsLimitIcons;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldGeschwindigkeitsLimitIcons, geschwindigkeitsLimitIcons));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isAnzeigeQuerschnitteIcons()
	{
		return anzeigeQuerschnitteIcons;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setAnzeigeQuerschnitteIcons(boolean newAnzeigeQuerschnitteIcons)
	{
		boolean oldAnzeigeQuerschnitteIcons = anzeigeQuerschnitteIcons;
		anzeigeQuerschnitteIcons = newAnzeigeQuerschnitteIcons;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldAnzeigeQuerschnitteIcons, anzeigeQuerschnitteIcons));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getHistorieStartZeitpunkt()
	{
		return historieStartZeitpunkt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHistorieStartZeitpunkt(Date newHistorieStartZeitpunkt)
	{
		Date oldHistorieStartZeitpunkt = historieStartZeitpunkt;
		historieStartZeitpunkt = newHistorieStartZeitpunkt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldHistorieStartZeitpunkt, historieStartZeitpunkt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Date getHistorieEndZeitpunkt()
	{
		return historieEndZeitpunkt;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setHistorieEndZeitpunkt(Date newHistorieEndZeitpunkt)
	{
		Date oldHistorieEndZeitpunkt = historieEndZeitpunkt;
		historieEndZeitpunkt = newHistorieEndZeitpunkt;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldHistorieEndZeitpunkt, historieEndZeitpunkt));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public float getSkalierungXAchse()
	{
		return skalierungXAchse;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSkalierungXAchse(float newSkalierungXAchse)
	{
		float oldSkalierungXAchse = skalierungXAchse;
		skalierungXAchse = newSkalierungXAchse;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldSkalierungXAchse, skalierungXAchse));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
	{
		switch (featureID)
		{
			case 1:
				return basicSetXAxisType(null, msgs);
			case 2:
				return basicSetYAxisTypAnzahl(null, msgs);
			case 3:
				return basicSetYAxisTypeGeschwindigkeit(null, msgs);
			case 4:
				return basicSetYAxisBemessungsverkehrsstaerke(null, msgs);
			case 5:
				return basicSetYAxisBemessungsverkehrsdichte(null, msgs);
			case 6:
				return basicSetYAxisFahrezeugdichte(null, msgs);
			case 7:
				return basicSetYAxisLKWAnteil(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType)
	{
		switch (featureID)
		{
			case 0:
				return getTypPrognoseTyp();
			case 1:
				return getXAxisType();
			case 2:
				return getYAxisTypAnzahl();
			case 3:
				return getYAxisTypeGeschwindigkeit();
			case 4:
				return getYAxisBemessungsverkehrsstaerke();
			case 5:
				return getYAxisBemessungsverkehrsdichte();
			case 6:
				return getYAxisFahrezeugdichte();
			case 7:
				return getYAxisLKWAnteil();
			case 8:
				return isGeschwindigkeitsLimitLinie();
			case 9:
				return isGeschwindigkeitsLimitIcons();
			case 10:
				return isAnzeigeQuerschnitteIcons();
			case 11:
				return getHistorieStartZeitpunkt();
			case 12:
				return getHistorieEndZeitpunkt();
			case 13:
				return getSkalierungXAchse();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue)
	{
		switch (featureID)
		{
			case 0:
				setTypPrognoseTyp((TypPrognoseTyp)newValue);
				return;
			case 1:
				setXAxisType((AchsenBeschreibung)newValue);
				return;
			case 2:
				setYAxisTypAnzahl((AchsenBeschreibung)newValue);
				return;
			case 3:
				setYAxisTypeGeschwindigkeit((AchsenBeschreibung)newValue);
				return;
			case 4:
				setYAxisBemessungsverkehrsstaerke((AchsenBeschreibung)newValue);
				return;
			case 5:
				setYAxisBemessungsverkehrsdichte((AchsenBeschreibung)newValue);
				return;
			case 6:
				setYAxisFahrezeugdichte((AchsenBeschreibung)newValue);
				return;
			case 7:
				setYAxisLKWAnteil((AchsenBeschreibung)newValue);
				return;
			case 8:
				setGeschwindigkeitsLimitLinie((Boolean)newValue);
				return;
			case 9:
				setGeschwindigkeitsLimitIcons((Boolean)newValue);
				return;
			case 10:
				setAnzeigeQuerschnitteIcons((Boolean)newValue);
				return;
			case 11:
				setHistorieStartZeitpunkt((Date)newValue);
				return;
			case 12:
				setHistorieEndZeitpunkt((Date)newValue);
				return;
			case 13:
				setSkalierungXAchse((Float)newValue);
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
	public void eUnset(int featureID)
	{
		switch (featureID)
		{
			case 0:
				setTypPrognoseTyp(TYP_PROGNOSE_TYP_EDEFAULT);
				return;
			case 1:
				setXAxisType((AchsenBeschreibung)null);
				return;
			case 2:
				setYAxisTypAnzahl((AchsenBeschreibung)null);
				return;
			case 3:
				setYAxisTypeGeschwindigkeit((AchsenBeschreibung)null);
				return;
			case 4:
				setYAxisBemessungsverkehrsstaerke((AchsenBeschreibung)null);
				return;
			case 5:
				setYAxisBemessungsverkehrsdichte((AchsenBeschreibung)null);
				return;
			case 6:
				setYAxisFahrezeugdichte((AchsenBeschreibung)null);
				return;
			case 7:
				setYAxisLKWAnteil((AchsenBeschreibung)null);
				return;
			case 8:
				setGeschwindigkeitsLimitLinie(GESCHWINDIGKEITS_LIMIT_LINIE_EDEFAULT);
				return;
			case 9:
				setGeschwindigkeitsLimitIcons(GESCHWINDIGKEITS_LIMIT_ICONS_EDEFAULT);
				return;
			case 10:
				setAnzeigeQuerschnitteIcons(ANZEIGE_QUERSCHNITTE_ICONS_EDEFAULT);
				return;
			case 11:
				setHistorieStartZeitpunkt(HISTORIE_START_ZEITPUNKT_EDEFAULT);
				return;
			case 12:
				setHistorieEndZeitpunkt(HISTORIE_END_ZEITPUNKT_EDEFAULT);
				return;
			case 13:
				setSkalierungXAchse(SKALIERUNG_XACHSE_EDEFAULT);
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
	public boolean eIsSet(int featureID)
	{
		switch (featureID)
		{
			case 0:
				return typPrognoseTyp != TYP_PROGNOSE_TYP_EDEFAULT;
			case 1:
				return xAxisType != null;
			case 2:
				return yAxisTypAnzahl != null;
			case 3:
				return yAxisTypeGeschwindigkeit != null;
			case 4:
				return yAxisBemessungsverkehrsstaerke != null;
			case 5:
				return yAxisBemessungsverkehrsdichte != null;
			case 6:
				return yAxisFahrezeugdichte != null;
			case 7:
				return yAxisLKWAnteil != null;
			case 8:
				return geschwindigkeitsLimitLinie != GESCHWINDIGKEITS_LIMIT_LINIE_EDEFAULT;
			case 9:
				return geschwindigkeitsLimitIcons != GESCHWINDIGKEITS_LIMIT_ICONS_EDEFAULT;
			case 10:
				return anzeigeQuerschnitteIcons != ANZEIGE_QUERSCHNITTE_ICONS_EDEFAULT;
			case 11:
				return HISTORIE_START_ZEITPUNKT_EDEFAULT == null ? historieStartZeitpunkt != null : !HISTORIE_START_ZEITPUNKT_EDEFAULT.equals(historieStartZeitpunkt);
			case 12:
				return HISTORIE_END_ZEITPUNKT_EDEFAULT == null ? historieEndZeitpunkt != null : !HISTORIE_END_ZEITPUNKT_EDEFAULT.equals(historieEndZeitpunkt);
			case 13:
				return skalierungXAchse != SKALIERUNG_XACHSE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString()
	{
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (typPrognoseTyp: ");
		result.append(typPrognoseTyp);
		result.append(", GeschwindigkeitsLimitLinie: ");
		result.append(geschwindigkeitsLimitLinie);
		result.append(", GeschwindigkeitsLimitIcons: ");
		result.append(geschwindigkeitsLimitIcons);
		result.append(", AnzeigeQuerschnitteIcons: ");
		result.append(anzeigeQuerschnitteIcons);
		result.append(", historieStartZeitpunkt: ");
		result.append(historieStartZeitpunkt);
		result.append(", historieEndZeitpunkt: ");
		result.append(historieEndZeitpunkt);
		result.append(", skalierungXAchse: ");
		result.append(skalierungXAchse);
		result.append(')');
		return result.toString();
	}

} //DiagrammEigenschaftenImpl
