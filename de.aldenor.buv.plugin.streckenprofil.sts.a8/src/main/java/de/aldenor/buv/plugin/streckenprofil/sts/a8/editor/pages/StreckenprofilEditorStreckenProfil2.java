/*
 * Builds the route-profile page of the editor. It draws a chart fed by live or archived traffic
 * data and shows a table of the same values, range controls for four Y axes, grid toggles, and
 * print and PDF export. The inner ChartComposite embeds a Swing chart in SWT and listens to
 * cross-section, lane and display datasets. It turns each dataset into values keyed by km in
 * mapSeries and posts a StreckenProfilDiagrammData snapshot to the
 * StreckenProfilDataUpdateListener singleton on the display thread. initChart first sends
 * configuration and per-series graphics descriptions through the same singleton, then fills static
 * signs, labels, initial display states and the speed-limit series. createFormContent must run
 * before the chart accessors return anything, create() must follow the ChartComposite constructor,
 * and the page's dispose calls destroy(), which detaches listeners and ends data registrations.
 */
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
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.StreckenprofilMatrixGridFactoryHelper;
import com.bitctrl.lib.eclipse.actions.ToggleVisibleComponentsAction;
import org.eclipse.swt.widgets.Control;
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
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.KnotenArt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.LinienArt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.Typ;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData.BezeichnungFahrtRichtung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilObjektInformationen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypAnzeigen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import java.util.ArrayList;
import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Color;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDiagrammData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjektTyp;
import java.util.Iterator;
import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Activator;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.ActivationState;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AeussererStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.RealerStreckenAbschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypDatenQuellen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypPrognoseTyp;
import de.aldenor.sys.funclib.bitctrl.modell.Aspekt;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.attribute.AttFahrStreifenLage;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitGeglaettetMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitMq;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationFs;
import de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.onlinedaten.OdVerkehrsDatenKurzZeitTrendExtraPolationMq;
import java.awt.event.WindowEvent;
import javax.swing.JComponent;
import org.eclipse.swt.widgets.Display;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilUIProviderEvent;
import de.aldenor.buv.rw.rw.dav.DaVVerbindung;
import de.aldenor.dav.daf.main.ClientDavInterface;
import de.aldenor.dav.daf.main.DataDescription;
import de.aldenor.dav.daf.main.Dataset;
import de.aldenor.dav.daf.main.ResultData;
import de.aldenor.dav.daf.main.config.Aspect;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateEvent;
import de.aldenor.sys.funclib.bitctrl.modell.Datum;
import java.io.File;
import java.util.Arrays;
import java.util.StringTokenizer;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.ui.IWorkbenchPartReference;
import de.aldenor.dav.daf.main.config.ConfigurationObject;
import de.aldenor.dav.daf.main.config.NonMutableSet;
import de.aldenor.dav.daf.main.config.SystemObjectType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilYAxisLeftChartComposite;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypVerkehrsDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.ImageFactory;
import de.aldenor.dav.daf.main.archive.ArchiveData;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.ui.forms.widgets.Section;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ExportAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.GitterlinienAktion;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AchsenBeschreibung;
import javax.swing.SwingUtilities;
import org.eclipse.jface.action.Action;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.layout.RowLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import com.bitctrl.lib.eclipse.birt.chart.ChartCanvas;
import com.bitctrl.util.ITwoDimensionalMap;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.export.MatrixGridPrint;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.objekte.OfflineSimulation;
import net.sf.paperclips.BigPrint;
import net.sf.paperclips.ImagePrint;
import net.sf.paperclips.PagePrint;
import net.sf.paperclips.ScalePrint;
import net.sf.paperclips.SeriesPrint;
import org.eclipse.jface.action.IToolBarManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.printing.Printer;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.events.ExpansionAdapter;
import org.eclipse.ui.forms.events.ExpansionEvent;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.DiagrammEigenschaften;

/**
 * Form page of the route-profile editor. The inner ChartComposite reads _modell and _editor from
 * the enclosing instance, so both must be set, as the constructor does, before a ChartComposite is
 * built in createFormContent. The widgets and toolbar actions held in the fields are all created
 * in createFormContent and stay null until it has run.
 */
