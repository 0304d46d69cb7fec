package de.aldenor.buv.plugin.streckenprofil;

import com.bitctrl.lib.eclipse.AbstractBitCtrlPlugin;

import de.aldenor.buv.plugin.streckenprofil.internal.RahmenwerkService;
import de.aldenor.buv.rw.basislib.einstellungen.EinstellungsAdresse;
import de.aldenor.buv.rw.basislib.einstellungen.SpeicherKey;
import de.aldenor.sys.funclib.bitctrl.modell.tmrechner.objekte.Rechner;
import de.aldenor.sys.funclib.bitctrl.modell.tmvewsimulationglobal.attribute.AtlStartInfo;

import java.io.IOException;

import org.eclipse.jface.resource.ImageRegistry;
import org.osgi.framework.BundleContext;

/**
 * Plugin-Klasse des Streckenprofil-Views.
 */
public class Activator extends AbstractBitCtrlPlugin
{

	/**
	 * This is the Eclipse URL scheme that addresses a resource inside an installed bundle by its
	 * ID. Combined with PLUGIN_ID it gives, for example,
	 * "platform:/plugin/de.aldenor.buv.plugin.streckenprofil/icons/zoomIn.gif".
	 */
	private static final String PLATFORM_PLUGIN = "platform:/plugin/";

	/** Extension für die Dateiablage dieses Views. */
	public static final String FILE_EXTENSION = "streckenprofil";

	/** die Eclipse-Plugin-ID dieses Bundles. */
	public static final String PLUGIN_ID = "de.aldenor.buv.plugin.streckenprofil";

	/** Image für Selektionstransfer. */
	public static final String SELEKTIONSTRANFER_GIF = "/icons/selektionstranfer.gif";

	/** Stop-Image. */
	public static final String ICON_SIM_STOP_GIF = "/icons/icon_sim_stop.gif";

	/** Pause-Image. */
	public static final String ICON_SIM_PAUSE_GIF = "/icons/icon_sim_pause.gif";

	/** Start-Image. */
	public static final String ICONS_ICON_SIM_START_GIF = "/icons/icon_sim_start.gif";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_10_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung10.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_20_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung20.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_30_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung30.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_40_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung40.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_50_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung50.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_70_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung70.png";

	/**
	 * Icon-Marker f체r Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_80_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung80.png";

	/**
	 * This is the icon marker URL for overtaking bans, resolved inside this bundle.
	 */
	public static final String UEBERHOLVERBOT_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbot.png";

	/**
	 * This is the icon marker URL for overtaking bans that apply to trucks, resolved inside this
	 * bundle.
	 */
	public static final String UEBERHOLVERBOT_LKW_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbotLKW.png";

	/**
	 * This is an icon marker URL resolved inside this bundle. The file name carries no speed
	 * value, unlike the constant name.
	 */
	public static final String UEBERHOLVERBOT_BEI_NAESSE_80_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ueberholverbotBeiNaesse.png";


	/**
	 * This is the icon marker URL for the 60 speed restriction. It is declared apart from the
	 * other static restriction markers but is built the same way.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_60_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung60.png";

	/**
	 * This is the icon marker URL for the 100 speed restriction, built the same way as the other
	 * restriction markers.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_100_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung100.png";

	/**
	 * This is the icon marker URL for the 120 speed restriction, built the same way as the other
	 * restriction markers.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_120_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung120.png";

	/**
	 * This is the icon marker URL for the 130 speed restriction, built the same way as the other
	 * restriction markers.
	 */
	public static final String GESCHWINDIGKEITSBESCHRAENKUNG_130_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/beschraenkung130.png";

	/**
	 * Icon-Marker f체r das Ende von Geschwindigkeitsbeschr챘nkungen.
	 */
	public static final String BESCHRAENKUNG_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/ende_beschraenkung.png";

	/**
	 * Icon-Marker f체r die Achsenposition.
	 */
	public static final String ACHSENPOSITION_LINKS_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/AxisSide_LEFT.png";

	/**
	 * Icon-Marker f체r die Achsenposition.
	 */
	public static final String ACHSENPOSITION_RECHTS_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/AxisSide_RIGHT.png";

	/**
	 * Icon-Marker f체r den Serientyp.
	 */
	public static final String SERIESTYP_BALKEN_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_BAR.png";

