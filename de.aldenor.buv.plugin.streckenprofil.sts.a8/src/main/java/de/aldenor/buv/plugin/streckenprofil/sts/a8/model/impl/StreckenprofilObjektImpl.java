/*
 * Serves as the common base of the route-profile model objects, storing every feature value in
 * EMF's reflective slots. It offers typed accessors for all features any subclass uses, so each
 * subclass exposes only the ones its interface declares. eGet and eSet intercept three derived
 * features: name, state and active section. These are computed or routed to methods instead of
 * being read from or written to slots. The feature-ID translation methods let inverse-reference
 * lists map IDs between a declaring class and this object's EClass.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.impl;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivateableContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.Literals;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Activateables;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.impl.DynamicEObjectImpl;

/**
 * Basis der Klassen des Streckenprofil-Modells. Die Werte der Merkmale hält die reflektive
 * Speicherung von EMF (mit Benachrichtigung, Enthaltensein und Gegenreferenzen); die abgeleiteten
 * Merkmale Name, Zustand und aktiver Streckenabschnitt werden über ihre Methoden berechnet.
 *
 * @param <T> Typ des Systemobjekts, für das das Element steht
 * @param <E> Typ der enthaltenen aktivierbaren Elemente
 */
public abstract class StreckenprofilObjektImpl<T extends SystemObjekt, E> extends DynamicEObjectImpl {

	/**
	 * Hands the EClass to the dynamic object, so every feature ID resolves against it.
	 */
	protected StreckenprofilObjektImpl(final EClass eClass) {
		super(eClass);
	}

	@SuppressWarnings("unchecked")
	protected <X> X wert(final EStructuralFeature feature) {
		return (X) eGet(feature);
	}

	/**
	 * By default the name is the system object's name, or null when no system object is set.
	 */
	public String getName() {
		return getModellObjekt() != null ? getModellObjekt().getName() : null;
	}

	/**
	 * Writes through eSet on the name feature end up here, so they change nothing.
	 */
	public void setName(final String neuerName) {
		// der Name ergibt sich aus dem Systemobjekt
	}

	public ActivationState getState() {
		return getInternalState();
	}

	public void setState(final ActivationState newValue) {
		// The state itself is not written here; Activateables decides how the change is applied.
		// The cast throws if a subclass does not implement Activateable.
		Activateables.dispatchSetActive((de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable) this, newValue);
	}

	public ActivationState getInternalState() {
		// An unset state reads as INACTIVE, so this getter never returns null.
		final ActivationState state = wert(Literals.ACTIVATEABLE__INTERNAL_STATE);
		return state != null ? state : ActivationState.INACTIVE;
	}

	public void setInternalState(final ActivationState internalState) {
		// Null is stored as INACTIVE, so the stored state is never null after a set.
		eSet(Literals.ACTIVATEABLE__INTERNAL_STATE, internalState == null ? ActivationState.INACTIVE : internalState);
	}

	public ActivateableContainer<?> getActivateableContainer() {
		return wert(Literals.ACTIVATEABLE__ACTIVATEABLE_CONTAINER);
	}

	public void setActivateableContainer(final ActivateableContainer<?> container) {
		eSet(Literals.ACTIVATEABLE__ACTIVATEABLE_CONTAINER, container);
	}

	/**
	 * This getter and the two that follow return the same live list, so a change made through any
	 * of them is seen by all three.
	 */
	public EList<E> getActivateables() {
		return wert(Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES);
	}

	public EList<E> getStreckenZugEintraege() {
		return getActivateables();
	}

	public EList<E> getStreckenEintraege() {
		return getActivateables();
	}

	public double getWegBisher() {
		final Double weg = wert(Literals.STRECKEN_ZUG_EINTRAG__WEG_BISHER);
		// An unset travelled distance reads as 0.
		return weg != null ? weg : 0;
	}

	public void setWegBisher(final double value) {
		// The primitive value is boxed, so this setter never stores null.
		eSet(Literals.STRECKEN_ZUG_EINTRAG__WEG_BISHER, value);
	}

