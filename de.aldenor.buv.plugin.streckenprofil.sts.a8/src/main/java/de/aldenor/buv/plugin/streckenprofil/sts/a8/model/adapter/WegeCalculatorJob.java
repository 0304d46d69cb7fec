/*
 * Runs as a background job that walks the model's route tree and gives each entry a cumulative
 * distance from the route start, along with the measurement cross-sections, display cross-sections
 * and sub-sections of real sections. calc carries a running distance through the entries in order
 * and recurses into nested containers, taking back the distance reached at their end. Lengths of
 * nodes and outer sections move the running distance forward. Exceptions are only logged, and the
 * job reports success either way.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.model.adapter;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.InnererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenTeilAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintraegeContainer;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZugEintrag;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilEditorModel;
import de.aldenor.sys.funclib.bitctrl.modell.tmgeoreferenzierungglobal.konfigurationsdaten.KdPunktLiegtAufLinienObjekt;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

public final class WegeCalculatorJob extends Job
{
	/**
	 * Read only through getStreckenZug, once per run, so the job sees the route as it stands when
	 * it runs.
	 */
	private final StreckenprofilEditorModel model;

	/**
	 * Erzeugt einen neuen Weg-Calculator Job.
	 * @param model
	 *            Das Model des Streckenprofils
	 */
	public WegeCalculatorJob(final StreckenprofilEditorModel model)
	{
		super("Weg berechnen...");
		this.model = model;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected IStatus run(final IProgressMonitor monitor)
	{
		// Any exception thrown by calc reaches handleException. Values already set stay as they
		// are, and the status is OK even if the walk stopped partway.
		SafeRunner.run(new ISafeRunnable()
		{

			/**
			 * {@inheritDoc}
			 */
			public void handleException(final Throwable exception)
			{
				Logger.getLogger(getClass().getName()).log(Level.WARNING, "", exception);
			}

			/**
			 * {@inheritDoc}
			 */
			public void run() throws Exception
			{
				// The walk starts at distance 0, and the final distance that calc returns is
				// discarded.
				calc(0, model.getStreckenZug());
			}
		});
		return Status.OK_STATUS;
	}

	private final static int MQ_OFFSET = 150;

	/**
	 * Returns the running distance after the last entry of the container. A caller continues from
	 * that value, so nested distances keep adding up.
	 */
	private double calc(final double wegBisher, final StreckenZugEintraegeContainer<? extends StreckenZugEintrag> streckenZugEintragContainer) {
		/**
		 * aktuellerWegPunkt stellt den Wegpunkt der Messquerschnitte, Anzeigequerschnitte,
		 * sowie des Anfangspunktes von Strecken-Teilabschnitten dar
		 */
		double aktuellerWegPunkt = wegBisher;
		// Iterates over a copy, so the loop covers the entries present when it starts.
		final List<StreckenZugEintrag> streckenZugEintraegeListe = new ArrayList<>();
		streckenZugEintraegeListe.addAll(streckenZugEintragContainer.getStreckenZugEintraege());

		for (final StreckenZugEintrag eintrag : streckenZugEintraegeListe)
		{
			if (eintrag != null)
			{
				// Each entry gets the distance at its start, before its own length is added.
				eintrag.setWegBisher(aktuellerWegPunkt);

				if (eintrag instanceof RealerStreckenAbschnitt)
				{
					final List<MessQuerschnitt> mqList = new ArrayList<>();
					mqList.addAll(((RealerStreckenAbschnitt) eintrag).getMessQuerschnitte());
					for (final MessQuerschnitt mq : mqList)
					{

						// If there is no point-on-line data, the cross-section keeps its earlier
						// value. Otherwise its position is the section start plus the offset: a
						// start of 1200 and an offset of 350 give 1550. Only outer and inner
						// sections set it.
						final KdPunktLiegtAufLinienObjekt.Daten mqwegeDaten = mq.getMessQuerschnitt().getKdPunktLiegtAufLinienObjekt().getDatum();
						if (mqwegeDaten != null)
						{
							if (eintrag instanceof AeussererStreckenAbschnitt)
							{

								mq.setWegBisher(aktuellerWegPunkt + mqwegeDaten.getOffset().doubleValue());
							}
							else if (eintrag instanceof InnererStreckenAbschnitt)
							{

								mq.setWegBisher(aktuellerWegPunkt + mqwegeDaten.getOffset().doubleValue());
							}
						}
					}

					final List<AnzeigeQuerschnitt> aqList = new ArrayList<>();
					aqList.addAll(((RealerStreckenAbschnitt) eintrag).getAnzeigeQuerschnitt());
					for (final AnzeigeQuerschnitt aq : aqList) {

						final KdPunktLiegtAufLinienObjekt.Daten aqwegeDaten = aq.getModellObjekt().getKdPunktLiegtAufLinienObjekt().getDatum();
						if (aqwegeDaten != null) {
							if (eintrag instanceof AeussererStreckenAbschnitt)
							{
								aq.setWegBisher(aktuellerWegPunkt + aqwegeDaten.getOffset().doubleValue());
							}
							else if (eintrag instanceof InnererStreckenAbschnitt)
							{
								aq.setWegBisher(aktuellerWegPunkt + aqwegeDaten.getOffset().doubleValue());
							}
						}
					}

					if (eintrag instanceof AeussererStreckenAbschnitt)
					{
						final AeussererStreckenAbschnitt abschnitt = (AeussererStreckenAbschnitt) eintrag;
						/**
						 * Im folgenden werden die Wege für die Anfänge der
						 * Strecken-Teil-Abschnitte errechnet. tempWeg startet
						 * für jeden Streckenabschnitt bei aktuellerWegPunkt,
						 * welcher für die Berechnung der Anfänge der
						 * Messquerschnitt-km-Wege einen gleichbleibenden Wert
						 * behält.
						 */

						double tempWeg = eintrag.getWegBisher();
						final List<StreckenTeilAbschnitt> list = new ArrayList<StreckenTeilAbschnitt>();
						list.addAll(abschnitt.getStreckenTeilAbschnitt());

						for (final StreckenTeilAbschnitt teilAbschnitt:list)
						{
							teilAbschnitt.setWegBisher(tempWeg);
							if (teilAbschnitt.getLaenge() != null)
							{
								tempWeg += teilAbschnitt.getLaenge();
							}
						}
					}
				}

				if (eintrag instanceof StreckenZugEintraegeContainer<?>)
				{
					// The recursion's end distance replaces the running distance, so the
					// container's children move the following entries forward.
					final double wegBisher2 = calc(aktuellerWegPunkt, (StreckenZugEintraegeContainer<?>) eintrag);
					aktuellerWegPunkt = wegBisher2;
				}
			}

			// A node adds its length after its start has been recorded, and a null length adds
			// nothing.
			if (eintrag instanceof StreckenKnoten) {
				final StreckenKnoten sk = (StreckenKnoten) eintrag;
				final Double laenge = sk.getLaenge();
				if (laenge != null) {
					aktuellerWegPunkt += laenge;
				}
			}

			// From 0, a node of length 50 followed by an outer section of length 1000 gives the
			// section the start 50, and the method returns 1050.
			if (eintrag instanceof AeussererStreckenAbschnitt) {
				final AeussererStreckenAbschnitt ass = (AeussererStreckenAbschnitt) eintrag;
				final Double laenge = ass.getLaenge();
				if (laenge != null) {
					aktuellerWegPunkt += laenge;
				}
			}

		}

		return aktuellerWegPunkt;
	}
}
