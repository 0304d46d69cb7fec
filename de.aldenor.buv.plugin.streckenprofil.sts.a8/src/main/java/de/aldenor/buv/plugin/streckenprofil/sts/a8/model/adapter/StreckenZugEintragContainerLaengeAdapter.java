/*
 * Recomputes a container's LAENGE through computeLaenge() when its activateables list changes or a
 * watched entry's LAENGE is set or unset.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

import org.eclipse.emf.ecore.EObject;

/**
 * Berechnet die Länge eines Containers neu, wenn sich die Länge eines enthaltenen Eintrags ändert.
 *
 */
public final class StreckenZugEintragContainerLaengeAdapter extends SetDerivedAttributeAdapter {

  public StreckenZugEintragContainerLaengeAdapter(final EObject source) {
    super(source, StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE, StreckenprofilPackage.Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES, StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
  }

  @Override
  protected Object compute() {
    // The source is typed EObject, so a source that is no StreckenZugEintrag fails with
    // ClassCastException at the first recompute.
    return ((StreckenZugEintrag) getSource()).computeLaenge();
  }

}
