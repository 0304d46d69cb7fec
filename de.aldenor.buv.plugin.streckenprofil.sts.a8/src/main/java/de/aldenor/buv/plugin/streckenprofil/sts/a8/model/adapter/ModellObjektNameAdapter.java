/*
 * Attaches a DerivedAttributeAdapter to a SystemObjektContainer, passing its NAMED__NAME feature
 * together with the MODELL_OBJEKT reference; the superclass defines what happens on changes.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SystemObjektContainer;

/**
 * Bindet den Namen eines <i>SystemObjektContainer</i> an dessen <i>ModellObjekt</i>.
 *
 */
public final class ModellObjektNameAdapter extends DerivedAttributeAdapter {

  public ModellObjektNameAdapter(final SystemObjektContainer<?> source) {
    super(source, StreckenprofilPackage.Literals.NAMED__NAME,
        StreckenprofilPackage.Literals.SYSTEM_OBJEKT_CONTAINER__MODELL_OBJEKT);
  }
}
