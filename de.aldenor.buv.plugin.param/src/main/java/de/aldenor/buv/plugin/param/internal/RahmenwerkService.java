package de.aldenor.buv.plugin.param.internal;

import de.aldenor.buv.plugin.param.ParametertypenCache;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.puk.param.lib.MethodenBibliothek;
import de.aldenor.puk.param.lib.ParameterManager;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/**
 * Zugang des Param-Plug-ins zu den Diensten des Rahmenwerks: Objektfabrik, Parameterverwaltung und Parameterhierarchie
 * der Typen.
 */
public final class RahmenwerkService {

	/**
	 * Created once when the class loads. Every caller shares this instance and its connection
	 * field.
	 */
	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	/** die Verbindung, zu der der Cache der Parameterhierarchie angelegt wurde */
	private Object dav;

	private RahmenwerkService() {
	}

	/**
	 * @return die Instanz des Dienstes
	 */
	public static RahmenwerkService getService() {
		return SERVICE;
	}

	/**
	 * @return die Objektfabrik des Rahmenwerks oder <code>null</code>
	 */
	public ObjektFactory getObjektFactory() {
		// The methods below call getDav() on this result without checking it, so they need a
		// running factory.
		return Activator.getDienst(ObjektFactory.class);
	}

	/**
	 * @return die Parameterverwaltung der aktuellen Verbindung
	 */
	public ParameterManager getParameterManager() {
		return MethodenBibliothek.getParameterManager(getObjektFactory().getDav());
	}

	/**
	 * @return die Parameterhierarchie der Typen, einmal je Verbindung angelegt
	 */
	public synchronized ParametertypenCache getParametertypenCache() {
		// The hierarchy is rebuilt when none exists yet or when the connection object is a
		// different instance, so a reconnect gets a fresh cache. The method is synchronized so
		// that two callers cannot both rebuild it.
		if (ParametertypenCache.getInstanz() == null || dav != getObjektFactory().getDav()) {
			dav = getObjektFactory().getDav();
			ParametertypenCache.erzeugeInstanz(getObjektFactory());
		}
		return ParametertypenCache.getInstanz();
	}
}
