package de.aldenor.buv.plugin.streckenprofil.sts.a8;

import de.aldenor.buv.rw.basislib.berechtigung.DaVKommunikation;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenSpeicher;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungenWaehler;
import de.aldenor.buv.rw.bitctrl.AbstractDAVPlugin;
import de.aldenor.sys.funclib.bitctrl.modell.tmrechner.objekte.Rechner;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlStartInfo;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleContext;

/**
 * The activator class controls the plug-in life cycle
 */
public class Activator extends AbstractDAVPlugin implements
		PropertyChangeListener {

	/**
	 * Datei-Erweiterung für Streckenprofil-Konfigurationen.
	 */
	public static final String FILE_EXTENSION = "streckenprofil";
	private static final String PLATFORM_PLUGIN = "platform:/plugin/"; //$NON-NLS-1$

	/**
	 * ID des Plug-ins
	 */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.streckenprofil.sts.a8"; //$NON-NLS-1$

	public static final String SELEKTIONSTRANFER_GIF = "/icons/selektionstranfer.gif";

	public static final String ICON_SIM_STOP_GIF = "/icons/icon_sim_stop.gif"; //$NON-NLS-1$

	public static final String ICON_SIM_PAUSE_GIF = "/icons/icon_sim_pause.gif"; //$NON-NLS-1$
	
	public static final String ICONS_ICON_SIM_START_GIF = "/icons/icon_sim_start.gif"; //$NON-NLS-1$

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 10
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_10_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung10.png";
	
	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 20
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_20_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung20.png";
	
	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 30
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_30_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung30.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 40
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_40_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung40.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 50
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_50_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung50.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 70
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_70_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung70.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 80
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_80_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung80.png";

	/**
	 * Zeichen für einen Überholverbot
	 */
	public static final String UEBERHOLVERBOT_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbot.png";
	
	/**
	 * Zeichen für einen Überholverbot für LKW's
	 */
	public static final String UEBERHOLVERBOT_LKW_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbotLKW.png";
	
	/**
	 * Zeichen für einen Überholverbot bei Nässe
	 */
	public static final String UEBERHOLVERBOT_BEI_NAESSE_80_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbotBeiNaesse.png";
	
	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 60
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_60_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung60.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 100
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_100_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung100.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 120
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_120_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung120.png";

	/**
	 * Zeichen für die Geschwindigkeitsbeschränkung 130
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_130_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung130.png";

	
	/**
	 * Zeichen für Beschränkungsende
	 */
	public static final String BESCHRAENKUNG_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ende_beschraenkung.png";

	/**
	 * Zeichen für die Beschreibung der Achsenposition
	 */
	public static final String ACHSENPOSITION_LINKS_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/AxisSide_LEFT.png";
	
	/**
	 * Zeichen für die Beschreibung der Achsenposition
	 */
	public static final String ACHSENPOSITION_RECHTS_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/AxisSide_RIGHT.png";

	/**
	 * Zeichen für die Beschreibung des Serientps
	 */
	public static final String SERIESTYP_BALKEN_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_BAR.png";
	
	/**
	 * Zeichen für die Beschreibung des Serientyps
	 */
	public static final String SERIESTYP_LINIE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_LINE.png";
	
	/**
	 * Zeichen für die Beschreibung des Serientyps
	 */
	public static final String SERIESTYP_BALKEN_GESPAPELT_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_BAR.png";

	/**
	 * Zeichen für den Linientyp
	 */
	public static final String LINESTYLE_DASH_DOTTED_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DASH_DOTTED_LITERAL.png";
	
	/**
	 * Zeichen für den Linientyp
	 */
	public static final String LINESTYLE_DASHED_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DASHED_LITERAL.png";
	
	/**
	 * Zeichen für den Linientyp
	 */
	public static final String LINESTYLE_DOTTED_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DOTTED_LITERAL.png";

	/**
	 * Zeichen für den Linientyp
	 */
	public static final String LINESTYLE_SOLID_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_SOLID_LITERAL.png";

	/**
	 * Zeichen für die Liniendicke
	 */
	public static final String LINETHICKNESS_NORMAL_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_NORMAL.png";
	
	/**
	 * Zeichen für die Liniendicke
	 */
	public static final String LINETHICKNESS_THICK_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THICK.png";
	
	/**
	 * Zeichen für die Liniendicke
	 */
	public static final String LINETHICKNESS_THICKER_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THICKER.png";

	/**
	 * Zeichen für die Liniendicke
	 */
	public static final String LINETHICKNESS_THIN_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THIN.png";

	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_BOX_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_BOX_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_CIRCLE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CIRCLE_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYP_COLUMN_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_COLUMN_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_CROSS_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CROSS_LITERAL.png";

	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_CROSSHAIR_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CROSSHAIR_LITERAL.png";

	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_DIAMOND_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_DIAMOND_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_ELLIPSE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_ELLIPSE_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_FOUR_DIAMONDS_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_FOUR_DIAMONDS_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_HEXAGON_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_HEXAGON_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_ICON_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/transparent.gif";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_NABLA_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_NABLA_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_RECTANGLE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_RECTANGLE_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_SEMI_CIRCLE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_SEMI_CIRCLE_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_STAR_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_STAR_LITERAL.png";
	
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_TRIANGLE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_TRIANGLE_LITERAL.png";
	/**
	 * Zeichen für den Markierungstyp
	 */
	public static final String MARKERTYPE_TRANSPARENT_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/transparent.gif";
	
	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 20
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_20_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung20.png";
	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 30
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_30_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung30.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 40
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_40_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung40.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 50
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_50_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung50.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 60
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_60_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung60.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 70
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_70_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung70.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 80
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_80_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung80.png";

	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 90
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_90_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung90.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 100
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_100_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung100.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 110
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_110_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung110.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 120
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_120_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung120.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 130
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_130_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung130.png";
	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 20 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_20_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung20_ende.png";
	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 30 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_30_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung30_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 40 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_40_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung40_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 50 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_50_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung50_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 60 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_60_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung60_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 70 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_70_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung70_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 80 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_80_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung80_ende.png";

	
	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 90 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_90_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung90_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 100 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_100_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung100_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 110 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_110_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung110_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 120 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_120_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung120_ende.png";

	/**
	 * Zeichen für die dynamische Geschwindigkeitsbeschränkung 130 Ende
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_130_ENDE_ICON_MARKER_URL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung130_ende.png";

	
	
	public static final String ICON_ZOOM_IN = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/zoomIn.gif";

	public static final String ICON_ZOOM_OUT = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/zoomOut.gif";

	public static final String ICON_EXPAND_ALL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/expandall.gif";

	// The shared instance
	private static Activator plugin;

	
	/**
	 * Registers the Streckenprofil permission management as a listener for the logged-in user,
	 * then follows the object factory's connection state. The order matters: plugin must be set
	 * before startOnline runs, because startOnline reaches the logger through getDefault().
	 */
	@Override
	public void start(final BundleContext context) throws Exception {
		super.start(context);
		// Assigned after super.start, so getDefault() returns null until the base class has
		// finished starting.
		plugin = this;
		DaVKommunikation.getInstanz().hinzufuegenOberflaechenBenutzerZuhoerer(
				StreckenprofilBerechtigungsVerwaltung.getInstanz());

		// The listener is attached before the current connection state is read. A "verbunden"
		// change that arrives between the two steps therefore still reaches propertyChange and is
		// not lost.
		getObjektFactory().addPropertyChangeListener(this);

		// This covers a connection that already exists when the bundle starts, because no
		// "verbunden" event will follow for it.
		if(getObjektFactory().isVerbunden()) {
			startOnline();
		} else {
			startOffline();
		}
	}

	/**
	 * Removes the user listener before clearing plugin and before super.stop, so no permission
	 * callback reaches this bundle while it is being torn down. The property change listener on
	 * the object factory is not removed here.
	 */
	@Override
	public void stop(final BundleContext context) throws Exception {
		DaVKommunikation.getInstanz().entferneOberflaechenBenutzerZuhoerer(
				StreckenprofilBerechtigungsVerwaltung.getInstanz());

		// Cleared before super.stop, so getDefault() returns null from here on.
		plugin = null;
		super.stop(context);
	}

	/**
	 * @return die Instanz des Plugins.
	 */
	public static Activator getDefault() {
		return plugin;
	}

	/**
	 * @return die Simulationsstart-Informationen aus den lokalen Einstellungen
	 *         oder <code>null</code>, wenn dort keine vermerkt sind.
	 */
	public AtlStartInfo ermittleSimulationStartInfo() {
		// The result of this call is discarded. The instance is fetched again below.
		getDefault();
		final EinstellungenWaehler esw = EinstellungenWaehler.getInstanz();
		EinstellungenSpeicher esp = esw
				.getEinstellungen(EinstellungenWaehler.EinstellungsArt.allgemeinLokal);
		final String rechnerPidParameter = esp
				.getParameter("de.aldenor.buv.plugin.streckenprofil.sts.a8.simulation.rechnerpid");
		final String startStoppLeerParameter = esp
				.getParameter("de.aldenor.buv.plugin.streckenprofil.sts.a8.startstoppskript");

		// If either setting is absent, the whole start info is dropped rather than filled in part.
		// An empty string counts as present and is accepted.
		if (rechnerPidParameter == null || startStoppLeerParameter == null) {
			return null;
		}

		final AtlStartInfo info = new AtlStartInfo();

		// The PID is resolved through the object factory. Whether the lookup yields an object that
		// casts to Rechner depends on what is stored under that PID; a different type throws
		// ClassCastException here.
		info.setRechner((Rechner) getDefault().getObjektFactory().getModellobjekt(
				rechnerPidParameter));
		info.setStartskript(startStoppLeerParameter);

		return info;
	}

	/**
	 * Every key here is also passed as the image path, so one constant serves both lookup and
	 * loading. The simulation and selection icons are bundle-relative paths. ICON_ZOOM_IN,
	 * ICON_ZOOM_OUT and ICON_EXPAND_ALL, by contrast, are full platform:/plugin/ URLs.
	 */
	@Override
	protected void initializeImageRegistry(final ImageRegistry reg) {
		super.initializeImageRegistry(reg);
		reg.put(ICONS_ICON_SIM_START_GIF, getImageDescriptor(ICONS_ICON_SIM_START_GIF));
		reg.put(ICON_SIM_STOP_GIF, getImageDescriptor(ICON_SIM_STOP_GIF));
		reg.put(SELEKTIONSTRANFER_GIF, getImageDescriptor(SELEKTIONSTRANFER_GIF));
		reg.put(ICON_ZOOM_IN, getImageDescriptor(ICON_ZOOM_IN));
		reg.put(ICON_ZOOM_OUT, getImageDescriptor(ICON_ZOOM_OUT));
		reg.put(ICON_SIM_PAUSE_GIF, getImageDescriptor(ICON_SIM_PAUSE_GIF));
		reg.put(ICON_EXPAND_ALL, getImageDescriptor(ICON_EXPAND_ALL));
	}

	/**
	 * Registers the user listener a second time even though start already registered it.
	 * Registration is not guarded against duplicates, so any repeat depends on how
	 * DaVKommunikation handles a listener it already holds. After registering, the permissions are
	 * recalculated for the current user.
	 */
	private void startOnline() {
		getDefault().getLogger().info(
				"Initialisiere die Berechtigungsverwaltung des Plug-in Streckenprofil");
		DaVKommunikation.getInstanz()
				.hinzufuegenOberflaechenBenutzerZuhoerer(
						StreckenprofilBerechtigungsVerwaltung.getInstanz());
		StreckenprofilBerechtigungsVerwaltung.getInstanz()
				.aktualisiereBerechtigungen();
	}

	/**
	 * Going offline removes the user listener, so permission updates stop until a later
	 * "verbunden" = true event calls startOnline again.
	 */
	private void startOffline() {
		DaVKommunikation.getInstanz().entferneOberflaechenBenutzerZuhoerer(
				StreckenprofilBerechtigungsVerwaltung.getInstanz());
	}

	/**
	 * Only the "verbunden" property is handled. Any new value other than Boolean.TRUE, including
	 * null, is treated as a lost connection and switches to offline.
	 */
	@Override
	public void propertyChange(final PropertyChangeEvent evt) {
		if("verbunden".equals(evt.getPropertyName())) {
			if(Boolean.TRUE.equals(evt.getNewValue())) {
				startOnline();
			} else {
				startOffline();
			}
		}
	}

}
