/*
 * Adapter that fires an EMF SET notification for a derived feature of its source whenever one of
 * its registered dependencies changes. The three- and four-argument constructors chain to the
 * two-argument form, which stores the derived feature. They then register one local or one
 * navigated dependency. Both change callbacks end in notifyChange, which reads the derived value
 * with eGet at that moment.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Meldet die Änderung eines abgeleiteten Attributs, sobald sich eine seiner Abhängigkeiten ändert.
 * Der Wert selbst wird beim Lesen berechnet.
 */
public abstract class DerivedAttributeAdapter extends AbstractDependantAttributeAdapter {

	private final EStructuralFeature derivedFeature;

	public DerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature,
			final EStructuralFeature navigationFeature, final EStructuralFeature dependantFeature) {
		this(source, derivedFeature);
		addNavigatedDependency(navigationFeature, dependantFeature);
	}

	public DerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature,
			final EStructuralFeature localFeature) {
		this(source, derivedFeature);
		addLocalDependency(localFeature);
	}

	public DerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature) {
		super(source);
		this.derivedFeature = derivedFeature;
	}

	@Override
	protected void notifyNavigationTargetChange(final Notification notification) {
		notifyChange();
	}

	@Override
	protected void notifyDependantChange(final Notification notification) {
		notifyChange();
	}

	private void notifyChange() {
		final InternalEObject source = getSource();
		if(source.eNotificationRequired()) {
			// No previous value is kept, so the old value is null and the new value is whatever
			// the derived getter computes now.
			source.eNotify(new ENotificationImpl(source, Notification.SET, derivedFeature, null, source.eGet(derivedFeature)));
		}
	}
}
