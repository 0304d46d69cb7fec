/*
 * Attaches a DerivedAttributeAdapter to a StreckenZug, passing its NAMED__NAME feature and its
 * STRECKENZUG_NAME feature; behaviour on changes lives in that superclass.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

/**
 * Bindet den Namen eines Streckenzugs an dessen Streckenzugnamen.
 *
 */
public final class StreckenzugNameAdapter extends DerivedAttributeAdapter {


  public StreckenzugNameAdapter(final StreckenZug source) {
    super(source, StreckenprofilPackage.Literals.NAMED__NAME, StreckenprofilPackage.Literals.STRECKEN_ZUG__STRECKENZUG_NAME);
  }
}
