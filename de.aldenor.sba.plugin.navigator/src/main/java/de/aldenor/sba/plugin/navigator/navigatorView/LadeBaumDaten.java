/*
 * Loads the navigator tree model in a background Eclipse job and hands the resulting root to
 * registered ILadeDatenListener objects. The single instance registers data connection listeners
 * in its constructor, so a connection coming up schedules the job if it is not running; start
 * schedules it directly. run builds NavigatorDaten and stores its root. Whatever the outcome, it
 * then removes the connection listeners, clears the running flag and notifies the listeners.
 */
package de.aldenor.sba.plugin.navigator.navigatorView;

import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.buv.rw.rw.dav.DaVVerbindungEreignis;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungZuhoerer;
import de.aldenor.buv.rw.rw.dav.IDaVVerbindungsAbbauWarten;
import de.aldenor.sba.plugin.navigator.navigatorModell.INavigatorElement;
import de.aldenor.sba.plugin.navigator.navigatorModell.NavigatorElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public class LadeBaumDaten extends Job
{

	/** Referenz auf die einzige Instanz der Klasse */
	private static LadeBaumDaten m_instance = null;

	/**
	 * Set while run executes; it keeps verbindungAufgebaut from scheduling a second load, and it
	 * makes isDatenGeladen report false during loading.
	 */
	private boolean m_laufeJob = false;

	public INavigatorElement m_root;

	/** Liste aller Listener die sich angemeldet haben */
	private List<ILadeDatenListener> m_angemeldeteListener = new LinkedList<ILadeDatenListener>();

	/**
	 * Listener f\u00fcr die DaV Verbindung
	 */
	private IDaVVerbindungZuhoerer m_listenerDaVVerbindung;

	/**
	 * Listener f\u00fcr den Verbindungsabbau
	 */
	public IDaVVerbindungsAbbauWarten m_listenerDaVVerbindungsabbauWarten;

	/** Privater Konstruktor - singelton */
	private LadeBaumDaten()
	{
		super("NavigatorDaten vorladen");

		registriereDaVListener();

	}

	public static LadeBaumDaten getInstance()
	{
		if (m_instance == null)
		{
			m_instance = new LadeBaumDaten();
		}

		return m_instance;
	}

	@Override
	protected IStatus run(IProgressMonitor p_monitor)
	{
			m_laufeJob = true;

			// The monitor is passed on to NavigatorDaten; this method itself reports only one
			// unit, after loading.
			p_monitor.beginTask("Lese Daten für den Navigator ein ...", 22);
			try {
				NavigatorDaten navDaten = new NavigatorDaten(p_monitor);
				m_root = navDaten.getNavigatorRoot();
				
				if ( m_root == null) {
					System.err.println("LadeBaumDaten:run: m_root=null <--schwerwiegender Fehler aus den NavigatorDaten--");
				}
				// Returning CANCEL_STATUS still runs the finally block, so listeners are notified
				// after a cancellation too.
				if (p_monitor.isCanceled()) {
					return Status.CANCEL_STATUS;
				}
				p_monitor.worked(1);
			}
			catch (Exception e) {
				//Falls eine fehlerhafte Verbindung "gewünscht" ist, den Fehler abfangen!
				@SuppressWarnings("unused")
				NavigatorElement navElement = new NavigatorElement(m_root, "Verbindung zu den Daten wurde unterbrochen", null, null);
			}
			finally {
				// Runs on success, cancel and exception alike. The connection listeners are
				// registered only in the constructor, so after the first run no connection event
				// reschedules the job; later loads go through start.
				p_monitor.done();
				entferneDaVListener();
				m_laufeJob = false;

				benachrichtigeListener();

			}
		return Status.OK_STATUS;
	}

	private void registriereDaVListener()
	{
		m_listenerDaVVerbindung = new IDaVVerbindungZuhoerer() {

			public void verbindungAbgebaut(DaVVerbindungEreignis p_event) {
				System.out.println(this.getClass().getName() + ":: Verbindung abgebaut!");
			}

			public void verbindungAufgebaut(DaVVerbindungEreignis p_event) {
				System.out.println("Verbindung aufgebaut!");
				if (!m_laufeJob) {
					schedule();
				}
			}
		};
		DaVVerbindung.getInstanz().hinzufuegenZuhoerer(m_listenerDaVVerbindung);

		m_listenerDaVVerbindungsabbauWarten = new IDaVVerbindungsAbbauWarten() {

			@Override
			public boolean DaVVerbindungsAbbauOk(){
				if (m_listenerDaVVerbindung != null)
				{
					DaVVerbindung.getInstanz().entferneZuhoerer(m_listenerDaVVerbindung);
					m_listenerDaVVerbindung = null;
				}
				// After removal the field is null, so this callback ends by returning true.
				if ( m_listenerDaVVerbindung == null ) {
					return true;
				}
				return false;
			}
		};

		DaVVerbindung.getInstanz().hinzufuegenVerbindungsabbauWarten(m_listenerDaVVerbindungsabbauWarten);
	}

	private void entferneDaVListener()
	{
		if (m_listenerDaVVerbindung != null)
		{
			DaVVerbindung.getInstanz().entferneZuhoerer(m_listenerDaVVerbindung);
			m_listenerDaVVerbindung = null;
		}
		if (m_listenerDaVVerbindungsabbauWarten != null)
		{
			DaVVerbindung.getInstanz().entfernenVerbindungsabbauWarten(m_listenerDaVVerbindungsabbauWarten);
			m_listenerDaVVerbindungsabbauWarten = null;
		}
	}

	public void start()
	{
		if (m_laufeJob)
		{
			// Job.cancel only flags a running job, so the old run may still finish before the
			// newly scheduled one starts.
			cancelJob();
		}
		schedule();
	}

	public boolean cancelJob()
	{
		// The flag is cleared before the job has actually stopped, so isAktiv may report false
		// while run is still executing.
		m_laufeJob = false;
		return super.cancel();

	}

	public boolean isAktiv()
	{
		return m_laufeJob;
	}

	public boolean isDatenGeladen()
	{
		// True only when no load is running and a root exists.
		if (isAktiv())
		{
			return false;
		}
		else
		{
			if (m_root == null)
			{
				return false;
			}
			else
			{
				return true;
			}
		}
	}

	public INavigatorElement getRoot()
	{
		return m_root;
	}

	// =================================================================================================================

	public void dispose()
	{
		// Only the disconnect-wait callback is removed here; the connection listener is removed at
		// the end of run or by that callback.
		if (m_listenerDaVVerbindungsabbauWarten != null)
		{
			System.out.println("VerbindungsabbauWarten entfernen!");
			DaVVerbindung.getInstanz().entfernenVerbindungsabbauWarten(m_listenerDaVVerbindungsabbauWarten);
			m_listenerDaVVerbindungsabbauWarten = null;
		}
	}

	// =================================================================================================================

	/**
	 * F\u00fcgt einen Listener der Liste Listener hinzu<br>
	 * Der Listener wird benachrichtigt, wenn das Navigatormodell fertig geladen wurde.
	 * 
	 * @param p_listener
	 *            Listener
	 */
	public void addListener(ILadeDatenListener p_listener)
	{
		m_angemeldeteListener.add(p_listener);
	}

	/**
	 * Entfernt einen Listener
	 * 
	 * @param p_listener
	 *            Listener
	 */
	public void removeListener(ILadeDatenListener p_listener)
	{
		m_angemeldeteListener.remove(p_listener);
	}

	// =================================================================================================================

	/**
	 * Benachrichtigt die Listener, dass das Navigatormodell fertig geladen wurde
	 */
	private void benachrichtigeListener()
	{
		Iterator<ILadeDatenListener> it = m_angemeldeteListener.iterator();

		while (it.hasNext())
		{
			ILadeDatenListener l = it.next();
			// Listeners are called on the job's worker thread, and m_root may be null after a
			// failed or cancelled load.
			l.ladenFertig(m_root);
		}
	}
}
