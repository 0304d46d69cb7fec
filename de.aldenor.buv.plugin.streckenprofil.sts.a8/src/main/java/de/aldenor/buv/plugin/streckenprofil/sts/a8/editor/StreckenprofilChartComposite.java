/*
 * Subscribes a chart composite to traffic data for cross sections and their lanes, choosing the
 * dataset and aspect from the chart's prognosis type, and later removes those subscriptions.
 * mQundFsAnmelden first lets the superclass handle the cross section. For an active one, it then
 * adds this object as update listener on each lane dataset whose lane position matches a line
 * property, and on the cross section's own dataset. Each successful subscription is stored in two
 * parallel maps, one holding the dataset and one the aspect per object. abmeldung walks these maps
 * to remove the listeners and then empties them, and dispose calls abmeldung before the
 * superclass.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.AbstractStreckenprofilBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilChartBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdFahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitIntervall;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.konfigurationsdaten.KdSimulationsEigenschaften;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.swt.widgets.Composite;

/**
 * Chart variant of the route profile composite. It passes itself as listener to the datasets, so
 * update callbacks arrive on this instance.
 */
public class StreckenprofilChartComposite extends AbstractStreckenProfilComposite {

	/**
	 * Liste der bisher angemeldeten Datenbeschreibungen - zunächst ist die Liste
	 * leer, da noch keine Anmeldung erfolgt ist.
	 */
	private final Map<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>> angemeldeteMQs = new HashMap<>();
	/**
	 * Lanes already subscribed, each mapped to the dataset used. The key set stops a lane from
	 * being subscribed twice, and the entries drive removal in abmeldung together with
	 * angemeldeteFSAspekte.
	 */
	private final Map<FahrStreifen, AbstractOnlineDatensatz<?>> angemeldeteFSs = new HashMap<>();
	/**
	 * Aspect used for each registered cross section.
	 */
	private final Map<MessQuerschnittAllgemein, Aspekt> angemeldeteMQAspekte = new HashMap<>();
	/**
	 * Aspect used for each registered lane.
	 */
	private final Map<FahrStreifen, Aspekt> angemeldeteFSAspekte = new HashMap<>();

