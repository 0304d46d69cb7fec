package de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.pages;

import de.aldenor.buv.plugin.streckenprofil.sts.a8.Modell;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.actions.ChartAktionenZiel;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.chart.StreckenprofilChartBuilder;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.IStreckenProfilUIProvider;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDataUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilDiagrammData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilKonfigurationData;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.daten.StreckenProfilObjektInformationen;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.IChartUpdateListener;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.editor.StreckenprofilEditor;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.AnzeigeQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.MessQuerschnitt;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.StreckenKnoten;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.model.TypObjektBezeichnung;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilElementTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.type.StreckenProfilInhaltTyp;
import de.aldenor.buv.plugin.streckenprofil.sts.a8.util.Tupel;
import de.aldenor.dav.daf.main.Data;
import de.aldenor.dav.daf.main.config.AttributeGroup;
import de.aldenor.dav.daf.main.config.SystemObject;
import de.aldenor.sys.funclib.bitctrl.modell.DatensatzUpdateListener;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjekt;
import de.aldenor.sys.funclib.bitctrl.modell.SystemObjektTyp;
import java.awt.event.WindowFocusListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import org.eclipse.swt.graphics.Color;
import org.eclipse.ui.IPartListener2;

import swingintegration.EmbeddedSwingComposite;

public class StreckenprofilEditorStreckenProfil2
extends AbstractStreckenProfilEditorFormPage implements IChartUpdateListener, ChartAktionenZiel {

	/** Das Streckenprofilmodell */
	private Modell _modell;

	/** Der StreckenprofilEditor. */
	private StreckenprofilEditor _editor;

	public class ChartComposite extends EmbeddedSwingComposite
	implements WindowFocusListener, IPartListener2, DatensatzUpdateListener, IStreckenProfilUIProvider {

		/**
		 * Diagrammdaten: die Serien-Map, abgelegt unter dem Schluessel "Object".
		 */
		private Map<String, Map<String, SortedMap<Long, Object>>> mapObject = new HashMap<String, Map<String, SortedMap<Long, Object>>>() {
			{
				// This stores the mapSeries reference itself under "Object", not a copy, so series
				// written through it later show up here. mapSeries must already be set when this
				// field is initialised, or null is stored.
				put("Object", mapSeries);
			}
		};

		/** Die aktuelle Chart */
		private StreckenprofilChartBuilder chartBuilder;

		/**
		 * Adds the static sign icons and the static speed limit line to the series map, then
		 * notifies the data listeners on the display thread.
		 */
		public void statischeBeschilderungAnzeigen(
				final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung bezeichnungFahrtRichtung) {
			final boolean isStatischeIcons = _modell.getChartProperties().isGeschwindigkeitsLimitIcons();
			final boolean isGsbStatAnzeigen = _modell.getChartProperties().isGeschwindigkeitsLimitLinieStat();

			final TreeMap<Double, Double> statischeSchildDaten = chartBuilder.ermittleStatischeSchildDaten3();
			final TreeMap<Double, Double> statischeSchildDaten2 = chartBuilder.ermittleStatischeSchildDaten3(true);

			for (final Map.Entry<Double, Double> me : statischeSchildDaten.entrySet()) {
				if(me.getValue() != null) {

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

					// Positions are cut toward zero to whole units, so 1234.7 becomes the key
					// 1234.
					final Long km = me.getKey().longValue();
					if ((isStatischeIcons) && (inhaltTyp != null)) {
						final StreckenProfilObjektInformationen spoi = new StreckenProfilObjektInformationen();
						final Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp> tupel = new Tupel<StreckenProfilObjektInformationen, StreckenProfilInhaltTyp>(
								spoi, inhaltTyp);
						aktualisiereMapSeries(km, tupel, StreckenProfilElementTyp.WZG_A_STATISCH.getType());
					}
					if (isGsbStatAnzeigen) {
						// For the end-of-all-restrictions sign, the line gets 65535.0 instead of
						// the sign value 500. Any other value is passed on unchanged, including
						// values with no matching icon.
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
						// This runs once per non-null entry while the line is switched off. If no
						// non-null entry exists, an existing GSB_STATISCH series is not removed.
						loescheMapSeries(
								StreckenProfilKonfigurationData.BezeichnungGeschwindigkeitBeschraenkung.GSB_STATISCH.toString());
					}
				}
			}

			// The second data set only carries the codes 510 to 540. Any other code is skipped
			// without an entry.
			for (final Map.Entry<Double, Double> me : statischeSchildDaten2.entrySet()) {
				if (me.getValue() != null) {

					StreckenProfilInhaltTyp inhaltTyp = null;
					StreckenProfilElementTyp elementTyp = StreckenProfilElementTyp.WZG_A_STATISCH_UV;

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
			// bezeichnungenObjekteLegendeAnzeigen.
			final StreckenProfilDiagrammData diagrammData = new StreckenProfilDiagrammData(mapObject, _editor.toString(),
					_editor.isSimulationAktiv(), null);

			// The check must come before getDisplay(). The notification runs later on the UI
			// thread, not before this method returns.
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
		 * Writes one label per measurement cross section, display cross section and road node into
		 * the STANDORT_QUERSCHNITT series, then notifies the listeners.
		 */
		public void bezeichnungenObjekteLegendeAnzeigen(
				final StreckenProfilKonfigurationData.BezeichnungFahrtRichtung bezeichnungFahrtRichtung) {
			final List<MessQuerschnitt> alleMessquerschnitte = _modell.getAlleMessquerschnitte(true);
			final List<AnzeigeQuerschnitt> alleAnzeigequerschnitte = _modell.getAlleAnzeigequerschnitte();
			final List<StreckenKnoten> alleStreckenKnoten = _modell.getAlleStreckenKnoten();
			// Keys are whole units of the travelled distance. Objects on the same key overwrite
			// each other in loop order, so a node wins over a display cross section, which wins
			// over a measurement cross section.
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

				// Other object types keep empty texts and a null colour.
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
				// With KEINE, no label is written for any object at all, not even the plain name.
				if (!typObjektBezeichnung.equals(TypObjektBezeichnung.KEINE)) {
					final int index = typObjektBezeichnung.getValue();
					// alternative Bezeichnung
					final AttributeGroup atg = so.getDataModel()
							.getAttributeGroup("atg.alternativeObjektbezeichnung");
					final Data cd = so.getConfigurationData(atg);
					if (cd != null) {
						final Data.Array array = cd.getItem("Bezeichnung").asArray();
						// If the index lies outside the array, the plain name stays as the label.
						if ((array != null) && (array.getLength() > index)) {
							final String tmp = array.getItem(index).asTextValue().getValueText();
							// An empty alternative name is ignored, and the plain name is kept.
							if ((tmp != null) && (tmp.length() > 0)) {
								s1 = tmp;
								legende.add("Alternative Bezeichnung: " + s1);
							}
						}
					}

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
			// mapObject.
			final StreckenProfilDiagrammData diagrammData = new StreckenProfilDiagrammData(
					new HashMap<String, Map<String, SortedMap<Long, Object>>>(mapObject), _editor.toString(),
					_editor.isSimulationAktiv(), null);

			if (!isDisposed()) {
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
