package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;

/**
 * Basisklasse für Adapter, die auf Änderungen lokaler Attribute sowie auf Änderungen von Attributen der über
 * Navigationsattribute erreichbaren Objekte reagieren.
 *
 */
public abstract class AbstractDependantAttributeAdapter extends AdapterImpl {

  /**
   * The constructor casts the source to InternalEObject, so a source that is not one fails there
   * with a ClassCastException.
   */
  private final InternalEObject source;

  /**
   * Implementierung des Navigation-Adapters, welches eine Methode zum aktualisieren fuer das AbstractDependantAttributeAdapter
   * anstoesst.
   */
  private final class NavigationAdapter extends AdapterImpl {

    /**
     * Die Features, welche von diesem Navigationtarget beobachtet werden.
     */
    private final List<EStructuralFeature> dependantFeatures = new ArrayList<EStructuralFeature>();

    /**
     * Forwards only SET and UNSET of a registered dependant feature on a navigation target. List
     * changes on the target itself are ignored.
     */
    @Override
    public void notifyChanged(final Notification notification) {
      final int eventType = notification.getEventType();
      if (Notification.SET == eventType || Notification.UNSET == eventType) {
        if (dependantFeatures.contains(notification.getFeature())) {
          notifyNavigationTargetChange(notification);
        }
      }
    }

    /**
     * Keeps this adapter attached to the current targets of the navigation feature. It moves from
     * the old to the new value on SET or UNSET and follows added or removed list elements. Any
     * other event type, such as MOVE, returns without notifying.
     */
    public void notifyChangedNavigation(final Notification notification) {
      switch (notification.getEventType()) {
        case Notification.SET:
        case Notification.UNSET:
          // Both values are cast to EObject, so the navigation feature must hold EObjects. Either
          // value may be null.
          final EObject newValue = (EObject) notification.getNewValue();
          final EObject oldValue = (EObject) notification.getOldValue();
          if (oldValue != null) {
            oldValue.eAdapters().remove(this);
          }
          if (newValue != null) {
            newValue.eAdapters().add(this);
          }
          break;
        case Notification.ADD: {
          final EObject added = (EObject) notification.getNewValue();
          added.eAdapters().add(this);
        }
          break;
        case Notification.REMOVE: {
          final EObject removed = (EObject) notification.getOldValue();
          removed.eAdapters().remove(this);
        }
          break;
        case Notification.ADD_MANY: {
          final Collection<EObject> addedCol = (Collection<EObject>) notification.getNewValue();
          for (final EObject added : addedCol) {
            added.eAdapters().add(this);
          }
        }
          break;
        case Notification.REMOVE_MANY: {
          final Collection<EObject> removedCol = (Collection<EObject>) notification.getOldValue();
          for (final EObject removed : removedCol) {
            removed.eAdapters().remove(this);
          }
        }
          break;
        default:
          return;
      }
      // Runs only after the adapter has been moved, so the owner already observes the new targets
      // when it reacts.
      notifyDependantChange(notification);
    }
  }

  /**
   * Die (lokalen) Features, welche beobachtet werden sollen.
   */
  private final List<EStructuralFeature> localFeatures = new ArrayList<EStructuralFeature>();

  /**
   * Die Navigationsfeatures, welche beobachtet werden sollen.
   */
  private final Map<EStructuralFeature, NavigationAdapter> navigationFeatureMap = new HashMap<EStructuralFeature, NavigationAdapter>();

  /**
   * Same as calling this(source) and then adding one navigated and one local dependency.
   */
  public AbstractDependantAttributeAdapter(final EObject source, final EStructuralFeature navigationFeature,
      final EStructuralFeature dependantFeature, final EStructuralFeature localFeature) {
    this(source);
    addNavigatedDependency(navigationFeature, dependantFeature);
    addLocalDependency(localFeature);
  }

  public AbstractDependantAttributeAdapter(final EObject source, final EStructuralFeature navigationFeature,
      final EStructuralFeature dependantFeature) {
    this(source);
    addNavigatedDependency(navigationFeature, dependantFeature);
  }

  public AbstractDependantAttributeAdapter(final EObject source, final EStructuralFeature localFeature) {
    this(source);
    addLocalDependency(localFeature);
  }

  /**
   * Attaches itself to source right away. Nothing in this class detaches it again.
   */
  public AbstractDependantAttributeAdapter(final EObject source) {
    this.source = (InternalEObject) source;
    source.eAdapters().add(this);
  }

  /**
   * Fügt ein Navigationsattribut hinzu, auf dessen Änderung dieser Adapter {@link #notifyDependantChange(Notification)}
   * aufruft. Ändert sich am Navigationsziel das abhängige Attribut, wird
   * {@link #notifyNavigationTargetChange(Notification)} aufgerufen.
   *
   * @param navigationFeature Das Navigationsattribut
   * @param dependantFeature Das abhängige Attribut am Navigationsziel
   */
  public void addNavigatedDependency(final EStructuralFeature navigationFeature,
      final EStructuralFeature dependantFeature) {
    // Keeps one NavigationAdapter per navigation feature, and further calls add to its dependant
    // list. Only targets set or added later get the adapter; targets already present are not
    // observed. A duplicate dependant feature is stored twice.
    NavigationAdapter navigationAdapter = navigationFeatureMap.get(navigationFeature);
    if (navigationAdapter == null) {
      navigationAdapter = new NavigationAdapter();
      navigationFeatureMap.put(navigationFeature, navigationAdapter);
    }
    navigationAdapter.dependantFeatures.add(dependantFeature);
  }

  /**
   * Fügt ein lokales Attribut hinzu, welches überwacht wird, um bei Aktualisierungen anzustoßen.
   *
   * @param localFeature Das lokale Attribut
   */
  public void addLocalDependency(final EStructuralFeature localFeature) {
    localFeatures.add(localFeature);
  }

  @Override
  public void notifyChanged(final Notification notification) {
    // Navigation features are checked first. A feature registered both as navigation and as local
    // is handled only as navigation.
    final NavigationAdapter navigationAdapter = navigationFeatureMap.get(notification.getFeature());
    if (navigationAdapter != null) {
      navigationAdapter.notifyChangedNavigation(notification);
    } else if (localFeatures.contains(notification.getFeature())) {
      notifyDependantChange(notification);
    }
  }

  /**
   * Wird aufgerufen, wenn sich an einem Navigationsziel ein dort beobachtetes abhängiges Attribut ändert.
   *
   * @param notification EMF-Notification
   * @see #addNavigatedDependency(EStructuralFeature, EStructuralFeature)
   */
  protected abstract void notifyNavigationTargetChange(Notification notification);

  /**
   * Wird aufgerufen, wenn sich ein lokales Attribut oder ein Navigationsattribut ändert.
   *
   * @param notification EMF-Notification
   * @see #addLocalDependency(EStructuralFeature)
   */
  protected abstract void notifyDependantChange(Notification notification);

  public InternalEObject getSource() {
    return source;
  }

}