	/**
	 * Icon-Marker f체r den Serientyp.
	 */
	public static final String SERIESTYP_LINIE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_LINE.png";

	/**
	 * Icon-Marker f체r den Serientyp.
	 */
	public static final String SERIESTYP_BALKEN_GESPAPELT_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/SeriesType_BAR.png";

	/**
	 * Icon-Marker f체r den Linienstil.
	 */
	public static final String LINESTYLE_DASH_DOTTED_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DASH_DOTTED_LITERAL.png";
	/**
	 * Icon-Marker f체r den Linienstil.
	 */
	public static final String LINESTYLE_DASHED_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DASHED_LITERAL.png";
	/**
	 * Icon-Marker f체r den Linienstil.
	 */
	public static final String LINESTYLE_DOTTED_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_DOTTED_LITERAL.png";
	/**
	 * Icon-Marker f체r den Linienstil.
	 */
	public static final String LINESTYLE_SOLID_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineStyle_SOLID_LITERAL.png";

	/**
	 * Icon-Marker f체r die Liniendicke.
	 */
	public static final String LINETHICKNESS_NORMAL_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_NORMAL.png";
	/**
	 * Icon-Marker f체r die Liniendicke.
	 */
	public static final String LINETHICKNESS_THICK_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THICK.png";
	/**
	 * Icon-Marker f체r die Liniendicke.
	 */
	public static final String LINETHICKNESS_THICKER_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THICKER.png";
	/**
	 * Icon-Marker f체r die Liniendicke.
	 */
	public static final String LINETHICKNESS_THIN_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/LineThickness_THIN.png";

	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_BOX_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_BOX_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_CIRCLE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CIRCLE_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYP_COLUMN_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_COLUMN_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_CROSS_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CROSS_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_CROSSHAIR_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_CROSSHAIR_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_DIAMOND_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_DIAMOND_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_ELLIPSE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_ELLIPSE_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_FOUR_DIAMONDS_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_FOUR_DIAMONDS_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_HEXAGON_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_HEXAGON_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_ICON_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/transparent.gif";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_NABLA_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_NABLA_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_RECTANGLE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_RECTANGLE_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_SEMI_CIRCLE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_SEMI_CIRCLE_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_STAR_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_STAR_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_TRIANGLE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/MarkerType_TRIANGLE_LITERAL.png";
	/**
	 * Icon-Marker f체r die Markerdarstellung.
	 */
	public static final String MARKERTYPE_TRANSPARENT_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/transparent.gif";

	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_20_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung20.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_30_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung30.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_40_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung40.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_50_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung50.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_60_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung60.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_70_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung70.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_80_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung80.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_90_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung90.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_100_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung100.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_110_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung110.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_120_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung120.png";
	/**
	 * Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen.
	 */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_130_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung130.png";


	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_20_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung20_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_30_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung30_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_40_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung40_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_50_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung50_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_60_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung60_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_70_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung70_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_80_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung80_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_90_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung90_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_100_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung100_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_110_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung110_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_120_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung120_ende.png";

	/** Icon-Marker f체r dynamische Geschwindigkeitsbeschr채nkungen. */
	public static final String DYNAMISCHE_GESCHWINDIGKEITSBESCHRAENKUNG_130_ENDE_ICON_MARKER_URL =
			PLATFORM_PLUGIN + PLUGIN_ID + "/icons/dynamischeBeschraenkung130_ende.png";


	/**
	 * This is the zoom-in icon as a full platform URL. It also serves as the image registry key.
	 */
	public static final String ICON_ZOOM_IN = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/zoomIn.gif";

	/**
	 * This is the zoom-out icon as a full platform URL. It also serves as the image registry key.
	 */
	public static final String ICON_ZOOM_OUT = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/zoomOut.gif";

	/**
	 * This is the expand-all icon as a full platform URL. It also serves as the image registry
	 * key.
	 */
	public static final String ICON_EXPAND_ALL = PLATFORM_PLUGIN + PLUGIN_ID + "/icons/expandall.gif";

	// The shared instance
	private static Activator plugin;

	/** {@inheritDoc} */
	@Override
	public void start(final BundleContext context) throws Exception {
		// The shared instance is published only after the base class has started. Until then
		// getDefault() keeps returning null.
		super.start(context);
		// This overwrites any previous value, so the last started instance is the one returned by
		// getDefault().
		plugin = this;
	}

