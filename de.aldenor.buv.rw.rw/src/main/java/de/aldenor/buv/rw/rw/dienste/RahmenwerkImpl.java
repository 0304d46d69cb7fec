package de.aldenor.buv.rw.rw.dienste;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsEvent;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.buv.rw.rw.einstellungen.EinstellungenImpl;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DefaultObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceRegistration;

/**
 * Das Rahmenwerk über der {@link DaVVerbindung} des Programms: meldet Auf- und Abbau der Verbindung
 * an seine Listener weiter. {@link #anmelden} erzeugt es mit seinen Einstellungen und meldet beide sowie
 * die {@link ObjektFactory} und den {@link CacheService} über der Verbindung des angemeldeten Benutzers
 * und die {@link OberflaechenBerechtigung} (aus dessen Daten) als OSGi-Dienste an, über die die Plug-ins
 * (ihr RahmenwerkService) sie erreichen; ObjektFactory und CacheService folgen der Verbindung.
 */
public class RahmenwerkImpl implements Rahmenwerk, IDaVVerbindungZuhoerer {

	private final DaVVerbindung verbindung;

	/** Kontext der angemeldeten Dienste, {@code null} ohne {@link #anmelden} */
	private BundleContext context;

	private ObjektFactory objektFactory;

	private ServiceRegistration<CacheService> cacheDienst;

	private final List<DavVerbindungsListener> listener = new CopyOnWriteArrayList<DavVerbindungsListener>();

	public RahmenwerkImpl(DaVVerbindung p_verbindung) {
		verbindung = p_verbindung;
		verbindung.hinzufuegenZuhoerer(this);
	}

	/**
	 * erzeugt Rahmenwerk, Einstellungen, ObjektFactory und CacheService (über der Verbindung) und meldet
	 * sie mit der Oberflächenberechtigung im Kontext als Dienste an
	 */
	public static RahmenwerkImpl anmelden(BundleContext p_context, DaVVerbindung p_verbindung) {
		RahmenwerkImpl rw = new RahmenwerkImpl(p_verbindung);
		rw.context = p_context;
		rw.objektFactory = DefaultObjektFactory.getInstanz();
		rw.folgeVerbindung();
		p_context.registerService(Rahmenwerk.class, rw, null);
		p_context.registerService(Einstellungen.class, new EinstellungenImpl(rw), null);
		p_context.registerService(ObjektFactory.class, rw.objektFactory, null);
		p_context.registerService(OberflaechenBerechtigung.class, OberflaechenBerechtigung.getInstanz(), null);
		return rw;
	}

	/** setzt die ObjektFactory auf die Verbindung und meldet einen CacheService über ihr an (offline keinen) */
	private synchronized void folgeVerbindung() {
		if(context == null) {
			return;
		}
		ClientDavInterface dav = getDavVerbindung();
		objektFactory.setDav(dav);
		if(cacheDienst != null) {
			cacheDienst.unregister();
			cacheDienst = null;
			CacheService.beende();
		}
		if(dav != null) {
			cacheDienst = context.registerService(CacheService.class, CacheService.erzeuge(dav, null), null);
		}
	}

	@Override
	public ClientDavInterface getDavVerbindung() {
		return verbindung.istDaVVerbindungAktiv() ? verbindung.getDaVVerbindung() : null;
	}

	@Override
	public boolean isOnline() {
		return getDavVerbindung() != null;
	}

	@Override
	public SystemObject getBenutzer() {
		ClientDavInterface dav = getDavVerbindung();
		return dav == null ? null : dav.getLocalUser();
	}

	@Override
	public void addDavVerbindungsListener(DavVerbindungsListener p_listener) {
		listener.add(p_listener);
	}

	@Override
	public void removeDavVerbindungsListener(DavVerbindungsListener p_listener) {
		listener.remove(p_listener);
	}

	@Override
	public void verbindungAufgebaut(DaVVerbindungEreignis ereignis) {
		folgeVerbindung();
		DavVerbindungsEvent e = new DavVerbindungsEvent(this, getDavVerbindung());
		for (DavVerbindungsListener l : listener) {
			l.verbindungHergestellt(e);
		}
	}

	@Override
	public void verbindungAbgebaut(DaVVerbindungEreignis ereignis) {
		folgeVerbindung();
		DavVerbindungsEvent e = new DavVerbindungsEvent(this, null);
		for (DavVerbindungsListener l : listener) {
			l.verbindungGetrennt(e);
		}
	}
}
