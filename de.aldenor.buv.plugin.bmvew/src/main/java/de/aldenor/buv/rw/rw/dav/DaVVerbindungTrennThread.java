package de.aldenor.buv.rw.rw.dav;

/**
 * Trennt die Benutzerverbindung zum DaV, sobald alle Programmteile, die auf den Verbindungsabbau warten, zustimmen.
 * <p>
 * Bis dahin wird in festen Abständen nachgefragt. Nach der Trennung ist das Trennen wieder erlaubt, und alle Threads,
 * die auf dieses Objekt warten, werden benachrichtigt.
 */
public class DaVVerbindungTrennThread implements Runnable {

	/** Abstand der Nachfragen in Millisekunden. */
	private static final long INTERVALL = 500;

	private static DaVVerbindungTrennThread _instanz = null;

	private Thread _thread = null;

	private DaVVerbindungTrennThread() {
	}

	public static synchronized DaVVerbindungTrennThread getInstanz() {
		if(_instanz == null) {
			_instanz = new DaVVerbindungTrennThread();
		}
		return _instanz;
	}

	/**
	 * Startet den Trenn-Thread, wenn er nicht schon läuft.
	 */
	public synchronized void starteThread() {
		// A finished thread is replaced, so a disconnect can be requested again later, while a
		// running one is never started twice.
		if(_thread == null || !_thread.isAlive()) {
			_thread = new Thread(this, "DaV-Verbindung trennen");
			// The thread is a daemon, so a pending wait does not keep the JVM alive at exit.
			_thread.setDaemon(true);
			_thread.start();
		}
	}

	public void run() {
		DaVVerbindung verbindung = DaVVerbindung.getInstanz();
		try {
			// The loop sleeps before the first query, so the disconnect comes no earlier than 500
			// ms after start.
			do {
				Thread.sleep(INTERVALL);
			}
			while(!verbindung.istTrennenOk());
			if(verbindung.trenneDaVVerbindung()) {
				// getrennt: der nächste Aufruf von trenneDaVVerbindungSWTThreadsicher() meldet Erfolg
				verbindung._davVerbindungTrennenOk = true;
			}
		}
		catch(InterruptedException e) {
			// Restores the interrupt flag. The connection is then left in place.
			Thread.currentThread().interrupt();
		}
		finally {
			// Waiters are woken in every case, including interruption or a failed disconnect, so
			// they must check the outcome themselves.
			synchronized(this) {
				notifyAll();
			}
		}
	}
}
