/*
 * Runs once at workbench start-up through IStartup, printing that the module is loaded and calling
 * VisuAnzeigeFonts.getInstanz() so that instance is created early.
 */
package de.aldenor.buv.plugin.pua.basis;

import de.aldenor.buv.plugin.pua.basis.font.VisuAnzeigeFonts;
import de.aldenor.sys.funclib.debug.Debug;

import org.eclipse.ui.IStartup;

public class Starter implements IStartup {

	private Debug _debug = Debug.getLogger();

	public void earlyStartup() {
		System.out.println("Starter.earlyStartup() -> Modul PuA-Basis ist geladen.");
		VisuAnzeigeFonts.getInstanz();
	}

}
