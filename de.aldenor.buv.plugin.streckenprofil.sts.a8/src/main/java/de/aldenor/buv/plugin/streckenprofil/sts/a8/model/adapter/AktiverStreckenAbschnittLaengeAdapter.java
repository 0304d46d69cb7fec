/*
 * Keeps an alternatives container's LAENGE equal to computeLaenge(), recomputing when the
 * active-section reference is set or unset and when the current section's LAENGE changes.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

/**
 * Bindet das Berechnen der Länge des aktiven StreckenAbschnittes
 *
 */
public final class AktiverStreckenAbschnittLaengeAdapter extends SetDerivedAttributeAdapter {

  public AktiverStreckenAbschnittLaengeAdapter(
      final AlternativeStreckenAbschnitteContainer<?> source) {
    // On each change of the reference the navigation listener leaves the old section and joins the
    // new one before the recompute runs.
    super(source, StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE,
        StreckenprofilPackage.Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__AKTIVER_STRECKEN_ABSCHNITT,
        StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
  }

  @Override
  protected Object compute() {
    return ((StreckenZugEintrag) getSource()).computeLaenge();
  }

}
