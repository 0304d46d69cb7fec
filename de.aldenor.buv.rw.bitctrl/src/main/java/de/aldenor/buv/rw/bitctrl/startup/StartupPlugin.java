/*
 * Singleton that hands the default network and its caches to the plug-ins. No getter stores
 * anything: each one asks CacheService for its current instance anew, so the results follow
 * whichever service exists at call time. While no service exists, each getter throws an
 * IllegalStateException.
 */
package de.aldenor.buv.rw.bitctrl.startup;

import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.Netz;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.AqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.MqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnittCache;

/**
 * Zugang zum Standardnetz und seinen Caches für die Plug-ins; reicht die des {@link CacheService} der angemeldeten
 * Verbindung weiter.
 */
public final class StartupPlugin {

	private static final StartupPlugin INSTANZ = new StartupPlugin();

	private StartupPlugin() {
	}

	public static StartupPlugin getDefault() {
		return INSTANZ;
	}

	private static CacheService dienst() {
		final CacheService dienst = CacheService.getInstanz();
		// The instance is null when no connection is logged in.
		if (dienst == null) {
			throw new IllegalStateException("Keine Verbindung zum Datenverteiler angemeldet");
		}
		return dienst;
	}

	/**
	 * @return das Standardnetz
	 */
	public Netz getDefaultNetz() {
		final CacheService dienst = dienst();
		// The cast assumes that the model object under the default network PID is a Netz.
		return (Netz) dienst.getObjektFactory().getModellobjekt(dienst.getDefaultNetzPid());
	}

	public NetzCache getDefaultNetzCache() {
		// dienst() runs twice, once for the cache and once for the PID, and either call can throw.
		return dienst().getNetzCache(dienst().getDefaultNetzPid());
	}

	public NetzCacheExtended getDefaultNetzCacheExtended() {
		return dienst().getNetzCacheExtended(dienst().getDefaultNetzPid());
	}

	public StreckenAbschnittCache getDefaultStreckenAbschnittCache() {
		return dienst().getStreckenAbschnittCache(dienst().getDefaultNetzPid());
	}

	public MqCache getDefaultMqCache() {
		return dienst().getMqCache(dienst().getDefaultNetzPid());
	}

	public AqCache getDefaultAqCache() {
		return dienst().getAqCache(dienst().getDefaultNetzPid());
	}
}
