/*
 * Turns route-profile events for one editor into series, legends and picture or text state bars on
 * a TChart. Event handling is routed to the Swing event thread. Configuration events rebuild the
 * DatenreiheVerwaltung managers and lay out the side legend; graphic events restyle one manager,
 * or every speed-limit manager; diagram-data events are first reduced to differences against the
 * previous data and then fed into series or state bars. Each manager creates its TSeries lazily
 * and keeps its last data and styling, so a hidden series can be recreated and refilled. When no
 * series is visible, a placeholder series keeps the kilometre axis spanning the configured range.
 * Data whose name has neither a manager nor a state bar is dropped, so configuration must arrive
 * first.
 */
package de.aldenor.buv.plugin.streckenprofil.sts.a8.diagram;

import com.evverel.sts.chart.control.AbscissaImage;
import com.evverel.sts.chart.control.AbscissaLabel;
import com.evverel.sts.chart.control.AbscissaPanel;
import com.evverel.sts.chart.control.TAxis;
import com.evverel.sts.chart.control.TChart;
import com.evverel.sts.chart.control.TSeries;
import com.evverel.sts.chart.control.event.TActionEvent;
import com.evverel.sts.chart.control.event.TActionListener;
import com.evverel.sts.chart.control.format.defaults.TDecimalFormat;
import com.evverel.sts.chart.control.format.interfaces.TFormat;
import com.evverel.sts.chart.control.graphics.interfaces.TGraphicsSettings;
import com.evverel.sts.chart.control.label.defaults.TPdfCapableLabel;
import com.evverel.sts.chart.control.label.defaults.TRenderableLabel;
import com.evverel.sts.chart.control.label.interfaces.TAxisLabelSize;
import com.evverel.sts.chart.control.label.interfaces.TRenderableComponent;
import com.evverel.sts.chart.control.layout.DynamicBorderLayout;
import com.evverel.sts.chart.control.layout.TableLayout;
import com.evverel.sts.chart.control.legend.interfaces.TSeriesLegendAgent;
import com.evverel.sts.chart.control.series.defaults.TDefaultSeriesBreakRenderer;
import com.evverel.sts.chart.control.series.defaults.TDefaultSeriesMarkerRenderer;
import com.evverel.sts.chart.control.series.defaults.TSeriesBarsRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesLinesRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesQuantizedLinesRenderSettings;
import com.evverel.sts.chart.control.series.defaults.TSeriesStackedBarsRenderSettings;
import com.evverel.sts.chart.control.series.interfaces.TSeriesGroup;
import com.evverel.sts.chart.control.series.interfaces.TSeriesMarkerRenderer;
import com.evverel.sts.chart.control.series.interfaces.TSeriesRenderSettings;
import com.evverel.sts.chart.control.tooltip.interfaces.TToolTipFormat;
import com.evverel.sts.chart.control.utilities.CPairHolder;
import com.evverel.sts.chart.impl.layout.TFlowLayout;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilDaten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilToolTipDecoration;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateEvent;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDiagrammData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;

import java.awt.BasicStroke;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.RenderingHints;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.GregorianCalendar;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

/**
 * Zwischenschicht zwischen dem Streckenprofil und dem Diagramm
 */
public class StreckenProfilZuDiagrammZwischenschicht2 implements IStreckenProfilDataUpdateListener {
	/**
	 * Base caption of the x axis; erzeugeDatenreihen appends the direction of travel built from
	 * streckenBezeichnung.
	 */
	private static final String X_ACHSE_BESCHRIFTUNG = "Kilometrierung [km]";

	private TChart diagramm = null;

	private JPanel xAchseBeschriftungPanel = null;

	private TPdfCapableLabel xAchseBeschriftung = null;

	/**
	 * Managers in configuration order: speed limits first, then traffic data, then environment
	 * values. erzeugeDatenreihen rebuilds this list, and the visibility listener scans it.
	 */
	private Vector datenreihen = new Vector();

	/**
	 * Maps a series name to its manager; setDaten uses it to route incoming data, and names not
	 * found here are tried as state bars.
	 */
	private Hashtable datenreihenSammlung = new Hashtable();

	/**
	 * Maps a series name to its sort number; read when a series is inserted into a series group,
	 * so the order inside a group follows the configuration order.
	 */
	private Hashtable datenreihenSortierungSammlung = new Hashtable();

	private TFlowLayout legendenLayout = null;

	private JPanel legendenAnzeige = null;

	/**
	 * Filled by datenreiheAktualisieren during a rebuild, with each legend added once;
	 * erzeugeDatenreihen reads it to align column widths and empties it at the end.
	 */
	private Vector legendenListe = null;

	private JPanel streckenProfilAnzeige = null;
	
	/**
	 * One stacked-bar series group per unit symbol, created on first use by getDatenreiheGruppe.
	 */
	private Hashtable gestapelteBalkenDatenreihenGruppeSammlung = null;

	/**
	 * Group for representation kind 2 (bars); kind 1 uses the line group and kind 4 the
	 * quantized-line group, as the switches in setGrafischeEigenschaften show.
	 */
	private TSeriesGroup balkenDatenreihenGruppe = null;

	private TSeriesGroup linienDatenreihenGruppe = null;
	
	/**
	 * Holds speed-limit series, which datenreiheAktualisieren always gives representation kind 4.
	 */
	private TSeriesGroup quantisierteLinienDatenreihenGruppen = null;
	
	/**
	 * Managers of speed-limit series; a graphic change addressed to any one of them is applied to
	 * all of them.
	 */
	private Vector geschwindigkeitBeschraenkungDatenreiheVerwaltungListe = null;
	
	/**
	 * All state bars in creation order, passed to AbscissaPanel.finalizeLabels and scanned for
	 * visibility.
	 */
	private Vector zustaendeAnzeigeLeistenListe = null;
	
	/**
	 * Maps the element type's getType() string to a Tupel of element type and state bar; the same
	 * key is used for configuration switches and incoming data.
	 */
	private Hashtable zustaendeAnzeigeLeisten = null;

	/**
	 * Title without the timestamp; setDaten appends the time to this base text, so it must never
	 * be null.
	 */
	private String titel = null;

	/**
	 * Starts at the smallest long, so the first real timestamp is always newer and gets shown.
	 */
	private long letzterZeitstempel = Long.MIN_VALUE;

	private SimpleDateFormat datumZeitFormatierer = new SimpleDateFormat(
			"dd.MM.yyyy HH:mm:ss");

	private GregorianCalendar kalender = new GregorianCalendar();

	private TPdfCapableLabel titelAnzeige = null;

	/**
	 * Clone of the last applied configuration; erzeugeDatenreihen ignores a configuration equal to
	 * it.
	 */
	private StreckenProfilKonfigurationData aktuelleKonfiguration = null;

	private StreckenProfilKmLegende kmLegende = null;

	/**
	 * Placeholder series that exists only while no real series is shown;
	 * fuegePseudoDatenreiheHinzu creates it and entfernePseudoDatenreihe destroys it.
	 */
	private TSeries pseudoDatenreihe = null;

	/**
	 * The four line widths 1 to 4; they are the keys of the four tables below.
	 */
	private static Integer[] LINIEN_DICKEN_WERTE = null;

	/**
	 * Dash arrays for dashed lines per line width, alternating drawn and gap length as BasicStroke
	 * expects; width 2 gives 9 drawn, 6 gap.
	 */
	private static final Hashtable LINIEN_ART_STRICHE_WERTE = new Hashtable();

	/**
	 * Dash arrays for dotted lines per line width; width 3 gives 1 drawn, 6 gap.
	 */
	private static final Hashtable LINIEN_ART_PUNKTE_WERTE = new Hashtable();

	/**
	 * Dash arrays for dot-dash lines per width: dot, gap, dash, gap; width 1 gives 2, 3, 7, 3.
	 */
	private static final Hashtable LINIEN_ART_PUNKT_STRICH_WERTE = new Hashtable();
	
	/**
	 * Stroke width of the marker fill settings per line width: widths 1 and 2 give 1, widths 3 and
	 * 4 give 2.
	 */
	private static final Hashtable KNOTEN_LINIEN_DICKE_WERTE = new Hashtable();
	
	/**
	 * Marker size per line width, 8 to 11; also used as the size of the gap renderer.
	 */
	private static final Hashtable KNOTEN_GROESSE_WERTE = new Hashtable();

	/**
	 * Shared by every real series; created in the constructor.
	 */
	private TActionListener sichtbarkeitDatenreiheZuhoerer = null;
	
	/**
	 * Legend shared by all speed-limit series whose descriptor asks for a common legend; created
	 * by the first such manager.
	 */
	private StreckenProfilGeschwindigkeitBeschraenkungLegende geschwindigkeitBeschraenkungLegende = null;
	
	private String streckenBezeichnung = null;
	
	private String editor = null;
	
	/**
	 * Full data of the previous diagram event; the next event is reduced to its differences
	 * against this.
	 */
	private StreckenProfilDiagrammData letzteStreckenProfilDiagrammDaten = null;
	
	/**
	 * Side legend with a spacer on top; setSideLegendVisible adds it to the chart or removes it.
	 */
	private JPanel legendenMitAbstandAnzeige = null;

	static {
		// Builds the width keys and fills the per-width lookup tables once per class load.
		LINIEN_DICKEN_WERTE = new Integer[] { new Integer(1), new Integer(2),
				new Integer(3), new Integer(4) };

		LINIEN_ART_STRICHE_WERTE.put(LINIEN_DICKEN_WERTE[0], new float[] { 7f,
				5f });
		LINIEN_ART_STRICHE_WERTE.put(LINIEN_DICKEN_WERTE[1], new float[] { 9f,
				6f });
		LINIEN_ART_STRICHE_WERTE.put(LINIEN_DICKEN_WERTE[2], new float[] { 11f,
				8f });
		LINIEN_ART_STRICHE_WERTE.put(LINIEN_DICKEN_WERTE[3], new float[] { 13f,
				9f });

		LINIEN_ART_PUNKTE_WERTE.put(LINIEN_DICKEN_WERTE[0], new float[] { 2f,
				2f });
		LINIEN_ART_PUNKTE_WERTE.put(LINIEN_DICKEN_WERTE[1], new float[] { 1f,
				4f });
		LINIEN_ART_PUNKTE_WERTE.put(LINIEN_DICKEN_WERTE[2], new float[] { 1f,
				6f });
		LINIEN_ART_PUNKTE_WERTE.put(LINIEN_DICKEN_WERTE[3], new float[] { 1f,
				8f });

		LINIEN_ART_PUNKT_STRICH_WERTE.put(LINIEN_DICKEN_WERTE[0], new float[] {
				2f, 3f, 7f, 3f });
		LINIEN_ART_PUNKT_STRICH_WERTE.put(LINIEN_DICKEN_WERTE[1], new float[] {
				1f, 4f, 9f, 4f });
		LINIEN_ART_PUNKT_STRICH_WERTE.put(LINIEN_DICKEN_WERTE[2], new float[] {
				1f, 6f, 11f, 6f });
		LINIEN_ART_PUNKT_STRICH_WERTE.put(LINIEN_DICKEN_WERTE[3], new float[] {
				1f, 8f, 13f, 8f });

		KNOTEN_LINIEN_DICKE_WERTE.put(LINIEN_DICKEN_WERTE[0], new Integer(1));
		KNOTEN_LINIEN_DICKE_WERTE.put(LINIEN_DICKEN_WERTE[1], new Integer(1));
		KNOTEN_LINIEN_DICKE_WERTE.put(LINIEN_DICKEN_WERTE[2], new Integer(2));
		KNOTEN_LINIEN_DICKE_WERTE.put(LINIEN_DICKEN_WERTE[3], new Integer(2));

		KNOTEN_GROESSE_WERTE.put(LINIEN_DICKEN_WERTE[0], new Integer(8)); 
		KNOTEN_GROESSE_WERTE.put(LINIEN_DICKEN_WERTE[1], new Integer(9)); 
		KNOTEN_GROESSE_WERTE.put(LINIEN_DICKEN_WERTE[2], new Integer(10)); 
		KNOTEN_GROESSE_WERTE.put(LINIEN_DICKEN_WERTE[3], new Integer(11)); 
	}

