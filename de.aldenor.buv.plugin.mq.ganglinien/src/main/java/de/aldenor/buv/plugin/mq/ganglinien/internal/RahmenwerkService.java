package de.aldenor.buv.plugin.mq.ganglinien.internal;

import de.aldenor.buv.rw.basislib.Activator;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.iav.gllib.gllib.domain.comm.GanglinienSpeicherClient;
import de.aldenor.sys.funclib.bitctrl.modell.ObjektFactory;

/**
 * Zugang des Plug-ins zu den Diensten des Rahmenwerks und zum Ganglinienspeicher.
 */
public final class RahmenwerkService {

	/**
	 * The singleton is created eagerly, so one Ganglinienspeicher client exists per class loader
	 * and is shared by all callers.
	 */
	private static final RahmenwerkService SERVICE = new RahmenwerkService();

	private final GanglinienSpeicherClient glSpeicherClient = new GanglinienSpeicherClient();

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
		// The service is looked up on every call and not cached.
		return Activator.getDienst(Rahmenwerk.class);
	}

	/**
	 * @return die Objektfabrik des Rahmenwerks
	 */
	public ObjektFactory getObjektFactory() {
		return Activator.getDienst(ObjektFactory.class);
	}

	/**
	 * @return der Client des Ganglinienspeichers (einer für das Plug-in)
	 */
	public GanglinienSpeicherClient getGlSpeicherClient() {
		return glSpeicherClient;
	}

	/**
	 * @return der Anfrager an den Ganglinienspeicher: das Applikationsobjekt der Verbindung des Rahmenwerks
	 */
	public Object getGanglinienAnfrager() {
		final Rahmenwerk rahmenwerk = getRahmenWerk();
		// Returns null when the framework or its data connection is absent.
		return rahmenwerk != null && rahmenwerk.getDavVerbindung() != null ? rahmenwerk.getDavVerbindung().getLocalApplicationObject() : null;
	}
}
