/* Stand-in for the DaV client library (stubs/): outside code that no registry serves. */
package de.aldenor.dav.daf.main.config.management;

import de.aldenor.dav.daf.main.config.ConfigurationTaskException;

/** Changes users' passwords at the Datenverteiler. */
public interface UserAdministration {
	void changeUserPassword(String orderer, String ordererPassword, String user, String newPassword) throws ConfigurationTaskException;

	void createNewUser(String orderer, String ordererPassword, String newUsername, String newUserPid, String newPassword, boolean adminRights, String pidConfigurationArea) throws ConfigurationTaskException;

	/** A password that lets the user log in once. */
	void createSingleServingPassword(String orderer, String ordererPassword, String username, String singleServingPassword) throws ConfigurationTaskException;
}
