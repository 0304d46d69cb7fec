package de.aldenor.buv.rw.bitctrl;

import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.AbstractCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.AqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.MqCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCache;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.NetzCacheExtended;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.StreckenAbschnittCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Der Dienst des Rahmenwerks, der den Plug-ins die Caches der Funktionsbibliothek über der angemeldeten Verbindung
 * reicht: je Netz (Pid) einen Netz-, erweiterten Netz-, Messquerschnitts-, Anzeigequerschnitts- und Streckenabschnitts-Cache. Ein Cache
 * wird bei der ersten Anfrage angelegt und berechnet und dann wiederverwendet.
 * <p>
 * Das Rahmenwerk legt den Dienst nach der Anmeldung mit {@link #erzeuge(ClientDavInterface, String)} an und gibt ihn
 * beim Trennen mit {@link #beende()} frei; die Plug-ins holen ihn mit {@link #getInstanz()}.
 */
public final class CacheService {

	/**
	 * Replaced by each erzeuge and cleared by beende; the caches live in the instance, so a new
	 * instance starts with none.
	 */
	private static CacheService instanz;

	private final ObjektFactory _factory;

	private final String _defaultNetzPid;

	private final Map<String, AbstractCache> _caches = new HashMap<String, AbstractCache>();

	private CacheService(final ObjektFactory factory, final String defaultNetzPid) {
		_factory = factory;
		_defaultNetzPid = defaultNetzPid;
	}

	/**
	 * Legt den Dienst über der angemeldeten Verbindung an und ersetzt einen vorigen. Die Objektfabrik der
	 * Funktionsbibliothek wird, wenn nötig, auf die Verbindung gesetzt.
	 *
	 * @param dav     die angemeldete Verbindung
	 * @param netzPid die Pid des Standardnetzes; <code>null</code> für das erste Netz (typ.netz) der Konfiguration
	 * @return der Dienst
	 */
	public static synchronized CacheService erzeuge(final ClientDavInterface dav, final String netzPid) {
		final DefaultObjektFactory factory = DefaultObjektFactory.getInstanz();
		// The factory is a shared singleton, so setting it here also changes what
		// AbstractDAVPlugin.getObjektFactory serves.
		if (factory.getDav() != dav) {
			factory.setDav(dav);
		}
		String pid = netzPid;
		if (pid == null) {
			final SystemObjectType netzTyp = dav.getDataModel().getType("typ.netz");
			final List<SystemObject> netze = netzTyp != null ? netzTyp.getObjects() : null;
			// No type typ.netz, or no objects of it, leaves the default pid null.
			pid = netze != null && !netze.isEmpty() ? netze.get(0).getPid() : null;
		}
		instanz = new CacheService(factory, pid);
		return instanz;
	}

	/**
	 * Gibt den Dienst frei (beim Trennen der Verbindung).
	 */
	public static synchronized void beende() {
		instanz = null;
	}

	/**
	 * @return der Dienst oder <code>null</code>, solange keine Verbindung angemeldet ist
	 */
	public static synchronized CacheService getInstanz() {
		return instanz;
	}

	public ObjektFactory getObjektFactory() {
		return _factory;
	}

	/**
	 * @return die Pid des Standardnetzes oder <code>null</code>, wenn die Konfiguration kein Netz hat
	 */
	public String getDefaultNetzPid() {
		return _defaultNetzPid;
	}

	/**
	 * Creation and init run under the instance lock, so each key is built once and other callers
	 * wait meanwhile. The lock is reentrant, which lets a supplier fetch the cache it builds on.
	 * If init throws, nothing is stored and the next call tries again.
	 */
	private synchronized <T extends AbstractCache> T cache(final String schluessel, final Class<T> klasse,
			final java.util.function.Supplier<T> erzeuger) {
		AbstractCache c = _caches.get(schluessel);
		if (c == null) {
			c = erzeuger.get();
			c.init();
			_caches.put(schluessel, c);
		}
		// Each getter uses its own key prefix, so the stored cache always has the requested class.
		return klasse.cast(c);
	}

	public NetzCache getNetzCache(final String netzPid) {
		// A null pid becomes part of the key ("netz:null") and is handed to the cache as is.
		return cache("netz:" + netzPid, NetzCache.class, () -> new NetzCache(_factory, netzPid));
	}

	public NetzCacheExtended getNetzCacheExtended(final String netzPid) {
		return cache("netzExt:" + netzPid, NetzCacheExtended.class, () -> new NetzCacheExtended(getNetzCache(netzPid)));
	}

	public StreckenAbschnittCache getStreckenAbschnittCache(final String netzPid) {
		return cache("strecke:" + netzPid, StreckenAbschnittCache.class,
				() -> new StreckenAbschnittCache(getNetzCacheExtended(netzPid)));
	}

	public MqCache getMqCache(final String netzPid) {
		// netzPid only separates the key; the cache gets the factory alone, so each pid gets a
		// separate instance built the same way.
		return cache("mq:" + netzPid, MqCache.class, () -> new MqCache(_factory));
	}

	public AqCache getAqCache(final String netzPid) {
		return cache("aq:" + netzPid, AqCache.class, () -> new AqCache(_factory));
	}
}