	/**
	 * Standardkonstruktor.
	 *
	 * @param parent der übergeordnete Container.
	 * @param style  der SWT-Style.
	 */
	public StreckenprofilChartComposite(final Composite parent, final int style) {
		super(parent, style);
	}

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	protected void mQundFsAnmelden(final MessQuerschnitt mq) {
		// The superclass handling runs before any subscription here, so it takes place even when
		// the cross section is inactive.
		super.mQundFsAnmelden(mq);
		// The prognosis type is read once and used for every lane and for the cross section, so
		// all subscriptions from one call share the same kind of data.
		TypPrognoseTyp aktuellerPrognoseTyp = getStreckenEditorModell().getChartProperties()
				.getTypPrognoseTyp();
		MessQuerschnittAllgemein mqallgemein = mq.getMessQuerschnitt();
		// Daten nur für aktive Messquerschnitte anmelden
		if (ActivationState.ACTIVE.equals(mq.getState())) {
			
			// Lanes are only reachable through this more specific cross section type. Other
			// MessQuerschnittAllgemein objects get only the cross section subscription below.
			if (mqallgemein instanceof de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) {

				AbstractOnlineDatensatz<?> odFs = null;
				FahrStreifen fs;
				AttFahrStreifenLage fsLage;

				for (final FahrStreifen fs2 : ((de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) mq
						.getMessQuerschnitt()).getFahrStreifen()) {

					fs = fs2;
					// The lane position comes from the lane's configuration data and is compared
					// with the data source of each line property.
					fsLage = ((KdFahrStreifen.Daten) fs.getKdFahrStreifen().getDatum()).getLage();

					// Datenquelle für Fahrstreifen anmelden, sobald eine passende Linie gefunden ist
					for (LinienEigenschaften lp : getStreckenEditorModell().getLineProperties()) {
						// A lane matches when a line property's data source names its position:
						// HFS pairs with ZUSTAND_0_HFS, and UEFS1 to UEFS6 pair with ZUSTAND_1 to
						// ZUSTAND_6. For example, a lane at ZUSTAND_2__2UEFS is only subscribed if
						// some line has the source UEFS2.
						if ((TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle())
								&& AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage))
								|| (TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage))) {

							Aspekt fsaspekt = null;
							
							// Smoothed types use the smoothed lane dataset, extrapolation types
							// use the trend extrapolation dataset, and ANALYSE uses the plain
							// short-term dataset. Within each group, the fast, normal or slow
							// variant only selects the aspect.
							switch (aktuellerPrognoseTyp) {
							case FLINK_GEGLAETTET:
								odFs = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseFlink;
								break;
							case NORMAL_GEGLAETTET:
								odFs = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseNormal;
								break;
							case TRAEGE_GEGLAETTET:
								odFs = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseTraege;
								break;
							case FLINK_EXTRA_POLATION:
								odFs = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink;
								break;
							case NORMAL_EXTRA_POLATION:
								odFs = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal;
								break;
							case TRAEGE_EXTRA_POLATION:
								odFs = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege;
								break;
							case ANALYSE:
								odFs = fs.getOdVerkehrsDatenKurzZeitFs();
								fsaspekt = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse;
								break;
							default:
								// A prognosis type outside these seven cases aborts the whole
								// registration with an exception.
								throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das erweiterte Streckenprofil übergeben.");
							}
							
							// The containsKey check turns a second matching call for the same lane
							// into a no-op, so the listener is added once per lane.
							if (odFs != null && fsaspekt != null && !angemeldeteFSs.containsKey(fs)) {
								// When a simulation is set, the subscription is tied to the
								// simulation variant from its configuration, narrowed to short for
								// the listener call. Without a simulation, the plain online
								// subscription is used.
								if (getSimulation() != null) {
									int simvariante = ((KdSimulationsEigenschaften.Daten) this.getSimulation()
											.getKdSimulationsEigenschaften().getDatum()).getSimulationsVariante()
											.intValue();
									((AbstractOnlineDatensatz) odFs).addUpdateListener(fsaspekt,
											(short) simvariante, this);
								} else {
									((AbstractOnlineDatensatz) odFs).addUpdateListener(fsaspekt, this);
								}
								// Both maps are filled together so that abmeldung finds the aspect
								// for every stored dataset.
								angemeldeteFSs.put(fs, odFs);
								angemeldeteFSAspekte.put(fs, fsaspekt);
							}
							// Stops scanning line properties after the first match, since any
							// further match would lead to the same lane subscription.
							break;
						}
					}
				}
			}

			// The cross section subscription uses the same mapping from prognosis type to dataset
			// and aspect as the lanes, but with the Mq datasets.
			AbstractOnlineDatensatz<?> odMq = null;
			Aspekt mqaspekt = null;
			
			//Daten für Messquerschnitt anmelden
			switch (aktuellerPrognoseTyp) {
			case FLINK_GEGLAETTET:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
				mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseFlink;
				break;
			case NORMAL_GEGLAETTET:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
				mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal;
				break;
			case TRAEGE_GEGLAETTET:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
				mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseTraege;
				break;
			case FLINK_EXTRA_POLATION:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
				mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseFlink;
				break;
			case NORMAL_EXTRA_POLATION:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
				mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseNormal;
				break;
			case TRAEGE_EXTRA_POLATION:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
				mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseTraege;
				break;
			case ANALYSE:
				odMq = mqallgemein.getOdVerkehrsDatenKurzZeitMq();
				mqaspekt = OdVerkehrsDatenKurzZeitMq.Aspekte.Analyse;
				break;
			default:
				throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das erweiterte Streckenprofil übergeben.");
			}

			// Bei Online- oder Simulationsdaten anmelden
			if (mqaspekt != null && odMq != null && !angemeldeteMQs.containsKey(mqallgemein)) {
				// Same variant handling as for lanes: the simulation variant when a simulation is
				// present, otherwise online data.
				if (getSimulation() != null) {
					int simvariante = ((KdSimulationsEigenschaften.Daten) this.getSimulation()
							.getKdSimulationsEigenschaften().getDatum()).getSimulationsVariante().intValue();
					((AbstractOnlineDatensatz) odMq).addUpdateListener(mqaspekt, (short) simvariante, this);
				} else {
					((AbstractOnlineDatensatz) odMq).addUpdateListener(mqaspekt, this);
				}
				angemeldeteMQs.put(mqallgemein, odMq);
				angemeldeteMQAspekte.put(mqallgemein, mqaspekt);
			} else {
				// Reached whenever the condition above fails. That includes a cross section
				// already stored in angemeldeteMQs by an earlier call.
				Activator.getDefault().getLogger().info(mq.getName() + " ist schon für Onlinedaten angemeldet.");
			}
		}
	}

	/**
	 * Meldet für alle angemeldeten Messquerschnitte und Fahrstreifen die
	 * Datenanmeldung ab.
	 */
	@Override
	protected void abmeldung() {
		// Superclass deregistration runs first, and the maps here are handled afterwards.
		super.abmeldung();
		// The variant removals use the variant of the simulation current at this point, read here,
		// not a value stored when the listener was added.
		if (this.getSimulation() != null) {
			int simvariante = ((KdSimulationsEigenschaften.Daten) this.getSimulation().getKdSimulationsEigenschaften()
					.getDatum()).getSimulationsVariante().intValue();
			for (final Map.Entry<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>> eintrag : angemeldeteMQs.entrySet()) {
				((AbstractOnlineDatensatz) eintrag.getValue()).removeUpdateListener(
						angemeldeteMQAspekte.get(eintrag.getKey()), (short) simvariante, this);
			}
		}
		// This loop runs whether or not a simulation is set. With a simulation, each cross section
		// therefore gets both the variant removal above and this plain removal.
		for (final Map.Entry<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>> eintrag : angemeldeteMQs.entrySet()) {
			((AbstractOnlineDatensatz) eintrag.getValue()).removeUpdateListener(
					angemeldeteMQAspekte.get(eintrag.getKey()), this);
		}
		// Clearing both maps lets a later mQundFsAnmelden subscribe the same cross sections again.
		angemeldeteMQs.clear();
		angemeldeteMQAspekte.clear();

		if (this.getSimulation() != null) {
			int simvariante = ((KdSimulationsEigenschaften.Daten) this.getSimulation().getKdSimulationsEigenschaften()
					.getDatum()).getSimulationsVariante().intValue();
			for (final Map.Entry<FahrStreifen, AbstractOnlineDatensatz<?>> eintrag : angemeldeteFSs.entrySet()) {
				((AbstractOnlineDatensatz) eintrag.getValue()).removeUpdateListener(
						angemeldeteFSAspekte.get(eintrag.getKey()), (short) simvariante, this);
			}
		}
		// Lanes are removed in the same two steps as cross sections, with each aspect looked up in
		// angemeldeteFSAspekte.
		for (final Map.Entry<FahrStreifen, AbstractOnlineDatensatz<?>> eintrag : angemeldeteFSs.entrySet()) {
			((AbstractOnlineDatensatz) eintrag.getValue()).removeUpdateListener(
					angemeldeteFSAspekte.get(eintrag.getKey()), this);
		}
		angemeldeteFSs.clear();
		angemeldeteFSAspekte.clear();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// Listeners are removed before the widget is disposed, so the datasets no longer hold this
		// composite as listener afterwards.
		abmeldung();
		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public AbstractStreckenprofilBuilder createStreckenprofilBuilder(Modell model) {
		// Each call creates a new StreckenprofilChartBuilder for the given model.
		return new StreckenprofilChartBuilder(model);
	}

}
