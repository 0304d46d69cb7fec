package de.galvedex.buv.plugin.workflow.tsf.dav;

import de.aldenor.dav.daf.main.config.SystemObject;
import de.galvedex.buv.plugin.workflow.tsf.PreferenceInit;
import de.galvedex.buv.plugin.workflow.tsf.dlg.IWiedervorlage;
import de.galvedex.buv.plugin.workflow.tsf.dlg.RegistryWiedervorlagen;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Wiedervorlage eines Workflow-Abschnitts: nach Ablauf des Timers wird der Workflow erneut versendet.
 */
public class WiedervorlageTSFWorkflowAbschnitt implements IWiedervorlage
{
	// Abschnitt
	private M_TSFWorkflowAbschnitt _tsfWorkflowAbschnitt = null;

	// Timer fuer die Wiedervorlage
	private Timer _timer;

	private Long _startzeitpunkt;

	// alternativer Delay (Sekunden) zum Wiedervorlegen
	private Long _alternateDelayWiedervorlage = null;

	/**
	 * Starts the timer immediately, so every instance created with a section that has an Abschnitt
	 * is already scheduled and registered when construction returns.
	 */
	public WiedervorlageTSFWorkflowAbschnitt(final M_TSFWorkflowAbschnitt tsfWorkflowAbschnitt, final Long alternateDelayWiedervorlage) //NOPMD
	{
		_tsfWorkflowAbschnitt = tsfWorkflowAbschnitt;
		_alternateDelayWiedervorlage = alternateDelayWiedervorlage;
		startTimer();
	}

	public M_TSFWorkflowAbschnitt getTsfWorkflowAbschnitt()
	{
		return this._tsfWorkflowAbschnitt;
	}

	private void startTimer()
	{
		if (getTsfWorkflowAbschnitt() != null && getTsfWorkflowAbschnitt().getAbschnitt() != null)
		{
			final TimerTask task = new TimerTask()
			{
				@Override
				public void run() //NOPMD
				{
					aktionWiedervorlegen(); //NOPMD
				}
			};

			_timer = new Timer("Timer Wiedervorlage Workflow Abschnitt " + getTsfWorkflowAbschnitt().getAbschnitt().getPidOrNameOrId()); //NOPMD

			// The preference is in seconds; for example, 30 becomes 30000 ms for Timer.schedule.
			final long delayWiedervorlageSchaltempfehlung = PreferenceInit.getDelayWiedervorlageSchaltempfehlung() * 1000L;
			_startzeitpunkt = new Long(System.currentTimeMillis());
			// A non-null alternate delay, also in seconds, replaces the preference value; 0 fires
			// almost at once.
			if (_alternateDelayWiedervorlage == null)
			{
				_timer.schedule(task, delayWiedervorlageSchaltempfehlung);
			}
			else
			{
				// alternativer Delay zum Wiedervorlegen
				_timer.schedule(task, _alternateDelayWiedervorlage.longValue() * 1000);
			}
			// Registration happens only when a timer was started, so dispose() is the matching
			// removal.
			RegistryWiedervorlagen.getInstance().addWiedervorlage(this); //NOPMD
		}
	}

	/**
	 * Timer Job - Fuehre Wiedervorlage durch: sende den vorhandenen Workflow als Duplikat nochmals neu
	 */
	private void aktionWiedervorlegen()
	{
		// Cancelling first means the timer thread ends after this single run and a second call
		// through vorzeitigeWiedervorlage() sees no timer and does nothing.
		if (_timer != null)
		{
			_timer.cancel();
			_timer = null;
		}

		if (getTsfWorkflowAbschnitt() != null && getTsfWorkflowAbschnitt().getTsfWorkflow() != null)
		{
			final M_TSFWorkflow tsfWorkflow = getTsfWorkflowAbschnitt().getTsfWorkflow();
			final SystemObject soWorkflow = tsfWorkflow.getSo();
			if (soWorkflow != null)
			{
				// Pruefe erstmal, ob fuer dieses SO ein Workflow im Modell vorhanden ist
				final M_TSFWorkflow wfVorhanden = DaVKomTSFWorkflow.getInstance().getModel().getWorkflow(soWorkflow);
				// Only a workflow still present in the model for this system object is re-sent, as
				// a duplicate of the model's current instance rather than the held one.
				if (wfVorhanden != null)
				{
					// Sende Workflow nun als Duplikat wieder
					DaVKomTSFWorkflow.getInstance().getModel().putWorkflow(wfVorhanden.duplicate());
				}
			}

		}

		// Always disposes after the action, even when nothing was re-sent, so the entry leaves the
		// registry.
		dispose();
	}

