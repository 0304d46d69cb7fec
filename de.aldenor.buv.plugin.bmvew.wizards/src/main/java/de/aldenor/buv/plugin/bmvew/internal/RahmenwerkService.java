package de.aldenor.buv.plugin.bmvew.internal;

import de.aldenor.buv.plugin.bmvew.views.AbstraktBmvView;
import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsEvent;
import de.aldenor.buv.rw.basislib.dav.DavVerbindungsListener;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;
import de.aldenor.sys.funclib.bitctrl.modell.tmkexemailfaxglobal.attribute.AtlMeldungsID;
import de.aldenor.sys.funclib.bitctrl.modell.util.KappichModellUtil;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Display;

/**
 * Zugang des Plug-ins zu den Diensten des Rahmenwerks.
 */
public final class RahmenwerkService {

	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	/** laufende Nummer der von dieser Applikation erzeugten Meldungs-IDs */
	private long laufendeNummer;

	/** die Listener der angemeldeten Sichten */
	private final Map<AbstraktBmvView, DavVerbindungsListener> verbindungsListener = new HashMap<AbstraktBmvView, DavVerbindungsListener>();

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
		return Activator.getDienst(Rahmenwerk.class);
	}

	/**
	 * @return die Objektfabrik des Datenmodells
	 */
	public ObjektFactory getObjektFactory() {
		return CacheService.getInstanz().getObjektFactory();
	}

	/**
	 * @return ist das Rahmenwerk mit dem Datenverteiler verbunden?
	 */
	public boolean istOnline() {
		return getRahmenWerk() != null && getRahmenWerk().isOnline();
	}

	/**
	 * Erzeugt eine neue Meldungs-ID: die lokale Applikation als Absender und eine laufende Nummer.
	 * 
	 * @return die Meldungs-ID
	 */
	public synchronized AtlMeldungsID erzeugeMeldungsId() {
		final AtlMeldungsID id = new AtlMeldungsID();
		id.setAbsender(getObjektFactory().getModellobjekt(getRahmenWerk().getDavVerbindung().getLocalApplicationObject()));
		id.setLaufendeNummer(++laufendeNummer);
		return id;
	}

	/**
	 * @return kann die Betriebsmeldungsverwaltung Meldungen verwalten? Dazu muss es die autarke
	 *         Organisationseinheit mit ihrer Menge der Meldungen geben.
	 */
	public boolean istBmvAppOK() {
		return KappichModellUtil.getAOE(getObjektFactory()) != null;
	}

	/**
	 * Löscht die lokal gehaltenen Quittierungen; dieser Client hält keine, quittiert wird über
	 * den Status der Meldung.
	 */
	public void loeschenLokaleQuittierung() {
		// keine lokalen Quittierungen
	}

	/**
	 * Meldet eine Sicht an, die beim Herstellen und Trennen der Verbindung zum Datenverteiler
	 * (im UI-Thread) benachrichtigt wird, bis sie mit {@link #removeEventListener} abgemeldet wird.
	 * 
	 * @param view die Sicht
	 */
	public void addEventListener(final AbstraktBmvView view) {
		if (getRahmenWerk() == null) {
			return;
		}
		final Display display = Display.getCurrent();
		final DavVerbindungsListener listener = new DavVerbindungsListener() {
			public void verbindungHergestellt(final DavVerbindungsEvent event) {
				display.asyncExec(() -> view.switchOnline(true));
			}

			public void verbindungGetrennt(final DavVerbindungsEvent event) {
				display.asyncExec(() -> view.switchOnline(false));
			}

			public boolean verbindungHalten(final DavVerbindungsEvent event) {
				return false;
			}
		};
		verbindungsListener.put(view, listener);
		getRahmenWerk().addDavVerbindungsListener(listener);
	}

	/**
	 * Meldet eine mit {@link #addEventListener} angemeldete Sicht ab.
	 * 
	 * @param view die Sicht
	 */
	public void removeEventListener(final AbstraktBmvView view) {
		final DavVerbindungsListener listener = verbindungsListener.remove(view);
		if (listener != null && getRahmenWerk() != null) {
			getRahmenWerk().removeDavVerbindungsListener(listener);
		}
	}
}
