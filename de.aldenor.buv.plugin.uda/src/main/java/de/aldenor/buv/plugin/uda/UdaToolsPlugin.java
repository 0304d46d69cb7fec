package de.aldenor.buv.plugin.uda;

import de.aldenor.buv.plugin.uda.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.Rahmenwerk;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.MissingParameterException;
import de.aldenor.ibv.uda.client.UdaClient;

import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * Aktivator des Plug-ins der UDA-Werkzeuge.
 */
public class UdaToolsPlugin extends AbstractUIPlugin {

	/** Die ID des Plug-ins. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.uda";

	/** Die PID des Typs der UDA-Module. */
	public static final String MODUL_TYP = "typ.udaModul";

	private static UdaToolsPlugin plugin;

	private UdaClient connector;

	private ClientDavInterface connectorDav;

	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		plugin = this;
	}

	@Override
	public void stop(final BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	/**
	 * Liefert die Instanz des Plug-ins.
	 * 
	 * @return das Plug-in
	 */
	public static UdaToolsPlugin getDefault() {
		return plugin;
	}

	/**
	 * Liefert den UDA-Client über die Datenverteilerverbindung des Rahmenwerks; er wird je Verbindung einmal angelegt.
	 * 
	 * @return der UDA-Client
	 * @throws MissingParameterException
	 *             wenn keine Datenverteilerverbindung besteht
	 */
	public synchronized UdaClient getConnector() throws MissingParameterException {
		// The connection is looked up on every call, so a new or lost connection is noticed.
		final Rahmenwerk rahmenwerk = RahmenwerkService.getService().getRahmenWerk();
		final ClientDavInterface dav = rahmenwerk != null ? rahmenwerk.getDavVerbindung() : null;
		// Without a framework or a connection no client can be made.
		if (dav == null) {
			throw new MissingParameterException("Keine Verbindung zum Datenverteiler");
		}
		// Compared by identity: a new connection object always gets a new client. Synchronized, so
		// parallel callers never build two clients for the same connection.
		if (connector == null || connectorDav != dav) {
			connector = new UdaClient(dav, MODUL_TYP);
			connectorDav = dav;
		}
		return connector;
	}
}
