/*
 * Attaches a DerivedAttributeAdapter to an alternatives container, passing NAMED__NAME, the
 * active-section reference and NAMED__NAME again, the order SetDerivedAttributeAdapter's
 * four-argument constructor uses for derived, navigation and dependant features.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

/**
 * Bindet die Änderung des Namens für <i>AlternativeStreckenAbschnitteContainer</i>.
 *
 */
public final class AktiverStreckenAbschnittNameAdapter extends DerivedAttributeAdapter {

  public AktiverStreckenAbschnittNameAdapter(final AlternativeStreckenAbschnitteContainer<?> source) {
    super(source, StreckenprofilPackage.Literals.NAMED__NAME,
        StreckenprofilPackage.Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__AKTIVER_STRECKEN_ABSCHNITT,
        StreckenprofilPackage.Literals.NAMED__NAME);
  }

}
