package de.aldenor.buv.rw.rw.dav.datenbasis.prelader;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.dav.daf.main.config.SystemObjectType;

/**
 * Lädt nach der Anmeldung einmal alle Systemobjekte aller Typen der Verbindung des Rahmenwerks in einem eigenen Thread
 * vor (Kommandozeilenparameter <code>-davSystemObjekteVorladen</code>); ohne Verbindung ist das Laden sofort
 * abgeschlossen.
 */
public class DaVPreLader {

	private static DaVPreLader instanz;

	private volatile boolean _abgeschlossen;

	private DaVPreLader() {
		// Only the connection present at the first getInstanz counts. The instance is kept, so a
		// later connection starts no loading.
		final ClientDavInterface dav = DaVVerbindung.getInstanz().getDaVVerbindung();
		if(dav == null) {
			_abgeschlossen = true;
			return;
		}
		Thread t = new Thread(() -> {
			try {
				// The element lists are discarded; only the loading calls matter.
				SystemObjectType typTyp = dav.getDataModel().getType("typ.typ");
				if(typTyp != null) {
					for(SystemObject typ : typTyp.getElements()) {
						if(typ instanceof SystemObjectType) {
							((SystemObjectType) typ).getElements();
						}
					}
				}
			}
			finally {
				// Set in finally, so the flag also becomes true when loading throws. It reports
				// completion, not success.
				_abgeschlossen = true;
			}
		}, "DaVPreLader");
		// Daemon thread, so loading does not hold up the JVM at exit.
		t.setDaemon(true);
		t.start();
	}

	public static synchronized DaVPreLader getInstanz() {
		if(instanz == null) {
			instanz = new DaVPreLader();
		}
		return instanz;
	}

	public boolean istInitialesLadenAbgeschlossen() {
		return _abgeschlossen;
	}
}
