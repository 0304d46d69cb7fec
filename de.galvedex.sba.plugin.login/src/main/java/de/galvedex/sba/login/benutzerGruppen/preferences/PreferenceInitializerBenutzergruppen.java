/*
 * Registers defaults for three keys in the plugin's preference store and offers static getters
 * that read them back from that same store. Until other values are stored, the getters return
 * these defaults. getCompletePathLocal builds a full file path from the first local path and the
 * file name.
 */
package de.galvedex.sba.login.benutzerGruppen.preferences;

import de.galvedex.sba.plugin.login.Activator;

import org.eclipse.core.runtime.preferences.AbstractPreferenceInitializer;
import org.eclipse.jface.preference.IPreferenceStore;

public class PreferenceInitializerBenutzergruppen extends AbstractPreferenceInitializer
{
	/**
	 * These keys are shared with the preference page, whose local-path editor may store several
	 * paths separated by ";".
	 */
	public static final String							PROP_USERGROUPS_FUNCTIONS_PATH_LOCAL			= "USERGROUPS_PATH_LOCAL";
	public static final String							PROP_USERGROUPS_FUNCTIONS_PATH_REMOTE			= "USERGROUPS_PATH_REMOTE";
	public static final String							PROP_USERGROUPS_FUNCTIONS_FILE_NAME				= "USERGROUPS_FILE_NAME";

	@Override
	public void initializeDefaultPreferences()
	{
		final IPreferenceStore ps  = Activator.getDefault().getPreferenceStore();
		ps.setDefault(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_PATH_LOCAL, "C:\\WWA_Rendsburg\\Para");
		ps.setDefault(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_PATH_REMOTE, "");
		ps.setDefault(PreferenceInitializerBenutzergruppen.PROP_USERGROUPS_FUNCTIONS_FILE_NAME, "benutzerGruppen.csv");
	}

	/** Liefert den ersten der durch ";" getrennten lokalen Pfade. */
	public static String getUsergroupsPathLocal()
	{
		String re           = "";
		final IPreferenceStore ps           = Activator.getDefault().getPreferenceStore();
		final String strP = ps.getString(PROP_USERGROUPS_FUNCTIONS_PATH_LOCAL);
		final String paths = new String(strP);
		// Example: "a;b" yields "a". An empty value yields [""], so the result is "". A value of
		// only ";" yields an empty array, which is why the length check is needed.
		final String[] split = paths.split(";");
		if (split.length > 0)
		{
			re = split[0];
		}
		return re; 
	}

	public static String getUsergroupsPathRemote()
	{
		final IPreferenceStore ps           = Activator.getDefault().getPreferenceStore();
		return ps.getString(PROP_USERGROUPS_FUNCTIONS_PATH_REMOTE);
	}

	public static String getUsergroupsFileName()
	{
		final IPreferenceStore ps           = Activator.getDefault().getPreferenceStore();
		return ps.getString(PROP_USERGROUPS_FUNCTIONS_FILE_NAME);
	}

	public static String getCompletePathLocal()
	{
		String re           = "";
		// A forward slash is always inserted. An empty local path therefore gives
		// "/benutzerGruppen.csv" with the default name.
		re = new String(getUsergroupsPathLocal() + "/" + getUsergroupsFileName()); //$NON-NLS-1$
		return re;
	}

}
