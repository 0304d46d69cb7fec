package de.aldenor.buv.plugin.rdseditor.internal;

import de.aldenor.buv.plugin.rdseditor.RdsEditorEventListener;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsEvent;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexlmstglobal.objekte.LandesMeldeStelle;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.RdsMeldungenCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Zugang des RDS-Editors zu den Diensten des Rahmenwerks: Verbindung, Objektfabrik, Landesmeldestelle und der Cache
 * der RDS-Meldungen.
 */
public final class RahmenwerkService implements DavVerbindungsListener {

	/**
	 * Single instance, created when the class loads.
	 */
	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	/**
	 * Copy-on-write, so notification iterates a snapshot while listeners are added or removed from
	 * other threads.
	 */
	private final List<RdsEditorEventListener> listener = new CopyOnWriteArrayList<RdsEditorEventListener>();

	/**
	 * The Rahmenwerk this service is registered with. It prevents double registration and triggers
	 * a new one when the service is replaced.
	 */
	private Rahmenwerk angemeldetBei;

	private RdsMeldungenCache cache;

	private RahmenwerkService() {
	}

	/**
	 * @return die Instanz des Dienstes
	 */
	public static RahmenwerkService getService() {
		return SERVICE;
	}

	/**
	 * @return das Rahmenwerk oder <code>null</code>
	 */
	public Rahmenwerk getRahmenWerk() {
		// Looked up on every call, so a service replaced through Activator.setDienst takes effect
		// at once.
		return Activator.getDienst(Rahmenwerk.class);
	}

	/**
	 * @return ob eine Verbindung zum Datenverteiler besteht
	 */
	public boolean istOnline() {
		final Rahmenwerk rahmenwerk = getRahmenWerk();
		return rahmenwerk != null && rahmenwerk.isOnline();
	}

	/**
	 * @return die Objektfabrik oder <code>null</code>
	 */
	public ObjektFactory getObjektFactory() {
		return Activator.getDienst(ObjektFactory.class);
	}

	/**
	 * @return die erste Landesmeldestelle der Konfiguration oder <code>null</code>
	 */
	public LandesMeldeStelle getLandesMeldeStelle() {
		final ObjektFactory factory = getObjektFactory();
		if (factory == null || !istOnline()) {
			return null;
		}
		// Returns the first LandesMeldeStelle in the order bestimmeModellobjekte yields them.
		for (final SystemObjekt objekt : factory.bestimmeModellobjekte(LandesMeldeStelle.PID)) {
			if (objekt instanceof LandesMeldeStelle) {
				return (LandesMeldeStelle) objekt;
			}
		}
		return null;
	}

	/**
	 * @return ob die RDS-Meldungsverwaltung ausgeführt werden kann (eine Landesmeldestelle ist definiert)
	 */
	public boolean isAusfuehrbar() {
		return getLandesMeldeStelle() != null;
	}

	/**
	 * @return der Cache der RDS-Meldungen der Objektfabrik, einmal je Fabrik angelegt und initialisiert
	 */
	public synchronized RdsMeldungenCache getRdsMeldungenCache() {
		final ObjektFactory factory = getObjektFactory();
		// Rebuilt when the factory changes by identity. With no factory, the previous cache,
		// possibly null, is returned.
		if (factory != null && (cache == null || cache.getObjektFactory() != factory)) {
			cache = new RdsMeldungenCache(factory);
			// Initialised inside the lock, so no caller receives a cache before init.
			cache.init();
		}
		return cache;
	}

	/**
	 * Registration with the Rahmenwerk happens only here, on adding a listener. Removing the last
	 * listener does not deregister.
	 */
	public synchronized void addEventListener(final RdsEditorEventListener l) {
		listener.add(l);
		final Rahmenwerk rahmenwerk = getRahmenWerk();
		if (rahmenwerk != null && rahmenwerk != angemeldetBei) {
			rahmenwerk.addDavVerbindungsListener(this);
			angemeldetBei = rahmenwerk;
		}
	}

	public void removeEventListener(final RdsEditorEventListener l) {
		listener.remove(l);
	}

	public void verbindungHergestellt(final DavVerbindungsEvent event) {
		for (final RdsEditorEventListener l : listener) {
			l.switchOnline(true);
		}
	}

	public boolean verbindungHalten(final DavVerbindungsEvent event) {
		return false;
	}

	public void verbindungGetrennt(final DavVerbindungsEvent event) {
		// Dropped under the lock, so the next getRdsMeldungenCache builds a fresh one. Listeners
		// are notified outside the lock.
		synchronized (this) {
			cache = null;
		}
		for (final RdsEditorEventListener l : listener) {
			l.switchOnline(false);
		}
	}
}
