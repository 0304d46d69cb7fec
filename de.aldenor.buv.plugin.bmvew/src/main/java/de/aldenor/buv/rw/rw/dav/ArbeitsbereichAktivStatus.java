package de.aldenor.buv.rw.rw.dav;

/**
 * Merkt sich, ob das Rahmenwerk im Arbeitsbereichmodus läuft (die Workbench also gestartet ist).
 */
public class ArbeitsbereichAktivStatus {

	private static final ArbeitsbereichAktivStatus _instanz = new ArbeitsbereichAktivStatus();

	/**
	 * Volatile, so a value set by the workbench thread is seen by other threads without locking.
	 * It is false until set.
	 */
	private volatile boolean _arbeitsbereichAktiv = false;

	private ArbeitsbereichAktivStatus() {
	}

	public static ArbeitsbereichAktivStatus getInstanz() {
		return _instanz;
	}

	public boolean getArbeitsbereichAktiv() {
		return _arbeitsbereichAktiv;
	}

	public void setArbeitsbereichAktiv(boolean aktiv) {
		_arbeitsbereichAktiv = aktiv;
	}
}
