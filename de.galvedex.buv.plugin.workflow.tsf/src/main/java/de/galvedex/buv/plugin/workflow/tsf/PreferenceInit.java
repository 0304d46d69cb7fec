/*
 * Declares the preference keys of this plugin, sets their defaults when the Eclipse runtime
 * invokes the initializer, and offers static getters that read each value from the Activator's
 * preference store. The getters read the store on every call, so a changed preference takes effect
 * at the next read without a restart. Keys without a default here fall back to the store's
 * built-in defaults.
 */
package de.galvedex.buv.plugin.workflow.tsf;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;

public class PreferenceInit extends AbstractPreferenceInitializer {

	/**
	 * Keys are plain strings stored in the preference store; renaming one orphans values users
	 * already saved under the old name.
	 */
	public static final String PROP_DELAY_WIEDERVORLAGE_WF_WEITERSCHALTEN = "DELAY_WIEDERVORLAGE_WF_WEITERSCHALTEN"; //$NON-NLS-1$
	public static final String PROP_DELAY_WIEDERVORLAGE_SCHALTEMPFEHLUNG = "DELAY_WIEDERVORLAGE_SCHALTEMPFEHLUNG"; //$NON-NLS-1$
	public static final String PROP_PATH_SND_WF = "PATH_SND_WF"; //$NON-NLS-1$
	public static final String PROP_DELAY_SND_WF = "DELAY_SND_WF"; //$NON-NLS-1$
	public static final String PROP_PATH_SND_WEITERSCHALTEN = "PATH_SND_WEITERSCHALTEN"; //$NON-NLS-1$
	public static final String PROP_DELAY_SND_WEITERSCHALTEN = "DELAY_SND_WEITERSCHALTEN"; //$NON-NLS-1$
	public static final String PROP_SND_WF_AKTIV = "SND_WF_AKTIV"; //$NON-NLS-1$
	public static final String PROP_SND_WEITERSCHALTEN_AKTIV = "SND_WEITERSCHALTEN_AKTIV"; //$NON-NLS-1$
	public static final String PROP_SCHALTEMPFEHLUNG_INAKTIV = "PROP_SCHALTEMPFEHLUNG_INAKTIV"; //$NON-NLS-1$
	
	
	@Override
	public void initializeDefaultPreferences() {
		// Both resubmission delays share this default of 60, while the two sound delays below
		// default to 10.
		int delay = 60;
		Activator.getDefault().getPreferenceStore().setDefault(PROP_DELAY_WIEDERVORLAGE_WF_WEITERSCHALTEN, delay);
		Activator.getDefault().getPreferenceStore().setDefault(PROP_DELAY_WIEDERVORLAGE_SCHALTEMPFEHLUNG, delay);
		Activator.getDefault().getPreferenceStore().setDefault(PROP_DELAY_SND_WF, 10);
		Activator.getDefault().getPreferenceStore().setDefault(PROP_DELAY_SND_WEITERSCHALTEN, 10);
		
		// Both sound switches default to on, so sounds play until a user turns them off.
		Activator.getDefault().getPreferenceStore().setDefault(PROP_SND_WF_AKTIV, true);
		Activator.getDefault().getPreferenceStore().setDefault(PROP_SND_WEITERSCHALTEN_AKTIV, true);
	}
	
	/**
	 * Returns the stored value if the user set one, otherwise the default of 60 set in
	 * initializeDefaultPreferences.
	 */
	public static int getDelayWiedervorlageWfWeiterschalten(){
		int re = 0;
		re = Activator.getDefault().getPreferenceStore().getInt(PROP_DELAY_WIEDERVORLAGE_WF_WEITERSCHALTEN);
		return re;
	}

	public static int getDelayWiedervorlageSchaltempfehlung(){
		int re = 0;
		re = Activator.getDefault().getPreferenceStore().getInt(PROP_DELAY_WIEDERVORLAGE_SCHALTEMPFEHLUNG);
		return re;
	}

	public static int getDelaySndWf(){
		int re = 0;
		re = Activator.getDefault().getPreferenceStore().getInt(PROP_DELAY_SND_WF);
		return re;
	}

	/**
	 * No default is set for either sound path, so until the user stores one this returns the
	 * store's built-in string default.
	 */
	public static String getPathSndWf(){
		String re = null;
		re = Activator.getDefault().getPreferenceStore().getString(PROP_PATH_SND_WF);
		return re;
	}

	public static int getDelaySndWeiterschalten(){
		int re = 0;
		re = Activator.getDefault().getPreferenceStore().getInt(PROP_DELAY_SND_WEITERSCHALTEN);
		return re;
	}

	public static String getPathSndWeiterschalten(){
		String re = null;
		re = Activator.getDefault().getPreferenceStore().getString(PROP_PATH_SND_WEITERSCHALTEN);
		return re;
	}
	
	public static boolean isSndWfAktiv(){
		return Activator.getDefault().getPreferenceStore().getBoolean(PROP_SND_WF_AKTIV);
	}
	
	public static boolean isSndWeiterschaltenAktiv(){
		return Activator.getDefault().getPreferenceStore().getBoolean(PROP_SND_WEITERSCHALTEN_AKTIV);
	}
	
	/**
	 * This key gets no default in initializeDefaultPreferences, so it reads false until explicitly
	 * stored as true.
	 */
	public static boolean isSchaltempfehlungInaktiv(){
		return Activator.getDefault().getPreferenceStore().getBoolean(PROP_SCHALTEMPFEHLUNG_INAKTIV);
	}
	
	
	

}
