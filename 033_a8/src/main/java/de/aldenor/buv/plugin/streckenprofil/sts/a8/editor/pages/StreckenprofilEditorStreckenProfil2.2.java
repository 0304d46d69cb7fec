package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.KnotenArt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.LinienArt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilGrafischeEigenschaftenData.Typ;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData.BezeichnungFahrtRichtung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilObjektInformationen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienDicke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.LinienEigenschaften;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.SeriesType;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.Strecke;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenZug;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypAnzeigen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.tmtmcglobal.attribute.AttTmcRichtung;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;

import org.eclipse.birt.chart.model.attribute.LineStyle;
import org.eclipse.birt.chart.model.attribute.MarkerType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IPartListener2;

import swingintegration.EmbeddedSwingComposite;

/**
 * Editor page that turns the model's line, display and limit settings into chart configuration and
 * series data for the strecken profile.
 */
public class StreckenprofilEditorStreckenProfil2 extends AbstractStreckenProfilEditorFormPage
		implements IChartUpdateListener, ChartAktionenZiel {
	private Modell _modell;

	private StreckenprofilEditor _editor;

	/**
	 * One static color shared by every page instance and used for all speed limit lines.
	 */
	private static final Color red = new Color(null, 255, 0, 0);

	/**
	 * Chart area that builds the configuration from the model and fills the series map keyed by
	 * series identifier and route position.
	 */
	public class ChartComposite extends EmbeddedSwingComposite implements WindowFocusListener, IPartListener2, DatensatzUpdateListener,
			IStreckenProfilUIProvider {

		/**
		 * All access goes through this synchronized wrapper; iterating it still needs a lock on
		 * mapSeries.
		 */
		private Map<String, SortedMap<Long, Object>> mapSeries = Collections
				.synchronizedMap(mapSeriesTmp);
		/** Zuordnung von SystemObject zu Data */
		private HashMap<SystemObject, Data> mapSystemObjectData;

		/** Anzeige-Flags der Geschwindigkeitsbeschraenkungen */
		private boolean[] geschwindigkeitsBeschraenkungen;

		/**
		 * Clears both maps first, so series and data from an earlier route layout do not carry
		 * over into the new chart.
		 */
		public void initChart() {
			mapSeries.clear();
			mapSystemObjectData.clear();
			AttTmcRichtung richtung = _modell.getErsteStrecke().getRichtung();
			BezeichnungFahrtRichtung bezeichnungFahrtRichtung = BezeichnungFahrtRichtung.SW;
			// Only a direction whose text is "negativ" maps to NO; any other direction keeps SW.
			if (richtung.toString().equals("negativ")) {
				bezeichnungFahrtRichtung = BezeichnungFahrtRichtung.NO;
			}
			StreckenZug streckenZug = _modell.getStreckenZug();
			EList<Strecke> strecken = streckenZug.getStreckenZugEintraege();

			// The axis runs from 0 to the summed section lengths, e.g. 1200 and 800 give ende
			// 2000.
			Long start = 0l;
			Long ende = 0l;
			for (Strecke strecke : strecken) {
				ende = ende + strecke.getLaenge().longValue();
			}

			boolean[] vdQuellen = new boolean[8];
			boolean[] vdTypen = new boolean[12];
			boolean[] anzeigeTypen = new boolean[8];
			boolean[] ufdMesswerte = new boolean[12];
			geschwindigkeitsBeschraenkungen = new boolean[9];

			EList<LinienEigenschaften> lineProperties = _modell.getLineProperties();
			List<StreckenProfilGrafischeEigenschaftenData> listGrafikData = new ArrayList<StreckenProfilGrafischeEigenschaftenData>();
			for (LinienEigenschaften lp : lineProperties) {

				String bezeichnung = lp.getTypDatenQuelle().getLiteral() + "-"
						+ lp.getTypVerkehrsDaten().getLiteral();

				// Source values index directly and must lie in 0..7.
				vdQuellen[lp.getTypDatenQuelle().getValue()] = true;
				// Traffic data values are 1-based and must lie in 1..12; a value of 0 would index
				// -1 and throw.
				vdTypen[lp.getTypVerkehrsDaten().getValue() - 1] = true;

				// These flags are set inside the loop, so with no line properties anzeigeTypen
				// stays all false.
				anzeigeTypen[0] = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
				anzeigeTypen[1] = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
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

				// A series type, line style, thickness or marker type not listed below leaves its
				// field null in the graphic data.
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
				grafikData = new StreckenProfilGrafischeEigenschaftenData(bezeichnung,
						_editor.toString(), true, linienTyp, linienArt, new Color(null, lp
								.getRgb()), linienDicke, knotenArt,
						new Color(null, lp.getKnotenFarbe()));
				listGrafikData.add(grafikData);
			}

			// values() is in ordinal order and cnt starts at 0, so cnt equals gsb.ordinal(). The
			// array has 9 slots, so at most 9 limit kinds fit.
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
			for (BezeichnungGeschwindigkeitBeschraenkung gsb : beschraenkungs) {
				// The static limit follows the static line flag; every other limit kind follows
				// the dynamic flag.
				if (!gsb.equals(BezeichnungGeschwindigkeitBeschraenkung.GSB_STATISCH)) {
					geschwindigkeitsBeschraenkungen[cnt] = gsbDynAnzeigen;
				} else {
					geschwindigkeitsBeschraenkungen[cnt] = gsbStatAnzeigen;
				}

				StreckenProfilGrafischeEigenschaftenData grafikData;
				if (geschwindigkeitsBeschraenkungen[gsb.ordinal()]) {
					grafikData = new StreckenProfilGrafischeEigenschaftenData(gsb.name(), _editor
							.toString(), true, Typ.LINIE, linienArt, color, linienDicke,
							KnotenArt.OHNE, red);
					listGrafikData.add(grafikData);
				} else {
					// A limit that is switched off has its series removed, so no stale line is
					// kept.
					loescheMapSeries(gsb.toString());
				}
				cnt++;
			}

			// A missing route name becomes an empty string.
			String name = "";
			if (_modell.getStreckenZug().getStreckenzugName() != null) {
				name = _modell.getStreckenZug().getStreckenzugName();
			}
			final StreckenProfilKonfigurationData konfigData = new StreckenProfilKonfigurationData(
					name, _editor.toString(), start, ende, vdQuellen, vdTypen, anzeigeTypen,
					ufdMesswerte, geschwindigkeitsBeschraenkungen);

			// Notifications run later on the UI thread. The configuration goes out before the
			// graphic properties, so listeners know the chart before its series styles arrive.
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
			statischeBeschilderungAnzeigen(bezeichnungFahrtRichtung);
			bezeichnungenObjekteLegendeAnzeigen(bezeichnungFahrtRichtung);
			// While a simulation is active, the display series are not preset here.
			if (!_editor.isSimulationAktiv()) {
				initialisiereAnzeigen();
			}
			initialisiereGechwindigkeitsBechraenkungen();
		}

		/**
		 * Adds one inactive entry for each WZG_A, WZG_B or WZG_C display at its cross section's
		 * route position.
		 */
		public void initialisiereAnzeigen() {
			List<AnzeigeQuerschnitt> alleAnzeigequerschnitte = _modell
					.getAlleAnzeigequerschnitte();
			for (AnzeigeQuerschnitt aq : alleAnzeigequerschnitte) {
				SystemObject soAq = aq.getModellObjekt().getSystemObject();

				ArrayList<String> _list = new ArrayList<String>();

				// Without a system object the tooltip is an empty array.
				if (soAq != null) {
					_list.add(soAq.getName());
					_list.add(soAq.getPid());
				}
				String[] toolTip = _list.toArray(new String[_list.size()]);

				// Cross sections without a route position are skipped. The position is truncated,
				// e.g. 1234.9 becomes 1234.
				Double wegBisher = aq.getWegBisher();
				if (wegBisher != null) {
					List<SystemObject> anzeigen = holeAlleAnzeigenVonAq2(aq.getModellObjekt()
							.getSystemObject());
					for (SystemObject anzeige : anzeigen) {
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
									aktualisiereMapSeries(wegBisher.longValue(), value, identifier);
								}
							}
						}
					}
				}
			}
		}

		/**
		 * Puts a value into every limit series at each cross section that has a route position.
		 * The value is stored as the text "65535.0".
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
	}
}
