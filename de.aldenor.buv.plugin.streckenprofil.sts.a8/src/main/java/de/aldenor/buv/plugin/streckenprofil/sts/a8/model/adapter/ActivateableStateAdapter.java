/*
 * Attaches a DerivedAttributeAdapter to an Activateable, handing it the STATE feature first and
 * the INTERNAL_STATE feature second; every reaction to changes comes from that superclass.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

/**
 * Bindet den Zustand eines <i>Activateable</i> an dessen internen Zustand.
 *
 */
public final class ActivateableStateAdapter extends DerivedAttributeAdapter {

  public ActivateableStateAdapter(final Activateable source) {
    super(source, StreckenprofilPackage.Literals.ACTIVATEABLE__STATE,
        StreckenprofilPackage.Literals.ACTIVATEABLE__INTERNAL_STATE);
  }
}
