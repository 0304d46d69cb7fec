package de.aldenor.buv.plugin.doeditor.internal;

import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/**
 * Zugang des Darstellungsobjekt-Editors zu den Diensten des Rahmenwerks.
 */
public final class RahmenwerkService {
	/**
	 * There is only one instance, since the constructor is private.
	 */
	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	private RahmenwerkService() {
	}

	/** @return die Instanz des Dienstes */
	public static RahmenwerkService getService() {
		return SERVICE;
	}

	/** @return die Objektfabrik der Verbindung des Rahmenwerks */
	public ObjektFactory getObjektFactory() {
		// The factory is not cached here; each call asks the cache service again.
		return CacheService.getInstanz().getObjektFactory();
	}
}
