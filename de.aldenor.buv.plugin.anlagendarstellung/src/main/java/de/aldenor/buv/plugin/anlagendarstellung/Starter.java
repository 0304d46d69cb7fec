/*
 * Eclipse IStartup hook: the constructor only fetches a logger into _debug, and earlyStartup does
 * nothing.
 */
package de.aldenor.buv.plugin.anlagendarstellung;

import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.ui.IStartup;

public class Starter implements IStartup
{

	private Debug _debug;

	public Starter() {
		_debug = Debug.getLogger();
	}

	public void earlyStartup() {
	}

}
