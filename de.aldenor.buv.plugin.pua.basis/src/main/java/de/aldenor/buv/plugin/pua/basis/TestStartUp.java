/*
 * Start-up hook whose earlyStartup does nothing when the workbench calls it.
 */
package de.aldenor.buv.plugin.pua.basis;

import org.eclipse.ui.IStartup;

public class TestStartUp implements IStartup {
	

	public void earlyStartup() {
	}

}
