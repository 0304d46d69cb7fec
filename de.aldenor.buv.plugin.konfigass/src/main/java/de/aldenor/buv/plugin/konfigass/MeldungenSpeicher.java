package de.aldenor.buv.plugin.konfigass;

import de.aldenor.buv.plugin.konfigass.log.ErrorView;
import de.aldenor.buv.plugin.konfigass.log.MeldungsElement;
import de.aldenor.sys.funclib.debug.Debug;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

/**
 * Speicher der Meldungen der Konfigurationsassistenz. Die Meldungen werden in
 * der Ansicht Meldungen ({@link ErrorView}) angezeigt.
 */
public final class MeldungenSpeicher {

	/** die Instanz */
	private static MeldungenSpeicher instanz;

	/** alle gespeicherten Meldungen */
	private final List<MeldungsElement> meldungen = new ArrayList<>();

	/** die Empfänger neuer Meldungen */
	private final List<Consumer<MeldungsElement>> empfaenger = new ArrayList<>();

	/** der Status der zuletzt gestarteten Operation */
	private MultiStatus status;

	private MeldungenSpeicher() {
	}

	/**
	 * @return die Instanz des Meldungsspeichers
	 */
	public static synchronized MeldungenSpeicher getInstanz() {
		if(instanz == null) {
			instanz = new MeldungenSpeicher();
		}
		return instanz;
	}

	/**
	 * Setzt den Status der aktuell gestarteten Operation.
	 *
	 * @param status
	 *            der Status
	 */
	public synchronized void setStatus(final MultiStatus status) {
		this.status = status;
	}

	/**
	 * Fügt eine Meldung hinzu.
	 *
	 * @param meldung
	 *            die Meldung
	 * @param zeit
	 *            Zeit der Meldung in ms
	 * @param ausgabeErwartet
	 *            true, wenn die Ansicht Meldungen geöffnet werden soll
	 */
	public void hinzufuegenMultimeldung(final MultiStatus meldung, final long zeit, final boolean ausgabeErwartet) {
		final MeldungsElement element = new MeldungsElement(meldung,
				LocalDateTime.ofInstant(Instant.ofEpochMilli(zeit), ZoneId.systemDefault()), null);
		// Receivers are copied under the lock and called outside it. A receiver may then register,
		// unregister or add a message itself without deadlock or ConcurrentModificationException.
		final List<Consumer<MeldungsElement>> kopie;
		synchronized(this) {
			meldungen.add(element);
			kopie = new ArrayList<>(empfaenger);
		}
		// Receivers run on the calling thread, which need not be the UI thread.
		for(Consumer<MeldungsElement> e : kopie) {
			e.accept(element);
		}
		// The view is opened later on the display thread, because this method may be called from
		// any thread. Without a running workbench it is not opened at all.
		if(ausgabeErwartet && PlatformUI.isWorkbenchRunning()) {
			PlatformUI.getWorkbench().getDisplay().asyncExec(() -> {
				IWorkbenchWindow fenster = PlatformUI.getWorkbench().getActiveWorkbenchWindow();
				// With no active window or page, the message stays stored but the view is not
				// opened.
				if(fenster != null && fenster.getActivePage() != null) {
					try {
						fenster.getActivePage().showView(ErrorView.ID);
					}
					catch(PartInitException e) {
						Debug.getLogger().error(e.getLocalizedMessage(), e);
					}
				}
			});
		}
	}

	/**
	 * Meldet einen Empfänger neuer Meldungen an.
	 *
	 * @param e
	 *            der Empfänger
	 * @return die bisher gespeicherten Meldungen
	 */
	public synchronized List<MeldungsElement> anmelden(final Consumer<MeldungsElement> e) {
		// Registering and copying under one lock give each receiver every message exactly once:
		// either in the returned list or through the callback.
		empfaenger.add(e);
		return new ArrayList<>(meldungen);
	}

	/**
	 * Meldet einen Empfänger ab.
	 *
	 * @param e
	 *            der Empfänger
	 */
	public synchronized void abmelden(final Consumer<MeldungsElement> e) {
		empfaenger.remove(e);
	}

	/**
	 * Löscht alle gespeicherten Meldungen.
	 */
	public synchronized void loescheAlleMeldungen() {
		// Registered receivers are not told about the clearing.
		meldungen.clear();
	}
}
