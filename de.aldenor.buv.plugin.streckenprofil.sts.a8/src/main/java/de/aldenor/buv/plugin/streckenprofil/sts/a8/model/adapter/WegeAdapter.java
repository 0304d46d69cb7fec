/*
 * Schedules the path calculation of the enclosing editor model whenever a length or path value
 * around an entry changes. The constructor picks dependencies by entry type. Both callbacks climb
 * the eContainer chain to the first StreckenprofilEditorModel, and that model's job is scheduled
 * only when idle, so bursts of changes fold into one run.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;

import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;

/**
 * Stößt die Wegeberechnung des umgebenden {@link StreckenprofilEditorModel} an, wenn sich Längen oder Wege der
 * benachbarten Einträge ändern.
 *
 */
public final class WegeAdapter extends AbstractDependantAttributeAdapter {

  public WegeAdapter(final StreckenZugEintrag source) {
    super(source);
    if (!(source instanceof Strecke)) {
      addNavigatedDependency(StreckenprofilPackage.Literals.ACTIVATEABLE_CONTAINER__ACTIVATEABLES,
          StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
    }

    // Both calls for VON_STRECKE share one listener, because addNavigatedDependency reuses the map
    // entry and just adds the second dependant feature.
    if (!(source instanceof StreckenKnoten)) {
      addNavigatedDependency(StreckenprofilPackage.Literals.STRECKEN_KNOTEN__VON_STRECKE,
          StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
      addNavigatedDependency(StreckenprofilPackage.Literals.STRECKEN_KNOTEN__VON_STRECKE,
          StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__WEG_BISHER);
    }

    if (!(source instanceof StreckenAbschnitt)) {
      addNavigatedDependency(StreckenprofilPackage.Literals.STRECKEN_ABSCHNITT__VON_KNOTEN,
          StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__LAENGE);
      addNavigatedDependency(StreckenprofilPackage.Literals.STRECKEN_ABSCHNITT__VON_KNOTEN,
          StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG__WEG_BISHER);
    }
  }

  @Override
  protected void notifyNavigationTargetChange(final Notification notification) {
    calculate(getSource());
  }

  @Override
  protected void notifyDependantChange(final Notification notification) {
    calculate(getSource());
  }


  /**
   * Recursion depth equals the nesting depth; reaching a null container before any editor model
   * ends silently.
   */
  private void calculate(final EObject eObject) {
    if (eObject == null) {
      return;
    }
    if (eObject instanceof StreckenprofilEditorModel) {
      final StreckenprofilEditorModel model = (StreckenprofilEditorModel) eObject;
      final Job wegeCalculator = model.getWegeCalculator();
      // Example: three LAENGE changes arrive 10 ms apart; the first schedules the job, the next
      // two find its state no longer NONE and do nothing, so one calculation starts about 150 ms
      // after the first.
      if (wegeCalculator != null && wegeCalculator.getState() == Job.NONE) { // nicht in der Queue oder in Bearbeitung
        wegeCalculator.schedule(150);
      }
    } else {
      calculate(eObject.eContainer());
    }
  }
}
