/*
 * Recomputes an entry's LAENGE through computeLaenge() each time its MODELL_OBJEKT feature fires a
 * notification on the entry.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

/**
 * Berechnet die Länge für einen Streckenzugeintrag neu, wenn sich dessen <i>ModellObjekt</i> ändert.
 *
 */
public final class ModellObjektLaengeAdapter extends SetDerivedAttributeAdapter {

  public ModellObjektLaengeAdapter(final StreckenZugEintrag source) {
    // MODELL_OBJEKT is only a local dependency, so changes made inside the referenced object
    // trigger no recompute.
    super(source, StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE,
        StreckenprofilPackage.Literals.SYSTEM_OBJEKT_CONTAINER__MODELL_OBJEKT);
  }

  @Override
  protected Object compute() {
    return ((StreckenZugEintrag) getSource()).computeLaenge();
  }

}
