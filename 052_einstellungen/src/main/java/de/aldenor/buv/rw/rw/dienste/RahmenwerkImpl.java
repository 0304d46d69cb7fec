package de.aldenor.buv.rw.rw.dienste;

import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation;
import de.aldenor.buv.rw.basislib.berechtigung.OberflaechenBerechtigung;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsEvent;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.basislib.einstellungen.Einstellungen;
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

/**
 * Das Rahmenwerk über der {@link DaVVerbindung} des Programms: meldet Auf- und Abbau der Verbindung
 * an seine Listener weiter. {@link #anmelden} erzeugt es mit seinen Einstellungen und meldet beide,
 * die {@link ObjektFactory} über der Verbindung des angemeldeten Benutzers und die
 * {@link OberflaechenBerechtigung} (aus dessen Daten) als OSGi-Dienste an, über die die Plug-ins (ihr
 * RahmenwerkService) sie erreichen.
 */
public class RahmenwerkImpl implements Rahmenwerk, IDaVVerbindungZuhoerer {

	private final DaVVerbindung verbindung;

	/** die angemeldete ObjektFactory, die der Verbindung folgt, oder {@code null} */
	private ObjektFactory objektFactory;

	private final List<DavVerbindungsListener> listener = new CopyOnWriteArrayList<DavVerbindungsListener>();

	public RahmenwerkImpl(DaVVerbindung p_verbindung) {
		verbindung = p_verbindung;
		verbindung.hinzufuegenZuhoerer(this);
	}

	/**
	 * erzeugt Rahmenwerk, Einstellungen und ObjektFactory (über der Verbindung) und meldet sie mit der
	 * Oberflächenberechtigung im Kontext als Dienste an
	 */
	public static RahmenwerkImpl anmelden(BundleContext p_context, DaVVerbindung p_verbindung) {
		RahmenwerkImpl rw = new RahmenwerkImpl(p_verbindung);
		rw.objektFactory = DefaultObjektFactory.getInstanz();
		rw.objektFactory.setDav(rw.getDavVerbindung());
		OberflaechenBerechtigung.setDaV(DaVKommunikation.getInstanz());
		p_context.registerService(Rahmenwerk.class, rw, null);
		p_context.registerService(Einstellungen.class, new EinstellungenImpl(rw), null);
		p_context.registerService(ObjektFactory.class, rw.objektFactory, null);
		p_context.registerService(OberflaechenBerechtigung.class, OberflaechenBerechtigung.getInstanz(), null);
		return rw;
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
		if(objektFactory != null) {
			objektFactory.setDav(getDavVerbindung());
		}
		DavVerbindungsEvent e = new DavVerbindungsEvent(this, getDavVerbindung());
		for (DavVerbindungsListener l : listener) {
			l.verbindungHergestellt(e);
		}
	}

	@Override
	public void verbindungAbgebaut(DaVVerbindungEreignis ereignis) {
		if(objektFactory != null) {
			objektFactory.setDav(null);
		}
		DavVerbindungsEvent e = new DavVerbindungsEvent(this, null);
		for (DavVerbindungsListener l : listener) {
			l.verbindungGetrennt(e);
		}
	}
}
