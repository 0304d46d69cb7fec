/*
 * Holds the preference-store key for the boolean that the chart preference page loads, resets and
 * saves.
 */
package de.aldenor.buv.plugin.pua.basis.preferences;

/**
 * Konstanten für Einstellungen
 * 
 */
public class DefsPreference {

  public static final String P_USE_WORK_AROUND_CHART = "useWorkAroundChart";
  
}
