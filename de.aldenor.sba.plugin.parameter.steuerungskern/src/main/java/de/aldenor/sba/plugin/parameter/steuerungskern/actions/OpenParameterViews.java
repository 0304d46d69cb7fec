package de.aldenor.sba.plugin.parameter.steuerungskern.actions;

import de.aldenor.sba.plugin.parameter.steuerungskern.konfig.Konfig;
import de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.OpenVersorgungsViews;
import de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.OpenViewAuswahlAnzeigeQuerschnitte;
import de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.OpenViewAuswahlAnzeigen;
import de.aldenor.sba.plugin.parameter.steuerungskern.view.allgemein.OpenViewAuswahlParameter;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;

/**
 * Öffnet die Parameter-Views eines Parameter-Typs; als Aktion des Menüs ist der Parameter-Typ ihre Beschriftung (eine
 * Kennung aus {@link OpenVersorgungsViews}).
 */
public class OpenParameterViews implements IWorkbenchWindowActionDelegate {

  /**
   * Statische Variable, ob nur die Anlagen-Parameter
   * einzeln angezeigt werden sollen
   */
  private static boolean _oeffneNurAnlagenParameter = true;

  /**
   * Oeffnet eine Parameter View nach Auswahl des Parameter-Typs
   * mit Auswahl aller Konfigurationsbereiche
   *
   * @param parameterArt
   */
  public static void oeffne(String parameterArt) {
    // 7 is 1 + 2 + 4, so all three Konfigurationsbereiche are selected.
    oeffne(parameterArt, 7);
  }

  /**
   * Oeffnet eine Parameter View mit Auswahl des Parameter-Typs
   *
   * @param parameterArt
   * @param kb           ausgewählte Konfigurationsbereiche als Bitmaske
   *                     (1 = Anlagen, 2 = Anzeigequerschnitte, 4 = Anzeigen bzw. deren Summe)
   */
  public static void oeffne(String parameterArt, int kb) {

    // The SBA pid is fetched up front but only used when just the Anlagen are opened.
    String pidSBA = Konfig.getInstance().getPidSBA();

    // While this flag is set, any mask containing bit 1 collapses to 1. For example, 7 becomes 1
    // and 3 becomes 1, while 6 stays 6.
    if (_oeffneNurAnlagenParameter) {
      if ((kb & 1) == 1) {
        kb = 1;
      }
    }

    // Only a single bit opens a specific view directly. 0, 3, 5, 6 and 7 go to the parameter
    // selection view.
    if ((kb != 1) &&
        (kb != 2) &&
        (kb != 4)) {
      OpenViewAuswahlParameter.openView(parameterArt, kb);
    } else {
      if (kb == 1) {
        OpenVersorgungsViews.openView(parameterArt, pidSBA);
      } else if (kb == 2) {
        OpenViewAuswahlAnzeigeQuerschnitte.openView(parameterArt);
      } else if (kb == 4) {
        OpenViewAuswahlAnzeigen.openView(parameterArt);
      }
    }

  }

  public void run(IAction action) {
    oeffne(action.getText());
  }

  public void selectionChanged(IAction action, ISelection selection) {
  }

  public void init(IWorkbenchWindow window) {
  }

  public void dispose() {
  }

}
