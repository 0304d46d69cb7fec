package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;
import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.StreckenProfilZuDiagrammZwischenschicht2;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;
import de.aldenor.sys.funclib.debug.Debug;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.part.WorkbenchPart;

import swingintegration.EmbeddedSwingComposite;

/**
 * Editor page that hosts the route profile chart in an embedded Swing composite.
 */
public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage
		implements IChartUpdateListener, ChartAktionenZiel {

	private ChartComposite chartComposite = null;

	private Modell _modell;
	private StreckenprofilEditor _editor;

	/**
	 * Swing chart embedded in SWT. It holds the online data registrations of the measuring cross
	 * sections, lanes and displays, and its lifecycle runs through create and destroy.
	 */
	public class ChartComposite extends EmbeddedSwingComposite
			implements WindowFocusListener, IPartListener2, DatensatzUpdateListener, IStreckenProfilUIProvider {

		private WorkbenchPart viewPart = null;
		private JRootPane rootPane = null;
		private StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht = null;
		private PaintActionListener paintActionListener = null;
		/**
		 * Lock shared by create, destroy and windowGainedFocus, so a focus event cannot act on a
		 * chart that is half built or half torn down.
		 */
		private Object destroySync = new Object();

		/**
		 * {@link Map} mit den aktiven Messquerschnitten. <br>
		 * Schluessel Messquerschnitt, Value Messquerschnitt des Modells
		 */
		private final Map<MessQuerschnittAllgemein, MessQuerschnitt> mqModelCache = new HashMap<MessQuerschnittAllgemein, MessQuerschnitt>();

		/**
		 * {@link Map} mit den angemeldeten Messquerschnitten fuer Onlinedaten. <br>
		 * Schluessel Messquerschnitt, Value angemeldeter Datensatz
		 */
		private final Map<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>> angemeldeteMQs = new HashMap<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>>();

		/**
		 * {@link Map} mit den angemeldeten Fahrstreifen fuer Onlinedaten. <br>
		 * Schluessel Fahrstreifen, Value angemeldeter Datensatz
		 */
		private final Map<FahrStreifen, AbstractOnlineDatensatz<?>> angemeldeteFSs = new HashMap<FahrStreifen, AbstractOnlineDatensatz<?>>();

		/**
		 * {@link Map} mit den angemeldeten Anzeigen fuer Onlinedaten. <br>
		 * Schluessel Anzeigequerschnitt, Value Anzeigedaten je Anzeige
		 */
		private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten = new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();

		/**
		 * Registers the online data of an active measuring cross section and of its shown lanes
		 * for the forecast type set in the chart properties. Inactive cross sections are neither
		 * cached nor registered. Each cross section and lane is registered at most once. A later
		 * call for the same key keeps the data set chosen first, even if the forecast type has
		 * changed since.
		 */
		protected void mQundFsAnmelden(final MessQuerschnitt mq) {

			// store all active messquerschnitte
			if (ActivationState.ACTIVE.equals(mq.getState())) {
				mqModelCache.put(mq.getMessQuerschnitt(), mq);
			}

			// A null forecast type makes the switches below throw a NullPointerException, and an
			// unlisted value throws IllegalArgumentException.
			final TypPrognoseTyp aktuellerPrognoseTyp = getStreckenEditorModell().getChartProperties()
					.getTypPrognoseTyp();

			final MessQuerschnittAllgemein mqallgemein = mq.getMessQuerschnitt();

			if (ActivationState.ACTIVE.equals(mq.getState())) {

				// Lanes are read only from the concrete cross section type. Other kinds register
				// the cross section data alone.
				if (mqallgemein instanceof de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) {
					for (final FahrStreifen fs : ((de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) mq
							.getMessQuerschnitt()).getFahrStreifen()) {
						final AttFahrStreifenLage fsLage = fs.getKdFahrStreifen().getDatum().getLage();
						// only lanes shown by one of the lines are registered
						boolean fsGefunden = false;
						// A lane counts if any line property uses the data source matching its
						// position. For example, position ZUSTAND_1__1UEFS needs a line with
						// source UEFS1.
						for (final LinienEigenschaften lp : getStreckenEditorModell().getLineProperties()) {
							if (AttFahrStreifenLage.ZUSTAND_0_HFS.equals(fsLage)
									&& TypDatenQuellen.HFS.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_1__1UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS1.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_2__2UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS2.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_3__3UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS3.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_4__4UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS4.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_5__5UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS5.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
							if (AttFahrStreifenLage.ZUSTAND_6__6UEFS.equals(fsLage)
									&& TypDatenQuellen.UEFS6.equals(lp.getTypDatenQuelle())) {
								fsGefunden = true;
								break;
							}
						}
						if (fsGefunden) {
							AbstractOnlineDatensatz<?> fsDatensatz = null;
							Aspekt fsaspekt = null;

							switch (aktuellerPrognoseTyp) {
							case PROGNOSE_FLINK:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseFlink;
								break;
							case PROGNOSE_NORMAL:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseNormal;
								break;
							case PROGNOSE_TRAEGE:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseTraege;
								break;
							case TREND_EXTRAPOLATION_FLINK:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink;
								break;
							case TREND_EXTRAPOLATION_NORMAL:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal;
								break;
							case TREND_EXTRAPOLATION_TRAEGE:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege;
								break;
							case KEIN_ANALYSE:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitFs();
								fsaspekt = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse;
								break;
							default:
								throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das "
										+ "erweiterte Streckenprofil übergeben.");
							}

							// The containsKey check keeps one listener per lane, even when
							// repeated calls reach the same lane.
							if ((fsDatensatz != null) && (fsaspekt != null) && !angemeldeteFSs.containsKey(fs)) {
								fsDatensatz.addUpdateListener(fsaspekt, this);
								angemeldeteFSs.put(fs, fsDatensatz);
							}

						}
					}
				}

				AbstractOnlineDatensatz<?> mqDatensatz = null;
				Aspekt mqaspekt = null;
				switch (aktuellerPrognoseTyp) {
				case PROGNOSE_FLINK:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseFlink;
					break;
				case PROGNOSE_NORMAL:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal;
					break;
				case PROGNOSE_TRAEGE:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseTraege;
					break;
				case TREND_EXTRAPOLATION_FLINK:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseFlink;
					break;
				case TREND_EXTRAPOLATION_NORMAL:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseNormal;
					break;
				case TREND_EXTRAPOLATION_TRAEGE:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseTraege;
					break;
				case KEIN_ANALYSE:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitMq();
					mqaspekt = OdVerkehrsDatenKurzZeitMq.Aspekte.Analyse;
					break;
				default:
					throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das erweiterte "
							+ "Streckenprofil übergeben.");
				}

				// Same rule of a single registration per cross section.
				if ((mqaspekt != null) && (mqDatensatz != null) && !angemeldeteMQs.containsKey(mqallgemein)) {
					mqDatensatz.addUpdateListener(mqaspekt, this);
					angemeldeteMQs.put(mqallgemein, mqDatensatz);
				}
				else {
					Activator.getDefault().getLogger()
							.info(mq.getName() + " ist schon für Onlinedaten angemeldet.");
				}
			}
		}

		/**
		 * Walks the route from the first node along each following route and registers the display
		 * data of every display in outer sections only. The walk ends at the first node without a
		 * following route.
		 */
		private void anmeldungAnzeigen() {
			StreckenKnoten knoten = _modell.getErsterStreckenKnoten();
			while ((knoten != null) && (knoten.getNachStrecke() != null)) {
				RealerStreckenAbschnitt<?> abschnitt = knoten.getAktiverStreckenAbschnitt();
				abschnitt = knoten.getNachStrecke().getAktiverStreckenAbschnitt();
				if (abschnitt instanceof AeussererStreckenAbschnitt) {

					for (final AnzeigeQuerschnitt emfAq : abschnitt.getAnzeigeQuerschnitt()) {
						final de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.AnzeigeQuerschnitt aquerschnitt = emfAq
								.getModellObjekt();
						if (aquerschnitt != null) {
							final Collection<Anzeige> anzeigen = aquerschnitt.getAnzeigen();
							if (anzeigen == null) {
								Debug.getLogger().fine("Anzeigequerschnitt " + aquerschnitt.getPid()
										+ " hat keine Anzeigen in der Menge Anzeigen versorgt.");

							}
							else {
								for (final Anzeige anz : anzeigen) {
									final OdAnzeigeEigenschaftIst datenAnzeigeEigenschaftIst = anz
											.getOdAnzeigeEigenschaftIst();

									// The inner map is created for the first display of a section.
									// A null value marks a display whose data has not arrived yet.
									if (!anzeigeDaten.containsKey(emfAq)) {
										anzeigeDaten.put(emfAq, new HashMap<Anzeige, OdAnzeigeEigenschaftIst.Daten>());
									}

									anzeigeDaten.get(emfAq).put(anz, null);

									datenAnzeigeEigenschaftIst.addUpdateListener(
											OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
								}
							}
						}
					}
				}
				// Advance to the end node of the following route. A null node also ends the loop.
				knoten = knoten.getNachStrecke().getNachKnoten();
			}
		}

		@Override
		protected JComponent createSwingComponent() {
			// A root pane, so that create can later set the chart as its content pane.
			this.rootPane = new JRootPane();
			return rootPane;
		}

		/**
		 * Builds the chart and registers its listeners, and does nothing while viewPart is null.
		 * The chart uses the name of the first route in the route train, or an empty string if
		 * there is none.
		 */
		public void create() {
			synchronized (destroySync) {
				if (viewPart != null) {
					String streckenBezeichnung = "";
					StreckenZug streckenZug = _modell.getStreckenZug();
					EList<Strecke> streckenZugEintraege = streckenZug.getStreckenZugEintraege();
					for (Iterator<Strecke> iterator = streckenZugEintraege.iterator(); iterator.hasNext();) {
						Strecke strecke = iterator.next();
						streckenBezeichnung = strecke.getName();
						break;
					}
					zwischenschicht = new StreckenProfilZuDiagrammZwischenschicht2("", _editor.toString(),
							streckenBezeichnung);

					viewPart.getSite().getPage().addPartListener(this);
					paintActionListener = new PaintActionListener();
					zwischenschicht.getChart().addPaintListener(paintActionListener);
					this.rootPane.setContentPane(zwischenschicht.getStreckenProfilAnzeige());
					viewPart.getPartName();
					StreckenProfilDataUpdateListener.getInstanz().addDaVDataUpdateListener(zwischenschicht);
					StreckenProfilUIProvider.getInstanz().addStreckenProfilUIProvider(this);

					TAxis axis = null;
					// Indices 0 to 3 select axes Y0 to Y3. Each axis found gets its own range
					// listener.
					for (int i = 0; i < TAxis.AC_YA.length; i++) {
						switch (i) {
						case 0:
							axis = zwischenschicht.getChart().getAxis(TAxis.AC_Y0);
							break;
						case 1:
							axis = zwischenschicht.getChart().getAxis(TAxis.AC_Y1);
							break;
						case 2:
							axis = zwischenschicht.getChart().getAxis(TAxis.AC_Y2);
							break;
						case 3:
							axis = zwischenschicht.getChart().getAxis(TAxis.AC_Y3);
							break;
						}
						if (axis != null) {
							axis.addActionListener(new AxisRangeListener());
						}
					}
				}
			}
		}

		/**
		 * Releases what create registered. Setting viewPart to null first makes repeated calls do
		 * nothing and stops create and focus handling from acting afterwards. The paint listener
		 * is stopped and removed before the intermediate layer is destroyed.
		 */
		public void destroy() {
			synchronized (destroySync) {
				if (viewPart != null) {
					viewPart.getPartName();
					viewPart = null;
					if (zwischenschicht != null) {
						paintActionListener.destroy();
						zwischenschicht.getChart().removePaintListener(paintActionListener);
						StreckenProfilDataUpdateListener.getInstanz().removeDaVDataUpdateListener(zwischenschicht);
						zwischenschicht.destroy();
						zwischenschicht = null;

						StreckenProfilUIProvider.getInstanz().removeStreckenProfilUIProvider(this);
					}
					dispose();
					rootPane = null;
					paintActionListener = null;
				}

			}
		}

		public TChart getChart() {
			TChart ret = null;
			// Read the field once, so a concurrent destroy cannot null it between the check and
			// the call.
			final StreckenProfilZuDiagrammZwischenschicht2 tmp = zwischenschicht;
			if (tmp != null) {
				ret = tmp.getChart();
			}
			return ret;
		}

		public StreckenProfilZuDiagrammZwischenschicht2 getStreckenProfilZuDiagrammZwischenschicht() {
			return zwischenschicht;
		}

		@Override
		public void windowGainedFocus(WindowEvent event) {
			synchronized (destroySync) {
				if ((viewPart != null) && !isDisposed() && (chartComposite != null) && !chartComposite.isDisposed()) {
					Display display = chartComposite.getDisplay();
					if ((display != null) && !display.isDisposed()) {
						display.asyncExec(new Runnable() {
							@Override
							public void run() {
								// Checked again because the composite may be disposed before the
								// queued runnable runs.
								if ((chartComposite != null) && !chartComposite.isDisposed()) {
									ChartComposite.this.forceFocus();
								}
							}
						});
					}
				}
			}
		}
	}
}
