/*
 * Creates the user-group management singleton during workbench early startup.
 */
package de.galvedex.sba.plugin.login;

import de.galvedex.sba.plugin.login.benutzerGruppen.VerwaltungBenutzerGruppen;

import org.eclipse.ui.IStartup;

public class Starter implements IStartup
{
	@Override
	public void earlyStartup()
	{
		VerwaltungBenutzerGruppen.getInstance();
	}

}
