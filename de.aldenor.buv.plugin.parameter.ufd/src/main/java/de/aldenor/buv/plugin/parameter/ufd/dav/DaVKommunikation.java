package de.aldenor.buv.plugin.parameter.ufd.dav;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.ClientReceiverInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.ReceiveOptions;
import de.aldenor.dav.daf.main.ReceiverRole;
import de.aldenor.dav.daf.main.ResultData;

import java.util.List;

import de.aldenor.dav.daf.main.config.SystemObject;

import org.eclipse.swt.widgets.Display;

/**
 * Zentraler Zugang des Plug-ins zum Datenverteiler: meldet Empfänger an und reicht jeden
 * empfangenen Datensatz im SWT-Thread an den {@link DaVDataUpdateListener} weiter.
 */
public final class DaVKommunikation implements ClientReceiverInterface {

	private static DaVKommunikation _instanz;

	/**
	 * @return die gemeinsame Instanz
	 */
	public static synchronized DaVKommunikation getInstanz() {
		if (_instanz == null) {
			_instanz = new DaVKommunikation();
		}
		return _instanz;
	}

	private DaVKommunikation() {
	}

	/**
	 * @return die aktuelle Verbindung des Rahmenwerks zum Datenverteiler oder {@code null}
	 */
	public ClientDavInterface holeDaVVerbindung() {
		return DaVVerbindung.getInstanz().getDaVVerbindung();
	}

	/**
	 * Meldet die Objekte als Empfänger der Attributgruppe unter dem Aspekt an.
	 */
	public void anmeldeDaten(final List<SystemObject> objs, final String atgPid, final String aspPid) {
		final ClientDavInterface connection = holeDaVVerbindung();
		final DataDescription dd = new DataDescription(connection.getDataModel().getAttributeGroup(atgPid),
				connection.getDataModel().getAspect(aspPid));
		connection.subscribeReceiver(this, objs, dd, ReceiveOptions.normal(), ReceiverRole.receiver());
	}

	@Override
	public void update(final ResultData[] results) {
		for (final ResultData result : results) {
			Display.getDefault().asyncExec(new Runnable() {
				@Override
				public void run() {
					DaVDataUpdateListener.getInstanz().notifyDaVDataUpdateListener(result);
				}
			});
		}
	}
}
