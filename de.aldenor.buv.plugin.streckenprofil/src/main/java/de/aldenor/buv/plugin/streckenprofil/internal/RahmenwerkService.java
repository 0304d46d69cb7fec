package de.aldenor.buv.plugin.streckenprofil.internal;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/**
 * Zugang des Streckenprofils zu den Diensten des Rahmenwerks: Objektfabrik, Einstellungen und die
 * Caches des Straßennetzes.
 */
public final class RahmenwerkService {

	/**
	 * Created eagerly. The instance holds no state; each getter asks the activator again.
	 */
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
	 * @return die Objektfabrik oder <code>null</code>
	 */
	public ObjektFactory getObjektFactory() {
		return Activator.getDienst(ObjektFactory.class);
	}

	/**
	 * @return die Einstellungen oder <code>null</code>
	 */
	public Einstellungen getEinstellungen() {
		return Activator.getDienst(Einstellungen.class);
	}

	/**
	 * @return die Caches des Straßennetzes oder <code>null</code>, solange keine Verbindung besteht
	 */
	public CacheService getCacheService() {
		// This may be null before a connection exists, so callers must check on every call rather
		// than keep an earlier result.
		return Activator.getDienst(CacheService.class);
	}
}
