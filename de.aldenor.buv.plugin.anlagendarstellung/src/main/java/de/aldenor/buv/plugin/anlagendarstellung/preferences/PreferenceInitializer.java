/*
 * Registers default values for the plugin's display preferences in its preference store. The
 * default route control system is the pid of the first object of type
 * "typ.sswSbaStreckenBeeinflussungsAnlage" on the connection, or an empty string. Every view-name
 * key defaults to the name of view 0 from SbaEinstellungen, or an empty string. Menu names,
 * kilometre ranges, travel directions and both flags get fixed values.
 */
package de.aldenor.buv.plugin.anlagendarstellung.preferences;

import de.aldenor.buv.plugin.anlagendarstellung.Activator;
import de.aldenor.buv.plugin.anlagendarstellung.einstellungen.SbaEinstellungen;
import de.aldenor.buv.plugin.darstellung.model.Ansicht;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

import java.util.List;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

/**
 * Initialisiert und verwaltet Einstellungen der Anlagendarstellung.
 */
public class PreferenceInitializer extends AbstractPreferenceInitializer {

  /** {@inheritDoc} */
  public void initializeDefaultPreferences() {

    IPreferenceStore store = Activator.getDefault().getPreferenceStore();

    ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
    // s stays empty when there is no connection, the type is unknown, or it has no elements.
    String s = "";
    if (connection != null) {
      // streckenBeeinflussungsAnlage
      SystemObjectType type = connection.getDataModel().getType("typ.sswSbaStreckenBeeinflussungsAnlage");
      if (type != null) {
        List<SystemObject> elements = type.getElements();
        if (elements != null) {
          if (elements.size() > 0) {
            // Only the first element is used, in the order getElements returns.
            s = elements.get(0).getPid();

          }
        }
      }
    }
    store.setDefault(DefsPreference.P_STRECKEN_BEEINFLUSSUNGS_ANLAGE, s);

	// Ansichten-Defaults sind hier fest verdrahtet:
    Ansicht ansicht = SbaEinstellungen.INSTANCE.getAnsicht(0);
    // s2 is shared by the Ist, Soll, both special-programme and parameter view defaults.
    String s2 = "";
    if (ansicht != null) {
      s2 = ansicht.getName();
    }
    // Ist-Zustand
    store.setDefault(DefsPreference.P_DARSTELLUNG_ZUSTAND_IST, s2);
    store.setDefault(DefsPreference.P_MENUE_ZUSTAND_IST, "");
    // Soll-Zustand
    store.setDefault(DefsPreference.P_DARSTELLUNG_ZUSTAND_SOLL, s2);
    store.setDefault(DefsPreference.P_MENUE_ZUSTAND_SOLL, "");
    // Sonderprogramm Schalteinrichtung
    store.setDefault(DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_NO, s2);
    // For the Schalteinrichtung the default range runs from 18.0 to 0.0, the opposite order to the
    // Wechselverkehrszeichen range below.
    store.setDefault(DefsPreference.P_KILOMETER_ANFANG_DARSTELLUNG_SONDER_NO, 18.0);  // TODO Defaultwerte ermitteln und ggf. hier ändern
    store.setDefault(DefsPreference.P_KILOMETER_ENDE_DARSTELLUNG_SONDER_NO, 0.0);         // TODO Defaultwerte ermitteln und ggf. hier ändern
    store.setDefault(DefsPreference.P_MENUE_SONDER_PROGRAMM_NO, "");
    // Sonderprogramm Wechsel Verkehrszeichen
    store.setDefault(DefsPreference.P_DARSTELLUNG_SONDER_PROGRAMM_SW, s2);
    store.setDefault(DefsPreference.P_KILOMETER_ANFANG_DARSTELLUNG_SONDER_SW, 0.0);  // TODO Defaultwerte ermitteln und ggf. hier ändern
    store.setDefault(DefsPreference.P_KILOMETER_ENDE_DARSTELLUNG_SONDER_SW, 18.0);         // TODO Defaultwerte ermitteln und ggf. hier ändern
    store.setDefault(DefsPreference.P_MENUE_SONDER_PROGRAMM_SW, "");
    // Parametrierung
    store.setDefault(DefsPreference.P_DARSTELLUNG_PARAMETER, s2);
    // Zusatzprüfung bei Sonderprogrammumstellung in der Karte
    store.setDefault(DefsPreference.P_USE_ZUSATZ_PRUEFUNG_SONDER_PRG, true);

    // DefaultRichtung beim Öffnen der Parameterdarstellung (ortsfeste Anzeigen)
    store.setDefault(DefsPreference.P_FR_DARSTELLUNG_PARAMETER_VON_OBEN_NACH_UNTEN, "SW");
    // Defaults the top-to-bottom direction to "SW" and the bottom-to-top direction to "NO".
    store.setDefault(DefsPreference.P_FR_DARSTELLUNG_PARAMETER_VON_UNTEN_NACH_OBEN, "NO");
    // The semi-automatic handling of causes and units in the parameter dialog is on by default.
    store.setDefault(DefsPreference.P_USE_SEMI_AUTOMATIC_URSACHEN_EINHEIT, true);
  }
}
