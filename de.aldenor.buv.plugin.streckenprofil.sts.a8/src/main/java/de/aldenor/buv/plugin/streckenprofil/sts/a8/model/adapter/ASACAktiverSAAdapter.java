/*
 * Derives the active section of an alternatives container from the activation states of its
 * entries. The constructor attaches two adapters to the same source: the superclass, given the
 * public and internal active-section features, and an anonymous SetDerivedAttributeAdapter. That
 * adapter recomputes the internal feature when the activateables list changes or a watched entry's
 * state is set or unset, and writes it only if the result differs.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AlternativeStreckenAbschnitteContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.StrassenSegment;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Synchronisiert das Attribut {@link AlternativeStreckenAbschnitteContainer#getAktiverStreckenAbschnitt()} mit
 * {@link AlternativeStreckenAbschnitteContainer#getInternalAktiverStreckenAbschnitt()}.
 *
 */
public final class ASACAktiverSAAdapter extends DerivedAttributeAdapter {

  public ASACAktiverSAAdapter(final AlternativeStreckenAbschnitteContainer<? extends RealerStreckenAbschnitt<? extends StrassenSegment>> source) {
    // The public active-section feature is passed first and the internal one second.
    super(source,
       StreckenprofilPackage.Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__AKTIVER_STRECKEN_ABSCHNITT,
           StreckenprofilPackage.Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__INTERNAL_AKTIVER_STRECKEN_ABSCHNITT);
    // The instance is never stored: its base constructor adds it to source.eAdapters(), which
    // holds it, and its results reach the model only through eSet on the internal feature.
    new SetDerivedAttributeAdapter(source,
           StreckenprofilPackage.Literals.ALTERNATIVE_STRECKEN_ABSCHNITTE_CONTAINER__INTERNAL_AKTIVER_STRECKEN_ABSCHNITT,
           StreckenprofilPackage.Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES,
           StreckenprofilPackage.Literals.ACTIVATEABLE__STATE) {

         @Override
         protected Object compute() {
           // An already set section that is still ACTIVE wins. Otherwise the first entry in list order
           // with state ACTIVE is taken, and null is returned if none is active or the list is
           // empty.
           if (source.getAktiverStreckenAbschnitt() != null
               && ActivationState.ACTIVE.equals(source.getAktiverStreckenAbschnitt().getState())) {
             // Reading the public feature makes the choice sticky: with B and C both ACTIVE and C
             // current, C stays instead of moving to the earlier B.
             return source.getAktiverStreckenAbschnitt();
           } else {
             final EList<? extends StreckenAbschnitt> alternativen = source.getStreckenEintraege();
             final Iterator<? extends StreckenAbschnitt> iterator = alternativen.iterator();
             while (iterator.hasNext()) {
               final StreckenAbschnitt streckenAbschnitt = iterator.next();
               if (ActivationState.ACTIVE.equals(streckenAbschnitt.getState())) {
                 return streckenAbschnitt;
               }
             }
             return null;
           }
         }
    };
  }
}