public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage
                implements IChartUpdateListener, ChartAktionenZiel {


    /**
     * Route model shared with the inner ChartComposite, which reads routes, cross sections, line
     * properties and chart properties from it on every rebuild and for every incoming dataset; set
     * once in the constructor.
     */
    private Modell _modell;

	/**
	 * Composite des Streckenprofil-Chart.
	 */
	private StreckenprofilChartComposite streckenprofilChartComposite;

	/**
	 * die Matrix, welche die eigentlichen Daten enthält.
	 */
	private MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum> matrix;

    private StreckenprofilLegendeComposite streckenprofilLegendeComposite;

	/**
	 * Exportiert die Daten des Streckenprofils.
	 */
	private ExportGridAction exportDataAction;

	/** Der StreckenprofilEditor. */
	private StreckenprofilEditor _editor;

	/**
	 * Colour of the speed-limit series, used for both their line and their marker in initChart;
	 * created once for the whole class.
	 */
	private static final Color red = new Color(null, 255, 0, 0);

	// ***************************** Lokale Member Variablen ***

	private ChartComposite chartComposite = null;

	/** Id der Legende des Streckenprofils */
	private String legendeID = "ID_LEGENDE_STRECKENPROFIL";

	/** Abschnitt des Diagramms. */
	private Section chartSection;

	private StreckenprofilYAxisLeftChartComposite linkeYAchseComposite;

	/**
	 * Scrolled-Composite für das Diagramm.
	 */
	private ScrolledComposite streckenprofilChartContainerComposite;
	private ImageFactory imageFactory = ImageFactory.getInstanz();
	
	/**
	 * Client der SECTION2.
	 */
	private Composite sectionClient2;
   /**
    * Taken from the managed form in createFormContent; createSectionComposite2 builds its widgets
    * with it, so it must be called only after this field is set.
    */
   private FormToolkit toolkit;
   /**
    * Four-column grid inside sectionClient2 that holds one range panel per Y axis.
    */
   private Composite sectionComposite2;

	/**
	 * Export-Aktion.
	 */
	private ExportAktion exportAktion = null;

	/**
	 * Gitterlinien-Aktion.
	 */
	private GitterlinienAktion gitterlinienAktion = null;
   private StreckenProfilKonfigurationData.BezeichnungFahrtRichtung _richtung;
   private final static Color orange = new Color(null, 255, 165, 0);
   /**
    * One grid toggle per Y axis: outer left, left, right, outer right. At most one is checked at a
    * time, because each run() unchecks the other three and setGitterlinienAktion and
    * PaintActionListener keep the same rule. They start disabled and are enabled only once the
    * chart reports the matching axis as visible.
    */
   private Action actionGitterAussenLinks;
   private Action actionGitterLinks;
   private Action actionGitterRechts;
   private Action actionGitterRechtsAussen;

   /**
    * Per-axis range controls indexed 0 to 3 for AC_Y0 to AC_Y3. createSectionComposite2 fills
    * them, the Anwenden buttons read them and _setSektionEinstellungen rewrites them when the
    * chart reports a range.
    */
   private Text[] textVon = new Text[4];
   private Text[] textBis = new Text[4];
   private Button[] buttonAnwenden = new Button[4];
   private Button[] buttonAuto = new Button[4];


    /**
     * Chart component also serves as observer on data being available online.
     */
    public class ChartComposite extends EmbeddedSwingComposite implements
    WindowFocusListener, IPartListener2, DatensatzUpdateListener,
    IStreckenProfilUIProvider {

		// ***************************** Lokale Member Variablen ***

		private WorkbenchPart viewPart = null;
        /**
         * Swing root returned by createSwingComponent; create() puts the chart display into its
         * content pane and destroy() drops the reference.
         */
        private JRootPane rootPane = null;
        /**
         * Adapter between profile data and the chart. It exists only between create() and
         * destroy(), so getChart() returns null before and after that span.
         */
        private StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht = null;
        /**
         * Paint listener added to the chart in create(); destroy() flags it before removing it so
         * that work it has already queued does nothing.
         */
        private PaintActionListener paintActionListener = null;
		/**
		 * Guards viewPart, zwischenschicht and the listeners across create, destroy and the focus
		 * and part callbacks, which arrive on the AWT thread as well as on the SWT thread.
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

		/** Aspekt, unter dem jeder angemeldete Datensatz angemeldet ist */
		private final Map<AbstractOnlineDatensatz<?>, Aspekt> angemeldeteAspekte = new HashMap<AbstractOnlineDatensatz<?>, Aspekt>();

        /**
         * Backing map of mapSeries; every access goes through the synchronized wrapper below,
         * never through this field.
         */
        private Map<String, SortedMap<Long, Object>> mapSeriesTmp =
            new HashMap<String, SortedMap<Long, Object>>();

		/**
		 * Maps a series identifier to its values keyed by km, in ascending km order. Online data
		 * change it on the data thread while the display thread rebuilds it, so the inner TreeMaps,
		 * the containsKey/get/put sequences below and the copies handed to the chart all hold the
		 * lock of mapSeries, as its single calls do.
		 */
		private Map<String, SortedMap<Long, Object>> mapSeries = Collections.synchronizedMap(mapSeriesTmp);
        /**
         * Outer map handed to StreckenProfilDiagrammData. Its single key "Object" points at
         * mapSeries itself, not at a copy, so every change to mapSeries is visible through it.
         */
        private Map<String, Map<String, SortedMap<Long, Object>>> mapObject =
            new HashMap<String, Map<String, SortedMap<Long, Object>>>() {
            {
                put("Object", mapSeries);
            }
        };

        /**
         * Keyed through LinePropertiesComparator, so two line properties with the same data source
         * and traffic type share one entry. In this class only abmeldung touches it, emptying each
         * inner map while keeping the keys.
         */
        private final Map<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>> onlineDaten =
            new TreeMap<LinienEigenschaften, Map<SystemObjekt, OnlineDatum>>(
                            new LinePropertiesComparator());

		/**
		 * {@link Map} mit den angemeldeten Anzeigen fuer Onlinedaten. <br>
		 * Schluessel Anzeigequerschnitt, Value Anzeigedaten je Anzeige
		 */
		private final Map<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>> anzeigeDaten = new HashMap<AnzeigeQuerschnitt, Map<Anzeige, OdAnzeigeEigenschaftIst.Daten>>();

		
		/**
		 * Latest Data per system object, written by verarbeiteDaten for every dataset that has
		 * both data and a timestamp. ersetzeInhaltBeiTemposplit reads it to compare the displays
		 * of one cross section; initChart empties it.
		 */
		private HashMap<SystemObject, Data> mapSystemObjectData = null;

		/** Die aktuelle Chart */
		private StreckenprofilChartBuilder chartBuilder;

		/** Anzeige-Flags der Geschwindigkeitsbeschraenkungen */
		private boolean[] geschwindigkeitsBeschraenkungen;

        /**
         * Attached to the EMF model and to the chart properties in the constructor and removed
         * again in dispose. As an EContentAdapter it also attaches itself to contained objects, so
         * changes anywhere below the two roots are delivered here.
         */
        private final EContentAdapter updateAdapter = new EContentAdapter() {

            @Override
            public void notifyChanged(final Notification notification) {
                // The super call keeps the adapter attached to objects added to the tree and
                // detached from removed ones; without it changes on newly added children would not
                // be reported.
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
            this.populate();

            getFrame().addWindowFocusListener(this);

            // The builder reads the static sign data from the model in
            // statischeBeschilderungAnzeigen; it relies on _modell, which the outer constructor
            // has already set.
            this.chartBuilder = new StreckenprofilChartBuilder(_modell);

            // Both roots are watched; dispose removes the adapter from exactly these two, so a
            // third root added here would also have to be removed there.
            _modell.getEMFModell().eAdapters().add(this.updateAdapter);
            _modell.getChartProperties().eAdapters().add(this.updateAdapter);

            // Created after the adapters are attached; initChart and verarbeiteDaten both assume
            // it is non-null.
            this.mapSystemObjectData = new HashMap<SystemObject, Data>();

        }

        /**
         * Registers this composite for the AqZustand data of every display of every display cross
         * section in the model and records each display in anzeigeDaten with a null placeholder,
         * so that abmeldung can find it again. Cross sections whose display set is null are logged
         * and skipped. A display reached twice keeps a single entry in anzeigeDaten.
         */
        private void anmeldungAnzeigen2() {
            final List<AnzeigeQuerschnitt> aqs = _modell.getAlleAnzeigequerschnitte();
            for (final AnzeigeQuerschnitt aq : aqs) {
                final Collection<Anzeige> anzeigen =
                    aq.getModellObjekt().getAnzeigen();
                if (anzeigen == null) {
                    Debug.getLogger().fine("Anzeigequerschnitt " +
                                    aq.getModellObjekt().getPid()
                                    + " hat keine Anzeigen in der Menge Anzeigen versorgt.");
                    continue;
                }
                for (final Anzeige anz : anzeigen) {
                    final OdAnzeigeEigenschaftIst datenAnzeigeEigenschaftIst =
                        anz.getOdAnzeigeEigenschaftIst();
                    // The inner map is created with the first display of a cross section and
                    // reused for the rest.
                    if (!this.anzeigeDaten.containsKey(aq)) {
                        this.anzeigeDaten
                        .put(aq,
                            new HashMap<Anzeige, de.aldenor.sys.funclib.bitctrl.modell.tmanzeigenglobal.onlinedaten.OdAnzeigeEigenschaftIst.Daten>());
                    }
                    this.anzeigeDaten.get(aq).put(anz, null);
                    datenAnzeigeEigenschaftIst.addUpdateListener(
                                    OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
                }
            }
        }

        /**
         * Returns the route chain's name; the outer getTitel delegates here.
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
             * Compares by data source first and by traffic data type only when the sources tie, so
             * for example two lines with source MQ and the same traffic type compare as 0 and
             * count as one key in the TreeMap.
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

		/**
		 * Rebuilds the chart from the model. It clears the series and the cached data, sends one
		 * configuration and one graphics description per series to the
		 * StreckenProfilDataUpdateListener, then fills static signs, object labels, initial
		 * display states (outside simulation only) and the speed-limit series.
		 */
		public void initChart() {
			mapSeries.clear();
			mapSystemObjectData.clear();
			// Only a direction whose string form is "negativ" gives NO; every other value gives
			// SW.
			AttTmcRichtung richtung = _modell.getErsteStrecke().getRichtung();
			BezeichnungFahrtRichtung bezeichnungFahrtRichtung = BezeichnungFahrtRichtung.SW;
			if (richtung.toString().equals("negativ")) {
				bezeichnungFahrtRichtung = BezeichnungFahrtRichtung.NO;
			}
			StreckenZug streckenZug = _modell.getStreckenZug();
			EList<Strecke> strecken = streckenZug.getStreckenZugEintraege();

			// start stays 0 and ende is the sum of the lengths of all routes in the chain, so
			// routes of length 1200 and 800 give an x range from 0 to 2000.
			Long start = 0l;
			Long ende = 0l;
			for (Strecke strecke : strecken) {
				ende = ende + strecke.getLaenge().longValue();
			}

			// The flag arrays have fixed sizes: a data source value must be below 8 and a
			// traffic-type position below 12, or the writes below throw
			// ArrayIndexOutOfBoundsException. ufdMesswerte is sent with every flag false.
			boolean[] vdQuellen = new boolean[8];
			boolean[] vdTypen = new boolean[12];
			boolean[] anzeigeTypen = new boolean[8];
			boolean[] ufdMesswerte = new boolean[12];
			geschwindigkeitsBeschraenkungen = new boolean[9];

			EList<LinienEigenschaften> lineProperties = _modell.getLineProperties();
			List<StreckenProfilGrafischeEigenschaftenData> listGrafikData = new ArrayList<StreckenProfilGrafischeEigenschaftenData>();
			for (LinienEigenschaften lp : lineProperties) {

				// The series name is source literal, hyphen, traffic literal.
				// verarbeiteVerkehrsDaten builds the same string as identifier, which is how a
				// graphics description and the values for it meet in the chart.
				String bezeichnung = lp.getTypDatenQuelle().getLiteral() + "-"
						+ lp.getTypVerkehrsDaten().getLiteral();

				vdQuellen[lp.getTypDatenQuelle().getValue()] = true;
				// The flag of a traffic data type sits at the place of its series name (KLkw, KPkw, QB
				// and KB stand there in another order than in TypVerkehrsDaten).
				vdTypen[StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenTypen.valueOf(lp.getTypVerkehrsDaten().getName()).ordinal()] = true;

				anzeigeTypen[0] = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
				anzeigeTypen[1] = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
				// Positions 2, 3 and 4 are set for display types A, B and C and position 7 when an
				// object label type is chosen. These flags are only set inside the loop, so with
				// no line properties every anzeigeTypen flag stays false.
				EList<TypAnzeigen> list = _modell.getAnzeigeEigenschaften().getAnzeigeType();
				for (TypAnzeigen typAnzeigen : list) {
					if (typAnzeigen.equals(TypAnzeigen.TYP_A)) {
						anzeigeTypen[2] = true;
					}
					if (typAnzeigen.equals(TypAnzeigen.TYP_B)) {
						anzeigeTypen[3] = true;
					}
					if (typAnzeigen.equals(TypAnzeigen.TYP_C)) {
						anzeigeTypen[4] = true;
					}
				}
				if (!_modell.getChartProperties().getTypObjektBezeichnung().equals(
						TypObjektBezeichnung.KEINE)) {
					anzeigeTypen[7] = true;
				}

				// Each model enum is translated to its counterpart in the graphics data. A value
				// not listed in a chain leaves the target null, and null is passed on to the
				// graphics description.
				SeriesType seriesType = lp.getSeriesType();
				Typ linienTyp = null;
				if (seriesType.equals(SeriesType.LINE)) {
					linienTyp = Typ.LINIE;
				} else if (seriesType.equals(SeriesType.BAR)) {
					linienTyp = Typ.BALKEN;
				} else if (seriesType.equals(SeriesType.BAR_STACKED)) {
					linienTyp = Typ.GESTAPELTE_BALEN;
				}

				LineStyle lineStyle = lp.getLineStyle();
				LinienArt linienArt = null;
				if (lineStyle.equals(LineStyle.SOLID_LITERAL)) {
					linienArt = LinienArt.LINIEN;
				} else if (lineStyle.equals(LineStyle.DOTTED_LITERAL)) {
					linienArt = LinienArt.PUNKTE;
				} else if (lineStyle.equals(LineStyle.DASHED_LITERAL)) {
					linienArt = LinienArt.STRICHE;
				} else if (lineStyle.equals(LineStyle.DASH_DOTTED_LITERAL)) {
					linienArt = LinienArt.PUNKT_STRICH;
				}

				LinienDicke lineThickness = lp.getLineThickness();
				StreckenProfilGrafischeEigenschaftenData.LinienDicke linienDicke = null;
				if (lineThickness.equals(LinienDicke.THIN)) {
					linienDicke = StreckenProfilGrafischeEigenschaftenData.LinienDicke.DUENN;
				} else if (lineThickness.equals(LinienDicke.NORMAL)) {
					linienDicke = StreckenProfilGrafischeEigenschaftenData.LinienDicke.NORMAL;
				} else if (lineThickness.equals(LinienDicke.THICK)) {
					linienDicke = StreckenProfilGrafischeEigenschaftenData.LinienDicke.DICK;
				} else if (lineThickness.equals(LinienDicke.THICKER)) {
					linienDicke = StreckenProfilGrafischeEigenschaftenData.LinienDicke.DICKER;
				}

				MarkerType markerType = lp.getKnotenArt();
				KnotenArt knotenArt = null;
				// ICON maps to OHNE, so a line with icon markers is described as having no marker.
				if (markerType.equals(MarkerType.CIRCLE_LITERAL)) {
					knotenArt = KnotenArt.KREIS;
				} else if (markerType.equals(MarkerType.CROSS_LITERAL)) {
					knotenArt = KnotenArt.KREUZ;
				} else if (markerType.equals(MarkerType.CROSSHAIR_LITERAL)) {
					knotenArt = KnotenArt.HAARKREUZ;
				} else if (markerType.equals(MarkerType.BOX_LITERAL)) {
					knotenArt = KnotenArt.QUADRAT;
				} else if (markerType.equals(MarkerType.ICON_LITERAL)) {
					knotenArt = KnotenArt.OHNE;
				}

				StreckenProfilGrafischeEigenschaftenData grafikData;
				// The editor's toString() is the key that ties each message to this editor;
				// verarbeiteDaten compares the same string before accepting datasets. Both colours
				// are built from the RGB values stored in the line property.
				grafikData = new StreckenProfilGrafischeEigenschaftenData(bezeichnung,
						_editor.toString(), true, linienTyp, linienArt, new Color(null, lp
								.getRgb()), linienDicke, knotenArt,
						new Color(null, lp.getKnotenFarbe()));
				listGrafikData.add(grafikData);
			}

			// The speed-limit series are described after the traffic series, so listGrafikData
			// holds the lines first, then the limits in enum order.
			BezeichnungGeschwindigkeitBeschraenkung[] beschraenkungs = BezeichnungGeschwindigkeitBeschraenkung
					.values();
			boolean gsbStatAnzeigen = _modell.getChartProperties()
					.isGeschwindigkeitsLimitLinieStat();
			boolean gsbDynAnzeigen = _modell.getChartProperties()
					.isGeschwindigkeitsLimitLinieDyn();
			boolean gsbIccons = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();

			Color color = red;
			LinienArt linienArt = LinienArt.LINIEN;
			StreckenProfilGrafischeEigenschaftenData.LinienDicke linienDicke = StreckenProfilGrafischeEigenschaftenData.LinienDicke.DICKER;
			int cnt = 0;
			// cnt runs in step with the constants of BezeichnungGeschwindigkeitBeschraenkung, so
			// cnt equals gsb.ordinal() and the read on the next lines sees the flag just written.
			// The nine-slot array fits as long as the enum has at most nine constants.
			// GSB_STATISCH follows the static-line option, every other constant the dynamic one.
			for (BezeichnungGeschwindigkeitBeschraenkung gsb : beschraenkungs) {
				if (!gsb.equals(BezeichnungGeschwindigkeitBeschraenkung.GSB_STATISCH)) {
					geschwindigkeitsBeschraenkungen[cnt] = gsbDynAnzeigen;
				} else {
					geschwindigkeitsBeschraenkungen[cnt] = gsbStatAnzeigen;
				}

				StreckenProfilGrafischeEigenschaftenData grafikData;
				// A shown limit series gets a thick solid red line without markers. A hidden one
				// has its stored values replaced by an empty series, so the next snapshot carries
				// no points for it.
				if (geschwindigkeitsBeschraenkungen[gsb.ordinal()]) {
					grafikData = new StreckenProfilGrafischeEigenschaftenData(gsb.name(), _editor
							.toString(), true, Typ.LINIE, linienArt, color, linienDicke,
							KnotenArt.OHNE, red);
					listGrafikData.add(grafikData);
				} else {
					loescheMapSeries(gsb.toString());
				}
				cnt++;
			}

			// A route chain without a name is sent with an empty name.
			String name = "";
			if (_modell.getStreckenZug().getStreckenzugName() != null) {
				name = _modell.getStreckenZug().getStreckenzugName();
			}
			final StreckenProfilKonfigurationData konfigData = new StreckenProfilKonfigurationData(
					name, _editor.toString(), start, ende, vdQuellen, vdTypen, anzeigeTypen,
					ufdMesswerte, geschwindigkeitsBeschraenkungen);

			// Both kinds of message go through asyncExec and reach listeners on the display thread
			// after this method has returned; the configuration is queued before the graphics
			// descriptions, and the snapshots posted by the calls below are queued after both.
			getDisplay().asyncExec(new Runnable() {
				public void run() {
					StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(
							konfigData);

					for (StreckenProfilGrafischeEigenschaftenData grafikData : listGrafikData) {
						StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(
								grafikData);
					}
				}
			});
			// The first two steps each post a snapshot. The last two only store values, which go
			// out with the next snapshot posted by verarbeiteDaten. The speed-limit step writes
			// into all GSB series, GSB_STATISCH included, at each cross section's km, so at an
			// equal km it replaces a static value stored just before.
			statischeBeschilderungAnzeigen(bezeichnungFahrtRichtung);
			bezeichnungenObjekteLegendeAnzeigen(bezeichnungFahrtRichtung);
			// In simulation the displays get no inactive placeholders; their series fill only from
			// archived data.
			if (!_editor.isSimulationAktiv()) {
				initialisiereAnzeigen();
			}
			initialisiereGechwindigkeitsBechraenkungen();
		}

		/**
		 * Puts an inactive placeholder at the km of each display cross section for every type A, B
		 * or C display on it, so the display series show positions before online data arrive.
		 * Cross sections without wegBisher, or whose display set is null, are skipped. The tooltip
		 * carries the cross section's name and pid when its system object exists.
		 */
		public void initialisiereAnzeigen() {
			List<AnzeigeQuerschnitt> alleAnzeigequerschnitte = _modell
					.getAlleAnzeigequerschnitte();
			for (AnzeigeQuerschnitt aq : alleAnzeigequerschnitte) {
				SystemObject soAq = aq.getModellObjekt().getSystemObject();

				ArrayList<String> _list = new ArrayList<String>();

				if (soAq != null) {
					_list.add(soAq.getName());
					_list.add(soAq.getPid());
				}
				String[] toolTip = _list.toArray(new String[_list.size()]);

				Double wegBisher = aq.getWegBisher();
				if (wegBisher != null) {
					List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(aq.getModellObjekt()
							.getSystemObject());
					if (anzeigen == null) {
						continue;
					}
					for (SystemObject anzeige : anzeigen) {
						// Displays whose type pid is in none of the A, B or C preference lists
						// give null and are skipped.
						StreckenProfilElementTyp elementTyp = holeStreckenProfilElementTypVonAnzeige(anzeige);
						if (elementTyp != null) {
							String identifier = elementTyp.getType();
							StreckenProfilInhaltTyp inhalt = StreckenProfilInhaltTyp.BI_INAKTIV;
							if (inhalt != null) {
								Tupel value = new Tupel(new StreckenProfilObjektInformationen(
										toolTip), inhalt);
								if (elementTyp.equals(StreckenProfilElementTyp.WZG_A)
										|| elementTyp.equals(StreckenProfilElementTyp.WZG_B)
										|| elementTyp.equals(StreckenProfilElementTyp.WZG_C)) {
									value = new Tupel(new StreckenProfilObjektInformationen(
											toolTip), inhalt);
									// Several displays of one type on a cross section all write to
									// the same km under the same identifier, so one value per type
									// and km remains.
									aktualisiereMapSeries(wegBisher.longValue(), value, identifier);
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Seeds every speed-limit series with 65535 at the km of each display cross section that
		 * has wegBisher. The key is truncated, so wegBisher 1534.9 gives km 1534.
		 * verarbeiteAnzeigeDaten later overwrites the lane's series at that same km when a type A
		 * display reports a limit.
		 */
		public void initialisiereGechwindigkeitsBechraenkungen() {
			List<AnzeigeQuerschnitt> alleAnzeigequerschnitte = _modell
					.getAlleAnzeigequerschnitte();
			for (AnzeigeQuerschnitt aq : alleAnzeigequerschnitte) {
				SystemObject soAq = aq.getModellObjekt().getSystemObject();
				ArrayList<String> _list = new ArrayList<String>();
				if (soAq != null) {
					_list.add(soAq.getName());
				}
				String[] toolTip = _list.toArray(new String[_list.size()]);

				Double wegBisher = aq.getWegBisher();
				if (wegBisher != null) {
					BezeichnungGeschwindigkeitBeschraenkung[] beschraenkungs = BezeichnungGeschwindigkeitBeschraenkung
							.values();
					for (BezeichnungGeschwindigkeitBeschraenkung gsb : beschraenkungs) {
						String identifier = gsb.toString();
						Double v = 65535.0;
						if (v != null) {
							Tupel value = new Tupel(new StreckenProfilObjektInformationen(
									toolTip), v.toString());
							aktualisiereMapSeries(wegBisher.longValue(), value, identifier);
						}
					}
				}
			}
		}

		/**
		 * Turns the static signs from chartBuilder into chart values. The first map, km to speed
		 * code, gives sign icons under WZG_A_STATISCH when icons are on and the values of
		 * GSB_STATISCH when the static line is on. The second map gives end and overtaking-ban
		 * icons under WZG_A_STATISCH_UV. The method ends by posting a snapshot of all series.
		 */
		public void statischeBeschilderungAnzeigen(
				final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung bezeichnungFahrtRichtung) {
			final boolean isStatischeIcons = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
			final boolean isGsbStatAnzeigen = _modell.getChartProperties().isGeschwindigkeitsLimitLinieStat();

			// The same builder call is made twice, once for speed signs and once, with the flag,
			// for the overtaking-ban signs handled in the second loop.
			final TreeMap<Double, Double> statischeSchildDaten = chartBuilder.ermittleStatischeSchildDaten3();
			final TreeMap<Double, Double> statischeSchildDaten2 = chartBuilder.ermittleStatischeSchildDaten3(true);

			for (final Map.Entry<Double, Double> me : statischeSchildDaten.entrySet()) {
				if(me.getValue() != null) {

					// Speeds without a case below, such as 90 or 110, leave inhaltTyp null: no
					// icon is drawn for them, but the static line still takes their number.
					StreckenProfilInhaltTyp inhaltTyp = null;

					// Geschwindigkeitsbegrenzungszeichen nach hoechst zulaessiger Geschwindigkeit
					switch (me.getValue().intValue()) {
					case 10:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_10;
						break;
					case 20:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_20;
						break;
					case 30:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_30;
						break;
					case 40:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40;
						break;
					case 50:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50;
						break;
					case 60:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60;
						break;
					case 70:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_70;
						break;
					case 80:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80;
						break;
					case 100:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100;
						break;
					case 120:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120;
						break;
					case 130:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130;
						break;
					case 500:
						// Ende aller Streckenverbote
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE;
						break;
					default:
						break;
					}

					// The key is truncated to a whole number, e.g. 1534.9 becomes 1534. The map is
					// walked in ascending km, so of two signs within the same whole km the later,
					// larger one wins.
					final Long km = me.getKey().longValue();
					if ((isStatischeIcons) && (inhaltTyp != null)) {
						final StreckenProfilObjektInformationen spoi = new StreckenProfilObjektInformationen();
						final Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp> tupel = new Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp>(
								spoi, inhaltTyp);
						aktualisiereMapSeries(km, tupel, StreckenProfilElementTyp.WZG_A_STATISCH.getType());
					}
					// For the end-of-restrictions sign the line gets 65535, the same value
					// verarbeiteVerkehrsDaten stores for invalid readings; every other entry,
					// unlisted speeds included, gets its own number.
					if (isGsbStatAnzeigen) {
						Double v = new Double((0xFFFF));

						// ENDE ALLER ZULAESSIGEN HOECHSTGESCHWINDIGKEITEN
						if (!StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE.equals(inhaltTyp))
							v = me.getValue();

						final StreckenProfilObjektInformationen spoi = new StreckenProfilObjektInformationen();
						final Tupel<StreckenProfilObjektInformationen, String> tupel = new Tupel<StreckenProfilObjektInformationen, String>(
								spoi, v.toString());
						aktualisiereMapSeries(km, tupel,
								StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_STATISCH.toString());
					} else {
						// With the static line off, the whole GSB_STATISCH series is emptied again
						// for every entry of the map.
						loescheMapSeries(
								StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_STATISCH.toString());
					}
				}
			}

			for (final Map.Entry<Double, Double> me : statischeSchildDaten2.entrySet()) {
				if (me.getValue() != null) {

					StreckenProfilInhaltTyp inhaltTyp = null;
					StreckenProfilElementTyp elementTyp = StreckenProfilElementTyp.WZG_A_STATISCH_UV;

					// Codes 510 to 540 select the end sign and the three overtaking bans; any
					// other code in this map is dropped.
					switch (me.getValue().intValue()) {
					case 510:
						// Ende aller Streckenverbote
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE;
						break;
					case 520:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN;
						break;
					case 530:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW;
						break;
					case 540:
						inhaltTyp = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE;
						break;
					default:
						break;
					}

					if (inhaltTyp != null) {
						final Long km = me.getKey().longValue();
						final StreckenProfilObjektInformationen spoi = new StreckenProfilObjektInformationen();
						final Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp> tupel = new Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp>(
								spoi, inhaltTyp);
						aktualisiereMapSeries(km, tupel, elementTyp.getType());
					}
				}
			}

			// mapObject is handed over directly here, unlike the copy made in
			// bezeichnungenObjekteLegendeAnzeigen. The constructor copies the series under their lock.
			final StreckenProfilDiagrammData diagrammData;
			synchronized (mapSeries) {
				diagrammData = new StreckenProfilDiagrammData(mapObject, _editor.toString(),
						_editor.isSimulationAktiv(), null);
			}

			// The snapshot is posted only while the composite is alive; getDisplay() on a disposed
			// widget would throw.
			if (!isDisposed()) {
				getDisplay().asyncExec(new Runnable() {
					@Override
					public void run() {
						StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(diagrammData);
					}
				});
			}
		}

		/**
		 * Builds label entries at the km of every measuring cross section, display cross section
		 * and route node that has wegBisher, but only when an object label type other than KEINE
		 * is chosen. The chosen type's value indexes the alternative names in
		 * atg.alternativeObjektbezeichnung. Entries go into the STANDORT_QUERSCHNITT series and a
		 * snapshot is posted.
		 */
		public void bezeichnungenObjekteLegendeAnzeigen(
				final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung bezeichnungFahrtRichtung) {
			final List<MessQuerschnitt> alleMessquerschnitte = _modell.getAlleMessquerschnitte(true);
			final List<AnzeigeQuerschnitt> alleAnzeigequerschnitte = _modell.getAlleAnzeigequerschnitte();
			final List<StreckenKnoten> alleStreckenKnoten = _modell.getAlleStreckenKnoten();
			// Keyed by truncated km, so objects at the same whole km overwrite each other in the
			// order measuring cross sections, display cross sections, nodes: a node at km 1534
			// hides a cross section at km 1534.2.
			final TreeMap<Long, SystemObjekt> kmMap = new TreeMap<>();

			// Standorte beschriften mit Bezeichnung
			for (final MessQuerschnitt messQuerschnitt : alleMessquerschnitte) {
				final Double wegBisher = messQuerschnitt.getWegBisher();
				if (wegBisher != null) {
					kmMap.put((long) wegBisher.doubleValue(), messQuerschnitt.getModellObjekt());
				}
			}
			for (final AnzeigeQuerschnitt anzeigeQuerschnitt : alleAnzeigequerschnitte) {
				final Double wegBisher = anzeigeQuerschnitt.getWegBisher();
				if (wegBisher != null) {
					kmMap.put((long) wegBisher.doubleValue(), anzeigeQuerschnitt.getModellObjekt());
				}
			}
			for (final StreckenKnoten streckenKnoten : alleStreckenKnoten) {
				final Double wegBisher = streckenKnoten.getWegBisher();
				if (wegBisher != null) {
					kmMap.put((long) wegBisher.doubleValue(), streckenKnoten.getModellObjekt());
				}
			}

			for (final Map.Entry<Long, SystemObjekt> me : kmMap.entrySet()) {

				final Long km = me.getKey();
				final SystemObjekt value = me.getValue();
				String s1 = "";
				String s2 = "";
				String name = "";
				String pid = "";

				final SystemObjektTyp typ = value.getTyp();
				final SystemObject so = value.getSystemObject();

				java.awt.Color color = null;
				name = value.getName();
				pid = value.getPid();

				// The colour follows the object type: blue for measuring, green for display cross
				// sections, magenta for nodes. Any other type keeps empty label strings and no
				// colour.
				if (typ.getPid().equals("typ.messQuerschnitt")) {
					s1 = name;
					s2 = pid.toLowerCase();
					color = java.awt.Color.BLUE;
				} else if (typ.getPid().equals("typ.anzeigeQuerschnitt")) {
					s1 = name;
					s2 = pid.toLowerCase();
					color = java.awt.Color.GREEN;
				} else if (typ.getPid().equals("typ.stra\u00dfenKnoten")) {
					s1 = name;
					s2 = pid.toLowerCase();
					color = java.awt.Color.MAGENTA;
				}

				final ArrayList<String> legende = new ArrayList<>();
				legende.add("Name: " + s1);

				final TypObjektBezeichnung typObjektBezeichnung = _modell.getChartProperties()
						.getTypObjektBezeichnung();
				// With KEINE nothing is stored for the object, although the loop still visits
				// every entry.
				if (!typObjektBezeichnung.equals(TypObjektBezeichnung.KEINE)) {
					final int index = typObjektBezeichnung.getValue();
					// alternative Bezeichnung
					final AttributeGroup atg = so.getDataModel()
							.getAttributeGroup("atg.alternativeObjektbezeichnung");
					final Data cd = so.getConfigurationData(atg);
					if (cd != null) {
						final Data.Array array = cd.getItem("Bezeichnung").asArray();
						// The alternative name is used only when the array reaches the index and
						// the entry is non-empty; index 2 needs at least three entries. Otherwise
						// s1 stays the object's name and the legend lists only that name.
						if ((array != null) && (array.getLength() > index)) {
							final String tmp = array.getItem(index).asTextValue().getValueText();
							if ((tmp != null) && (tmp.length() > 0)) {
								s1 = tmp;
								legende.add("Alternative Bezeichnung: " + s1);
							}
						}
					}

					// The tooltip carries the label text first and the lower-cased pid second.
					final StreckenProfilObjektInformationen spoi = new StreckenProfilObjektInformationen(
							new String[] { s1, s2 });
					final StreckenProfilKonfigurationData.TextKonfiguration tk = new StreckenProfilKonfigurationData.TextKonfiguration(
							name, color, "Arial", 1, 9d, 45d, legende.toArray(new String[legende.size()]));
					final Tupel<StreckenProfilObjektInformationen, StreckenProfilKonfigurationData.TextKonfiguration> tupel = new Tupel<StreckenProfilObjektInformationen, StreckenProfilKonfigurationData.TextKonfiguration>(
							spoi, tk);
					aktualisiereMapSeries(km, tupel, StreckenProfilElementTyp.STANDORT_QUERSCHNITT.getType());
				}
			}

			// Only the outer map is copied here. The series maps inside it are still shared with
			// mapObject, so the constructor copies them under their lock.
			final StreckenProfilDiagrammData diagrammData;
			synchronized (mapSeries) {
				diagrammData = new StreckenProfilDiagrammData(
						new HashMap<String, Map<String, SortedMap<Long, Object>>>(mapObject), _editor.toString(),
						_editor.isSimulationAktiv(), null);
			}

			if (!isDisposed()) {
				getDisplay().asyncExec(new Runnable() {
					@Override
					public void run() {
						StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(diagrammData);
					}
				});
			}
		}

		/**
		 * Registers the online data of an active measuring cross section and of its shown lanes
		 * for the forecast type set in the chart properties. Inactive cross sections are neither
		 * cached nor registered. Each cross section and lane is registered at most once until
		 * abmeldung ends the registrations.
		 */
		protected void mQundFsAnmelden(final MessQuerschnitt mq) {

			// store all active messquerschnitte
			if (ActivationState.ACTIVE.equals(mq.getState())) {
				// Only active cross sections go into the cache and get registered; an inactive one
				// is passed over entirely.
				mqModelCache.put(mq.getMessQuerschnitt(), mq);
			}

			final TypPrognoseTyp aktuellerPrognoseTyp = getStreckenEditorModell().getChartProperties()
					.getTypPrognoseTyp();

			final MessQuerschnittAllgemein mqallgemein = mq.getMessQuerschnitt();

			if (ActivationState.ACTIVE.equals(mq.getState())) {

				// Only the concrete measuring cross section type has lanes; for other subtypes of
				// MessQuerschnittAllgemein only the cross section itself is registered below.
				if (mqallgemein instanceof de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) {
					for (final FahrStreifen fs : ((de.aldenor.sys.funclib.bitctrl.modell.tmverkehrglobal.objekte.MessQuerschnitt) mq
							.getMessQuerschnitt()).getFahrStreifen()) {
						final AttFahrStreifenLage fsLage = fs.getKdFahrStreifen().getDatum().getLage();
						// only lanes shown by one of the lines are registered
						boolean fsGefunden = false;
						// A lane counts when any line property's data source matches its position:
						// HFS to the main lane and UEFS1 to UEFS6 to the overtaking lanes 1 to 6.
						// A lane with any other position is never registered.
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

							// Each forecast type picks a dataset and aspect: the three smoothed
							// types use the smoothed dataset, the three extrapolation types the
							// extrapolation dataset and ANALYSE the plain short-term dataset. The
							// same mapping appears again for the cross section below and must stay
							// in line with the one in erzeugeDaVData.
							switch (aktuellerPrognoseTyp) {
							case FLINK_GEGLAETTET:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseFlink;
								break;
							case NORMAL_GEGLAETTET:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseNormal;
								break;
							case TRAEGE_GEGLAETTET:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitGeglaettetFs();
								fsaspekt = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseTraege;
								break;
							case FLINK_EXTRA_POLATION:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink;
								break;
							case NORMAL_EXTRA_POLATION:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal;
								break;
							case TRAEGE_EXTRA_POLATION:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitTrendExtraPolationFs();
								fsaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege;
								break;
							case ANALYSE:
								fsDatensatz = fs.getOdVerkehrsDatenKurzZeitFs();
								fsaspekt = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse;
								break;
							default:
								throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das "
										+ "erweiterte Streckenprofil übergeben.");
							}

							// The check against angemeldeteFSs keeps one listener per lane, even
							// when a lane is reached again. angemeldeteAspekte stores the aspect,
							// so abmeldung can remove the listener under the aspect it was added
							// with.
							if ((fsDatensatz != null) && (fsaspekt != null) && !angemeldeteFSs.containsKey(fs)) {
								fsDatensatz.addUpdateListener(fsaspekt, this);
								angemeldeteFSs.put(fs, fsDatensatz);
								angemeldeteAspekte.put(fsDatensatz, fsaspekt);
							}

						}
					}
				}

				// The cross section itself is registered whether or not any of its lanes were.
				AbstractOnlineDatensatz<?> mqDatensatz = null;
				Aspekt mqaspekt = null;
				switch (aktuellerPrognoseTyp) {
				case FLINK_GEGLAETTET:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseFlink;
					break;
				case NORMAL_GEGLAETTET:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal;
					break;
				case TRAEGE_GEGLAETTET:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitGeglaettetMq();
					mqaspekt = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseTraege;
					break;
				case FLINK_EXTRA_POLATION:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseFlink;
					break;
				case NORMAL_EXTRA_POLATION:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseNormal;
					break;
				case TRAEGE_EXTRA_POLATION:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitTrendExtraPolationMq();
					mqaspekt = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseTraege;
					break;
				case ANALYSE:
					mqDatensatz = mqallgemein.getOdVerkehrsDatenKurzZeitMq();
					mqaspekt = OdVerkehrsDatenKurzZeitMq.Aspekte.Analyse;
					break;
				default:
					throw new IllegalArgumentException("Es wurde ein unbekannter Typ für das erweiterte "
							+ "Streckenprofil übergeben.");
				}

				// Registration happens at most once per cross section until abmeldung empties
				// angemeldeteMQs.
				if ((mqaspekt != null) && (mqDatensatz != null) && !angemeldeteMQs.containsKey(mqallgemein)) {
					mqDatensatz.addUpdateListener(mqaspekt, this);
					angemeldeteMQs.put(mqallgemein, mqDatensatz);
					angemeldeteAspekte.put(mqDatensatz, mqaspekt);
				}
				else {
					// Written whenever the registration above is skipped.
					Activator.getDefault().getLogger()
							.info(mq.getName() + " ist schon für Onlinedaten angemeldet.");
				}
			}
		}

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
				knoten = knoten.getNachStrecke().getNachKnoten();
			}
		}

		/**
		 * Supplies the Swing root into which create() later puts the chart panel; the field is
		 * kept so that create() and destroy() can reach it.
		 */
		@Override
		protected JComponent createSwingComponent() {
			this.rootPane = new JRootPane();
			return rootPane;
		}

		/**
		 * Builds the chart adapter and wires it up. It must run once after construction and before
		 * data arrive, since getChart(), the paint listener and the axis range listeners exist
		 * only afterwards. Once destroy() has cleared viewPart it does nothing.
		 */
		public void create() {
			synchronized (destroySync) {
				if (viewPart != null) {
					String streckenBezeichnung = "";
					StreckenZug streckenZug = _modell.getStreckenZug();
					EList<Strecke> streckenZugEintraege = streckenZug.getStreckenZugEintraege();
					// Only the first route's name is taken; with no routes the label stays empty.
					for (Iterator<Strecke> iterator = streckenZugEintraege.iterator(); iterator.hasNext();) {
						Strecke strecke = iterator.next();
						streckenBezeichnung = strecke.getName();
						break;
					}
					zwischenschicht = new StreckenProfilZuDiagrammZwischenschicht2("", _editor.toString(),
							streckenBezeichnung);

					// The part listener lets partActivated move focus into the embedded chart when
					// this editor becomes active.
					viewPart.getSite().getPage().addPartListener(this);
					paintActionListener = new PaintActionListener();
					zwischenschicht.getChart().addPaintListener(paintActionListener);
					this.rootPane.setContentPane(zwischenschicht.getStreckenProfilAnzeige());
					viewPart.getPartName();
					// Registering the adapter with the singleton is what makes the snapshots
					// posted by this class reach the chart. Registering this composite as UI
					// provider lets other sources hand datasets to streckenProfilUIProviderUpdate.
					StreckenProfilDataUpdateListener.getInstanz().addDaVDataUpdateListener(zwischenschicht);
					StreckenProfilUIProvider.getInstanz().addStreckenProfilUIProvider(this);

					TAxis axis = null;
					// Indices 0 to 3 map to AC_Y0 to AC_Y3. Each axis found reports its computed
					// range to an AxisRangeListener, which then updates the matching range panel.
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
		 * Undoes create() under destroySync. Clearing viewPart first makes later focus and part
		 * callbacks, and a second destroy(), do nothing. The paint listener is flagged destroyed
		 * before it is removed, so runnables it has already queued skip their work. The final
		 * dispose() also ends the data registrations.
		 */
		public void destroy() {
			synchronized (destroySync) {
				if (viewPart != null) {
					viewPart.getPartName();
					viewPart.getSite().getPage().removePartListener(this);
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

		/**
		 * Reads zwischenschicht once into a local, so a concurrent destroy() cannot null it
		 * between the check and the call; outside the create/destroy span the result is null.
		 */
		public TChart getChart() {
			TChart ret = null;
			final StreckenProfilZuDiagrammZwischenschicht2 tmp = zwischenschicht;
			if (tmp != null) {
				ret = tmp.getChart();
			}
			return ret;
		}

		public StreckenProfilZuDiagrammZwischenschicht2 getStreckenProfilZuDiagrammZwischenschicht() {
			return zwischenschicht;
		}

		/**
		 * Arrives on the AWT thread when the embedded frame gains focus. The SWT focus change is
		 * posted to the display thread, where SWT calls must run, and the composite is checked
		 * again there because it may have been disposed meanwhile.
		 */
		@Override
		public void windowGainedFocus(WindowEvent event) {
			synchronized (destroySync) {
				if ((viewPart != null) && !isDisposed() && (chartComposite != null) && !chartComposite.isDisposed()) {
					Display display = chartComposite.getDisplay();
					if ((display != null) && !display.isDisposed()) {
						display.asyncExec(new Runnable() {
							@Override
							public void run() {
								if ((chartComposite != null) && !chartComposite.isDisposed()) {
									ChartComposite.this.forceFocus();
								}
							}
						});
					}
				}
			}
		}

		// ************************** Oeffentliche Methoden ***********************

		@Override
		public void windowLostFocus(WindowEvent arg0) {
		}

		/**
		 * When this editor's own part becomes active, focus moves into the embedded composite on
		 * the display thread, with the same disposal checks as windowGainedFocus.
		 */
		public void partActivated(IWorkbenchPartReference partRef) {
			synchronized (destroySync) {
				if (viewPart != null) {
					if (partRef.getPart(false) == viewPart) {
						if (chartComposite != null && !chartComposite.isDisposed()) {
							Display display = chartComposite.getDisplay();
							if (display != null && !display.isDisposed()) {
								display.asyncExec(new Runnable() {
									public void run() {
										if (chartComposite != null && !chartComposite.isDisposed()) {
											forceFocus();
										}
									}
								});
							}
						}
					}
				}
			}
		}

		public void partBroughtToTop(IWorkbenchPartReference partRef) {
		}

		public void partClosed(IWorkbenchPartReference partRef) {
		}

		public void partDeactivated(IWorkbenchPartReference partRef) {
		}

		public void partHidden(IWorkbenchPartReference partRef) {
		}

		public void partInputChanged(IWorkbenchPartReference partRef) {
		}

		public void partOpened(IWorkbenchPartReference partRef) {
		}

		public void partVisible(IWorkbenchPartReference partRef) {
		}

		/**
		 * Online data from the registered datasets arrive here. Each datum with content becomes a
		 * ResultData and goes through verarbeiteDaten in an event whose source is this editor, so
		 * it passes the same editor filter as datasets from other providers. Datums without
		 * content, and those erzeugeDaVData cannot map, are dropped.
		 */
		public void datensatzAktualisiert(DatensatzUpdateEvent event) {
				OnlineDatum datum = event.getDatum();
				if (datum != null) {
					if (datum.dContainsDaten()) {
						ResultData result = erzeugeDaVData(datum);
						if (result != null) {
							ArrayList<Dataset> list = new ArrayList<Dataset>();
							list.add(result);
							verarbeiteDaten(new StreckenProfilUIProviderEvent(_editor, list));
						}
					}
				}
		}

		/**
		 * Maps a datum to the attribute group and aspect pids it was received under, fills a fresh
		 * Data from it with bean2Atl and wraps it together with the datum's system object and
		 * timestamp. The pair is chosen from the forecast type set now, so a traffic datum of
		 * another kind than that type expects leaves the pids null and the result null.
		 */
		private ResultData erzeugeDaVData(final Datum datum) {

			ResultData re = null;

			// Uses the data model of the shared connection to look up the group and aspect by pid.
			ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();

			Data daVData = null;

			String pidAtg = null;
			String pidAsp = null;

			// Zeitstempel des Datensatzes
			long zeitStempel = 0;

			// Display data keep timestamp 0; verarbeiteDaten takes the data time from the
			// ResultData instead.
			if (datum instanceof OdAnzeigeEigenschaftIst.Daten) {
				// Anzeige
				pidAtg = "atg.anzeigeEigenschaftIst"; //$NON-NLS-1$
				pidAsp = OdAnzeigeEigenschaftIst.Aspekte.AqZustand.getPid();
			}
			else {
				// Attributgruppe und Aspekt haengen vom eingestellten Prognosetyp ab
				final TypPrognoseTyp typPrognoseTyp = _modell.getChartProperties().getTypPrognoseTyp();

				// In each case the lane variant is tested before the cross-section variant; a
				// datum matching neither keeps both pids null.
				switch (typPrognoseTyp) {
				case FLINK_GEGLAETTET:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseFlink.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseFlink.getPid();
					}
					break;
				case NORMAL_GEGLAETTET:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseNormal.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseNormal.getPid();
					}
					break;
				case TRAEGE_GEGLAETTET:
					if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetFs.Aspekte.PrognoseTraege.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitGeglaettetMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitGegl\u00e4ttetMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitGeglaettetMq.Aspekte.PrognoseTraege.getPid();
					}
					break;
				case FLINK_EXTRA_POLATION:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseFlink.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseFlink.getPid();
					}
					break;
				case NORMAL_EXTRA_POLATION:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseNormal.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseNormal.getPid();
					}
					break;
				case TRAEGE_EXTRA_POLATION:
					if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationFs.Aspekte.PrognoseTraege.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitTrendExtraPolationMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitTrendExtraPolationMq.Aspekte.PrognoseTraege.getPid();
					}
					break;
				case ANALYSE:
					if (datum instanceof OdVerkehrsDatenKurzZeitFs.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitFs.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitFs"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitFs.Aspekte.Analyse.getPid();
					}
					else if (datum instanceof OdVerkehrsDatenKurzZeitMq.Daten) {
						zeitStempel = ((OdVerkehrsDatenKurzZeitMq.Daten) datum).dGetZeitstempel().getTime();
						pidAtg = "atg.verkehrsDatenKurzZeitMq"; //$NON-NLS-1$
						pidAsp = OdVerkehrsDatenKurzZeitMq.Aspekte.Analyse.getPid();
					}
					break;
				default:
					throw new IllegalArgumentException("Es wurde ein unbekannter Typ f\u00fcr das erweiterte Streckenprofil \u00fcbergeben."); //$NON-NLS-1$
				}
			}

			if (pidAsp != null && pidAsp != null) {

				// A pid unknown to the data model gives null here, and the result is built only
				// when data, group and aspect are all present.
				final AttributeGroup atg = connection.getDataModel().getAttributeGroup(pidAtg);
				final Aspect asp = connection.getDataModel().getAspect(pidAsp);

				// Erzeuge leeres Data Objekt
				daVData = connection.createData(atg);

				datum.bean2Atl(daVData, Activator.getDefault().getObjektFactory());

				if (daVData != null && atg != null && asp != null) {
					re = new ResultData(datum.dGetDatensatz().getSystemObjekt().getSystemObject(), new DataDescription(atg, asp),
					        zeitStempel, daVData);
				}
			}

			return re;
		}

		/**
		 * Deregisters the data listeners and detaches updateAdapter from both the EMF model and the
		 * chart properties before super.dispose(). This stops data updates and change notifications
		 * from reaching the disposed composite.
		 */
		@Override
		public void dispose() {
			abmeldung();
			if (_modell != null) {
				if (updateAdapter != null) {
					_modell.getEMFModell().eAdapters().remove(updateAdapter);
					_modell.getChartProperties().eAdapters().remove(updateAdapter);
				}
			}
			super.dispose();
		}
		
		/**
		 * Stores value at km in the series named identifier, creating the series as a TreeMap on
		 * first use so its entries stay sorted by km; a later value at the same km replaces the
		 * earlier one. Returns true whenever all three arguments are non-null, whether or not
		 * anything changed. With any argument null, e.g. a km left null because the object is not
		 * on the route, nothing is stored and false is returned.
		 */
		private boolean aktualisiereMapSeries(final Long km, final Object value, final String identifier) {
			boolean update = false;
			if (identifier != null && value != null && km != null) {
				update = true;
				// The containsKey, get and put form one step and must not interleave with another
				// thread's rebuild of the same series.
				synchronized (mapSeries) {
					SortedMap<Long, Object> map = null;
					if (mapSeries.containsKey(identifier) == false) {
						map = new TreeMap<Long, Object>();
					}
					else {
						map = mapSeries.get(identifier);
					}
					map.put(km, value);
					mapSeries.put(identifier, map);
				}
			}
			return update;
		}

		private boolean loescheKmAusMapSeries(final Long km, final String identifier) {
			boolean update = false;
			if (identifier != null && km != null) {
				update = true;
				synchronized (mapSeries) {
					SortedMap<Long, Object> map = null;
					if (mapSeries.containsKey(identifier) == true) {
						map = mapSeries.get(identifier);
						if(map.containsKey(km)){
							map.remove(km);
						}
					}
				}
			}
			return update;
		}

		private boolean loescheKmGsbAusMapSeries(final Long km, final Object value) {
			boolean update = false;
			for (StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung bGsb : StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.values()) {
				final String identifier = bGsb.toString(); 
				if (identifier != null && km!= null) {
					update = true;
					synchronized (mapSeries) {
						SortedMap<Long, Object> map = null;
						if (mapSeries.containsKey(identifier) == true) {
							map = mapSeries.get(identifier);
							map.put(km, value);
							mapSeries.put(identifier, map);
						}
					}
				}
			}
			return update;
		}

		/**
		 * Replaces an existing series by an empty one, so the identifier stays present with no
		 * values; an identifier without a series is left absent.
		 */
		private void loescheMapSeries(final String identifier) {
			if (identifier != null) {
				synchronized (mapSeries) {
					if (mapSeries.containsKey(identifier) == true) {
						SortedMap<Long, Object> sortedMap = mapSeries.get(identifier);
						sortedMap = new TreeMap<Long, Object>();
						mapSeries.put(identifier, sortedMap);
					}
				}
			}
		}

		/**
		 * Anhand eines Konfigurations-Objekts eines Anzeigers wird dessen Typ bestimmt.
		 * 
		 * @param object
		 *            das Konfigurations-Objekt des Anzeigers
		 * @return der Typ des Anzeigers
		 */
		private StreckenProfilElementTyp holeStreckenProfilElementTypVonAnzeige2(final SystemObject object) {
			StreckenProfilElementTyp re = null;

			final AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.anzeige"); //$NON-NLS-1$
			final Data cd = object.getConfigurationData(atg);
			final String pidTyp = cd.getItem("AnzeigeTyp").asReferenceValue().getSystemObjectPid(); //$NON-NLS-1$

			if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1") == true //$NON-NLS-1$
			        || pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1.links") == true //$NON-NLS-1$
			        || pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypA.1.rechts") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_A;
			}
			else if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypB.1") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_B;
			}
			else if (pidTyp.equals("anzeigeTyp.uz.A8.sba_stgt.TypC.1") == true) { //$NON-NLS-1$
				re = StreckenProfilElementTyp.WZG_C;
			}

			return re;
		}

		/**
		 * Splits on the platform path separator and on line breaks and drops empty tokens: with
		 * ';' as separator, "a;b\n\nc" gives a, b and c.
		 */
		protected String[] parseString(String stringList) {
			StringTokenizer st = new StringTokenizer(stringList, File.pathSeparator + "\n\r"); //$NON-NLS-1$
			ArrayList<String> v = new ArrayList<String>();
			while (st.hasMoreElements()) {
				v.add((String) st.nextElement());
			}
			return v.toArray(new String[v.size()]);
		}

		/**
		 * Classifies a display by its AnzeigeTyp reference, looking the type pid up in the
		 * preference lists for types A, B and C; the lists are read anew on every call. A pid in
		 * several lists counts as the first of A, B, C; a pid in none gives null. The display must
		 * carry atg.anzeige configuration data.
		 */
		private StreckenProfilElementTyp holeStreckenProfilElementTypVonAnzeige(final SystemObject object) {
			final IPreferenceStore store = Activator.getDefault().getPreferenceStore();

			String stringA = store.getString("PROP_ANZEIGE_TYP_A");
			final List<String> listTypA = new ArrayList<>();
			if (stringA != null && stringA.length() > 0) {
				String[] ss = parseString(stringA);
				if (ss != null) {
					listTypA.addAll(Arrays.asList(ss));
				}
			}

			String stringB = store.getString("PROP_ANZEIGE_TYP_B");
			final List<String> listTypB = new ArrayList<>();
			if (stringB != null && stringB.length() > 0) {
				String[] ss = parseString(stringB);
				if (ss != null) {
					listTypB.addAll(Arrays.asList(ss));
				}
			}

			String stringC = store.getString("PROP_ANZEIGE_TYP_C");
			final List<String> listTypC = new ArrayList<>();
			if (stringC != null && stringC.length() > 0) {
				String[] ss = parseString(stringC);
				if (ss != null) {
					listTypC.addAll(Arrays.asList(ss));
				}
			}

			StreckenProfilElementTyp re = null;

			final AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.anzeige"); //$NON-NLS-1$
			final Data cd = object.getConfigurationData(atg);
			final String pidTyp = cd.getItem("AnzeigeTyp").asReferenceValue().getSystemObjectPid(); //$NON-NLS-1$

			if (listTypA.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_A;
			}
			else if (listTypB.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_B;
			}
			else if (listTypC.contains(pidTyp) == true) {
				re = StreckenProfilElementTyp.WZG_C;
			}

			return re;
		}
		/**
		 * Compares the content of all displays of the same type on the given cross section, using
		 * the latest data cached in mapSystemObjectData. With one distinct content among them that
		 * content is returned. With several differing ones, the listing goes into tooltips and the
		 * marked form of the smallest content is returned, or null if it has none. In every other
		 * case, including missing attribute groups, inhalt comes back unchanged.
		 */
		private StreckenProfilInhaltTyp ersetzeInhaltBeiTemposplit(SystemObject aq, SystemObject object, StreckenProfilInhaltTyp inhalt, final List<String> tooltips){
			
			// Inhalt
			ClientDavInterface connection = DaVVerbindung.getInstanz().getDaVVerbindung();
			AttributeGroup atg = connection.getDataModel().getAttributeGroup("atg.anzeigeEigenschaftIst");
			connection.getDataModel().getAspect("asp.aqZustand");
			AttributeGroup atg1 = connection.getDataModel().getAttributeGroup("atg.wvzInhalt");
			
			// Without both attribute groups in the data model, or without a display, the given
			// content is returned as it is.
			if(atg != null && atg1 != null && object != null){
				
				List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(aq);
				Map<StreckenProfilInhaltTyp,SystemObject> map = new HashMap<StreckenProfilInhaltTyp, SystemObject>();
				StreckenProfilElementTyp elementTypAnzeige = holeStreckenProfilElementTypVonAnzeige(object);
				List<String> listTmp = new ArrayList<String>();
				for(SystemObject so: anzeigen){
					StreckenProfilElementTyp elementTyp = holeStreckenProfilElementTypVonAnzeige(so); 
					if(elementTyp != null && elementTyp.equals(elementTypAnzeige)){
						Data data = null;
						if(mapSystemObjectData.containsKey(so)){
							data = mapSystemObjectData.get(so);
						}
						if(data != null){
							// A display whose data reference no content object counts as
							// disturbed.
							String bi = StreckenProfilInhaltTyp.BI_GESTOERT.getType();

							SystemObject ai = data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
							if(ai != null){
								Data cd = ai.getConfigurationData(atg1);
								bi = cd.getItem("Bildinhalt").asTextValue().getValueText();
							}
							// Only known content types take part; of equal contents only the first
							// display is kept, and contents with a value of 1000 or more are left
							// out. listTmp gets one " - type" line per kept content.
							if(StreckenProfilInhaltTyp.hasType(bi)){
								StreckenProfilInhaltTyp neu = StreckenProfilInhaltTyp.getType(bi);
								//TlS sollten gefiltert werden TL und BÜ bzw. Stau (>=1000)
								
								if(!map.containsKey(neu) && neu.getValue() < 1000){
									map.put(neu,so);
									listTmp.add(" - " + neu.getType());
								}
							}
						}
					}
				}
				if(map.size() == 1){
					return map.keySet().toArray(new StreckenProfilInhaltTyp[map.keySet().size()])[0];
				}else if(map.size() > 1){
					// The smallest content by the type's natural ordering decides which marked
					// form is returned.
					StreckenProfilInhaltTyp inhaltTmp = Collections.min(map.keySet());
					boolean unterschiedlicheInhalte = false;
					for (Map.Entry<StreckenProfilInhaltTyp, SystemObject> me : map.entrySet()){			    	
				    	if( !inhalt.getType().equals(me.getKey().getType())){
				    		unterschiedlicheInhalte = true;
				    		break;
				    	}
				    }
					if(unterschiedlicheInhalte){
						tooltips.addAll(listTmp);
						
						StreckenProfilInhaltTyp re = null;
						if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT)){
							re = StreckenProfilInhaltTyp.BI_TLS_FAHRSTREIFEN_GESPERRT_MARKIERT.createNewInstance();
						}
						if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80)){
							re = StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE)){
							re = StreckenProfilInhaltTyp.BI_TLS_GEFAHRENSTELLE_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_STAU)){
							re = StreckenProfilInhaltTyp.BI_TLS_STAU_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_GLAETTEGEFAHR_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_SCHLEUDERGEFAHR_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_LKW_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE)){
							re = StreckenProfilInhaltTyp.BI_TLS_UEBERHOLVERBOT_NAESSE_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE)){
							re = StreckenProfilInhaltTyp.BI_TLS_BAUSTELLE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_ALLER_STRECKENVERBOTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_ALLGEMEIN_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW)){
							re = StreckenProfilInhaltTyp.BI_TLS_ENDE_UEBERHOLVERBOT_LKW_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_1000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_1000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_1500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_1500M_MARKIERT.createNewInstance();
						}						
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_2000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_2000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_2500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_2500M_MARKIERT.createNewInstance();
						}else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_1000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_1500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_1500M_MARKIERT.createNewInstance();
						}						
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2000M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_2000M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AUF_2500M)){
							re = StreckenProfilInhaltTyp.BI_TLS_AUF_2500M_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_NEBEL)){
							re = StreckenProfilInhaltTyp.BI_TLS_NEBEL_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_NAESSE)){
							re = StreckenProfilInhaltTyp.BI_TLS_NAESSE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_UNFALL)){
							re = StreckenProfilInhaltTyp.BI_TLS_UNFALL_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SMOG)){
							re = StreckenProfilInhaltTyp.BI_TLS_SMOG_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_GLAETTE_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR)){
							re = StreckenProfilInhaltTyp.BI_TLS_AS_OELSPUR_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN)){
							re = StreckenProfilInhaltTyp.BI_TLS_7KOMMA5TONNEN_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR)){
							re = StreckenProfilInhaltTyp.BI_TLS_STAU_GEFAHR_MARKIERT.createNewInstance();
						}
						else if(inhaltTmp.equals(StreckenProfilInhaltTyp.BI_TLS_SICHT)){
							re = StreckenProfilInhaltTyp.BI_TLS_SICHT_MARKIERT.createNewInstance();
						}
						if(re != null){
							// Inserted at index 1, right after the cross section name the caller
							// put first; tooltips must already hold at least one entry. With
							// ["AQ", " - x", " - y"] the list becomes ["AQ", marked, " - x", " -
							// y"].
							tooltips.add(1, re.getType());
						}
											
						return re;
					}
					
				}
				
			}
			
			return inhalt;
		}

	


		

		/**
		 * Liefert alle Anzeigen von einer AbschnittQualifizierten
		 * @param aq
		 * @return
		 */
		public List<SystemObject> holeAlleAnzeigenVonAq2(SystemObject aq){
			List<SystemObject> re = null;
			// The object must be a configuration object; null is returned when it has no set named
			// Anzeigen.
			NonMutableSet set = ((ConfigurationObject)aq).getNonMutableSet("Anzeigen");
			if(set != null){
				re = set.getElements();
			}
			return re;
		}
	
		/**
		 * Liefert die Lage für einen FahrStreifen
		 * @param object
		 * @return
		 */
		private String holeLageFs(SystemObject object){
			String re = null;
			AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.fahrStreifen");
			Data cd = object.getConfigurationData(atg);
			// Without atg.fahrStreifen configuration data the position is null, and
			// verarbeiteVerkehrsDaten then keeps every line for this lane.
			if(cd != null){
				re = cd.getItem("Lage").asTextValue().getValueText();
			}
			return re;
		}
		
		/**
		 * Liefert den Identifier anhand der Lage
		 * @param lage
		 * @return
		 */
		private String holeIdentifierAusLage(String lage){
			// Maps the position texts produced by holeLageAnzeige to the speed-limit series names,
			// e.g. "2ÜFS" to GSB_UEFS2; an unknown text is printed to standard output.
			String identifier = "";
			if(lage.equals("HFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_HFS.toString();
			}else if(lage.equals("1ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS1.toString();
			}else if(lage.equals("2ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS2.toString();
			}else if(lage.equals("3ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS3.toString();
			}else if(lage.equals("4ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS4.toString();
			}else if(lage.equals("5ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS5.toString();
			}else if(lage.equals("6ÜFS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_UEFS6.toString();
			}else if(lage.equals("STNDS")){
				identifier = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_STNDS.toString();
			}else{
				System.out.println("else Lagen: " + lage);
			}
			
			
			return identifier;
		}
				
		/**
		 * Liefert die Lage der Anzeige als Feldname HFS, 1ÜFS...
		 * @param object
		 * @return
		 */
		private String[] holeLageAnzeige(SystemObject object){
			// First looks for an element of typ.sswSbaAnzeige that references this display and
			// returns its whole Lage array. Only if none matches does it search typ.sbaAnzeige and
			// map its Zuordnung text to one position, e.g. "2. ÜFS" to "2ÜFS", "Stiel rechts" to
			// "HFS" and "Stiel links" to "1ÜFS". An unmapped text or no match gives null. Both
			// searches scan all elements of the type on every call.
			String[] re = null;
			
			//1. Lage feststellen für Anzeigen <> Tempo d.H. SSWAnzeigen
			SystemObjectType type = object.getDataModel().getType("typ.sswSbaAnzeige");
			if(type != null){
				List<SystemObject> elements = type.getElements();
				AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.sswSbaAnzeige");
				for(SystemObject so : elements){
					Data cd = so.getConfigurationData(atg);					
					SystemObject soAnzeige = cd.getItem("Anzeige").asReferenceValue().getSystemObject();
					if(object.getPid().equals(soAnzeige.getPid())){
						Data.Array array = cd.getItem("Lage").asArray();
						List<String> list = new ArrayList<String>();
						for(int i = 0; i < array.getLength(); i++){
							String s = array.getItem(i).asTextValue().getValueText();
							list.add(s);
						}
						return list.toArray(new String[list.size()]);
					}
				}
			}
	
			//2. Lage feststellen für Anzeigen == Tempo d.H. sbaAnzeigen
			type = object.getDataModel().getType("typ.sbaAnzeige");
			if(type != null){
				List<SystemObject> elements = type.getElements();
				AttributeGroup atg = object.getDataModel().getAttributeGroup("atg.sbaAnzeige");
				for(SystemObject so : elements){
					Data cd = so.getConfigurationData(atg);					
					SystemObject soAnzeige = cd.getItem("Anzeige").asReferenceValue().getSystemObject();
					if(object.getPid().equals(soAnzeige.getPid())){
						String text = cd.getScaledValue("Zuordnung").getValueText();												
						if(text.equals("HFS")){
							return new String[]{"HFS"};
						}
						else if(text.equals("1. ÜFS")){
							return new String[]{"1ÜFS"};
						}
						else if(text.equals("2. ÜFS")){
							return new String[]{"2ÜFS"};
						}
						else if(text.equals("3. ÜFS")){
							return new String[]{"3ÜFS"};
						}
						else if(text.equals("4. ÜFS")){
							return new String[]{"4ÜFS"};
						}
						else if(text.equals("Stiel rechts")){
							return new String[]{"HFS"};
						}
						else if(text.equals("Stiel links")){
							return new String[]{"1ÜFS"};
						}
						return re;
					}
				}
			}
	
			return re;
		}

		/**
		 * Abmeldung
		 */
		public void abmeldung() {
			// The inner maps are emptied but the line-property keys stay in onlineDaten.
			for(Map<SystemObjekt, OnlineDatum> m : onlineDaten.values()) {
				m.clear();
			}

			// Each display's listener is removed under the AqZustand aspect it was added with,
			// before anzeigeDaten is cleared; clearing first would lose the displays that still
			// need deregistering.
			for(AnzeigeQuerschnitt aq : anzeigeDaten.keySet()) {
				for(Anzeige anz : anzeigeDaten.get(aq).keySet()) {
					anz.getOdAnzeigeEigenschaftIst().removeUpdateListener(OdAnzeigeEigenschaftIst.Aspekte.AqZustand, this);
				}
			}
			anzeigeDaten.clear();

			// The traffic data are deregistered too, so that anmeldung registers them anew for the
			// current lines and forecast type, and each line gets the current dataset.
			for (final Map.Entry<AbstractOnlineDatensatz<?>, Aspekt> e : angemeldeteAspekte.entrySet()) {
				// Each listener is removed under the aspect recorded for its dataset; the three
				// maps are cleared only afterwards.
				e.getKey().removeUpdateListener(e.getValue(), this);
			}
			angemeldeteAspekte.clear();
			angemeldeteMQs.clear();
			angemeldeteFSs.clear();

			mqModelCache.clear();
		}

		/**
		 *Anmeldung
		 */
		public void anmeldung() {
			// Starting with abmeldung makes repeated calls safe: without it, the checks against
			// angemeldeteMQs and angemeldeteFSs would skip every cross section and lane registered
			// before.
			abmeldung();

			// Liste der Messquerschnitte bzgl. des eingestellten Filters
			// holen
			List<MessQuerschnitt> alleMessquerschnitte = _modell.getAlleMessquerschnitte(true);

			for(final MessQuerschnitt mq : alleMessquerschnitte) {
				mQundFsAnmelden(mq);
			}

			//Anzeigen anmelden
			anmeldungAnzeigen2();
		}

		@Override
		public void streckenProfilUIProviderUpdate(StreckenProfilUIProviderEvent e) {
			verarbeiteDaten(e);
		}

		/**
		 * Datenverarbeitung
		 * @param e TypSteckenprofilUIProviderEvent
		 */
		private void verarbeiteDaten(StreckenProfilUIProviderEvent e) {

			Long zeitStempel = null;

			// Events of another editor instance are ignored by comparing toString() with this
			// editor's, the same key the snapshots carry; a source that is not an editor is
			// ignored too.
			Object source = e.getSource();
			if(source instanceof StreckenprofilEditor) {
				StreckenprofilEditor editor = (StreckenprofilEditor)source;
				if(!editor.toString().equals(_editor.toString())) {
					return;
				}

				/** Datensätze holen */
				List<Dataset> daten = e.getStreckenProfilUIProviderDaten();

				if(e.getStreckenProfilUIProviderDaten() != null) {
					for(Dataset dataset : daten) {

						DataDescription dd = dataset.getDataDescription();
						SystemObject object = dataset.getObject();

						/** ArchivZeiten holen */
						if(editor.isSimulationAktiv()) {
							// In simulation only archive datasets supply a time, otherwise only
							// result datasets.
							if(dataset instanceof ArchiveData) {
								ArchiveData archiveData = (ArchiveData)dataset;
								zeitStempel = new Long(archiveData.getArchiveTime());
							}
						}
						// AktuelleZeiten holen
						else {
							if(dataset instanceof ResultData) {
								ResultData resultData = (ResultData)dataset;
								zeitStempel = new Long(resultData.getDataTime());
							}
						}

						// Datasets without data, or without a timestamp, are skipped and cause no
						// snapshot.
						if(dataset.getData() != null) {
							if(zeitStempel != null) {

								// Daten je Objekt merken
								mapSystemObjectData.put(object, dataset.getData());

								/** Prüfe, ob es Anzeige-Daten sind */
								if(dd.getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) {
									verarbeiteAnzeigeDaten(zeitStempel, object, dd, dataset.getData());
								}
								/** Prüfe, ob Messquerschnitt-Daten oder Fahrstreifen-Daten sind */
								else {
									verarbeiteVerkehrsDaten(zeitStempel, object, dd, dataset.getData());
								}

								final StreckenProfilDiagrammData diagrammData;
								// A snapshot is posted after each dataset, so a list of n datasets
								// posts n snapshots. The lock keeps other threads' writes to
								// mapSeries out while the constructor copies the series.
								synchronized (mapSeries) {
									diagrammData = new StreckenProfilDiagrammData(mapObject, editor.toString(),
											editor.isSimulationAktiv(), zeitStempel);
								}
								/** Auslösen, dass der StreckenprofilEditor Neu zeichnen muss */
								if(!isDisposed()) {
									getDisplay().asyncExec(new Runnable() {
										@Override
										public void run() {
											StreckenProfilDataUpdateListener.getInstanz().notifyStreckenProfilDataUpdateListener(diagrammData);
										}
									});
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Verarbeitet die Anzeigedatensätze
		 * @param zeitStempel Zeitstempel der Daten
		 * @param object dieses Object
		 * @param dd Description
		 * @param data Daten
		 * @return true - falls geupdatet wurde
		 */
		private boolean verarbeiteAnzeigeDaten(Long zeitStempel, SystemObject object, DataDescription dd, Data data) {
			// Places a display's current content at its cross section's km. The display is looked
			// up among all display cross sections, the Bildinhalt text of its content object
			// selects the content type, and only type A, B and C displays with a known content are
			// stored. For type A displays the speed limit also goes into the speed-limit series of
			// the display's lane. Returns the result of the last store.
			boolean update = false;
			/** Prüfen, ob es AnzeigeEigenschaftsIst-Daten sind*/
			if(dd.getAttributeGroup().getPid().equals("atg.anzeigeEigenschaftIst")) {
				/**
				 * Anzeigequerschnitt und Kilometer zum Object suchen
				 */
				Long km = null;
				List<AnzeigeQuerschnitt> aqs = _modell.getAlleAnzeigequerschnitte();
				SystemObject soAq = null;
				// The outer loop is not left on a match, so for a display listed under several
				// cross sections the last match sets soAq, and km comes from the last of those
				// with wegBisher set.
				for(AnzeigeQuerschnitt aq : aqs) {
					SystemObject so = aq.getModellObjekt().getSystemObject();
					if(so != null) {
						List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(so);
						if(anzeigen != null) {
							for(SystemObject so2 : anzeigen) {
								if(so2.equals(object)) {
									soAq = so;
									Double wegBisher = aq.getWegBisher();
									if(wegBisher != null) {
										km = wegBisher.longValue();
										break;
									}
								}
							}
						}
						else {
							System.out.println("keine Anzeigen f\u00fcr: " + so);
						}
					}
				}

				List<String> list = new ArrayList<String>();
				if(soAq != null) {
					list.add(soAq.getName());
				}
				String[] toolTip = list.toArray(new String[list.size()]);

				/** Anzeigeinhalt */
				AttributeGroup atg1 = object.getDataModel().getAttributeGroup("atg.wvzInhalt");
				// The data must contain Eigenschaft.AnzeigeInhalt; without a referenced content
				// object nothing is stored.
				SystemObject so = data.getItem("Eigenschaft").getItem("AnzeigeInhalt").asReferenceValue().getSystemObject();
				if(so != null) {
					Data cd = so.getConfigurationData(atg1);
					String bildInhalt = cd.getItem("Bildinhalt").asTextValue().getValueText();

					StreckenProfilElementTyp elementTyp = holeStreckenProfilElementTypVonAnzeige(object);
					/** Ist bildInhalt ein bekannter Bildinhalt -> Enum-Typ von StreckenProfilInhaltTyp prüfen*/
					if((StreckenProfilInhaltTyp.hasType(bildInhalt)) && elementTyp != null) {
						String identifier = elementTyp.getType();
						/** Inhalt */
						StreckenProfilInhaltTyp inhalt = StreckenProfilInhaltTyp.getType(bildInhalt);
						if(inhalt != null) {
							/** Tupel mit Inhalt erzeugen */
							Tupel<StreckenProfilObjektInformationen, Object> value = new Tupel<StreckenProfilObjektInformationen, Object>(
									new StreckenProfilObjektInformationen(toolTip), inhalt);

							/**
							 * Nur WZG_A, WZG_B und WZG_C werden übernommen.
							 * Bei einem Temposplit wird der Inhalt gegebenenfalls ersetzt.
							 */
							if((elementTyp.equals(StreckenProfilElementTyp.WZG_A)) || (elementTyp.equals(StreckenProfilElementTyp.WZG_B))
									|| (elementTyp.equals(StreckenProfilElementTyp.WZG_C))) {
								StreckenProfilInhaltTyp inhaltNeu = null;
								List<String> list2 = new ArrayList<String>();
								// Relies on soAq found above. A replaced content's tooltip starts
								// with the cross section's name, followed by the marked content
								// and the listed contents.
								list2.add(soAq.getName());
								inhaltNeu = ersetzeInhaltBeiTemposplit(soAq, object, inhalt, list2);
								// null means the differing contents have no marked form, so the
								// reported content is kept; when the type is unchanged the tuple
								// built above stays.
								if(inhaltNeu == null) {
									/** Tupel mit Inhalt erzeugen */
									value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(toolTip), inhalt);
								}
								else {
									/** Inhalt wurde geändert, da es einen Temposplit gibt */
									if(!inhaltNeu.getType().equals(inhalt.getType())) {
										/** Tupel mit dem neuen Inhalt erzeugen */
										value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(list2
												.toArray(new String[list2.size()])), inhaltNeu);
									}
								}
								update = aktualisiereMapSeries(km, value, identifier);
								/**
								 * Bei WZG_A zusätzlich den Geschwindigkeitswert unter dem Identifier der Lage der Anzeige setzen
								 */
								if(elementTyp.equals(StreckenProfilElementTyp.WZG_A)) {
									// With several positions the second one is used, e.g. ["HFS",
									// "1ÜFS"] gives "1ÜFS"; with a single one, that one.
									String[] lagen = holeLageAnzeige(object);
									if(lagen != null && lagen.length > 0) {
										String lage = lagen[0];
										if(lagen.length > 1) {
											lage = lagen[1];
										}
										identifier = holeIdentifierAusLage(lage);
										inhaltNeu = StreckenProfilInhaltTyp.BI_INAKTIV;
										if(inhalt != null && inhaltNeu != null) {
											// v becomes the number of the matching limit sign for
											// 40, 50, 60, 80, 100, 120 or 130 and stays 65535
											// otherwise, the same value
											// initialisiereGechwindigkeitsBechraenkungen seeds.
											Double v = Double.valueOf(65535);
											if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_40_MARKIERT)) {
												v = Double.valueOf(40);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_50_MARKIERT)) {
												v = Double.valueOf(50);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_60_MARKIERT)) {
												v = Double.valueOf(60);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_80_MARKIERT)) {
												v = Double.valueOf(80);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_100_MARKIERT)) {
												v = Double.valueOf(100);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_120_MARKIERT)) {
												v = Double.valueOf(120);
											}
											else if(inhalt.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130)
													|| inhaltNeu.equals(StreckenProfilInhaltTyp.BI_TLS_ZULAESSIGE_HOECHST_130_MARKIERT)) {
												v = Double.valueOf(130);
											}

											if(identifier != null) {
												/** Tupel mit Inhalt erzeugen */
												value = new Tupel<StreckenProfilObjektInformationen, Object>(new StreckenProfilObjektInformationen(toolTip),
														v.toString());
												update = aktualisiereMapSeries(km, value, identifier);
											}
										}
									}
								}
							}

						}
					}
				}
			}
			return update;
		}

		/**
		 * Verarbeitet die Verkehrsdatensätze
		 * @param zeitStempel Zeitstempel der Daten
		 * @param object dieses Object
		 * @param dd Description
		 * @param data Daten
		 */
		private void verarbeiteVerkehrsDaten(Long zeitStempel, SystemObject object, DataDescription dd, Data data) {
			// Writes the value of one dataset into every line whose source and traffic type fit
			// it. Cross-section data go only to lines with source MQ, lane data only to lines
			// whose source literal equals the lane's position. Each value lands at the km of the
			// cross section, or for a lane of the cross section owning it, in the series named
			// source, hyphen, traffic literal.
			Integer i = null;
			/** Kurve von Ist- oder Prognosedaten auszuwählen */
			String ext = "";
			/** Falls Prognosedaten (Extrapolation oder geglättet) werden angezeigt*/
			TypPrognoseTyp typPrognoseTyp = _modell.getChartProperties().getTypPrognoseTyp();
			// The suffix picks the item of the forecast: "P" for extrapolation, "G" for smoothed,
			// none for ANALYSE. A traffic literal "Abc" read from a lane under a smoothed type
			// thus reads the item "abcG".
			if(typPrognoseTyp.equals(TypPrognoseTyp.FLINK_EXTRA_POLATION) || typPrognoseTyp.equals(TypPrognoseTyp.NORMAL_EXTRA_POLATION)
					|| typPrognoseTyp.equals(TypPrognoseTyp.TRAEGE_EXTRA_POLATION)) {
				ext = "P";
			}
			else if(typPrognoseTyp.equals(TypPrognoseTyp.FLINK_GEGLAETTET) || typPrognoseTyp.equals(TypPrognoseTyp.NORMAL_GEGLAETTET)
					|| typPrognoseTyp.equals(TypPrognoseTyp.TRAEGE_GEGLAETTET)) {
				ext = "G";
			}

			/** Liste der Messquerschnitte bzgl. des eingestellten Filters holen */
			List<MessQuerschnitt> mqs = _modell.getAlleMessquerschnitte(false);
			/** Linien-Eigenschaften holen */
			EList<LinienEigenschaften> lps = _modell.getLineProperties();
			// A dataset whose cross section is not in the list fetched above leaves km null, and
			// aktualisiereMapSeries then drops the value.
			for(LinienEigenschaften lp : lps) {
				TypDatenQuellen typQuelle = lp.getTypDatenQuelle();
				TypVerkehrsDaten typVd = lp.getTypVerkehrsDaten();
				String typ = typVd.getLiteral();
				Long km = null;
				String[] toolTip = new String[]{object.getName()};

				/** MQ und FS unterscheiden sich in ihrem Typnamen -> Daten auseinander selektieren */
				if(!dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitFs")
						&& !dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitTrendExtraPolationFs")
						&& !dd.getAttributeGroup().getPid().equals("atg.verkehrsDatenKurzZeitGegl\u00e4ttetFs")) {

					for(MessQuerschnitt mq : mqs) {
						/** Object holen */
						if(mq.getModellObjekt().getSystemObject().equals(object)) {
							Double wegBisher = mq.getWegBisher();
							if(wegBisher != null) {
								km = wegBisher.longValue();
								break;
							}
						}
					}

					/** Nur Linien mit der Quelle MQ übernehmen */
					if(!typQuelle.equals(TypDatenQuellen.MQ)) {
						continue;
					}
				}
				else {
					/** MessQuerschnitt dieser Fahrstreifen holen */
					SystemObject object2 = holeMqVonFs(object);
					// The owning cross section is found by scanning all cross sections in the data
					// model, once per line property and dataset.
					for(MessQuerschnitt mq2 : mqs) {
						/** Object holen */
						if(mq2.getModellObjekt().getSystemObject().equals(object2)) {
							Double wegBisher = mq2.getWegBisher();
							if(wegBisher != null) {
								km = wegBisher.longValue();
								break;
							}
						}
					}

					/** Für Fahrstreifen wird der erste Buchstabe des Typs klein geschrieben */
					typ = firstCharLowerCase(typVd.getLiteral());

					/** Lage holen */
					String lage = holeLageFs(object);
					/** Nur Linien übernehmen, deren Quelle zur Lage passt */
					if(lage != null) {
						// When no position is known the line is not filtered out and takes the
						// value.
						if(!lage.equals(typQuelle.getLiteral())) {
							continue;
						}
					}

				}

				String quelle = typQuelle.getLiteral();
				// Reads the unscaled Wert of the item; negative readings become 65535, so every
				// stored value is 0 or more.
				Integer int1 = Integer.valueOf(data.getItem(typ + ext).getItem("Wert").asUnscaledValue().intValue());
				/** Ungültige Werte auf 65535 setzen */
				if(int1.intValue() < 0) {
					int1 = 65535;
				}
				i = int1;
				if(i != null) {
					Tupel<StreckenProfilObjektInformationen, Object> value = new Tupel<StreckenProfilObjektInformationen, Object>(
							new StreckenProfilObjektInformationen(toolTip), i.toString());
					String identifier = null;
					if(quelle != null && typVd.getLiteral() != null) {
						// The identifier matches the series name built in initChart, tying the
						// value to that line's graphics description.
						identifier = quelle + "-" + typVd.getLiteral();
					}
					aktualisiereMapSeries(km, value, identifier);
				}
			}

		}

		/**
		 * Setzt den ersten Buchstaben eines Strings zu Kleinbuchstaben um.
		 * @param str ursprünglicher String
		 * @return umgewandelter String
		 */
		private String firstCharLowerCase(String str) {
			// str must be non-empty; "Abc" gives "abc".
			return str.substring(0, 1).toLowerCase() + str.substring(1);
		}
    }


   public StreckenprofilEditorStreckenProfil2(final StreckenprofilEditor editor,
                  final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung richtung, final Modell modell) {
      super(editor, StreckenprofilEditorStreckenProfil2.class.getName(),
                     "Streckenprofil");
      // The millisecond suffix makes the legend id differ between pages created at different
      // times.
      legendeID += "_" + System.currentTimeMillis();
      _richtung = richtung;
      _modell = modell;
      this._editor = editor;
   }
   public Modell getStreckenEditorModell() {
      return _modell;
   }
   /**
    * Rejects the entered text unless it is a number or the start of one
    * (empty, a single minus sign, or a number ending in a point).
    *
    * @param event the verify event of the text field
    */
   private void testeWert(final Event event) {
      boolean valid = true;
      // event.text holds only the text inserted by this edit, not the whole field content, so each
      // keystroke or paste is judged on its own.
      String wert = event.text;
      wert.replace(',', '.');
      try {
         Double.parseDouble(wert);
      } catch (final Exception e) {
         valid = false;
      }
      // Also accepted: an empty insertion such as a deletion, a lone minus sign, and text ending
      // in a point that parses once a 0 is appended, so "12." is tried as "12.0".
      if (!valid) {
         if (wert.length() == 0) {
            valid = true;
         } else if ((wert.length() == 1) && (wert.charAt(0) == '-')) {
            valid = true;
         } else if (wert.endsWith(".")) {
            wert += "0";
            try {
               Double.parseDouble(wert);
               valid = true;
            } catch (final Exception e) {
               // Nichts tun, daher bleibt valid auf false gesetzt
            }
         }
      }
      if (!valid) {
         // Clearing doit cancels the edit and leaves the field as it was.
         event.doit = false;
      }
   }

   /**
    * Builds the options area: four equal columns, one per Y axis from outer left to outer right,
    * each with Von and Bis fields and the buttons Anwenden and Auto. Index 0 to 3 in the control
    * arrays belongs to AC_Y0 to AC_Y3.
    */
   private void createSectionComposite2() {
      final RowLayout rowLayout1 = new RowLayout(SWT.VERTICAL);
      rowLayout1.pack = false;
      rowLayout1.fill = true;
      rowLayout1.wrap = false;
      final RowLayout rowLayout = new org.eclipse.swt.layout.RowLayout(
                     SWT.VERTICAL);
      rowLayout.fill = true;
      rowLayout.wrap = false;
      rowLayout.pack = false;
      GridData gridData25 = new GridData();
      gridData25.horizontalAlignment = GridData.FILL;
      gridData25.grabExcessHorizontalSpace = true;
      gridData25.verticalAlignment = GridData.CENTER;
      GridData gridData24 = new GridData();
      gridData24.horizontalAlignment = GridData.FILL;
      gridData24.grabExcessHorizontalSpace = true;
      gridData24.verticalAlignment = GridData.CENTER;
      GridData gridData23 = new GridData();
      gridData23.horizontalAlignment = GridData.FILL;
      gridData23.grabExcessHorizontalSpace = true;
      gridData23.verticalAlignment = GridData.CENTER;
      GridData gridData22 = new GridData();
      gridData22.horizontalAlignment = GridData.FILL;
      gridData22.grabExcessHorizontalSpace = true;
      gridData22.verticalAlignment = GridData.CENTER;
      GridData gridData21 = new GridData();
      gridData21.horizontalAlignment = GridData.CENTER;
      gridData21.verticalAlignment = GridData.BEGINNING;
      GridData gridData20 = new GridData();
      gridData20.horizontalAlignment = GridData.CENTER;
      gridData20.verticalAlignment = GridData.BEGINNING;
      GridData gridData19 = new GridData();
      gridData19.horizontalAlignment = GridData.FILL;
      gridData19.grabExcessHorizontalSpace = true;
      gridData19.verticalAlignment = GridData.CENTER;
      GridData gridData18 = new GridData();
      gridData18.horizontalAlignment = GridData.FILL;
      gridData18.grabExcessHorizontalSpace = true;
      gridData18.verticalAlignment = GridData.CENTER;
      GridData gridData17 = new GridData();
      gridData17.horizontalAlignment = GridData.CENTER;
      gridData17.verticalAlignment = GridData.BEGINNING;
      GridData gridData16 = new GridData();
      gridData16.horizontalAlignment = GridData.CENTER;
      gridData16.verticalAlignment = GridData.BEGINNING;
      GridData gridData15 = new GridData();
      gridData15.horizontalAlignment = GridData.FILL;
      gridData15.grabExcessHorizontalSpace = true;
      gridData15.verticalAlignment = GridData.CENTER;
      GridData gridData14 = new GridData();
      gridData14.horizontalAlignment = GridData.FILL;
      gridData14.grabExcessHorizontalSpace = true;
      gridData14.verticalAlignment = GridData.CENTER;
      GridData gridData13 = new GridData();
      gridData13.horizontalAlignment = GridData.FILL;
      gridData13.grabExcessHorizontalSpace = true;
      gridData13.verticalAlignment = GridData.CENTER;
      GridData gridData12 = new GridData();
      gridData12.horizontalAlignment = GridData.FILL;
      gridData12.grabExcessHorizontalSpace = true;
      gridData12.verticalAlignment = GridData.CENTER;
      GridData gridData11 = new GridData();
      gridData11.horizontalAlignment = GridData.FILL;
      gridData11.grabExcessHorizontalSpace = true;
      gridData11.verticalAlignment = GridData.CENTER;
      GridData gridData10 = new GridData();
      gridData10.horizontalAlignment = GridData.FILL;
      gridData10.grabExcessHorizontalSpace = true;
      gridData10.verticalAlignment = GridData.CENTER;
      GridData gridData7 = new GridData();
      gridData7.grabExcessHorizontalSpace = true;
      gridData7.verticalAlignment = GridData.CENTER;
      gridData7.grabExcessVerticalSpace = false;
      gridData7.horizontalAlignment = GridData.FILL;
      // Four columns of equal width, one panel per axis in the order of the axes.
      sectionComposite2 = toolkit.createComposite(sectionClient2, SWT.NONE);
      sectionComposite2.setLayout(new GridLayout(4, true));
      sectionComposite2.setLayoutData(gridData7);
      GridData gridData30 = new GridData();
      gridData30.grabExcessHorizontalSpace = true;
      gridData30.verticalAlignment = GridData.CENTER;
      gridData30.grabExcessVerticalSpace = false;
      gridData30.horizontalAlignment = GridData.FILL;
      Composite yLinksAussen = toolkit
                     .createComposite(sectionComposite2, SWT.NONE);
      yLinksAussen.setLayout(new GridLayout(2, false));
      yLinksAussen.setLayoutData(gridData30);
      toolkit.createLabel(yLinksAussen, "Y-Achse (links aussen)");
      toolkit.createLabel(yLinksAussen, "");
      Composite comp1 = toolkit.createComposite(yLinksAussen, SWT.NONE);
      comp1.setLayout(new GridLayout(2, false));
      comp1.setLayoutData(gridData10);
      Composite buttonComposite = toolkit.createComposite(yLinksAussen,
                     SWT.NONE);
      buttonComposite.setLayoutData(gridData16);
      buttonComposite.setLayout(rowLayout);
      buttonAnwenden[0] = (toolkit.createButton(buttonComposite, "Anwenden",
                     SWT.NONE));
      // Anwenden stores the typed range in the model's axis description first, then clips the axis
      // and repaints on the Swing thread. AxisRangeListener reads the stored values back when the
      // chart next reports a range for this axis.
      buttonAnwenden[0].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[0].getText());
            final double bisWert = Double.parseDouble(textBis[0].getText());
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y0));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y0).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[0] = toolkit.createButton(buttonComposite, "Auto", SWT.NONE);
      // Auto removes the clip on the Swing thread and repaints; the model's axis description is
      // left as it was.
      buttonAuto[0].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y0).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp1, "Von");
      textVon[0] = new Text(comp1, SWT.BORDER);
      // Von starts at 0 and Bis empty, the state _setSektionEinstellungen also sets for a
      // switched-off axis.
      textVon[0].setText("0");
      textVon[0].setLayoutData(gridData12);
      // Every keystroke or paste into the range fields passes through testeWert before it is
      // applied.
      textVon[0].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp1, "Bis");
      textBis[0] = new Text(comp1, SWT.BORDER);
      textBis[0].setLayoutData(gridData13);
      textBis[0].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      GridData gridData31 = new GridData();
      gridData31.grabExcessHorizontalSpace = true;
      gridData31.verticalAlignment = GridData.CENTER;
      gridData31.grabExcessVerticalSpace = false;
      gridData31.horizontalAlignment = GridData.FILL;
      Composite yLinks = toolkit.createComposite(sectionComposite2, SWT.NONE);
      yLinks.setLayout(new GridLayout(2, false));
      yLinks.setLayoutData(gridData31);
      toolkit.createLabel(yLinks, "Y-Achse (links)");
      toolkit.createLabel(yLinks, "");
      Composite comp2 = toolkit.createComposite(yLinks, SWT.NONE);
      comp2.setLayout(new GridLayout(2, false));
      comp2.setLayoutData(gridData11);
      Composite buttonComposite2 = toolkit.createComposite(yLinks, SWT.NONE);
      buttonComposite2.setLayoutData(gridData17);
      buttonComposite2.setLayout(rowLayout1);
      buttonAnwenden[1] = toolkit.createButton(buttonComposite2, "Anwenden",
                     SWT.NONE);
      buttonAnwenden[1].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[1].getText());
            final double bisWert = Double.parseDouble(textBis[1].getText());
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y1));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y1).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[1] = toolkit.createButton(buttonComposite2, "Auto", SWT.NONE);
      buttonAuto[1].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y1).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp2, "Von");
      textVon[1] = new Text(comp2, SWT.BORDER);
      textVon[1].setText("0");
      textVon[1].setLayoutData(gridData14);
      textVon[1].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp2, "Bis");
      textBis[1] = new Text(comp2, SWT.BORDER);
      textBis[1].setLayoutData(gridData15);
      textBis[1].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      final GridData gridData32 = new org.eclipse.swt.layout.GridData();
      gridData32.grabExcessHorizontalSpace = true;
      gridData32.verticalAlignment = GridData.CENTER;
      gridData32.grabExcessVerticalSpace = false;
      gridData32.horizontalAlignment = GridData.FILL;
      final Composite yRechts = toolkit.createComposite(sectionComposite2,
                     SWT.NONE);
      yRechts.setLayout(new GridLayout(2, false));
      yRechts.setLayoutData(gridData32);
      toolkit.createLabel(yRechts, "Y-Achse (rechts)"); //$NON-NLS-1$
      toolkit.createLabel(yRechts, "");
      final Composite comp3 = toolkit.createComposite(yRechts, SWT.NONE);
      comp3.setLayout(new GridLayout(2, false));
      comp3.setLayoutData(gridData18);
      final Composite buttonComposite3 = toolkit.createComposite(yRechts,
                     SWT.NONE);
      buttonComposite3.setLayoutData(gridData20);
      buttonComposite3.setLayout(rowLayout);
      buttonAnwenden[2] = toolkit.createButton(buttonComposite3, "Anwenden",
                     SWT.NONE);
      buttonAnwenden[2].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[2].getText());
            final double bisWert = Double.parseDouble(textBis[2].getText());
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           getChart().getAxis(TAxis.AC_Y2));
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y2).setClip(vonWert, bisWert,
                                 false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[2] = toolkit.createButton(buttonComposite3, "Auto", SWT.NONE);
      buttonAuto[2].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y2).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp3, "Von");
      textVon[2] = new Text(comp3, SWT.BORDER);
      textVon[2].setText("0");
      textVon[2].setLayoutData(gridData22);
      textVon[2].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp3, "Bis");
      textBis[2] = new Text(comp3, SWT.BORDER);
      textBis[2].setLayoutData(gridData23);
      textBis[2].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      final GridData gridData33 = new org.eclipse.swt.layout.GridData();
      gridData33.grabExcessHorizontalSpace = true;
      gridData33.verticalAlignment = GridData.CENTER;
      gridData33.grabExcessVerticalSpace = false;
      gridData33.horizontalAlignment = GridData.FILL;
      final Composite yRechtsAussen = toolkit.createComposite(sectionComposite2,
                     SWT.NONE);
      yRechtsAussen.setLayout(new GridLayout(2, false));
      yRechtsAussen.setLayoutData(gridData33);
      toolkit.createLabel(yRechtsAussen, "Y-Achse (rechts aussen)"); //$NON-NLS-1$
      toolkit.createLabel(yRechtsAussen, "");
      final Composite comp4 = toolkit.createComposite(yRechtsAussen, SWT.NONE);
      comp4.setLayout(new GridLayout(2, false));
      comp4.setLayoutData(gridData19);
      final Composite buttonComposite4 = toolkit.createComposite(yRechtsAussen,
                     SWT.NONE);
      buttonComposite4.setLayoutData(gridData21);
      buttonComposite4.setLayout(rowLayout);
      buttonAnwenden[3] = toolkit.createButton(buttonComposite4, "Anwenden",
                     SWT.NONE);
      buttonAnwenden[3].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            final double vonWert = Double.parseDouble(textVon[3].getText());
            final double bisWert = Double.parseDouble(textBis[3].getText());
            // Here the axis is fetched once on the SWT thread and reused in the Swing runnable,
            // unlike the other three panels.
            final TAxis axis = getChart().getAxis(TAxis.AC_Y3);
            final AchsenBeschreibung achsenBeschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(
                           axis);
            achsenBeschreibung.setMinimum(vonWert);
            achsenBeschreibung.setMaximum(bisWert);
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  axis.setClip(vonWert, bisWert, false);
                  getChart().repaint(false);
               }
            });
         }
      });
      buttonAuto[3] = toolkit.createButton(buttonComposite4, "Auto", SWT.NONE);
      buttonAuto[3].addSelectionListener(new SelectionAdapter() {
         @Override
         public void widgetSelected(final SelectionEvent e) {
            SwingUtilities.invokeLater(new Runnable() {
               @Override
               public void run() {
                  getChart().getAxis(TAxis.AC_Y3).resetClip();
                  getChart().repaint(false);
               }
            });
         }
      });
      toolkit.createLabel(comp4, "Von");
      textVon[3] = new Text(comp4, SWT.BORDER);
      textVon[3].setText("0");
      textVon[3].setLayoutData(gridData24);
      textVon[3].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
      toolkit.createLabel(comp4, "Bis");
      textBis[3] = new Text(comp4, SWT.BORDER);
      textBis[3].setLayoutData(gridData25);
      textBis[3].addListener(SWT.Verify, new Listener() {
         @Override
         public void handleEvent(final Event event) {
            testeWert(event);
         }
      });
   }

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void createFormContent(final IManagedForm managedForm) {

		// The super call runs first; the form body, toolkit and toolbar used below come from the
		// managed form.
		super.createFormContent(managedForm);

		final GridData clientGridData = new GridData();
		clientGridData.grabExcessHorizontalSpace = true;
		clientGridData.verticalAlignment = GridData.FILL;
		clientGridData.grabExcessVerticalSpace = false;
		clientGridData.horizontalAlignment = GridData.CENTER;

		// chart section
		final GridData seg2GridData = new GridData();
		seg2GridData.horizontalAlignment = GridData.FILL;
		seg2GridData.grabExcessHorizontalSpace = true;
		seg2GridData.grabExcessVerticalSpace = true;
		seg2GridData.verticalAlignment = GridData.FILL;

		//settings section
		final GridData settingsSectionGridData = new GridData();
		settingsSectionGridData.horizontalAlignment = GridData.FILL;
		settingsSectionGridData.grabExcessHorizontalSpace = true;
		settingsSectionGridData.grabExcessVerticalSpace = false;
		settingsSectionGridData.verticalAlignment = GridData.CENTER;

		final ScrolledForm form = managedForm.getForm();
		form.setText(getTitle());
		Composite formBody = form.getForm().getBody();
		formBody.setLayout(new GridLayout());

		toolkit = managedForm.getToolkit();

		// Without Section.EXPANDED the options section starts collapsed; its client holds the axis
		// panels built by createSectionComposite2.
		final Section settingsSection = toolkit.createSection(formBody, Section.TWISTIE | Section.TITLE_BAR | Section.COMPACT);
		settingsSection.addExpansionListener(new ExpansionAdapter()
		{
			@Override
			public void expansionStateChanged(final ExpansionEvent e)
			{
			}
		});
		settingsSection.setText("Diagrammoptionen");
		settingsSection.setLayoutData(settingsSectionGridData);
		
		sectionClient2 = toolkit.createComposite(settingsSection);
		sectionClient2.setLayout(new GridLayout());
		sectionClient2.setLayoutData(clientGridData);
		
		settingsSection.setClient(sectionClient2);

		// Must follow the toolkit and sectionClient2 assignments above, which it builds on.
		createSectionComposite2();

		chartSection = toolkit.createSection(formBody, Section.TITLE_BAR | Section.EXPANDED);
		chartSection.setLayoutData(seg2GridData);
		chartSection.setText("Diagramm");

		final GridData compositeGridData = new GridData();
		compositeGridData.grabExcessHorizontalSpace = true;
		compositeGridData.verticalAlignment = GridData.CENTER;
		compositeGridData.horizontalAlignment = GridData.BEGINNING;

		final GridLayout compositeLayout = new GridLayout();
		compositeLayout.numColumns = 1;
		compositeLayout.makeColumnsEqualWidth = false;
		compositeLayout.verticalSpacing = 0;
		compositeLayout.horizontalSpacing = 0;

		final Composite composite = toolkit.createComposite(chartSection, SWT.NONE);
		composite.setLayout(compositeLayout);
		composite.setLayoutData(compositeGridData);
		composite.setBackground(new Color(null, 255, 255, 255));
		chartSection.setClient(composite);

		final Composite diagramClient = toolkit.createComposite(composite, SWT.NONE);
		toolkit.paintBordersFor(diagramClient);
		diagramClient.setLayout(new FillLayout());

		final GridData gridData25 = new GridData();
		gridData25.horizontalAlignment = GridData.FILL;
		gridData25.grabExcessHorizontalSpace = true;
		gridData25.grabExcessVerticalSpace = true;
		gridData25.verticalAlignment = GridData.FILL;
		diagramClient.setLayoutData(gridData25);

		// SWT.EMBEDDED is the style SWT requires for a composite that hosts AWT or Swing content.
		// create() must follow the constructor, as it builds the chart and registers the
		// listeners.
		chartComposite = new ChartComposite(diagramClient, SWT.EMBEDDED, this);
		chartComposite.create();

		exportAktion = new ExportAktion(this);

		gitterlinienAktion = new GitterlinienAktion(this);
		
		final IToolBarManager formToolBarManager = form.getToolBarManager();

		// The codes given to doExportAktion are 2 for printing, 0 for portrait and 1 for landscape
		// PDF, as the tooltips state.
		Action action = new Action("Drucken",
				Activator.getDefault().getImageDescriptor("icons/printview_tsk.gif"))
				{
					@Override
					public void run() {
						exportAktion.doExportAktion(2);					
					}
				};
				action.setToolTipText("Diagramm-Streckenprofil drucken");
				formToolBarManager.add(action);
				
				action = new Action("PDFHochformat",
						Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_pt.gif"))
						{
							@Override
							public void run() {
								exportAktion.doExportAktion(0);					
							}
						};
						action.setToolTipText("PDF-Export Hochformat");
						formToolBarManager.add(action);
				
						action = new Action("PDFQuerformat",
								Activator.getDefault().getImageDescriptor("icons/export_pdf_a4_ls.gif"))
								{
									@Override
									public void run() {
										exportAktion.doExportAktion(1);					
									}
								};
								action.setToolTipText("PDF-Export Querformat");
								formToolBarManager.add(action);
						
		formToolBarManager.add(new Separator());
		
		// The four grid toggles share one pattern: run() unchecks the others, then sends the axis
		// code 1 to 4 when checked, or 0 to hide the grid. They start disabled;
		// PaintActionListener enables each once its axis is visible.
		actionGitterAussenLinks = new Action("GitterLinksAussen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);				
				if(actionGitterAussenLinks.isChecked()) gitterlinienAktion.doGitterlinienAktion(1);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterAussenLinks.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_osleft.gif"));
		actionGitterAussenLinks.setToolTipText("Gitter links außen anzeigen");
		actionGitterAussenLinks.setEnabled(false);
		formToolBarManager.add(actionGitterAussenLinks);

		actionGitterLinks = new Action("GitterLinks", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);

				if(actionGitterLinks.isChecked()) gitterlinienAktion.doGitterlinienAktion(2);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterLinks.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_left.gif"));
		actionGitterLinks.setToolTipText("Gitter links anzeigen");
		actionGitterLinks.setEnabled(false);
		formToolBarManager.add(actionGitterLinks);		

		actionGitterRechts = new Action("GitterRechtsAnzeigen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);
				actionGitterLinks.setChecked(false);
				actionGitterRechtsAussen.setChecked(false);

				if(actionGitterRechts.isChecked()) gitterlinienAktion.doGitterlinienAktion(3);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterRechts.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_right.gif"));
		actionGitterRechts.setToolTipText("Gitter rechts anzeigen");
		actionGitterRechts.setEnabled(false);
		formToolBarManager.add(actionGitterRechts);	

		actionGitterRechtsAussen = new Action("GitterRechtsAussen", SWT.TOGGLE)
		{
			@Override
			public void run()
			{					
				actionGitterAussenLinks.setChecked(false);				
				actionGitterLinks.setChecked(false);
				actionGitterRechts.setChecked(false);
								
				if(actionGitterRechtsAussen.isChecked()) gitterlinienAktion.doGitterlinienAktion(4);
				else gitterlinienAktion.doGitterlinienAktion(0);
			}
		};
		actionGitterRechtsAussen.setImageDescriptor(Activator.getDefault().getImageDescriptor("icons/grid_osright.gif"));
		actionGitterRechtsAussen.setToolTipText("Gitter rechts außen anzeigen");
		actionGitterRechtsAussen.setEnabled(false);
		formToolBarManager.add(actionGitterRechtsAussen);		

		// Diagramm und Datentabelle, aus denen Druck und Daten-Export lesen; die Tabellenansicht
		// wird mit dem Diagramm umgeschaltet
		streckenprofilChartContainerComposite = new ScrolledComposite(composite, SWT.H_SCROLL | SWT.V_SCROLL);
		streckenprofilChartContainerComposite.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		streckenprofilChartComposite = new StreckenprofilChartComposite(streckenprofilChartContainerComposite, SWT.DOUBLE_BUFFERED);
		streckenprofilChartComposite.setStreckenEditorModell(_modell);
		streckenprofilChartContainerComposite.setExpandHorizontal(true);
		streckenprofilChartContainerComposite.setExpandVertical(true);
		streckenprofilChartContainerComposite.setContent(streckenprofilChartComposite);
		// Passed on only after the chart composite exists, since setSimulation ignores it before
		// that.
		setSimulation(((StreckenprofilEditor) getEditor()).getAktuelleSimulation());
		matrix = new MatrixGrid<SystemObjekt, LinienEigenschaften, OnlineDatum>(composite, SWT.BORDER | SWT.H_SCROLL
				| SWT.V_SCROLL, new StreckenprofilMatrixGridFactoryHelper());
		matrix.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The table starts with the chart composite's grid map and is refreshed through
		// datensatzAktualisiert, which this page receives as update listener.
		matrix.setInput(streckenprofilChartComposite.getGridMap());
		streckenprofilChartComposite.addUpdateListener(this);
		exportDataAction = new ExportGridAction(matrix);
		formToolBarManager.add(exportDataAction);
		// The toggle switches between the chart controls and the table listed in this array.
		final Action toggleGridVisibilityAction = new ToggleVisibleComponentsAction(form, new Control[] {
				diagramClient, null, streckenprofilChartContainerComposite, matrix.getControl() });
		toggleGridVisibilityAction.setToolTipText("Umschalten zwischen Diagramm und Tabellenansicht");
		formToolBarManager.add(toggleGridVisibilityAction);
		// Applies the fixed chart size and scroll limits once the chart and table are in place.
		layoutModified();

		// hier wird alles geupdated
		formToolBarManager.update(true);						
		formBody.layout(true);

		// The help context id is the plugin id followed by this class's simple name.
		PlatformUI
		.getWorkbench()
		.getHelpSystem()
		.setHelp(
				getManagedForm().getForm(),
				"de.aldenor.buv.plugin.streckenprofil.sts.a8." + StreckenprofilEditorStreckenProfil2.class.getSimpleName());
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFocus() {
		getManagedForm().getForm().setFocus();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void dispose() {
		// destroy() deregisters the chart and ends the data registrations before the page itself
		// is disposed; a composite already disposed is skipped.
		if (chartComposite != null && !chartComposite.isDisposed()) {
			chartComposite.destroy();
		}

		super.dispose();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void datensatzAktualisiert(final ITwoDimensionalMap<SystemObjekt, LinienEigenschaften, OnlineDatum> valueMap) {
		// Called by streckenprofilChartComposite after new values: refreshes the table and the
		// export title, then the chart section's title and layout.
		if (matrix != null) {
			matrix.setInput(valueMap);
			exportDataAction.setTitleText(streckenprofilChartComposite.getTitle());
		}

		chartSection.setText(streckenprofilChartComposite.getTitle());
		chartSection.layout();

	}

	/**
	 * Führt den Daten-Export des Streckenprofils durch.
	 */
	public void streckenprofilDatenExportieren() {
		if (exportDataAction != null) {
			exportDataAction.run();
		}
	}

	/**
	 * Aktualisiert die Streckenprofil-Komponente derart, dass das Diagramm korrekt dargestellt wird.
	 */
	private void layoutModified() {
		// Gives the chart a fixed size of 700 by 500 and makes that the scrolled container's
		// minimum, so a smaller window shows scrollbars instead of shrinking the chart.
		if (streckenprofilChartComposite != null && !streckenprofilChartComposite.isDisposed()) {
			streckenprofilChartComposite.setSize(700, 500);
			streckenprofilChartContainerComposite.setMinSize(streckenprofilChartComposite.getSize());
			streckenprofilChartContainerComposite.getHorizontalBar().setVisible(true);

			streckenprofilChartContainerComposite.layout(true, true);
			getManagedForm().getForm().setMinSize(getPartControl().getSize());
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSimulation(final OfflineSimulation simulation) {
		if (streckenprofilChartComposite != null) {
			streckenprofilChartComposite.setSimulation(simulation);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	@SuppressWarnings("unchecked")
	public Object getAdapter(final Class adapter) {		
		return super.getAdapter(adapter);
	}

	/**
	 * Erzeugt ein Drucklayout für die Streckenprofildaten.
	 *
	 * @return ein Druckauftrag.
	 */
	public PagePrint getDruckAuftrag() {
		// Builds a print job of two parts in order: the table, then an image of the chart. For the
		// image all axes are made visible and the chart regenerated, then drawn into an image.
		// Afterwards the axes are hidden and the chart regenerated again, so the screen returns to
		// its earlier state.
		final SeriesPrint col = new SeriesPrint();
		col.add(new BigPrint(new ScalePrint(new MatrixGridPrint<SystemObjekt, LinienEigenschaften, OnlineDatum>(matrix))));

    	streckenprofilChartComposite.setAlleAchsenSichtbarkeit(true);
		final ChartCanvas canvas = streckenprofilChartComposite.getChartCanvas();

		canvas.regenerateChart();
		// The image is created on the default printer's device, so its resolution follows the
		// printer rather than the screen.
		final Printer p = new Printer();
		final Image img = new Image(p, canvas.getBounds());
	    final GC gc = new GC(img);
	    canvas.print(gc);
	    gc.dispose();
	    streckenprofilChartComposite.setAlleAchsenSichtbarkeit(false);
	    canvas.regenerateChart();

		// The pixel data are copied out before the image is disposed; the print keeps only the
		// ImageData.
		final ImageData imgData = img.getImageData();
		img.dispose();

		col.add(new BigPrint(new ScalePrint(new ImagePrint(imgData))));

		return new PagePrint(col);
	}

	/**
	 * Liefert den Titel des Diagramms.
	 *
	 * @return der Titel des Diagramms.
	 */
	public String getTitel() {
		return chartComposite.getTitel();
	}

	/**
	* {@inheritDoc}
	 */
	@Override
	public TChart getChart() {
		TChart ret = null;
		
		// The field is read once into a local. Before createFormContent has run it is null, and so
		// is the result.
		ChartComposite tmp = chartComposite;
		if (tmp != null) {
			ret = tmp.getChart();
		}
		return ret;		
	}

	/**
	 * {@inheritDoc}
	*/
	@Override
	public void setGitterlinienAktion(final int type) {
		// Checks the toggle for axis code 1 to 4 and unchecks the others, but only if that toggle
		// is enabled; 0 unchecks all, and any other value or a disabled toggle changes nothing.
		// Only the check marks are set, GitterlinienAktion is not called. Runs on the display
		// thread.
		Display.getDefault().asyncExec(new Runnable() {
			@Override
			public void run() {
				if(type == 1 && actionGitterAussenLinks.isEnabled())
				{
					actionGitterAussenLinks.setChecked(true);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);					
				}
				else if(type == 2 && actionGitterLinks.isEnabled())
				{				
					actionGitterAussenLinks.setChecked(false);	
					actionGitterLinks.setChecked(true);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);									
				}
				else if(type == 3 && actionGitterRechts.isEnabled())
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(true);
					actionGitterRechtsAussen.setChecked(false);									
				}
				else if(type == 4 && actionGitterRechtsAussen.isEnabled())
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(true);					
				}
				else if(type == 0)
				{
					actionGitterAussenLinks.setChecked(false);
					actionGitterLinks.setChecked(false);
					actionGitterRechts.setChecked(false);
					actionGitterRechtsAussen.setChecked(false);					
				}
			}
		});
	}

	
	/**
	 * Hilfklasse um auf neu gezeichnete Chartbereiche zu reagieren
	 *
	 */
	private class PaintActionListener
	implements TActionListener {

	/**
	 * Set by destroy(); checked before queuing and again inside the queued runnable, since
	 * destroy() may come in between.
	 */
	private boolean destroyed = false;
	private Object destroySync = new Object();
	
	public void destroy() {
		synchronized(destroySync) {
			destroyed = true;
		}
	}
	
	
	
		@Override
		public void actionPerformed(final TActionEvent actionEvent) {
			synchronized(destroySync) {
				if(!destroyed) {
					// 2201: Chart wurde neu gezeichnet
					if(actionEvent.isAction(2201)) {
										
						// Axis visibility is read on the chart's thread and the SWT actions are
						// updated on the display thread.
						boolean auLinksVisible = getChart().getAxis(TAxis.AC_Y0).isVisible();
						boolean linksVisible = getChart().getAxis(TAxis.AC_Y1).isVisible();
						boolean rechtsVisible = getChart().getAxis(TAxis.AC_Y2).isVisible();
						boolean auRechtsVisible = getChart().getAxis(TAxis.AC_Y3).isVisible(); 
						
						
						Display.getDefault().asyncExec(new Runnable() {
							@Override
							public void run() {
								if(!destroyed) {									
									// A toggle's enabled state follows its axis visibility. When
									// an axis disappears, a checked grid on it is switched off
									// with code 0 and the toggle is unchecked and disabled; when
									// it appears, the toggle is enabled unchecked. Nothing happens
									// while both already agree.
									if(actionGitterAussenLinks.isEnabled() != auLinksVisible) {
										if(actionGitterAussenLinks.isEnabled()) {										
											if(actionGitterAussenLinks.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterAussenLinks.setChecked(false);
											actionGitterAussenLinks.setEnabled(false);
										}
										else {
											actionGitterAussenLinks.setChecked(false);
											actionGitterAussenLinks.setEnabled(true);
										}
									}

									
									if(actionGitterLinks.isEnabled() != linksVisible) {
										if(actionGitterLinks.isEnabled()) {																				
											if(actionGitterLinks.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterLinks.setChecked(false);
											actionGitterLinks.setEnabled(false);
										}
										else {
											actionGitterLinks.setChecked(false);
											actionGitterLinks.setEnabled(true);
										}
									}
									
									if(actionGitterRechts.isEnabled() != rechtsVisible) {
										if(actionGitterRechts.isEnabled()) {																				
											if(actionGitterRechts.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterRechts.setChecked(false);
											actionGitterRechts.setEnabled(false);
										}
										else {
											actionGitterRechts.setChecked(false);
											actionGitterRechts.setEnabled(true);
										}
									}
									
									if(actionGitterRechtsAussen.isEnabled() != auRechtsVisible) {
										if(actionGitterRechtsAussen.isEnabled()) {																				
											if(actionGitterRechtsAussen.isChecked()) {
												gitterlinienAktion.doGitterlinienAktion(0);
											}
											
											actionGitterRechtsAussen.setChecked(false);
											actionGitterRechtsAussen.setEnabled(false);
										}
										else {
											actionGitterRechtsAussen.setChecked(false);
											actionGitterRechtsAussen.setEnabled(true);
										}
									}
								}														
							}
						});
					}
				}
			}
		}
	}

	/**
	 * Ändert das Aussehen der Text/Button-Zeile der Charts 
	 * @param sektionIndex		Index, der für TAxis#AC_Y0, AC_Y1, 
	 *							AC_Y2 bzw. AC_Y3 von 0 bis 3 geht
	 * @param eingeschaltet true, wenn Einstellungen gesetzt werden sollen, 
	 * 						false, wenn sie ausgeschaltet werden sollen
	 * @param vonWert		Wert fuer den Anfang bei eingeschaltet == true 
	 * @param bisWert		Wert fuer das Ende bei eingeschaltet == true 
	 */
	private void setSektionEinstellungen(
			final int sektionIndex, final boolean eingeschaltet,
			final int vonWert, final int bisWert) {
		// Posted to the display thread because axis events arrive on the chart's thread.
		Display.getDefault().asyncExec( new Runnable() {
			
			@Override
			public void run() {
				_setSektionEinstellungen(sektionIndex, eingeschaltet, vonWert, bisWert);
			}
		});
	}
	
	/**
	 * s. {@link #setSektionEinstellungen(int, boolean, int, int)}, 
	 * nur dass hier im Display-Thread gearbeitet wird
	 */
	private void _setSektionEinstellungen(
			final int sektionIndex, final boolean eingeschaltet,
			final int vonWert, final int bisWert) {
		// Indices outside 0 to 3 are ignored.
		if(sektionIndex < 0 || sektionIndex >= buttonAnwenden.length) {
			return;
		}

		if(!buttonAnwenden[sektionIndex].isDisposed() &&
				!buttonAuto[sektionIndex].isDisposed() ) {
			buttonAnwenden[sektionIndex].setEnabled(eingeschaltet);
			buttonAuto[sektionIndex].setEnabled(eingeschaltet);
		}
		
		// Switched on, the fields show the given range, e.g. 12 and 88; switched off, Von shows 0
		// and Bis is empty.
		if(!textVon[sektionIndex].isDisposed() &&
				!textBis[sektionIndex].isDisposed() ) {
			textVon[sektionIndex].setEnabled(eingeschaltet);
			if(eingeschaltet) {
				textVon[sektionIndex].setText(""+vonWert);
			}
			else {
				textVon[sektionIndex].setText("0");
			}
			textBis[sektionIndex].setEnabled(eingeschaltet);
			if(eingeschaltet) {
				textBis[sektionIndex].setText(""+bisWert);
			}
			else {
				textBis[sektionIndex].setText("");
			}
		}
	}
	
	
	/**
	 * Hilfklasse um auf geänderte Achsenbereiche zu reagieren
	 *
	 */
	private class AxisRangeListener
	implements TActionListener {

		@Override
		public void actionPerformed(TActionEvent actionEvent) {
			// 2401: Achsenbereich wurde bestimmt
			if(actionEvent.isAction(2401)) {
				// The event value holds the computed minimum at index 0 and maximum at index 1; an
				// axis other than AC_Y0 to AC_Y3 leaves axisIndex at -1 and is ignored.
				double[] clip = (double[])actionEvent.getValue();
				int axisIndex = -1;
				TAxis axis = (TAxis)actionEvent.getSource();
				
				if(axis.isAxis(TAxis.AC_Y0)) {
					axisIndex = 0;
				}
				else if(axis.isAxis(TAxis.AC_Y1)) {
					axisIndex = 1;
				}
				else if(axis.isAxis(TAxis.AC_Y2)) {
					axisIndex = 2;
				}
				else if(axis.isAxis(TAxis.AC_Y3)) {
					axisIndex = 3;
				}
				
				
				if(axisIndex != -1) {
					AchsenBeschreibung beschreibung = holeAchsenBeschreibungAusDiagrammEigenschaften(axis);
					if(beschreibung != null) {
						// Die Bereichsangaben an der Achse durch 
						// die Werte aus den Diagrammeigenschaften ueberschreiben
						clip[0] = beschreibung.getMinimum();
						clip[1] = beschreibung.getMaximum();
					}

					// NaN in either bound switches the panel off. Otherwise the range is widened
					// to whole numbers, so 12.3 to 87.1 becomes 12 to 88.
					if(Double.isNaN(clip[0]) || Double.isNaN(clip[1])) {
						setSektionEinstellungen(axisIndex, false, 0, 0);
					}
					else {
						
						int vonWert = (int)Math.floor(clip[0]);
						int bisWert = (int)Math.ceil(clip[1]);
						
						setSektionEinstellungen(axisIndex, true, vonWert, bisWert);
					}
					getChart().repaint(false);
				}
			}
		}		
	}
	
	/**
	 * Holt den zu einem Fahrstreifen gehoerigen 
	 * Messquerschnitt.
	 * @param fs zu Fahrstreifen
	 * @return den Messquerschnitt oder null
	 */
	public SystemObject holeMqVonFs(SystemObject fs){
		// Scans every measuring cross section in the data model and returns the first whose
		// FahrStreifen set holds an object with the lane's pid, or null if none does. The scan is
		// repeated on every call.
		SystemObjectType mq = fs.getDataModel().getType("typ.messQuerschnittAllgemein");
		List<SystemObject> mqList = mq.getElements();
		SystemObject re = null;
		for (SystemObject so : mqList) {
			ConfigurationObject co = (ConfigurationObject)so;
			NonMutableSet set = co.getNonMutableSet("FahrStreifen");
			if(set != null){
				List<SystemObject> liste = set.getElements();
				Iterator<SystemObject> iterator = liste.iterator();
				while (iterator.hasNext()) {
					SystemObject systemObject = iterator.next();
					if(systemObject.getPid().equals(fs.getPid())){
						re = so;
						break;
					}
				}
				if(re != null){
					break;
				}
			}
		}
		
		return re;
	}

	/**
	 * @return the chartComposite
	 */
	public ChartComposite getChartComposite() {
		return chartComposite;
	}

	/**
	 * @param chartComposite the chartComposite to set
	 */
	public void setChartComposite(ChartComposite chartComposite) {
		this.chartComposite = chartComposite;
	}

	/**
	 * Stellt anhand der benutzten Serien fest, welche Achsenbeschreibung eines
	 * der im Modell hinterlegten Diagrammeigenschaften am besten geeignet ist.
	 *
	 * @param axis Y-Achse des zu behandelnden Diagramms.
	 * @return       Achsenbeschreibung oder null.
	 */
	private AchsenBeschreibung holeAchsenBeschreibungAusDiagrammEigenschaften(TAxis axis) {
		// The first series on the axis whose unit symbol is one of the six known units decides,
		// e.g. "km/h" selects the speed axis description; an axis without such a series gives
		// null.
		TSeries[] seriesList = axis.getSeriesList();
		AchsenBeschreibung achsenBeschreibung = null;
		DiagrammEigenschaften chartProperties = _modell.getChartProperties();

		for (TSeries tSeries : seriesList) {
			String unitSymbol = tSeries.getUnitSymbol();
			if (unitSymbol.equals("PkwE/km")) {
				achsenBeschreibung = chartProperties.getYAxisBemessungsverkehrsdichte();
			} else if (unitSymbol.equals("PkwE/h")) {
				achsenBeschreibung = chartProperties.getYAxisBemessungsverkehrsstaerke();
			} else if (unitSymbol.equals("km/h")) {
				achsenBeschreibung = chartProperties.getYAxisTypeGeschwindigkeit();
			} else if (unitSymbol.equals("Fz/h")) {
				achsenBeschreibung = chartProperties.getYAxisTypAnzahl();
			} else if (unitSymbol.equals("Fz/km")) {
				achsenBeschreibung = chartProperties.getYAxisFahrezeugdichte();
			} else if (unitSymbol.equals("%")) {
				achsenBeschreibung = chartProperties.getYAxisLKWAnteil();
			}
			if (achsenBeschreibung != null) {
				return achsenBeschreibung;
			}
		}
		return null;
	}
}
