/*
 * Overwrites a derived feature with the value of compute() whenever a dependency fires. Both
 * callbacks of AbstractDependantAttributeAdapter funnel into one routine that reads the stored
 * value, asks the subclass for a fresh one and writes back only on a real difference.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Setzt ein abgeleitetes Attribut auf den berechneten Wert, sobald sich eine Abhängigkeit ändert.
 *
 */
public abstract class SetDerivedAttributeAdapter extends AbstractDependantAttributeAdapter {

  private final EStructuralFeature derivedFeature;

  public SetDerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature, final EStructuralFeature navigationFeature, final EStructuralFeature dependantFeature, final EStructuralFeature localFeature) {
    this(source, derivedFeature);
    addNavigatedDependency(navigationFeature, dependantFeature);
    addLocalDependency(localFeature);
  }

  public SetDerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature, final EStructuralFeature navigationFeature, final EStructuralFeature dependantFeature) {
    this(source, derivedFeature);
    addNavigatedDependency(navigationFeature, dependantFeature);
  }

  public SetDerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature, final EStructuralFeature localFeature) {
    this(source, derivedFeature);
    addLocalDependency(localFeature);
  }

  /**
   * All other constructors call this one first, so the adapter already sits in source.eAdapters()
   * before any dependency is registered.
   */
  public SetDerivedAttributeAdapter(final EObject source, final EStructuralFeature derivedFeature) {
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
    final Object old = source.eGet(derivedFeature);
    final Object computed = compute();
    // Reference check first, then equals: a fresh Double 12.5 over a stored 12.5 writes nothing,
    // null over null is skipped, and null over 12.5 is written.
    if (old != computed && (old == null || !old.equals(computed))) {
      source.eSet(derivedFeature, computed);
    }
  }

  /**
   * Its result goes straight into eSet, so it must fit the type of derivedFeature.
   */
  protected abstract Object compute();

}
