package de.aldenor.buv.plugin.uda.internal;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;

/**
 * Zugang des Plug-ins zu den Diensten des Rahmenwerks.
 */
public final class RahmenwerkService {

	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	private RahmenwerkService() {
	}

	/**
	 * @return die Instanz des Dienstes
	 */
	public static RahmenwerkService getService() {
		return SERVICE;
	}

	/**
	 * @return das Rahmenwerk
	 */
	public Rahmenwerk getRahmenWerk() {
		// Looked up on every call, not cached.
		return Activator.getDienst(Rahmenwerk.class);
	}
}
