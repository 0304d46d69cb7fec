package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportGridAction;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilChartBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram.StreckenProfilZuDiagrammZwischenschicht2;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilLegendeComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGrid;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenprofilPackage;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.OnlineDatum;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.impl.AbstractOnlineDatensatz;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.objekte.Anzeige;
import de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.FahrStreifen;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnittAllgemein;
import de.aldenor.sys.funclib.debug.Debug;
import java.awt.event.WindowFocusListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import javax.swing.JRootPane;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IPartListener2;
import org.eclipse.ui.part.WorkbenchPart;

import swingintegration.EmbeddedSwingComposite;

public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage
                implements IChartUpdateListener, ChartAktionenZiel {

    /**
     * Read by the inner ChartComposite, whose constructor dereferences it, so it must be set
     * before a ChartComposite is created.
     */
    private Modell _modell;

    private StreckenprofilChartComposite streckenprofilChartComposite;

    private MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum> matrix;

    private StreckenprofilLegendeComposite streckenprofilLegendeComposite;

    private ExportGridAction exportDataAction;

    /**
     * Chart component also serves as observer on data being available online.
     */
    public class ChartComposite extends EmbeddedSwingComposite implements
    WindowFocusListener, IPartListener2, DatensatzUpdateListener,
    IStreckenProfilUIProvider {

        private WorkbenchPart viewPart = null;
        private JRootPane rootPane = null;
        private StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht = null;
        private PaintActionListener paintActionListener = null;
        private Object destroySync = new Object();
        private final Map<MessQuerschnittAllgemein, MessQuerschnitt> mqModelCache =
            new HashMap<MessQuerschnittAllgemein, MessQuerschnitt>();
        private final Map<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>> angemeldeteMQs =
            new HashMap<MessQuerschnittAllgemein, AbstractOnlineDatensatz<?>>();
        private final Map<FahrStreifen, AbstractOnlineDatensatz<?>> angemeldeteFSs =
            new HashMap<FahrStreifen, AbstractOnlineDatensatz<?>>();

        /**
         * Backing map of mapSeries. Writes made here bypass the wrapper's lock, so access should
         * go through mapSeries.
         */
        private Map<String, SortedMap<Long, Object>> mapSeriesTmp =
            new HashMap<String, SortedMap<Long, Object>>();
        /**
         * Each single call on this wrapper is synchronized. Iterating it still requires holding
         * the lock on mapSeries for the whole loop.
         */
        private Map<String, SortedMap<Long, Object>> mapSeries =
            Collections.synchronizedMap(mapSeriesTmp);
        /**
         * Field initializers run in textual order, so mapSeries is already set when this
         * initializer stores it. Moving this field above mapSeries would store null. The entry is
         * the same map instance, so changes to mapSeries are visible through mapObject. As an
         * anonymous subclass it also keeps a reference to the enclosing ChartComposite.
         */
        private Map<String, Map<String, SortedMap<Long, Object>>> mapObject =
            new HashMap<String, Map<String, SortedMap<Long, Object>>>() {
            {
                put("Object", mapSeries);
            }
        };

        /**
         * The TreeMap uses only the comparator for key equality. Two line properties with the same
         * data source type and traffic data type share one entry, and a second put replaces the
         * first entry's value.
         */
        private final Map<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> onlineDaten =
            new TreeMap<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>>(
                            new LinePropertiesComparator());

        private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten =
            new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();
        private HashMap<SystemObject, Data> mapSystemObjectData;
        private StreckenprofilChartBuilder chartBuilder;
        private boolean[] geschwindigkeitsBeschraenkungen;

        private final EContentAdapter updateAdapter = new EContentAdapter() {

            @Override
            public void notifyChanged(final Notification notification) {
                // The base EContentAdapter call keeps this adapter attached to contained objects
                // as they are added or removed. Without it, changes inside newly added children
                // would not be reported here.
                super.notifyChanged(notification);

                final Object feature = notification.getFeature();

                if (!StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE
                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_THICKNESS
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__RGB
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__LINE_STYLE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__VISIBLE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACTIVATEABLE__STATE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__ACHSENPOSITION
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__HILFSLINIEN
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__MAXIMUM
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__MINIMUM
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.ACHSEN_BESCHREIBUNG__SCHRITTE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_ART
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__KNOTEN_FARBE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.LINIEN_EIGENSCHAFTEN__SERIES_TYPE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.STRECKEN_ZUG_EINTRAG
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__ANZEIGE_QUERSCHNITTE_ICONS
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_ICONS
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_STAT
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__GESCHWINDIGKEITS_LIMIT_LINIE_DYN
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__TYP_PROGNOSE_TYP
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.STRECKENPROFIL_EDITOR_MODEL__LINE_PROPERTIES
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.DIAGRAMM_EIGENSCHAFTEN__SKALIERUNG_XACHSE
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.STRECKEN_ABSCHNITT__VON_KNOTEN
                                                .equals(feature)
                                && !StreckenprofilPackage.Literals.STRECKEN_ABSCHNITT__NACH_KNOTEN
                                                .equals(feature)) {
                    // keine Reaktion auf andere Änderungen
                }
            }
        };

        /**
         * New chart visualizer for data with static configuration.
         *
         * @param parent
         *            the parent composite
         * @param style
         *            the style
         * @param viewPart
         *            the workbench part showing the chart
         */
        public ChartComposite(final Composite parent, final int style, final WorkbenchPart viewPart) {
            super(parent, style);
            this.viewPart = viewPart;
            // The Swing content is built here, before the focus listener, chart builder and
            // adapters exist. Anything populate() reaches must not rely on those fields.
            this.populate();

            getFrame().addWindowFocusListener(this);

            this.chartBuilder = new StreckenprofilChartBuilder(_modell);

            // The same adapter is registered on both models, so changes in either one reach
            // notifyChanged.
            _modell.getEMFModell().eAdapters().add(this.updateAdapter);
            _modell.getChartProperties().eAdapters().add(this.updateAdapter);

            // Assigned only after populate() and the adapter registration, so it is still null
            // while those run.
            this.mapSystemObjectData = new HashMap<SystemObject, Data>();

        }

        /**
         * Registers this composite for the AqZustand aspect of every display in every display
         * cross-section. It records each display with a null value until data arrives.
         */
        private void anmeldungAnzeigen2() {
            final List<AnzeigeQuerschnitt> aqs = _modell.getAlleAnzeigequerschnitte();
            for (final AnzeigeQuerschnitt aq : aqs) {
                final Collection<Anzeige> anzeigen =
                    aq.getModellObjekt().getAnzeigen();
                // A cross-section without a display set is logged at fine level and skipped. It
                // gets no entry in anzeigeDaten.
                if (anzeigen == null) {
                    Debug.getLogger().fine("Anzeigequerschnitt " +
                                    aq.getModellObjekt().getPid()
                                    + " hat keine Anzeigen in der Menge Anzeigen versorgt.");
                    continue;
                }
                for (final Anzeige anz : anzeigen) {
                    final OdAnzeigeEigenschaftIst datenAnzeigeEigenschaftIst =
                        anz.getOdAnzeigeEigenschaftIst();
                    // The inner map is created only when the first display is found. An empty
                    // display collection therefore leaves no entry for the cross-section either.
                    if (!this.anzeigeDaten.containsKey(aq)) {
                        this.anzeigeDaten
                        .put(aq,
                            new HashMap<Anzeige, de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst.Daten>());
                    }
                    // Null marks a registered display for which no data has arrived yet.
                    this.anzeigeDaten.get(aq).put(anz, null);
                    datenAnzeigeEigenschaftIst.addUpdateListener(
                                    OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
                }
            }
        }

        /**
         * The title is the name of the route chain in the model.
         */
        public String getTitel() {
            return _modell.getStreckenZug().getName();

        }

        /**
         * Sortiert Linieneigenschaften nach Datenquelle und danach nach Typ
         * der Verkehrsdaten.
         */
        protected class LinePropertiesComparator implements
                        Comparator<LinienEigenschaften> {

            /**
             * Orders by data source type first and by traffic data type only on a tie. Neither
             * getter may return null, because compareTo is called on the result of o1 and given
             * the result of o2.
             */
            @Override
            public int compare(final LinienEigenschaften o1,
                            final LinienEigenschaften o2) {
                int result =
                    o1.getTypDatenQuelle().compareTo(
                                    o2.getTypDatenQuelle());
                if (result == 0) {
                    result =
                        o1.getTypVerkehrsDaten().compareTo(
                                        o2.getTypVerkehrsDaten());
                }
                return result;
            }

        }

    }

}