	public Double getLaenge() {
		return wert(Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
	}

	public void setLaenge(final Double value) {
		eSet(Literals.STRECKEN_ZUG_EINTRAG__LAENGE, value);
	}

	/**
	 * Base default of no length; subclasses with entries or an active section override it.
	 */
	public Double computeLaenge() {
		return null;
	}

	public StreckenEintraegeContainer<?> getStreckenEintraegeContainer() {
		// The cast throws ClassCastException if the container is not a StreckenEintraegeContainer.
		return (StreckenEintraegeContainer<?>) getActivateableContainer();
	}

	public void setStreckenEintraegeContainer(final StreckenEintraegeContainer<?> container) {
		setActivateableContainer(container);
	}

	public T getModellObjekt() {
		return wert(Literals.SYSTEM_OBJEKT_CONTAINER__MODELL_OBJEKT);
	}

	public void setModellObjekt(final T value) {
		eSet(Literals.SYSTEM_OBJEKT_CONTAINER__MODELL_OBJEKT, value);
	}

	public StreckenKnoten getNachKnoten() {
		return wert(Literals.STRECKEN_ABSCHNITT__NACH_KNOTEN);
	}

	public void setNachKnoten(final StreckenKnoten value) {
		eSet(Literals.STRECKEN_ABSCHNITT__NACH_KNOTEN, value);
	}

	public StreckenKnoten getVonKnoten() {
		return wert(Literals.STRECKEN_ABSCHNITT__VON_KNOTEN);
	}

	public void setVonKnoten(final StreckenKnoten value) {
		eSet(Literals.STRECKEN_ABSCHNITT__VON_KNOTEN, value);
	}

	public EList<StreckenTeilAbschnitt> getStreckenTeilAbschnitt() {
		return wert(Literals.STRECKEN_ABSCHNITT__STRECKEN_TEIL_ABSCHNITT);
	}

	public EList<AnzeigeQuerschnitt> getAnzeigeQuerschnitt() {
		return wert(Literals.STRECKEN_ABSCHNITT__ANZEIGE_QUERSCHNITT);
	}

	public E getInternalAktiverStreckenAbschnitt() {
		return wert(Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__INTERNAL_AKTIVER_STRECKEN_ABSCHNITT);
	}

	public void setInternalAktiverStreckenAbschnitt(final E value) {
		eSet(Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__INTERNAL_AKTIVER_STRECKEN_ABSCHNITT, value);
	}

	/**
	 * @return der aktive Streckenabschnitt einer Auswahl von Alternativen
	 */
	protected Object aktiverAbschnitt() {
		// Serves the derived active-section feature in eGet by returning the stored internal
		// value.
		return getInternalAktiverStreckenAbschnitt();
	}

	/**
	 * Aktiviert den angegebenen Streckenabschnitt einer Auswahl von Alternativen.
	 */
	protected void aktiviere(final Object abschnitt) {
		// Only the given section is set to ACTIVE; the internal active-section feature is not
		// written here. A null value does nothing, and a value that is not Activateable throws
		// ClassCastException.
		if(abschnitt != null) {
			((de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable) abschnitt).setState(ActivationState.ACTIVE);
		}
	}

	/**
	 * Die Listen mit Gegenreferenz nennen das Merkmal der Gegenseite mit seiner Nummer in der
	 * Klasse, die es deklariert; hier wird sie in die Nummer dieser Klasse umgerechnet.
	 */
	@Override
	public int eDerivedStructuralFeatureID(final int baseFeatureID, final Class<?> baseClass) {
		// If a feature has ID 2 in the EClass whose instance class is baseClass, and the same
		// feature has ID 5 in this object's EClass, 2 becomes 5. When no EClass matches baseClass,
		// the ID passes through unchanged.
		final EClass basis = basisKlasse(baseClass);
		return basis == null ? baseFeatureID : eClass().getFeatureID(basis.getEStructuralFeature(baseFeatureID));
	}

	@Override
	public int eBaseStructuralFeatureID(final int derivedFeatureID, final Class<?> baseClass) {
		final EClass basis = basisKlasse(baseClass);
		// This is the reverse of the mapping above: an ID in this object's EClass becomes the
		// feature's ID in the EClass of baseClass.
		return basis == null ? derivedFeatureID : basis.getFeatureID(eClass().getEStructuralFeature(derivedFeatureID));
	}

	private static EClass basisKlasse(final Class<?> baseClass) {
		// Scans the package's classifiers on every call. Only an EClass whose instance class is
		// exactly baseClass matches.
		if(baseClass != null) {
			for(final org.eclipse.emf.ecore.EClassifier c : de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage.eINSTANCE.getEClassifiers()) {
				if(c instanceof EClass && c.getInstanceClass() == baseClass) {
					return (EClass) c;
				}
			}
		}
		return null;
	}

	@Override
	public Object eGet(final int featureID, final boolean resolve, final boolean coreType) {
		// Resolves the feature in this object's EClass. Inherited features are the same objects as
		// the Literals, so == finds the three derived ones.
		final EStructuralFeature feature = eClass().getEStructuralFeature(featureID);
		if(feature == Literals.NAMED__NAME) {
			return getName();
		} else if(feature == Literals.ACTIVATEABLE__STATE) {
			return getState();
		} else if(feature == Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__AKTIVER_STRECKEN_ABSCHNITT) {
			return aktiverAbschnitt();
		}
		// All other features, including the internal state and the internal active section, come
		// from the reflective store.
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(final int featureID, final Object newValue) {
		final EStructuralFeature feature = eClass().getEStructuralFeature(featureID);
		// Derived writes go to their methods: name writes are dropped, state writes pass through
		// Activateables, and an active-section write only activates the new value.
		if(feature == Literals.NAMED__NAME) {
			setName((String) newValue);
		} else if(feature == Literals.ACTIVATEABLE__STATE) {
			setState((ActivationState) newValue);
		} else if(feature == Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__AKTIVER_STRECKEN_ABSCHNITT) {
			aktiviere(newValue);
		} else {
			// Every other feature is written to the reflective store.
			super.eSet(featureID, newValue);
		}
	}
}