	/**
	 * Prueft, ob im Modell fuer das SO des alten Workflows noch ein gleicher Workflow hinterlegt ist.
	 * 
	 * @param alt
	 *            der alte Workflow
	 * @return true, wenn ein gleicher Workflow existiert
	 */
	@SuppressWarnings("UnusedDeclaration")
	private boolean pruefeObWfNochExitiert(final M_TSFWorkflow alt)
	{
		boolean gleich = false;

		final GUIModelTSFWorkflow model = DaVKomTSFWorkflow.getInstance().getModel();
		final M_TSFWorkflow wfNeu = model.getWorkflow(alt.getSo());
		if (wfNeu != null)
		{
			gleich = wfNeu.isGleich(alt);
			System.err.println("=> ALTER UND NEUER WORKFLOW GLEICH/EXISTENT -> " + gleich);
		}

		return gleich;
	}

	private void stopTimer()
	{
		if (_timer != null)
		{
			_timer.cancel();
			_timer = null;
		}
	}

	private boolean isDisposed = false;

	public void dispose()
	{
		// Guard makes dispose() idempotent; repeated calls do not remove from the registry twice.
		if (!isDisposed)
		{
			stopTimer();
			RegistryWiedervorlagen.getInstance().removeWiedervorlage(this); //NOPMD
			isDisposed = true;
		}
	}

	@Override
	public String getBeschreibung()
	{
		String re = null;
		if (_tsfWorkflowAbschnitt != null && _tsfWorkflowAbschnitt.getAbschnitt() != null)
		{
			re = "Wiedervorlage Schaltempfehlung " + _tsfWorkflowAbschnitt.getAbschnitt().getNameOrPidOrId();
		}
		if (re == null)
		{
			re = "";
		}
		return re;
	}

	@Override
	public long getTimeout()
	{
		long re = 0;

		// Returns the preference in seconds and ignores any alternate delay passed to the
		// constructor.
		re = PreferenceInit.getDelayWiedervorlageSchaltempfehlung();
		return re;
	}

	/**
	 * Kennung des WiedervorlageObjekts (zB PID, aber keine Zeitangabe)
	 * 
	 * @return Kennung, oder ein leerer String
	 */
	@Override
	public String getId()
	{
		String re = null;
		if (_tsfWorkflowAbschnitt != null && _tsfWorkflowAbschnitt.getAbschnitt() != null)
		{
			re = "Schaltempfehlung " + _tsfWorkflowAbschnitt.getAbschnitt().getPid();
		}
		if (re == null)
		{
			re = "";
		}
		return re;
	}

	/**
	 * Fuehrt die Wiedervorlage vorzeitig aus, sofern der Timer noch laeuft.
	 */
	@Override
	public void vorzeitigeWiedervorlage()
	{
		// A null timer means the action already ran or was disposed, so early re-submission is
		// skipped.
		if (_timer != null)
		{
			System.out.println("vorzeitigeWiedervorlage(): " + getBeschreibung()); //NON-NLS1 NON-NLS2 NOPMD
			aktionWiedervorlegen();
		}
	}

	@Override
	public Long getStartZeitpunkt() //NOPMD
	{
		return _startzeitpunkt;
	}

}