	/** {@inheritDoc} */
	@Override
	public void stop(final BundleContext context) throws Exception {
		// The shared instance is cleared before the base class stops, so no caller obtains an
		// instance that is shutting down.
		plugin = null;
		super.stop(context);
	}

	/**
	 * Returns the shared instance
	 *
	 * @return Returns the shared instance
	 */
	public static Activator getDefault() {
		// Returns null before start() has completed and after stop().
		return plugin;
	}

	/**
	 * Builds the simulation start info from two locally stored settings: the PID of the computer
	 * and the start script. Returns null when either setting is absent or cannot be read, so
	 * callers must handle null.
	 */
	public AtlStartInfo ermittleSimulationStartInfo()
	{
		// The settings key is derived from PLUGIN_ID, e.g.
		// "de.aldenor.buv.plugin.streckenprofil.simulation.rechnerpid". Renaming the plugin ID
		// changes this key, so values stored under the old key are no longer found.
		final String rechnerPid = PLUGIN_ID + ".simulation.rechnerpid";
		// Same derivation as above, giving "de.aldenor.buv.plugin.streckenprofil.startstoppskript".
		final String startStoppLeer = PLUGIN_ID + ".startstoppskript";

		// Both settings are read from the same storage scope, SpeicherKey.allgemeinLokal().
		final EinstellungsAdresse adresseRechner = new EinstellungsAdresse(null, rechnerPid, SpeicherKey.allgemeinLokal());
		String rechnerPidParameter = null;
		try {
			// An IOException here is swallowed and the parameter stays null. The method then falls
			// through to the null result instead of failing.
			rechnerPidParameter = (String) RahmenwerkService.getService().getEinstellungen().getValue(adresseRechner);
		}
		catch (final IOException e) {
			// Einstellung nicht lesbar, Parameter bleibt null.
		}

		final EinstellungsAdresse adresseStartStopp = new EinstellungsAdresse(null, startStoppLeer, SpeicherKey.allgemeinLokal());
		String startStoppLeerParameter = null;
		try {
			// A read failure is handled the same way as for the computer PID.
			startStoppLeerParameter = (String) RahmenwerkService.getService().getEinstellungen().getValue(adresseStartStopp);
		}
		catch (final IOException e) {
			// Einstellung nicht lesbar, Parameter bleibt null.
		}

		// Both values are required. If only one is configured, no partial start info is built.
		if (rechnerPidParameter != null && startStoppLeerParameter != null) {
			final AtlStartInfo info = new AtlStartInfo();
			// The stored PID is resolved through the object factory and cast to Rechner.
			info.setRechner((Rechner) RahmenwerkService.getService().getObjektFactory().getModellobjekt(rechnerPidParameter));
			info.setStartskript(startStoppLeerParameter);
			return info;
		}

		// Reached when a setting is missing or could not be read.
		return null;
	}

	/** {@inheritDoc} */
	@Override
	@SuppressWarnings({
			"com.instantiations.assist.eclipse.analysis.deserializeabilitysecurity"
	})
	protected void initializeImageRegistry(final ImageRegistry reg) {
		// The base class registrations run first. The entries below use the path or URL constant
		// itself as the registry key, so lookups must pass exactly the same constant.
		super.initializeImageRegistry(reg);
		// The simulation icons and the selection-transfer icon are registered under
		// bundle-relative paths such as "/icons/icon_sim_start.gif".
		reg.put(ICONS_ICON_SIM_START_GIF, getImageDescriptor(ICONS_ICON_SIM_START_GIF));
		reg.put(ICON_SIM_STOP_GIF, getImageDescriptor(ICON_SIM_STOP_GIF));
		reg.put(SELEKTIONSTRANFER_GIF, getImageDescriptor(SELEKTIONSTRANFER_GIF));
		// The zoom and expand icons are registered under their full platform URL strings rather
		// than relative paths. Lookups must therefore use the URL constants.
		reg.put(ICON_ZOOM_IN, getImageDescriptor(ICON_ZOOM_IN));
		reg.put(ICON_ZOOM_OUT, getImageDescriptor(ICON_ZOOM_OUT));
		reg.put(ICON_SIM_PAUSE_GIF, getImageDescriptor(ICON_SIM_PAUSE_GIF));
		reg.put(ICON_EXPAND_ALL, getImageDescriptor(ICON_EXPAND_ALL));
	}
}