	/**
	 * Builds the chart, its x axis, the series groups, the state bars above and below the plot,
	 * the title, the x-axis caption and the side legend, and places them in the chart component.
	 * No series exist until a configuration event arrives.
	 */
	public StreckenProfilZuDiagrammZwischenschicht2(String ersterTitel, String editor, String streckenBezeichnung) {
		this.streckenBezeichnung = streckenBezeichnung;
		this.editor = editor;
		
		long exceptionalCases = 1L;

		diagramm = new TChart(exceptionalCases);

		// Shapes are drawn with antialiasing and quality settings, while text antialiasing is
		// switched off.
		Hashtable renderingHints = new Hashtable();
		renderingHints.put(RenderingHints.KEY_ALPHA_INTERPOLATION,
 						   RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY);
		renderingHints.put(RenderingHints.KEY_ANTIALIASING,
 						   RenderingHints.VALUE_ANTIALIAS_ON);
		renderingHints.put(RenderingHints.KEY_COLOR_RENDERING,
 						   RenderingHints.VALUE_COLOR_RENDER_QUALITY);
		renderingHints.put(RenderingHints.KEY_DITHERING,
 						   RenderingHints.VALUE_DITHER_DISABLE);
		renderingHints.put(RenderingHints.KEY_FRACTIONALMETRICS,
 						   RenderingHints.VALUE_FRACTIONALMETRICS_ON);
		renderingHints.put(RenderingHints.KEY_INTERPOLATION, 
				   		   RenderingHints.VALUE_INTERPOLATION_BICUBIC);
		renderingHints.put(RenderingHints.KEY_RENDERING, 
 						   RenderingHints.VALUE_RENDER_QUALITY);
		renderingHints.put(RenderingHints.KEY_TEXT_ANTIALIASING,
		 				   RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
		diagramm.setRenderingHints(renderingHints);

		// Reacts when a series reports action 2100: if afterwards no managed series is visible,
		// the placeholder series is added and the chart refreshed, so the axis keeps its range.
		this.sichtbarkeitDatenreiheZuhoerer = new TActionListener() {
			public void actionPerformed(TActionEvent actionEvent) {
				if (actionEvent.isAction(2100)) {
					boolean datenreiheSichtbar = false;
					for (int i = 0; i < datenreihen.size(); i++) {
						if (((DatenreiheVerwaltung) datenreihen.elementAt(i))
								.isVisible()) {
							datenreiheSichtbar = true;
							break;
						}
					}
					if (!datenreiheSichtbar) {
						fuegePseudoDatenreiheHinzu(
								aktuelleKonfiguration.getStartKm(),
								aktuelleKonfiguration.getEndeKm());
						aktualisiereDiagramm();
					}
				}
			}
		};

		// Kilometre labels come from TKmFormatierung and are turned by 90 degrees; the axis header
		// stays empty because xAchseBeschriftung below the plot carries the caption.
		diagramm.getAxis(TAxis.AC_X).setLabelFormat(new TKmFormatierung());
		diagramm.getAxis(TAxis.AC_X).setLabelRotation(90);
		diagramm.getAxis(TAxis.AC_X).setHeader("");

		this.xAchseBeschriftungPanel = new JPanel();
		this.xAchseBeschriftungPanel.setLayout(new BorderLayout());
		this.xAchseBeschriftungPanel.setBackground(this.diagramm
				.getChartComponent().getBackground());

		this.xAchseBeschriftung = new TPdfCapableLabel();
		this.xAchseBeschriftung.setHorizontalAlignment(SwingConstants.CENTER);
		this.xAchseBeschriftung.setFont(this.diagramm.getBaseFont());
		this.xAchseBeschriftung.setBackground(this.diagramm.getChartComponent()
				.getBackground());

		this.xAchseBeschriftungPanel.add(this.xAchseBeschriftung,
				BorderLayout.CENTER);

		// Stacked-bar groups start empty because they are made per unit; the bar, line and
		// quantized-line groups exist from the start.
		this.gestapelteBalkenDatenreihenGruppeSammlung = new Hashtable();
		this.balkenDatenreihenGruppe = this.diagramm
				.addSeriesGroup(2);
		this.linienDatenreihenGruppe = this.diagramm
				.addSeriesGroup(1);
		this.quantisierteLinienDatenreihenGruppen = this.diagramm
				.addSeriesGroup(4);

		this.geschwindigkeitBeschraenkungDatenreiheVerwaltungListe = new Vector();

		this.streckenProfilAnzeige = new JPanel();
		this.streckenProfilAnzeige.setLayout(new BorderLayout(3, 3));

		// A null first title becomes the empty string, because setDaten and erzeugeDatenreihen
		// call methods on titel.
		this.titel = ersterTitel != null ? ersterTitel : "";
		this.titelAnzeige = new TPdfCapableLabel(this.titel != null ? this.titel
				: "");

        this.titelAnzeige.setOpaque(true);
        this.titelAnzeige.setBackground(this.diagramm.getChartComponent()
                .getBackground());
        this.titelAnzeige.setHorizontalAlignment(SwingConstants.CENTER);
        this.titelAnzeige
                .setFont(this.diagramm.getBaseFont().deriveFont(Font.BOLD,
                        this.diagramm.getBaseFont().getSize2D() * 1.5f));

        this.zustaendeAnzeigeLeistenListe = new Vector();
        this.zustaendeAnzeigeLeisten = new Hashtable();
        JPanel abszisseAnzeigeOben = new JPanel();
        JPanel abszisseAnzeigeUnten = new JPanel();
		abszisseAnzeigeOben.setBackground(this.diagramm.getChartComponent().getBackground());
		abszisseAnzeigeUnten.setBackground(this.diagramm.getChartComponent().getBackground());

        // Builds one state bar per picture type that yields a maximum size; types without a size
        // get no bar and their data is later ignored.
        int anzahlBildzeichenTypen = StreckenProfilKonfigurationData.BezeichnungBildzeichenTypen
                .numberOfEntities();
        if (anzahlBildzeichenTypen > 0) {
            Vector zustaendeAnzeigeListeAlle = new Vector();
            Vector zustaendeAnzeigeListeOben = new Vector();
            Vector zustaendeAnzeigeListeUnten = new Vector();
            StreckenProfilBilderTexteHinweistexteFormatierer _formatierer = new StreckenProfilBilderTexteHinweistexteFormatierer();
            for (int i = 0; i < anzahlBildzeichenTypen; i++) {
            	StreckenProfilKonfigurationData.BildzeichenTypKonfiguration bildzeichenTypKonfiguration = StreckenProfilKonfigurationData.BezeichnungBildzeichenTypen
                        .get(i).getBildzeichenTypKonfiguration();
                Dimension maximaleGroesse = null;
                // For picture types, the size is the largest image over all contents of the
                // element type; if the type has no contents, it gets no bar.
                if (bildzeichenTypKonfiguration.getBildTyp() == StreckenProfilKonfigurationData.BildTyp.BILD) {
                    List inhalteZeichen = StreckenProfilInhaltTyp.getInhalteAusElementTyp(bildzeichenTypKonfiguration.getElementTyp());
                    List fahrtRichtungen = null;
                    // For the three WZG element types, images of both directions SW and NO enter
                    // the maximum size; for other types the direction list stays null.
                    if (bildzeichenTypKonfiguration.getElementTyp().equals(
                            StreckenProfilElementTyp.WZG_A)
                            || bildzeichenTypKonfiguration.getElementTyp()
                                    .equals(StreckenProfilElementTyp.WZG_B)
                            || bildzeichenTypKonfiguration.getElementTyp()
                                    .equals(StreckenProfilElementTyp.WZG_C)) {
                        fahrtRichtungen = new ArrayList();
                        fahrtRichtungen.add(StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.SW);
                        fahrtRichtungen.add(StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.NO);
                    }
                    if (inhalteZeichen.size() > 0) {
                        maximaleGroesse = StreckenProfilBildverwaltung
                                .getMaximaleBildgroesse(bildzeichenTypKonfiguration.getElementTyp(), inhalteZeichen, fahrtRichtungen);
                    }
                } else if (bildzeichenTypKonfiguration.getBildTyp() == StreckenProfilKonfigurationData.BildTyp.TEXT) {
                    // A text type gets a bar only if its contents may overlap and it has dynamic
                    // height; it then starts with size 0 by 0.
                    if (bildzeichenTypKonfiguration.isInhalteUeberlappen()) {
                        if (bildzeichenTypKonfiguration.isDynamischeHoehe()) {
                            maximaleGroesse = new Dimension(0, 0);
                        }
                    }
                }
                if (maximaleGroesse != null) {
                    AbscissaPanel zustaendeAnzeige = null;
                    // Overlapping bars are built from the height alone; the other kind gets the
                    // full maximum size.
                    if (bildzeichenTypKonfiguration.isInhalteUeberlappen()) {
                        zustaendeAnzeige = new AbscissaPanel(maximaleGroesse.height,
                                0, 3, 1,
                                bildzeichenTypKonfiguration.isAusdehnungAuswerten());
                    } else {
                        zustaendeAnzeige = new AbscissaPanel(8,
                                maximaleGroesse,
                                0, 3, 1, bildzeichenTypKonfiguration.isAusdehnungAuswerten());
                    }
                    zustaendeAnzeige.setToolTipFormat(_formatierer);
                	// Each bar goes to the upper or the lower stack, and into the list of all
                	// bars, which is finalized in one call.
                	if (bildzeichenTypKonfiguration.isObenAnordnen()) {
                		zustaendeAnzeigeListeOben.add(zustaendeAnzeige);
                	} else {
                		zustaendeAnzeigeListeUnten.add(zustaendeAnzeige);
                	}
                    zustaendeAnzeigeListeAlle.add(zustaendeAnzeige);

                    this.zustaendeAnzeigeLeistenListe.add(zustaendeAnzeige);
                    this.zustaendeAnzeigeLeisten.put(bildzeichenTypKonfiguration.getElementTyp().getType(), new Tupel(bildzeichenTypKonfiguration.getElementTyp(), zustaendeAnzeige));
                }
            }

            // Lays the upper bars out as one column with one row per bar, each placed with
            // constraint "0, i" in creation order.
            if (zustaendeAnzeigeListeOben.size() > 0) {
            	double[] rows = new double[zustaendeAnzeigeListeOben.size()];
            	for (int i = 0; i < zustaendeAnzeigeListeOben.size(); i++) {
            		rows[i] = -2.0;
            	}
                double[][] rowLayoutDefinition = { { -1.0 },
                        rows };
                abszisseAnzeigeOben.setLayout(new TableLayout(rowLayoutDefinition));

            	for (int i = 0; i < zustaendeAnzeigeListeOben.size(); i++) {
            		AbscissaPanel zustaendeAnzeige = (AbscissaPanel) zustaendeAnzeigeListeOben.elementAt(i);
                    this.diagramm.attachAbscissaPanel(zustaendeAnzeige);
                    abszisseAnzeigeOben.add(zustaendeAnzeige, "0, " + i);
            	}
            }
            // Same layout for the bars below the plot.
            if (zustaendeAnzeigeListeUnten.size() > 0) {
            	double[] rows = new double[zustaendeAnzeigeListeUnten.size()];
            	for (int i = 0; i < zustaendeAnzeigeListeUnten.size(); i++) {
            		rows[i] = -2.0;
            	}
                double[][] rowLayoutDefinition = { { -1.0 },
                        rows };
                abszisseAnzeigeUnten.setLayout(new TableLayout(rowLayoutDefinition));

            	for (int i = 0; i < zustaendeAnzeigeListeUnten.size(); i++) {
            		AbscissaPanel zustaendeAnzeige = (AbscissaPanel) zustaendeAnzeigeListeUnten.elementAt(i);
                    this.diagramm.attachAbscissaPanel(zustaendeAnzeige);
                    abszisseAnzeigeUnten.add(zustaendeAnzeige, "0, " + i);
            	}
            }

            // Finalized only when at least one bar exists; erzeugeDatenreihen and setDaten
            // finalize again after changes.
            if (zustaendeAnzeigeListeAlle.size() > 0) {
        		AbscissaPanel.finalizeLabels(this.diagramm, zustaendeAnzeigeListeAlle);
            }
        }

        // Gap in pixels between title and upper bars, and between lower bars and the axis caption;
        // it is also added to the legend spacer.
        final int titelAbstand = 10;

        JPanel titelAbszisseAnzeige = new JPanel();
        titelAbszisseAnzeige.setLayout(new BorderLayout(0, titelAbstand));
        titelAbszisseAnzeige.setBackground(this.diagramm.getChartComponent()
                .getBackground());
        titelAbszisseAnzeige.add(this.titelAnzeige, BorderLayout.NORTH);
        titelAbszisseAnzeige.add(abszisseAnzeigeOben, BorderLayout.CENTER);

        // The title sits above the upper state bars in the chart cell given by "1, 0".
        this.diagramm.getChartComponent().add(titelAbszisseAnzeige, "1, 0");

        JPanel xAchseAbszisseBeschriftungAnzeige = new JPanel();
        xAchseAbszisseBeschriftungAnzeige.setLayout(new DynamicBorderLayout(0,
                titelAbstand));
        xAchseAbszisseBeschriftungAnzeige.setBackground(this.diagramm
                .getChartComponent().getBackground());
        xAchseAbszisseBeschriftungAnzeige.add(abszisseAnzeigeUnten,
                BorderLayout.NORTH);
        xAchseAbszisseBeschriftungAnzeige.add(this.xAchseBeschriftungPanel,
                BorderLayout.CENTER);

        // Lower state bars sit above the x-axis caption in the cell given by "1, 2".
        this.diagramm.getChartComponent()
                .add(xAchseAbszisseBeschriftungAnzeige, "1, 2");

        // The spacer height below is the title height plus the gap, so the legend starts level
        // with the upper edge of the plot area.
        this.legendenMitAbstandAnzeige = new JPanel();
        this.legendenMitAbstandAnzeige.setLayout(new BorderLayout());
        JPanel abstandAnzeige = new JPanel();
        abstandAnzeige.setBackground(this.diagramm.getChartComponent().getBackground());
        // Hoehe des Titels mit einem Mustertext bestimmen, damit die Legende buendig beginnt
        this.titelAnzeige.setText("\u00cag_");
        abstandAnzeige.setPreferredSize(new Dimension(1, this.titelAnzeige
                .getPreferredSize().height + titelAbstand));
        this.titelAnzeige.setText("");
        this.legendenMitAbstandAnzeige.add(abstandAnzeige, BorderLayout.NORTH);
        this.legendenAnzeige = new JPanel();
        this.legendenAnzeige.setOpaque(false);
        this.legendenAnzeige.setBorder(BorderFactory.createEmptyBorder(0, 20,
                0, 0));
        // Legends are stacked vertically with spacing 25; the border keeps 20 pixels on the left.
        this.legendenLayout = new TFlowLayout(SwingConstants.VERTICAL, 25, 0);
        this.legendenLayout.addHeightSnatcher(abstandAnzeige);
        this.legendenAnzeige.setLayout(this.legendenLayout);
        this.legendenMitAbstandAnzeige.add(this.legendenAnzeige, BorderLayout.CENTER);
        this.legendenMitAbstandAnzeige.setBackground(this.diagramm.getChartComponent()
				.getBackground());
        // The same constraint string is used by setSideLegendVisible when it adds the legend
        // again.
        this.diagramm.getChartComponent().add(this.legendenMitAbstandAnzeige,
                "2, 0, 2, 2");

        this.legendenListe = new Vector();

        // Kilometre legend; it is shown only when at least one series legend exists.
        this.kmLegende = new StreckenProfilKmLegende(this.diagramm.getBaseFont());
        
        this.streckenProfilAnzeige.setBackground(this.diagramm.getChartComponent().getBackground());
        // streckenProfilAnzeige is the outer panel that getStreckenProfilAnzeige hands out.
        this.streckenProfilAnzeige.add(this.diagramm.getChartComponent(),
                BorderLayout.CENTER);
	}

	/**
	 * Releases the chart; the instance should not be used afterwards.
	 */
	public void destroy() {
		this.diagramm.destroy();
	}

	public TChart getChart() {
		return this.diagramm;
	}
	
	/**
	 * Adds or removes the side legend later on the event thread. Before adding, it checks whether
	 * the legend is already a child, so repeated calls with true do not add it twice.
	 */
	public void setSideLegendVisible(boolean visible) {
		if (visible) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					Component[] components = StreckenProfilZuDiagrammZwischenschicht2.this.diagramm.getChartComponent().getComponents();
					boolean found = false;
					if (components != null) {
						for (int i = 0; i < components.length; i++) {
							if (components[i] == StreckenProfilZuDiagrammZwischenschicht2.this.legendenMitAbstandAnzeige) {
								found = true;
								break;
							}
						}
					}
					if (!found) {
						StreckenProfilZuDiagrammZwischenschicht2.this.diagramm.getChartComponent().add(StreckenProfilZuDiagrammZwischenschicht2.this.legendenMitAbstandAnzeige, "2, 0, 2, 2");
						StreckenProfilZuDiagrammZwischenschicht2.this.diagramm.getChartComponent().validate();
					}
				}
			});
		} else {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					StreckenProfilZuDiagrammZwischenschicht2.this.diagramm.getChartComponent().remove(StreckenProfilZuDiagrammZwischenschicht2.this.legendenMitAbstandAnzeige);
					StreckenProfilZuDiagrammZwischenschicht2.this.diagramm.getChartComponent().validate();
				}
			});
		}
	}
	
	/**
	 * Returns the stacked-bar group for a unit symbol and creates it on first request, so stacked
	 * bars of different units never share a group.
	 */
	private TSeriesGroup getDatenreiheGruppe(String einheitenzeichen) {
		TSeriesGroup ret = (TSeriesGroup) this.gestapelteBalkenDatenreihenGruppeSammlung.get(einheitenzeichen);
		if (ret == null) {
			ret = this.diagramm.addSeriesGroup(0, 3);
			this.gestapelteBalkenDatenreihenGruppeSammlung.put(einheitenzeichen, ret);
		}
		return ret;
	}

	public JPanel getStreckenProfilAnzeige() {
		return this.streckenProfilAnzeige;
	}

	/**
	 * Entry point for data events. Only events whose editor matches this instance's editor are
	 * handled, and the work goes to the event thread through bearbeiteAufgabe.
	 */
	public void streckenProfilDataUpdate(StreckenProfilDataUpdateEvent e) {
		IStreckenProfilDaten daten = e.getStreckenProfilDaten();
		if (daten instanceof StreckenProfilKonfigurationData) {
            final StreckenProfilKonfigurationData data = (StreckenProfilKonfigurationData) daten;
			if (data.getEditor().equals(this.editor.toString())) {
				bearbeiteAufgabe(new Runnable() {
	                public void run() {
	                    erzeugeDatenreihen(data);
	        			aktualisiereDiagramm();
	                }
	            });
			}
		} else if (daten instanceof StreckenProfilGrafischeEigenschaftenData) {
            final StreckenProfilGrafischeEigenschaftenData data = (StreckenProfilGrafischeEigenschaftenData) daten;
			if (data.getEditor().equals(this.editor.toString())) {
				bearbeiteAufgabe(new Runnable() {
	                public void run() {
	                    // The return value is not used; the chart is refreshed in every case.
	                    if (setGrafischeEigenschaften(data)) {
	                    }
	        			aktualisiereDiagramm();
	                }
	            });
			}
		} else if (daten instanceof StreckenProfilDiagrammData) {
			StreckenProfilDiagrammData temp = (StreckenProfilDiagrammData)daten;
			if (temp.getEditor().equals(this.editor.toString())) {
				// The difference is computed on the calling thread, and the full data is stored at
				// once, so consecutive events are compared in arrival order even if their tasks
				// run later.
				final StreckenProfilDiagrammData differenzdaten = StreckenProfilDiagrammData.erzeugeDifferenzdaten(this.letzteStreckenProfilDiagrammDaten, (StreckenProfilDiagrammData) daten);
				this.letzteStreckenProfilDiagrammDaten = (StreckenProfilDiagrammData)daten;
				bearbeiteAufgabe(new Runnable() {
	                public void run() {
	                	// Errors while applying data are printed and swallowed, so one bad event
	                	// does not stop later tasks.
	                	try {
	                		StreckenProfilZuDiagrammZwischenschicht2.this.setDaten(differenzdaten);
	                		StreckenProfilZuDiagrammZwischenschicht2.this.aktualisiereDiagramm();
	                	} catch (Throwable t) {
	                		t.printStackTrace();
	                	}
	                }
	            });
			}
		}
	}
	
	/**
	 * Runs the task immediately when already on the Swing event thread, otherwise queues it; so a
	 * task never blocks the caller on another thread.
	 */
	private void bearbeiteAufgabe(Runnable aufgabe) {
	    if (SwingUtilities.isEventDispatchThread()) {
	        aufgabe.run();
	    } else {
	        SwingUtilities.invokeLater(aufgabe);
	    }
	}

	/**
	 * Pushes the changed series data into the chart first, then repaints.
	 */
	private void aktualisiereDiagramm() {
		this.diagramm.updateData(false);

		this.diagramm.repaint(false);
	}

	/**
	 * Rebuilds series managers, legends, axis range and state-bar visibility from a configuration.
	 * It returns true only when the configuration was applied, which requires it to be non-null,
	 * to differ from the current one and to belong to this editor.
	 */
	private boolean erzeugeDatenreihen(StreckenProfilKonfigurationData konfiguration) {
		boolean ret = false;
		if (konfiguration != null && !konfiguration.equals(this.aktuelleKonfiguration) && konfiguration.getEditor().equals(this.editor)) {
			String neuerTitel = konfiguration.getBezeichnung();
			if (neuerTitel == null) {
				neuerTitel = "";
			}
			// The title label is touched only when the name changed; the stored title is the base
			// to which setDaten appends the time.
			if (!this.titel.equals(neuerTitel)) {
				this.titelAnzeige.setText(neuerTitel);
				titelAnzeige.revalidate();
				this.titel = neuerTitel;
			}
			this.xAchseBeschriftung.setText(X_ACHSE_BESCHRIFTUNG + "  (Fahrtrichtung " + this.streckenBezeichnung + ")");
			// The clone becomes the comparison base for the next configuration and supplies the
			// start and end kilometre to the visibility listener.
			this.aktuelleKonfiguration = (StreckenProfilKonfigurationData) konfiguration
					.clone();
			// Existing managers are taken out of this copy by name and reused, so their series,
			// styling and last data survive the rebuild.
			Hashtable datenreihenKopie = kopiereDatenreihen(this.datenreihen);
			this.datenreihen.clear();
			this.datenreihenSammlung.clear();
			this.datenreihenSortierungSammlung.clear();
			DatenreiheVerwaltung datenreiheVerwaltung = null;
			int sortierungsnummer = 0;
			// Sort numbers run on across all three loops; with two speed limits, the first traffic
			// series gets number 2.
			boolean[] geschwindigkeitBeschraenkung = konfiguration
					.getGeschwindigkeitBeschraenkung();
			this.geschwindigkeitBeschraenkungDatenreiheVerwaltungListe.clear();
			// One manager per speed-limit entry; its flag decides whether the series is shown.
			for (int b = 0; b < geschwindigkeitBeschraenkung.length; b++) {
				String beschraenkung = StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung
						.get(b).toString();
				String datenreiheName = beschraenkung;
				datenreiheVerwaltung = (DatenreiheVerwaltung) datenreihenKopie
						.remove(datenreiheName);
				if (datenreiheVerwaltung == null) {
					datenreiheVerwaltung = new DatenreiheVerwaltung(
							datenreiheName,
							StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung
									.get(b));
				} 
				this.geschwindigkeitBeschraenkungDatenreiheVerwaltungListe.add(datenreiheVerwaltung);
				datenreiheVerwaltung
						.setAnzeigeImDiagramm(geschwindigkeitBeschraenkung[b]);
				this.datenreihen.add(datenreiheVerwaltung);
				this.datenreihenSammlung.put(datenreiheName,
						datenreiheVerwaltung);
				this.datenreihenSortierungSammlung.put(datenreiheName,
						new Integer(sortierungsnummer));
				datenreiheVerwaltung.setSortierungsnummer(sortierungsnummer);
				sortierungsnummer++;
			}
			boolean[] verkehrsDatenQuellen = konfiguration
					.getVerkehrsdatenQuellen();
			boolean[] verkehrsDatenTypen = konfiguration
					.getVerkehrsdatenTypen();
			for (int t = 0; t < verkehrsDatenTypen.length; t++) {
				String datenTyp = StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenTypen
						.get(t).toString();

				for (int q = 0; q < verkehrsDatenQuellen.length; q++) {
					String datenQuelle = StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenQuellen
							.get(q).toString();
					// Traffic series are named source, hyphen, type, with type in the outer loop,
					// so all sources of one type get consecutive sort numbers.
					String datenreiheName = datenQuelle + "-" + datenTyp;
					datenreiheVerwaltung = (DatenreiheVerwaltung) datenreihenKopie
							.remove(datenreiheName);
					if (datenreiheVerwaltung == null) {
						datenreiheVerwaltung = new DatenreiheVerwaltung(
								datenreiheName,
								StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenTypen
										.get(t));
					}
					// A traffic series is shown only if both its source and its type are switched
					// on.
					datenreiheVerwaltung
							.setAnzeigeImDiagramm(verkehrsDatenQuellen[q]
									&& verkehrsDatenTypen[t]);
					this.datenreihen.add(datenreiheVerwaltung);
					this.datenreihenSammlung.put(datenreiheName,
							datenreiheVerwaltung);
					this.datenreihenSortierungSammlung.put(datenreiheName,
							new Integer(sortierungsnummer));
					datenreiheVerwaltung
							.setSortierungsnummer(sortierungsnummer);
					sortierungsnummer++;
				}
			}
			boolean[] umfeldDatenMesswerte = konfiguration
					.getUmfeldDatenMesswerte();
			// One manager per environment measurement, shown according to its flag.
			for (int u = 0; u < umfeldDatenMesswerte.length; u++) {
				String datenMesswert = StreckenProfilKonfigurationData.BezeichnungUmfeldDatenMessWerte
						.get(u).toString();
				String datenreiheName = datenMesswert;
				datenreiheVerwaltung = (DatenreiheVerwaltung) datenreihenKopie
						.remove(datenreiheName);
				if (datenreiheVerwaltung == null) {
					datenreiheVerwaltung = new DatenreiheVerwaltung(
							datenreiheName,
							StreckenProfilKonfigurationData.BezeichnungUmfeldDatenMessWerte
									.get(u));
				}
				datenreiheVerwaltung
						.setAnzeigeImDiagramm(umfeldDatenMesswerte[u]);
				this.datenreihen.add(datenreiheVerwaltung);
				this.datenreihenSammlung.put(datenreiheName,
						datenreiheVerwaltung);
				this.datenreihenSortierungSammlung.put(datenreiheName,
						new Integer(sortierungsnummer));
				datenreiheVerwaltung.setSortierungsnummer(sortierungsnummer);
				sortierungsnummer++;
			}

			// Managers that were not claimed by name are no longer configured; doBereinigen
			// removes their legend and destroys their series.
			if (datenreihenKopie.size() > 0) {
				Enumeration unbenutzteDatenreihen = datenreihenKopie
						.elements();
				while (unbenutzteDatenreihen.hasMoreElements()) {
					((DatenreiheVerwaltung) unbenutzteDatenreihen
							.nextElement()).doBereinigen();
				}
				datenreihenKopie.clear();
			}
			datenreihenKopie = null;
			// The legend panel is emptied and then refilled from legendenListe, which the update
			// loop below fills.
			this.legendenAnzeige.removeAll();

			boolean keineDatenreiheSichtbar = true;
			// Each manager creates or destroys its series here and adds its legend to
			// legendenListe; visibility is read from the series afterwards.
			for (int i = 0; i < this.datenreihen.size(); i++) {
				((DatenreiheVerwaltung) this.datenreihen.elementAt(i))
						.datenreiheAktualisieren(this, this.diagramm);
				if (((DatenreiheVerwaltung) this.datenreihen.elementAt(i))
						.isVisible()) {
					keineDatenreiheSichtbar = false;
				}
			}
			// With no visible series, the placeholder keeps the x axis spanning the configured
			// kilometres.
			if (keineDatenreiheSichtbar) {
				this.fuegePseudoDatenreiheHinzu(this.aktuelleKonfiguration
						.getStartKm(), this.aktuelleKonfiguration.getEndeKm());
			}

			IStreckenProfilLegende legende = null;
			int maximaleBezeichnerBreite = 0;
			int maximaleFormelzeichenBreite = 0;
			int maximaleWertBreite = 0;
			int maximaleEinheitenzeichenBreite = 0;
			
			// First pass: maximum preferred width of each legend column over all legends; with
			// label widths 40 and 65, every legend gets 65.
			for (int legendeIndex = 0; legendeIndex < this.legendenListe.size(); legendeIndex++) {
				legende = (IStreckenProfilLegende) this.legendenListe
						.elementAt(legendeIndex);
				Dimension bezeichnerGroesse = legende
						.getBevorzugteBezeichnerGroesse();
				maximaleBezeichnerBreite = Math.max(
						maximaleBezeichnerBreite, bezeichnerGroesse.width);
				Dimension formelzeichenGroesse = legende
						.getBevorzugteFormelzeichenGroesse();
				maximaleFormelzeichenBreite = Math
						.max(
								maximaleFormelzeichenBreite,
								formelzeichenGroesse.width);
				Dimension wertGroesse = legende.getBevorzugteWertGroesse();
				maximaleWertBreite = Math.max(maximaleWertBreite,
						wertGroesse.width);
				Dimension eiheitenzeichenGroesse = legende
						.getBevorzugteEinheitenzeichenGroesse();
				maximaleEinheitenzeichenBreite = Math
						.max(
								maximaleEinheitenzeichenBreite,
								eiheitenzeichenGroesse.width);
			}
			// Second pass: every legend gets the common column widths while keeping its own
			// heights, so the columns line up.
			for (int legendeIndex = 0; legendeIndex < this.legendenListe.size(); legendeIndex++) {
				legende = (IStreckenProfilLegende) this.legendenListe
						.elementAt(legendeIndex);
				// Legende als Client-Eigenschaft an ihrer Anzeige hinterlegen
				legende.getLegendeAnzeige().putClientProperty(
						"StreckenProfilLegende", legende);

				legende.setBevorzugteBezeichnerGroesse(new Dimension(
						maximaleBezeichnerBreite,
						legende.getBevorzugteBezeichnerGroesse().height));
				legende.setBevorzugteFormelzeichenGroesse(new Dimension(
						maximaleFormelzeichenBreite, legende
								.getBevorzugteFormelzeichenGroesse().height));
				legende.setBevorzugteWertGroesse(new Dimension(
						maximaleWertBreite, legende.getBevorzugteWertGroesse().height));
				legende
						.setBevorzugteEinheitenzeichenGroesse(new Dimension(
								maximaleEinheitenzeichenBreite, legende
										.getBevorzugteEinheitenzeichenGroesse().height));
				this.legendenAnzeige.add(legende.getLegendeAnzeige());
			}
			// The zero point is hidden so the axis covers only the configured start to end
			// kilometre.
			this.diagramm.getAxis(TAxis.AC_X).showZeroPoint(false);
			this.diagramm.getAxis(TAxis.AC_X).setRange(
					konfiguration.getStartKm(), konfiguration.getEndeKm());
			boolean [] bildzeichenTypen = konfiguration.getBildzeichenTypen();
			// Switches each state bar on or off by the configuration flag of its picture type;
			// bars are revalidated only when the flag changes.
			for (int z = 0; z < bildzeichenTypen.length; z++) {
				Tupel tupel = (Tupel) this.zustaendeAnzeigeLeisten
						.get(StreckenProfilKonfigurationData.BezeichnungBildzeichenTypen
                                .get(z).toString());
				if (tupel != null) {
                    AbscissaPanel zustaendeAnzeige = (AbscissaPanel) tupel.getSecond();
                    if (zustaendeAnzeige.isShow() != bildzeichenTypen[z]) {
    					zustaendeAnzeige.setShow(bildzeichenTypen[z]);
        				zustaendeAnzeige.revalidate();
                    }
				}
			}
			
			// Labels are finalized again because bar visibility may have changed.
			AbscissaPanel.finalizeLabels(this.diagramm, this.zustaendeAnzeigeLeistenListe);
			boolean zustaendeAnzeigeSichtbar = false;
			for (int zustaendeIndex = 0; zustaendeIndex < this.zustaendeAnzeigeLeistenListe.size(); zustaendeIndex++) {
				if (((AbscissaPanel) this.zustaendeAnzeigeLeistenListe.elementAt(zustaendeIndex)).isShow()) {
					zustaendeAnzeigeSichtbar = true;
				}
			}
			// Without any series legend, the placeholder series is added only if a state bar is
			// shown; otherwise the kilometre legend is registered on the x axis and shown last.
			if (this.legendenAnzeige.getComponentCount() <= 0) {
				if (zustaendeAnzeigeSichtbar) {
					this.fuegePseudoDatenreiheHinzu(konfiguration.getStartKm(),
							konfiguration.getEndeKm());
				}
			} else {
				this.diagramm.getAxis(TAxis.AC_X).addActionListener(
						this.kmLegende);
				this.legendenAnzeige.add(this.kmLegende.getKmAnzeige());
			}

			this.legendenAnzeige.revalidate();

			// Emptied so the next rebuild collects legends afresh.
			this.legendenListe.clear();
			ret = true;
		}

		return ret;
	}

	/**
	 * Creates the placeholder series with constant value 1.0 from start to end kilometre, plus
	 * points on a grid; does nothing if it already exists. Example: start 1050 and end 1500 give
	 * distance 450 and step 10, so the points are 1050, 1060, 1070, up to 1490, and 1500.
	 */
	private void fuegePseudoDatenreiheHinzu(long startKm, long endeKm) {
		if (this.pseudoDatenreihe == null) {
			// Switched on before the series is created, through the reflection helper below.
			setZeigeAbszissenAusschliesslich(true);
			this.pseudoDatenreihe = this.diagramm.createSeries("_abszisse_",
					"W", "W");
			this.pseudoDatenreihe.setRetainMode(true);

			// Step by distance: under 100 it is 1, under 1000 it is 10, otherwise 100.
			long abstand = endeKm - startKm;
			long schrittweite = 100;
			if (abstand < 10) {
				schrittweite = 1;
			} else if (abstand < 100) {
				schrittweite = 1;
			} else if (abstand < 1000) {
				schrittweite = 10;
			}
			// When one step already reaches the end, only the start and end points are added.
			if (startKm + schrittweite >= endeKm) {
				this.pseudoDatenreihe.addPoint(startKm, 1.0);
				this.pseudoDatenreihe.addPoint(endeKm, 1.0);
			} else {
				long naechsterStartKm = -1;
				// Rounds the start up to the next grid point and the end down to the previous one.
				// Start 1234 and end 6234 with step 100 give 1300 and 6200, and equal grid values
				// move one whole step inward.
				if ((startKm % schrittweite) != 0) {
					naechsterStartKm = ((startKm / schrittweite) + 1)
							* schrittweite;
				} else {
					naechsterStartKm = startKm + schrittweite;
				}
				long naechsterEndeKm = -1;
				if ((endeKm % schrittweite) != 0) {
					naechsterEndeKm = (endeKm / schrittweite) * schrittweite;
				} else {
					naechsterEndeKm = endeKm - schrittweite;
				}
				this.pseudoDatenreihe.addPoint(startKm, 1.0);
				// Grid points are added only when the inner range is not empty, so start and end
				// are never duplicated.
				if (naechsterStartKm < endeKm && naechsterEndeKm > startKm && naechsterEndeKm >= naechsterStartKm) {
					for (long i = naechsterStartKm; i <= naechsterEndeKm; i += schrittweite) {
						this.pseudoDatenreihe.addPoint(i, 1.0);
					}
				}
				this.pseudoDatenreihe.addPoint(endeKm, 1.0);
			}
			this.pseudoDatenreihe.setVisible(true);
		}
	}

	/**
	 * Reverses fuegePseudoDatenreiheHinzu: switches the abscissa-only flag off and destroys the
	 * placeholder; does nothing if there is none.
	 */
	void entfernePseudoDatenreihe() {
		if (this.pseudoDatenreihe != null) {
			setZeigeAbszissenAusschliesslich(false);
			this.pseudoDatenreihe.destroy();
			this.pseudoDatenreihe = null;
		}
	}

	/**
	 * Finds the manager whose name equals the event's label and applies the properties to it. For
	 * a speed-limit manager they go to every speed-limit manager instead. Returns true if any
	 * manager changed.
	 */
	private boolean setGrafischeEigenschaften(
			StreckenProfilGrafischeEigenschaftenData grafischeEigenschaften) {
		boolean ret = false;
		if (grafischeEigenschaften != null && grafischeEigenschaften.getEditor().equals(this.editor)) {
			String bezeichner = grafischeEigenschaften.getBezeichnung();
			if (bezeichner != null) {
				DatenreiheVerwaltung datenreiheVerwaltung = null;
				// Linear search; the variable is reset on each miss so it stays null when no name
				// matches.
				for (int i = 0; i < this.datenreihen.size(); i++) {
					datenreiheVerwaltung = (DatenreiheVerwaltung) this.datenreihen
							.elementAt(i);
					if (bezeichner.equals(datenreiheVerwaltung
							.getDatenreiheName())) {
						break;
					}
					datenreiheVerwaltung = null;
				}
				if (datenreiheVerwaltung != null) {
					if (datenreiheVerwaltung.isGeschwindigkeitBeschraenkung()) {
						for (int i = 0; i < this.geschwindigkeitBeschraenkungDatenreiheVerwaltungListe.size(); i++) {
							// Every speed-limit manager is called, even after one has reported a
							// change.
							boolean grafischeEigenschaftenGesetzt = ((DatenreiheVerwaltung) this.geschwindigkeitBeschraenkungDatenreiheVerwaltungListe.elementAt(i))
							.setGrafischeEigenschaften(grafischeEigenschaften);
							if (!ret && grafischeEigenschaftenGesetzt) {
								ret = true;
							}
						}
					} else {
						ret = datenreiheVerwaltung
								.setGrafischeEigenschaften(grafischeEigenschaften);
					}
				}
				
			}
		}

		return ret;
	}
	
	/**
	 * Applies diagram data of type 4 for this editor: it updates the timestamp in the title, then
	 * routes each named data map to its series manager or state bar.
	 */
	public void setDaten(StreckenProfilDiagrammData diagrammDaten) {
		if (diagrammDaten.getType() == 4 && diagrammDaten.getEditor().equals(this.editor)) {
			Long zeitstempel = diagrammDaten.getDatenZeit();

			// Outside simulation, only a newer timestamp updates the title; in simulation every
			// timestamp does, so the time may go backwards.
			boolean updateZeit = false;
			if (zeitstempel != null) {
				if (!diagrammDaten.isSimuAktiv()) {
					if (zeitstempel.longValue() > this.letzterZeitstempel) {
						updateZeit = true;
					}
				} else {
					updateZeit = true;
				}
			}
			if (updateZeit) {
				this.kalender.setTimeInMillis(zeitstempel.longValue());
				Date datumZeit = kalender.getTime();
				
				// Shows "title  (dd.MM.yyyy HH:mm:ss)", or only the bracketed time when the title
				// is empty.
				this.titelAnzeige.setText(this.titel + (this.titel.length() <= 0 ? "" : "  ") + "(" + this.datumZeitFormatierer.format(datumZeit) + ")");
				titelAnzeige.revalidate();
				this.letzterZeitstempel = zeitstempel.longValue();
			}

			// The data is nested: object name, then series name, then x value to value; the object
			// level is only iterated.
			Map<String, Map<String, SortedMap<Long, Object>>> mapObjektEbene = diagrammDaten.getDiagrammDaten();
			for (String objekt : mapObjektEbene.keySet()) {
				Map<String, SortedMap<Long, Object>> mapDatenreiheEbene = mapObjektEbene.get(objekt);
				for (String bezeichner : mapDatenreiheEbene.keySet()) {
					DatenreiheVerwaltung datenreiheVerwaltung = (DatenreiheVerwaltung) this.datenreihenSammlung.get(bezeichner);
					if (datenreiheVerwaltung != null) {
						SortedMap<Long, Object> mapDatenEbene = mapDatenreiheEbene.get(bezeichner);
						// The map is cast to TreeMap, so the data object must supply TreeMaps.
						datenreiheVerwaltung.setDaten((TreeMap<Long, Object>) mapDatenEbene);
					} else {
						Tupel tupel = (Tupel) this.zustaendeAnzeigeLeisten.get(bezeichner);							
						//Pruefen, ob es zum Bezeichner eine Zustandsleiste gibt.
						if (tupel != null) {
							StreckenProfilElementTyp elementTyp = (StreckenProfilElementTyp) tupel.getFirst();
							AbscissaPanel zustaendeAnzeige = (AbscissaPanel) tupel.getSecond();
							// Clearing first means each update replaces all labels of this bar.
							zustaendeAnzeige.clear();
							TreeMap<Long, Object> daten = (TreeMap<Long, Object>) mapDatenreiheEbene.get(bezeichner);
							for (Long xWert : daten.keySet()) {
								// Each value is a Tupel of tooltip decoration and content; the
								// content is either a picture content type or a text
								// configuration.
								Tupel yWert = (Tupel) daten.get(xWert);
								AbscissaLabel beschriftung = null;
								if (yWert.getSecond() instanceof StreckenProfilInhaltTyp) {
									StreckenProfilInhaltTyp inhaltTyp = (StreckenProfilInhaltTyp) yWert.getSecond();
									Object meta = null;
									// The tooltip decoration is kept only when it has at least one
									// text; otherwise the pair holds null and the formatter
									// returns no tooltip.
									IStreckenProfilToolTipDecoration toolTipDecoration = (IStreckenProfilToolTipDecoration) yWert.getFirst();
									if (toolTipDecoration != null) {
										String[] toolTipList = toolTipDecoration.getToolTipText();
										if (toolTipList != null && toolTipList.length > 0) {
									        meta = new CPairHolder(inhaltTyp, toolTipDecoration);
										}
									}
							    	if (meta == null) {
								        meta = new CPairHolder(inhaltTyp, null);
							    	}
									// The image path is always looked up for direction NO.
									String pfad = StreckenProfilBildverwaltung.getBildPfad(elementTyp, inhaltTyp, StreckenProfilKonfigurationData.BezeichnungFahrtRichtung.NO);
									Image bild = null;
									if (pfad != null) {
										bild = StreckenProfilBildverwaltung.getBild(pfad);
										if (bild != null) {
											// The image is anchored at half its width; the id
											// combines that offset and the path.
											int ursprung = bild.getWidth(null) / 2;
											beschriftung = new AbscissaLabel(xWert.doubleValue(), 
													AbscissaImage.createPictureImage(bild, 
													ursprung,
													ursprung + "::" + pfad), meta);
										} else {
											System.out
													.println("Bild ist null 3: " + pfad);
										}
									} else {
										System.out
												.println("Pfad ist null 3" + elementTyp.getType() + " ::: " + inhaltTyp.getType());
									}
								} else if (yWert.getSecond() instanceof StreckenProfilKonfigurationData.TextKonfiguration) {
									StreckenProfilKonfigurationData.TextKonfiguration textKonfiguration = (StreckenProfilKonfigurationData.TextKonfiguration) yWert.getSecond();
									
									beschriftung = new AbscissaLabel(xWert.doubleValue(), 
											AbscissaImage.createTextImage(textKonfiguration.getText(), textKonfiguration.getColor(), textKonfiguration.getFont(), textKonfiguration.getRotation(), textKonfiguration.toString()),
											new CPairHolder(textKonfiguration, null));
								}
								// A red "e!" marks a position whose picture could not be loaded or
								// whose content type is unknown, so the position stays visible.
								if (beschriftung == null) {
									AbscissaImage error = AbscissaImage.createTextImage("e!", Color.RED, this.diagramm.getBaseFont(), 0.0, "e!");
									beschriftung = new AbscissaLabel(xWert.doubleValue(), error, null);
								}
								zustaendeAnzeige.addLabel(beschriftung);
							}
							// Finalized after every bar that received data.
							AbscissaPanel.finalizeLabels(this.diagramm, this.zustaendeAnzeigeLeistenListe);
						}
					}
				}
			}
		}
	}
	

	/**
	 * Manages one configured series: its kind (speed limit, traffic type or environment value),
	 * visibility, last data, styling and the TSeries it creates, restyles and destroys.
	 */
	class DatenreiheVerwaltung {
		private String datenreiheName = null;

		private StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung geschwindigkeitBeschraenkung = null;

		private StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenTypen verkehrsdatenTyp = null;

		private StreckenProfilKonfigurationData.BezeichnungUmfeldDatenMessWerte umfelddatenMesswert = null;

		/**
		 * Whether the configuration wants the series shown; zuletztAngezeigtImDiagramm remembers
		 * the state of the previous update, to detect when the series is shown again.
		 */
		private boolean anzeigeImDiagramm = false;

		private boolean zuletztAngezeigtImDiagramm = false;

		private TSeries datenreihe = null;

		private int sortierungsnummer = -1;

		private TSeriesLegendAgent legendeAnzeige = null;

		/**
		 * Representation kind: 1 line, 2 bars, 3 stacked bars, 4 quantized lines; it selects the
		 * series group and the render settings class.
		 */
		private int datenreiheDarstellungsArt = 1;

		private Color datenreiheBasisfarbe = Color.DARK_GRAY;

		private int datenreiheLinienDicke = StreckenProfilZuDiagrammZwischenschicht2.LINIEN_DICKEN_WERTE[0];

		private StreckenProfilGrafischeEigenschaftenData.LinienArt datenreiheLinienArt = StreckenProfilGrafischeEigenschaftenData.LinienArt.LINIEN;

		/**
		 * Dash array of the current line style; null means a solid line.
		 */
		private float[] datenreiheLinienArtWerte = null;

		/**
		 * Library marker code; -1 means no marker.
		 */
		private int knotenArt = -1;

		private Color knotenFarbe = Color.DARK_GRAY;
		
		/**
		 * Copy of the last data; it is replayed when the series is created again.
		 */
		private TreeMap<Long, Object> aktuelleDaten = null;
		
		/**
		 * Set only for speed limits: such series ignore representation type, marker kind and
		 * marker fill colour from graphic events.
		 */
		private boolean beschraenkteGrafischeEinstellungen = false;

		/**
		 * Exactly one of the three descriptor fields is set, depending on which constructor is
		 * used.
		 */
		public DatenreiheVerwaltung(
				String datenreiheName,
				StreckenProfilKonfigurationData.BezeichnungVerkehrsDatenTypen verkehrsdatenTyp) {
			this.datenreiheName = datenreiheName;
			this.verkehrsdatenTyp = verkehrsdatenTyp;
		}

		public DatenreiheVerwaltung(
				String datenreiheName,
				StreckenProfilKonfigurationData.BezeichnungUmfeldDatenMessWerte umfelddatenMesswert) {
			this.datenreiheName = datenreiheName;
			this.umfelddatenMesswert = umfelddatenMesswert;
		}

		public DatenreiheVerwaltung(
				String datenreiheName,
				StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung geschwindigkeitBeschraenkung) {
			this.datenreiheName = datenreiheName;
			this.geschwindigkeitBeschraenkung = geschwindigkeitBeschraenkung;
			this.beschraenkteGrafischeEinstellungen = true;
		}

		public String getDatenreiheName() {
			return this.datenreiheName;
		}

		public void setSortierungsnummer(int sortierungsnummer) {
			this.sortierungsnummer = sortierungsnummer;
		}

		public void setAnzeigeImDiagramm(boolean anzeigeImDiagramm) {
			this.anzeigeImDiagramm = anzeigeImDiagramm;
		}

		public boolean isGeschwindigkeitBeschraenkung() {
			if (this.geschwindigkeitBeschraenkung != null) {
				return true;
			}
			return false;
		}

		/**
		 * A manager without a series counts as not visible.
		 */
		public boolean isVisible() {
			boolean ret = false;
			if (this.datenreihe != null) {
				ret = this.datenreihe.isVisible();
			}
			return ret;
		}

		/**
		 * Stores the data and, if the series is shown, replaces its points. Each value must be a
		 * Tupel whose second part is a numeric string; a value that fails to parse or cast is
		 * skipped without notice.
		 */
		public void setDaten(TreeMap<Long, Object> datenOrg) {
			// Works on a copy of the caller's map.
			TreeMap<Long, Object> daten = new TreeMap(datenOrg);
			if (this.anzeigeImDiagramm) {
				this.datenreihe.clear();
				for (Long xWert : daten.keySet()) {
					Tupel yWert = (Tupel) daten.get(xWert);
					try {
				    	Object meta = null;
						IStreckenProfilToolTipDecoration toolTipDecoration = (IStreckenProfilToolTipDecoration) yWert.getFirst();
						if (toolTipDecoration != null) {
							String[] toolTipList = toolTipDecoration.getToolTipText();
							if (toolTipList != null && toolTipList.length > 0) {
						        // The decoration becomes point meta only if it has text;
						        // StreckenProfilHinweistexteFormatierer reads it for the tooltip.
						        meta = toolTipDecoration;
							}
						}
						this.datenreihe.addPoint(xWert
								.doubleValue(), Double
								.parseDouble((String) yWert.getSecond()), meta);
					} catch (Exception e) {
					}
				}
			}
			// Stored even when the series is hidden, so it can be shown later.
			this.aktuelleDaten = (TreeMap<Long, Object>) daten.clone();
		}

		/**
		 * Brings the series in line with the configuration flag. When shown, it creates the series
		 * on first need, records its legend and refills it if it was hidden before; when hidden,
		 * it destroys the series.
		 */
		public void datenreiheAktualisieren(StreckenProfilZuDiagrammZwischenschicht2 zwischenschicht, TChart diagramm) {
			if (this.anzeigeImDiagramm) {
				if (this.datenreihe == null) {
					// Speed-limit series get three integer places and no decimals, their
					// descriptor's gap value and, if asked, the common legend.
					if (this.geschwindigkeitBeschraenkung != null) {
						this.datenreihe = diagramm.createSeries(
								this.datenreiheName,
								geschwindigkeitBeschraenkung._formelzeichen,
								geschwindigkeitBeschraenkung._einheitenzeichen);
						this.datenreihe.setLabelFormat(new TDecimalFormat(3, 0));
						this.datenreihe
								.setToolTipFormat(new StreckenProfilHinweistexteFormatierer(
										3, 0));
						this.datenreihe
								.setBreakValue(this.geschwindigkeitBeschraenkung._datenlueckenWert);
						if (this.geschwindigkeitBeschraenkung._gemeinsameLegende) {
							if (geschwindigkeitBeschraenkungLegende == null) {
								geschwindigkeitBeschraenkungLegende = new StreckenProfilGeschwindigkeitBeschraenkungLegende(zwischenschicht, diagramm.getBaseFont(), 7, 0);
							}
							this.legendeAnzeige = geschwindigkeitBeschraenkungLegende;
						} else {
							this.legendeAnzeige = new StreckenProfilGeschwindigkeitBeschraenkungLegende(zwischenschicht, diagramm.getBaseFont(), 7, 0);
						}
						// Speed limits always use representation kind 4, and they cannot be
						// changed later because their settings are restricted.
						this.datenreiheDarstellungsArt = 4;
					} else if (this.verkehrsdatenTyp != null) {
						// Traffic and environment series take label format, tooltip format, gap
						// value and legend widths from their descriptor.
						this.datenreihe = diagramm.createSeries(
								this.datenreiheName,
								verkehrsdatenTyp._formelzeichen,
								verkehrsdatenTyp._einheitenzeichen);
						this.datenreihe.setLabelFormat(new TDecimalFormat(verkehrsdatenTyp._maximalWertGanzzahllaenge,
										verkehrsdatenTyp._anzahlNachkommastellen));
						this.datenreihe
								.setToolTipFormat(new StreckenProfilHinweistexteFormatierer(
										verkehrsdatenTyp._maximalWertGanzzahllaenge.intValue(),
										verkehrsdatenTyp._anzahlNachkommastellen.intValue()));
						this.datenreihe.setBreakValue(verkehrsdatenTyp._datenlueckenWert);
						this.legendeAnzeige = new StreckenProfilLegende(
								zwischenschicht, diagramm.getBaseFont(),
								verkehrsdatenTyp._maximalWertGanzzahllaenge.intValue(),
								verkehrsdatenTyp._anzahlNachkommastellen.intValue());
					} else {
						this.datenreihe = diagramm.createSeries(
								this.datenreiheName,
								umfelddatenMesswert._formelzeichen,
								umfelddatenMesswert._einheitenzeichen);
						this.datenreihe.setLabelFormat(new TDecimalFormat(umfelddatenMesswert._maximalWertGanzzahllaenge,
										umfelddatenMesswert._anzahlNachkommastellen));
						this.datenreihe
								.setToolTipFormat(new StreckenProfilHinweistexteFormatierer(umfelddatenMesswert._maximalWertGanzzahllaenge.intValue(),
										   								umfelddatenMesswert._anzahlNachkommastellen.intValue()));
						this.datenreihe.setBreakValue(umfelddatenMesswert._datenlueckenWert);
						this.legendeAnzeige = new StreckenProfilLegende(
								zwischenschicht, diagramm.getBaseFont(),
								umfelddatenMesswert._maximalWertGanzzahllaenge.intValue(),
								umfelddatenMesswert._anzahlNachkommastellen.intValue());
					}
					this.datenreihe.addActionListener(sichtbarkeitDatenreiheZuhoerer);
					this.datenreihe.setRetainMode(true);
					this.datenreihe.addLegend(this.legendeAnzeige);
					// A null argument reapplies all stored styling to the new series and puts it
					// into its group.
					this.setGrafischeEigenschaften(null);
				}
				// The shared speed-limit legend would otherwise appear once per series.
				if (!legendenListe.contains(this.legendeAnzeige)) {
					legendenListe.add(this.legendeAnzeige);
				}
				// Replay happens only on the change from hidden to shown.
				if (!this.zuletztAngezeigtImDiagramm) {
					this.zuletztAngezeigtImDiagramm = true;
					if (this.aktuelleDaten != null) {
						this.setDaten(this.aktuelleDaten);
					}
				}
			} else {
				this.zuletztAngezeigtImDiagramm = false;
				if (this.datenreihe != null) {
					// Only the reference is dropped; the legend component is left to the panel
					// rebuild in erzeugeDatenreihen.
					this.legendeAnzeige = null;

					this.datenreihe.destroy();
					this.datenreihe = null;
				}
			}
		}

		/**
		 * Final cleanup for a manager that is no longer configured: removes its legend from the
		 * panel, detaches the listener, destroys the series and clears the line style.
		 */
		public void doBereinigen() {
			if (this.legendeAnzeige != null) {
				legendenAnzeige
						.remove(this.legendeAnzeige
								.getLegendeAnzeige());
				this.legendeAnzeige = null;
			}
			if (this.datenreihe != null) {
				this.datenreihe.removeActionListener(sichtbarkeitDatenreiheZuhoerer);

				this.datenreihe.destroy();
				this.datenreihe = null;
			}
			this.datenreiheLinienArt = null;
			this.datenreiheLinienArtWerte = null;
		}

		/**
		 * Applies graphic properties and returns true if anything changed. Null means reapply all
		 * stored values. A real event is compared against the stored values, and only differing
		 * parts take effect. Without a series, the values are only stored, so the null call at
		 * creation applies them.
		 */
		public boolean setGrafischeEigenschaften(
				StreckenProfilGrafischeEigenschaftenData grafischeEigenschaften) {
			boolean ret = false;

			int datenreiheDarstellungsArt = -1;
			Color datenreiheBasisfarbe = null;
			int datenreiheLinienDicke = 0;
			StreckenProfilGrafischeEigenschaftenData.LinienArt datenreiheLinienArt = null;
			float[] datenreiheLinienArtWerte = null;
			boolean knotenArtGeaendert = false;
			int knotenArt = -1;
			Color knotenFarbe = null;
			
			// Every local takes the stored value, and each "changed" flag below becomes true
			// because the argument is null.
			if (grafischeEigenschaften == null) {
				datenreiheDarstellungsArt = this.datenreiheDarstellungsArt;
				datenreiheBasisfarbe = this.datenreiheBasisfarbe;
				datenreiheLinienDicke = this.datenreiheLinienDicke;
				datenreiheLinienArt = this.datenreiheLinienArt;
				datenreiheLinienArtWerte = this.datenreiheLinienArtWerte;
				knotenArtGeaendert = true;
				knotenArt = this.knotenArt;
				knotenFarbe = this.knotenFarbe;
			} else {
				// Representation type is ignored for restricted series; the locals keep -1, 0 or
				// null when the event leaves a field unset.
				if (grafischeEigenschaften.getTyp() != null && !this.beschraenkteGrafischeEinstellungen) {
					switch (grafischeEigenschaften.getTyp()) {
						case LINIE:
							datenreiheDarstellungsArt = 1;
							break;
						case BALKEN:
							datenreiheDarstellungsArt = 2;
							break;
						case GESTAPELTE_BALEN:
							datenreiheDarstellungsArt = 3;
							break;
					}
				}
				
				if (grafischeEigenschaften.getLinienFarbe() != null) {
					// The SWT colour is converted to an AWT colour through its RGB parts.
					org.eclipse.swt.graphics.Color farbe = grafischeEigenschaften
							.getLinienFarbe();
					datenreiheBasisfarbe = new Color(farbe.getRed(), farbe
							.getGreen(), farbe.getBlue());
				}
				if (grafischeEigenschaften.getLinienDicke() != null) {
					switch (grafischeEigenschaften.getLinienDicke()) {
					case DUENN:
						datenreiheLinienDicke = StreckenProfilZuDiagrammZwischenschicht2.LINIEN_DICKEN_WERTE[0]
								.intValue();
						break;

					case NORMAL:
						datenreiheLinienDicke = StreckenProfilZuDiagrammZwischenschicht2.LINIEN_DICKEN_WERTE[1]
								.intValue();
						break;

					case DICK:
						datenreiheLinienDicke = StreckenProfilZuDiagrammZwischenschicht2.LINIEN_DICKEN_WERTE[2]
								.intValue();
						break;

					case DICKER:
						datenreiheLinienDicke = StreckenProfilZuDiagrammZwischenschicht2.LINIEN_DICKEN_WERTE[3]
								.intValue();
						break;

					}
				}
				// The dash arrays need a width: the new width if the event sets one, otherwise the
				// stored width. Dashed at DICK picks width 3, giving 11, 8.
				int resultierendeDatenreiheLinienDicke = this.datenreiheLinienDicke;
				if (datenreiheLinienDicke > 0) {
					resultierendeDatenreiheLinienDicke = datenreiheLinienDicke;
				}

				if (grafischeEigenschaften.getLinienArt() != null) {
					switch (grafischeEigenschaften.getLinienArt()) {
					case LINIEN:
						datenreiheLinienArt = grafischeEigenschaften.getLinienArt();
						datenreiheLinienArtWerte = null;
						break;

					case STRICHE:
						datenreiheLinienArt = grafischeEigenschaften.getLinienArt();
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_STRICHE_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					case PUNKTE:
						datenreiheLinienArt = grafischeEigenschaften.getLinienArt();
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_PUNKTE_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					case PUNKT_STRICH:
						datenreiheLinienArt = grafischeEigenschaften.getLinienArt();
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_PUNKT_STRICH_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					}
				}

				// Nur die Dicke hat sich geaendert: bisherige Linienart mit der neuen Dicke uebernehmen
				if (datenreiheLinienArt == null && datenreiheLinienDicke > 0) {
					// Example: stored dotted style and new width 4 give the dash array 1, 8.
					switch (this.datenreiheLinienArt) {
					case LINIEN:
						datenreiheLinienArt = this.datenreiheLinienArt;
						datenreiheLinienArtWerte = null;
						break;

					case STRICHE:
						datenreiheLinienArt = this.datenreiheLinienArt;
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_STRICHE_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					case PUNKTE:
						datenreiheLinienArt = this.datenreiheLinienArt;
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_PUNKTE_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					case PUNKT_STRICH:
						datenreiheLinienArt = this.datenreiheLinienArt;
						datenreiheLinienArtWerte = (float[]) StreckenProfilZuDiagrammZwischenschicht2.LINIEN_ART_PUNKT_STRICH_WERTE
								.get(new Integer(resultierendeDatenreiheLinienDicke));
						break;

					}
				}
				
				// Marker kinds map to library codes 0, 3, 6 and 8, or -1 for none.
				if (grafischeEigenschaften.getKnotenArt() != null && !this.beschraenkteGrafischeEinstellungen) {
					switch (grafischeEigenschaften.getKnotenArt()) {
					case QUADRAT:
						knotenArt = 0;
						knotenArtGeaendert = true;
						break;
					case KREIS:
						knotenArt = 3;
						knotenArtGeaendert = true;
						break;
					case KREUZ:
						knotenArt = 6;
						knotenArtGeaendert = true;
						break;
					case HAARKREUZ:
						knotenArt = 8;
						knotenArtGeaendert = true;
						break;
					case OHNE:
						knotenArt = -1;
						knotenArtGeaendert = true;
						break;
					}
				}
				
				if (grafischeEigenschaften.getKnotenFuellFarbe() != null && !this.beschraenkteGrafischeEinstellungen) {
					org.eclipse.swt.graphics.Color farbe = grafischeEigenschaften
							.getKnotenFuellFarbe();
					knotenFarbe = new Color(farbe.getRed(), farbe
							.getGreen(), farbe.getBlue());
				}
			}

			// Each flag means "apply this part". For bases: a colour counts only if it differs
			// from the stored one. A width change also forces the line style, because the dash
			// array depends on the width.
			boolean basisfarbeGesetzt = (datenreiheBasisfarbe != null && !datenreiheBasisfarbe
					.equals(this.datenreiheBasisfarbe))
					|| grafischeEigenschaften == null;
			boolean linienDickeGesetzt = (datenreiheLinienDicke > 0 && datenreiheLinienDicke != this.datenreiheLinienDicke)
					|| grafischeEigenschaften == null;
			boolean linienArtGesetzt = (datenreiheLinienArt != null && (linienDickeGesetzt || !datenreiheLinienArt
					.equals(this.datenreiheLinienArt)))
					|| grafischeEigenschaften == null;
			boolean knotenArtGesetzt = (knotenArtGeaendert && knotenArt != this.knotenArt)
					|| grafischeEigenschaften == null;
			boolean knotenFarbeGesetzt = (knotenFarbe != null && !knotenFarbe
					.equals(this.knotenFarbe))
					|| grafischeEigenschaften == null;

			if (this.datenreihe != null) {
				TSeriesRenderSettings zeichnenEinstellungen = (TSeriesRenderSettings) this.datenreihe
						.getSeriesRenderSettings(this.datenreiheDarstellungsArt);
				TGraphicsSettings linieEinstellungen = zeichnenEinstellungen
						.getLineSettings();
				TGraphicsSettings aussenLinieEinstellungen = zeichnenEinstellungen
						.getOutlineSettings();
				TGraphicsSettings fuellEinstellungen = zeichnenEinstellungen
						.getFillSettings();
				TSeriesMarkerRenderer knotenZeichner = null;
				TDefaultSeriesBreakRenderer lueckenRenderer = null;
				// Gap renderer sized from the marker size of the new or current width; restricted
				// series get none.
				if (!this.beschraenkteGrafischeEinstellungen) {
					if (linienDickeGesetzt) {
						int luekeGroesse = ((Integer) KNOTEN_GROESSE_WERTE.get(datenreiheLinienDicke)).intValue();
						lueckenRenderer = new TDefaultSeriesBreakRenderer(0, luekeGroesse);
					} else {
						int luekeGroesse = ((Integer) KNOTEN_GROESSE_WERTE.get(this.datenreiheLinienDicke)).intValue();
						lueckenRenderer = new TDefaultSeriesBreakRenderer(0, luekeGroesse);
					}
				}
				// Bar width limits in pixels, passed to the bar render settings.
				final int minimaleBalkenbreite = 20;
				final int maximaleBalkenbreite = 50;
				if (basisfarbeGesetzt) {
					linieEinstellungen.setColor(datenreiheBasisfarbe);
					this.datenreihe.setBaseColor(datenreiheBasisfarbe);
					this.datenreiheBasisfarbe = datenreiheBasisfarbe;
					ret = true;
				}
				// Three cases rebuild the stroke: width only, style only, or both. Each keeps cap,
				// join, miter limit and phase of the existing stroke, or uses round caps when
				// there is none.
				if (linienDickeGesetzt && !linienArtGesetzt) {
					BasicStroke zeichenstift = (BasicStroke) linieEinstellungen
							.getStroke();
					if (zeichenstift == null) {
						zeichenstift = new BasicStroke(
								datenreiheLinienDicke,
								BasicStroke.CAP_ROUND,
								BasicStroke.JOIN_ROUND, 10.0f,
								this.datenreiheLinienArtWerte, 0.0f);
					} else {
						zeichenstift = new BasicStroke(
								datenreiheLinienDicke, zeichenstift
										.getEndCap(), zeichenstift
										.getLineJoin(), zeichenstift
										.getMiterLimit(),
								this.datenreiheLinienArtWerte,
								zeichenstift.getDashPhase());
					}
					linieEinstellungen.setStroke(zeichenstift);
					this.datenreiheLinienDicke = datenreiheLinienDicke;
					ret = true;
				} else if (!linienDickeGesetzt && linienArtGesetzt) {
					BasicStroke zeichenstift = (BasicStroke) linieEinstellungen
							.getStroke();
					if (zeichenstift == null) {
						zeichenstift = new BasicStroke(
								this.datenreiheLinienDicke,
								BasicStroke.CAP_ROUND,
								BasicStroke.JOIN_ROUND, 10.0f,
								datenreiheLinienArtWerte, 0.0f);
					} else {
						zeichenstift = new BasicStroke(
								this.datenreiheLinienDicke,
								zeichenstift.getEndCap(), zeichenstift
										.getLineJoin(), zeichenstift
										.getMiterLimit(),
								datenreiheLinienArtWerte, zeichenstift
										.getDashPhase());
					}
					linieEinstellungen.setStroke(zeichenstift);
					this.datenreiheLinienArt = datenreiheLinienArt;
					this.datenreiheLinienArtWerte = datenreiheLinienArtWerte;
					ret = true;
				} else if (linienDickeGesetzt && linienArtGesetzt) {
					BasicStroke zeichenstift = (BasicStroke) linieEinstellungen
							.getStroke();
					if (zeichenstift == null) {
						zeichenstift = new BasicStroke(
								datenreiheLinienDicke,
								BasicStroke.CAP_ROUND,
								BasicStroke.JOIN_ROUND, 10.0f,
								datenreiheLinienArtWerte, 0.0f);
					} else {
						zeichenstift = new BasicStroke(
								datenreiheLinienDicke,
								zeichenstift.getEndCap(), zeichenstift
										.getLineJoin(), zeichenstift
										.getMiterLimit(),
								datenreiheLinienArtWerte, zeichenstift
										.getDashPhase());
					}
					linieEinstellungen.setStroke(zeichenstift);
					this.datenreiheLinienDicke = datenreiheLinienDicke;
					this.datenreiheLinienArt = datenreiheLinienArt;
					this.datenreiheLinienArtWerte = datenreiheLinienArtWerte;
					ret = true;
				}

				// The fill stroke follows the line width; a width-3 line gives a fill stroke of 2.
				BasicStroke zeichenstift = (BasicStroke) linieEinstellungen
						.getStroke();
				if (zeichenstift != null) {
					int linienDicke = (int) zeichenstift.getLineWidth();
					BasicStroke fuellStift = new BasicStroke(
							((Integer) KNOTEN_LINIEN_DICKE_WERTE.get(new Integer(linienDicke))).floatValue());
					fuellEinstellungen.setStroke(fuellStift);
				}

				// The marker renderer is always rebuilt, from the new kind or the stored one,
				// because the render settings are created anew below.
				if (knotenArtGesetzt) {
					if (knotenArt == -1) {
						knotenZeichner = null;
					} else {
						int knotenGroesse = ((Integer) KNOTEN_GROESSE_WERTE.get(this.datenreiheLinienDicke)).intValue();
						knotenZeichner = new TDefaultSeriesMarkerRenderer(
								knotenArt, knotenGroesse);
					}
					this.knotenArt = knotenArt;
					ret = true;
				} else if (this.knotenArt == -1) {
					knotenZeichner = null;
				} else {
					int knotenGroesse = ((Integer) KNOTEN_GROESSE_WERTE.get(this.datenreiheLinienDicke)).intValue();
					knotenZeichner = new TDefaultSeriesMarkerRenderer(this.knotenArt,
							knotenGroesse);
				}
				if (knotenFarbeGesetzt) {
					fuellEinstellungen.setColor(knotenFarbe);
					this.knotenFarbe = knotenFarbe;
					ret = true;
				}
				if (this.datenreihe != null) {
					// When the kind changes, or on reapply, the series leaves the group of its old
					// kind and joins the group of the new kind.
					if ((datenreiheDarstellungsArt != -1 && datenreiheDarstellungsArt != this.datenreiheDarstellungsArt) || grafischeEigenschaften == null) {
						switch (this.datenreiheDarstellungsArt) {
						case 2:
							balkenDatenreihenGruppe
									.removeSeries(this.datenreihe);
							break;

						case 1:
							linienDatenreihenGruppe
									.removeSeries(this.datenreihe);
							break;

						case 3:
							getDatenreiheGruppe(this.datenreihe.getUnitSymbol()).removeSeries(this.datenreihe);
							break;

						case 4:
							quantisierteLinienDatenreihenGruppen
									.removeSeries(this.datenreihe);
							break;
						}

						TSeriesGroup datenreiheGruppe = null;
						// Bars fill with the line colour, lines with the marker colour.
						switch (datenreiheDarstellungsArt) {
						case 2:
							fuellEinstellungen.setColor(linieEinstellungen
									.getColor());
							datenreiheGruppe = balkenDatenreihenGruppe;
							break;

						case 1:
							fuellEinstellungen.setColor(this.knotenFarbe);
							datenreiheGruppe = linienDatenreihenGruppe;
							break;

						case 3:
							fuellEinstellungen.setColor(linieEinstellungen
									.getColor());
							datenreiheGruppe = getDatenreiheGruppe(this.datenreihe.getUnitSymbol());
							break;

						case 4:
							fuellEinstellungen.setColor(this.knotenFarbe);
							datenreiheGruppe = quantisierteLinienDatenreihenGruppen;
							break;
						}
						((IStreckenProfilLegende) this.legendeAnzeige)
								.setDatenreiheTyp(datenreiheDarstellungsArt);

						// Inserts before the first series with a larger sort number. Group numbers
						// 0, 2 and 5 with own number 3 give index 2; with no larger number the
						// series is appended.
						int datenreihenAnzahl = datenreiheGruppe.getSeriesCount();
						int index = -1;
						for (int i = 0; i < datenreihenAnzahl; i++) {
							String datenreiheName = (String) ((TSeries) datenreiheGruppe
									.getSeries(i)).getCaption();
							if (this.sortierungsnummer < ((Integer) datenreihenSortierungSammlung
									.get(datenreiheName)).intValue()) {
								index = i;
								break;
							}
						}
						if (index == -1) {
							datenreiheGruppe.addSeries(this.datenreihe);
						} else {
							datenreiheGruppe.addSeries(index, this.datenreihe);
						}
						// A visible bar or stacked bar hides other visible series: in all bar
						// groups, and in stacked groups of other units. A plain bar hides all
						// stacked groups. So only one bar kind per unit stays visible.
						if (this.datenreihe.isVisible()) {
							String einheitenzeichen = this.datenreihe.getUnitSymbol();
							boolean balkenDatenreihe = this.datenreihe.isTypeOf(2);
							boolean gestapelteBalkenDatenreihe = this.datenreihe.isTypeOf(3);
							if (balkenDatenreihe || gestapelteBalkenDatenreihe) {
								TSeriesGroup[] datenreiheGruppeListe = this.datenreihe.getChart().getAllSeriesGroups();
								if (datenreiheGruppeListe != null) {
									for (int i = 0; i < datenreiheGruppeListe.length; i++) {
										TSeriesGroup datenreiheGruppeTemp = datenreiheGruppeListe[i];
										if (datenreiheGruppeTemp != null) {
											if (datenreiheGruppeTemp.getType() == 2) {
												TSeries andereDatenreihe = null;
												int anzahlDatenreihen = datenreiheGruppeTemp.getSeriesCount();
												for (int j = 0; j < anzahlDatenreihen; j++) {
													andereDatenreihe = (TSeries) datenreiheGruppeTemp.getSeries(j);
													if (this.datenreihe != andereDatenreihe && andereDatenreihe.isVisible()) {
														andereDatenreihe.setVisible(false);
													}
												}
											}
											if (datenreiheGruppeTemp.getType() == 3) {
												String anderesEinheitenzeichen = null;
												if (datenreiheGruppeTemp.getSeriesCount() > 0) {
													anderesEinheitenzeichen = ((TSeries)datenreiheGruppeTemp.getSeries(0)).getUnitSymbol();
												}
												if (balkenDatenreihe || !einheitenzeichen.equals(anderesEinheitenzeichen)) {
													TSeries andereDatenreihe = null;
													int anzahlDatenreihen = datenreiheGruppeTemp.getSeriesCount();
													for (int j = 0; j < anzahlDatenreihen; j++) {
														andereDatenreihe = (TSeries) datenreiheGruppeTemp.getSeries(j);
														if (this.datenreihe != andereDatenreihe && andereDatenreihe.isVisible()) {
															andereDatenreihe.setVisible(false);
														}
													}
												}
											}
										}
									}
								}
							}
						}
						this.datenreiheDarstellungsArt = datenreiheDarstellungsArt;
						ret = true;
					} else if (basisfarbeGesetzt) {
						switch (this.datenreiheDarstellungsArt) {
						case 2:
							fuellEinstellungen.setColor(linieEinstellungen
									.getColor());
							break;
	
						case 1:
							fuellEinstellungen.setColor(this.knotenFarbe);
							break;
	
						case 3:
							fuellEinstellungen.setColor(linieEinstellungen
									.getColor());
							break;
	
						case 4:
							fuellEinstellungen.setColor(this.knotenFarbe);
							break;
						}
					}
					// After any change, a new render settings object for the current kind is built
					// from the adjusted settings and set on the series.
					if (ret) {
						switch (this.datenreiheDarstellungsArt) {
						case 2:
							this.datenreihe
									.setSeriesRenderSettings(
											this.datenreiheDarstellungsArt,
											new TSeriesBarsRenderSettings(
													linieEinstellungen,
													aussenLinieEinstellungen,
													fuellEinstellungen,
													minimaleBalkenbreite,
													maximaleBalkenbreite,
													lueckenRenderer));
							break;

						case 1:
							this.datenreihe
									.setSeriesRenderSettings(
											this.datenreiheDarstellungsArt,
											new TSeriesLinesRenderSettings(
													linieEinstellungen,
													aussenLinieEinstellungen,
													fuellEinstellungen,
													knotenZeichner,
													lueckenRenderer));
							break;

						case 3:
							this.datenreihe
									.setSeriesRenderSettings(
											this.datenreiheDarstellungsArt,
											new TSeriesStackedBarsRenderSettings(
													linieEinstellungen,
													aussenLinieEinstellungen,
													fuellEinstellungen,
													minimaleBalkenbreite,
													maximaleBalkenbreite,
													lueckenRenderer));
							break;

						case 4:
							this.datenreihe
									.setSeriesRenderSettings(
											this.datenreiheDarstellungsArt,
											new TSeriesQuantizedLinesRenderSettings(
													linieEinstellungen,
													aussenLinieEinstellungen,
													fuellEinstellungen,
													knotenZeichner,
													lueckenRenderer));
							break;
						}
					}
				}
			} else {
				// Without a series, only the changed values are stored; ret stays false.
				if (basisfarbeGesetzt) {
					this.datenreiheBasisfarbe = datenreiheBasisfarbe;
				}
				if (linienDickeGesetzt) {
					this.datenreiheLinienDicke = datenreiheLinienDicke;
				}
				if (linienArtGesetzt) {
					this.datenreiheLinienArt = datenreiheLinienArt;
					this.datenreiheLinienArtWerte = datenreiheLinienArtWerte;
				}
				if (knotenArtGesetzt) {
					this.knotenArt = knotenArt;
				}
				if (knotenFarbeGesetzt) {
					this.knotenFarbe = knotenFarbe;
				}
			}
			return ret;
		}

	}

	/**
	 * Maps managers by name; a later duplicate name replaces an earlier one, and a null list gives
	 * null.
	 */
	private Hashtable kopiereDatenreihen(Vector datenreihen) {
		Hashtable ret = null;
		if (datenreihen != null) {
			ret = new Hashtable();
			DatenreiheVerwaltung datenreiheVerwaltung = null;
			for (int i = 0; i < datenreihen.size(); i++) {
				datenreiheVerwaltung = (DatenreiheVerwaltung) datenreihen
						.elementAt(i);
				ret.put(datenreiheVerwaltung.datenreiheName,
						datenreiheVerwaltung);
			}
		}
		return ret;
	}

	/**
	 * Tooltip and legend formatter for numeric series, built from integer and decimal places.
	 */
	class StreckenProfilHinweistexteFormatierer implements TToolTipFormat {
		private DecimalFormat format = null;

		public StreckenProfilHinweistexteFormatierer(int integerPlaces,
				int decimalPlaces) {
			// Three integer places and two decimals give "##0.00"; zero places on both sides give
			// an empty pattern.
			String integerPattern = "";
			if (integerPlaces > 0) {
				for (int i = 0; i < integerPlaces - 1; i++) {
					integerPattern += "#";
				}
				integerPattern += "0";
			}
			String decimalPattern = "";
			if (decimalPlaces > 0) {
				decimalPattern += ".0";
				for (int i = 0; i < decimalPlaces - 1; i++) {
					decimalPattern += "0";
				}
			}
			this.format = new DecimalFormat(integerPattern + decimalPattern);
		}

		/**
		 * Builds an HTML table: the decoration rows come first, then the row "caption: quantity =
		 * value unit".
		 */
		public String format(TSeries datenreihe, double xWert, double yWert,
				Object meta) {
			String ret = null;

			String wertezeile = datenreihe.getCaption() + ": "
					+ datenreihe.getQuantitySymbol() + " = "
					+ format.format(yWert) + " " + datenreihe.getUnitSymbol();
			
			if (meta != null) {
				String[] toolTipInfos = ((IStreckenProfilToolTipDecoration) meta).getToolTipText();
				
				ret = "<html><table><tr>";
				for (int i = 0; i < toolTipInfos.length; i++) {
					ret += toolTipInfos[i];
					ret += "</tr><tr>";
				}
				ret += wertezeile + "</tr></table></html>";
			} else {
				ret = "<html><table><tr>" + wertezeile + "</tr></table></html>";
			}

			return ret;
		}

		/**
		 * The legend shows only the formatted number.
		 */
		public String formatLegend(TSeries series, double xValue,
				double yValue, Object meta) {
			String ret = null;

			ret = format.format(yValue);

			return ret;
		}

	}
	
	/**
	 * Tooltip formatter for state-bar labels. It reads the CPairHolder meta that setDaten attaches
	 * and returns null, meaning no tooltip, when there are no texts.
	 */
	class StreckenProfilBilderTexteHinweistexteFormatierer implements TToolTipFormat {
		public StreckenProfilBilderTexteHinweistexteFormatierer() {
		}

		public String format(TSeries datenreihe, double xWert, double yWert,
				Object meta) {
			String ret = null;

			if (meta != null) {
			    if (((CPairHolder) meta).getFirst() instanceof StreckenProfilInhaltTyp) {
					StreckenProfilInhaltTyp inhaltTyp = (StreckenProfilInhaltTyp) ((CPairHolder) meta).getFirst();
					String[] toolTipInfos = (String[]) null;
			    	if (((CPairHolder) meta).getSecond() != null) {
						IStreckenProfilToolTipDecoration toolTipDecoration = (IStreckenProfilToolTipDecoration) ((CPairHolder) meta).getSecond();
						toolTipInfos = toolTipDecoration.getToolTipText();
			    	}
					if (toolTipInfos != null) {
						ret = "<html><table>";
						for (int i = 0; i < toolTipInfos.length; i++) {
							ret += "<tr>";
							ret += toolTipInfos[i];
							ret += "</tr>";
						}
						// With exactly one decoration row, the content type name is added as a
						// second row.
						if (toolTipInfos.length == 1) {
							ret +=
								"<tr>" + inhaltTyp.getType() + "</tr></table></html>";
						} else {
							ret += "</table></html>";
						}
					}
			    } else if (((CPairHolder) meta).getFirst() instanceof StreckenProfilKonfigurationData.TextKonfiguration) {
					// Text labels take their rows from the text configuration's own tooltip.
					StreckenProfilKonfigurationData.TextKonfiguration textKonfiguration = (StreckenProfilKonfigurationData.TextKonfiguration) ((CPairHolder) meta).getFirst();
					String[] toolTipInfos = textKonfiguration.getTooltip();
					if (toolTipInfos != null) {
						ret = "<html><table>";
						for (int i = 0; i < toolTipInfos.length; i++) {
							ret += "<tr>";
							ret += toolTipInfos[i];
							ret += "</tr>";
						}
						ret += "</table></html>";
					}
			    }
			}
			
			return ret;
		}

		/**
		 * State bars have no legend text.
		 */
		public String formatLegend(TSeries series, double xValue,
				double yValue, Object meta) {
			String ret = null;

			return ret;
		}

	}
	
	/**
	 * Called with true when the placeholder series is created and with false when it is removed;
	 * failures are printed and ignored.
	 */
	public void setZeigeAbszissenAusschliesslich(boolean zeigeAbszissenAusschliesslich)
	{	
		// Das Attribut des Diagramms ist privat und wird daher per Reflection gesetzt
		try {
			Class klasse = TChart.class;
			Field attribut = klasse.getDeclaredField("showAbscissasOnly");
			attribut.setAccessible(true);
			attribut.set(this.diagramm, new Boolean(zeigeAbszissenAusschliesslich));
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}
	
	/**
	 * Axis label format. The value is split by 1000 into a whole part and a remainder padded to
	 * three digits, so 12345 becomes "12.345" and 7 becomes "0.007". A single label object is
	 * reused, so each call changes the label returned by the previous one.
	 */
	class TKmFormatierung implements TFormat {
		protected TRenderableLabel beschriftung = null;
		
		public TKmFormatierung() {
			this.beschriftung = new TRenderableLabel();
		}
		
		public TRenderableComponent format(TAxis axis, 
				TFormat[] otherFormatList,
                double xValue,
                double yValue,
                int labelCount,
                int labelPosition
                ) {
			// The cast truncates fractions toward zero.
			long km = (long)(xValue);
			long kmWert = km / 1000;
			long mWert = km % 1000;
			String mWertText = mWert + "";
			while (mWertText.length() < 3) {
				mWertText = "0" + mWertText;
			}
			

			this.beschriftung.setFont(axis.getLabelFont());
			this.beschriftung.setText(kmWert + "." + mWertText);
			this.beschriftung.setRotation(axis.getLabelRotation());
			return this.beschriftung;
		}

		/**
		 * Reports the label size from the widest sample "888.888", measured once unrotated and
		 * once at the axis rotation.
		 */
		public TAxisLabelSize formatMax(TAxis axis) {
			int breite = 0;
			int hoehe = 0;
			int breiteRotiert = 0;
			int hoeheRotiert = 0;
			
			this.beschriftung.setFont(axis.getLabelFont());
			this.beschriftung.setText("888.888");
			this.beschriftung.setRotation(0);
			Dimension bevorzugteGroesse = this.beschriftung.getPreferredSize();
			breite = bevorzugteGroesse.width;
			hoehe = bevorzugteGroesse.height;
			
			this.beschriftung.setRotation(axis.getLabelRotation());
			bevorzugteGroesse = this.beschriftung.getPreferredSize();
			breiteRotiert = bevorzugteGroesse.width;
			hoeheRotiert = bevorzugteGroesse.height;

			return new TAxisLabelSize(
					breite + 0, 
					hoehe + 0, 
					axis.getLabelRotation(), 
					breiteRotiert + 0, 
					hoeheRotiert + 0, 
					axis.isAxis(TAxis.AC_X));
		}
		
	}

}
