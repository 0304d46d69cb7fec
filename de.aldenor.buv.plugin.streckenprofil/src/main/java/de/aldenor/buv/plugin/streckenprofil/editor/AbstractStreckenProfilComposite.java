/*
 * Shows a route profile chart for an editor model in an SWT composite and keeps it fed with live
 * or simulated data for measurement cross-sections, lanes and display units.
 * setStreckenEditorModell installs a model, creates the chart builder through the abstract
 * createStreckenprofilBuilder, registers data receivers via anmeldung and attaches an
 * EContentAdapter to the model. Incoming records reach datensatzAktualisiert, which stores them in
 * onlineDaten or anzeigeDaten and schedules chartAktualisieren. That job pushes the data into the
 * builder and rebuilds the grid map handed to IChartUpdateListeners. Model edits go through the
 * adapter to reloadChart, which rebuilds the builder; abmeldung undoes the registrations and is
 * called before every re-registration.
 */
package de.aldenor.buv.plugin.streckenprofil.editor;

import com.bitctrl.util.TwoDimensionalMap;

import de.aldenor.buv.plugin.streckenprofil.Modell;
import de.aldenor.buv.plugin.streckenprofil.StreckenprofilCanvas;
import de.aldenor.buv.plugin.streckenprofil.chart.StreckenprofilBuilder;
import de.aldenor.buv.plugin.streckenprofil.editor.simulation.SingleJobOfTypeSchedulingRule;
import de.aldenor.buv.plugin.streckenprofil.internal.RahmenwerkService;
import de.aldenor.buv.plugin.streckenprofil.model.Activateable;
import de.aldenor.buv.plugin.streckenprofil.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.model.StreckenprofilPackage;
import de.aldenor.buv.plugin.streckenprofil.model.TypDatenQuellen;
import de.aldenor.buv.rw.bitctrl.CacheService;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.konfigurationsdaten.KdFahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.konfigurationsdaten.KdSimulationsEigenschaften;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import de.aldenor.sys.funclib.bitctrl.modell.util.cache.MqCache;
import de.aldenor.sys.funclib.debug.Debug;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.TreeMap;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;

/**
 * Elternklasse fuer alle Streckenprofil Composites.
 */
public abstract class AbstractStreckenProfilComposite extends Composite
		implements DatensatzUpdateListener, DisposeListener {
	/**
	 * Vergleicht zwei Linieneigenschaften-Objekte nach Datenquelle und Verkehrsdatentyp.
	 */
	protected static class LinePropertiesComparator implements Comparator<LinienEigenschaften>, Serializable {
		private static final long serialVersionUID = -3632232782382776532L;

		@Override
		public int compare(final LinienEigenschaften o1, final LinienEigenschaften o2) {
			// The data source type decides the order; the traffic data type is compared only when
			// the data sources are equal.
			int result = o1.getTypDatenQuelle().compareTo(o2.getTypDatenQuelle());
			if (result == 0) {
				result = o1.getTypVerkehrsDaten().compareTo(o2.getTypVerkehrsDaten());
			}
			return result;
		}

	}

	/**
	 * Ordnet Messquerschnitte nach ihrem bisherigen Weg entlang der Strecke.
	 */
	protected class DavMessquerschnittComparator implements Comparator<SystemObjekt> {
		@Override
		public int compare(final SystemObjekt o1, final SystemObjekt o2) {
			// Pairs that are not both cross-sections, or whose EMF counterparts are not in
			// mqModelCache, compare as equal. Cached ones are ordered by distance travelled, so a
			// cross-section with getWegBisher 1200.0 sorts before one with 3500.0.
			if (o1 instanceof MessQuerschnittAllgemein && o2 instanceof MessQuerschnittAllgemein) {
				final MessQuerschnitt mq1 = mqModelCache.get(o1);
				final MessQuerschnitt mq2 = mqModelCache.get(o2);
				if (mq1 != null && mq2 != null) {
					return Double.compare(mq1.getWegBisher(), mq2.getWegBisher());
				}
			}
			return 0;
		}

	}

	/**
	 * Maps system cross-sections to their EMF model objects. It is filled only by mQundFsAnmelden
	 * for active cross-sections and emptied by abmeldung, and the row comparator of map reads it.
	 */
	private final Map<MessQuerschnittAllgemein, MessQuerschnitt> mqModelCache = new HashMap<MessQuerschnittAllgemein, MessQuerschnitt>();

	/**
	 * Rows are system objects ordered by route position and columns are line properties. Rebuilt
	 * by fuelleTwoDimensionalMap and exposed through getGridMap.
	 */
	private final TwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> map = new TwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum>(
			new DavMessquerschnittComparator(), new LinePropertiesComparator());

	/**
	 * Holds the IChartUpdateListener instances that receive the grid map after each rebuild in
	 * fuelleTwoDimensionalMap.
	 */
	private final ListenerList updateListener = new ListenerList();

	private StreckenprofilBuilder chartBuilder;

	private final StreckenprofilCanvas chartCanvas;

	/**
	 * True while a data update job is scheduled or running; chartAktualisieren then only sets the
	 * companion flag below instead of scheduling a second job.
	 */
	private boolean diagrammAktualisieren;

	/**
	 * Set when an update request arrives during a running update, so the running loop performs
	 * another pass.
	 */
	private boolean diagrammEventWaehrendAktualisierung;

	/**
	 * True while a chart rebuild job is scheduled or running; reloadChart then only sets the
	 * companion flag below.
	 */
	private boolean diagrammNeuLaden;

	/**
	 * Set when a rebuild request arrives during a running rebuild, so the job's loop rebuilds once
	 * more.
	 */
	private boolean diagrammEventWaehrendNeuLaden;

	/**
	 * Null means online data. Otherwise its simulation variant is used when registering and
	 * removing display listeners.
	 */
	private OfflineSimulation chartSimulation;

	/**
	 * Per line property, the latest datum of each cross-section or lane. Because of the
	 * comparator, line properties with the same data source and traffic type share one key.
	 */
	private final Map<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> onlineDaten = new TreeMap<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>>(
			new LinePropertiesComparator());

	/**
	 * Per display cross-section, the registered displays and their latest state. A value stays
	 * null until the first update for that display arrives.
	 */
	private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten = new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();

	private Modell modell;

	/** Listener fuer Aenderungen innerhalb des Modells des EMF-Editors **/
	private final EContentAdapter updateAdapter = new EContentAdapter() {

		@Override
		public void notifyChanged(final Notification notification) {
			// The superclass call lets the content adapter follow contents added to the model, so
			// their changes are also reported here.
			super.notifyChanged(notification);

			final Object feature = notification.getFeature();
			// Changes to how a line is drawn need a rebuilt chart, because the builder is
			// recreated from the model.
			if (StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__VISIBLE.equals(feature)) {

				reloadChart();

			} else if (StreckenprofilPackage.Literals.ACTIVATEABLE__STATE.equals(feature)
					|| StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__ACHSENPOSITION.equals(feature)
					|| StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__HILFSLINIEN.equals(feature)
					|| StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__MAXIMUM.equals(feature)
					|| StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__MINIMUM.equals(feature)
					|| StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__SCHRITTE.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE.equals(feature)
					|| StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE.equals(feature)
					|| StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG.equals(feature)
					|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__ANZEIGE_QUERSCHNITTE_ICONS
							.equals(feature)
					|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_ICONS
							.equals(feature)
					|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE
							.equals(feature)
					|| StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP.equals(feature)) {

				reloadChart();

			} else if (StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES.equals(feature)) {
				// The set of line properties changed, so the per-line data maps are recreated
				// empty with the new keys. These maps are synchronized, unlike those created in
				// setStreckenEditorModell.
				onlineDaten.clear();
				for (final LinienEigenschaften lp : modell.getLineProperties()) {
					onlineDaten.put(lp, Collections.synchronizedMap(new HashMap<SystemObjekt, OnlineDatum>()));
				}

				reloadChart();
			} else if (StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__SKALIERUNG_XACHSE.equals(feature)) {
				// The canvas width follows the new x-axis scaling before the chart is rebuilt.
				chartCanvas.setCanvasBreite(notification.getNewFloatValue());
				reloadChart();
			}
		}
	};

	/**
	 * Creates the canvas inside this composite. FillLayout lets the canvas take all the space, and
	 * the self-registration as dispose listener makes widgetDisposed release the model and
	 * builder.
	 */
	protected AbstractStreckenProfilComposite(final Composite parent, final int style) {
		super(parent, style);
		this.setLayout(new FillLayout());
		chartCanvas = new StreckenprofilCanvas(this, style);

		this.addDisposeListener(this);
	}

	/**
	 * @return the mqModelCache
	 */
	public final Map<MessQuerschnittAllgemein, MessQuerschnitt> getMqModelCache() {
		return mqModelCache;
	}

	@Override
	public void widgetDisposed(final DisposeEvent e) {
		// updateAdapter is a final field and never null, so in practice only the presence of a
		// model decides whether the adapter is detached.
		if (modell != null && updateAdapter != null) {
			modell.getEMFModell().eAdapters().remove(updateAdapter);
			modell.getChartProperties().eAdapters().remove(updateAdapter);
		}
		abmeldung();
		if (chartBuilder != null) {
			chartBuilder.dispose();
			chartBuilder = null;
		}
	}

	/**
	 * Diese Methode fuellt eine {@link TwoDimensionalMap}. In der Map stehen die Daten in
	 * der Form, die von den Daten-Updates abgefragt werden kann
	 *
	 * @param chartDaten
	 *            Menge von Messquerschnitten/Fahrstreifen/Laengenabschnitt mit ihren
	 *            Daten, wie sie aktuell der Model-Adapter repraesentiert
	 */
	protected final void fuelleTwoDimensionalMap(
			final Map<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> chartDaten) {
		// Lane data count only for lane-based lines whose source matches the lane position: HFS
		// with ZUSTAND_0_HFS, and UEFS1 to UEFS6 with ZUSTAND_1 to ZUSTAND_6. For example, a lane
		// with ZUSTAND_2__2UEFS under a UEFS2 line is stored in the row of its cross-section from
		// mqCache, but the same lane under an HFS line is skipped. Cross-section data count only
		// for MQ lines. Lanes without configuration data are left out.
		map.clear();
		// The cross-section cache of the default network resolves a lane to the cross-section that
		// owns it.
		final CacheService cacheService = RahmenwerkService.getService().getCacheService();
		final MqCache mqCache = cacheService.getMqCache(cacheService.getDefaultNetzPid());
		for (final Entry<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> lpEntry : chartDaten.entrySet()) {
			final LinienEigenschaften lp = lpEntry.getKey();
			final Map<SystemObjekt, OnlineDatum> daten = lpEntry.getValue();
			for (final Entry<SystemObjekt, OnlineDatum> sobjEntry : daten.entrySet()) {
				final SystemObjekt sobj = sobjEntry.getKey();
				final OnlineDatum onlineDatum = sobjEntry.getValue();
				if (sobj instanceof FahrStreifen && !lp.getTypDatenQuelle().equals(TypDatenQuellen.MQ)) {
					final de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt mq = mqCache
							.getMessquerschnitt((FahrStreifen) sobj);
					final FahrStreifen fs = (FahrStreifen) sobj;
					final KdFahrStreifen.Daten fsDaten = fs.getKdFahrStreifen().getDatum();
					if (fsDaten != null) {
						final AttFahrStreifenLage lage = fsDaten.getLage();

						if ((TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle())
								&& AttFahrStreifenLage.ZUSTAND_0_HFS.equals(lage)) ||

								(TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(lage)) ||

								(TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(lage)) ||

								(TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(lage)) ||

								(TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(lage)) ||

								(TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(lage)) ||

								(TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())
										&& AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(lage))) {
							map.put(mq, lp, onlineDatum);
						}
					}

				} else if (sobj instanceof MessQuerschnittAllgemein
						&& lp.getTypDatenQuelle().equals(TypDatenQuellen.MQ)) {
					// daten.get(sobj) yields the same value as onlineDatum from the current entry.
					map.put(sobj, lp, daten.get(sobj));
				}
			}
		}

		// Only listeners of type IChartUpdateListener are notified, each with the freshly filled
		// grid map.
		for (final Object obj : updateListener.getListeners()) {
			if (obj instanceof IChartUpdateListener) {
				((IChartUpdateListener) obj).datensatzAktualisiert(map);
			}
		}

	}

	/**
	 * Meldet das Streckenprofil vom Datenmodell des Systems ab
	 */
	protected void abmeldung() {

		// Only the values are cleared; the keys per line property stay, so new data can be stored
		// without recreating the maps.
		for (final Map<SystemObjekt, OnlineDatum> m : onlineDaten.values()) {
			m.clear();
		}

		// Listeners must be removed with the same simulation variant they were registered with in
		// anmeldungAnzeigen. This is why callers change chartSimulation only after calling this
		// method.
		if (chartSimulation != null) {
			final int simuVariante = chartSimulation.getKdSimulationsEigenschaften().getDatum().getSimulationsVariante()
					.intValue();
			for (final Entry<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> entry : anzeigeDaten
					.entrySet()) {
				final Map<Anzeige, OdAnzeigeEigenschaftIst.Daten> daten = entry.getValue();
				for (final Anzeige anz : daten.keySet()) {
					anz.getOdAnzeigeEigenschaftIst()
							.removeUpdateListener(OdAnzeigeEigenschaftIst.Aspekte.AqZustand, (short) simuVariante, this);
				}
			}
		} else {
			for (final Entry<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> entry : anzeigeDaten
					.entrySet()) {
				final Map<Anzeige, OdAnzeigeEigenschaftIst.Daten> aqMap = entry.getValue();
				for (final Anzeige anz : aqMap.keySet()) {
					anz.getOdAnzeigeEigenschaftIst()
							.removeUpdateListener(OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
				}
			}
		}

		// Drops the registered displays, the cross-section cache and the grid, so the next
		// anmeldung starts from scratch.
		anzeigeDaten.clear();

		mqModelCache.clear();
		map.clear();
	}

	/**
	 * Liefert die Gitter-Map der Online-Daten.
	 *
	 * @return Gitter-Map fuer den Zugriff durch die Dialoge
	 */
	public final TwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> getGridMap() {
		return map;
	}

	/**
	 * Fuegt ein Interface hinzu, das bei Datenaktualisierung aufgerufen wird.
	 *
	 * @param listener
	 *            neuer Update-Listener
	 */
	public void addUpdateListener(final IChartUpdateListener listener) {
		updateListener.add(listener);

	}

	/**
	 * Entfernt ein Interface, das bei Datenaktualisierung aufgerufen wird.
	 *
	 * @param listener
	 *            zu entfernender Update-Listener
	 */
	public void removeUpdateListener(final IChartUpdateListener listener) {
		updateListener.remove(listener);
	}

	/**
	 * Nimmt den Messquerschnitt in den Cache auf, falls dieser Messquerschnitt aktiv ist.
	 *
	 * @param mq
	 *            Messquerschnitt
	 */
	protected void mQundFsAnmelden(final MessQuerschnitt mq) {

		// Inactive cross-sections are not cached, so DavMessquerschnittComparator treats them as
		// equal to every other object.
		if (ActivationState.ACTIVE.equals(mq.getState())) {
			getMqModelCache().put(mq.getMessQuerschnitt(), mq);
		}
	}

	/**
	 * @return the streckenEditorModell
	 */
	public Modell getStreckenEditorModell() {
		return modell;
	}

	/**
	 * @param neuesModell
	 *            das neue Modell fuer den Editor
	 */
	public void setStreckenEditorModell(final Modell neuesModell) {

		// Unregisters from the current data before the model is replaced. The new model must not
		// be null, because its line properties are read right after.
		abmeldung();

		if (modell != null) {
			modell.getEMFModell().eAdapters().remove(updateAdapter);
			modell.getChartProperties().eAdapters().remove(updateAdapter);
		}

		modell = neuesModell;

		onlineDaten.clear();
		// A fresh empty map is created for each line property of the new model.
		for (final Object obj : neuesModell.getLineProperties()) {
			final LinienEigenschaften lp = (LinienEigenschaften) obj;
			onlineDaten.put(lp, new HashMap<SystemObjekt, OnlineDatum>());
		}

		if (chartBuilder != null) {
			chartBuilder.dispose();
			chartBuilder = null;
		}

		// Any previous builder has been disposed just before; the new chart is then handed to the
		// canvas and sized from the model's x-axis scaling.
		chartBuilder = createStreckenprofilBuilder(neuesModell);
		chartCanvas.setChart(chartBuilder.getChart());
		chartCanvas.setCanvasBreite(modell.getChartProperties().getSkalierungXAchse());

		final List<Activateable> objListe = new ArrayList<Activateable>();
		objListe.addAll(modell.getAlleMessquerschnitte(true));
		objListe.addAll(modell.getAlleStreckenKnoten());

		// The canvas receives all active cross-sections and route nodes of the model.
		chartCanvas.fuelleStreckenObjektListe(objListe);

		anmeldung();

		// The adapter is attached only after setup, so the steps above do not trigger reloadChart.
		modell.getEMFModell().eAdapters().add(updateAdapter);
		modell.getChartProperties().eAdapters().add(updateAdapter);
	}

	/**
	 * Erzeugt einen passenden StreckenprofilBuilder.
	 *
	 * @param streckenModell
	 *            das zugehoerige Streckenmodell
	 * @return den Builder
	 */
	public abstract StreckenprofilBuilder createStreckenprofilBuilder(final Modell streckenModell);

	/**
	 * Bei einem offline-Streckenprofil kann hier die Simulation gesetzt werden, von der die
	 * Daten kommen.
	 *
	 * @param simulation
	 *            die zu setzende Simulation
	 */
	public void setSimulation(final OfflineSimulation simulation) {
		// Null switches back to online data; passing the simulation already set does nothing.
		// abmeldung runs before the field changes, so listeners are removed with the old
		// simulation's variant.
		if (simulation == null) {
			abmeldung();
			chartSimulation = null;
			reloadChart();
		} else if (!simulation.equals(chartSimulation)) {
			abmeldung();
			chartSimulation = simulation;
			reloadChart();
		}
	}

	/**
	 * Liefert die Simulation, von der aktuell die Daten des offline-Streckenprofils kommen.
	 *
	 * @return die aktuell gesetzte Simulation
	 */
	public OfflineSimulation getSimulation() {
		return chartSimulation;
	}

	/**
	 * Liefert den vom ChartBuilder ermittelten Titel des Diagramms.
	 *
	 * @return der Titel
	 */
	public String getTitle() {
		// Requires a model to have been set, since the builder is created in
		// setStreckenEditorModell.
		return chartBuilder.getTitle();
	}

	/**
	 * Baut das Diagramm neu auf.
	 */
	private void reloadChart() {

		// While a rebuild is pending, further requests are only recorded, so a burst of model
		// changes leads to one job plus at most repeated loop passes.
		if (diagrammNeuLaden) {
			diagrammEventWaehrendNeuLaden = true;
		} else {
			diagrammNeuLaden = true;

			final Job j = new Job("Diagramm neu aufbauen...") {
				@Override
				protected IStatus run(final IProgressMonitor monitor) {
					// The rebuild runs inside the model's realm. The flag is reset at the start of
					// each pass, so an event arriving during a pass causes exactly one more pass.
					modell.getRealm().exec(() -> {
						abmeldung();
						do {
							diagrammEventWaehrendNeuLaden = false;
							if (chartBuilder != null) {
								chartBuilder.dispose();
								chartBuilder = null;
							}

							chartBuilder = createStreckenprofilBuilder(modell);
							chartCanvas.setChart(chartBuilder.getChart());
							anmeldung();

							final List<Activateable> objListe = new ArrayList<Activateable>();
							objListe.addAll(modell.getAlleMessquerschnitte(true));
							objListe.addAll(modell.getAlleStreckenKnoten());
							chartCanvas.fuelleStreckenObjektListe(objListe);

							chartCanvas.regenerateChart();
							if (!isDisposed()) {
								layout(true, true);
							}
						} while (diagrammEventWaehrendNeuLaden);
						diagrammNeuLaden = false;
					});
					return Status.OK_STATUS;
				}
			};

			// The job is started with a 500 ms delay under a SingleJobOfTypeSchedulingRule.
			j.setRule(new SingleJobOfTypeSchedulingRule());
			j.schedule(500);
		}
	}

	/**
	 * Aktualisiert das Diagramm mit neuen Daten.
	 */
	protected void chartAktualisieren() {

		// Same coalescing as reloadChart: while an update is pending, further data events only set
		// the flag.
		if (diagrammAktualisieren) {
			diagrammEventWaehrendAktualisierung = true;
		} else {
			diagrammAktualisieren = true;

			final Job j = new Job("Update Chart") {
				@Override
				protected IStatus run(final IProgressMonitor monitor) {
					if (chartCanvas != null && !chartCanvas.isDisposed()) {
						// The work runs synchronously on the display thread, because the builder
						// and canvas are SWT-bound.
						chartCanvas.getDisplay().syncExec(() -> {
							do {
								diagrammEventWaehrendAktualisierung = false;
								diagrammAktualisieren = true;
								if (chartCanvas != null && !chartCanvas.isDisposed()) {

									try {
										for (final LinienEigenschaften lp : onlineDaten.keySet()) {
											updateChartData(lp, onlineDaten.get(lp));
										}

										fuelleTwoDimensionalMap(onlineDaten);
									} catch (final ConcurrentModificationException e) {
										Debug.getLogger().fine(
												"W\u00e4hrend der Aktualisierung des Streckenprofils wurde das Streckenprofil ge\u00e4ndert.",
												e);
									}

									final List<Activateable> objListe = new ArrayList<Activateable>();
									objListe.addAll(modell.getAlleMessquerschnitte(true));
									objListe.addAll(modell.getAlleStreckenKnoten());
									chartCanvas.fuelleStreckenObjektListe(objListe);

									chartCanvas.regenerateChart();

									layout(true, true);
								}

							} while (diagrammEventWaehrendAktualisierung);
							diagrammAktualisieren = false;
						});
					}
					return Status.OK_STATUS;
				}
			};

			// A system job does not show up in the progress views; the 1000 ms delay gathers
			// several incoming records into one redraw.
			j.setSystem(true);
			j.schedule(1000);
		}
	}

	/**
	 * Setzt die Daten einer Linie im Diagramm.
	 *
	 * @param lp
	 *            Linieneigenschaften der Serie
	 * @param daten
	 *            Map der Datensaetze fuer die Serieninformation
	 */
	protected void updateChartData(final LinienEigenschaften lp, final Map<SystemObjekt, OnlineDatum> daten) {
		// Hook for subclasses; by default it passes the line's data unchanged to the builder.
		chartBuilder.setLineData(lp, daten);
	}

	/**
	 * Die Methode behandelt die Aktualisierung von Messdaten und Anzeigedaten.
	 */
	@Override
	public void datensatzAktualisiert(final DatensatzUpdateEvent event) {
		// A cross-section or lane datum is stored in the map of every line property, whatever its
		// data source. The filtering by data source happens later in fuelleTwoDimensionalMap.
		if (event.getObjekt() instanceof MessQuerschnittAllgemein
				|| event.getObjekt() instanceof FahrStreifen) {

			for (final Map<SystemObjekt, OnlineDatum> odMaps : onlineDaten.values()) {
				odMaps.put(event.getObjekt(), event.getDatum());
			}

			chartAktualisieren();

		} else if (event.getObjekt() instanceof Anzeige && modell.getChartProperties().isAnzeigeQuerschnitteIcons()) {
			// Only displays registered in anmeldungAnzeigen are updated, and only while display
			// icons are enabled in the chart properties.
			for (final Map<Anzeige, OdAnzeigeEigenschaftIst.Daten> daten : anzeigeDaten.values()) {
				if (daten.keySet().contains(event.getObjekt())) {
					daten.put((Anzeige) event.getObjekt(), (OdAnzeigeEigenschaftIst.Daten) event.getDatum());
				}
			}

			// The builder is updated on the calling thread, and only the redraw is posted
			// asynchronously to the display thread.
			chartBuilder.erzeugeDynamischeAnzeigen(anzeigeDaten);

			if (chartCanvas != null && !chartCanvas.isDisposed()) {
				chartCanvas.getDisplay().asyncExec(() -> {
					if (chartCanvas != null && !chartCanvas.isDisposed()) {
						chartCanvas.regenerateChart();
					}
				});

			}
		}
	}

	/**
	 * Alle Datenempfaenger neu setzen.
	 */
	protected void anmeldung() {

		// Unregistering first keeps repeated calls from adding listeners twice.
		abmeldung();

		for (final MessQuerschnitt mq : modell.getAlleMessquerschnitte(true)) {
			mQundFsAnmelden(mq);
		}

		anmeldungAnzeigen();

	}

	private void anmeldungAnzeigen() {
		// Anmeldung der Anzeigen, die einem Hauptfahrstreifen zugeordnet sind
		StreckenKnoten knoten = modell.getErsterStreckenKnoten();
		// Walks the route from the first node via each following section to its next node,
		// stopping at a node without a following section.
		while (knoten != null && knoten.getNachStrecke() != null) {
			final RealerStreckenAbschnitt<?> abschnitt = knoten.getNachStrecke().getAktiverStreckenAbschnitt();
			// Only outer sections are searched for display cross-sections.
			if (abschnitt instanceof AeussererStreckenAbschnitt) {
				for (final AnzeigeQuerschnitt emfAq : abschnitt.getAnzeigeQuerschnitt()) {
					final de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt aquerschnitt = emfAq
							.getModellObjekt();
					if (aquerschnitt != null) {
						final Collection<Anzeige> anzeigen = aquerschnitt.getAnzeigen();
						// A display cross-section without a display collection is logged and
						// skipped.
						if (anzeigen == null) {
							Debug.getLogger().fine("Anzeigequerschnitt " + aquerschnitt.getPid()
									+ " hat keine Anzeigen in der Menge Anzeigen versorgt.");
							continue;
						}
						for (final Anzeige anz : anzeigen) {
							final Collection<FahrStreifen> fahrStreifen = anz.getFahrStreifen();
							if (fahrStreifen != null) {

								for (final FahrStreifen f : fahrStreifen) {
									final KdFahrStreifen.Daten lage = f.getKdFahrStreifen().getDatum();
									if (lage != null) {
										// A display is registered only if it covers at least one
										// main lane. The break after the first match keeps it from
										// being registered more than once.
										if (AttFahrStreifenLage.ZUSTAND_0_HFS.equals(lage.getLage())) {
											final OdAnzeigeEigenschaftIst datenAnzeigeEigenschaftIst = anz
													.getOdAnzeigeEigenschaftIst();

											if (!anzeigeDaten.containsKey(emfAq)) {
												anzeigeDaten
														.put(emfAq, new HashMap<Anzeige, OdAnzeigeEigenschaftIst.Daten>());
											}
											// The null value marks the display as registered but
											// still without data.
											anzeigeDaten.get(emfAq).put(anz, null);

											if (chartSimulation != null) {
												final int simuVariante = chartSimulation.getKdSimulationsEigenschaften()
														.getDatum().getSimulationsVariante().intValue();
												datenAnzeigeEigenschaftIst.addUpdateListener(
														OdAnzeigeEigenschaftIst.Aspekte.AqZustand, (short) simuVariante,
														this);
											} else {
												datenAnzeigeEigenschaftIst.addUpdateListener(
														OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
											}
											break;
										}
									}
								}
							}
						}
					}
				}
			}

			knoten = knoten.getNachStrecke().getNachKnoten();
		}
	}

	/**
	 * @return the chartCanvas
	 */
	public final StreckenprofilCanvas getChartCanvas() {
		return chartCanvas;
	}

	@Override
	public Point getSize() {
		// While the canvas exists, its size is reported instead of the composite's own size.
		Point result = super.getSize();
		if (chartCanvas != null && !chartCanvas.isDisposed()) {
			result = chartCanvas.getSize();
		}
		return result;
	}

	@Override
	public void setSize(final int width, final int height) {
		// Resizing is applied to the canvas while it exists; otherwise the composite itself is
		// resized.
		if (chartCanvas != null && !chartCanvas.isDisposed()) {
			chartCanvas.setSize(width, height);
		} else {
			super.setSize(width, height);
		}
	}

	/**
	 * Setzt alle Achsen des Charts sichtbar oder unsichtbar.
	 *
	 * @param value
	 *            <code>true</code>, wenn alle Achsen sichtbar sein sollen, <code>false</code>
	 *            wenn alle unsichtbar sein sollen
	 */
	public void setAlleAchsenSichtbarkeit(final boolean value) {
		// Requires a model to have been set, since it uses the builder directly.
		chartBuilder.setAlleAchsenSichtbarkeit(value);
	}
}
